package belvidor.realtime.irp.nid.panhashnid;

import java.nio.charset.StandardCharsets;

/**
 * The PAN hashing driver with the salt the Certificate Manager would hand it (no Certificate
 * Manager runs in the tests).
 */
public class KnownSaltPanHashingDriver extends PanHashingIntegrationDriver {

    static final byte[] SALT = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);

    /**
     * Left empty so no security manager is created.
     */
    @Override
    void createSecurityManager() {
    }

    @Override
    protected void initSaltKey(String saltName) {
        // Every salt name gets the same fixed salt, so hashes are the same in every run.
        this.saltBytes = SALT;
    }
}
