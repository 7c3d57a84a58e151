package belvidor.realtime.versiontest;

import java.util.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/** A patch whose file is two days older than the patch: it fails. */
public class Patch002 extends APatch
{
	protected PatchStatus doValidation()
	{
		PatchStatus patch_status = new PatchStatus();
		// The test dates old.jar two days before PATCH_DATE, so this check reports Too Old.
		checkFileDate("%POSTILIONDIR%/old.jar", new Date(VersionPatchValidationTest.PATCH_DATE), patch_status);
		return patch_status;
	}

	protected String getDescription()
	{
		return "Installs old.jar.";
	}

	protected String getVersionString()
	{
		return "v5.6.00.002.100002";
	}
}
