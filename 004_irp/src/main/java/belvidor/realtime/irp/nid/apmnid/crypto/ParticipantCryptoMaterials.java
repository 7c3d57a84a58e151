/*
 * Loads and holds the key material used to process Apple Pay and Google Pay tokens. The
 * constructor only stores the config and logger, and init() does the loading. init() disposes any
 * earlier security manager, creates a new one, and opens a participant certificate query. For each
 * wallet enabled in the config, it then resolves the named key pairs through the security manager:
 * Apple keys go into a map keyed by certificate public key hash, with the first CA certificate
 * taken as the Apple root, and Google private keys go into a list. Getters return the live
 * collections filled by the last init(). The protected create methods are the only places where
 * dependencies are built, so a subclass can supply its own.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belvidor.realtime.irp.nid.apmnid.APMDriverConfig;
import belvidor.realtime.irp.nid.apmnid.APMDriverEventLogger;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayMerchantKey;
import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;
import belvidor.realtime.sdk.ipc.KeyAndCert;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.util.convert.Base64;

/**
 * 
 * 
 * This class Stores all the information needed to process the cryptograph protocols in this driver.
 */
public class ParticipantCryptoMaterials {

	//key is the public key hash of the merchant certificate
	//value is an instance of ApplePayMerchantKey
	private HashMap<String, ApplePayMerchantKey> appleMerchantKeys = new HashMap<String, ApplePayMerchantKey>();

	/**
	 * Stays null unless Apple is configured and init() has run.
	 */
	X509Certificate appleRootCert = null;
	/* all merchant's private key */
	private List<ExtractedKeyPair> googlePrivateKeys = new ArrayList<ExtractedKeyPair>();

	/* imported google full google public keys */
	private GooglePublicKeyLoader googlePublicKeyLoader = null;

	private APMDriverConfig driverConfig = null;
	private APMDriverEventLogger eventLogger = null;
	private SecurityManager securityManager = null;
	private ParticipantCertMgrQuery participantCertMgrQuery = null;

	public ParticipantCryptoMaterials(APMDriverConfig driverConfig, APMDriverEventLogger eventLogger) throws Exception {
		this.driverConfig = driverConfig;
		this.eventLogger = eventLogger;
	}

	public void init() throws Exception {
		/* first dispose of any previous security manager */
		close();
		this.securityManager = createNewSecurityManager();
		this.participantCertMgrQuery = createNewParticipantCertMgrQuery(driverConfig, eventLogger);
		// The query must be initialised before the key pair and CA lookups below.
		participantCertMgrQuery.init();// connect to query participant cert
		/* load the APPLE merchant keys and root cert when APPLE is configured */
		if (driverConfig.isAppleAPMConfigured()) {
			for (CertOrKeyPair keypair : participantCertMgrQuery.getAppleKeyPairs()) {
				// The entry name from the query is the handle the security manager uses to find
				// the stored key and certificate.
				KeyAndCert keyAndCertApple = securityManager.getCertificateAndKey(keypair.getName());
				PrivateKey applePrivateKey = keyAndCertApple.getPrivateKey();
				String applePrivateKeyRaw = Base64.byteArrayToBase64(applePrivateKey.getEncoded());
				// Only the first certificate in the chain is used as the merchant certificate.
				X509Certificate appleMerchantCert = keyAndCertApple.getCertificateChain()[0];
				// The public key hash bytes become a String map key. A second entry whose hash
				// matches replaces the first.
				appleMerchantKeys.put(new String(CryptoUtils.getPublicKeyHash(appleMerchantCert)),
						new ApplePayMerchantKey(applePrivateKeyRaw, appleMerchantCert));
			}
			// This requires at least one CA certificate entry; only the first one is used.
			appleRootCert = securityManager.getCertificate(participantCertMgrQuery.getCaCerts().get(0).getName());
		}
		
		if (driverConfig.isGoogleAPMConfigured()) {
			googlePublicKeyLoader = createNewGooglePublicKeyLoader(driverConfig);
			// The loader is initialised before any Google key pair is read, so its public keys are
			// available together with the private keys.
			googlePublicKeyLoader.init();
			for (CertOrKeyPair certOrKeyPair : participantCertMgrQuery.getGoogleKeyPairs()) {
				KeyAndCert keyAndCertGoogle = securityManager.getCertificateAndKey(certOrKeyPair.getName());
				PrivateKey googlePrivateKey = keyAndCertGoogle.getPrivateKey();
				ExtractedKeyPair extractedKeyPair = new ExtractedKeyPair(certOrKeyPair,
						Base64.byteArrayToBase64(googlePrivateKey.getEncoded()), keyAndCertGoogle);
				googlePrivateKeys.add(extractedKeyPair);
			}
		}
	}

	public void close() {
		if (securityManager != null) {
			securityManager.dispose();
		}
	}

	/**
	 * @return the appleMerchantKeys
	 */
	public HashMap<String, ApplePayMerchantKey> getAppleMerchantKeys() {
		return appleMerchantKeys;
	}

	/**
	 * @return the appleRootCert
	 */
	public X509Certificate getAppleRootCert() {
		return appleRootCert;
	}

	/**
	 * @return the googlePrivateKeys
	 */
	public List<ExtractedKeyPair> getGooglePrivateKeys() {
		return googlePrivateKeys;
	}

	/**
	 * @return the googlePublicKeys
	 */
	public List<List<PublicKey>> getGooglePublicKeys() {
		// Delegates to the loader, which exists only after init() has run with Google configured.
		return googlePublicKeyLoader.getGooglePublicKeys();
	}

	protected SecurityManager createNewSecurityManager() throws Exception {
		return new SecurityManager();
	}
	protected GooglePublicKeyLoader createNewGooglePublicKeyLoader(APMDriverConfig driverConfig) {
		return new GooglePublicKeyLoader(driverConfig);
	}
	protected ParticipantCertMgrQuery createNewParticipantCertMgrQuery(APMDriverConfig driverConfig, APMDriverEventLogger eventLogger) {
		return new ParticipantCertMgrQuery(driverConfig, eventLogger);
	}

}
