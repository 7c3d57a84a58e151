/*
 * Declares a maintenance patch whose validation passes a fixed list of installed file paths, each
 * with the same date string, to the inherited checkFileDate and returns the outcome. The class
 * extends APatch and fills in three protected methods: a constant identifier string, a two-line
 * description, and the validation routine. The validation routine creates one PatchStatus, hands
 * that same object to every checkFileDate call in source order, and then returns it. That object
 * is the only state the calls share. No call reads the result of an earlier one, and none of them
 * returns early.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * PSTLN-17120: Support the Structured Data tag 'CardToken' as alternative to Structured Data tag 'TokenData' sub tag 'Token' 
 * PSTLN-16490: Deprecate use of RecipientName in MoneyTransferSenderData in MoneySendData XML.
 */
public class Patch042 extends APatch
{

	/**
	 * Returns a fixed identifier literal, so nothing is computed and the value changes only by
	 * editing the string. Its dotted form carries the segment 042, the same number as in the class
	 * name Patch042.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.042.666554";
	}

	/**
	 * Returns the two Javadoc lines as one string joined by a single line feed, so a caller that
	 * splits on "\n" gets exactly two lines. Both operands are literals, so the + is a constant
	 * expression that Java folds at compile time rather than building the string on each call.
	 */
	protected String getDescription()
	{
		return "PSTLN-17120: Support the Structured Data tag 'CardToken' as alternative to Structured Data tag 'TokenData' sub tag 'Token'\n"
				+ "PSTLN-16490: Deprecate use of RecipientName in MoneyTransferSenderData in MoneySendData XML.";
	}

	/**
	 * Builds the validation result by running every file check below against one shared
	 * PatchStatus. It takes no input, so its outcome depends only on the listed paths, the date
	 * literal and whatever checkFileDate inspects. The percent-delimited directory placeholder at
	 * the start of each path is passed exactly as written, because these strings do no expansion
	 * themselves.
	 */
	protected PatchStatus doValidation()
	{
		// Declared final so the reference cannot be reassigned. Every checkFileDate call and the
		// return statement therefore refer to this one object, and any outcome a check records on
		// it is the outcome this method returns.
		final PatchStatus patch_status = new PatchStatus();

		// Each doubled backslash is Java's escape for one backslash, so at run time this path
		// reads as the placeholder followed by
		// \irp\java\classes\postilion\realtime\irp\AFDDeadEndIntegrationDriver.class, with
		// Windows-style separators. Every call in this method passes the same date literal, so
		// changing the required date means editing each line separately.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory\u0024Dirpath.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/05/25", patch_status );
		// The numbered patch classes are checked one per line, in ascending numeric order. Each is
		// an ordinary top-level class file in the same directory as this patch's own class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile\u0024File_info.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory\u0024Dirpath.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile\u0024File_info.class", "2017/05/25", patch_status );
		// From here the paths gain an \ipc\ directory segment for the ipc subpackage.
		// QuadByteBigEndianLengthSapFactory contributes two files, the outer class and its nested
		// Config, so both names appear in this group.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory\u0024Config.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory\u0024Config.class", "2017/05/25", patch_status );
		// Paths under the sdk subpackage. Column and LazyCache each have a nested class file,
		// TypeModifier and LazyCacheCleaner respectively, and each is named with the escaped '$'
		// next to its outer class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column\u0024TypeModifier.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache\u0024LazyCacheCleaner.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column\u0024TypeModifier.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache\u0024LazyCacheCleaner.class", "2017/05/25", patch_status );
		// Paths under the util subpackage, checked one file per call, in the same form and with
		// the same date literal as the groups above.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/05/25", patch_status );
		// MessageHelper compiles to three files, the outer class plus its nested PrivBit and
		// TranType. Each file is checked through its own '$' path, so checking only
		// MessageHelper.class would leave the nested files unchecked.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024PrivBit.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024TranType.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/05/25", patch_status );
		// XMLDataHelper likewise has nested StructuredDataKeys and SubTags class files, which are
		// listed before the outer class XMLDataHelper.class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024StructuredDataKeys.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024SubTags.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024PrivBit.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper\u0024TranType.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024StructuredDataKeys.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper\u0024SubTags.class", "2017/05/25", patch_status );
		// Paths under the nid subpackage. PinAtPosIntegrationDriver alone accounts for six files:
		// five nested classes, namely AuthorizationProfile, CountryCode, ExtendedResponseCode,
		// IRPProperties and ResponseCode, plus the outer class on the line that follows them.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024AuthorizationProfile.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024CountryCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ExtendedResponseCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024IRPProperties.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ResponseCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/05/25", patch_status );
		// UnlinkedRevIntegrationDriver has nested Constants and StructuredDataTags class files,
		// and its outer class file follows them.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024Constants.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024StructuredDataTags.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024AuthorizationProfile.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024CountryCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ExtendedResponseCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024IRPProperties.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver\u0024ResponseCode.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024Constants.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver\u0024StructuredDataTags.class", "2017/05/25", patch_status );
		// Paths directly under the xml package. From here on, several subpackages each hold their
		// own ObjectFactory.class, so the same simple file name recurs, and only the directory
		// segment before it tells the checks apart.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/05/25", patch_status );
		// The tokensensitive subpackage holds its own ObjectFactory, TokenSensitive and
		// TokenSensitiveData class files.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/05/25", patch_status );
		// The installmentpaymentdata subpackage holds Installment, InstallmentPaymentData and
		// another ObjectFactory, checked in that order.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/05/25", patch_status );
		// The additionalemvtags subpackage holds AdditionalEmvTags, EmvTag and its ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/05/25", patch_status );
		// The protectbuy subpackage holds its ObjectFactory and ProtectBuy class files.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/05/25", patch_status );
		// The moneysenddata subpackage has six class files, including MoneyTransferSenderData, the
		// class the description's second line refers to by name.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/05/25", patch_status );
		// The moneysendsensitive subpackage holds MoneySendSensitive, MoneySendSensitiveData and
		// its ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/05/25", patch_status );
		// The giftcardinfo subpackage holds GiftCard, GiftCardData, GiftData and its
		// ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/05/25", patch_status );
		// The walletproviderinfo and devicedata subpackages hold two files each, an ObjectFactory
		// and one data class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/05/25", patch_status );
		// In the realtimesubstantiation subpackage, the escape again yields
		// RealtimeSubstantiation$HealthcareAmount.class, the nested class file checked next to its
		// outer RealtimeSubstantiation.class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation\u0024HealthcareAmount.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation\u0024HealthcareAmount.class", "2017/05/25", patch_status );
		// Paths under the emv subpackage. TagICC and TlvICC have nested Format and
		// StructuredDataTag class files, which are checked next to their outer classes.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC\u0024Format.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC\u0024StructuredDataTag.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC\u0024Format.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC\u0024StructuredDataTag.class", "2017/05/25", patch_status );
		// Paths two levels deeper, under eventrecorder\events, one class file per call.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/05/25", patch_status );
		// The compiled class of this patch is checked in the same way, so validation also covers
		// the file that holds this method. Its path, like every other class path here, uses the
		// postilion directory segments rather than the package declared at the top of this source.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2017/05/25", patch_status );
		// Files that are not class files go through the same call: a help file under doc and a
		// library under bin. Only the path and the date vary between calls, so checkFileDate is
		// used here for any file type.
		checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/05/25", patch_status );
		// The events directory also holds two property files that follow Java's resource bundle
		// naming: EventDescriptions.properties is the base file and the _en suffix marks the
		// English-locale variant. Both are checked by path, like the class files.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/05/25", patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/05/25", patch_status );

		// Returns the same object created at the top of the method. This method has no try or
		// catch, so an exception thrown by any checkFileDate call ends the method, propagates to
		// the caller, and skips both this return and all of the calls after the failing one.
		return patch_status;
	}
}
