/*
 * Stand-in for iaik.pkcs.pkcs10.CertificateRequest of the IAIK-JCE library (not served by any
 * registry): a PKCS #10 certificate request, built with BouncyCastle; the signature over
 * getCertificateRequestInfo() is made by the caller (e.g. by an HSM) and set.
 */
package iaik.pkcs.pkcs10;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;

public class CertificateRequest {

	private final CertificationRequestInfo info;
	private AlgorithmID algorithm;
	private byte[] signature;

	public CertificateRequest(PublicKey public_key, Name subject) {
		info = new CertificationRequestInfo(subject.toX500Name(), SubjectPublicKeyInfo.getInstance(public_key.getEncoded()), new DERSet());
	}

	/** The DER encoded CertificationRequestInfo, the data to sign. */
	public byte[] getCertificateRequestInfo() throws IOException {
		return info.getEncoded(ASN1Encoding.DER);
	}

	/** Signs the request with the private key that belongs to its public key. */
	public void sign(AlgorithmID algorithm, PrivateKey private_key) throws IOException, GeneralSecurityException {
		Signature signer = Signature.getInstance(algorithm.getImplementationName());
		signer.initSign(private_key);
		signer.update(getCertificateRequestInfo());
		setSignature(algorithm, signer.sign());
	}

	public void setSignature(AlgorithmID algorithm, byte[] signature) {
		this.algorithm = algorithm;
		this.signature = signature;
	}

	/** The DER encoded request; the signature must have been set. */
	public byte[] toByteArray() throws IOException {
		if (signature == null) {
			throw new IOException("The certificate request is not signed");
		}
		return new org.bouncycastle.asn1.pkcs.CertificationRequest(info, algorithm.toAlgorithmIdentifier(), new DERBitString(signature))
				.getEncoded(ASN1Encoding.DER);
	}
}
