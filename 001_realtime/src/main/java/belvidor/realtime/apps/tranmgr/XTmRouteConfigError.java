/*
 * Reports an invalid routing setting as a configuration error whose event names the Transaction
 * Manager.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * The routing configuration is not valid.
 */
public class XTmRouteConfigError extends XTmConfigError
{
	XTmRouteConfigError (String reason)
	{
		// The caller's reason is the only detail, so it alone says what is wrong.
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new ApplicationContext ("Transaction Manager")},
				new Object[] {reason}
			));
	}
}
