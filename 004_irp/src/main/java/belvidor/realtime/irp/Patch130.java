/*
 * Patch130 gives its APatch superclass three protected methods: a fixed description, a fixed
 * version label and a validation routine. Validation creates one PatchStatus. It then makes
 * hundreds of checkFileDate calls in source order. Each call pairs a path that starts with a
 * percent-wrapped install-root placeholder with a java.sql.Date built from a fixed millisecond
 * value, and receives that same status object, which is returned at the end. The paths cover class
 * files in many package directories, two jars, a native library, two property files, two JSON
 * resources and a .chm help file, and several paths appear twice with different expected values.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Patch POST-101426:
 * Add new XSD 'AdditionalCommercialIssuerData' into IRP
 *
 */

public class Patch130 extends APatch {
	/**
	 * Returns the same literal sentence on every call; nothing in it is computed or read from
	 * outside. The only paths in the validation list whose directory name matches the schema named
	 * here are the two class files under xml\additionalcommercialissuerdata near the end of the
	 * class entries.
	 */
	protected String getDescription() {
		return "POST-101426: Add new XSD 'AdditionalCommercialIssuerData' with elements 'TaxPayCountryCode', 'TaxpayerIDNumber' and 'TaxRegistrationReasonCode' in the into IRP.";
	}

	/**
	 * Returns a constant label whose fourth dot-separated field, 130, matches both the class name
	 * and the Patch130.class path that this patch's own validation checks. Changing one of the
	 * three without the others leaves them disagreeing, and no code here compares them.
	 */
	protected String getVersionString() {
		return "v5.0.00.130.810285";
	}

	/**
	 * Builds the result by calling checkFileDate once per listed path against one shared
	 * PatchStatus and then returning that object. The body has no branch, loop or early return
	 * between calls. Unless a call throws, every listed path is therefore checked on every run,
	 * and the caller gets the very instance the calls received.
	 */
	protected PatchStatus doValidation() {
		// A new status object per run keeps anything from an earlier call of this method out of a
		// later one. Every checkFileDate call below receives this exact reference. It must
		// therefore exist before the first call and must not be reassigned midway, or whatever
		// earlier calls put into it would not reach the object that is returned.
		PatchStatus ps = new PatchStatus();

		// In Java source each doubled backslash is one backslash character, so at run time the
		// path uses single backslash separators. The dollar sign is literal and is part of the
		// class file name of a nested type. new java.sql.Date(long) takes milliseconds since the
		// epoch and keeps the full value, even though its toString prints only the day. Two values
		// a few milliseconds apart are therefore still different Date objects.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new java.sql.Date(1658832310728L), ps);
		// Worked number: this value minus the one before is 1658832310730 − 1658832310728 = 2 ms.
		// Across the class-file entries the values keep rising by a few milliseconds per call, so
		// the order of the calls and the order of the values agree. An entry inserted mid-list
		// with a smaller value would be the first to break that pattern.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new java.sql.Date(1658832310730L), ps);
		// The outer class file comes after its two nested-type files, and each of the three is its
		// own path with its own expected value. A change on disk to only one of them shows up in
		// that one entry's check and in no other.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
				new java.sql.Date(1658832310733L), ps);
		// In the util directory the entries are grouped by outer class, nested types first and
		// then the outer class, as with the helper class just above and this one. Following that
		// layout when adding a nested type keeps related paths together, but the checks do not
		// depend on the grouping.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new java.sql.Date(1658832310735L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",
				new java.sql.Date(1658832310737L), ps);
		// This call fits on one line only because its path is shorter. The formatting has no
		// effect: every call passes the same three arguments in the same order, which are the
		// path, the expected Date and the shared status.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new java.sql.Date(1658832310739L), ps);
		// Four nested types of Constants are checked here, and the outer Constants.class comes
		// after them. Their values are …739, …741, …743 and …746, then …748 for the outer class,
		// so the steps are 2, 2, 3 and 2 ms rather than perfectly even.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new java.sql.Date(1658832310741L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new java.sql.Date(1658832310743L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new java.sql.Date(1658832310746L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",
				new java.sql.Date(1658832310748L), ps);
		// Country and currency helper and info classes come as two pairs of separate paths. A
		// check on a helper says nothing about its matching info class. Each file is judged only
		// by its own call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
				new java.sql.Date(1658832310750L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
				new java.sql.Date(1658832310752L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
				new java.sql.Date(1658832310755L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
				new java.sql.Date(1658832310757L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
				new java.sql.Date(1658832310759L), ps);
		// The database helper entry is an ordinary top-level class file with no nested types
		// listed, so it appears once here and not again in the second util pass further down.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
				new java.sql.Date(1658832310761L), ps);
		// EComSecurity contributes three nested-type files followed by its outer class. All three
		// nested paths come round again in the second util pass, each with a later value, while
		// the outer EComSecurity.class appears only here.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new java.sql.Date(1658832310764L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new java.sql.Date(1658832310766L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new java.sql.Date(1658832310768L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
				new java.sql.Date(1658832310770L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
				new java.sql.Date(1658832310772L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
				new java.sql.Date(1658832310775L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",
				new java.sql.Date(1658832310777L), ps);
		// The hash, security and XML utility classes are three independent top-level paths in a
		// row with values 2 ms apart (…779, …781, …783). No nested files are listed for them, so
		// each is checked exactly once in this method.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
				new java.sql.Date(1658832310779L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
				new java.sql.Date(1658832310781L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
				new java.sql.Date(1658832310783L), ps);
		// MessageHelper has two nested-type files listed before the outer class. Both nested paths
		// are checked again in the second util pass, while MessageHelper.class is checked only
		// here.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new java.sql.Date(1658832310785L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new java.sql.Date(1658832310788L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
				new java.sql.Date(1658832310790L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
				new java.sql.Date(1658832310792L), ps);
		// StructuredDataUtils lists two nested types before its outer class. The step from the
		// previous entry is …792 to …794, 2 ms, which keeps the pattern of rising values.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new java.sql.Date(1658832310794L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new java.sql.Date(1658832310796L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",
				new java.sql.Date(1658832310798L), ps);
		// TcpAddress is a single top-level class file. The next two calls cover util's Tlv and its
		// nested DefaultLength type. That Tlv is a different path from the Tlv.class in the emv
		// directory further down, so the shared simple name causes no overlap.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",
				new java.sql.Date(1658832310800L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new java.sql.Date(1658832310803L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",
				new java.sql.Date(1658832310805L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new java.sql.Date(1658832310807L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",
				new java.sql.Date(1658832310810L), ps);
		// This util exception-style class and the event class ErrorExtractingTlvField further down
		// sit in different directories. They are distinct paths and each gets its own call, even
		// though their names are nearly the same.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
				new java.sql.Date(1658832310812L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new java.sql.Date(1658832310814L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new java.sql.Date(1658832310817L), ps);
		// This is the last call of the first util pass, which made 42 calls. The values run from
		// …310728 to …310819, 91 ms in total, an average of a little over 2 ms per call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
				new java.sql.Date(1658832310819L), ps);
		// From here on the util paths come round a second time, but only those whose file name
		// contains a dollar sign. That is every nested util type, eighteen in all, in the same
		// relative order as before, while outer classes are not repeated. This path was first
		// checked with …310728 and now with …310821, 93 ms later, so one file is checked against
		// two different expected values in one run.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new java.sql.Date(1658832310821L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new java.sql.Date(1658832310823L), ps);
		// Each nested util type now has two entries with different expected values, so changing
		// the expected value for one of them means editing both calls. Worked number: this path
		// had …310735 in the first pass and has …310826 here, a difference of 91 ms.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new java.sql.Date(1658832310826L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new java.sql.Date(1658832310828L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new java.sql.Date(1658832310830L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new java.sql.Date(1658832310832L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new java.sql.Date(1658832310835L), ps);
		// The three nested EComSecurity paths are repeated here as a block with values …837, …839
		// and …841. Those values are later than every first-pass util value, which ended at …819.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new java.sql.Date(1658832310837L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new java.sql.Date(1658832310839L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new java.sql.Date(1658832310841L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new java.sql.Date(1658832310843L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new java.sql.Date(1658832310846L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new java.sql.Date(1658832310848L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new java.sql.Date(1658832310850L), ps);
		// The nested Tlv type's second entry, …852, is 49 ms after its first entry, …803. The gap
		// between the two passes shrinks as the list goes on because the first pass advanced at
		// the same pace.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new java.sql.Date(1658832310852L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new java.sql.Date(1658832310854L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new java.sql.Date(1658832310856L), ps);
		// This ends the second util pass. Its last value, …858, is followed by the first
		// root-package entry at …867, a jump of 9 ms instead of the usual 2. The jump does not
		// change what is checked.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new java.sql.Date(1658832310858L), ps);
		// The paths now move up from the util directory to the package root. The entries here are
		// top-level classes of the root package, with nested types mixed in where they exist.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
				new java.sql.Date(1658832310867L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
				new java.sql.Date(1658832310869L), ps);
		// DeleteDirectory's nested Dirpath file is checked before the outer class. It is checked
		// again in a short second pass for the root package after the Version and
		// XInvalidDriverParameters entries.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new java.sql.Date(1658832310871L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
				new java.sql.Date(1658832310873L), ps);
		// EventId is a root-level class file here. The many event classes under
		// eventrecorder\events further down are separate paths in another directory, so this entry
		// does not cover them.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
				new java.sql.Date(1658832310875L), ps);
		// The class files of earlier patch classes are checked one by one from here, starting at
		// Patch001. The numbering in this run skips 007, 008, 012, 014, 015, 022, 041 and 060, so
		// no call names those files. Covering one of them would need its own call with its own
		// path and value.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
				new java.sql.Date(1658832310877L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
				new java.sql.Date(1658832310880L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
				new java.sql.Date(1658832310882L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
				new java.sql.Date(1658832310884L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
				new java.sql.Date(1658832310886L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
				new java.sql.Date(1658832310888L), ps);
		// Patch009 follows Patch006 directly, so 007 and 008 are not among the checked paths. The
		// value step from the Patch006 entry is …888 to …890, the same 2 ms as elsewhere, so the
		// values do not reflect the skipped numbers.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
				new java.sql.Date(1658832310890L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
				new java.sql.Date(1658832310892L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
				new java.sql.Date(1658832310893L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
				new java.sql.Date(1658832310895L), ps);
		// Patch016 follows Patch013, leaving 014 and 015 unchecked. Each listed patch class file
		// is an independent path, and nothing here ties one patch's check to another's.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
				new java.sql.Date(1658832310897L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
				new java.sql.Date(1658832310899L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
				new java.sql.Date(1658832310901L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
				new java.sql.Date(1658832310903L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
				new java.sql.Date(1658832310905L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
				new java.sql.Date(1658832310907L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
				new java.sql.Date(1658832310910L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
				new java.sql.Date(1658832310912L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
				new java.sql.Date(1658832310914L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
				new java.sql.Date(1658832310916L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
				new java.sql.Date(1658832310918L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
				new java.sql.Date(1658832310920L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
				new java.sql.Date(1658832310922L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
				new java.sql.Date(1658832310924L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
				new java.sql.Date(1658832310926L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
				new java.sql.Date(1658832310928L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
				new java.sql.Date(1658832310930L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
				new java.sql.Date(1658832310932L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
				new java.sql.Date(1658832310934L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
				new java.sql.Date(1658832310936L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
				new java.sql.Date(1658832310938L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
				new java.sql.Date(1658832310940L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
				new java.sql.Date(1658832310942L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
				new java.sql.Date(1658832310944L), ps);
		// Patch042 comes directly after Patch040, so the run skips 041 here. The values still rise
		// by 2 ms, …944 to …946.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
				new java.sql.Date(1658832310946L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
				new java.sql.Date(1658832310948L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
				new java.sql.Date(1658832310950L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
				new java.sql.Date(1658832310952L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
				new java.sql.Date(1658832310954L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
				new java.sql.Date(1658832310957L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
				new java.sql.Date(1658832310959L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
				new java.sql.Date(1658832310961L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
				new java.sql.Date(1658832310963L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
				new java.sql.Date(1658832310965L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
				new java.sql.Date(1658832310967L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
				new java.sql.Date(1658832310969L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
				new java.sql.Date(1658832310971L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
				new java.sql.Date(1658832310973L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
				new java.sql.Date(1658832310976L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
				new java.sql.Date(1658832310978L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
				new java.sql.Date(1658832310980L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
				new java.sql.Date(1658832310982L), ps);
		// Patch061 follows Patch059, skipping 060. From here the patch class files run without a
		// gap up to Patch129.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class",
				new java.sql.Date(1658832310984L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class",
				new java.sql.Date(1658832310986L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class",
				new java.sql.Date(1658832310988L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class",
				new java.sql.Date(1658832310990L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class",
				new java.sql.Date(1658832310992L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class",
				new java.sql.Date(1658832310994L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class",
				new java.sql.Date(1658832310996L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class",
				new java.sql.Date(1658832310999L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class",
				new java.sql.Date(1658832311001L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class",
				new java.sql.Date(1658832311003L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class",
				new java.sql.Date(1658832311005L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class",
				new java.sql.Date(1658832311007L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class",
				new java.sql.Date(1658832311010L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class",
				new java.sql.Date(1658832311012L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class",
				new java.sql.Date(1658832311014L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class",
				new java.sql.Date(1658832311016L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class",
				new java.sql.Date(1658832311019L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class",
				new java.sql.Date(1658832311021L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class",
				new java.sql.Date(1658832311024L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class",
				new java.sql.Date(1658832311026L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class",
				new java.sql.Date(1658832311028L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class",
				new java.sql.Date(1658832311030L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class",
				new java.sql.Date(1658832311032L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class",
				new java.sql.Date(1658832311034L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class",
				new java.sql.Date(1658832311036L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class",
				new java.sql.Date(1658832311038L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class",
				new java.sql.Date(1658832311040L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class",
				new java.sql.Date(1658832311042L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class",
				new java.sql.Date(1658832311044L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class",
				new java.sql.Date(1658832311046L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class",
				new java.sql.Date(1658832311048L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class",
				new java.sql.Date(1658832311050L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class",
				new java.sql.Date(1658832311052L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class",
				new java.sql.Date(1658832311054L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class",
				new java.sql.Date(1658832311056L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class",
				new java.sql.Date(1658832311058L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class",
				new java.sql.Date(1658832311060L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class",
				new java.sql.Date(1658832311062L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class",
				new java.sql.Date(1658832311064L), ps);
		// The three-digit names continue past 099 into 100 and above. The path literal simply
		// contains the class name, and no number is computed or formatted in the code.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class",
				new java.sql.Date(1658832311066L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class",
				new java.sql.Date(1658832311068L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class",
				new java.sql.Date(1658832311070L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class",
				new java.sql.Date(1658832311072L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class",
				new java.sql.Date(1658832311074L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class",
				new java.sql.Date(1658832311076L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class",
				new java.sql.Date(1658832311078L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class",
				new java.sql.Date(1658832311080L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class",
				new java.sql.Date(1658832311082L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class",
				new java.sql.Date(1658832311084L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class",
				new java.sql.Date(1658832311086L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class",
				new java.sql.Date(1658832311088L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class",
				new java.sql.Date(1658832311090L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class",
				new java.sql.Date(1658832311092L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class",
				new java.sql.Date(1658832311094L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class",
				new java.sql.Date(1658832311096L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class",
				new java.sql.Date(1658832311098L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class",
				new java.sql.Date(1658832311100L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class",
				new java.sql.Date(1658832311102L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class",
				new java.sql.Date(1658832311104L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class",
				new java.sql.Date(1658832311106L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class",
				new java.sql.Date(1658832311108L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class",
				new java.sql.Date(1658832311110L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class",
				new java.sql.Date(1658832311112L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class",
				new java.sql.Date(1658832311114L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class",
				new java.sql.Date(1658832311116L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class",
				new java.sql.Date(1658832311118L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class",
				new java.sql.Date(1658832311120L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class",
				new java.sql.Date(1658832311122L), ps);
		// This is the last earlier patch class checked. The run from Patch001 to here spans
		// 1658832311124 − 1658832310877 = 247 ms, about 2 ms per entry. This patch's own class
		// file, Patch130.class, is checked separately after the event classes near the end.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class",
				new java.sql.Date(1658832311124L), ps);
		// RemoveFile's nested File_info file is checked here, before the outer RemoveFile class.
		// It is checked again a few entries below in the second pass for the root package.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new java.sql.Date(1658832311126L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
				new java.sql.Date(1658832311129L), ps);
		// Version is a root-level class file checked once. It is a different file from the version
		// label this class returns, and the code makes no link between the two.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
				new java.sql.Date(1658832311131L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
				new java.sql.Date(1658832311133L), ps);
		// As in util, the root package's nested-type files come round once more, Dirpath here and
		// File_info next. This Dirpath path had …310871 the first time and has …311135 here, 264
		// ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new java.sql.Date(1658832311135L), ps);
		// Worked number: File_info had …311126 in its first entry and has …311137 here, only 11 ms
		// later, because its first check sits just a few entries above.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new java.sql.Date(1658832311137L), ps);
		// The emv directory begins here with seven first-pass files. Its Tlv.class is a different
		// path from util's Tlv.class, so both are checked even though the simple names match.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
				new java.sql.Date(1658832311139L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new java.sql.Date(1658832311141L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
				new java.sql.Date(1658832311143L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
				new java.sql.Date(1658832311145L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new java.sql.Date(1658832311148L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
				new java.sql.Date(1658832311150L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
				new java.sql.Date(1658832311152L), ps);
		// The emv second pass repeats only the two nested types, TagICC's Format and TlvICC's
		// StructuredDataTag, each with a later value. The outer TagICC and TlvICC files are
		// checked once.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new java.sql.Date(1658832311154L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new java.sql.Date(1658832311156L), ps);
		// This directory lies two levels below nid. Here the driver class is listed before its
		// nested CachedData file, the reverse of the nested-first order used in most groups. Order
		// changes only the sequence in which calls receive ps, not which paths are checked.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
				new java.sql.Date(1658832311159L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
				new java.sql.Date(1658832311162L), ps);
		// The nid directory proper starts here. Each driver is listed as its nested types followed
		// by the outer class, as with the first driver's two nested types and then the driver
		// itself.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311165L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311167L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
				new java.sql.Date(1658832311169L), ps);
		// The generic mapping driver has two nested types and an outer class. Its nested files
		// reappear in the nid second pass, and its outer file does not.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311171L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new java.sql.Date(1658832311173L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
				new java.sql.Date(1658832311176L), ps);
		// The reversal driver's two nested types come first, then the driver class. Values …178,
		// …180 and …182 keep the 2 ms step.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311178L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311180L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",
				new java.sql.Date(1658832311182L), ps);
		// The decline driver lists two nested types before its outer class. The nid second pass
		// repeats both nested paths with values 71 to 73 ms later (…185 → …256, …187 → …258).
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new java.sql.Date(1658832311185L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new java.sql.Date(1658832311187L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
				new java.sql.Date(1658832311189L), ps);
		// Two drivers with no nested types are checked once each. No dollar-sign path follows
		// them, so they do not appear in the nid second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",
				new java.sql.Date(1658832311191L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
				new java.sql.Date(1658832311194L), ps);
		// The nid directory has its own NamedUserParameters class and its nested State type. The
		// panhashnid and apmnid subdirectories each hold another class of the same simple name at
		// a different path. Each of the three is checked separately.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311196L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",
				new java.sql.Date(1658832311198L), ps);
		// The country mapping class is a single top-level file. Its call has no partner entry
		// elsewhere in the list.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",
				new java.sql.Date(1658832311200L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311202L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311205L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
				new java.sql.Date(1658832311207L), ps);
		// The PIN-at-POS driver has seven nested types, each checked here before the outer class:
		// AuthorizationProfile, CardDataInputCapability, CardholderAuthMethod, CountryCode,
		// ExtendedResponseCode, IRPProperties and ResponseCode. All seven come round again in the
		// nid second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new java.sql.Date(1658832311209L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new java.sql.Date(1658832311211L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new java.sql.Date(1658832311214L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new java.sql.Date(1658832311216L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new java.sql.Date(1658832311218L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new java.sql.Date(1658832311221L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new java.sql.Date(1658832311223L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
				new java.sql.Date(1658832311225L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311227L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311230L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
				new java.sql.Date(1658832311232L), ps);
		// TrangMgrBypassIntegrationDriver is checked under its name exactly as spelled. A change
		// to the spelling of the class file would need the same change in this literal, since
		// paths are compared as given.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
				new java.sql.Date(1658832311234L), ps);
		// The unlinked reversal driver's two nested types and outer class close the first nid
		// pass. The value of the outer class entry is …241.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311236L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311239L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				new java.sql.Date(1658832311241L), ps);
		// The nid second pass starts here. It covers every dollar-sign path of the nid directory
		// itself, 22 in all, in first-pass order. The CachedData file in the token wallet
		// subdirectory is not among them. This path had …165 before and has …243 now, 78 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311243L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311245L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311247L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new java.sql.Date(1658832311250L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311252L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311254L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new java.sql.Date(1658832311256L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new java.sql.Date(1658832311258L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311261L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311263L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311265L), ps);
		// The seven PIN-at-POS nested types are repeated here in their first-pass order. Their
		// values run from …268 to …280, each about 59 ms after its first-pass counterpart (…209 →
		// …268).
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new java.sql.Date(1658832311268L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new java.sql.Date(1658832311270L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new java.sql.Date(1658832311272L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new java.sql.Date(1658832311274L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new java.sql.Date(1658832311276L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new java.sql.Date(1658832311278L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new java.sql.Date(1658832311280L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new java.sql.Date(1658832311283L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new java.sql.Date(1658832311285L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new java.sql.Date(1658832311287L), ps);
		// This is the last nid second-pass entry. The next call goes to a class in the card
		// directory before the list returns to the token wallet subdirectory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311289L), ps);
		// BinTree in the card directory is checked here, between two parts of the nid list. The
		// other card classes, BinCandidate, BinListSupplier and BinNode, are checked much later,
		// after the bin directory.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",
				new java.sql.Date(1658832311292L), ps);
		// The token wallet subdirectory continues with its config class and the config's nested
		// Parameter type, outer first, followed by four classes whose names begin with X. None of
		// these six are repeated later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
				new java.sql.Date(1658832311295L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
				new java.sql.Date(1658832311297L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
				new java.sql.Date(1658832311300L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
				new java.sql.Date(1658832311303L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
				new java.sql.Date(1658832311306L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832311309L), ps);
		// The fuel product code mapping subdirectory has four first-pass files. Its
		// ObjectMapper.class is a class of that directory at its own path, checked like any other
		// class file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
				new java.sql.Date(1658832311312L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311314L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
				new java.sql.Date(1658832311316L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",
				new java.sql.Date(1658832311318L), ps);
		// This path repeats the fuel driver's nested StructuredDataTags file. Worked number: it
		// had …314 in its first entry and has …321 here, 7 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
				new java.sql.Date(1658832311321L), ps);
		// The PAN-hashing subdirectory starts here, with Iso8583PostField and its nested FieldID
		// type. The two are separate paths, and only the nested one is checked again in this
		// subdirectory's second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new java.sql.Date(1658832311323L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
				new java.sql.Date(1658832311326L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311328L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
				new java.sql.Date(1658832311330L), ps);
		// The hashing driver config's three nested types are listed before the config class
		// itself. All three reappear in the second pass of this subdirectory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new java.sql.Date(1658832311333L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new java.sql.Date(1658832311335L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new java.sql.Date(1658832311337L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
				new java.sql.Date(1658832311339L), ps);
		// The hashing driver and its two X-prefixed classes are top-level files checked once. The
		// outer driver entry has value …341.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
				new java.sql.Date(1658832311341L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
				new java.sql.Date(1658832311344L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832311346L), ps);
		// This second pass covers the subdirectory's five dollar-sign paths, which are FieldID,
		// State and the config's three nested types, in first-pass order. FieldID had …323 and has
		// …348 here, 25 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new java.sql.Date(1658832311348L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311350L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new java.sql.Date(1658832311352L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new java.sql.Date(1658832311355L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new java.sql.Date(1658832311357L), ps);
		// The apmnid subdirectory begins with its driver config's four nested types and then the
		// config class. All four nested paths come round again in this subdirectory's second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new java.sql.Date(1658832311360L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new java.sql.Date(1658832311362L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new java.sql.Date(1658832311364L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new java.sql.Date(1658832311366L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
				new java.sql.Date(1658832311369L), ps);
		// The event logger, extended response code, driver, cached container and cached request
		// classes are top-level files here. Each is checked once with values 2 to 3 ms apart.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
				new java.sql.Date(1658832311371L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
				new java.sql.Date(1658832311373L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",
				new java.sql.Date(1658832311375L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",
				new java.sql.Date(1658832311377L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",
				new java.sql.Date(1658832311380L), ps);
		// ExceptionMessages has three nested types listed before the outer class. All three
		// reappear in the apmnid second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new java.sql.Date(1658832311382L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new java.sql.Date(1658832311384L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new java.sql.Date(1658832311386L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
				new java.sql.Date(1658832311388L), ps);
		// Iso8583Constants lists two nested types before its outer class. It is a different class
		// from panhashnid's Iso8583PostField, at a different path.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new java.sql.Date(1658832311391L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new java.sql.Date(1658832311393L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",
				new java.sql.Date(1658832311395L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311397L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
				new java.sql.Date(1658832311400L), ps);
		// Request context, resync container and six X-prefixed classes follow, all top-level and
		// checked once. The values rise from …402 to …417.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",
				new java.sql.Date(1658832311402L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",
				new java.sql.Date(1658832311404L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
				new java.sql.Date(1658832311406L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
				new java.sql.Date(1658832311408L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
				new java.sql.Date(1658832311411L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
				new java.sql.Date(1658832311413L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
				new java.sql.Date(1658832311415L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
				new java.sql.Date(1658832311417L), ps);
		// The apmnid second pass repeats all ten dollar-sign paths of this directory in first-pass
		// order. These are the config's four nested types, ExceptionMessages' three,
		// Iso8583Constants' two and NamedUserParameters' State. This path had …360 and has …420
		// here.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new java.sql.Date(1658832311420L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new java.sql.Date(1658832311422L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new java.sql.Date(1658832311424L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new java.sql.Date(1658832311426L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new java.sql.Date(1658832311428L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new java.sql.Date(1658832311431L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new java.sql.Date(1658832311433L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new java.sql.Date(1658832311435L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new java.sql.Date(1658832311438L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new java.sql.Date(1658832311440L), ps);
		// The crypto subdirectory under apmnid starts here. Its first-pass files include
		// decrypter, verifier and key-holder classes, each checked by path like any other class
		// file.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
				new java.sql.Date(1658832311443L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
				new java.sql.Date(1658832311446L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
				new java.sql.Date(1658832311448L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
				new java.sql.Date(1658832311450L), ps);
		// CryptoInfo has five nested types checked before its outer class: FlagImpl, IFlag,
		// Option, Parameter and XInvalidArgumentException. All five reappear in the crypto second
		// pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new java.sql.Date(1658832311453L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new java.sql.Date(1658832311455L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new java.sql.Date(1658832311458L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new java.sql.Date(1658832311460L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new java.sql.Date(1658832311462L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
				new java.sql.Date(1658832311464L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
				new java.sql.Date(1658832311467L), ps);
		// A file name ending in $1 is the class file of an anonymous class inside the named class.
		// Here it belongs to a decrypter, and the outer decrypter class is checked in the next
		// call.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new java.sql.Date(1658832311469L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
				new java.sql.Date(1658832311471L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
				new java.sql.Date(1658832311474L), ps);
		// The public key loader has three anonymous classes, $1 to $3, checked before the loader
		// itself. Worked number: the step from $1 (…476) to $2 (…480) is 4 ms, wider than its
		// neighbours' 2 ms steps.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new java.sql.Date(1658832311476L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new java.sql.Date(1658832311480L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new java.sql.Date(1658832311482L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
				new java.sql.Date(1658832311484L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
				new java.sql.Date(1658832311487L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
				new java.sql.Date(1658832311489L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
				new java.sql.Date(1658832311492L), ps);
		// The crypto second pass repeats all nine dollar-sign paths of this directory in
		// first-pass order. These are CryptoInfo's five nested types, the decrypter's $1 and the
		// loader's $1 to $3. This path had …453 and has …494 here, 41 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new java.sql.Date(1658832311494L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new java.sql.Date(1658832311496L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new java.sql.Date(1658832311499L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new java.sql.Date(1658832311501L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new java.sql.Date(1658832311504L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new java.sql.Date(1658832311506L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new java.sql.Date(1658832311508L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new java.sql.Date(1658832311511L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new java.sql.Date(1658832311513L), ps);
		// The model directory under crypto holds many data classes, each checked once. The one
		// exception is the nested SignedKey type, which is checked again just after the last model
		// entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
				new java.sql.Date(1658832311516L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
				new java.sql.Date(1658832311518L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
				new java.sql.Date(1658832311520L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
				new java.sql.Date(1658832311523L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
				new java.sql.Date(1658832311525L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
				new java.sql.Date(1658832311528L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new java.sql.Date(1658832311530L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
				new java.sql.Date(1658832311532L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
				new java.sql.Date(1658832311535L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
				new java.sql.Date(1658832311537L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
				new java.sql.Date(1658832311539L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
				new java.sql.Date(1658832311542L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
				new java.sql.Date(1658832311544L), ps);
		// This repeats the nested SignedKey path. Worked number: it had …530 and has …547 here, 17
		// ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new java.sql.Date(1658832311547L), ps);
		// The crypto util directory has CryptoUtils with its nested Constants type and QueryUtils.
		// The nested Constants path is checked again right after QueryUtils.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new java.sql.Date(1658832311550L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
				new java.sql.Date(1658832311552L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
				new java.sql.Date(1658832311555L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new java.sql.Date(1658832311557L), ps);
		// The process directory under apmnid starts here. It holds strategy and creator classes,
		// each a separate path, plus two anonymous classes whose $1 files come round again after
		// the last process entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
				new java.sql.Date(1658832311560L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
				new java.sql.Date(1658832311562L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
				new java.sql.Date(1658832311565L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
				new java.sql.Date(1658832311567L), ps);
		// This CurrencyHelper sits in the process directory and is a different path from util's
		// CurrencyHelper, checked near the top. Both are checked, each against its own value.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
				new java.sql.Date(1658832311570L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
				new java.sql.Date(1658832311572L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new java.sql.Date(1658832311575L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
				new java.sql.Date(1658832311577L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
				new java.sql.Date(1658832311579L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new java.sql.Date(1658832311582L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
				new java.sql.Date(1658832311584L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
				new java.sql.Date(1658832311586L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
				new java.sql.Date(1658832311588L), ps);
		// The two anonymous-class files of the process directory are checked again here. This one
		// had …575 and has …591 now, 16 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new java.sql.Date(1658832311591L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new java.sql.Date(1658832311593L), ps);
		// The bin directory starts with two tree classes. Its BinRangeTree is a different path
		// from the BinTree in the card directory, which is checked earlier.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",
				new java.sql.Date(1658832311596L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",
				new java.sql.Date(1658832311598L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new java.sql.Date(1658832311600L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
				new java.sql.Date(1658832311602L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",
				new java.sql.Date(1658832311604L), ps);
		// The parser in this directory has one anonymous class ($1) and six named nested types,
		// all listed before the parser itself. All seven reappear in the bin second pass, together
		// with the file-data class's nested Fields type.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new java.sql.Date(1658832311606L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new java.sql.Date(1658832311608L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new java.sql.Date(1658832311610L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new java.sql.Date(1658832311613L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new java.sql.Date(1658832311615L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new java.sql.Date(1658832311617L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new java.sql.Date(1658832311619L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",
				new java.sql.Date(1658832311621L), ps);
		// Nine classes whose names begin with X follow, all top-level in the bin directory. None
		// of them is repeated later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
				new java.sql.Date(1658832311623L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
				new java.sql.Date(1658832311625L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",
				new java.sql.Date(1658832311627L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
				new java.sql.Date(1658832311629L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
				new java.sql.Date(1658832311632L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
				new java.sql.Date(1658832311634L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
				new java.sql.Date(1658832311636L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
				new java.sql.Date(1658832311638L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
				new java.sql.Date(1658832311640L), ps);
		// The bin second pass repeats all eight dollar-sign paths of this directory in first-pass
		// order. This Fields path had …600 and has …642 here, 42 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new java.sql.Date(1658832311642L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new java.sql.Date(1658832311644L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new java.sql.Date(1658832311646L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new java.sql.Date(1658832311648L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new java.sql.Date(1658832311650L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new java.sql.Date(1658832311652L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new java.sql.Date(1658832311655L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new java.sql.Date(1658832311657L), ps);
		// The card directory's three remaining classes are checked here. With BinTree, checked
		// earlier, they make four card class files in the list.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",
				new java.sql.Date(1658832311659L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",
				new java.sql.Date(1658832311662L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",
				new java.sql.Date(1658832311664L), ps);
		// The sdk directory holds backing table classes, a Column class with a nested
		// TypeModifier, and LazyCache with a nested cleaner. The two nested paths are checked
		// again after the last sdk entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
				new java.sql.Date(1658832311667L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new java.sql.Date(1658832311669L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
				new java.sql.Date(1658832311671L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				new java.sql.Date(1658832311673L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new java.sql.Date(1658832311675L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
				new java.sql.Date(1658832311677L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				new java.sql.Date(1658832311679L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				new java.sql.Date(1658832311681L), ps);
		// The sdk second pass repeats TypeModifier and the cache cleaner. Worked number:
		// TypeModifier had …669 and has …683 here, 14 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new java.sql.Date(1658832311683L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new java.sql.Date(1658832311686L), ps);
		// The ipc directory has endpoint, receiver, SAP and factory classes. Its only nested type,
		// the config inside the length-prefix SAP factory, is checked twice.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				new java.sql.Date(1658832311688L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class",
				new java.sql.Date(1658832311690L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",
				new java.sql.Date(1658832311692L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class",
				new java.sql.Date(1658832311694L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class",
				new java.sql.Date(1658832311696L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				new java.sql.Date(1658832311698L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new java.sql.Date(1658832311700L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				new java.sql.Date(1658832311702L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
				new java.sql.Date(1658832311704L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",
				new java.sql.Date(1658832311706L), ps);
		// This is the second entry for the factory's nested Config file: …700 first, …708 here, 8
		// ms apart.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new java.sql.Date(1658832311708L), ps);
		// The xml directory starts with three classes at its root. Each subdirectory after it
		// brings its own ObjectFactory.class. Those files share a simple name but differ in path,
		// so each is checked on its own.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
				new java.sql.Date(1658832311711L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new java.sql.Date(1658832311714L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
				new java.sql.Date(1658832311716L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
				new java.sql.Date(1658832311718L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
				new java.sql.Date(1658832311720L), ps);
		// This path is the same xml TokenData.class checked two entries above, with …714 there and
		// …723 here, 9 ms later. Unlike the repeats in the earlier directories, it names a
		// top-level class file rather than a nested one.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new java.sql.Date(1658832311723L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				new java.sql.Date(1658832311726L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				new java.sql.Date(1658832311728L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				new java.sql.Date(1658832311730L), ps);
		// The installment payment data directory has three files, including its own ObjectFactory.
		// None of them is repeated.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				new java.sql.Date(1658832311733L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				new java.sql.Date(1658832311735L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				new java.sql.Date(1658832311737L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				new java.sql.Date(1658832311740L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
				new java.sql.Date(1658832311742L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				new java.sql.Date(1658832311744L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
				new java.sql.Date(1658832311747L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
				new java.sql.Date(1658832311749L), ps);
		// The money-send data directory has seven class files, more than most xml subdirectories.
		// All seven are top-level paths checked once.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
				new java.sql.Date(1658832311752L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				new java.sql.Date(1658832311754L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				new java.sql.Date(1658832311756L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				new java.sql.Date(1658832311759L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				new java.sql.Date(1658832311761L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				new java.sql.Date(1658832311764L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				new java.sql.Date(1658832311766L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				new java.sql.Date(1658832311769L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				new java.sql.Date(1658832311771L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				new java.sql.Date(1658832311774L), ps);
		// The gift card info directory has three data classes and an ObjectFactory, each checked
		// once with values about 2 to 3 ms apart.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
				new java.sql.Date(1658832311776L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
				new java.sql.Date(1658832311779L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
				new java.sql.Date(1658832311781L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				new java.sql.Date(1658832311784L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				new java.sql.Date(1658832311786L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				new java.sql.Date(1658832311789L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
				new java.sql.Date(1658832311791L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				new java.sql.Date(1658832311794L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				new java.sql.Date(1658832311796L), ps);
		// The realtime substantiation directory's nested HealthcareAmount type is listed before
		// its outer class. It is checked again right after the outer class entry.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new java.sql.Date(1658832311799L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				new java.sql.Date(1658832311801L), ps);
		// Worked number: the nested HealthcareAmount path had …799 and has …803 here, 4 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new java.sql.Date(1658832311803L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				new java.sql.Date(1658832311806L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				new java.sql.Date(1658832311808L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				new java.sql.Date(1658832311811L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				new java.sql.Date(1658832311813L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				new java.sql.Date(1658832311815L), ps);
		// The ecom security data directory's three files are separate from util's EComSecurity
		// class files. Directory and class names differ, so the two groups do not overlap.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				new java.sql.Date(1658832311818L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				new java.sql.Date(1658832311820L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				new java.sql.Date(1658832311822L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
				new java.sql.Date(1658832311825L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
				new java.sql.Date(1658832311827L), ps);
		// The eventrecorder\events directory starts here. It has 51 class files, all top-level,
		// each checked once in this pass and once more after the crypto implementation directory
		// further down.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new java.sql.Date(1658832311830L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new java.sql.Date(1658832311832L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new java.sql.Date(1658832311835L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new java.sql.Date(1658832311837L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new java.sql.Date(1658832311839L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new java.sql.Date(1658832311842L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new java.sql.Date(1658832311844L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new java.sql.Date(1658832311846L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new java.sql.Date(1658832311849L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new java.sql.Date(1658832311852L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new java.sql.Date(1658832311854L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new java.sql.Date(1658832311856L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new java.sql.Date(1658832311858L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new java.sql.Date(1658832311861L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new java.sql.Date(1658832311863L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new java.sql.Date(1658832311865L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new java.sql.Date(1658832311867L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new java.sql.Date(1658832311869L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new java.sql.Date(1658832311872L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new java.sql.Date(1658832311874L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new java.sql.Date(1658832311876L), ps);
		// InvalidAmountExceedsLimitForAMLD5 is checked under its name exactly as it stands. Like
		// every other event entry it has a second call further down with a later value.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new java.sql.Date(1658832311878L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new java.sql.Date(1658832311880L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new java.sql.Date(1658832311883L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new java.sql.Date(1658832311885L), ps);
		// InvalidPanLen and InvalidPanLength are two distinct file names and so two distinct
		// paths. Each has its own call in this pass and again in the second pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new java.sql.Date(1658832311887L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new java.sql.Date(1658832311889L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new java.sql.Date(1658832311891L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new java.sql.Date(1658832311893L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new java.sql.Date(1658832311896L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new java.sql.Date(1658832311898L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new java.sql.Date(1658832311900L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new java.sql.Date(1658832311902L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832311905L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new java.sql.Date(1658832311907L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new java.sql.Date(1658832311909L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new java.sql.Date(1658832311912L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new java.sql.Date(1658832311914L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new java.sql.Date(1658832311916L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new java.sql.Date(1658832311919L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new java.sql.Date(1658832311921L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new java.sql.Date(1658832311923L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new java.sql.Date(1658832311926L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832311928L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new java.sql.Date(1658832311931L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new java.sql.Date(1658832311933L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new java.sql.Date(1658832311935L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new java.sql.Date(1658832311938L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new java.sql.Date(1658832311940L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new java.sql.Date(1658832311942L), ps);
		// This is the last first-pass event entry. The list then returns to xml subdirectories
		// before reaching the crypto implementation and the second event pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new java.sql.Date(1658832311945L), ps);
		// The xml subdirectories continue here after the event classes. These are more schema data
		// classes, each with an ObjectFactory, all checked once.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
				new java.sql.Date(1658832311947L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
				new java.sql.Date(1658832311949L), ps);
		// The airline itinerary data directory has five files, including Leg and two ancillary
		// service charge classes. All are top-level, so none reappears.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
				new java.sql.Date(1658832311952L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
				new java.sql.Date(1658832311954L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
				new java.sql.Date(1658832311957L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
				new java.sql.Date(1658832311959L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
				new java.sql.Date(1658832311961L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
				new java.sql.Date(1658832311964L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
				new java.sql.Date(1658832311966L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
				new java.sql.Date(1658832311968L), ps);
		// Four subdirectories follow with names that start with brazil. Each holds one data class
		// and one ObjectFactory, so they add eight calls.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
				new java.sql.Date(1658832311971L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
				new java.sql.Date(1658832311973L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
				new java.sql.Date(1658832311976L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
				new java.sql.Date(1658832311978L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
				new java.sql.Date(1658832311981L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
				new java.sql.Date(1658832311983L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
				new java.sql.Date(1658832311985L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
				new java.sql.Date(1658832311987L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
				new java.sql.Date(1658832311990L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
				new java.sql.Date(1658832311992L), ps);
		// The ewic directory has six files, and the term directory after it has twelve. All
		// eighteen are top-level paths, each checked once.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",
				new java.sql.Date(1658832311995L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
				new java.sql.Date(1658832311997L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
				new java.sql.Date(1658832311999L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
				new java.sql.Date(1658832312001L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
				new java.sql.Date(1658832312004L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
				new java.sql.Date(1658832312006L), ps);
		// The twelve term files include several short names, such as Comp, Hw and Sw. They are
		// checked under those exact names.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",
				new java.sql.Date(1658832312009L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",
				new java.sql.Date(1658832312011L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",
				new java.sql.Date(1658832312014L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",
				new java.sql.Date(1658832312016L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",
				new java.sql.Date(1658832312018L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",
				new java.sql.Date(1658832312021L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",
				new java.sql.Date(1658832312023L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",
				new java.sql.Date(1658832312026L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",
				new java.sql.Date(1658832312028L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",
				new java.sql.Date(1658832312030L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",
				new java.sql.Date(1658832312033L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",
				new java.sql.Date(1658832312035L), ps);
		// The additional amount data directory's three files come just before the directory tied
		// to this patch's description.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
				new java.sql.Date(1658832312038L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",
				new java.sql.Date(1658832312040L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",
				new java.sql.Date(1658832312043L), ps);
		// This is the schema directory named in getDescription. Its data class and ObjectFactory
		// are the only two paths under additionalcommercialissuerdata, with values …046 and …048.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
				new java.sql.Date(1658832312046L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
				new java.sql.Date(1658832312048L), ps);
		// The rg7000 crypto implementation directory starts here. Its first pass lists classes
		// with their nested types, including an anonymous $1 file in the message factory.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",
				new java.sql.Date(1658832312051L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
				new java.sql.Date(1658832312053L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new java.sql.Date(1658832312055L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
				new java.sql.Date(1658832312057L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
				new java.sql.Date(1658832312060L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new java.sql.Date(1658832312062L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
				new java.sql.Date(1658832312064L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new java.sql.Date(1658832312066L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new java.sql.Date(1658832312069L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new java.sql.Date(1658832312071L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
				new java.sql.Date(1658832312073L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new java.sql.Date(1658832312075L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
				new java.sql.Date(1658832312078L), ps);
		// The rg7000 second pass repeats all six dollar-sign paths of this directory in first-pass
		// order. This one had …055 and has …080 here, 25 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new java.sql.Date(1658832312080L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new java.sql.Date(1658832312082L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new java.sql.Date(1658832312084L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new java.sql.Date(1658832312087L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new java.sql.Date(1658832312089L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new java.sql.Date(1658832312091L), ps);
		// Every event class checked in the first event pass is checked again here, 51 in all, in a
		// different order. Worked number: this path had …311869 before and has …312097 here, 228
		// ms later. The values in this pass step by about 3 ms instead of 2.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
				new java.sql.Date(1658832312097L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
				new java.sql.Date(1658832312100L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new java.sql.Date(1658832312104L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new java.sql.Date(1658832312108L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new java.sql.Date(1658832312111L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new java.sql.Date(1658832312114L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new java.sql.Date(1658832312117L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new java.sql.Date(1658832312120L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new java.sql.Date(1658832312124L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new java.sql.Date(1658832312127L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832312130L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new java.sql.Date(1658832312133L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new java.sql.Date(1658832312136L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new java.sql.Date(1658832312139L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new java.sql.Date(1658832312143L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new java.sql.Date(1658832312146L), ps);
		// The AMLD5 event's second entry has …149. Its first entry had …311878, so the two
		// expected values for this one file are 271 ms apart.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new java.sql.Date(1658832312149L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new java.sql.Date(1658832312152L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new java.sql.Date(1658832312155L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new java.sql.Date(1658832312158L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new java.sql.Date(1658832312162L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new java.sql.Date(1658832312164L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new java.sql.Date(1658832312168L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new java.sql.Date(1658832312171L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new java.sql.Date(1658832312174L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new java.sql.Date(1658832312177L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new java.sql.Date(1658832312180L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new java.sql.Date(1658832312183L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new java.sql.Date(1658832312186L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new java.sql.Date(1658832312190L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new java.sql.Date(1658832312193L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new java.sql.Date(1658832312196L), ps);
		// The second-pass order does not follow the first: InvalidPanLength comes here, well
		// before InvalidPanLen further down. Each still gets exactly one call in this pass.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new java.sql.Date(1658832312200L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new java.sql.Date(1658832312203L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new java.sql.Date(1658832312206L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new java.sql.Date(1658832312209L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new java.sql.Date(1658832312213L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new java.sql.Date(1658832312216L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new java.sql.Date(1658832312218L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new java.sql.Date(1658832312221L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new java.sql.Date(1658832312224L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new java.sql.Date(1658832312228L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new java.sql.Date(1658832312231L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new java.sql.Date(1658832312234L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new java.sql.Date(1658832312237L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new java.sql.Date(1658832312240L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new java.sql.Date(1658832312243L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
				new java.sql.Date(1658832312246L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
				new java.sql.Date(1658832312249L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
				new java.sql.Date(1658832312252L), ps);
		// This is the last second-pass event entry. The next call is this patch's own class file,
		// 1 ms later.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
				new java.sql.Date(1658832312255L), ps);
		// This patch checks its own class file too. Worked number: …312256 is the largest expected
		// value in the class-file entries, 1528 ms after the first util entry's …310728.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class",
				new java.sql.Date(1658832312256L), ps);
		// Two jar files under the lib directory are checked. Their values are far below the class
		// entries: 1658832310728 − 1658832188644 = 122084 ms earlier than the first class file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new java.sql.Date(1658832188644L), ps);
		// This jar's expected value, …188545, is 99 ms smaller than the jar above even though it
		// is listed after it. The non-class entries are not in value order.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new java.sql.Date(1658832188545L), ps);
		// The native library is checked here with …207133. It is checked again as the last call of
		// the method with a much later value.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1658832207133L), ps);
		// The two event-description property files are first checked with values 8 ms apart
		// (…232623 and …232631). Both come round again a few entries below.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new java.sql.Date(1658832232623L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new java.sql.Date(1658832232631L), ps);
		// The two JSON resource files have values 1 ms apart (…188547 and …188548). They sit just
		// 2 and 3 ms after the second jar's …188545.
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json",
				new java.sql.Date(1658832188547L), ps);
		checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json",
				new java.sql.Date(1658832188548L), ps);
		// The .chm help file is checked once, with …273508. That falls between the first
		// property-file entries and their second entries.
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new java.sql.Date(1658832273508L), ps);
		// The same property file is checked again, now with …306496, which is 306496 − 232623 =
		// 73873 ms after its first expected value. Both property files use this identical value in
		// their second entries.
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new java.sql.Date(1658832306496L), ps);
		checkFileDate(
				"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new java.sql.Date(1658832306496L), ps);
		// This is the native library's second entry: …306492 against its first …207133, a
		// difference of 99359 ms. It is the last check before the status is returned.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1658832306492L), ps);
		// Returns the one status object that every checkFileDate call above received. No summary
		// or further work is done on it here.
		return ps;
	}
}
