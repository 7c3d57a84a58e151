package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The messages with which the two nodes of an active link elect, per election context, the one that
 * leads: a vote request, a notification of the leader that it still leads, and a relinquish.
 * They travel as online messages of the reserved message types below; field 7 holds the election
 * context, field 21 the server number of the sender and field 22 the vote ("1" granted).
 */
public class ActiveActiveLeadershipElectionMsg extends ActiveActiveMessage
{
	/**
	 * isLeadershipElectionMsg tests for exactly these three types, so a new election type must be
	 * added there too.
	 */
	public static final int MSG_TYPE_VOTE_REQUEST = 0x0004;
	public static final int MSG_TYPE_LEADER_NOTIFICATION = 0x0005;
	public static final int MSG_TYPE_RELINQUISH = 0x0006;

	public static final int BIT_SERVER_NR = 21;
	public static final int BIT_VOTE = 22;

	//=============================================================================================

	public ActiveActiveLeadershipElectionMsg()
	{
		super();
	}

	public ActiveActiveLeadershipElectionMsg(int msg_type, String election_context, int server_nr) throws XBelvidor
	{
		super();
		putMsgType(msg_type);
		// A null or empty context leaves field 7 absent, and getElectionContext reads that back as
		// "", the default context.
		if (election_context != null && election_context.length() > 0)
			putField(Bit._007_ENTITY_ID, election_context);
		// Always set here. getServerNr reads an absent field as 0.
		putField(BIT_SERVER_NR, Integer.toString(server_nr));
	}

	/**
	 * @return Whether the message type is one of the leadership election message types.
	 */
	public static boolean isLeadershipElectionMsg(int msg_type)
	{
		return msg_type == MSG_TYPE_VOTE_REQUEST || msg_type == MSG_TYPE_LEADER_NOTIFICATION || msg_type == MSG_TYPE_RELINQUISH;
	}

	/**
	 * @return The election context of the message, "" for the default context.
	 */
	public static String getElectionContext(ActiveActiveMessage msg) throws XBelvidor
	{
		String context = msg.getField(Bit._007_ENTITY_ID);
		return (context == null) ? "" : context;
	}

	/**
	 * @return The server number of the sender, 0 if absent.
	 */
	public static int getServerNr(ActiveActiveMessage msg) throws XBelvidor
	{
		String nr = msg.getField(BIT_SERVER_NR);
		// A non-numeric field makes parseInt throw NumberFormatException, which is not an
		// XBelvidor.
		return (nr == null) ? 0 : Integer.parseInt(nr);
	}

	/**
	 * @return Whether the vote response grants the vote.
	 */
	public static boolean isVoteGranted(ActiveActiveMessage msg) throws XBelvidor
	{
		// Anything but exactly "1", an absent field included, counts as a vote refused.
		return "1".equals(msg.getField(BIT_VOTE));
	}
}
