/*
 * Loads, during init, the participant's local key pairs for each configured wallet type, along
 * with the Apple Pay CA certificates when Apple Pay is configured. If a required list comes back
 * empty, init throws the logger's initialization exception. The getters return null for a wallet
 * type that is not configured, or before init has run.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import java.util.List;

import belvidor.realtime.irp.nid.apmnid.APMDriverConfig;
import belvidor.realtime.irp.nid.apmnid.APMDriverEventLogger;
import belvidor.realtime.irp.nid.apmnid.crypto.util.QueryUtils;

/**
 *
 * Provides Apple Pay and Google Pay private key-pairs and Apple Pay root certificate where appropriate.
 *
 */

public class ParticipantCertMgrQuery {

    private static final String APAY = "APAY";
    private static final String GPAY = "GPAY";

    private List<CertOrKeyPair> appleLocalKeyPairs      = null;
    private List<CertOrKeyPair> googleLocalKeyPairs      = null;

    private List<CertOrKeyPair> caCerts = null;

    private APMDriverConfig driverConfig = null;
    private APMDriverEventLogger eventLogger = null;
    private QueryUtils queryUtils = null;

    public ParticipantCertMgrQuery(APMDriverConfig driverConfig,APMDriverEventLogger eventLogger){
        this.driverConfig = driverConfig;
        this.eventLogger = eventLogger;
    }

    public void init() throws Exception {

        // This goes through a protected factory method, so a subclass can supply a different
        // QueryUtils.
        queryUtils = createNewQueryUtils();

        if(driverConfig.isAppleAPMConfigured()){
            // The APAY and GPAY tags choose which key pairs are loaded from the participant's
            // crypto group.
            appleLocalKeyPairs      = queryUtils.loadLocalKeyPairs(APAY, driverConfig.getParticipantCryptoGroup());
            caCerts                 = queryUtils.loadAppleCaCerts();

            if (appleLocalKeyPairs.isEmpty()) {
                // The exception comes from the event logger and is thrown here. It has no cause
                // attached.
                throw eventLogger.getInitializationException("Could not locate an Apple Pay local key-pair", null);
            }

            if (caCerts.isEmpty()) {
                throw eventLogger.getInitializationException("Could not locate the Apple Pay root certificate", null);
            }
        }
        if(driverConfig.isGoogleAPMConfigured()){
            googleLocalKeyPairs     = queryUtils.loadLocalKeyPairs(GPAY, driverConfig.getParticipantCryptoGroup());

            if (googleLocalKeyPairs.isEmpty()) {
                throw eventLogger.getInitializationException("Could not locate one or more Google Pay local key-pairs", null);
            }
        }
    }

    public List<CertOrKeyPair> getAppleKeyPairs()
    {
        // This is null unless Apple Pay is configured and init has completed.
        return appleLocalKeyPairs;
    }

    public List<CertOrKeyPair> getGoogleKeyPairs()
    {
        return googleLocalKeyPairs;
    }

    public List<CertOrKeyPair> getCaCerts(){
        return caCerts;
    }

    protected QueryUtils createNewQueryUtils(){
        // Each call creates a new instance. init calls it once and keeps the result in queryUtils.
        return new QueryUtils();
    }
}
