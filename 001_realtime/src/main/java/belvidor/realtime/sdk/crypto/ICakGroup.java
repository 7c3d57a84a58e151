package belvidor.realtime.sdk.crypto;

/**
 * This interface represents a group of Card Authentication Keys (CAKs).
 * 
 * @see ICak
 */
public interface ICakGroup extends IKeyGroup {

    /**
     * Retrieves a reference to the CAK at the specified index.
     * 
     * @param index
     *            Index of the CAK to retrieve.
     * @return The CAK
     * @throws XCrypto
     */
    ICak getCakAtIndex(String index) throws XCrypto;

    /**
     * This method validates an ARQC or TC (application cryptogram).
     * 
     * @param cak_key_index
     *            Index of the key used to validate the cryptogram.
     * @param application_transaction_counter
     *            Application Transaction Counter
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_version
     *            Cryptogram version
     * @param application_cryptogram
     *            Application cryptogram to be validated
     * @param data
     *            The authorisation data related to this transaction containing all the application cryptogram inputs in a Belvidor specific format
     * @param randomly_generated_number
     *            Unpredictable number
     * @param issuer_application_data
     *            Issuer proprietary application data
     * @return The validation result
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device.
     */
    byte[] validateCryptogram(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_version,
            byte[] application_cryptogram, byte[] data, byte[] randomly_generated_number, byte[] issuer_application_data) throws XCrypto;

    /**
     * This method validates an ARQC or TC (application cryptogram).
     * 
     * @param cak_key_index
     *            Index of the key used to validate the cryptogram.
     * @param application_transaction_counter
     *            Application Transaction Counter
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_value
     *            cryptogram_value
     * @param amount
     *            The authorised amount to use when computing the cryptogram
     * @param cash_back_amount
     *            The cashback amount to use when computing the cryptogram
     * @param application_cryptogram
     *            Application cryptogram to be validated
     * @param data
     *            The authorisation data related to this transaction containing all the application cryptogram inputs in a Belvidor specific format
     * @param randomly_generated_number
     *            Unpredictable number
     * @param issuer_application_data
     *            Issuer proprietary application data
     * @return The validation result
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] validateCryptogram(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_value,
            String amount, String cash_back_amount, byte[] application_cryptogram, byte[] data, byte[] randomly_generated_number, byte[] issuer_application_data)
            throws XCrypto;

    /**
     * This method generates an Authorisation Response Cryptogram (ARPC).
     * 
     * @param cak_key_index
     *            Index of the key used to generate the ARPC
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_version
     *            Cryptogram version
     * @param application_cryptogram
     *            Application cryptogram (ARQC or TC) used to generate the ARPC
     * @param issuer_application_data
     *            Issuer application data
     * @param terminal_tests
     *            Terminal tests
     * @return ARPC
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] generateArpc(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_version,
            byte[] application_cryptogram, byte[] issuer_application_data, byte[] terminal_tests) throws XCrypto;

    /**
     * This method generates an Authorisation Response Cryptogram (ARPC).
     * 
     * @param cak_key_index
     *            Index of the key used to generate the ARPC
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_value
     *            cryptogram_value
     * @param amount
     *            The authorised amount to use when computing the cryptogram
     * @param cash_back_amount
     *            The cashback amount to use when computing the cryptogram
     * @param application_cryptogram
     *            Application cryptogram (ARQC or TC) used to generate the ARPC
     * @param issuer_application_data
     *            Issuer application data
     * @param terminal_tests
     *            Terminal tests
     * @return ARPC
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] generateArpc(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_value,
            String amount, String cash_back_amount, byte[] application_cryptogram, byte[] issuer_application_data, byte[] terminal_tests) throws XCrypto;

    /**
     * This method generates an Authorisation Response Cryptogram (ARPC).
     * 
     * @param cak_key_index
     *            Index of the key used to generate the ARPC
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_version
     *            Cryptogram version
     * @param application_cryptogram
     *            Application cryptogram (ARQC or TC) used to generate the ARPC
     * @param issuer_application_data
     *            Issuer application data
     * @param terminal_tests
     *            Terminal tests
     * @param proprietary_authentication_data
     *            Proprietary authentication information to be included in the ARPC
     * @return ARPC
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] generateArpc(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_version,
            byte[] application_cryptogram, byte[] issuer_application_data, byte[] terminal_tests, byte[] proprietary_authentication_data) throws XCrypto;

    /**
     * This method generates an Authorisation Response Cryptogram (ARPC).
     * 
     * @param cak_key_index
     *            Index of the key used to generate the ARPC
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the ICC (Track 2 data up to the sentinel)
     * @param pan_sequence_number
     *            PAN sequence number
     * @param cryptogram_value
     *            cryptogram_value
     * @param amount
     *            The authorised amount to use when computing the cryptogram
     * @param cash_back_amount
     *            The cashback amount to use when computing the cryptogram
     * @param application_cryptogram
     *            Application cryptogram (ARQC or TC) used to generate the ARPC
     * @param issuer_application_data
     *            Issuer application data
     * @param terminal_tests
     *            Terminal tests
     * @param proprietary_authentication_data
     *            Proprietary authentication information to be included in the ARPC
     * @return ARPC
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] generateArpc(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number, String cryptogram_value,
            String amount, String cash_back_amount, byte[] application_cryptogram, byte[] issuer_application_data, byte[] terminal_tests,
            byte[] proprietary_authentication_data) throws XCrypto;

    /**
     * This method is used in Visa contactless transactions and returns a boolean value whether the dCVV is valid or not.
     * 
     * @param cak_key_index
     *            Index of the key used to validate the dCVV.
     * @param pan
     *            PAN
     * @param expiry_date
     *            Expiry date
     * @param application_transaction_counter
     *            Application transaction counter
     * @param service_code
     *            Service code
     * @param unpredictable_number
     *            Unpredictable number
     * @return Boolean
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    boolean validateVisaDynamicCvv(String cak_key_index, String pan, String expiry_date, byte[] application_transaction_counter, byte[] service_code,
            byte[] unpredictable_number) throws XCrypto;

    /**
     * This method is used in MasterCard PayPass contactless transactions and returns a boolean value whether the dCVC3 is valid or not.
     * 
     * @param cak_key_index
     *            Index of the key used to validate the dCVC3.
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_1_data
     *            Track 1 equivilent data
     * @param unpredictable_number
     *            Unpredictable number
     * @param static_track_2_data
     *            Static Track 2 equivilent data
     * @param msd_static_track_2_cvc3
     *            MSD static track 2 CVC3
     * @param track_1_cvc3
     *            Track 1 CVC3
     * @param diagnostics_cvc3_track_1
     *            Diagnostics CVC3 track 1
     * @param expiry_date
     *            Expiry date
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    boolean validatePayPassCvc3(String cak_key_index, byte[] application_transaction_counter, String track_1_data, byte[] unpredictable_number,
            byte[] static_track_2_data, byte[] msd_static_track_2_cvc3, byte[] track_1_cvc3, byte[] diagnostics_cvc3_track_1, String expiry_date) throws XCrypto;

    /**
     * This method is used in MasterCard PayPass contactless transactions and returns a boolean value whether the dCVC3 is valid or not.
     * 
     * @param cak_key_index
     *            Index of the key used to validate the dCVC3.
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_1_data
     *            Track 1 equivilent data
     * @param unpredictable_number
     *            Unpredictable number
     * @param static_track_2_data
     *            Static Track 2 equivilent data
     * @param msd_static_track_2_cvc3
     *            MSD static track 2 CVC3
     * @param track_1_cvc3
     *            Track 1 CVC3
     * @param diagnostics_cvc3_track_1
     *            Diagnostics CVC3 track 1
     * @param expiry_date
     *            Expiry date
     * @param track_data_type
     *            Type of the track data
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    boolean validatePayPassCvc3(String cak_key_index, byte[] application_transaction_counter, String track_1_data, byte[] unpredictable_number,
            byte[] static_track_2_data, byte[] msd_static_track_2_cvc3, byte[] track_1_cvc3, byte[] diagnostics_cvc3_track_1, String expiry_date,
            ETrackDataType track_data_type) throws XCrypto;

    /**
     * This method validates an ICC Master Cryptogram (MC) argument list on behalf of the American Express ExpressPay ICC product.
     * 
     * @param cak_key_index
     *            Index of the key used to validate the cryptogram.
     * @param icc_master_key_mc
     *            ICC Master Key Cryptogram
     * @param pan_pan_sequence_number
     *            PAN concatenated with the PAN sequence number
     * @param track_2_data
     *            Track 2 equivilent data (Track 2 data up to the sentinel)
     * @param proprietary_data
     *            Proprietary data from the ICC
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    boolean validateExpressPayCryptogram(String cak_key_index, String icc_master_key_mc, byte[] pan_pan_sequence_number, String track_2_data,
            byte[] proprietary_data) throws XCrypto;

    /**
     * This method validates a CUP QPBOC application cryptogram (ARQC).
     * 
     * @param cak_key_index
     *            Index of the key used to validate the cryptogram.
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the current ICC application
     * @param pan_sequence_number
     *            PAN sequence number
     * @param application_cryptogram
     *            Application Cryptogram (ARQC) to be validated
     * @param authorisation_data
     *            The authorisation data related to this transaction containing all the application cryptogram inputs in a Belvidor specific format
     * @param unpredictable_number
     *            Unpredictable number
     * @param application_file_locator
     *            Application File Locator for the current ICC application
     * @return The validation result
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] validateUnionPayCryptogram(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number,
            byte[] application_cryptogram, byte[] authorisation_data, byte[] unpredictable_number, byte[] application_file_locator) throws XCrypto;

    /**
     * This method generates an Authorisation Response Cryptogram (ARPC) for the CUP QPBOC product.
     * 
     * @param cak_key_index
     *            Index of the key used to generate the ARPC.
     * @param application_transaction_counter
     *            Application Transaction Count
     * @param track_2_data
     *            Track 2 equivilent data from the current ICC application
     * @param pan_sequence_number
     *            PAN sequence number
     * @param application_cryptogram
     *            Application cryptogram (ARQC or TC) used to generate the ARPC
     * @param authorisation_response_code
     *            Authorisation Response Code for the current transaction
     * @param cryptogram_status_update
     *            Additional file controls
     * @throws XCrypto
     *             when a communication error occurs with the cryptographic device
     */
    byte[] generateUnionPayARPC(String cak_key_index, byte[] application_transaction_counter, String track_2_data, String pan_sequence_number,
            byte[] application_cryptogram, byte[] authorisation_response_code, byte[] cryptogram_status_update) throws XCrypto;

}
