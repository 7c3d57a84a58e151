package belvidor.realtime.sdk.util;

/**
 * A native (dynamic) library of the product, loaded from the Java library path when the object is
 * made.
 */
public class DynamicLibrary
{
	private final String name;

	/**
	 * @param name The library's name without prefix or extension ("post_tcp" for libpost_tcp.so or
	 *        post_tcp.dll).
	 * @throws XFailedToLoadDynamicLibrary When the library cannot be found or loaded.
	 */
	public DynamicLibrary(String name)
	{
		this.name = name;
		try
		{
			System.loadLibrary(name);
		}
		catch (UnsatisfiedLinkError | SecurityException e)
		{
			// Both failures become XFailedToLoadDynamicLibrary, so an instance exists only once
			// the library has loaded.
			throw new XFailedToLoadDynamicLibrary(name, e);
		}
	}

	public String getName()
	{
		return name;
	}
}
