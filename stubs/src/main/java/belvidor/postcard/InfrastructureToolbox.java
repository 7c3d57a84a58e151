/*
 * Stand-in for belvidor.postcard.InfrastructureToolbox, part of the authorisation host product
 * that uses the 006 add-on library and is not in this repository. Only the members 006 calls.
 */
package belvidor.postcard;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads issuer settings from the host's database, reached through the JDBC URL in the system
 * property belvidor.postcard.jdbc.url (user and password in belvidor.postcard.jdbc.user and
 * belvidor.postcard.jdbc.password).
 */
public class InfrastructureToolbox
{
	public static class IssuerInfo
	{
		public int protect_sensitive_data;
	}

	public static IssuerInfo getIssuerInfo(int issuer_nr) throws SQLException
	{
		String url = System.getProperty("belvidor.postcard.jdbc.url");
		if (url == null)
		{
			throw new SQLException("No issuer database configured (belvidor.postcard.jdbc.url)");
		}
		try (Connection cn = DriverManager.getConnection(url, System.getProperty("belvidor.postcard.jdbc.user"), System.getProperty("belvidor.postcard.jdbc.password"));
			PreparedStatement stmt = cn.prepareStatement("select protect_sensitive_data from pc_issuers where issuer_nr = ?"))
		{
			stmt.setInt(1, issuer_nr);
			try (ResultSet rs = stmt.executeQuery())
			{
				if (!rs.next())
				{
					throw new SQLException("No such issuer: " + issuer_nr);
				}
				IssuerInfo info = new IssuerInfo();
				info.protect_sensitive_data = rs.getInt(1);
				return info;
			}
		}
	}
}
