package belvidor.realtime.sdk.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Encapsulate a classpath file of format
 * 
 * #include <classpath-filename>
 * <classpath-entry>
 * <classpath-entry>
 * <classpath-entry>
 * <classpath-entry>.. etc.
 * <p>
 * <ul>
 *  <li>Process #include statements</li>
 *  <li>Filter out duplicate includes and entries</li>
 *  <li>Translate '\'s to '\\'s (to avoid problems like unicode characters)</li>
 * </ul>
 * @see #main(String[])
 *
 */

public class ClassPathFile
{
	private File classpath_file;
	private File classpath_entries[];

	/**
	 * Maps each parsed file to the set of files it includes, for cycle detection; the map persists
	 * across recursive parses.
	 */
	private HashMap file_includes = new HashMap();


	/**
	 * Encapsulate a classpath file
	 *
	 * @param file
	 * @throws IOException
	 */

	public ClassPathFile (File file) throws IOException
	{
	    classpath_file = file;
		// Canonical form makes includes that use different relative paths compare equal.
		classpath_entries = (File[])parseClasspathFile(file.getCanonicalFile()).toArray(new File[0]);
	}

	/**
	 * Return the classpath file encapsulated
	 *
	 * @return
	 */

	public File getFile()
	{
		return classpath_file;
	}

	/**
	 * Return the classpath entries for the encapsulated classpath file
	 *
	 * @return
	 */

	public File[] getClassPathEntries()
	{
		return classpath_entries;
	}

	/**
	 * Parse the contents of a file, process it for includes and return the List of the
	 * classpath entries that could be used when constructing a classpath
	 *
	 * @param cpf
	 * @return
	 * @throws IOException
	 */

	private List parseClasspathFile(File cpf) throws IOException
	{
		File cpf_dir = cpf.getParentFile();
		HashSet result = new LinkedHashSet();
		HashSet local_includes = (HashSet) file_includes.get(cpf);
		if (local_includes == null)
			file_includes.put(cpf, local_includes = new HashSet());

		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(cpf)));
		String line = in.readLine();
		while (line != null)
		{
			if (line.startsWith("#include"))
			{
				// Everything after the first space is the path; an "#include" line with no space
				// makes indexOf return -1, and substring then throws.
				String pathname = line.substring(line.indexOf(' ')).trim();
				File other_cpf = new File(pathname);
				if (other_cpf.isAbsolute())
					other_cpf = other_cpf.getCanonicalFile();
				else
					other_cpf = new File(cpf_dir, pathname).getCanonicalFile();

				// Asks whether the included file already reaches the current one, so A including B
				// including A fails on the second link.
				if (references(other_cpf, cpf))
					throw new RuntimeException("Cycle detected between [" + other_cpf + "] and [" + cpf + "]");

				// Record the include for cycle detection
				local_includes.add(other_cpf);

				// A file included twice through different parents is parsed again; the result set
				// removes the duplicate entries.
				List other = parseClasspathFile(other_cpf);
				result.addAll(other);
			}
			else
			{
				// Each backslash is doubled; for example C:\lib becomes C:\\lib.
				line = line.replaceAll("\\\\", "\\\\\\\\");
				File entry = new File(line);
				if (!entry.isAbsolute())
				{
					// Relative entries resolve against the classpath file's directory, not the
					// working directory.
					entry = new File(cpf_dir, line);
				}

				// Collected in a LinkedHashSet, so duplicates are dropped and the output order is
				// the order in the file.
				result.add(entry.getCanonicalFile());
			}
			line = in.readLine();
		}
		// The reader is not closed if an exception occurs before this point.
		in.close();

		return new ArrayList(result);
	}

	/**
	 * Check if the source file includes the target file, directly or through other includes
	 *
	 * @param source
	 * @param target
	 * @return
	 */

	private boolean references(File source, File target)
	{
		HashSet includes = (HashSet) file_includes.get(source);
		if (includes == null)
			return false;
		else if (includes.contains(target))
			return true;
		else
		{
			Iterator entries = includes.iterator();
			while (entries.hasNext())
			{
				File include = (File) entries.next();
				if (references(include, target))
					return true;
			}
		}
		return false;
	}

	/**
	 * Prints (to standard output) the classpath string for this platform constructed using the
	 * specified classpath file. Extends the standard classpath format by introducing the #include
	 * statement
	 * <p>
	 * <pre>
	 * Usage: ClassPathFile cpfilename
	 *	 Prints out the classpath for this platform constructed using the
	 *	 specified classpath file.
	 *
	 *	- Process #include commands
	 *	- Filter out duplicate includes and entries
	 *	- Translate '\'s to '\\'s (to avoid problems like unicode characters
	 *
	 * Format:
	 *	#include <classpath-filename>
	 *	<classpath-entry>
	 *	<classpath-entry>
	 *	<classpath-entry>
	 *	<classpath-entry>.. etc.
	 *</pre>
	 *
	 * @param args
	 */

	public static void main (String[] args)
	{
		if (args == null || args.length == 0)
		{
			System.out.println("Usage: ClassPathFile <classpathfilename>");
			System.out.println("  Prints out the classpath for this platform constructed using the");
			System.out.println("  specified classpath file.");
			// Exit status 0 even when no argument is given.
			System.exit(0);
		}

		try
		{
			File[] list = new ClassPathFile(new File(args[0])).getClassPathEntries();

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++)
			{
				sb.append(list[i].getPath());
				// The separator goes only between entries, with none after the last.
				if (i < (list.length - 1))
					sb.append(File.pathSeparatorChar);
			}
			System.out.println(sb);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
