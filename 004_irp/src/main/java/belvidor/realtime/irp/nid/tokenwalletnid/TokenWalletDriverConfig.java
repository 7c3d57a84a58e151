/*
 * Reads the driver's startup user parameters, checks them and stores an institution id and a set
 * of token BINs in static fields shared by every instance. parseUserParams rejects a null
 * parameter string, wraps it in NamedUserParameters, then sets the institution id before the BIN
 * list. Any invalid or missing value ends parsing with a driver-specific exception.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import java.util.HashSet;

import belvidor.realtime.irp.nid.NamedUserParameters;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.util.convert.Pack;

public class
    TokenWalletDriverConfig
{

    /** Set of Token Wallet BINs that the network integration driver will handle. */
    private static HashSet<String> tokenBinList = new HashSet<String>();

    /**
     * Stays null until setInstitutionId gets a valid value.
     */
    private static String institutionId;

    public
        void
            parseUserParams(
                            AIntegrationDriverEnvironment driverEnv,
                            String userParams)
                throws 
                    XTokenWalletIntegrationDriverInitializationError, 
                    XIncorrectBinListUserParameter, 
                    XMissingMandatoryUserParameter,
                    XNoStartupParameters
    {
        /*
         * Ensure that user parameters were provided on startup
         */
        if (userParams == null) {
            throw new XNoStartupParameters(driverEnv.getName());
        }
        /*
         * Create an instance of an object that encapsulates the user
         * parameters in name-value pairs.
         */
        NamedUserParameters params = new NamedUserParameters(userParams);
        // The institution id is checked first; if it throws, the BIN list is never read.
        setInstitutionId(params, driverEnv);
        setTokenBinList(params, driverEnv);
    }
    
    
    /**
     * @return the tokenBinList
     */
    public HashSet<String> getTokenBinList() {
        // Returns the shared static set itself, not a copy.
        return tokenBinList;
    }

    public void setTokenBinList(
                                NamedUserParameters params,
                                AIntegrationDriverEnvironment driverEnv) 
                throws 
                    XIncorrectBinListUserParameter, 
                    XMissingMandatoryUserParameter
    {
        String token_temp = params.get(Parameter.TOKEN_BINS);
        
        if (token_temp != null) {
            
            // The comma-separated value is split so each BIN can be checked on its own.
            String [] values = Pack.split(token_temp, ',');
            
            String bin_value = "";
            for (int i = 0; i < values.length; i++) {
                bin_value = values[i];
                //validate BIN
                if (!Validator.isValidN(bin_value)) {
                    // The first non-numeric entry stops the loop and the whole raw value is
                    // reported. BINs added before it stay in the set: for "411111,4x", 411111 is
                    // added and then "4x" throws.
                    throw new XIncorrectBinListUserParameter(driverEnv.getName(),
                                                         token_temp);
                }
                // The HashSet keeps repeated BINs only once.
                tokenBinList.add(bin_value);
            }
        } else {
            throw new XMissingMandatoryUserParameter(driverEnv.getName(),
                                                     Parameter.TOKEN_BINS);
        }
    }

    /**
     * @return the institutionId
     */
    public String getInstitutionId() {
        return institutionId;
    }

    /**
     * Sets the institution id from the user parameters; it must be numeric
     * and at most 11 digits long.
     */
    public void setInstitutionId(
            NamedUserParameters params,
            AIntegrationDriverEnvironment driverEnv) throws XTokenWalletIntegrationDriverInitializationError {
        String institutionident = params.get(Parameter.INSTITUTION_ID);
        // Up to 11 digits is accepted: "12345678901" passes, while "123456789012" or "12A4"
        // throws.
        if(institutionident == null || (!Validator.isValidN(institutionident) || institutionident.length() > 11)){
            throw new XTokenWalletIntegrationDriverInitializationError("The '"
                    +Parameter.INSTITUTION_ID+ "' user parameter is invalid - value cannot be null, must be numeric and may not exceed 11 digits.", driverEnv.getName());
        }
        TokenWalletDriverConfig.institutionId = institutionident;
    }

    public static class Parameter
    {
        /** Token Wallet BIN list */
        public static final String TOKEN_BINS = "bin_list";
        /**
         * Both constants are key names looked up in NamedUserParameters.
         */
        public static final String INSTITUTION_ID = "institution_id";
    }
}
