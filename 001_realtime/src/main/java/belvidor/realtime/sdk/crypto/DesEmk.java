/*
 * Holds an EMK and computes EMV and UnionPay integrity values with it. Each method first refuses
 * an empty key, then checks that the required arguments are non-null, and then hands the work to
 * its IDesEmkImpl together with this key and the connection from the base class.
 */
package belvidor.realtime.sdk.crypto;

/**
 * A symmetric EMK key.
 *
 * Includes all functionality specific to the EMK type and not related to other type.
 */
public class DesEmk extends DesKey implements IEmk {
    /**
     * Kept with its EMK-specific type so the integrity calls need no cast; the same object is also
     * passed up to the DesKey constructors.
     */
    private IDesEmkImpl impl;

    /**
     * Empty constructor for inherited classes only.
     */
    protected DesEmk() {
    }

    protected DesEmk(final IDesEmkImpl impl) throws XCrypto {
        super(impl);

        this.impl = impl;
    }

    protected DesEmk(final IDesEmkImpl impl, final DesKeyContents key_contents) throws XCrypto {
        super(impl, key_contents);

        this.impl = impl;
    }

    @Override
    public byte[] calculateIntegrityValue(final String emv_scheme_id, final String pan, final String seq_num,
            final byte[] atc_or_random8bytes, final byte[] plaintext_message_data) throws XCrypto {
        // The emptiness check comes before the argument checks, so an empty key reports XKeyEmpty
        // even when arguments are null as well.
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        // seq_num is not checked and goes to the implementation as given, which may be null.
        verifyParameterNotNull("calculateIntegrityValue", "emv_scheme_id", emv_scheme_id);
        verifyParameterNotNull("calculateIntegrityValue", "pan", pan);
        verifyParameterNotNull("calculateIntegrityValue", "atc_or_random8bytes", atc_or_random8bytes);
        verifyParameterNotNull("calculateIntegrityValue", "plaintext_message_data", plaintext_message_data);

        // The implementation receives this key and the connection, and the bytes it returns are
        // passed back unchanged.
        final byte[] mac =
                impl.calculateIntegrityValue(emv_scheme_id, pan, seq_num, atc_or_random8bytes, plaintext_message_data,
                        this, getConnection());

        return mac;
    }

    @Override
    public byte[] calculateIntegrityValue(final String master_key_derivation_method,
            final String session_key_derivation_method, final String pan, final String seq_num,
            final byte[] diversification_data, final byte[] plaintext_message_data) throws XCrypto {
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        // Same order as the scheme-id form: emptiness first, then every argument except seq_num
        // must be non-null.
        verifyParameterNotNull("calculateIntegrityValue", "master_key_derivation_method", master_key_derivation_method);
        verifyParameterNotNull("calculateIntegrityValue", "session_key_derivation_method",
                session_key_derivation_method);
        verifyParameterNotNull("calculateIntegrityValue", "pan", pan);
        verifyParameterNotNull("calculateIntegrityValue", "diversification_data", diversification_data);
        verifyParameterNotNull("calculateIntegrityValue", "plaintext_message_data", plaintext_message_data);

        final byte[] mac =
                impl.calculateIntegrityValue(master_key_derivation_method, session_key_derivation_method, pan, seq_num,
                        diversification_data, plaintext_message_data, this, getConnection());

        return mac;
    }

    @Override
    public byte[] calculateUnionPayIntegrityValue(final String pan, final String seq_num, final byte[] atc,
            final byte[] plaintext_message_data) throws XCrypto {
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        // The UnionPay form requires only pan, atc and the message; seq_num may again be null.
        verifyParameterNotNull("calculateUnionPayIntegrityValue", "pan", pan);
        verifyParameterNotNull("calculateUnionPayIntegrityValue", "atc", atc);
        verifyParameterNotNull("calculateUnionPayIntegrityValue", "plaintext_message_data", plaintext_message_data);

        final byte[] mac = impl.calculateUnionPayIntegrityValue(pan, seq_num, atc, plaintext_message_data, this, getConnection());

        return mac;
    }
}
