package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses of the external processing nodes that perform pre-authorization risk analysis.
 */
public class EventHandlerExtProcPreAuthRARsp extends AEventHandlerExtProcRsp
{
	protected EventHandlerExtProcPreAuthRARsp() { }

	@Override
	protected SinkNode.EExternalProcessingType getExternalProcessingType()
	{
		// The type EventHandlerAuthReq runs at EXT_PROC_RISK_ANALYSIS, before authorization.
		return SinkNode.EExternalProcessingType.RISK_ANALYSIS;
	}
}
