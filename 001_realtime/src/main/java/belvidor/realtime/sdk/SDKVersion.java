package belvidor.realtime.sdk;

/**
 * The version of the Realtime Framework (the SDK).
 */
public class SDKVersion extends AVersion {
	/**
	 * The name the framework version is registered under.
	 */
	public static final String NAME = "Realtime Framework";

	/**
	 * Constructor; registers the version under the framework's name.
	 * 
	 * @param version_string
	 *            the version string of the framework
	 */
	public SDKVersion(String version_string) {
		super(version_string);
		// A later SDKVersion replaces this one in the registry, so the last one made is the one
		// listed.
		register(NAME);
	}
}
