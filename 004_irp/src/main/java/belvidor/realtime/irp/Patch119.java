/*
 * Supplies the three hooks that the maintenance base class declares for one patch: a validation
 * routine, a fixed description and a fixed version string. The validation routine creates one
 * PatchStatus. It then hands that status, one expected file path and a java.sql.Date built from a
 * literal millisecond count to the inherited checkFileDate, one call after another with no
 * branching or looping. The same status object travels through every call and is returned at the
 * end, so whatever those calls leave in it reaches the caller. The paths cover compiled class
 * files, a library archive, a native library, property files, JSON resources and a help file.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * POST-95118: Brazil solution 0400 reversal changes on Elo.
 * 
 */
public class Patch119 extends APatch
{
	/**
	 * Runs from top to bottom with no condition, loop or early return, so every call below is made
	 * on each invocation, in the order written. Calls are grouped by package directory. In most
	 * packages the nested-class files are named a second time further down, each with a later
	 * expected value. Adding a file means adding one more call with its full path and its own
	 * millisecond literal. Dropping a call means that path is no longer passed to checkFileDate at
	 * all.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// Created anew on every invocation, so two validation runs never share a status. It is the
		// one object passed as the third argument to every call below and the one returned at the
		// end.
		PatchStatus patch_status = new PatchStatus();

		// Each path begins with a %...% placeholder token for the install directory rather than a
		// fixed drive path, and uses Windows separators. Every backslash is doubled because Java
		// treats a single backslash in a string as the start of an escape. Written singly, the \r
		// in \realtime would silently become a carriage return, and \i would not compile. The long
		// literal is milliseconds since the epoch, the unit java.sql.Date's constructor takes. The
		// L suffix is required because 1643805243530 is far above the int limit of 2147483647.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class"                 , new Date( 1643805243530L ), patch_status );
		// A name containing a dollar sign is the separate class file the Java compiler writes for
		// a nested type, named Outer$Inner.class. One outer source can therefore yield several
		// files to list, as here with $Fields beside $Constants and the outer helper class on the
		// next line. A dollar sign needs no escaping inside a Java string. The expected values
		// step up by about two milliseconds per call: 1643805243532 − 1643805243530 = 2.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class"                    , new Date( 1643805243532L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class"                           , new Date( 1643805243533L ), patch_status );
		// In this util block each outer class comes directly after its own nested files, so
		// BanknetDataHelper's nested StructuredDataKeys file sits immediately above the outer
		// BanknetDataHelper file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class"                        , new Date( 1643805243535L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class"                                           , new Date( 1643805243537L ), patch_status );
		// The four nested Constants files come first and the outer Constants.class follows them;
		// every one of these nested files is named again in the second util pass below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class"                                            , new Date( 1643805243539L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class"                                   , new Date( 1643805243541L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class"                                   , new Date( 1643805243543L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class"                                    , new Date( 1643805243545L ), patch_status );
		// Outer class after its nested files; its expected value, 1643805243547, continues the
		// two-millisecond stride from 1643805243545 on the line above.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class"                                                   , new Date( 1643805243547L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class"                                               , new Date( 1643805243549L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class"                                                 , new Date( 1643805243551L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class"                                         , new Date( 1643805243553L ), patch_status );
		// This CurrencyHelper.class lives under util. A file with the same simple name is also
		// listed under the process subdirectory of apmnid, so each entry must keep its full
		// directory path to stay distinct.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class"                                              , new Date( 1643805243555L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class"                                                , new Date( 1643805243557L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class"                                              , new Date( 1643805243559L ), patch_status );
		// The three nested EComSecurity files precede the outer EComSecurity file, and each of
		// them reappears in the second util pass with a later value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"                                  , new Date( 1643805243561L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"                                             , new Date( 1643805243563L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"                                           , new Date( 1643805243565L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class"                                                 , new Date( 1643805243567L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class"                                       , new Date( 1643805243569L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class"                                              , new Date( 1643805243571L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class"                                               , new Date( 1643805243573L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class"                                                 , new Date( 1643805243575L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class"                                              , new Date( 1643805243577L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class"                                                  , new Date( 1643805243579L ), patch_status );
		// Nested MessageHelper files first, then the outer one. Both nested files are named again
		// in the second util pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"                                        , new Date( 1643805243581L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"                                       , new Date( 1643805243583L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class"                                                , new Date( 1643805243585L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class"                                          , new Date( 1643805243587L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class"           , new Date( 1643805243589L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class"                     , new Date( 1643805243591L ), patch_status );
		// The value here, 1643805243592, is only one millisecond after 1643805243591 on the line
		// above. The spacing between literals is therefore not a fixed step, and no call here
		// computes one value from another.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class"                                         , new Date( 1643805243592L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class"                                                  , new Date( 1643805243594L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class"                                           , new Date( 1643805243596L ), patch_status );
		// This Tlv.class is under util and differs from the Tlv.class under emv further down. The
		// two share a simple name but not a directory, and each is passed with its own value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class"                                                         , new Date( 1643805243598L ), patch_status );
		// The nested operation-indicator file of TpduUtils is listed before the outer TpduUtils
		// file, matching the nested-first order used across this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"                           , new Date( 1643805243601L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class"                                                  , new Date( 1643805243604L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class"                                    , new Date( 1643805243607L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"                           , new Date( 1643805243610L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"                                      , new Date( 1643805243612L ), patch_status );
		// Last entry of the first util pass. Its value, 1643805243614, is the highest so far, and
		// the second pass continues upward from 1643805243616.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class"                                              , new Date( 1643805243614L ), patch_status );

		// Every nested-class file of the util block above is named again from here to the next
		// blank line, and no outer class is repeated. Each repeat carries a value later than that
		// path's first entry: for this first one, 1643805243616 − 1643805243530 = 86 ms. Both
		// calls for a path receive the same patch_status, so a change to one of these files
		// touches two entries in this method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class"  , new Date( 1643805243616L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class"     , new Date( 1643805243618L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class"         , new Date( 1643805243620L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class"                             , new Date( 1643805243622L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class"                    , new Date( 1643805243624L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class"                    , new Date( 1643805243626L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class"                     , new Date( 1643805243628L ), patch_status );
		// EComSecurity's three nested files, first given 1643805243561, 1643805243563 and
		// 1643805243565, now carry 1643805243630, 1643805243632 and 1643805243634, each 69 ms
		// later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"                   , new Date( 1643805243630L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"                              , new Date( 1643805243632L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"                            , new Date( 1643805243634L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"                         , new Date( 1643805243636L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"                        , new Date( 1643805243638L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class"            , new Date( 1643805243640L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new Date( 1643805243641L ), patch_status );
		// The nested DefaultLength file of util's Tlv, first listed at 1643805243596, now at
		// 1643805243643: 47 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class"                            , new Date( 1643805243643L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"            , new Date( 1643805243645L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"             , new Date( 1643805243647L ), patch_status );
		// Final repeat of the util block, closing the second pass at 1643805243649 before the emv
		// package starts at 1643805243652.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"                       , new Date( 1643805243649L ), patch_status );

		// Files of the emv package. As in util, the nested-class files here are named again in the
		// short pair of calls after the blank line.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class"                                    , new Date( 1643805243652L ), patch_status );
		// Nested Format file of TagICC, listed just before TagICC.class itself; it is one of the
		// two emv files named twice.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"                          , new Date( 1643805243653L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class"                                 , new Date( 1643805243655L ), patch_status );
		// The emv Tlv.class, distinct from util's Tlv.class because its directory differs.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class"                                    , new Date( 1643805243657L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"               , new Date( 1643805243659L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class"                                 , new Date( 1643805243661L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class"                    , new Date( 1643805243663L ), patch_status );

		// Repeats the two nested emv files. TagICC$Format goes from 1643805243653 to
		// 1643805243665, 12 ms later, and TlvICC$StructuredDataTag goes from 1643805243659 to
		// 1643805243667, 8 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"            , new Date( 1643805243665L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , new Date( 1643805243667L ), patch_status );

		// Files of the nid package start here. The first two sit one directory deeper, in
		// tokenwalletnid; every other entry down to the blank line is directly under nid.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class"     , new Date( 1643805243670L ), patch_status );
		// Unlike the util block, this nested CachedData file comes after its outer class, so the
		// order within a block is not uniform. It is also the only nested file in this block that
		// is not named again in the second nid pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class" , new Date( 1643805243672L ), patch_status );
		// Each integration-driver class below is listed with its nested lookup-prefix,
		// structured-data-tag, constants or code files first, then the outer class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class"  , new Date( 1643805243675L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new Date( 1643805243677L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class"              , new Date( 1643805243679L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class"            , new Date( 1643805243681L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new Date( 1643805243683L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class"                      , new Date( 1643805243685L ), patch_status );
		// The two nested files and the outer reversal driver class follow the same nested-first
		// order. Both nested files reappear in the second nid pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class"                 , new Date( 1643805243687L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class"      , new Date( 1643805243689L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class"                           , new Date( 1643805243692L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class"  , new Date( 1643805243695L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class"   , new Date( 1643805243698L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class"                        , new Date( 1643805243702L ), patch_status );
		// Outer classes with no nested files, like this one and the ICC-data driver on the next
		// line, appear only once in the nid block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class"                     , new Date( 1643805243705L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class"                             , new Date( 1643805243707L ), patch_status );
		// NamedUserParameters with its nested State file appears under nid here, and again under
		// panhashnid and apmnid below. All three are distinct files because their directories
		// differ.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class"                            , new Date( 1643805243709L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class"                                  , new Date( 1643805243711L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class"                                   , new Date( 1643805243713L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class"  , new Date( 1643805243716L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new Date( 1643805243718L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class"              , new Date( 1643805243720L ), patch_status );
		// PinAtPosIntegrationDriver has seven nested files, listed before the outer class. All
		// seven are named again in the second nid pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"     , new Date( 1643805243722L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class"   , new Date( 1643805243724L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class"     , new Date( 1643805243725L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"               , new Date( 1643805243727L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"      , new Date( 1643805243729L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"            , new Date( 1643805243731L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"             , new Date( 1643805243733L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class"                         , new Date( 1643805243735L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class"      , new Date( 1643805243737L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class"   , new Date( 1643805243739L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class"                    , new Date( 1643805243741L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class"                    , new Date( 1643805243743L ), patch_status );
		// Last driver of the first nid pass; its two nested files are repeated at the end of the
		// second pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"               , new Date( 1643805243745L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"   , new Date( 1643805243746L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class"                      , new Date( 1643805243748L ), patch_status );

		// Second pass over nid nested-class files, each with a later value.
		// AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix was first given 1643805243675
		// and now 1643805243750, 75 ms later. Every nested file of the block above is repeated
		// here except the tokenwalletnid CachedData file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class"  , new Date( 1643805243750L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new Date( 1643805243752L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class"            , new Date( 1643805243754L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new Date( 1643805243756L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class"                 , new Date( 1643805243758L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class"      , new Date( 1643805243760L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class"  , new Date( 1643805243762L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class"   , new Date( 1643805243764L ), patch_status );
		// The nid copy of NamedUserParameters$State, repeated with 1643805243766 against its first
		// value 1643805243709: 57 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class"                            , new Date( 1643805243766L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new Date( 1643805243767L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new Date( 1643805243769L ), patch_status );
		// The seven nested PinAtPos files again, in the same order as their first listing, each
		// about 49 ms after its first value. For example, 1643805243771 − 1643805243722 = 49.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"     , new Date( 1643805243771L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class"   , new Date( 1643805243773L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class"     , new Date( 1643805243775L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"               , new Date( 1643805243777L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"      , new Date( 1643805243779L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"            , new Date( 1643805243781L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"             , new Date( 1643805243783L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class"      , new Date( 1643805243785L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class"   , new Date( 1643805243787L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"               , new Date( 1643805243789L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"   , new Date( 1643805243791L ), patch_status );
		// BinTree is in the card directory, not nid, yet it sits among nid entries. The other card
		// files come much later, after the bin package, so a search for a package's files must
		// cover the whole method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class"                                             , new Date( 1643805243794L ), patch_status );
		// More tokenwalletnid files: its configuration class, with one nested Parameter file, and
		// several X-prefixed classes. None of these are named elsewhere in this method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class"         , new Date( 1643805243796L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class", new Date( 1643805243798L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class"             , new Date( 1643805243801L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class"           , new Date( 1643805243804L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class", new Date( 1643805243806L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class"              , new Date( 1643805243809L ), patch_status );
		// panhashnid subdirectory. Its nested-class files are listed here with the outer classes
		// and again in the run that starts a few calls below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class"                 , new Date( 1643805243812L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class"                         , new Date( 1643805243814L ), patch_status );
		// The panhashnid copy of NamedUserParameters$State, a separate file from the nid and
		// apmnid copies.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class"                , new Date( 1643805243816L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class"                      , new Date( 1643805243817L ), patch_status );
		// PanHashingDriverConfig has three nested files, listed before the outer configuration
		// class; all three are repeated below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class"   , new Date( 1643805243820L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class"        , new Date( 1643805243821L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class" , new Date( 1643805243823L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class"                  , new Date( 1643805243825L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class"             , new Date( 1643805243827L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class"      , new Date( 1643805243829L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class", new Date( 1643805243831L ), patch_status );
		// From here to the start of apmnid, all five nested-class files of panhashnid are named a
		// second time, each later than before. Iso8583PostField$FieldID moves from 1643805243812
		// to 1643805243833, 21 ms on.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class"      , new Date( 1643805243833L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class"       , new Date( 1643805243835L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class" , new Date( 1643805243837L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class"        , new Date( 1643805243839L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class" , new Date( 1643805243841L ), patch_status );
		// apmnid subdirectory. It follows the same pattern as the earlier packages: each file
		// once, then every nested-class file again with later values.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class" , new Date( 1643805243844L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class"               , new Date( 1643805243846L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class"        , new Date( 1643805243848L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class"          , new Date( 1643805243850L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class"                        , new Date( 1643805243852L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class"                   , new Date( 1643805243854L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class"                , new Date( 1643805243856L ), patch_status );
		// The outer integration-driver class of apmnid has no dollar-sign entries of its own in
		// this list, so it is named only once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class"                    , new Date( 1643805243858L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class"                       , new Date( 1643805243860L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class"                         , new Date( 1643805243862L ), patch_status );
		// ExceptionMessages has three nested files listed before the outer one, and all three
		// reappear in the second apmnid pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class"               , new Date( 1643805243864L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class"              , new Date( 1643805243866L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class"      , new Date( 1643805243868L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class"                      , new Date( 1643805243870L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class"                , new Date( 1643805243872L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class"         , new Date( 1643805243874L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class"                       , new Date( 1643805243876L ), patch_status );
		// The apmnid copy of NamedUserParameters and its nested State file, the third such pair
		// under a different directory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class"              , new Date( 1643805243878L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class"                    , new Date( 1643805243880L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class"                        , new Date( 1643805243882L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class"                       , new Date( 1643805243884L ), patch_status );
		// X-prefixed apmnid classes with no nested files; each is named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class"            , new Date( 1643805243886L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class"               , new Date( 1643805243888L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class"           , new Date( 1643805243890L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class"                   , new Date( 1643805243892L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class"               , new Date( 1643805243894L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class"               , new Date( 1643805243896L ), patch_status );
		// Second apmnid pass. All ten nested files of the first pass appear again, in the same
		// order. APMDriverConfig$AlternativePaymentMethod goes from 1643805243844 to
		// 1643805243898, 54 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class" , new Date( 1643805243898L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class"               , new Date( 1643805243900L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class"        , new Date( 1643805243902L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class"          , new Date( 1643805243904L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class"               , new Date( 1643805243906L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class"              , new Date( 1643805243908L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class"      , new Date( 1643805243910L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class"                , new Date( 1643805243912L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class"         , new Date( 1643805243914L ), patch_status );
		// Last repeat of apmnid before the crypto subdirectory, 1643805243916 against a first
		// value of 1643805243878: 38 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class"              , new Date( 1643805243916L ), patch_status );

		// crypto subdirectory of apmnid, with decrypters, signature verifiers, crypto-info types
		// and key loading. Its nested and anonymous-class files are repeated in a second run
		// below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class"                , new Date( 1643805243919L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class"         , new Date( 1643805243921L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class" , new Date( 1643805243923L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class"             , new Date( 1643805243925L ), patch_status );
		// CryptoInfo has five nested files, one of them an exception type, listed before the outer
		// CryptoInfo.class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class"      , new Date( 1643805243927L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class"          , new Date( 1643805243930L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class"         , new Date( 1643805243932L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class"      , new Date( 1643805243934L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new Date( 1643805243936L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class"                 , new Date( 1643805243938L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class"           , new Date( 1643805243940L ), patch_status );
		// Names ending in $1, $2 or $3 are the files the compiler generates for anonymous classes,
		// numbered in the order they appear in their outer source. Editing that source can
		// renumber or drop them, so these entries follow the compiled output rather than any name
		// written in the source.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class"        , new Date( 1643805243942L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class"          , new Date( 1643805243944L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class" , new Date( 1643805243946L ), patch_status );
		// The key-loader class here has three anonymous-class files, each named on its own line
		// before the outer class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class"    , new Date( 1643805243949L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class"    , new Date( 1643805243951L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class"    , new Date( 1643805243953L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class"      , new Date( 1643805243955L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class"               , new Date( 1643805243957L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class"   , new Date( 1643805243959L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class", new Date( 1643805243961L ), patch_status );
		// Second crypto pass: every nested and anonymous-class file above is named again, in the
		// same order. CryptoInfo$FlagImpl goes from 1643805243927 to 1643805243963, 36 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class"      , new Date( 1643805243963L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class"          , new Date( 1643805243965L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class"         , new Date( 1643805243967L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class"      , new Date( 1643805243969L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new Date( 1643805243972L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class"        , new Date( 1643805243974L ), patch_status );
		// The three anonymous key-loader files again. The third goes from 1643805243953 to
		// 1643805243980, 27 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class"    , new Date( 1643805243976L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class"    , new Date( 1643805243978L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class"    , new Date( 1643805243980L ), patch_status );

		// model subdirectory under crypto, holding the payment-token and message types. Only one
		// of them has a nested file, and that file is named twice.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class"                                     , new Date( 1643805243982L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class"                                , new Date( 1643805243985L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class"                                , new Date( 1643805243987L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class"                               , new Date( 1643805243989L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class"                                   , new Date( 1643805243991L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class"                          , new Date( 1643805243993L ), patch_status );
		// The only nested file in the model directory; it is repeated at the end of this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class"       , new Date( 1643805243995L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class"                , new Date( 1643805243998L ), patch_status );
		// The value 1643805244000 follows 1643805243998 directly; the literals are plain longs, so
		// crossing a round number has no effect on the calls.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class"                                , new Date( 1643805244000L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class"                             , new Date( 1643805244002L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class"                               , new Date( 1643805244004L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class"                              , new Date( 1643805244006L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class"                                   , new Date( 1643805244008L ), patch_status );
		// Repeat of the nested SignedKey file: 1643805244011 − 1643805243995 = 16 ms after its
		// first value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class"       , new Date( 1643805244011L ), patch_status );

		// crypto util subdirectory. Its one nested Constants file is named here and again two
		// calls below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new Date( 1643805244013L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class"          , new Date( 1643805244015L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class"           , new Date( 1643805244017L ), patch_status );
		// Same path as the first call of this block, 1643805244020 against 1643805244013: 7 ms
		// later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new Date( 1643805244020L ), patch_status );

		// process subdirectory of apmnid, holding the payment-brand strategy classes and their
		// creators, plus a second CurrencyHelper distinct from util's.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class"        , new Date( 1643805244022L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class"           , new Date( 1643805244024L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class"    , new Date( 1643805244026L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class" , new Date( 1643805244028L ), patch_status );
		// Same simple name as util's CurrencyHelper, but a different directory and therefore a
		// different file and a different expected value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class"               , new Date( 1643805244031L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class"    , new Date( 1643805244033L ), patch_status );
		// Anonymous-class file of an encrypted strategy, named before its outer class; it is
		// repeated at the end of this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new Date( 1643805244035L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class"  , new Date( 1643805244037L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class"  , new Date( 1643805244039L ), patch_status );
		// Anonymous-class file of a brand-strategy creator, also repeated at the end of this
		// block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new Date( 1643805244041L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class"  , new Date( 1643805244043L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class" , new Date( 1643805244045L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class" , new Date( 1643805244047L ), patch_status );
		// Repeats of the two anonymous process files. The first goes from 1643805244035 to
		// 1643805244049 (14 ms), and the second from 1643805244041 to 1643805244051 (10 ms).
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class" , new Date( 1643805244049L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class" , new Date( 1643805244051L ), patch_status );

		// bin package: range tree classes, a loader and a parser for BIN data, and X-prefixed
		// classes. Its nested and anonymous-class files are named again in a second run below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class"                             , new Date( 1643805244054L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class"                             , new Date( 1643805244056L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class"           , new Date( 1643805244058L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class"                  , new Date( 1643805244060L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class"                             , new Date( 1643805244061L ), patch_status );
		// The parser's anonymous $1 file and its six named nested files come before the outer
		// parser class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class"                           , new Date( 1643805244063L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class"             , new Date( 1643805244065L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class"                  , new Date( 1643805244067L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class"                   , new Date( 1643805244069L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class"                  , new Date( 1643805244071L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class"            , new Date( 1643805244073L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class"               , new Date( 1643805244075L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class"                             , new Date( 1643805244077L ), patch_status );
		// X-prefixed bin classes with no nested files; each is named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class"     , new Date( 1643805244078L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class"          , new Date( 1643805244080L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class"                              , new Date( 1643805244082L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class"              , new Date( 1643805244084L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class"                   , new Date( 1643805244086L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class"                     , new Date( 1643805244088L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class"                  , new Date( 1643805244090L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class"                      , new Date( 1643805244092L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class"                      , new Date( 1643805244094L ), patch_status );
		// Second bin pass: every nested and anonymous-class file of the bin block reappears, in
		// the same order. The ARDEF data's nested Fields file goes from 1643805244058 to
		// 1643805244095, 37 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class"           , new Date( 1643805244095L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class"                           , new Date( 1643805244097L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class"             , new Date( 1643805244099L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class"                  , new Date( 1643805244101L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class"                   , new Date( 1643805244103L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class"                  , new Date( 1643805244105L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class"            , new Date( 1643805244107L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class"               , new Date( 1643805244109L ), patch_status );
		// Remaining card directory files. BinTree from the same directory was listed much earlier,
		// among the nid entries.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class"                             , new Date( 1643805244111L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class"                         , new Date( 1643805244114L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class"                                 , new Date( 1643805244116L ), patch_status );

		// sdk package: backing-table implementations, column types and a lazy cache. Its two
		// nested files are named again in the pair after the blank line.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class"              , new Date( 1643805244119L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"            , new Date( 1643805244121L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class"                        , new Date( 1643805244122L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class"    , new Date( 1643805244124L ), patch_status );
		// Nested cleaner file of LazyCache, listed before the outer LazyCache file and repeated
		// below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class"   , new Date( 1643805244126L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class"                    , new Date( 1643805244128L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", new Date( 1643805244130L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class"    , new Date( 1643805244132L ), patch_status );

		// Repeats of the two nested sdk files. Column$TypeModifier goes from 1643805244121 to
		// 1643805244134 (13 ms), and LazyCache$LazyCacheCleaner from 1643805244126 to
		// 1643805244136 (10 ms).
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"          , new Date( 1643805244134L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , new Date( 1643805244136L ), patch_status );

		// Files directly in the root package start here. The gap from the previous value is 7 ms
		// (1643805244143 − 1643805244136), wider than the usual step, but each call carries its
		// own literal regardless of the one before.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class"                 , new Date( 1643805244143L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class"                 , new Date( 1643805244144L ), patch_status );
		// Nested Dirpath file of DeleteDirectory, listed before its outer class; it reappears near
		// the end of the root-package run.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"                 , new Date( 1643805244146L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class"                         , new Date( 1643805244148L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class"                                 , new Date( 1643805244150L ), patch_status );
		// The compiled files of the earlier patch classes in this package follow, one call each,
		// in ascending numeric order with values about two milliseconds apart.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class"                                , new Date( 1643805244151L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class"                                , new Date( 1643805244153L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class"                                , new Date( 1643805244155L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class"                                , new Date( 1643805244157L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class"                                , new Date( 1643805244159L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class"                                , new Date( 1643805244160L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class"                                , new Date( 1643805244162L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class"                                , new Date( 1643805244164L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class"                                , new Date( 1643805244166L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class"                                , new Date( 1643805244167L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class"                                , new Date( 1643805244169L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class"                                , new Date( 1643805244171L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class"                                , new Date( 1643805244173L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class"                                , new Date( 1643805244174L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class"                                , new Date( 1643805244176L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class"                                , new Date( 1643805244178L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class"                                , new Date( 1643805244180L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class"                                , new Date( 1643805244182L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class"                                , new Date( 1643805244183L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class"                                , new Date( 1643805244185L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class"                                , new Date( 1643805244187L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class"                                , new Date( 1643805244189L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class"                                , new Date( 1643805244190L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class"                                , new Date( 1643805244192L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class"                                , new Date( 1643805244194L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class"                                , new Date( 1643805244196L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class"                                , new Date( 1643805244197L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class"                                , new Date( 1643805244199L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class"                                , new Date( 1643805244201L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class"                                , new Date( 1643805244203L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class"                                , new Date( 1643805244205L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class"                                , new Date( 1643805244207L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class"                                , new Date( 1643805244208L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class"                                , new Date( 1643805244210L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class"                                , new Date( 1643805244212L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class"                                , new Date( 1643805244214L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class"                                , new Date( 1643805244216L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class"                                , new Date( 1643805244217L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class"                                , new Date( 1643805244219L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class"                                , new Date( 1643805244221L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class"                                , new Date( 1643805244223L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class"                                , new Date( 1643805244224L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class"                                , new Date( 1643805244226L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class"                                , new Date( 1643805244228L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class"                                , new Date( 1643805244230L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class"                                , new Date( 1643805244232L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class"                                , new Date( 1643805244233L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class"                                , new Date( 1643805244235L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class"                                , new Date( 1643805244237L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class"                                , new Date( 1643805244239L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class"                                , new Date( 1643805244240L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class"                                , new Date( 1643805244242L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class"                                , new Date( 1643805244244L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class"                                , new Date( 1643805244246L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class"                                , new Date( 1643805244248L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class"                                , new Date( 1643805244249L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class"                                , new Date( 1643805244251L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class"                                , new Date( 1643805244253L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class"                                , new Date( 1643805244255L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class"                                , new Date( 1643805244256L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class"                                , new Date( 1643805244258L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class"                                , new Date( 1643805244260L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class"                                , new Date( 1643805244262L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class"                                , new Date( 1643805244264L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class"                                , new Date( 1643805244265L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class"                                , new Date( 1643805244267L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class"                                , new Date( 1643805244269L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class"                                , new Date( 1643805244271L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class"                                , new Date( 1643805244273L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class"                                , new Date( 1643805244274L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class"                                , new Date( 1643805244276L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class"                                , new Date( 1643805244278L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class"                                , new Date( 1643805244280L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class"                                , new Date( 1643805244282L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class"                                , new Date( 1643805244283L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class"                                , new Date( 1643805244285L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class"                                , new Date( 1643805244287L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class"                                , new Date( 1643805244289L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class"                                , new Date( 1643805244291L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class"                                , new Date( 1643805244293L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class"                                , new Date( 1643805244294L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class"                                , new Date( 1643805244296L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class"                                , new Date( 1643805244298L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class"                                , new Date( 1643805244300L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class"                                , new Date( 1643805244302L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class"                                , new Date( 1643805244304L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class"                                , new Date( 1643805244305L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class"                                , new Date( 1643805244307L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class"                                , new Date( 1643805244309L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class"                                , new Date( 1643805244311L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class"                                , new Date( 1643805244312L ), patch_status );
		// From here on the step between patch-class values widens at times: 1643805244317 −
		// 1643805244314 = 3 ms, and later 1643805244337 − 1643805244333 = 4 ms.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class"                                , new Date( 1643805244314L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class"                                , new Date( 1643805244317L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class"                                , new Date( 1643805244319L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class"                                , new Date( 1643805244321L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class"                                , new Date( 1643805244323L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class"                                , new Date( 1643805244325L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class"                                , new Date( 1643805244327L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class"                                , new Date( 1643805244329L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class"                                , new Date( 1643805244331L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class"                                , new Date( 1643805244333L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class"                                , new Date( 1643805244337L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class"                                , new Date( 1643805244340L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class"                                , new Date( 1643805244342L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class"                                , new Date( 1643805244344L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class"                                , new Date( 1643805244346L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class"                                , new Date( 1643805244348L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class"                                , new Date( 1643805244349L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class"                                , new Date( 1643805244352L ), patch_status );
		// Last of the earlier patch classes; this class's own compiled file is named separately,
		// at the end of the class-file section.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class"                                , new Date( 1643805244354L ), patch_status );
		// Nested File_info file of RemoveFile, listed before RemoveFile.class and repeated a few
		// calls below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"                      , new Date( 1643805244355L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class"                              , new Date( 1643805244357L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class"                                 , new Date( 1643805244359L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class"                 , new Date( 1643805244361L ), patch_status );
		// Repeats the root package's two nested files. DeleteDirectory$Dirpath goes from
		// 1643805244146 to 1643805244363, 217 ms later, and RemoveFile$File_info from
		// 1643805244355 to 1643805244365, 10 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"         , new Date( 1643805244363L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"            , new Date( 1643805244365L ), patch_status );

		// ipc package: endpoint filters, an HTTP client endpoint with its receiver thread and SAP
		// classes, and SAP factories. Only the factory's nested Config file is repeated.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", new Date( 1643805244368L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class"                  , new Date( 1643805244370L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class"             , new Date( 1643805244372L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class"                       , new Date( 1643805244374L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class"                      , new Date( 1643805244376L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class"          , new Date( 1643805244378L ), patch_status );
		// Nested Config file of the length-prefixed SAP factory; it is named again after the blank
		// line.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new Date( 1643805244380L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , new Date( 1643805244382L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class"                  , new Date( 1643805244384L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class"                      , new Date( 1643805244386L ), patch_status );

		// Second entry for the nested Config file: 1643805244388 − 1643805244380 = 8 ms after its
		// first value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new Date( 1643805244388L ), patch_status );

		// xml package root. Unlike the earlier repeats, the path repeated in this part is
		// TokenData.class, an outer class with no dollar sign.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new Date( 1643805244391L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class"    , new Date( 1643805244393L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class"  , new Date( 1643805244395L ), patch_status );

		// One xml subdirectory after another follows, most holding an ObjectFactory.class beside
		// their data classes. Each ObjectFactory is a distinct file because its directory differs.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class", new Date( 1643805244397L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class"          , new Date( 1643805244399L ), patch_status );

		// TokenData.class named again: 1643805244402 − 1643805244393 = 9 ms after its first entry.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date( 1643805244402L ), patch_status );


		// tokensensitive subdirectory; its three files are each named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class"     , new Date( 1643805244404L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class"    , new Date( 1643805244407L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", new Date( 1643805244409L ), patch_status );

		// A long run of xml subdirectories, each with its data classes and its own ObjectFactory,
		// all named once except the one nested file at the end of the run.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class"        , new Date( 1643805244411L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", new Date( 1643805244413L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class"         , new Date( 1643805244415L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class"          , new Date( 1643805244418L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class"                    , new Date( 1643805244420L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class"              , new Date( 1643805244422L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class"              , new Date( 1643805244424L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class"                 , new Date( 1643805244426L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", new Date( 1643805244428L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class"          , new Date( 1643805244430L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class"       , new Date( 1643805244433L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", new Date( 1643805244435L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", new Date( 1643805244437L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class"            , new Date( 1643805244439L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class"        , new Date( 1643805244441L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class" , new Date( 1643805244443L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", new Date( 1643805244445L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class"         , new Date( 1643805244448L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class"                    , new Date( 1643805244451L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class"                , new Date( 1643805244453L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class"                    , new Date( 1643805244455L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class"                , new Date( 1643805244457L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class"          , new Date( 1643805244460L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class"      , new Date( 1643805244463L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class"                      , new Date( 1643805244466L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class"                   , new Date( 1643805244468L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class"              , new Date( 1643805244471L ), patch_status );
		// The only nested file in these xml subdirectories; it is named again after the blank
		// line.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new Date( 1643805244475L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class"               , new Date( 1643805244477L ), patch_status );

		// Second entry for RealtimeSubstantiation$HealthcareAmount: 1643805244480 − 1643805244475
		// = 5 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new Date( 1643805244480L ), patch_status );
		// The run continues with debt-repayment, e-commerce security and funds-receiver
		// subdirectories, each file named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class"               , new Date( 1643805244482L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class"               , new Date( 1643805244484L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class"     , new Date( 1643805244486L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class" , new Date( 1643805244489L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class"         , new Date( 1643805244491L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class"        , new Date( 1643805244493L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class"           , new Date( 1643805244495L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class"            , new Date( 1643805244497L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class", new Date( 1643805244500L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class"           , new Date( 1643805244502L ), patch_status );

		// Event classes under eventrecorder\events. Every one named in this run is named again, in
		// a different order, after the rg7000 crypto block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new Date( 1643805244505L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class"                , new Date( 1643805244507L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class"          , new Date( 1643805244509L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class"    , new Date( 1643805244512L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class"     , new Date( 1643805244514L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class"     , new Date( 1643805244516L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class"                          , new Date( 1643805244518L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class"                             , new Date( 1643805244520L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class"          , new Date( 1643805244522L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class"                           , new Date( 1643805244525L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class"      , new Date( 1643805244527L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class"                    , new Date( 1643805244529L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class"                  , new Date( 1643805244531L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class"            , new Date( 1643805244533L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class"                        , new Date( 1643805244535L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class"           , new Date( 1643805244538L ), patch_status );
		// The two high-availability event classes here are the first two repeated in the later
		// events run, at 1643805244750 and 1643805244754.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class"     , new Date( 1643805244540L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new Date( 1643805244542L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class"                   , new Date( 1643805244544L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class"              , new Date( 1643805244546L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class"        , new Date( 1643805244548L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class"                               , new Date( 1643805244550L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class"                   , new Date( 1643805244552L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class"        , new Date( 1643805244554L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class"                           , new Date( 1643805244556L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class"                        , new Date( 1643805244559L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class"                        , new Date( 1643805244562L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class"                         , new Date( 1643805244565L ), patch_status );
		// Values in this part of the run step by three or four milliseconds, for example
		// 1643805244569 − 1643805244565 = 4, wider than the two-millisecond step near the top.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class"                        , new Date( 1643805244569L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new Date( 1643805244572L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class"          , new Date( 1643805244575L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new Date( 1643805244577L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class"    , new Date( 1643805244579L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class"                     , new Date( 1643805244582L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class"                               , new Date( 1643805244584L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class"                    , new Date( 1643805244588L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class"                , new Date( 1643805244591L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class"             , new Date( 1643805244593L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class"         , new Date( 1643805244596L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new Date( 1643805244598L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new Date( 1643805244600L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class"     , new Date( 1643805244602L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new Date( 1643805244606L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class"   , new Date( 1643805244609L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class"          , new Date( 1643805244612L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class"                   , new Date( 1643805244616L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class"                     , new Date( 1643805244618L ), patch_status );
		// Last event entry of the first events run. The xml subdirectories resume on the next
		// line, so xml files are split across two runs in this method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class"                           , new Date( 1643805244621L ), patch_status );
		// xml subdirectories continue: recurring payment, airline itinerary, telecheck, several
		// country-specific data sets, eWIC, terminal data and additional amounts, each file named
		// once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class"           , new Date( 1643805244623L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class"  , new Date( 1643805244626L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class"      , new Date( 1643805244628L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class"   , new Date( 1643805244631L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class"  , new Date( 1643805244633L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class"                       , new Date( 1643805244635L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class"            , new Date( 1643805244637L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class" , new Date( 1643805244639L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class"          , new Date( 1643805244641L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class"          , new Date( 1643805244643L ), patch_status );
		// Four subdirectories, each with a data class and an ObjectFactory, follow in sequence;
		// none of their files are repeated elsewhere in this method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class"          , new Date( 1643805244646L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class"              , new Date( 1643805244648L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", new Date( 1643805244650L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class"     , new Date( 1643805244652L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", new Date( 1643805244654L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class"         , new Date( 1643805244656L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class"          , new Date( 1643805244659L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class"              , new Date( 1643805244661L ), patch_status );
		// eWIC subdirectory: five data classes and an ObjectFactory, each named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class"                                   , new Date( 1643805244663L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class"                        , new Date( 1643805244665L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class"                             , new Date( 1643805244667L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class"                            , new Date( 1643805244669L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class"                           , new Date( 1643805244671L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class"                          , new Date( 1643805244673L ), patch_status );
		// term subdirectory: a dozen short-named classes and an ObjectFactory, each named once.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class"                                   , new Date( 1643805244676L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class"                                     , new Date( 1643805244678L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class"                                    , new Date( 1643805244680L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class"                                , new Date( 1643805244682L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class"                          , new Date( 1643805244684L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class"                                    , new Date( 1643805244686L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class"                                 , new Date( 1643805244688L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class"                                , new Date( 1643805244690L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class"                                   , new Date( 1643805244692L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class"                                  , new Date( 1643805244694L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class"                                    , new Date( 1643805244696L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class"                                  , new Date( 1643805244698L ), patch_status );
		// Last xml subdirectory; its ObjectFactory closes the xml files before the rg7000 crypto
		// implementation begins.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class"    , new Date( 1643805244701L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class"           , new Date( 1643805244703L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class"           , new Date( 1643805244705L ), patch_status );

		// rg7000 crypto implementation: key, request, response and factory classes with their
		// nested and anonymous files. All of those dollar-sign files are repeated after the blank
		// line.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class"                        , new Date( 1643805244707L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class"    , new Date( 1643805244709L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new Date( 1643805244712L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class"          , new Date( 1643805244714L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class"            , new Date( 1643805244716L ), patch_status );
		// Anonymous-class file of the message factory, listed before the factory class and
		// repeated below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class"            , new Date( 1643805244718L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class"            , new Date( 1643805244720L ), patch_status );
		// The request class has three nested files before the outer request file; all three are
		// repeated below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class"         , new Date( 1643805244722L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class"   , new Date( 1643805244724L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class"      , new Date( 1643805244726L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class"               , new Date( 1643805244728L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new Date( 1643805244730L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class"              , new Date( 1643805244732L ), patch_status );

		// Second rg7000 pass: all six dollar-sign files above, in the same order. The key-block
		// scheme file goes from 1643805244712 to 1643805244734, 22 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new Date( 1643805244734L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class"            , new Date( 1643805244736L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class"         , new Date( 1643805244738L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class"   , new Date( 1643805244740L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class"      , new Date( 1643805244742L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new Date( 1643805244744L ), patch_status );
		// Every event class named in the first events run appears again from here to the last
		// event entry, in a different order and with later values.
		// HighAvailabilityIntegrationDriverConnectionRetry was 1643805244540 and is now
		// 1643805244750, 210 ms later. Steps between calls here are about three milliseconds.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", new Date( 1643805244750L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new Date( 1643805244754L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new Date( 1643805244757L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new Date( 1643805244760L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new Date( 1643805244763L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new Date( 1643805244766L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new Date( 1643805244769L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new Date( 1643805244772L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new Date( 1643805244775L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new Date( 1643805244779L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new Date( 1643805244782L ), patch_status );
		// The APM event classes reappear together here. Their first values were spread across the
		// start of the first events run, so the time between an entry and its repeat varies by
		// class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new Date( 1643805244785L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new Date( 1643805244788L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new Date( 1643805244791L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new Date( 1643805244794L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new Date( 1643805244797L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new Date( 1643805244801L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new Date( 1643805244804L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new Date( 1643805244807L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new Date( 1643805244810L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new Date( 1643805244813L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new Date( 1643805244816L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new Date( 1643805244819L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new Date( 1643805244822L ), patch_status );
		// Bin-load events are repeated in a different order from their first listing.
		// BinLoadCompleted goes from 1643805244518 to 1643805244825, 307 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new Date( 1643805244825L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new Date( 1643805244828L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new Date( 1643805244831L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new Date( 1643805244834L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new Date( 1643805244837L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new Date( 1643805244839L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new Date( 1643805244842L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new Date( 1643805244845L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new Date( 1643805244848L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new Date( 1643805244851L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new Date( 1643805244854L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new Date( 1643805244857L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new Date( 1643805244860L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new Date( 1643805244863L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new Date( 1643805244866L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new Date( 1643805244869L ), patch_status );
		// Near the end of the repeated events, the gap grows to over 280 ms. PinVerificationFailed
		// goes from 1643805244588 to 1643805244872, 284 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new Date( 1643805244872L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new Date( 1643805244875L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new Date( 1643805244878L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new Date( 1643805244881L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new Date( 1643805244884L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new Date( 1643805244887L ), patch_status );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new Date( 1643805244890L ), patch_status );
		// Last repeated event: RevResponseMessageSuppressed goes from 1643805244593 to
		// 1643805244893, 300 ms later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class", new Date( 1643805244893L ), patch_status );
		// This class's own compiled file closes the class-file section at 1643805244894, which is
		// 1364 ms after the first class entry's 1643805243530. It is the highest value in the
		// whole method, and no call after it returns to class files.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class" , new Date( 1643805244894L ), patch_status );

		// Third-party JAR file(s)
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date( 1643805138749L ), patch_status );

		// DLL(s)
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date( 1643805149049L ), patch_status );

		// Text resources for message catalog
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties"   , new Date( 1643805179840L ), patch_status );
		// The English-suffixed properties file sits beside the default file on the line above, six
		// milliseconds later. Both files are named twice in this method, here and again a few
		// calls below with later values.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new Date( 1643805179846L ), patch_status );

		// Resources in %POSTILIONDIR%\irp\resources
		checkFileDate( "%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json"            , new Date( 1643805138938L ), patch_status );
		// A second JSON resource in the same resources directory, one millisecond after the first
		// (1643805138939 vs 1643805138938). Both resource values are lower than any class-file
		// value, so the literals as a whole do not follow call order.
		checkFileDate( "%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json"       , new Date( 1643805138939L ), patch_status );

		// Documentation update(s)
		checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new Date( 1643805204905L ), patch_status);

		// Both property files are named again, about a minute later than their first entries:
		// 1643805239726 − 1643805179840 = 59886 ms for the default file. These values are still
		// below the class-file section's first value of 1643805243530.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties"   , new Date( 1643805239726L ), patch_status );
		// The English-suffixed properties file again: 1643805239727 − 1643805179846 = 59881 ms
		// after its first value.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new Date( 1643805239727L ), patch_status );

		// messages.dll named a second time, 1643805239723 − 1643805149049 = 90674 ms after its
		// first value. This value is below the 1643805239726 given two calls earlier, so within
		// this tail the literals do not rise in call order.
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date( 1643805239723L ), patch_status );

		// Returned after the last check. This method writes nothing into it directly, so its
		// content comes only from what the checkFileDate calls did with it.
		return patch_status;
	}

	/**
	 * Overrides the base hook with a constant string. The text matches the class's Javadoc line
	 * word for word, and nothing ties the two together, so each must be edited by hand.
	 */
	@Override
	protected String getDescription()
	{
		return "POST-95118: Brazil solution 0400 reversal changes on Elo." ;
	}

	/**
	 * Overrides the base hook with a constant. The string is built into the class, so changing it
	 * means recompiling this file, which produces a new Patch119.class, itself one of the paths
	 * checked above.
	 */
	@Override
	protected String getVersionString()
	{
		return "v5.0.00.119.801757";
	}
}
