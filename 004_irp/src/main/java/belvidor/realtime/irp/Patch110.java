/*
 * Checks that an install holds a fixed list of files, each against its own expected timestamp.
 * doValidation creates one PatchStatus and passes that same object to the inherited checkFileDate
 * for every path, in source order, then returns it after the last call. Each expected timestamp is
 * a java.sql.Date built from a literal count of milliseconds since the epoch. Paths begin with an
 * environment-style placeholder for the install root and use Windows separators. The other two
 * overrides return constant text for the patch's description and version string.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields, so no state is carried between calls to doValidation: each run walks the
 * same hard-coded list from the start, and the only shared object is the PatchStatus created
 * inside that run.
 */
public class Patch110 extends APatch {
	
	/**
	 * The body has no branches or loops, so every listed path is checked on every run, repeats
	 * included, unless a call throws. The order of the calls is the order of the lines, and
	 * nothing passes from one call to the next except the shared patch_status.
	 */
	@Override
	protected PatchStatus doValidation() {
		// A new PatchStatus for each run keeps results from an earlier validation out of this one.
		// This same instance is the third argument of every call below and is the object returned
		// at the end, so anything checkFileDate records on it is still there when the caller gets
		// it.
		PatchStatus patch_status = new PatchStatus();

		//irp
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new Date(1624454841984L), patch_status);
		// Java keeps each nested type in its own Outer$Inner.class file, so every nested type gets
		// its own line next to its outer class. Adding a nested type to one of these classes, or
		// removing one, means adding or removing a matching path here. Each doubled backslash is a
		// Java string escape for one Windows path separator.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new Date(1624454841985L), patch_status);
		// Expected values in this block rise by small steps. The Fields file above is given
		// 1624454841985L and this outer file 1624454841987L, 2 milliseconds later. Each literal
		// stands alone and none is derived from a neighbouring line, so changing one path's value
		// leaves every other check as it is.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class", new Date(1624454841987L), patch_status);
		// Banknet helper: one nested type, listed just before its outer class on the next line, so
		// the two files are checked as separate paths.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new Date(1624454841989L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class", new Date(1624454841990L), patch_status);
		// Constants has four nested types, each in its own file, and the outer Constants.class
		// follows on a later line. All five paths are checked one by one.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1624454841992L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new Date(1624454841994L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new Date(1624454841995L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new Date(1624454841997L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", new Date(1624454841999L), patch_status);
		// util\CurrencyHelper.class on a later line is a different path from the
		// CurrencyHelper.class under apmnid\process further down. Each directory holds its own
		// file, so both lines are needed and neither stands in for the other.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", new Date(1624454842001L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", new Date(1624454842002L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", new Date(1624454842004L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", new Date(1624454842006L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", new Date(1624454842007L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", new Date(1624454842009L), patch_status);
		// EComSecurity has three nested types, AuthDataTypes, Eci and Field, listed before the
		// outer EComSecurity.class on a later line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new Date(1624454842011L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1624454842012L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1624454842014L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", new Date(1624454842016L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class", new Date(1624454842017L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", new Date(1624454842019L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", new Date(1624454842021L), patch_status);
		// From here to the end of the block, paths list classes without nested types, except where
		// a $ shows a nested one. A single line covers a class only when it has no nested types.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", new Date(1624454842022L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", new Date(1624454842024L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", new Date(1624454842026L), patch_status);
		// MessageHelper's two nested types, PrivBit and TranType, come before the outer file, as
		// with the other helpers in this block.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1624454842027L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1624454842029L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", new Date(1624454842031L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class", new Date(1624454842032L), patch_status);
		// StructuredDataUtils has two nested types, each with its own path, followed by the outer
		// class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new Date(1624454842034L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new Date(1624454842036L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class", new Date(1624454842037L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", new Date(1624454842039L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1624454842041L), patch_status);
		// util\Tlv.class is a different path from emv\Tlv.class further down. Same class name,
		// different directories, so each keeps its own line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class", new Date(1624454842042L), patch_status);
		// The TpduUtils nested type is listed before its outer class on the next line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new Date(1624454842044L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", new Date(1624454842046L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class", new Date(1624454842047L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new Date(1624454842049L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1624454842051L), patch_status);
		// Last path of the first util block. The next block starts again with nested-type paths
		// already named here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", new Date(1624454842052L), patch_status);

		// This block repeats all 18 nested-type paths of the block above, and none of its
		// outer-class paths, each with a larger expected value. The Constants nested file of the
		// trace-data helper gets 1624454841984L above and 1624454842054L here, 70 milliseconds
		// later. Both calls run and both receive the same patch_status, so deleting one line of a
		// pair still leaves the other check in place.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new Date(1624454842054L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new Date(1624454842056L), patch_status);
		// Outer classes such as the Banknet helper are checked once, in the block above. Only
		// their nested files come back here, this one with 1624454842057L against 1624454841989L
		// before.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new Date(1624454842057L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1624454842059L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new Date(1624454842061L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new Date(1624454842062L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new Date(1624454842064L), patch_status);
		// EComSecurity's three nested files repeat in the same order as above, with values
		// 1624454842066L to 1624454842069L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new Date(1624454842066L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1624454842068L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1624454842069L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1624454842071L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1624454842073L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new Date(1624454842074L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new Date(1624454842076L), patch_status);
		// The Tlv nested file in util repeats here with 1624454842078L, 37 milliseconds after its
		// first value of 1624454842041L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1624454842078L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new Date(1624454842079L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new Date(1624454842081L), patch_status);
		// Last repeated util path. Its first check above used 1624454842051L, so the gap is 32
		// milliseconds.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1624454842083L), patch_status);

		// Starts the nid package paths. The same pattern holds: one line per class file, with
		// nested types before their outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842085L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842087L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", new Date(1624454842089L), patch_status);
		// The generic-mapping driver has two nested types, Constants and DriverParameterPrefix,
		// each a separate path before the outer file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new Date(1624454842090L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new Date(1624454842092L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", new Date(1624454842094L), patch_status);
		// The NRL driver has two nested types listed before its outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new Date(1624454842095L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new Date(1624454842097L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class", new Date(1624454842099L), patch_status);
		// The ICC data driver has no nested types, so a single path covers it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", new Date(1624454842100L), patch_status);
		// nid\NamedUserParameters is one of three classes of this name in the list. panhashnid and
		// apmnid each have their own, in their own directories. The paths differ, so each is
		// checked separately.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new Date(1624454842102L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class", new Date(1624454842104L), patch_status);
		// NRLCountryMapping has no nested types and is checked through one path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", new Date(1624454842105L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842107L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842109L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", new Date(1624454842110L), patch_status);
		// The PIN-at-POS driver has seven nested types, AuthorizationProfile through ResponseCode.
		// Each is a separate file, and the outer class follows on the eighth line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new Date(1624454842112L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new Date(1624454842114L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new Date(1624454842116L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new Date(1624454842117L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new Date(1624454842119L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new Date(1624454842121L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new Date(1624454842122L), patch_status);
		// Outer class of the seven nested files just above. Its value is 1624454842124L, 2
		// milliseconds after the last nested one.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", new Date(1624454842124L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842126L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842128L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", new Date(1624454842129L), patch_status);
		// Class name used exactly as it stands. The path must match the file name on disk letter
		// for letter.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class", new Date(1624454842131L), patch_status);
		// The unlinked-reversal driver has two nested types, Constants and StructuredDataTags,
		// before the outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new Date(1624454842133L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new Date(1624454842134L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", new Date(1624454842136L), patch_status);

		// As with util, this block repeats all 20 nested-type paths from the nid block just above,
		// and no outer-class path, with later values. The LookUpKeyPrefix file of the
		// acquiring-institution driver goes from 1624454842085L to 1624454842138L, 53 milliseconds
		// apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842138L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842140L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new Date(1624454842141L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new Date(1624454842143L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new Date(1624454842145L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new Date(1624454842146L), patch_status);
		// The nid NamedUserParameters nested file repeats here. Its first value was 1624454842102L
		// and this one is 1624454842148L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new Date(1624454842148L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842150L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842152L), patch_status);
		// The seven nested files of the PIN-at-POS driver repeat in the same order as above, from
		// 1624454842153L to 1624454842164L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new Date(1624454842153L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new Date(1624454842155L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new Date(1624454842157L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new Date(1624454842159L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new Date(1624454842161L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new Date(1624454842162L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new Date(1624454842164L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1624454842166L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new Date(1624454842168L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new Date(1624454842169L), patch_status);
		// Last repeated nid path. Its first value was 1624454842134L and this one is
		// 1624454842171L, 37 milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new Date(1624454842171L), patch_status);

		// From here the list mixes packages without blank-line breaks: card, then the
		// tokenwalletnid subpackage under nid. The card package appears again further down, so its
		// paths are split between two places.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", new Date(1624454842173L), patch_status);
		// Unlike the blocks above, this outer class comes before its nested Parameter file. Only
		// patch_status is shared between calls, so the order of lines does not change which files
		// get checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class", new Date(1624454842175L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class", new Date(1624454842177L), patch_status);
		// The token wallet driver and its nested CachedData file are two paths, outer first.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class", new Date(1624454842180L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class", new Date(1624454842181L), patch_status);
		// These four X-prefixed classes in tokenwalletnid each have their own file, with values 2
		// or 3 milliseconds apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class", new Date(1624454842184L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class", new Date(1624454842186L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class", new Date(1624454842188L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class", new Date(1624454842191L), patch_status);
		// The panhashnid subpackage starts here. Iso8583PostField has one nested type, FieldID,
		// listed before the outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new Date(1624454842193L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", new Date(1624454842195L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new Date(1624454842197L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", new Date(1624454842198L), patch_status);
		// PanHashingDriverConfig has three nested types, HashAlgorithm, Parameter and
		// ParameterDefault, before the outer file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new Date(1624454842200L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new Date(1624454842202L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new Date(1624454842204L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", new Date(1624454842205L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class", new Date(1624454842207L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class", new Date(1624454842209L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class", new Date(1624454842211L), patch_status);
		// From here to the end of the panhashnid run, nested-type paths listed just above come
		// back with later values. Iso8583PostField$FieldID gets 1624454842193L above and
		// 1624454842212L here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new Date(1624454842212L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new Date(1624454842214L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new Date(1624454842216L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new Date(1624454842218L), patch_status);
		// Last repeated panhashnid path. Its first value was 1624454842204L and this one is
		// 1624454842220L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new Date(1624454842220L), patch_status);
		// The apmnid subpackage starts here. Its config class has four nested types, each a
		// separate file before the outer APMDriverConfig.class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new Date(1624454842223L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new Date(1624454842225L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new Date(1624454842227L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new Date(1624454842229L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class", new Date(1624454842231L), patch_status);
		// The event logger, extended response code and driver classes have no nested types, so
		// each is one path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class", new Date(1624454842233L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class", new Date(1624454842235L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", new Date(1624454842237L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", new Date(1624454842239L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", new Date(1624454842241L), patch_status);
		// ExceptionMessages has three nested types, each with its own path, followed by the outer
		// class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new Date(1624454842243L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new Date(1624454842245L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new Date(1624454842247L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class", new Date(1624454842249L), patch_status);
		// Iso8583Constants in apmnid has two nested types, Fields and StructuredData, before its
		// outer file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new Date(1624454842251L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new Date(1624454842253L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", new Date(1624454842254L), patch_status);
		// apmnid's own NamedUserParameters and its nested State file. These are different paths
		// from the nid and panhashnid classes of the same name.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new Date(1624454842256L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class", new Date(1624454842258L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", new Date(1624454842260L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", new Date(1624454842262L), patch_status);
		// Six X-prefixed apmnid classes, each one file, with values 1624454842264L to
		// 1624454842275L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class", new Date(1624454842264L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class", new Date(1624454842266L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class", new Date(1624454842268L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class", new Date(1624454842270L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class", new Date(1624454842273L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class", new Date(1624454842275L), patch_status);
		// apmnid nested-type paths from above repeat here. The AlternativePaymentMethod file goes
		// from 1624454842223L to 1624454842277L, 54 milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new Date(1624454842277L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new Date(1624454842279L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new Date(1624454842281L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new Date(1624454842283L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new Date(1624454842285L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new Date(1624454842287L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new Date(1624454842289L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new Date(1624454842291L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new Date(1624454842293L), patch_status);
		// The apmnid NamedUserParameters nested file repeats. Its first value was 1624454842256L
		// and this one is 1624454842295L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new Date(1624454842295L), patch_status);
		// Each package segment is one directory, so crypto under apmnid adds one more path level
		// than the paths above.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class", new Date(1624454842297L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class", new Date(1624454842300L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class", new Date(1624454842302L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class", new Date(1624454842304L), patch_status);
		// CryptoInfo has five nested types, FlagImpl through XInvalidArgumentException, each its
		// own file, before the outer CryptoInfo.class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new Date(1624454842306L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new Date(1624454842308L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new Date(1624454842310L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new Date(1624454842312L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new Date(1624454842314L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class", new Date(1624454842316L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class", new Date(1624454842318L), patch_status);
		// Java numbers anonymous classes within their outer class as $1, $2 and so on. Adding,
		// removing or reordering anonymous classes there changes which numbered file holds which
		// class, so these paths have to be kept in line with the outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new Date(1624454842320L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class", new Date(1624454842322L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class", new Date(1624454842324L), patch_status);
		// The public key loader has three anonymous classes, $1 to $3, each checked as a separate
		// file before the outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new Date(1624454842326L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new Date(1624454842328L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new Date(1624454842330L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class", new Date(1624454842331L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class", new Date(1624454842333L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class", new Date(1624454842335L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class", new Date(1624454842337L), patch_status);
		// The five CryptoInfo nested files repeat. FlagImpl goes from 1624454842306L to
		// 1624454842339L, 33 milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new Date(1624454842339L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new Date(1624454842341L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new Date(1624454842343L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new Date(1624454842345L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new Date(1624454842347L), patch_status);
		// The anonymous-class files of the decrypter and the key loader repeat here, with values 2
		// milliseconds apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new Date(1624454842349L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new Date(1624454842351L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new Date(1624454842353L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new Date(1624454842355L), patch_status);
		// The model subpackage is one level below crypto, so these paths have four package
		// directories below the irp root's java classes directory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", new Date(1624454842357L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class", new Date(1624454842359L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class", new Date(1624454842361L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class", new Date(1624454842363L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", new Date(1624454842365L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class", new Date(1624454842367L), patch_status);
		// The intermediate signing key has one nested type, SignedKey, listed before the outer
		// class. It is checked again further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new Date(1624454842369L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class", new Date(1624454842371L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", new Date(1624454842373L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class", new Date(1624454842375L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class", new Date(1624454842377L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class", new Date(1624454842379L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", new Date(1624454842381L), patch_status);
		// SignedKey repeats. Its first value was 1624454842369L and this one is 1624454842383L, 14
		// milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new Date(1624454842383L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new Date(1624454842385L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", new Date(1624454842387L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class", new Date(1624454842388L), patch_status);
		// The CryptoUtils nested file repeats. Its first value was 1624454842385L and this one is
		// 1624454842390L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new Date(1624454842390L), patch_status);
		// The process subpackage holds the strategy and strategy-creator classes, each with its
		// own path. A strategy class added here would need its own line too.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class", new Date(1624454842393L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", new Date(1624454842395L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class", new Date(1624454842396L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class", new Date(1624454842398L), patch_status);
		// apmnid\process\CurrencyHelper.class is a different file from util\CurrencyHelper.class
		// checked near the top, so both lines are required.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class", new Date(1624454842400L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class", new Date(1624454842402L), patch_status);
		// The anonymous $1 file comes before its outer strategy class. It is checked again a few
		// lines down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new Date(1624454842404L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class", new Date(1624454842406L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class", new Date(1624454842408L), patch_status);
		// The Google strategy creator's anonymous $1 file, before its outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new Date(1624454842409L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class", new Date(1624454842411L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class", new Date(1624454842413L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class", new Date(1624454842415L), patch_status);
		// The two anonymous-class files in process repeat. The Ecv1 strategy $1 goes from
		// 1624454842404L to 1624454842417L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new Date(1624454842417L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new Date(1624454842419L), patch_status);
		// The bin package starts here: the range tree classes, then the loader and parser classes.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", new Date(1624454842421L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", new Date(1624454842423L), patch_status);
		// The ARDEF file-data class has one nested Fields type, listed before its outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new Date(1624454842424L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", new Date(1624454842426L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", new Date(1624454842428L), patch_status);
		// The parser has one anonymous $1 file and six named nested types, seven files in all,
		// before the outer class on the eighth line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1624454842429L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new Date(1624454842431L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1624454842433L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new Date(1624454842434L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new Date(1624454842437L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new Date(1624454842438L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new Date(1624454842440L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", new Date(1624454842442L), patch_status);
		// Nine X-prefixed bin classes follow, each its own file, with values from 1624454842444L
		// to 1624454842457L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", new Date(1624454842444L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", new Date(1624454842445L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", new Date(1624454842447L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", new Date(1624454842449L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", new Date(1624454842451L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", new Date(1624454842452L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", new Date(1624454842454L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", new Date(1624454842456L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", new Date(1624454842457L), patch_status);
		// The bin nested-type and anonymous-class paths repeat. The ARDEF Fields file goes from
		// 1624454842424L to 1624454842459L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new Date(1624454842459L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1624454842461L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new Date(1624454842463L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1624454842464L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new Date(1624454842466L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new Date(1624454842468L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new Date(1624454842470L), patch_status);
		// Last repeated bin path. Its first value was 1624454842440L and this one is
		// 1624454842472L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new Date(1624454842472L), patch_status);
		// Second group of card package paths. BinTree was checked much earlier, so the card
		// classes are not all together in the list.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", new Date(1624454842474L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", new Date(1624454842476L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", new Date(1624454842478L), patch_status);
		// The sdk package, under irp, holds the backing-table and cache classes, each one path.
		// Nested types are again listed apart.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", new Date(1624454842480L), patch_status);
		// Column has one nested TypeModifier type, checked here and again a few lines down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1624454842482L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", new Date(1624454842483L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", new Date(1624454842485L), patch_status);
		// LazyCache's nested cleaner file comes before its outer class. It is checked again a few
		// lines down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new Date(1624454842487L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", new Date(1624454842488L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", new Date(1624454842490L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", new Date(1624454842492L), patch_status);
		// The two sdk nested files repeat. TypeModifier goes from 1624454842482L to
		// 1624454842493L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1624454842493L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new Date(1624454842495L), patch_status);
		// Classes in the root irp package sit directly in the irp directory, one level above the
		// subpackage directories.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", new Date(1624454842501L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", new Date(1624454842502L), patch_status);
		// DeleteDirectory has one nested Dirpath type, listed before the outer class. It is
		// checked again further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1624454842504L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", new Date(1624454842505L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", new Date(1624454842507L), patch_status);
		// Class files of earlier patch steps are part of the expected set. Only the numbers listed
		// are checked. Numbers with no line, such as 007, 008 or 012, are not checked at all.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", new Date(1624454842508L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", new Date(1624454842510L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", new Date(1624454842511L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", new Date(1624454842513L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", new Date(1624454842515L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", new Date(1624454842516L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", new Date(1624454842518L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", new Date(1624454842519L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", new Date(1624454842521L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", new Date(1624454842522L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", new Date(1624454842524L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", new Date(1624454842525L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", new Date(1624454842527L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", new Date(1624454842528L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", new Date(1624454842530L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", new Date(1624454842532L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", new Date(1624454842533L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", new Date(1624454842535L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", new Date(1624454842536L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", new Date(1624454842538L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", new Date(1624454842539L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", new Date(1624454842541L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", new Date(1624454842542L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", new Date(1624454842544L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", new Date(1624454842545L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", new Date(1624454842547L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", new Date(1624454842549L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", new Date(1624454842550L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", new Date(1624454842552L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", new Date(1624454842553L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", new Date(1624454842555L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", new Date(1624454842556L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", new Date(1624454842558L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", new Date(1624454842559L), patch_status);
		// The list goes from Patch040 to Patch042, so no path for 041 is checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", new Date(1624454842561L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", new Date(1624454842562L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", new Date(1624454842564L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", new Date(1624454842566L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", new Date(1624454842567L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", new Date(1624454842569L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", new Date(1624454842571L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", new Date(1624454842572L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", new Date(1624454842574L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", new Date(1624454842575L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", new Date(1624454842577L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", new Date(1624454842579L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", new Date(1624454842580L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", new Date(1624454842582L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", new Date(1624454842583L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", new Date(1624454842585L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", new Date(1624454842587L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", new Date(1624454842589L), patch_status);
		// The list goes from Patch059 to Patch061, so no path for 060 is checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", new Date(1624454842591L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", new Date(1624454842592L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", new Date(1624454842594L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", new Date(1624454842596L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", new Date(1624454842597L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", new Date(1624454842599L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", new Date(1624454842600L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", new Date(1624454842602L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", new Date(1624454842604L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", new Date(1624454842605L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", new Date(1624454842607L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", new Date(1624454842611L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", new Date(1624454842612L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", new Date(1624454842614L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", new Date(1624454842615L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", new Date(1624454842617L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", new Date(1624454842619L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", new Date(1624454842620L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", new Date(1624454842623L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", new Date(1624454842624L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", new Date(1624454842628L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", new Date(1624454842629L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", new Date(1624454842631L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", new Date(1624454842633L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", new Date(1624454842634L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", new Date(1624454842636L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", new Date(1624454842641L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", new Date(1624454842643L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", new Date(1624454842645L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", new Date(1624454842647L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", new Date(1624454842648L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", new Date(1624454842650L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", new Date(1624454842652L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", new Date(1624454842653L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", new Date(1624454842655L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", new Date(1624454842656L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", new Date(1624454842658L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", new Date(1624454842659L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", new Date(1624454842662L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", new Date(1624454842663L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", new Date(1624454842665L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", new Date(1624454842667L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", new Date(1624454842669L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", new Date(1624454842671L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", new Date(1624454842674L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", new Date(1624454842676L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", new Date(1624454842677L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", new Date(1624454842679L), patch_status);
		// Last of the earlier patch classes. This class's own file is checked separately near the
		// end of the method.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", new Date(1624454842681L), patch_status);
		// RemoveFile has one nested File_info type before the outer class. That nested path and
		// DeleteDirectory's are both checked again right after Version and the X-prefixed root
		// class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1624454842682L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", new Date(1624454842684L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", new Date(1624454842686L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", new Date(1624454842688L), patch_status);
		// DeleteDirectory$Dirpath repeats. Its first value was 1624454842504L and this one is
		// 1624454842689L, 185 milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1624454842689L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1624454842691L), patch_status);
		// The ipc package holds the endpoint filter and service-access-point factory classes, each
		// checked as one path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", new Date(1624454842693L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", new Date(1624454842695L), patch_status);
		// The quad-byte length factory has one nested Config type, checked here and again after
		// the TPDU factory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new Date(1624454842696L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", new Date(1624454842698L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", new Date(1624454842700L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", new Date(1624454842702L), patch_status);
		// Config repeats. Its first value was 1624454842696L and this one is 1624454842703L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new Date(1624454842703L), patch_status);
		// The xml package holds one subdirectory per data group. ObjectFactory.class appears in
		// many of them, but each path names its own directory, so each is a separate file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new Date(1624454842707L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1624454842708L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", new Date(1624454842710L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class", new Date(1624454842712L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class", new Date(1624454842714L), patch_status);
		// xml\TokenData.class is checked a second time here. Its first value was 1624454842708L
		// and this one is 1624454842717L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1624454842717L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", new Date(1624454842721L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", new Date(1624454842723L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", new Date(1624454842724L), patch_status);
		// Each xml subdirectory is listed with all of its classes, ObjectFactory included, so
		// adding a class to one of these directories means adding a line here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", new Date(1624454842729L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", new Date(1624454842731L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", new Date(1624454842733L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", new Date(1624454842735L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", new Date(1624454842737L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", new Date(1624454842739L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", new Date(1624454842741L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", new Date(1624454842743L), patch_status);
		// The money-send data directory has seven classes, the most of any xml subdirectory before
		// the events package.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", new Date(1624454842745L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", new Date(1624454842748L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", new Date(1624454842750L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", new Date(1624454842752L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", new Date(1624454842754L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", new Date(1624454842761L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", new Date(1624454842763L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", new Date(1624454842765L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", new Date(1624454842767L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", new Date(1624454842769L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", new Date(1624454842771L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", new Date(1624454842773L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", new Date(1624454842775L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", new Date(1624454842777L), patch_status);
		// The wallet-provider directory has two classes, ObjectFactory and WalletProviderData.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", new Date(1624454842783L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", new Date(1624454842786L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", new Date(1624454842788L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", new Date(1624454842790L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", new Date(1624454842792L), patch_status);
		// The substantiation class has a nested HealthcareAmount type, listed before the outer
		// class and again just after it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new Date(1624454842795L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", new Date(1624454842797L), patch_status);
		// HealthcareAmount repeats. Its first value was 1624454842795L and this one is
		// 1624454842801L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new Date(1624454842801L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", new Date(1624454842804L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", new Date(1624454842806L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", new Date(1624454842808L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", new Date(1624454842810L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", new Date(1624454842812L), patch_status);
		// The e-commerce security data directory holds three classes, EComSecurityData,
		// ObjectFactory and SecurityInfo.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", new Date(1624454842814L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", new Date(1624454842818L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", new Date(1624454842823L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class", new Date(1624454842825L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class", new Date(1624454842828L), patch_status);
		// The emv package has its own Tag, Tlv and related classes. Its Tlv.class is distinct from
		// the one in util.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", new Date(1624454842831L), patch_status);
		// TagICC's nested Format file is checked here and again after the X-prefixed emv class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1624454842834L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", new Date(1624454842835L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", new Date(1624454842837L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new Date(1624454842839L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", new Date(1624454842840L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", new Date(1624454842842L), patch_status);
		// The two emv nested files repeat. TagICC$Format goes from 1624454842834L to
		// 1624454842844L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1624454842844L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new Date(1624454842845L), patch_status);
		// The eventrecorder\events run lists 45 event classes, one file each. Every one of them is
		// checked again in the two runs near the end of the method, so each event class file is
		// passed to checkFileDate exactly twice.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new Date(1624454842850L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new Date(1624454842852L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new Date(1624454842854L), patch_status);
		// The class name is used exactly as it stands. The path must match the file on disk letter
		// for letter.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new Date(1624454842856L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new Date(1624454842857L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new Date(1624454842859L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new Date(1624454842862L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new Date(1624454842864L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new Date(1624454842866L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new Date(1624454842872L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new Date(1624454842873L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new Date(1624454842875L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new Date(1624454842877L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new Date(1624454842879L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new Date(1624454842881L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new Date(1624454842883L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new Date(1624454842885L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new Date(1624454842887L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new Date(1624454842889L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new Date(1624454842890L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new Date(1624454842892L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new Date(1624454842894L), patch_status);
		// InvalidPanLen and InvalidPanLength are two separate class files, so each has its own
		// line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new Date(1624454842896L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new Date(1624454842897L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new Date(1624454842899L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new Date(1624454842901L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new Date(1624454842903L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new Date(1624454842904L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new Date(1624454842906L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new Date(1624454842908L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new Date(1624454842910L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new Date(1624454842912L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new Date(1624454842914L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new Date(1624454842916L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new Date(1624454842917L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new Date(1624454842919L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new Date(1624454842921L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new Date(1624454842923L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new Date(1624454842925L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new Date(1624454842926L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new Date(1624454842928L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new Date(1624454842930L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new Date(1624454842932L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new Date(1624454842934L), patch_status);
		// Last event class in the first run. Its second check, later on, uses 1624454843103L
		// instead of 1624454842936L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new Date(1624454842936L), patch_status);
		// The xml package appears again after the events run. Its paths are not all kept in one
		// place.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", new Date(1624454842938L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", new Date(1624454842940L), patch_status);
		// The airline itinerary directory holds five classes, ObjectFactory included, each its own
		// path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", new Date(1624454842943L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", new Date(1624454842945L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", new Date(1624454842946L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", new Date(1624454842948L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", new Date(1624454842950L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", new Date(1624454842953L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", new Date(1624454842954L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", new Date(1624454842956L), patch_status);
		// Each of the four Brazil-prefixed xml directories holds one data class and one
		// ObjectFactory, so each directory takes two lines.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", new Date(1624454842958L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", new Date(1624454842960L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", new Date(1624454842963L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", new Date(1624454842965L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", new Date(1624454842967L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", new Date(1624454842969L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", new Date(1624454842971L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", new Date(1624454842973L), patch_status);
		// The ewic directory holds six classes, ObjectFactory included.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", new Date(1624454842975L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", new Date(1624454842977L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", new Date(1624454842979L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", new Date(1624454842981L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", new Date(1624454842982L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", new Date(1624454842984L), patch_status);
		// The term directory holds twelve class files, from Comp to Term, each checked on its own
		// line.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", new Date(1624454842987L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", new Date(1624454842988L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", new Date(1624454842990L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", new Date(1624454842992L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", new Date(1624454842994L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", new Date(1624454842996L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", new Date(1624454842998L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", new Date(1624454843000L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", new Date(1624454843001L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", new Date(1624454843003L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", new Date(1624454843005L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", new Date(1624454843007L), patch_status);
		// crypto\impl\rg7000 is three directories below irp. Its nested types come before their
		// outer classes and are checked again after the last outer class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", new Date(1624454843009L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class", new Date(1624454843011L), patch_status);
		// The DES ZKA implementation has one nested key-scheme type, listed before its outer
		// class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new Date(1624454843013L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class", new Date(1624454843016L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class", new Date(1624454843018L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new Date(1624454843021L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class", new Date(1624454843022L), patch_status);
		// The ZKA request has three nested types, KeyType, ZKAFieldName and ZKAOption, before the
		// outer class. The response has one, ZKAFieldName.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new Date(1624454843025L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new Date(1624454843027L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new Date(1624454843029L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class", new Date(1624454843030L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new Date(1624454843032L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class", new Date(1624454843034L), patch_status);
		// The rg7000 nested-type paths repeat. The key-scheme file goes from 1624454843013L to
		// 1624454843036L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new Date(1624454843036L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new Date(1624454843038L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new Date(1624454843039L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new Date(1624454843041L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new Date(1624454843043L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new Date(1624454843045L), patch_status);
		// First of two runs that together repeat all 45 event-class paths from the events run
		// above, in a different order and with later values. ErrorExtractingTlvFieldFromTM goes
		// from 1624454842879L to 1624454843050L, 171 milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new Date(1624454843050L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new Date(1624454843053L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new Date(1624454843056L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new Date(1624454843059L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new Date(1624454843061L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new Date(1624454843064L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new Date(1624454843067L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new Date(1624454843070L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new Date(1624454843073L), patch_status);
		// The class name keeps the same spelling as in the first events run, so both checks name
		// the same file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new Date(1624454843076L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new Date(1624454843079L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new Date(1624454843081L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new Date(1624454843084L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new Date(1624454843087L), patch_status);
		// Expected values in this run rise by about 2 or 3 milliseconds per line, for example
		// 1624454843087L, then 1624454843090L, then 1624454843093L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new Date(1624454843090L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new Date(1624454843093L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new Date(1624454843095L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new Date(1624454843098L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new Date(1624454843101L), patch_status);
		
		// Second part of the repeated events. ZeroLengthFile goes from 1624454842936L in the first
		// run to 1624454843103L here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new Date(1624454843103L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new Date(1624454843106L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new Date(1624454843109L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new Date(1624454843111L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new Date(1624454843114L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new Date(1624454843116L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new Date(1624454843119L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new Date(1624454843121L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new Date(1624454843124L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new Date(1624454843127L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new Date(1624454843129L), patch_status);
		// InvalidPanLength is checked again here, and InvalidPanLen a few lines down, matching the
		// two separate files in the first run.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new Date(1624454843132L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new Date(1624454843134L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new Date(1624454843137L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new Date(1624454843140L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new Date(1624454843142L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new Date(1624454843145L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new Date(1624454843147L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new Date(1624454843150L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new Date(1624454843152L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new Date(1624454843155L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new Date(1624454843158L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new Date(1624454843160L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new Date(1624454843163L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new Date(1624454843166L), patch_status);
		// Last repeated event path. Its first value was 1624454842901L and this one is
		// 1624454843168L.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new Date(1624454843168L), patch_status);
		
		// This class's own file is among the checked paths. Its value, 1624454843169L, is the
		// largest literal passed in this method, 1 millisecond above the event path just before
		// it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", new Date(1624454843169L), patch_status);
		
		// The only jar path in the list. Its value, 1624454738384L, is the smallest literal in the
		// method, 103600 milliseconds below the first class-file value of 1624454841984L. The
		// order of the lines does not follow the order of the values.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date(1624454738384L), patch_status);
				
		// A path under bin rather than java\classes. The same path is checked again in the last
		// block, with 1624454838200L instead of this 1624454764137L.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1624454764137L), patch_status);
		// These two properties files sit in the events class directory, but they are not class
		// files. Both are checked again in the last block with later values.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new Date(1624454785798L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new Date(1624454785804L), patch_status);
		// The two json resources are given the same literal, 1624454739133L. They are still two
		// separate calls with two separate paths.
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new Date(1624454739133L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new Date(1624454739133L), patch_status);
		// The help file under doc is the last file in this group. Its value is 1624454802730L.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new Date(1624454802730L), patch_status);

		
		//irp
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new Date(1624454838202L), patch_status);
		// This last block checks the two properties files and the dll again, each with a later
		// value. The English properties file goes from 1624454785804L to 1624454838203L, 52399
		// milliseconds later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new Date(1624454838203L), patch_status);
		// The dll is listed last, although its value, 1624454838200L, is below the two properties
		// values of 1624454838202L and 1624454838203L just above. Its first check used
		// 1624454764137L, 74063 milliseconds earlier.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1624454838200L), patch_status);
		
		// Returns the same PatchStatus that every call above received, so the caller gets one
		// object covering every path in the list.
		return patch_status;
	}

	/**
	 * Supplies the description text for this patch. It takes no input and returns the same literal
	 * on every call.
	 */
	@Override
	protected String getDescription() {
		// The text is a fixed literal, so changing it changes only what this patch reports about
		// itself, not which files doValidation checks.
		return "PSTLN-32564: Install failure due to the primary key name 'pk_irp_generic_mapping' being defined for multiple tables";
	}

	/**
	 * Supplies the version text for this patch. It takes no input and returns the same literal on
	 * every call.
	 */
	@Override
	protected String getVersionString() {
		// A fixed literal. Nothing in this class reads it, so the list of checked files does not
		// depend on its value.
		return "v5.0.00.110.790460";
	}
}
