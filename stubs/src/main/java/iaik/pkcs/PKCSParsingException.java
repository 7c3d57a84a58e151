/*
 * Stand-in for iaik.pkcs.PKCSParsingException (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.pkcs;

public class PKCSParsingException {
}

