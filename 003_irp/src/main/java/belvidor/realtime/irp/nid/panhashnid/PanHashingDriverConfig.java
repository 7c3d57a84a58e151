/*
 * Builds the PAN hashing driver's settings from its user parameter string. parseUserParams parses
 * the string with NamedUserParameters, then calls one setter per setting in a fixed order. Each
 * setter validates its value and throws XPanHashingIntegrationDriverInitializationError carrying
 * the driver name, so the first bad parameter stops the rest. The header step depends on two
 * earlier steps: the reflective commons-lang lookup and the hashing algorithm. The getters then
 * expose the parsed algorithm, key alias, destination field, excluded message classes, field order
 * and header.
 */
package belvidor.realtime.irp.nid.panhashnid;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverConfigurationWarning;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;

public class PanHashingDriverConfig
    {
    private HashAlgorithm                   hashingAlgorithm;
    private String                          saltKeyAlias;

    private Iso8583PostField                destinationField;

    /**
     * Both collections are created once and only appended to, so calling parseUserParams again on
     * the same object adds to the earlier entries.
     */
    private Set<Integer>                    excludedMsgClasses = new HashSet<>();
    private List<Iso8583PostField>          fieldOrder = new ArrayList<>();

    private String                          hashHeader;
    /**
     * Starts true and is cleared only if the reflective lookup in parseUserParams fails. setHeader
     * reads it, so that lookup must run before setHeader.
     */
    private boolean                         commonsLangPresent = true;
    private Method                          stringEscape;

    public static final String              STRUCT_DATA = "127.22.";
    public static final String              COMMA_SEPERATOR = ",";

    /**
     * Each constant carries a second name, returned by getAlgorithm, that differs from the
     * spelling accepted in user parameters. For example, SALTED-SHA256 selects SHA_256, whose
     * algorithm name is SHA256.
     */
    public enum HashAlgorithm
        {
        SHA_256 ("SHA256"),
        HMAC_SHA_256 ("HmacSHA256"),
        KHASH ("KHash");

        private String algorithm;

        HashAlgorithm(String algorithm)
            {
            this.algorithm = algorithm;
            }

        public String getAlgorithm()
            {
            return algorithm;
            }

        public static HashAlgorithm get(String hashAlgorithm)
            {
            HashAlgorithm ret = null;

            if (hashAlgorithm == null)
                return ret;

            // Matching is exact and case-sensitive. Null or any other spelling yields null, which
            // setHashingAlgorithm turns into an initialization error.
            if ("SALTED-SHA256".equals(hashAlgorithm))
                ret = SHA_256;
            else if ("HMAC-SHA256".equals(hashAlgorithm))
                ret = HMAC_SHA_256;
            else if ("KHash".equals(hashAlgorithm))
                ret = KHASH;

            return ret;
            }
        }


    public void parseUserParams(AIntegrationDriverEnvironment driverEnv, String parameters)
        throws XPanHashingIntegrationDriverInitializationError
        {
        if (parameters == null)
            throw new XPanHashingIntegrationDriverInitializationError("The PAN Hashing Integration Driver user parameters are invalid - parameters cannot be null.", driverEnv.getName());
        //get the parameters
        NamedUserParameters params = new NamedUserParameters (parameters);

        setHashingAlgorithm(params, driverEnv);
        setSaltKeyAlias(params, driverEnv);
        setDestinationField(params, driverEnv);
        setExcludedMsgClasses(params, driverEnv);
        setFieldOrder(params, driverEnv);

        //Try and load the commons-lang class used to unescape the hash header.
        try
            {
            // commons-lang is looked up by reflection, so it stays optional. Any failure, such as
            // the class or method not being found, only marks it absent, and the header is then
            // kept without unescaping.
            stringEscape = Class.forName("org.apache.commons.lang3.StringEscapeUtils").getDeclaredMethod("unescapeJava", String.class);
            }
        catch (Exception e)
            {
            commonsLangPresent = false;
            }

        // Runs last because it uses the escape method found above and the algorithm set by
        // setHashingAlgorithm.
        setHeader(params, driverEnv);
        }

    protected void setHashingAlgorithm(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv)
        throws XPanHashingIntegrationDriverInitializationError
        {
        String hashAlgorithm = params.get (Parameter.HASHING_ALGORITHM);
        // An absent parameter gives null, fails this check and is reported as [null].
        if (HashAlgorithm.get(hashAlgorithm) == null)
            throw new XPanHashingIntegrationDriverInitializationError("The 'hashing_algorithm' user parameter is invalid - expected 'SALTED-SHA256', 'HMAC-SHA256' or 'KHash', " +
                            "found: [" + hashAlgorithm + "].", driverEnv.getName());
        hashingAlgorithm = HashAlgorithm.get(hashAlgorithm);
        }

    public HashAlgorithm getHashingAlgorithm()
        {
        return hashingAlgorithm;
        }


    protected void setSaltKeyAlias(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv)
        throws XPanHashingIntegrationDriverInitializationError
        {
        saltKeyAlias = params.get (Parameter.KEY);
        // The alias is kept exactly as given. Only null or empty values are rejected, so a quoted
        // blank such as key=" " passes.
        if (saltKeyAlias == null || saltKeyAlias.isEmpty())
            throw new XPanHashingIntegrationDriverInitializationError("The 'key' user parameter is invalid - value cannot be null or an empty string.", driverEnv.getName());
        }

    public String getSaltKeyAlias()
        {
        return saltKeyAlias;
        }


    protected void setDestinationField(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv)
        throws XPanHashingIntegrationDriverInitializationError
        {
        // Defaults to PANHash. The value is always read as a structured data name, so the default
        // becomes 127.22.PANHash.
        destinationField = getHashFieldUserParam(driverEnv, params, Parameter.DESTINATION_FIELD,
                                                ParameterDefault.DEFAULT_DESTINATION_FIELD);
        }

    public Iso8583PostField getDestinationField()
        {
        return destinationField;
        }


    protected void setExcludedMsgClasses(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv)
        throws XPanHashingIntegrationDriverInitializationError
        {
        String msgClassesToExclude = params.get (Parameter.EXCLUDED_MSG_CLASSES);
        if (msgClassesToExclude != null)
            {
            // StringTokenizer skips empty tokens, so "2,,3" reads as 2 and 3.
            StringTokenizer stringTokenizer = new StringTokenizer(msgClassesToExclude, COMMA_SEPERATOR);
            try
                {
                while (stringTokenizer.hasMoreTokens())
                    {
                    String msgClass = stringTokenizer.nextToken();
                    // A token that is not an integer raises NumberFormatException and is reported
                    // as an initialization error below. This includes a number padded with spaces
                    // inside a quoted value.
                    int intMsgClass = Integer.parseInt(msgClass);
                    // Integers outside the accepted set are dropped without error. For example,
                    // "2,7,90" keeps 2 and 90 here, and 8 is then added below.
                    if (isValidMsgClass(intMsgClass))
                        excludedMsgClasses.add(intMsgClass);
                    }
                }
            catch (Exception e)
                {
                throw new XPanHashingIntegrationDriverInitializationError("The 'excluded_msg_classes' user parameter is invalid - value is not a valid Iso8583 Message Class.", driverEnv.getName());
                }
            }
        // message class 8 is always excluded
        excludedMsgClasses.add(8);
        }

    public Set<Integer> getExcludedMsgTypes()
        {
        return excludedMsgClasses;
        }


    protected void setFieldOrder(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv) throws XPanHashingIntegrationDriverInitializationError
        {
        String fieldOrderParam = params.get (Parameter.FIELD_ORDER);
        // Only these three names are accepted as field_order tokens, and they must match exactly,
        // case included.
        Map<String, Iso8583PostField> fieldMap = new HashMap<>();

        // Add any fieldorder field names here
        fieldMap.put("F2", new Iso8583PostField(Iso8583PostField.FieldID.PAN));
        fieldMap.put("F35", new Iso8583PostField("35"));
        fieldMap.put("F127.22.CardToken", new Iso8583PostField(Iso8583PostField.FieldID.STRUCTURED_DATA_PREFIX + "CardToken"));

        // The default applies only when the parameter is absent. field_order="" gives an empty
        // list, because the tokenizer finds no tokens.
        if (fieldOrderParam == null)
            {
            // Default field order: PAN followed by F35.
            fieldOrder.add(fieldMap.get("F2"));
            fieldOrder.add(fieldMap.get("F35"));
            }
        else
            {
            StringTokenizer stringTokenizer = new StringTokenizer(fieldOrderParam, COMMA_SEPERATOR);
            while (stringTokenizer.hasMoreTokens())
                {
                String field = stringTokenizer.nextToken();
                if (!fieldMap.containsKey(field))
                    throw new XPanHashingIntegrationDriverInitializationError("The 'field_order' user parameter is invalid - '"+field+"' is not a supported field.", driverEnv.getName());
                // Order follows the parameter, and duplicates are allowed: "F2,F2" adds the same
                // field object twice.
                fieldOrder.add(fieldMap.get(field));
                }
            }

        }

    public List<Iso8583PostField> getFieldOrder()
        {
        // Callers get a read-only view of the list, not a copy.
        return Collections.unmodifiableList(fieldOrder);
        }


    private void setHeader(NamedUserParameters params, AIntegrationDriverEnvironment driverEnv)
        throws XPanHashingIntegrationDriverInitializationError
        {
        hashHeader = params.get(Parameter.HASH_HEADER);

        // With no header, or without commons-lang, the raw value is kept as is, which may be null.
        if (hashHeader == null || !commonsLangPresent)
            return;

        try
            {
            // unescapeJava is static, so the receiver passed to invoke is ignored. Escape
            // sequences such as \t in the parameter become the real characters.
            hashHeader = (String)stringEscape.invoke(this, hashHeader);
            }
        catch (Exception e)
            {
            throw new XPanHashingIntegrationDriverInitializationError("This version of Realtime Framework does not support the 'hash_header' user parameter.", e, driverEnv.getName());
            }

        // KHash draws only a warning event, not an error, and the header is still stored for
        // getHeader. The earlier return means no warning is recorded when the header is absent or
        // commons-lang is unavailable.
        if (hashingAlgorithm.equals(HashAlgorithm.KHASH))
            {
            EventRecorder.recordEvent(new PanHashingIntegrationDriverConfigurationWarning
                (
                        new AContext[]
                        {
                                new ApplicationContext (App.getName ()),
                                new InterchangeContext (driverEnv.getName())
                        },
                        new Object[]
                        {
                                ("The hash_header parameter is not supported for the KHash algorithm")
                        })
           );
            }
        }

    public String getHeader()
        {
        return hashHeader;
        }


    private Iso8583PostField getHashFieldUserParam(AIntegrationDriverEnvironment driverEnv, NamedUserParameters params, String paramName, String defaultValue)
        throws XPanHashingIntegrationDriverInitializationError
        {
        // The default is used only when the name is absent. A quoted empty value arrives as "" and
        // fails the blank check below.
        String field =  params.get(paramName, defaultValue);

        try
            {
            Iso8583PostField ret = null;
            if (field == null || field.trim().length() == 0)
                throw new IllegalArgumentException("Null or blank destination field ID");
            // The prefix is always added, so the parameter names a structured data entry rather
            // than a field number. "PANHash" becomes 127.22.PANHash, which Iso8583PostField splits
            // into field 127, private field 22 and name PANHash.
            field = Iso8583PostField.FieldID.STRUCTURED_DATA_PREFIX + field;
            ret = new Iso8583PostField(field);
            return ret;
            }
        catch (IllegalArgumentException e)
            {
            // Any IllegalArgumentException, whether from the blank check or the field constructor,
            // becomes an initialization error naming the parameter and its value.
            throw new XPanHashingIntegrationDriverInitializationError("Invalid " + paramName + " user parameter: " + field, driverEnv.getName());
            }
        }


    private boolean isValidMsgClass(int msgClass)
        {
        // && binds tighter than ||, so the accepted classes are 1 to 6, 8 and 90.
        return  msgClass > 0 && msgClass <= 8 && msgClass != 7 ||
                msgClass == 90;
        }

    //User Parameters Constants
    public static class Parameter
        {
        /**
         * Names looked up in NamedUserParameters, where lookup is case-sensitive.
         */
        public static final String HASHING_ALGORITHM        = "hashing_algorithm";
        public static final String KEY                      = "key";
        public static final String DESTINATION_FIELD        = "destination_field";
        public static final String EXCLUDED_MSG_CLASSES     = "excluded_msg_classes";
        public static final String FIELD_ORDER              = "field_order";
        public static final String HASH_HEADER              = "hash_header";
        }

    //Default values for user parameters
    public static class ParameterDefault
        {
        public static final String DEFAULT_DESTINATION_FIELD = "PANHash";
        }
    }
