package belvidor.realtime.apps.tranmgr;

/**
 * A cryptographic operation that the transaction needs failed.
 */
class XTmCryptoDeclineTran extends XTmDeclineTran
{
	XTmCryptoDeclineTran (Tran tran, String rsp_code, String reason)
	{
		// Sets the response code on the transaction; subclasses supply the code and the reason.
		super.init (tran, rsp_code);
		super.setEventRecord (createDeclineEvent (tran, reason));
	}
}
