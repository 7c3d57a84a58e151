/*
 * Unchecked failure raised when a native library fails to load; it keeps the library's name for
 * callers to report.
 */
package belvidor.realtime.sdk.util;

/**
 * A native (dynamic) library could not be loaded.
 */
public class XFailedToLoadDynamicLibrary extends XSoftwareFailure
{
	private final String library_name;

	public XFailedToLoadDynamicLibrary(String library_name, Throwable cause)
	{
		super("Failed to load the library '" + library_name + "'", cause);
		this.library_name = library_name;
	}

	public String getLibraryName()
	{
		return library_name;
	}
}
