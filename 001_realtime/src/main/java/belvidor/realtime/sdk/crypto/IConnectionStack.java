package belvidor.realtime.sdk.crypto;

/**
 * The idle connections of a connection pool.
 */
public interface IConnectionStack {
	void push(CryptoConnection connection);

	CryptoConnection pop();

	/**
	 * True if the connection was found and removed.
	 */
	boolean remove(CryptoConnection connection);

	boolean isEmpty();

	int getSize();
}
