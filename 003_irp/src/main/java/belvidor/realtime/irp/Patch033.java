/*
 * Checks that a fixed list of installed files carry an expected date, as the validation step of a
 * maintenance patch built on APatch. doValidation creates one PatchStatus, passes it to
 * checkFileDate once per file path along with the same expected date string, and then returns it.
 * Whatever checkFileDate records in that object therefore reaches the caller through a single
 * result. The paths cover compiled classes from several packages, event description property
 * files, a help file and a native library. getDescription and getVersionString return constant
 * text and share no state with validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields, so all state for one validation lives in the local status object and each
 * call to doValidation starts from a fresh one.
 */
public class Patch033 extends APatch
{
   /**
    * Runs every check in source order with no branching or early exit, so each listed path reaches
    * checkFileDate in a single run unless one of those calls throws.
    */
   protected PatchStatus doValidation()
   {
      // Created once per run and shared by every check below; it must exist before the first call
      // because each call receives it as its third argument, and it is the value handed back at
      // the end.
      PatchStatus status = new PatchStatus();

      // Java's doubled backslashes yield single backslashes, so each path is a Windows-style path
      // rooted at a percent-delimited token in the form of a Windows environment variable;
      // expanding that token is left to checkFileDate. Every call passes the same slash-separated
      // year/month/day string, so a new entry should use that exact path form and date text.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class"              , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class"        , "2016/09/20", status );
      // Files in the ipc package; each path mirrors the package name segment by segment under the
      // classes directory, so moving a class to another package means changing its path here as
      // well.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class"  , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/09/20", status );
      // Classes of the sdk package follow; a check covers only the exact file it names, so each
      // additional class file needs its own entry.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class"           , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"         , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class"                      , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class"                  , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/09/20", status );
      // Classes of the util package, checked one file per call in the same way as the packages
      // above.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class"            , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class"              , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class"           , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class"             , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class"           , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class"          , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class"         , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class"              , "2016/09/20", status );
      // Classes of the nid package, including several nested types that are listed by their own
      // file names.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class"       , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class"            , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class"      , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/09/20", status );
      // Types under the xml package and its subpackages; each subpackage adds one more directory
      // level to the path, as in the installment, EMV tag, money-send and protect-buy groups.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class"              , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class"                  , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class"  , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class"      , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2016/09/20", status ); 
      // Classes of the emv package, checked like the others with the same date string.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class"                       , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"             , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class"                    , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class"                       , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"  , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class"                    , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class"       , "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"             , "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"  , "2016/09/20", status ); 
      // Event classes under eventrecorder/events; the property files further down sit in this same
      // directory.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/09/20", status ); 

      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/09/20", status ); 
      // The patch's own class file is among the checked paths, so the validation also covers the
      // installed copy of this class.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2016/09/20", status );
      // Paths outside the classes tree: a help file under doc, followed by a native library under
      // bin, passed to checkFileDate exactly as class files are.
      checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/09/20", status ); 
      // Property files stored beside the event classes; they go through the same call as any other
      // path, because nothing in this method depends on the file type.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/09/20", status ); 
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/09/20", status );
      checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/09/20", status ); 

      // Returned after all checks have run, carrying whatever the calls recorded; this method
      // neither adds to it nor inspects it before handing it back.
      return status;
   }

   
   /**
    * Supplies a constant summary string; because it reads no state, it gives the same text whether
    * it is called before or after doValidation.
    */
   protected String getDescription()
   {
      return "PSTLN-13066 : Tag 5F34 is being set twice.";
   }

   
   /**
    * Supplies constant version text whose dot-separated fields include 033, the same number that
    * appears in the class name; like the description, it reads no state.
    */
   protected String getVersionString()
   {
      return "v5.0.00.033.643875";
   }
}
