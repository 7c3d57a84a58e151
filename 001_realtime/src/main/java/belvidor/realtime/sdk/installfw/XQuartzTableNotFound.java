package belvidor.realtime.sdk.installfw;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The Quartz tables of the scheduler (e.g. <tt>qrtz_2_triggers</tt>) do not exist yet, so the scheduler engine cannot
 * be called.
 */
public class XQuartzTableNotFound extends XBelvidor
{
	@Override
	public String getMessage()
	{
		return "The Quartz scheduler tables do not exist.";
	}

	private static final long serialVersionUID = 1L;
}
