/*
 * Normalises structured data entries in place. An account owner entry under the deprecated tag is
 * rewritten as an XML entry under the newer tag. The token cryptogram entry is read or written in
 * a chosen encoding. sanitizeStructuredData is the entry point for the rewrite and returns the
 * same object it was given. The cryptogram helpers treat a four-character value that passes
 * Validator.isValidN as already binary and any other value as Base64, converting between the forms
 * as each method's result needs.
 */
package belvidor.realtime.irp.util;

import java.io.IOException;

import belvidor.realtime.irp.xml.accountownerdatasensitive.AccountOwnerDataSensitive;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

public class StructuredDataUtils {
	
	public static final class StructuredDataTags {
		
		/**
		 * Read and then removed by processAccountOwnerDataSensitive; this class never writes it.
		 */
		public static final String ACCOUNT_OWNER_DATA_SENSITIVE_DEPRECATED = "ACCOUNT_OWNER_DATA_SENSITIVE";
		
		/** Mobile Account Owner Sensitive Data TLV structured object. */
		public static final String ACCOUNT_OWNER_DATA_SENSITIVE = "AccountOwnerDataSensitive";

		/** Token Cryptogram */
		public static final String TOKEN_CRYPTOGRAM = "Belvidor:Token:NetworkTran:TokenCryptogram";
	}
	
	public static final class AccountOwnerDataSensitiveTags {
		/**
		 * Tag keys looked up in the parsed deprecated value; each one found sets the matching
		 * field of the XML object.
		 */
		public static final String _86_ADDRESS_LINE1 = "86";
		public static final String _8D_COUNTRY_SUBDIVISION_CODE = "8D";
		public static final String _8B_CITY_NAME = "8B";
		public static final String _8E_COUNTRY_CODE="8E";
	}

	public StructuredDataUtils() {
		// Does nothing.
	}

	public static StructuredData sanitizeStructuredData(StructuredData structured_data) throws XBelvidor, IOException, XXmlValidationFailed {
		StructuredData sd = structured_data;
		// 127.22 Account Owner Sensitive Data
		sd = StructuredDataUtils.processAccountOwnerDataSensitive(sd);
		return sd;
	}

	private static StructuredData processAccountOwnerDataSensitive(StructuredData structured_data) throws XBelvidor, IOException, XXmlValidationFailed {		
		// When the deprecated tag is absent, the structured data is returned untouched.
		String old_aods_data = structured_data.get(StructuredDataTags.ACCOUNT_OWNER_DATA_SENSITIVE_DEPRECATED);
		if (old_aods_data != null) {
			// The old entry is removed even if none of the four tags turns up, and in that case no
			// replacement is written.
			structured_data.remove(StructuredDataTags.ACCOUNT_OWNER_DATA_SENSITIVE_DEPRECATED);

			Tlv tlv = new Tlv(2, 2, "127.22 Structured Data tag '" + StructuredDataTags.ACCOUNT_OWNER_DATA_SENSITIVE_DEPRECATED +"'", false, false);
			tlv.fromMsg(old_aods_data);
			AccountOwnerDataSensitive oads = new AccountOwnerDataSensitive();
			boolean construct_xml = false;
			if (tlv.containsKey(AccountOwnerDataSensitiveTags._86_ADDRESS_LINE1)) {
				oads.setAddressLine1(tlv.get(AccountOwnerDataSensitiveTags._86_ADDRESS_LINE1));
				construct_xml = true;
			}
			if (tlv.containsKey(AccountOwnerDataSensitiveTags._8B_CITY_NAME)) {
				oads.setCityName(tlv.get(AccountOwnerDataSensitiveTags._8B_CITY_NAME));
				construct_xml = true;
			}
			if (tlv.containsKey(AccountOwnerDataSensitiveTags._8D_COUNTRY_SUBDIVISION_CODE)) {
				oads.setCountrySubdivisionCodeMajor(tlv.get(AccountOwnerDataSensitiveTags._8D_COUNTRY_SUBDIVISION_CODE));
				construct_xml = true;
			}
			if (tlv.containsKey(AccountOwnerDataSensitiveTags._8E_COUNTRY_CODE)) {
				oads.setCountryCode(tlv.get(AccountOwnerDataSensitiveTags._8E_COUNTRY_CODE));
				construct_xml = true;
			}
			// Only a value holding at least one known tag yields the new XML entry, which is also
			// marked sensitive.
			if (construct_xml) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, oads);
				String xml_string = xml_msg.toString();
				structured_data.put(StructuredDataTags.ACCOUNT_OWNER_DATA_SENSITIVE, xml_string);
				structured_data.setSensitive(StructuredDataTags.ACCOUNT_OWNER_DATA_SENSITIVE, true);
			}
		}
		return structured_data;
	}

	/**
	 * Values in the binary form are encoded to Base64; every other value, including null, is
	 * returned as stored.
	 */
	public static String getTokenCryptogramAsBase64String(StructuredData structured_data){
		String token_cryptogram = structured_data.get(StructuredDataTags.TOKEN_CRYPTOGRAM);
		// Normalise tag value to Base64.
		if (token_cryptogram != null && token_cryptogram.length() == 4 && Validator.isValidN(token_cryptogram) ) {
			// If data in binary format, convert to Base64.
			token_cryptogram = Base64.byteArrayToBase64(Transform.getData(token_cryptogram));
		} 
		return token_cryptogram;
	}
	public static String getTokenCryptogramAsBinaryString(StructuredData structured_data){
		String token_cryptogram = structured_data.get(StructuredDataTags.TOKEN_CRYPTOGRAM);
		// Normalise tag value.
		if (token_cryptogram != null) {
			// The empty branch keeps binary-form values as they are; only the Base64 form is
			// decoded.
			if (token_cryptogram.length() == 4 && Validator.isValidN(token_cryptogram)) {
				// If data in binary format.
			} else {
				// If data in Base64 format then convert to binary.
				token_cryptogram = Transform.getString(Base64.base64ToByteArray(token_cryptogram));
			}
		} 
		return token_cryptogram;
	}
	
	/**
	 * Both forms end in hex; the Base64 form is decoded to bytes first.
	 */
	public static String getTokenCryptogramAsHexString(StructuredData structured_data){
		String token_cryptogram = structured_data.get(StructuredDataTags.TOKEN_CRYPTOGRAM);
		// Normalise tag value.
		if (token_cryptogram != null) {
			if (token_cryptogram.length() == 4 && Validator.isValidN(token_cryptogram)) {
				// If data in binary format.
				token_cryptogram = Transform.fromBinToHex(token_cryptogram);
			} else {
				// If data in Base64 format then convert to hex.
				token_cryptogram = Transform.fromBinToHex(Transform.getString(Base64.base64ToByteArray(token_cryptogram)));
			}
		} 
		return token_cryptogram;
	}
	
	/**
	 * A null or blank argument leaves the tag unchanged. Binary-form values and values that decode
	 * as Base64 are stored as given. A value that fails Base64 decoding is encoded to Base64
	 * before it is stored. Returns the same object it was given.
	 */
	public static StructuredData putTokenCryptogramSDTag(StructuredData structured_data, String token_cryptogram){
		
		String normalised_value = null;
		if (token_cryptogram != null && !token_cryptogram.trim().isEmpty()) {
			
			if (token_cryptogram.length() == 4 && Validator.isValidN(token_cryptogram)) {
				// If data in binary format.
				normalised_value = token_cryptogram;
			} else {
				try {
					// ForceCheck if data is in Base64 format.
					Base64.base64ToByteArray(token_cryptogram);
					normalised_value = token_cryptogram;
				} catch (Exception e) {
					// If data not in Base64 format then convert to Base64.
					normalised_value = Base64.byteArrayToBase64(Transform.getData(token_cryptogram));
				}
			}
				
			// Update SD tag.
			structured_data.put(StructuredDataTags.TOKEN_CRYPTOGRAM, normalised_value);
			
		} else {
			// Leave unchanged.
		}
		
		return structured_data;
	}
}
