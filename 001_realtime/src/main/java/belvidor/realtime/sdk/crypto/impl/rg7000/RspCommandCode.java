package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Command codes of the responses returned by the RG7000 security module.
 */
public class RspCommandCode extends EnumType
{
	/**
	 * Every code in this class is a two-character value compared against the response command
	 * code; INVALID is the element getFromValue returns when no constant carries the received
	 * value, so it must not share a value with a real code.
	 */
	public static final RspCommandCode INVALID = new RspCommandCode("INVALID");													// invalid message
	public static final RspCommandCode A1_GENERATE_KEY = new RspCommandCode("A1");												// generate zone encryption, key exchange or CVK key
	public static final RspCommandCode A3_GENERATE_AND_PRINT_COMPONENT = new RspCommandCode("A3");								// generate and print key component pair
	public static final RspCommandCode A5_FORM_KEY_FROM_ENV_COMPONENTS = new RspCommandCode("A5");								// form a key from encrypted components
	public static final RspCommandCode A7_IMPORT_KEY = new RspCommandCode("A7");												// import ZEK, TEK or CVK key
	public static final RspCommandCode A9_EXPORT_KEY = new RspCommandCode("A9");												// export a ZEK, TEK or CVK key
	public static final RspCommandCode AF_TRANSLATE_TMK_TPK_PVK_FROM_LMK_TMK = new RspCommandCode("AF");						// translate a TMK, TPK or PVK from encryption under an LMK to encryption under a TMK
	public static final RspCommandCode AH_TRANSLATE_TAK_FROM_LMK_TMK = new RspCommandCode("AH");								// translate a TAK from encryption under an LMK to encryption under a TMK
	public static final RspCommandCode AT_GENERATE_CVK_PAIR = new RspCommandCode("AT");											// generate a CVK key pair
	public static final RspCommandCode AV_TRANSLATE_CVK_PAIR_FROM_LMK_ZMK = new RspCommandCode("AV");							// translate a CVK pair from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode AX_TRANSLATE_CVK_PAIR_FROM_ZMK_LMK = new RspCommandCode("AX");							// translate a CVK pair from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode BJ_GENERATE_A_BASE_DERIVATION_KEY = new RspCommandCode("BJ");							// generate a BDK key
	public static final RspCommandCode BL_GENERATE_IBM_PIN_OFFSET = new RspCommandCode("BL");									// generate an IBM PIN offset
	public static final RspCommandCode BN_LOAD_EXCLUDED_PIN_TABLE = new RspCommandCode("BN");									// load excluded PIN table
	public static final RspCommandCode BV_GENERATE_A_KEY_CHECK_VALUE = new RspCommandCode("BV");								// generate a key check value
	public static final RspCommandCode BX_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK = new RspCommandCode("BX");							// translate a key from encryption under an old LMK to encryption under a new LMK
	public static final RspCommandCode BZ_TRANSLATE_ZMK_FROM_ZMK_LMK = new RspCommandCode("BZ");								// translate a ZMK from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode CB_TRANSLATE_PIN_FROM_TPK_ZPK = new RspCommandCode("CB");								// translate a PIN block from encryption under a TPK to encryption under a ZPK
	public static final RspCommandCode CD_TRANSLATE_PIN_FROM_ZPK_ZPK = new RspCommandCode("CD");								// translate a PIN block from encryption under a ZPK to encryption under another ZPK
	public static final RspCommandCode CJ_TRANSLATE_PIN_FROM_BDK_ZPK = new RspCommandCode("CJ");								// translate a PIN from a BDK
	public static final RspCommandCode CT_MODIFY_KEY_BLOCK_HEADER = new RspCommandCode("CT");									// Modify key block header
	public static final RspCommandCode CX_GENERATE_VISA_CVV = new RspCommandCode("CX");											// generate a VISA CVV or an Integrated Circuit Card (ICC) CVV.
	public static final RspCommandCode CZ_VERIFY_VISA_CVV = new RspCommandCode("CZ");											// verify a VISA CVV or an Integrated Circuit Card (ICC) CVV.
	public static final RspCommandCode DB_VERIFY_TERMINAL_PIN_IBM = new RspCommandCode("DB");									// Verify a terminal PIN using the IBM algorithm.
	public static final RspCommandCode DD_VERIFY_TERMINAL_PIN_VISA = new RspCommandCode("DD");									// Verify a terminal PIN using the VISA algorithm.
	public static final RspCommandCode DF_GENERATE_IBM_PIN_OFFSET = new RspCommandCode("DF");									// generate an IBM PIN offset
	public static final RspCommandCode DH_GENERATE_VISA_PVV = new RspCommandCode("DH");											// generate a VISA PVV
	public static final RspCommandCode DX_TRANSLATE_BDK_FROM_ZMK_LMK = new RspCommandCode("DX");								// translate a BDK from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode DZ_TRANSLATE_BDK_FROM_LMK_ZMK = new RspCommandCode("DZ");								// translate a BDK from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode EB_VERIFY_INTERCHANGE_PIN_IBM = new RspCommandCode("EB");								// verify an interchange PIN or PIN fragment
	public static final RspCommandCode ED_VERIFY_INTERCHANGE_PIN_VISA = new RspCommandCode("ED");								// verify an interchange PIN or PIN fragment
	public static final RspCommandCode EF_DERIVE_PIN_IBM = new RspCommandCode("EF");											// Derives the correct Transaction PIN when the IBM Offset or Natural PIN, the account number, and the Validation Data are input.
	public static final RspCommandCode EJ_GENERATE_PUBLIC_PRIVATE_KEY_PAIR = new RspCommandCode("EJ");							// generate a public and private key pair for RSA encrypting or decrypting data
	public static final RspCommandCode EP_IMPORT_PUBLIC_KEY = new RspCommandCode("EP");											// imports a public key, verifying the signature
	public static final RspCommandCode ET_VALIDATE_CERT_IMPORT_PUBLIC_KEY = new RspCommandCode("ET");							// Validates a Certificate and Imports the Public Key
	public static final RspCommandCode EN_TRANSLATE_PRIVATE_KEY = new RspCommandCode("EN");										// Translate a Private RSA key to LMK or to a ZMK, or generates a signature value using the supplied private RSA key. 
	public static final RspCommandCode EV_TRANSLATE_PUBLIC_KEY = new RspCommandCode("EV");										// Import an RSA public key encrypted under the old LMK and translate to LMK or ZMK
	public static final RspCommandCode EX_GENERATE_RSA_SIGNATURE = new RspCommandCode("EX");									// Generates an RSA signature for a supplied data block
	public static final RspCommandCode EZ_VALIDATE_RSA_SIGNATURE = new RspCommandCode("EZ");									// Validates the RSA signature of a supplied data block
	public static final RspCommandCode FB_TRANSLATE_ZPK_FROM_ZMK_LMK = new RspCommandCode("FB");								// translate a ZPK from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode FD_TRANSLATE_TMK_TPK_PVK_FROM_ZMK_LMK = new RspCommandCode("FD");						// translate a TMK, TPK or PVK from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode FF_TRANSLATE_TMK_TPK_PVK_FROM_LMK_ZMK = new RspCommandCode("FF");						// translate a TMK, TPK or PVK from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode FJ_GENERATE_ZEK_ZAK = new RspCommandCode("FJ");											// generate Zone Encryption Key (ZEK) / Zone Authentication Key (ZAK)
	public static final RspCommandCode FL_TRANSLATE_ZEK_ZAK_FROM_ZMK_LMK = new RspCommandCode("FL");							// translate a Zone Encryption Key (ZEK) / Zone Authentication Key (ZAK) from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode FN_TRANSLATE_ZEK_ZAK_FROM_LMK_ZMK = new RspCommandCode("FN");							// translate a Zone Encryption Key (ZEK) / Zone Authentication Key (ZAK) from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode FX_GENERATE_VISA_PVV = new RspCommandCode("FX");											// generate a VISA PVV
	public static final RspCommandCode GJ_IMPORT_KEY_OR_DATA_UNDER_PUBLIC_KEY = new RspCommandCode("GJ");						// import Key or Data under Public Key
	public static final RspCommandCode GL_EXPORT_KEY_UNDER_RSA_PUBLIC_KEY = new RspCommandCode("GL");							// export Key under an RSA Public Key
	
	/**
	 * Defined values need not be unique by meaning: FX duplicates DH, DF duplicates BL, and
	 * several pairs like KV and KZ carry the same description, so lookups must go by the
	 * two-character value, not the description.
	 */
	public static final RspCommandCode G1_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT = new RspCommandCode("G1");					// translate a PIN from a 3DES DUKPT to a ZPK
	
	public static final RspCommandCode GX_GENERATE_MAC_3DES_DUKPT = new RspCommandCode("GX");									// Generate a MAC using 3DES DUKPT
	
	public static final RspCommandCode GD_TRANSLATE_ZPK_FROM_LMK_ZMK = new RspCommandCode("GD");									// translate a ZPK from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode HB_GENERATE_TAK = new RspCommandCode("HB");												// generate TAK
	public static final RspCommandCode HD_GENERATE_TMK_TPK_PVK = new RspCommandCode("HD");										// generate TMK, TPK or PVK
	public static final RspCommandCode IB_GENERATE_ZPK = new RspCommandCode("IB");												// generate ZPK
	public static final RspCommandCode JB_GENERATE_RANDOM_PIN = new RspCommandCode("JB");										// generate a random PIN
	public static final RspCommandCode JD_TRANSLATE_PIN_FROM_TPK_LMK = new RspCommandCode("JD");								// translate a PIN block from encryption under a TPK to encryption under an LMK
	public static final RspCommandCode JF_TRANSLATE_PIN_FROM_ZPK_LMK = new RspCommandCode("JF");								// translate a PIN block from encryption under a ZPK to encryption under an LMK
	public static final RspCommandCode JH_TRANSLATE_PIN_FROM_LMK_ZPK = new RspCommandCode("JH");								// translate a PIN block from encryption under an LMK to encryption under a ZPK
	public static final RspCommandCode L1_GENERATE_HMAC_SECRET_KEY = new RspCommandCode("L1");									// generate an HMAC secret key
	public static final RspCommandCode LR_GENERATE_HMAC_ON_DATA_BLOCK = new RspCommandCode("LR");								// generate an HMAC on a data block
	public static final RspCommandCode LT_VERIFY_HMAC_ON_DATA_BLOCK = new RspCommandCode("LT");									// Verify HMAC on a data block
	public static final RspCommandCode LV_IMPORT_HMAC_UNDER_ZMK = new RspCommandCode("LV");										// Import an HMAC key under a ZMK
	public static final RspCommandCode LX_EXPORT_HMAC_UNDER_ZMK = new RspCommandCode("LX");										// Export an HMAC secret key under a ZMK
	public static final RspCommandCode LZ_TRANSLATE_HMAC_FROM_OLD_TO_NEW_LMK = new RspCommandCode("LZ");						// translate a HMAC from encryption under an old LMK to encryption under a new LMK
	public static final RspCommandCode KR_ARQC_VERIFICATION = new RspCommandCode("KR");											// ARQC Verification
	public static final RspCommandCode KV_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new RspCommandCode("KV");					// Generate Secure Message with Integrity
	public static final RspCommandCode KZ_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new RspCommandCode("KZ");					// Generate Secure Message with Integrity
	public static final RspCommandCode KX_VERIFY_ARQC_GENERATE_ARPC = new RspCommandCode("KX");									// Verify ARQC and generate an ARPC
	public static final RspCommandCode MB_GENERATE_MAC = new RspCommandCode("MB");												// generate MAC
	public static final RspCommandCode MH_TRANSLATE_TAK_FROM_LMK_ZMK = new RspCommandCode("MH");								// translate a TAK from encryption under an LMK to encryption under a ZMK
	public static final RspCommandCode MR_GENERATE_MAC_LARGE_MESSAGE = new RspCommandCode("MR");								// generate a MAC for large amounts of data in a message block in a message oriented data format
	public static final RspCommandCode MJ_TRANSLATE_TAK_FROM_ZMK_LMK = new RspCommandCode("MJ");								// translate a TAK from encryption under a ZMK to encryption under an LMK
	public static final RspCommandCode MT_GENERATE_MAC_ANSI_X919 = new RspCommandCode("MT");									// Generate MAC (ANSI X9.19)
	public static final RspCommandCode M1_ENCRYPT_DATA_BLOCK = new RspCommandCode("M1");										// encrypt data block
	/**
	 * Kept only as an alias so existing references still compile; it is the same instance as
	 * M1_ENCRYPT_DATA_BLOCK, so identity comparisons against either name give the same result.
	 */
	@Deprecated
	public static final RspCommandCode M1_ENCRYPT_DATA_BLOCK_3DES_DUKPT = M1_ENCRYPT_DATA_BLOCK;
	
	public static final RspCommandCode M3_DECRYPT_DATA_BLOCK = new RspCommandCode("M3");										// decrypt data block
	@Deprecated
	public static final RspCommandCode M3_DECRYPT_DATA_BLOCK_3DES_DUKPT = M3_DECRYPT_DATA_BLOCK;
	
	public static final RspCommandCode M7_GENERATE_MAC = new RspCommandCode("M7");
	public static final RspCommandCode M9_VERIFY_MAC = new RspCommandCode("M9");
	public static final RspCommandCode NH_DECRYPT_ENCRYPTED_PIN = new RspCommandCode("NH");
	public static final RspCommandCode NP_HSM_STATUS = new RspCommandCode("NP");
	public static final RspCommandCode PN_VERIFY_DYNAMIC_CVV = new RspCommandCode("PN");										// Verify Dynamic CVV
	public static final RspCommandCode RJ_TRANSACTION_REQUEST_WITH_PIN = new RspCommandCode("RJ");								// transaction request with PIN
	public static final RspCommandCode RL_TRANSACTION_REQUEST_WITHOUT_PIN = new RspCommandCode("RL");							// transaction request without PIN
	public static final RspCommandCode RV_TRANSACTION_REQUEST_WITH_PIN_CI = new RspCommandCode("RV");							// transaction request with PIN
	public static final RspCommandCode RX_TRANSLATE_KEYVAL = new RspCommandCode("RX");											// translate key from KEYVAL to internally encrypted keyblock
	public static final RspCommandCode RN_ADMINISTRATION_REQUEST_MESSAGE = new RspCommandCode("RN");							// administration request message
	public static final RspCommandCode RP_TRANSACTION_RESPONSE = new RspCommandCode("RP");										// transaction response
	public static final RspCommandCode RR_GENERATE_TRANSACTION_RESPONSE = new RspCommandCode("RR");								// generate transaction response
	public static final RspCommandCode RT_CONFIRMATION = new RspCommandCode("RT");												// confirmation
	public static final RspCommandCode RZ_AMEX_CSC = new RspCommandCode("RZ");													// Calculate and Load American Express Card Security Code into a Field in terminal
	/**
	 * The value "ZZ" is registered like any other code, so getFromValue("ZZ") returns this element
	 * rather than INVALID.
	 */
	public static final RspCommandCode ZZ = new RspCommandCode("ZZ");															// Utimaco
	/**
	 * JT and JV sit next to KR and KZ in meaning but have their own values, so each response maps
	 * to exactly one constant.
	 */
	public static final RspCommandCode JT_ARQC_VERIFICATION = new RspCommandCode("JT");                                    		// ARQC Verification counterpart to KR
	public static final RspCommandCode JV_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new RspCommandCode("JV");                //  Generate Secure Message with Integrity, counterpart to KZ
	
	
	/**
	 * @see EnumType#EnumType(Object)
	 */
	private RspCommandCode()
	{
		// Passes a null value to the base type; no static constant is built with this constructor.
		super(null);
	}

	/**
	 * @see EnumType#EnumType(Object)
	 */
	private RspCommandCode(String response_code)
	{
		// The string given here is the value getFromValue matches against, so two constants must
		// never be built with the same string.
		super(response_code);
	}



	/**
	 * Returns the element with the given value, or {@link #INVALID} if there is none.
	 */
	public static RspCommandCode getFromValue(String value)
	{
		// The base lookup returns null for an unknown or null value; the check below turns that
		// into INVALID so callers never receive null.
		RspCommandCode element = (RspCommandCode)getFromValue(RspCommandCode.class, value);
		if(element == null)
		{
		    element = INVALID;
		}
        	return element;
	}
}
