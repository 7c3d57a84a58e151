package belvidor.realtime.apps.systeminfo.infocollection.strategy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Base for strategies that collect system information from the realtime database and JNDI, each as
 * a tree of Section and Property items. Every database method opens its own realtime connection,
 * commits, and cleans up in a finally block, so one failing method does not leave a connection
 * open for the next.
 */
public abstract class AOSInfoCollectionStrategy
{
    /**
     * Shared by both certificate methods to render expiry dates as year-month-day, for example
     * 2031-07-15. SimpleDateFormat keeps internal state while formatting, so this single static
     * instance is only correct if calls do not overlap across threads.
     */
    public static final SimpleDateFormat EXPIRY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * This method gets general realtime statistics from the database.
     * @return The statistics section.
     * @throws XInfoCollection
     */
    protected Section getRealtimeStatistics() throws XInfoCollection
    {
        // Built up section by section over one connection and one Statement. Each result set is
        // closed before the next query reuses rs, and whatever rs holds last is handed to commit
        // and cleanup.
        Section stats_section = new Section("Statistics");  
                
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // The helper supplies the SQL text for each EQuery constant, so the column positions read
        // below depend on those queries.
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();        
        
        try
        {
            Section term_section;
            SimpleDateFormat txn_date_format;
            
            try
            {
            	// Any SQLException from here to the commit skips the remaining sections and is
            	// wrapped in XInfoCollection, so the caller gets either the full statistics
            	// section or none.
            	cn = JdbcManager.getRealtimeConnection();
            	stmt = cn.createStatement();
            	
                //////////////////
                // Terminal stats     
                //////////////////
            	                
            	rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.ATM_STATS));
            	term_section = new Section("Active Terminals");
                stats_section.addSection(term_section);

            	// A flag is used instead of checking the section's child count, because the
            	// fallback property is needed only when the loop read no rows.
            	boolean no_terminals = true;

                while (rs.next())
                {
                    no_terminals = false;
                    term_section.addProperty(new Property(rs.getString(1), rs.getString(2)));
                }
                
                // A placeholder property keeps the section from rendering empty when the query
                // returns no terminals.
                if (no_terminals)
                {
                    term_section.addProperty(
                        new Property("No terminals found", ""));
                }

                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // Audit trail stats
                ///////////////////
                
                CallableStatement at_callable_stmt = 
                    cn.prepareCall(db_helper.getQuery(DatabaseCollectionHelper.EQuery.AUDIT_TABLE_COUNT));
                // This CallableStatement is a second statement on the same connection. Only its
                // result set reaches commit and cleanup, not the statement itself.
                rs = at_callable_stmt.executeQuery();
                
                Section audit_section = new Section("Audit Trail");
                stats_section.addSection(audit_section);

                while (rs.next())
                {                  
                    String max_id = rs.getString(1);
                    // A null first column is taken to mean no audit rows; any other value is
                    // reported as the record count as is.
                    if (max_id == null)
                    {
                        //collect results
                        audit_section.addProperty(
                            new Property("No audit records found.", ""));
                    }
                    else
                    {
                        //collect results
                        audit_section.addProperty(
                            new Property("Audit Trail Records - Number of Records", max_id));
                    }
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // TXN volumes per month
                ///////////////////
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_VOLUME_STATS));
                Section txn_section = new Section("Transaction volume history");
                stats_section.addSection(txn_section);
                
                // Rows are bucketed by calendar month. For example, rows dated 2023-03-02 and
                // 2023-03-28 with deltas 10 and 5 both map to "2023-03", which gets 15.
                txn_date_format = new SimpleDateFormat("yyyy-MM");
                // A TreeMap keeps the months in key order. Because the keys are zero-padded
                // yyyy-MM strings, that is also chronological order.
                Map<String, Integer> volumes = new TreeMap<String, Integer>();
                boolean no_txn_volumes = true;                
                
                while(rs.next())
                {
                	no_txn_volumes = false;
                	// A null date in column 1 would make format throw NullPointerException, which
                	// is not caught here. getInt turns a SQL null delta into 0.
                	Date txn_date = rs.getDate(1);
                	int delta = rs.getInt(2);
                	String txn_month = txn_date_format.format(txn_date);
                	
                	// Deltas for the same month are summed in an int, so a very large total could
                	// overflow without any error.
                	if (volumes.containsKey(txn_month))
                	{
                		int sum_delta = volumes.get(txn_month);
                		sum_delta += delta;
                		volumes.put(txn_month, sum_delta);
                	}
                	else
                	{
                		volumes.put(txn_month, delta);
                	}                	
                }
                
                if (no_txn_volumes)
                {
                	txn_section.addProperty(
                			new Property("No Transactions found", ""));
                }
                else
                {
                	// Each month becomes one property in ascending month order, with the summed
                	// volume as its value.
                	for(Map.Entry<String, Integer> ve: volumes.entrySet())
                	{
                		txn_section.addProperty(new Property(ve.getKey(), String.valueOf(ve.getValue())));
                	}
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                ///////////////////
                // TXN TABLE COUNTS
                ///////////////////                
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_TABLE_COUNT));
                // The table count, retention, store-and-forward and declined-advice rows all go
                // into the transaction section, after the monthly volumes.
                while (rs.next())
                {                  
                    txn_section.addProperty(
                        new Property("Active Transaction Tables", rs.getString(1))
                    );
                }               
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_MAX_RETENTION));
                while (rs.next())
                {
                	// A null count or retention is shown as "0" so the property value is never
                	// null.
                	String txn_tables_reten = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_tables_reten = rs.getString(1);
                	}
                    txn_section.addProperty(
                        new Property("Transaction Table Retention Period", txn_tables_reten)
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_SAF_COUNT));
                while (rs.next())
                {
                	String txn_saf = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_saf = rs.getString(1);
                	}
                	
                    txn_section.addProperty(
                        new Property("Transactions in Store-and-forward", txn_saf)
                    );
                }                               
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.TXN_DECLINED_FINANCIAL_ADVICE_COUNT));
                while (rs.next())
                {
                	String txn_declined_fin_adv = "0";
                	if(rs.getString(1) != null)
                	{
                		txn_declined_fin_adv = rs.getString(1);
                	}
                	
                    txn_section.addProperty(
                        new Property("Declined Advice Messages With Financial Impact (0120, 0220 or 0420)", txn_declined_fin_adv)
                    );
                }            
                
                if (rs != null)
                {
                    rs.close();
                }
                
                //////////////////////////////
                // Support Framework stats     
                /////////////////////////////
                
                Section supp_frmwk_section = new Section("Support Framework");
                stats_section.addSection(supp_frmwk_section);
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_LOGGED_EVENTS));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Logged Support Events", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_OPEN_EVENTS));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Open Support Events", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                // A third statement on the connection. Like the audit call above, only its result
                // set is closed here.
                CallableStatement callable_stmt = null;
                
                callable_stmt = 
                    cn.prepareCall(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_CLEANABLE_EVENTS));
                rs = callable_stmt.executeQuery();
                
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Support Events Eligible for Cleaning", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_MAX_RETENTION));
                while (rs.next())
                {
                    supp_frmwk_section.addProperty(
                        new Property("Support Event Retention Period", rs.getString(1))
                    );
                }
                
                if (rs != null)
                {
                    rs.close();
                }

                Section software_failues_section = 
                    new Section("Software Failure Events");
                supp_frmwk_section.addSection(software_failues_section);
                
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_ERROR_EVENTS));
                
                while (rs.next())
                {
                    software_failues_section.addProperty(
                        new Property(rs.getString(1), 
                        		rs.getString(2) + ", last was " + rs.getString(3))
                        );
                }
                
                // The child count tells whether any failure rows were added, so a placeholder is
                // added when there were none.
                if (software_failues_section.numberOfChildItems() == 0)
                {
                    software_failues_section.addProperty(
                        new Property("No software failures", ""));
                }
                
                if (rs != null)
                {
                    rs.close();
                }
                
                Section app_queue_section = 
                    new Section("Event 31's (App Queue High Threshold)");
                supp_frmwk_section.addSection(app_queue_section);
                
                // Both this and the failure section read column 2 or 3 with getString and
                // concatenate it, so a SQL null shows up as the text "null".
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SUPP_FRMWK_APP_HIGH_THRESHOLD));
                
                while (rs.next())
                {
                    app_queue_section.addProperty(
                        new Property(rs.getString(1), "last: " + rs.getString(2))
                    );
                }
                
                // Placeholder added when no application queue went over its high threshold.
                if (app_queue_section.numberOfChildItems() == 0)
                {
                    app_queue_section.addProperty(
                        new Property("No applications exceeded their thresholds", ""));
                }      
                
                // This commit covers only reads. It runs just before cleanup in the finally block,
                // which also runs on error.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        catch(SQLException se)
        {
            throw new XInfoCollection(
                "Error reading statistics data from database", 
                 se);
        }
        
        return stats_section;         
    }
    
    /**
     * This method gets the data source bindings from JNDI.
     * @return A section holding one sub-section per data source.
     * @throws XInfoCollection
     */
    protected Section getRealtimeBindings() throws XInfoCollection
    {               
        // One sub-section is added for each JNDI binding that resolves to a DataSource. Other
        // bound objects are skipped.
        Section bindings_section = new Section("Data sources");        
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
        
        try
        {
            // The context is built from the environment JdbcManager supplies, so it looks at the
            // same naming tree the JDBC layer uses.
            InitialContext ctx = new InitialContext(JdbcManager.getContextEnvironment());
            NamingEnumeration<Binding> binding_list = ctx.listBindings("");

            while (binding_list.hasMoreElements())
            {
                Binding b = binding_list.next();
                // Each bound object is cast to the SDK Binding type to get the name to look up.
                // Any other type throws ClassCastException, which the NamingException catch does
                // not handle.
                belvidor.realtime.sdk.xml.jndi.Binding binding = (belvidor.realtime.sdk.xml.jndi.Binding)b.getObject();
                String datasource_name = binding.getName();
                // This is a second lookup by the name in the binding, which returns the actual
                // data source object.
                Object o = ctx.lookup(datasource_name);
 
                if(o instanceof DataSource)
                {
                    Section sub_section = 
                    	db_helper.getDataSourceDetailSection
                    		(datasource_name, (DataSource)o);
                    bindings_section.addSection(sub_section);
                }
 
            }
        }
        catch (NamingException e)
        {
            throw new XInfoCollection(
                "Could not access binding information from JNDI", e);
        }
       
        return bindings_section;
    }
        
    /**
     * This method gets Node Integration Driver info from the database.
     * @return The driver sections, keyed by node plus "SOURCE" or "SINK", then by participant name.
     * @throws XInfoCollection 
     */
    protected TreeMap<String, HashMap<String, List<Section>>> 
    	getRealtimeNIDInfo() throws XInfoCollection
    {
    	// Outer key is the node name with "SOURCE" or "SINK" appended. Inner key is the
    	// participant name, and the list keeps the rows in query order.
    	TreeMap<String, HashMap<String, List<Section>>> nids = new TreeMap<String, HashMap<String, List<Section>>>();
    	Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;    
    	
    	try
    	{
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
    			
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
    			rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.NIDS));
    			
    			while (rs.next())
    			{
    				String nid_name = rs.getString(1);
    				int position_in_pipeline = rs.getInt(2);
    				int source_pipeline = rs.getInt(3);
    				String node = rs.getString(4);
    				String integration_driver = rs.getString(5);
    				String integration_driver_parameters = rs.getString(6);
    				String participant_name = rs.getString(7);

    				Section nid_section = new Section(nid_name);
    				nid_section.addProperty(new Property("Position in Pipeline", 
    						String.valueOf(position_in_pipeline)));
    				nid_section.addProperty(new Property("Integration Driver", 
    						integration_driver));
    				nid_section.addProperty(new Property("Integration Driver Parameters", 
    						integration_driver_parameters));

    				// Only a value of 1 counts as a source pipeline; any other value, including a
    				// SQL null read as 0, gives "SINK". For example, node "N1" with value 1 gives
    				// the key "N1SOURCE".
    				String key = node + ((source_pipeline == 1) ? "SOURCE" : "SINK");

    				HashMap<String, List<Section>> int_drivers = nids.get(key);
    				if (int_drivers == null)
    				{
    					int_drivers = new HashMap<String, List<Section>>();
    					nids.put(key, int_drivers);
    				}

    				// Rows with a null participant name are grouped together under the HashMap's
    				// null key.
    				List<Section> nid_sections = int_drivers.get(participant_name);

    				if (nid_sections == null)
    				{
    					nid_sections = new ArrayList<Section>();
    					int_drivers.put(participant_name, nid_sections);
    				}
    				nid_sections.add(nid_section);
    			}
    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    		
    		return nids;
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection(
    				"Error reading Node Intergration Driver data from database", 
    				se);
    	}    	
    }
    
	/**
	 * get Sap filters.
	 * @return The filter sections, keyed by SAP name.
	 * @throws XInfoCollection
	 */
	protected TreeMap<String, Section> getSapFilters() throws XInfoCollection
	{
		// Keyed by SAP name, with each SAP getting one "Augmented Filters" section that holds one
		// sub-section per filter, in query order.
		TreeMap<String, Section> filters = new TreeMap<String, Section>();
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;    
	
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();     
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAP_FILTERS));

				while (rs.next())
				{
					String sap_name = rs.getString(1);
					String filter_name = rs.getString(2);
					int filter_type = rs.getInt(3);
					int position = rs.getInt(4);

					Section sap_configured_filters = filters.get(sap_name);
					if (sap_configured_filters == null)
					{
						sap_configured_filters = new Section("Augmented Filters");
						filters.put(sap_name, sap_configured_filters);
					}

					// The "Unknown" start value is never shown, because the branch below always
					// replaces it.
					String type_of_filter = "Unknown";

					// Only type 1 is an application-level filter; every other value, including a
					// SQL null read as 0, is reported as protocol level.
					if (filter_type == 1)
					{
						type_of_filter = "Application Level Filter";
					}
					else
					{
						type_of_filter = "Protocol Level Filter";
					}

					Section sap = new Section(filter_name);
					sap.addProperty(new Property("Filter Type", type_of_filter));
					sap.addProperty(new Property("Position", String.valueOf(position)));
					sap_configured_filters.addSection(sap);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return filters;
		}
		catch(SQLException se)
		{
			throw new XInfoCollection(
					"Error reading Node Intergration Driver data from database", 
					se);
		}    	
	}
	
    /**
     * This method gets participant data from the database.
     * @return A section to be inserted into the realtime section.
     * @throws XInfoCollection 
     */
    protected Section getRealtimeParticipants() throws XInfoCollection
    {
        Section participant_section = new Section("Participants");
    
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;        
        // Set to false on the first row, so the "none configured" placeholder appears only for an
        // empty result.
        boolean no_participants = true;
        
        try
        {            
            try
            {
            	cn = JdbcManager.getRealtimeConnection();
            	stmt = cn.createStatement();
            
            	DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();  
                rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.PARTICIPANTS));
            
                while (rs.next())
                {
                	no_participants = false;

                	// Column 2 is used both as the sub-section title and as the "Participant Name"
                	// property. Columns 1 and 3 to 17 map in order to the other labels.
                	String paritipant_name = rs.getString(2);
                	Section participant_section_info = new Section(paritipant_name); 

                	participant_section_info.addProperty(new Property("Participant ID", rs.getString(1)));
                	participant_section_info.addProperty(new Property("Participant Name", paritipant_name));
                	participant_section_info.addProperty(new Property("Active",rs.getString(3)));
                	participant_section_info.addProperty(new Property("Address 1",rs.getString(4)));
                	participant_section_info.addProperty(new Property("Address 2",rs.getString(5)));
                	participant_section_info.addProperty(new Property("City", rs.getString(6)));
                	participant_section_info.addProperty(new Property("Region Code", rs.getString(7)));
                	participant_section_info.addProperty(new Property("Postal Code", rs.getString(8)));
                	participant_section_info.addProperty(new Property("Country Code", rs.getString(9)));
                	participant_section_info.addProperty(new Property("Contact Person", rs.getString(10)));
                	participant_section_info.addProperty(new Property("Telephone 1", rs.getString(11)));
                	participant_section_info.addProperty(new Property("Telephone 2", rs.getString(12)));
                	participant_section_info.addProperty(new Property("Fax", rs.getString(13)));
                	participant_section_info.addProperty(new Property("Email", rs.getString(14)));
                	participant_section_info.addProperty(new Property("Date Signed",rs.getString(15)));
                	participant_section_info.addProperty(new Property("Date Certified", rs.getString(16)));
                	participant_section_info.addProperty(new Property("Data Live", rs.getString(17)));
                	
                	participant_section.addSection(participant_section_info);
                }
                
                if (no_participants)
                {                	
                	participant_section.addProperty(
    							new Property("No Participants configured", ""));
                }
            	
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        catch(SQLException se)
        {
        	throw new XInfoCollection("Error reading connection data from database", se);
        }

        return participant_section;
    }
	
    /**
     * This method gets certificate data.
     * It combines external, local and root certificates.
     * @return A section to be inserted into the realtime section.
     * @throws XInfoCollection
     */
    protected Section getRealtimeCertificates() throws XInfoCollection
    {
    	// Each of the three sub-methods opens and closes its own connection. If any one throws,
    	// the whole certificate section is lost.
    	Section certificate_section = new Section("Certificates");
    	Section external_certificate_section = 
    		getRealtimeExternalCertificates();
    	certificate_section.addSection(external_certificate_section);

    	Section local_certificate_section = 
    		getRealtimeLocalCertificates();
    	certificate_section.addSection(local_certificate_section);
    	
    	Section root_certificate_section = 
    		getRealtimeRootCertificates();
    	certificate_section.addSection(root_certificate_section);
    	
    	return certificate_section;
    }

	/**
	 * This method gets external certificate data from the database.
	 * @return The external certificates section.
	 * @throws XInfoCollection 
	 */
	protected Section getRealtimeExternalCertificates() throws XInfoCollection 
	{
		Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;        
    	boolean no_children = true;
    	Section external_certificate_section = 
    		new Section("External Certificates");
    	
    	try
    	{            
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
    			
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();                 
    			rs = stmt.executeQuery(
    					db_helper.getQuery(
    							DatabaseCollectionHelper.EQuery.EXTERNAL_CERTIFICATES));            
    			
    			while (rs.next())
    			{
    				no_children = false;

    				String external_certificate_name = rs.getString(1);    
    				String serial_number = rs.getString(2); 
    				String signature = rs.getString(3); 
    				String hardware_based = rs.getString(4);
    				// A null expiry date is shown as "Unknown" instead of being formatted.
    				Date expiry_date = rs.getDate(5);

    				Section certificate_info_section = 
    					new Section(external_certificate_name); 

    				certificate_info_section.addProperty(
    						new Property("Serial Number", serial_number));
    				// The conversion helpers are used here but their code is not part of this
    				// class's body shown here.
    				certificate_info_section.addProperty(
    						new Property("Signature", convertEmptyStringToNone(signature)));                    
    				certificate_info_section.addProperty(
    						new Property("Hardware Based", 
    								convertBooleanStringToYesNo(hardware_based)));
    				certificate_info_section.addProperty(
    						new Property("Expiry Date", 
    								(null == expiry_date ? "Unknown" : 
    									EXPIRY_DATE_FORMAT.format(expiry_date))));
    				external_certificate_section.addSection(certificate_info_section);
    			}

    			if (no_children)
    			{                	
    				external_certificate_section.addProperty(
    						new Property("No external certificates configured", ""));
    			}

    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection("Error reading external certificate data from database", se);
    	}        
    	
    	return external_certificate_section;
	}

	/**
	 * This method gets local certificate data from the database.
	 * @return The local certificates section.
	 * @throws XInfoCollection 
	 */
	protected Section getRealtimeLocalCertificates() throws XInfoCollection 
	{
		Connection cn = null;
    	Statement stmt = null;
    	ResultSet rs = null;        
    	boolean no_children = true;
    	Section local_certificate_section = new Section("Local Certificates");
    	
    	try
    	{            
    		try
    		{
    			cn = JdbcManager.getRealtimeConnection();
    			stmt = cn.createStatement();
     
    			DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();           	
    			
    			rs = stmt.executeQuery(
    					db_helper.getQuery(
    							DatabaseCollectionHelper.EQuery.LOCAL_CERTIFICATES));
    			
    			while (rs.next())
    			{
    				no_children = false;

    				String local_certificate_name = rs.getString(1);
    				String ca_signed = rs.getString(2);
    				// Type codes 1 to 3 map to the names below; any other value, including a SQL
    				// null read as 0, stays "Unknown".
    				int certificate_type = rs.getInt(3);
    				String hardware_based = rs.getString(4);
    				Date expiry_date = rs.getDate(5);

    				Section certificate_info_section = 
    					new Section(local_certificate_name); 

    				String certificate_type_str = "Unknown";

    				if (certificate_type == 1)
    				{
    					certificate_type_str = "Signing";
    				}
    				else if (certificate_type == 2)
    				{
    					certificate_type_str = "Encryption";
    				}
    				else if (certificate_type == 3)
    				{
    					certificate_type_str = "Encryption and Signing";
    				}
    				
    				certificate_info_section.addProperty(
    						new Property("CA Signed", convertBooleanStringToYesNo(ca_signed)));                    
    				certificate_info_section.addProperty(
    						new Property("Certificate Type", certificate_type_str));                    
    				certificate_info_section.addProperty(
    						new Property("Hardware Based", 
    								convertBooleanStringToYesNo(hardware_based)));
    				certificate_info_section.addProperty(
    						new Property("Expiry Date", (null == expiry_date 
    								? "Unknown" : 
    									EXPIRY_DATE_FORMAT.format(expiry_date))));
    				
    				local_certificate_section.addSection(certificate_info_section);
    			}

    			if (no_children)
    			{                	
    				local_certificate_section.addProperty(
    						new Property("No local certificates configured", ""));
    			}

    			JdbcManager.commit(cn, stmt, rs);
    		}
    		finally
    		{
    			JdbcManager.cleanup(cn, stmt, rs);
    		}
    	}
    	catch(SQLException se)
    	{
    		throw new XInfoCollection("Error reading local certificate data from database", se);
    	}        
    	
    	return local_certificate_section;
	}
}
