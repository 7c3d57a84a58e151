/*
 * Declares a patch for the APatch framework that checks two integration driver classes, the sdk
 * backing-table and cache classes, the util database helper, its own class file and the help file.
 * The framework reads the version and description strings and calls doValidation. That method
 * builds a single PatchStatus, passes it through each check and returns it.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch005 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.005.512267";
	}
	
	protected String getDescription()
	{
		return "D001-00-011090";
	}
	
	/**
	 * Every call here repeats one date string. No shared constant holds it, so changing the
	 * expected date means editing each line.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);
		// A second driver class in the same directory joins the list here and is checked the same
		// way as the first.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class","2013/11/05", patch_status);
		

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
		
		// This entry ties validation to this patch's own class file, and its name matches the
		// class declared above.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
