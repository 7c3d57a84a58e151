package belvidor.realtime.sdk.crypto;

import java.util.Date;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * <p>
 * Used to combine all DES key extended data into a single package.
 */
public class KeyExtendedData extends HashtableMessage
{
	/**
	 * Used to get DES key's type and usage from key block header.
	 * 
	 * @return Key block header.
	 */
	public String getKeyBlockHeader()
	{
		// Returns null when no header has been stored; nothing here checks the hex format.
		return get(RecordType.KEY_BLOCK_HEADER);
	}	
	
	/**
	 * This method will associate the given KeyBlockHeader to the Key.
	 * 
	 * @param key_block_header Hex {@link KeyBlockHeader} usage and type fields
	 * @return A previous mapping to this key as a {@link KeyBlockHeader}, if one exists.
	 */
	public String putKeyBlockHeader (String key_block_header)
	{
		// No validation is done, so the caller must supply the header text in the form its readers
		// expect.
		return put(RecordType.KEY_BLOCK_HEADER, key_block_header);
	}

	
	/**
	 * Used to find BDK name in BDK dal.
	 * 
	 * @return BDK name.
	 */
	public String getBdkName ()
	{
		return get(RecordType.BDKNAME);
	}	

	/**
	 * This method will associate the given BDK Name to the Key.
	 * 
	 * @param bdk_name BDK Name
	 * @return A previous mapping to this key BDK Name, if one exists.
	 */
	public String putBdkName (String bdk_name)
	{
		return put(RecordType.BDKNAME, bdk_name);
	}

	
	/**
	 * Gets initial key serial number.
	 * 
	 * @return Initial key serial number.
	 */
	public String getIKSN (){
		return get(RecordType.IKSN);
	}	
	
	/**
	 * This method will associate the given Initial Key Serial Number (IKSN)
	 * to the key.
	 * 
	 * @param initial_ksn IKSN
	 * @return A previous mapping for this key, if one exists.
	 */
	public String putIKSN (String initial_ksn){
		return put(RecordType.IKSN, initial_ksn);
	}
	
	
	/**
	 * Gets clear form check digits (8 bytes, 16 nibbles).
	 * 
	 * Note: never use this in isolation to assure the key value has been 
	 * exchanged correctly.
	 * 
	 * @return clear form check digits 
	 */
	public String getFullCheckDigits (){
		return get(RecordType.FULL_CHECK_DIGITS);
	}
	
	/**
	 * This method will associate the given Key check digits to the Key.
	 * 
	 * @param full_check_digits 16 Nibbles of Check Bytes
	 * @return A previous mapping for this key, if one exists..
	 */
	public String putFullCheckDigits (String full_check_digits){
		return put(RecordType.FULL_CHECK_DIGITS, full_check_digits);
	}	
	
	/**
	 * Getter for migrate BDK.
	 * 
	 * @return The migrateKey.
	 */
	public Boolean getMigrate ()
	{
		// An absent entry means true, so only a stored false is ever kept; any other stored text
		// parses to false as well.
		String value = get(RecordType.MIGRATE);
		if (value == null)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.valueOf(value);
		}
	}

	/**
	 * Setter for migrateKey; set to true to have the key migrated to
	 * new DUKPT keys when activated more</br></br>
	 * Defaults to true, and is only stored on the map is false. Attempts
	 * to set the value to true actually remove the mapping.
	 * 
	 * @param migrate The new value.
	 * @return The old value
	 */
	public boolean putMigrate (boolean migrate)
	{
		// Read before changing the map, so the caller gets the effective value, which is true when
		// nothing was stored.
		boolean old_value = getMigrate();
		if (migrate)
		{
			// True is the default, so it is stored by removing the entry rather than writing
			// "true"; a later get still returns true.
			remove(RecordType.MIGRATE);
		}
		else
		{
			// Stored as the text "false", which getMigrate parses back with Boolean.valueOf.
			put(RecordType.MIGRATE, String.valueOf(false));
		}
		return old_value;
	}
	
	/**
	 * Getter for KeyContentsLastUpdatedFromAAPartner. This date is updated in
	 * the VHSM app switch when keys are exchanged Ad-hoc. 
	 * </br></br>
	 * This exists as a reference so if the update process to and from the BB 
	 * memory on the PED can be correlated to key changes on the Host.
	 * 
	 * @return The Date this key was last updated from the remote AA Partner.
	 */
	public Date getKeyContentsLastUpdatedFromAAPartner()
	{
		String val = this.get(RecordType.KEY_CONTENTS_LAST_UPDATED_FROM_AA_PARTNER); 
		// An absent or empty entry means no update time was recorded; any other text must be a
		// decimal long or parseLong throws NumberFormatException.
		if (val == null || "".equals(val))
		{
			return null;
		}
		// The value is epoch milliseconds, as written by putKeyContentsLastUpdatedFromAAPartner;
		// for example "0" gives the start of the epoch.
		long time = Long.parseLong(val);
		return new Date(time);
	}
	
	/** 
	 * Setter that allows the KeyContentsLastUpdatedFromAAPartner field to be set. 
	 * See getKeyContentsLastUpdatedFromAAPartner() for details.  
	 * If the param is set to null, it will remove the mapping Entry.
	 * 
	 * @param date (as per getter)
	 */
	public void putKeyContentsLastUpdatedFromAAPartner(Date date)
	{
		// Null clears the entry, so the getter then returns null rather than a stale date.
		if (date == null)
		{
			this.remove(RecordType.KEY_CONTENTS_LAST_UPDATED_FROM_AA_PARTNER);
			return;
		}
		long time = date.getTime();

		// Stored as decimal milliseconds, for example a date at one second past the epoch is
		// stored as "1000".
		this.put(RecordType.KEY_CONTENTS_LAST_UPDATED_FROM_AA_PARTNER, Long.toString(time));
	}
	
	/**
	 *Gets KSN-descriptor.
	 *
	 * @return KSN-descriptor
	 */
	public String getKSNDescriptor (){
		return get(RecordType.KSN_DESCRIPTOR);
	}
	
	/**
	 * This method will associate the given KSN-descriptor to the key.
	 * 
	 * @param ksn_descriptor
	 * @return A previous mapping for this key, if one exists.
	 */
	public String putKSNDescriptor (String ksn_descriptor){
		return put(RecordType.KSN_DESCRIPTOR,  ksn_descriptor);
	}
	
	
	/**
	 * Holds the mode of use for Thales devices as free text; a null or earlier value is replaced
	 * in the map without checks.
	 */
	public String putThalesModeOfUse(String mode_of_use){
		return put(RecordType.THALES_MODE_OF_USE, mode_of_use);
	}
	
	public String getThalesModeOfUse(){
		return get(RecordType.THALES_MODE_OF_USE);
	}

	/**
	 * Stored as free text with no validation, like the other string fields in this class.
	 */
	public String putThalesExportability(String thales_exportability){
		return put(RecordType.THALES_EXPORTABILITY, thales_exportability);
	}
	
	public String getThalesExportability(){
		return get(RecordType.THALES_EXPORTABILITY);
	}

	
	/**
	 * Holds the value that sets the DUKPT level, which TRANSPORT_MODE_OF_USE falls back to when
	 * that is absent.
	 */
	public String putBdkType(String bdk_type){
		return put(RecordType.BDK_TYPE, bdk_type);
	}	
	public String getBdkType(){
		return get(RecordType.BDK_TYPE);
	}
	
	
	/**
	 * When absent, BDK_TYPE is taken to define the BDK level, as noted on the record type.
	 */
	public String putTransportModeOfUse(String mode_of_use){
		return put(RecordType.TRANSPORT_MODE_OF_USE, mode_of_use);
	}	
	public String getTransportModeOfUse(){
		return get(RecordType.TRANSPORT_MODE_OF_USE);
	}
	
	public String putTransportExportability(String transport_exportability){
		return put(RecordType.TRANSPORT_EXPORTABILITY, transport_exportability);
	}	
	public String getTransportExportability(){
		return get(RecordType.TRANSPORT_EXPORTABILITY);
	}
	
	
	/**
	 * Record types as can be used on {@link GetDataRequestMessage} and {@link PutDataRequestMessage},
	 * which can store and retrieve key data into the database.
	 */
	public static class RecordType
	{
		/**
		 * Get / Put Key Block Header 
		 */
		public static final String KEY_BLOCK_HEADER = "DesKey:KeyBlockHeader";
		
		/**
		 * Get / Put Migrate Key Boolean
		 */
		public static final String MIGRATE = "DesKey:Migrate";

		/**
		 * Get / Put Bdk Name
		 */
		public static final String BDKNAME = "DesKey:BdkName";
		
		/**
		 * Get / Put DUKPT IKSN (Initial Key SerialNumber)
		 */
		public static final String IKSN = "DesKey:IKSN";
		
		/**
		 * Get / Put Key Full Check Digits
		 */
		public static final String FULL_CHECK_DIGITS = "DesKey:FullCheckDigits";
		
		/**
		 * Get / Put the date the key contents were last updated from the AA Partner
		 */
		public static final String KEY_CONTENTS_LAST_UPDATED_FROM_AA_PARTNER = "DesKey:ContentsLastUpdatedFromAAPartner";	
		
		/**
		 *Represents the "KSN-descriptor" defined in ISO8583-1:2003 </br>
		 * Get / Put Key KSN Descriptor
		 */
		public static final String KSN_DESCRIPTOR = "DesKey:KSNDescriptor";
		
		/*** THALES SPECIFIC FIELDS ***/		
		public static final String THALES_MODE_OF_USE = "DesKey:ThalesModeOfUse";
		/**
		 * Each record type string is the map key used for storage, so changing one makes
		 * previously stored data unreachable.
		 */
		public static final String THALES_EXPORTABILITY = "DesKey:ThalesExportability";		
						
		/*** COVERTION SPECIFIC FIELDS ***/
		
		/**
		 * This key attribute determines the level of the DUKPT (TR-31 Key Mandatory)
		 */
		public static final String BDK_TYPE = "DesKey:BdkType";
		
		/**
		 * If not present then assume BDK_TYPE defines the level of the DUKPT BDK.
		 */
		public static final String TRANSPORT_MODE_OF_USE = "DesKey:TransportModeOfUse";
		
		/** 
		 * This field determines the exportability of this key if it is transported from one entity that
		 * is acting as a TR-31 for another entity (that has ONLY data import support of this type) where the key
		 * is at a lower level than the key defined in BDK_TYPE.
		 */
		public static final String TRANSPORT_EXPORTABILITY = "DesKey:TransportExportability";
	}
}
