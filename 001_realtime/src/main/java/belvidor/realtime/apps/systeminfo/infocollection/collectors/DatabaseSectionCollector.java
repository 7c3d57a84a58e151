package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.ValueProperty;
import belvidor.realtime.apps.systeminfo.infocollection.proactivemonitoring.ProactiveMonitoringFlag;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.ADatabaseInfoCollectionStrategy;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.SQLServerInfoCollectionStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public class DatabaseSectionCollector extends ASectionCollector {
    /** Name of this section as it appears in the system info text file. */
    public static final String SECTION_DATABASE = "Database Information";

    /** Name of the schemas section as it appears in the system info text file. */
    public static final String SECTION_SCHEMAS = "Schemas";
    
    public static final String SECTION_FRAGMENTATION = "Large Tables With High Index Fragmentation";
    
    /** All the known/supported data sources. */
    public enum EDataSource {
        REALTIME,
        OFFICE,
        POSTCARD,
        BELVIDOR_OFFICE,
        TOKENSERVER
    }
    
    /**
     * Derive the names of the data sources as they appear in the
     * configuration.  These don't always match the JNDI names.
     *
     * @return Map with enum ID as the key and configuration name as the value.
     */
    public static Hashtable<EDataSource, String> initCfgDataSourceNames() {
        // Each key maps to the name used in configuration option names. Both office sources share
        // "Office".
        Hashtable<EDataSource, String> ds_names = new Hashtable<EDataSource, String>();
        ds_names.put(EDataSource.REALTIME,         "Realtime");
        ds_names.put(EDataSource.POSTCARD,         "PostCard");
        ds_names.put(EDataSource.OFFICE,           "Office");
        ds_names.put(EDataSource.BELVIDOR_OFFICE, "Office");
        ds_names.put(EDataSource.TOKENSERVER,      "TokenServer");
        return ds_names;
    }
    
    /*
     * Maps each known data source to its JNDI name, used to match the
     * bindings found in JNDI.
     */
    private static final Map<EDataSource, String> MAP_DATA_SOURCES = initDataSourceMap();
    
    private static Map<EDataSource, String> initDataSourceMap() {
        Hashtable<EDataSource, String> data_sources = new Hashtable<EDataSource, String>();
        // The realtime JNDI name comes from JdbcManager, while the others are fixed strings. Each
        // value must be distinct for lookupDataSource to be unambiguous.
        data_sources.put(EDataSource.REALTIME,         JdbcManager.getRealtimeDataSourceName());
        data_sources.put(EDataSource.POSTCARD,         "postcard");
        data_sources.put(EDataSource.OFFICE,           "office");
        data_sources.put(EDataSource.TOKENSERVER,      "tokenserver");
        data_sources.put(EDataSource.BELVIDOR_OFFICE, "belvidor_office");
        return data_sources;
    }
    
    @Override
    protected ArrayList<ASystemInfoPlugIn.ConfigOption> getConfigOptions() {
        ArrayList<ASystemInfoPlugIn.ConfigOption> config_options = new ArrayList<ASystemInfoPlugIn.ConfigOption>();
        config_options.add(GeneralSectionCollector.CFG_LEGACY_GENERAL_SECTION);
        return config_options;
    }
    
    /**
     * Builds a generic, error Property object that is added to any "General Entry" section.
     *
     * @param error_name The name for this property set to an appropriate error string.
     * @param error_message The value for this property set to an appropriate error string.
     * @param info_entry_name A string denoting the name of the section to which this error property
     *        is added.  This name will appear in the suggestion text.
     * @return an error property object.
     */
    protected Property createGeneralEntryErrorProperty(String error_name, String error_message, String info_entry_name) {
        Property error = new Property(
                error_name,
                error_message,
                
                "There was an error retrieving the information for this entry (" +
                info_entry_name + ").  Please see the Realtime Monitor or " +
                "application event log which may contain information regarding " +
                "the cause of the problem."
                );

        // The ERROR severity lets monitoring find and flag this property.
        error.putMetaData("severity", ProactiveMonitoringFlag.ESeverity.ERROR);
        return error;
    }
    
    /**
     * Collects all the necessary information for this section
     * (database properties, schema information, schema specific
     * items, etc).
     */
    @Override
    public Section collect() throws XInfoCollection {
        Section database_section = new Section(SECTION_DATABASE);
        //create a mapping of the datasource enums to their equivalents in app/system config
        Hashtable<EDataSource, String> data_source_names = initCfgDataSourceNames();
        
        //============================================
        //
        //          Append Database Information
        //
        //============================================
        try {
        	ADatabaseInfoCollectionStrategy db_strategy = ADatabaseInfoCollectionStrategy.getStrategy(getConfig());
        	// With the legacy general section enabled, database-level information is not added
        	// here. The strategy is still obtained, so a failure in getStrategy is still reported.
        	if (getConfig().getBooleanOption("LegacyGeneralSection") == false) {
        		database_section.addSection(db_strategy.getDatabaseInformation());
        	}
        } catch (Exception e) {
            // Anything that is not already an XInfoCollection is wrapped before recording, so the
            // event log always receives an XInfoCollection.
            if (e instanceof XInfoCollection == false) {
                EventRecorder.recordEvent(new XInfoCollection("An unexpected exception occurred", e));
            } else {
                EventRecorder.recordEvent(e);
            }
            
            database_section.addProperty(createGeneralEntryErrorProperty(
                    "Collection Error",
                    "Could not collect Database Information.",
                    SECTION_DATABASE
                    ));
            
            //set the severity to error to give us a unique signature we can use for verification
            database_section.putMetaData("severity", ProactiveMonitoringFlag.ESeverity.ERROR);
        }
        
        Section databases_section = new Section(SECTION_SCHEMAS);
        
        //============================================
        //
        //         Append Schema Specific Information
        //
        //============================================
        ArrayList<EDataSource> data_sources = (ArrayList<EDataSource>) determineAvailableDataSources();
        boolean sql_2008_or_above = false;

        for (EDataSource data_source : data_sources) {
            try {
                // The strategy is chosen by the JNDI name of this source, not by its configuration
                // name.
                ADatabaseInfoCollectionStrategy strategy = ADatabaseInfoCollectionStrategy.getStrategy(getConfig(), MAP_DATA_SOURCES.get(data_source));

                // The section is attached before it is filled. If a later step throws, the partly
                // filled section stays in the output alongside the "Missing Schema" error
                // property.
                Section db_section = new Section(strategy.getDatabaseName() + "." + strategy.getSchema());
                databases_section.addSection(db_section);
    
                for (ValueProperty<String> property : strategy.getDBMSProperties()) {
                    //the product version is only checked for SQL Server strategies
                    
                    if (strategy instanceof SQLServerInfoCollectionStrategy &&
                        property.getName().equals("DBMS Product Version")) {
                        
                        //check if this is SQL 2008 or above, as this enables us
                        //to collect the Expensive Queries section
                        if (Integer.parseInt(property.getValue().split("\\.")[0]) >= 10) { //check major version number
                            // The flag is never reset inside the loop. Once any SQL Server source
                            // reports version 10 or above, expensive queries are also collected
                            // for every SQL Server source processed after it.
                            sql_2008_or_above = true;
                        }
                    }  
                    
                    db_section.addProperty(property);
                }
    
                for (AInfoItem item : strategy.getPlatformSpecificInformation()) {
                    db_section.addChildItem(item);
                }

                //apply any special tweaking that's needed for a particular database platform
                if (strategy instanceof SQLServerInfoCollectionStrategy){
                    //get the name of the config option to check if we want to do the mammoth task of getting the fragmentation
                    String config_option = "ChkDbTableFragmentation" + data_source_names.get(data_source); //get the name of the config option
                    
                    // Fragmentation runs only when this option is set. Full-scan objects are
                    // always collected for SQL Server, and expensive queries only once the version
                    // flag is set.
                    if(getConfig().getBooleanOption(config_option))
                        db_section.addSection(getFragmentation(data_source.name()));

					//append information on Full Table Scanned Objects
					db_section.addSection(getFullScanObjects(data_source.name()));
					//append information on A few of the Top Expensive Queries
					if (sql_2008_or_above) db_section.addSection(getExpensiveQueries(data_source.name()));
                }
            } catch (Exception e) {
                // A failure for one data source is recorded and turned into an error property. The
                // loop then carries on with the remaining sources.
                if (e instanceof XInfoCollection == false) {
                    EventRecorder.recordEvent(new XInfoCollection("An unexpected exception occurred", e));
                } else {
                    EventRecorder.recordEvent(e);
                }

                databases_section.addProperty(createGeneralEntryErrorProperty(
                        "Missing Schema",
                        "Could not collect schema information for the data source (" +
                        data_source.name() + ")",
                        "Schema"
                        ));
            }
        }

        // The schemas section is attached only when it holds something, so an empty "Schemas"
        // heading is never written.
        if (databases_section.numberOfChildItems() > 0) {
            database_section.addSection(databases_section);
        }

        //ensure we don't return an empty section
        return (database_section.numberOfChildItems() > 0) ? database_section : null;
    }
    
    /**
	 * This collects information on the top ten most expensive queries
	 */
	protected Section getExpensiveQueries(String datasource_name) throws XInfoCollection {

		Section db_expensive_queries = null;

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			boolean rs_empty = true;
			int count = 1;
			// The section is created before the connection is opened, so even a query that returns
			// no rows still yields a titled, empty section.
			db_expensive_queries = new Section("Top 10 Expensive Queries");
			cn = JdbcManager.getConnection(datasource_name);
			stmt = cn.createStatement();
			//create instance of db helper to collect the query
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.EXPENSIVE_QUERIES));

			while (rs.next()) {
				rs_empty = false;
				Section query = new Section("Query - " + count);
				// get column values
				String query_name = rs.getString(1);
				// JDBC getLong returns 0 for SQL NULL, so a missing counter is shown as "0".
				long execution_count = rs.getLong(2);
				long total_logical_reads = rs.getLong(3);
				long last_logical_reads = rs.getLong(4);
				long total_logical_writes = rs.getLong(5);
				long last_logical_writes = rs.getLong(6);
				long total_worker_time = rs.getLong(7);
				long last_worker_time = rs.getLong(8);
				long total_elapsed_time = rs.getLong(9);
				long last_elapsed_time = rs.getLong(10);
				// add information about the query.
				query.addProperty(new Property("Query Name", query_name));
				query.addProperty(new Property("Execution Count", execution_count + ""));
				query.addProperty(new Property("Total Logical Reads", total_logical_reads + ""));
				query.addProperty(new Property("Last Logical Reads", last_logical_reads + ""));
				query.addProperty(new Property("Total Logical Writes", total_logical_writes + ""));
				query.addProperty(new Property("Last Logical Writes", last_logical_writes + ""));
				query.addProperty(new Property("Total Worker Time", total_worker_time + ""));
				query.addProperty(new Property("Last Worker Time", last_worker_time + ""));
				query.addProperty(new Property("Total Elapsed Time in Seconds", total_elapsed_time + ""));
				query.addProperty(new Property("Last Elapsed Time in Seconds", last_elapsed_time + ""));
				db_expensive_queries.addSection(query);
				count++;
			}

		} catch (SQLException se) {
			// SQLException is wrapped so that collect() records it and reports only this schema as
			// missing.
			throw new XInfoCollection("Error reading Realtime database properties", se);

		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return db_expensive_queries;
	}

	/**
	 * This collects information about fragmentation of database indexes
	 */
	protected Section getFragmentation(String datasource_name) throws XInfoCollection
    {
        Section db_frag = null;
        
        Connection cn = null;
    	Statement stmt = null;
        ResultSet rs = null;
        try {
            boolean rs_empty = true;
            db_frag = new Section(SECTION_FRAGMENTATION);
            cn = JdbcManager.getConnection(datasource_name);
            stmt = cn.createStatement();
            //create instance of db helper to collect the query
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        	rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.INDEX_FRAGMENTATION));

            while(rs.next()){
                rs_empty = false;
                //get column values
                String table_name = rs.getString(1);
                float frag_percent = rs.getFloat(2);
                //add names and fragmentation percentage to property list
                db_frag.addProperty(new Property(table_name,String.format("%s%%",frag_percent)));
            }

            if (rs_empty) {
                db_frag.addProperty(new Property(
                        "No database index was found with a percentage fragmentation over 75%.\n", ""));
            }
            
            // The commit comes before cleanup in finally, which closes the connection, statement
            // and result set whether or not the query succeeded.
            JdbcManager.commit(cn, stmt, rs);
        }
        catch (SQLException se) {
        	throw new XInfoCollection("Error reading Realtime database properties", se);
        }
        finally {
        	DatabaseCollectionHelper.cleanup(cn, stmt, rs);
        }
        return db_frag;
    }
	
	/**
	 * This collects information of Full Scanned objects in the database
	 * @throws XInfoCollection
	 */
    protected Section getFullScanObjects(String datasource) throws XInfoCollection {

		Section db_fs_objects = null;

		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			boolean rs_empty = true;
			int count = 1;
            db_fs_objects = new Section("Top 10 Full Table Scanned Objects");
            // The name passed in is the enum name, such as "REALTIME", not the JNDI name used for
            // discovery.
            cn = JdbcManager.getConnection(datasource);
			stmt = cn.createStatement();
			
			//create instance of db helper to collect the query
			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.FULL_TABLE_SCAN_OBJECTS));

			while (rs.next()) {
				rs_empty = false;
				Section fs_object = new Section("Object " + count);
				// get column values
				String index_name = rs.getString(1);        //index name
                String table_name = rs.getString(2);        //table name
                // getInt returns 0 for SQL NULL.
                int index_size_kb = rs.getInt(3);           //index size kb
                int row_count = rs.getInt(4);               //Row count 
                int user_seeks = rs.getInt(5);              //User seeks 
                int user_scans = rs.getInt(6);              //User scans 
                int user_lookups = rs.getInt(7);            //User lookups
                int user_updates = rs.getInt(8);            //User updates 
                Date last_user_scan = rs.getDate(9);        //last use scan 
				// add information about the object.
				fs_object.addProperty(new Property("Index Name", index_name + ""));
                fs_object.addProperty(new Property("Table Name", table_name + ""));
                fs_object.addProperty(new Property("Index Size(kb)", index_size_kb + ""));
                fs_object.addProperty(new Property("Row Count", row_count + ""));
                fs_object.addProperty(new Property("User Seeks", user_seeks + ""));
                fs_object.addProperty(new Property("User Scans", user_scans + ""));
                fs_object.addProperty(new Property("User Lookups", user_lookups + ""));
                fs_object.addProperty(new Property("User Updates", user_updates + ""));
                // Concatenation turns a null date into the text "null" rather than throwing.
                fs_object.addProperty(new Property("Last User Scan", last_user_scan + ""));
				count++;
				db_fs_objects.addSection(fs_object);
			}
				
			if (rs_empty){
				db_fs_objects.addProperty(new Property(
						"No objects underwent a Full Table Scan.\n",
						""));
			}

			JdbcManager.commit(cn, stmt, rs);

		} catch (SQLException se) {
			throw new XInfoCollection("Error reading Realtime database properties", se);

		} finally {
			DatabaseCollectionHelper.cleanup(cn, stmt, rs);
		}

		return db_fs_objects;
	}
    
    private static Collection<EDataSource> determineAvailableDataSources() throws XInfoCollection {
        ArrayList<EDataSource> sources = new ArrayList<EDataSource>();
        
        try {
            InitialContext ctx = new InitialContext(JdbcManager.getContextEnvironment());
            // Only bindings at the root of the context ("") are listed.
            NamingEnumeration<Binding> binding_list = ctx.listBindings("");
            while (binding_list.hasMoreElements()) {
                // The bound object is cast to the SDK's own Binding type, and its name is compared
                // with the JNDI names in MAP_DATA_SOURCES. A binding whose name matches no entry
                // is skipped without error.
                String data_source_name = ((belvidor.realtime.sdk.xml.jndi.Binding)binding_list.next().getObject()).getName();
                
                // Every enum value is tested against each binding, so a data source is added once
                // for each binding that carries its JNDI name. The order of the result follows the
                // binding order, not the enum order.
                for (EDataSource ds : MAP_DATA_SOURCES.keySet()) {
                    if (data_source_name.equals(MAP_DATA_SOURCES.get(ds))) {
                        sources.add(ds);
                    }
                }
            }
        } catch (NamingException e) {
            // A naming failure aborts the whole schema phase, because collect() does not catch
            // this outside its per-source loop.
            throw new XInfoCollection(
                    "Could not access binding information from JNDI",
                    e
                    );
        }
        
        //delete "belvidor_office" data source if "office" data source exists
		if (sources.contains(EDataSource.OFFICE) && sources.contains(EDataSource.BELVIDOR_OFFICE)){
			// Both office variants map to the configuration name "Office", so keeping both would
			// produce two schema sections for one office database and two reads of the same
			// "ChkDbTableFragmentationOffice" option. BELVIDOR_OFFICE is kept only when it is the
			// sole office binding found.
			sources.remove(EDataSource.BELVIDOR_OFFICE);
		}
        
        return sources;

    }
    
    /**
     * Establishes which data source a data source name refers to.
     *
     * @param data_source_name The name of the data source (must exist in the
     *        Map in order to return a non-null value).
     *
     * @return The enumeration representation of the data source, or null if
     *         no mapping exists for the data source name passed into the
     *         method.
     */
    public static EDataSource lookupDataSource(String data_source_name) {
        // Hashtable iteration order is unspecified. This is deterministic only because each value
        // is distinct. Returns null when no value matches.
        for (EDataSource data_source : MAP_DATA_SOURCES.keySet()) {
            if (MAP_DATA_SOURCES.get(data_source).equals(data_source_name)) {
                return data_source;
            }
        }
        
        return null;
    }
}
