/*
 * Operations a key delegates to a concrete backend; each method except close receives the key it
 * acts on as thisKey together with the ICryptoConnection to send work through.
 */
package belvidor.realtime.sdk.crypto;

public interface IKeyImpl<T extends AKey> {
	void loadClear(String value, String checkdigits, T thisKey, ICryptoConnection connection) throws XCrypto;
	void loadEncrypted(String value, String checkdigits, T thisKey, ICryptoConnection connection) throws XCrypto;
	String exportUnderParent(T thisKey, ICryptoConnection connection) throws XCrypto;
	void generate(T thisKey, ICryptoConnection connection) throws XCrypto;
	/**
	 * Takes no key or connection, unlike every other method here.
	 */
	void close() throws XCrypto;
    void encryptUnderNewKeyblockKsk(T thisKey, ICryptoConnection connection) throws XCrypto;
    void calculateCheckDigits(T thisKey, ICryptoConnection connection) throws XCrypto;
}
