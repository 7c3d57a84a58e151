package belvidor.realtime.irp.nid.apmnid.crypto.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.irp.nid.apmnid.crypto.CertOrKeyPair;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Finds the certificate manager entries of the alternative payment methods. A local key-pair is
 * named after its APM type and participant crypto group, "&lt;type&gt;_&lt;group&gt;" optionally
 * followed by a suffix; the Apple Pay root certificate is a CA certificate named "APAY...".
 */
public class QueryUtils {

	private static final String APPLE_CA_PREFIX = "APAY";

	/**
	 * @param apmType The APM type alias (APAY or GPAY).
	 * @param participantCryptoGroup The participant crypto group.
	 * @return the local key-pairs of the type and group, in alias order.
	 */
	public List<CertOrKeyPair> loadLocalKeyPairs(String apmType, String participantCryptoGroup) throws Exception {
		String prefix = apmType + "_" + participantCryptoGroup;
		List<CertOrKeyPair> key_pairs = new ArrayList<CertOrKeyPair>();
		// In LIKE the underscore in the prefix matches any single character. The exact comparison
		// below drops the extra rows this lets through.
		for (String alias : query("select local_certificate from pki_local_certs where local_certificate like ? order by local_certificate", prefix + "%")) {
			// The LIKE pattern also matches longer group names: only the exact name or name_suffix
			// belongs to this group.
			if (alias.equals(prefix) || alias.startsWith(prefix + "_")) {
				key_pairs.add(new CertOrKeyPair(alias));
			}
		}
		return key_pairs;
	}

	/**
	 * @return the Apple Pay root certificates, in alias order.
	 */
	public List<CertOrKeyPair> loadAppleCaCerts() throws Exception {
		List<CertOrKeyPair> certs = new ArrayList<CertOrKeyPair>();
		for (String alias : query("select ca_certificate from pki_ca_root_certs where ca_certificate like ? order by ca_certificate", APPLE_CA_PREFIX + "%")) {
			certs.add(new CertOrKeyPair(alias));
		}
		return certs;
	}

	private List<String> query(String sql, String pattern) throws Exception {
		List<String> aliases = new ArrayList<String>();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(sql);
			stmt.setString(1, pattern);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// Aliases are trimmed so trailing blanks do not defeat the exact-name check. A
				// null alias would throw here.
				aliases.add(rs.getString(1).trim());
			}
			// The commit happens only after every row is read. Cleanup in finally also runs when
			// the query or the commit fails.
			JdbcManager.commit(cn, stmt, rs);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return aliases;
	}
}
