/*
 * Maintenance patch that, when validated, passes a fixed list of installed class file paths with
 * expected dates to checkFileDate, reporting through one PatchStatus. doValidation creates the
 * status, hands the same object to every check in order and returns it, so every check's outcome
 * collects there. getDescription and getVersionString return fixed text for the patch framework.
 */
package com.allelia.belvidor.realtime.patchs;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Validates the file dates of the classes released with this patch.
 */
public class Patch001 extends APatch{
	
	@Override
	protected PatchStatus doValidation() {
		// One status object is shared by all the checks below, so it must be created before the
		// first call and returned after the last.
		PatchStatus patch_status = new PatchStatus();
		// Paths start with an unexpanded environment placeholder and use escaped backslash
		// separators. Each expected date is a java.sql.Date built from epoch milliseconds.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\SDKApplication.class"), new Date(1610130329283L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\exception\\PersistenceManagerException.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\exception\\PersistenceEvent.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\novo\\postilion\\realtime\\model\\Param.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\CollectionManager.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\EventUtils.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\DebugService.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\DataManager.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\IssuerUtil.class"), new Date(1610130329302L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\Util.class"), new Date(1610130329302L), patch_status);
		// The expected milliseconds differ slightly between groups of entries, so each file keeps
		// its own value instead of one shared date.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\Constants.class"), new Date(1610130329314L), patch_status);
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\util\\EncryptUtil.class"), new Date(1610130329314L), patch_status);
		// The list also covers this patch's own class file.
		this.checkFileDate(("%POSTILIONDIR%\\sdknovorealtime\\java\\classes\\com\\allelia\\postilion\\realtime\\patchs\\Patch001.class"), new Date(1610130329314L), patch_status);
		return patch_status;
	}

	@Override
	protected String getDescription() {
		// Fixed text returned on every call.
		return "multiple event record & validations of exception";
	}

	@Override
	protected String getVersionString() {
		// Fixed version label returned unchanged on every call.
		return "v0.0.06.001.08012021132523";
	}
}
