package com.allelia.belvidor.realtime.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * EncryptUtil hashes a value by the protection level that IssuerUtil reads for the issuer from the host's
 * issuer table (stand-in database): clear for an issuer that does not protect sensitive data, SHA-256 for one that
 * does.
 */
class EncryptUtilTest {

	@Test
	void hashFollowsEachIssuersProtectionLevel() throws Exception {
		String url = "jdbc:postgresql://" + System.getenv("PGHOST") + ":" + System.getenv("PGPORT") + "/" + System.getenv("PGDATABASE");
		// The issuer lookup reads these properties to reach pc_issuers, so they must be set before
		// getHash. The password property stays unset, so null is passed.
		System.setProperty("belvidor.postcard.jdbc.url", url);
		System.setProperty("belvidor.postcard.jdbc.user", System.getenv("PGUSER"));
		try (Connection cn = DriverManager.getConnection(url, System.getenv("PGUSER"), null); Statement stmt = cn.createStatement()) {
			// Issuer 901 does not protect sensitive data; issuer 902 does.
			stmt.executeUpdate("insert into pc_issuers (issuer_nr, protect_sensitive_data) values (901, 0), (902, 1)");
		}

		assertEquals("4111111111111111", EncryptUtil.getHash("4111111111111111", 901));
		// Upper-case hex of a SHA-256 digest: 32 bytes give 64 characters.
		assertEquals("9BBEF19476623CA56C17DA75FD57734DBF82530686043A6E491C6D71BEFE8F6E", EncryptUtil.getHash("4111111111111111", 902));
	}
}
