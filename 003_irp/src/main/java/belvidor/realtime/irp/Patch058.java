/*
 * Declares one maintenance patch that returns a fixed version string and a fixed description, and
 * whose validation walks a hard-coded list of installed files. Each path is handed, with one date
 * literal and a single PatchStatus, to the inherited checkFileDate. That status object is created
 * at the start of doValidation, passed to every call and returned at the end, so it is the only
 * state the checks share and the only result the caller gets. The list covers compiled classes
 * from several subdirectories, this class's own compiled file, a help file, a native library and
 * properties files.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Adds no fields and no constructor, so all three methods work only from literals and from what
 * APatch provides, and an instance holds no state of its own between calls.
 */
public class Patch058 extends APatch {

  /**
   * Returns a constant literal with no computation, so every call gives the same text. One of its
   * dotted groups carries the same number as the class name, so a later patch class that copies
   * this file needs both the class name and this literal changed to keep them matching.
   */
  protected String getVersionString() {
    return "v5.0.00.058.708745";
  }

  /**
   * Returns a constant literal with no formatting or lookup, so the wording shown to whoever reads
   * the patch is exactly this text; editing it changes only that display and not what doValidation
   * checks.
   */
  protected String getDescription() {
    return "POST-29472: Incorrect Format for Tag 87 - Application Priority Indicator.";
  }

  /**
   * Builds its result by running every listed file check against one shared PatchStatus and
   * returning it. The method never branches and reads no result between calls, so each call runs
   * whatever earlier ones found. The one exception is an exception: this method declares no
   * checked exceptions, so checkFileDate can throw only unchecked ones, and if one is thrown the
   * remaining checks are skipped and no status is returned.
   */
  protected PatchStatus doValidation() {

    // A fresh status is made on each call to doValidation, so a second validation run starts empty
    // and does not see what an earlier run recorded.
    PatchStatus patch_status = new PatchStatus(); 
      // Every path below is a Java string literal in which each doubled backslash stands for one
      // backslash, so the runtime path uses Windows separators. For example, the literal here
      // becomes %POSTILIONDIR%\irp\java\classes\...\AFDDeadEndIntegrationDriver.class. The leading
      // percent-delimited token follows the Windows environment-variable form, and whether it is
      // expanded is up to checkFileDate. All calls pass the same date literal in four-digit-year
      // slash-separated form, so moving to another date means editing every line.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class" , "2018/08/27",patch_status);
      // A dollar sign in a .class name is how the Java compiler names the file of a nested class,
      // so DeleteDirectory$Dirpath.class is the compiled nested type Dirpath inside
      // DeleteDirectory. A maintainer who adds or renames a nested type must list its $-named file
      // as well as the outer class file, because each is a separate file on disk.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class" , "2018/08/27",patch_status);
      // These paths sit directly under the base package directory, with no further subdirectory,
      // unlike the ipc, sdk, util, nid, xml, emv and eventrecorder groups further down.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class" , "2018/08/27",patch_status);
      // This run checks the compiled classes of earlier numbered patches in ascending order.
      // Numbers missing from the run, for example 007, 008, 012, 014, 015, 022 and 041, get no
      // check in this method, so only a number written out here is covered.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class" , "2018/08/27",patch_status);
      // The numbered run continues after 040 with 042, so 041 is not among the checked files; the
      // run ends at 057, just below this class's own number.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class" , "2018/08/27",patch_status);
      // Like DeleteDirectory above, RemoveFile is checked both as its nested-class file, named
      // with a dollar sign, and as its outer class file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class" , "2018/08/27",patch_status);
      // Version.class closes the files taken straight from the base package; from here on every
      // class path includes a subdirectory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class" , "2018/08/27",patch_status);
      // The ipc subdirectory group begins here; these class names are checked together with the
      // nested Config type of the factory class, again named with a dollar sign.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class" , "2018/08/27",patch_status);
      // The sdk subdirectory group checks table-implementation and cache classes, including the
      // nested TypeModifier and LazyCacheCleaner files that the compiler writes next to their
      // outer classes.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class" , "2018/08/27",patch_status);
      // The util subdirectory group is the longest block of helper classes; its entries with a
      // dollar sign are nested types of EComSecurity, MessageHelper and XMLDataHelper, each
      // needing its own check because each is its own file.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class" , "2018/08/27",patch_status);
      // EComSecurity has three nested types here, and each one is listed as a separate path ahead
      // of the outer EComSecurity.class on the line after them.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class" , "2018/08/27",patch_status);
      // MessageHelper's nested PrivBit and TranType files come before MessageHelper.class,
      // matching the pattern used for EComSecurity just above.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class" , "2018/08/27",patch_status);
      // XMLDataHelper's two nested types are listed before its outer class in the same way.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class" , "2018/08/27",patch_status);
      // The nid subdirectory group checks three outer classes, IccDataIntegrationDriver,
      // PinAtPosIntegrationDriver and UnlinkedRevIntegrationDriver, together with the $-named
      // files of their nested types.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class" , "2018/08/27",patch_status);
      // PinAtPosIntegrationDriver has five nested types listed here, each a separate compiled file
      // that has to be present next to the outer class.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class" , "2018/08/27",patch_status);
      // UnlinkedRevIntegrationDriver's nested Constants and StructuredDataTags files are checked
      // ahead of its outer class on the line after them.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class" , "2018/08/27",patch_status);      
      // The xml tree starts here; most of its subdirectories hold an ObjectFactory.class plus one
      // or more data classes, so each subdirectory contributes a small cluster of paths.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class" , "2018/08/27",patch_status);
      // Each xml subdirectory that follows gets its own cluster; a new subdirectory added under
      // xml needs every one of its compiled classes, including its ObjectFactory, listed here to
      // be covered.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class" , "2018/08/27",patch_status);
      // The additionalemvtags cluster is checked like the other xml clusters, with its
      // ObjectFactory listed last in the cluster.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class" , "2018/08/27",patch_status);
      // The moneysenddata cluster is the largest xml cluster, with seven class files ending in
      // TranSpecificData.class.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class" , "2018/08/27",patch_status);
      // The moneysendsensitive cluster sits in a different subdirectory from moneysenddata, so
      // both directories need their own paths even though the names overlap.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class" , "2018/08/27",patch_status);
      // RealtimeSubstantiation$HealthcareAmount.class is the only nested-type file in the xml
      // tree, and it is listed next to its outer class.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class" , "2018/08/27",patch_status);
      // The debtrepayment and debtrepaysensitive clusters are separate subdirectories, listed one
      // after the other.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class" , "2018/08/27",patch_status);
      // The ecomsecuritydata cluster ends the first run of xml subdirectories; more xml clusters
      // appear after the emv and eventrecorder groups.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class" , "2018/08/27",patch_status);
      // The emv subdirectory group checks Tag, TagICC, Tlv, TlvICC and XEmvUnableToExtract, plus
      // the nested Format and StructuredDataTag files that TagICC and TlvICC compile into.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class" , "2018/08/27",patch_status);
      // These paths go two levels below eventrecorder, into events, and they name compiled event
      // classes; the matching properties files in the same directory are checked near the end of
      // the method.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/08/27",patch_status);
      // The xml tree resumes here with the recurringpaymentdetail cluster, so xml paths are split
      // across two places in this list and a search for an xml class should cover both.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class" , "2018/08/27",patch_status);
      // The airlineitinerarydata cluster lists both AncillaryServiceCharge and
      // AncillaryServiceCharges, which are distinct files that differ only by the final letter.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class" , "2018/08/27",patch_status);
      // The extendedtelecheckdata cluster is the last xml cluster in the list.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class" , "2018/08/27",patch_status);
      // This is the compiled file of this very class, so validation also checks the file that
      // holds the code doing the checking.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class" , "2018/08/27",patch_status);
      // The paths from here on are not class files: a compiled help file under doc and a native
      // library under bin go through the same checkFileDate call with the same date literal, so
      // the check is not limited to Java classes.
      checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/08/27",patch_status);      
      // Properties files are plain resources in the events package directory, a base file and an
      // _en file, and are checked next to the compiled event classes that share that directory.
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties" , "2018/08/27",patch_status);
      checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll" , "2018/08/27",patch_status);
      
    // The status handed back is the same object that every checkFileDate call received, so
    // whatever those calls recorded in it reaches the caller. If no call records anything, the
    // caller gets the status exactly as the no-argument constructor made it.
    return patch_status;
  }
}
