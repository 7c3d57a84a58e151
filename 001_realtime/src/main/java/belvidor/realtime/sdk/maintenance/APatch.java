package belvidor.realtime.sdk.maintenance;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.SimpleVersion;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A base class for classes representing Realtime patches.
 * <p>
 * Patched items are program files, interactive SQL scripts, stored procedures, configuration items, other configuration
 * files, etc. - in fact, anything that is part of a Belvidor Realtime installation.
 * <p>
 * A Patch class must exist for each and every patch being implemented. The name of the patch class must have a '
 * <tt>Patch</tt>' prefix, followed by the patch number, for example '<tt>PatchXXX.java</tt>'. If the patch uses
 * additional files (e.g. interactive SQL scripts, image files, etc.) then a '<tt>PatchLibraryFiles</tt>' class may
 * exist in the same package. This library patch, if present, is validated together with the last patch.
 * <p>
 * A patch is described by a version string, which provides information on the patch version number and date.
 */
public abstract class APatch {
	/**
	 * The patches' package name prefix.
	 */
	private static final String PACKAGE_PREFIX = "belvidor.realtime.sdk.maintenance";
	/**
	 * The patches' class name prefix.
	 */
	private static final String PATCH_PREFIX = "Patch";
	/**
	 * The maximum allowable patch number.
	 */
	private static final int MAX_PATCH_NUM = 998;
	/**
	 * Padding length for the filename column that appears in the long output format.
	 */
	public static final int FILENAME_PAD = 60;
	/**
	 * The maximum number of columns for normal page layout.
	 */
	public static final int MAX_COLUMNS = 78;
	/**
	 * The indentation string for the left side of the rows containing the version and description.
	 */
	public static final String VERSION_LEFT_INDENT = Pack.resize("", 3, ' ', true);
	/**
	 * The indentation string for the file check rows.
	 */
	public static final String CHECK_LEFT_INDENT = VERSION_LEFT_INDENT + Pack.resize("", 2, ' ', true);;
	/**
	 * Mapping of package name to patch list.
	 */
	private static Hashtable package_patches = new Hashtable();
	/**
	 * Mapping of package name to patch library file class.
	 */
	private static Hashtable<String, APatch> package_library_files_class = new Hashtable<String, APatch>();
	/**
	 * Numbers of registry patches that have no valid matching class.
	 */
	private static List<String> mismatched_patches = new ArrayList<String>();
	/**
	 * Known environment string values.
	 * <p>
	 * Maps symbols (strings, e.g "%POSTILIONDIR%") to value strings (e.g. "M:\\Belvidor").
	 */
	private static Hashtable env_string_values = new Hashtable();
	
	static {
		// Environment values are read once, when the class is loaded, and the same values are used
		// for every expansion afterwards.
		loadEnvironmentStringValues();
	}
	
	/**
	 * Register the version for the patch.
	 */
	public void registerVersion() {
		new SimpleVersion(getVersionString()).register(getClassName());
	}

	/**
	 * Validate that the patch has been performed.
	 * 
	 * @return the results of the validation, as entries in members of the intance of PatchStatus class.
	 */
	protected abstract PatchStatus doValidation();
	/**
	 * Obtain a descriptive text of the patch.
	 * 
	 * The text must be a sequence of one or more sentences, describing the goals of the patch, and should employ
	 * language that is understandable by an administrator (i.e. not the developer). The description will be rendered on
	 * screen during a patch validation. The description may be broken over several
	 * lines, by using '
	 * <tt>\n</tt>' (without the quotes) inside the text to break lines.
	 * 
	 * @return The patch description.
	 */
	protected abstract String getDescription();
	/**
	 * Obtain a string identifying the patch.
	 * 
	 * @return String identifying the patch
	 */
	protected abstract String getVersionString();
	/**
	 * Expand environment-dependent strings in the string provided, and return the result.
	 * <p>
	 * The environment dependent strings are expressed in %XxxxXxxx% format, without the quotation marks. If found in
	 * the input string, they are replaced by the corresponding string value. For
	 * example, the string "%POSTILIONDIR%\mt" would be replaced with something like "M:\Postilion\mt".
	 * 
	 * @param origval
	 *            The original string, which may contain captialised literal where real environment settings must be
	 *            applied (e.g. %POSTILIONDIR%)
	 * 
	 * @return the completely expanded string.
	 */
	protected String expandEnvironmentStrings(String origval) {
		Enumeration e = env_string_values.keys();
		while (e.hasMoreElements()) {
			String marker = (String) e.nextElement();
			String value = (String) env_string_values.get(marker);
			// Each known marker replaces every occurrence of itself in the string.
			origval = replace(origval, marker, value);
		}
		return origval;
	}
	/**
	 * In the input string, replace every occurrence of a marker by its value.
	 * <p>
	 * The replacement is done without considering any quotation marks as special characters.
	 * 
	 * @param input
	 *            the input string containing a marker to replace (e.g. "%POSTILIONDIR%\mt")
	 * @param marker
	 *            the marker to replace (e.g. "%POSTILIONDIR%")
	 * @param value
	 *            the value that replaces the marker (e.g. "M:/Belvidor")
	 * 
	 * @return the string with the marker replaced with the value string provided.
	 */
	protected String replace(String input, String marker, String value) {
		String result = input;
		int marker_len = marker.length();
		int idx = 0;
		// The search starts again from the beginning of the string after each replacement.
		while ((idx = result.indexOf(marker)) > -1) {
			result = result.substring(0, idx) + value + result.substring(idx + marker_len);
		}
		return result;
	}
	/**
	 * Load the known environment string values from the shell.
	 */
	private static void loadEnvironmentStringValues() {
		env_string_values.put("%POSTILIONDIR%", Shell.getBelvidorDirectory());
	}
	/**
	 * Check for a file date-time match.
	 * 
	 * @deprecated use the form that accepts a Date instance for datestring argument
	 * @param filename
	 *            the name of the file to check
	 * @param datestring
	 *            a String that represents a date, in format 'yyyy/mm/dd'
	 * @param status
	 *            the status receptacle object for the result
	 */
	@Deprecated
	protected void checkFileDate(String filename, String datestring, PatchStatus status) {
		Date date = null;
		try {
			DateTime dt = new DateTime("yyyy/MM/dd", datestring);
			date = dt.toDate();
		} catch (ParseException e) {
			// An unparseable date string is reported as an error against the file path, and no
			// file check is done.
			e.printStackTrace();
			File file = getExpandedNormalizedFile(filename);
			String normalized_path = file.getAbsolutePath();
			status.addError(normalized_path);
			return;
		}
		checkFileDate(filename, date, status);
	}
	/**
	 * Check for a file date-time match.
	 * 
	 * @param filename
	 *            the name of the file to check
	 * @param date
	 *            the minimum expected last-modified date
	 * @param status
	 *            the status receptacle object for the result
	 */
	protected void checkFileDate(String filename, Date date, PatchStatus status) {
		File file = getExpandedNormalizedFile(filename);
		String normalized_path = file.getAbsolutePath();
		if (file.exists()) {
			Date last_modified_date = new Date(file.lastModified()); // file's last-modified date
			// A file passes when its last-modified time is at or after the expected date.
			if (last_modified_date.equals(date) || last_modified_date.after(date)) {
				status.addOk(normalized_path);
			} else {
				// allow an 18 hour tolerance on the file's last-modified time
				Calendar buffer_date = Calendar.getInstance();
				buffer_date.clear();
				buffer_date.setTime(last_modified_date);
				buffer_date.add(Calendar.HOUR_OF_DAY, 18);
				last_modified_date = buffer_date.getTime();

				if (last_modified_date.equals(date) || last_modified_date.after(date)) {
					status.addOk(normalized_path);
				} else {
					status.addTooOld(normalized_path);
				}
			}
		} else {
			status.addNotFound(normalized_path);
		}
	}
	/**
	 * Obtain a File instance corresponding to the apparent non-normalized filepath provided.
	 * 
	 * The file may be absent.
	 * 
	 * @param filename
	 *            the apparent non-normalized filepath.
	 * 
	 * @return a File instance for the normalized filepath.
	 */
	private File getExpandedNormalizedFile(String filename) {
		// for files that are contained using environment symbols, replace the symbols by they value string
		String expanded_filename = expandEnvironmentStrings(filename);
		// for files path that contain forward slash (/), backward slash ('\'), or a mixture, replace
		// these portions with a uniform separator character for the current OS
		String normalized_path = expanded_filename.replace('/', File.separatorChar).replace('\\', File.separatorChar);
		return new File(normalized_path);
	}
	/**
	 * Check for the presence of the a stored procedure.
	 * <p>
	 * No effort is made as is to verify that the stored procedure content matches the intent.
	 * 
	 * @param stored_procedure
	 *            the name of the stored procedure
	 * @param patch_status
	 *            the receptacle object for the check result
	 */
	protected void checkStoredProcedurePresence(String stored_procedure, PatchStatus patch_status) {
		boolean is_present = false;
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			DatabaseMetaDataAdapter dba = new DatabaseMetaDataAdapter(cn.getMetaData());
			is_present = dba.doesProcedureExist(stored_procedure);
			JdbcManager.commit(cn, stmt, rs);

		} catch (Exception e) {
			is_present = false;
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				// As with the registry check, a cleanup failure adds an error as well as the OK or
				// not-found result that follows.
				patch_status.addError(stored_procedure);
				System.out.println("      An unexpected exception has occurred during the cleanup after testing for stored procedure '"
						+ stored_procedure + "'.");
				e.printStackTrace();
			}
		}
		if (is_present) {
			patch_status.addOk(stored_procedure);
		} else {
			patch_status.addNotFound(stored_procedure);
		}
	}
	/**
	 * Check for the creation of the a stored procedure by verifying it in the database registry.
	 * <p>
	 * The stored procedure content is not verified in any way.
	 * 
	 * @param application
	 *            the application name to check for
	 * @param stored_procedure
	 *            the name of the stored procedure
	 * @param datasource
	 *            the datasource to connect to
	 * @param patch_version_string
	 *            the registered version to check for
	 * @param status
	 *            the receptacle object for the check result
	 */
	protected void checkStoredProcedureCreated(String application, String stored_procedure, String datasource,
			String patch_version_string, PatchStatus status) {
		boolean is_present = false;
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getConnection(datasource);
			stmt = cn
					.prepareStatement("SELECT o.object_name "
							+ "FROM\tdbr_application_versions as v,"
							+ "\tdbr_application_objects as o "
							+ "WHERE v.application = o.application "
							+ "AND v.instance_name = o.instance_name "
							+ "AND v.application = ? "
							+ "AND v.instance_name = ? "
							+ "AND v.revision = o.revision "
							+ "AND o.object_type = 'PROCEDURE' "
							+ "AND v.state = 'ACTIVE' "
							+ "AND v.version = ?");
			stmt.setString(1, application);
			stmt.setString(2, application);
			stmt.setString(3, patch_version_string);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String object_name = rs.getString(1); // returns entry that look
														// like 'CREATE:
														// sp_proc'
				Pattern pattern = Pattern.compile("CREATE: (\\w+)");
				Matcher matcher = pattern.matcher(object_name);
				if (!matcher.matches()) {
					// A badly formatted entry records an error but the scan goes on, so the
					// procedure can still be found in a later row.
					status.addError(stored_procedure);
					System.out
							.println("      An entry retrieved from the database registry during testing for the creation of the '"
									+ stored_procedure + "' has an unexpected format.");
				} else {
					String proc_name = matcher.group(1);
					// Procedure names are compared without regard to case.
					if (proc_name.equalsIgnoreCase(stored_procedure)) {
						is_present = true;
						break;
					}
				}
			}
			JdbcManager.commit(cn, stmt, rs);

		} catch (Exception e) {
			is_present = false;
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				// A cleanup failure adds an error on top of the OK or not-found result below, so
				// the same name can be listed twice.
				status.addError(stored_procedure);
				System.out
						.println("      An unexpected exception has occurred during the cleanup after testing for stored procedure '"
								+ stored_procedure + "'.");
				e.printStackTrace();
			}
		}
		if (is_present) {
			status.addOk(stored_procedure);
		} else {
			status.addNotFound(stored_procedure);
		}
	}
	/**
	 * Get the Java class name for the given patch.
	 * 
	 * @return the Java class name for the given patch.
	 */
	private String getClassName() {
		Class patch_class = this.getClass();
		String class_name = patch_class.getName();
		// Only the simple class name is kept, and it is also the name the version is registered
		// under.
		int package_period = class_name.lastIndexOf(".") + 1;
		class_name = class_name.substring(package_period);
		return class_name;
	}
	/**
	 * Get the shortened name of the class.
	 * <p>
	 * The shortened name is the class name with the constant prefix '<tt>Patch</tt>' removed.
	 * 
	 * @return the short name of the class.
	 */
	private String getShortName() {
		// This assumes the class name begins with "Patch"; Patch012 gives "012".
		return getClassName().substring(PATCH_PREFIX.length());
	}
	/**
	 * Return a justifed paragraph within contained within the number of columns specified.
	 * 
	 * @return a justifed paragraph within a specified number of columns.
	 */
	private static String justify(String prefix, String text, int max_cols) {
		String ws_prefix = Pack.resize("", prefix.length(), ' ', true);
		int cols = max_cols;
		StringBuilder newtext = new StringBuilder(prefix);
		String[] words = text.split(" ");
		int line_wid = prefix.length();
		int line_word_count = 0;
		for (String word : words) {
			word = word.trim();
			// A word is moved to a new line only when the line already holds a word, so a word
			// longer than the width stays on a line of its own rather than being split.
			if (line_word_count > 0 && line_wid + word.length() > cols) {
				newtext.append("\r\n");
				newtext.append(ws_prefix);
				line_wid = prefix.length();
				line_word_count = 0;
			}
			newtext.append(word);
			newtext.append(' ');
			// The width counts the space appended after every word, including the last word on a
			// line.
			line_wid += word.length() + 1;
			line_word_count++;
		}
		return newtext.toString();
	}
	/**
	 * Register all the Realtime patches found in the package '<tt>belvidor.realtime.sdk.maintenance</tt>',
	 * for verification.
	 */
	public static void registerPatches() {
		registerPatches(PACKAGE_PREFIX);
	}
	/**
	 * Register all the Realtime patches found in the package named, for verification.
	 * 
	 * @param package_name
	 *            the name of the package
	 */
	public static void registerPatches(String package_name) {
		if (package_name == null || package_name.equals("")) {
			throw new XSoftwareFailure("Invalid package_name: '" + package_name + "'");
		}
		// the list of patches begins empty
		Vector patch_instances = new Vector();
		// The empty list is stored before the search starts, so a package with no patch classes is
		// still registered and validation reports that no patches were found.
		package_patches.put(package_name, patch_instances);
		// try every patch number, skipping those that cannot be loaded
		for (int i = 1; i <= MAX_PATCH_NUM; i++) {
			try {
				// Patch numbers are zero-padded to three digits, so the classes must be named
				// Patch001 to Patch998.
				String patch_class_name = package_name + "." + PATCH_PREFIX
						+ Pack.resize(Integer.toString(i), 3, '0', false);
				Class clazz = Class.forName(patch_class_name);
				APatch patch = (APatch) clazz.newInstance();
				patch_instances.addElement(patch);
			} catch (Throwable e) {
				// no patch with this number - skip it
			}
		}
		try {
			// load the library patch - it is simply another patch class, but
			// is validated with the last patch.
			String patch_class_name = package_name + "." + PATCH_PREFIX + "LibraryFiles";
			Class clazz = Class.forName(patch_class_name);
			APatch library_class = (APatch) clazz.newInstance();
			package_library_files_class.put(package_name, library_class);
		} catch (Throwable e) {
			// no worries - the library class is optional
		}
	}
	
	/**
	 * Register the Realtime patches of the named application found in the package named, for verification.
	 * 
	 * @param package_name	name of the package
	 * @param application_name name of application
	 */
	public static void registerPatches(String package_name, String application_name) {
		if (package_name == null || package_name.equals("")) {
			throw new XSoftwareFailure("Invalid package_name: '" + package_name + "'");
		}
		
		// if there is no application name, we register ALL the patches
		if (package_name != null && application_name == null) {
			registerPatches(package_name);
			return;
		}
		
		Map<String, ApplicationRegistry.PatchDefn> patch_map_registry;
		try {
			ApplicationRegistry registry = Shell.getApplicationRegistry();
			patch_map_registry = registry.getPatches(application_name);
		} catch (Throwable e) {
			throw new XSoftwareFailure("Could not obtain valid application registry for application: '" + application_name + "'", e);
		}
		
		// the list of patches begins empty
		Vector patch_instances = new Vector();
		// Registering a package again replaces its earlier patch list rather than adding to it.
		package_patches.put(package_name, patch_instances);
		
		// load the registered patches, noting those without a matching class
		for (ApplicationRegistry.PatchDefn patch_instance: patch_map_registry.values()) {
			try {
				// Registry numbers are used exactly as stored, with no zero padding, so a registry
				// number must match the class suffix character for character.
				String patch_class_name = package_name + "." + PATCH_PREFIX + patch_instance.getNumber();
				Class clazz = Class.forName(patch_class_name);
				APatch patch = (APatch) clazz.newInstance();
				patch_instances.addElement(patch);
			} catch (Throwable e) {
				// This list is static and is only ever added to, so mismatches from every
				// application registered in this run appear in each later validation report.
				mismatched_patches.add(patch_instance.getNumber());
			}
		}
	}
	/**
	 * Obtain the list of all patch classes.
	 * 
	 * @return an array of patch classes.
	 */
	public static APatch[] getPatches() {
		return getPatches(PACKAGE_PREFIX);
	}
	/**
	 * Obtain the list of all patch classes in the specified package.
	 * 
	 * @return an array of patch classes.
	 */
	public static APatch[] getPatches(String package_name) {
		// The package must have been registered first; otherwise the lookup gives null and the
		// size call throws.
		Vector patch_vector = (Vector) package_patches.get(package_name);
		APatch[] patches = new APatch[patch_vector.size()];
		patch_vector.copyInto(patches);
		return patches;
	}
	/**
	 * Validate the patches located in the package '<tt>belvidor.realtime.sdk.maintenance</tt>', and output the
	 * result to the standard output.
	 * 
	 * @param verbose
	 *            if verbose level is required
	 */
	public static void validatePackagePatches(boolean verbose) {
		validatePackagePatches(PACKAGE_PREFIX, verbose);
	}
	/**
	 * Validate the patches located in the named package, and output the result to the standard output.
	 * 
	 * @param package_name
	 *            the name of the package name
	 * @param verbose
	 *            if verbose level is required
	 */
	public static void validatePackagePatches(String package_name, boolean verbose) {
		// Validation requires an earlier registerPatches call for the same package name.
		if (package_name == null || package_name.equals("") || !package_patches.containsKey(package_name)) {
			throw new XSoftwareFailure("Invalid package_name: '" + package_name + "'");
		}

		System.out.println();
		System.out.println("   -------------------------[ Validating Patches ]-------------------------");

		Vector patches = (Vector) package_patches.get(package_name);
		
		// if there are broken patches, print this notice out
		if (mismatched_patches.size() != 0) {
			System.out.println("\n" + VERSION_LEFT_INDENT + "Warning: Patch inconsistency found:");
			// print out the discrepancies
			for (String patch_number: mismatched_patches) {
				System.out.println(VERSION_LEFT_INDENT + PATCH_PREFIX + patch_number + " in the registry have no valid matching class file.");
			}
		}
		
		// If there are mismatches but no loadable patches, the warning is the only output and the
		// loop below does nothing.
		if (patches.size() == 0 && mismatched_patches.size() == 0) {
			System.out.println("No registered patches found");
			return;
		}
		Enumeration e = patches.elements();
		while (e.hasMoreElements()) {
			try {

				APatch patch = (APatch) e.nextElement();
				// The library patch is validated with the last patch only, so this flag must be
				// read after the current element is taken and before the next one.
				boolean last_patch = !e.hasMoreElements();
				PatchStatus patch_status = patch.doValidation();
				printPatchStatus(patch, patch_status, verbose, last_patch, package_name);
			} catch (Throwable t) {
				System.out.println("      " + t);
				t.printStackTrace();
			}
		}
	}
	/**
	 * Print the given patch status on the standard output.
	 * 
	 * @param patch
	 *            the patch class that has been tested.
	 * @param patch_status
	 *            the object resulting from the test on the patch.
	 * @param verbose
	 *            if verbose level is required
	 * @param last_patch
	 *            whether the patch is the last in the patch sequence.
	 * @param package_name
	 *            the package name
	 */
	private static void printPatchStatus(APatch patch, PatchStatus patch_status, boolean verbose, boolean last_patch,
			String package_name) {
		SimpleVersion version = new SimpleVersion(patch.getVersionString());
		String class_name = patch.getClassName();
		// Each "\n" in the description starts a separately justified paragraph.
		String[] descriptions = patch.getDescription().split("\\n");
		String patch_version = version.getVersion();
		String status;

		// build up the patch revision number
		if (patch_version.trim().length() > 0) {
			patch_version = " (" + patch_version + ")";
		}
		status = null;
		// obtain the library patch status, if this is the last patch class
		PatchStatus lib_status = null;
		if (last_patch) {
			APatch library_class = package_library_files_class.get(package_name);
			if (library_class != null) {
				lib_status = library_class.doValidation();
				if (lib_status.getError().size() != 0 || lib_status.getNotFound().size() != 0
						|| lib_status.getTooOld().size() != 0) {
					status = " Not OK!";
				}
			}
		}
		// determine the status of the patch information, in the event that no
		// other anomalies were found
		String prefix = VERSION_LEFT_INDENT + class_name + patch_version + ": ";
		// The library patch's results count towards this patch's heading, so one missing or
		// outdated library file marks the last patch "Not OK!" even when its own checks all
		// passed.
		if (status != null || patch_status.getError().size() != 0 || patch_status.getNotFound().size() != 0 || patch_status.getTooOld().size() != 0) {
			status = " Not OK!";
		} else {
			status = " OK";
		}
		// The heading is padded with underscores so the status word ends at the right margin: 78 -
		// 3 - 3 = 72 columns before " OK", or 78 - 3 - 8 = 67 before " Not OK!".
		String header = Pack.resize(prefix, MAX_COLUMNS - VERSION_LEFT_INDENT.length() - status.length(), '_', true)
				+ status;
		System.out.println();
		System.out.println(header);
		System.out.println();
		// print the paragraph describing the patch contents
		for (int i = 0; i < descriptions.length; i++) {
			// The description is wrapped to the same width as the heading, so it narrows by five
			// columns when the status is " Not OK!".
			String description_block = justify(VERSION_LEFT_INDENT, descriptions[i], MAX_COLUMNS - VERSION_LEFT_INDENT.length() - status.length());
			System.out.println(description_block);
		}
		System.out.println();
		// print the status of each file
		for (int i = 0; i < patch_status.getError().size(); i++) {
			String s = chopString((String) patch_status.getError().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " ERROR");
		}
		for (int i = 0; lib_status != null && i < lib_status.getError().size(); i++) {
			String s = chopString((String) lib_status.getError().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " ERROR");
		}
		for (int i = 0; i < patch_status.getNotFound().size(); i++) {
			String s = chopString((String) patch_status.getNotFound().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " Not Found");
		}
		for (int i = 0; lib_status != null && i < lib_status.getNotFound().size(); i++) {
			String s = chopString((String) lib_status.getNotFound().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " Not Found");
		}
		for (int i = 0; i < patch_status.getTooOld().size(); i++) {
			String s = chopString((String) patch_status.getTooOld().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " Too Old");
		}
		for (int i = 0; lib_status != null && i < lib_status.getTooOld().size(); i++) {
			String s = chopString((String) lib_status.getTooOld().get(i));
			System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " Too Old");
		}
		// Passed checks are listed only in verbose mode; errors, missing files and outdated files
		// are always listed.
		if (verbose) {
			for (int i = 0; i < patch_status.getOk().size(); i++) {
				String s = chopString((String) patch_status.getOk().get(i));
				System.out.println(CHECK_LEFT_INDENT + Pack.resize(s + " ", FILENAME_PAD, '_', true) + " OK");
			}
		}
	}
	/**
	 * Limit the string representation to the FILENAME_PAD width, by excising excess characters from the front of the
	 * string.
	 * 
	 * @param s
	 *            the string to check
	 * @return A String of not more than FILENAME_PAD, [...]-elipsed as necessary.
	 */
	private static String chopString(String s) {
		String result = s;
		if (result.length() > FILENAME_PAD) {
			// The ellipsis keeps the tail of the path, where the file name is, and leaves ten
			// columns of slack: an 80-character path keeps its last 50 characters and becomes 53
			// characters long, short of FILENAME_PAD.
			result = "..." + result.substring(result.length() - FILENAME_PAD + 10);
		}
		return result;
	}

	/**
	 * 
	 * @return the list of versions (e.g. 106, 611, ...) for patches for the given package name
	 */
	static String getPatchVersionList(String package_name) {
		Vector v = (Vector) package_patches.get(package_name);
		// Returns null, not an empty string, when the package is unregistered or has no patches.
		if (v == null || v.isEmpty()) {
			return null;
		}
		Enumeration e = v.elements();
		StringBuffer sb = new StringBuffer();
		while (e.hasMoreElements()) {
			sb.append(((APatch) e.nextElement()).getShortName());
			if (e.hasMoreElements()) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}
}
