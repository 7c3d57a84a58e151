package belvidor.realtime.visabase12;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import belvidor.realtime.irp.bin.VisaBinLoadARDEFFileData;
import belvidor.realtime.sdk.card.binloader.Bin;
import belvidor.realtime.sdk.card.binloader.IBinFileParser;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadStarted;
import belvidor.realtime.visabase12.eventrecorder.events.DirectoryDoesNotExist;
import belvidor.realtime.visabase12.eventrecorder.events.FileDoesNotExist;
import belvidor.realtime.visabase12.eventrecorder.events.IllegalFileFormatHeader;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidBin;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidPanLen;
import belvidor.realtime.visabase12.eventrecorder.events.UserParameterFormatError;
import belvidor.realtime.visabase12.eventrecorder.events.ZeroLengthFile;

class VisaBase12BinParser implements IBinFileParser {
    // Fields
    // ======================================================================================================================//
    private String bin_id = Constants.EMPTY_STRING;
    private int pan_length = 0;
    private boolean exclude_flag = false;
    private Hashtable bins_processed = new Hashtable();
    private String file_name = Constants.EMPTY_STRING;
    private boolean first_read = true;
    private String line = Constants.EMPTY_STRING;
    private int line_pos = 0;
    private String expected_report_id = null;
    protected int nr_bins = 0;
    protected int nr_excluded_bins = 0;
    protected int nr_duplicate_bins = 0;
    protected BufferedReader file_reader = null;
    protected int error_flag = ErrorCodes._0_SUCCESSFUL;
    protected boolean plus_format = false;
    protected boolean v_verify_record_id = false;
    protected String p_card_product = Constants.DEFAULTCARD_CARD_PRODUCT;
    protected String b_bin_list_supplier = Constants.VISA_BIN_LIST_SUPPLIER;
    protected String s_superceding_bin_list_supliers;
    protected String c_corresponding_int_name;
    private HashMap<String, ArrayList<AccountFunding>> combo_cards_map = new HashMap<String, ArrayList<AccountFunding>>();
    private HashMap<String, AccountFunding> account_fund_cards_map = new HashMap<String, AccountFunding>();
    private List<String> bin_list_suppliers = new ArrayList<String>();
    public ArrayList<BinFields> bins_to_add = new ArrayList<BinFields>();
    private String bin_to_add;
    private String account_funding_map_dir_file;
    private String product_id_dir;
    private static BufferedReader bin_file = null;
    private boolean format_ascii = true;
    private boolean atm_account_restricted_use;
    private String domestic_country;
    public int duplicate_bins = 0;
    private int bin_count = 0;
    private int pan_length_to_add;
    private String card_product_to_add;
    private String bin_list_supplier_to_add;
    private HashSet<String> products_id_set = new HashSet<String>();
    public String working_dir = "";
    public long throttle_value = 0;
    // ======================================================================================================================//
    public static final int RECORD_LENGTH = 140;
    public static final int MINIMUN_RECORD_LENGTH = 1;
    // ======================================================================================================================//
    public static final String CONSTANT_1 = "1";
    public static final String COMMA = ",";
    // ======================================================================================================================//
    // File header and relevant variables
    // ======================================================================================================================//
    /**
     * One of the legal identifiers for a VisaBin Header Record There should be only one of this type marking the start of the file - remaining values will be
     * TRAILER, TAPEHEADER or TAPETRAILER
     */
    private static final String FILE_HEADER_1 = new String("HEADER     BINDISTR");
    /**
     * One of the legal identifiers for a VisaBin Trailer Record There should be only one of this type marking the end of the file - remaining values will be
     * HEADER, TAPEHEADER or TAPETRAILER
     */
    private static final String FILE_TRAILER_1 = new String("TRAILER    BINDISTR");
    /**
     * One of the legal identifiers for a VisaBin Header Record There should be only one of this type marking the start of the file - remaining values will be
     * TRAILER, HEADER or TAPETRAILER
     */
    private static final String FILE_HEADER_2 = new String("TAPEHEADER BINDISTR");
    /**
     * One of the legal identifiers for a VisaBin Trailer Record There should be only one of this type marking the end of the file - remaining values will be
     * TRAILER, HEADER or TAPEHEADER
     */
    private static final String FILE_TRAILER_2 = new String("TAPETRAILERBINDISTR");
    // ======================================================================================================================//
    public final static ApplicationContext application_context = new ApplicationContext("VisaBase12BinLoader");
    // ======================================================================================================================//

    /**
     * Initialize the object
     * 
     * This function will intialize the object by retrieving the user parameters passed in through the command line and validating them against certain criteria.
     * 
     * @param config
     *            A <code>Properties</code> object with the user parameters
     * @throws XInputParameterError
     */
    public void init(Properties config) throws XInputParameterError {
	file_name = config.getProperty(UserParameters.FILENAME);

	// check if file exists
	File file = new File(file_name);

	if (!file.exists()) {
	    // raise event and throw exception
	    EventRecorder.recordEvent(new FileDoesNotExist(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { file_name }));
	    throw new XInputParameterError("belvidor.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.FILENAME)", file_name);
	}

	// check if file is not empty
	if (file.length() == 0) {
	    EventRecorder.recordEvent(new ZeroLengthFile(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { file_name }));
	    error_flag = ErrorCodes._2_ERRORS;
	    throw new XInputParameterError("belvidor.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.FILENAME)", file_name);
	}

	// check if working directory exists
	File directory = new File(config.getProperty(UserParameters.WORKING_DIRECTORY));
	if (!directory.exists()) {
	    EventRecorder.recordEvent(new DirectoryDoesNotExist(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { config.getProperty(UserParameters.WORKING_DIRECTORY) }));
	    error_flag = ErrorCodes._2_ERRORS;
	    throw new XInputParameterError("belvidor.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.WORKING_DIRECTORY)", config.getProperty(UserParameters.WORKING_DIRECTORY));
	}

	// Domestic mode reads the file up front through buildBinsToAdd and its own parameter files;
	// the other mode parses records lazily in hasMoreBins.
	if (VisaBase12BinLoader.is_domestic_country) {
	    // store the value of the working directory
	    working_dir = directory.toString();
	    try {
		bin_file = new BufferedReader(new FileReader(file));

	    } catch (FileNotFoundException ex) {
		EventRecorder.recordEvent(ex);
		throw new XInputParameterError("belvidor.realtime.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.FILENAME)", file_name);
	    }

	    // Get throttle value
	    throttle_value = Long.parseLong((config.getProperty(UserParameters.THROTTLE)));

	    // check if file is in EBCDIC or ASCII
	    format_ascii = CONSTANT_1.equals(config.getProperty(UserParameters.CHARACTER_ENCODING));

	    // check if ATM account restricted use records need to be excluded
	    atm_account_restricted_use = CONSTANT_1.equals(config.getProperty(UserParameters.EXCLUDE_ATM_ACCOUNT));

	    // Check if productID File Exists and is not empty

	    File product_id_file = new File(config.getProperty(UserParameters.CARD_PRODUCT_ID_FILE_PATH));
	    if (!product_id_file.exists()) {
		EventRecorder.recordEvent(new FileDoesNotExist(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { product_id_file.toString() }));
		throw new XInputParameterError("belvidor.realtime.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.PRODUCT_ID_FILE)", product_id_file.toString());
	    }
	    if (product_id_file.length() == 0) {
		EventRecorder.recordEvent(new ZeroLengthFile(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { product_id_file.toString() }));
		error_flag = ErrorCodes._2_ERRORS;
		throw new XInputParameterError("belvidor.realtime.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.PRODUCT_ID_FILE)", product_id_file.toString());
	    }
	    product_id_dir = config.getProperty(UserParameters.CARD_PRODUCT_ID_FILE_PATH);

	    // Check if Account Funding Map file exists and is not empty
	    File account_funding_map_file = new File(config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE_PATH));
	    if (!account_funding_map_file.exists()) {
		EventRecorder.recordEvent(new FileDoesNotExist(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { account_funding_map_file.toString() }));
		throw new XInputParameterError("belvidor.realtime.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE)", account_funding_map_file.toString());
	    }
	    if (account_funding_map_file.length() == 0) {
		EventRecorder.recordEvent(new ZeroLengthFile(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { account_funding_map_file.toString() }));
		error_flag = ErrorCodes._2_ERRORS;
		throw new XInputParameterError("belvidor.realtime.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE)", account_funding_map_file.toString());
	    }
	    account_funding_map_dir_file = config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE_PATH);

	    // Get the value of the domestic country
	    domestic_country = config.getProperty(UserParameters.DOMESTIC_COUNTRY);

	    // log into the event recorder
	    String user_params = "Working directory: " + working_dir + ", File Name: " + file_name + ", " + "Domestic Country: " + domestic_country + ", " + "Card Product ID File: " + product_id_dir + ", " + "Account Funding Map File: " + account_funding_map_dir_file + ", " + "Exclude ATM Account Restricted Use: " + atm_account_restricted_use + ", " + "Character Encoding ASCII: " + format_ascii;
	    EventRecorder.recordEvent(new BinLoadStarted(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { user_params }));
	} else {
	    // instance variables initiated by using Properties
	    String plus_format_string = config.getProperty(UserParameters.PLUS_FORMAT);
	    // Plus format must be exactly "0" or "1"; a missing value fails here as well.
	    if (!(Constants._0_ZERO.equals(plus_format_string)) && !(Constants._1_ONE.equals(plus_format_string))) {
		EventRecorder.recordEvent(new UserParameterFormatError(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { "Plus Format", plus_format_string }));
		error_flag = ErrorCodes._2_ERRORS;
		throw new XInputParameterError("belvidor.visabase12.VisaBase12BinParser.init", "config.getProperty(UserParameters.PLUS_FORMAT)", plus_format_string);
	    }
	    plus_format = "1".equals(plus_format_string);

	    p_card_product = config.getProperty(UserParameters.P_CARD_PRODUCT);
	    b_bin_list_supplier = config.getProperty(UserParameters.B_BIN_LIST_SUPPLIER);
	    s_superceding_bin_list_supliers = config.getProperty(UserParameters.S_SUPERCEDING_BIN_LIST_SUPPLIERS);
	    v_verify_record_id = Constants.VERIFY_RECORD_ID_PARAM.equals(config.getProperty(UserParameters.V_VERIFY_RECORD_ID));
	    if (plus_format) {
		expected_report_id = Constants.TC33_PLUS_REPORT_ID;
	    } else {
		expected_report_id = Constants.TC33_VISA_REPORT_ID;
	    }
	    c_corresponding_int_name = config.getProperty(UserParameters.C_CORRESPONDING_INTERCHANGE_NAME);

	    EventRecorder.recordEvent(new BinLoadStarted(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { file_name, config.getProperty(UserParameters.WORKING_DIRECTORY), new Boolean(plus_format).toString(), p_card_product, b_bin_list_supplier, s_superceding_bin_list_supliers, c_corresponding_int_name }));

	}
    }

    /**
     * Checks whether there are more domestic bins which need to be loaded into the database
     * 
     * The next entry of the prepared bin list is copied into the fields handed over by <code>nextBin</code>.
     * 
     * @return <code>boolean </code> - indicating whether there are more records or not
     */
    private boolean hasMoreDomesticBins() {
	BinFields bin_fields = null;
	// Each call copies one prepared entry into the fields nextBin reads, so nextBin must follow a
	// call that returned true.
	if (bin_count < bins_to_add.size()) {
	    bin_fields = bins_to_add.get(bin_count);
	    bin_to_add = bin_fields.bin;
	    pan_length_to_add = bin_fields.pan_length_dom;
	    card_product_to_add = bin_fields.card_product;
	    bin_list_supplier_to_add = bin_fields.bin_list_supplier;
	    bin_count++;
	    bin_fields = null;
	    if (bin_count <= bins_to_add.size()) {
		return true;
	    }
	}

	// reached the end of the bin list, return false
	return false;
    }

    /**
     * Checks whether there are more bins which need to be loaded into the database
     * 
     * This checks whether there are more bins which need to be loaded into the database. Generally this is done by checking whether the next line of the file is
     * null, however as most files have a trailer record indicating the end of the file, this will always return true As such a specialized check is added here
     * 
     * @return <code>boolean </code> - indicating whether there are more records or not
     * @throws Exception
     */
    public boolean hasMoreBins() throws Exception {
	if (VisaBase12BinLoader.is_domestic_country) {
	    return hasMoreDomesticBins();
	} else {
	    if (plus_format) {
		return getPlusBins();
	    } else {
		return getNonPlusBins();
	    }
	}
    }

    /**
     * Gets the next bin to be loaded into the TABLE
     * 
     * This will return the next bin to be loaded into the TABLE, together with its pan length and excluded property.
     * 
     * @return <code>Bin</code> - which represents the next bin record to be loaded into the TABLE.
     * @throws Exception
     */
    public Bin nextBin() throws Exception {
	// check if domestic country, if so, create a new bin from the prepared bin list.
	// Otherwise hand over bin_id and pan_length read from the file
	if (VisaBase12BinLoader.is_domestic_country) {
	    return new Bin(bin_to_add, pan_length_to_add, card_product_to_add, bin_list_supplier_to_add, false, false);
	} else {
	    return new Bin(bin_id, pan_length, p_card_product, b_bin_list_supplier, false, exclude_flag);
	}
    }

    public String[] getBinListSuppliers() {
	if (VisaBase12BinLoader.is_domestic_country) {
	    return bin_list_suppliers.toArray(new String[bin_list_suppliers.size()]);
	} else {
	    String[] strings_out = new String[1];
	    strings_out[0] = b_bin_list_supplier;
	    return strings_out;
	}
    }

    /***************************************************************************************************************
     * Retrieves all the bins of the file if this is not a plus formatted file.
     * 
     * @return <code>true</code> if there is a new bin in file, otherwise the function will return <code>false</code>.
     * @throws Exception
     **************************************************************************************************************/
    private boolean getNonPlusBins() throws Exception {
	String bin = Constants.EMPTY_STRING;
	boolean ret_value = false;
	if (first_read) {
	    file_reader = new BufferedReader(new FileReader(file_name));
	    if (v_verify_record_id) {
		line = file_reader.readLine();
		// With record id verification on, lines are skipped until one carries the expected report
		// id at columns 16-25 and a header identifier at 34-52; the length guard keeps those
		// substring calls inside short lines.
		while ((line != null) && ((line.length() < RECORD_LENGTH - 87) || (!line.substring(16, 26).equals(expected_report_id)) || ((!line.substring(34, 53).equals(new String(FILE_HEADER_1))) && (!line.substring(34, 53).equals(new String(FILE_HEADER_2))))))
		    line = file_reader.readLine();
	    } else
		line = file_reader.readLine();
	    // The header must be a full RECORD_LENGTH + 28 character line (168) in the non-plus
	    // format; a shorter header or a missing one ends the load with an error before any bin is
	    // read.
	    if ((line == null) || (line.length() < RECORD_LENGTH + 28) || ((!line.substring(34, 53).equals(new String(FILE_HEADER_1))) && (!line.substring(34, 53).equals(new String(FILE_HEADER_2))))) {
		error_flag = ErrorCodes._2_ERRORS;
		throw new XBelvidor(new IllegalFileFormatHeader());
	    }
	    first_read = false;
	    line = file_reader.readLine();
	}
	boolean exit_loop = true;
	do {
	    exit_loop = true;
	    // Lines that are not exactly 168 characters are skipped, so short or padded records never
	    // reach the fixed column reads below.
	    while ((line != null) && (line.length() != RECORD_LENGTH + 28))
		line = file_reader.readLine();

	    // A full-length record with the wrong report id is dropped whole, and line_pos is reset so
	    // the next record starts at its first entry.
	    if ((line != null) && (line.length() == RECORD_LENGTH + 28) && v_verify_record_id && (!line.substring(16, 26).equals(expected_report_id))) {
		line_pos = 0;
		line = file_reader.readLine();
		exit_loop = false;
	    } else if ((line != null) && (line.length() == RECORD_LENGTH + 28) && (!line.substring(34, 53).equals(new String(FILE_TRAILER_1))) && (!line.substring(34, 53).equals(new String(FILE_TRAILER_2)))) {
		// Each 168-character record holds up to three bin entries 40 characters apart, and
		// line_pos selects the entry: 0, 40 or 80. For line_pos 40 the PAN length is read from
		// columns 81-82, the bin length from 83-84 and the bin from column 85 on.
		pan_length = Integer.parseInt(line.substring(line_pos + 41, line_pos + 43));
		if (pan_length > 19) {
		    EventRecorder.recordEvent(new InvalidPanLen(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { Integer.toString(pan_length), Integer.toString(nr_bins + 1) }));
		    // After the third entry (line_pos 80) the record is used up, so the next line is read
		    // instead of advancing the offset.
		    if (line_pos < 80) {
			line_pos = line_pos + 40;
		    } else {
			line_pos = 0;
			line = file_reader.readLine();
		    }
		    exit_loop = false;
		    nr_excluded_bins++;
		} else {
		    // The two digits before the bin give its length, so a value of 06 takes the six
		    // characters starting at line_pos + 45.
		    bin = line.substring(line_pos + 45, (line_pos + 45 + Integer.parseInt(line.substring(line_pos + 43, line_pos + 45))));
		    if (Validator.isValidN(bin)) {
			boolean exclude = false;
			String pan_length_string = Integer.toString(pan_length);
			String check_string = Constants.EMPTY_STRING;
			if (VisaBase12BinLoader.i_include_pan_length_matching) {
			    check_string = Constants.COMMA + pan_length_string;
			}
			String bin_pan_str = bin + Constants.COMMA + pan_length_string;
			// Without pan length matching, the superseding lookup uses the bin alone, while the
			// duplicate key always adds the PAN length, so "412345,16" and "412345,19" count as
			// different bins here.
			if (VisaBase12BinLoader.bins_of_superceding_bls.containsKey(bin.substring(0, bin.length()) + check_string)) {
			    exclude = true;
			    // The excluded count rises only the first time a bin and PAN length pair is seen,
			    // so repeated records are counted as duplicates instead.
			    if (!bins_processed.containsKey(bin_pan_str))
				nr_excluded_bins++;
			}
			if (!bins_processed.containsKey(bin_pan_str)) {
			    bins_processed.put(bin_pan_str, Constants.EMPTY_STRING);
			    bin_id = bin;
			    exclude_flag = exclude;
			    // line_pos moves past the returned entry now, so the next call starts at the
			    // following entry of the same record.
			    line_pos += 40;
			    if (!Constants.EMPTY_STRING.equals(bin_id)) {
				nr_bins++;
				ret_value = true;
			    }
			} else {
			    if (line_pos < 80)
				line_pos += 40;
			    else {
				line_pos = 0;
				line = file_reader.readLine();
			    }
			    nr_duplicate_bins++;
			    exit_loop = false;
			}
		    } else {
			// An invalid bin only lowers the result to a warning, unless an error was already
			// recorded, and the reader moves on to the next entry.
			if (error_flag != ErrorCodes._2_ERRORS)
			    error_flag = ErrorCodes._1_WARNINGS;
			ret_value = false;
			// The loop is repeated for an invalid bin, so the remaining bins are still read.
			EventRecorder.recordEvent(new InvalidBin(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { bin }));
			if (line_pos < 80)
			    line_pos += 40;
			else {
			    line_pos = 0;
			    line = file_reader.readLine();
			}
			exit_loop = false;
		    }
		}
	    } else {
		ret_value = false;
	    }
	} while (!exit_loop);
	// After the third entry has been returned line_pos is 120, so the next record is read ahead
	// here for the following call.
	if (line_pos == 120) { // all three bins of the record have been read
	    line_pos = 0;
	    line = file_reader.readLine();
	}
	return ret_value;
    }

    /***************************************************************************************************************
     * Retrieves all the bins of the file if this is a plus formatted file.
     * 
     * @return <code>true</code> if there is a new bin in file, otherwise <code>false</code>.
     * @throws Exception
     **************************************************************************************************************/
    private boolean getPlusBins() throws Exception {
	String bin = Constants.EMPTY_STRING;
	String line;
	if (first_read) {
	    file_reader = new BufferedReader(new FileReader(file_name));
	    if (v_verify_record_id) {
		line = file_reader.readLine();
		while ((line != null) && ((line.length() < RECORD_LENGTH - 87) || (!line.substring(16, 26).equals(expected_report_id)) || ((!line.substring(34, 53).equals(new String(FILE_HEADER_1))) && (!line.substring(34, 53).equals(new String(FILE_HEADER_2))))))
		    line = file_reader.readLine();
	    } else
		line = file_reader.readLine();
	    // A plus header only has to reach the identifier columns (53 characters), unlike the 168
	    // characters the non-plus header needs.
	    if ((line == null) || (line.length() < RECORD_LENGTH - 87) || ((!line.substring(34, 53).equals(new String(FILE_HEADER_1))) && (!line.substring(34, 53).equals(new String(FILE_HEADER_2))))) {
		error_flag = ErrorCodes._2_ERRORS;
		throw new XBelvidor(new IllegalFileFormatHeader());
	    }
	    first_read = false;
	}
	line = file_reader.readLine();
	// The plus format holds one bin per record at fixed columns, and records are read until a
	// trailer identifier or the end of the file.
	while ((line != null) && ((line.length() < RECORD_LENGTH - 87) || ((!line.substring(34, 53).equals(new String(FILE_TRAILER_1))) && (!line.substring(34, 53).equals(new String(FILE_TRAILER_2)))))) {
	    // Lines of the wrong length, or with the wrong report id when verification is on, are
	    // skipped without an event.
	    if ((line.length() == RECORD_LENGTH + 28) && ((!v_verify_record_id) || line.substring(16, 26).equals(expected_report_id))) {
		pan_length = Integer.parseInt(line.substring(41, 43));
		if (pan_length > 19) {
		    // This event reports nr_bins without the + 1 that the non-plus reader adds.
		    EventRecorder.recordEvent(new InvalidPanLen(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { Integer.toString(pan_length), Integer.toString(nr_bins) }));
		    nr_excluded_bins++;
		} else {
		    bin = line.substring(45, (45 + Integer.parseInt(line.substring(43, 45))));
		    if (Validator.isValidN(bin)) {
			boolean exclude = false;
			String pan_length_string = Integer.toString(pan_length);
			String check_string = Constants.EMPTY_STRING;
			if (VisaBase12BinLoader.i_include_pan_length_matching) {
			    check_string = Constants.COMMA + pan_length_string;
			}
			String bin_pan_str = bin + Constants.COMMA + pan_length_string;
			if (VisaBase12BinLoader.bins_of_superceding_bls.containsKey(bin.substring(0, bin.length()) + check_string)) {
			    exclude = true;
			    if (!bins_processed.containsKey(bin_pan_str))
				nr_excluded_bins++;
			}
			if (!bins_processed.containsKey(bin_pan_str)) {
			    nr_bins++;
			    bins_processed.put(bin_pan_str, Constants.EMPTY_STRING);
			    bin_id = bin;
			    exclude_flag = exclude;
			    return true;
			} else
			    nr_duplicate_bins++;
		    } else {
			if (error_flag != ErrorCodes._2_ERRORS)
			    error_flag = ErrorCodes._1_WARNINGS;
			EventRecorder.recordEvent(new InvalidBin(new AContext[] { new ApplicationContext("VisaBase12BinLoader") }, new String[] { bin }));
		    }
		}
	    }
	    line = file_reader.readLine();
	}
	return false;
    }

    public void buildBinsToAdd() throws Exception {
	// read product id list
	populateProductIdList(product_id_dir);
	populateAccountFundingList(account_funding_map_dir_file);

	String bin_data = null;
	Map<String, String> duplicate_bins_to_add = new HashMap<String, String>();
	while ((bin_data = bin_file.readLine()) != null) {
	    // if the file is in EBCDIC format, then we would have to convert it to ASCII format
	    if (!format_ascii) {
		bin_data = Transform.fromEbcdicToAscii(bin_data);
	    }
	    // if the buffer has ctrl-z (end of file marker) or the buffer lenght is less < 1
	    if (bin_data.length() <= MINIMUN_RECORD_LENGTH || bin_data.charAt(0) == 26) {
		break;
	    }
	    VisaBinLoadARDEFFileData bin_stream_data = new VisaBinLoadARDEFFileData(bin_data);

	    // skip records whose product id is not in the valid product id list
	    if (!products_id_set.contains(bin_stream_data.getField("product id").trim())) {
		continue;
	    }
	    // only records longer than 72 bytes carry the account restricted use field
	    if (bin_data.length() > _72_STREAM_LENGTH_ACCOUNT_RESTRICT_USE) {
		if (atm_account_restricted_use == true && bin_stream_data.getField("Account restricted use").trim().equals(_A_ATM_ACCOUNT_RESTRICTED_USE)) {
		    // Skip to the next ARDEF stream of data
		    continue;
		}
	    }

	    // use the bin range tree to build the bin list for low and high range keys
	    BinRangeTree bin_range_tree = new BinRangeTree();
	    String low_range_key = bin_stream_data.getField("Low key for range");
	    String high_range_key = bin_stream_data.getField("High key for range");
	    Vector<String> bins_in_range = bin_range_tree.buildBinList(low_range_key, high_range_key);

	    // collect the account fundings matching the combo card or the account funding source
	    ArrayList<AccountFunding> account_funding_list = new ArrayList<AccountFunding>();
	    String key_combo_card = bin_stream_data.getField("Combo card");
	    // A known combo card takes priority, and the funding source map is used only when no combo
	    // card entry matches; a record matching neither adds no bins.
	    if (key_combo_card != null && combo_cards_map.containsKey(key_combo_card)) {
		account_funding_list.addAll(combo_cards_map.get(key_combo_card));
	    }
	    // add the account funding to the account list
	    else if (account_fund_cards_map.containsKey(bin_stream_data.getField("Account funding source")))
		account_funding_list.add(account_fund_cards_map.get(bin_stream_data.getField("Account funding source")));

	    Iterator<AccountFunding> iterator;
	    for (String bin_value : bins_in_range) {
		// get the bin values and check them in global hash map
		// the iterator is used to traverse list of card products
		String tmp_key = bin_value + '_' + (domestic_country != null ? bin_stream_data.getField("country") : Constants.EMPTY_STRING);
		if (duplicate_bins_to_add.containsKey(tmp_key)) {
		    this.duplicate_bins++;
		    continue;
		} else {
		    duplicate_bins_to_add.put(tmp_key, "added");
		}
		iterator = account_funding_list.iterator();
		// One BinFields entry is added for each matching account funding, so one bin can be loaded
		// under several card products.
		while (iterator.hasNext()) {
		    // define the bin fields object
		    BinFields bin_fields = new BinFields();
		    // get the values from the stream of data
		    bin_fields.bin = bin_value;
		    String account_number_length = bin_stream_data.getField("account number length");
		    // This field contains the country of the bin.
		    bin_fields.country_code = bin_stream_data.getField("country");
		    // Check if the parameter has some values and parse integer
		    if (null != account_number_length && !Constants.EMPTY_STRING.equals(account_number_length.trim())) {
			bin_fields.pan_length_dom = Integer.parseInt(account_number_length);
		    }

		    // Update the domestic or foreign values if they exist
		    // account funding
		    AccountFunding currentAccountFunding = iterator.next();
		    // Domestic values replace the defaults first, and foreign values then override them
		    // when the record's country differs from the domestic country.
		    bin_fields.card_product = (currentAccountFunding.domestic_card_product != null ? currentAccountFunding.domestic_card_product : bin_fields.card_product);
		    if (currentAccountFunding.domestic_bin_list_supplier != null)
			bin_fields.bin_list_supplier = currentAccountFunding.domestic_bin_list_supplier;
		    // The country comparison ignores case. With no domestic country set, every bin counts
		    // as foreign.
		    boolean is_foreign_card = !(bin_fields.country_code.equalsIgnoreCase(domestic_country));
		    if (is_foreign_card && currentAccountFunding.foreign_card_name != null)
			bin_fields.card_product = currentAccountFunding.foreign_card_name;
		    if (is_foreign_card && currentAccountFunding.foreign_bin_list_supplier != null) {
			bin_fields.bin_list_supplier = currentAccountFunding.foreign_bin_list_supplier;
		    }
		    bins_to_add.add(bin_fields);
		}
	    }

	}
	// The static reader is closed and cleared, so buildBinsToAdd can run only once after init
	// opens the file.
	bin_file.close();
	bin_file = null;
    }

    /**
     * The application context is added only when the event has none, so a context set by the
     * caller is kept.
     */
    protected static void recordEvent(Throwable java_throwable) {
	recordEvent(EventRecorder.constructEventRecord(java_throwable));
    }

    protected static void recordEvent(final AEventRecord event_record) {
	if (event_record.getContext(ApplicationContext.class) == null) {
	    event_record.addContext(application_context);
	}
	EventRecorder.recordEvent(event_record);
    }

    private void populateProductIdList(String productIdFilename) throws IOException, XBinLoadProductIdFileSyntaxError {
	File listFile = null;
	BufferedReader listFileReader = null;
	listFile = new File(productIdFilename);
	listFileReader = new BufferedReader(new FileReader(listFile));

	String line;
	do {
	    line = listFileReader.readLine();

	    if (line != null) {
		String[] info = line.split(",");

		// Each product id line needs at least one comma, and the id before it may be at most two
		// characters once trimmed.
		if (info.length < 2) {
		    listFileReader.close();
		    throw (new XBinLoadProductIdFileSyntaxError());
		}

		String currentProductId = info[0].trim();
		if (currentProductId.length() > 2) {
		    listFileReader.close();
		    throw (new XBinLoadProductIdFileSyntaxError());
		}

		products_id_set.add(currentProductId);
	    }
	} while (line != null);

	listFileReader.close();
    }

    public boolean checkBinListSupplierExists(String bin_list_supplier) throws SQLException {
	Connection cn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	boolean bin_list_supplier_exists = false;

	try {
	    cn = belvidor.realtime.sdk.jdbc.JdbcManager.getDefaultConnection();
	    pstmt = cn.prepareStatement("select bin_list_supplier from cp_bin_list_suppliers WITH(NOLOCK) where bin_list_supplier = ?");

	    pstmt.setString(1, bin_list_supplier);
	    // The statement is run twice, and only the result of executeQuery is used.
	    pstmt.execute();
	    rs = pstmt.executeQuery();

	    bin_list_supplier_exists = (rs.next());

	    JdbcManager.commit(cn, pstmt, rs);
	} // end try
	finally {
	    JdbcManager.cleanup(cn, pstmt, rs);
	}

	return bin_list_supplier_exists;
    }

    public boolean checkCardProductExists(String cardproduct) throws SQLException {
	Connection cn = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	boolean card_exists = false;

	try {
	    cn = belvidor.realtime.sdk.jdbc.JdbcManager.getDefaultConnection();
	    pstmt = cn.prepareStatement("select card from cp_cards WITH(NOLOCK) where card = ?");
	    pstmt.setString(1, cardproduct);
	    pstmt.execute();
	    rs = pstmt.executeQuery();

	    card_exists = (rs.next());

	    belvidor.realtime.sdk.jdbc.JdbcManager.commit(cn, pstmt, rs);
	} // end try
	finally {
	    belvidor.realtime.sdk.jdbc.JdbcManager.cleanup(cn, pstmt, rs);
	}

	return card_exists;
    }

    private void populateAccountFundingList(String accountFundingMapFilename) throws Exception {
	File listFile = new File(accountFundingMapFilename);
	BufferedReader listFileReader = new BufferedReader(new FileReader(listFile));
	String line;
	do {
	    line = listFileReader.readLine();
	    AccountFunding currentAccountFunding = new AccountFunding();
	    if (line != null) {
		String[] info = line.split(",");
		// Each funding line has 3 to 7 comma-separated fields. Field 0 is the funding source and
		// field 2 the combo card, while fields 3 to 6 are optional domestic and foreign card
		// products and bin list suppliers, each of which must exist in the database.
		if (info.length < 3 || info.length > 7) {
		    listFileReader.close();
		    throw (new XBinLoadAccountFundingFileSyntaxError());
		}
		if (info.length >= 3) {
		    currentAccountFunding.account_funding_source = info[0].trim();
		    currentAccountFunding.combo_card = info[2].trim();
		}
		if (info.length >= 4) {
		    if (checkCardProductExists(info[3].trim()) == false) {
			listFileReader.close();
			throw (new XNoSuchCardProductError(info[3].trim()));
		    }
		    currentAccountFunding.domestic_card_product = info[3].trim();
		}
		if (info.length >= 5) {
		    if (checkBinListSupplierExists(info[4].trim()) == false) {
			listFileReader.close();
			throw (new XInvalidBinListSupplier(info[4].trim()));
		    }
		    currentAccountFunding.domestic_bin_list_supplier = info[4].trim();
		}
		if (info.length >= 6) {
		    if (checkCardProductExists(info[5].trim()) == false) {
			listFileReader.close();
			throw (new XNoSuchCardProductError(info[5].trim()));
		    }
		    currentAccountFunding.foreign_card_name = info[5].trim();
		}
		if (info.length == 7) {
		    if (checkBinListSupplierExists(info[6].trim()) == false) {
			listFileReader.close();
			throw (new XInvalidBinListSupplier(info[6].trim()));
		    }
		    currentAccountFunding.foreign_bin_list_supplier = info[6].trim();
		}
		// Suppliers are added once per line that names them, so the list can hold duplicates.
		if (currentAccountFunding.domestic_bin_list_supplier != null)
		    bin_list_suppliers.add(currentAccountFunding.domestic_bin_list_supplier);
		if (currentAccountFunding.foreign_bin_list_supplier != null)
		    bin_list_suppliers.add(currentAccountFunding.foreign_bin_list_supplier);
		if (currentAccountFunding.combo_card != null && !currentAccountFunding.combo_card.isEmpty()) {
		    // check if combo cards contains the combo cards
		    if (combo_cards_map.containsKey(currentAccountFunding.combo_card))
			combo_cards_map.get(currentAccountFunding.combo_card).add(currentAccountFunding);
		    else {
			// create an arraylist and add current account funding
			ArrayList<AccountFunding> firstAccountFunding = new ArrayList<AccountFunding>();
			firstAccountFunding.add(currentAccountFunding);
			combo_cards_map.put(currentAccountFunding.combo_card, firstAccountFunding);
		    }
		}
		// A later line with the same funding source replaces the earlier one in this map, while
		// combo card lists keep every line.
		account_fund_cards_map.put(currentAccountFunding.account_funding_source, currentAccountFunding);
	    }
	} while (line != null);
	listFileReader.close();
    }

    public static final String _A_ATM_ACCOUNT_RESTRICTED_USE = "A";

    public static final int _72_STREAM_LENGTH_ACCOUNT_RESTRICT_USE = 72;

    public static final int _0_CONSTANT = 0;
    public static final int _2_CONSTANT = 2;
    public static final int _3_CONSTANT = 3;
    public static final int _4_CONSTANT = 4;
    public static final int _5_CONSTANT = 5;
    public static final int _6_CONSTANT = 6;
    public static final int _7_CONSTANT = 7;

    /*******************************************************************************
     * BinFields objects
     ******************************************************************************/
    private class BinFields {
	public String bin;
	public int pan_length_dom = 0;
	public String card_product = Constants.DEFAULTCARD_CARD_PRODUCT;
	public String bin_list_supplier = "VisaBLSupplier";
	public String country_code;
    }

    private class AccountFunding {
	public String account_funding_source;
	public String combo_card;
	public String foreign_bin_list_supplier;
	public String domestic_card_product;
	public String domestic_bin_list_supplier;
	public String foreign_card_name;
    }

    public static final class Constants {
	public static final String VISA_BIN_LIST_SUPPLIER = "Visa";
	public static final String DEFAULTCARD_CARD_PRODUCT = "DefaultCard";
	public static final String COMMA = ",";
	public static final String _0_ZERO = "0";
	public static final String _1_ONE = "1";
	public static final String LOG_NAME = "VisaBase12";
	public static final String EMPTY_STRING = "";
	public static final String VERIFY_RECORD_ID_PARAM = "-v";
	public static final String TC33_VISA_REPORT_ID = "TRSVISABIN";
	public static final String TC33_PLUS_REPORT_ID = "DSPLUSBIN ";
    }

    public static final class ErrorCodes {
	public static final int _0_SUCCESSFUL = _0_CONSTANT;
	/**
	 * Warnings rank below errors, and the readers never lower an error to a warning.
	 */
	public static final int _1_WARNINGS = _2_CONSTANT - 1;
	public static final int _2_ERRORS = _3_CONSTANT - 1;
    }

    public static final class UserParameters {
	public static final String FILENAME = "filename";
	public static final String WORKING_DIRECTORY = "working_directory";
	public static final String THROTTLE = "throttle";
	public static final String PLUS_FORMAT = "plus_format";
	public static final String P_CARD_PRODUCT = "p_card_product";
	public static final String B_BIN_LIST_SUPPLIER = "b_bin_list_supplier";
	public static final String S_SUPERCEDING_BIN_LIST_SUPPLIERS = "s_superceding_bin_list_suppliers";
	public static final String I_INCLUDE_PAN_LENGTH_MATCHING = "i_include_pan_legnth_matching";
	public static final String V_VERIFY_RECORD_ID = "v_verify_record_id";
	public static final String C_CORRESPONDING_INTERCHANGE_NAME = "corresponding_interchange_name";
	public static final String DOMESTIC_COUNTRY = "domestic_country";
	public static final String CHARACTER_ENCODING = "character_encoding";
	public static final String CARD_PRODUCT_ID_FILE_PATH = "card_product_id_file_path";
	public static final String ACCOUNT_FUNDING_MAP_FILE_PATH = "account_funding_map_file_path";
	public static final String EXCLUDE_ATM_ACCOUNT = "exclude_atm_account";
    }
}
