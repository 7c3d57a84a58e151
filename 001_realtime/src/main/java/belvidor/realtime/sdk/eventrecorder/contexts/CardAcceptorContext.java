package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The card acceptor of a transaction, by id, with the participant's name where known and the
 * card acceptor id a message gave where that differs from the configured id.
 */
public class CardAcceptorContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	private String participant_name = null;
	private String card_acceptor_id = null;

	public CardAcceptorContext(String id)
	{
		super(id);
	}

	public CardAcceptorContext(String id, String participant_name)
	{
		// Chained so the id reaches ANamedContext first; card_acceptor_id stays null here.
		this(id);
		this.participant_name = participant_name;
	}

	public CardAcceptorContext(String id, String participant_name, String card_acceptor_id)
	{
		this(id, participant_name);
		this.card_acceptor_id = card_acceptor_id;
	}

	/**
	 * Adds a card acceptor context for <I>id</I> to the event, when <I>id</I> is not null.
	 */
	public static void initEventRecordContext(AEventRecord event_record, String id, String participant_name)
	{
		// A null id adds nothing, so callers may pass a missing id without checking.
		if (id != null)
		{
			event_record.addContext(new CardAcceptorContext(id, participant_name));
		}
	}

	/**
	 * "id", "id (participant name)", followed by " / card acceptor id" where one was given.
	 */
	@Override
	public String toParameterString()
	{
		// Example: id "A1", participant "Shop" and card acceptor id "B2" give "A1 (Shop) / B2".
		String s = participant_name == null ? super.toParameterString() : getName() + " (" + participant_name + ")";
		return card_acceptor_id == null ? s : s + " / " + card_acceptor_id;
	}
}
