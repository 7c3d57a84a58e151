/*
 * Lists the files a patch delivers and hands each path, together with one shared expected date
 * string, to the inherited checkFileDate. doValidation creates a single PatchStatus, passes that
 * same object to every call in a fixed order and then returns it, so whatever the calls put into
 * it reaches the caller. The list covers class files from the package tree and its subfolders,
 * with one entry per nested type, plus a help file, a native library and event description
 * resources. getDescription and getVersionString return fixed text and share no state with the
 * validation.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Fills in three hooks of APatch and declares no fields, so every call works only on local values
 * and literals and nothing carries over between calls.
 */
public class Patch254 extends APatch
{

	/**
	 * Control runs straight down the method with no branches or loops, so each listed path is
	 * visited once per call in source order unless a call throws, in which case the remaining
	 * checks are not reached and nothing is returned.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// A new status object is made on every call, so two validations never see each other's
		// results; every check below must receive this same instance, because a check handed a
		// different object would report into something that is never returned.
		PatchStatus patch_status = new PatchStatus();

		// Paths are Java literals with doubled backslashes, so each string holds single
		// backslashes at run time; the leading percent-delimited token is passed through
		// untouched, since nothing in this class expands it. This outer class is followed by its
		// four nested types, because each nested type lives in its own file named
		// Outer$Inner.class and is missed unless listed.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class", "2020/10/09", patch_status);
		// The outer class file comes first, then one line for each of 31 nested types in roughly
		// alphabetical order, which makes a missing or extra entry easier to spot when the set of
		// nested types changes.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class", "2020/10/09", patch_status);
		// Names that differ only by case, such as the CVV2 and Cvv2 prefixes here, are distinct
		// nested types with distinct files and each needs its own entry.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2020/10/09", patch_status);
		// These two nested names appear again under another outer class further down; the outer
		// prefix before the dollar sign makes them different files, so neither pair is a repeat of
		// the other.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2020/10/09", patch_status);
		// The package's main class is followed by 38 nested-type entries; several calls wrap their
		// arguments onto a second line only because of length, and each wrapped call is still a
		// single check.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCodeAlpha.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2020/10/09", patch_status);
		// This nested name also occurs under the incoming class below; the outer prefix keeps the
		// two file names apart.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MsgReasonCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PosEnvironment.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2020/10/09",
				patch_status);
		// Both a current and an Old-suffixed variant of these lookup types are listed, so each
		// exists as a separate file and removing either class means removing its line too.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class",
				"2020/10/09", patch_status);
		// A nested name that starts with an underscore keeps it after the dollar sign; the file
		// name must match the declared name character for character.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class", "2020/10/09",
				patch_status);
		// A class whose name extends another, like the Extended variant that follows, is an
		// unrelated file with its own nested Field type, so each needs separate outer and nested
		// entries.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended$Field.class", "2020/10/09",
				patch_status);
		// Only an outer class file is listed here, so it is checked as having no nested types; if
		// a nested type is added to it, a matching dollar-sign entry must be added as well.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2020/10/09", patch_status);
		// One outer class and five nested types; the Bit and MsgReasonCode names also appear under
		// other outer classes, and the outer prefix keeps every such file distinct.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2020/10/09", patch_status);
		// This outer class and the next one both carry DataSet, Field and TLVTags nested types;
		// the second also has TLVTagValues, so the two groups differ by one line.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class", "2020/10/09", patch_status);
		// Three entries: the outer class plus a Field and a TLVTags nested type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$TLVTags.class", "2020/10/09",
				patch_status);
		// This source-side class has a sink-side counterpart checked much further down; the two
		// are separate classes, each with its own nested Field file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$TokenDataIndicator.class", "2020/10/09",
				patch_status);
		// Two top-level classes with no nested entries are checked back to back.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2020/10/09", patch_status);
		// The incoming class has four nested types; DateFormat also appears under the
		// post-incoming class and ExtendedTranType under the main class, and each outer prefix
		// makes a distinct file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2020/10/09",
				patch_status);
		// Leaf and tree classes are listed as two independent files, with no nested entries for
		// either.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class", "2020/10/09", patch_status);
		// Two top-level classes with X-prefixed names and no nested types; each is one file and
		// one line.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class", "2020/10/09", patch_status);
		// Loader and parser classes start a group whose parser carries nested types, including an
		// anonymous one listed next.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class", "2020/10/09", patch_status);
		// A file ending in $1 holds the first anonymous class in its outer class; anonymous
		// classes are numbered in order of appearance, so adding or removing one earlier in the
		// parser shifts these names and this line has to follow.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class", "2020/10/09",
				patch_status);
		// One outer class and its Fields nested type; note the plural Fields here against Field
		// elsewhere, which must match the declared name exactly.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class", "2020/10/09",
				patch_status);
		// Four X-prefixed top-level classes follow, each without nested entries.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class", "2020/10/09",
				patch_status);
		// AdditionalPosInfo is checked with thirteen nested types; TerminalEntryCap and
		// TerminalType also exist under the ISO 8583 class above, and their files stay separate
		// through the outer prefix.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2020/10/09",
				patch_status);
		// A single top-level formatter class, checked without nested entries.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class", "2020/10/09",
				patch_status);
		// The Tlv class, then a class whose name ends in lowercase "data"; an event class with a
		// nearly identical name but different case and folder appears later, and both spellings
		// must stay exactly as declared.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class", "2020/10/09", patch_status);
		// Outer class plus one nested Field type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class", "2020/10/09", patch_status);
		// Outer class plus one nested group type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2020/10/09", patch_status);
		// This class's nested Tag type is a different file from the top-level Tag class checked
		// later, because this one carries the outer-class prefix.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2020/10/09", patch_status);
		// The post-incoming class with two nested types; its DateFormat is distinct from the
		// incoming class's DateFormat above.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2020/10/09",
				patch_status);
		// Outer class plus nested Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2020/10/09", patch_status);
		// Outer class with two nested types, listed in alphabetical order.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2020/10/09", patch_status);
		// Two top-level classes with no nested types, each one file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2020/10/09",
				patch_status);
		// One outer class with three nested types, each wrapped onto two source lines only for
		// length.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class",
				"2020/10/09", patch_status);
		// Outer class plus nested Tag, another Tag distinct from the top-level one by its prefix.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class", "2020/10/09", patch_status);
		// A lone top-level class, then a class with four nested types.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class",
				"2020/10/09", patch_status);
		// Sink-side counterpart of the source class listed earlier, with its own nested Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2020/10/09", patch_status);
		// Outer class with AlgorithmId and Field nested types.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2020/10/09", patch_status);
		// Outer class with Field and FinancialNetworkCode nested types.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class",
				"2020/10/09", patch_status);
		// Two top-level classes; only the second has a nested type listed.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2020/10/09", patch_status);
		// Outer class plus one nested type whose long name wraps the call onto two lines.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class",
				"2020/10/09", patch_status);
		// Sink and plain variants of the same name are separate classes, each with its own Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class", "2020/10/09", patch_status);
		// A single top-level class, no nested entries.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2020/10/09",
				patch_status);
		// Outer class plus nested Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class", "2020/10/09", patch_status);
		// The top-level Tag class and its two nested types; other Tag files checked in this method
		// belong to other outer classes.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2020/10/09", patch_status);
		// Numbered record classes, each paired with its nested Field; the same family continues
		// with other numbers further down, so search the whole method before adding or removing
		// one.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2020/10/09", patch_status);
		// Outer class plus one nested type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class", "2020/10/09", patch_status);
		// A single top-level class with no nested entries.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2020/10/09", patch_status);
		// Outer class followed by nine nested types, each wrapped onto two lines because of name
		// length.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class",
				"2020/10/09", patch_status);
		// Outer class with two nested types; PosEnvironment also appears under the main class as a
		// separate file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2020/10/09",
				patch_status);
		// A sign-on handler class, then three X-prefixed top-level classes, each checked alone.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class",
				"2020/10/09", patch_status);
		// A further record class with four nested types, part of the numbered family begun above.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2020/10/09",
				patch_status);
		// Two more numbered record classes, each with a nested Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2020/10/09", patch_status);

		// Classes in subpackages sit in matching subfolders below the package folder, so the
		// folder part of each path has to follow the package of that class.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2020/10/09",
				patch_status);
		// A top-level class, then three related classes each with a nested Field.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class", "2020/10/09", patch_status);
		// Same simple name as an event class checked further down; the two sit in different
		// folders, so they are different files.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class",
				"2020/10/09", patch_status);
		// A subfolder group: an outer class with two nested types, then two more classes in the
		// same folder.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class",
				"2020/10/09", patch_status);

		// Event classes in a nested events folder; more classes from this same folder are checked
		// again further down.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/10/09",
				patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class",
				"2020/10/09", patch_status);
		// Generated-style XML binding folders each carry their own ObjectFactory; identical simple
		// names in different folders are different files, not repeats.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class",
				"2020/10/09", patch_status);
		// Three classes in one XML subfolder.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class",
				"2020/10/09", patch_status);
		// Another XML subfolder with its ObjectFactory, one class and one nested type.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				"2020/10/09", patch_status);
		// Two more XML subfolders, each checked file by file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class",
				"2020/10/09", patch_status);

		// Four classes in one XML subfolder.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class",
				"2020/10/09", patch_status);
		// Three classes in one XML subfolder.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class",
				"2020/10/09", patch_status);

		// These four classes belong to a belvidor.realtime.sdk package but are checked under the
		// visabase12 class tree. The path follows where this patch puts the file, not which
		// package the class belongs to.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class",
				"2020/10/09", patch_status);
		// These event classes share the events folder with the earlier block; their position here
		// has no effect, since each call stands alone.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class",
				"2020/10/09", patch_status);
		// The patch class itself lives in the package folder, matching the package declared at the
		// top, so the validator checks its own file.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch254.class", "2020/10/09", patch_status);

		// A help file under the doc folder rather than the class tree; the same date argument is
		// used as for class files.
		checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2020/10/09", patch_status);

		// A native library under the bin folder, checked the same way as the other files.
		checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2020/10/09", patch_status);
		// Properties resources live inside the class tree beside the event classes, so their paths
		// use the same folder as those classes.
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2020/10/09", patch_status);
		checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2020/10/09", patch_status);
		// The method reads nothing back from the object before returning it, so any judgement of
		// the result is made by whatever receives it.
		return patch_status;
	}

	/**
	 * Returns the description of this patch.
	 *
	 * @return The issues addressed by this patch, one per line.
	 */
	@Override
	protected String getDescription()
	{
		// A new builder is made on each call, so nothing is cached and the text is rebuilt every
		// time.
		StringBuilder description = new StringBuilder();
		description.append("PSTLN-30368: DE123 Format Issue (Tag 86)");
		// The newline goes only between entries, so the result has no trailing newline; adding a
		// further entry means appending a newline before it.
		description.append("\n");
		description.append("PSTLN-30401: DE123 Format Issue (Tags 82-85)");
		// Two entries joined by one newline give a single string with exactly two lines.
		return description.toString();
	}

	/**
	 * Returns the version string.
	 *
	 * @return The version of the patch.
	 */
	@Override
	protected String getVersionString()
	{
		// A fixed literal with nothing derived from the class name or the build, so it has to be
		// edited by hand whenever the patch changes.
		return "v5.3.00.254.774077";
	}
}
