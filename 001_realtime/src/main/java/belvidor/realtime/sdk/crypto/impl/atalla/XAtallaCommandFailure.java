/*
 * Carries the parts of an Atalla error response as an HSM failure: the command, the failure code,
 * the field number and the detail error code. The base message is built from them once, in the
 * constructor. An operation can be set afterwards and is added to the message each time getMessage
 * is called.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The Atalla HSM refused a command: the failure code, the number of the field in error and the
 * detail error code of its error response.
 */
public class XAtallaCommandFailure extends XCryptoHsmFailure
{
	private final String command;
	private final String failure_code;
	private final String field_nr;
	private final String detail_error_code;
	private String operation;

	public XAtallaCommandFailure(String command, String failure_code, String field_nr, String detail_error_code)
	{
		super(null, "Atalla command " + command + " failed with error " + failure_code + " in field " + field_nr
			+ " (detail " + detail_error_code + ")", null);
		this.command = command;
		this.failure_code = failure_code;
		this.field_nr = field_nr;
		this.detail_error_code = detail_error_code;
	}

	public String getCommand()
	{
		return command;
	}

	public String getFailureCode()
	{
		return failure_code;
	}

	public String getFieldNr()
	{
		return field_nr;
	}

	public String getDetailErrorCode()
	{
		return detail_error_code;
	}

	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public String getMessage()
	{
		// An operation set after construction shows up only here, as a suffix such as ",
		// operation: verify PIN". With none set, the message is the superclass's unchanged.
		return super.getMessage() + (operation == null ? "" : ", operation: " + operation);
	}
}
