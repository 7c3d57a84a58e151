/*
 * Bundles the crypto operations, driver config, driver environment and event logger that a payment
 * brand strategy needs for one request, so each strategy method takes a single context argument.
 * The driver builds one context per tokenized request from the container active at that moment,
 * and a cached request keeps it for the response leg.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.nid.apmnid.crypto.CryptoOperations;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;

/**
 * Contains instances of objects for easier passing around to the strategies.
 */
public class RequestContext {
    
    /**
     * Set once in the constructor and never changed, so a context keeps the objects it was built
     * with even after a resync replaces the driver's container.
     */
    private CryptoOperations cryptoOperations = null;
    private APMDriverConfig driverConfig = null;
    private AIntegrationDriverEnvironment driverEnv = null;
    private APMDriverEventLogger eventLogger = null;
    
    public RequestContext(CryptoOperations cryptoOperations, APMDriverConfig driverConfig, AIntegrationDriverEnvironment driverEnv, APMDriverEventLogger eventLogger) {
        this.cryptoOperations = cryptoOperations;
        this.driverConfig = driverConfig;
        this.driverEnv = driverEnv;
        this.eventLogger = eventLogger;
    }

    public APMDriverConfig getDriverConfig() {
        return driverConfig;
    }

    public AIntegrationDriverEnvironment getDriverEnv() {
        return driverEnv;
    }

    public CryptoOperations getCryptoOperations() {
        return cryptoOperations;
    }

    public APMDriverEventLogger getEventLogger() {
        return eventLogger;
    }

}
