/*
 * Records a transaction number for an event, taken directly or from a transaction proxy, and
 * prints it as "Tran Nr: " followed by the number.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.extract.ATranProxy;

/**
 * The transaction an event is about, by its transaction number.
 */
public class TransactionContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final long tran_nr;

	public TransactionContext(long tran_nr)
	{
		this.tran_nr = tran_nr;
	}

	public TransactionContext(ATranProxy tran)
	{
		// The number is copied once here, so later changes to the proxy do not reach this context.
		this(tran.getTranNr());
	}

	public long getTranNr()
	{
		return tran_nr;
	}

	@Override
	public String toParameterString()
	{
		return "Tran Nr: " + tran_nr;
	}
}
