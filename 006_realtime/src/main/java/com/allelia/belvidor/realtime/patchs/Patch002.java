/*
 * Later maintenance patch with the same structure as Patch001. doValidation creates one
 * PatchStatus, passes it with each installed class file path and expected date to checkFileDate in
 * order, and returns it with every outcome collected. Its list covers the files Patch001 checks,
 * under newer expected dates, plus the DesZek model class and the hsm utility classes. Changing
 * the set of shipped classes means editing this list to match the installed files.
 */
package com.allelia.belvidor.realtime.patchs;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch002 extends APatch{

	@Override
	protected PatchStatus doValidation() {
		// Shared by every check below, so it is created first and returned only after the last
		// check.
		PatchStatus patch_status = new PatchStatus();
		// Each expected date comes from epoch milliseconds. The values differ slightly between
		// groups of files, so each entry keeps its own value.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\SDKApplication.class"), new Date(1618602904282L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\exception\\PersistenceManagerException.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\exception\\PersistenceEvent.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\novo\\postilion\\realtime\\model\\Param.class"), new Date(1618602904298L), patch_status);
		// DesZek appears here but not in Patch001's list.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\novo\\postilion\\realtime\\model\\DesZek.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\CollectionManager.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\EventUtils.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\DebugService.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\DataManager.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\IssuerUtil.class"), new Date(1618602904298L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\Util.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\Constants.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\EncryptUtil.class"), new Date(1618602904313L), patch_status);
		// The hsm entries cover the HSM command utility, the RG7000 ZEK interface and its
		// implementation, including the implementation's anonymous inner class file.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\hsm\\HSMCommandUtils.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\hsm\\RG7000DesZekImpl$1.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\hsm\\RG7000DesZek.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\hsm\\RG7000DesZekImpl.class"), new Date(1618602904313L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\hsm\\RG7000DesZekImpl$1.class"), new Date(1618602904313L), patch_status);
		// The list also covers this patch's own class file.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\patchs\\Patch002.class"), new Date(1618602904313L), patch_status);
		return patch_status;
	}
	
	@Override
	protected String getDescription() {
		// Fixed description returned on every call.
		return "add HSM Command Utils";
	}

	@Override
	protected String getVersionString() {
		// Fixed version label returned unchanged on every call.
		return "v1.0.00.002.16042021145456";
	}

}
