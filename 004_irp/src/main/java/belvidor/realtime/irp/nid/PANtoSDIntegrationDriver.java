/*
 * Stores the card number from field 2 of each message from the remote side in the message's
 * structured data under OriginalPAN, flagged sensitive, then passes the message on in the first
 * Action slot.
 */
package belvidor.realtime.irp.nid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;

public class PANtoSDIntegrationDriver extends AIntegrationDriver 
{
	public static final String	ORIGINAL_PAN	= "OriginalPAN";

	@Override
	public Action processMsgFromRemote(AIntegrationDriverEnvironment nodeApp, Iso8583Post msg) throws Exception
	{
		String PAN = msg.getField(2);
		if(PAN != null)
		{
			StructuredData sd = msg.getStructuredData();
			if (sd == null)
			{
				sd = new StructuredData();
			}
			
			sd.put(ORIGINAL_PAN, PAN);
			sd.setSensitive(ORIGINAL_PAN,true);
			// Writes the structured data back, which matters when it was newly created just above.
			msg.putStructuredData(sd);
		}
		return new Action(msg, null, null, null);
	}
	
	
}
