package belvidor.realtime.sdk.util;

/**
 * An operation was asked for while the object is in a state that does not allow it.
 */
public class XIllegalState extends XSoftwareFailure
{
	public XIllegalState(String message)
	{
		// Unchecked, like every XSoftwareFailure; callers need not declare it.
		super(message);
	}
}
