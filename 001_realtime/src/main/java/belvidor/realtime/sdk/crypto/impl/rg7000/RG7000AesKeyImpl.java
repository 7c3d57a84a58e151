package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AesKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.AesKeyType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IAesKeyImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.KeyTransportFormat;
import belvidor.realtime.sdk.crypto.XCheckDigitsFailure;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A class implementing all operations on AES keys for the Racal RG7000. 
 */
public class RG7000AesKeyImpl 
extends RG7000KeyImpl<AesKey>
implements IAesKeyImpl
{
	/**
	 * Constructor.
	 */
	public RG7000AesKeyImpl() { }
	
    /**
     * {@inheritDoc}
     */
	@Override
	public boolean supportsThalesKeyBlocks()
	{
		return true;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void loadClear(String clear_key, String expected_check_digits, AesKey key, ICryptoConnection hsm_endpoint) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Load clear key");
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void loadEncrypted(String keyUnderParent, String checkDigits, AesKey key, ICryptoConnection connection) throws XCrypto
	{
        // This uses only the Thales key block method to load the key

		AesKeyContents contents = key.getContents();
		// The new key's contents must pass the HSM type and storage scheme checks before anything
		// is sent; the parent is checked the same way below.
		verifyKeyContents(contents);
		verifyValueUnderParent(keyUnderParent);
		validateTransportFormat(contents);
		
		// The false argument is passed through as shown; a null parent here fails inside
		// verifyKeyContents with XInvalidParameter rather than later in the request.
		AesKeyContents parentContents = contents.getParentKeyContents(false); 
		verifyKeyContents(parentContents);
		validateTransportFormat(parentContents);
		
		// The key arrives without its scheme prefix, so the TR-31 key block indicator is added
		// here before it goes into the import request.
		String keyUnderZmk       = prependKeySchemeZmkIndicator(keyUnderParent);
		String parentKeyUnderLmk = getKeyUnderLmkFromContents(parentContents);

		//
		// build request
		//
		RG7000Request req = new RG7000Request(CommandCode.A6_IMPORT_KEY);
		req.putField(FieldName.KEY_TYPE, "FFF");                    // key type
		req.putField(FieldName.ZMK, parentKeyUnderLmk);             
		req.putField(FieldName.KEY_UNDER_ZMK, keyUnderZmk); 

		// The imported key is stored under the LMK as a Thales key block, matching the only
		// storage scheme verifyStorageScheme accepts.
		req.putField(FieldName.KEY_SCHEME_LMK, KeyScheme.THALES_KEY_BLOCK.getValue());
		
		req.putField(FieldName.LMK_ID_DELIMITER, "%");                             // LMK identifier delimiter 
		// The LMK id is left-padded with '0' to two characters, so an id of 3 is sent as "03".
		req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));  // LMK identifier
		
		req.putField(FieldName.DELIMITER2, "#");           // value separator    
		
		String key_usage = getKeyUsage(key);
		
		req.putField(FieldName.KEY_USAGE, key_usage);      // key usage
		req.putField(FieldName.NR_OPTIONAL_BLOCKS, "00");  // number of optional blocks

		//
		// send and receive message
		//
		RG7000Response rsp = sendAndReceive(key, req, connection);

		// This must run before any response field is read, so that an HSM error code is raised
		// instead of reading absent fields.
		processResponseAndErrorCode(req, rsp, contents);
		
		String keyUnderLmk = rsp.getField(FieldName.KEY_UNDER_LMK);
		// The HSM returns the key with a one-character scheme prefix; it is stripped so the stored
		// value has no indicator, and getKeyUnderLmk adds it back when needed.
		keyUnderLmk = removeKeySchemeIndicator(keyUnderLmk);

		String hsmCheckValue = rsp.getField(FieldName.KEY_CHECK_VALUE);
		// This check is skipped when either value is null, so a load without supplied check digits
		// is still accepted.
		verifyCheckDigits(checkDigits, hsmCheckValue, contents.getName());

		// Contents are only updated after the check digits match; a mismatch throws and leaves the
		// key unchanged.
		contents.setValueUnderKsk(keyUnderLmk);
		contents.setValueUnderParent(keyUnderParent);	
		contents.setCheckDigits(hsmCheckValue);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String exportUnderParent(AesKey key, ICryptoConnection connection) throws XCrypto 
	{
		//
		// build request
		//
        // verify key contents
        AesKeyContents contents = key.getContents();
        verifyKeyContents(contents);
        validateTransportFormat(contents);

        AesKeyContents parentContents = contents.getParentKeyContents(false); 
        // Unlike loadEncrypted, the parent here only has its storage scheme checked, not its HSM
        // type.
        validateTransportFormat(parentContents);
        verifyStorageScheme(parentContents);

        String keyUnderLmk        = getKeyUnderLmkFromContents(contents);	  
        String parentKeyUnderLmk  = getKeyUnderLmkFromContents(parentContents);	   

        RG7000Request req = new RG7000Request(); 
        req.putField(FieldName.COMMAND_CODE, CommandCode.A8_EXPORT_KEY);
        req.putField(FieldName.KEY_TYPE, "FFF");                        // key type                    
        req.putField(FieldName.ZMK, parentKeyUnderLmk);               
        req.putField(FieldName.KEY_UNDER_LMK, keyUnderLmk);
        req.putField(FieldName.KEY_SCHEME_ZMK, KeyScheme.TR_31_KEY_BLOCK.getValue());
        req.putField(FieldName.DELIMITER4, "!");
        // getKeyblockVersionId returns "D" for TR-31 2018 CMAC; validateTransportFormat above has
        // already rejected any other format, so this is never null here.
        req.putField(FieldName.KEY_BLOCK_VERSION_ID, getKeyblockVersionId(contents.getTransportFormat()));
        
		//
		// send and receive message
		//
        RG7000Response rsp = sendAndReceive(key, req, connection);

        // check response and error code        
        processResponseAndErrorCode(req, rsp, contents);
        	
    	return removeKeySchemeIndicator(rsp.getField(FieldName.KEY_UNDER_ZMK));
	}
    
    /**
     * {@inheritDoc}
     */
	@Override
	public void generate(AesKey key, ICryptoConnection connection) throws XCrypto
	{
    	//
    	// verify
    	//
 		AesKeyContents contents = key.getContents();
 		verifyKeyContents(contents);
 		validateKeyLength(contents);
 		
        // A key with a parent is generated in mode "1", which also returns the key under the
        // parent; without one, mode "0" returns only the key under the LMK.
        if (contents.getParentName() != null)
        {
        	AesKeyContents kekContents = contents.getParentKeyContents();
        	verifyStorageScheme(kekContents);
        }
        
		//
        // get encryption parent (if any)
		//
		String mode = "0";
		AesKeyContents parent = null;
		String zmk = null;	
		KeyLength keyLength = contents.getLength();
		
		if (contents.getParentName() != null)
		{
			mode = "1";
	        parent = contents.getParentKeyContents(false);
			zmk = getKeyUnderLmkFromContents(parent);			
		}
		
		//
		// build request
		//
		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.A0_GENERATE_KEY);
		req.putField(FieldName.MODE, mode);                 // mode of operation
		req.putField(FieldName.KEY_TYPE, "FFF");            // key type

		// The enum itself is passed here, whereas loadEncrypted passes getValue(); both go through
		// putField as shown.
		req.putField(FieldName.KEY_SCHEME_LMK, KeyScheme.THALES_KEY_BLOCK);
        if (mode.equals("1"))
        {
			req.putField(FieldName.ZMK, zmk);
			req.putField(FieldName.KEY_SCHEME_ZMK, KeyScheme.TR_31_KEY_BLOCK);
        }
		
		req.putField(FieldName.LMK_ID_DELIMITER, "%");                             // LMK identifier delimiter 
		req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));  // LMK identifier
		
		req.putField(FieldName.DELIMITER2, "#");           // value separator    
		
		String key_usage = getKeyUsage(key);
		
		req.putField(FieldName.KEY_USAGE, key_usage);   // key usage
		req.putField(FieldName.ALGORITHM, getAlgorithm(keyLength));   // algorithm
		req.putField(FieldName.MODE_OF_USE, getModeOfUse(contents, key_usage));   // mode of use
		req.putField(FieldName.KEY_VERSION_NUMBER, "00");   // key version number
		req.putField(FieldName.EXPORTABILITY, getExportability(contents));   // export ability
		req.putField(FieldName.NR_OPTIONAL_BLOCKS, "00");   // number of optional blocks

		//
        // transport format
		//
		if (mode.equals("1"))
		{
	        String keyblockVersionId = getKeyblockVersionId(contents.getTransportFormat());
			
	        // A null version id means the transport format is not TR-31 2018 CMAC, the only format
	        // supported for AES keys under a parent.
	        if (keyblockVersionId == null)
	        	throw new XCryptoImplError(String.format(
	        			"The key '%s' does not have the correct transport format set." + 
	        			" '%s' is the only allowed transport format for AES keys, but '%s' was found.",
	        			key.getName(),
	        			KeyTransportFormat.TR_31_2018_CMAC,
	        			contents.getTransportFormat()),
	        			HsmType.RACAL);
	        
			req.putField(FieldName.DELIMITER4, "!");
			req.putField(FieldName.KEY_BLOCK_VERSION_ID, getKeyblockVersionId(contents.getTransportFormat()));
		}

		//
		// send and receive message
		//
		RG7000Response rsp = sendAndReceive(key, req, connection);

        // check response and error code
		processResponseAndErrorCode(req, rsp, contents);

    	// get and process result values
        String keyUnderLmk  = rsp.getField(FieldName.KEY_UNDER_LMK);
        String keyUnderZmk  = rsp.getField(FieldName.KEY_UNDER_ZMK_A1);
        String checkDigits  = rsp.getField(FieldName.KEY_CHECK_VALUE);
        
        contents.setValueUnderKsk(removeKeySchemeIndicator(keyUnderLmk));
        
		// The key under the parent is present only in mode "1"; in mode "0" any earlier value
		// under the parent is cleared.
		if (keyUnderZmk != null) 
			contents.setValueUnderParent(removeKeySchemeIndicator(keyUnderZmk));
		else 
			contents.setValueUnderParent(null);
    	
    	contents.setCheckDigits(checkDigits);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public void close() throws XCrypto
	{
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public void encryptUnderNewKeyblockKsk(AesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
        AesKeyContents contents = key.getContents();

        // get key under LMK
        String valUnderKsk = getKeyUnderLmk(key);
		
		// build request
		RG7000Request req = new RG7000Request(CommandCode.BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK);
		// Both the "FF" type code and the "F" length flag mark the key as a key block rather than
		// a variant key.
		req.putField(FieldName.KEY_TYPE_CODE, "FF");	// key type code
		req.putField(FieldName.KEY_LENGTH, "F");	// key length flag
		req.putField(FieldName.KEY, valUnderKsk);
		req.putField(FieldName.DELIMITER, ";");     
		req.putField(FieldName.KEY_TYPE, "FFF");
		req.putField(FieldName.DELIMITER2, ";"); 
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, KeyScheme.THALES_KEY_BLOCK);
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "0");
		req.putField(FieldName.LMK_ID_DELIMITER, "%");
		req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));
		
		// send and receive message
		RG7000Response rsp = sendAndReceive(key, req, crypto_connection);
		System.out.println(req);
		System.out.println(rsp);
		
		// check response and error code
		processResponseAndErrorCode(req, rsp, contents);
		
    	// get and process result values
        String translatedKey = rsp.getField(FieldName.KEY);
        translatedKey = removeKeySchemeIndicator(translatedKey);
        
		//
		// set the new key into the key object
		//
    	contents.setValueUnderKsk(translatedKey);
    	// The key is switched to the Thales key block scheme only after the HSM accepts the
    	// translation, and check digits are then recomputed under the new value.
    	contents.setStorageScheme(USE_TKB_FORMAT);
    	
    	generateCheckDigits(key, crypto_connection);
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public void calculateCheckDigits(AesKey key, ICryptoConnection connection) throws XCrypto
	{
		super.generateCheckDigits(key, connection);
	}
	
	/*
	 * This method should only allow AES-128, AES-192, AES-256
	 */	
	protected void validateKeyLength(AesKeyContents contents) throws XCrypto
	{
		KeyLength length = contents.getLength();
	    
		// Any other length, including DES lengths, is rejected before a generate request is built.
		if (KeyLength.AES_128 != length && KeyLength.AES_192 != length && KeyLength.AES_256 != length)
			throw new XCryptoConfigError("Only AES-128, AES-192 or AES-256 key lengths are supported. Current length: " + length.value);
	}

	/**
	 * Verify that the given key contents are valid for this HSM.
	 * 
	 * @param contents
	 * 
	 * @throws XCrypto
	 */
	@Override
	protected void verifyKeyContents(KeyContents contents) throws XCrypto
	{
		// validate contents
		if (contents == null)
			throw new XInvalidParameter("verifyKeyContents", "contents", "null");
		
		// HSM type
		HsmType hsmType = contents.getHsmType();
		
		// Keys configured for another HSM type are rejected, so keys from another HSM are never
		// sent to this one.
		if (hsmType != HsmType.RACAL)
			throw new XInvalidConfigData(contents.getName(), "HSM type", hsmType.getValue(), HsmType.RACAL.getValue());
		
		// storage scheme
		verifyStorageScheme(contents);
	}
	
	protected void verifyValueUnderParent(String keyUnderParent)
	{
		if (keyUnderParent == null)
			throw new XInvalidParameter("verifyValueUnderParent", "key_under_parent", keyUnderParent);
	}
	
	/**
	 * Verify that the key uses the Thales key block storage scheme and that
	 * the Thales key block LMK identifier is configured.
	 * 
	 * @param contents
	 * @throws XKeyStorageSchemeError
	 */
	protected void verifyStorageScheme(KeyContents contents) throws XKeyStorageSchemeError
	{
		// Both conditions are required: a key block key cannot be used until the LMK id used in
		// requests is configured.
		if (contents.getStorageScheme() == USE_TKB_FORMAT &&
			RG7000Msg.isThalesKeyBlockLmkIdConfigured() == true)
			return;

		throw new XKeyStorageSchemeError(contents.getName(), 
										 Integer.toString(contents.getStorageScheme()),
										 Integer.toString(USE_TKB_FORMAT),
										 null, 
										 "Either the storage scheme for this key is not valid" +
										 " or the HSM property thales_keyblock_lmk_id is not configured.");
	}
	
	/*
	 * This method must return either A1, A2, or A3 with A1 indicating AES-128, 
	 * A2 indicating AES-192 and A3 indicating AES-256.
	 */	
	protected String getAlgorithm(KeyLength length) throws XCrypto
	{
		if (length == KeyLength.AES_128)
			return "A1";
		
		if (length == KeyLength.AES_192)
			return "A2";
		
		if (length == KeyLength.AES_256)
			return "A3";

        // This is reached only for lengths other than the three AES lengths, which
        // validateKeyLength has already rejected during generate.
        String msg = new StringBuffer().
            append("The key length ").
            append(length.getValue()).
            append(" is not supported by the ").
            append(HsmType.RACAL.getValue()).
            append(" HSM").
            toString();
        
		throw new XCryptoImplError(msg, HsmType.RACAL);
	}
	
	/*
	 * This method returns the Thales key block mode of use.
	 */	
	protected String getModeOfUse(AesKeyContents contents, String key_usage) throws XCrypto
	{
		KeyExtendedData extendedData = contents.getExtendedData();
		String modeOfUse = null;
		
		// if extended data is not null
		if (extendedData != null)
			modeOfUse = extendedData.getThalesModeOfUse();
		
		// if value is null
		if (modeOfUse == null)
			modeOfUse = getDefaultModeOfUse(contents, key_usage);
		
		return modeOfUse;
	}
	
	protected String getDefaultModeOfUse(AesKeyContents contents, String key_usage) throws XCrypto
	{
		// A key usage with no entry in the default map causes an error rather than a guessed mode
		// of use.
		String tkbModeOfUse = default_tkb_mode_of_use.get(key_usage);
		
		if (tkbModeOfUse == null)
			throw new XCryptoImplError("No default mode of use found for the key " + contents.getName() + " with key usage " + key_usage + ".", HsmType.RACAL);
			
		return tkbModeOfUse;
	}

	/*
	 * This method should return the exportability. The default value
	 * is sensitive
	 */	
	protected String getExportability(AesKeyContents contents)
	{
		KeyExtendedData extended_data = contents.getExtendedData();
		String exportability = null;
		
		// if extended data is not null
		if (extended_data != null)
			exportability = extended_data.getThalesExportability();
		
		// When no exportability is configured, "S" is sent.
		if (exportability == null)
			return "S";
		
		return exportability;
	}

	/*
	 * This method returns the key block version ID for a specific key.
	 */	
	protected String getKeyblockVersionId(KeyTransportFormat transportFormat)
	{
		// if the transport format is TR-31 2018 CMAC then 
		if (transportFormat == KeyTransportFormat.TR_31_2018_CMAC)
			return "D";   // AES-128, AES-192, AES-256 keys
		
		return null;
	}

	/*
	 * This method removes the leading key scheme indicator. 
	 * The key must be in it's key block format.
	 */	
	protected String removeKeySchemeIndicator(String keyString) throws XCrypto 
	{
		if (keyString == null)
		{
			// For a null key this call is made with the literal "null" text, and null is returned
			// to the caller.
			verifyParameterNotNull("removeKeySchemeIndicator", "key_string", "null");
			return null;
		}
		else
			return keyString.substring(1);
	}

	/*
	 * This method prepends the TR-31 key block key scheme indicator on the key. 
	 */	
	protected static String prependKeySchemeZmkIndicator(String keyUnderLmk)
	{
		return KeyScheme.TR_31_KEY_BLOCK.getValue() + keyUnderLmk;
	}

	/*
	 * This method prepends the Thales key block key scheme indicator on the key. 
	 * The resulting key is always in it's Thales key block format 
	 * since only Thales key blocks encrypted under LMK are accepted here.
	 */	
	protected static String getKeyUnderLmk(KeyContents contents) throws XCrypto
	{
		// This is the reverse of removeKeySchemeIndicator: the stored value has no prefix, so the
		// Thales key block indicator is added before use.
		return KeyScheme.THALES_KEY_BLOCK.getValue() + contents.getValueUnderKsk();
	}

	/*
	 * Returns the correct length code.
	 */
	@Override
	protected String getLength(KeyLength length)
	{
		// always F (key block scheme)
		return "F";
	}

	/*
	 * Returns the RG7000 key type.
	 */
	@Override
	protected String getRG7000KeyType(AesKey key) throws XCrypto 
	{
		AesKeyContents contents = key.getContents();
		AesKeyType type         = contents.getType();
		KeyDomain domain        = contents.getDomain();
		
		// there is a bit of a hassle, since we really need to look at the
		// domain and type; and get the right key type code from that for
		// zone, terminal and KEK keys
		//
		if (type == AesKeyType.BDK) 
		{
			KeyExtendedData extended_data = contents.getExtendedData();
			// A BDK must have extended data; a BDK type other than BDK_4 or BDK_2, including an
			// unknown one, falls back to the BDK1 code.
			String bdk_type_str           = extended_data.getBdkType();
			BdkType bdk_type              = BdkType.getFromValue(bdk_type_str);
	
			if (bdk_type == BdkType.BDK_4)
				return "909";  // BDK4
			if (bdk_type == BdkType.BDK_2)
				return "609";  // BDK2
			
			// default to BDK1
			return "009";
		}
		else if (type == AesKeyType.KEK)
		{
			if (domain == KeyDomain.ZONE) 
				return "000";   // ZMK, key encrypting key 
			// otherwise
			return "002";       // KEK
		}
		else if (type == AesKeyType.KWP)
		{
			// if domain is zone
			if (domain == KeyDomain.ZONE)
				return "001";   // ZPK, key wrapping/unwrapping key
			// otherwise
			return "002";       // KWP
		}
		else 
		{
            String msg = new StringBuffer().
                append("The key type ").
                append(type.getValue()).
                append(" is not supported by the ").
                append(HsmType.RACAL.getValue()).
                append(" HSM.").
                toString();
            
			throw new XCryptoImplError(msg, HsmType.RACAL);
		}
	}

    /*
     * Verify that the key check digits returned from the HSM match those 
     * supplied on loading the key. Key check digits must be in a format
     * convertible to the CheckDigits class.
     */
	protected void verifyCheckDigits(String supplied, String returned, String key_name) throws XCrypto 
	{
	   	if (supplied == null || returned == null)
	   		return;
	   	
		CheckDigits cd_supplied = new CheckDigits(supplied);
		CheckDigits cd_returned = new CheckDigits(returned);
		
		if (!cd_supplied.isEquivalentTo(cd_returned))
           	throw new XCheckDigitsFailure(key_name, supplied, returned);
	}
	
	/*
	 * This method verifies the transport format of a key to ensure that
	 * it is a valid value for the Racal HSM.
	 */
	protected void validateTransportFormat(AesKeyContents contents) throws XCrypto 
	{
	    // if transport format is null
	    if (contents.getTransportFormat() == null)
	    {
	        StringBuffer sb = new StringBuffer();
		    sb.append("The transport format for key ");
		    sb.append(contents.getName());
		    sb.append(" has an invalid value.");
		    
		    throw new XCryptoConfigError(sb.toString());
	    }

	    // Only TR-31 2018 CMAC is accepted; the null case above is handled separately so
	    // getValue() is never called on null.
	    if (contents.getTransportFormat() != KeyTransportFormat.TR_31_2018_CMAC)
        {
	        StringBuffer sb = new StringBuffer();
		    sb.append("The transport format for key ");
		    sb.append(contents.getName());
		    sb.append(" has an invalid value of ");
		    sb.append(contents.getTransportFormat().getValue());
		    
		    throw new XCryptoConfigError(sb.toString());
        }
	}
}
