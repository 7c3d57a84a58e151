package belvidor.realtime.sdk.installfw.actiondefs.screens;

import java.io.FileInputStream;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.installfw.core.AttributeNotSetException;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.ApplicationHelper;
import belvidor.realtime.sdk.installfw.typedefs.Property;
import belvidor.realtime.sdk.installfw.typedefs.UninstallType;
import belvidor.realtime.sdk.installfw.ui.viewers.installtype.UninstallTypeViewer;

/**
 * <p>
 * This screen prompts for the type of uninstall to perform.
 * </p>
 */
public class UninstallTypeScreen extends AScreen {
	
	/**
	 * The property which will hold the install type.
	 */
	private String property = null;
	
	 /**
	  * The property which will hold the full name of the application.
	  */
	private String property_full_name = null;
	
	/**
	 * The name of the application.
	 */
	private String application_name = null;

	/**
	 * The description of the application.
	 */
	private String application_description = null;	
	
	/**
	 * The name of the old application.
	 */
	private String old_application_name = null;	
	
	/**
	 * The extended application name for a primary application. 
	 */
	private String long_application_name = null;
	
	/**
	 * The full application name.
	 */
	private String full_application_name = null;
	
	/**
	 * The application definition for the application which we're uninstalling.
	 */
	private ApplicationRegistry.ApplicationDefn application_defn = null;

	/**
	 * The absolute path of the application registry.
	 */
	private String registry = null;
	
	/**
	 * The primary application to display the Uninstall type dialog for
	 */
	private String primary_application = "Realtime Framework";
	
	/**
	 * The UninstallTypeViewer.
	 */
	private UninstallTypeViewer uninstall_type_viewer = null;
	
	/**
	 * The description label.
	 */
	private Label description = null;

	
	/**
	 * Is HSMS installed?
	 */
	private String hsms_installed = null;
	
	/**
	 * The InstallType the user has select (can be <code>null</code>).
	 */
	private UninstallType selection = null;

	/**
	 * Copies every property of the selected type into the project, including the one named by
	 * getProperty() that addUninstallType attached, so later actions can read the chosen uninstall
	 * kind. Throws a NullPointerException if the viewer has nothing selected.
	 */
	public boolean complete() {
		//
		// Get the selected InstallType.
		//
		UninstallType uninstall_type = getUninstallType();
		
		//
		// Update the Project.  For convenience we use the
		// Properties defined in the InstallType.
		//
		for(Iterator<Property> iterator = uninstall_type.getProperties().iterator() ; iterator.hasNext() ; ) {
			Property property = iterator.next();
			getProject().setProperty(property.getName(), property.getValue());
		}
		
		//
		// Save reference to selected install type.
		//
		selection = uninstall_type;
		
		//
		// Transition to the next (or first) screen.
		//
		return true;
	}
	
	/**
	 * Builds the widgets only; their text and the list of uninstall types are filled in later by
	 * show(), so show() must not run before this.
	 */
	public Control createContent(Composite parent) {
		//
		// Create the master composite.
		//
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		
		//
		// Set the composite's layout.
		//
		initializeDialogUnits(parent);
		GridLayout grid_layout = new GridLayout();
		grid_layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		grid_layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		// The horizontal margin is taken from the vertical margin constant and the vertical margin
		// from the horizontal one; swapping them back would change the spacing on screen.
		grid_layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		grid_layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		composite.setLayout(grid_layout);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true));
		
		//
		// Create the widgets in the composite.
		//
		description = new Label(composite, SWT.WRAP);
		description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		uninstall_type_viewer = new UninstallTypeViewer(composite, SWT.NONE);
		uninstall_type_viewer.getControl().setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));
		return composite;
	}
	
	/**
	 * With no screen to show, a primary application still needs its full name published into the
	 * property named by getPropertyFullName(). Any other application sets nothing here.
	 */
	public boolean executeUnattended() {
		if(isPrimaryApplication()) {
			String application_name = getProject().getProperty("application.name");
			// Only the raw "application.name" project property is read here, not the configured
			// application attribute, so it must already be set when running unattended.
			if(application_name == null) {
				throw new InstallException("Application name expected but not set.", 0);
			}

			ApplicationRegistry application_registry = new ApplicationRegistry();
			try {
				application_registry.load(new FileInputStream(normalizeFile(getRegistry())));
			}
			catch(Exception e) {
				// The cause is dropped; only the message and the code 1 reach the caller.
				throw new InstallException("Unable to load the application registry.", 1);	
			}
			
			ApplicationRegistry.ApplicationDefn application_defn = application_registry.getApplicationDefn(application_name);
			if(application_defn == null) {
				throw new InstallException("Application '" + application_name +"' not found in the application registry.", 0);
			}

			// This fills the same property that the first primary uninstall type sets when chosen
			// interactively, so both paths leave it holding the same value.
			getProject().setProperty(getPropertyFullName(), constructFullPrimaryApplicationName(application_defn));	
		}
		return true;
	}	
	
	 /**
	   * Get the name of application.
	   *
	  * @return The application.
	   */
	public String getApplication() {
		//
		// Get the application name - replace any properties in the name.
		//
		String app_name = replaceProperties(application_name);
		
		//
		// Check if the application name has been changed - if so reset it
		// to clear any cached properties and force it to be reloaded.
		//
		if((app_name != null) && !app_name.equals(old_application_name)) {
			// A new application name makes any earlier selection refer to the wrong list, so it is
			// dropped. A null name keeps both the old name and the selection.
			selection = null;
			old_application_name = app_name;
		}
		
		return app_name;
	}
	
	  /**
	   * Get the flag which indicates if HSMS is installed. 
	   *
	   * @return The HsmsInstalled property name or the new property value if one is specified.
	   */	
	
	public String getHsms() {
		return replaceProperties(hsms_installed);
	}
    /**
	   * Get the name of primary application, default is "Realtime Framework".
	   *
	   * @return The primary application.
	   */		
	public String getPrimary() {
		return replaceProperties(primary_application);
	}
	
	/**
	 * Get the name of the property that we'll use to set the install type that the user selects.
	 * 
	 * @return The property name.
	 */
	public String getProperty() {
		return property;
	}
	
	  /**
	   * Get the absolute path of the registry.
	   *
	 * @return The registry.
	   */
	public String getRegistry() {
		return replaceProperties(registry);
	}
	
	/**
	 * Get the selected uninstall type.
	 * 
	 * @return The InstallType.
	 */
	public UninstallType getUninstallType() {
		return uninstall_type_viewer.getUninstallType();
	}
	
	/**
	 * Reports that this screen can run without a user; the actual work is done by
	 * executeUnattended().
	 */
	public boolean handleUnattended() {
		return true;	
	}

	public void init() throws InstallException {
		// Every uninstall type added to the viewer carries a property under this name, so it is
		// the one required attribute.
		if(property == null) {
			throw new AttributeNotSetException(this, "property");	
		}
	}	
	
	 /**
	  * Set the name of application.
	  * 
	  * @param name The application name.
	  */
	public void setApplication(String name) {
			application_name = name;
	}	
	

	 /**
	  * Set the full name of the application property.
	  * 
	  * @param name The property name.
	  */
	public void setPropertyFullName(String name) {
		property_full_name = name;
	}
	 

	/**
	  * Get the full name of the application property.
	  * 
	  * @return The property name.
	  */
	public String getPropertyFullName() {
		return property_full_name;
	}
	
	
	  /** 
	   * Set the flag which indicates if HSMS is installed.
	   * 
	   * If the value is set to true, then the hsms_uninstall type is enabled
	   *
	   * @param hsms_installed The HSMS property name or the new property value if one is specified.
	   */
	public void setHsms(String hsms_installed) {
		this.hsms_installed = hsms_installed;
	}
	  /**
	   * Set the name of the primary application 
	   *
	   * @param primary_app The name of the primary application
	   */	
	public void setPrimary(String primary_app) {
		primary_application = primary_app;
	}	
	
	/**
	 * Set the name of the property that will hold the install type that the user selects.
	 * 
	 * @param property The property name.
	 */
	public void setProperty(String property) {
		this.property = property;
	}
	
	  /** 
	  * Set the absolute path of the registry.
	  * 
	  * @param app_registry The registry.
	  */
	public void setRegistry(String app_registry) {
		registry = app_registry;
	}

	/**
	 * readRegistry() has to run first because the title, the description and addUninstallTypes()
	 * all use the fields it fills, and application_defn in particular. A registry failure escapes
	 * from here as an InstallException.
	 */
	public void show() throws InstallException {
		//
		// Read the ApplicationDefn from the registry.
		//
		readRegistry();
		
		//
		// Set the title and message.
		//
		setTitle(Messages.getString("UninstallTypeScreen.Title"));
		setMessage(Messages.getString("UninstallTypeScreen.Message", full_application_name));
		
		//
		// Set the descriptive text label.
		//
		description.setText(Messages.getString("UninstallTypeScreen.Description", long_application_name));
		
		//
		// Load the valid install types into the install type viewer.
		//
		addUninstallTypes();

		//
		// Select the previously selected UninstallTypeRef.
		//
		if(selection != null) {
			// This only works if the viewer matches the stored object against the newly built
			// types. Because addUninstallTypes creates new objects on each show, a match by
			// reference would find nothing.
			uninstall_type_viewer.setUninstallType(selection);
		}
	}
	
	/**
	 * Add a Uninstall Type to the UninstallTypeViewer
	 * 
	 * @param uninstall_name The name of this Uninstall Type
	 * @param uninstall_type The UninstallType to add.
	 */
	protected void addUninstallType(String uninstall_name, UninstallType uninstall_type) {
		// Tags the type with the selected-type property, for example the name from getProperty()
		// with the value "ROLLBACK", which complete() later copies into the project.
		Property property = new Property();
		property.setName(getProperty());
		property.setValue(uninstall_name);
		uninstall_type.addProperty(property);
		uninstall_type_viewer.add(uninstall_type);
		
	}
	
	 /**
	   * Add the uninstall types to the UninstallTypeViewer.
	   */
	protected void addUninstallTypes() {
		//
		// Clear the dialog.
		//
		uninstall_type_viewer.clear();

		// Primary applications get four choices: uninstall, HSM uninstall, rollback and unpatch.
		// Other applications get three, with no HSM choice and no full-name property.
		if (isPrimaryApplication()) {
			//
			// First Uninstall type
			//
			UninstallType uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString("UninstallTypeScreen.Realtime.Uninstall.Name"));
			uninstall_type.setDescription(Messages.getString("UninstallTypeScreen.Realtime.Uninstall.Desc"));
			Property property = new Property();
			property.setName(getPropertyFullName());
			property.setValue(full_application_name);
			uninstall_type.addProperty(property);
			// This full-name property is reused by the rollback and unpatch types, and it is
			// assigned to a local variable named property that shadows the field.
			addUninstallType("UNINSTALL", uninstall_type);		
			
			//
			// Second Uninstall type
			//
			uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString("UninstallTypeScreen.Hsm.Uninstall.Name"));
			uninstall_type.setDescription(Messages.getString("UninstallTypeScreen.Hsm.Uninstall.Desc"));
			uninstall_type.setEnabled("false");
			// Enable the Install type if hsms is installed. 
			if(Boolean.valueOf(getHsms())) {
				uninstall_type.setEnabled("true");
			}
			addUninstallType("UNINSTALL_HSM", uninstall_type);	
			
			//
			// Third Uninstall type
			//
			uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString(
			              "UninstallTypeScreen.Realtime.Rollback.Unsupported.Name", getPrimary()));
			uninstall_type.setDescription(Messages.getString(
					"UninstallTypeScreen.Realtime.Rollback.Desc", getPrimary()));
			// This adds the same Property instance that the first type holds, not a copy.
			uninstall_type.addProperty(property);
			uninstall_type.setEnabled("false");
			String previous_version = application_defn.getPreviousVersion();
			// Rollback is only enabled when the registry records a previous version, and the name
			// is then switched to the variant that shows that version.
			if (previous_version != null) {
				uninstall_type.setName(Messages.getString("UninstallTypeScreen.Realtime.Rollback.Supported.Name",
						previous_version));
				uninstall_type.setEnabled("true");
			}
			addUninstallType("ROLLBACK", uninstall_type);			
			
			//
			// Fourth Uninstall type
			//
			uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString("UninstallTypeScreen.Realtime.Unpatch.Name"));
			uninstall_type.setDescription(Messages.getString(
					"UninstallTypeScreen.Realtime.Unpatch.Desc", getPrimary()));
			uninstall_type.addProperty(property);
			uninstall_type.setEnabled("false");
			// Unpatch is enabled only when at least one patch is recorded. This fails if
			// getPatches() returns null.
			if (application_defn.getPatches().size() > 0) {
				uninstall_type.setEnabled("true");
			}
			
			addUninstallType("UNINSTALL_PATCH", uninstall_type);
		} 
		else {		
			//
			// First Uninstall Type
			//
			UninstallType uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString("UninstallTypeScreen.App.Uninstall.Name", application_description));
			uninstall_type.setDescription(Messages.getString("UninstallTypeScreen.App.Uninstall.Desc",
					application_description));
				addUninstallType("UNINSTALL", uninstall_type);
			
			//
			// Second Uninstall Type
			//
			uninstall_type = new UninstallType();
			uninstall_type.setName(
			  Messages.getString("UninstallTypeScreen.App.Rollback.Unsupported.Name", application_description));
			uninstall_type.setDescription(
			    Messages.getString("UninstallTypeScreen.App.Rollback.Desc", application_description));
			uninstall_type.setEnabled("false");
	
			String previous_version = application_defn.getPreviousVersion();
			if (previous_version != null) {
				// The version is shortened here, for example "Name v5.2.1" instead of the full
				// build string, unlike the primary rollback name, which uses the raw version.
				uninstall_type.setName(Messages.getString(
						"UninstallTypeScreen.App.Rollback.Supported.Name", application_description + " "
								+ getShortVersion(previous_version)));
				uninstall_type.setEnabled("true");
			}
			addUninstallType("ROLLBACK", uninstall_type);
			
			//
			// Third Uninstall Type
			//
			uninstall_type = new UninstallType();
			uninstall_type.setName(Messages.getString("UninstallTypeScreen.App.Unpatch.Name"));
			uninstall_type.setDescription(Messages.getString("UninstallTypeScreen.App.Unpatch.Desc",
					application_description));
			uninstall_type.setEnabled("false");
			
			if (application_defn.getPatches().size() > 0) {
				uninstall_type.setEnabled("true");
			}
			
			addUninstallType("UNINSTALL_PATCH", uninstall_type);
		}
		
		//
		// Force the viewer to update.
		//
		uninstall_type_viewer.refresh();
	}
	
	 /**
	   * Construct a string which contains the full name of the specified primary application.
	   * 
	   * @param application_defn The ApplicationDefn.
	   * 
	   * @return The full application name.
	   */
	protected String constructFullPrimaryApplicationName(ApplicationRegistry.ApplicationDefn application_defn) {
		String friendly_name = application_defn.getDescription();
		String version = application_defn.getVersion();
		String install_type = application_defn.getInstallType();
		String edition = application_defn.getEdition();
		
		// Each part is left out when it is null. For example, description "Realtime Framework",
		// version "5.2", edition "Standard" and type "Full" give "Realtime Framework 5.2 Standard
		// Edition (Full)".
		String full_application_name =
			((friendly_name != null) ? friendly_name : application_defn.getName()) +
			((version != null) ? (" " + version) : "") + 			
			((edition != null) ? (" " + edition + " Edition") : "") +	
			((install_type != null) ? (" (" + install_type + ")") : "");
			return full_application_name;	
	}
	
	
	
	  /**
	   * Get a short version string - this strips the build number.  It will return a version string
	   * that looks something like: "vA.B.C" where A, B and C are the major, minor and service pack
	   * numbers respectively.
	   * 
	   * @param version The full version string.
	   * 
	   * @return The version string.
	   */
	protected String getShortVersion(String version) {
		// The full version string is split by ApplicationHelper into major, minor and service pack
		// parts, and the build number is left out.
		return "v" + 
			ApplicationHelper.getInstance().getMajorVersion(version) + "." +
			ApplicationHelper.getInstance().getMinorVersion(version) + "." +
			ApplicationHelper.getInstance().getServicePackVersion(version);
	}		
	
	/**
	 * Is this a primary application? 
	 * 
	 * This is the case if no application is set, or if the application matches the
	 * configured primary application (ignoring case).
	 * 
	 * @return <code>true</code>, if so, <code>false</code> otherwise.
	 */
	protected boolean isPrimaryApplication() {
		// An unset application name counts as primary, which matches readRegistry falling back to
		// getPrimary().
		if (getApplication() == null) {
			return true;
		}
		
		// This fails with a NullPointerException if setPrimary was given null.
		return getPrimary().equalsIgnoreCase(getApplication());
	}	
	
	  /**
	   * Read the registry to update the fields associated with the application that we're going to uninstall.
	   * 
	   * This information is specific to the following fields:
	   * <ul>
	   *   <li>application_description</li>
	   *   <li>full_application_name</li>
	   *   <li>long_application_name</li>
	   *   <li>application_defn</li>
	   * </ul>
	   */
	protected void readRegistry() {
		//
		// Parse the application registry.
		//
		ApplicationRegistry application_registry = new ApplicationRegistry();
		try {
			// The path goes through property replacement and normalizeFile. Any failure, including
			// a missing file, becomes an InstallException with code 1, and the stream is not
			// closed here.
			application_registry.load(new FileInputStream(normalizeFile(getRegistry())));
		}
		catch(Exception e) {
			throw new InstallException("Unable to load the application registry.", 1);
		}
		
		//
		// Get the name of the application that we're uninstalling.
		//
		String application_name = getApplication();
		if(application_name == null) {
			application_name = getPrimary();
		}
		
		//
		// Find the application definition.
		//
		ApplicationRegistry.ApplicationDefn application_defn = application_registry.getApplicationDefn(application_name);
		if(application_defn == null) {
			throw new InstallException("Unable to load the application \"" + application_name + "\" from the application registry.", 1);
		}

		//
		// Extract the application properties.
		//
		String name = application_defn.getName();
		String friendly_name = application_defn.getDescription();
		if (friendly_name != null) {
			application_description = friendly_name;
		}
		else {
			application_description = name;
		}
		String version = application_defn.getVersion();
		String install_type = application_defn.getInstallType();
		String edition = application_defn.getEdition();
		
		//
		// Construct the full application name.
		//
		if (isPrimaryApplication()) {
			// Primary applications add the edition to the long name, and their full name keeps the
			// raw version along with the edition and install type. For other applications the
			// edition is left out of both names.
			full_application_name = constructFullPrimaryApplicationName(application_defn);
			long_application_name =
				((friendly_name != null) ? friendly_name : name) +
				((version != null) ? (" " + getShortVersion(version)) : "") + 
				((edition != null) ? (" " + edition + " Edition") : "");
		} 
		else {
			full_application_name =
				((friendly_name != null) ? friendly_name : name) + 
				((version != null) ? (" " + version) : "") + 
				((install_type != null) ? (" (" + install_type + ")") : "");
			
			long_application_name =
				((friendly_name != null) ? friendly_name : name) +
				((version != null) ? (" " + getShortVersion(version)) : "");
		}
		
		// The field is assigned only after all lookups succeed, so a failed read leaves the
		// earlier definition in place.
		this.application_defn = application_defn;	// Save this for later.
	}

}
