package belvidor.realtime.sdk.eventrecorder;

/**
 * Base of the event categories. Each category is a class with a single instance, got through its
 * static getInstance(); the class hierarchy says which broader categories a category belongs to,
 * and scribes register for category classes.
 */
public abstract class ACategory
{
	/**
	 * Each category creates its single instance itself, and records compare categories by
	 * identity.
	 */
	protected ACategory() {}

	@Override
	public String toString()
	{
		return getClass().getSimpleName();
	}
}
