/*
 * Validates an installed patch by checking a fixed list of deployed files, mostly compiled
 * classes, plus a help file, a native library and property bundles, through the inherited
 * checkFileDate call. Every check gets the same expected date literal and writes into one shared
 * PatchStatus, which doValidation creates and returns once the whole list has run. The two other
 * overrides return fixed text: a human-readable description and a dotted version string. No field
 * holds state between calls, so each doValidation call starts from a fresh status object.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Supplies the three hooks the maintenance base class declares: validation of deployed files, a
 * description and a version. It adds no fields, so every answer comes from literals written in the
 * method bodies.
 */
public class Patch027 extends APatch
{
  @Override
  protected PatchStatus doValidation()
  {
    // Created fresh on each call and handed to every checkFileDate call below, so the returned
    // object reflects every entry in the list and nothing from an earlier validation run.
    PatchStatus patch_status = new PatchStatus();

    // Each path is a Java literal in which each doubled backslash is one backslash, so these are
    // Windows-style paths. The percent-delimited root token is passed exactly as written, and this
    // class never expands it. All entries share one expected date literal, so moving the release
    // date means editing every line.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2016/04/06", patch_status );

    // Checks for the ipc classes that handle endpoint filtering and service access for quad-byte
    // big-endian length framing. Some nested-class entries appear in this group more than once,
    // and each occurrence is its own call on the shared status.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2016/04/06", patch_status );

    // Checks for the sdk backing-table support classes: the generic base, the column type classes
    // and, in the next groups, each database-specific implementation.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2016/04/06", patch_status );

    // Checks for the lazy cache, its nested cleaner and its backing-table description class. The
    // cleaner entry is checked again further down, after the SQL Server implementation.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2016/04/06", patch_status );

    // Checks for the util helpers: country, currency, database, environment, security and XML
    // utilities.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2016/04/06", patch_status );

    // Checks for the nid integration drivers. The PIN-at-POS and unlinked-reversal drivers are
    // checked along with their nested classes for profiles, codes, properties, constants and
    // structured-data tags.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2016/04/06", patch_status );

    // Repeats several nested-class checks from the group just above. Since the calls are
    // independent, every entry still runs and reports into the same status object.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2016/04/06", patch_status );

    // Checks for the xml binding classes. Each xml subpackage is paired with its own ObjectFactory
    // class file, so adding a type to one of these packages means adding both entries.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2016/04/06", patch_status );

    // Checks for the installment payment data bindings and their factory.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2016/04/06", patch_status );
    
    // Checks for the additional EMV tags bindings: the container, the single tag type and the
    // factory.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2016/04/06", patch_status );

    // Checks for the protect-buy binding and its factory.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2016/04/06", patch_status );

    // PSTLN-8889 Classes supporting the updated MoneySendData.xsd
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2016/04/06", patch_status );
    // Checks for the receiver data, sender data and transaction-specific data types, plus the
    // factory for this package, alongside MoneySendData.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2016/04/06", patch_status );

    // Checks for the emv tag and TLV classes and the exception type used when a value cannot be
    // extracted.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2016/04/06", patch_status );

    // Checks for the event classes under eventrecorder. Their description text comes from the
    // property bundles checked further down.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2016/04/06", patch_status );

    // This patch's own compiled class is one of the listed files, so deploying a rebuilt Patch027
    // needs a class file that fits the same expected date as the rest.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2016/04/06", patch_status );

    // Two files outside the class tree: the help document under doc and the native library under
    // bin. The library is checked again at the end of the method.
    checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/04/06", patch_status );

    // Checks for the default and English event description bundles, which sit next to the event
    // classes in the same package directory. The pair is listed twice.
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/04/06", patch_status );

    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2016/04/06", patch_status );
    checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2016/04/06", patch_status );
    
    checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2016/04/06", patch_status );

    
    // No check above returns early or throws on its own here, so the method always runs through
    // the whole list before returning the accumulated status.
    return patch_status;    
  }

  /**
   * Returns a fixed, single-line description literal. It names the money-send schema tags and
   * token data tags covered by the listed classes.
   */
  @Override
  protected String getDescription()
  {
    return "PSTLN-8889: The Interface Resource Pack has to support new MoneySendData.xsd tags in MoneyTransferSenderData and new  sub-element MoneyTransferReceiverData. The Interface Resource Pack has been updated to introduce new TokenData tags.";
  }

  /**
   * Returns a fixed dotted version literal whose third field is the same three-digit number as the
   * class name.
   */
  @Override
  protected String getVersionString()
  {
    return "v5.0.00.027.626280";
  }

}
