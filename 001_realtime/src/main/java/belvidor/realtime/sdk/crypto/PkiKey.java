package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A PKI key pair object, which is used to perform PKI operations. Instances 
 * of this class are initialized and returned by <code>PkiKeyManager</code>
 * operations.
 */
public class PkiKey
{
	/** The configuration item description */
	public static final String KEY_TYPE_DESC = "PKI public or private key";

	// *****************************************************************************
	// *****************************************************************************
	// Public Methods
	// *****************************************************************************
	// *****************************************************************************

	/**
	 * Creates a new instance of this class without key pair contents or 
	 * key implementation.
	 */
	protected PkiKey()
	{
	}

	/**
	 * Creates a new instance of this class with the given key pair contents.
	 * @param key_pair_contents The key pair contents. This parameter may be null.
	 */
	protected PkiKey(
			APkiKeyPairContents key_pair_contents)
	{
		init(key_pair_contents);
	}

	/**
	 * Creates a new instance of this class with the given key implementation.
	 * @param key_impl The underlying key object. This parameter may be null. 
	 */
	protected PkiKey(
			IPkiKeyImpl key_impl)
	{
		init(key_impl);
	}

	/**
	 * Creates a new instance of this class with the given key pair contents 
	 * and key implementation.
	 * @param key_pair_contents The key pair contents.
	 * @param key_impl The underlying key object. 
	 */
	protected PkiKey(final APkiKeyPairContents key_pair_contents, final IPkiKeyImpl key_impl)
	{
		init(key_pair_contents, key_impl);
	}

	/**
	 * This method *MUST* be called after construction. Unfortunately we cannot force
	 * extending classes to implement a public init() that somehow forces calling of 
	 * this protected method.
	 * @param key_pair_contents The key pair contents.
	 */
	protected final void init(final APkiKeyPairContents key_pair_contents)
	{
		// This keeps the current implementation, so only the contents change and the hardware or
		// software match is checked again.
		init(key_pair_contents, getKeyImpl());
	}

	/**
	 * This method *MUST* be called after construction. Unfortunately we cannot force
	 * extending classes to implement a public init() that somehow forces calling of 
	 * this protected method.
	 * @param key_impl The underlying key object.
	 */
	protected final void init(final IPkiKeyImpl key_impl)
	{
		// This keeps the current contents and swaps only the implementation, subject to the same
		// consistency check.
		init(getKeyPairContents(), key_impl);
	}

	/**
	 * This method *MUST* be called after construction. Unfortunately we cannot force
	 * extending classes to implement a public init() that somehow forces calling of 
	 * this protected method.
	 * @param key_pair_contents The key pair contents. 
	 * @param key_impl The underlying key object.
	 */
	protected void init(final APkiKeyPairContents key_pair_contents, final IPkiKeyImpl key_impl)
	{
		// The check runs only when both are present, so either side may be null without error.
		if(key_pair_contents != null && key_impl != null)
		{
			if(key_pair_contents.isHardwareBased() != key_impl.isHardwareBased())
			{
				throw new XInvalidInput("The key pair contents and key implementation must both either be hardware-based or software-based.");
			}
		}
		this.key_pair_contents = key_pair_contents;
		this.key_impl = key_impl;
	}

	/**
	 * Gets this key's key pair contents.
	 * @return This key's key pair contents.
	 */
	public APkiKeyPairContents getKeyPairContents()
	{
		return key_pair_contents;
	}

	/**
	 * Explicit down-cast convenience method.
	 * @return This key's key pair contents, downcast appropriately.
	 */
	public PkiHardwareKeyPairContents getHardwareKeyPairContents()
	{
		// This throws XSoftwareFailure when no contents are set, before the hardware flag is read.
		checkKeyPairContents(this);
		if (isHardwareBased())
		{
			return ((PkiHardwareKeyPairContents)getKeyPairContents());
		}
		throw new XSoftwareFailure("This method may not be called for a non-hardware-based key.");
	}

	/**
	 * Explicit down-cast convenience method.
	 * @return This key's key pair contents, downcast appropriately.
	 */
	public PkiSoftwareKeyPairContents getSoftwareKeyPairContents()
	{
		checkKeyPairContents(this);
		if (!isHardwareBased())
		{
			return ((PkiSoftwareKeyPairContents)getKeyPairContents());
		}
		throw new XSoftwareFailure("This method may not be called for a non-software-based key.");
	}

	/**
	 * Gets the certificate alias of the certificate associated with this key pair.
	 * @return The certificate alias.
	 */
	public String getCertificateAlias()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().getCertificateAlias();
	}

	/**
	 * Gets whether this key is a hardware-based key. A hardware-based key differs from
	 * a normal key in that the cryptographic value for this key only exists inside a 
	 * secure hardware device.
	 * @return Whether this key is a hardware-based key.
	 */
	public boolean isHardwareBased()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().isHardwareBased();
	}

	/**
	 * Gets whether this key pair's value is volatile.
	 * @return Whether this key pair's value is volatile.
	 */
	public boolean isVolatile()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().isVolatile();
	}

	/**
	 * Gets the cryptographic values of this key pair.
	 * @return The cryptographic values held by the key pair contents.
	 */
	public Object getKeyPairCryptoValues()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().getCryptoValues();
	}

	/**
	 * Gets whether this key pair is empty (i.e. doesn't have a defined algorithm 
	 * and crypto value).
	 * @return Whether this key pair is empty.
	 */
	public boolean isKeyPairEmpty()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().isEmpty();
	}

	/**
	 * Clears the contents of the key (i.e. destroys the key pair).
	 */
	public void clear()
	{
		checkKeyPairContents(this);
		getKeyPairContents().clear();
	}

	/**
	 * Gets the certificate and certificate chain associated with this key pair.
	 * @return An array of all the items in the certificate chain.
	 * @throws XCryptoCmsCommsFailure If the implementation could not communicate to the CMS.
	 */
	public CertificateContainer[] getCertificateChain()
			throws XCryptoCmsCommsFailure
	{
		checkKeyPairContents(this);
		APkiKeyPairContents contents = getKeyPairContents();

		// Volatile keys are never loaded from storage, so their certificate 
		// chain is returned as is
		if(isVolatile())
		{
			return contents.getCertificateChain();
		}
		// Non volatile keys *may* already have the chain loaded; otherwise it is 
		// loaded now
		else
		{
			// The chain is fetched at most once and then cached on the contents, so later calls
			// skip the CMS.
			if(contents.getCertificateChain() == null)
			{
				belvidor.realtime.sdk.ipc.SecurityManager security_mgr = CryptoManager.getStaticConfiguration().getSecurityManager();
				// Local key pairs take their chain from the stored certificate and key, while
				// others have it built by the CMS from the alias.
				if(contents.isLocalKeyPair())
				{
					try
					{
						belvidor.realtime.sdk.ipc.CertificateAndKey cert_and_key = security_mgr.getCertificateAndKey(contents.getCertificateAlias());

						CertificateContainer [] cert_chain = cert_and_key.getCertificateContainerChain();
						contents.setCertificateChain(cert_chain);
					}
					catch(XCannotConnectToCMS x)
					{
						// Translate error before throwing.
						throw new XCryptoCmsCommsFailure(x);
					}
				}
				else
				{
					// Build the certificate chain via the CMS
					try
					{
						CertificateContainer [] cert_chain = 
								security_mgr.buildCertificateChain(contents.getCertificateAlias()).getCertificateChain();
						contents.setCertificateChain(cert_chain);
					}
					catch(XCannotConnectToCMS x)
					{
						// Translate error before throwing.
						throw new XCryptoCmsCommsFailure(x);
					}
				}
			}
			return contents.getCertificateChain();
		}			
	}

	/**
	 * Gets whether this key pair is a local keypair i.e. should have its value be managed 
	 * locally, rather than inside the CMS.
	 * @return Whether this key pair is a local keypair.
	 */
	public boolean isLocalKeyPair()
	{
		checkKeyPairContents(this);
		return getKeyPairContents().isLocalKeyPair();
	}

	/**
	 * Reloads the key pair value and certificate chain.
	 * @throws XCrypto If an error occurred reloading this key.
	 */
	public void reload()
			throws XCrypto
	{
		// Only the presence of the contents is checked here; passing true would recurse, because
		// that check itself calls reload.
		checkKeyPairContents(this, false);
		// Volatile keys have no stored copy, so reload leaves them unchanged.
		if (!getKeyPairContents().isVolatile())
		{
			// Load the key pair contents again; the certificate chain is 
			// loaded as well if it had been loaded before.
			init(
					APkiKeyPairContents.retrieve(
							getKeyPairContents().getCertificateAlias(),
							getKeyPairContents().getCertificateChain() != null));
		}
	}

	/**
	 * Closes this key's underlying implementation, if one is set. Errors 
	 * are recorded as events.
	 */
	public void close()
	{
		// A key with no implementation is closed as a no-op.
		if (getKeyImpl() == null)
		{
			return;
		}
		try
		{
			getKeyImpl().close();
		}
		catch(XCrypto x)
		{
			// Close failures are recorded as events rather than propagated, so close never throws
			// XCrypto.
			EventRecorder.recordEvent(x);
		}
	}

	/**
	 * Gets the description of the type of key represented by this object.
	 * @return The description of the type of key represented by this object.
	 */
	public String getKeyTypeDescription()
	{
		return KEY_TYPE_DESC;
	}


	/**
	 * Notifies all registered <code>OperationCompletedListener</code> objects 
	 * of the completion of an operation.
	 * @param elapsed_time The time the operation took to complete.
	 */
	public void notifyOperationCompleted(int elapsed_time)
	{
		CryptoCfgManager crypto_cfg_manager = 
			CryptoManager.getStaticConfiguration();
		crypto_cfg_manager.notifyOperationCompletedListeners(
				this,
				elapsed_time);
	}


	/**
	 * Notifies all registered <code>OperationTimeoutListener</code> objects 
	 * of an operation which has timed out.
	 */
	public void notifyOperationTimedOut()
	{
		CryptoCfgManager crypto_cfg_manager = 
			CryptoManager.getStaticConfiguration();
		crypto_cfg_manager.notifyOperationTimeoutListeners(this);
	}

	// *****************************************************************************
	// *****************************************************************************
	// Protected Methods
	// *****************************************************************************
	// *****************************************************************************

	/**
	 * Gets the underlying key object.
	 * @return The underlying key object.
	 */
	protected IPkiKeyImpl getKeyImpl()
	{
		return key_impl;
	}

	// Wraps non-crypto exceptions in an XCryptoOperationFailure for the given operation.
	protected XCrypto preProcessException(Exception exception, String operation)
	{
		// Existing XCrypto exceptions pass through unchanged, while any other exception is wrapped
		// with this key and the operation name.
		if (!(exception instanceof XCrypto))
		{
			return new XCryptoOperationFailure(exception, this, operation);
		}
		else
		{
			return (XCrypto)exception;
		}
	}

	/**
	 * Checks whether the specified key pair contents is valid.
	 * @param key The key to check.
	 * @throws XSoftwareFailure if the key did not have key pair 
	 * contents set.
	 */
	protected static void checkKeyPairContents(PkiKey key)
	{
		try
		{
			// With the crypto value unchecked, no reload runs and XCrypto cannot arise, so the
			// catch stays empty.
			checkKeyPairContents(key, false);
		}
		catch(XCrypto crypto)
		{
			// Not thrown when the crypto value is not checked.
		}
	}

	/**
	 * Checks whether the specified key pair contents is valid.
	 * @param key The key to check.
	 * @param check_crypto_value Whether the method should also check whether 
	 * the key pair has cryptographic value. If this parameter is true, and 
	 * the key's key pair contents exist, but do not contain cryptographic 
	 * value, the method will attempt to reload the key.
	 * @throws XSoftwareFailure If the key did not have key pair 
	 * contents set.
	 * @throws XKeyEmpty If the method had to reload the key pair contents, 
	 * and they still did not have cryptographic value.
	 * @throws XCrypto If the key needed to be reloaded, and another
	 * error occurred reloading the key pair contents.
	 */
	protected static void checkKeyPairContents(PkiKey key, boolean check_crypto_value)
			throws XSoftwareFailure, XCrypto
	{
		if (key.getKeyPairContents() == null)
		{
			throw new XSoftwareFailure("The specified key's key pair contents has not been set.");
		}
		if (check_crypto_value)
		{
			// An empty key gets a single reload attempt and raises XKeyEmpty if it is still empty
			// afterwards.
			if (key.isKeyPairEmpty())
			{
				key.reload();
				if (key.isKeyPairEmpty())
				{
					throw new XKeyEmpty(key);
				}
			}
		}
	}

	/**
	 * Checks whether the specified key's implementation is set.
	 * @param key The key to check.
	 * @throws XSoftwareFailure if the key did not have a key 
	 * implementation set.
	 */
	protected static void checkKeyImpl(PkiKey key)
			throws XSoftwareFailure
	{
		if (key.getKeyImpl() == null)
		{
			throw new XSoftwareFailure("The specified key's implementation has not been set.");
		}
	}


	/**
	 * Checks whether the specified key's implementation and key pair contents 
	 * are valid.
	 * @param key The key to check.
	 * @param check_crypto_value Whether the method should also check whether the key
	 * pair has cryptographic value. If this parameter is true, and 
	 * the key's key pair contents exist, but do not contain cryptographic 
	 * value, the method will attempt to reload the key.
	 * @throws XSoftwareFailure if the key did not have key pair 
	 * contents or key implementation set.
	 * @throws XKeyEmpty If the method had to reload the key pair contents, 
	 * and they still did not have cryptographic value.
	 * @throws XCrypto If the key had to be reloaded, and another
	 * error occurred reloading the key pair contents.
	 */
	protected static void checkKey(PkiKey key, boolean check_crypto_value)
			throws XCrypto
	{
		// Contents are checked before the implementation, so a key missing both reports the
		// missing contents.
		checkKeyPairContents(key, check_crypto_value);
		checkKeyImpl(key);
	}

	/**
	 * Verifies that a parameter is not null.
	 * @param methodName The name of the method whose parameter is checked.
	 * @param parameterName The parameter name being checked.
	 * @param parameter The parameter being checked.
	 * @throws XInvalidParameter If the parameter was null.
	 */
	protected void verifyParameterNotNull(final String methodName, final String parameterName, final Object parameter)
	{
		if(parameter == null)
		{
			// The runtime class name is used, so subclasses report their own name, for example
			// "SubKey.sign".
			String className = getClass().getName();

			final String methodNameFinal = className + "." + methodName;

			throw new XInvalidParameter(methodNameFinal, parameterName, "null");
		}
	}


	// *****************************************************************************
	// *****************************************************************************
	// Fields
	// *****************************************************************************
	// *****************************************************************************

	// The key pair contents 
	private APkiKeyPairContents key_pair_contents = null;

	// The underlying key object 
	private IPkiKeyImpl key_impl = null;

}
