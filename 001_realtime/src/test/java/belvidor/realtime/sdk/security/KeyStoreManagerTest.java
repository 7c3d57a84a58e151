/*
 * Builds the key store folder under a temporary environment directory, holding an empty key store
 * and one backup file. It then runs the default key store check and verifies that the backup's
 * bytes replaced the empty file and that the backup is gone.
 */
package belvidor.realtime.sdk.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A key store file found empty is restored from the backup a transaction left in the backup folder.
 */
class KeyStoreManagerTest
{
	@TempDir
	Path dir;

	@Test
	void emptyKeyStoreIsRestoredFromItsBackup() throws Exception
	{
		// The key store folder is looked up under realtime/keystore beneath this directory.
		System.setProperty("belvidor.env.dir", dir.toString());
		Path folder = Files.createDirectories(dir.resolve("realtime").resolve("keystore"));
		// The backup is named after the key store, followed by a timestamp suffix and a .tmp
		// extension.
		Path backup = Files.createDirectories(folder.resolve("backup")).resolve("test.ks_2024.01.31-13.05.09_123.tmp");
		Files.write(backup, new byte[] { 1, 2, 3 });
		// The key store exists but holds no bytes.
		Files.createFile(folder.resolve("test.ks"));

		KeyStoreManager.checkDefaultKeyStoreState("test.ks");

		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(folder.resolve("test.ks")));
		// Restoring moves the backup rather than copying it.
		assertFalse(Files.exists(backup));
	}
}
