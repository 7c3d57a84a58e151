package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesEckImpl;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoUnsupportedEmvScheme;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * RG7000 EMV cardholder key: builds the KU, KY and JU secure-messaging commands that re-encrypt a
 * changed PIN for the card and return the EMV MAC with it.
 */
public class RG7000DesEckImpl extends RG7000DesKeyImpl
    implements IDesEckImpl
{
    private final static String _42_VISA_PINBLOCK_FORMAT_USING_CURRENT_PIN = "42";
    private final static String _1_UNION_PAY_PINBLOCK_FORMAT_USING_CURRENT_PIN  = "1";
    private final static String _0_ZPK = "0";
    private final static String _1_TPK = "1";
    
    /// <summary>
    /// Translate PIN from using one encryption method to another. This method will generate
    /// the EMV MAC and the new re-encrypted pin block.
    /// </summary>
	/// <param name="emv_scheme_id">The emv scheme to use.</param>
	/// <param name="pan">The primary account number associated with PAN sequence number.</param>
	/// <param name="seq_num">The PAN sequence number associated with (PAN).</param>
	/// <param name="atc_or_random8bytes_for_integrity">The atc or random 8 bytes for integrity.</param>
	/// <param name="atc_or_random8bytes_for_confidentiality">The atc or random 8 bytes for confidentiality.</param>
	/// <param name="plaintext_message_data">The plaintext message data.</param>
	/// <param name="old_encrypted_atm_pin_block">The old encrypted atm pin block.</param>
	/// <param name="new_encrypted_atm_pin_block">The new encrypted atm pin block.</param>
	/// <param name="destination_pin_block_format">The format of the destination pin block.</param>
	/// <param name="kwp">The key that encrypted the pin blocks.</param>
	/// <param name="emk">The master key used to derive the integrity session key.</param>
	/// <param name="eck">The EMV Card Holder key.</param>
	/// <param name="cak">The EMV MAC key used to derive the session key.</param>
	/// <param name="connection">The crypto connection.</param>
	/// <returns>
	/// the emv integrity data, including the EMV MAC and the re-encrypted emv pin block.
	/// </returns>
	/// <exception cref="XCrypto">XCrypto.</exception>
	@Override
	public EmvPinChangeData translatePinblockForEmvPinChange( String emv_scheme_id,
			String pan, String seq_num, byte[] atc_or_random8bytes_for_integrity,
			byte[] atc_or_random8bytes_for_confidentiality, byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, DesKey kwp, DesKey emk,
			DesKey eck, DesKey cak, ICryptoConnection connection ) throws XCrypto
    {
        // Casts the keys to IKey so the IKey overload does the work; the ECK stays a DesKey.
        return translatePinblockForEmvPinChange(emv_scheme_id, pan, 
                seq_num, atc_or_random8bytes_for_integrity, 
                atc_or_random8bytes_for_confidentiality, plaintext_message_data,
                old_encrypted_atm_pin_block, new_encrypted_atm_pin_block, 
                destination_pin_block_format, (IKey) kwp, (IKey) emk, 
                eck, (IKey) cak, connection);
    }

    /**
     * Translate PIN for EMV using the key derivation methods and padding mode given. 
     * @param master_key_derivation_method The method used to derive the master key
     * @param session_key_derivation_method The method used to derive the session key 
     * @param padding_mode The padding mode 
     * @param pan Primary account number of the card. 
     * @param seq_num PAN sequence number. 
     * @param diversification_data DataBytes used for diversification. 
     * @param plaintext_message_data The plaintext message data for integrity. 
     * @param old_encrypted_atm_pin_block The old encrypted ATM Pin block. 
     * @param new_encrypted_atm_pin_block The new encrypted ATM Pin block. 
     * @param destination_pin_block_format The new pin block format. 
     * @param kwp The key that encrypted the pin blocks. 
     * @param emk The master key used to derive the integrity session key 
     * @param eck The EMV Cardholder Key. 
     * @param cak The EMV MAC key used to derive the session key. 
     * @param connection The crypto connection. 
     * @return The emv integrity data, including the EMV MAC and the re-encrypted emv pin block. 
     * @throws XCrypto Exception thrown by the translation. 
     */
	@Override
	public EmvPinChangeData translatePinblockForEmvPinChange( String master_key_derivation_method,
			String session_key_derivation_method, String padding_mode, String pan, String seq_num,
			byte[] diversification_data, byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, DesKey kwp, DesKey emk, DesKey eck,
			DesKey cak, ICryptoConnection connection ) throws XCrypto
    {
        return translatePinblockForEmvPinChange(master_key_derivation_method,
                session_key_derivation_method, 
                padding_mode, pan, 
                seq_num, diversification_data, plaintext_message_data, 
                old_encrypted_atm_pin_block, 
                new_encrypted_atm_pin_block, 
                destination_pin_block_format, 
                (IKey) kwp, (IKey) emk, eck, (IKey) cak, 
                connection);
    }

	/// <summary>
	/// Translate PIN from using one encryption method to another and generate new MAC 
	/// using the JU command for UnionPay. 
	/// </summary>
	/// <param name="pan">The primary account number associated with PAN sequence number. </param>
	/// <param name="seq_num">The PAN sequence number associated with PAN. </param>
	/// <param name="atc">The ATC for dynamic keys. </param>
	/// <param name="plaintext_message_data">The plaintext message data. </param>
	/// <param name="old_encrypted_atm_pin_block">The old encrypted ATMPinBlock. </param>
	/// <param name="new_encrypted_atm_pin_block">The new encrypted ATMPinBlock. </param>
	/// <param name="destination_pin_block_format">The destination pin block format. </param>
	/// <param name="kwp">The key that encrypted the pin blocks. </param>
	/// <param name="emk">The master key used to derive the integrity session key. </param>
	/// <param name="eck">The EMV Cardholder Key. </param>
	/// <param name="cak">The EMV MAC key used to derive the session key. </param>
	/// <param name="connection">The crypto connection. </param>
	/// <returns>The EMV MAC and the translated pin block.</returns>
	/// <exception cref="XCrypto">XCrypto</exception>
	@Override
	public EmvPinChangeData translatePinblockForUnionPayEmvPinChange(
			String pan, String seq_num, byte[] atc, byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, DesKey kwp, DesKey emk,
			DesKey eck, DesKey cak, ICryptoConnection connection ) throws XCrypto
	{
		return translatePinblockForUnionPayEmvPinChange(pan, seq_num,
				atc, plaintext_message_data, old_encrypted_atm_pin_block,
				new_encrypted_atm_pin_block, destination_pin_block_format,
				(IKey) kwp, (IKey) emk, eck, (IKey) cak, connection);
	}


	/// <summary>
	/// Translate PIN from using one encryption method to another. This method will generate
	/// the EMV MAC and the new re-encrypted pin block.
	/// </summary>
	/// <param name="emv_scheme_id">The emv scheme to use.</param>
	/// <param name="pan">The primary account number associated with PAN sequence number.</param>
	/// <param name="seq_num">The PAN sequence number associated with (PAN).</param>
	/// <param name="atc_or_random8bytes_for_integrity">The atc or random 8 bytes for integrity.</param>
	/// <param name="atc_or_random8bytes_for_confidentiality">The atc or random 8 bytes for confidentiality.</param>
	/// <param name="plaintext_message_data">The plaintext message data.</param>
	/// <param name="old_encrypted_atm_pin_block">The old encrypted atm pin block.</param>
	/// <param name="new_encrypted_atm_pin_block">The new encrypted atm pin block.</param>
	/// <param name="destination_pin_block_format">The format of the destination pin block.</param>
	/// <param name="kwp">The key that encrypted the pin blocks; must be a zone key.</param>
	/// <param name="emk">The master key used to derive the integrity session key.</param>
	/// <param name="eck">The EMV Card Holder key.</param>
	/// <param name="cak">The EMV MAC key used to derive the session key.</param>
	/// <param name="connection">The crypto connection.</param>
	/// <returns>
	/// the emv integrity data, including the EMV MAC and the re-encrypted emv pin block.
	/// </returns>
	/// <exception cref="XCrypto">XCrypto.</exception>
	@Override
	public EmvPinChangeData translatePinblockForEmvPinChange( String emv_scheme_id,
			String pan, String seq_num, byte[] atc_or_random8bytes_for_integrity,
			byte[] atc_or_random8bytes_for_confidentiality, byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk, DesKey eck,
			IKey cak, ICryptoConnection connection ) throws XCrypto
	{
		KeyContents kwp_kc = kwp.getContents();
		KeyContents emk_kc = emk.getContents();
		DesKeyContents eck_kc = eck.getContents();
		KeyContents cak_kc = cak.getContents();
	 	
		verifyKeyContents(kwp_kc);
		verifyKeyContents(emk_kc);
		verifyDesKeyContents(eck_kc);
		verifyKeyContents(cak_kc);
		
		// All the keys must share the ECK's storage scheme; each check compares one key against
		// the ECK.
		ensureSameStorageSchemes(eck_kc, kwp_kc, " EMV PIN Translation");
		ensureSameStorageSchemes(eck_kc, emk_kc, " EMV PIN Translation");
		ensureSameStorageSchemes(eck_kc, cak_kc, " EMV PIN Translation");
		
		// The offset field below holds the plaintext length as four hex digits; this check keeps
		// the length at or under 512 before the request is built.
		if(plaintext_message_data.length > 512)
		{
			throw new XInvalidData(eck_kc.getName(), "plaintext_message_data",
				"longer than 512 bytes", "EMV translatePinblockForEmvPinChange" );
		}

		String mk_smi = getKeyUnderLmkFromContents( emk_kc );
		String mk_smc = getKeyUnderLmk( eck_kc );
		String mk_ac = getKeyUnderLmkFromContents( cak_kc );
		String kpe_under_lmk = getKeyUnderLmkFromContents( kwp_kc );

		// The ECK takes the PIN block format of the PIN key before any request field is built.
		eck_kc.setPinBlockFormat( kwp_kc.getPinBlockFormat() );

		String integrity_session_data = null;
		String confidentiality_session_data = null;
		
		// The scheme id is checked here, after the key contents have been read and the PIN block
		// format copied onto eck_kc, so those steps still run when the id is null or unknown.
		if(emv_scheme_id == null)
		{
			throw new XInvalidInput("EMV scheme id was invalid (null)");
		}

		// Scheme 1 passes the integrity and confidentiality arrays through whole, with no padding
		// or trimming.
		if(emv_scheme_id.equals("1"))
		{
			integrity_session_data		   = Transform.getString(atc_or_random8bytes_for_integrity);
			confidentiality_session_data   = Transform.getString(atc_or_random8bytes_for_confidentiality);
		}
		else if(emv_scheme_id.equals("0") || emv_scheme_id.equals("2"))
		{
			// right-align the first two bytes in eight bytes of session data.
			byte[] eight_byte_array = new byte[8];
			eight_byte_array[6] = atc_or_random8bytes_for_integrity[0];
			eight_byte_array[7] = atc_or_random8bytes_for_integrity[1];
			integrity_session_data = Transform.getString(eight_byte_array);

			eight_byte_array = new byte[8];
			eight_byte_array[6] = atc_or_random8bytes_for_confidentiality[0];
			eight_byte_array[7] = atc_or_random8bytes_for_confidentiality[1];
			confidentiality_session_data = Transform.getString(eight_byte_array);
		}
		else
		{
			throw new XInvalidInput("EMV scheme id was invalid (unknown value " + emv_scheme_id + ")");
		}

		RG7000Request req 
			= new RG7000Request( CommandCode.KU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY );

		req.putField( FieldName.MODE_FLAG, "4" );
		req.putField( FieldName.SCHEME_ID, emv_scheme_id );
		req.putField( FieldName.MK_SMI, mk_smi );

		req.putField( FieldName.PAN_PAN_SEQUENCE_NO
			, Transform.getString( formatPanPanSeqNum( pan, seq_num )) );
		req.putField( FieldName.INTEGRITY_SESSION_DATA, integrity_session_data );
		
		String plaintext_message_data_binstring = Transform.getString(plaintext_message_data);
		req.putField( FieldName.PLAINTEXT_MESSAGE_DATA
			, plaintext_message_data_binstring );
			
		req.putField( FieldName.DELIMITER, ";" );
		req.putField( FieldName.MK_SMC, mk_smc );		
		req.putField( FieldName.CONFIDENTIALITY_SESSION_DATA, confidentiality_session_data );	
		
		// Offset of the new PIN data is the plaintext length in bytes, as four upper-case hex
		// digits, zero-padded on the left; for example 37 bytes of plaintext gives "0025" and 512
		// bytes gives "0200".
		int new_pinblock_offset = plaintext_message_data.length;
		String encrypted_pin_data_offset_str = Long.toString( new_pinblock_offset, 16 ).toUpperCase();
		encrypted_pin_data_offset_str = Pack.resize( encrypted_pin_data_offset_str, 4, '0', false );
		req.putField( FieldName.KU_OFFSET, encrypted_pin_data_offset_str );

		StringBuffer effective_pinblock = new StringBuffer();
		String dest_pin_block_format_as_string = getRG7000PinBlockFormat( destination_pin_block_format );
		// Format "42" carries both the current and the new PIN, so the encrypted current PIN block
		// goes first and the new one follows it in the ciphertext; for any other format only the
		// new block is sent.
		if(_42_VISA_PINBLOCK_FORMAT_USING_CURRENT_PIN.equals( dest_pin_block_format_as_string ))
		{
			//prepend the encrypted current pin in binary.
			effective_pinblock.append( Transform.fromHexToBin( old_encrypted_atm_pin_block ) );
		}
		//then append new pin in binary.
		effective_pinblock.append( Transform.fromHexToBin( new_encrypted_atm_pin_block ) );

		req.putField( FieldName.CIPHERTEXT_MESSAGE_DATA, effective_pinblock.toString() );
		req.putField( FieldName.CIPHERTEXT_MESSAGE_DATA_DELIMITER, ";" );		

		//now source key specific fields.
		KeyDomain key_domain = kwp_kc.getDomain();
		// This command accepts only a zone PIN key; any other domain raises a key domain error and
		// no request is sent.
		if ( key_domain.isZone() )
		{
            String source_pin_encryption_key_type;
            // Key-block storage is sent as key type "F"; other zone keys go as ZPK type "0".
            if (kwp_kc.getStorageScheme() == RG7000DesKeyImpl.USE_TKB_FORMAT)
                    source_pin_encryption_key_type = "F";
            else
			source_pin_encryption_key_type = _0_ZPK;
			req.putField( FieldName.KEY_TYPE_KU, source_pin_encryption_key_type );
			req.putField( FieldName.SOURCE_ZPK, kpe_under_lmk );
			String src_pin_block_format_as_string = getRG7000PinBlockFormat( kwp_kc.getPinBlockFormat() );
			req.putField( FieldName.SOURCE_PIN_BLOCK_FORMAT
				, src_pin_block_format_as_string );
			req.putField( FieldName.DESTINATION_PIN_BLOCK_FORMAT
				, dest_pin_block_format_as_string );
			// The account number is reduced with formatPan for every source format except ISO
			// format 4 (AES), which takes the whole PAN.
			if (!PinBlockFormat.ISO_9564_1_FORMAT_4_AES.equals( kwp_kc.getPinBlockFormat() )) 
				pan = formatPan( pan, '0' );
			req.putField( FieldName.ACCOUNT_NUMBER, pan );
		}
		else
		{
			throw new XKeyDomainError( key_domain, KeyDomain.ZONE );
		}		
		
		req.putField( FieldName.MK_AC, mk_ac );
		RG7000Response rsp = sendAndReceive( eck, req, connection );
		processResponseAndErrorCode( req, rsp, eck_kc );

		String emv_mac_string = rsp.getField( FieldName.EMV_MAC );
		String emv_pin_change = rsp.getField( FieldName.REENCRYPTED_CIPHERTEXT_MESSAGE_DATA );
		// Only the re-encrypted ciphertext is required; the MAC field is passed to
		// Transform.getData without a null check.
		if(emv_pin_change == null)
		{
			throw new XCryptoImplError( "The expected field REENCRYPTED_CIPHERTEXT_MESSAGE_DATA"
				+ " in the response message KV"
				+ " was not found!" 
                                , HsmType.RACAL);
		}

		EmvPinChangeData return_result = new EmvPinChangeData();
		return_result.emv_mac = Transform.getData( emv_mac_string );
		return_result.emv_pin_change_byte_sequence = Transform.getData( emv_pin_change );

		return return_result;
	}
	
	/**
	 * Translate PIN for EMV using the KY command. 
	 * 
	 * @param master_key_derivation_method The method to derive the master key. 
	 * @param session_key_derivation_method The method to derive the session key. 
	 * @param padding_mode The padding mode.
	 * @param pan The primary account number associated with PAN sequence number. 
	 * @param seq_num The PAN sequence number associated with PAN. 
	 * @param diversification_data The DataBytes for diversification. 
	 * @param plaintext_message_data The plain text message data for integrity. 
	 * @param old_encrypted_atm_pin_block The current encrypted ATMPinBlock.
	 * @param new_encrypted_atm_pin_block The new encrypted ATMPinBlock. 
	 * @param destination_pin_block_format The encryption format to be encrypted with the new key.
	 * @param kwp The key used to encrypt the pin blocks. 
	 * @param emk The master key used to derive the integrity session key. 
	 * @param eck The EMV Cardholder Key. 
	 * @param cak The EMV MAC key used to derive the session key. May be null.
	 * @param connection The crypto connection. 
	 * @return New encrypted pin block and new EMV Mac. 
	 * @throws XCrypto If the translation fails.
	 */
	@Override
	public EmvPinChangeData translatePinblockForEmvPinChange( String master_key_derivation_method,
			String session_key_derivation_method, String padding_mode, String pan, String seq_num,
			byte[] diversification_data, byte[] plaintext_message_data,
			String old_encrypted_atm_pin_block, String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk, DesKey eck,
			IKey cak,//can be null.  
			ICryptoConnection connection ) throws XCrypto
	{
		KeyContents kwp_kc = kwp.getContents();
		KeyContents emk_kc = emk.getContents();
		DesKeyContents eck_kc = eck.getContents();

		verifyKeyContents(kwp_kc);
		verifyKeyContents(emk_kc);
		verifyDesKeyContents(eck_kc);
		
		ensureSameStorageSchemes(eck_kc, kwp_kc, " EMV PIN Translation");
		ensureSameStorageSchemes(eck_kc, emk_kc, " EMV PIN Translation");

		String mk_smi = getKeyUnderLmkFromContents( emk_kc );
		String mk_smc = getKeyUnderLmk( eck_kc );
		String kwp_under_lmk = getKeyUnderLmkFromContents( kwp_kc );

		// Stays null when cak is null; MK-AC is then left out of the request.
		String mk_ac = null; //can be null.
		 
		if (cak != null) {
			KeyContents cak_kc = cak.getContents();
			verifyKeyContents(cak_kc);
			ensureSameStorageSchemes(eck_kc, cak_kc, " EMV PIN Translation");
			mk_ac = getKeyUnderLmkFromContents( cak_kc );
		}
		
		String emv_scheme_id = null;

		if (session_key_derivation_method == null) {
			throw new XInvalidInput(
					"EMV session key derivation scheme was invalid (null)");
		}

		if (master_key_derivation_method == null) {
			throw new XInvalidInput(
					"EMV ICC master key derivation scheme was invalid (null)");
		}

		// the following padding modes are the only ones we support.
		if (padding_mode.equals("VIS")
				&& master_key_derivation_method.equals("A")
				&& session_key_derivation_method.equals("COMMON")) {
			emv_scheme_id = "5";
		} else if (padding_mode.equals("MCHIP/DPAS")
				&& master_key_derivation_method.equals("A")
				&& session_key_derivation_method.equals("COMMON")) {
			emv_scheme_id = "6";
		} else if (padding_mode.equals("CCD")
				&& master_key_derivation_method.equals("B")
				&& session_key_derivation_method.equals("COMMON")) {
			emv_scheme_id = "7";
		} else {
			throw new XCryptoUnsupportedEmvScheme(
					eck.getName(),
					"Session key derivation method, master key derivation method or padding mode",
					"Unsupported session key derivation method, master key derivation method and padding mode combination.",
					"Translate Pin Block for EMV pin change");
		}

		RG7000Request req = new RG7000Request(
				CommandCode.KY_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY);

		req.putField(FieldName.MODE_FLAG, "4");
		req.putField(FieldName.SCHEME_ID, emv_scheme_id);

		req.putField(FieldName.MK_SMI, mk_smi);

		/*
		 * schemes 5 and 6 take the plain PAN/PAN sequence number field;
		 * scheme 7 takes the option B format followed by a delimiter.
		 */
		if ("5".equals(emv_scheme_id) || "6".equals(emv_scheme_id)) {
			req.putField(FieldName.PAN_PAN_SEQUENCE_NO, Transform
					.getString(formatPanPanSeqNum(pan, seq_num)));
		} else {
			String pan_pan_seq_no = Transform.getString(
					FormatterUtil.formatPanPanSeqNumOptionB(pan, seq_num));
			req.putField(FieldName.PAN_PAN_SEQUENCE_NO, pan_pan_seq_no);
			req.putField(FieldName.DELIMITER, ";");
		}

		req.putField(FieldName.APPLICATION_CRYPTOGRAM, Transform
				.getString(diversification_data));
		String plaintext_message_data_binstring = Transform
				.getString(plaintext_message_data);
		req.putField(FieldName.PLAINTEXT_MESSAGE_DATA,
				plaintext_message_data_binstring);

		req.putField(FieldName.DELIMITER2, ";");
		req.putField(FieldName.MK_SMC, mk_smc);

		int new_pinblock_offset = plaintext_message_data.length;
		String encrypted_pin_data_offset_str = Long.toString(
				new_pinblock_offset, 16).toUpperCase();
		encrypted_pin_data_offset_str = Pack.resize(
				encrypted_pin_data_offset_str, 4, '0', false);
		req.putField(FieldName.KY_OFFSET, encrypted_pin_data_offset_str);

		StringBuffer effective_pinblock = new StringBuffer();
		String dest_pin_block_format_as_string = getRG7000PinBlockFormat(destination_pin_block_format);
		if (_42_VISA_PINBLOCK_FORMAT_USING_CURRENT_PIN
				.equals(dest_pin_block_format_as_string)) {
			// prepend the encrypted current pin in binary.
			effective_pinblock.append(Transform
					.fromHexToBin(old_encrypted_atm_pin_block));
		}
		// then append new pin in binary.
		effective_pinblock
				.append(Transform.fromHexToBin(new_encrypted_atm_pin_block));

		req.putField(FieldName.CIPHERTEXT_MESSAGE_DATA, effective_pinblock
				.toString());
		req.putField(FieldName.CIPHERTEXT_MESSAGE_DATA_DELIMITER, ";");

		// now source key specific fields.
		KeyDomain key_domain = kwp_kc.getDomain();
		
        String source_pin_encryption_key_type;
        // Key-block storage takes "F" whatever the domain; otherwise zone keys are ZPK "0" and all
        // other domains are sent as TPK "1".
        if (kwp_kc.getStorageScheme() == RG7000DesKeyImpl.USE_TKB_FORMAT)
                source_pin_encryption_key_type = "F";
        else                
            if (key_domain.isZone()) {
                source_pin_encryption_key_type = _0_ZPK;
            } else {
                //otherwise treat the key as a TPK.
                source_pin_encryption_key_type = _1_TPK;
            }

        req.putField(FieldName.KEY_TYPE_KY, source_pin_encryption_key_type);
        
		req.putField(FieldName.SOURCE_ZPK, kwp_under_lmk);
		String src_pin_block_format_as_string = getRG7000PinBlockFormat(kwp_kc
				.getPinBlockFormat());
		req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT,
				src_pin_block_format_as_string);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT,
				dest_pin_block_format_as_string);

		// ISO format 4 (AES) takes the whole PAN, VISA 4 has its own PAN formatting, and every
		// other format uses formatPan with '0'.
		if (PinBlockFormat.ISO_9564_1_FORMAT_4_AES.equals(kwp_kc
				.getPinBlockFormat())) {
			req.putField(FieldName.ACCOUNT_NUMBER, pan);
		} else if (getRG7000PinBlockFormat(PinBlockFormat.VISA_4).equals(
				src_pin_block_format_as_string)) {
			String account_number = formatPan(pan, PinBlockFormat.VISA_4);
			req.putField(FieldName.ACCOUNT_NUMBER, account_number);
		} else {
			String chopped_pan = formatPan(pan, '0');
			req.putField(FieldName.ACCOUNT_NUMBER, chopped_pan);
		}

		if (cak != null)
			req.putField(FieldName.MK_AC, mk_ac);

		RG7000Response rsp = sendAndReceive(eck, req,
				connection);
		processResponseAndErrorCode(req, rsp, eck_kc);

		String emv_mac_string = rsp.getField(FieldName.EMV_MAC);
		String emv_pin_change = rsp
				.getField(FieldName.REENCRYPTED_CIPHERTEXT_MESSAGE_DATA);
		if (emv_pin_change == null) {
			throw new XCryptoImplError(
					"The expected field REENCRYPTED_CIPHERTEXT_MESSAGE_DATA"
							+ " in the response message KZ"
							+ " was not found!", HsmType.RACAL);
		}

		EmvPinChangeData return_result = new EmvPinChangeData();
		return_result.emv_mac = Transform.getData(emv_mac_string);
		return_result.emv_pin_change_byte_sequence = Transform
				.getData(emv_pin_change);

		return return_result;
	}
		
	/// <summary>
	/// Translate PIN for EMV using the JU command.
	/// </summary>
	/// <param name="pan">The primary account number associated with PAN sequence number.</param>
	/// <param name="seq_num">The PAN sequence number associated with PAN.</param>
	/// <param name="atc">The ATC for dynamic keys.</param>
	/// <param name="plaintext_message_data">The plaintext message data.</param>
	/// <param name="old_encrypted_atm_pin_block">The current encrypted ATMPinBlock.</param>
	/// <param name="new_encrypted_atm_pin_block">The new encrypted ATMPinBlock.</param>
	/// <param name="destination_pin_block_format">The destination pin block format.</param>
	/// <param name="kwp">The key that encrypted the pin blocks.</param>
	/// <param name="emk">The master key used to derive the integrity session key.</param>
	/// <param name="eck">The EMV Cardholder key to use to translate the pin.</param>
	/// <param name="cak">The EMV MAC key.</param>
	/// <param name="connection">The crypto connection.</param>
	/// <returns>The EMV MAC and the translated pin block.</returns>
	/// <exception cref="XCrypto">XCrypto</exception>
	@Override
	public EmvPinChangeData translatePinblockForUnionPayEmvPinChange(
			String pan, String seq_num, byte[] atc,
			byte[] plaintext_message_data, String old_encrypted_atm_pin_block,
			String new_encrypted_atm_pin_block,
			PinBlockFormat destination_pin_block_format, IKey kwp, IKey emk, DesKey eck,
			IKey cak, ICryptoConnection connection ) throws XCrypto
	{
		KeyContents kpe_kc = kwp.getContents();
		KeyContents emk_kc = emk.getContents();
		DesKeyContents eck_kc = eck.getContents();

		verifyKeyContents(kpe_kc);
		verifyKeyContents(emk_kc);
		verifyDesKeyContents(eck_kc);

		// Same 512-byte cap as KU, again keeping the four-hex-digit offset field in range.
		if(plaintext_message_data.length > 512)
		{
			throw new XInvalidData(eck_kc.getName(), "plaintext_message_data",
			"longer than 512 bytes", "EMV translatePinblockForEmvPinChange" );
		}

		String mk_smi = getKeyUnderLmkFromContents( emk_kc );
		String mk_smc = getKeyUnderLmk( eck_kc );
		String kwp_under_lmk = getKeyUnderLmkFromContents( kpe_kc );

		eck_kc.setPinBlockFormat( kpe_kc.getPinBlockFormat() );

		RG7000Request req = new RG7000Request( CommandCode.JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY );

		req.putField( FieldName.MODE_FLAG, "4" );
		req.putField( FieldName.SCHEME_ID, "1");		
		req.putField( FieldName.MK_SMI, mk_smi );

		req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan, seq_num )) );
		
		req.putField( FieldName.ATC, Transform.getString( atc ) );
		req.putField( FieldName.PADDING_FLAG, "0");
		
		req.putField( FieldName.MAC_MESSAGE_DATA, Transform.getString( plaintext_message_data ));
			
		req.putField( FieldName.DELIMITER, ";" );
		req.putField( FieldName.MK_SMC, mk_smc );
		
		int new_pinblock_offset = plaintext_message_data.length;
		String encrypted_pin_data_offset_str = Long.toString(new_pinblock_offset, 16).toUpperCase();
		encrypted_pin_data_offset_str = Pack.resize(encrypted_pin_data_offset_str, 4, '0', false );
		req.putField( FieldName.OFFSET, encrypted_pin_data_offset_str);

		String source_pin_encryption_key_type = "";
		KeyDomain key_domain = kpe_kc.getDomain();
		// Zone keys go as ZPK "0"; all others are sent as TPK "1", with no key-block type here.
		if ( key_domain.isZone() )
		{
			source_pin_encryption_key_type = _0_ZPK;
		}
		else
		{
			//otherwise treat the key as a TPK.
			source_pin_encryption_key_type = _1_TPK;
		}
		req.putField( FieldName.KEY_TYPE_JU, source_pin_encryption_key_type );		
		req.putField( FieldName.SOURCE_ZPK, kwp_under_lmk );
		String src_pin_block_format_as_string = getRG7000PinBlockFormat(kpe_kc.getPinBlockFormat());
		req.putField( FieldName.SOURCE_PIN_BLOCK_FORMAT, src_pin_block_format_as_string );

		if (PinBlockFormat.ISO_9564_1_FORMAT_4_AES.equals(kpe_kc.getPinBlockFormat()) )
		{
			req.putField(FieldName.ACCOUNT_NUMBER, pan);
		} 
		else if ( getRG7000PinBlockFormat( PinBlockFormat.VISA_4 ).equals(src_pin_block_format_as_string) )
		{
			String account_number = formatPan( pan, PinBlockFormat.VISA_4 );
			req.putField( FieldName.ACCOUNT_NUMBER, account_number );
		}
		else
		{
			String chopped_pan = formatPan( pan, '0' );
			req.putField(FieldName.ACCOUNT_NUMBER, chopped_pan);
		}

		// Unlike KU and KY, the PIN blocks go as separate hex fields, and the current PIN block is
		// added only for UnionPay format "1".
		String str_destination_pin_block_format =getRG7000PinBlockFormatforUnionPay(destination_pin_block_format);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, str_destination_pin_block_format);
		req.putField(FieldName.SOURCE_NEW_PIN_BLOCK, new_encrypted_atm_pin_block);
		if(_1_UNION_PAY_PINBLOCK_FORMAT_USING_CURRENT_PIN.equals(
				str_destination_pin_block_format))
		{
			req.putField(FieldName.SOURCE_CURRENT_PIN_BLOCK, old_encrypted_atm_pin_block);
		}
		
		// The header is "4" padded on the left with '0' to the header length of the message.
		req.putField(FieldName.MESSAGE_HEADER,
				Pack.resize("4", RG7000Msg.getMsgHeaderLength(),
						'0', false));
				
		RG7000Response rsp = sendAndReceive( eck, req, connection );
		// Error 67 is checked before the generic handler so the caller gets a message about the
		// missing UnionPay licence.
		if (rsp.getErrorCode() == ErrorCode._67_COMMAND_NOT_LICENSED) {
			throw XCryptoHsmFailure.getInternalHsmFailure(
							"Translate PIN block for UnionPay EMV PIN Change",
							CommandCode.JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY.value,
							ErrorCode._67_COMMAND_NOT_LICENSED.getValue(),
							"The command is not licensed. "
									+ "Update the HSM with the license required to support the "
									+ "China UnionPay EMV scheme.");
		}
		processResponseAndErrorCode( req, rsp, eck_kc );

		String emv_mac_string = rsp.getField( FieldName.EMV_MAC );
		String emv_pin_change = rsp.getField( FieldName.DESTINATION_PIN_BLOCK );
		if (emv_pin_change == null)
		{
			throw new XCryptoImplError( "The expected field DESTINATION_PIN_BLOCK"
				+ " in the response message JV"
				+ " was not found!" 
				, HsmType.RACAL);
		}

		EmvPinChangeData return_result = new EmvPinChangeData();
		return_result.emv_mac = Transform.getData( emv_mac_string );
		return_result.emv_pin_change_byte_sequence = Transform.getData( emv_pin_change );

		return return_result;
	}
	
    protected byte[] formatPanPanSeqNum(String pan, String pan_seq_num)
    {
            return FormatterUtil.formatPanPanSeqNum(pan, pan_seq_num);
    }

	/**
	 * Maps the two UnionPay formats to "1" (with current PIN) and "2" (without); any other format
	 * raises an error.
	 */
	protected String getRG7000PinBlockFormatforUnionPay(
			PinBlockFormat pin_block_format) throws XCrypto {
		if(pin_block_format == PinBlockFormat.EMV_UNION_PAY_WITHCURRENTPIN){
			return "1";
		} else if(pin_block_format == PinBlockFormat.EMV_UNION_PAY_WITHOUTCURRENTPIN){
			return "2";
		} else {
			String msg = "The PIN block format " + pin_block_format.getValue() + " is not a UnionPay PIN block format.";
			throw new XCryptoImplError( msg, HsmType.RACAL );
		}
	}

	
	/**
	 * Every key handled here reports the same key type and key usage, whatever its contents.
	 */
	@Override
	protected  String getRG7000KeyType(DesKey key) throws XCrypto
	{
        return "309";
	}

        @Override
        public boolean supportsThalesKeyBlocks(){
            return true;
        }
        
        @Override
        protected String getKeyUsage(DesKey key) throws XCrypto
        {
            return "E1";
        }
}
