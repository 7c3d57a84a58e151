/*
 * Exposes a key group's name, type and domain, and a close call.
 */
package belvidor.realtime.sdk.crypto;

public interface IKeyGroup {
	String getName();
	KeyType getType();
	KeyDomain getDomain();
	void close();
}
