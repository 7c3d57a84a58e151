package belvidor.realtime.apps.tranmgr;

/**
 * The account-based request is of a kind that is not supported.
 */
class XTmUnsupportedAccountBasedTran extends XTmDeclineTran
{
	XTmUnsupportedAccountBasedTran (Tran tran, String reason)
	{
		// Response code 12; the caller's reason says which kind is not supported.
		super.init (tran, "12");
		super.setEventRecord (createDeclineEvent (tran, reason));
	}
}
