package belvidor.realtime.sdk.installfw.core;

/**
 * A required attribute of an installer component is not set.
 */
public class AttributeNotSetException extends InstallException
{
	/**
	 * @param component the component
	 * @param attribute the name of the attribute
	 */
	public AttributeNotSetException(AComponent component, String attribute)
	{
		// Severity 1 is Status.ERROR. The component must not be null, because its name is read for
		// the message.
		super(component, "The attribute \"" + attribute + "\" of \"" + component.getComponentName() + "\" is required.", 1);
	}

	private static final long serialVersionUID = 1L;
}
