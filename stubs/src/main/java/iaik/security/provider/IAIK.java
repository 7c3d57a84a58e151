/*
 * Stand-in for iaik.security.provider.IAIK (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.security.provider;

public class IAIK {
}

