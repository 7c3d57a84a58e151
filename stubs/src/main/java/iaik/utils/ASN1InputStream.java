/*
 * Stand-in for iaik.utils.ASN1InputStream (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.utils;

public class ASN1InputStream {
}

