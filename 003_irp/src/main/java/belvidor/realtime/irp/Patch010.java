/*
 * Declares a maintenance patch by overriding three protected hooks of the SDK base patch class: a
 * fixed description, a fixed version string and a validation routine. Validation creates one
 * status object, passes it to a series of inherited file-date checks and returns that same object.
 * The checks cover installed class files, a help file, a native message library and event
 * description property files. Because every check receives the same reference, whatever the checks
 * record builds up in the single returned status. The class keeps no fields, so the three hooks do
 * not depend on each other and can be called in any order.
 */
package belvidor.realtime.irp;

/**
 * Only the three hook methods below are supplied; all other patch behaviour is inherited from the
 * base class.
 */
public class Patch010 extends belvidor.realtime.sdk.maintenance.APatch
{

    protected String getDescription()
    {
        // Returns the same literal on every call; it describes the change this patch ships and is
        // not derived from the files checked below.
        return "D106-12-014292: The Interface Resource Pack has been updated to fix a SQLException in the LazyCache.";
    }
    // getDescription


    protected String getVersionString()
    {
        // Fixed version text for this patch; validation never reads it, so editing it does not
        // change which files are checked.
        return "v5.0.00.010.556621";
    }
    // getVersionString


    protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation()
    {
        // A new status object is made on every call and shared by every check below, so results
        // from one validation run do not carry into the next.
        belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

        // Each check pairs an installed path with one reference date shared by every call. The
        // path starts with an install-directory placeholder and uses backslash separators. If the
        // shipped date changes, every literal must be edited together.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/07/30", patch_status);

        // Nested types compile to their own dollar-named class files, so each one is listed as a
        // separate path.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/07/30", patch_status);

        // Generated XML binding classes go through the same date check as the driver classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/07/30", patch_status);

        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/07/30", patch_status);
        // The list includes this patch's own compiled class, so the installed copy of this class
        // is validated along with the files it ships.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2014/07/30", patch_status);

        // Non-class resources are checked the same way: the help file, the native message library
        // and the default and English event description property files.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/07/30", patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/07/30", patch_status);

        // The caller receives the status only after every check has run; nothing here inspects it,
        // so the outcome rests entirely on what the checks recorded.
        return patch_status;
    }
    // doValidation
}
// Patch010
