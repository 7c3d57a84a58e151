package belvidor.realtime.sdk.installfw.helpers;

import belvidor.realtime.sdk.util.win32.RegistryException;
import belvidor.realtime.sdk.util.win32.RegistryKey;

/**
 * Reads the Windows registry by full path: the root key (e.g. <tt>HKEY_LOCAL_MACHINE</tt>), the key path and, for a
 * value, the value name, separated by '\'.
 */
public class RegistryHelper
{
	/**
	 * The two arrays are matched by position, and the position is the root number passed to
	 * RegistryKey. Keep the same order in both arrays.
	 */
	private static final String[] ROOTS = { "HKEY_CLASSES_ROOT", "HKEY_CURRENT_USER", "HKEY_LOCAL_MACHINE", "HKEY_USERS" };
	private static final String[] SHORT_ROOTS = { "HKCR", "HKCU", "HKLM", "HKU" };
	/** Read access. */
	private static final int READ = 1;

	private static final RegistryHelper instance = new RegistryHelper();

	protected RegistryHelper()
	{
	}

	public static RegistryHelper getInstance()
	{
		return instance;
	}

	/**
	 * @param path the full path of a key or a value
	 * @return whether the key or value exists
	 */
	public boolean exists(String path)
	{
		try
		{
			// A path is first tried as a value. Any failure, including a malformed path, makes it
			// fall through to the test as a key.
			if (getValue(path) != null)
			{
				return true;
			}
		}
		catch (Exception e)
		{
			// not a value: it may be a key
		}
		try
		{
			// The key is opened only to prove it exists, then closed at once.
			new RegistryKey(getRoot(path), getKeyPath(path, false), READ).close();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * @param path the full path of a value
	 * @return the value, or null if it does not exist
	 * @throws RegistryException if the key cannot be read
	 */
	public String getValue(String path) throws RegistryException
	{
		return getValue(path, null);
	}

	/**
	 * @param path the full path of a value
	 * @param default_value the value returned if the value does not exist
	 * @return the value
	 * @throws RegistryException if the key cannot be read
	 */
	public String getValue(String path, String default_value) throws RegistryException
	{
		// Example: "HKLM\Software\Foo\Version" gives root 2, key path "Software\Foo" and value
		// name "Version".
		RegistryKey key = new RegistryKey(getRoot(path), getKeyPath(path, true), READ);
		try
		{
			// The value name is whatever follows the last '\', so the path must name a value, not
			// a key.
			return key.getStringValue(path.substring(path.lastIndexOf('\\') + 1), default_value);
		}
		finally
		{
			key.close();
		}
	}

	/**
	 * @return the number of the root key the path starts with
	 */
	private int getRoot(String path)
	{
		// A path with no '\' yields an empty root, which no entry matches, so it throws.
		String root = path.substring(0, Math.max(path.indexOf('\\'), 0));
		for (int i = 0; i < ROOTS.length; i++)
		{
			if (ROOTS[i].equalsIgnoreCase(root) || SHORT_ROOTS[i].equalsIgnoreCase(root))
			{
				return i;
			}
		}
		throw new IllegalArgumentException("The registry path \"" + path + "\" does not start with a root key.");
	}

	/**
	 * @return the key path, without the root key and, for a value, without the value name
	 */
	private String getKeyPath(String path, boolean is_value)
	{
		String key_path = path.substring(path.indexOf('\\') + 1);
		if (is_value)
		{
			// A value directly under the root gives an empty key path.
			key_path = key_path.substring(0, Math.max(key_path.lastIndexOf('\\'), 0));
		}
		return key_path;
	}
}
