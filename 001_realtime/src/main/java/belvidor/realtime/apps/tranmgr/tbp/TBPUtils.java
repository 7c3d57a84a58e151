/*
 * Runs one of two jobs, chosen by the first command-line argument: applying an XML properties file
 * of category settings to the database, or checking an HTML report and its companion CSV against
 * HMAC values stored in meta tags. main builds an instance, which parses the arguments and creates
 * a security manager; doProcessing then dispatches and disposes that manager in a finally block.
 * The update path loads the known category names, checks every property in the file, can create
 * per-participant rows and profile filters, then stores an HMAC of each category's status as its
 * secure_value and rewrites the declined response code filter rules. The validate path only prints
 * results and writes nothing. Each database helper opens, commits and cleans up its own
 * connection.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.Key;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;

public class TBPUtils
{
	/* Hash used to secure the report file */
	static final String META_HASH_PREFIX = "<meta name=\"hash\" content=\"";

	/**
	 * Unlike the hash line above, lines with this prefix or the file name prefix below do not
	 * start with META_HASH_PREFIX, so computeFileHash includes them and the report hash also
	 * covers the CSV hash and file name.
	 */
	private static final String META_CSV_HASH_PREFIX = "<meta name=\"csv_hash\" content=\"";
	private static final String META_CSV_FILE_NAME_PREFIX = "<meta name=\"csv_filename\" content=\"";
	/**
	 * Closing text of a meta tag, searched for after a value's start to find where the CSV file
	 * name or CSV hash ends.
	 */
	private static final String META_TAG_SUFFIX = "\">";

	/**
	 * Operation names accepted as the first argument; each is also accepted as its first letter
	 * alone, ignoring case, so "u" and "v" work.
	 */
	public static class Operation {
		public static final String UPDATE_EXCEPTION_CATEGORIES = "UpdateCategories";
		public static final String VALIDATE_REPORT_FILE = "ValidateReport";
	}

	public static class ExceptionCategoryStatus {
		public static final String ENABLED = "enabled";
		public static final String DISABLED = "disabled";
	}

	/**
	 * Category names as stored in the category column of tbp_exception_categories. They are also
	 * the case labels in insertExceptionCategory, and DECLINED_RESPONSE is the only one with extra
	 * rules about response codes.
	 */
	public static class ExceptionCategories {
		public static final String SYS_MALFUNCTION = "System Malfunction";
		public static final String DECLINED_RESPONSE = "Declined Response";
		public static final String POSTCARD_AA = "PostCard Active/Active";
		public static final String RESUBMIT = "Resubmit";
		public static final String DCC = "DCC";
		public static final String REAL_TIME_RISK_ANALYSIS = "Real-time Risk Analysis";
		public static final String SAME_DAY_COMPLETION = "Same Day Completion";
		public static final String COMPLETION = "Completion";
		public static final String ESE_PROVISIONING = "eSE Provisioning";
		public static final String PERSON_TO_PERSON = "Person-to-Person";
		public static final String SPLIT_SINK = "Split-sink";
		public static final String FILE_UPDATE = "File Update";
		public static final String RECONCILIATION = "Reconciliation";
		public static final String REVERSAL = "Reversal";
		public static final String ADMINISTRATIVE = "Administrative";
		public static final String NETWORK_MGMT = "Network Management";
		public static final String LINKED_ACC_INQUIRY = "Linked Account Inquiry";
		public static final String SAME_DAY_TRAN_ADV_FOR_TRAN_REQ = "Same Day Transaction Advice For Transaction Request";
		public static final String VALUE_ADDED_SERVICES = "Value Added Services";
	}
	
	public static class GroupingCategories {
		public static final String ECOMMERCE = "E-Commerce";
	}

	/**
	 * Keys the XML file may hold besides category names; each is handled on its own branch in
	 * parseCategoriesFromFile.
	 */
	public static class ConfigProperties {
		public static final String DECLINED_RESPONSE_CODES = "Declined Response Codes";
		public static final String PARTICIPANT_NAME = "Participant Name";
	}

	private String operation;
	private String filename;
	/**
	 * Null until initExceptionCategories runs; parseCategoriesFromFile calls contains on it, so
	 * the init must come first.
	 */
	private List<String> validExceptionCategories = null;
	private List<String> validGroupingCategories = null;
	/**
	 * Created in the constructor and disposed, then set to null, at the end of doProcessing, so an
	 * instance supports a single doProcessing run.
	 */
	private belvidor.realtime.sdk.ipc.SecurityManager securityManager;

	/**
	 * Arguments are checked before the security manager is created, so bad arguments throw without
	 * creating one.
	 */
	public TBPUtils(String arguments[])
	throws Exception
	{
		processCommandLineArguments(arguments);
		securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
	}

	/**
	 * Exits with status 1 on any failure and returns normally on success. XInvalidCommandlineArg
	 * thrown from doProcessing (missing file, unknown operation) also lands in the help branch,
	 * while input errors such as XInvalidInput fall through to the stack trace branch.
	 */
	public static void main(String[] arguments)
	{
		try
		{
			// Parse command line arguments
			TBPUtils tbpc = new TBPUtils(arguments);
			
			tbpc.doProcessing();
		}
		catch (XInvalidCommandlineArg x)
		{
			printCommandLineHelp(x.getMessage());
			System.exit(1);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			System.exit(1);
		}
	}

	public void doProcessing()
	throws Exception
	{
		// The file must exist for both operations, so this is checked before the operation is
		// matched; an unknown operation with a missing file reports the file.
		File file = new File(filename);
		if (!file.exists()) {
			throw new XInvalidCommandlineArg("The file '" + filename + "' could not be found");
		}
		try
		{
			if(isUpdateCategoriesOperation(operation))
			{
				System.out.println("INFO: Updating categories from config file: " + file.getAbsolutePath());
				
				// Both name lists must be loaded before parsing, because every property key is
				// checked against them and any key not in them or in ConfigProperties is rejected.
				initExceptionCategories();
				initGroupingCategories();
				
				parseCategoriesFromFile(file);
			}
			else if(isValidateReportFileOperation(operation))
			{
				System.out.println("INFO: Validating Transaction Volume Report file: " + file.getAbsolutePath());
				// Report and CSV are checked one after another; a failed report check prints an
				// error but does not stop the CSV check.
				validateReport(file);
				validateRawDataCsv(file);
			}
			else {
				throw new XInvalidCommandlineArg("'" + operation + "' is not a valid operation");
			}
		}
		finally
		{
			// The finally block disposes the security manager whether processing succeeds or
			// throws; every hash step above must therefore run before it.
			cleanupSecurityManager();
		}
	}

	/**
	 * True for "UpdateCategories" in any case or for the single letter "u"/"U". A null operation
	 * gives false, so doProcessing treats it as invalid.
	 */
	private boolean isUpdateCategoriesOperation(String operation)
	{
		if(operation == null) {
			return false;
		}
		
		if(Operation.UPDATE_EXCEPTION_CATEGORIES.equalsIgnoreCase(operation)) {
			return true;
		}
		
		if(Operation.UPDATE_EXCEPTION_CATEGORIES.substring(0, 1).equalsIgnoreCase(operation)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Same matching as isUpdateCategoriesOperation: the full name "ValidateReport" in any case, or
	 * "v"/"V".
	 */
	private boolean isValidateReportFileOperation(String operation)
	{
		if(operation == null) {
			return false;
		}
		
		if(Operation.VALIDATE_REPORT_FILE.equalsIgnoreCase(operation)) {
			return true;
		}
		
		if(Operation.VALIDATE_REPORT_FILE.substring(0, 1).equalsIgnoreCase(operation)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Prints the error, if one is given, then the usage line. The operation line shows the full
	 * name and its lowercase first-letter short form.
	 */
	private static void printCommandLineHelp(String errorMessage)
	{
		if (null != errorMessage)
		{
			System.out.println("Error: " + errorMessage);
			System.out.println();
		}

		StringBuilder builder = new StringBuilder();

		builder.append("  postjava " + TBPUtils.class.getName());
		builder.append(" <operation>");
		builder.append(" <response_file>");

		System.out.println("Usage:");
		System.out.println(builder.toString());
		System.out.println();

		System.out.println("Parameters:");
		System.out.println("  <operation> - " + Operation.UPDATE_EXCEPTION_CATEGORIES + 
				" or '" + Operation.UPDATE_EXCEPTION_CATEGORIES.substring(0, 1).toLowerCase() + "'");
		System.out.println("  <response_file> - The full path and filename to a response file that this tool accepts as input.");
	}

	/**
	 * Needs at least two unnamed arguments: index 0 is the operation and index 1 the file path.
	 * Each missing one raises XInvalidCommandlineArg with its own message.
	 */
	private void processCommandLineArguments(String[] arguments)
	throws XInvalidCommandlineArg
	{	
		CommandLineArgs cmdlineArgs = new CommandLineArgs(arguments);

		// Operation
		int unnamedArgumentCount = cmdlineArgs.getNumberOfUnnamedArgs();
		if (unnamedArgumentCount < 1) {
			throw new XInvalidCommandlineArg("Expected operation to perform to be supplied");
		}
		operation = cmdlineArgs.getUnnamedArgAsString(0);

		// Filename
		if (unnamedArgumentCount < 2) {
			throw new XInvalidCommandlineArg("Expected filename as an argument");
		}
		filename = cmdlineArgs.getUnnamedArgAsString(1);
	}
	
	/**
	 * Reads every category name in tbp_exception_categories, whatever the participant, so a name
	 * held by several participants appears more than once. The list is used only for membership
	 * checks, so repeats do no harm.
	 */
	private void initExceptionCategories()
	throws Exception
	{
		validExceptionCategories = new ArrayList<String>();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			
			stmt = cn.prepareCall("SELECT category FROM tbp_exception_categories");
			rs = stmt.executeQuery();
			
			while(rs.next()) 
			{
				String category = rs.getString(1);
				validExceptionCategories.add(category);
			}
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}
	
	private void cleanupSecurityManager()
	{
		if (securityManager != null)
		{
			securityManager.dispose();
			securityManager = null;
		}
	}

	/**
	 * Same as initExceptionCategories but for tbp_group_categories; fills the list used to
	 * recognise grouping category keys.
	 */
	private void initGroupingCategories()
			throws Exception
	{
		validGroupingCategories = new ArrayList<String>();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			
			stmt = cn.prepareCall("SELECT category FROM tbp_group_categories");
			rs = stmt.executeQuery();
			
			while(rs.next()) 
			{
				String category = rs.getString(1);
				validGroupingCategories.add(category);
			}
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	/**
	 * Loads the XML properties, checks each key, and builds status maps and the declined code
	 * list. It then may create per-participant rows and writes the results. Any unknown key, bad
	 * status or bad code throws XInvalidInput before any database write.
	 */
	private void parseCategoriesFromFile(File file)
	throws Exception
	{
		Properties properties = new Properties();
		
		FileInputStream fileInputStream = new FileInputStream(file);
		properties.loadFromXML(fileInputStream);
		// The stream is closed right after loading, since only the parsed Properties are used
		// below.
		fileInputStream.close();
		
		HashMap<String, String> exceptionCategories = new HashMap<String, String>();
		HashMap<String, String> groupingCategories = new HashMap<String, String>();
		List<String> declinedRspCodes = null;
		Integer participantId = null;
		
		// Key order from stringPropertyNames is not fixed, so rules that tie two keys together
		// check the Properties object directly instead of relying on an earlier iteration.
		for(String propertyName : properties.stringPropertyNames())
		{
			// Exception category names must match a database name exactly, case included, while
			// their status values are compared ignoring case and stored in the lower-case constant
			// form.
			if(validExceptionCategories.contains(propertyName))
			{
				String status = properties.getProperty(propertyName);
				
				if(ExceptionCategoryStatus.ENABLED.equalsIgnoreCase(status)) {
					exceptionCategories.put(propertyName, ExceptionCategoryStatus.ENABLED);
				}
				else if(ExceptionCategoryStatus.DISABLED.equalsIgnoreCase(status)) {
					exceptionCategories.put(propertyName, ExceptionCategoryStatus.DISABLED);
				}
				else {
					throw new XInvalidInput("Invalid status for exception category in the input response file. Should be either '"
							+ ExceptionCategoryStatus.ENABLED + "' or '" + ExceptionCategoryStatus.DISABLED + "'.");
				}
				
				// Uses containsKey instead of declinedRspCodes because the codes key may not have
				// been read yet. Enabling Declined Response without that key fails, while
				// disabling it needs no codes.
				if(propertyName.equals(ExceptionCategories.DECLINED_RESPONSE) && ExceptionCategoryStatus.ENABLED.equalsIgnoreCase(status)
						&& !properties.containsKey(ConfigProperties.DECLINED_RESPONSE_CODES)) {
					throw new XInvalidInput("The 'Declined Response' exception category has been configured as 'enabled', but the '"
							+ ConfigProperties.DECLINED_RESPONSE_CODES + "' property has not been configured.");
				}
			}
			else if(propertyName.equals(ConfigProperties.DECLINED_RESPONSE_CODES))
			{
				String rspCodes = properties.getProperty(propertyName);
				if(rspCodes != null) {
					// StringTokenizer skips empty tokens, so "05,,51" yields two codes, while an
					// empty value or ",," yields none and hits the error below. Each token is
					// trimmed, so "05, 51" yields "05" and "51".
					StringTokenizer st = new StringTokenizer(rspCodes, ",");
					if(st.countTokens() > 0) {
						declinedRspCodes = new ArrayList<String>();
						while(st.hasMoreTokens())
						{
							String rspCode = st.nextToken().trim();
							if(!isValidDeclinedRspCode(rspCode)) {
								throw new XInvalidInput("A response code configured in the '" + ConfigProperties.DECLINED_RESPONSE_CODES + "' property, '"
										+ rspCode + "', is not a valid declined response code. Please ensure that this comma separated list contains decline response codes only.");
							}
							
							declinedRspCodes.add(rspCode);
						}
					} else {
						throw new XInvalidInput("The '" + ConfigProperties.DECLINED_RESPONSE_CODES + "' property appears to be empty. Please "
								+ "ensure that this property has a comma separated list value containing decline response codes.");
					}
				}
			}
			else if(propertyName.equalsIgnoreCase(ConfigProperties.PARTICIPANT_NAME)) {
				  String participantName = properties.getProperty(propertyName);
				  participantId = getParticipantId(participantName);
				  if (participantId == null){
					throw new XInvalidInput("Unknown participant: " + participantName);
				  }
			}
			else if(validGroupingCategories.contains(propertyName))
			{
				String status = properties.getProperty(propertyName);
				
				if(ExceptionCategoryStatus.ENABLED.equalsIgnoreCase(status)) {
					groupingCategories.put(propertyName, ExceptionCategoryStatus.ENABLED);
				}
				else if(ExceptionCategoryStatus.DISABLED.equalsIgnoreCase(status)) {
					groupingCategories.put(propertyName, ExceptionCategoryStatus.DISABLED);
				}
				else {
					throw new XInvalidInput("Invalid status for grouping category in the input response file. Should be either '"
							+ ExceptionCategoryStatus.ENABLED + "' or '" + ExceptionCategoryStatus.DISABLED + "'.");
				}
			}
			else
			{
				throw new XInvalidInput("'" + propertyName + "', specified in the input response file, is not a recognized property.");
			}
		}
		
		System.out.println("INFO: Found " + exceptionCategories.size() + " exception category(s) in file.");
		System.out.println("INFO: Found " + groupingCategories.size() + " grouping category(s) in file.");


		// Only with a participant: creates any missing rows for that participant so that the
		// updates below have rows to target. Each insert is guarded by an existence check, so
		// running the same file again adds no duplicates.
		if(participantId != null) {
		  
		  System.out.println("INFO: Setting up Grouping Categories Participant Override");
	  
		  for(String groupingCat : groupingCategories.keySet()) {
			  if (!doesGroupingCategoryExist(groupingCat, participantId)) {
				  insertGroupingCategory(groupingCat, participantId, groupingCategories.get(groupingCat));
			  }
		  }
			  
		  System.out.println("INFO: Setting up Transaction Profiles");

		  // Builds the per-participant declined chain: profile tbp_declined_<id>, its two filters,
		  // and one rule per filter. With participant 42 the profile is "tbp_declined_42" and the
		  // abort rule "tbp_declined_abort_rsp_rule_42".
		  if (!doesTranProfileExist(concatParticipantId("tbp_declined",participantId))) {
			updateDB("INSERT INTO tm_tran_profiles (profile) VALUES(?)", concatParticipantId("tbp_declined",participantId));
		  }
		  
		  if (!doesTranProfileFilterExist(concatParticipantId("tbp_declined",participantId), concatParticipantId("tbp_declined_abort_rsp_filter",participantId))) {
			updateDB("INSERT INTO tm_tran_profile_filters (profile, profile_filter) VALUES(?, ?)", concatParticipantId("tbp_declined",participantId), concatParticipantId("tbp_declined_abort_rsp_filter",participantId));
		  }		

		  if (!doesTranProfileFilterExist(concatParticipantId("tbp_declined",participantId), concatParticipantId("tbp_declined_rsp_filter",participantId))) {
			updateDB("INSERT INTO tm_tran_profile_filters (profile, profile_filter) VALUES(?, ?)", concatParticipantId("tbp_declined",participantId), concatParticipantId("tbp_declined_rsp_filter",participantId));
		  }		
			
		  if (!doesTranProfileFilterRuleExist(concatParticipantId("tbp_declined_abort_rsp_rule",participantId))) {
			// New rules start with null plugin_params and exclude "0"; processDeclinedRspCodes
			// below fills or clears the params.
			updateDB("INSERT INTO tm_tran_prfl_filter_rules (rule_name, profile_filter, plugin, plugin_params, exclude) VALUES(?, ?, ?, ?, ?)",
					concatParticipantId("tbp_declined_abort_rsp_rule",participantId), concatParticipantId("tbp_declined_abort_rsp_filter",participantId), "TRAN PROFILE:Transaction Record", null, "0");
		  }

		  if (!doesTranProfileFilterRuleExist(concatParticipantId("tbp_declined_req_rsp_rule",participantId))) {
			updateDB("INSERT INTO tm_tran_prfl_filter_rules (rule_name, profile_filter, plugin, plugin_params, exclude) VALUES(?, ?, ?, ?, ?)",
					concatParticipantId("tbp_declined_req_rsp_rule",participantId), concatParticipantId("tbp_declined_rsp_filter",participantId), "TRAN PROFILE:Transaction Record", null, "0");
		  }		

		  System.out.println("INFO: Setting up Exception Categories");

		  for(String exceptionCat : exceptionCategories.keySet()) {
			  if (!doesExceptionCategoryExist(exceptionCat, participantId)) {
				  insertExceptionCategory(exceptionCat, participantId, exceptionCategories.get(exceptionCat));
			  }
		  }            
		}
		

		// Order matters: exception categories are written first because processDeclinedRspCodes
		// reads the Declined Response secure_value just stored to decide whether it is enabled.
		System.out.println("INFO: Processing Exception Categories");
		processExceptionCategories(exceptionCategories, participantId);
		
		System.out.println("INFO: Processing Declined Response Codes");
		processDeclinedRspCodes(declinedRspCodes, participantId);
		
		System.out.println("INFO: Processing Grouping Categories");
		processGroupingGategories(groupingCategories, participantId);
	}
	
	/**
	 * Appends "_" and the id when a participant is given: ("tbp_declined", 42) gives
	 * "tbp_declined_42", and a null id returns the value unchanged.
	 */
	private String concatParticipantId(String value, Integer participantId)
	{
	 String r_val = value;
	 if (participantId  != null) {
		r_val = value + "_" + participantId.toString();
	 }
	 return r_val;
	}
	
	/**
	 * For each category, looks up its stored profile, hashes the status with a key built from
	 * participant, category and profile, and writes only the hash. The status text itself is never
	 * stored.
	 */
	private void processExceptionCategories(HashMap<String, String> exceptionCategories, Integer participantId)
	throws SQLException, Exception
	{
		for(String categoryName : exceptionCategories.keySet())
		{
			// Throws XInvalidInput if no row exists for this category and participant, which stops
			// processing partway; categories handled earlier in the loop keep their new values.
			String profileName = retrieveProfileName(categoryName, participantId);
			String status = exceptionCategories.get(categoryName);
			String secureValue = generateCategorySecureValue(profileName, categoryName, status, participantId);
			
			System.out.println("INFO: Updating exception category '" + categoryName + "' state to " + status + ".");
			updateExceptionCategory(profileName, categoryName, secureValue, participantId);
		}
	}
	
	/**
	 * Mirrors processExceptionCategories for tbp_group_categories, using the same hashing and the
	 * same enabled/disabled values.
	 */
	private void processGroupingGategories(HashMap<String, String> groupingCategories, Integer participantId)
	throws Exception
	{
		for(String categoryName : groupingCategories.keySet())
		{
			String profileName = retrieveGroupingCategoryProfileName(categoryName, participantId);
			String status = groupingCategories.get(categoryName);
			String secureValue = generateCategorySecureValue(profileName, categoryName, status, participantId);
			
			System.out.println("INFO: Updating grouping category '" + categoryName + "' state to " + status + ".");
			updateGroupingCategory(profileName, categoryName, secureValue, participantId);
		}
	}

	/**
	 * With no participant the query uses IS NULL, because "participant_id = NULL" matches no row
	 * in SQL. Only the first row returned is used.
	 */
	private String retrieveProfileName(String categoryName, Integer participantId)
	throws SQLException
	{
		String result = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			if(participantId != null) {
				stmt = cn.prepareStatement("SELECT profile FROM tbp_exception_categories WHERE category = ? and participant_id = ?");
				stmt.setString(1, categoryName);
				stmt.setInt(2, participantId);
			}  else {
				stmt = cn.prepareStatement("SELECT profile FROM tbp_exception_categories WHERE category = ? and participant_id IS NULL");
				stmt.setString(1, categoryName);
			}
			rs = stmt.executeQuery();

			if(rs.next())
			{
				result = rs.getString(1);
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}

		if(result == null) {
			throw new XInvalidInput("Could not find a valid profile name for the given exception category (" + categoryName + "). "
					+ "Please ensure the correct exception categories are specified in the input response file.");
		}

		return result;
	}

	/**
	 * Same lookup as retrieveProfileName, against tbp_group_categories, with the same IS NULL
	 * handling and first-row rule.
	 */
	private String retrieveGroupingCategoryProfileName(String categoryName, Integer participantId)
	throws SQLException
	{
		String result = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			if(participantId != null) {
				stmt = cn.prepareStatement("SELECT profile FROM tbp_group_categories WHERE category = ? and participant_id = ?");
				stmt.setString(1, categoryName);
				stmt.setInt(2, participantId);
			} else {
				stmt = cn.prepareStatement("SELECT profile FROM tbp_group_categories WHERE category = ? and participant_id IS NULL");
				stmt.setString(1, categoryName);	
			}
				
			rs = stmt.executeQuery();
			
			if(rs.next())
			{
				result = rs.getString(1);
			}
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
			
		if(result == null) {
			throw new XInvalidInput("Could not find a valid profile name for the given grouping category (" + categoryName + "). "
				+ "Please ensure the correct grouping categories are specified in the input response file.");
		}
		
		return result;
	}

	/**
	 * Key password is the participant id (or nothing), then category, then profile. Participant 7,
	 * category "DCC", profile "tbp_dcc" gives "7DCCtbp_dcc"; with no participant it is
	 * "DCCtbp_dcc". The status string is HMAC-SHA256 hashed with that key and Base64 encoded, so
	 * changing any of the three inputs changes the stored value.
	 */
	private String generateCategorySecureValue(String profile, String category, String status, Integer participantId) throws Exception
	{
		String password = (participantId != null ? participantId : "") + category + profile;
		Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);
        return Base64.byteArrayToBase64(securityManager.hash(key, 
        		Transform.getData(status), belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256));
	}
	
	/**
	 * Participant id is bound as a string, as updateDB binds every parameter with setString; the
	 * null case again needs IS NULL.
	 */
	private void updateExceptionCategory(String profileName, String categoryName, String secureValue, Integer participantId)
	throws SQLException
	{
		if(participantId  != null) {
			updateDB("UPDATE tbp_exception_categories SET secure_value = ? WHERE profile = ? AND category = ? AND participant_id = ?",
					secureValue, profileName, categoryName, participantId.toString());
		} else {
			updateDB("UPDATE tbp_exception_categories SET secure_value = ? WHERE profile = ? AND category = ? AND participant_id IS NULL",
					secureValue, profileName, categoryName);
		}
	}
	
	private void updateGroupingCategory(String profileName, String categoryName, String secureValue, Integer participantId)
	throws SQLException
	{
		if (participantId != null) {
			updateDB("UPDATE tbp_group_categories SET secure_value = ? WHERE profile = ? AND category = ? AND participant_id = ?",
					secureValue, profileName, categoryName, participantId.toString());
		} else {
			updateDB("UPDATE tbp_group_categories SET secure_value = ? WHERE profile = ? AND category = ? AND participant_id IS NULL",
					secureValue, profileName, categoryName);	
		}
	}

	/**
	 * A valid declined code passes Validator.isValidAn, is exactly two characters long and is not
	 * an approval code according to Iso8583.RspCode.isApprove. A token trimmed down to "" fails
	 * the length test.
	 */
	private boolean isValidDeclinedRspCode(String rspCode)
	{
		return Validator.isValidAn(rspCode) && rspCode.length() == 2 && !Iso8583.RspCode.isApprove(rspCode);
	}
	
	/**
	 * Enabled with codes: the rules get the new codes. Enabled without codes: the rules keep their
	 * current params. Disabled: the params are cleared, and any codes given in the file are
	 * reported as ignored.
	 */
	private void processDeclinedRspCodes(List<String> declinedRspCodes, Integer participantId)
	throws Exception
	{
		if(isDeclinedResponseCategoryEnabled(participantId))
		{
			if(declinedRspCodes != null && declinedRspCodes.size() > 0) {
				updateDeclinedRspCodes(declinedRspCodes, participantId);
			}
		}
		else
		{
			if(declinedRspCodes != null && declinedRspCodes.size() > 0) {
				System.out.println("INFO: Ignoring configured declined response codes since the '"
						+ ExceptionCategories.DECLINED_RESPONSE + "' exception category is currently " + ExceptionCategoryStatus.DISABLED + ".");
			}
			removeDeclinedRspCodes(participantId);
		}
	}
	
	/**
	 * The status is not stored in plain form, so both possible hashes are recomputed and compared
	 * with the stored one. With no row, profile and secureValue stay null; string concatenation
	 * then adds "null" to the key password, neither hash equals null, and the result is false. Any
	 * value matching neither hash also counts as disabled.
	 */
	private boolean isDeclinedResponseCategoryEnabled(Integer participantId)
	throws Exception
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String secureValue = null;
		String profile = null;

		try
		{
			cn = JdbcManager.getRealtimeConnection();

			if(participantId != null) {
				stmt = cn.prepareStatement("SELECT profile, secure_value FROM tbp_exception_categories WHERE category = ? AND participant_id = ? ");
				stmt.setString(1, ExceptionCategories.DECLINED_RESPONSE);
				stmt.setInt(2, participantId);
			} else {
				stmt = cn.prepareStatement("SELECT profile, secure_value FROM tbp_exception_categories WHERE category = ? AND participant_id IS NULL");
				stmt.setString(1, ExceptionCategories.DECLINED_RESPONSE);
			}
			
			rs = stmt.executeQuery();

			if(rs.next())
			{
				profile = rs.getString(1);
				secureValue = rs.getString(2);
			}

			JdbcManager.commit(cn, stmt, rs);
		}
		finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		String enabledHash = generateCategorySecureValue(profile, ExceptionCategories.DECLINED_RESPONSE, ExceptionCategoryStatus.ENABLED, participantId);
		String disabledHash = generateCategorySecureValue(profile, ExceptionCategories.DECLINED_RESPONSE, ExceptionCategoryStatus.DISABLED, participantId);
		
		if(enabledHash.equals(secureValue)) {
			return true;
		}
		
		if(disabledHash.equals(secureValue)) {
			return false;
		}
		
		return false;
	}
	
	/**
	 * Builds one XML block per rule with the same target values. Codes "05" and "51" give
	 * "<FieldMatchParams><FieldID>AbortRspCode</FieldID><TargetValue>05</TargetValue><TargetValue>51</TargetValue></FieldMatchParams>"
	 * for the abort rule, and the same with RspCodeReqRsp for the request/response rule.
	 */
	private void updateDeclinedRspCodes(List<String> declinedRspCodes, Integer participantId)
	throws SQLException
	{
		StringBuilder rspCodeReqRspParams = new StringBuilder("<FieldMatchParams><FieldID>RspCodeReqRsp</FieldID>");
		StringBuilder abortRspCodeParams = new StringBuilder("<FieldMatchParams><FieldID>AbortRspCode</FieldID>");
		
		for(String rspCode : declinedRspCodes)
		{
			String target = "<TargetValue>" + rspCode + "</TargetValue>";
			rspCodeReqRspParams.append(target);
			abortRspCodeParams.append(target);
		}
		
		rspCodeReqRspParams.append("</FieldMatchParams>");
		abortRspCodeParams.append("</FieldMatchParams>");

		// Rule names come from concatParticipantId and match the rules created in
		// parseCategoriesFromFile, so with a participant only that participant's rules change.
		updateDB("UPDATE tm_tran_prfl_filter_rules SET plugin_params = ? WHERE rule_name = ?",
				abortRspCodeParams.toString(), concatParticipantId("tbp_declined_abort_rsp_rule", participantId));
		
		updateDB("UPDATE tm_tran_prfl_filter_rules SET plugin_params = ? WHERE rule_name = ?",
				rspCodeReqRspParams.toString(), concatParticipantId("tbp_declined_req_rsp_rule",participantId));
	}
	
	/**
	 * Clears the params of both declined rules. The rule names are built into the SQL text, so
	 * updateDB gets an empty parameter array and binds nothing.
	 */
	private void removeDeclinedRspCodes(Integer participantId)
	throws SQLException
	{
		updateDB("UPDATE tm_tran_prfl_filter_rules SET plugin_params = NULL WHERE rule_name = '" + 
				concatParticipantId("tbp_declined_abort_rsp_rule",participantId) + "' OR rule_name = '" + concatParticipantId("tbp_declined_req_rsp_rule", participantId)+ "' ");
	}

	/**
	 * Recomputes the report hash and compares it with the one in its meta tag, printing the
	 * outcome only. A report with no hash line gives a null extracted value, which never equals
	 * the computed one, so it is reported as tampered.
	 */
	private void validateReport(File file)
	throws Exception
	{
		String calculatedFileHash = computeFileHash(file, securityManager);
		String extractedFileHash = getExistingFileHash(file);

		if(!calculatedFileHash.equals(extractedFileHash)) {
			System.out.println("ERROR: The Transaction Volume Report appears to have been tampered with.");
		} else {
			System.out.println("SUCCESS: Transaction Volume Report was successfully validated.");
		}
	}
	
	/**
	 * The CSV name comes from the report's csv_filename meta tag and is looked up in the report's
	 * own directory. A report without that tag gets the older-generator warning, and a missing CSV
	 * only a warning, with no hash check.
	 */
	private void validateRawDataCsv(File reportFile)
	throws Exception
	{
		String csvFileName = getExistingRawCsvFileName(reportFile);
		
		if (csvFileName != null) {

			String directoryPath = reportFile.getParentFile().getAbsolutePath();
			String csvPath = Shell.joinPaths(directoryPath, csvFileName);

			File csvFile = new File(csvPath);
			if(!csvFile.exists()) {
				String warningPadding = "         ";
				System.out.println("WARNING: The Transaction Volume Raw Data CSV file '" + csvFileName + "' could not be located."
						+ System.lineSeparator() + warningPadding + "This file should placed in the same directory "
						+ "as the report being validated.");
				return;
			}

			String extractedCsvFileHash = getExistingRawCsvFileHash(reportFile);
			String calculatedCsvFileHash = computeFileHash(csvFile, securityManager);

			// The null check comes before equals so that a report naming a CSV but carrying no
			// csv_hash tag gets its own message.
			if(extractedCsvFileHash == null) {
				String errorPadding = "       ";
				System.out.println("ERROR: The Transaction Volume Raw Data Secure Value could not be located."
						+ System.lineSeparator() + errorPadding + "No validation will be done on the "
						+ "Transaction Volume Raw Data CSV file '" + csvFileName + "'.");
			} else if(!extractedCsvFileHash.equals(calculatedCsvFileHash)) {
				System.out.println("ERROR: The Transaction Volume Raw Data CSV file appears to have been tampered with.");
			} else {
				System.out.println("SUCCESS: Transaction Volume Raw Data CSV file was successfully validated.");
			}
		}

		else {
			String warningPadding = "         ";
			System.out.println("WARNING: The report was generated by an older version of the Transaction Volume Report generator."
				+ System.lineSeparator() + warningPadding + "No Transaction Volume Raw Data CSV data is associated with this report.");
			return;
		}
	}
	
	/**
	 * Hashes every line except one starting exactly with META_HASH_PREFIX, joined with no line
	 * breaks, so LF and CRLF endings give the same result. The key comes from the file's own name,
	 * so a renamed report or CSV no longer validates. Used for both the report and the CSV.
	 */
	private String computeFileHash(File file, belvidor.realtime.sdk.ipc.SecurityManager securityManager)
	throws Exception
	{
		BufferedReader fileReader = null;
		
		try {
			String line = "";
			StringBuffer contents = new StringBuffer();
			fileReader = new BufferedReader(new FileReader(file));

			while((line = fileReader.readLine()) != null)
			{
				if(!line.startsWith(META_HASH_PREFIX))
				{
					contents.append(line);
				}
			}
			
			// Closed here and again in finally; the finally close covers a read that throws
			// partway.
			fileReader.close();

			String password = file.getName();
			Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);
	        return Base64.byteArrayToBase64(securityManager.hash(key, 
	        		Transform.getData(contents.toString()), belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256));
		}
		finally {
			if(fileReader != null) {
				fileReader.close();
			}
		}
	}
	
	/**
	 * Keeps scanning after a match, so the last hash line wins. The value runs from the end of the
	 * prefix to two characters before the end of the line, dropping the closing quote and bracket;
	 * `<meta name="hash" content="abc=">` gives "abc=". The tag must therefore end its line.
	 * Returns null when no line matches.
	 */
	private String getExistingFileHash(File file)
	throws Exception
	{
		BufferedReader fileReader = null;
		String fileHash = null;
		
		try
		{
			String line = null;
			fileReader = new BufferedReader(new FileReader(file));

			while((line = fileReader.readLine()) != null)
			{
				if(line.startsWith(META_HASH_PREFIX))
				{
					fileHash = line.substring(line.indexOf(META_HASH_PREFIX) + META_HASH_PREFIX.length(), line.length() - 2);
				}
			}
			
			fileReader.close();
		} finally {
			if(fileReader != null) {
				fileReader.close();
			}
		}
		
		return fileHash;
	}

	/**
	 * Finds the first line containing the prefix anywhere and cuts up to the next META_TAG_SUFFIX
	 * after the value starts, so the tag may share a line with other text. Returns null when
	 * absent, which validateRawDataCsv reads as an older report.
	 */
	private String getExistingRawCsvFileName(File reportFile) throws IOException {
		String fileName = null;
		String line = null;

		try (BufferedReader fileReader = new BufferedReader(new FileReader(reportFile))) {
			while ((line = fileReader.readLine()) != null) {
				if (line.contains(META_CSV_FILE_NAME_PREFIX)) {

					int fileNameStartIndex = line.indexOf(META_CSV_FILE_NAME_PREFIX) + META_CSV_FILE_NAME_PREFIX.length();
					fileName = line.substring(fileNameStartIndex, line.indexOf(META_TAG_SUFFIX, fileNameStartIndex));
					break;
				}
			}
		}

		return fileName;
	}

	/**
	 * Same extraction as getExistingRawCsvFileName, using the csv_hash prefix; the first match
	 * wins.
	 */
	private String getExistingRawCsvFileHash(File reportFile) throws IOException {
		String fileHash = null;
		String line = null;

		try (BufferedReader fileReader = new BufferedReader(new FileReader(reportFile))) {
			while ((line = fileReader.readLine()) != null) {
				if (line.contains(META_CSV_HASH_PREFIX)) {

					int fileHashStartIndex = line.indexOf(META_CSV_HASH_PREFIX) + META_CSV_HASH_PREFIX.length();
					fileHash = line.substring(fileHashStartIndex, line.indexOf(META_TAG_SUFFIX, fileHashStartIndex));
					break;
				}
			}
		}

		return fileHash;
	}

	/**
	 * Binds each parameter with setString in order from index 1; a null element binds SQL NULL, as
	 * used for participant_id and plugin_params. Each call opens its own connection and commits,
	 * so writes made before a later failure stay in place.
	 */
	private void updateDB(String query, String... params)
	throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement(query);
			
			if(params != null) {
				int index = 1;
				for(String param : params) {
					stmt.setString(index++, param);
				}
			}
			
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	/**
	 * Runs the query with string parameters and reports only whether at least one row came back;
	 * the row's contents are ignored.
	 */
	private boolean queryExistance(String query, String... params)
			throws SQLException
	{
		boolean exists = false;
		
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement(query);
			
			if(params != null) {
				int index = 1;
				for(String param : params) {
					stmt.setString(index++, param);
				}
			}
			
			rs = stmt.executeQuery();

			if(rs.next()) {
				exists = true;
			}
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return exists;
	}

	/**
	 * Returns the id of the first participant row with this exact name, or null when there is
	 * none, which parseCategoriesFromFile turns into an error.
	 */
	private Integer getParticipantId(String participantName)
			throws SQLException
	{

		Integer returnValue = null;

		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("SELECT participant_id, participant_name FROM participant WHERE participant_name = ?");
			stmt.setString(1,participantName);
			
			rs = stmt.executeQuery();

			if(rs.next()) {
				returnValue = rs.getInt(1);
			}
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		return returnValue;
	}


	private boolean doesTranProfileFilterRuleExist(String ruleName)
	throws SQLException
	{
		return queryExistance("SELECT rule_name FROM tm_tran_prfl_filter_rules WHERE rule_name = ?", ruleName);
	}
	private boolean doesTranProfileExist(String profileName)
	throws SQLException
	{
		return queryExistance("SELECT profile FROM tm_tran_profiles WHERE profile = ?", profileName);
	}

	private boolean doesTranProfileFilterExist(String profileName, String profileFilter)
	throws SQLException
	{
		return queryExistance("SELECT profile, profile_filter FROM tm_tran_profile_filters WHERE profile = ? AND profile_filter = ?", profileName, profileFilter);
	}

	/**
	 * The null-participant form uses IS NULL; with a participant the id is bound as its decimal
	 * string.
	 */
	private boolean doesExceptionCategoryExist(String exceptionCategory, Integer participantId)
	throws SQLException
	{
		if(participantId != null) {
			return queryExistance("SELECT category, profile, participant_id FROM tbp_exception_categories WHERE category = ? AND participant_id = ?", exceptionCategory, participantId.toString());
		} else {
			return queryExistance("SELECT category, profile, participant_id FROM tbp_exception_categories WHERE category = ? AND participant_id IS NULL", exceptionCategory);
		}
	}

	private boolean doesGroupingCategoryExist(String groupingCategory, Integer participantId)
	throws SQLException
	{
		if(participantId != null) {
			return queryExistance("SELECT category, profile, participant_id FROM tbp_group_categories WHERE category = ? AND participant_id = ?", groupingCategory, participantId.toString());
		} else {
			return queryExistance( "SELECT category, profile, participant_id FROM tbp_group_categories WHERE category = ? AND participant_id IS NULL", groupingCategory);
		}
	}
	
	/**
	 * Maps a category name to its default profile, description and priority, then inserts the row
	 * with the HMAC of the given status. Only Declined Response gets a per-participant profile
	 * name; the other categories reuse the shared profile names. A database category name with no
	 * case here is rejected with XInvalidCommandlineArg.
	 */
	private void insertExceptionCategory(String exceptionCategory, Integer participantId, String status) throws Exception
	{
		// Setup default values
        Integer priority = null;
        String profile = null;
        String description = null;
        switch ( exceptionCategory ) 
		{
		  	case ExceptionCategories.ADMINISTRATIVE:
				profile = "tbp_administrative";
				description = "Administrative transactions.";
				priority = new Integer(1400);
				break;
			case ExceptionCategories.DCC:
				profile = "tbp_dcc";
				description = "Dynamic Currency Conversion (DCC) transactions.";
				priority = new Integer(500);
				break;
			case ExceptionCategories.DECLINED_RESPONSE:
				// A participant gives "tbp_declined_<id>", matching the profile created in
				// parseCategoriesFromFile; the else branch gives the same result as
				// concatParticipantId would with null.
				if(participantId != null) {
					profile = concatParticipantId("tbp_declined",participantId);
				} else {
					profile = "tbp_declined";
				}
				description = "Transactions that have been declined with the configured decline response code(s).";
				priority = new Integer(400);
				break;
			case ExceptionCategories.COMPLETION:
				profile = "tbp_completion";
				description = "Financial completions.";
				priority = new Integer(750);
				break;
			case ExceptionCategories.ESE_PROVISIONING:
				profile = "tbp_ese_provisioning";
				description = "eSE Provisioning transactions e.g. Apple Pay.";
				priority = new Integer(800);
				break;
			case ExceptionCategories.FILE_UPDATE:
				profile = "tbp_file_update";
				description = "File Update transactions.";
				priority = new Integer(1100);
				break;
			case ExceptionCategories.NETWORK_MGMT:
				profile = "tbp_network_mgmt";
				description = "Network Management transactions.";
				priority = new Integer(1500);
				break;
			case ExceptionCategories.PERSON_TO_PERSON:
				profile = "tbp_person_to_person";
				description = "Person-to-Person (P2P) transactions.";
				priority = new Integer(900);
				break;
			case ExceptionCategories.POSTCARD_AA:
				profile = "tbp_postcard_aa";
				description = "Belvidor PostCard Active/Active notification advice messages.";
				priority = new Integer(200);
				break;
			case ExceptionCategories.REAL_TIME_RISK_ANALYSIS:
				profile = "tbp_risk_analysis";
				description = "Real-time Risk Analysis transactions.";
				priority = new Integer(600);
				break;
			case ExceptionCategories.RECONCILIATION:
				profile = "tbp_reconciliation";
				description = "Reconciliation transactions.";
				priority = new Integer(1200);
				break;
			case ExceptionCategories.RESUBMIT:
				profile = "tbp_resubmit";
				description = "Resubmitted transactions.";
				priority = new Integer(300);
				break;
			case ExceptionCategories.REVERSAL:
				profile = "tbp_reversal";
				description = "Reversal transactions.";
				priority = new Integer(1300);
				break;
			case ExceptionCategories.SAME_DAY_COMPLETION:
				profile = "tbp_same_day_completion";
				description = "Financial completions processed on the same settlement day as the authorization.";
				priority = new Integer(700);
				break;
			case ExceptionCategories.SPLIT_SINK:
				profile = "tbp_split_sink";
				description = "Transactions injected by split-sink node interfaces.";
				priority = new Integer(1000);
				break;
			case ExceptionCategories.SYS_MALFUNCTION:
				profile = "tbp_system_malfunction";
				description = "Transactions that experienced a system malfunction.";	
				priority = new Integer(100);
				break;
			case ExceptionCategories.LINKED_ACC_INQUIRY:
				profile = "tbp_linked_account_inquiry";
				description = "Linked Account Inquiry.";	
				priority = new Integer(1600);
				break;
			case ExceptionCategories.SAME_DAY_TRAN_ADV_FOR_TRAN_REQ:
				profile = "tbp_same_day_tran_adv_for_tran_req";
				description = "Financial Transaction completions processed on the same settlement day as the Transaction Request.";	
				priority = new Integer(1700);
				break;
			case ExceptionCategories.VALUE_ADDED_SERVICES:
				profile = "tbp_value_added_services";
				description = "Value Added Services (VAS) External processing transactions.";	
				priority = new Integer(650);
				break;
		  	default:
		  		throw new XInvalidCommandlineArg("Invalid exception category: " + exceptionCategory);
		}
        
        // Priority and participant id are passed as strings because updateDB binds only strings. A
        // null participant binds SQL NULL, so the row matches the IS NULL lookups elsewhere.
        updateDB("INSERT INTO tbp_exception_categories (priority, category, profile, description, secure_value, participant_id) VALUES(?, ?, ?, ?, ?, ?)",
        		priority.toString(), exceptionCategory, profile, description,
        		generateCategorySecureValue(profile, exceptionCategory, status, participantId), participantId == null ? null : participantId.toString());
	}

	/**
	 * Only E-Commerce has defaults; any other grouping name read from tbp_group_categories that
	 * needs inserting is rejected. The insert follows the same pattern as insertExceptionCategory.
	 */
	private void insertGroupingCategory(String groupingCategory, Integer participantId, String status) throws Exception
	{

		Integer priority = null;
		String profile = null;
		String description = null;
		switch ( groupingCategory )
		{
			case GroupingCategories.ECOMMERCE:
				profile = "tbp_grp_ecommerce";
				description = "Transactions that are determined to be e-commerce.";
				priority = new Integer(1000);
				break;
			default:
				throw new XInvalidCommandlineArg("Invalid grouping category: " + groupingCategory);
		}
		updateDB("INSERT INTO tbp_group_categories (priority, category, profile, description, secure_value, participant_id) VALUES(?, ?, ?, ?, ?, ?)",
				priority.toString(), groupingCategory, profile, description,
				generateCategorySecureValue(profile, groupingCategory, status, participantId), participantId == null ? null : participantId.toString());
	}

}
