package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The data of a user interface function is not valid.
 */
class XUIFunctionHandlerValidationFailed extends XBelvidor
{
	private final String description;

	XUIFunctionHandlerValidationFailed (int function_nr, String reason)
	{
		// Function 7 with reason "x" reads "User interface function 7: x".
		this.description = "User interface function " + function_nr + ": " + reason;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
