/*
 * Checks that an installed patch is in place by comparing the recorded date of each delivered file
 * against one expected date, and supplies a fixed description and version label. doValidation
 * creates one PatchStatus, passes it to every inherited checkFileDate call in turn, and returns
 * it. Because of this, the outcome of all checks is carried by that single object. getDescription
 * and getVersionString return constant strings and share no state with the validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Overrides three protected hooks of APatch. None of them is called from this class, so the base
 * class sets when and in what order they run.
 */
public class Patch019 extends APatch
{
	/**
	 * Runs one file-date check per listed path, in source order. No result from those calls is
	 * read here, so any pass or fail outcome can only travel through the status object handed to
	 * each call.
	 */
	protected PatchStatus doValidation()
	{
		// A new status object is made on every call, so running the validation twice never carries
		// results from an earlier run into the new one.
		PatchStatus patch_status = new PatchStatus();

		// Each path starts with a placeholder wrapped in percent signs, which is passed through
		// unchanged. The doubled backslashes are Java escapes, so the string holds single
		// backslashes as Windows-style separators. The second argument is the expected date in
		// year/month/day form. Every call in this method uses the same value, so changing the
		// expected date means editing each call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2015/04/23", patch_status);

		// Table-support classes under the sdk folder. A dollar sign in a name is part of the
		// literal file name of a nested class and must stay as written for the path to match a
		// file on disk.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/04/23", patch_status);

		// Utility classes. Only the paths listed in this method are examined, so a class added to
		// the patch is validated only once a matching call is added here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2015/04/23", patch_status);

		// Integration driver classes under nid. Each nested class of a driver has its own class
		// file and is therefore given as its own separate path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/04/23", patch_status);

		// XML binding classes and then the emv classes, checked with the same arguments as every
		// other class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2015/04/23", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2015/04/23", patch_status);

		// Event classes under the eventrecorder events folder, again sharing the one status object
		// and expected date.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/04/23", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/04/23", patch_status);

		// The patch also checks its own class file, so a rebuilt class must carry the same
		// expected date as the files it validates.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2015/04/23", patch_status);
		// Files that are not classes, such as the help file, a native library and the event
		// description property bundles, go through the same date check with the same arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/04/23", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/04/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/04/23", patch_status);
		
		// Returned only after the last check, so the caller gets every result gathered on the one
		// status object.
		return patch_status;
	}

	/**
	 * Returns a constant summary of the changes in this patch. The pieces are joined with newline
	 * characters, so each item appears on its own line wherever the text is shown.
	 */
	protected String getDescription()
	{
		return "PSTLN-3951: Removing of special characters in LazyCache table names.\n" +
				"PSTLN-4072: Add generic ICC implementation that can be used by multiple interchanges.\n" +
				"PSTLN-4075: Retrieve the 'number of decimals' from tm_currencies.\n" +
				"PSTLN-3666: PIN@POS Decline Domestic PIN bypass transactions not taking NZ into account.\n" +
				"PSTLN-4080: Add TokenType to the TokenData.xsd";
	}

	/**
	 * Returns a constant version label. It is not derived from any of the checked files.
	 */
	protected String getVersionString() {
		return "v5.0.00.019.586812";
	}
}
