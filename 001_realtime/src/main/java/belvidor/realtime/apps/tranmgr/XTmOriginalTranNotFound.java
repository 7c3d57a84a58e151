package belvidor.realtime.apps.tranmgr;

/**
 * The original of the transaction could not be found.
 */
class XTmOriginalTranNotFound extends XTmDeclineTran
{
	XTmOriginalTranNotFound (Tran tran)
	{
		// Declines with response code 25; the extended code stays as it was.
		super.init (tran, "25");
		super.setEventRecord (createDeclineEvent (tran, "Original transaction not found"));
	}
}
