package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesDekImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * Atalla implementation of data encryption key operations. Both operations are unsupported, so no
 * request is ever sent to the HSM.
 */
public class AtallaDesDekImpl extends AtallaDesKeyImpl implements IDesDekImpl
{

	// ================================================================================================================
	// IDesDekImpl Implementation
	// ================================================================================================================

	/**
	 * Encrypt data <br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param data Data to be encrypted
	 * @param bdk not used by this implementation.
	 * @param encrypt_mode not used by this implementation.
	 * @param init_vector not used by this implementation.
	 * @param endpoint not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 * @see XCrypto XCrypto subclasses
	 */
	@Override
	public byte[] encrypt(byte[] data,DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) throws XCrypto
	{
		// Arguments are ignored, so even null data yields the unsupported-operation failure rather
		// than an argument error.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "encrypt");
	}
	

	/**
	 * Decrypt data<br>
	 * <br>
	 * Not supported on the Atalla; always throws.
	 * @param data Data to be decrypted
	 * @param bdk not used by this implementation.
	 * @param encrypt_mode not used by this implementation.
	 * @param init_vector not used by this implementation.
	 * @param endpoint not used by this implementation.
	 * @return Never returns.
	 * @throws XCrypto The operation is not supported.
	 * @see XCrypto XCrypto subclasses
	 */
	@Override
	public byte[] decrypt(byte[] data,DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) throws XCrypto
	{
		// Like encrypt, this throws before looking at any argument. The HSM connection is never
		// used.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "decrypt");
	}

}
