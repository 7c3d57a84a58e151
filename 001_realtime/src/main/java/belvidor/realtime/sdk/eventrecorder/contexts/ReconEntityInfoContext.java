/*
 * Combines optional acquirer, node, card acceptor and terminal contexts into one reconciliation
 * entity description. It builds labelled text from whichever parts are present and compares or
 * hashes all four. Each part is rendered by its own toParameterString and compared by its own
 * equals.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.Objects;

import belvidor.realtime.sdk.eventrecorder.AContext;

public class ReconEntityInfoContext extends AContext
{
    private NodeContext nodeContext;
    private TerminalContext termContext;
    private CardAcceptorContext cardAcceptorContext;
    private AcquirerContext acqContext;
    /**
     * Returned by toParameterString when all four parts are null, so the text is never empty.
     */
    private static final String UNKNOWN = "[unknown]";

    public ReconEntityInfoContext (AcquirerContext acqContext,
    							   NodeContext nodeContext, 
    							   CardAcceptorContext cardAcceptorContext,
    							   TerminalContext termContext)
    {
        this.nodeContext = nodeContext;
        this.termContext = termContext;
        this.cardAcceptorContext = cardAcceptorContext;
        this.acqContext = acqContext;
    }

	@Override
	public String toParameterString()
	{
        // Set once a part has been written, so a comma goes only between parts; with just node X
        // and terminal Y the result is "Node: X, Terminal ID: Y".
        boolean addseparator = false;
    	StringBuilder strBuf = new StringBuilder();
    	if (acqContext != null)
    	{
    		strBuf.append("Acquirer: ");
    		strBuf.append(acqContext.toParameterString());
    		addseparator = true;
    	}
    	if (nodeContext != null)
    	{
        	if (addseparator) strBuf.append(", ");
    		strBuf.append("Node: ");
    		strBuf.append(nodeContext.toParameterString());
    		addseparator = true;
    	}

    	if (cardAcceptorContext != null)
    	{
        	if (addseparator) strBuf.append(", ");
    		strBuf.append("Card Acceptor ID: ");
    		strBuf.append(cardAcceptorContext.toParameterString());
    		addseparator = true;
    	}

    	// Terminal is the last part, so the separator flag is not updated after it.
    	if (termContext != null)
    	{
	    	if (addseparator) strBuf.append(", ");
    		strBuf.append("Terminal ID: ");
    		strBuf.append(termContext.toParameterString());
    	}

        if (strBuf.length() == 0) return UNKNOWN;        
		return strBuf.toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReconEntityInfoContext other = (ReconEntityInfoContext) obj;
		// Each part matches only when both sides are null or the nested contexts are equal by
		// their own equals; the order of these checks does not change the result.
		if (nodeContext == null)
		{
			if (other.nodeContext != null)
				return false;
		}
		else if (!nodeContext.equals(other.nodeContext))
			return false;
		if (termContext == null)
		{
			if (other.termContext != null)
				return false;
		}
		else if (!termContext.equals(other.termContext))
			return false;
		if (cardAcceptorContext == null)
		{
			if (other.cardAcceptorContext != null)
				return false;
		}
		else if (!cardAcceptorContext.equals(other.cardAcceptorContext))
			return false;
		if (acqContext == null)
		{
			if (other.acqContext != null)
				return false;
		}
		else if (!acqContext.equals(other.acqContext))
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(nodeContext, termContext, cardAcceptorContext, acqContext);
	}
}
