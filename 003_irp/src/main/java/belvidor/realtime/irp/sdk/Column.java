/*
 * Describes one backing-table column by JDBC type code, size, nullability and a modifier, and
 * converts between Java objects and JDBC values for it. The constructor checks the type, requires
 * a size for character and binary types, and widens the stored size for encrypted or hashed
 * columns so that it fits the stored form rather than the clear value. toTypeString renders the
 * column's SQL type for the default database platform, for use in DDL. getRowEntry reads a value
 * from a ResultSet and decrypts encrypted columns. bindRowEntry writes a value to a
 * PreparedStatement, encrypting first and checking the length against the widened size.
 */
package belvidor.realtime.irp.sdk;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XInvalidParameterType;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Provides encapsulation for a column descriptor.
 */
class Column
{
	       Column (String name,
	    		   int type,
	    		   int size,
	    		   boolean nullable,
	    		   int modifier)
	{
		this.name		= name;
		this.size		= size;
		this.type		= type;
		this.modifier	= modifier;
		this.nullable	= nullable;
		
		validateType();
		// A size of 0 is allowed only for BIGINT, INTEGER, SMALLINT, TINYINT and TIMESTAMP; CHAR,
		// VARCHAR, BINARY and VARBINARY with size 0 throw XSoftwareFailure.
		if (size == 0) {
			validateUnsizedType();
		}
		
		// For encrypted columns, size becomes the stored length of the encrypted form, so
		// bindRowEntry's length check, which runs after encryption, compares against it.
		if (modifier == Column.TypeModifier.ENCRYPTED) {
			belvidor.realtime.sdk.ipc.SecurityManager security_manager = 
				LazyCacheBackingTableDescription.getSecurityManager();
			// Ask the security manager for the encrypted size if it
			// supports it, otherwise estimate it.
			try {
				Class securityMClass = 
					belvidor.realtime.sdk.ipc.SecurityManager.class;
				Class[] parametertype = new Class[] { int.class };
				Object[] arguments = new Object[] { 
					new Integer(this.size) };
				// The method is looked up by reflection, so a SecurityManager without it, or any
				// exception during the call, falls back to the estimate in the catch block.
				Method getSize = securityMClass.getMethod(
					"getFormat3EncryptedDataSize", parametertype);
				// A worked example of the fallback: size 10 gives (9/8)+1 = 2 blocks, and 2*2*8+2
				// = 34.
				this.size = ((Integer) getSize.invoke(security_manager, arguments)).intValue();
			} catch (Exception e) {
				// (2 * number of 8-byte blocks * 8) + 2
				this.size = ( ( ( (size -1 ) / 8 ) + 1) * 2 * 8) + 2;
			}
		} else if ( (modifier == Column.TypeModifier.HASHED) || 
					(modifier == Column.TypeModifier.SALTED_HASHED) ) {
			// Hashed and salted-hashed columns get a fixed size of 40, whatever size was passed
			// in.
			this.size = 40;
		}
	}


	/**
	 * Throws XSoftwareFailure when the platform lookup fails (db_platform stays null), when the
	 * platform is none of the four handled, or when the type has no entry for that platform.
	 */
	String		toTypeString ()
	{
		JdbcManager.DatabasePlatform db_platform = null;
		try
		{
			db_platform = 
				JdbcManager.getDefaultDatabasePlatform();
		} catch (SQLException e)
		{
			e.initCause(new RuntimeException("Unsupported database platform"));
		}
		
		// Both DB2 variants use the same mapping, in which BINARY and VARBINARY become character
		// columns marked FOR BIT DATA.
		if (db_platform == JdbcManager.DatabasePlatform.DB2400)
		{
			switch (type)
			{
				case Types.BIGINT		: return "BIGINT";
				case Types.BINARY		: return "CHARACTER(" + size + ") FOR BIT DATA";
				case Types.VARBINARY	: return "VARCHAR(" + size + ") FOR BIT DATA";
				case Types.CHAR			: return "CHAR(" + size + ")";
				case Types.INTEGER		: return "INTEGER";
				case Types.SMALLINT		: return "SMALLINT";
				case Types.TINYINT		: return "SMALLINT";
				case Types.VARCHAR		: return "VARCHAR(" + size + ")";
				case Types.TIMESTAMP	: return "TIMESTAMP";
			}
		}
		else if (db_platform == 
			JdbcManager.DatabasePlatform.DB2LUW)
		{
			switch (type)
			{
				case Types.BIGINT		: return "BIGINT";
				case Types.BINARY		: return "CHARACTER(" + size + ") FOR BIT DATA";
				case Types.VARBINARY	: return "VARCHAR(" + size + ") FOR BIT DATA";
				case Types.CHAR			: return "CHAR(" + size + ")";
				case Types.INTEGER		: return "INTEGER";
				case Types.SMALLINT		: return "SMALLINT";
				case Types.TINYINT		: return "SMALLINT";
				case Types.VARCHAR		: return "VARCHAR(" + size + ")";
				case Types.TIMESTAMP	: return "TIMESTAMP";
			}
		}
		else if (db_platform == 
			JdbcManager.DatabasePlatform.ORACLE)
		{
			switch (type)
			{
				// Oracle has no fixed-width integer types, so each one maps to NUMBER with enough
				// digits for the Java range, for example 19 for a long.
				case Types.BIGINT		: return "NUMBER(19,0)";
				case Types.BINARY		: return "RAW(" + size + ")";
				case Types.VARBINARY	: return "RAW(" + size + ")";
				case Types.CHAR			: return "CHAR(" + size + ")";
				case Types.INTEGER		: return "NUMBER(10,0)";
				case Types.SMALLINT		: return "NUMBER(6,0)";
				case Types.TINYINT		: return "NUMBER(3,0)";
				case Types.VARCHAR		: return "VARCHAR2(" + size + ")";
				case Types.TIMESTAMP	: return "TIMESTAMP";
			}
		}
		else if (db_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			switch (type)
			{
				case Types.BIGINT		: return "BIGINT";
				case Types.BINARY		: return "BINARY(" + size + ")";
				case Types.VARBINARY	: return "VARBINARY(" + size + ")";
				case Types.CHAR			: return "CHAR(" + size + ")";
				case Types.INTEGER		: return "INT";
				case Types.SMALLINT		: return "SMALLINT";
				case Types.TINYINT		: return "TINYINT";
				case Types.VARCHAR		: return "VARCHAR(" + size + ")";
				// On SQL Server, TIMESTAMP maps to DATETIME.
				case Types.TIMESTAMP	: return "DATETIME";
			}
		}
		
		throw new XSoftwareFailure("Unexpected type: " + type);		
	}


	/**
	 * Gives a platform-independent name used in validateUnsizedType's message; unlike
	 * toTypeString, it returns UNKNOWN for other types instead of throwing.
	 */
	String		toTypeName ()
	{
		switch (type)
		{
			case Types.BIGINT		: return "BIGINT";
			case Types.BINARY		: return "BINARY";
			case Types.VARBINARY	: return "VARBINARY";
			case Types.CHAR			: return "CHAR";
			case Types.INTEGER		: return "INT";
			case Types.SMALLINT		: return "SMALLINT";
			case Types.TINYINT		: return "TINYINT";
			case Types.VARCHAR		: return "VARCHAR";
			case Types.TIMESTAMP	: return "DATETIME/TIMESTAMP";
		}
		
		return "UNKNOWN";
	}


	/**
	 * Numeric types are read with the primitive getter and then checked with wasNull, so SQL NULL
	 * comes back as null rather than 0; non-null results are boxed to Long, Integer, Short or Byte
	 * to match the column type.
	 */
	Object		getRowEntry (ResultSet rs,
						 	 int index)
	throws SQLException
	{
		switch (type)
		{
			case Types.BIGINT		:
				long i = rs.getLong(index);
				return rs.wasNull() ? (Object) null : (Object) new Long(i);
			case Types.BINARY		:
			case Types.VARBINARY	: return rs.getBytes(index);
			case Types.CHAR			: 
			case Types.VARCHAR		:
				String value = rs.getString(index);
				// Null and empty strings are returned as read. Decryption runs only for ENCRYPTED
				// columns whose value passes hasEncryptedFormat, so stored values that do not look
				// encrypted come back unchanged.
				if ( (value != null) && (value.length() > 0) ) {
					// When extracting from the DB ensure that if it is encrypted
					// column that it is decrypted
					if ( (modifier == Column.TypeModifier.ENCRYPTED) &&
						 hasEncryptedFormat(value) ) {
						try {
							value = LazyCacheBackingTableDescription.getSecurityManager().decryptToString(value);
						} catch (XEncryptionKeyError e) {
							throw new XSoftwareFailure(
								"Failed to decrypt column data from " +
								"database.", e);
						}
					}
				}
				return value;
			case Types.INTEGER		:
				int i1 = rs.getInt(index);
				return rs.wasNull() ? (Object) null : (Object) new Integer(i1);
			case Types.SMALLINT		:
				short i2 = rs.getShort(index);
				return rs.wasNull() ? (Object) null : (Object) new Short(i2);
			case Types.TINYINT		:
				byte i3 = rs.getByte(index);
				return rs.wasNull() ? (Object) null : (Object) new Byte(i3);
			case Types.TIMESTAMP	: return rs.getTimestamp(index);
		}
		
		throw new XSoftwareFailure("Unexpected type: " + type);		
	}


	/**
	 * A null value binds SQL NULL with the column's JDBC type. Any other value must be the Java
	 * class that matches the type (Long, byte[], String, Integer, Short, Byte or Timestamp); a
	 * ClassCastException is rethrown as XInvalidParameterType.
	 */
	void		bindRowEntry (PreparedStatement stmt,
							  int index,
							  Object value)
	throws SQLException
	{
		if (value == null)
		{
			stmt.setNull(index, type);
			return;
		}

		// Records the class named in XInvalidParameterType if a cast below fails.
		Class expected_type = Object.class;
		try
		{
			switch (type)
			{
				case Types.BIGINT		: expected_type = Long.class;
										  stmt.setLong(index, ((Long) value).longValue());
										  return;
				case Types.BINARY		:
				case Types.VARBINARY	: 
					byte[] v = (byte[]) value;
					// Binary values longer than the column size are rejected before binding.
					if (v.length > size)
						throw new XInvalidParameter(
							"bindRowEntry", "value", v.length + " bytes");
					expected_type = byte[].class;
					stmt.setBytes(index, (byte[]) value);
					return;
				case Types.CHAR			:
				case Types.VARCHAR		: 
					// Empty strings stay unencrypted, which matches getRowEntry skipping
					// decryption for empty values.
					String store_value = (String) value;
					// Encrypt value if required - note that strings of
					// zero length do not get encrypted.
					if ( (store_value.length() > 0) && 
						 (modifier == Column.TypeModifier.ENCRYPTED) ) {
						try {
							store_value = 
								LazyCacheBackingTableDescription.getSecurityManager().
								encrypt(store_value);
						} catch (XEncryptionKeyError e) {
							throw new XSoftwareFailure(
								"Failed to encrypt column data.", e);
						}
					}
					// Ensure that the test for value.length > size comes 
					// after the encryption so that we test against the 
					// encrypted length of the value.
					if (store_value.length() > size) {
						throw new XInvalidParameter("bindRowEntry", "value", store_value);
					}
					expected_type = String.class;
					stmt.setString(index, store_value);
					return;
				case Types.INTEGER		: expected_type = Integer.class;
										  stmt.setInt(index, ((Integer) value).intValue());
										  return;
				case Types.SMALLINT		: expected_type = Short.class;
										  stmt.setShort(index, ((Short) value).shortValue());
										  return;
				case Types.TINYINT		: expected_type = Byte.class;
										  stmt.setByte(index, ((Byte) value).byteValue());
										  return;
				case Types.TIMESTAMP	: expected_type = Timestamp.class;
										  stmt.setTimestamp(index, (Timestamp) value);
										  return;
			}
		}
		catch (ClassCastException e)
		{
			throw (XInvalidParameterType) new XInvalidParameterType(
				"bindRowEntry", "value", expected_type, value.getClass()).initCause(e);
		}
		
		throw new XSoftwareFailure("Unexpected type: " + type);		
	}


	private void validateUnsizedType()
	{
		switch (type)
		{
			case Types.BIGINT	:
			case Types.INTEGER	:
			case Types.SMALLINT	:
			case Types.TINYINT	:
			case Types.TIMESTAMP: return;
		}
		
		throw new XSoftwareFailure("Size must be specified for type: " + toTypeName());
	}


	/**
	 * Accepts exactly the nine JDBC types that toTypeString, getRowEntry and bindRowEntry handle.
	 */
	private void validateType()
	{
		switch (type)
		{
			case Types.BIGINT	:
			case Types.BINARY	:
			case Types.VARBINARY:
			case Types.CHAR		:
			case Types.INTEGER	:
			case Types.SMALLINT	:
			case Types.TINYINT	:
			case Types.VARCHAR	:
			case Types.TIMESTAMP: return;
		}
		
		throw new XSoftwareFailure("Invalid type specified: " + type);
	}


	/**
	 * Rejects null names, names over 30 characters and names containing any character in
	 * LazyCacheBackingTableDescription.INVALID_CHARS; an empty name passes.
	 */
	static public void validateName (String name)
	{
		if (name == null)
			throw new XSoftwareFailure("Invalid column name: [" + name + "]");

		if (name.length() > 30)
			throw new XSoftwareFailure("Column name is longer than " +
			30 + " characters: [" + name + "]");

		for (int i=0; i<LazyCacheBackingTableDescription.INVALID_CHARS.length; i++)
		{
			if (name.indexOf(LazyCacheBackingTableDescription.INVALID_CHARS[i]) >= 0)
				throw new XSoftwareFailure("Invalid column name: [" + name + "]");
		}
	}


	/**
	 * Checks whether the value looks like data in encrypted format 2 or 3.
	 */
	private boolean hasEncryptedFormat(String value) {
		// Minimum length of encrypted string is 4 chars.
		if (value.length() < 4) {
			return false;
		}
		
		// Determine the format.
		int format = 0;
		// The third character selects the format, 'G' for 2 and 'H' for 3; the first two
		// characters must parse as hex, but their value is not used further.
		if (value.charAt(2) == 'G') {
			format = 2;
		} else if (value.charAt(2) == 'H') {
			format = 3;
		}

		// If the format is wrong.
		if ( (format != 2) && (format != 3) )
		{
			return false;
		}

		// If the calculated length byte is wrong.
		final int HEX_RADIX = 16;
		try
		{
			Integer.parseInt(value.substring(0, 2), HEX_RADIX);
		}
		catch (NumberFormatException e)
		{
			return false;
		}

		// origCharLength:          original clear char length.
		// encStringLength:         length of the encrypted data after the header.
		// headerLength:            the total length of the header.
		//
		int origCharLength       = -1;
		int encStringLength      = -1;
		int headerLength         = -1;
		Pattern encrypted_data_pattern = null;
		// In format 2, the two hex digits at positions 3 and 4 give the clear length, which is
		// rounded up to a multiple of 8 and scaled by 8/5. For example, length 10 pads to 16 and
		// ceil(16*8/5) = 26, so a matching value is 5+26 = 31 characters.
		if (format == 2) {
			if (value.length() < 5) {
				return false;
			}
			try
			{
				origCharLength = 
					Integer.parseInt(value.substring(3, 5), HEX_RADIX);
			} catch (NumberFormatException e)
			{
				return false;
			}

			int padded_length = origCharLength;
			// Round up to a multiple of 8.
			if (origCharLength % 8 != 0) {
				padded_length = origCharLength + (8 - (origCharLength % 8));
			}
			encStringLength =
				(int) Math.ceil(((double) padded_length / 5) * 8);

			headerLength             = 5;
			encrypted_data_pattern     = Pattern.compile("[A-V0-9]+");
		} else if (format == 3) {
			// Parse the length of the length first.                        
			int length_of_length = 0;
			try
			{
				length_of_length = 
					Integer.parseInt(value.substring(3, 4), HEX_RADIX);
			} catch (NumberFormatException e)
			{
				return false;
			}

			if (value.length() < 4 + length_of_length) {
				return false;
			}

			// Get the original length.
			try
			{
				origCharLength =
					Integer.parseInt(value.substring(4, 4 + length_of_length), HEX_RADIX);
			} catch (NumberFormatException e)
			{
				return false;
			}

			// Pad the original length up past the next multiple of 8,
			// two hex chars per byte.
			encStringLength =
				2 * ((origCharLength + 8) - (origCharLength % 8));

			// The data length is 2*(len+8-len%8): length 10 gives 2*16 = 32 hex characters, and
			// length 16 gives 2*24 = 48, so a whole extra block is added when len is already a
			// multiple of 8.
			headerLength             = 4 + length_of_length;
			encrypted_data_pattern     = Pattern.compile("[A-F0-9]+");
		}

		// If we have the wrong total length.
		if ((headerLength + encStringLength) != (value.length()))
		{
			return false;
		}

		// Now check that at least one 8-char section of the encrypted data
		// has valid characters in it.
		if (encrypted_data_pattern != null)
		{
			// Only the first 8 characters after the header are checked against the format's
			// alphabet; such a match, together with the exact total length, is taken as encrypted.
			String encrypted_sample =
				value.substring(headerLength, headerLength + 8);

			Matcher m = encrypted_data_pattern.matcher(encrypted_sample);

			if (!m.matches())
			{
				return false;
			}
		}

		// If we get to here then it is looking highly probable that the 
		// string is in the correct format.
		return true;
	}
				
	
	public String	name;
	public int		type;
	/**
	 * Holds the adjusted stored size after construction, not necessarily the size passed in.
	 */
	public int		size;
	/**
	 * Holds one of the TypeModifier constants.
	 */
	public int		modifier;
	public boolean	nullable;
	
	public static class TypeModifier {
		// this column will not be encrypted or hashed
		public final static int NONE = 0;
		
		// this column will be hashed
		public final static int HASHED = 1;
		
		// this column will be encrypted 
		public final static int ENCRYPTED = 2;
		
		// this column will be salted and hashed
		public final static int SALTED_HASHED = 3;
	}
}
