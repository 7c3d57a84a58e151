/*
 * Parses and rebuilds one binary message field made of datasets, each a TLV block keyed by a
 * two-character hex dataset id. fromMsg splits the field with a TlvList, parses each dataset's
 * bytes into its own Tlv, and stores that Tlv in sub_tlvs_ht. putTLV and getTLV edit the same
 * table, and toMsg walks it to write each dataset back as an id byte, two length bytes and the
 * Tlv's bytes. The nested classes hold the dataset ids, tag codes and tag values that callers use
 * as keys.
 */
package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

public class VisaTlvData
{
    /**
     * The number only names the field for error reporting, so field 34 gives its Tlvs names such
     * as "34.01".
     */
    public VisaTlvData(int field_number)
    {
        field_name_for_error_reporting = String.valueOf(field_number);
    }


    /**
     * Converts the string with Transform.getData and delegates to the byte overload, dropping its
     * return value.
     */
    public void fromMsg(String data) throws XBelvidor
    {
        fromMsg(Transform.getData(data));
    }


    /**
     * Rebuilds the dataset table from scratch and always returns 0; a null array leaves the table
     * empty rather than failing. An XBelvidor from TlvList or Tlv parsing propagates, and the
     * table then keeps only the datasets parsed before the failure.
     */
    public int fromMsg(byte[] data) throws XBelvidor
    {
        // clear out the old data: nothing survives a new fromMsg call
        sub_tlvs_ht.clear();
        // A fresh TlvList per call, so no dataset from an earlier message lingers in tlvs_ht.
        tlvs_ht = new TlvList(2, 4, field_name_for_error_reporting, true, true);
        
        if (data != null)
        {
            // The bytes go through getString and fromBinToHex before TlvList sees them, so TlvList
            // works on hex text and each dataset value it yields is hex text too.
            tlvs_ht.fromMsg(Transform.fromBinToHex(Transform.getString(data)));

            for (Object dataset_id : tlvs_ht.keySet())
            {
                String sub_tlv = (String)tlvs_ht.get(dataset_id);
                // Each dataset gets its own Tlv, named after the field and dataset id and sharing
                // this instance's interchange context.
                Tlv tlv_value = new Tlv(interchange_context, field_name_for_error_reporting + "." + dataset_id.toString());
                // The hex value is turned back into binary and then into bytes, reversing the
                // conversion done for TlvList.
                tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(sub_tlv)));
                sub_tlvs_ht.put(dataset_id, tlv_value);
            }
        }

        return 0;
    }


    /**
     * Concatenates one block per stored dataset, or returns null when no dataset produced bytes,
     * including when the table is empty. Hashtable enumeration order is unspecified, so datasets
     * can come out in a different order than they were parsed or added.
     */
    public byte[] toMsg() throws XBelvidor
    {
        Enumeration dataset_enum = sub_tlvs_ht.keys();
        byte[] curr_output = new byte[0];

        while (dataset_enum.hasMoreElements())
        {
            // Keys must be Strings holding a hex dataset id; any other key type fails this cast.
            String dataset_id = (String)dataset_enum.nextElement();
            Tlv tlv_tags = (Tlv)sub_tlvs_ht.get(dataset_id);
            byte[] new_dataset = tlv_tags.toMsg();
            // A dataset whose Tlv writes null is skipped entirely, header included.
            if (new_dataset != null)
            {
                byte[] temp = new byte[3 + new_dataset.length];
                // The id text is parsed as a signed hex byte, which accepts only 00 to 7F; an id
                // such as "80" throws NumberFormatException.
                temp[0] = Byte.parseByte(dataset_id, 16);
                // The length is written as two bytes, high then low: 300 bytes gives 0x01 then
                // 0x2C.
                temp[1] = (byte)(new_dataset.length >>> 8);
                temp[2] = (byte)(new_dataset.length & 0xff);
                System.arraycopy(new_dataset, 0, temp, 3, new_dataset.length);
                // Each block is appended by copying the whole output so far into a new, larger
                // array.
                byte[] new_output = new byte[curr_output.length + temp.length];
                System.arraycopy(curr_output, 0, new_output, 0, curr_output.length);
                System.arraycopy(temp, 0, new_output, curr_output.length, temp.length);
                curr_output = new_output;
            }
        }

        if (curr_output.length > 0)
        {
            return curr_output;
        }
        
        return null;
    }


    /**
     * The only constructor replaces this default.
     */
    private String field_name_for_error_reporting = "N/A";
    /**
     * Handed to every Tlv that fromMsg creates.
     */
    private InterchangeContext interchange_context = new InterchangeContext("VisaBase12");


    /**
     * Returns the dataset ids currently stored, in Hashtable key order.
     */
    public Enumeration enumerateSetFields()
    {
        return sub_tlvs_ht.keys();
    }


    /**
     * Stores a Tlv under a dataset id key. If a Tlv is already stored there, the new value's
     * fields are copied into it tag by tag through putFields; otherwise the given object itself is
     * stored. toMsg later parses this key as the hex id byte.
     */
    public void putTLV(String tag, Tlv value) throws XBelvidor
    {
        if (sub_tlvs_ht == null)
        {
            sub_tlvs_ht = new Hashtable();
        }
        
        Tlv tagged_tlv = (Tlv)sub_tlvs_ht.get(tag);
        if (tagged_tlv != null)
        {
            for (Enumeration tag_enum = value.tags(); tag_enum.hasMoreElements(); )
            {
                String sub_elem_tlv_tag = (String)tag_enum.nextElement();
                tagged_tlv.putFields(sub_elem_tlv_tag, value.getFields(sub_elem_tlv_tag));
            }
        }
        else
        {
            tagged_tlv = value;
        }
        
        // In the merge case this puts back the same object already stored.
        sub_tlvs_ht.put(tag, tagged_tlv);
    }


    /**
     * Returns null when no dataset with that id is stored.
     */
    public Tlv getTLV(String dataset_id) throws XBelvidor
    {
        return (Tlv)sub_tlvs_ht.get(dataset_id);
    }


    /**
     * Gives the toFormattedString listing preceded by a "Field <number>:" header; field 34 holding
     * dataset 01 starts "Field 34:\nDataSet 01:\n", followed by that Tlv's formatted text.
     */
    public String toString()
    {
        Enumeration key_enum = sub_tlvs_ht.keys();
        String result_string = "Field " + field_name_for_error_reporting + ":\n";

        while (key_enum.hasMoreElements())
        {
            String value = (String)key_enum.nextElement();
            Tlv tlv = (Tlv)sub_tlvs_ht.get(value);
            result_string = result_string + "DataSet ";
            result_string = result_string + value + ":\n";
            result_string = result_string + tlv.toFormattedString() + "\n";
        }

        return result_string;
    }


    /**
     * Lists each dataset as "DataSet <id>:" on its own line, followed by the Tlv's formatted text,
     * in Hashtable key order; an empty table yields "".
     */
    public String toFormattedString()
    {
        Enumeration key_enum = sub_tlvs_ht.keys();
        String result_string = "";

        while (key_enum.hasMoreElements())
        {
            String value = (String)key_enum.nextElement();
            Tlv tlv = (Tlv)sub_tlvs_ht.get(value);
            result_string = result_string + "DataSet ";
            result_string = result_string + value + ":\n";
            result_string = result_string + tlv.toFormattedString() + "\n";
        }

        return result_string;
    }    
    
    /**
     * Looks the tag up in the tlv field, not in the dataset table, and passes any found value
     * through Transform.fromAsciiToEbcdic; a missing value returns null.
     */
    public String getAsciiValueOfTLVTag(String tag)
    {
        String value = tlv.getField(tag);
        if (value != null)
        {
            return Transform.fromAsciiToEbcdic(value);
        }
        else
        {
            return null;
        }
    }

    /**
     * Maps each dataset id to its parsed Tlv; fromMsg and putTLV fill it, and toMsg, getTLV and
     * the string methods read it.
     */
    private Hashtable sub_tlvs_ht = new Hashtable();

    /**
     * Set by each fromMsg call; holds the raw split of the field into datasets.
     */
    private TlvList tlvs_ht = null;
    byte[] data;

    private Tlv tlv;

    /**
     * Names for the three parts of a dataset block as toMsg writes them.
     */
    public static final class Field
    {
        public static final String DATASET_ID = "Dataset ID";
        public static final String DATASET_LENGTH = "Dataset Length";
        public static final String TLVDATA = "TLV Data";
    }

    /**
     * Tag codes are held in the form Transform.fromHexToBin returns. Several names share one code
     * (C0, C1, C4, 87 and 88 each appear more than once), so a tag that matches one of them also
     * matches the others.
     */
    public static final class TLVTags
    {
        public static final String _86_3D_SECURE = Transform.fromHexToBin("86");
        
        public static final String _C0_AUTHENTICATION_PROGRAM = Transform.fromHexToBin("C0");
        public static final String _C1_AUTHENTICATION_DATA_QUALITY_INDICATOR = Transform.fromHexToBin("C1");
        
        public static final String _80_INITIATING_PARTY_INDICATOR = Transform.fromHexToBin("80");
        public static final String _87_ACCEPTANCE_ENVIRONMENT_AUTH_OUTAGE_INDICATOR = Transform.fromHexToBin("87");
        public static final String _88_PAYMENT_CREDENTIAL_MER_REL_INDIACTOR = Transform.fromHexToBin("88");
        
        public static final String _C0_MERCHANT_STREET_ADDRESS = Transform.fromHexToBin("C0");
        public static final String _C1_ACQUIRER_NAME = Transform.fromHexToBin("C1");
        public static final String _C2_ACQUIRER_STREET_ADDRESS = Transform.fromHexToBin("C2");
        public static final String _C3_ACQUIRER_CITY_NAME = Transform.fromHexToBin("C3");
        public static final String _C4_ACQUIRER_STATE_PROVINCE_CODE = Transform.fromHexToBin("C4");
        public static final String _C5_ACQUIRER_POSTAL_CODE = Transform.fromHexToBin("C5");
        public static final String _C6_ACQUIRER_COUNTRY_CODE = Transform.fromHexToBin("C6");
        public static final String _D1_PAYMENT_FACILITATOR_STREET_ADDRESS = Transform.fromHexToBin("D1");
        public static final String _D2_PAYMENT_FACILITATOR_CITY_NAME = Transform.fromHexToBin("D2");
        public static final String _D3_PAYMENT_FACILITATOR_STATE_PROVINCE_CODE = Transform.fromHexToBin("D3");
        public static final String _D4_PAYMENT_FACILITATOR_POSTAL_CODE = Transform.fromHexToBin("D4");
        public static final String _D5_PAYMENT_FACILITATOR_COUNTRY_CODE = Transform.fromHexToBin("D5");
        
        public static final String _C0_ACCOUNT_NAME_REQUESTED = Transform.fromHexToBin("C0");
        public static final String _C0_ACCOUNT_NAME_REQUEST_RESULT = Transform.fromHexToBin("C0");
        public static final String _C4_FULL_NAME_ACCOUNT_MATCH_DECISION = Transform.fromHexToBin("C4");
        public static final String _C8_LAST_NAME_MATCH_DECISION = Transform.fromHexToBin("C8");
        public static final String _C9_MIDDLE_NAME_MATCH_DECISION = Transform.fromHexToBin("C9");
        public static final String _CA_FIRST_NAME_MATCH_DECISION = Transform.fromHexToBin("CA");
        
        public static final String _DF21_SECURE_REMOTE_COMMERCE = Transform.fromHexToBin("DF21");
        
        public static final String _9F29_CAVV_TYPE = Transform.fromHexToBin("9F29");
        
        public static final String _84_TRUSTED_MERCHANT_EXEMPTION = Transform.fromHexToBin("84");
        public static final String _87_LOW_VALUE_EXEMPTION = Transform.fromHexToBin("87");
        public static final String _88_SECURE_CORPORATE_PAYMENT_SCP = Transform.fromHexToBin("88");
        public static final String _89_TRANSACTION_RISK_ANALYSIS_TRA_EXEMPTION = Transform.fromHexToBin("89");
        public static final String _8C_REASONS_FOR_NOT_HONORING_EXEMPTIONS = Transform.fromHexToBin("8C");
        public static final String _8A_DELEGATED_AUTHENTICATION_INDICATOR = Transform.fromHexToBin("8A");
        
    }
    
    /**
     * Several names share the same text, "2" or "3", so their values compare equal across names.
     */
    public static final class TLVTagValues
    {
        public static final String _1_DELIGATED_SCA = "1";
        public static final String _2_DELEGATED_AUTH_REQUEST_VALIDATED = "2";
        public static final String _3_DELEGATED_AUTH_REQUEST_FAILED = "3";
        
        public static final String _2_LOW_VAL_EXEMPTION_VALIDATED = "2";
        public static final String _3_LOW_VAL_EXEMPTION_FAIL_VALIDATION = "3";
        
        public static final String _2_SECURE_CORP_PAY_EXEMPTION_VALIDATED = "2";
        public static final String _3_SECURE_CORP_PAY_EXEMPATION_NOT_VALIDATED = "3";
        
        public static final String _2_TRUSTED_MERCHANT_EXEMPTION_VALIDATED = "2";
        public static final String _3_TRUSTED_MERCHANT_EXEMPTION_FAILED = "3";
        
        public static final String _2_TRANSACTION_RISK_ANALYSIS_VALIDATED = "2";
        public static final String _3_TRANSACTION_RISK_ANALYSIS_FAILED = "3"; 
    }

    /**
     * Dataset ids as the two-character hex text used as table keys; every one lies within the 00
     * to 7F range that toMsg can write.
     */
    public static class DataSet
    {
        public static final String _01_3DS_PROTOCOL_VERSION = "01";
        public static final String _02_ACCEPTANCE_ENVIRONMENT_ADDITIONAL_DATA = "02";
        public static final String _03_ADDITIONAL_SERVICE_REQUEST_DATA = "03";
        public static final String _04_ADDITIONAL_SERVICE_RESULT_DATA = "04";
        public static final String _56_SUPPLEMENTAL_DATA = "56";
        public static final String _4A_STRONG_CONSUMER_AUTHENTICATION = "4A";
    }
    
    public static class AccountNameRequested
    {
        public static final String _Y_YES = "Y";
        public static final String _I_ISSUER = "I";
    }
}
