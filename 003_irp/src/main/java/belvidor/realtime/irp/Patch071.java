/*
 * Validates an installed update by passing each expected file path, together with one fixed date
 * string, to the inherited checkFileDate, and it supplies a fixed description and version label
 * for the update as a subclass of APatch. doValidation creates a single PatchStatus, hands that
 * same object to every checkFileDate call and returns it, so whatever those calls record in it is
 * what the caller receives. Class file paths are built by appending package-relative paths to one
 * classes-folder prefix held in suffix. The remaining resources are given as full paths from the
 * install-folder placeholder. getDescription and getVersionString return literals and share no
 * state with the validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * new subtag added
 */
public class Patch071 extends APatch {

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.maintenance.APatch#doValidation()
     */
    @SuppressWarnings("deprecation")
    protected PatchStatus doValidation(){

        // One status object is created for each doValidation call and passed to every
        // checkFileDate call below; no call replaces it, so anything recorded by earlier checks is
        // still held when later ones run. Nothing in this method reads it between calls, so no
        // check's outcome changes which checks follow; the calls run in order to the last one
        // unless one of them throws.
        PatchStatus patchStatus = new PatchStatus();

        //---------------------------------------------------------
        // Classes
        //---------------------------------------------------------
        String suffix = "%POSTILIONDIR%\\irp\\java\\classes\\";
 
        // Each path is suffix plus a package-relative path, and suffix ends in a backslash, so
        // suffix + "...\\EventId.class" yields the classes folder, one separator, then the package
        // folders and the file name. Inside a Java string literal each \\ is one backslash, so the
        // paths use Windows separators, and the %...% placeholder is passed on as written because
        // this method does not expand it.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\AFDIntegrationDriver.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\DeleteDirectory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\EventId.class", "2019/09/17", patchStatus); 
        // Class files of earlier numbered patch classes in this package are listed with the same
        // date string, so each is checked in the same run as the driver and helper classes. Only
        // the numbers written here are checked; a patch class not named in this list is not looked
        // at by this method.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch001.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch002.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch003.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch004.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch005.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch006.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch009.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch010.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch011.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch013.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch016.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch017.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch018.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch019.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch020.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch021.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch023.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch024.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch025.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch026.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch027.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch028.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch029.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch030.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch031.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch032.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch033.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch034.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch035.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch036.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch037.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch038.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch039.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch040.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch042.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch043.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch044.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch045.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch046.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch047.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch048.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch049.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch050.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch051.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch052.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch053.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch054.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch055.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch056.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch057.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch058.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch059.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch061.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch062.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch063.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch064.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch065.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch066.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch067.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch068.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch069.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Patch070.class", "2019/09/17", patchStatus); 
        // A name of the form Outer$Inner.class is the separate file that holds a nested type.
        // RemoveFile$File_info and DeleteDirectory$Dirpath therefore need entries of their own
        // beside their outer classes, because listing only the outer class would leave the nested
        // type's file unchecked.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\RemoveFile$File_info.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\RemoveFile.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\Version.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\RemoveFile$File_info.class", "2019/09/17", patchStatus); 
        // The ipc classes are reached by adding one more folder, ipc, between the package path and
        // the class name. The prefix in suffix stays the same across packages, so a move of the
        // classes folder needs editing only where suffix is first set.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/09/17", patchStatus); 
        // The sdk classes, including the nested Column$TypeModifier and LazyCache$LazyCacheCleaner
        // files, go through the same call and the same status object as the other packages. Their
        // results are therefore gathered into the one returned PatchStatus rather than kept per
        // package.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\Column.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\LazyCache.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/09/17", patchStatus); 
        // Entries are plain statements with no loop or table, so adding or dropping a file means
        // adding or deleting one line. The order of the lines fixes only the order in which
        // checkFileDate is called, since no later step depends on an earlier result.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\CountryHelper.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\CountryInfo.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\CurrencyHelper.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\CurrencyInfo.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\DatabaseHelper.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EnvironmentInfo.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\IRPHashUtils.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\IRPSecurityUtils.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\IRPXmlUtils.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\MessageHelper.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\TcpAddress.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\TpduUtils.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\XMLDataHelper.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/09/17", patchStatus); 
        // Each nested type of PinAtPosIntegrationDriver and UnlinkedRevIntegrationDriver is listed
        // as its own Outer$Inner file. As a result, each of those files is checked separately from
        // the outer driver class file.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/09/17", patchStatus); 
        // The xml package has one subfolder per structured data object. Each class is reached by
        // putting its folder name between xml and the class file name; for example, xml plus
        // moneysenddata gives ...\\irp\\xml\\moneysenddata\\MoneySendData.class.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\TokenData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\TokenSubTag.class", "2019/09/17", patchStatus); 
        // tokensensitive sits one level below xml, so its path adds both folder names. Its
        // ObjectFactory is a different file from the xml folder's own ObjectFactory checked just
        // above, even though both have the same simple name.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2019/09/17", patchStatus); 
        // additionalemvtags lists its AdditionalEmvTags container and its EmvTag item class as
        // separate entries, because each type has its own class file and checking one does not
        // cover the other.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2019/09/17", patchStatus); 
        // The moneysenddata folder holds the MoneySendData object that getDescription names as
        // gaining a new subtag. Its class files, MoneySendSubTag and the sender and receiver data
        // among them, are checked with the same date string as every other entry here.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2019/09/17", patchStatus); 
        // The sensitive counterpart, moneysendsensitive, sits in a folder of its own beside
        // moneysenddata rather than inside it, so its three files need their own entries; checking
        // one folder says nothing about the other.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2019/09/17", patchStatus); 
        // RealtimeSubstantiation has a nested HealthcareAmount type, so the Outer$Inner file is
        // listed next to the outer class file and the folder's ObjectFactory.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2019/09/17", patchStatus); 
        // ecomsecuritydata is a separate xml folder from the util classes named EComSecurity
        // checked earlier. Its EComSecurityData, SecurityInfo and ObjectFactory files get their
        // own entries under the xml path.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2019/09/17", patchStatus); 
        // The folder segment right after suffix is written out in every entry rather than built
        // into suffix. Entries in this emv group can therefore point under different top-level
        // folders of the classes directory, as this line and the next show.
        checkFileDate(suffix + "postilion\\realtime\\irp\\emv\\Tag.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TagICC$Format.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TagICC.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "postilion\\realtime\\irp\\emv\\Tlv.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TlvICC.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TagICC$Format.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/09/17", patchStatus); 
        // Event classes sit two levels below the package root, under eventrecorder and then
        // events, so both folder names appear in each path before the class file name.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/09/17", patchStatus); 
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/09/17", patchStatus);
        
        // A second group of xml object folders follows. It uses the same prefix, because suffix
        // still holds the classes folder here; it is not reassigned until the resource section
        // below.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2019/09/17", patchStatus);
        // Like the other xml folders, airlineitinerarydata lists its ObjectFactory file next to
        // its data classes (Leg, AncillaryServiceCharge and AncillaryServiceCharges). The factory
        // is therefore checked with the same date string as those classes.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2019/09/17", patchStatus);
        // extendedtelecheckdata holds two data classes, ExtendedTeleCheckData and TeleCheckData,
        // plus its factory, and each is checked as its own file.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2019/09/17", patchStatus);
        // Four brazil folders follow, and each gets a data class entry and an ObjectFactory entry.
        // Every folder name is written out in full, because the only shared prefix is suffix plus
        // the xml folder.
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/09/17", patchStatus);
        checkFileDate(suffix + "belvidor\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/09/17", patchStatus);
        
        //---------------------------------------------------------
        // Other resources
        //---------------------------------------------------------
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2019/09/17", patchStatus);
        // Each argument in this section is an assignment expression: it stores the full path in
        // suffix and passes that same string to checkFileDate. The classes prefix is no longer
        // held in suffix after these calls, and none of these paths needs it because each is
        // written out from the install-folder placeholder.
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/09/17", patchStatus);
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/09/17", patchStatus);
        // The _en file follows the naming that Java's ResourceBundle uses for an English-locale
        // variant of the base EventDescriptions.properties file, so the base file and the locale
        // file are checked as two separate files.
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/09/17", patchStatus);
        // The help file under doc and the native library under bin sit beside the java folder
        // rather than under it. That is why these paths start from the install-folder placeholder
        // instead of being appended to the classes prefix.
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/09/17", patchStatus);
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/09/17", patchStatus);
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/09/17", patchStatus);
        checkFileDate( suffix = "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/09/17", patchStatus);
        
        // Returns the status that every check above was given. This method writes nothing into it
        // itself, so its contents come only from the PatchStatus constructor and the checkFileDate
        // calls.
        return patchStatus;
    }

    @Override
    protected String getDescription() {
        // The text is a fixed literal and does not depend on doValidation's result, so it reads
        // the same whether or not the file checks found problems.
        return "The Interface Resource Pack has been updated to include additional subtag under the 'MoneySendData' XML object. Subtag added is 'RecipientsCode'.";
    }

    @Override
    protected String getVersionString() {

        // Fixed identifier for this patch, independent of any file check. Its third numeric group
        // carries the same number as the class name, Patch071.
        return "v5.0.00.071.745555";
    }    
}
