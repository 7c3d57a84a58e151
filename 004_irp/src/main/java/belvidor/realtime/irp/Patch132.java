/*
 * Validates a fixed list of files by calling the inherited checkFileDate once per file, in the
 * order written. Each call passes a path, an expected millisecond timestamp wrapped in
 * java.sql.Date, and one shared PatchStatus object. doValidation creates that status object,
 * passes the same reference to every call, and returns it, so the results of all checks end up in
 * one object. getDescription and getVersionString return fixed literals and read no state. The
 * class has no fields; the only shared state is the local status object inside a single
 * doValidation call.
 */
package belvidor.realtime.irp;

/**
 * Patch 132
 * 
 */
public class Patch132 extends belvidor.realtime.sdk.maintenance.APatch
{
    @Override
    protected belvidor.realtime.sdk.maintenance.PatchStatus doValidation()
    {
        // A new status object is created on every call, so two validation runs never share
        // recorded results. Every checkFileDate call below gets this same reference, and this
        // object is the value finally returned. It has to exist before the first check, because
        // each call receives it as its third argument.
        belvidor.realtime.sdk.maintenance.PatchStatus patch_status = new belvidor.realtime.sdk.maintenance.PatchStatus();

        // Each path literal doubles its backslashes because Java reads a single backslash as an
        // escape. A source fragment such as irp\\java is therefore irp\java at run time, a
        // Windows-style separator. The leading percent-delimited placeholder is passed through as
        // plain text; this method expands nothing itself. A dollar sign in a class-file name is
        // how the Java compiler names a member class: Outer$Inner.class holds the class Inner
        // declared inside Outer. This call and the next one therefore name two compiled parts of
        // the source type whose outer class file follows them.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", new java.sql.Date(1659363185391L), patch_status);
        // The long passed to the java.sql.Date constructor is a count of milliseconds since the
        // epoch. In this group each value is 2 or 3 ms larger than the one above it, for example
        // 1659363185391 on the previous call and 1659363185393 here, so the expected timestamps
        // rise in the same order as the calls.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class",     new java.sql.Date(1659363185393L), patch_status);
        // The outer class file follows its two nested ones because the list is in character order
        // here. The character '$' (code 36) sorts before '.' (code 46), so Helper$Constants.class
        // comes before Helper.class. Keeping that order when adding a path makes the later repeat
        // runs easier to match against this first run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class",  		new java.sql.Date(1659363185395L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",  		new java.sql.Date(1659363185398L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper.class",                            new java.sql.Date(1659363185400L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class",  						 	new java.sql.Date(1659363185403L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class",  				new java.sql.Date(1659363185405L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", 					new java.sql.Date(1659363185407L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class",  					new java.sql.Date(1659363185410L), patch_status);
        // One source type yields one class file per member class plus one for itself. The four
        // dollar-sign entries just above and this outer file give five checks for that one type.
        // Adding or removing a member class in that source changes how many class files exist, so
        // the list needs a matching line added or removed.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class",  									new java.sql.Date(1659363185412L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class",  								new java.sql.Date(1659363185414L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class",  								new java.sql.Date(1659363185417L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class",  					new java.sql.Date(1659363185419L), patch_status);
        // A class file with this same simple name is also checked much further down, under the
        // apmnid\process directory. The two are separate paths and separate calls, so changing one
        // line leaves the other untouched.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class",  								new java.sql.Date(1659363185422L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class",  								new java.sql.Date(1659363185424L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class",  								new java.sql.Date(1659363185426L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class",  				new java.sql.Date(1659363185428L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class",  							new java.sql.Date(1659363185431L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class",  							new java.sql.Date(1659363185433L), patch_status);
        // This outer file comes after its three member-class files, so this one source type
        // accounts for four checks. Its timestamp, 1659363185435, is 2 ms above the member file on
        // the line before.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class",  									new java.sql.Date(1659363185435L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class",  					new java.sql.Date(1659363185437L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class",  							new java.sql.Date(1659363185440L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class",  							new java.sql.Date(1659363185442L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class",  								new java.sql.Date(1659363185444L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class",  							new java.sql.Date(1659363185446L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class",  									new java.sql.Date(1659363185449L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class",  				    new java.sql.Date(1659363185451L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class",  					new java.sql.Date(1659363185453L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class",  									new java.sql.Date(1659363185455L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class",  					new java.sql.Date(1659363185457L), patch_status);
        // The longest names in the list still follow the same pattern: each dollar-sign file is
        // checked before its outer class file two lines later, with expected timestamps
        // 1659363185460, 1659363185462 and then 1659363185464 for the outer file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class",  			new java.sql.Date(1659363185460L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class",  				new java.sql.Date(1659363185462L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils.class",  									new java.sql.Date(1659363185464L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class",  											new java.sql.Date(1659363185466L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class",  							new java.sql.Date(1659363185469L), patch_status);
        // A class file named Tlv.class is also checked later under the emv directory. The
        // directory is part of each path, so these are two distinct files with two separate
        // expected timestamps: 1659363185471 here and 1659363185824 there.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv.class",  												new java.sql.Date(1659363185471L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class",  				new java.sql.Date(1659363185473L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class",  										new java.sql.Date(1659363185475L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XErrorExtractingTlvField.class",  						new java.sql.Date(1659363185478L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class",  				new java.sql.Date(1659363185480L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class",  							new java.sql.Date(1659363185483L), patch_status);
        // This ends the first pass over the util directory, 42 calls in all. The next call starts
        // again at the top of the same directory with a member-class file already checked above.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", 									new java.sql.Date(1659363185485L), patch_status);
        // Only member-class files of the util directory are checked again here, each with a later
        // timestamp. This path was first checked with 1659363185391 and now carries 1659363185487,
        // 96 ms more. Both calls run, one after the other, against the same status object. Outer
        // class files such as Constants.class do not appear in this second run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", 	new java.sql.Date(1659363185487L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", 		new java.sql.Date(1659363185490L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\BanknetDataHelper$StructuredDataKeys.class",	 			new java.sql.Date(1659363185492L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", 							new java.sql.Date(1659363185494L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", 						new java.sql.Date(1659363185497L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", 						new java.sql.Date(1659363185499L), patch_status);
        // Every member-class file of the first util pass appears again in this run, in the same
        // relative order, and none of their outer classes is repeated. Each repeat's timestamp
        // here is larger than that path's first value. For this path the values are 1659363185410
        // and then 1659363185501, 91 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$MdesTokenToPan.class", 	               new java.sql.Date(1659363185501L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", 						new java.sql.Date(1659363185503L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", 									new java.sql.Date(1659363185505L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", 								new java.sql.Date(1659363185508L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", 						new java.sql.Date(1659363185510L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", 						new java.sql.Date(1659363185512L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$AccountOwnerDataSensitiveTags.class", new java.sql.Date(1659363185514L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\StructuredDataUtils$StructuredDataTags.class", 			new java.sql.Date(1659363185517L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Tlv$DefaultLength.class", 								new java.sql.Date(1659363185519L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", 				new java.sql.Date(1659363185521L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", 						new java.sql.Date(1659363185524L), patch_status);
        // This is the last repeat for the util directory, at 1659363185526. The next call moves
        // one directory up, and its timestamp, 1659363185534, is 8 ms later, a wider gap than the
        // 2 to 3 ms steps within each run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", 								new java.sql.Date(1659363185526L), patch_status);

        // The class files directly under the irp directory start here and run through the numbered
        // Patch files to a few classes at the end. This run also follows character order: AFD...
        // before DeleteDirectory..., then EventId, then the Patch entries.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class",           			new java.sql.Date(1659363185534L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", 			                	new java.sql.Date(1659363185536L), patch_status);
        // As in the util directory, the member-class file comes before its outer class. This one
        // and one other member-class file of this directory are checked a second time at the end
        // of this run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", 					 		new java.sql.Date(1659363185538L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", 			                		new java.sql.Date(1659363185540L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", 			                			new java.sql.Date(1659363185542L), patch_status);
        // The Patch class names use three-digit, zero-padded numbers, so character order and
        // numeric order agree. For example, Patch099 sorts before Patch100 because '0' comes
        // before '1' in the first digit. The run ends with Patch131; a class file bearing this
        // class's own number is checked separately near the end of the method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", 			                			new java.sql.Date(1659363185544L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", 			                			new java.sql.Date(1659363185547L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", 			                			new java.sql.Date(1659363185549L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", 			                			new java.sql.Date(1659363185551L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", 			                			new java.sql.Date(1659363185553L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", 			                			new java.sql.Date(1659363185555L), patch_status);
        // Timestamps keep rising in steps of about 2 ms through the numbered run: 1659363185555 on
        // the line above, 1659363185557 here. Only the listed numbers are checked, and each
        // appears exactly once in this run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", 			                			new java.sql.Date(1659363185557L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", 			                			new java.sql.Date(1659363185559L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", 			                			new java.sql.Date(1659363185561L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", 			                			new java.sql.Date(1659363185563L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", 			                			new java.sql.Date(1659363185565L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", 			                			new java.sql.Date(1659363185567L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", 			                			new java.sql.Date(1659363185570L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", 			                			new java.sql.Date(1659363185572L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", 			                			new java.sql.Date(1659363185574L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", 			                			new java.sql.Date(1659363185576L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", 			                			new java.sql.Date(1659363185578L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", 			                			new java.sql.Date(1659363185580L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", 			                			new java.sql.Date(1659363185582L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", 			                			new java.sql.Date(1659363185584L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", 			                			new java.sql.Date(1659363185586L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", 			                			new java.sql.Date(1659363185588L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", 			                			new java.sql.Date(1659363185590L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", 			                			new java.sql.Date(1659363185592L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", 			                			new java.sql.Date(1659363185595L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", 			                			new java.sql.Date(1659363185597L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", 			                			new java.sql.Date(1659363185599L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", 			                			new java.sql.Date(1659363185601L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", 			                			new java.sql.Date(1659363185603L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", 			                			new java.sql.Date(1659363185605L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", 			                			new java.sql.Date(1659363185607L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", 			                			new java.sql.Date(1659363185609L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", 			                			new java.sql.Date(1659363185611L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", 			                			new java.sql.Date(1659363185613L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", 			                			new java.sql.Date(1659363185615L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", 			                			new java.sql.Date(1659363185618L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", 			                			new java.sql.Date(1659363185620L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", 			                			new java.sql.Date(1659363185622L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", 			                			new java.sql.Date(1659363185624L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", 			                			new java.sql.Date(1659363185626L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", 			                			new java.sql.Date(1659363185628L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", 			                			new java.sql.Date(1659363185630L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", 			                			new java.sql.Date(1659363185632L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", 			                			new java.sql.Date(1659363185634L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", 			                			new java.sql.Date(1659363185637L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", 			                			new java.sql.Date(1659363185639L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", 			                			new java.sql.Date(1659363185641L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", 			                			new java.sql.Date(1659363185643L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", 			                			new java.sql.Date(1659363185645L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", 			                			new java.sql.Date(1659363185647L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", 			                			new java.sql.Date(1659363185649L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", 			                			new java.sql.Date(1659363185651L), patch_status);
        // Past the middle of the numbered run, the step between neighbouring expected values is
        // still 2 or 3 ms: 1659363185651 on the line above, 1659363185654 here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", 			                			new java.sql.Date(1659363185654L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", 			                			new java.sql.Date(1659363185656L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", 			                			new java.sql.Date(1659363185658L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", 			                			new java.sql.Date(1659363185660L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", 			                			new java.sql.Date(1659363185662L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", 			                			new java.sql.Date(1659363185664L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", 			                			new java.sql.Date(1659363185666L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", 			                			new java.sql.Date(1659363185668L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", 			                			new java.sql.Date(1659363185670L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", 			                			new java.sql.Date(1659363185672L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", 			                			new java.sql.Date(1659363185675L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", 			                			new java.sql.Date(1659363185677L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", 			                			new java.sql.Date(1659363185679L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", 			                			new java.sql.Date(1659363185681L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", 			                			new java.sql.Date(1659363185683L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", 			                			new java.sql.Date(1659363185685L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", 			                			new java.sql.Date(1659363185687L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", 			                			new java.sql.Date(1659363185689L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", 			                			new java.sql.Date(1659363185691L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", 			                			new java.sql.Date(1659363185694L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", 			                			new java.sql.Date(1659363185696L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", 			                			new java.sql.Date(1659363185698L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", 			                			new java.sql.Date(1659363185700L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", 			                			new java.sql.Date(1659363185702L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", 			                			new java.sql.Date(1659363185704L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", 			                			new java.sql.Date(1659363185706L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", 			                			new java.sql.Date(1659363185708L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", 			                			new java.sql.Date(1659363185711L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", 			                			new java.sql.Date(1659363185713L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", 			                			new java.sql.Date(1659363185715L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", 			                			new java.sql.Date(1659363185717L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", 			                			new java.sql.Date(1659363185719L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", 			                			new java.sql.Date(1659363185721L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch094.class", 			                			new java.sql.Date(1659363185723L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch095.class", 			                			new java.sql.Date(1659363185725L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch096.class", 			                			new java.sql.Date(1659363185727L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch097.class", 			                			new java.sql.Date(1659363185730L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch098.class", 			                			new java.sql.Date(1659363185732L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch099.class", 			                			new java.sql.Date(1659363185734L), patch_status);
        // The first three-digit number with a leading 1, in character order right after Patch099.
        // Its expected timestamp, 1659363185736, continues the same rising sequence without a
        // break.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch100.class", 			                			new java.sql.Date(1659363185736L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch101.class", 			                			new java.sql.Date(1659363185738L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch102.class", 			                			new java.sql.Date(1659363185740L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch103.class", 			                			new java.sql.Date(1659363185742L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch104.class", 			                			new java.sql.Date(1659363185745L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch105.class", 			                			new java.sql.Date(1659363185747L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch106.class", 			                			new java.sql.Date(1659363185749L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch107.class", 			                			new java.sql.Date(1659363185751L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch108.class", 			                			new java.sql.Date(1659363185753L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch109.class", 			                			new java.sql.Date(1659363185755L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch110.class", 			                			new java.sql.Date(1659363185758L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch111.class", 			                			new java.sql.Date(1659363185760L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch112.class", 			                			new java.sql.Date(1659363185762L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch113.class", 			                			new java.sql.Date(1659363185764L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch114.class", 			                			new java.sql.Date(1659363185766L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch115.class", 			                			new java.sql.Date(1659363185768L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch116.class", 			                			new java.sql.Date(1659363185770L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch117.class", 			                			new java.sql.Date(1659363185772L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch118.class", 			                			new java.sql.Date(1659363185775L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch119.class", 			                			new java.sql.Date(1659363185777L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch120.class", 			                			new java.sql.Date(1659363185779L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch121.class", 			                			new java.sql.Date(1659363185781L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch122.class", 			                			new java.sql.Date(1659363185783L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch123.class", 			                			new java.sql.Date(1659363185785L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch124.class", 			                			new java.sql.Date(1659363185787L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch125.class", 			                			new java.sql.Date(1659363185789L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch126.class", 			                			new java.sql.Date(1659363185792L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch127.class", 			                			new java.sql.Date(1659363185794L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch128.class", 			                			new java.sql.Date(1659363185796L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch129.class", 			                			new java.sql.Date(1659363185798L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch130.class", 			                			new java.sql.Date(1659363185800L), patch_status);
        // This is the last numbered entry. What follows are the remaining classes of this
        // directory in character order: RemoveFile's member class and outer class, Version, then
        // the X-prefixed class.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch131.class", 			                			new java.sql.Date(1659363185802L), patch_status);
        // A member-class name is used exactly as the compiler produced it, underscore included. A
        // path that differed in case or spelling would name a different file.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", 			                    new java.sql.Date(1659363185804L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", 			                			new java.sql.Date(1659363185806L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", 			                			new java.sql.Date(1659363185808L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", 			            new java.sql.Date(1659363185810L), patch_status);
        // Both member-class files of this directory are checked again here with later values. This
        // path was first checked with 1659363185538 and now carries 1659363185813, 275 ms more.
        // The outer classes DeleteDirectory and RemoveFile are not repeated.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class",                        new java.sql.Date(1659363185813L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class",                            new java.sql.Date(1659363185815L), patch_status);

        // The emv directory group is in character order. Tag.class comes before
        // TagICC$Format.class because, after the shared "Tag", '.' (46) sorts before 'I' (73). The
        // two member-class files of this group are checked again just after it.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", 			                			        new java.sql.Date(1659363185817L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", 			                	    new java.sql.Date(1659363185819L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", 			                			    new java.sql.Date(1659363185822L), patch_status);
        // This is the emv directory's Tlv.class, a different file from the util directory's
        // Tlv.class checked earlier. Each call gets its own path and timestamp.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", 			                			        new java.sql.Date(1659363185824L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", 			            new java.sql.Date(1659363185826L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", 			                			    new java.sql.Date(1659363185828L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", 			                new java.sql.Date(1659363185830L), patch_status);
        // Both member-class files of the emv group are repeated here. This one was first checked
        // with 1659363185819 and now carries 1659363185833, 14 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", 			                		new java.sql.Date(1659363185833L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", 			            new java.sql.Date(1659363185835L), patch_status);

        // Here the outer class file is checked before its member class, the reverse of the
        // character order used in most groups. The calls still run exactly in the order written,
        // and neither of these two paths is repeated later in the method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver.class", 							new java.sql.Date(1659363185838L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletIntegrationDriver$CachedData.class", 			new java.sql.Date(1659363185840L), patch_status);

        // The nid group is ordered alphabetically without regard to case.
        // AcquiringInstitutionId... comes before AGenericMapping... because 'c' precedes 'g'. In
        // strict character codes the order would flip, since uppercase 'G' (71) sorts before
        // lowercase 'c' (99). Keep that case-insensitive order when inserting a path here so the
        // repeat run further down stays easy to compare.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",      		new java.sql.Date(1659363185844L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",  		new java.sql.Date(1659363185846L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class",                      		new java.sql.Date(1659363185848L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",                    		new java.sql.Date(1659363185850L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",        	new java.sql.Date(1659363185852L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class",                                 	new java.sql.Date(1659363185855L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",                            	new java.sql.Date(1659363185857L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",                  	new java.sql.Date(1659363185859L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver.class",                                       	new java.sql.Date(1659363185861L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", 				new java.sql.Date(1659363185863L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",  			new java.sql.Date(1659363185866L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class",                            	    new java.sql.Date(1659363185868L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\HighAvailabilityIntegrationDriver.class",                            	new java.sql.Date(1659363185870L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class",                            	        new java.sql.Date(1659363185872L), patch_status);
        // A class with this same name and member class is also checked under the panhashnid and
        // apmnid directories. Those are separate files under separate directories, and each has
        // its own pair of calls.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",                            	new java.sql.Date(1659363185874L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters.class",                            	        new java.sql.Date(1659363185877L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class",                            	        new java.sql.Date(1659363185879L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PANtoSDIntegrationDriver.class",                            	    new java.sql.Date(1659363185881L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", 		new java.sql.Date(1659363185883L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",    	new java.sql.Date(1659363185886L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class",                        	new java.sql.Date(1659363185888L), patch_status);
        // This source type produces eight checks in this group: seven member-class files and the
        // outer class. All seven member-class files are checked a second time further down.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", 				new java.sql.Date(1659363185890L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", 				new java.sql.Date(1659363185892L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", 				new java.sql.Date(1659363185895L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", 						new java.sql.Date(1659363185897L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", 				new java.sql.Date(1659363185899L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", 					new java.sql.Date(1659363185901L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", 					    new java.sql.Date(1659363185904L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", 											new java.sql.Date(1659363185906L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", 				    new java.sql.Date(1659363185908L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", 			    new java.sql.Date(1659363185911L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", 											new java.sql.Date(1659363185913L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\TrangMgrBypassIntegrationDriver.class", 										new java.sql.Date(1659363185915L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", 							    new java.sql.Date(1659363185918L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", 			    new java.sql.Date(1659363185920L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", 								        new java.sql.Date(1659363185922L), patch_status);

        // Every member-class file from the nid group above is checked again here, 22 in all, in
        // the same order and each with a later value. This first path moves from 1659363185844 to
        // 1659363185925, 81 ms more. No outer class from that group is repeated, and the
        // tokenwalletnid member class checked earlier is not part of this run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class",        new java.sql.Date(1659363185925L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class",     new java.sql.Date(1659363185927L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class",                  	new java.sql.Date(1659363185929L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class",      	new java.sql.Date(1659363185931L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$Constants.class",                            new java.sql.Date(1659363185934L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\BRReversalIntegrationDriver$StructuredDataTags.class",                  new java.sql.Date(1659363185936L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class",        	new java.sql.Date(1659363185938L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class",          	new java.sql.Date(1659363185940L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NamedUserParameters$State.class",                            	        new java.sql.Date(1659363185942L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class",     	new java.sql.Date(1659363185945L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class",     	new java.sql.Date(1659363185947L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", 				new java.sql.Date(1659363185949L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", 				new java.sql.Date(1659363185951L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", 				new java.sql.Date(1659363185954L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", 						new java.sql.Date(1659363185956L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", 				new java.sql.Date(1659363185958L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", 					new java.sql.Date(1659363185960L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class",						new java.sql.Date(1659363185963L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", 			    new java.sql.Date(1659363185965L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", 			    new java.sql.Date(1659363185967L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class",                        	new java.sql.Date(1659363185969L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class",              	new java.sql.Date(1659363185971L), patch_status);
        // This single card-directory file is checked here, apart from the three other
        // card-directory files checked further down. The calls run in the order written, so where
        // a path sits in the list decides only when its call runs.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class",                                                    	new java.sql.Date(1659363185974L), patch_status);
        // These are more tokenwalletnid files, separate from the two checked earlier. Again the
        // outer class comes before its member class, and this member-class file is not repeated
        // later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig.class",                    	new java.sql.Date(1659363185977L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\TokenWalletDriverConfig$Parameter.class",  			new java.sql.Date(1659363185979L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XIncorrectBinListUserParameter.class",  			    new java.sql.Date(1659363185982L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XMissingMandatoryUserParameter.class",  			new java.sql.Date(1659363185985L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XNoStartupParameters.class",  				        new java.sql.Date(1659363185988L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\tokenwalletnid\\XTokenWalletIntegrationDriverInitializationError.class",new java.sql.Date(1659363185991L), patch_status);

        // In the fuelproductcodemapping group only the one member-class file is checked a second
        // time, right after this group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelData.class",                              	new java.sql.Date(1659363185994L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class",new java.sql.Date(1659363185996L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver.class",           new java.sql.Date(1659363185999L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\ObjectMapper.class",                             	new java.sql.Date(1659363186001L), patch_status);

        // This repeats the one member-class file of the group above with a later value:
        // 1659363185996 first, 1659363186003 here, 7 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\fuelproductcodemapping\\FuelProductCodeMapIntegrationDriver$StructuredDataTags.class", new java.sql.Date(1659363186003L), patch_status);

        // In the panhashnid group each outer class follows its member classes.
        // PanHashingDriverConfig has three member-class files, so together with its outer file it
        // accounts for four checks.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",                              	new java.sql.Date(1659363186006L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class",                                       	new java.sql.Date(1659363186008L), patch_status);
        // This is the panhashnid copy of the class name also used under nid and apmnid, with its
        // own path and timestamp, 1659363186010.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",                             	new java.sql.Date(1659363186010L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class",                             	        new java.sql.Date(1659363186013L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",                 	new java.sql.Date(1659363186015L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",                        	new java.sql.Date(1659363186017L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",        		new java.sql.Date(1659363186020L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class",                             	    new java.sql.Date(1659363186023L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class",                          	new java.sql.Date(1659363186025L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class",                  	new java.sql.Date(1659363186027L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class",  	    new java.sql.Date(1659363186030L), patch_status);
        // All five member-class files of the panhashnid group are checked again here, with later
        // values. This one moves from 1659363186006 to 1659363186032, 26 ms more. The outer
        // classes and the X-prefixed classes of that group are not repeated.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class",                              	new java.sql.Date(1659363186032L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class",                             	new java.sql.Date(1659363186034L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class",                 	new java.sql.Date(1659363186037L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class",                        	new java.sql.Date(1659363186039L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class",        		new java.sql.Date(1659363186041L), patch_status);

        // The apmnid group starts with the four member-class files of APMDriverConfig, followed by
        // its outer file, so that one source type accounts for five checks here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",                       	new java.sql.Date(1659363186044L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",                                     	new java.sql.Date(1659363186047L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",                             	new java.sql.Date(1659363186049L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",                               	new java.sql.Date(1659363186051L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class",                                             	new java.sql.Date(1659363186054L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class",                                        	new java.sql.Date(1659363186056L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class",                                   	new java.sql.Date(1659363186058L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class",                                      	new java.sql.Date(1659363186061L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class",                                           	new java.sql.Date(1659363186063L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class",                                             	new java.sql.Date(1659363186066L), patch_status);
        // The ExceptionMessages type has three member-class files, followed by its outer file two
        // lines further down, four files in all.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",                                 	new java.sql.Date(1659363186068L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",                                	new java.sql.Date(1659363186070L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",                      	    new java.sql.Date(1659363186072L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class",                                          	new java.sql.Date(1659363186075L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",                               	new java.sql.Date(1659363186077L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",                        	new java.sql.Date(1659363186079L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class",                                            	new java.sql.Date(1659363186081L), patch_status);
        // This is the third directory with a class of this name, after nid and panhashnid. Each
        // copy is a distinct path.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",                             	new java.sql.Date(1659363186084L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class",                             	        new java.sql.Date(1659363186086L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class",                             	        new java.sql.Date(1659363186088L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class",                             	        new java.sql.Date(1659363186090L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class",                           	new java.sql.Date(1659363186093L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class",                               	new java.sql.Date(1659363186095L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class",                           	new java.sql.Date(1659363186097L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class",                                    	new java.sql.Date(1659363186100L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class",                               	new java.sql.Date(1659363186102L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class",                                 	new java.sql.Date(1659363186104L), patch_status);
        // All ten member-class files of the apmnid group are checked again here, each with a later
        // value. This path moves from 1659363186044 to 1659363186107, 63 ms more. The apmnid
        // crypto subdirectory has its own repeat run further down.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class",                       	new java.sql.Date(1659363186107L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class",                                     	new java.sql.Date(1659363186109L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class",                             	new java.sql.Date(1659363186111L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class",                               	new java.sql.Date(1659363186114L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class",                                 	new java.sql.Date(1659363186116L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class",                                	new java.sql.Date(1659363186118L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class",                      	    new java.sql.Date(1659363186121L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class",                               	new java.sql.Date(1659363186123L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class",                        	new java.sql.Date(1659363186125L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class",                             	new java.sql.Date(1659363186127L), patch_status);

        // This is a deeper subdirectory, apmnid\crypto. Its model and util subdirectories follow
        // after its own class files, and each of these has a repeat run for its member-class
        // files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class",                                 	 		new java.sql.Date(1659363186130L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class",                                  	new java.sql.Date(1659363186133L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class",                          	new java.sql.Date(1659363186135L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CertOrKeyPair.class",                                      	new java.sql.Date(1659363186138L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",                             	new java.sql.Date(1659363186140L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",                                	new java.sql.Date(1659363186142L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",                              	new java.sql.Date(1659363186145L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",                           	new java.sql.Date(1659363186147L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",         	new java.sql.Date(1659363186149L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo.class",                                       	new java.sql.Date(1659363186152L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class",                                	new java.sql.Date(1659363186154L), patch_status);
        // A dollar sign followed by a number, as in $1, is the compiler's name for an anonymous
        // class. Anonymous classes are numbered in the order they appear in their source and each
        // goes into its own file. The key-loader class a few lines down has three, $1 to $3, so
        // each is a separate check.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",                          	new java.sql.Date(1659363186157L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class",                                	new java.sql.Date(1659363186159L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class",                        new java.sql.Date(1659363186161L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",                          new java.sql.Date(1659363186164L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",                          new java.sql.Date(1659363186166L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",                          new java.sql.Date(1659363186169L), patch_status);
        // This outer file follows its three anonymous-class files, so that source type accounts
        // for four checks: 1659363186164, 1659363186166, 1659363186169 and 1659363186171 here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class",                            	new java.sql.Date(1659363186171L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class",                                 	new java.sql.Date(1659363186174L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class",                         	new java.sql.Date(1659363186176L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class",                        	new java.sql.Date(1659363186179L), patch_status);
        // The nine member-class and anonymous-class files of the crypto group are checked again
        // here. This path moves from 1659363186140 to 1659363186181, 41 ms more. Anonymous-class
        // files are repeated the same way as named member classes.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$FlagImpl.class",                               	new java.sql.Date(1659363186181L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$IFlag.class",                                 	new java.sql.Date(1659363186184L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Option.class",                               	new java.sql.Date(1659363186186L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$Parameter.class",                            	new java.sql.Date(1659363186189L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoInfo$XInvalidArgumentException.class",          	new java.sql.Date(1659363186191L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class",                             	new java.sql.Date(1659363186194L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class",                          	new java.sql.Date(1659363186196L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$2.class",                          	new java.sql.Date(1659363186199L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$3.class",                          	new java.sql.Date(1659363186201L), patch_status);
        // The crypto\model subdirectory is in character order. The one member-class file here
        // precedes its outer class and is checked again at the end of this group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", 					        new java.sql.Date(1659363186204L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class", 					    new java.sql.Date(1659363186207L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class", 					new java.sql.Date(1659363186209L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class",                       new java.sql.Date(1659363186211L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", 					        new java.sql.Date(1659363186214L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class", 				    new java.sql.Date(1659363186216L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date(1659363186219L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class", 			new java.sql.Date(1659363186221L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", 					    new java.sql.Date(1659363186224L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class", 				    new java.sql.Date(1659363186226L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class", 					new java.sql.Date(1659363186229L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class", 				    new java.sql.Date(1659363186232L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", 					        new java.sql.Date(1659363186234L), patch_status);
        // This repeats the model group's only member-class file: 1659363186219 first,
        // 1659363186236 here, 17 ms apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", new java.sql.Date(1659363186236L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", 		        new java.sql.Date(1659363186239L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", 					        new java.sql.Date(1659363186242L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\QueryUtils.class", 					        new java.sql.Date(1659363186244L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", 		        new java.sql.Date(1659363186247L), patch_status);

        // In the apmnid\process group each of its two anonymous-class files is checked just before
        // its outer class, and both are checked once more at the end of the group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class",                 	        new java.sql.Date(1659363186250L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", 				 		    new java.sql.Date(1659363186252L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class", 	 		    new java.sql.Date(1659363186255L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class", 	        new java.sql.Date(1659363186257L), patch_status);
        // This is the apmnid\process copy of a class name also checked under util. The separate
        // directory makes it a separate path.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class",                                	new java.sql.Date(1659363186260L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class",     			 	new java.sql.Date(1659363186263L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", 	 		new java.sql.Date(1659363186265L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class", 	 		    new java.sql.Date(1659363186268L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class",                 	new java.sql.Date(1659363186270L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", 	 	new java.sql.Date(1659363186273L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class", 		    new java.sql.Date(1659363186275L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class", 	 	    new java.sql.Date(1659363186278L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class",       new java.sql.Date(1659363186281L), patch_status);
        // The two anonymous-class files of the process group are repeated here. This one moves
        // from 1659363186265 to 1659363186283, 18 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", 	 		new java.sql.Date(1659363186283L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", 	 	new java.sql.Date(1659363186286L), patch_status);

        // The bin directory group is in character order. Its two member-bearing types are checked
        // with their member files first, and all eight member-class files are repeated at the end
        // of the group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class",          				new java.sql.Date(1659363186289L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class",          				new java.sql.Date(1659363186291L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", 		    new java.sql.Date(1659363186294L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class",          		new java.sql.Date(1659363186296L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class",          				new java.sql.Date(1659363186298L), patch_status);
        // VisaBinParser has one anonymous class ($1) and six named member classes, which with the
        // outer file makes eight checks here. Its anonymous class sorts first because the digit
        // '1' (49) comes before any letter.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",          			new java.sql.Date(1659363186301L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",         	new java.sql.Date(1659363186303L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",          		new java.sql.Date(1659363186306L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",          			new java.sql.Date(1659363186308L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",          		new java.sql.Date(1659363186310L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",          new java.sql.Date(1659363186312L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",          	new java.sql.Date(1659363186315L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class",          					new java.sql.Date(1659363186317L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class",          				new java.sql.Date(1659363186319L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class",          				new java.sql.Date(1659363186322L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class",          										new java.sql.Date(1659363186324L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class",          				new java.sql.Date(1659363186326L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class",          					new java.sql.Date(1659363186328L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class",          						new java.sql.Date(1659363186331L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class",          					    new java.sql.Date(1659363186333L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class",          					    new java.sql.Date(1659363186336L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class",          					    new java.sql.Date(1659363186338L), patch_status);
        // Each of the bin group's eight member-class files is checked again here. This one moves
        // from 1659363186294 to 1659363186340, 46 ms more. None of the bin directory's outer
        // classes or X-prefixed classes is repeated.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class",          		new java.sql.Date(1659363186340L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class",          					new java.sql.Date(1659363186342L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class",          			new java.sql.Date(1659363186345L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class",          					new java.sql.Date(1659363186347L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class",          					new java.sql.Date(1659363186349L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class",          					new java.sql.Date(1659363186352L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class",          			new java.sql.Date(1659363186354L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class",          			new java.sql.Date(1659363186356L), patch_status);

        // These three card-directory files are in character order: BinC..., BinL..., BinN.... The
        // fourth card file, BinTree, was checked earlier, in the middle of the nid section.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class",        				    	new java.sql.Date(1659363186359L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class",        				    new java.sql.Date(1659363186361L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class",        						    new java.sql.Date(1659363186364L), patch_status);

        // The sdk directory has two member-bearing types, Column and LazyCache. Both of their
        // member-class files are repeated right after this group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class",          			    new java.sql.Date(1659363186366L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",          			    new java.sql.Date(1659363186369L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class",          					    new java.sql.Date(1659363186371L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class",             new java.sql.Date(1659363186373L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",          	new java.sql.Date(1659363186375L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class",          					    new java.sql.Date(1659363186377L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class",          new java.sql.Date(1659363186379L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class",          		    new java.sql.Date(1659363186382L), patch_status);
        // This repeats Column's member-class file: 1659363186369 first, 1659363186384 here, 15 ms
        // apart.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class",          				new java.sql.Date(1659363186384L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class",          		new java.sql.Date(1659363186386L), patch_status);

        // Of the ipc directory's files, only the one member-class file,
        // QuadByteBigEndianLengthSapFactory$Config, is checked again at the end of the group.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class",          new java.sql.Date(1659363186388L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientEndpoint.class",          				 	new java.sql.Date(1659363186391L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientReceiverThread.class",          				new java.sql.Date(1659363186393L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPClientSap.class",          				 		    new java.sql.Date(1659363186395L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\HTTPSapFactory.class",          				 		    new java.sql.Date(1659363186397L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class",          				new java.sql.Date(1659363186399L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",        new java.sql.Date(1659363186401L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class",          		new java.sql.Date(1659363186404L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class",          				 		new java.sql.Date(1659363186406L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class",          				 		    new java.sql.Date(1659363186408L), patch_status);
        // This repeats the ipc member-class file: 1659363186401 first, 1659363186410 here, 9 ms
        // later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class",        new java.sql.Date(1659363186410L), patch_status);

        // The xml directory group runs through many subdirectories. Several of them contain a file
        // named ObjectFactory.class; each lives at a different path and gets its own call.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class",          				 			new java.sql.Date(1659363186413L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",          				 				new java.sql.Date(1659363186415L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class",          				 				new java.sql.Date(1659363186418L), patch_status);

        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\AccountOwnerDataSensitive.class",new java.sql.Date(1659363186420L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\accountownerdatasensitive\\ObjectFactory.class",          new java.sql.Date(1659363186423L), patch_status);
        // This repeats an outer class file rather than a member-class file, unlike most repeats.
        // The path was first checked with 1659363186415 and now with 1659363186426, 11 ms later.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class",          				 				new java.sql.Date(1659363186426L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class",          		new java.sql.Date(1659363186428L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class",          	    new java.sql.Date(1659363186430L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class",          	new java.sql.Date(1659363186433L), patch_status);

        // From here the xml subdirectories are not in alphabetical order: installmentpaymentdata
        // is followed by additionalemvtags, protectbuy and moneysenddata. Within each subdirectory
        // the calls run in the order written.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class",          		   	   	  new java.sql.Date(1659363186435L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class",        new java.sql.Date(1659363186438L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class",				   new java.sql.Date(1659363186440L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class",	        		   new java.sql.Date(1659363186443L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class",          						   new java.sql.Date(1659363186445L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class",                       new java.sql.Date(1659363186447L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class",                       		   new java.sql.Date(1659363186450L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class",          					   new java.sql.Date(1659363186452L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class",            new java.sql.Date(1659363186454L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class",          			       new java.sql.Date(1659363186457L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class",          			   new java.sql.Date(1659363186459L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class",          	       new java.sql.Date(1659363186461L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class",          		   new java.sql.Date(1659363186464L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class",          				   new java.sql.Date(1659363186466L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class",          			   new java.sql.Date(1659363186468L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class",          		   new java.sql.Date(1659363186471L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class",          	   new java.sql.Date(1659363186473L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class",          				new java.sql.Date(1659363186475L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class",          				   		new java.sql.Date(1659363186478L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class",          					new java.sql.Date(1659363186480L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class",          					new java.sql.Date(1659363186483L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class",          				new java.sql.Date(1659363186485L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class",          			new java.sql.Date(1659363186488L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class",          		new java.sql.Date(1659363186490L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class",          				   		new java.sql.Date(1659363186493L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class",          					new java.sql.Date(1659363186495L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class",          		    new java.sql.Date(1659363186498L), patch_status);
        // This member-class file comes before its outer class and is checked again right after it.
        // The three calls' values are 1659363186500, 1659363186502 and 1659363186505.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",   new java.sql.Date(1659363186500L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class",                 new java.sql.Date(1659363186502L), patch_status);
        // This repeats the member-class file two lines up, 5 ms after its first value, with the
        // outer class checked in between.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class",   new java.sql.Date(1659363186505L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class",          	                      new java.sql.Date(1659363186507L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class",          	                  new java.sql.Date(1659363186509L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class",          	           new java.sql.Date(1659363186512L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class",          		new java.sql.Date(1659363186514L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class",          				    new java.sql.Date(1659363186517L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class",          				new java.sql.Date(1659363186519L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class",          					new java.sql.Date(1659363186521L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class",          				    new java.sql.Date(1659363186524L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\FundsReceiverDataSensitive.class",  new java.sql.Date(1659363186526L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\fundsreceiverdatasensitive\\ObjectFactory.class",          		new java.sql.Date(1659363186528L), patch_status);
        // The eventrecorder\events group, 51 class files in character order. Every one of these 51
        // is checked a second time further down, after the remaining xml and crypto groups, in a
        // different order and with later values.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",                    	  	new java.sql.Date(1659363186532L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",                               		new java.sql.Date(1659363186534L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",     					new java.sql.Date(1659363186537L), patch_status);
        // This name is used exactly as written. A path that differed by one letter would name a
        // different file, so a rename of the class must be matched here and in its repeat call
        // further down.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", 	    		    new java.sql.Date(1659363186539L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",         		    new java.sql.Date(1659363186541L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",             	  	new java.sql.Date(1659363186544L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",                                    	  	new java.sql.Date(1659363186546L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",                                       	  	new java.sql.Date(1659363186549L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",               	  	new java.sql.Date(1659363186551L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",                                      	  	new java.sql.Date(1659363186554L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class",            		new java.sql.Date(1659363186556L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",		                        	    new java.sql.Date(1659363186558L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",		                   	  	new java.sql.Date(1659363186561L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class",	                   	    new java.sql.Date(1659363186563L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",                                     	    new java.sql.Date(1659363186566L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",                                   	    new java.sql.Date(1659363186568L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",                 	  	new java.sql.Date(1659363186570L), patch_status);
        // These two paths are the first two checked in the later events repeat run. There this
        // one's value is 1659363186806, 233 ms after the 1659363186573 used here.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", 	    new java.sql.Date(1659363186573L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",   	new java.sql.Date(1659363186575L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",                             	new java.sql.Date(1659363186577L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",                         	new java.sql.Date(1659363186580L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",               	    new java.sql.Date(1659363186582L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",                 	                   	new java.sql.Date(1659363186584L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",                         	    new java.sql.Date(1659363186587L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",                 	new java.sql.Date(1659363186589L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",                                    	    new java.sql.Date(1659363186592L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",                                   	    new java.sql.Date(1659363186594L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",                                  	    new java.sql.Date(1659363186596L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",                                  	    new java.sql.Date(1659363186599L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",                                     	    new java.sql.Date(1659363186601L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",                                   	    new java.sql.Date(1659363186603L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",  	    new java.sql.Date(1659363186605L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",                 	    new java.sql.Date(1659363186608L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",  	new java.sql.Date(1659363186610L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",             new java.sql.Date(1659363186612L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",                                 	new java.sql.Date(1659363186615L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",                                        	new java.sql.Date(1659363186617L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",                              	new java.sql.Date(1659363186619L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",                          new java.sql.Date(1659363186621L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",                         new java.sql.Date(1659363186624L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",                                   new java.sql.Date(1659363186626L), patch_status);
        // The seven files starting with TokenWalletIntegrationDriver are checked as a block here.
        // They are also checked again as a block of seven in the repeat run, in a different order.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",                    new java.sql.Date(1659363186630L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date(1659363186632L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",  	new java.sql.Date(1659363186634L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",             	new java.sql.Date(1659363186637L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date(1659363186639L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",    	new java.sql.Date(1659363186642L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",    	        	new java.sql.Date(1659363186644L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",    	        	        new java.sql.Date(1659363186647L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",    	        	        new java.sql.Date(1659363186649L), patch_status);
        // This is the last of the first events run, at 1659363186651. The next call returns to the
        // xml directory, and its value, 1659363186654, continues the same rising sequence.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",    	        	                new java.sql.Date(1659363186651L), patch_status);
        // More xml subdirectories follow, each with its own ObjectFactory. None of the files from
        // here to the crypto group has a dollar sign, except the member-class files of the crypto
        // group's own types, which are repeated at its end.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class",                   	new java.sql.Date(1659363186654L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class",           	new java.sql.Date(1659363186656L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class",                	new java.sql.Date(1659363186659L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class",    	        new java.sql.Date(1659363186661L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class",    	        new java.sql.Date(1659363186664L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class",    	        			        new java.sql.Date(1659363186666L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class",    	        		new java.sql.Date(1659363186668L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class",            new java.sql.Date(1659363186671L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class",    	        		new java.sql.Date(1659363186673L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class",    	        		new java.sql.Date(1659363186676L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class",    	        			new java.sql.Date(1659363186678L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class",    	        				new java.sql.Date(1659363186681L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class",    	new java.sql.Date(1659363186683L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class",    	        	new java.sql.Date(1659363186685L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class",    	    new java.sql.Date(1659363186688L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class",    	        	    new java.sql.Date(1659363186690L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class",    	                new java.sql.Date(1659363186693L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class",    	        		    new java.sql.Date(1659363186695L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\ObjectFactory.class",    	                new java.sql.Date(1659363186698L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimeaccountupdater\\RealtimeAccountUpdater.class",    	        new java.sql.Date(1659363186700L), patch_status);
        // The ewic subdirectory is in character order. Ewic.class comes first because '.' (46)
        // sorts before 'B' (66), the next letter of EwicBalanceInfo.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class",    	                                            	new java.sql.Date(1659363186703L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class",    	                                new java.sql.Date(1659363186705L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class",    	                                    new java.sql.Date(1659363186707L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class",    	                                    new java.sql.Date(1659363186710L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class",    	                                    new java.sql.Date(1659363186712L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class",    	                                new java.sql.Date(1659363186714L), patch_status);
        // The term subdirectory is in character order. Mod.class comes before ModType.class
        // because, after the shared "Mod", '.' (46) sorts before 'T' (84).
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class",    	                                        new java.sql.Date(1659363186717L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class",    	                                            new java.sql.Date(1659363186720L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class",    	                                            new java.sql.Date(1659363186722L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class",    	                                        new java.sql.Date(1659363186724L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class",    	                                new java.sql.Date(1659363186727L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class",    	                                        	new java.sql.Date(1659363186729L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class",    	                                        new java.sql.Date(1659363186731L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class",    	                                        new java.sql.Date(1659363186734L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class",    	                                        new java.sql.Date(1659363186736L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class",    	                                        new java.sql.Date(1659363186738L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class",    	                                            new java.sql.Date(1659363186741L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class",    	                                        new java.sql.Date(1659363186743L), patch_status);
        // The additionalamountdata and additionalcommercialissuerdata subdirectories end the xml
        // section. Each has an ObjectFactory checked after its other files.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AdditionalAmountData.class",    	        	    new java.sql.Date(1659363186746L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\AmountDetail.class",                        	new java.sql.Date(1659363186748L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalamountdata\\ObjectFactory.class",    	        	    	new java.sql.Date(1659363186750L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\AdditionalCommercialIssuerData.class",new java.sql.Date(1659363186753L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalcommercialissuerdata\\ObjectFactory.class",    	        	new java.sql.Date(1659363186755L), patch_status);
        // The crypto\impl\rg7000 group. Its six member-class and anonymous-class files are all
        // checked again at its end. Class names are used exactly as compiled, so each literal must
        // match the class file's name character for character.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class",    	    				            	new java.sql.Date(1659363186758L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class",    	        	    new java.sql.Date(1659363186760L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",    	new java.sql.Date(1659363186763L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class",    	        	            new java.sql.Date(1659363186765L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class",    	        	    	new java.sql.Date(1659363186767L), patch_status);
        // This anonymous-class file of the message-factory class precedes its outer class. Both
        // the request and the response types contribute member-class files with the same simple
        // name, ZKAFieldName, which are separate files because their outer class names differ.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",    	        	        new java.sql.Date(1659363186769L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class",    	        	        new java.sql.Date(1659363186772L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",    	 			    new java.sql.Date(1659363186774L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",    	        new java.sql.Date(1659363186776L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",    		        new java.sql.Date(1659363186779L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class",    	        			    new java.sql.Date(1659363186781L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",    	        new java.sql.Date(1659363186784L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class",    	        			new java.sql.Date(1659363186786L), patch_status);
        // Each of the rg7000 group's six member-class files is checked again here. This one moves
        // from 1659363186763 to 1659363186788, 25 ms later. No outer class of this group is
        // repeated.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class",      	new java.sql.Date(1659363186788L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class",    	        			new java.sql.Date(1659363186790L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class",    	     		new java.sql.Date(1659363186793L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class",     		new java.sql.Date(1659363186795L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class",     			new java.sql.Date(1659363186797L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class",     		new java.sql.Date(1659363186799L), patch_status);

        // The repeat run of the events directory starts here. All 51 event class files from the
        // first run appear again, grouped differently, and each value here is larger than that
        // path's first value. Steps here are 3 or 4 ms, for example 1659363186812 then
        // 1659363186816, a little wider than the 2 to 3 ms of the first run.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverConnectionRetry.class", 	           	new java.sql.Date(1659363186806L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\HighAvailabilityIntegrationDriverUnstableConnection.class",    	new java.sql.Date(1659363186809L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvFieldFromTM.class", 		     	        new java.sql.Date(1659363186812L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DeclineNrlBinNidInitializationError.class", 		     	      	new java.sql.Date(1659363186816L), patch_status);

        // The seven TokenWallet event files are repeated as a block, in an order different from
        // the first run's alphabetical order. This first one moves from 1659363186644 to
        // 1659363186819, 175 ms more.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverWarning.class",    	        	new java.sql.Date(1659363186819L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitialized.class",             	new java.sql.Date(1659363186822L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverMissingMandatoryUserParameter.class", new java.sql.Date(1659363186826L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverIncorrectBinListUserParameter.class", new java.sql.Date(1659363186829L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverNoStartupParameters.class",    	new java.sql.Date(1659363186833L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverError.class",    	            new java.sql.Date(1659363186836L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\TokenWalletIntegrationDriverInitializationError.class",  	    new java.sql.Date(1659363186839L), patch_status);
		
		// The five APM event files, repeated in an order different from the first run. This one
		// moves from 1659363186539 to 1659363186843, 304 ms later.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", 	    		    new java.sql.Date(1659363186843L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class",     					new java.sql.Date(1659363186846L), patch_status);
		 checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class",                               	 	new java.sql.Date(1659363186849L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class",                    	  	new java.sql.Date(1659363186852L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverParameterWarning.class",         		    new java.sql.Date(1659363186856L), patch_status);
		
		// The AMLD5 event file and the four PanHashing event files, repeated as a group. This
		// first path moves from 1659363186582 to 1659363186859, 277 ms more.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class",               	    new java.sql.Date(1659363186859L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class",  	    new java.sql.Date(1659363186862L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class",  	    new java.sql.Date(1659363186866L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class",             	new java.sql.Date(1659363186869L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class",                 	    new java.sql.Date(1659363186872L), patch_status);
		
		// The remaining 30 event files of the first run are repeated from here to the end of this
		// run, in no alphabetical order. This one moves from 1659363186651 to 1659363186875.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class",    	        	                    new java.sql.Date(1659363186875L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class",                         	new java.sql.Date(1659363186879L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class",                         	        new java.sql.Date(1659363186882L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class",                                    	  	new java.sql.Date(1659363186885L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class",                             	    new java.sql.Date(1659363186888L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class",		                            new java.sql.Date(1659363186891L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class",                                            new java.sql.Date(1659363186895L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class",                                        	new java.sql.Date(1659363186898L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class",                                   	    new java.sql.Date(1659363186901L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class",                                   	    new java.sql.Date(1659363186904L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class",    	        	        new java.sql.Date(1659363186907L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class",                                   	    new java.sql.Date(1659363186910L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class",    	        	        new java.sql.Date(1659363186913L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class",               	    new java.sql.Date(1659363186916L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class",                                    	    new java.sql.Date(1659363186920L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class",             	new java.sql.Date(1659363186923L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class",                                      	    new java.sql.Date(1659363186926L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class",                                           	new java.sql.Date(1659363186930L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class",                                 	new java.sql.Date(1659363186933L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class",    	        	        new java.sql.Date(1659363186936L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class",    	        	    new java.sql.Date(1659363186940L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class",                                    new java.sql.Date(1659363186943L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class",                              new java.sql.Date(1659363186946L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class",    	        	    new java.sql.Date(1659363186949L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class",    	        	new java.sql.Date(1659363186952L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class",	                              	    new java.sql.Date(1659363186956L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\RevResponseMessageSuppressed.class",    	        	    new java.sql.Date(1659363186959L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\SuccessfulStartup.class",    	        	            new java.sql.Date(1659363186962L), patch_status);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FailedStartup.class",    	        	                new java.sql.Date(1659363186965L), patch_status);
		// This is the last event-file repeat, at 1659363186968. That is the largest value among
		// the event files and 1 ms below the next call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MappingsLoaded.class",    	        	                new java.sql.Date(1659363186968L), patch_status);
        // This checks a class file bearing this class's own name. Its value, 1659363186969, is the
        // largest timestamp passed anywhere in the method.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch132.class",    	        					            new java.sql.Date(1659363186969L), patch_status);

        // The non-class files checked from here on all carry values below every class-file value.
        // This jar's 1659363083936 is 101455 ms less than the first class-file value,
        // 1659363185391.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\commons-lang3-3.5.jar", new java.sql.Date(1659363083936L), patch_status);
        // The two jar values are 8 ms apart, 1659363083936 and 1659363083944. The file name,
        // version segment included, is part of the path, so a differently named jar would be a
        // different path.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\lib\\gson-2.9.0.jar", 	  new java.sql.Date(1659363083944L), patch_status);

        // This is the first of two checks of this same path. The value here is 1659363102949, and
        // the later call near the end of the method uses 1659363181686.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1659363102949L), patch_status);

        // This is the first of two checks of each of the two properties files. Here they carry
        // 1659363127290 and 1659363127296, 6 ms apart; their later calls use larger values.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date(1659363127290L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date(1659363127296L), patch_status);

        // These are the two .json files under the resources directory. Their values, 1659363083964
        // and 1659363083965, are only 1 ms apart and sit just after the jar values.
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_20210101.json",      new java.sql.Date(1659363083964L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\resources\\APMNID_GPAY_ROOT_TEST_20210101.json", new java.sql.Date(1659363083965L), patch_status);
        
        // This single help file's value, 1659363149240, falls between the two values used for the
        // dll path. The calls run in source order, not in timestamp order.
        checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", new java.sql.Date(1659363149240L), patch_status);

        // This is the second check of each properties file. This path moves from 1659363127290 to
        // 1659363181688, 54398 ms later; its companion moves from 1659363127296 to 1659363181689.
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", new java.sql.Date(1659363181688L), patch_status);
        checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", new java.sql.Date(1659363181689L), patch_status);

        // This is the second check of the dll path, 78737 ms after its first value of
        // 1659363102949. The value here is 2 ms below the properties file checked just above, so
        // the last few calls do not run in rising timestamp order.
        checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", new java.sql.Date(1659363181686L), patch_status);
        
        // This returns the object created at the start of the method, after every call above has
        // received it. This line is reached only if none of those calls threw.
        return patch_status;
    }

    /**
     * Gets the patch's description.
     * 
     * @return The patch's description.
     */
    protected String getDescription()
    {
        // The method returns the same fixed literal on every call and reads no state. Unlike
        // doValidation it has no @Override, so the compiler does not check that it matches a
        // superclass method, and a renamed method here would simply become a new method.
        return "PSTLN-36064: Securely capture PAN When Transactions are Authorized With Network Tokens";
    }

    /**
     * Gets the patch's version string.
     * 
     * @return The patch's version string.
     */
    protected String getVersionString()
    {
        // The method returns the same literal on every call, with nothing computed. Its fourth
        // dot-separated field, 132, equals the number in this class's name. It has no @Override
        // either, so its name and signature are not checked against a superclass.
        return "v5.0.00.132.810611";
    }
}
