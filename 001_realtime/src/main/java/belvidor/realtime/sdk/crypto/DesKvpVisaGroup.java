package belvidor.realtime.sdk.crypto;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A group is either one KVP configured under the group name, or a set of KVPs keyed by index
 * string; exactly one of single_kvp and indexed_kvps is set.
 */
public class DesKvpVisaGroup extends ADesKeyGroup implements IKvpVisaGroup {

	/** Indexed key-volatile keys. */
	private Hashtable indexed_kvps;

	/** The single key-volatile key in this "group". */
	private DesKvpVisa single_kvp;
	
	/** Creates the group using the static crypto configuration.
	 * @throws XCrypto */
	@Deprecated
	protected DesKvpVisaGroup(String key_group_name) throws XCrypto { 
		this(key_group_name, CryptoManager.getStaticConfiguration().getCryptoCfg());
	}

	protected DesKvpVisaGroup(String key_group_name, CryptoCfg crypto_cfg) throws XCrypto {
		// if it's a single kvp...
		try {
			// If the name is not a key group, it is looked up as a single KVP instead; any other
			// error from init propagates.
			init(key_group_name);
		} catch (XKeyUnknown e) {
			single_kvp = crypto_cfg.getKvpVisa(key_group_name);
		}

		// validate type is kvp
		if (getType() != DesKeyType.KVP && single_kvp == null) {
			final XKeyTypeError x = new XKeyTypeError(key_group_name, DesKeyType.KVP, getType());
			throw new XKeyGroupConfigError(key_group_name, x);
		}

		// if we found a single key then exit here...
		if (single_kvp != null) {
			return;
		}

		final Hashtable index_name_pairs = retrieveMemberKeyNames();
		// A group with no members is treated as an empty key rather than as an empty table.
		if (index_name_pairs.size() == 0) {
			throw new XKeyEmpty(key_group_name);
		}

		// otherwise here....
		Object index;
		final Enumeration indexes = index_name_pairs.keys();
		// Keys of this table are the index objects from the group configuration; lookups use
		// Integer.toString of the index, so for example index 3 is found under "3" only if the
		// configuration keys are strings.
		indexed_kvps = new Hashtable();

		while (indexes.hasMoreElements()) {
			index = indexes.nextElement();
			final DesKvpVisa key = crypto_cfg.getKvpVisa((String)index_name_pairs.get(index));
			indexed_kvps.put(index, key);
		}
	}

	/**
	 * Returns the key-volatile key with the given index.
	 *
	 * @param key_index The key index.
	 * @return The matching key.
	 * @throws XCrypto if no key with that index exists in this group.
	 */
	public DesKvpVisa getDesKvpAtIndex(String key_index) throws XCrypto {
		if (key_index == null) {
			throw new XInvalidParameter("getDesKvpAtIndex", "key_index", "null");
		}

		// For a single KVP group indexed_kvps is null, so the one key is returned for any index.
		if (indexed_kvps == null) {
			return single_kvp;
		}
		final DesKvpVisa kvp = (DesKvpVisa) indexed_kvps.get(key_index);
		if (kvp == null) {
			throw new XInvalidData(getName(), "KVP index", "key with index " + key_index + " was not found", "find indexed KVP");
		}
		return kvp;
	}

	/**
	 * 
	 * Secure crypto command to generate a PIN.
	 * 
	 * @param in_kvp_index The key volatile index to generate the PIN under (a number between 0 and 6).
	 * @param in_pan The primary account number (PAN).
	 * @param out_pvv The PIN validation value (PVV) is returned in this parameter.
	 * @param out_pin_in_clear The PIN in clear is returned into this parameter.  This parameter must be wiped as soon as it is no longer required for security reasons.
	 * 
	 * @throws XCrypto
	 */
	public void generatePin(int in_kvp_index, String in_pan, StringBuffer out_pvv, StringBuffer out_pin_in_clear) throws XCrypto {
		try {
			// The index is checked here before the key lookup, so an out-of-range index is
			// reported by the group rather than as a missing entry.
			verifyKvpIndex(in_kvp_index, "generate PIN");
			DesKvpVisa kvp = getDesKvpVisa(Integer.toString(in_kvp_index));
			kvp.generatePin(in_kvp_index, in_pan, out_pvv, out_pin_in_clear);
		} catch (Exception e) {
			// Every failure, including runtime exceptions, goes through handleException with the
			// operation name.
			handleException(e, "generate PIN");
		}
	}

	/**
	 * 
	 * Secure crypto command to generate a PIN.
	 * 
	 * @param in_kvp_index The key volatile index to generate the PIN under (a number between 0 and 6).
	 * @param in_pan The primary account number (PAN).
	 * @param in_kwp The PIN encrypting key (PEK).
	 * @param out_pvv The PIN validation value (PVV) is returned in this parameter.
	 * @param out_pin_in_clear The PIN in clear is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * @param out_pin_block_under_kwp The PIN block, encrypted under <code>in_kwp</code>, is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * 
	 * @throws XCrypto
	 */
	public void generatePin(int in_kvp_index, String in_pan, DesKwp in_kwp, StringBuffer out_pvv, StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp) throws XCrypto {
		try {
			verifyKvpIndex(in_kvp_index, "generate PIN");
			DesKvpVisa kvp = getDesKvpVisa(Integer.toString(in_kvp_index));
			kvp.generatePin(in_kvp_index, in_pan, in_kwp, out_pvv, out_pin_in_clear, out_pin_block_under_kwp);
		} catch (Exception e) {
			handleException(e, "generate PIN");
		}
	}

	/**
	 * 
	 * Secure crypto command to generate a PVV.
	 * 
	 * @param kvp_index The key volatile index to generate the PVV under (a number between 0 and 6).
	 * @param pan The primary account number. This is used to obtain the offset in the PIN block.
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key (PEK).
	 * 
	 * @throws XCrypto
	 */
	public String generatePvv(int kvp_index, String pan, String encrypted_pin_block, DesKwp kwp) throws XCrypto {
		// pvv stays null if handleException returns without throwing.
		String pvv = null;
		try {
			verifyKvpIndex(kvp_index, "generate PVV");
			DesKvpVisa kvp = getDesKvpVisa(Integer.toString(kvp_index));
			pvv = kvp.generatePvv(kvp_index, pan, encrypted_pin_block, kwp);
		} catch (Exception e) {
			handleException(e, "generate PVV");
		}
		return pvv;
	}

	/**
	 * 
	 * Secure crypto command to verify a PIN.
	 * 
	 * @param kvp_index The key volatile index to verify the PIN under (a number between 0 and 6).
	 * @param pan The primary account number.
	 * @param pvv The PIN validation value (PVV).
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key.
	 * 
	 * @throws XCrypto
	 */
	public boolean verifyPin(int kvp_index, String pan, String pvv, String encrypted_pin_block, DesKwp kwp) throws XCrypto {
		// result stays false if handleException returns without throwing, so a failure never reads
		// as a verified PIN.
		boolean result = false;
		try {
			verifyKvpIndex(kvp_index, "verify PIN");
			DesKvpVisa kvp = getDesKvpVisa(Integer.toString(kvp_index));
			result = kvp.verifyPin(kvp_index, pan, pvv, encrypted_pin_block, kwp);
		} catch (Exception e) {
			handleException(e, "verify PIN");
		}
		return result;
	}

	/**
	 * Returns the key-volatile key with the given index.
	 *
	 * @param key_index The key index.
	 * @return The matching key.
	 * @throws XCrypto if no key with that index exists in this group.
	 */
	public IKvpVisa getKvpAtIndex(String key_index) throws XCrypto {
		return getDesKvpAtIndex(key_index);
	}

	/**
	 * 
	 * Secure crypto command to generate a PIN.
	 * 
	 * @param in_kvp_index The key volatile index to generate the PIN under (a number between 0 and 6).
	 * @param in_pan The primary account number (PAN).
	 * @param in_kwp The PIN encrypting key (PEK).
	 * @param out_pvv The PIN validation value (PVV) is returned in this parameter.
	 * @param out_pin_in_clear The PIN in clear is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * @param out_pin_block_under_kwp The PIN block, encrypted under <code>in_kwp</code>, is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * 
	 * @throws XCrypto
	 */
	public void generatePin(int in_kvp_index, String in_pan, IKwp in_kwp, StringBuffer out_pvv, StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp) throws XCrypto {
		// Only the AES case is rejected; any other key is cast to DesKwp, so a non-DES
		// implementation fails with ClassCastException inside the cast rather than here.
		if (in_kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp cannot be an AesKey");
		}
		
		generatePin(in_kvp_index, in_pan, (DesKwp)in_kwp, out_pvv, out_pin_in_clear, out_pin_block_under_kwp);
	}

	/**
	 * 
	 * Secure crypto command to generate a PVV.
	 * 
	 * @param kvp_index The key volatile index to generate the PVV under (a number between 0 and 6).
	 * @param pan The primary account number. This is used to obtain the offset in the PIN block.
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key (PEK).
	 * 
	 * @throws XCrypto
	 */
	public String generatePvv(int kvp_index, String pan, String encrypted_pin_block, IKwp kwp) throws XCrypto {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp cannot be an AesKey");
		}
		
		return generatePvv(kvp_index, pan, encrypted_pin_block, (DesKwp)kwp); 
	}

	/**
	 * 
	 * Secure crypto command to verify a PIN.
	 * 
	 * @param kvp_index The key volatile index to verify the PIN under (a number between 0 and 6).
	 * @param pan The primary account number.
	 * @param pvv The PIN validation value (PVV).
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key.
	 * 
	 * @throws XCrypto
	 */
	public boolean verifyPin(int kvp_index, String pan, String pvv, String encrypted_pin_block, IKwp kwp) throws XCrypto {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp cannot be an AesKey");
		}
		
		return verifyPin(kvp_index, pan, pvv, encrypted_pin_block, (DesKwp)kwp);
	}

	/**
	 * Helper method to close all keys stored in this group.
	 */
	public void close() {
		// A single KVP group closes only its one key; otherwise every indexed key is closed.
		if (single_kvp != null) {
			single_kvp.close();
		} else {
			final Enumeration e = indexed_kvps.elements();
			while (e.hasMoreElements()) {
				((DesKvpVisa) e.nextElement()).close();
			}
		}
	}

	/**
	 * Helper method to check that the given key index is between 0 and 6 inclusive.
	 *
	 * @param kvp_index The volatile index.
	 * @param operation The operation being performed, used if exception is thrown.
	 * @throws XInvalidData if the index is out of range
	 */
	private void verifyKvpIndex(int kvp_index, String operation) throws XCrypto {
		// This group check reports XInvalidData, while DesKvpVisa reports XInvalidKeyIndex for the
		// same range.
		if (kvp_index < 0 || kvp_index > 6) {
			throw new XInvalidData(getName(), "KVP index", "index (" + kvp_index + ") is not between 0 and 6", operation);
		}
	}

	/**
	 * @return The KVP at the given index.
	 * @throws XCrypto 
	 */
	private DesKvpVisa getDesKvpVisa(String index) throws XCrypto {
		// In a single KVP group the index is ignored and the one key is returned for any index
		// from 0 to 6.
		if (indexed_kvps == null) { 
			// single KVP "group".
			return single_kvp;
		} else {
			return getDesKvpAtIndex(index);
		}
	}
}
