/*
 * Maps a configured EMK name to either one stand-alone EMK or a table of EMKs keyed by index, and
 * computes integrity values with the EMK picked by index. The constructor treats a name the base
 * class does not know as a single key. A known group must be of type EMK and must have members.
 * Each calculate method checks the index, finds the key through getDesEmkAtIndex (table first,
 * then the single key) and sends any exception to handleException.
 */
package belvidor.realtime.sdk.crypto;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * The key group class containing one or more symmetric keys of type EMK.
 */
public class DesEmkGroup extends ADesKeyGroup implements IEmkGroup
{
	/**
	 * Filled only for a configured group; stays empty when the name refers to one key.
	 */
	private Hashtable <Object, DesEmk> indexed_emks = new Hashtable <Object, DesEmk> ();
	/**
	 * Set when init throws XKeyUnknown; returned for any index the table does not hold.
	 */
	private DesEmk single_emk = null;

	protected DesEmkGroup (String key_group_name, CryptoCfg crypto_cfg) throws XCrypto
	{

		// initialize key group
		//
		try
		{
			// XKeyUnknown from init marks the name as a single EMK rather than a group.
			init (key_group_name);
		}
		catch (XKeyUnknown x)
		{
			// single unindexed key
			//
			single_emk = crypto_cfg.getEmk (key_group_name);
			
			return;
		}

		// validate key group type
		//
		if (getType () != DesKeyType.EMK)
		{
			XKeyTypeError x = new XKeyTypeError (key_group_name, DesKeyType.EMK, getType ());

			// A group of another key type is reported as a configuration error of this group.
			throw new XKeyGroupConfigError (key_group_name, x);
		}
		
		// single indexed key
		//
		if (single_emk != null)
			return;

		// get keys in key group
		//
		Hashtable <Object, String> index_name_pairs = retrieveMemberKeyNames ();

		// An EMK group with no members fails here instead of leaving an empty table.
		if (index_name_pairs.size () == 0)
			throw new XKeyEmpty (key_group_name);

		for (Enumeration<Object> indexes = index_name_pairs.keys (); indexes.hasMoreElements ();)
		{
			Object index = indexes.nextElement ();

			DesEmk key = crypto_cfg.getEmk (index_name_pairs.get (index));

			indexed_emks.put (index, key);
		}
	}

	public DesEmk getDesEmkAtIndex (String key_index) throws XCrypto
	{
		if (key_index == null)
			throw new XInvalidParameter ("getDesEmkAtIndex", "key_index", "null");

		// Lookup compares the stored index objects with equals, so the index must match as a
		// string.
		DesEmk emk = indexed_emks.get (key_index);

		if (emk != null)
			return emk;
		
		// For a single-key group any index, for example "3", resolves to the one EMK; otherwise a
		// missing index raises XInvalidData.
		if (single_emk == null)
			throw new XInvalidData (getName (), "EMK index", "key with index " + key_index + " was not found",
					"find indexed EMK");
		
		return single_emk; 
	}
	public byte[] calculateIntegrityValue (
			String index,
			String emv_scheme_id, 
			String pan, 
			String seq_num, 
			byte[] atc_or_random8bytes,
			byte[] plaintext_message_data)
		throws 
			XCrypto
	{	
		byte[] mac = null;
		try	{
			verifyParameterNotNull ("calculateIntegrityValue", "index", index);

			DesEmk emk = getDesEmkAtIndex(index);
			mac = emk.calculateIntegrityValue(emv_scheme_id, pan, seq_num, atc_or_random8bytes, plaintext_message_data);
		}
		catch(Exception e) {
			// Any failure, including a null index or a missing key, goes to handleException; mac
			// stays null if that call returns.
			handleException(e, "calculateIntegrityValue");
		}
		return mac;
	}

	@Override
	public byte[] calculateIntegrityValue (
			String index,
			String master_key_derivation_method,
			String session_key_derivation_method,
			String pan, 
			String seq_num, 
			byte[] diversification_data,
			byte[] plaintext_message_data) throws XCrypto
	{ 
		byte[] mac = null;
		try	{
			verifyParameterNotNull ("calculateIntegrityValue", "index", index);

			DesEmk emk = getDesEmkAtIndex(index);
			mac = emk.calculateIntegrityValue(master_key_derivation_method, session_key_derivation_method, pan, seq_num, diversification_data, plaintext_message_data);
		}
		catch(Exception e) {
			// Same handling: mac is null unless the EMK call succeeded or handleException throws.
			handleException(e, "calculateIntegrityValue");
		}
	
		return mac;
	}

	public byte[] calculateUnionPayIntegrityValue (
			String index,
			String pan, 
			String seq_num, 
			byte[] atc,
			byte[] plaintext_message_data) throws XCrypto
	{ 
		byte[] mac = null;
		try	{
			verifyParameterNotNull ("calculateUnionPayIntegrityValue", "index", index);

			DesEmk emk = getDesEmkAtIndex(index);
			mac = emk.calculateUnionPayIntegrityValue(pan, seq_num, atc, plaintext_message_data);
		}
		catch(Exception e) {
			// The UnionPay path shares the same lookup and exception routing.
			handleException(e, "calculateUnionPayIntegrityValue");
		}
	
		return mac;
	}

	
	/**
	 * Closes whichever holder was filled; the empty one contributes nothing.
	 */
	public void close ()
	{
		if (single_emk != null)
			single_emk.close ();
		
		if (indexed_emks != null)
			for (Enumeration<DesEmk> enumeration = indexed_emks.elements (); enumeration.hasMoreElements ();)
				enumeration.nextElement ().close ();
	}
	
	// *****
	// ***** Implement IEmkGroup
	// *****
	public IEmk getEmkAtIndex (String key_index) throws XCrypto
	{
		return getDesEmkAtIndex (key_index);
	}

}
