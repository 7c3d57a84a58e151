/*
 * Checks the exact M0 command that RG7000DesZekImpl builds to encrypt a data block under a DES
 * ZEK, with no HSM or database. A one-time setup points belvidor.env.dir at a temporary directory.
 * By reflection it builds an RG7000 HsmServiceConfig, puts it in a CryptoCfg's
 * default_hsm_service_configs, sets that CryptoCfg on a CryptoCfgManager and stores the manager in
 * CryptoManager's static crypto_cfg_mgr field. The test then gives encryptData a connection that
 * records the request and answers with a fixed M1 reply, and checks both the request text and the
 * returned bytes.
 */
package com.allelia.belvidor.realtime.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.allelia.belvidor.realtime.util.hsm.RG7000DesZekImpl;

import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmServiceConfig;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.util.convert.Transform;

class DesZekCommandTest {

	/**
	 * U is the double-length key scheme tag followed by 32 hex digits; the command must carry this
	 * string unchanged.
	 */
	private static final String ZEK_UNDER_LMK = "U" + "0123456789ABCDEF0123456789ABCDEF";

	/** The HSM settings the database would give: an RG7000 with the default timeouts. */
	@BeforeAll
	static void configureRG7000(@TempDir Path belvidor_dir) throws Exception {
		System.setProperty("belvidor.env.dir", belvidor_dir.toString());
		// The constructor is not public, so it is looked up by its exact parameter list and opened
		// with setAccessible. The listed types must match the declaration one for one.
		Constructor<HsmServiceConfig> hsm = HsmServiceConfig.class.getDeclaredConstructor(HsmType.class, String.class,
				String.class, int.class, Integer.class, String.class, boolean.class, int.class, int.class, int.class,
				String.class, Map.class);
		hsm.setAccessible(true);
		Constructor<CryptoCfg> cfg_ctor = CryptoCfg.class.getDeclaredConstructor();
		cfg_ctor.setAccessible(true);
		// CryptoCfg is created empty through its private no-argument constructor; only the HSM map
		// is filled in below.
		CryptoCfg cfg = cfg_ctor.newInstance();
		set(cfg, "default_hsm_service_configs", new HashMap<>(Map.of(HsmType.RACAL,
				hsm.newInstance(HsmType.RACAL, "RG7000", "127.0.0.1", 1500, null, "", true, 2000, 5000, 120000, null, null))));
		CryptoCfgManager mgr = new CryptoCfgManager();
		set(mgr, "cfg", cfg);
		set(null, "crypto_cfg_mgr", mgr);
	}

	/**
	 * A null target means a static field declared on CryptoManager. Otherwise the field must be
	 * declared on the target's own class, since getDeclaredField does not search superclasses.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = (target == null ? CryptoManager.class : target.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void encryptionSendsTheM0CommandRG7000DesZekImplDescribes() throws Exception {
		// A one-element array lets the anonymous connection hand the request back to the test,
		// because a captured local must be effectively final.
		String[] sent = new String[1];
		ICryptoConnection hsm = new ICryptoConnection() {
			public byte[] sendAndReceive(byte[] req_msg, long timeout) {
				sent[0] = Transform.getString(req_msg);
				// Reply layout: header 0001, response code M1, error 00, data length 0008, then
				// the 8 data characters. The assertion below expects encryptData to return just
				// those 8.
				return Transform.getData("0001M100" + "0008" + "CIPHERTX");
			}

			public boolean isClosed() {
				return false;
			}
		};
		RG7000DesZekImpl impl = new RG7000DesZekImpl();
		DesZek zek = new DesZek(impl, new DesKeyContents("ZEK", null, ZEK_UNDER_LMK, null, null, null, DesKeyLength.DOUBLE,
				DesKeyType.DEK, Parity.ODD, DesKeyDomain.ZONE, PinBlockFormat.ANSI_X98, true, HsmType.RACAL,
				DesKeyVariant.RACAL));

		byte[] data = Transform.getData("12345678");
		// An all-zero 8-byte IV, which appears in the command as 16 hex zeros.
		byte[] iv = new byte[8];
		byte[] enc = impl.encryptData(data, zek, EEncryptionMode.CBC, iv, hsm);

		// Expected layout: header 0001, command M0, mode 01 (CBC), input format 1, output format
		// 1, key type 00A, the key under the LMK, the IV, data length 0008 in hex, then the data.
		assertEquals("0001M0" + "01" + "1" + "1" + "00A" + ZEK_UNDER_LMK + "0000000000000000" + "0008" + "12345678", sent[0]);
		assertArrayEquals(Transform.getData("CIPHERTX"), enc);
	}
}
