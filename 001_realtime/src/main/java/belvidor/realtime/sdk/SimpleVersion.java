package belvidor.realtime.sdk;

/**
 * The version of a component that is described by its version string only (a patch, a JDBC driver, the JVM).
 */
public class SimpleVersion extends AVersion {
	/**
	 * Constructor.
	 * 
	 * @param version_string
	 *            the version string
	 */
	public SimpleVersion(String version_string) {
		super(version_string);
	}
}
