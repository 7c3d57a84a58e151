/*
 * Declares the DES operations for a CAK: cryptogram validation and ARPC generation in several
 * overloads, plus dynamic CVV and CVC3 checks. Each takes the DesKey and the ICryptoConnection to
 * run on. The overloads differ only in which optional data they accept, such as scheme ids,
 * iad_ext or a track data type. No bridge from IKey is declared, so callers must already hold a
 * DesKey.
 */
package belvidor.realtime.sdk.crypto;

public interface IDesCakImpl extends IDesKeyImpl
{
	public byte[] validateCryptogram(byte[] psn, String pan, String expiry, String seq_nr, byte[] cryptogram_data
	    , byte[] atc, byte[] cda_data, byte[] cvr, DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	public byte[] validateCryptogram(byte[] psn, String pan, String expiry, String seq_nr, String emv_scheme_id, String emv_subscheme_id, byte[] cryptogram_data, byte[] atc
	    , byte[] dda_data, byte[] cda_data, DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	public boolean validateExpressPayCryptogram(String pan, byte[] atc, String atc_seq_nr, byte[] cid, DesKey cak, ICryptoConnection crypto_connection)
	    throws XCrypto;

	/**
	 * The four generateARPC overloads form a grid: with or without emv_scheme_id and
	 * emv_subscheme_id, and with or without iad_ext. All four return a byte array.
	 */
	public byte[] generateARPC(byte[] psn, String pan, String expiry, String seq_nr, byte[] arpc_data, byte[] csu, byte[] iad
	    , DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	public byte[] generateARPC(byte[] psn, String pan, String expiry, String seq_nr, String emv_scheme_id, String emv_subscheme_id, byte[] arpc_data, byte[] csu, byte[] iad
	    , DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	public byte[] generateARPC(byte[] psn, String pan, String expiry, String seq_nr, byte[] arpc_data, byte[] csu, byte[] iad, byte[] iad_ext
	    , DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	public byte[] generateARPC(byte[] psn, String pan, String expiry, String seq_nr, String emv_scheme_id, String emv_subscheme_id, byte[] arpc_data, byte[] csu, byte[] iad
	    , byte[] iad_ext, DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * The default throws UnsupportedOperationException, which is unchecked and so is not covered
	 * by the declared XCrypto. Until an implementation overrides this method, every call fails
	 * whatever the input.
	 */
	default boolean validateDiscoverDynamicCvv(final String pan, final String expiry_date, final DesKeyLength cak_length, final byte[] atc
	    , final byte[] dcvv, final byte[] un_field, final DesKey cak, final ICryptoConnection connection) throws XCrypto {
		throw new UnsupportedOperationException("The method 'validateDiscoverDynamicCvv' is not implemented.");
	}

	public boolean validateVisaDynamicCvv(String pan, String expiry, byte[] atc, byte[] un, byte[] dcvv, DesKey cak
	    , ICryptoConnection crypto_connection) throws XCrypto;

	public boolean validatePayPassCvc3(byte[] cdol1_data, String un_field, byte[] mac, byte[] psn, byte[] track_data, byte[] cvc3_data
	    , byte[] amount_authorised, String address_verification_data, DesKey cvk, ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * Same check as the overload above plus a track_data_type argument. Nothing in this interface
	 * ties the two forms together, so each implementation decides how the shorter one relates to
	 * this one.
	 */
	public boolean validatePayPassCvc3(byte[] cdol1_data, String un_field, byte[] mac, byte[] psn, byte[] track_data, byte[] cvc3_data
	    , byte[] amount_authorised, String address_verification_data, DesKey cvk, ICryptoConnection crypto_connection
	    , ETrackDataType track_data_type) throws XCrypto;

	/**
	 * Matches the first validateCryptogram overload except that it takes no seq_nr.
	 */
	public byte[] validateUnionPayCryptogram(byte[] psn, String pan, String expiry, byte[] cryptogram_data
	    , byte[] atc, byte[] cda_data, byte[] cvr, DesKey cak, ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * Unlike generateARPC, this takes neither psn, seq_nr nor iad, but it does take atc and
	 * appcryptogram directly.
	 */
	public byte[] generateUnionPayARPC(byte[] arpc_data, String pan, String expiry, byte[] atc, byte[] csu, byte[] appcryptogram, DesKey cak, ICryptoConnection crypto_connection)
	    throws XCrypto;

}
