package belvidor.realtime.apps.tranmgr;

/**
 * The request claims an accepted DCC offer that is not valid.
 */
class XTmInvalidDCCAcceptedOffer extends XTmDeclineTran
{
	XTmInvalidDCCAcceptedOffer (Tran tran, String rsp_code, String reason)
	{
		// The caller chooses the response code; this type has no fixed one.
		super.init (tran, rsp_code);
		super.setEventRecord (createDeclineEvent (tran, reason));
	}
}
