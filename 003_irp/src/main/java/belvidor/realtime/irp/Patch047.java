/*
 * Validates a patch by checking the date on each file it installs against one expected date
 * string. Patch047 extends APatch and supplies three protected methods: two return fixed text, and
 * doValidation works through a long, fixed list of paths. For each path it calls the inherited
 * checkFileDate with the path, the expected date and one shared PatchStatus. The class has no
 * fields. The PatchStatus created at the start of doValidation is the only state the checks share,
 * and it is returned after the last check. The list covers class files under the irp class tree,
 * including this class's own, plus a .chm file, a DLL and two properties files.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Patch validation: checks the dates of the files that this patch installs.
 */
public class Patch047 extends APatch {
	/**
	 * Returns a constant literal with no lookup or formatting. Changing the identifier means
	 * editing this string only; nothing else in this class reads or builds it.
	 */
	protected String getVersionString() {
		return "v5.0.00.047.686576";
	}

	/**
	 * Returns a constant one-line summary of the change this patch carries. Like the version
	 * string, it is a plain literal with nothing computed.
	 */
	protected String getDescription() {
		return "POST-13156: Add Additional InstallmentPaymentData tags for Banknet Release 18.Q2 Functional Enhancements.";
	}

	/**
	 * Builds its result by running one file-date check per listed path against a new PatchStatus
	 * and then returning that same object. The status is created inside the method, so each call
	 * to doValidation starts from a fresh object and nothing from an earlier run carries over. No
	 * check depends on the outcome of an earlier one, and there is no early return. Unless
	 * checkFileDate throws, every listed path is checked in the order written.
	 */
	protected PatchStatus doValidation() {
		// The single accumulator for the whole validation. Every checkFileDate call below receives
		// this instance and the final return hands back exactly this object, so whatever the
		// checks record on it is what the caller sees.
		PatchStatus patch_status = new PatchStatus();

		// Each call names one file and the date it is expected to carry. In the Java literal each
		// doubled backslash is one backslash in the runtime string, so the path uses Windows-style
		// separators. The leading %-delimited token is passed through as written, because this
		// method does no substitution on it. This first group covers the top-level classes of the
		// irp class directory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
				"2017/12/29", patch_status);
		// A name such as DeleteDirectory$Dirpath.class is the file Java uses for a nested type,
		// here Dirpath inside DeleteDirectory. It is a separate file on disk, so it needs its own
		// check, and the outer DeleteDirectory.class is checked on the next call.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
				"2017/12/29", patch_status);
		// Class files of earlier patch classes in the same package are checked as well. No name
		// here is derived from a numeric range; each one is spelled out, so adding a patch class
		// means adding a call by hand.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
				"2017/12/29", patch_status);
		// The list goes from Patch040 straight to Patch042. Only the names written here are
		// checked, so a file left out of this list is never examined by this method.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
				"2017/12/29", patch_status);
		// RemoveFile and its nested File_info type close the top-level group. As with
		// DeleteDirectory, the nested type's file is checked separately from the outer class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
				"2017/12/29", patch_status);
		// This path was already passed in the DeleteDirectory$Dirpath check above, so the same
		// file and date reach checkFileDate a second time. The next call does the same for
		// RemoveFile$File_info. Deleting one call of such a pair still leaves the file covered by
		// the other.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				"2017/12/29", patch_status);
		// Files under the ipc subdirectory. The path gains one more folder level, and the expected
		// date is the same as for every other call.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				"2017/12/29", patch_status);
		// Passes the QuadByteBigEndianLengthSapFactory$Config path again with the same arguments
		// as the call two steps earlier.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				"2017/12/29", patch_status);
		// Files under the sdk subdirectory, outer classes and nested types mixed in one run.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				"2017/12/29", patch_status);
		// Second checks of the Column$TypeModifier and LazyCache$LazyCacheCleaner files. Both were
		// already listed in the sdk group above with the same date.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				"2017/12/29", patch_status);
		// Files under the util subdirectory. Within a group the entries follow character order,
		// and '$' sorts before '.', which is why each nested-type file comes just ahead of its
		// outer class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
				"2017/12/29", patch_status);
		// Example of that ordering: EComSecurity$AuthDataTypes.class, $Eci and $Field all precede
		// EComSecurity.class. The same rule places the MessageHelper and XMLDataHelper nested
		// types ahead of their outer files.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
				"2017/12/29", patch_status);
		// A second pass over the util nested-type files. The three EComSecurity, two MessageHelper
		// and two XMLDataHelper nested types checked above are passed again with identical
		// arguments, while their outer classes are not repeated.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				"2017/12/29", patch_status);
		// Files under the nid subdirectory: three outer driver classes plus five nested types of
		// PinAtPosIntegrationDriver and two of UnlinkedRevIntegrationDriver.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				"2017/12/29", patch_status);
		// Repeats every nid nested-type file from the group above: five for
		// PinAtPosIntegrationDriver, then two for UnlinkedRevIntegrationDriver. The three outer
		// class files are not passed again.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				"2017/12/29", patch_status);
		// Files under the xml subdirectory, followed by one group per named subfolder of xml.
		// ObjectFactory.class appears in many of these groups, but the paths are not duplicates
		// because the folder part differs, for example xml\ObjectFactory.class versus
		// xml\tokensensitive\ObjectFactory.class.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
				"2017/12/29", patch_status);
		// The tokensensitive subfolder: one ObjectFactory and two TokenSensitive class files.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				"2017/12/29", patch_status);
		// The installmentpaymentdata subfolder, holding the InstallmentPaymentData type that the
		// description string also names, plus Installment and that folder's ObjectFactory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				"2017/12/29", patch_status);
		// The additionalemvtags and protectbuy subfolders, each checked as a short group ending in
		// or containing its own ObjectFactory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
				"2017/12/29", patch_status);
		// The moneysenddata subfolder has six class files, the largest group under xml. The
		// moneysendsensitive group that follows has three.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				"2017/12/29", patch_status);
		// The giftcardinfo, walletproviderinfo and devicedata subfolders, checked one after
		// another with the same expected date.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				"2017/12/29", patch_status);
		// The realtimesubstantiation subfolder, whose nested HealthcareAmount type is listed ahead
		// of the outer RealtimeSubstantiation.class, as the ordering rule predicts.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				"2017/12/29", patch_status);
		// Passes the RealtimeSubstantiation$HealthcareAmount path a second time with the same
		// arguments as the check six lines above.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				"2017/12/29", patch_status);
		// The debtrepayment and debtrepaysensitive subfolders, then ecomsecuritydata. These are
		// the last groups under xml.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				"2017/12/29", patch_status);
		// Files under the emv subdirectory. Two of them, TagICC$Format and
		// TlvICC$StructuredDataTag, are nested-type files.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
				"2017/12/29", patch_status);
		// The two emv nested-type files are passed again with the same date, continuing the
		// pattern of re-listing nested-type files after their group.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				"2017/12/29", patch_status);
		// Event classes under eventrecorder\events, one folder deeper than the other irp
		// subdirectories.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				"2017/12/29", patch_status);
		// ResponseMessageSuppressed, InvalidTableName and ErrorExtractingTlvField are passed again
		// here, in the reverse of the order used just above. PinVerificationFailed is not
		// repeated.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				"2017/12/29", patch_status);
		// Patch047.class is the class file for this very class, so the validation also checks the
		// date of the code that performs it.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
				"2017/12/29", patch_status);
		// Files that are not class files go through the same checkFileDate call. Here that is a
		// .chm file under doc and messages.dll under bin, both outside the java class tree.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\doc\\ug_irp.chm",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\bin\\messages.dll",
				"2017/12/29", patch_status);
		// The two properties files sit beside the event classes in the eventrecorder\events
		// folder, so they share that long path prefix even though they are not class files.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2017/12/29", patch_status);
		// Both properties files, and then messages.dll, are passed a second time with the same
		// expected date, so each of these three paths reaches checkFileDate twice in this method.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2017/12/29", patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\bin\\messages.dll",
				"2017/12/29", patch_status);
		
		// Returns the same PatchStatus object that every check above received. Nothing is copied
		// or summarised here, so its contents are whatever the checks left on it.
		return patch_status;
	}
}
