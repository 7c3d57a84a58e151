/*
 * Keeps a context's name as its parameter text and as its identity, so two contexts are equal only
 * when their exact class and their name both match.
 */
package belvidor.realtime.sdk.eventrecorder;

import java.util.Objects;

/**
 * A context identified by a name alone; its parameter text is the name.
 */
public abstract class ANamedContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final String name;

	protected ANamedContext(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public String toParameterString()
	{
		// A null name gives the text "null" rather than a null string.
		return String.valueOf(name);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Compares exact classes, not instanceof, so two context subclasses that share a name stay
		// unequal; two null names count as equal.
		return obj != null && obj.getClass() == getClass() && Objects.equals(name, ((ANamedContext)obj).name);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(getClass(), name);
	}
}
