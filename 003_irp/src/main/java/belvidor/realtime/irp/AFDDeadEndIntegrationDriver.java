package belvidor.realtime.irp;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;

/**
* Iso8583Post Integration Driver Class
*/
public class AFDDeadEndIntegrationDriver extends AIntegrationDriver
{

// ---------------------------------------------------------------------- Constants
	private static final String AFD_SD_TAG 					= "AFD";
	private static final String SOURCE_ORIGINATED_MSG 		= "1";
	private static final String NID_ORIGINATED_MSG 			= "2";

// ---------------------------------------------------------------------- Methods
/**
* Called for every incomming message from Tran Manager.
* 
* NID originated 0620 advices are answered with an approved response,
* all other messages are passed on to the remote.
*
*/
	@Override
	public Action processMessageFromTranmgrSinkNode (
		AIntegrationDriverEnvironment node_application,
		Iso8583Post msg) throws Exception
	{
		// Only an advice whose "AFD" structured data entry reads "2" is answered here;
		// source-originated fuel advices and every other message go on to the remote.
		if ( 
			msg.getMsgType() == 1568 && isNIDOriginatedMsg(msg) )
		{
			// This message is received from NID after the active active 
			// fuel transaction
			//
			// Respond to the NID originated advice and do not process further
			Iso8583Post rsp_msg = new Iso8583Post();
			// Message type 1584 is the advice response; the decimal value is written as hex
			// 0x0630.
			rsp_msg.putMsgType(1584);
			rsp_msg.putField(39, "00");
			// The response must carry the request's switch key so that Tran Manager can match it
			// to the advice.
			rsp_msg.copyPrivFieldFrom(2, msg);
			
			return new Action(rsp_msg, null, null, null);
		}
		return new Action(null, msg, null, null);
	}

	
	private boolean isNIDOriginatedMsg(
			Iso8583Post msg) throws Exception 
	{
		boolean return_value = false;
		
		// Without private field 22 there is no structured data to read, so the message counts as
		// not NID originated.
		if (msg.isPrivFieldSet(22))
		{
			StructuredData 	struct_data;
			String 			afd_data;

			struct_data 	= msg.getStructuredData();
			
			afd_data = struct_data.get(AFD_SD_TAG);
			
			if (afd_data != null)
			{
				return_value = (NID_ORIGINATED_MSG.equals(afd_data));
			}
		}
		return return_value;
	}
}
