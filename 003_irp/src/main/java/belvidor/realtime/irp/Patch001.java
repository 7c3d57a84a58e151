/*
 * Describes one maintenance patch to the APatch framework: its version string, its description,
 * and a validation step that checks the date of each listed file.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch001 extends APatch
{
	protected String getVersionString()
	{
		return "v5.0.00.001.464054";
	}

	protected String getDescription()
	{
		return "D001-00-008676: Addition of routing table";
	}

	/**
	 * Creates one PatchStatus and hands it to checkFileDate for every listed path with the same
	 * date string. It then returns that status to the caller.
	 */
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class","2013/11/05", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2013/11/05", patch_status);
		return patch_status;
	}
}
