package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The MCM HSM refused a command: the message code of the request and the result code of the
 * response.
 */
public class XMcmCommandFailure extends XCryptoHsmFailure
{
	private final String command;
	private final String failure_code;
	/**
	 * Set after construction; it is added to the message only when it is not null.
	 */
	private String operation;

	public XMcmCommandFailure(String command, String failure_code)
	{
		super(null, "MCM message " + command + " failed with result code " + failure_code, null);
		this.command = command;
		this.failure_code = failure_code;
	}

	public String getCommand()
	{
		return command;
	}

	public String getFailureCode()
	{
		return failure_code;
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
		// The base message fixed at construction gets the operation appended on each call.
		return super.getMessage() + (operation == null ? "" : ", operation: " + operation);
	}
}
