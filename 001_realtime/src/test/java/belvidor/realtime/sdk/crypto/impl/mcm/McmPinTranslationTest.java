/*
 * Drives McmDesKwpImpl.translatePin against a fake connection that records the request bytes and
 * plays back a fixed reply, so both the layout of the outgoing message and the reading of the
 * reply are checked without an HSM. Before any test, configureMcm uses reflection to build a
 * CryptoCfg holding one MCM service setting and an empty key-space table. It wraps that in a
 * CryptoCfgManager and stores the manager in a static field of CryptoManager, and the tests depend
 * on that state. The kwp helper builds the source and destination keys, and hsm builds the
 * connection.
 */
package belvidor.realtime.sdk.crypto.impl.mcm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.HsmServiceConfig;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A PIN translated between two single-length KWPs by the MCM HSM: message 015 as built, the PIN
 * block read from reply 016, and the result codes that point at keys out of step.
 */
class McmPinTranslationTest {

	/**
	 * The PAN field sent to the HSM, 0000000123456789, comes from this value: the check digit 9 is
	 * dropped, the 12 rightmost remaining digits 000123456789 are kept, and zeros pad them to 16.
	 */
	private static final String PAN = "4000001234567899";

	/** The HSM settings the database would give: an MCM with the default timeouts, no key spaces configured. */
	@BeforeAll
	static void configureMcm(@TempDir Path belvidor_dir) throws Exception {
		// Points the environment at an empty temporary directory before any configuration object
		// is created.
		System.setProperty("belvidor.env.dir", belvidor_dir.toString());
		// The constructor is not public, so it is fetched by its exact parameter list and opened
		// with setAccessible; a list that differs from the declared order makes
		// getDeclaredConstructor throw NoSuchMethodException.
		Constructor<HsmServiceConfig> hsm = HsmServiceConfig.class.getDeclaredConstructor(HsmType.class, String.class,
				String.class, int.class, Integer.class, String.class, boolean.class, int.class, int.class, int.class,
				String.class, Map.class);
		hsm.setAccessible(true);
		Constructor<CryptoCfg> cfg_ctor = CryptoCfg.class.getDeclaredConstructor();
		cfg_ctor.setAccessible(true);
		// Made through its non-public no-argument constructor, so its two fields are then filled
		// in by name; both must be set before the manager exposes the configuration.
		CryptoCfg cfg = cfg_ctor.newInstance();
		set(cfg, "default_hsm_service_configs", new HashMap<>(Map.of(HsmType.MCM,
				hsm.newInstance(HsmType.MCM, "MCM", "127.0.0.1", 1500, null, "", true, 2000, 5000, 120000, null, null))));
		set(cfg, "key_space_ids", new Hashtable<>());
		// The filled configuration goes into the manager, and the manager goes into the static
		// CryptoManager field through a null target, so every later lookup in the tests sees this
		// MCM setting.
		CryptoCfgManager mgr = new CryptoCfgManager();
		set(mgr, "cfg", cfg);
		set(null, "crypto_cfg_mgr", mgr);
	}

	/**
	 * With a null target the field is looked up on CryptoManager and set as a static field;
	 * otherwise it is looked up on the target's own runtime class, so a field declared only in a
	 * superclass is not found.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = (target == null ? CryptoManager.class : target.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * The keys differ only in name, value under the KSK and check value; the rest is fixed to a
	 * single-length, odd-parity ZONE KWP in ANSI X9.8 format for MCM. The trailing braces make an
	 * anonymous subclass of DesKwp.
	 */
	private static DesKey kwp(String name, String under_ksk, String check_value) throws Exception {
		return new DesKwp(new McmDesKwpImpl(), new DesKeyContents(name, null, under_ksk, null, null, check_value,
				DesKeyLength.SINGLE, DesKeyType.KWP, Parity.ODD, DesKeyDomain.ZONE, PinBlockFormat.ANSI_X98, true,
				HsmType.MCM, DesKeyVariant.NONE)) {
		};
	}

	/** An HSM that keeps the request and answers with the reply given (as hex). */
	private static ICryptoConnection hsm(String[] sent, String reply_hex) {
		// The one-element array carries the captured request out of the anonymous class, because a
		// local variable it reads must be effectively final.
		return new ICryptoConnection() {
			public byte[] sendAndReceive(byte[] req_msg, long timeout) {
				// The timeout is ignored; the request is kept as hex so the test can compare it
				// with a literal.
				sent[0] = Transform.fromBinToHex(Transform.getString(req_msg));
				return Transform.getData(Transform.fromHexToBin(reply_hex));
			}

			public boolean isClosed() {
				return false;
			}
		};
	}

	@Test
	void singleLengthKeysTranslateWithMessage015() throws Exception {
		String[] sent = new String[1];
		// Arguments are the incoming PIN block, the destination key, the PAN, the source key and
		// the connection. The reply's 000A counts its 10 bytes: code 10, result 00 and the 8-byte
		// PIN block.
		String pin_block = new McmDesKwpImpl().translatePin("1234567890ABCDEF", kwp("DST", "FEDCBA9876543210", "5E6F7A8B"),
				PAN, kwp("SRC", "0123456789ABCDEF", "1A2B3C4D"), hsm(sent, "000A" + "10" + "00" + "0F1E2D3C4B5A6978"));

		// 0037 counts the 55 bytes that follow, which are 110 hex digits. Code 0F is decimal 15,
		// matching message 015, and reply code 10 is decimal 16. The source key and its check
		// value come before the destination key in the message, though the source key is passed
		// after it, and the PAN field appears twice.
		assertEquals("0037" + "0F" + "00" + "00"
				+ "0123456789ABCDEF" + "01" + "1A2B3C4D" + "FEDCBA9876543210" + "01" + "5E6F7A8B"
				+ "01" + "01" + "0000000123456789" + "0000000123456789" + "1234567890ABCDEF", sent[0]);
		assertEquals("0F1E2D3C4B5A6978", pin_block);
	}

	@Test
	void invalidKsnResultIsAPossibleKeySyncError() throws Exception {
		// The two-byte reply carries result 03 and no PIN block; translatePin turns it into
		// XPossibleKeySyncError instead of reading one.
		XPossibleKeySyncError x = assertThrows(XPossibleKeySyncError.class, () -> new McmDesKwpImpl().translatePin(
				"1234567890ABCDEF", kwp("DST", "FEDCBA9876543210", "5E6F7A8B"), PAN,
				kwp("SRC", "0123456789ABCDEF", "1A2B3C4D"), hsm(new String[1], "0002" + "10" + "03")));
		// The result byte 03 is reported padded to three digits.
		assertEquals("003", x.getResultCode());
	}
}
