package belvidor.realtime.sdk.crypto;

/**
 * Listener interface for making an asynchronous call to the HSM.
 */
public interface IKeyOperationListener {

	/**
	 * Called by the AKey implementation upon completion of an asynchronous operation.
	 *
	 * @param key Reference to the AKey instance that dispatched the operation to the HSM.
	 * @param result Status of the operation. If GeneralConstants.CRYPTO_SUCCESS,
	 * then the operation has completed successfully, otherwise an unspecific error
	 * occured; it is up to the
	 * the thread that dispatched the operation to throw an appropriate exception. If
	 * ICryptoConnection.GOOCH_ERROR, then that indicates that an unrecoverable hardware
	 * error occurred; data integrity must be considered at risk.
	 */
	void notifyCompleted(AKey key, int result);

	/**
	 * Called when an asynchronous operation has timed out.
	 *
	 * @param key Reference to the AKey instance that dispatched the operation to the HSM.
	 */
	void notifyTimedOut(AKey key);
}
