/*
 * Checks that an installed module carries an expected set of updated files, and supplies the fixed
 * identifier and description text for that check. doValidation creates one PatchStatus, passes
 * that same object to a checkFileDate call for every listed file, and returns it once the last
 * call finishes. Each call pairs a path with one shared date literal, so every file is held to the
 * same expected date. The two string getters and doValidation override protected methods of
 * APatch, and the order in which APatch calls them is not set here.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds no fields and no constructor, so it keeps no state between calls. Every result is built
 * fresh inside doValidation, and the two getters return constants. Any instance therefore behaves
 * the same as any other, however many times its methods run.
 */
public class Patch110 extends APatch
{
	/**
	 * Returns the same literal on every call, whatever is installed and whether or not
	 * doValidation has run. It reads no file and no setting. To give a later patch its own
	 * identifier, edit the literal below rather than computing it.
	 */
	protected String getVersionString()
	{
		// The literal is returned exactly as written, with no parsing or formatting here. Its
		// dotted segments are not read or checked anywhere in this class.
		return "v5.3.00.110.601852";
	}

	/**
	 * Returns constant human-readable text, like the version getter. It has no effect on which
	 * files doValidation checks or on the status it returns, so rewording it leaves validation
	 * unchanged.
	 */
	protected String getDescription()
	{
		// The text is free-form and returned as written. Nothing in this class parses it or ties
		// it to the file list below.
		return "PSTLN-5852: The VisaBase12 Interchange has been updated for Visa October 2015 Mandates.";
	}

	/**
	 * Builds and returns the outcome of the file checks. The method has no throws clause, so by
	 * Java's rules any exception checkFileDate can raise must be unchecked. If one is raised, the
	 * calls after it in the list do not run and this method returns nothing.
	 */
	protected PatchStatus doValidation()
	{
		// A local status object, created anew on each call. Two runs of doValidation therefore
		// never share or carry over recorded results. Every checkFileDate call below receives this
		// same reference, and the method returns it at the end.
		PatchStatus patch_status = new PatchStatus();

		// Each path is a Java string literal in which "\\" stands for one backslash, so the real
		// path uses Windows-style separators. The percent-delimited token at the front is passed
		// on as literal text, and this class does no expansion of it. The second argument is the
		// same date literal on every line, so changing the expected date means editing every call
		// alike.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2015/08/21", patch_status);
		// A name with "$" is the class file Java writes for a nested class of the class before the
		// "$". Each nested class is a separate file on disk and must be listed in its own right. A
		// new nested class added to one of these classes would go unchecked unless its own line is
		// added here.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2015/08/21", patch_status);
		// Nested-class entries sit directly after their outer class, so the group for one class
		// can be read as a unit. Keep a new nested entry next to its outer class to keep the
		// groups in that form.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2015/08/21", patch_status);
		// All of these entries point into the same classes directory, and only the file name
		// changes. A class file that is added, renamed or removed in that directory needs its line
		// here added, edited or deleted to match. Otherwise validation checks a path that no
		// longer exists, or misses one that does.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2015/08/21", patch_status);
		// Top-level classes and nested classes are checked in exactly the same way. The same
		// method, the same date literal and the same shared status are used for both, and the code
		// treats no entry specially.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2015/08/21", patch_status);
		// This outer class has more nested-class files than most in the list, each checked one by
		// one. A nested class dropped from the build would still be looked for here until its line
		// is removed.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2015/08/21", patch_status);
		// The list is only roughly alphabetical. Further down, entries such as the Tcr0 group come
		// after names starting with X. Search the whole method for a path before adding it,
		// because nothing in this code stops the same path from being checked twice.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2015/08/21", patch_status);
		// Each call is one statement with no branch between the calls. The result of one call
		// therefore never decides whether the next runs, and every listed file is checked in
		// source order unless an unchecked exception stops the method.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2015/08/21", patch_status);
		// Another large outer class with many nested-class files. As with the others, every "$"
		// file shares the outer class's directory and is listed on its own line.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class", "2015/08/21", patch_status);
		// Ordering within this stretch is by outer class and then by nested class. That grouping
		// has no effect on the outcome, because each call is independent apart from the shared
		// status object.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2015/08/21", patch_status);
		// Another outer class together with its nested classes, placed after the X-prefixed
		// entries rather than in sorted position. Its calls behave exactly like the earlier ones.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2015/08/21", patch_status);
		// From here on, some paths go into subdirectories of the classes folder, and each
		// directory segment follows a Java package level. A class moved to another package needs
		// its path here changed to the new directory. Updating the file name alone is not enough.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2015/08/21", patch_status);
		// Nested classes in subpackages follow the same "$" naming. They are listed next to their
		// outer class inside the same subdirectory.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2015/08/21", patch_status);
		// These entries are a deeper subpackage, two levels below the module's package. They are
		// checked the same way as the classes above.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2015/08/21", patch_status);
		// Several subdirectories here each hold more than one class file, and each file is listed
		// separately. A class added to one of these packages needs its own line, because nothing
		// here checks a directory as a whole.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2015/08/21", patch_status);
		// These paths leave the module's own package tree for a different package path. They are
		// still under the same module classes root, so these class files are checked from this
		// module's directory too. Their location must match that package path exactly.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2015/08/21", patch_status);
		// The list includes the compiled file of this very class. The check therefore also covers
		// the file that holds the validation code, and it uses the same date literal as every
		// other entry.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch110.class", "2015/08/21", patch_status);
		// The last entries are not class files: a help file, a native library in the bin folder,
		// and two resource properties files. They go through the same checkFileDate call and the
		// same date literal, so the method treats them no differently from class files.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2015/08/21", patch_status);
		// Two properties files for the same events directory, one plain and one with an "_en"
		// suffix, are listed separately. Java resource bundles look up locale-suffixed files by
		// name, so each is its own file and each needs its own check.
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2015/08/21", patch_status);
		checkFileDate ("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/08/21", patch_status);
		// Returns the same object that every call above received, with whatever those calls stored
		// in it. This method adds or changes nothing in it after the last check, so the outcome
		// depends only on those calls.
		return patch_status;
	}
}
