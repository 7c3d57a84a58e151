/*
 * Declares a maintenance patch whose validation hands a fixed list of installed file paths, each
 * paired with one expected date string, to the inherited checkFileDate method. doValidation
 * creates a single PatchStatus, passes that same object to every check in source order, and
 * returns it, so whatever any check records ends up in one result. The paths cover class files,
 * class files of nested types, a native library, two property resources and a help file, all under
 * one install directory. getDescription and getVersionString return fixed strings that label the
 * patch. The class declares no fields, so the only working state is the status object local to
 * each validation run.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no constructor, so Java supplies the default no-argument one, which chains to APatch's
 * no-argument constructor. The class adds three protected methods, one for validation, one for the
 * description and one for the version string, and keeps no state between their calls.
 */
public class Patch072 extends APatch
{
	/**
	 * Builds its result only through checkFileDate calls on one shared status object, then returns
	 * that object. No call reads the outcome of an earlier one, so reordering or removing a call
	 * changes only which files are examined. If any checkFileDate call throws, the calls after it
	 * are skipped and no status is returned, because nothing here catches exceptions. Every call
	 * passes the same date string in slash-separated year/month/day form, so a maintainer moving
	 * the expected date must change every occurrence.
	 */
	protected PatchStatus doValidation()
	{
		// A new PatchStatus is made on each call, so two validation runs never share recorded
		// results. This one object is the third argument to every check below and is the value
		// returned at the end, which is how the separate checks are gathered into a single answer.
		PatchStatus patch_status = new PatchStatus();
		// Every path literal begins with a percent-delimited name in the Windows
		// environment-variable style. This method passes it through unexpanded, so resolving it is
		// up to checkFileDate. Each "\\" in a Java string literal is a single backslash, so the
		// first literal holds one backslash between each pair of directory names. The directories
		// after classes mirror the dotted package name one segment per folder, ending in sdk for
		// this group.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/09/19", patch_status
		);
		// A nested type lives in its own class file named Outer$Inner, so Column.class and
		// Column$TypeModifier.class are two separate files and each needs its own check. Listing
		// only the outer class would leave the nested type's file unexamined.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2019/09/19", patch_status
		);
		// LazyCache and its nested LazyCacheCleaner are checked as two files, following the same
		// Outer$Inner naming. The sdk group also covers the table implementation classes and the
		// backing-table description class that sit in the same directory.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2019/09/19", patch_status
		);
		// From here the paths drop the sdk folder and name classes directly in the irp package
		// directory. Only the folder segment changes; the root, the date string and the shared
		// status argument stay the same, so each group of calls reads like the one before it with
		// a different directory.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2019/09/19", patch_status
		);
		// The class files of earlier patch classes are checked by name, one call each. Only the
		// numbers written out below are covered; for example, no call names Patch007 or Patch008,
		// so those files, if present, are not examined by this method.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2019/09/19", patch_status
		);
		// RemoveFile and its nested File_info type, like DeleteDirectory and its nested Dirpath
		// above, are checked as separate files, because each nested type has its own Outer$Inner
		// class file.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2019/09/19", patch_status
		);
		// Version.class is checked with the same date as every other file. The string returned by
		// getVersionString is written directly in this class and is not read from that file by any
		// code shown here.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2019/09/19", patch_status
		);
		// The ipc group begins here. When a path literal is too long for one line, the call is
		// spread over several lines with one argument per line. This changes only the layout; the
		// arguments and their order are the same as in the one-line calls.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2019/09/19", patch_status
		);
		// The nested Config type of QuadByteBigEndianLengthSapFactory has its own class file,
		// checked apart from the factory class that follows, so that both files are examined.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			"2019/09/19",
			patch_status
		);
		// The util group covers helper classes and several nested types, including those of
		// EComSecurity, MessageHelper, TpduUtils and XMLDataHelper. Each nested type's Outer$Inner
		// file is listed by name, so adding a nested type to one of these classes needs a matching
		// new call here.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2019/09/19", patch_status
		);
		// This call sits on one line only because its path is short enough. It takes the same
		// three arguments as the multi-line calls and behaves the same way.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/09/19", patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2019/09/19", patch_status
		);
		// The nid group checks integration driver classes. PinAtPosIntegrationDriver is checked
		// together with seven nested types, from AuthorizationProfile to ResponseCode, and
		// UnlinkedRevIntegrationDriver with two, each as its own Outer$Inner class file.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			"2019/09/19",
			patch_status
		);
		// The xml group starts with classes in the xml folder itself and then moves into one
		// subfolder per data structure. Every xml folder listed in this method, the root included,
		// has its ObjectFactory.class checked alongside the other classes in that folder.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2019/09/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2019/09/19", patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		// RealtimeSubstantiation$HealthcareAmount is the class file of a nested type, checked
		// apart from RealtimeSubstantiation.class, which comes next.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2019/09/19", patch_status
		);
		// The emv group checks tag and TLV classes, the nested Format type of TagICC, the nested
		// StructuredDataTag type of TlvICC, and the XEmvUnableToExtract class. Short paths here
		// fit on one line and long ones are split, as in the other groups.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2019/09/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/09/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2019/09/19", patch_status);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/09/19", patch_status
		);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2019/09/19", patch_status
		);
		// The eventrecorder events folder is one level below eventrecorder, so its path has two
		// more segments after irp. Four event classes are checked here, one call each.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			"2019/09/19",
			patch_status
		);
		// More xml subfolders follow, in the same pattern of data classes plus one ObjectFactory
		// per folder. The folder name changes with each group and the file name comes last.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2019/09/19", patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			"2019/09/19",
			patch_status
		);
		// This names the class file that holds this very class, so the patch checks its own
		// installed class file with the same date as the others.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", "2019/09/19", patch_status);
		// This is not a class file. It sits in the bin folder rather than under classes, and is a
		// Windows native library. It goes through the same checkFileDate call with the same shared
		// status object.
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/09/19", patch_status);
		// Two property resources in the events folder: a base file and one with an _en suffix.
		// Under the standard ResourceBundle naming rule the suffixed file is the English locale
		// variant and the base file is the fallback, so the two are checked separately.
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			"2019/09/19",
			patch_status
		);
		// The help file is in the doc folder, apart from both the class tree and bin. It is
		// checked like every other path, with the same date string and status object.
		this.checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2019/09/19", patch_status);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
			"2019/09/19",
			patch_status
		);
		this.checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			"2019/09/19",
			patch_status
		);
		// Last check before returning. Since nothing is caught, reaching the return means every
		// checkFileDate call above finished without throwing.
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2019/09/19", patch_status);
		// Returns the same object built at the start and passed to every check, so the caller sees
		// whatever the checks recorded in it; nothing is added or reset at this step.
		return patch_status;
	}

	/**
	 * Returns a fixed two-entry text with no logic and no dependence on the validation result, so
	 * it gives the same answer before and after doValidation runs.
	 */
	protected String getDescription()
	{
		// The "+" joins constant literals into one string. The first entry ends in "\n" and the
		// second has no trailing newline, so splitting the result on "\n" gives exactly two lines,
		// each a tracking key, a colon and a short summary.
		return
			"PSTLN-26777: LazyCache Performance Improvements\n"
		+	"PSTLN-26327: PINAtPOSNodeIntegrationDriver to not decline if no PIN with one of the allowed CDVMs";
	}

	/**
	 * Returns a fixed string with no logic. It does not depend on any checked file or on the
	 * validation result.
	 */
	protected String getVersionString()
	{
		// The string is dot-separated numeric fields after a leading letter. The third numeric
		// field, 072, matches the number in this class's name, Patch072.
		return "v5.0.00.072.746019";
	}
}
