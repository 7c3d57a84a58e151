/*
 * Runs a fixed file check for one numbered maintenance patch. doValidation walks a long,
 * hand-written list of paths under a percent-delimited root token: class files of the irp
 * packages, two jar libraries, a native DLL, event description property files, two JSON resources
 * and a help file. It hands each path, with a java.sql.Date built from a millisecond literal, to
 * the inherited checkFileDate. One PatchStatus is created per run, passed to every call in turn
 * and then returned, so it is the only state the checks share and the method's only result. The
 * list has no loop or branch, so every entry is passed on every run, in the order written;
 * getDescription and getVersionString return constant text that labels the patch.
 */
package belvidor.realtime.irp;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Declares no fields and no constructor, so the implicit no-argument constructor runs APatch's
 * no-argument constructor and an instance holds no state of its own. Everything doValidation
 * produces lives in the PatchStatus it returns. The three protected methods carry all the
 * patch-specific data: the paths with their millisecond values, the description text and the
 * version label.
 */
public class Patch144 extends APatch {

    /**
     * Gets its result purely by side effect on one status object. It never inspects that object
     * between calls, so whether a result for one file affects later entries is decided only inside
     * checkFileDate. There is no try/catch here, so if any checkFileDate call throws, the method
     * leaves at that entry, later paths are not passed on and no status is returned. Each run
     * builds a new java.sql.Date for every entry, so the cost grows with the length of the list.
     */
    protected PatchStatus doValidation() {
        // A new status per invocation means two runs of doValidation never mix their results. The
        // same reference goes into every checkFileDate call below and is returned at the end, so
        // whatever those calls record in it is exactly what the caller of doValidation receives.
        PatchStatus current = new PatchStatus();
        // The backslashes are doubled because a lone backslash starts an escape in a Java string
        // literal; at run time the text reads irp\java\classes\... with single backslashes. The
        // percent-delimited token at the front reaches checkFileDate unchanged, since this class
        // does nothing to resolve it. The emv group begins here and runs through
        // TlvICC$StructuredDataTag, and two of its paths are passed a second time at its end.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class",
                new java.sql.Date(1690794376800L), current);
        // The L suffix is required because 1690794376803 is far beyond Integer.MAX_VALUE
        // (2147483647); without it the literal would not compile. java.sql.Date(long) takes a
        // count of milliseconds since the epoch. The gap to the previous entry is 1690794376803 -
        // 1690794376800 = 3 ms, and most neighbouring entries in the class list are two or three
        // milliseconds apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
                new java.sql.Date(1690794376803L), current);
        // No call reads anything an earlier call produced except through the shared current
        // argument. An entry can therefore be moved, added or removed without touching its
        // neighbours, as long as each call still gets current as its third argument.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class",
                new java.sql.Date(1690794376806L), current);
        // A second Tlv.class is listed later under the util package. The two paths differ only in
        // the emv or util directory, so each one has to be kept or changed on its own.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class",
                new java.sql.Date(1690794376808L), current);
        // A call is wrapped over three lines only because the path literal is long. The arguments
        // are still the path, the java.sql.Date and current, in that order, exactly as in the
        // one-line calls.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
                new java.sql.Date(1690794376811L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class",
                new java.sql.Date(1690794376814L), current);
        // XEmvUnableToExtract is the only name in the emv group that starts with X. It is passed
        // the same way as every other entry: one path, one millisecond value and the shared
        // status.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class",
                new java.sql.Date(1690794376816L), current);
        // This path was already passed near the start of this method with 1690794376803. Here it
        // goes to checkFileDate again with 1690794376819, 16 ms larger, and the same current
        // object, so the method makes two calls for this one file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class",
                new java.sql.Date(1690794376819L), current);
        // Likewise a second call for TlvICC$StructuredDataTag.class: the first used 1690794376811
        // and this one uses 1690794376822, 11 ms larger. Removing either line changes which values
        // checkFileDate receives for this file.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class",
                new java.sql.Date(1690794376822L), current);
        // The bin group starts here. It covers BinRangeLeaf and BinRangeTree, the
        // VisaBinLoadARDEFFileData files, VisaBinLoader, VisaBinParser with its nested files and
        // the names starting with X; eight of the nested paths are passed again at the group's
        // end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",
                new java.sql.Date(1690794376825L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",
                new java.sql.Date(1690794376828L), current);
        // The nested $Fields file is listed before its outer VisaBinLoadARDEFFileData.class.
        // Neither call depends on the other, so their relative order carries no meaning here.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
                new java.sql.Date(1690794376831L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",
                new java.sql.Date(1690794376834L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",
                new java.sql.Date(1690794376836L), current);
        // VisaBinParser has seven nested entries in this group, $1, $AccountFunding, $BinFields,
        // $Constants, $ErrorCodes, $ExcludeIndicator and $UserParameters, all listed before
        // VisaBinParser.class itself.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
                new java.sql.Date(1690794376839L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
                new java.sql.Date(1690794376842L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
                new java.sql.Date(1690794376845L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
                new java.sql.Date(1690794376847L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
                new java.sql.Date(1690794376850L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
                new java.sql.Date(1690794376853L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
                new java.sql.Date(1690794376856L), current);
        // VisaBinParser.class closes the parser entries. Its value, 1690794376859, is 20 ms above
        // that of the first nested entry, $1 at 1690794376839.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",
                new java.sql.Date(1690794376859L), current);
        // The nine X-prefixed names of the bin package follow, from
        // XBinLoadAccountFundingFileSyntaxError to XUserParametersError. Unlike the nested parser
        // files, each of these nine is passed only once in this method.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",
                new java.sql.Date(1690794376861L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",
                new java.sql.Date(1690794376865L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",
                new java.sql.Date(1690794376868L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",
                new java.sql.Date(1690794376870L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",
                new java.sql.Date(1690794376873L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",
                new java.sql.Date(1690794376876L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",
                new java.sql.Date(1690794376878L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",
                new java.sql.Date(1690794376881L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",
                new java.sql.Date(1690794376884L), current);
        // From here to the end of the bin group, each call passes again a path already listed
        // above: VisaBinLoadARDEFFileData$Fields and the seven VisaBinParser nested files, eight
        // in all. The second values are larger: $Fields goes from 1690794376831 to 1690794376887,
        // a 56 ms difference, and the parser entries differ by 49 or 50 ms.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",
                new java.sql.Date(1690794376887L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",
                new java.sql.Date(1690794376889L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",
                new java.sql.Date(1690794376892L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",
                new java.sql.Date(1690794376895L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",
                new java.sql.Date(1690794376897L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",
                new java.sql.Date(1690794376900L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",
                new java.sql.Date(1690794376903L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",
                new java.sql.Date(1690794376905L), current);
        // The util group starts here and runs through XMLDataHelper, each outer class file listed
        // together with the files for its nested types. Nineteen nested paths from this group are
        // passed a second time right after it.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
                new java.sql.Date(1690794376909L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
                new java.sql.Date(1690794376912L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",
                new java.sql.Date(1690794376915L), current);
        // BanknetDataHelper$StructuredDataKeys comes before its outer class and is one of the util
        // nested paths passed again in the block that follows this group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794376918L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",
                new java.sql.Date(1690794376920L), current);
        // Constants has four nested entries, $Base64, $CryptoAlgorithm, $KeyStoreManager and
        // $MdesTokenToPan, listed before Constants.class. All four are passed again after the
        // group, while Constants.class is passed only once.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
                new java.sql.Date(1690794376923L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
                new java.sql.Date(1690794376925L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
                new java.sql.Date(1690794376928L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
                new java.sql.Date(1690794376930L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",
                new java.sql.Date(1690794376933L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",
                new java.sql.Date(1690794376935L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",
                new java.sql.Date(1690794376938L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",
                new java.sql.Date(1690794376941L), current);
        // This CurrencyHelper.class sits in util. A different CurrencyHelper.class under
        // nid\apmnid\process is listed further down; the two paths are distinct because their
        // directories differ, so each needs its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",
                new java.sql.Date(1690794376943L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",
                new java.sql.Date(1690794376946L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",
                new java.sql.Date(1690794376948L), current);
        // EComSecurity's three nested files, $AuthDataTypes, $Eci and $Field, are all passed a
        // second time in the block after this group; EComSecurity.class itself is passed once.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
                new java.sql.Date(1690794376951L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
                new java.sql.Date(1690794376954L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
                new java.sql.Date(1690794376956L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",
                new java.sql.Date(1690794376959L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",
                new java.sql.Date(1690794376962L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",
                new java.sql.Date(1690794376964L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",
                new java.sql.Date(1690794376967L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",
                new java.sql.Date(1690794376970L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",
                new java.sql.Date(1690794376972L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",
                new java.sql.Date(1690794376975L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794376978L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper.class",
                new java.sql.Date(1690794376980L), current);
        // MessageHelper's $PrivBit and $TranType both come back in the repeated block after this
        // group, each with a larger value than here.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
                new java.sql.Date(1690794376983L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
                new java.sql.Date(1690794376986L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",
                new java.sql.Date(1690794376989L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",
                new java.sql.Date(1690794376991L), current);
        // The two StructuredDataUtils nested files are among the longest paths in the util group,
        // and both are passed again after it.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
                new java.sql.Date(1690794376994L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
                new java.sql.Date(1690794376997L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",
                new java.sql.Date(1690794376999L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",
                new java.sql.Date(1690794377002L), current);
        // Tlv$DefaultLength belongs to the util Tlv and not to the emv Tlv listed earlier. Of the
        // two Tlv classes, only the util one has a nested entry in this list.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
                new java.sql.Date(1690794377004L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",
                new java.sql.Date(1690794377007L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
                new java.sql.Date(1690794377009L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",
                new java.sql.Date(1690794377012L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",
                new java.sql.Date(1690794377015L), current);
        // XMLDataHelper's two nested files end the first pass of the util group;
        // XMLDataHelper.class itself follows and is the last util entry passed only once.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794377017L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
                new java.sql.Date(1690794377020L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class",
                new java.sql.Date(1690794377022L), current);
        // From here to XMLDataHelper$SubTags, every call repeats a util nested path already listed
        // in the group above, nineteen in all, and none of them is an outer class file. For
        // example, Constants$Base64 was first passed with 1690794376923 and is passed here with
        // 1690794377033, 110 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class",
                new java.sql.Date(1690794377025L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",
                new java.sql.Date(1690794377028L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794377030L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",
                new java.sql.Date(1690794377033L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",
                new java.sql.Date(1690794377035L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class",
                new java.sql.Date(1690794377038L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",
                new java.sql.Date(1690794377041L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",
                new java.sql.Date(1690794377043L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",
                new java.sql.Date(1690794377046L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",
                new java.sql.Date(1690794377048L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MerchantHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794377051L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",
                new java.sql.Date(1690794377054L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",
                new java.sql.Date(1690794377057L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",
                new java.sql.Date(1690794377060L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",
                new java.sql.Date(1690794377062L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",
                new java.sql.Date(1690794377065L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",
                new java.sql.Date(1690794377068L), current);
        // The step from the previous entry is 6 ms (1690794377074 - 1690794377068), wider than
        // most neighbours. Nothing in this method depends on the size of a step; each value is
        // tied only to the path in its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",
                new java.sql.Date(1690794377074L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",
                new java.sql.Date(1690794377076L), current);
        // The root irp package group starts here. It lists the AFD drivers, DeleteDirectory,
        // EventId, the run of earlier patch classes, RemoveFile, Version and
        // XInvalidDriverParameters; the nested DeleteDirectory and RemoveFile paths are passed
        // again after it.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",
                new java.sql.Date(1690794377085L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class",
                new java.sql.Date(1690794377088L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
                new java.sql.Date(1690794377090L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class",
                new java.sql.Date(1690794377093L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class",
                new java.sql.Date(1690794377095L), current);
        // The earlier patch classes are listed one per call from Patch001 to Patch143, 135 names
        // in all. The run has no entry for 007, 008, 012, 014, 015, 022, 041 or 060, so no call
        // here covers those names. Patch144.class, the file for this class, is not in this run; it
        // is listed near the end of the method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class",
                new java.sql.Date(1690794377098L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class",
                new java.sql.Date(1690794377100L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class",
                new java.sql.Date(1690794377103L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class",
                new java.sql.Date(1690794377106L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class",
                new java.sql.Date(1690794377108L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class",
                new java.sql.Date(1690794377111L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class",
                new java.sql.Date(1690794377114L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class",
                new java.sql.Date(1690794377116L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class",
                new java.sql.Date(1690794377119L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class",
                new java.sql.Date(1690794377122L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class",
                new java.sql.Date(1690794377125L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class",
                new java.sql.Date(1690794377128L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class",
                new java.sql.Date(1690794377131L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class",
                new java.sql.Date(1690794377133L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class",
                new java.sql.Date(1690794377136L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class",
                new java.sql.Date(1690794377139L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class",
                new java.sql.Date(1690794377141L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class",
                new java.sql.Date(1690794377144L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class",
                new java.sql.Date(1690794377147L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class",
                new java.sql.Date(1690794377150L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class",
                new java.sql.Date(1690794377154L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class",
                new java.sql.Date(1690794377157L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class",
                new java.sql.Date(1690794377161L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class",
                new java.sql.Date(1690794377164L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class",
                new java.sql.Date(1690794377167L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class",
                new java.sql.Date(1690794377169L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class",
                new java.sql.Date(1690794377172L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class",
                new java.sql.Date(1690794377176L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class",
                new java.sql.Date(1690794377179L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class",
                new java.sql.Date(1690794377182L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class",
                new java.sql.Date(1690794377185L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class",
                new java.sql.Date(1690794377187L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class",
                new java.sql.Date(1690794377190L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class",
                new java.sql.Date(1690794377193L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class",
                new java.sql.Date(1690794377195L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class",
                new java.sql.Date(1690794377198L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class",
                new java.sql.Date(1690794377201L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class",
                new java.sql.Date(1690794377203L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class",
                new java.sql.Date(1690794377206L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class",
                new java.sql.Date(1690794377208L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class",
                new java.sql.Date(1690794377211L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class",
                new java.sql.Date(1690794377213L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class",
                new java.sql.Date(1690794377215L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class",
                new java.sql.Date(1690794377218L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class",
                new java.sql.Date(1690794377220L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class",
                new java.sql.Date(1690794377223L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class",
                new java.sql.Date(1690794377225L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class",
                new java.sql.Date(1690794377228L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class",
                new java.sql.Date(1690794377230L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class",
                new java.sql.Date(1690794377233L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class",
                new java.sql.Date(1690794377235L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class",
                new java.sql.Date(1690794377238L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class",
                new java.sql.Date(1690794377240L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class",
                new java.sql.Date(1690794377243L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class",
                new java.sql.Date(1690794377247L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class",
                new java.sql.Date(1690794377249L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class",
                new java.sql.Date(1690794377252L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class",
                new java.sql.Date(1690794377254L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class",
                new java.sql.Date(1690794377257L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class",
                new java.sql.Date(1690794377260L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class",
                new java.sql.Date(1690794377262L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class",
                new java.sql.Date(1690794377265L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class",
                new java.sql.Date(1690794377267L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class",
                new java.sql.Date(1690794377270L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class",
                new java.sql.Date(1690794377272L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class",
                new java.sql.Date(1690794377275L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class",
                new java.sql.Date(1690794377277L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class",
                new java.sql.Date(1690794377280L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class",
                new java.sql.Date(1690794377282L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class",
                new java.sql.Date(1690794377285L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class",
                new java.sql.Date(1690794377287L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class",
                new java.sql.Date(1690794377290L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class",
                new java.sql.Date(1690794377292L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class",
                new java.sql.Date(1690794377295L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class",
                new java.sql.Date(1690794377297L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class",
                new java.sql.Date(1690794377300L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class",
                new java.sql.Date(1690794377302L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class",
                new java.sql.Date(1690794377305L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class",
                new java.sql.Date(1690794377307L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class",
                new java.sql.Date(1690794377310L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class",
                new java.sql.Date(1690794377312L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class",
                new java.sql.Date(1690794377315L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class",
                new java.sql.Date(1690794377317L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class",
                new java.sql.Date(1690794377320L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class",
                new java.sql.Date(1690794377323L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class",
                new java.sql.Date(1690794377325L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class",
                new java.sql.Date(1690794377328L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class",
                new java.sql.Date(1690794377330L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class",
                new java.sql.Date(1690794377333L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class",
                new java.sql.Date(1690794377335L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class",
                new java.sql.Date(1690794377338L), current);
        // Patch100 onward keeps the same three-digit width as the zero-padded numbers before it,
        // so every name in this run has the form PatchNNN.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class",
                new java.sql.Date(1690794377340L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class",
                new java.sql.Date(1690794377343L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class",
                new java.sql.Date(1690794377345L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class",
                new java.sql.Date(1690794377347L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class",
                new java.sql.Date(1690794377350L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class",
                new java.sql.Date(1690794377353L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class",
                new java.sql.Date(1690794377355L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class",
                new java.sql.Date(1690794377358L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class",
                new java.sql.Date(1690794377361L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class",
                new java.sql.Date(1690794377363L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class",
                new java.sql.Date(1690794377366L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class",
                new java.sql.Date(1690794377369L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class",
                new java.sql.Date(1690794377371L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class",
                new java.sql.Date(1690794377374L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class",
                new java.sql.Date(1690794377377L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class",
                new java.sql.Date(1690794377380L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class",
                new java.sql.Date(1690794377383L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class",
                new java.sql.Date(1690794377385L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class",
                new java.sql.Date(1690794377388L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class",
                new java.sql.Date(1690794377391L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class",
                new java.sql.Date(1690794377394L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class",
                new java.sql.Date(1690794377396L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class",
                new java.sql.Date(1690794377401L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class",
                new java.sql.Date(1690794377404L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class",
                new java.sql.Date(1690794377406L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class",
                new java.sql.Date(1690794377409L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class",
                new java.sql.Date(1690794377412L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class",
                new java.sql.Date(1690794377415L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class",
                new java.sql.Date(1690794377417L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class",
                new java.sql.Date(1690794377420L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class",
                new java.sql.Date(1690794377423L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class",
                new java.sql.Date(1690794377425L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class",
                new java.sql.Date(1690794377428L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class",
                new java.sql.Date(1690794377430L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch134.class",
                new java.sql.Date(1690794377433L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch135.class",
                new java.sql.Date(1690794377436L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch136.class",
                new java.sql.Date(1690794377438L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch137.class",
                new java.sql.Date(1690794377441L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch138.class",
                new java.sql.Date(1690794377443L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch139.class",
                new java.sql.Date(1690794377445L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch140.class",
                new java.sql.Date(1690794377448L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch141.class",
                new java.sql.Date(1690794377451L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch142.class",
                new java.sql.Date(1690794377454L), current);
        // Patch143 ends the run of earlier patches. Its value, 1690794377457, is 359 ms above
        // Patch001's 1690794377098.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch143.class",
                new java.sql.Date(1690794377457L), current);
        // RemoveFile$File_info, RemoveFile, Version and XInvalidDriverParameters close the root
        // group, before the two nested root paths are passed again.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
                new java.sql.Date(1690794377460L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class",
                new java.sql.Date(1690794377462L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class",
                new java.sql.Date(1690794377465L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class",
                new java.sql.Date(1690794377467L), current);
        // DeleteDirectory$Dirpath.class was first passed with 1690794377090, and this call passes
        // it with 1690794377470, 380 ms larger. The next call does the same for
        // RemoveFile$File_info.class: 1690794377460 first and 1690794377473 here, 13 ms apart.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",
                new java.sql.Date(1690794377470L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",
                new java.sql.Date(1690794377473L), current);
        // The ipc group starts here. It covers an endpoint filter, the HTTPClient classes,
        // HTTPSapFactory, the QuadByteBigEndianLength Sap classes and the TPDU filter and factory;
        // QuadByteBigEndianLengthSapFactory$Config is passed a second time at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",
                new java.sql.Date(1690794377476L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class",
                new java.sql.Date(1690794377479L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",
                new java.sql.Date(1690794377482L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class",
                new java.sql.Date(1690794377485L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class",
                new java.sql.Date(1690794377487L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",
                new java.sql.Date(1690794377490L), current);
        // The $Config file comes before its outer QuadByteBigEndianLengthSapFactory.class, and it
        // is the only nested path in the ipc group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
                new java.sql.Date(1690794377493L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",
                new java.sql.Date(1690794377495L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthServerSap.class",
                new java.sql.Date(1690794377498L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",
                new java.sql.Date(1690794377501L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",
                new java.sql.Date(1690794377504L), current);
        // This is the second call for QuadByteBigEndianLengthSapFactory$Config.class:
        // 1690794377493 earlier, 1690794377506 here, 13 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",
                new java.sql.Date(1690794377506L), current);
        // The nid\apmnid\crypto group starts here. CryptoInfo contributes five nested files,
        // GooglePayDecrypter one numbered file and GooglePublicKeyLoader three numbered ones;
        // those nine nested paths are passed again at the end of the group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",
                new java.sql.Date(1690794377510L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",
                new java.sql.Date(1690794377513L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",
                new java.sql.Date(1690794377517L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",
                new java.sql.Date(1690794377519L), current);
        // CryptoInfo's five nested entries, $FlagImpl, $IFlag, $Option, $Parameter and
        // $XInvalidArgumentException, precede CryptoInfo.class, and all five are passed again
        // after the group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
                new java.sql.Date(1690794377523L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
                new java.sql.Date(1690794377525L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
                new java.sql.Date(1690794377528L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
                new java.sql.Date(1690794377531L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
                new java.sql.Date(1690794377534L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",
                new java.sql.Date(1690794377537L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",
                new java.sql.Date(1690794377540L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ExtractedKeyPair.class",
                new java.sql.Date(1690794377542L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
                new java.sql.Date(1690794377545L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",
                new java.sql.Date(1690794377548L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",
                new java.sql.Date(1690794377551L), current);
        // GooglePublicKeyLoader has three numbered nested entries, $1 to $3, listed before
        // GooglePublicKeyLoader.class. The digit after the dollar sign is part of each path
        // string, so $1, $2 and $3 are three separate calls.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
                new java.sql.Date(1690794377554L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
                new java.sql.Date(1690794377556L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
                new java.sql.Date(1690794377559L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",
                new java.sql.Date(1690794377562L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",
                new java.sql.Date(1690794377565L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",
                new java.sql.Date(1690794377567L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",
                new java.sql.Date(1690794377570L), current);
        // From here through GooglePublicKeyLoader$3, each call passes again a nested path from
        // this crypto group, nine in all. For CryptoInfo$FlagImpl the values are 1690794377523
        // first and 1690794377573 here, 50 ms apart.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",
                new java.sql.Date(1690794377573L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",
                new java.sql.Date(1690794377576L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",
                new java.sql.Date(1690794377579L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",
                new java.sql.Date(1690794377581L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",
                new java.sql.Date(1690794377584L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",
                new java.sql.Date(1690794377587L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",
                new java.sql.Date(1690794377590L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",
                new java.sql.Date(1690794377592L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",
                new java.sql.Date(1690794377595L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
                new java.sql.Date(1690794377598L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class",
                new java.sql.Date(1690794377601L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class",
                new java.sql.Date(1690794377604L), current);
        // This is the second call for CryptoUtils$Constants.class: 1690794377598 first,
        // 1690794377607 here, 9 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class",
                new java.sql.Date(1690794377607L), current);
        // The nid\apmnid\process group lists the strategy and strategy-creator classes plus a
        // CurrencyHelper distinct from the util one. Its two numbered nested paths are passed
        // again at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",
                new java.sql.Date(1690794377610L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class",
                new java.sql.Date(1690794377613L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class",
                new java.sql.Date(1690794377616L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class",
                new java.sql.Date(1690794377618L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",
                new java.sql.Date(1690794377621L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",
                new java.sql.Date(1690794377624L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
                new java.sql.Date(1690794377627L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class",
                new java.sql.Date(1690794377630L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",
                new java.sql.Date(1690794377633L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
                new java.sql.Date(1690794377635L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class",
                new java.sql.Date(1690794377638L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class",
                new java.sql.Date(1690794377641L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",
                new java.sql.Date(1690794377644L), current);
        // These are second calls for the two numbered nested files of this group.
        // EncryptedGoogleEcv1Strategy$1 goes from 1690794377627 to 1690794377646 (19 ms), and, in
        // the next call, GooglePaymentBrandStrategyCreator$1 goes from 1690794377635 to
        // 1690794377649 (14 ms).
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class",
                new java.sql.Date(1690794377646L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class",
                new java.sql.Date(1690794377649L), current);
        // The irp\sdk group covers the backing table classes, Column with its TypeModifier and the
        // LazyCache classes. Column$TypeModifier and LazyCache$LazyCacheCleaner are passed again
        // at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",
                new java.sql.Date(1690794377652L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
                new java.sql.Date(1690794377655L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",
                new java.sql.Date(1690794377658L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",
                new java.sql.Date(1690794377660L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
                new java.sql.Date(1690794377663L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",
                new java.sql.Date(1690794377666L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",
                new java.sql.Date(1690794377668L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",
                new java.sql.Date(1690794377671L), current);
        // Column$TypeModifier goes from 1690794377655 to 1690794377674 (19 ms) on this second
        // call. In the next call, LazyCache$LazyCacheCleaner goes from 1690794377663 to
        // 1690794377676 (13 ms).
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",
                new java.sql.Date(1690794377674L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",
                new java.sql.Date(1690794377676L), current);
        // Only two tokenwalletnid entries are listed here, the outer TokenWalletIntegrationDriver
        // before its $CachedData file. Six more tokenwalletnid paths come after the card BinTree
        // entry further down, so a search for this package has to cover both places.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class",
                new java.sql.Date(1690794377680L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class",
                new java.sql.Date(1690794377682L), current);
        // The nid group of integration drivers starts here: each outer driver with its nested
        // files, plus NamedUserParameters and NRLCountryMapping. All twenty-three nested paths of
        // this group are passed again at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377686L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377690L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",
                new java.sql.Date(1690794377692L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377695L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
                new java.sql.Date(1690794377698L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",
                new java.sql.Date(1690794377700L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377703L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377705L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",
                new java.sql.Date(1690794377708L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
                new java.sql.Date(1690794377711L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
                new java.sql.Date(1690794377714L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",
                new java.sql.Date(1690794377717L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377719L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class",
                new java.sql.Date(1690794377722L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",
                new java.sql.Date(1690794377724L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",
                new java.sql.Date(1690794377727L), current);
        // Three different NamedUserParameters.class paths are listed in this method, in nid,
        // nid\panhashnid and nid\apmnid. Each has its own $State entry, and each is a separate
        // path needing its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794377731L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",
                new java.sql.Date(1690794377734L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",
                new java.sql.Date(1690794377737L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class",
                new java.sql.Date(1690794377739L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377742L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377745L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",
                new java.sql.Date(1690794377748L), current);
        // PinAtPosIntegrationDriver has seven nested entries, from $AuthorizationProfile to
        // $ResponseCode, the most of any driver in this group, all listed before the outer class.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
                new java.sql.Date(1690794377751L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
                new java.sql.Date(1690794377753L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
                new java.sql.Date(1690794377756L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
                new java.sql.Date(1690794377759L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
                new java.sql.Date(1690794377761L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
                new java.sql.Date(1690794377764L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
                new java.sql.Date(1690794377767L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class",
                new java.sql.Date(1690794377770L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377772L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377775L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class",
                new java.sql.Date(1690794377778L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class",
                new java.sql.Date(1690794377781L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377784L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377787L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class",
                new java.sql.Date(1690794377789L), current);
        // From here to UnlinkedRevIntegrationDriver$StructuredDataTags, every call passes again a
        // nested path of the nid group, twenty-three in all.
        // AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix, for instance, was first passed
        // with 1690794377686 and here with 1690794377792, 106 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377792L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377795L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377797L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",
                new java.sql.Date(1690794377800L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377803L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377805L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",
                new java.sql.Date(1690794377808L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",
                new java.sql.Date(1690794377811L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377813L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794377816L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377819L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377821L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class",
                new java.sql.Date(1690794377824L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class",
                new java.sql.Date(1690794377827L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class",
                new java.sql.Date(1690794377830L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class",
                new java.sql.Date(1690794377833L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class",
                new java.sql.Date(1690794377836L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class",
                new java.sql.Date(1690794377839L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",
                new java.sql.Date(1690794377841L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class",
                new java.sql.Date(1690794377844L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class",
                new java.sql.Date(1690794377847L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",
                new java.sql.Date(1690794377850L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377853L), current);
        // BinTree is the first card package entry. BinCandidate, BinListSupplier and BinNode from
        // the same package are listed much later, after the apmnid model classes.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",
                new java.sql.Date(1690794377856L), current);
        // These are the other six tokenwalletnid paths: TokenWalletDriverConfig with its
        // $Parameter file and four names starting with X. Here the outer class comes before its
        // nested file, the reverse of most groups; the order has no effect on any call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",
                new java.sql.Date(1690794377860L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",
                new java.sql.Date(1690794377863L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",
                new java.sql.Date(1690794377867L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",
                new java.sql.Date(1690794377871L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",
                new java.sql.Date(1690794377874L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794377878L), current);
        // The fuelproductcodemapping group lists FuelData, the driver with its nested
        // StructuredDataTags, and ObjectMapper. The nested path is passed again right after, with
        // 1690794377885 the first time and 1690794377894 the second, 9 ms apart.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",
                new java.sql.Date(1690794377882L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377885L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",
                new java.sql.Date(1690794377887L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",
                new java.sql.Date(1690794377890L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",
                new java.sql.Date(1690794377894L), current);
        // The nid\panhashnid group lists Iso8583PostField and NamedUserParameters with their
        // nested files, PanHashingDriverConfig with three nested files, the driver and two X
        // names. Its five nested paths are passed again at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
                new java.sql.Date(1690794377897L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",
                new java.sql.Date(1690794377899L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794377902L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",
                new java.sql.Date(1690794377905L), current);
        // PanHashingDriverConfig's $HashAlgorithm, $Parameter and $ParameterDefault precede
        // PanHashingDriverConfig.class, and all three appear again in the repeated block after
        // this group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
                new java.sql.Date(1690794377907L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
                new java.sql.Date(1690794377910L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
                new java.sql.Date(1690794377913L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",
                new java.sql.Date(1690794377915L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",
                new java.sql.Date(1690794377918L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",
                new java.sql.Date(1690794377920L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794377923L), current);
        // These are second calls for the five panhashnid nested paths. Iso8583PostField$FieldID
        // goes from 1690794377897 to 1690794377926, 29 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",
                new java.sql.Date(1690794377926L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794377928L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",
                new java.sql.Date(1690794377931L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",
                new java.sql.Date(1690794377934L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",
                new java.sql.Date(1690794377936L), current);
        // The nid\apmnid top-level group lists APMDriverConfig with four nested files,
        // APMDriverEventLogger, APMExtendedResponseCode, APMIntegrationDriver, CachedContainer,
        // CachedRequest, and ExceptionMessages and Iso8583Constants with their nested files. It
        // also lists NamedUserParameters, RequestContext, ResyncContainer and six X names; ten
        // nested paths are passed again at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
                new java.sql.Date(1690794377940L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
                new java.sql.Date(1690794377943L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
                new java.sql.Date(1690794377946L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
                new java.sql.Date(1690794377949L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",
                new java.sql.Date(1690794377952L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",
                new java.sql.Date(1690794377954L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",
                new java.sql.Date(1690794377957L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",
                new java.sql.Date(1690794377960L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",
                new java.sql.Date(1690794377964L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",
                new java.sql.Date(1690794377967L), current);
        // ExceptionMessages has three nested entries, $Apple, $Google and $Initialization, listed
        // before ExceptionMessages.class, and all three come back in the repeated block below.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
                new java.sql.Date(1690794377969L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
                new java.sql.Date(1690794377973L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
                new java.sql.Date(1690794377975L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",
                new java.sql.Date(1690794377978L), current);
        // Iso8583Constants' $Fields and $StructuredData precede the outer class and are both
        // passed a second time after this group.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
                new java.sql.Date(1690794377981L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
                new java.sql.Date(1690794377984L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",
                new java.sql.Date(1690794377987L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794377990L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",
                new java.sql.Date(1690794377993L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",
                new java.sql.Date(1690794377996L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",
                new java.sql.Date(1690794377999L), current);
        // The six X-prefixed apmnid names, from XAPMAmountMappingException to
        // XAPMValidationException, are each passed only once.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",
                new java.sql.Date(1690794378001L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",
                new java.sql.Date(1690794378004L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",
                new java.sql.Date(1690794378007L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",
                new java.sql.Date(1690794378010L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",
                new java.sql.Date(1690794378012L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",
                new java.sql.Date(1690794378015L), current);
        // From here through NamedUserParameters$State, each call passes again a nested apmnid
        // path, ten in all. APMDriverConfig$AlternativePaymentMethod goes from 1690794377940 to
        // 1690794378018, 78 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",
                new java.sql.Date(1690794378018L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",
                new java.sql.Date(1690794378020L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",
                new java.sql.Date(1690794378023L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",
                new java.sql.Date(1690794378025L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",
                new java.sql.Date(1690794378028L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",
                new java.sql.Date(1690794378031L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",
                new java.sql.Date(1690794378036L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",
                new java.sql.Date(1690794378040L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",
                new java.sql.Date(1690794378043L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",
                new java.sql.Date(1690794378046L), current);
        // The nid\apmnid\crypto\model group holds thirteen model classes. Only one of them has a
        // nested file, and that path is passed again at the group's end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class",
                new java.sql.Date(1690794378049L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class",
                new java.sql.Date(1690794378052L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class",
                new java.sql.Date(1690794378055L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",
                new java.sql.Date(1690794378058L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class",
                new java.sql.Date(1690794378061L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class",
                new java.sql.Date(1690794378063L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
                new java.sql.Date(1690794378066L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class",
                new java.sql.Date(1690794378069L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class",
                new java.sql.Date(1690794378072L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class",
                new java.sql.Date(1690794378075L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class",
                new java.sql.Date(1690794378078L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class",
                new java.sql.Date(1690794378080L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class",
                new java.sql.Date(1690794378083L), current);
        // This is the second call for the one nested path of the model subgroup: 1690794378066
        // earlier, 1690794378086 here, 20 ms larger.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class",
                new java.sql.Date(1690794378086L), current);
        // These are the rest of the card package, BinCandidate, BinListSupplier and BinNode, set
        // apart from BinTree, which is listed earlier.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",
                new java.sql.Date(1690794378089L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",
                new java.sql.Date(1690794378092L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",
                new java.sql.Date(1690794378095L), current);
        // The xml group starts here with three classes at its top level, then one subdirectory
        // after another. Many subdirectories have their own ObjectFactory.class; each is a
        // distinct path because the directory differs, so each needs its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",
                new java.sql.Date(1690794378099L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
                new java.sql.Date(1690794378101L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",
                new java.sql.Date(1690794378104L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",
                new java.sql.Date(1690794378107L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",
                new java.sql.Date(1690794378109L), current);
        // irp\xml\TokenData.class is passed again here: 1690794378101 before, 1690794378113 now,
        // 12 ms larger. It is the first repeated path in this method without a dollar sign in its
        // name.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",
                new java.sql.Date(1690794378113L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",
                new java.sql.Date(1690794378116L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",
                new java.sql.Date(1690794378118L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",
                new java.sql.Date(1690794378121L), current);
        // installmentpaymentdata lists its ObjectFactory last, after its two data classes. Where
        // ObjectFactory sits varies between subdirectories and has no effect on the calls.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",
                new java.sql.Date(1690794378124L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",
                new java.sql.Date(1690794378127L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",
                new java.sql.Date(1690794378129L), current);
        // The additionalemvtags entries, AdditionalEmvTags, EmvTag and ObjectFactory, cover the
        // directory of the AdditionalEmvTags name that getDescription mentions.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",
                new java.sql.Date(1690794378132L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",
                new java.sql.Date(1690794378135L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",
                new java.sql.Date(1690794378137L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",
                new java.sql.Date(1690794378140L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",
                new java.sql.Date(1690794378143L), current);
        // moneysenddata has seven entries, the largest xml subdirectory up to this point in the
        // list.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",
                new java.sql.Date(1690794378146L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",
                new java.sql.Date(1690794378149L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",
                new java.sql.Date(1690794378151L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",
                new java.sql.Date(1690794378154L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",
                new java.sql.Date(1690794378157L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",
                new java.sql.Date(1690794378160L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",
                new java.sql.Date(1690794378162L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",
                new java.sql.Date(1690794378165L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",
                new java.sql.Date(1690794378168L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",
                new java.sql.Date(1690794378171L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",
                new java.sql.Date(1690794378174L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",
                new java.sql.Date(1690794378176L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",
                new java.sql.Date(1690794378179L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",
                new java.sql.Date(1690794378181L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",
                new java.sql.Date(1690794378184L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",
                new java.sql.Date(1690794378187L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",
                new java.sql.Date(1690794378190L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",
                new java.sql.Date(1690794378193L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",
                new java.sql.Date(1690794378196L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
                new java.sql.Date(1690794378198L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",
                new java.sql.Date(1690794378201L), current);
        // This is the second call for the HealthcareAmount nested file of RealtimeSubstantiation:
        // 1690794378198 first, 1690794378204 here, 6 ms apart.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",
                new java.sql.Date(1690794378204L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",
                new java.sql.Date(1690794378207L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",
                new java.sql.Date(1690794378210L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",
                new java.sql.Date(1690794378213L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",
                new java.sql.Date(1690794378216L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",
                new java.sql.Date(1690794378219L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",
                new java.sql.Date(1690794378222L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",
                new java.sql.Date(1690794378225L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",
                new java.sql.Date(1690794378227L), current);
        // fundsreceiverdatasensitive closes this first run of xml subdirectories. More xml
        // subdirectories follow after the event class entries.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",
                new java.sql.Date(1690794378230L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",
                new java.sql.Date(1690794378233L), current);
        // The eventrecorder\events group lists fifty-two event class files in alphabetical order,
        // from APMIntegrationDriverConfigurationWarning to ZeroLengthFile. All fifty-two are
        // passed again, in another order, in a block near the end of this method, just before
        // Patch144.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
                new java.sql.Date(1690794378237L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
                new java.sql.Date(1690794378240L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378242L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
                new java.sql.Date(1690794378245L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
                new java.sql.Date(1690794378247L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
                new java.sql.Date(1690794378250L), current);
        // BinLoadAccountFundingFileSyntaxError here is an events file, separate from the bin
        // package's XBinLoadAccountFundingFileSyntaxError listed earlier. The same holds for
        // BinLoadProductIdFileSyntaxError and its X counterpart; each pair is two distinct paths.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
                new java.sql.Date(1690794378253L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
                new java.sql.Date(1690794378255L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
                new java.sql.Date(1690794378258L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
                new java.sql.Date(1690794378261L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
                new java.sql.Date(1690794378264L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
                new java.sql.Date(1690794378266L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
                new java.sql.Date(1690794378269L), current);
        // ErrorExtractingTlvField in events and XErrorExtractingTlvField in util are different
        // files in different directories, each with its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
                new java.sql.Date(1690794378272L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
                new java.sql.Date(1690794378274L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
                new java.sql.Date(1690794378277L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
                new java.sql.Date(1690794378280L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
                new java.sql.Date(1690794378283L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
                new java.sql.Date(1690794378286L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
                new java.sql.Date(1690794378289L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
                new java.sql.Date(1690794378292L), current);
        // IncorrectNumberOfParameters, InvalidBinListSupplier and, further on, NoSuchCardProduct
        // and ParamAfterSExpected each have a similarly named X file in the bin package. The
        // events ones are separate paths, so changing one entry does not change its bin
        // counterpart.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
                new java.sql.Date(1690794378294L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
                new java.sql.Date(1690794378297L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
                new java.sql.Date(1690794378300L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
                new java.sql.Date(1690794378303L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
                new java.sql.Date(1690794378305L), current);
        // InvalidPanLen and InvalidPanLength are two separate files whose paths differ after
        // InvalidPanLen, so each needs its own call.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
                new java.sql.Date(1690794378308L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
                new java.sql.Date(1690794378311L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
                new java.sql.Date(1690794378314L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
                new java.sql.Date(1690794378317L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
                new java.sql.Date(1690794378320L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
                new java.sql.Date(1690794378323L), current);
        // The four PanHashing event names here live in the events directory, apart from the
        // nid\panhashnid classes of similar name such as XPanHashingIntegrationDriverError.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
                new java.sql.Date(1690794378326L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
                new java.sql.Date(1690794378329L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794378332L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378334L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
                new java.sql.Date(1690794378337L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
                new java.sql.Date(1690794378340L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
                new java.sql.Date(1690794378342L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
                new java.sql.Date(1690794378345L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
                new java.sql.Date(1690794378348L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
                new java.sql.Date(1690794378350L), current);
        // The seven TokenWallet event files follow. Several match tokenwalletnid X names apart
        // from the leading X, for example TokenWalletIntegrationDriverInitializationError here and
        // XTokenWalletIntegrationDriverInitializationError there.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
                new java.sql.Date(1690794378353L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
                new java.sql.Date(1690794378356L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794378359L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378362L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
                new java.sql.Date(1690794378365L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
                new java.sql.Date(1690794378368L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
                new java.sql.Date(1690794378370L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
                new java.sql.Date(1690794378373L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
                new java.sql.Date(1690794378376L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
                new java.sql.Date(1690794378379L), current);
        // More xml subdirectories resume here after the event classes: recurringpaymentdetail,
        // airlineitinerarydata, extendedtelecheckdata, four brazil directories,
        // realtimeaccountupdater, ewic, term, two additional directories and
        // digitalcomsolindicator.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",
                new java.sql.Date(1690794378382L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",
                new java.sql.Date(1690794378385L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",
                new java.sql.Date(1690794378388L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",
                new java.sql.Date(1690794378391L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",
                new java.sql.Date(1690794378394L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",
                new java.sql.Date(1690794378397L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",
                new java.sql.Date(1690794378399L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",
                new java.sql.Date(1690794378402L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",
                new java.sql.Date(1690794378405L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",
                new java.sql.Date(1690794378408L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",
                new java.sql.Date(1690794378411L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",
                new java.sql.Date(1690794378414L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",
                new java.sql.Date(1690794378417L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",
                new java.sql.Date(1690794378419L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",
                new java.sql.Date(1690794378422L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",
                new java.sql.Date(1690794378425L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",
                new java.sql.Date(1690794378428L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",
                new java.sql.Date(1690794378432L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",
                new java.sql.Date(1690794378436L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",
                new java.sql.Date(1690794378439L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",
                new java.sql.Date(1690794378442L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",
                new java.sql.Date(1690794378445L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",
                new java.sql.Date(1690794378448L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",
                new java.sql.Date(1690794378450L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",
                new java.sql.Date(1690794378453L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",
                new java.sql.Date(1690794378456L), current);
        // The term subdirectory has twelve entries, from Comp to Term, the most of any xml
        // subdirectory in this list.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",
                new java.sql.Date(1690794378459L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",
                new java.sql.Date(1690794378461L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",
                new java.sql.Date(1690794378464L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",
                new java.sql.Date(1690794378467L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",
                new java.sql.Date(1690794378469L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",
                new java.sql.Date(1690794378472L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",
                new java.sql.Date(1690794378475L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",
                new java.sql.Date(1690794378478L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",
                new java.sql.Date(1690794378481L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",
                new java.sql.Date(1690794378484L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",
                new java.sql.Date(1690794378487L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",
                new java.sql.Date(1690794378490L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",
                new java.sql.Date(1690794378493L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",
                new java.sql.Date(1690794378497L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",
                new java.sql.Date(1690794378500L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",
                new java.sql.Date(1690794378503L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",
                new java.sql.Date(1690794378506L), current);
        // digitalcomsolindicator holds DigitalComSolIndicator and its ObjectFactory, the directory
        // of the DigitalComSolIndicator name that getDescription mentions.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\DigitalComSolIndicator.class",
                new java.sql.Date(1690794378509L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\digitalcomsolindicator\\ObjectFactory.class",
                new java.sql.Date(1690794378512L), current);
        // The crypto\impl\rg7000 group lists DesZka, GenaratedSessionKeyDetails, RG7000DesZkaImpl,
        // RG7000ZKACryptoFactory, RG7000ZKAMsgFactory and the request and response classes with
        // their nested files. Six nested paths are passed again at its end.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",
                new java.sql.Date(1690794378516L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",
                new java.sql.Date(1690794378519L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
                new java.sql.Date(1690794378521L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",
                new java.sql.Date(1690794378524L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",
                new java.sql.Date(1690794378527L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
                new java.sql.Date(1690794378529L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",
                new java.sql.Date(1690794378532L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
                new java.sql.Date(1690794378535L), current);
        // RG7000ZKARequest$ZKAFieldName and RG7000ZKAResponse$ZKAFieldName share the nested name
        // but sit under different outer classes, so they are two distinct paths.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
                new java.sql.Date(1690794378537L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
                new java.sql.Date(1690794378540L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",
                new java.sql.Date(1690794378543L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
                new java.sql.Date(1690794378545L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",
                new java.sql.Date(1690794378548L), current);
        // From here through RG7000ZKAResponse$ZKAFieldName, each call passes again one of the six
        // nested rg7000 paths. This first one goes from 1690794378521 to 1690794378551, 30 ms
        // larger, and RG7000ZKAMsgFactory$1 in the next call from 1690794378529 to 1690794378553.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",
                new java.sql.Date(1690794378551L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",
                new java.sql.Date(1690794378553L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",
                new java.sql.Date(1690794378556L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",
                new java.sql.Date(1690794378559L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",
                new java.sql.Date(1690794378562L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",
                new java.sql.Date(1690794378566L), current);
        // From here to MappingsLoaded, every call repeats one of the fifty-two event paths of the
        // events group above, in a different order and with larger values.
        // APMIntegrationDriverTokenDecrypted, for instance, was first passed with 1690794378250
        // and here with 1690794378577, 327 ms larger. Removing either block changes which values
        // checkFileDate receives for these files.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class",
                new java.sql.Date(1690794378577L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class",
                new java.sql.Date(1690794378581L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",
                new java.sql.Date(1690794378586L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",
                new java.sql.Date(1690794378589L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",
                new java.sql.Date(1690794378593L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",
                new java.sql.Date(1690794378597L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378601L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class",
                new java.sql.Date(1690794378605L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class",
                new java.sql.Date(1690794378609L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",
                new java.sql.Date(1690794378613L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",
                new java.sql.Date(1690794378617L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794378621L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class",
                new java.sql.Date(1690794378625L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378629L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",
                new java.sql.Date(1690794378633L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",
                new java.sql.Date(1690794378636L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",
                new java.sql.Date(1690794378640L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",
                new java.sql.Date(1690794378644L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",
                new java.sql.Date(1690794378648L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",
                new java.sql.Date(1690794378651L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",
                new java.sql.Date(1690794378655L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",
                new java.sql.Date(1690794378659L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",
                new java.sql.Date(1690794378662L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",
                new java.sql.Date(1690794378666L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",
                new java.sql.Date(1690794378669L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",
                new java.sql.Date(1690794378672L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",
                new java.sql.Date(1690794378677L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",
                new java.sql.Date(1690794378682L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",
                new java.sql.Date(1690794378686L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",
                new java.sql.Date(1690794378690L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",
                new java.sql.Date(1690794378694L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",
                new java.sql.Date(1690794378697L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",
                new java.sql.Date(1690794378701L), current);
        // InvalidPanLength comes well before InvalidPanLen in this block, the reverse of the first
        // block. Since the calls do not depend on each other, the order only changes the sequence
        // in which checkFileDate is invoked.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",
                new java.sql.Date(1690794378707L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",
                new java.sql.Date(1690794378711L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",
                new java.sql.Date(1690794378716L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",
                new java.sql.Date(1690794378719L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",
                new java.sql.Date(1690794378723L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",
                new java.sql.Date(1690794378726L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",
                new java.sql.Date(1690794378730L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",
                new java.sql.Date(1690794378734L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",
                new java.sql.Date(1690794378737L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",
                new java.sql.Date(1690794378741L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",
                new java.sql.Date(1690794378745L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",
                new java.sql.Date(1690794378749L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",
                new java.sql.Date(1690794378753L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",
                new java.sql.Date(1690794378757L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",
                new java.sql.Date(1690794378761L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",
                new java.sql.Date(1690794378765L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",
                new java.sql.Date(1690794378768L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",
                new java.sql.Date(1690794378772L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",
                new java.sql.Date(1690794378776L), current);
        // Patch144.class is the file of the class that holds this method. Its value,
        // 1690794378777, is one more than the MappingsLoaded entry just before it (1690794378776).
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch144.class",
                new java.sql.Date(1690794378777L), current);
        // The remaining entries are not class files: two jars under irp\java\lib, a DLL under
        // irp\bin, event description property files, two JSON files under irp\resources and a help
        // file under irp\doc. Their values are lower than the class entries; for example,
        // 1690794115363 here is 263414 ms below Patch144's 1690794378777.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar",
                new java.sql.Date(1690794115363L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new java.sql.Date(1690794115403L), current);
        // messages.dll is passed here with 1690794197702 and again as the very last entry with
        // 1690794371955, which is 174253 ms larger.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1690794197702L), current);
        // EventDescriptions.properties sits in the events class directory beside the event class
        // files. It and its _en counterpart are each passed twice, here and again after the help
        // file; the later values are larger by 142345 and 142336 ms respectively.
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
                new java.sql.Date(1690794229612L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
                new java.sql.Date(1690794229623L), current);
        // Both JSON resources sit under irp\resources rather than the class tree. Their values,
        // 1690794115404 and 1690794115406, are just above the gson jar's 1690794115403.
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json",
                new java.sql.Date(1690794115404L), current);
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json",
                new java.sql.Date(1690794115406L), current);
        // The help file is the one entry under irp\doc and is passed only once.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new java.sql.Date(1690794267901L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties",
                new java.sql.Date(1690794371957L), current);
        checkFileDate(
                "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties",
                new java.sql.Date(1690794371959L), current);
        // This final messages.dll call carries 1690794371955, 2 ms below the property file value
        // just before it, so the values in this tail are not in rising order.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1690794371955L), current);
        // Returns the object created at the start, after every entry has been passed to
        // checkFileDate. There is no early return, so a status comes back only once the whole list
        // has run.
        return current;

    }

    /**
     * Builds its text from three string literals joined with +. Every operand is a literal, so the
     * whole expression is a constant expression and every call returns the same interned String.
     */
    protected String getDescription() {
        // Each of the first two literals ends with a space so the joined text keeps its words
        // apart; without the first one the result would read XSD.Added at the join. The single
        // quotes around the tag identifiers are ordinary characters in the text.
        return "POST-114198: Added support for new DigitalComSolIndicator XSD. "
                + "Added support for EMV tag '9F60' (Authenticated Application Data) "
                + "and '96' (Kernal Identifier-Terminal) in Structured Data Tag 'AdditionalEmvTags'.";
    }

    /**
     * Returns a fixed label made of dot-separated fields after a leading v. Its fourth field, 144,
     * matches the number in the class name, and changing the label means editing this literal.
     */
    protected String getVersionString() {
        // As a literal, this is the same interned String on every call, and no field or parameter
        // can alter it.
        return "v5.0.00.144.827206";
    }

}
