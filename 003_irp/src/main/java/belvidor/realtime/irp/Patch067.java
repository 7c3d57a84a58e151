/*
 * Builds an installation status by calling checkFileDate on a fixed, hard-coded list of deployed
 * files and returning what those calls gathered. The list covers compiled classes in several
 * subpackages of a Java class tree, two event-description properties files, a native library and a
 * compiled help file. doValidation creates one PatchStatus, hands that same instance to every
 * checkFileDate call in source order, and returns it; the class keeps no fields and shares no
 * other state. Every call passes the same expected-date literal. getVersionString and
 * getDescription return fixed literals and never touch the status.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
* The class is used to validate whether the patch has been installed or not.
*/
public class Patch067 extends APatch

{
	/**
	 * Takes no arguments and reads no fields, so its result depends only on the fixed path list
	 * below and on whatever checkFileDate finds for each path. checkFileDate is not defined here
	 * and is called unqualified, so it is inherited, and what a single check records is decided by
	 * that inherited method. The body has no branches, so no check is skipped because of an
	 * earlier result. The sequence can stop early only if an exception leaves checkFileDate.
	 */
	protected PatchStatus doValidation()
	{
		// Created once per call and never reassigned, so the object returned at the end is the one
		// every check below was handed. Two calls to this method therefore produce two independent
		// status objects rather than adding to a shared one.
		PatchStatus patch_status = new PatchStatus();	
		
		// Each path literal doubles its backslashes because backslash is the escape character in
		// Java string literals, so at run time the path has single backslashes as Windows
		// separators. For example, the two-character source sequence `\\` before irp becomes the
		// one separator between the leading token and irp. The leading token in percent signs is
		// in Windows environment-variable form and is passed exactly as written, so any expansion
		// happens inside checkFileDate or further down. This first run covers classes directly in
		// the top-level irp package.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class"                                       , "2019/03/19", patch_status);
		// A name containing `$` is the separate class file the Java compiler writes for a nested
		// class: a class Dirpath declared inside DeleteDirectory compiles to
		// DeleteDirectory$Dirpath.class next to DeleteDirectory.class. Each compiled class is its
		// own file, so the outer class and its nested class each need their own check, as the next
		// call shows.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class"                                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class"                                                    , "2019/03/19", patch_status);
		// The run of numbered Patch class files checks only the numbers that are written out. For
		// example, no call names Patch007, Patch008, Patch012 or Patch014, so nothing here looks
		// at those files. Adding a file to the validation means adding another call in this form
		// with the same date literal and the same status object.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class"                                                   , "2019/03/19", patch_status);
		// The numbering jumps over some values here and further down. Each call stands alone, so
		// the order or gaps of these names have no effect on how the others are checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class"                                                   , "2019/03/19", patch_status);
		// The next call after Patch059 is Patch061, so Patch060 is not checked. This class's own
		// compiled file is checked separately near the end, not in this run.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class"                                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class"                                                   , "2019/03/19", patch_status);
		// The nested class file is checked before its outer class here, while the DeleteDirectory
		// pair above has its nested file first. The order inside a pair does not matter because
		// each call gets its own path and nothing carries over between calls except the shared
		// status object.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"                                       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class"                                                , "2019/03/19", patch_status);
		// Version.class ends the top-level classes. The calls that follow either repeat earlier
		// paths or move down into subpackages.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class"                                                    , "2019/03/19", patch_status);
		// This path and the next are identical, character for character, to nested-class entries
		// already passed in the top-level run above. They are handed to checkFileDate again with
		// the same date and the same status object.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"                                       , "2019/03/19", patch_status);
		// Starts the ipc subpackage, one directory level below irp, so the path gains one more
		// doubled-backslash separator. The classes in this group are listed by file name,
		// including nested Config of the factory class in `$` form.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class"                             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class"               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class"                                         , "2019/03/19", patch_status);
		// This exact path was passed a few calls above; here it is handed to checkFileDate a
		// second time with the same arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class"               , "2019/03/19", patch_status);
		// Starts the sdk subpackage. Outer classes and their nested classes, such as Column with
		// Column$TypeModifier and LazyCache with LazyCache$LazyCacheCleaner, each get their own
		// call because each compiles to a separate file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class"                                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class"                             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class"                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class"                                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class"                       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class"                              , "2019/03/19", patch_status);
		// The two nested-class paths here repeat entries from the same sdk group just above and
		// are passed again with identical arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class"                            , "2019/03/19", patch_status);
		// Starts the util subpackage. Several of its classes have more than one nested class, for
		// example EComSecurity with three, and every one of those files is named on its own line
		// along with the outer class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class"                                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class"                                          , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class"                                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class"                                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class"                                       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"                           , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class"                                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class"                                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class"                                          , "2019/03/19", patch_status);
		// The two nested classes of MessageHelper are listed before MessageHelper.class itself,
		// matching the order used for the other nested-plus-outer groups in this subpackage.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"                               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class"                                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class"                                           , "2019/03/19", patch_status);
		// The nested enum-style class file of TpduUtils is checked alongside TpduUtils.class.
		// Removing either call would stop that file from being looked at, since neither call
		// covers the other.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class"                                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class"                                        , "2019/03/19", patch_status);
		// The nested util class paths from here to the end of this group repeat entries already
		// passed in the util group above. Each repeat reaches checkFileDate again with the same
		// date and status object.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"                           , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"                                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"                                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"                               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"                                , "2019/03/19", patch_status);
		// Starts the nid subpackage. PinAtPosIntegrationDriver has five nested class files listed
		// with it, and UnlinkedRevIntegrationDriver has two, each checked by its own call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class"                             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class"                            , "2019/03/19", patch_status);
		// The nid nested-class paths from here to the end of this group repeat paths from the
		// group just above and are handed to checkFileDate a second time.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"       , "2019/03/19", patch_status);
		// Starts the xml package and, from the following calls on, its subpackages, each one
		// directory level deeper. The same file name, such as ObjectFactory.class, appears in many
		// subpackages; those are different files because the directory part of each path differs.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class"                                         , "2019/03/19", patch_status); 
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class"                                             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class"                                          , "2019/03/19", patch_status);
		// Starts the tokensensitive subpackage, two directory levels below irp. Each of the xml
		// subpackage groups that follow lists its own class files the same way, with one call per
		// compiled file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class"                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class"                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class"                    , "2019/03/19", patch_status);
		// The installmentpaymentdata, additionalemvtags and protectbuy groups follow one after
		// another. Each group is a separate directory, so a missing entry in one group is not made
		// up for by a same-named file in another.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class"                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class"        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class"                   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class"                       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class"                                , "2019/03/19", patch_status);
		// The moneysenddata group has more class files than most xml groups here. Each is named
		// explicitly, so a class added later to that directory would not be checked unless a call
		// is added for it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class"               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class"                          , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class"                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class"              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class"                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class"                           , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class"                       , "2019/03/19", patch_status);
		// The moneysendsensitive, giftcardinfo, walletproviderinfo and devicedata groups follow.
		// The spacing before the date argument varies between lines, which has no effect on the
		// strings passed.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class"                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class"            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class"                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class"                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class"                                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class"                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class"                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class"                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class"                             , "2019/03/19", patch_status);
		// Starts the realtimesubstantiation group. Its nested HealthcareAmount class file is
		// passed both before and after the outer RealtimeSubstantiation.class, with the same
		// arguments both times.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class"              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2019/03/19", patch_status);
		// The debtrepayment, debtrepaysensitive and ecomsecuritydata groups follow, each listing
		// its own ObjectFactory.class alongside its data classes as separate files in separate
		// directories.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class"                             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class"                            , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class"              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class"                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class"                      , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class"                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class"                          , "2019/03/19", patch_status);
		// Starts the emv subpackage, back at one level below irp. The outer classes TagICC and
		// TlvICC are checked together with their nested Format and StructuredDataTag class files.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class"                                               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"                                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class"                                                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class"                                                 , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class"                                               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class"                                  , "2019/03/19", patch_status);
		// These two nested emv class paths repeat entries from the emv group just above and reach
		// checkFileDate again with identical arguments.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"                                         , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"                              , "2019/03/19", patch_status);
		// Starts the eventrecorder events directory, three levels below irp, so the path gains two
		// more separators than the top-level entries. The same four event class files are passed
		// again further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class"               , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class"                       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class"             , "2019/03/19", patch_status);
		// Returns to xml subpackages after the emv and event groups, so the list is not ordered
		// strictly by package. To see whether a given file is covered, search the method for its
		// full path rather than relying on its position.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class"         , "2019/03/19", patch_status);
		// The airlineitinerarydata group lists the singular AncillaryServiceCharge and the plural
		// AncillaryServiceCharges as two separate class files, each with its own check.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class"             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class"           , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class"          , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class"                              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class"                     , "2019/03/19", patch_status);
		// The extendedtelecheckdata group and the Brazil-prefixed xml subpackage groups that
		// follow each check their data class and their own ObjectFactory.class.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class"             , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class"                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class"                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class"                     , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class"                        , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class"   , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class"              , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class"       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class"                , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class"                  , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class"                       , "2019/03/19", patch_status);										
	
		// These four event class paths match the eventrecorder entries passed above and are handed
		// to checkFileDate again. Two of them use a different comma placement between arguments,
		// which does not change the values passed.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class"           , "2019/03/19", patch_status);		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class"       , "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",                 "2019/03/19", patch_status);		
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",         "2019/03/19", patch_status);	
		// Checks this class's own compiled file, so the validation also looks at the deployed copy
		// of the validator itself with the same expected date as every other file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class"                                                   , "2019/03/19", patch_status);

		// From here on the paths are not compiled classes, which shows that checkFileDate accepts
		// any file path as a string. This entry points into the bin directory rather than the
		// class tree, and it is passed again at the end of the method.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/03/19", patch_status);
		// The properties files sit inside the events directory of the class tree, so they share
		// that long path prefix with the event classes. The base-named file and its _en-suffixed
		// variant are separate files and each gets its own call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",    "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",    "2019/03/19", patch_status);
	
		// Points into the doc directory for a compiled help file, the only entry outside the class
		// tree and bin directories. It uses the same date and status object as every other call.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/03/19", patch_status);
		// The two properties-file paths and the bin library path in these last calls repeat the
		// entries just above, with the same arguments, so each of those three files reaches
		// checkFileDate twice.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",    "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",    "2019/03/19", patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/03/19", patch_status);
		// Returns the single status object built above after every check has run. This method adds
		// nothing to it itself, so its contents are exactly what the checkFileDate calls recorded.
		return patch_status;
	}

	/**
	 * Returns a fixed string on every call and reads no state, so it stays the same whatever
	 * doValidation found. Its dot-separated form is kept as written and is not built from any
	 * other value here.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.067.727694";
	}
	
	/**
	 * Returns a fixed string on every call, independent of the validation result. It is a single
	 * literal with an identifier before a colon and free text after it, and nothing in this class
	 * parses or changes it.
	 */
	protected String getDescription()
	{
		return "POST-42985 : IRP changes: AMEX GNS";
	}
	
}
