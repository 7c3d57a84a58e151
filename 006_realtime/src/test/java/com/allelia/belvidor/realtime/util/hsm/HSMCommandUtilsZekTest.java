package com.allelia.belvidor.realtime.util.hsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.allelia.belvidor.realtime.model.DesZek;

import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XKeyUnknown;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import hsm.HsmStandIn;

/**
 * HSMCommandUtils encrypts data under a ZEK (the custom key CUSTOM DES KEY:RG7000ZEK of the stand-in database)
 * with the HSM (the stand-in RG7000, M0) and decrypts it back (M2); a ZEK never saved is the SDK's unknown key.
 */
class HSMCommandUtilsZekTest {

	private static HsmStandIn hsm;

	@BeforeAll
	static void configureTheHsmAndGenerateAZek() throws Exception {
		hsm = new HsmStandIn(0, 4);
		hsm.start();
		sql("insert into crypto_hsms (hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, enabled, hsm_default, default_for_type)"
				+ " values ('RACAL', 'ZEK_TEST', '127.0.0.1', ?, 1, 1, 1)", hsm.getPort());
		// On conflict do nothing skips only rows that already exist, so a database already holding
		// these rows from an earlier run still accepts the setup.
		sql("insert into cfg_custom_classes (unique_name, category, display_name, class_name) values (?, 'CUSTOM DES KEY', 'RG7000ZEK', ?),"
				+ " ('RG7000', 'HSM FACTORY', 'RACAL', 'belvidor.realtime.sdk.crypto.impl.rg7000.RG7000CryptoFactory') on conflict do nothing",
				DesZek.UNIQUE_NAME, DesZek.class.getName());
		// ZEK_1 must exist before the test names it. generate() creates it under the registered
		// DesZek class.
		CryptoManager.getStaticConfiguration().newCustomDesKey("ZEK_1", null, DesKeyLength.DOUBLE, DesKeyType.DEK, Parity.ODD,
				DesKeyDomain.ZONE, PinBlockFormat.ANSI_X98, false, DesKeyVariant.RACAL, DesZek.UNIQUE_NAME).generate();
	}

	@AfterAll
	static void stopTheHsm() throws Exception {
		hsm.close();
	}

	private static void sql(String sql, Object... values) throws Exception {
		Connection cn = JdbcManager.getDefaultConnection();
		PreparedStatement stmt = cn.prepareStatement(sql);
		// JDBC parameters are numbered from 1, hence i + 1.
		for (int i = 0; i < values.length; i++)
			stmt.setObject(i + 1, values[i]);
		stmt.executeUpdate();
		// Commits before cleanup so the rows are visible to the SDK's own connections.
		JdbcManager.commit(cn, stmt);
		JdbcManager.cleanup(cn, stmt);
	}

	@Test
	void dataEncryptedUnderTheZekDecryptsBackAndAnUnknownZekIsRefused() throws Exception {
		String encrypted = HSMCommandUtils.encryptData("4111111111111111", "ZEK_1", "00000000", "CBC");
		// prepareData turns the 16-digit PAN into 02 plus 16 plus the PAN, 20 characters padded to
		// 24 bytes, which is 48 hex characters. The ciphertext keeps that length.
		assertEquals(48, encrypted.length());
		// The result must differ from the padded clear block, showing the data really went through
		// the ZEK.
		assertNotEquals(HSMCommandUtils.prepareData("4111111111111111"), encrypted);
		assertEquals("4111111111111111", HSMCommandUtils.decryptData(encrypted, "ZEK_1", "00000000", "CBC"));

		// ZEK_9 was never generated, so the lookup fails before any HSM command.
		assertThrows(XKeyUnknown.class, () -> HSMCommandUtils.encryptData("4111111111111111", "ZEK_9", "00000000", "CBC"));
	}
}
