package belvidor.realtime.sdk.util;

/**
 * Checks of method parameters.
 */
public class Parameters
{
	private Parameters() {}

	/**
	 * @return <I>value</I>.
	 * @throws XInvalidParameter When <I>value</I> is null.
	 */
	public static <T> T requireNonNull(T value, String name)
	{
		if (value == null)
		{
			throw new XInvalidParameter("Parameter '" + name + "' must not be null");
		}
		// Returns the value unchanged, so the check can sit inside an assignment.
		return value;
	}
}
