/*
 * Declares the longest patch in this package. Its doValidation checks driver classes, sdk
 * backing-table and cache classes, the util helper, a nid driver with its nested types, two
 * classes under an xml directory, an event class, the help file, a native library and two
 * properties files. Unlike the other patches, its three methods carry @Override, so compilation
 * fails if APatch stops declaring a matching method. The framework gets the version and
 * description from here and calls doValidation for the status.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch009 extends APatch
{
	@Override
	protected String getVersionString()
	{
		return "v5.0.00.009.546395";
	}

	@Override
	protected String getDescription()
	{
		return "D001-00-012615:Formation of xml using IRP for Visa Tokenization VISA April 2014 Mandate";
	}

	/**
	 * Follows the same build-check-return flow as the other patches, with a local named
	 * patchStatus and a larger list of files.
	 */
	@Override
	protected PatchStatus doValidation()
	{
		// Every checkFileDate call below receives this single instance, and it is the object
		// returned at the end.
		PatchStatus patchStatus = new PatchStatus();

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/05/22", patchStatus);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/05/22", patchStatus);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/05/22", patchStatus);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/05/22", patchStatus);

		// Each nested type of the nid driver is checked as a separate class file next to the outer
		// class, because Java stores each of them in its own file.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/05/22", patchStatus);
		// The files under the xml directory follow the nid group and, like the rest, are checked
		// with the same date string.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/05/22", patchStatus);

		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/05/22", patchStatus);

		// From here on the checks go beyond driver and sdk classes: an event class, the patch
		// class, the help file, a native library and the properties files all go through the same
		// call.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch009.class","2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm","2014/05/22", patchStatus);
		// The native library sits under bin rather than in the java class tree, so checkFileDate
		// is handed files of any type, not only class files.
		checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll","2014/05/22", patchStatus);

		// The default and the English-suffixed properties files are both listed; their names
		// follow the Java resource bundle pattern, in which the _en file serves the English
		// locale.
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties","2014/05/22", patchStatus);
		checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties","2014/05/22", patchStatus);
		return patchStatus;
	}
}
