package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.extract.ATranProxy;

/**
 * A summary of a transaction built from its other contexts (transaction, card, message, nodes,
 * acquirer, card acceptor, terminal); contexts that are null are left out.
 */
public class TranInfoContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final List<AContext> contexts = new ArrayList<AContext>();

	public TranInfoContext(AContext... contexts)
	{
		for (AContext context : contexts)
		{
			// Nulls are skipped and nested TranInfoContexts dropped, so a summary never holds
			// another summary.
			if (context != null && !(context instanceof TranInfoContext))
			{
				this.contexts.add(context);
			}
		}
	}

	public TranInfoContext(ATranProxy tran)
	{
		// A null tran throws NullPointerException here.
		this(tran.getTranContextArray());
	}

	@Override
	public String toParameterString()
	{
		return toParameterString(false);
	}

	@Override
	public String toParameterString(boolean desensitize)
	{
		StringBuilder s = new StringBuilder();
		for (AContext context : contexts)
		{
			if (s.length() > 0)
			{
				s.append(", ");
			}
			// Each label is the class name minus "Context": PanContext gives "Pan: ..."; card
			// values are masked when desensitize is true.
			s.append(context.getClass().getSimpleName().replace("Context", "")).append(": ")
			 .append(context.toParameterString(desensitize));
		}
		return s.toString();
	}
}
