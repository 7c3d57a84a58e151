/*
 * Checks an installation by having the inherited checkFileDate helper compare a fixed list of
 * deployed files against one expected date string, and it supplies this patch's description and
 * version text through two other APatch overrides. doValidation creates one PatchStatus, passes
 * that same object to every check so all outcomes gather in it, and then returns it. The list
 * covers compiled classes from the root package and its ipc, sdk, util, nid, xml, emv and
 * eventrecorder subpackages, plus a help file, a native library and two properties files. No state
 * is kept in fields, so each doValidation call starts from a new, empty PatchStatus.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch044 extends APatch
{
    
    /**
     * @see belvidor.realtime.sdk.maintenance.APatch#doValidation()
     */
    protected PatchStatus doValidation()
    {
        // A new status object is made on every call, so results from an earlier validation can't
        // mix into this one. This single instance is handed to every checkFileDate call below and
        // is then returned, so it is the only channel through which the check outcomes leave the
        // method.
        PatchStatus patchStatus = new PatchStatus();
        
        // Each call gives a file path, the shared expected date string and the shared status.
        // Paths start with a percent-delimited install-root placeholder and use doubled
        // backslashes, because a single backslash starts an escape in a Java string literal, so
        // the runtime path has single backslash separators. The method has no branches, so every
        // listed check runs in order unless one throws.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/07/07", patchStatus);
        // A dollar sign in a class file name marks a nested type, which is stored in its own class
        // file. The nested file and the outer DeleteDirectory file on the next line are therefore
        // checked as two separate files, and a new nested type needs its own line to be covered.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/07/07", patchStatus);
        // The earlier patch classes in this package are checked one by one. Their numbers skip
        // some values, for example 007, 008 and 012, and only the numbers written here are
        // checked, so any further patch class has to be added as its own line.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2017/07/07", patchStatus);
        // RemoveFile is checked as both its nested File_info file and its outer class file,
        // following the same one-line-per-class-file rule as DeleteDirectory above.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/07/07", patchStatus);
        // Version is the last of the root-package classes. From here on, the paths add a
        // subpackage folder after the irp folder, matching the package path of each class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/07/07", patchStatus);
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/07", patchStatus);
        // The ipc subpackage files begin here: the endpoint filter, the service access point and
        // its factory. The folder names in the path must match the package segments exactly, or
        // the check looks for a file that isn't there.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/07/07", patchStatus);
        
        // The factory's nested Config type has its own class file, so it is listed next to the
        // outer factory class file. Like every other entry, it uses the same expected date string
        // and the same shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/07", patchStatus);
        // The sdk subpackage files start here. They are the backing-table implementations, Column,
        // and LazyCache with its cleaner, and each nested type is again listed through its
        // dollar-sign file name beside its outer class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/07", patchStatus);
        
        // The util subpackage helpers start here. Each helper class file is checked against the
        // same date string, so a helper rebuilt at a different time would give a different outcome
        // in the shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/07/07", patchStatus);
        // MessageHelper's two nested types, PrivBit and TranType, are separate class files, which
        // is why they appear here apart from the MessageHelper outer class file checked further
        // down.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/07", patchStatus);
        
        // The outer MessageHelper file and XMLDataHelper with its two nested types follow. Every
        // class file that makes up a class, outer and nested, has a line of its own.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/07", patchStatus);    
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/07", patchStatus);
        // The nid subpackage starts here with the ICC data driver. The next group lists the
        // PIN-at-POS driver's nested types and outer class, and then the unlinked-reversal
        // driver's.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/07/07", patchStatus);
        
        // PinAtPosIntegrationDriver has five nested types, each checked as its own dollar-sign
        // class file before the outer class file, so all six files that make up the driver are
        // covered.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/07/07", patchStatus);
        // The UnlinkedRevIntegrationDriver group works the same way, with two nested type files
        // followed by the outer class file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/07/07", patchStatus);        
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/07", patchStatus);
        
        // The xml subpackage and its subfolders start here. Most subfolders hold an ObjectFactory
        // class together with the data classes it belongs with, and both kinds are listed so each
        // folder is checked as a whole.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/07/07", patchStatus);
        // Deeper folders add one more backslash-separated segment per package level. For example,
        // tokensensitive sits under xml, so its path has both folder names in that order.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/07/07", patchStatus);
        // The installment payment data folder and the additional EMV tags folder each list their
        // data classes followed by their ObjectFactory class file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/07/07", patchStatus);
        // The protectbuy folder's ObjectFactory is listed here and its ProtectBuy data class on
        // the next line after the blank line. Both belong to the same folder, even though the list
        // breaks between them.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/07/07", patchStatus);
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/07/07", patchStatus);
        // The money-send data folder lists its sender, receiver, sub-tag and transaction-specific
        // classes together with its factory. The sensitive-data variant in its own folder follows.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/07/07", patchStatus);
        
        // The gift card, wallet provider and device data folders each add their data classes and
        // an ObjectFactory, with the same date string and the same shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/07/07", patchStatus);
        // The realtime substantiation folder includes the nested HealthcareAmount type, checked
        // through its dollar-sign class file next to the outer RealtimeSubstantiation file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/07", patchStatus);
        // The emv subpackage starts here: Tag, TagICC with its nested Format type, Tlv, and TlvICC
        // with its nested StructuredDataTag type, each outer and nested file on its own line.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/07", patchStatus);
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/07/07", patchStatus);
        // XEmvUnableToExtract is the last emv class file listed. After it come the eventrecorder
        // events, which sit two folder levels below irp.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/07", patchStatus);
        // The event classes under eventrecorder\events are checked here. Their paths have two
        // extra folder segments, matching the two-part package they belong to.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/07", patchStatus);
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/07", patchStatus);
        // This class's own compiled file is also part of the list, so the class that runs the
        // checks is checked against the same date string as the files it checks.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2017/07/07", patchStatus);
        // Files that are not class files are checked the same way: here a compiled HTML help file
        // under the doc folder, whose path is built on the same install-root placeholder.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/07/07", patchStatus);
        // A native library under the bin folder is checked with the same helper, so the date
        // comparison applies to more than the Java class files.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/07", patchStatus);
        // Two properties files with event descriptions sit next to the event classes. The _en
        // suffix follows the locale-suffix naming used for Java resource bundles, so the base file
        // and the English file are checked separately.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/07/07", patchStatus);
        
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/07/07", patchStatus);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/07", patchStatus);
        
        
        
        // The status holds whatever the checks above recorded in it. This method doesn't inspect
        // it or decide anything from it, and leaves that to the caller.
        return patchStatus;
    }
    
    /**
     * @see belvidor.realtime.sdk.maintenance.APatch#getDescription()
     */
    protected String getDescription()
    {
        // The result is two description lines joined by a newline. Appending the char literal to a
        // String concatenates it as text, so the method returns one string with exactly one line
        // break between the two entries.
        return "POST-4426: Banknet 17.Q2 Mandate: Debt Repayment Transactions" + '\n' +
         "PSTLN-17662: Add Security Data tags to Structure Data to contain E-Commerce security and downgrade information";
    }
    
    /**
     * @see belvidor.realtime.sdk.maintenance.APatch#getVersionString()
     */
    protected String getVersionString()
    {
        // Returns a constant version string. Its third dotted group matches the number in this
        // class's name, so a later patch class would return its own string rather than reuse this
        // one.
        return "v5.0.00.044.670939";
    }
}
