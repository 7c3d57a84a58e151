/*
 * Checks a fixed list of installed files for one patch level by passing each path, with an
 * expected millisecond value wrapped in a java.sql.Date, to the inherited checkFileDate, along
 * with one shared PatchStatus. doValidation creates that status object and runs every check in the
 * order written, without looking at any outcome itself. It then returns the object, so whatever
 * the calls recorded reaches the caller as a single value. Every path is the literal root token
 * held in p followed by a backslash-separated relative path, covering class files, jars, a .dll,
 * property files, JSON resources and a .chm file. getDescription and getVersionString return
 * constant strings for the base class's other two hooks.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Subclass of APatch that overrides three protected hooks and declares no fields or constructors,
 * so instances get Java's implicit no-argument constructor and keep no state between calls.
 * Everything it reports comes from literals in the source: the path list and millisecond values in
 * doValidation, and the two strings returned by the other methods. To change which files are
 * checked, or the value expected for one, edit those literals directly, because this class reads
 * nothing from configuration.
 */
public class Patch133 extends APatch
{
	/**
	 * Builds a fresh PatchStatus, passes it to one checkFileDate call per listed file, and returns
	 * it. The calls run strictly in the order written, and each receives the same status object.
	 * No return value or outcome is examined between them, so the method never stops part way on
	 * its own; only an exception thrown from inside checkFileDate could cut the sequence short.
	 * Because the status is created inside the method, two calls to doValidation produce two
	 * independent results rather than one list that keeps growing.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// Created once per validation and then passed as the third argument to every checkFileDate
		// call below. It is the only object those calls share, so whatever each call records
		// collects here, and returning it at the end gives the caller the combined result of the
		// whole list. Replacing this object part way down, or passing a different one to some of
		// the calls, would split the results, and the caller would see only the part recorded into
		// the object that is returned.
		PatchStatus patch_status = new PatchStatus();
		
		// Literal root prepended to every path below. This method never expands or resolves the
		// percent-delimited token. It is passed verbatim as the start of each string, so any
		// substitution of a real directory has to happen inside checkFileDate or further down.
		// Holding it in one local means changing the root is a one-line edit instead of hundreds.
		// For example, p + "\\irp\\bin\\messages.dll" gives the token followed by
		// \irp\bin\messages.dll, because each doubled backslash in a Java string literal is one
		// backslash character.
		String p = "%POSTILIONDIR%";
	
		// Start of the class files in the util folder. Each call has the same shape: the root
		// token, a relative path written with doubled backslashes, and a new java.sql.Date built
		// from a long millisecond count. The L suffix is required because 1669099128814 is about
		// 777 times Integer.MAX_VALUE (2147483647), and without it the literal would not compile.
		// A $ in a file name, as in AcquirerTraceDataMCIPMFormatHelper$Constants.class, is how
		// Java names the class file of a nested type. Nested types are therefore checked as files
		// separate from their outer class.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new Date(1669099128814L), patch_status);
		// Consecutive entries carry values only a few milliseconds apart: this one is
		// 1669099128816L, 2 more than the entry above. Each value is written out on its own and
		// nothing computes one from another. Editing one entry therefore never shifts the others,
		// and a new entry needs its own value typed in by hand.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new Date(1669099128816L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class", new Date(1669099128819L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new Date(1669099128821L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class", new Date(1669099128823L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1669099128825L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new Date(1669099128828L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new Date(1669099128830L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new Date(1669099128832L), patch_status);
		// The outer Constants.class follows its four nested-type files. This method places no
		// order requirement between entries, because each call gets its own path and value and the
		// only thing carried from one call to the next is the shared status object.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", new Date(1669099128834L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", new Date(1669099128837L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", new Date(1669099128839L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", new Date(1669099128841L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", new Date(1669099128843L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", new Date(1669099128846L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", new Date(1669099128848L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new Date(1669099128850L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1669099128852L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1669099128855L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", new Date(1669099128857L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class", new Date(1669099128859L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", new Date(1669099128861L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", new Date(1669099128864L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", new Date(1669099128866L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", new Date(1669099128868L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", new Date(1669099128870L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1669099128873L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1669099128875L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", new Date(1669099128877L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class", new Date(1669099128879L), patch_status);
		// This call is split over two lines only because the path string is long. The second line
		// holds the Date and the status argument, and the call behaves exactly like its
		// single-line neighbours. The same wrapping appears throughout the method wherever a path
		// runs long.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
			new Date(1669099128882L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new Date(1669099128884L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class", new Date(1669099128886L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", new Date(1669099128888L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1669099128891L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class", new Date(1669099128893L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new Date(1669099128895L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", new Date(1669099128897L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class", new Date(1669099128900L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new Date(1669099128902L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1669099128904L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", new Date(1669099128907L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new Date(1669099128909L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new Date(1669099128911L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new Date(1669099128913L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new Date(1669099128916L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new Date(1669099128918L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new Date(1669099128920L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new Date(1669099128922L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new Date(1669099128925L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new Date(1669099128927L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new Date(1669099128929L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new Date(1669099128931L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new Date(1669099128934L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
			new Date(1669099128936L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new Date(1669099128938L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new Date(1669099128940L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
			new Date(1669099128943L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new Date(1669099128945L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new Date(1669099128947L), patch_status);
		// Entries move up from the util folder to class files directly in the irp folder. Only the
		// relative path changes; the call shape and the shared status object stay the same. A
		// $-suffixed name and a plain name, such as DeleteDirectory$Dirpath.class and
		// DeleteDirectory.class, are two separate files on disk, and each needs its own entry.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", new Date(1669099128955L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", new Date(1669099128957L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1669099128960L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", new Date(1669099128962L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", new Date(1669099128965L), patch_status);
		// Class files named Patch followed by three digits. This run has 124 single-line entries,
		// from Patch001 to Patch132, and skips some numbers: Patch006 is followed by Patch009, and
		// Patch040 by Patch042. Only the names written out are checked. A file whose name is not
		// listed, such as Patch007.class, is never passed to checkFileDate by this method, whether
		// or not it exists on disk.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", new Date(1669099128969L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", new Date(1669099128972L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", new Date(1669099128974L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", new Date(1669099128976L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", new Date(1669099128978L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", new Date(1669099128980L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", new Date(1669099128982L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", new Date(1669099128984L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", new Date(1669099128986L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", new Date(1669099128988L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", new Date(1669099128991L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", new Date(1669099128993L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", new Date(1669099128995L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", new Date(1669099128997L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", new Date(1669099128999L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", new Date(1669099129001L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", new Date(1669099129003L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", new Date(1669099129005L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", new Date(1669099129007L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", new Date(1669099129010L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", new Date(1669099129012L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", new Date(1669099129014L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", new Date(1669099129016L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", new Date(1669099129018L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", new Date(1669099129020L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", new Date(1669099129023L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", new Date(1669099129025L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", new Date(1669099129027L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", new Date(1669099129029L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", new Date(1669099129031L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", new Date(1669099129033L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", new Date(1669099129035L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", new Date(1669099129037L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", new Date(1669099129040L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", new Date(1669099129042L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", new Date(1669099129044L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", new Date(1669099129046L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", new Date(1669099129048L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", new Date(1669099129050L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", new Date(1669099129052L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", new Date(1669099129054L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", new Date(1669099129057L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", new Date(1669099129059L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", new Date(1669099129061L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", new Date(1669099129063L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", new Date(1669099129065L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", new Date(1669099129067L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", new Date(1669099129069L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", new Date(1669099129071L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", new Date(1669099129073L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", new Date(1669099129076L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", new Date(1669099129078L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", new Date(1669099129080L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", new Date(1669099129082L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", new Date(1669099129084L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", new Date(1669099129086L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", new Date(1669099129088L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", new Date(1669099129090L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", new Date(1669099129093L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", new Date(1669099129095L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", new Date(1669099129097L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", new Date(1669099129099L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", new Date(1669099129101L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", new Date(1669099129103L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", new Date(1669099129105L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", new Date(1669099129107L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", new Date(1669099129110L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", new Date(1669099129112L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", new Date(1669099129114L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", new Date(1669099129116L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", new Date(1669099129118L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", new Date(1669099129120L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", new Date(1669099129122L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", new Date(1669099129124L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", new Date(1669099129127L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", new Date(1669099129129L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", new Date(1669099129131L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", new Date(1669099129133L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", new Date(1669099129135L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", new Date(1669099129137L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", new Date(1669099129139L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", new Date(1669099129141L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", new Date(1669099129144L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", new Date(1669099129146L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", new Date(1669099129148L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", new Date(1669099129150L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", new Date(1669099129152L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", new Date(1669099129154L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", new Date(1669099129156L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", new Date(1669099129159L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", new Date(1669099129161L), patch_status);
		// Patch100 follows Patch099. Padding to three digits makes the names sort the same way as
		// text and as numbers: "Patch099" sorts before "Patch100" because the character '0' comes
		// before '1' at the sixth position.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", new Date(1669099129163L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", new Date(1669099129165L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", new Date(1669099129167L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", new Date(1669099129170L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", new Date(1669099129172L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", new Date(1669099129174L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", new Date(1669099129176L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", new Date(1669099129178L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", new Date(1669099129180L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", new Date(1669099129183L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", new Date(1669099129185L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class", new Date(1669099129187L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class", new Date(1669099129189L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class", new Date(1669099129191L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class", new Date(1669099129193L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class", new Date(1669099129196L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class", new Date(1669099129198L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class", new Date(1669099129200L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class", new Date(1669099129202L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class", new Date(1669099129204L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class", new Date(1669099129206L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class", new Date(1669099129208L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class", new Date(1669099129211L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class", new Date(1669099129213L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class", new Date(1669099129215L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class", new Date(1669099129217L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class", new Date(1669099129219L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class", new Date(1669099129221L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class", new Date(1669099129223L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class", new Date(1669099129225L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class", new Date(1669099129227L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class", new Date(1669099129230L), patch_status);
		// Patch132 is the last numbered entry in this run. The file for this class itself,
		// Patch133.class, is listed separately at the end of the class-file entries, so a search
		// for patch class files has to cover both places.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class", new Date(1669099129232L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1669099129234L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", new Date(1669099129236L), patch_status);
		// Version.class is checked like any other file. It has no link to getVersionString below,
		// which returns a string literal and reads no file.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", new Date(1669099129238L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", new Date(1669099129240L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new Date(1669099129242L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new Date(1669099129244L), patch_status);
		// Relative paths here gain one more folder level, emv, between irp and the file name. A
		// typo in any folder name changes which file is examined, and this method cannot notice
		// it, because it only builds strings and passes them on. The check on the resulting path
		// happens inside checkFileDate.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", new Date(1669099129247L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1669099129249L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", new Date(1669099129252L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", new Date(1669099129254L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new Date(1669099129256L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", new Date(1669099129258L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", new Date(1669099129260L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new Date(1669099129262L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new Date(1669099129264L), patch_status);
		// This folder sits two levels below irp (nid, then tokenwalletnid), so its paths have two
		// more backslash-separated segments than the irp-level entries. Here the outer class is
		// listed before its $CachedData nested type. That order is not required, since entries do
		// not depend on each other.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
			new Date(1669099129268L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
			new Date(1669099129270L), patch_status);
		// Class files directly in the nid folder. Several outer classes come with two or more
		// nested-type files, for example AcquiringInstitutionIdIntegrationDriver with
		// $LookUpKeyPrefix and $StructuredDataTag. Because entries are independent, removing only
		// the outer entry would leave the nested files checked and the outer file unchecked.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
			new Date(1669099129273L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129275L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", new Date(1669099129278L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new Date(1669099129280L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new Date(1669099129282L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", new Date(1669099129284L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class", new Date(1669099129287L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class", new Date(1669099129289L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class", new Date(1669099129291L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
			new Date(1669099129293L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
			new Date(1669099129296L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class", new Date(1669099129298L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129300L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class", new Date(1669099129302L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class", new Date(1669099129305L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", new Date(1669099129307L), patch_status);
		// A NamedUserParameters class file appears in this folder and again, further down, in the
		// panhashnid and apmnid folders. The folder part makes them three distinct paths, so each
		// needs its own entry and its own value; matching on the file name alone would confuse
		// them.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new Date(1669099129309L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class", new Date(1669099129311L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", new Date(1669099129313L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class", new Date(1669099129316L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
			new Date(1669099129318L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129320L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", new Date(1669099129322L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			new Date(1669099129325L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			new Date(1669099129327L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			new Date(1669099129329L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new Date(1669099129331L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			new Date(1669099129334L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new Date(1669099129336L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new Date(1669099129338L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", new Date(1669099129341L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new Date(1669099129343L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129345L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", new Date(1669099129348L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class", new Date(1669099129350L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new Date(1669099129352L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129354L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", new Date(1669099129357L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
			new Date(1669099129359L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129362L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new Date(1669099129364L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
			new Date(1669099129366L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class", new Date(1669099129369L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129371L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
			new Date(1669099129373L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
			new Date(1669099129376L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129378L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new Date(1669099129380L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
			new Date(1669099129382L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129385L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
			new Date(1669099129387L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
			new Date(1669099129389L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
			new Date(1669099129391L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new Date(1669099129394L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
			new Date(1669099129396L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new Date(1669099129398L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new Date(1669099129400L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
			new Date(1669099129402L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
			new Date(1669099129405L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new Date(1669099129407L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129409L), patch_status);
		// A single card-folder entry sits here among nid entries. The list is not grouped strictly
		// by folder, so search the whole method when looking for a file, not only the block of its
		// folder. The card folder has four entries in all: this BinTree.class and three more
		// further down.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", new Date(1669099129412L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
			new Date(1669099129415L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
			new Date(1669099129417L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
			new Date(1669099129421L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
			new Date(1669099129424L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
			new Date(1669099129426L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
			new Date(1669099129430L), patch_status);
		// Files in the fuelproductcodemapping folder under nid. ObjectMapper.class here means the
		// file at this exact relative path. The path, not the simple class name, decides which
		// file checkFileDate receives.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
			new Date(1669099129432L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129435L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
			new Date(1669099129437L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class", new Date(1669099129439L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
			new Date(1669099129442L), patch_status);
		// Files in the panhashnid folder, three folder levels below the class root's irp folder.
		// For example, this entry resolves to the root token followed by
		// \irp\java\classes\...\irp\nid\panhashnid\Iso8583PostField$FieldID.class, where the
		// elided middle is the fixed package prefix shared by every class entry.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
			new Date(1669099129444L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", new Date(1669099129447L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new Date(1669099129449L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", new Date(1669099129452L), patch_status);
		// PanHashingDriverConfig is covered by four entries in this group: the nested-type files
		// $HashAlgorithm, $Parameter and $ParameterDefault, then PanHashingDriverConfig.class
		// itself. A source class with nested types produces one file per type, and each file has
		// to be listed for it to be checked here.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
			new Date(1669099129454L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
			new Date(1669099129457L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
			new Date(1669099129459L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", new Date(1669099129461L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class", new Date(1669099129464L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class", new Date(1669099129467L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
			new Date(1669099129469L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new Date(1669099129473L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new Date(1669099129476L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new Date(1669099129479L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new Date(1669099129481L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
			new Date(1669099129487L), patch_status);
		// Files in the apmnid folder. APMDriverConfig is covered by five entries in this group:
		// four nested-type files ($AlternativePaymentMethod, $Parameter, $ParameterDefault,
		// $ParameterRegex) and then APMDriverConfig.class. Adding a nested type to that source
		// class creates a new file, which is not checked until an entry for it is added here.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
			new Date(1669099129490L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new Date(1669099129492L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
			new Date(1669099129494L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
			new Date(1669099129497L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class", new Date(1669099129500L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class", new Date(1669099129502L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class", new Date(1669099129504L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", new Date(1669099129507L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", new Date(1669099129510L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", new Date(1669099129512L), patch_status);
		// ExceptionMessages has three nested-type files listed ahead of its outer file. Each is a
		// separate path with a separate value, such as 1669099129514L for the first, and the outer
		// file follows at 1669099129521L.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new Date(1669099129514L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new Date(1669099129517L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new Date(1669099129519L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class", new Date(1669099129521L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new Date(1669099129524L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new Date(1669099129526L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", new Date(1669099129529L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new Date(1669099129531L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class", new Date(1669099129533L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", new Date(1669099129536L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", new Date(1669099129538L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
			new Date(1669099129540L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class", new Date(1669099129543L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
			new Date(1669099129545L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class", new Date(1669099129547L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class", new Date(1669099129550L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class", new Date(1669099129552L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
			new Date(1669099129554L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new Date(1669099129557L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
			new Date(1669099129559L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
			new Date(1669099129562L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new Date(1669099129564L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new Date(1669099129566L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
			new Date(1669099129569L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new Date(1669099129571L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new Date(1669099129574L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new Date(1669099129576L), patch_status);
		// Files in a crypto folder under nid\apmnid, one level deeper than the apmnid entries
		// above. Class names that look alike elsewhere in the list still name different files
		// here, because the folder chain differs.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class", new Date(1669099129579L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class", new Date(1669099129581L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
			new Date(1669099129584L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class", new Date(1669099129586L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new Date(1669099129589L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new Date(1669099129591L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new Date(1669099129594L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new Date(1669099129596L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
			new Date(1669099129599L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class", new Date(1669099129601L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class", new Date(1669099129603L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new Date(1669099129606L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class", new Date(1669099129608L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
			new Date(1669099129611L), patch_status);
		// Names ending in $1, $2 or $3 are the files Java gives to anonymous classes, numbered in
		// order within their outer class. This outer class has three of them listed, each a
		// separate entry. If the source of an outer class changes how many anonymous classes it
		// has, the set of files on disk changes with it, while this list stays as written.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new Date(1669099129613L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new Date(1669099129616L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new Date(1669099129618L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class", new Date(1669099129621L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class", new Date(1669099129623L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
			new Date(1669099129625L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
			new Date(1669099129628L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new Date(1669099129630L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new Date(1669099129633L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new Date(1669099129635L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new Date(1669099129638L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
			new Date(1669099129640L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new Date(1669099129642L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new Date(1669099129645L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new Date(1669099129647L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new Date(1669099129650L), patch_status);
		// Files in a model folder under crypto, four folder levels below irp (nid, apmnid, crypto,
		// model). Deeper paths change nothing in the call; only the string grows.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", new Date(1669099129653L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
			new Date(1669099129655L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
			new Date(1669099129658L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
			new Date(1669099129660L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", new Date(1669099129663L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
			new Date(1669099129665L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
			new Date(1669099129668L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
			new Date(1669099129670L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", new Date(1669099129673L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
			new Date(1669099129675L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
			new Date(1669099129678L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
			new Date(1669099129680L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", new Date(1669099129683L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
			new Date(1669099129685L), patch_status);
		// This util folder lives under nid\apmnid\crypto and is a different folder from the util
		// folder at the top of the list. The full relative path, not the last folder name, decides
		// which file is examined.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
			new Date(1669099129688L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", new Date(1669099129691L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class", new Date(1669099129693L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
			new Date(1669099129696L), patch_status);
		// Files in a process folder under apmnid. As elsewhere, each outer class and each of its
		// $-suffixed nested or anonymous types is listed as its own file.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
			new Date(1669099129699L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", new Date(1669099129701L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
			new Date(1669099129703L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
			new Date(1669099129706L), patch_status);
		// CurrencyHelper.class also appears near the top, under util. The two entries name
		// different folders and so different files, each with its own value: 1669099128843L there
		// and 1669099129708L here.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class", new Date(1669099129708L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
			new Date(1669099129711L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
			new Date(1669099129713L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
			new Date(1669099129716L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
			new Date(1669099129718L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
			new Date(1669099129720L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
			new Date(1669099129723L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
			new Date(1669099129725L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
			new Date(1669099129728L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
			new Date(1669099129730L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
			new Date(1669099129733L), patch_status);
		// Class files in a bin package folder inside java\classes. This folder is distinct from
		// irp\bin, where messages.dll is checked near the end, because the paths above them
		// differ.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", new Date(1669099129736L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", new Date(1669099129738L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new Date(1669099129740L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", new Date(1669099129742L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", new Date(1669099129744L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1669099129747L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new Date(1669099129749L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1669099129751L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new Date(1669099129753L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new Date(1669099129756L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new Date(1669099129759L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new Date(1669099129762L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", new Date(1669099129764L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", new Date(1669099129767L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", new Date(1669099129769L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", new Date(1669099129772L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", new Date(1669099129774L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", new Date(1669099129776L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", new Date(1669099129778L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", new Date(1669099129781L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", new Date(1669099129783L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", new Date(1669099129785L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new Date(1669099129787L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new Date(1669099129789L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new Date(1669099129792L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new Date(1669099129794L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new Date(1669099129796L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new Date(1669099129798L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new Date(1669099129800L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new Date(1669099129802L), patch_status);
		// Three more card-folder entries, joining the BinTree.class entry made earlier, for four
		// card entries in all.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", new Date(1669099129805L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", new Date(1669099129808L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", new Date(1669099129810L), patch_status);
		// Files in an sdk folder under the class tree's irp folder. That folder is not the package
		// that supplies the imported APatch and PatchStatus types, because its path is built from
		// the irp folder, not from the package of those imports.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", new Date(1669099129813L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1669099129815L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", new Date(1669099129817L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", new Date(1669099129819L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new Date(1669099129821L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", new Date(1669099129824L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", new Date(1669099129826L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", new Date(1669099129828L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new Date(1669099129830L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new Date(1669099129832L), patch_status);
		// Files in an ipc folder. The single-line and two-line entries here differ only in layout;
		// every call passes the same three kinds of argument.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", new Date(1669099129835L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class", new Date(1669099129837L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class", new Date(1669099129839L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class", new Date(1669099129841L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class", new Date(1669099129844L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", new Date(1669099129846L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			new Date(1669099129848L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", new Date(1669099129850L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", new Date(1669099129852L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", new Date(1669099129854L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
			new Date(1669099129857L), patch_status);
		// Files in an xml folder and, further down, in many of its subfolders, most of which hold
		// their own ObjectFactory.class. Each of those is a separate path and needs a separate
		// entry. For example, xml\ObjectFactory.class is checked here, and
		// xml\accountownerdatasensitive\ObjectFactory.class two entries later.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new Date(1669099129860L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1669099129862L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", new Date(1669099129864L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
			new Date(1669099129867L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class", new Date(1669099129869L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new Date(1669099129872L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", new Date(1669099129875L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", new Date(1669099129877L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", new Date(1669099129880L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", new Date(1669099129882L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
			new Date(1669099129884L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", new Date(1669099129887L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", new Date(1669099129889L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", new Date(1669099129892L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", new Date(1669099129894L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", new Date(1669099129897L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", new Date(1669099129899L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
			new Date(1669099129902L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", new Date(1669099129904L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", new Date(1669099129906L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
			new Date(1669099129909L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
			new Date(1669099129911L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", new Date(1669099129913L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", new Date(1669099129916L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
			new Date(1669099129918L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
			new Date(1669099129921L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", new Date(1669099129923L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", new Date(1669099129925L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", new Date(1669099129928L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", new Date(1669099129930L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", new Date(1669099129932L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", new Date(1669099129935L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", new Date(1669099129937L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", new Date(1669099129940L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", new Date(1669099129942L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", new Date(1669099129944L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			new Date(1669099129947L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
			new Date(1669099129949L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
			new Date(1669099129951L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", new Date(1669099129954L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", new Date(1669099129956L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
			new Date(1669099129959L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
			new Date(1669099129961L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", new Date(1669099129963L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", new Date(1669099129966L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", new Date(1669099129968L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", new Date(1669099129970L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
			new Date(1669099129973L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
			new Date(1669099129975L), patch_status);

		// The events-folder class files begin after a blank line. The blank line only separates
		// groups visually and has no effect on the calls. The value here, 1669099129979L, is 4
		// more than the 1669099129975L of the entry just above.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
			new Date(1669099129979L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new Date(1669099129981L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
			new Date(1669099129983L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
			new Date(1669099129986L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
			new Date(1669099129988L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
			new Date(1669099129990L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new Date(1669099129993L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new Date(1669099129995L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
			new Date(1669099129997L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new Date(1669099130000L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
			new Date(1669099130002L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
			new Date(1669099130004L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			new Date(1669099130007L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
			new Date(1669099130009L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class", new Date(1669099130011L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new Date(1669099130014L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
			new Date(1669099130016L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
			new Date(1669099130018L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
			new Date(1669099130021L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new Date(1669099130023L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new Date(1669099130025L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
			new Date(1669099130027L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new Date(1669099130030L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new Date(1669099130032L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
			new Date(1669099130035L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new Date(1669099130037L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new Date(1669099130039L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new Date(1669099130041L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new Date(1669099130044L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class", new Date(1669099130046L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new Date(1669099130048L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
			new Date(1669099130051L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
			new Date(1669099130053L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
			new Date(1669099130055L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
			new Date(1669099130058L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new Date(1669099130060L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new Date(1669099130062L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new Date(1669099130065L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			new Date(1669099130067L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
			new Date(1669099130069L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class", new Date(1669099130072L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
			new Date(1669099130074L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
			new Date(1669099130076L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
			new Date(1669099130078L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
			new Date(1669099130081L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
			new Date(1669099130083L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
			new Date(1669099130086L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
			new Date(1669099130088L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new Date(1669099130090L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new Date(1669099130093L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new Date(1669099130095L), patch_status);
		// The list returns to xml subfolders after the events block. Where an entry is placed does
		// not tie it to any folder, so keeping related entries together is a readability choice,
		// not a rule the code enforces.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", new Date(1669099130098L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
			new Date(1669099130100L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", new Date(1669099130103L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", new Date(1669099130105L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
			new Date(1669099130107L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", new Date(1669099130110L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", new Date(1669099130112L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", new Date(1669099130115L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", new Date(1669099130117L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", new Date(1669099130119L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", new Date(1669099130122L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", new Date(1669099130124L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
			new Date(1669099130127L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
			new Date(1669099130129L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
			new Date(1669099130132L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
			new Date(1669099130135L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", new Date(1669099130137L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", new Date(1669099130140L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
			new Date(1669099130143L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
			new Date(1669099130145L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", new Date(1669099130148L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", new Date(1669099130150L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", new Date(1669099130153L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", new Date(1669099130155L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", new Date(1669099130157L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", new Date(1669099130160L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", new Date(1669099130162L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", new Date(1669099130165L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", new Date(1669099130167L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", new Date(1669099130169L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", new Date(1669099130172L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", new Date(1669099130174L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", new Date(1669099130176L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", new Date(1669099130179L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", new Date(1669099130181L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", new Date(1669099130183L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", new Date(1669099130186L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", new Date(1669099130188L), patch_status);
		// Files in an additionalamountdata folder under xml, then one more xml subfolder below.
		// These are checked by the same call as every other class file.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
			new Date(1669099130191L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class", new Date(1669099130193L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class", new Date(1669099130195L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
			new Date(1669099130198L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
			new Date(1669099130200L), patch_status);
		// Files in a crypto\impl\rg7000 folder directly under irp. It differs from the
		// nid\apmnid\crypto folder above, so entries in the two groups never name the same file,
		// even where class names look alike.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", new Date(1669099130203L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class", new Date(1669099130205L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
			new Date(1669099130208L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class", new Date(1669099130210L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
			new Date(1669099130212L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new Date(1669099130215L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class", new Date(1669099130217L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
			new Date(1669099130219L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
			new Date(1669099130222L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
			new Date(1669099130224L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class", new Date(1669099130226L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
			new Date(1669099130228L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class", new Date(1669099130231L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
			new Date(1669099130233L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new Date(1669099130235L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
			new Date(1669099130238L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
			new Date(1669099130240L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
			new Date(1669099130242L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
			new Date(1669099130244L), patch_status);

		// Another group of events-folder entries follows a blank line. As elsewhere, each call
		// stands alone, receives the same status object, and carries its own value, starting here
		// at 1669099130251L.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
			new Date(1669099130251L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
			new Date(1669099130254L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
			new Date(1669099130257L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
			new Date(1669099130261L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
			new Date(1669099130264L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
			new Date(1669099130267L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
			new Date(1669099130271L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
			new Date(1669099130274L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
			new Date(1669099130278L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
			new Date(1669099130281L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
			new Date(1669099130284L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
			new Date(1669099130288L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
			new Date(1669099130291L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
			new Date(1669099130294L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
			new Date(1669099130297L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
			new Date(1669099130301L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
			new Date(1669099130304L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
			new Date(1669099130307L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
			new Date(1669099130310L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
			new Date(1669099130314L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
			new Date(1669099130317L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new Date(1669099130320L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new Date(1669099130323L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
			new Date(1669099130326L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new Date(1669099130329L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
			new Date(1669099130332L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
			new Date(1669099130335L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new Date(1669099130339L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new Date(1669099130342L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new Date(1669099130345L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new Date(1669099130348L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new Date(1669099130351L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new Date(1669099130354L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
			new Date(1669099130358L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
			new Date(1669099130361L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new Date(1669099130364L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
			new Date(1669099130367L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new Date(1669099130370L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new Date(1669099130373L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
			new Date(1669099130377L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
			new Date(1669099130380L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
			new Date(1669099130383L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new Date(1669099130386L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
			new Date(1669099130389L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
			new Date(1669099130392L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
			new Date(1669099130396L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new Date(1669099130399L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
			new Date(1669099130402L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class", new Date(1669099130405L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class", new Date(1669099130408L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class", new Date(1669099130411L), patch_status);
		// This class's own file is part of the list, with 1669099130412L, which is 1598 ms above
		// the 1669099128814L of the first class entry. Rebuilding this class writes a new file at
		// this path, while the value written here stays as it is unless edited by hand.
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class", new Date(1669099130412L), patch_status);

		// Library jars in irp\java\lib rather than class files. The version numbers are part of
		// each file name, so a jar whose name carries a different version is a different path and
		// is not checked here. The value 1669099026397L is 104015 ms below the 1669099130412L of
		// the entry just above.
		checkFileDate(p + "\\irp\\java\\lib\\commons-lang3-3.5.jar", new Date(1669099026397L), patch_status);
		checkFileDate(p + "\\irp\\java\\lib\\gson-2.9.0.jar", new Date(1669099026400L), patch_status);
		// A file in irp\bin, outside the java tree. The same checkFileDate call handles it, so the
		// helper is given paths of any file type, not only class files.
		checkFileDate(p + "\\irp\\bin\\messages.dll", new Date(1669099043784L), patch_status);

		// Property files kept beside the event class files in the events folder. The .properties
		// suffix shows they are text resources rather than classes, but the same call checks them.
		// The _en file is separate from the plain one, and their values differ by 6 ms
		// (1669099068334L and 1669099068340L).
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
			new Date(1669099068334L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			new Date(1669099068340L), patch_status);

		// JSON files in irp\resources. The digits in these names are part of the literal file
		// names and have no link to the Date argument. The two values differ by 1 ms
		// (1669099027414L and 1669099027415L).
		checkFileDate(p + "\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new Date(1669099027414L), patch_status);
		checkFileDate(p + "\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new Date(1669099027415L), patch_status);
		// A .chm file in irp\doc, checked by the same call as the code files, so documentation
		// takes part in the validation in the same way.
		checkFileDate(p + "\\irp\\doc\\ug_irp.chm", new Date(1669099091910L), patch_status);

		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
			new Date(1669099125024L), patch_status);
		checkFileDate(p + "\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
			new Date(1669099125025L), patch_status);
		checkFileDate(p + "\\irp\\bin\\messages.dll", new Date(1669099125022L), patch_status);

		// Returns the same object created at the start, now carrying whatever the checkFileDate
		// calls stored in it. If no call recorded anything, the caller gets the object exactly as
		// the PatchStatus constructor left it.
		return patch_status;
	}

	/**
	 * Returns a constant description string. Nothing in it depends on the file checks, so the
	 * result is the same whether or not doValidation has run or what it recorded.
	 */
	@Override
	protected String getDescription()
	{
		// The text is returned exactly as written, including its leading identifier and trailing
		// period. Changing it changes only this returned string, not any check.
		return "POST-107526: Allow 03xx pass-through in Transaction Manager.";
	}

	/**
	 * Returns a constant dotted version string. Its fourth dot-separated field, 133, matches the
	 * number in this class's name, Patch133. A new patch class needs its own string here, because
	 * nothing derives it from the class name.
	 */
	@Override
	protected String getVersionString()
	{
		// The leading v is part of the literal, so splitting this string on dots gives "v5", "0",
		// "00", "133" and "816549", and the first field is "v5", not "5".
		return "v5.0.00.133.816549";
	}
}
