/*
 * Manages a certificate store made of one keystore file and several database tables, and drives it
 * through pipe-separated text commands. processCommand hands each command to a process*Command
 * handler, which replies on the endpoint with a result or with a message starting with "ERR". Key
 * pairs are generated in software or through CryptoCfgManager for hardware-based pairs, and each
 * gets a self-signed certificate. A PEM CSR can then be exported, and a CA-issued chain that is
 * ordered and verified against the stored CA and external certificates replaces the self-signed
 * one. Store operations commit the database row first and the keystore entry second, and remove
 * the row again when a later step fails. init must run before anything else, because it sets the
 * keystore path and creates the caches that lookups fill and delete commands evict.
 */
package belvidor.realtime.apps.certmgr;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.pkcs.PKCS7CertList;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs10.CertificateRequest;
import iaik.pkcs.pkcs8.PrivateKeyInfo;
import iaik.security.ssl.KeyAndCert;
import iaik.utils.ASN1InputStream;
import iaik.utils.Base64OutputStream;
import iaik.x509.ChainVerifier;
import iaik.x509.PublicKeyInfo;
import iaik.x509.SimpleChainVerifier;
import iaik.x509.X509ExtensionInitException;
import iaik.x509.extensions.BasicConstraints;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import belvidor.realtime.apps.certmgr.crypto.CryptoCfgManager;
import belvidor.realtime.apps.certmgr.crypto.PkiKeyPair;
import belvidor.realtime.apps.certmgr.crypto.PkiPublicKey;
import belvidor.realtime.sdk.SimpleVersion;
import belvidor.realtime.sdk.crypto.EPkiSignatureAlgo;
import belvidor.realtime.sdk.crypto.EPkiSignatureHashAlgo;
import belvidor.realtime.sdk.crypto.PkiPrivateKey;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CertificateChainContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.CertificateValidationError;
import belvidor.realtime.sdk.eventrecorder.events.CmsCertExpDateUpdateFailed;
import belvidor.realtime.sdk.eventrecorder.events.CmsCertExpDateUpdateSucceeded;
import belvidor.realtime.sdk.eventrecorder.events.CmsEntryInconsistencyEncounteredInDb;
import belvidor.realtime.sdk.eventrecorder.events.CmsEntryInconsistencyEncounteredInKeyStore;
import belvidor.realtime.sdk.eventrecorder.events.CmsEntryNotFound;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToCleanupKeyStoreOperation;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToGenerateCsr;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToGenerateKeypair;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToParseCertificate;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToParseCertificateChain;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRemoveEntry;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRetrieveCaRootCertificate;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRetrieveKeyandcert;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRetrieveLocalCertificate;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToStoreCertificate;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToStoreCertificateChain;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToSyncDbToKeystore;
import belvidor.realtime.sdk.eventrecorder.events.CmsHardwareEntryInconsistencyEncounteredInDb;
import belvidor.realtime.sdk.eventrecorder.events.CmsInternalError;
import belvidor.realtime.sdk.eventrecorder.events.CmsUnexpectedException;
import belvidor.realtime.sdk.eventrecorder.events.CmsUsingDefaultSignatureHashAlgorithm;
import belvidor.realtime.sdk.ipc.ExchangeLog;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.security.AuditKeyStore;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.security.TranAuditKeyStore;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

class CertificateTools
{
	/**
	 * Command names that processCommand compares case-insensitively against the first
	 * pipe-separated token of a request.
	 */
	public static class Command
	{
		public static final String MAKE_KEYPAIR            = "MAKE KEYPAIR";
		public static final String MAKE_CSR                = "MAKE CSR";
		public static final String LOAD_LOCAL_CERT         = "LOAD LOCAL CERT";
		public static final String EXTRACT_LOCAL_CERT      = "EXTRACT LOCAL CERT";
		public static final String LOAD_EXTERNAL_CERT      = "LOAD EXTERNAL CERT";
		public static final String LOAD_CA_CERT            = "LOAD CA CERT";
		public static final String DELETE_LOCAL_CERT       = "DELETE LOCAL CERT";
		public static final String DELETE_LEGACY_EXTERNAL_CERT = "DELETE LEGACY EXTERNAL CERT";
		public static final String DELETE_EXTERNAL_CERT    = "DELETE EXTERNAL CERT";
		public static final String DELETE_CA_CERT          = "DELETE CA CERT";
		public static final String REFRESH                 = "REFRESH";
	}

	
	/**
	 * Modulus built by padding the string "1" to 21 characters with '0' through Pack.resize. Both
	 * external-certificate store methods reduce a certificate's serial number modulo this value
	 * before saving it as decimal text, so the stored serial is always smaller than the modulus.
	 */
	private static final BigInteger SERIAL_NUMBER_MODULUS = new BigInteger(Pack.resize("1", 21, '0', true));

	/**
	 * Result cached by getPlaceholderPrivateKey. It is set on the first successful decode and then
	 * reused for every hardware-based KeyAndCert built afterwards.
	 */
	private static PrivateKey placeholder_hw_private_key;

	/**
	 * Full file path of the keystore. init sets it, and loadKeyStore reopens this file on every
	 * read.
	 */
	private static String keystore_path;
	/**
	 * Last path segment of keystore_path, passed to KeyStoreManager and to the caches as the
	 * store's name. It keeps its earlier value (null on the first call) when the path has no
	 * separator or ends with one.
	 */
	private static String keystore_name;

	/**
	 * Context that recordEvent attaches to events lacking one. It stays null when App.getName()
	 * returned null at class load, and events are then recorded without it.
	 */
	private static ApplicationContext app_context;

	/**
	 * Property whose value is the ordinal of an EPkiSignatureHashAlgo constant written as decimal
	 * text. getSignatureHashAlgorithm re-reads it on every call.
	 */
	protected static final String SIG_HASH_ALGO_PROP = "belvidor.certmgr.signature_hash_algorithm";

	/**
	 * Filled by getCertificate and by the LOAD CA CERT and LOAD EXTERNAL CERT handlers. Entries
	 * are evicted by the delete handlers for CA, external and local certificates.
	 */
	private static AuditedCache<X509Certificate> certs; // All certificates. Both CA and local/external (key-based) certs.
	/**
	 * Filled by getKeyAndCert and by storeCertChain. For a hardware-based alias, the private key
	 * inside the entry is the placeholder from getPlaceholderPrivateKey, not the real key.
	 */
	private static AuditedCache<KeyAndCert> keys_and_certs; // All local/external (key-based) certificates
	/**
	 * Filled lazily by getCACertificates, but only while it is empty, and also by
	 * processLoadCACertCommand. processDeleteCACertCommand removes entries from it.
	 */
	private static AuditedCache<X509Certificate> CA_certs; // All CA certificates.
	/**
	 * Filled lazily by getExternalCertificates, but only while it is empty, and also by the
	 * non-legacy path of processLoadExternalCertCommand. Legacy external certificates never enter
	 * it.
	 */
	private static AuditedCache<X509Certificate> external_certs; // All external certificates

	/**
	 * Runs once when the class loads, before init, and registers the default provider so that
	 * later lookups naming "IAIK" resolve. Each failure is recorded as an event and not thrown, so
	 * the class still loads, and crypto calls that need the provider fail later on their own.
	 */
	static
	{
		// Create the application context
		if (App.getName() != null)
		{
			app_context = new ApplicationContext(App.getName());
		}

		try
		{
			// Initialize the IAIK provider before any static classes attempt
			// to instantiate KeyPairGenerator etc.
			Provider provider = KeyStoreManager.initialiseDefaultProvider();
			// The label is "v" followed by the provider's numeric version; a version of 5.0 gives
			// "v5.0". It is registered under the provider name with " JCE Provider" appended.
			String provider_ver = "v" + String.valueOf(provider.getVersion());
			String provider_name = provider.getName();
			provider_name += " JCE Provider";
			new SimpleVersion(provider_ver).register(provider_name);

		}
		catch (ClassNotFoundException e)
		{
			recordEvent(new CmsInternalError(new AContext[] {new ExceptionContext(e)},
			        new String[] {"iaik.security.provider.IAIK not found"}));
		}
		catch (InstantiationException e)
		{
			recordEvent(new CmsInternalError(new AContext[] {new ExceptionContext(e)},
			        new String[] {"iaik.security.provider.IAIK could not be added as a CSP."}));
		}
		catch (IllegalAccessException e)
		{
			recordEvent(new CmsInternalError(new AContext[] {new ExceptionContext(e)},
			        new String[] {"iaik.security.provider.IAIK - IllegalAccessException"}));
		}
	}

	
	/**
	 * Algorithm names compared case-insensitively by generateKeyPair and
	 * getCertificateTypeFromAlgorithm. "ECC" is the command spelling; the JCA lookup itself uses
	 * "EC".
	 */
	@SuppressWarnings("unused")
	private static class Algorithm
	{
		private static final String RSA = "RSA";
		private static final String DSA = "DSA";
		private static final String ECC = "ECC";
	}

	
	/**
	 * Holds a local alias together with its database flags. The TYPE_* constants are bit flags
	 * that can be combined: an RSA or ECC key carries both, 1 | 2 = 3, and a DSA key carries only
	 * TYPE_SIGNING.
	 */
	public static class LocalCertificateEntry
	{
		public static final int TYPE_SIGNING = 1; // Signature key
		public static final int TYPE_ENCRYPTION = 2; // Key Agreement key

		public String name;
		public boolean ca_signed;
		public int type;
		public boolean hardware_based;

		public LocalCertificateEntry(String name, boolean ca_signed, int type, boolean hardware_based)
		{
			this.name = name;
			this.ca_signed = ca_signed;
			this.type = type;
			this.hardware_based = hardware_based;
		}
	}


	/**
	 * Must be called before any other method, because the caches and keystore_name it sets are
	 * read everywhere else. Example: "/opt/app/ks/main.ks" gives keystore_name "main.ks". The four
	 * caches are then created and registered with CollectionRegistry under fixed names.
	 */
	static void init(String keystore_path)
	{
		CertificateTools.keystore_path = keystore_path;

		// Get the keystore (filename) from the path.
		int index = keystore_path.lastIndexOf(File.separator);
		// The second test rejects a trailing separator; "/opt/ks/" would otherwise yield an empty
		// name. In both rejected cases keystore_name is left unchanged.
		if (index != -1 && index < keystore_path.length() - 1)
		{
			CertificateTools.keystore_name = keystore_path.substring(index + 1);
		}

		// Must follow the assignment of keystore_name, which it passes to KeyStoreManager. It
		// creates an empty keystore file when none exists, so the loadKeyStore calls that follow
		// find a file to open.
		verifyKeyStoreExists();

		certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");
		keys_and_certs = new AuditedCache<KeyAndCert>(keystore_name, "certificate chain");
		CA_certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");
		external_certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");

		CollectionRegistry.getInstance().registerCollection("CertificateTools.certs", certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.keys_and_certs", keys_and_certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.CA_certs", CA_certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.external_certs", external_certs);
	}


	/**
	 * Discards all cached entries by swapping in four new empty caches. Re-registering under the
	 * same names makes CollectionRegistry point at the new instances rather than the discarded
	 * ones. The next lookups reload from the keystore and the database.
	 */
	static void clearCaches()
	{
		certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");
		keys_and_certs = new AuditedCache<KeyAndCert>(keystore_name, "certificate chain");
		CA_certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");
		external_certs = new AuditedCache<X509Certificate>(keystore_name, "certificate");
		
		CollectionRegistry.getInstance().registerCollection("CertificateTools.certs", certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.keys_and_certs", keys_and_certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.CA_certs", CA_certs);
		CollectionRegistry.getInstance().registerCollection("CertificateTools.external_certs", external_certs);
	}
	

	/**
	 * Builds a chain for a single certificate from the trusted pool of stored CA and external
	 * certificates, and throws when that pool is empty, even for a self-issued input. A
	 * certificate whose issuer equals its subject comes back alone after a date check only, with
	 * no signature check. Any other certificate is linked to issuers from the pool by
	 * orderCertificateChain.
	 */
	static Certificate[] buildCertChain(X509Certificate cert) throws CertificateException
	{
		// initialise output verified chain
		Certificate[] ordered_chain = null;
		SimpleChainVerifier cv = new SimpleChainVerifier();

		List<X509Certificate> trusted_certs_list = getTrustedCertificates();
		if (trusted_certs_list.size() == 0)
		{
			throw new CertificateException("No certificates have been loaded into the system");
		}
		// Self-issued is judged by comparing the issuer and subject DNs only, so this branch also
		// takes intermediate CAs that name themselves as issuer.
		if (cert.getIssuerDN().equals(cert.getSubjectDN()))
		{
			try
			{
				cert.checkValidity();
			}
			catch (CertificateException ce)
			{
				// Rewrapping keeps the original expiry or not-yet-valid exception as the cause.
				throw new CertificateException(ce);
			}
			return new X509Certificate[] {cert};
		}

		X509Certificate[] trusted_certs = new X509Certificate[trusted_certs_list.size()];
		trusted_certs = trusted_certs_list.toArray(trusted_certs);

		// find the correct cert chain for the leaf_cert
		ordered_chain = ChainVerifier.orderCertificateChain(cert, trusted_certs);

		// test the chain is valid or not
		if (ordered_chain.length > 1)
		{
			// A one-element result means no issuer was linked in; it is returned without any
			// signature verification.
			cv.verifyChain((X509Certificate[]) ordered_chain, false);
		}

		// return the verified chain
		return ordered_chain;
	}


	/**
	 * Accepts a chain for validation unless it is null, holds more than one leaf, or is a single
	 * certificate that is not a leaf. A leaf is a certificate with no BasicConstraints extension
	 * or with ca false. Examples: [leaf, intermediate, root] has one leaf and passes; [leafA,
	 * leafB] fails at leafB; [root] alone fails; [intermediate, root] passes because the no-leaf
	 * rejection applies only to length 1.
	 */
	static boolean checkValidationRequest(Certificate[] certs) throws CertificateException
	{
		if (certs == null)
		{
			recordEvent(new CertificateValidationError(new AContext[] {},
			        new String[] {"An empty certificate chain cannot be validated"}));
			return false;
		}

		int leaves_count = 0; // Number of leaf certificates contained within the chain.

		for (int i = 0; i < certs.length; i++)
		{
			try
			{
				// The cast assumes IAIK certificate objects. Any other X509Certificate
				// implementation raises ClassCastException, which this method does not catch.
				iaik.x509.X509Certificate cert = (iaik.x509.X509Certificate) certs[i];

				// A certificate whose extension cannot be parsed goes to the empty catch below,
				// and is counted neither as a leaf nor as a CA.
				BasicConstraints cert_ba = (BasicConstraints) cert.getExtension(BasicConstraints.oid);

				if (cert_ba == null || !cert_ba.ca()) // Leaf certificate
				{
					// The pre-increment counts this leaf before the comparison, so the first leaf
					// continues and the second one triggers the failure.
					if (++leaves_count <= 1)
					{
						continue; // Condition is satisfied thus far.
					}

					recordEvent(new CertificateValidationError(new AContext[] {new CertificateChainContext((iaik.x509.X509Certificate[]) certs)},
					        new String[] {"More than 1 leaf certificates contained within chain"}));

					return false;
				}
			}
			catch (X509ExtensionInitException e)
			{ /* we are not interested in errors. */
			}
		}

		// No leaf certificates found in a single-certificate request.
		if (leaves_count == 0 && certs.length == 1)
		{
			// Reached, for example, when a single CA certificate is submitted on its own. A null
			// array was already rejected at the top, so certs.length is safe here.
			recordEvent(new CertificateValidationError(new AContext[] {},
			        new String[] {"The request to validate has no leaf certificates"}));

			return false;
		}

		return true;
	}


	/**
	 * This method checks the submitted list and attempts to find the leaf and
	 * basic constraint values using X509 extensions and reports back the
	 * corresponding certificate chain
	 */
	static Certificate[] constructOrderedCertificateChain(Certificate[] certs) throws CertificateException
	{
		SimpleChainVerifier cv = new SimpleChainVerifier();
		Certificate leaf_cert = null;
		BasicConstraints cert_ba = null;

		// initialise an output ordered list of trusted certs
		// e.g. leaf + intermediates + root
		Certificate[] ordered_chain;

		// find the leaf certificate from the BasicConstraint value
		for (int i = 0; i < certs.length; i++)
		{
			try
			{
				cert_ba = (BasicConstraints) ((iaik.x509.X509Certificate) certs[i]).getExtension(BasicConstraints.oid);
				// The first leaf in array order wins, and later leaves are not examined here;
				// rejecting chains with several leaves is left to checkValidationRequest.
				if (cert_ba == null || !cert_ba.ca())
				{
					leaf_cert = certs[i];
					break;
				}
			}
			catch (X509ExtensionInitException e)
			{ /* we are not interested in these errors */
			}
		}

		// did we find the leaf certificate ?
		if (leaf_cert == null)
		{
			// A chain made only of CA certificates has no starting point for ordering, so it is
			// rejected before any ordering attempt.
			throw new CertificateException("This chain contains no leaf certificates.");
		}

		// run the order certificate chain
		try
		{
			// attempt to order the chain with the original list
			ordered_chain = ChainVerifier.orderCertificateChain((X509Certificate) leaf_cert,
			        (X509Certificate[]) certs);
		}
		catch (CertificateException e)
		{
			// get the trusted list of certs
			List<X509Certificate> trusted_certs_list = getTrustedCertificates();
			// Fallback used when orderCertificateChain rejects the submitted certificates alone,
			// for example a leaf sent without its issuing root. The pool becomes the submitted
			// certificates followed by every stored CA and external certificate, and ordering is
			// retried once.
			if (trusted_certs_list.size() == 0)
			{
				// With an empty trusted pool there is nothing to retry with, so the first ordering
				// failure is rethrown, wrapped.
				throw new CertificateValidationException(e);
			}

			X509Certificate[] trusted_certs = new X509Certificate[trusted_certs_list.size()];
			trusted_certs = trusted_certs_list.toArray(trusted_certs);

			// combine the incoming chain and the trusted list of root certs
			int pool_size = trusted_certs.length + certs.length;
			X509Certificate[] cert_pool = new X509Certificate[pool_size];
			// Submitted certificates occupy the front of the pool. Two submitted and three trusted
			// certificates give a five-slot array, with indices 0–1 from the request and 2–4 from
			// the store.
			System.arraycopy(certs, 0, cert_pool, 0, certs.length);
			System.arraycopy(trusted_certs, 0, cert_pool, certs.length, trusted_certs.length);

			// and attempt to order the chain with the combined list of certs
			try
			{
				ordered_chain = ChainVerifier.orderCertificateChain((X509Certificate) leaf_cert,
				        cert_pool);
			}
			catch (CertificateException ex)
			{
				throw new CertificateValidationException(ex);
			}
		}

		// test the validity of the ordered OR combined chain
		cv.verifyChain((X509Certificate[]) ordered_chain, false);

		// return the ordered list of certs
		return ordered_chain;
	}


	/**
	 * Builds a PEM-wrapped PKCS#10 request for an existing keystore key entry. The public key
	 * comes from the entry's first certificate. The subject is built from "type=value" strings
	 * whose type equals the short name of one of seven known attribute types; any other type is
	 * dropped silently. Returns null after recording an event on every failure, including an alias
	 * with no key entry.
	 */
	static byte[] createCSR(String alias, String[] attribs, boolean hardware_based)
	{
		KeyAndCert kac = getKeyAndCert(alias);

		if (kac == null)
		{
			// Error already recorded.
			return null;
		}

		try
		{
			// chain[0] is the entry's own certificate, either the self-signed one from
			// createAndStoreKeyPair or a CA-issued leaf. The request therefore carries the public
			// key the keystore pairs with this alias.
			X509Certificate[] chain = kac.getCertificateChain();
			PublicKey ku = chain[0].getPublicKey();

			Name subject = new Name();

			for (int i = 0; i < attribs.length; i++)
			{
				// Each attribute string is split on '='. The first element is read as the
				// attribute type and the second as its value.
				Vector pair = Convert.split(attribs[i], '=');
				String key = (String) pair.elementAt(0);
				String value = (String) pair.elementAt(1);

				// Unlike command names, type matching here is case-sensitive. RDNs are added in
				// the order the attributes arrive.
				if (key.equals(ObjectID.commonName.getShortName()))
				{
					subject.addRDN(ObjectID.commonName, value);
				}
				else if (key.equals(ObjectID.country.getShortName()))
				{
					subject.addRDN(ObjectID.country, value);
				}
				else if (key.equals(ObjectID.emailAddress.getShortName()))
				{
					subject.addRDN(ObjectID.emailAddress, value);
				}
				else if (key.equals(ObjectID.locality.getShortName()))
				{
					subject.addRDN(ObjectID.locality, value);
				}
				else if (key.equals(ObjectID.organization.getShortName()))
				{
					subject.addRDN(ObjectID.organization, value);
				}
				else if (key.equals(ObjectID.organizationalUnit.getShortName()))
				{
					subject.addRDN(ObjectID.organizationalUnit, value);
				}
				else if (key.equals(ObjectID.stateOrProvince.getShortName()))
				{
					subject.addRDN(ObjectID.stateOrProvince, value);
				}
			}

			CertificateRequest csr = new CertificateRequest(ku, subject);

			// A software key is in the keystore entry, so the request is signed directly with it,
			// using the algorithm ID derived from the system property.
			if (!hardware_based)
			{
				csr.sign(getSignatureHashAlgorithmID(), kac.getPrivateKey());
			}
			else
			{
				// Hardware-based key pair.
				byte[] signature_value;
				// Retrieve PKI Private Key
				CryptoCfgManager crypto_cfg_mgr = CryptoCfgManager.getInstance();
				// For a hardware key the keystore holds only the placeholder, so the request info
				// is signed by CryptoCfgManager's key object. The raw signature is then attached
				// with a matching algorithm ID. The mechanism is fixed to RSA PKCS#1 v1.5, while
				// the hash follows the system property.
				PkiPrivateKey pki_priv_key = crypto_cfg_mgr.getPrivateKey(alias);
				// Generate signature
				signature_value = pki_priv_key.generateSignature(csr.getCertificateRequestInfo(),
				        EPkiSignatureAlgo.RSA_PKCS1_V1_5, getSignatureHashAlgorithm());
				// Set signature value
				csr.setSignature(getSignatureHashAlgorithmID(), signature_value);
			}

			// The output bytes are the header line, the Base64 body, a line break and the footer
			// line. The PrintStream and the Base64 stream both write into the same
			// ByteArrayOutputStream.
			byte[] csr_bytes = csr.toByteArray();

			// Now Base64 encode it within standard boundaries (e.g.
			// "-----BEGIN CERTIFICATE REQUEST-----"
			// and "-----END CERTIFICATE REQUEST-----" etc)
			try
			{
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				Base64OutputStream b64os = new Base64OutputStream(bos);
				PrintStream ps = new PrintStream(bos);

				ps.println("-----BEGIN CERTIFICATE REQUEST-----");
				b64os.write(csr_bytes, 0, csr_bytes.length);
				// Flushing pushes any buffered Base64 output into bos before the footer is
				// printed, keeping header, body and footer in order.
				b64os.flush();
				ps.println();
				ps.println("-----END CERTIFICATE REQUEST-----");

				csr_bytes = bos.toByteArray();
			}
			catch (Exception e)
			{
				recordEvent(new CmsInternalError(new AContext[] {new ExceptionContext(e)},
				        new String[] {"Base64 conversion failed", e.getMessage()}));
				return null;
			}

			return csr_bytes;
		}
		catch (InvalidKeyException e)
		{
			recordEvent(new CmsFailedToGenerateCsr(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The key specified is invalid. Ensure the 'belvidor.certmgr.signature_hash_algorithm' system property is set accoringly",
			                      e.getMessage()}));
			return null;
		}
		catch (NoSuchAlgorithmException e)
		{
			recordEvent(new CmsFailedToGenerateCsr(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias, "The signature algorithm specified is invalid", e.getMessage()}));
			return null;
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
			return null;
		}
	}


	/**
	 * Parses "COMMAND|p1|p2..." and dispatches on the command name, ignoring case. StringTokenizer
	 * drops empty fields, so "A||B" yields two tokens and later positional parameters shift left.
	 * Returns true only when a handler successfully changed stored state (MAKE KEYPAIR, the LOAD
	 * and DELETE commands). REFRESH, EXTRACT LOCAL CERT, MAKE CSR and every error return false.
	 */
	static boolean processCommand(byte[] cmd_data, IEndpoint ep)
	{
		Vector<String> param_list = new Vector<String>();

		// The bytes are decoded with the platform default charset.
		StringTokenizer st = new StringTokenizer(new String(cmd_data), "|");
		String command = null;
		String[] parameters = null;

		// Get command and parameter list.
		try
		{
			command = st.nextToken();
			while (st.hasMoreTokens())
			{
				param_list.addElement(st.nextToken());
			}
		}
		catch (NoSuchElementException e)
		{
			// Only reached when the data holds no token at all, for example an empty array or one
			// made only of '|'.
			ep.send("ERRParameter format error.".getBytes());
			return false;
		}

		parameters = new String[param_list.size()];
		param_list.copyInto(parameters);

		// Check the command.
		if (command.equalsIgnoreCase(Command.REFRESH))
		{
			// REFRESH touches no cache or store here; it only acknowledges.
			ep.send("OK".getBytes());
			return false; // Exit after processing.
		}
		else if (command.equalsIgnoreCase(Command.MAKE_KEYPAIR))
		{
			return processMakeKeyPairCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.MAKE_CSR))
		{
			return processMakeCSRCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.LOAD_LOCAL_CERT))
		{
			return processLoadLocalCertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.EXTRACT_LOCAL_CERT))
		{
			return processExtractLocalCertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.LOAD_EXTERNAL_CERT))
		{
			return processLoadExternalCertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.LOAD_CA_CERT))
		{
			return processLoadCACertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.DELETE_CA_CERT))
		{
			return processDeleteCACertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.DELETE_EXTERNAL_CERT))
		{
			return processDeleteExternalCertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.DELETE_LEGACY_EXTERNAL_CERT))
		{
			return processDeleteLegacyExternalCertCommand(ep, parameters);
		}
		else if (command.equalsIgnoreCase(Command.DELETE_LOCAL_CERT))
		{
			return processDeleteLocalCertCommand(ep, parameters);
		}
		else
		{
			ep.send("ERRInvalid command");
			return false;
		}
	}


	/**
	 * Generates a key pair, returning null after recording an event on any failure. "ECC" accepts
	 * only 256 bits and uses curve secp256r1 through a default-provider "EC" lookup. Every other
	 * name goes to the IAIK provider together with the key size. Example: ("ECC", 384) throws
	 * XSoftwareFailure, which the Throwable branch records as an unexpected exception before null
	 * is returned.
	 */
	static KeyPair generateKeyPair(String algorithm, int bits)
	{
		try
		{
			KeyPairGenerator generator;
			KeyPair kp;

			if (Algorithm.ECC.equalsIgnoreCase(algorithm))
			{
				if (bits != 256)
				{
					throw new XSoftwareFailure("Invalid key size specified: " + bits);
				}

				// secp256r1 is a 256-bit curve, which is why the size check above admits only 256.
				final ECGenParameterSpec ecGenSpec = new ECGenParameterSpec("secp256r1");
				generator = KeyPairGenerator.getInstance("EC");
				generator.initialize(ecGenSpec);
			}

			// IAIK JCP only - we need to specify the provider explicitly in
			// order for KeyPairGenerator.getInstance() to accept the argument
			else
			{
				// Depends on the provider registered in the static initializer. An unknown
				// algorithm name surfaces as NoSuchAlgorithmException and is recorded with the
				// requested name and size.
				generator = KeyPairGenerator.getInstance(algorithm, "IAIK");
				generator.initialize(bits);
			}

			kp = generator.generateKeyPair(); // produce the keypair

			return kp;
		}
		catch (NoSuchAlgorithmException e)
		{
			recordEvent(new CmsFailedToGenerateKeypair(new AContext[] {new ExceptionContext(e)},
			        new String[] {algorithm, String.valueOf(bits)}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return null;
	}


	/**
	 * Loads the default keystore from its file, and closes the file again.
	 */
	private static AuditKeyStore loadKeyStore() throws Exception
	{
		// Every call reads the whole keystore file into a fresh AuditKeyStore, so readers see the
		// file's current content but pay a full load each time. Writes do not go through this
		// instance; they use the transaction keystore from KeyStoreManager. A close failure is
		// ignored because the data has already been loaded.
		AuditKeyStore ks = KeyStoreManager.getDefaultKeyStore(keystore_name);
		FileInputStream fis = new FileInputStream(keystore_path);
		try
		{
			ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
		}
		finally
		{
			try
			{
				fis.close();
			}
			catch (IOException e)
			{ /* we are not interested in close errors. */
			}
		}
		return ks;
	}


	/**
	 * When the cache is empty, keeps only keystore certificate entries whose alias is listed in
	 * pki_ca_root_certs. Neither a keystore certificate missing from the table nor a table row
	 * missing from the keystore enters the cache. An empty result leaves the cache empty, so the
	 * next call repeats the full load.
	 */
	static AuditedCache<X509Certificate> getCACertificates()
	{
		if (CA_certs.isEmpty())
		{
			AuditKeyStore ks = null;
			String alias = null;
			ArrayList<String> ca_cert_aliases_in_db = null;

			try
			{
				// The database list is fetched before the keystore. If that query fails it returns
				// an empty list, and then no keystore entry passes the filter.
				ca_cert_aliases_in_db = getCACertificateAliasesFromDb();

				// Load the keystore from file
				ks = loadKeyStore();

				Enumeration<String> ks_aliases = ks.aliases(); // get all the keystore aliases

				if (ks_aliases != null)
				{
					while (ks_aliases.hasMoreElements()) // list through aliases
					{
						alias = ks_aliases.nextElement(); // get the next alias

						// Key entries are skipped even when their alias is listed, because
						// isCertificateEntry is true only for trusted-certificate entries.
						if (ks.isCertificateEntry(alias) && ca_cert_aliases_in_db.contains(alias))
						{
							// build up a map of the Root entries just found
							CA_certs.put(alias, (X509Certificate) ks.getCertificate(alias));
						}
					}
				}

			}
			catch (Exception e)
			{
				logRootCertificateException(alias, e);
			}
		}

		return CA_certs;
	}


	/**
	 * Same lazy fill as getCACertificates, filtered by pki_external_certs. Legacy rows are
	 * excluded by that query and have no keystore entry, so they never appear here.
	 */
	static AuditedCache<X509Certificate> getExternalCertificates()
	{
		if (external_certs.isEmpty())
		{
			AuditKeyStore ks = null;
			String alias = null;
			ArrayList<String> ext_cert_aliases_in_db = null;

			try
			{
				// If an exception stops the loop, aliases read before it stay cached. The alias
				// passed to the logger is the last one read.
				ext_cert_aliases_in_db = getExternalCertificateAliasesFromDb();

				// Load the keystore from file
				ks = loadKeyStore();

				Enumeration<String> ks_aliases = ks.aliases(); // get all the keystore aliases

				if (ks_aliases != null)
				{
					while (ks_aliases.hasMoreElements()) // list through aliases
					{
						alias = ks_aliases.nextElement(); // get the next alias

						if (ks.isCertificateEntry(alias) && ext_cert_aliases_in_db.contains(alias))
						{
							// build up a map of the external entries just found
							external_certs.put(alias, (X509Certificate) ks.getCertificate(alias));
						}
					}
				}
			}
			catch (Exception e)
			{
				logRootCertificateException(alias, e);
			}
		}

		return external_certs;
	}


	/**
	 * The pool lists CA certificates first, then external ones. A certificate stored under aliases
	 * in both groups appears twice.
	 */
	static List<X509Certificate> getTrustedCertificates()
	{
		ArrayList<X509Certificate> cert_pool = new ArrayList<X509Certificate>();
		AuditedCache<X509Certificate> ca_certs = getCACertificates();
		AuditedCache<X509Certificate> ext_certs = getExternalCertificates();

		// add the CA certificates
		for (String alias : ca_certs.keySet())
		{
			cert_pool.add(ca_certs.get(alias));
		}

		// add the external certificates
		for (String alias : ext_certs.keySet())
		{
			cert_pool.add(ext_certs.get(alias));
		}

		// return the pool of certs
		return cert_pool;
	}


	/**
	 * Checks the cache first, then loads the keystore. put runs even when the keystore has no such
	 * alias, so the cache is handed a null value for that alias.
	 */
	public static X509Certificate getCertificate(String alias)
	{
		if (certs.containsKey(alias))
		{
			return certs.get(alias);
		}

		AuditKeyStore ks = null;

		try
		{
			ks = loadKeyStore();

			X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
			if (cert == null)
			{
				recordEvent(new CmsEntryNotFound(new String[] {"Certificate", alias}));
			}

			// A later delete or reload command is what evicts this entry; nothing here expires it.
			certs.put(alias, cert);

			return cert;
		}
		catch (KeyStoreException e)
		{
			recordEvent(new CmsEntryNotFound(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return null;
	}


	/**
	 * Returns names only. Unlike getExternalCertificates it caches nothing and reloads the
	 * keystore and the database list on every call.
	 */
	static List<String> getExternalCertificateNamesFromKeyStore()
	{
		AuditKeyStore ks = null;
		String alias = null;
		ArrayList<String> certlist = new ArrayList<String>();
		ArrayList<String> ext_cert_aliases_in_db = null;

		try
		{
			ext_cert_aliases_in_db = getExternalCertificateAliasesFromDb();

			// Load the keystore from file
			ks = loadKeyStore();

			Enumeration<String> aliases = ks.aliases(); // get all the keystore aliases

			if (aliases != null)
			{
				while (aliases.hasMoreElements()) // list through aliases
				{
					alias = aliases.nextElement(); // get the next alias

					if (ks.isCertificateEntry(alias) && ext_cert_aliases_in_db.contains(alias))
					{
						certlist.add(alias); // just add the alias name
					}
				}
			}
		}
		catch (Exception e)
		{
			logRootCertificateException(alias, e);
		}

		return certlist;
	}


	/**
	 * Needs both a certificate chain and a key under the alias. For a hardware-based alias the key
	 * returned is the placeholder stored by createAndStoreKeyPair, so it cannot sign; callers sign
	 * through CryptoCfgManager instead.
	 */
	public static KeyAndCert getKeyAndCert(String alias)
	{
		if (keys_and_certs.containsKey(alias))
		{
			return keys_and_certs.get(alias);
		}

		AuditKeyStore ks = null;

		try
		{
			ks = loadKeyStore();

			Certificate[] cert = ks.getCertificateChain(alias);
			PrivateKey kr = (PrivateKey) ks.getKey(alias, KeyStoreManager.getMainKeyStorePassword());

			// A trusted-certificate entry has no chain and no key, so looking one up here records
			// "not found" and returns null.
			if (kr == null || cert == null)
			{
				recordEvent(new CmsEntryNotFound(new String[] {"Private Key and Certificate Chain", alias}));

				return null;
			}

			KeyAndCert key_and_cert = new KeyAndCert((X509Certificate[]) cert, kr);

			keys_and_certs.put(alias, key_and_cert);

			return key_and_cert;
		}
		catch (KeyStoreException e)
		{
			recordEvent(new CmsFailedToRetrieveKeyandcert(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
			return null;
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
			return null;
		}
	}


	/**
	 * Returns local certificate (identified by given alias) as base-64 formatted ASCII data.
	 * 
	 * The local certificate will be the PEM format associated with the corresponding private key.
	 * @see belvidor.realtime.apps.certmgr.CertificateTools.loadCertificateChain(String)
	 */
	static byte[] getLocalCertificateAsBytes(String alias)
	{
		AuditKeyStore ks = null;

		try
		{
			ks = loadKeyStore();

			Certificate[] cert = ks.getCertificateChain(alias);

			if (cert == null)
			{
				recordEvent(new CmsEntryNotFound(new String[] {"Certificate Chain", alias}));

				return null;
			}

			// DER encoding of the leaf, later wrapped in PEM boundaries in the same way createCSR
			// wraps a request.
			byte[] cert_bytes = cert[0].getEncoded();

			// Now Base64 encode it within standard boundaries (e.g.
			// "-----BEGIN CERTIFICATE-----" and "-----END CERTIFICATE-----").
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Base64OutputStream b64os = new Base64OutputStream(bos);
			PrintStream ps = new PrintStream(bos);

			ps.println("-----BEGIN CERTIFICATE-----");
			b64os.write(cert_bytes, 0, cert_bytes.length);
			b64os.flush();
			ps.println();
			ps.println("-----END CERTIFICATE-----");

			return bos.toByteArray();
		}
		catch (KeyStoreException e)
		{
			recordEvent(new CmsFailedToRetrieveLocalCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		catch (CertificateEncodingException e)
		{
			recordEvent(new CmsFailedToRetrieveLocalCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias, "The certificate could not be DER encoded", e.getMessage()}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return null;
	}


	/**
	 * Lists every private-key entry in the keystore without consulting the database.
	 * syncDatabaseAndKeyStore uses it to find keys that have no pki_local_certs row.
	 */
	static List<String> getLocalCertificateNamesFromKeyStore()
	{
		AuditKeyStore ks = null;
		String alias = null;
		ArrayList<String> certlist = new ArrayList<String>();

		try
		{
			ks = loadKeyStore();

			Enumeration<String> aliases = ks.aliases(); // get all the keystore aliases

			if (aliases != null)
			{
				while (aliases.hasMoreElements()) // list through aliases
				{
					alias = aliases.nextElement(); // get the next alias

					if (ks.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class))
					{
						certlist.add(alias); // just add the alias name
					}
				}
			}
		}
		catch (Exception e)
		{
			logLocalCertificateException(alias, e);
		}

		return certlist;
	}


	/**
	 * Wraps a software key pair in a certificate whose subject and issuer are both
	 * "CN=SELF-SIGNED". Signs with SHA-256 with RSA, or ECDSA with SHA-256 when the private key's
	 * algorithm is "EC"; the system property is not consulted here. Returns null for a null pair,
	 * or after recording an event on failure.
	 */
	public static iaik.x509.X509Certificate createSelfSignedCertificate(KeyPair keypair)
	{
		try
		{
			if (keypair == null)
			{
				return null; // error message already recorded.
			}

			PrivateKey issuer_key = keypair.getPrivate();

			Name subject = new Name();

			subject.addRDN(ObjectID.commonName, "SELF-SIGNED");

			iaik.x509.X509Certificate cert = new iaik.x509.X509Certificate();

			// A 20-bit random serial, so it lies between 0 and 1,048,575.
			cert.setSerialNumber(new BigInteger(20, new Random()));
			cert.setSubjectDN(subject);
			cert.setPublicKey(keypair.getPublic());
			cert.setIssuerDN(subject);

			GregorianCalendar date = new GregorianCalendar();
			date.add(Calendar.DAY_OF_MONTH, -2); // Two days earlier than now.
			cert.setValidNotBefore(date.getTime());
			// The second add is cumulative. With the current time T, not-before is T minus 2 days
			// and not-after is T minus 3 days, so not-after precedes not-before and checkValidity
			// on this certificate fails at any time.
			date.add(Calendar.DAY_OF_MONTH, -1); // One day before ValidNotBefore
			                                     // date
			cert.setValidNotAfter(date.getTime());

			// RSA signing is the default; only the exact algorithm name "EC", ignoring case,
			// switches to ECDSA.
			AlgorithmID algorithm = AlgorithmID.sha256WithRSAEncryption;

			if (keypair.getPrivate().getAlgorithm().equalsIgnoreCase("EC"))
			{
				algorithm = AlgorithmID.ecdsa_With_SHA256;
			}

			cert.sign(algorithm, issuer_key);

			return cert;
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
			return null;
		}
	}

	
	/**
	 * Create a self signed certificate using the crypto provider. 
	 * (Private key of the key pair will be not be exposed to application.)
	 */
	public static iaik.x509.X509Certificate createSelfSignedCertificate(PkiKeyPair keypair)
	{
		// Builds the same certificate layout as the KeyPair variant, but the public key is rebuilt
		// from the PKI key's encoded value, and the signature is made by the PKI private key with
		// the RSA PKCS#1 v1.5 mechanism and the property-selected hash.
		try
		{
			if (keypair == null)
			{
				return null; // error message already recorded.
			}

			PkiPrivateKey pki_priv_key = keypair.getPrivateKey();
			PkiPublicKey pki_pub_key = keypair.getPublicKey();

			Name subject = new Name();

			subject.addRDN(ObjectID.commonName, "SELF-SIGNED");

			iaik.x509.X509Certificate cert = new iaik.x509.X509Certificate();

			cert.setSerialNumber(new BigInteger(20, new Random()));
			cert.setSubjectDN(subject);
			// Derive Java PublicKey from internal PublicKey data.
			PublicKey public_key = PublicKeyInfo.getPublicKey(pki_pub_key.getValueInClear());
			// Set the public key.
			cert.setPublicKey(public_key);
			cert.setIssuerDN(subject);

			GregorianCalendar date = new GregorianCalendar();
			date.add(Calendar.DAY_OF_MONTH, -2); // Two days earlier than now.
			cert.setValidNotBefore(date.getTime());
			date.add(Calendar.DAY_OF_MONTH, -1); // One day before ValidNotBefore
			                                     // date
			cert.setValidNotAfter(date.getTime());

			// Must precede getTBSCertificate, because the to-be-signed structure includes the
			// signature algorithm identifier. Reversing the steps would sign bytes naming a
			// different algorithm from the one the finished certificate declares.
			cert.setSignatureAlgorithm(getSignatureHashAlgorithmID());
			
			// Generate the signature and set it within the certificate.
			byte[] signature_value;
			signature_value = pki_priv_key.generateSignature(cert.getTBSCertificate(),
			        EPkiSignatureAlgo.RSA_PKCS1_V1_5, getSignatureHashAlgorithm());
			cert.setSignature(signature_value);

			return cert;
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
			return null;
		}
	}
	
	
	/**
	 * Loads the keystore on every call, and syncDatabaseAndKeyStore calls this once per database
	 * row. A null alias or a load failure both return false, so a caller cannot tell a missing
	 * entry from an unreadable store.
	 */
	public static boolean isCertificateEntry(String alias)
	{
		if (alias == null)
		{
			return false;
		}

		AuditKeyStore ks = null;
		boolean is_cert = false;

		try
		{
			// Load the keystore from file
			ks = loadKeyStore();

			// True only for trusted-certificate entries; a key entry under the same alias gives
			// false.
			is_cert = ks.isCertificateEntry(alias);
		}
		catch (Exception e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return is_cert;
	}


	/**
	 * Same cost and failure behaviour as isCertificateEntry, but tests for a private-key entry.
	 */
	public static boolean isPrivateKeyEntry(String alias)
	{
		if (alias == null)
		{
			return false;
		}

		AuditKeyStore ks = null;
		boolean is_priv_key = false;

		try
		{
			// Load the keystore from file
			ks = loadKeyStore();

			is_priv_key = ks.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class);
		}
		catch (Exception e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return is_priv_key;
	}


	/**
	 * Returns the aliases of non-legacy external certificates, or an empty list after recording an
	 * event when the query fails.
	 */
	static ArrayList<String> getExternalCertificateAliasesFromDb()
	{
		ArrayList<String> external_entries = new ArrayList<String>();
		Connection cn = null;
		PreparedStatement stmt = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			// "not hardware_based is null" skips legacy rows, which storeLegacyExternalCert writes
			// with a NULL flag and no keystore entry.
			stmt = cn.prepareStatement("select external_certificate from pki_external_certs where not hardware_based is null");
			ResultSet rs = stmt.executeQuery();

			while (rs.next())
			{
				external_entries.add(rs.getString(1));
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		catch (Exception e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}
		return external_entries;
	}


	/**
	 * Every row of pki_ca_root_certs is returned, hardware-based or not. On failure the list is
	 * empty, or partial if reading stopped midway.
	 */
	static ArrayList<String> getCACertificateAliasesFromDb()
	{
		ArrayList<String> root_entries = new ArrayList<String>();
		Connection cn = null;
		PreparedStatement stmt = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("select ca_certificate from pki_ca_root_certs");
			ResultSet rs = stmt.executeQuery();

			while (rs.next())
			{
				root_entries.add(rs.getString(1));
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		catch (Exception e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}
		return root_entries;
	}


    /**
	 * Loads certificate chain as passed-in base-64 formatted ASCII data.
	 * 
	 * The base 64 can be supplied in PEM, PEM PKCS7 or DER PKCS7 format.
	 * @see belvidor.realtime.apps.certmgr.CertificateTools.getLocalCertificateAsBytes(String)
	 */
    public static Certificate[] loadCertificateChain(String chain_string)
    {
		// Parses submitted certificate text and returns null after recording an event on failure.
		// Text containing a PEM certificate header is parsed as one certificate by
		// loadCertificate, even if several PEM blocks follow. Any other text is read as a PKCS#7
		// certificate list.
		try
        {
			if (chain_string.indexOf("-----BEGIN CERTIFICATE-----") != -1)
			{
				// Single certificate in PEM format.
				Certificate cert = loadCertificate(chain_string);
				// The one-element array is typed X509Certificate[] because
				// constructOrderedCertificateChain later casts the whole array to that type; a
				// plain Certificate[] would fail that cast.
				return new X509Certificate[] { (X509Certificate) cert };
			}
			
			// A CRLF is appended to the input before the bytes are parsed, matching what
			// loadCertificate does.
			byte[] chain_bytes = (chain_string + "\r\n").getBytes();

			InputStream is = new ByteArrayInputStream(chain_bytes);
			ASN1InputStream asn1In = new ASN1InputStream(is);

			PKCS7CertList pkcs7 = new PKCS7CertList(asn1In);

			Certificate[] certs = (Certificate[]) pkcs7.getCertificateList();

			return certs;
        }
		catch (IOException e)
		{
			recordEvent(new CmsFailedToParseCertificateChain(new AContext[] {new ExceptionContext(e)},
			        new String[] {"Please ensure that the certificate data is formatted as Base64 text.",
			                      e.getMessage()}));
		}
		catch (PKCSParsingException e)
		{
			recordEvent(new CmsFailedToParseCertificateChain(new AContext[] {new ExceptionContext(e)},
			        new String[] {"Please ensure that the certificate data is a valid DER-encoded object.",
			                      e.getMessage()}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return null;
    }


	/**
	 * Parses one certificate with the IAIK X.509 certificate factory and returns null after
	 * recording an event on failure. The text gets a trailing CRLF and is then copied into a byte
	 * array. For a ByteArrayInputStream, available() equals the remaining length, so readFully
	 * copies the whole input.
	 */
	public static Certificate loadCertificate(String certificate_string)
	{
		try
		{
			byte[] chain_bytes = (certificate_string + "\r\n").getBytes();

			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(chain_bytes));

			// create a certificate factory of X509 type via factory method
			CertificateFactory cf = CertificateFactory.getInstance("X.509", "IAIK");

			// Array sized from available(), which for this stream is the full length of
			// certificate_string's bytes plus the two CRLF bytes.
			byte[] bytes = new byte[dis.available()];
			dis.readFully(bytes);

			// generate the certificate and return it
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			Certificate cert = cf.generateCertificate(bais);

			return cert;
		}

		catch (IOException e)
		{
			recordEvent(new CmsFailedToParseCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"An I/O exception occurred while parsing the data", e.getMessage()}));
		}
		catch (CertificateException e)
		{
			recordEvent(new CmsFailedToParseCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"The data is incorrectly formatted", e.getMessage()}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}

		return null;
	}


	/**
	 * Deletes the row for an alias through pki_cert_delete and commits. Returns true only when the
	 * procedure's output flag is 1; SQL failures are recorded and give false. The store methods
	 * use it to undo a row after a later step fails. A null alias throws XInvalidParameter instead
	 * of returning.
	 */
	public static boolean removeDatabaseEntry(String alias, boolean hardware_based, CertificateType cert_type)
	{
		if (alias == null)
		{
			throw new XInvalidParameter("removeDatabaseEntry", alias, null);
		}

		Connection cn = null;
		CallableStatement stmt = null;
		boolean found_in_db = false;

		// i advances from 1 to 4 over the four parameters, so the output parameter sits at index
		// 4, where getInt(4) reads it.
		int i = 1;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call pki_cert_delete(?, ?, ?, ?)}");
			stmt.setString(i++, alias);
			stmt.setInt(i++, cert_type.unique_id);
			stmt.setInt(i++, hardware_based ? 1 : 0);
			stmt.registerOutParameter(i++, Types.INTEGER);

			stmt.execute();

			// Output parameter, 1 =found, 0 =not found or some other problem.
			found_in_db = (stmt.getInt(4) == 1);

			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e)
		{
			// Generic error that we'll communicate to the user.
			recordEvent(new CmsFailedToRemoveEntry(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias, e.getMessage()}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}
		return found_in_db;
	}


	/**
	 * Lenient removal: an absent alias counts as success. The rollback paths in storeExternalCert
	 * and createAndStoreKeyPair use it.
	 */
	public static boolean removeKeyStoreEntryIfExists(String alias)
	{
		return removeKeyStoreEntry(alias, false);
	}


	/**
	 * Strict removal: an absent alias is a failure and is recorded as an event.
	 * processDeleteCommand uses it.
	 */
	public static boolean removeKeyStoreEntry(String alias)
	{
		return removeKeyStoreEntry(alias, true);
	}


	/**
	 * Works on a transaction keystore. An absent alias is committed only to release resources, and
	 * the method returns !fail_if_absent: false in strict mode, true in lenient mode. A present
	 * alias is deleted and committed. Any exception gives false. cleanup in finally runs on every
	 * path, including after a commit.
	 */
	private static boolean removeKeyStoreEntry(String alias, boolean fail_if_absent)
	{
		TranAuditKeyStore ks = null;

		try
		{
			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);

			// Checking first means deleteEntry is only ever called for an alias that exists.
			if (!ks.containsAlias(alias))
			{
				KeyStoreManager.commit(ks); // Cleanup open resources

				if (fail_if_absent)
				{
					recordEvent(new CmsFailedToRemoveEntry(new String[] {alias,
					                                                     "The KeyStore '" + keystore_path
					                                                             + "' did not contain an entry with alias '"
					                                                             + alias + "'"}));
				}

				return !fail_if_absent;
			}

			ks.deleteEntry(alias);
			KeyStoreManager.commit(ks);

			return true;
		}
		catch (KeyStoreException e)
		{
			recordEvent(new CmsFailedToRemoveEntry(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				KeyStoreManager.cleanup(ks);
			}
			catch (KeyStoreException e)
			{
				logKeyStoreCleanupException(e);
			}
		}

		return false;
	}


	/**
	 * Replaces the self-signed certificate of an existing local key with a CA-issued chain. In
	 * order: confirm the pki_local_certs row, order and verify the chain, read the private key,
	 * work out ca_signed, update the row, write the keystore entry, commit the keystore, then
	 * commit the database and cache the result. Any failure reverts the keystore transaction.
	 */
	public static boolean storeCertChain(String alias, Certificate[] chain, boolean hw_based)
	{
		TranAuditKeyStore ks = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		PrivateKey private_key = null;
		Certificate[] ordered_chain;
		boolean was_successful = false; // table and keystore consistency cleanup
		                                // indicator
		boolean ca_signed = false;
		PublicKey public_key;
		int type = 0;
		Date expiry_date;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("select local_certificate from pki_local_certs where local_certificate=?");
			stmt.setString(1, alias);
			ResultSet rs = stmt.executeQuery();
			String cert_alias;

			boolean found = false;
			// The equals test requires an exact Java string match, even though the database query
			// has already matched the row.
			while (rs.next())
			{
				cert_alias = rs.getString(1);
				if (cert_alias.equals(alias))
				{
					found = true;
				}
			}
			if (!found)
			{
				recordEvent(new CmsEntryNotFound(new String[] {"Certificate", alias}));
				return false;
			}
			
			// Throws CertificateException when the chain has no leaf or fails ordering or
			// verification. The catch below records that as "None of the configured root
			// certificates is an issuer".
			ordered_chain = constructOrderedCertificateChain(chain);

			if (ordered_chain == null)
			{
				recordEvent(new CmsFailedToStoreCertificate(new String[] {alias, "No valid root certificate could be located"}));

				return false;
			}

			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);

			// For a hardware-based alias this is the placeholder key, so it is written back
			// unchanged beside the new chain.
			private_key = (PrivateKey) ks.getKey(alias, KeyStoreManager.getMainKeyStorePassword());

			if (private_key == null)
			{
				recordEvent(new CmsEntryNotFound(new String[] {"Private Key", alias}));

				return false;
			}

			// Examples: [leaf, issuing CA] is CA-signed. A single self-issued certificate marked
			// ca=true is also treated as CA-signed. A single self-issued certificate without the
			// CA flag is not.
			ca_signed = ordered_chain.length > 1;

			if (!ca_signed)
			{
				iaik.x509.X509Certificate leaf_cert = (iaik.x509.X509Certificate) ordered_chain[0];
				if (leaf_cert.getIssuerDN().equals(leaf_cert.getSubjectDN()))
				{
					BasicConstraints cert_ba = (BasicConstraints) leaf_cert.getExtension(BasicConstraints.oid);

					if (cert_ba != null && cert_ba.ca())
					{
						ca_signed = true;
					}
				}
			}

			// The leaf's key algorithm decides the stored type: "RSA" gives 3, "DSA" gives 1, any
			// other name gives 0.
			public_key = ordered_chain[0].getPublicKey();

			// deal with the certificate type
			type = getCertificateTypeFromAlgorithm(public_key.getAlgorithm());

			cn = JdbcManager.getDefaultConnection();

			// Record use in database
			stmt = cn.prepareStatement("update pki_local_certs set ca_signed=?,certificate_type=?,hardware_based=?, expiry_date=? where local_certificate=?");
			stmt.setInt(1, ca_signed ? 1 : 0);
			stmt.setInt(2, type);
			stmt.setInt(3, hw_based ? 1 : 0);

			// added expiry date
			expiry_date = new Date(((iaik.x509.X509Certificate) ordered_chain[0]).getNotAfter().getTime());
			// The expiry column gets the leaf's notAfter converted to java.sql.Date.
			stmt.setDate(4, expiry_date);
			stmt.setString(5, alias);
			stmt.executeUpdate();

			// add certificate to key store (initialised earlier)
			ks.setKeyEntry(alias, private_key, KeyStoreManager.getMainKeyStorePassword(), ordered_chain);
			// The keystore commit comes before the database commit. The entry it writes overwrites
			// the one createAndStoreKeyPair made, keeping the same key but holding the ordered
			// chain.
			KeyStoreManager.commit(ks);

			JdbcManager.commit(cn, stmt);

			KeyAndCert key_and_cert = new KeyAndCert((X509Certificate[]) ordered_chain, private_key);

			keys_and_certs.put(alias, key_and_cert);

			was_successful = true;
		}
		catch (CertificateException e)
		{
			recordEvent(new CmsFailedToStoreCertificateChain(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "None of the configured root certificates is an issuer for this certificate",
			                      e.getMessage()}));
		}
		catch (KeyStoreException e)
		{
			recordEvent(new CmsFailedToStoreCertificateChain(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			// Only failures are reverted; on success cleanup alone runs. The flag is set as the
			// last statement of the try block, so any exception before it leads here.
			if (!was_successful)
			{
				KeyStoreManager.revert(ks);
			}

			try
			{
				KeyStoreManager.cleanup(ks);
			}
			catch (KeyStoreException e)
			{
				logKeyStoreCleanupException(e);
			}
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}

		return was_successful;
	}


	/**
	 * Adds a trusted root. The alias must be unused in both keystore and database. The database
	 * row is inserted and committed first. For a hardware-based root, a public key is then
	 * registered with CryptoCfgManager. The keystore certificate entry is written last. A
	 * KeyStoreException or XCrypto removes the row again. Cache updates are left to the caller.
	 */
	public static boolean storeCACert(String alias, Certificate cert, boolean hw_based)
	{
		if (!ensureAliasIsAvailable(alias))
		{
			return false; // Error already recorded as appropriate.
		}

		TranAuditKeyStore ks = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		boolean was_successful = false; // table and keystore consistency cleanup
		                                // indicator

		try
		{
			// inserting the root certificate table with holding details
			cn = JdbcManager.getDefaultConnection();

			// The root row stores alias, hardware flag and expiry only; unlike external
			// certificates, no serial or signature is kept.
			stmt = cn.prepareStatement("insert into pki_ca_root_certs(ca_certificate, hardware_based, expiry_date) values(?, ?, ?)");

			stmt.setString(1, alias);
			stmt.setInt(2, hw_based ? 1 : 0);
			// Cast to IAIK X509Certificate.
			Date expiry_date = new Date(((iaik.x509.X509Certificate) cert).getNotAfter().getTime());
			stmt.setDate(3, expiry_date);

			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);

			// Add a PkiPublicKey to the CryptoCfgManager.
			// (Only for Hardware based certificates.)
			if (hw_based)
			{
				// CryptoCfgManager gets its own copy of the public key, loaded from the
				// certificate, so hardware operations can use it without reading the keystore.
				CryptoCfgManager crypto_cfg_mgr = CryptoCfgManager.getInstance();
				// Derive new PKI Public Key from certificate's public key.
				PkiPublicKey public_key = crypto_cfg_mgr.newPublicKey(alias, (iaik.x509.X509Certificate) cert, true);

				// Read the public key data from the certificate into crypto.
				public_key.loadFromCert();
			}

			// The keystore write comes after the database commit. A failure here reaches the
			// KeyStoreException catch, which deletes the committed row.
			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);
			ks.setCertificateEntry(alias, cert);
			KeyStoreManager.commit(ks);

			was_successful = true;
		}
		catch (KeyStoreException e)
		{
			// An SQLException, by contrast, removes nothing: the insert either failed or was
			// already committed before the exception.
			removeDatabaseEntry(alias, hw_based, CertificateType.Root);
			recordEvent(new CmsFailedToStoreCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		catch (XCrypto e)
		{
			// Delete database entry only.
			removeDatabaseEntry(alias, hw_based, CertificateType.Root);
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				KeyStoreManager.cleanup(ks);
			}
			catch (KeyStoreException e)
			{
				logKeyStoreCleanupException(e);
			}
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}

		return was_successful;
	}


	/**
	 * Same sequence as storeCACert, plus the serial number and signature columns. The catches
	 * return early, but finally still runs; when was_successful is false it removes the database
	 * row and any keystore entry. A failure at any step therefore leaves neither behind, whichever
	 * catch handled it.
	 */
	public static boolean storeExternalCert(String alias, X509Certificate cert, boolean hw_based)
	{
		if (!ensureAliasIsAvailable(alias))
		{
			return false; // Error already recorded as appropriate.
		}

		TranAuditKeyStore ks = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		boolean was_successful = false; // table and keystore consistency cleanup
		                                // indicator
		Date expiry_date;
		// Serial and signature are read before the try, so a certificate that cannot supply them
		// throws out of the method without any event.
		BigInteger serial_number = cert.getSerialNumber();
		String signature = ExchangeLog.bytesToString(cert.getSignature());

		// reduce the serial number modulo SERIAL_NUMBER_MODULUS
		serial_number = serial_number.mod(SERIAL_NUMBER_MODULUS);

		try
		{
			// inserting the external certificate table with holding details
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareStatement("insert into pki_external_certs(external_certificate, serial_number, signature, hardware_based, expiry_date) values(?, ?, ?, ?, ?)");

			stmt.setString(1, alias);
			stmt.setString(2, serial_number.toString());
			stmt.setString(3, signature);
			stmt.setInt(4, hw_based ? 1 : 0);
			// Cast to IAIK X509Certificate.
			expiry_date = new Date(((iaik.x509.X509Certificate) cert).getNotAfter().getTime());
			stmt.setDate(5, expiry_date);

			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);

			// Add a PkiPublicKey to the CryptoCfgManager.
			// (Only for Hardware based certificates.)
			if (hw_based)
			{
				CryptoCfgManager crypto_cfg_mgr = CryptoCfgManager.getInstance();
				// Derive new PKI Public Key from certificate's public key.
				PkiPublicKey public_key = crypto_cfg_mgr.newPublicKey(alias, (iaik.x509.X509Certificate) cert, true);

				// Read the public key data from the certificate into crypto.
				public_key.loadFromCert();
			}

			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);
			ks.setCertificateEntry(alias, cert);
			KeyStoreManager.commit(ks);

			was_successful = true;
		}
		catch (KeyStoreException e)
		{
			// delete database entry and exit
			removeDatabaseEntry(alias, hw_based, CertificateType.External);
			recordEvent(new CmsFailedToStoreCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));

			// Returning from a catch still runs finally, which repeats the row removal and also
			// clears any keystore entry.
			return was_successful;
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
			return was_successful;
		}
		catch (XCrypto e)
		{
			// Delete database entry only.
			removeDatabaseEntry(alias, hw_based, CertificateType.External);
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
			return was_successful;
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				KeyStoreManager.cleanup(ks);
			}
			catch (KeyStoreException e)
			{
				logKeyStoreCleanupException(e);
			}
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}

			// Also covers the Throwable branch, which removes nothing itself.
			if (!was_successful)
			{
				removeDatabaseEntry(alias, hw_based, CertificateType.External);
				removeKeyStoreEntryIfExists(alias);
			}
		}

		return was_successful;
	}


	/**
	 * Stores an external certificate in the database only, with hardware_based NULL. No keystore
	 * entry and no CryptoCfgManager key are created. The NULL flag is what the "not hardware_based
	 * is null" queries skip, and CertificateType.Legacy marks that a delete must not touch the
	 * keystore.
	 */
	public static boolean storeLegacyExternalCert(String alias, X509Certificate cert)
    {
	    if (!ensureAliasIsAvailable(alias))
		{
			return false; // Error already recorded as appropriate.
		}

	    boolean was_successful = false; // table and keystore consistency cleanup
	                                    // indicator
	    Connection cn = null;
	    PreparedStatement stmt = null;
	    BigInteger serial_number = cert.getSerialNumber();
	    String signature = ExchangeLog.bytesToString(cert.getSignature());
	    Date expiry_date;

		// reduce the serial number modulo SERIAL_NUMBER_MODULUS
		serial_number = serial_number.mod(SERIAL_NUMBER_MODULUS);

	    try
	    {
	    	// inserting the external certificate table with holding details
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareStatement("insert into pki_external_certs(external_certificate, serial_number, signature, hardware_based, expiry_date) values(?, ?, ?, ?, ?)");

			stmt.setString(1, alias);
			stmt.setString(2, serial_number.toString());
			stmt.setString(3, signature);
			// (This is a legacy certificate, thefore it is treated as not being hardware
			//  based in the database)
			stmt.setNull(4, Types.INTEGER);
			// Cast to IAIK X509Certificate.
			expiry_date = new Date(((iaik.x509.X509Certificate) cert).getNotAfter().getTime());
			stmt.setDate(5, expiry_date);

			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);

			was_successful = true;
	    }
	    catch (SQLException e)
	    {
	    	recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
	    }
	    catch (Throwable e)
	    {
	    	recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
	    	        new String[] {e.getClass().getName(), e.getMessage()}));
	    }
	    finally
	    {
		    try
		    {
			    JdbcManager.cleanup(cn, stmt);
		    }
		    catch (SQLException e)
		    {
			    recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			            new String[] {e.getClass().getName(), e.getMessage()}));
		    }
	    }

	    return was_successful;
    }

	/*
	 * Syncronise the database and the keystore by running through both
	 * sets of data, definitive records come from the database.
	 * Inconsistencies between the two are recorded as events.
	 */
	public static void syncDatabaseAndKeyStore()
	{
		// Three passes follow, one each over local, CA root and external rows, sharing one
		// connection. Failures are recorded as events and never thrown.
		Connection cn = null;
		PreparedStatement stmt = null;
		Vector<String> local_certs_in_db = new Vector<String>();
		Vector<String> ext_certs_in_db = new Vector<String>();
		// Loaded once at the start. Each matching hardware-based row removes its alias from this
		// mutable list, and whatever remains at the end is reported as orphaned.
		List<String> hw_certs_in_db = getHardwareBasedCertificateAliases();
		boolean hw_based, update_db_expiry_date;
		String db_expiry_date, alias;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("select local_certificate, hardware_based, expiry_date from pki_local_certs");
			ResultSet rs = stmt.executeQuery();

			// go through the database first and find conflicts with the key store
			while (rs.next())
			{
				alias = rs.getString(1);
				// Are we dealing with a hardware certificate ?
				hw_based = (rs.getInt(2) == 1);
				// A NULL expiry date appears on rows inserted by createAndStoreKeyPair that have
				// not yet been through storeCertChain. Such rows get the date filled in from the
				// keystore certificate.
				db_expiry_date = rs.getString(3);
				// should we update the database with the keystore date
				update_db_expiry_date = (db_expiry_date == null);

				// Each call reloads the keystore file, so this pass costs one full load per row.
				if (!isPrivateKeyEntry(alias))
				{
					recordEvent(new CmsEntryInconsistencyEncounteredInKeyStore(new String[] {alias,
					                                                                         CertificateType.Local.getDescription()}));
				}
				else
				{
					local_certs_in_db.add(alias);
					// For hardware-based certs, we  should also have a corresponding
					// database entry.
					if (hw_based && !hw_certs_in_db.remove(alias))
					{
						recordEvent(new CmsHardwareEntryInconsistencyEncounteredInDb(new String[] {alias,
						                                                                           CertificateType.Local.getDescription(),
						                                                                           "No associated hardware-based entry was found in the 'crypto_pki_key_pairs' table"}));
					}
				}

				// update the certificate expiry date
				if (update_db_expiry_date)
				{
					updateCertificateExpiryDate(alias, "pki_local_certs");
				}
			}

			// go through and find conflicts in the database with the key store
			for (String alias2 : getLocalCertificateNamesFromKeyStore())
			{
				// Reverse check: key entries in the keystore with no pki_local_certs row.
				if (!local_certs_in_db.contains(alias2))
				{
					recordEvent(new CmsEntryInconsistencyEncounteredInDb(new String[] {alias2,
					                                                                   CertificateType.Local.getDescription()}));
				}
			}

			// now the ca_root certs
			stmt = cn.prepareStatement("select ca_certificate, hardware_based, expiry_date from pki_ca_root_certs");
			// The CA pass records missing keystore entries and unmatched hardware aliases. It has
			// no reverse check from the keystore back to the table.
			rs = stmt.executeQuery();

			// go through the database first and find conflicts with the key store
			while (rs.next())
			{
				alias = rs.getString(1);
				// Are we dealing with a hardware certificate ?
				hw_based = (rs.getInt(2) == 1);
				db_expiry_date = rs.getString(3);
				// should we update the database with the keystore date
				update_db_expiry_date = (db_expiry_date == null);

				// A hardware-based root is matched against the hardware list only when its
				// keystore entry exists, as for the other two tables.
				if (!isCertificateEntry(alias))
				{
					recordEvent(new CmsEntryInconsistencyEncounteredInKeyStore(new String[] {alias,
					                                                                         CertificateType.Root.getDescription()}));
				}
				// For hardware-based certs, we  should also have a corresponding
				// database entry.
				else if (hw_based)
				{
					// Remove known hardware entries from in-memory List<>, anything remaining indicates an inconsistency.
					if (!hw_certs_in_db.remove(alias))
					{
						recordEvent(new CmsHardwareEntryInconsistencyEncounteredInDb(new String[] {alias,
						                                                                           CertificateType.Root.getDescription(),
						                                                                           "No associated hardware-based entry was found in the 'crypto_pki_key_pairs' table"}));
					}
				}
				// do we update the database expiry date
				if (update_db_expiry_date)
				{
					updateCertificateExpiryDate(alias, "pki_ca_root_certs");
				}
			}

			// finally the external certs
			stmt = cn.prepareStatement("select external_certificate, hardware_based, expiry_date from pki_external_certs where not hardware_based is null");
			// Legacy rows are excluded by the query, so they are never checked against the
			// keystore here.
			rs = stmt.executeQuery();

			// go through the database first and find conflicts with the key store
			while (rs.next())
			{
				alias = rs.getString(1);
				// Are we dealing with a hardware certificate ?
				hw_based = (rs.getInt(2) == 1);
				db_expiry_date = rs.getString(3);
				// should we update the database with the keystore date
				update_db_expiry_date = (db_expiry_date == null);

				if (!isCertificateEntry(alias))
				{
					recordEvent(new CmsEntryInconsistencyEncounteredInKeyStore(new String[] {alias,
					                                                                         CertificateType.External.getDescription()}));
				}
				else
				{
					ext_certs_in_db.add(alias);
					// For hardware-based certs, we  should also have a corresponding
					// database entry.
					if (hw_based && !hw_certs_in_db.remove(alias))
					{
						recordEvent(new CmsHardwareEntryInconsistencyEncounteredInDb(new String[] {alias,
						                                                                           CertificateType.External.getDescription(),
						                                                                           "No associated hardware-based entry was found in the 'crypto_pki_key_pairs' table"}));
					}
				}

				// update the certificate expiry date on the database
				if (update_db_expiry_date)
				{
					updateCertificateExpiryDate(alias, "pki_external_certs");
				}
			}

			// go through and find conflicts in the database with the key store
			// (between external and legacy trusted certificates)
			for (String alias2 : getExternalCertificateNamesFromKeyStore())
			{
				// The keystore names come from getExternalCertificateNamesFromKeyStore, which
				// already filters by pki_external_certs aliases.
				if (!ext_certs_in_db.contains(alias2))
				{
					recordEvent(new CmsEntryInconsistencyEncounteredInDb(new String[] {alias2,
					                                                                   CertificateType.External.getDescription()
					                                                                           + " or "
					                                                                           + CertificateType.Root.getDescription()}));
				}
			}

			// Anything remaining in this list indicates further inconsistency across the db and the 
			// Cyrpto layer		
			for (String alias2 : hw_certs_in_db)
			{
				// These aliases were never matched by a hardware-based row in any of the three
				// tables.
				recordEvent(new CmsHardwareEntryInconsistencyEncounteredInDb(new String[] {alias2,
				                                                                           "Indeterminate type",
				                                                                           "Orphaned entry found in "
				                                                                                   + "'crypto_pki_key_pairs' table."}));
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		catch (Exception e) // SQLException or KeyStoreException
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}
	}


	/**
	 * Reads notAfter from the alias's certificate through getCertificate (cache or keystore) and
	 * writes it to the named table. Only three table names are accepted, each mapped to its key
	 * column; any other name throws XSoftwareFailure, which the catch records as a failure. The
	 * SQL built by concatenation therefore contains only these fixed identifiers.
	 */
	private static void updateCertificateExpiryDate(String alias, String table_name)
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		boolean failed;

		try
		{
			// Get expiry date from certificate
			X509Certificate cert;
			// When no certificate exists, the cast and getNotAfter below throw
			// NullPointerException, and the catch records an update failure.
			cert = getCertificate(alias);
			// Cast to IAIK X509Certificate.
			Date expiry_date = new Date(((iaik.x509.X509Certificate) cert).getNotAfter().getTime());

			cn = JdbcManager.getRealtimeConnection();

			// Construct the WHERE clause column name from table name
			String column_name;

			// Switching on a String compares with equals, so the name must match exactly,
			// including case.
			switch (table_name)
			{
			case "pki_local_certs":
				column_name = "local_certificate";
				break;
			case "pki_external_certs":
				column_name = "external_certificate";
				break;
			case "pki_ca_root_certs":
				column_name = "ca_certificate";
				break;
			default:
				throw new XSoftwareFailure("Attempting to update the expiry date for an unknown certificate table: "
				        + table_name);
			}

			stmt = cn.prepareStatement("UPDATE " + table_name + " SET expiry_date = ? WHERE " + column_name + " = ?");

			stmt.setDate(1, expiry_date);
			stmt.setString(2, alias);
			stmt.execute();

			// getUpdateCount is -1 only when the statement produced no update count; a count of 0
			// takes the success branch.
			failed = stmt.getUpdateCount() == -1; // -1 = fail

			JdbcManager.commit(cn, stmt);

			if (failed)
			{
				EventRecorder.recordEvent(new CmsCertExpDateUpdateFailed(new Object[] {alias, "No rows updated."}));
			}
			else
			{
				EventRecorder.recordEvent(new CmsCertExpDateUpdateSucceeded(new Object[] {alias}));
			}
		}
		catch (Exception e)
		{
			EventRecorder.recordEvent(new CmsCertExpDateUpdateFailed(new AContext[] {new ExceptionContext(e)},
			        new Object[] {alias, "An exception occurred."}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				EventRecorder.recordEvent(new XSoftwareFailure("Failed to clean-up database resources", e));
			}
		}
	}


	/**
	 * Return the list of hardware-based certificate aliases from the
	 * crypto_pki_key_pairs table
	 * @return List of String objects with hardware cert name as entry.
	 */
	private static List<String> getHardwareBasedCertificateAliases()
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		// Returned as a mutable ArrayList, which syncDatabaseAndKeyStore depends on when it
		// removes matched aliases. An SQLException leaves the list empty or partial.
		List<String> cert_aliases = new ArrayList<String>();

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("select certificate_alias from crypto_pki_key_pairs");
			ResultSet rs = stmt.executeQuery();
			String rs_cert_name;

			while (rs.next())
			{
				rs_cert_name = rs.getString(1);
				cert_aliases.add(rs_cert_name);
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}

		return cert_aliases;
	}


	/**
	 * Maps a local-certificate lookup failure to an event. FileNotFoundException is tested before
	 * IOException because it is a subclass; in the other order a missing keystore would be
	 * reported as a generic I/O error. The first two branches record "not applicable" in place of
	 * the alias.
	 */
	private static void logLocalCertificateException(String alias, Throwable e)
	{
		if (e instanceof KeyStoreException)
		{
			recordEvent(new CmsFailedToRetrieveLocalCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"not applicable",
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		else if (e instanceof FileNotFoundException)
		{
			recordEvent(new CmsFailedToRetrieveLocalCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"not applicable",
			                      "The KeyStore '" + keystore_path + "' does not exist",
			                      e.getMessage()}));
		}
		else if (e instanceof IOException)
		{
			recordEvent(new CmsFailedToRetrieveLocalCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "An I/O error occurred while reading the KeyStore '" + keystore_path + "'",
			                      e.getMessage()}));
		}
		else
		{
			recordEvent(
			        new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				new String[] { e.getClass().getName(),e.getMessage() }));
		}
	}



	/**
	 * Same mapping as logLocalCertificateException, for CA and external certificate lookups, using
	 * the CA-root retrieval event.
	 */
	private static void logRootCertificateException(String alias, Throwable e)
	{
		if (e instanceof KeyStoreException)
		{
			recordEvent(new CmsFailedToRetrieveCaRootCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"not applicable",
			                      "The KeyStore '" + keystore_path + "' could not be accessed",
			                      e.getMessage()}));
		}
		else if (e instanceof FileNotFoundException)
		{
			recordEvent(new CmsFailedToRetrieveCaRootCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {"not applicable",
			                      "The KeyStore '" + keystore_path + "' does not exist",
			                      e.getMessage()}));
		}
		else if (e instanceof IOException)
		{
			recordEvent(new CmsFailedToRetrieveCaRootCertificate(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "An I/O error occurred while reading the KeyStore '" + keystore_path + "'",
			                      e.getMessage()}));
		}
		else
		{
			recordEvent(
			        new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				new String[] { e.getClass().getName(),e.getMessage() }));
		}
	}


	/**
	 * Cache entries are evicted only after a successful delete, so a failed delete leaves lookups
	 * unchanged.
	 */
	private static boolean processDeleteCACertCommand(IEndpoint ep, String[] parameters)
	{
		if (processDeleteCommand(ep, parameters, CertificateType.Root))
		{
			CA_certs.remove(parameters[0]);
			certs.remove(parameters[0]);
			return true;
		}

		return false;
	}


	private static boolean processDeleteExternalCertCommand(IEndpoint ep, String[] parameters)
	{
		if (processDeleteCommand(ep, parameters, CertificateType.External))
		{
			external_certs.remove(parameters[0]);
			certs.remove(parameters[0]);
			return true;
		}

		return false;
	}


	/**
	 * Legacy certificates have no cache entries and no keystore entry, so only the database row is
	 * removed.
	 */
	private static boolean processDeleteLegacyExternalCertCommand(IEndpoint ep, String[] parameters)
    {
		return processDeleteCommand(ep, parameters, CertificateType.Legacy);
    }


	/**
	 * Local entries live in keys_and_certs and certs, so both are evicted.
	 */
	private static boolean processDeleteLocalCertCommand(IEndpoint ep, String[] parameters)
	{
		if (processDeleteCommand(ep, parameters, CertificateType.Local))
		{
			keys_and_certs.remove(parameters[0]);
			certs.remove(parameters[0]);
			return true;
		}

		return false;
	}


	/**
	 * Expects the parameters alias and hardware flag, where "1" means hardware and any other
	 * integer means software. The procedure deletes the row, but the commit waits until the
	 * keystore entry is gone; if keystore removal fails, the database change is left uncommitted.
	 * A missing row produces an error reply and an event.
	 */
	private static boolean processDeleteCommand(IEndpoint ep, String[] parameters, CertificateType cert_type)
	{

		if (parameters == null || parameters.length < 2)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		String alias = parameters[0];
		Connection cn = null;
		CallableStatement stmt = null;
		boolean hardware_based = false;
		boolean found_in_db = false;
		int i = 1;

		try
		{
			// Parsed before any database work, so a non-numeric flag fails without opening a
			// connection.
			hardware_based = Integer.parseInt(parameters[1]) == 1;

			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call pki_cert_delete(?, ?, ?, ?)}");
			stmt.setString(i++, alias);
			// Type ids: 0 for Local, 1 for External and Legacy, 2 for Root.
			stmt.setInt(i++, cert_type.getUID());
			stmt.setInt(i++, hardware_based ? 1 : 0);
			stmt.registerOutParameter(i++, Types.INTEGER);

			stmt.execute();

			// Output parameter, 1 =found, 0 =not found or some other problem.
			found_in_db = (stmt.getInt(4) == 1);

			// The procedure's output flag is 1 only when it found the row.
			if (found_in_db)
			{
				// Delete from key store, if this type is stored there, before committing.
				if (cert_type.isStoredInKeyStore())
				{
					// Strict removal is used here, so a row without a keystore entry counts as a
					// failure and is not committed.
					if (removeKeyStoreEntry(alias))
					{
						JdbcManager.commit(cn, stmt);

						ep.send("Entry removed.".getBytes());

						return true;
					}
					ep.send("ERRCouldn't remove entry. Please see the event log for details.".getBytes());
					return false;
				}
				JdbcManager.commit(cn, stmt);
				ep.send("Entry removed.".getBytes());
				return true;
			}
			ep.send("ERRCouldn't remove entry. Please see the event log for details.".getBytes());
			recordEvent(new CmsFailedToRemoveEntry(new String[] {alias,
			                                                     "The database did not contain an entry with alias '"
			                                                             + alias + "'"}));
			return false;

		}
		catch (NumberFormatException e)
		{
			recordEvent(new CmsFailedToRemoveEntry(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "An invalid (non-numeric) hardware-based indicator for '" + alias
			                              + "' was encountered.",
			                      e.getMessage()}));
			ep.send("ERRCouldn't remove entry. Please see the event log for details.".getBytes());
			return false;
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToRemoveEntry(new AContext[] {new ExceptionContext(e)},
			        new String[] {alias,
			                      "A database error occurred whilst attempting to remove entry '" + alias + "'",
			                      e.getMessage()}));
			ep.send("ERRCouldn't remove entry. Please see the event log for details.".getBytes());
			return false;
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}
	}


	/**
	 * Expects the parameter alias and replies with the PEM form of the entry's own certificate. It
	 * returns false even on success, since nothing stored changes.
	 */
	private static boolean processExtractLocalCertCommand(IEndpoint ep, String[] parameters)
	{
		if (parameters == null || parameters.length < 1)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		String cert_alias = parameters[0];

		byte[] cert_bytes = getLocalCertificateAsBytes(cert_alias);

		if (cert_bytes != null)
		{
			ep.send(cert_bytes);
			return false;
		}

		ep.send("ERRCouldn't extract local certificate. Please see the event log for details.".getBytes());

		return false;
	}


	/**
	 * Expects the parameters alias, hardware flag, and one or more "type=value" attributes.
	 * Example: "MAKE CSR|web01|0|CN=web01|O=Example" gives alias web01, software signing and
	 * attributes ["CN=web01", "O=Example"]. Replies with the PEM request, and returns false on
	 * success too.
	 */
	private static boolean processMakeCSRCommand(IEndpoint ep, String[] parameters)
	{
		String alias;
		String[] attribs;
		boolean hardware_based;

		if (parameters == null || parameters.length < 3)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		alias = parameters[0];
		// Every parameter from index 2 onwards is an attribute; the minimum length of 3 guarantees
		// at least one.
		attribs = new String[parameters.length - 2];
		System.arraycopy(parameters, 2, attribs, 0, attribs.length);

		try
		{
			hardware_based = Integer.parseInt(parameters[1]) == 1;
		}
		catch (Exception e)
		{
			ep.send("ERRCouldn't create CSR. Hardware-based indicator invalid.".getBytes());
			return false;
		}

		byte[] csr = createCSR(alias, attribs, hardware_based);

		if (csr != null)
		{
			ep.send(csr);
			return false;
		}
		ep.send("ERRCouldn't create CSR. Please see the event log for details.".getBytes());
		return false;
	}


	/**
	 * Expects the parameters alias, algorithm, size in bits, hardware flag, and an optional HSM
	 * configuration. Example: "MAKE KEYPAIR|sig1|RSA|2048|0" makes a software 2048-bit RSA pair
	 * stored with type 3.
	 */
	@SuppressWarnings("boxing")
	private static boolean processMakeKeyPairCommand(IEndpoint ep, String[] parameters)
	{
		String alias, alg;
		// NB: bits / length represents the MODULUS length, not the Private key
		// exponent length.
		int bits, cert_type;
		boolean hardware_based;
		Map<String, String> hsm_specific_config = null;

		if (parameters == null || parameters.length < 4)
		{
			ep.send("ERRInsufficient parameters.".getBytes());
			return false;
		}

		alias = parameters[0];
		alg = parameters[1];

		try
		{
			bits = Integer.parseInt(parameters[2]);
		}
		catch (Exception e)
		{
			ep.send("ERRCouldn't create key pair. Invalid key length specified.".getBytes());
			return false;
		}

		try
		{
			hardware_based = Integer.parseInt(parameters[3]) == 1;
		}
		catch (Exception e)
		{
			ep.send("ERRCouldn't create key pair. Hardware-based indicator invalid.".getBytes());
			return false;
		}

		// The type comes from the algorithm name given in the command. storeCertChain later
		// recomputes it from the key's own algorithm name.
		cert_type = getCertificateTypeFromAlgorithm(alg);

		// The fifth parameter is optional. generateKeyAndCert passes it to CryptoCfgManager only
		// on the hardware path.
		if (parameters.length >= 5)
		{
			try
			{
				hsm_specific_config = parseHsmSpecificConfig(parameters[4]);
			}
			catch (XHashtableMessageDataInconsistent e)
			{
				ep.send(("ERRCouldn't create key pair. HSM-specific config invalid: " + e.getMessage()).getBytes());
				return false;
			}
		}

		if (createAndStoreKeyPair(alias, alg, bits, cert_type, hardware_based, hsm_specific_config))
		{
			ep.send(("Successfully generated a new " + bits + " bit " + alg
			        + (hardware_based ? " hardware based" : " software based") + " key pair").getBytes());
			return true;
		}
		ep.send("ERRCouldn't create and store a key pair. Please see the event log for details.".getBytes());
		return false;
	}


	/**
	 * Decodes a HashtableMessage string into a map of type name to value. Null input gives null,
	 * meaning no configuration, and malformed input throws XHashtableMessageDataInconsistent.
	 */
	private static Map<String, String> parseHsmSpecificConfig(String config_ht_msg_str)
	    throws XHashtableMessageDataInconsistent
	{
		if (config_ht_msg_str == null) return null;

		HashtableMessage config_ht_msg = new HashtableMessage();
		config_ht_msg.fromMsgString(config_ht_msg_str);
		Map<String, String> hsm_specific_config = new HashMap<String, String>();
		
		@SuppressWarnings("unchecked")
		Enumeration<String> type_name_enum = config_ht_msg.getTypeNames();
		while (type_name_enum.hasMoreElements())
        {
        	String type_name = type_name_enum.nextElement();
	        hsm_specific_config.put(type_name, config_ht_msg.get(type_name));
        }
	    return hsm_specific_config;
    }


	/**
	 * Comparison ignores case. "RSA" or "ECC" gives 1 | 2 = 3, "DSA" gives 1, and any other name,
	 * including "EC", gives 0.
	 */
	static int getCertificateTypeFromAlgorithm(String alg)
	{
		if (Algorithm.RSA.equalsIgnoreCase(alg) || Algorithm.ECC.equalsIgnoreCase(alg))
		{
			return LocalCertificateEntry.TYPE_SIGNING | LocalCertificateEntry.TYPE_ENCRYPTION;
		}
		else if (Algorithm.DSA.equalsIgnoreCase(alg))
		{
			return LocalCertificateEntry.TYPE_SIGNING;
		}
		else
		{
			return 0; // Unknown algorithm.
		}
	}

	
	/**
	 * Stores a complete software local entry in one step, with ca_signed 1, hardware 0 and the
	 * expiry of the first certificate. The keystore is committed before the database. Unlike the
	 * other store methods it performs no alias check and records no events; exceptions propagate
	 * to the caller once cleanup has run.
	 */
	static void storeSelfSignedKeyAndCert(String alias, KeyAndCert kac) throws Exception
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		TranAuditKeyStore ks = null;

		try
		{
			Certificate[] cert_chain = kac.getCertificateChain();

			PublicKey public_key = cert_chain[0].getPublicKey();

			int type = getCertificateTypeFromAlgorithm(public_key.getAlgorithm());

			Date expiry_date = new Date(((iaik.x509.X509Certificate) cert_chain[0]).getNotAfter().getTime());

			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareStatement("INSERT INTO pki_local_certs(local_certificate, ca_signed, certificate_type, hardware_based, expiry_date) VALUES(?, ?, ?, ?, ?)");

			stmt.setString(1, alias);
			stmt.setInt(2, 1); // 1 = true
			stmt.setInt(3, type);
			stmt.setInt(4, 0); // 0 = false
			stmt.setDate(5, expiry_date);

			// The insert is executed here but committed only after the keystore commit below.
			stmt.execute();
			
			// Add certificate and key to keystore
			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);
			ks.setKeyEntry(alias, kac.getPrivateKey(), KeyStoreManager.getMainKeyStorePassword(), cert_chain);
			KeyStoreManager.commit(ks);

			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
			KeyStoreManager.cleanup(ks);
		}
	}
	/**
	 * Runs three steps: insert a minimal row and commit it, generate the key and its self-signed
	 * certificate, then write the keystore entry. Any failure, including the early null returns
	 * inside the try, reaches finally with was_successful false. finally then deletes the row and
	 * any keystore entry.
	 */
	private static boolean createAndStoreKeyPair(String alias, String alg, int bits, int cert_type, boolean hardware_based, Map<String, String> hsm_specific_config)
	{
		if (!ensureAliasIsAvailable(alias))
		{
			return false; // Error already recorded as appropriate.
		}

		TranAuditKeyStore ks = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		PrivateKey private_key = null;
		boolean was_successful = false;

		try
		{
			// Just write the table name to the (local) database real-time, additional fields will be
			// filled in when the actual certificate is stored (by a call to storeCertChain()).
			cn = JdbcManager.getDefaultConnection();
			// expiry_date is omitted here, so it stays NULL until storeCertChain or
			// syncDatabaseAndKeyStore fills it.
			stmt = cn.prepareStatement("insert into pki_local_certs(local_certificate, ca_signed, certificate_type, hardware_based) values(?, ?, ?, ?)");

			stmt.setString(1, alias);
			stmt.setInt(2, 0);
			stmt.setInt(3, cert_type);
			stmt.setInt(4, hardware_based ? 1 : 0);
			stmt.executeUpdate();

			JdbcManager.commit(cn, stmt);

			// The row is already committed at this point, which is why every later failure must go
			// through the cleanup in finally.
			KeyAndCert kac = generateKeyAndCert(alias, alg, bits, hardware_based, hsm_specific_config);

			if (kac == null)
			{
				recordEvent(new CmsFailedToStoreCertificate(new String[] {alias, "Failed to generate key pair"}));
				return false;
			}

			// Add certificate and key to keystore
			Certificate[] cert_chain = kac.getCertificateChain();
			if (cert_chain == null)
			{
				recordEvent(new CmsFailedToStoreCertificate(new String[] {alias,
				                                                          "No valid root certificate could be located"}));
				return false;
			}
			private_key = kac.getPrivateKey();
			ks = KeyStoreManager.getInitializedDefaultTransactionKeyStore(keystore_name);
			ks.setKeyEntry(alias, private_key, KeyStoreManager.getMainKeyStorePassword(), cert_chain);
			KeyStoreManager.commit(ks);

			was_successful = true;
		}
		catch (SQLException e)
		{
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		catch (XCrypto e)
		{
			// Delete the database entry.
			removeDatabaseEntry(alias, hardware_based, CertificateType.Local);
			recordEvent(new CmsFailedToSyncDbToKeystore(new AContext[] {new ExceptionContext(e)}));
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				KeyStoreManager.cleanup(ks);
			}
			catch (KeyStoreException e)
			{
				logKeyStoreCleanupException(e);
			}
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}

			// For XCrypto the catch has already removed the row. The second removal finds nothing,
			// and lenient keystore removal then succeeds on an absent alias.
			if (!was_successful)
			{
				// Clean up...
				removeDatabaseEntry(alias, hardware_based, CertificateType.Local);
				removeKeyStoreEntryIfExists(alias);
			}
		}

		return was_successful;
	}


	/**
	 * On the software path, generates a JCA key pair and a self-signed certificate, and keeps the
	 * real private key. On the hardware path, CryptoCfgManager creates and generates the pair, the
	 * certificate is signed through it, and the placeholder key stands in. Returns null after an
	 * event on software failures; XCrypto from the hardware path goes to the caller.
	 */
	private static KeyAndCert generateKeyAndCert(String alias, String alg, int bits, boolean hardware_based, Map<String, String> hsm_specific_config) throws XCrypto
	{
		KeyAndCert kac = null;

		if (!hardware_based)
		{
			KeyPair kp = generateKeyPair(alg, bits);

			if (kp == null)
			{
				return null; // Error already recorded as appropriate.
			}

			iaik.x509.X509Certificate ss_cert = createSelfSignedCertificate(kp);

			if (ss_cert == null)
			{
				return null; // Error already recorded as appropriate.
			}

			kac = new KeyAndCert(new iaik.x509.X509Certificate[] {ss_cert}, kp.getPrivate());
		}
		else
		{
			// Hardware-based key pair
			CryptoCfgManager crypto_manager = CryptoCfgManager.getInstance();
			PkiKeyPair pki_key_pair = null;
			// The algorithm name is not passed to newKeyPair; only alias, size and configuration
			// are.
			pki_key_pair = crypto_manager.newKeyPair(alias, bits, true, hsm_specific_config);
			
			pki_key_pair.generate();

			iaik.x509.X509Certificate ss_cert = createSelfSignedCertificate(pki_key_pair);

			if (ss_cert == null)
			{
				return null; // Error already recorded as appropriate.
			}

			// Use a placeholder private key as, due to the nature of the
			// hardware based key pair, we do not have access
			// to PrivateKey object (it exists within Crypto Manager).

			kac = new KeyAndCert(new iaik.x509.X509Certificate[] {ss_cert}, getPlaceholderPrivateKey());
		}

		return kac;
	}


	/**
	 * Expects the parameters alias, PEM certificate and hardware flag. The certificate is parsed
	 * before any alias check, so unreadable text fails first. The caches are updated only after
	 * storeCACert succeeds.
	 */
	private static boolean processLoadCACertCommand(IEndpoint ep, String[] parameters)
	{
		if (parameters == null || parameters.length < 3)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		String alias;
		Certificate cert;
		boolean hw_based = false;

		cert = loadCertificate(parameters[1]);
		if (cert == null)
		{
			ep.send("ERRCouldn't load certificate. Please see the event log for details.".getBytes());
			return false;
		}

		alias = parameters[0];
		// This parse is outside any catch, so a non-numeric flag throws NumberFormatException out
		// to the caller of processCommand.
		hw_based = Integer.parseInt(parameters[2]) == 1;

		if (storeCACert(alias, cert, hw_based))
		{
			CA_certs.put(alias,(X509Certificate) cert);
			certs.put(alias, (X509Certificate) cert);

			StringBuffer sb = new StringBuffer(256);

			sb.append("Loaded Certificate:\r\n");
			sb.append(((iaik.x509.X509Certificate) cert).getSubjectDN().getName());

			ep.send(sb.toString().getBytes());
			return true;
		}
		
		ep.send("ERRCouldn't store certificate. Please see the event log for details.".getBytes());
		
		return false;
	}


	private static boolean processLoadExternalCertCommand(IEndpoint ep, String[] parameters)
	{
		if (parameters == null || parameters.length < 2)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		String alias;
		Certificate cert;
		boolean hw_based = false;

		cert = loadCertificate(parameters[1]);
		if (cert == null)
		{
			ep.send("ERRCouldn't load certificate. Please see the event log for details.".getBytes());
			return false;
		}
        
		// Exactly three parameters select a normal external certificate with a hardware flag. Two
		// parameters, or more than three, store a legacy certificate. Example: "LOAD EXTERNAL
		// CERT|bank1|<pem>|0" is external; "LOAD EXTERNAL CERT|bank1|<pem>" is legacy.
		if (parameters.length == 3)
        {
        	alias = parameters[0];
        	hw_based = Integer.parseInt(parameters[2]) == 1;
		
        	if (storeExternalCert(alias, (iaik.x509.X509Certificate) cert, hw_based))
        	{
        		external_certs.put(alias, (X509Certificate) cert);
        		certs.put(alias, (X509Certificate) cert);

        		StringBuffer sb = new StringBuffer(256);

        		sb.append("Loaded External Certificate Details:\r\n");
        		sb.append("Serial Number: " + ((iaik.x509.X509Certificate) cert).getSerialNumber());

        		ep.send(sb.toString().getBytes());
        		return true;
        	}
        	
        	ep.send("ERRCouldn't store certificate. Please see the event log for details.".getBytes());
        	
        	return false;
        }
		
        // The legacy path updates no cache, matching the absence of legacy entries in
        // getExternalCertificates.
        if (storeLegacyExternalCert(parameters[0], (iaik.x509.X509Certificate) cert))
        {
			StringBuffer sb = new StringBuffer(256);

			sb.append("Loaded Legacy External Certificate Details:\r\n");
			sb.append("Serial Number: " + ((iaik.x509.X509Certificate) cert).getSerialNumber());

			ep.send(sb.toString().getBytes());
			return true;
		}
		
		ep.send("ERRCouldn't store certificate. Please see the event log for details.".getBytes());
		
		return false;
	}


	/**
	 * Expects the parameters alias, chain text and hardware flag. The alias must already have a
	 * key made by MAKE KEYPAIR, because storeCertChain requires its pki_local_certs row.
	 */
	private static boolean processLoadLocalCertCommand(IEndpoint ep, String[] parameters)
	{
		if (parameters == null || parameters.length < 3)
		{
			ep.send("ERRInvalid parameters".getBytes());
			return false;
		}

		String alias;
		Certificate[] chain;
		boolean hw_based;

		chain = loadCertificateChain(parameters[1]);
		// The flag is parsed before the null check and outside any catch, so a non-numeric flag
		// throws before the chain result is examined.
		hw_based = Integer.parseInt(parameters[2]) == 1;

		if (chain == null)
		{
			ep.send("ERRCouldn't load certificate chain. Please see the event log for details.".getBytes());
			return false;
		}

		alias = parameters[0];

		if (storeCertChain(alias, chain, hw_based))
		{
			StringBuffer sb = new StringBuffer(256);

			// The reply lists the subjects of the chain as submitted, in submitted order, not the
			// ordered chain that was stored.
			sb.append("Loaded Certificate Chain with ");
			sb.append(chain.length);
			sb.append(" element(s)\r\n");

			for (int i = 0; i < chain.length; i++)
			{
				sb.append(i + 1);
				sb.append(". ");
				sb.append(((iaik.x509.X509Certificate) chain[i]).getSubjectDN().getName());
				sb.append("\r\n");
			}

			ep.send(sb.toString().getBytes());
			return true;
		}
		
		ep.send("ERRCouldn't store certificate chain. Please see the event log for details.".getBytes());
		
		return false;
	}


	private static void logKeyStoreCleanupException(KeyStoreException e)
	{
		recordEvent(new CmsFailedToCleanupKeyStoreOperation(new AContext[] {new ExceptionContext(e)}));
	}


	/**
	 * Attaches the application context at most once per event, and only when one was created at
	 * class load.
	 */
	private static void recordEvent(AEventRecord event)
	{
		// Add the application context unless it's already been added.
		if (app_context != null && (event.getContext(ApplicationContext.class) == null))
		{
			event.addContext(app_context);
		}

		EventRecorder.recordEvent(event);
	}


	/**
	 * Creates an empty keystore file when the path does not exist. load(null, null) initialises an
	 * empty store, which is then written with the main keystore password. Failures are recorded,
	 * and init continues regardless.
	 */
	private static void verifyKeyStoreExists()
	{
		KeyStoreManager.checkDefaultKeyStoreState(keystore_name);

		File f = new File(keystore_path);
		if (f.exists())
		{
			return;
		}

		try (FileOutputStream fos = new FileOutputStream(keystore_path))
		{
			// The keystore is stored through the stream opened in the try-with-resources header,
			// which closes the file even when storing fails.
			AuditKeyStore ks = KeyStoreManager.getDefaultKeyStore(keystore_path);
			ks.load(null, null);
			ks.store(fos, KeyStoreManager.getMainKeyStorePassword());
		}
		catch (Throwable e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
	}


	/**
	 * Determines whether the specified alias is already used by the certificate 
	 * manager.
	 * @param alias
	 * @return true if the alias has not been used; otherwise false.
	 */
	static boolean ensureAliasIsAvailable(String alias)
	{
		// A null alias is refused with an event and the keystore is never read.
		if (alias == null)
		{
			recordEvent(new CmsFailedToStoreCertificate(new String[] {"[null]", "Unable to store certificate with a null alias."}));
			return false;
		}

		AuditKeyStore ks = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		boolean is_available = false;
		boolean in_keystore = false;
		boolean in_database = false;

		try
		{
			// The keystore is checked first; a duplicate there returns before any database
			// connection is opened.
			ks = loadKeyStore();

			in_keystore = ks.containsAlias(alias);
			if (in_keystore)
			{
				recordEvent(new CmsFailedToStoreCertificate(new String[] {alias,
				                                                          "Duplicate entry encountered, entry already exists.",
				                                                          "Duplicate key found in keystore"}));

				return false;
			}

			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("{call crypto_get_cert_alias_exist (?)}");
			stmt.setString(1, alias);
			ResultSet rs = stmt.executeQuery();

			// Availability needs a result row whose value is false. No row at all leaves
			// is_available false without an event, and any exception also gives false, recorded as
			// unexpected. The answer reflects only the moment of the check.
			if (rs.next())
			{
				in_database = rs.getBoolean(1);

				if (in_database)
				{
					recordEvent(new CmsFailedToStoreCertificate(new String[] {alias,
					        "Duplicate entry encountered, entry already exists.",
					        "Duplicate key database"}));

					return false;
				}

				is_available = true;
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		catch (Exception e)
		{
			recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
			        new String[] {e.getClass().getName(), e.getMessage()}));
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				recordEvent(new CmsUnexpectedException(new AContext[] {new ExceptionContext(e)},
				        new String[] {e.getClass().getName(), e.getMessage()}));
			}
		}

		return is_available;
	}
	
	
	/**
	 * Re-reads the property on every call; synchronized keeps concurrent calls from interleaving.
	 * Example: an absent property uses the ordinal of SHA_1 and returns it with no event. A
	 * non-numeric value or an out-of-range ordinal is caught, and an unsupported constant is
	 * nulled. In each of these cases SHA_1 is returned and CmsUsingDefaultSignatureHashAlgorithm
	 * is recorded.
	 */
	static synchronized EPkiSignatureHashAlgo getSignatureHashAlgorithm()
	{
		EPkiSignatureHashAlgo sig_hash_algo = null;

		String sig_algo_prop_value = SystemProperties.getAsString(SIG_HASH_ALGO_PROP, String.valueOf(EPkiSignatureHashAlgo.SHA_1.ordinal()));
		
		try
		{
			int sig_algo_int = Integer.parseInt(sig_algo_prop_value);
			// values()[n] throws ArrayIndexOutOfBoundsException for a negative or too-large
			// ordinal, which the catch below handles.
			sig_hash_algo = EPkiSignatureHashAlgo.values()[sig_algo_int];
			
			// Selected algorithms must be supported 
			switch(sig_hash_algo)
			{
			case SHA_1:      // Valid
			case SHA_256:    // Valid
			case ECC_SHA256: // Valid
				break;
			default:
				sig_hash_algo = null; // Not valid - must be supported.
				break;
			}
				
		}
		catch(Exception e)
		{
			// Simply record any error. 
			EventRecorder.recordEvent(e);
			sig_hash_algo = null;
		}
		
		// Set default algorithm if not supported.
		if (sig_hash_algo == null)
		{
			sig_hash_algo = EPkiSignatureHashAlgo.SHA_1;
			recordEvent(new CmsUsingDefaultSignatureHashAlgorithm(new String[] {SIG_HASH_ALGO_PROP, 
										sig_algo_prop_value, sig_hash_algo.toString() }));	
		}
			
		
		return sig_hash_algo;
	}
	

	/**
	 * Maps the selected hash to an AlgorithmID: SHA_256 to sha256WithRSAEncryption, ECC_SHA256 to
	 * ecdsa_With_SHA256, and anything else to sha1WithRSAEncryption. It calls
	 * getSignatureHashAlgorithm again, so the property is read a second time.
	 */
	static AlgorithmID getSignatureHashAlgorithmID()
	{
		switch(getSignatureHashAlgorithm())
		{
		case SHA_256: 
			return AlgorithmID.sha256WithRSAEncryption;
		case ECC_SHA256: 
			return AlgorithmID.ecdsa_With_SHA256;
		default: 
			return AlgorithmID.sha1WithRSAEncryption;
		}
	}
	

	/**
	 * Certificate kinds, each with an event description, a type id for pki_cert_delete, and a flag
	 * saying whether entries live in the keystore. External and Legacy share id 1 and differ only
	 * in that flag, which decides whether processDeleteCommand touches the keystore.
	 */
	public enum CertificateType
	{
		Local("Local Certificate", 0, true),
		External("External Certificate", 1, true),
		Legacy("Legacy External Certificate", 1, false),
		Root("CA Root Certificate", 2, true);

		private int unique_id;
		private boolean in_keystore;
		private String description;

		private CertificateType(String description, int unique_id, boolean in_keystore)
		{
			this.unique_id = unique_id;
			this.description = description;
			this.in_keystore = in_keystore;
		}


		String getDescription()
		{
			return this.description;
		}


		boolean isStoredInKeyStore()
		{
			return this.in_keystore;
		}


		int getUID()
		{
			return this.unique_id;
		}
	}
	
	
	/**
	 * Returns a placeholder private key for hardware based key pairs. The
	 * actual private key never resides within this layer, and KeyAndCert
	 * cannot be constructed with a null private key.
	 *  
	 * @return During-processing private key.
	 */
	static PrivateKey getPlaceholderPrivateKey()
	{
		if (placeholder_hw_private_key != null)
		{
			return placeholder_hw_private_key;
		}
		
		// Hex text of an encoded private key, parsed once and then cached in
		// placeholder_hw_private_key.
		String placeholder_hw_pvt_key_encoded_data = 
			"30820276020100300D06092A864886F70D0101010500048202603082025C02010002818100D29E44EB35ABD26CBAF704BED505F64490A3E36720C992414D8C23151F0FC8E250944B6CBCB5D65FCA7F59A44A3716F83518118148E3A23069279723560781C78BD599647F232E4094E4E5344F25D456162BBE4438E8477492B4FB6BF66DDF665AAFC1425948190FD3A5D5AB02795FA5EF68E03D6BAA715B7B94432D8DADBE810203010001028180790D342947D0B8817BB7EBC74EA23D97CCD6152639C700C37DB1949C581CF76573D0B7C508752E8021DFAE02EA10DDA7CCC4479359F4534CA5B3767F7DBB94CFB36B6F42BDD8A0F719CEC9F95FD8CB25FEB1CC843AC959C3784114AB1F8EBA6CFA54049DFF7777468734DFC0ABD81C5B6DBBC237ABC3CD9D596CBF35C9A6638D024100F5B8D995766F1F809CF6284B619F96A1C1C75F5AB9A8A4B9DC5F9F9684D7E609C5FD121262F1CC902EEB8791D398BEEE196BB3EB4B762C9FB80366A8D511917F024100DB6D888F417F93BCA3C97EC1749F4077169EF9843392D1E24D181FA9F1F8891B85452AE1B8B603A7A312D09B1E9309EA79AA56C4A8AA764C6E8C8E121D48AFFF024032FBDDB9934F4F3C025558DAFB307FB2A46057BA9D570E86B9E0E55DF7C64C26AEFBE96A0339A4762E261484FF606C0D3F1D07C1C4708AA5C12A837C786922C50240140C7A01BCD64F455921BBF72914B3EB2DA1F0E26763EED16281E5C2BD5D1C09EBAF5A2FAD94D3D8A949BACDB18975CA7ABB599A365EFCD816F1B8B966FB9139024100CD656D64E5C9974E1C4155C05854A63F7CDB7A4935CA14E7F42EFCE6EB2DC3B002BB04217C9418C2B5ED96069E61A6E246749F3327539F8C0803783FDBDE95BD";

		try
		{
			// The hex is converted to binary through Transform and parsed by
			// PrivateKeyInfo.getPrivateKey. On failure the field stays null, null is returned, and
			// the next call tries again.
			placeholder_hw_private_key = PrivateKeyInfo.getPrivateKey(Transform.getData(Transform.fromHexToBin(placeholder_hw_pvt_key_encoded_data)));
		}
		catch (Exception e)
		{
			// Should never get here.
			recordEvent(new CmsInternalError(new AContext[] {new ExceptionContext(e)},
			        new String[] {"Error constructing placeholder private key for use in hardware based key pairs."}));
		}
		return placeholder_hw_private_key;
	}
}
