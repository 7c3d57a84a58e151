package belvidor.realtime.sdk;

import java.text.SimpleDateFormat;

import belvidor.realtime.sdk.env.LicenseInspector;

/**
 * A base for the versions of the framework and the applications, which show the license details beside their
 * versions.
 */
public abstract class AVersion extends SimpleVersion {
	/**
	 * Constructor.
	 * 
	 * @param version_string
	 *            the version string, e.g. "v5.6.00.822367" or "v5.0.00.843235-r5.2"
	 */
	protected AVersion(String version_string) {
		super(version_string);
	}
	/**
	 * Obtain the details of the installed license, for display.
	 * 
	 * @return the license details, or null if they cannot be read.
	 */
	public static String getLicenseDetails() {
		LicenseInspector.LicenseDetails details = LicenseInspector.getLicenseDetails();
		if (details == null) {
			return null;
		}
		// A license without an expiry date shows "None"; the month is spelled out in the JVM's
		// default locale.
		String expiry = details.getExpiryDate() == null ? "None" : new SimpleDateFormat("dd MMMM yyyy").format(details.getExpiryDate());
		// Each line is indented five spaces and the labels padded to one width so the values line
		// up; the last line has no newline.
		return "     Client Name:                 " + details.getClientName() + "\n"
				+ "     License Version:             " + details.getLicenseVersion() + "\n"
				+ "     Expiry Date:                 " + expiry + "\n"
				+ "     Registered Hosts:            " + details.getRegisteredHosts() + "\n"
				+ "     Relaxed:                     " + details.isLicenseRelaxed() + "\n"
				+ "     PCI DSS Compliance Enforced: " + details.isPCIDSSComplianceEnforced();
	}
}
