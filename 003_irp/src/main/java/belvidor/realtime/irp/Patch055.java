/*
 * Defines a maintenance patch on top of the SDK's APatch base class by supplying three protected
 * hooks: a fixed version string, a two-line description, and a validation routine. The validation
 * step creates one PatchStatus, passes that object to a long fixed sequence of inherited
 * checkFileDate calls, and returns it. Each call names one installed file by a placeholder-rooted,
 * backslash-separated path, and every call uses the same second-argument literal. The class keeps
 * no fields, so each doValidation call builds, fills and returns its own independent status
 * object. Nothing in this class calls the three hooks itself.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Patch File Header.
 * This is the Header for v5.0.00.055 of the patch
 */
public class Patch055 extends APatch {
//----------------------------------------------------------------------------------------------

	protected String getVersionString() {
		// Returns one constant literal on every call, with no lookup, formatting or dependence on
		// the installation. Its leading dot-separated segments repeat the version number given in
		// the class Javadoc, and one further numeric segment follows them. Any caller that
		// compares or parses this value receives exactly these characters.
		return "v5.0.00.055.705394";
	}

//----------------------------------------------------------------------------------------------

	protected String getDescription() {
		// The text is a single constant with no per-installation data. The embedded \n splits it
		// into two lines, one per change summary. A consumer that shows the string verbatim
		// therefore displays two separate entries, while one that expects a single line will see
		// the line break inside the value.
		return "PSTLN-22626: PinAtPosIntegrationDriver not taking the transaction amount into consideration when deciding to accept or decline a transaction.\nPOST-19026: Add Additional WalletProviderData tags for Visanet October 2018 Mandate Business Enhancements.";
	}

//----------------------------------------------------------------------------------------------

	protected PatchStatus doValidation() {
		// A new PatchStatus is built on each call, so results from an earlier validation cannot
		// carry into a later one. This same instance is handed to every checkFileDate call below
		// and then returned, which makes it the single place where whatever those calls record
		// accumulates. Nothing between the calls reads it, so every listed path is passed on
		// regardless of how an earlier check turned out.
		PatchStatus patch_status = new PatchStatus();	
			// Every path in this method starts with the same percent-delimited directory token and
			// uses Windows-style separators. Each doubled backslash in the Java literal is a
			// single backslash at run time. This method passes the token through unchanged and
			// does no expansion of its own. The first group names class files that sit directly in
			// the top-level irp class directory.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class","2018/07/24",patch_status);
			// A $ in a class file name follows the Java convention for a nested class.
			// DeleteDirectory$Dirpath.class and DeleteDirectory.class therefore come from one
			// source class, yet the compiler writes them as separate files, and each gets its own
			// call here.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class","2018/07/24",patch_status);
			// The numbered patch class files run in ascending order from here to Patch054. A
			// number that does not appear in the sequence, such as 007 or 008, has no call, so no
			// path is passed for it.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class","2018/07/24",patch_status);
			// RemoveFile follows the same pattern as DeleteDirectory: its nested File_info class
			// file is listed alongside the outer class file. Both then appear again further down,
			// and they are handed to checkFileDate once more with the same status object.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class","2018/07/24",patch_status);
			// Version.class is the last plain class file in the top-level directory. The entries
			// that follow move into subdirectories, each one a Java subpackage of irp, beginning
			// with ipc.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class","2018/07/24",patch_status);
			// The ipc subdirectory group covers an endpoint filter, a SAP class, and a factory
			// together with its nested Config class. The Config file is named twice in this group,
			// and each occurrence is a separate call on the shared status.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class","2018/07/24",patch_status);
			// The sdk subdirectory group covers backing-table implementations, Column, LazyCache
			// and their nested class files. Column$TypeModifier and LazyCache$LazyCacheCleaner are
			// passed a second time at the end of the group.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class","2018/07/24",patch_status);
			// The util subdirectory group covers country, currency, database, environment, hash,
			// security, XML and message helper classes. Helpers that declare nested types
			// contribute one file per nested type in addition to the outer class file.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class","2018/07/24",patch_status);
			// EComSecurity produces three nested class files plus its outer class file, and all
			// four must be named for that source class to be fully covered. The three nested files
			// are named again, together with those of MessageHelper and XMLDataHelper, in the
			// calls that close this util group.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class","2018/07/24",patch_status);
			// The nid subdirectory group includes PinAtPosIntegrationDriver. That class has five
			// nested class files plus its outer file, and UnlinkedRevIntegrationDriver has two
			// nested files plus its outer file. The nested files of both are listed a second time
			// right after the first pass.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class","2018/07/24",patch_status);
			// The xml subdirectory and its nested subpackages follow. Most subpackages include an
			// ObjectFactory class file along with their data classes. Each subpackage's files are
			// grouped together, so a new subpackage would go in as another contiguous run of
			// calls.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class","2018/07/24",patch_status);
			// The tokensensitive subpackage lists its factory and two data class files. Like every
			// other entry in the method, the call hands over only a path and the shared status;
			// this method has no type-specific handling.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class","2018/07/24",patch_status);
			// The installmentpaymentdata, additionalemvtags and protectbuy subpackages each
			// contribute their data classes and an ObjectFactory. Here the ObjectFactory is listed
			// last within each subpackage rather than first.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class","2018/07/24",patch_status);
			// The moneysenddata subpackage lists its sender, receiver, account, sub-tag and
			// transaction data class files and its factory. The moneysendsensitive files follow as
			// a separate subdirectory.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class","2018/07/24",patch_status);
			// The giftcardinfo subpackage lists three data classes and a factory. The
			// walletproviderinfo subpackage that follows lists only its factory and a single data
			// class file.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class","2018/07/24",patch_status);
			// The devicedata and realtimesubstantiation subpackages come next. The nested
			// HealthcareAmount class file of RealtimeSubstantiation is named both before and after
			// its outer class file.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class","2018/07/24",patch_status);
			// The debtrepayment, debtrepaysensitive and ecomsecuritydata subpackages close the xml
			// tree. Each pairs its data classes with an ObjectFactory in the same directory.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class","2018/07/24",patch_status);
			// The emv subdirectory group covers Tag, TagICC, Tlv, TlvICC and an exception-named
			// class. After the main list, the nested TagICC$Format and TlvICC$StructuredDataTag
			// class files are passed a second time.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class","2018/07/24",patch_status);
			// The eventrecorder events group names four event class files. Three of them are named
			// again in reverse order a few calls later, after the recurringpaymentdetail entries.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class","2018/07/24",patch_status);
			// The recurringpaymentdetail subpackage contributes its factory and one data class
			// file. It sits between the two runs of event class entries rather than with the other
			// xml subpackages.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class","2018/07/24",patch_status);
			// This entry has the same simple name as the class declared in this file. It sits
			// under the same class-directory root as the other compiled classes.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class","2018/07/24",patch_status);
			// Non-class files go through the same call as class files: a compiled help document
			// under doc and a native library under bin. checkFileDate receives only the path
			// string, so this method draws no distinction between file kinds.
			checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll","2018/07/24",patch_status);
			// These resource files live inside the class directory tree. Their names follow the
			// ResourceBundle pattern of a base file plus a language-suffixed variant, and both
			// names are listed twice, like the native library that follows.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties","2018/07/24",patch_status);
			checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll","2018/07/24",patch_status);
		// The returned object is the one created at the top of this method, so it is never null.
		// It carries whatever every checkFileDate call above recorded, in the order the calls ran.
		return patch_status;
	}

//----------------------------------------------------------------------------------------------
}
