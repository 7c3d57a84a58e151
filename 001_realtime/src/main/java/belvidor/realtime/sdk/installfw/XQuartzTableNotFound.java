package belvidor.realtime.sdk.installfw;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The Quartz tables of the scheduler (e.g. <tt>qrtz_2_triggers</tt>) do not exist yet, so the scheduler engine cannot
 * be called. Unchecked: the scheduler manager throws it from methods that report other failures in their result.
 */
public class XQuartzTableNotFound extends XSoftwareFailure
{
	@Override
	public String getMessage()
	{
		// Fixed text; it names none of the missing tables.
		return "The Quartz scheduler tables do not exist.";
	}

	private static final long serialVersionUID = 1L;
}
