/*
 * Declares a patch whose validation repeats the previous patch's file list and adds one database
 * helper class under the util directory. The version string and description identify it to the
 * APatch framework. doValidation runs each file check against one PatchStatus and then returns it.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch004 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.004.502428";
	}
	
	protected String getDescription()
	{
		return "D106-12-012552";
	}
	
	/**
	 * The checks run in file-group order: driver, sdk classes, util helper, then the patch class
	 * and documentation. All of them use the same date string.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);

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

		// Compared with Patch003's list, this util directory class is the added entry; there only
		// the driver and sdk classes came before the patch class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2013/11/05", patch_status);
		
		// Only the class name differs from the matching line in the other patches, since each one
		// checks its own class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
