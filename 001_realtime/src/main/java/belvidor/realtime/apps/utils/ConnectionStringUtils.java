/*
 * Reads, builds and rewrites the SQL Server connection string that Realtime consoles take from the
 * Windows registry, either from the command line (create or display) or from an interactive
 * console menu. With arguments, the constructor validates them into commandLineMode and
 * cmdLineInput dispatches on it; without arguments, it builds a menu tree whose items call the
 * same private helpers. Every edit goes through the four-argument createConnStr, which starts from
 * the stored string or the default template, patches segments as text and writes the result back.
 * The string is treated as ";"-separated "name=value" segments matched by prefix, and each action
 * re-reads the registry first.
 */
package belvidor.realtime.apps.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belvidor.realtime.sdk.datamigration.XInvalidCommandLine;
import belvidor.realtime.sdk.env.AConsoleApp;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.installfw.helpers.RegistryHelper;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.win32.RegistryException;
import belvidor.realtime.sdk.util.win32.RegistryKey;

/**
 * Builds on AConsoleApp, whose println, readLine, setMainMenu and display calls supply the console
 * output, input and menu used throughout.
 */
public class ConnectionStringUtils extends AConsoleApp
{
	// Define locations of registry values
	private static final String	OLEDB_DRIVER_PATH_64	= "HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Microsoft\\MSOLEDBSQL";

	/**
	 * Key path without a hive, used on 64-bit Windows; RegistryKey writes take it as is, while
	 * getCurrentConnectionString prefixes HKLM to read it.
	 */
	private static final String	GLOBAL_PATH_64			= "SOFTWARE\\Wow6432Node\\Mosaic Software\\Belvidor\\Consoles";

	/**
	 * Full key checked on 32-bit Windows to decide whether the OLE DB driver is installed;
	 * createConnStr writes nothing when the key for the current platform is absent.
	 */
	private static final String	OLEDB_DRIVER_PATH		= "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\MSOLEDBSQL";

	/**
	 * Key path used on 32-bit Windows, and also the read fallback on 64-bit Windows when the
	 * Wow6432Node value is missing.
	 */
	private static final String	GLOBAL_PATH				= "SOFTWARE\\Mosaic Software\\Belvidor\\Consoles";

	private static final String	HKLM					= "HKEY_LOCAL_MACHINE";

	/**
	 * Name of the registry value that holds the connection string under the chosen Consoles key.
	 */
	private static final String	CONN_STR_REG_KEY		= "ConnectionString.SQL Server";

	// Define command line options
	private static final String	CREATE_CONN_COMMAND_LINE_OPTION							= "create";

	private static final String	DISPLAY_CONN_COMMAND_LINE_OPTION						= "display";

	private static final String	ENCRYPT_CONN_COMMAND_LINE_OPTION						= "encrypt";

	private static final String	REPLACE_CONN_COMMAND_LINE_OPTION						= "replace";

	/**
	 * Named option carrying the port; createConnStr accepts it only if it parses as an integer
	 * from 1 to 65535.
	 */
	private static final String	CUSTOM_PORT_CONN_COMMAND_LINE_OPTION					= "port";
	
	/**
	 * Also used as the connection-string property name that createConnStr writes for the
	 * authentication choice, with the value Yes or No.
	 */
	private static final String	CUSTOM_TRUSTED_CONNECTION_CONN_COMMAND_LINE_OPTION		= "Trusted_Connection";

	/**
	 * Property names for SQL Server authentication; removal matches segments by prefix, so every
	 * segment starting with uid or pwd is dropped.
	 */
	private static final String	CUSTOM_UID_CONN_OPTION									= "uid";
	private static final String	CUSTOM_PWD_CONN_OPTION									= "pwd";
	
	/**
	 * Placeholder values written for uid and pwd; they are not in RECOGNIZED_TOKENS, so
	 * listConnStr prints those segments without the login-dialog note.
	 */
	private static final String	CUSTOM_UID_CONN_VALUE									= "__USERNAME__";
	private static final String	CUSTOM_PWD_CONN_VALUE									= "__PASSWORD__";


	/**
	 * Template used when nothing is stored yet and by the reset menu item; it sets Windows
	 * authentication, no encryption and no port, and its placeholders are stored in the registry
	 * as they are.
	 */
	private final static String DEFAULT_CONNECTION_STRING = "Provider=MSOLEDBSQL;Persist Security Info=False;Database=__DATABASE__;Server=__SERVER__;App=__CONSOLE_NAME__;Workstation ID=__COMPUTER_NAME__;Trusted_Connection=Yes;Trust Server Certificate=True;Use Encryption for Data=False;";

	// Strings that can be used as values on the connection string
	private static Set<String> RECOGNIZED_TOKENS = new HashSet<String>(
			Arrays.asList(new String[] { "__DATABASE__", "__SERVER__", "__CONSOLE_NAME__", "__COMPUTER_NAME__" }));

	/**
	 * Mode set by validateCommandLineArgs; NONE stays in force in menu mode, where cmdLineInput
	 * does nothing.
	 */
	private enum ECommandLineMode
	{
		NONE, CREATE, DISPLAY
	}

	private ECommandLineMode commandLineMode = ECommandLineMode.NONE;

	/**
	 * Parsed arguments kept so cmdLineCreateConnStr can read option values after validation has
	 * chosen the mode.
	 */
	private CommandLineArgs commandLineArgs = null;

	/**
	 * Picks menu or command-line mode at construction, so main only has to call display or
	 * cmdLineInput.
	 */
	ConnectionStringUtils(String[] args) throws XInvalidCommandlineArg, XInvalidCommandLine
	{
		super("Belvidor Realtime Framework Connection String Utils");
		this.commandLineArgs = new CommandLineArgs(args);

		// With no named and no unnamed arguments the menu is built; otherwise validation runs, and
		// it throws XInvalidCommandLine with the usage text when no mode fits.
		if (this.commandLineArgs.getNumberOfNamedArgs() <= 0 && this.commandLineArgs.getNumberOfUnnamedArgs() <= 0)
		{
			this.setMainMenu( this.buildMenu( ) );
		}
		else
		{
			this.validateCommandLineArgs(args);
		}
	}

	/**
	 * Entry point; exits with status 1 when not on Windows or when the arguments are invalid.
	 */
	public static void main(String[] args) throws RegistryException, XInvalidCommandlineArg, XInvalidCommandLine
	{
		// This check runs first because every read and write goes through the registry.
		if (!Shell.isWindows())
		{
			System.out.println("This utility can only be run on Microsoft Windows.");
			System.exit(1);
		}

		try
		{
			ConnectionStringUtils connStrUtils = new ConnectionStringUtils(args);
			// Any argument selects command-line mode; with an empty array the menu set up by the
			// constructor is shown.
			if (args.length > 0)
			{
				connStrUtils.cmdLineInput(); 
			}
			else
			{
				// Show main menu
				connStrUtils.display();
			}
		}
		catch (XInvalidCommandlineArg | XInvalidCommandLine e)
		{
			// Invalid arguments are printed and end the process with status 1; a RegistryException
			// is not caught here and propagates out of main.
			System.out.println(e);
			System.exit(1);
		}
	}

	/**
	 * Runs the action chosen by validateCommandLineArgs; in NONE mode, as at menu start-up,
	 * nothing happens.
	 */
	protected void cmdLineInput() throws RegistryException, XInvalidCommandlineArg
	{
		switch (this.commandLineMode)
		{
		case CREATE:
			this.cmdLineCreateConnStr();
			break;
		case DISPLAY:
			this.cmdLineDisplayConnStr();
			break;
		default:
			break;
		}
	}


	/**
	 * Builds a three-entry main menu: list, a configure submenu holding the encryption, port and
	 * authentication submenus, and reset. Each of the three configure submenus gets its items from
	 * a builder instead of a fixed list.
	 */
	private Menu buildMenu( )
	{
		ArrayList<AMenuItem> mainMenuItems = new ArrayList<AMenuItem>();
		ArrayList<AMenuItem> editConnectionStringMenu = new ArrayList<AMenuItem>();
		
		mainMenuItems.add(new ListConnStrMenuItem());
		editConnectionStringMenu.add(new Menu("Configure encryption for data on console database connections?",
				null,
				new EncryptPropMenuItemBuilder()));
		editConnectionStringMenu.add(new Menu("Configure a custom port for database connections?",
				null,
				new CustomPortPropMenuItemBuilder()));
		editConnectionStringMenu.add(new Menu("Configure authentication method to use for database connections?",
				null,
				new CustomTrustedConnectionPropMenuItemBuilder()));
		
		mainMenuItems.add(new Menu("Configure connection string", null, editConnectionStringMenu));
		mainMenuItems.add(new ResetConnStringPropMenuItem());

		Menu mainMenu = new Menu(null, null, mainMenuItems);

		return mainMenu;
	}

	/**
	 * Turns the validated options into createConnStr arguments; an absent encrypt or port option
	 * becomes null, which means leave that property unchanged.
	 */
	private void cmdLineCreateConnStr() throws XInvalidCommandlineArg, RegistryException
	{
		String encryptStr = this.commandLineArgs.getNamedArgAsString(ENCRYPT_CONN_COMMAND_LINE_OPTION, null);
		String customPortStr = this.commandLineArgs.getNamedArgAsString(CUSTOM_PORT_CONN_COMMAND_LINE_OPTION, null);
		String customTrustedConnectionStr = this.commandLineArgs.getNamedArgAsString(CUSTOM_TRUSTED_CONNECTION_CONN_COMMAND_LINE_OPTION, null);
		Boolean encrypt = null;
		String customPort = null;
		String customTrustedConn = null;

		if (encryptStr != null)
		{
			// parseBoolean gives true only for "true" in any case; validation has already rejected
			// values other than true or false.
			encrypt = Boolean.parseBoolean(encryptStr);
		}

		if (customPortStr != null)
		{
			customPort = customPortStr;
		}

		// replace defaults to true, so an existing string is overwritten unless the replace option
		// is false.
		boolean replace = this.commandLineArgs.getNamedArgAsString(REPLACE_CONN_COMMAND_LINE_OPTION, "true")
				.equalsIgnoreCase("true");

		// customTrustedConn is never set from the command line, so a command-line create leaves
		// the authentication properties as they are.
		this.createConnStr(encrypt, customPort, customTrustedConn, replace);
	}

	private void cmdLineDisplayConnStr() throws RegistryException, XInvalidCommandlineArg
	{
		this.listConnStr();
	}

	/**
	 * Used by the encryption menu items to recover a configured port so the rewrite keeps it.
	 * Example: a stored segment Server=__SERVER__,1500 yields port "1500", which is validated
	 * again and written back unchanged; with no such segment port stays null and the Server
	 * segment is not touched.
	 */
	private void createConnStr(Boolean encrypt, boolean replace) throws RegistryException
	{
		String oldConStr = getCurrentConnectionString();
		String port = null;
		if (oldConStr != null)
		{
			String properties[] = oldConStr.split(";");
			for (String property : properties)
			{
				// Only the form Server=__SERVER__,port counts; any other Server value is ignored
				// by the port search.
				if (property.startsWith("Server=__SERVER__,"))
				{
					port = property.substring(property.indexOf(',') + 1);
				}

			}
		}
		this.createConnStr(encrypt, port, replace);
		
	}
	
	/**
	 * Used by the port and authentication menu items; it reads the current encryption flag so the
	 * call below writes the same setting back. If neither marker is present, oldEncrypt stays null
	 * and encryption is left alone.
	 */
	private void createConnStr(String port, String trustedConn, boolean replace) throws RegistryException
	{
		Boolean oldEncrypt = null;
		String encryptTrue = "Use Encryption for Data=True;";
		String encryptFalse = "Use Encryption for Data=False;";
		
		String oldConStr = getCurrentConnectionString();
		if (oldConStr != null)
		{
			if (oldConStr.contains(encryptTrue))
			{
				oldEncrypt = true;
			}
			else if (oldConStr.contains(encryptFalse))
			{
				oldEncrypt = false;
			}
		}
		this.createConnStr(oldEncrypt, port , trustedConn, replace);
		
	}
	
	/**
	 * Shorthand that leaves authentication unchanged.
	 */
	private void createConnStr(Boolean encrypt, String customPort, boolean replace) throws RegistryException
	{
		this.createConnStr(encrypt, customPort, null, replace);
	}

	/**
	 * Central writer. It refuses when a string exists and replace is false, or when the OLE DB
	 * driver key is missing. Otherwise it edits encryption, then port, then authentication on a
	 * local copy and writes the copy once at the end. Every early return happens before any
	 * registry write.
	 */
	private void createConnStr(Boolean encrypt, String customPort, String customTrustedConn, boolean replace) throws RegistryException
	{
		boolean isDriverInstalled = false;
		String currentConStr = null;
		RegistryHelper regHelper = RegistryHelper.getInstance();
		String oldConStr = getCurrentConnectionString();

		// The replace check comes before the driver check, so a refused replace prints only the
		// warning.
		if (oldConStr != null && replace == false)
		{
			this.println();
			this.println("WARNING: A connection string is already configured and will not be replaced.");
			return;
		}
		// Edits start from the stored string, or from the template when nothing is stored yet.
		currentConStr = (oldConStr == null) ? DEFAULT_CONNECTION_STRING : oldConStr;

		// The driver key is checked under the registry view that matches the platform.
		if ((Shell.isWindowsX64() && regHelper.exists(OLEDB_DRIVER_PATH_64))
				|| (!Shell.isWindowsX64() && regHelper.exists(OLEDB_DRIVER_PATH)))
		{
			isDriverInstalled = true;
		}

		if (!isDriverInstalled)
		{
			this.println("---------------------------------------------------------------------------");
			this.println("ERROR: The supported OLE DB driver (\"OLE DB Driver 18 for SQL Server\")");
			this.println("is not installed. The connection string cannot be configured.");
			this.println("---------------------------------------------------------------------------");
			return;
		}

		String encryptTrue = "Use Encryption for Data=True;";
		String encryptFalse = "Use Encryption for Data=False;";

		// A null encrypt leaves encryption alone. Otherwise the segment is appended when absent
		// and rewritten in place when present; for example, Use Encryption for Data=False; becomes
		// Use Encryption for Data=True; when encrypt is true.
		if (encrypt != null && !currentConStr.contains(encryptTrue) && !currentConStr.contains(encryptFalse))
		{
			//Doesn't have. Add the encryption property.
			currentConStr += (encrypt ? encryptTrue : encryptFalse);
		}
		else if (encrypt != null)
		{
			//Has. Replace the encryption property.
			currentConStr = replaceConnectionStringProperty(currentConStr,
					"Use Encryption for Data",
					encrypt ? "True" : "False");
		}
		
		// The port is validated before anything is written, so a bad port aborts the whole call,
		// including any encryption change made above. Example: "70000" fails the range check and
		// "abc" fails parseInt; both print the same warning and return.
		if (customPort != null)
		{
			int port = -1;
			try
			{
				port = Integer.parseInt(customPort);
				if (port < 1 || port > 65535)
				{
					this.println();
					this.println("WARNING: The port number you have entered is not valid.");
					return;
				}
			}
			catch (NumberFormatException e)
			{
				this.println();
				this.println("WARNING: The port number you have entered is not valid.");
				return;
				
			}
			//Add or replace the custom port on the server property.
			currentConStr = addConnectionStringProperty(currentConStr, "Server", "__SERVER__," + port);
		}
		
		// Exactly "No" (case-sensitive) adds or replaces Trusted_Connection=No, uid=__USERNAME__
		// and pwd=__PASSWORD__. Any other non-null value removes the uid and pwd segments and sets
		// Trusted_Connection=Yes.
		if (customTrustedConn != null)
		{
			if (customTrustedConn.equals("No")) 
			{
				currentConStr = addConnectionStringProperty(currentConStr, CUSTOM_TRUSTED_CONNECTION_CONN_COMMAND_LINE_OPTION, customTrustedConn);
				currentConStr = addConnectionStringProperty(currentConStr, CUSTOM_UID_CONN_OPTION, CUSTOM_UID_CONN_VALUE);
				currentConStr = addConnectionStringProperty(currentConStr, CUSTOM_PWD_CONN_OPTION, CUSTOM_PWD_CONN_VALUE);
			} else {
				// removeConnectionStringProperty also writes its result to the registry, so these
				// intermediate strings are stored before the final write below overwrites them.
				currentConStr = removeConnectionStringProperty(currentConStr, CUSTOM_UID_CONN_OPTION);
				currentConStr = removeConnectionStringProperty(currentConStr, CUSTOM_PWD_CONN_OPTION);
				currentConStr = addConnectionStringProperty(currentConStr, CUSTOM_TRUSTED_CONNECTION_CONN_COMMAND_LINE_OPTION, "Yes");
			}
		}

		// Now we update the connection string.
		String path = GLOBAL_PATH;
		// Writes go to the Wow6432Node path on 64-bit Windows, the same location
		// getCurrentConnectionString reads first.
		if (Shell.isWindowsX64())
		{
			path = GLOBAL_PATH_64;
		}

		// Add the connection string to the registry
		RegistryKey key = new RegistryKey(2, path, 4);
		// The whole edited string is stored as one value under CONN_STR_REG_KEY.
		key.setValue(CONN_STR_REG_KEY, currentConStr);
		this.println();
		this.println("New connection string configured in registry at: " + path + "\\" + CONN_STR_REG_KEY);

	}

	/**
	 * Builds the text that validateCommandLineArgs passes to XInvalidCommandLine; option names
	 * come from the constants, so renaming an option keeps the text in step.
	 */
	private String getUsage() throws XInvalidCommandLine
	{
		StringBuilder usageSb = new StringBuilder();
		usageSb.append("\n");
		usageSb.append("Usage: postjava "
				+ this.getClass().getName()
				+ "\n [-"
				+ CREATE_CONN_COMMAND_LINE_OPTION
				+ " [-"
				+ ENCRYPT_CONN_COMMAND_LINE_OPTION
				+ ":(true | "
				+ "false)"
				+ "] [-"
				+ CUSTOM_PORT_CONN_COMMAND_LINE_OPTION
				+ ":{custom_port_number}]"
				+ " [-"
				+ REPLACE_CONN_COMMAND_LINE_OPTION
				+ ":(true | false)]" + "]" + "  |\n" + " [-" + DISPLAY_CONN_COMMAND_LINE_OPTION + "] \n");

		usageSb.append("where:\n");
		usageSb.append("  " + ENCRYPT_CONN_COMMAND_LINE_OPTION
				+ " - If set to 'true' then the connection string will be configured to use encryption for data on"
				+ " connections to the datbase."
				+ " Defaults to 'false' if not specified.\n");		

		usageSb.append("  " + CUSTOM_PORT_CONN_COMMAND_LINE_OPTION
				+ " -  If set, the server will be connected to through the configfured port."
				+ " The {custom_port_number} should be between 1 and 65535."
				+ " Defaults to the default port 1443, if not specified.\n");
		
		usageSb.append("  " + REPLACE_CONN_COMMAND_LINE_OPTION
				+ " - If set to 'false' and a connection string is already configured then it will not be replaced."
				+ " Defaults to 'true' if not specified.\n");

		return usageSb.toString();
	}

	/**
	 * Returns the stored string, or null when no value exists. On 64-bit Windows the Wow6432Node
	 * value wins, and if it is missing the plain SOFTWARE path is tried as well; on 32-bit Windows
	 * only the plain path is read.
	 */
	private String getCurrentConnectionString() throws RegistryException
	{
		RegistryHelper regHelper = RegistryHelper.getInstance();
		String currConnStr = null;
		String globalPath = HKLM + "\\" + GLOBAL_PATH_64 + "\\" + CONN_STR_REG_KEY;
		if (Shell.isWindowsX64() && regHelper.exists(globalPath))
		{
			currConnStr = regHelper.getValue(globalPath);
		}
		else
		{
			globalPath = HKLM + "\\" + GLOBAL_PATH + "\\" + CONN_STR_REG_KEY;
			if (regHelper.exists(globalPath))
			{
				currConnStr = regHelper.getValue(globalPath);
			}
		}
		return currConnStr;
	}

	/**
	 * Prints each segment of the stored string except those starting with provider in any case.
	 * Example: Server=__SERVER__,1500 gets the login-dialog note plus a second line naming port
	 * 1500. Database=__DATABASE__ gets only the note. Other segments print as stored.
	 */
	private void listConnStr() throws RegistryException
	{
		this.println();
		this.println("The connection string used by Realtime application consoles will use following attribute values:");
		this.println();
		String currConnStr = this.getCurrentConnectionString();

		if (currConnStr != null)
		{
			String[] connStringProperties = currConnStr.split(";");
			for (String property : connStringProperties)
			{
				if (!property.toLowerCase().startsWith("provider"))
				{
					// Each printed segment is expected to hold name=value; value[1] is the second
					// piece after splitting on '='.
					String value[] = property.split("=");
					String line = property;
					if (property.contains(","))
					{
						String[] properties = property.split(",");
						value[1] = properties[0];
						line += " (will use the value entered on console login dialog)";
						line += Shell.getLineSeparator() + "custom configured port: " + properties[1] + " will be used when connecting to the server.";
					}
					else if (RECOGNIZED_TOKENS.contains(value[1]))
					{
						line += " (will use the value entered on console login dialog)";
					}
					// write out property name and value
					this.println(line);
				}
			}
		}
		else
		{
			this.println("---------------------------------------------------------------------------");
			this.println("No connection string configured.");
		}
	}

	/**
	 * Parses args again and sets commandLineMode. When both display and create are named options,
	 * display wins because it is tested first. When neither mode applies, it throws with the usage
	 * text.
	 */
	private void validateCommandLineArgs(String[] args) throws XInvalidCommandlineArg, XInvalidCommandLine
	{
		CommandLineArgs cmdLine = new CommandLineArgs(args);
		boolean isDisplay = cmdLine.containsNamedArg(DISPLAY_CONN_COMMAND_LINE_OPTION)
				&& !cmdLine.containsUnnamedArg(CREATE_CONN_COMMAND_LINE_OPTION);
		boolean isCreate = cmdLine.containsNamedArg(CREATE_CONN_COMMAND_LINE_OPTION)
				&& !cmdLine.containsUnnamedArg(DISPLAY_CONN_COMMAND_LINE_OPTION);

		if (isDisplay)
		{
			this.commandLineMode = ECommandLineMode.DISPLAY;
		}
		else if (isCreate)
		{
			// Check that encrypt is either 'true' or 'false'.
			String encryptStr = cmdLine.getNamedArgAsString(ENCRYPT_CONN_COMMAND_LINE_OPTION, "");
			String replaceStr = cmdLine.getNamedArgAsString(REPLACE_CONN_COMMAND_LINE_OPTION, "");

			// A present encrypt option must read true or false in any case; an absent one passes
			// because its "" default is rejected only when the option exists. Example: an encrypt
			// value of yes throws.
			if (!encryptStr.equalsIgnoreCase("true") && !encryptStr.equalsIgnoreCase("false")
					&& cmdLine.containsNamedArg(ENCRYPT_CONN_COMMAND_LINE_OPTION))
			{
				throw new XInvalidCommandLine("Incorrect arguments have been supplied.", this.getUsage());
			}

			// Check that replace is either 'true' or 'false'.
			if (!replaceStr.equalsIgnoreCase("true") && !replaceStr.equalsIgnoreCase("false")
					&& cmdLine.containsNamedArg(REPLACE_CONN_COMMAND_LINE_OPTION))
			{
				throw new XInvalidCommandLine("Incorrect arguments have been supplied.", this.getUsage());
			}

			// The port is not checked here; createConnStr validates it later and prints a warning
			// instead of throwing.
			this.commandLineMode = ECommandLineMode.CREATE;
		}
		else
		{
			throw new XInvalidCommandLine("Incorrect arguments have been supplied.", this.getUsage());
		}
	}

	/**
	 * Replaces the property when its name occurs anywhere in the string; otherwise appends
	 * name=value;. Example: adding uid to a string ending Trusted_Connection=No; gives
	 * ...Trusted_Connection=No;uid=__USERNAME__;. A null input yields just the new segment.
	 */
	private String addConnectionStringProperty(String currentConnectionString, String propertyToAdd,
			String valueToSet)
	{
		String newConStr = "";
		
		if (currentConnectionString != null)
		{
			if (currentConnectionString.contains(propertyToAdd)) {
				newConStr = replaceConnectionStringProperty(currentConnectionString, propertyToAdd, valueToSet);
			} else {
				newConStr = currentConnectionString + propertyToAdd + "=" + valueToSet + ";";
			}
		} else {
			newConStr += propertyToAdd + "=" + valueToSet + ";";
		}
		return newConStr;
	}
	
	/**
	 * Rebuilds the string segment by segment, replacing every segment that starts with the name
	 * and keeping the others, each followed by ';'. Example: Server=__SERVER__; with the value
	 * __SERVER__,1500 becomes Server=__SERVER__,1500;. Returns the input unchanged when the name
	 * is absent, and "" for a null input.
	 */
	private String replaceConnectionStringProperty(String currentConnectionString, String propertyToReplace,
			String valueToSet)
	{
		String newConStr = "";
		if (currentConnectionString != null)
		{
			if (currentConnectionString.contains(propertyToReplace)) 
			{
				String properties[] = currentConnectionString.split(";");
				for (String property : properties)
				{
					if (property.startsWith(propertyToReplace)){
						newConStr += propertyToReplace + "=" + valueToSet + ";";
						continue;
					} 
					newConStr += property + ";";
				}
			} else {
				return currentConnectionString;
			}
		}
		return newConStr;
	}
	
	/**
	 * This method writes the result to the registry as a side effect as well as returning it. With
	 * a null input it stores nothing and returns null.
	 */
	private String removeConnectionStringProperty(String currentConnectionString, String propertyToRemove)
			throws RegistryException
	{
		if (currentConnectionString == null)
		{
			return null;
		}
		String newConStr = "";
		if (currentConnectionString != null)
		{
			// Compared by reference, so the port branch runs when the caller passes the
			// CUSTOM_PORT_CONN_COMMAND_LINE_OPTION constant itself, as
			// RemoveCustomPortPropMenuItem does; the port is then cleared from the Server segment
			// instead of the segment being dropped.
			if (propertyToRemove == CUSTOM_PORT_CONN_COMMAND_LINE_OPTION) {
				newConStr = removeConnectionStringCustomPortProperty(currentConnectionString);
			} else { 
				// Every segment starting with the name is dropped; for example, removing pwd from
				// ...uid=__USERNAME__;pwd=__PASSWORD__; leaves ...uid=__USERNAME__;.
				if (currentConnectionString.contains(propertyToRemove)) 
				{
					String properties[] = currentConnectionString.split(";");
					for (String property : properties)
					{
						if (property.startsWith(propertyToRemove))
						{
							continue;
						}
						newConStr += property + ";";
					}
				} else {
					newConStr = currentConnectionString;
				}
			}
		}

		String path = GLOBAL_PATH;
		if (Shell.isWindowsX64())
		{
			path = GLOBAL_PATH_64;
		}

		// Writes to the same path createConnStr uses, so the removal persists even when the caller
		// ignores the returned string.
		RegistryKey key = new RegistryKey(2, path, 4);
		key.setValue(CONN_STR_REG_KEY, newConStr);
		
		return newConStr;
	}
	
	/**
	 * Rewrites any segment starting with Server to the bare Server=__SERVER__; and keeps the other
	 * segments in order. Example: Server=__SERVER__,1500 becomes Server=__SERVER__.
	 */
	private String removeConnectionStringCustomPortProperty(String currentConnectionString)
	{
		String newConStr = "";
		if (currentConnectionString != null)
		{
			String properties[] = currentConnectionString.split(";");
			for (String property : properties)
			{
				if (property.startsWith("Server"))
				{
					newConStr += "Server=__SERVER__;";
					continue;
				} 
				newConStr += property + ";";
			}
		}
		return newConStr;
	}
	
	/**
	 * Overwrites the stored value with the template without the driver check or replace guard that
	 * createConnStr applies, restoring no encryption, no port and Windows authentication.
	 */
	private void resetConnString() throws RegistryException
	{
		String path = GLOBAL_PATH;
		if (Shell.isWindowsX64())
		{
			path = GLOBAL_PATH_64;
		}

		RegistryKey key = new RegistryKey(2, path, 4);
		key.setValue(CONN_STR_REG_KEY, DEFAULT_CONNECTION_STRING);
	}


	//IMenuItemBuilders and classes extending AMenuItem used to parse and validate the menu selections are below.

	private class EncryptPropMenuItemBuilder implements IMenuItemBuilder
	{
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException
		{
			// Each label is also the value EncryptPropMenuItem decodes, so the label text drives
			// the encryption choice.
			List<AMenuItem> menuItems = new ArrayList<AMenuItem>();
			menuItems.add(new EncryptPropMenuItem("Yes"));
			menuItems.add(new EncryptPropMenuItem("No"));
			menuItems.add(new EncryptPropMenuItem("Unspecified"));
			return menuItems;
		}
	}

	private class CustomPortPropMenuItemBuilder implements IMenuItemBuilder
	{
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException
		{
			List<AMenuItem> menuItems = new ArrayList<AMenuItem>();
			menuItems.add(new ConfigureCustomPortPropMenuItem("Enter a custom port"));
			menuItems.add(new RemoveCustomPortPropMenuItem("Remove a configured custom port"));
			return menuItems;
		}
	}

	private class CustomUIDPropMenuItemBuilder implements IMenuItemBuilder
	{
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException
		{
			List<AMenuItem> menuItems = new ArrayList<AMenuItem>();
			menuItems.add(new ConfigureCustomUIDPropMenuItem("Enter a custom uid"));
			menuItems.add(new RemoveCustomUidPropMenuItem("Remove a configured custom uid"));
			return menuItems;
		}
	}

	private class CustomPwdPropMenuItemBuilder implements IMenuItemBuilder
	{
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException
		{
			List<AMenuItem> menuItems = new ArrayList<AMenuItem>();
			menuItems.add(new ConfigureCustomPwdPropMenuItem("Enter a custom pwd"));
			menuItems.add(new RemoveCustomPwdPropMenuItem("Remove a configured custom pwd"));
			return menuItems;
		}
	}
	
	/**
	 * Two fixed items whose classes pass Yes or No for Trusted_Connection to createConnStr.
	 */
	private class CustomTrustedConnectionPropMenuItemBuilder implements IMenuItemBuilder
	{
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException
		{
			List<AMenuItem> menuItems = new ArrayList<AMenuItem>();
			menuItems.add(new windowsAuthenticationPropMenuItem("Use Windows authentication to connect to database"));
			menuItems.add(new sqlServerAuthenticationPropMenuItem("Use SQL Server authentication to connect to database (uid and pwd connection string properties will be set to use the username and password provided to the console)"));
			return menuItems;
		}
	}

	private class ResetConnStringPropMenuItem extends AMenuItem
	{
		public ResetConnStringPropMenuItem(){
			super("Reset connection string");
		}
		
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try {
				String shouldResetConnStr = ConnectionStringUtils.this.readLine("Are you sure you want to reset connection string? (Yes/No) ");
				
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				// Only a Yes answer in any case resets the string; any other answer, or null
				// input, leaves it as is, and the string is listed either way.
				if(shouldResetConnStr != null && "Yes".equalsIgnoreCase(shouldResetConnStr)) {			
					ConnectionStringUtils.this.resetConnString();
					ConnectionStringUtils.this.println("Connection string has been reset");
				}
				ConnectionStringUtils.this.listConnStr();
				
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while adding the custom UID", e);
			}
		}

	}

	/**
	 * Represents a menu option for an Encrypt Property Menu
	 */
	private class EncryptPropMenuItem extends AMenuItem
	{
		Boolean enableEncrypt = null;

		/**
		 * Yes maps to true and No to false; Unspecified leaves null, which createConnStr treats as
		 * no change to encryption.
		 */
		public EncryptPropMenuItem(String enableEncrypt)
		{
			super(enableEncrypt);
			if (!"Unspecified".equals(enableEncrypt))
			{
				this.enableEncrypt = "Yes".equals(enableEncrypt);
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try {
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				// With replace true an existing string is edited; even with null encryption the
				// string is rewritten, and the overload keeps its port.
				ConnectionStringUtils.this.createConnStr(this.enableEncrypt, true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while configuring connection string with encryption", e);
			}
		}
	}

	private class ConfigureCustomPortPropMenuItem extends AMenuItem
	{
		String customPort = null;

		public ConfigureCustomPortPropMenuItem(String customPort)
		{
			super(customPort);
			if (!"Unspecified".equals(customPort))
			{
				this.customPort = customPort;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				// The typed text goes to the (String, String, boolean) overload, which validates
				// it as a port and keeps the current encryption setting.
				String customPort = ConnectionStringUtils.this.readLine("Please enter a custom port: ");
				
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				ConnectionStringUtils.this.createConnStr(customPort, null, true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while adding the custom port", e);
			}
		}

	}
	
	private class RemoveCustomPortPropMenuItem extends AMenuItem
	{
		String customPort = null;

		public RemoveCustomPortPropMenuItem(String customPort)
		{
			super(customPort);
			if (!"Unspecified".equals(customPort))
			{
				this.customPort = null;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				// Re-reads the stored string and lets removeConnectionStringProperty write the
				// result, so the returned string is not needed here.
				String currentConnString = getCurrentConnectionString();
                removeConnectionStringProperty(currentConnString,CUSTOM_PORT_CONN_COMMAND_LINE_OPTION);
                ConnectionStringUtils.this.println("The existing custom port has been removed.");
                ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
                ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while removing the custom port", e);
			}
		}
	}

	private class ConfigureCustomUIDPropMenuItem extends AMenuItem
	{
		String customUID = null;

		public ConfigureCustomUIDPropMenuItem(String customUID)
		{
			super(customUID);
			if (!"Unspecified".equals(customUID))
			{
				this.customUID = customUID;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				String customUID = ConnectionStringUtils.this.readLine("Please enter a custom uid: ");
				
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				ConnectionStringUtils.this.createConnStr(null, null, customUID, true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while adding the custom uid", e);
			}
		}
	}

	private class ConfigureCustomPwdPropMenuItem extends AMenuItem
	{
		String customPwd = null;

		public ConfigureCustomPwdPropMenuItem(String customPwd)
		{
			super(customPwd);
			if (!"Unspecified".equals(customPwd))
			{
				this.customPwd = customPwd;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				String customPwd = ConnectionStringUtils.this.readLine("Please enter a custom pwd: ");
				
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				ConnectionStringUtils.this.createConnStr(null, null, customPwd, true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while adding the custom UID", e);
			}
		}
	}
	
	private class windowsAuthenticationPropMenuItem extends AMenuItem
	{
		String windowsAuthentication = null;

		public windowsAuthenticationPropMenuItem(String windowsAuthentication)
		{
			super(windowsAuthentication);
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				// The cast selects the (String, String, boolean) overload, because a bare null
				// would fit both it and (Boolean, String, boolean). Current encryption is kept,
				// uid and pwd are removed, and Trusted_Connection=Yes is set.
				ConnectionStringUtils.this.createConnStr((String) null, "Yes", true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while configuring authentication method for database connections", e);
			}
		}
	}
	
	private class sqlServerAuthenticationPropMenuItem extends AMenuItem
	{
		String sqlServerAuthentication = null;

		public sqlServerAuthenticationPropMenuItem(String sqlServerAuthentication)
		{
			super(sqlServerAuthentication);
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				// Passing No adds Trusted_Connection=No together with the __USERNAME__ and
				// __PASSWORD__ placeholders for uid and pwd.
				ConnectionStringUtils.this.createConnStr((String) null, "No", true);
				ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while configuring authentication method for database connections", e);
			}
		}
	}

	private class RemoveCustomUidPropMenuItem extends AMenuItem
	{
		String customUid = null;

		public RemoveCustomUidPropMenuItem(String customUid)
		{
			super(customUid);
			if (!"Unspecified".equals(customUid))
			{
				this.customUid = null;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				String currentConnString = getCurrentConnectionString();
                // uid segments are dropped by prefix, and removeConnectionStringProperty stores
                // the result.
                removeConnectionStringProperty(currentConnString,CUSTOM_UID_CONN_OPTION);
                ConnectionStringUtils.this.println("The existing custom UID has been removed.");
                ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
                ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while removing the custom UID", e);
			}
		}
	}
	
	private class RemoveCustomPwdPropMenuItem extends AMenuItem
	{
		String customPwd = null;

		public RemoveCustomPwdPropMenuItem(String customPwd)
		{
			super(customPwd);
			if (!"Unspecified".equals(customPwd))
			{
				this.customPwd = null;
			}
		}
		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try
			{
				ConnectionStringUtils.this.println("The existing custom pwd has been removed.");
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				String currentConnString = getCurrentConnectionString();
                removeConnectionStringProperty(currentConnString,CUSTOM_PWD_CONN_OPTION);
	            ConnectionStringUtils.this.listConnStr();
			}
			catch (Throwable e)
			{
				throw new XConsoleAppException("Exception occurred while removing the custom pwd", e);
			}
		}
	}

	private class ListConnStrMenuItem extends AMenuItem
	{
		public ListConnStrMenuItem(){
			super("List connection string");
		}

		@Override
		public void itemSelected() throws XConsoleAppException
		{
			try {
				ConnectionStringUtils.this.println("---------------------------------------------------------------------------");
				// listConnStr can throw only RegistryException, so that is the only exception
				// wrapped here.
				ConnectionStringUtils.this.listConnStr();
			}
			catch (RegistryException e)
			{
				throw new XConsoleAppException("Exception occurred while listing the connection string", e);
			}
		}
	}
}
