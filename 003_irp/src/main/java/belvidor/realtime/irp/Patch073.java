/*
 * Validates the files installed for one numbered maintenance patch by calling the inherited
 * checkFileDate once per listed path, each time with the same expected-date string and the same
 * PatchStatus object. The list covers compiled classes from the sdk, ipc, util, nid, xml, emv and
 * eventrecorder packages under the java classes tree, the class files of earlier patches and of
 * this patch, a native library, two properties files and a compiled help file. Results gather only
 * in that shared status, which doValidation returns. The other two overrides return fixed
 * description and version text. The class keeps no fields, so each validation run starts from
 * nothing.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Subclass of APatch that fills in three hooks: the validation routine and the description and
 * version strings. With no fields and no constructor, every instance behaves the same and nothing
 * is shared between calls.
 */
public class Patch073 extends APatch
{
	/**
	 * Builds its result by creating one PatchStatus, passing that same instance to every
	 * checkFileDate call in turn, and returning it. There are no branches, loops or early returns,
	 * so each run makes every listed call whatever earlier calls found, unless one of them throws.
	 */
	protected PatchStatus doValidation()
	{
		// The single status instance that every check receives. It is local, so a second call to
		// doValidation gets a new, separate status, and this exact object is the one returned at
		// the end.
		PatchStatus l_patch_status = new PatchStatus();

		// Check java classes - v5.0

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class"
			,	"2019/09/30", l_patch_status);

		// Each path starts with a percent-delimited directory token and uses doubled backslashes,
		// which Java reads as single Windows-style separators. Every call passes the identical
		// expected-date string, so moving the target date means editing each call. A dollar sign
		// marks a nested class. The compiler writes each nested class to its own Outer$Inner.class
		// file, so a nested type needs a check of its own next to its outer class.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class"
			,	"2019/09/30", l_patch_status);

		// These are the two database-specific backing table implementations in the sdk package,
		// which sit beside the abstract ABackingTableImpl checked above. Each compiled file gets
		// its own call, so adding a third implementation means adding another call here.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class"
			,	"2019/09/30", l_patch_status);

		// These are the cache class and its nested cleaner class named in the text from
		// getDescription. Both the outer file and the Outer$Inner file are listed, because the
		// compiler emits the cleaner as a separate class file.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class"
			,	"2019/09/30", l_patch_status);

		// This is the description type for the cache's backing table, and it is the last class
		// from the sdk package in this first run of checks.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class"
			,	"2019/09/30", l_patch_status);

		// Checks of classes that sit directly in the irp package start here, beginning with the
		// two integration driver classes.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class"
			,	"2019/09/30", l_patch_status);

		// DeleteDirectory has a nested Dirpath class compiled to its own file, so the outer class
		// and the nested class are checked separately. RemoveFile and its File_info class below
		// follow the same pattern.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class"
			,	"2019/09/30", l_patch_status);

		// Class files of the earlier patch classes in this numbered series are checked from here
		// on. The sequence is not contiguous: for example, there are no calls for 007 or 008. A
		// patch class is checked only if it has its own explicit call.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class"
			,	"2019/09/30", l_patch_status);

		// The series resumes at 023 after 021, with no call for 022. The numbers listed here are
		// exactly the patch classes this validation covers.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class"
			,	"2019/09/30", l_patch_status);

		// The list goes from 040 straight to 042, and so does the coverage of these checks.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class"
			,	"2019/09/30", l_patch_status);

		// The list goes from 059 to 061 here, and the series then runs without gaps up to 072.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class"
			,	"2019/09/30", l_patch_status);

		// This is the highest-numbered earlier patch in the list. This patch's own class file is
		// checked separately, further down.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class"
			,	"2019/09/30", l_patch_status);

		// Version is checked with the same date string as the patch classes, so it is judged by
		// the same rule as the rest.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class"
			,	"2019/09/30", l_patch_status);

		// Classes in the ipc subpackage start here: an endpoint filter and a SAP class with its
		// factory. The factory's nested Config class has a separate file and therefore its own
		// call.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class"
			,	"2019/09/30", l_patch_status);

		// These two TPDU classes in ipc are checked along with the length-prefixed ones above, all
		// with the shared status.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class"
			,	"2019/09/30", l_patch_status);

		// Helper and info classes from the util subpackage start here. Each outer class is listed
		// once, and each nested class is listed by its Outer$Inner name.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class"
			,	"2019/09/30", l_patch_status);

		// EComSecurity has three nested classes, AuthDataTypes, Eci and Field. Each compiles to
		// its own file, so together with the outer class there are four separate checks.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class"
			,	"2019/09/30", l_patch_status);

		// MessageHelper has two nested classes, PrivBit and TranType. Each is checked as a
		// separate file ahead of the outer MessageHelper.class.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class"
			,	"2019/09/30", l_patch_status);

		// TpduUtils has one nested class, ETpduOperationIndicator, which is checked through its
		// own compiled file next to the outer class.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class"
			,	"2019/09/30", l_patch_status);

		// XMLDataHelper has two nested classes, StructuredDataKeys and SubTags. Each has its own
		// call before the outer class file.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class"
			,	"2019/09/30", l_patch_status);

		// Integration driver classes from the nid subpackage start here.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class"
			,	"2019/09/30", l_patch_status);

		// PinAtPosIntegrationDriver has seven nested classes, from AuthorizationProfile to
		// ResponseCode. Each compiles to a separate file and is checked separately before the
		// outer class file.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class"
			,	"2019/09/30", l_patch_status);

		// UnlinkedRevIntegrationDriver has two nested classes, Constants and StructuredDataTags.
		// Each is checked, followed by the outer class.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class"
			,	"2019/09/30", l_patch_status);

		// Java xml binding classes
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// Every xml subpackage in this list has its ObjectFactory.class checked along with its
		// data classes. A binding package added later needs its factory file listed as well as its
		// data types.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class"
			,	"2019/09/30", l_patch_status);

		// The tokensensitive subpackage is a separate binding package with its own ObjectFactory,
		// so it is checked independently of the xml root package above.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class"
			,	"2019/09/30", l_patch_status);

		// Support for Installment Payment
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);
			
		// The additionalemvtags binding package is checked together with the installment payment
		// group, with no heading of its own. It has a container class, a tag class and its
		// ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// Support for ProtectBuy
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// The protectbuy package has a single data class besides its ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class"
			,	"2019/09/30", l_patch_status);

		// Support for money send
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class"
			,	"2019/09/30", l_patch_status);

		// The moneysenddata package has more data classes than most binding packages. All of them,
		// including the sender and receiver data classes, are listed one by one.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class"
			,	"2019/09/30", l_patch_status);

		// Support for money send sensitive data
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class"
			,	"2019/09/30", l_patch_status);

		// The sensitive-data counterpart of money send has its own package and factory, separate
		// from moneysenddata.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);
			
		// Support for gift card information
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class"
			,	"2019/09/30", l_patch_status);

		// The giftcardinfo package has three data classes and an ObjectFactory, and each is
		// checked.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// Support for wallet provider information
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// walletproviderinfo has one data class besides its factory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class"
			,	"2019/09/30", l_patch_status);

		// Support for device data
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class"
			,	"2019/09/30", l_patch_status);

		// The devicedata package has a single data class and its ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// Support for realtime substantiation
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// RealtimeSubstantiation has a nested HealthcareAmount class, so the nested class file and
		// the outer class file are checked separately.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class"
			,	"2019/09/30", l_patch_status);

		// Support for debt repayment
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class"
			,	"2019/09/30", l_patch_status);

		// The debtrepayment package and the debtrepaysensitive package below are separate binding
		// packages, and each has its own ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);
			
		// Support for E-Commerce security data
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class"
			,	"2019/09/30", l_patch_status);

		// The ecomsecuritydata package has EComSecurityData, SecurityInfo and its ObjectFactory.
		// It is distinct from the util.EComSecurity classes checked earlier.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class"
			,	"2019/09/30", l_patch_status);

		// Support for ICC tag parsing util
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class"
			,	"2019/09/30", l_patch_status);

		// Classes from the emv package start here: Tag and TagICC, where TagICC has a nested
		// Format class, Tlv and TlvICC, where TlvICC has a nested StructuredDataTag class, and the
		// XEmvUnableToExtract class.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class"
			,	"2019/09/30", l_patch_status);

		// XEmvUnableToExtract is the last distinct emv class checked. It is compiled on its own
		// and shares no file with Tlv or TlvICC.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class"
			,	"2019/09/30", l_patch_status);

		// Classes from the eventrecorder.events subpackage start here: four event classes, each
		// with its own compiled file.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class"
			,	"2019/09/30", l_patch_status);

		// Support For Recurring Payment Detail
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// recurringpaymentdetail has one data class and its ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class"
			,	"2019/09/30", l_patch_status);

		// support for airline itinerary data.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class"
			,	"2019/09/30", l_patch_status);

		// The airline itinerary package has two ancillary-charge classes, a singular one and a
		// plural one, each checked as a separate file, along with Leg and the factory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// support for extended tele-check data.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class"
			,	"2019/09/30", l_patch_status);

		// extendedtelecheckdata has two data classes and its ObjectFactory.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class"
			,	"2019/09/30", l_patch_status);

		// support for brazil maestro data
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class"
			,	"2019/09/30", l_patch_status);

		// Four regional binding packages follow. Each has one data class and an ObjectFactory,
		// giving two checks per package.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// support for brazil post dated transactions
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// support for brazil member defined data
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		// support for brazil time payment
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class"
			,	"2019/09/30", l_patch_status);

		// The patch's own compiled class is in the list and is checked with the same arguments as
		// every other file.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class"
			,	"2019/09/30", l_patch_status);

		// Not every entry is a class file. This one is a native library in the bin directory
		// rather than under the java classes tree, and it is passed to the same checkFileDate call
		// with the same shared status.
		checkFileDate(	"%POSTILIONDIR%\\irp\\bin\\messages.dll"
			,	"2019/09/30", l_patch_status);

		// These properties files sit beside the event classes and follow the ResourceBundle naming
		// pattern, a base file plus a file with the _en locale suffix. Both are checked.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties"
			,	"2019/09/30", l_patch_status);

		// doc
		checkFileDate(	"%POSTILIONDIR%\\irp\\doc\\ug_irp.chm"
			,	"2019/09/30", l_patch_status);

		// After the doc entry, the properties files and the native library are passed to
		// checkFileDate again with the same arguments.
		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties"
			,	"2019/09/30", l_patch_status);

		checkFileDate(	"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties"
			,	"2019/09/30", l_patch_status);
		
		checkFileDate(	"%POSTILIONDIR%\\irp\\bin\\messages.dll"
			,	"2019/09/30", l_patch_status);

		// Nothing in this method inspects the status before returning it. Any decision based on
		// what the checks recorded is left to whoever receives the returned object.
		return l_patch_status;
	}

	/**
	 * Returns fixed text. It does not depend on the validation outcome or on any state, so
	 * repeated calls return an equal string.
	 */
	protected String getDescription()
	{
		return "PSTLN-27177: LazyCache Cleaner Performance Improvements";
	};

	/**
	 * Returns a constant dotted version string. Its fourth dot-separated group is the same 073
	 * that ends the class name, so a copy of this class made for a new patch needs both changed
	 * together.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.073.746969";
	};
}
