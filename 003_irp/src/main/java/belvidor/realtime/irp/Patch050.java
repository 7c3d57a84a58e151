/*
 * Checks that a set of installed files carry an expected date, as the validation step of a
 * maintenance patch. doValidation creates one PatchStatus and passes it, together with each listed
 * path and one shared date string, to the inherited checkFileDate. It then returns that same
 * status to its caller. The other two methods return fixed text for the patch's description and
 * version label. No fields are kept, so every doValidation call starts from a fresh status, and
 * the three methods can be called in any order.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Subclass of APatch that supplies only the data specific to this patch: the file list and
 * expected date used during validation, plus the description and version text. The checking logic,
 * checkFileDate, is inherited and not defined here.
 */
public class Patch050 extends APatch {

  /**
   * Runs the file checks as one straight sequence with no branch, loop or early return. Every
   * listed path is therefore checked unless one of the calls throws, and the object returned is
   * the one every check received.
   */
  @Override
  protected PatchStatus doValidation() {
    // A new status object on each call keeps results from an earlier validation run out of this
    // one. It is the only state the checks share, and it is handed to each call in turn.
    PatchStatus patchStatus = new PatchStatus();
    // Each path is a Java string in which \\ stands for a single backslash, giving a Windows path
    // that begins with a %NAME% environment-variable placeholder. This method does not expand the
    // placeholder, so any resolution is left to checkFileDate. The second argument is written
    // year/month/day with slashes and is the same literal in every call here, so changing the
    // expected date means editing every line.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2018/04/13", patchStatus);
    // A $ in a file name marks a class file the Java compiler writes for a nested type. It is a
    // separate file on disk, so it needs its own entry next to its outer class, or that file goes
    // unchecked.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class" , "2018/04/13", patchStatus);
    // Class files of the other PatchNNN classes in this package are checked against the same date
    // string as the runtime classes, so they are treated no differently from the rest of the
    // installation.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class" , "2018/04/13", patchStatus);
    // Version.class closes the entries for the top-level package directory; the entries that
    // follow move into subpackage directories.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/04/13", patchStatus);
    // The directory path under classes mirrors the Java package name. If a class moves to another
    // package, its entry here has to change to the new directory, or the check points at a file
    // that no longer exists there.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/04/13", patchStatus);
    // Both backing-table implementation classes are checked whatever database an installation
    // uses, because nothing in this method selects entries by environment or configuration.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2018/04/13", patchStatus);
    // LazyCache has a nested cleaner type, so its compiled form is two files, and both are listed.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/04/13", patchStatus);
    // Apart from the order in which checks reach the shared status, moving an entry within this
    // list does not change which files are checked. Each entry is an independent call with literal
    // arguments.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2018/04/13", patchStatus);
    // EComSecurity, MessageHelper and XMLDataHelper each compile to several files because of their
    // nested types. Adding or removing a nested type in one of them changes which files exist, so
    // this list must change with it.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/04/13", patchStatus);
    // PinAtPosIntegrationDriver has five distinct nested class files listed beside its own class
    // file, and UnlinkedRevIntegrationDriver has two. Each nested file is checked on its own
    // because the compiler writes each one separately.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/04/13", patchStatus);
    // Each xml subpackage listed here has its own ObjectFactory class next to its data classes.
    // The files share a name but sit in different directories, so each full path is a distinct
    // check.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class" , "2018/04/13", patchStatus);
    // RealtimeSubstantiation has a nested HealthcareAmount type, which gives a separate class file
    // checked in the same way as its outer class.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class" , "2018/04/13", patchStatus);
    // The emv package entries cover the tag and TLV classes, their nested Format and
    // StructuredDataTag types, and one more class in the same directory.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/04/13", patchStatus);
    // Event classes in the eventrecorder events directory are checked here. Their description
    // property files appear further down with the non-class entries.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/04/13", patchStatus);
    // The installed class file for this patch class itself is among the files checked, under the
    // same expected date as everything else.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class" , "2018/04/13", patchStatus);
    // Entries are not limited to class files. A compiled help file under doc and a native library
    // under bin are passed the same way, so checkFileDate receives plain file paths rather than
    // class names.
    checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/04/13", patchStatus);
    // The base properties file and its _en-suffixed variant are separate files in the events
    // directory, so each has its own entry.
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/04/13", patchStatus);
    checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/04/13", patchStatus);
    // This method never inspects the status after the last check. Deciding pass or fail from what
    // the checks recorded is left to whoever called doValidation.
    return patchStatus;
  }

  /**
   * Returns the same fixed text on every call. No field, argument or validation result affects it,
   * so it can be read before or after doValidation runs.
   */
  protected String getDescription() {
    // The literal contains typographic quotation marks, which are non-ASCII characters. Whether
    // they survive intact depends on the source encoding used when the file is compiled.
    return "PSTLN-21584[xxxxxx]: The Interface Resource Pack has been updated to include PAN Entry Modes ‘07’ and ‘95’ in the criteria to approve EMV Admin Advice messages (0620) from Transaction Manager.";
  }

  /**
   * Returns a constant version label. Like the description, it reads no state, so its value does
   * not depend on whether validation has run or what it found.
   */
  protected String getVersionString() {
    // The label is kept as one literal with a leading v and dot-separated parts. Nothing in this
    // class parses or compares it, so any interpretation of its parts happens elsewhere.
    return "v5.0.00.050.695713";
  }
}
