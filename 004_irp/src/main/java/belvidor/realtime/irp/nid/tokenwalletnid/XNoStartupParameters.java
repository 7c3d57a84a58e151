/*
 * Exception for an interchange that has no startup parameters. Its constructor records a
 * TokenWalletIntegrationDriverNoStartupParameters event carrying two contexts, the running
 * application's name from App.getName() and the interchange, and no argument array.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverNoStartupParameters;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XNoStartupParameters extends XBelvidor
{
	/**
	 * The constructor is package-private and takes only the interchange.
	 */
	XNoStartupParameters(String interchange)
	{
		AEventRecord eventRecord = new TokenWalletIntegrationDriverNoStartupParameters(new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(interchange) });
		super.setEventRecord(eventRecord);
	}
}
