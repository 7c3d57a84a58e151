/*
 * Holds field 111 additional transaction-specific data in two parallel forms: tlvs_ht maps each
 * dataset ID to its TLV data as hex text, and sub_tlvs_ht maps the same ID to a parsed Tlv.
 * fromMsg converts raw bytes to hex, lets TlvList split them by dataset, then turns each dataset's
 * hex back into binary and parses it into a Tlv. The construct methods read values from a
 * message's structured data, encode them to EBCDIC and hand them to putTLV, which merges them into
 * any existing dataset and rewrites both maps. toMsg serializes only tlvs_ht, so any change must
 * go through putTLV to reach the outgoing bytes.
 */
package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 *
 *  Class to hold Dataset 56, 01 and 02 within TLV 111
 *
 */

public class AdditionalTransactionSpecificData
{

	//-----------------------------------------------------
	//  T Y P E S
	//-----------------------------------------------------
	public static class DataSet
	{
		public static final String _01_RATE_INFORMATION = "01";
		public static final String _02_JURISDICTION_AND_SETTLEMENT_DATA  = "02";
		public static final String _56_VISA_RESPONSE_DATA_FOR_CLEARING  = "56";
	}

	/**
	 * Tags are one-byte binary strings made from hex; 80, 81 and 82 appear in both dataset 01 and
	 * dataset 56 with the same byte, so a tag's meaning depends on its dataset.
	 */
	public static class Tag
	{
		// TLV tag identifiers for dataset 01
		public static final String _80_EXCHANGE_RATE_PROVIDER = Transform.fromHexToBin("80");
		public static final String _81_RATE_TABLE_ID = Transform.fromHexToBin("81");
		public static final String _82_EXCHANGE_RATE = Transform.fromHexToBin("82");
		public static final String _8E_PERSISTENT_FX_ELIGIBLE_INDICATOR = Transform.fromHexToBin("8E");
		public static final String _8F_PERSISTENT_FX_APPLIED_INDICATOR = Transform.fromHexToBin("8F");

		// TLV tag identifiers for dataset 02
		public static final String _C0_AGREEMENT_ID = Transform.fromHexToBin("C0");

		// TLV tag identifiers for dataset 56
		public static final String _80_ACCOUNT_FUNDING_SOURCE = Transform.fromHexToBin("80");
		public static final String _81_APPLIED_PRODUCT_PLATFORM_CODE = Transform.fromHexToBin("81");
		public static final String _82_APPLIED_AUTHORIZATION_CHARACTERISTICS_INDICATOR = Transform.fromHexToBin("82");
		public static final String _84_APPLIED_MARKET_SPECIFIC_DATA_IDENTIFIER = Transform.fromHexToBin("84");
		public static final String _85_APPLIED_CARDHOLDER_ID_METHOD = Transform.fromHexToBin("85");
		public static final String _86_APPLIED_ECOMMERCE_PAYMENT_INDICATOR = Transform.fromHexToBin("86");
		public static final String _87_MERCHANT_CATEGORY_CODE = Transform.fromHexToBin("87");
	}


	//-----------------------------------------------------
	//  P R I V A T E    V A R I A B L E S
	//-----------------------------------------------------
	private TlvList tlvs_ht = null;// Hashtable: dataset ID/TLV in Hex
	/**
	 * Parsed Tlv per dataset ID, kept in step with tlvs_ht by fromMsg and putTLV.
	 */
	private Hashtable sub_tlvs_ht = new Hashtable(); // Hashtable: dataset ID and Tlv holding the containing bit maps
	/**
	 * Shared by every Tlv this object creates, including those built only for display.
	 */
	private InterchangeContext interchange_context;

	//-----------------------------------------------------
	//  P U B L I C     M E T H O D S
	//-----------------------------------------------------
	/**
	 * Construct an empty object.
	 */
	public AdditionalTransactionSpecificData()
	{
		this.interchange_context = new InterchangeContext("VisaBase12");
	}

	/**
	 * Construct this using data.
	 */
	public int fromMsg(byte[] p_data) throws XBelvidor
	{
        // Both maps are rebuilt on each call, so data from an earlier message does not survive.
        sub_tlvs_ht.clear();
        String sub_tlv;
        // Created even for null input, so toMsg no longer returns null after any fromMsg call.
        tlvs_ht = new TlvList(2, 4, "111", true, true);
		if (p_data != null)
		{

			// Raw bytes become a hex string because TlvList parses hex text.
			tlvs_ht.fromMsg(Transform.fromBinToHex(Transform.getString(p_data)));

			for (Object dataset_id : tlvs_ht.keySet())
		    {
				sub_tlv = (String) tlvs_ht.get(dataset_id);
				// Each Tlv is labelled with the field and dataset, for example "111.56".
				Tlv tlv_value = new Tlv(this.interchange_context, "111." + dataset_id);
				// The dataset's hex is turned back into binary bytes before the Tlv parses it.
				tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(sub_tlv)));
				sub_tlvs_ht.put(dataset_id, tlv_value);
		    }
		}
	    // Always returns 0.
	    return 0;
	}

	/**
	 * Scans a hex string of dataset 56 TLVs, one-byte tag then one-byte length, and returns the
	 * first tag 87 value as hex. For example "87025999" gives tag 87, length 2, and returns
	 * "5999".
	 */
	public static String fromMsgDataSet56 (String data) 
	{
		// Fewer than three hex characters yields null; a null argument throws
		// NullPointerException.
		if(data.length()<3) {
			return null;
		}

		String merchant_category_code = null;
		String tlv_string= Transform.fromHexToBin(data);

		while(tlv_string.length()>=2)
		{
			String tag = Transform.fromBinToHex(tlv_string.substring(0, 1));  // tag is one byte
			int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)), 16); // length is the next byte
			String value=null;
			// When the stated length runs past the end, the remaining string is cleared so the
			// loop stops after this tag.
			if(tlv_string.length()>=2+length){
				value =  tlv_string.substring(2,2+length);
				tlv_string = tlv_string.substring(2+length);
			}else{
				tlv_string = ""; //break out of loop
			}
			if(Transform.fromBinToHex(Tag._87_MERCHANT_CATEGORY_CODE).equals(tag)){
				merchant_category_code = Transform.fromBinToHex(value);
				return merchant_category_code;
			}
		}

		// Null when no tag 87 was found.
		return merchant_category_code;
	}

	public byte[] toMsg() throws XBelvidor
    {
		// tlvs_ht stays null until fromMsg or putTLV runs.
		if (tlvs_ht != null)
		{
			byte[] curr_output = Transform.getData(tlvs_ht.toMsgString());
			// TlvList emits hex text, converted here back to binary bytes.
			return Transform.fromHexDataToBinData(curr_output);
		}
		else
		{
			return null;
		}
    }

	// Helper method to construct Rate information tag in 111 field
	@SuppressWarnings("unchecked")
	public void constructRateInformationTag (Iso8583Post msg) throws Exception
	{
		// An existing dataset 01 is reused so new fields merge with those already parsed.
		Tlv dataset_01_tlv = getTlv(DataSet._01_RATE_INFORMATION);
		if (dataset_01_tlv == null)
		{
			dataset_01_tlv = new Tlv(interchange_context, DataSet._01_RATE_INFORMATION);
		}
		StructuredData struct_data = msg.getStructuredData();
		if (struct_data != null)
		{
			String fx_rate_table_id = struct_data.get("FX_RATE_TABLE_ID");
			String fx_eligible_indicator = struct_data.get("FX_ELIGIBLE_INDICATOR");
			String fx_applied_indicator = struct_data.get("FX_APPLIED_INDICATOR");
			String fx_provider = struct_data.get("FX_PROVIDER");
			String fx_rate = struct_data.get("FX_RATE");

			// Each value is added only when present and valid for its type, and is stored
			// EBCDIC-encoded.
			if (fx_rate_table_id != null && Validator.isValidAn(fx_rate_table_id))
			{
				dataset_01_tlv.putField(Tag._81_RATE_TABLE_ID, Transform.fromAsciiToEbcdic(fx_rate_table_id));
			}
			if (fx_eligible_indicator != null && Validator.isValidN(fx_eligible_indicator))
			{
				dataset_01_tlv.putField(Tag._8E_PERSISTENT_FX_ELIGIBLE_INDICATOR, Transform.fromAsciiToEbcdic(fx_eligible_indicator));
			}
			if (fx_applied_indicator != null && Validator.isValidN(fx_applied_indicator))
			{
				dataset_01_tlv.putField(Tag._8F_PERSISTENT_FX_APPLIED_INDICATOR, Transform.fromAsciiToEbcdic(fx_applied_indicator));
			}
			if (fx_provider != null && Validator.isValidAns(fx_provider))
			{
				dataset_01_tlv.putField(Tag._80_EXCHANGE_RATE_PROVIDER, Transform.fromAsciiToEbcdic(fx_provider));
			}
			if (fx_rate != null && Validator.isValidN(fx_rate))
			{
				dataset_01_tlv.putField(Tag._82_EXCHANGE_RATE, Transform.fromAsciiToEbcdic(fx_rate));
			}

			// save the updated Tlv
			if (!dataset_01_tlv.isEmpty())
			{
				putTLV(DataSet._01_RATE_INFORMATION, dataset_01_tlv);
			}
		}
    }

	@Override
	public String toString()
	{
		// Hashtable key order is unspecified, so datasets may print in any order.
		Enumeration key_enum = this.sub_tlvs_ht.keys();
		String result_string = "Additional Transaction specific usage data #111: \n";

		while (key_enum.hasMoreElements())
		{
			String value = (String) key_enum.nextElement();
			Tlv tlv = (Tlv) this.sub_tlvs_ht.get(value);
			result_string = result_string + value + ":\n";
			result_string = result_string + tlv.toFormattedString() + "\n";
		}
		return result_string;
	}

	/**
	 * formats the TLVs
	 */
	public String toFormattedString() throws XBelvidor
	{
		StringBuffer result_string = new StringBuffer();
    	// Throws NullPointerException if called before fromMsg or putTLV has created tlvs_ht.
    	Enumeration tags = tlvs_ht.keys();
		Vector<String> vector;
		Tlv tlv_value;
        while (tags.hasMoreElements())
        {
			String tag = (String)tags.nextElement();
			String tag_display_name = tag;
	    	// A dataset ID may hold several values, each printed under its own heading.
	    	vector = tlvs_ht.getFields(tag);
	    	final Enumeration<String> v = vector.elements();

	    	while (v.hasMoreElements())
	    	{
				final String value = v.nextElement();

				result_string.append("DataSet " + tag_display_name + ":" + System.getProperty("line.separator"));
				// Each hex value is parsed again here rather than reused from sub_tlvs_ht.
				tlv_value = new Tlv(this.interchange_context, "111." + tag);
				tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(value)));
				if (DataSet._01_RATE_INFORMATION.equals(tag))
				{
					result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
				}
				else if (DataSet._02_JURISDICTION_AND_SETTLEMENT_DATA.equals(tag))
				{
					result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
				}
				else if (DataSet._56_VISA_RESPONSE_DATA_FOR_CLEARING.equals(tag))
				{
					// The choice uses the stored dataset 56 Tlv, not the value just parsed: with
					// tag 87 present the plain form is printed, otherwise the EBCDIC form.
					Tlv tlv_56 = getTlv(AdditionalTransactionSpecificData.DataSet._56_VISA_RESPONSE_DATA_FOR_CLEARING);

					if (tlv_56.isFieldSet(AdditionalTransactionSpecificData.Tag._87_MERCHANT_CATEGORY_CODE))
					{
						result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
					}
					else
					{
						result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
					}		
				}
				else
				{
					// Datasets other than 01, 02 and 56 are shown in EBCDIC form.
					result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
				}
			}
        }
        return result_string.toString();
	}

	// Helper method to construct Jurisdiction Data tag in 111 field
	@SuppressWarnings("unchecked")
	public void constructJurisdictionAndSettlementDataTag (Iso8583Post msg) throws Exception
	{
		// Reused if present so the agreement ID merges into the existing dataset 02.
		Tlv dataset_02_tlv = getTlv(DataSet._02_JURISDICTION_AND_SETTLEMENT_DATA);
		if (dataset_02_tlv == null)
		{
			dataset_02_tlv = new Tlv(interchange_context, DataSet._02_JURISDICTION_AND_SETTLEMENT_DATA);
		}
		StructuredData struct_data = msg.getStructuredData();
		if (struct_data != null)
		{
			String agreement_id = struct_data.get("AGREEMENT_ID");
			if (agreement_id != null && Validator.isValidAns(agreement_id))
			{
				dataset_02_tlv.putField(Tag._C0_AGREEMENT_ID, Transform.fromAsciiToEbcdic(agreement_id));
			}
		}
		// save the updated Tlv
		if (!dataset_02_tlv.isEmpty())
		{
		        putTLV(DataSet._02_JURISDICTION_AND_SETTLEMENT_DATA, dataset_02_tlv);
		}
    }

	/**
	 * Adds or overrides an existing TLV(dataset ID / Sequence of TLVs data) entries in the internal tlvList.
	 * @param tag Dataset ID
	 * @param value Sequence of TLVs data
	 */
	@SuppressWarnings("unchecked")
	public void putTLV(String tag, Tlv value) throws XBelvidor
  	{
	    // These checks let putTLV run before fromMsg has created the maps.
	    if (sub_tlvs_ht == null)
	    {
	    	sub_tlvs_ht = new Hashtable();
	    }
	    if (tlvs_ht == null)
	    {
	    tlvs_ht = new TlvList(2, 4, "111", true, true);
	    }

		// When the dataset already exists, every tag in value replaces that tag's fields, and tags
		// absent from value are kept.
		Tlv tagged_tlv = (Tlv)sub_tlvs_ht.get(tag);
		if (tagged_tlv != null)
		{
			// Merge the new fields into the existing TLV
			Enumeration tag_enum = value.tags();
			while (tag_enum.hasMoreElements())
			{
				String sub_elem_tlv_tag = (String)tag_enum.nextElement();
				tagged_tlv.putFields(sub_elem_tlv_tag, value.getFields(sub_elem_tlv_tag));
			}
		}
		else
		{
			tagged_tlv = value;
		}

	    // The old hex entry is dropped so tlvs_ht, which toMsg serializes, carries only the merged
	    // Tlv.
	    if (tlvs_ht.containsKey(tag))
	    {
	    	tlvs_ht.remove(tag);
	    }

	    // The merged Tlv's toString text becomes the dataset's hex value in tlvs_ht.
	    sub_tlvs_ht.put(tag, tagged_tlv);
	    //here is the addition of the Hex bit map directly in the Tlv List
	    tlvs_ht.put(tag, tagged_tlv.toString());
  	}

  	/**
  	 * Lists only datasets that have a parsed Tlv.
  	 */
  	public Enumeration getEnumeration()
	{
	    return sub_tlvs_ht.keys();
	}

	/**
	 * Null when the dataset is absent; the construct methods rely on this to create a new Tlv.
	 */
	public Tlv getTlv(String dataset_id)
	{
		return ((Tlv)sub_tlvs_ht.get(dataset_id));
	}

	/**
	 * Returns the live list, which is null before fromMsg or putTLV.
	 */
	public TlvList getTlvList()
	{
		return this.tlvs_ht;
	}
}
