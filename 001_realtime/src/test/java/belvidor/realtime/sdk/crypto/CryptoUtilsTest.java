package belvidor.realtime.sdk.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesCakImpl;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.convert.Transform;
import hsm.HsmStandIn;

/**
 * CryptoUtils as a user runs it, on keys kept in the stand-in database and through a stand-in HSM:
 * a zone master key and a PIN key under it are created and generated, the master key's check
 * digits are checked and the PIN key is exported under its parent; a terminal PIN key's import
 * with check digits that do not match leaves it empty, a key of no valid domain is refused,
 * a MAC key keeps its key type specific info and a PayPass CVC3 verification sends the CVC3.
 */
class CryptoUtilsTest
{
	private static void sql(String statement, Object... values) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, null);
		}
	}

	private static String column(String query, String name) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement(query))
		{
			stmt.setString(1, name);
			ResultSet rs = stmt.executeQuery();
			String value = rs.next() ? rs.getString(1) : null;
			JdbcManager.commit(cn, stmt, rs);
			return value;
		}
		finally
		{
			JdbcManager.cleanup(cn, null);
		}
	}

	@Test
	void keysAreGeneratedCheckedAndExportedThroughTheHsm() throws Exception
	{
		HsmStandIn hsm = new HsmStandIn(0, 4);
		hsm.start();
		sql("delete from crypto_hsms where hsm_description = 'CU_TEST_HSM'");
		sql("insert into crypto_hsms (hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, enabled, hsm_default, default_for_type)"
			+ " values ('RACAL', 'CU_TEST_HSM', '127.0.0.1', ?, 1, 1, 1)", hsm.getPort());
		sql("delete from cfg_custom_classes where unique_name = 'RG7000'");
		sql("insert into cfg_custom_classes (unique_name, category, display_name, class_name) values"
			+ " ('RG7000', 'HSM FACTORY', 'RACAL', 'belvidor.realtime.sdk.crypto.impl.rg7000.RG7000CryptoFactory')");
		sql("delete from crypto_dea1_keys where name in ('CU_ZPK', 'CU_ZMK', 'CU_TPK', 'CU_AES_ZPK', 'CU_TAK')");

		String input =
			// 1 create: name, KEK, double length, odd parity, network domain, key scheme, RG7000 variant, no parent
			"1\nCU_ZMK\n0\n2\n0\n2\n1\n3\n\n"
			// 5 generate (A0)
			+ "5\nCU_ZMK\n"
			// 1 create: name, KWP, double length, odd parity, network domain, RG7000 variant, parent, ANSI X9.8
			+ "1\nCU_ZPK\n2\n2\n0\n2\n3\nCU_ZMK\n1\n"
			// 5 generate under the parent (A0 mode 1), 99 check digits (BU), 9 export under the parent (A8), 0 exit
			+ "5\nCU_ZPK\n99\nCU_ZMK\n9\nCU_ZPK\n"
			// 1 create: a terminal PIN key under the master key, 0 exit
			+ "1\nCU_TPK\n2\n2\n0\n1\n3\nCU_ZMK\n1\n0\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.ISO_8859_1)));
			System.setOut(new PrintStream(output, true, StandardCharsets.ISO_8859_1));
			CryptoUtils.main(new String[0]);

			// an import (A6) whose check digits do not match leaves the key as it was
			IKey tpk = CryptoManager.getStaticConfiguration().getIKey("CU_TPK");
			assertThrows(XCheckDigitsFailure.class, () -> tpk.loadEncrypted("0123456789ABCDEFFEDCBA9876543210", "000000"));
			assertTrue(tpk.isEmpty());
			// a key of no valid domain is refused
			assertThrows(XKeyDomainError.class, () -> CryptoManager.getStaticConfiguration().getCryptoCfg().newIKwp("CU_AES_ZPK",
				null, KeyLength.AES_128, Parity.ODD, KeyDomain.INVALID, null, false, HsmType.RACAL, null, 0, null, null));
			CryptoManager.newKwa("CU_TAK", "CU_ZMK", DesKeyLength.DOUBLE, Parity.ODD, DesKeyDomain.ZONE, false, HsmType.RACAL, null, 2);

			// PayPass CVC3 version 0 (PM): UN, ATC and CVC3 follow the IVCVC3
			String[] sent = new String[1];
			DesKey cak = new DesCak(new RG7000DesCakImpl(), new DesKeyContents("CU_CAK", null, "0123456789ABCDEFFEDCBA9876543210",
				null, null, null, DesKeyLength.DOUBLE, DesKeyType.CAK, Parity.ODD, DesKeyDomain.NONE, null, true, HsmType.RACAL, null));
			assertTrue(new RG7000DesCakImpl().validatePayPassCvc3(Transform.getData("0"), "5413330089020011", null,
				Transform.getData("A1B2"), null, Transform.getData("00000899"), Transform.getData("00017"), "123", cak, new ICryptoConnection() {
					public byte[] sendAndReceive(byte[] req_msg, long timeout) {
						sent[0] = Transform.getString(req_msg);
						return Transform.getData("0000PN00");
					}

					public boolean isClosed() {
						return false;
					}
				}));
			assertTrue(sent[0].contains("5413330089020011" + "A1B2" + "00000899" + "00017"), sent[0]);
			assertEquals("123", sent[0].substring(sent[0].length() - 5).replace("X", ""));
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
			hsm.close();
			sql("delete from crypto_hsms where hsm_description = 'CU_TEST_HSM'");
		}
		String text = output.toString(StandardCharsets.ISO_8859_1);

		String check_digits = column("select check_digits from crypto_dea1_keys where name = ?", "CU_ZMK");
		assertNotNull(check_digits, text);
		assertTrue(text.contains("Check digits match: " + check_digits), text);

		Matcher exported = Pattern.compile("Value under parent: (\\w+)").matcher(text);
		assertTrue(exported.find(), text);
		assertEquals(column("select val_under_parent from crypto_dea1_keys where name = ?", "CU_ZPK"), exported.group(1));
		assertEquals(32, exported.group(1).length());
		assertEquals("2", column("select key_type_specific_info from crypto_dea1_keys where name = ?", "CU_TAK"));
	}
}
