/*
 * Builds a validation result for one maintenance patch by passing a fixed list of file paths to
 * the inherited checkFileDate, each paired with one expected date string that is identical in
 * every call, and returning the single PatchStatus those calls share. The checks cover class files
 * under the irp class tree, grouped by subpackage, and then a few non-class files: a native
 * library, event description properties and a help file. Two further overrides hand APatch a
 * constant description and a constant version string. No check reads another's outcome; the only
 * shared state is the status object created at the start of doValidation.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Name: POST-41343 : The Interface Resource Pack has been updated to include additional sub tags
 * under the 'InstallmentPaymentData' XML object. <br>
 * <br>
 * Version: v5.0.00.069.733897
 * <br><br>
 */
public class Patch069 extends APatch {
    /**
     * Gets its result by creating one PatchStatus, passing that same instance as the third
     * argument to every checkFileDate call in listed order, and returning it unchanged. What the
     * status holds afterwards is decided entirely by the inherited checkFileDate. Nothing here
     * inspects it, stops early or branches, so each listed path is submitted no matter how earlier
     * checks turned out.
     */
    protected PatchStatus doValidation() {
        // A new status is built on each call. Repeated validations therefore never carry results
        // over from an earlier run: each call starts from an empty status and only gathers the
        // checks of this call.
        PatchStatus patch_status = new PatchStatus();

        // Each path starts with a percent-delimited root token that this class passes as a
        // literal, without expanding it. Separators are Windows backslashes, written doubled
        // because a single backslash starts an escape in a Java string literal. The date argument
        // uses slashes between year, month and day and is the same literal in every call, so
        // changing the expected date means editing every line.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2019/05/22", patch_status);
        // The dollar sign is part of the file name and has no special meaning inside a Java
        // string, so it must stay exactly as written for the path to name the nested-type class
        // file.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2019/05/22", patch_status);
        // The numbered patch classes are listed one per line rather than built from a range. A new
        // numbered patch class therefore needs its own explicit call here to be covered by
        // validation.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2019/05/22", patch_status);
        // The patch class with the highest number in this run is checked here. The class that
        // declares this method is checked separately, further down, next to the non-class files.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2019/05/22", patch_status);
        // This path and the one on the next line were already passed, with the same date, earlier
        // in the list. They reach the shared status again here, so removing either pair of calls
        // changes how often those files are submitted to checkFileDate.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/05/22", patch_status);
        // The checks move from the top-level irp directory into its ipc subdirectory. The path
        // segments mirror the Java package layout, so a class moved between packages needs its
        // path updated here as well.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2019/05/22", patch_status);
        // This nested-type path is the same one passed a few lines earlier, with the same date, so
        // that file is submitted to the shared status a second time.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2019/05/22", patch_status);
        // Class files from the sdk subdirectory come next, including nested-type files that carry
        // a dollar sign in their names.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2019/05/22", patch_status);
        // These two paths repeat sdk nested-type files already passed just above, with the same
        // expected date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/05/22", patch_status);
        // Class files from the util subdirectory. Helper classes and their nested types are listed
        // as separate files, because each nested type has its own class file on disk.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2019/05/22", patch_status);
        // From here through the XMLDataHelper$SubTags line, every util nested-type path repeats
        // one passed earlier in this group with the same date, so each of those files is checked
        // twice against the shared status.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/05/22", patch_status);
        // Class files from the nid subdirectory, each driver class followed by its nested-type
        // files.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2019/05/22", patch_status);
        // The nid nested-type paths from here through
        // UnlinkedRevIntegrationDriver$StructuredDataTags repeat the ones listed just above, with
        // the same date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2019/05/22", patch_status);
        // The xml subdirectory and its subpackages follow. Most subpackages list an ObjectFactory
        // class file beside their element classes, and each needs its own call because it is a
        // separate file.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2019/05/22", patch_status);
        // The classes under installmentpaymentdata sit in the subpackage named after the XML
        // object that the patch description refers to. They get the same date check as every other
        // entry.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2019/05/22", patch_status);
        // The sensitive-data subpackages are checked in the same way as the others, with the same
        // expected date and no extra handling.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2019/05/22", patch_status);
        // The RealtimeSubstantiation nested-type file is listed both here and two lines below,
        // with the same date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2019/05/22", patch_status);
        // This line repeats the HealthcareAmount nested-type path passed two lines earlier.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2019/05/22", patch_status);
        // Class files from the emv subdirectory, covering tag and TLV types together with their
        // nested-type files.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2019/05/22", patch_status);
        // These two emv nested-type paths repeat ones already passed in this group, with the same
        // date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/05/22", patch_status);
        // Class files from the eventrecorder events subdirectory. Each listed event class is a
        // separate file.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/05/22", patch_status);
        // The check returns to further xml subpackages after the event classes. The position in
        // the list changes nothing, because no call depends on an earlier one.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2019/05/22", patch_status);
        // The four Brazil-named xml subpackages each list an element class and its ObjectFactory,
        // in pairs.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2019/05/22", patch_status);
        // These four event class paths repeat, in a different order, the ones passed earlier in
        // the eventrecorder events group, with the same date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2019/05/22", patch_status);
        // This path points at the class file of the class that declares this method, so validation
        // also covers the patch class itself.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2019/05/22", patch_status);
        // Non-class files get the same call and the same date as class files. Here that is a
        // native library in the bin directory and, on the next lines, properties resources stored
        // inside the class tree and a compiled HTML help file under doc.
        super.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/05/22", patch_status);
        // These three calls repeat the two properties files and the native library already passed
        // just above, with the same date.
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2019/05/22", patch_status);
        super.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/05/22", patch_status);

        // Returns the same instance created at the start of the method, after every listed check
        // has been given a chance to record into it. It is never null on this path.
        return patch_status;
    }

    /**
     * Returns a constant, so every call gives the same text. It carries the same wording as the
     * name line in the class Javadoc, so a change to one should be matched in the other.
     */
    protected String getDescription() {
        return "POST-41343 : The Interface Resource Pack has been updated to include additional sub tags under the 'InstallmentPaymentData' XML object.";
    }

    /**
     * Returns a constant that matches the version line in the class Javadoc. Its second-to-last
     * dotted segment matches the number in the class name, so a renumbered patch class needs both
     * updated.
     */
    protected String getVersionString() {
        return "v5.0.00.069.733897";
    }
}
