/*
 * Checks an installed file set against a fixed list. doValidation creates one PatchStatus and then
 * calls the inherited checkFileDate once per entry. Each call passes a file path, an expected
 * java.sql.Date built from a long literal, and that same status object. The method returns the
 * status when the list ends. The list covers class files in many package folders, plus two library
 * jars, a dll, two properties files, two json resources and a help file. getDescription and
 * getVersionString each return a constant string. The class declares no fields, so the only state
 * is the local status object, which lasts for one call.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * The class declares no fields, so separate calls to doValidation share nothing, and each one
 * starts from a new PatchStatus. checkFileDate and the PatchStatus type come from the imported
 * maintenance package and are not defined here. The class supplies three protected methods. One
 * builds and returns the status. The other two return fixed strings that describe the patch.
 */
public class Patch140 extends APatch
{
	/**
	 * Results are gathered by side effect only. No call's return value is read, so any outcome has
	 * to reach the caller through patch_status. The calls run one after another in the written
	 * order. Nothing here catches exceptions, so if any call threw, the calls after it would not
	 * run and no status would be returned. To add a file, add one more call with its path and
	 * expected value. To drop a file, delete its call; no call depends on another.
	 */
	protected PatchStatus doValidation()
	{
		// This is the single status object for the whole run. It is created before the first check
		// and returned after the last, so every call in the method receives the same instance. If
		// a second instance were created partway through, the checks made before that point would
		// be missing from what the caller gets back.
		PatchStatus patch_status = new PatchStatus();
		
		{
			 // The path literal doubles each backslash because \\ is the Java escape for one
			 // backslash, so at run time the string has single separators after the leading token.
			 // The long literal needs its L suffix: 1683201467608 is far above the int maximum of
			 // 2147483647, so without L the line would not compile. java.sql.Date's long
			 // constructor takes milliseconds since the epoch, so the literal is passed in as
			 // milliseconds.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
			 new Date(1683201467608L), patch_status);

			 // The expected values rise by a few milliseconds from one call to the next. Here
			 // 1683201467612 minus the previous 1683201467608 gives 4. Nothing in this method
			 // compares one expected value with another, so the spacing carries no logic. Each
			 // pair of path and value stands on its own, and a new entry can take any long value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
			 new Date(1683201467612L), patch_status);

			 // The outer helper class file gets its own call, separate from the two nested ones
			 // before it. In Java each nested type is stored in its own class file named
			 // Outer$Inner, so checking the outer file does not cover the nested ones. Removing a
			 // nested type from the source means removing its call here as well.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
			 new Date(1683201467617L), patch_status);

			 // BanknetDataHelper's nested StructuredDataKeys file comes before the outer class
			 // file, the same nested-then-outer order used for the helper above. Nothing in this
			 // method depends on that order. Keeping related files next to each other makes it
			 // easier to find every entry for one class when it changes.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
			 new Date(1683201467622L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",
			 new Date(1683201467625L), patch_status);

			 // The four nested types of the util Constants class are listed first, then the outer
			 // Constants file. Adding or removing a nested type in Constants means adding or
			 // removing one call here. The outer file's entry does not stand in for its nested
			 // files.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
			 new Date(1683201467628L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
			 new Date(1683201467631L), patch_status);

			 // Each call builds its own Date object instead of sharing one. Its parent class,
			 // java.util.Date, has setters such as setTime, so a shared instance could be changed
			 // between calls; separate objects rule that out. The cost is one small allocation per
			 // entry.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
			 new Date(1683201467634L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
			 new Date(1683201467637L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",
			 new Date(1683201467639L), patch_status);

			 // From here the util entries are top-level classes with no nested types, such as
			 // CountryHelper and CountryInfo, so each has a single call. Every path repeats the
			 // full prefix from the leading token down to the util folder as a literal. No
			 // constant or helper builds that prefix, so moving the classes folder means editing
			 // every one of these strings.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
			 new Date(1683201467642L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
			 new Date(1683201467645L), patch_status);

			 // The expected value 1683201467648 is 3 ms above the 1683201467645 passed just before
			 // it. Neighbouring util entries are mostly 2 to 3 ms apart, but that pattern exists
			 // only in the literals. An entry added here needs its own value, and nothing checks
			 // it against its neighbours.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
			 new Date(1683201467648L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
			 new Date(1683201467650L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
			 new Date(1683201467653L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
			 new Date(1683201467655L), patch_status);

			 // Three nested types of EComSecurity come before its outer file. Their paths differ
			 // from each other only after the $. A one-letter slip after the $ names a different
			 // file from the intended one, and nothing here compares the list with the nested
			 // types the class really has.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
			 new Date(1683201467658L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
			 new Date(1683201467661L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
			 new Date(1683201467664L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
			 new Date(1683201467667L), patch_status);

			 // EncryptedUserParameter and EnvironmentInfo are top-level util classes, so each is a
			 // single entry with no $ part. The method accepts any path string, so a misspelt name
			 // still compiles and runs; only the result recorded for that call would show the
			 // difference.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
			 new Date(1683201467670L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
			 new Date(1683201467672L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",
			 new Date(1683201467675L), patch_status);

			 // IRPHashUtils, IRPSecurityUtils and IRPXmlUtils sit in the same util folder and are
			 // checked one after another. No path in this method is relative. Every literal starts
			 // with the same percent-delimited token, so none of them depends on the working
			 // directory of the Java process.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
			 new Date(1683201467678L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
			 new Date(1683201467681L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
			 new Date(1683201467684L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
			 new Date(1683201467687L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper.class",
			 new Date(1683201467690L), patch_status);

			 // MessageHelper has two nested types, PrivBit and TranType, listed before the outer
			 // file. Whenever a helper in this folder gains or loses a nested type, the matching
			 // entries here have to change with it.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
			 new Date(1683201467693L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
			 new Date(1683201467696L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
			 new Date(1683201467698L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
			 new Date(1683201467701L), patch_status);

			 // StructuredDataUtils comes with two nested types, and each has a long name after the
			 // $. The whole name is one string literal, so the compiler cannot catch a spelling
			 // change in the real class name. Any rename has to be copied here by hand.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
			 new Date(1683201467704L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
			 new Date(1683201467707L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",
			 new Date(1683201467710L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",
			 new Date(1683201467713L), patch_status);

			 // This is util's Tlv and its nested DefaultLength. The emv folder further down has
			 // another Tlv class file. The two share a simple name but not a path, so each needs
			 // its own call, and editing one entry does not touch the other.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
			 new Date(1683201467716L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",
			 new Date(1683201467719L), patch_status);

			 // TpduUtils has one nested type, ETpduOperationIndicator, listed first, and the outer
			 // TpduUtils file follows. The expected values keep the same small upward steps as the
			 // entries around them.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
			 new Date(1683201467722L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",
			 new Date(1683201467725L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
			 new Date(1683201467728L), patch_status);

			 // XMLDataHelper's two nested types, StructuredDataKeys and SubTags, come before the
			 // outer file, which closes the first run of util entries. The next entries go back to
			 // nested util types, still in the util folder.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
			 new Date(1683201467731L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
			 new Date(1683201467734L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
			 new Date(1683201467737L), patch_status);

			 // This run lists nested-type files of util classes, from
			 // AcquirerTraceDataMCIPMFormatHelper through XMLDataHelper, each with its own
			 // expected value. Like every other call, each one is independent, so removing or
			 // reordering any of them changes only that one check.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
			 new Date(1683201467740L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
			 new Date(1683201467743L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
			 new Date(1683201467746L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
			 new Date(1683201467748L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
			 new Date(1683201467751L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
			 new Date(1683201467754L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
			 new Date(1683201467757L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
			 new Date(1683201467760L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
			 new Date(1683201467763L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
			 new Date(1683201467765L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
			 new Date(1683201467768L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
			 new Date(1683201467770L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
			 new Date(1683201467773L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
			 new Date(1683201467776L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
			 new Date(1683201467779L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
			 new Date(1683201467781L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
			 new Date(1683201467784L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
			 new Date(1683201467787L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
			 new Date(1683201467790L), patch_status);

			 // The list switches to the bin folder under the same package root. BinRangeLeaf and
			 // BinRangeTree come first, then VisaBinLoadARDEFFileData with its nested Fields,
			 // VisaBinLoader, and VisaBinParser with its nested types. The folder segment is the
			 // only part of the prefix that changes between groups, so a typo there would point
			 // every check in the group at a folder other than bin.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",
			 new Date(1683201467793L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",
			 new Date(1683201467797L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
			 new Date(1683201467799L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
			 new Date(1683201467802L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",
			 new Date(1683201467805L), patch_status);

			 // A $1 suffix is Java's file name for the first anonymous class inside VisaBinParser.
			 // If the outer class's source changes so its anonymous classes are numbered
			 // differently, the file names change too, and this path must follow them.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
			 new Date(1683201467808L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
			 new Date(1683201467811L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
			 new Date(1683201467814L), patch_status);

			 // VisaBinParser has seven nested-type files here, from $1 to UserParameters, and its
			 // outer file comes right after them. All eight share the VisaBinParser prefix, so
			 // renaming that class means editing all eight strings.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
			 new Date(1683201467816L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
			 new Date(1683201467819L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
			 new Date(1683201467821L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
			 new Date(1683201467824L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",
			 new Date(1683201467826L), patch_status);

			 // The nine names starting with X in this folder, from
			 // XBinLoadAccountFundingFileSyntaxError to XUserParametersError, are in alphabetical
			 // order. That makes it easy to check a new entry against a sorted listing of the
			 // folder.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
			 new Date(1683201467829L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
			 new Date(1683201467831L), patch_status);

			 // The expected value 1683201467835 is 4 ms above the 1683201467831 just before it.
			 // Gaps here still range from 2 to 5 ms, and the method gives no meaning to the size
			 // of a gap.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",
			 new Date(1683201467835L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
			 new Date(1683201467838L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
			 new Date(1683201467840L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
			 new Date(1683201467843L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
			 new Date(1683201467846L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
			 new Date(1683201467849L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
			 new Date(1683201467852L), patch_status);

			 // These bin entries list nested-type files of VisaBinLoadARDEFFileData and
			 // VisaBinParser, from $1 through UserParameters. Their expected values keep rising
			 // from the previous call.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
			 new Date(1683201467855L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
			 new Date(1683201467858L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
			 new Date(1683201467860L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
			 new Date(1683201467863L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
			 new Date(1683201467866L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
			 new Date(1683201467869L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
			 new Date(1683201467872L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
			 new Date(1683201467875L), patch_status);

			 // These files sit directly in the irp package folder, one level above util and bin:
			 // two IntegrationDriver classes, DeleteDirectory with its nested Dirpath, and
			 // EventId. The expected value here, 1683201467885, is 10 ms above the previous
			 // 1683201467875, a wider step than the 2 to 3 ms seen between most neighbours.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
			 new Date(1683201467885L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
			 new Date(1683201467887L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
			 new Date(1683201467891L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
			 new Date(1683201467895L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
			 new Date(1683201467898L), patch_status);

			 // This series checks the class files of the numbered Patch classes in the same
			 // folder. The numbers checked run 001 to 006, 009 to 011, 013, 016 to 021, 023 to
			 // 040, 042 to 059, and 061 to 139. The zero padding keeps every name six characters
			 // wide after "Patch", so a sorted folder listing lines up with this list.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
			 new Date(1683201467901L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
			 new Date(1683201467903L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
			 new Date(1683201467906L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
			 new Date(1683201467908L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
			 new Date(1683201467911L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
			 new Date(1683201467913L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
			 new Date(1683201467916L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
			 new Date(1683201467919L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
			 new Date(1683201467921L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
			 new Date(1683201467924L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
			 new Date(1683201467927L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
			 new Date(1683201467930L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
			 new Date(1683201467933L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
			 new Date(1683201467935L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
			 new Date(1683201467938L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
			 new Date(1683201467941L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
			 new Date(1683201467944L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
			 new Date(1683201467946L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
			 new Date(1683201467949L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
			 new Date(1683201467952L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
			 new Date(1683201467955L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
			 new Date(1683201467958L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
			 new Date(1683201467961L), patch_status);

			 // Steps of 4 to 5 ms appear here: 1683201467965 for Patch030, 1683201467970 for
			 // Patch031 and 1683201467975 for Patch032, against 4 ms between Patch029 and
			 // Patch030. The values are plain literals, so nothing in the code ties the step size
			 // to anything.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
			 new Date(1683201467965L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
			 new Date(1683201467970L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
			 new Date(1683201467975L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
			 new Date(1683201467977L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
			 new Date(1683201467980L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
			 new Date(1683201467982L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
			 new Date(1683201467985L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
			 new Date(1683201467987L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
			 new Date(1683201467989L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
			 new Date(1683201467992L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
			 new Date(1683201467995L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
			 new Date(1683201467998L), patch_status);

			 // The thousands digit of the value changes between Patch042's 1683201467998 and
			 // Patch043's 1683201468001, a 3 ms step. The values are exact milliseconds, not
			 // rounded seconds, so every digit of a new entry's literal matters.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
			 new Date(1683201468001L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
			 new Date(1683201468004L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
			 new Date(1683201468006L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
			 new Date(1683201468009L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
			 new Date(1683201468012L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
			 new Date(1683201468015L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
			 new Date(1683201468017L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
			 new Date(1683201468020L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
			 new Date(1683201468023L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
			 new Date(1683201468026L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
			 new Date(1683201468029L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
			 new Date(1683201468031L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
			 new Date(1683201468034L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
			 new Date(1683201468037L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
			 new Date(1683201468039L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
			 new Date(1683201468043L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
			 new Date(1683201468047L), patch_status);

			 // Patch061 follows Patch059 with an expected value of 1683201468052, 5 ms above
			 // Patch059's 1683201468047. The series then carries on to Patch139 with no further
			 // skipped numbers.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class",
			 new Date(1683201468052L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class",
			 new Date(1683201468056L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class",
			 new Date(1683201468060L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class",
			 new Date(1683201468064L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class",
			 new Date(1683201468066L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class",
			 new Date(1683201468070L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class",
			 new Date(1683201468073L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class",
			 new Date(1683201468077L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class",
			 new Date(1683201468082L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class",
			 new Date(1683201468086L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class",
			 new Date(1683201468090L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class",
			 new Date(1683201468093L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class",
			 new Date(1683201468096L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class",
			 new Date(1683201468100L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class",
			 new Date(1683201468103L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class",
			 new Date(1683201468106L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class",
			 new Date(1683201468108L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class",
			 new Date(1683201468111L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class",
			 new Date(1683201468114L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class",
			 new Date(1683201468117L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class",
			 new Date(1683201468119L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class",
			 new Date(1683201468122L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class",
			 new Date(1683201468125L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class",
			 new Date(1683201468128L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class",
			 new Date(1683201468130L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class",
			 new Date(1683201468133L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class",
			 new Date(1683201468135L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class",
			 new Date(1683201468138L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class",
			 new Date(1683201468141L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class",
			 new Date(1683201468143L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class",
			 new Date(1683201468146L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class",
			 new Date(1683201468148L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class",
			 new Date(1683201468151L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class",
			 new Date(1683201468153L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class",
			 new Date(1683201468156L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class",
			 new Date(1683201468159L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class",
			 new Date(1683201468161L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class",
			 new Date(1683201468164L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class",
			 new Date(1683201468166L), patch_status);

			 // The names reach three significant digits at Patch100. The padded earlier names
			 // already used three digits, so the path length stays the same across the whole
			 // series.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class",
			 new Date(1683201468169L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class",
			 new Date(1683201468171L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class",
			 new Date(1683201468174L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class",
			 new Date(1683201468177L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class",
			 new Date(1683201468179L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class",
			 new Date(1683201468182L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class",
			 new Date(1683201468184L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class",
			 new Date(1683201468187L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class",
			 new Date(1683201468189L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class",
			 new Date(1683201468192L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class",
			 new Date(1683201468195L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class",
			 new Date(1683201468198L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class",
			 new Date(1683201468201L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class",
			 new Date(1683201468203L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class",
			 new Date(1683201468206L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class",
			 new Date(1683201468208L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class",
			 new Date(1683201468211L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class",
			 new Date(1683201468214L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class",
			 new Date(1683201468216L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class",
			 new Date(1683201468219L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class",
			 new Date(1683201468222L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class",
			 new Date(1683201468225L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class",
			 new Date(1683201468229L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class",
			 new Date(1683201468232L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class",
			 new Date(1683201468235L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class",
			 new Date(1683201468237L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class",
			 new Date(1683201468240L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class",
			 new Date(1683201468243L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class",
			 new Date(1683201468246L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class",
			 new Date(1683201468248L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class",
			 new Date(1683201468252L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class",
			 new Date(1683201468255L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class",
			 new Date(1683201468258L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class",
			 new Date(1683201468262L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch134.class",
			 new Date(1683201468265L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch135.class",
			 new Date(1683201468268L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch136.class",
			 new Date(1683201468271L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch137.class",
			 new Date(1683201468274L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch138.class",
			 new Date(1683201468278L), patch_status);

			 // This is the last of the numbered patch classes in this series. The class file of
			 // this patch itself is checked on its own at the close of the block, after the ipc,
			 // crypto, sdk, nid, xml and events groups.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch139.class",
			 new Date(1683201468281L), patch_status);

			 // After the patch series, the list returns to other root-package classes.
			 // RemoveFile$File_info keeps the underscore and mixed case of its nested type's name.
			 // The path must match that spelling exactly, because it is a plain string and nothing
			 // here changes its case or separators.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
			 new Date(1683201468284L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
			 new Date(1683201468288L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
			 new Date(1683201468293L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
			 new Date(1683201468297L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
			 new Date(1683201468301L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
			 new Date(1683201468305L), patch_status);

			 // The ipc folder: an EndpointFilter class, four HTTP-prefixed classes, the
			 // QuadByteBigEndianLength classes, and two TPDU classes. The first value here,
			 // 1683201468310, is 5 ms above the 1683201468305 before it.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
			 new Date(1683201468310L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class",
			 new Date(1683201468314L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",
			 new Date(1683201468318L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class",
			 new Date(1683201468322L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class",
			 new Date(1683201468327L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
			 new Date(1683201468331L), patch_status);

			 // QuadByteBigEndianLengthSapFactory's nested Config file comes before the outer
			 // factory file, following the nested-then-outer order used in most groups.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			 new Date(1683201468336L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
			 new Date(1683201468340L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthServerSap.class",
			 new Date(1683201468344L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
			 new Date(1683201468349L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",
			 new Date(1683201468353L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			 new Date(1683201468358L), patch_status);

			 // The path goes two folders deeper here, through nid and then apmnid, before crypto.
			 // Counted from the package root, that is three folder segments, against one for util
			 // or bin, so these literals are longer. If a segment were dropped, the result would
			 // still look like a valid path.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
			 new Date(1683201468363L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
			 new Date(1683201468368L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
			 new Date(1683201468373L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
			 new Date(1683201468378L), patch_status);

			 // CryptoInfo has five nested-type files, FlagImpl, IFlag, Option, Parameter and
			 // XInvalidArgumentException, checked before its outer file. Each one is a separate
			 // file on disk.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
			 new Date(1683201468383L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
			 new Date(1683201468388L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
			 new Date(1683201468393L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
			 new Date(1683201468398L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
			 new Date(1683201468403L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
			 new Date(1683201468407L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
			 new Date(1683201468412L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ExtractedKeyPair.class",
			 new Date(1683201468417L), patch_status);

			 // GooglePayDecrypter$1 is an anonymous-class file, named by number rather than by a
			 // chosen name. It changes whenever the anonymous classes in the outer source are
			 // added, removed or reordered.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
			 new Date(1683201468422L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
			 new Date(1683201468426L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
			 new Date(1683201468430L), patch_status);

			 // GooglePublicKeyLoader has three anonymous classes, numbered $1 to $3, and then its
			 // outer file. Each numbered file is separate and gets its own call. If the outer
			 // class had a fourth anonymous class, that would need a $4 entry.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
			 new Date(1683201468434L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
			 new Date(1683201468437L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
			 new Date(1683201468441L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
			 new Date(1683201468445L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
			 new Date(1683201468449L), patch_status);

			 // ParticipantCertMgrQuery and ParticipantCryptoMaterials close the run of top-level
			 // crypto classes. The entries that follow list nested and anonymous crypto files,
			 // each with its own value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
			 new Date(1683201468454L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
			 new Date(1683201468459L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
			 new Date(1683201468468L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
			 new Date(1683201468472L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
			 new Date(1683201468477L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
			 new Date(1683201468482L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
			 new Date(1683201468487L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
			 new Date(1683201468491L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
			 new Date(1683201468496L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
			 new Date(1683201468500L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
			 new Date(1683201468505L), patch_status);

			 // This util folder sits inside crypto and is a different folder from the
			 // package-level util near the top. It holds CryptoUtils with its nested Constants,
			 // and QueryUtils. Both folders are named util, so when editing, only the full path
			 // tells them apart.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
			 new Date(1683201468508L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
			 new Date(1683201468511L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
			 new Date(1683201468514L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
			 new Date(1683201468517L), patch_status);

			 // The process folder sits beside crypto under apmnid. It holds Strategy and
			 // StrategyCreator class files, several with an A prefix, and some with anonymous $1
			 // files.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
			 new Date(1683201468520L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
			 new Date(1683201468523L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
			 new Date(1683201468525L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
			 new Date(1683201468528L), patch_status);

			 // process has its own CurrencyHelper, with the same simple name as the CurrencyHelper
			 // in the package-level util folder. The two paths differ only in their folders, so a
			 // search by file name alone would find both.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
			 new Date(1683201468532L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
			 new Date(1683201468538L), patch_status);

			 // EncryptedGoogleEcv1Strategy$1 comes before its outer file, and
			 // GooglePaymentBrandStrategyCreator$1 below follows the same order. Each
			 // anonymous-class file needs its own entry next to the outer one.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
			 new Date(1683201468542L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
			 new Date(1683201468545L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
			 new Date(1683201468548L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
			 new Date(1683201468552L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
			 new Date(1683201468557L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
			 new Date(1683201468560L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
			 new Date(1683201468564L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
			 new Date(1683201468567L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
			 new Date(1683201468570L), patch_status);

			 // This is the sdk folder directly under the irp package root. It is not the
			 // belvidor.realtime.sdk package imported at the top of this file: the imports name
			 // Java packages, while these strings name folders on disk.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
			 new Date(1683201468573L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
			 new Date(1683201468576L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
			 new Date(1683201468579L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
			 new Date(1683201468582L), patch_status);

			 // LazyCache's nested LazyCacheCleaner comes before LazyCache itself. Column's nested
			 // TypeModifier came just before Column. Both nested files appear again after
			 // SQLServerBackingTableImpl, each with its own value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
			 new Date(1683201468585L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
			 new Date(1683201468588L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
			 new Date(1683201468591L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
			 new Date(1683201468593L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
			 new Date(1683201468596L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
			 new Date(1683201468599L), patch_status);

			 // The emv folder holds Tag, TagICC with a nested Format, Tlv, TlvICC with a nested
			 // StructuredDataTag, and XEmvUnableToExtract. This Tlv is separate from util's Tlv
			 // checked at the top.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
			 new Date(1683201468603L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
			 new Date(1683201468606L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
			 new Date(1683201468609L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
			 new Date(1683201468612L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
			 new Date(1683201468614L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
			 new Date(1683201468617L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
			 new Date(1683201468620L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
			 new Date(1683201468623L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
			 new Date(1683201468625L), patch_status);

			 // In tokenwalletnid the nested CachedData file comes after its outer class, the
			 // reverse of the nested-first order seen elsewhere. Nothing in the method reads the
			 // order, so either arrangement makes the same set of calls.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
			 new Date(1683201468629L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
			 new Date(1683201468632L), patch_status);

			 // These files sit directly in the nid folder. Most are IntegrationDriver classes
			 // listed with their nested types: LookUpKeyPrefix, StructuredDataTag, Constants,
			 // DriverParameterPrefix and similar names. Each nested name is checked under the
			 // outer class it belongs to.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468636L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468639L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
			 new Date(1683201468642L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
			 new Date(1683201468644L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
			 new Date(1683201468647L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
			 new Date(1683201468649L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
			 new Date(1683201468652L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468655L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",
			 new Date(1683201468657L), patch_status);

			 // DeclineNRLBinIntegrationDriver has two nested types, AuthorizationProfile and
			 // ExtendedResponseCode, listed before its outer file. PinAtPosIntegrationDriver
			 // further down uses nested types with those same two names, but under its own prefix,
			 // so the paths differ.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
			 new Date(1683201468660L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
			 new Date(1683201468662L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
			 new Date(1683201468665L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468667L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class",
			 new Date(1683201468671L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",
			 new Date(1683201468674L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
			 new Date(1683201468676L), patch_status);

			 // A NamedUserParameters class with a nested State exists in nid, in panhashnid and in
			 // apmnid. The three sets of entries differ only in their folder segments, so an edit
			 // to one must not be copied to the others by mistake.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
			 new Date(1683201468679L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",
			 new Date(1683201468681L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",
			 new Date(1683201468684L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class",
			 new Date(1683201468686L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468689L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468691L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
			 new Date(1683201468694L), patch_status);

			 // PinAtPosIntegrationDriver has seven nested-type files, AuthorizationProfile through
			 // ResponseCode, checked before its outer file. The outer file's value, 1683201468718,
			 // is 5 ms above the 1683201468713 passed for ResponseCode.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			 new Date(1683201468696L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			 new Date(1683201468699L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			 new Date(1683201468701L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
			 new Date(1683201468704L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			 new Date(1683201468706L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
			 new Date(1683201468709L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
			 new Date(1683201468713L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
			 new Date(1683201468718L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468723L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468727L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
			 new Date(1683201468732L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
			 new Date(1683201468737L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
			 new Date(1683201468741L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468746L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
			 new Date(1683201468751L), patch_status);

			 // This run lists nested-type files of the nid IntegrationDriver classes above, from
			 // AcquiringInstitutionIdIntegrationDriver through UnlinkedRevIntegrationDriver, each
			 // with its own value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468754L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468756L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
			 new Date(1683201468760L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
			 new Date(1683201468765L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
			 new Date(1683201468769L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468773L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
			 new Date(1683201468776L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
			 new Date(1683201468778L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468781L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
			 new Date(1683201468784L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468786L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468789L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			 new Date(1683201468791L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			 new Date(1683201468794L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			 new Date(1683201468796L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
			 new Date(1683201468799L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			 new Date(1683201468801L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
			 new Date(1683201468804L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
			 new Date(1683201468806L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
			 new Date(1683201468809L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
			 new Date(1683201468811L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
			 new Date(1683201468814L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468816L), patch_status);

			 // This is one file from the card folder, BinTree. Three more card files,
			 // BinCandidate, BinListSupplier and BinNode, are checked much further down, after the
			 // crypto model group, so a search for card entries must cover both places.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",
			 new Date(1683201468819L), patch_status);

			 // tokenwalletnid continues with TokenWalletDriverConfig, its nested Parameter, and
			 // four X-prefixed files. Here the outer config file comes before its nested file.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
			 new Date(1683201468824L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
			 new Date(1683201468828L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
			 new Date(1683201468832L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
			 new Date(1683201468836L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
			 new Date(1683201468842L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
			 new Date(1683201468848L), patch_status);

			 // There are four files in the fuelproductcodemapping folder under nid.
			 // FuelProductCodeMapIntegrationDriver$StructuredDataTags appears before the outer
			 // driver, and again after ObjectMapper with a different value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
			 new Date(1683201468853L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468857L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
			 new Date(1683201468861L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",
			 new Date(1683201468866L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
			 new Date(1683201468870L), patch_status);

			 // The panhashnid folder: Iso8583PostField with its nested FieldID,
			 // NamedUserParameters with State, PanHashingDriverConfig with three nested types,
			 // PanHashingIntegrationDriver, and two X-prefixed files.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
			 new Date(1683201468876L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
			 new Date(1683201468881L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
			 new Date(1683201468885L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
			 new Date(1683201468890L), patch_status);

			 // PanHashingDriverConfig's nested HashAlgorithm, Parameter and ParameterDefault come
			 // before the outer config file. The later entries in this folder list those nested
			 // files again with their own values.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
			 new Date(1683201468895L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
			 new Date(1683201468900L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
			 new Date(1683201468904L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
			 new Date(1683201468909L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
			 new Date(1683201468914L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
			 new Date(1683201468919L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
			 new Date(1683201468923L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
			 new Date(1683201468928L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
			 new Date(1683201468933L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
			 new Date(1683201468937L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
			 new Date(1683201468942L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
			 new Date(1683201468947L), patch_status);

			 // The apmnid folder root: APMDriverConfig with four nested types
			 // (AlternativePaymentMethod, Parameter, ParameterDefault and ParameterRegex), then
			 // its outer file. The folder's other classes follow after it.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
			 new Date(1683201468952L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
			 new Date(1683201468957L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
			 new Date(1683201468962L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
			 new Date(1683201468966L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
			 new Date(1683201468971L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
			 new Date(1683201468975L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
			 new Date(1683201468979L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",
			 new Date(1683201468984L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",
			 new Date(1683201468989L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",
			 new Date(1683201468993L), patch_status);

			 // ExceptionMessages has three nested types, Apple, Google and Initialization, listed
			 // before the outer file. Iso8583Constants, right after, has two nested types, Fields
			 // and StructuredData.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
			 new Date(1683201468998L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
			 new Date(1683201469003L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
			 new Date(1683201469008L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
			 new Date(1683201469012L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
			 new Date(1683201469017L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
			 new Date(1683201469021L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",
			 new Date(1683201469026L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
			 new Date(1683201469031L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
			 new Date(1683201469035L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",
			 new Date(1683201469040L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",
			 new Date(1683201469044L), patch_status);

			 // There are six X-prefixed files in apmnid, from XAPMAmountMappingException to
			 // XAPMValidationException, in alphabetical order.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
			 new Date(1683201469049L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
			 new Date(1683201469053L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
			 new Date(1683201469058L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
			 new Date(1683201469062L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
			 new Date(1683201469067L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
			 new Date(1683201469072L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
			 new Date(1683201469076L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
			 new Date(1683201469081L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
			 new Date(1683201469086L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
			 new Date(1683201469090L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
			 new Date(1683201469095L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
			 new Date(1683201469099L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
			 new Date(1683201469103L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
			 new Date(1683201469106L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
			 new Date(1683201469111L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
			 new Date(1683201469115L), patch_status);

			 // The model folder under apmnid's crypto holds thirteen files. They fall into two
			 // families, each sharing a common name prefix, and one of them,
			 // GooglePayIntermediateSigningKey, has a nested SignedKey.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
			 new Date(1683201469121L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
			 new Date(1683201469126L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
			 new Date(1683201469131L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
			 new Date(1683201469136L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
			 new Date(1683201469141L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
			 new Date(1683201469146L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
			 new Date(1683201469151L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
			 new Date(1683201469156L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
			 new Date(1683201469161L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
			 new Date(1683201469166L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
			 new Date(1683201469171L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
			 new Date(1683201469176L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
			 new Date(1683201469181L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
			 new Date(1683201469186L), patch_status);

			 // These are the remaining card folder files: BinCandidate, BinListSupplier and
			 // BinNode. BinTree from the same folder was checked earlier.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",
			 new Date(1683201469191L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",
			 new Date(1683201469196L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",
			 new Date(1683201469201L), patch_status);

			 // The xml folder root holds ObjectFactory, TokenData and TokenSubTag. Every xml
			 // subfolder listed in this method also has its own ObjectFactory entry, so that name
			 // recurs many times with only the folder changing. A new subfolder's ObjectFactory
			 // needs its own call like the rest.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
			 new Date(1683201469207L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
			 new Date(1683201469211L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
			 new Date(1683201469214L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
			 new Date(1683201469217L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
			 new Date(1683201469220L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
			 new Date(1683201469224L), patch_status);

			 // tokensensitive has three files: ObjectFactory, TokenSensitive and
			 // TokenSensitiveData. Within this subfolder the files are in alphabetical order.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
			 new Date(1683201469226L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
			 new Date(1683201469230L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
			 new Date(1683201469233L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
			 new Date(1683201469236L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
			 new Date(1683201469239L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
			 new Date(1683201469242L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
			 new Date(1683201469245L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
			 new Date(1683201469248L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
			 new Date(1683201469251L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
			 new Date(1683201469254L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
			 new Date(1683201469257L), patch_status);

			 // moneysenddata has seven files, from DigitalAccountInformation to TranSpecificData,
			 // including its ObjectFactory. moneysendsensitive, just after, has three.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
			 new Date(1683201469260L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
			 new Date(1683201469263L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
			 new Date(1683201469266L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
			 new Date(1683201469269L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
			 new Date(1683201469272L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
			 new Date(1683201469274L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
			 new Date(1683201469277L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
			 new Date(1683201469280L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
			 new Date(1683201469283L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
			 new Date(1683201469286L), patch_status);

			 // giftcardinfo holds GiftCard, GiftCardData, GiftData and ObjectFactory. The names
			 // GiftCardData and GiftData differ by one word, so each path has to be copied
			 // exactly.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
			 new Date(1683201469289L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
			 new Date(1683201469291L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
			 new Date(1683201469295L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
			 new Date(1683201469298L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
			 new Date(1683201469301L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
			 new Date(1683201469304L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
			 new Date(1683201469307L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
			 new Date(1683201469309L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
			 new Date(1683201469313L), patch_status);

			 // RealtimeSubstantiation's nested HealthcareAmount file appears before the outer file
			 // and again after it, each time with its own expected value.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			 new Date(1683201469315L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
			 new Date(1683201469318L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			 new Date(1683201469321L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
			 new Date(1683201469324L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
			 new Date(1683201469326L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
			 new Date(1683201469330L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
			 new Date(1683201469332L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
			 new Date(1683201469335L), patch_status);

			 // ecomsecuritydata holds EComSecurityData, ObjectFactory and SecurityInfo. These are
			 // separate from the EComSecurity helper and its nested types in the util folder.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
			 new Date(1683201469339L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
			 new Date(1683201469342L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
			 new Date(1683201469345L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
			 new Date(1683201469348L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
			 new Date(1683201469350L), patch_status);

			 // The eventrecorder\\events folder. In this first run the event class names are in
			 // ascending alphabetical order, from APMIntegrationDriverConfigurationWarning to
			 // ZeroLengthFile. The same folder also holds the two properties files checked in a
			 // later block.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
			 new Date(1683201469354L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
			 new Date(1683201469357L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
			 new Date(1683201469359L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
			 new Date(1683201469362L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
			 new Date(1683201469365L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
			 new Date(1683201469367L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
			 new Date(1683201469370L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
			 new Date(1683201469373L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
			 new Date(1683201469376L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
			 new Date(1683201469379L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
			 new Date(1683201469382L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
			 new Date(1683201469385L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
			 new Date(1683201469388L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			 new Date(1683201469391L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
			 new Date(1683201469395L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
			 new Date(1683201469398L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
			 new Date(1683201469401L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
			 new Date(1683201469404L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
			 new Date(1683201469407L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
			 new Date(1683201469410L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
			 new Date(1683201469412L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
			 new Date(1683201469415L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
			 new Date(1683201469418L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
			 new Date(1683201469421L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
			 new Date(1683201469424L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
			 new Date(1683201469427L), patch_status);

			 // InvalidPanLen and InvalidPanLength are two distinct files; the first name is a
			 // prefix of the second. Each needs its own call, and a search for one name can also
			 // match the other.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
			 new Date(1683201469430L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
			 new Date(1683201469433L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
			 new Date(1683201469436L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
			 new Date(1683201469438L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
			 new Date(1683201469441L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
			 new Date(1683201469444L), patch_status);

			 // There are four PanHashingIntegrationDriver event files: ConfigurationWarning,
			 // Error, InitializationError and Initialized. Seven TokenWalletIntegrationDriver
			 // files come further down in the same alphabetical run.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
			 new Date(1683201469447L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
			 new Date(1683201469450L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
			 new Date(1683201469453L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
			 new Date(1683201469456L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
			 new Date(1683201469459L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
			 new Date(1683201469462L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
			 new Date(1683201469465L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			 new Date(1683201469467L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
			 new Date(1683201469470L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
			 new Date(1683201469473L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
			 new Date(1683201469476L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
			 new Date(1683201469479L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
			 new Date(1683201469482L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
			 new Date(1683201469484L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
			 new Date(1683201469487L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
			 new Date(1683201469490L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
			 new Date(1683201469493L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
			 new Date(1683201469496L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
			 new Date(1683201469499L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
			 new Date(1683201469502L), patch_status);

			 // After the events group, the list returns to xml subfolders. recurringpaymentdetail
			 // comes first, with its ObjectFactory and RecurringPaymentDetail.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
			 new Date(1683201469505L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
			 new Date(1683201469507L), patch_status);

			 // airlineitinerarydata has five files: AirlineItineraryData, AncillaryServiceCharge,
			 // AncillaryServiceCharges, Leg and ObjectFactory. AncillaryServiceCharge and
			 // AncillaryServiceCharges differ only by a final s.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
			 new Date(1683201469510L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
			 new Date(1683201469513L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
			 new Date(1683201469516L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
			 new Date(1683201469519L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
			 new Date(1683201469521L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
			 new Date(1683201469524L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
			 new Date(1683201469527L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
			 new Date(1683201469530L), patch_status);

			 // There are four subfolders with names starting with brazil, each holding exactly two
			 // files, a data class and an ObjectFactory. That gives eight calls in a row that
			 // follow one pattern.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
			 new Date(1683201469533L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
			 new Date(1683201469536L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
			 new Date(1683201469540L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
			 new Date(1683201469543L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
			 new Date(1683201469546L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
			 new Date(1683201469549L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
			 new Date(1683201469552L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
			 new Date(1683201469555L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
			 new Date(1683201469558L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
			 new Date(1683201469561L), patch_status);

			 // ewic has six files: Ewic, EwicBalanceInfo, EwicDetail, EwicRequest, EwicResponse
			 // and ObjectFactory.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",
			 new Date(1683201469564L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
			 new Date(1683201469567L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
			 new Date(1683201469570L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
			 new Date(1683201469573L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
			 new Date(1683201469576L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
			 new Date(1683201469578L), patch_status);

			 // term has twelve files, from Comp to Term. Prop and Props differ only by a final s,
			 // and Mod and ModType share a prefix, so each path must keep its exact name.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",
			 new Date(1683201469582L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",
			 new Date(1683201469585L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",
			 new Date(1683201469588L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",
			 new Date(1683201469591L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",
			 new Date(1683201469594L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",
			 new Date(1683201469598L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",
			 new Date(1683201469601L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",
			 new Date(1683201469603L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",
			 new Date(1683201469606L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",
			 new Date(1683201469609L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",
			 new Date(1683201469612L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",
			 new Date(1683201469615L), patch_status);

			 // additionalamountdata and additionalcommercialissuerdata close the xml subfolders,
			 // with five files between them, two of them ObjectFactory files.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
			 new Date(1683201469618L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",
			 new Date(1683201469621L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",
			 new Date(1683201469624L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
			 new Date(1683201469628L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
			 new Date(1683201469632L), patch_status);

			 // This crypto folder sits directly under the package root, with impl and then rg7000
			 // below it. It is not the crypto folder under nid\\apmnid checked earlier.
			 // GenaratedSessionKeyDetails is spelt here exactly as its file is named.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",
			 new Date(1683201469636L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
			 new Date(1683201469640L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
			 new Date(1683201469644L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
			 new Date(1683201469648L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
			 new Date(1683201469652L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
			 new Date(1683201469655L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
			 new Date(1683201469658L), patch_status);

			 // RG7000ZKARequest has three nested types, KeyType, ZKAFieldName and ZKAOption,
			 // listed before its outer file. RG7000ZKAResponse has one nested ZKAFieldName. Each
			 // nested type belongs to its own outer class, so the two ZKAFieldName paths differ.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
			 new Date(1683201469660L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
			 new Date(1683201469663L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
			 new Date(1683201469666L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
			 new Date(1683201469669L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
			 new Date(1683201469671L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
			 new Date(1683201469674L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
			 new Date(1683201469677L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
			 new Date(1683201469679L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
			 new Date(1683201469682L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
			 new Date(1683201469684L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
			 new Date(1683201469687L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
			 new Date(1683201469690L), patch_status);

			 // These are event class files from the events folder, each in its own call. This
			 // stretch is not in alphabetical order, and nothing in the method needs any order.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
			 new Date(1683201469698L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
			 new Date(1683201469703L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
			 new Date(1683201469708L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
			 new Date(1683201469712L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
			 new Date(1683201469716L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
			 new Date(1683201469720L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
			 new Date(1683201469724L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
			 new Date(1683201469729L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
			 new Date(1683201469733L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
			 new Date(1683201469737L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
			 new Date(1683201469741L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
			 new Date(1683201469746L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
			 new Date(1683201469750L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
			 new Date(1683201469754L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
			 new Date(1683201469758L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
			 new Date(1683201469762L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
			 new Date(1683201469766L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
			 new Date(1683201469770L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
			 new Date(1683201469774L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
			 new Date(1683201469778L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
			 new Date(1683201469782L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
			 new Date(1683201469785L), patch_status);

			 // ZeroLengthFile, IncorrectNumberOfParameters and the entries that follow continue
			 // the same pattern. Each expected value is 3 or 4 ms above the one before.
			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
			 new Date(1683201469789L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
			 new Date(1683201469792L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
			 new Date(1683201469796L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
			 new Date(1683201469799L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
			 new Date(1683201469803L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
			 new Date(1683201469806L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
			 new Date(1683201469810L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
			 new Date(1683201469813L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
			 new Date(1683201469816L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
			 new Date(1683201469820L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
			 new Date(1683201469823L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
			 new Date(1683201469827L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
			 new Date(1683201469831L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
			 new Date(1683201469835L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
			 new Date(1683201469838L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
			 new Date(1683201469842L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
			 new Date(1683201469846L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
			 new Date(1683201469849L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
			 new Date(1683201469853L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
			 new Date(1683201469857L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			 new Date(1683201469861L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
			 new Date(1683201469865L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			 new Date(1683201469869L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
			 new Date(1683201469873L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
			 new Date(1683201469877L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
			 new Date(1683201469880L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
			 new Date(1683201469884L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
			 new Date(1683201469888L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
			 new Date(1683201469892L), patch_status);

			 checkFileDate(
			 "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
			 new Date(1683201469895L), patch_status);

			// The last check in the class-file block is this class's own class file. Its value,
			// 1683201469896, is 1 ms above the 1683201469895 passed for MappingsLoaded. If
			// Patch140 is renamed, this path must change too.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch140.class", new Date(
					1683201469896L), patch_status);
		}

		{
			// This block holds library jars from the lib folder, not from classes. The value
			// 1683201308999 is 158609 ms below 1683201467608, the first value in the class-file
			// block, so the expected values are not in one order across blocks.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date(
					1683201308999L), patch_status);

			// The jar file name includes the library's version, so replacing either library with
			// another release changes this path string, not just the expected value.
			checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new Date(1683201309765L),
					patch_status);

		}

		{
			// This is a dll from the bin folder under irp. checkFileDate receives only a path and
			// a value, so the call is the same whatever kind of file the path names.
			checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1683201349241L), patch_status);
		}

		{
			// These properties files sit in the events folder next to the event class files. The
			// names are a base file and an _en variant, the pattern of a default resource and its
			// English-locale file.
			checkFileDate(
					"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
					new Date(1683201381748L), patch_status);

			checkFileDate(
					"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
					new Date(1683201381757L), patch_status);

		}

		{
			// These two json files come from the resources folder. Their values, 1683201309766 and
			// 1683201309767, are 1 and 2 ms above the 1683201309765 passed for the gson jar.
			checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new Date(1683201309766L),
					patch_status);

			checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new Date(1683201309767L),
					patch_status);

		}

		{
			// This is a help file from the doc folder. It gets the same single call as every other
			// entry.
			checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new Date(1683201415637L), patch_status);
		}

		{
			checkFileDate(
					"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
					new Date(1683201462255L), patch_status);

			checkFileDate(
					"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
					new Date(1683201462256L), patch_status);

		}

		{
			checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new Date(1683201462253L), patch_status);
		}

		// The method returns the same instance it created at the top, now carrying whatever the
		// checks put into it. This method never inspects it and adds no summary of its own.
		return patch_status;
	}

	/**
	 * This method returns a fixed literal on every call, with no computation and no state, so
	 * editing the text changes only what this method returns.
	 */
	protected String getDescription()
	{
		return "POST-112833: Sub-Acquirers support - Card Acceptor Name - IRP";
	}

	/**
	 * This is also a fixed literal. Its fourth dot-separated segment, 140, matches the number in
	 * the class name Patch140. Renaming the class without changing this string, or changing the
	 * string without renaming the class, would break that match.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.140.823210";
	}

}
