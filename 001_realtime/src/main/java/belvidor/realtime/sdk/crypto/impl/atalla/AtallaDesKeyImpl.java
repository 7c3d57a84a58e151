package belvidor.realtime.sdk.crypto.impl.atalla;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyExtendedData;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyTransportFormat;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKeyImpl;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCheckDigitsFailure;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Implements methods relating to interaction with the Atalla HSM for 
 * DES keys.
 */
public class AtallaDesKeyImpl extends AAtallaKeyImpl implements IDesKeyImpl {
	/**
	 * Defines a key storage scheme for keys managed by the HSM.
	 */
	public static class StorageScheme {
		/** Indicates that keys do not use the AKB format. */
		public static final int _0_NONE = 0;
		
		/** Indicates that key values are sent to/from the HSM in AKB format. */
		public static final int _1_USE_AKB_FORMAT = 1;
	}
	
	public static final char _0_ZERO = '0';
	public static final String EMPTY_STRING = "";
	
	public static final String _Y_CSC_VERIFIED = "Y";
	
	public static final String _34_AMEX_CARD_PREFIX = "34";
	public static final String _37_AMEX_CARD_PREFIX = "37";
	
	static final String SIXTEEN_ZEROES = "0000000000000000";
	static final String THIRTY_TWO_ZEROES = "00000000000000000000000000000000";
	static final String EIGHT_ZEROES = "00000000";
	
	/**
	 * Defines the value of a single-length key variant in the
	 * NULL/uninitialized state.
	 */
	static DesKeyContents NULL_CONTENTS_1X;
	
	/**
	 * Defines the value of a double-length key variant in the
	 * NULL/uninitialized state.
	 */
	static DesKeyContents NULL_CONTENTS_2X;
	private static Hashtable variant_from_key_type = new Hashtable();
	private static Hashtable default_akb_header_from_key_type = new Hashtable();
	
	static	{
		try	{
			// The null contents use all-zero placeholder values with null name references. Any
			// exception raised here is recorded but not rethrown, which leaves these fields or the
			// tables partly filled.
			NULL_CONTENTS_1X = new DesKeyContents("null key", null, 
				SIXTEEN_ZEROES, SIXTEEN_ZEROES, SIXTEEN_ZEROES, null, 
				DesKeyLength.SINGLE, DesKeyType.KEK, Parity.ODD, 
				DesKeyDomain.ZONE, PinBlockFormat.INVALID, true, HsmType.ATALLA, 
				DesKeyVariant.NONE);
			NULL_CONTENTS_2X = new DesKeyContents("null key", null, 
				THIRTY_TWO_ZEROES, THIRTY_TWO_ZEROES, SIXTEEN_ZEROES, null, 
				DesKeyLength.DOUBLE, DesKeyType.KEK, Parity.ODD, DesKeyDomain.ZONE,
				PinBlockFormat.INVALID, true, HsmType.ATALLA, DesKeyVariant.NONE);

			// KVC and KWA share variant "3". Types that are absent from this table get "0" from
			// getAtallaVariant.
			variant_from_key_type.put(DesKeyType.KEK.getValue(), "0");
			variant_from_key_type.put(DesKeyType.KWP.getValue(), "1");
			variant_from_key_type.put(DesKeyType.KVC.getValue(), "3");
			variant_from_key_type.put(DesKeyType.KWA.getValue(), "3");
			variant_from_key_type.put(DesKeyType.KVP.getValue(), "4");
			variant_from_key_type.put(DesKeyType.BDK.getValue(), "8");
			variant_from_key_type.put(DesKeyType.CAK.getValue(), "9");
			variant_from_key_type.put(DesKeyType.EMK.getValue(), "13");
			variant_from_key_type.put(DesKeyType.ECK.getValue(), "14");
			
			default_akb_header_from_key_type.put(DesKeyType.KEK.getValue(), "1KDNE000");
			default_akb_header_from_key_type.put(DesKeyType.KWP.getValue(), "1PUNE000");
			default_akb_header_from_key_type.put(DesKeyType.KVC.getValue(), "1CDNE000");
			default_akb_header_from_key_type.put(DesKeyType.KWA.getValue(), "1MDNE000");
			default_akb_header_from_key_type.put(DesKeyType.KVP.getValue(), "1VUNE000");
			default_akb_header_from_key_type.put(DesKeyType.BDK.getValue(), "1dDNE000");
			default_akb_header_from_key_type.put(DesKeyType.CAK.getValue(), "1mENE000");
			default_akb_header_from_key_type.put(DesKeyType.EMK.getValue(), "1mENE00M");
			default_akb_header_from_key_type.put(DesKeyType.ECK.getValue(), "1mENE00E");
		} catch (Exception e)	{
			System.out.println("Unexpected exception");
			e.printStackTrace();
			EventRecorder.recordEvent(e);
		}
	}

	/*==========================================================================
	 * IDesKeyImpl interface
	 *=========================================================================*/

	/**
	 * Loads an unencrypted value into this (empty) key on the HSM. If the
	 * supplied check digits are not <code>null</code>, then this method
	 * verifies that they match the check digits of the loaded value.
	 * <p>
	 * <b>This method is not supported by the Atalla HSM.</b>
	 * 
	 * @param clear_key  The unencrypted key value
	 * @param check_digits  The expected check digits - or <code>null</code>,
	 *                     	if you would not like to verify the check digits. 
	 * @param des_key  The <code>DesKey</code> that corresponds to this object.
	 * @param crypto_connection  The connection to the HSM that is to be 
	 * 				used for this operation.
	 * @throws XCrypto if the HSM was not able to load the key that you
	 * 				specified.
	 * @see #loadEncrypted
	 */
	public void loadClear(String clear_key, String check_digits,
		DesKey des_key, ICryptoConnection crypto_connection) 
		throws XCrypto 
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, 
			"Load an Unencrypted Value");
	}

	/**
	 * Loads the encrypted value into the HSM, as the specified symmetric key. 
	 * A non-null check digit is optional. This method will fail if the 
	 * check digits do not match.
	 * 
	 * @param key_under_parent  The putative value of this key, encrypted 
	 * 				under the specified parent.
	 * @param expected_check_digits  The putative check digits of this key, 
	 * 				 as an upper case hex string (e.g. "ABC123"). If 
	 * 				 <code>null</code>, then this method does not attempt
	 * 			 	 to validate the supplied check digits.
	 * @param key  The key to set; the key to decrypt the loaded key is 
	 *				taken from the parent key (stored in the DesKeyContents 
	 *				that configures this key).
	 * @param hsm_endpoint  The connection to the HSM that is to be used for 
	 * 				this operation.
	 * @throws XKeyLengthError if the parent key is not long enough to 
	 * 				encrypt/decrypt the loaded key.
	 * @throws XCheckDigitsFailure if the supplied check digits do not match
	 * 				those of the loaded key value.
	 * @throws XAtallaCommandFailure if the load operation was not accepted
	 * 				by the Atalla HSM.
	 * @throws XInvalidParameter if any supplied parameter is not as expected.
	 */
	 public void loadEncrypted(String key_under_parent,
	 String expected_check_digits, DesKey key, ICryptoConnection hsm_endpoint) 
	 		throws XCrypto 
	{
		 DesKeyContents key_contents = key.getContents();

		 // validation
		 String operation = "Import/Load Encrypted Value";
		 verifyValueUnderParent(key_contents, key_under_parent);
		 verifyDesKeyContents(key_contents, "loadEncrypted", "key_contents", 
			 operation);
		 failIfTransportFormatNotSupported(key_contents, operation);
		 DesKeyContents parent_contents 
		 	= key_contents.getParentKeyContents(false);
		 verifyDesKeyContents(parent_contents, "loadEncrypted", 
			 "parent_contents", operation);
		 // Import is only accepted under a KEK parent. A parent shorter than the key being loaded
		 // is rejected before anything is sent to the HSM.
		 if (parent_contents.getType() != DesKeyType.KEK)
		 	throw new XKeyTypeError(parent_contents.getName(), DesKeyType.KEK, 
		 		parent_contents.getType());
		 DesKeyLength our_length = key_contents.getLength();
		 DesKeyLength parent_length = parent_contents.getLength();
		 // The comparison relies on DesKeyLength ordinals increasing with key length: SINGLE, then
		 // DOUBLE, then TRIPLE.
		 if (parent_length.ordinal < our_length.ordinal)
			 throw new XKeyLengthError(parent_contents.getName(), parent_length, 
				 null, operation);
		 String parent_under_ksk = parent_contents.getValueUnderKsk();
		 if (parent_under_ksk == null)	{
			 throw new XKeyEmpty(parent_contents.getName());
		 }
		 
		 // Verify parent key usage (k) matches whether we use keyblocks
		 if (key_contents.getStorageScheme() == 
			 AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)
		 {
			failIfIncompatibleParentKeyUsage(key_contents.getName(), 
				parent_contents.getName(), 
				key_contents.shouldExportAndImportKeysUsingKeyblocks(),
				parent_under_ksk, operation);
		 }
		
		 // Prepare the command
		 AtallaRequest req = new AtallaRequest();
		 // This is the variant for the key's own type, not the parent's. Types missing from the
		 // table fall back to "0" through getAtallaVariant.
		 String mfk_variant_for_key = getAtallaVariant(key_contents.getType());
		if (key_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT)	{
			if (key_contents.shouldExportAndImportKeysUsingKeyblocks())	{
				req.putField("Command", "119");
				req.putField("AKB Version", "1");
				/* key blocks with "P0" at positions 5-6 use KPE algorithm U */
				if (key_under_parent.charAt(5)=='P' && key_under_parent.charAt(6)=='0') {
					req.putField("KPE Algorithm", "U");
				}
				req.putField("KEK", parent_under_ksk);
				req.putField("Key under KEK", key_under_parent);
			} else {
				if (key_contents.getVariantType() != DesKeyVariant.ATALLA) {
					/* keys not using Atalla variants are imported with variant 0 */
					mfk_variant_for_key = "0";
				}
				req.putField("Command", "11B");
				req.putField("Variant", mfk_variant_for_key);
				req.putField("Key under KEK", key_under_parent);
				req.putField("KEK", parent_under_ksk);
			}
		} else {
			String msg_code;
			 if (key_contents.getVariantType() == DesKeyVariant.ATALLA)	{
				// With Atalla variants, command 19 is used only for variant "0", and only when
				// AtallaMsg enables it. Every other variant uses command 13.
				if (AtallaMsg.use_command_19_for_kek_import == true 
					&& "0".equals(mfk_variant_for_key)) 
				{
					msg_code = "19";
			 	} else {
				 	msg_code = "13";
			 	}
			} else {
				msg_code = "19";
			}
			req.putField("Command", msg_code);
			req.putField("Variant", mfk_variant_for_key);
			req.putField("KEK", parent_under_ksk);
			req.putField("Key under KEK", key_under_parent);
		}
		AtallaResponse rsp;
		try	{
			rsp = sendAndReceive(key, req, hsm_endpoint, operation);
		} catch (XAtallaCommandFailure xacf)	{
			/* field 01 failing with code 03 means option 65 (allow variant 0
			 * with command 19) is disabled on the HSM
			 */
			if ("01".equals(xacf.getFieldNr()) 
				&& "03".equals(xacf.getFailureCode())) 
			{
				throw new XAtallaOptionDisabled(operation, "65", 
					"allow variant 0 with command 19", xacf.getFieldNr(), 
					xacf.getDetailErrorCode());
			}
			throw xacf;
		}

		 String new_key_under_ksk = rsp.getField("Key under MFK");
		 CheckDigits new_check_digits;
		 try {
			 new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		 } catch (XInvalidData x) {
			x.setName(key_contents.getName());
			x.setOperation(operation);
			throw x;
		 }
		 // The key contents are only updated after the check digits have been verified. A mismatch
		 // therefore leaves the stored values untouched.
		 if (expected_check_digits != null 
			 && !new_check_digits.isEquivalentTo(expected_check_digits)) 
		 {
			throw new XCheckDigitsFailure(key_contents.getName(), 
				expected_check_digits, new_check_digits.toString());
		 }
		 // Together these three setters keep value under KSK, value under parent and check digits
		 // consistent with one another. Updating only some of them would leave the key describing
		 // two different values.
		 key_contents.setValueUnderKsk(new_key_under_ksk);
		 key_contents.setValueUnderParent(key_under_parent);
		 key_contents.setCheckDigits(new_check_digits.toString());		
	 }
	
	/**
	 * Obtains the encrypted value of the key specified as a hex string; the 
	 * value is encrypted under its parent key (denoted in the `parent_name` 
	 * field of the <code>DesKeyContents</code> for this key). Note that this
	 * does not update the value under KSK of the supplied DesKey.
	 * 
	 * @param key  The key to read
	 * @param hsm_endpoint  The connection to the HSM that is to be used.
	 * @return the encrypted value of this key, encrypted under its parent.
	 */
	public String exportUnderParent(DesKey key, ICryptoConnection hsm_endpoint)
		throws XCrypto 
	{
		
		// Validate
		DesKeyContents key_contents = key.getContents();
		verifyDesKeyContents(key_contents, "exportUnderParent", 
				"key_contents", "Export Under Parent Key");
		failIfTransportFormatNotSupported(key_contents, "Export Under Parent Key");
		DesKeyContents parent_contents 
			= key_contents.getParentKeyContents(false);
		verifyDesKeyContents(parent_contents, "exportUnderParent", 
			"parent_contents", "Export Under Parent Key");
		String parent_under_ksk = parent_contents.getValueUnderKsk();
		if (parent_under_ksk == null)	{
			throw new XKeyEmpty(parent_contents.getName());
		}
		
		// Verify parent key usage (k) matches whether we use keyblocks
		if (key_contents.getStorageScheme() 
			== AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)	
		{
			failIfIncompatibleParentKeyUsage(key_contents.getName(), 
				parent_contents.getName(), 
				key_contents.shouldExportAndImportKeysUsingKeyblocks(),
				parent_under_ksk, "Export Under Parent Key");
		}
		
		// we prepare the command
		String key_under_ksk = key_contents.getValueUnderKsk();
		String variant_for_mfk = getAtallaVariant(key_contents.getType());

		String check_digits = key_contents.getCheckDigits();
		String key_name = key_contents.getName();
		String key_under_parent = key_contents.getValueUnderParent();
		String new_key_under_parent;
		
		if (key_contents.getStorageScheme() 
				== AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)	{
			if (key_contents.shouldExportAndImportKeysUsingKeyblocks())	{
				new_key_under_parent = exportInTR31Format(key, key_name, 
					key_contents, key_under_ksk, check_digits, parent_under_ksk, 
					hsm_endpoint);
			} else	{
				if (key_contents.getVariantType() != DesKeyVariant.ATALLA) {
					/* keys not using Atalla variants are exported with variant 0 */
					variant_for_mfk = "0";
				}
				// With no cached value under the parent, the key is first exported in AKB form
				// with command 11. That output is then translated to variant form with command
				// 113. The exception is a parent whose AKB key usage at index 1 is 'A': that
				// branch returns straight from command 1A.
				if (key_under_parent == null)	{
					// Index 1 of an AKB string holds the key-usage character. The same convention
					// is used in failIfIncompatibleParentKeyUsage and exportInTR31Format.
					if (parent_under_ksk.charAt(1) == 'A')	{
						/* parent with AKB key usage 'A': translate with command 1A */
						new_key_under_parent = translateToNoVariantKek(key, 
							key_name, key_under_ksk, variant_for_mfk, 
							check_digits, parent_under_ksk, null, 
							hsm_endpoint);
						return new_key_under_parent;
					}
					/* export in AKB format with command 11 */
					key_under_parent = exportInAKBFormat(key, key_name, 
						key_under_ksk, check_digits, parent_under_ksk, 
						hsm_endpoint);
				} 
				// If a value under the parent was already stored, it is reused directly as the
				// input to command 113 and command 11 is skipped.
				new_key_under_parent = exportAKBKeyInVariantFormat(key, 
					key_name, variant_for_mfk, check_digits, parent_under_ksk,
					key_under_parent, hsm_endpoint);
			}
		} else {
			if (key_contents.getVariantType() == DesKeyVariant.ATALLA) {
				new_key_under_parent = translateToVariantKek(key, key_name, 
					key_under_ksk, variant_for_mfk, check_digits, 
					parent_under_ksk, hsm_endpoint);
			} else {
				new_key_under_parent = translateToNoVariantKek(key, key_name,
					key_under_ksk, variant_for_mfk, check_digits, 
					parent_under_ksk, null, hsm_endpoint);
			}
		}
		return new_key_under_parent;
	}

	/**
	 * Generates a random value on the HSM that corresponds to this key. The 
	 * key can be generated within the context of its parent key
	 * 
	 * @param key  The <code>DesKey</code> to issue the command from. The
	 *             parent_name property on the <code>DesKeyContents</code> 
	 *             of the key specifies the parent under which the newly
	 *             created key will be generated.
	 * @param hsm_endpoint  The connection to the HSM that is to
	 *             be sent the request.
	 * 
	 * @throws XKeyEmpty if the parent key has no value defined.
	 * @throws XKeyTypeError if the type of the supplied key does not make sense
	 *             as a parent of our key.
	 * @throws XInvalidConfigData if the key block header is not exactly 8
	 *             characters long.
	 */
	public void generate(DesKey key, ICryptoConnection hsm_endpoint) 
		throws XCrypto 
	{
		DesKeyContents key_contents = key.getContents();
		
		// Verify parameters
		String operation = "Generate random value for key";
		verifyDesKeyContents(key_contents, "generate", "key_contents", 
			operation);
		failIfTransportFormatNotSupported(key_contents, operation);
		
		// get & validate parent_contents
		DesKeyContents parent_contents = null;
		// A key without a parent name is generated only under the MFK, so no KEK field is sent. In
		// that case no value under the parent is expected back.
		if (key_contents.getParentName() != null) {
			parent_contents = key_contents.getParentKeyContents(false);
			verifyDesKeyContents(parent_contents, "generate", 
				"parent_contents", operation);
		}
		
		DesKeyLength our_length = key_contents.getLength();
		String parent_under_ksk = null;
		if (parent_contents != null)	{
			if (parent_contents.getType() != DesKeyType.KEK)	{
				throw new XKeyTypeError(parent_contents.getName(), 
					DesKeyType.KEK, parent_contents.getType());
			}
			
			parent_under_ksk = parent_contents.getValueUnderKsk();
			if (parent_under_ksk == null)	{
				throw new XKeyEmpty(parent_contents.getName());
			}
			
			// Verify parent key usage (k) matches whether we use keyblocks
			if (key_contents.getStorageScheme()	
				== AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)
			{
				failIfIncompatibleParentKeyUsage(key_contents.getName(), 
					parent_contents.getName(), 
					key_contents.shouldExportAndImportKeysUsingKeyblocks(), 
					parent_under_ksk, operation);
			}
		}
		
		// Generate the key on the HSM
		AtallaRequest req = new AtallaRequest();
		DesKeyType key_type = key_contents.getType();

		String akb_header_for_key = null;

		
		/* configured key block header, or the default one for the key type */
		// The header is looked up and its length checked only when the AKB storage scheme is on.
		// Non-AKB keys do not use a key block header.
		if (key_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT)	{
			akb_header_for_key = getAKBHeaderForGenerate(key_contents);
			if (akb_header_for_key.length() != 8) {
				throw new XInvalidConfigData(key_contents.getName(), 
					"Key block header", akb_header_for_key, 
					"a valid key block header of exactly 8 characters in length");
			}
		}
		
		if (key_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT)	{
			req.putField("Command", "10");
			req.putField("AKB header", akb_header_for_key);
			// For AKB storage, a DesKeyLength other than single, double or triple adds no "Key
			// length" field to the request.
			if (our_length == DesKeyLength.SINGLE) {
				req.putField("Key length", "S");
			} else if (our_length == DesKeyLength.DOUBLE) {
				req.putField("Key length", "D");
			} else if (our_length == DesKeyLength.TRIPLE) {
				req.putField("Key length", "T");
			}
		} else {
			req.putField("Command", "10");
			String mfk_variant_for_key = getAtallaVariant(key_type);
			req.putField("Variant", mfk_variant_for_key);
			if (parent_under_ksk != null) {
				req.putField("KEK", parent_under_ksk);
			}
			
			// Specify key length as double (if it is double length)
			if (our_length == DesKeyLength.DOUBLE) {
				req.putField("Key length", "D");
			}
		}
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, operation);
		String new_key_under_ksk = rsp.getField("Key under MFK");
		String new_key_under_parent = rsp.getField("Key under KEK");
		String check_digits = rsp.getField("Check digits");
		// A non-Atalla-variant key, whose type maps to a non-zero variant, comes back from the HSM
		// under a variant of the parent. It is re-translated with command 1A to plain parent
		// encryption. The check digits are taken from that translation.
		if (new_key_under_parent != null 
			&& key_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT)  
		{
			String mfk_variant_for_key = getAtallaVariant(key_type);
			if (key_contents.getVariantType() != DesKeyVariant.ATALLA 
					&& "0".equals(mfk_variant_for_key) == false) {
				
				/*  we translate output to encryption under the parent without variant */
				StringBuffer ext_check_digits = new StringBuffer();
				new_key_under_parent = translateToNoVariantKek(key, 
						key_contents.getName(), new_key_under_ksk, 
						mfk_variant_for_key, check_digits, parent_under_ksk, 
						ext_check_digits, hsm_endpoint);
				check_digits = ext_check_digits.toString();
			}
		}
		if (key_contents.getStorageScheme() 
			== AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)
		{
			if (key_contents.shouldExportAndImportKeysUsingKeyblocks())	{
				// A TR-31 value under the parent can only be produced when there is a parent.
				// Without one, the value stays null and the stored value under the parent is left
				// unchanged.
				if (parent_under_ksk != null) {
					new_key_under_parent = exportInTR31Format(key, key.getName(), 
						key_contents, new_key_under_ksk, check_digits, 
						parent_under_ksk, hsm_endpoint);
				}
			}
		}
		
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(check_digits);
		} catch (XInvalidData x) {
			x.setName(key_contents.getName());
			x.setOperation(operation);
			throw x;
		}

		// Update the contents of the key
		key_contents.setValueUnderKsk(new_key_under_ksk);
		if (new_key_under_parent != null) {
			key_contents.setValueUnderParent(new_key_under_parent);
		}
		key_contents.setCheckDigits(new_check_digits.toString());
		if (key_contents.getStorageScheme() 
			== AtallaDesKeyImpl.StorageScheme._1_USE_AKB_FORMAT)
		{
			DesKeyExtendedData extended_data = 
				key_contents.getExtendedData();
			if (extended_data == null) {
				extended_data = new DesKeyExtendedData();
				key_contents.setExtendedData(extended_data);
			}
			// The header that was actually used is saved back into the extended data, so later
			// operations see the same header even when it came from the defaults.
			extended_data.putKeyBlockHeader(akb_header_for_key);
		}
	}

	/**
	 * Closes this HSM implementation.
	 * <p>
	 * This method is a non-operation for this implementation.
	 * 
	 * @throws XCrypto if the device cannot be closed.
	 */
	public void close() throws XCrypto {
		// do nothing
	}

	/**
	 * Instructs the HSM to calculate the check digits for the key.
	 * <p>
	 * <b>This method is not supported by the Atalla HSM, and is provided 
	 * solely for the completeness of the Realtime API.</b>
	 * 
	 * @param key  The key that whose check digits are to be calculated.
	 * @param crypto_connection  The connection to the HSM that is to be used.
	 * @throws XCryptoHsmFailure always, as the operation is not supported.
	 */
	public void calculateCheckDigits(DesKey key, 
		ICryptoConnection crypto_connection) throws XCrypto 
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, 
			"Calculate check digits");
	}

	/**
	 * Not supported by the Atalla HSM.
	 * 
	 * @throws XCryptoHsmFailure always.
	 */
	public void encryptUnderNewKeyblockKsk(DesKey key, 
		ICryptoConnection crypto_connection) throws XCrypto 
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, 
				"Translate to encryption under new key block Key Storage Key");
	}

	/**
	 * Not supported by the Atalla HSM.
	 * 
	 * @throws XCryptoHsmFailure always.
	 */
	public void encryptUnderNewKsk(DesKey key, 
		ICryptoConnection crypto_connection) throws XCrypto {
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, 
			"Translate to encryption under new Key Storage Key");
	}

	/*==========================================================================
	 * PROTECTED methods
	 *=========================================================================*/
	/**
	 * Adds bit padding to the supplied <code>plaintext_message_data</code>.
	 *
	 * @return the bit padded message data
	 */
	protected byte[] applyBitPadding(byte[] plaintext_message_data) 
	{
		int plaintext_message_data_length = plaintext_message_data.length;
		// Worked example: 5 input bytes give 7 - 5 = 2 zero bytes, so 5 + 1 + 2 = 8 bytes. An
		// input that is already a multiple of 8 (16 bytes, say) still grows by a whole block to
		// 24, because the 0x80 marker is always added.
		int padded_zero_bytes = 7 - plaintext_message_data_length % 8;
		
		// An additional 0x80 byte, followed by 0 padding for full 64-bit (8-byte) blocks
		int padded_message_data_length 
			= plaintext_message_data_length + 1 + padded_zero_bytes;
				
		byte[] padded_message_data = new byte[padded_message_data_length];
		System.arraycopy(plaintext_message_data, 0, padded_message_data, 0, 
				plaintext_message_data_length);
		// The trailing zero bytes are not written explicitly, because a new Java byte array is
		// already zero-filled. Only the 0x80 marker after the data needs setting.
		padded_message_data[plaintext_message_data_length] = (byte)0x80;
		return padded_message_data;
	}

	protected String getAtallaVariant(DesKeyType key_type)
	{
		String atalla_variant = 
			(String)variant_from_key_type.get(key_type.getValue());
		// Any key type that is not in the table maps to variant "0".
		if (atalla_variant == null)	{
			atalla_variant = "0";
		}
		
		return atalla_variant;
	}
	
	protected String translateToNoVariantKek(DesKey key, String key_name, 
		String key_under_ksk, String variant_of_ksk, 
		String check_digits, String parent_under_ksk, 
		StringBuffer ext_check_digits, ICryptoConnection hsm_endpoint
		) throws XCrypto
	{
		String operation = "Translate to encryption under parent " 
			+ "not using variant.";
		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "1A");
		req.putField("Variant", variant_of_ksk);
		// Here the parent goes in the "Key under MFK" field and the key goes in "Key under KEK",
		// the reverse of command 11 in translateToVariantKek.
		req.putField("Key under MFK", parent_under_ksk);
		req.putField("Key under KEK", key_under_ksk);
		
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, operation);
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		} catch (XInvalidData x) {
			x.setName(key_name);
			x.setOperation(operation);
			throw x;
		}
		if (check_digits != null 
			&& !new_check_digits.isEquivalentTo(check_digits)) 
		{
			throw new XCheckDigitsFailure(key_name, check_digits, 
				new_check_digits.toString());
		}
		// Callers that supply a buffer receive the check digits the HSM computed. This is how
		// generate picks up new check digits when it passes null for the expected ones.
		if (ext_check_digits != null) {
			ext_check_digits.append(new_check_digits.toString());
		}
		return rsp.getField("Key under KEK");
	}
	
	protected String translateToVariantKek(DesKey key, String key_name, 
		String key_under_ksk, String variant_of_ksk, 
		String check_digits, String parent_under_ksk, 
		ICryptoConnection hsm_endpoint) throws XCrypto
	{
		String method = "Translate to encryption under parent "
			+ "using specific variant.";
		
		// Translate the key using a specific variant to this value
		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "11");
		req.putField("Variant", variant_of_ksk);
		req.putField("KEK", parent_under_ksk);
		req.putField("Key under MFK", key_under_ksk);
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, method);
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		} catch (XInvalidData x) {
			x.setName(key_name);
			x.setOperation(method);
			throw x;
		}
		if (check_digits != null 
			&& !new_check_digits.isEquivalentTo(check_digits)) 
		{
			throw new XCheckDigitsFailure(key_name, check_digits, 
				new_check_digits.toString());
		}
		return rsp.getField("Key under KEK");
	}

	protected String exportInAKBFormat(DesKey key, String key_name, 
		String key_under_ksk, String check_digits, String parent_under_ksk, 
		ICryptoConnection hsm_endpoint) 	throws XCrypto	{
		String method = "Export Under Parent Key";

		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "11");
		// The empty "Reserved" field takes the place of the variant used in translateToVariantKek,
		// which sends the same command 11.
		req.putField("Reserved", "");
		req.putField("KEK", parent_under_ksk);
		req.putField("Key under MFK", key_under_ksk);
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, method);
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		} catch (XInvalidData x) {
			x.setName(key_name);
			x.setOperation(method);
			throw x;
		}
		if (check_digits != null 
			&& !new_check_digits.isEquivalentTo(check_digits)) 
		{
			throw new XCheckDigitsFailure(key_name, check_digits, 
				new_check_digits.toString());
		}
		return rsp.getField("Key under KEK");
	}

	
	protected String exportInTR31Format(DesKey key, String key_name, 
		DesKeyContents key_contents, String key_under_ksk, 
		String check_digits, String parent_under_ksk, ICryptoConnection hsm_endpoint
		) throws XCrypto	
	{
		String method = "Export Under Parent Key";
		DesKeyExtendedData extended_data = key_contents.getExtendedData();
		
		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "11A");
		// getTR31Version returns null for any format other than the three TR-31 ones, so the
		// request field is then null.
		req.putField("TR-31 Version", getTR31Version(
			key_contents.getTransportFormat()));
		req.putField("KEK", parent_under_ksk);
		req.putField("Key under MFK", key_under_ksk);
		req.putField("Key Version Number", "00");
		req.putField("Number of Optional Blocks", "0");
		/* only keys with AKB key usage 'M' get an explicit TR-31 key usage */
		if (key_under_ksk.charAt(1) == 'M') {
			req.putField("TR-31 Key Usage", getKeyUsageForExportInTR31(key_contents));
		}
		String transport_exportability = null;
		if (extended_data != null) {
			transport_exportability = extended_data.getTransportExportability();
		}
		if (transport_exportability != null && !transport_exportability.isEmpty()) {
			req.putField("TR-31 Exportability", extended_data.getTransportExportability());
		}
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, method);
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		} catch (XInvalidData x) {
			x.setName(key_name);
			x.setOperation(method);
			throw x;
		}
		if (check_digits != null 
			&& !new_check_digits.isEquivalentTo(check_digits)) 
		{
			throw new XCheckDigitsFailure(key_name, check_digits, 
				new_check_digits.toString());
		}
		return rsp.getField("Key under KEK");
	}
	
	protected String exportAKBKeyInVariantFormat(DesKey key, String key_name,
		String variant_of_ksk, String check_digits, 
		String parent_under_ksk, String key_under_parent, 
		ICryptoConnection hsm_endpoint) throws XCrypto
	{
		String method = "Translate to encryption under parent "
			+ "using specific variant.";
		
		// Translate the key using a specific variant to this value
		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "113");
		req.putField("Variant", variant_of_ksk);
		req.putField("Key under MFK", parent_under_ksk);
		req.putField("Key under KEK", key_under_parent);
		
		AtallaResponse rsp = sendAndReceive(key, req, hsm_endpoint, method);
		CheckDigits new_check_digits;
		try {
			new_check_digits = new CheckDigits(rsp.getField("Check digits"));
		} catch (XInvalidData x) {
			x.setName(key_name);
			x.setOperation(method);
			throw x;
		}
		if (check_digits != null 
			&& !new_check_digits.isEquivalentTo(check_digits)) 
		{
			throw new XCheckDigitsFailure(key_name, check_digits, 
				new_check_digits.toString());
		}
		return rsp.getField("Key under KEK");
	}
	
	protected void verifyValueUnderParent(DesKeyContents key_contents,
	 		String key_under_parent) throws XInvalidData,
	 		XKeyLengthError
	{
		if (key_under_parent == null) {
			throw new XInvalidParameter("verifyValueUnderParent",
			 	"key_under_parent", null);
		}
		
		// The length check applies only to non-AKB cryptograms, whose length follows from the hex
		// string. AKB blocks carry their own header and are not checked here.
		if (key_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT) {
		 	/*  verify that the cryptogram matches the configured length */
		 	DesKeyLength configured_length = key_contents.getLength();
		 	
		 	DesKeyLength cryptogram_length = 
		 		DesKeyLength.getFromCryptogram(key_under_parent);
			
			// A cryptogram of the wrong length is reported as invalid data first. XKeyLengthError
			// is reached only when the configured length is itself INVALID.
			if (cryptogram_length != configured_length)	{
				throw new XInvalidData(key_contents.getName(), "key under parant", 
					"invalid cryptogram length", "<unknown>");
			}
		 	
			if (cryptogram_length == DesKeyLength.INVALID) {
			 	throw new XKeyLengthError(key_contents.getName(), cryptogram_length, 
			 		null, "<unknown>");
			}
		}
	}

	protected static void failIfTransportFormatNotSupported(
	 		DesKeyContents key_contents,
	 		String operation_description) throws XCrypto
	{
		// A TR-31 transport format is allowed only for keys stored in AKB format. All other
		// combinations pass through this check.
		if (key_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT
			&& DesKeyTransportFormat.isTR31(key_contents.getTransportFormat())) 
		{
			StringBuffer sb = new StringBuffer();
			sb.append(operation_description);
			sb.append(": Use of a TR-31 transport format is not allowed for keys "
				+ "that don't use the Atalla key block format.");
			throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, 
				sb.toString());
		}
	}

	protected static void failIfIncompatibleParentKeyUsage(
	 		String key_name,
	 		String parent_name,
	 		boolean should_use_tr31,
	 		String parent_under_ksk,
	 		String operation) throws XCrypto	
	{
		/* TR-31 exchange needs a parent with key usage 'k'; other exchange must not use one */
		if (should_use_tr31 == true && parent_under_ksk.charAt(1) != 'k') {
				throw new XInvalidConfigData(key_name, "parent", 
					parent_name, 
					"the name of a parent with key usage 'k' "
					+ "in its AKB header", operation);
		}
		if (should_use_tr31 == false && parent_under_ksk.charAt(1) == 'k') {
			throw new XInvalidConfigData(key_name, "parent", 
				parent_name, 
				"the name of a parent that does not have key usage 'k' "
				+ "in its AKB header", operation);
		}
	}

	protected static String getAtallaKeyLength(DesKeyLength length)	{
		if (length == DesKeyLength.SINGLE) {
			return "S";
		}	else if (length == DesKeyLength.DOUBLE)	{
			return "D";
		} else if (length == DesKeyLength.TRIPLE)	{
			return "T";
		} else throw new XInvalidParameter("getAtallaKeyLength", "length", 
			length.toString());
	}
	
	protected static String getAtallaPinBlockFormat(
			PinBlockFormat pin_block_format)	{
		// A null format, NONE and ISO_1 all map to "0". Both VISA_3 and OEM_1 map to "3". Any
		// format not listed throws XInvalidParameter.
		if (pin_block_format == null 
				|| pin_block_format == PinBlockFormat.NONE 
				|| pin_block_format == PinBlockFormat.ISO_1)	{
			return "0";
		} else if (pin_block_format == PinBlockFormat.ANSI_X98) {
		 	return "1";
		} else if (pin_block_format == PinBlockFormat.VISA_3) {
		 	return "3";
		} else if (pin_block_format == PinBlockFormat.OEM_1)	{
			return "3";
		} else if (pin_block_format == PinBlockFormat.IBM_4704) {
		 	return "4";
		} else if (pin_block_format == PinBlockFormat.VISA_4) {
		 	return "P";
		} else {
		 	throw new XInvalidParameter("getAtallaPinBlockFormat", 
				"pin_block_format", pin_block_format.toString());
		}
	}
	
	protected static String getPinBlockFormatForMsg(
		String atalla_pin_block_format) {
		// Atalla format "P" is sent as "1" in messages. Every other code passes through unchanged.
		if ("P".equals(atalla_pin_block_format))	{
			return "1";
		} else {
			return atalla_pin_block_format;
		}
	}
	
	protected String getAKBHeaderForGenerate(DesKeyContents contents) 
		throws XCryptoImplError 
	{
		DesKeyExtendedData extended_data = contents.getExtendedData();
		String key_block_header = null;
		if (extended_data != null)	{
			key_block_header = extended_data.getKeyBlockHeader();
		}
		
		// A configured header takes precedence over the default, even if it is empty. Its length
		// is checked by the caller.
		if (key_block_header == null)	{
			key_block_header = getDefaultAKBHeader(contents);
		}
		
		return key_block_header;
	}
	
	protected String getDefaultAKBHeader(DesKeyContents contents) 
		throws XCryptoImplError
	{
		DesKeyType type = contents.getType();
		String akb_header = 
			(String)default_akb_header_from_key_type.get(type.getValue()); 
		if (akb_header == null)	{
			// Only the nine types with a table entry have a default header. Any other type needs a
			// header configured in the extended data.
			throw new XCryptoImplError("No default Atalla Key Block header "
				+ "found for the key " + contents.getName()
				+ " of type " + type.getValue() + ".", HsmType.ATALLA);
		}
		return akb_header;
	}
	
	protected String getTR31Version(DesKeyTransportFormat transport_format) {
		if (transport_format == DesKeyTransportFormat.TR_31_2005_CBC) {
			return "A";
		} else if (transport_format == DesKeyTransportFormat.TR_31_2010_CMAC) {
			return "B";
		} else if (transport_format == DesKeyTransportFormat.TR_31_2010_CBC) {
			return "C";
		} else {
			return null;
		}
	}
	
	/**
	 * Formats a PAN for classic or CSC use.
	 * 
	 * @param pan The basic PAN, including the check digit.
	 * @param pad_char The character used to pad the value to a length of 12
	 * 		for CSC.
	 * @param is_classic true for classic cards, false for CSC.  
	 * @return for classic cards, at most the first 15 digits of the PAN; for
	 *     CSC, the PAN without its check digit, resized to length 12 using
	 *     <code>pad_char</code>.
	 */
	public static String formatPan(String pan, char pad_char, boolean is_classic) {
		if (is_classic) {
			// Example: a 16-digit PAN is cut to its first 15 digits. PANs of 15 digits or fewer
			// pass through unchanged.
			pan = (pan.length() > 15 ? pan.substring(0, 15) : pan);
		} else {
			// The last digit is dropped before resizing, so a 16-digit PAN keeps 15 digits. It is
			// then resized to 12 by Pack.resize. An empty PAN throws here.
			pan = pan.substring(0, (pan.length() - 1));
			pan = Pack.resize(pan, 12, pad_char, false);
		}
		return pan;
	}
	
	protected String getKeyUsageForExportInTR31(DesKeyContents key_contents) {
		// "M3" is returned only for a key that is not single length and has key-type-specific info
		// 1. Every other combination gives "M1".
		if (key_contents.getLength() != DesKeyLength.SINGLE 
			&& key_contents.getKeyTypeSpecificInfo() != 2) {
			if (key_contents.getKeyTypeSpecificInfo() == 1) {
				return "M3";
			}
			return "M1";
		} else {
			return "M1";
		}
	}
}
