package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * HSM specific data of a key pair kept by an HSM, by name.
 */
public class PkiHardwareKeyPairExtendedData extends HashtableMessage {

	/**
	 * Extended data is stored through toMsgString, so renaming this key hides schemes that are
	 * already saved.
	 */
	public static final String PRIVATE_KEY_STORAGE_SCHEME = "PrivateKeyStorageScheme";

	public String putPrivateKeyStorageScheme(String storage_scheme) {
		return put(PRIVATE_KEY_STORAGE_SCHEME, storage_scheme);
	}

	public String getPrivateKeyStorageScheme() {
		return get(PRIVATE_KEY_STORAGE_SCHEME);
	}
}
