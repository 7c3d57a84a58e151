package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when it is asked who leads an election context while the election is still open.
 */
public class XLeadershipElectionPending extends XBelvidor
{
	private final String election_context;

	/**
	 * election_context is used only in the message; a null one reads 'null' there.
	 */
	public XLeadershipElectionPending(String election_context)
	{
		super();
		this.election_context = election_context;
	}

	@Override
	public String getMessage()
	{
		return "The leadership election for '" + this.election_context + "' is pending.";
	}
}
