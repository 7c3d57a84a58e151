/*
 * Exception for an incorrect bin-list user parameter. Its constructor builds a
 * TokenWalletIntegrationDriverIncorrectBinListUserParameter event, with the interchange as the
 * only context and param_data as the only argument, and attaches it through the inherited
 * setEventRecord.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverIncorrectBinListUserParameter;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XIncorrectBinListUserParameter extends XBelvidor
{
	/**
	 * The constructor is package-private, so only classes in this package can create it.
	 */
	XIncorrectBinListUserParameter(String interchange, String param_data)
	{
		AEventRecord event_record = new TokenWalletIntegrationDriverIncorrectBinListUserParameter(new AContext[] {new InterchangeContext(interchange)}, new String[] {param_data});
		super.setEventRecord(event_record);
	}
}
