package belvidor.realtime.apps.cbp.termcounts;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A stored terminal count does not match its hash: it has been tampered with.
 */
public class XInvalidTermCount extends XBelvidor
{
	private String message;

	public XInvalidTermCount(String date, int terminal_type, int participant_id)
	{
		// The message is built once here from the date, terminal type and participant, so
		// getMessage always returns this text.
		this.message = "Invalid terminal count for participant " + participant_id + ", terminal type " + terminal_type + ", date " + date;
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
