/*
 * Supplies keys, encryption and HMAC hashing by delegating to an inner SecurityManager subclass
 * whose key lookup is overridden. A lookup for an alias starting with BelvidorKey first reads that
 * key's hardware-encrypted record from the realtime database and decrypts it with a named DEK from
 * the CryptoManager configuration. If that yields nothing, or for any other alias, the key comes
 * from the key store that ConfigData loads. That store is reached through config_data, which only
 * activate sets, so key store lookups need a configuration to have been activated first.
 */
package belvidor.realtime.apps.certmgr;

import java.io.FileInputStream;
import java.security.Key;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.IDek;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.ipc.CryptoAlgorithm;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.security.AuditKeyStore;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class EncryptionManager extends ConfigManager.AConfig {

	private ConfigData config_data;

	private SecurityManager security_manager = new CMSSecurityManager();
	
	public EncryptionManager() throws Exception {
		super(ConfigData.class);
	}

	@Override
	protected void activate(ConfigManager.AConfigData new_config_data) {
		config_data = (ConfigData) new_config_data;
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData() throws Exception {
		return new ConfigData();
	}

	public int getCurrentKeyNumber() {
		return security_manager.getCurrentKeyNumber();
	}

	public Key getKey(int key_nr) throws XEncryptionKeyError {
		return security_manager.getKey(key_nr);
	}

	public Key getKey(String alias) throws XCannotConnectToCMS {
		return security_manager.getKey(alias);
	}

	/**
	 * These methods pass straight through to security_manager with no handling of their own.
	 */
	public String encrypt(byte[] bytes) throws Exception {
		return security_manager.encrypt(bytes);
	}

	public byte[] decrypt(String s) throws Exception {
		return security_manager.decrypt(s);
	}

	public String encryptPan(String clear_pan) throws Exception {
		return security_manager.encryptPan(clear_pan);
	}

	public String decryptPan(String encrypted_pan) throws Exception {
		return security_manager.decryptPan(encrypted_pan);
	}

	public String hashHMacSHA1(String value) throws Exception {
		return security_manager.hashToString(value, SecurityManager.DigestAlgorithm.HMAC_SHA1, true);
	}

	public String hashHMacSHA256(String value) throws Exception {
		return security_manager.hashToString(value, SecurityManager.DigestAlgorithm.HMAC_SHA256, true);
	}

	public String hashPan(String pan) throws Exception {
		return security_manager.getPanReference(pan, SecurityManager.DigestAlgorithm.HMAC_SHA256, true);
	}

	private class CMSSecurityManager extends belvidor.realtime.sdk.ipc.SecurityManager {

		public CMSSecurityManager() throws Exception {
		}

		public Key getKey(int key_nr) {
			// Numbered keys are looked up under the alias "BelvidorKey" followed by the number.
			return getKey("BelvidorKey" + key_nr);
		}

		/**
		 * Numbered and named lookups both end here, so for a BelvidorKey alias the hardware record
		 * is always tried before the key store.
		 */
		public Key getKey(String alias) {
			try {
				Key key = null;

				// Check if hardware key
				if (alias.startsWith("BelvidorKey")) {
					// The prefix is removed and the rest is parsed, so BelvidorKey7 gives key
					// number 7; a suffix that is not a number throws and is wrapped below.
					int key_nr = Integer.parseInt(alias.replace("BelvidorKey", ""));
					key = hardwareDecryptKey(getHardwareEncKey(key_nr));
				}

				// Do we still have a key? If not, use default key-store lookup.
				if (key == null) {
					// The key store is searched by the full alias, for example BelvidorKey7 when
					// no hardware record gave a key.
					key = config_data.key_store.getKey(alias, KeyStoreManager.getMainKeyStorePassword());
					if (key != null) {
						// The encoded bytes are rebuilt through CryptoAlgorithm.keyFromData, the
						// same call the hardware path uses to build its key.
						key = CryptoAlgorithm.keyFromData(key.getEncoded());
					}
				}

				return key;
			} catch (Exception x) {
				// Every failure, including SQL and parse errors, leaves as an unchecked
				// XSoftwareFailure, so this override declares no checked exceptions.
				throw new XSoftwareFailure(x);
			}
		}

		/**
		 * Returns null when there is no record or no DEK name, which makes getKey fall back to the
		 * key store.
		 */
		private Key hardwareDecryptKey(KeyInfo hw_enc_key) throws XCrypto {
			// Do we have a hardware key to decrypt?
			if (hw_enc_key != null && hw_enc_key.hw_key_name != null) {
				// Get DEK identified by hardware key name
				IDek hw_dek = CryptoManager.getStaticConfiguration().getIDek(hw_enc_key.hw_key_name);

				// Use the given DEK in the configuration known by name to
				// decrypt encrypted value
				byte[] iv = Transform.getData(Transform.fromHexToBin(hw_enc_key.hw_iv));
				byte[] enc_val = Transform.getData(Transform.fromHexToBin(hw_enc_key.hw_enc_value));
				// The IV and the ciphertext are stored as hex and are turned into bytes before
				// CFB64 decryption with the DEK.
				byte[] key_encoded = hw_dek.decrypt(enc_val, EEncryptionMode.CFB64, iv);

				// A DES key (key number below 256) decrypted with an AES DEK
				// needs special handling.
				boolean is_des_key = hw_enc_key.key_nr < 256;
				// For example, key number 100 under an AES DEK is brought to 24 bytes with 0x00
				// fill, while key number 300, or any key under a non-AES DEK, is used as
				// decrypted.
				if (is_des_key && hw_dek.isAesKey()) {
					// Resize the key data to 3DES size to be accepted.
					key_encoded = Pack.resizeData(key_encoded, 24, (byte) 0x00, false);
				}

				// Yes, get the key...
				return CryptoAlgorithm.keyFromData(key_encoded);
			}

			return null;
		}

		/**
		 * Reads columns 5 to 7 of the first row only, and returns null when there is no row.
		 * Exceptions are not caught here, so they reach the wrapper in getKey.
		 */
		private KeyInfo getHardwareEncKey(int key_nr) throws Exception {
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			KeyInfo value = null;
			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call pki_keys_get(?)}");
				stmt.setInt(1, key_nr);
				stmt.execute();
				rs = stmt.getResultSet();
				if (rs.next()) {
					String hw_enc_key = rs.getString(5); // Hardware Decryption
															// Key
					String hw_enc_val = rs.getString(6); // Hardware Encrypted
															// Value for key and
															// type
					String hw_iv = rs.getString(7); // Hardware Decryption IV
					
					value = new KeyInfo(key_nr, hw_enc_key, hw_enc_val, hw_iv);
				}
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return value;
		}
	}

	/**
	 * Loaded on each configuration change; both config sets are ignored and the key store is
	 * simply reloaded.
	 */
	private static class ConfigData extends ConfigManager.AConfigData {

		private AuditKeyStore key_store;

		public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception {
			loadKeyStore();
		}

		/**
		 * The store is created under the name belvidor.ks and then filled from the file path
		 * KeyStoreManager gives, opened with the main key store password.
		 */
		private void loadKeyStore() throws Exception {
			key_store = KeyStoreManager.getDefaultKeyStore("belvidor.ks");
			String file = KeyStoreManager.getBelvidorKeyStorePathAndName();
			key_store.load(new FileInputStream(file), KeyStoreManager.getMainKeyStorePassword());
		}
	}
	
	/**
	 * Holds one pki_keys_get row; key_nr is kept so that hardwareDecryptKey can pick out keys
	 * numbered below 256.
	 */
	private static class KeyInfo {
		int key_nr;
		String hw_key_name;
		String hw_enc_value;
		String hw_iv;
		
		public KeyInfo(int key_nr, String hw_key_name, String hw_enc_value, String hw_iv) {
			this.key_nr = key_nr;
			this.hw_key_name = hw_key_name;
			this.hw_enc_value = hw_enc_value;
			this.hw_iv = hw_iv;
		}
	}
}
