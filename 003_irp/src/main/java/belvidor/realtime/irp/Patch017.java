/*
 * Describes one maintenance release of the integration component and checks that its delivered
 * files are installed. getVersionString and getDescription return fixed text that identifies the
 * release. doValidation passes each delivered file path, with one expected date, to the inherited
 * checkFileDate, and hands every call the same PatchStatus, which it then returns. The class has
 * no fields, so calls do not share any state between them.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Application patch object. Validates that the files delivered with this
 * maintenance release carry the expected file dates. Version details for this
 * maintenance release can be obtained using getVersionString() and
 * getDescription().
 */
public class Patch017 extends APatch {

	/**
	 * Fixed text whose fourth dot-separated group, 017, matches the number in the class name and
	 * in the class file checked near the end of doValidation. Keep the three in step when this
	 * class is copied for a later release.
	 */
	protected String getVersionString() {
		return "v5.0.00.017.569631";
	}

	/**
	 * Free prose returned unchanged on every call. Nothing here parses it, so its wording has no
	 * effect on validation.
	 */
	protected String getDescription() {
		return "PSTLN-1823: The PinAtPosDriver has been updated to allow transactions that from part of the exclusions for PIN at POS.";
	}

	/**
	 * Builds one PatchStatus, gives it to each checkFileDate call in turn and returns it, so the
	 * result reflects whatever those calls record in it. Every path starts with the %POSTILIONDIR%
	 * placeholder and uses Windows separators, written as doubled backslashes in the Java
	 * literals. Every entry uses the same expected date string, in four-digit year, month and day
	 * form separated by slashes, so a new date means editing every line.
	 */
	protected PatchStatus doValidation() {
		// A new status on each call means that one validation run never sees the results of an
		// earlier run.
		final PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/11/06", patch_status);
		// A $ in the name marks a nested class, which Java stores in its own class file beside the
		// outer class. Column$TypeModifier therefore needs its own check next to Column.class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2014/11/06", patch_status);
		// The nid group covers the integration drivers together with their nested types, and each
		// nested type is listed as a separate class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/11/06", patch_status);
		// This patch's own class file is in the list, so it is checked against the release date
		// like any other delivered file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2014/11/06", patch_status);
		
		// Documentation, message resources and event descriptions
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/11/06", patch_status);
		// A native binary under bin, outside the Java class tree, checked the same way as the
		// class files.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/11/06", patch_status);
		// Property files in the events package sit beside the event classes. Both the default name
		// and the _en name, which follows Java's locale suffix convention for resource files, are
		// checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/11/06", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/11/06", patch_status);
		// The method never returns early, so every entry is attempted unless checkFileDate throws.
		return patch_status;
	}
}
