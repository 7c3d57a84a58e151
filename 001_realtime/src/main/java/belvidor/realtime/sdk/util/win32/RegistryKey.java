package belvidor.realtime.sdk.util.win32;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A key of the Windows registry, read and written through the system's reg.exe.
 */
public class RegistryKey
{
	/**
	 * Indexed by the root argument, so the order must match the documented root numbers.
	 */
	private static final String[] ROOTS = { "HKEY_CLASSES_ROOT", "HKEY_CURRENT_USER", "HKEY_LOCAL_MACHINE", "HKEY_USERS" };
	/** Access: read values. */
	private static final int READ = 1;

	private final String key;
	private final int access;

	/**
	 * Opens the key; with more than read access a missing key is created.
	 *
	 * @param root 0 HKEY_CLASSES_ROOT, 1 HKEY_CURRENT_USER, 2 HKEY_LOCAL_MACHINE, 3 HKEY_USERS.
	 * @param path The key's path under the root.
	 * @param access 1 read; 2 and 4 also write.
	 * @throws RegistryException When the key cannot be opened (or there is no registry).
	 */
	public RegistryKey(int root, String path, int access) throws RegistryException
	{
		if (!System.getProperty("os.name", "").startsWith("Windows"))
		{
			throw new RegistryException("There is no Windows registry on " + System.getProperty("os.name"));
		}
		if (root < 0 || root >= ROOTS.length)
		{
			throw new RegistryException("Unknown registry root " + root);
		}
		// Trailing backslashes are stripped; for example, "Software\X\" becomes "Software\X".
		while (path.endsWith("\\"))
		{
			path = path.substring(0, path.length() - 1);
		}
		this.key = ROOTS[root] + "\\" + path;
		this.access = access;
		// Any non-zero exit of the query counts as a missing key.
		if (run("query", key).exit != 0)
		{
			if (access == READ || run("add", key, "/f").exit != 0)
			{
				throw new RegistryException("Cannot open registry key " + key);
			}
		}
	}

	/**
	 * @throws RegistryException When the value does not exist.
	 */
	public String getStringValue(String name) throws RegistryException
	{
		String value = getStringValue(name, null);
		if (value == null)
		{
			throw new RegistryException("No value " + name + " in registry key " + key);
		}
		return value;
	}

	/**
	 * @return The value's data, or <I>default_value</I> when the value does not exist.
	 */
	public String getStringValue(String name, String default_value) throws RegistryException
	{
		Result result = run("query", key, "/v", name);
		if (result.exit != 0)
		{
			return default_value;
		}
		for (String line : result.lines)
		{
			String trimmed = line.trim();
			// reg prints each value as name, type and data separated by spaces. The name is
			// compared without regard to case.
			if (trimmed.regionMatches(true, 0, name, 0, name.length()))
			{
				// Splits into two parts so data containing spaces stays whole; for example, "Path
				// REG_SZ C:\a b" gives "C:\a b".
				String[] parts = trimmed.substring(name.length()).trim().split("\\s+", 2);
				// A value with no data after its type reads as empty.
				return parts.length < 2 ? "" : parts[1];
			}
		}
		return default_value;
	}

	/**
	 * @throws RegistryException When the value does not exist or is no number.
	 */
	public int getIntValue(String name) throws RegistryException
	{
		String value = getStringValue(name);
		try
		{
			// reg shows DWORDs as hex. Parsing through long lets 0xFFFFFFFF fit before it is
			// narrowed to -1.
			return value.startsWith("0x") ? (int)Long.parseLong(value.substring(2), 16) : Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			throw new RegistryException("Value " + name + " in registry key " + key + " is no number: " + value, e);
		}
	}

	/**
	 * Sets a string value.
	 */
	public void setValue(String name, String value) throws RegistryException
	{
		// Any access other than 1 allows writing.
		if (access == READ)
		{
			throw new RegistryException("Registry key " + key + " is open for reading only");
		}
		// /f overwrites an existing value without a prompt.
		if (run("add", key, "/v", name, "/t", "REG_SZ", "/d", value, "/f").exit != 0)
		{
			throw new RegistryException("Cannot set value " + name + " in registry key " + key);
		}
	}

	/**
	 * Closes the key (nothing stays open between calls).
	 */
	public void close()
	{
	}

	private static class Result
	{
		int exit;
		List<String> lines = new ArrayList<String>();
	}

	private static Result run(String... args) throws RegistryException
	{
		List<String> command = new ArrayList<String>();
		command.add("reg");
		command.addAll(Arrays.asList(args));
		Result result = new Result();
		try
		{
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			// Reads the output to the end before waitFor, so reg cannot block on a full pipe.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream())))
			{
				String line;
				while ((line = in.readLine()) != null)
				{
					result.lines.add(line);
				}
			}
			result.exit = process.waitFor();
			return result;
		}
		catch (IOException e)
		{
			throw new RegistryException("Cannot run reg.exe", e);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag for the caller before reporting the failure.
			Thread.currentThread().interrupt();
			throw new RegistryException("Interrupted while running reg.exe", e);
		}
	}
}
