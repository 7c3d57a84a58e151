/*
 * Validates an installation by checking a fixed list of files. doValidation creates one
 * PatchStatus and passes it, with a path and a millisecond timestamp, to the inherited
 * checkFileDate for every listed file, then returns that same object. The class has no fields, so
 * each validation run starts from a fresh status and nothing carries over between runs. It also
 * supplies two constant strings to its APatch base class: a description and a version string. In
 * the shown code, no check depends on the order of the others; each call gets its own path and
 * value, and only the shared status object links them.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Subclass of APatch with no fields and no declared constructor, so the implicit no-argument
 * constructor is used. All behaviour comes from the three overrides below and from whatever APatch
 * itself provides, including the checkFileDate helper that every line of doValidation calls.
 */
public class Patch115 extends APatch
{
	
	/**
	 * The annotation makes the compiler reject this method unless APatch declares a matching
	 * doValidation with no parameters, so a misspelt name or a changed return type fails the build
	 * instead of quietly adding an unused method. The access stays protected because an override
	 * may widen inherited access but never narrow it.
	 */
	@Override
	protected PatchStatus doValidation ()
	{
		// A new status is created on each call instead of being kept in a field, so two validation
		// runs never share results. Every checkFileDate call below receives this one instance as
		// its third argument, and it is the value returned at the end, so whatever those calls
		// record in it is what the caller sees.
		PatchStatus patch_status = new PatchStatus ();
		// Check the file time/date stamps
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class", new java.sql.Date (1631101840146L), patch_status);
		// A dollar sign is an ordinary character in a Java string literal and needs no escape, so
		// file names containing it are written exactly as they are spelled. Only the backslash
		// separators need doubling.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class", new java.sql.Date (1631101840148L), patch_status);
		// The L suffix on each literal is required. 1631101840151 is far above the int maximum of
		// 2147483647, so without the suffix the compiler rejects the number as too large for an
		// int. java.sql.Date has a constructor that takes such a long value, which is why each
		// literal is wrapped directly in new java.sql.Date.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new java.sql.Date (1631101840151L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new java.sql.Date (1631101840153L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class", new java.sql.Date (1631101840155L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new java.sql.Date (1631101840157L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class", new java.sql.Date (1631101840159L), patch_status);
		// java.sql.Date is fully qualified on every line because only APatch and PatchStatus are
		// imported. An import would shorten these lines, but if java.util.Date were also imported
		// in this file, the simple name Date would become ambiguous and every line would stop
		// compiling.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new java.sql.Date (1631101840161L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new java.sql.Date (1631101840162L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new java.sql.Date (1631101840164L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new java.sql.Date (1631101840166L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", new java.sql.Date (1631101840168L), patch_status);
		// To add a file to the check list, copy a whole line and change only the path and the long
		// value. Keeping patch_status as the last argument is what sends that file's result into
		// the object returned at the end; passing a different PatchStatus would leave the returned
		// status without it.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", new java.sql.Date (1631101840170L), patch_status);
		// Each call covers exactly one path. CountryInfo and CountryHelper are separate files with
		// separate lines, and a file whose name contains a dollar sign is likewise distinct from
		// the file named without it. Checking one of them says nothing about the other.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", new java.sql.Date (1631101840172L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", new java.sql.Date (1631101840174L), patch_status);
		// This util CurrencyHelper and the CurrencyHelper in the apmnid process directory are two
		// different files that share a simple name. Only the directory part of each string tells
		// them apart, so a path edit that drops a segment would point the check at the other file.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", new java.sql.Date (1631101840175L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", new java.sql.Date (1631101840177L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", new java.sql.Date (1631101840179L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new java.sql.Date (1631101840181L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new java.sql.Date (1631101840183L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new java.sql.Date (1631101840185L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", new java.sql.Date (1631101840187L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class", new java.sql.Date (1631101840189L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", new java.sql.Date (1631101840191L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", new java.sql.Date (1631101840192L), patch_status);
		// Neighbouring literals in this block rise by about 2, for example from 1631101840192 on
		// the line before to 1631101840194 here. A slip that drops one digit, such as
		// 163110184019, gives a value roughly a tenth as large, far from every other value in the
		// method, so digit counts are worth checking when a line is edited.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", new java.sql.Date (1631101840194L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", new java.sql.Date (1631101840196L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", new java.sql.Date (1631101840198L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new java.sql.Date (1631101840200L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new java.sql.Date (1631101840202L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", new java.sql.Date (1631101840204L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class", new java.sql.Date (1631101840206L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new java.sql.Date (1631101840207L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new java.sql.Date (1631101840209L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class", new java.sql.Date (1631101840211L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", new java.sql.Date (1631101840213L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new java.sql.Date (1631101840215L), patch_status);
		// This util Tlv and the Tlv in the emv directory share a simple name but are separate
		// paths, each checked on its own line. Removing one line leaves the other file still
		// checked.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class", new java.sql.Date (1631101840217L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new java.sql.Date (1631101840219L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", new java.sql.Date (1631101840221L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class", new java.sql.Date (1631101840222L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new java.sql.Date (1631101840224L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new java.sql.Date (1631101840226L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", new java.sql.Date (1631101840228L), patch_status);		
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new java.sql.Date (1631101840230L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new java.sql.Date (1631101840232L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new java.sql.Date (1631101840233L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new java.sql.Date (1631101840235L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new java.sql.Date (1631101840237L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new java.sql.Date (1631101840239L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new java.sql.Date (1631101840241L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new java.sql.Date (1631101840243L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new java.sql.Date (1631101840245L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new java.sql.Date (1631101840246L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new java.sql.Date (1631101840248L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new java.sql.Date (1631101840250L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new java.sql.Date (1631101840252L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new java.sql.Date (1631101840254L), patch_status);		
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new java.sql.Date (1631101840256L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new java.sql.Date (1631101840258L), patch_status);	
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new java.sql.Date (1631101840259L), patch_status);			
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new java.sql.Date (1631101840261L), patch_status);	
		// Entries move here to the nid directory beside util. The prefix up to
		// "irp\\java\\classes" is repeated in full on every line, and no shared constant holds it.
		// A change to the install layout therefore means editing each affected literal rather than
		// one value.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840264L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840266L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", new java.sql.Date (1631101840268L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new java.sql.Date (1631101840270L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new java.sql.Date (1631101840271L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", new java.sql.Date (1631101840273L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new java.sql.Date (1631101840275L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date (1631101840277L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class", new java.sql.Date (1631101840279L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class", new java.sql.Date (1631101840281L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", new java.sql.Date (1631101840283L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new java.sql.Date (1631101840284L), patch_status);
		// NamedUserParameters exists in three directories checked in this method: nid, panhashnid
		// and apmnid. Each needs its own line, because checkFileDate receives one complete path
		// per call and nothing here derives one path from another.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class", new java.sql.Date (1631101840286L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", new java.sql.Date (1631101840288L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840290L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840292L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", new java.sql.Date (1631101840294L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new java.sql.Date (1631101840296L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new java.sql.Date (1631101840298L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new java.sql.Date (1631101840300L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new java.sql.Date (1631101840301L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date (1631101840303L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new java.sql.Date (1631101840305L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new java.sql.Date (1631101840307L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", new java.sql.Date (1631101840309L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840311L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840313L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", new java.sql.Date (1631101840314L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class", new java.sql.Date (1631101840316L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new java.sql.Date (1631101840318L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new java.sql.Date (1631101840320L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", new java.sql.Date (1631101840322L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840324L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840326L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new java.sql.Date (1631101840328L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new java.sql.Date (1631101840330L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new java.sql.Date (1631101840332L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date (1631101840333L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new java.sql.Date (1631101840335L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840337L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840339L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new java.sql.Date (1631101840341L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new java.sql.Date (1631101840343L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new java.sql.Date (1631101840344L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new java.sql.Date (1631101840346L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date (1631101840348L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new java.sql.Date (1631101840350L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new java.sql.Date (1631101840352L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date (1631101840354L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date (1631101840356L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new java.sql.Date (1631101840358L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new java.sql.Date (1631101840360L), patch_status);
		// The emv subdirectory follows. Each directory level in the string costs one doubled
		// backslash, so "irp\\emv\\Tag.class" in source is the runtime path ending in irp, emv and
		// Tag.class separated by single backslashes.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", new java.sql.Date (1631101840362L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new java.sql.Date (1631101840364L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", new java.sql.Date (1631101840366L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", new java.sql.Date (1631101840368L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new java.sql.Date (1631101840370L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", new java.sql.Date (1631101840372L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", new java.sql.Date (1631101840373L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new java.sql.Date (1631101840375L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new java.sql.Date (1631101840377L), patch_status);
		// A card-directory entry sits between the emv and tokenwalletnid entries, and more card
		// entries appear later beside the bin group. The list is not strictly grouped by
		// directory. That is harmless because the calls are independent, but a file is easiest to
		// find by searching for its full path.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", new java.sql.Date (1631101840379L), patch_status);		
		// A single backslash before "tokenwalletnid" would read as "\t", a tab, followed by
		// "okenwalletnid". The path would then name nothing, so the doubling matters here as much
		// as before "realtime". This directory's driver files are checked at the very top of the
		// method, apart from these entries.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class", new java.sql.Date (1631101840382L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class", new java.sql.Date (1631101840384L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class", new java.sql.Date (1631101840386L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class", new java.sql.Date (1631101840389L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class", new java.sql.Date (1631101840391L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class", new java.sql.Date (1631101840394L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new java.sql.Date (1631101840396L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", new java.sql.Date (1631101840398L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new java.sql.Date (1631101840400L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", new java.sql.Date (1631101840402L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new java.sql.Date (1631101840404L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new java.sql.Date (1631101840406L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new java.sql.Date (1631101840408L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", new java.sql.Date (1631101840410L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class", new java.sql.Date (1631101840412L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class", new java.sql.Date (1631101840414L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class", new java.sql.Date (1631101840416L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new java.sql.Date (1631101840417L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new java.sql.Date (1631101840419L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new java.sql.Date (1631101840421L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new java.sql.Date (1631101840423L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new java.sql.Date (1631101840425L), patch_status);
		// The apmnid entries follow, first the directory itself and then its crypto, model, util
		// and process subdirectories. Each subdirectory adds one more escaped separator to the
		// literal.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new java.sql.Date (1631101840428L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new java.sql.Date (1631101840431L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new java.sql.Date (1631101840433L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new java.sql.Date (1631101840435L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class", new java.sql.Date (1631101840437L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class", new java.sql.Date (1631101840439L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class", new java.sql.Date (1631101840441L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", new java.sql.Date (1631101840443L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", new java.sql.Date (1631101840445L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", new java.sql.Date (1631101840447L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new java.sql.Date (1631101840449L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new java.sql.Date (1631101840451L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new java.sql.Date (1631101840453L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class", new java.sql.Date (1631101840455L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new java.sql.Date (1631101840457L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new java.sql.Date (1631101840459L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", new java.sql.Date (1631101840461L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new java.sql.Date (1631101840463L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class", new java.sql.Date (1631101840465L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", new java.sql.Date (1631101840466L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", new java.sql.Date (1631101840468L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class", new java.sql.Date (1631101840470L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class", new java.sql.Date (1631101840472L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class", new java.sql.Date (1631101840474L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class", new java.sql.Date (1631101840476L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class", new java.sql.Date (1631101840478L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class", new java.sql.Date (1631101840480L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new java.sql.Date (1631101840482L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new java.sql.Date (1631101840484L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new java.sql.Date (1631101840486L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new java.sql.Date (1631101840487L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new java.sql.Date (1631101840489L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new java.sql.Date (1631101840491L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new java.sql.Date (1631101840493L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new java.sql.Date (1631101840495L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new java.sql.Date (1631101840497L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new java.sql.Date (1631101840498L), patch_status);
		// These paths sit three levels below the irp class directory, in nid, apmnid and crypto.
		// Since nothing in the method assembles paths from parts, each literal must spell the
		// whole chain, and a renamed directory has to be changed in every line that passes through
		// it.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class", new java.sql.Date (1631101840501L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class", new java.sql.Date (1631101840503L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class", new java.sql.Date (1631101840505L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class", new java.sql.Date (1631101840507L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new java.sql.Date (1631101840508L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new java.sql.Date (1631101840510L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new java.sql.Date (1631101840512L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new java.sql.Date (1631101840514L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new java.sql.Date (1631101840516L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class", new java.sql.Date (1631101840518L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class", new java.sql.Date (1631101840520L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new java.sql.Date (1631101840522L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class", new java.sql.Date (1631101840524L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class", new java.sql.Date (1631101840526L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new java.sql.Date (1631101840528L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new java.sql.Date (1631101840530L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new java.sql.Date (1631101840533L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class", new java.sql.Date (1631101840535L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class", new java.sql.Date (1631101840537L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class", new java.sql.Date (1631101840538L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class", new java.sql.Date (1631101840540L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new java.sql.Date (1631101840542L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new java.sql.Date (1631101840544L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new java.sql.Date (1631101840546L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new java.sql.Date (1631101840549L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new java.sql.Date (1631101840551L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new java.sql.Date (1631101840553L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new java.sql.Date (1631101840555L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new java.sql.Date (1631101840557L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new java.sql.Date (1631101840558L), patch_status);
		// The model subdirectory lies inside crypto, one level deeper than the entries just above.
		// Its files follow the same one-line-per-path rule.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", new java.sql.Date (1631101840561L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class", new java.sql.Date (1631101840563L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class", new java.sql.Date (1631101840565L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class", new java.sql.Date (1631101840567L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", new java.sql.Date (1631101840569L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class", new java.sql.Date (1631101840571L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date (1631101840573L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class", new java.sql.Date (1631101840575L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", new java.sql.Date (1631101840577L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class", new java.sql.Date (1631101840579L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class", new java.sql.Date (1631101840581L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class", new java.sql.Date (1631101840583L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", new java.sql.Date (1631101840585L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date (1631101840587L), patch_status);
		// This util directory lies under apmnid crypto and is a different directory from the
		// top-level util checked at the start. The full path is what separates CryptoUtils and
		// QueryUtils here from the helpers in that earlier block.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new java.sql.Date (1631101840589L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", new java.sql.Date (1631101840591L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class", new java.sql.Date (1631101840593L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new java.sql.Date (1631101840595L), patch_status);
		// The process subdirectory is one level below apmnid, beside crypto rather than inside it,
		// so these paths have no crypto segment.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class", new java.sql.Date (1631101840597L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", new java.sql.Date (1631101840599L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class", new java.sql.Date (1631101840602L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class", new java.sql.Date (1631101840603L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class", new java.sql.Date (1631101840605L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class", new java.sql.Date (1631101840607L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new java.sql.Date (1631101840608L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class", new java.sql.Date (1631101840610L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class", new java.sql.Date (1631101840612L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new java.sql.Date (1631101840614L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class", new java.sql.Date (1631101840616L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class", new java.sql.Date (1631101840618L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class", new java.sql.Date (1631101840620L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new java.sql.Date (1631101840622L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new java.sql.Date (1631101840624L), patch_status);
		// A single backslash before "bin" would be read as "\b", a backspace, so this segment
		// relies on the doubling like the others. This bin directory lies under the irp class path
		// and is not the bin directory directly under irp that holds messages.dll.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", new java.sql.Date (1631101840626L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", new java.sql.Date (1631101840628L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new java.sql.Date (1631101840630L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", new java.sql.Date (1631101840631L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", new java.sql.Date (1631101840633L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new java.sql.Date (1631101840635L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new java.sql.Date (1631101840637L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new java.sql.Date (1631101840638L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new java.sql.Date (1631101840640L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new java.sql.Date (1631101840642L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new java.sql.Date (1631101840643L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new java.sql.Date (1631101840645L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", new java.sql.Date (1631101840647L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", new java.sql.Date (1631101840649L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", new java.sql.Date (1631101840650L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", new java.sql.Date (1631101840652L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", new java.sql.Date (1631101840654L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", new java.sql.Date (1631101840656L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", new java.sql.Date (1631101840657L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", new java.sql.Date (1631101840659L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", new java.sql.Date (1631101840661L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", new java.sql.Date (1631101840663L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new java.sql.Date (1631101840664L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new java.sql.Date (1631101840666L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new java.sql.Date (1631101840668L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new java.sql.Date (1631101840669L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new java.sql.Date (1631101840671L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new java.sql.Date (1631101840673L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new java.sql.Date (1631101840675L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new java.sql.Date (1631101840677L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", new java.sql.Date (1631101840679L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", new java.sql.Date (1631101840682L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", new java.sql.Date (1631101840684L), patch_status);
		// doValidation declares no checked exceptions, so checkFileDate can only raise unchecked
		// ones here. If one does, the remaining calls are skipped, this method ends without
		// returning the status, and the caller receives the exception instead.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", new java.sql.Date (1631101840686L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new java.sql.Date (1631101840687L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", new java.sql.Date (1631101840689L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", new java.sql.Date (1631101840691L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new java.sql.Date (1631101840693L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", new java.sql.Date (1631101840694L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", new java.sql.Date (1631101840696L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", new java.sql.Date (1631101840698L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new java.sql.Date (1631101840699L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new java.sql.Date (1631101840701L), patch_status);
		// Files directly in the irp class directory come next, with no subdirectory segment after
		// "irp\\". They include this package's earlier-numbered classes and a few small helpers.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", new java.sql.Date (1631101840707L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", new java.sql.Date (1631101840709L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new java.sql.Date (1631101840711L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", new java.sql.Date (1631101840712L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", new java.sql.Date (1631101840714L), patch_status);
		// The earlier-numbered classes are checked by exact file name up to Patch114. This class's
		// own file is checked on its own line near the end of the method. The names are
		// zero-padded to three digits, so a new line must spell a name like Patch009, not Patch9,
		// to match the file.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", new java.sql.Date (1631101840715L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", new java.sql.Date (1631101840717L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", new java.sql.Date (1631101840719L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", new java.sql.Date (1631101840720L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", new java.sql.Date (1631101840722L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", new java.sql.Date (1631101840724L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", new java.sql.Date (1631101840725L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", new java.sql.Date (1631101840727L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", new java.sql.Date (1631101840729L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", new java.sql.Date (1631101840730L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", new java.sql.Date (1631101840732L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", new java.sql.Date (1631101840734L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", new java.sql.Date (1631101840735L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", new java.sql.Date (1631101840737L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", new java.sql.Date (1631101840739L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", new java.sql.Date (1631101840740L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", new java.sql.Date (1631101840742L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", new java.sql.Date (1631101840744L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", new java.sql.Date (1631101840746L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", new java.sql.Date (1631101840747L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", new java.sql.Date (1631101840749L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", new java.sql.Date (1631101840751L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", new java.sql.Date (1631101840753L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", new java.sql.Date (1631101840754L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", new java.sql.Date (1631101840756L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", new java.sql.Date (1631101840758L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", new java.sql.Date (1631101840759L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", new java.sql.Date (1631101840762L), patch_status);
		// The spacing between neighbouring literals is not fixed. Here it is 3 (1631101840762,
		// 1631101840765, 1631101840768), where most of the method steps by 1 or 2. Nothing in the
		// method derives a value from its neighbour; each literal is written out in full.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", new java.sql.Date (1631101840765L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", new java.sql.Date (1631101840768L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", new java.sql.Date (1631101840771L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", new java.sql.Date (1631101840774L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", new java.sql.Date (1631101840776L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", new java.sql.Date (1631101840777L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", new java.sql.Date (1631101840779L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", new java.sql.Date (1631101840781L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", new java.sql.Date (1631101840782L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", new java.sql.Date (1631101840784L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", new java.sql.Date (1631101840786L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", new java.sql.Date (1631101840787L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", new java.sql.Date (1631101840789L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", new java.sql.Date (1631101840791L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", new java.sql.Date (1631101840792L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", new java.sql.Date (1631101840794L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", new java.sql.Date (1631101840795L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", new java.sql.Date (1631101840797L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", new java.sql.Date (1631101840799L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", new java.sql.Date (1631101840800L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", new java.sql.Date (1631101840802L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", new java.sql.Date (1631101840804L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", new java.sql.Date (1631101840805L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", new java.sql.Date (1631101840807L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", new java.sql.Date (1631101840809L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", new java.sql.Date (1631101840810L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", new java.sql.Date (1631101840812L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", new java.sql.Date (1631101840814L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", new java.sql.Date (1631101840815L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", new java.sql.Date (1631101840817L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", new java.sql.Date (1631101840819L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", new java.sql.Date (1631101840820L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", new java.sql.Date (1631101840822L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", new java.sql.Date (1631101840824L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", new java.sql.Date (1631101840825L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", new java.sql.Date (1631101840827L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", new java.sql.Date (1631101840829L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", new java.sql.Date (1631101840830L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", new java.sql.Date (1631101840832L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", new java.sql.Date (1631101840833L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", new java.sql.Date (1631101840835L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", new java.sql.Date (1631101840837L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", new java.sql.Date (1631101840839L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", new java.sql.Date (1631101840840L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", new java.sql.Date (1631101840842L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", new java.sql.Date (1631101840843L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", new java.sql.Date (1631101840845L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", new java.sql.Date (1631101840847L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", new java.sql.Date (1631101840848L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", new java.sql.Date (1631101840850L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", new java.sql.Date (1631101840852L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", new java.sql.Date (1631101840853L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", new java.sql.Date (1631101840855L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", new java.sql.Date (1631101840857L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", new java.sql.Date (1631101840858L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", new java.sql.Date (1631101840860L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", new java.sql.Date (1631101840862L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", new java.sql.Date (1631101840863L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", new java.sql.Date (1631101840865L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", new java.sql.Date (1631101840867L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", new java.sql.Date (1631101840868L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", new java.sql.Date (1631101840870L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", new java.sql.Date (1631101840872L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", new java.sql.Date (1631101840873L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", new java.sql.Date (1631101840875L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", new java.sql.Date (1631101840876L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", new java.sql.Date (1631101840878L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", new java.sql.Date (1631101840880L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", new java.sql.Date (1631101840881L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", new java.sql.Date (1631101840883L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", new java.sql.Date (1631101840885L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", new java.sql.Date (1631101840887L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", new java.sql.Date (1631101840889L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", new java.sql.Date (1631101840890L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class", new java.sql.Date (1631101840892L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class", new java.sql.Date (1631101840894L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class", new java.sql.Date (1631101840896L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class", new java.sql.Date (1631101840897L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new java.sql.Date (1631101840899L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", new java.sql.Date (1631101840901L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", new java.sql.Date (1631101840903L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", new java.sql.Date (1631101840904L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new java.sql.Date (1631101840906L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new java.sql.Date (1631101840908L), patch_status);
		// The ipc directory's files start here. Each is passed to checkFileDate like every other
		// entry, with no directory-specific handling in this method.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", new java.sql.Date (1631101840910L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class", new java.sql.Date (1631101840912L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class", new java.sql.Date (1631101840913L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class", new java.sql.Date (1631101840915L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class", new java.sql.Date (1631101840917L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", new java.sql.Date (1631101840919L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new java.sql.Date (1631101840921L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", new java.sql.Date (1631101840923L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", new java.sql.Date (1631101840924L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", new java.sql.Date (1631101840926L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new java.sql.Date (1631101840928L), patch_status);
		// Every xml subdirectory listed in this method has an ObjectFactory entry among its files,
		// and the xml directory itself has one on this line. A subdirectory's entries are found by
		// its path segment rather than by position, because more xml subdirectories appear after
		// the event entries.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new java.sql.Date (1631101840930L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new java.sql.Date (1631101840932L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", new java.sql.Date (1631101840934L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class", new java.sql.Date (1631101840936L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class", new java.sql.Date (1631101840938L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new java.sql.Date (1631101840941L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", new java.sql.Date (1631101840943L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", new java.sql.Date (1631101840945L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", new java.sql.Date (1631101840947L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", new java.sql.Date (1631101840949L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", new java.sql.Date (1631101840951L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", new java.sql.Date (1631101840953L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", new java.sql.Date (1631101840955L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", new java.sql.Date (1631101840957L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", new java.sql.Date (1631101840959L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", new java.sql.Date (1631101840961L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", new java.sql.Date (1631101840963L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", new java.sql.Date (1631101840965L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", new java.sql.Date (1631101840967L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", new java.sql.Date (1631101840969L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", new java.sql.Date (1631101840971L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", new java.sql.Date (1631101840973L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", new java.sql.Date (1631101840975L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", new java.sql.Date (1631101840977L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", new java.sql.Date (1631101840980L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", new java.sql.Date (1631101840982L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", new java.sql.Date (1631101840983L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", new java.sql.Date (1631101840986L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", new java.sql.Date (1631101840988L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", new java.sql.Date (1631101840990L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", new java.sql.Date (1631101840992L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", new java.sql.Date (1631101840994L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", new java.sql.Date (1631101840996L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", new java.sql.Date (1631101840998L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", new java.sql.Date (1631101841000L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", new java.sql.Date (1631101841002L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new java.sql.Date (1631101841004L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", new java.sql.Date (1631101841006L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new java.sql.Date (1631101841007L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", new java.sql.Date (1631101841010L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", new java.sql.Date (1631101841012L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", new java.sql.Date (1631101841014L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", new java.sql.Date (1631101841016L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", new java.sql.Date (1631101841017L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", new java.sql.Date (1631101841020L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", new java.sql.Date (1631101841021L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", new java.sql.Date (1631101841023L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class", new java.sql.Date (1631101841025L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class", new java.sql.Date (1631101841027L), patch_status);
		// The eventrecorder events directory has one file per event type. The two property files
		// in the same directory are checked near the end of the method, not in this block.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new java.sql.Date (1631101841031L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new java.sql.Date (1631101841032L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new java.sql.Date (1631101841034L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new java.sql.Date (1631101841036L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new java.sql.Date (1631101841038L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new java.sql.Date (1631101841040L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new java.sql.Date (1631101841042L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new java.sql.Date (1631101841044L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new java.sql.Date (1631101841046L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new java.sql.Date (1631101841049L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new java.sql.Date (1631101841051L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new java.sql.Date (1631101841053L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new java.sql.Date (1631101841055L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new java.sql.Date (1631101841057L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new java.sql.Date (1631101841059L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new java.sql.Date (1631101841061L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", new java.sql.Date (1631101841063L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new java.sql.Date (1631101841065L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new java.sql.Date (1631101841067L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new java.sql.Date (1631101841069L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new java.sql.Date (1631101841071L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new java.sql.Date (1631101841073L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new java.sql.Date (1631101841075L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new java.sql.Date (1631101841077L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new java.sql.Date (1631101841079L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new java.sql.Date (1631101841081L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new java.sql.Date (1631101841083L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new java.sql.Date (1631101841085L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new java.sql.Date (1631101841087L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new java.sql.Date (1631101841089L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new java.sql.Date (1631101841091L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new java.sql.Date (1631101841093L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new java.sql.Date (1631101841095L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new java.sql.Date (1631101841097L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new java.sql.Date (1631101841098L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new java.sql.Date (1631101841100L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new java.sql.Date (1631101841102L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new java.sql.Date (1631101841104L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date (1631101841106L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new java.sql.Date (1631101841108L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new java.sql.Date (1631101841110L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date (1631101841112L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new java.sql.Date (1631101841114L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new java.sql.Date (1631101841116L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new java.sql.Date (1631101841118L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new java.sql.Date (1631101841120L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new java.sql.Date (1631101841122L), patch_status);		
		// More xml subdirectories follow the event entries. The list is not alphabetical, so
		// searching for a path is the reliable way to see whether a file is already checked before
		// adding a line for it.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", new java.sql.Date (1631101841124L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", new java.sql.Date (1631101841126L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", new java.sql.Date (1631101841128L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", new java.sql.Date (1631101841130L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", new java.sql.Date (1631101841132L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", new java.sql.Date (1631101841134L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", new java.sql.Date (1631101841136L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", new java.sql.Date (1631101841138L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", new java.sql.Date (1631101841140L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", new java.sql.Date (1631101841142L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", new java.sql.Date (1631101841144L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", new java.sql.Date (1631101841145L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", new java.sql.Date (1631101841147L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", new java.sql.Date (1631101841149L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", new java.sql.Date (1631101841152L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", new java.sql.Date (1631101841154L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", new java.sql.Date (1631101841156L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", new java.sql.Date (1631101841158L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", new java.sql.Date (1631101841160L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", new java.sql.Date (1631101841162L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", new java.sql.Date (1631101841164L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", new java.sql.Date (1631101841166L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", new java.sql.Date (1631101841168L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", new java.sql.Date (1631101841170L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", new java.sql.Date (1631101841172L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", new java.sql.Date (1631101841174L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", new java.sql.Date (1631101841176L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", new java.sql.Date (1631101841177L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", new java.sql.Date (1631101841179L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", new java.sql.Date (1631101841181L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", new java.sql.Date (1631101841183L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", new java.sql.Date (1631101841185L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", new java.sql.Date (1631101841187L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", new java.sql.Date (1631101841189L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", new java.sql.Date (1631101841191L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", new java.sql.Date (1631101841193L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class", new java.sql.Date (1631101841195L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class", new java.sql.Date (1631101841197L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class", new java.sql.Date (1631101841199L), patch_status);
		// Paths under crypto\\impl sit in the crypto directory directly below irp, not in the
		// apmnid crypto directory checked earlier. The "nid\\apmnid" segments are what distinguish
		// the two trees.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", new java.sql.Date (1631101841201L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class", new java.sql.Date (1631101841203L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new java.sql.Date (1631101841205L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class", new java.sql.Date (1631101841207L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class", new java.sql.Date (1631101841209L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new java.sql.Date (1631101841210L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class", new java.sql.Date (1631101841212L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new java.sql.Date (1631101841214L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new java.sql.Date (1631101841216L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new java.sql.Date (1631101841218L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class", new java.sql.Date (1631101841220L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new java.sql.Date (1631101841222L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class", new java.sql.Date (1631101841224L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new java.sql.Date (1631101841226L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new java.sql.Date (1631101841228L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new java.sql.Date (1631101841229L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new java.sql.Date (1631101841231L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new java.sql.Date (1631101841233L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new java.sql.Date (1631101841235L), patch_status);
		
		// These calls are written without a space after the opening parenthesis and with a
		// trailing blank after the semicolon. Java ignores that whitespace, so they behave exactly
		// like the calls above.
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", new java.sql.Date (1631101841241L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new java.sql.Date (1631101841244L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new java.sql.Date (1631101841246L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new java.sql.Date (1631101841249L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new java.sql.Date (1631101841252L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new java.sql.Date (1631101841255L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date (1631101841258L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date (1631101841261L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new java.sql.Date (1631101841264L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new java.sql.Date (1631101841266L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new java.sql.Date (1631101841269L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new java.sql.Date (1631101841272L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new java.sql.Date (1631101841275L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new java.sql.Date (1631101841278L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new java.sql.Date (1631101841280L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new java.sql.Date (1631101841283L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new java.sql.Date (1631101841286L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new java.sql.Date (1631101841289L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new java.sql.Date (1631101841292L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new java.sql.Date (1631101841294L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new java.sql.Date (1631101841297L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new java.sql.Date (1631101841300L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new java.sql.Date (1631101841303L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new java.sql.Date (1631101841305L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new java.sql.Date (1631101841308L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new java.sql.Date (1631101841311L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new java.sql.Date (1631101841313L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new java.sql.Date (1631101841316L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new java.sql.Date (1631101841318L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new java.sql.Date (1631101841321L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new java.sql.Date (1631101841324L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new java.sql.Date (1631101841326L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new java.sql.Date (1631101841329L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new java.sql.Date (1631101841332L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new java.sql.Date (1631101841335L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new java.sql.Date (1631101841337L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new java.sql.Date (1631101841340L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new java.sql.Date (1631101841343L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new java.sql.Date (1631101841345L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new java.sql.Date (1631101841348L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new java.sql.Date (1631101841351L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new java.sql.Date (1631101841353L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new java.sql.Date (1631101841356L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new java.sql.Date (1631101841359L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new java.sql.Date (1631101841361L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new java.sql.Date (1631101841364L), patch_status); 
		checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new java.sql.Date (1631101841367L), patch_status); 
		
		// The file holding this very class is included, so the check list covers the code doing
		// the checking as well as the files around it.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class", new java.sql.Date (1631101841368L), patch_status);
		// Paths are not limited to class files: this one names a jar under lib. Its literal,
		// 1631101737153, is 104215 smaller than the value on the line before, so the values across
		// the method are not in ascending order, and nothing here needs them to be.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new java.sql.Date (1631101737153L), patch_status);
		// Files outside java\\classes go through the same checkFileDate call. This one lies in the
		// bin directory directly under irp, so the path has no java or classes segments.
		checkFileDate ( "%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date (1631101770763L), patch_status);
		
		// The event description property files live in the same directory as the event files
		// listed earlier. They are named with their .properties suffix, and the base file and its
		// _en variant each get their own call.
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date (1631101791711L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date (1631101791717L), patch_status);
		// Both resource files carry the same literal, 1631101737199. Two calls can share a value
		// because each call pairs its own path with its own Date object.
		checkFileDate ( "%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new java.sql.Date (1631101737199L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new java.sql.Date (1631101737199L), patch_status);
		// The help file under irp\\doc is passed to checkFileDate in the same way, so
		// documentation paths are part of the same status as the code files.
		checkFileDate ( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new java.sql.Date (1631101807939L), patch_status);
		
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date (1631101837076L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date (1631101837078L), patch_status);
		checkFileDate ( "%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date (1631101837073L), patch_status);

		// Returns the instance created at the start, after every call has run. patch_status is
		// never reassigned, so the caller gets the one object that every checkFileDate call
		// received.
		return patch_status;		
	}
	
	/**
	 * The annotation ties this method to a no-argument getDescription in APatch. The compiler
	 * rejects it if that method is renamed or its signature changes.
	 */
	@Override
	protected String getDescription()
	{
		// Returns a single constant literal. The surrounding parentheses do not change the value,
		// and because string literals are interned, the same String instance comes back on every
		// call.
		return ("PSTLN-33109 : TokenWalletIntegrationDriver do not set source message type while sending 0600 message to Transaction Manager.");
	}
	
	/**
	 * Like getDescription, this override must match a no-argument method declared by APatch, or
	 * the annotation makes compilation fail.
	 */
	@Override
	protected String getVersionString ()
	{
		// The fourth dot-separated field, 115, equals the number in the class name and in the
		// class file checked near the end of doValidation. The string is a constant, so every call
		// returns the same value.
		return "v5.0.00.115.794897";
	}
}
