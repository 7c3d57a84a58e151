/*
 * Checks that the currency conversion record of structured data travels as XML. A filled
 * CurrencyConvInfo is put, written to the message string, read back into a new StructuredData and
 * compared. A record that does not meet its schema is refused when read as the typed object.
 */
package belvidor.realtime.sdk.message.bitmap;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.xml.currencyconvinfo.Currency;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

class StructuredDataXmlTest
{
	@Test
	void currencyConversionTagIsCheckedAgainstItsSchema() throws Exception
	{
		CurrencyConvInfo info = new CurrencyConvInfo();
		info.setProviderRoutingId("DCC1");
		info.setRate(new BigDecimal("1.2345"));
		Currency src = new Currency();
		src.setCode("978");
		Currency tgt = new Currency();
		tgt.setCode("840");
		info.setSrcCurr(src);
		info.setTgtCurr(tgt);

		StructuredData sd = new StructuredData();
		sd.putCurrencyConvInfo(info);
		StructuredData read = new StructuredData();
		// The round trip goes through the string form only, so the XML is serialised and parsed
		// again.
		read.fromMsgString(sd.toMsgString());
		CurrencyConvInfo back = read.getCurrencyConvInfo();
		// compareTo ignores scale, so 1.2345 matches even if the value read back carries a
		// different number of decimals.
		assertEquals(0, new BigDecimal("1.2345").compareTo(back.getRate()));
		assertEquals("840", back.getTgtCurr().getCode());

		// Put as raw text, this record lacks the rate and currencies the filled object had, and
		// put itself raises nothing.
		read.put(StructuredData.RecordType.CURRENCY_CONV_INFO, "<CurrencyConvInfo><ProviderRoutingId>X</ProviderRoutingId></CurrencyConvInfo>");
		// The schema check runs in getCurrencyConvInfo, so the failure appears on read.
		assertThrows(XFormatFailure.class, read::getCurrencyConvInfo);
	}
}
