package belvidor.realtime.sdk.terminal;

/**
 * What a POS entity processor knows of a terminal: its id and short name, its card acceptor,
 * whether it is active, the participant it belongs to and its P2PE type. A terminal the
 * configuration does not know is marked unknown.
 */
public class TerminalInfo
{
	private String id = null;
	private String short_name = null;
	private String card_acceptor = null;
	private boolean active = false;
	private Integer participant_id = null;
	private boolean unknown = false;
	private String p2pe_type = null;

	protected TerminalInfo()
	{
	}

	/**
	 * @param id The terminal id.
	 * @param unknown true for a terminal the configuration does not know.
	 */
	public TerminalInfo(String id, boolean unknown)
	{
		this.id = id;
		this.unknown = unknown;
	}

	/**
	 * A configured terminal.
	 */
	public TerminalInfo(String id, String short_name, String card_acceptor, boolean active, Integer participant_id)
	{
		// A configured terminal is always known. Its P2PE type is set only through setP2PEType.
		this(id, false);
		this.short_name = short_name;
		this.card_acceptor = card_acceptor;
		this.active = active;
		this.participant_id = participant_id;
	}

	public String getId()
	{
		return id;
	}

	public String getShortName()
	{
		return short_name;
	}

	public String getCardAcceptor()
	{
		return card_acceptor;
	}

	public boolean getActive()
	{
		return active;
	}

	public Integer getParticipantId()
	{
		return participant_id;
	}

	/**
	 * The participant can be set or replaced after the terminal is made.
	 */
	public void setParticipantId(Integer participant_id)
	{
		this.participant_id = participant_id;
	}

	public boolean isUnknown()
	{
		return unknown;
	}

	public String getP2peType()
	{
		return p2pe_type;
	}

	public void setP2PEType(String p2pe_type)
	{
		this.p2pe_type = p2pe_type;
	}
}
