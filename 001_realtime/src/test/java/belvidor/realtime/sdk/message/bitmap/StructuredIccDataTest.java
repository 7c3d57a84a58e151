/*
 * Checks that ICC data goes into structured data as XML and comes back as an IccData object, and
 * that broken XML is refused when the typed object is read.
 */
package belvidor.realtime.sdk.message.bitmap;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;

class StructuredIccDataTest
{
	@Test
	void iccDataTravelsAsXml() throws Exception
	{
		IccRequest request = new IccRequest();
		request.setAmountAuthorized("000000001000");
		IccData icc = new IccData();
		icc.setIccRequest(request);

		StructuredIccData data = new StructuredIccData();
		// One StructuredIccData writes the data and another parses it, so only the string form
		// links them.
		data.fromMsgString(new StructuredIccData(icc).toMsgString());
		assertEquals("000000001000", data.getIccData().getIccRequest().getAmountAuthorized());
	}

	@Test
	void malformedIccXmlIsRejected()
	{
		StructuredIccData data = new StructuredIccData();
		// The tags are never closed; put accepts the text, and getIccData then raises
		// XXmlValidationFailed.
		data.put("IccData", "<IccData><IccRequest>");
		assertThrows(XXmlValidationFailed.class, data::getIccData);
	}
}
