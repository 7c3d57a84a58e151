/*
 * Stores, loads and re-encrypts key values of type "002", and runs PIN decrypt, random PIN
 * generation and PIN translation commands against an RG7000 device. Double-length values without a
 * key-block storage scheme are handled as two 16-character single-length halves. loadEncrypted,
 * generate and encryptUnderNewKsk split or build such a value half by half through single-length
 * calls, then join the LMK cryptograms left then right and the check digits with a space.
 * getKeyUnderLmk returns that joined value as stored. Key-block values and other lengths go to the
 * superclass or are sent whole.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AKeyContents;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.crypto.XWeakPin;
import belvidor.realtime.sdk.util.convert.Pack;

public class RG7000DesKvpImpl
extends RG7000DesTmkTpkPvkImpl
{
	/**
	 * Passing this value as pin_length to generateRandomPin sends the fixed length "04" instead of
	 * a caller-supplied length.
	 */
	public static final int DEFAULT_PIN_LENGTH_INDICATOR = -1;
	
	/**
	 * The value under the parent is verified first. The key's own contents are written only after
	 * verifyCheckDigits returns. A double-length value must therefore be 32 characters, because
	 * the second half is everything from index 16 on.
	 */
	@Override
	public void loadEncrypted(
		String           key_under_parent, 
		String           check_digits, 
		DesKey           key, 
		ICryptoConnection connection 
	) throws XCrypto 
	{		
		DesKeyContents contents = key.getContents();
		verifyValueUnderParent(contents, key_under_parent);
		
		failIfParentIncompatibleWithHsmConfig(contents, "Import/Load Encrypted Value");
		DesKeyContents parent_contents = contents.getParentKeyContents(false); // false => don't resolve contents
				
		StringBuffer returned_check_digits = new StringBuffer();		
 		// The same parent cryptogram, parent domain and variant are passed to every load call, so
 		// both halves are decrypted under the same parent.
 		String parent_cryptogram = getKeyUnderLmk(parent_contents);
		DesKeyDomain parent_domain = parent_contents.getDomain();
						
		// Atalla key variant (if required)
		String atalla_variant = null;
		if (contents.getVariantType() == DesKeyVariant.ATALLA) {
			atalla_variant = getAtallaVariant(contents.getType(), contents.getDomain());
		}
		
		StringBuffer kvp_under_lmk = new StringBuffer();
		
		// Example: with no key scheme and a 32-character value under the parent, substring(0, 16)
		// goes to the first half and substring(16) to the second. Each half is loaded separately
		// and the results are appended to kvp_under_lmk.
		if(contents.getStorageScheme() == NO_KEY_SCHEME) {
			if (contents.getLength() == DesKeyLength.SINGLE) {
				kvp_under_lmk.append( loadEncryptedUnderZmk(key, key_under_parent, parent_cryptogram, parent_domain, atalla_variant, contents.getVariantType(), returned_check_digits, connection));
			} else {
				// Load each half of the double length KVP separately through a single length VolatileCloneDesKvp.
				
				VolatileCloneDesKvp key1 = new VolatileCloneDesKvp(this,key.getName()+"_kvp_part_1", contents, parent_contents);
				
				String kvp_1_under_parent = key_under_parent.substring(0, 16);
				key1.getContents().setKeyLength(DesKeyLength.SINGLE);
				key1.getContents().setValueUnderParent(kvp_1_under_parent);
				String kvp_1_under_lmk = loadEncryptedUnderZmk(key1,kvp_1_under_parent, parent_cryptogram, parent_domain, atalla_variant, contents.getVariantType(), returned_check_digits, connection);
				kvp_under_lmk.append(kvp_1_under_lmk);
				// This space must be appended between the two loads so that it sits exactly
				// between the left and right check digits in the shared buffer.
				returned_check_digits.append(" ");
				
				VolatileCloneDesKvp key2 = new VolatileCloneDesKvp(this,key.getName()+"_kvp_part_2", contents, parent_contents);
				
				// Both halves write into the same check digit buffer, so the returned check digits
				// are the two halves' values separated by a space, and the LMK cryptograms are
				// concatenated left then right.
				String kvp_2_under_parent = key_under_parent.substring(16); // until the end
				key2.getContents().setKeyLength(DesKeyLength.SINGLE);
				key2.getContents().setValueUnderParent(kvp_2_under_parent);
				String kvp_2_under_lmk = loadEncryptedUnderZmk(key2,kvp_2_under_parent, parent_cryptogram, parent_domain, atalla_variant, contents.getVariantType(), returned_check_digits, connection);
				kvp_under_lmk.append(kvp_2_under_lmk);
			}
		} else { // key block storage scheme
			String kvp_under_parent = prependKeySchemeZmkIndicator(key_under_parent, contents);
			kvp_under_lmk.append( loadEncryptedUnderZmk(key, kvp_under_parent, parent_cryptogram, parent_domain, atalla_variant, contents.getVariantType(), returned_check_digits, connection));
		}
		// For a double-length load without a scheme, the returned string has the form "left
		// right". The caller's check digits are compared against that joined form.
		verifyCheckDigits(check_digits, returned_check_digits.toString(), contents.getName());

		contents.setValueUnderKsk(kvp_under_lmk.toString());
		contents.setValueUnderParent(key_under_parent);
		contents.setCheckDigits(returned_check_digits.toString());	
	}

	/**
	 * Only double-length keys without a key-block scheme are generated here, one half per call,
	 * and all three output buffers are shared between the two calls. The first call fills the
	 * start of each buffer and the second appends right after it. Each call appends to the LMK
	 * buffer and the parent buffer with no separator, so the halves join directly.
	 */
	@Override
	public void generate(
		DesKey key, 
		ICryptoConnection connection
	) throws XCrypto
	{		
		DesKeyContents contents = key.getContents();
		
		failIfParentIncompatibleWithHsmConfig(contents, "Generate random value for key");
		
		// Only double length KVPs are generated half by half here
		if (contents.getLength() != DesKeyLength.DOUBLE) {
			super.generate(key, connection);
			return;
		}
		
		if(contents.getStorageScheme() == NO_KEY_SCHEME) {
			StringBuffer kvp_under_lmk = new StringBuffer(32);
			StringBuffer kvp_under_parent = new StringBuffer(32);
			StringBuffer check_digits = new StringBuffer(13);
			
			// Execution of generateSingleLengthKvpUnderTmk below requires parent to be a terminal domain key
			if(contents.getParentName() != null && !contents.getParentKeyContents().getDomain().isZone()) {
				// Generate left half of kvp
				generateSingleLengthKvpUnderTmk(key, kvp_under_lmk, kvp_under_parent, check_digits, connection); 					
				check_digits.append(" ");
				// Generate right half of kvp
				generateSingleLengthKvpUnderTmk(key, kvp_under_lmk, kvp_under_parent, check_digits, connection);
			}
			else{
				// Generate left half of kvp
				generateSingleLengthKvp(key, kvp_under_lmk, kvp_under_parent, check_digits, connection); 					
				check_digits.append(" ");
				// Generate right half of kvp
				generateSingleLengthKvp(key, kvp_under_lmk, kvp_under_parent, check_digits, connection);
			}
				
			contents.setValueUnderKsk(kvp_under_lmk.toString());
			// With no parent the A0 request uses mode "0", so the parent-side buffer is not
			// stored.
			if (contents.getParentName() != null) {
				contents.setValueUnderParent(kvp_under_parent.toString());
			}
			// The check digits of both halves, separated by a space.
			contents.setCheckDigits(check_digits.toString());
		}
		else{ // key block storage scheme
			super.generate(key, connection);
		}
  	}

	/**
	 * A double-length value without a scheme is split at index 16 into two named copies. Each copy
	 * is made single-length and re-encrypted by the superclass, and then the halves are joined.
	 * Other lengths, and key-block storage, pass the whole key to the superclass. The value under
	 * the parent is not touched here.
	 */
	@Override
	public void encryptUnderNewKsk(
		DesKey           key,
		ICryptoConnection crypto_connection
	) throws XCrypto
	{
		DesKeyContents key_contents = key.getContents();
		
		if(!DesKeyLength.DOUBLE.equals(key_contents.getLength())) {
			super.encryptUnderNewKsk(key, crypto_connection);
		}
		else if(key_contents.getStorageScheme() == NO_KEY_SCHEME) {
			String val_under_ksk_double = key_contents.getValueUnderKsk();
			String val_under_ksk_left = val_under_ksk_double.substring(0, 16);
			String val_under_ksk_right = val_under_ksk_double.substring(16);
			
			DesKey left_key = key.copy("left_" + key.getName(), true);
			DesKeyContents left_key_contents = left_key.getContents();
			left_key_contents.setKeyLength(DesKeyLength.SINGLE);			
			left_key_contents.setValueUnderKsk(val_under_ksk_left);
			super.encryptUnderNewKsk(left_key, crypto_connection);
			
			DesKey right_key = key.copy("right_" + key.getName(), true);
			DesKeyContents right_key_contents = right_key.getContents();
			right_key_contents.setKeyLength(DesKeyLength.SINGLE);
			right_key_contents.setValueUnderKsk(val_under_ksk_right);
			super.encryptUnderNewKsk(right_key, crypto_connection);
			
			// Joining left then right matches the split order, so the new value keeps the same
			// layout. The check digits take the same "left right" form that generate and
			// loadEncrypted produce.
			String new_val_under_ksk = left_key_contents.getValueUnderKsk() + right_key_contents.getValueUnderKsk();
			String new_check_digits = left_key_contents.getCheckDigits()+ " " + right_key_contents.getCheckDigits();
			
			key_contents.setValueUnderKsk(new_val_under_ksk);
    	    key_contents.setCheckDigits(new_check_digits);			
		}
		else{ // key block storage scheme
			super.encryptUnderNewKsk(key, crypto_connection);
		}
	}
	
	/**
	 * Kept as a protected hook. Here it always uses the A0-based helper, with or without a parent.
	 */
	protected void generateSingleLengthKvp(
		DesKey           key,
		StringBuffer     out_kvp_under_lmk,
		StringBuffer     out_kvp_under_zmk,
		StringBuffer     out_check_digits,
		ICryptoConnection connection
	) throws XCrypto
	{
		generateSingleLengthKvpUnderParent(key, out_kvp_under_lmk, out_kvp_under_zmk, out_check_digits, connection);
	}
	
	/**
	 * The HC command is used only when key type 002 separation is not enforced and RG7000
	 * compatibility mode is on. Otherwise this goes through the same A0-based helper as
	 * generateSingleLengthKvp. HC takes the parent's LMK value as the current key and returns the
	 * new key both under the LMK and under that current key.
	 */
	protected void generateSingleLengthKvpUnderTmk(
		DesKey           key,
		StringBuffer     out_kvp_under_lmk,
		StringBuffer     out_kvp_under_tmk,
		StringBuffer     out_check_digits,
		ICryptoConnection connection
	) throws XCrypto
	{
		// Without key type 002 separation in RG7000 compatibility mode, the half is
		// generated with the HC command under the current parent key.
		if (!RG7000DesKeyImpl.enforceKeyType002Separation() && RG7000DesKeyImpl.isUsingRg7000CompatibilityMode()) {
			DesKeyContents contents              = key.getContents();
			DesKeyContents parent_contents       = contents.getParentKeyContents(false); // false => don't resolve contents
			
			// Prepend key scheme indicator.
			String current_key = prependKeySchemeLmkIndicator(parent_contents.getValueUnderKsk(), parent_contents.getLength());
			
			RG7000Request  req = new RG7000Request();
			req.putField(FieldName.COMMAND_CODE, CommandCode.HC_GENERATE_TMK_TPK_PVK);
			req.putField(FieldName.CURRENT_TMK_TPK_PVK, current_key);
			
			RG7000Response rsp = sendAndReceive(key, req, connection);
			processResponseAndErrorCode(req, rsp, contents);
	
	    	String value_under_lmk = rsp.getField(FieldName.NEW_KEY_UNDER_LMK);
	    	String value_under_tmk = rsp.getField(FieldName.NEW_KEY_UNDER_THE_CURRENT_KEY);
	    	
	    	// Must remove the key scheme indicators.
	    	out_kvp_under_tmk.append(removeKeySchemeIndicator(value_under_tmk));
	    	// Both values are appended without indicators so the two halves join into a plain
	    	// value, like the other no-scheme paths.
	    	out_kvp_under_lmk.append(removeKeySchemeIndicator(value_under_lmk));
			
	    	// Check digits are computed in a separate call from the LMK value that still has its
	    	// indicator, not from the stripped string.
	    	String checkdigits = generateCheckDigitsForSingleLengthKey(value_under_lmk, key, connection);
			out_check_digits.append(checkdigits);
		}
		else{
			generateSingleLengthKvpUnderParent(key, out_kvp_under_lmk, out_kvp_under_tmk, out_check_digits, connection);		
		}
	}
	
	/**
	 * A double-length value without a scheme is stored as two joined single-length cryptograms, so
	 * it is returned as stored. The superclass handles all other keys.
	 */
	@Override
	protected String getKeyUnderLmk(DesKey key)
	throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		if (DesKeyLength.DOUBLE.equals(contents.getLength()) && contents.getStorageScheme() == NO_KEY_SCHEME) {
			return contents.getValueUnderKsk();
		}
		return super.getKeyUnderLmk(key);
	}
 	
	/**
	 * Every key gets the fixed variant "4", whatever its contents. The A0 request in mode "1"
	 * applies it through setAtallaVariant.
	 */
	@Override
	protected String getAtallaVariant(DesKeyContents contents)
	{
		return "4";
	}
	
	/**
	 * The key type is always "002", whatever the key. It goes into the A0 KEY_TYPE field.
	 */
	@Override
	protected String getRG7000KeyType(DesKey key) throws XCrypto
	{
      return "002"; // TMK / KVP
	}
	
	/**
	 * Builds one A0 request for a single-length half. Mode "0", with no parent, generates the key
	 * under the LMK only. Mode "1" also encrypts it under the parent's LMK cryptogram, using the
	 * single-length ANSI scheme on both sides. The three response fields are appended with no
	 * separator, so callers add the space between check digits themselves.
	 */
	private void generateSingleLengthKvpUnderParent(
		DesKey           key,
		StringBuffer     out_kvp_under_lmk,
		StringBuffer     out_kvp_under_parent,
		StringBuffer     out_check_digits,
		ICryptoConnection connection
	) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		String mode             = "0";
		DesKeyContents parent_contents = null;
		String parent_under_lmk = null;
		if (contents.getParentName() != null) {
			mode                  = "1";
			parent_contents       = contents.getParentKeyContents(false); // false => don't resolve contents
			parent_under_lmk      = getKeyUnderLmk(parent_contents);
            // This check runs before the request is built, so it happens before anything is sent.
            failIfKekNotSupported(parent_contents, CommandCode.A0_GENERATE_KEY.value, "Generate random value for key");
		}
		String key_type = getRG7000KeyType(key);
		RG7000Request  req = new RG7000Request(CommandCode.A0_GENERATE_KEY);
		req.putField(FieldName.MODE, mode);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY_SCHEME_LMK, KeyScheme.ANSI_SINGLE);
		if(mode.equals("1")) { // key encrypted under parent
			// A terminal-domain parent needs the ";" delimiter followed by the flag "1" before the
			// ZMK field. A zone parent sends neither.
			if (parent_contents.getDomain().isTerminal()) {
				req.putField(FieldName.DELIMITER, ";");
				req.putField(FieldName.ZMK_TMK_FLAG, "1");
			} 
	    	req.putField(FieldName.ZMK, parent_under_lmk);
	    	req.putField(FieldName.KEY_SCHEME_ZMK, KeyScheme.ANSI_SINGLE);
	    	req.setAtallaVariant(contents, getAtallaVariant(contents));
		}
				
		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		
    	out_kvp_under_lmk.append(rsp.getField(FieldName.KEY_UNDER_LMK));
    	out_kvp_under_parent.append(rsp.getField(FieldName.KEY_UNDER_ZMK));		
		out_check_digits.append(rsp.getField(FieldName.KEY_CHECK_VALUE));
	}
	
	/**
	 * Sends NG with the formatted PAN and the encrypted PIN. For key-block storage it adds the "%"
	 * delimiter and the key-block LMK id, sized to two characters with '0' fill. The clear PIN is
	 * cut at its first 'F'. For example, "1234FFFFFFFF" becomes "1234", and a PIN with no 'F' is
	 * returned whole.
	 */
	protected String decryptPin(
		DesKey           key,
		String           encrypted_pin,
		String           formatted_pan,
		ICryptoConnection connection
	) throws XCrypto
	{
  		DesKeyContents contents = key.getContents();
		RG7000Request  req = new RG7000Request(CommandCode.NG_DECRYPT_ENCRYPTED_PIN);
		req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
		req.putField(FieldName.PIN, encrypted_pin);
		if (contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			req.putField(FieldName.LMK_ID_DELIMITER, "%");
			req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false) );
		}
		RG7000Response rsp = sendAndReceive(key, req, connection);
		// Unlike the other commands here, the key's contents are not passed when checking the
		// response.
		processResponseAndErrorCode(req, rsp);
		// strip the 'F' padding from the clear PIN
		String pin = rsp.getField(FieldName.CLEAR_PIN);
		int idx = pin.indexOf('F');
		if (idx < 0) {
			return pin; /* no padding */
		} else {
			return pin.substring(0, idx);
		}
	}
	
	/**
	 * The length is resized to two characters with '0' fill. When pin_length is
	 * DEFAULT_PIN_LENGTH_INDICATOR, that string is ignored and "04" is sent. Key-block storage
	 * appends the same LMK id fields as decryptPin. The generated PIN is returned from the PIN
	 * field.
	 */
	protected String generateRandomPin(
	  String formatted_pan, 
	  int pin_length, 
	  DesKey key, 
	  ICryptoConnection connection
	) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		String length = Integer.toString(pin_length);
		length = Pack.resize(length, 2, '0', false);
		RG7000Request  req = new RG7000Request(CommandCode.JA_GENERATE_RANDOM_PIN);
		req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
		if(pin_length != DEFAULT_PIN_LENGTH_INDICATOR) // -1 => use the default
		{										       // length of 4 
			req.putField(FieldName.PIN_LENGTH, length);
		}
		else
		{
			req.putField(FieldName.PIN_LENGTH, "04");
		}
		// append the LMK identifier for Thales key block storage
		if (contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			req.putField(FieldName.LMK_ID_DELIMITER, "%");
			req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false) );
		}
		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		return rsp.getField(FieldName.PIN);
	}
			
	/**
	 * The key is verified and its PIN block format, LMK cryptogram and formatted PAN are derived
	 * before the request is built.
	 */
	protected String translatePinToLmk(
		String           encrypted_pin_block,
		String           pan,
		IKey             kwp,
		ICryptoConnection connection
	) throws XCrypto, XPossibleKeySyncError
	{
		KeyContents kwp_contents = kwp.getContents();
		verifyKeyContents(kwp_contents);
				
		PinBlockFormat pin_block_format = kwp_contents.getPinBlockFormat();
		String rg7000_pin_block_format  = getRG7000PinBlockFormat(pin_block_format);
		String kwp_under_lmk            = getKeyUnderLmkFromContents(kwp_contents);
		String formatted_pan = formatPan(pan, pin_block_format);
				
		RG7000Request req = new RG7000Request(CommandCode.JE_TRANSLATE_PIN_FROM_ZPK_LMK);
		FieldName source  = FieldName.SOURCE_ZPK;
				
		// Command and source field are switched together, JC with SOURCE_TPK for a terminal key
		// and JE with SOURCE_ZPK otherwise, so they always stay paired.
		if (kwp_contents.getDomain().isTerminal()) {
			req    = new RG7000Request(CommandCode.JC_TRANSLATE_PIN_FROM_TPK_LMK);
			source = FieldName.SOURCE_TPK;
		}			
		
		if (kwp.isAesKey()) { // message header of 1 for AES keys
			// AES keys get the message header "1", resized to the configured header length with
			// '0' fill.
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
		}
		
		req.putField(source, kwp_under_lmk);
		req.putField(FieldName.PIN_BLOCK, encrypted_pin_block);
		req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, rg7000_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
				
		// kwp must be an AKey, or this cast throws ClassCastException.
		RG7000Response rsp = ARG7000KeyImpl.sendAndReceive((AKey)kwp, req, connection);
		
		// Parity, invalid PIN block and PIN length errors are each wrapped in
		// XPossibleKeySyncError with "<unknown>" names. The first two also get an operation label.
		// Any other XCrypto is thrown unchanged.
		try	{
			processResponseAndErrorCode(req, rsp, kwp_contents);
		} catch(XKeyParityError x) {
			x.setOperation("generate PIN offset"); 
            throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		} catch (XInvalidPinBlock x) {  
		    x.setOperation("generate PIN offset"); 
		    throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		} catch(XPinLengthError x) {
			throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		}
				
		return rsp.getField(FieldName.PIN);
	}
	
	/**
	 * The cast to IKey selects the general overload. Without it the call would resolve to this
	 * method and recurse.
	 */
	protected String translatePinToLmk(
			String           encrypted_pin_block,
			String           pan,
			DesKey           kwp,
			ICryptoConnection connection
			) throws XCrypto, XPossibleKeySyncError
	{
		return translatePinToLmk(encrypted_pin_block, pan, (IKey) kwp, connection);
	}
	
	/**
	 * A terminal-domain key is rejected with XKeyDomainError, expecting ZONE, before any request
	 * is sent. The JG request carries the LMK-encrypted PIN, the destination key, the format code
	 * and the formatted PAN. The same three errors are wrapped as in translatePinToLmk, and the
	 * result is read from PIN_BLOCK.
	 */
	protected String translatePinFromLmkToZpk(
		String           encrypted_pin_under_lmk,
		String           pan,
		IKey             kwp,
		ICryptoConnection connection
	) throws XCrypto, XPossibleKeySyncError
	{
		KeyContents kwp_contents = kwp.getContents();
		verifyKeyContents(kwp_contents);
		
		KeyDomain kwp_domain = kwp_contents.getDomain();
		if (kwp_domain.isTerminal()) {
			throw new XKeyDomainError(kwp_domain, KeyDomain.ZONE);
		}
		
		PinBlockFormat pin_block_format = kwp_contents.getPinBlockFormat();
		String rg7000_pin_block_format = getRG7000PinBlockFormat(pin_block_format);
		String kwp_under_lmk           = getKeyUnderLmkFromContents(kwp_contents);
		
		String formatted_pan = formatPan(pan, pin_block_format);
		
		RG7000Request req = new RG7000Request(CommandCode.JG_TRANSLATE_PIN_FROM_LMK_ZPK);
						
		if (kwp.isAesKey()) { // message header of 1 for AES keys
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
		}
		
		req.putField(FieldName.DESTINATION_ZPK, kwp_under_lmk);
		req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, rg7000_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
		req.putField(FieldName.PIN, encrypted_pin_under_lmk);
		
		RG7000Response rsp = ARG7000KeyImpl.sendAndReceive((AKey)kwp, req, connection);
		
		try	{
			processResponseAndErrorCode(req, rsp, kwp_contents);
		}catch(XKeyParityError x) {
			x.setOperation("generate PIN offset"); 
            throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		} catch (XInvalidPinBlock x) {  
		    x.setOperation("generate PIN offset"); 
		    throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		} catch(XPinLengthError x) {
			throw new XPossibleKeySyncError("<unknown>", "<unknown>", x);
		}
		
		return rsp.getField(FieldName.PIN_BLOCK);
	}
	
	protected String translatePinFromLmkToZpk(
			String           encrypted_pin_under_lmk,
			String           pan,
			DesKey           kwp,
			ICryptoConnection connection
			) throws XCrypto, XPossibleKeySyncError
	{
		// The cast to IKey picks the general overload. Without it this method would call itself.
		return translatePinFromLmkToZpk(encrypted_pin_under_lmk, pan, (IKey) kwp, connection);
	}

	/**
	 * Only the fourteen arguments listed are passed, with the flag fixed at true. Unlike
	 * VolatileCloneDesKvpContents, this call does not pass the storage scheme, custom class name,
	 * additional data, type-specific info or extended data.
	 */
	protected DesKeyContents partiallyCopyContents(DesKeyContents key_contents) throws XCrypto
	{
		DesKeyContents copy_contents = 
			new DesKeyContents(
				key_contents.getName(),
				key_contents.getParentName(),
				key_contents.getValueUnderKsk(),
				key_contents.getValueUnderParent(),
				key_contents.getCheckDigits(),
				key_contents.getCheckValue(),
				key_contents.getLength(),
				key_contents.getType(),
				key_contents.getParity(),
				key_contents.getDomain(),
				key_contents.getPinBlockFormat(),
				true,
				key_contents.getHsmType(),
				key_contents.getVariantType());
		return copy_contents;
	}
	
	/**
	 * Returns the appropriate 3 digit key type for the supplied key. 
	 */
	protected String getRG7000PinBlockKeyType(IKey key) 
	{
		// The order of tests matters. Key-block storage gives "FFF" whatever the domain. Otherwise
		// a zone key gives "001", enforced separation gives "70D", and everything else gives
		// "002".
		if (USE_TKB_FORMAT == key.getContents().getStorageScheme()) 
		{ 
			return "FFF"; 
		}
		
		KeyContents contents = key.getContents();
		KeyDomain domain = contents.getDomain();
		if (domain.isZone()) 
		{
			return "001";	// ZPK
		}
		else if (enforceKeyType002Separation())
		{
			return "70D";
		}
		
		return "002"; 
	}
	
	/**
	 * Maps a few error codes to exceptions, and any other code returns normally. Error 10 names
	 * kwp only for BK and kvp for every other command, while error 11 always names kvp. Codes 68,
	 * 69 and 81 call command_code.toString(), so command_code must not be null for them.
	 */
	protected static void processErrorCode(
		CommandCode command_code, 
		ErrorCode error_code, 
		String function_desc, 
		IKey kwp, 
		IKey kvp
	) throws XCrypto
	{
		if (error_code == ErrorCode._10_SOURCE_KEY_PARITY_ERROR) {
			if (null != command_code && command_code.equals(CommandCode.BK_GENERATE_IBM_PIN_OFFSET))
			{
				throw new XKeyParityError(kwp.getName(), null, "The parity of the TPK / ZPK was invalid. Operation: " + function_desc);
			}
			
		    throw new XKeyParityError(kvp.getName(), null, "The parity of the PVK was invalid. Operation: " + function_desc);
		} else if (error_code == ErrorCode._11_DESTINATION_KEY_PARITY_ERROR) {
		    throw new XKeyParityError(kvp.getName(), null, "The parity of the PVK was invalid. Operation: " + function_desc);
		} else if (error_code == ErrorCode._68_COMMAND_HAS_BEEN_DISABLED) {
		    throw XCryptoHsmFailure.getInternalHsmFailure(function_desc, command_code.toString(), error_code.getValue(), "The command has been disabled.");
		} else if (error_code == ErrorCode._69_PIN_BLOCK_FORMAT_DISABLED) {
		    throw XCryptoHsmFailure.getInternalHsmFailure(function_desc, command_code.toString(), error_code.getValue(), "The PIN Block format has been disabled.");
		} else if (error_code == ErrorCode._81_PIN_LEN_MISMATCH) {
		    throw XCryptoHsmFailure.getInternalHsmFailure(function_desc, command_code.toString(), error_code.getValue(), "The PIN Length mismatched.");
		} else if (error_code == ErrorCode._86_PIN_IN_EXCLUDED_PIN_TABLE) {
		    throw new XWeakPin(kvp.getName(), FieldName.PIN.toString(), function_desc);
		}
	}
	
	/**
	 * Delegates to the {@link IKey} overload.
	 */
	protected static void processErrorCode(
		CommandCode command_code, 
		ErrorCode error_code, 
		String function_desc, 
		DesKey kwp, 
		DesKey kvp
	) throws XCrypto
	{
		// The casts to IKey select the other overload, which avoids calling this method again.
		processErrorCode(command_code, error_code, function_desc, (IKey)kwp, (IKey)kvp);
	}
	
	/**
	 * A throwaway DesKey bound to this implementation over cloned contents. loadEncrypted uses it
	 * to load each half without touching the original key's contents.
	 */
	static class VolatileCloneDesKvp extends DesKey { 
		
		public VolatileCloneDesKvp(RG7000DesKvpImpl impl, String copyName, DesKeyContents contents, DesKeyContents parent_contents) 
		throws XCrypto {
			super( impl, new VolatileCloneDesKvpContents(copyName, contents, parent_contents)); 	
		}
		
	}
	/**
	 * Copies every field of the source contents under a new name. createParentContents returns the
	 * stored parent clone instead of resolving the parent by name, and returns null when no parent
	 * contents were given.
	 */
	static class VolatileCloneDesKvpContents extends DesKeyContents 
	{
		private
		VolatileCloneDesKvpContents parent_contents = null; // clone of the parent contents, returned by createParentContents

		public VolatileCloneDesKvpContents(String clone_name, DesKeyContents contents, DesKeyContents parent_contents) throws XCrypto 
		{
			super( clone_name,
				   contents.getParentName(),
				   contents.getValueUnderKsk(),
				   contents.getValueUnderParent(),
				   contents.getCheckDigits(),
				   contents.getCheckValue(),
				   contents.getLength(),
				   contents.getType(),
				   contents.getParity(),
				   contents.getDomain(),
				   contents.getPinBlockFormat(),
				   true,
				   contents.getHsmType(),
				   contents.getVariantType(),
				   contents.getStorageScheme(),
				   contents.getCustomClassUniqueName(),
				   contents.getAdditionalData(),
				   contents.getKeyTypeSpecificInfo(), contents.getExtendedData());
			
			if(parent_contents != null) {
				// The parent clone keeps the parent's own name and gets null for its own parent.
				// Cloning therefore stops one level up.
				this.parent_contents = new VolatileCloneDesKvpContents(parent_contents.getName(), parent_contents, null);
			}
		}
			
		@Override
		public AKeyContents createParentContents(String keyName) throws XCrypto { return parent_contents; }
	}	
}
