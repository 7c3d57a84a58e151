/*
 * Raises a configuration error naming a source node that is invalid for active-active sync. The
 * event uses a fixed Transaction Manager application context and has the node name as its only
 * parameter.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidSourceNodeActiveActiveSyncConfigError;
import belvidor.realtime.sdk.util.XBelvidor;

public class XTranmgrInvalidSourceNodeActiveActiveSyncConfigError extends XBelvidor
{
	public XTranmgrInvalidSourceNodeActiveActiveSyncConfigError (String sourceNode)
	{
		super 
			(
				new TranmgrInvalidSourceNodeActiveActiveSyncConfigError 
					(
						new AContext[] 
							{
								new ApplicationContext ("Transaction Manager")
							}, 
						new Object[] 
							{
								sourceNode
							}
					)
			);
	}
}
