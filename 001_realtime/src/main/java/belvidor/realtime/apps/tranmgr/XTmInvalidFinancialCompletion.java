package belvidor.realtime.apps.tranmgr;

/**
 * The reversal is not a valid financial completion of its original.
 */
class XTmInvalidFinancialCompletion extends XTmDeclineTran
{
	XTmInvalidFinancialCompletion (Tran tran, Tran original_tran, String reason)
	{
		super.init (tran, "12");
		// The original's transaction number is appended to the caller's reason.
		super.setEventRecord (createDeclineEvent (tran, reason + " (original tran nr " + original_tran.db.tran_nr + ")"));
	}
}
