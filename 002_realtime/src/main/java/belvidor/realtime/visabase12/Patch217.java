/*
 * Declares one maintenance patch whose validation step walks a long, fixed list of installed
 * files, next to two methods that return fixed text. doValidation builds a single PatchStatus and
 * hands that same object to a checkFileDate call for each listed path, together with one date
 * string. It returns the status once the last call finishes. The class keeps no fields, so the
 * three methods share no state; the only shared object is the status, and it lives for one
 * validation run. The list covers class files, class files of nested types, a help file, a native
 * library and properties files.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds no fields and no constructor of its own, so an instance carries nothing beyond what APatch
 * gives it. All of its behaviour sits in three protected methods, which only this package and
 * subclasses can see.
 */
public class Patch217 extends APatch {
    /**
     * Returns the same literal on every call, with no computation. This class never splits, parses
     * or compares the dotted parts, so any meaning given to them belongs to whatever code reads
     * the value.
     */
    protected String getVersionString() {
        return "v5.3.00.217.732640";
    }

    /**
     * Returns fixed text that names a message field and a letter-case rule for it. No code in this
     * class changes letter case; the class only runs the file checks in doValidation, so the text
     * describes a change made elsewhere in the module.
     */
    protected String getDescription() {
        return "PSTLN-25738: Authorisation ID (Field 38) value to remote source should be upper case.";
    }

    /**
     * Runs the checks in the order written and returns the status after the last one. There is no
     * branch, loop or early return, and nothing here catches exceptions. A result that one call
     * records therefore never skips the calls after it; only a thrown exception would end the run
     * early. Adding a file means adding one more line before the return.
     */
    protected PatchStatus doValidation() {
        // Built fresh on each call and held only in a local variable, so results from one
        // validation run never carry into the next. Every check below writes into this one object,
        // and the same object is returned.
        PatchStatus patch_status = new PatchStatus();
        // Every path begins with the same placeholder wrapped in percent signs. This class passes
        // it on as plain text and never expands it. Each doubled backslash in a Java literal is
        // one character, so the path holds single backslash separators in Windows style. The date
        // argument is the same text in every call: four digits, two digits and two digits split by
        // slashes. Keep that shape when adding a line, because this class does no date handling of
        // its own.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2019/05/09", patch_status);
        // Names joined by a dollar sign are the class files of types nested in the class named
        // before the sign. The 33 lines from here on each check one nested type of the class
        // checked just above. They are listed one by one, so adding or removing a nested type
        // there means adding or removing its line here too.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class", "2019/05/09", patch_status);
        // Each call names exactly one file; no wildcard or folder-wide check appears anywhere in
        // this method. A new class file placed in this folder therefore goes unchecked until a
        // line for it is added.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class", "2019/05/09", patch_status);
        // The path text goes to checkFileDate exactly as written, with no case folding in this
        // class. The capitals in a name like this one stay as they are in the argument, so a new
        // line should copy a file name's case exactly.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class", "2019/05/09", patch_status);
        // Both the plain and the Old forms of the two switch-key table types are listed, four
        // lines in all. Each one is its own file, and dropping any one of the four lines leaves
        // that file unchecked while the others still pass through.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class", "2019/05/09", patch_status);
        // The list moves from nested types to separate top-level classes in the same folder. The
        // folder chain stays the same, and only the final file name changes. No call here uses the
        // result of another, so the order of lines affects only the order in which the checks run.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class", "2019/05/09", patch_status);
        // Classes whose names begin with X go through the same call with the same date as every
        // other class. Nothing in this method treats them differently by name or kind.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class", "2019/05/09", patch_status);
        // This loader class, the parser and the parser's nested types that follow form one group
        // of related files. As with every other class, each nested type needs its own line.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class", "2019/05/09", patch_status);
        // A dollar sign followed by a digit names a nested type that has no name of its own. It is
        // checked like the named nested types, and it has its own line for the same reason.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class", "2019/05/09", patch_status);
        // A class and its one nested type are checked as two separate files. The nested type's
        // file exists apart from the outer class, so listing only the outer class would leave it
        // unchecked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class", "2019/05/09", patch_status);
        // These four exception-style classes sit in the same flat folder as the loader classes
        // above. Their path differs from the neighbouring lines only in the file name.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class", "2019/05/09", patch_status);
        // This class and the 13 lines after it that name its nested types form one block. Any
        // nested type added to or removed from it needs a matching line here for the check to
        // cover it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class", "2019/05/09", patch_status);
        // A single top-level class with no nested types listed after it, so one line covers it
        // here.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class", "2019/05/09", patch_status);
        // This class and the 30 lines that follow for its nested types make up the longest block
        // of nested types in the method. All of them share one folder and the same date argument.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class", "2019/05/09", patch_status);
        // The list returns to top-level classes with no nested types. Each of these takes one
        // line, since there is no companion file to list beside it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class", "2019/05/09", patch_status);
        // This class and its four nested types follow, and a second class of a similar name comes
        // further down with its own nested types. The two are separate entries, and each one's
        // nested types are listed after it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class", "2019/05/09", patch_status);
        // The pattern repeats for each data class: the outer class first, then one line for each
        // nested type. That ordering is only a convention in this list; the code does not depend
        // on it.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class", "2019/05/09", patch_status);
        // This class and its two nested types come after the earlier incoming class, which is
        // unrelated to them as far as this method is concerned. Each name is a separate file under
        // the same folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class", "2019/05/09", patch_status);
        // Each class here that has nested types is followed directly by them. A class with none,
        // such as the next one, stands alone.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class", "2019/05/09", patch_status);
        // A class whose nested types hold small named groups gets one line for each group's file,
        // the same as every other nested type in the method.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class", "2019/05/09", patch_status);
        // Classes with no nested types take a single line each. If one of them later gains a
        // nested type, a matching line must be added here or that file stays unchecked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class", "2019/05/09", patch_status);
        // Still in the same flat folder; no subfolder appears in any path until the upgrade
        // classes further down.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class", "2019/05/09", patch_status);
        // Several similarly named record classes follow, each paired with its nested Field type.
        // The pairs are listed apart from each other, and more of the same family appear further
        // down, so check the whole method before adding one.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class", "2019/05/09", patch_status);
        // Same one-line-per-file rule for this list class and its nested type.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class", "2019/05/09", patch_status);
        // This class carries the most nested types of this stretch; all nine follow at once. Each
        // keeps the same date argument as the rest.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class", "2019/05/09", patch_status);
        // The outer class and each of its four nested types take their own line, in the same way
        // as the classes above.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class", "2019/05/09", patch_status);
        // From here several classes with no nested types are listed before the next record class
        // and its nested types.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class", "2019/05/09", patch_status);
        // More record classes of the same family as those above. They are not grouped with those
        // earlier pairs, so searching the whole method before adding one avoids a second line for
        // the same file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class", "2019/05/09", patch_status);
        // The upgrade classes sit one folder deeper. The extra folder appears as one more
        // backslash-separated segment: the literal segment upgrade\\IUpgrader.class holds
        // upgrade\IUpgrader.class at run time.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class", "2019/05/09", patch_status);
        // Back in the flat folder after the two upgrade lines. The path loses the extra segment
        // again, so a file's folder must be written out in full on its own line.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class", "2019/05/09", patch_status);
        // These five lines sit under their own subfolder. Two of them are nested types of the
        // first class, listed the same way as nested types in the flat folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class", "2019/05/09", patch_status);
        // Classes in this events subfolder are listed here, and again a few lines after the bitmap
        // entries. Properties files from the same folder come near the end, so the list is not
        // strictly grouped by folder.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class", "2019/05/09", patch_status);
        // Each xml subfolder adds two segments below the flat folder: xml and then its own name.
        // Several of these subfolders contain a class named ObjectFactory, and each one needs its
        // own line with its own full path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/05/09", patch_status);
        // A nested type in a subfolder follows the same rule as in the flat folder: the
        // dollar-sign name sits in the same folder as its outer class.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/05/09", patch_status);
        // A subfolder with a single class takes a single line. No other file from it is checked
        // here.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class", "2019/05/09", patch_status);
        // This subfolder holds four classes, all listed one after the other. None of them is
        // nested, so no dollar-sign names appear.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class", "2019/05/09", patch_status);
        // The last of the xml subfolders, again with its own ObjectFactory line.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class", "2019/05/09", patch_status);
        // These classes sit in the belvidor.realtime.sdk.message.bitmap package but are shipped
        // inside the visabase12 classes tree. The path follows that tree, not the separate SDK
        // installation.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class", "2019/05/09", patch_status);
        // These four lines are the only paths in the method whose folders after classes are not
        // the module's own. Every other path runs through the module's folder chain.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class", "2019/05/09", patch_status);
        // More classes from the events subfolder, apart from the earlier group from that folder.
        // Their position in the list does not change how they are checked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class", "2019/05/09", patch_status);
        // Checks the class file named after this class. The patch's own file therefore goes
        // through the same test, with the same date, as the files it lists.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch217.class", "2019/05/09", patch_status);
        // From here on the paths leave the java classes tree: a help file under doc, a library
        // under bin, and properties files. checkFileDate takes them in exactly the same form as
        // the class files, with no separate handling by file type.
        checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2019/05/09", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/05/09", patch_status);  
        // These resource files sit in the same folder as the event classes above, so the path rule
        // is the same for them; only the file extension differs.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/05/09", patch_status);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/05/09", patch_status);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties", "2019/05/09", patch_status);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/05/09", patch_status);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2019/05/09", patch_status);
      
        // Returns the same object that every call above received, so the caller sees whatever
        // those calls recorded in it. The next call to doValidation builds a new one.
        return patch_status;
    }
}
