/*
 * Stand-in for iaik.security.keystore.IAIKKeyStore (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.security.keystore;

public class IAIKKeyStore {
}

