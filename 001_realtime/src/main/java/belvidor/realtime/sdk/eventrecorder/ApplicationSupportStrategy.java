package belvidor.realtime.sdk.eventrecorder;

/**
 * Logs support events for the application they come from.
 */
public class ApplicationSupportStrategy extends ASupportStrategy
{
	/**
	 * The entity is the event's application context name, else this application's name.
	 */
	@Override
	protected String getEntity(AEventRecord event)
	{
		return getAppName(event);
	}
}
