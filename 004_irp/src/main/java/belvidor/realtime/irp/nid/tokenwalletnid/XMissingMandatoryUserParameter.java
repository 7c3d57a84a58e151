/*
 * Exception for a mandatory user parameter that was not supplied. Its constructor builds a
 * TokenWalletIntegrationDriverMissingMandatoryUserParameter event, with the interchange as the
 * only context and the missing parameter's name as the only argument.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverMissingMandatoryUserParameter;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XMissingMandatoryUserParameter extends XBelvidor
{
	/**
	 * The constructor is package-private, so only classes in this package can raise it.
	 */
	XMissingMandatoryUserParameter(String interchange, String param_name)
	{
		AEventRecord event_record = new TokenWalletIntegrationDriverMissingMandatoryUserParameter(new AContext[] {new InterchangeContext(interchange)}, new String[] {param_name});
		super.setEventRecord(event_record);
	}
}
