package belvidor.realtime.sdk.installfw.actiondefs.sql;

import java.sql.SQLException;

import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.AttributeNotSetException;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.DatabaseRegistryHelper;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

public class BeginInstall extends AComponent implements IRegistryAction {

	/** the name of the application */
	private String application_name = null;

	/** an instance name */
	private String instance_name = null;

	/** a version */
	private String version = null;

	/** an allow duplicate install flag */
	private String allow_duplicate_install = null;

	/*=======[PUBLIC METHODS]====================================================*/

	/**
	 * Attempt to initialize the class attributes.
	 */
	public void init() {
		// The application name is the only identifier that cannot be defaulted, and the instance
		// name falls back to it. For example, application "X" with no instance gives instance "X".
		if (application_name == null) {
			throw new AttributeNotSetException(this, "application");
		}
		if (instance_name == null) {
			instance_name = application_name;
		}
		if (version == null) {
			throw new AttributeNotSetException(this, "version");
		}
		// Stored as a string so the value can still hold a property reference that is resolved in
		// execute().
		if (allow_duplicate_install == null) {
			allow_duplicate_install = "false";
		}
	}

	/**
	 * Flag the beginning of the install of the database registry objects.
	 */
	public void execute(IProgressMonitor monitor, String datasource) {
		//
		// Initialise the dbr helper.
		//
		DatabaseRegistryHelper dbr_helper = DatabaseRegistryHelper.getInstance(datasource);
		dbr_helper.setProject(getProject());

		//
		// Determine the various params.
		//
		String application_name = getApplication();
		String instance_name = getInstance();
		String version = getVersion();
		String allow_duplicate_install_str = getAllowDuplicateInstall();
		
		// Boolean.parseBoolean gives false for anything other than a case-insensitive "true", so a
		// mistyped flag means duplicates are not allowed.
		boolean allow_duplicate_install = false;
		if (allow_duplicate_install_str != null) {
			allow_duplicate_install = Boolean.parseBoolean(allow_duplicate_install_str);
		}

		//
		// Database work.
		//
		try {
			//
			// Flag the beginning of the install of the database catalog objects.
			//
			monitor.startTask("Beginning install of database registry objects", 1);
			// The handler is chosen by the application, instance and version, and beginInstall
			// marks the start of the registry install. Only SQLException is turned into an
			// InstallException with code 1; monitor.done() is skipped when it fails.
			dbr_helper.getInstallHandler(application_name, instance_name, version, allow_duplicate_install).beginInstall();
			monitor.worked(1);
		} catch (SQLException sql_e) {
			String msg = "A database exception occurred while flagging the begin of a database registry object(s) install for the application \"" + application_name + "\" and version \"" + version + "\".";
			throw new InstallException(this, msg, 1, sql_e);
		}

		//
		// All done.
		//
		monitor.done();
	}

	/*=======[GETTER METHODS]====================================================*/

	/**
	 * Get the application name to use.
	 * 
	 * @return The application name.
	 */
	public String getApplication() {
		return replaceProperties(application_name);
	}

	/**
	 * Get the instance name to use.
	 * 
	 * @return The instance name.
	 */
	public String getInstance() {
		return replaceProperties(instance_name);
	}

	/**
	 * Get the version to use.
	 * 
	 * @return The version.
	 */
	public String getVersion() {
		return replaceProperties(version);
	}

	/**
	 * Get the 'allow duplicate install' flag (<code>true</code> or <code>false</code>).
	 * 
	 * @return The 'allow duplicate install' flag.
	 */
	public String getAllowDuplicateInstall() {
		return replaceProperties(allow_duplicate_install);
	}
	
	/*=======[SETTER METHODS]====================================================*/

	public void setApplication(String application_name) {
		this.application_name = application_name;
	}

	public void setInstance(String instance_name) {
		this.instance_name = instance_name;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setAllowDuplicateInstall(String allow_duplicate_install) {
		this.allow_duplicate_install = allow_duplicate_install;
	}
}
