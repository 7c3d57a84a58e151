/*
 * Validates an installed patch by passing a fixed list of deployed files, each with the same
 * expected date text, to the inherited checkFileDate helper, and supplies fixed description and
 * version text for the patch. The validation method creates one PatchStatus, hands that same
 * object to every check, and returns it, so the status is the only state the calls share. Each
 * path starts with an environment-style directory token and uses Windows separators, written as
 * doubled backslashes in the Java literals. The list covers compiled classes and their
 * nested-class files, a help document, a native library and property files, and a few paths appear
 * more than once.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Patch validator. 
 **/
public class Patch226 extends APatch
{
	/**
	 * Produces its result through straight-line calls with no branching. Nothing here reads the
	 * status between checks, so every listed file is passed to checkFileDate however earlier
	 * checks turned out, unless one of them throws. Covering a new deliverable means adding one
	 * more call with the same date text and status argument. Deleting a call silently drops that
	 * file from validation, because no other part of this method enumerates the files.
	 */
	protected PatchStatus doValidation()
	{
		// A fresh status object is made on each run and threaded through all the calls below.
		// Keeping it in a field instead would let results from one validation run carry into the
		// next. Whatever the helper records on it is collected here and handed back unchanged at
		// the end.
		PatchStatus patch_status = new PatchStatus();
	
		// Each call passes three arguments: a path, the expected date text and the shared status.
		// Once compiled, every "\\" in the literal is a single backslash, so this names the
		// VisaBase12.class file under the token's visabase12\java\classes tree. The token is
		// passed as written, and this method does not resolve it. The date text is repeated as a
		// literal in every call rather than held in a constant, so changing the expected date
		// means editing each call.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2019/10/07", patch_status);
		// Java stores each nested class in its own file named Outer$Inner.class. For example,
		// VisaBase12$Base12SystemProperty.class holds the nested type Base12SystemProperty of
		// VisaBase12. Because each such file is deployed and dated separately, each needs its own
		// check alongside the outer class file. Otherwise a stale nested file would go unchecked.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2019/10/07", patch_status);
		// The same nested simple name, such as Cvv2ResultCode or CvvResultCode, also appears under
		// Iso8583Base1 further down. The outer-class prefix keeps the two files distinct, so both
		// entries are needed and neither repeats the other.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2019/10/07", patch_status);
		// Both the plain and the Old-suffixed nested types for the switch key table fields and
		// lengths are listed. Each gets its own check, and the list does not treat one as a
		// substitute for the other.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class", "2019/10/07", patch_status);
		// A nested type whose name begins with an underscore keeps that name unchanged after the
		// dollar sign. The literal must match it character for character, or the check points at a
		// file name that does not exist.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class", "2019/10/07", patch_status);
		// The list moves on to the next outer class. As with VisaBase12, the outer file comes
		// first and its nested-type files follow, which keeps each family together. This makes it
		// easy to see which nested entry needs adding when an outer class gains a member type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class", "2019/10/07", patch_status);
		// Iso8583Base1 is handled the same way: the outer class file first, then one call for
		// every nested type listed. A nested type that exists in the deployed package but is not
		// named here is simply not checked.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class", "2019/10/07", patch_status);
		// Bit is nested in several outer classes in this list, including CustomPaymentService,
		// SmsPrivateUse and VisaPrivateUseFields. Iso8583Base1$Bit.class and
		// CustomPaymentService$Bit.class are different files. When adding or removing an entry,
		// search for the full Outer$Inner name rather than the short one.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2019/10/07", patch_status);
		// Mappings is checked as a single class file with no nested entries after it. If the class
		// later gains a nested type, the matching Mappings$Name.class file is not covered until a
		// call for it is added.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class", "2019/10/07", patch_status);
		// Outer classes without nested entries can follow one another directly. Each call stands
		// alone and nothing reads the status between calls, so the order of entries has no effect
		// on which files are checked.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class", "2019/10/07", patch_status);
		// $1 is the name Java gives the first anonymous class declared inside VisaBase12BinParser.
		// These numbers follow the order of anonymous classes in that source. Adding, removing or
		// reordering anonymous classes in the parser can change which $n files exist, and this
		// entry would then have to change too.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2019/10/07", patch_status);
		// Field is nested in many outer classes in this list, from AdditionalPosInfo through the
		// Tcr classes. Each Outer$Field.class is its own file with its own call. A missing Field
		// entry for one outer class is not made up for by the others.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class", "2019/10/07", patch_status);
		// Tlv has only its outer file listed, as does the exception class after it. Single-entry
		// classes still need a call of their own, since nothing here derives a file list from a
		// package or directory.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2019/10/07", patch_status);
		// DataSet is nested in TransactionSpecificDataTlv, VisaTlvData and
		// SupportingInformationTlvData. Like Field, the outer-class prefix makes each one a
		// separate file to check.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2019/10/07", patch_status);
		// This Bit is the one nested in CustomPaymentService. It shares its short name with the
		// entries under Iso8583Base1, SmsPrivateUse and VisaPrivateUseFields, but its path differs
		// only in the outer-class part before the dollar sign.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2019/10/07", patch_status);
		// The Tcr classes are listed in groups spread through the method, not in name order.
		// Search the whole method for an existing entry before adding one, or the same file may
		// end up listed twice.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2019/10/07", patch_status);
		// Tcr0 and its nested types appear well after Tcr1, Tcr4 and Tcr5 because the list is
		// unsorted. Its nested files, such as Dispute_Field and Settlement, each need their own
		// call next to the outer Tcr0.class.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class", "2019/10/07", patch_status);
		// The hashtablestate subpackage follows the same outer-then-nested pattern one directory
		// deeper. AHashtableManager's two nested types each get their own call, as the outer class
		// does.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2019/10/07", patch_status);
		// Event classes sit two levels down, under eventrecorder\events. Each event type is one
		// class file with no nested entries listed. A new event class needs its own call here, and
		// so do the description property files checked near the end.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class", "2019/10/07", patch_status);
		// The xml subpackages each have their own directory. ObjectFactory appears in several of
		// them, and each is a separate file under a different folder, so every directory needs its
		// own ObjectFactory entry.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/10/07", patch_status);
		// A nested type inside an xml subpackage class combines both rules. The subpackage adds
		// directory segments, and the nesting adds the Outer$Inner file name.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class", "2019/10/07", patch_status);
		// These four paths leave the visabase12 package tree for sdk\message\bitmap but stay under
		// the visabase12 installation's java\classes folder. The part before java\classes decides
		// which installation is looked at, and the rest matches the package.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2019/10/07", patch_status);
		// Event classes for the bin-load syntax errors and the admin message are listed here
		// rather than with the earlier events group. Their place in the list does not affect the
		// outcome.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class", "2019/10/07", patch_status);
		// The validator's own class file is among the files checked. It is held to the same date
		// as the rest of the patch, like any other deliverable.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch226.class", "2019/10/07", patch_status);
		// Non-class files use the same call. The help document under doc and the library under bin
		// are passed exactly like class files, and this method makes no distinction by file type
		// or extension.
		checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/10/07", patch_status);
		// The two event-description property files live beside the event classes. The second
		// carries an _en suffix, which under Java's resource-bundle naming marks the
		// English-locale bundle. Both are checked against the same date text.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/10/07", patch_status);
		// This call and the next repeat the two property-file checks just made, with identical
		// arguments, so each of those files is passed to checkFileDate twice. How a repeated path
		// is recorded is decided inside the helper. Removing one copy changes only the number of
		// calls, not which files are covered.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/10/07", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/10/07", patch_status);
		// Repeats the earlier library check with the same path and date text, so that file is also
		// submitted twice on the shared status.
		checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/10/07", patch_status);

		// Reached only after every call above has run. With no early return, a caller gets either
		// the status for the full list or an exception, never a partial result.
		return(patch_status);
	}		


	/**
	 * Returns fixed text describing the problem this patch addresses: the format of tags in data
	 * element 34, dataset 4A, in transactions sent to the network. The text is a constant and does
	 * not depend on validation results.
	 */
	protected String getDescription()
	{
		return("PSTLN-27143: Incorrect format of DE 34 - Dataset 4A Tags in the transactions sent to the network.");
	}

	
	/**
	 * Returns a constant version label made of dotted numeric groups. Its fourth group matches the
	 * 226 in the class name. Keeping the two in step is done by hand, because nothing here derives
	 * one from the other.
	 */
	protected String getVersionString()
	{ 
		return("v5.3.00.226.747395");
	}
	

}
