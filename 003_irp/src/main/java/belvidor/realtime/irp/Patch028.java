/*
 * Declares a maintenance patch by overriding three protected hooks of APatch: validation, a
 * description and a version string. Validation creates one PatchStatus, hands it to checkFileDate
 * with each file path and the same expected date string, and returns it, so the results of every
 * check gather in the one object the caller receives. Each path begins with the same
 * percent-delimited placeholder and points at a compiled class, a resource bundle, a help file or
 * a native library. The description and version hooks return fixed literals.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch028 extends APatch
{
	// <SUMMARY>
	/**
	 * Performs validation.
	 * @return
	 */
	// </SUMMARY>
	protected PatchStatus doValidation()
	{
		// One status object is made fresh for each validation run and shared by every check below;
		// it is also the return value, so whatever a check records goes straight back to the
		// caller.
		PatchStatus patch_status = new PatchStatus();
		
		// BEGIN VALIDATION ...
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2016/05/30" , patch_status);
		// Each path uses doubled backslashes because a Java string literal needs them to hold one
		// backslash, which gives Windows-style separators; the ipc package class files follow the
		// root package drivers.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2016/05/30" , patch_status);
		// A '$' in a class file name marks a nested class, which compiles to its own file next to
		// its outer class, so the nested Config class is checked here beside its outer factory.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/05/30" , patch_status);
		// These calls cover the sdk package: backing-table implementations, the column description
		// with its nested modifier type, and the lazy cache with its nested cleaner, each as its
		// own class file.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/05/30" , patch_status);
		// The util package helpers and their info classes are checked next, one call per class
		// file, all against the same expected date as the files above.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2016/05/30" , patch_status);
		// The nid package drivers come next, and each nested type of a driver has its own file, so
		// every one of them gets its own call.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/05/30" , patch_status);
		// The xml package and its sub-packages hold binding classes, each sub-package with its own
		// ObjectFactory, for installment payment, additional EMV tag, buy protection and
		// money-send data.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2016/05/30" , patch_status);
		// The money-send sender and receiver data classes checked here are the ones the
		// description string names as gaining new tags.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2016/05/30" , patch_status);
		// The emv package classes for tags, TLV values and the extraction failure type are checked
		// here.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class" , "2016/05/30" , patch_status);
		// Event classes from the event recorder package are checked next, one call per event type.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/05/30" , patch_status);
		// The patch also checks the date of its own compiled class file, so a stale Patch028 class
		// is caught by the same rule as every other file.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class" , "2016/05/30" , patch_status);
		// Files that are not Java classes are checked through the same call: a compiled help file
		// under doc and a native library under bin.
		checkFileDate ("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/05/30" , patch_status);
		// Event description resource bundles follow: the base file and the English locale file
		// marked by the _en suffix, which Java resource bundle lookup would pick for an English
		// locale.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/05/30" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/05/30" , patch_status);
		// ... END VALIDATION

		return patch_status;
	} //doValidation()

	// <SUMMARY>
	/**
	 * Returns the patch description.
	 * @return
	 */
	// </SUMMARY>
	protected String getDescription()
	{
		// The description is built from two string literals joined by '+', one about new sender
		// and receiver tags in the money-send data and one about the new installment data format,
		// and is returned as a single fixed string.
		return "PSTLN-10427: The Interface Resource Pack has to support new MoneySendData.xsd tags in MoneyTransferSenderData and MoneyTransferReceiverData." +
			"The Interface Resource Pack has to support new Installment Data Processing Format."; 
	} //getDescription()

	// <SUMMARY>
	/**
	 * Returns the version string.
	 * @return
	 */
	// </SUMMARY>
	protected String getVersionString()
	{
		// The version is a fixed literal in five dot-separated fields; its third field, 028,
		// matches the number in the class name and in the patch's own class file path checked
		// during validation.
		return "v5.0.00.028.631769"; 
	} //getVersionString()

} //class Patch028
