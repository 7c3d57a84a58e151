package belvidor.realtime.postinject;

import belvidor.realtime.postinject.eventrecorder.events.ParamError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * An injector's parameters could not be used; the ParamError event names the interchange and the
 * reason.
 */
public class XParamError extends XBelvidor
{
	/**
	 * The error text becomes detail item 0, the reason the ParamError event reports.
	 */
	public XParamError (InterchangeContext interchange_context, String error)
	{
		setEventRecord (new ParamError (new AContext [] { interchange_context }, new Object [] { error }));
	}
}
