package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.XInvalidParameter;

public class GenericKey extends AKey { 

	private IGenericKeyImpl impl;

	/**
	 * Leaves impl null; closeKey and every HSM command on such an instance throw
	 * NullPointerException until init is called.
	 */
	protected GenericKey() {
		impl = null;
	}
	
	public GenericKey(IGenericKeyImpl impl) {
		init(impl);
	}

	public GenericKey(IGenericKeyImpl impl, AKeyContents contents) {
		super(contents);
		init(impl);
	}

	protected void init(IGenericKeyImpl impl) { 
		// A null implementation is rejected at construction, so only the protected empty
		// constructor can leave impl unset.
		verifyParameterNotNull("init", "impl", impl);
		this.impl = impl;
	}

	protected void closeKey() {
		impl.close();
	}
	
	/**
	 * Factory method to create a new instance of GenericKey with the specified key contents.
	 * 
	 * @param keyContents
	 * @return A newly created GenericKey instance.
	 * @throws XCrypto
	 */
	protected AKey createKey(AKeyContents keyContents) throws XCrypto {
		// Throws ClassCastException if contents of another key kind are passed in.
		GenericKeyContents genericKeyContents = (GenericKeyContents) keyContents;
		return new GenericKey(impl, genericKeyContents);
	}
	
	/**
	 * 
	 * Secure crypto command to re-encrypt a key, which is under the old ksk, to be under the new ksk.
	 * 
	 */
	protected void encryptKeyUnderNewKsk() throws XCrypto {
		impl.encryptUnderNewKsk(this, getConnection());
	}

	/**
	 * 
	 * Secure crypto command to return a key, which is under parent key that is a generic key, encrypted under ksk.
	 * 
	 * @return The encrypted key.
	 */
	protected String exportKeyUnderParent() throws XCrypto {
		return impl.exportUnderParent(this, getConnection());
	}
	
	/**
	 * 
	 * Secure crypto command to generate a key which is encrypted under ksk.
	 * 
	 * @throws XCrypto
	 */
	protected void generateKey() throws XCrypto {
		impl.generate(this, getConnection());
	}

	/**
	 * 
	 * Secure crypto command to import a key into the HSM.
	 * 
	 * @throws XCrypto
	 */
	protected void loadClearKey(String keyInClear, String checkDigits) throws XCrypto {
		impl.loadClear(keyInClear, checkDigits, this, getConnection());
	}

	/**
	 * 
	 * Secure crypto command to import a key into the HSM using another key that is already loaded into the HSM.
	 * 
	 * @throws XCrypto
	 */
	protected void loadEncryptedKey(String keyUnderParent, String checkDigits) throws XCrypto {
		impl.loadEncrypted(keyUnderParent, checkDigits, this, getConnection());
	}
	
	/**
	 * 
	 * Secure crypto command to re-encrypt a key, which is under (of type keyblock) the old ksk, to be under (of type keyblock) the new ksk.
	 * 
	 */
	public void encryptUnderNewKeyblockKsk() throws XCrypto {
		impl.encryptUnderNewKeyblockKsk(this, getConnection());		
	}
	
	/**
	 * Checks to see if the contents of key should be exported. The key must be exported if the value under parent is null.
	 * 
	 * @param keyValueUnderParent The key value under the parent key instance.
	 * @return Returns true if should be exported; false otherwise.
	 */
	protected boolean mustExport(String keyValueUnderParent) { 
		// A key with no value under its parent must be exported before it can be stored under that
		// parent.
		if (keyValueUnderParent == null) {
			return true;
		}
		return false;
	}

	/**
	 * Copies this key to the given key, which must be a GenericKey.
	 */
	public void copy(AKey copy) throws XCrypto {
		if (copy instanceof GenericKey) {
			copy((GenericKey) copy);
		} else {
			throw new XInvalidParameter("copy", "copy", "copy is not an instance of GenericKey");
		}
	}

	/**
	 * Copies this key to the given key, which must be a GenericKey.
	 * @throws XCrypto
	 */
    public void copy(AKey copy, boolean shouldMigrate) throws XCrypto {
        if (copy instanceof GenericKey) {
            copy((GenericKey) copy, shouldMigrate);
        } else {
            throw new XInvalidParameter("copy", "copy", "copy is not an instance of GenericKey");
        }
    }

    /**
     * Makes a copy of this key, that is, it makes a copy of those parts of this
     * key that are serialised to persistent storage. Note that, in other words,
     * runtime-only values in this key's contents are not copied.
     * <p>
     * The copy is not associated with any key/group in persistent storage.
     * When the copy's update() method is called, it will be bound to a
     * key/group in the crypto.cfg.
     *
     * @param copy the key to which this key is copied.
     * @throws XCrypto on error.
     */
    public void copy(GenericKey copy) throws XCrypto {
        copy(copy, false);
    }

    /**
     * Makes a copy of this key, that is, it makes a copy of those parts of this key that are serialised
     * to persistent storage. Note that, in other words, runtime-only values in this key's contents are
     * not copied.
     * <p>
     * The copy is not associated with any key/group in persistent storage. When the copy's update()
     * method is called, it will be bound to a key/group in the crypto.cfg.
     *
     * @param copy the key to which this key is copied.
     * @param shouldMigrate passed on to the copy's update().
     * @throws belvidor.realtime.sdk.crypto.XCrypto on error.
     */
    public void copy(GenericKey copy, boolean shouldMigrate) throws XCrypto {
        verifyParameterNotNull( "copy", "copy", copy );

        // Only the persisted fields are copied; runtime-only state in the contents stays behind.
        final GenericKeyContents thisContents = this.getContents();
        final GenericKeyContents copyContents = copy.getContents();

        copyContents.setParentName(thisContents.getParentName());
        copyContents.setValueUnderKsk(thisContents.getValueUnderKsk());
        copyContents.setValueUnderParent(thisContents.getValueUnderParent());
        copyContents.setHsmType(thisContents.getHsmType());

        // The volatile flag is only ever set on the copy, never cleared, so a copy that is already
        // volatile stays volatile.
        if (thisContents.isVolatile()) {
            copyContents.setVolatile();
        }

        final HashtableMessage thisExtendedData = thisContents.getExtendedData();
        HashtableMessage copyExtendedData = null;
        if (thisExtendedData != null) {
            // Extended data is copied by serialising and parsing it, so the copy does not share
            // the message objects with this key; null stays null.
            copyExtendedData = new HashtableMessage();
            copyExtendedData.fromMsgString(thisExtendedData.toMsgString());
        }
        copyContents.setExtendedData(copyExtendedData);

        final HashtableMessage thisConfigExtendedData = thisContents.getConfigExtendedData();
        HashtableMessage copyConfigExtendedData = null;
        if (thisConfigExtendedData != null) {
            copyConfigExtendedData = new HashtableMessage();
            copyConfigExtendedData.fromMsgString(thisConfigExtendedData.toMsgString());
        }
        copyContents.setConfigExtendedData(copyConfigExtendedData);
        // Persisting the copy binds it to a key or group in the configuration, and shouldMigrate
        // is passed through to that update.
        copy.update(shouldMigrate);
    }

	@Override
	public GenericKeyContents getContents() {
		return (GenericKeyContents) super.getContents();
	}
	
	@Override
	public void notifyOperationCompleted(int elapsedTimeMillis) {
		// Listeners are reached through the static configuration, not through a configuration
		// owned by this key.
		CryptoCfgManager cryptoCfgManager = CryptoManager.getStaticConfiguration();
		cryptoCfgManager.notifyOperationCompletedListeners(this, elapsedTimeMillis);
	}
	
	@Override
	public void notifyOperationTimedOut() {
		CryptoCfgManager cryptoCfgManager = CryptoManager.getStaticConfiguration();
		cryptoCfgManager.notifyOperationTimeoutListeners(this);
	}
	
	@Override
	public String getKeyType() {
		return getContents().getType().toString();
	}
}
