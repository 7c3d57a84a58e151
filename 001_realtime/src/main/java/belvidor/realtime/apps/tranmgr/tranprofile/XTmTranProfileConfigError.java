package belvidor.realtime.apps.tranmgr.tranprofile;

import belvidor.realtime.apps.tranmgr.XTmConfigError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * The transaction profile configuration could not be loaded: the description tells what was
 * being loaded, the cause why it failed.
 */
public class XTmTranProfileConfigError extends XTmConfigError
{
	public XTmTranProfileConfigError (String description, Exception cause)
	{
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new ExceptionContext (cause)},
				new Object[] {description}
			));
		// The cause is also set as the exception's own cause, so it shows in the stack trace, not
		// only in the failure description's context.
		initCause (cause);
	}
}
