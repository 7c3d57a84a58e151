/*
 * Describes a later maintenance patch through the same three hooks as Patch013: a fixed version
 * string, a one-entry release note, and a validation routine. The validation routine passes one
 * PatchStatus through checkFileDate calls and then returns it. These calls cover the driver, sdk,
 * utility, event and resource files that Patch013 checks, plus two more utility classes, and this
 * patch's own class file in place of Patch013's. The class keeps no fields, so each call stands
 * alone.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Only the literals and the file list differ from Patch013; the structure of the three methods is
 * the same.
 */
public class Patch016 extends APatch
{
	/**
	 * A constant literal, distinct from Patch013's and not derived from the class name or the
	 * description.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.016.569444";
	}

	protected String getDescription()
	{
		// Unlike Patch013, the note holds a single entry and does not repeat earlier ones, even
		// though doValidation still checks the files those earlier entries concern.
		return "PSTLN-1734: The AFDIntegrationDriver has been updated to populate Structured Data with the key 'RouteInd' to ensure Transaction Manager routes AFD (0620) messages to the correct sink node.";

	}

	/**
	 * One status object is threaded through every check and returned at the end, so adding a file
	 * means adding one more call that passes patchStatus.
	 */
	protected PatchStatus doValidation()
	{
		// Local to this call, so repeated validations each start from a new status object.
		PatchStatus patchStatus = new PatchStatus();

		// Every entry in this method passes the same date literal, which differs from the one
		// Patch013 uses. A change to the expected date must be edited on each line.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/11/05", patchStatus);
		// These two utility classes are checked here but not by Patch013. Apart from the patch
		// class itself, they are the only file-level difference between the two lists.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/11/05", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/11/05", patchStatus);

		// Checks this patch's own class file, not Patch013's, so the list names the class doing
		// the validation.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2014/11/05", patchStatus);

		// Non-class files follow: a compiled help file, a native library, and the base and
		// English-locale event description bundles.
		this.checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/11/05",  patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/11/05", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/11/05",  patchStatus);

		// Returned once all checks have run; nothing in this method depends on the outcome of an
		// earlier check.
		return patchStatus;
	}

}
