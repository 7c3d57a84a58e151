/*
 * Describes one installable patch to a maintenance framework. Two methods hand back fixed text for
 * the patch's version and description. doValidation checks a long, fixed list of installed files
 * against one expected date string before the patch may be installed. The class holds no fields,
 * so every call is independent and gives the same outcome for the same files on disk. The only
 * shared object is the PatchStatus built inside doValidation: every checkFileDate call receives
 * that same instance, and the method then returns it, so whatever the checks record on it is what
 * the caller sees. The checks run strictly in the listed order, with no branching between them.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
* Patch class, used when installing a patch package.
*/
@SuppressWarnings("all")
public class Patch078 extends APatch
{
   // ===================================================================
   /**
   * Version string of this patch.
   */
   protected String getVersionString()
   {
      // The value is a literal, so this method reads no state, takes no input and returns the same
      // string on every call and in every environment. Anything that shows or compares this
      // patch's version sees exactly this text. Changing a character here changes only what the
      // patch reports about itself; the class name and the entry for its own class file near the
      // end of the validation list are separate literals and stay as they are.
      return "v5.0.00.078.755310";
   }

   // ===================================================================
   /** 
   * Description of this patch.
   */
   protected String getDescription()
   {
	   // Like the version, this is a constant literal with nothing computed behind it. It names
	   // two tags, TokenData and InstallmentPaymentData, which line up with the xml entries
	   // TokenData and the installmentpaymentdata package in the validation list below. No code
	   // links the text to those entries, so editing the wording here leaves the checked files
	   // unchanged, and adding a file to the patch means editing the list as well as this text.
	   return "POST-57868: Add Additional TokenData and InstallmentPaymentData tags for VisaNet April 2020 business enhancements.";
   }

   // ===================================================================
   /** 
    * Validate that a patch can be installed in this environment.<br>
    * @see belvidor.realtime.sdk.maintenance.APatch#doValidation()
    */
   protected PatchStatus doValidation()
   {
      // Checks the expected date of each file covered by the patch.
      PatchStatus patch_status = new PatchStatus();
      // Every call below has the same shape: a path literal, the same date literal, and the shared
      // patch_status. In Java source a doubled backslash stands for one backslash, so a segment
      // written as irp, two backslashes, bin becomes irp, one separator, bin at run time. No
      // call's result is read and no call is guarded, so all entries run in order unless one
      // throws; then the remaining lines are skipped and no status is returned. The date is
      // repeated on every line, so changing the expected date means editing each call. This first
      // group covers class files under the bin directory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2020/01/24", patch_status);
      // The nid directory entries start here: integration driver classes and their nested types,
      // each written with the dollar-sign separator exactly as the file name stands. Each entry is
      // a plain literal with no link to the class it names. If a class or nested type is renamed,
      // its entry here must be renamed too, or the check will keep naming the old file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2020/01/24", patch_status);
      // The util directory entries: helpers for country and currency data, database access,
      // e-commerce security fields, hashing, XML handling, message fields, TCP addresses and TPDU
      // handling, plus their nested types. These files follow the same pattern as the groups
      // above, one call per file, with no wildcard or directory-level check. A new helper added to
      // this directory is not covered until its own line is added.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2020/01/24", patch_status);
      // The sdk directory entries: backing-table classes for two database variants, their shared
      // abstract base, a column type with its modifier, and a cache class with a nested cleaner
      // and a table description. Each of these is named individually, so removing one from the
      // patch without removing its line here would leave the check pointing at a file the patch
      // does not describe.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2020/01/24", patch_status);
      // These entries sit directly in the irp class directory rather than in a subdirectory, so
      // their paths stop one level higher than the groups above. They cover two driver classes, a
      // directory-deletion class with its nested path type, and the event identifier class. The
      // same literal date is expected for these as for the deeper directories.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2020/01/24", patch_status);
      // Earlier numbered patch classes are checked here in ascending order. The sequence lists
      // only some numbers; for example, no entry names Patch007 or Patch008. A patch class not
      // named in this list plays no part in this validation, so the list itself decides which
      // earlier patch files must carry the expected date.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", "2020/01/24", patch_status);
      // More root-level classes follow the numbered patches: a file-removal class and its nested
      // info type, a version class, and an exception type for driver parameters. As with every
      // other group, order matters only for which check runs first; no later call reads anything
      // an earlier call produced, apart from whatever each call leaves on the shared status.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2020/01/24", patch_status);
      // The ipc directory entries: an endpoint filter and service-access classes built around a
      // four-byte big-endian length, a factory with a nested configuration type, and a TPDU
      // endpoint filter with its factory. These names are taken as they stand. Each class and
      // nested type again has its own line, so the check stays in step with the ipc package only
      // through edits made here.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2020/01/24", patch_status);
      // The xml class tree starts with its top-level object factory and the TokenData and
      // TokenSubTag types. TokenData is one of the two tag names in the description string. The
      // entries from here down through the data subpackages follow one layout per subpackage: its
      // data types, then an ObjectFactory file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2020/01/24", patch_status);
      // tokensensitive subpackage: the sensitive-token type, its data holder and the subpackage's
      // factory. It is checked separately from the plain token types above because it lives in its
      // own directory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2020/01/24", patch_status);
      // installmentpaymentdata subpackage, the second tag named in the description: an installment
      // type, the payment-data container and its factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2020/01/24", patch_status);
      // additionalemvtags subpackage: a container for extra EMV tags, a single-tag type and the
      // factory. Its name is close to the separate emv directory checked further down, but it is a
      // different path, with its own three entries.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2020/01/24", patch_status);
      // protectbuy subpackage: its factory and one data type. Like every subpackage, it is covered
      // only by these explicit lines.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2020/01/24", patch_status);
      // moneysenddata subpackage: digital account information, the main data type, a sub-tag type,
      // receiver and sender data, transaction-specific data and the factory, one line each.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2020/01/24", patch_status);
      // moneysendsensitive subpackage: the sensitive container, its data holder and the factory.
      // It mirrors the tokensensitive layout checked above.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2020/01/24", patch_status);
      // giftcardinfo subpackage: gift card, gift card data, gift data and the factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2020/01/24", patch_status);
      // walletproviderinfo subpackage: the factory and the wallet provider data type.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2020/01/24", patch_status);
      // devicedata subpackage: the device data type and its factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2020/01/24", patch_status);
      // realtimesubstantiation subpackage: the factory, the main type and its nested healthcare
      // amount type, named with the dollar-sign separator.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2020/01/24", patch_status);
      // debtrepayment subpackage and the debtrepaysensitive subpackage after it: each has its main
      // type, with a data holder for the sensitive variant, plus its own factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2020/01/24", patch_status);
      // ecomsecuritydata subpackage: the container, the factory and a security info type. It sits
      // under xml and is separate from the EComSecurity helper in util checked earlier.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2020/01/24", patch_status);
      // The emv directory entries: tag and TLV types, an ICC tag with a nested format type, an ICC
      // TLV with a nested structured-data tag type, and an extraction exception type. These names
      // are taken as they stand.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2020/01/24", patch_status);
      // The eventrecorder events directory entries: one class per event type, covering bin
      // loading, missing files or directories, parameter and format errors, PAN length problems,
      // PIN verification, suppressed responses and routing info. Each is named individually, so a
      // new event class needs its own line here before this validation covers it.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2020/01/24", patch_status);
      // Back in the xml tree, recurringpaymentdetail subpackage: the factory and the detail type.
      // Placed after the events group, it shows that list order follows no directory grouping that
      // the code depends on.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2020/01/24", patch_status);
      // airlineitinerarydata subpackage: the itinerary type, single and plural ancillary service
      // charge types, a leg type and the factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2020/01/24", patch_status);
      // extendedtelecheckdata subpackage: the extended and base data types and the factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2020/01/24", patch_status);
      // Four subpackages with a common name prefix follow, each holding one data type and its
      // factory: maestro data, post-dated transaction, member-defined data and time payment. Each
      // pair is checked through two literal paths.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2020/01/24", patch_status);
      // ewic subpackage: the main type, balance info, detail, request and response types, and the
      // factory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2020/01/24", patch_status);
      // The list includes this class's own file, so the patch class is held to the same expected
      // date as the files it describes. A rebuilt patch class with a different file date would
      // affect this validation just as any other listed file would.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", "2020/01/24", patch_status);
      // From here the entries leave the class tree: a binary in the bin directory, the
      // event-description properties files and a help file under doc. They go through the same
      // checkFileDate call as the class files; nothing in the arguments marks a file's type, so
      // the date literal is the only expectation given for each.
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2020/01/24", patch_status);
      // The two properties files sit in the events class directory. Their names follow the
      // base-plus-locale-suffix pattern of Java resource bundles: a default file and an _en
      // variant, each checked by its exact name.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/01/24", patch_status);
      // The help file under doc is checked against the same date as the code, so in this
      // validation a documentation file counts no differently from a class file.
      checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/01/24", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2020/01/24", patch_status);
      // The status object is created fresh on each call and is never null, so a caller always gets
      // an object back after every listed check has run. The method adds no summary of its own;
      // the returned instance holds only what the checkFileDate calls left on it.
      return patch_status;
   }
}
