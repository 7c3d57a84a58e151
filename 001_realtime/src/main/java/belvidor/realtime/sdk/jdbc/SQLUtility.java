package belvidor.realtime.sdk.jdbc;

import java.util.regex.Pattern;

/**
 * Checks and quotes the identifiers (table and database names) that SQL is built with.
 */
public class SQLUtility
{
	/** A regular identifier: a letter, underscore, @ or # followed by letters, digits, _, @, # or $. */
	private static final Pattern REGULAR_IDENTIFIER = Pattern.compile("[A-Za-z_@#][A-Za-z0-9_@#$]*");

	/** The longest identifier the platforms allow. */
	private static final int MAX_IDENTIFIER_LENGTH = 128;

	private SQLUtility()
	{
	}

	/**
	 * @return true if the name is a regular identifier on the platform (schema-qualified names
	 *         are checked part by part).
	 */
	public static boolean validateIdentifier(JdbcManager.DatabasePlatform platform, String identifier)
	{
		if (identifier == null || identifier.length() == 0)
			return false;
		// The -1 limit keeps empty parts, so "a..b" or "dbo." fails the pattern instead of having
		// the empty part dropped.
		for (String part : identifier.split("\\.", -1))
		{
			// The 128-character limit applies to each part separately, not to the whole name.
			if (part.length() > MAX_IDENTIFIER_LENGTH || !REGULAR_IDENTIFIER.matcher(part).matches())
				return false;
			// @ and # are accepted only on SQL Server.
			if (platform != JdbcManager.DatabasePlatform.SQL_SERVER && (part.indexOf('@') != -1 || part.indexOf('#') != -1))
				return false;
		}
		return true;
	}

	/**
	 * @return The identifier quoted for the platform, each part of a schema-qualified name on its
	 *         own: [name] on SQL Server, "name" elsewhere, with the quote character doubled
	 *         inside.
	 */
	public static String sanitizeIdentifier(JdbcManager.DatabasePlatform platform, String identifier)
	{
		StringBuilder sb = new StringBuilder();
		// identifier must not be null. Every dot separates parts. Example: dbo.a]b gives
		// [dbo].[a]]b] on SQL Server and "dbo"."a]b" elsewhere.
		for (String part : identifier.split("\\.", -1))
		{
			if (sb.length() > 0)
				sb.append('.');
			if (platform == JdbcManager.DatabasePlatform.SQL_SERVER)
				sb.append('[').append(part.replace("]", "]]")).append(']');
			else
				sb.append('"').append(part.replace("\"", "\"\"")).append('"');
		}
		return sb.toString();
	}
}
