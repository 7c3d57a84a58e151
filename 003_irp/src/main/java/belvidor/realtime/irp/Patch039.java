/*
 * Declares a maintenance patch for the irp component that reports a fixed description, a fixed
 * version string and a file check. The class keeps no state of its own. doValidation creates one
 * PatchStatus and hands that same object to checkFileDate, inherited from APatch, once for every
 * listed path along with a date string, and then returns it. Whatever those calls record therefore
 * ends up in a single object, in the order the calls are written. The other two methods return
 * constant text and do not depend on doValidation or on each other.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * The class declares no fields, so every instance returns the same description, version and set of
 * checks. Only the PatchStatus built inside each doValidation call differs from one call to the
 * next.
 */
public class Patch039 extends APatch {
    /**
     * Only delegates to the superclass's no-argument constructor, so any setup an instance gets
     * comes from APatch and not from this class.
     */
    public Patch039() {
        super();
    }

    /**
     * Returns three entries as one string, each on its own line. They cover a message helper for
     * admin advice messages, an XML structure for substantiation validation, and encryption of
     * stored data that holds card-number digits. There are two separators, so the text has three
     * lines and no newline after the last one.
     */
    protected String getDescription() {
        // The separators are inside the literals, at the end of the first and second pieces. A new
        // entry appended with + needs a "\n" added to the end of the piece before it, or the two
        // entries run together on one line.
        return "PSTLN-15853: Add MessageHelper class to handle 0620 EMV admin advice messages from the transaction manager.\n"
                + "PSTLN-15587: Add the xml structure for Realtime Substantiation Validation\n"
                + "PSTLN-15812: For PCI compliance any data that contain PAN digits must be encrypted when stored alongside a hashed PAN in the Belvidor databases";
    }

    /**
     * Returns a constant string whose fourth dot-separated field, 039, matches the number in the
     * class name. Keep the two in step if this class is copied to make a later patch.
     */
    protected String getVersionString() {
        return "v5.0.00.039.659064";
    }

    /**
     * Builds the validation result by checking a fixed list of installed paths one after another.
     * This method contains no branch and no early return, so as far as this code goes every call
     * below runs no matter what the earlier calls recorded.
     */
    protected PatchStatus doValidation() {
        // A fresh status is made on each call, so results from one validation never carry over
        // into a later one. Because the class has no fields, callers get nothing back except this
        // returned object.
        PatchStatus ps = new PatchStatus();
        // Every check passes the same date string, and each path is written out in full, with
        // doubled backslashes standing for single Windows separators. The percent-delimited token
        // at the start is passed through as written, because this method does not expand it.
        // Changing the expected date for one rebuilt file means editing only that file's line.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/03/08", ps);
        // A name with a $ in it is listed separately from the entry for the class it is nested in.
        // Adding a nested type to a class means adding a line for it here as well.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/03/08", ps);
        // The earlier patch classes are not listed as an unbroken run. The numbers 007, 008, 012,
        // 014, 015 and 022 do not appear, so only the numbers written here are checked.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/03/08", ps);
        // The nested type of RemoveFile gets its own entry, next to the one for RemoveFile itself,
        // following the same rule as the DeleteDirectory pair above.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/03/08", ps);
        // The ipc subdirectory begins here. Its paths differ from the root entries only by the
        // extra directory level, and the date argument stays the same.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/03/08", ps);
        // The sdk subdirectory begins here, covering the backing-table implementations, Column and
        // LazyCache, each of them together with its nested types.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/03/08", ps);
        // The util subdirectory begins here. Its entries include MessageHelper, the helper named
        // in the first description entry.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/03/08", ps);
        // MessageHelper is checked as its two nested types plus the class itself. All three are
        // separate entries, so changing MessageHelper's nested types means changing these lines to
        // match.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/03/08", ps);
        // XMLDataHelper follows the same pattern as MessageHelper: two nested types and the
        // enclosing class, each with its own line.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/03/08", ps);
        // The nid subdirectory begins here. It holds the integration drivers, together with the
        // nested types of PinAtPosIntegrationDriver and UnlinkedRevIntegrationDriver.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/03/08", ps);
        // The top-level xml package begins here. The nested xml packages that follow each have
        // their own ObjectFactory, so the same file name appears under several directories as
        // distinct entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/03/08", ps);
        // Each xml subpackage gets a short block of its own, made up of its ObjectFactory and its
        // data types. A new subpackage needs a block of lines like this one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/03/08", ps);
        // The realtimesubstantiation subpackage matches the second description entry. It is
        // checked as its ObjectFactory, the RealtimeSubstantiation class and that class's nested
        // HealthcareAmount type.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/03/08", ps);
        // The emv subdirectory begins here, covering the tag and TLV types, their nested types,
        // and XEmvUnableToExtract.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/03/08", ps);
        // The event classes under eventrecorder\events begin here. The properties files checked
        // further down sit in this same directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/03/08", ps);
        // The patch checks the installed copy of its own class as well, so a deployment of this
        // patch is validated together with the files it lists.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/03/08", ps);
        // The checks are not limited to class files. This help document lives under doc rather
        // than under the classes tree, and it goes through the same call with the same date
        // string.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/03/08", ps);
        // A native library under bin is checked through the same call, so checkFileDate is used
        // for files of any type under the installation tree.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/03/08", ps);
        // Resource files are listed by their full names next to the event classes. Both the base
        // name and the _en variant appear, so adding another locale variant means adding its own
        // line here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2017/03/08", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/03/08", ps);
        // Returns the one object that every checkFileDate call above received. Anything those
        // calls recorded reaches the caller only through this value.
        return ps;
    }

}
