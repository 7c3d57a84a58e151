package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * The structured ICC data (private field 25): the chip data as XML under the type "IccData".
 */
public class StructuredIccData extends HashtableMessage
{
	private static final String ICC_DATA = "IccData";

	public StructuredIccData()
	{
	}

	public StructuredIccData(IccData icc_data) throws XXmlValidationFailed
	{
		putIccData(icc_data);
	}

	/** The chip data, or null if none is present. */
	public IccData getIccData() throws XXmlValidationFailed
	{
		// The data is kept as an XML string and parsed again on each call. Changes to the returned
		// object must be put back to be stored.
		String xml = get(ICC_DATA);
		return (xml == null) ? null : (IccData) XmlObjectFactory.fromXml(IccData.class, xml);
	}

	/** Sets the chip data; null removes it. */
	public void putIccData(IccData icc_data) throws XXmlValidationFailed
	{
		// The XML is built at put time, so later changes to icc_data are not stored.
		put(ICC_DATA, (icc_data == null) ? null : XmlObjectFactory.toXmlString(icc_data));
	}
}
