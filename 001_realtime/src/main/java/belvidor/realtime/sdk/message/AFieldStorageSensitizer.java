package belvidor.realtime.sdk.message;

/**
 * Decides what of a field is kept when the message is stored.
 */
public abstract class AFieldStorageSensitizer
{
	public abstract boolean isSensitive();

	public abstract Field sensitize(Field field) throws Exception;

	/**
	 * @param include_transient_data true to keep the data that lives only until authorization
	 */
	public Field sensitize(Field field, boolean include_transient_data) throws Exception
	{
		// The default ignores include_transient_data; a subclass that keeps transient data must
		// override this method.
		return sensitize(field);
	}
}
