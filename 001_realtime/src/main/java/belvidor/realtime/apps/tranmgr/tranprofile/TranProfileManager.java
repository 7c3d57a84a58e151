/*
 * Loads transaction profiles from the database into a configuration snapshot and serves lookups by
 * profile name. ConfigData.loadConfiguration fills two tables, one public and one private. Each
 * table is built by three chained queries: profiles, then their filters, then each filter's rules.
 * activate stores the new snapshot and registers its public table in the collection registry. get
 * reads only that public table and relies on activate having run at least once, since configData
 * starts as null.
 */
package belvidor.realtime.apps.tranmgr.tranprofile;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.rules.ProfileFilter;
import belvidor.realtime.sdk.rules.ProfileFilterRule;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;

public class TranProfileManager
        extends ConfigManager.AConfig 
{
    /**
     * Category string handed to every rule built while loading.
     */
    protected static final String TRAN_PROFILE_CATEGORY = "TRAN PROFILE";
    private ConfigData configData = null;

    public TranProfileManager()
    {
        super(ConfigData.class);
    }

    public Profile get(String transactionProfile) 
    {
        return configData.get(transactionProfile);
    }

    @Override
    public void activate(ConfigManager.AConfigData newConfigData) 
    {
        // Later calls to get read from this snapshot. The cast relies on the base passing data of
        // the type made by createNewConfigData.
        configData = (ConfigData) newConfigData;
        // The public table is registered under the same name on every activation. The private
        // table is not registered.
        CollectionRegistry.getInstance().registerCollection(
            "TranProfileManager.transactionProfiles",
            configData.transactionProfiles);
    }

    @Override
    public ConfigManager.AConfigData createNewConfigData()
    {
        return new ConfigData();
    }

    public static class ConfigData extends ConfigManager.AConfigData
    {

        private CaselessHashtable<Profile> transactionProfiles = new CaselessHashtable<Profile>();
        private CaselessHashtable<Profile> privateTransactionProfiles = new CaselessHashtable<Profile>();

        @Override
        public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig)
                throws Exception
        {
            // Both tables are emptied before loading, so a reload holds only what the database
            // currently contains. The public set is loaded before the private one.
            transactionProfiles.clear();
            privateTransactionProfiles.clear();

            loadTranProfiles(transactionProfiles, false);
            loadTranProfiles(privateTransactionProfiles, true);
        }

        private void loadTranProfiles(CaselessHashtable<Profile> tranProfiles, boolean loadPrivate) 
                throws SQLException, XTmTranProfileConfigError 
        {
            Connection cn = null;
            Statement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.createStatement();
                String sql;
                // Public profiles are the rows with a null profile_type. Private profiles come
                // from a separate table and are read without any filter.
                if (!loadPrivate)
                {
                    sql = "SELECT profile FROM " + "tran_profiles" 
                            + " WHERE profile_type IS NULL";                
                }
                else
                {
                    sql = "SELECT profile FROM "+ "tm_tran_profiles";
                }
                rs = stmt.executeQuery(sql);
                while (rs.next())
                {
                    String profileName = rs.getString(1);
                    Profile transactionProfile = new Profile(profileName);
                    // A repeated profile name replaces the earlier entry, so the later row's
                    // profile is kept.
                    tranProfiles.put(profileName, transactionProfile);
                }
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                // Cleanup runs in finally, so it also happens when the query or commit throws.
                JdbcManager.cleanup(cn, stmt, rs);
            }

            // Filters are loaded only after this query's resources are cleaned up, on a new
            // connection, and only for the profiles just read.
            loadTranProfileFilters(tranProfiles, loadPrivate);
        }

        private void loadTranProfileFilters(CaselessHashtable<Profile> tranProfiles, boolean loadPrivate) 
                throws SQLException, XTmTranProfileConfigError 
        {
            Connection cn = null;
            Statement stmt = null;
            ResultSet rs = null;
            // Local index from filter name to filter, used only to attach rules in the next step.
            // If two profiles share a filter name, only the last filter read stays here and
            // receives the rules.
            CaselessHashtable<ProfileFilter> tranProfileFilters = new CaselessHashtable<ProfileFilter>();
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.createStatement();
                String tableName = null;
                if(loadPrivate == false)
                {
                    tableName = "tran_profile_filters";
                }
                else
                {
                    tableName = "tm_tran_profile_filters";
                }
                rs = stmt.executeQuery("SELECT profile, profile_filter " + "FROM " + tableName);
                while (rs.next())
                {
                    String profileName = rs.getString(1);
                    String filterName = rs.getString(2);
                    Profile tranProfile = tranProfiles.get(profileName);
                    // Filter rows that name an unknown profile are skipped without error.
                    if (tranProfile != null)
                    {
                        ProfileFilter tranProfileFilter = new ProfileFilter(tranProfile, filterName);
                        tranProfileFilters.put(filterName, tranProfileFilter);
                        tranProfile.addProfileFilter(tranProfileFilter);
                    }
                }
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            loadTranProfileFilterRules(tranProfileFilters, loadPrivate);
        }
        
        private void loadTranProfileFilterRules(CaselessHashtable<ProfileFilter> tranProfileFilters, boolean loadPrivate) 
                throws XTmTranProfileConfigError, SQLException 
        {
            Connection cn = null;
            Statement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.createStatement();
                
                String tableName = null;
                
                if(loadPrivate == false)
                {
                    tableName = "tran_profile_filter_rules";
                }
                else
                {
                    tableName = "tm_tran_prfl_filter_rules";
                }
                rs = stmt.executeQuery("SELECT rule_name, profile_filter, plugin, plugin_params, exclude "
                        + "FROM " + tableName);
                while(rs.next())
                {
                    String ruleName = rs.getString(1);
                    String filterName = rs.getString(2);
                    String pluginName = rs.getString(3);
                    String pluginParams = rs.getString(4);
                    // Only the integer 1 means exclude. Any other value means include, and that
                    // includes a NULL column, which getInt reads as 0.
                    boolean exclude = rs.getInt(5) == 1;
                    ProfileFilter tranProfileFilter = tranProfileFilters.get(filterName);
                    try
                    {
                        // Rule rows for unknown filters are skipped. Any exception thrown while
                        // building a rule is wrapped with the filter, plug-in and parameters, and
                        // it ends the whole load.
                        if (tranProfileFilter != null)
                        {
                            ProfileFilterRule tranProfileFilterRule = new ProfileFilterRule(
                                    tranProfileFilter, 
                                    pluginName, pluginParams, 
                                    TRAN_PROFILE_CATEGORY, exclude, ruleName);
                            tranProfileFilter.addProfileFilterRule(tranProfileFilterRule);
                        }
                    }
                    catch(Exception e)
                    {
                        throw new XTmTranProfileConfigError("An exception occurred while loading a rule for filter '" + filterName + "' (Rule plug-in: " + pluginName + ", Plug-in parameters: " + pluginParams + ")", e);
                    }
                }

                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        public Profile get(String transactionProfile)
        {
            // Looks only in the public table and returns null for a name it does not hold.
            return transactionProfiles.get(transactionProfile);
        }

        public Profile getPrivate(String transactionProfile) 
        {
            // Private profiles are reachable only through this method on the snapshot, not through
            // the manager's get.
            return privateTransactionProfiles.get(transactionProfile);
        }
  }
}
