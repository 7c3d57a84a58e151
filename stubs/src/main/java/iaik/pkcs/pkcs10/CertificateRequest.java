/*
 * Stand-in for iaik.pkcs.pkcs10.CertificateRequest (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.pkcs.pkcs10;

public class CertificateRequest {
}

