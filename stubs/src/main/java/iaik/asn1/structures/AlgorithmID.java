/*
 * Stand-in for iaik.asn1.structures.AlgorithmID of the IAIK-JCE library (not served by any
 * registry). Only the members the project calls: an algorithm identifier with the JCA name of the
 * algorithm.
 */
package iaik.asn1.structures;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmID {

	public static final AlgorithmID md5 = new AlgorithmID("1.2.840.113549.2.5", "MD5", true);
	public static final AlgorithmID sha1 = new AlgorithmID("1.3.14.3.2.26", "SHA-1", true);
	public static final AlgorithmID sha256 = new AlgorithmID("2.16.840.1.101.3.4.2.1", "SHA-256", true);
	public static final AlgorithmID sha1WithRSAEncryption = new AlgorithmID("1.2.840.113549.1.1.5", "SHA1withRSA", true);
	public static final AlgorithmID sha256WithRSAEncryption = new AlgorithmID("1.2.840.113549.1.1.11", "SHA256withRSA", true);
	public static final AlgorithmID ecdsa_With_SHA256 = new AlgorithmID("1.2.840.10045.4.3.2", "SHA256withECDSA", false);

	private final String oid;
	private final String jca_name;
	private final boolean null_parameters;

	private AlgorithmID(String oid, String jca_name, boolean null_parameters) {
		this.oid = oid;
		this.jca_name = jca_name;
		this.null_parameters = null_parameters;
	}

	/** The name of the algorithm for the JCA (Signature, MessageDigest). */
	public String getImplementationName() {
		return jca_name;
	}

	public AlgorithmIdentifier toAlgorithmIdentifier() {
		ASN1ObjectIdentifier id = new ASN1ObjectIdentifier(oid);
		return null_parameters ? new AlgorithmIdentifier(id, DERNull.INSTANCE) : new AlgorithmIdentifier(id);
	}

	public String toString() {
		return jca_name;
	}
}
