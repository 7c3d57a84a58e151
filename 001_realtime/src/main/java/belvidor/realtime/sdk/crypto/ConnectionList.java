package belvidor.realtime.sdk.crypto;

import java.util.ArrayDeque;

/**
 * The idle connections of a pool, most recently returned first, so that the connections that
 * were not used for the longest time are the ones that expire.
 */
class ConnectionList implements IConnectionStack {

	private final ArrayDeque<CryptoConnection> connections = new ArrayDeque<CryptoConnection>();

	public void push(CryptoConnection connection) {
		// push and pop both work at the head, so the list is last in, first out; ArrayDeque
		// refuses null.
		connections.push(connection);
	}

	public CryptoConnection pop() {
		// Throws NoSuchElementException when the list is empty, so check isEmpty first.
		return connections.pop();
	}

	public boolean remove(CryptoConnection connection) {
		return connections.remove(connection);
	}

	public boolean isEmpty() {
		return connections.isEmpty();
	}

	public int getSize() {
		return connections.size();
	}
}
