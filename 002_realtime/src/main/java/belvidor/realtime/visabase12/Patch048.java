/*
 * Lists the installed files that belong to this patch, each paired with the date it is checked
 * against, and supplies fixed description and version strings for the APatch base class. The
 * overridden doValidation creates one PatchStatus, passes that same object to a checkFileDate call
 * for every listed path, and returns it, so whatever those calls add ends up in a single object.
 * The list holds compiled class files, including the separate files Java writes for nested types,
 * then a help file, a native library and two properties files. getDescription and getVersionString
 * return constants and share no state with the validation.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Holds no fields, so every method works only on its own locals and on what the inherited helpers
 * do. An instance therefore carries no state between calls, and calling doValidation twice builds
 * two separate PatchStatus objects.
 */
public class Patch048 extends APatch
{
	/**
	 * Gets its result by running one file check after another against a single status object and
	 * then returning that object. The checks do not depend on each other's output, so their order
	 * here only sets the order in which they reach checkFileDate. If any call throws, the calls
	 * below it never run and no status is returned, because nothing here catches exceptions.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// Created once and never replaced, so each checkFileDate call below gets a reference to
		// this one object. A status built per call and then dropped would lose that call's
		// contribution, since only this object is returned.
		PatchStatus patch_status = new PatchStatus();

		// Check each file in the patch
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2013/03/18", patch_status);
		// A file named Outer$Inner.class is the class file Java writes for a type nested inside
		// Outer, so each nested type needs its own check next to its outer class. If a nested type
		// is added to or removed from the source, this list has to change with it. Otherwise a new
		// class file goes unchecked, or a check keeps asking for a file that is no longer built.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2013/03/18", patch_status);
		// Each outer class is listed first and its nested types follow, in the same directory and
		// with the same date argument. Inside a Java string, each doubled backslash is a single
		// backslash, so at run time the path uses Windows-style separators after the
		// percent-delimited placeholder. This method passes that placeholder to checkFileDate
		// unchanged and does not expand it.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2013/03/18", patch_status);
		// This outer class has the longest run of nested types in the list, one check per nested
		// class file. The date argument is the same literal on every line; changing one line's
		// date leaves every other check's expectation as it was.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2013/03/18", patch_status);
		// The names ending in Old are separate nested types with their own class files, so they
		// are checked next to the current ones rather than in place of them.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2013/03/18", patch_status);
		// The list does not sort by name. A group is added by copying an outer class line and one
		// line per nested type, and the position it gets has no effect on the result.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2013/03/18", patch_status);
		// These four classes are taken by their names as they stand. Each is a top-level class
		// with no nested types listed, so each takes exactly one check.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2013/03/18", patch_status);
		// Classes in a subpackage add one path segment per package level below visabase12, here a
		// hashtablestate directory. The three entries named with a dollar sign are nested types of
		// the same outer class and so need their own checks.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2013/03/18", patch_status);
		// Two more levels of directory appear here, eventrecorder and then events. The properties
		// files further down live in the same directory and are checked separately.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2013/03/18", patch_status);
		// The xml classes are spread over several subdirectories, one per subpackage. Two of them
		// hold a class named ObjectFactory; these are different files because their directories
		// differ, so both checks are needed.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2013/03/18", patch_status);
		// These classes sit in the belvidor.realtime.sdk.message.bitmap package but are installed
		// under the visabase12 classes directory. The path therefore keeps the visabase12 root and
		// then follows the sdk package layout.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2013/03/18", patch_status);
		// These four checks use a directory under postilion\realtime\sdk, taken as written in the
		// strings, and not under the visabase12 package directory used by the entries above.
		// Whether a path leads to the right file depends only on the literal string.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2013/03/18", patch_status);
		// The class file for this patch class is itself in the list, so its date is checked in the
		// same way as the classes it covers.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch048.class", "2013/03/18", patch_status);
		// Not every checked file is a class file: this one and the three after it are a help file,
		// a native library and two properties files. The same helper is used for all of them with
		// the same date argument, which means the checks here treat a file the same way whatever
		// its type.
		checkFileDate ("%POSTILIONDIR%\\VisaBase12\\doc\\ug_visabase12.chm", "2013/03/18", patch_status);
		// Lies in a bin directory outside the java classes tree, so its path leaves the classes
		// hierarchy right after the visabase12 segment.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2013/03/18", patch_status);
		// These two properties files differ only by an _en suffix before the extension, the
		// locale-suffix naming that Java resource bundles use. Each is a separate file on disk, so
		// each gets its own check.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2013/03/18", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2013/03/18", patch_status);

		// Returned after every check has run, with all their contributions in one object. A caller
		// that receives it gets the combined outcome of the whole list and not of any single file.
		return patch_status;
	}

	/**
	 * Takes no input and returns the same value on every call, so it can be called before or after
	 * doValidation without changing anything.
	 */
	@Override
	protected String getDescription()
	{
		// A fixed comma-separated string with three entries. Editing it changes only what this
		// method reports and has no effect on which files doValidation checks.
		return "D106-12-011357, D106-12-011307, D001-00-009927";
	}

	/**
	 * Like getDescription, this returns a constant and reads no state, so the value is the same no
	 * matter when or how often it is called.
	 */
	@Override
	protected String getVersionString()
	{
		// A dot-separated literal returned unchanged. Nothing in this class parses it or compares
		// it with the file checks above.
		return "v5.3.00.048.487170";
	}
}
