/*
 * Builds RG7000 secure-messaging MAC requests for an EMV master key. The first
 * calculateIntegrityValue sends KU with the caller's scheme id. The second sends KY and derives
 * scheme "5" or "7" from the two derivation methods. calculateUnionPayIntegrityValue sends JU with
 * scheme "1". Each path resolves the key under the LMK, formats the PAN and sequence number, sends
 * the request, runs processResponseAndErrorCode and returns the EMV_MAC field as bytes.
 * formatPanPanSeqNum is the formatting hook, and the key type, key usage and TKB support answers
 * are fixed.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesEmkImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoUnsupportedEmvScheme;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class RG7000DesEmkImpl
extends RG7000DesKeyImpl
implements IDesEmkImpl
{
	@Override
	public byte[] calculateIntegrityValue( String emv_scheme_id, 
			String pan, 
			String seq_num, 
			byte[] atc_or_random8bytes, 
			byte[] plaintext_message_data, 
			DesKey  key, 
			ICryptoConnection connection ) throws XCrypto {
		DesKeyContents contents = key.getContents();
				
		verifyDesKeyContents(contents);
		// The 512-byte limit is checked before the LMK lookup or any request is built; exactly 512
		// bytes is accepted.
		if (plaintext_message_data.length > 512) {
			throw new XInvalidData(contents.getName(), "plaintext_message_data", "longer than 512 bytes",
					"EMV calculateIntegrityValue");
		}

		String mk_smi = getKeyUnderLmk(contents);

        RG7000Request req = new RG7000Request(CommandCode.KU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY);
        req.putField(FieldName.MODE_FLAG, "0"); 
        req.putField(FieldName.SCHEME_ID, emv_scheme_id);
        req.putField(FieldName.MK_SMI, mk_smi);        
        
        // The PAN field goes through the overridable formatPanPanSeqNum, so a subclass can change
        // its layout.
        req.putField(FieldName.PAN_PAN_SEQUENCE_NO, Transform.getString(formatPanPanSeqNum(pan, seq_num)));
        
        if (emv_scheme_id == null) {
           throw new XInvalidInput("EMV scheme id was invalid (null)");
        }
        // For scheme "1", all bytes of atc_or_random8bytes are sent as the session data.
        if (emv_scheme_id.equals("1")) {
           req.putField(FieldName.INTEGRITY_SESSION_DATA, 
                        Transform.getString(atc_or_random8bytes));
        }
        else if (emv_scheme_id.equals("0") || emv_scheme_id.equals("2")) {
           // For schemes "0" and "2", only the first two input bytes are used, in a zero-filled
           // 8-byte block; for example, 01 2A gives 00 00 00 00 00 00 01 2A.
           byte[] eight_byte_array = new byte[8];
           eight_byte_array[6] = atc_or_random8bytes[0]; // copy the first 2 bytes to the last 2 bytes
           eight_byte_array[7] = atc_or_random8bytes[1];
           req.putField(FieldName.INTEGRITY_SESSION_DATA, 
                        Transform.getString(eight_byte_array));
        }
        else {
           // Any other id, such as "3", throws XInvalidInput after the earlier fields have already
           // been set.
           throw new XInvalidInput("EMV scheme id was invalid (unknown value "+ emv_scheme_id +")");
        }
        
		String plaintext_message_data_binstring 
		= Transform.getString(plaintext_message_data);
		req.putField(FieldName.PLAINTEXT_MESSAGE_DATA, plaintext_message_data_binstring);
        
		// The ";" delimiter follows the plaintext message data field.
		req.putField(FieldName.DELIMITER, ";");
		
		RG7000Response rsp 
		= sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		String mac = rsp.getField(FieldName.EMV_MAC);
		return Transform.getData(mac);
	}

    /**
     * KY path: both derivation methods must be non-null, and only a COMMON session method paired
     * with master method "A" or "B" is accepted.
     */
    @Override
    public byte[] calculateIntegrityValue( String master_key_derivation_method, 
                                           String session_key_derivation_method, 
                                           String pan, 
                                           String seq_num, 
                                           byte[] diversification_data, 
                                           byte[] plaintext_message_data, 
                                           DesKey  key, 
                                           ICryptoConnection connection ) throws XCrypto {
        
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

        RG7000Request req = new RG7000Request(CommandCode.KY_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY);
        req.putField(FieldName.MODE_FLAG, "5");

        String scheme_id = null;
        
        if (session_key_derivation_method == null) {
           throw new XInvalidInput("EMV session key derivation method was invalid (null)");
        }
        if (master_key_derivation_method == null) {            
           throw new XInvalidInput("EMV ICC master key derivation method was invalid (null)");
        }
        
        // COMMON with A selects scheme "5", and COMMON with B selects "7". Any other pair, such as
        // COMMON with "C" or a non-COMMON session method, throws XCryptoUnsupportedEmvScheme.
        if (session_key_derivation_method.equals("COMMON") && 
            master_key_derivation_method.equals("A")) {
           scheme_id = "5";
        }
        else if (session_key_derivation_method.equals("COMMON") && 
                 master_key_derivation_method.equals("B")) {
           scheme_id = "7";
        }
        else {
           throw new XCryptoUnsupportedEmvScheme(key.getName(), "Session key derivation method or master key derivation method",
                                                 "Unsupported session key derivation method and master key derivation method combination.",
                                                 "Calculate Integrity Value");
        }
		req.putField(FieldName.SCHEME_ID, scheme_id);

		String mk_smi = getKeyUnderLmk(contents);
		req.putField(FieldName.MK_SMI, mk_smi);
        
		// Scheme "5" uses the same formatter as the KU path. Scheme "7" uses
		// FormatterUtil.formatPanPanSeqNumOptionB and adds a ";" DELIMITER after the PAN field.
		if ("5".equals(scheme_id)) {
           // Option A
           req.putField(FieldName.PAN_PAN_SEQUENCE_NO, Transform.getString(formatPanPanSeqNum(pan, seq_num)));
        }
        else {
           // Option B - Variable length string
           String pan_pan_seq_no = Transform.getString(FormatterUtil.formatPanPanSeqNumOptionB(pan, seq_num));
           
           String length_of_pan_pan_seq_no = String.valueOf(pan_pan_seq_no.length());
           Pack.resize(length_of_pan_pan_seq_no, 2, '0', false);
           req.putField(FieldName.PAN_PAN_SEQUENCE_NO, pan_pan_seq_no);
           req.putField(FieldName.DELIMITER, ";");
        }

        // The diversification data is sent in the application cryptogram field.
        req.putField(FieldName.APPLICATION_CRYPTOGRAM, Transform.getString(diversification_data));

		String plaintext_message_data_binstring 
		= Transform.getString(plaintext_message_data);
		req.putField(FieldName.PLAINTEXT_MESSAGE_DATA, plaintext_message_data_binstring);
        
		// DELIMITER2 ends the plaintext data; it is separate from the option B DELIMITER that
		// follows the PAN field.
		req.putField(FieldName.DELIMITER2, ";");

		RG7000Response rsp 
		= sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		String mac = rsp.getField(FieldName.EMV_MAC);
		return Transform.getData(mac);
	}

    /**
     * JU path: mode "0", scheme "1", padding flag "0", and a header of "0" resized with '0' to the
     * HSM header length.
     */
    @Override
    public byte[] calculateUnionPayIntegrityValue( String pan, 
                                                   String seq_num, 
                                                   byte[] atc, 
                                                   byte[] plaintext_message_data, 
                                                   DesKey  key, 
                                                   ICryptoConnection connection ) throws XCrypto  {
        
        // Unlike the KU path, the key is checked and resolved under the LMK before the 512-byte
        // length check.
        DesKeyContents emk_contents = key.getContents();
        verifyDesKeyContents(emk_contents);
        String mk_smi = getKeyUnderLmk(emk_contents);        

        if( plaintext_message_data.length > 512 ) {
            throw new XInvalidData(emk_contents.getName(), "plaintext_message_data", 
                                   "longer than 512 bytes", "EMV calculateUnionPayIntegrityValue");
        }
           
        RG7000Request req = new RG7000Request(CommandCode.JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY);
        req.putField(FieldName.MODE_FLAG, "0"); 
        req.putField(FieldName.SCHEME_ID, "1");
        req.putField(FieldName.MK_SMI, mk_smi);
        req.putField(FieldName.PAN_PAN_SEQUENCE_NO, Transform.getString(formatPanPanSeqNum(pan, seq_num)));
        req.putField(FieldName.ATC, Transform.getString(atc));
        req.putField(FieldName.PADDING_FLAG, "0");
        req.putField(FieldName.MAC_MESSAGE_DATA, Transform.getString(plaintext_message_data));
        req.putField(FieldName.DELIMITER, ";");
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize("0", RG7000Msg.getMsgHeaderLength(), '0', false));
		// Error code 67 is tested before processResponseAndErrorCode, so an unlicensed JU command
		// raises an internal XCryptoHsmFailure with a licensing message.
		RG7000Response rsp = sendAndReceive(key, req, connection);
        
		// check if command is licensed
		if( rsp.getErrorCode() == ErrorCode._67_COMMAND_NOT_LICENSED ) {
			throw XCryptoHsmFailure.getInternalHsmFailure( "Calculate UnionPay integrity value", 
                                                          CommandCode.JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY.value, 
                                                          ErrorCode._67_COMMAND_NOT_LICENSED.getValue(), 
                                                          "The command is not licensed. Update the HSM with the license required to support the China UnionPay EMV scheme." );
		}

        processResponseAndErrorCode(req, rsp, emk_contents);

		String mac = rsp.getField(FieldName.EMV_MAC);
		return Transform.getData(mac);
    }
    
    /**
     * could be overwritten by a new HSM to return the formatted
     * pan, seq_num
     */
    protected byte[] formatPanPanSeqNum(String pan, String pan_seq_num)
    {
    	// Delegates to FormatterUtil.formatPanPanSeqNum. The KU path, the JU path and KY scheme
    	// "5" all go through this hook.
    	return FormatterUtil.formatPanPanSeqNum(pan,pan_seq_num);
    }

    /**
     * Every EMK gets the fixed key type "209"; the key argument is not consulted.
     */
    @Override
    protected String getRG7000KeyType(DesKey key)
    throws XCrypto
    {
    	return "209";
    }
    
   
    /**
     * Always true for this implementation.
     */
    @Override
    public boolean supportsThalesKeyBlocks()
    {
    	return true;
    }

    
    /**
     * Every EMK gets the fixed usage code "E2", whatever its domain.
     */
    @Override
    protected String getKeyUsage( DesKey key ) throws XCrypto  //eclap base function
    {
    	return "E2";
    }
    
   
}
