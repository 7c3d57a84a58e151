package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * A command failed because an option of the Atalla HSM that it needs is not enabled.
 */
public class XAtallaOptionDisabled extends XCryptoHsmFailure
{
	private final String option;

	public XAtallaOptionDisabled(String operation, String option, String description, String field_nr, String detail_error_code)
	{
		// Unlike XAtallaCommandFailure, the operation is known here and goes to the super
		// constructor.
		super(null, "Atalla option " + option + " (" + description + ") is not enabled; field " + field_nr
			+ ", detail " + detail_error_code, operation);
		this.option = option;
	}

	public String getOption()
	{
		return option;
	}
}
