/*
 * Drives PIN block translation for EMV PIN changes on a DES key by passing this key, its
 * connection and the supplied KWP, EMK and CAK keys to an IDesEckImpl. The overloads typed with
 * interface keys first check that this key and each peer key are loaded, then delegate. If a key
 * is empty they throw XKeyEmpty with that key's name. The derivation-method overload also rejects
 * null inputs and requires a non-empty CAK only for the two Visa formats. The overloads typed with
 * DES key classes delegate directly with no checks.
 */
package belvidor.realtime.sdk.crypto;

public class DesEck extends DesKey implements IEck {
    /**
     * Held as the ECK-specific interface; the same object is also given to the superclass
     * constructor. It stays null after the no-argument constructor.
     */
    private IDesEckImpl impl;

    protected DesEck() { }

    protected DesEck(IDesEckImpl impl) throws XCrypto {
        super(impl); this.impl = impl;
    }

    protected DesEck(IDesEckImpl impl, DesKeyContents key_contents) throws XCrypto {
        super(impl, key_contents); this.impl = impl;
    }

    /**
     * @section DESCRIPTION
     * See IEck.
     */
    public IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String emv_scheme_id, String pan, String seq_num,
            byte[] atc_or_random8bytes_for_integrity, byte[] atc_or_random8bytes_for_confidentiality, byte[] plaintext_message_data,
            String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block, PinBlockFormat destination_pin_block_format,
            IKwp kwp, IEmk emk, ICak cak) throws XCrypto {
        //- Verify that the keys are not empty.
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        // After this key, the peer keys are checked in a fixed order: KWP, then EMK, then CAK. The
        // first empty key stops the call, and its configured name goes into XKeyEmpty.
        if (kwp.isEmpty()) {
            throw new XKeyEmpty(kwp.getContents().getName());
        }

        if (emk.isEmpty()) {
            throw new XKeyEmpty(emk.getContents().getName());
        }

        if (cak.isEmpty()) {
            throw new XKeyEmpty(cak.getContents().getName());
        }

        // This key is passed as the ECK argument between the EMK and the CAK, with this key's
        // connection as the final argument.
        IEckImpl.EmvPinChangeData result = impl.translatePinblockForEmvPinChange(emv_scheme_id, pan, seq_num, atc_or_random8bytes_for_integrity,
                atc_or_random8bytes_for_confidentiality, plaintext_message_data, old_encrypted_atm_pin_block, new_encrypted_atm_pin_block,
                destination_pin_block_format, kwp, emk, this, cak, getConnection());
        return result;
    }

    /**
     * This variant takes the master and session key derivation methods and a padding mode instead
     * of an EMV scheme id. It also takes diversification data in place of the two ATC-or-random
     * arrays.
     */
    public IEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String master_key_derivation_method,
            String session_key_derivation_method, String padding_mode, String pan, String seq_num, byte[] diversification_data,
            byte[] plaintext_message_data, String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
            PinBlockFormat destination_pin_block_format, IKwp kwp, IEmk emk, ICak cak) throws XCrypto {

        //- Verify that the keys are not empty.
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        if (kwp.isEmpty()) {
            throw new XKeyEmpty(kwp.getContents().getName());
        }

        if (emk.isEmpty()) {
            throw new XKeyEmpty(emk.getContents().getName());
        }

        // The CAK is only required for the Visa pin block formats
        PinBlockFormat visa_pin_block = destination_pin_block_format;
        // For other destination formats an empty CAK is accepted and still passed on. For example,
        // EMV_VISA_WITHCURRENTPIN with an empty CAK throws XKeyEmpty, while a non-Visa format with
        // the same CAK reaches the implementation.
        if ((visa_pin_block.equals(PinBlockFormat.EMV_VISA_WITHCURRENTPIN) || visa_pin_block.equals(PinBlockFormat.EMV_VISA_WITHOUTCURRENTPIN))
                && cak.isEmpty()) {
            throw new XKeyEmpty(cak.getContents().getName());
        }

        // These null checks run after the key checks, so an empty key is reported ahead of a null
        // argument.
        verifyParameterNotNull("translatePinblockForEmvPinChange", "master_key_derivation_method", master_key_derivation_method);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "session_key_derivation_method", session_key_derivation_method);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "padding_mode", padding_mode);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "pan", pan);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "diversification_data", diversification_data);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "plaintext_message_data", plaintext_message_data);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "destination_pin_block_format", destination_pin_block_format);
        verifyParameterNotNull("translatePinblockForEmvPinChange", "new_encrypted_atm_pin_block", new_encrypted_atm_pin_block);

        IEckImpl.EmvPinChangeData result = impl.translatePinblockForEmvPinChange(master_key_derivation_method, session_key_derivation_method,
                padding_mode, pan, seq_num, diversification_data, plaintext_message_data, old_encrypted_atm_pin_block,
                new_encrypted_atm_pin_block, destination_pin_block_format, kwp, emk, this, cak, getConnection());
        return result;

    }

    /**
     * @section DESCRIPTION
     * See IEck.
     */
    public IEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(String pan, String seq_num, byte[] atc,
            byte[] plaintext_message_data, String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
            PinBlockFormat destination_pin_block_format, IKwp kwp, IEmk emk, ICak cak) throws XCrypto {
        //- Verify that the keys are not empty.
        if (isEmpty()) {
            throw new XKeyEmpty(getContents().getName());
        }

        if (kwp.isEmpty()) {
            throw new XKeyEmpty(kwp.getContents().getName());
        }

        if (emk.isEmpty()) {
            throw new XKeyEmpty(emk.getContents().getName());
        }

        // The UnionPay variant requires a loaded CAK for every destination format, unlike the
        // derivation-method overload.
        if (cak.isEmpty()) {
            throw new XKeyEmpty(cak.getContents().getName());
        }

        // Takes the ATC directly, rather than the separate integrity and confidentiality arrays of
        // the scheme-id variant.
        IEckImpl.EmvPinChangeData result = impl.translatePinblockForUnionPayEmvPinChange(pan, seq_num, atc, plaintext_message_data,
                old_encrypted_atm_pin_block, new_encrypted_atm_pin_block, destination_pin_block_format, kwp, emk, this, cak, getConnection());
        return result;

    }

    // Associated methods

    public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String emv_scheme_id, String pan, String seq_num,
            byte[] atc_or_random8bytes_for_integrity, byte[] atc_or_random8bytes_for_confidentiality, byte[] plaintext_message_data,
            String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block, PinBlockFormat destination_pin_block_format,
            DesKwp kwp, DesEmk emk, DesCak cak) throws XCrypto {
        // The associated overloads perform no emptiness or null checks and hand the concrete keys
        // straight to the implementation.
        return impl.translatePinblockForEmvPinChange(emv_scheme_id, pan, seq_num, atc_or_random8bytes_for_integrity,
                atc_or_random8bytes_for_confidentiality, plaintext_message_data, old_encrypted_atm_pin_block, new_encrypted_atm_pin_block,
                destination_pin_block_format, kwp, emk, this, cak, getConnection());
    }

    public IDesEckImpl.EmvPinChangeData translatePinblockForEmvPinChange(String master_key_derivation_method,
            String session_key_derivation_method, String padding_mode, String pan, String seq_num, byte[] diversification_data,
            byte[] plaintext_message_data, String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
            PinBlockFormat destination_pin_block_format, DesKey kwp, DesKey emk, DesKey cak) throws XCrypto {
        // The peer keys are typed as plain DesKey here, so any DES key subtype can fill the KWP,
        // EMK and CAK positions.
        return impl.translatePinblockForEmvPinChange(master_key_derivation_method, session_key_derivation_method, padding_mode, pan, seq_num,
                diversification_data, plaintext_message_data, old_encrypted_atm_pin_block, new_encrypted_atm_pin_block,
                destination_pin_block_format, kwp, emk, this, cak, getConnection());

    }

    public IDesEckImpl.EmvPinChangeData translatePinblockForUnionPayEmvPinChange(String pan, String seq_num, byte[] atc,
            byte[] plaintext_message_data, String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
            PinBlockFormat destination_pin_block_format, DesKwp kwp, DesEmk emk, DesCak cak) throws XCrypto {

        // Unchecked counterpart of the UnionPay translation above, with the same argument order to
        // the implementation.
        return impl.translatePinblockForUnionPayEmvPinChange(pan, seq_num, atc, plaintext_message_data, old_encrypted_atm_pin_block,
                new_encrypted_atm_pin_block, destination_pin_block_format, kwp, emk, this, cak, getConnection());
    }
}
