package belvidor.realtime.sdk.installfw.helpers;

import belvidor.realtime.sdk.installfw.core.Project;

/**
 * JNDI settings for the installer.
 */
public class JNDIHelper
{
	private static final String FILE_SCHEME = "file:";

	private Project project;

	private JNDIHelper(Project project)
	{
		this.project = project;
	}

	public static JNDIHelper getInstance(Project project)
	{
		// A new helper on every call, bound to the project it logs to.
		return new JNDIHelper(project);
	}

	/**
	 * Normalise the URL of a file-based JNDI provider (a bindings file): the path becomes absolute, with '/' as
	 * separator.
	 * 
	 * @param url the URL, with or without the <tt>file:</tt> scheme, or null
	 * @return the normalised <tt>file:</tt> URL, or null
	 */
	public String normalizeProviderURL(String url)
	{
		if (url == null)
		{
			return null;
		}
		// The scheme is removed only when it is a case-sensitive prefix; a URL without it is taken
		// as a plain path.
		String path = url.startsWith(FILE_SCHEME) ? url.substring(FILE_SCHEME.length()) : url;
		// Backslashes are turned into '/' after the path is made absolute. For example,
		// "file:bindings" with working directory C:\inst gives "file:C:/inst/bindings".
		String normalized = FileHelper.getInstance().getAbsolutePath(path).replace('\\', '/');
		project.log("JNDI provider URL \"" + url + "\" normalised to \"" + FILE_SCHEME + normalized + "\".", 4);
		return FILE_SCHEME + normalized;
	}
}
