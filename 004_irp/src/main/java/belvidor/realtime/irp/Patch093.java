/*
 * Validates an installed patch by comparing file dates. doValidation creates one PatchStatus and
 * hands it to the inherited checkFileDate once per listed path, each time with the same
 * slash-separated expected date literal. It then returns that same object as the result. The calls
 * run one after another in source order, with no branching, loop or early exit, so nothing in the
 * method skips a path. The paths cover class files under the irp classes tree, a native library in
 * irp\bin, event-description property files and a help file under irp\doc. getDescription and
 * getVersionString return fixed strings that label the patch.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Patch class with no fields and no declared constructor, so it gets Java's implicit public
 * no-argument constructor and carries no state from one call to the next. Its only behavior beyond
 * APatch is the three overridden hooks below. Everything doValidation reports is built fresh
 * inside that method, so calling it twice gives two independent status objects.
 */
public class Patch093 extends APatch
{

	// Checks that every file delivered by this patch carries the expected file date.
	@Override
	protected PatchStatus doValidation()
	{
		// Created once, before any check, and passed to every checkFileDate call below; because
		// this same instance is what the method returns, whatever the calls record on it becomes
		// the validation result. A new object per invocation means a repeated validation run
		// starts from a newly constructed status rather than from the previous run's outcome.
		PatchStatus ps = new PatchStatus();

		// Each doubled backslash in these literals is a single backslash at run time, so a segment
		// written irp\\java\\classes reaches checkFileDate as irp\java\classes, the Windows
		// separator form. The percent-delimited token at the front is passed through exactly as
		// written; this method does no expansion of it. doValidation declares no checked
		// exceptions, so a check can only fail here with an unchecked exception, which would end
		// the method before the remaining paths and before ps is returned.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", "2020/10/13", ps );
		// A dollar sign inside a Java string literal is an ordinary character with no
		// substitution, so this name reaches checkFileDate exactly as spelled. The part after the
		// dollar sign names a nested type of the outer class written before it, and that nested
		// type lives in its own class file next to the outer one.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", "2020/10/13", ps );
		// The outer class file comes after its two nested-type files. The order is plain ASCII
		// sorting: '$' is 0x24 and '.' is 0x2E, so a name such as Helper$Fields.class sorts ahead
		// of Helper.class. The same ordering appears for every outer class in the blocks below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper.class", "2020/10/13", ps );
		// Constants has three nested types, Base64, CryptoAlgorithm and KeyStoreManager, each in
		// its own class file. All three are listed separately from Constants.class because
		// checking the outer file says nothing about the date of a nested one. A nested type left
		// off this list would simply not be date-checked.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants.class", "2020/10/13", ps );
		// Country and currency helpers and their info types sit side by side in the util folder.
		// Each call is independent in its arguments, so adding or removing a path here affects
		// only the check for that one file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryHelper.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CountryInfo.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CryptographicHelper.class", "2020/10/13", ps );
		// A class with this same simple name also appears later under apmnid\process. The folders
		// differ, so the two are separate files, each with its own call; matching on the simple
		// name alone would conflate them.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyHelper.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\CurrencyInfo.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2020/10/13", ps );
		// EComSecurity contributes three nested-type files, then the outer class file, following
		// the same '$'-before-'.' ordering as the helper classes above.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity.class", "2020/10/13", ps );
		// Plain top-level util classes with no nested types are listed once each in this first
		// util block. None of them reappears in the nested-only block that follows.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EncryptedUserParameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EnvironmentInfo.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\GenericMapping.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPHashUtils.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPSecurityUtils.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\IRPXmlUtils.class", "2020/10/13", ps );
		// MessageHelper's two nested types, PrivBit and TranType, each have their own file,
		// checked ahead of MessageHelper.class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\SealedObjectWrapper.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TcpAddress.class", "2020/10/13", ps );
		// The nested enum-like type of TpduUtils is spelled with a leading E in its own name. It
		// is used here exactly as it stands, and its file is checked before the outer
		// TpduUtils.class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils.class", "2020/10/13", ps );
		// XMLDataHelper is the last outer class in the util folder. Its two nested types come
		// first, matching the pattern of every other outer class in this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper.class", "2020/10/13", ps );

		// Every path in this block contains a '$' and was already passed in the util block above,
		// so each of these files is checked a second time, in a separate call, against the same ps
		// and the same date literal. Changing the expected date for one of these nested classes
		// means editing both occurrences to keep the two calls in agreement.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\AcquirerTraceDataMCIPMFormatHelper$Fields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$Base64.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$CryptoAlgorithm.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\Constants$KeyStoreManager.class", "2020/10/13", ps );
		// The three EComSecurity nested types repeat here without their outer class, which appears
		// only once, in the first util block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$AuthDataTypes.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Eci.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\EComSecurity$Field.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$PrivBit.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\MessageHelper$TranType.class", "2020/10/13", ps );
		// The TpduUtils nested type repeats here. Its outer class file is covered only by the
		// earlier call.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\TpduUtils$ETpduOperationIndicator.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$StructuredDataKeys.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\XMLDataHelper$SubTags.class", "2020/10/13", ps );

		// Paths now move one folder deeper, into nid\panhashnid, still under the same classes
		// root. Iso8583PostField and its nested FieldID are the first pair from that folder.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField.class", "2020/10/13", ps );

		// A NamedUserParameters class with a nested State type also exists under nid\apmnid
		// further down. The two sit in different folders, so they are distinct files, and both
		// pairs are listed.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters.class", "2020/10/13", ps );
		// PanHashingDriverConfig has three nested types, HashAlgorithm, Parameter and
		// ParameterDefault, each checked as its own file before the outer class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig.class", "2020/10/13", ps );
		// The driver class and two X-prefixed classes in the same folder finish the panhashnid
		// set. Their names are taken as they stand.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingIntegrationDriver.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\XPanHashingIntegrationDriverInitializationError.class", "2020/10/13", ps );

		// This block repeats the panhashnid nested-type paths already passed above: FieldID, State
		// and the three PanHashingDriverConfig members. Each is checked again as its own call, so
		// the expected date for these files has to match in both places.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\Iso8583PostField$FieldID.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\NamedUserParameters$State.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$HashAlgorithm.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$Parameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\panhashnid\\PanHashingDriverConfig$ParameterDefault.class", "2020/10/13", ps );

		// Paths move to the sibling nid\apmnid folder. APMDriverConfig has four nested types,
		// AlternativePaymentMethod, Parameter, ParameterDefault and ParameterRegex, each checked
		// before the outer class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig.class", "2020/10/13", ps );
		// Top-level apmnid classes follow the config types in alphabetical order of file name,
		// starting with the event logger and the extended response code class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverEventLogger.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMExtendedResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMIntegrationDriver.class", "2020/10/13", ps );
		// CachedContainer and CachedRequest are separate top-level files in the same folder and
		// are checked like any other class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedContainer.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\CachedRequest.class", "2020/10/13", ps );
		// ExceptionMessages has three nested types, each with its own file, listed ahead of
		// ExceptionMessages.class by the same '$'-before-'.' sort.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages.class", "2020/10/13", ps );
		// Iso8583Constants under apmnid is a different file from Iso8583PostField under
		// panhashnid. Its two nested types, Fields and StructuredData, come first.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants.class", "2020/10/13", ps );
		// This NamedUserParameters pair is the apmnid one. Its full path differs from the
		// panhashnid pair only in the folder segment.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\RequestContext.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ResyncContainer.class", "2020/10/13", ps );
		// Six X-prefixed classes close the apmnid folder itself, each one a separate file. They
		// are named here exactly as they appear.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMAmountMappingException.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMDecryptionException.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMInitializationException.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMMappingException.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMProcessingException.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\XAPMValidationException.class", "2020/10/13", ps );

		// Every path in this block has a '$' and was already passed in the apmnid block above: the
		// four APMDriverConfig members, three ExceptionMessages members, two Iso8583Constants
		// members and the apmnid NamedUserParameters$State. Each gets a second, independent call
		// on the same ps.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$AlternativePaymentMethod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$Parameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterDefault.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\APMDriverConfig$ParameterRegex.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Apple.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Google.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\ExceptionMessages$Initialization.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$Fields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\Iso8583Constants$StructuredData.class", "2020/10/13", ps );
		// This is the apmnid State type, not the panhashnid one. The folder segment in the path is
		// what tells the two apart.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\NamedUserParameters$State.class", "2020/10/13", ps );

		// Paths move into apmnid\crypto. Every file in this folder is listed here, including the
		// abstract-looking ADecrypter, whose name is taken as it stands.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ADecrypter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePayDecrypter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ApplePaySignatureVerifier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\CryptoOperations.class", "2020/10/13", ps );
		// A dollar sign followed by a digit marks an anonymous class declared inside the outer
		// class. It is still a separate class file, and if it were absent the outer class would
		// fail as soon as it reached the code that creates it, so it is checked like a named
		// class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePaySignatureVerifier.class", "2020/10/13", ps );
		// The key loader also has an anonymous class file, checked just before the loader's own
		// class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\JDKDecrypter.class", "2020/10/13", ps );
		// The participant query and crypto-materials classes close the crypto folder's top-level
		// list.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCertMgrQuery.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\ParticipantCryptoMaterials.class", "2020/10/13", ps );

		// The two anonymous-class files from the crypto folder are passed again here, each as its
		// own call with the same date literal and ps as their earlier checks.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePayDecrypter$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\GooglePublicKeyLoader$1.class", "2020/10/13", ps );

		// Paths move into apmnid\crypto\model. These are the model types for the two token formats
		// the crypto folder handles, listed in alphabetical order of file name.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayHeader.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayMerchantKey.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayPaymentToken.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\ApplePayVersion.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayEncryptedMessage.class", "2020/10/13", ps );
		// GooglePayIntermediateSigningKey has one nested type, SignedKey, whose file precedes the
		// outer class file by the same ASCII ordering as elsewhere.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentMethod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayPaymentToken.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePaySignedMessage.class", "2020/10/13", ps );
		// The version class is the last model file. Both token families in this folder carry a
		// version type of their own, each checked separately.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayVersion.class", "2020/10/13", ps );

		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\model\\GooglePayIntermediateSigningKey$SignedKey.class", "2020/10/13", ps );
		// The util folder under crypto is separate from the top-level util folder checked first,
		// so its CryptoUtils files have no counterpart there.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\crypto\\util\\CryptoUtils$Constants.class", "2020/10/13", ps );

		// Paths move into apmnid\process. Strategy and creator classes are listed in alphabetical
		// order of file name, with abstract-prefixed names sorting first because uppercase A
		// precedes the other leading letters used here.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\AEncryptedGoogleStrategy.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategy.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\APaymentBrandStrategyCreator.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\ApplePaymentBrandStrategyCreator.class", "2020/10/13", ps );
		// This CurrencyHelper is the process-folder copy. It is a separate file from
		// util\CurrencyHelper.class checked at the top of the method, despite the shared simple
		// name.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\CurrencyHelper.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedAppleEcv1Strategy.class", "2020/10/13", ps );
		// An anonymous-class file of the ecv1 strategy, listed directly before the outer strategy
		// class it belongs to.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv2Strategy.class", "2020/10/13", ps );
		// The brand strategy creator also carries an anonymous-class file, checked ahead of the
		// creator class itself.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator.class", "2020/10/13", ps );
		// The unsupported-brand strategy and its creator complete the process folder. They are
		// listed the same way as the supported brands' classes.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategy.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\UnsupportedPaymentBrandStrategyCreator.class", "2020/10/13", ps );

		// Both anonymous-class files from the process folder are passed again here, each in an
		// independent call with the same date and ps.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\EncryptedGoogleEcv1Strategy$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\apmnid\\process\\GooglePaymentBrandStrategyCreator$1.class", "2020/10/13", ps );

		// BinTree belongs to the card folder but is checked here, ahead of the nid root classes,
		// while the rest of the card folder comes later. Nothing in this method depends on list
		// order beyond the sequence in which the calls run.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinTree.class", "2020/10/13", ps );
		// Paths go back up to the nid folder root, outside the panhashnid and apmnid subfolders.
		// Each driver's nested LookUpKeyPrefix and StructuredDataTag types are separate files
		// listed ahead of the driver class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver.class", "2020/10/13", ps );
		// AGenericMappingIntegrationDriver has two nested types, Constants and
		// DriverParameterPrefix, each checked before the outer class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver.class", "2020/10/13", ps );
		// DeclineNRLBinIntegrationDriver's two nested types precede it. NRLCountryMapping, a
		// separate top-level class, follows a few entries later.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver.class", "2020/10/13", ps );
		// IccDataIntegrationDriver has no nested-type files, so it appears once, here, and not in
		// the repeat block below.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\NRLCountryMapping.class", "2020/10/13", ps );
		// PaymentFacilitatorIdIntegrationDriver follows the same two-nested-type pattern as
		// AcquiringInstitutionIdIntegrationDriver, with a LookUpKeyPrefix and a StructuredDataTag
		// file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver.class", "2020/10/13", ps );
		// PinAtPosIntegrationDriver has seven nested types listed, AuthorizationProfile through
		// ResponseCode, and each is its own class file. All seven are checked before the outer
		// driver file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2020/10/13", ps );
		// SubMerchantIdIntegrationDriver repeats the LookUpKeyPrefix and StructuredDataTag pattern
		// of the other id-mapping drivers above.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver.class", "2020/10/13", ps );
		// UnlinkedRevIntegrationDriver's nested types are named Constants and StructuredDataTags,
		// with a trailing s. The names are used exactly as they stand, and any edit must keep that
		// spelling for the path to match the file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2020/10/13", ps );

		// Every path in this block contains a '$' and was already passed in the nid root block
		// above. All nested types of the nid drivers are checked a second time here, in the same
		// relative order, against the same ps.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AcquiringInstitutionIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\AGenericMappingIntegrationDriver$DriverParameterPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$AuthorizationProfile.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\DeclineNRLBinIntegrationDriver$ExtendedResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PaymentFacilitatorIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		// The seven PinAtPosIntegrationDriver nested types repeat here in the same order as their
		// first occurrence.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardDataInputCapability.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CardholderAuthMethod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$IRPProperties.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$LookUpKeyPrefix.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\SubMerchantIdIntegrationDriver$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2020/10/13", ps );

		// Paths move into the bin folder. The two range classes come first, then the loader and
		// parser classes with their nested types.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeLeaf.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\BinRangeTree.class", "2020/10/13", ps );
		// The loader's file-data class has one nested type, Fields, checked ahead of the outer
		// class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoader.class", "2020/10/13", ps );
		// The parser has an anonymous-class file, followed by seven named nested types,
		// AccountFunding through UserParameters, then the parser's own class file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser.class", "2020/10/13", ps );
		// Ten X-prefixed classes in the bin folder follow, one call per file, using the names as
		// they stand.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadAccountFundingFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XBinLoadProductIdFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XFileIsEmpty.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XIncorrectNumberOfParameters.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidBinListSupplier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XInvalidUserParameter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XNoSuchCardProductError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XParamAfterSExpected.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\XUserParametersError.class", "2020/10/13", ps );

		// Every path in this block has a '$' and was already passed in the bin block above: the
		// loader's Fields type, the parser's anonymous class and its seven named nested types.
		// Each gets a second independent call.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinLoadARDEFFileData$Fields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$AccountFunding.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$BinFields.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$Constants.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ErrorCodes.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$ExcludeIndicator.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\bin\\VisaBinParser$UserParameters.class", "2020/10/13", ps );

		// The rest of the card folder. BinTree from this same folder was checked earlier, between
		// the process and nid blocks.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinCandidate.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinListSupplier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\card\\BinNode.class", "2020/10/13", ps );

		// The irp\sdk folder in these paths is a different location from the
		// belvidor.realtime.sdk.maintenance package that APatch and PatchStatus are imported from.
		// The two share only the folder name sdk.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2020/10/13", ps );
		// Column has one nested type, TypeModifier, checked before Column.class itself.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2020/10/13", ps );
		// Two database-specific backing table implementations sit alongside the abstract base
		// class ABackingTableImpl at the top of this block, each in its own file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2020/10/13", ps );
		// LazyCache's nested cleaner type has its own file, checked ahead of the outer
		// LazyCache.class and the related backing table description class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2020/10/13", ps );

		// Both sdk nested-type files are passed again here, each as a separate call with the same
		// date literal.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2020/10/13", ps );

		// Two driver classes that sit directly in the irp classes root, not in any subfolder.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2020/10/13", ps );

		// Root-folder utility classes. DeleteDirectory's nested Dirpath type comes first, by the
		// same '$'-before-'.' order.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory.class", "2020/10/13", ps );
		// EventId sits in the root folder, separate from the event classes in eventrecorder\events
		// checked further down.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\EventId.class", "2020/10/13", ps );
		// Earlier patch classes in the same root folder. Each listed one is date-checked against
		// the same literal as every other file, so their files must carry that date too for the
		// checks to agree.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch001.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch002.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch003.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch004.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch005.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch006.class", "2020/10/13", ps );
		// Patch007 and Patch008 do not appear in this list, so no date check is made for those
		// class files, even if they are installed.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch010.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch011.class", "2020/10/13", ps );
		// Patch012 is not listed between Patch011 and Patch013, so it is not checked.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2020/10/13", ps );
		// Neither Patch014 nor Patch015 is listed, so the sequence jumps from Patch013 straight to
		// Patch016.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch016.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch017.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch018.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch019.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch020.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch021.class", "2020/10/13", ps );
		// Patch022 is not in the list; the sequence goes from Patch021 to Patch023.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch023.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch024.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch025.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch026.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch027.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch028.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch029.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch030.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch031.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch032.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch033.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch034.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch035.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch036.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch037.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch038.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch039.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch040.class", "2020/10/13", ps );
		// Patch041 is not in the list; the sequence goes from Patch040 to Patch042.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch042.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch043.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch044.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch045.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch046.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch047.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch048.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch049.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch050.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch051.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch052.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch053.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch054.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch055.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch056.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch057.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch058.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch059.class", "2020/10/13", ps );
		// Patch060 is not in the list; the sequence goes from Patch059 to Patch061.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch061.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch062.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch063.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch064.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch065.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch066.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch067.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch068.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch069.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch070.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch071.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch072.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch073.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch074.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch075.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch076.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch077.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch078.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch079.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch080.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch081.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch082.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch083.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch084.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch085.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch086.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch087.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch088.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch089.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch090.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch091.class", "2020/10/13", ps );
		// Patch092 is the highest earlier patch listed here. This class's own file,
		// Patch093.class, is checked separately near the end of the method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch092.class", "2020/10/13", ps );
		// RemoveFile's nested File_info type comes before RemoveFile.class. The underscore in the
		// nested name is kept exactly as it stands.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile.class", "2020/10/13", ps );
		// Version and the invalid-driver-parameters class close the root-folder list.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Version.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\XInvalidDriverParameters.class", "2020/10/13", ps );

		// Both root nested-type files, DeleteDirectory$Dirpath and RemoveFile$File_info, are
		// passed again here as separate calls.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\DeleteDirectory$Dirpath.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\RemoveFile$File_info.class", "2020/10/13", ps );

		// Paths move into the ipc folder. The endpoint filter and the length-prefixed service
		// access point classes are listed together with their factory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\EndpointFilterQuadByteBigEndianLength.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSap.class", "2020/10/13", ps );
		// QuadByteBigEndianLengthSapFactory$Config is passed here and again at the end of this
		// same block, so that one nested file is checked twice within the ipc list.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory.class", "2020/10/13", ps );
		// The TPDU endpoint filter and its factory complete the ipc folder's class files.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUEndpointFilter.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\TPDUSapFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\ipc\\QuadByteBigEndianLengthSapFactory$Config.class", "2020/10/13", ps );

		// Paths move into the xml folder and its many subfolders. ObjectFactory.class recurs in
		// almost every subfolder; the files share a simple name but are distinct, which is why
		// each call carries the full folder path.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenSubTag.class", "2020/10/13", ps );
		// The tokensensitive subfolder has its own ObjectFactory alongside two token-sensitive
		// types, each listed separately.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitive.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\tokensensitive\\TokenSensitiveData.class", "2020/10/13", ps );

		// Each xml subfolder from here on is listed as a small group: its data classes and its own
		// ObjectFactory, with no fixed order between the two kinds.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\Installment.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\InstallmentPaymentData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\installmentpaymentdata\\ObjectFactory.class", "2020/10/13", ps );
		// The additional EMV tags subfolder, which is separate from the emv folder checked at the
		// end of this xml section.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\AdditionalEmvTags.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\EmvTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\additionalemvtags\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\protectbuy\\ProtectBuy.class", "2020/10/13", ps );
		// The money-send data subfolder holds seven files, including its ObjectFactory. Its
		// sensitive counterpart sits in a sibling subfolder that follows right after.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\DigitalAccountInformation.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneySendSubTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferReceiverData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\MoneyTransferSenderData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysenddata\\TranSpecificData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitive.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\MoneySendSensitiveData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\moneysendsensitive\\ObjectFactory.class", "2020/10/13", ps );
		// The gift card info subfolder holds four files, one of which is its ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCard.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftCardData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\GiftData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\giftcardinfo\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\walletproviderinfo\\WalletProviderData.class", "2020/10/13", ps );
		// Device data and realtime substantiation subfolders, each with its own ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\DeviceData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\devicedata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\ObjectFactory.class", "2020/10/13", ps );
		// RealtimeSubstantiation$HealthcareAmount is passed both before and after the outer
		// RealtimeSubstantiation.class, so the nested file is checked twice in a row around its
		// outer class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\realtimesubstantiation\\RealtimeSubstantiation$HealthcareAmount.class", "2020/10/13", ps );
		// Debt repayment and its sensitive counterpart live in two sibling subfolders, each with
		// its own ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\DebtRepayment.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepayment\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitive.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\DebtRepaySensitiveData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\debtrepaysensitive\\ObjectFactory.class", "2020/10/13", ps );
		// The e-commerce security data subfolder is a different folder from util\EComSecurity
		// checked at the top of the method.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\EComSecurityData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ecomsecuritydata\\SecurityInfo.class", "2020/10/13", ps );
		// Paths move into the emv folder. TagICC$Format and TlvICC$StructuredDataTag are each
		// passed here in order and then once more at the end of this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\Tlv.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC.class", "2020/10/13", ps );
		// The emv extraction-failure class is the only X-prefixed file in this folder.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\XEmvUnableToExtract.class", "2020/10/13", ps );
		// Both emv nested-type files are passed again, each as its own call with the same ps and
		// date.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TagICC$Format.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\emv\\TlvICC$StructuredDataTag.class", "2020/10/13", ps );

		// Event classes

		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", "2020/10/13", ps );
		// Event classes in eventrecorder\events, listed here in alphabetical order of file name.
		// The same set is passed again, in a different order, in the later events block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", "2020/10/13", ps );
		// The file name is used exactly as spelled; a path has to match the installed file's name
		// character for character to refer to it.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", "2020/10/13", ps );
		// The bin-load event classes sit together here because of the alphabetical order, not
		// because of any grouping by the code.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2020/10/13", ps );
		// Event class names are kept exactly as they stand, including acronyms and mixed case
		// within the name.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2020/10/13", ps );
		// InvalidPanLen and InvalidPanLength are two distinct event class files with different
		// names, and both are checked.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2020/10/13", ps );
		// The four pan-hashing driver event files mirror the four APM driver event files at the
		// top of this block.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/10/13", ps );
		// ZeroLengthFile is the last event in alphabetical order, ending the first events pass.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2020/10/13", ps );

		// More xml subfolders follow the events, each again grouped with its own ObjectFactory.
		// The order of blocks in this method carries no meaning beyond the order in which calls
		// run.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\recurringpaymentdetail\\RecurringPaymentDetail.class", "2020/10/13", ps );
		// The airline itinerary subfolder holds five files, two of which differ only by a trailing
		// s: AncillaryServiceCharge and AncillaryServiceCharges.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AirlineItineraryData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharge.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\AncillaryServiceCharges.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\Leg.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\airlineitinerarydata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ExtendedTeleCheckData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\extendedtelecheckdata\\TeleCheckData.class", "2020/10/13", ps );
		// Four separate subfolders with country-specific names, each holding one data class and
		// its own ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\BrazilMaestroData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmaestrodata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\BrazilPostDatedTransaction.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilpostdatedtransaction\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\BrazilMemberDefinedData.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\brazilmemberdefineddata\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\BrazilTimePayment.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\braziltimepayment\\ObjectFactory.class", "2020/10/13", ps );
		// The ewic subfolder holds five data classes plus its ObjectFactory.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\Ewic.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicBalanceInfo.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicDetail.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicRequest.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\EwicResponse.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ewic\\ObjectFactory.class", "2020/10/13", ps );
		// The term subfolder holds twelve files, the largest group in the xml tree. Several names
		// differ only by one letter, such as Mod and PostMod or Prop and Props, so edits to these
		// paths need care.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Comp.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Hw.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Mod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ModType.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\ObjectFactory.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Poi.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PoiCap.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\PostMod.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Prop.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Props.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Sw.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\term\\Term.class", "2020/10/13", ps );

		// Thales crypto classes

		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\DesZka.class", "2020/10/13", ps );
		// Paths move into crypto\impl\rg7000, which is the last class folder in the list. The
		// class name is used as spelled.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\GenaratedSessionKeyDetails.class", "2020/10/13", ps );
		// RG7000DesZkaImpl's nested type has its own file, checked before the outer implementation
		// class.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKACryptoFactory.class", "2020/10/13", ps );
		// The message factory's anonymous-class file, listed before the factory class itself.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory.class", "2020/10/13", ps );
		// RG7000ZKARequest has three nested types, KeyType, ZKAFieldName and ZKAOption, each in
		// its own file. RG7000ZKAResponse also has a nested ZKAFieldName; it shares the simple
		// name but is a different file.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse.class", "2020/10/13", ps );

		// Every path in this block has a '$' and was already passed in the rg7000 block above,
		// covering the implementation's nested type, the factory's anonymous class, the three
		// request nested types and the response nested type.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000DesZkaImpl$KeySchemeThalesKeyBlock.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAMsgFactory$1.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$KeyType.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAFieldName.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKARequest$ZKAOption.class", "2020/10/13", ps );
		// The response's ZKAFieldName is passed again here. It remains distinct from the request's
		// ZKAFieldName because the outer class name in the path differs.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\crypto\\impl\\rg7000\\RG7000ZKAResponse$ZKAFieldName.class", "2020/10/13", ps );

		// Other event class files
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverIntializationError.class", "2020/10/13", ps );
		// Second events pass: these names also appear in the alphabetical events block above, here
		// in a different order, and each is checked again in its own call on the same ps.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverInitialized.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\APMIntegrationDriverConfigurationWarning.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidAmountExceedsLimitForAMLD5.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverConfigurationWarning.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitializationError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverInitialized.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PanHashingIntegrationDriverError.class", "2020/10/13", ps );
		// Order in this pass does not follow the alphabet, but nothing in this method depends on
		// which event file is checked first.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ZeroLengthFile.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IncorrectNumberOfParameters.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBinListSupplier.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadCompleted.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\IllegalFileFormatHeader.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\DirectoryDoesNotExist.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadFailed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\NoSuchCardProduct.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\FileDoesNotExist.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\UserParameterFormatError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLength.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\VisaRoutingInfoLoaded.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadProductIdFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidPanLen.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadAccountFundingFileSyntaxError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\BinLoadStarted.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidBin.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ParamAfterSExpected.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidTableName.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ErrorExtractingTlvField.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\GenericMappingRemoteValueError.class", "2020/10/13", ps );
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\InvalidIntegrationDriverParameter.class", "2020/10/13", ps );
		// MalformedBinLine closes the second events pass. Both passes use the same folder and the
		// same date literal.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\MalformedBinLine.class", "2020/10/13", ps );

		// This patch class
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch093.class", "2020/10/13", ps );

		// Messages.dll
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2020/10/13", ps );

		// Properties file for event description file messages
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2020/10/13", ps );
		// The _en suffix follows the base-name-plus-locale naming pattern used for
		// java.util.ResourceBundle property files, so this sits beside the base
		// EventDescriptions.properties as its English variant. Both files are checked separately.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/10/13", ps );


		// IRP User help file
		checkFileDate( "%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2020/10/13", ps );

		// Properties file for event description file messages
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2020/10/13", ps );
		// The two event-description property files are passed again here, in the same order as
		// their first occurrence, each as a separate call.
		checkFileDate( "%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2020/10/13", ps );

		// messages.dll sits in irp\bin, outside the classes tree, and is checked a second time
		// here with the same date literal as its earlier call.
		checkFileDate( "%POSTILIONDIR%\\irp\\bin\\messages.dll", "2020/10/13", ps );

		// This is the only exit from the method. ps is never null here, because it is assigned a
		// new object at the top and never reassigned.
		return ps;
	}

	/**
	 * Returns a fixed summary of the patch, made of an issue key followed by text naming a
	 * ClassNotFoundException seen after an earlier patch was installed. The string is a constant
	 * and does not depend on the validation outcome.
	 */
	@Override
	protected String getDescription()
	{
		return "PSTLN-30371: ClassNotFoundException after installing patch 89";
	}

	/**
	 * Returns a fixed dotted version string. One of its groups matches the three-digit number in
	 * this class's name, and nothing is computed or read from the installation.
	 */
	@Override
	protected String getVersionString()
	{
		return "v5.0.00.093.774309";
	}
}
