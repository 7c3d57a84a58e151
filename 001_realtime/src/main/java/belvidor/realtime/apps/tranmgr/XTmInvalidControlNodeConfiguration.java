/*
 * Reports, as a configuration error, a sink node that cannot be a control node.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * A sink node is configured as control node but cannot be one.
 */
public class XTmInvalidControlNodeConfiguration extends XTmConfigError
{
	XTmInvalidControlNodeConfiguration (String node_name, String setting, String value, String reason)
	{
		// The four arguments fold into one detail: node A, setting S, value V and reason R give
		// "Control node A (S: V): R".
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new ApplicationContext ("Transaction Manager")},
				new Object[] {"Control node " + node_name + " (" + setting + ": " + value + "): " + reason}
			));
	}
}
