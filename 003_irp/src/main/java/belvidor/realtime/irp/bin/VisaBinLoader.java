package belvidor.realtime.irp.bin;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import belvidor.realtime.irp.eventrecorder.events.BinLoadCompleted;
import belvidor.realtime.irp.eventrecorder.events.BinLoadFailed;
import belvidor.realtime.irp.eventrecorder.events.NoSuchCardProduct;
import belvidor.realtime.irp.eventrecorder.events.UserParameterFormatError;
import belvidor.realtime.irp.eventrecorder.events.VisaRoutingInfoLoaded;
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

//--------------------------------------------------------------------------------------------------
/**
 * This main class can be invoked from the command line, and it coordinates the flow of a bin load
 * task. It expects the following parameters (in the order listed) to be passed into it from the
 * command line:
 * <ul>
 * <li> The name of the BIN file.</p>
 * <li> The working directory.</p>
 * <li> The throttle (delay) value.</p>
 * <li> The plus format.</p>
 * </ul>
 * Optional parameters are:
 * <ul>
 * <li> -i if BINs must be loaded excluding the PAN length matching.</p>
 * <li> -v to verify the record id.</p>
 * <li> -pX where X is the card product.</p>
 * <li> -bX where X is the bin list supplier.</p>
 * <li> -sX where X is a comma separated list of superceding bin list suppliers.</p>
 * <li> -cX where X is the corresponding interchange name.</p>
 * <li> -exX where X is 0 or 1, indicating whether more specific bins must be excluded.</p>
 * <li> -eX where X is the 2 character domestic country code.</p>
 * <li> -fX where X is the path to the card product id file.</p>
 * <li> -xX where X is the path to the account funding map file.</p>
 * <li> -aX where X is 0 or 1, indicating whether ATM accounts must be excluded.</p>
 * <li> -nX where X is 0 or 1, the character encoding.</p>
 * </ul>
 */

public class VisaBinLoader {

	// ----------------------------------------------------------------------------------------------
	private Properties user_parameters = new Properties();
	/**
	 * The parser is created first so that its error_flag can be set on a parameter count failure
	 * and read by main's finally block as the exit code.
	 */
	private VisaBinParser visa_bin_parser = null;
	private ApplicationContext app_context = null;
	/**
	 * Filled by the -s option before any bins are read; shared statically with the superceding bin
	 * read that follows it.
	 */
	static Vector bls_superceding_list = new Vector();
	/**
	 * Entries are "bin,pan_length" unless -i was given, in which case they are the bare bin, for
	 * example "412345,16" versus "412345".
	 */
	static ArrayList bins_of_superceding_bls = new ArrayList();
	// the delay
	public long throttle = 0;
	/**
	 * Set in a first pass over the options so that it is known before -s reads the superceding
	 * bins, whatever order the options come in.
	 */
	static boolean i_exclude_pan_length_matching = false;
	/**
	 * Once true, main takes the domestic load path and init requires the -f, -x, -n and -a values.
	 */
	public static boolean is_domestic_country = false;
	
	public static String card_product_id_file_path = null;
	public static String acct_funding_map_file_path = null;
	/**
	 * Defaults to "0"; only checked when a domestic country code is given.
	 */
	public static String exclude_atm_accounts = "0";
	public static String character_encoding = null;
	
	public static String country_code = null;
	// ----------------------------------------------------------------------------------------------
	/**
	 * Initialises the class.
	 * 
	 * @param args the parameters to initialise this program with.
	 * @throw XBelvidor if there is a problem in the parameters used to initialise the program.
	 */
	private void init(String[] args) throws XBelvidor, Exception {
		visa_bin_parser = new VisaBinParser();
		// create an application context
		app_context = new ApplicationContext(APPLICATION_NAME);
		// number of parameters must be between 4 and 16
		if (args.length < MIN_PARAMETERS || args.length > MAX_PARAMETERS) {
			// get string repersentation of parameters
			String args_string = "";
			// The joined arguments, each followed by a space, go into the event record so the
			// operator sees exactly what was passed.
			for (int i = 0; i < args.length; i++) {
				// make string of all parameters
				args_string += args[i] + " ";
			}
			//build error string and throw exception
			visa_bin_parser.error_flag = 2;
			// Only MIN_PARAMETERS is reported as the expected count, even when too many arguments
			// were given.
			throw new XIncorrectNumberOfParameters(
					app_context, args.length, MIN_PARAMETERS, args_string);
		}
		// add all parameters to relevant data member
		user_parameters.put("filename", args[0]);
		user_parameters.put("working_directory", args[1]);										
		
		// A throttle that is not a number is recorded as a format error but does not stop the
		// load; throttle stays 0.
		try {
			user_parameters.put("throttle", args[2]);
			throttle = Long.parseLong(args[2]);	
		} catch (Exception e) {
			EventRecorder.recordEvent(
					new UserParameterFormatError(
							new AContext[] {
									new ApplicationContext(APPLICATION_NAME) }, new String[] {
									"throttle", args[2] }));
		}
		user_parameters.put("plus_format", args[3]);
		String card_product_temp = "DefaultCard";
		String bls_temp = "Visa";										
		//Check if installation allows to load BINs excluding the PAN length matching.
		for (int i = 4; i < args.length; ++i) {
			 if(args[i].startsWith("-i")) {
	    		i_exclude_pan_length_matching = true;
	    		continue;
	    	}
			 if(args[i].startsWith("-v")) {
				 user_parameters.put("v_verify_record_id", args[i]);
				 continue;
			 }
		}											
		//Add all optional parameters or set relevant defaults if not specified.	
		for (int i = 4; i < args.length; ++i) {		
			//Parse -p parameter
            if (args[i].startsWith("-p")) { 
            	// The defaults DefaultCard and Visa apply when -p or -b is absent; both are
            	// checked against the database after all options are read.
            	card_product_temp = args[i].substring(2);
            	continue;
            }

            //Parse -b parameter
            if (args[i].startsWith("-b")) { 
            	bls_temp = args[i].substring(2);
            	continue;
            }
            // Each -s occurrence appends to the shared list and re-reads bins for the whole list,
            // so repeating -s adds duplicate entries.
            if (args[i].startsWith("-s")) { 
            	String superceding_list = args[i].substring(2); 
            	StringTokenizer tokenizer = new StringTokenizer(superceding_list, ",");
            	// A bare "-s" or one holding only commas yields no tokens and is rejected.
            	if (tokenizer.countTokens() == 0) {
            		XParamAfterSExpected param_exception = new XParamAfterSExpected(app_context);
            		throw param_exception; 
            	}                           	
            	checkBinListSuppliersExistAndAddToList(tokenizer); 
            	readBinsOfSupercedingBinListSuppliers();
            	// add bin list superceding parameter to the user parameters
            	user_parameters.put("s_superceding_bin_list_suppliers", superceding_list);
			// parse -c parameter
            } else if (args[i].startsWith("-c")) {
            	user_parameters.put("corresponding_interchange_name", args[i]
            			.substring(2));
            } else if (args[i].startsWith("-ex")) { 
            	String exclude_more_spec_bins= args[i].substring(3); 
            	if("0".equals(exclude_more_spec_bins) || "1".equals(exclude_more_spec_bins)) {            		
            		 user_parameters.put("e_exclude_more_specific_bins",exclude_more_spec_bins);
				}
             } else if (args[i].startsWith("-e")) { 
				country_code = args[i].substring(2);
				// The code must be exactly two characters after trimming and present in
				// tm_countries, compared case-insensitively.
				if (country_code == null || country_code.trim().length() != 2 || !checkCountryExists(country_code)) {
					throw new XInvalidUserParameter("Invalid value passed for \"Domestic Country Code\" user parameter");
				}
				user_parameters.put("domestic_country", country_code);
            	is_domestic_country = true;
            } else if (args[i].startsWith("-f")) {
            	card_product_id_file_path= args[i].substring(2);
            } else if (args[i].startsWith("-x")) { 
            	acct_funding_map_file_path = args[i].substring(2);
            } else if (args[i].startsWith("-a")) {
            	exclude_atm_accounts = args[i].substring(2);
            } else if (args[i].startsWith("-n")) {
            	character_encoding = args[i].substring(2);
            }
		}
		
		// These checks run after all options are read, so -e may appear before or after -f, -x, -n
		// and -a.
		if (is_domestic_country) {
			if (card_product_id_file_path == null || card_product_id_file_path.trim().length() <= 0) {				
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinLoader", "card_product_id_file_path", "-f"+card_product_id_file_path);
			} else {
				validateFileParam(card_product_id_file_path);
			}
			
			user_parameters.put("card_product_id_file_path", card_product_id_file_path);
			
			if (acct_funding_map_file_path == null || acct_funding_map_file_path.trim().length() <= 0) {
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinLoader", "account_funding_map_file_path", "-x"+acct_funding_map_file_path);
			} else {
				validateFileParam(acct_funding_map_file_path);
			}
			
			user_parameters.put("account_funding_map_file_path", acct_funding_map_file_path);
			
			// Here the encoding is only validated as "0" or "1"; it is stored as given.
			if (character_encoding == null || character_encoding.length() != 1 || (!character_encoding.equals("1") && !character_encoding.equals("0"))) {
				throw new XInvalidUserParameter("The following configured user parameter is invalid: 'character_encoding' "
						+ "value: '" + character_encoding + "'. should be 1 digit number (1 or 0)");
			}
			
			user_parameters.put("character_encoding", character_encoding);
			
			if (exclude_atm_accounts == null || exclude_atm_accounts.length() != 1 || (!exclude_atm_accounts.equals("1") && !exclude_atm_accounts.equals("0"))) {
				throw new XInvalidUserParameter("The following configured user parameter is invalid: 'exclude_atm_account' "
						+ "value: '" + exclude_atm_accounts + "'. should be 1 digit number (1 or 0)");
			}
			
			user_parameters.put("exclude_atm_account", exclude_atm_accounts);
		}
		
		//Add Card_product paramater to the list of user parameters if it exists
		if (checkCardProductExists(card_product_temp)) {				
			// Add card product parameter to user parameters.
			user_parameters.put("p_card_product", card_product_temp);
			//Add Bin list supplier parameter to list of user parameters if it exists
            if (checkBinListSupplierExists(bls_temp))
            	// add bin list supplier parameter to the user parameters
            	user_parameters.put("b_bin_list_supplier", bls_temp);
            else {
            	throw new XInvalidBinListSupplier(app_context, bls_temp);
            }
            // The parser only receives the user parameters once the card product and bin list
            // supplier are confirmed.
            visa_bin_parser.init(user_parameters);
        } else {
        	throw new XBelvidor(new NoSuchCardProduct());           
        }
	}
	
	/**
	 * Rejects paths that are missing, directories, or zero length, each with its own exception.
	 */
	private void validateFileParam(String path) throws XInvalidUserParameter, XFileIsEmpty {
		File file = new File(path);
		if (!file.exists() || !file.isFile()) {
			throw new XInvalidUserParameter("The file: '" + path + "' " + " does not exist or is not a file");
		} else if (file.length() < 1) {
			throw new XFileIsEmpty(path);
		}
	}
	
	// ----------------------------------------------------------------------------------------------
	/**
	 * loads bins into the integrated results processor.
	 * 
	 * @exception XBelvidor
	 */
	private void loadBins() throws XBelvidor, Exception { 
		// Used only on the non-domestic path; the domestic path in main builds its own loader from
		// the parser's fields.
		BinLoader bin_loader = new BinLoader(visa_bin_parser, user_parameters.getProperty("working_directory"), null, null);	
		bin_loader.setDelay(throttle);
		bin_loader.loadBins();
	}
		
	// ----------------------------------------------------------------------------------------------
	/**
	 * check if a card product exists in the database table CP_Cards.
	 * 
	 * @param card_string a string representing the card product in question.
	 * @return true if the card product exists.
	 * @exception SQLException
	 */
	private static boolean checkCardProductExists(String card_string) throws SQLException {
		// Any failure, including a database error, is reported as the card product not existing.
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
		}  finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return card_exists;
	}
	// ----------------------------------------------------------------------------------------------
	/**
	 * check if a bin list supplier exists in the database table
	 * cp_bin_list_suppliers.
	 * 
	 * @param a string representing the bin list supplier in question.
	 * @return true if the bin list supplier exists. 
	 * @exception SQLException
	 */
	private static boolean checkBinListSupplierExists(String bls_string)
			throws SQLException {
		// Any failure is reported as the supplier not existing, so a database error shows up as an
		// invalid supplier.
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

	// ------------------------------------------------------------------------------------------------
	/**
	 * check if the country code configured in the bin loader user parameters exists in the database table
	 * tm_countries.
	 * 
	 * @param String, representing the country code in question.
	 * @return boolean, true if the country code exists, false otherwise.
	 * @exception SQLException if an SQL error occurs.
	 */
	private static boolean checkCountryExists(String country_code) throws SQLException {
		// Both sides are lower-cased so "ZA" and "za" match the same row; a database error reads
		// as an unknown country.
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		boolean country_exists = false;
		try {
			cn = JdbcManager.getDefaultConnection();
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
	
	// ------------------------------------------------------------------------------------------------
	/**
	 * check if a bin list suppliers exist in the database table-
	 * cp_bin_list_suppliers. If they all exists then they are added into
	 * a global vector(bls_superceding_list).
	 * 
	 * @param a string tokenizer which contains all the bin list suppliers to
	 *        check.
	 * @exception SQLException
	 * @exception XBelvidor
	 */

	private static void checkBinListSuppliersExistAndAddToList(
			StringTokenizer bls_tokens) throws SQLException, XBelvidor {
		// Suppliers are validated and appended one at a time, so those before an invalid one stay
		// in the list when the exception is thrown.
		String bls = null;
		// read through string tokenizer
		while (bls_tokens.hasMoreTokens()) {
			// get next token
			bls = bls_tokens.nextToken();
			// check if bin list supplier exists
			if (!checkBinListSupplierExists(bls)) {
				throw new XInvalidBinListSupplier(null, bls);
			}

			bls_superceding_list.addElement(bls);
		}
	}
	// ------------------------------------------------------------------------------------------------
	/**
	 * reads all the bins of each superceding bin list supplier and stores them
	 * in a global list.
	 * 
	 * @param void.
	 * @exception SQLException.
	 * @exception XBelvidor.
	 */
	public static void readBinsOfSupercedingBinListSuppliers() throws SQLException, XBelvidor {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		// Unlike the existence checks, a database error here propagates to the caller instead of
		// being swallowed.
		for (int i = 0; i < bls_superceding_list.size(); i++) {
			try {
				String bls = bls_superceding_list.elementAt(i).toString();
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("select bin, pan_length from cp_bins where bin_list_supplier = ?");
				stmt.setString(1, bls);
				rs = stmt.executeQuery();
				// The string form must match the way the parser compares bins: with the pan length
				// unless -i was given.
				if(!i_exclude_pan_length_matching) {
					while (rs.next()) {
						bins_of_superceding_bls.add(rs.getString(1) + "," + Integer.toString(rs.getInt(2)));
					}
				} else {
					while (rs.next()) {
						bins_of_superceding_bls.add(rs.getString(1));
					}	
				}
				
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}

	/**
	 * Checks the visabase12_atm_routing table to see if the interchange name has
	 * already been entered.
	 * 
	 * @param interchange_name
	 *            the interchange name
	 * @return true if the interchange name has already been set, false
	 *         otherwise.
	 * @throws SQLException
	 */
	private boolean isInterchangeNameSet(String interchange_name)
	throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		// The count is returned as a boolean; any row count above zero means the name is already
		// present.
		try {
		cn = JdbcManager.getDefaultConnection();
		stmt = cn
		.prepareStatement("select count(*) from visabase12_atm_routing where interchange_name = ?");
		stmt.setString(1, interchange_name);
		rs = stmt.executeQuery();
		
		if (rs.next()) {
		if (rs.getInt(1) != 0) {
		JdbcManager.commit(cn, stmt, rs);
		return true;
		} else {
		JdbcManager.commit(cn, stmt, rs);
		return false;
		}
		} else
		{
		JdbcManager.commit(cn, stmt, rs);
		return false;
		}
        } finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		}
		
		/**
		 * Loads Visa ATM Routing information into the
		 * visabase12_atm_routing table. The unique number in the header of
		 * the file is stored together with the corresponding interchange
		 * name; if the interchange name is already present, its unique
		 * number is updated.
		 * 
		 * @param file_name
		 *            the name of the file that is sent by Visa containing the
		 *            unique number in the header
		 * @throws Exception
		 */
		
		private void loadVisaATMRoutingData(String file_name) throws Exception {
		// Errors here are recorded but not rethrown, so a routing failure never stops the bin load
		// that follows.
		String header_line = null;
		String unique_id = null;
		String interchange_name = null;
		int records_added = 0;
		Connection cn = null;
		PreparedStatement stmt = null;
		BufferedReader file_reader = null;
		interchange_name = user_parameters.getProperty("corresponding_interchange_name");
		
		try {
		// open the file
		file_reader = new BufferedReader(new FileReader(file_name));
		// load the header
		header_line = file_reader.readLine();
		// get the unique id
		if (header_line.length() > 83) {
		unique_id = header_line.substring(83, 90);
		}
		
		cn = JdbcManager.getDefaultConnection();
		// if there is an unique number and an interchange
		// name
		// spcified and they are not null, commit them to the
		// database
		if (unique_id != null && unique_id.trim().length()>0
		&& interchange_name != null) {
		// if the interchange name has already been set
		if (isInterchangeNameSet(interchange_name)) {
		// update the interchange with the current unique
		// number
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
		EventRecorder.recordEvent(e);
		} finally {
			if (file_reader != null) {
				file_reader.close();
			}
			JdbcManager.cleanup(cn, stmt);
		}
		
		// The loaded event is recorded even when the load failed above, with records_added then 0.
		EventRecorder.recordEvent(new VisaRoutingInfoLoaded(
											    new AContext[] { new ApplicationContext(APPLICATION_NAME) }, 
												new String[] { file_name, String.valueOf(records_added) }));
		
    }
		
	// -----------------------------------------------------------------------------------------------

	/**
	 * The <i>main()</i> method of the VisaBinLoader.
	 * 
	 * @exception XBelvidor
	 */
    public static void main(String[] args) throws XBelvidor, IOException, Exception {

	VisaBinLoader visa_bin_loader = new VisaBinLoader();

	try {
	    // register new instance of support framework to add
	    EventRecorder.register(new SupportFrameworkScribe(new ApplicationSupportStrategy()));
	    // register new instance of event log to add
	    EventRecorder.register(new EventLogScribe(APPLICATION_NAME));
	    // Get the current time
	    String start_time = (new DateTime()).get("HH:mm:ss aa");
	    try {
		// initialise the bin loader
		visa_bin_loader.init(args);
		// The domestic path builds bins up front and exits directly with 0 when none are found, or
		// 2 on failure, bypassing the exit code below.
		if (is_domestic_country) {
			long start = System.currentTimeMillis();
			try {
				// Get the bin loader
				BinLoader bin_loader = new BinLoader(visa_bin_loader.visa_bin_parser, visa_bin_loader.visa_bin_parser.working_dir, null, null);
				bin_loader.setDelay(visa_bin_loader.visa_bin_parser.throttle_value);
				visa_bin_loader.visa_bin_parser.buildBinsToAdd();
				if (visa_bin_loader.visa_bin_parser.bins_to_add.size() > 0) {
					// load the bins
					bin_loader.loadBins();
				} else {
					VisaBinParser.recordEvent(new BinLoadCompleted());
					System.exit(0);
				}
			} catch (Exception e) {
				VisaBinParser.recordEvent(e);
				VisaBinParser.recordEvent(new BinLoadFailed());
				System.exit(2);
			}
			// The elapsed time is put into a calendar but not used in the completed event.
			long end = System.currentTimeMillis();
			Calendar calendar = Calendar.getInstance();
		    calendar.setTime(new Time(end - start));
			// SIMULATE AN ACCEPTED BIN LOAD EVENT IN THE EVENT LOG.
			EventRecorder.recordEvent(new BinLoadCompleted(
					new AContext[] { new ApplicationContext(APPLICATION_NAME) }, 
					new String[] { start_time, (new DateTime()).get("HH:mm:ss aa"), Integer.toString(visa_bin_loader.visa_bin_parser.bins_to_add.size()), "0", Integer.toString(visa_bin_loader.visa_bin_parser.duplicate_bins) }));
		} else {
			// if a corresponding interchange is supplied, load the Visa ATM routing data
			if (visa_bin_loader.visa_bin_parser.c_corresponding_int_name != null	&& visa_bin_loader.visa_bin_parser.c_corresponding_int_name.length() > 0) {
			// The BIN file itself (args[0]) is also read for the routing header.
			visa_bin_loader.loadVisaATMRoutingData(args[0]);
			}
			// load bins
			visa_bin_loader.loadBins();
			// SIMULATE AN ACCEPTED BIN LOAD EVENT IN THE EVENT LOG.
			EventRecorder.recordEvent(new BinLoadCompleted(
					new AContext[] { new ApplicationContext(APPLICATION_NAME) }, 
					new String[] { start_time, (new DateTime()).get("HH:mm:ss aa"), Integer.toString(visa_bin_loader.visa_bin_parser.nr_bins), Integer.toString(visa_bin_loader.visa_bin_parser.nr_excluded_bins), Integer.toString(visa_bin_loader.visa_bin_parser.nr_duplicate_bins) }));
		}
	    }
	    catch (Exception e) {

		// handle via event logs
		EventRecorder.recordEvent(new BinLoadFailed(
						new AContext[] { new ApplicationContext(APPLICATION_NAME) }, 
						new String[] { e.getMessage() }));
	    }
	} finally {
		// Close the file
		if (visa_bin_loader.visa_bin_parser.file_reader != null) {		
		    // Any exit path that reaches here uses the parser's error_flag, for example 2 after a
		    // wrong parameter count.
		    visa_bin_loader.visa_bin_parser.file_reader.close();
		}
		// exit with the error flag of the parser
		System.exit(visa_bin_loader.visa_bin_parser.error_flag);
    }
	
    }
    
    // ---------------------------------------------------------------------------------------------
    /**
     * The minimum number of parameters that this application can receive.
     */
    protected final static int MIN_PARAMETERS = 4;
    //The maximum number of parameters that this application can receive.
    protected final static int MAX_PARAMETERS = 16;
    /**
     * The name of this application.
     */
    protected final static String APPLICATION_NAME = "VisaBinLoader";
    /**
     * The name of the IRP as it appears in the Integrated Results Processor
     * framework.
     */
    protected final static String INTERCHANGE_APP_NAME = "IRP";
    // --------------------------------------------------------------------------------------------------

}
