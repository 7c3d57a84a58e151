package belvidor.realtime.irp.emv;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.sdk.xml.iccdata.IccResponse;

/**
 * Deprecated, use TlvICC.
 * An object to hold a EMV Tag, Length, Value object.
 *
 * @deprecated Use {@link TlvICC} instead.
 */
@Deprecated
public class Tlv implements IMessage
{
	// ................................................................. Constructors

	/** 
	* Construct tlv object.
	*/
	public Tlv()
	{
		// Every Tlv wraps its own TlvICC, and all state lives there. This wrapper holds nothing
		// else, so each method below only forwards.
		tlv_icc = new TlvICC();
	}

	/**
	* Construct tlv object.
	* @param _ic InterchangeContext - interchange context.
	* @exception XBelvidor - thrown if error extracting iso from TLV.
	*/
	public Tlv(InterchangeContext _ic) throws XBelvidor
	{
		tlv_icc = new TlvICC(_ic);
	}
	
	/**
	* Construct tlv object.
	* @param data_str String - raw tag/length/value string.
	* @exception XBelvidor - thrown if error extracting iso from TLV.
	*/
	public Tlv(String data_str) throws XBelvidor
	{
		// Parsing of data_str happens in TlvICC. Any XBelvidor from a malformed string comes from
		// there and passes through unchanged.
		tlv_icc = new TlvICC(data_str);
	}

	/**
	* Construct tlv object.
	* @param data_str String - raw tag/length/value string.
	* @param _ic InterchangeContext - interchange context.
	* @exception XBelvidor - thrown if error extracting iso from TLV.
	*/
	public Tlv(String data_str, InterchangeContext _ic) throws XBelvidor
	{
		// Passes the interchange context to the wrapped object along with the data, unlike
		// Tlv(String), which passes none.
		tlv_icc = new TlvICC(data_str, _ic);
	}
	
	// ................................................................. Public methods
	
	/**
	* Construct ICC Request TLV object from Iso message - for local to remote.
	* @param msg8583 Iso8583Post - Iso message containing ICC IRP request data.
	* @return boolean - whether there are any icc tlv fields present.
	* @throws XBelvidor - thrown if error constructing iso icc request from ATmsg
	*/
	public boolean constructIccTlvRequestToRemote(Iso8583Post msg8583) throws XBelvidor
	{
		return tlv_icc.constructIccTlvRequestToRemote(msg8583);
	} 

	/**
	* Construct Iso Response from ICC TLV object - for local to remote.
	* @param msg8583 Iso8583Post - Iso message hydrated with ICC IRP response data.
	* @return boolean - whether there are any icc tlv fields present.
	* @throws XBelvidor - thrown if error constructing iso icc response from ATmsg
	*/
	public boolean constructIccTlvResponseToRemote(Iso8583Post msg8583) throws XBelvidor
	{
		return tlv_icc.constructIccTlvResponseToRemote(msg8583);
	} 

	/**
	* Constructs the local-to-TM IccRequest element.
	* @return IccRequest - ICC TLV data as IccRequest element
	*/
	public IccRequest constructIccRequestToTransactionManager()
	{
		return tlv_icc.constructIccRequestToTransactionManager();
	}

	/**
	* Construct the local-to-TM IccResponse element.
	* @return IccResponse - ICC TLV data as IccResponse element
	*/
	public IccResponse constructIccResponseToTransactionManager()
	{
		return tlv_icc.constructIccResponseToTransactionManager();
	}

	/**
	* Put a tlv value into the tlv object.
	* @param tag String - EMV tag.
	* @param value String - EMV value.
	*/
	public void putField(String tag, String value)
	{
		tlv_icc.putField(tag, value);
	}
	
	/**
	* Put multiple tlv values into the tlv object.
	* @param tag String - EMV tag.
	* @param values Vector - String elements for tag.
	*/
	public void putFields(String tag, Vector<String> values)
	{
		tlv_icc.putFields(tag, values);
	}

	/**
	* Get a tlv field from the tlv object.
	* @param tag String - EMV tag.
	* @return String - value of tag.
	*/
	public String getField(String tag)
	{
		return tlv_icc.getField(tag);
	}

	/**
	* Get tlv field(s) from the tlv object.
	* @param tag String - EMV tag.
	* @return Vector - values of tag (could be more than one because of multiple tags).
	*/
	public Vector<String> getFields(String tag)
	{
		return tlv_icc.getFields(tag);
	}

	/**
	* Get the value for tag as a tlv object.
	* @param tag String - EMV tag.
	* @return Tlv - tlv object if object extracted, else null.
	* @exception XBelvidor - thrown if error extracting iso from TLV.
	*/
	public Tlv getTlv(String tag) throws XBelvidor
	{
		// Stays null when the tag has no values, so callers must check for null before use.
		Tlv t = null;
		// A tag may repeat, so getFields can return several values. Only the first one is parsed
		// below; the others are ignored.
		Vector<String> vals = tlv_icc.getFields(tag);
		// The null check alone does not guard against an empty Vector. If getFields could return
		// an empty Vector, elementAt(0) would throw ArrayIndexOutOfBoundsException.
		if (vals != null)
			t = new Tlv(vals.elementAt(0));
		// The returned Tlv is newly built from the nested value string. Changes to it do not touch
		// this object.
		return t;
	}

	/** 
	* Convert the tlv object to byte data.
	* @return byte[] containing the tlv data.
	* @exception XBelvidor - thrown if error building the tlv data.
	*/
	public byte[] toMsg() throws XBelvidor
	{
		return tlv_icc.toMsg();
	}

	/**
	 * Return the TLV object in a String of Hex encoded Tags.
	 * @return String
	 */
	public String toHexTaggedString()
	{
		return tlv_icc.toHexTaggedString();
	}
	
	/** 
	* Extract tlv records from the byte data with Binary Tags.
	* @param data byte[] - byte data from where to extract the tlv records.
	* @return int - how many bytes of data were processed.
	* @exception XBelvidor - thrown if error extracting iso from tlv data.
	*/
	public int fromMsg(byte[] data) throws XBelvidor
	{
		// This single-argument form always treats the tags as binary. Use fromHexTaggedMsg for
		// hex-encoded tags, or fromMsg(data, false).
		return tlv_icc.fromMsg(data, true);
	}

	/** 
	* Extract tlv records from the byte data with Hex Tags.
	* @param data byte[] - byte data from where to extract the tlv records. Tags stored in Hex encoding
	* @return int - how many bytes of data were processed.
	* @exception XBelvidor - thrown if error extracting iso from tlv data.
	*/
	public int fromHexTaggedMsg(byte[] data) throws XBelvidor
	{
		// Returns the number of bytes TlvICC consumed. That count can be used to find where any
		// data after the TLV records begins.
		return tlv_icc.fromHexTaggedMsg(data);
	}

	/** 
	* Extract tlv records from the byte data.
	* @param data byte[] - byte data from where to extract the tlv records.
	* @param binary_tags boolean - whether the tags are binary.
	* @return int - how many bytes of data were processed.
	* @exception XBelvidor - thrown if error extracting iso from tlv data.
	*/
	public int fromMsg(byte[] data, boolean binary_tags) throws XBelvidor
	{
		return tlv_icc.fromMsg(data, binary_tags);
	}

	/**
	* Remove all fields in the black list.
	* @param emv_list List of tlv tags as Strings.
	*/
	public void processBlacklist(List<String> emv_list)
	{
		// Removal happens in the wrapped TlvICC, so the change shows in every later toMsg,
		// getField and size call on this object.
		tlv_icc.processBlacklist(emv_list);
	}

	/**
	* Retain only the fields in the white list and discard the rest.
	* @param emv_list List of tlv tags as Strings.
	*/
	public void processWhitelist(List<String> emv_list)
	{
		// Every tag not in emv_list is dropped from the wrapped TlvICC.
		tlv_icc.processWhitelist(emv_list);
	}

	public Enumeration<String> tags() 
	{
		return tlv_icc.tags();
	}
	
	public int size() 
	{
		return tlv_icc.size();
	}
	
	public boolean isEmpty() 
	{
		return tlv_icc.isEmpty();
	}
		
	/**
	 * Takes the IccRequest as an argument rather than reading this object's fields; the answer
	 * depends only on icc_request.
	 */
	public boolean isIccRequestEmpty(IccRequest icc_request) throws Exception
	{
		return tlv_icc.isIccRequestEmpty(icc_request);
	}
	
	public boolean isIccResponseEmpty(IccResponse icc_response) throws Exception
	{
		return tlv_icc.isIccResponseEmpty(icc_response);
	}
	
	public boolean isFieldSet(String tag)
	{
		return tlv_icc.isFieldSet(tag);
	}
		
	public void removeField(String tag)
	{
		tlv_icc.removeField(tag);
	}
	
	/**
	 * Forwards the arguments in order, so old_tag comes first and new_tag second.
	 */
	public void replaceFieldValue(String old_tag, String new_tag)
	{
		tlv_icc.replaceFieldValue(old_tag, new_tag);
	}
	
	/**
	* Return the tlv tags and corresponding values mapped to the tags. 
	* If value is binary data, the hex value will be printed. 
	* If you need the binary value of a tag/value use toMsg. 
	* @return String - tlv tags and corresponding values mapped to the tag.
	*/
	@Override
	public String toString()
	{
		// Callers that need the raw binary values should use toMsg; this text is for display.
		return tlv_icc.toString();
	}

	/**
	* Return a formatted String of the tlv tags and corresponding values mapped to the tags. 
	* If value is binary data, the hex value will be printed. 
	* If you need the binary value of a tag/value use toMsg. 
	* @return String - tlv tags and corresponding values mapped to the tag.
	*/
	public String toFormattedString()
	{
		return tlv_icc.toFormattedString();
	}

	// ................................................................. Private data
	
	/** tlv icc object **/
	private TlvICC tlv_icc;
}
