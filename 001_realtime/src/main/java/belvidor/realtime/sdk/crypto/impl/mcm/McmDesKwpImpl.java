/*
 * Builds an MCM PIN-translation request from a PIN block encrypted under a source key and returns
 * the "Pin block" field of the reply, keyed to a destination key. translatePin first checks each
 * key's contents. Each key must have a cryptogram under the storage key, must not be triple
 * length, and must have a cryptogram whose length matches the declared length. It then fills in
 * key spaces, parity, check values, PIN block formats and per-format additional data. The message
 * code and the extra fields depend on the two key lengths, and some HSM failure codes are turned
 * into more specific exceptions.
 */
package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKwpImpl;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;

public class McmDesKwpImpl extends McmDesKeyImpl implements IDesKwpImpl {
	
	@Override
	public String translatePin(String enc_pin_block, DesKey dst_key, 
		String pan, DesKey src_key, ICryptoConnection crypto_connection)  
		throws XCrypto, XPossibleKeySyncError { 
	
		DesKeyContents dst_contents = dst_key.getContents();
		DesKeyContents src_contents = src_key.getContents();

		String operation = "PIN Translation";
		String method_name = "translatePin";
		
		verifyDesKeyContents(src_contents, method_name, "src_contents");
		String src_under_ksk = src_contents.getValueUnderKsk();
			
		if (src_under_ksk == null) {
			throw new XKeyEmpty(src_contents.getName());
		}
	
		DesKeyLength src_length = src_contents.getLength(); 
		// Triple-length keys are rejected here and again for the destination, so only single and
		// double lengths reach the request.
		if (src_length == DesKeyLength.TRIPLE) {
			throw new XKeyLengthError(src_contents.getName(), 
				src_length, null, operation);
		}
		// A cryptogram whose length disagrees with the declared key length is reported as invalid
		// data and never sent.
		if (DesKeyLength.getFromCryptogram(src_under_ksk) != src_length) {
			throw new XInvalidData(src_contents.getName(), 
				"key under storage key", "invalid cryptogram length", operation);
		}

		verifyDesKeyContents(dst_contents, method_name, "dst_contents");
		String dst_under_ksk = dst_contents.getValueUnderKsk();

		if (dst_under_ksk == null) {
			throw new XKeyEmpty(dst_contents.getName());
		}
		
		DesKeyLength dst_length = dst_contents.getLength(); 
		if (dst_length == DesKeyLength.TRIPLE) {
			throw new XKeyLengthError(dst_contents.getName(), 
				dst_length, null, operation);
		}
		if (DesKeyLength.getFromCryptogram(dst_under_ksk) != dst_length) {
			throw new XInvalidData(dst_contents.getName(), 
				"key under storage key", "invalid cryptogram length", operation);
		}
	
		// The request flavour follows the source key's HSM type only; the destination key's type
		// is not consulted.
		McmRequest req = McmMsgFactory.newRequest(
			src_key.getContents().getHsmType()); 

		req.putField("Src key space", 
			getMcmKeySpaceId(src_contents.getVariantType())); 
		req.putField("Dst key space", 
			getMcmKeySpaceId(dst_contents.getVariantType())); 

		req.putField("Src key parity", getMcmKeyParity(src_contents.getParity())); 
		req.putField("Src check value", src_contents.getCheckValue());
		req.putField("Dst key parity", getMcmKeyParity(dst_contents.getParity())); 
		req.putField("Dst check value", dst_contents.getCheckValue());

		PinBlockFormat src_pin_format = src_contents.getPinBlockFormat();
		PinBlockFormat dst_pin_format = dst_contents.getPinBlockFormat();
		
		req.putField("Src PIN block format", getMcmPinBlockFormat(src_pin_format));
		req.putField("Dst PIN block format", getMcmPinBlockFormat(dst_pin_format));
		// Each side's additional data follows its own PIN block format, so one PAN can give
		// different values for source and destination.
		req.putField("Src additional data", 
			buildPinBlockAdditionalData(pan, src_pin_format));
		req.putField("Dst additional data", 
			buildPinBlockAdditionalData(pan, dst_pin_format));
		req.putField("Pin block", enc_pin_block);

		String msg_code; 
	
		// Code 015 is used only when both keys are single length; if either key is double length,
		// code 121 is used with its extra fields.
		if (src_length == DesKeyLength.SINGLE && dst_length == 
			DesKeyLength.SINGLE)  {
			msg_code = "015";
		} 
		else {
			msg_code = "121";
	
			req.putField("Src encryption", getPinEncryptionMethod(src_length)); 

			if (src_length == DesKeyLength.SINGLE) {
				// A single-length cryptogram is resized to 32 characters with '0' fill, the same
				// width a double-length one already has.
				src_under_ksk = Pack.resize(src_under_ksk, 32, '0', true);
			}

			req.putField("Src key", src_under_ksk);

			// This path supplies no serial number, BDK or IPEK, so these fields are sent filled
			// with zeros.
			req.putField("Key serial nr", "0000000000000000");
			req.putField("BDK", "00000000000000000000000000000000");
			req.putField("BDK parity", "0");
			req.putField("BDK check value", "00000000");
			req.putField("IPEK", "0000000000000000");
			req.putField("IPEK parity", "0");
			req.putField("IPEK check value", "00000000");
			req.putField("Dst key size", getMcmKeyLength(dst_length)); 

			if (dst_length == DesKeyLength.SINGLE) {
				dst_under_ksk = Pack.resize(dst_under_ksk, 32, '0', true);
			}
		}
	
		// Under code 121, both values here are the resized 32-character forms whenever a key is
		// single length.
		req.putField("Src key", src_under_ksk);
		req.putField("Dst key", dst_under_ksk);
		req.putField("Message Code", msg_code);
		
		McmResponse rsp;
		
		try {
			rsp = sendAndReceive(src_key, req, crypto_connection);
		}
		catch (XMcmCommandFailure e) {
			String result_code = e.getFailureCode(); 

			// Codes 003 and 004 become a possible key sync error. Code 038 is remapped only for a
			// double-length source with a single-length destination. Every other failure is
			// rethrown unchanged.
			if ("004".equals(result_code) || "003".equals(result_code)) {
				throw new XPossibleKeySyncError(msg_code, result_code);
			} 
			else if ("038".equals(result_code)  
				&& src_length == DesKeyLength.DOUBLE 
				&& dst_length == DesKeyLength.SINGLE
			) { 
				// The cast is needed because initCause returns Throwable; it keeps the HSM failure
				// as the cause.
				throw (XCrypto)new XInvalidData(dst_contents.getName(), 
					"destination KWP", 
					"Destination KWP should be double length - PIN translation " 
					+ "not supported from double to single length KWP.", operation).initCause(e);
			} 
			else {
				throw e;
			}
		}

		String enc_dst_pin_block = rsp.getField("Pin block"); 

		return enc_dst_pin_block;
	}
	
	/**
	 * A null PAN or an unlisted format gives sixteen zeros. For ANSI_X98 with PAN
	 * "1234567890123456", nb_pan_min_1 is 15 and nb is 12, giving "0000" + "456789012345", the
	 * twelve digits before the last one.
	 */
	static String buildPinBlockAdditionalData(String pan, PinBlockFormat pin_block_format) { 
		int nb = 0;
		
		String additional_data = "0000000000000000";
	
		if (pan == null) {
			return additional_data;
		}
		
		if (pin_block_format == PinBlockFormat.ANSI_X98) {
			int nb_pan_min_1 = pan.length() - 1; 

			nb = nb_pan_min_1 >= 12 ? 12 : nb_pan_min_1;

			additional_data = "0000000000000000".substring(0, 16 - nb) 
				+ pan.substring(nb_pan_min_1 - nb, nb_pan_min_1); 
		} 
		else if (pin_block_format == PinBlockFormat.VISA_2) {
			additional_data = "9" + "0000000000000000".substring(0, 15);
		} 
		else if (pin_block_format == PinBlockFormat.VISA_3) {
			additional_data = "EDCBA987654" + "0000000000000000".substring(0, 5);
		}
		else if (pin_block_format == PinBlockFormat.IBM_3621 
			|| pin_block_format == PinBlockFormat.OEM_1
		) { 
			additional_data = "F" + "0000000000000000".substring(0, 15); 
		} 
		else if (pin_block_format == PinBlockFormat.VISA_4) {
			// With PAN "1234567890123456", nb is 12, giving "0000" + "123456789012" and no
			// trailing zeros.
			nb = pan.length() >= 12 ? 12 : pan.length(); 
			additional_data = "0000000000000000".substring(0, 4) 
				+ pan.substring(0, nb) 
				+ "0000000000000000".substring(0, 16 - (4 + nb)); 
		} 
		else if (pin_block_format == PinBlockFormat.DOCUTEL_3) {
			// The current date formatted with "DDD" comes first, followed by thirteen zeros.
			additional_data = new DateTime().get("DDD") + "0000000000000000".substring(0, 13);
		}
		
		return additional_data;
	}

	/**
	 * Returns "0" for single length and "1" otherwise; triple length never reaches here because
	 * translatePin rejects it.
	 */
	private static String getPinEncryptionMethod(DesKeyLength key_length) {   
		if (key_length == DesKeyLength.SINGLE) { 
			return "0";
		} 
		
		return "1";
	}
}
