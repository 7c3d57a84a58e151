package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * This class represents a symmetric AES key. Objects of this class do not hold clear values of keys.
 */
public class AesKey extends CryptoKey<AesKey> {
    /**
     * Leaves the key with no implementation; a subclass or later init call must supply one before
     * key operations are used.
     */
    protected AesKey() {
        impl = null;
    }

    protected AesKey(IAesKeyImpl impl) throws XCrypto {
        super();
        init(impl);
    }

    protected AesKey(IAesKeyImpl impl, AesKeyContents key_contents) throws XCrypto {
        super();
        init(impl, key_contents);
    }

    @Override
    protected AKey createKey(AKeyContents keyContents) throws XCrypto {
        // Reuses this key's implementation for the new key, so the cast assumes impl was set
        // through an AES constructor.
        return new AesKey((IAesKeyImpl) impl, (AesKeyContents) keyContents);
    }

    @Override
    protected void verifyParentDomain() throws XCrypto {
        /* no verification necessary */
    }

    @Override
    protected void setContents(AKeyContents keyContents) {
        // Only AES contents are accepted here; any other contents type is rejected instead of
        // being stored under a mismatched key class.
        if (keyContents instanceof AesKeyContents) {
            setContents((AesKeyContents) keyContents);
        } else {
            throw new XInvalidParameter("setContents", "contents", "Not an instance of AesKeyContents");
        }
    }

    @Override
    protected KeyExtendedData newExtendedData() {
        return new KeyExtendedData();
    }

    protected void verifyIsTerminalOrZoneKey() throws XKeyDomainError {
        KeyDomain domain = getDomain();
        // A domain other than TERMINAL or ZONE (NONE is ZONE) is rejected.
        if (domain != KeyDomain.TERMINAL && domain != KeyDomain.ZONE) {
            throw new XKeyDomainError(domain, KeyDomain.ZONE);
        }
    }

    @Override
    public AesKeyContents getContents() {
        return (AesKeyContents) super.getContents();
    }

    /**
     * Not supported for AES keys.
     */
    @Override
    protected void encryptKeyUnderNewKsk() throws XCrypto {
        // AES keys cannot be re-encrypted under a new KSK; callers get an unchecked exception
        // rather than an XCrypto.
        throw new UnsupportedOperationException("Method not supported");
    }

    /**
     * Copy the specified AES key.
     * 
     * @param copy
     *            The AES key instance to copy.
     * @param migrate
     *            Specify whether the key should be migrated.
     * @exception XCrypto
     *                if there is some problem with the input provided or the secure storage backend.
     */
    public void copy(AesKey copy, boolean migrate) throws XCrypto {
        // The cast selects the base class copy and keeps this overload from calling itself.
        super.copy((AKey) copy, migrate);
    }
    
    /**
     * @return true as this is an AES key.
     */
    @Override
    public boolean isAesKey() {
        return true;
    }

    /**
     * @return the key type in String format.
     */
    @Override
    public String getKeyType() {
        return getType().toString();
    }

    /**
     * @return false as this is not an DES key.
     */
    @Override
    public boolean isDesKey() {
        return false;
    }
}
