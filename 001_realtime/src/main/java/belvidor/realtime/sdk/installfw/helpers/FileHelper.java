package belvidor.realtime.sdk.installfw.helpers;

import java.io.File;

/**
 * File name handling for the installer.
 */
public class FileHelper
{
	/**
	 * One shared instance; the constructor is protected, so a subclass can still be made.
	 */
	private static final FileHelper instance = new FileHelper();

	protected FileHelper()
	{
	}

	public static FileHelper getInstance()
	{
		return instance;
	}

	/**
	 * @param filename a file name, with '/' or '\' as separators
	 * @return the file, with the separators of this platform
	 */
	public File normalize(String filename)
	{
		return new File(filename.replace('/', File.separatorChar).replace('\\', File.separatorChar));
	}

	/**
	 * @param filename a file name
	 * @return its normalised absolute path
	 */
	public String getAbsolutePath(String filename)
	{
		return normalize(filename).getAbsolutePath();
	}

	/**
	 * @param base the directory a relative name is resolved against
	 * @param filename a file name, absolute or relative
	 * @return the file
	 */
	public File resolveFile(File base, String filename)
	{
		// A null base leaves a relative name relative, so it resolves against the working
		// directory when it is used.
		File file = normalize(filename);
		if (file.isAbsolute() || base == null)
		{
			return file;
		}
		// The normalised path is used here, so the separators of the result are always those of
		// the platform.
		return new File(base, file.getPath());
	}

	public boolean doesFileExist(String filename)
	{
		return doesFileExist(normalize(filename));
	}

	public boolean doesFileExist(File file)
	{
		return file.exists();
	}
}
