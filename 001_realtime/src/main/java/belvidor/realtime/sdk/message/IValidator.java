package belvidor.realtime.sdk.message;

/**
 * Checks the content of a field.
 */
public interface IValidator
{
	/**
	 * A short (4 character) notation of the content, e.g. "ans ". Binary content starts with "b".
	 */
	public String describe();

	/**
	 * True when the field's data meets this validator's content rules.
	 */
	public boolean isValid(Field field);
}
