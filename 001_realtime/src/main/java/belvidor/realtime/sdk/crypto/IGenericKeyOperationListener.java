package belvidor.realtime.sdk.crypto;

/**
 * Notified when an asynchronous operation on a key completes or times out.
 */
public interface IGenericKeyOperationListener {
	/**
	 * result may be ICryptoConnection.GOOCH_ERROR on an unrecoverable hardware failure.
	 */
	void notifyCompleted(GenericKey key, int result);

	void notifyTimedOut(GenericKey key);
}
