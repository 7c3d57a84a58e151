package belvidor.realtime.sdk.ipc;

/**
 * An endpoint that connects out to a remote server. The outcome of connect() arrives on the
 * Sap's queue as a ConnectEvent or a DisconnectEvent.
 */
public interface IClientEndpoint extends IEndpoint
{
	/**
	 * Returns without waiting; the result arrives later on the queue.
	 */
	public void connect();
}
