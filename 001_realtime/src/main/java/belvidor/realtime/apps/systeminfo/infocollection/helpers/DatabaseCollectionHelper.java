/*
 * Holds SQL text for a fixed set of system-information queries, one map per database platform, and
 * runs such queries over JDBC to build Section and Property items. A caller gets the shared helper
 * from getInstance and asks getQuery for an EQuery's text. getQuery picks the text by the platform
 * JdbcManager reports for the default or a named data source. The caller then passes that text to
 * getPropertyBySectionStatistics or getSectionOnColumnForQuery, which open a connection, read
 * every row, commit and release it. getDataSourceDetailSection describes one data source from its
 * driver strategy and connection metadata, recording events instead of throwing when single
 * lookups fail. The static maps and platform set are filled once at class load and afterwards only
 * read.
 */
package belvidor.realtime.apps.systeminfo.infocollection.helpers;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import belvidor.realtime.apps.systeminfo.enums.EDatabasePlatform;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionFailed;
import belvidor.realtime.sdk.jdbc.ADriverStrategy;
import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.IBMDB2UniversalDriverStrategy;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Collaborator to help with collection of database information.
 */
public class DatabaseCollectionHelper {
    
    /**
     * Has the same text as the name of the data source class property that
     * getDataSourceDetailSection adds to its section.
     */
    public static final String PROPERTY_DATA_SOURCE_CLASS = "Class";

    /**
     * Private, so instances come only from getInstance, which creates a single shared helper held
     * in a static field.
     */
    private DatabaseCollectionHelper() {
    }

    /**
     * Passing null makes the two-argument form ask JdbcManager for the default platform instead of
     * a named data source's platform.
     */
    public String getQuery(EQuery query) throws XInfoCollection {
        return getQuery(query, null);
    }
    
    /**
     * Returns the query for the platform of the given data source, or of the default
     * data source if none is given.
     * @param query The query to look up.
     * @param datasource The data source name, or null for the default data source.
     * @return The platform specific query text.
     */
    public String getQuery(EQuery query, String datasource) throws XInfoCollection {
        String string_query = null;
        try {
            String db_platform_str = null;
            EDatabasePlatform db_platform = null;
            // A null name selects JdbcManager's default platform and any other name selects that
            // data source's platform. A SQLException from either lookup is wrapped by the catch at
            // the end of the method.
            if (datasource == null) {
                db_platform_str = JdbcManager.getDefaultDatabasePlatform().toString();
            } else {
                db_platform_str = JdbcManager.getDatabasePlatform(datasource).toString();
            }
            
            // Slashes are removed before matching, so a platform string such as DB2/LUW matches
            // the constant DB2LUW. A string that matches no constant makes valueOf throw
            // IllegalArgumentException, which this method does not catch.
            db_platform = EDatabasePlatform.valueOf(db_platform_str.replace("/", ""));
            
            // supported_db holds only SQL_SERVER and DB2LUW, so any other platform that valueOf
            // accepts stops here with XInfoCollection before reaching the switch.
            if (!supported_db.contains(db_platform)) {
                throw new XInfoCollection("Database platform not supported: " + db_platform.toString());
            }
            
            // Each supported platform reads its own map. The default branch leaves string_query
            // null, and the check below turns that into an exception.
            switch (db_platform) {
                case SQL_SERVER: {
                    string_query = sql_server_queries.get(query);
                    break;
                }
                case DB2LUW: {
                    string_query = db2luw_queries.get(query);
                    break;
                }
                default: {
                    break;
                }
            }
            // A null here means the chosen map has no entry for this query. The DB2LUW map has
            // none for SAP_FILTERS, RTFW_CONNECTION_PORTS, INDEX_FRAGMENTATION, EXPENSIVE_QUERIES
            // or FULL_TABLE_SCAN_OBJECTS, so requesting any of them on DB2LUW ends here.
            if (string_query == null) {
                throw new XInfoCollection("Query not found for db platform: " + query);
            }
            
            return string_query;
        } catch (SQLException se) {
            throw new XInfoCollection("Checking DB platform", se);
        }
    }

    /**
     * Run the query specified by <i>query</i> and return the result set as a List<Section>. The query should
     * return at least two columns. One the values of which will be used to split up the result set into different
     * sections. The other will be used as the property name. All remaining column values will be concatenated.
     *
     * The remaining columns are labelled by their column names, with _ replaced by spaces
     * and the first letter capitalised.
     *
     * @param section_column_name The name of a column, the values in which will form the sections.
     * @param property_column_name The name of a column that will form the properties in each section.
     * @param query The query that returns the result set from which the information should be derived.
     * @param datasource_name The data source to query, or null for the default data source.
     * @return The sections built from the result set.
     * @throws belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection
     */
    public List<Section> getPropertyBySectionStatistics(String section_column_name, String property_column_name, String query, String datasource_name)
            throws XInfoCollection {
        // Filled from the sections map only after all rows are read, so its order follows HashMap
        // iteration, not the order in which section values first appeared in the result set.
        List<Section> section_list = new ArrayList<Section>();
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {
            try {
                // Same choice as in getQuery: null uses JdbcManager's default connection, and any
                // other value uses the named data source's connection.
                if (datasource_name == null) {
                    cn = JdbcManager.getDefaultConnection();
                } else {
                    cn = JdbcManager.getConnection(datasource_name);
                }
                stmt = cn.createStatement();

                // The text runs as given, with no parameters. It has to be complete SQL, or a JDBC
                // call escape such as the {call ...} entries in the maps, that the driver accepts
                // through executeQuery.
                rs = stmt.executeQuery(query);
                ResultSetMetaData rsmd = rs.getMetaData();
                // Column indexes below run from 1 to num_columns inclusive, following JDBC's
                // 1-based numbering.
                int num_columns = rsmd.getColumnCount();

                // -1 means not yet found, since no JDBC column has that index. A name that matches
                // no column keeps -1, and the first getString with that index then raises
                // SQLException, which the outer catch wraps.
                int section_column = -1;
                int property_column = -1;

                // Array holding the formatted column/property names.
                String[] column_names = new String[num_columns + 1];

                // Names match case-insensitively and only the first matching column is taken for
                // each role, which matters for SELECT * joins that return the same name twice.
                // Because of the else-if, a column already chosen for the section is never also
                // chosen as the property column.
                for (int i = 1; i <= num_columns; i++) {
                    String orig_name = rsmd.getColumnName(i);
                    if (section_column < 0 && orig_name.equalsIgnoreCase(section_column_name)) {
                        section_column = i;
                    } else if (property_column < 0 && orig_name.equalsIgnoreCase(property_column_name)) {
                        property_column = i;
                    }
                    // A label is built for every column, including the section and property
                    // columns: the first character is upper-cased and underscores become spaces,
                    // so pin_len_min becomes Pin len min. Slot 0 of the array stays unused so
                    // indexes line up with JDBC columns.
                    column_names[i] = orig_name.substring(0, 1).toUpperCase() + orig_name.substring(1).replace('_', ' ');
                }

                // Keyed by the raw section value, so rows that share a value are merged into one
                // Section wherever they occur in the result set, even when the query does not
                // order by that column.
                Map<String, Section> sections = new HashMap<String, Section>();

                // Reassigned on every row, so it only carries the section that the current row
                // belongs to.
                Section current_section = null;

                while (rs.next()) {
                    String section_column_value = rs.getString(section_column);
                    String property_column_value = rs.getString(property_column);

                    // A section value seen before reuses its Section; a new value creates one and
                    // registers it, so each distinct value yields exactly one Section.
                    if (sections.containsKey(section_column_value)) {
                        current_section = sections.get(section_column_value);
                    } else {
                        // New section
                        current_section = new Section(section_column_value);
                        sections.put(section_column_value, current_section);
                    }

                    // Build the value string.
                    StringBuilder vs = new StringBuilder();
                    // Every other column is appended as its value, then its label in parentheses,
                    // then a space. With section column application and property column property,
                    // a row app1, timeout, 30, 1 yields property timeout with value 30 (Value) 1
                    // (Enabled) and a trailing space. A SQL NULL is appended as the text null.
                    for (int i = 1; i <= num_columns; i++) {
                        if (i != section_column && i != property_column) {
                            vs.append(rs.getString(i)).append(" (").append(column_names[i]).append(") ");
                        }
                    }

                    // One Property is created per row and named by the property column's value;
                    // how a Section treats two properties with the same name depends on
                    // addProperty.
                    current_section.addProperty(new Property(property_column_value, vs.toString()));

                }
                for (Section s : sections.values()) {
                    section_list.add(s);
                }
                // Commit runs only after every row was read without error. Cleanup in the finally
                // block runs on both paths, and a SQLException from commit or cleanup is wrapped
                // by the same catch as query errors.
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
            return section_list;

        } catch (SQLException se) {
            // The whole query text goes into the message so the failing statement can be
            // identified from the exception alone.
            throw new XInfoCollection("Error while performing query: " + query, se);
        }
    }

    /**
     * Run a query that will return list of key-value pairs that will conform to the Section structure. Each row in
     * result set will be added as a seperate Section.
     *
     * @param section_column_names used for naming the section.
     * @param query The query to run.
     * @param datasource_name The data source to query, or null for the default data source.
     * @return One section per row of the result set.
     * @throws XInfoCollection
     */
    public List<Section> getSectionOnColumnForQuery(String[] section_column_names, String query, String datasource_name) throws XInfoCollection {
        List<Section> section_list = new ArrayList<Section>();
        // Maps each requested name to its 1-based column index, or -1 until a result column with
        // that name is seen. The same values later mark which columns are kept out of the
        // properties.
        Map<String, Integer> section_name_column_reg = new HashMap<String, Integer>();
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String section_column_name = null;

        // The first array entry supplies the section name and any further entries add
        // parenthesised detail to it. An empty array is rejected before any connection is opened.
        if (section_column_names.length > 0) {
            section_column_name = section_column_names[0];

            for (String s : section_column_names) {
                // Repeated names collapse into one map key, so each is looked up and appended
                // once.
                section_name_column_reg.put(s, -1);
            }
        } else {
            throw new XInfoCollection("No section column names supplied to getSectionOnColumnForQuery");
        }
        try {
            try {
                // Same default-versus-named connection choice as in
                // getPropertyBySectionStatistics.
                if (datasource_name == null) {
                    cn = JdbcManager.getDefaultConnection();
                } else {
                    cn = JdbcManager.getConnection(datasource_name);
                }
                stmt = cn.createStatement();
                rs = stmt.executeQuery(query);
                ResultSetMetaData rsmd = rs.getMetaData();
                int num_columns = rsmd.getColumnCount();

                // Array holding the formatted column/property names.
                String[] column_names = new String[num_columns + 1];

                for (int i = 1; i <= num_columns; i++) {
                    // Result column names are lower-cased before lookup, so entries in
                    // section_column_names match only if they are lower case themselves.
                    String orig_name = rsmd.getColumnName(i).toLowerCase();
                    // A requested column keeps only its first index and gets no label. Every other
                    // column gets a label built as in getPropertyBySectionStatistics, so card_type
                    // becomes Card type.
                    if (section_name_column_reg.containsKey(orig_name)) {
                        if (section_name_column_reg.get(orig_name) == -1) {
                            section_name_column_reg.put(orig_name, i);
                        }
                    } else {
                        column_names[i] = orig_name.substring(0, 1).toUpperCase() + orig_name.substring(1).replace('_', ' ');
                    }
                }
                StringBuilder sb;
                while (rs.next()) {
                    sb = new StringBuilder();
                    // The name starts with the first requested column's value; a SQL NULL there is
                    // appended as the text null.
                    sb.append(rs.getString(section_name_column_reg.get(section_column_name)));

                    // The other requested columns follow in HashMap key order, not array order.
                    // With names node and sap and a row where node is N1 and sap is S1, the
                    // section is named N1 (S1).
                    for (String key : section_name_column_reg.keySet()) {
                        if (!key.equals(section_column_name)) {
                            sb.append(" (").append(rs.getString(section_name_column_reg.get(key))).append(")");
                        }
                    }

                    //New section
                    Section a_section = new Section(sb.toString());

                    // A view of the registered indexes, read while adding properties for this row.
                    Collection<Integer> col_values = section_name_column_reg.values();

                    for (int i = 1; i <= num_columns; i++) {
                        //Prevent columns that are in the section name being used as properties.
                        if (!col_values.contains(i) && column_names[i] != null) {
                            // Each remaining labelled column becomes one Property, with a SQL NULL
                            // shown as <Unknown> rather than null.
                            a_section.addProperty(new Property(column_names[i], rs.getString(i) == null ? "<Unknown>" : rs.getString(i)));
                        }
                    }
                    // Unlike getPropertyBySectionStatistics, nothing is merged: each row gives its
                    // own Section, even when two rows share the same name values, and the list
                    // keeps result-set order.
                    section_list.add(a_section);
                }

                // Same commit-then-cleanup order as the other query method, with failures of
                // either wrapped by the outer catch.
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
            return section_list;

        } catch (SQLException se) {
            throw new XInfoCollection("Error while performing: " + query, se);
        }
    }

    /**
     * server_name and port are not passed on; the two-argument form reads both from the data
     * source's driver strategy instead.
     */
    @Deprecated
    public Section getDataSourceDetailSection(String datasource_name, DataSource datasource, String server_name, String port) throws XInfoCollection {
        return getDataSourceDetailSection(datasource_name, datasource);
    }
    
    /**
     * Builds one Section named after the data source. Configured settings come from its driver
     * strategy, and a metadata probe over a fresh connection supplies the driver type, the
     * connected username and the current schema. Single lookup failures become text values plus
     * InfoCollectionFailed events rather than exceptions.
     */
    public Section getDataSourceDetailSection(String datasource_name, DataSource datasource) throws XInfoCollection {
        Section ds_section = new Section(datasource_name);
        try {
            // Server, port, database, username and encryption settings come from the strategy
            // rather than a live connection, so they are known even when no connection can be
            // opened. A SQLException from any of these calls jumps to the catch at the end.
            ADriverStrategy        driver_strategy    = JdbcManager.getDriverStrategy(datasource_name);
            // The reported class is that of the strategy's own DataSource object, not the
            // datasource argument.
            String                 datasource_class   = driver_strategy.getDataSource().getClass().getCanonicalName();
            String                 server_name        = driver_strategy.getServer();
            String                 port               = driver_strategy.getPort();
            String                 database           = driver_strategy.getDatabase();
            String                 username           = driver_strategy.getUsername();
            // Fixed from the configured username before metadata may replace that variable: no
            // configured username counts as trusted authentication.
            Boolean                trusted            = (username == null);
            // May be null, meaning the strategy reports no such setting; that case is shown as Not
            // Supported below.
            Boolean                encrypt_connections= driver_strategy.shouldEncryptConnections();
            String                 datasource_type;
            String                 current_schema;

            // A null result means no connection could be opened; the else branch then fills
            // placeholder text for type, schema and, when trusted, username.
            DatabaseMetaDataAdapter metadata = this.getMetadata(datasource_name);
            if (metadata != null) {
                // Each metadata call has its own try, so one failure still lets the others run. A
                // failure becomes a text value and an InfoCollectionFailed event that names the
                // data source.
                try {
                    datasource_type = metadata.getDriverName();
                } catch (SQLException e) {
                    datasource_type = "Error: Could not determine type.";
                    EventRecorder.recordEvent(new InfoCollectionFailed(
                                                      new AContext[]{new ExceptionContext(e)},
                                                      new Object[]{String.format("An error occurred while determining the type for the data source '%s'.", datasource_name)}));
                }
                try {
                    // The connection's reported user replaces the configured one in the Username
                    // property, while Trusted keeps the value worked out earlier.
                    username = metadata.getUserName();
                } catch (SQLException e) {
                    username = "Error: Could not determine username.";
                    EventRecorder.recordEvent(new InfoCollectionFailed(
                                                      new AContext[]{new ExceptionContext(e)},
                                                      new Object[]{String.format("An error occurred while determining the username for the data source '%s'.", datasource_name)}));
                }
                // The schema is read only for products the adapter supports. For other products
                // the text names the product, or Unknown when its name is null or cannot be read,
                // and no event is recorded.
                if (metadata.isDatabaseProductSupported()) {
                    try {
                        current_schema = metadata.getCurrentSchema();
                    } catch (SQLException e) {
                        current_schema = "Error: Could not determine schema.";
                        EventRecorder.recordEvent(new InfoCollectionFailed(
                                                      new AContext[]{new ExceptionContext(e)},
                                                      new Object[]{String.format("An error occurred while determining the schema for the data source '%s'.", datasource_name)}));
                    }
                } else {
                    String db_product_name = "Unknown";
                    try {
                        db_product_name = metadata.getDatabaseProductName();
                        if (db_product_name == null) { db_product_name = "Unknown"; }
                    } catch (SQLException e) { }
                    current_schema = String.format("Error: Unsupported database product '%s'", db_product_name);
                }
            } else {
                datasource_type = "Unable to determine driver, connection unavailable";
                current_schema = "Unable to determine schema, connection unavailable";
                // When no connection is available, a configured username is kept as it is. Only a
                // trusted setup, which has no configured name, gets the placeholder text.
                if (trusted) {
                    username = "Unable to determine username, connection unavailable";
                }
            }
            
            // The nine common properties are added in this fixed order whichever lookups failed,
            // because each failure was already replaced by text above.
            ds_section.addProperty(new Property("Type"      , datasource_type));
            ds_section.addProperty(new Property("Class"     , datasource_class));
            ds_section.addProperty(new Property("Server"    , server_name));
            ds_section.addProperty(new Property("Port"      , port));
            ds_section.addProperty(new Property("Database"  , database));
            ds_section.addProperty(new Property("Current Schema"   , current_schema));
            ds_section.addProperty(new Property("Username"  , username));
            ds_section.addProperty(new Property("Trusted authentication"
                                                    , trusted?"True":"False"));
            // A null Boolean means the setting is not reported; true and false map to Yes and No.
            String encrypt_connections_str = "Not Supported";
            if (encrypt_connections != null) {
                encrypt_connections_str = encrypt_connections?"Yes":"No";
            }
            ds_section.addProperty(new Property("Encrypt Connections"
                                                    , encrypt_connections_str));
            
            // Only the IBM DB2 universal driver strategy adds security properties, and only when
            // it reports a non-null mechanism.
            if (driver_strategy instanceof IBMDB2UniversalDriverStrategy) {
                Short security_mechanism = driver_strategy.getSecurityMechanism();
                if (security_mechanism != null) {
                    // The short code is shown through the strategy's enum description rather than
                    // as a raw number.
                    String security_mechanism_desc = IBMDB2UniversalDriverStrategy.ESecurityMechanism.getDescriptionOf(security_mechanism);
                    ds_section.addProperty(new Property("Security Mechanism", security_mechanism_desc));

                    Short encryption_algorithm = driver_strategy.getEncryptionAlgorithm();
                    // The algorithm is shown only when one is set and the mechanism equals
                    // ENCRYPTED_CREDENTIALS. Short.equals compares values, so separately boxed
                    // equal shorts still match.
                    if (encryption_algorithm != null
                        && security_mechanism.equals(IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getShortValue())) {
                        String encryption_algorithm_desc = IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.getDescriptionOf(encryption_algorithm);
                        ds_section.addProperty(new Property("Encryption Algorithm", encryption_algorithm_desc));
                    }
                }
            }
        } catch (SQLException e) {
            // A failure in the strategy lookups adds an error marker with an empty value. The
            // section is still returned with whatever was added before, and the exception is
            // recorded as an event instead of being thrown.
            ds_section.addProperty(new Property("Error retrieving datasource details",""));
            EventRecorder.recordEvent(new XInfoCollection("Database error while gathering datasource details for the " + datasource_name + " datasource", e));
        }
        return ds_section;
    }

    /**
     * Gets the <tt>DatabaseMetaDataAdapter</tt> for the specified data source, or null if no
     * connection could be obtained.
     * @param datasource_name The name of the data source
     */
    private DatabaseMetaDataAdapter getMetadata(String datasource_name) {
        // Stays null unless the adapter is created. If commit or cleanup throws after that, the
        // catch below swallows it and the adapter already built is still returned.
        DatabaseMetaDataAdapter metadata = null;
        try {
            Connection cn = null;
            try {
                // Opens a connection just for this probe, separate from the connections the query
                // methods open.
                cn       = JdbcManager.getConnection(datasource_name);
                metadata = new DatabaseMetaDataAdapter(cn.getMetaData());
                JdbcManager.commit(cn);
            } finally {
                // Releases the connection on every path, including when getMetaData throws before
                // the adapter exists.
                JdbcManager.cleanup(cn);
            }
        } catch(java.sql.SQLException e) {
        }
        return metadata;
    }

    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed helper.
     */
    private static volatile DatabaseCollectionHelper instance = null;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static DatabaseCollectionHelper getInstance() {
        // The first check avoids the lock once the helper exists. The second check, made under the
        // class lock, stops two threads that both saw null from each creating a helper.
        if (instance == null) {
            synchronized (DatabaseCollectionHelper.class) {
                if (instance == null) {
                    instance = new DatabaseCollectionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Releases the connection, statement and result set of a query (any may be null); a failure
     * to release them is reported as the collection's failure.
     */
    public static void cleanup(Connection cn, Statement stmt, ResultSet rs) throws XInfoCollection {
        try {
            // The same release that the query methods run in their finally blocks, but called on
            // its own for resources the caller holds.
            JdbcManager.cleanup(cn, stmt, rs);
        } catch (SQLException se) {
            throw new XInfoCollection("Error releasing the database resources", se);
        }
    }

    /**
     * Queries available per database platform.
     */
    public static enum EQuery {
        /**
         * Each constant is a key into both query maps. The SQL Server map has an entry for every
         * constant; the DB2LUW map has one for all but five of them.
         */
        AUDIT_TABLE_COUNT,      
        BIN_LIST_SUPPLIERS,
        CLASS_REGISTRY,
        CUSTOM_CLASSES,
        CARDS,
        CARDS_ACCOUNT_PROFS,
        CARDS_ACCOUNT_PROFS_ALLOWED_TRANS, 
        CARDS_ACCOUNT_PROFS_LIMITS_CLASSES,
        CARDS_ATTACHED_ACCOUNTS,
        CARD_PROFILES,
        CARD_SETS,
        TASKS,
        DB_PROPERTIES,
        PARTICIPANT_DB_PROPERTIES,
        HSM,
        HSM_SERVICE,
        HSM_PROPERTIES,
        CRYPTO_KEYS_DEA1,
        CRYPTO_KEYS_GENERIC,
        CRYPTO_KEY_GROUPS,
        CRYPTO_SECURE_CLIENTS,
        SRC_NODES,
        SINK_NODES,
        RECON_SCHEDULES,
        SINK_NODE_GROUPS,
        CONTROL_NODES,
        EXTERNAL_PROCESSING_NODES,
        ROUTES_SRC_CARD,
        ROUTES_BIN_LIST_SUPPLIER_PREFS,
        ROUTES_SRC_INSTITUTION,
        ROUTES_SINK_INSTITUTION, 
        ROUTES_DCC_PROVIDER,
        ROUTES_TRAN_PROFILE,
        INTERFACES,
        SAPS,
        SAPS_SSL,
        SAP_EXTERNAL_CERTIFICATES,
        SAP_FILTERS,
        EXTERNAL_CERTIFICATES,
        LOCAL_CERTIFICATES,
        ROOT_CERTIFICATES,
        CONNECTIONS,
        ATM_STATS,
        RTFW_CONNECTION_PORTS,
        TRAN_GROUPS,
        TXN_VOLUME_STATS,       
        TXN_TABLE_COUNT,        
        TXN_MAX_RETENTION,      
        TXN_SAF_COUNT,          
        TXN_DECLINED_FINANCIAL_ADVICE_COUNT,
        PC_CARD_COUNT,       
        PC_CARD_PROGRAMS,       
        SUPP_FRMWK_LOGGED_EVENTS,        
        SUPP_FRMWK_OPEN_EVENTS,          
        SUPP_FRMWK_CLEANABLE_EVENTS,     
        SUPP_FRMWK_MAX_RETENTION,        
        SUPP_FRMWK_ERROR_EVENTS,         
        SUPP_FRMWK_APP_HIGH_THRESHOLD,   
        SCH_JOB_FAILURES, 
        NIDS,
        PARTICIPANTS,
        TERM_APP_PARTICIPANT_MAPPED_CONFIG,
        INT_PARTICIPANT_MAPPED_CONFIG,
        SRC_NODES_NO_MAPPED_PARTICIPANT,
        SNK_NODES_NO_MAPPED_PARTICIPANT,
        SSL_TLS_CIPHER_SUITES,
        CA_NO_MAPPED_PARTICIPANT,
        CA_DCC_CONFIG_NO_MAPPED_PARTICIPANT,
        CA_DCC_CARD_TYPE_NO_MAPPED_PARTICIPANT,
        CA_DCC_RECEIPT_NO_MAPPED_PARTICIPANT,
        INDEX_FRAGMENTATION,
        EXPENSIVE_QUERIES,
        FULL_TABLE_SCAN_OBJECTS,
        BIN_LIST_GROUPS,
        SERVER_ID,
        ACTIVE_ACTIVE_LINK_CFG,
        ACTIVE_ACTIVE_QUEUE_CFG
    }
    
    /**
     * Checked by getQuery before its switch. A platform added here also needs a case in that
     * switch and its own map, or every lookup for it fails with Query not found.
     */
    private static Set<EDatabasePlatform> supported_db = new HashSet<EDatabasePlatform>();
    
    static {
        supported_db.add(EDatabasePlatform.SQL_SERVER);
        supported_db.add(EDatabasePlatform.DB2LUW);
    }
    
    /**
     * Filled only by the static initializer below and afterwards only read, by getQuery.
     */
    private static Map<EQuery, String> sql_server_queries;
    private static Map<EQuery, String> db2luw_queries;

    /* static initializer */
    static {
        // Each put below binds one EQuery to SQL Server text. A later put for the same key
        // replaces the earlier text.
        sql_server_queries = new HashMap<EQuery, String>();

        // Audit log row count.
        sql_server_queries.put(EQuery.AUDIT_TABLE_COUNT, "{call at_log_count_get()}");

        //NOLOCK is added to the queries so that no table locks are taken.
        sql_server_queries.put(EQuery.BIN_LIST_SUPPLIERS, 
                "SELECT bin_list_supplier FROM cp_bin_list_suppliers WITH (NOLOCK) ORDER BY bin_list_supplier");
        // The join to cfg_languages puts the default language's description in place of its code.
        // A profile whose default_lang has no language row is dropped by the inner join.
        sql_server_queries.put(EQuery.CARD_PROFILES,
                "SELECT card_prof, active, track1_format, seq_no_len, seq_no_off, track1_seq_no_offset, seq_no_reqd, pin_code_len, pin_code_offset, track1_pin_code_offset, cvv_offset, track1_cvv_offset, l.description, lang_len, lang_offset, pin_len_min, pin_len_max, ci_auth_id_rsp, ca_auth_id_rsp, pan_verify, check_exp_date, check_u_code, intervene_action, null_exp_date, seq_no_off_contactless, track1_seq_no_offset_contactless FROM cp_card_profiles cp WITH (NOLOCK)"
                + " INNER JOIN cfg_languages l WITH (NOLOCK) ON cp.default_lang = l.lang ORDER BY card_prof");
        // The left outer join keeps card sets that have no allowed cards, as one row with a NULL
        // card_type; otherwise there is one row per allowed card type.
        sql_server_queries.put(EQuery.CARD_SETS, 
                "SELECT a.card_set, b.card_type FROM cp_card_sets a WITH (NOLOCK) LEFT OUTER JOIN cp_allowed_cards b WITH (NOLOCK) ON a.card_set = b.card_set ORDER BY a.card_set");
        sql_server_queries.put(EQuery.CARDS, 
                "SELECT card, card_type, card_prof, foreign_card FROM cp_cards WITH (NOLOCK) ORDER BY card");
        // The inner join to cp_account_types adds each account type's name beside its code.
        sql_server_queries.put(EQuery.CARDS_ACCOUNT_PROFS,
                "SELECT ap.acct_prof, ap.acct_type, at.name, ap.intervene_processing, ap.draft_capture,ap.pin_req, ap.ca_auth, ap.signature_req, ap.manual_pan, ap.budget, ap.min_budget FROM cp_account_profiles ap WITH (NOLOCK)"
                + " INNER JOIN cp_account_types at WITH (NOLOCK) ON ap.acct_type = at.acct_type ORDER BY ap.acct_prof");
        sql_server_queries.put(EQuery.CARDS_ACCOUNT_PROFS_ALLOWED_TRANS, 
                "SELECT at.acct_prof, tt.trans_code, tt.trans_name FROM cp_allowed_trans at WITH (NOLOCK) INNER JOIN cfg_tran_names tt WITH (NOLOCK) ON at.trans_code = tt.trans_code ORDER BY at.acct_prof");
        // cp_limits is joined four times under different aliases, one per limit reference in the
        // profile, so each row carries all four sets of cash and goods limits. A profile missing
        // any of the four limit rows is dropped by the inner joins.
        sql_server_queries.put(EQuery.CARDS_ACCOUNT_PROFS_LIMITS_CLASSES,
                "SELECT lp.acct_prof, lp.limits_class,"
                + "lp.ci_local_auth_lim, ci_local_auth_lim.cash_auto, ci_local_auth_lim.goods_cash_auto, ci_local_auth_lim.goods_cash_interv,"
                + "lp.ci_offline_lim, ci_offline_lim.cash_auto, ci_offline_lim.goods_cash_auto, ci_offline_lim.goods_cash_interv,"
                + "lp.ca_local_auth_lim, ca_local_auth_lim.cash_auto, ca_local_auth_lim.goods_cash_auto, ca_local_auth_lim.goods_cash_interv,"
                + "lp.ca_offline_lim, ca_offline_lim.cash_auto, ca_offline_lim.goods_cash_auto, ca_offline_lim.goods_cash_interv "
                + "FROM cp_limits_profiles lp WITH (NOLOCK)"
                + "\tINNER JOIN cp_limits ci_local_auth_lim WITH (NOLOCK) ON lp.ci_local_auth_lim = ci_local_auth_lim.limit_id INNER JOIN cp_limits ci_offline_lim WITH (NOLOCK) ON lp.ci_offline_lim = ci_offline_lim.limit_id INNER JOIN cp_limits ca_local_auth_lim WITH (NOLOCK) ON lp.ca_local_auth_lim = ca_local_auth_lim.limit_id INNER JOIN cp_limits ca_offline_lim WITH (NOLOCK) ON lp.ca_offline_lim = ca_offline_lim.limit_id ORDER BY lp.limits_class");
        // Two inner joins resolve each card account's profile to its account type name, and the
        // results are ordered by card.
        sql_server_queries.put(EQuery.CARDS_ATTACHED_ACCOUNTS, 
                "SELECT a.card, a.acct_prof, at.name, a.totals_group FROM cp_accounts a WITH (NOLOCK) INNER JOIN cp_account_profiles ap WITH (NOLOCK) ON a.acct_prof = ap.acct_prof INNER JOIN cp_account_types at WITH (NOLOCK) ON ap.acct_type = at.acct_type ORDER BY a.card, at.name, a.totals_group");
        sql_server_queries.put(EQuery.CUSTOM_CLASSES,
                "SELECT unique_name, category, display_name,class_name, parameters, description FROM cfg_custom_classes WITH (NOLOCK)");
        sql_server_queries.put(EQuery.CLASS_REGISTRY,
                "SELECT application, class_name FROM cfg_class_registry WITH (NOLOCK) ORDER BY application, class_name");
        sql_server_queries.put(EQuery.TASKS   ,
                "SELECT task_name, task_type, command_port,heartbeat, downtime_in_secs, percentage_uptime, last_start_date,last_checked, state FROM tasks WITH (NOLOCK)");
        // Ordered by application only, so properties within one application come back in no set
        // order.
        sql_server_queries.put(EQuery.DB_PROPERTIES,  
                "SELECT application, property, value, enabled FROM cfg_system_properties WITH (NOLOCK) ORDER BY application");
        // The left outer join keeps properties whose participant_id has no participant row, giving
        // them a NULL participant_name.
        sql_server_queries.put(EQuery.PARTICIPANT_DB_PROPERTIES,  
                "SELECT p.participant_name, cfg.participant_id, cfg.application, cfg.property, cfg.value, cfg.enabled FROM"
                + " cfg_participant_properties AS cfg WITH (NOLOCK) LEFT OUTER JOIN participant AS p WITH (NOLOCK) ON p.participant_id = cfg.participant_id"
                + " ORDER BY cfg.application, p.participant_name");
        sql_server_queries.put(EQuery.HSM,
                "SELECT hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, hsm_secure_ip_port, enabled, profile, hsm_parameters, hsm_default, hsm_group, poll_period, service_queue_size, service_queue_timeout, device_timeout_short, device_timeout_long, device_timeout_manual FROM crypto_hsms WITH (NOLOCK)");
        sql_server_queries.put(EQuery.HSM_SERVICE,
                "SELECT hsm_name, hsm_type, hsm_group, priority, protocol, local_address, local_setup, remote_address, remote_setup, max_nr_conn, max_in_flight, setup_cmd FROM crypto_services_hsms WITH (NOLOCK)");
        sql_server_queries.put(EQuery.HSM_PROPERTIES, 
                "SELECT hsm_type, hsm_description, property, value, enabled FROM crypto_hsm_properties WITH (NOLOCK)");
        sql_server_queries.put(EQuery.CRYPTO_KEYS_DEA1,
                "SELECT name, parent, key_type, parity, single, empty, pin_block_format, key_space, created, updated, key_sub_type, variant_type, hsm_type, ibm_pin_scheme, storage_scheme, custom_class, additional_data, key_type_specific_info, extended_data, transport_format FROM crypto_dea1_keys WITH (NOLOCK)");
        sql_server_queries.put(EQuery.CRYPTO_KEYS_GENERIC,
                "SELECT name, parent, key_type, hsm_type, created, updated, extended_data FROM crypto_keys WITH (NOLOCK)");
        // Pairs each DEA1 key group with its member keys. Ordering is by key_index alone, so
        // members of different groups can interleave.
        sql_server_queries.put(EQuery.CRYPTO_KEY_GROUPS, 
                "SELECT name, group_type, sub_type, key_index, key_name FROM"
                +" crypto_dea1_group WITH (NOLOCK) JOIN crypto_dea1_key_group WITH (NOLOCK) ON name = group_name ORDER BY key_index");
        // In LIKE each underscore matches any single character. RIGHT(sap, LEN(sap) - 12) drops
        // the first 12 characters, the length of the prefix pattern, so a sap of _HSM_CLIENT_ABC
        // gives ABC as application.
        sql_server_queries.put(EQuery.CRYPTO_SECURE_CLIENTS,
                "SELECT sap, local_encryption_certificate, request_client_certificate, allow_null_client_certificate, trust_all_certificates, RIGHT(sap,LEN(sap)-12) application FROM pki_ssl_saps WITH (NOLOCK)"
                + " WHERE sap LIKE '_HSM_CLIENT_%'");
        // SELECT * over the join returns the node column of both tables, so the result holds two
        // columns with that name; the sink node query below does the same.
        sql_server_queries.put(EQuery.SRC_NODES, 
                "SELECT *  FROM tm_nodes a WITH (NOLOCK), tm_source_nodes b WITH (NOLOCK) WHERE a.node=b.node");
        sql_server_queries.put(EQuery.SINK_NODES, 
                "SELECT *  FROM tm_nodes a WITH (NOLOCK), tm_sink_nodes b WITH (NOLOCK) WHERE a.node=b.node");
        sql_server_queries.put(EQuery.RECON_SCHEDULES,
                "SELECT name, start_time, end_time, period FROM tm_recon_schedules WITH (NOLOCK)");
        // The left outer join keeps groups with no members, as one row with a NULL sink_node.
        sql_server_queries.put(EQuery.SINK_NODE_GROUPS, 
                "SELECT a.sink_node_group, b.sink_node FROM tm_sink_node_groups a WITH (NOLOCK) LEFT OUTER JOIN tm_sink_node_groups_map b WITH (NOLOCK) ON a.sink_node_group=b.sink_node_group ORDER BY a.sink_node_group, b.sink_node");
        sql_server_queries.put(EQuery.CONTROL_NODES,
                "SELECT control_node, source_node, sink_node  FROM tm_control_nodes WITH (NOLOCK) ORDER BY control_node, source_node, sink_node");
        sql_server_queries.put(EQuery.EXTERNAL_PROCESSING_NODES,
                "SELECT ext_proc_node, source_node, sink_node, processing_type, transaction_profile FROM tm_ext_proc_nodes WITH (NOLOCK) ORDER BY ext_proc_node, source_node, sink_node, processing_type, transaction_profile");
        // Ordered by routing group, then totals group, then transaction group.
        sql_server_queries.put(EQuery.ROUTES_SRC_CARD,
                "SELECT totals_group, routing_group, tran_group,draft_capture, node, sink_node_group FROM tm_routes WITH (NOLOCK) ORDER BY routing_group, totals_group, tran_group");
        sql_server_queries.put(EQuery.ROUTES_BIN_LIST_SUPPLIER_PREFS,
                "SELECT routing_group, bin_list_supplier, priority FROM tm_routing_priorities WITH (NOLOCK) ORDER BY routing_group, priority");
        sql_server_queries.put(EQuery.ROUTES_SRC_INSTITUTION,
                "SELECT institution, routing_group,draft_capture, node, sink_node_group FROM tm_routes_by_inst WITH (NOLOCK) ORDER BY institution");
        sql_server_queries.put(EQuery.ROUTES_SINK_INSTITUTION,
                "SELECT sink_node, institution,source_node FROM tm_routes_by_sink_inst WITH (NOLOCK) ORDER BY sink_node, institution");
        sql_server_queries.put(EQuery.ROUTES_DCC_PROVIDER,
                "SELECT dcc_routing_id, routing_group, draft_capture, sink_node, sink_node_group FROM tm_routes_by_dcc_provider WITH (NOLOCK) ORDER BY routing_group, dcc_routing_id");
        sql_server_queries.put(EQuery.ROUTES_TRAN_PROFILE,
                "SELECT profile, routing_group, draft_capture, sink_node, sink_node_group,priority FROM tm_routes_by_tran_profile WITH (NOLOCK) ORDER BY routing_group, profile");
        // The left outer join keeps transaction groups that have no definition rows.
        sql_server_queries.put(EQuery.TRAN_GROUPS, 
                "SELECT a.tran_group, b.tran_type, b.extended_tran_type FROM tm_tran_groups a WITH (NOLOCK) LEFT OUTER JOIN tm_tran_group_defn b WITH (NOLOCK) ON a.tran_group = b.tran_group ORDER BY b.tran_group, b.tran_type, b.extended_tran_type");
        // The inner join on node_interface = task_name adds the type of the task that runs each
        // node; a node with no matching task is dropped.
        sql_server_queries.put(EQuery.INTERFACES,
                "SELECT n.node, n.node_interface, n.source_node,n.sink_node, n.user_parameters, n.status_cond, t.task_type, n.extended_data FROM node n WITH (NOLOCK) INNER JOIN tasks t WITH (NOLOCK) ON n.node_interface = t.task_name");
        // The left join to node selects no columns of its own. The participant join adds
        // participant_name, which is NULL when participant_id matches no participant.
        sql_server_queries.put(EQuery.SAPS,
                "SELECT ns.node, ns.sap, ns.sap_type, ns.protocol, ns.address, ns.setup_data, ns.secure, ns.max_nr_conn, ns.msg_mode, ns.nr_active_conns, ns.participant_id, ns.destination_id, ns.enabled, p.participant_name, ns.startup_delay FROM node_saps ns WITH (NOLOCK)" 
                + " LEFT OUTER JOIN node n WITH (NOLOCK) ON ns.node = n.node LEFT OUTER JOIN participant p WITH (NOLOCK)"
                + 	" on ns.participant_id = p.participant_id ORDER BY ns.node, ns.sap");
        sql_server_queries.put(EQuery.SAPS_SSL,
                "SELECT sap, local_encryption_certificate, request_client_certificate,allow_null_client_certificate, trust_all_certificates FROM pki_ssl_saps WITH (NOLOCK) ORDER BY sap");
        sql_server_queries.put(EQuery.SAP_EXTERNAL_CERTIFICATES,
                "SELECT sap, external_certificate FROM pki_sap_external_certs WITH (NOLOCK) ORDER BY sap, external_certificate");
        sql_server_queries.put(EQuery.EXTERNAL_CERTIFICATES,
                "SELECT external_certificate, serial_number, signature, hardware_based, expiry_date FROM pki_external_certs WITH (NOLOCK) ORDER BY external_certificate");
        sql_server_queries.put(EQuery.LOCAL_CERTIFICATES,
                "SELECT local_certificate, ca_signed, certificate_type, hardware_based, expiry_date FROM pki_local_certs WITH (NOLOCK) ORDER BY local_certificate");
        sql_server_queries.put(EQuery.ROOT_CERTIFICATES,
                "SELECT ca_certificate, hardware_based, expiry_date FROM pki_ca_root_certs WITH (NOLOCK) ORDER BY ca_certificate");
        sql_server_queries.put(EQuery.CONNECTIONS,
                "SELECT sap, address, setup_data,direction, priority, demand, connect_timeout,"
                + "inactivity_timeout, connected FROM node_conns WITH (NOLOCK) ORDER BY sap, address");
        // Counts terminals per type name, using only rows with term_active=1; a type with no such
        // terminal yields no row.
        sql_server_queries.put(EQuery.ATM_STATS, 
                "SELECT tt.name, COUNT(*) FROM term t WITH (NOLOCK),term_type tt WITH (NOLOCK) WHERE t.term_type = tt.id "
                + " AND term_active=1 GROUP BY tt.name");
        // One row per recorded volume entry, oldest date_time first.
        sql_server_queries.put(EQuery.TXN_VOLUME_STATS,
                "SELECT date_time, delta FROM tm_tran_volumes WITH (NOLOCK) ORDER BY date_time");
        sql_server_queries.put(EQuery.TXN_TABLE_COUNT, "SELECT COUNT(*) FROM tm_tv_partition_info WITH (NOLOCK) WHERE state IN (1, 2)");
        // MAX over all nodes gives the longest retention period configured on any node.
        sql_server_queries.put(EQuery.TXN_MAX_RETENTION, "SELECT MAX(retention_period) FROM tm_nodes WITH (NOLOCK)");
        // Totals store-and-forward counts across all nodes; SUM over no rows returns NULL rather
        // than 0.
        sql_server_queries.put(EQuery.TXN_SAF_COUNT, "SELECT SUM(trans_in_sfwd) FROM tm_nodes WITH (NOLOCK)");
        // The window starts 14 days before the current date and time via DATEADD and GETDATE. The
        // DB2LUW form counts back from the start of the current date instead.
        sql_server_queries.put(EQuery.TXN_DECLINED_FINANCIAL_ADVICE_COUNT,
                "SELECT COUNT(*) FROM support_event_log WITH (NOLOCK) WHERE event_id = 4003 and DATE_TIME >=(DATEADD(DAY, -14, GETDATE()))");
        // Grouping also by issuer_nr keeps two issuers that share a name as separate rows.
        sql_server_queries.put(EQuery.PC_CARD_COUNT,
                "SELECT pi.issuer_name, pc.card_program, COUNT(*) as Count FROM pc_cards pc WITH (NOLOCK), pc_issuers pi WITH (NOLOCK) WHERE pc.issuer_nr = pi.issuer_nr"
                + " GROUP BY pi.issuer_name, pc.issuer_nr, pc.card_program ORDER BY pi.issuer_name");
        // pcp.* appends every pc_card_programs column after the issuer name and card program.
        sql_server_queries.put(EQuery.PC_CARD_PROGRAMS,
                "SELECT issuer_name, card_program, pcp.* FROM pc_issuers pi WITH (NOLOCK), pc_card_programs pcp WITH (NOLOCK)"
                + " WHERE pi.issuer_nr = pcp.issuer_nr ORDER BY issuer_name");
        // COUNT(event_nr) counts the rows whose event_nr is not NULL.
        sql_server_queries.put(EQuery.SUPP_FRMWK_LOGGED_EVENTS, "SELECT COUNT(event_nr) FROM support_event_log WITH (NOLOCK)");
        sql_server_queries.put(EQuery.SUPP_FRMWK_OPEN_EVENTS, "SELECT COUNT(event_nr) FROM support_event_log_open WITH (NOLOCK)");
        // A JDBC call escape, which the driver translates into its own stored procedure call
        // syntax; both maps hold the same text.
        sql_server_queries.put(EQuery.SUPP_FRMWK_CLEANABLE_EVENTS, "{call sf_supp_get_cleanable_evt()}");
        sql_server_queries.put(EQuery.SUPP_FRMWK_MAX_RETENTION, "SELECT MAX(retention_period) FROM support_event_interfaces WITH (NOLOCK)");
        // One row per entity with its count of matching events and the time of its latest one.
        sql_server_queries.put(EQuery.SUPP_FRMWK_ERROR_EVENTS, 
                "SELECT entity, COUNT(entity), MAX(date_time) FROM support_event_log WITH (NOLOCK) WHERE event_id IN (0,1,2,3,30) GROUP BY entity");
        // One row per entity with the time of its latest event that has event_id 31.
        sql_server_queries.put(EQuery.SUPP_FRMWK_APP_HIGH_THRESHOLD, 
                "SELECT entity, MAX(date_time) FROM support_event_log WITH (NOLOCK) WHERE event_id=31 GROUP BY entity");
        // Counts only finished runs, those with datetime_end set, whose result_value differs from
        // 10. Each process entity also gets the latest start time among those runs.
        sql_server_queries.put(EQuery.SCH_JOB_FAILURES,
                "SELECT process_entity, COUNT(result_value), MAX(datetime_begin) FROM pl_run WITH (NOLOCK)"
                + " WHERE datetime_end IS NOT NULL AND result_value<>10 GROUP BY process_entity");
        // Pipelines are grouped per participant, then per node, then listed by position; pipelines
        // with no participant have a NULL name.
        sql_server_queries.put(EQuery.NIDS, 
                "SELECT ip.name, ip.position_in_pipeline, ip.source_pipeline, ip.node, ip.integration_driver, ip.integration_driver_parameters, p.participant_name FROM"
                + " tm_integration_pipeline ip WITH (NOLOCK) LEFT OUTER JOIN participant p WITH (NOLOCK) ON ip.participant_id=p.participant_id ORDER BY p.participant_name, ip.node, ip.position_in_pipeline ASC");
        // Lists filters ordered by type and then position across all saps, not per sap.
        sql_server_queries.put(EQuery.SAP_FILTERS, 
                "SELECT nsf.sap_name, nsf.filter_name, nsf.filter_type, nsf.position FROM node_sap_filters nsf ORDER BY nsf.filter_type, nsf.position");
        // One row per participant with its contact and milestone date columns, sorted by name.
        sql_server_queries.put(EQuery.PARTICIPANTS, 
                "SELECT participant_id, participant_name, active_flag, address_1, address_2, city, "
                + "region_code, postal_code, country_code, contact_person, tel_1, tel_2, fax, email, "
                + "date_signed, date_certified, date_live FROM participant WITH (NOLOCK) ORDER BY participant_name ASC");
        // The left outer join keeps source-node mappings whose participant is missing, giving them
        // a NULL name.
        sql_server_queries.put(EQuery.TERM_APP_PARTICIPANT_MAPPED_CONFIG, 
                "SELECT psn.node, psn.source_node, psn.user_parameters, p.participant_name "
                + "FROM participants_source_nodes psn WITH (NOLOCK) LEFT OUTER JOIN participant p WITH (NOLOCK) "
                + "ON psn.participant_id = p.participant_id ORDER BY psn.source_node ASC");
        // The inner join keeps only nodes whose task has task_type 2. Two separate participant
        // joins resolve the source-side and sink-side participants, so both IDs and names appear,
        // NULL where unmapped.
        sql_server_queries.put(EQuery.INT_PARTICIPANT_MAPPED_CONFIG, 
                "SELECT n.node, psrc.participant_id, p1.participant_name, n.source_node, psnk.participant_id, p2.participant_name, n.sink_node "
                + "FROM node n WITH (NOLOCK) "
                + "INNER JOIN tasks t WITH (NOLOCK)"
                + "ON n.node_interface = t.task_name AND t.task_type = 2"
                + "LEFT OUTER JOIN participants_source_nodes psrc WITH (NOLOCK) "
                + "ON n.node = psrc.node LEFT OUTER JOIN participant p1 WITH (NOLOCK) "
                + "ON psrc.participant_id = p1.participant_id "
                + "LEFT OUTER JOIN participants_sink_nodes psnk WITH (NOLOCK)"
                + "ON n.sink_node = psnk.sink_node "
                + "LEFT OUTER JOIN participant p2 WITH (NOLOCK) "
                + "ON psnk.participant_id = p2.participant_id "
                + "ORDER BY n.node");
        // Returns source nodes that have no participants_source_nodes mapping and are also not the
        // source node of any node whose task has task_type 3.
        sql_server_queries.put(EQuery.SRC_NODES_NO_MAPPED_PARTICIPANT, 
                "SELECT tsrc.node "
                + "FROM tm_source_nodes tsrc WITH (NOLOCK) "
                + "WHERE NOT EXISTS("
                + "SELECT * "
                + "FROM participants_source_nodes psrc WITH (NOLOCK) "
                + "WHERE  tsrc.node = psrc.source_node ) "
                + "AND NOT EXISTS("
                + "SELECT * "
                + "FROM node n WITH (NOLOCK) "
                + "INNER JOIN tasks t WITH (NOLOCK) "
                + "ON n.node_interface = t.task_name AND t.task_type = 3 "
                + "WHERE tsrc.node = n.source_node)");
        // Returns sink nodes that appear in no participants_sink_nodes row.
        sql_server_queries.put(EQuery.SNK_NODES_NO_MAPPED_PARTICIPANT, 
                "SELECT tsnk.node "
                + "FROM tm_sink_nodes tsnk  WITH (NOLOCK) "
                + "WHERE NOT EXISTS("
                + "SELECT * "
                + "FROM participants_sink_nodes psnk WITH (NOLOCK) "
                + "WHERE tsnk.node = psnk.sink_node)");
        // The left outer join combined with p.participant_id IS NULL keeps acceptors whose
        // participant_id is NULL or matches no participant row.
        sql_server_queries.put(EQuery.CA_NO_MAPPED_PARTICIPANT, 
                "SELECT tca.card_acceptor "
                + "FROM tm_card_acceptor tca WITH (NOLOCK) "
                + "LEFT OUTER JOIN participant p WITH (NOLOCK) "
                + "ON (tca.participant_id = p.participant_id) "
                + "WHERE p.participant_id IS NULL");
        // Counts DCC settings that name a card acceptor or a terminal but no participant.
        sql_server_queries.put(EQuery.CA_DCC_CONFIG_NO_MAPPED_PARTICIPANT, 
                "SELECT COUNT(*) "
                + "FROM tm_dcc_cfg WITH (NOLOCK) "
                + "WHERE (participant_id IS NULL) "
                + "AND (card_acceptor IS NOT NULL OR term_id IS NOT NULL)");
        // This query and the next count rows in the DCC card type and receipt tables that name a
        // card acceptor but no participant.
        sql_server_queries.put(EQuery.CA_DCC_CARD_TYPE_NO_MAPPED_PARTICIPANT, 
                "SELECT COUNT(*) FROM tm_dcc_card_type_cfg WITH (NOLOCK) WHERE participant_id IS NULL "
                + "AND card_acceptor IS NOT NULL");
        sql_server_queries.put(EQuery.CA_DCC_RECEIPT_NO_MAPPED_PARTICIPANT, 
                "SELECT COUNT(*) FROM tm_dcc_receipt_cfg WITH (NOLOCK) WHERE participant_id IS NULL "
                + "AND card_acceptor IS NOT NULL");
        sql_server_queries.put(EQuery.SSL_TLS_CIPHER_SUITES,
                "SELECT cipher_suite, enabled FROM pki_ssl_cipher_suites WITH (NOLOCK) ORDER BY cipher_suite");
        // Reads SQL Server's query statistics views for the current database. Statement offsets
        // are byte positions in Unicode text, so they are halved, and one is added for SUBSTRING's
        // 1-based start; an end offset of -1 runs to the end of the text. Elapsed times are
        // microseconds, divided by 1,000,000 for the _in_S columns. Only the ten rows with the
        // most total logical reads are kept.
        sql_server_queries.put(EQuery.EXPENSIVE_QUERIES,
                "SELECT TOP 10 SUBSTRING(qt.TEXT, (qs.statement_start_offset/2)+1, " +
                "((CASE qs.statement_end_offset " +
                  "WHEN -1 THEN DATALENGTH(qt.TEXT) " +
                  "ELSE qs.statement_end_offset " +
                  "END - qs.statement_start_offset)/2)+1), " +
                "qs.execution_count, " +
                "qs.total_logical_reads, qs.last_logical_reads, " +
                "qs.total_logical_writes, qs.last_logical_writes, " +
                "qs.total_worker_time, " +
                "qs.last_worker_time, " +
                "qs.total_elapsed_time/1000000 total_elapsed_time_in_S, " +
                "qs.last_elapsed_time/1000000 last_elapsed_time_in_S, " +
                "qs.last_execution_time, " +
                "qp.query_plan " +
                "FROM sys.dm_exec_query_stats qs " +
                "CROSS APPLY sys.dm_exec_sql_text(qs.sql_handle) qt " +
                "CROSS APPLY sys.dm_exec_query_plan(qs.plan_handle) qp " +
                "WHERE qt.dbid = DB_ID() " +
                "ORDER BY qs.total_logical_reads DESC");
        // A later put below stores the same text under this key, and HashMap keeps only the last
        // value, so that later entry is the one returned.
        sql_server_queries.put(EQuery.BIN_LIST_GROUPS, 
                "SELECT p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name "
                + "FROM tm_dcc_bin_list_groups blg WITH (NOLOCK) LEFT OUTER JOIN participant p WITH (NOLOCK) "
                + "ON blg.participant_id=p.participant_id LEFT OUTER JOIN tm_dcc_bin_list_group_map blgmap WITH (NOLOCK) "
                + "ON blg.bin_list_group_name = blgmap.bin_list_group_name "
                + "ORDER BY p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name ASC");
        sql_server_queries.put(EQuery.SERVER_ID, "SELECT value FROM tm_server_id WITH (NOLOCK) WHERE name = 'belvidor.server_id'");
        // A later put below replaces this text with a three-column form, so getQuery never returns
        // this one.
        sql_server_queries.put(EQuery.RTFW_CONNECTION_PORTS,
                "SELECT 'tm_nodes',port_nr FROM tm_nodes WITH (NOLOCK)"
                + " UNION SELECT 'tasks',command_port FROM tasks WITH (NOLOCK)"
                + " UNION SELECT 'crypto_hsms',hsm_ip_port FROM crypto_hsms WITH (NOLOCK) WHERE hsm_group IS NOT NULL"
                + " UNION SELECT 'crypto_hsms',hsm_secure_ip_port FROM crypto_hsms WITH (NOLOCK) WHERE hsm_group IS NOT NULL"
                + " UNION SELECT 'pki_certmgr_config',service_port FROM pki_certmgr_config WITH (NOLOCK)"
                + " UNION SELECT 'pki_certmgr_config',command_port FROM pki_certmgr_config WITH (NOLOCK)"
                + " UNION SELECT 'node_saps',RIGHT(address, LEN(address) - CHARINDEX(',', address)) port_nr FROM node_saps WITH (NOLOCK) WHERE sap_type=1"
                + " UNION SELECT 'aa_lnk_cfg',RIGHT(server_connection_parameters, LEN(server_connection_parameters) - CHARINDEX(',', server_connection_parameters)) port_nr FROM aa_lnk_cfg WITH (NOLOCK)");
        // Lists tables that have an index with more than 6250 pages and at least 75 percent
        // average fragmentation. Each table gets one row with the highest fragmentation and page
        // count among its qualifying indexes. LIMITED is the scan mode passed to
        // dm_db_index_physical_stats.
        sql_server_queries.put(EQuery.INDEX_FRAGMENTATION, 
        		"SELECT OBJECT_NAME(object_id) AS 'table_name', MAX(avg_fragmentation_in_percent) as 'avg_fragmentation_in_percent', MAX(page_count) as 'page_count' "
        		+ "FROM sys.dm_db_index_physical_stats (DB_ID(), NULL, NULL, NULL, 'LIMITED') "
        		+ "WHERE page_count > 6250 AND avg_fragmentation_in_percent >= 75 "
        		+ "GROUP BY sys.dm_db_index_physical_stats.object_id");
        
        // Picks user tables (type U and not shipped with SQL Server) scanned more than once in the
        // last 14 days through a heap (index_id 0) or clustered index (index_id 1). They are
        // ranked by scans times pages. used_page_count * 8 gives kilobytes from 8 KB pages.
        sql_server_queries.put(EQuery.FULL_TABLE_SCAN_OBJECTS, 
        		"SELECT TOP 10 ISNULL(i.name, '(heap table)') AS index_name, so.name AS table_name, s.used_page_count * 8 AS index_size_kb, s.row_count, sis.user_seeks, sis.user_scans, sis.user_lookups, sis.user_updates, sis.last_user_scan "
        		+ "FROM sys.dm_db_index_usage_stats AS sis "
        		+ "JOIN sys.objects AS so ON so.object_id = sis.object_id "
        		+ "LEFT JOIN sys.indexes AS i ON i.object_id = sis.object_id AND i.index_id = sis.index_id "
        		+ "JOIN sys.dm_db_partition_stats AS s ON s.object_id = sis.object_id AND s.index_id = sis.index_id "
        		+ "WHERE sis.database_id = DB_ID() "
        		+ "AND sis.last_user_scan > DATEADD(DAY,-14,GETDATE()) "
        		+ "AND i.index_id IN (0,1) "
        		+ "AND so.type = 'U' "
        		+ "AND so.is_ms_shipped = 0 "
        		+ "AND sis.user_scans > 1 "
        		+ "ORDER BY (sis.user_scans * s.used_page_count) DESC");
       
        // This later put for BIN_LIST_GROUPS, with the SERVER_ID put after it, is the value
        // getQuery returns for these keys.
        sql_server_queries.put(EQuery.BIN_LIST_GROUPS, 
                "SELECT p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name "
                + "FROM tm_dcc_bin_list_groups blg WITH (NOLOCK) LEFT OUTER JOIN participant p WITH (NOLOCK) "
                + "ON blg.participant_id=p.participant_id LEFT OUTER JOIN tm_dcc_bin_list_group_map blgmap WITH (NOLOCK) "
                + "ON blg.bin_list_group_name = blgmap.bin_list_group_name "
                + "ORDER BY p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name ASC");
        sql_server_queries.put(EQuery.SERVER_ID, "SELECT value FROM tm_server_id WITH (NOLOCK) WHERE name = 'belvidor.server_id'");
        // Each UNION branch yields a source table label, a port and a description. For node_saps
        // and aa_lnk_cfg the port is the text after the first comma: host,1234 has LEN 9 and
        // CHARINDEX 5, so RIGHT takes 4 characters, 1234. With no comma CHARINDEX is 0 and the
        // whole text is kept. UNION drops identical rows.
        sql_server_queries.put(EQuery.RTFW_CONNECTION_PORTS,
                "SELECT 'tm_nodes', port_nr, node FROM tm_nodes WITH (NOLOCK)"
                + " UNION SELECT 'tasks', command_port, task_name FROM tasks WITH (NOLOCK)"
                + " UNION SELECT 'crypto_hsms', hsm_ip_port, hsm_description + ' Port' FROM crypto_hsms WITH (NOLOCK) WHERE hsm_group IS NOT NULL"
                + " UNION SELECT 'crypto_hsms', hsm_secure_ip_port, hsm_description + ' Secure Port' FROM crypto_hsms WITH (NOLOCK) WHERE hsm_group IS NOT NULL"
                + " UNION SELECT 'pki_certmgr_config', service_port, 'Certificate Manager Service Port' FROM pki_certmgr_config WITH (NOLOCK)"
                + " UNION SELECT 'pki_certmgr_config', command_port, 'Certificate Manager Command Port' FROM pki_certmgr_config WITH (NOLOCK)"
                + " UNION SELECT 'node_saps', RIGHT(address, LEN(address) - CHARINDEX(',', address)) port_nr, sap FROM node_saps WITH (NOLOCK) WHERE sap_type=1"
                + " UNION SELECT 'aa_lnk_cfg', RIGHT(server_connection_parameters, LEN(server_connection_parameters) - CHARINDEX(',', server_connection_parameters)) port_nr, entity FROM aa_lnk_cfg WITH (NOLOCK)");
        // Lists active-active nodes: a node row joins when its source or sink node is a tm_nodes
        // entry with is_active_active = 1. The left join leaves link settings NULL for nodes
        // without an aa_lnk_cfg row.
        sql_server_queries.put(EQuery.ACTIVE_ACTIVE_LINK_CFG,
                "SELECT n.node, aa.server_name, aa.server_nr, aa.client_connection_parameters, aa.server_connection_parameters, aa.leadership_election, aa.leadership_notification_freq, aa.leadership_vote_timeout, aa.leadership_vote_repeat_limit, aa.lost_leadership_timeout, aa.leadership_startup_delay, aa.redirect_saf_timeout "
                + "FROM tm_nodes tmn WITH(NOLOCK) "
                + "JOIN node n WITH(NOLOCK) ON (tmn.node = n.source_node or tmn.node = n.sink_node) "
                + "LEFT JOIN aa_lnk_cfg aa WITH(NOLOCK) ON n.node = aa.entity "
                + "WHERE tmn.is_active_active = 1");

        // Reads every message queue setting row without filtering.
        sql_server_queries.put(EQuery.ACTIVE_ACTIVE_QUEUE_CFG,
                "SELECT queue_id, entity, queue_name, queue_name_prefix, max_in_flight, timeout_period, transmission_limit, completed_msg_retention_period, aborted_msg_retention_period, undelivered_msg_drop_dead_age "
                + "FROM aa_msg_q_cfg WITH (NOLOCK)");

        // Keyed like the SQL Server map. WITH UR, DB2's uncommitted-read clause, takes the place
        // of the NOLOCK hints, and DB2 spellings such as LENGTH take the place of LEN.
        db2luw_queries = new HashMap<EQuery, String>();

        // Audit log row count.
        db2luw_queries.put(EQuery.AUDIT_TABLE_COUNT, "{call at_log_count_get()}");
        // WITH UR closes each statement and comes after ORDER BY, as DB2 requires for an isolation
        // clause.
        db2luw_queries.put(EQuery.BIN_LIST_SUPPLIERS, "SELECT bin_list_supplier FROM cp_bin_list_suppliers ORDER BY bin_list_supplier WITH UR");
        db2luw_queries.put(EQuery.CARD_PROFILES,
                "SELECT card_prof, active, track1_format, seq_no_len, seq_no_off, track1_seq_no_offset, seq_no_reqd, pin_code_len, pin_code_offset, track1_pin_code_offset, cvv_offset, track1_cvv_offset, l.description, lang_len, lang_offset, pin_len_min, pin_len_max, ci_auth_id_rsp, ca_auth_id_rsp, pan_verify, check_exp_date, check_u_code, intervene_action, null_exp_date, seq_no_off_contactless, track1_seq_no_offset_contactless FROM cp_card_profiles cp INNER JOIN cfg_languages l ON cp.default_lang = l.lang ORDER BY card_prof WITH UR");
        db2luw_queries.put(EQuery.CARD_SETS, "SELECT a.card_set, b.card_type FROM cp_card_sets a LEFT OUTER JOIN cp_allowed_cards b ON a.card_set = b.card_set ORDER BY a.card_set WITH UR");
        db2luw_queries.put(EQuery.CARDS, "SELECT card, card_type, card_prof, foreign_card FROM cp_cards ORDER BY card WITH UR");
        db2luw_queries.put(EQuery.CARDS_ATTACHED_ACCOUNTS, "SELECT a.card, a.acct_prof, at.name, a.totals_group FROM cp_accounts a INNER JOIN cp_account_profiles ap ON a.acct_prof = ap.acct_prof INNER JOIN cp_account_types at ON ap.acct_type = at.acct_type ORDER BY a.card, at.name, a.totals_group WITH UR");
        db2luw_queries.put(EQuery.CARDS_ACCOUNT_PROFS, 
                "SELECT ap.acct_prof, ap.acct_type, at.name, ap.intervene_processing, ap.draft_capture,ap.pin_req, ap.ca_auth, ap.signature_req, ap.manual_pan, ap.budget, ap.min_budget FROM cp_account_profiles ap INNER JOIN cp_account_types at ON ap.acct_type = at.acct_type ORDER BY ap.acct_prof WITH UR");
        db2luw_queries.put(EQuery.CARDS_ACCOUNT_PROFS_ALLOWED_TRANS, 
                "SELECT at.acct_prof, tt.trans_code, tt.trans_name FROM cp_allowed_trans at INNER JOIN cfg_tran_names tt ON at.trans_code = tt.trans_code ORDER BY at.acct_prof WITH UR");
        db2luw_queries.put(EQuery.CARDS_ACCOUNT_PROFS_LIMITS_CLASSES, 
                "SELECT lp.acct_prof, lp.limits_class,"
                + "lp.ci_local_auth_lim, ci_local_auth_lim.cash_auto, ci_local_auth_lim.goods_cash_auto, ci_local_auth_lim.goods_cash_interv,"
                + "lp.ci_offline_lim, ci_offline_lim.cash_auto, ci_offline_lim.goods_cash_auto, ci_offline_lim.goods_cash_interv,"
                + "lp.ca_local_auth_lim, ca_local_auth_lim.cash_auto, ca_local_auth_lim.goods_cash_auto, ca_local_auth_lim.goods_cash_interv,"
                + "lp.ca_offline_lim, ca_offline_lim.cash_auto, ca_offline_lim.goods_cash_auto, ca_offline_lim.goods_cash_interv "
                + "FROM cp_limits_profiles lp INNER JOIN cp_limits ci_local_auth_lim ON lp.ci_local_auth_lim = ci_local_auth_lim.limit_id INNER JOIN cp_limits ci_offline_lim ON lp.ci_offline_lim = ci_offline_lim.limit_id INNER JOIN cp_limits ca_local_auth_lim ON lp.ca_local_auth_lim = ca_local_auth_lim.limit_id INNER JOIN cp_limits ca_offline_lim ON lp.ca_offline_lim = ca_offline_lim.limit_id ORDER BY lp.limits_class WITH UR");
        db2luw_queries.put(EQuery.CUSTOM_CLASSES, "SELECT unique_name, category, display_name,class_name, parameters, description FROM cfg_custom_classes WITH UR");
        db2luw_queries.put(EQuery.CLASS_REGISTRY, "SELECT application, class_name FROM cfg_class_registry ORDER BY application, class_name WITH UR");
        db2luw_queries.put(EQuery.TASKS   , "SELECT task_name, task_type, command_port,heartbeat, downtime_in_secs, percentage_uptime, last_start_date,last_checked, state FROM tasks WITH UR");
        db2luw_queries.put(EQuery.DB_PROPERTIES, 
                "SELECT application, property, value, enabled FROM cfg_system_properties ORDER BY application WITH UR");
        db2luw_queries.put(EQuery.PARTICIPANT_DB_PROPERTIES, 
                "SELECT p.participant_name, cfg.participant_id, cfg.application, cfg.property, cfg.value, cfg.enabled FROM"
                + " cfg_participant_properties cfg LEFT OUTER JOIN participant p ON p.participant_id = cfg.participant_id"
                + " ORDER BY cfg.application, p.participant_name WITH UR");
        db2luw_queries.put(EQuery.HSM, "SELECT hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, hsm_secure_ip_port, enabled, profile, hsm_parameters, hsm_default, hsm_group, poll_period, service_queue_size, service_queue_timeout, device_timeout_short, device_timeout_long, device_timeout_manual FROM crypto_hsms WITH UR");
        db2luw_queries.put(EQuery.HSM_SERVICE, "SELECT hsm_name, hsm_type, hsm_group, priority, protocol, local_address, local_setup, remote_address, remote_setup, max_nr_conn, max_in_flight, setup_cmd FROM crypto_services_hsms WITH UR");
        db2luw_queries.put(EQuery.HSM_PROPERTIES, "SELECT hsm_type, hsm_description, property, value, enabled FROM crypto_hsm_properties WITH UR");
        db2luw_queries.put(EQuery.CRYPTO_KEYS_DEA1, "SELECT name, parent, key_type, parity, single, empty, pin_block_format, key_space, created, updated, key_sub_type, variant_type, hsm_type, ibm_pin_scheme, storage_scheme, custom_class, additional_data, key_type_specific_info, extended_data, transport_format FROM crypto_dea1_keys WITH UR");
        db2luw_queries.put(EQuery.CRYPTO_KEYS_GENERIC, "SELECT name, parent, key_type, hsm_type, created, updated, extended_data FROM crypto_keys WITH UR");
        db2luw_queries.put(EQuery.CRYPTO_KEY_GROUPS, "SELECT name, group_type, sub_type, key_index, key_name FROM crypto_dea1_group JOIN crypto_dea1_key_group ON name = group_name ORDER BY key_index WITH UR");
        // LENGTH is DB2's counterpart of LEN; the 12-character prefix is stripped as in the SQL
        // Server form.
        db2luw_queries.put(EQuery.CRYPTO_SECURE_CLIENTS, "SELECT sap, local_encryption_certificate, request_client_certificate, allow_null_client_certificate, trust_all_certificates, RIGHT(sap,LENGTH(sap)-12) application FROM pki_ssl_saps WHERE sap LIKE '_HSM_CLIENT_%' WITH UR");
        db2luw_queries.put(EQuery.SRC_NODES, "SELECT * FROM tm_nodes a, tm_source_nodes b WHERE (a.node = b.node) WITH UR");
        db2luw_queries.put(EQuery.SINK_NODES, "SELECT * FROM tm_nodes a, tm_sink_nodes b WHERE (a.node=b.node) WITH UR");
        db2luw_queries.put(EQuery.RECON_SCHEDULES, "SELECT name, start_time, end_time, period FROM tm_recon_schedules WITH UR");
        db2luw_queries.put(EQuery.SINK_NODE_GROUPS, "SELECT a.sink_node_group, b.sink_node FROM tm_sink_node_groups a LEFT OUTER JOIN tm_sink_node_groups_map b ON a.sink_node_group=b.sink_node_group ORDER BY a.sink_node_group, b.sink_node WITH UR");
        db2luw_queries.put(EQuery.CONTROL_NODES, "SELECT control_node, source_node, sink_node  FROM tm_control_nodes ORDER BY control_node, source_node, sink_node WITH UR");
        db2luw_queries.put(EQuery.EXTERNAL_PROCESSING_NODES, "SELECT ext_proc_node, source_node, sink_node, processing_type, transaction_profile FROM tm_ext_proc_nodes ORDER BY ext_proc_node, source_node, sink_node, processing_type, transaction_profile WITH UR");
        db2luw_queries.put(EQuery.ROUTES_BIN_LIST_SUPPLIER_PREFS, "SELECT routing_group, bin_list_supplier, priority FROM tm_routing_priorities ORDER BY routing_group, priority WITH UR");
        db2luw_queries.put(EQuery.ROUTES_SRC_CARD, "SELECT totals_group, routing_group, tran_group,draft_capture, node, sink_node_group FROM tm_routes ORDER BY routing_group, totals_group, tran_group WITH UR");
        db2luw_queries.put(EQuery.ROUTES_SRC_INSTITUTION, "SELECT institution, routing_group,draft_capture, node, sink_node_group FROM tm_routes_by_inst ORDER BY institution WITH UR");
        db2luw_queries.put(EQuery.ROUTES_SINK_INSTITUTION, "SELECT sink_node, institution,source_node FROM tm_routes_by_sink_inst ORDER BY sink_node, institution WITH UR");
        db2luw_queries.put(EQuery.ROUTES_DCC_PROVIDER, "SELECT dcc_routing_id, routing_group, draft_capture, sink_node, sink_node_group FROM tm_routes_by_dcc_provider ORDER BY routing_group, dcc_routing_id WITH UR");
        db2luw_queries.put(EQuery.ROUTES_TRAN_PROFILE, "SELECT profile, routing_group, draft_capture, sink_node, sink_node_group,priority FROM tm_routes_by_tran_profile ORDER BY routing_group, profile WITH UR");
        db2luw_queries.put(EQuery.TRAN_GROUPS, "SELECT a.tran_group, b.tran_type, b.extended_tran_type FROM tm_tran_groups a LEFT OUTER JOIN tm_tran_group_defn b ON a.tran_group = b.tran_group ORDER BY b.tran_group, b.tran_type, b.extended_tran_type WITH UR");
        db2luw_queries.put(EQuery.INTERFACES, "SELECT n.node, n.node_interface, n.source_node,n.sink_node, n.user_parameters, n.status_cond, t.task_type, n.extended_data FROM node n INNER JOIN tasks t ON n.node_interface = t.task_name WITH UR");
        db2luw_queries.put(EQuery.SAPS, 
                "SELECT ns.node, ns.sap, ns.sap_type, ns.protocol, ns.address, ns.setup_data, ns.secure, ns.max_nr_conn, ns.msg_mode, ns.nr_active_conns, ns.participant_id, ns.destination_id, ns.enabled, p.participant_name, ns.startup_delay FROM node_saps ns LEFT OUTER JOIN node n"
                + " ON ns.node = n.node LEFT OUTER JOIN participant p ON ns.participant_id = p.participant_id ORDER BY ns.node, ns.sap WITH UR");
        db2luw_queries.put(EQuery.SAPS_SSL, 
                "SELECT sap, local_encryption_certificate, request_client_certificate,allow_null_client_certificate, trust_all_certificates FROM pki_ssl_saps ORDER BY sap WITH UR");
        db2luw_queries.put(EQuery.SAP_EXTERNAL_CERTIFICATES, 
                "SELECT sap, external_certificate FROM pki_sap_external_certs ORDER BY sap, external_certificate WITH UR");
        db2luw_queries.put(EQuery.EXTERNAL_CERTIFICATES,
                "SELECT external_certificate, serial_number, signature, hardware_based, expiry_date FROM pki_external_certs"
                + " ORDER BY external_certificate WITH UR");
        db2luw_queries.put(EQuery.LOCAL_CERTIFICATES, 
                "SELECT local_certificate, ca_signed, certificate_type, hardware_based, expiry_date "
                + "FROM pki_local_certs ORDER BY local_certificate WITH UR");
        db2luw_queries.put(EQuery.ROOT_CERTIFICATES, 
                "SELECT ca_certificate, hardware_based, expiry_date FROM pki_ca_root_certs ORDER BY ca_certificate WITH UR");
        db2luw_queries.put(EQuery.CONNECTIONS, 
                "SELECT sap, address, setup_data,direction, priority, demand, connect_timeout,"
                + "inactivity_timeout, connected FROM node_conns ORDER BY sap, address WITH UR");
        db2luw_queries.put(EQuery.ATM_STATS, 
                "SELECT tt.name, COUNT(*) FROM term t, term_type tt WHERE t.term_type = tt.id"
                + " AND term_active=1 GROUP BY tt.name WITH UR");
        db2luw_queries.put(EQuery.TXN_VOLUME_STATS, 
                "SELECT date_time, delta FROM tm_tran_volumes ORDER BY date_time WITH UR");
        db2luw_queries.put(EQuery.TXN_TABLE_COUNT, "SELECT COUNT(*) FROM tm_tv_partition_info WHERE state IN (1, 2) WITH UR");
        db2luw_queries.put(EQuery.TXN_MAX_RETENTION, "SELECT MAX(retention_period) FROM tm_nodes WITH UR");
        db2luw_queries.put(EQuery.TXN_SAF_COUNT, "SELECT SUM(trans_in_sfwd) FROM tm_nodes WITH UR");
        // current date - 14 DAYS is DB2 date arithmetic counted from the start of today, with no
        // time of day included.
        db2luw_queries.put(EQuery.TXN_DECLINED_FINANCIAL_ADVICE_COUNT,
                "SELECT COUNT(*) from support_event_log"
                + " WHERE event_id = 4003 AND date_time >= (current date - 14 DAYS) WITH UR");
        db2luw_queries.put(EQuery.PC_CARD_COUNT,
                "SELECT pi.issuer_name, pc.card_program, COUNT(*) as Count FROM pc_cards pc, pc_issuers pi"
                + " WHERE pc.issuer_nr = pi.issuer_nr GROUP BY pi.issuer_name, pc.issuer_nr, pc.card_program ORDER BY pi.issuer_name WITH UR");
        db2luw_queries.put(EQuery.PC_CARD_PROGRAMS,
                "SELECT issuer_name, card_program, pcp.* FROM pc_issuers pi,"
                + "\tpc_card_programs pcp WHERE pi.issuer_nr = pcp.issuer_nr ORDER BY issuer_name WITH UR");
        db2luw_queries.put(EQuery.SUPP_FRMWK_LOGGED_EVENTS, "SELECT COUNT(event_nr) FROM support_event_log WITH UR");
        db2luw_queries.put(EQuery.SUPP_FRMWK_OPEN_EVENTS, "SELECT COUNT(event_nr) FROM support_event_log_open WITH UR");
        db2luw_queries.put(EQuery.SUPP_FRMWK_CLEANABLE_EVENTS, "{call sf_supp_get_cleanable_evt()}");
        db2luw_queries.put(EQuery.SUPP_FRMWK_MAX_RETENTION, "SELECT MAX(retention_period) FROM support_event_interfaces WITH UR");
        db2luw_queries.put(EQuery.SUPP_FRMWK_ERROR_EVENTS,
                "SELECT entity, COUNT(entity), MAX(date_time) FROM support_event_log"
                        + " WHERE event_id IN (0,1,2,3,30) GROUP BY entity WITH UR");
        db2luw_queries.put(EQuery.SUPP_FRMWK_APP_HIGH_THRESHOLD, 
                "SELECT entity, MAX(date_time) FROM support_event_log WHERE event_id=31 GROUP BY entity WITH UR");
        db2luw_queries.put(EQuery.SCH_JOB_FAILURES,
                "SELECT process_entity, COUNT(result_value), MAX(datetime_begin) FROM pl_run"
                    +" WHERE datetime_end IS NOT NULL AND result_value<>10 GROUP BY process_entity WITH UR");
        db2luw_queries.put(EQuery.NIDS, 
                "SELECT ip.name, ip.position_in_pipeline, ip.source_pipeline, ip.node, ip.integration_driver, ip.integration_driver_parameters, p.participant_name FROM"
                + " tm_integration_pipeline ip LEFT OUTER JOIN participant p ON ip.participant_id=p.participant_id ORDER BY p.participant_name, ip.node, ip.position_in_pipeline ASC WITH UR");
        db2luw_queries.put(EQuery.PARTICIPANTS, 
                "SELECT participant_id, participant_name, active_flag, address_1, address_2, city, "
                + "region_code, postal_code, country_code, contact_person, tel_1, tel_2, fax, email, "
                + "date_signed, date_certified, date_live FROM participant ORDER BY participant_name ASC WITH UR");
        db2luw_queries.put(EQuery.TERM_APP_PARTICIPANT_MAPPED_CONFIG, 
                "SELECT psn.node, psn.source_node, psn.user_parameters, p.participant_name "
                + "FROM participants_source_nodes psn LEFT OUTER JOIN participant p "
                + "ON psn.participant_id = p.participant_id ORDER BY psn.source_node WITH UR");
        // Same joins as the SQL Server form: only nodes whose task has task_type 2, with
        // source-side and sink-side participants resolved separately.
        db2luw_queries.put(EQuery.INT_PARTICIPANT_MAPPED_CONFIG, 
                "SELECT n.node, psrc.participant_id, p1.participant_name, n.source_node, psnk.participant_id, p2.participant_name, n.sink_node "
                + "FROM node n INNER JOIN tasks t ON n.node_interface = t.task_name AND t.task_type = 2 "
                + "LEFT OUTER JOIN participants_source_nodes psrc ON n.node = psrc.node "
                + "LEFT OUTER JOIN participant p1 "
                + "ON psrc.participant_id = p1.participant_id "
                + "LEFT OUTER JOIN participants_sink_nodes psnk "
                + "ON n.sink_node = psnk.sink_node "
                + "LEFT OUTER JOIN participant p2 "
                + "ON psnk.participant_id = p2.participant_id ORDER BY n.node WITH UR");
        // Same two NOT EXISTS conditions as the SQL Server form, written without table hints.
        db2luw_queries.put(EQuery.SRC_NODES_NO_MAPPED_PARTICIPANT,
                "SELECT tsrc.node FROM tm_source_nodes tsrc "
                + "WHERE NOT EXISTS("
                + "SELECT * FROM participants_source_nodes psrc "
                + "WHERE tsrc.node = psrc.source_node) "
                + "AND NOT EXISTS("
                + "SELECT * FROM node n "
                + "INNER JOIN tasks t ON n.node_interface = t.task_name AND t.task_type = 3 "
                + "WHERE tsrc.node = n.source_node) WITH UR");
        db2luw_queries.put(EQuery.SNK_NODES_NO_MAPPED_PARTICIPANT,
                "SELECT tsnk.node FROM tm_sink_nodes tsnk "
                + "WHERE NOT EXISTS("
                + "SELECT * FROM participants_sink_nodes psnk "
                + "WHERE tsnk.node = psnk.sink_node) WITH UR");
        // Anti-join by left outer join and IS NULL, as in the SQL Server form.
        db2luw_queries.put(EQuery.CA_NO_MAPPED_PARTICIPANT,
                "SELECT tca.card_acceptor FROM tm_card_acceptor tca LEFT OUTER JOIN participant p "
                + "ON tca.participant_id = p.participant_id WHERE p.participant_id IS NULL WITH UR");
        db2luw_queries.put(EQuery.CA_DCC_CONFIG_NO_MAPPED_PARTICIPANT,
                "SELECT COUNT(*) FROM tm_dcc_cfg WHERE (participant_id IS NULL) "
                + "AND (card_acceptor IS NOT NULL OR term_id IS NOT NULL) WITH UR");
        db2luw_queries.put(EQuery.CA_DCC_CARD_TYPE_NO_MAPPED_PARTICIPANT,
                "SELECT COUNT(*) "
                + "FROM tm_dcc_card_type_cfg "
                + "WHERE participant_id IS NULL AND card_acceptor IS NOT NULL WITH UR");
        db2luw_queries.put(EQuery.CA_DCC_RECEIPT_NO_MAPPED_PARTICIPANT,
                "SELECT COUNT(*) FROM tm_dcc_receipt_cfg WHERE participant_id IS NULL "
                + "AND card_acceptor IS NOT NULL WITH UR");
        db2luw_queries.put(EQuery.SSL_TLS_CIPHER_SUITES,
                "SELECT cipher_suite, enabled FROM pki_ssl_cipher_suites ORDER BY cipher_suite WITH UR");
        db2luw_queries.put(EQuery.BIN_LIST_GROUPS,
                "SELECT p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name "
                + "FROM tm_dcc_bin_list_groups blg LEFT OUTER JOIN participant p "
                + "ON blg.participant_id=p.participant_id LEFT OUTER JOIN tm_dcc_bin_list_group_map blgmap "
                + "ON blg.bin_list_group_name = blgmap.bin_list_group_name "
                + "ORDER BY p.participant_name, blg.bin_list_group_name, blgmap.bin_list_name ASC WITH UR");
        db2luw_queries.put(EQuery.SERVER_ID, 
                "SELECT value FROM tm_server_id WHERE name = 'belvidor.server_id' WITH UR");
        // Unlike the SQL Server form, this reads aa_lnk_cfg directly with no join. It returns
        // entity where that form returns node, and it includes rows whether or not their node is
        // marked active-active.
        db2luw_queries.put(EQuery.ACTIVE_ACTIVE_LINK_CFG,
                "SELECT entity, server_name, server_nr, client_connection_parameters, server_connection_parameters, "
                + "leadership_election, leadership_notification_freq, leadership_vote_timeout, leadership_vote_repeat_limit, lost_leadership_timeout,"
                + "leadership_startup_delay, redirect_saf_timeout "
                + "FROM aa_lnk_cfg WITH UR");

        // Same unfiltered queue settings as the SQL Server entry, under uncommitted read.
        db2luw_queries.put(EQuery.ACTIVE_ACTIVE_QUEUE_CFG,
                "SELECT queue_id, entity, queue_name, queue_name_prefix, max_in_flight, timeout_period, transmission_limit, completed_msg_retention_period, aborted_msg_retention_period, undelivered_msg_drop_dead_age "
                + "FROM aa_msg_q_cfg WITH UR");
    }
}
