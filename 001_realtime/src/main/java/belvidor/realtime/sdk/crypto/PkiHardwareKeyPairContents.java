/*
 * Holds an HSM-kept key pair: a PkiHardwareKeyPairConfig (alias, volatility, algorithm, key
 * length, custom algorithm name, HSM type and extended data), the encrypted crypto values string,
 * and the trusted parent certificate's index and crypto values. The HSM type, extended data and
 * HSM connection getters all delegate to the config. insert writes every one of these through the
 * crypto_pki_key_pairs_insert stored procedure, and skips volatile pairs.
 */
package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The contents of a key pair kept by an HSM: the key pair encrypted as the HSM returned it (crypto
 * values), and the certificate of the issuer that the HSM trusts, if any.
 */
public class PkiHardwareKeyPairContents extends APkiKeyPairContents {

	/**
	 * Not final, because setCryptoValues swaps in a new config when the key length changes.
	 */
	private PkiHardwareKeyPairConfig config;
	private String crypto_values;
	/**
	 * Stays -1 until setTrustedParentCertIndex is called, and insert stores whatever value it
	 * holds.
	 */
	private int trusted_parent_cert_index = -1;
	private String trusted_parent_cert_crypto_values = null;

	public PkiHardwareKeyPairContents(String certificate_alias, boolean is_local_key_pair, int algorithm, int key_length,
			String custom_algorithm_name, HsmType hsm_type, PkiHardwareKeyPairExtendedData extended_data, String crypto_values,
			CertificateContainer[] certificate_chain, boolean is_volatile) {
		super(is_local_key_pair, certificate_chain);
		this.config = new PkiHardwareKeyPairConfig(certificate_alias, is_volatile, algorithm, key_length, custom_algorithm_name,
				hsm_type, extended_data);
		this.crypto_values = crypto_values;
	}

	/** Contents of a key pair of the certificate manager, whose algorithm is not named. */
	public PkiHardwareKeyPairContents(String certificate_alias, boolean is_local_key_pair, int key_length, HsmType hsm_type,
			PkiHardwareKeyPairExtendedData extended_data, String crypto_values, CertificateContainer[] certificate_chain,
			boolean is_volatile) {
		// Passes -1 as the algorithm and null as the custom algorithm name, and insert stores both
		// unchanged.
		this(certificate_alias, is_local_key_pair, -1, key_length, null, hsm_type, extended_data, crypto_values,
				certificate_chain, is_volatile);
	}

	public PkiHardwareKeyPairConfig getConfig() {
		return config;
	}

	public HsmType getHsmType() {
		return config.getHsmType();
	}

	public PkiHardwareKeyPairExtendedData getExtendedData() {
		return config.getExtendedData();
	}

	public void setExtendedData(PkiHardwareKeyPairExtendedData extended_data) {
		config.setExtendedData(extended_data);
	}

	public ICryptoConnection getConnectionToHsmService() throws XCryptoCommsFailure {
		return config.getConnectionToHsmService();
	}

	public String getCryptoValues() {
		return crypto_values;
	}

	public void setCryptoValues(String crypto_values, int key_length) {
		this.crypto_values = crypto_values;
		// A changed length is applied by building a new config that copies every other setting;
		// when the length is equal, the existing config object is kept.
		if (key_length != config.getKeyLength()) {
			config = new PkiHardwareKeyPairConfig(config.getCertificateAlias(), config.isVolatile(), config.getAlgorithm(),
					key_length, config.getCustomAlgorithmName(), config.getHsmType(), config.getExtendedData());
		}
	}

	public int getTrustedParentCertIndex() {
		return trusted_parent_cert_index;
	}

	public void setTrustedParentCertIndex(int index) {
		this.trusted_parent_cert_index = index;
	}

	public String getTrustedParentCertCryptoValues() {
		return trusted_parent_cert_crypto_values;
	}

	public void setTrustedParentCertCryptoValues(String crypto_values) {
		this.trusted_parent_cert_crypto_values = crypto_values;
	}

	/** Stores the key pair (replacing one stored under the same alias). Volatile pairs are not stored. */
	protected void insert() throws XCryptoDatabaseFailure {
		// Volatile pairs return before any connection is opened, so nothing is written for them.
		if (isVolatile()) {
			return;
		}
		Connection cn = null;
		CallableStatement stmt = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				// Eleven placeholders are bound in order by the counter i below, so the
				// placeholder list and the order of the setters must change together.
				stmt = cn.prepareCall("{call crypto_pki_key_pairs_insert(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
				int i = 1;
				stmt.setString(i++, getCertificateAlias());
				stmt.setInt(i++, 1);
				stmt.setInt(i++, isLocalKeyPair() ? 1 : 0);
				stmt.setInt(i++, config.getAlgorithm());
				stmt.setInt(i++, config.getKeyLength());
				stmt.setString(i++, config.getCustomAlgorithmName());
				stmt.setString(i++, getHsmType().getValue());
				// Null extended data is stored as SQL null, not as a message string.
				stmt.setString(i++, getExtendedData() == null ? null : getExtendedData().toMsgString());
				stmt.setString(i++, crypto_values);
				stmt.setInt(i++, trusted_parent_cert_index);
				stmt.setString(i++, trusted_parent_cert_crypto_values);
				stmt.execute();
				JdbcManager.commit(cn, stmt);
			} finally {
				// Runs whether execute or commit threw or not, so the connection and statement are
				// released before any exception is translated.
				JdbcManager.cleanup(cn, stmt);
			}
		} catch (SQLException e) {
			// Any SQLException raised inside the outer try becomes XCryptoDatabaseFailure, with
			// the alias in the operation text.
			throw new XCryptoDatabaseFailure(e, "Insert key pair " + getCertificateAlias());
		}
	}
}
