package belvidor.realtime.sdk.crypto;

/**
 * The DesBdk class is a specialized instance of a DesKey, limited to keys of the
 * Base Derivation Key (BDK) variety. This class contains additional methods that can be applied
 * to DesBdk objects only.
 * 
 * @see belvidor.realtime.sdk.crypto.IBdk
 * @see belvidor.realtime.sdk.crypto.DesKey
 */
public class DesBdk extends DesKey implements IBdk
{
	/**
	 * Kept in addition to the superclass reference so the BDK-specific operations can be called
	 * without casting; it is null when the no-argument constructor is used.
	 */
	protected IDesBdkImpl impl;

	protected DesBdk()
	{
		super();
	}

	protected DesBdk(IDesBdkImpl impl) throws XCrypto
	{
		super(impl);
		this.impl = impl;
	}

	protected DesBdk(IDesBdkImpl impl, DesKeyContents key_contents) throws XCrypto
	{
		super(impl, key_contents);
		this.impl = impl;
	}

	/**
	 * This method is used to retrieve the IPEK length according to the length of the Base Derivation Key.
	 * A single length BDK yields a single length IPEK; any other BDK yields a double length IPEK.
	 * 
	 * @return The IPEK length as a DesKeyLength object.
	 */
	public DesKeyLength getIpekLength()
	{
		// Only key type specific info values 1 and 0 give a single length IPEK; every other value,
		// including unexpected ones, gives DOUBLE.
		DesKeyLength result;
		// key type specific info values 1 and 0 denote a single length key
		if ((this.getKeyTypeSpecificInfo() == 1)
				|| (this.getKeyTypeSpecificInfo() == 0))
		{
			result = DesKeyLength.SINGLE;
		}
		else
		{
			result = DesKeyLength.DOUBLE;
		}
		return result;
	}

	/**
	 ************************************************************************
	 * This method is used to translate a DUKPT encrypted PIN, using an IPEK derived from this BDK and the
	 * supplied KSN, to a PIN block encrypted under the specified destination KWP. If the operation reports a
	 * possible key synchronisation error, both keys are reloaded and the translation is retried once.
	 *
	 * @param key_serial_nr Key Serial Number.
	 * @param encrypted_pin The encrypted PIN block in hex.
	 * @param dst_kwp This is the destination IKwp object which points to a KWP
	 *            in the crypto hardware.
	 * @param pan The PAN to substitute into the destination PIN block (if it is a format which includes PAN).
	 * @return The translated PIN block under the destination KWP.
	 * @throws XCrypto The following exceptions are thrown:
	 *             <ul>
	 *             <li>XKeyEmpty (if this key or the destination key is empty after a reload)</li>
	 *             <li>XInvalidPinBlock (if the translation still fails after the keys were reloaded)</li>
	 *             <li>XCrypto (all other exceptions)</li>
	 *             </ul>
	 * @see #translateDukptPinWithDerivedIpek(String, String, DesKwp, String)
	 ************************************************************************
	 */
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin, IKwp dst_kwp, String pan)
			throws XCrypto
	{
		// An empty key is reloaded once before use; if it is still empty afterwards, XKeyEmpty is
		// raised and the translation is never attempted.
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty())
			{
				throw new XKeyEmpty(this.getContents().getName());
			}
		}

		// The destination key is checked only after this key, so when both are empty the exception
		// names this key.
		if (dst_kwp.isEmpty())
		{ //check the destination key now
			dst_kwp.reload();
			if (dst_kwp.isEmpty())
			{
				throw new XKeyEmpty(dst_kwp.getContents().getName());
			}
		}
		
		String pin = null;
		try
		{
			try
			{
				// The first attempt uses whatever key values are currently cached.
				pin = impl.translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin, dst_kwp, pan, this, getConnection());
			}
			catch (XPossibleKeySyncError x1)
			{
				//try and reload the cached value from the db in case out of sync
				dst_kwp.getContents().retrieve(dst_kwp.getName());
				// Both keys are refreshed by name before the single retry, because either cached
				// value may be the one out of sync.
				this.getContents().retrieve(this.getName());
				// Only one retry is made; a second sync error ends the operation instead of
				// looping.
				try
				{
					//try again with reloaded key
					pin = impl.translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin, dst_kwp, pan, this, getConnection());
					
				}
				catch (XPossibleKeySyncError x2)
				{
					//throw the underlying error, or an invalid PIN block error if there is none
					XCrypto x = x2.getException();
					// If the sync error wraps no underlying exception, an invalid PIN block error
					// naming this key and its PIN block format is raised instead.
					if (x == null)
					{
						x = new XInvalidPinBlock(this.getName(), this.getContents().getPinBlockFormat(), "translate DUKPT PIN with derived IPEK");
					}
					throw x;
				}
				
			}
		}
		catch (Exception e)
		{
			// All failures, including the rethrown exception from the retry, pass through
			// handleException; pin is returned only if that call returns normally, and it is then
			// null.
			handleException(e, "translate DUKPT PIN with derived IPEK");
		}
		return pin;
	}

	/**
	 * Calculates a MAC over the data using a key derived from this BDK and the supplied KSN.
	 *
	 * @param key_serial_nr Key Serial Number
	 * @param data The data to authenticate
	 * @return The MAC
	 * @throws XCrypto XKeyEmpty if this key is empty after a reload, XCrypto for all other exceptions
	 */
	public String authenticate(String key_serial_nr, byte[] data) throws XCrypto
	{
		// Same reload-once rule as the other operations: an empty key is reloaded, and XKeyEmpty
		// is raised if it is still empty.
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty())
			{
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		String mac = null;
		try
		{
			mac = impl.authenticate(key_serial_nr, data, this, getConnection());
		}
		catch (Exception e)
		{
			handleException(e, "authenticate MAC with derived key (Visa DUKPT)");
		}
		// This is null only when handleException returns without throwing.
		return mac;
	}

	/**
	 * Verifies the expected MAC and decrypts the data using keys derived from this BDK and the supplied KSN.
	 *
	 * @param key_serial_nr Key Serial Number
	 * @param encrypted_data The data to decrypt
	 * @param init_vector The initialisation vector
	 * @param expected_mac The expected MAC
	 * @param data_for_mac_calculation The data over which the MAC is calculated
	 * @param encrypt_mode The encryption mode
	 * @return The decrypted data
	 * @throws XCrypto XKeyEmpty if this key is empty after a reload, XCrypto for all other exceptions
	 */
	public byte[] authenticateAndDecrypt(String key_serial_nr, byte[] encrypted_data, byte[] init_vector,
			byte[] expected_mac, byte[] data_for_mac_calculation, EEncryptionMode encrypt_mode) throws XCrypto
	{
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty())
			{
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		byte[] message = null;
		try
		{
			message = impl.authenticateAndDecrypt(key_serial_nr, encrypted_data, init_vector, expected_mac,
					data_for_mac_calculation, encrypt_mode, this, getConnection());
		}
		catch (Exception e)
		{
			handleException(e, "Authenticate and decrypt");
		}
		// This is null only when handleException returns without throwing.
		return message;
	}

	/**
	 * Encrypts the data using a key derived from this BDK and the supplied KSN.
	 *
	 * @param key_serial_nr Key Serial Number
	 * @param data The data to encrypt
	 * @param encrypt_mode The encryption mode
	 * @param init_vector The initialisation vector
	 * @return The encrypted data
	 * @throws XCrypto XKeyEmpty if this key is empty after a reload, XCrypto for all other exceptions
	 */
	public byte[] encrypt(String key_serial_nr, byte[] data, EEncryptionMode encrypt_mode, byte[] init_vector)
			throws XCrypto
	{
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty())
			{
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		byte[] encrypted_message = null;
		try
		{
			encrypted_message = impl.encrypt(key_serial_nr, data, this, encrypt_mode, init_vector, getConnection());
		}
		catch (Exception e)
		{
			handleException(e, "encrypt data block with derived key (Visa DUKPT)");
		}
		// This is null only when handleException returns without throwing.
		return encrypted_message;
	}

	/**
	 * Decrypts the data using a key derived from this BDK and the supplied KSN.
	 *
	 * @param key_serial_nr Key Serial Number
	 * @param data The data to decrypt
	 * @param encrypt_mode The encryption mode
	 * @param init_vector The initialisation vector
	 * @return The decrypted data
	 * @throws XCrypto XKeyEmpty if this key is empty after a reload, XCrypto for all other exceptions
	 */
	public byte[] decrypt(String key_serial_nr, byte[] data, EEncryptionMode encrypt_mode, byte[] init_vector)
			throws XCrypto
	{
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty())
			{
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		byte[] message = null;
		try
		{
			message = impl.decrypt(key_serial_nr, data, this, encrypt_mode, init_vector, getConnection());
		}
		catch (Exception e)
		{
			handleException(e, "decrypt data block with derived key (Visa DUKPT)");
		}
		// This is null only when handleException returns without throwing.
		return message;
	}

	/**
	 * Returns the maximum data size supported for this key.
	 *
	 * @return The maximum data size
	 * @throws XCrypto if the size cannot be determined
	 */
	public int maxDataSize() throws XCrypto
	{
		// No empty-key check or reload is done here, and exceptions from the implementation are
		// not passed through handleException.
		return impl.maxDataSize(this, getConnection());
	}

	/**
	 ************************************************************************
	 * This method is used to verify a MAC using a key derived from this BDK and the supplied KSN.
	 *
	 * @param key_serial_nr Key Serial Number
	 * @param data A byte array containing the data for which we wish to verify a MAC 
	 * @param expected_mac A string containing the expected MAC to verify.
	 * @return true if the MAC is successfully verified or false if the MAC verification fails
	 * @throws XCrypto The following exceptions are thrown:
	 *             <ul>
	 *             <li>XKeyEmpty (if this key is empty after a reload)</li>
	 *             <li>XCrypto (all other exceptions)</li> 
	 *             </ul>
	 * @see #authenticate(String, byte[])
	************************************************************************
	*/ 
	public boolean verifyMac(String key_serial_nr, byte[] data, String expected_mac) throws XCrypto
	{	
		if (isEmpty())
		{
			reload();
			// did we load an actual value? 
			if (isEmpty()) {
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		boolean mac_ok = false;
		try
		{
			mac_ok = impl.verifyMac(key_serial_nr, data, expected_mac, this, getConnection());
		}
		catch (Exception e)
		{
			handleException(e, "encrypt data block with derived key (Visa DUKPT)");
		}
		// This is false both for a MAC mismatch and for an exception that handleException did not
		// rethrow.
		return mac_ok;
	}
	
	 /**
	  *****************************************************************************
	  * Translates an encrypted PIN block from a key derived from this BDK to a key derived from the destination BDK.
	  * @param source_key_serial_nr Key Serial Number of the source PIN block.
	  * @param destination_bdk Destination BDK object.
	  * @param destination_key_serial_nr Key serial number for the new PIN block.
	  * @param encrypted_pin_block The encrypted PIN block in hex.
	  * @param pan The PAN to substitute into the block if it is a format which includes PAN. 
	  * @return The newly encrypted string.
	  * @throws XCrypto XKeyEmpty if this key is empty after a reload, XCrypto for all other exceptions
	 ****************************************************************************
	*/ 
	public String translateBDKtoBDK(String source_key_serial_nr, IBdk destination_bdk, String destination_key_serial_nr, String encrypted_pin_block, String pan) throws XCrypto, XPossibleKeySyncError {
		// Only this source key is checked and reloaded; destination_bdk is passed on as given.
		if(isEmpty()) {
			this.reload();
			if(isEmpty()) {
				throw new XKeyEmpty(this.getContents().getName());
			}
		}
		try {
			return impl.translateBDKtoBDK(this, source_key_serial_nr, destination_bdk, destination_key_serial_nr, encrypted_pin_block, pan, this.getConnection());
		} catch (Exception e) {
			handleException(e, "encrypt data block under another bdk");
			// This is reached only if handleException returns without throwing.
			return null;
		} 
	}
	/**
	 * This overload makes a call with a DesBdk argument unambiguous; it delegates to the IBdk
	 * variant, so the checks and errors are the same.
	 */
	public String translateBDKtoBDK(String source_key_serial_nr, DesBdk destination_bdk, String destination_key_serial_nr, String encrypted_pin_block, String pan) throws XCrypto,XPossibleKeySyncError
	{
		// Redirect to the interface method
		return translateBDKtoBDK(source_key_serial_nr, (IBdk) destination_bdk, destination_key_serial_nr, encrypted_pin_block, pan);
	}

	/**
	 ********************************************************************************************************************
	 * Translates a DUKPT encrypted PIN to a PIN block under the destination KWP.
	 * Delegates to {@link #translateDukptPinWithDerivedIpek(String, String, IKwp, String)}.
	*  @param key_serial_nr Key Serial Number.
	*  @param encrypted_pin The encrypted PIN block in hex.
	*  @param dst_kwp This is the destination DesKwp object.
	*  @param pan The PAN to substitute into the destination block if it is a format which includes PAN.
	*  @return The PIN block under the destination key
	*  @throws XCrypto as for the IKwp variant
	*********************************************************************************************************************
	*/
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin, DesKwp dst_kwp, String pan)
					throws XCrypto
	{
		// The cast selects the IKwp overload, which holds the reload and retry logic; without it
		// this method would call itself forever.
		return translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin, (IKwp)dst_kwp, pan);
	}			
}
