package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;

/**
 * Base of the scribes: the writers that EventRecorder hands each event to, by the categories a
 * scribe is registered for (its default categories unless registered otherwise).
 */
public abstract class AScribe
{
	/**
	 * Records one event.
	 */
	public abstract void recordEvent(AEventRecord event) throws Exception;

	/**
	 * @return The category classes the scribe is registered for by EventRecorder.register(scribe).
	 */
	protected abstract Class[] getDefaultCategories();

	/**
	 * @return A one-line description of the scribe, for error reports.
	 */
	public String describe()
	{
		// Defaults to the class name, so scribes of one class read the same in error reports.
		return getClass().getName();
	}

	/**
	 * @return The type of the scribe, by which events can be recorded by the scribes of one type
	 *         (EventRecorder.recordEvent(event, type)).
	 */
	public String getType()
	{
		// By default each scribe class is its own type; scribes of different classes share a type
		// only by overriding this.
		return getClass().getName();
	}

	/**
	 * Initialises the scribe from the parameters of its custom class definition. Does nothing
	 * unless overridden.
	 */
	public void init(CustomClassParameters ccp) throws Exception
	{
	}

	/**
	 * Initialises the scribe for one application from the application's parameters. Does nothing
	 * unless overridden.
	 */
	public void initApplication(String app_name, CustomClassParameters ccp) throws Exception
	{
	}

	/**
	 * Takes over the state of the scribe this one replaces. Does nothing unless overridden.
	 */
	public void copyStateInformationFrom(AScribe old_scribe)
	{
	}

	/**
	 * Frees what the scribe holds. Does nothing unless overridden.
	 */
	public void close()
	{
	}
}
