/*
 * Stand-in for iaik.x509.extensions.BasicConstraints (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.x509.extensions;

public class BasicConstraints {
}

