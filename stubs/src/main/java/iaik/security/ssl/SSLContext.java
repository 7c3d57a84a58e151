/*
 * Stand-in for iaik.security.ssl.SSLContext (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.security.ssl;

public class SSLContext {
}

