/*
 * Copies field 48 of the incoming Base1 message, converted from EBCDIC to ASCII, under the key
 * "Field_48" in the outgoing Post message's structured data. When that text starts with "*VC", it
 * also sets VC to "1" in the echo data held in field 59.
 */
package belvidor.realtime.visabase12.util;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.EchoDataSource;
import belvidor.realtime.visabase12.Iso8583Base1;

public class VisaBase12Builder {

	public static void constructStructuredDataField48ToTranmgr (Iso8583Base1 msg_from_int, Iso8583Post msg_to_tm) throws Exception{

		StructuredData structured_data = null;
		
		// Without field 48 the outgoing message is left unchanged.
		if(msg_from_int.isFieldSet(48)) {
			
			String field_48 = Transform.fromEbcdicToAscii(msg_from_int.getField(48));
			structured_data = msg_to_tm.getStructuredData();
			
			// A new container is made only when the message has none, so existing entries are
			// added to rather than replaced.
			if(structured_data == null) {
				structured_data = new StructuredData();
			}
			
			structured_data.put("Field_48", field_48);
			msg_to_tm.putStructuredData(structured_data);
			
			if(field_48.startsWith("*VC")) {
				
				String str_echo_data = msg_to_tm.getField(59);
				EchoDataSource echo_data = new EchoDataSource();
				echo_data.fromMsg(str_echo_data);
				echo_data.putField("VC", "1");
				msg_to_tm.putField(59, new String(echo_data.toMsg()));
			}
		}
	}
}
