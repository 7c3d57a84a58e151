/*
 * Stand-in for iaik.x509.PublicKeyInfo (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.x509;

public class PublicKeyInfo {
}

