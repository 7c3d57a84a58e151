/*
 * An exception for an active link that no configuration holds, naming the link and the application
 * through their parameter strings. The message is composed on each call to getMessage from the
 * stored contexts, not passed to the superclass.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an active link is asked for that is not configured.
 */
public class XMissingActiveLinkConfiguration extends XBelvidor
{
	private final ActiveLinkContext link;
	private final ApplicationContext application;

	public XMissingActiveLinkConfiguration(ActiveLinkContext link, ApplicationContext application)
	{
		super();
		this.link = link;
		this.application = application;
	}

	@Override
	public String getMessage()
	{
		return "No active link " + link.toParameterString() + " is configured for " + application.toParameterString() + ".";
	}
}
