/*
 * Describes one maintenance patch and checks that it is installed by comparing the dates of the
 * files it delivers against one expected date. getVersionString and getDescription each return a
 * fixed literal. doValidation creates a single PatchStatus and passes it to a checkFileDate call
 * for each listed file, in source order, then returns it. All checks therefore share one status
 * object, and the caller gets that object back. Nothing between calls reads the status, so every
 * listed check runs whatever the earlier results were.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

//---------------------------------------------------------------------
// PSTLN-17930	Interface throws a null pointer exception for Debt Repayment
//				transactions.
//---------------------------------------------------------------------

public class Patch045 extends APatch
{
	// =======================================================================
    //
    // Methods
    //
    // =======================================================================
    
    protected String getVersionString()
    {
        // No computation or state is involved: each call returns the same literal. Any change to
        // the version text must be made here, because no other member of this class builds it.
        return "v5.0.00.045.672030";
    }

    /**
     * Like getVersionString, this method is protected. That makes it reachable from APatch and
     * other subclasses, but not from unrelated classes outside the package.
     */
    protected String getDescription()
    {
        // The header comment above the class carries the same wording as this literal. Edit both
        // together so they keep matching.
        return "PSTLN-17930: Interface throws null pointer exception for Debt Repayment Transactions.";
    }

    /**
     * The method has no branches or loops, so its cost grows linearly with the number of
     * checkFileDate calls. It never returns null: the object it returns is the one it creates
     * first. If any checkFileDate call throws, the remaining checks are skipped and no status is
     * returned, because nothing here catches exceptions.
     */
    protected PatchStatus doValidation()
    {
        // A new status object is created on every call, so results from one validation run never
        // carry into the next. This is the only PatchStatus in the method, and every check below
        // writes against this same instance.
        PatchStatus patch_status = new PatchStatus();
        
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\AFDDeadEndIntegrationDriver.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
        				"2017/07/18", patch_status);
        
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\AFDIntegrationDriver.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
        				"2017/07/18", patch_status);
        // In a class file name, the dollar sign marks a nested class. The compiler writes each
        // nested class to its own .class file beside the outer one, so it needs its own check.
        // Inside a Java string literal the dollar sign is an ordinary character and needs no
        // escaping.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
        				"2017/07/18", patch_status);
        // Each doubled backslash in these literals is a Java escape that becomes one backslash at
        // runtime. The leading percent-delimited token is passed unexpanded, in Windows
        // environment-variable form, so the path is resolved, if at all, inside checkFileDate.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
        				"2017/07/18", patch_status);
        // This call fits on one line while the calls above wrap. The difference is only layout:
        // every call passes a path, the expected date and the shared status, in that order.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/07/18", patch_status);

        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\Patch__.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/07/18", patch_status);
        // The earlier patch classes are listed by number. Only the numbers written out here are
        // checked, so a patch class whose number is absent from this run is not date-checked by
        // this patch.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/07/18", patch_status);
        // After this entry the numbering jumps to Patch009. The gap is in the list as written, and
        // no loop generates these names, so adding a class means adding a line.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/07/18", patch_status);
        // Each line differs from its neighbours only in the class name. Because the expected date
        // is repeated as a separate literal on every line, moving this patch to another release
        // date means editing every call in the method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/07/18", patch_status);
        // These checks target compiled .class files, not sources. What they compare is the file on
        // disk under the install directory, not anything loaded into the running JVM.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2017/07/18", patch_status);
        // This is the highest earlier patch number in the list. The patch's own class file is
        // checked further down, after the package groups, so the class doing the validation is
        // itself one of the files it validates.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2017/07/18", patch_status);
        
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\RemoveFile.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/18", patch_status);
        // The outer RemoveFile class and its nested File_info class compile to separate files, so
        // each one appears as its own call with its own path.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/07/18", patch_status);
        // Version.class sits directly in the base irp directory, like the drivers and patch
        // classes above it. Its path therefore has no subpackage segment.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/07/18", patch_status);
        
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\DeleteDirectory$Dirpath.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/18", patch_status);

        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\ipc\EndpointFilterQuadByteBigEndianLength.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/07/18", patch_status);
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\ipc\QuadByteBigEndianLengthSap.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/07/18", patch_status);
        // %POSTILIONDIR%\irp\java\classes\postilion\realtime\irp\ipc\QuadByteBigEndianLengthSapFactory.class
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/18", patch_status);
        // QuadByteBigEndianLengthSapFactory and its nested Config class are in the ipc
        // subdirectory. Their paths add one more backslash-separated segment after irp, matching
        // the package layout of the compiled classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/18", patch_status);

        // sdk
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/07/18", patch_status);
        // The DB2 and SQL Server backing-table implementations are both listed. Both get checked
        // no matter which database an installation actually uses, because nothing here branches on
        // the environment.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/18", patch_status);
        // LazyCache is checked together with its nested LazyCacheCleaner file on the previous
        // line. Each call names one path, and nothing here checks a class and its nested classes
        // together.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/07/18", patch_status);
        // This is the last outer class in the sdk group. The lines that follow list nested-class
        // files again under a separate heading.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/07/18", patch_status);
        // sdk$
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/18", patch_status);

        // util
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/07/18", patch_status);
        // The util group starts with country and currency helpers, each as its own class file.
        // Outer and nested MessageHelper and XMLDataHelper files follow.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/07/18", patch_status);
        // IRPSecurityUtils and IRPXmlUtils are checked by date only, like every other entry.
        // Nothing here reads file contents, so a file with the expected date passes whatever it
        // contains.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/07/18", patch_status);
        // MessageHelper has two nested classes, PrivBit and TranType, listed ahead of the outer
        // class file. Order within the list does not change what any single check receives.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/18", patch_status);
        // XMLDataHelper closes the util group after its two nested classes, StructuredDataKeys and
        // SubTags.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/07/18", patch_status);
        // util$
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/18", patch_status);
        
        // nid
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/07/18", patch_status);
        // The nid group covers integration drivers. PinAtPosIntegrationDriver alone contributes
        // five nested-class files plus its outer file, so dropping a nested class from the build
        // leaves a check here for a file that no longer exists.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/18", patch_status);
        // This is the outer PinAtPosIntegrationDriver file, checked after its five nested-class
        // entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/18", patch_status);
        // UnlinkedRevIntegrationDriver and its two nested classes, Constants and
        // StructuredDataTags, finish the main nid listing.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/07/18", patch_status);
        // nid$
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/18", patch_status);
        // xml
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/07/18", patch_status);
        // Several xml subpackages each contain an ObjectFactory. The files share a simple name but
        // sit in different directories, so each path names a distinct file and each call checks a
        // different one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/07/18", patch_status);
        // The tokensensitive classes sit one directory deeper than xml itself. Their paths carry
        // both the xml and the tokensensitive segments.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/07/18", patch_status);
        // The installment payment, additional EMV tag, protect-buy, money-send, gift card, wallet
        // provider, device data and substantiation groups each list their data classes and
        // factory. Each group maps to its own subdirectory under xml.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/07/18", patch_status);
        // The moneysenddata group is the largest xml subpackage here, with six files,
        // ObjectFactory included. Every one of them must carry the expected date for the whole
        // group to pass.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/07/18", patch_status);
        // Money-send sensitive data is in its own subdirectory, separate from moneysenddata, so
        // its three files get paths of their own.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/07/18", patch_status);
        // The gift card classes follow the same layout: data classes first, then the package's
        // ObjectFactory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/07/18", patch_status);
        // The wallet provider and device data subpackages each hold one data class and one
        // ObjectFactory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/07/18", patch_status);
        // RealtimeSubstantiation has one nested class, HealthcareAmount. It compiles to its own
        // dollar-suffixed file, listed before the outer class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/07/18", patch_status);
        // xml$
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/18", patch_status);
        
        // emv
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/07/18", patch_status);
        // The emv group covers tag and TLV classes. TagICC and TlvICC each have one nested class
        // with its own compiled file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/07/18", patch_status);
        // This is the last outer class in the emv group. Nested-class files follow under their own
        // heading.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/07/18", patch_status);
        // emv$
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/18", patch_status);
        
        // eventrecorder.events
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/18", patch_status);
        // The event classes sit two levels below irp, in eventrecorder and then events. The
        // properties files further down live in this same directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/18", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/18", patch_status);
        
        // The patch class itself
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2017/07/18", patch_status);
        
        // The check is not limited to class files. A help file in the doc directory is passed the
        // same way, with the same expected date and the same shared status.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/07/18", patch_status);
        
        // The messages library lives under bin, outside the Java classes tree. The path still
        // starts from the same install-directory token, so every path in the method is rooted at
        // one place.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/18", patch_status);
		// The base properties file and its _en variant are separate files. Java ResourceBundle
		// lookup for an English locale prefers the _en file and falls back to the base one, so
		// each is listed.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
					  "2017/07/18", patch_status);
		// The _en suffix follows the ResourceBundle locale-naming convention. The file keeps the
		// same base name as its neighbour and sits in the same directory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
					  "2017/07/18", patch_status);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
					  "2017/07/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				  "2017/07/18", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/18", patch_status);
        // The status is returned only after every check above has run. Callers receive whatever
        // state those calls left in this one object; the method itself adds nothing further.
        return patch_status;
    }
}
