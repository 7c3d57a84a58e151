package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyPinBlockFormatError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Atalla implementation of the DUKPT BDK operations. Only PIN translation to a KWP goes to the
 * HSM; every other operation throws an operation-not-supported failure without contacting it.
 */
public class AtallaDesBdkImpl extends AtallaDesKeyImpl implements IDesBdkImpl
{
	/**
	 * Translate a PIN block encrypted under a key derived from a Visa DUKPT
	 * BDK to a PIN block encrypted under the KWP (ANSI X9.8), using Atalla
	 * command 31. <br>
	 * <br>
	 * @param key_serial_nr Serial number of the DUKPT key, 10 to 20 characters.
	 * @param enc_pin_block Current PIN block (16 characters) encrypted under
	 *        the derived key.
	 * @param kwp Key to translate the PIN block to. Its PIN block format must
	 *        be ANSI X98.
	 * @param pan PAN
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param crypto_connection Connection to the HSM.
	 * @return The encrypted PIN block as a string.
	 * @throws XPossibleKeySyncError The HSM's sanity check did not succeed.
	 * @throws XCrypto The method failed.
	 * @see XCrypto XCrypto subclasses
	 */
	@Override
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan,
		DesKey bdk, ICryptoConnection crypto_connection )	throws XCrypto, XPossibleKeySyncError
	{
		DesKeyContents kwp_contents = kwp.getContents();
		DesKeyContents bdk_contents = bdk.getContents();
		
		String operation = "Translate Dukpt Pin With Derived Ipek";
		// Both keys are verified before any cryptogram is read. An invalid key is therefore
		// reported before the null and length checks below.
		verifyDesKeyContents(bdk_contents, "translateDukptPinWithDerivedIpek", "BDK", operation);
		verifyDesKeyContents(kwp_contents, "translateDukptPinWithDerivedIpek", "KWP", operation);
		
		// build AtallaRequest and Translate PIN from DUKPT to KWP under ANSI X9.8
		String bdk_under_ksk = bdk_contents.getValueUnderKsk();
		// A key with no value under the storage key cannot be sent, so it is reported as an empty
		// key rather than invalid data.
		if ( bdk_under_ksk == null )
		{
			throw new XKeyEmpty(bdk_contents.getName());
		}
		DesKeyLength bdk_length = bdk_contents.getLength(); 
		// Storage scheme 1 skips the cryptogram length check. For any other scheme, the length
		// implied by the cryptogram must equal the key's configured length.
		if ( (bdk_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT) && 
		     (DesKeyLength.getFromCryptogram(bdk_under_ksk) != bdk_length) )
		{
			throw new XInvalidData(bdk_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
		}
		
		// validate Key serial number
		// based upon the spec KSN is 10 decimal digits to 20 hexadecimal characters in size. 
		if ( key_serial_nr.length() < 10 ||
		     key_serial_nr.length() > 20	)
		{
			throw new XInvalidData(bdk_contents.getName(), "key serial number (KSN)", "it is not 10 to 20 digits", operation);
		}

		// Ensure PIN block is 16 characters in length
		if ( enc_pin_block.length() != 16 )
		{
			throw new XInvalidPinBlock(bdk_contents.getName(), "PIN block is not 16 digits", operation);
		}
		
		// Validate PAN
		if ( pan == null )
		{
			throw new XInvalidData(bdk_contents.getName(), "PAN", "PAN is empty", operation);
		}
		
		String kwp_under_ksk = kwp_contents.getValueUnderKsk();
		if ( kwp_under_ksk == null )
		{
			throw new XKeyEmpty(kwp_contents.getName());
		}
		DesKeyLength kwp_length = kwp_contents.getLength(); 
		// Same length rule as for the BDK: only storage scheme 1 is exempt.
		if ( (kwp_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT) && 
		     (DesKeyLength.getFromCryptogram(kwp_under_ksk) != kwp_length) )
		{
			throw new XInvalidData(kwp_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
		}
		// The KWP format is checked only after its cryptogram is validated. A key that fails both
		// checks reports the cryptogram error.
		if ( (kwp_contents.getPinBlockFormat() != PinBlockFormat.ANSI_X98) )
		{
			throw new XKeyPinBlockFormatError(kwp_contents.getName(), kwp_contents.getPinBlockFormat(), operation);
		}

		// key type specific info 0 or 1 selects algorithm "1", anything else "D"
		String algorithm; 
		// Key type specific info 0 and 1 both map to algorithm "1", and every other value maps to
		// "D". New values therefore fall into "D" silently.
		if ( bdk.getKeyTypeSpecificInfo() == 1 || 
			 bdk.getKeyTypeSpecificInfo() == 0    )
		{
			algorithm = "1";
		}
		else
		{
			algorithm = "D";
		}
		
		AtallaRequest req = new AtallaRequest();
		req.putField("Command", "31");
		// "7" is the format code sent to the HSM for this translation. It stays fixed regardless
		// of the KWP's format, which the check above restricts to ANSI X9.8.
		req.putField("PIN block format", "7");
		req.putField("Src key", bdk_under_ksk);
		req.putField("Dst key", kwp_under_ksk);
		req.putField("PIN block", enc_pin_block);
		// Only a derived PAN portion goes into the request, never the full PAN. The helper's name
		// says it takes the twelve rightmost digits excluding the last.
		req.putField("PAN digits", AtallaDesKwpImpl.twelveRightmostDigitsBarOne(pan));
		// Trailing 'F' padding is stripped from the serial number before sending. The length check
		// above runs on the unstripped value, so a padded 20-character KSN passes even if fewer
		// digits remain.
		req.putField("Key serial nr", Pack.strip(key_serial_nr, 'F', false, 0));
		req.putField("Algorithm", algorithm);

		AtallaResponse rsp;
		try
		{
			// Requests are sent in the context of the BDK, not the KWP.
			rsp = sendAndReceive(bdk, req, crypto_connection, operation);
		}
		catch ( XAtallaCommandFailure xacf ) 
		{ 
			// Failure code "03" on field "01" means the HSM rejected the command itself, so it is
			// reported as a disabled option naming the option "62" that enables command 31. Any
			// other command failure is rethrown unchanged.
			if ( ("03".equals(xacf.getFailureCode())) && ("01".equals(xacf.getFieldNr())) )
			{
				throw new XAtallaOptionDisabled(operation, "62", "allow command 31 - VISA DUKPT PIN block translation", xacf.getFieldNr(), xacf.getDetailErrorCode());
			}
			throw xacf;
		}

		String sanity_code =  rsp.getField("Sanity check");
		// Anything other than "Y", including a missing field, makes the translated PIN block
		// unusable. It is reported as a possible key sync error rather than returned.
		if ( !"Y".equals(sanity_code) )
		{
			throw new XPossibleKeySyncError("31", sanity_code);
		}

		// return PIN block
		return rsp.getField("PIN block");
	}
	
	/**
	 * Authenticate a block of data with a Visa DUKPT derived key (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param key_serial_nr Serial number of the BDK key.
	 * @param msg Data to be authenticated.
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */	
	@Override
	public String authenticate(String key_serial_nr, byte[] msg, DesKey bdk,ICryptoConnection crypto_connection) throws XCrypto
	{
		// The message is not inspected, so null or empty input still produces the
		// unsupported-operation failure.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Authenticate MAC with derived key (Visa DUKPT)");
	}


	/**
	 * Authenticate and decrypt data with a Visa DUKPT derived key (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param key_serial_nr not used by this implementation.
	 * @param encrypted_data not used by this implementation.
	 * @param init_vector not used by this implementation.
	 * @param expected_mac not used by this implementation.
	 * @param data_for_mac_calculation not used by this implementation.
	 * @param encrypt_mode not used by this implementation.
	 * @param bdk not used by this implementation.
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public byte[] authenticateAndDecrypt(String key_serial_nr, byte[] encrypted_data,byte[] init_vector, byte[] expected_mac, byte[] data_for_mac_calculation,EEncryptionMode encrypt_mode, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Authenticate and decrypt");
	} 

	
	/**
	 * Get maximum number of bytes that can be accepted for 
	 * authentication by this HSM with a DUKPT derived key (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public int maxDataSize(DesKey bdk,ICryptoConnection crypto_connection) throws XCrypto
	{
		// The Atalla offers no size limit to report, so callers must not use this to size MAC
		// input.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Get max data size for authenticating MAC with derived key (Visa DUKPT)");
	}
	
	
	/**
	 * Encrypt a data block with a Visa DUKPT derived key (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param key_serial_nr Serial number of the DUKPT key.
	 * @param data Data to be encrypted.
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param encrypt_mode not used by this implementation.
	 * @param init_vector not used by this implementation.
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public byte[] encrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Encrypt data block with derived key (VISA DUKPT)");
	}


	/**
	 * Decrypt a data block with a Visa DUKPT derived key (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param key_serial_nr Serial number of the DUKPT key.
	 * @param data Data to be decrypted.
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param encrypt_mode not used by this implementation.
	 * @param init_vector not used by this implementation.
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public byte[] decrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Decrypt data block with derived key (VISA DUKPT)");
	}


	/**
	 * Verify a MAC calculated with a single-length Visa DUKPT derived key
	 * (BDK). <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param key_serial_nr Serial number of the BDK key.
	 * @param msg Data to be authenticated.
	 * @param expected_mac not used by this implementation.
	 * @param bdk Visa DUKPT key type: Base Derivation Key (BDK).
	 * @param endpoint not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public boolean verifyMac(String key_serial_nr, byte[] msg, String expected_mac, DesKey bdk, ICryptoConnection endpoint) throws XCrypto 
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Authenticate MAC with single-length derived key (VISA DUKPT)");
	}
	
	
	/**
	 * Translate PIN encrypted under a BDK, typically a Terminal's BDK, to another
	 * BDK, typically an acquirer's BDK. <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * 
	 * @param source_bdk the BDK of the source which the pin is encrypted under and 
	 * needs to be translated from.
	 * @param source_key_serial_nr Serial number of the source's DUKPT key.
	 * @param destination_bdk the BDK of the destination (host) which the pin should 
	 * be translated to.
	 * @param destination_key_serial_nr Serial number of the destination's DUKPT key.
	 * @param encrypted_pin_block Current PIN block encrypted under the key derived
	 *        from the source BDK.
	 * @param pan PAN
	 * @param crypto_connection not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 */
	@Override
	public String translateBDKtoBDK(DesKey source_bdk, String source_key_serial_nr, 
			DesKey destination_bdk, String destination_key_serial_nr, String encrypted_pin_block, 
			String pan, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError
	{
		// BDK-to-BDK translation is unavailable here. Callers needing it must use a different HSM
		// type.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
	}
}
