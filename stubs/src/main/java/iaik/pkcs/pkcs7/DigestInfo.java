/*
 * Stand-in for iaik.pkcs.pkcs7.DigestInfo (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.pkcs.pkcs7;

public class DigestInfo {
}

