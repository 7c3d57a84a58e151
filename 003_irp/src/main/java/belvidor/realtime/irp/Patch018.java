/*
 * Describes one maintenance release of the integration component and verifies that its files are
 * installed. getVersionString and getDescription return fixed identifying text. doValidation runs
 * the inherited checkFileDate once per delivered file against a single expected date, with every
 * call sharing one PatchStatus that becomes the return value. Nothing is stored in fields, so each
 * validation starts from scratch.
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
public class Patch018 extends APatch {

	/**
	 * Fixed text whose fourth dot-separated group, 018, matches the class name and the
	 * Patch018.class entry that doValidation checks. All three have to change together when the
	 * class is reused for another release.
	 */
	protected String getVersionString() {
		return "v5.0.00.018.573440";
	}

	/**
	 * Returned as is on every call. The text is not inspected here and has no bearing on which
	 * files are checked.
	 */
	protected String getDescription() {
		return "D106-12-014419: PA-DSS IRP LazyCache Salted Hash Support";
	}

	/**
	 * Creates a PatchStatus, threads it through every checkFileDate call in source order and
	 * returns it, so its contents depend on what those calls write into it. Paths begin with the
	 * %POSTILIONDIR% placeholder and use backslash separators, escaped as \\ in Java strings. The
	 * expected date is the same slash-separated year/month/day string on every line, so a new
	 * release date means replacing it throughout.
	 */
	protected PatchStatus doValidation() {
		// Local and freshly built, so results from one run of doValidation never carry into the
		// next.
		final PatchStatus patch_status = new PatchStatus();
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/12/09", patch_status);
		// The $ marks a nested class, which Java keeps in a class file separate from its outer
		// class. That is why Column$TypeModifier and Column.class are listed apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/12/09", patch_status);
		// The country and currency helper classes are checked in the same util folder as the
		// database, environment and security helpers that follow.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/12/09", patch_status);
		// The driver classes under nid are each listed with their nested types, because every
		// nested type is a separate file on disk that must carry the release date.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/12/09", patch_status);
		// These are event classes in the eventrecorder package. The property files that describe
		// them are checked further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/12/09", patch_status);
		// This patch's own class is among the checked files, so it must carry the release date
		// too.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2014/12/09", patch_status); 
		
		// Documentation, message resources and event descriptions
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/12/09", patch_status);
		// A native library under bin, outside the Java class tree, validated the same way as the
		// class files.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/12/09", patch_status);
		// Both the default properties file and the _en variant, named by Java's locale suffix
		// convention, sit beside the event classes and are checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/12/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/12/09", patch_status);
		// Reached only after every entry has been attempted, since nothing above returns early
		// unless checkFileDate throws.
		return patch_status;
	}
}
