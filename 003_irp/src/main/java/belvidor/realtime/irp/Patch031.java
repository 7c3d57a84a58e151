/*
 * Declares a maintenance patch for the irp component by extending APatch with three protected
 * methods: a validation routine, a description and a version string. doValidation creates one
 * PatchStatus and passes it to a long run of checkFileDate calls, each naming an installed
 * artifact and the same expected-date string. The artifacts are compiled classes, nested-class
 * files, property bundles, a help file and a native library. The checks share nothing but that
 * local status object, which is returned once all calls have run. None of the three methods calls
 * another, and the class keeps no fields, so each call stands on its own.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds no state to APatch, so one instance can run doValidation repeatedly and each run starts
 * from a fresh status.
 */
public class Patch031 extends APatch
{
    /**
     * Runs every check in sequence with no early exit. A check that records a problem does not
     * stop the ones after it, so the returned status can reflect every file in the list.
     */
    protected PatchStatus doValidation()
    {
        // A new status per call keeps results from an earlier validation out of this one. Because
        // it is final and passed by reference, every checkFileDate call writes into this same
        // object.
        final PatchStatus patch_status = new PatchStatus();

        // Backslashes are doubled because backslash is Java's escape character, so the runtime
        // path has single Windows-style separators. It begins with a percent-delimited directory
        // token, passed unexpanded. Every check in this method uses the same expected-date string,
        // so changing it means editing each call.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2016/07/28" , patch_status );

        // A name with a dollar sign, such as the $Config entry, is the separate .class file Java
        // writes for a nested class. It is its own file on disk and is checked like any top-level
        // class.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/07/28" , patch_status );

        // The sdk group lists both outer classes and their nested-class files, such as Column and
        // Column$TypeModifier. Each compiled unit the patch delivers appears by its own file name.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/07/28" , patch_status );

        // Utility classes in the util package, checked by the same rule as the groups above.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2016/07/28" , patch_status );

        // The nid drivers bring the most nested-class files. PinAtPosIntegrationDriver alone has
        // five besides its outer class, and each is listed so a partly copied driver shows up in
        // the status.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/07/28" , patch_status );

        // Each xml subpackage below has its own ObjectFactory, so the file names match but the
        // paths differ and each is checked separately.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2016/07/28" , patch_status );

        // These three calls drop the spaces after the parentheses and commas that the other calls
        // use. The arguments and their order are the same, so the behaviour does not change.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2016/07/28", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2016/07/28", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2016/07/28", patch_status);

        // Event classes live under eventrecorder\events, the same directory as the property
        // bundles checked further down.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/07/28" , patch_status );

        // The patch's own class file is on the list, so the checks also cover the code doing the
        // validating.
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class" , "2016/07/28" , patch_status );
        // Non-class artifacts go through the same checkFileDate call, so its first argument is any
        // file path, not only a compiled class.
        checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2016/07/28" , patch_status );

        // A native library under the bin directory, outside the java\classes tree that holds most
        // of the other paths.
        checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/07/28" , patch_status );
        checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/07/28" , patch_status );

        checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/07/28" , patch_status );

        // Nothing here reads the status before it is returned. Deciding whether the patch counts
        // as applied is left to whatever calls doValidation.
        return patch_status;
    }

    /**
     * Returns the same text on each call. The two lines are joined by an embedded newline, so a
     * caller that prints it gets two lines.
     */
    protected String getDescription()
    {
        // The second line's TokenData and ProtectBuy correspond to the xml\TokenData and
        // xml\protectbuy classes checked in doValidation.
        return "PSTLN-11887: Support for EMV Blacklist and Whitelist tags\n" +
                "PSTLN-11931: New XML tags for TokenData and ProtectBuy";
    }

    /**
     * Returns a fixed literal. Nothing in this class splits or compares its dotted segments, so
     * they are passed on exactly as written.
     */
    protected String getVersionString()
    {
        // The literal and the Patch031 class-file check are separate pieces of text. Renaming the
        // class or changing the version means editing each one.
        return "v5.0.00.031.638425";
    }
}
