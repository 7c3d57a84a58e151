package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The contents of a PKI key pair: its configuration, its values as the crypto system keeps them
 * (crypto values) and the certificate chain of its public key. Key pairs kept by an HSM are stored
 * in the database by certificate alias (crypto_pki_key_pairs_*); software key pairs are not.
 */
public abstract class APkiKeyPairContents implements Cloneable {

	/** Key pairs kept in software cannot be read from or stored in the database. */
	public static class XSoftwareBasedKeyPairsUnsupported extends XCryptoConfigError {
		public XSoftwareBasedKeyPairsUnsupported(String certificate_alias) {
			super("The key pair '" + certificate_alias + "' is software based; software based key pairs are not stored.");
		}
	}

	private CertificateContainer[] certificate_chain;
	private final boolean is_local_key_pair;

	protected APkiKeyPairContents(boolean is_local_key_pair, CertificateContainer[] certificate_chain) {
		this.is_local_key_pair = is_local_key_pair;
		// The chain array is kept as given, and clones share it.
		this.certificate_chain = certificate_chain;
	}

	public abstract APkiKeyPairConfig getConfig();

	/** The values of the key pair as the crypto system keeps them, or null when the pair is empty. */
	public abstract Object getCryptoValues();

	public abstract void setCryptoValues(String crypto_values, int key_length);

	public String getCertificateAlias() {
		return getConfig().getCertificateAlias();
	}

	public boolean isHardwareBased() {
		return getConfig().isHardwareBased();
	}

	public boolean isVolatile() {
		return getConfig().isVolatile();
	}

	/** True for a key pair of this node (with a private key), false for a key pair of a peer. */
	public boolean isLocalKeyPair() {
		return is_local_key_pair;
	}

	public boolean isEmpty() {
		return getCryptoValues() == null;
	}

	public void clear() {
		// Clearing keeps the key length from the configuration.
		setCryptoValues(null, getConfig().getKeyLength());
	}

	public CertificateContainer[] getCertificateChain() {
		return certificate_chain;
	}

	public void setCertificateChain(CertificateContainer[] certificate_chain) {
		this.certificate_chain = certificate_chain;
	}

	protected abstract void insert() throws XCrypto;

	protected void delete() throws XCryptoDatabaseFailure {
		Connection cn = null;
		CallableStatement stmt = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_pki_key_pairs_delete(?)}");
				stmt.setString(1, getCertificateAlias());
				stmt.execute();
				JdbcManager.commit(cn, stmt);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Delete key pair " + getCertificateAlias());
		}
	}

	/**
	 * Reads the contents of the key pair stored under the certificate alias; null if there is none.
	 * The certificate chain is not read here (it comes from the certificate manager on demand).
	 */
	public static APkiKeyPairContents retrieve(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_pki_key_pairs_get(?)}");
				stmt.setString(1, certificate_alias);
				rs = stmt.executeQuery();
				APkiKeyPairContents contents = null;
				// Only the first row is read; with no row the method returns null.
				if (rs.next()) {
					// The column order is hardware flag, local flag, algorithm, key length, custom
					// algorithm name, HSM type, extended data, crypto values, trusted parent cert
					// index, trusted parent cert crypto values.
					int i = 1;
					boolean is_hardware_based = rs.getInt(i++) != 0;
					if (!is_hardware_based) {
						// This is not an SQLException, so it leaves unwrapped, the commit is
						// skipped and the finally block still cleans up.
						throw new XSoftwareBasedKeyPairsUnsupported(certificate_alias);
					}
					boolean is_local = rs.getInt(i++) != 0;
					int algorithm = rs.getInt(i++);
					int key_length = rs.getInt(i++);
					String custom_algorithm_name = rs.getString(i++);
					HsmType hsm_type = HsmType.getFromValue(rs.getString(i++));
					PkiHardwareKeyPairExtendedData extended_data = new PkiHardwareKeyPairExtendedData();
					String db_extended_data = rs.getString(i++);
					// Null extended data leaves an empty PkiHardwareKeyPairExtendedData rather
					// than null.
					if (db_extended_data != null) {
						extended_data.fromMsgString(db_extended_data);
					}
					String crypto_values = rs.getString(i++);
					PkiHardwareKeyPairContents hw_contents = new PkiHardwareKeyPairContents(certificate_alias, is_local, algorithm,
							key_length, custom_algorithm_name, hsm_type, extended_data, crypto_values, null, false);
					// getInt returns 0 when the index is SQL NULL.
					hw_contents.setTrustedParentCertIndex(rs.getInt(i++));
					hw_contents.setTrustedParentCertCryptoValues(rs.getString(i++));
					contents = hw_contents;
				}
				JdbcManager.commit(cn, stmt, rs);
				return contents;
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve key pair " + certificate_alias);
		}
	}

	@Override
	public Object clone() {
		try {
			// A shallow copy: the clone shares the certificate chain array, though
			// setCertificateChain on one does not affect the other.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
