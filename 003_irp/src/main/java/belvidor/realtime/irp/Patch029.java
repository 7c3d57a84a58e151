/*
 * Defines a maintenance patch that checks a fixed set of installed files against one expected date
 * string and reports what the patch contains. Validation walks a list of paths under a
 * percent-wrapped install placeholder. It hands each path, the expected date string and a single
 * shared status object to the inherited checkFileDate helper, then returns that object. The
 * description and version accessors return constant text, so they need no state and can be called
 * before or after validation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Extends the SDK patch base class and overrides three of its hooks; it declares no fields, so
 * each method's result depends only on the constants written inside it.
 */
public class Patch029 extends APatch
{
   /**
    * Builds the result by issuing one checkFileDate call per listed path, in the order written,
    * against a single status object; nothing here inspects the outcome of an individual call or
    * stops early, so every path after a failing check is still passed to the helper unless a call
    * throws.
    */
   protected PatchStatus doValidation()
   {
      // Created once and threaded through every check below, so the object returned at the end is
      // the same instance that each helper call received.
      PatchStatus    patch_status = new PatchStatus();

      // Compiled classes are addressed by their package path beneath the install root; the doubled
      // backslashes are Java escapes, so each literal holds single backslash separators, and this
      // code passes the percent-wrapped token through without expanding it.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2016/06/02", patch_status);
      // Nested classes compile to separate files named Outer$Inner.class, so each inner type to be
      // checked gets its own entry next to its outer class.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2016/06/02", patch_status);
      // The sdk group covers the backing-table implementations, the Column type and its nested
      // modifier, and the LazyCache classes with its nested cleaner, each as a separate class
      // file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2016/06/02", patch_status);
      // The util group lists helper and info classes by their compiled file only; none of these
      // entries has a nested-class counterpart.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2016/06/02", patch_status);
      // Some paths appear more than once in the list; each occurrence is a separate call with
      // identical arguments, so such a file is passed to the helper once per listing.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2016/06/02", patch_status);
      // The xml group covers several subpackages, each with its own ObjectFactory entry; the
      // moneysenddata, installmentpaymentdata and TokenData entries correspond to the data areas
      // named in getDescription.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2016/06/02", patch_status);
      // The emv and eventrecorder classes close out the class list before the checks move to
      // non-class files.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2016/06/02", patch_status);

      // The patch's own compiled class is checked with the same expected value as the rest, so
      // validation also covers the file that carries this code.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class" , "2016/06/02", patch_status);
      // Besides classes, the check covers a help file under doc, a library under bin, and the base
      // and _en event description properties files, all with the same expected date string.
      checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2016/06/02", patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2016/06/02", patch_status);

      // Returned with whatever the checks left in it; callers of doValidation receive this one
      // aggregated object rather than a result per file.
      return patch_status;
   }

   /**
    * Returns a fixed summary of the changes the patch delivers; it takes no input and does not
    * depend on validation having run.
    */
   protected String getDescription()
   {
      
      // The literals are joined into one compile-time constant string, and the leading identifier
      // and wording are returned verbatim, so any edit here changes the text reported for this
      // patch.
      return "PSTLN-10427: The Interface Resource Pack has to support new MoneySendData.xsd tags in " +
"MoneyTransferSenderData and MoneyTransferReceiverData. The Interface Resource " +
"Pack has to support new Installment Data Processing Format. The Interface " +
"Resource Pack has to support the new XML tags 'ActivationCode','ActivationCodeExpiryDate','ActivationMethod' to the TokenData XSD.";
   }

   /**
    * Returns the patch's version label as a constant, independent of any validation result.
    */
   protected String getVersionString()
   {
      // The label is returned exactly as written, and this method does no parsing, padding or
      // formatting on it.
      return "v5.0.00.029.632381";
   }
}
