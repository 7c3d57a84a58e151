/*
 * Checks an installed patch by comparing installed files against one expected date. doValidation
 * creates a single PatchStatus, passes that same object into a run of checkFileDate calls, one per
 * installed file path, all with the same date string, and then returns it. Whatever those calls
 * record on the status therefore reaches the caller in one object. getDescription and
 * getVersionString return fixed text that does not depend on the checks.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * checkFileDate is not defined in this class, so it comes from APatch; only the three protected
 * methods below are declared here.
 */
public class Patch021 extends APatch
{

   /**
    * Each call builds its status from scratch in a local variable, so results from an earlier
    * validation never carry over into a later one.
    */
   protected PatchStatus doValidation()
   {
      // This local object is the only accumulator here; every check below writes into it and
      // nothing else holds a reference to it in this code.
      PatchStatus patch_status = new PatchStatus();

      // Each doubled backslash is one backslash after Java string escaping, giving Windows-style
      // separators, and this code passes the %...% segment through unchanged. No check's outcome
      // is read between calls, so later checks run whatever earlier ones found, unless a call
      // throws.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2015/08/06", patch_status);
      // The ipc entries cover the length-prefixed endpoint classes; the file name must match the
      // compiled class name exactly, since the path is a plain string.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2015/08/06", patch_status);
      // A '$' in a class-file name marks a nested class under Java's naming, so Config is its own
      // file separate from the factory class on the next line; adding or removing a nested class
      // needs its own line here.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2015/08/06", patch_status);
      // The sdk entries cover the backing-table and cache classes, including their nested classes,
      // which compile to separate files as on the earlier lines.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2015/08/06", patch_status);
      // The util helpers are plain top-level classes, so each has exactly one class file to check.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2015/08/06", patch_status);
      // PinAtPosIntegrationDriver has several nested classes, and each compiles to its own file,
      // so the outer class file alone would not cover them.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2015/08/06", patch_status);
      // Several xml subpackages each have their own ObjectFactory, so identical simple names
      // appear under different directories and are told apart only by the path.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2015/08/06", patch_status);
      // The emv classes are checked with the same expected date string as every other entry.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2015/08/06", patch_status);
      // The event classes listed here sit under eventrecorder\events, the same directory as the
      // properties files checked further down.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2015/08/06", patch_status);
      // The class file of this patch class is itself in the list, so the check also covers the
      // code that is running it.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2015/08/06", patch_status);
      // The list is not limited to class files: documentation, a native library and properties
      // files are passed to the same checkFileDate call with the same arguments.
      checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/08/06", patch_status);
      // The properties files live inside the classes tree, beside the event classes, rather than
      // in a separate resources directory.
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2015/08/06", patch_status);
      checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2015/08/06", patch_status);
      
      // The same object given to every check is returned without being examined, so deciding pass
      // or fail is left to whatever reads the status.
      return patch_status;
   }
   
   /**
    * Returns constant text that does not change with the validation outcome.
    */
   protected String getDescription()
   {
      return ( "PSTLN-3627: Issues discovered during EpasOnline testing." );
   }
   
   /**
    * Returns a constant version string; nothing ties it to the file list above, so editing one
    * does not update the other.
    */
   protected String getVersionString()
   {
      return( "v5.0.00.021.600051" );
   }
}
