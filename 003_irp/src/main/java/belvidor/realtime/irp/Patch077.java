/*
 * Compares a fixed list of installed files against one expected date string, using the
 * checkFileDate method inherited from APatch, and gathers every outcome in a single PatchStatus.
 * doValidation creates that status, passes the same reference to every check in the listed order,
 * and returns it after the last check has run. The listed paths cover class files from several
 * subpackages, the numbered patch classes, this class's own file, a native library, two
 * event-description property files and a help file. getDescription and getVersionString return
 * fixed strings that identify the patch.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds only the three protected methods below to APatch. Everything that reads a file's date or
 * records a result comes from the inherited checkFileDate.
 */
public class Patch077
    extends APatch 
{
	/**
	 * Builds the validation result by running one checkFileDate call per listed path. The method
	 * has no try/catch and no throws clause, so a checked exception cannot escape it. An unchecked
	 * exception from any check ends the method early: the checks after it never run, and no status
	 * is returned.
	 */
	protected PatchStatus doValidation()
    {
		// This one object collects the results of every check below. Its starting state is
		// whatever the no-arg constructor gives it, so a list in which no check records anything
		// returns it in that state.
		PatchStatus patch_status = new PatchStatus();

        // Each argument has three parts: a path in Windows form, the expected date string, and the
        // shared status. The path starts with a percent-delimited directory variable, which is
        // Windows environment-variable notation; any expansion of it is left to checkFileDate.
        // Each doubled backslash in the Java literal is a single backslash at runtime, so
        // "\\irp\\java" becomes \irp\java. This first group covers the bin subpackage below the
        // classes root.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", "2019/12/19", patch_status);
        // A name with a dollar sign, such as VisaBinLoadARDEFFileData$Fields.class, is the
        // separate class file of a type nested inside the class named before the dollar sign.
        // Nested types are stored apart from their outer class, so each one gets its own check;
        // checking only the outer file would leave the nested file's date unchecked.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", "2019/12/19", patch_status);
        // A dollar sign followed by a number marks an unnamed class inside the parser. Like a
        // named nested type, it has its own file and needs its own check.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", "2019/12/19", patch_status);
        // The X-prefixed names in this run are further top-level classes of the bin subpackage.
        // They are checked one by one, exactly like the loader and parser classes above them.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2019/12/19", patch_status);
        // From here the paths switch to the nid subpackage. The checks cover each driver class
        // together with its nested-type files, following the same outer-plus-dollar-name pattern
        // as the bin group.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", "2019/12/19", patch_status);
        // This driver has no nested-type file in the list, so it needs only this single check.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", "2019/12/19", patch_status);
        // The next eight paths are the driver's seven nested-type files and then its outer class
        // file. Each name after the dollar sign is a separate file, so adding a nested type to
        // that driver means adding another check here.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/12/19", patch_status);
        // The util subpackage starts here. Plain helper classes get one check each, and classes
        // with nested types add one check per dollar-named file.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2019/12/19", patch_status);
        // EComSecurity has three nested-type files plus its outer file, so checking that class
        // fully takes four calls in a row.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/12/19", patch_status);
        // The sdk subpackage starts here. It holds the backing-table classes, the column class and
        // the cache classes, each checked under the same date string as every other entry.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2019/12/19", patch_status);
        // LazyCache$LazyCacheCleaner.class is the separate file of a type nested in LazyCache. It
        // is checked independently of LazyCache.class on the next line.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/12/19", patch_status);
        // These paths sit directly in the irp package directory, with no subpackage folder between
        // irp and the class name.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2019/12/19", patch_status);
        // This run checks the numbered patch classes by name, one call each. The numbers do not
        // form an unbroken sequence, so the list cannot be written as a range. Adding a patch
        // class means adding one explicit line in this run.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", "2019/12/19", patch_status);
        // RemoveFile$File_info.class is a nested-type file of RemoveFile, checked before the outer
        // RemoveFile.class on the next line. The order of the two does not matter to the shared
        // status object, which only collects results.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2019/12/19", patch_status);
        // Version.class and XInvalidDriverParameters.class close the top-level package group
        // before the ipc subpackage begins.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/12/19", patch_status);
        // The ipc subpackage starts here. It holds the endpoint filters and the
        // service-access-point factories, including the nested Config file of one factory.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/12/19", patch_status);
        // The xml subpackage starts here. Nearly every data subfolder below it has its own
        // ObjectFactory.class next to its data classes, so each folder needs its own ObjectFactory
        // check; one factory file is never shared across folders.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2019/12/19", patch_status);
        // Subfolders of xml such as tokensensitive add another directory level to the path, so the
        // package directory under the classes root grows by one segment for each subfolder.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/12/19", patch_status);
        // The healthcare-amount type is nested inside RealtimeSubstantiation, so its file carries
        // the outer name, a dollar sign, and the nested name.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2019/12/19", patch_status);
        // The emv subpackage starts here. The Tag and Tlv classes are listed together with the
        // nested-type files TagICC$Format and TlvICC$StructuredDataTag.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/12/19", patch_status);
        // The eventrecorder events subpackage starts here, with one class file for each kind of
        // event. Its descriptive property files are checked near the end of the method, outside
        // this class-file run.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2019/12/19", patch_status);
        // The paths go back to further xml subfolders here, starting with recurringpaymentdetail.
        // Each subfolder again pairs a data class with its own ObjectFactory.class.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2019/12/19", patch_status);
        // The brazil-prefixed subfolders each hold one data class plus an ObjectFactory, so each
        // takes exactly two checks.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2019/12/19", patch_status);
        // The ewic subfolder has five data classes plus its ObjectFactory, so six checks cover it.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2019/12/19", patch_status);
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2019/12/19", patch_status);
        // This entry names this patch's own class file, so the date of the file carrying this
        // validation is checked alongside the rest of the list.
        this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", "2019/12/19", patch_status);
		// From here on the entries are not class files. messages.dll is a native library under the
		// irp bin folder rather than the java classes tree, so its path has no package segments.
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/12/19", patch_status);
		// The two property files share a base name. The _en suffix follows the locale naming
		// pattern of Java ResourceBundle, so the plain file and the English variant are separate
		// files and each gets its own check.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/12/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/12/19", patch_status);
		// A compiled help file under the doc folder is validated the same way as the code files,
		// with the same expected date string and the same shared status.
		this.checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/12/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/12/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/12/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/12/19", patch_status);

        

        // Returns the single status object that every check above received. Whatever results the
        // checks recorded travel back to the caller in this one object.
        return patch_status;        
    }   // doValidation()


    /**
     * Returns the same fixed text on every call; it does not depend on the outcome of
     * doValidation.
     */
    protected String getDescription()
    {
        // The text is a one-line summary of the behaviour this patch covers: the user parameter
        // for excluding more specific BIN ranges.
        return "PSTLN-27875: User parameter to exclude more specific BINs not ported.";
    }   // getDescription()


	/**
	 * Returns a constant string, so every call gives the same value, whatever state the object is
	 * in.
	 */
	protected String getVersionString()
	{
		// The string contains the same three-digit number as the class name Patch077.
		return "v5.0.00.077.753729";
	}	// getVersionString()


}   // Patch077.java
