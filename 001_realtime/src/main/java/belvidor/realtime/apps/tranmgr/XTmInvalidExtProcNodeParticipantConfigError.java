/*
 * Reports, as a configuration error, an external processing node whose participant does not fit
 * the source and sink nodes it would serve. All three node names and their participants go into a
 * single message.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * An external processing node serves nodes of another participant.
 */
public class XTmInvalidExtProcNodeParticipantConfigError extends XTmConfigError
{
	/**
	 * Arguments come in source, sink, external processing order. The message names the external
	 * processing node first, then the source node, then the sink node.
	 */
	XTmInvalidExtProcNodeParticipantConfigError (String source_node, String source_participant, String sink_node, String sink_participant, String ext_proc_node, String ext_proc_participant)
	{
		// Only an application context is attached; no transaction is involved.
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new ApplicationContext ("Transaction Manager")},
				new Object[] {"External processing node " + ext_proc_node + " (participant " + ext_proc_participant + ") cannot serve source node " + source_node + " (participant " + source_participant + ") and sink node " + sink_node + " (participant " + sink_participant + ")"}
			));
	}
}
