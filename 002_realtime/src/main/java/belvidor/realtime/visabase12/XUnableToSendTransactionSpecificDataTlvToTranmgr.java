/*
 * Exception recording a failure to pass a transaction-specific data TLV field to the transaction
 * manager.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToSendTransactionSpecificDataTlvFieldToTranMgr;

public class XUnableToSendTransactionSpecificDataTlvToTranmgr extends XVisabase12
{
	XUnableToSendTransactionSpecificDataTlvToTranmgr (InterchangeContext interchange_context, String tag, String description)
	{
		super (interchange_context);
		// The detail strings are ordered description then tag; the description is also passed as
		// the event's first argument.
		AEventRecord event_record = new UnableToSendTransactionSpecificDataTlvFieldToTranMgr (description, new String [] { description, tag });
		super.setEventRecord (event_record);		
	}    
}
