/*
 * Defines a maintenance patch that supplies a version label and a description, and validates an
 * installation by checking installed files against one reference date. The files are compiled
 * classes, a help file, a native library and property files. doValidation creates one PatchStatus
 * and passes it, with the same date string, to the inherited checkFileDate for each path in a
 * fixed sequence. It then returns that same status object. Nothing here reads the status between
 * calls, so every listed check runs whatever the earlier ones found.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Only overrides three hooks of APatch. The base class decides when they are called and how the
 * returned strings and status are used.
 */
public class Patch034 extends APatch {

	/**
	 * The label is a fixed literal. Changing it changes only the text this patch reports, not what
	 * doValidation checks.
	 */
	protected String getVersionString() {

		return "v5.0.00.034.644144";
	}

	/**
	 * The returned text is not used anywhere else in this class. Editing it does not affect
	 * validation.
	 */
	protected String getDescription() {

		return "PSTLN-11931: The Interface Resource Pack must be updated to support the XML tags for GiftCardData";
	}

	/**
	 * All calls run in sequence on one thread with no branches or early returns. Adding a file
	 * means adding one more call before the return, with the same date and status arguments.
	 */
	protected PatchStatus doValidation() {

		// A single status instance collects the outcome of all checks. Each call below receives
		// this reference, and it is the value returned at the end.
		PatchStatus patch_status = new PatchStatus();

		// The date string is written in year/month/day order and is shared by every call below.
		// Editing this one value moves the reference date for all listed files at once.
		String verify_date = "2016/09/22";

		// Paths use the %NAME% form of a Windows environment variable as their root. The
		// backslashes are doubled because a single backslash is an escape character in a Java
		// string literal.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", verify_date, patch_status);
		// A '$' inside a class file name is how Java names the compiled file of a nested class.
		// The nested-class entries therefore point at separate files beside their outer class
		// file.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", verify_date, patch_status);
		// Entries from here move into the ipc subfolder. Apart from the path, each call looks the
		// same as those above, so the order of the list sets only the order of the checks.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", verify_date, patch_status);
		// This path was already passed above. Listing it again runs the same check a second time
		// with the same date and status.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", verify_date, patch_status);
		// The sdk-folder entries that follow include nested-class files. Some of them, such as
		// Column$TypeModifier and LazyCache$LazyCacheCleaner, appear twice in this group.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", verify_date, patch_status);
		// The util-folder entries check only top-level class files, with no nested-class names.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", verify_date, patch_status);
		// The nid-folder entries list outer classes together with their nested-class files. Each
		// compiled nested class is a separate file whose date is checked on its own.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", verify_date, patch_status);
		// The paths from here to the next folder change repeat nid entries already checked above.
		// Each repeat runs the same check again against the same status.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", verify_date, patch_status);
		// The xml-folder entries cover generated-style data classes grouped in subfolders, several
		// of which contain their own ObjectFactory class file. Each is a distinct path despite the
		// shared simple name.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", verify_date, patch_status);
		// This subfolder holds the classes that match the tags named in the description string.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", verify_date, patch_status);
		// The emv-folder entries end with two repeats of nested-class files already listed in this
		// group.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", verify_date, patch_status);
		// The event classes are checked next, and ResponseMessageSuppressed is passed twice in a
		// row.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", verify_date, patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", verify_date, patch_status);
		// Includes this patch's own compiled class, so the check also covers the file that carries
		// this validation code.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", verify_date, patch_status);
		// Non-class resources are checked the same way. The same date applies to the help file and
		// the native library, not only to Java classes.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", verify_date, patch_status);
		// The native library path here is passed again near the end of the list with identical
		// arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", verify_date, patch_status);
		// These property files sit in the same folder as the event classes, matching the
		// belvidor.realtime.irp.eventrecorder.events package path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", verify_date, patch_status);
		// The two property-file paths in this call and the one before it are each passed again in
		// the next two calls, in the same order.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", verify_date, patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", verify_date, patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", verify_date, patch_status);
		// Repeats the library check made earlier. Removing either call leaves one check of this
		// file.
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll", verify_date, patch_status);
		// Returns the status object that every call above received. Its final contents are
		// whatever the checks placed in it, and callers see them only after all checks have
		// finished.
		return patch_status;
	}
}
