/*
 * Defines a maintenance patch whose validation step builds one PatchStatus, runs the same date
 * check against a long fixed list of installed files, and returns that status. The class supplies
 * three protected methods: a constant version string, a constant description, and doValidation.
 * checkFileDate is not declared here and no static import brings it in, so it must be inherited
 * from APatch or one of its supertypes. No fields are declared, so the only state the checks share
 * is the PatchStatus object passed into every call. None of the three methods calls another, so
 * whatever invokes them and in what order is decided outside this class.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields and no constructor, so Java supplies a public no-argument constructor that
 * only calls the superclass's no-argument constructor. APatch must therefore offer an accessible
 * no-argument constructor for this class to compile, and any setup a patch needs has to come from
 * APatch itself.
 */
public class Patch060 extends APatch {

    /**
     * Returns a string literal with no field or computation behind it, so every call yields the
     * same interned String instance and the result never depends on the state of the installation.
     */
    protected String getVersionString () {
        // The literal is treated as opaque text: nothing in this class splits, parses or compares
        // it, so any format rule it must follow belongs to whichever code reads it, and changing
        // it means editing only this line.
        return "v5.0.00.060.713835";
    }

    /**
     * Returns fixed human-readable text, again as a literal. Editing the wording touches only this
     * line and has no effect on which files doValidation checks.
     */
    protected String getDescription () {
        // The description is not linked to the file list below. Nothing derives one from the
        // other, so keeping the text and the checked paths consistent is left to whoever edits
        // either part.
        return "PSTLN-23881: Add Additional TokenData tag for Visabase12 Interface Field 123 Support."; 
    }
 
    /**
     * Gets its result by side effect. It creates one PatchStatus, hands that same instance to each
     * checkFileDate call in listing order, and returns the instance at the end, so any outcome of
     * the checks must be recorded inside that object by checkFileDate. Any value checkFileDate
     * returns is ignored. There are no branches and no try/catch, so every check runs in turn
     * unless one throws; in that case the exception leaves this method and no status is returned
     * to the caller.
     */
    protected PatchStatus doValidation () {
        // ----------------------------------------------------------------------------------------------
        //   Check file timestamps for each file modified by this patch.
        // ----------------------------------------------------------------------------------------------
        PatchStatus  patch_status = new PatchStatus();
        
        // Each path is a Windows-style string in which every backslash is written twice, because
        // the backslash is Java's escape character. For example, "\\realtime" yields one backslash
        // followed by realtime. A single "\realtime" would instead yield a carriage return
        // followed by "ealtime", and a single backslash before letters such as i is an illegal
        // escape that does not compile. The percent-delimited token at the start is passed through
        // exactly as written; this method does no substitution on it.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2018/10/17", patch_status);
        // Every call takes the path, then the expected date, then the shared status. Both leading
        // arguments are string literals, so swapping them would still compile. Their order has to
        // be kept by hand when entries are added or edited.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2018/10/17", patch_status);
        // A dollar sign in a class-file name marks a nested type. Java stores each nested type in
        // its own file named Outer$Inner.class, separate from the outer class's file. Checking
        // DeleteDirectory.class alone would therefore not cover its nested Dirpath type, which is
        // why both appear.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2018/10/17", patch_status);
        // The entries in this first block sit directly in the top-level irp class folder. Entries
        // further down add subfolder segments that follow the Java package of each class, since a
        // package's dotted name maps to nested directories.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2018/10/17", patch_status);
        // The run of PatchNNN class files lives in the same folder as the other top-level classes.
        // Each entry gets the identical date argument, so this method treats them no differently
        // from any other file in the list.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2018/10/17", patch_status);
        // Another nested type stored as its own class file. The outer RemoveFile.class on the next
        // line is a separate file with a separate check, and the pair must stay in step if the
        // class gains or loses nested types.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2018/10/17", patch_status);
        // Every entry in this method passes the same date literal. Moving the expected date means
        // changing each of these calls, because nothing factors the value into a constant or a
        // field.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/10/17", patch_status);
        // From here the paths enter the ipc subfolder. The subfolder is one more doubled-backslash
        // segment, matching the package of the classes inside it.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2018/10/17", patch_status);
        // Config is a nested type of QuadByteBigEndianLengthSapFactory, so its own file is named
        // here alongside the outer factory class on the following line.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/10/17", patch_status);
        // The sdk subfolder holds backing-table and cache classes. Column and LazyCache each have
        // a nested type, and each of those has its own $-named file checked in addition to the
        // outer class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/10/17", patch_status);
        // The util subfolder begins here. It is the largest single folder in the list, with
        // several helper classes that each carry one or more nested types.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2018/10/17", patch_status);
        // EComSecurity has three nested types (AuthDataTypes, Eci and Field). Each one is a
        // distinct class file, and all three are checked along with the outer EComSecurity.class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2018/10/17", patch_status);
        // MessageHelper and XMLDataHelper each have two nested types. Every nested file and the
        // outer file are listed separately, because updating the outer class alone leaves the
        // nested files at their old state.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/10/17", patch_status);
        // The nid subfolder begins here. PinAtPosIntegrationDriver has six nested types, so it
        // accounts for seven files including the outer class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ServiceRestrictionCodePinAtPos.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2018/10/17", patch_status);
        // UnlinkedRevIntegrationDriver has two nested types, Constants and StructuredDataTags,
        // each checked as its own file next to the outer driver class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ServiceRestrictionCodePinAtPos.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/10/17", patch_status);
        // The xml folder and its subfolders follow. Several of these folders contain a file named
        // ObjectFactory.class. Because each sits in a different directory, they are distinct
        // files, so each needs its own entry even though the file name repeats.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2018/10/17", patch_status);
        // Paths now go two levels below irp, into xml and then a named subfolder. Each extra level
        // is one more doubled-backslash segment in the string.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2018/10/17", patch_status);
        // Each xml subfolder is listed as a contiguous group of its class files, with
        // ObjectFactory.class among them. Keeping a folder's files together makes it easier to see
        // which ones are covered when a folder gains a new class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2018/10/17", patch_status);
        // The moneysenddata group is the largest of the xml subfolders listed. Every class file in
        // it is checked with the same date argument as the rest.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2018/10/17", patch_status);
        // The devicedata and walletproviderinfo groups each contain just a data class and its
        // ObjectFactory.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2018/10/17", patch_status);
        // RealtimeSubstantiation has a nested HealthcareAmount type, stored as its own $-named
        // file beside the outer class file.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/10/17", patch_status);
        // The debtrepayment and debtrepaysensitive folders are separate directories, so their
        // ObjectFactory.class files are different files and are each checked.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2018/10/17", patch_status);
        // The ecomsecuritydata folder is distinct from the util folder's EComSecurity class files
        // listed earlier. Same-sounding names in different directories are unrelated entries here.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2018/10/17", patch_status);
        // The emv subfolder begins here. TagICC and TlvICC each have one nested type, stored as
        // TagICC$Format.class and TlvICC$StructuredDataTag.class.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/10/17", patch_status);
        // The eventrecorder\events path is two subfolders deep under irp. Each event class here is
        // a separate file in that directory.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/10/17", patch_status);
        // From here some entries have no space after the comma before the date argument. Java
        // ignores that whitespace, so these calls behave exactly like the others.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class","2018/10/17", patch_status);
        // The airlineitinerarydata folder holds both AncillaryServiceCharge and
        // AncillaryServiceCharges. These are two different file names, so both are listed.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class","2018/10/17", patch_status);
        // The extendedtelecheckdata group follows the same pattern as the other xml subfolders:
        // its data classes plus an ObjectFactory, each with the shared date argument.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class","2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class","2018/10/17", patch_status);        
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/10/17", patch_status);
        // This path ends in the same simple name as this class. The patch therefore checks a class
        // file named after itself with the same call and date as every other entry.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch060.class", "2018/10/17", patch_status);
        // Not every entry is a class file. A help document and a native library go through the
        // same checkFileDate call, so here the method is used purely by path and date, with no
        // type-specific handling in this class.
        checkFileDate ("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/10/17", patch_status);
        // Properties files sit in the class tree beside the event classes, in the same events
        // folder. The base file and the _en-suffixed file are separate files, and each is checked.
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/10/17", patch_status);
        checkFileDate ("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/10/17", patch_status);
        // The list ends with no summary step. Nothing after the last call inspects or combines the
        // results, so any overall pass or fail must be worked out from the state checkFileDate
        // left in patch_status.
        checkFileDate ("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/10/17", patch_status);

        // Returns the same object every check wrote into, and this method adds nothing of its own
        // to it. With an empty list of checks, the caller would receive a freshly constructed
        // PatchStatus in whatever state its no-argument constructor leaves it.
        return patch_status;
    }
}
