/*
 * Defines a maintenance patch that runs a fixed list of file checks and reports a description and
 * a version label. The validation method creates one PatchStatus and hands that same object to
 * every inherited checkFileDate call, along with a path and an expected date string. It returns
 * that object when the list ends, so the result is whatever those calls recorded into it. The
 * other two methods return constant strings. The class has no fields, so the status object lives
 * only for one validation run.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Supplies three protected hooks to APatch; checkFileDate is not declared here and comes from that
 * superclass, and nothing in this class calls its own hooks.
 */
public class Patch049 extends APatch
{
  /**
   * The checks' return values are never used, so their outcome reaches the caller only through the
   * shared status argument. There is no branch or early exit between calls, so unless a call
   * throws, every listed path is passed in turn, in the order written.
   */
  protected PatchStatus doValidation()
  {
    // Created anew on each call of this method, so nothing recorded in one validation run is
    // carried into the next through this object; it must exist before the first check because
    // every check writes into it.
    PatchStatus patch_status = new PatchStatus();
    // Each path is a Java string literal, so every doubled backslash is a single backslash in the
    // value. The leading percent-delimited token is passed exactly as written, and this method
    // does no expansion of it. Every call passes the same date string and the same status object,
    // so changing the expected date means editing each line.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class" , "2018/03/15", patch_status );
    // Only the patch numbers written here are checked; the run has gaps, for example no 007, 008
    // or 012, and nothing fills them in.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class" , "2018/03/15", patch_status );
    // The dollar sign has no special meaning inside a Java string literal, so names containing it
    // are passed exactly as they appear.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class" , "2018/03/15", patch_status );
    // This path and the next one were already passed earlier in the list; the call repeats the
    // identical arguments against the same status object.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/03/15", patch_status );
    // From here the list moves into subdirectories. Each one is handled by the same call with the
    // same arguments apart from the path, and the subdirectory is simply part of the literal.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2018/03/15", patch_status );
    // This path was already passed two calls above, with the same date and status object.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/03/15", patch_status );
    // Begins the sdk subdirectory group; the files are listed by name, and the directory is not
    // scanned, so a file in it that is not named here is never checked.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2018/03/15", patch_status );
    // This entry and the next repeat two sdk paths already passed above, with the same arguments.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/03/15", patch_status );
    // Begins the util subdirectory group; the order within a group is only the order of the calls
    // and carries no dependency between them.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class" , "2018/03/15", patch_status );
    // The calls from here through the XMLDataHelper entries repeat util paths already passed
    // above; each repeat sends identical arguments to the same status object.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/03/15", patch_status );
    // Begins the nid subdirectory group, which uses the same date string and status object as
    // every other group.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2018/03/15", patch_status );
    // This entry and the following nid entries down to the last UnlinkedRevIntegrationDriver one
    // repeat paths already passed above in this group.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/03/15", patch_status );
    // Begins the xml tree, where several subdirectories each hold a file with the same name, such
    // as ObjectFactory. Because the full path differs, each one is a separate check, and dropping
    // one line leaves that subdirectory's file unchecked.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class" , "2018/03/15", patch_status );
    // Repeats the HealthcareAmount path passed two calls above, with identical arguments.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class" , "2018/03/15", patch_status );
    // Begins the emv subdirectory group, listed under the same rule as the groups before it.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class" , "2018/03/15", patch_status );
    // This entry and the next repeat emv paths already passed above.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/03/15", patch_status );
    // Begins the eventrecorder events group; the three calls after the fourth entry repeat the
    // earlier ones in reverse order, with identical arguments.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/03/15", patch_status );
    // This class's own file name is also in the list, under the same expected date as the rest.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class" , "2018/03/15", patch_status );
    // Files that are not Java classes, such as a help file and a native library, go through the
    // same call. checkFileDate receives only a path, a date and the status, so the file type makes
    // no difference here.
    checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/03/15", patch_status );
    // Resource property files are checked the same way; the next two calls repeat these two paths.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/03/15", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/03/15", patch_status );
    // This last call repeats the library path passed a few calls above, again with the same status
    // object.
    checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/03/15", patch_status );


    // Returned only after the last check, and as a reference to the same object every check wrote
    // into, so the caller sees everything recorded during the run.
    return patch_status;
  }

  /**
   * Returns two summary lines joined by a newline. Each line starts with an identifier, then a
   * colon and a short summary. All the pieces are literals, so Java folds the + into one constant
   * string, and no concatenation runs when the method is called.
   */
  protected String getDescription()
  {
    // The first piece ends with a newline and the last piece has none, so the result holds exactly
    // one line break. A further line needs a newline added to the end of the current last piece.
    return
      "POST-15594 : Add Additional TokenData tags for Banknet Interface Transit Transaction Support.\n" +

      "PSTLN-21233 : ProtectBuy xsd unable to include more than one element.";

  }

  /**
   * Returns a fixed label whose fourth dotted segment, 049, is the same number as in the class
   * name and in the class file path checked above.
   */
  protected String getVersionString()
  {
    return "v5.0.00.049.693350";
  }
}
