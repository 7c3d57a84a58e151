/*
 * Runs card-scheme cryptogram and dynamic CVV checks for one DES key on an RG7000-type HSM. Each
 * public method reads the key's contents and checks them with verifyDesKeyContents, then gets the
 * key under LMK from getKeyUnderLmk. It fills an RG7000Request field by field and sends it over
 * the given connection with sendAndReceive. Finally it maps the response error code to a result or
 * an exception. The ARQC and ARPC methods return ARPC bytes, and the CVV, CVC3 and ExpressPay
 * methods return true or false.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.HashMap;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.ETrackDataType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesCakImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoOperationFailure;
import belvidor.realtime.sdk.crypto.XCryptoUnsupportedEmvScheme;
import belvidor.realtime.sdk.crypto.XCryptogramInvalid;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Key checking, export under LMK, sending and generic response handling come through the
 * superclass chain, because this class calls them without defining them. The overrides at the end
 * fix the key type and usage values for every key.
 */
public class RG7000DesCakImpl extends RG7000DesKeyImpl implements IDesCakImpl
{
	public RG7000DesCakImpl()
	{
		super();
	}

	/**
	 * @see belvidor.realtime.sdk.crypto.IDesCakImpl#validateCryptogram(byte[], String, String, String, byte[], byte[], byte[], byte[], DesKey, ICryptoConnection)
	 */
	public byte[] validateCryptogram( byte[] cryptogram, String emv_scheme_id, String pan, String seq_num, byte[] atc,
			byte[] un, byte[] tran_data, byte[] arc, DesKey key, ICryptoConnection connection ) throws XCrypto
	{
		// Verifies an ARQC/TC/AAC with the KQ command in mode "1" and returns the ARPC from the
		// same response. The caller's EMV scheme id is sent unchanged. The key's contents are
		// checked before any request is built, so a key that fails verifyDesKeyContents never
		// reaches the HSM.
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents( contents );

		// The cap keeps the length within two hex digits: 255 bytes gives "FF", while 256 would
		// need "100".
		if ( tran_data.length > 255 )
		{
			String msg = "The tran_data parameter passed to RG7000 implementaion of validateCryptogram was longer than 255 bytes.";
			throw new XInvalidInput( msg );
		}

		String mk_ac = getKeyUnderLmk( contents );

		// Example: 10 bytes of transaction data give Long.toString(10, 16) = "a", upper-cased to
		// "A", then sized to two characters with '0' as the fill.
		String tran_data_length = Long.toString( tran_data.length , 16 ).toUpperCase();
		tran_data_length = Pack.resize( tran_data_length , 2 , '0' , false );

		// This is the mode-"1" field layout; generateARPC builds the same command in mode "2"
		// without the transaction data and delimiter fields.
		RG7000Request req = new RG7000Request( CommandCode.KQ_ARQC_VERIFICATION );
		req.putField( FieldName.MODE_FLAG , "1" );
		req.putField( FieldName.SCHEME_ID , emv_scheme_id );
		req.putField( FieldName.MK_AC , mk_ac );
		req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan , seq_num ) ) );
		req.putField( FieldName.ATC , Transform.getString( atc ) );
		req.putField( FieldName.UN , Transform.getString( un ) );
		req.putField( FieldName.TRANSACTION_DATA , Transform.getString( tran_data ) );
		// The delimiter closes the variable-length transaction data before the cryptogram and ARC
		// fields.
		req.putField( FieldName.DELIMITER , ";" );
		req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );
		req.putField( FieldName.ARC , Transform.getString( arc ) );

		// Code 01 becomes XCryptogramInvalid here, before processResponseAndErrorCode sees the
		// response, so callers can tell a wrong cryptogram apart from other HSM errors.
		RG7000Response rsp = sendAndReceive( key , req , connection );
		if ( rsp.getErrorCode() == ErrorCode._01_VERIFICATION_FAILURE )
			throw new XCryptogramInvalid( cryptogram );

		processResponseAndErrorCode( req , rsp , contents );
		// The ARPC field text is turned into the returned byte array by Transform.getData.
		return Transform.getData( rsp.getField( FieldName.ARPC ) );

	}

    /**
     * Verifies a cryptogram with the KW command, choosing the mode flag and scheme id from named
     * methods instead of taking raw HSM values. ARPC methods "1", "2" and "3" map to mode flags
     * "1", "3" and "5". Master key method "A" or "B" paired with session method "COMMON" maps to
     * scheme id "2" or "3". Any other combination throws before a request is built.
     */
    public byte[] validateCryptogram( byte[] cryptogram,
            String arpc_generation_method, String master_key_derivation_method,
            String session_key_derivation_method, String pan,
            String seq_num, byte[] diversification_data, byte[] tran_data,
            byte[] arc_or_csu, byte[] auth_data, DesKey key, ICryptoConnection crypto_connection) throws XCrypto
    {
        String mode_flag = null;
        if ( "1".equals( arpc_generation_method ) )
        {
            mode_flag = "1";
        }
        else if ( "2".equals( arpc_generation_method ) )
        {
            mode_flag = "3";
        }
        else if ( "3".equals( arpc_generation_method ) )
        {
            mode_flag = "5";
        }
        else
        {
            throw new XInvalidData( key.getName() , FieldName.MODE_FLAG.value , "'" + arpc_generation_method + "' is not a supported ARPC generation method." , CommandCode.KW_VERIFY_ARQC_GENERATE_ARPC.value );
        }

        String scheme_id = null;
        if ( "A".equals( master_key_derivation_method ) && "COMMON".equals( session_key_derivation_method ) )
        {
            scheme_id = "2";
        }
        else if ( "B".equals( master_key_derivation_method ) && "COMMON".equals( session_key_derivation_method ) )
        {
            scheme_id = "3";
        }
        else
        {
            throw new XCryptoUnsupportedEmvScheme( key.getName() , "Session key derivation method or master key derivation method" , "Unsupported session key derivation method and master key derivation method combination." , "Verify Cryptogram" );
        }

        RG7000Request req = new RG7000Request( CommandCode.KW_VERIFY_ARQC_GENERATE_ARPC );
        req.putField( FieldName.MODE_FLAG , mode_flag );
        req.putField( FieldName.SCHEME_ID , scheme_id );
        
        DesKeyContents cak_contents = null;
        
        if(key != null){
        
            cak_contents = key.getContents();
            verifyDesKeyContents( cak_contents );
            
            String mk_ac = getKeyUnderLmk( cak_contents );
            req.putField( FieldName.MK_AC , mk_ac );
            
            // Scheme "2" uses the common PAN and sequence number formatting. Scheme "3" uses the
            // option B formatting and adds a ';' delimiter right after that field.
            if ( "2".equals( scheme_id ) )
            {
                req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan , seq_num ) ) );
            }
            else if ( "3".equals( scheme_id ) )
            {
                String pan_pan_seq_no = Transform.getString( FormatterUtil.formatPanPanSeqNumOptionB( pan , seq_num ) );
                req.putField( FieldName.PAN_PAN_SEQUENCE_NO , pan_pan_seq_no );
                
                req.putField( FieldName.DELIMITER , ";" );
            }
            
            // The diversification data goes into the ATC field. The second delimiter ends the
            // transaction data before the cryptogram.
            req.putField( FieldName.ATC , Transform.getString( diversification_data ) );
            req.putField( FieldName.TRANSACTION_DATA , Transform.getString( tran_data ) );
            req.putField( FieldName.DELIMITER2 , ";" );
            req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );
            
            // arc_or_csu is sent as an ARC under mode "1", and as a CSU under modes "3" and "5".
            if ( "1".equals( mode_flag ) )
            {
                req.putField( FieldName.ARC, Transform.getString( arc_or_csu ) );
            }
            if ( "3".equals( mode_flag ) || "5".equals( mode_flag ) )
            {
                String csu = Transform.getString( arc_or_csu );
                // The CSU is sized to four characters with '0' as the fill, so a short value still
                // fills the field.
                csu = Pack.resize(csu, 4, '0', true);
                req.putField( FieldName.CSU, csu );
            }
            if ( "3".equals( mode_flag ) )
            {
                // A null auth_data still sends the field, as an empty string, so every mode-"3"
                // request carries it.
                String proprietary_auth_data = "";
                if ( auth_data != null )
                {
                    proprietary_auth_data = Transform.getString( auth_data );
                }
                req.putField( FieldName.PROPRIETARY_AUTH_DATA, proprietary_auth_data );
            }
            
            RG7000Response rsp = sendAndReceive( key , req , crypto_connection );
            
            byte[] arpc = null;
            
            ErrorCode ec = rsp.getErrorCode();
            
            // Codes 04 and 05 get a readable reason in the XCryptoOperationFailure message. The
            // map is rebuilt on each call.
            HashMap<String, String> exception_errorcodes = new HashMap<String, String>();
            exception_errorcodes.put( "04","Unrecognized Mode Flag" );
            exception_errorcodes.put( "05","Unrecognized Scheme ID" );
            
            // Checks run in order: 00 reads the ARPC, 01 throws XCryptogramInvalid, and 04 or 05
            // throws with a reason. Any other code leaves arpc null and is left to
            // processResponseAndErrorCode.
            if ( ErrorCode._00_NO_ERRORS.equals( ec ) )
            {
                arpc = Transform.getData( rsp.getField( FieldName.ARPC ) );
            }
            else if ( ErrorCode._01_VERIFICATION_FAILURE.equals( ec ) )
            {
                throw new XCryptogramInvalid( cryptogram );
            }
            else if ( ec != null && exception_errorcodes.containsKey( ec.getValue()) )
            {
                throw new XCryptoOperationFailure( null, null, null, "ARQC Verification failed due to " + exception_errorcodes.get( ec.getValue())+ ".");
            }
            
            // This also runs on success, after the ARPC has been read. A null ARPC is returned
            // only if this call does not throw.
            processResponseAndErrorCode( req , rsp , cak_contents );
            
            return arpc;
            
        }
        
        else{
            throw new XInvalidParameter("validateCryptogram", "key", "null");
        }
    }

	/**
	 * Generates an ARPC with the KQ command in mode "2". No transaction data or delimiter is sent,
	 * and there is no separate branch for code 01. Every error code goes straight to
	 * processResponseAndErrorCode.
	 */
	public byte[] generateARPC( byte[] cryptogram , String emv_scheme_id , String pan , String seq_num , byte[] atc , byte[] un , byte[] arc ,
			DesKey key , ICryptoConnection connection ) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents( contents );

		String mk_ac = getKeyUnderLmk( contents );

		RG7000Request req = new RG7000Request( CommandCode.KQ_ARQC_VERIFICATION );
		req.putField( FieldName.MODE_FLAG , "2" );
		req.putField( FieldName.SCHEME_ID , emv_scheme_id );
		req.putField( FieldName.MK_AC , mk_ac );
		req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan , seq_num ) ) );
		req.putField( FieldName.ATC , Transform.getString( atc ) );
		req.putField( FieldName.UN , Transform.getString( un ) );
		req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );
		req.putField( FieldName.ARC , Transform.getString( arc ) );

		RG7000Response rsp = sendAndReceive( key , req , connection );
		processResponseAndErrorCode( req , rsp , contents );
		return Transform.getData( rsp.getField( FieldName.ARPC ) );

	}
	
	/**
	 * Counterpart of the KW validateCryptogram for ARPC generation. Methods "1", "2" and "3" map
	 * to mode flags "2", "4" and "6", each one above its verify flag. The same A or B with COMMON
	 * pairs pick scheme ids "2" and "3". Neither transaction data nor a second delimiter is sent.
	 */
	public byte[] generateARPC(byte[] cryptogram, String arpc_generation_method,
			String master_key_derivation_method, String session_key_derivation_method,
			String pan, String seq_num, byte[] diversification_data,
			byte[] arc_or_csu, byte[] auth_data, DesKey key,
			ICryptoConnection connection) throws XCrypto {

		String mode_flag = null;
		if("1".equals(arpc_generation_method))
		{
			mode_flag = "2";
		}
		else if("2".equals(arpc_generation_method))
		{
			mode_flag = "4";
		}
		else if("3".equals(arpc_generation_method))
		{
			mode_flag = "6";
		}
		else
		{
			throw new XInvalidData(key.getName(), 
					FieldName.MODE_FLAG.value,
					"\'"+arpc_generation_method+"\' is not a supported ARPC generation method.", 
					CommandCode.KW_VERIFY_ARQC_GENERATE_ARPC.value);
		}

		String scheme_id = null;
		if("A".equals(master_key_derivation_method) &&
				"COMMON".equals(session_key_derivation_method))
		{
			scheme_id = "2";
		}
		else if("B".equals(master_key_derivation_method) &&
				"COMMON".equals(session_key_derivation_method))
		{
			scheme_id = "3";
		}
		else
		{
			throw new XCryptoUnsupportedEmvScheme(key.getName(), 
					"Session key derivation method or master key derivation method", 
					"Unsupported session key derivation method and master key derivation method combination.", 
					"Generate ARPC");
		}

		RG7000Request req = new RG7000Request( CommandCode.KW_VERIFY_ARQC_GENERATE_ARPC );
		req.putField( FieldName.MODE_FLAG , mode_flag );
		req.putField( FieldName.SCHEME_ID , scheme_id );

		DesKeyContents cak_contents = null;

		if(key != null){
			
			cak_contents = key.getContents();
			verifyDesKeyContents( cak_contents );

			String mk_ac = getKeyUnderLmk( cak_contents );
			req.putField( FieldName.MK_AC , mk_ac );

			if("2".equals(scheme_id))
			{
				req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan , seq_num ) ) );
			}
			else if("3".equals(scheme_id))
			{
				String pan_pan_seq_no = Transform.getString(FormatterUtil.formatPanPanSeqNumOptionB(pan, seq_num));
				req.putField( FieldName.PAN_PAN_SEQUENCE_NO, pan_pan_seq_no );
				req.putField( FieldName.DELIMITER , ";" );
			}

			req.putField( FieldName.ATC , Transform.getString( diversification_data ) );
			req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );

			// arc_or_csu is sent as an ARC under mode "2", and as a four-character CSU under modes
			// "4" and "6". Only mode "4" adds proprietary auth data, sent empty when auth_data is
			// null.
			if("2".equals(mode_flag))
			{
				req.putField( FieldName.ARC, Transform.getString( arc_or_csu ) );
			}
			if("4".equals(mode_flag) || "6".equals(mode_flag))
			{
				String csu = Transform.getString( arc_or_csu );
				csu = Pack.resize(csu, 4, '0', true);
				req.putField( FieldName.CSU, csu );
			}
			if("4".equals(mode_flag))
			{
				String proprietary_auth_data = "";
				if(auth_data!=null)
				{
					proprietary_auth_data = Transform.getString( auth_data );
				}
				req.putField( FieldName.PROPRIETARY_AUTH_DATA, proprietary_auth_data );
			}

			RG7000Response rsp = sendAndReceive( key , req , connection );
			
			byte[] arpc = null;
			
			ErrorCode ec = rsp.getErrorCode();
			
			HashMap<String, String> exception_errorcodes = new HashMap<String, String>();
			exception_errorcodes.put( "04","Unrecognized Mode Flag" );
			exception_errorcodes.put( "05","Unrecognized Scheme ID" );
			
			// Response codes are handled as in the KW verification: 00 yields the ARPC, 01 and
			// 04/05 throw, and other codes fall to processResponseAndErrorCode.
			if ( ErrorCode._00_NO_ERRORS.equals( ec ) )
			{
				arpc = Transform.getData( rsp.getField( FieldName.ARPC ) );
			}
			else if ( ErrorCode._01_VERIFICATION_FAILURE.equals( ec ) )
			{
				throw new XCryptogramInvalid( cryptogram );
			}
			else if ( ec != null && exception_errorcodes.containsKey( ec.getValue()) )
			{
				throw new XCryptoOperationFailure( null, null, null, "ARPC Generation failed due to " + exception_errorcodes.get( ec.getValue() ) + ".");
			}
			
			processResponseAndErrorCode( req , rsp , cak_contents );
			
			return arpc;
		}
		
		else{
			throw new XInvalidParameter("generateARPC", "key", "null");
		}

	}

	/**
	 * Forwards every argument except tran_data to the KQ mode-"2" generateARPC.
	 */
	public byte[] generateARPC( byte[] cryptogram , String emv_scheme_id , String pan , String seq_num , byte[] atc , byte[] un , byte[] tran_data ,
			byte[] arc , DesKey key , ICryptoConnection crypto_connection ) throws XCrypto
	{
		return generateARPC( cryptogram , emv_scheme_id , pan , seq_num , atc , un , arc , key , crypto_connection );
	}
	
	/**
	 * Forwards every argument except tran_data to the eleven-argument KW generateARPC.
	 */
	public byte[] generateARPC(byte[] cryptogram, String arpc_generation_method,
			String master_key_derivation_method, String session_key_derivation_method,
			String pan, String seq_num, byte[] diversification_data,
			byte[] tran_data, byte[] arc_or_csu, byte[] auth_data, DesKey key,
			ICryptoConnection crypto_connection) throws XCrypto {

		return generateARPC( cryptogram , arpc_generation_method , master_key_derivation_method ,
				session_key_derivation_method , pan , seq_num , diversification_data ,
				arc_or_csu , auth_data ,  key , crypto_connection );
	}

	/**
	 * Verifies a Discover dynamic CVV with the PM command and scheme "3". Inputs are checked
	 * locally first. A null derived length takes the key's own length, which must be DOUBLE or
	 * TRIPLE. The PAN must be exactly 16 characters and the expiry exactly 4. Returns true on 00
	 * and false on 01, and throws XCryptoImplError for any other code.
	 */
	public boolean validateDiscoverDynamicCvv(String pan, String expiry_date, DesKeyLength derived_key_length, byte[] atc, byte[] dcvv, byte[] un, DesKey key, ICryptoConnection connection) throws XCrypto {


		if (derived_key_length == null) {

			derived_key_length = key.getKeyLength();
		}
		
		// Verify the key length
		if (!(derived_key_length.equals(DesKeyLength.DOUBLE) || derived_key_length.equals(DesKeyLength.TRIPLE))) {
			throw new XCryptoImplError("Only DOUBLE or TIPLE derived key lengths are supported", HsmType.RACAL);
		}

		// Verify the PAN length
		if (pan == null || pan.length() != 16) {
			throw new XCryptoImplError("Only PANs of length 16 are supported", HsmType.RACAL);
		}

		if (expiry_date == null || expiry_date.length() != 4) {
			throw new XCryptoImplError("The expiry date must be specified in the YYMM format", HsmType.RACAL);
		}
		
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String mk_cvc3 = getKeyUnderLmk(contents);

		String key_derivation_method = "2"; // Double derived key
		
		// DOUBLE keeps key derivation method "2", and TRIPLE switches it to "3".
		if (derived_key_length.equals(DesKeyLength.TRIPLE)) {
			
			key_derivation_method = "3"; // Triple derived key
		}
		
		RG7000Request req = new RG7000Request(CommandCode.PM_VERIFY_DYNAMIC_CVV);

		// Scheme "3" and version "0" are fixed, and the exported key goes into MK_DCVV rather than
		// MK_AC.
		req.putField(FieldName.SCHEME_ID, "3");
		req.putField(FieldName.VERSION, "0");
		req.putField(FieldName.MK_DCVV,	mk_cvc3);
		req.putField(FieldName.KEY_DERIVATION_METHOD, key_derivation_method);
		// PAN and expiry are joined into one field, so a 16-digit PAN and a 4-character expiry
		// give 20 characters.
		req.putField(FieldName.PAN_EXPIRY_DATE, pan + expiry_date);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.ATC_4_N, Transform.getString(atc));
		req.putField(FieldName.UN_2_D, Transform.getString(un));
		req.putField(FieldName.DCVV, Transform.getString(dcvv));

		// This method calls the ARG7000KeyImpl helpers directly and checks only the response
		// command code. The error code is then judged only by the branches below.
		RG7000Response rsp = ARG7000KeyImpl.sendAndReceive(key, req, connection);

		ARG7000KeyImpl.processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());

		ErrorCode ec = rsp.getErrorCode();
		if (ec.getValue().equals(ErrorCode._00_NO_ERRORS.getValue())) {

			return true;
		} else if (ec.getValue().equals(ErrorCode._01_VERIFICATION_FAILURE.getValue())) {

			return false;
		} else {
			// Unhandled error code
			throw new XCryptoImplError(
					"Unhandled error code encountered: " + ec,
					HsmType.RACAL);	
		}
	}

	/**
	 * Verifies a Visa dynamic CVV with PM scheme "0". A PAN of up to 16 characters selects key
	 * derivation method "A", and a longer one selects "B"; for example, a 19-digit PAN gives "B".
	 * Returns true on 00 and false on 01. Codes 05, 10 and any other code throw
	 * XCryptoOperationFailure, each with its own message.
	 */
	public boolean validateVisaDynamicCvv(String pan, String expiry_date, byte[] src, byte[] atc, byte[] dcvv, DesKey key, ICryptoConnection connection) throws XCrypto {

		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String mk_ac = getKeyUnderLmk(contents);

		RG7000Request req = new RG7000Request(CommandCode.PM_VERIFY_DYNAMIC_CVV);

		req.putField(FieldName.SCHEME_ID, "0");
		req.putField(FieldName.VERSION, "0");
		req.putField(FieldName.MK_AC,	mk_ac);
		if(pan.length()<=16)
		{
			req.putField(FieldName.KEY_DERIVATION_METHOD, "A");
		}
		else if(pan.length()>16)
		{
			req.putField(FieldName.KEY_DERIVATION_METHOD, "B");
		}
		req.putField(FieldName.PRIMARY_ACCOUNT_NUMBER, pan);
		req.putField(FieldName.EXPIRATION_DATE, expiry_date);
		req.putField(FieldName.SERVICE_CODE, Transform.getString(src));
		// The ATC goes into ATC_6_N here, while the Discover method uses ATC_4_N and the PayPass
		// method uses ATC_5_N.
		req.putField(FieldName.ATC_6_N, Transform.getString(atc));
		req.putField(FieldName.DCVV, Transform.getString(dcvv));

		RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());

		ErrorCode ec = rsp.getErrorCode();
		if(ec.getValue().equals(ErrorCode._00_NO_ERRORS.getValue())) 
		{
			return true;
		}
		else if (ec.getValue().equals(ErrorCode._01_VERIFICATION_FAILURE.getValue()))
		{
			return false;
		}
		else if (ec.getValue().equals(ErrorCode._05_INVALID_KEY_LENGTH_FLAG.getValue()))
		{
			throw new XCryptoOperationFailure( null, null, null, "Visa Dynamic CVV Verification failed due to Unrecognised Scheme, Version ID or Key Derivation Method.");
		}
		else if (ec.getValue().equals(ErrorCode._10_SOURCE_KEY_PARITY_ERROR.getValue()))
		{
			throw new XCryptoOperationFailure( null, null, null, "Visa Dynamic CVV Verification failed due to a MK-AC (CAK) Parity Error.");
		}

		throw new XCryptoOperationFailure( null, null, null, "Visa Dynamic CVV Verification failed due to an unspecified error.");
	}
	
/**
 * Passes a null track data type, which formatPayPassTrackData treats as track 2.
 */
public boolean validatePayPassCvc3(byte[] version, String pan, byte[] seq_nr, byte[] ivcvc3, byte[] track_data, byte[] un, byte[] atc, String cvc3, DesKey key, ICryptoConnection connection) throws XCrypto
{
		return validatePayPassCvc3( version, pan, seq_nr, ivcvc3, track_data, un, atc, cvc3, key, connection, null );

	}
	
/**
 * Verifies a PayPass CVC3 with PM scheme "1", passing the version bytes through as the version
 * field. Key derivation follows the PAN length, as in the Visa method. The return values and
 * exceptions follow the same 00/01/05/10 pattern.
 */
public boolean validatePayPassCvc3(byte[] version, String pan, byte[] seq_nr, byte[] ivcvc3, byte[] track_data, byte[] un, byte[] atc, String cvc3, DesKey key, ICryptoConnection connection, ETrackDataType trackDataType) throws XCrypto
{

		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String mk_cvc3 = getKeyUnderLmk(contents);

		RG7000Request req = new RG7000Request(CommandCode.PM_VERIFY_DYNAMIC_CVV);

		req.putField(FieldName.SCHEME_ID, "1");
		req.putField(FieldName.VERSION, Transform.getString(version));
		req.putField(FieldName.MK_DCVV,	mk_cvc3);

		if(pan.length()<=16)
		{
			req.putField(FieldName.KEY_DERIVATION_METHOD, "A");
		}
		else if(pan.length()>16)
		{
			req.putField(FieldName.KEY_DERIVATION_METHOD, "B");
		}

		req.putField(FieldName.PRIMARY_ACCOUNT_NUMBER, pan);

		// Only versions "1" and "2" send the PAN sequence number, so version "0" never sends
		// seq_nr.
		if(Transform.getString(version).equals("1") || Transform.getString(version).equals("2"))
		{
			req.putField(FieldName.SEQUENCE_NUMBER, Transform.getString(seq_nr));
		}

		// Versions "0" and "1" send IVCVC3, any other version the track data instead. Every
		// version then sends UN, ATC and CVC3.
		if(Transform.getString(version).equals("0") || Transform.getString(version).equals("1"))
		{
			req.putField(FieldName.IVCVC3, Transform.getString(ivcvc3));
		}
		else
		{
			req.putField(FieldName.TRACK_DATA, formatPayPassTrackData(track_data, trackDataType));
		}
		req.putField(FieldName.UN_8_D, Transform.getString(un));
		req.putField(FieldName.ATC_5_N, Transform.getString(atc));
		// CVC3 is sized to five characters with 'X' as the fill, so a shorter value still fills
		// the field.
		req.putField(FieldName.CVC3, Pack.resize(cvc3, 5, 'X', false));

		RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());

		ErrorCode ec = rsp.getErrorCode();
		if(ec.getValue().equals(ErrorCode._00_NO_ERRORS.getValue())) 
		{
			return true;
		}
		else if (ec.getValue().equals(ErrorCode._01_VERIFICATION_FAILURE.getValue()))
		{
			return false;
		}
		else if (ec.getValue().equals(ErrorCode._05_INVALID_KEY_LENGTH_FLAG.getValue()))
		{
			throw new XCryptoOperationFailure( null, null, null, "MasterCard PayPass CVC3 Verification failed due to Unrecognised Scheme, Version ID or Key Derivation Method.");
		}
		else if (ec.getValue().equals(ErrorCode._10_SOURCE_KEY_PARITY_ERROR.getValue()))
		{
			throw new XCryptoOperationFailure( null, null, null, "MasterCard PayPass CVC3 Verification failed due to a MK-CVC3 Parity Error.");
		}

		throw new XCryptoOperationFailure( null, null, null, "MasterCard PayPass CVC3 Verification failed due to an unspecified error.");
	}

	/**
	 * Verifies an ExpressPay cryptogram with PM scheme "2" and version "0". A null sequence number
	 * becomes "00". The PAN length picks key derivation method "A" or "B" as in the Visa method.
	 */
	public boolean validateExpressPayCryptogram(String pan, byte[] cryptogram, String seq_nr, byte[] tran_data, DesKey key, ICryptoConnection connection) throws XCrypto
	{

		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String scheme_id = "2";
		String version = "0";
		String delimiter = ";";
		String msg_seq_nr = (seq_nr != null) ? seq_nr : "00";

		String mk_dcvv = getKeyUnderLmk(contents);

		String key_derivation_method;
		if(pan.length() <= 16)
		{
			key_derivation_method = "A";
		}
		else
		{
			key_derivation_method = "B";
		}

		// These input limits are checked only after the key has been verified and exported under
		// LMK, so a bad key is reported before bad data. A cryptogram must be exactly 5 bytes.
		if ( tran_data.length > 255 )
		{
			String msg = "The tran_data parameter passed to RG7000 implementaion of validateExpressPayCryptogram was longer than 255 bytes.";
			throw new XInvalidInput( msg );
		}
		if ( cryptogram.length != 5 )
		{
			String msg = "The cryptogram parameter passed to RG7000 implementaion of validateExpressPayCryptogram was not 5 bytes long.";
			throw new XInvalidInput( msg );
		}

		RG7000Request req = new RG7000Request(CommandCode.PM_VERIFY_DYNAMIC_CVV);

		req.putField(FieldName.SCHEME_ID, scheme_id);
		req.putField(FieldName.VERSION, version);
		req.putField(FieldName.MK_DCVV,	mk_dcvv);
		req.putField(FieldName.KEY_DERIVATION_METHOD, key_derivation_method);
		req.putField(FieldName.PRIMARY_ACCOUNT_NUMBER, pan);
		req.putField(FieldName.DELIMITER, delimiter);
		req.putField(FieldName.SEQUENCE_NUMBER, msg_seq_nr);
		req.putField(FieldName.TRANSACTION_DATA, Transform.getString(tran_data));
		req.putField(FieldName.DELIMITER2, delimiter);
		req.putField(FieldName.EXPRESSPAY_CRYPTOGRAM, Transform.getString(cryptogram));

		RG7000Response rsp = sendAndReceive( key , req , connection );
		processResponseAndErrorCode( req , rsp , contents );

		// The raw ERROR_CODE field is read after processResponseAndErrorCode: 00 returns true, 01
		// returns false, and any other code that got past that call throws XCryptoImplError.
		String error_code = rsp.getField( FieldName.ERROR_CODE );

		if ( ErrorCode._00_NO_ERRORS.getValue().equals( error_code ) ){
			return true;
		}else if( ErrorCode._01_VERIFICATION_FAILURE.getValue().equals( error_code )){
			return false;
		}else {
			throw new XCryptoImplError( "Unhandled error code encountered: " + error_code, HsmType.RACAL );
		}

	}
	
	/**
	 * Verifies a UnionPay cryptogram with the JS command, using mode "1", scheme "1" and padding
	 * flag "0", and returns the ARPC. Code 01 becomes XCryptogramInvalid and code 67 a licensing
	 * HSM failure. Both are mapped before processResponseAndErrorCode.
	 */
	public byte[] validateUnionPayCryptogram( byte[] cryptogram, String pan, String seq_num, byte[] atc, byte[] un, byte[] tran_data, byte[] arc,
			DesKey key, ICryptoConnection crypto_connection ) throws XCrypto
	{
		DesKeyContents cak_contents = key.getContents();
		verifyDesKeyContents( cak_contents );

		String mk_ac = getKeyUnderLmk( cak_contents );


		RG7000Request req = new RG7000Request( CommandCode.JS_ARQC_VERIFICATION );
		req.putField( FieldName.MODE_FLAG , "1" );
		req.putField( FieldName.SCHEME_ID , "1" );
		req.putField( FieldName.MK_AC , mk_ac );
		req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan, seq_num ) ) );
		req.putField( FieldName.ATC , Transform.getString( atc ) );
		req.putField( FieldName.PADDING_FLAG , "0" );
		req.putField( FieldName.TRANSACTION_DATA, Transform.getString( tran_data ) );
		req.putField( FieldName.DELIMITER , ";" );
		req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );
		req.putField( FieldName.ARC , Transform.getString( arc ) );

		RG7000Response rsp = sendAndReceive( key , req , crypto_connection );

		if ( rsp.getErrorCode() == ErrorCode._01_VERIFICATION_FAILURE )
			throw new XCryptogramInvalid( cryptogram );
		else if ( rsp.getErrorCode() == ErrorCode._67_COMMAND_NOT_LICENSED )
			throw XCryptoHsmFailure.getInternalHsmFailure( "Validate UnionPay cryptogram" , CommandCode.JS_ARQC_VERIFICATION.value , ErrorCode._67_COMMAND_NOT_LICENSED.getValue() , "The command is not licensed. Update the HSM with the license required to support the China UnionPay EMV scheme." );

		processResponseAndErrorCode( req , rsp , cak_contents );

		return Transform.getData( rsp.getField( FieldName.ARPC ) );
	}

	/**
	 * Generates a UnionPay ARPC with JS mode "2". No transaction data, padding flag or delimiter
	 * is sent. Only code 67 is mapped before the generic processing.
	 */
	public byte[] generateUnionPayARPC( byte[] cryptogram, String pan, String seq_num, byte[] atc, byte[] un, byte[] arc,
			DesKey key, ICryptoConnection crypto_connection ) throws XCrypto
	{
		DesKeyContents cak_contents = key.getContents();
		verifyDesKeyContents( cak_contents );

		String mk_ac = getKeyUnderLmk( cak_contents );

		RG7000Request req = new RG7000Request( CommandCode.JS_ARQC_VERIFICATION );
		req.putField( FieldName.MODE_FLAG , "2" );
		req.putField( FieldName.SCHEME_ID , "1" );
		req.putField( FieldName.MK_AC , mk_ac );
		req.putField( FieldName.PAN_PAN_SEQUENCE_NO , Transform.getString( formatPanPanSeqNum( pan, seq_num ) ) );
		req.putField( FieldName.ATC , Transform.getString( atc ) );
		req.putField( FieldName.ARQC_TC_AAC , Transform.getString( cryptogram ) );
		req.putField( FieldName.ARC , Transform.getString( arc ) );

		RG7000Response rsp = sendAndReceive( key , req , crypto_connection );

		if ( rsp.getErrorCode() == ErrorCode._67_COMMAND_NOT_LICENSED )
			throw XCryptoHsmFailure.getInternalHsmFailure( "Generate UnionPay ARPC" , CommandCode.JS_ARQC_VERIFICATION.value , ErrorCode._67_COMMAND_NOT_LICENSED.getValue() , "The command is not licensed. Update the HSM with the license required to support the China UnionPay EMV scheme." );


		processResponseAndErrorCode( req , rsp , cak_contents );

		return Transform.getData( rsp.getField( FieldName.ARPC ) );
	}	
	
	/**
	 * Builds the TRACK_DATA field value. Track 1 passes through as text. Any other type, including
	 * null, is treated as track 2.
	 */
	private String formatPayPassTrackData( byte[] track_data, ETrackDataType trackDataType)
	{
		if(trackDataType!=null && trackDataType.equals(ETrackDataType.TRACK_1))
		{
			return Transform.getString( track_data );
		}
		
		String track2_data_str = Transform.getString( track_data );
		// Track 2 is handled as hex text. '=' becomes 'D', the text is padded with 'F' to an even
		// length, and the result goes through Transform.fromHexToBin.
		track2_data_str = track2_data_str.replace('=', 'D');
		// (length + 1) / 2 * 2 rounds up to an even number: 37 characters become 38 with one 'F',
		// while 36 stays 36. The length must be even because each byte takes two hex digits.
		track2_data_str = Pack.resize( track2_data_str , (track2_data_str.length() + 1 ) / 2 * 2 , 'F' , true );
		String track2_data_bin_hex = Transform.fromHexToBin( track2_data_str );

		return track2_data_bin_hex;
	}

	/**
	 * This is protected, so a subclass can change the PAN and sequence layout used by the KQ and
	 * JS requests and by the KW requests with scheme "2".
	 */
	protected byte[] formatPanPanSeqNum( String pan , String pan_seq_num )
	{
		return FormatterUtil.formatPanPanSeqNum(pan, pan_seq_num); 
	}

	/**
	 * Returns the same fixed key type code whatever key is passed.
	 */
	protected String getRG7000KeyType( DesKey key ) throws XCrypto
	{
		return "109";
	}

	/**
	 * Reports Thales key block support for every instance.
	 */
	public boolean supportsThalesKeyBlocks(){
		return true;
	}

	/**
	 * Returns the same fixed key usage value whatever key is passed, like the key type above.
	 */
	protected String getKeyUsage( DesKey key ) throws XCrypto
	{
		return "E0";
	}
}
