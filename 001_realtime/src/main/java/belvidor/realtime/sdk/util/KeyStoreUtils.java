package belvidor.realtime.sdk.util;

import java.io.Console;
import java.io.File;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.security.AuditKeyStore;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Console helpers of the key tools: the Belvidor data encryption keys held in the database
 * (pki_keys), and the export and import of keys through a keystore export package (.kep file),
 * whose keystore is protected by a password entered in two parts.
 */
public class KeyStoreUtils
{
	/** Directory where a package is put together or unpacked. */
	public static final String WORKING_DIR = System.getProperty ("java.io.tmpdir") + File.separator + "belvidor_kep";

	/** Which keys loadAllBelvidorKeysFromDb returns. */
	public enum LoadType
	{
		/** Only the keys protected by a hardware (HSM) key. */
		LOAD_HW_ONLY,
		/** All keys, held in the keystore or protected by a hardware key. */
		LOAD_SW_AND_HW
	}

	/** The length of a secure hex value. */
	public enum SecureHexLength
	{
		/**
		 * 32 hex digits are 16 bytes, and concatenated parts are 16 digits each.
		 */
		DOUBLE_LENGTH (32);

		private final int hex_length;

		SecureHexLength (int hex_length)
		{
			this.hex_length = hex_length;
		}

		public int getHexLength ()
		{
			return hex_length;
		}
	}

	/** What a secure hex value is used for; it names the value in the prompts. */
	public enum SecureHexType
	{
		PASSWORD ("password");

		private final String description;

		SecureHexType (String description)
		{
			this.description = description;
		}
	}

	/**
	 * A Belvidor key: its number, alias, creation date and, for a hardware-protected key, the
	 * hardware key name, the encrypted value and the IV. Keys sort by alias.
	 */
	public static class KeyInfo implements Comparable<KeyInfo>
	{
		public final int key_nr;
		public final String alias;
		public final Date creation_date;
		public final String hw_encryption_key;
		public final String hw_encrypted_value;
		public final String hw_iv;

		public KeyInfo (String alias, Date creation_date, String hw_encryption_key, String hw_encrypted_value, String hw_iv)
		{
			// An alias that is not a Belvidor key gets key_nr -1.
			this.key_nr = getKeyNr (alias);
			this.alias = alias;
			this.creation_date = creation_date;
			this.hw_encryption_key = hw_encryption_key;
			this.hw_encrypted_value = hw_encrypted_value;
			this.hw_iv = hw_iv;
		}

		public String getAlias ()
		{
			return alias;
		}

		public Date getCreationDate ()
		{
			return creation_date;
		}

		public int compareTo (KeyInfo other)
		{
			// Plain string order, so key 10 sorts before key 2. In a TreeSet, two keys with the
			// same alias count as one.
			return alias.compareTo (other.alias);
		}
	}

	private KeyStoreUtils ()
	{
	}

	/**
	 * The number of a Belvidor key from its alias ("BelvidorKey" followed by the number); -1 for
	 * an alias of another kind.
	 */
	public static int getKeyNr (String alias)
	{
		// A null or foreign alias gives -1 rather than an exception.
		if (alias == null || !alias.startsWith (KeyStoreManager.BelvidorKeyStore.KEY_PREFIX))
		{
			return -1;
		}
		try
		{
			// Everything after the prefix must parse as an int: a trailing "7" gives 7, but "7a"
			// gives -1.
			return Integer.parseInt (alias.substring (KeyStoreManager.BelvidorKeyStore.KEY_PREFIX.length ()));
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/**
	 * The Belvidor keys recorded in the database (pki_keys_get with no key number lists them all).
	 */
	public static Set<KeyInfo> loadAllBelvidorKeysFromDb (LoadType load_type) throws Exception
	{
		Set<KeyInfo> keys = new TreeSet<KeyInfo> ();
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection ();
			stmt = cn.prepareCall ("{call pki_keys_get(?)}");
			// A NULL key number asks the procedure for every key.
			stmt.setNull (1, Types.INTEGER);
			stmt.execute ();
			rs = stmt.getResultSet ();
			while (rs != null && rs.next ())
			{
				// Columns: 1 key number, 3 creation time, 5 hardware key name, 6 encrypted value, 7 IV
				String hw_encrypted_value = rs.getString (6);
				// For LOAD_HW_ONLY, keys without a hardware-encrypted value are skipped.
				if (load_type == LoadType.LOAD_HW_ONLY && hw_encrypted_value == null)
				{
					continue;
				}
				// The alias is rebuilt from the key number, so it always carries the Belvidor
				// prefix.
				keys.add (new KeyInfo (KeyStoreManager.BelvidorKeyStore.KEY_PREFIX + rs.getInt (1),
					rs.getTimestamp (3), rs.getString (5), hw_encrypted_value, rs.getString (7)));
			}
			JdbcManager.commit (cn, stmt, rs);
		}
		finally
		{
			// Runs on both success and failure, releasing the connection, statement and result
			// set.
			JdbcManager.cleanup (cn, stmt, rs);
		}
		return keys;
	}

	/**
	 * Empties the working directory, creating it when it does not exist.
	 */
	public static void clearWorkingDirectory ()
	{
		File dir = new File (WORKING_DIR);
		File[] files = dir.listFiles ();
		if (files != null)
		{
			for (File file : files)
			{
				// Only entries directly in the directory are removed. A non-empty subdirectory
				// cannot be deleted and stays.
				file.delete ();
			}
		}
		// listFiles gives null for a missing directory, and the directory is then created here.
		dir.mkdirs ();
	}

	/**
	 * Asks how the parts of a key or password are combined: concatenated, or XORed.
	 */
	public static KeystoreExportPackage.KeyParts promptUserForKeyParts ()
	{
		System.out.println ("How are the key parts combined?");
		System.out.println ("  1) Concatenation");
		System.out.println ("  2) XOR");
		// Asks again until "1" or "2" is entered. If input ends, readLine throws.
		while (true)
		{
			String choice = readLine ("Select option");
			if ("1".equals (choice))
			{
				return KeystoreExportPackage.KeyParts.CONCATENTATION;
			}
			if ("2".equals (choice))
			{
				return KeystoreExportPackage.KeyParts.XOR;
			}
		}
	}

	/**
	 * Asks for the directory that holds a package; it must exist.
	 */
	public static String inputKepDirectory ()
	{
		while (true)
		{
			String directory = readLine ("Enter the directory of the Keystore Export Package");
			// Asks again until an existing directory is given.
			if (directory != null && new File (directory).isDirectory ())
			{
				return directory;
			}
			System.out.println ("The directory does not exist.");
		}
	}

	/**
	 * Asks for the name of a package, without the .kep extension. For an export the name may
	 * include a directory and the file must not exist yet; for an import the file must exist in
	 * the given directory.
	 */
	public static String inputKepFilename (boolean for_export, String directory)
	{
		while (true)
		{
			String name = readLine ("Enter the name of the Keystore Export Package (without .kep)");
			if (name == null || name.length () == 0)
			{
				continue;
			}
			// A typed extension is dropped in any case, so it is not doubled: "keys.KEP" becomes
			// "keys".
			if (name.toLowerCase ().endsWith (".kep"))
			{
				name = name.substring (0, name.length () - 4);
			}
			// Without a directory, the name is taken relative to the process's current directory.
			File file = (directory == null) ? new File (name + ".kep") : new File (directory, name + ".kep");
			if (for_export && file.exists ())
			{
				System.out.println ("The file " + file.getPath () + " exists already.");
			}
			else if (!for_export && !file.isFile ())
			{
				System.out.println ("The file " + file.getPath () + " does not exist.");
			}
			else
			{
				return name;
			}
		}
	}

	/**
	 * Asks for a secret hex value in two parts, each entered twice without echo. Concatenated
	 * parts are each half of the length, XORed parts each the full length.
	 * 
	 * @return the value as hex, or null when a part was not entered correctly
	 */
	public static String inputSecureHex (SecureHexLength length, SecureHexType type, KeystoreExportPackage.KeyParts key_parts)
	{
		boolean concatenated = key_parts == KeystoreExportPackage.KeyParts.CONCATENTATION;
		// For DOUBLE_LENGTH, concatenated parts are 16 digits each and join to 32, while XORed
		// parts are 32 digits each.
		int part_length = concatenated ? length.getHexLength () / 2 : length.getHexLength ();

		String part_1 = inputSecureHexPart ("first", type, part_length);
		// Stops at the first bad part, so the second part is not asked for.
		if (part_1 == null)
		{
			return null;
		}
		String part_2 = inputSecureHexPart ("second", type, part_length);
		if (part_2 == null)
		{
			return null;
		}
		return concatenated ? part_1 + part_2 : Transform.xorHexStrings (part_1, part_2);
	}

	private static String inputSecureHexPart (String part_descr, SecureHexType type, int part_length)
	{
		// readPassword reads without echo and needs a console. System.console() is null when input
		// or output is redirected.
		Console console = System.console ();
		if (console == null)
		{
			System.out.println ("Please run this utility from a console.");
			return null;
		}
		System.out.println ("Enter the " + part_descr + " " + type.description + " portion as " + part_length + " HEX characters:");
		char[] part = console.readPassword ();
		// Checked on the typed chars: exactly part_length of them, all hex.
		if (part == null || part.length != part_length || !Validator.isValidHex (String.valueOf (part)))
		{
			System.out.println ("The " + type.description + " portion needs to be " + part_length + " HEX characters.");
			return null;
		}
		System.out.println ("Re-enter the " + part_descr + " " + type.description + " portion to confirm:");
		char[] confirmation = console.readPassword ();
		// Both entries must match exactly, including the case of the hex letters.
		if (!String.valueOf (part).equals (String.valueOf (confirmation)))
		{
			System.out.println ("The " + type.description + " portions do not match.");
			return null;
		}
		return String.valueOf (part);
	}

	/**
	 * Copies the keys from the Belvidor keystore into the package's keystore (in the working
	 * directory) under the password, and records each key in the package's metadata as a
	 * key (type 1) of its subtype.
	 * 
	 * @param keys the aliases of the keys with their subtypes
	 */
	public static void exportKeys (Map<String, Integer> keys, String password, KeystoreExportPackage kep) throws Exception
	{
		String keystore_path = kep.working_directory + File.separator + KeystoreExportPackage.KEYSTORE_FILE_NAME;
		// A fresh, empty keystore, so only the chosen keys go into the package.
		AuditKeyStore export_ks = KeyStoreManager.createEmptyKeyStore (keystore_path);
		for (Map.Entry<String, Integer> key : keys.entrySet ())
		{
			KeyStoreManager.exportKeyToKeyStore (key.getKey (), password, export_ks);
			kep.addMetadata (key.getKey (), 1, key.getValue ().intValue ());
		}
		// Written once, after every key has been added.
		KeyStoreManager.storeKeyStore (password.toCharArray (), export_ks, new File (keystore_path));
	}

	/**
	 * Writes the package as the .kep file of the given name (which may include a directory).
	 */
	public static void packageKepFile (String name, KeystoreExportPackage kep) throws Exception
	{
		File file = new File (name);
		// A bare name has no parent, so the package goes into the current directory.
		String directory = (file.getParent () == null) ? "." : file.getParent ();
		kep.write (file.getName (), directory);
		// For example, the name "out/keys" writes out/keys.kep.
		System.out.println ("The Keystore Export Package " + new File (directory, file.getName () + ".kep").getPath () + " was written.");
	}

	/**
	 * Copies the keys from the package's keystore (unpacked in the working directory) into the
	 * Belvidor keystore.
	 * 
	 * @param replace_existing whether a key that the Belvidor keystore holds already is replaced;
	 *                         if not, such a key fails the import
	 */
	public static void importKeys (Map<String, Integer> keys, String password, KeystoreExportPackage kep, boolean replace_existing) throws Exception
	{
		AuditKeyStore import_ks = KeyStoreManager.loadKeyStore (
			kep.working_directory + File.separator + KeystoreExportPackage.KEYSTORE_FILE_NAME, password.toCharArray ());
		// Every alias is checked before any is imported, so a clash fails the import with nothing
		// copied.
		if (!replace_existing)
		{
			AuditKeyStore belvidor_ks = KeyStoreManager.loadKeyStore (
				KeyStoreManager.getBelvidorKeyStorePathAndName (), KeyStoreManager.getMainKeyStorePassword ());
			for (String alias : keys.keySet ())
			{
				if (belvidor_ks.containsAlias (alias))
				{
					throw new Exception ("The key '" + alias + "' exists already in the Belvidor keystore.");
				}
			}
		}
		for (String alias : keys.keySet ())
		{
			KeyStoreManager.importKeyFromKeyStore (alias, import_ks, password, null);
		}
	}

	/**
	 * Reads a line from standard input byte by byte, so that no input is buffered away from the
	 * other readers of standard input.
	 */
	private static String readLine (String prompt)
	{
		System.out.print (prompt + ": ");
		StringBuilder line = new StringBuilder ();
		try
		{
			int c;
			// Raw bytes are read and each becomes one char, so non-ASCII input is not decoded as
			// UTF-8.
			while ((c = System.in.read ()) != -1 && c != '\n')
			{
				// '\r' is dropped so Windows line endings leave no trailing char.
				if (c != '\r')
				{
					line.append ((char) c);
				}
			}
			// End of input with nothing read throws. A last line without a newline is still
			// returned.
			if (c == -1 && line.length () == 0)
			{
				throw new XSoftwareFailure ("The input ended.");
			}
			// Trimmed, so surrounding blanks never count in a choice, directory or name.
			return line.toString ().trim ();
		}
		catch (IOException e)
		{
			throw new XSoftwareFailure (e);
		}
	}
}
