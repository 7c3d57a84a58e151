/*
 * Resolves a configured ECK name to either one stand-alone ECK or a table of ECKs keyed by index,
 * and forwards EMV PIN-change PIN block translations to the ECK picked by index. The constructor
 * fills one of the two holders. getDesEckAtIndex looks in the table first and then falls back to
 * the single key, and every translate method goes through that lookup. The IKey overloads reject
 * AES keys, cast to the DES key classes and then call the typed overloads, which wrap the lookup
 * and the key call in handleException. close releases every key held.
 */
package belvidor.realtime.sdk.crypto;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The key group class containing one or more symmetric keys of type ECK.
 */
public class DesEckGroup extends ADesKeyGroup implements IEckGroup
{
	/**
	 * Filled only when the name resolves to a configured group; stays empty for a single key.
	 */
	private Hashtable<Object, DesEck>	indexed_ecks = new Hashtable<Object, DesEck> ();
	/**
	 * Set only when init reports the name as unknown, so the name is taken as one ECK; it is then
	 * the fallback for any index.
	 */
	private DesEck						single_eck = null;

	protected DesEckGroup (String key_group_name, CryptoCfg crypto_cfg) throws XCrypto
	{
		// initialize key group
		//
		try
		{
			// If the base class does not know the name as a group, it throws XKeyUnknown, and that
			// is the signal to treat the name as a single ECK.
			init (key_group_name);
		}
		catch (XKeyUnknown x)
		{
			// single unindexed key
			//
			single_eck = crypto_cfg.getEck (key_group_name);
		
			// Returns before type validation and member lookup, so indexed_ecks stays empty.
			return;
			
		}

		// validate key group type
		//
		if (getType () != DesKeyType.ECK)
		{
			XKeyTypeError x = new XKeyTypeError (key_group_name, DesKeyType.ECK, getType ());

			// The type mismatch is wrapped so callers see a configuration error that names this
			// group.
			throw new XKeyGroupConfigError (key_group_name, x);
		}
		
		// single indexed key
		//
		if (single_eck != null)
			return;
		
		// get keys in key group
		//
		Hashtable <Object, String> index_name_pairs = retrieveMemberKeyNames ();

		// A known group with no members is rejected rather than kept as an empty table.
		if (index_name_pairs.size () == 0)
			throw new XKeyEmpty (key_group_name);

		for (Enumeration<Object> indexes = index_name_pairs.keys (); indexes.hasMoreElements ();)
		{
			Object index = indexes.nextElement ();

			// Each member's key name is resolved through crypto_cfg and stored under the same
			// index object that the group returned.
			DesEck key = crypto_cfg.getEck (index_name_pairs.get (index));

			indexed_ecks.put (index, key);
		}

		
	}

	public DesEck getDesEckAtIndex (String key_index) throws XCrypto
	{
		if (key_index == null)
			throw new XInvalidParameter ("getDesEckAtIndex", "key_index", "null");

		// Hashtable lookup uses equals, so a member is found only when its stored index equals
		// this string.
		DesEck eck = indexed_ecks.get (key_index);

		if (eck != null)
			return eck;

		// With no table hit, a single-key group answers every index with its one key; for example,
		// index "7" returns single_eck. Only a group with neither holder yields XInvalidData.
		if (single_eck == null)
			throw new XInvalidData (getName (), "ECK index", "key with index " + key_index + " was not found",
					"find indexed ECK");
		
		return single_eck; 
	}

	public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange (
			String index,
			String emv_scheme_id, 
			String pan, 
			String seq_num, 
			byte[] atc_or_random8bytes_for_integrity,
			byte[] atc_or_random8bytes_for_confidentiality,
			byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			DesKwp kwp,
			DesEmk emk,
			DesCak cak)
		throws 
			XCrypto
	{
		IDesEckImpl.EmvPinChangeData result = null;
		try	{
			verifyParameterNotNull ("translatePinblockForEmvPinChange", "index", index);

			DesEck eck = getDesEckAtIndex(index);
			// The chosen ECK does the translation; this group only adds the index lookup.
			result = eck.translatePinblockForEmvPinChange(
					emv_scheme_id, 
					pan, 
					seq_num, 
					atc_or_random8bytes_for_integrity,
					atc_or_random8bytes_for_confidentiality,
					plaintext_message_data, 
					old_encrypted_atm_pin_block, 
					new_encrypted_atm_pin_block, 
					destination_pin_block_format,
					kwp,
					emk,
					cak);
		}
		catch(Exception e) {
			// Every exception from the null-index check, the lookup or the ECK call goes to
			// handleException; if that call returns instead of throwing, null is returned.
			handleException(e, "translatePinblockForEmvPinChange");
		}
		return result;
	}

	public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange (
			String index,
			String master_key_derivation_method,
			String session_key_derivation_method,
			String padding_mode,
			String pan, 
			String seq_num, 
			byte[] diversification_data,
			byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			DesKey kwp,
			DesKey emk,
			DesKey cak)
		throws 
			XCrypto
	{
		IDesEckImpl.EmvPinChangeData result = null;
		try	{
			verifyParameterNotNull ("translatePinblockForEmvPinChange", "index", index);

			DesEck eck_from_group = getDesEckAtIndex(index);
			result = eck_from_group.translatePinblockForEmvPinChange(
					master_key_derivation_method,
					session_key_derivation_method,
					padding_mode,
					pan, 
					seq_num, 
					diversification_data,
					plaintext_message_data,
					old_encrypted_atm_pin_block,
					new_encrypted_atm_pin_block, 
					destination_pin_block_format,
					kwp,
					emk,
					cak);
		}
		catch(Exception e) {
			// Same handling as the scheme-id overload: any failure goes to handleException, and
			// result stays null if that call returns.
			handleException(e, "translatePinblockForEmvPinChange");
		}
		return result;
	}

	public IDesEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange (
			String index,
			String pan, 
			String seq_num, 
			byte[] atc,
			byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			DesKwp kwp,
			DesEmk emk,
			DesCak cak)
		throws XCrypto
	{
		IDesEckImpl.EmvPinChangeData result = null;
		try	{
			verifyParameterNotNull ("translatePinblockForUnionPayEmvPinChange", "index", index);

			DesEck eck = getDesEckAtIndex(index);
			result = eck.translatePinblockForUnionPayEmvPinChange(
					pan, 
					seq_num, 
					atc,
					plaintext_message_data,
					old_encrypted_atm_pin_block,
					new_encrypted_atm_pin_block, 
					destination_pin_block_format,
					kwp,
					emk,
					cak);
		}
		catch(Exception e) {
			// As above, a failure ends here and leaves result null unless handleException throws.
			handleException(e, "translatePinblockForUnionPayEmvPinChange");
		}
		return result;
	}

	/**
	 * Closes the single key and then each indexed key; a group holds keys in only one of the two,
	 * so the other step does nothing.
	 */
	public void close ()
	{
		if (single_eck != null)
			single_eck.close ();
		
		if (indexed_ecks != null)
			for (Enumeration<DesEck> enumeration = indexed_ecks.elements (); enumeration.hasMoreElements ();)
				enumeration.nextElement ().close ();
	}

	// *****
	// ***** Implement IEckGroup
	// *****
	public IEck getEckAtIndex (String key_index) throws XCrypto
	{
		return getDesEckAtIndex (key_index);
	}

	public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange (
			String index, 
			String emv_scheme_id, 
			String pan, 
			String seq_num, 
			byte[] atc_or_random8bytes_for_integrity,
			byte[] atc_or_random8bytes_for_confidentiality,
			byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			IKey kwp,
			IKey emk,
			IKey cak) 
		throws XCrypto 
	{
		// This check runs outside any try, so an AES key fails with XSoftwareFailure directly and
		// a null key throws NullPointerException instead of reaching handleException.
		if (kwp.isAesKey() || emk.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure ("kwp/emk/cak cannot be an AesKey");
		}
	
		// The casts require the keys to be these DES classes; a DES key of another class raises
		// ClassCastException here.
		return translatePinblockForEmvPinChange(
				index, emv_scheme_id, pan, seq_num, 
				atc_or_random8bytes_for_integrity,
				atc_or_random8bytes_for_confidentiality,
				plaintext_message_data, 
				old_encrypted_atm_pin_block, 
				new_encrypted_atm_pin_block, 
				destination_pin_block_format,
				(DesKwp)kwp, (DesEmk)emk, (DesCak)cak);
	}

	@Override
	public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(
			String index,
			String master_key_derivation_method, 
			String session_key_derivation_method,
			String padding_mode,
			String pan, 
			String seq_num,
			byte[] diversification_data,
			byte[] plaintext_message_data, 
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			IKey kwp,
			IKey emk,
			IKey cak) 
		throws XCrypto 
	{
		// Same AES rejection as the scheme-id overload, applied to the derivation-method form.
		if (kwp.isAesKey() || emk.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure ("kwp/emk/cak cannot be an AesKey");
	}
	
		return translatePinblockForEmvPinChange(
				index,
				master_key_derivation_method, 
				session_key_derivation_method,
				padding_mode,
				pan, 
				seq_num,
				diversification_data,
				plaintext_message_data, 
				old_encrypted_atm_pin_block,
				new_encrypted_atm_pin_block, 
				destination_pin_block_format,
				(DesKwp)kwp, (DesEmk)emk, (DesCak)cak);
	}
	

	@Override
	public IDesEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(
			String index,
			String pan, 
			String seq_num, 
			byte[] atc,
			byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block, 
			PinBlockFormat destination_pin_block_format,
			IKey kwp,
			IKey emk,
			IKey cak) 
		throws XCrypto 
	{
		// Same check for the UnionPay form, done before casting and delegating.
		if (kwp.isAesKey() || emk.isAesKey() || cak.isAesKey()) {
			throw new XSoftwareFailure ("kwp/emk/cak cannot be an AesKey");
		}
	
		return translatePinblockForUnionPayEmvPinChange(
				index, pan, seq_num, atc,plaintext_message_data, 
				old_encrypted_atm_pin_block, 
				new_encrypted_atm_pin_block, 
				destination_pin_block_format,
				(DesKwp)kwp, (DesEmk)emk, (DesCak)cak);
	}

}
