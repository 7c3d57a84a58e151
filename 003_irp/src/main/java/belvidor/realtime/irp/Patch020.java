/*
 * Confirms an installed patch by checking each delivered file's recorded date against a single
 * expected date, and reports a constant description and version label. doValidation creates one
 * PatchStatus and threads it through every inherited checkFileDate call, including paths in nested
 * sub-folders of the xml folder. It then returns that object, so all results are read from it. The
 * description and version methods only return fixed strings and touch no state shared with the
 * validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Fills in the three protected hooks of APatch. The base class decides when each one is called,
 * since none of them is invoked from here.
 */
public class Patch020 extends APatch
{
	/**
	 * Calls the inherited checkFileDate once per listed path, in source order. No value from those
	 * calls is kept here, so the status object passed to each call is the only place a result can
	 * land.
	 */
	protected PatchStatus doValidation()
	{
		// Created fresh on each call, so results from a previous validation run are never mixed
		// into this one.
		PatchStatus patch_status = new PatchStatus();

		// The leading percent-wrapped placeholder is passed on as written. The doubled backslashes
		// are Java escapes that leave single backslashes as Windows-style separators. The expected
		// date, in year/month/day form, is the same in every call of this method, so a change to
		// it must be repeated in each call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2015/07/15", patch_status);

		// Table-support classes under sdk. A dollar sign in a name belongs to the literal file
		// name of a nested class and must be kept for the path to match.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/07/15", patch_status);

		// Utility classes. The method works from this fixed list alone, so a class shipped with
		// the patch is only validated if its path is added here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2015/07/15", patch_status);

		// Integration driver classes under nid. Each nested class of a driver is a separate class
		// file and gets its own check.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/07/15", patch_status);

		// XML binding classes. The installmentpaymentdata and additionalemvtags paths add one more
		// folder level before the class name, and those sub-folders each hold their own
		// ObjectFactory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2015/07/15", patch_status);

		// EMV classes, checked the same way as the other class files.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2015/07/15", patch_status);

		// Event classes under the eventrecorder events folder.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/07/15", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/07/15", patch_status);

		// The patch checks its own class file as well, so a rebuilt class has to carry the same
		// expected date as the rest of the listed files.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2015/07/15", patch_status);
		// Non-class files, such as the help file, a native library and the event description
		// property bundles, use the same date check with the same arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/07/15", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/07/15", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/07/15", patch_status);

		// Handed back after the final check, so the caller sees everything recorded on the shared
		// status object.
		return patch_status;
	}

	/**
	 * Returns a constant summary of the changes. The pieces are joined only by the trailing space
	 * each earlier piece ends with, so the result is one paragraph with no line breaks. Dropping a
	 * trailing space would run two sentences together.
	 */
	protected String getDescription()
	{
		return "PSTLN-5277: Add functionality to extract ICC tags from AdditionalEmvTags structured data. " +
				"PSTLNINT-16: Update TokenData to include tags PANReferenceID, TokenReferenceID and TokenServiceProvider. " +
				"Add InstallmentPaymentData.xsd schema with relevant tags to support Installment Payment Data processing";
	}

	/**
	 * Returns a constant version label that does not depend on any of the checked files.
	 */
	protected String getVersionString() {
		return "v5.0.00.020.597805";
	}
}
