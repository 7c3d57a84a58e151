/*
 * Supplies one patch's description text, its version string and a validation step for a framework
 * base class, APatch. Validation makes a fresh PatchStatus, hands that same object to
 * checkFileDate once for each file in a fixed list of installed files, all paired with one date
 * literal, and returns it. The class has no fields, so no state is kept between calls and no call
 * order is needed among the three methods. Each path is a string literal with escaped backslashes
 * under a percent-delimited root token, so the list changes only when the source is edited.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Each method here builds its result from literals alone, or, in doValidation, from checkFileDate
 * calls. So two instances, or two calls on one instance, give equal descriptions and version
 * strings, and each validation run starts from its own empty status object.
 */
public class Patch250 extends APatch
{

  //---------------------------------------------------------------------------
  // Start custom get description/version implementation (do not delete this line)

  /**
   * Returns a description of this patch
   */
  protected String getDescription()
  {
    // The two string literals are joined into one value with a single newline between the two
    // entries and none at the end. A caller that splits on newlines gets exactly two lines. Adding
    // an entry means adding another concatenated literal, led by its own newline.
    return "PSTLN-30119: Visa Installment Transactions - New optional functionality"
      + "\nPSTLN-30121: AFT and OCT Processing";
  }

  /**
   * Returns the version number of this patch
   */
  protected String getVersionString()
  {
    // The version is one literal of dot-separated fields, returned as is. Nothing here parses,
    // pads or checks it, so any change to its form passes straight to every caller of
    // getVersionString.
    return "v5.3.00.250.771832";
  }

  // End custom get description/version implementation (do not delete this line)
  //---------------------------------------------------------------------------



  //---------------------------------------------------------------------------
  // Start custom validation implementation (do not delete this line)

  /**
   * Validates this patch has been applied successfully and returns the result.
   *
   */
  protected PatchStatus doValidation()
  {
    // A new status object is made on every call. It is the only one passed to the checks below and
    // the one returned, so results from one validation run never mix with those of an earlier run.
    PatchStatus patch_status = new PatchStatus();

    // Each call passes three arguments: a full file path, the expected date as a year/month/day
    // string with slashes, and the shared status object. In the source each separator is written
    // as two backslashes, which is one backslash in the string, so the path uses single backslash
    // separators. The root token in percent signs is passed unchanged; this method does nothing to
    // expand it. The date is repeated as a literal in every call rather than held in a constant,
    // so changing the expected date means editing every line.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2020/09/10", patch_status );
    // A dollar sign in a class file name joins a nested type's name to the name of its enclosing
    // type. Each nested type has its own file and needs its own entry. For example, nested type
    // Constant inside VisaBase12 gives the file name VisaBase12$Constant.class, checked a few
    // lines below.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MsgReasonCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class", "2020/09/10", patch_status );
    // Here the list moves from the nested types of VisaBase12 to another top-level type. Its own
    // class file comes first and the file for its nested Field type follows. The same
    // outer-then-nested order is used for most top-level types further down.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment$Field.class", "2020/09/10", patch_status );
    // This type and the one above each have their own nested type named Field. They are told apart
    // only by the outer name before the dollar sign, so both entries are needed.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended$Field.class", "2020/09/10", patch_status );
    // The block that starts here covers one top-level type and, on the lines after it, each of its
    // nested types in turn. A nested type added to or removed from that type changes the set of
    // files on disk, and this run of entries has to be changed to match by hand.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2020/09/10", patch_status );
    // Only the outer class file is listed for this type and the next few single entries. Had a
    // nested type been declared there, it would have its own dollar-sign file, and that file is
    // not among the paths this method checks.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$TLVTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$TokenDataIndicator.class", "2020/09/10", patch_status );
    // Mappings and the single entries around it have no dollar-sign files after them in this list.
    // Each is therefore checked as one file.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2020/09/10", patch_status );
    // BinRangeLeaf and BinRangeTree sit side by side in the list, each as a single top-level file.
    // Their position in the list has no effect on the result, because doValidation has no branches
    // and makes every call in turn.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class", "2020/09/10", patch_status );
    // A number after the dollar sign is how an anonymous class inside VisaBase12BinParser is named
    // on disk. The number comes from the anonymous class's place in the source, so adding,
    // removing or reordering anonymous classes there changes which numbered files exist, and this
    // entry must follow.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class", "2020/09/10", patch_status );
    // The outer file and its nested Fields file are both listed. The nested type here is named
    // Fields, not Field, so the name in the path must match the declared name exactly.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class", "2020/09/10", patch_status );
    // The longest single run of nested types in the list follows this outer file. Every nested
    // type of AdditionalPosInfo named in this run is checked separately, all against the same date
    // literal.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2020/09/10", patch_status );
    // The type files from here to the event entries are checked one at a time and don't depend on
    // one another. A missing entry just means that file is never looked at; it has no effect on
    // the calls around it.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class", "2020/09/10", patch_status );
    // CompliancyChecker is listed as a single file, and CustomPaymentService follows with its
    // nested types. The pattern is the same as above: outer file first, then one entry per
    // dollar-sign file.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2020/09/10", patch_status );
    // GenericMapping has no nested entries, while Header on the next line is followed by its
    // nested Field type. Nested entries are listed only for the types that have them.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2020/09/10", patch_status );
    // The Tcr types from here on each pair an outer file with a nested Field file. The pairs are
    // listed in this order: Tcr1, Tcr1ForTc52, Tcr0ForTc48, Tcr4 and Tcr5. Tcr0, Tcr3 and Tcr7
    // come further down, at the end of the top-level block.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2020/09/10", patch_status );
    // TlvList is followed by its nested DefaultLength type. The Tlv type listed earlier is a
    // separate single-file entry, so the two are checked independently.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2020/09/10", patch_status );
    // This outer type is followed by the longest run of nested-type entries after
    // AdditionalPosInfo. Each named nested type appears once, in the order shown.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2020/09/10", patch_status );
    // Tcr0 has more nested types than the other Tcr types: three enumerated-style names plus
    // Field. Each one is listed, so all four of its dollar-sign files are checked along with the
    // outer file.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2020/09/10", patch_status );
    // One more folder level starts here. The upgrade subpackage sits under the module's classes
    // folder, and its files are checked with the same date literal and the same status object as
    // the flat top-level files.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2020/09/10", patch_status );
    // After the upgrade subfolder, the list goes back to the top-level classes folder. Paths for
    // files in one folder don't have to be grouped together, because each call stands alone.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class", "2020/09/10", patch_status );
    // The hashtablestate subfolder is listed next. Its abstract-named manager class is followed by
    // two nested types, both checked as separate dollar-sign files.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2020/09/10", patch_status );
    // These entries point one folder deeper still, into eventrecorder under the events folder.
    // Each event type is listed as a single class file with no nested entries.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class", "2020/09/10", patch_status );
    // The xml entries are spread across several subfolders, one per subpackage. Folders such as
    // financialfrauddata, veas and realtimesubstantiation each hold their own ObjectFactory class
    // file. The name is the same but the folder differs, so each one needs its own entry.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2020/09/10", patch_status );
    // A nested type of a class in an xml subfolder follows the same dollar-sign naming as in the
    // top-level folder. It is checked under that subfolder's path.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2020/09/10", patch_status );
    // The adjustmentcomponent subfolder is the last of the xml entries. Its three class files are
    // checked the same way as those in the other xml subfolders.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class", "2020/09/10", patch_status );
    // These classes are in the belvidor.realtime.sdk.message.bitmap package, not in visabase12.
    // They are still installed under the visabase12 classes folder, so the path keeps that root.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2020/09/10", patch_status );
    // This entry and the next two share the bitmap folder with the entry just above. Their paths
    // differ from the other class entries only in the part after the realtime folder.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2020/09/10", patch_status );
    // The list goes back to the events folder for three more event class files. They are checked
    // after the bitmap entries, not with the earlier event entries, and that has no effect because
    // every call runs anyway.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class", "2020/09/10", patch_status );
    // The list includes the class file for Patch250 itself, so the class doing the checking is
    // checked against the same date as the files it lists.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch250.class", "2020/09/10", patch_status );
    // Files outside the java classes folder are checked the same way. This one sits in a doc
    // folder and the next in a bin folder under the same module root, so checkFileDate is given
    // files of any kind, not only class files.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2020/09/10", patch_status );
    
    // These two properties files sit in the events folder next to the event class files and are
    // passed to the same date check as those classes.
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/09/10", patch_status );
    
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2020/09/10", patch_status );
    checkFileDate( "%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/09/10", patch_status );

    checkFileDate( "%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2020/09/10", patch_status );
    
    // The status object is returned without being read here. Whatever the checks recorded in it is
    // what the caller gets, and the shown code always returns this non-null object.
    return patch_status;
  }
  

  // End custom validation implementation (do not delete this line)
  //---------------------------------------------------------------------------
}
