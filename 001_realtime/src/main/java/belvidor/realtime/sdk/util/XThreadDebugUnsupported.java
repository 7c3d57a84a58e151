package belvidor.realtime.sdk.util;

/**
 * The Java VM does not support the thread debugging asked for (thread dumps, deadlock detection).
 */
public class XThreadDebugUnsupported extends XBelvidor
{
	public XThreadDebugUnsupported()
	{
		// No message: getMessage() is null unless an event record is set.
		super();
	}
}
