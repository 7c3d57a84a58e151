package belvidor.realtime.sdk.crypto;

/**
 * This class represents an AES PIN working key.
 */
public class AesKwp extends AesKey implements IKwp {
    /**
     * This field hides the base field of the same name. The constructors set both, so PIN calls
     * reach the KWP implementation.
     */
    protected IAesKwpImpl impl;

    protected AesKwp() {
        super();
    }

    protected AesKwp(IAesKwpImpl impl) throws XCrypto {
        super(impl);
        this.impl = impl;
    }

    protected AesKwp(IAesKwpImpl impl, AesKeyContents key_contents) throws XCrypto {
        super(impl, key_contents);
        this.impl = impl;
        // Runs after contents are loaded, because the domain check reads from them.
        verifyIsTerminalOrZoneKey();
    }

    protected void init(AesKeyContents key_contents) throws XCrypto {
        super.init(key_contents);
        verifyIsTerminalOrZoneKey();
    }

    /**
     * Get the PIN block format of this PIN working key.
     */
    public PinBlockFormat getPinBlockFormat() {
        return getContents().getPinBlockFormat();
    }

    /**
     * Translate the specified PIN block from this to the specified destination PIN working key.
     * 
     * @param enc_pin_block
     *            The encrypted PIN block to translate.
     * @param dst_pin_working_key
     *            The destination PIN working key to use in the translation.
     * @param pan
     *            The PAN used in the translation.
     * @exception XCrypto
     *                if there is some problem with the input provided or the secure storage backend.
     */
    public String translatePin(String enc_pin_block, IKwp dst_pin_working_key, String pan) throws XCrypto {
        // An empty key is reloaded once from persistence before it is treated as missing.
        if (isEmpty()) {
            reload();

            if (isEmpty()) {
                throw new XKeyEmpty(getContents().getName());
            }
        }

        if (dst_pin_working_key.isEmpty()) {
            dst_pin_working_key.reload();

            if (dst_pin_working_key.isEmpty()) {
                throw new XKeyEmpty(dst_pin_working_key.getContents().getName());
            }
        }

        String pin = null;
        String operation = "translate PIN";
        try {
            try {
                pin = impl.translatePin(enc_pin_block, dst_pin_working_key, pan, this, getConnection());
            } catch (XPossibleKeySyncError x1) {
                // must re-sync from persistence ...
                reload();
                dst_pin_working_key.reload();
                try {
                    // ... retry once
                    pin = impl.translatePin(enc_pin_block, dst_pin_working_key, pan, this, getConnection());
                } catch (XPossibleKeySyncError x2) { // Still failing after the single retry
                    XCrypto x = x2.getException();
                    // A second failure with no cause is reported as an invalid PIN block for this
                    // key's format.
                    if (x == null) {
                        x = new XInvalidPinBlock(getName(), getContents().getPinBlockFormat(), operation);
                    }
                    // Parity and PIN block errors are wrapped as a translation failure carrying
                    // the command and result codes, with the original kept as its cause.
                    if (x instanceof XKeyParityError || x instanceof XInvalidPinBlock) {
                        XPinTranslationFailure x3 = new XPinTranslationFailure(this, dst_pin_working_key, x2.getCommandCode(), x2.getResultCode());
                        throw (XPinTranslationFailure) x3.initCause(x);
                    } else {
                        throw x;    
                    }
                }
            }
        } catch (Exception x) {
            // All exceptions, including the rethrown ones, go through handleException. If it
            // returns, pin is still null.
            handleException(x, operation);
        }
        
        return pin;
    }
}
