/*
 * Stand-in for iaik.x509.X509Certificate of the IAIK-JCE library (not served by any registry).
 * Only the members the project calls. A certificate is either read from its encoding or built
 * with the setters and then signed (sign, or getTBSCertificate + setSignature for a signature made
 * elsewhere, e.g. by an HSM); the TBS structure is built with BouncyCastle, and every reading
 * method and the signature check are handed to the JDK's X.509 certificate.
 */
package iaik.x509;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.x509.extensions.BasicConstraints;

public class X509Certificate extends java.security.cert.X509Certificate {

	private static final long serialVersionUID = 1L;

	/** The JDK certificate, once the certificate is read or signed. */
	private java.security.cert.X509Certificate cert;

	// the fields of a certificate being built
	private BigInteger serial_number;
	private Name subject;
	private Name issuer;
	private PublicKey public_key;
	private Date not_before;
	private Date not_after;
	private AlgorithmID signature_algorithm;

	public X509Certificate() {
	}

	public X509Certificate(byte[] encoded) throws CertificateException {
		this(new ByteArrayInputStream(encoded));
	}

	public X509Certificate(InputStream in) throws CertificateException {
		cert = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	}

	/** Wraps a JDK certificate (a certificate of another provider is taken as it is). */
	public static X509Certificate toIaik(java.security.cert.Certificate certificate) throws CertificateException {
		if (certificate instanceof X509Certificate) {
			return (X509Certificate) certificate;
		}
		return new X509Certificate(certificate.getEncoded());
	}

	// ------------------------------------------------------------------------------------------
	// building

	public void setSerialNumber(BigInteger serial_number) {
		this.serial_number = serial_number;
	}

	public void setSubjectDN(Name subject) {
		this.subject = subject;
	}

	public void setIssuerDN(Name issuer) {
		this.issuer = issuer;
	}

	public void setPublicKey(PublicKey public_key) {
		this.public_key = public_key;
	}

	public void setValidNotBefore(Date not_before) {
		this.not_before = not_before;
	}

	public void setValidNotAfter(Date not_after) {
		this.not_after = not_after;
	}

	public void setSignatureAlgorithm(AlgorithmID signature_algorithm) {
		this.signature_algorithm = signature_algorithm;
	}

	private TBSCertificate buildTBS() throws CertificateEncodingException {
		if (serial_number == null || subject == null || issuer == null || public_key == null || not_before == null
				|| not_after == null || signature_algorithm == null) {
			throw new CertificateEncodingException("The certificate is not complete: serial number, subject, issuer, "
					+ "public key, validity and signature algorithm must be set");
		}
		V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
		generator.setSerialNumber(new ASN1Integer(serial_number));
		generator.setSignature(signature_algorithm.toAlgorithmIdentifier());
		generator.setIssuer(issuer.toX500Name());
		generator.setSubject(subject.toX500Name());
		generator.setStartDate(new Time(not_before));
		generator.setEndDate(new Time(not_after));
		generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(public_key.getEncoded()));
		return generator.generateTBSCertificate();
	}

	/** Signs the certificate with the private key of the issuer. */
	public void sign(AlgorithmID algorithm, PrivateKey issuer_key)
			throws CertificateException, InvalidKeyException, NoSuchAlgorithmException {
		setSignatureAlgorithm(algorithm);
		try {
			Signature signature = Signature.getInstance(algorithm.getImplementationName());
			signature.initSign(issuer_key);
			signature.update(getTBSCertificate());
			setSignature(signature.sign());
		} catch (SignatureException e) {
			throw new CertificateException("Cannot sign the certificate", e);
		}
	}

	/** Sets the signature (made over {@link #getTBSCertificate()}) and completes the certificate. */
	public void setSignature(byte[] signature) throws CertificateException {
		TBSCertificate tbs = buildTBS();
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(tbs);
		v.add(signature_algorithm.toAlgorithmIdentifier());
		v.add(new DERBitString(signature));
		try {
			byte[] encoded = new DERSequence(v).getEncoded(ASN1Encoding.DER);
			cert = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(encoded));
		} catch (IOException e) {
			throw new CertificateEncodingException(e.getMessage());
		}
	}

	/** The DER encoded TBS (to be signed) part of the certificate. */
	public byte[] getTBSCertificate() throws CertificateEncodingException {
		if (cert != null) {
			return cert.getTBSCertificate();
		}
		try {
			return buildTBS().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new CertificateEncodingException(e.getMessage());
		}
	}

	private java.security.cert.X509Certificate cert() {
		if (cert == null) {
			throw new IllegalStateException("The certificate is not signed yet");
		}
		return cert;
	}

	// ------------------------------------------------------------------------------------------
	// reading

	/** Returns the extension with the object identifier, or null if the certificate has none. */
	public Object getExtension(ObjectID oid) throws X509ExtensionInitException {
		byte[] value = cert().getExtensionValue(oid.getID());
		if (value == null) {
			return null;
		}
		if (BasicConstraints.oid.equals(oid)) {
			return new BasicConstraints(value);
		}
		throw new X509ExtensionInitException("Extension " + oid.getID() + " is not supported");
	}

	public java.security.Principal getSubjectDN() {
		return subject != null && cert == null ? subject : new Name(X500Name.getInstance(cert().getSubjectX500Principal().getEncoded()));
	}

	public java.security.Principal getIssuerDN() {
		return issuer != null && cert == null ? issuer : new Name(X500Name.getInstance(cert().getIssuerX500Principal().getEncoded()));
	}

	public X500Principal getSubjectX500Principal() {
		return cert().getSubjectX500Principal();
	}

	public X500Principal getIssuerX500Principal() {
		return cert().getIssuerX500Principal();
	}

	public PublicKey getPublicKey() {
		return cert == null ? public_key : cert.getPublicKey();
	}

	public BigInteger getSerialNumber() {
		return cert == null ? serial_number : cert.getSerialNumber();
	}

	public Date getNotBefore() {
		return cert == null ? not_before : cert.getNotBefore();
	}

	public Date getNotAfter() {
		return cert == null ? not_after : cert.getNotAfter();
	}

	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
		cert().checkValidity();
	}

	public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
		cert().checkValidity(date);
	}

	public int getVersion() {
		return cert().getVersion();
	}

	public byte[] getSignature() {
		return cert().getSignature();
	}

	public String getSigAlgName() {
		return cert().getSigAlgName();
	}

	public String getSigAlgOID() {
		return cert().getSigAlgOID();
	}

	public byte[] getSigAlgParams() {
		return cert().getSigAlgParams();
	}

	public boolean[] getIssuerUniqueID() {
		return cert().getIssuerUniqueID();
	}

	public boolean[] getSubjectUniqueID() {
		return cert().getSubjectUniqueID();
	}

	public boolean[] getKeyUsage() {
		return cert().getKeyUsage();
	}

	public int getBasicConstraints() {
		return cert().getBasicConstraints();
	}

	public java.util.List<String> getExtendedKeyUsage() throws CertificateParsingException {
		return cert().getExtendedKeyUsage();
	}

	public byte[] getEncoded() throws CertificateEncodingException {
		return cert().getEncoded();
	}

	public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException, SignatureException {
		cert().verify(key);
	}

	public void verify(PublicKey key, String sig_provider) throws CertificateException, NoSuchAlgorithmException,
			InvalidKeyException, NoSuchProviderException, SignatureException {
		cert().verify(key, sig_provider);
	}

	public boolean hasUnsupportedCriticalExtension() {
		return cert().hasUnsupportedCriticalExtension();
	}

	public Set<String> getCriticalExtensionOIDs() {
		return cert().getCriticalExtensionOIDs();
	}

	public Set<String> getNonCriticalExtensionOIDs() {
		return cert().getNonCriticalExtensionOIDs();
	}

	public byte[] getExtensionValue(String oid) {
		return cert().getExtensionValue(oid);
	}

	public String toString() {
		return cert == null ? "unsigned certificate of " + subject : cert.toString();
	}
}
