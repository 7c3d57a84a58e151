package belvidor.realtime.sdk.installfw.typedefs;

import java.io.File;

import belvidor.realtime.sdk.installfw.core.AttributeNotSetException;

/**
 * A set of files below a directory, chosen by Ant-style patterns (<tt>*</tt> within a name, <tt>**</tt> across
 * directories), separated by commas or spaces; without includes, all files are in the set.
 */
public class FileSet extends ADataType
{
	private String dir = null;
	private String includes = null;
	private String excludes = null;

	private FileSet ref()
	{
		return (FileSet) getCheckedReferenceObject(FileSet.class, "fileset");
	}

	public void setDir(String dir)
	{
		this.dir = dir;
	}

	/**
	 * @return the base directory of the set
	 * @throws AttributeNotSetException if it is not set
	 */
	public File getDir()
	{
		if (isReference())
		{
			return ref().getDir();
		}
		if (dir == null)
		{
			throw new AttributeNotSetException(this, "dir");
		}
		return normalizeFile(dir);
	}

	public void setIncludes(String includes)
	{
		this.includes = includes;
	}

	public void setExcludes(String excludes)
	{
		this.excludes = excludes;
	}

	/**
	 * @return a scanner of the set's base directory, with the set's patterns
	 */
	public DirectoryScanner getDirectoryScanner()
	{
		if (isReference())
		{
			return ref().getDirectoryScanner();
		}
		// Patterns are property-replaced when the scanner is made, with the values at that time.
		return new DirectoryScanner(getDir(), split(includes), split(excludes));
	}

	private String[] split(String patterns)
	{
		String value = replaceProperties(patterns);
		return (value == null || value.trim().length() == 0) ? new String[0] : value.trim().split("[,\\s]+");
	}
}
