package belvidor.realtime.sdk.eventrecorder;

/**
 * Turns one parameter of an event into text.
 */
public interface IParameterFormatter
{
	/**
	 * @param param The parameter: an element of the event's parameters, or a context.
	 * @param source Where it came from: an Integer index into the parameters, or a context class.
	 * @return The text of the parameter.
	 */
	String format(Object param, Object source);
}
