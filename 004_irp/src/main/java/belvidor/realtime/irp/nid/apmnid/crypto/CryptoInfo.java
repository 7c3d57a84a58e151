package belvidor.realtime.irp.nid.apmnid.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;
import belvidor.realtime.irp.nid.apmnid.crypto.util.QueryUtils;
import belvidor.realtime.sdk.ipc.KeyAndCert;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Utility to print out information about the keys configured in the IRP keystore.
 */
public class CryptoInfo
{
	/**
	 * The BuffereReader object for reading user input.
	 */
	private BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

	/**
	 * Selection value used to indicate cancellation of an operation.
	 */
	private static final int CANCEL = -1;

	/**
	 * String value used to indicate cancellation of an operation.
	 */
	private static final String CANCEL_STRING = "";

	/**
	 * Constant for the GooglePay string value.
	 */
	private static final String GOOGLEPAY_STRING = "GooglePay";

	/**
	 * The alias for the keys of the participant that should be used for the GooglePay APM.
	 */
	private static final String GPAY = "GPAY";

	/**
	 * Only instantiated through the main method.
	 */
	private CryptoInfo()
	{
	}

	/**
	 * Running the main method instantiates the utility object and calls the method to execute the initial tasks.
	 * 
	 * @param args The command-line arguments.
	 */
	public static void main(String[] args)
	{
		CryptoInfo utility = new CryptoInfo();
		utility.execute(args);
	}

	/**
	 * Uses the passed arguments to determine the operation(s) to perform.
	 * 
	 * @param args The command-line arguments.
	 */
	public void execute(String[] args)
	{
		try
		{
			CommandLineArgs arguments = new CommandLineArgs(args);
			// With no named or unnamed arguments at all the utility runs as an interactive menu;
			// any argument switches it to one-shot command-line mode.
			boolean use_menu = (arguments.getNumberOfNamedArgs() + arguments.getNumberOfUnnamedArgs() == 0);
			if (use_menu)
			{
				printHeader(); // Display a header before starting menu operations.
				// The menu loop only ends through System.exit in the Exit choice; an exception
				// from listPublicKeys leaves the loop and is caught below, ending the program.
				while (true)
				{
					// getOperation never returns CANCEL because it is built without a cancel
					// entry, so only 1 and 2 can arrive here.
					int operation = getOperation();
					switch (operation)
					{
					case 1: // List the public keys for an alternate payment method (APM).
					{
						listPublicKeys();
						break;
					}
					case 2: // Exit the utility.
					{
						System.exit(0);
					}
					}
				}
			}
			else if (Option.HELP.containedIn(arguments)) // If the command line arguments include the help option 
														 // then display the help information.
			{
				printHeader();
				displayHelp();
			}
			else if (Option.LIST_PUBLIC.containedIn(arguments)) // If the command line arguments include the list option
																// then extract the utility arguments and process.
			{
				// The APM type is resolved before the crypto group, so an invalid -apm value fails
				// before -pcg is read.
				String apmType = getAPMType(arguments);
				String partCryptoGroup = getParticipantCryptoGroup(arguments);
				// An unrecognised APM type yields a null alias here, which is passed on unchanged
				// to the key query.
				retrievePublicKeys(getAPMTypeKeyAlias(apmType), partCryptoGroup);
			}
			else // Unrecognized option - display help information.
			{
				System.out.println("Unrecognized option.");
				displayHelp();
			}
		}
		catch (XInvalidArgumentException ex)
		{
			System.out.println(ex.getMessage());
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Displays the help information about the program's usage (options).
	 */
	private static void displayHelp()
	{
		System.out.println();
		System.out.println("Options:");
		for (Option option : Option.values())
		{
			option.printHelp();
		}
		System.out.println();
		System.out.println("Parameters:");
		for (Parameter parameter : Parameter.values())
		{
			parameter.printHelp();
		}
		System.out.println();
		System.out.println("Examples:");
		System.out.println();
		printIndented("postjava_irp belvidor.realtime.irp.nid.apmnid.crypto.CryptoInfo -l -apm:GooglePay -pcg:1");
	}

	/**
	 * Displays the header information for the program.
	 */
	private static void printHeader()
	{
		System.out.println();
		System.out.println("=============================================================================");
		System.out.println("Belvidor IRP APM KeyStore Utility");
		System.out.println("=============================================================================");
		System.out.println();
	}

	/**
	 * Displays a line separator.
	 */
	private static void printSeparator()
	{
		System.out.println();
		System.out.println(" ---------------------------------------------------------------------------");
		System.out.println();
	}

	/**
	 * Prints the passed input parameter text with an indent at the beginning of each line.
	 * 
	 * @param text The input parameter text to print.
	 */
	private static void printIndented(String text)
	{
		int SHORT_LEN = 10;
		int DESC_LEN = 70;
		String INDENT = StringUtils.repeat(" ", SHORT_LEN);
		// Text is wrapped at 70 columns and each wrapped line is trimmed, padded to 70 and shifted
		// right by 10 spaces.
		String[] lines = WordUtils.wrap(text, DESC_LEN).split(Pattern.quote("\n"));
		for (int i = 0; i < lines.length; i++)
		{
			String line = INDENT + Pack.resize(lines[i].trim(), DESC_LEN, ' ', true);
			System.out.println(line);
		}
	}

	/**
	 * Retrieves the user-selected operation for the utility program to perform.
	 * 
	 * @return the user-selected operation for the utility program to perform.
	 */
	private int getOperation()
	{
		// Passing false for withCancel means the menu offers exactly two entries and the result is
		// 1 or 2.
		int selection = displayOptions(" Choose the CryptoInfo operation to perform:", new String[]
		{ "List APM public keys", "Exit" }, false);
		return selection;
	}

	/**
	 * Prompts the user with the operations that can be selected for the utility program to perform.
	 * 
	 * @param msg The msg to display.
	 * @param options The list of options to display.
	 * @param withCancel Whether to include cancel in the list of options.
	 * @return The user-selected operation for the utility program to perform.
	 */
	private int displayOptions(String msg, String[] options, boolean withCancel)
	{
		printSeparator();
		System.out.println(msg);
		System.out.println();
		System.out.println(" Available options:");
		System.out.println();
		for (int i = 0; i < options.length; i++)
		{
			System.out.println("  " + (i + 1) + ". " + options[i]);
		}
		// When cancel is shown it takes the slot after the last option, e.g. one option gives 1
		// and Cancel at 2.
		int optionsLength = options.length;
		if (withCancel)
		{
			System.out.println();
			System.out.println("  " + (optionsLength + 1) + ". Cancel");
			optionsLength++;
		}

		System.out.println();
		int selection = readInputAsInt("Enter selection");
		// Keeps prompting until the value is within 1..optionsLength; out-of-range input never
		// returns.
		while (true)
		{
			if (selection < 1 || selection > optionsLength)
			{
				selection = readInputAsInt("Enter selection (1 - " + optionsLength + ")");
			}
			else
			{
				// The cancel slot is mapped to -1, which matches CANCEL, so callers never see its
				// position number.
				if (withCancel && selection == optionsLength)
				{
					return -1;
				}
				return selection;
			}
		}
	}

	/**
	 * Reads a prompt for user input as an integer value.
	 * 
	 * @param prompt The user input prompt message.
	 * @return The user input integer value.
	 */
	private int readInputAsInt(String prompt)
	{
		String promptMessage = prompt;
		boolean success = false;
		int value = 0;
		// Loops until the input parses as an int; the hint is appended only once however many bad
		// entries are made.
		while (!success)
		{
			try
			{
				// A null from readInputAsString, such as on end of input or a read error, also
				// raises NumberFormatException here, so the prompt repeats.
				value = Integer.valueOf(readInputAsString(promptMessage));
				success = true;
			}
			catch (NumberFormatException e)
			{
				if (!promptMessage.endsWith("(integer required)"))
				{
					promptMessage += " (integer required)";
				}
			}
		}
		return value;
	}

	/**
	 * Reads a prompt for user input as a string value.
	 * 
	 * @param prompt The user input prompt message.
	 * @return The user input string value.
	 */
	private String readInputAsString(String prompt)
	{
		System.out.print(" " + prompt + ": ");
		try
		{
			return reader.readLine();
		}
		catch (IOException e)
		{
			// Read failures are reported as null rather than thrown; callers must cope with a null
			// line.
			return null;
		}
	}

	/**
	 * Initiates the extraction and display of the public keys for the selected alternate payment method.
	 * 
	 * @throws Exception If a problem is encountered.
	 */
	private void listPublicKeys() throws Exception
	{
		String apmType = getAPMType(null);
		// CANCEL_STRING is the empty string returned by getAPMType when the user picks Cancel;
		// nothing else is listed in that case.
		if (!apmType.equals(CANCEL_STRING)) // Not cancelled.
		{
			String apmTypeKeyAlias = getAPMTypeKeyAlias(apmType);
			String partCryptoGroup = getParticipantCryptoGroup(null);
			retrievePublicKeys(apmTypeKeyAlias, partCryptoGroup);
		}
	}

	/**
	 * Returns the alias of the keys for the APM type.
	 * 
	 * @param type The name of the APM type.
	 * @return the alias of the keys for the APM type, or null if the type is not known.
	 */
	private static String getAPMTypeKeyAlias(String type)
	{
		// Comparison is exact and case-sensitive, so only "GooglePay" maps to an alias; anything
		// else gives null.
		if (type.equals(GOOGLEPAY_STRING))
		{
			return GPAY;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Retrieves the public keys and hashes corresponding to the alternate payment method that is linked to the passed
	 * participant crypto group, and displays them on the application console.
	 * 
	 * @param apmTypeKeyAlias The APM type key alias part of the key pair name.
	 * @param partCryptoGroup The Participant Crypto Group part of the key pair name.
	 * @throws Exception If a problem is encountered.
	 */
	private static void retrievePublicKeys(String apmTypeKeyAlias, String partCryptoGroup)
		throws Exception
	{
		// A new SecurityManager is created per call, and each listed key pair is looked up in it
		// by its name.
		belvidor.realtime.sdk.ipc.SecurityManager securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
		QueryUtils queryUtils = new QueryUtils();
		// Try and extract the public part of the matching key from all configured key pairs and display them.
		for (CertOrKeyPair keypair : queryUtils.loadLocalKeyPairs(apmTypeKeyAlias, partCryptoGroup))
		{
			// Extract the matching key pair based on the retrieved name from the keystore.
			// Try and extract the public part of the matching key.
			KeyAndCert keyAndCert = securityManager.getCertificateAndKey(keypair.getName());
			printSeparator();
			String publicKey = CryptoUtils.getBase64PublicKeyString(keyAndCert);
			System.out.println(" Keypair Name: " + keypair.getName());
			System.out.println(" Public Key: " + publicKey);
			// The hash is taken over the Base64 public key string printed above, not over raw key
			// bytes.
			System.out.println(" Public Key SHA256 Hash: " + CryptoUtils.getPublicKeyStringSHA256Hash(publicKey));
		}
	}

	/**
	 * Retrieves from the user the type of APM to use in the retrieval of the public keys and hashes.
	 * 
	 * @param arguments The command line arguments passed with the utility.
	 * @return the value corresponding to the type of APM to use.
	 */
	private String getAPMType(CommandLineArgs arguments)
	{
		Integer apmSelection = null;
		if (arguments != null)
		{
			// Returns the 1-based position of the value in APM_TYPE's option list, or throws if it
			// is not in that list because custom values are not allowed.
			apmSelection = Parameter.APM_TYPE.getAsSelection(arguments);
		}
		if (apmSelection == null) 			// Not supplied on the command line.
		{
			String[] apmTypes // Add any new APM types here.
			= new String[]
			{ GOOGLEPAY_STRING };
			int selection = displayOptions(" Select the APM type for which the public keys should be listed:",
				apmTypes, true);
			if (selection == CANCEL) // Cancelled.
			{
				return CANCEL_STRING;
			}
			else
			// Not cancelled.
			{
				// Selections are 1-based, so the array index is one less.
				return apmTypes[selection - 1];
			}
		}
		String apmType = null;
		switch (apmSelection)
		{
		case 1:
		{
			apmType = GOOGLEPAY_STRING;
			break;
		}
		// Case 2 is the custom slot, reachable only if APM_TYPE is changed to allow custom values;
		// the raw argument is then used as the type.
		case 2:
		{
			apmType = Parameter.APM_TYPE.getAsString(arguments);
		}
		}
		// Stays null for any selection number other than 1 or 2.
		return apmType;
	}

	/**
	 * Retrieves from the user the Participant Crypto Group that owns the configured keys that should be retrieved.
	 * 
	 * @param arguments The command line arguments passed with the utility.
	 * @return the Participant Crypto Group that owns the configured keys that should be retrieved.
	 */
	private String getParticipantCryptoGroup(CommandLineArgs arguments)
	{
		String partCryptoGroupSelection = null;
		if (arguments != null)
		{
			// With no pcg argument and no default this throws XInvalidArgumentException rather
			// than returning null, so the interactive prompt below is only reached when arguments
			// is null.
			partCryptoGroupSelection = Parameter.PART_CRYPTO_GROUP.getAsString(arguments);
		}
		if (partCryptoGroupSelection == null) 			// Not supplied on the command line.
		{
			printSeparator();
			partCryptoGroupSelection = readInputAsString("Enter the Participant Crypto Group value");
			// Only spaces are rejected; an empty value is accepted, and a null from a failed read
			// would throw here.
			while (partCryptoGroupSelection.indexOf(' ') != -1)     // Spaces found in selection.
			{
				partCryptoGroupSelection = readInputAsString("Enter the Participant Crypto Group value (no spaces)");
			}
		}
		else if (partCryptoGroupSelection.indexOf(' ') != -1) 	// If a Participant Crypto Group is passed - validate it for no spaces.
		{
			throw new XInvalidInput("Participant Crypto Group cannot contain spaces.");
		}
		return partCryptoGroupSelection;
	}

	/**
	 * Provides an implementation for options used with the utility program.
	 */
	enum Option implements IFlag
	{
		// @formatter:off
		HELP("?", "help", 
			 "Displays the command line utility usage information."), 
		/**
		 * The semicolon on its own line lets entries be added without editing the previous line.
		 */
		LIST_PUBLIC("l", "list", 
			 "Lists the public keys for an alternate payment method (APM)."),
			 ;
		// @formatter:on

		FlagImpl impl = null;

		/**
		 * Constructs an implementation for the option.
		 * 
		 * @param shortName The short name code.
		 * @param longName The long name code.
		 * @param description The description.
		 */
		Option(String shortName, String longName, String description)
		{
			impl = new FlagImpl(shortName, longName, description);
		}

		/**
		 * Returns a boolean value indicating whether the arguments contain the option.
		 * 
		 * @param arguments The command line arguments.
		 * @return a boolean value indicating whether the arguments contain the option.
		 */
		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			return impl.containedIn(arguments);
		}

		/**
		 * Returns the value of the option as a String.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the option as a String.
		 */
		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			return impl.getAsString(arguments);
		}

		/**
		 * Returns the value of the option as an Integer.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the option as an Integer.
		 */
		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			return impl.getAsInteger(arguments);
		}

		/**
		 * Returns the value of the option as a selection.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the option as a selection.
		 */
		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			return impl.getAsSelection(arguments);
		}

		/**
		 * Displays the help information about the option.
		 */
		@Override
		public void printHelp()
		{
			impl.printHelp();
		}
	}

	/**
	 * Provides an implementation for parameters.
	 */
	enum Parameter implements IFlag
	{
		// @formatter:off
		APM_TYPE("apm", "apm_type", 
			 "The selection for the APM type for which the public keys should be listed.", 
			 new String[] { GOOGLEPAY_STRING }, null, false), 
		PART_CRYPTO_GROUP("pcg", "part_crypto_group", 
			 "The Participant Crypto Group for which the public keys should be listed."),
			 ;
		// @formatter:on

		FlagImpl impl = null;

		/**
		 * Constructs an implementation for the parameter.
		 * 
		 * @param shortName The short name code.
		 * @param longName The long name code.
		 * @param description The description.
		 * @param selectionOptions The selection options.
		 * @param selectionDefault The selection default.
		 * @param allowCustom Whether customs are allowed.
		 */
		Parameter(String shortName, String longName, String description, String[] selectionOptions,
			String selectionDefault, boolean allowCustom)
		{
			impl = new FlagImpl(shortName, longName, description, selectionOptions, selectionDefault, allowCustom);
		}

		/**
		 * Constructs an implementation for the parameter.
		 * 
		 * @param shortName The short name code.
		 * @param longName The long name code.
		 * @param description The description.
		 */
		Parameter(String shortName, String longName, String description)
		{
			impl = new FlagImpl(shortName, longName, description);
		}

		/**
		 * Returns a boolean value indicating whether the arguments contain the parameter.
		 * 
		 * @param arguments The command line arguments.
		 * @return a boolean value indicating whether the arguments contain the parameter.
		 */
		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			return impl.containedIn(arguments);
		}

		/**
		 * Returns the value of the parameter as a String.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the parameter as a String.
		 */
		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			return impl.getAsString(arguments);
		}

		/**
		 * Returns the value of the parameter as an Integer.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the parameter as an Integer.
		 */
		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			return impl.getAsInteger(arguments);
		}

		/**
		 * Returns the value of the parameter as a selection.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the parameter as a selection.
		 */
		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			return impl.getAsSelection(arguments);
		}

		/**
		 * Displays the help information about the parameter.
		 */
		@Override
		public void printHelp()
		{
			impl.printHelp();
		}
	}

	/**
	 * Provides common implementations for flags.
	 */
	static class FlagImpl implements IFlag
	{
		private String shortName;
		private String longName;
		private String description;
		private List<String> selectionOptions;
		private String selectionDefault;
		private boolean allowCustom;

		/**
		 * Constructs an implementation for the flag.
		 * 
		 * @param shortName The short name code.
		 * @param longName The long name code.
		 * @param description The description.
		 */
		public FlagImpl(String shortName, String longName, String description)
		{
			// Short names are stored lower case and long names upper case, so argument lookups
			// must use those exact forms.
			this.shortName = shortName.toLowerCase();
			this.longName = longName.toUpperCase();
			this.description = description;
			selectionOptions = new ArrayList<String>();
			selectionDefault = null;
			allowCustom = false;
		}

		/**
		 * Constructs an implementation for the flag.
		 * 
		 * @param shortName The short name code.
		 * @param longName The long name code.
		 * @param description The description.
		 * @param selectionOptions The selection options.
		 * @param defaultSelection The selection default.
		 * @param allowCustom Whether customs are allowed.
		 */
		public FlagImpl(String shortName, String longName, String description, String[] selectionOptions,
			String defaultSelection, boolean allowCustom)
		{
			this(shortName, longName, description);
			for (String value : selectionOptions)
			{
				// Options are stored upper-cased and trimmed so getAsSelection can match user
				// input case-insensitively.
				this.selectionOptions.add(value.toUpperCase().trim());
			}
			if (defaultSelection != null)
			{
				this.selectionDefault = defaultSelection.toUpperCase().trim();
			}
			this.allowCustom = allowCustom;
		}

		/**
		 * Returns a boolean value indicating whether the arguments contain the flag.
		 * 
		 * @param arguments The command line arguments.
		 * @return a boolean value indicating whether the arguments contain the flag.
		 */
		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return false;
			}

			Enumeration<String> unnamedArgs = arguments.getUnnamedArgs();

			boolean containsUnnamedArg = false;
			while (unnamedArgs.hasMoreElements())
			{
				String arg = unnamedArgs.nextElement();
				// Unnamed arguments match only when equal to the stored names exactly, e.g. "l" or
				// "LIST", not "list".
				if (arg.equals(shortName) || arg.equals(longName))
				{
					containsUnnamedArg = true;
				}
			}

			// The flag counts as present if it appears as a named argument under either name or as
			// an unnamed argument.
			return arguments.containsNamedArg(shortName) || arguments.containsNamedArg(longName) || containsUnnamedArg;
		}

		/**
		 * Returns the value of the flag as a String.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as a String.
		 */
		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}
			try
			{
				if (arguments.containsNamedArg(shortName))
				{
					// The short name wins when both forms are given.
					return arguments.getNamedArgAsString(shortName, null);
				}
				else if (arguments.containsNamedArg(longName))
				{
					return arguments.getNamedArgAsString(longName, null);
				}
				else if (selectionDefault != null)
				{
					return selectionDefault;
				}
			}
			catch (XInvalidCommandlineArg ex1)
			{
				XInvalidInput ex2 = new XInvalidInput("Invalid arguments");
				ex2.initCause(ex1);
				throw ex2;
			}
			// Reached when neither name is supplied and there is no default, so a missing value is
			// an error rather than null.
			throw new XInvalidArgumentException("Missing argument: " + getShortDetail());
		}

		/**
		 * Returns the value of the flag as an Integer.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as an Integer.
		 */
		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}

			String validationErrorStr = ("Invalid value: " + getShortDetail());
			try
			{
				if (arguments.containsNamedArg(shortName))
				{
					// getNamedArgAsInt is given the error text to use when the value is not an
					// integer.
					return arguments.getNamedArgAsInt(shortName, validationErrorStr);
				}
				if (arguments.containsNamedArg(longName))
				{
					return arguments.getNamedArgAsInt(longName, validationErrorStr);
				}
			}
			catch (XInvalidCommandlineArg ex1)
			{
				XInvalidInput ex2 = new XInvalidInput("Invalid arguments");
				ex2.initCause(ex1);
				throw ex2;
			}
			throw new XInvalidArgumentException("Missing argument: " + getShortDetail());
		}

		/**
		 * Returns the value of the flag as a selection.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as a selection.
		 */
		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}

			// getAsString throws for a missing argument before any matching, so this never sees a
			// null key.
			String key = getAsString(arguments).toUpperCase().trim();
			int index = selectionOptions.indexOf(key);
			if (index != -1)
			{
				// The returned selection is 1-based, matching the menu numbering used by
				// getAPMType.
				return index + 1;
			}
			else if (allowCustom)
			{
				// Custom values take the slot after the last listed option.
				return selectionOptions.size() + 1;
			}
			else
			{
				throw new XInvalidArgumentException("Invalid selection: " + getShortDetail());
			}
		}

		/**
		 * Displays the help information about the flag.
		 */
		@Override
		public void printHelp()
		{
			int SHORT_LEN = 10;
			int DESC_LEN = 70;
			String INDENT = StringUtils.repeat(" ", SHORT_LEN);

			// The dash and short name fill a 10-column field so that description lines line up
			// with the indent below.
			String shortPadded = Pack.resize("   -" + shortName, SHORT_LEN, ' ', true);
			String[] lines = WordUtils.wrap(longName.toUpperCase() + ": " + description, DESC_LEN).split(
				Pattern.quote("\n"));

			System.out.println();
			System.out.println(shortPadded + lines[0]);
			// split always returns at least one element, so lines[0] above is always present and
			// this test is always true.
			if (lines.length > 0)
			{
				for (int i = 1; i < lines.length; i++)
				{
					String line = INDENT + Pack.resize(lines[i].trim(), DESC_LEN, ' ', true);
					System.out.println(line);
				}
			}
			String validValues = getValidValuesList();
			if (validValues != null)
			{
				System.out.println(INDENT + "Valid values: " + validValues);
			}
			if (selectionDefault != null)
			{
				System.out.println(INDENT + "Default value: " + selectionDefault);
			}
		}

		/**
		 * Returns information about the flag.
		 * 
		 * @return information about the flag.
		 */
		public String getShortDetail()
		{
			StringBuilder valuesStr = new StringBuilder();
			valuesStr.append("'" + shortName + "' (" + longName + ").");
			String validValues = getValidValuesList();
			if (validValues != null)
			{
				valuesStr.append(" Valid values: " + validValues);
			}
			return valuesStr.toString();
		}

		/**
		 * Returns the restricted values list for the flag.
		 * 
		 * @return the restricted values list for the flag.
		 */
		public String getValidValuesList()
		{
			StringBuilder valuesStr = new StringBuilder();
			Iterator<String> options = selectionOptions.iterator();
			// Returns null rather than an empty string when there are no options, so callers can
			// omit the "Valid values" line.
			if (!options.hasNext())
			{
				return null;
			}
			while (options.hasNext())
			{
				String key = options.next();
				valuesStr.append(key);
				if (options.hasNext())
				{
					valuesStr.append(", ");
				}
			}
			if (allowCustom)
			{
				valuesStr.append(" or <CUSTOM>");
			}
			return valuesStr.toString();
		}
	}

	/**
	 * Represents an exception used to indicate the Argument is invalid.
	 */
	static class XInvalidArgumentException extends RuntimeException
	{
		/**
		 * Constructs an <code>XInvalidArgumentException</code> with the specified detail message.
		 * 
		 * @param message The exception message.
		 */
		public XInvalidArgumentException(String message)
		{
			super(message);
		}
	}

	/**
	 * Specifies the interface methods to be used for flags.
	 */
	interface IFlag
	{
		/**
		 * Returns a boolean value indicating whether the arguments contain the flag.
		 * 
		 * @param arguments The command line arguments.
		 * @return a boolean value indicating whether the arguments contain the flag.
		 */
		public boolean containedIn(CommandLineArgs arguments);

		/**
		 * Returns the value of the flag as a String.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as a String.
		 */
		public String getAsString(CommandLineArgs arguments);

		/**
		 * Returns the value of the flag as an Integer.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as an Integer.
		 */
		public Integer getAsInteger(CommandLineArgs arguments);

		/**
		 * Returns the value of the flag as a selection.
		 * 
		 * @param arguments The command line arguments.
		 * @return the value of the flag as a selection.
		 */
		public Integer getAsSelection(CommandLineArgs arguments);

		/**
		 * Displays the help information about the flag.
		 */
		public void printHelp();
	}
}
