package belvidor.realtime.sdk;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The version of a Realtime component (the framework, an application, a patch, a driver), described by its version
 * string. It is the base of {@link AVersion}, which adds the license details, and does not depend on the license
 * classes itself, so that patches and drivers register their versions without them.
 * <p>
 * A version string has the form <tt>vM.mm.RR.BBBBBB</tt>, optionally followed by a '<tt>-</tt>' and a release
 * suffix (e.g. <tt>-r5.2</tt> or <tt>-patch(1.0.0)</tt>); the last numeric part is the build number. Versions may be
 * registered under a name, and the global version string lists all the registered versions.
 */
public class SimpleVersion {
	/**
	 * The registered versions, in order of registration, keyed by name.
	 */
	private static Map<String, SimpleVersion> registered_versions = new LinkedHashMap<String, SimpleVersion>();
	/**
	 * The version string, as given.
	 */
	private String version_string;

	/**
	 * Constructor.
	 * 
	 * @param version_string
	 *            the version string, e.g. "v5.6.00.822367" or "v5.0.00.843235-r5.2"
	 */
	public SimpleVersion(String version_string) {
		// Null becomes "" so the other methods need no null checks; getVersion returns the trimmed
		// string.
		this.version_string = version_string == null ? "" : version_string.trim();
	}
	/**
	 * @return the version string, as given.
	 */
	public String getVersion() {
		return version_string;
	}
	/**
	 * @return the release suffix (the text after the first '-'), or an empty string.
	 */
	public String getSuffix() {
		int dash = version_string.indexOf('-');
		// "v5.0.00.843235-r5.2" gives "r5.2". A second '-' stays part of the suffix.
		return dash < 0 ? "" : version_string.substring(dash + 1);
	}
	/**
	 * @return the build number (the last numeric part of a version of four or more parts), or an empty string.
	 */
	public String getBuild() {
		String[] parts = getNumbers().split("\\.");
		// "v5.6.00.822367" gives "822367". With fewer than four parts, as in "v5.6.00", there is
		// no build and "" is returned.
		return parts.length < 4 ? "" : parts[parts.length - 1];
	}
	/**
	 * @return the release (the numeric parts without the build number), e.g. "5.6.00".
	 */
	public String getRelease() {
		String numbers = getNumbers();
		String build = getBuild();
		// Drops the build and the dot before it: "5.6.00.822367" less 6 + 1 characters gives
		// "5.6.00".
		return build.length() == 0 ? numbers : numbers.substring(0, numbers.length() - build.length() - 1);
	}
	/**
	 * Obtain the version in a form for display, e.g. "v5.0.00 r5.2 (Build 843235)".
	 * 
	 * @return the display string.
	 */
	public String getDisplayString() {
		// Always starts with a lowercase "v", even when the string had "V" or no prefix; an empty
		// version string gives just "v".
		StringBuilder sb = new StringBuilder("v").append(getRelease());
		if (getSuffix().length() > 0) {
			sb.append(' ').append(getSuffix());
		}
		if (getBuild().length() > 0) {
			sb.append(" (Build ").append(getBuild()).append(')');
		}
		return sb.toString();
	}
	/**
	 * Register this version under the name given, replacing any version registered under that name.
	 * 
	 * @param name
	 *            the name of the component the version belongs to
	 */
	public void register(String name) {
		// The map is static and shared by every instance, so register and getGlobalVersionString
		// both lock it.
		synchronized (registered_versions) {
			// Replacing a name keeps its first position in the LinkedHashMap, so the order of the
			// lines does not change.
			registered_versions.put(name, this);
		}
	}
	/**
	 * Obtain the versions of all registered components, one line per component.
	 * 
	 * @param include_version_string
	 *            whether each line also shows the version string as given
	 * @return the lines, or null if no version has been registered.
	 */
	public static String getGlobalVersionString(boolean include_version_string) {
		StringBuilder sb = new StringBuilder();
		synchronized (registered_versions) {
			Iterator<Map.Entry<String, SimpleVersion>> it = registered_versions.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, SimpleVersion> entry = it.next();
				sb.append(entry.getKey()).append(' ').append(entry.getValue().getDisplayString());
				if (include_version_string) {
					sb.append(" (").append(entry.getValue().getVersion()).append(')');
				}
				sb.append('\n');
			}
		}
		// Null rather than "" when nothing is registered, so callers must check for null.
		return sb.length() == 0 ? null : sb.toString();
	}
	/**
	 * @return the numeric parts of the version string, without the leading 'v' and the suffix.
	 */
	private String getNumbers() {
		String numbers = version_string;
		int dash = numbers.indexOf('-');
		if (dash >= 0) {
			numbers = numbers.substring(0, dash);
		}
		// Either case of the prefix is dropped; a string without a prefix is taken as it stands.
		if (numbers.startsWith("v") || numbers.startsWith("V")) {
			numbers = numbers.substring(1);
		}
		return numbers;
	}
}
