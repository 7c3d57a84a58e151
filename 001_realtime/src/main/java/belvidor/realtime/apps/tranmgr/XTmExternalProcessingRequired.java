package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The transaction must first be processed by an external processing node of the given type.
 */
class XTmExternalProcessingRequired extends XBelvidor
{
	private final SinkNode.EExternalProcessingType external_processing_type;

	/**
	 * Carries no event record and no message text, only the type that the catcher reads.
	 */
	XTmExternalProcessingRequired (SinkNode.EExternalProcessingType external_processing_type)
	{
		this.external_processing_type = external_processing_type;
	}

	SinkNode.EExternalProcessingType getExternalProcessingTypeEnum ()
	{
		return external_processing_type;
	}
}
