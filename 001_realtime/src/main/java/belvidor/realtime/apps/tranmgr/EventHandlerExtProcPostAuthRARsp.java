package belvidor.realtime.apps.tranmgr;

/**
 * Handles the responses of the external processing nodes that perform post-authorization risk analysis.
 */
public class EventHandlerExtProcPostAuthRARsp extends AEventHandlerExtProcRsp
{
	protected EventHandlerExtProcPostAuthRARsp() { }

	@Override
	protected SinkNode.EExternalProcessingType getExternalProcessingType()
	{
		// Distinct from RISK_ANALYSIS, which the pre-authorization handler uses.
		return SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS;
	}
}
