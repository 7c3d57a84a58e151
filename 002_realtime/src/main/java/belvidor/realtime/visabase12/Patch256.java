/*
 * Checks that a fixed set of installed files carries an expected date stamp and returns the
 * combined outcome as one PatchStatus. The class plugs three hooks into APatch: a fixed
 * description text, a fixed version string and a validation pass. Only the validation pass does
 * any work. It creates one status object, hands that same object to every checkFileDate call in
 * the order listed, and returns it, so whatever each check records builds up in a single result.
 * No state is kept between calls, and the only ordering is the fixed sequence of checks inside
 * doValidation.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields and no constructor, so every value these methods return comes from literals
 * in the method bodies. Two instances, or two calls on one instance, behave identically.
 */
public class Patch256 extends APatch
{
    /**
     * Returns a fixed multi-line summary of the changes this patch covers. Callers get the same
     * text every time and may split it on newline characters to show one entry per line.
     */
    protected String getDescription()
    {
        // All parts are string literals joined with +, so Java folds them into one constant at
        // compile time. The explicit "\n" at the end of the first two parts separates the entries.
        // The last part has no trailing newline, so the text ends without a blank line. Adding an
        // entry means adding "\n" to the part before it, or the two entries run together on one
        // line.
        return "POST-76664:Support for DE 44.5 new value '0' (CVV, iCVV or dCVV could not be verified).\n" +
               "POST-69908:Visa EMV Tag 5A.\n" +
               "PSTLN-30604: Field 48 Usage 2 being ignored in the 0100 request messages inbound from the network.";
    }


    /**
     * Returns the patch's version as one literal with no parsing or padding, so what callers
     * receive is exactly the text below.
     */
    protected String getVersionString()
    {
        // The dot-separated segments are kept as one string rather than as numbers, so leading
        // zeros such as those in "00" survive. The fourth segment, 256, matches the number in the
        // class name. Keep the two in step when this patch is copied to make a later one.
        return "v5.3.00.256.776491";
    }


    /**
     * Runs one date check for each listed file and collects the outcomes. Nothing in this body
     * branches on an earlier check or returns early, so every check in the list runs in source
     * order, whatever the earlier ones found. The result is only as complete as this list: a file
     * that isn't named here is never looked at.
     */
    protected PatchStatus doValidation()
    {
        // A new status object on each call keeps results from separate validation runs apart. If
        // this were a field, a second run would add to whatever the first run had already
        // recorded.
        PatchStatus patchStatus = new PatchStatus();
        
        
       
        // Every call takes the same three arguments in the same order: the file path, the expected
        // stamp as a year/month/day string with slashes, and the shared status object. The path
        // begins with a placeholder in Windows environment-variable form followed by
        // backslash-separated folders. Each "\\" in the Java literal becomes a single backslash at
        // run time. The spaces after the closing quote are outside the literal and only line up
        // the columns, so they never change the path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData.class",                                                 "2020/11/06",patchStatus);  
        // The "$" in this name is how the Java compiler names the separate .class file for a type
        // nested inside another class. Each nested type of the outer class needs its own check,
        // because the compiler writes it to its own file. Checking the outer class alone would
        // leave these files unchecked.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSResponseCodes.class",                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$AVSTypes.class",                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$CardholderVerMethod.class",                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaAddressVerificationData$TokenStatusTags.class",                                    "2020/11/06",patchStatus);
           
        // Starts the checks for the second outer class and its nested types. The outer file comes
        // first and its nested files follow in alphabetical order. This is only for readability;
        // the result does not depend on the order.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1.class",                                                                 "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AccountType.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$AmountType.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ARQC_Result_Code.class",                                                 "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ATCResults.class",                                                       "2020/11/06",patchStatus);
        // A nested type compiles to its own file even when another outer class in this list has a
        // nested type of the same simple name, as "Bit" does in several places below. Each such
        // file is checked separately under the name of its own outer class.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Bit.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardDataInputCapability.class",                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CardVerificationResult.class",                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Command.class",                                                         "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CommandValue.class",                                                     "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CryptogramResults.class",                                                "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestData.class",                                              "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CVV2AuthRequestDataResponseType.class",                                    "2020/11/06",patchStatus);
        // Nested names may differ only in letter case from names elsewhere in the list, as this
        // one does. The path is passed exactly as written, so copy the capitalization from the
        // compiled file name rather than from a similar entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$Cvv2ResultCode.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$CvvResultCode.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$DcvvResults.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ExtendedResponseCode.class",                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$FileUpdateCode.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MerchantType.class",                                                     "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgClass.class",                                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$MsgType.class",                                                         "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$NwrkMngInfoCode.class",                                                 "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSResults.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$OBSService.class",                                                     "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PanEntryMode.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$PosCondCode.class",                                                     "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RecordType.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$ResponseSourceReasonCode.class",                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$RspCode.class",                                                         "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalEntryCap.class",                                                "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TerminalType.class",                                                     "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Iso8583Base1$TranType.class",                                                         "2020/11/06",patchStatus);
       
          
        // Starts the largest group: one outer class followed by many nested types. When a nested
        // type is added to or removed from that class in source, the compiler adds or drops a
        // matching "$" file. The list below has to change with it, or a file goes unchecked or a
        // check names a file that no longer exists.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class",                                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base12SystemProperty.class",                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Base2SystemProperty.class",                                                "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$BusinessApplicationIdentifier.class",                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CardholderAuthMethod.class",                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Constant.class",                                                            "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCode.class",                                                         "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CountryCodeAlpha.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CurrencyCode.class",                                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Cvv2ResultCode.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$CvvResultCode.class",                                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$EmvDataTransport.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedPaymentCode.class",                                                 "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ExtendedTranType.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupKeys.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$GenericLookupStaticValues.class",                                           "2020/11/06",patchStatus);
        // A nested type's file is checked even though the outer class already holds it. An
        // installation can replace the outer file and leave an older nested file behind, and only
        // a separate check on the nested file shows that.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Hashtables.class",                                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$HealthcareAmountType.class",                                                 "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$IncludeSurchargeInTransactionAmount.class",                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$Iso8583PostExtendedTranType.class",                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MCCodes.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$MsgReasonCode.class",                                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$OriginalNodeHelper.class",                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$PosEnvironment.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$RealtimeSubstantiationIndicator.class",                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReturnBalances.class",                                                      "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$ReversalContainer.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SignOnState.class",                                                         "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SinkHashValue.class",                                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SourceFund.class",                                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StrongCustomerAuthentication.class",                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$StructuredDataKeys.class",                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengths.class",                                          "2020/11/06",patchStatus);
        // Pairs that differ only by an "Old" suffix are separate nested types with separate
        // compiled files. Both names are checked, so keep the pair together if one of them is
        // renamed.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldLengthsOld.class",                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFields.class",                                                "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$SwitchKeyTableFieldsOld.class",                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$TokenType.class",                                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$UnsupportedCardVerificationResult.class",                                   "2020/11/06",patchStatus);
        // A nested type name that starts with an underscore still gets the usual
        // "Outer$Inner.class" file name. The underscore is part of the name and must stay in the
        // path.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12$_3D_Secure_Indicator.class",                                                "2020/11/06",patchStatus);
       
        // Starts checks for a mixed run of top-level classes, each listed just before its nested
        // types. A top-level class with no nested types, such as the helper checked a few lines
        // below, has a single entry.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment.class",                                                       "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallment$Field.class",                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended.class",                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataInstallmentExtended$Field.class",                                          "2020/11/06",patchStatus);
        // A single entry with no "$" companions means the check expects no nested-type files for
        // this class. If one is added in source, its compiled file needs a new line here.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\InterchangeHelper.class",                                                              "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse.class",                                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$Bit.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$FeeProgramIndicators.class",                                            "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$MsgReasonCode.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$NetworkIdCode.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SmsPrivateUse$SwitchReasonCode.class",                                                 "2020/11/06",patchStatus);
        // The outer classes in this run each have several nested types, some with the same simple
        // names as nested types of other outer classes. The outer name in front of the "$" is what
        // keeps these paths apart.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$DataSet.class",                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$Field.class",                                            "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SupportingInformationTlvData$TLVTags.class",                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData.class",                                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$DataSet.class",                                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$Field.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTags.class",                                                            "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaTlvData$TLVTagValues.class",                                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData.class",                                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$Field.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\DomesticAndLocalizedData$TLVTags.class",                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class",                                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$TokenDataIndicator.class",                                               "2020/11/06",patchStatus);
         
         
        // Starts a group of classes that have no nested types or only a few. Each one gets a line
        // of its own, so the order among them has no effect on the outcome.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Mappings.class",                                                                        "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Base2ToPostFields.class",                                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming.class",                                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$DateFormat.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$ExtendedTranType.class",                                              "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$PanEntryMode.class",                                                  "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2Incoming$TransactionCode.class",                                               "2020/11/06",patchStatus);
        
        
        // Starts the checks for the loader-related classes, the exceptions they use and their
        // nested types. The names beginning with "X" are checked like any other class file; the
        // method makes no distinction by kind of type.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeLeaf.class",                                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BinRangeTree.class",                                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFileIsEmpty.class",                                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XInvalidUserParameter.class",                                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinLoader.class",                                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser.class",                                                             "2020/11/06",patchStatus);
        // "$1" is the compiler's name for the first anonymous class inside the outer class.
        // Numbered names follow the order in which anonymous classes appear in the source. Adding
        // or moving an anonymous class can shift which code ends up in "$1" and can create "$2".
        // Rebuild and compare file names before editing this line.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$1.class",                                                           "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$AccountFunding.class",                                               "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$BinFields.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$Constants.class",                                                    "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$ErrorCodes.class",                                                   "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12BinParser$UserParameters.class",                                               "2020/11/06",patchStatus);
        // The trailing spaces after these calls sit outside the string literals. They make no
        // difference to the path or to the check.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData.class",                                                         "2020/11/06",patchStatus);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBinLoadARDEFFileData$Fields.class",                                                "2020/11/06",patchStatus);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XNoSuchCardProductError.class",                                                          "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUserParametersError.class",                                                              "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadAccountFundingFileSyntaxError.class",                                             "2020/11/06",patchStatus);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XBinLoadProductIdFileSyntaxError.class",                                                 "2020/11/06",patchStatus);
        
        // Starts the checks for one outer class with many nested types. The outer file is listed
        // first and the nested files follow, in the same pattern as the groups above.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo.class",                                                                "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$BillPayment.class",                                                    "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardAuthRelIndicator.class",                                            "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$CardHolderIDMethodInd.class",                                           "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipConditionCode.class",                                               "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ChipTransactionIndicator.class",                                        "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$ECommerce.class",                                                      "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$Field.class",                                                          "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$MOTO.class",                                                           "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$PartialAuthInd.class",                                                 "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$SpecialConditionIndicator.class",                                       "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalEntryCap.class",                                               "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TerminalType.class",                                                    "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalPosInfo$TransactionIndicator.class",                                          "2020/11/06",patchStatus);   
 
        // Three single-file checks, each for a class with no nested types. Each name is checked
        // exactly as written.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\LengthFormatterVarBinary2Bytes.class",                                                   "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tlv.class",                                                                              "2020/11/06",patchStatus);   
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToUnpackTLVdata.class",                                                           "2020/11/06",patchStatus);   
       
        // Outer class and its one nested type; both compiled files must carry the expected stamp
        // for the pair to pass.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData.class",                                                           "2020/11/06",patchStatus);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalResponseData$Field.class",                                                      "2020/11/06",patchStatus);  
       
        // Same outer-plus-nested pattern; the nested file name must match the compiled output
        // exactly, including capitalization.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards.class",                                                                        "2020/11/06",patchStatus);  
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\FleetCards$FleetCardGroup.class",                                                         "2020/11/06",patchStatus);  
        
        // Starts checks for an outer class with two nested types, checked on separate lines
        // because the compiler writes each to its own file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv.class",                                                         "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$DataSet.class",                                                "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataTlv$Tag.class",                                                    "2020/11/06",patchStatus); 
        
        // Mixes two outer classes with their nested types. Their order here is only for grouping;
        // each line is an independent check on one file.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming.class",                                                            "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$Constant.class",                                                   "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase2PostIncoming$DateFormat.class",                                                 "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud.class",                                                            "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataFinFraud$Field.class",                                                      "2020/11/06",patchStatus); 
       
        // Outer class followed by its nested types, in the same pattern as the groups above.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR.class",                                                                "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$CommercialCardType.class",                                             "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataCCTR$Field.class",                                                          "2020/11/06",patchStatus); 
         
        // Two top-level classes with no nested types are checked first. They are followed by an
        // outer class whose three nested types each get a line of their own.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataMasterCardFleetCard.class",                                                 "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AdditionalDataVisaFleetService.class",                                                    "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData.class",                                                          "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DatasetID.class",                                                "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$DeviceParameterTags.class",                                       "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\AuxiliaryTransactionData$WalletParameterTags.class",                                       "2020/11/06",patchStatus); 
        // Outer class and its nested type. The nested simple name also appears under other outer
        // classes in this list, so only the outer name before "$" tells these files apart.
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData.class",                                                                   "2020/11/06",patchStatus); 
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\BerTlvChipData$Tag.class",                                                               "2020/11/06",patchStatus); 
         // The extra leading space on this and the following lines is whitespace outside any
         // string, so it has no effect on the call.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CompliancyChecker.class",                                                                "2020/11/06",patchStatus);
         
         // Starts the checks for an outer class with four nested types; all five files are checked
         // against the same stamp.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$AuthCharIndicator.class",                                             "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$Bit.class",                                                          "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$CardLevelResults.class",                                             "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\CustomPaymentService$MarketSpecificDataIdentifier.class",                             "2020/11/06",patchStatus);
         
         // A longer run of small classes, each checked with its nested types straight after it.
         // When a class here is split or merged in source, update its outer and "$" entries
         // together.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink.class",                                                                     "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSink$Field.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate.class",                                                             "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$AlgorithmId.class",                                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Format2PinFileUpdate$Field.class",                                                        "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier.class",                                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$Field.class",                                                "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GatewayTransactionIdentifier$FinancialNetworkCode.class",                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\GenericMapping.class",                                                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header.class",                                                                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Header$Field.class",                                                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue.class",                                                          "2020/11/06",patchStatus);
         // Nested type names can be long and can repeat part of the outer name. The full
         // "Outer$Inner" text has to be copied exactly from the compiled file, because the path is
         // used as given.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\IncrementalAuthHashValue$IncrementalAuthHashValueFields.class",                          "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink.class",                                                                 "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionDataSink$Field.class",                                                           "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData.class",                                                                     "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\RetentionData$Field.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\StreamFormatterFieldFixedToStringBinary.class",                                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource.class",                                                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\SwitchKeySource$Field.class",                                                             "2020/11/06",patchStatus);
         // Outer class with two nested types. The nested names are checked as the compiler writes
         // them, with no change of case.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag.class",                                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$EMVTagID.class",                                                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tag$Format.class",                                                                        "2020/11/06",patchStatus);
         // Starts a run of classes whose names differ only by a short number or suffix. Each is
         // checked as its own file, so a close match on one line says nothing about the others.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1.class",                                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1$Field.class",                                                                        "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52.class",                                                                       "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr1ForTc52$Field.class",                                                                 "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48.class",                                                                       "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0ForTc48$Field.class",                                                                 "2020/11/06",patchStatus);
          
         // Outer class and its nested type, checked as a pair like the neighbouring ones.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4.class",                                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4$Field.class",                                                                        "2020/11/06",patchStatus);
          
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5.class",                                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr5$Field.class",                                                                        "2020/11/06",patchStatus);
        
         // Two checks for one class and its nested type, then a single class with no nested types.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList.class",                                                                           "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TlvList$DefaultLength.class",                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Track1Converter.class",                                                                    "2020/11/06",patchStatus);
          
         // Starts checks for an outer class with many nested types. As with the other large
         // groups, any nested type added in source needs a matching line here.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2.class",                                                       "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$Field.class",                                                 "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$FuelType.class",                                             "2020/11/06",patchStatus);      
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$LocalTaxIncluded.class",                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$MiscFuelTaxExemptionStatus.class",                           "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$NationalTaxIncluded.class",                               "2020/11/06",patchStatus); 
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$ServiceType.class",                                          "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TLVTags.class",                                             "2020/11/06",patchStatus); 
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$TypeOfPurchase.class",                                       "2020/11/06",patchStatus);        
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\TransactionSpecificDataUsage2$UnitOfMeasure.class",                                        "2020/11/06",patchStatus); 
         
         // Outer class with two nested types, followed by single-file checks for classes that have
         // no nested types.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$Bit.class",                                                          "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaPrivateUseFields$PosEnvironment.class",                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12ActiveActiveSignOnMsgHandler.class",                                             "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XFleetCardTotalsGroupdLoadFailed.class",                                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XRejectTrack1.class",                                                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractDataPresentationTlv.class",                                                "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToSendTransactionSpecificDataTlvToTranmgr.class",                                    "2020/11/06",patchStatus);   
        
         // Outer class with four nested types. One nested name contains an underscore, and it is
         // kept exactly as the compiler wrote it.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0.class",                                                                             "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Dispute_Field.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Field.class",                                                                       "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$Settlement.class",                                                                  "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr0$TransactionCodeQualifier.class",                                                    "2020/11/06",patchStatus);       
        
         // Two short outer-plus-nested pairs, each file checked on its own line.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3.class",                                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr3$Field.class",                                                                        "2020/11/06",patchStatus);   
       
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7.class",                                                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr7$Field.class",                                                                        "2020/11/06",patchStatus);  
         
         // Files of a sub-package sit one folder deeper, so the path gains an extra
         // backslash-separated segment. Moving a class into or out of a sub-package changes its
         // path here as well as in source.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IUpgrader.class",                                                               "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\upgrade\\IncAuthToLazyCacheUpgrader1.class",                                              "2020/11/06",patchStatus);
         // Back to the main folder, then a run of classes each paired with its nested type. The
         // last line checks a class with no nested types.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\PaymentAccountReferenceData.class",                                                        "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData.class",                                                            "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinData$Field.class",                                                      "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData.class",                                                   "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4SupplementalFinPromotionData$Field.class",                                             "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail.class",                                                                 "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Tcr4DisputeDetail$Field.class",                                                           "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\XUnableToExtractSupportingInformationField.class",                                        "2020/11/06",patchStatus);
         
         // Checks the classes in a second sub-package folder. The outer class's nested types keep
         // the "$" naming inside the sub-folder too.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager.class",                                                  "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncMessageConstructor.class",             "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\AHashtableManager$HashtableSyncOperation.class",                      "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\ActiveActiveHashtableSyncMsgHandler.class",                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\hashtablestate\\VisaBase12HashtableManager.class",                                          "2020/11/06",patchStatus);  
         
         
         // Checks classes two sub-folders deep under the main package folder. The extra path
         // segments must match the sub-package names exactly.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToUnpackTLVData.class",                                      "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\ErrorExtractingTlvField.class",                                      "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\LoadingFleetCardTotalGroupsFailed.class",                            "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractDataPresentationFieldTlvField.class",                 "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToSendTransactionSpecificDataTlvFieldToTranMgr.class",       "2020/11/06",patchStatus);  
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",                                         "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\RejectTrack1.class",                                                  "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\UnableToExtractSupportingInformationField.class",                   "2020/11/06",patchStatus);
         
         
         
         // Checks classes spread over several sub-folders under one parent folder, each sub-folder
         // named in the path. The sub-folder names use mixed case, and it must match the folder
         // names as written.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\FinancialFraudData.class",                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\financialfrauddata\\ObjectFactory.class",                                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\MoneyTransferSenderData.class",                                                "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\TranSpecificData.class",                                                       "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseI\\BaseI.class",                                                                  "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\ObjectFactory.class",                                         "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",                               "2020/11/06",patchStatus);
         // A nested type inside a sub-package class follows the same "Outer$Inner.class" pattern
         // as in the main folder, with the sub-package segments in front of it.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",               "2020/11/06",patchStatus); 
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\baseII\\BaseII.class",                                                                "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\VEAS.class",                                                                    "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\veas\\ObjectFactory.class",                                                           "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\ObjectFactory.class",                                              "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0100Fields.class",                                         "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\Original0110Fields.class",                                         "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\originalmsgfields\\OriginalMsgFields.class",                                          "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\AdjustmentComponent.class",                                      "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\DisputeDetail.class",                                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\xml\\adjustmentcomponent\\ObjectFactory.class",                                           "2020/11/06",patchStatus);
         
         
         // These classes live in the belvidor.realtime.sdk.message.bitmap package but sit under
         // the visabase12 classes folder. The path follows that folder layout, not the visabase12
         // package.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmount.class",                                                   "2020/11/06",patchStatus);
         // The remaining classes from the same folder as the previous line. Each is still checked
         // separately against the shared stamp.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaAdditionalAmounts.class",                                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmount.class",                                            "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\sdk\\message\\bitmap\\VisaValidatorAdditionalAmounts.class",                                            "2020/11/06",patchStatus);
         
         
          // More classes in the events sub-folder, kept apart from the earlier events entries.
          // Where they sit in the list has no effect on the result, because each check stands
          // alone.
          checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",                  "2020/11/06",patchStatus);
          checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",                      "2020/11/06",patchStatus);
          checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\AdminMsg.class",                                                "2020/11/06",patchStatus);
          // Checks the compiled file of this very class. A build of the patch class itself must
          // carry the same stamp as the files it checks.
          checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch256.class",                                                                        "2020/11/06",patchStatus);
          
         
         // Not every checked file is a Java class: the same call checks a documentation file in a
         // separate folder. The method passes the path unchanged and never looks at the file type.
         checkFileDate("%POSTILIONDIR%\\visabase12\\doc\\ug_visabase12.chm", "2020/11/06",patchStatus);
         
         
         // A binary library in the installation's bin folder, checked the same way as the class
         // files.
         checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll", "2020/11/06",patchStatus);
         
         
         // Resource files that sit beside the event classes and are checked by the same call. A
         // changed text resource needs the expected stamp just as a changed class does.
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",                                   "2020/11/06",patchStatus);
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",                                "2020/11/06",patchStatus);      
         
      
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions.properties",                                   "2020/11/06",patchStatus);      
         checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\eventrecorder\\events\\EventDescriptions_en.properties",                                "2020/11/06",patchStatus);      
         checkFileDate("%POSTILIONDIR%\\visabase12\\bin\\messages.dll",                                                                                                                      "2020/11/06",patchStatus);      
         
         // Returns the one status object that every check above received, so the caller gets one
         // combined outcome rather than a result per file.
         return patchStatus;
       
    }
    
}
