/*
 * Validates a license held as an X.509 certificate file. It loads the certificate with the IAIK
 * provider, checks its signature against a public key read from a keystore file, checks the
 * validity period, matches the local host against hosts listed in the subject, and flags an expiry
 * that is near. Outcomes other than success are thrown as XLicenseFailure subclasses, which
 * LicenseInspector turns into recorded events. The client name, hosts, version, relaxed flag and
 * PCI DSS flag come from subject attributes, read by a small parser that handles backslash-escaped
 * commas. The parsed certificate and the details built from it are cached until the next load.
 */
package belvidor.realtime.sdk.env;

import iaik.asn1.ObjectID;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.security.KeyStoreManager;

public class LicenseValidator extends ALicenseValidator {
   
    private String license_file_name;
    private String public_ks;
    private final static char[] NULL_PWD = "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray();

    private final static String STRICT_LICENSE = "0";
    private final static String RELAXED_LICENSE = "1";
    private final static String RELAX_PCI_DSS_COMPLIANCE = "0";
    private final static String ENFORCE_PCI_DSS_COMPLIANCE = "1";
    private CertificateWrapper certificate_wrapper;
    private LicenseInspector.LicenseDetails license_details;
    private static final SimpleDateFormat DF_DATE = new SimpleDateFormat("dd MMM yyyy");
    private static final SimpleDateFormat DF_TIME = new SimpleDateFormat("HH:mm:ss");
    
    static {
        try {
            KeyStoreManager.initialiseDefaultProvider();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both files are expected under the realtime/license folder of the Belvidor directory.
     */
    public LicenseValidator() {
        this(Shell.joinPaths(Shell.getBelvidorDirectory(),
                "realtime", "license", "belvidor.lic"),
                Shell.joinPaths(Shell.getBelvidorDirectory(),
                        "realtime", "license", "belvidor_license_public.ks"));
    }

    /**
     * Stores the two paths only; nothing is read until a check asks for the certificate.
     */
    public LicenseValidator(String license_filename, String public_key_store) {
        this.license_file_name = license_filename;
        this.public_ks = public_key_store;
        certificate_wrapper = null;
    }

    /**
     * Reloads the file on every call, so a replaced license is picked up and the cached details
     * are cleared. The steps run in order: signature, validity, host, then near-expiry. The first
     * failure throws, and the later steps do not run.
     */
    public boolean isLicenseValid(boolean is_startup_check) throws XLicenseFailure {
        CertificateWrapper certificate_wrapper = null;
        X509Certificate license = null;
        try {

            loadCertificate();
            certificate_wrapper = getCertificate();

        } catch (Exception x) {
            throw new XUnableToValidateLicense(x);
        }

        if (certificate_wrapper == null) {
            return false;
        }

        license = certificate_wrapper.certificate;

        Principal p = license.getSubjectDN();
        String dname = p.getName();
        // The hosts come from the domain component attribute as a semicolon-separated list.
        String registered_hosts = findSubjectAttribute(dname, ObjectID.domainComponent.getShortName());

        try {

            // Any failure while reading the keystore or verifying is reported as a bad signature
            // that names the license file.
            PublicKey pk = getPublicKey();
            license.verify(pk);

        } catch (Exception x) {
            throw new XLicenseNotProperlySigned(x, getLicenseFileName());

        }

        try {
            // A license that is not yet valid passes this step. An expired one throws with its end
            // date, end time and the local host name.
            license.checkValidity();
        } catch (CertificateNotYetValidException x) {
            // Do nothing
        } catch (CertificateExpiredException x) {
            String canonical_name = getCanonicalLocalHostName();
            throw new XLicenseExpired(x,
                    DF_DATE.format(license.getNotAfter()),
                    DF_TIME.format(license.getNotAfter()), canonical_name);
        }

        // An absent or blank host list means any host is accepted.
        if (registered_hosts != null && registered_hosts.trim().length() != 0) {

            boolean valid_host = false;

            // Match hosts
            String canonical_name = getCanonicalLocalHostName();
            if (canonical_name != null) {
                String host_name = null;
                // host_name is the part before the first dot, and it stays null for a name without
                // dots.
                if (canonical_name.indexOf('.') > -1) {
                    host_name = canonical_name.substring(0, canonical_name.indexOf('.'));
                }

                StringTokenizer st = new StringTokenizer(registered_hosts, ";");
                while (st.hasMoreTokens()) {
                    String registered_host = st.nextToken().trim();
                    // Example: the entry "*.b.c" becomes ".b.c" and matches "a1.b.c" as a
                    // case-insensitive suffix. A plain entry "a1" matches the same host through
                    // host_name.
                    if (registered_host.startsWith("*")) {
                        registered_host = registered_host.substring(1);
                        if (canonical_name.toLowerCase().endsWith(registered_host.toLowerCase())) {
                            valid_host = true;
                            break;
                        }
                    } else if (registered_host.equalsIgnoreCase(canonical_name) || registered_host.equalsIgnoreCase(host_name)) {
                        valid_host = true;
                        break;
                    }
                }
            }

            if (!valid_host) {
                throw new XLicensedApplicationOnInvalidHost(canonical_name);
            }
        }

        // Reached only after every other check passes, so a near expiry is reported only for an
        // otherwise valid license.
        checkLicenseExpiryPending(license, registered_hosts);

        return true;
    }

    /**
     * Check to see if the license expires within the next 30 days. If so, an exception is thrown.
     * If not, nothing happens.
     * @param license
     * @param registered_hosts
     * @throws XLicenseExpiryPending
     */
    private boolean checkLicenseExpiryPending(X509Certificate license, String registered_hosts)
            throws XLicenseExpiryPending {
        // getDaysBetween gives the distance in calendar days whichever date comes first. An end
        // date 30 days ahead, or on the same day, throws; 31 days ahead does not.
        Calendar not_after = new GregorianCalendar();
        not_after.setTime(license.getNotAfter());
        Calendar now = new GregorianCalendar();
        int days = getDaysBetween(now, not_after);
        if (days <= 30) {
            throw new XLicenseExpiryPending((registered_hosts == null ||
                    registered_hosts.trim().length() == 0) ? "any host" : registered_hosts,
                    DF_DATE.format(license.getNotAfter()));
        }
        return true;
    }

    /**
     * Uses the cached certificate without reloading. A content hint of "1" means relaxed; any
     * other value, or none, means strict.
     */
    public boolean isLicenseRelaxed() throws XLicenseFailure {
        CertificateWrapper certificate_wrapper = null;
        X509Certificate license = null;
        try {
            certificate_wrapper = getCertificate();
        } catch (Exception x) {
            throw new XUnableToValidateLicense(x);
        }

        if (certificate_wrapper == null) {
            return false;
        }

        license = certificate_wrapper.certificate;

        Principal p = license.getSubjectDN();
        String dname = p.getName();
        String content_hint = findSubjectAttribute(dname, ObjectID.contentHint.getShortName());

        return RELAXED_LICENSE.equalsIgnoreCase(content_hint);
    }

    /**
     * Built once and cached. loadCertificate clears the cache, so the first call after a reload
     * rebuilds it. A blank host list is shown as "Any", and the PCI DSS flag is true only when the
     * content identifier equals "1".
     */
    public LicenseInspector.LicenseDetails getLicenseDetails() throws XLicenseFailure {
        if (license_details == null) {
            CertificateWrapper certificate_wrapper = null;
            try {
                certificate_wrapper = getCertificate();
                if (certificate_wrapper == null) {
                    return null;
                }
            } catch (Exception x) {
                throw new XUnableToValidateLicense(x);
            }

            X509Certificate license = certificate_wrapper.certificate;

            Principal p = license.getSubjectDN();
            String dname = p.getName();
            String client_name = findSubjectAttribute(dname, ObjectID.commonName.getShortName());
            String registered_hosts = findSubjectAttribute(dname, ObjectID.domainComponent.getShortName());
            String license_version = findSubjectAttribute(dname, ObjectID.contentReference.getShortName());
            String enforce_pci_dss_compliance_str = findSubjectAttribute(dname, ObjectID.contentIdentifier.getShortName());

            if (registered_hosts == null || registered_hosts.trim().equals("")) {
            	registered_hosts = "Any";
            }
            
            boolean enforce_pci_dss_compliance = false;
            if(enforce_pci_dss_compliance_str != null && 
            		!enforce_pci_dss_compliance_str.trim().equals("")){
            	enforce_pci_dss_compliance = ENFORCE_PCI_DSS_COMPLIANCE.equalsIgnoreCase(enforce_pci_dss_compliance_str);
			}

            license_details = new LicenseInspector.LicenseDetails(client_name, license.getNotAfter(), isLicenseRelaxed(), license_version, registered_hosts,enforce_pci_dss_compliance);

        }
        return license_details;
    }

    /**
     * Counts calendar-day boundaries between the two dates, ignoring time of day, after ordering
     * them. Example: from day 364 of a 365-day year to day 2 of the next year gives 2 − 364 =
     * −362, plus 365 for the earlier year, so 3. The clone leaves the caller's calendar unchanged.
     */
    protected int getDaysBetween(Calendar d1, Calendar d2) {
        if (d1.after(d2)) {
            Calendar swap = d1;
            d1 = d2;
            d2 = swap;
        }
        int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
        int y2 = d2.get(Calendar.YEAR);
        if (d1.get(Calendar.YEAR) != y2) {
            d1 = (Calendar) d1.clone();
            do {
                days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
                d1.add(Calendar.YEAR, 1);
            } while (d1.get(Calendar.YEAR) != y2);
        }
        return days;
    }

    /**
     * Prefers the canonical name. It falls back to the plain host name when the canonical lookup
     * returns a dotted IPv4 form or throws, and returns null only when the local host cannot be
     * resolved.
     */
    private String getCanonicalLocalHostName() {
        InetAddress local_host = null;
        try {
            local_host = InetAddress.getLocalHost();
        } catch (UnknownHostException ex) {
            return null;
        }

        try {
            String canonical_name = local_host.getCanonicalHostName();
            if (isValidIp(canonical_name)) {
                return local_host.getHostName();
            } else {
                return canonical_name;
            }
        } catch (Exception x) {
            return local_host.getHostName();
        }
    }

    /**
     * True only for exactly four dot-separated parts that each parse to 0–255. Three parts, a part
     * of 300, or a non-number give false.
     */
    public static boolean isValidIp(String ip) {
        if (ip == null) {
            return false;
        }
        StringTokenizer st = new StringTokenizer(ip, ".");
        if (st.countTokens() != 4) {
            return false;
        }

        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            try {
                short value = Short.valueOf(s);
                if (value < 0 || value > 255) {
                    return false;
                }
            } catch (NumberFormatException x) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the file only on first use; later calls return the cached wrapper.
     */
    private CertificateWrapper getCertificate() throws Exception {
        if (certificate_wrapper == null) {
            loadCertificate();
        }
        return certificate_wrapper;

    }

    private void loadCertificate() throws Exception {
        FileInputStream file_stream = null;
        X509Certificate cert = null;
        File license_file = new File(getLicenseFileName());
        try {
            file_stream = new FileInputStream(license_file);

            CertificateFactory cf;
            cf = CertificateFactory.getInstance("X.509", "IAIK");
            cert = (X509Certificate) cf.generateCertificate(file_stream);
            certificate_wrapper = new CertificateWrapper(cert);
            license_details = null; /* in case the certificate has changed */
        } finally {
            if (file_stream != null) {
                file_stream.close();
            }
        }
    }

    private final String getLicenseFileName() {
        return this.license_file_name;
    }

    private PublicKey getPublicKey() throws Exception {

        KeyStore ks = getKeyStore(public_ks);
        // The key comes from the certificate under a fixed alias. If that alias is missing,
        // KeyStore.getCertificate returns null and this call throws, which isLicenseValid reports
        // as a bad signature.
        return ks.getCertificate("Belvidor License Public Key").getPublicKey();
    }

    private KeyStore getKeyStore(String filename) throws Exception {
        KeyStore ks = KeyStore.getInstance("IAIKKeyStore", "IAIK");
        FileInputStream fis = new FileInputStream(filename);
        ks.load(fis, NULL_PWD);
        fis.close();
        return ks;
    }

    /**
     * Splits the distinguished name on commas but keeps the commas as tokens, so an escaped comma
     * can be rejoined. The match is a case-insensitive "name=" at the start of a token; the first
     * match is returned unescaped, or null if none. Example: for "CN=A\, B, DC=h1" and "CN", the
     * token "CN=A\" ends in a backslash, so it joins with "," and " B" into "CN=A\, B", giving
     * "A\, B" and then "A, B".
     */
    private String findSubjectAttribute(String dname, String attrib) {
        // Match attribute names case-insensitively
        attrib = attrib + "=";
        attrib = attrib.toLowerCase();
        StringTokenizer st = new StringTokenizer(dname, ",", true);

        String title = null;
        String next_token = null;
        String token = null;
        while (st.hasMoreTokens()) {
            next_token = st.nextToken();
            token = "";

            // Beware of escaped output
            while (next_token.endsWith("\\") && st.hasMoreTokens()) {
                token += next_token + st.nextToken();

                // See if there are more tokens
                if (st.hasMoreTokens()) {
                    next_token = st.nextToken();
                } else {
                    next_token = "";
                }
            }

            // A lone delimiter token is not appended, so separators never become part of a value.
            if (!next_token.equals(",")) {
                token += next_token;
            }

            token = token.trim();
            if (token.toLowerCase().startsWith(attrib)) {
                title = token.substring(attrib.length(), token.length());
                break;
            }
        }
        return unescapeSubjectString(title);
    }

    /**
     * Drops the backslash before each of , + " < > ;, then reduces a doubled backslash to one as
     * the last step.
     */
    private String unescapeSubjectString(String string) {
        if (string != null) {

            string = string.replaceAll("\\\\,", ",");
            string = string.replaceAll("\\\\\\+", "+");
            string = string.replaceAll("\\\\\\\"", "\"");
            string = string.replaceAll("\\\\<", "<");
            string = string.replaceAll("\\\\>", ">");
            string = string.replaceAll("\\\\;", ";");
            string = string.replaceAll("\\\\\\\\", "\\\\");
        }
        return string;
    }

    /**
     * Holds the parsed certificate; a null wrapper field means nothing has been loaded yet.
     */
    private static class CertificateWrapper {

        X509Certificate certificate;

        public CertificateWrapper(X509Certificate certificate) {
            this.certificate = certificate;
        }
    }
}
