package belvidor.realtime.sdk.util;

/**
 * A method that a subclass must override was called on a class that does not override it.
 */
public class XAbstractMethodCalled extends XSoftwareFailure
{
	/**
	 * @param declaring_class The class declaring the method.
	 * @param actual_class The class of the object the method was called on.
	 * @param method The method called.
	 */
	public XAbstractMethodCalled(Class declaring_class, Class actual_class, String method)
	{
		// Both classes are named because they differ: the method is declared in one and missing
		// from the other.
		super(declaring_class.getName() + "." + method + " is not implemented by " + actual_class.getName());
	}
}
