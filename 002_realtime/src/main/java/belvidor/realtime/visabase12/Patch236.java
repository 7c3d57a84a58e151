/*
 * Defines a maintenance patch that supplies a version string, a description and a validation step.
 * doValidation creates one PatchStatus and passes it to checkFileDate, together with a file path
 * and one shared date string, once per listed file. It then returns that same object, so whatever
 * the checks record on it is what the caller gets back. The paths cover top-level classes, their
 * nested types and subpackage classes under the visabase12 classes folder, four classes under an
 * sdk bitmap folder, this patch's own class, a help file, a native library and two properties
 * resources.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/** PSTLN-27692: Support for DE 114, Dataset ID 6D in Fuel Completion Advice (0620/120) Messages */
public class Patch236 extends APatch
{
    /**
     * Returns a constant literal, so the value is the same for every instance and every call. It
     * takes no input and reads no fields. Being protected, it can be reached from subclasses and
     * from code in the same package, not from unrelated callers.
     */
    protected String getVersionString()
    {
        // The fourth dotted group, 236, matches the number in the class name and the
        // Patch236.class path checked near the end of doValidation. When the patch is renumbered,
        // these three have to be changed together.
        return "v5.3.00.236.752063";
    }

    /**
     * Like getVersionString, it reads no state and returns a literal, so a new instance and a
     * long-lived one report exactly the same text.
     */
    protected String getDescription()
    {
        // This literal repeats the class Javadoc word for word, but the two are separate copies. A
        // change to the description must be made in both places for them to keep matching.
        return "PSTLN-27692: Support for DE 114, Dataset ID 6D in Fuel Completion Advice (0620/120) Messages";
    }

    /**
     * Builds its result through a run of side-effecting calls rather than by combining return
     * values. Any value checkFileDate returns is discarded by these statement calls, so the
     * returned PatchStatus is the only channel for results. The method declares no checked
     * exceptions, so only unchecked ones can escape from checkFileDate. If one does, the checks
     * after it are skipped and no status is returned.
     */
    protected PatchStatus doValidation()
    {
        // A new PatchStatus is created on every call, so nothing from an earlier validation run
        // carries over. The same reference is passed to every check below and returned at the end.
        PatchStatus patch_status = new PatchStatus();
        // Inside a Java string literal each \\ stands for one backslash. This argument therefore
        // reaches checkFileDate as the percent-delimited placeholder followed by single-backslash
        // segments: visabase12, java, classes, then the class's package folders and the file name.
        // The date argument is one literal repeated in every call, written as year/month/day with
        // slashes, so changing the target date means editing every line.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2019/11/26", patch_status);
        // A file name containing $ names a nested type of the class written before the $. Here 35
        // such entries follow the VisaBase12 outer class. A nested type added to that class is not
        // checked until a matching line is added to this block.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class", "2019/11/26", patch_status);
        // The leading underscore is part of the file name as written. The path has to name the
        // file exactly as it exists, so it must not be tidied into another spelling.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class", "2019/11/26", patch_status);
        // Iso8583Base1 and its 31 nested-type entries, AccountType through TranType, form one
        // block. This lets the group be reviewed or extended together without searching the rest
        // of the list.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2019/11/26", patch_status);
        // From here, smaller outer classes follow, each with its own nested entries directly after
        // it: DomesticAndLocalizedData with two, EchoDataSource with two, SmsPrivateUse with five
        // and VisaAddressVerificationData with four.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$TLVTags.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$TokenDataIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class", "2019/11/26", patch_status);
        // Mappings has no $ entries beside it, so only its own file is checked. A nested type
        // added to it later would need its own line here.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2019/11/26", patch_status);
        // VisaTlvData is followed by four nested entries: DataSet, Field, TLVTags and
        // TLVTagValues. The capitalisation of TLV in these names is kept exactly as it appears in
        // the file names.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2019/11/26", patch_status);
        // Both VisaBase2Incoming and, further down, VisaBase2PostIncoming list a nested DateFormat
        // entry. The outer class name before the $ keeps the two files apart, so each path must
        // carry its own outer class name.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2019/11/26", patch_status);
        // BinRangeLeaf, BinRangeTree, XFileIsEmpty, XInvalidUserParameter and VisaBase12BinLoader
        // are single-file entries with no nested entries listed beside them.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class", "2019/11/26", patch_status);
        // This entry is numbered rather than named. A $ followed by a number is Java's binary-name
        // form for an anonymous class, so the file name depends on the order of such classes
        // inside VisaBase12BinParser, not on any name. Reordering those classes can change which
        // file this line points at.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class", "2019/11/26", patch_status);
        // The remaining five VisaBase12BinParser nested entries, AccountFunding through
        // UserParameters, bring its total to six including the numbered one.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class", "2019/11/26", patch_status);
        // VisaBinLoadARDEFFileData is followed by its single nested Fields entry, plural unlike
        // the Field entries elsewhere. The four X-prefixed entries after it sit in the same
        // top-level folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class", "2019/11/26", patch_status);
        // AdditionalPosInfo carries 13 nested entries, BillPayment through TransactionIndicator.
        // That is the most of any class here after VisaBase12 and Iso8583Base1. Its
        // TerminalEntryCap and TerminalType share names with nested entries of Iso8583Base1 but
        // are separate files, told apart by the outer name.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2019/11/26", patch_status);
        // LengthFormatterVarBinary2Bytes, Tlv and XUnableToUnpackTLVdata are single files. The
        // mixed case in TLVdata is kept as written, since the path must match the real file name.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class", "2019/11/26", patch_status);
        // Field recurs as a nested name under many outer classes in this list, starting here. Each
        // occurrence is a distinct file because the outer class name precedes the $, so copying a
        // line and changing only the part after the $ would point at the wrong class.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class", "2019/11/26", patch_status);
        // FleetCards has one nested entry, FleetCardGroup. TransactionSpecificDataTlv, next, has
        // two: DataSet and Tag.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2019/11/26", patch_status);
        // VisaBase2PostIncoming is listed with Constant and DateFormat, apart from
        // VisaBase2Incoming, which appears earlier. Entries for related names are not kept next to
        // each other.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2019/11/26", patch_status);
        // AdditionalDataFinFraud has one nested entry and AdditionalDataCCTR two. The two
        // AdditionalData fleet classes that follow are single files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2019/11/26", patch_status);
        // AuxiliaryTransactionData is followed by three nested entries: DatasetID,
        // DeviceParameterTags and WalletParameterTags.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class", "2019/11/26", patch_status);
        // BerTlvChipData$Tag is a different file from the top-level Tag.class listed later. The
        // latter has no $ and carries its own nested EMVTagID and Format entries.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2019/11/26", patch_status);
        // CustomPaymentService is followed by four nested entries, AuthCharIndicator through
        // MarketSpecificDataIdentifier. CompliancyChecker, just above, is a single file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2019/11/26", patch_status);
        // EchoDataSink mirrors the earlier EchoDataSource pattern with a nested Field entry, but
        // as a separate outer class at its own place in the list.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2019/11/26", patch_status);
        // Format2PinFileUpdate has two nested entries, AlgorithmId and Field.
        // GatewayTransactionIdentifier, next, also has two.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2019/11/26", patch_status);
        // GenericMapping is a single file. Header is followed by its nested Field.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2019/11/26", patch_status);
        // IncrementalAuthHashValue has one nested entry, whose name repeats the outer name with a
        // Fields suffix. InterchangeHelper, after it, is a single file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2019/11/26", patch_status);
        // RetentionDataSink and RetentionData each list one nested Field. Their names differ only
        // by the Sink suffix, so a path typo here would silently check the other class's file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class", "2019/11/26", patch_status);
        // StreamFormatterFieldFixedToStringBinary is a single file. SwitchKeySource follows with
        // its nested Field.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class", "2019/11/26", patch_status);
        // This is the top-level Tag class, with two nested entries, EMVTagID and Format. It is
        // unrelated in file terms to the Tag entries nested under other classes.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2019/11/26", patch_status);
        // Tcr1, Tcr1ForTc52, Tcr0ForTc48, Tcr4 and Tcr5 each list one Field entry. Other Tcr
        // classes (Tcr0, Tcr3, Tcr7 and the Tcr4-prefixed ones) come much later, so finding every
        // Tcr entry needs a search rather than a look at one block.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2019/11/26", patch_status);
        // TlvList has one nested entry, DefaultLength. Track1Converter is a single file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2019/11/26", patch_status);
        // TransactionSpecificDataUsage2 is followed by nine nested entries, Field through
        // UnitOfMeasure, the largest group in this part of the list.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2019/11/26", patch_status);
        // VisaPrivateUseFields has two nested entries, Bit and PosEnvironment. Bit also appears
        // nested under Iso8583Base1, SmsPrivateUse and CustomPaymentService, each a separate file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2019/11/26", patch_status);
        // VisaBase12ActiveActiveSignOnMsgHandler and the four X-prefixed names after it are single
        // files in the top-level folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2019/11/26", patch_status);
        // Tcr0 is followed by four nested entries: Dispute_Field, Field, Settlement and
        // TransactionCodeQualifier. Dispute_Field keeps its underscore as written.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2019/11/26", patch_status);
        // Tcr3 and Tcr7 each list one Field entry, closing the second run of Tcr entries.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2019/11/26", patch_status);
        // The upgrade entries add one folder segment after visabase12, matching a subpackage. If a
        // class moves into or out of a subpackage, its path here has to follow it to the new
        // folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2019/11/26", patch_status);
        // PaymentAccountReferenceData is a single file. The three Tcr4-prefixed classes after it
        // each list one Field entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class", "2019/11/26", patch_status);
        // SupportingInformationTlvData is followed by three nested entries, DataSet, Field and
        // TLVTags. XUnableToExtractSupportingInformationField after them is a single file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class", "2019/11/26", patch_status);
        // The hashtablestate subfolder holds five entries: AHashtableManager with two nested
        // entries, then ActiveActiveHashtableSyncMsgHandler and VisaBase12HashtableManager.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2019/11/26", patch_status);
        // These eight entries sit two folder segments deep, under eventrecorder and events. Three
        // more entries for the same folder come after the bitmap group, so the folder's entries
        // are split across two places.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class", "2019/11/26", patch_status);
        // Each xml entry adds two segments, xml and one of seven subfolders: financialfrauddata,
        // baseI, realtimesubstantiation, baseII, veas, originalmsgfields and adjustmentcomponent.
        // The subfolder names mix case, as in baseI and baseII, and are used as they stand.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class", "2019/11/26", patch_status);
        // ObjectFactory.class is listed under five different xml subfolders. These are separate
        // files told apart only by the folder, so the subfolder segment decides which one is
        // checked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/11/26", patch_status);
        // A nested entry inside an xml subfolder combines both rules: the subfolder segment
        // chooses the folder and the $ part names the nested type of RealtimeSubstantiation.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2019/11/26", patch_status);
        // Original0100Fields, Original0110Fields and OriginalMsgFields share the originalmsgfields
        // folder with that folder's ObjectFactory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2019/11/26", patch_status);
        // The adjustmentcomponent folder closes the xml group with three entries, including its
        // own ObjectFactory.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class", "2019/11/26", patch_status);
        // These classes sit in the belvidor.realtime.sdk.message.bitmap package, yet under the
        // visabase12 classes folder. The path follows that package, not the visabase12 package.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2019/11/26", patch_status);
        // The four bitmap entries form singular and plural pairs: VisaAdditionalAmount with
        // VisaAdditionalAmounts, and VisaValidatorAdditionalAmount with
        // VisaValidatorAdditionalAmounts. Each spelling is a separate file, so dropping or adding
        // a trailing s points the check at the other file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2019/11/26", patch_status);
        // These three entries return to the eventrecorder\events folder. Two of them carry the
        // same names as the X-prefixed BinLoad classes in the top-level folder, minus the X, yet
        // they are separate files in different folders.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class", "2019/11/26", patch_status);
        // This patch class's own file is checked in the top-level visabase12 classes folder.
        // Renaming or renumbering the patch class means updating this path to match.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch236.class", "2019/11/26", patch_status);
        // Not a class file: the path leaves java\classes for a doc folder and names a compiled
        // HTML help file, so the list covers documentation as well as code.
        checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2019/11/26", patch_status);
        // A Windows dynamic-link library under the bin folder, outside the class path folders,
        // checked with the same date string as the class files.
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/11/26", patch_status);
        // EventDescriptions.properties is the base file of a Java resource bundle and
        // EventDescriptions_en.properties its English-locale variant, by the standard naming. Both
        // sit in the events package folder, which is where a bundle named after that package would
        // be looked up on the class path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/11/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/11/26", patch_status);
        // Returns the object created at the top once every check has run. Nothing here inspects
        // its contents, so deciding pass or fail from what the checks recorded is up to the
        // caller.
        return patch_status;
    }
}
