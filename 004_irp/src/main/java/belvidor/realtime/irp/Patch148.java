/*
 * Checks an installation against a fixed list of file paths. Each path is paired with an expected
 * timestamp and handed to the inherited checkFileDate helper, which receives the same PatchStatus
 * object on every call. doValidation creates that status, makes the calls one after another with
 * no branching, and returns it. getDescription and getVersionString return constant text for the
 * patch. Resolving each path's placeholder, judging each file and reporting the result are left to
 * APatch and PatchStatus; this class only supplies the data and overrides those hooks.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

//-----------------------------------------------------------------------------
// public class Patch148

public class Patch148 extends APatch {
	/**
	 * Builds and returns the validation result. One PatchStatus is created and the same reference
	 * goes to every checkFileDate call, so whatever each call records gathers in that single
	 * object. Creating a new status per call, or swapping it partway through, would leave the
	 * returned object with only part of the findings. The method has no branch, loop or early
	 * return, so unless a call throws, every entry is passed in the listed order.
	 */
	@Override
	protected PatchStatus doValidation() {
		// A fresh status for each validation run. The class keeps no field referring to it, so
		// nothing here carries findings from one run into the next.
		PatchStatus patch_status = new PatchStatus();

		// Each entry pairs a path with a java.sql.Date built from milliseconds since the Unix
		// epoch. The doubled backslashes are Java string escapes, so at run time each separator is
		// a single backslash. A path therefore reads as a Windows-style path beginning with a
		// percent-delimited placeholder, followed by \irp\java\classes\... . This class never
		// expands the placeholder; that is left to checkFileDate. The entries from here cover the
		// util package under postilion\realtime\irp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1700823638283L), patch_status);
		// The expected values rise by a few milliseconds from one entry to the next: 1700823638286
		// − 1700823638283 = 3. Each file therefore carries its own literal. If a line is copied to
		// add a file and its number is not changed, the new path is paired with another entry's
		// expected value.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1700823638286L), patch_status);
		// Java stores each nested class in its own file named Outer$Inner.class, separate from the
		// outer class file. A class with nested types needs one entry per file: this helper has
		// three, for $Constants, $Fields and the outer class.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
				new Date(1700823638289L), patch_status);
		// Same pattern for a helper with a single nested type: one entry for
		// BanknetDataHelper$StructuredDataKeys and one for the outer class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1700823638292L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",
				new Date(1700823638295L), patch_status);
		// Constants has four nested types, so it takes five entries in all: Base64,
		// CryptoAlgorithm, KeyStoreManager, MdesTokenToPan, then Constants.class itself.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new Date(1700823638298L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1700823638301L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1700823638304L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1700823638307L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",
				new Date(1700823638310L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
				new Date(1700823638313L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
				new Date(1700823638316L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
				new Date(1700823638319L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
				new Date(1700823638322L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
				new Date(1700823638325L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
				new Date(1700823638328L), patch_status);
		// EComSecurity follows the same rule, with three nested-type files (AuthDataTypes, Eci,
		// Field) before the outer class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1700823638331L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new Date(1700823638334L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new Date(1700823638337L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
				new Date(1700823638340L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
				new Date(1700823638343L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
				new Date(1700823638346L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\FleetCardDataHelper.class",
				new Date(1700823638349L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",
				new Date(1700823638352L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
				new Date(1700823638355L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
				new Date(1700823638358L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
				new Date(1700823638361L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
				new Date(1700823638364L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper.class",
				new Date(1700823638367L), patch_status);
		// MessageHelper contributes two nested-type files, PrivBit and TranType, plus its own
		// class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new Date(1700823638370L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new Date(1700823638372L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
				new Date(1700823638375L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
				new Date(1700823638378L), patch_status);
		// StructuredDataUtils has two nested-type entries; each path string spells out the full
		// $-qualified file name, because a nested type cannot be matched from the outer class's
		// entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1700823638381L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1700823638384L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",
				new Date(1700823638387L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",
				new Date(1700823638389L), patch_status);
		// The util package has its own Tlv.class with a nested DefaultLength. It is a different
		// file from emv\Tlv.class further down, since the two paths differ by directory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new Date(1700823638392L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",
				new Date(1700823638395L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1700823638398L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",
				new Date(1700823638401L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
				new Date(1700823638403L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1700823638406L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new Date(1700823638409L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
				new Date(1700823638412L), patch_status);
		// From here to the emv group, every entry names a nested-class file of the util package.
		// Like every other entry, each is a separate call with its own literal value; the order
		// matters only through what checkFileDate records in the shared status.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1700823638414L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1700823638417L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1700823638420L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new Date(1700823638423L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1700823638425L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1700823638428L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1700823638431L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1700823638434L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new Date(1700823638436L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new Date(1700823638439L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
				new Date(1700823638442L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new Date(1700823638445L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new Date(1700823638448L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1700823638451L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1700823638454L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new Date(1700823638457L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1700823638460L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1700823638462L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new Date(1700823638465L), patch_status);
		// Entries for the emv package: the Tag, TagICC, Tlv and TlvICC classes, their nested
		// types, and the XEmvUnableToExtract class. Each is checked by exact path, so moving a
		// class to another package means changing its entry here.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
				new Date(1700823638469L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new Date(1700823638471L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
				new Date(1700823638476L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
				new Date(1700823638480L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1700823638483L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
				new Date(1700823638486L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
				new Date(1700823638488L), patch_status);
		// These emv entries name nested-type files, TagICC$Format and TlvICC$StructuredDataTag.
		// Each has its own later timestamp: 1700823638491 against 1700823638471 for the entry
		// named above.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new Date(1700823638491L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1700823638494L), patch_status);
		// Entries for the bin package: the bin-range tree classes, the loader and its file-data
		// class, the parser and its nested types, and the X-prefixed classes. Each X-prefixed
		// class is its own top-level file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",
				new Date(1700823638497L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",
				new Date(1700823638500L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1700823638502L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
				new Date(1700823638506L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",
				new Date(1700823638509L), patch_status);
		// In Java's naming, $1 marks the first anonymous class inside the enclosing class, stored
		// in its own file. If the number of anonymous classes in the parser changes, these
		// numbered names no longer match the files on disk.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new Date(1700823638512L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1700823638514L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new Date(1700823638517L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1700823638520L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1700823638522L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1700823638525L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1700823638528L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",
				new Date(1700823638531L), patch_status);
		// Exception-style classes of the bin package. Each path ends in the exact class name, so
		// renaming a class means changing its string here too.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
				new Date(1700823638533L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
				new Date(1700823638536L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",
				new Date(1700823638539L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
				new Date(1700823638541L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
				new Date(1700823638544L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
				new Date(1700823638547L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
				new Date(1700823638550L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
				new Date(1700823638553L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
				new Date(1700823638556L), patch_status);
		// Nested-type entries of the bin package, each carrying its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1700823638558L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new Date(1700823638561L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1700823638564L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new Date(1700823638566L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1700823638569L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1700823638572L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1700823638574L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1700823638577L), patch_status);
		// Entries for classes directly in postilion\realtime\irp rather than a subpackage:
		// integration drivers, directory and file helpers, event ids, and the earlier patch
		// classes.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
				new Date(1700823638587L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
				new Date(1700823638590L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new Date(1700823638593L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
				new Date(1700823638596L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
				new Date(1700823638598L), patch_status);
		// The earlier patch classes are written out one by one rather than produced from a numeric
		// range. Numbers that are absent, such as 007 and 008 between Patch006 and Patch009, are
		// simply not checked. A new patch class has no entry unless a line is added by name.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
				new Date(1700823638601L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
				new Date(1700823638604L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
				new Date(1700823638607L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
				new Date(1700823638610L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
				new Date(1700823638613L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
				new Date(1700823638616L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
				new Date(1700823638619L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
				new Date(1700823638621L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
				new Date(1700823638624L), patch_status);
		// Patch012 is absent between Patch011 and Patch013, for the same reason: only names
		// written here are checked.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
				new Date(1700823638626L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
				new Date(1700823638629L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
				new Date(1700823638632L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
				new Date(1700823638634L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
				new Date(1700823638638L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
				new Date(1700823638640L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
				new Date(1700823638643L), patch_status);
		// Patch022 is likewise absent between Patch021 and Patch023.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
				new Date(1700823638646L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
				new Date(1700823638649L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
				new Date(1700823638651L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
				new Date(1700823638654L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
				new Date(1700823638657L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
				new Date(1700823638660L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
				new Date(1700823638662L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
				new Date(1700823638665L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
				new Date(1700823638668L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
				new Date(1700823638671L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
				new Date(1700823638674L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
				new Date(1700823638677L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
				new Date(1700823638679L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
				new Date(1700823638682L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
				new Date(1700823638685L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
				new Date(1700823638688L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
				new Date(1700823638691L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
				new Date(1700823638693L), patch_status);
		// Patch041 is absent between Patch040 and Patch042.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
				new Date(1700823638696L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
				new Date(1700823638699L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
				new Date(1700823638702L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
				new Date(1700823638704L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
				new Date(1700823638707L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
				new Date(1700823638710L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
				new Date(1700823638713L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
				new Date(1700823638716L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
				new Date(1700823638718L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
				new Date(1700823638721L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
				new Date(1700823638724L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
				new Date(1700823638727L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
				new Date(1700823638729L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
				new Date(1700823638732L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
				new Date(1700823638735L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
				new Date(1700823638737L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
				new Date(1700823638740L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
				new Date(1700823638743L), patch_status);
		// Patch060 is absent between Patch059 and Patch061. From here the listed numbers run
		// without a gap up to Patch147.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class",
				new Date(1700823638746L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class",
				new Date(1700823638749L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class",
				new Date(1700823638752L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class",
				new Date(1700823638754L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class",
				new Date(1700823638758L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class",
				new Date(1700823638761L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class",
				new Date(1700823638763L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class",
				new Date(1700823638766L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class",
				new Date(1700823638769L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class",
				new Date(1700823638772L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class",
				new Date(1700823638775L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class",
				new Date(1700823638777L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class",
				new Date(1700823638780L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class",
				new Date(1700823638783L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class",
				new Date(1700823638786L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class",
				new Date(1700823638788L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class",
				new Date(1700823638791L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class",
				new Date(1700823638794L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class",
				new Date(1700823638796L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class",
				new Date(1700823638799L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class",
				new Date(1700823638801L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class",
				new Date(1700823638804L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class",
				new Date(1700823638807L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class",
				new Date(1700823638810L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class",
				new Date(1700823638813L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class",
				new Date(1700823638816L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class",
				new Date(1700823638819L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class",
				new Date(1700823638821L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class",
				new Date(1700823638824L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class",
				new Date(1700823638827L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class",
				new Date(1700823638830L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class",
				new Date(1700823638833L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class",
				new Date(1700823638835L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class",
				new Date(1700823638839L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class",
				new Date(1700823638842L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class",
				new Date(1700823638845L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class",
				new Date(1700823638848L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class",
				new Date(1700823638850L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class",
				new Date(1700823638853L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class",
				new Date(1700823638856L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class",
				new Date(1700823638859L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class",
				new Date(1700823638861L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class",
				new Date(1700823638864L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class",
				new Date(1700823638867L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class",
				new Date(1700823638870L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class",
				new Date(1700823638873L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class",
				new Date(1700823638876L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class",
				new Date(1700823638879L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class",
				new Date(1700823638882L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class",
				new Date(1700823638884L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class",
				new Date(1700823638887L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class",
				new Date(1700823638890L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class",
				new Date(1700823638893L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class",
				new Date(1700823638896L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class",
				new Date(1700823638898L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class",
				new Date(1700823638901L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class",
				new Date(1700823638904L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class",
				new Date(1700823638907L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class",
				new Date(1700823638910L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class",
				new Date(1700823638913L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class",
				new Date(1700823638915L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class",
				new Date(1700823638918L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class",
				new Date(1700823638921L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class",
				new Date(1700823638924L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class",
				new Date(1700823638927L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class",
				new Date(1700823638929L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class",
				new Date(1700823638932L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class",
				new Date(1700823638935L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class",
				new Date(1700823638938L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class",
				new Date(1700823638941L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class",
				new Date(1700823638944L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class",
				new Date(1700823638947L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class",
				new Date(1700823638949L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch134.class",
				new Date(1700823638952L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch135.class",
				new Date(1700823638955L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch136.class",
				new Date(1700823638958L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch137.class",
				new Date(1700823638961L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch138.class",
				new Date(1700823638964L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch139.class",
				new Date(1700823638966L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch140.class",
				new Date(1700823638969L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch141.class",
				new Date(1700823638972L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch142.class",
				new Date(1700823638975L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch143.class",
				new Date(1700823638978L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch144.class",
				new Date(1700823638980L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch145.class",
				new Date(1700823638983L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch146.class",
				new Date(1700823638986L), patch_status);
		// Patch147 is the last entry of the patch series. The class holding this method, Patch148,
		// is checked separately near the end of the list, after the event classes.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch147.class",
				new Date(1700823638988L), patch_status);
		// Remaining root-package classes: the file-removal helper and its nested File_info,
		// Version, and the driver-parameter class.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new Date(1700823638991L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
				new Date(1700823638993L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
				new Date(1700823638996L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
				new Date(1700823638999L), patch_status);
		// Nested-type files of the root package, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new Date(1700823639002L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new Date(1700823639005L), patch_status);
		// Entries for the ipc package: the endpoint filters, the HTTP client classes, and the SAP
		// factories for the length-prefixed protocol, including the nested Config.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				new Date(1700823639008L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class",
				new Date(1700823639011L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",
				new Date(1700823639014L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class",
				new Date(1700823639017L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class",
				new Date(1700823639019L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				new Date(1700823639022L), patch_status);
		// QuadByteBigEndianLengthSapFactory$Config needs its own entry apart from the factory's
		// file, by the nested-class file rule.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1700823639025L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				new Date(1700823639027L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthServerSap.class",
				new Date(1700823639030L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
				new Date(1700823639033L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",
				new Date(1700823639035L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1700823639038L), patch_status);
		// Entries for nid\apmnid\crypto: the decrypters, signature verifiers, key and certificate
		// holders, the CryptoInfo family with its nested types, and the key loader.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
				new Date(1700823639041L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
				new Date(1700823639044L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
				new Date(1700823639047L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
				new Date(1700823639050L), patch_status);
		// CryptoInfo has five nested types (FlagImpl, IFlag, Option, Parameter,
		// XInvalidArgumentException). With the outer class file, that makes six entries.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1700823639053L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1700823639056L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1700823639059L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1700823639063L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1700823639066L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
				new Date(1700823639069L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
				new Date(1700823639072L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ExtractedKeyPair.class",
				new Date(1700823639075L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1700823639078L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
				new Date(1700823639081L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
				new Date(1700823639085L), patch_status);
		// $1, $2 and $3 are three separate anonymous classes within the key loader, each in its
		// own file, so all three need entries alongside the loader's own class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1700823639088L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1700823639091L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1700823639095L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
				new Date(1700823639098L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
				new Date(1700823639101L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
				new Date(1700823639104L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
				new Date(1700823639107L), patch_status);
		// Nested and anonymous-class entries of the crypto package, each with its own later
		// timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1700823639110L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1700823639114L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1700823639117L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1700823639120L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1700823639123L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1700823639126L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1700823639129L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1700823639133L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1700823639136L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1700823639140L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
				new Date(1700823639143L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
				new Date(1700823639147L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1700823639150L), patch_status);
		// Entries for nid\apmnid\process: the abstract strategy and creator types, the per-brand
		// strategies and creators, the unsupported-brand fallback, and a CurrencyHelper. That
		// CurrencyHelper is a different file from util\CurrencyHelper.class because its directory
		// differs.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
				new Date(1700823639154L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
				new Date(1700823639157L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
				new Date(1700823639161L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
				new Date(1700823639164L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
				new Date(1700823639167L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
				new Date(1700823639171L), patch_status);
		// An anonymous class of the strategy, stored as $1 in its own file next to the strategy's
		// main class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1700823639174L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
				new Date(1700823639177L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
				new Date(1700823639179L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1700823639182L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
				new Date(1700823639185L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
				new Date(1700823639189L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
				new Date(1700823639192L), patch_status);
		// Anonymous-class entries of the process package, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1700823639195L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1700823639199L), patch_status);
		// Entries for the sdk package: the backing-table implementations, Column with its nested
		// TypeModifier, and LazyCache with its nested cleaner.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
				new Date(1700823639202L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new Date(1700823639205L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
				new Date(1700823639208L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				new Date(1700823639211L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1700823639214L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
				new Date(1700823639217L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				new Date(1700823639220L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				new Date(1700823639223L), patch_status);
		// Nested-type entries of the sdk package, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new Date(1700823639226L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1700823639229L), patch_status);
		// Entries for nid\tokenwalletnid. Here the outer class comes before its nested CachedData.
		// The order of entries does not change which files are named.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
				new Date(1700823639233L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
				new Date(1700823639236L), patch_status);
		// Entries for the integration drivers directly in the nid package and their nested types.
		// A driver with several nested enums or constant holders, such as the PIN-at-POS driver
		// with seven, needs one entry per nested file plus its own.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639240L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639243L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
				new Date(1700823639246L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1700823639249L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1700823639251L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
				new Date(1700823639254L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new Date(1700823639257L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639260L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",
				new Date(1700823639263L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1700823639266L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1700823639269L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
				new Date(1700823639272L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639275L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class",
				new Date(1700823639278L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",
				new Date(1700823639281L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
				new Date(1700823639283L), patch_status);
		// The nid package has its own NamedUserParameters with a nested State. The panhashnid and
		// apmnid packages also have a NamedUserParameters; they are three different files because
		// the directories differ.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new Date(1700823639286L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",
				new Date(1700823639289L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",
				new Date(1700823639292L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class",
				new Date(1700823639295L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639298L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639301L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
				new Date(1700823639304L), patch_status);
		// Seven nested types of this driver, each checked by its $-qualified file name, followed
		// by the driver's own class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1700823639308L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1700823639311L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1700823639314L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1700823639317L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1700823639320L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1700823639323L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1700823639326L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
				new Date(1700823639329L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639332L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639335L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
				new Date(1700823639338L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
				new Date(1700823639341L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1700823639343L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639347L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				new Date(1700823639350L), patch_status);
		// Nested-type entries of the nid drivers, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639353L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639355L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1700823639358L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1700823639361L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new Date(1700823639364L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639367L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1700823639370L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1700823639373L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639376L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new Date(1700823639379L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639382L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639384L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1700823639387L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1700823639390L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1700823639393L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1700823639396L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1700823639399L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1700823639402L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1700823639406L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1700823639409L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1700823639412L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1700823639415L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639418L), patch_status);
		// A single card-package entry sits among the nid groups. Entries are grouped loosely, not
		// strictly by package; each call stands alone, so its position affects nothing but the
		// order in which checkFileDate receives it.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",
				new Date(1700823639422L), patch_status);
		// More tokenwalletnid entries: the driver configuration with its nested Parameter, and the
		// X-prefixed classes of that package.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
				new Date(1700823639425L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
				new Date(1700823639428L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
				new Date(1700823639432L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
				new Date(1700823639436L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
				new Date(1700823639440L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
				new Date(1700823639444L), patch_status);
		// Entries for nid\fuelproductcodemapping: the fuel data class, the mapping driver with its
		// nested StructuredDataTags, and an ObjectMapper class that lives in that package's own
		// directory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
				new Date(1700823639447L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639451L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
				new Date(1700823639454L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",
				new Date(1700823639457L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new Date(1700823639460L), patch_status);
		// Entries for nid\panhashnid: the field-id wrapper, the package's own NamedUserParameters,
		// the hashing configuration with three nested types, the driver, and two X-prefixed
		// classes.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1700823639463L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
				new Date(1700823639466L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1700823639469L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
				new Date(1700823639473L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1700823639476L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1700823639479L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1700823639482L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
				new Date(1700823639485L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
				new Date(1700823639488L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
				new Date(1700823639491L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
				new Date(1700823639494L), patch_status);
		// Nested-type entries of panhashnid, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1700823639497L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1700823639500L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1700823639503L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1700823639506L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1700823639509L), patch_status);
		// Entries for classes directly in nid\apmnid: the driver configuration and its four nested
		// types, event logger, response code, driver, cache and request holders, exception message
		// groups, ISO 8583 constants, and the X-prefixed classes.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1700823639513L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1700823639516L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1700823639519L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1700823639522L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
				new Date(1700823639525L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
				new Date(1700823639528L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
				new Date(1700823639531L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",
				new Date(1700823639534L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",
				new Date(1700823639537L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",
				new Date(1700823639540L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1700823639542L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1700823639545L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1700823639548L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
				new Date(1700823639551L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1700823639554L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1700823639557L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",
				new Date(1700823639560L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1700823639563L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
				new Date(1700823639566L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",
				new Date(1700823639569L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",
				new Date(1700823639572L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
				new Date(1700823639575L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
				new Date(1700823639578L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
				new Date(1700823639581L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
				new Date(1700823639584L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
				new Date(1700823639587L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
				new Date(1700823639590L), patch_status);
		// Nested-type entries of apmnid, each with its own later timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1700823639593L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1700823639596L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1700823639599L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1700823639602L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1700823639605L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1700823639608L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1700823639611L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1700823639614L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1700823639617L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1700823639620L), patch_status);
		// Entries for nid\apmnid\crypto\model: the token, header, key and payment-data classes
		// read by the decrypters, including the nested SignedKey.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
				new Date(1700823639623L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
				new Date(1700823639627L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
				new Date(1700823639630L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
				new Date(1700823639633L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
				new Date(1700823639636L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
				new Date(1700823639639L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1700823639642L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
				new Date(1700823639646L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
				new Date(1700823639649L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
				new Date(1700823639652L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
				new Date(1700823639655L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
				new Date(1700823639658L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
				new Date(1700823639662L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1700823639665L), patch_status);
		// Entries for the card package besides BinTree: BinCandidate, BinListSupplier and BinNode.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",
				new Date(1700823639669L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",
				new Date(1700823639673L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",
				new Date(1700823639676L), patch_status);
		// Entries for the xml package and its many subpackages. Nearly every subpackage pairs its
		// data classes with an ObjectFactory in the same directory. Each ObjectFactory.class is a
		// distinct file, because the subpackage directory is part of the path.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
				new Date(1700823639680L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new Date(1700823639683L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
				new Date(1700823639686L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\acquirerdata\\AcquirerData.class",
				new Date(1700823639689L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\acquirerdata\\ObjectFactory.class",
				new Date(1700823639693L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
				new Date(1700823639696L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\NameAuthenticationResults.class",
				new Date(1700823639699L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
				new Date(1700823639702L), patch_status);
		// xml\TokenData.class is entered again with a later value, 1700823639706, against
		// 1700823639683 for the earlier line. The two are separate calls, and each passes its own
		// pair to checkFileDate.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new Date(1700823639706L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				new Date(1700823639709L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				new Date(1700823639712L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				new Date(1700823639715L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				new Date(1700823639719L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				new Date(1700823639722L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				new Date(1700823639725L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				new Date(1700823639728L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
				new Date(1700823639731L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				new Date(1700823639734L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
				new Date(1700823639737L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
				new Date(1700823639740L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
				new Date(1700823639744L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				new Date(1700823639747L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				new Date(1700823639750L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				new Date(1700823639753L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				new Date(1700823639756L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				new Date(1700823639759L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				new Date(1700823639762L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				new Date(1700823639765L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				new Date(1700823639768L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				new Date(1700823639771L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
				new Date(1700823639774L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
				new Date(1700823639777L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
				new Date(1700823639780L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				new Date(1700823639784L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				new Date(1700823639787L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				new Date(1700823639790L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
				new Date(1700823639794L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				new Date(1700823639797L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				new Date(1700823639800L), patch_status);
		// RealtimeSubstantiation$HealthcareAmount is a nested-type file, entered in addition to
		// the outer RealtimeSubstantiation class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1700823639803L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				new Date(1700823639806L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1700823639809L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				new Date(1700823639813L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				new Date(1700823639816L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				new Date(1700823639820L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				new Date(1700823639824L), patch_status);
		// The gaps between values are not even: 1700823639834 − 1700823639824 = 10, against about
		// 3 elsewhere. An expected value cannot be worked out from an entry's position; it has to
		// be copied exactly as written.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				new Date(1700823639834L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				new Date(1700823639838L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				new Date(1700823639841L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				new Date(1700823639845L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
				new Date(1700823639848L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
				new Date(1700823639852L), patch_status);
		// Entries for eventrecorder\events: one class per recorded event kind, from driver errors
		// and warnings to bin-load progress and startup results. All of them sit in the same
		// directory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1700823639856L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1700823639859L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1700823639862L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1700823639865L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1700823639868L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
				new Date(1700823639871L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1700823639874L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1700823639877L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1700823639880L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1700823639882L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1700823639885L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1700823639888L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1700823639891L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1700823639894L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1700823639897L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new Date(1700823639900L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1700823639903L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1700823639907L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new Date(1700823639910L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new Date(1700823639913L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1700823639916L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1700823639920L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1700823639923L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1700823639926L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1700823639929L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1700823639932L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1700823639934L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1700823639937L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1700823639940L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1700823639943L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new Date(1700823639945L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1700823639948L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1700823639951L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1700823639954L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1700823639957L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1700823639959L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1700823639962L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1700823639965L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1700823639968L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1700823639971L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new Date(1700823639974L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new Date(1700823639976L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1700823639979L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1700823639982L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1700823639985L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1700823639988L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1700823639990L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1700823639993L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1700823639996L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1700823639998L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1700823640001L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1700823640004L), patch_status);
		// More xml subpackages with the same data-class-plus-ObjectFactory layout: recurring
		// payment, airline itinerary, check-verification, regional transaction data, account
		// updater, and eWIC data.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
				new Date(1700823640007L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
				new Date(1700823640010L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
				new Date(1700823640013L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
				new Date(1700823640016L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
				new Date(1700823640019L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
				new Date(1700823640021L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
				new Date(1700823640025L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
				new Date(1700823640028L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
				new Date(1700823640031L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
				new Date(1700823640033L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
				new Date(1700823640037L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
				new Date(1700823640039L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
				new Date(1700823640042L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
				new Date(1700823640045L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
				new Date(1700823640048L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
				new Date(1700823640051L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
				new Date(1700823640054L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
				new Date(1700823640057L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
				new Date(1700823640061L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
				new Date(1700823640064L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",
				new Date(1700823640067L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
				new Date(1700823640070L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
				new Date(1700823640073L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
				new Date(1700823640076L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
				new Date(1700823640079L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
				new Date(1700823640083L), patch_status);
		// The xml\term subpackage holds small classes (Comp, Hw, Mod, Poi, Prop, Sw, Term and
		// others) plus its ObjectFactory. The short names here are exact file names, so a typo in
		// case or spelling names a file that is not there.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",
				new Date(1700823640086L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",
				new Date(1700823640089L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",
				new Date(1700823640093L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",
				new Date(1700823640096L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",
				new Date(1700823640099L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",
				new Date(1700823640102L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",
				new Date(1700823640105L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",
				new Date(1700823640109L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",
				new Date(1700823640112L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",
				new Date(1700823640115L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",
				new Date(1700823640118L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",
				new Date(1700823640121L), patch_status);
		// The remaining xml subpackages: additional amount data, commercial issuer data, the
		// digital commerce indicator, purchasing-card data with its line items, tax and purse
		// classes, and the card-acceptor tax id.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
				new Date(1700823640124L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",
				new Date(1700823640127L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",
				new Date(1700823640130L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
				new Date(1700823640133L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
				new Date(1700823640137L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\DigitalComSolIndicator.class",
				new Date(1700823640140L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\ObjectFactory.class",
				new Date(1700823640142L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\AdditionalData.class",
				new Date(1700823640146L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\BenefitBalance.class",
				new Date(1700823640149L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\Contact.class",
				new Date(1700823640151L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\ItemizedDiscount.class",
				new Date(1700823640155L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\LineItem.class",
				new Date(1700823640158L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\ObjectFactory.class",
				new Date(1700823640161L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PromotionData.class",
				new Date(1700823640164L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PurchasingCardData.class",
				new Date(1700823640167L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\PurseData.class",
				new Date(1700823640170L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\TaxAmount.class",
				new Date(1700823640173L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\purchasingcarddata\\TimeInfo.class",
				new Date(1700823640176L), patch_status);
		// These are the two domesticcardacceptortaxid entries: the data class and its
		// ObjectFactory. They are the files named by the text getDescription returns.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\domesticcardacceptortaxid\\DomesticCardAcceptorTaxID.class",
				new Date(1700823640179L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\domesticcardacceptortaxid\\ObjectFactory.class",
				new Date(1700823640182L), patch_status);
		// Entries for crypto\impl\rg7000: the key-handling interface and implementation, the
		// session-key details, the factories, and the request and response classes with their
		// nested enums.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",
				new Date(1700823640185L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
				new Date(1700823640188L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1700823640191L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
				new Date(1700823640194L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
				new Date(1700823640197L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1700823640200L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
				new Date(1700823640203L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1700823640206L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1700823640209L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1700823640212L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
				new Date(1700823640215L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1700823640217L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
				new Date(1700823640220L), patch_status);
		// Nested-type and anonymous-class entries of the rg7000 package, each with its own later
		// timestamp.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1700823640223L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1700823640227L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1700823640230L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1700823640232L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1700823640235L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1700823640238L), patch_status);
		// Event-class entries of the events directory, listed in a different order from the block
		// above and with later values. The spacing here is about 4 ms (1700823640250 −
		// 1700823640246), which again shows that each value must be copied, not calculated.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
				new Date(1700823640246L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new Date(1700823640250L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new Date(1700823640254L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1700823640258L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1700823640261L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1700823640265L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1700823640269L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1700823640273L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1700823640278L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1700823640282L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1700823640286L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1700823640290L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1700823640294L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1700823640298L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1700823640302L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1700823640306L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1700823640309L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1700823640313L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1700823640318L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1700823640322L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1700823640326L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1700823640330L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1700823640334L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1700823640338L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1700823640342L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1700823640346L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1700823640350L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1700823640354L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1700823640358L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1700823640361L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1700823640365L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1700823640369L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1700823640373L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1700823640377L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1700823640381L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1700823640385L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1700823640389L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1700823640393L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1700823640397L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1700823640400L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1700823640404L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1700823640408L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1700823640412L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1700823640416L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1700823640420L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1700823640424L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1700823640428L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1700823640432L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new Date(1700823640436L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new Date(1700823640439L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new Date(1700823640443L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new Date(1700823640446L), patch_status);
		// The class holding this method checks its own class file. Its value, 1700823640448, is
		// the last in the class-file sequence.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch148.class",
				new Date(1700823640448L), patch_status);
		// Library jars under irp\java\lib. Their expected values are well below the class-file
		// values: 1700823638283 − 1700823540059 = 98,224 ms. The timestamps of the different file
		// kinds are independent of one another.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date(1700823540059L),
				patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new Date(1700823540062L), patch_status);
		// A native library under irp\bin. The .dll extension marks a Windows dynamic-link library,
		// so the checks cover more than Java class files.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1700823578661L), patch_status);
		// Properties files kept under the classes directory next to the event classes. Their names
		// follow the ResourceBundle pattern of a base file plus an _en locale variant, and each
		// variant is a separate file with its own entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1700823604639L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1700823604640L), patch_status);
		// JSON resources under irp\resources. They are checked by exact file name like any other
		// entry.
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json",
				new Date(1700823540081L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json",
				new Date(1700823540083L), patch_status);
		// A Windows compiled HTML help file (.chm) under irp\doc. Documentation is checked in the
		// same way as code.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new Date(1700823615542L), patch_status);
		// The properties files and the native library appear again with different values. Each
		// call passes its own pair on to checkFileDate, and the order decides only which pair
		// reaches the shared status first.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1700823636447L), patch_status);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1700823636449L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1700823636444L), patch_status);

		// Returns the same object every call above wrote to, so the caller sees the findings of
		// all the entries together.
		return patch_status;
	}

	//-----------------------------------------------------------------------------
	@Override
	protected String getDescription() {
		// Constant text returned as-is. It refers to the DomesticCardAcceptorTaxID support whose
		// xml class files are among the entries checked in doValidation.
		return "POST-120855: Added support for new DomesticCardAcceptorTaxID XSD.";
	}

	//-----------------------------------------------------------------------------
	@Override
	protected String getVersionString() {
		// Constant version text. Its fourth dot-separated field, 148, matches the number in this
		// class's name.
		return "v5.0.00.148.832945";
	}

} // End of Patch148 class
