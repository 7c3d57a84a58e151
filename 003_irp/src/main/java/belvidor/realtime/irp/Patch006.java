/*
 * Declares a patch whose doValidation checks the files of Patch005 plus one class under the nid
 * directory. The APatch framework reads the version and description and calls doValidation. That
 * method creates a PatchStatus, passes it to checkFileDate for every path and returns it.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch006 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.006.515534";
	}

	protected String getDescription()
	{
		return "D001-00-011242";
	}

	/**
	 * Doubled backslashes in the literals become single backslashes in the actual strings, so each
	 * path uses Windows-style separators.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class","2013/11/05", patch_status);

		// The sdk group lists the backing-table, column and lazy cache classes. Nested classes are
		// included as their own Outer$Inner class files.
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

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2013/11/05", patch_status);
		
		// Relative to Patch005's list, this nid directory class is the file the patch adds.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class","2013/11/05", patch_status);

		// As in the earlier patches, the patch class and the help file come last.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
