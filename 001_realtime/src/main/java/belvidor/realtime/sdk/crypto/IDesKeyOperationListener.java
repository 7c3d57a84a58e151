package belvidor.realtime.sdk.crypto;

/**
 * Notified when an asynchronous operation on a key completes or times out.
 */
public interface IDesKeyOperationListener {
	/**
	 * result may be ICryptoConnection.GOOCH_ERROR on an unrecoverable hardware failure.
	 */
	void notifyCompleted(DesKey key, int result);

	void notifyTimedOut(DesKey key);
}
