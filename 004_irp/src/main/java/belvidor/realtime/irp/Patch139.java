/*
 * Supplies a maintenance patch's validation results, description text and version text to the base
 * patch type it extends. doValidation creates one PatchStatus and then makes a long fixed run of
 * checkFileDate calls. Each call passes a file path written under a percent-delimited directory
 * token, a java.sql.Date built from a millisecond literal, and that same status object. Nothing
 * reads a result between calls, so the status is the only state they share. Class files come
 * first, grouped mostly by directory; jar, dll, property, resource and help files follow, all with
 * values lower than any class-file value.
 */
package belvidor.realtime.irp;

/**
 * PSTLN-38040: VisaBinLoader failed to load bins.
 */
public class Patch139 extends belvidor.realtime.sdk.maintenance.APatch {
    /**
     * The body is empty, so creating the patch does only what the base type's no-argument
     * constructor does, and Java calls that constructor implicitly here. No paths or values are
     * prepared at construction time; everything is built inside doValidation on each call.
     */
    public Patch139() { }

    /**
     * Builds its result only through side effects: each checkFileDate call receives patch_status
     * and may record into it, and this method never reads the status back or branches on it.
     * doValidation declares no checked exceptions, so Java rejects any checkFileDate signature
     * that would throw one through these calls. An unchecked exception from any call ends the run
     * early, and no status is returned for that run.
     */
    protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation() {
        // A fresh local status per call keeps runs apart, so a second validation never sees
        // entries from the first. The same reference is handed to every check and then returned,
        // so anything the checks record leaves the method through this single object.
        belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

        // First class file of the irp bin directory. Each doubled backslash in a Java string
        // literal is one backslash at run time, so the path passed is Windows-style. The leading
        // percent-delimited token is passed exactly as written, and this method does not expand
        // it. java.sql.Date(long) takes milliseconds since the Unix epoch and keeps the full
        // value, although its toString prints only year, month and day. Values in this run mostly
        // rise by 2 to 3 ms, for example 1677582349790 here and 1677582349793 on the next call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", new java.sql.Date(1677582349790L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", new java.sql.Date(1677582349793L), patch_status);
        // A path containing $ names the file Java uses for a nested type, written as
        // Outer$Inner.class; here the nested type is Fields. Every nested type has its own file,
        // so adding or renaming one in the source changes which files exist, and this list then
        // needs an entry of its own for it.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new java.sql.Date(1677582349795L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", new java.sql.Date(1677582349798L), patch_status);
        // This outer class's own .class file is a separate entry from its nested $Fields file.
        // Checking the outer file says nothing about the nested file, and checking the nested file
        // says nothing about the outer one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", new java.sql.Date(1677582349801L), patch_status);
        // By Java's binary-name rules, $1 marks the first anonymous class declared in its outer
        // class, and later anonymous classes would be $2, $3 and so on. Reordering anonymous
        // classes in the source changes which code sits in which numbered file, while the path
        // text here stays the same.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new java.sql.Date(1677582349803L), patch_status);
        // This is one of six named nested types of the same outer class; the others follow on the
        // next calls. The six are listed before the outer .class entry, which is alphabetical
        // order, because '$' is character 36 and '.' is 46.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new java.sql.Date(1677582349806L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new java.sql.Date(1677582349808L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new java.sql.Date(1677582349812L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new java.sql.Date(1677582349816L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new java.sql.Date(1677582349819L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new java.sql.Date(1677582349822L), patch_status);
        // Outer parser class file, listed after its seven $ entries in line with that alphabetical
        // rule. Its value, 1677582349825, sits 3 ms above the last nested entry, 1677582349822.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", new java.sql.Date(1677582349825L), patch_status);
        // A run of top-level class files with names starting with X begins here. Each is a
        // separate file with its own call, and the 2 to 3 ms stride continues, for example
        // 1677582349827 here and 1677582349830 next.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", new java.sql.Date(1677582349827L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", new java.sql.Date(1677582349830L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", new java.sql.Date(1677582349833L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", new java.sql.Date(1677582349835L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", new java.sql.Date(1677582349838L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", new java.sql.Date(1677582349841L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", new java.sql.Date(1677582349843L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", new java.sql.Date(1677582349846L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", new java.sql.Date(1677582349849L), patch_status);
        // The nested-class files of this directory now come a second time, each with a higher
        // value than its first entry. $Fields was first paired with 1677582349795 and is now
        // paired with 1677582349851, 56 ms later. The call still runs in full, so checkFileDate
        // receives this path twice; how the two outcomes combine is up to checkFileDate and
        // PatchStatus.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", new java.sql.Date(1677582349851L), patch_status);
        // Second entry for the $1 anonymous-class file: 1677582349803 before, 1677582349854 now, a
        // gap of 51 ms.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", new java.sql.Date(1677582349854L), patch_status);
        // Second entry for $AccountFunding: 1677582349806 before, 1677582349856 now, 50 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", new java.sql.Date(1677582349856L), patch_status);
        // Second entry for $BinFields: 1677582349808 before, 1677582349859 now, 51 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", new java.sql.Date(1677582349859L), patch_status);
        // Second entry for $Constants: 1677582349812 before, 1677582349862 now, 50 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", new java.sql.Date(1677582349862L), patch_status);
        // Second entry for $ErrorCodes: 1677582349816 before, 1677582349864 now, 48 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", new java.sql.Date(1677582349864L), patch_status);
        // Second entry for $ExcludeIndicator: 1677582349819 before, 1677582349867 now, 48 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", new java.sql.Date(1677582349867L), patch_status);
        // Second entry for $UserParameters: 1677582349822 before, 1677582349869 now, 47 ms apart.
        // This ends the second pass; the outer parser class is not listed again.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", new java.sql.Date(1677582349869L), patch_status);
        // Class files directly in the irp directory start here. The value jumps 10 ms from the
        // previous call, 1677582349869 to 1677582349879, where most neighbours differ by 2 or 3.
        // The values are therefore not a fixed-step sequence: each literal has to be kept as
        // written, not recomputed from its neighbours.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", new java.sql.Date(1677582349879L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", new java.sql.Date(1677582349881L), patch_status);
        // DeleteDirectory's nested Dirpath type has its own file, paired with 1677582349884; this
        // path is passed again after RemoveFile with a later value.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new java.sql.Date(1677582349884L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", new java.sql.Date(1677582349887L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", new java.sql.Date(1677582349889L), patch_status);
        // Earlier-numbered Patch classes each get their own call and value, so this validation
        // covers their files as well as the ones this patch is described as fixing. The series
        // runs to Patch138 below, and this class's own file is checked only at the very end of the
        // class-file entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", new java.sql.Date(1677582349892L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", new java.sql.Date(1677582349894L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", new java.sql.Date(1677582349897L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", new java.sql.Date(1677582349899L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", new java.sql.Date(1677582349902L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", new java.sql.Date(1677582349904L), patch_status);
        // The numbered sequence skips some values. Only the Patch names written in this method are
        // passed to checkFileDate, so a name not written here is never examined by this method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", new java.sql.Date(1677582349907L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", new java.sql.Date(1677582349910L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", new java.sql.Date(1677582349913L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", new java.sql.Date(1677582349917L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", new java.sql.Date(1677582349920L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", new java.sql.Date(1677582349922L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", new java.sql.Date(1677582349925L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", new java.sql.Date(1677582349928L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", new java.sql.Date(1677582349930L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", new java.sql.Date(1677582349932L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", new java.sql.Date(1677582349935L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", new java.sql.Date(1677582349937L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", new java.sql.Date(1677582349940L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", new java.sql.Date(1677582349943L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", new java.sql.Date(1677582349945L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", new java.sql.Date(1677582349948L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", new java.sql.Date(1677582349950L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", new java.sql.Date(1677582349952L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", new java.sql.Date(1677582349955L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", new java.sql.Date(1677582349957L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", new java.sql.Date(1677582349960L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", new java.sql.Date(1677582349962L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", new java.sql.Date(1677582349965L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", new java.sql.Date(1677582349967L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", new java.sql.Date(1677582349970L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", new java.sql.Date(1677582349972L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", new java.sql.Date(1677582349975L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", new java.sql.Date(1677582349977L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", new java.sql.Date(1677582349979L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", new java.sql.Date(1677582349982L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", new java.sql.Date(1677582349984L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", new java.sql.Date(1677582349987L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", new java.sql.Date(1677582349989L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", new java.sql.Date(1677582349992L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", new java.sql.Date(1677582349994L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", new java.sql.Date(1677582349997L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", new java.sql.Date(1677582349999L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", new java.sql.Date(1677582350002L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", new java.sql.Date(1677582350005L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", new java.sql.Date(1677582350008L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", new java.sql.Date(1677582350010L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", new java.sql.Date(1677582350013L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", new java.sql.Date(1677582350015L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", new java.sql.Date(1677582350018L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", new java.sql.Date(1677582350020L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", new java.sql.Date(1677582350023L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", new java.sql.Date(1677582350025L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", new java.sql.Date(1677582350028L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", new java.sql.Date(1677582350031L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", new java.sql.Date(1677582350033L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", new java.sql.Date(1677582350036L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", new java.sql.Date(1677582350038L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", new java.sql.Date(1677582350041L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", new java.sql.Date(1677582350043L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", new java.sql.Date(1677582350046L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", new java.sql.Date(1677582350048L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", new java.sql.Date(1677582350051L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", new java.sql.Date(1677582350053L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", new java.sql.Date(1677582350055L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", new java.sql.Date(1677582350058L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", new java.sql.Date(1677582350060L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", new java.sql.Date(1677582350063L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", new java.sql.Date(1677582350065L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", new java.sql.Date(1677582350068L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", new java.sql.Date(1677582350071L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", new java.sql.Date(1677582350073L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", new java.sql.Date(1677582350076L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", new java.sql.Date(1677582350079L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", new java.sql.Date(1677582350081L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", new java.sql.Date(1677582350084L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", new java.sql.Date(1677582350086L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", new java.sql.Date(1677582350089L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", new java.sql.Date(1677582350092L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", new java.sql.Date(1677582350094L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", new java.sql.Date(1677582350097L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", new java.sql.Date(1677582350099L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", new java.sql.Date(1677582350102L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", new java.sql.Date(1677582350104L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", new java.sql.Date(1677582350107L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", new java.sql.Date(1677582350109L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", new java.sql.Date(1677582350112L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", new java.sql.Date(1677582350114L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", new java.sql.Date(1677582350117L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", new java.sql.Date(1677582350119L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", new java.sql.Date(1677582350122L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", new java.sql.Date(1677582350124L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", new java.sql.Date(1677582350127L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", new java.sql.Date(1677582350130L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", new java.sql.Date(1677582350132L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", new java.sql.Date(1677582350135L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", new java.sql.Date(1677582350137L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", new java.sql.Date(1677582350139L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", new java.sql.Date(1677582350142L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", new java.sql.Date(1677582350144L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", new java.sql.Date(1677582350147L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", new java.sql.Date(1677582350149L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class", new java.sql.Date(1677582350152L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class", new java.sql.Date(1677582350154L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class", new java.sql.Date(1677582350156L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class", new java.sql.Date(1677582350159L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class", new java.sql.Date(1677582350161L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class", new java.sql.Date(1677582350163L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class", new java.sql.Date(1677582350165L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class", new java.sql.Date(1677582350167L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class", new java.sql.Date(1677582350170L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class", new java.sql.Date(1677582350172L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class", new java.sql.Date(1677582350175L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class", new java.sql.Date(1677582350177L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class", new java.sql.Date(1677582350180L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class", new java.sql.Date(1677582350182L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class", new java.sql.Date(1677582350185L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class", new java.sql.Date(1677582350188L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class", new java.sql.Date(1677582350190L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class", new java.sql.Date(1677582350192L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class", new java.sql.Date(1677582350195L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class", new java.sql.Date(1677582350197L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class", new java.sql.Date(1677582350200L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class", new java.sql.Date(1677582350202L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch133.class", new java.sql.Date(1677582350205L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch134.class", new java.sql.Date(1677582350207L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch135.class", new java.sql.Date(1677582350210L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch136.class", new java.sql.Date(1677582350213L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch137.class", new java.sql.Date(1677582350215L), patch_status);
        // Last numbered Patch entry before the remaining irp-directory classes. Its value is
        // 1677582350218, and this class's own file is later paired with 1677582351681, 1463 ms
        // higher.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch138.class", new java.sql.Date(1677582350218L), patch_status);
        // RemoveFile's nested File_info type, paired with 1677582350220; the same path comes again
        // a few calls below.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new java.sql.Date(1677582350220L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", new java.sql.Date(1677582350223L), patch_status);
        // A class named Version gets an ordinary file check like any other class. getVersionString
        // below does not read from it; that method returns its own literal.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", new java.sql.Date(1677582350225L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", new java.sql.Date(1677582350228L), patch_status);
        // DeleteDirectory$Dirpath again: first 1677582349884, now 1677582350231, 347 ms apart.
        // This is the widest gap between the two entries of any path in the irp directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", new java.sql.Date(1677582350231L), patch_status);
        // RemoveFile$File_info again: first 1677582350220, now 1677582350233, 13 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", new java.sql.Date(1677582350233L), patch_status);
        // The ipc directory starts here, 4 ms after the previous value (1677582350233 to
        // 1677582350237). The QuadByteBigEndianLength names cover several separate files: a
        // filter, a sap, a factory with a nested $Config, and a server sap. Each has its own path
        // and call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", new java.sql.Date(1677582350237L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class", new java.sql.Date(1677582350239L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class", new java.sql.Date(1677582350242L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class", new java.sql.Date(1677582350244L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class", new java.sql.Date(1677582350247L), patch_status);
        // One of four QuadByteBigEndianLength class paths in this directory. They share a name
        // stem but are distinct paths, so each needs its own line here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", new java.sql.Date(1677582350250L), patch_status);
        // The factory's nested $Config file, paired with 1677582350253; the path repeats at the
        // end of this directory's entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new java.sql.Date(1677582350253L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", new java.sql.Date(1677582350256L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthServerSap.class", new java.sql.Date(1677582350258L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", new java.sql.Date(1677582350261L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", new java.sql.Date(1677582350264L), patch_status);
        // $Config again: first 1677582350253, now 1677582350266, 13 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", new java.sql.Date(1677582350266L), patch_status);
        // The nid apmnid crypto directory starts here, 4 ms after the last ipc value
        // (1677582350266 to 1677582350270). Steps here are mostly 3 ms, slightly wider than the 2
        // to 3 ms seen in the bin directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class", new java.sql.Date(1677582350270L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class", new java.sql.Date(1677582350273L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class", new java.sql.Date(1677582350276L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class", new java.sql.Date(1677582350279L), patch_status);
        // CryptoInfo has five nested types, $FlagImpl, $IFlag, $Option, $Parameter and
        // $XInvalidArgumentException. Each is its own file and call, and all five come before
        // CryptoInfo.class under the '$'-before-'.' ordering.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new java.sql.Date(1677582350282L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new java.sql.Date(1677582350285L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new java.sql.Date(1677582350288L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new java.sql.Date(1677582350290L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new java.sql.Date(1677582350293L), patch_status);
        // The outer CryptoInfo.class entry. It follows its five nested entries, and its value,
        // 1677582350297, is 4 ms above the last of them.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class", new java.sql.Date(1677582350297L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class", new java.sql.Date(1677582350300L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ExtractedKeyPair.class", new java.sql.Date(1677582350302L), patch_status);
        // The decrypter's $1 file is its first anonymous class, paired with 1677582350305; it is
        // listed again after the crypto classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new java.sql.Date(1677582350305L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class", new java.sql.Date(1677582350308L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class", new java.sql.Date(1677582350311L), patch_status);
        // The public-key loader has three anonymous classes, stored as $1, $2 and $3, so it
        // contributes three numbered paths plus its own outer file, four calls in all.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new java.sql.Date(1677582350314L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new java.sql.Date(1677582350316L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new java.sql.Date(1677582350319L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class", new java.sql.Date(1677582350323L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class", new java.sql.Date(1677582350325L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class", new java.sql.Date(1677582350328L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class", new java.sql.Date(1677582350331L), patch_status);
        // The five CryptoInfo nested files are checked a second time from here. $FlagImpl was
        // 1677582350282 and is now 1677582350334, 52 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class", new java.sql.Date(1677582350334L), patch_status);
        // Second entry for $IFlag: 1677582350285 before, 1677582350337 now, 52 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class", new java.sql.Date(1677582350337L), patch_status);
        // Second entry for $Option: 1677582350288 before, 1677582350339 now, 51 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class", new java.sql.Date(1677582350339L), patch_status);
        // Second entry for $Parameter: 1677582350290 before, 1677582350342 now, 52 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class", new java.sql.Date(1677582350342L), patch_status);
        // Second entry for $XInvalidArgumentException: 1677582350293 before, 1677582350345 now, 52
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class", new java.sql.Date(1677582350345L), patch_status);
        // Second entry for the decrypter's $1 file: 1677582350305 before, 1677582350348 now, 43 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", new java.sql.Date(1677582350348L), patch_status);
        // Second entry for the key loader's $1 file: 1677582350314 before, 1677582350351 now, 37
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", new java.sql.Date(1677582350351L), patch_status);
        // Second entry for the key loader's $2 file: 1677582350316 before, 1677582350353 now, 37
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class", new java.sql.Date(1677582350353L), patch_status);
        // Second entry for the key loader's $3 file: 1677582350319 before, 1677582350356 now, 37
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class", new java.sql.Date(1677582350356L), patch_status);
        // The crypto util subdirectory starts here. CryptoUtils$Constants is paired with
        // 1677582350359 and appears again once QueryUtils has been checked.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new java.sql.Date(1677582350359L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", new java.sql.Date(1677582350362L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class", new java.sql.Date(1677582350365L), patch_status);
        // CryptoUtils$Constants again: first 1677582350359, now 1677582350369, 10 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", new java.sql.Date(1677582350369L), patch_status);
        // The process directory starts here, and its values rise in steps of 4 ms (1677582350373,
        // 377, 381, 385, and so on). That is wider than the usual stride, which again shows each
        // value has to be read from its own literal.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class", new java.sql.Date(1677582350373L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", new java.sql.Date(1677582350377L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class", new java.sql.Date(1677582350381L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class", new java.sql.Date(1677582350385L), patch_status);
        // This CurrencyHelper lives in the process directory. A util CurrencyHelper is checked
        // further down; the two share a simple name but have different paths, so each needs its
        // own call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class", new java.sql.Date(1677582350389L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class", new java.sql.Date(1677582350393L), patch_status);
        // The Ecv1 strategy's $1 anonymous-class file, paired with 1677582350397; it comes back at
        // the end of this directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new java.sql.Date(1677582350397L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class", new java.sql.Date(1677582350401L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class", new java.sql.Date(1677582350405L), patch_status);
        // The brand strategy creator's $1 anonymous-class file, paired with 1677582350409; it
        // comes back at the end of this directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new java.sql.Date(1677582350409L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class", new java.sql.Date(1677582350412L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class", new java.sql.Date(1677582350415L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class", new java.sql.Date(1677582350418L), patch_status);
        // The Ecv1 strategy's $1 again: first 1677582350397, now 1677582350421, 24 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", new java.sql.Date(1677582350421L), patch_status);
        // The creator's $1 again: first 1677582350409, now 1677582350423, 14 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", new java.sql.Date(1677582350423L), patch_status);
        // The irp sdk directory starts here. Its values step by 2 to 3 ms again, from
        // 1677582350426 up to 1677582350445 for the last first-pass entry.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", new java.sql.Date(1677582350426L), patch_status);
        // Column's nested TypeModifier file, paired with 1677582350429; it is repeated at the end
        // of this directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new java.sql.Date(1677582350429L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", new java.sql.Date(1677582350432L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", new java.sql.Date(1677582350434L), patch_status);
        // LazyCache's nested LazyCacheCleaner file, paired with 1677582350437; it is repeated at
        // the end of this directory.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new java.sql.Date(1677582350437L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", new java.sql.Date(1677582350440L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", new java.sql.Date(1677582350442L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", new java.sql.Date(1677582350445L), patch_status);
        // Column$TypeModifier again: first 1677582350429, now 1677582350447, 18 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", new java.sql.Date(1677582350447L), patch_status);
        // LazyCache$LazyCacheCleaner again: first 1677582350437, now 1677582350450, 13 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", new java.sql.Date(1677582350450L), patch_status);
        // The irp util directory starts here; it is the largest single directory group in the
        // first pass. Several outer classes here have more than one nested type, and every nested
        // file is listed again after the top-level files, each with a later value.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new java.sql.Date(1677582350454L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new java.sql.Date(1677582350456L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class", new java.sql.Date(1677582350459L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new java.sql.Date(1677582350462L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class", new java.sql.Date(1677582350464L), patch_status);
        // Constants has four nested types, each in its own file, checked on this call and the
        // three that follow, before Constants.class itself.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new java.sql.Date(1677582350467L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new java.sql.Date(1677582350470L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new java.sql.Date(1677582350473L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new java.sql.Date(1677582350475L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", new java.sql.Date(1677582350478L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", new java.sql.Date(1677582350481L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", new java.sql.Date(1677582350483L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", new java.sql.Date(1677582350486L), patch_status);
        // This util CurrencyHelper differs from the one in the process directory only by its
        // directory segment. Editing one of the two paths has no effect on the check for the
        // other.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", new java.sql.Date(1677582350488L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", new java.sql.Date(1677582350491L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", new java.sql.Date(1677582350493L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new java.sql.Date(1677582350496L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new java.sql.Date(1677582350498L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new java.sql.Date(1677582350501L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", new java.sql.Date(1677582350503L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class", new java.sql.Date(1677582350506L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", new java.sql.Date(1677582350508L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", new java.sql.Date(1677582350511L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", new java.sql.Date(1677582350514L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", new java.sql.Date(1677582350517L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", new java.sql.Date(1677582350519L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new java.sql.Date(1677582350522L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new java.sql.Date(1677582350525L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", new java.sql.Date(1677582350527L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class", new java.sql.Date(1677582350530L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new java.sql.Date(1677582350533L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new java.sql.Date(1677582350536L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class", new java.sql.Date(1677582350538L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", new java.sql.Date(1677582350541L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new java.sql.Date(1677582350544L), patch_status);
        // This util Tlv.class is a different file from the emv Tlv.class checked further down. The
        // simple names match, but the paths differ in their directory segment.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class", new java.sql.Date(1677582350546L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new java.sql.Date(1677582350549L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", new java.sql.Date(1677582350552L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class", new java.sql.Date(1677582350555L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new java.sql.Date(1677582350557L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new java.sql.Date(1677582350559L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", new java.sql.Date(1677582350562L), patch_status);
        // The nested-class files of util are checked a second time from here. The first,
        // AcquirerTraceDataMCIPMFormatHelper$Constants, moves from 1677582350454 to 1677582350565,
        // 111 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new java.sql.Date(1677582350565L), patch_status);
        // Second entry for the helper's $Fields: 1677582350456 before, 1677582350567 now, 111 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", new java.sql.Date(1677582350567L), patch_status);
        // Second entry for $StructuredDataKeys of the helper checked earlier: 1677582350462
        // before, 1677582350570 now, 108 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class", new java.sql.Date(1677582350570L), patch_status);
        // Second entry for Constants$Base64: 1677582350467 before, 1677582350573 now, 106 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", new java.sql.Date(1677582350573L), patch_status);
        // Second entry for Constants$CryptoAlgorithm: 1677582350470 before, 1677582350575 now, 105
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", new java.sql.Date(1677582350575L), patch_status);
        // Second entry for Constants$KeyStoreManager: 1677582350473 before, 1677582350578 now, 105
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", new java.sql.Date(1677582350578L), patch_status);
        // Second entry for the fourth Constants nested file: 1677582350475 before, 1677582350581
        // now, 106 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", new java.sql.Date(1677582350581L), patch_status);
        // Second entry for EComSecurity$AuthDataTypes: 1677582350496 before, 1677582350583 now, 87
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", new java.sql.Date(1677582350583L), patch_status);
        // Second entry for EComSecurity$Eci: 1677582350498 before, 1677582350586 now, 88 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", new java.sql.Date(1677582350586L), patch_status);
        // Second entry for EComSecurity$Field: 1677582350501 before, 1677582350588 now, 87 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", new java.sql.Date(1677582350588L), patch_status);
        // Second entry for MessageHelper$PrivBit: 1677582350522 before, 1677582350591 now, 69 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", new java.sql.Date(1677582350591L), patch_status);
        // Second entry for MessageHelper$TranType: 1677582350525 before, 1677582350594 now, 69 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", new java.sql.Date(1677582350594L), patch_status);
        // Second entry for StructuredDataUtils$AccountOwnerDataSensitiveTags: 1677582350533
        // before, 1677582350597 now, 64 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new java.sql.Date(1677582350597L), patch_status);
        // Second entry for StructuredDataUtils$StructuredDataTags: 1677582350536 before,
        // 1677582350599 now, 63 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", new java.sql.Date(1677582350599L), patch_status);
        // Second entry for Tlv$DefaultLength in util: 1677582350544 before, 1677582350602 now, 58
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", new java.sql.Date(1677582350602L), patch_status);
        // Second entry for TpduUtils$ETpduOperationIndicator: 1677582350549 before, 1677582350605
        // now, 56 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", new java.sql.Date(1677582350605L), patch_status);
        // Second entry for XMLDataHelper$StructuredDataKeys: 1677582350557 before, 1677582350607
        // now, 50 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", new java.sql.Date(1677582350607L), patch_status);
        // Second entry for XMLDataHelper$SubTags: 1677582350559 before, 1677582350610 now, 51 ms
        // apart. The gaps in this second pass shrink steadily from 111 ms down to about 50.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", new java.sql.Date(1677582350610L), patch_status);
        // The emv directory starts here with 1677582350613, 3 ms after the last util value. The
        // repeated entries for its two nested files close this small group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", new java.sql.Date(1677582350613L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new java.sql.Date(1677582350615L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", new java.sql.Date(1677582350618L), patch_status);
        // This emv Tlv.class is separate from the util Tlv.class above; it has its own path and
        // its own value, 1677582350620.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", new java.sql.Date(1677582350620L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new java.sql.Date(1677582350622L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", new java.sql.Date(1677582350625L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", new java.sql.Date(1677582350627L), patch_status);
        // TagICC$Format again: first 1677582350615, now 1677582350630, 15 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", new java.sql.Date(1677582350630L), patch_status);
        // TlvICC$StructuredDataTag again: first 1677582350622, now 1677582350632, 10 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", new java.sql.Date(1677582350632L), patch_status);
        // The tokenwalletnid directory first appears here, with the outer class listed before its
        // $CachedData file, the reverse of the '$'-before-'.' order used elsewhere. Since no call
        // depends on another, the order changes nothing except where each entry reaches the shared
        // status.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class", new java.sql.Date(1677582350636L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class", new java.sql.Date(1677582350639L), patch_status);
        // The nid directory itself starts here. Most driver classes in it have nested types with
        // separate files, and each of those nested files is listed again after the first pass,
        // once the top-level drivers have been checked.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350643L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350646L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", new java.sql.Date(1677582350648L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new java.sql.Date(1677582350651L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new java.sql.Date(1677582350653L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", new java.sql.Date(1677582350656L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class", new java.sql.Date(1677582350658L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350661L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class", new java.sql.Date(1677582350663L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new java.sql.Date(1677582350666L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date(1677582350669L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class", new java.sql.Date(1677582350672L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350675L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver.class", new java.sql.Date(1677582350677L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class", new java.sql.Date(1677582350680L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", new java.sql.Date(1677582350683L), patch_status);
        // NamedUserParameters and its $State file exist in three directories checked by this
        // method: nid here, panhashnid and apmnid. The paths differ only in the directory segment,
        // so changing one never changes the others.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new java.sql.Date(1677582350685L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class", new java.sql.Date(1677582350688L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", new java.sql.Date(1677582350691L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class", new java.sql.Date(1677582350693L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350696L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350699L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", new java.sql.Date(1677582350701L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new java.sql.Date(1677582350704L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new java.sql.Date(1677582350707L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new java.sql.Date(1677582350709L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new java.sql.Date(1677582350712L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date(1677582350714L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new java.sql.Date(1677582350717L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new java.sql.Date(1677582350720L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", new java.sql.Date(1677582350722L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350725L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350728L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", new java.sql.Date(1677582350730L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class", new java.sql.Date(1677582350733L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new java.sql.Date(1677582350736L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350738L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", new java.sql.Date(1677582350741L), patch_status);
        // The nid nested files are checked a second time from here.
        // AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix moves from 1677582350643 to
        // 1677582350744, 101 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350744L), patch_status);
        // Second entry for that driver's $StructuredDataTag: 1677582350646 before, 1677582350746
        // now, 100 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350746L), patch_status);
        // Second entry for AGenericMappingIntegrationDriver$Constants: 1677582350651 before,
        // 1677582350749 now, 98 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", new java.sql.Date(1677582350749L), patch_status);
        // Second entry for AGenericMappingIntegrationDriver$DriverParameterPrefix: 1677582350653
        // before, 1677582350751 now, 98 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", new java.sql.Date(1677582350751L), patch_status);
        // Second entry for BRReversalIntegrationDriver$Constants: 1677582350658 before,
        // 1677582350754 now, 96 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class", new java.sql.Date(1677582350754L), patch_status);
        // Second entry for BRReversalIntegrationDriver$StructuredDataTags: 1677582350661 before,
        // 1677582350756 now, 95 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350756L), patch_status);
        // Second entry for DeclineNRLBinIntegrationDriver$AuthorizationProfile: 1677582350666
        // before, 1677582350759 now, 93 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", new java.sql.Date(1677582350759L), patch_status);
        // Second entry for DeclineNRLBinIntegrationDriver$ExtendedResponseCode: 1677582350669
        // before, 1677582350761 now, 92 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date(1677582350761L), patch_status);
        // Second entry for ESSFileUpdateIntegrationDriver$StructuredDataTags: 1677582350675
        // before, 1677582350764 now, 89 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\ESSFileUpdateIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350764L), patch_status);
        // Second entry for the nid NamedUserParameters$State: 1677582350685 before, 1677582350767
        // now, 82 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class", new java.sql.Date(1677582350767L), patch_status);
        // Second entry for PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix: 1677582350696
        // before, 1677582350769 now, 73 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350769L), patch_status);
        // Second entry for PaymentFacilitatorIdIntegrationDriver$StructuredDataTag: 1677582350699
        // before, 1677582350772 now, 73 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350772L), patch_status);
        // PinAtPosIntegrationDriver's seven nested files are repeated from here.
        // $AuthorizationProfile moves from 1677582350704 to 1677582350774, 70 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", new java.sql.Date(1677582350774L), patch_status);
        // Second entry for $CardDataInputCapability: 1677582350707 before, 1677582350777 now, 70
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", new java.sql.Date(1677582350777L), patch_status);
        // Second entry for $CardholderAuthMethod: 1677582350709 before, 1677582350779 now, 70 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", new java.sql.Date(1677582350779L), patch_status);
        // Second entry for $CountryCode: 1677582350712 before, 1677582350781 now, 69 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", new java.sql.Date(1677582350781L), patch_status);
        // Second entry for $ExtendedResponseCode of PinAtPosIntegrationDriver: 1677582350714
        // before, 1677582350784 now, 70 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", new java.sql.Date(1677582350784L), patch_status);
        // Second entry for $IRPProperties: 1677582350717 before, 1677582350786 now, 69 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", new java.sql.Date(1677582350786L), patch_status);
        // Second entry for $ResponseCode: 1677582350720 before, 1677582350789 now, 69 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", new java.sql.Date(1677582350789L), patch_status);
        // Second entry for SubMerchantIdIntegrationDriver$LookUpKeyPrefix: 1677582350725 before,
        // 1677582350791 now, 66 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", new java.sql.Date(1677582350791L), patch_status);
        // Second entry for SubMerchantIdIntegrationDriver$StructuredDataTag: 1677582350728 before,
        // 1677582350793 now, 65 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", new java.sql.Date(1677582350793L), patch_status);
        // Second entry for UnlinkedRevIntegrationDriver$Constants: 1677582350736 before,
        // 1677582350796 now, 60 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", new java.sql.Date(1677582350796L), patch_status);
        // Second entry for UnlinkedRevIntegrationDriver$StructuredDataTags: 1677582350738 before,
        // 1677582350798 now, 60 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350798L), patch_status);
        // A single file from the card directory sits here between the nid and tokenwalletnid
        // groups; three more card files come later. Calls are grouped by position in the method,
        // not strictly by directory, so a search for one directory has to scan the whole method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", new java.sql.Date(1677582350801L), patch_status);
        // The tokenwalletnid directory returns with its config class, again listed before its
        // nested $Parameter file. Its value, 1677582350805, is 4 ms above the card entry before
        // it.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class", new java.sql.Date(1677582350805L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class", new java.sql.Date(1677582350807L), patch_status);
        // Four X-named class files of tokenwalletnid follow, each 3 to 4 ms apart, from
        // 1677582350811 to 1677582350822.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class", new java.sql.Date(1677582350811L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class", new java.sql.Date(1677582350814L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class", new java.sql.Date(1677582350818L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class", new java.sql.Date(1677582350822L), patch_status);
        // The fuelproductcodemapping directory starts here. Its one nested file,
        // $StructuredDataTags, is listed again as the last entry of the group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class", new java.sql.Date(1677582350825L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350827L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class", new java.sql.Date(1677582350830L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class", new java.sql.Date(1677582350833L), patch_status);
        // $StructuredDataTags again: first 1677582350827, now 1677582350836, 9 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1677582350836L), patch_status);
        // The panhashnid directory starts here, with values stepping by 3 ms (1677582350839, 842,
        // 845, and so on). Its nested files are listed again after PanHashingIntegrationDriver and
        // its two X-named classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new java.sql.Date(1677582350839L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", new java.sql.Date(1677582350842L), patch_status);
        // The panhashnid copy of NamedUserParameters$State: same simple path tail as the nid and
        // apmnid copies, but a different directory segment.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new java.sql.Date(1677582350845L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", new java.sql.Date(1677582350848L), patch_status);
        // PanHashingDriverConfig has three nested types, each with its own file, checked here and
        // on the next two calls before the outer config file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new java.sql.Date(1677582350851L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new java.sql.Date(1677582350854L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new java.sql.Date(1677582350857L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", new java.sql.Date(1677582350860L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class", new java.sql.Date(1677582350863L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class", new java.sql.Date(1677582350866L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class", new java.sql.Date(1677582350868L), patch_status);
        // The panhashnid nested files are checked a second time from here.
        // Iso8583PostField$FieldID moves from 1677582350839 to 1677582350871, 32 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", new java.sql.Date(1677582350871L), patch_status);
        // Second entry for the panhashnid NamedUserParameters$State: 1677582350845 before,
        // 1677582350874 now, 29 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", new java.sql.Date(1677582350874L), patch_status);
        // Second entry for PanHashingDriverConfig$HashAlgorithm: 1677582350851 before,
        // 1677582350877 now, 26 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", new java.sql.Date(1677582350877L), patch_status);
        // Second entry for PanHashingDriverConfig$Parameter: 1677582350854 before, 1677582350880
        // now, 26 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", new java.sql.Date(1677582350880L), patch_status);
        // Second entry for PanHashingDriverConfig$ParameterDefault: 1677582350857 before,
        // 1677582350883 now, 26 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", new java.sql.Date(1677582350883L), patch_status);
        // The apmnid directory starts here, 3 ms after the last panhashnid value. APMDriverConfig
        // has four nested files, and ExceptionMessages and Iso8583Constants also have several; all
        // are repeated after the X-named exception classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new java.sql.Date(1677582350886L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new java.sql.Date(1677582350889L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new java.sql.Date(1677582350892L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new java.sql.Date(1677582350895L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class", new java.sql.Date(1677582350898L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class", new java.sql.Date(1677582350900L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class", new java.sql.Date(1677582350903L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", new java.sql.Date(1677582350906L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", new java.sql.Date(1677582350909L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", new java.sql.Date(1677582350912L), patch_status);
        // ExceptionMessages has three nested types, each in its own file, checked here and on the
        // next two calls before ExceptionMessages.class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new java.sql.Date(1677582350914L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new java.sql.Date(1677582350917L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new java.sql.Date(1677582350920L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class", new java.sql.Date(1677582350922L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new java.sql.Date(1677582350925L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new java.sql.Date(1677582350928L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", new java.sql.Date(1677582350931L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new java.sql.Date(1677582350934L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class", new java.sql.Date(1677582350937L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", new java.sql.Date(1677582350939L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", new java.sql.Date(1677582350942L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class", new java.sql.Date(1677582350945L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class", new java.sql.Date(1677582350947L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class", new java.sql.Date(1677582350950L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class", new java.sql.Date(1677582350953L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class", new java.sql.Date(1677582350956L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class", new java.sql.Date(1677582350959L), patch_status);
        // The apmnid nested files are checked a second time from here.
        // APMDriverConfig$AlternativePaymentMethod moves from 1677582350886 to 1677582350961, 75
        // ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", new java.sql.Date(1677582350961L), patch_status);
        // Second entry for APMDriverConfig$Parameter: 1677582350889 before, 1677582350964 now, 75
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", new java.sql.Date(1677582350964L), patch_status);
        // Second entry for APMDriverConfig$ParameterDefault: 1677582350892 before, 1677582350967
        // now, 75 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", new java.sql.Date(1677582350967L), patch_status);
        // Second entry for APMDriverConfig$ParameterRegex: 1677582350895 before, 1677582350970
        // now, 75 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", new java.sql.Date(1677582350970L), patch_status);
        // Second entry for the first ExceptionMessages nested file: 1677582350914 before,
        // 1677582350973 now, 59 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", new java.sql.Date(1677582350973L), patch_status);
        // Second entry for the second ExceptionMessages nested file: 1677582350917 before,
        // 1677582350976 now, 59 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", new java.sql.Date(1677582350976L), patch_status);
        // Second entry for ExceptionMessages$Initialization: 1677582350920 before, 1677582350979
        // now, 59 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", new java.sql.Date(1677582350979L), patch_status);
        // Second entry for Iso8583Constants$Fields: 1677582350925 before, 1677582350982 now, 57 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", new java.sql.Date(1677582350982L), patch_status);
        // Second entry for Iso8583Constants$StructuredData: 1677582350928 before, 1677582350985
        // now, 57 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", new java.sql.Date(1677582350985L), patch_status);
        // Second entry for the apmnid NamedUserParameters$State: 1677582350934 before,
        // 1677582350988 now, 54 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", new java.sql.Date(1677582350988L), patch_status);
        // The crypto model subdirectory starts here. Its values rise in steady 3 ms steps, from
        // 1677582350991 up to 1677582351026 for the last first-pass entry.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", new java.sql.Date(1677582350991L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class", new java.sql.Date(1677582350994L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class", new java.sql.Date(1677582350997L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class", new java.sql.Date(1677582351000L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", new java.sql.Date(1677582351003L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class", new java.sql.Date(1677582351006L), patch_status);
        // The signing-key model's nested SignedKey type has its own file, paired with
        // 1677582351009; it is repeated at the end of this group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date(1677582351009L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class", new java.sql.Date(1677582351012L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", new java.sql.Date(1677582351015L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class", new java.sql.Date(1677582351018L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class", new java.sql.Date(1677582351021L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class", new java.sql.Date(1677582351024L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", new java.sql.Date(1677582351026L), patch_status);
        // $SignedKey again: first 1677582351009, now 1677582351029, 20 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date(1677582351029L), patch_status);
        // The card directory returns with its other three files. Together with the single card
        // entry earlier, four card paths are checked, in two separate places in this method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", new java.sql.Date(1677582351033L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", new java.sql.Date(1677582351036L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", new java.sql.Date(1677582351039L), patch_status);
        // The irp xml directory starts here. Most xml subdirectories that follow each have their
        // own ObjectFactory.class; these share a simple name but differ in the directory segment,
        // so each needs its own call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", new java.sql.Date(1677582351043L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new java.sql.Date(1677582351045L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", new java.sql.Date(1677582351048L), patch_status);
        // First of the xml subdirectories. Each has at least one data class and an ObjectFactory,
        // and the values keep a 2 to 3 ms stride across subdirectory boundaries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class", new java.sql.Date(1677582351051L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class", new java.sql.Date(1677582351054L), patch_status);
        // TokenData.class in the xml directory again: first 1677582351045, now 1677582351058, 13
        // ms apart. Unlike most repeats in this method, this is a top-level class file, not a $
        // nested one.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", new java.sql.Date(1677582351058L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", new java.sql.Date(1677582351061L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", new java.sql.Date(1677582351064L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", new java.sql.Date(1677582351066L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", new java.sql.Date(1677582351070L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", new java.sql.Date(1677582351073L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", new java.sql.Date(1677582351075L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", new java.sql.Date(1677582351078L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", new java.sql.Date(1677582351081L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", new java.sql.Date(1677582351084L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", new java.sql.Date(1677582351087L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", new java.sql.Date(1677582351090L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", new java.sql.Date(1677582351093L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", new java.sql.Date(1677582351096L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", new java.sql.Date(1677582351099L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", new java.sql.Date(1677582351101L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", new java.sql.Date(1677582351104L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", new java.sql.Date(1677582351107L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", new java.sql.Date(1677582351110L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", new java.sql.Date(1677582351113L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", new java.sql.Date(1677582351116L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", new java.sql.Date(1677582351118L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", new java.sql.Date(1677582351121L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", new java.sql.Date(1677582351124L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", new java.sql.Date(1677582351127L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", new java.sql.Date(1677582351130L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", new java.sql.Date(1677582351133L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", new java.sql.Date(1677582351136L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", new java.sql.Date(1677582351139L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", new java.sql.Date(1677582351142L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", new java.sql.Date(1677582351145L), patch_status);
        // RealtimeSubstantiation's nested HealthcareAmount file, paired with 1677582351147; it
        // comes again two calls below.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new java.sql.Date(1677582351147L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", new java.sql.Date(1677582351150L), patch_status);
        // $HealthcareAmount again: first 1677582351147, now 1677582351152, 5 ms apart, the
        // smallest gap between a repeated path's two entries anywhere in this method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", new java.sql.Date(1677582351152L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", new java.sql.Date(1677582351155L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", new java.sql.Date(1677582351158L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", new java.sql.Date(1677582351161L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", new java.sql.Date(1677582351164L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", new java.sql.Date(1677582351167L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", new java.sql.Date(1677582351169L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", new java.sql.Date(1677582351172L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", new java.sql.Date(1677582351175L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class", new java.sql.Date(1677582351178L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class", new java.sql.Date(1677582351181L), patch_status);
        // The eventrecorder events directory starts here, listed alphabetically with values from
        // 1677582351185 to 1677582351325. All 52 event files in this first pass appear a second
        // time after the rg7000 crypto group, in a different order and each with a later value.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new java.sql.Date(1677582351185L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new java.sql.Date(1677582351188L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new java.sql.Date(1677582351190L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new java.sql.Date(1677582351193L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new java.sql.Date(1677582351196L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class", new java.sql.Date(1677582351199L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new java.sql.Date(1677582351201L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new java.sql.Date(1677582351204L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new java.sql.Date(1677582351206L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new java.sql.Date(1677582351209L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new java.sql.Date(1677582351212L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new java.sql.Date(1677582351215L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new java.sql.Date(1677582351218L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new java.sql.Date(1677582351221L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new java.sql.Date(1677582351223L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class", new java.sql.Date(1677582351226L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new java.sql.Date(1677582351229L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new java.sql.Date(1677582351232L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", new java.sql.Date(1677582351234L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new java.sql.Date(1677582351237L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new java.sql.Date(1677582351239L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new java.sql.Date(1677582351242L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new java.sql.Date(1677582351245L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new java.sql.Date(1677582351247L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new java.sql.Date(1677582351250L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new java.sql.Date(1677582351253L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new java.sql.Date(1677582351256L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new java.sql.Date(1677582351258L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new java.sql.Date(1677582351261L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new java.sql.Date(1677582351264L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class", new java.sql.Date(1677582351267L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new java.sql.Date(1677582351269L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new java.sql.Date(1677582351272L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new java.sql.Date(1677582351275L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new java.sql.Date(1677582351278L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new java.sql.Date(1677582351280L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new java.sql.Date(1677582351283L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new java.sql.Date(1677582351286L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new java.sql.Date(1677582351289L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new java.sql.Date(1677582351292L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class", new java.sql.Date(1677582351294L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class", new java.sql.Date(1677582351297L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new java.sql.Date(1677582351300L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date(1677582351303L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new java.sql.Date(1677582351306L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new java.sql.Date(1677582351308L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date(1677582351311L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new java.sql.Date(1677582351314L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new java.sql.Date(1677582351316L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new java.sql.Date(1677582351319L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new java.sql.Date(1677582351322L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new java.sql.Date(1677582351325L), patch_status);
        // The xml directory returns after the event classes. The values continue upward from the
        // last event value (1677582351325 to 1677582351328), so the order of calls, not the
        // directory, sets the order of values.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", new java.sql.Date(1677582351328L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", new java.sql.Date(1677582351330L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", new java.sql.Date(1677582351334L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", new java.sql.Date(1677582351337L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", new java.sql.Date(1677582351339L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", new java.sql.Date(1677582351342L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", new java.sql.Date(1677582351345L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", new java.sql.Date(1677582351348L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", new java.sql.Date(1677582351351L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", new java.sql.Date(1677582351354L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", new java.sql.Date(1677582351357L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", new java.sql.Date(1677582351359L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", new java.sql.Date(1677582351362L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", new java.sql.Date(1677582351365L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", new java.sql.Date(1677582351368L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", new java.sql.Date(1677582351371L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", new java.sql.Date(1677582351374L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", new java.sql.Date(1677582351377L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class", new java.sql.Date(1677582351381L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class", new java.sql.Date(1677582351383L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", new java.sql.Date(1677582351386L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", new java.sql.Date(1677582351389L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", new java.sql.Date(1677582351392L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", new java.sql.Date(1677582351395L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", new java.sql.Date(1677582351398L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", new java.sql.Date(1677582351400L), patch_status);
        // The xml term directory has twelve class files, each a top-level type with its own
        // ObjectFactory alongside.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", new java.sql.Date(1677582351403L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", new java.sql.Date(1677582351406L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", new java.sql.Date(1677582351408L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", new java.sql.Date(1677582351411L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", new java.sql.Date(1677582351413L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", new java.sql.Date(1677582351415L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", new java.sql.Date(1677582351418L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", new java.sql.Date(1677582351420L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", new java.sql.Date(1677582351423L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", new java.sql.Date(1677582351425L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", new java.sql.Date(1677582351428L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", new java.sql.Date(1677582351430L), patch_status);
        // Two xml subdirectories with data classes and their own ObjectFactory files close the xml
        // entries, with values up to 1677582351444.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class", new java.sql.Date(1677582351433L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class", new java.sql.Date(1677582351435L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class", new java.sql.Date(1677582351438L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class", new java.sql.Date(1677582351441L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class", new java.sql.Date(1677582351444L), patch_status);
        // The crypto impl rg7000 directory starts here, 4 ms after the last xml value. Its nested
        // files are repeated after RG7000ZKAResponse.class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", new java.sql.Date(1677582351448L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class", new java.sql.Date(1677582351450L), patch_status);
        // RG7000DesZkaImpl's nested file, paired with 1677582351453; it is listed again later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new java.sql.Date(1677582351453L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class", new java.sql.Date(1677582351455L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class", new java.sql.Date(1677582351458L), patch_status);
        // RG7000ZKAMsgFactory's $1 anonymous-class file, paired with 1677582351460.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new java.sql.Date(1677582351460L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class", new java.sql.Date(1677582351462L), patch_status);
        // RG7000ZKARequest has three nested types, $KeyType, $ZKAFieldName and $ZKAOption, each in
        // its own file and each repeated later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new java.sql.Date(1677582351465L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new java.sql.Date(1677582351468L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new java.sql.Date(1677582351470L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class", new java.sql.Date(1677582351473L), patch_status);
        // RG7000ZKAResponse also has a nested $ZKAFieldName. Its path differs from the request's
        // $ZKAFieldName only in the outer class name, so the two are separate files with separate
        // calls.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new java.sql.Date(1677582351475L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class", new java.sql.Date(1677582351478L), patch_status);
        // rg7000 nested files again. RG7000DesZkaImpl's nested file moves from 1677582351453 to
        // 1677582351480, 27 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", new java.sql.Date(1677582351480L), patch_status);
        // Second entry for RG7000ZKAMsgFactory$1: 1677582351460 before, 1677582351483 now, 23 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", new java.sql.Date(1677582351483L), patch_status);
        // Second entry for RG7000ZKARequest$KeyType: 1677582351465 before, 1677582351485 now, 20
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", new java.sql.Date(1677582351485L), patch_status);
        // Second entry for RG7000ZKARequest$ZKAFieldName: 1677582351468 before, 1677582351488 now,
        // 20 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", new java.sql.Date(1677582351488L), patch_status);
        // Second entry for RG7000ZKARequest$ZKAOption: 1677582351470 before, 1677582351491 now, 21
        // ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", new java.sql.Date(1677582351491L), patch_status);
        // Second entry for RG7000ZKAResponse$ZKAFieldName: 1677582351475 before, 1677582351494
        // now, 19 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", new java.sql.Date(1677582351494L), patch_status);
        // The event files are checked a second time from here, in a different order, with steps of
        // 3 to 4 ms instead of 2 to 3. This one was 1677582351199 and is now 1677582351501, 302 ms
        // later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverTokenDecrypted.class", new java.sql.Date(1677582351501L), patch_status);
        // Second entry for this event file: 1677582351234 before, 1677582351505 now, 271 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", new java.sql.Date(1677582351505L), patch_status);
        // Second entry for this event file: 1677582351237 before, 1677582351509 now, 272 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class", new java.sql.Date(1677582351509L), patch_status);
        // Second entry for this event file: 1677582351223 before, 1677582351512 now, 289 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", new java.sql.Date(1677582351512L), patch_status);
        // Second entry for this event file: 1677582351215 before, 1677582351516 now, 301 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", new java.sql.Date(1677582351516L), patch_status);
        // Second entry for this event file: 1677582351316 before, 1677582351520 now, 204 ms apart,
        // the smallest gap among the repeated event files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class", new java.sql.Date(1677582351520L), patch_status);
        // Second entry for this event file: 1677582351308 before, 1677582351524 now, 216 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class", new java.sql.Date(1677582351524L), patch_status);
        // Second entry for this event file: 1677582351311 before, 1677582351528 now, 217 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date(1677582351528L), patch_status);
        // Second entry for this event file: 1677582351303 before, 1677582351531 now, 228 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date(1677582351531L), patch_status);
        // Second entry for this event file: 1677582351314 before, 1677582351535 now, 221 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class", new java.sql.Date(1677582351535L), patch_status);
        // Second entry for this event file: 1677582351300 before, 1677582351539 now, 239 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class", new java.sql.Date(1677582351539L), patch_status);
        // Second entry for this event file: 1677582351306 before, 1677582351543 now, 237 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class", new java.sql.Date(1677582351543L), patch_status);
        // Second entry for this event file: 1677582351193 before, 1677582351547 now, 354 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", new java.sql.Date(1677582351547L), patch_status);
        // Second entry for this event file: 1677582351190 before, 1677582351550 now, 360 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", new java.sql.Date(1677582351550L), patch_status);
        // Second entry for this event file: 1677582351188 before, 1677582351554 now, 366 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", new java.sql.Date(1677582351554L), patch_status);
        // Second entry for this event file: 1677582351185 before, 1677582351558 now, 373 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", new java.sql.Date(1677582351558L), patch_status);
        // Second entry for this event file: 1677582351196 before, 1677582351561 now, 365 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class", new java.sql.Date(1677582351561L), patch_status);
        // Second entry for this event file: 1677582351245 before, 1677582351564 now, 319 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", new java.sql.Date(1677582351564L), patch_status);
        // Second entry for this event file: 1677582351272 before, 1677582351568 now, 296 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", new java.sql.Date(1677582351568L), patch_status);
        // Second entry for this event file: 1677582351278 before, 1677582351571 now, 293 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", new java.sql.Date(1677582351571L), patch_status);
        // Second entry for this event file: 1677582351280 before, 1677582351575 now, 295 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", new java.sql.Date(1677582351575L), patch_status);
        // Second entry for this event file: 1677582351275 before, 1677582351578 now, 303 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", new java.sql.Date(1677582351578L), patch_status);
        // Second entry for this event file: 1677582351325 before, 1677582351581 now, 256 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", new java.sql.Date(1677582351581L), patch_status);
        // Second entry for this event file: 1677582351242 before, 1677582351584 now, 342 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", new java.sql.Date(1677582351584L), patch_status);
        // Second entry for this event file: 1677582351250 before, 1677582351588 now, 338 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", new java.sql.Date(1677582351588L), patch_status);
        // Second entry for this event file: 1677582351204 before, 1677582351591 now, 387 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", new java.sql.Date(1677582351591L), patch_status);
        // Second entry for this event file: 1677582351239 before, 1677582351595 now, 356 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", new java.sql.Date(1677582351595L), patch_status);
        // Second entry for this event file: 1677582351218 before, 1677582351598 now, 380 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", new java.sql.Date(1677582351598L), patch_status);
        // Second entry for this event file: 1677582351206 before, 1677582351601 now, 395 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", new java.sql.Date(1677582351601L), patch_status);
        // Second entry for this event file: 1677582351286 before, 1677582351605 now, 319 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", new java.sql.Date(1677582351605L), patch_status);
        // Second entry for this event file: 1677582351269 before, 1677582351608 now, 339 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", new java.sql.Date(1677582351608L), patch_status);
        // Second entry for this event file: 1677582351229 before, 1677582351611 now, 382 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", new java.sql.Date(1677582351611L), patch_status);
        // Second entry for this event file: 1677582351319 before, 1677582351614 now, 295 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", new java.sql.Date(1677582351614L), patch_status);
        // Second entry for this event file: 1677582351258 before, 1677582351618 now, 360 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", new java.sql.Date(1677582351618L), patch_status);
        // Second entry for this event file: 1677582351322 before, 1677582351621 now, 299 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", new java.sql.Date(1677582351621L), patch_status);
        // Second entry for this event file: 1677582351209 before, 1677582351625 now, 416 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", new java.sql.Date(1677582351625L), patch_status);
        // Second entry for this event file: 1677582351256 before, 1677582351628 now, 372 ms apart.
        // Its path differs from the one two calls above only in the end of the class name.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", new java.sql.Date(1677582351628L), patch_status);
        // Second entry for this event file: 1677582351201 before, 1677582351632 now, 431 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", new java.sql.Date(1677582351632L), patch_status);
        // Second entry for this event file: 1677582351212 before, 1677582351635 now, 423 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", new java.sql.Date(1677582351635L), patch_status);
        // Second entry for this event file: 1677582351247 before, 1677582351638 now, 391 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", new java.sql.Date(1677582351638L), patch_status);
        // Second entry for this event file: 1677582351283 before, 1677582351642 now, 359 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", new java.sql.Date(1677582351642L), patch_status);
        // Second entry for this event file: 1677582351289 before, 1677582351645 now, 356 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", new java.sql.Date(1677582351645L), patch_status);
        // Second entry for this event file: 1677582351292 before, 1677582351648 now, 356 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", new java.sql.Date(1677582351648L), patch_status);
        // Second entry for this event file: 1677582351261 before, 1677582351652 now, 391 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", new java.sql.Date(1677582351652L), patch_status);
        // Second entry for this event file: 1677582351221 before, 1677582351655 now, 434 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", new java.sql.Date(1677582351655L), patch_status);
        // Second entry for this event file: 1677582351232 before, 1677582351658 now, 426 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", new java.sql.Date(1677582351658L), patch_status);
        // Second entry for this event file: 1677582351253 before, 1677582351662 now, 409 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", new java.sql.Date(1677582351662L), patch_status);
        // Second entry for this event file: 1677582351264 before, 1677582351665 now, 401 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", new java.sql.Date(1677582351665L), patch_status);
        // Second entry for this event file: 1677582351294 before, 1677582351668 now, 374 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class", new java.sql.Date(1677582351668L), patch_status);
        // Second entry for this event file: 1677582351297 before, 1677582351672 now, 375 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class", new java.sql.Date(1677582351672L), patch_status);
        // Second entry for this event file: 1677582351226 before, 1677582351675 now, 449 ms apart,
        // the largest gap among the repeated event files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class", new java.sql.Date(1677582351675L), patch_status);
        // Second entry for this event file: 1677582351267 before, 1677582351680 now, 413 ms apart.
        // This is the last repeat before this class's own file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class", new java.sql.Date(1677582351680L), patch_status);
        // This patch checks its own class file, with 1677582351681, the highest value passed
        // anywhere in this method and 1 ms above the entry before it. Its path is built from the
        // class name, so renaming the class means changing this literal too.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch139.class", new java.sql.Date(1677582351681L), patch_status);

        // Non-class files start here, beginning with two jars in the irp java lib directory. Their
        // values, 1677582208484 and 1677582208518 (34 ms apart), are 141306 ms below the first
        // class-file value, 1677582349790. Values in this group are not in rising order from call
        // to call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new java.sql.Date(1677582208484L), patch_status);
        // The second jar, paired with 1677582208518. Its version appears only inside the file
        // name, so a different jar version means a different path here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", new java.sql.Date(1677582208518L), patch_status);
        // The dll in irp bin is first paired with 1677582251774 and then again at the end of this
        // method with 1677582345681, 93907 ms later; checkFileDate receives both calls.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1677582251774L), patch_status);
        // The base properties file in the events directory is first paired with 1677582280361; the
        // same path is passed again below with 1677582345683, 65322 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date(1677582280361L), patch_status);
        // The _en properties file follows the same pattern: 1677582280368 here and 1677582345684
        // below, 65316 ms apart. In each pass its value is 7 ms or 1 ms above the base file's
        // value.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date(1677582280368L), patch_status);
        // Two JSON files in the irp resources directory carry the lowest values in the method:
        // 1677582208209 here and 1677582208210 next, 1 ms apart, and both are lower than the jar
        // values listed above them.
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json", new java.sql.Date(1677582208209L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new java.sql.Date(1677582208210L), patch_status);
        // The help file in irp doc is paired with 1677582307312. This value lies between the two
        // values given to the properties files, so the entries in this group are not ordered by
        // value.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new java.sql.Date(1677582307312L), patch_status);
        // Second entry for the base properties path, 1677582345683. Both calls for this path run,
        // and how the earlier and later outcomes combine in the status is up to checkFileDate and
        // PatchStatus.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date(1677582345683L), patch_status);
        // Second entry for the _en properties path, 1677582345684, 1 ms above the base file's
        // second value.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date(1677582345684L), patch_status);
        // Second entry for the dll, 1677582345681. It is listed after the two properties files,
        // yet its value is 2 and 3 ms lower than theirs, so the call order does not follow the
        // values.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1677582345681L), patch_status);

        // Returns the object every check above was given, with whatever those calls added to it.
        // Nothing here summarises or inspects it first.
        return patch_status;
    }

    /**
     * Returns the same fixed literal on every call. It matches the class's doc comment text, so
     * editing one without the other makes the two disagree.
     */
    protected String getDescription() {
        return "PSTLN-38040: VisaBinLoader failed to load bins.";
    }

    /**
     * Returns a fixed literal. Nothing here derives it from the class name or from any checked
     * file, so it changes only when this line is edited.
     */
    protected String getVersionString() {
        return "v5.0.00.139.820534";
    }
}
