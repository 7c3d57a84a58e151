/*
 * Reports an invalid card acceptor setting as a configuration error. Its software failure event
 * names the Transaction Manager as application.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * The card acceptor configuration is not valid.
 */
public class XTmCardAcceptorInvalidConfig extends XTmConfigError
{
	XTmCardAcceptorInvalidConfig (String reason)
	{
		// The caller's reason is the event's only detail, so it alone says what is wrong.
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new ApplicationContext ("Transaction Manager")},
				new Object[] {reason}
			));
	}
}
