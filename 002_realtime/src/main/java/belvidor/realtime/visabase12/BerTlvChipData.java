package belvidor.realtime.visabase12;

import belvidor.realtime.irp.emv.TlvICC;
import belvidor.realtime.irp.emv.XEmvUnableToExtract;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * BER tlv data
 */
public class BerTlvChipData extends TlvICC 
{
	//================================================
	// Private class fields
	//================================================
	private InterchangeContext interchange_context = null;
	/**
	 * Class header that comes before the TLV data in the message: a 1-byte dataset id and a 2-byte
	 * length.
	 */
	private byte				dataset_id;
	private byte[]				dataset_length			= new byte[2];

	//================================================
	// Constructors
	//================================================

	/**
	* Constructor
	*/
	public BerTlvChipData ()
	{
		// The default dataset id is 1 until a message is parsed or setDatasetId is called.
		dataset_id = 1;
		dataset_length[0] = 0;
		dataset_length[1] = 0;
	}
	
	/**Constructor
	* Create the BerTlvChipData from a hex string
	* String is converted from hex to binary and populated
	* @param data_str hex string containing BerTlvChipData
	* @param interchange_context the interchange context
	* @throws XBelvidor on error
	*/
	public BerTlvChipData (String data_str, InterchangeContext interchange_context) throws XBelvidor
	{
		// The context is passed to the parent and also kept here, so the exceptions thrown in this
		// class can report it.
		super (interchange_context);

		this.interchange_context = interchange_context;
		// The hex string is turned into bytes before parsing, so the input must have an even
		// number of valid hex digits.
		byte[] data_str_bytes = Transform.getData(data_str);
		fromMsg(data_str_bytes);
	}

	/**
	* Set the interchange context
	* @param interchange_context The interchange context
	*/
	public void setInterchangeContext (InterchangeContext interchange_context)
	{
		this.interchange_context = interchange_context;
	}

	/** 
	* Get the interchange context.
	* @return interchange_context
	*/
	public InterchangeContext getInterchangeContext()
	{
		return interchange_context;
	}

	/**
	* Set the DatasetID
	* @param dataset_id the data set id
	*/
	public void setDatasetId (byte dataset_id)
	{
		this.dataset_id = dataset_id;
	}

	/** 
	* Get the data set id
	* @return the data set id
	*/
	public byte getDatasetId()
	{
		return dataset_id;
	}

	/**
	* Populate the BerTlvChipData from a byte array.
	* @param data	The byte array containing the BerTlvChipData.
	* @throws			XBelvidor an unpacking exception occurred.	
	* @return			the number of bytes processed in data
	*/
	public int fromMsg (byte[] data) throws XBelvidor
	{
		//---------------------------------------------
		// First we need to unpack the "class data"
		//---------------------------------------------
		if (data.length >= 3)
		{
			// The header length bytes are stored but never checked; the TLV part is taken to be
			// everything after byte 3.
			int i= 0;
			dataset_id = data[i++];
			dataset_length[0] = data[i++];
			dataset_length[1] = data[i++];

			//---------------------------------------------
			// Pass remaining data to Base class fromMsg()
			//---------------------------------------------
			if (data.length > 3)
			{
				byte[] tlv_data = new byte[data.length - 3];
				for (int j=0; i < data.length; i++, j++)
				{
					tlv_data[j] = data[i];
				}
				try
				{
					// Adds the 3 header bytes to the parent's count, so the caller gets the total
					// number of bytes consumed.
					return super.fromMsg(tlv_data) + 3;
				}
				catch (XEmvUnableToExtract e)
				{
					throw new XUnableToExtractBerTlvField
					(
						interchange_context,
						new Integer(data.length).toString(),
						data
					);
				}
			}
			// A header with no TLV data counts as exactly 3 bytes processed.
			return 3;
		}
		else
		{
			
			throw new XUnableToUnpackBerTlvField
			(
				interchange_context,
				new Integer(data.length).toString(),
				data
			);
		}
	}

	/**
	* Populate a byte array from the BerTlvChipData.
	* @throws XBelvidor a packing exception occurred.
	* @return byte array 
	*/
	public byte[] toMsg() throws XBelvidor
	{		
		//---------------------------------------------
		// Pack the TLV data, then prepend the "class data"
		//---------------------------------------------
		byte[] ber_tlv_chip_data_temp = super.toMsg();
		int tlv_length = ber_tlv_chip_data_temp.length;

		// The total is the TLV length plus the 3-byte header.
		tlv_length += 3;
		byte[] ber_tlv_chip_data_final = new byte[tlv_length];
		ber_tlv_chip_data_final [0] = dataset_id;
		// The high length byte is always 0, so the TLV content can be at most 255 bytes; for
		// example, 200 bytes of TLV packs as 00 C8.
		ber_tlv_chip_data_final [1] = 0;

		if (tlv_length <= 255)
		{
			ber_tlv_chip_data_final [2] = (byte)(tlv_length - 3);
			for (int i= 3; i < tlv_length; i++)
				ber_tlv_chip_data_final[i] = ber_tlv_chip_data_temp[i - 3];
			return ber_tlv_chip_data_final ;
		}
		else
		{					
			// TLV content over 255 bytes cannot fit in one length byte, so packing fails rather
			// than cutting the data short.
			throw new XUnableToPackBerTlvField
			(	
				interchange_context,
				new Integer(tlv_length - 3).toString(),
				ber_tlv_chip_data_temp
			);
		}
	}

//================================================
// Inner classes 
//================================================

	/**
	* Additional EMV tags.
	*/
	public static class Tag extends belvidor.realtime.irp.emv.Tag
	{
		/**
		 * Stored in binary form, the same form as the parent tag constants.
		 */
		public static final String _C0_SECONDARY_PIN_BLOCK = Transform.fromHexToBin ("C0");
	}
}
