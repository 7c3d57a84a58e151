/*
 * Defines one maintenance patch for a base patch framework by supplying three things: a version
 * string, a human-readable description and a validation routine. The validation routine creates a
 * fresh status object and passes it to the inherited checkFileDate helper once per expected file,
 * together with a path and a fixed date string. It then returns that same object. The paths cover
 * compiled classes across several directories, nested-type class files, a help file, a native
 * library and two properties files. No fields are declared, so the only state the calls share is
 * the status object local to one validation run.
 */
package belvidor.realtime.irp;

/**
 * PSTLN-18125: Change the format for Structured Data tags 'DebtRepaymentSensitive', 'DebtRepayment' and 'eComSecurityData' to contain XML objects.
 */
public class Patch046 extends belvidor.realtime.sdk.maintenance.APatch {

    /**
     * Supplies the patch identifier through an overridable hook of the base class. It takes no
     * input and always returns the same constant, so its result never depends on the environment
     * or on earlier calls.
     */
    protected String getVersionString() {
	// The fourth dotted segment of this literal is 046, the same number as in the class name and
	// in the Patch046.class path checked during validation. The three stay aligned only when they
	// are edited together, because nothing in the code links them.
	return "v5.0.00.046.673458";
    }

    /**
     * Returns a fixed sentence with the same wording as the class Javadoc, naming the three
     * structured data tags involved. The two texts are independent literals, so a wording change
     * made in one place does not appear in the other.
     */
    protected String getDescription() {
	return "PSTLN-18125: Change the format for Structured Data tags 'DebtRepaymentSensitive', 'DebtRepayment' and 'eComSecurityData' to contain XML objects.";
    }

    /**
     * Runs one file-date check per listed path and reports the outcome through a single
     * PatchStatus. The body has no conditions, loops or early returns, so each statement from the
     * first check to the return runs in the written order on every call, unless a check throws.
     */
    protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation() {
	// A new status object is built on every call, so outcomes from an earlier validation run
	// cannot appear in a later one. This local reference is the only thing handed to every check
	// below and then returned.
	belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

	// Each call passes three arguments: a path that starts with the same percent-delimited
	// placeholder, a date string whose year, month and day are separated by slashes, and the
	// shared status. Every date argument is a separate copy of the same literal rather than a
	// shared constant, so changing the date means changing each call.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2017/07/31", patch_status);
	// In Java source a doubled backslash stands for one backslash character, so the runtime path
	// uses Windows-style separators. For example, the written segment irp\\java reaches
	// checkFileDate as irp\java.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2017/07/31", patch_status);
	// A dollar sign in a class file name marks the separate file that Java produces for a nested
	// type. DeleteDirectory$Dirpath.class and DeleteDirectory.class are therefore two distinct
	// files, and each needs its own check to be covered.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2017/07/31", patch_status);
	// The class files of earlier patches are checked one by one. Their numbering skips values, for
	// example from Patch006 to Patch009 and from Patch040 to Patch042, so the sequence cannot be
	// rebuilt by a counting loop and any addition has to be written out as its own call.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2017/07/31", patch_status);
	// After Patch040 the list continues with Patch042 through Patch045, which are the last earlier
	// patch entries before the current patch's own class file near the end of the method.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2017/07/31", patch_status);
	// The RemoveFile entries follow the same nested-type pattern as DeleteDirectory, with the
	// nested File_info file listed before the outer class file.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2017/07/31", patch_status);
	// Version.class is the last entry that sits directly in the irp directory. The following
	// entries move one or more directory levels deeper, and each extra path segment after irp adds
	// one folder.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2017/07/31", patch_status);
	// The ipc group checks files for three top-level classes whose names share
	// QuadByteBigEndianLength, plus the nested Config type of the factory, which has its own
	// dollar-sign file.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2017/07/31", patch_status);
	// The sdk group covers backing table classes, a Column type with its nested TypeModifier, and
	// LazyCache with its nested LazyCacheCleaner and a LazyCacheBackingTableDescription. Each
	// nested type is checked as a separate file next to its outer class.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2017/07/31", patch_status);
	// The util group lists helper and info classes. Several of them carry nested types, such as
	// EComSecurity$Eci and XMLDataHelper$StructuredDataKeys, and each nested type gets its own
	// file entry beside the outer class.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2017/07/31", patch_status);
	// The nid group holds integration driver classes. PinAtPosIntegrationDriver contributes six
	// distinct files, the outer class plus five nested types. UnlinkedRevIntegrationDriver
	// contributes three, the outer class plus Constants and StructuredDataTags.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2017/07/31", patch_status);
	// Entries directly under xml cover an ObjectFactory and two token types. Every xml
	// subdirectory listed after this point also has its own ObjectFactory.class checked beside its
	// data type files.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2017/07/31", patch_status);
	// The tokensensitive directory pairs TokenSensitive and TokenSensitiveData, following the same
	// layout as the sensitive directories for money send and debt repayment further down.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2017/07/31", patch_status);
	// The installmentpaymentdata, additionalemvtags and protectbuy directories each list their
	// data types first and their ObjectFactory alongside them.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2017/07/31", patch_status);
	// The moneysenddata directory has six files, the most of any xml subdirectory here, covering
	// sender, receiver, sub tag and transaction-specific types around MoneySendData.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2017/07/31", patch_status);
	// The giftcardinfo, walletproviderinfo and devicedata directories follow the same pattern of
	// one or more data types plus an ObjectFactory per directory.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2017/07/31", patch_status);
	// RealtimeSubstantiation has a nested HealthcareAmount type, so its dollar-sign file is
	// checked in addition to the outer class file.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2017/07/31", patch_status);
	// The debtrepayment, debtrepaysensitive and ecomsecuritydata directories share their names
	// with the three structured data tags returned by getDescription. Their entries list the outer
	// data types, the sensitive data holder and SecurityInfo, together with one ObjectFactory per
	// directory.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2017/07/31", patch_status);
	// The emv group covers Tag, TagICC, Tlv and TlvICC, with TagICC$Format and
	// TlvICC$StructuredDataTag as separate nested-type files, plus XEmvUnableToExtract.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2017/07/31", patch_status);
	// The eventrecorder events group names four distinct event class files. They sit in the same
	// directory as the properties files checked further down.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2017/07/31", patch_status);
	// This patch's own compiled class is part of the list, so validation also covers the file that
	// holds this code. Its path follows the same layout as the earlier patch class files.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2017/07/31", patch_status);
	// Non-class resources follow. They are a help file with the .chm extension and a native
	// library with the .dll extension, both under irp but outside the java classes tree, and both
	// are checked against the same date string as the classes.
	checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/31", patch_status);
	// Two properties files sit inside the events class directory: a base name and an _en variant.
	// This follows the Java resource bundle naming, where the suffix after the underscore names a
	// locale. The long argument lists are only wrapped over two lines and mean the same as the
	// single-line calls.
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/07/31",
			patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			"2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2017/07/31",
			patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			"2017/07/31", patch_status);
	checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2017/07/31", patch_status);

	// The returned reference is the same instance created at the top of the method, carrying
	// whatever each checkFileDate call stored in it. Deciding what that status means is left to
	// the caller of this hook.
	return patch_status;
    }
}
