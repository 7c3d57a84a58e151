/*
 * Supplies the version, description and file checks for a patch in the same APatch pattern: the
 * framework asks for the two strings and calls doValidation to build the status.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch002 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.002.498154";
	}

	protected String getDescription()
	{
		return "D106-12-012171, D001-00-009511";
	}

	/**
	 * Each path begins with a percent-delimited directory placeholder. Backslashes are doubled
	 * because they are escape characters inside Java string literals.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
