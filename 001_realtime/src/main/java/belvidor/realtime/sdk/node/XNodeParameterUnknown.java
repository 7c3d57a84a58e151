package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown by a node driver for a GET or SET command on a parameter it does not know.
 */
public class XNodeParameterUnknown extends XBelvidor
{
	private final String parameter;


	/**
	 * The parameter name is quoted in the message as the driver was given it.
	 */
	public XNodeParameterUnknown(String parameter)
	{
		super();
		this.parameter = parameter;
	}

	@Override
	public String getMessage()
	{
		return "The parameter '" + parameter + "' is unknown.";
	}
}
