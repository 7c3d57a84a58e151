/*
 * Defines a maintenance patch whose validation checks a fixed list of installed files against
 * expected date strings. It overrides three protected hooks of APatch. doValidation creates one
 * PatchStatus, passes it to every inherited checkFileDate call, and returns it. getDescription and
 * getVersionString return constant text. No fields hold state, so each validation run starts from
 * a fresh status object and depends only on the listed files.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Has no fields of its own, so any two instances behave the same, and the result of a run depends
 * only on the files on disk and on the inherited checkFileDate.
 */
public class Patch030 extends APatch {

    /**
     * Makes one checkFileDate call per listed path, in source order, all against the same
     * PatchStatus, and returns that object without looking at it. Whether validation passes is
     * therefore set by whatever those calls record, not by any logic in this method.
     */
    @Override
    protected PatchStatus doValidation() {
        // Created on every call rather than kept in a field, so repeated validations never inherit
        // earlier results. Every check below must receive this same instance for its outcome to
        // reach the caller.
        PatchStatus patch_status = new PatchStatus();

        // Each path is a Java literal in which every doubled backslash is one Windows-style
        // separator. Each path begins with a percent-delimited placeholder that is passed on
        // unchanged, since nothing in this class expands it. The second argument is a
        // year/month/day string, and new entries should keep that format.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2016/07/12", patch_status);
        // The ipc group starts here. Paths mirror the package structure below the classes
        // directory, so renaming or moving a class means updating its entry's path as well.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2016/07/12", patch_status);
        // Nested classes compile to separate files named Outer$Inner.class. Each one therefore
        // needs its own entry, or it would not be checked at all.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/07/12", patch_status);
        // The sdk group starts here. As above, nested types such as Column$TypeModifier and
        // LazyCache$LazyCacheCleaner appear as their own class files beside their outer classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/07/12", patch_status);
        // The util group of helper classes starts here. Every entry in it uses the same expected
        // date string as the groups before it.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2016/07/12", patch_status);
        // The nid group starts here. For the integration drivers, each nested class file is listed
        // next to its outer class file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2016/07/12", patch_status);
        // These nid nested classes already appear in the entries above. They are listed again with
        // the same date string, so each one reaches checkFileDate twice with identical arguments.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class","2016/07/12",patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class","2016/07/12",patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class","2016/07/12",patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class","2016/07/12",patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class","2016/07/12",patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/07/12", patch_status);
        // The xml group starts here, split into subpackage folders. Each subfolder lists its own
        // ObjectFactory class file alongside its data classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2016/07/12", patch_status);
        // The emv group starts here. It covers the tag, Tlv and XEmvUnableToExtract class files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2016/07/12", patch_status);
        // The eventrecorder events group starts here. The class files checked here sit in the same
        // folder as the property files checked further down.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/07/12", patch_status);
        // Includes the compiled form of this patch class in what it validates. The expected date
        // string here differs from the one used for the other class files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2016/07/13", patch_status);

        // Non-class artifacts follow: a compiled help file, a DLL under bin, and the event
        // description property files. checkFileDate receives them exactly as it receives the class
        // paths, so the check is not limited to compiled classes.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/07/12", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/07/12", patch_status);

        // These three paths were already checked above against another date string. They are
        // checked again here against a second one, and both outcomes go into the same status
        // object.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/07/13", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/07/13", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/07/13", patch_status);

        // Returned as is. This method adds no summary or pass/fail decision of its own, and it
        // leaves every judgement to what checkFileDate wrote.
        return patch_status;
    }

    /**
     * Supplies the human-readable text for this patch. It is a string literal, so every call
     * returns the same value regardless of what validation found.
     */
    @Override
    protected String getDescription() {
        return "PSTLN-11760: The Interface Resource Pack has to support the new XML tags 'PANExpiryDate', 'CorrelationID' and 'PaymentAccRef' to the TokenData XSD.";
    }

    /**
     * Returns a constant identifier for this patch level. It is a literal rather than something
     * derived from class or file data, so it does not change unless the source is edited.
     */
    @Override
    protected String getVersionString() {
        return "v5.0.00.030.636758";
    }

}
