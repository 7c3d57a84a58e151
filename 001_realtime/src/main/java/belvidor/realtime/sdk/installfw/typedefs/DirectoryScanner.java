package belvidor.realtime.sdk.installfw.typedefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Finds the files below a directory whose relative paths match include patterns and no exclude pattern (Ant-style:
 * <tt>?</tt> and <tt>*</tt> within a name, <tt>**</tt> for any number of directories; a pattern ending in '/'
 * stands for everything below).
 */
public class DirectoryScanner
{
	private File basedir;
	private List<Pattern> includes = new ArrayList<Pattern>();
	private List<Pattern> excludes = new ArrayList<Pattern>();

	/**
	 * @param basedir the directory to scan
	 * @param includes the include patterns; none includes all files
	 * @param excludes the exclude patterns
	 */
	public DirectoryScanner(File basedir, String[] includes, String[] excludes)
	{
		this.basedir = basedir;
		// includes and excludes must not be null; pass empty arrays for none.
		for (String pattern : includes)
		{
			this.includes.add(toRegex(pattern));
		}
		for (String pattern : excludes)
		{
			this.excludes.add(toRegex(pattern));
		}
	}

	/**
	 * @return the paths, relative to the base directory and with '/' as separator, of the files in the set
	 */
	public String[] getIncludedFiles()
	{
		List<String> files = new ArrayList<String>();
		scan(basedir, "", files);
		return files.toArray(new String[files.size()]);
	}

	private void scan(File dir, String prefix, List<String> files)
	{
		File[] children = dir.listFiles();
		// listFiles gives null when dir is not a readable directory; such a directory adds nothing
		// to the set.
		if (children == null)
		{
			return;
		}
		for (File child : children)
		{
			String path = prefix + child.getName();
			if (child.isDirectory())
			{
				// Directories are never matched themselves, only the files below them; paths use
				// '/' whatever the platform separator.
				scan(child, path + "/", files);
			}
			else if ((includes.isEmpty() || matches(includes, path)) && !matches(excludes, path))
			{
				files.add(path);
			}
		}
	}

	private static boolean matches(List<Pattern> patterns, String path)
	{
		for (Pattern pattern : patterns)
		{
			if (pattern.matcher(path).matches())
			{
				return true;
			}
		}
		return false;
	}

	private static Pattern toRegex(String pattern)
	{
		// Backslashes count as separators, so Windows-style patterns match the '/' paths.
		String p = pattern.replace('\\', '/');
		if (p.endsWith("/"))
		{
			p += "**";
		}
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < p.length(); i++)
		{
			char c = p.charAt(i);
			if (p.startsWith("**/", i))
			{
				regex.append("(?:.*/)?");
				i += 2;
			}
			else if (p.startsWith("**", i))
			{
				regex.append(".*");
				i++;
			}
			else if (c == '*')
			{
				regex.append("[^/]*");
			}
			else if (c == '?')
			{
				regex.append("[^/]");
			}
			else
			{
				// Every other character is quoted, so characters such as '.' or '$' in names match
				// only themselves.
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString());
	}
}
