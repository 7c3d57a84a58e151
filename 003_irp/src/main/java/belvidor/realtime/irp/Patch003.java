/*
 * Declares a patch for the APatch framework whose validation covers more files than the two before
 * it: the main driver class, a group of backing-table and cache classes under the sdk directory,
 * its own class file and the help file. The framework obtains the version and description strings
 * and calls doValidation, which passes one PatchStatus through every file check.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch003 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.003.498647";
	}
	
	protected String getDescription()
	{
		return "D106-12-012366";
	}
	
	/**
	 * The status object is created here and returned only after the last check, so every
	 * checkFileDate call receives the same instance that the caller gets back.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);

		// Nested classes appear as separate entries under Java's Outer$Inner class-file naming,
		// because each inner class is stored in a class file of its own.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2013/11/05", patch_status);
		
		// The patch's own class file is checked next to the help file, so the patch class itself
		// is part of what is validated.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
