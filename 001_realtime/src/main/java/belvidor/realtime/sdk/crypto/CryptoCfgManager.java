package belvidor.realtime.sdk.crypto;

import iaik.x509.X509Certificate;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Trace;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The Crypto configuration manager holds the currently active Crypto configuration
 * and forwards key creation and retrieval requests to it. It also notifies registered
 * listeners of completed and timed out key operations.
 */
public class  CryptoCfgManager extends ConfigManager.AConfig
{
	//==============================================================================================
	// KEY OPERATION LISTENER HANDLING METHODS
	//==============================================================================================

	// Registering or de-registering a listener builds a new array of listeners and then
	// replaces the existing array with it. All access is synchronized on listener_mutex.
	
	private IDesKeyOperationListener[] deskey_listeners = new IDesKeyOperationListener[0];

	void notifyOperationCompletedListeners(DesKey key, int elapsed_time)
	{
		// Callbacks run while listener_mutex is held. Registration, deregistration and other
		// notifications on other threads wait until every listener has returned.
		synchronized (listener_mutex) {
			// The loop reads a local copy of the array taken once, so a listener that deregisters
			// during its callback does not shift the listeners after it.
			IDesKeyOperationListener[] listeners = deskey_listeners;
			for (int i = 0; i < listeners.length; i++)
				listeners[i].notifyCompleted(key, elapsed_time);
		}
	}

	private IKeyOperationListener[] key_listeners = new IKeyOperationListener[0];

	void notifyOperationCompletedListeners(AKey key, int elapsed_time)
	{
		synchronized (listener_mutex) {
			IKeyOperationListener[] listeners = key_listeners;
			for (int i = 0; i < listeners.length; i++)
				listeners[i].notifyCompleted(key, elapsed_time);
		}
	}

	void notifyOperationTimeoutListeners(DesKey key)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < deskey_listeners.length; i++)
				deskey_listeners[i].notifyTimedOut(key);
		}
	}

	void notifyOperationTimeoutListeners(AKey key)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < key_listeners.length; i++)
				key_listeners[i].notifyTimedOut(key);
		}
	}

	private IPkiKeyOperationListener[] pkikey_listeners = new IPkiKeyOperationListener[0];

	void notifyOperationCompletedListeners(PkiKey key, int elapsed_time)
	{
		synchronized (listener_mutex) {
			IPkiKeyOperationListener[] listeners = pkikey_listeners;
			for (int i = 0; i < listeners.length; i++)
				listeners[i].notifyCompleted(key, elapsed_time);
		}
	}

	void notifyOperationTimeoutListeners(PkiKey key)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < pkikey_listeners.length; i++)
				pkikey_listeners[i].notifyTimedOut(key);
		}
	}
	
	private IGenericKeyOperationListener[] generickey_listeners = new IGenericKeyOperationListener[0];

	void notifyOperationCompletedListeners(GenericKey key, int elapsed_time)
	{
		synchronized (listener_mutex) {
			IGenericKeyOperationListener[] listeners = generickey_listeners;
			for (int i = 0; i < listeners.length; i++)
				listeners[i].notifyCompleted(key, elapsed_time);
		}
	}

	void notifyOperationTimeoutListeners(GenericKey key)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < generickey_listeners.length; i++)
				generickey_listeners[i].notifyTimedOut(key);
		}
	}
	
	/**
	 * Field initializers run in declaration order before the constructor body, so this lock exists
	 * before any method can use it, even though it is declared after those methods.
	 */
	private Object listener_mutex = new Object();

	//==============================================================================================
	//==============================================================================================

	//==============================================================================================
	// OPERATION LISTENER REGISTRATION METHODS
	//==============================================================================================

	public void registerListener(IDesKeyOperationListener listener)
	{
		// Listeners are compared by identity (==), not equals(). Registering the same instance
		// twice is a no-op, while two equal but distinct instances are both kept.
		synchronized (listener_mutex) {
			// Do we already have this listener registered?
			for (int i = 0; i < deskey_listeners.length; i++)
				if (deskey_listeners[i] == listener)
					return;

			// The new array is one slot longer. Existing listeners keep their order and the new
			// one is appended last, so notification follows registration order.
			IDesKeyOperationListener[] tmp = new IDesKeyOperationListener[deskey_listeners.length + 1];
			System.arraycopy(deskey_listeners, 0, tmp, 0, deskey_listeners.length);	
			tmp[deskey_listeners.length] = listener;
			deskey_listeners = tmp;
		}
	}

	public void deregisterListener(IDesKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < deskey_listeners.length; i++)
				if (deskey_listeners[i] == listener)
				{
					// The array is rebuilt only once a match is found. An unregistered listener
					// leaves the array and its length unchanged.
					IDesKeyOperationListener[] tmp = new IDesKeyOperationListener[deskey_listeners.length - 1];

					// Everything before the match is copied first, then everything after it is
					// shifted down one slot. For example, with length 3 and the match at i = 1,
					// element 0 is copied to slot 0, then one element (index 2) is copied to slot
					// 1, giving a new array of length 2.
					System.arraycopy(deskey_listeners, 0, tmp, 0, i);
					System.arraycopy(deskey_listeners, i + 1, tmp, i, deskey_listeners.length - i - 1);

					// The field is swapped for a fresh array instead of being edited in place. An
					// array that was already handed out is never mutated.
					deskey_listeners = tmp;
					// Registration never allows duplicates, so at most one entry can match, and
					// the method can stop after the first removal.
					return;
				}
		}
	}

	public void registerListener(IPkiKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			// Do we already have this listener registered?
			for (int i = 0; i < pkikey_listeners.length; i++)
				if (pkikey_listeners[i] == listener)
					return;

			IPkiKeyOperationListener[] tmp = new IPkiKeyOperationListener[pkikey_listeners.length + 1];
			System.arraycopy(pkikey_listeners, 0, tmp, 0, pkikey_listeners.length);	
			tmp[pkikey_listeners.length] = listener;
			pkikey_listeners = tmp;
		}
	}

	public void deregisterListener(IPkiKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < pkikey_listeners.length; i++)
				if (pkikey_listeners[i] == listener)
				{
					IPkiKeyOperationListener[] tmp = new IPkiKeyOperationListener[pkikey_listeners.length - 1];

					System.arraycopy(pkikey_listeners, 0, tmp, 0, i);
					System.arraycopy(pkikey_listeners, i + 1, tmp, i, pkikey_listeners.length - i - 1);

					pkikey_listeners = tmp;
					return;
				}
		}
	}
	
	public void registerListener(IGenericKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			// Do we already have this listener registered?
			for (int i = 0; i < generickey_listeners.length; i++)
				if (generickey_listeners[i] == listener)
					return;

			IGenericKeyOperationListener[] tmp = new IGenericKeyOperationListener[generickey_listeners.length + 1];
			System.arraycopy(generickey_listeners, 0, tmp, 0, generickey_listeners.length);	
			tmp[generickey_listeners.length] = listener;
			generickey_listeners = tmp;
		}
	}

	public void deregisterListener(IGenericKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < generickey_listeners.length; i++)
				if (generickey_listeners[i] == listener)
				{
					IGenericKeyOperationListener[] tmp = new IGenericKeyOperationListener[generickey_listeners.length - 1];

					System.arraycopy(generickey_listeners, 0, tmp, 0, i);
					System.arraycopy(generickey_listeners, i + 1, tmp, i, generickey_listeners.length - i - 1);

					generickey_listeners = tmp;
					return;
				}
		}
	}
	

	public void registerListener(IKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			// Do we already have this listener registered?
			for (int i = 0; i < key_listeners.length; i++)
				if (key_listeners[i] == listener)
					return;

			IKeyOperationListener[] tmp = new IKeyOperationListener[key_listeners.length + 1];
			System.arraycopy(key_listeners, 0, tmp, 0, key_listeners.length);	
			tmp[key_listeners.length] = listener;
			key_listeners = tmp;
		}
	}

	public void deregisterListener(IKeyOperationListener listener)
	{
		synchronized (listener_mutex) {
			for (int i = 0; i < key_listeners.length; i++)
				if (key_listeners[i] == listener)
				{
					IKeyOperationListener[] tmp = new IKeyOperationListener[key_listeners.length - 1];

					System.arraycopy(key_listeners, 0, tmp, 0, i);
					System.arraycopy(key_listeners, i + 1, tmp, i, key_listeners.length - i - 1);

					key_listeners = tmp;
					return;
				}
		}
	}

	//==============================================================================================
	//==============================================================================================

	/**
	 * The crypto configuration used by the application.
	 */
	private CryptoCfg cfg;

	@Deprecated
	public CryptoCfgManager()
	{
		// The configuration class is passed to the ConfigManager base type.
		super(CryptoCfg.class);
	}

	/**
	 * Returns the currently active crypto configuration.
	 */
	public CryptoCfg getCryptoCfg()
	{
		// This may be null before the first activate call, or after activate received data that
		// was not a CryptoCfg.
		return cfg;
	}






	//==============================================================================================
	// ConfigManager ENGINE METHODS
	//==============================================================================================

	/**
	 * Set the new crypto configuration as active.
	 * The previously active configuration, if any, is either marked as no longer
	 * statically initialized or has its connection pool closed.
	 * @param new_cfg_ The new config to set as active.
	 * @throws XInvalidParameter If the <code>new_cfg_</code> parameter is null.
	 */
	@Override
	protected void activate(final ConfigManager.AConfigData new_cfg_)
	{
		// A null argument is rejected before any state changes, so the active configuration stays
		// untouched.
		if (new_cfg_ == null)
			throw new XInvalidParameter("activate", "new_config_data", "null");

		final CryptoCfg old_cfg;
		CryptoCfg new_cfg = null;

		try
		{
			// A failed cast is recorded as an event and not rethrown. Execution continues with
			// new_cfg still null.
			new_cfg = (CryptoCfg)new_cfg_;
		}
		catch (ClassCastException cce)
		{
			// record the exception
			EventRecorder.recordEvent(cce);

			String msg = "CryptoCfg.activate(AConfigData) was passed an parameter that wasn't an instance of CryptoCfg.ConfigData.";
			XSoftwareFailure x = new XSoftwareFailure(msg);
			x.initCause(cce);

			EventRecorder.recordEvent(x);
		}

		// If the cast above failed, the active configuration becomes null

		old_cfg = cfg;

		// The new configuration is made active before the old one is disposed of. Callers reading
		// cfg therefore never see a configuration whose connection pool has already been closed.
		cfg = new_cfg;

		// Steps used to clean up old config
		// Need to switch out new_cfg and then dispose of old_cfg
		if (old_cfg != null)
		{
			// When createNewConfigData hands back the active instance because it is statically
			// initialized, new_cfg and old_cfg can be the same object. In that case only the flag
			// is cleared, because closing the pool would close the connections of the
			// configuration that just became active.
			if (old_cfg.isStaticallyInitialized())
				old_cfg.setStaticallyInitialized(false);
			else
				old_cfg.closeConnectionPool();
		}
	}

	/**
	 * Returns the active configuration if it has been statically initialized,
	 * otherwise a new CryptoCfg.
	 */
	@Override
	protected ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		// A statically initialized configuration is reused as the "new" data, not rebuilt. This is
		// why activate must not close its pool when it is replaced by itself.
		if (cfg == null || !cfg.isStaticallyInitialized())
			return new CryptoCfg();

		// The same instance that is currently active is returned here.
		return cfg;
	}









	//==============================================================================================
	// CONFIG CONVENIENCE GETTER/SETTER METHODS
	//==============================================================================================

	/**
	 * Returns the <code>Trace</code> object of the active crypto configuration.
	 */
	public Trace getTrace()
	{
		// Like the other delegating accessors, this requires an active configuration, because cfg
		// is not checked for null.
		return cfg.getTrace();
	}



	/**
	 * This method creates a new AO Key Encrypting Key (KEK).
	 */
	public DesKek newKek(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKek(name, parent_name, length, parity, domain, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO Key Encrypting Key (KEK).
	 */
	public DesKek newKek(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
				DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO Key Encrypting Key (KEK).
	 */
	public DesKek newKek(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme) throws XCrypto
	{
		return cfg.newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO Key Encrypting Key (KEK).
	 */
	public DesKek newKek(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
				DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO Key Encrypting Key (KEK).
	 */
	public DesKek newKek(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
				DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO KWP key.
	 */
	public DesKwp newKwp(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO KWP key.
	 */
	public DesKwp newKwp(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO KWP key.
	 */
	public DesKwp newKwp(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme) throws XCrypto
	{
		return cfg.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			storage_scheme);
	}

	/**
	 * This method creates a new AO KWP key.
	 */
	public DesKwp newKwp(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			storage_scheme, extended_data);
	}

	/**
	 * This method creates a new AO KWP key.
	 */
	public DesKwp newKwp(String name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			storage_scheme, extended_data, transport_format);
	}


	/**
	 * This method creates a new AO Key Verification Pin for IBM based verification methods.
	 */
	public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvpIbm(name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme) throws XCrypto
	{
		return cfg.newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO Key Verification Pin for Visa based methods.
	 */
	public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length,
										Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvpVisa(name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length,
										Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length,
										Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
										int storage_scheme) throws XCrypto
	{
		return cfg.newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length,
										Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
										DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,	extended_data);
	}

	/**
	 * This method creates a new AO Key Verification Pin.
	 */
	public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length,
										Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
										int storage_scheme, DesKeyExtendedData extended_data,
										DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO Key Verification Code (KVC).
	 */
	public DesKvc newKvc(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvc(key_name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Code (KVC).
	 */
	public DesKvc newKvc(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKvc(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO Key Verification Code (KVC).
	 */
	public DesKvc newKvc(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme) throws XCrypto
	{
		return cfg.newKvc(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO Key Verification Code (KVC).
	 */
	public DesKvc newKvc(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKvc(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO Key Verification Code (KVC).
	 */
	public DesKvc newKvc(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKvc(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile, DesKeyVariant variant_type,
				int key_type_specific_info) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile, variant_type, key_type_specific_info);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type,
				int key_type_specific_info) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type,
			key_type_specific_info);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, int key_type_specific_info) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile,
			hsm_type, variant_type, storage_scheme, key_type_specific_info);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				int key_type_specific_info, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile,
			hsm_type, variant_type, storage_scheme, key_type_specific_info, extended_data);
	}

	/**
	 * This method creates a new AO KWA key.
	 */
	public DesKwa newKwa(String key_name, String parent_name, DesKeyLength length,
				Parity parity, DesKeyDomain domain, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				int key_type_specific_info, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newKwa(key_name, parent_name, length, parity, domain, is_volatile,
			hsm_type, variant_type, storage_scheme, key_type_specific_info, extended_data,
			transport_format);
	}

	/**
	 * This method creates a new AO DES Initial PIN Encryption Key (IPEK).
	 */
	public DesIpek newIpek(String key_name, String bdk_name, String iksn) throws XCrypto
	{
		return cfg.newIpek(key_name, bdk_name, iksn);
	}

	/**
	 * This method creates a new AO DES Initial PIN Encryption Key (IPEK).
	 */
	public DesIpek newIpek(String key_name, DesBdk bdk, String iksn) throws XCrypto
	{
		return cfg.newIpek(key_name, bdk, iksn);
	}

	/**
	 * This method creates a new AO DES Initial PIN Encryption Key (IPEK).
	 */
	public DesIpek newIpek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newIpek(key_name, parent_name, length, parity, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, DesKeyVariant variant_type, DesKeyLength ipek_length) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, variant_type, ipek_length);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, DesKeyLength ipek_length) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, ipek_length);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int key_type_specific_info) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, key_type_specific_info);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				int key_type_specific_info) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			key_type_specific_info);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				int key_type_specific_info, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			key_type_specific_info, extended_data);
	}

	/**
	 * This method creates a new AO DES Base Derivation Key (BDK).
	 */
	public DesBdk newBdk(String key_name, String parent_name, DesKeyLength length, Parity parity,
											boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
											int key_type_specific_info, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newBdk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			key_type_specific_info, extended_data, transport_format);
	}

	/**
	 * This method creates a new AO DES Card Authentication Key (CAK).
	 */
	public DesCak newCak(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newCak(key_name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO DES Card Authentication Key (CAK).
	 */
	public DesCak newCak(String key_name, String parent_name, DesKeyLength length,
				Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newCak(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO DES Card Authentication Key (CAK).
	 */
	public DesCak newCak(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme) throws XCrypto
	{
		return cfg.newCak(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO DES Card Authentication Key (CAK).
	 */
	public DesCak newCak(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newCak(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO DES Card Authentication Key (CAK).
	 */
	public DesCak newCak(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newCak(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO DES EMV Master Key (EMK).
	 */
	public DesEmk newEmk(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newEmk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO DES EMV Master Key (EMK).
	 */
	public DesEmk newEmk(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme) throws XCrypto
	{
		return cfg.newEmk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO DES EMV Master Key (EMK).
	 */
	public DesEmk newEmk(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newEmk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO DES EMV Master Key (EMK).
	 */
	public DesEmk newEmk(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newEmk(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO DES ECK key.
	 */
	public DesEck newEck(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newEck(key_name, parent_name, length, parity, is_volatile, variant_type);
	}

	/**
	 * This method creates a new AO DES ECK key.
	 */
	public DesEck newEck(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newEck(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO DES ECK key.
	 */
	public DesEck newEck(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme) throws XCrypto
	{
		return cfg.newEck(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO DES ECK key.
	 */
	public DesEck newEck(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newEck(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data);
	}

	/**
	 * This method creates a new AO DES ECK key.
	 */
	public DesEck newEck(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, DesKeyExtendedData extended_data,
				DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newEck(key_name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new AO DES Data Encryption Key (DEK) on the default HSM type.
	 */
	public DesDek newDek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain, DesKeyVariant variant_type) throws XCrypto
	{
		// This overload fills in the deprecated default HSM type. It therefore throws whatever
		// getDefaultHsmType throws when no configuration is active.
		return cfg.newDek(key_name, parent_name, length, parity, is_volatile, domain,
			getDefaultHsmType(), variant_type);
	}

	/**
	 * This method creates a new AO DES Data Encryption Key (DEK).
	 */
	public DesDek newDek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
				HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto
	{
		return cfg.newDek(key_name, parent_name, length, parity, is_volatile, domain, hsm_type, variant_type);
	}

	/**
	 * This method creates a new AO DES Data Encryption Key (DEK).
	 */
	public DesDek newDek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme) throws XCrypto
	{
		return cfg.newDek(key_name, parent_name, length, parity, is_volatile, domain, hsm_type,
			variant_type, storage_scheme);
	}

	/**
	 * This method creates a new AO DES Data Encryption Key (DEK).
	 */
	public DesDek newDek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newDek(key_name, parent_name, length, parity, is_volatile, domain, hsm_type,
			variant_type, storage_scheme, extended_data);
	}

	/**
	 * This method creates a new AO TRANSPORT Encryption Key (TEK).
	 */
	public DesDek newTek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newTek(key_name, parent_name, length, parity, is_volatile,
			hsm_type, variant_type, storage_scheme, extended_data, transport_format);
	}

	/**
	 * This method creates a new AO PIN ZONE Encryption Key (ZEK).
	 */
	public DesDek newZek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newZek(key_name, parent_name, length, parity, is_volatile,
			hsm_type, variant_type, storage_scheme, extended_data, transport_format);
	}

	/**
	 * This method creates a new AO DES Data Encryption Key (DEK).
	 */
	public DesDek newDek(String key_name, String parent_name,
				DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
				HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newDek(key_name, parent_name, length, parity, is_volatile, domain, hsm_type,
			variant_type, storage_scheme, extended_data, transport_format);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, DesKeyVariant variant_type, String unique_algorithm_name) throws XCrypto
	{
		// Custom keys created without additional data pass null explicitly to the full overload.
		return newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format,
			is_volatile, variant_type, unique_algorithm_name, null);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, String unique_algorithm_name) throws XCrypto
	{
		// As above, additional_data is null for this overload.
		return newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format, is_volatile, hsm_type,
			variant_type, unique_algorithm_name, null);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, DesKeyVariant variant_type, String unique_algorithm_name, String additional_data) throws XCrypto
	{
		return cfg.newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format, is_volatile, variant_type,
			unique_algorithm_name, additional_data);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				String unique_algorithm_name, String additional_data) throws XCrypto
	{
		return cfg.newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			unique_algorithm_name, additional_data);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, String unique_algorithm_name, String additional_data, DesKeyExtendedData extended_data) throws XCrypto
	{
		return cfg.newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			storage_scheme, unique_algorithm_name, additional_data, extended_data);
	}

	/**
	 * This method allows the creation of custom DesKeys with extra, non-standard information.
	 */
	public DesKey newCustomDesKey(String key_name, String parent_name,
				DesKeyLength length, DesKeyType key_type, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type,
				int storage_scheme, String unique_algorithm_name, String additional_data,
				DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newCustomDesKey(key_name, parent_name, length, key_type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
			storage_scheme, unique_algorithm_name, additional_data, extended_data, transport_format);
	}

	/**
	 * This method allows creation of custom keys that are not DesKeys.
	 */
	public IKey newCustomIKey(String key_name, String parent_name,
				KeyLength length, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
				boolean is_volatile, HsmType hsm_type, KeyVariant variant_type,
				int storage_scheme, String unique_algorithm_name, String additional_data,
				KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto
	{
		return cfg.newCustomIKey(key_name, parent_name, length, parity, domain, pin_block_format,
			is_volatile, hsm_type, variant_type, storage_scheme, unique_algorithm_name, additional_data,
			extended_data, transport_format);
	}

	/**
	 * This method creates a new public key for the given certificate alias and certificate chain.
	 */
	public PkiPublicKey newPublicKey(String certificate_alias, X509Certificate[] certificate_chain) throws XCrypto
	{
		return cfg.newPublicKey(certificate_alias, certificate_chain);
	}

	public HmacKey newHmacKey(String key_name, String parent_name, boolean is_volatile) throws XCrypto
	{
		return cfg.newHmacKey(key_name, parent_name, is_volatile);
	}

	public HmacKey getHmacKey(String key_name) throws XCrypto
	{
		return cfg.getHmacKey(key_name);
	}

	public DesKek getKek(String key_name) throws XCrypto
	{
		return cfg.getKek(key_name);
	}

	public DesKek getVolatileKek(String key_name) throws XCrypto
	{
		return cfg.getVolatileKek(key_name);
	}

	public DesKwp getKwp(String key_name) throws XCrypto
	{
		return cfg.getKwp(key_name);
	}

	public DesKwp getVolatileKwp(String key_name) throws XCrypto
	{
		return cfg.getVolatileKwp(key_name);
	}

	public DesKvpIbm getKvpIbm(String key_name) throws XCrypto
	{
		return cfg.getKvpIbm(key_name);
	}

	public IKvpIbm getIKvpIbm(String key_name) throws XCrypto
	{
		return cfg.getIKvpIbm(key_name);
	}

	public DesKvpIbm getVolatileKvpIbm(String key_name) throws XCrypto
	{
		return cfg.getVolatileKvpIbm(key_name);
	}

	public DesKvc getKvc(String key_name) throws XCrypto
	{
		return cfg.getKvc(key_name);
	}

	public DesKvc getVolatileKvc(String key_name) throws XCrypto
	{
		return cfg.getVolatileKvc(key_name);
	}

	public DesKwa getKwa(String key_name) throws XCrypto
	{
		return cfg.getKwa(key_name);
	}

	public DesKwa getVolatileKwa(String key_name) throws XCrypto
	{
		return cfg.getVolatileKwa(key_name);
	}

	public DesBdk getBdk(String key_name) throws XCrypto
	{
		return cfg.getBdk(key_name);
	}

	public IBdk getIBdk(String key_name) throws XCrypto
	{
		return cfg.getIBdk(key_name);
	}

	public IEck getIEck(String key_name) throws XCrypto
	{
		return cfg.getIEck(key_name);
	}

	public IEmk getIEmk(String key_name) throws XCrypto
	{
		return cfg.getIEmk(key_name);
	}

	public IKvc getIKvc(String key_name) throws XCrypto
	{
		return cfg.getIKvc(key_name);
	}

	public IKwa getIKwa(String key_name) throws XCrypto
	{
		return cfg.getIKwa(key_name);
	}

	public IKwp getIKwp(String key_name) throws XCrypto
	{
		return cfg.getIKwp(key_name);
	}

	public ICak getICak(String key_name) throws XCrypto
	{
		return cfg.getICak(key_name);
	}

	public IKey getIKey(String key_name) throws XCrypto
	{
		return cfg.getIKey(key_name);
	}

	public IKek getIKek(String key_name) throws XCrypto
	{
		return cfg.getIKek(key_name);
	}

	public IDek getIDek(String key_name) throws XCrypto
	{
		return cfg.getIDek(key_name);
	}

	public DesBdk getVolatileBdk(String key_name) throws XCrypto
	{
		return cfg.getVolatileBdk(key_name);
	}

	public DesCakGroup getCakGroup(String group_id) throws XCrypto
	{
		return cfg.getCakGroup(group_id);
	}

	public ICakGroup getICakGroup(String group_id) throws XCrypto
	{
		return cfg.getICakGroup(group_id);
	}

	public DesDek getDek(String key_name) throws XCrypto
	{
		return cfg.getDek(key_name);
	}

	public DesEmk getEmk(String key_name) throws XCrypto
	{
		return cfg.getEmk(key_name);
	}

	public DesEmkGroup getEmkGroup(String group_id) throws XCrypto
	{
		return cfg.getEmkGroup(group_id);
	}

	public IEmkGroup getIEmkGroup(String group_id) throws XCrypto
	{
		return cfg.getIEmkGroup(group_id);
	}

	public DesEck getEck(String key_name) throws XCrypto
	{
		return cfg.getEck(key_name);
	}

	public DesEckGroup getEckGroup(String group_id) throws XCrypto
	{
		return cfg.getEckGroup(group_id);
	}

	public IEckGroup getIEckGroup(String group_id) throws XCrypto
	{
		return cfg.getIEckGroup(group_id);
	}

	public DesKvpVisaGroup getKvpVisaGroup(String group_id) throws XCrypto
	{
		return cfg.getKvpVisaGroup(group_id);
	}

	public IKvpVisaGroup getIKvpVisaGroup(String group_id) throws XCrypto
	{
		// This delegates to the same configuration method as getKvpVisaGroup and returns its
		// result as the interface type.
		return cfg.getKvpVisaGroup(group_id);
	}

	public DesKey getCustomDesKey(String key_name, String unique_algorithm_name) throws XCrypto
	{
		return cfg.getCustomDesKey(key_name, unique_algorithm_name);
	}

	public PkiPublicKey getCustomPublicKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		return cfg.getCustomPublicKey(hsm_keyspace_name, retrieve_public_certificate_chain);
	}

	public PkiPrivateKey getCustomPrivateKey(String hsm_keyspace_name, boolean retrieve_private_certificate_chain) throws XCrypto
	{
		return cfg.getCustomPrivateKey(hsm_keyspace_name, retrieve_private_certificate_chain);
	}

	/**
	 * This method allows creation of new custom PkiPublicKeys from PkiHardwareKeyPairExtendedData.
	 */
	public PkiPublicKey newCustomPublicKey(String name, String unique_algorithm_name,
				PkiHardwareKeyPairExtendedData hardware_key_pair_extended_data,
				X509Certificate[] public_certificate_chain) throws XCrypto
	 {
		return cfg.newCustomPublicKey(name, unique_algorithm_name,
			hardware_key_pair_extended_data, public_certificate_chain);
	 }

	public DesKey getDesKey(String key_name) throws XCrypto
	{
		return cfg.getDesKey(key_name);
	}

	/**
	 * This method retrieves a volatile custom DesKey of the specified type.
	 */
	public DesKey getVolatileCustomDesKey(String key_name, String unique_algorithm_name) throws XCrypto
	{
		return cfg.getVolatileCustomDesKey(key_name, unique_algorithm_name);
	}

	/**
	 * This method returns the names of the supported custom keys.
	 */
	public String[] getSupportedCustomKeyNames()
	{
		return cfg.getSupportedCustomKeyNames();
	}

	/**
	 * This method is used to retrieve a public key wrapped in a PkiPublicKey object.
	 */
	public PkiPublicKey getPublicKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		return cfg.getPublicKey(hsm_keyspace_name, retrieve_public_certificate_chain);
	}

	/**
	 * This method is used to retrieve a public key wrapped in a PkiPublicKey object,
	 * with its key pair configuration marked as volatile.
	 */
	public PkiPublicKey getVolatilePublicKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		PkiPublicKey public_key = cfg.getPublicKey(hsm_keyspace_name, retrieve_public_certificate_chain);

		// The key comes from the same lookup as getPublicKey, but its key pair configuration is
		// then marked volatile on the returned object. Only this caller's copy changes, not the
		// configuration lookup itself.
		public_key.getKeyPairContents().getConfig().setVolatile();
		return public_key;
	}

	/**
	 * This method is used to retrieve a public key wrapped in a PkiPublicKey object,
	 * if it exists.
	 */
	public PkiPublicKey getPublicKeyIfExists(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		return cfg.getPublicKeyIfExists(hsm_keyspace_name, retrieve_public_certificate_chain);
	}

	/**
	 * This method is used to retrieve a private key wrapped in a PkiPrivateKey object,
	 * without validating the certificate chain.
	 */
	public PkiPrivateKey getPrivateKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		// By default the public certificate chain is not validated against the roots.
		return getPrivateKey(hsm_keyspace_name, retrieve_public_certificate_chain, false);
	}

	/**
	 * This method is used to retrieve a private key wrapped in a PkiPrivateKey object.
	 */
	public PkiPrivateKey getPrivateKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain, boolean validate_public_certificate_chain_against_roots) throws XCrypto
	{
		return cfg.getPrivateKey(hsm_keyspace_name, retrieve_public_certificate_chain, validate_public_certificate_chain_against_roots);
	}

	/**
	 * This method is used to retrieve a private key wrapped in a PkiPrivateKey object,
	 * with its key pair configuration marked as volatile.
	 */
	public PkiPrivateKey getVolatilePrivateKey(String hsm_keyspace_name, boolean retrieve_public_certificate_chain) throws XCrypto
	{
		PkiPrivateKey private_key = cfg.getPrivateKey(hsm_keyspace_name, retrieve_public_certificate_chain);

		// This mirrors getVolatilePublicKey. The private key is fetched through the non-validating
		// overload, then its key pair configuration is marked volatile before it is returned.
		private_key.getKeyPairContents().getConfig().setVolatile();
		return private_key;
	}

	public ICryptoConnection getConnectionToHsmService() throws XCryptoCommsFailure
	{
		return cfg.getConnectionToHsmService();
	}

	/**
	 * This method gets the HSM service address of the active configuration.
	 */
	public String getHsmServiceAddress() throws XCrypto
	{
		return cfg.getHsmServiceAddress();
	}

	/**
	 * This method gets the HSM service port of the active configuration.
	 */
	public int getHsmServicePort() throws XCrypto
	{
		return cfg.getHsmServicePort();
	}

	/**
	 * This method will return the default type of the HSM.
	 */
	@Deprecated
	public HsmType getDefaultHsmType() throws XCrypto
	{
		return cfg.getDefaultHsmType();
	}

	/**
	 * This method will return the type of the HSM described by hsm_description.
	 */
	public HsmType getHsmType(String hsm_description) throws XCrypto
	{
		return cfg.getHsmType(hsm_description);
	}

	/**
	 * This method will return the default HSM description.
	 */
	@Deprecated
	public String getDefaultHsmDescription() throws XCrypto
	{
		return cfg.getDefaultHsmDescription();
	}

	/**
	 * This method will return the default HSM description for the supplied HSM type.
	 */
	public String getDefaultHsmDescription(HsmType hsm_type) throws XCrypto
	{
		return cfg.getDefaultHsmDescription(hsm_type);
	}

	/**
	 * This method returns the HSM context of the active configuration, or null if
	 * no configuration is active.
	 */
	public AContext getHsmContext()
	{
		// No configuration may have been activated yet

		if (cfg != null)
			return cfg.getHsmContext();

		// Callers must handle null when no configuration has been activated yet.
		return null;
	}

	/**
	 * The following methods return the HSM timeout values of the active configuration.
	 */
	int getHsmShortTimeoutValue() throws XCrypto
	{
		// These timeout getters are package-private and are meant for use inside the crypto
		// package only.
		return cfg.getHsmShortTimeoutValue();
	}

	int getHsmShortTimeoutValue(HsmType hsm_type) throws XCrypto
	{
		return cfg.getHsmShortTimeoutValue(hsm_type);
	}

	int getHsmLongTimeoutValue() throws XCrypto
	{
		return cfg.getHsmLongTimeoutValue();
	}

	int getHsmLongTimeoutValue(HsmType hsm_type) throws XCrypto
	{
		return cfg.getHsmLongTimeoutValue(hsm_type);
	}

	int getHsmManualTimeoutValue() throws XCrypto
	{
		return cfg.getHsmManualTimeoutValue();
	}

	int getHsmManualTimeoutValue(HsmType hsm_type) throws XCrypto
	{
		return cfg.getHsmManualTimeoutValue(hsm_type);
	}

	int getHsmDefaultTimeoutValue() throws XCrypto
	{
		return cfg.getHsmDefaultTimeoutValue();
	}

	int getHsmDefaultTimeoutValue(HsmType hsm_type) throws XCrypto
	{
		return cfg.getHsmDefaultTimeoutValue(hsm_type);
	}

	/**
	 * This method provides low-level access to the SecurityManager of the
	 * active configuration.
	 */
	public belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager() throws XCryptoCmsCommsFailure
	{
		return cfg.getSecurityManager();
	}

	/**
	 * Refer to method getCryptoFactory(HsmType hsm_type).
	 */
	@Deprecated
	public ACryptoFactory getCryptoFactory() throws XCrypto
	{
		// The deprecated path requires a default HSM type. Without one it fails with a
		// configuration error instead of passing null to the typed overload.
		if (getDefaultHsmType() == null)
			throw new XCryptoConfigError("No default HSM defined");

		return getCryptoFactory(getDefaultHsmType());
	}

	/**
	 * This method is used to return the crypto factory for the specified HsmType with which to create crypto objects.
	 */
	public ACryptoFactory getCryptoFactory(HsmType requested_hsm_type) throws XCrypto
	{
		return cfg.getCryptoFactory(requested_hsm_type);
	}

	/**
	 * This method returns the java class implementing the named custom DesKey.
	 */
	public Class getCustomDesKeyClass(String unique_algorithm_name) throws XCrypto
	{
		return cfg.getCustomDesKeyClass(unique_algorithm_name);
	}

	public Class getCustomKeyClass(String unique_algorithm_name) throws XCrypto
	{
		return cfg.getCustomKeyClass(unique_algorithm_name);
	}

	/**
	 * This method returns the java public key class that corresponds to the specified custom
	 * unique algorithm name.
	 */
	public Class getCustomPublicKeyClass(HsmType hsm_type, String custom_unique_algorithm_name)
	{
		return cfg.getCustomPublicKeyClass(hsm_type, custom_unique_algorithm_name);
	}

	/**
	 * This method returns the java private key class that corresponds to the specified custom
	 * unique algorithm name.
	 */
	public Class getCustomPrivateKeyClass(HsmType hsm_type, String custom_unique_algorithm_name)
	{
		return cfg.getCustomPrivateKeyClass(hsm_type, custom_unique_algorithm_name);
	}

	public String getKeySpaceId(String label)
	{
		return cfg.getKeySpaceId(label);
	}

	public void deleteKey(String key_name) throws XCrypto
	{
		cfg.deleteKey(key_name);
	}

	DesKvpVisa getKvpVisa(String key_name) throws XCrypto
	{
		return cfg.getKvpVisa(key_name);
	}

	IKvpVisa getIKvpVisa(String key_name) throws XCrypto
	{
		return cfg.getIKvpVisa(key_name);
	}

	DesCak getCak(String key_name) throws XCrypto
	{
		return cfg.getCak(key_name);
	}

	/**
	 * This method returns an interface to HSM specific functions.
	 */
	public HsmFunctions getHsmFunctions() throws XCrypto
	{
		 // A null HSM type is passed through to the configuration, which decides what null means.
		 return cfg.getHsmFunctions(null);
	}

	/**
	 * This method returns an interface to HSM specific functions.
	 */
	public HsmFunctions getHsmFunctions(HsmType hsm_type) throws XCrypto
	{
		 return cfg.getHsmFunctions(hsm_type);
	}
}
