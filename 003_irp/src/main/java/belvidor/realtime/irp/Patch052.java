/*
 * Identifies one maintenance patch to a patching framework and checks the files it placed on disk.
 * The three protected hooks override methods of the inherited base class. Two of them return fixed
 * strings that name the patch. doValidation builds one status object, passes it to a long run of
 * inherited checkFileDate calls, and returns it. Every path begins with the same placeholder
 * wrapped in percent signs, which this class never expands itself, and every call gets the same
 * expected date string. The status object is the only state the calls share, so whatever each call
 * records ends up in the single object the caller receives.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields, so each hook's result depends only on the literals in its body and on
 * whatever the inherited checkFileDate does with the status object it is handed.
 */
public class Patch052 extends APatch
{
	/**
	 * This method returns the patch description.
	 */
	protected String getDescription()
	{
		// The text is a fixed literal: an identifier, a colon, then a one-line summary. Nothing in
		// this class reads it back, so editing it changes only what callers of this hook receive,
		// not which files doValidation checks.
		return "POST-16117 : Add Additional MoneySendData tags for Masterpass QR support.";
	}

	/**
	 * This method will return the version string.
	 * 
	 * @return  the version string.
	 */
	protected String getVersionString()
 	{
 		// A fixed literal of dot-separated fields after a leading letter. Its fourth field repeats
 		// the number in the class name, but no code links the two. A renamed or renumbered patch
 		// therefore needs this string edited by hand to stay consistent.
 		return "v5.0.00.052.697716";
 	}

	/**
	 * This method will perform the patches validation.
	 * @return  a PatchStatus object. 
	 * @see PatchStatus
	 *
	 */
	protected PatchStatus doValidation()
	{
	   	// A new status object is made on every call, so a second validation run starts empty and
	   	// never sees what an earlier run recorded. It has to exist before the first check, because
	   	// each call below receives this same instance as its third argument.
	   	PatchStatus patch_status = new PatchStatus();
	
		// Each path is a Java string literal in which a doubled backslash stands for one
		// backslash. At run time the text \\irp\\java\\classes therefore becomes
		// \irp\java\classes, a Windows-style path. The date is passed as plain text with year,
		// month and day separated by slashes, not as a date object, so its format must be one the
		// inherited checkFileDate accepts.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2018/05/07", patch_status );
		// In Java class file names a dollar sign joins an outer class to a class nested inside it.
		// DeleteDirectory$Dirpath.class holds the nested type Dirpath, and it is checked as a file
		// of its own, apart from DeleteDirectory.class on the next line.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2018/05/07", patch_status );
		// The earlier patch classes in this package are checked too, not only the files this patch
		// adds. The numbers run with gaps: 007, 008, 012, 014, 015, 022 and 041 do not appear.
		// Only the patch classes named here are looked at, and any other patch class file in the
		// folder goes unchecked.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2018/05/07", patch_status );
		// Another nested class file, File_info inside RemoveFile. Together with Version.class
		// below, this closes the group of files that sit directly in the package root folder,
		// before the paths descend into subfolders.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2018/05/07", patch_status );
		// From here the paths move into subfolders under the same classes root: ipc, sdk, util,
		// nid, xml and its own subfolders, emv, and eventrecorder\events. Each backslash-separated
		// folder segment mirrors one segment of the Java package name, so a class moved to another
		// package would need its path edited here.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2018/05/07", patch_status );
		// Config is nested in QuadByteBigEndianLengthSapFactory, so its class file carries the
		// outer name and a dollar sign. The outer factory's own class file is listed separately,
		// on the next line.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2018/05/07", patch_status );
		// Files of the sdk subpackage. Column$TypeModifier and LazyCache$LazyCacheCleaner are
		// nested classes of Column and LazyCache. Each outer and nested pair is two separate
		// files, so both halves appear as separate calls.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2018/05/07", patch_status );
		// Files of the util subpackage, including several nested classes. EComSecurity has three
		// nested classes (AuthDataTypes, Eci, Field), MessageHelper has two (PrivBit, TranType)
		// and XMLDataHelper has two (StructuredDataKeys, SubTags), each checked alongside its
		// outer class.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2018/05/07", patch_status );
		// Files of the nid subpackage. PinAtPosIntegrationDriver has five nested classes and
		// UnlinkedRevIntegrationDriver has two, and each of these class files is passed to
		// checkFileDate under its own dollar-sign name.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2018/05/07", patch_status );
		// Files under xml and its nested folders. Several folders hold a class file named
		// ObjectFactory.class, but each sits in a different folder, so each path names a distinct
		// file and all are checked.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2018/05/07", patch_status );
		// The sensitive-data folders (tokensensitive, moneysendsensitive, debtrepaysensitive) are
		// separate packages from the folders they sit beside (token classes in xml itself,
		// moneysenddata, debtrepayment). Each path is built in full and checked on its own, with
		// no shared prefix variable, so a moved folder means editing every line that names it.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2018/05/07", patch_status );
		// The moneysenddata folder contributes seven class files, the largest group under xml. The
		// description string returned above concerns the tags this group carries.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2018/05/07", patch_status );
		// HealthcareAmount is nested inside RealtimeSubstantiation, so its file name joins the two
		// names with a dollar sign, as with the other nested classes in this list.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2018/05/07", patch_status );
		// Files of the emv subpackage. TagICC$Format and TlvICC$StructuredDataTag are nested
		// classes of TagICC and TlvICC. XEmvUnableToExtract is an ordinary class file in the same
		// folder.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2018/05/07", patch_status );
		// Event class files sit two folders deep, eventrecorder then events, mirroring a
		// two-segment subpackage. The property files checked near the end of this method live in
		// the same folder.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2018/05/07", patch_status );
		// This class's own class file is checked as well. Validation therefore also covers the
		// file that holds doValidation, and a rebuild of this class that changes that file's date
		// would affect the outcome of its own check.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2018/05/07", patch_status );
		// Not every checked path is a class file. A help file under doc, a Windows dynamic library
		// under bin and two resource-bundle property files go through the same call with the same
		// date string. checkFileDate is handed files of several kinds, not only Java classes.
		checkFileDate(  "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/05/07", patch_status );
		// The names follow the Java resource-bundle rule: EventDescriptions.properties is the
		// default bundle and the _en suffix marks the English variant. Both sit beside the event
		// classes in the events folder, so both are resolved through the same package path.
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2018/05/07", patch_status );
		checkFileDate(  "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2018/05/07", patch_status );
			    
		// The status is returned unchanged after the last call, with nothing added or summed here.
		// Its content is whatever the checkFileDate calls left in it. Because every call received
		// this same object, the caller gets the outcome of all of them in one value.
		return patch_status;
	}

}
