/*
 * Parses a binary buffer of auxiliary transaction data into named string fields that the getters
 * return. The buffer is a String with one character per byte. The constructor walks it one dataset
 * at a time: each dataset has a one-byte ID and a two-byte length, and device (56), wallet (57)
 * and card environment (58) datasets each go to their own parser. Each parser skips the three-byte
 * dataset header, then reads TLV elements made of a one-byte tag, a one-byte length and the value,
 * and stores each recognised value. Device and card environment values are converted from EBCDIC
 * to ASCII, while most wallet values are kept as hex text. A field stays null when its tag never
 * appears.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Auxiliary transaction data.
 */
public class AuxiliaryTransactionData
{
// PUBLIC
	/************************************
	** WALLET PARAMETERS */

	public String getProviderPanAge() 						throws XFieldUnableToConstruct { return provider_pan_age; } 							/* 01 */
	/**
	 * Each getter returns its field as stored, or null if the tag was never parsed; none of them
	 * throws, despite the declared exception. The trailing hex comment is the wallet tag that
	 * fills the field.
	 */
	public String getUserAccAge() 							throws XFieldUnableToConstruct { return user_acc_age; } 								/* 02 */
	public String getWalletAccAge() 			 			throws XFieldUnableToConstruct { return wallet_acc_age; }								/* 03 */
	public String getDaysSinceLastActivity() 	 			throws XFieldUnableToConstruct { return days_since_last_act; }							/* 04 */
	public String getTransInLastTwelveMonths() 	 			throws XFieldUnableToConstruct { return trans_last_twelve_months; }						/* 05 */
	public String getDaysSinceLastAccChange() 	 			throws XFieldUnableToConstruct { return days_since_last_acc_change; }					/* 06 */
	public String getSuspendedCards() 						throws XFieldUnableToConstruct { return suspended_cards; }								/* 07 */
	public String getWalletAccCountry() 					throws XFieldUnableToConstruct { return wallet_acc_country; }							/* 08 */
	public String getActiveTokens() 						throws XFieldUnableToConstruct { return active_tokens; }								/* 09 */
	public String getDeviceWithActiveTokens() 				throws XFieldUnableToConstruct { return device_with_active_tokens; }					/* 0A */
	public String getActiveTokensAllDevices() 				throws XFieldUnableToConstruct { return active_tokens_all_devices; }					/* 0B */
	public String getConsumerEntryMode() 					throws XFieldUnableToConstruct { return consumer_entry_mode; }							/* 0C */
	public String getWalletAccEmailAddressAge() 			throws XFieldUnableToConstruct { return wallet_acc_email_address_age; }					/* 80 */
	public String getWalletProviderPhoneScore() 			throws XFieldUnableToConstruct { return wallet_provider_phone_score; }					/* 81 */

	/****************************
	** DEVICE PARAMETERS AND CARD ENVIRONMENT DATA */

	public String getIMEI() 						throws XFieldUnableToConstruct { return imei; }											/* 01 */
	/**
	 * These getters are filled by fromMsgDeviceParameters from device dataset 56, and the trailing
	 * comment gives the device tag for each one.
	 */
	public String getAndroidID() 					throws XFieldUnableToConstruct { return android_id; }									/* 02 */
	public String getProvisioningAttempts() 		throws XFieldUnableToConstruct { return prov_attempts; }								/* 03 */
	public String getAccToDeviceBondingAge() 		throws XFieldUnableToConstruct { return acc_to_device_bond_age; }						/* 04 */
	public String getCountry() 						throws XFieldUnableToConstruct { return country; }										/* 05 */
	public String getProtectionType() 				throws XFieldUnableToConstruct { return protection_type; }								/* 06 */
	public String getPresentationType() 			throws XFieldUnableToConstruct { return presentation_type; }							/* 07 */
	public String getSerialNum() 					throws XFieldUnableToConstruct { return serial_num; }									/* 08 */
	public String getLocationSource() 				throws XFieldUnableToConstruct { return loc_source; }									/* 09 */
	public String getTimeZone() 					throws XFieldUnableToConstruct { return time_zone; }									/* 0A */
	public String getTimeZoneSetting() 				throws XFieldUnableToConstruct { return time_zone_sett; }								/* 0B */
	public String getBluetoothMAC() 				throws XFieldUnableToConstruct { return bluetooth_mac; }								/* 0C */
	public String getOSType() 						throws XFieldUnableToConstruct { return os_type; }										/* 0D */
	public String getOSVersion() 					throws XFieldUnableToConstruct { return os_version; }									/* 0E */
	public String getOSBuild() 						throws XFieldUnableToConstruct { return os_build; }										/* 0F */
	
	/**
	 * These three are filled by fromMsgCardEnvironmentData from dataset 58, not from the device
	 * dataset, even though they are grouped here.
	 */
	public String getOriginalTokenType() 			throws XFieldUnableToConstruct { return original_token_type; }							/* 84 */
	public String getOriginalDeviceType() 			throws XFieldUnableToConstruct { return original_device_type; }							/* 85 */
	public String getOriginalDeviceID() 			throws XFieldUnableToConstruct { return original_device_id; }							/* 86 */

// PUBLIC: CONSTRUCTORS
	public AuxiliaryTransactionData(String data)
	{
		// At the top of each pass, data starts at a dataset header, and each pass removes exactly
		// one dataset (header plus body).
		while(data.length() > 0)
		{
			String dataset_id;
			String dataset_length;
			Integer int_dataset_length;
			int begin_index_id = 0;
			int begin_index_length = 1;
			
			// The whole remaining buffer is hex-encoded, and only the first two hex digits are
			// kept, which is the dataset ID byte.
			dataset_id = Transform.fromBinToHex(data).substring(begin_index_id, begin_index_id + 2);
			// The two bytes after the ID form a big-endian length: bytes 00 12 become "0012",
			// which is 18. This runs before the try, so an exception from a buffer of one or two
			// characters is not caught here.
			dataset_length = Transform.fromBinToHex(data.substring(begin_index_length, begin_index_length + 2));
			int_dataset_length = Integer.parseInt(dataset_length, 16);
			
			try
			{
				if (DatasetID._56_DEVICE_PARAMS.equals(dataset_id))
				{
					// The dataset is passed whole, header included, so it is int_dataset_length +
					// 3 characters long. With length 18, that is characters 0 to 20, and the
					// parser skips the first three.
					fromMsgDeviceParameters(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
				}
				else if (DatasetID._57_WALLET_PARAMS.equals(dataset_id))
				{
					fromMsgWalletParameters(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
				}
				else if (DatasetID._58_CARD_ENVIRONMENT_DATA.equals(dataset_id))
				{
					fromMsgCardEnvironmentData(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
				}
				// This runs for any ID, so a dataset with an unknown ID is skipped over without
				// being parsed.
				data = data.substring(int_dataset_length + 3);
			}
			catch(Exception e)
			{
			    // If a declared length runs past the end of the buffer, substring throws and
			    // parsing stops here. Fields set by earlier datasets are kept.
			    break;
			}
		}
	}
	
	public void fromMsgDeviceParameters(String data)
	{
		// A dataset shorter than its three-byte header sets nothing.
		if (data.length() < 3)
			return;

		// Drops the dataset ID and the two length bytes, leaving only the TLV elements.
		String tlv_string = data.substring(3);
		
		// Two characters are the minimum needed to read a tag and a length; a single trailing byte
		// is ignored.
		while(tlv_string.length() >= 2)
		{
			String tag = Transform.fromBinToHex(tlv_string.substring(0, 1));
			// The length is a single byte, so a value holds 0 to 255 characters.
			int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)), 16);
			String value = null;
			
			// If the value is cut short, value stays null and the rest of the data is discarded.
			// The tag is still matched below, so its field is set to null, and the loop then ends.
			if (tlv_string.length() >= 2+length)
			{
				value = Transform.fromEbcdicToAscii(tlv_string.substring(2, 2+length));
				tlv_string = tlv_string.substring(2+length);
			} else {
				//-- length is invalid
				tlv_string = "";
			}
			
			// A tag that matches none of these is ignored. If a tag repeats, the later value
			// overwrites the earlier one.
			if (tag.equals(DeviceParameterTags._01_DEVICE_IMEI))
			{
				imei = value;
			}
			else if (tag.equals(DeviceParameterTags._02_ANDROID_ID))
			{
				android_id = value;
			}
			else if (tag.equals(DeviceParameterTags._03_PROVISION_ATTEMPTS_ON_DEVICE))
			{
				prov_attempts = value;
			}
			else if (tag.equals(DeviceParameterTags._04_ACC_TO_DEVICE_BONDING_AGE))
			{
				acc_to_device_bond_age = value;
			}
			else if (tag.equals(DeviceParameterTags._05_DEVICE_COUNTRY))
			{
				country = value;
			}
			else if (tag.equals(DeviceParameterTags._06_PROTECTION_TYPE))
			{
				protection_type = value;
			}
			else if (tag.equals(DeviceParameterTags._07_PRESENTATION_TYPE))
			{
				presentation_type = value;
			}
			else if (tag.equals(DeviceParameterTags._08_SERIAL_NUM))
			{
				serial_num = value;
			}
			else if (tag.equals(DeviceParameterTags._09_LOCATION_SOURCE))
			{
				loc_source = value;
			}
			else if (tag.equals(DeviceParameterTags._0A_TIME_ZONE))
			{
				time_zone = value;
			}
			else if (tag.equals(DeviceParameterTags._0B_TIME_ZONE_SETTING))
			{
				time_zone_sett = value;
			}
			else if (tag.equals(DeviceParameterTags._0C_BLUETOOTH_MAC))
			{
				bluetooth_mac = value;
			}
			else if (tag.equals(DeviceParameterTags._0D_OS_TYPE))
			{
				os_type = value;
			}
			else if (tag.equals(DeviceParameterTags._0E_OS_VERSION))
			{
				os_version = value;
			}
			else if (tag.equals(DeviceParameterTags._0F_OS_BUILD))
			{
				os_build = value;
			}
		}
	}

	/**
	 * Wallet elements use the same TLV layout as device elements, but each value is converted
	 * according to its tag rather than all at once.
	 */
	public void fromMsgWalletParameters(String data)
	{
		if (data.length() < 3)
			return;
		
		String tlv_string = data.substring(3);

		while(tlv_string.length() >= 2)
		{
			String tag = Transform.fromBinToHex(tlv_string.substring(0, 1));
			int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)), 16);
			String value = null;
			
			if (tlv_string.length() >= 2+length)
			{
				// The raw bytes are kept here so that each tag below can choose either hex
				// encoding or EBCDIC conversion.
				value = tlv_string.substring(2, 2+length);
				tlv_string = tlv_string.substring(2+length);
			} else {
				//-- length is invalid
				tlv_string = "";
			}

			// Numeric wallet values are turned into two hex digits per byte. For example, a
			// one-byte value 0x1E gives the two characters 1 and E.
			if (tag.equals(WalletParameterTags._01_PROVIDER_PAN_RANGE))
			{
				provider_pan_age = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._02_USER_ACC_RANGE))
			{
				user_acc_age = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._03_WALLET_ACC_RANGE))
			{
				wallet_acc_age = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._04_DAYS_SINCE_LAST_ACTIVITY))
			{
				days_since_last_act = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._05_TRANS_IN_LAST_TWELVE_MONTHS ))
			{
				trans_last_twelve_months = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._06_DAYS_SINCE_LAST_ACC_CHANGE ))
			{
				days_since_last_acc_change = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._07_SUSPENDED_CARDS ))
			{
				suspended_cards = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._08_WALLET_ACC_COUNTRY  ))
			{
				// The country is text, so it is converted from EBCDIC rather than hex-encoded.
				wallet_acc_country = Transform.fromEbcdicToAscii(value);
			}
			else if (tag.equals(WalletParameterTags._09_ACTIVE_TOKENS ))
			{
				active_tokens = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._0A_DEVICE_WITH_ACTIVE_TOKENS   ))
			{
				device_with_active_tokens = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._0B_ACTIVE_TOKENS_ALL_DEVICES ))
			{
				active_tokens_all_devices = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._0C_CONSUMER_ENTRY_MODE  ))
			{
				consumer_entry_mode = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._80_WALLET_ACC_EMAIL_ADDRESS_AGE  ))
			{
				wallet_acc_email_address_age = Transform.fromBinToHex(value);
			}
			else if (tag.equals(WalletParameterTags._81_WALLET_PROVIDER_PHONE_SCORE  ))
			{
				// The phone score is treated as text like the country, unlike the other wallet
				// tags.
				wallet_provider_phone_score = Transform.fromEbcdicToAscii(value);
			}
		}
	}
	
	/**
	 * This parser reads the same layout and EBCDIC values as the device parser, but it recognises
	 * only tags 84, 85 and 86.
	 */
	public void fromMsgCardEnvironmentData(String data)
	{
		if (data.length() < 3)
			return;
		
		String tlv_string = data.substring(3);

		while(tlv_string.length() >= 2)
		{
			String tag = tlv_string.substring(0, 1);
			tag = Transform.fromBinToHex(tag);
			int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)), 16);
			String value = null;
			
			if (tlv_string.length() >= 2+length)
			{
				value = Transform.fromEbcdicToAscii(tlv_string.substring(2, 2+length));
				tlv_string = tlv_string.substring(2+length);
			} else {
				//-- length is invalid
				tlv_string = "";
			}

			if (tag.equals(CardEnvironmentDataTags._84_ORIGINAL_TOKEN_TYPE))
			{
				original_token_type = value;
			}
			else if (tag.equals(CardEnvironmentDataTags._85_ORIGINAL_DEVICE_TYPE))
			{
				original_device_type = value;
			}
			else if (tag.equals(CardEnvironmentDataTags._86_ORIGINAL_DEVICE_ID))
			{
				original_device_id = value;
			}
		}
	}

// PUBLIC: INNER CLASSES
	/***********
	** DATASET_ID */
	
	public final static class DatasetID
	{
		/**
		 * This is compared with the first two hex digits of the buffer. It is private, but the
		 * enclosing class can still read it because the class is nested.
		 */
		private final static String _56_DEVICE_PARAMS 	= "56";
		private final static String _57_WALLET_PARAMS	= "57";
		private final static String _58_CARD_ENVIRONMENT_DATA = "58";
	}
	
	/****************************
	** DEVICE_PARAMETER_TAGS */
	
	public final static class DeviceParameterTags
	{
		/**
		 * String.equals is case-sensitive, so the letter digits in these tags must match the case
		 * that Transform.fromBinToHex produces.
		 */
		private final static String _01_DEVICE_IMEI 					= "01";
		private final static String _02_ANDROID_ID 						= "02";
		private final static String _03_PROVISION_ATTEMPTS_ON_DEVICE 	= "03";
		private final static String _04_ACC_TO_DEVICE_BONDING_AGE 		= "04";
		private final static String _05_DEVICE_COUNTRY 					= "05";
		private final static String _06_PROTECTION_TYPE 				= "06";
		private final static String _07_PRESENTATION_TYPE 				= "07";
		private final static String _08_SERIAL_NUM 						= "08";
		private final static String _09_LOCATION_SOURCE 				= "09";
		private final static String _0A_TIME_ZONE 						= "0A";
		private final static String _0B_TIME_ZONE_SETTING 				= "0B";
		private final static String _0C_BLUETOOTH_MAC 					= "0C";
		private final static String _0D_OS_TYPE 						= "0D";
		private final static String _0E_OS_VERSION	 					= "0E";
		private final static String _0F_OS_BUILD		 				= "0F";
	}

	/****************************
	** WALLET_PARAMETER_TAGS */
	
	public final static class WalletParameterTags
	{
		/**
		 * These wallet tags reuse the numbers 01 to 0C from the device tags. The dataset ID
		 * decides which table applies.
		 */
		private final static String _01_PROVIDER_PAN_RANGE 			= "01";
		private final static String _02_USER_ACC_RANGE 				= "02";
		private final static String _03_WALLET_ACC_RANGE 			= "03";
		private final static String _04_DAYS_SINCE_LAST_ACTIVITY 	= "04";
		private final static String _05_TRANS_IN_LAST_TWELVE_MONTHS = "05";
		private final static String _06_DAYS_SINCE_LAST_ACC_CHANGE 	= "06";
		private final static String _07_SUSPENDED_CARDS 			= "07";
		private final static String _08_WALLET_ACC_COUNTRY 			= "08";
		private final static String _09_ACTIVE_TOKENS 				= "09";
		private final static String _0A_DEVICE_WITH_ACTIVE_TOKENS 	= "0A";
		private final static String _0B_ACTIVE_TOKENS_ALL_DEVICES 	= "0B";
		private final static String _0C_CONSUMER_ENTRY_MODE 		= "0C";
		private final static String _80_WALLET_ACC_EMAIL_ADDRESS_AGE = "80";
		private final static String _81_WALLET_PROVIDER_PHONE_SCORE = "81";
	}

	/**************************************************
	** CARD_ENVIRONMENT_DATA_TAGS*/
	
		public final static class CardEnvironmentDataTags
		{
			/**
			 * These tags are matched against the hex of the tag byte inside dataset 58 only.
			 */
			private final static String _84_ORIGINAL_TOKEN_TYPE = "84";
			private final static String _85_ORIGINAL_DEVICE_TYPE = "85";
			private final static String _86_ORIGINAL_DEVICE_ID = "86";
		}

// PRIVATE
	private String provider_pan_age;
	/**
	 * Each of these fields starts as null and is set only by the parser for its own dataset, so
	 * parsing another dataset leaves the others unchanged.
	 */
	private String user_acc_age;
	private String wallet_acc_age;
	private String days_since_last_act;
	private String trans_last_twelve_months;
	private String days_since_last_acc_change;
	private String suspended_cards;
	private String wallet_acc_country;
	private String active_tokens;
	private String device_with_active_tokens;
	private String active_tokens_all_devices;
	private String consumer_entry_mode;
	private String wallet_acc_email_address_age;
	private String wallet_provider_phone_score;
	private String imei;
	private String android_id;
	private String prov_attempts;
	private String acc_to_device_bond_age;
	private String country;
	private String protection_type;
	private String presentation_type;
	private String serial_num;
	private String loc_source;
	private String time_zone;
	private String time_zone_sett;
	private String bluetooth_mac;
	private String os_type;
	private String os_version;
	private String os_build;
	private String original_token_type;
	private String original_device_type;
	private String original_device_id;
}
