/*
 * Reads the issuer's protect_sensitive_data integer by issuer number and converts it into the
 * matching Issuer.SensitiveDataProtectionLevel value.
 */
package com.allelia.belvidor.realtime.util;

import java.sql.SQLException;

import belvidor.postcard.InfrastructureToolbox;
import belvidor.postcard.service.issuer.Issuer;

public class IssuerUtil {
	
	public static Issuer.SensitiveDataProtectionLevel getIssuerSensitiveDataProtectionLevel(int issuerNr) throws SQLException {
		int sensitiveDataId = InfrastructureToolbox.getIssuerInfo(issuerNr).protect_sensitive_data;
		
		return Issuer.SensitiveDataProtectionLevel.getSensitiveDataProtectionLevel(sensitiveDataId);
	}
}
