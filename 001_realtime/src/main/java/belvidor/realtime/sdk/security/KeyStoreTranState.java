package belvidor.realtime.sdk.security;

import java.io.File;
import java.io.IOException;
import java.security.KeyStoreException;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.DateTime;

/**
 * The state of a key store transaction: the key store file, the backup copy made when the
 * transaction began, and when it began.
 */
class KeyStoreTranState
{
	private final String keystore_name;
	private final String keystore_path;
	private final String backup_name;
	/**
	 * The start is taken when the state is made. A rollback removes the audit entries recorded
	 * after this time.
	 */
	private final DateTime start_date = new DateTime();

	KeyStoreTranState(String keystore_name, String keystore_path, String backup_name)
	{
		this.keystore_name = keystore_name;
		this.keystore_path = keystore_path;
		this.backup_name = backup_name;
	}

	String getPath()
	{
		return keystore_path;
	}

	DateTime getStartDate()
	{
		return start_date;
	}

	/** Writes the key store to its file. */
	void commitKeyStore(TranAuditKeyStore keystore) throws KeyStoreException
	{
		try
		{
			KeyStoreManager.storeKeyStore(KeyStoreManager.getKeyStorePassword(keystore_name), keystore, new File(keystore_path));
		}
		catch (KeyStoreException e)
		{
			// A KeyStoreException is rethrown as it is, so it is not wrapped twice. Any other
			// failure is wrapped with the key store's name.
			throw e;
		}
		catch (Exception e)
		{
			throw new KeyStoreException("Unable to store KeyStore '" + keystore_name + "'", e);
		}
	}

	/** Puts the backup copy back in place of the key store file. */
	void restoreBackup() throws KeyStoreException
	{
		try
		{
			// The backup is copied over the key store file.
			Shell.copyFile(new File(KeyStoreManager.constructBackupKeyStorePath(backup_name)), new File(keystore_path), null);
		}
		catch (IOException e)
		{
			throw new KeyStoreException("Unable to restore KeyStore '" + keystore_name + "' from its backup", e);
		}
	}

	void removeBackup()
	{
		// The result of delete is ignored, so a backup that cannot be removed stays on disk
		// without any error.
		new File(KeyStoreManager.constructBackupKeyStorePath(backup_name)).delete();
	}
}
