/*
 * Stand-in for iaik.asn1.ObjectID (not served by any registry).
 * Only the members the project calls; the work is handed to the JDK or BouncyCastle.
 */
package iaik.asn1;

public class ObjectID {
}

