package belvidor.realtime.sdk.installfw.actiondefs.conditions;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.AttributeNotSetException;
import belvidor.realtime.sdk.installfw.core.ElementNotSetException;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.ClasspathFileClassLoaderHelper;
import belvidor.realtime.sdk.installfw.helpers.DataSourceHelper;
import belvidor.realtime.sdk.installfw.helpers.DatabaseHelper;
import belvidor.realtime.sdk.installfw.helpers.FileHelper;
import belvidor.realtime.sdk.installfw.helpers.JNDIHelper;
import belvidor.realtime.sdk.installfw.helpers.RegistryHelper;
import belvidor.realtime.sdk.installfw.helpers.SchedulerHelper;
import belvidor.realtime.sdk.installfw.helpers.ServiceHelper;
import belvidor.realtime.sdk.installfw.helpers.databaseregistry.ADatabaseMetaDataHelper;
import belvidor.realtime.sdk.installfw.typedefs.Argument;
import belvidor.realtime.sdk.installfw.typedefs.DataSource;
import belvidor.realtime.sdk.installfw.typedefs.DirectoryScanner;
import belvidor.realtime.sdk.installfw.typedefs.FileSet;
import belvidor.realtime.sdk.util.win32.Win32ServiceNotFound;

/**
 * Condition that tests whether one configured thing exists: a class or method, a file, directory,
 * fileset, service, registry key, scheduled job, datasource, or a database object. The attributes
 * set decide which check runs, and init enforces which combinations are allowed.
 */
public class Exists  extends AComponent implements ICondition {

	/********************************************************************
	 *						Instance Members							*
	 ********************************************************************/
	/*
	 * This property stores the id of the application on which this condition is checked.
	 */
	private String application = null;
	/*
	 * This property stores the id of the datasource for the database for which this condition is checked.
	 */
	private String datasource = null;
	/*
	 * This property stores the definition of the datasource referenced by this parameter.
	 */
	private DataSource datasource_object = null;
	/*
	 * This property stores the name of the filename/directory for which this condition is checked.
	 */
	private String filename = null;
	/*
	 * This property stores whether the search path should be searched for on the filename.
	 */
	private boolean search_path = false;
	/*
	 * This property stores the name of the registry key for which this condition is checked.
	 */
	private String registry = null;
	/*
	 * This property stores the name of the service for which this condition is checked.
	 */
	private String service = null;
	/*
	 * This property stores the name of the database table for which this condition is checked.
	 */
	private String table = null;
	/*
	 * This property stores the name of the database column for which this condition is checked.
	 */
	private String column = null;
	/*
	 * This property stores the name of the database routine for which this condition is checked.
	 */
	private String routine = null;
	/*
	 * This property stores the name of the database trigger for which this condition is checked.
	 */
	private String trigger = null;
	/*
	 * This property stores the name of the database view for which this condition is checked.
	 */
	private String view = null;
	/*
	 * This property stores the SQL statement for which this condition is checked.
	 */
	private String sql = null;
	/*
	 * This property stores the name of the database constraint for which this condition is checked.
	 */
	private String constraint = null;
	/*
	 * This property stores the JNDI context factory associated with the datasource.
	 */
	private String context_factory = null;
	/*
	 * This property is the URL of the JNDI context provider associated with the datasource.
	 */
	private String context_url = null;
	/*
	 * This property stores the filesets for which the condition is checked.
	 */
	private FileSet fileset = null;
	/*
	 * This property stores the role for which this condition is checked.
	 */
	private String role = null;
	/*
	 * This property stores the name of the scheduled job.
	 */
	private String job_name = null;
	/*
	 * This property stores the name of a job step. It is used in conjunction with
	 * the job_name attribute.
	 */
	private String job_step_name = null;
	/*
	 * This property stores the name of the class or methods that will be checked
	 */
	private String class_file_name = null;
	/*
	 * This property stores the name of the method that will be checked
	 */
	private String method_name = null;
	/*
	 * This property stores the value to determine whether checking if inherited methods are exists
	 */
	private String include_inherited_methods = "true";
	/*
	 * This property stores the classpath file that contains the classpath to be loaded.
	 */
	private String classpath_file = null;
	/*
	 * This property stores the classloader helper that can be used to load classes
	 */
	private ClasspathFileClassLoaderHelper classloader_helper;
	/*
	 * This property stores the list of method arguments
	 */
	private List<Argument> method_args = new ArrayList<Argument>();
	
	/**
	 * Maps the type names accepted in method arguments to their Class objects. Primitives need
	 * this table because they cannot be loaded by name through a class loader.
	 */
	private static final Map<String, Class> var_type_class_type_map = new HashMap<>();
	
	static {
		var_type_class_type_map.put("boolean", Boolean.TYPE);
		var_type_class_type_map.put("byte",  Byte.TYPE);
		var_type_class_type_map.put("char",  Character.TYPE);
		var_type_class_type_map.put("double",  Double.TYPE);
		var_type_class_type_map.put("float",  Float.TYPE);
		var_type_class_type_map.put("int",  Integer.TYPE);
		var_type_class_type_map.put("long",  Long.TYPE);
		var_type_class_type_map.put("short",  Short.TYPE);
		var_type_class_type_map.put("String",  String.class);
	}

	/********************************************************************
	 *							Base Methods							*
	 ********************************************************************/
	
	/*
	 * Sets the filesets that will be checked.
	 */
	public void addFileSet( FileSet fileset ) {
		// Only one fileset is kept; a later call replaces an earlier one.
		this.fileset = fileset;
	}
	
	/*
	 * Evaluates whether the configured item exists.
	 */
	@Override
	public boolean evaluate() throws InstallException {
		/*
		 * Determine the action to be performedon on the class or method
		 */
		if( class_file_name != null ) {
			return doesClassOrMethodExist();
		}
		/*
		 * Determine the action to be performed
		 */
		if( datasource == null && datasource_object == null ) {
			if( filename != null ) {
				return evaluateFile();
			} else if( service != null ) {
				return evaluateService();
			} else if( registry != null ) {
				return  RegistryHelper.getInstance().exists(getRegistry());
			} else if( fileset != null ) {
				return evaluateFileSet();
			} else if( job_name != null ) {
				return evaluateScheduledJob();
			} else {
				return false;
			}
		} else if( checkOnlyDatasource() ) {
			/*
			 * Check whether the datasource exists
			 */
			return doesDataSourceExist();
		} else {
			// A datasource given by name must be found first, and a missing one is an error rather
			// than a false result. A datasource given as an element goes straight to the metadata
			// helper without that check.
			if( datasource != null ) {
				if( doesDataSourceExist() == false ) {
					throw new InstallException( this, "The specified datasource \"" + getDataSourceName() + "\" does not exist.", 0 );
				} else {
					/*
					 * Evaluate database attribute
					 */
					return evaluateDatabase( ADatabaseMetaDataHelper.getInstance( getDataSource() ) );
				}
			}
			/*
			 * Evaluate datasource expressed as element
			 */
			else {
				return evaluateDatabase( ADatabaseMetaDataHelper.getInstance( datasource_object ) );
			}
		}
	}
	
	/*
	 * Retrieve the id of the application property.
	 */
	public String getApplication() {
		return getProject().replaceProperties(application);
	}
	
	/*
	 * Retrieve the id of the datasource property.
	 */
	public String getDataSource() {
		return replaceProperties(datasource);
	}	
	
	/*
	 * Sets the datasource definition that will be checked.
	 */
	public void addDataSource( DataSource datasource_object ) {
		this.datasource_object = datasource_object;
	}
	
	/*
	 * Returns the directory that will be checked.
	 */
	public String getDir() {
		// Dir and file share the same field, so whichever setter runs last wins.
		return replaceProperties(filename);
	}

	/*
	 * Returns the file that will be checked.
	 */
	public String getFile() {
		return replaceProperties(filename);
	}

	/*
	 * Returns the registry that will be checked.
	 */
	public String getRegistry() {
		return replaceProperties(registry);
	}

	/*
	 * Returns the table that will be checked.
	 */
	public String getTable() {
		return replaceProperties(table);
	}
	
	/*
	 * Returns the column that will be checked.
	 */
	public String getColumn() {
		return replaceProperties(column);
	}
	
	/*
	 * Returns the constraint that will be checked.
	 */
	public String getConstraint() {
		return replaceProperties(constraint);
	}
	
	/*
	 * Returns the routine (stored procedure) that will be checked.
	 */
	public String getRoutine() {
		return replaceProperties(routine);
	}

	/*
	 * Returns the trigger that will be checked.
	 */
	public String getTrigger() {
		return replaceProperties(trigger);
	}

	/*
	 * Returns the view that will be checked.
	 */
	public String getView() {
		return replaceProperties(view);
	}
	
	/*
	 * Returns the SQL statement that will be checked.
	 */
	public String getSql() {
		return replaceProperties(sql);
	}	
	
	/*
	 * Returns the service that will be checked.
	 */
	public String getService() {
		return getProject().replaceProperties(service);
	}
	
	/*
	 * Returns the role that will be checked.
	 */
	public String getRole() {
		return getProject().replaceProperties(role);
	}	
	
	/*
	 * Retrieve the name of the job for this Exists.
	 */
	public String getJobName() {
		return getProject().replaceProperties(job_name);
	}
	
	/*
	 * Retrieve the name of the job step for this Exists.
	 */
	public String getJobStepName() {
		return getProject().replaceProperties(job_step_name);
	}

	/************************************************************************
	 * This method performs the initialization of the execution element.	*
	 * As such, the requires and optional attributes are checked to ensure	*
	 * that they have been specified. If the requires attributes are not	*
	 * set then an exception is throw. If the datasources referenced by the *
	 * database definition does not exist then an exception is thrown. If   *
	 * the context factory or url is null then an exception is thrown.		*
	 ************************************************************************/
	@Override
	public void init() throws InstallException {
		/*
		 * If a table, column, constraint, trigger, view, routine or SQL statement
		 * has been set then a datasource is required
		 */
		if( !((table == null) &
			(column == null) &
			(constraint == null) &
			(trigger == null) &
			(view == null) &
			(routine == null) &
			(sql == null) ||
			datasource != null ||
			datasource_object != null) ) {
			throw new AttributeNotSetException(this, "datasource" );
		}

		/*
		 * A column can only be checked on a table
		 */
		if( column != null && table == null ) {
			throw new AttributeNotSetException(this, "table" );
		}
		
		/*
		 * If the role is set then ensure that the datasource element is set
		 */
		if( role != null && datasource_object == null ) {
			throw new ElementNotSetException(this, "datasource" );
		}
		/*
		 * If the datasource has been referenced then ensure it was properly
		 * defined
		 */
		if( datasource_object != null && datasource_object.isReference() ) {
			/*
			 * Extract the name of the refid
			 */
			String ref_id = datasource_object.getRefId().getReferenceId();
			/*
			 * Lookup the reference
			 */
			datasource_object = (DataSource)getProject().getReference( ref_id );
			/*
			 * Ensure that it exists
			 */
			if( datasource_object == null ) {
				throw new InstallException( this, "The referenced \"datasource\" does not exist.", 
										1 );
			}
		}
		
		/*
		 * One of context factory or context URL has not been set
		 */
		if( (context_factory != null && context_url == null) ||
			(context_factory == null && context_url != null ) ) {
			throw new InstallException( this, "Both a context factory and " +  
									"URL must be specified.", 1 );
		}
		
		/*
		 * Check that if a job name has not been set and the job step name is set
		 */
		if( job_step_name != null && job_name == null ) {
			throw new InstallException( this, "A job_name is required when a job_step_name is provided.", 1 );
		}
		
		/*
		 * Check that a classpath file is provided when a class_file_name is provided.
		 */
		if( class_file_name != null && classpath_file == null ) {
			throw new InstallException( this, "A classpath file is required when a class_file_name is provided.", 1 );
		}
	}

	/************************************************************************
	 * Sets the name of the application for which this Exists is checked.	*
	 * @param application is the name of the application for which this Exists	*
	 * 	is checked.															*
	 ************************************************************************/
	public void setApplication(String application) {
		this.application = application;
	}

	/************************************************************************
	 * Sets the JDNI context factory.										*
	 * @param context_factory is the name of the JNDI context factory.		*
	 ************************************************************************/
	public void setContextFactory(String context_factory) {
		this.context_factory = context_factory;
	}

	/*************************************************************************
	 * Sets the JDNI context URL provider.									 *
	 * @param context_url is the URL of the JDNI context provider.			 *		
	 *************************************************************************/
	public void setContextUrl(String context_url) {
		this.context_url = context_url;
	}

	/************************************************************************
	 * Sets the name of the datasource for which this Exists is checked.	*
	 * @param datasource is the name of the datasource for which this Exists	*
	 * 	is checked.															*
	 ************************************************************************/
	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	/************************************************************************
	 * Sets the name of the directory that will be checked.					*
	 * @param filename is the name of the directory for which this Exists	*
	 * 	is checked.															*
	 ************************************************************************/
	public void setDir(String filename) {
		this.filename = filename;
	}

	/************************************************************************
	 * Sets the name of the file which will be checked for existence.		*
	 * @param file is name of the file for which this Exists is checked.	*
	 ************************************************************************/
	public void setFile( String file ) {
		this.filename = file;
	}

	/************************************************************************
	 * Sets the name of the class or methods that will be checked.		*
	 * @param name is name of the class for which this Exists is checked.	*
	 ************************************************************************/
	public void setClassName( String name ) {
		this.class_file_name = name;
	}

	/************************************************************************
	 * Sets the name of the method that will be checked.		*
	 * @param name is name of the method for which this Exists is checked.	*
	 ************************************************************************/
	public void setMethodName( String name ) {
		this.method_name = name;
	}
	
	/************************************************************************
	 * Sets the methods arguments that will be checked.		*
	 * @param option is a method argument for which this Exists is checked.	*
	 ************************************************************************/
	public void addMethodArgument( Argument option ) {
		method_args.add(option);
	}
	
	/*
	 * Returns the name of the class to be checked.
	 */
	public String getClassName() {
		return replaceProperties(this.class_file_name);
	}

	/*
	 * Returns the name of the method that will be checked.
	 */
	public String getMethodName() {
		return replaceProperties(this.method_name);
	}

	/*
	 * Sets the value to determine wether checking if inherited methods exists.
	 * Defaults to true
	 */
	public void setIncludeInheritedMethods(String check_parent_classes) {
		this.include_inherited_methods = check_parent_classes;
	}
	
	/*
	 * Returns the true if the inherited methods are to be checked, otherwise false
	 */
	public boolean getIncludeInheritedMethods() {
		// Boolean.parseBoolean returns true only for "true" in any letter case after property
		// replacement. Any other value, including a misspelt one, turns inherited-method checking
		// off.
		return Boolean.parseBoolean(replaceProperties(this.include_inherited_methods));
	}

	/*
	 * Sets the value for the classpass file
	 */
	public void setClasspathFile(String path) {
		this.classpath_file = path;
	}
	
	/*
	 * Returns the classpath file to be loaded
	 */
	public String getClasspathFile() {
		return replaceProperties(this.classpath_file);
	}
	
	/*
	 * Returns the arguments to the method
	 */
	public String[] getMethodArguments() {
		// Each entry is the Argument's value, which is expected to be a type name such as "int" or
		// "java.lang.String", not a runtime value.
		if (this.method_args == null) {
			return null;
		}
		String[] parameters = new String[this.method_args.size()];
		for (int i = 0; i < this.method_args.size(); i++) {
			parameters[i] = this.method_args.get(i).getValue();
		}
		return parameters;
	}
	
	/************************************************************************
	 * Sets the name of the file for which this Exists is checked and whether*
	 * the search path should be searched on the file.						*
	 * @param file is name of the file for which this Exists is checked.	*
	 ************************************************************************/
	public void setFileOnPath( String file ) {
		// Shares the field with setFile and setDir, and additionally switches evaluateFile to the
		// PATH search.
		this.filename = file;
		this.search_path = true;
	}
		
	/************************************************************************
	 * Sets the name of the registry for which this Exists is checked.		*
	 *************************************************************************/
	public void setRegistry( String registry ) {
		this.registry = registry;
	}

	/************************************************************************
	 * Sets the name of the table for which this Exists is checked.			*
	 * @param table is the name of the table for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setTable( String table ) {
		this.table = table;
	}

	/************************************************************************
	 * Sets the name of the column for which this Exists is checked.		*
	 * @param column is the name of the column for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setColumn( String column ) {
		this.column = column;
	}

	/************************************************************************
	 * Sets the name of the constraint for which this Exists is checked.	*
	 * @param constraint is the name of the constraint for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setConstraint( String constraint ) {
		this.constraint = constraint;
	}

	/************************************************************************
	 * Sets the name of the routine (stored procedure) for which this Exists is checked.	*
	 * @param routine is the name of the routine for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setRoutine( String routine ) {
		this.routine = routine;
	}

	/************************************************************************
	 * Sets the name of the trigger for which this Exists is checked.		*
	 * @param trigger is the name of the trigger for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setTrigger( String trigger ) {
		this.trigger = trigger;
	}

	/************************************************************************
	 * Sets the name of the view for which this Exists is checked.			*
	 * @param view is the name of the view for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setView( String view) {
		this.view = view;
	}

	/************************************************************************
	 * Sets the SQL statement for which this Exists is checked.				*
	 * @param sql statement for which this Exists is checked.				*
	 ************************************************************************/
	public void setSql(String sql) {
		this.sql = sql;
	}

	/************************************************************************
	 * Sets the name of the service for which this Exists is checked.		*
	 * @param service is the name of the service for which this Exists is	*
	 * 	checked.															*
	 ************************************************************************/
	public void setService( String service ) {
		this.service = service;
	}

	/************************************************************************
	 * Sets the name of the role for which this Exists is checked.			*
	 * @param role is the name of the role for which this Exists is		*
	 * 	checked.															*
	 ************************************************************************/
	public void setRole( String role ) {
		this.role = role;
	}
	
	/**
	 * Set the name of the job for which the existence should be checked.
	 * 
	 * @param job_name is the name of the job.
	 */
	public void setJobName( String job_name ) {
		this.job_name = job_name;
	}
	
	/**
	 * Set the name of the job step for which the existence should be checked.
	 * 
	 * @param job_step_name is the name of the job step.
	 */
	public void setJobStepName( String job_step_name ) {
		this.job_step_name = job_step_name;
	}

	/************************************************************************
	 * Returns whether only the datasource is specified.					*
	 * @return whether only the datasource is specified.					*
	 ************************************************************************/
	protected boolean checkOnlyDatasource() {
		
		// Column is not listed here because init requires a table whenever a column is set, and
		// table is checked. When all of these are null, only the existence of the datasource
		// itself is tested.
		return 	this.table == null & this.constraint == null & this.routine == null &
				this.view == null & this.trigger == null & this.sql == null &
				this.role == null;
	}

	/**
	 * Check whether either the class or the method exist on the classpath file
	 * 
	 * @return true if either the class or method exist on the classpath file, otherwise false
	 */
	protected boolean doesClassOrMethodExist() {
		
		/*
		 * Get the name of the class
		 */
		String class_name = getClassName();
		/*
		 * Get the name of the method
		 */
		String method_name = getMethodName();
		/*
		 * Create the classloader helper to get access to the classpath file
		 */
		try {
			// The helper is created here on every evaluation and stored in the field, because
			// getMethodArgumentTypes loads non-primitive argument types through it. It must
			// therefore be assigned before the argument types are resolved.
			this.classloader_helper = new ClasspathFileClassLoaderHelper( getClasspathFile() );
		} catch ( Exception e ) {
			throw new InstallException( "Unable to load ClasspathFileClassLoaderHelper", 1, e );	
		}
		/*
		 * Use the classloader helper to get access to the class
		 */
		try {
			Class<?> clazz = classloader_helper.forName( class_name );
			String msg = null;
			
			/*
			 * If the method is not set then the merely the class will be checked
			 */
			if( this.method_name == null ) {
				msg = String.format("Class '%s' exists, returning true", class_name );
			}
			/*
			 * If the method name is set then check whether the method exists on the class
			 */
			else {
				/*
				 * Get the argument types
				 */
				Class<?>[] method_args = null;
				try {
					method_args = getMethodArgumentTypes();
				} catch( ClassNotFoundException e ) {
					msg = String.format("Could not determine argument types - ensure argument types (other than primitive types) are fully qualified, returning false", class_name );
					getProject().log( this, msg, 3 );
					return false;
				}
				/*
				 * Check whether the method exists on the class or should the inherited classes be checked.
				 */
				if( getIncludeInheritedMethods() ) {
					// If the method is not found on the class or any superclass,
					// NoSuchMethodException propagates to the catch below and the condition
					// evaluates to false. Reaching the next line means the method was found.
					checkMethodExistsOnClassOrParentClasses( clazz, method_name, method_args );
				} else {
					/*
					 * Use reflection to access the method
					 */
					clazz.getDeclaredMethod( method_name, method_args );
				}
				msg = String.format("Method '%s' on class '%s' (include inherited methods = '%s') exists with arguments '%s', returning true", method_name, class_name, getIncludeInheritedMethods(), getMethodArguments() == null ? "no arguments" : String.join(", ", getMethodArguments()));
			}
			
			/*
			 * The method or class exists
			 */
			getProject().log( this, msg, 3 );
			return true;
		} catch ( ClassNotFoundException e ) {
			String msg = String.format("Could not determine if class '%s' exists, returning false", class_name );
			getProject().log( this, msg, 3 );
			return false;
		} catch ( NoSuchMethodException e ) {
			String msg = String.format("Method '%s' on class '%s' (include inherited methods = '%s') with arguments '%s' does not exist, returning false", method_name, class_name, getIncludeInheritedMethods(), getMethodArguments() == null ? "no arguments" : String.join(", ", getMethodArguments()));
			getProject().log( this, msg, 3 );
			return false;
		}
	}

	/************************************************************************
	 * Returns whether the specified datasource exists, using the JNDI		*
	 * context factory and context URL set on this Exists.					*
	 * @return whether the specified datasource exists.						*
	 ************************************************************************/
	protected boolean doesDataSourceExist() {
		
		try {
			return DataSourceHelper.getInstance( getProject() ).doesDataSourceExist( getDataSourceName(), getContextFactory(), 
										JNDIHelper.getInstance( getProject() ).normalizeProviderURL( getContextUrl() ) );				
		} 
		catch( Exception e ) {
			throw new InstallException( this, "Error occurred while checking whether the datasource \"" + getDataSource() + 
										"\" exists.", 1, e );
		}
	}

	/************************************************************************
	 * Evaluates the various database attributes.							*
	 ************************************************************************/
	protected boolean evaluateDatabase( ADatabaseMetaDataHelper meta_data_helper ) {
		
		/*
		 * Check whether the constraint exists.
		 */
		if( constraint != null ) {
			try {
				return meta_data_helper.doesConstraintExist( getConstraint(), getTable() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while checking whether the database constraint \"" + getConstraint() + 
							"\" exists for the datasource \"" + getDataSource() + "\".", 1, e );	
			}
		}
		/*
		 * Check whether the table or column exist
		 */
		else if( table != null ) {
			if( column != null ) {
				try {
					return meta_data_helper.doesColumnExist( getTable(), getColumn() );
				} catch ( SQLException e ) {
					throw new InstallException( this, "Error occurred while checking whether the database column \"" + getColumn() + 
										"\" exists on the table \"" + getTable() + "\" for the datasource \"" + getDataSource() + "\".", 1, e );	
				}
			} else {
				try {
					return meta_data_helper.doesTableExist( getTable() );
				} catch ( SQLException e ) {
					throw new InstallException( this, "Error occurred while checking whether the database table \"" + getTable() + 
										"\" exists for the datasource \"" + getDataSource() + "\".", 1, e );	
				}
			}
		}
		else if( routine != null ) {
			try {
				// A routine counts as existing if it is found either as a stored procedure or as a
				// function.
				return meta_data_helper.doesProcedureExist( getRoutine() ) ||
					   meta_data_helper.doesFunctionExist( getRoutine() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while checking whether the database routine \"" + getRoutine() + 
									"\" exists for the datasource \"" + getDataSource() + "\".", 1, e );	
			}
		}
		else if( view != null ) {
			try {
				return meta_data_helper.doesViewExist( getView() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while checking whether the database view \"" + getView() + 
									"\" exists for the datasource \"" + getDataSource() + "\".", 1, e );	
			}
		}
		else if( trigger != null ) {
			try {
				return meta_data_helper.doesTriggerExist( getTrigger() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while checking whether the database trigger \"" + getTrigger() + 
									"\" exists for the datasource \"" + getDataSource() + "\".", 1, e );	
			}
		} else if( sql != null ) {
			try {
				return meta_data_helper.exists( getSql() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while evaluating the SQL statement \"" + getSql() + 
						 			"\" for the datasource \"" + getDataSource() + "\".", 1, e );	
			}
		}
		/*
		 * Check whether the role exists
		 */
		else if( role != null ) {
			try {
				// Roles are looked up through the datasource definition, not the metadata helper
				// passed in.
				return DatabaseHelper.getInstance(getProject()).doesRoleExist( datasource_object, getRole() );
			} catch ( SQLException e ) {
				throw new InstallException( this, "Error occurred while checking whether the database role \"" + getRole() + 
									"\" exists for the datasource \"" + datasource_object.getName() + "\".", 1, e );	
			}
		}
		else {
			return false;
		}
	}
	
	/************************************************************************
	 * Evaluates whether the file exists.									*
	 * @return whether the specified file exists.							*
	 ************************************************************************/
	protected boolean evaluateFile() {
		
		// Without search_path the name is normalised and checked as given. With search_path, set
		// only by setFileOnPath, each PATH entry is tried in turn and the first match ends the
		// search.
		if( !this.search_path ) {
			File norm_file = FileHelper.getInstance().normalize( getFile() );
			return FileHelper.getInstance().doesFileExist( norm_file );
		} else {
			/*
			 * Search the path for the file
			 */
			String path_sep = System.getProperty("path.separator");
			String file_sep = System.getProperty("file.separator");
			String path = System.getenv("PATH");
			String paths[] = path.split( path_sep );
			boolean exists = false;
			/*
			 * Search the path for the directory
			 */
			for (int i=0; i<paths.length; i++) {
				// Each candidate is built as entry plus the separator plus the name, for example
				// "/usr/bin" + "/" + "tool" gives "/usr/bin/tool".
				File file = new File(paths[i] + file_sep + getFile());
				if (file.exists()) {
					exists = true;
					break;
				}
			}
			return exists;
		}
	}

	/************************************************************************
	 * Evaluates whether the filesets exist.								*
	 * @return whether the specified filesets exist.							*
	 ************************************************************************/
	protected boolean evaluateFileSet() {
		/*
		 * Check that the fileset directory exists.
		 */
		if( !fileset.getDir().exists() ) {
			return false;
		}
		/*
		 * Get the directory scanner
		 */
		DirectoryScanner scanner = fileset.getDirectoryScanner();
		/*
		 * Apply the wildcards to filter the index files
		 */
		String[] files = scanner.getIncludedFiles();
		
		/*
		 * Determine whether there are any files that exist.
		 */
		return files.length > 0;
	}
	
	/************************************************************************
	 * Determines whether the service exists.								*
	 * @return whether the specified service exists.						 *
	 ************************************************************************/
	protected boolean evaluateService() {
		
		try {
			/*
			 * Determine whether the service exists.
			 */
			ServiceHelper.getInstance().getService( getService() );
			return true;
		} catch( Win32ServiceNotFound e ) {
			return false;
		} catch( Exception e ) {
			throw new InstallException( this, "Error occurred while checking whether the service \"" + getService() + 
						"\" exists.", 1, e );
		}
	}
	
	/**
	 * Check whether the specified scheduled job exists.
	 * 
	 * @return true if the scheduled job is found. Otherwise false.
	 */
	protected boolean evaluateScheduledJob() {
		
		try {
			SchedulerHelper sched_helper = SchedulerHelper.getInstance(getProject());
			/*
			 * If a job step has been specified, then check the job step. Otherwise, check
			 * the scheduled job.
			 */
			if( job_step_name != null ) {
				/*
				 * Check the job step
				 */
				return sched_helper.doesJobStepExist( getJobName(), getJobStepName() );
			} else {
				/*
				 * Check the scheduled job
				 */
				return sched_helper.doesScheduledJobExist( getJobName() );
			}
		} catch( Exception e ) {
			throw new InstallException( this, "Error occurred while checking whether the scheduled job \"" + getJobName() + 
					"\" exists.", 1, e );
		}
	}

	
	/************************************************************************
	 * Returns the JNDI context factory associated with the database.		*
	 * @return the JNDI context factory associated with the database.		*
	 ************************************************************************/
	protected String getContextFactory() {
		if( context_factory != null ) {
			return getProject().replaceProperties( this.context_factory );
		} else {
			return null;
		}
	}

	/************************************************************************
	 * Returns the JNDI context URL provider associated with the database.	*
	 * @return the JNDI context URL provider associated with the database.	*
	 ************************************************************************/
	protected String getContextUrl() {
		
		if( context_url != null ) {
			// The prefix is tested on the value after property replacement. For example,
			// "C:/jndi" becomes "file:C:/jndi", while "file:C:/jndi" is left unchanged.
			String url = getProject().replaceProperties( this.context_url );
			if( !url.startsWith( "file:" ) ){
				return "file:" + url; 
			} else {
				return url; 
			}
		} else {
			return null;
		}
	}

	/************************************************************************
	 * Returns the name of the datasource referenced by this Exists	 	*
	 * definition.															*
	 *																		*
	 * @return the datasource referenced by this Exists.						*
	 ************************************************************************/
	protected String getDataSourceName() {
		
		/*
		 * Fall back to the name of the datasource definition.
		 */
		String datasource_name = getDataSource();
		// A name given as an attribute wins over the name of the datasource element. Null is
		// returned only if neither is set.
		if( datasource_name == null && datasource_object != null ) {
			datasource_name = datasource_object.getName();
		}
		
		return datasource_name;
	}
	
	/**
	 * Gets the argument types from the list of string method arguments.
	 * @return the Class[] array of argument types
	 * @throws ClassNotFoundException if the class is not fully qualified (package included) or is not primitive
	 */
	private Class[] getMethodArgumentTypes() throws ClassNotFoundException {
		/*
		 * Get the arguments
		 */
		String[] args = getMethodArguments();
		// method_args is initialised to an empty list and never reassigned, so args is an empty
		// array rather than null when no arguments were added. The result is then a zero-length
		// Class array, which getDeclaredMethod treats as a lookup for a method with no parameters.
		if( args == null ) {
			return null;
		}
		/*
		 * Iterate over the arguments an extract the variable names and determine the Java type associated
		 * with the argument. The type must be primitive or fully qualified with the package.
		 */
		Class[] arguments = new Class[args.length];
		// Each argument string is looked up in var_type_class_type_map first. Only the listed
		// primitive names and the bare name "String" resolve without a package. Anything else, for
		// example "java.util.List", must be fully qualified, because it is loaded by name through
		// the classpath-file loader.
		for( int k = 0; k < args.length; k++ ) {
			String var_type = args[k];
			Class type = null;
			/*
			 * Use to list of known types to determine whether the type is primitive or a classloader helper is required
			 */
			type = var_type_class_type_map.get(var_type);
			if( type == null ) {
				/*
				 * Use the classloader helper to load the class
				 */
				type = classloader_helper.forName(var_type);
			} 
			/*
			 * Set the entry in the array of arguments
			 */
			arguments[k] = type;
		}
		
		return arguments;
	}

	
	/**
	 * Recursively search the superclass for the method
	 * @param clazz
	 * @param method_name
	 * @param args
	 * @throws NoSuchMethodException if the method is not exists
	 */
	private void checkMethodExistsOnClassOrParentClasses( Class<?> clazz, String method_name, Class[] args ) throws NoSuchMethodException {
		// getDeclaredMethod finds methods of any access level, but only on the given class itself.
		// The walk up getSuperclass adds inherited methods. It follows the superclass chain only,
		// so methods declared on interfaces are not visited.
		try {
			clazz.getDeclaredMethod( method_name, args );
		} catch( NoSuchMethodException e ) {
			// The chain ends when the superclass is null, which happens after java.lang.Object (or
			// at once for interfaces and primitives). The last NoSuchMethodException is rethrown
			// so the caller reports the method as missing.
			if( clazz.getSuperclass() == null ) {
				throw e;
			}
			checkMethodExistsOnClassOrParentClasses( clazz.getSuperclass(), method_name, args );
		}
	}
}
