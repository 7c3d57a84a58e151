package belvidor.realtime.sdk.crypto;

/**
 * A connection to an HSM (or a pool of them) over which commands are sent.
 */
public interface ICryptoConnection {

	/** Result code of a key operation that failed through an unrecoverable hardware error. */
	int GOOCH_ERROR = -1;

	/**
	 * Sends a request to the HSM and waits for its response.
	 *
	 * @param req_msg the request message
	 * @param timeout the time to wait for the response, in milliseconds
	 * @return the response message
	 */
	byte[] sendAndReceive(byte[] req_msg, long timeout) throws XCryptoCommsFailure;

	/** Returns true once the connection has been closed. */
	boolean isClosed();
}
