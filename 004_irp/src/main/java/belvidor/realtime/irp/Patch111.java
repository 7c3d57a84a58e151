/*
 * Declares one patch unit that reports a fixed version string, a fixed one-line description and
 * the result of a long run of file checks. doValidation makes one PatchStatus and passes it as the
 * third argument to checkFileDate, once per file. Each call also gets a path relative to the
 * %POSTILIONDIR% token and a millisecond count wrapped in java.sql.Date. When every call has run,
 * in source order, the method returns that same status object. The class has no fields, so that
 * local PatchStatus is the only state the calls share. The paths name class files, a jar, a native
 * library, property files, JSON resources and a help file.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields and no constructor, so an instance carries no state of its own. Every value
 * this class produces is either a literal or is built fresh inside doValidation, so two instances
 * behave the same.
 */
public class Patch111 extends APatch
{
	/**
	 * Returns the same literal on every call, with no input, lookup or failure path. doValidation
	 * never calls it, so changing this text has no effect on which files are checked or on the
	 * values passed to checkFileDate.
	 */
	protected String getVersionString()
	{
		// String literals are interned, so repeated calls hand back the identical String instance.
		// Callers comparing with == would see a match, but equals is the comparison that does not
		// depend on interning.
		return "v5.0.00.111.791583";
	}

	/**
	 * Fixed text with no parameters. Like the version method it has no link to the checks below,
	 * so one can be edited without touching the other.
	 */
	protected String getDescription()
	{
		// Returned verbatim, with no formatting, trimming or localisation, so every character, the
		// colon included, reaches the caller unchanged.
		return "PSTLN-32734: Incorrect SD tag mapping.";
	}

	/**
	 * Runs the checks strictly top to bottom against one PatchStatus and returns it. The method
	 * never reads the status itself, so whatever the calls record is passed back as they left it.
	 * If any checkFileDate call throws, the exception leaves this method, the remaining calls are
	 * skipped and no status is returned.
	 */
	protected PatchStatus doValidation()
	{
		// Created once per invocation and never reassigned, so every call below writes into this
		// one object. A second PatchStatus made partway down would split the results, and only the
		// one named in the return statement would reach the caller.
		PatchStatus patch_status = new PatchStatus();
		// Every entry has the same shape: a path literal, a long millisecond literal inside new
		// java.sql.Date, and the shared patch_status. The value 1626088033565 is about 757 times
		// Integer.MAX_VALUE (2147483647), so the trailing L is required; without it the literal
		// does not compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1626088033565L), patch_status);
		// Each doubled backslash in the source becomes one backslash in the string at run time.
		// The %POSTILIONDIR% token passes through as literal text, because this method does no
		// expansion of its own. The value is 1626088033567, 2 more than the previous entry's
		// 1626088033565.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1626088033567L), patch_status);
		// A new Date is built for each entry, so no two checks share one mutable Date instance,
		// even when their values are as close as 1626088033569 and the 1626088033567 above it.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
				new Date(1626088033569L), patch_status);
		// A dollar sign in a Java string literal is plain text and needs no escape, so nested
		// names such as this one are passed exactly as written. Changing or dropping the part
		// after the dollar sign points the check at a different file.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1626088033571L), patch_status);
		// Every path in this group has a util segment. Written with a single backslash, the
		// backslash-and-u pair would open a Unicode escape, which Java handles before anything
		// else, and since the letters that follow are not four hex digits the file would not
		// compile. A backslash preceded by another backslash never opens such an escape, so the
		// doubled form is needed here.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",
				new Date(1626088033572L), patch_status);
		// Every path also has a realtime segment. A lone backslash before r is the carriage-return
		// escape, so that slip would compile without a warning and produce a path containing a
		// control character.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new Date(1626088033574L), patch_status);
		// A lone backslash before p, c, j or i, as in the postilion, classes, java and irp
		// segments, is not a legal escape. Mistakes in those segments therefore fail at compile
		// time rather than at run time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1626088033576L), patch_status);
		// Each value travels only with its own path, as a separate argument in a separate
		// statement. Moving an entry up or down changes only the order of the calls, not any value
		// passed, and 1626088033578 stays paired with this file wherever the line goes.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1626088033578L), patch_status);
		// The paths are fixed strings with no loop or table behind them. Adding a file means
		// adding another three-argument call of this same shape and passing patch_status again.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1626088033580L), patch_status);
		// In this group the outer class file comes after its nested ones, but nothing in this
		// method depends on that order. Each call stands alone apart from sharing patch_status.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",
				new Date(1626088033582L), patch_status);
		// Path literals are compared as exact character sequences by anything that receives them.
		// CountryHelper and countryhelper are different strings, and this method passes the
		// characters as typed.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
				new Date(1626088033584L), patch_status);
		// Neighbouring values differ by very little; here 1626088033585 minus 1626088033584 is 1
		// ms. A typo in the last digits still compiles and changes only this entry.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
				new Date(1626088033585L), patch_status);
		// A typo in the path text also compiles. The compiler checks neither that the file exists
		// nor that the name matches a real class, so path literals need the same care as the
		// numbers.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
				new Date(1626088033587L), patch_status);
		// Another file named CurrencyHelper.class is checked later under the apmnid process
		// folder. The two entries differ only in their folder segments, so copying one line to
		// make the other means changing the folders, not the file name.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
				new Date(1626088033589L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
				new Date(1626088033591L), patch_status);
		// Only two things vary from call to call: the path text and the long value. The third
		// argument is the same patch_status in every call.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
				new Date(1626088033593L), patch_status);
		// The EComSecurity entries run from here to the outer class three calls later, with values
		// ending 594, 596 and 598 for the nested files and 600 for the outer one, 2 ms apart each
		// time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1626088033594L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new Date(1626088033596L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new Date(1626088033598L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
				new Date(1626088033600L), patch_status);
		// 1626088033603 is 3 more than the 600 just above, a slightly wider step than its
		// neighbours. The method treats a gap of any size the same way, since it never compares
		// one entry's value with another's.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
				new Date(1626088033603L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
				new Date(1626088033605L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",
				new Date(1626088033606L), patch_status);
		// Calls are not chained: any value checkFileDate returns is discarded, and no call reads
		// another's result. Every listed file is passed along whatever earlier calls recorded,
		// unless a call throws.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
				new Date(1626088033608L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
				new Date(1626088033610L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
				new Date(1626088033612L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new Date(1626088033614L), patch_status);
		// Nested entries here, such as MessageHelper's two, carry consecutive values 1626088033614
		// and 1626088033616, and the outer file follows at 618.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new Date(1626088033616L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
				new Date(1626088033618L), patch_status);
		// Folder and file names are joined with a backslash inside each literal rather than with
		// File.separator. The string is therefore the same whatever platform runs this code.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
				new Date(1626088033619L), patch_status);
		// These long names make the widest lines in the method. Splitting one literal into two
		// pieces joined with + would still give the same compile-time constant, so line length is
		// no reason to alter the text.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1626088033621L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1626088033623L), patch_status);
		// StructuredDataUtils' outer file ends this trio at 1626088033625, 4 ms after the first of
		// its two nested entries at 621.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",
				new Date(1626088033625L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",
				new Date(1626088033627L), patch_status);
		// A Tlv class file is checked both here in util and later in the emv folder. Only that
		// folder segment tells the two paths apart, so searching by file name alone finds both.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new Date(1626088033629L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",
				new Date(1626088033631L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1626088033632L), patch_status);
		// TpduUtils' outer file sits at 1626088033634, 2 ms after its single nested entry at 632.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",
				new Date(1626088033634L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
				new Date(1626088033636L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1626088033638L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new Date(1626088033640L), patch_status);
		// This ends the first pass over util. The calls that follow walk the same folder again,
		// listing only names that contain a dollar sign, and every value in that second pass is
		// higher than any in this first pass.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
				new Date(1626088033642L), patch_status);
		// This path was already passed earlier with 1626088033565. It is passed again here with
		// 1626088033644, 79 ms more. Both calls run and both report into the same patch_status, so
		// updating the entry for this file means editing two places.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
				new Date(1626088033644L), patch_status);
		// Repeat of an earlier entry for the same file: 1626088033646 here against 1626088033567
		// before, a difference of 79 ms.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
				new Date(1626088033646L), patch_status);
		// Repeat of BanknetDataHelper's nested entry: 647 against the earlier 571 in the last
		// three digits, 76 ms apart. Its outer file, unlike the nested one, is not passed a second
		// time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
				new Date(1626088033647L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
				new Date(1626088033649L), patch_status);
		// Each repeat keeps the exact path text of its first appearance. A small change to one
		// copy would make the two calls name different files.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
				new Date(1626088033651L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
				new Date(1626088033653L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
				new Date(1626088033655L), patch_status);
		// The EComSecurity nested entries come back in the same order as in the first pass, with
		// values ending 656, 658 and 660 in place of the earlier 594, 596 and 598.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
				new Date(1626088033656L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
				new Date(1626088033658L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
				new Date(1626088033660L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
				new Date(1626088033662L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
				new Date(1626088033664L), patch_status);
		// The longest nested name in this group is repeated with 1626088033665, 44 ms above its
		// first value of 621.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
				new Date(1626088033665L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
				new Date(1626088033667L), patch_status);
		// Tlv$DefaultLength reappears at 669 against its first 629 in the last three digits, 40 ms
		// later.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
				new Date(1626088033669L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
				new Date(1626088033671L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
				new Date(1626088033672L), patch_status);
		// The second util pass closes here at 1626088033674, 109 ms above the 1626088033565 that
		// opened the first.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
				new Date(1626088033674L), patch_status);
		// The nid segment shows why doubling matters most: a single backslash before n is the
		// newline escape. That slip compiles and yields a path split across a line break, while
		// the doubled form keeps the letter n.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033677L), patch_status);
		// Paths in this group run one folder deeper than the top-level class files checked later,
		// under irp, nid and then the file name.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033679L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
				new Date(1626088033680L), patch_status);
		// Nested classes named Constants occur under several outer classes in this list. The outer
		// name before the dollar sign is what tells those entries apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1626088033682L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1626088033684L), patch_status);
		// AGenericMappingIntegrationDriver's outer file follows its two nested entries,
		// 1626088033686 after 682 and 684.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
				new Date(1626088033686L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1626088033687L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1626088033689L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
				new Date(1626088033691L), patch_status);
		// Some files here are listed with no nested entries around them. A single call is all a
		// file needs, whatever else shares its folder.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
				new Date(1626088033693L), patch_status);
		// A file named NamedUserParameters$State.class is checked in three folders: nid here,
		// panhashnid and apmnid. Only the folder segment differs, so each of those paths must keep
		// its own folder name.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new Date(1626088033695L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",
				new Date(1626088033696L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",
				new Date(1626088033698L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033700L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033702L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
				new Date(1626088033703L), patch_status);
		// Seven PinAtPosIntegrationDriver nested entries start here, with values from
		// 1626088033705 to 716. The outer file follows at 718.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1626088033705L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1626088033707L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1626088033709L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1626088033711L), patch_status);
		// A 1 ms step, 712 after 711 in the last three digits, sits among the usual 2 ms steps.
		// The method neither checks nor needs any particular spacing.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1626088033712L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1626088033714L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1626088033716L), patch_status);
		// The outer PinAtPos file ends its group at 1626088033718, 13 ms after the group's first
		// nested value.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
				new Date(1626088033718L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033720L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033721L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
				new Date(1626088033723L), patch_status);
		// This driver file is listed alone, with no nested entry, between the SubMerchantId and
		// UnlinkedRev groups.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
				new Date(1626088033725L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1626088033727L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1626088033728L), patch_status);
		// This ends the first pass over nid. The nested names from it are listed again from the
		// next call, and the outer files are not repeated.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
				new Date(1626088033730L), patch_status);
		// Repeat of the first nid entry: 1626088033732 against 1626088033677 before, 55 ms apart.
		// Both calls report into the same patch_status.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033732L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033734L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
				new Date(1626088033736L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
				new Date(1626088033737L), patch_status);
		// DeclineNRLBinIntegrationDriver's nested entries repeat with 739 and 741 in the last
		// three digits, against 687 and 689 the first time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
				new Date(1626088033739L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
				new Date(1626088033741L), patch_status);
		// NamedUserParameters$State under nid is repeated here, with a value 48 ms above its first
		// entry's 695 in the last three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
				new Date(1626088033743L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033744L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033746L), patch_status);
		// The seven PinAtPos nested entries repeat from here; the first moves from 1626088033705
		// to 748, a 43 ms step.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
				new Date(1626088033748L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
				new Date(1626088033750L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
				new Date(1626088033751L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
				new Date(1626088033753L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
				new Date(1626088033755L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
				new Date(1626088033757L), patch_status);
		// The last PinAtPos repeat is at 1626088033758, 42 ms above its first value of 716.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
				new Date(1626088033758L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
				new Date(1626088033760L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
				new Date(1626088033762L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
				new Date(1626088033764L), patch_status);
		// This closes the second nid pass at 1626088033765.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
				new Date(1626088033765L), patch_status);
		// The card folder, where a lone backslash before c would fail to compile, appears here for
		// one file. It appears again further down for three more. The method does not group calls
		// by folder, so files from one folder can sit anywhere in the list.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",
				new Date(1626088033768L), patch_status);
		// In the tokenwalletnid segment a single backslash before t would be the tab escape. That
		// slip compiles and puts a tab character in the path, while the doubled backslash keeps
		// the letter.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
				new Date(1626088033770L), patch_status);
		// In this folder the outer class comes before its nested one, the reverse of the util
		// group. The position of a call affects only when it runs, not what it passes.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
				new Date(1626088033772L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
				new Date(1626088033775L), patch_status);
		// CachedData's nested entry follows its outer file, one ms later at 1626088033776.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
				new Date(1626088033776L), patch_status);
		// Four files with an X prefix close this group, with values ending 779, 781, 784 and 786.
		// Their steps of 2 and 3 ms are of no concern to this method.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
				new Date(1626088033779L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
				new Date(1626088033781L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
				new Date(1626088033784L), patch_status);
		// This ends the tokenwalletnid group. Unlike most earlier folders, it has no second pass
		// of nested names in this list.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
				new Date(1626088033786L), patch_status);
		// The panhashnid segment starts with p, so a single-backslash slip here fails to compile
		// instead of silently changing the string.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1626088033789L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
				new Date(1626088033791L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1626088033792L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
				new Date(1626088033794L), patch_status);
		// Three nested PanHashingDriverConfig entries start here, ending 796, 798 and 800. The
		// outer file follows at 802.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1626088033796L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1626088033798L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1626088033800L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
				new Date(1626088033802L), patch_status);
		// The main panhashnid driver file, at 1626088033804, has no nested entries anywhere in the
		// list.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
				new Date(1626088033804L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
				new Date(1626088033805L), patch_status);
		// This ends the first panhashnid pass. Two X-prefixed files close it, at 805 and 807 in
		// the last three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
				new Date(1626088033807L), patch_status);
		// Repeat of Iso8583PostField$FieldID: 1626088033809 here against 789 the first time, 20 ms
		// apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
				new Date(1626088033809L), patch_status);
		// The panhashnid copy of NamedUserParameters$State is repeated. It differs from the nid
		// and apmnid copies only in its folder segment.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
				new Date(1626088033811L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
				new Date(1626088033813L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
				new Date(1626088033815L), patch_status);
		// This closes the panhashnid repeats at 1626088033816, 1 ms after the entry before it.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
				new Date(1626088033816L), patch_status);
		// A single backslash before a, as in apmnid, is not a legal escape in Java. So this
		// segment, unlike nid or realtime, would fail to compile rather than silently change.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1626088033819L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1626088033821L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1626088033823L), patch_status);
		// APMDriverConfig has four nested entries before its outer file: AlternativePaymentMethod,
		// Parameter, ParameterDefault and ParameterRegex, ending 819, 821, 823 and 825.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1626088033825L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
				new Date(1626088033826L), patch_status);
		// Files here without a dollar sign are top-level classes of the folder. Each still needs
		// its own call, because no call covers more than the one path it names.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
				new Date(1626088033828L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
				new Date(1626088033830L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",
				new Date(1626088033832L), patch_status);
		// 1626088033845 is 13 ms above the 832 just before, the widest step in this folder. The
		// method takes each literal as given and applies no tolerance or rounding of its own.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",
				new Date(1626088033845L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",
				new Date(1626088033847L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1626088033849L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1626088033851L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1626088033853L), patch_status);
		// ExceptionMessages' outer file follows its three nested entries, 1626088033855 after 849,
		// 851 and 853.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
				new Date(1626088033855L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1626088033857L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1626088033859L), patch_status);
		// Iso8583Constants closes its trio at 861, after nested Fields at 857 and StructuredData
		// at 859.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",
				new Date(1626088033861L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1626088033863L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
				new Date(1626088033865L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",
				new Date(1626088033867L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",
				new Date(1626088033869L), patch_status);
		// Six X-prefixed files start here, with values ending 871, 873, 875, 877, 878 and 880.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
				new Date(1626088033871L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
				new Date(1626088033873L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
				new Date(1626088033875L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
				new Date(1626088033877L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
				new Date(1626088033878L), patch_status);
		// This is the last first-pass apmnid entry before its nested names repeat.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
				new Date(1626088033880L), patch_status);
		// Repeat of APMDriverConfig$AlternativePaymentMethod: 1626088033882 against 819 the first
		// time, a 63 ms gap.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
				new Date(1626088033882L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
				new Date(1626088033884L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
				new Date(1626088033886L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
				new Date(1626088033888L), patch_status);
		// The three ExceptionMessages nested entries return with values 890, 892 and 894 in the
		// last three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
				new Date(1626088033890L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
				new Date(1626088033892L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
				new Date(1626088033894L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
				new Date(1626088033896L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
				new Date(1626088033898L), patch_status);
		// This closes the apmnid repeats at 1626088033899, 1 ms after the entry above.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
				new Date(1626088033899L), patch_status);
		// The crypto segment adds one more folder level under apmnid. A single backslash before c
		// there would fail to compile, as in the card and classes segments.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
				new Date(1626088033902L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
				new Date(1626088033904L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
				new Date(1626088033906L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
				new Date(1626088033908L), patch_status);
		// Five CryptoInfo nested entries run from here, ending 910 to 918. The outer file follows
		// at 920.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1626088033910L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1626088033912L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1626088033914L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1626088033916L), patch_status);
		// An exception class nested inside CryptoInfo is checked by its nested file name like any
		// other. Its type plays no part here, since only the path text is passed.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1626088033918L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
				new Date(1626088033920L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
				new Date(1626088033922L), patch_status);
		// A numeric suffix such as $1 is just part of the file name here. It needs no escaping and
		// is passed as written.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1626088033924L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
				new Date(1626088033926L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
				new Date(1626088033927L), patch_status);
		// GooglePublicKeyLoader has three numbered nested files, at 929, 931 and 933, before its
		// outer file at 935.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1626088033929L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1626088033931L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1626088033933L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
				new Date(1626088033935L), patch_status);
		// JDKDecrypter sits alone between the key loader and the participant files, at
		// 1626088033937.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
				new Date(1626088033937L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
				new Date(1626088033939L), patch_status);
		// This ends the first crypto pass at 1626088033941.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
				new Date(1626088033941L), patch_status);
		// Repeat of CryptoInfo$FlagImpl: 1626088033943 against 910 the first time, 33 ms apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
				new Date(1626088033943L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
				new Date(1626088033945L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
				new Date(1626088033947L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
				new Date(1626088033949L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
				new Date(1626088033951L), patch_status);
		// Repeat of GooglePayDecrypter$1: 954 against 924 in the last three digits. The step from
		// the entry above widens from 2 ms to 3 ms here.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
				new Date(1626088033954L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
				new Date(1626088033957L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
				new Date(1626088033960L), patch_status);
		// The last crypto repeat is at 1626088033964, 4 ms after the entry above; the steps keep
		// widening slightly.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
				new Date(1626088033964L), patch_status);
		// The model segment goes one level deeper again, under crypto; a lone backslash before m
		// would not compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
				new Date(1626088033968L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
				new Date(1626088033971L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
				new Date(1626088033974L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
				new Date(1626088033977L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
				new Date(1626088033979L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
				new Date(1626088033981L), patch_status);
		// GooglePayIntermediateSigningKey's nested entry comes before the outer file here, 983
		// then 985.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1626088033983L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
				new Date(1626088033985L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
				new Date(1626088033987L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
				new Date(1626088033989L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
				new Date(1626088033991L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
				new Date(1626088033993L), patch_status);
		// GooglePayVersion closes the first model pass at 1626088033995.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
				new Date(1626088033995L), patch_status);
		// Repeat of the SignedKey nested entry at 997, 14 ms above its first value of 983.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
				new Date(1626088033997L), patch_status);
		// This util folder sits under apmnid and crypto and is distinct from the top-level util
		// folder. The same backslash-and-u hazard applies to its segment, so the doubled backslash
		// is just as necessary here.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1626088033999L), patch_status);
		// The value rolls over here from 1626088033999 to 1626088034001, a step of 2 like the
		// others. Nothing in the method treats such a rollover differently.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
				new Date(1626088034001L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
				new Date(1626088034004L), patch_status);
		// Repeat of CryptoUtils$Constants: 1626088034006 against 1626088033999, 7 ms apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
				new Date(1626088034006L), patch_status);
		// The process folder starts with p, a letter with no escape meaning, so a single-backslash
		// slip would fail at compile time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
				new Date(1626088034008L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
				new Date(1626088034010L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
				new Date(1626088034012L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
				new Date(1626088034014L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
				new Date(1626088034016L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
				new Date(1626088034018L), patch_status);
		// EncryptedGoogleEcv1Strategy$1 comes before its outer file here, 020 then 023 in the last
		// three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1626088034020L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
				new Date(1626088034023L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
				new Date(1626088034025L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1626088034027L), patch_status);
		// GooglePaymentBrandStrategyCreator's outer file, at 029, follows its numbered nested file
		// at 027.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
				new Date(1626088034029L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
				new Date(1626088034031L), patch_status);
		// This ends the first process pass at 1626088034033.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
				new Date(1626088034033L), patch_status);
		// Repeat of EncryptedGoogleEcv1Strategy$1 at 035, 15 ms above its first value of 020.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
				new Date(1626088034035L), patch_status);
		// Repeat of GooglePaymentBrandStrategyCreator$1 at 037, 10 ms above its first value of
		// 027.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
				new Date(1626088034037L), patch_status);
		// In the bin segment a single backslash before b would be the backspace escape. That slip
		// compiles and leaves a control character in the path, so the doubling here is needed as
		// much as in nid or realtime.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",
				new Date(1626088034039L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",
				new Date(1626088034041L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1626088034043L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
				new Date(1626088034045L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",
				new Date(1626088034046L), patch_status);
		// VisaBinParser's seven nested entries run from here, ending 048 to 058, and the outer
		// file follows at 060.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new Date(1626088034048L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1626088034050L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new Date(1626088034051L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1626088034053L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1626088034055L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1626088034057L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1626088034058L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",
				new Date(1626088034060L), patch_status);
		// Nine X-prefixed bin files start here, with values from 062 to 076 in the last three
		// digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
				new Date(1626088034062L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
				new Date(1626088034064L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",
				new Date(1626088034066L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
				new Date(1626088034067L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
				new Date(1626088034069L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
				new Date(1626088034071L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
				new Date(1626088034072L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
				new Date(1626088034074L), patch_status);
		// This ends the first bin pass before its nested names repeat.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
				new Date(1626088034076L), patch_status);
		// Repeat of VisaBinLoadARDEFFileData$Fields at 078, against 043 the first time, 35 ms
		// apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
				new Date(1626088034078L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
				new Date(1626088034080L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
				new Date(1626088034081L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
				new Date(1626088034083L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
				new Date(1626088034085L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
				new Date(1626088034087L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
				new Date(1626088034088L), patch_status);
		// This closes the bin repeats at 1626088034090, 32 ms above the first-pass value of 058
		// for the same nested file.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
				new Date(1626088034090L), patch_status);
		// The card folder returns here with three more files, separated from its first entry by
		// several other groups. Placement matters only to call order.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",
				new Date(1626088034092L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",
				new Date(1626088034095L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",
				new Date(1626088034097L), patch_status);
		// The sdk segment follows backslash with s, which current Java reads as a space escape
		// rather than a plain s. The doubled backslash keeps the letter either way.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
				new Date(1626088034099L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new Date(1626088034101L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
				new Date(1626088034102L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
				new Date(1626088034104L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1626088034106L), patch_status);
		// LazyCache's outer file, at 107, follows its nested cleaner at 106, only 1 ms earlier.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
				new Date(1626088034107L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
				new Date(1626088034109L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
				new Date(1626088034111L), patch_status);
		// Repeat of Column$TypeModifier at 113, 12 ms above its first value of 101.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
				new Date(1626088034113L), patch_status);
		// Repeat of LazyCache$LazyCacheCleaner at 114, 8 ms above its first value of 106.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
				new Date(1626088034114L), patch_status);
		// From here the paths stop at the irp folder itself, one level shallower than the nid or
		// util files. The value 1626088034120 is 6 ms above the one before.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
				new Date(1626088034120L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
				new Date(1626088034122L), patch_status);
		// DeleteDirectory's nested entry comes before its outer file, 124 then 125, 1 ms apart.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new Date(1626088034124L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
				new Date(1626088034125L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
				new Date(1626088034127L), patch_status);
		// Patch class files of this folder start here and run in ascending number to Patch110,
		// zero-padded to three digits. The names passed are therefore Patch001 and so on, not
		// Patch1.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
				new Date(1626088034129L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
				new Date(1626088034130L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
				new Date(1626088034132L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
				new Date(1626088034134L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
				new Date(1626088034135L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
				new Date(1626088034137L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
				new Date(1626088034138L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
				new Date(1626088034140L), patch_status);
		// Each Patch file gets its own call, like any other entry. Adding a newer patch class to
		// the list means one more call of the same shape.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
				new Date(1626088034142L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
				new Date(1626088034143L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
				new Date(1626088034145L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
				new Date(1626088034146L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
				new Date(1626088034148L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
				new Date(1626088034150L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
				new Date(1626088034151L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
				new Date(1626088034153L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
				new Date(1626088034154L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
				new Date(1626088034156L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
				new Date(1626088034157L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
				new Date(1626088034159L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
				new Date(1626088034160L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
				new Date(1626088034162L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
				new Date(1626088034164L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
				new Date(1626088034165L), patch_status);
		// Steps between the Patch entries alternate between 1 and 2 ms, here 167 after 165. No
		// entry's value is derived from another.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
				new Date(1626088034167L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
				new Date(1626088034168L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
				new Date(1626088034170L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
				new Date(1626088034172L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
				new Date(1626088034174L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
				new Date(1626088034175L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
				new Date(1626088034177L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
				new Date(1626088034179L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
				new Date(1626088034180L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
				new Date(1626088034182L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
				new Date(1626088034184L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
				new Date(1626088034185L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
				new Date(1626088034187L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
				new Date(1626088034189L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
				new Date(1626088034190L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
				new Date(1626088034192L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
				new Date(1626088034193L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
				new Date(1626088034195L), patch_status);
		// The Patch run passes the halfway mark here with Patch050 at 1626088034197, 68 ms after
		// Patch001 at 129.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
				new Date(1626088034197L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
				new Date(1626088034198L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
				new Date(1626088034200L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
				new Date(1626088034202L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
				new Date(1626088034203L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
				new Date(1626088034205L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
				new Date(1626088034206L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
				new Date(1626088034208L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
				new Date(1626088034210L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
				new Date(1626088034211L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class",
				new Date(1626088034213L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class",
				new Date(1626088034215L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class",
				new Date(1626088034216L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class",
				new Date(1626088034218L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class",
				new Date(1626088034219L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class",
				new Date(1626088034221L), patch_status);
		// Patch067 sits at 1626088034222, 1 ms above Patch066's 221.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class",
				new Date(1626088034222L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class",
				new Date(1626088034224L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class",
				new Date(1626088034226L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class",
				new Date(1626088034227L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class",
				new Date(1626088034229L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class",
				new Date(1626088034230L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class",
				new Date(1626088034232L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class",
				new Date(1626088034234L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class",
				new Date(1626088034235L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class",
				new Date(1626088034237L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class",
				new Date(1626088034239L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class",
				new Date(1626088034241L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class",
				new Date(1626088034244L), patch_status);
		// Around here the steps widen to 3 ms: 241, 244, 247 and 250 for Patch078 to Patch081. The
		// method treats each value separately.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class",
				new Date(1626088034247L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class",
				new Date(1626088034250L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class",
				new Date(1626088034252L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class",
				new Date(1626088034254L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class",
				new Date(1626088034255L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class",
				new Date(1626088034257L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class",
				new Date(1626088034259L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class",
				new Date(1626088034262L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class",
				new Date(1626088034265L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class",
				new Date(1626088034267L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class",
				new Date(1626088034269L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class",
				new Date(1626088034270L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class",
				new Date(1626088034272L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class",
				new Date(1626088034275L), patch_status);
		// Patch094 at 278 follows Patch093 at 275, another 3 ms step in a run that otherwise moves
		// by 2.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class",
				new Date(1626088034278L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class",
				new Date(1626088034280L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class",
				new Date(1626088034282L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class",
				new Date(1626088034283L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class",
				new Date(1626088034285L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class",
				new Date(1626088034287L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class",
				new Date(1626088034289L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class",
				new Date(1626088034290L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class",
				new Date(1626088034292L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class",
				new Date(1626088034294L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class",
				new Date(1626088034295L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class",
				new Date(1626088034297L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class",
				new Date(1626088034299L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class",
				new Date(1626088034300L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class",
				new Date(1626088034302L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class",
				new Date(1626088034303L), patch_status);
		// Patch110 closes the Patch run at 1626088034305, 176 ms after Patch001's 129.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class",
				new Date(1626088034305L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new Date(1626088034306L), patch_status);
		// RemoveFile's outer file, at 308, follows its nested File_info at 306.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
				new Date(1626088034308L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
				new Date(1626088034310L), patch_status);
		// XInvalidDriverParameters is the last new top-level irp file before two nested names
		// repeat.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
				new Date(1626088034311L), patch_status);
		// Repeat of DeleteDirectory$Dirpath at 313, 189 ms above its first value of 124.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
				new Date(1626088034313L), patch_status);
		// Repeat of RemoveFile$File_info at 315, 9 ms above its first value of 306.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
				new Date(1626088034315L), patch_status);
		// The ipc segment starts with i, which has no escape meaning, so a slip there is caught at
		// compile time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
				new Date(1626088034317L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
				new Date(1626088034319L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1626088034320L), patch_status);
		// QuadByteBigEndianLengthSapFactory's outer file, at 322, follows its nested Config at
		// 320.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
				new Date(1626088034322L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
				new Date(1626088034324L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",
				new Date(1626088034326L), patch_status);
		// Repeat of QuadByteBigEndianLengthSapFactory$Config at 327, 7 ms above its first value of
		// 320.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
				new Date(1626088034327L), patch_status);
		// An ObjectFactory class file sits in the xml folder and in many of its subfolders below,
		// and only the folder segment tells those paths apart. A lone backslash before x is not a
		// legal escape, so a slip in the xml segment fails to compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
				new Date(1626088034330L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new Date(1626088034332L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
				new Date(1626088034333L), patch_status);
		// A single backslash before a, as in accountownerdatasensitive, would not compile, unlike
		// the silent cases such as tokensensitive further down.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
				new Date(1626088034335L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
				new Date(1626088034337L), patch_status);
		// Repeat of xml TokenData.class at 340, 8 ms above its first value of 332.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
				new Date(1626088034340L), patch_status);
		// The tokensensitive segment starts with t, so a single backslash would become a tab. Like
		// tokenwalletnid, that slip would compile and change the path without a warning.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
				new Date(1626088034342L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
				new Date(1626088034344L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
				new Date(1626088034346L), patch_status);
		// The installmentpaymentdata segment starts with i; a single-backslash slip here fails at
		// compile time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
				new Date(1626088034348L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
				new Date(1626088034350L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
				new Date(1626088034352L), patch_status);
		// The additionalemvtags entries run 354, 356, 358 for three files in one subfolder, with
		// the factory last.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
				new Date(1626088034354L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
				new Date(1626088034356L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
				new Date(1626088034358L), patch_status);
		// The protectbuy folder holds two entries, its factory at 360 and ProtectBuy at 362.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
				new Date(1626088034360L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
				new Date(1626088034362L), patch_status);
		// The moneysenddata folder has seven entries, from 364 to 375 in the last three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
				new Date(1626088034364L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
				new Date(1626088034366L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
				new Date(1626088034368L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
				new Date(1626088034370L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
				new Date(1626088034372L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
				new Date(1626088034374L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
				new Date(1626088034375L), patch_status);
		// The moneysendsensitive folder is a separate folder from moneysenddata, and its three
		// entries carry that folder name in full.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
				new Date(1626088034377L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
				new Date(1626088034379L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
				new Date(1626088034381L), patch_status);
		// A lone backslash before g, as in giftcardinfo, is not a legal escape, so such a slip
		// fails to compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
				new Date(1626088034383L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
				new Date(1626088034385L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
				new Date(1626088034387L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
				new Date(1626088034389L), patch_status);
		// In the walletproviderinfo folder the factory is listed before WalletProviderData, 391
		// then 393.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
				new Date(1626088034391L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
				new Date(1626088034393L), patch_status);
		// A single-backslash slip in the devicedata segment, starting with d, would be caught by
		// the compiler.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
				new Date(1626088034395L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
				new Date(1626088034397L), patch_status);
		// realtimesubstantiation starts with r, so a single backslash would become a carriage
		// return. Like the realtime segment in every path, this would compile silently.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
				new Date(1626088034399L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1626088034401L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
				new Date(1626088034402L), patch_status);
		// Repeat of RealtimeSubstantiation$HealthcareAmount at 404, 3 ms above its first value of
		// 401.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
				new Date(1626088034404L), patch_status);
		// The debtrepayment and debtrepaysensitive folders differ in name after "debtrepay", so
		// each keeps its own literal.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
				new Date(1626088034406L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
				new Date(1626088034408L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
				new Date(1626088034410L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
				new Date(1626088034412L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
				new Date(1626088034414L), patch_status);
		// The ecomsecuritydata entries run 416, 418, 420, with the factory between the two data
		// classes.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
				new Date(1626088034416L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
				new Date(1626088034418L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
				new Date(1626088034420L), patch_status);
		// fundsreceiverdatasensitive begins with f, and a lone backslash before f is the form-feed
		// escape. That slip would compile and insert a control character, so the doubling matters
		// here too.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
				new Date(1626088034422L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
				new Date(1626088034424L), patch_status);
		// The emv segment starts with e, which is not an escape letter, so a single-backslash slip
		// would fail to compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
				new Date(1626088034426L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new Date(1626088034427L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
				new Date(1626088034429L), patch_status);
		// This emv Tlv.class is a different file from the util one checked near the top. The
		// folder segment is the only difference between the two literals.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
				new Date(1626088034431L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1626088034432L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
				new Date(1626088034434L), patch_status);
		// XEmvUnableToExtract ends the first emv pass at 1626088034436.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
				new Date(1626088034436L), patch_status);
		// Repeat of TagICC$Format at 439, 12 ms above its first value of 427.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
				new Date(1626088034439L), patch_status);
		// Repeat of TlvICC$StructuredDataTag at 442, 10 ms above its first value of 432.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
				new Date(1626088034442L), patch_status);
		// The eventrecorder and events segments both start with e, which Java does not accept as
		// an escape letter. Here the steps between values grow to 2 or 3 ms, and 1626088034447 is
		// 5 above the last emv entry.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1626088034447L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1626088034449L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1626088034452L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1626088034455L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1626088034458L), patch_status);
		// The first pass over this folder lists its class files in alphabetical order of file
		// name. The method's behaviour does not depend on that order.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1626088034461L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1626088034463L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1626088034465L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1626088034467L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1626088034469L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1626088034471L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1626088034473L), patch_status);
		// ErrorExtractingTlvField and ErrorExtractingTlvFieldFromTM are separate files, each with
		// its own full literal. One path being a prefix of the other does not merge them.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1626088034475L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1626088034477L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1626088034478L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1626088034480L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1626088034482L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1626088034484L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1626088034486L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1626088034488L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1626088034490L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1626088034492L), patch_status);
		// InvalidPanLen and InvalidPanLength are two distinct entries, 494 and 496 in the last
		// three digits. Each string is passed whole.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1626088034494L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1626088034496L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1626088034498L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1626088034499L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1626088034501L), patch_status);
		// The PanHashing event files listed here live in eventrecorder, not panhashnid. Their
		// shared name stem links them to no other entry in this method.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1626088034503L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1626088034505L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1626088034507L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1626088034508L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1626088034510L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1626088034512L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1626088034514L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1626088034516L), patch_status);
		// Seven TokenWallet event entries start here, from 518 to 529 in the last three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1626088034518L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1626088034519L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1626088034521L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1626088034523L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1626088034525L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1626088034527L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1626088034529L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1626088034531L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1626088034533L), patch_status);
		// ZeroLengthFile closes the first pass over events at 1626088034534.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1626088034534L), patch_status);
		// recurringpaymentdetail starts with r, another silent carriage-return case if written
		// with a single backslash.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
				new Date(1626088034536L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
				new Date(1626088034538L), patch_status);
		// A single backslash before a, as in airlineitinerarydata, fails to compile, so a slip
		// here is caught early.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
				new Date(1626088034541L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
				new Date(1626088034542L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
				new Date(1626088034544L), patch_status);
		// Leg.class is short, but it is passed as part of the full path like every other entry.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
				new Date(1626088034546L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
				new Date(1626088034548L), patch_status);
		// The extendedtelecheckdata entries run 550, 552, 554, with the factory in the middle.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
				new Date(1626088034550L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
				new Date(1626088034552L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
				new Date(1626088034554L), patch_status);
		// Four brazil folders start here, each beginning with b. A single backslash would turn any
		// of them into a backspace escape, and that would compile silently.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
				new Date(1626088034556L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
				new Date(1626088034557L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
				new Date(1626088034559L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
				new Date(1626088034561L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
				new Date(1626088034564L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
				new Date(1626088034566L), patch_status);
		// braziltimepayment is the last of the four brazil folders, at 568 and 570 in the last
		// three digits.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
				new Date(1626088034568L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
				new Date(1626088034570L), patch_status);
		// The ewic folder has six entries, from 572 to 581 in the last three digits, with its
		// factory last.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",
				new Date(1626088034572L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
				new Date(1626088034574L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
				new Date(1626088034576L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
				new Date(1626088034577L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
				new Date(1626088034579L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
				new Date(1626088034581L), patch_status);
		// The term segment starts with t, so a single backslash would become a tab, yet it
		// compiles, like tokenwalletnid and tokensensitive.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",
				new Date(1626088034583L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",
				new Date(1626088034585L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",
				new Date(1626088034587L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",
				new Date(1626088034589L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",
				new Date(1626088034591L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",
				new Date(1626088034593L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",
				new Date(1626088034595L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",
				new Date(1626088034596L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",
				new Date(1626088034598L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",
				new Date(1626088034600L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",
				new Date(1626088034602L), patch_status);
		// Term.class closes the term folder at 1626088034604.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",
				new Date(1626088034604L), patch_status);
		// This path runs through crypto, impl and rg7000. The last of these starts with r, so a
		// single backslash there would silently become a carriage return, while the other two
		// would fail to compile.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",
				new Date(1626088034606L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
				new Date(1626088034608L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1626088034610L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
				new Date(1626088034611L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
				new Date(1626088034613L), patch_status);
		// RG7000ZKAMsgFactory$1 comes before its outer file, 615 then 617.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1626088034615L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
				new Date(1626088034617L), patch_status);
		// Three nested RG7000ZKARequest entries start here, at 619, 620 and 622, and the outer
		// file follows at 624.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1626088034619L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1626088034620L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1626088034622L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
				new Date(1626088034624L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1626088034626L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
				new Date(1626088034628L), patch_status);
		// Repeat of RG7000DesZkaImpl's nested entry at 630, 20 ms above its first value of 610.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
				new Date(1626088034630L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
				new Date(1626088034631L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
				new Date(1626088034633L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
				new Date(1626088034635L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
				new Date(1626088034637L), patch_status);
		// This closes the rg7000 repeats at 1626088034639.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
				new Date(1626088034639L), patch_status);
		// The events folder is walked a second time from here. Unlike the other second passes,
		// these names contain no dollar sign, and this one is 167 ms above its first value of 477.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
				new Date(1626088034644L), patch_status);
		// The second events pass does not follow the alphabetical order of the first. Calls still
		// run top to bottom, so order matters only to when each call runs.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
				new Date(1626088034647L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
				new Date(1626088034650L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
				new Date(1626088034653L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
				new Date(1626088034656L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
				new Date(1626088034659L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
				new Date(1626088034662L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
				new Date(1626088034664L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
				new Date(1626088034667L), patch_status);
		// APMIntegrationDriverIntializationError is spelled here exactly as in its first entry;
		// the two literals must stay identical to name the same file.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
				new Date(1626088034670L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
				new Date(1626088034673L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
				new Date(1626088034675L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
				new Date(1626088034678L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
				new Date(1626088034681L), patch_status);
		// Repeat of InvalidAmountExceedsLimitForAMLD5 at 684, against 486 the first time.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
				new Date(1626088034684L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
				new Date(1626088034687L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
				new Date(1626088034690L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
				new Date(1626088034693L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
				new Date(1626088034696L), patch_status);
		// ZeroLengthFile, last in the first pass, appears midway here at 699, 165 ms after its
		// first value of 534.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
				new Date(1626088034699L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
				new Date(1626088034701L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
				new Date(1626088034704L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
				new Date(1626088034707L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
				new Date(1626088034710L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
				new Date(1626088034713L), patch_status);
		// Steps in this pass are mostly 3 ms, with a few of 2, for example 716 after 713.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
				new Date(1626088034716L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
				new Date(1626088034718L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
				new Date(1626088034721L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
				new Date(1626088034723L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
				new Date(1626088034726L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
				new Date(1626088034729L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
				new Date(1626088034731L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
				new Date(1626088034734L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
				new Date(1626088034737L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
				new Date(1626088034739L), patch_status);
		// Repeat of BinLoadStarted at 742, against 469 in its first pass.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
				new Date(1626088034742L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
				new Date(1626088034744L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
				new Date(1626088034747L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
				new Date(1626088034750L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
				new Date(1626088034752L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
				new Date(1626088034755L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
				new Date(1626088034758L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
				new Date(1626088034760L), patch_status);
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
				new Date(1626088034763L), patch_status);
		// The final events repeat, MalformedBinLine, is at 1626088034766, 267 ms above its first
		// value of 499.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
				new Date(1626088034766L), patch_status);
		// This class's own file is checked here. It gets exactly the same value as the entry
		// above, 1626088034766, and each call builds its own Date from that number.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class",
				new Date(1626088034766L), patch_status);
		// A jar in the lib folder. The lone-backslash cases here, l and c, would both fail to
		// compile. The value 1626087930722 is 104044 ms lower than the entry above, so the values
		// do not keep rising from here.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar",
				new Date(1626087930722L), patch_status);
		// A native library in the bin folder, where a lone backslash before b would silently
		// become a backspace. The value is 26726 ms above the jar's.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\bin\\messages.dll",
				new Date(1626087957448L), patch_status);
		// A properties file in the events folder among the class files. Its dot and
		// underscore-free name passes through unchanged, at 22859 ms above the library's value.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1626087980307L), patch_status);
		// The _en variant is a separate file 7 ms after the base properties file. The underscore
		// needs no escaping in a literal.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1626087980314L), patch_status);
		// The resources segment starts with r, so a single backslash would silently become a
		// carriage return. This JSON file shares its value, 1626087930747, with the next entry, 25
		// ms above the jar's.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json",
				new Date(1626087930747L), patch_status);
		// The same millisecond value as the entry above, carried in a separate Date object.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json",
				new Date(1626087930747L), patch_status);
		// Here a lone backslash before the help file's name would pair with its leading u and form
		// a malformed Unicode escape, so the file would not compile. The doc segment, starting
		// with d, would likewise fail.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\doc\\ug_irp.chm",
				new Date(1626087997784L), patch_status);
		// The same properties path as earlier, passed again at 1626088030133, 49826 ms above its
		// first value. Both calls report into the same patch_status.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
				new Date(1626088030133L), patch_status);
		// The English properties file is repeated at 134, 1 ms after the base file's repeat just
		// above.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
				new Date(1626088030134L), patch_status);
		// The native library path passed again at 1626088030131, 72683 ms above its first value
		// and 2 ms below the properties repeat two calls up.
		checkFileDate(
			"%POSTILIONDIR%\\irp\\bin\\messages.dll",
				new Date(1626088030131L), patch_status);
		// The same object made at the top is returned, carrying whatever every call above placed
		// in it. Nothing between the last call and this line alters it.
		return patch_status;
	}

}
