/*
 * Reads the alternative payment method driver's user parameter string into typed settings, checks
 * each value against a pattern, and throws an initialization exception built by the event logger
 * at the first bad value. parseUserParams uses NamedUserParameters to split the string into
 * whitespace-separated name=value pairs, for example "APM=ApplePay,GooglePay
 * ParticipantCryptoGroup=GROUP_1", and then runs one setter per setting. The APM list must be
 * filled first, because the Google and Apple setters read it to decide whether their settings
 * apply at all. Settings for a method that is not listed are never validated and keep their field
 * defaults, and the getters expose the results.
 */
package belvidor.realtime.irp.nid.apmnid;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class APMDriverConfig
{
    /**
     * Filled only by setAPMList; a duplicate in the parameter is rejected with an exception rather
     * than merged into the set.
     */
    private Set<String>  apmList                                    = new HashSet<String>();
    private boolean      ignoreUnconfiguredAPM;
    private String       googleGatewayMerchantId;
    private String       googleGateway;
    private String       googlePublicRootKeyDir;
    private String       googleMode;
    private boolean      appleAllowPayloadOverride;
    /**
     * Held in milliseconds, although the parameter is given in seconds.
     */
    private long         appleMaxTranAgeDelta;
    private boolean      googleIgnoreMessageIntegrityChecks;
    private String       participantCryptoGroup                     = null;

   
    public static final String COMMA_SEPARATOR = ",";
    public static final String GOOGLE_PROD = "PROD";
    public static final String GOOGLE_TEST = "TEST";
    
  /**
   * Must run before any getter is used. A second call with the same string would throw, because
   * every method already in apmList is then treated as a duplicate.
   */
  public void parseUserParams (String parameters, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        
        // Only null is rejected here. An empty string yields an empty map and fails later in
        // setAPMList as a missing APM.
        if (parameters == null)
        {
            throw eventLogger.getInitializationException(
                    "The Alternative Payment Method Integration Driver user parameters are invalid - parameters cannot be null",
                    null);
        }
        
        NamedUserParameters params = new NamedUserParameters(parameters);

       // Runs first because every later Google or Apple setter checks apmList through
       // isGoogleAPMConfigured or isAppleAPMConfigured.
       setAPMList (params, eventLogger);
       setIgnoreUnconfiguredAPM (params, eventLogger);
       setGoogleGatewayMerchantId (params, eventLogger);
       setGoogleGateway (params, eventLogger);
       setGoogleMode (params, eventLogger);
       setGooglePublicRootKeyDir (params, eventLogger);
       setAppleAllowPayloadOverride (params, eventLogger);
       setAppleMaxTranAgeDelta (params, eventLogger);
       setParticipantCryptoGroup (params , eventLogger);
       setGoogleIgnoreMessageIntegrityChecks (params, eventLogger);
       
    }
  
    /**
     * Returns the field itself, so any change a caller makes is also seen by isAppleAPMConfigured
     * and isGoogleAPMConfigured.
     */
    public Set<String> getAPMList ()
    {
        return apmList;
    }

    public boolean isAppleAPMConfigured ()
    {
        return apmList.contains (AlternativePaymentMethod.APPLE_PAY);
    }

    public boolean isGoogleAPMConfigured ()
    {
        return apmList.contains (AlternativePaymentMethod.GOOGLE_PAY);
    }

    public boolean isIgnoreUnconfiguredAPM ()
    {
        return ignoreUnconfiguredAPM;
    }

    public String getGoogleGatewayMerchantId ()
    {
        return googleGatewayMerchantId;
    }

    public String getGoogleGateway ()
    {
        return googleGateway;
    }

    public String getGoogleMode ()
    {
        return googleMode;
    }

    public String getGooglePublicRootKeyDir ()
    {
        return googlePublicRootKeyDir;
    }

    public long getAppleMaxTranAgeDelta ()
    {
        return appleMaxTranAgeDelta;
    }

    public boolean isAppleAllowPayloadOverride ()
    {
        return appleAllowPayloadOverride;
    }
    
    public String getParticipantCryptoGroup()
    {
        return participantCryptoGroup;
    }
    
    public boolean isGoogleIgnoreMessageIntegrityChecks()
    {
        return googleIgnoreMessageIntegrityChecks;
    }

    /**
     * Splits APM on commas without trimming, so "ApplePay,GooglePay" is accepted but "ApplePay,
     * GooglePay" fails, because " GooglePay" is not a valid name. StringTokenizer skips empty
     * tokens, so "ApplePay,,GooglePay" also passes. A missing or blank value throws the mandatory
     * message.
     */
    private void setAPMList(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String APM = params.get(Parameter.APM);
        
        if (APM != null && !APM.trim().isEmpty())
        {
            StringTokenizer stringTokenizer = new StringTokenizer (APM, COMMA_SEPARATOR);
            while (stringTokenizer.hasMoreTokens ())
            {
                String currentAPMEntry = stringTokenizer.nextToken ();
                // Names are compared case-sensitively, so "applepay" is invalid, and a name seen
                // earlier in the same list throws.
                if (!AlternativePaymentMethod.VALID_APM_LIST.contains (currentAPMEntry) || apmList.contains (currentAPMEntry))
                {
                    throw eventLogger.getInitializationException("User parameter APM is invalid", null);
                }
                else
                {
                    apmList.add (currentAPMEntry);
                }
            }
        }
        else
        {
            throw eventLogger.getInitializationException("User parameter APM is mandatory, but no value for this parameter was configured", null);
        }
    }
    
    /**
     * Optional, defaulting to "true". The match is case-sensitive, so "True" throws instead of
     * being read as false by Boolean.valueOf.
     */
    private void setIgnoreUnconfiguredAPM(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String strinIgnoreUnconfiguredAPM = params.get(Parameter.IGNORE_UNCONFIGURED_APM, ParameterDefault.DEFAULT_IGNORE_UNCONFIGURED_APM);
        
        if (ParameterRegex.TRUE_FALSE.matcher(strinIgnoreUnconfiguredAPM).matches())
        {
            ignoreUnconfiguredAPM = Boolean.valueOf(strinIgnoreUnconfiguredAPM);
        }
        else
        {
            throw eventLogger.getInitializationException("User parameter IgnoreUnconfiguredAPM is invalid", null);
        }
    }
    
    /**
     * Mandatory in every configuration, whatever payment methods are listed. Only letters, digits
     * and underscores pass, e.g. "GROUP_1".
     */
    private void setParticipantCryptoGroup(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String participantCryptoGroup = params.get(Parameter.PARTICPANT_CRYPTO_GROUP);
        
        if (participantCryptoGroup  == null || participantCryptoGroup.trim().isEmpty())
        {
            throw eventLogger.getInitializationException("User parameter " + Parameter.PARTICPANT_CRYPTO_GROUP + " is mandatory, but no value for this parameter was configured", null);
        }
        else if (!ParameterRegex.PARTICPANT_CRYPTO_GROUP.matcher (participantCryptoGroup).matches())
        {
            throw eventLogger.getInitializationException("User parameter " + Parameter.PARTICPANT_CRYPTO_GROUP + " is invalid", null);
        }
        else
        {
            this.participantCryptoGroup = participantCryptoGroup;
        }
    }
   
    /**
     * Optional even when Google Pay is listed: with no value the field stays null, and a given
     * value must be 1 to 50 non-whitespace characters. When Google Pay is not listed, any value is
     * ignored without a check.
     */
    private void setGoogleGatewayMerchantId(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String googleGatewayMerchantId = params.get(Parameter.GOOGLE_GATEWAY_MERCHANT_ID);
        
        if (isGoogleAPMConfigured() && googleGatewayMerchantId != null)
        {
            if (!ParameterRegex.GOOGLE_GATEWAY_MERCHANT_ID.matcher(googleGatewayMerchantId).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.GOOGLE_GATEWAY_MERCHANT_ID + " is invalid", null);
            }
            else
            {
                this.googleGatewayMerchantId = googleGatewayMerchantId;
            }
        }
    }
    
    /**
     * Mandatory only when Google Pay is listed. It is checked against the same 1-to-50
     * non-whitespace-character pattern used for the merchant id.
     */
    private void setGoogleGateway(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        if (isGoogleAPMConfigured())
        {
            String gateway = params.get(Parameter.GOOGLE_GATEWAY);
            
            // The blank check runs before the pattern, so an empty or whitespace-only value gets
            // the mandatory message instead of the invalid one.
            if (gateway  == null || gateway.trim().isEmpty())
            {
                throw eventLogger.getInitializationException("User paramter " + Parameter.GOOGLE_GATEWAY + " is mandatory, but no value for this parameter was configured", null);
            }
            if (!ParameterRegex.GOOGLE_GATEWAY_MERCHANT_ID.matcher(gateway).matches())
            {
                throw eventLogger.getInitializationException("User paramter " + Parameter.GOOGLE_GATEWAY + " is invalid", null);
            }
            else
            {
                googleGateway = gateway;
            }
        }
    }
    
    /**
     * Defaults to PROD, and only the exact strings PROD or TEST pass. Without Google Pay the field
     * stays null even though the default was read.
     */
    private void setGoogleMode(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String googleMode = params.get(Parameter.GOOGLE_MODE, ParameterDefault.DEFAULT_GOOGLE_MODE);
        
        if (isGoogleAPMConfigured())
        {
            if (!ParameterRegex.GOOGLE_MODE.matcher(googleMode).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.GOOGLE_MODE + " is invalid", null);
            }
            else
            {
                this.googleMode = googleMode;
            }
        }
    }

    /**
     * Defaults to the absolute path built in ParameterDefault. The pattern allows spaces but no
     * other whitespace, up to 255 characters.
     */
    private void setGooglePublicRootKeyDir(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String googlePublicRootKeyDir = params.get(Parameter.GOOGLE_PUBLIC_ROOT_KEY_DIR, ParameterDefault.DEFAULT_GOOGLE_PUBLIC_ROOT_KEY_DIR);
        
        if (isGoogleAPMConfigured())
        {
            if (!ParameterRegex.GOOGLE_PUBLIC_ROOT_KEY_DIR.matcher(googlePublicRootKeyDir).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.GOOGLE_PUBLIC_ROOT_KEY_DIR + " is invalid", null);
            }
            else
            {
                this.googlePublicRootKeyDir = googlePublicRootKeyDir;
            }
        }
    }
    
    /**
     * The value is whole seconds of one to nine digits, so Integer.parseInt cannot overflow.
     * Multiplying by 1000L gives milliseconds in a long, e.g. the default "120" becomes 120000.
     * The field stays 0 when Apple Pay is not listed.
     */
    private void setAppleMaxTranAgeDelta(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        String tempAppleMaxTranAgeDelta = params.get(Parameter.APPLE_MAX_TRAN_AGE_DELTA, ParameterDefault.DEFAULT_APPLE_MAX_TRAN_AGE_DELTA_SECONDS);
        
        if (isAppleAPMConfigured())
        {
            if (!ParameterRegex.APPLE_MAX_TRAN_AGE_DELTA.matcher(tempAppleMaxTranAgeDelta).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.APPLE_MAX_TRAN_AGE_DELTA + " is invalid", null);
            }
            else
            {
                this.appleMaxTranAgeDelta = Integer.parseInt(tempAppleMaxTranAgeDelta) * 1000L;
            }
        }
    }

    /**
     * Read only when Apple Pay is listed. It defaults to false and must be exactly "true" or
     * "false".
     */
    private void setAppleAllowPayloadOverride(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        if (isAppleAPMConfigured())
        {
            String appleAllowPayloadOverride = params.get(Parameter.APPLE_ALLOW_PAYLOAD_OVERRIDE, ParameterDefault.DEFAULT_APPLE_ALLOW_PAYLOAD_OVERRIDE);
            
            if (!ParameterRegex.TRUE_FALSE.matcher(appleAllowPayloadOverride).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.APPLE_ALLOW_PAYLOAD_OVERRIDE + " is invalid", null);
            }
           else
            {
                this.appleAllowPayloadOverride = Boolean.valueOf(appleAllowPayloadOverride);
            }
        }
    }

    /**
     * Read only when Google Pay is listed. It defaults to false, with the same case-sensitive
     * true/false check.
     */
    private void setGoogleIgnoreMessageIntegrityChecks(NamedUserParameters params, APMDriverEventLogger eventLogger) throws XAPMInitializationException
    {
        if (isGoogleAPMConfigured())
        {
            String googleIgnoreMessageIntegrityChecks = params.get(Parameter.GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS, ParameterDefault.DEFAULT_GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS);
            
            if (!ParameterRegex.TRUE_FALSE.matcher(googleIgnoreMessageIntegrityChecks).matches())
            {
                throw eventLogger.getInitializationException("User parameter " + Parameter.GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS + " is invalid", null);
            }
            else
            {
                this.googleIgnoreMessageIntegrityChecks = Boolean.valueOf(googleIgnoreMessageIntegrityChecks);
            }
        }
    }
   
    /**
     * Names that must appear before '=' in the user parameter string; lookups are exact,
     * case-sensitive map gets.
     */
    public static class Parameter
    {      
        public static final String  APM                                                 = "APM";
        public static final String  IGNORE_UNCONFIGURED_APM                             = "IgnoreUnconfiguredAPM";
        public static final String  PARTICPANT_CRYPTO_GROUP                             = "ParticipantCryptoGroup";
        public static final String  GOOGLE_GATEWAY_MERCHANT_ID                          = "GoogleGatewayMerchantId";
        public static final String  GOOGLE_GATEWAY                                      = "GoogleGateway";
        public static final String  GOOGLE_PUBLIC_ROOT_KEY_DIR                          = "GooglePublicRootKeyDir";
        public static final String  GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS              = "GoogleIgnoreMessageIntegrityChecks";
        public static final String  GOOGLE_MODE                                         = "GoogleMode";
        public static final String  APPLE_MAX_TRAN_AGE_DELTA                            = "AppleMaxTranAgeDelta";
        public static final String  APPLE_ALLOW_PAYLOAD_OVERRIDE                        = "AppleAllowPayloadOverride";      
    }

    /**
     * Used when a parameter is absent. These values go through the same pattern checks as
     * configured ones.
     */
    public static class ParameterDefault
    {
        public static final String  DEFAULT_IGNORE_UNCONFIGURED_APM                     = "true";
        public static final String  DEFAULT_APPLE_ALLOW_PAYLOAD_OVERRIDE                = "false";
        public static final String  DEFAULT_APPLE_MAX_TRAN_AGE_DELTA_SECONDS            = "120";
        public static final String  DEFAULT_GOOGLE_MODE                                 = GOOGLE_PROD;
        /**
         * Computed once, when ParameterDefault is first loaded, by joining an environment
         * variable's value with irp and resources.
         */
        private static Path         GOOGLE_PUBLIC_ROOT_KEY_DIR                          = Paths.get(System.getenv("POSTILIONDIR"), "irp", "resources");
        public static final String  DEFAULT_GOOGLE_PUBLIC_ROOT_KEY_DIR                  = GOOGLE_PUBLIC_ROOT_KEY_DIR.toAbsolutePath().toString();
        public static final String  DEFAULT_GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS      = "false";
    }
    
    /**
     * Applied with matcher(...).matches(), so each pattern must cover the whole value even where
     * it has no ^ or $ anchors.
     */
    public static class ParameterRegex
    {
        public static final Pattern PARTICPANT_CRYPTO_GROUP                             = Pattern.compile( "^[a-zA-Z0-9_]+$" );
        public static final Pattern GOOGLE_GATEWAY_MERCHANT_ID                          = Pattern.compile( "^[\\S]{1,50}$" );
        public static final Pattern APPLE_MAX_TRAN_AGE_DELTA                            = Pattern.compile( "[0-9]{1,9}" );
        public static final Pattern TRUE_FALSE                                          = Pattern.compile( "true|false" );
        public static final Pattern GOOGLE_PUBLIC_ROOT_KEY_DIR                          = Pattern.compile( "^([\\S ]){1,255}$" );
        public static final Pattern GOOGLE_MODE                                         = Pattern.compile( "PROD|TEST" );
    }
    
    public static class AlternativePaymentMethod
    {
        public static final String APPLE_PAY    = "ApplePay";
        public static final String GOOGLE_PAY   = "GooglePay";
        /**
         * Checked by setAPMList to decide which method names are accepted.
         */
        static final List<String> VALID_APM_LIST   = new ArrayList<String>(Arrays.asList(APPLE_PAY, GOOGLE_PAY));
    }  
}
