/*
 * Stand-in for iaik.security.random.SHA1Random (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.security.random;

public class SHA1Random {
}

