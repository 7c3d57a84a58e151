package belvidor.realtime.irp.bin;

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

import belvidor.realtime.irp.eventrecorder.events.BinLoadStarted;
import belvidor.realtime.irp.eventrecorder.events.DirectoryDoesNotExist;
import belvidor.realtime.irp.eventrecorder.events.FileDoesNotExist;
import belvidor.realtime.irp.eventrecorder.events.IllegalFileFormatHeader;
import belvidor.realtime.irp.eventrecorder.events.InvalidBin;
import belvidor.realtime.irp.eventrecorder.events.InvalidPanLen;
import belvidor.realtime.irp.eventrecorder.events.MalformedBinLine;
import belvidor.realtime.irp.eventrecorder.events.UserParameterFormatError;
import belvidor.realtime.irp.eventrecorder.events.ZeroLengthFile;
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

/**
 * Parsing Visa and Plus Bin Files and process the data.
 */
public class VisaBinParser implements IBinFileParser
{
	/**
	 * One BIN queued for a domestic load. If the mapping supplies nothing, it keeps the default
	 * card product, the "VisaBLSupplier" supplier and PAN length 0.
	 */
	private class BinFields
	{
		public BinFields()
		{
		}

		public String bin;

		public int pan_length_dom = 0;

		public String card_product =
			VisaBinParser.Constants.DEFAULTCARD_CARD_PRODUCT;

		public String bin_list_supplier = "VisaBLSupplier";

		public String country_code;
	}

	/**
	 * One row of the account funding map, by column: 0 funding source, 2 combo card, 3 domestic
	 * card product, 4 domestic supplier, 5 foreign card name, 6 foreign supplier.
	 */
	private class AccountFunding
	{
		public String account_funding_source;

		public String combo_card;

		public String foreign_bin_list_supplier;

		public String domestic_card_product;

		public String domestic_bin_list_supplier;

		public String foreign_card_name;
	}

	/** HEADER Record ids expected on the bin list file. */
	private final static String FILE_HEADER_1 = "HEADER     BINDISTR";

	/** TRAILER Record ids expected on the bin list file. */
	private final static String FILE_TRAILER_1 = "TRAILER    BINDISTR";

	/**
	 * Accepted as a header only by getPlusBins.
	 */
	private final static String FILE_HEADER_2 = "TAPEHEADER BINDISTR";

	/**
	 * Ends parsing in all three record readers.
	 */
	private final static String FILE_TRAILER_2 = "TAPETRAILERBINDISTR";

	/** Current bin */
	private String bin_id = Constants.EMPTY_STRING;

	/** Current PAN length */
	private int pan_length = 0;

	/** exclude flag. */
	private boolean exclude_flag = false;

	/** List of processed bin+length combinations. */
	private Hashtable bins_processed = new Hashtable();

	/** File name. */
	private String file_name = Constants.EMPTY_STRING;

	/** first read */
	private boolean first_read = true;

	/** line being read. */
	private String line = Constants.EMPTY_STRING;

	/** Current position in the line being read. */
	private int line_pos = 0;

	/** Expected Report ID String on the current bin file */
	private String expected_report_id = null;

	/** the number of bins that were actually added */
	protected int nr_bins = 0;

	/** the number of bins that were excluded */
	protected int nr_excluded_bins = 0;

	/** the number of duplicate bins found */
	protected int nr_duplicate_bins = 0;

	/** file reader */
	protected BufferedReader file_reader = null;

	/** Error indicator, 0 = no error, 1 = warning, 2 = serious error */
	protected int error_flag = 0;

	/** Bin file format, 0 = Visa, 1 = Plus, 2 = combined Visa/Plus, 3 = NRL */
	protected String plus_format = Constants.EMPTY_STRING;

	/** Flag indicating whether to verify the report id of each record */
	protected boolean v_verify_record_id = false;

	/** String representation of the card to asign bins to */
	protected String p_card_product =
		VisaBinParser.Constants.DEFAULTCARD_CARD_PRODUCT;

	/** String representation of binlist supplier to asign bins to */
	protected String b_bin_list_supplier =
		VisaBinParser.Constants.VISA_BIN_LIST_SUPPLIER;

	/**
	 * The binlist suppliers that supercede this binlist supplier, null if
	 * there are none.
	 */
	protected String s_superceding_bin_list_supliers;

	/**
	 * corresponding interchange name - name of interchange for which the issuer
	 * is configured
	 */
	protected String c_corresponding_int_name;

	/**
	 * Exclude if more specific: "0" excludes a bin only when it matches a
	 * superceding bin exactly, otherwise a bin is excluded when a superceding
	 * bin is a prefix of it.
	 */
	protected String e_exclude_more_specific_bins =
		ExcludeIndicator.INDICATOR_0;

	// these fields are only used when domestic country param has a value
	private HashMap<String, ArrayList<AccountFunding>> combo_cards_map =
		new HashMap<String, ArrayList<AccountFunding>>();

	/**
	 * Keyed by account funding source. The last row for a source wins.
	 */
	private HashMap<String, AccountFunding> account_fund_cards_map =
		new HashMap<String, AccountFunding>();

	private List<String> bin_list_suppliers = new ArrayList<String>();

	/**
	 * Filled by buildBinsToAdd and handed out in order by hasMoreDomesticBins.
	 */
	public ArrayList<BinFields> bins_to_add = new ArrayList<BinFields>();

	private String bin_to_add;

	/** Directory path containing account funding map file */
	private String account_funding_map_dir_file;

	/** Directory path containing product id file */
	private String product_id_dir;

	/** Map bin input file */
	private static BufferedReader bin_file = null;

	/** input file character encoding false= EBCDIC true = ASCII */
	private boolean format_ascii = true;

	/**
	 * Flag for removal of ATM only cards false = keep ATM only cards true =
	 * discard ATM only cards
	 */
	private boolean atm_account_restricted_use;

	/** domestic country code */
	private String domestic_country;

	/**
	 * Counts BIN and country keys seen again in buildBinsToAdd.
	 */
	public int duplicate_bins = 0;

	/**
	 * Index of the next entry of bins_to_add to hand out.
	 */
	private int bin_count = 0;

	private int pan_length_to_add;

	private String card_product_to_add;

	private String bin_list_supplier_to_add;

	/** Valid Product IDs */
	private HashSet<String> products_id_set = new HashSet<String>();

	public String working_dir = "";

	/** throttle value */
	public long throttle_value = 0;

	public static final int RECORD_LENGTH = 140;

	/**
	 * Domestic input lines of this length or less end the read.
	 */
	public static final int MINIMUN_RECORD_LENGTH = 1;

	public static final String CONSTANT_1 = "1";

	public static final String COMMA = ",";

	/**
	 * Init Operation.
	 * 
	 * @param config
	 *            the configuration
	 * 
	 * @exception XInputParameterError
	 */
	public void init(Properties config) throws XInputParameterError
	{
		File file = null;
		file_name = config.getProperty(UserParameters.FILENAME);
		file = new File(file_name);

		// A missing file raises the error but leaves error_flag unchanged, whereas an empty file
		// also sets it to 2.
		if (!file.exists())
		{
			recordEvent(new FileDoesNotExist(new AContext[] { application_context }, new String[] { file_name }));
			throw new XInputParameterError("belvidor.irp.bin.VisaBinParser.init",
				"config.getProperty(UserParameters.FILENAME)", file_name);
		}

		if (file.length() == 0)
		{
			// record message and exit
			recordEvent(new ZeroLengthFile(new AContext[] { application_context }, new String[] { file_name }));
			error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
			throw new XInputParameterError("belvidor.irp.bin.VisaBinParser.init",
				"config.getProperty(UserParameters.FILENAME)", file_name);
		}

		File directory = new File(config.getProperty(UserParameters.WORKING_DIRECTORY));
		if (!directory.exists())
		{
			recordEvent(new DirectoryDoesNotExist(new AContext[] { application_context },
				new String[] { config.getProperty(UserParameters.WORKING_DIRECTORY) }));
			error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
			throw new XInputParameterError("belvidor.irp.bin.VisaBinParser.init",
				"config.getProperty(UserParameters.WORKING_DIRECTORY)",
				config.getProperty(UserParameters.WORKING_DIRECTORY));
		}

		// validate certain parameters - if any of these parameters are in
		// error, error and exit.
		if (VisaBinLoader.is_domestic_country)
		{
			// In domestic mode the bin file is opened here and read later by buildBinsToAdd.
			working_dir = directory.toString();

			try
			{
				// bin_file is static, so every instance shares this reader.
				bin_file = new BufferedReader(new FileReader(file));
			}
			catch (FileNotFoundException ex)
			{
				EventRecorder.recordEvent(ex);
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.FILENAME)", file_name);
			}

			// The throttle must be present and numeric, or parseLong throws NumberFormatException.
			throttle_value = Long.parseLong(config.getProperty(UserParameters.THROTTLE));

			// Detect character format input
			format_ascii = CONSTANT_1.equals(config.getProperty(UserParameters.CHARACTER_ENCODING));
			// Only the value "1" removes ATM-only ranges. Any other or absent value keeps them.
			atm_account_restricted_use = CONSTANT_1.equals(config.getProperty(UserParameters.EXCLUDE_ATM_ACCOUNT));

			// Check Product ID File
			File product_id_file = new File(config.getProperty("card_product_id_file_path"));

			if (!product_id_file.exists())
			{
				recordEvent(new FileDoesNotExist(new AContext[] { application_context },
					new String[] { product_id_file.toString() }));
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.PRODUCT_ID_FILE)", product_id_file.toString());
			}

			if (product_id_file.length() == 0)
			{
				// record message and exit
				recordEvent(new ZeroLengthFile(new AContext[] { application_context },
					new String[] { product_id_file.toString() }));
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.PRODUCT_ID_FILE)", product_id_file.toString());
			}

			// This key equals the literal used for the existence check above, so both refer to the
			// same file.
			product_id_dir = config.getProperty(UserParameters.CARD_PRODUCT_ID_FILE_PATH);

			// Check Account Funding Map
			File account_funding_map_file =
				new File(config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE_PATH));

			if (!account_funding_map_file.exists())
			{
				recordEvent(new FileDoesNotExist(new AContext[] { application_context },
					new String[] { account_funding_map_file.toString() }));
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE)",
					account_funding_map_file.toString());
			}

			if (account_funding_map_file.length() == 0)
			{
				// record message and exit
				recordEvent(new ZeroLengthFile(new AContext[] { application_context },
					new String[] { account_funding_map_file.toString() }));
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XInputParameterError("belvidor.realtime.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE)",
					account_funding_map_file.toString());
			}

			account_funding_map_dir_file =
				config.getProperty(UserParameters.ACCOUNT_FUNDING_MAP_FILE_PATH);

			domestic_country = config.getProperty(UserParameters.DOMESTIC_COUNTRY);

			// Record START message.

			String user_params = "Working directory: " + working_dir + ", File Name: "
				+ file_name + ", Domestic Country: " + domestic_country
				+ ", Card Product ID File: " + product_id_dir + ", Account Funding Map File: "
				+ account_funding_map_dir_file + ", Exclude ATM Account Restricted Use: "
				+ atm_account_restricted_use + ", Character Encoding ASCII: " + format_ascii;
			recordEvent(new BinLoadStarted(new AContext[] { application_context },
				new String[] { user_params }));
		}
		else
		{
			// A missing value also fails this check, since every comparison is made on the
			// constant.
			plus_format = config.getProperty(UserParameters.PLUS_FORMAT);
			if ((!("0".equals(plus_format))) && (!("1".equals(plus_format))) && (!("2".equals(plus_format)))
				&& (!("3".equals(plus_format))))
			{
				recordEvent(new UserParameterFormatError(new AContext[] { application_context }, new String[] {
					"Plus Format", plus_format }));
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XInputParameterError("belvidor.irp.bin.VisaBinParser.init",
					"config.getProperty(UserParameters.PLUS_FORMAT)", plus_format);
			}

			p_card_product = config.getProperty(UserParameters.P_CARD_PRODUCT);

			b_bin_list_supplier = config.getProperty(UserParameters.B_BIN_LIST_SUPPLIER);
			s_superceding_bin_list_supliers =
				config.getProperty(UserParameters.S_SUPERCEDING_BIN_LIST_SUPPLIERS);

			// An absent value falls back to "0". Any value other than "0" selects prefix matching.
			e_exclude_more_specific_bins = config.getProperty(UserParameters.E_EXCLUDE_MORE_SPECIFIC_BINS);

			// default when not configured
			if (e_exclude_more_specific_bins == null)
			{
				e_exclude_more_specific_bins = ExcludeIndicator.INDICATOR_0;
			}
			// Record ids are verified only when the parameter is exactly "-v".
			v_verify_record_id =
				VisaBinParser.Constants.VERIFY_RECORD_ID_PARAM.equals(config.getProperty(UserParameters.V_VERIFY_RECORD_ID));

			/* decide on the value of expected report id */
			if (plus_format.equals(Constants._0_ZERO))
			{
				expected_report_id = VisaBinParser.Constants.TC33_VISA_REPORT_ID;
			}
			else if (plus_format.equals(Constants._1_ONE))
			{
				expected_report_id = VisaBinParser.Constants.TC33_PLUS_REPORT_ID;
			}
			else if (plus_format.equals(Constants._2_TWO))
			{
				expected_report_id = VisaBinParser.Constants.TC33_COMBINED_VISA_PLUS_REPORT_ID;
			}
			else if (plus_format.equals(Constants._3_THREE))
			{
				expected_report_id = VisaBinParser.Constants.TC33_VISA_NRL;
			}

			c_corresponding_int_name = config.getProperty(UserParameters.C_CORRESPONDING_INTERCHANGE_NAME);

			/* Record START message */
			recordEvent(new BinLoadStarted(new AContext[] { application_context },
				new String[] { file_name, config.getProperty(UserParameters.WORKING_DIRECTORY),
					new Boolean(plus_format).toString(), p_card_product, b_bin_list_supplier,
					s_superceding_bin_list_supliers, c_corresponding_int_name }));
		}
	}

	/**
	 * Determines if there are more domestic bins and makes the next one
	 * current.
	 * 
	 * @return boolean Do we have more bins
	 */
	private boolean hasMoreDomesticBins()
	{
		// Copies the next queued entry into the fields nextBin returns. buildBinsToAdd must run
		// first; an empty queue gives false at once.
		BinFields bin_fields = null;

		if (bin_count < bins_to_add.size())
		{
			bin_fields = bins_to_add.get(bin_count);

			bin_to_add = bin_fields.bin;
			pan_length_to_add = bin_fields.pan_length_dom;
			card_product_to_add = bin_fields.card_product;
			bin_list_supplier_to_add = bin_fields.bin_list_supplier;

			bin_count++;
			bin_fields = null;

			if (bin_count <= bins_to_add.size())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines if there are more Bins. If this returns true the next call
	 * will be to nextBin().
	 * 
	 * @return boolean Are there any more BINs to process
	 * @throws Exception
	 */
	public boolean hasMoreBins() throws Exception
	{
		// Format 3 reads NRL records, 0 and 2 use the three-entry layout, and 1 uses the Plus
		// layout.
		if (VisaBinLoader.is_domestic_country)
		{
			return hasMoreDomesticBins();
		}
		else
		{
			if (plus_format.equals(Constants._3_THREE))
			{
				return getNRLBins();
			}
			else if ((plus_format.equals(Constants._2_TWO)) || (plus_format.equals(Constants._0_ZERO)))
			{
				return getNonPlusBins();
			}
			else
			{
				return getPlusBins();
			}
		}
	}

	/**
	 * Get BIN for NRL file.
	 * 
	 * @return boolean Returns true if a BIN has been read, false if end of file
	 *         reached.
	 * 
	 * @exception java.io.IOException
	 * @exception XBelvidor
	 */
	private boolean getNRLBins() throws IOException, XBelvidor
	{
		// Reads one BIN per 168 character NRL record. The header id is at 34-52, the report id at
		// 16-25, the PAN length at 34-35, the BIN length at 36-37 and the BIN from 38. For
		// example, "16" then "06" gives PAN length 16 and the BIN substring(38, 44).
		String bin = "";
		int bin_start_index = 38;

		// start and end of report id field
		int rptid_start_index = 16;
		int rptid_end_index = 26;
		// length of a record
		int record_length = 168;

		boolean ret_value = false;

		// init BufferedReader object
		if (first_read)
		{
			file_reader = new BufferedReader(new FileReader(file_name));

			// read first line
			line = file_reader.readLine();
			// validate header
			if ((line == null)
				|| (line.length() < record_length || !line.substring(34, 53).equals(FILE_HEADER_1)))
			{
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XBelvidor(new IllegalFileFormatHeader());
			}

			// clear the flag & read the first bin line
			first_read = false;
			line = file_reader.readLine();
		}

		boolean stop_parsing = true;

		do
		{
			stop_parsing = true;

			// inner loop skips past non-NRL records.
			while ((line != null)
				&& ((line.length() != record_length) || (!(line.substring(rptid_start_index, rptid_end_index)
					.equals(expected_report_id)))))
			{
				// Every record with the wrong length or a report id other than the expected one is
				// logged as malformed and skipped, whatever v_verify_record_id says.
				EventRecorder.recordEvent(new MalformedBinLine(new AContext[] { application_context }));
				line = file_reader.readLine();
			}

			if ((line != null)
				&& (line.length() == record_length)
				&& (v_verify_record_id && !(line.substring(rptid_start_index, rptid_end_index)
					.equals(expected_report_id))))
			{
				line = file_reader.readLine();
				stop_parsing = false;
			}

			else if ((line != null)
				&& (line.length() == record_length)
				&& (!(line.substring(34, 53).equals(FILE_TRAILER_1)) && !(line.substring(34, 53)
					.equals(FILE_TRAILER_2))))
			{
				pan_length = Integer.parseInt(line.substring(34, 36));

				// A PAN length over 19 counts as excluded and the record is skipped. The event
				// reports nr_bins + 1, the position this BIN would have had.
				if (pan_length > 19)
				{
					EventRecorder.recordEvent(new InvalidPanLen(new AContext[] { application_context }, new String[] {
						Integer.toString(pan_length), Integer.toString(nr_bins + 1) }));
					line = file_reader.readLine();
					stop_parsing = false;
					nr_excluded_bins++;
				}
				else
				{
					// extract BIN length at offset 36
					int bin_length = Integer.parseInt(line.substring(36, 38));

					// extract bin from line
					bin = line.substring(bin_start_index, (bin_start_index + bin_length));
					// check for non-numeric BINs
					if (Validator.isValidN(bin))
					{
						String pan_length_string = Integer.toString(pan_length);
						String bin_pan_str =
							bin + VisaBinParser.Constants.COMMA + pan_length_string;
						// if i_exclude_pan_length_matching is true we only
						// check the BIN and not BIN+PanLength
						if (VisaBinLoader.i_exclude_pan_length_matching)
						{
							// With only the BIN as the key, the same BIN with a different PAN
							// length is treated as a duplicate.
							bin_pan_str = bin;
						}

						if (!(bins_processed.containsKey(bin_pan_str)))
						{
							// add to processed list
							bins_processed.put(bin_pan_str, VisaBinParser.Constants.EMPTY_STRING);
							// Every BIN taken from an NRL file is passed on with the exclude flag
							// set.
							exclude_flag = true;
							bin_id = bin;

							if (!VisaBinParser.Constants.EMPTY_STRING.equals(bin_id))
							{
								nr_bins++;
								ret_value = true;
							}
						}
						else
						{
							line = file_reader.readLine();
							nr_duplicate_bins++;
							stop_parsing = false;
						}
					}
					else
					{
						// an invalid BIN is a warning unless an error was
						// already flagged
						if (error_flag != ErrorCodes._2_ERRORS)
						{
							error_flag = ErrorCodes._1_WARNINGS;
							ret_value = false;
						}

						EventRecorder.recordEvent(new InvalidBin(new AContext[] { application_context },
							new String[] { bin }));
						line = file_reader.readLine();
						stop_parsing = false;
					}
				}
			}
		} while (!stop_parsing);

		return ret_value;
	}

	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.card.binloader.IBinFileParser#nextBin()
	 */
	public Bin nextBin() throws Exception
	{
		// Domestic BINs are never flagged as excluded.
		if (VisaBinLoader.is_domestic_country)
		{
			return new Bin(bin_to_add, pan_length_to_add, card_product_to_add, bin_list_supplier_to_add, false, false);
		}
		else
		{
			// Returns the values set by the last hasMoreBins call that returned true.
			return new Bin(bin_id, pan_length, p_card_product, b_bin_list_supplier, false, exclude_flag);
		}

	}

	/**
	 * Get a list of BinListSuppliers used in this bin file
	 * 
	 * @return a String[] (empty if no binlist supplier found)
	 */
	public String[] getBinListSuppliers()
	{
		if (VisaBinLoader.is_domestic_country)
		{
			// May contain the same supplier more than once.
			return bin_list_suppliers.toArray(new String[bin_list_suppliers.size()]);
		}
		else
		{
			// Always exactly one element, the configured supplier, which is null if that parameter
			// is absent.
			String[] strings_out = new String[1];
			strings_out[0] = this.b_bin_list_supplier;
			return strings_out;
		}
	}

	/**
	 * Get BIN for non-PLUS file.
	 * 
	 * @return boolean Returns true if a BIN has been read, false if end of file
	 *         reached.
	 * 
	 * @exception Exception
	 * @exception XBelvidor
	 */
	private boolean getNonPlusBins() throws Exception
	{
		// Each 168 character record holds up to three 40 character entries starting at line_pos 0,
		// 40 and 80. Within an entry the PAN length is 2 digits at offset 41, the BIN length 2
		// digits at 43, and the BIN starts at 45. For example, with line_pos 40 the PAN length is
		// read from 81-82, the BIN length from 83-84, and a BIN of length 06 from 85-90.
		String bin = "";

		// start and end of report id field
		int rptid_start_index = 16;
		int rptid_end_index = 26;
		// length of a record
		int record_length = 168;

		boolean ret_value = false;

		// init BufferedReader object
		if (first_read)
		{
			file_reader = new BufferedReader(new FileReader(file_name));

			// read first line
			if (v_verify_record_id)
			{
				line = file_reader.readLine();
				while ((line != null)
					&& ((line.length() < 53) || (!(line.substring(rptid_start_index, rptid_end_index)
						.equals(expected_report_id))) || !(line.substring(34, 53).equals(FILE_HEADER_1))))
					line = file_reader.readLine();
			}
			else
			{
				line = file_reader.readLine();
			}

			// validate header
			if ((line == null)
				|| (line.length() < record_length || !line.substring(34, 53).equals(FILE_HEADER_1)))
			{
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XBelvidor(new IllegalFileFormatHeader());
			}

			// clear the flag & read the second line (should be the first bin
			// line)
			first_read = false;
			// line_pos keeps the current entry's offset between calls, so later calls take the
			// following entries from this same line before reading another.
			line = file_reader.readLine();
		}

		boolean exit_loop = true;

		do
		{
			exit_loop = true;

			// skip invalid rows
			while ((line != null) && ((line.length() != record_length)))
			{
				EventRecorder.recordEvent(new MalformedBinLine(new AContext[] { application_context }));
				line = file_reader.readLine();
			}

			// skip rows that don't have the correct report id
			if ((line != null)
				&& (line.length() == record_length)
				&& (v_verify_record_id && !(line.substring(rptid_start_index, rptid_end_index)
					.equals(expected_report_id))))
			{
				// Reading a new record, so start again at its first entry.
				line_pos = 0;
				line = file_reader.readLine();
				exit_loop = false;
			}

			// exit on the trailer record
			else if ((line != null)
				&& (line.length() == record_length)
				&& (!(line.substring(34, 53).equals(FILE_TRAILER_1)) && !(line.substring(34, 53)
					.equals(FILE_TRAILER_2))))
			{
				// extract PAN length (at offset 41 - directly before BIN)
				pan_length = Integer.parseInt(line.substring(line_pos + 41, line_pos + 43));

				if (pan_length > 19)
				{
					EventRecorder.recordEvent(new InvalidPanLen(new AContext[] { application_context }, new String[] {
						Integer.toString(pan_length), Integer.toString(nr_bins + 1) }));
					// From the first or second entry, move to the next entry on the same line.
					// From the third entry (offset 80), move to the next line.
					if (line_pos < 80)
						line_pos += 40;
					else
					{
						line_pos = 0;
						line = file_reader.readLine();
					}
					exit_loop = false;
					nr_excluded_bins++;
				}
				else
				{
					// each line holds up to three 40 byte entries; line_pos
					// is the offset of the current entry. The BIN length is
					// at offset 43 and the BIN starts at offset 45.

					bin =
						line.substring(line_pos + 45, (line_pos + 45 + Integer.parseInt(line.substring(line_pos + 43,
							line_pos + 45))));

					// check for non-numeric BINs
					if (Validator.isValidN(bin))
					{
						String pan_length_string = Integer.toString(pan_length);
						// The exclusion check runs before the duplicate check, so nr_excluded_bins
						// can also count a BIN that then turns out to be a duplicate.
						boolean exclude =
							isBinInSupersedingBins(bin,
								pan_length_string);
						String bin_pan_str =
							bin + VisaBinParser.Constants.COMMA + pan_length_string;
						// if i_exclude_pan_length_matching is true we only
						// check the BIN and not BIN+PanLength
						if (VisaBinLoader.i_exclude_pan_length_matching)
						{
							bin_pan_str = bin;
						}

						if (!(bins_processed.containsKey(bin_pan_str)))
						{
							bins_processed.put(bin_pan_str, VisaBinParser.Constants.EMPTY_STRING);
							bin_id = bin;
							exclude_flag = exclude;
							// This moves past the entry just returned. When it reaches 120, the
							// check after the loop moves on to the next line.
							line_pos = line_pos + 40;

							if (!VisaBinParser.Constants.EMPTY_STRING.equals(bin_id))
							{
								nr_bins++;
								ret_value = true;
							}
						}
						else
						{
							if (line_pos < 80)
								line_pos += 40;
							else
							{
								line_pos = 0;
								line = file_reader.readLine();
							}
							nr_duplicate_bins++;
							exit_loop = false;
						}
					}
					else
					{
						// an invalid BIN is a warning unless an error was
						// already flagged
						if (error_flag != ErrorCodes._2_ERRORS)
						{
							error_flag = ErrorCodes._1_WARNINGS;
							ret_value = false;
						}

						EventRecorder.recordEvent(new InvalidBin(new AContext[] { application_context },
							new String[] { bin }));
						if (line_pos < 80)
							line_pos += 40;
						else
						{
							line_pos = 0;
							line = file_reader.readLine();
						}
						exit_loop = false;
					}
				}
			}
			else
			{
				// On the trailer record or at end of file, no BIN is returned and the load ends.
				ret_value = false;
			}

		} while (!exit_loop);

		// All three entries of the line are used, so the next call starts at the first entry of
		// the next record.
		if (line_pos == 120)
		{
			line_pos = 0;
			line = file_reader.readLine();
		}
		return ret_value;
	}

	/**
	 * Gets the next bin from the PLUS bin file.
	 * 
	 * @return boolean Returns true if a BIN has been read, false if end of file
	 *         reached.
	 */
	private boolean getPlusBins() throws Exception
	{
		// Reads one BIN per record, at fixed offsets 41 (PAN length), 43 (BIN length) and 45
		// (BIN). Either header id is accepted. Returns false at the trailer or at end of file.
		String bin = "";

		/* init BufferedReader object */
		if (first_read)
		{
			file_reader = new BufferedReader(new FileReader(file_name));

			// This local shadows the field of the same name. Between calls, the position in the
			// file is kept only by file_reader.
			String line;

			/* read first line */
			if (v_verify_record_id)
			{
				line = file_reader.readLine();
				while ((line != null)
					&& ((line.length() < 53) || (!(line.substring(16, 26).equals(expected_report_id))) || (!(line
						.substring(34, 53).equals(FILE_HEADER_1)) && !(line.substring(34, 53).equals(FILE_HEADER_2)))))
					line = file_reader.readLine();
			}
			else
			{
				line = file_reader.readLine();
			}

			/* validate header */
			if ((line == null)
				|| (line.length() < 53 || !(line.substring(34, 53).equals(FILE_HEADER_1)) && !(line.substring(34, 53)
					.equals(FILE_HEADER_2))))
			{
				error_flag = VisaBinParser.ErrorCodes._2_ERRORS;
				throw new XBelvidor(new IllegalFileFormatHeader());
			}

			/* clear the flag */
			first_read = false;
		}

		/* read the next line (should be the next bin), exit on the trailer record */
		String line = file_reader.readLine();
		while ((line != null) && (line.length() < 53 || (!(line.substring(34, 53).equals(FILE_TRAILER_1)) && !(line.substring(34, 53).equals(
			FILE_TRAILER_2)))))
		{
			/* only full length records with the expected report id */
			if ((line.length() == 168)
					&& (!v_verify_record_id || (line.substring(16, 26).equals(expected_report_id))))
			{
				/* extract PAN length (at offset 41 - directly before BIN) */
				pan_length = Integer.parseInt(line.substring(41, 43));
				if (pan_length > 19)
				{
					EventRecorder.recordEvent(new InvalidPanLen(new AContext[] { application_context }, new String[] {
							Integer.toString(pan_length), Integer.toString(nr_bins) }));
					nr_excluded_bins++;
					line = file_reader.readLine();
					continue;
				}
				else
				{
					/* extract bin from line */
					bin = line.substring(45, (45 + Integer.parseInt(line.substring(43, 45))));

					// check for non-numeric BINs
					if (Validator.isValidN(bin))
					{
						String pan_length_string = Integer.toString(pan_length);
						boolean exclude =
							isBinInSupersedingBins(bin,
								pan_length_string);
						String bin_pan_str =
							bin + VisaBinParser.Constants.COMMA + pan_length_string;
						// if i_exclude_pan_length_matching is true we only
						// check the BIN and not BIN+PanLength
						if (VisaBinLoader.i_exclude_pan_length_matching)
						{
							bin_pan_str = bin;
						}
						if (!(bins_processed.containsKey(bin_pan_str)))
						{
							nr_bins++;
							bins_processed.put(bin_pan_str, VisaBinParser.Constants.EMPTY_STRING);
							bin_id = bin;
							exclude_flag = exclude;
							// The line is consumed, so the next call starts with the following
							// record.
							return true;
						}
						else
						{
							nr_duplicate_bins++;
						}
					}
					else
					{
						// an invalid BIN is a warning unless an error was
						// already flagged
						if (error_flag != ErrorCodes._2_ERRORS)
						{
							error_flag = ErrorCodes._1_WARNINGS;
						}
						EventRecorder.recordEvent(new InvalidBin(new AContext[] { application_context },
							new String[] { bin }));
					}
				}
			}
			/* read the next line */
			line = file_reader.readLine();
		}
		// Reached at a trailer record or at end of file.
		return false;
	}

	/**
	 * Reads the domestic bin file and builds the list of bins to add.
	 * 
	 * @throws Exception
	 */
	public void buildBinsToAdd() throws Exception
	{
		// Requires the domestic setup in init. The product ids and the funding map are loaded
		// first because the range filter and the card mapping below depend on them.
		this.populateProductIdList(product_id_dir);
		this.populateAccountFundingList(account_funding_map_dir_file);

		String bin_data = null;
		Map<String, String> duplicate_bins_to_add = new HashMap<String, String>();

		VisaBinLoadARDEFFileData bin_stream_data = null;

		while ((bin_data = bin_file.readLine()) != null)
		{
			if (!format_ascii)
			{
				bin_data = Transform.fromEbcdicToAscii(bin_data);
			}

			// detect end of bin file end of file character
			if (bin_data.length() <= MINIMUN_RECORD_LENGTH || bin_data.charAt(0) == 0x1A)
			{
				// A line of length 0 or 1, or one starting with the Ctrl-Z (0x1A) end-of-file
				// character, ends the read. Any lines after it are ignored.
				break;
			}

			bin_stream_data = new VisaBinLoadARDEFFileData(bin_data);

			// Check for valid Product IDs
			if (products_id_set.contains(bin_stream_data.getField("product id").trim())
				&& !(bin_data.length() > _72_STREAM_LENGTH_ACCOUNT_RESTRICT_USE
					&& atm_account_restricted_use && bin_stream_data
					.getField("Account restricted use").trim().equals(_A_ATM_ACCOUNT_RESTRICTED_USE)))
			{
				// get combo cards and account funding mappings
				BinRangeTree bin_range_tree = new BinRangeTree();
				// Reached only for ranges whose product id is listed, and that are not ATM-only. A
				// range is ATM-only when the line is longer than 72, the ATM exclusion is on, and
				// the restricted-use field is "A".
				String low_range_key = bin_stream_data.getField("Low key for range");
				String high_range_key = bin_stream_data.getField("High key for range");
				// Every BIN from the low key through the high key becomes a separate candidate.
				Vector<String> bins_in_range = bin_range_tree.buildBinList(low_range_key, high_range_key);

				ArrayList<AccountFunding> account_funding_list = new ArrayList<AccountFunding>();
				String key_combo_card = bin_stream_data.getField("Combo card");
				// A combo card mapping takes precedence over the account funding source. A range
				// matching neither has no mappings and adds no BINs.
				if (null != key_combo_card && this.combo_cards_map.containsKey(key_combo_card))
				{
					account_funding_list.addAll(this.combo_cards_map
						.get(key_combo_card));
				}
				else if (this.account_fund_cards_map.containsKey(bin_stream_data
					.getField("Account funding source")))
				{
					account_funding_list.add(this.account_fund_cards_map
						.get(bin_stream_data
							.getField("Account funding source")));
				}

				for (String bin_value : bins_in_range)
				{
					// a bin may be part of more than one range, so the
					// duplicate check is keyed on bin and country
					String tmp_key =
						bin_value + "_"
							+ (null != domestic_country ? bin_stream_data.getField("country") : "");

					// The key is BIN plus country, for example "412345_840", or "412345_" when no
					// domestic country is set. The key is recorded even when no mapping adds an
					// entry, so later ranges repeating that BIN are still counted as duplicates.
					if (!duplicate_bins_to_add.containsKey(tmp_key))
					{
						duplicate_bins_to_add.put(tmp_key, "added");
						Iterator<AccountFunding> iterator = account_funding_list.iterator();
						while (iterator.hasNext())
						{
							BinFields bin_fields = new BinFields();
							bin_fields.bin = bin_value;
							String account_number_length =
								bin_stream_data.getField("account number length");
							bin_fields.country_code = bin_stream_data.getField("country");
							// A blank account number length leaves the PAN length at 0. The value
							// is parsed untrimmed, so it must contain digits only.
							if (null != account_number_length
								&& !"".equals(account_number_length.trim()))
							{
								bin_fields.pan_length_dom = Integer.parseInt(account_number_length);
							}

							AccountFunding currentAccountFunding = iterator.next();

							bin_fields.card_product =
								null != currentAccountFunding.domestic_card_product ? currentAccountFunding.domestic_card_product
									: bin_fields.card_product;
							if (null != currentAccountFunding.domestic_bin_list_supplier)
							{
								bin_fields.bin_list_supplier =
									currentAccountFunding.domestic_bin_list_supplier;
							}

							// The country is compared ignoring case. With no domestic country
							// configured, every card is treated as foreign.
							boolean is_foreign_card =
								!bin_fields.country_code.equalsIgnoreCase(domestic_country);

							// Foreign overrides are applied after the domestic ones, so they win
							// for foreign cards. Absent foreign columns keep the domestic or
							// default values.
							if (is_foreign_card && null != currentAccountFunding.foreign_card_name)
							{
								bin_fields.card_product = currentAccountFunding.foreign_card_name;
							}
							if (is_foreign_card && null != currentAccountFunding.foreign_bin_list_supplier)
							{
								bin_fields.bin_list_supplier =
									currentAccountFunding.foreign_bin_list_supplier;
							}
							bins_to_add.add(bin_fields);
						}
					}
					else
					{
						this.duplicate_bins++;
					}
				}
			}
		}
		// The shared reader is closed and cleared, so the file is read only once.
		bin_file.close();
		bin_file = null;
	}

	/**
	 * This is a utility method for recording events so that it is shorter to
	 * write.
	 * 
	 * <p>
	 * The application context is added if the event has none.
	 * </p>
	 * 
	 * @param e the Exception to record
	 */
	protected static void recordEvent(Throwable e)
	{
		recordEvent(EventRecorder.constructEventRecord(e));
	}

	/**
	 * This is a utility method for recording events so that it is shorter to
	 * write.
	 * 
	 * <p>
	 * The application context is added if the event has none.
	 * </p>
	 * 
	 * @param event The event to record
	 */
	protected static void recordEvent(AEventRecord event)
	{
		// A context is added only if the event has no application context yet.
		if (event.getContext(ApplicationContext.class) == null)
		{
			event.addContext(application_context);
		}
		EventRecorder.recordEvent(event);
	}

	/**
	 * Populates the product id list
	 * 
	 * @param productIdFilename The filename of the product id file
	 * @exception java.io.IOException
	 * @exception XBinLoadProductIdFileSyntaxError
	 */
	private void populateProductIdList(String productIdFilename) throws IOException,
		belvidor.realtime.irp.bin.XBinLoadProductIdFileSyntaxError
	{
		String linebuff; // line buffer
		String[] info;
		String currentProductId;

		// file instantiations
		File listFile = null;
		BufferedReader listFileReader = null;
		listFile = new File(productIdFilename);
		listFileReader = new BufferedReader(new FileReader(listFile));

		do
		{
			linebuff = listFileReader.readLine();

			if (linebuff != null)
			{
				// String.split drops trailing empty fields. So an empty row, or a row like "AB,",
				// yields fewer than two fields and is rejected. Only the first field is kept, and
				// it may be at most 2 characters after trimming.
				info = linebuff.split(COMMA);

				if (info.length < 2)
				{
					// only 1 field specified on row
					listFileReader.close();
					throw new belvidor.realtime.irp.bin.XBinLoadProductIdFileSyntaxError();
				}

				// product_id
				currentProductId = info[0].trim();
				if (currentProductId.length() > 2)
				{
					listFileReader.close();
					throw new belvidor.realtime.irp.bin.XBinLoadProductIdFileSyntaxError();
				}

				this.products_id_set.add(currentProductId);
			}
		}
		while (linebuff != null);

		// close all streams
		listFileReader.close();
	}

	/**
	 * Checks if the bin list supplier in the account funding map file exists
	 * in the database
	 * 
	 * @param bin_list_supplier The bin list supplier to check
	 * @return Boolean - true if the bin list supplier exists, false if it does
	 *         not exist
	 * @throws SQLException
	 */
	public boolean checkBinListSupplierExists(String bin_list_supplier) throws SQLException
	{
		Connection cn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean bin_list_supplier_exists = false;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			// WITH(NOLOCK) is a SQL Server hint that reads without taking shared locks. The value
			// is bound as a parameter.
			pstmt =
				cn
					.prepareStatement("select bin_list_supplier from cp_bin_list_suppliers WITH(NOLOCK) where bin_list_supplier = ?");
			pstmt.setString(1, bin_list_supplier);
			pstmt.execute();
			rs = pstmt.executeQuery();
			// The supplier exists if at least one row matches.
			bin_list_supplier_exists = rs.next();

			JdbcManager.commit(cn, pstmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, pstmt, rs);
		}

		return bin_list_supplier_exists;
	}

	/**
	 * Checks if the card product in the account funding map file exists in the
	 * database
	 * 
	 * @param cardproduct The card product to check
	 * @return Boolean - true if cardproduct exists, false if cardproduct does
	 *         not exist
	 * @throws SQLException
	 */
	public boolean checkCardProductExists(String cardproduct) throws SQLException
	{
		Connection cn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean card_exists = false;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			pstmt = cn.prepareStatement("select card from cp_cards WITH(NOLOCK) where card = ?");
			pstmt.setString(1, cardproduct);
			pstmt.execute();
			rs = pstmt.executeQuery();
			// The card exists if at least one row matches.
			card_exists = rs.next();

			JdbcManager.commit(cn, pstmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, pstmt, rs);
		}

		return card_exists;
	}

	/**
	 * Populates Account Funding list
	 * 
	 * @param accountFundingMapFilename The filename of the account funding map
	 *            file
	 * @exception Exception
	 */
	private void populateAccountFundingList(String accountFundingMapFilename) throws Exception
	{
		String linebuff; // line buffer
		String[] info;

		// file instantiations
		File listFile = null;
		BufferedReader listFileReader = null;
		listFile = new File(accountFundingMapFilename);
		listFileReader = new BufferedReader(new FileReader(listFile));

		do
		{
			linebuff = listFileReader.readLine();

			AccountFunding currentAccountFunding = new AccountFunding();

			if (linebuff != null)
			{
				info = linebuff.split(COMMA);

				// Rows need 3 to 7 comma separated columns, and split drops trailing empty ones.
				// Column 1 is never read. Each card product or supplier column is checked against
				// the database before it is stored. The first failure closes the file and throws,
				// leaving the maps partly filled.
				if ((info.length < 3) || (info.length > 7))
				{
					listFileReader.close();
					throw new XBinLoadAccountFundingFileSyntaxError();
				}

				// account funding source
				if (info.length >= 3)
				{
					currentAccountFunding.account_funding_source = info[0].trim();
					currentAccountFunding.combo_card = info[2].trim();
				}

				if (info.length >= 4)
				{
					// check if the card is a valid card in the database
					if (!this.checkCardProductExists(info[3].trim()))
					{
						listFileReader.close();
						throw new XNoSuchCardProductError(info[3].trim());
					}
					currentAccountFunding.domestic_card_product = info[3].trim();
				}
				if (info.length >= 5)
				{
					// check if the bin list supplier exists in the database
					if (!this.checkBinListSupplierExists(info[4].trim()))
					{
						listFileReader.close();
						throw new XInvalidBinListSupplier(info[4].trim());
					}
					currentAccountFunding.domestic_bin_list_supplier = info[4].trim();
				}
				if (info.length >= 6)
				{
					// check if the card is a valid card in the database
					if (!this.checkCardProductExists(info[5].trim()))
					{
						listFileReader.close();
						throw new XNoSuchCardProductError(info[5].trim());
					}
					currentAccountFunding.foreign_card_name = info[5].trim();
				}
				if (info.length == 7)
				{
					// check if the bin list supplier exists in the database
					if (!this.checkBinListSupplierExists(info[6].trim()))
					{
						listFileReader.close();
						throw new XInvalidBinListSupplier(info[6].trim());
					}

					currentAccountFunding.foreign_bin_list_supplier = info[6].trim();
				}

				// Suppliers are collected in row order, and repeats are kept.
				if (null != currentAccountFunding.domestic_bin_list_supplier)
				{
					bin_list_suppliers.add(currentAccountFunding.domestic_bin_list_supplier);
				}
				if (null != currentAccountFunding.foreign_bin_list_supplier)
				{
					bin_list_suppliers.add(currentAccountFunding.foreign_bin_list_supplier);
				}

				// Rows with an empty combo column are left out of combo_cards_map. Rows sharing a
				// combo value are all kept, in file order.
				if (currentAccountFunding.combo_card != null && !"".equals(currentAccountFunding.combo_card))
				{
					if (this.combo_cards_map.containsKey(currentAccountFunding.combo_card))
					{
						this.combo_cards_map.get(currentAccountFunding.combo_card)
							.add(currentAccountFunding);
					}
					else
					{
						ArrayList<AccountFunding> firstAccountFunding =
							new ArrayList<AccountFunding>();
						firstAccountFunding.add(currentAccountFunding);
						this.combo_cards_map.put(currentAccountFunding.combo_card,
							firstAccountFunding);

					}
				}

				// Every row is also stored under its funding source, so a later row with the same
				// source replaces the earlier one.
				this.account_fund_cards_map.put(currentAccountFunding.account_funding_source,
					currentAccountFunding);
			}

		}
		while (linebuff != null);

		// close all streams
		listFileReader.close();
	}

	/** Identifies the Event Recorder Application Context. */
	public static final ApplicationContext application_context =
		new ApplicationContext("VisaBinLoader");

	public final static String _A_ATM_ACCOUNT_RESTRICTED_USE = "A";

	/**
	 * The account restricted-use field is read only from lines longer than this.
	 */
	public final static int _72_STREAM_LENGTH_ACCOUNT_RESTRICT_USE = 72;

	public final static int _0_CONSTANT = 0;

	public final static int _2_CONSTANT = 2;

	public final static int _3_CONSTANT = 3;

	public final static int _4_CONSTANT = 4;

	public final static int _5_CONSTANT = 5;

	public final static int _6_CONSTANT = 6;

	public final static int _7_CONSTANT = 7;

	/**
	 * Capture relevant definitions used in this class.
	 */
	public static final class Constants
	{
		public static final String VISA_BIN_LIST_SUPPLIER = "Visa";

		public static final String DEFAULTCARD_CARD_PRODUCT = "DefaultCard";

		public static final String COMMA = ",";

		public static final String _0_ZERO = "0";

		public static final String _1_ONE = "1";

		public static final String _2_TWO = "2";

		public static final String _3_THREE = "3";

		// empty string value
		public static final String EMPTY_STRING = "";

		/**
		 * Only this exact value turns on record id verification.
		 */
		public static final String VERIFY_RECORD_ID_PARAM = "-v";

		public static final String TC33_VISA_REPORT_ID = "TRSVISABIN";

		/**
		 * The trailing space belongs to the id. It makes the id 10 characters, matching the
		 * substring(16, 26) it is compared with.
		 */
		public static final String TC33_PLUS_REPORT_ID = "DSPLUSBIN ";

		public static final String TC33_COMBINED_VISA_PLUS_REPORT_ID = "DSVPLUSBIN";

		public static final String TC33_VISA_NRL = "DSNRLFULDY";
	}

	/**
	 * User input names.
	 * <p>
	 * Capture constants to uniquely identify the User Parameters being passed
	 * in.
	 * </p>
	 */
	public static final class UserParameters
	{
		public static final String FILENAME = "filename";

		public static final String WORKING_DIRECTORY = "working_directory";

		public static final String THROTTLE = "throttle";

		public static final String PLUS_FORMAT = "plus_format";

		public static final String P_CARD_PRODUCT = "p_card_product";

		public static final String B_BIN_LIST_SUPPLIER = "b_bin_list_supplier";

		public static final String S_SUPERCEDING_BIN_LIST_SUPPLIERS =
			"s_superceding_bin_list_suppliers";

		public static final String E_EXCLUDE_MORE_SPECIFIC_BINS = "e_exclude_more_specific_bins";

		/**
		 * The key is spelled exactly as shown, and configuration must use this string.
		 */
		public static final String I_EXCLUDE_PAN_LENGTH_MATCHING =
			"i_include_pan_legnth_matching";

		public static final String V_VERIFY_RECORD_ID = "v_verify_record_id";

		public static final String C_CORRESPONDING_INTERCHANGE_NAME =
			"corresponding_interchange_name";

		public static final String DOMESTIC_COUNTRY = "domestic_country";

		public static final String CHARACTER_ENCODING = "character_encoding";
		public static final String CARD_PRODUCT_ID_FILE_PATH = "card_product_id_file_path";

		public static final String ACCOUNT_FUNDING_MAP_FILE_PATH = "account_funding_map_file_path";

		public static final String EXCLUDE_ATM_ACCOUNT = "exclude_atm_account";
	}

	/**
	 * Constants defining the ErrorCodes.
	 * <p>
	 * Capture constants relating to the ErrorCodes
	 * </p>
	 */
	public static final class ErrorCodes
	{
		/**
		 * Successful.
		 */
		public static final int _0_SUCCESSFUL = 0;

		/**
		 * Warnings.
		 */
		public static final int _1_WARNINGS = 1;

		/**
		 * Errors.
		 */
		public static final int _2_ERRORS = 2;
	}

	/**
	 * Setting for the exclude BIN Flag
	 */
	public static final class ExcludeIndicator
	{
		public static final String INDICATOR_0 = "0";

		public static final String INDICATOR_1 = "1";
	}

	/**
	 * see if this bin is in any superceding bin list suppliers. if so return
	 * true else false
	 * 
	 * @param bin : the bin to search for
	 * @param pan_length : the pan_length
	 * @return true if in a superceding bin_list_supplier
	 */
	private boolean isBinInSupersedingBins(String bin, String pan_length)
	{
		// if no superceding bins, return false immediately
		if ((s_superceding_bin_list_supliers == null))
		{
			// With no superseding suppliers configured, no BIN is ever excluded. Each true result
			// also increments nr_excluded_bins.
			return false;
		}
		// e_exclude_more_specific_bins is 0: exclude only on an exact match
		if ("0".equals(e_exclude_more_specific_bins))
		{
			if (!VisaBinLoader.i_exclude_pan_length_matching)
			{
				// With PAN length matching, the superseding entries take the form "bin,panlength".
				// Otherwise they are the bare BIN.
				if (VisaBinLoader.bins_of_superceding_bls
					.contains((bin + VisaBinParser.Constants.COMMA + pan_length)))
				{
					nr_excluded_bins++;
					return true;
				}
			}
			else if (VisaBinLoader.bins_of_superceding_bls.contains(bin))
			{
				nr_excluded_bins++;
				return true;
			}
		}
		else
		{
			// otherwise exclude if a superceding bin is a prefix of this bin
			String superbin = "";
			String superpanlength = "";

			// Each superseding entry is tried as a prefix. For example, "4123,16" excludes BIN
			// 412345 with PAN length 16, but not with PAN length 19.
			for (int i = 0; i < VisaBinLoader.bins_of_superceding_bls.size(); i++)
			{
				superbin = (String) VisaBinLoader.bins_of_superceding_bls.get(i);

				if (!VisaBinLoader.i_exclude_pan_length_matching)
				{
					superpanlength =
						superbin.substring((superbin.indexOf(VisaBinParser.Constants.COMMA) + 1));
					superbin = superbin.substring(0, superbin.indexOf(VisaBinParser.Constants.COMMA));
					// A BIN shorter than the superseding BIN can never match it.
					if (bin.length() >= superbin.length())
					{
						if (bin.substring(0, superbin.length()).equals(superbin)
							&& superpanlength.equals(pan_length))
						{
							nr_excluded_bins++;
							return true;
						}
					}
				}
				else
				{
					if (bin.length() >= superbin.length())
					{
						if (bin.substring(0, superbin.length()).equals(superbin))
						{
							nr_excluded_bins++;
							return true;
						}
					}
				}
			}
		}
		return false;
	}

}
