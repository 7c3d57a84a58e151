/*
 * Writes a key export package from a work folder holding the key store file, one metadata entry
 * and one record. It reads the package back into a second work folder, writes it again and reads
 * that copy into a third. The checks show that a package that was read can be written again with
 * its record, files and metadata intact.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A key package is written, read back and written again (as an import that re-exports does).
 */
class KeystoreExportPackageTest
{
	@TempDir
	Path dir;

	@Test
	void packageReadBackCanBeWrittenAgain() throws Exception
	{
		Path work = Files.createDirectories(dir.resolve("work"));
		// The package is built from this work folder, which holds the key store file under its
		// fixed name.
		Files.write(work.resolve(KeystoreExportPackage.KEYSTORE_FILE_NAME), new byte[] { 1, 2, 3 });
		KeystoreExportPackage kep = new KeystoreExportPackage(work.toString());
		kep.addMetadata("zpk1", 1, 0);
		kep.addRecord("Keys.csv", "zpk1", new String[] { "zpk1", "ZPK" }, new String[] { "alias", "type" });
		// Writes first.kep into the temporary directory.
		kep.write("first", dir.toString());

		Path work2 = Files.createDirectories(dir.resolve("work2"));
		KeystoreExportPackage read = KeystoreExportPackage.read(dir.resolve("first.kep").toString(), work2.toString());
		// The record was added under Keys.csv and is found here under keys.csv.
		assertArrayEquals(new String[] { "zpk1", "ZPK" }, read.getRecord("keys.csv", "zpk1"));
		// Writing a package obtained from read must succeed just like writing a new one.
		read.write("second", dir.toString());

		KeystoreExportPackage again = KeystoreExportPackage.read(dir.resolve("second.kep").toString(),
			Files.createDirectories(dir.resolve("work3")).toString());
		// After two writes there is still one file, two metadata entries and XOR key parts.
		assertEquals(1, again.files.size());
		assertEquals(2, again.metadata.size());
		assertEquals(KeystoreExportPackage.KeyParts.XOR, again.getKeyPartsType());
	}
}
