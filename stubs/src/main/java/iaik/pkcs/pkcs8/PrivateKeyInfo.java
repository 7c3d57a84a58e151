/*
 * Stand-in for iaik.pkcs.pkcs8.PrivateKeyInfo (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.pkcs.pkcs8;

public class PrivateKeyInfo {
}

