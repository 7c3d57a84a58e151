package belvidor.realtime.sdk.crypto;

/**
 * Notified when an asynchronous operation on a key completes or times out.
 */
public interface IPkiKeyOperationListener {
	/**
	 * result may be ICryptoConnection.GOOCH_ERROR on an unrecoverable hardware failure.
	 */
	void notifyCompleted(PkiKey key, int result);

	void notifyTimedOut(PkiKey key);
}
