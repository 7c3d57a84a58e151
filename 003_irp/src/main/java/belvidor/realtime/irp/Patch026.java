/*
 * Describes one maintenance patch to the base class, then verifies that the patch is installed by
 * comparing each delivered file against one expected date. The base class reaches this class
 * through three protected hooks: a fixed description, a fixed version label and a validation
 * routine. doValidation creates a single PatchStatus, passes it with every path to the inherited
 * checkFileDate, and returns it, so whatever those calls record ends up in the one object the
 * caller receives. The checked files are compiled classes from several subpackages, the patch's
 * own class, a help file, a native library and event description resources.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Subclass of APatch that supplies only fixed data and a file list; all checking logic lives in
 * the inherited checkFileDate, and this class keeps no fields of its own, so repeated validation
 * runs share no state here.
 */
public class Patch026 extends APatch
{
	/**
	 * Returns a constant text naming the feature this patch ships: a new tag in the TokenData XML
	 * type, whose compiled class is one of the files doValidation checks.
	 */
	protected String getDescription()
	{
		return "PSTLN-8941: New TokenData XML tag: CryptogramValidationId";
	}
	
	/**
	 * Returns a constant version label; nothing in this class parses or compares it, so any rules
	 * about its format are kept by the base class, not here.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.026.620907";
	}
	
	/**
	 * Builds the status by making one checkFileDate call per expected file, all with the same
	 * expected date string, in a fixed sequence grouped by package. There is no branching and no
	 * early return, so every listed call runs before the status is returned unless a call itself
	 * throws. Adding a file to the patch means adding one more call here with the same status
	 * argument.
	 */
	protected PatchStatus doValidation()
	{
		// The single status object shared by every call below; it is created fresh on each
		// validation run, so results from an earlier run are not carried into this one.
		PatchStatus patch_status = new PatchStatus();

		// Paths are Windows style: each doubled backslash in the Java literal becomes one
		// backslash at run time, and the percent-wrapped token at the front is an environment
		// variable placeholder for the install root, left unexpanded here for checkFileDate to
		// handle.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2016/02/18", patch_status);

		// A compiled nested class gets its own file named Outer$Inner.class, so
		// QuadByteBigEndianLengthSapFactory needs both its outer file and its $Config file listed;
		// leaving out the inner file would leave that part of the class unchecked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/02/18", patch_status);

		// Backing table and lazy cache classes; the $TypeModifier and $LazyCacheCleaner entries
		// are the nested class files of Column and LazyCache, each checked beside its outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/02/18", patch_status);

		// Utility classes; none of them has a nested class file listed, so each class takes
		// exactly one entry.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2016/02/18", patch_status);

		// Integration drivers; PinAtPosIntegrationDriver contributes five nested class files plus
		// its outer file, and UnlinkedRevIntegrationDriver two nested files plus its outer file,
		// and every one of these must be listed separately because each is a distinct file on
		// disk.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/02/18", patch_status);

		// XML binding classes; TokenData is the type named in the description, and each XML
		// subpackage lists its own ObjectFactory next to its data classes.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2016/02/18", patch_status);
				
		// EMV tag and TLV classes, together with the exception class XEmvUnableToExtract from the
		// same package.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2016/02/18", patch_status);

		// Event classes from the eventrecorder events package, checked with the same shared status
		// and expected date as every other entry.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2016/02/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2016/02/18", patch_status);		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/02/18", patch_status);		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/02/18", patch_status);
		
		// The patch checks its own compiled class too, so the class running this validation is
		// itself among the files compared against the expected date.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2016/02/18", patch_status);
		
		// Not every entry is a class: the help file, the native library and the properties
		// resources below go through the same call, so checkFileDate takes arbitrary file paths
		// rather than class names.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2016/02/18", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/02/18", patch_status);

		// Default and English event description resources, named by the usual Java properties
		// bundle convention of a base name plus an _en suffix for the English variant.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/02/18", patch_status);
		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/02/18", patch_status);
		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/02/18", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/02/18", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/02/18", patch_status);
		
		
		// The caller receives the shared status object itself; this method adds no summary or pass
		// or fail decision of its own on top of what the calls recorded.
		return patch_status;
	}
	
}
