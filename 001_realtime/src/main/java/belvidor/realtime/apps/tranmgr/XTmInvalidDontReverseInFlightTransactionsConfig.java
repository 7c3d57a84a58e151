/*
 * Wraps a misconfigured don't-reverse-in-flight-transactions event in a config-error exception,
 * with the sink node as the only context and the caller's reason as the single parameter.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDontReverseInFlightTransSettingsMisconfigured;

/**
 * See {@link belvidor.realtime.sdk.eventrecorder.events.TranmgrDontReverseInFlightTransSettingsMisconfigured}
 */
public class XTmInvalidDontReverseInFlightTransactionsConfig extends XTmConfigError
{
	public XTmInvalidDontReverseInFlightTransactionsConfig (SinkNode sinkNode, String reason)
	{
		super (new TranmgrDontReverseInFlightTransSettingsMisconfigured 
			(
				new AContext[] {sinkNode.getAsContext ()},
				new String[] {reason}
			));
	}
}
