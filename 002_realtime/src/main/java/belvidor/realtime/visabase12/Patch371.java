/*
 * Checks a fixed set of installed files for a maintenance patch, and supplies the patch's
 * description and version text. The work is in doValidation. It creates one PatchStatus and hands
 * that same object, together with a path and a millisecond timestamp, to the inherited
 * checkFileDate for each file in turn. It then returns that object. The paths all start from the
 * %POSTILIONDIR% placeholder and cover compiled classes of the visabase12 package and its
 * subpackages, a few sdk bitmap classes, a help file, a native library and two properties files.
 * No fields are shared; the only state passed between calls is the single status object.
 */
package belvidor.realtime.visabase12;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Extends APatch and defines three protected methods with no fields of its own. Every result comes
 * either from a constant literal or from what checkFileDate does with the status object.
 */
public class Patch371 extends APatch {
    /**
     * Returns the same literal on every call. No state is read and nothing is formatted, so
     * changing the text means editing only this string.
     */
    protected String getDescription() {
        return "POST-129790: 6614 VisaNet October 2024.";
    }

    /**
     * Returns a fixed version literal. Like the description, it does not depend on doValidation
     * having run or on any installed file.
     */
    protected String getVersionString() {
        return "v5.3.00.371.843436";
    }

    /**
     * Runs every file check in the order written and then returns the one status object they all
     * shared. Nothing in this method branches, loops or catches. Whether a check stops the run,
     * and how a failure is recorded, is decided inside checkFileDate.
     */
    protected PatchStatus doValidation() {
        // A new PatchStatus is created on each call, so two validation runs never share results
        // through a field. Java passes the reference by value, so each checkFileDate call can
        // change this object but cannot swap it for another.
        PatchStatus patch_status = new PatchStatus();
        // Each call has the same shape: a path literal, a java.sql.Date built from a long
        // millisecond count, and patch_status. The doubled backslashes are Java string escapes, so
        // the path at run time holds single backslashes. The L suffix is required because
        // 1723680863670 is larger than the int maximum 2147483647. The %POSTILIONDIR% prefix stays
        // in the string exactly as written; this method never expands it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalTransactionSpecificData.class",new Date(1723680863670L),patch_status);
        // The '$' is Java's binary-name separator for a nested class. Compiling
        // AdditionalTransactionSpecificData gives one .class file for the outer class and one for
        // each nested type, so each file gets its own entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalTransactionSpecificData$DataSet.class",new Date(1723680863672L),patch_status);
        // This nested Tag is a separate file from the top-level Tag.class and from the other $Tag
        // entries. The full name before the '$' keeps each path unique.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalTransactionSpecificData$Tag.class",new Date(1723680863674L),patch_status);
        // Base2ToPostFields has no nested-class entries, so a single path covers it. The timestamp
        // rises by 6 ms over the previous entry (1723680863674 to 1723680863680).
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class",new Date(1723680863680L),patch_status);
        // EchoDataSource is followed by its two nested types, Field and TokenDataIndicator. Adding
        // a nested type to a class means adding a matching line here.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class",new Date(1723680863686L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class",new Date(1723680863688L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$TokenDataIndicator.class",new Date(1723680863690L),patch_status);
        // A single top-level entry with no nested types listed. The timestamp steps from
        // 1723680863690 to 1723680863697, a gap of 7 ms.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class",new Date(1723680863697L),patch_status);
        // Iso8583Base1 and its nested types follow, up to TranType. That makes 36 nested entries,
        // all in the same directory as the outer class file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class",new Date(1723680863703L),patch_status);
        // Iso8583Base1$AccountType and VisaBase12$AccountType share a simple name but are
        // different files because their outer-class prefixes differ. A search on the short name
        // alone would find both.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class",new Date(1723680863705L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class",new Date(1723680863707L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class",new Date(1723680863709L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class",new Date(1723680863711L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AuthenticationDataQualityIndicator.class",new Date(1723680863713L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AuthenticationProgram.class",new Date(1723680863715L),patch_status);
        // From here the values move in 2 ms steps within a class's run of nested types. For
        // example, 1723680863715 is followed by 1723680863717.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class",new Date(1723680863717L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class",new Date(1723680863719L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class",new Date(1723680863721L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CavvType.class",new Date(1723680863723L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class",new Date(1723680863725L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class",new Date(1723680863727L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class",new Date(1723680863729L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class",new Date(1723680863731L),patch_status);
        // The nested names are used exactly as spelled, including case. A path whose case or '$'
        // placement differs would name a different file string.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class",new Date(1723680863733L),patch_status);
        // Cvv2ResultCode and CvvResultCode appear here under Iso8583Base1 and again under
        // VisaBase12. Each pair gives four distinct paths.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class",new Date(1723680863735L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class",new Date(1723680863737L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class",new Date(1723680863739L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class",new Date(1723680863741L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class",new Date(1723680863743L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class",new Date(1723680863745L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class",new Date(1723680863747L),patch_status);
        // The step here is 3 ms, not 2 (1723680863747 to 1723680863750). The values are literals,
        // so no spacing rule is enforced by code.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class",new Date(1723680863750L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class",new Date(1723680863752L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class",new Date(1723680863754L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class",new Date(1723680863756L),patch_status);
        // PanEntryMode also appears nested in VisaBase2Incoming further down. The two are separate
        // files because of their outer-class prefixes.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class",new Date(1723680863758L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class",new Date(1723680863760L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class",new Date(1723680863762L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseCode.class",new Date(1723680863764L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class",new Date(1723680863766L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class",new Date(1723680863768L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ScaValidationIndicators.class",new Date(1723680863770L),patch_status);
        // The value jumps by 4 ms here (1723680863770 to 1723680863774). TerminalEntryCap and
        // TerminalType also occur nested in AdditionalPosInfo.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class",new Date(1723680863774L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class",new Date(1723680863776L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class",new Date(1723680863778L),patch_status);
        // PaymentAccountReferenceData is checked first, then its seven nested types, ending with
        // TagLength.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class",new Date(1723680863785L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$AccountIdentifierReferenceCode.class",new Date(1723680863787L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$AccountOwnerType.class",new Date(1723680863789L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$AccountReferenceCode.class",new Date(1723680863791L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$CIDCustomerReferenceNumber.class",new Date(1723680863793L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$CIDIdentificationSubType.class",new Date(1723680863795L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$CIDIdentificationType.class",new Date(1723680863797L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData$TagLength.class",new Date(1723680863799L),patch_status);
        // SmsPrivateUse comes with five nested types. Its Bit and MsgReasonCode share simple names
        // with types nested in other classes here, and each is a separate file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class",new Date(1723680863806L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class",new Date(1723680863809L),patch_status);
        // Here the value rises by 13 ms over the previous entry (1723680863809 to 1723680863822),
        // the widest step within one class's nested group so far.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class",new Date(1723680863822L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class",new Date(1723680863824L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class",new Date(1723680863826L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class",new Date(1723680863828L),patch_status);
        // Tcr3 has two nested entries, Field and SourceOfFunds. Several Tcr-prefixed classes
        // follow later, each with its own nested Field file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class",new Date(1723680863834L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class",new Date(1723680863837L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$SourceOfFunds.class",new Date(1723680863839L),patch_status);
        // TransactionSpecificDataTlv is listed with four nested types: DataSet, Tag, and
        // TagLengths.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class",new Date(1723680863845L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class",new Date(1723680863847L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class",new Date(1723680863850L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$TagLengths.class",new Date(1723680863852L),patch_status);
        // TransactionSpecificDataUsage2 is followed by twelve nested types, from Field to
        // UnitOfMeasure. Each is one call, so the count of calls must match the count of nested
        // class files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class",new Date(1723680863858L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class",new Date(1723680863860L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FrequencyOfRecurringPaymentsValues.class",new Date(1723680863862L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class",new Date(1723680863864L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class",new Date(1723680863867L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class",new Date(1723680863869L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class",new Date(1723680863871L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$PaymentAmountIndicator.class",new Date(1723680863873L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$RecurringPaymentType.class",new Date(1723680863875L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class",new Date(1723680863877L),patch_status);
        // TLVTags also appears nested in VisaTlvData, SupportingInformationTlvData and
        // DomesticAndLocalizedData. All four paths differ only in the outer-class part.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class",new Date(1723680863879L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class",new Date(1723680863882L),patch_status);
        // UnitOfMeasure appears again nested in VisaBase12, and that entry is a separate file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class",new Date(1723680863884L),patch_status);
        // VisaAddressVerificationData leads a group of ten nested types, ending with
        // VerificationTag.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class",new Date(1723680863890L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AddressVerificationResult.class",new Date(1723680863892L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class",new Date(1723680863894L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class",new Date(1723680863897L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class",new Date(1723680863899L),patch_status);
        // DataSet is nested in several classes here: AdditionalTransactionSpecificData,
        // TransactionSpecificDataTlv, this class, VisaTlvData and SupportingInformationTlvData.
        // Each has its own path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$DataSet.class",new Date(1723680863901L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$FirstUseIndicator.class",new Date(1723680863903L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class",new Date(1723680863905L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$UpdateChannel.class",new Date(1723680863908L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$VerificationResult.class",new Date(1723680863910L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$VerificationTag.class",new Date(1723680863912L),patch_status);
        // VisaBase12 is the largest group: the outer class file plus 66 nested types, ending with
        // _3D_Secure_Indicator. The outer class gets 1723680863922, 10 ms after the previous
        // entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class",new Date(1723680863922L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$AccountNameRequestResult.class",new Date(1723680863924L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$AccountOwnerNameRequested.class",new Date(1723680863927L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$AccountType.class",new Date(1723680863929L),patch_status);
        // Nested names are used exactly as they stand. This method checks only that a matching
        // path string is passed, not what the class contains.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$AmountsWrapper.class",new Date(1723680863931L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$AmountType.class",new Date(1723680863933L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class",new Date(1723680863936L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class",new Date(1723680863938L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class",new Date(1723680863940L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class",new Date(1723680863942L),patch_status);
        // Constant also appears nested in VisaBase2PostIncoming, so two distinct Constant files
        // are checked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class",new Date(1723680863944L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class",new Date(1723680863946L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCodeAlpha.class",new Date(1723680863949L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class",new Date(1723680863951L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class",new Date(1723680863953L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class",new Date(1723680863955L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class",new Date(1723680863957L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Exponent.class",new Date(1723680863959L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class",new Date(1723680863961L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class",new Date(1723680863964L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$FirstNameAccountMatchDecision.class",new Date(1723680863966L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$FleetPurchaseType.class",new Date(1723680863968L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$FleetServiceType.class",new Date(1723680863970L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$FullNameAccountMatchDecision.class",new Date(1723680863972L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class",new Date(1723680863974L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class",new Date(1723680863977L),patch_status);
        // Hashtables is a nested type of VisaBase12. It is unrelated by path to the hashtablestate
        // subpackage entries further down, which sit in their own directory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class",new Date(1723680863979L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class",new Date(1723680863981L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class",new Date(1723680863983L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class",new Date(1723680863985L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$LastNameAccountMatchDecision.class",new Date(1723680863987L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MappedFundSource.class",new Date(1723680863989L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class",new Date(1723680863991L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MiddleNameAccountMatchDecision.class",new Date(1723680863993L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MoneySendReferenceDataIdentificationSubType.class",new Date(1723680863996L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MoneySendReferenceDataIdentificationType.class",new Date(1723680863998L),patch_status);
        // MsgReasonCode also appears under SmsPrivateUse. The two paths point to different files
        // even though the simple names match.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MsgReasonCode.class",new Date(1723680864000L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class",new Date(1723680864002L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PosDataTerminalType.class",new Date(1723680864004L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PosEnvironment.class",new Date(1723680864006L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PurchaseAmountType.class",new Date(1723680864008L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PurchaseTaxAmountType.class",new Date(1723680864010L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class",new Date(1723680864013L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RecurringAmountPaymentType.class",new Date(1723680864015L),patch_status);
        // The value jumps by 23 ms here (1723680864015 to 1723680864038), inside the same nested
        // group. The literals are independent, so such gaps carry no meaning in this code.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RecurringPaymentType.class",new Date(1723680864038L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RecurringType.class",new Date(1723680864040L),patch_status);
        // The value moves by 9 ms here (1723680864040 to 1723680864049). Any value can be edited
        // without touching the others, since each call takes its own literal.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ResponseCodeCategory.class",new Date(1723680864049L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class",new Date(1723680864051L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class",new Date(1723680864053L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SelectedOffer.class",new Date(1723680864056L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class",new Date(1723680864058L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class",new Date(1723680864060L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class",new Date(1723680864062L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class",new Date(1723680864064L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class",new Date(1723680864066L),patch_status);
        // SwitchKeyTableFieldLengths and the Old variant that follows are separate nested types.
        // SwitchKeyTableFields and its Old variant below are two more, so all four get their own
        // checks.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class",new Date(1723680864068L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class",new Date(1723680864070L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class",new Date(1723680864073L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class",new Date(1723680864075L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TaxExempt.class",new Date(1723680864077L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TimeCode.class",new Date(1723680864079L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TimeInfoType.class",new Date(1723680864081L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TimeInterval.class",new Date(1723680864083L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class",new Date(1723680864085L),patch_status);
        // The step here is 8 ms (1723680864085 to 1723680864093). This is the last group of
        // entries before the final VisaBase12 nested types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnitOfMeasure.class",new Date(1723680864093L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class",new Date(1723680864095L),patch_status);
        // The leading underscore is part of the nested class's name and must match the file name
        // exactly. This is the last VisaBase12 entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class",new Date(1723680864099L),patch_status);
        // VisaBase2Incoming is followed by its four nested types. DateFormat is also nested in
        // VisaBase2PostIncoming, and ExtendedTranType is also nested in VisaBase12.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class",new Date(1723680864106L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class",new Date(1723680864108L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class",new Date(1723680864110L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class",new Date(1723680864112L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class",new Date(1723680864114L),patch_status);
        // VisaPrivateUseFields is followed by four direct nested types and one type nested two
        // levels deep.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class",new Date(1723680864121L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class",new Date(1723680864123L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class",new Date(1723680864125L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$UniqueAccountResultConstants.class",new Date(1723680864127L),patch_status);
        // Two '$' separators mean PresenceIndicator is nested inside VisaCVV2Data, which is itself
        // nested in VisaPrivateUseFields. This entry comes before its enclosing type's file. As
        // shown here, the calls are independent and run strictly in written order.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$VisaCVV2Data$PresenceIndicator.class",new Date(1723680864129L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$VisaCVV2Data.class",new Date(1723680864132L),patch_status);
        // VisaTlvData is listed with five nested types. The step to DataSet below is 6 ms
        // (1723680864140 to 1723680864146).
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class",new Date(1723680864138L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$AccountNameRequested.class",new Date(1723680864140L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class",new Date(1723680864146L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class",new Date(1723680864148L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class",new Date(1723680864150L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class",new Date(1723680864152L),patch_status);
        // Mappings has no nested entries. It is one of several top-level classes checked as a
        // single path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class",new Date(1723680864159L),patch_status);
        // Here the value jumps by 15 ms (1723680864159 to 1723680864174) before
        // CustomPaymentService and its five nested types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class",new Date(1723680864174L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class",new Date(1723680864176L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class",new Date(1723680864178L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class",new Date(1723680864181L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class",new Date(1723680864183L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$PurchaseIdentifier.class",new Date(1723680864185L),patch_status);
        // VisaBase2PostIncoming is listed with two nested types, Constant and DateFormat.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class",new Date(1723680864191L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class",new Date(1723680864193L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class",new Date(1723680864195L),patch_status);
        // CompliancyChecker and the formatter class below are single entries with no nested files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class",new Date(1723680864201L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVisa1ByteOr2Bytes.class",new Date(1723680864208L),patch_status);
        // AdditionalPosInfo is listed with thirteen nested types, from BillPayment to
        // TransactionIndicator. This is the second-largest nested group after VisaBase12.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class",new Date(1723680864214L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class",new Date(1723680864216L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class",new Date(1723680864218L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class",new Date(1723680864220L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class",new Date(1723680864222L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class",new Date(1723680864224L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class",new Date(1723680864226L),patch_status);
        // Field is nested in many classes here. Each outer class gives a separate Field file with
        // its own entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class",new Date(1723680864229L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class",new Date(1723680864231L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class",new Date(1723680864233L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class",new Date(1723680864235L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class",new Date(1723680864237L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class",new Date(1723680864239L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class",new Date(1723680864241L),patch_status);
        // A second length-formatter class with no nested types. Each top-level class still needs
        // its own line even when no inner classes accompany it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class",new Date(1723680864247L),patch_status);
        // SupportingInformationTlvData is listed with three nested types. The step from DataSet to
        // Field is 3 ms and from Field to TLVTags is 6 ms.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class",new Date(1723680864258L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class",new Date(1723680864260L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class",new Date(1723680864263L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class",new Date(1723680864269L),patch_status);
        // VisaFleetProductData is checked as a single entry, followed by AuxiliaryTransactionData
        // and its four nested tag and dataset types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaFleetProductData.class",new Date(1723680864275L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class",new Date(1723680864281L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$CardEnvironmentDataTags.class",new Date(1723680864283L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class",new Date(1723680864286L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class",new Date(1723680864288L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class",new Date(1723680864290L),patch_status);
        // Exception-style class names beginning with X appear throughout the list. They are
        // checked the same way as every other class file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendMVVToVisaSink.class",new Date(1723680864296L),patch_status);
        // AdditionalResponseData and the following Tcr1, Tcr4SupplementalFinData,
        // Tcr4SupplementalFinPromotionData and installment classes each have one nested Field
        // entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class",new Date(1723680864302L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class",new Date(1723680864304L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class",new Date(1723680864311L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class",new Date(1723680864313L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class",new Date(1723680864319L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class",new Date(1723680864321L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class",new Date(1723680864328L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class",new Date(1723680864330L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment.class",new Date(1723680864336L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment$Field.class",new Date(1723680864338L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended.class",new Date(1723680864344L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended$Field.class",new Date(1723680864346L),patch_status);
        // DomesticAndLocalizedData is listed with two nested types, Field and TLVTags.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData.class",new Date(1723680864353L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$Field.class",new Date(1723680864355L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$TLVTags.class",new Date(1723680864357L),patch_status);
        // BinRangeLeaf and BinRangeTree are separate top-level classes with one entry each. The
        // two exception classes after them are also single entries.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class",new Date(1723680864363L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class",new Date(1723680864369L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class",new Date(1723680864375L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class",new Date(1723680864381L),patch_status);
        // The BIN-loading classes start here: the loader, then the parser with its nested types,
        // then the ARDEF file-data class.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class",new Date(1723680864388L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class",new Date(1723680864397L),patch_status);
        // The numeric suffix follows Java's naming for an anonymous class compiled inside
        // VisaBase12BinParser. It gets its own .class file, so it needs its own check.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class",new Date(1723680864399L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class",new Date(1723680864402L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class",new Date(1723680864404L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class",new Date(1723680864406L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class",new Date(1723680864408L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class",new Date(1723680864410L),patch_status);
        // VisaBinLoadARDEFFileData has one nested type, Fields, and four single-entry exception
        // classes follow it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class",new Date(1723680864417L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class",new Date(1723680864419L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class",new Date(1723680864425L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class",new Date(1723680864431L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class",new Date(1723680864438L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class",new Date(1723680864444L),patch_status);
        // Tlv is checked as one entry. It is separate from TlvList and from the nested TLVTags
        // types listed elsewhere.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class",new Date(1723680864450L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class",new Date(1723680864462L),patch_status);
        // FleetCards has one nested type, FleetCardGroup. Next come AdditionalDataFinFraud and
        // AdditionalDataCCTR with their nested types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class",new Date(1723680864468L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class",new Date(1723680864470L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class",new Date(1723680864476L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class",new Date(1723680864478L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class",new Date(1723680864484L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class",new Date(1723680864486L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class",new Date(1723680864488L),patch_status);
        // Two fleet additional-data classes are checked as single entries, with no nested types
        // listed.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class",new Date(1723680864494L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class",new Date(1723680864501L),patch_status);
        // BerTlvChipData has one nested Tag type. That gives yet another $Tag path, distinct from
        // the others by its outer-class prefix.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class",new Date(1723680864507L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class",new Date(1723680864509L),patch_status);
        // EchoDataSink and its Field are a separate pair of files from the EchoDataSource entries
        // listed earlier.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class",new Date(1723680864515L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class",new Date(1723680864517L),patch_status);
        // Format2PinFileUpdate is listed with two nested types, AlgorithmId and Field.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class",new Date(1723680864523L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class",new Date(1723680864525L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class",new Date(1723680864528L),patch_status);
        // GatewayTransactionIdentifier is listed with two nested types. GenericMapping below is a
        // single entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class",new Date(1723680864534L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class",new Date(1723680864536L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class",new Date(1723680864538L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class",new Date(1723680864544L),patch_status);
        // Header and its Field, then IncrementalAuthHashValue and its one nested type, follow the
        // same pattern of outer file plus nested files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class",new Date(1723680864550L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class",new Date(1723680864552L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class",new Date(1723680864559L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class",new Date(1723680864561L),patch_status);
        // RetentionDataSink and RetentionData are separate classes, each with its own nested Field
        // file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class",new Date(1723680864567L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class",new Date(1723680864569L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class",new Date(1723680864575L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class",new Date(1723680864578L),patch_status);
        // A single stream-formatter class, followed by SwitchKeySource and its Field.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class",new Date(1723680864584L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class",new Date(1723680864590L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class",new Date(1723680864592L),patch_status);
        // This Tag is a top-level class with two nested types, EMVTagID and Format. Its path has
        // no '$', which keeps it separate from every nested $Tag entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class",new Date(1723680864598L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class",new Date(1723680864601L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class",new Date(1723680864603L),patch_status);
        // Tcr1ForTc52 and Tcr0ForTc48 are separate from Tcr1 and Tcr0 because their names differ.
        // Each has its own Field file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class",new Date(1723680864609L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class",new Date(1723680864611L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class",new Date(1723680864617L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class",new Date(1723680864619L),patch_status);
        // Tcr4 and Tcr5 are each listed with one nested Field type.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class",new Date(1723680864626L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class",new Date(1723680864628L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class",new Date(1723680864634L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class",new Date(1723680864636L),patch_status);
        // TlvList has one nested type, DefaultLength. Track1Converter below is a single entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class",new Date(1723680864642L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class",new Date(1723680864644L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class",new Date(1723680864650L),patch_status);
        // The value jumps by 13 ms here (1723680864650 to 1723680864663). The single-entry classes
        // that follow are mostly exception types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class",new Date(1723680864663L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class",new Date(1723680864670L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class",new Date(1723680864676L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class",new Date(1723680864683L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class",new Date(1723680864689L),patch_status);
        // Tcr0 is listed with five nested types, from Dispute_Field to TransactionCodeQualifier.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class",new Date(1723680864695L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class",new Date(1723680864698L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class",new Date(1723680864700L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class",new Date(1723680864702L),patch_status);
        // TransactionCode is also nested in VisaBase2Incoming. The two are separate files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCode.class",new Date(1723680864704L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class",new Date(1723680864706L),patch_status);
        // Tcr7 and its Field are the last entries in the package's root directory before the
        // subpackage directories start.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class",new Date(1723680864712L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class",new Date(1723680864714L),patch_status);
        // Subpackages map to subdirectories, so the extra upgrade segment in the path matches the
        // package name. The class names must sit under that directory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class",new Date(1723680864717L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class",new Date(1723680864721L),patch_status);
        // The list goes back to root-package classes after the upgrade entries. Within the
        // package, the written order does not follow the directory layout.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class",new Date(1723680864727L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class",new Date(1723680864729L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class",new Date(1723680864735L),patch_status);
        // The hashtablestate subpackage has an abstract-named manager with two nested types, a
        // sync message handler and a concrete manager.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class",new Date(1723680864739L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class",new Date(1723680864741L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class",new Date(1723680864743L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class",new Date(1723680864747L),patch_status);
        // The step here is 18 ms (1723680864747 to 1723680864765). It is one of the larger gaps
        // among the subpackage entries.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class",new Date(1723680864765L),patch_status);
        // The eventrecorder\events directory holds event classes. Two more groups of them appear
        // further down, together with the properties files in the same directory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class",new Date(1723680864770L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class",new Date(1723680864774L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class",new Date(1723680864778L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class",new Date(1723680864783L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class",new Date(1723680864787L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",new Date(1723680864792L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\TransactionTimeout.class",new Date(1723680864796L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class",new Date(1723680864800L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class",new Date(1723680864804L),patch_status);
        // The xml directory has several subdirectories, each with its own classes. Four of them
        // contain a class named ObjectFactory, and each is checked at its own path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class",new Date(1723680864808L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class",new Date(1723680864811L),patch_status);
        // The baseI subdirectory has four classes and no ObjectFactory entry, unlike
        // financialfrauddata, realtimesubstantiation, originalmsgfields and adjustmentcomponent.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class",new Date(1723680864815L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferReceiverData.class",new Date(1723680864818L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class",new Date(1723680864822L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class",new Date(1723680864825L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class",new Date(1723680864829L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",new Date(1723680864832L),patch_status);
        // HealthcareAmount is nested in RealtimeSubstantiation, so it keeps the '$' form even
        // inside the xml subdirectory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",new Date(1723680864835L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class",new Date(1723680864838L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class",new Date(1723680864841L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class",new Date(1723680864844L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class",new Date(1723680864848L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class",new Date(1723680864851L),patch_status);
        // AdjustmentComponent, DisputeDetail and ObjectFactory close the xml entries.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class",new Date(1723680864855L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class",new Date(1723680864858L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class",new Date(1723680864861L),patch_status);
        // These paths use a different package directory (postilion\realtime\sdk\message\bitmap),
        // but still under the same visabase12\java\classes root. The prefix decides where each
        // class file is looked for.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class",new Date(1723680864863L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class",new Date(1723680864866L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class",new Date(1723680864868L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class",new Date(1723680864870L),patch_status);
        // The list goes back to eventrecorder\events for six more event classes. Entries for one
        // directory do not need to be next to each other.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\IgnoredDuplicate0430Message.class",new Date(1723680864877L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\InvalidMVVData.class",new Date(1723680864881L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\InvalidIccRequestData.class",new Date(1723680864885L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",new Date(1723680864890L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",new Date(1723680864894L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class",new Date(1723680864898L),patch_status);
        // The class file for this patch class is itself among the checked paths, with the last
        // class timestamp, 1723680864900.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch371.class",new Date(1723680864900L),patch_status);
        // The non-class files begin here. This doc entry's timestamp, 1723680806346, is lower than
        // every class entry's, so the values are not in rising order across the whole list.
        checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm",new Date(1723680806346L),patch_status);
        // A native library under the bin directory rather than java\classes. It is checked through
        // the same checkFileDate call as the class files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll",new Date(1723680769031L),patch_status);
        // Properties files sit beside the event classes in the events directory because resources
        // are stored in the same directory as their package's classes.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",new Date(1723680789790L),patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",new Date(1723680789794L),patch_status);
        // The same path was passed earlier with 1723680789790; here it is passed again with
        // 1723680858734, 68944 ms later. Both calls receive the same patch_status.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",new Date(1723680858734L),patch_status);
        // The _en properties path is likewise passed twice, with 1723680789794 earlier and
        // 1723680858738 here, a difference of 68944 ms.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",new Date(1723680858738L),patch_status);
        // The library path passed earlier with 1723680769031 is passed again with 1723680858720,
        // 89689 ms later. This is the final check before the status is returned.
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll",new Date(1723680858720L),patch_status);
        // Returns the object created at the start of the method, not a copy. It reflects whatever
        // the checkFileDate calls above did to it.
        return patch_status;
    }

}
