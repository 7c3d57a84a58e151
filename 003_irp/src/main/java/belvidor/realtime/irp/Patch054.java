/*
 * Declares one patch in the irp package: doValidation checks the timestamps of the files the patch
 * delivers, getDescription returns a fixed summary text, and getVersionString returns a fixed
 * version label, each overriding or matching a hook of the maintenance base class APatch. The
 * validation builds one PatchStatus, passes that same instance to every inherited checkFileDate
 * call together with a path and an expected date string, and returns it once all calls are done.
 * The class holds no mutable state, so nothing constrains the order in which the base class
 * invokes these methods.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Keeps no fields besides one constant; all behaviour comes from the three overriding methods, and
 * the file checks themselves are carried out by the inherited checkFileDate.
 */
public class Patch054 extends APatch
{
	/**
	 * File name of the native library under irp\bin, kept in one constant so that both checks on
	 * that library build the same path from it.
	 */
	private static final String WINDOWS_MESSAGES_DLL = "messages.dll";

	/*
	 * @see APatch#doValidation()
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// A single status object is created per validation run and shared by every check below, so
		// whatever any checkFileDate call records ends up in the object returned at the end rather
		// than in separate results.
		PatchStatus patch_status = new PatchStatus();

		// Each path starts with a Windows environment-variable token in percent signs and uses
		// backslash separators, written as doubled backslashes because a single backslash starts
		// an escape in a Java string literal. Every call in this method passes the same expected
		// date string, so changing the delivery date means editing that literal in each call.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2018/07/04" , patch_status);
		// The earlier patch classes of this package are checked along with the drivers, so a
		// system counts as matching this patch only if those class files carry the expected date
		// as well.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2018/07/04" , patch_status);
		// A '$' in a class file name separates an enclosing class from a nested one, so each
		// nested type lives in a file of its own and needs its own check next to the file of its
		// outer class.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/07/04" , patch_status);
		// Length-prefixed IPC classes in the ipc subpackage, including the nested Config type of
		// the factory, are checked the same way as the top-level package classes.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/07/04" , patch_status);
		// Backing-table and lazy-cache classes from the sdk subpackage follow; both
		// database-specific table implementations are listed, so neither one is skipped on a given
		// installation.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/07/04" , patch_status);
		// Helper classes from the util subpackage, covering country, currency, database, security,
		// hashing, XML and message handling, each checked with their nested types.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/07/04" , patch_status);
		// Integration drivers from the nid subpackage and their nested constant and profile types;
		// each nested type is named explicitly, because a check on an outer class file does not
		// cover the nested files beside it.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/07/04" , patch_status);
		// XML binding classes, grouped by subpackage, where each group lists its data classes and
		// its ObjectFactory, so every part of a group must carry the expected date for the group
		// to pass.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2018/07/04" , patch_status);
		// EMV tag and TLV classes, including the nested Format and StructuredDataTag types and the
		// extraction exception class.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/07/04" , patch_status);
		// Event classes from the eventrecorder events subpackage, checked as class files; their
		// description texts are checked separately as properties files further down.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/07/04" , patch_status);
		// The recurringpaymentdetail binding classes, the object named in the text returned by
		// getDescription, are checked here.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/07/04" , patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/07/04" , patch_status);
		// The patch checks its own class file too, so an installation that carries a differently
		// dated copy of this class is recorded in the same status as any other file.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2018/07/04" , patch_status);

		// Checks that are not Java classes start here: the irp help document, then the native
		// messages library, whose path is built from the constant joined to the bin directory
		// prefix.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2018/07/04", patch_status);
		checkFileDate ("%POSTILIONDIR%\\irp\\bin\\" + WINDOWS_MESSAGES_DLL,                       "2018/07/04" , patch_status);

		// Event description texts are resource files kept in the same directory as the event
		// classes, so they are checked by their full file names, including the language-suffixed
		// variant.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/07/04" , patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/07/04" , patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/07/04" , patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/07/04" , patch_status);

		// Builds the same library path as the earlier call, from the same constant and prefix, and
		// passes the same expected date string and status object.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\" + WINDOWS_MESSAGES_DLL, "2018/07/04" , patch_status);

		// Returns the status that all the calls above wrote into; the method adds nothing to it
		// itself, so its content depends on what checkFileDate records for each path.
		return patch_status;
	}

	/*
	 * @see APatch#getDescription()
	 */

	protected String getDescription()
	{
		// Returns a fixed literal that does not change with the outcome of doValidation; the text
		// names the RecurringPaymentDetail xml object whose binding classes are checked under
		// xml\recurringpaymentdetail.
		return "POST-20289 : The Interface Resource Pack has been updated to support a new 'RecurringPaymentDetail' xml object to populate the recurring payment information related fields.";
	}

	/*
	 * (non-Javadoc)
	 * @see belvidor.realtime.sdk.maintenance.APatch#getVersionString()
	 */

	protected String getVersionString() {
		// Returns a fixed literal; its third dotted group, 054, carries the same number as this
		// class name.
		return "v5.0.00.054.703214";
	}
}
