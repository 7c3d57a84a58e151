/*
 * Private-key operations for PKI keys: signing, decryption, re-encrypting the key under a new KSK
 * or key-block KSK, and checking whether the private key is set. Unlike the other backend
 * interfaces, no connection argument is passed.
 */
package belvidor.realtime.sdk.crypto;

public interface IPkiPrivateKeyImpl extends IPkiKeyImpl {
    byte[] generateSignature(byte[] data_to_sign, EPkiSignatureAlgo signature_algo, EPkiSignatureHashAlgo hash_algo, PkiPrivateKey thisKey) throws XCrypto;
	byte[] decryptData(byte[] encrypted_data, EPkiPublicKeyAlgo public_key_algo, EPkiPaddingMode padding_mode, OAEPaddingConfig oaep_padding_config, PkiPrivateKey thisKey) throws XCrypto;
	void encryptKeyUnderNewKsk(PkiPrivateKey thisKey) throws XCrypto;
	void encryptKeyUnderNewKeyblockKsk(PkiPrivateKey thisKey) throws XCrypto;
    boolean isPrivateKeySet(PkiPrivateKey thisKey) throws XCrypto;
}
