/*
 * Validates a patch installation by checking a fixed list of deployed files against one expected
 * date string, and supplies the version text and description for the patch. It does this by
 * overriding three protected hooks of APatch: doValidation, getVersionString and getDescription.
 * doValidation creates a single PatchStatus and passes it to each inherited checkFileDate call in
 * turn, then returns that same object. Whatever each check records therefore ends up in one
 * result. The class keeps no fields, so no state survives between calls.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * With no instance fields, each validation run starts from a fresh status object, and nothing from
 * an earlier run can carry into a later one.
 */
public class Patch025 extends APatch
{
    /**
     * Constructor.
     */
    public Patch025()
    {
        // The class needs no setup of its own, so construction only delegates to the no-argument
        // constructor of APatch.
        super();
    }

    /**
     * Perform patch validation.
     */
    @Override
    protected PatchStatus doValidation()
    {
        // This status object is the only state the checks share, and it is the value the method
        // returns, so every check below must receive this same instance rather than a new one.
        PatchStatus ps = new PatchStatus();

        // Backslashes are doubled because a single backslash starts an escape in a Java string
        // literal, so each pair becomes one Windows-style path separator. The percent-delimited
        // prefix is a placeholder for the install directory and is not expanded in this class. The
        // second argument is the expected date as a year/month/day string and is identical on
        // every line, so changing it means editing each call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2016/01/11", ps);
        // A dollar sign in a class file name marks a nested class, which the Java compiler writes
        // to its own file, so each nested type needs its own entry beside the file of its outer
        // class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/01/11", ps);
        // Entries are grouped by package directory, and the directory part of each path must match
        // the package of the class, or the check points at a file the compiled code never uses.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2016/01/11", ps);
        // Several nested class files of the same outer class are listed one by one, because each
        // can be replaced separately and each needs its own check.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/01/11", ps);
        // Several subpackages under xml each contain their own ObjectFactory class file. These
        // share a simple name but not a path, so each is a separate entry and none stands in for
        // another.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2016/01/11", ps);
        // Paths are matched as literal text here, so the letter case and separators of each path
        // must agree with the deployed file for the check to find the intended file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/01/11", ps);
        // The patch also checks its own compiled class, so validation covers the file that carries
        // this code along with the classes it ships.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2016/01/11", ps);
        // Not every checked file is a class file. A compiled help file and a native library go
        // through the same call with the same date argument, so the date check treats every file
        // type alike.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/01/11", ps);
        // These follow the Java resource bundle naming pattern of a base file plus an _en locale
        // variant, so they are two separate files and each gets its own entry.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/01/11", ps);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/01/11", ps);

        // The method only collects results and does not inspect the status itself, so any decision
        // on whether validation passed is made by the code that receives this object.
        return ps;
    }
    
    /**
     * Return the version string.
     * 
     * @return Version String
     */
    @Override
    protected String getVersionString()
    {     
        // The version is a fixed literal, not derived from any checked file or date, so it has to
        // be edited by hand when the patch contents change.
        return "v5.0.00.025.616572"; 
    }

    /**
     * Return a description of the patch.
     * 
     * @return Patch description
     */
    @Override
    protected String getDescription()
    {
        // The description is two item summaries joined with the plus operator into one string. The
        // trailing space at the end of the first part keeps the two sentences apart once they are
        // joined.
        return "PSTLN-8104: A new xml tag 'TokenStorageType' is needed for Tokenization updates. "
                + "PSTLN-8109: PinAtPosIntegrationDriver 2014 Mandate : support for New-Zealand.";
    }
}
