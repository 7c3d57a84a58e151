/*
 * Drives one load of a Visa BIN file from the command line. main registers the event scribes and
 * calls init, which turns the positional and dash-prefixed arguments into a Properties set, checks
 * card product, bin list suppliers and country code against database tables, and hands the set to
 * the parser. With a domestic country code, the parser builds the bins to add and a BinLoader
 * writes them. Otherwise the unique id in the file header is stored in visabase12_atm_routing
 * before the BinLoader runs. Static fields carry the -i flag, the superceding suppliers, their
 * bins and the domestic settings between these steps, and the run ends through System.exit.
 */
package belvidor.realtime.visabase12;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import belvidor.realtime.sdk.card.binloader.BinLoader;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.ApplicationSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadCompleted;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadFailed;
import belvidor.realtime.visabase12.eventrecorder.events.NoSuchCardProduct;
import belvidor.realtime.visabase12.eventrecorder.events.UserParameterFormatError;
import belvidor.realtime.visabase12.eventrecorder.events.VisaRoutingInfoLoaded;

/**
 * Class that drives the loading process.
 */

public class VisaBase12BinLoader {
	/**
	 * Collects the checked arguments under fixed keys; it goes to the parser at the end of init
	 * and is read back for the working directory and interchange name.
	 */
	private Properties user_parameters = new Properties();
	private VisaBase12BinParser visabase12_parser = null;
	private ApplicationContext app_context = null;
	/**
	 * Suppliers named after -s, appended in argument order; repeated -s options add to the same
	 * list, which readBinsOfSupercedingBinListSuppliers rereads in full each time.
	 */
	static Vector bls_superceding_list = new Vector();
	/**
	 * Keys are the bins of the superceding suppliers, or "bin,pan_length" when -i is given; values
	 * are empty strings, so only the presence of a key carries meaning.
	 */
	static Hashtable bins_of_superceding_bls = new Hashtable();
	/**
	 * Delay handed to BinLoader in the non-domestic path; stays 0 when the third argument is not a
	 * number.
	 */
	public long throttle = 0;
	// PAN length matching flag
	static boolean i_include_pan_length_matching = false;
	// flag to check for domestic country
	public static boolean is_domestic_country = false;
	public static String card_product_id_file_path = null;
	public static String acct_funding_map_file_path = null;
	/**
	 * Defaults to "0", which passes the 1-or-0 check in domestic mode when -a is absent.
	 */
	public static String exclude_atm_accounts = "0";
	/**
	 * Starts null, so domestic mode fails its check unless -n is given.
	 */
	public static String character_encoding = null;
	// country 2 letter code
	public static String country_code = null;

	/**
	 * Four positional arguments (file, working directory, throttle, plus format) plus up to six
	 * options give the range 4 to 10.
	 */
	protected static final int MIN_PARAMETERS = 4;
	protected static final int MAX_PARAMETERS = 10;
	protected static final String APPLICATION_NAME = "VisaBase12BinLoader";
	protected static final String INTERCHANGE_APP_NAME = "VisaBase12";

	private void init(String args[]) throws XBelvidor, Exception {
		visabase12_parser = new VisaBase12BinParser();
		app_context = new ApplicationContext(APPLICATION_NAME);
		// A count outside 4..10 sets the parser's error flag to 2, which main's finally uses as
		// the exit code, and the exception carries all arguments joined by spaces.
		if (args.length < MIN_PARAMETERS || args.length > MAX_PARAMETERS) {
			String args_string = "";
			for (int i = 0; i < args.length; i++) {
				args_string += args[i] + " ";
			}

			// set the error flag
			visabase12_parser.error_flag = 2;

			// throw exception
			throw new XIncorrectNumberOfParameters(app_context, args.length,
					MIN_PARAMETERS, args_string);
		}

		user_parameters.put("filename", args[0]);
		user_parameters.put("working_directory", args[1]);

		try {
			// put runs before parsing, so a non-numeric value such as "fast" is still stored as
			// text, only an event is recorded, throttle keeps 0 and init carries on.
			user_parameters.put("throttle", args[2]);
			throttle = Long.parseLong(args[2]);
		} catch (Exception e) {
			EventRecorder.recordEvent(new UserParameterFormatError(
					new AContext[] { new ApplicationContext(APPLICATION_NAME) },
					new String[] { "throttle", args[2] }));
		}

		user_parameters.put("plus_format", args[3]);
		// Defaults used when -p or -b is absent; both are still checked against the database
		// further down.
		String card_product_temp = "DefaultCard";
		String bls_temp = "Visa";

		// first check whether any extra parameters passed are -i (PAN Length
		// Matching)
		// or -v(unique id verification Bin file)
		for (int i = 4; i < args.length; i++) {
			// This pass runs before the main option loop so that -i is already known when -s reads
			// supplier bins: with "-sA -i" the keys stored for A still include the pan length.
			if (args[i].startsWith("-i"))
				i_include_pan_length_matching = true;
			else if (args[i].startsWith("-v")) {
				// verify against atm record and main record (v = verify)
				user_parameters.put("v_verify_record_id", args[i]);
			}
		}

		for (int i = 4; i < args.length; i++) {
			// Options match on their first two characters and the rest is the value, so -pGold
			// gives product "Gold"; a later repeat of -p or -b overwrites the earlier one, and
			// unmatched options are ignored here.
			if (args[i].startsWith("-p"))
				card_product_temp = args[i].substring(2);
			else if (args[i].startsWith("-b"))
				bls_temp = args[i].substring(2);
			else if (args[i].startsWith("-s")) {
				String superceding_list = args[i].substring(2);
				StringTokenizer tokenizer = new StringTokenizer(
						superceding_list, ",");
				// No tokens come from an empty value or one made only of commas, such as "-s,,".
				if (tokenizer.countTokens() == 0) {
					XParamAfterSExpected param_exception = new XParamAfterSExpected(
							app_context);
					throw param_exception;
				} else {
					// Every named supplier is checked before any bins are read; the first unknown
					// one throws, and the suppliers before it stay in the static list.
					checkBinListSuppliersExistAndAddToList(tokenizer);
					readBinsOfSupercedingBinListSuppliers();
					user_parameters.put("s_superceding_bin_list_suppliers",
							superceding_list);
				}
			} else if (args[i].startsWith("-c")) {
				user_parameters.put("corresponding_interchange_name", args[i].substring(2));
			} else if (args[i].startsWith("-e")) {
				// The code must be two characters once trimmed and must match a tm_countries row,
				// compared in lower case, so "GB" and "gb" both pass.
				country_code = args[i].substring(2);
				// check if country is null or not EXACTLY 2 characters long or doesn't exist in tm country table
				if(country_code == null || country_code.trim().length() != 2 
						|| !checkCountryExists(country_code)) {
					throw new XInvalidUserParameter("Invalid value passed for \"Domestic Country Code\" user parameter");
				}
				user_parameters.put("domestic_country", country_code);
				// Selects the domestic path in main.
				is_domestic_country = true;
			} else if(args[i].startsWith("-f")) {
				card_product_id_file_path = args[i].substring(2);
			} else if(args[i].startsWith("-x")) {
				acct_funding_map_file_path = args[i].substring(2);
			} else if(args[i].startsWith("-a")) {
				exclude_atm_accounts = args[i].substring(2);
			} else if(args[i].startsWith("-n")) {
				character_encoding = args[i].substring(2);
			}
		}

		// Domestic mode requires -f and -x naming existing non-empty files and -n and -a each
		// equal to "1" or "0"; these keys are stored only in this mode.
		if (is_domestic_country) {
			// card product id file validation
			if(card_product_id_file_path != null && card_product_id_file_path.trim().length() > 0) {
				validateFileParam(card_product_id_file_path);
				user_parameters.put("card_product_id_file_path", card_product_id_file_path);
			} else {
				// When -f is absent, the value reported reads "-fnull", since the null path is
				// joined as text.
				throw new XInputParameterError(
						"belvidor.realtime.visabase12.VisaBase12BinLoader",
						"card_product_id_file_path", "-f"
								+ card_product_id_file_path);
			}
			// account funding map file validation
			if(acct_funding_map_file_path != null && acct_funding_map_file_path.trim().length() > 0) {
				validateFileParam(acct_funding_map_file_path);
				user_parameters.put("account_funding_map_file_path", acct_funding_map_file_path);
			} else {
				throw new XInputParameterError(
						"belvidor.realtime.visabase12.VisaBase12BinLoader",
						"account_funding_map_file_path", "-x"
								+ acct_funding_map_file_path);
			}
			
			// has to be only 1 digit long
			if(character_encoding == null || character_encoding.length() != 1
					|| (!character_encoding.equals("1") && !character_encoding.equals("0"))) {
				throw new XInvalidUserParameter("The following configured user parameter is invalid: '"
						+ "character_encoding" + "' value: '" + character_encoding
						+ "'. should be 1 digit number (1 or 0)");
			}
			user_parameters.put("character_encoding", character_encoding);
			if(exclude_atm_accounts == null || exclude_atm_accounts.length() != 1
					|| (!exclude_atm_accounts.equals("1") && !exclude_atm_accounts.equals("0"))) {
				throw new XInvalidUserParameter("The following configured user parameter is invalid: '"
						+ "exclude_atm_account" + "' value: '" + exclude_atm_accounts
						+ "'. should be 1 digit number (1 or 0)");
			}
			user_parameters.put("exclude_atm_account", exclude_atm_accounts);
		}
		
		// Runs after the option loop, so the last -p wins; a database error in the lookup also
		// counts as a missing product.
		if(checkCardProductExists(card_product_temp)) {
			user_parameters.put("p_card_product", card_product_temp);
		} else {
			// card product does not exist
			throw new XBelvidor(new NoSuchCardProduct());
		}
		
		if(checkBinListSupplierExists(bls_temp)) {
			user_parameters.put("b_bin_list_supplier", bls_temp);
		} else {
			// bin list supplier does not exist
			throw new XInvalidBinListSupplier(app_context, bls_temp);
		}
		
		// Runs last, so the parser receives only parameters that passed every check above.
		visabase12_parser.init(user_parameters);
	}
	
	/**
	 * Validates a file to check whether it exists, is not empty and is a
	 * file not a directory.
	 */
	private void validateFileParam(String path) throws XInvalidUserParameter,
			XFileIsEmpty {
		File file = new File(path);
		// A directory path fails here even when it exists.
		if (!(file.exists() && file.isFile())) {
			throw new XInvalidUserParameter("The file: '" + path + "'"
					+ "  does not exist or is not a file");
		}
		// A zero-byte file has length 0 and throws XFileIsEmpty.
		if (!(file.length() >= 1)) {
			throw new XFileIsEmpty(path);
		}
	}

	/**
	 * Non-domestic path; relies on init having filled visabase12_parser and the working_directory
	 * key.
	 */
	private void loadBins() throws XBelvidor, Exception {
		BinLoader bin_loader = new BinLoader(visabase12_parser, user_parameters
				.getProperty("working_directory"), null, null);
		bin_loader.setDelay(throttle);
		bin_loader.loadBins();
	}

	/**
	 * True when the query returns at least one row; any exception in the query is swallowed and
	 * gives false, so a failed connection reads as a missing product.
	 */
	private static boolean checkCardProductExists(String card_string)
			throws SQLException {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean card_exists = false;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("select card from cp_cards where card = ?");
			stmt.setString(1, card_string);

			rs = stmt.executeQuery();
			card_exists = rs.next();

			JdbcManager.commit(cn, stmt, rs);
		} catch (Exception e) {
			card_exists = false;
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return card_exists;
	}

	/**
	 * Same lookup pattern as checkCardProductExists: any exception gives false, which init turns
	 * into XInvalidBinListSupplier.
	 */
	private static boolean checkBinListSupplierExists(String bls_string)
			throws SQLException {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean bls_exists = false;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn
					.prepareCall("select bin_list_supplier from cp_bin_list_suppliers where bin_list_supplier = ?");
			stmt.setString(1, bls_string);

			rs = stmt.executeQuery();
			bls_exists = rs.next();

			JdbcManager.commit(cn, stmt, rs);
		} catch (Exception e) {
			bls_exists = false;
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return bls_exists;
	}

	/**
	 * Private method to check whether given country exists or not
	 * @param country_code
	 * @return true if country exists in tm_countries database table
	 * @throws SQLException
	 */
	private static boolean checkCountryExists(String country_code) throws SQLException {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean country_exists = false;

		try {
			cn = JdbcManager.getDefaultConnection();
			// The parameter is lower-cased as well, so the match ignores case; surrounding spaces
			// are not trimmed before the lookup.
			stmt = cn.prepareCall("SELECT name from tm_countries where lower(code_alpha_2) = ?");
			stmt.setString(1, country_code.toLowerCase());

			rs = stmt.executeQuery();
			country_exists = rs.next();

			JdbcManager.commit(cn, stmt, rs);
		} catch (Exception e) {
			country_exists = false;
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		return country_exists;
	}

	private static void checkBinListSuppliersExistAndAddToList(
			StringTokenizer bls_tokens) throws SQLException, XBelvidor {
		String bls = null;

		// Tokens are checked one at a time, so suppliers are added until the first unknown one
		// stops the loop.
		while (bls_tokens.hasMoreTokens()) {
			bls = bls_tokens.nextToken();
			if (checkBinListSupplierExists(bls)) {
				bls_superceding_list.addElement(bls);
			} else {
				// superceding bin list supplier does not exist
				throw new XInvalidBinListSupplier(null, bls);
			}
		}
	}

	// method to read all bins of the superceding bin list suppliers
	public static void readBinsOfSupercedingBinListSuppliers()
			throws SQLException, XBelvidor {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		// Opens a fresh connection for each supplier and cleans up in finally on every pass;
		// unlike the other lookups, SQL errors are not caught and reach the caller.
		for (int i = 0; i < bls_superceding_list.size(); i++) {
			try {
				String bls = bls_superceding_list.elementAt(i).toString();
				cn = JdbcManager.getDefaultConnection();
				stmt = cn
						.prepareCall("select bin, pan_length from cp_bins where bin_list_supplier = ?");
				stmt.setString(1, bls);
				rs = stmt.executeQuery();

				if (i_include_pan_length_matching) {
					while (rs.next()) {
						// Example key: bin "412345" with pan_length 16 gives "412345,16"; without
						// -i only "412345" is stored, so one bin with two lengths collapses to a
						// single key.
						bins_of_superceding_bls.put(rs.getString(1) + ","
								+ Integer.toString(rs.getInt(2)), "");
					}
				} else {
					while (rs.next()) {
						bins_of_superceding_bls.put(rs.getString(1), "");
					}
				}

				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}

	/**
	 * @param interchange_name
	 *            The interchange name visabase12_atm uses as this is the a key
	 *            column in the table.
	 * @return whether a uniqueid was set for this interchange_name
	 */
	private boolean isInterchangeNameSet(String interchange_name)
			throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn
					.prepareStatement("select count(*) from visabase12_atm_routing where interchange_name = ?");
			stmt.setString(1, interchange_name);

			rs = stmt.executeQuery();
			// count(*) gives one row, so the result is true exactly when some row has this
			// interchange name; each branch commits before returning, and cleanup runs in finally.
			if (rs.next()) {
				if (rs.getInt(1) != 0) {
					JdbcManager.commit(cn, stmt, rs);
					return true;
				} else {
					JdbcManager.commit(cn, stmt, rs);
					return false;
				}
			} else {
				JdbcManager.commit(cn, stmt, rs);
				return false;
			}
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	// load ATM routing information
	private void loadVisaATMRoutingData(String file_name) throws Exception {
		String header_line = null;
		String unique_id = null;
		String interchange_name = null;
		int records_added = 0;
		Connection cn = null;
		PreparedStatement stmt = null;
		BufferedReader file_reader = null;

		interchange_name = user_parameters
				.getProperty("corresponding_interchange_name");

		try {
			file_reader = new BufferedReader(new FileReader(file_name));
			// Only the first line is read; an empty file gives null here, and the
			// NullPointerException that follows is caught and recorded below.
			header_line = file_reader.readLine();

			// The unique id is the seven characters at positions 83 to 89; a header of 84 to 89
			// characters passes this test, but substring then throws, and that exception is also
			// caught and recorded.
			if (header_line.length() > 83) {
				unique_id = header_line.substring(83, 90);
			}

			cn = JdbcManager.getDefaultConnection();

			// Writes only when a non-blank unique id and a -c interchange name are both present:
			// it updates an existing row and inserts otherwise, and only an insert counts toward
			// records_added.
			if (unique_id != null && unique_id.trim().length() > 0
					&& interchange_name != null) {
				if (isInterchangeNameSet(interchange_name)) {
					stmt = cn
							.prepareStatement("update visabase12_atm_routing set unique_id=? where interchange_name = ?");
					stmt.setString(1, unique_id);
					stmt.setString(2, interchange_name);
					stmt.executeUpdate();
				} else {
					stmt = cn
							.prepareStatement("insert into visabase12_atm_routing(interchange_name, unique_id) values(?,?)");
					stmt.setString(1, interchange_name);
					stmt.setString(2, unique_id);
					stmt.executeUpdate();
					stmt.clearParameters();
					records_added++;
				}
			}
			JdbcManager.commit(cn, stmt);
		} catch (Exception e) {
			// Errors are recorded, not rethrown, so main still calls loadBins and
			// VisaRoutingInfoLoaded is still recorded with the count reached.
			EventRecorder.recordEvent(e);
		} finally {
			if (file_reader != null) {
				file_reader.close();
			}
			JdbcManager.cleanup(cn, stmt);
		}

		EventRecorder
				.recordEvent(new VisaRoutingInfoLoaded(
						new AContext[] { new ApplicationContext(
								APPLICATION_NAME) }, new String[] { file_name,
								String.valueOf(records_added) }));

	}

	/**
	 * Registers both scribes before init so that parameter errors can be recorded, then runs one
	 * of two paths chosen by is_domestic_country.
	 */
	public static void main(String args[]) throws XBelvidor, IOException,
			Exception {
		VisaBase12BinLoader visabase12_bin_loader = new VisaBase12BinLoader();

		try {
			EventRecorder.register(new SupportFrameworkScribe(
					new ApplicationSupportStrategy()));
			EventRecorder.register(new EventLogScribe(APPLICATION_NAME));

			// Taken before init, so the reported start time includes parameter checking.
			String start_time = new DateTime().get("HH:mm:ss aa");

			try {
				visabase12_bin_loader.init(args);
				if(is_domestic_country) {
					long start = System.currentTimeMillis();
					String end_time = "";

					try {
						// Uses the parser's working_dir and throttle_value rather than this
						// class's throttle field.
						BinLoader bin_loader = new BinLoader(visabase12_bin_loader.visabase12_parser,
								visabase12_bin_loader.visabase12_parser.working_dir, null, null);
						bin_loader.setDelay(visabase12_bin_loader.visabase12_parser.throttle_value);
						
						// build bins to add
						visabase12_bin_loader.visabase12_parser.buildBinsToAdd();
						
						// check if any bins to be added, if none bins were added to vector just move on to completion message
						if(visabase12_bin_loader.visabase12_parser.bins_to_add.size() > 0) {
							bin_loader.loadBins();
						} else {
							// no updates to make
							// send message that no bins were updated or added
							VisaBase12BinParser.recordEvent(new BinLoadCompleted());
							// exit successfully
							System.exit(0);
						}
					} catch(Exception e) {
						// Records the exception and BinLoadFailed, then exits with 2; the outer
						// finally does not run after this exit.
						VisaBase12BinParser.recordEvent(e);
						VisaBase12BinParser.recordEvent(new BinLoadFailed());
						System.exit(2);
					}
					
					long end = System.currentTimeMillis();
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(new Time((end - start)));
					end_time = new DateTime().get("HH:mm:ss aa");
					
					// The fields are start time, end time, bins to add, 0 in the excluded slot and
					// the parser's duplicate count; the non-domestic path fills the same slots
					// from other parser counters.
					EventRecorder.recordEvent(new BinLoadCompleted(new AContext[] { new ApplicationContext(
							APPLICATION_NAME) }, new String[] { start_time,
							end_time, Integer.toString(visabase12_bin_loader.visabase12_parser.bins_to_add.size()),
							Integer.toString(0), Integer.toString(visabase12_bin_loader.visabase12_parser.duplicate_bins) }));
				} else {
					// Routing data is read from the same file before the bins are loaded.
					visabase12_bin_loader.loadVisaATMRoutingData(args[0]);

					visabase12_bin_loader.loadBins();

					// completion message
					EventRecorder.recordEvent(new BinLoadCompleted(new AContext[] { new ApplicationContext(
							APPLICATION_NAME) }, new String[] { start_time,
							new DateTime().get("HH:mm:ss aa"),
							Integer.toString(visabase12_bin_loader.visabase12_parser.nr_bins),
							Integer.toString(visabase12_bin_loader.visabase12_parser.nr_excluded_bins),
							Integer.toString(visabase12_bin_loader.visabase12_parser.nr_duplicate_bins) }));
				}
			} catch (Exception e) {
				// Any exception from init or loading, parameter errors included, is reduced to its
				// message in BinLoadFailed, and the exit code then comes from the finally block.
				EventRecorder.recordEvent(new BinLoadFailed(new AContext[] { new ApplicationContext(
						APPLICATION_NAME) }, new String[] { e.getMessage() }));
			}
		} finally {
			// Closes the parser's reader before exiting, because System.exit would skip any later
			// cleanup.
			if (visabase12_bin_loader.visabase12_parser.file_reader != null) {
				visabase12_bin_loader.visabase12_parser.file_reader.close();
			}
			// The exit code is the parser's error_flag, which is 2 after a bad argument count.
			System.exit(visabase12_bin_loader.visabase12_parser.error_flag);
		}
	}
}
