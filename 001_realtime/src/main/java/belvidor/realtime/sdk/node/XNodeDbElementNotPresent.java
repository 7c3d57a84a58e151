package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a value the node's configuration needs is missing from a database row.
 */
public class XNodeDbElementNotPresent extends XBelvidor
{
	private final String element;
	private final String source;
	private final String position;


	/**
	 * position says where the element was looked for in source; all three appear only in the
	 * message.
	 */
	public XNodeDbElementNotPresent(String element, String source, String position)
	{
		super();
		this.element = element;
		this.source = source;
		this.position = position;
	}

	@Override
	public String getMessage()
	{
		return "The value '" + element + "' (" + position + ") is not present in " + source + ".";
	}
}
