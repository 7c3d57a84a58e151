/*
 * Computes the hash of a clear value through EncryptedField, at the sensitive-data protection
 * level looked up for the issuer number.
 */
package com.allelia.belvidor.realtime.util;

import java.sql.SQLException;

import belvidor.postcard.service.common.EncryptedField;

public class EncryptUtil {
	
	public static String getHash(String clearValue, int issuerNr) throws SQLException {
		EncryptedField encryptedField = new EncryptedField(IssuerUtil.getIssuerSensitiveDataProtectionLevel(issuerNr), clearValue);

		return encryptedField.getHash();
	}
}
