package belvidor.realtime.apps.tranmgr;

/**
 * A reversal without an original transaction cannot be processed: a field it then needs is
 * missing, or processing it failed.
 */
class XTmInvalidOrphanedReversal extends XTmDeclineTran
{
	/**
	 * A missing field declines with 30; a processing failure, in the other constructor, declines
	 * with 12.
	 */
	XTmInvalidOrphanedReversal (Tran tran, int missing_field_nr)
	{
		super.init (tran, "30");
		super.setEventRecord (createDeclineEvent (tran, "Reversal without original transaction lacks field " + missing_field_nr));
	}

	XTmInvalidOrphanedReversal (Tran tran, Throwable cause)
	{
		super.init (tran, "12");
		// If the cause has no message, the text shows "null".
		super.setEventRecord (createDeclineEvent (tran, "Reversal without original transaction could not be processed: " + cause.getMessage ()));
		initCause (cause);
	}
}
