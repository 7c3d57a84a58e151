package belvidor.realtime.sdk;

/**
 * The version of a Realtime application. A subclass supplies the application's name, the JDK it was built with and
 * the package its patches are found in; the version registers itself under the application's name.
 */
public abstract class ApplicationVersion extends AVersion {
	/**
	 * Constructor; registers the version under the application's name.
	 * 
	 * @param version_string
	 *            the version string of the application
	 */
	protected ApplicationVersion(String version_string) {
		super(version_string);
		// getApplicationName is called from this constructor, before the subclass's fields are
		// set, so it must not depend on them. A later version under the same name replaces this
		// one.
		register(getApplicationName());
	}
	/**
	 * @return the name of the application.
	 */
	public abstract String getApplicationName();
	/**
	 * @return the version of the JDK the application was built with.
	 */
	public abstract String getJdkVersion();
	/**
	 * @return details of the JDK the application was built with.
	 */
	public abstract String[] getJdkDetails();
	/**
	 * @return the name of the package that holds the application's patches.
	 */
	public abstract String getPackageName();
}
