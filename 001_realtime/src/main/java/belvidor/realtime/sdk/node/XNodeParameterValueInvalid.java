package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown by a node driver for a SET command with a value the parameter cannot take.
 */
public class XNodeParameterValueInvalid extends XBelvidor
{
	private final String parameter;
	private final String value;


	/**
	 * Both the rejected value and the parameter are quoted in the message, value first.
	 */
	public XNodeParameterValueInvalid(String parameter, String value)
	{
		super();
		this.parameter = parameter;
		this.value = value;
	}

	@Override
	public String getMessage()
	{
		return "The value '" + value + "' is not valid for the parameter '" + parameter + "'.";
	}
}
