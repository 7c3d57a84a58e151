/*
 * Reports an invalid terminal application configuration, carrying the event recorder context it
 * concerns and a free-text description of what is wrong.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the configuration of a terminal application is not valid.
 */
public class XNodePosEntityInvalidConfig extends XBelvidor
{
	private final AContext context;
	private final String description;

	public XNodePosEntityInvalidConfig(AContext context, String description)
	{
		super();
		this.context = context;
		this.description = description;
	}

	@Override
	public String getMessage()
	{
		// The description is appended exactly as given after the colon.
		return "The configuration of " + context + " is not valid: " + description;
	}
}
