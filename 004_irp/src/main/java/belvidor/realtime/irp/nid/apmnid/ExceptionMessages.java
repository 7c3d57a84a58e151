/*
 * Collects the message texts for errors raised while validating, decrypting and mapping payment
 * tokens, and while checking the driver's user parameters. They are grouped into general texts and
 * Apple, Google and Initialization nested classes. All are compile-time string constants.
 * Initialization texts name the user parameter they concern, such as GoogleMode or
 * AppleMaxTranAgeDelta.
 */
package belvidor.realtime.irp.nid.apmnid;

public class ExceptionMessages {
    
    /**
     * General texts not tied to one wallet: an unrecognized token, 3-D Secure element mapping, and
     * the decrypt-only request and response legs.
     */
    public static final String UNSUPPORTED_PAYMENT_BRAND = "Unsupported token encountered, check the APM token payload";
    public static final String BAD_3DS_ELEMENTS = "Could not map 3-D Secure elements from the decrypted payment token";
    public static final String DECRYPT_ONLY_REQ_MAPPING_EXCEPTION = "Could not map the decrypt-only APM request leg";
    public static final String DECRYPT_ONLY_RSP_MAPPING_EXCEPTION = "Could not map the decrypt-only APM response leg";
    
    /**
     * Apple Pay texts follow the strategy steps in order: prevalidation, unpacking, validation,
     * decryption, checks on decrypted fields, then request and response leg mapping.
     */
    public static final class Apple {
        
        public static final String PREVALIDATION_EXCEPTION = "Could not prevalidate the Apple Pay token structure. One or more required fields are missing";
        public static final String UNPACK_EXCEPTION = "Could not unpack Apple Pay payload";
        public static final String VALIDATION_EXCEPTION = "Could not validate Apple Pay token";
        public static final String DECRYPTION_EXCEPTION = "Could not decrypt Apple Pay token";
        public static final String POST_DECRYPTION_VALIDATION_EXCEPTION = "Could not validate the decrypted Apple Pay token fields";
        public static final String REQUEST_MAPPING_EXCEPTION = "Could not map Apple Pay request leg";
        public static final String RESPONSE_MAPPING_EXCEPTION = "Could not map Apple Pay response leg";
        /**
         * Reasons raised when no local decryption key matches the token, or when the request's
         * amount or currency is missing or disagrees with the decrypted token.
         */
        public static final String NO_MATCHING_DECRYPTION_KEY = "No corresponding decryption key could be found";
        public static final String AMOUNT_OR_CURRENCY_NOT_PRESENT = "Amount and/or Currency not present in request";
        public static final String AMOUNT_MISMATCH = "The Amount present in the request message does not match the Amount decypted from the Apple Pay token";
        public static final String CURRENCY_MISMATCH = "The Currency present in the request message does not match the Currency decypted from the Apple Pay token";
        public static final String NO_AMOUNT_IN_TOKEN = "There was no amount present in the decrypted Apple Pay token";
        public static final String NO_CURRENCY_IN_TOKEN = "There was no currency present in the decrypted Apple Pay token";
        
    }
    
    /**
     * Google Pay texts, starting with signature, MAC and protocol-version failures, then the same
     * step texts as Apple.
     */
    public static final class Google {

        /**
         * The signature texts point to the user parameters GoogleGateway, GoogleMode and
         * GooglePublicRootKeyDir as things to check, and these match the parameter names in
         * Initialization.
         */
        public static final String BAD_SIGNATURE = "Could not validate the Google Pay token signature. Possible reasons: An invalid GoogleGateway might have been configured, the incorrect GoogleMode could be set or the Google root public keys have expired in the GooglePublicRootKeyDir directory";
        public static final String BAD_INT_SIGNATURE = "Could not validate the Google Pay token intermediate signature. Possible reasons: The incorrect GoogleMode could be set or the Google root public keys have expired in the GooglePublicRootKeyDir directory";
        public static final String EXPIRED_INT_KEY = "The Google Pay token's intermediate-signing key has expired";
        public static final String BAD_PAY_SIGNATURE = "Could not validate the Google Pay token payload signature. Possible reasons: An invalid GoogleGateway might have been configured";
        public static final String BAD_MAC = "The Google Pay token tag was not a valid MAC";
        public static final String UNSUPPORTED_PROTOCOL_VERSION = "Unsupported Google Pay protocol version detected";
        
        public static final String PREVALIDATION_EXCEPTION = "Could not prevalidate the Google Pay token structure. One or more required fields are missing";
        public static final String UNPACK_EXCEPTION = "Could not unpack Google Pay payload";
        public static final String VALIDATION_EXCEPTION = "Could not validate Google Pay token";
        public static final String DECRYPTION_EXCEPTION = "Could not decrypt Google Pay token";
        /**
         * Unlike the Apple counterpart, this text gives token expiry as the only cause.
         */
        public static final String POST_DECRYPTION_VALIDATION_EXCEPTION = "Could not validate the decrypted Google Pay token, the token has expired";
        public static final String REQUEST_MAPPING_EXCEPTION = "Could not map Google Pay request leg";
        public static final String RESPONSE_MAPPING_EXCEPTION = "Could not map Google Pay response leg";
        /**
         * Ends with a colon and a space, so the offending payment method name is appended to it.
         */
        public static final String UNSUPPORTED_PAYMENT_METHOD = "Unsupported Google Pay payment method specified: ";
        /**
         * Refers to the GoogleGatewayMerchantId user parameter.
         */
        public static final String MERCHANT_ID_MISMATCH = "The GoogleGatewayMerchantId parameter was not valid for the token";

    }
    
    /**
     * Texts for bad or missing user parameters and missing key material found while the driver is
     * being set up.
     */
    public static final class Initialization {
        /**
         * Appended to a parameter name, and both suffixes start with a space. For example,
         * APM_MISSING reads "User parameter APM is mandatory, but no value for this parameter was
         * configured", and APM_INVALID reads "User parameter APM is invalid".
         */
        private static final String SUFFIX_MANDATORY = " is mandatory, but no value for this parameter was configured";
        private static final String SUFFIX_INVALID = " is invalid";
        
        public static final String APM_MISSING = "User parameter APM" + SUFFIX_MANDATORY;
        public static final String APM_INVALID = "User parameter APM" + SUFFIX_INVALID;
        
        public static final String IGNORE_UNKNOWN_APM_INVALID = "User parameter IgnoreUnconfiguredAPM" + SUFFIX_INVALID;
        
        public static final String PARTICPANT_CRYPTO_GROUP_MISSING = "User parameter ParticipantCryptoGroup" + SUFFIX_MANDATORY;
        public static final String PARTICPANT_CRYPTO_GROUP_INVALID = "User parameter ParticipantCryptoGroup" + SUFFIX_INVALID;
        
        public static final String GOOGLE_GATEWAY_MISSING = "User paramter GoogleGateway" + SUFFIX_MANDATORY;
        public static final String GOOGLE_GATEWAY_INVALID = "User paramter GoogleGateway" + SUFFIX_INVALID;
        public static final String GOOGLE_GATEWAY_MERCHANT_ID_INVALID = "User parameter GoogleGatewayMerchantId" + SUFFIX_INVALID;
        public static final String GOOGLE_IGNORE_MESSAGE_INTEGRITY_CHECKS = "User parameter GoogleIgnoreMessageIntegrityChecks" + SUFFIX_INVALID;
        public static final String GOOGLE_PUBLIC_ROOT_KEY_DIR_INVALID = "User parameter GooglePublicRootKeyDir" + SUFFIX_INVALID;
        public static final String GOOGLE_MODE_INVALID = "User parameter GoogleMode" + SUFFIX_INVALID;
        
        /**
         * These texts have no suffix. They cover an empty or unusable root key directory, root key
         * contents that cannot be loaded, and missing Google local key pairs.
         */
        public static final String GOOGLE_PUBLIC_ROOT_KEY_DIR_EMPTY = "User parameter GooglePublicRootKeyDir was an empty directory or did not contain a valid Google root-signing public key file";
        public static final String GOOGLE_PUBLIC_ROOT_KEY_ERROR = "Could not load Google root-signing public key file contents";
        public static final String GOOGLE_LOCAL_KEYPAIR_MISSING = "Could not locate one or more Google Pay local key-pairs";
        
        public static final String APPLE_MAX_TRAN_AGE_DELTA_INVALID = "User parameter AppleMaxTranAgeDelta" + SUFFIX_INVALID;
        public static final String APPLE_ALLOW_PAYLOAD_OVERRIDE_INVALID = "User parameter AppleAllowPayloadOverride" + SUFFIX_INVALID;
        
        /**
         * For a null parameter string, as opposed to one parameter being missing or invalid.
         */
        public static final String APM_USER_PARAMETERS_NULL = "The Alternative Payment Method Integration Driver user parameters are invalid - parameters cannot be null";
        
        /**
         * Apple key material texts: a missing root certificate or a missing local key pair.
         */
        public static final String APPLE_ROOT_CERTIFICATE_MISSING = "Could not locate the Apple Pay root certificate";
        public static final String APPLE_LOCAL_KEYPAIR_MISSING = "Could not locate an Apple Pay local key-pair";
        
        /**
         * initResyncContainer uses this when CryptoOperations.init fails, wrapping that failure.
         */
        public static final String CRYPTOGRAPHIC_ERROR = "An error occured during the retrieval of cryptographic material";
        
        /**
         * Same wording as the texts the driver's init raises for its source and sink node checks.
         */
        public static final String NULL_SOURCE_NODE = "The Alternative Payment Method Integration Driver must be configured on a source node";
        public static final String SINK_NODE_DETECTED = "The Alternative Payment Method Integration Driver must not be configured on a sink node";
    }
}
