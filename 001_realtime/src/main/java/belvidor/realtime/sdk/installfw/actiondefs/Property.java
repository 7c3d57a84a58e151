package belvidor.realtime.sdk.installfw.actiondefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;

import belvidor.realtime.sdk.installfw.core.AttributeNotSetException;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.IntrospectionHelper;
import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.helpers.FileHelper;
import belvidor.realtime.sdk.installfw.helpers.PropertyHelper;
import belvidor.realtime.sdk.installfw.helpers.RegistryHelper;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;
import belvidor.realtime.sdk.installfw.typedefs.DataSource;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * An installer action for setting a property. Properties can be set from a
 * value, a location, a properties file, a file holding a single value, an
 * environment variable, a registry key, the attribute of a reference or the
 * result of a SQL query.
 *
 */
public class Property extends AAction {
    /*
     * Constants for any fixed value tokennumber inputs.
     */
    public class TokenTypes {
        /** A constant value representing ALL tokens should be returned. */
        public static final int ALL_TOKENS = -1;
        /** A constant value representing the last token should be returned. */
        public static final int LAST_TOKEN = -2;
    }

    /** The name of the property being set. */
    private String name = null;

    /** The value of the property being set. This value can contain property references. */
    private String value = null;

    /** The ID of an existing project reference. */
    private String ref_id = null;

    /** The reference attribute which is used to populate the property value. */
    private String attribute = null;

    /** The name of the environment variable which is to be used to supply the property value. */
    private String environment = null;

    /** The name of the registry key-value pair which is to be used to supply the property value. */
    private String registry = null;

    /** The default value for the property. */
    private String default_value = null;

    /** The setting to determine if the property is to be marked as sensitive, so that its value is masked. */
    private boolean sensitive = false;

    /** The properties file containing the property value. */
    private File file = null;

    /** The file containing a single property value. */
    private File cat_file = null;

    /** The prefix to be used when setting the property value. */
    private String prefix = null;

    /** The number of the token (delimited by spaces) to use for the property value. */
    private String token_number = null;

    /** The name of the datasource on which the SQL is executed. */
    private String datasource = null;

    /** A datasource reference object fragment. */
    private DataSource datasource_object = null;

    /** The SQL whose result is used as the value for this property. */
    private String sql = null;

    /**
     * Used to add a reference to a Datasource object.
     *
     * @param datasource_object
     *            The datasource to add.
     */
    public void addDatasource(DataSource datasource_object) {
        this.datasource_object = datasource_object;
    }

    /**
     * @return The name of the datasource on which the SQL is executed.
     */
    public String getDatasource() {
        return replaceProperties(datasource);
    }

    /**
     * @return The name of the registry key-value pair which is to be used to supply the property value.
     */
    public String getRegistry() {
        return replaceProperties(registry);
    }

    /**
     * @return The name of the environment variable which is to be used to supply the property value.
     */
    public String getEnvironment() {
        return replaceProperties(environment);
    }

    /**
     * Returns the SQL statement whose result is used as the value for this property.
     *
     * @return the SQL statement whose result is used as the value for this property.
     */
    public String getSql() {
        return replaceProperties(sql);
    }

    /**
     * @return The number of the token (delimited by spaces) to use for the property value.
     * @throws InstallException
     *             If an invalid token number is specified.
     */
    public int getTokenNumber() throws InstallException {
        // Properties in the stored token number are resolved on every call, so the same setting
        // can pick a different token as project properties change.
        String token_number = replaceProperties(this.token_number);
        if (token_number == null) {
            // With no token number set, addProperty keeps the whole value unsplit.
            return TokenTypes.ALL_TOKENS;
        }
        if (token_number.equalsIgnoreCase("LAST")) {
            return TokenTypes.LAST_TOKEN;
        }
        if (token_number.equalsIgnoreCase("FIRST")) {
            // FIRST is the same as 0, because tokens are counted from zero.
            return 0;
        }
        try {
            // A negative number other than -1 or -2 parses here but is rejected later in
            // addProperty as out of range; -1 and -2 act like ALL_TOKENS and LAST_TOKEN.
            return Integer.parseInt(token_number);
        } catch (NumberFormatException nfe) {
            /*
             * The tokennumber specified was not an acceptable value (i.e neither
             * one of the supported keywords nor an integer).
             */
            throw new InstallException("Invalid \"tokennumber\" specified: \"" + this.token_number + "\".",
                    1);
        }
    }

    /**
     * @param name
     *            The name of the property being set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param value
     *            The value of the property.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @param attribute
     *            The reference attribute which is used to populate the property
     *            value.
     */
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    /**
     * @param ref_id
     *            The ID of an existing project reference.
     */
    public void setRefId(String ref_id) {
        this.ref_id = ref_id;
    }

    /**
     * @param location
     *            The location of a file whose absolute path will be set as
     *            the property value.
     */
    public void setLocation(String location) {
        // The location is resolved and made absolute when the attribute is set, not at execute
        // time, so only properties known by then are substituted.
        location = replaceProperties(location);
        if (location != null) {
            // A location fills the same field as value, so init and execute cannot tell the two
            // apart.
            this.value = new File(location).getAbsolutePath();
        }
    }

    /**
     * @param file
     *            The properties file from which the properties are to be loaded.
     */
    public void setFile(String file) {
        // The path is resolved here, but loadProperties later resolves it again against the
        // directory of the project file.
        file = replaceProperties(file);
        if (file != null) {
            this.file = new File(file);
        }
    }

    /**
     * @param file
     *            The file whose first line forms the value of the property.
     */
    public void setCat(String file) {
        file = replaceProperties(file);
        if (file != null) {
            this.cat_file = new File(file);
        }
    }

    /**
     * @param prefix
     *            The prefix to be used when setting the property value.
     */
    public void setPrefix(String prefix) {
        // A null prefix throws a NullPointerException here.
        this.prefix = prefix;
        if (!this.prefix.endsWith(".")) {
            // The separating dot is added once, so "db" and "db." both produce keys like
            // "db.user".
            this.prefix += ".";
        }
    }

    /**
     * @param environment
     *            The environment variable from which the property value is to
     *            be loaded.
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * @param registry
     *            The key name in the registry.
     */
    public void setRegistry(String registry) {
        this.registry = registry;
    }

    /**
     * @param default_value
     *            The default value for the property.
     */
    public void setDefault(String default_value) {
        this.default_value = default_value;
    }

    /**
     * @param sensitive
     *            The setting to determine if the property value is to be masked.
     */
    public void setSensitive(String sensitive) {
        // Any text other than a case-insensitive "true", including null, turns masking off.
        this.sensitive = Boolean.parseBoolean(sensitive);
    }

    /**
     * @param token_number
     *            The number of the token (delimited by spaces) to use for the
     *            property value.
     */
    public void setTokenNumber(String token_number) {
        this.token_number = token_number;
    }

    /**
     * Sets the name of the datasource on which the SQL is executed.
     *
     * @param datasource
     *            the name of the datasource on which the SQL is executed.
     */
    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    /**
     * Sets the SQL statement whose result is used as the value for this property.
     *
     * @param sql
     *            the SQL statement whose result is used as the value for this property.
     */
    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * @see AAction#init()
     */
    @Override
    public void init() throws InstallException {
        // A missing name means the action loads a properties file, which supplies its own names.
        if (this.name != null) { // Only validate name if not a file!
            // A location also satisfies this check, because setLocation writes into value.
            if (this.value == null && this.environment == null && this.registry == null && cat_file == null
                    && this.ref_id == null && this.sql == null) {
                throw new InstallException(this,
                        "Error initializing action \"property\": attributes " + "\"value\", \"location\", "
                                + "\"environment\", \"cat\", \"refid\" or \"sql\" required if attribute " + "\"name\" specified.",
                        1);
            }

            // A refid needs an attribute, since execute reads that attribute from the referenced
            // object.
            if (this.ref_id != null && this.attribute == null) {
                throw new InstallException(this,
                        "Error initializing action \"property\": attribute "
                                + "\"refid\" only valid if attribute \"attribute\" " + "specified.",
                        1);
            }

            if (this.sql != null) {
                if (this.datasource_object == null && (this.datasource == null || this.datasource.trim().length() == 0)) {
                    throw new InstallException(this,
                            "Error initializing action \"property\": Either a "
                                    + "datasource reference object or a datasource name " + "must be specified if the \"sql\" attribute is specified.",
                            1);
                }

                // The nested datasource is swapped for the registered object it points to, so
                // execute reads the real name.
                if (this.datasource_object != null && this.datasource_object.isReference()) {
                    // Nested references need to be processed here
                    String ref_id = this.datasource_object.getRefId().getReferenceId();
                    this.datasource_object = (DataSource) getProject().getReference(ref_id);
                    if (this.datasource_object == null) {
                        throw new InstallException(this, "The referenced \"datasource\" does not exist.",
                                1);
                    }
                }
            }
        } else {
            if (this.file == null) {
                throw new AttributeNotSetException(this, "file");
            }
        }

        // This runs for both branches above, so a prefix is rejected even when a name and a value
        // are given.
        if (this.prefix != null && this.file == null) {
            throw new InstallException(this,
                    "Error initializing action \"property\": attribute "
                            + "\"prefix\" only valid if attribute \"file\" " + "specified.",
                    1);
        }
    }

    /**
     * @see AAction#execute(IProgressMonitor)
     */
    @Override
    public void execute(IProgressMonitor monitor) throws InstallException {

        // Each source below is checked on its own, so when several are set, each calls addProperty
        // in turn and the last one wins.
        if (this.name != null && this.value != null) {
            addProperty(this.name, replaceProperties(this.value), this.sensitive);
        }

        if (this.name != null && this.environment != null) {
            // The variable name may hold property references; the default is used as written,
            // without substitution.
            String value = System.getenv(getEnvironment());
            if (value != null) {
                addProperty(this.name, value, this.sensitive);
            } else if (this.default_value != null) {
                addProperty(this.name, this.default_value, this.sensitive);
            }
        }

        if (this.name != null && this.registry != null) {
            try {
                // The default is passed to the registry lookup as well, so a null result here
                // means no value and no default.
                String value = RegistryHelper.getInstance().getValue(getRegistry(), default_value);
                if (value != null) {
                    addProperty(this.name, value, this.sensitive);
                } else if (this.default_value == null) {
                    getProject().log(
                            "Property ${" + this.name + "} has not been replaced because no value was found "
                                    + "and no default value has been provided.",
                                    3);
                }
            } catch (Exception e) {
                throw new InstallException(this,
                        "Unable to retrieve registry key " + "\"" + getRegistry() + "\"",
                        1, e);
            }
        }

        if (this.name != null && this.sql != null) {
            String sql = getSql();
            String datasource_name = null;

            // A datasource object takes precedence over a datasource name.
            if (this.datasource_object != null) {
                datasource_name = this.datasource_object.getName();
            } else {
                datasource_name = getDatasource();
            }

            if (sql != null) {
                try {
                    String value = executeSql(sql, datasource_name, this.default_value);
                    if (value != null) {
                        addProperty(this.name, value, this.sensitive);
                    } else if (this.default_value == null) {
                        getProject().log("Property ${" + this.name + "} has not been replaced because no value was returned " + "by the SQL statement (\""
                                + sql + "\") and no default value" + " has been provided.", 3);
                    }
                } catch (SQLException sqlException) {
                    String msg = "A database exception occurred while attempting to execute a SQL statement (\"" + sql + "\") " + "specified as a value for the \"sql\" property of a " + "\"property\" action.";

                    throw new InstallException(this, msg, 1, sqlException);
                }
            }
        }

        // Unlike the SQL and registry branches, a missing reference is an error and not just a log
        // message.
        if (this.name != null && this.ref_id != null) {
            Project project = getProject();
            Object component = project.getReference(this.ref_id);
            if (component != null) {
                IntrospectionHelper introspection_helper = IntrospectionHelper.getInstance(component.getClass());

                try {
                    Object return_value = introspection_helper.getAttribute(project, component, this.attribute);
                    // An empty string from the attribute counts as no value, and the property is
                    // left unset.
                    if (return_value != null && return_value.toString().length() > 0) {
                        addProperty(this.name, return_value.toString(), this.sensitive);
                    } else {
                        project.log("Property ${" + this.name + "} has not been replaced because no value was returned for the attribute \""
                                + this.attribute + "\" provided.", 3);
                    }
                } catch (Exception e) {
                    throw new InstallException(this, "Unable to retrieve attribute " + "\"" + this.attribute + "\" from reference ${" + this.ref_id
                            + "}." , 1, e);
                }
            } else {
                throw new InstallException(this, "Property ${" + this.name + "} has not been replaced because no existing reference ${" + this.ref_id + "} was found.",
                        1);
            }
        }

        // A properties file takes precedence, so cat is ignored when file is also set.
        if (this.file != null) {
            loadProperties(this.file);
        } else if (this.cat_file != null) {
            loadProperty(this.cat_file, this.default_value);
        }
    }

    /**
     * Sets the given property.
     *
     * @param name
     *            The name of the property being set.
     * @param value
     *            The value of the property being set.
     */
    protected void addProperty(String name, String value) {
        addProperty(name, value, false);
    }

    /**
     * Sets the given property.
     *
     * @param name
     *            The name of the property being set.
     * @param value
     *            The value of the property being set.
     * @param sensitive
     *            Boolean indicating if the property is sensitive and so should
     *            be masked.
     */
    protected void addProperty(String name, String value, boolean sensitive) {
        // The token choice also applies to every key loaded from a file or cat file, because those
        // go through this method too.
        int token_number = getTokenNumber();

        if (token_number != TokenTypes.ALL_TOKENS) {
            // Split the provided property value up into its individual tokens
            String[] tokens = value.split(" ");
            if (token_number == TokenTypes.LAST_TOKEN) {
                // Take the last token
                value = tokens[tokens.length - 1];
            } else if (token_number >= 0 && token_number < tokens.length) {
                // Take the token specified.
                value = tokens[token_number];
            } else {
                // This runs when the value is set, not in init, so a bad index only fails once a
                // value exists.
                throw new InstallException("Invalid \"tokennumber\" specified: \"" + this.token_number + "\". Allowable range is [0 to " + (tokens.length - 1) + "].", 1);
            }
        }

        // The sensitive flag travels with the property, so its value is masked.
        getProject().setProperty(name, value, sensitive);
    }

    /**
     * Sets all the properties from a given Properties object.
     *
     * @param properties
     *            The properties to set.
     */
    protected void addProperties(Properties properties) {
        Enumeration property_enum = properties.keys();
        while (property_enum.hasMoreElements()) {
            String property_name = (String) property_enum.nextElement();
            // File values have project properties substituted again after the earlier resolving
            // pass.
            String property_value = getProject().replaceProperties(properties.getProperty(property_name));
            if (this.prefix != null) {
                // The prefix applies only to the name; references inside the values have already
                // been resolved under the bare names.
                property_name = this.prefix + property_name;
            }
            // The two-argument form never sets sensitive, so values loaded from files are not
            // masked.
            addProperty(property_name, property_value);
        }
    }

    /**
     * Loads a property having the name specified into the project from a file
     * containing a single property value.
     *
     * @param file
     *            The file containing the property value.
     * @param default_value
     *            The default value to be used if the file does not exist.
     * @throws InstallException
     *             If an I/O error occurs.
     */
    protected void loadProperty(File file, String default_value) throws InstallException {
        Properties properties = new Properties();

        log("Loading a property from file \"" + file.getPath() + "\"", 4);

        try {
            // The default_value parameter is not read here; the field is used instead.
            if (!file.exists()) {
                if (this.default_value != null) {
                    log("Unable to load property from file \"" + file.getPath() + "\" as it does not exist. "
                            + "Using default value \"" + this.default_value + "\".");
                    // The name may be null if only cat is set, and Properties rejects a null key.
                    properties.setProperty(this.name, this.default_value);
                    resolveProperties(properties);
                    addProperties(properties);
                    return;
                } else {
                    throw new InstallException(this,
                            "Unable to load property from file \"" + file.getPath() + "\" as it does not exist.",
                            2);
                }
            }

            BufferedReader reader = null;
            String value = null;

            try {
                reader = new BufferedReader(new FileReader(file));
                // Only the first line is read. An empty file gives null, and setProperty then
                // fails on the null value.
                value = reader.readLine();
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }

            properties.setProperty(this.name, value);
            resolveProperties(properties);
            addProperties(properties);
        } catch (IOException ioe) {
            throw new InstallException(this,
                    "Error while loading property from file \"" + file.getPath() + "\".",
                    1, ioe);
        }
    }

    /**
     * Loads properties from a given file into the project.
     *
     * @param file
     *            the file which holds the property definitions.
     * @throws InstallException
     *             if an I/O error occurs.
     */
    protected void loadProperties(File file) throws InstallException {
        Properties properties = new Properties();
        // A relative file path is resolved against the directory holding the project file, not the
        // working directory.
        File project_file = new File(getLocation().getFilename());
        File project_file_parent = new File(project_file.getParent());
        File properties_file = FileHelper.getInstance().resolveFile(project_file_parent, file.getPath());

        log("Loading properties from file \"" + properties_file.getPath() + "\"", 4);

        try {
            if (!properties_file.exists()) {
                throw new InstallException(this,
                        "Unable to load properties from file \"" + properties_file.getPath() + "\" as it does not exist.",
                        2);
            }

            FileInputStream file_input_stream = new FileInputStream(properties_file);

            try {
                properties.load(file_input_stream);
            } finally {
                if (file_input_stream != null) {
                    file_input_stream.close();
                }
            }

            resolveProperties(properties);
            addProperties(properties);
        } catch (IOException ioe) {
            throw new InstallException(this,
                    "Error while loading properties from file \"" + properties_file.getPath() + "\".",
                    1, ioe);
        }

    }

    /**
     * Attempts to resolve a specific property value.
     *
     * @param name
     *            The name of the property to be resolved.
     * @param properties
     *            The properties which have been loaded from the file.
     * @param resolved_properties
     *            The properties which are being resolved.
     * @throws InstallException
     *             If a circular dependency in property definitions is detected.
     */
    @SuppressWarnings("unchecked")
    protected void resolveProperty(String name, Properties properties,
            Stack resolved_properties) throws InstallException {
        // The stack holds the chain of names still being expanded; meeting one again means a
        // reference loop, such as a=${b} and b=${a}.
        if (resolved_properties.contains(name)) {
            throw new InstallException(this,
                    "Unable to load property \"" + name + "\" due to a circular dependency.",
                    1);
        }

        // A value is null if an earlier substitution ran into an unknown name; the parser receives
        // that as it is.
        String value = properties.getProperty(name);
        List fragments = new ArrayList();
        List property_names = new ArrayList();

        PropertyHelper.getInstance(getProject()).parsePropertyString(value, fragments, property_names);

        if (!property_names.isEmpty()) {
            // The name is pushed only when it has references to follow, so plain values never
            // count as part of a loop.
            resolved_properties.push(name);

            StringBuffer buffer = new StringBuffer();
            Iterator fragment_iter = fragments.iterator();
            Iterator property_name_iter = property_names.iterator();

            while (fragment_iter.hasNext()) {
                String fragment = (String) fragment_iter.next();
                if (fragment == null) {
                    // No fragment, we hit a property placeholder
                    String property_name = (String) property_name_iter.next();
                    // Values already set in the project take precedence over values from the same
                    // file.
                    fragment = getProject().getProperty(property_name);
                    if (fragment == null) {
                        if (properties.containsKey(property_name)) {
                            // The dependency is resolved first and written back into properties,
                            // so each key is expanded only once.
                            resolveProperty(property_name, properties, resolved_properties);
                            fragment = properties.getProperty(property_name);
                        } else {
                            // An unknown reference is kept as literal text, so a later stage may
                            // still replace it.
                            fragment = "${" + property_name + "}";
                        }
                    }
                }
                buffer.append(fragment);
            }
            value = buffer.toString();
            // Writing the result back lets keys that depend on this one reuse the resolved text.
            properties.put(name, value);
            // The name is popped only when it was pushed, which keeps the stack matched to the
            // recursion.
            resolved_properties.pop();
        }
    }

    /**
     * Attempts to resolve property values from a given set of new properties.
     *
     * @param properties
     *            The properties which have been loaded from the file.
     * @throws InstallException
     *             If a circular dependency in property definitions is detected.
     */
    @SuppressWarnings("unchecked")
    protected void resolveProperties(Properties properties) throws InstallException {
        Enumeration property_enum = properties.keys();
        while (property_enum.hasMoreElements()) {
            String name = (String) property_enum.nextElement();
            // A new stack for each top-level key means only loops within one dependency chain are
            // reported.
            Stack resolved_properties = new Stack();
            resolveProperty(name, properties, resolved_properties);
        }
    }

    /**
     * @param sql
     *            The SQL statement to execute.
     * @param datasource_name
     *            The name of the datasource on which to execute the statement.
     * @param default_value
     *            The default value to return if no value is returned.
     * @return The first column of the first row returned by the statement, or
     *         the default value.
     * @throws SQLException
     *             If a database error occurs.
     */
    private String executeSql(String sql, String datasource_name,
            String default_value) throws SQLException {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Object value = null;

        try {
            cn = JdbcManager.getConnection(datasource_name);
            stmt = cn.prepareStatement(sql);
            rs = stmt.executeQuery();
            // Only the first column of the first row is used; further rows and columns are
            // ignored.
            if (rs.next()) {
                value = rs.getObject(1);
            }

            // The commit is placed inside try so cleanup still runs if the query or the commit
            // fails.
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        if (value != null) {
            // A SQL NULL in the first column returns the default, the same as an empty result.
            return value.toString();
        } else {
            return default_value;
        }
    }

}
