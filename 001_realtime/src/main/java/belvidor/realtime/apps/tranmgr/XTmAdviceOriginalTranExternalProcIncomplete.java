package belvidor.realtime.apps.tranmgr;

/**
 * The original of the advice is still waiting for its external processing.
 */
class XTmAdviceOriginalTranExternalProcIncomplete extends XTmDeclineTran
{
	XTmAdviceOriginalTranExternalProcIncomplete (Tran tran)
	{
		// init has to run first: it saves the old response codes, then sets 96.
		super.init (tran, "96");
		super.setEventRecord (createDeclineEvent (tran, "External processing of the original transaction has not completed"));
	}
}
