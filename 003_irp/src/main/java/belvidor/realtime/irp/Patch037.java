/*
 * Defines one maintenance patch for the maintenance framework of the SDK by overriding three
 * protected hooks of APatch: a validation that checks the recorded date of each file the patch
 * lists, a description text and a version string. The validation creates one PatchStatus, passes
 * it into every file check and returns it, so the outcomes of all checks end up in a single
 * object. The class holds no fields, so calls share no state. The base class or its callers decide
 * when and in what order the hooks run.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Only protected hooks are overridden. Validation covers exactly the paths listed in doValidation,
 * so a file added to the patch needs its own check there.
 */
public class Patch037 extends APatch
{
	/**
	 * Builds the result by calling the inherited checkFileDate once per listed file, each time
	 * with a path, the same date literal and the shared status. Calls run in source order and no
	 * return value is inspected here, so a failing check stops later ones only if checkFileDate
	 * itself throws.
	 */
	protected PatchStatus doValidation()
	{
		// A fresh status on every call keeps results from an earlier validation out of this one.
		PatchStatus patchStatus = new PatchStatus();
		
		// Backslashes are escaped, so each literal holds single Windows-style separators:
		// irp\\java in source is irp\java at run time. The percent-delimited token at the start is
		// passed as written, since this class does no expansion. Every call uses the same date
		// literal, so changing the expected date means editing every line.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/01/20", patchStatus);
		// A dollar sign in a class file name marks a nested type of the class named before it.
		// Each nested type lives in its own file and so gets its own check, apart from its outer
		// class.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/01/20", patchStatus);
		// Class files of the numbered patch classes in this package are checked against the same
		// date as the other files in the list.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/01/20", patchStatus);
		// Version.class sits in the package root beside the patch classes and gets the same check.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/01/20", patchStatus);
		// Subpackages map to subdirectories of the package path, so the ipc classes sit under
		// irp\ipc. The sdk, util, nid, xml, emv and eventrecorder groups below follow the same
		// pattern.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/01/20", patchStatus);
		// The sdk directory group, including nested-type files such as the ones with TypeModifier
		// and LazyCacheCleaner in their names, is checked the same way as the root classes.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/01/20", patchStatus);
		// Files of the util package, each checked on its own path.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/01/20", patchStatus);		
		// Files of the nid package. Three outer classes and their nested-type files are listed,
		// and each nested type needs its own path.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/01/20", patchStatus);						
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/01/20", patchStatus);
		// Several xml subpackages each carry their own ObjectFactory file. The simple name
		// therefore appears under several directories, and each directory's copy is a separate
		// check.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/01/20", patchStatus);
		// Files of the emv package, including the nested types of TagICC and TlvICC.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/01/20", patchStatus);
		// Event classes from the eventrecorder events package, checked by path like the other
		// classes.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/01/20", patchStatus);		
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/01/20", patchStatus);
		// The list includes this class's own class file, so validation also covers the file that
		// holds this logic.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/01/20", patchStatus);
		// The path argument is not limited to class files. Documentation and library files under
		// the doc and bin directories of irp go through the same call with the same date.
		checkFileDate ("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/01/20", patchStatus);
		
		// Property files stored beside the event classes in the classes tree. The _en name follows
		// the locale-suffix naming of Java resource bundles, so the base file and its English
		// variant are separate files with separate checks.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/01/20", patchStatus);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/01/20", patchStatus);
		
		// Like every other call, this one only adds to the shared status and does not end
		// validation early.
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/01/20", patchStatus);
		// The status is returned whatever the checks recorded in it. Callers read the outcome from
		// this object, not from a boolean result of this method.
		return patchStatus;
	}
	
	/**
	 * Returns the text describing the patch, one change item per line, built from fixed literals
	 * with nothing computed.
	 */
	protected String getDescription()
	{
		// A newline is concatenated between items, so the result is one string with one item per
		// line and no trailing newline. Adding an item means appending another newline and literal
		// to this expression.
		return
			"PSTLN-15108: ICC Tag 71 and tag 72 must be able to support multiple scripts" + "\n" +
			"PSTLN-15114: Extend support for xml tags DeviceData and WalletProviderData"	;
	}
	
	/**
	 * Returns a fixed literal that is not derived from the class name or from the checked files.
	 * The literal must be edited by hand whenever the patch is renumbered.
	 */
	protected String getVersionString()
	{
		// The dot-separated groups stay one string, and nothing in this class parses or compares
		// them.
		return "v5.0.00.037.654452";
	}
}
