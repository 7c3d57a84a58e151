/*
 * Declares a maintenance patch through the same three base-class hooks: a constant description, a
 * constant version string and a validation routine. Validation creates one status object and
 * threads it through a sequence of inherited file-date checks, then returns that object. The list
 * covers the shared SDK classes, the nid integration drivers, including a reversal driver and its
 * nested types, XML binding classes and event classes. It also covers the patch's own class, the
 * help file, the message library and the event property files. All checks share one reference
 * date, and the class keeps no state between calls.
 */
package belvidor.realtime.irp;

/**
 * Only the hooks are overridden; checking and reporting behaviour comes from the base patch class.
 */
public class Patch011 extends belvidor.realtime.sdk.maintenance.APatch
{

    protected String getDescription()
    {
        // The description is concatenated from literals at compile time, so it is one constant
        // string. It summarises how the added driver maps unlinked reversals and advices to
        // adjustments on the source side and back again on the sink side.
        return "D106-12-014298: The Interface Resource Pack has been updated to add the UnlinkedRevIntegrationDriver. " +
        		"On the source side the UnlinkedRevIntegrationDriver will convert unlinked 0400s and 0420s into " +
        		"0100 and 0120 adjustments respectively, as well as the responses. On the sink side 0100 and 0120 " +
        		"adjustments will be converted into 0400 and 0420 reversals respectively, as well as the responses. " +
        		"These changes were made in compliance with Visa October Mandates.";
    }
    // getDescription


    protected String getVersionString()
    {
        // Constant version text; nothing in validation depends on it, so the checked file list is
        // independent of this value.
        return "v5.0.00.011.557039";
    }
    // getVersionString


    protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation()
    {
        // One status object per validation call, passed by reference to every check so their
        // results build up in the object that is returned.
        belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

        // All entries pass the same date literal; a new shipment date means editing every call in
        // step, since no shared constant holds it.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/08/01", patch_status);

        // Driver classes in the nid package. Nested types such as the authorization profile and
        // response-code types compile to separate files and therefore need their own entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/08/01", patch_status);
        // The reversal driver's class files: the driver itself plus its nested Constants and
        // StructuredDataTags types, each checked as its own file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/08/01", patch_status);

        // XML binding classes are validated alongside the drivers with the same date.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/08/01", patch_status);

        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/08/01", patch_status);
        // The event classes include a response-suppression event as well as the PIN verification
        // failure event.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/08/01", patch_status);
        // The patch validates its own compiled class too, so a stale copy of this class is caught
        // by the same mechanism as the files it ships.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2014/08/01", patch_status);

        // Resource files: help, native message library and the default and English event
        // description properties, all checked against the shared date.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/08/01", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/08/01", patch_status);

        // Returned to the base-class caller once all checks have run; this method draws no
        // conclusion itself, so the result depends only on what the checks recorded.
        return patch_status;
    }
    // doValidation
}
// Patch011
