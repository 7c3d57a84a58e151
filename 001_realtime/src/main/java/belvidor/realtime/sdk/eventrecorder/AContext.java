package belvidor.realtime.sdk.eventrecorder;

import java.io.Serializable;

/**
 * A context says what an event is about (an application, a node, a message, an exception ...).
 * Events carry any number of contexts, at most one of each class that is looked up, and their
 * parameters may be taken from a context (see AEventRecord's parameter sources).
 */
public abstract class AContext implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * @return The text of this context when it stands as a parameter of an event.
	 */
	public abstract String toParameterString();

	/**
	 * @param desensitize Whether sensitive data (card numbers, tracks) is to be masked.
	 * @return The text of this context; the same as toParameterString() for contexts that carry
	 *         no sensitive data.
	 */
	public String toParameterString(boolean desensitize)
	{
		// Contexts with sensitive data override this. The default ignores the flag.
		return toParameterString();
	}

	@Override
	public String toString()
	{
		// Uses the masked text, so logging a context shows no unmasked data from a context that
		// masks.
		return getClass().getSimpleName() + "[" + toParameterString(true) + "]";
	}
}
