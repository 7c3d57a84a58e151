package belvidor.realtime.visabase12;

import java.util.Enumeration;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The Domestic and Localized data field is a variable length field
 * of which the first three bytes contain the dataset id and the dataset length.
 * All other bytes are the TLV data and only the TLV data will be represented as a Tlv object.
 */
public class DomesticAndLocalizedData
{
	/**
	 * Holds the raw bytes passed to fromMsg, header included; toMsg rebuilds from the TLV and does
	 * not use this.
	 */
	byte[]  data;
	private Tlv tlv = new Tlv();
	private static final byte _6D_DATASET_ID = (byte)0x6D; // = (byte)(('m' & 0xFF))

	public void fromMsg( String in_data )
	   throws XBelvidor
	{
		this.fromMsg( Transform.getData( in_data ) );
	}

	public void fromMsg( byte[] in_data )
	   throws XBelvidor
	{
		this.data = in_data;
		// Skips the 3-byte header: the dataset id, then a 2-byte length. Input shorter than 3
		// bytes throws, and the header's length is not checked.
		byte[] tlv_data = new byte[in_data.length-3];
		System.arraycopy( in_data, 3, tlv_data, 0, tlv_data.length );
		tlv = new Tlv();
		tlv.fromMsg( tlv_data );
	}
		
	public byte[] toMsg()
	   throws XBelvidor
	{
		byte[] tlv_data = tlv.toMsg();
		byte[] data = new byte[tlv_data.length+3];
		data[0] = _6D_DATASET_ID;
		// The length is written big-endian in two bytes, for example 300 bytes becomes 0x01 0x2C.
		// Lengths above 65535 are truncated.
		data[1] = (byte)((tlv_data.length >> 8) & 0xFF);
		data[2] = (byte)(tlv_data.length & 0xFF);
		System.arraycopy( tlv_data, 0, data, 3, tlv_data.length );
		return data;
	}
	
	public Enumeration enumerateSetFields()
	{
		return tlv.tags();
	}
	
	public void putTLV( String in_tag, String in_value )
	   throws XBelvidor
	{
		if ( in_value != null ) {
			// Values are held in EBCDIC and given out as ASCII by getTLV. A null value leaves the
			// tag unchanged rather than removing it.
			tlv.putField( in_tag, Transform.fromAsciiToEbcdic( in_value ) );
		}
	}
	
	public String getTLV( String in_tag )
	   throws XBelvidor
	{
		if ( tlv.get( in_tag ) == null ) {
			return null;
		}
		return Transform.fromEbcdicToAscii( tlv.get( in_tag ) );
	}

	@Override
	public String toString()
	{
		return "Domestic and Localized Data:\n" + tlv.toFormattedString();
	}


	/**
	 * Constants to use to index into the tag specific objects that this
   * class manages
	 */
	public static final class Field
	{

       public static final String DATASET_ID = "Dataset ID";
       public static final String DATASET_LENGTH = "Dataset Length";
       public static final String TLVDATA = "TLV Data";

	}


	/**
	 * Tag constants for the TLV data.
	 */

	 public static final class TLVTags
	 {
        /**
         * Tags are single raw bytes built from their hex form, matching the keys stored in the
         * Tlv.
         */
        public static final String _C0_ACQUIRER_SUPPLIED_CASH_DISBURSEMENT_FEE = Transform.fromHexToBin("C0");
        public static final String _C1_ISSUER_CARDHOLDER_ATM_COMMISSION = Transform.fromHexToBin("C1");
        public static final String _C2_ISSUER_CARDHOLDER_CREDIT_COMMISSION = Transform.fromHexToBin("C2");
        public static final String _C3_LOCAL_MERCHANT_CATEGORY_CODE = Transform.fromHexToBin("C3");
        public static final String _C4_MERCHANT_ID = Transform.fromHexToBin("C4");
     }

}
