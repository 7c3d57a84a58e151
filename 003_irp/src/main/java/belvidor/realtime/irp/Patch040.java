/*
 * Builds one maintenance-patch result by running a long series of file-date checks against an
 * installed directory tree. doValidation creates a single PatchStatus and passes that same object,
 * together with a path and a date string, to the inherited checkFileDate for every listed file. It
 * then returns that object, so whatever the checks record ends up in one result. The files covered
 * are compiled classes, nested-class files, a help file, a native library and property files. Two
 * further overrides return fixed description and version text for the patch.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * A subclass of APatch that adds no fields and no constructor, so all shared state and the
 * checking logic come from the base class. This class supplies only the three overridden hooks:
 * the check list, the description and the version text.
 */
public class Patch040 extends APatch {

    /**
     * Every check in this method writes into the single PatchStatus created at its start; no check
     * creates its own status object. Adding a file to the patch means adding one more
     * checkFileDate call with the same status argument before the return, and removing a file
     * means deleting its call. The calls run one after another in source order, and nothing here
     * branches on an earlier result, so every listed path is handed to checkFileDate however
     * earlier checks turned out.
     */
    @Override
    protected PatchStatus doValidation() {
        // This object is created once and then threaded through every checkFileDate call below. It
        // is the same instance that the method returns, so it must not be replaced partway
        // through; a new instance would lose what the earlier calls recorded on it.
        PatchStatus patchStatus = new PatchStatus();

        // Integration Driver
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/05/17", patchStatus);
        // Each doubled backslash in a Java string literal is one backslash at run time, so this
        // path uses Windows-style separators. The leading percent-delimited token is passed
        // through unchanged as text. Any expansion of that token is left to checkFileDate. The
        // second argument is the expected date as text in year/month/day order. Each call carries
        // its own copy of that literal, so changing the expected date means editing every call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/05/17", patchStatus);
        // A dollar sign in a class-file name is how the Java compiler names the separate file for
        // a nested type. DeleteDirectory$Dirpath.class is therefore the file for a type named
        // Dirpath declared inside DeleteDirectory. In a Java string the dollar sign is an ordinary
        // character, with no substitution applied, so it must appear exactly as the compiled file
        // name does.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/05/17", patchStatus);
        // This run of calls covers earlier patch classes in the same directory, one file per patch
        // number. The numbers are listed in ascending order, and the sequence skips some values.
        // Any patch class added to or removed from the install would need its own line here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/05/17", patchStatus);
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/05/17", patchStatus);
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/05/17", patchStatus);
        // Version.class sits in the same top-level directory as the integration drivers and patch
        // classes. Its check is passed the same PatchStatus and the same date text as every other
        // call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/05/17", patchStatus);
        
        //ipc classes
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/05/17", patchStatus);
        // From here on, the directory after irp mirrors a Java subpackage, ipc. A type in a
        // subpackage therefore has its class file one directory deeper than the top-level classes
        // checked above. A class moved to another package would need its path here changed to
        // match.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/05/17", patchStatus);        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/05/17", patchStatus);
        // The factory and its nested Config type compile to two separate class files. Both files
        // are listed in this group, so the outer class and its nested type are each given to
        // checkFileDate.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/05/17", patchStatus);
        
        //sdk classes
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/05/17", patchStatus);
        // The sdk group pairs outer classes with their nested types. For example, the literal text
        // sdk\\Column$TypeModifier.class becomes sdk\Column$TypeModifier.class at run time. That
        // is the compiler's file for the TypeModifier type nested in Column.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/05/17", patchStatus);
        // LazyCache has a nested type, LazyCacheCleaner, whose class file is named with the outer
        // class name, a dollar sign, then the inner name. Both that file and LazyCache.class
        // appear in this group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/05/17", patchStatus);
        
        // Class : CountryHelper
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/05/17", patchStatus);

        // Class : CountryInfo
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/05/17", patchStatus);

        // Class : CurrencyHelper
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/05/17", patchStatus);

        // Class : CurrencyInfo
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/05/17", patchStatus);

        // Class : DatabaseHelper
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/05/17", patchStatus);
        
        //Class : EnvironmentInfo
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/05/17", patchStatus);

        // Class : IRPSecurityUtils
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/05/17", patchStatus);

        // Class : IRPXmlUtils
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/05/17", patchStatus);

        // Class : MessageHelper 
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/05/17", patchStatus);
        // MessageHelper has two nested types, PrivBit and TranType. Each compiles to its own file,
        // so this class needs three checks in all, counting MessageHelper.class itself.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/05/17", patchStatus);
        
        // Class : XMLDataHelper
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/05/17", patchStatus);
        // The XMLDataHelper group follows the same pattern. It has one call for each of the two
        // nested-type files, StructuredDataKeys and SubTags, and one for the outer class file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/05/17", patchStatus);

        
        //ICCDataIntegrationDriver drivers
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/05/17", patchStatus);        
        // The driver classes checked here live in the nid subdirectory, not the top-level irp
        // directory. Their paths therefore carry that extra directory segment before the file
        // name.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/05/17", patchStatus);

        //PinAtPosIntegrationDriver drivers
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/05/17", patchStatus);        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/05/17", patchStatus);
        // PinAtPosIntegrationDriver has five nested types, AuthorizationProfile, CountryCode,
        // ExtendedResponseCode, IRPProperties and ResponseCode. Each is compiled to its own
        // dollar-named file and checked above this line, before the outer class file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/05/17", patchStatus);
        
        //UnlinkedReversalIntegrationDriver drivers
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/05/17", patchStatus);
        // UnlinkedRevIntegrationDriver is checked together with its two nested-type files,
        // Constants and StructuredDataTags, which sit in the same nid directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/05/17", patchStatus);
        
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/05/17", patchStatus);        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/05/17", patchStatus);

        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/05/17", patchStatus);
        
        // The xml group checks class files in the xml directory and in several nested
        // subdirectories. Many of those subdirectories contain an ObjectFactory.class of their
        // own. The files share a name but are distinct, because each path includes its
        // subdirectory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/05/17", patchStatus);
        // tokensensitive is a subdirectory of xml, so this path has two directory levels below
        // irp. A file moved between these subdirectories would need its path here updated to
        // match.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/05/17", patchStatus);
        // The moneysenddata subdirectory holds six class files, all checked in this block.
        // MoneyTransferSenderData.class is among them, the type named in this patch's description
        // text.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/05/17", patchStatus);

        //devicedata and realtimesubstantiation
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/05/17", patchStatus);
        
        // emv
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/05/17", patchStatus);
                
        //event classes
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/05/17", patchStatus);
    	// The event classes live two levels under irp, in eventrecorder and then events. Their
    	// checks follow the same pattern as the class files above, with the same date text and the
    	// same status object.
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/05/17", patchStatus);
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/05/17", patchStatus);
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/05/17", patchStatus);
    	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/05/17", patchStatus);
        
        // This path names the class file for this patch class itself. The patch's own compiled
        // file is handed to checkFileDate like any other file in the list.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/05/17", patchStatus);
    	
    	// help, messages and event descriptions
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/05/17", patchStatus);
        // checkFileDate is not limited to class files. This call and the ones around it pass a
        // help file, a native library under bin, and property files under the events directory.
        // All of them take the same date text and the same shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/05/17", patchStatus);
        // The two property files share a base name, EventDescriptions, and differ only by the _en
        // suffix. They are separate files on disk, so each one gets its own check.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/05/17", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/05/17", patchStatus);

        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/05/17", patchStatus);
    	
        // Returns the instance created at the top of the method, after every checkFileDate call
        // has been given it. Its contents are whatever those calls recorded; this method adds
        // nothing to it directly.
        return patchStatus;
    }

    /**
     * Returns a fixed description string for the patch. The text does not depend on any state or
     * on the outcome of doValidation, so every call gives the same value.
     */
    @Override
    protected String getDescription() {
        return "PSTLN-16490: IRP needs an update for Tag 'RecipientName' under MoneyTransferSenderData to comply with Spring 2017 Star mandates.";
    }

    /**
     * Returns a fixed version string for this patch. Like the description, it is a constant
     * literal with no dependence on the checks above.
     */
    @Override
    protected String getVersionString() {
        return "v5.0.00.040.665838";
    }
}
