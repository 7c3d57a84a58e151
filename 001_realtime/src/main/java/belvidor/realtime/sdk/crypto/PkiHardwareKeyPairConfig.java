package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * The meta information for a private/public key pair stored in hardware. 
 * An instance of this class may be used when creating a new key pair.
 */
public class PkiHardwareKeyPairConfig extends APkiKeyPairConfig
{
	// HSM type
	private HsmType hsm_type = null;

	// Extended data
	private PkiHardwareKeyPairExtendedData extended_data = null;


	// Constructor
	protected PkiHardwareKeyPairConfig(
			String certificate_alias,
			boolean is_volatile,
			int algorithm,
			int key_length,
			String custom_algorithm_name,
			HsmType hsm_type,
			PkiHardwareKeyPairExtendedData extended_data)
	{
		// The second argument is always true, marking every config built here as hardware-based.
		super(
				certificate_alias,
				true,
				is_volatile,
				algorithm,
				key_length,
				custom_algorithm_name);

		// Validate
		if (hsm_type == null)
		{
			// The HSM type is dereferenced just below, so null is rejected before any field is
			// set.
			throw
			new XInvalidInput(
					"The 'hsm_type' parameter may not be null.");
		}

		// Set
		this.hsm_type = hsm_type;
		// The HSM type is published to the thread's match data as a side effect of construction,
		// so creating a config changes thread context state.
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_TYPE, this.hsm_type.toString());
		this.extended_data = extended_data;
	}


	/**
	 * Gets the HSM type required for this key pair.
	 * @return The HSM type required for this key pair.
	 */
	public HsmType getHsmType()
	{
		return hsm_type;
	}


	/**
	 * Gets the extended data required for this key pair.
	 * @return The extended data.
	 * @see #setExtendedData(PkiHardwareKeyPairExtendedData)
	 */
	public PkiHardwareKeyPairExtendedData getExtendedData()
	{
		return extended_data;
	}


	/**
	 * Sets the extended data for this key.
	 * @param extended_data The extended data.
	 * @see #getExtendedData()
	 */
	public void setExtendedData(
			PkiHardwareKeyPairExtendedData extended_data)
	{
		this.extended_data = extended_data;
	}


	/**
	 * Gets an <code>ICryptoConnection</code> object to the HSM service. 
	 * You may use this connection for executing commands on the service 
	 * when finer control is required.
	 * @return An <code>ICryptoConnection</code> object.
	 * @throws XCryptoCommsFailure If a connection to the service 
	 *	cannot be established.
	 */
	public ICryptoConnection getConnectionToHsmService()
			throws XCryptoCommsFailure
	{
		// This ignores the instance and always returns a connection from the static configuration.
		return CryptoManager.getStaticConfiguration().
				getConnectionToHsmService();
	}


	/**
	 * Returns a clone of this object.
	 * @return A clone of this object.
	 */
	@Override
	public Object clone()
	{
		PkiHardwareKeyPairConfig clone = null;

		clone = (PkiHardwareKeyPairConfig)
				super.clone();

		// We need to deep clone the extended data
		if (extended_data != null)
		{
			// The extended data is copied by serialising it and parsing it into a fresh object, so
			// the clone never shares it with the original.
			String extended_data_str =
					extended_data.toMsgString();

			clone.extended_data =
					new PkiHardwareKeyPairExtendedData();

			clone.extended_data.fromMsgString(
					extended_data_str);
		}

		return clone;
	}
}
