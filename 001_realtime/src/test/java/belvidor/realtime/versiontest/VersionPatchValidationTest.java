/*
 * Checks patch discovery and validation by file date. Two empty files are created in a temporary
 * directory, one dated a minute after PATCH_DATE and one two days before it. The patch classes of
 * this package are registered, and the validation report is captured from System.out. The report
 * must mark Patch001 and new.jar OK, and Patch002 Not OK! with old.jar Too Old.
 */
package belvidor.realtime.versiontest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.maintenance.APatch;

/**
 * Patches are found by class name PatchNNN and validated against file dates.
 */
class VersionPatchValidationTest
{
	/**
	 * Milliseconds since the epoch; Patch001 and Patch002 pass it to checkFileDate as the patch's
	 * date.
	 */
	static final long PATCH_DATE = 1681382547006L;

	@TempDir
	static Path belvidor_dir;

	@Test
	void validatesPatchesAgainstFileDates() throws Exception
	{
		// The patches' file paths are expected to resolve into this temporary directory, so the
		// property is set before any patch is validated.
		System.setProperty("belvidor.env.dir", belvidor_dir.toString());
		File new_jar = Files.createFile(belvidor_dir.resolve("new.jar")).toFile();
		new_jar.setLastModified(PATCH_DATE + 60000);
		File old_jar = Files.createFile(belvidor_dir.resolve("old.jar")).toFile();
		// Two days is 2 * 24 * 3600 * 1000 = 172,800,000 ms; the long literal keeps the product in
		// long arithmetic.
		old_jar.setLastModified(PATCH_DATE - 2 * 24 * 3600 * 1000L);

		String package_name = VersionPatchValidationTest.class.getPackage().getName();
		APatch.registerPatches(package_name);
		// Both Patch001 and Patch002 of this package are expected to be found.
		assertEquals(2, APatch.getPatches(package_name).length);

		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			APatch.validatePackagePatches(package_name, true);
		}
		finally
		{
			// Restored in finally so later output is not lost in the buffer if validation throws.
			System.setOut(out);
		}
		String report = buffer.toString();
		// The underscores are padding between the name and the result, and \R matches any line
		// break.
		assertTrue(report.matches("(?s).*Patch001 \\(v5\\.6\\.00\\.001\\.100001\\): _* OK\\R.*"), report);
		assertTrue(report.matches("(?s).*new\\.jar _* OK\\R.*"), report);
		assertTrue(report.matches("(?s).*Patch002 \\(v5\\.6\\.00\\.002\\.100002\\): _* Not OK!\\R.*"), report);
		assertTrue(report.matches("(?s).*old\\.jar _* Too Old\\R.*"), report);
	}
}
