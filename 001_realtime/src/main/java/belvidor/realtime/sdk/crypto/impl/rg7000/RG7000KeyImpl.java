package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.EnumType;
import belvidor.realtime.sdk.util.XAbstractMethodCalled;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Base class for the Racal RG7000 implementation of {@code belvidor.realtime.sdk.crypto.AKey}.
 *
 * @param <T> specific implementation of {@code AKey} that this class implements
 */
public abstract class RG7000KeyImpl <T extends AKey> extends ARG7000KeyImpl {
	
	/*
	 *  flags for indicating if the RG7000 crypto device should use the Thales key scheme or TKB format 
	 */
	/** Flag indicating if the RG7000 crypto device should use the Thales key scheme. */
	public static int USE_KEY_SCHEME = 1;
	/** Flag indicating that the key is stored in the Thales key block (TKB) format. */
	public static int USE_TKB_FORMAT = 2;
	/** Flag indicating that no key scheme is used. */
	public static int NO_KEY_SCHEME = 0;

	private static Boolean enforce_key_type_002_separation	= null;
	private static Boolean rg7000_compatibility_mode = null;
	
	/**
	 * A collection of defaults for TKB mode of use values. Values are contained in a Hashtable where the key is
	 * the key usage and the value is the default TKB mode of use.
	 */
	protected static Hashtable<String, String> default_tkb_mode_of_use = new Hashtable<String, String>();
	static {
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_21, TKBModeOfUse._B_ENCRYPT_DECRYPT);
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_22, TKBModeOfUse._B_ENCRYPT_DECRYPT);
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_23, TKBModeOfUse._B_ENCRYPT_DECRYPT); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_41, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_43, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_71, TKBModeOfUse._B_ENCRYPT_DECRYPT); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_72, TKBModeOfUse._B_ENCRYPT_DECRYPT); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_73, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_V1, TKBModeOfUse._C_GENERATE_VERIFY); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_V2, TKBModeOfUse._C_GENERATE_VERIFY); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_E0, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_E1, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_E2, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_51, TKBModeOfUse._B_ENCRYPT_DECRYPT); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_52, TKBModeOfUse._B_ENCRYPT_DECRYPT); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_B0, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_B1, TKBModeOfUse._N_NO_RESTRICTIONS); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_C0, TKBModeOfUse._C_GENERATE_VERIFY); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_M1, TKBModeOfUse._C_GENERATE_VERIFY); 
		default_tkb_mode_of_use.put(TKBKeyUsage.KEY_USAGE_M3, TKBModeOfUse._C_GENERATE_VERIFY); 
	}	
	
	/**
	 * Determines, from the RG7000 HSM properties, if keys of type 002 should be separated into TPK, TAK etc.
	 */
	public static synchronized boolean enforceKeyType002Separation(){
		// The property is read once and then cached for the life of the JVM. A change to the HSM
		// property after the first call has no effect until restart. The method is synchronized so
		// that concurrent first calls cannot read the property twice.
		if (enforce_key_type_002_separation == null)
		{
			// Boolean parsing treats any value other than a case-insensitive "true" as false. This
			// includes the default "false".
			enforce_key_type_002_separation = new Boolean(RG7000Msg.getHsmProperty("enforce_key_type_002_separation", "false"));
		}
		return enforce_key_type_002_separation;
	}
	
	/**
	 * Determines, from the RG7000 HSM properties, if RG7000 compatibility mode is used.
	 */
	public static synchronized boolean isUsingRg7000CompatibilityMode(){
		// The value is cached on first use in the same way as the key type 002 flag. A later
		// change to "rg7000_compatibility_mode" is not seen by this process.
		if (rg7000_compatibility_mode == null)
		{
			rg7000_compatibility_mode = new Boolean(RG7000Msg.getHsmProperty("rg7000_compatibility_mode", "false"));
		}
		return rg7000_compatibility_mode;
	}
	
	/**
	 * Verifies if a parameter is not null. Throws XInvalidParameter if the check fails.
	 */
	protected void verifyParameterNotNull(String method_name, String parameter_name, Object parameter) {
		// The class name is prefixed so that the error shows which concrete key implementation
		// rejected the null. For example, "RG7000XKeyImpl.translate" is used, not just
		// "translate".
		if (parameter == null) {
			String class_name = getClass().getName();
			method_name = class_name + "." + method_name;
			throw new XInvalidParameter(method_name, parameter_name, null);
		}		
	}
	
	/**
	 * Generates the check digits and stores them in the 'contents' of the given 'key'. This function performs the
	 * RG7000 function "Generate a Key Check Value" (BU) on the passed 'key'.
	 * 
	 * @param key to generate the check digits for
	 * @param connection the connection to the HSM
	 * 
	 * @throws XCrypto
	 */
	protected void generateCheckDigits(T key, ICryptoConnection connection) throws XCrypto {
		generateCheckDigits(key, connection, 1);
	}
	
	/**
	 * Generates the check digits and stores them in the 'contents' of the given 'key'. This function performs the
	 * RG7000 function "Generate a Key Check Value" (BU) on the passed 'key'.
	 * 
	 * @param key to generate the check digits for
	 * @param connection the connection to the HSM
	 * @param check_digit_type type of key check values
	 * 
	 * @throws XCrypto
	 */	
	protected void generateCheckDigits(T key, ICryptoConnection connection, int check_digit_type) throws XCrypto{
		KeyContents contents = (KeyContents)key.getContents();
		verifyKeyContents(contents);
		
		String key_length_field, key_type;
		KeyLength key_length = contents.getLength();
		String key_under_lmk = getKeyUnderLmk(key);
		
		// Only the storage scheme decides the BU length and key type fields: a TKB key always
		// sends "F" and "FFF", whatever its length or type. Every other scheme relies on the
		// subclass's getLength and getRG7000KeyType.
		if (USE_TKB_FORMAT == contents.getStorageScheme()) {
			// TKB keys do not have a specified length of field
			key_length_field = "F";
			key_type = ThalesKeyType.FFF_KEY_TYPE_NOT_APPLICABLE;
		} else {
			// translate key length to RG7000-specific field
			key_length_field = getLength(key_length);
			key_type = getRG7000KeyType(key);
		}
		
		RG7000Request req = new RG7000Request();
		
		
		req.putField(FieldName.COMMAND_CODE, CommandCode.BU_GENERATE_A_KEY_CHECK_VALUE);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		req.putField(FieldName.KEY_LENGTH, key_length_field);
		req.putField(FieldName.KEY_UNDER_LMK, key_under_lmk);
		req.putField(FieldName.KEY_TYPE_DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, "0");
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, Integer.toString(check_digit_type));

		// The response and error codes are checked before the check value is read, so the check
		// digits are not changed unless the command succeeds.
		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		String checkdigits = rsp.getField(FieldName.KEY_CHECK_VALUE);
		// type 0 yields the full check value
		if(check_digit_type == 0)
		{
			contents.setFullCheckDigits(checkdigits);
		}
		else
		{
			contents.setCheckDigits(checkdigits);
		}
	}
	
	protected String getKeyUnderLmk(T key) throws XCrypto {
		// A null value under the KSK is rejected here with XInvalidParameter. As a result,
		// getKeyUnderLmkFromContents never sees a key with no encrypted value.
		if(key.getContents().getValueUnderKsk() == null)
		{
			throw new XInvalidParameter("getKeyUnderLmk", "key.getContents().getValueUnderKsk()","null");
		}
		
		KeyContents contents = (KeyContents)key.getContents();
		
		return getKeyUnderLmkFromContents(contents);
	}
	
	/**
	 * The mapping is one-to-one from the SDK formats to the HSM's two-digit codes. Any format not
	 * listed, including null, reaches the error below. A null format throws NullPointerException
	 * when the message is built.
	 */
	protected String getRG7000PinBlockFormat(PinBlockFormat pin_block_format) throws XCrypto {
		if (pin_block_format == PinBlockFormat.ANSI_X98) {
			return "01";
		} else if (pin_block_format == PinBlockFormat.DOCUTEL_1) {
    		return "02";
    	} else if (pin_block_format == PinBlockFormat.OEM_1) {
    		return "03";
    	} else if (pin_block_format == PinBlockFormat.VISA_4) {
    		return "04";
    	} else if (pin_block_format == PinBlockFormat.ISO_1) {
    		return "05";
    	} else if (pin_block_format == PinBlockFormat.EMV_STANDARD) {
            return "34";
        } else if (pin_block_format == PinBlockFormat.EUROPAYMC_PAYNOWPAYLATER) {
            return "35";
        } else if (pin_block_format == PinBlockFormat.EMV_VISA_WITHCURRENTPIN) {
            return "42";
        } else if (pin_block_format == PinBlockFormat.EMV_VISA_WITHOUTCURRENTPIN) {
            return "41";
        } else if (pin_block_format == PinBlockFormat.AS2805_3_FORMAT_8) {
            return "46";
        } else if (pin_block_format == PinBlockFormat.ISO_9564_1_FORMAT_4_AES) {
            return "48";
		}
    	// An unsupported format is reported as an implementation error for the RACAL HSM type, not
    	// as an invalid parameter.
    	String msg  = "The PIN block format " + pin_block_format.getValue() + " is not supported by the " + HsmType.RACAL.getValue() + " HSM.";
    	throw new XCryptoImplError(msg, HsmType.RACAL); 
	}
	
	/**
	 * Returns the RG7000 specific representation of the key's usage. This function must be overridden by derived classes.
	 */	
	protected String getKeyUsage(IKey key) throws XCrypto{
		// This is not abstract so that subclasses with no key usage do not have to implement it.
		// Calling it without an override always throws.
		throw new XAbstractMethodCalled(RG7000KeyImpl.class, this.getClass(),"getKeyUsage");
	}
	
    protected String getKeyUnderLmkFromContents(KeyContents contents) throws XCrypto
    {
        KeyLength key_length 	= contents.getLength();
        
        
        // The subclass of the length selects the conversion. Any KeyLength that is not a
        // DesKeyLength goes down the AES path, and this includes lengths that are neither DES nor
        // AES.
        if(key_length instanceof DesKeyLength)
        {
            // This cast assumes that DES-length contents are always DesKeyContents. Contents of
            // any other class with a DES length throw ClassCastException.
            return RG7000DesKeyImpl.getKeyUnderLmk((DesKeyContents)contents);
        }
        else
        {
            return RG7000AesKeyImpl.getKeyUnderLmk(contents);
        }
    }	
	
	/**
	 * Returns the RG7000 specific representation of the key's length. This abstract function must be implemented by derived classes. 
	 */	
	protected abstract String getLength(KeyLength key_length);

	/**
	 * Returns the RG7000 specific representation of the key's type. This abstract function must be implemented by derived classes.
	 */
	protected abstract String getRG7000KeyType(T key) throws XCrypto;	
	
    /**
     * Abstract function verifying content/members of key contents. This abstract function must be
     * implemented by derived classes.
     */
    protected abstract void verifyKeyContents(KeyContents contents) throws XCrypto;
	
    
    /**
     * Both values under the KSK must parse as Thales key block headers. A stream parse failure is
     * rethrown unchecked as XSoftwareFailure, not as XCrypto.
     */
    protected void verifyLmkCompatibility(IKey key1, IKey key2)
    {
        try
        {
    		ThalesKeyBlockHeader key1_header = new ThalesKeyBlockHeader();
    	    key1_header.fromMsg(key1.getValueUnderKsk());
    	    ThalesKeyBlockHeader key2_header = new ThalesKeyBlockHeader();
    	    key2_header.fromMsg(key2.getValueUnderKsk());
    	    
    	    String version_id_1 = key1_header.getField("Version ID");
    	    String version_id_2 = key2_header.getField("Version ID");
    	    
    	    // Only the "Version ID" header field is compared. A mismatch means the two keys are
    	    // under different LMK types, and any operation that combines them must stop.
    	    if(!version_id_1.equals(version_id_2))
    	    {
    	        throw new XSoftwareFailure(String.format("'%s' and '%s' are encrypted using LMK's of different types.", key1.getName(), key2.getName()));
    	    }
        } 
        catch (XStreamBase e)
        {
            throw new XSoftwareFailure( "Unexpected error while comparing key block headers", e);
        }
    }
    
    
    protected void ensureSameStorageSchemes(KeyContents key1, KeyContents key2, String operation_description) throws XCrypto {
    	// No exception if both are using the same storage scheme.
    	// Ex if both keys are using TKB storage scheme or both are not using TKB storage scheme,
    	// then we proceed with the operation.
    	
    	if ((key1.getStorageScheme() == USE_TKB_FORMAT) &&
    		(key2.getStorageScheme() != USE_TKB_FORMAT)) {
    			StringBuffer sb = new StringBuffer();
    			sb.append("Storage scheme incompatibility.");
    			sb.append(" Key '" + key1.getName() + "' uses the Thales key block format, but the key '" + key2.getName()  + "' does not.");
    			throw new XKeyStorageSchemeError(	key1.getName(), Integer.toString(key1.getStorageScheme()),
    												null, operation_description,
    												sb.toString()); 
    	}
    	
    	if ((key1.getStorageScheme() != USE_TKB_FORMAT) &&
        		(key2.getStorageScheme() == USE_TKB_FORMAT)) {
    			StringBuffer sb = new StringBuffer();
    			sb.append("Storage scheme incompatibility.");
    			sb.append(" Key '" + key2.getName() + "' uses the Thales key block format, but the key '" + key1.getName()  + "' does not.");
    			// Both exceptions report key1's name and scheme, even in this branch, where key2
    			// is the TKB key. The message text names the keys in the right roles.
    			throw new XKeyStorageSchemeError(	key1.getName(), Integer.toString(key1.getStorageScheme()),
    												null, operation_description,
    												sb.toString()); 
    	}
    }
	
    protected void indicateAesKeyInHeader(RG7000Request req)
    {
        //in the RG7000 header, there should be a 1 to indicate an AES key.
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
    }

    /**
     * These codes match the TKBAlgorithm AES codes. The two must stay in step if either changes.
     */
    static class KeyLengthAlgorithm{
    	public static String AES_128 = "A1";
    	public static String AES_192 = "A2";
    	public static String AES_256 = "A3";
    }
    
// BEGIN: TKB-related values
    static class EncryptionModeFlag{
    	static final String _00_ECB 	= "00";
    	static final String _01_CBC		= "01";
    	static final String _02_CFB8 	= "02";
    	static final String _03_CFB64 	= "03";
    }
    
    static class FormatFlag{
   		static final String _0_BINARY 				= "0";
    	static final String _1_HEX_ENCODED_BINARY 	= "1";
    	static final String _2_TEXT 				= "2";
    }  
    
// END: TKB-related values
    
	/**
	 * Racal's ThalesKeyType definitions.
	 */
	public static class ThalesKeyType {

		/**
		 * This value is sent in place of a real key type for TKB keys, whose type is carried in
		 * the key block.
		 */
		public static final String FFF_KEY_TYPE_NOT_APPLICABLE = "FFF";

		public static final String BDK_1                       = "009";
		public static final String BDK_2                       = "609";
		public static final String BDK_3                       = "809";
		public static final String BDK_4                       = "909";
		public static final String ZEK                         = "00A";
		public static final String DEK                         = "00B";  
        public static final String TEK                         = "30B";
		public static final String ZPK                         = "001";
		/**
		 * The "_KEY_TYPE_2_SEP" codes are the separated alternatives to the shared "002" code used
		 * by TPK, TKR, PVK and TMK. Which one applies depends on enforceKeyType002Separation.
		 */
		public static final String TPK_KEY_TYPE_2_SEP          = "70D";
		/**
		 * TPK, TKR, PVK and TMK share "002", so this code alone cannot tell them apart.
		 */
		public static final String TPK                         = "002";
		public static final String TKR_KEY_TYPE_2_SEP          = "90D";
		public static final String TKR                         = "002";
		public static final String PVK                         = "002";
		public static final String MK_SMI                      = "209";
		public static final String MK_SMC                      = "309";		
		public static final String ZMK                         = "000";
		public static final String TMK_KEY_TYPE_2_SEP          = "80D";
		public static final String TMK                         = "002";
		public static final String MK_AC                       = "109";
		public static final String CVK						   = "402";
		public static final String ZAK                         = "008";
		public static final String TAK                         = "003";	
		public static final String IPEK                        = "302";

    }

	
	public static class TKBKeyUsage {
		 public static final String KEY_USAGE_21 = "21";
		 public static final String KEY_USAGE_22 = "22";
		 public static final String KEY_USAGE_23 = "23";
		 public static final String KEY_USAGE_41 = "41";
	     public static final String KEY_USAGE_42 = "42";
	     public static final String KEY_USAGE_43 = "43";
	     public static final String KEY_USAGE_72 = "72";
	     public static final String KEY_USAGE_71 = "71";
	     public static final String KEY_USAGE_73 = "73";
	     public static final String KEY_USAGE_V1 = "V1";
	     public static final String KEY_USAGE_V2 = "V2";
	     public static final String KEY_USAGE_E1 = "E1";
	     public static final String KEY_USAGE_E2 = "E2";
	     public static final String KEY_USAGE_E0 = "E0";
	     public static final String KEY_USAGE_52 = "52";
	     public static final String KEY_USAGE_51 = "51";
	     public static final String KEY_USAGE_B0 = "B0";
	     public static final String KEY_USAGE_C0 = "C0";
	     public static final String KEY_USAGE_M1 = "M1";
	     public static final String KEY_USAGE_M3 = "M3";
	     public static final String KEY_USAGE_B1 = "B1";			
	}
	
	
	public static class TKBModeOfUse {
		public static final String _X_DERIVATION_ONLY = "X";
		public static final String _N_NO_RESTRICTIONS = "N";
        public static final String _E_ENCRYPT_ONLY    = "E";
		public static final String _D_DECRYPT_ONLY    = "D";
		public static final String _G_GENERATE_ONLY   = "G";
		public static final String _V_VERIFY_ONLY     = "V";
		public static final String _C_GENERATE_VERIFY = "C";
		public static final String _B_ENCRYPT_DECRYPT = "B";
	}
	
	public static class TKBExportability {
		public static final String KEY_BLOCK_FORMAT_ONLY   = "E";
		public static final String ALL_EXPORT_FORMATS_PERMITTED  = "S";
		public static final String NO_EXPORT_PERMITTED        = "N";			
	}

	public static class TKBAlgorithm {
		public static final String ALGORITHM_SINGLE_LENGTH = "D1";
		public static final String ALGORITHM_DOUBLE_LENGTH = "T2";
		public static final String ALGORITHM_TRIPLE_LENGTH = "T3";
		public static final String ALGORITHM_AES_128       = "A1";
		public static final String ALGORITHM_AES_192       = "A2";
		public static final String ALGORITHM_AES_256	   = "A3";
	}
	
	public static class BdkType extends EnumType {

        public static final BdkType BDK_DEFAULT           = new BdkType("0", "Default"); 
		public static final BdkType BDK_1                 = new BdkType("1", "BDK-1");
		public static final BdkType BDK_2                 = new BdkType("2", "BDK-2");
		public static final BdkType BDK_4                 = new BdkType("4", "BDK-4");
		
		private String name;
		
		protected BdkType(String value, String name) {
			super(value);
			this.name 			= name;
		}
		
		public boolean isBdk1() {
			return this.equals(BDK_1);
		}		
		
		public boolean isBdk2() {
			return this.equals(BDK_2);
		}
		
		public boolean isBdk4() {
			return this.equals(BDK_4);
		}
		
		
		/**
		 * An unknown or null value maps to BDK_DEFAULT rather than failing. Callers cannot tell an
		 * explicit "0" from an unrecognised value.
		 */
		public static BdkType getFromValue(String value) {
			BdkType element =  (BdkType)EnumType.getFromValue(BdkType.class, value);
			
			if(element == null)
			{			
				return BDK_DEFAULT;
			}
			else
			{				
				return element;
			}
		}		
		
		
		@Override
		public String toString(){
			// The wire value is returned, not the display name, so string concatenation into
			// requests yields codes such as "1" and not "BDK-1".
			return value;
		}
		 
		public String getName() {
			return this.name;
		}
	}
	
	public static class MacMode extends EnumType {

		public static final MacMode _1_												= new MacMode("1");
		public static final MacMode _2_												= new MacMode("2");
		public static final MacMode _3_												= new MacMode("3");
		public static final MacMode _4_												= new MacMode("4");
		public static final MacMode _5_												= new MacMode("5");
		public static final MacMode _6_												= new MacMode("6");
		public static final MacMode _A_												= new MacMode("A");
		public static final MacMode _B_												= new MacMode("B");
		public static final MacMode _C_												= new MacMode("C");
		public static final MacMode _D_												= new MacMode("D");
		public static final MacMode _E_												= new MacMode("E");
		public static final MacMode _F_												= new MacMode("F");
		public static final MacMode _G_												= new MacMode("G");
		public static final MacMode _H_												= new MacMode("H");
		public static final MacMode _I_												= new MacMode("I");
		public static final MacMode _J_												= new MacMode("J");
		public static final MacMode _K_												= new MacMode("K");
		public static final MacMode _L_												= new MacMode("L");
		public static final MacMode INVALID                                         = new MacMode("INVALID");

		protected MacMode(String value) {
			super(value);
		}
		
		/**
		 * An unknown value returns the INVALID sentinel, never null. Callers must check for
		 * INVALID before sending the mode to the HSM.
		 */
		public static MacMode getFromValue(String key) {
			MacMode element =  (MacMode)EnumType.getFromValue(MacMode.class, key);
			
			if(element == null)
			{			
				return INVALID;
			}
			else
			{				
				return element;
			}
		}
	}
}
