package belvidor.realtime.sdk.installfw.core;

/**
 * A required nested element of an installer component is not set.
 */
public class ElementNotSetException extends InstallException
{
	/**
	 * @param component the component
	 * @param element the name of the nested element
	 */
	public ElementNotSetException(AComponent component, String element)
	{
		// Severity 1 is Status.ERROR. The component must not be null, because its name is read for
		// the message.
		super(component, "The nested element \"" + element + "\" of \"" + component.getComponentName() + "\" is required.", 1);
	}

	private static final long serialVersionUID = 1L;
}
