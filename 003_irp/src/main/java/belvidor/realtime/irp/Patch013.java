/*
 * Describes one maintenance patch through three hooks: a fixed version string, a release note, and
 * a validation routine. The validation routine creates one PatchStatus and passes that same object
 * to a long series of checkFileDate calls, each naming an installed file and the date literal it
 * is checked against. It then returns the object, so the outcome of every check collects in one
 * place. The class keeps no fields, and no method relies on another having run first.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

/**
 * Extends APatch and holds no state. getVersionString and getDescription return constants, while
 * doValidation builds a fresh PatchStatus on every call.
 */
public class Patch013 extends APatch
{
	/**
	 * This literal is the only place the patch states its version, and it differs from the literal
	 * in Patch016, so each patch class carries its own identifier.
	 */
	protected String getVersionString()
	{
		return "v5.0.00.013.562395";
	}

	/**
	 * The release note is one string built at compile time by joining literals with '+', so
	 * nothing is computed when the method is called.
	 */
	protected String getDescription()
	{
		// The first entry describes this patch's own change, and the text after the 'previous
		// patches' line repeats earlier entries. Entries are separated by a blank line made of two
		// newlines, while a single newline inside an entry only wraps a long sentence.
		return "D001-00-012931: The Interface Resource Pack has been updated to register all the Network Integration Drivers listed in user guide.\n\n"
												+ "This Patch also contains the functionality of previous patches:\n\n"
												+ "D106-12-014337: The Interface Resource Pack has been updated to introduce a new xml tag, 'PAN', in accordance with Tokenization updates.\n\t\n"
												+ "D106-12-014298: The Interface Resource Pack has been updated to add the UnlinkedRevIntegrationDriver. "
												+ "On the source side the UnlinkedRevIntegrationDriver will convert unlinked 0400s and 0420s into 0100 and 0120 adjustments respectively, as well as the responses. "
												+ "On the sink side 0100 and 0120 adjustments will be converted into 0400 and 0420 reversals respectively, as well as the responses. "
												+ "These changes were made in compliance with Visa October Mandates.\n\n"
												+ "D106-12-014292: The Interface Resource Pack has been updated to fix a SQLException in the LazyCache.\n\n"
												+ "D001-00-012615:\n"
												+ "Formation of xml using IRP for Visa Tokenization VISA April 2014 Mandate.\n"
												+ "Added XSD related to Token data in accordance with VISA April 2014 Mandate (Visa Tokenization)\n\n"
												+ "D106-12-013677:\n"
												+ "The following changes have been made in accordance with the MasterCard Credit April 2014 Mandates:\n"
												+ "1. Acquirers that acquire transactions for merchants, and are permitted to assess a surcharge, must be able to send the \n"
												+ "Transaction Fee Amount (Field 28) in Authorization Advice (0120) messages.\n\n"
												+ "D106-12-013626:\n"
												+ "The Interface Resource Pack has been updated to add the PinAtPosIntegrationDriver. The PinAtPosIntegrationDriver validates \n"
												+ "the PINLESS transactions and declines the invalid transactions. These changes were made to comply with the April 2014 Mandates.\n\n"
												+ "D001-00-011242:\n"
												+ "The Interface Resource Pack has been updated to add the IccDataIntegrationDriver. When configured with the user parameter \n"
												+ "mt:n (see IccDataIntegrationDriver user guide for the description of this user parameter), the IccDataIntegrationDriver will remove ICC Data (field 127.25)\n"
												+ "from all Advice messages specified by the user parameter to Transaction Manager.\n\n"
												+ "D001-00-011090:\n"
												+ "The AFDIntegrationDriver has been updated to generate the 0620 message to Transaction Manager with 127.2 starting \n"
												+ "with 'AFD0620'. Only 0630 response messages with switch keys starting with 'AFD0620' will be blocked. Previously 0620 \n"
												+ "messages from the source would have their 0630 responses from Transaction Manager blocked by the AFDIntegrationDriver. \n"
												+ "It is now also possible to provide an Extended Transaction Type as an optional user parameter. This will be used in \n"
												+ "the messages constructed by the AFDIntegrationDriver.\n\n"
												+ "D106-12-012552:\n"
												+ "SDK: Updated the LazyCache to allow it to populate the in memory lookup with data retrieved from the database backing table. \n"
												+ "SDK: The DatabaseHelper has been added to provide general helper methods for database related tasks.\n\n"
												+ "D106-12-012366:\n"
												+ "SDK: Added the LazyCache. The LazyCache is an adaptation of the PersistentTimedHashtable. \n\n"
												+ "D106-12-012171:\n"
												+ "The AFDIntegrationDriver has been updated to generate a 0620 message to Transaction Manager when it receives\n"
												+ "a 0230 fuel completion response message where the original pre-authorization (0100) message was processed by the active partner in an Active/Active environment.\n\n"
												+ "D001-00-009511:\n"
												+ "The AFDIntegrationDriver has been updated to no longer make use of a reserved Extended Tran Type (Field 127.33)\n"
												+ "value ('5542'). The user guide has been updated to include an example of how  to configure the AFDIntegrationDriver to only generate 0620 messages for a specific Totals\n"
												+ "Group/Sink Node.\n\n"
												+ "D001-00-008676:\n"
												+ "Previously the Integration Driver would send a 0620 to Transaction Manager for all messages. This has been updated so that a 0620 message is \n"
												+ "only generated if the 0230 message from Transaction Manager matches the Totals Group and Sink node of a route configured in the irp_tran_routing table.";
	}

	/**
	 * Each checkFileDate call receives the status object instead of returning a result here.
	 * Adding a file to the check therefore means adding one more call that passes patchStatus.
	 */
	protected PatchStatus doValidation()
	{
		// Local to this call, so results from one validation run never mix with those of another.
		PatchStatus patchStatus = new PatchStatus();

		// Paths begin with a percent-delimited placeholder instead of a fixed directory and use
		// doubled backslashes, each of which is one backslash separator once the Java literal is
		// compiled. Every call passes the same date literal, so changing the expected date means
		// editing each line.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDIntegrationDriver.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\AFDDeadEndIntegrationDriver.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\ABackingTableImpl.class", "2014/09/09", patchStatus);
		// A name containing '$' is the class file of a nested class. Java writes each nested class
		// to a file of its own, so it needs a separate check alongside its outer class.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\DB2GenericBackingTableImpl.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCacheBackingTableDescription.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\SQLServerBackingTableImpl.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\Column$TypeModifier.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\sdk\\LazyCache$LazyCacheCleaner.class", "2014/09/09", patchStatus);

		// The utility and driver checks that follow use the same pattern, grouped by the
		// subdirectory that mirrors each class's package.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\util\\DatabaseHelper.class", "2014/09/09", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\IccDataIntegrationDriver.class", "2014/09/09", patchStatus);

		// The nested class files of the driver are listed before the outer class file. No call
		// reads another's result, so this order does not change what any single check is given.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver.class", "2014/09/09", patchStatus);

		// The same nested-class pattern again: every compiled part of the driver is named
		// separately, since a stale nested class file would not be caught by checking the outer
		// class alone.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver.class", "2014/09/09", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$AuthorizationProfile.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$CountryCode.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ExtendedResponseCode.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\PinAtPosIntegrationDriver$ResponseCode.class", "2014/09/09", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$Constants.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\nid\\UnlinkedRevIntegrationDriver$StructuredDataTags.class", "2014/09/09", patchStatus);

		// The two class files in the xml subdirectory are checked with exactly the same call shape
		// as the driver classes above.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\ObjectFactory.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\xml\\TokenData.class", "2014/09/09", patchStatus);

		// Event classes under the eventrecorder tree are treated no differently from code classes;
		// only the path changes.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\PinVerificationFailed.class", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/09/09", patchStatus);

		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\ResponseMessageSuppressed.class", "2014/09/09", patchStatus);

		// The patch checks its own compiled class file too, so the class that performs the
		// validation is itself part of the list.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\Patch013.class", "2014/09/09", patchStatus);

		// From here on the checks cover files that are not Java classes: a compiled help file, a
		// native library under bin, and properties resources. checkFileDate is called with the
		// same argument shape for them.
		this.checkFileDate("%POSTILIONDIR%\\irp\\doc\\ug_irp.chm", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/09/09",  patchStatus);
		// Under Java's ResourceBundle naming, EventDescriptions.properties is the base bundle and
		// the _en file is its English-locale variant, so both are checked.
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions.properties", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\java\\classes\\postilion\\realtime\\irp\\eventrecorder\\events\\EventDescriptions_en.properties", "2014/09/09", patchStatus);
		this.checkFileDate("%POSTILIONDIR%\\irp\\bin\\messages.dll", "2014/09/09",  patchStatus);

		// Returned only after every check has run. Nothing here branches or stops the sequence
		// early, so the caller gets the status after the full list unless a call throws.
		return patchStatus;
	}

}
