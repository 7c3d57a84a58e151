/*
 * Sends RG7000 PKI requests over a crypto connection and turns each reply into either a parsed
 * response or a typed exception. sendAndReceive picks a timeout from the command's time category
 * and reports the round-trip time, or a timeout, to the PkiKey before it parses the raw bytes.
 * processResponseAndErrorCode then checks that the reply's code matches the request and maps any
 * failing error code to an exception. hashAndDEREncode hashes data with MD5, SHA-1 or SHA-256 and
 * wraps the digest in a DER-encoded DigestInfo.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import iaik.asn1.DerCoder;
import iaik.asn1.structures.AlgorithmID;
import iaik.pkcs.pkcs7.DigestInfo;

import java.security.NoSuchAlgorithmException;

import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.EPkiSignatureHashAlgo;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IPkiKeyImpl;
import belvidor.realtime.sdk.crypto.PkiKey;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoPkiKeyContext;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Racal PKI operations implementation
 *
 */
public class RG7000PkiKeyImpl implements IPkiKeyImpl {


	/**
	 * Sends the message to the HSM and handles errors
	 * 
	 * @param pki_key
	 * @param req
	 * @param connection
	 * @return the response received from the HSM
	 * @throws XCrypto
	 */
	protected static RG7000Response sendAndReceive( PkiKey pki_key, RG7000Request req, ICryptoConnection connection ) throws XCrypto {
		RG7000Response     rsp       = new RG7000Response();
		byte[]             rsp_bytes = null;
		String             req_cmd   = req.getCommand();
		// The command code is stored for the current thread before the send, so it is already
		// recorded even when the send throws.
		ThreadContextMatchData.getInstance().putMatchField( SupportedMatchingFields.HSM_COMMAND_CODE, req_cmd );
		// The category comes from RG7000MsgFactory: "NC" gives 1, the EI key-pair generation
		// command gives 2, and every other code gives 0. CryptoManager then turns that category
		// into a Racal-specific timeout.
		int                timeout   = CryptoManager.getHsmCommandTimeoutValue(
			RG7000MsgFactory.getCommandTimeCategory(req_cmd), HsmType.RACAL );		

		try {
			// Only the connection call is timed. For example, a send at 1000 ms and a receive at
			// 1250 ms reports 250 to the key.
			long timestamp_send   = System.currentTimeMillis();	
			rsp_bytes = connection.sendAndReceive( req.toMsg(), timeout );
			long timestamp_recv   = System.currentTimeMillis();
			int  send_receive_delta = ( int ) ( timestamp_recv - timestamp_send );			
			pki_key.notifyOperationCompleted( send_receive_delta );
		}
		catch (XStreamBase e) {
			// Stream errors raised while sending are wrapped with the flag true. Parse errors
			// below use false, so the two cases can be told apart.
			throw new XCryptoMessageFailure( e, true );
		}
		catch (XCryptoCommsFailure e) {
			// Only comms failures count as timeouts on the key, and the original exception is
			// rethrown unchanged. Other XCrypto failures propagate without any notification.
			pki_key.notifyOperationTimedOut();
			throw e;
		}

		try {
			// This is reached only after a successful send, so rsp_bytes holds what the connection
			// returned.
			rsp.fromMsg( rsp_bytes );
		}
		catch (XStreamBase e) {
			throw new XCryptoMessageFailure( e, false );
		}
		return rsp;		
	}


	/**
	 * Checks the value of the response for expected error conditions
	 * 
	 * @param key
	 * @param operation
	 * @param req
	 * @param rsp
	 * 
	 * @throws XCrypto
	 */
	protected void processResponseAndErrorCode( PkiKey key, String operation, RG7000Request req, RG7000Response rsp ) throws XCrypto {

		// The response code is checked first, so a reply that belongs to another command fails as
		// an implementation error before its error code is ever looked at.
		processResponseCode( req.getCommandCode(), rsp.getRspCommandCode() );
		processErrorCode   ( key, operation, req.getCommandCode(), rsp.getErrorCode() );
	}


	/**
	 * Checks the rsp code 
	 * 
	 * @param command_code
	 * @param rsp_code
	 * @throws XCrypto
	 */
	protected void processResponseCode( CommandCode command_code, RspCommandCode rsp_code ) throws XCrypto {
		// Both values are constants compared by identity. The expected code is the one the
		// request's CommandCode declares as its reply.
		if (rsp_code != command_code.getRspCommandCode()) {
			String msg = "A response code (" + rsp_code.toString() + ") that did not match the " +
						 "command code (" + command_code + ") was received.";
			throw new XCryptoImplError( msg, HsmType.RACAL );
		}
	}


	/**
	 * Checks the value of the error code to throw any exceptions necessary
	 * 
	 * @param key
	 * @param operation
	 * @param command_code
	 * @param error_code
	 * @throws XCrypto
	 */
	protected void processErrorCode( PkiKey key, String operation, CommandCode command_code, ErrorCode error_code ) throws XCrypto {
		// Codes 00 and 01 both return normally, so a verification failure is left for the caller
		// to read from the response instead of being thrown.
		if ( error_code != ErrorCode._00_NO_ERRORS &&
		     error_code != ErrorCode._01_VERIFICATION_FAILURE) {

			// The key's display name is built only on the error path, because most of the
			// exceptions below carry it.
			String name = new CryptoPkiKeyContext( key ).getName();
			if (error_code == ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP) {
				throw new XKeyLengthError( name );
			}
			if (error_code == ErrorCode._04_INVALID_KEY_TYPE) {
				throw new XCryptoImplError( "An invalid HSM specific key type code was sent in a request message to the HSM.",
					                        HsmType.RACAL);
			}
			if (error_code == ErrorCode._05_INVALID_KEY_LENGTH_FLAG) {
				throw new XCryptoImplError( "The HSM specific key length indicator was invalid.",
					                        HsmType.RACAL);
			}
			if (error_code == ErrorCode._10_SOURCE_KEY_PARITY_ERROR) {
				throw new XKeyParityError( name, null, "The parity of the source key was invalid." );
			}
			if (error_code == ErrorCode._11_DESTINATION_KEY_PARITY_ERROR) {
				throw new XKeyParityError( name, null, "The parity of the destination key was invalid." );
			}
			if (error_code == ErrorCode._13_MASTER_KEY_PARITY_ERROR) {
				throw new XKeyParityError( "Master Key", null, "The HSM's master key parity error." );
			}
			if (error_code == ErrorCode._15_INVALID_INPUT_DATA) {
				throw new XCryptoImplError( "The HSM received invalid data in the request message.",
					                        HsmType.RACAL );
			}
			if (error_code == ErrorCode._17_NOT_IN_AUTHORIZED_STATE) {
				String operation_code = null;
				if (command_code != null) {
					operation_code = command_code.value;
				}
				throw XCryptoHsmFailure.getOperationNotAuthorized( operation_code );
			}
			if (error_code == ErrorCode._22_INVALID_ACCOUNT_NUMBER) {
				throw new XInvalidData( name, "PAN", "The PAN was invalid.", null );
			}
			if (error_code == ErrorCode._27_INCOMPATIBLE_KEY_LENGTH) {
				throw new XKeyLengthError( name );
			}
			if (error_code == ErrorCode._28_INVALID_KEY_TYPE) {
				throw new XKeyTypeError( name, (String) null, (String) null );
			}
			if (error_code == ErrorCode._29_KEY_FUNCTION_NOT_PERMITTED) {
				throw new XCryptoImplError( "The function is not permitted on the key.", HsmType.RACAL );
			}
			// These four codes all mean the device itself failed, so they map to the same
			// internal-failure exception.
			if (error_code == ErrorCode._33_LMK_CHANGE_STORAGE_CORRUPTED ||
				error_code == ErrorCode._40_INVALID_FIRMWARE_CHECKSUM ||
				error_code == ErrorCode._41_INTERNAL_ERROR ||
				error_code == ErrorCode._42_DES_FAILURE) {
				throw XCryptoHsmFailure.getInternalHsmFailure( null, command_code.value, error_code.getValue(), "An internal HSM error occurred." );
			}
			if (error_code == ErrorCode._47_ALGORITHM_NOT_LICENSED) {
				throw XCryptoHsmFailure.getInternalHsmFailure( null, command_code.value, error_code.getValue(), "The algorithm is not licensed." );
			}
			if (error_code == ErrorCode._68_COMMAND_HAS_BEEN_DISABLED) {
				throw XCryptoHsmFailure.getInternalHsmFailure( null, command_code.value, error_code.getValue(), "The command has been disabled." );					
			}
			// Codes 99 and 98 are the ones RG7000MsgFactory writes into responses it builds
			// locally for capacity and timeout cases. They become comms failures, not HSM errors.
			if (error_code == ErrorCode._99_CAPACITY_FAILURE) {
				throw new XCryptoCommsFailure( "the request timed out while waiting to be serviced, " +
				                               "the HSM may have reached its processing capacity" );
			}
			if (error_code == ErrorCode._98_TIMEOUT_FAILURE) {
				throw new XCryptoCommsFailure( "The request was sent to the device, but no response was received." );
			}
			// Any other non-success code falls through to here and is reported with its raw value.
			String msg = "The HSM responded to request with the error code: " + error_code.value + ". " +
						 "The command code in the request was " + command_code + ".";
			throw new XCryptoImplError( msg, HsmType.RACAL );
		}
	}

	
	/**
	 * Hashes the provided data using the algorithm provided
	 * 
	 * @param data
	 * @param hash_algorithm
	 * @return the digest of the data
	 * @throws NoSuchAlgorithmException
	 */
	private static byte[] hash( byte[] data, String hash_algorithm ) throws NoSuchAlgorithmException {
		// getInstance throws NoSuchAlgorithmException if the JDK has no provider for the name. The
		// digest is computed over the whole input in one update.
		java.security.MessageDigest hash = java.security.MessageDigest.getInstance( hash_algorithm );
		hash.reset();
		hash.update( data );
		data = hash.digest();
		return data;
	}
	
	
	/**
	 * Hashes and the DER Encodes the data provided
	 * 
	 * 
	 * @param data
	 * @param hash_algorithm
	 * @return the DER encoded digest info
	 * @throws NoSuchAlgorithmException
	 */
	protected static byte[] hashAndDEREncode( byte[] data, EPkiSignatureHashAlgo hash_algorithm ) throws NoSuchAlgorithmException {
		// MD5, SHA-1 and SHA-256 are handled. Any other constant leaves the switch and reaches the
		// XSoftwareFailure below.
		switch ( hash_algorithm ) {
			
			case MD5:
				return getDEREncoding( hash( data, MessageDigest._02_MD5 ), AlgorithmID.md5 );
			case SHA_1:
				return getDEREncoding( hash( data, MessageDigest._01_SHA1 ), AlgorithmID.sha1 );
			case SHA_256:
				return getDEREncoding( hash( data, MessageDigest._03_SHA256 ), AlgorithmID.sha256 );
		}
		throw new XSoftwareFailure("Unsupported hash algorithm has been supplied when trying to hash the data" );
	}
	
	
	private static byte[] getDEREncoding( byte[] hash, AlgorithmID algorithm_id ) {
		// DigestInfo pairs the algorithm OID with the digest. For SHA-256, the encoded bytes hold
		// the sha256 identifier followed by a 32-byte octet string.
		DigestInfo digest_info = new DigestInfo( algorithm_id, hash );
		return DerCoder.encode( digest_info.toASN1Object() );
	}
	

	
	// =========================================================================
	// Public implementation to be overridden

	@Override
	public boolean isHardwareBased() {
		// Always true, because every operation in this implementation is carried out by the HSM
		// over the connection.
		return true;
	}
	

	/**
	 * The class holds no instance state, so there is nothing to release.
	 */
	@Override
	public void close() throws XCrypto {
		// Do nothing;
	}

	

	
	// =========================================================================
	// Constants



	protected static class SignatureAlgorithm {
		public static final String _01_RSA = "01";
	}


	protected static class PublicKeyAlgorithm {
		public static final String _01_RSA = "01";
	}


	protected static class PaddingMode {
		public static final String _01_PKCS_1_v1_5 = "01";
	}


	/**
	 * These are the HSM's two-character hash identifiers, and their numbering is separate from the
	 * JDK names below. For example, SHA-256 is "06" here but "SHA-256" in MessageDigest.
	 */
	protected static class HashAlgorithm {
		public static final String _01_SHA_1 = "01";
		public static final String _02_MD5 = "02";
		/** No hash algorithm applied to RSA signature. */
		public static final String _04_NO_HASH = "04";
		public static final String _06_SHA_256 = "06";		
	}

	/**
	 * These are standard JCA algorithm names, passed directly to
	 * java.security.MessageDigest.getInstance by hash.
	 */
	private static class MessageDigest {
		public static String _01_SHA1 = "SHA-1";
		public static String _02_MD5 = "MD5";
		public static String _03_SHA256 = "SHA-256";	
	}


	public static class StorageScheme {
		public static final String THALES_KEY_BLOCK = "TKB";
	}

}
