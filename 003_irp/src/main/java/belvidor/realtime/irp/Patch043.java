/*
 * Declares one maintenance patch through three protected methods: a fixed description text, a
 * fixed version string, and a validation routine. The methods share no fields. doValidation
 * creates a new PatchStatus, passes that same object to a long, ordered run of checkFileDate
 * calls, and then returns it. Each call pairs one file path with the same date literal. The paths
 * cover compiled classes across several sub-packages, the nested-class files those classes
 * produce, this patch's own class, a help file, a native library and property files.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Inherits checkFileDate and the PatchStatus type from APatch and declares no fields of its own.
 * Each of the three methods below returns a value built entirely inside that method, so they can
 * be called in any order and any number of times with the same result.
 */
public class Patch043
   extends 
      APatch
{
   /**
    * See base class.
    */
   protected String getDescription()
   {
      // The text is built by joining string literals with +, which Java folds into a single
      // compile-time constant, so no concatenation happens at run time. It joins two separate
      // change notes: one about logging two named events and one about new sub tags in the
      // DeviceData XML object. Both match entries in the file list below, under the eventrecorder
      // events and xml devicedata paths. To add a note, append another literal to the chain and
      // keep the leading space inside each continuation so words stay separated.
      return "PSTLN-17423: The IRP Interface unable to log the events " +
             "'InvalidTableName' and 'ErrorExtractingTlvField'. " +
             "POST-3861: The Interface Resource Pack has been updated to " +
             "support sub tags DeviceLanguageCode and DeviceID in the " +
             "DeviceData xml object.";
   }
   
   /**
    * See base class.
    */
   protected String getVersionString()
   {
      // Returns one fixed literal with no computation. Whatever the base class does with it, the
      // text is identical on every call because nothing here reads configuration or state.
      return "v5.0.00.043.669954";
   }
   
   /**
    * See base class.
    */
   protected PatchStatus doValidation()
   {
      // A new status object is created on every call, so results from one validation run never
      // carry into the next. This one instance is the only accumulator passed to every
      // checkFileDate call below and is the object returned at the end.
      PatchStatus patch_status = new PatchStatus();
      /****** FILE LIST START ********/
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/06/27", patch_status);
      // Each entry passes a path, a date and the shared status, in that argument order. In the
      // Java source, "\\" is an escaped backslash, so at run time each path contains single
      // backslash separators, for example irp\java\classes. Every path starts with the same
      // percent-delimited root token, which is passed to checkFileDate unexpanded. The date is
      // written as year/month/day with slashes and is the same literal on every line in the list.
      // Checks run strictly in list order because they are plain sequential calls.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/06/27", patch_status);
      // Class files named after earlier patches in the same numbered series are listed alongside
      // the working classes. They receive the same date literal as the rest, so the whole set is
      // measured against one reference. When a later patch is created, its own list would need
      // this patch's class added in the same way.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2017/06/27", patch_status);
      // A Java nested type compiles to its own Outer$Inner.class file, separate from the outer
      // class file. That is why entries such as RemoveFile$File_info and DeleteDirectory$Dirpath
      // appear as their own paths next to RemoveFile.class and DeleteDirectory.class. Adding a new
      // nested type to any listed class means adding its $-named file here as well, or it is never
      // passed to checkFileDate.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/06/27", patch_status);
      // Class files under the ipc sub-package. A factory and its nested Config type are listed as
      // separate entries because each compiles to its own file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/06/27", patch_status);
      // Class files under the sdk sub-package, including the two nested types Column$TypeModifier
      // and LazyCache$LazyCacheCleaner, which compile to files of their own.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/06/27", patch_status);
      // Class files under the util sub-package. MessageHelper and XMLDataHelper each have two
      // nested types, and every one of those $-named files is listed along with the outer class
      // file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/06/27", patch_status);
      // Class files under the nid sub-package. PinAtPosIntegrationDriver has five nested-type
      // files listed with it, and UnlinkedRevIntegrationDriver has two, each as its own path.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/06/27", patch_status);
      // Class files under xml and its sub-directories. Most sub-directories contribute an
      // ObjectFactory class next to their data classes, and each sub-directory's files are listed
      // together as a group.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/06/27", patch_status);
      // The devicedata classes are the ones tied to the description's note about
      // DeviceLanguageCode and DeviceID sub tags, so a changed DeviceData.class falls within this
      // check.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/06/27", patch_status);
      // RealtimeSubstantiation$HealthcareAmount is the compiled file of a type nested inside
      // RealtimeSubstantiation, so it is checked alongside the outer class file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/06/27", patch_status);
      // Class files under the emv sub-package. TagICC$Format and TlvICC$StructuredDataTag are the
      // nested-type files of TagICC and TlvICC.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/06/27", patch_status);
      // Event class files under eventrecorder events. ErrorExtractingTlvField and InvalidTableName
      // share their names with the two events in the description text, which links this group to
      // the first change note.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/06/27", patch_status);
      // The patch's own compiled class is included, so the file holding this validation code goes
      // through the same date check as everything else in the list.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2017/06/27", patch_status);
      // Entries from here on are not Java class files: a compiled help file under doc and a native
      // library under bin. They go through the same checkFileDate call with the same date, so the
      // check is not limited to one file type.
      checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/06/27", patch_status);
      // These property files follow the ResourceBundle naming pattern: a base file plus an _en
      // variant for the English locale. Both names are listed so each of the two files goes
      // through the date check.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/06/27", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/06/27", patch_status);
      /****** FILE LIST END   ********/
      return patch_status;
   }
}
