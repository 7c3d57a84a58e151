package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Holds the field 125 datasets, keyed by a two-character uppercase hex dataset ID, each value
 * parsed as a Tlv.
 */
public class SupportingInformationTlvData
{

	/**
	 * Field 125 dataset value (original byte array)
	 */
	byte[] data;

	/**
	 * Tlv object holding data
	 */
	private Tlv tlv;
	

	private Hashtable sub_tlvs_ht = new Hashtable();

	
	/** Create a new message from the specified ASCII string.
	 * @throws XBelvidor 
	 */
	public void fromMsg (String data) 
		throws XBelvidor
	{
		fromMsg (Transform.getData(data));
		return;
	}


	//-----------------------------------------------------------------------------------------
	/** Create a new message from the specified byte array.
	 */
	public int fromMsg (byte[] data) 
		throws XBelvidor
	{
		// Cleared so that a reparse never keeps datasets from an earlier message.
		sub_tlvs_ht.clear();
		int pos = 0;
		String dataset_id = null;
		int length = 0;

		// Loop over the datasets: 1 byte ID, 2 byte length, TLV value
		while(pos < data.length)
		{
			// The ID byte becomes two uppercase hex digits, e.g. 0x6B gives "6B", matching the
			// DataSet string constants and parsed back in toMsg.
			dataset_id = String.format("%02X", data[pos++]);

			if (dataset_id == null)
				throw new XUnableToExtractSupportingInformationField (null, data, "dataset ID is null");
						
			// Two length bytes must follow the ID.
			if (data.length < pos + 2)
				throw new XUnableToExtractSupportingInformationField (null, data, "incorrect length indicator");

			int length_1 = data[pos++] & 0xFF;
			int length_2 = data[pos++] & 0xFF;
			// Big-endian length: bytes 0x01 0x02 give 258.
			length = (length_1 << 8) + length_2;			
			
			// A zero length is rejected, so every dataset carries at least one value byte.
			if (length <= 0)
				throw new XUnableToExtractSupportingInformationField (null, data, "incorrect length indicator");
			// The value must fit within the remaining bytes.
			if (pos + length > data.length)
				throw new XUnableToExtractSupportingInformationField (null, data, "incorrect value length");
			
			// Parse the dataset value as TLV data.
			Tlv tlv_value = new Tlv (null, "125");
			byte[] sub_tlv = new byte[length];
			System.arraycopy(data, pos, sub_tlv, 0, length);
			tlv_value.fromMsg(sub_tlv);
			
			
			pos += length;
			
			// A repeated dataset ID replaces the earlier dataset.
			sub_tlvs_ht.put(dataset_id, tlv_value);
		}
		
		// On success this equals data.length, since the loop only ends when every byte is
		// consumed.
		return pos;
	}

	//-----------------------------------------------------------------------------------------
	/** Extracts the supporting information field to a byte array.
	 * @result containing compiled supporting information dataSets 
	 * or null if the message contains no fields.
	 * @throws XBelvidor
	 *       Thrown if something occurs which prevents the message from being compiled 
	 *       correctly (such as an invalid value in one of the fields).
	 */
	public byte[] toMsg ()
		throws XBelvidor
	{
		// Hashtable key order is unspecified, so datasets may be written in a different order than
		// they were read.
		Enumeration dataset_enum = sub_tlvs_ht.keys();
		byte[] curr_output = new byte[0];
		String dataset_id;
		while (dataset_enum.hasMoreElements())
		{
			dataset_id = (String) dataset_enum.nextElement();
			Tlv tlv_tags = (Tlv)sub_tlvs_ht.get(dataset_id);
			byte[] new_dataset;
			new_dataset = tlv_tags.toMsg();
			if(new_dataset != null)
			{
				// include each dataset here
				byte[] temp = new byte[3 + new_dataset.length];
				temp[0] = (byte) Integer.parseInt(dataset_id, 16);
				temp[1] = (byte) (new_dataset.length >>> 8);
				temp[2] = (byte) (new_dataset.length & 0xFF);
				System.arraycopy(new_dataset,0, temp, 3, new_dataset.length);

				// The output grows by copying once per dataset.
				byte[] new_output = new byte[curr_output.length + temp.length];
				System.arraycopy(curr_output, 0, new_output, 0, curr_output.length);
				System.arraycopy(temp, 0, new_output, curr_output.length, temp.length);
				curr_output=new_output;
			}
		}
		// Returns null when no dataset produced any bytes.
		if(curr_output.length > 0)
			return curr_output;
		else
			return null;
	}

	//-----------------------------------------------------------------------------------------
	/**
	 *  Return an enumeration of the sub-field ids which have been set in this object.
	 */
	public Enumeration enumerateSetFields ()
	{
		return sub_tlvs_ht.keys();
	}
	
	public void putTLV (String tag, Tlv value)
		throws XBelvidor
	{
		if(sub_tlvs_ht==null)
			sub_tlvs_ht = new Hashtable();
		// When the dataset already exists, its tags are merged in, and a tag present in both takes
		// the new value; otherwise the given Tlv itself is stored.
		Tlv tagged_tlv = (Tlv)sub_tlvs_ht.get(tag);
		if(tagged_tlv!=null)
		{
			// a tlv for this field already exists, so loop through and add
			Enumeration tag_enum = value.tags();
			while (tag_enum.hasMoreElements())
			{
				String sub_elem_tlv_tag = (String)tag_enum.nextElement();
				tagged_tlv.putFields(sub_elem_tlv_tag, value.getFields(sub_elem_tlv_tag));
			}
		}
		else
			tagged_tlv=value;
		sub_tlvs_ht.put(tag,tagged_tlv);
	}

	public Tlv getTLV (String dataset_id)
		throws XBelvidor
	{
		return (Tlv)sub_tlvs_ht.get(dataset_id);
	}

	public String toString()
	{

		Enumeration key_enum = sub_tlvs_ht.keys();
		String result_string = "Field 125 - Usage 2: Supporting Information: \n";
		while(key_enum.hasMoreElements())
		{
			String value = (String)key_enum.nextElement();
			Tlv tlv = (Tlv)sub_tlvs_ht.get(value);
			result_string+= value + ":\n";
			result_string+= tlv.toFormattedString() + "\n";
		}
		return result_string;
	}
	
	//---------------------------------------------------------------------------------------------
	/** Returns the value of the specified TLV tag converted with
	 *       Transform.fromAsciiToEbcdic (or null if that tag is not found).
	 *  @param tlv_tag
	 *       The TLV tag to check. 
	 */
	public String getAsciiValueOfTLVTag (String tlv_tag)
	{
		String value = tlv.getField (tlv_tag);		
		if (value != null)
		{
			return Transform.fromAsciiToEbcdic (value);
		} 
		else
		{
			return null;
		}
	}
	
	public static final class Field
	{
		public static final String DATASET_ID     = "Dataset ID";
		public static final String DATASET_LENGTH = "Dataset Length";
		public static final String TLVDATA 	      = "TLV Data";
	}


	//---------------------------------------------------------------------------------------------
	public static final class TLVTags
	{
		/**
		 * Tags 03 to 07 repeat across the device and wallet-provider groups, so a tag's meaning
		 * depends on which dataset holds it.
		 */
		public static final String _01_DEVICE_TYPE          = Transform.fromHexToBin("01");
		public static final String _02_DEVICE_LANGUAGE      = Transform.fromHexToBin("02");
		public static final String _03_DEVICE_ID			= Transform.fromHexToBin("03");
		public static final String _04_DEVICE_NUMBER		= Transform.fromHexToBin("04");
		public static final String _05_DEVICE_NAME			= Transform.fromHexToBin("05");
		public static final String _06_DEVICE_LOCATION		= Transform.fromHexToBin("06");
		public static final String _07_DEVICE_IP			= Transform.fromHexToBin("07");
		
		public static final String _03_WALLET_PROVIDER_RISK_ASSESSMENT = Transform.fromHexToBin("03");
		public static final String _04_WALLET_PROVIDER_RISK_ASSESSMENT_VERSION = Transform.fromHexToBin("04");
		public static final String _05_WALLET_PROVIDER_DEVICE_SCORE	   = Transform.fromHexToBin("05");
		public static final String _06_WALLET_PROVIDER_ACCOUNT_SCORE   = Transform.fromHexToBin("06");
		public static final String _07_WALLET_PROVIDER_REASON_CODE     = Transform.fromHexToBin("07");
		public static final String _08_WALLET_PROVIDER_PAN_SOURCE      = Transform.fromHexToBin("08");
		public static final String _09_WALLET_PROVIDER_ACCOUNT_ID      = Transform.fromHexToBin("09");
		public static final String _0A_WALLET_PROVIDER_ACCOUNT_EMAIL   = Transform.fromHexToBin("0A");
		
		public static final String _80_OVERALL_ASSESSMENT			   = Transform.fromHexToBin("80");
		public static final String _0D_PURCHASE_RESTRICTION_FLAG   	   = Transform.fromHexToBin("0D");
		public static final String _0E_HOST_BASED_PURCHASE_RESTRICTIONS= Transform.fromHexToBin("0E");
	}


	//---------------------------------------------------------------------------------------------
	public static class DataSet
	{
		private static final byte _01_DATASET_ID = 0x1;
		
		/**
		 * Dataset IDs use the same uppercase hex form that fromMsg uses for keys.
		 */
		public static final String _01_DATASET_ID_STR = "01";
		public static final String _02_DATASET_ID_STR = "02";
		public static final String _6B_DATASET_ID_STR = "6B";
	}
	

}
