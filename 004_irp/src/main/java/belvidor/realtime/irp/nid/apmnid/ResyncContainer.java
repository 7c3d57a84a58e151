/*
 * Pairs the parsed driver config with the crypto operations built from it, so a resync can swap
 * both at once by replacing one reference in the driver.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.nid.apmnid.crypto.CryptoOperations;

/**
 * Holds the current valid instances of the driver config and crypto operations.
 */
public class ResyncContainer {

    /**
     * Both stay null until set; the driver fills both before installing the container.
     */
    private APMDriverConfig driverConfig = null;
    private CryptoOperations cryptoOperations = null;
    
    public APMDriverConfig getDriverConfig() {
        return driverConfig;
    }
    
    public void setDriverConfig(APMDriverConfig driverConfig) {
        this.driverConfig = driverConfig;
    }
    
    public CryptoOperations getCryptoOperations() {
        return cryptoOperations;
    }
    
    public void setCryptoOperations(CryptoOperations cryptoOperations) {
        this.cryptoOperations = cryptoOperations;
    }
 
}
