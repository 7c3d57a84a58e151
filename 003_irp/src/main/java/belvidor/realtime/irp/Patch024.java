/*
 * Validates an installed patch by checking a fixed list of deployed files against one expected
 * date, and reports the patch's description and version. doValidation creates a single PatchStatus
 * and hands that same object to every checkFileDate call in turn. It returns the object after the
 * last check, so whatever the checks record collects in one place. The paths cover compiled
 * classes grouped by package, a compiled help file, a native library and event description
 * resources. getDescription and getVersionString return constant text and share no state with the
 * validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Extends APatch and holds no fields, so nothing carries over between calls and each validation
 * run starts from a freshly built status object.
 */
public class Patch024 extends APatch 
{
	/**
	 * No return value of checkFileDate is read here, and there is no branch or early return, so
	 * the checks run strictly in source order and the outcome reaches the caller only through the
	 * returned status object.
	 */
	protected PatchStatus doValidation() 
	{
		// Created anew on every call and shared by all the checks below; an entry added to the
		// list must be passed this same object, or its result never reaches the caller.
		PatchStatus patch_status = new PatchStatus();
		
		// check the class files
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2015/12/23", patch_status);
		
		// Paths are Java string literals, so each doubled backslash is a single backslash at run
		// time: the segment written irp\\ipc becomes irp\ipc. The percent-delimited prefix is
		// passed as part of the string, exactly as written.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2015/12/23", patch_status);
		// Nested classes compile to their own Outer$Inner.class files, so they need entries of
		// their own beside the outer class; QuadByteBigEndianLengthSapFactory and its Config each
		// get one.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/12/23", patch_status);
		
		// Every call in this method passes the identical date literal, and nothing derives it from
		// a shared constant, so changing the expected date means editing each line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/12/23", patch_status);
		
		// Each entry names one concrete file, and no path contains a wildcard, so a class added to
		// this package is not covered until its path is listed here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2015/12/23", patch_status);
		
		// The PinAtPosIntegrationDriver and UnlinkedRevIntegrationDriver nested classes are listed
		// beside their outer class files, since each compiles to a separate file that must be
		// present on its own.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/12/23", patch_status);
			
		// Some entries go more than one package deep: installmentpaymentdata, additionalemvtags,
		// protectbuy and moneysenddata each sit below the xml directory, and each of these
		// subpackages except moneysenddata's companions has its own ObjectFactory entry alongside
		// the data classes.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2015/12/23", patch_status);
		
		// Only three files are listed for the emv package, so any further class placed there is
		// outside this validation unless a line is added.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2015/12/23", patch_status);
		
		// These event classes share the eventrecorder\events directory with the description
		// properties files checked further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/12/23", patch_status);
		
		// Includes the compiled form of this very class, so the validating class's own file is
		// among those checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2015/12/23", patch_status); 
				
		// check the documentation
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2015/12/23", patch_status);
		
		// check the native messages dll
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/12/23", patch_status);
		
		// check the resource file
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/12/23", patch_status);
		// The _en suffix follows Java resource-bundle naming for an English locale sitting beside
		// the base file, so the base file and the locale file are each listed by name.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/12/23", patch_status);
		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/12/23", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/12/23", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/12/23", patch_status);
						
		// Handed back once all checks above have run; nothing further is added to it after this
		// point.
		return patch_status;
	}

	/**
	 * Supplies the text reported for this patch; it does not depend on any state set by
	 * doValidation.
	 */
	protected String getDescription() 
	{
		// Fixed text, independent of the validation outcome; editing it changes only what is
		// reported, not which files are checked.
		return "PSTLN-XXXX: The Interface Resource Pack has been updated to add MoneySendData.xsd schema and support added for EMV tag 84 application identifier.";
	}

	/**
	 * Supplies the version text for this patch; like the description it is constant and reads no
	 * state.
	 */
	protected String getVersionString() 
	{
		// Concatenation of two constants: "v" plus "5.0.00.024.615594" yields
		// "v5.0.00.024.615594". The prefix is kept as a separate literal, so a new number replaces
		// only the second string.
		return "v" + "5.0.00.024.615594";
	}
}
