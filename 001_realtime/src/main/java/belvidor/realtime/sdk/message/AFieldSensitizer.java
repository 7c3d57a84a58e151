package belvidor.realtime.sdk.message;

/**
 * Decides how a field shows in trace and event data.
 */
public abstract class AFieldSensitizer
{
	/**
	 * The field's data as it may be shown; binary data is shown as hex.
	 */
	public abstract String getSensitizedDataString(Field field, boolean is_binary);

	/**
	 * Abstract with no default, so every subclass must decide this itself.
	 */
	public abstract boolean isSensitive();

}
