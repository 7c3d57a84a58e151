/*
 * An exception naming a queue of an active link that has no configuration, together with the link
 * and the application. The message is composed on each call to getMessage from the three stored
 * values, with the queue name in single quotes.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a queue of an active link is not configured.
 */
public class XMissingActiveLinkQueueConfiguration extends XBelvidor
{
	private final ActiveLinkContext link;
	private final ApplicationContext application;
	private final String queue_name;

	public XMissingActiveLinkQueueConfiguration(ActiveLinkContext link, ApplicationContext application, String queue_name)
	{
		super();
		this.link = link;
		this.application = application;
		this.queue_name = queue_name;
	}

	@Override
	public String getMessage()
	{
		// The link and the application appear in the form their toParameterString gives.
		return "The queue '" + queue_name + "' of the active link " + link.toParameterString() + " is not configured for "
			+ application.toParameterString() + ".";
	}
}
