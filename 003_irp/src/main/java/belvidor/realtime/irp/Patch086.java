/*
 * Checks a fixed list of installed files by passing each path, together with one expected date
 * literal, to the inherited checkFileDate, and hands back the status that all those calls share.
 * doValidation creates one PatchStatus, gives that same object to every call so their effects
 * collect in one place, and returns it once the last call has run. Most paths are class files
 * under the irp classes tree, grouped by subpackage; the rest are a native library, two properties
 * files and a compiled help file. No call depends on the result of another, so entries can be
 * reordered or added without changing the control flow.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Extends APatch and fills in three protected hooks: the validation routine and two methods that
 * return fixed text. The class declares no fields, so nothing carries over between runs, and each
 * call to doValidation starts from a PatchStatus it creates itself.
 */
public class Patch086 extends APatch {
	/**
	 * Runs straight through with no branches, loops or early returns, so every checkFileDate call
	 * executes in source order and the status object is returned after the last one. The method
	 * declares no checked exceptions, so by the language rules the inherited checkFileDate can
	 * throw only unchecked ones. If one is thrown, the calls after it are skipped and no status is
	 * returned to the caller.
	 */
	protected PatchStatus doValidation() {
		// Created once and never reassigned. The same reference is the third argument of every
		// call below and is also the return value. A new check must pass this variable, not a
		// fresh PatchStatus; otherwise anything that call records in its status argument would
		// never reach the caller.
		PatchStatus patch_status = new PatchStatus();
		// Each path joins the percent-delimited placeholder to a relative path with Windows
		// separators. In Java source each \\ stands for one backslash, so the literal
		// "\\irp\\java" becomes the text \irp\java. This method never resolves the placeholder;
		// the string goes to checkFileDate exactly as written. A $ in a file name follows Java's
		// naming for a nested type, which is stored in its own class file named Outer$Inner.class.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				"2020/05/18",
				patch_status);
		// Outer classes are listed next to their nested types because each nested type sits in a
		// separate .class file. Checking only the outer file would leave the nested-type files
		// unchecked, so each one gets a call of its own.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", "2020/05/18",
				patch_status);
		// Both operands of the + are string literals, so together they form a single compile-time
		// constant and the join costs nothing at run time. Keeping the placeholder as its own
		// literal in every entry means a text search for it finds each checked path.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", "2020/05/18",
				patch_status);
		// The expected date literal is written out in every call rather than kept in one constant.
		// To change the required date, every occurrence must be edited; an entry that is missed
		// stays checked against the old value while the rest move on.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", "2020/05/18",
				patch_status);
		// The driver's own class file sits in the same panhashnid directory as the helper and
		// exception files around it. The path prefix up to panhashnid is therefore identical
		// across this run of calls, and only the final file name changes.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// Exception class files are checked like any other class file. The only inputs to each
		// call are a path, the date literal and the shared status, so nothing here tells the kinds
		// of type apart within a directory.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
				"2020/05/18",
				patch_status);
		// When a path is too long for one line, the call puts the whole concatenation on a line of
		// its own. The layout varies from entry to entry, but the three positional arguments
		// always come in the same order: path, expected date, status.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
				"2020/05/18",
				patch_status);
		// This entry and the next few repeat nested-type paths from the run above and pass them
		// again with identical arguments. Their effect on the shared status depends entirely on
		// how checkFileDate treats a path it receives a second time; this method does nothing to
		// tell the two calls apart.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", "2020/05/18",
				patch_status);
		// The outer Constants file comes straight after its three nested-type files. Keeping outer
		// and nested entries next to each other makes it easier to see that any nested type added
		// to a class also needs its own entry here.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2020/05/18",
				patch_status);
		// Every util entry ends in .class, so what gets dated is a loose class file under the
		// classes tree, not an archive. If a class were moved into a jar, its file would no longer
		// be at this path.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2020/05/18",
				patch_status);
		// Three nested-type files of the same outer class are listed one after another, each with
		// its own call, because one checkFileDate call takes exactly one path.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2020/05/18",
				patch_status);
		// No entry reads a value produced by another, and whatever checkFileDate returns is
		// discarded in every call. The shared status object is the only link between the calls.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", "2020/05/18",
				patch_status);
		// The util entries run in alphabetical order of class name, which makes a missing file
		// easier to spot when the package changes. The code itself imposes no order; the sorting
		// exists only in the source text.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2020/05/18",
				patch_status);
		// Nested types are addressed as Outer$Inner.class. Inside a Java string the $ needs no
		// escaping, unlike the backslash separators around it.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2020/05/18",
				patch_status);
		// A file in the util directory is checked only if it is named here. A new class added to
		// that package without a matching call is not checked by this patch.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
				"2020/05/18",
				patch_status);
		// Paths are literals, so if a util class is renamed or moved, its entry points at a file
		// that is no longer there. Each entry has to be edited by hand to keep pace with the
		// package layout.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2020/05/18",
				patch_status);
		// The outer XMLDataHelper file ends the alphabetical util run. The calls that follow pass
		// util paths a second time.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2020/05/18",
				patch_status);
		// The repeated util entries cover only nested-type files; outer util classes such as
		// Constants.class appear just once in this method.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				"2020/05/18",
				patch_status);
		// A single file from the card directory is checked here, ahead of the nid run, while the
		// other card entries come later, after the bin directory. The list is therefore not
		// grouped strictly by directory, so finding every entry for one directory means searching
		// the whole method.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", "2020/05/18",
				patch_status);
		// Here the line break falls right after the placeholder literal, so the + starts the
		// continuation line. The joined string is exactly the same as if it were written on one
		// line.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		// This path ends at the nid directory itself, one level above the panhashnid files checked
		// first. The two runs share a prefix but check different folders, so a file name that
		// occurs in both places would need two separate entries.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// Class files are checked by path whatever kind of type they hold, whether nested,
		// exception or top-level; only the exact file name decides which file a call refers to.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// Each driver in this nid run is listed as its nested-type files first and then its outer
		// class file, the same pattern used in the util run.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// This driver has only its outer class file listed. Any nested type it has would need its
		// own call to be checked, because no call here covers more than one file.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// The next seven calls are nested-type files of one outer class, and its outer file
		// follows them. All eight share the prefix up to the outer class name.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// The nested names in this run differ from similar entries above by a final s
		// (StructuredDataTags versus StructuredDataTag). A path must match the real file name
		// character for character; a near-miss spelling names a different file.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		// From here the nid nested-type paths are passed a second time with unchanged arguments.
		// No outer class file from this directory is among the repeats.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				"2020/05/18",
				patch_status);
		// The bin directory run begins. Like the other runs it sits directly under the irp classes
		// tree, so only the last directory segment before the file name changes.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", "2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", "2020/05/18",
				patch_status);
		// A name ending in $1 is the class file Java produces for an anonymous class, numbered by
		// its order of appearance in the enclosing class. If anonymous classes are added to or
		// removed from that source, the numbers can shift and this path may then name a different
		// file or none at all.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", "2020/05/18",
				patch_status);
		// The class names beginning with X in this directory carry no $, so each is a single
		// top-level file and one call covers it.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", "2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
				"2020/05/18",
				patch_status);
		// Nested-type paths of the bin directory are passed again from here, in the same order as
		// their first appearance.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				"2020/05/18",
				patch_status);
		// The remaining card directory files come here. Together with the single card entry
		// checked earlier, they make up all of this method's checks for that directory.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", "2020/05/18",
				patch_status);
		// The sdk directory run starts. This path lies under the irp classes tree, which is a
		// different package from the sdk.maintenance package this class imports its base type and
		// PatchStatus from.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2020/05/18",
				patch_status);
		// Long class names push the path onto a continuation line of its own. The line layout
		// changes nothing about the three arguments each call receives.
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				"2020/05/18",
				patch_status);
		// Two sdk nested-type paths are passed again here with the same arguments as their first
		// calls.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				"2020/05/18",
				patch_status);
		// Files directly in the irp package, with no subpackage segment, start here. Their paths
		// end immediately after the irp directory of the classes tree.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2020/05/18",
				patch_status);
		// Class files of other patch classes in this package are dated as well. The check
		// therefore covers the patch classes installed alongside this one, not only the runtime
		// code.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2020/05/18",
				patch_status);
		// The numbering jumps from six to nine here. Only the patch numbers listed are checked, so
		// a patch class file present on disk but missing from this list is never examined by this
		// method.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", "2020/05/18",
				patch_status);
		// The run of other patch classes ends with the number just below this class's own. This
		// class's own file is checked near the end of the method, after the event entries.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", "2020/05/18",
				patch_status);
		// A nested type is checked before its outer file, following the nested-first order used
		// throughout.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
				"2020/05/18",
				patch_status);
		// Two nested-type paths from the top-level irp directory are passed again here.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				"2020/05/18",
				patch_status);
		// In the ipc run the only $ name is the Config nested type, whose file is listed both
		// before and after its outer class file.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				"2020/05/18",
				patch_status);
		// Three files sit directly in the xml directory. Each group after them adds one more
		// directory level, such as xml\tokensensitive, and these subdirectory runs continue down
		// to the emv directory.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2020/05/18",
				patch_status);
		// Several xml subdirectories each contain an ObjectFactory.class. Because the subdirectory
		// is part of the path, each of these is a separate file and needs its own call.
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		// Subdirectory names here are lower-case while class names are mixed case. Each call
		// passes the exact case written, and whether case matters when matching depends on the
		// file system.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		// A nested-type file of an xml class appears both before and after its outer file, like
		// the repeated nested entries in other directories.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				"2020/05/18",
				patch_status);
		// The emv directory run. These paths are short enough that the path and date fit on one
		// line, with the status argument on the next.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
				"2020/05/18",
				patch_status);
		// Two emv nested-type paths are passed again here.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				"2020/05/18",
				patch_status);
		// The eventrecorder\events directory sits two levels below irp, and every event entry in
		// this run carries both segments before the class name.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				"2020/05/18",
				patch_status);
		// The xml run picks up again after the events directory. Because the list is not sorted by
		// directory, searching for a path, not relying on its position, is the dependable way to
		// find out whether a file is checked.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", "2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
				"2020/05/18",
				patch_status);
		// The events class files are passed a second time from here, in a different order from
		// their first listing. Since no call depends on another, the order of these repeats does
		// not change what the method returns, which is always its one status object.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				"2020/05/18",
				patch_status);
		checkFileDate(
				"%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				"2020/05/18",
				patch_status);
		// This class's own class file is among the checked paths, so the patch checks the date of
		// the very code that runs the check.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", "2020/05/18",
				patch_status);
		// Not every entry is a class file. This one names a native library under irp\bin, outside
		// the classes tree, and checkFileDate receives it in the same form as the class paths.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\bin\\messages.dll", "2020/05/18",
				patch_status);
		// Properties files are checked beside the event classes. The _en suffix follows the
		// ResourceBundle locale-suffix convention, so both the default file and the English
		// variant are listed.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2020/05/18",
				patch_status);
		// A compiled Windows help file under irp\doc is checked too, so the documentation is held
		// to the same expected date literal as the code.
		checkFileDate("%POSTILIONDIR%" + "\\irp\\doc\\ug_irp.chm", "2020/05/18",
				patch_status);
		// The two properties files and the native library are passed again after the help file,
		// with the same arguments as their calls just above.
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%"
						+ "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				"2020/05/18",
				patch_status);
		checkFileDate("%POSTILIONDIR%" + "\\irp\\bin\\messages.dll", "2020/05/18",
				patch_status);
		// Returned only after every call has run, so the caller receives the single object that
		// each checkFileDate call was given.
		return patch_status;
	}

	/**
	 * Supplies a fixed description for this patch. The text is a literal and does not depend on
	 * the results of doValidation.
	 */
	protected String getDescription() {
		return "PSTLN-29123: Patch validation fails after patch 085";
	}

	/**
	 * Supplies a fixed version string. Nothing in doValidation reads it, so editing it leaves the
	 * file checks unchanged.
	 */
	protected String getVersionString() {
		return "v5.0.00.086.763565";
	}
}
