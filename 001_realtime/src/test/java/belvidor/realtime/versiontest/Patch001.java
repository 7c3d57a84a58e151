package belvidor.realtime.versiontest;

import java.util.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/** A patch whose file is at least as new as the patch: it validates. */
public class Patch001 extends APatch
{
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		// The test dates new.jar one minute after PATCH_DATE, so this check reports OK and the
		// patch validates.
		checkFileDate("%POSTILIONDIR%\\new.jar", new Date(VersionPatchValidationTest.PATCH_DATE), patch_status);
		return patch_status;
	}

	protected String getDescription()
	{
		return "Installs new.jar.";
	}

	protected String getVersionString()
	{
		return "v5.6.00.001.100001";
	}
}
