/*
 * Loads profiles of one type, with their filters and filter rules, from the database, and matches
 * data against them. Loading runs in three chained stored-procedure passes: profiles, then
 * filters, then rules. Filters attach only to profiles already loaded, and rules attach only to
 * filters already loaded. Everything is built inside a ConfigData object, and activate swaps that
 * object in as the active set. matchesProfile and hasProfiles both read the active set, so
 * activate must have run before either is called. Subclasses supply the profile type and the
 * plug-in category that drive the load.
 */
package belvidor.realtime.sdk.rules;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Loads profiles, their filters and filter rules from the database and
 * matches data against them.
 *
 * @param <T> type of the data matched against the profiles
 */
public abstract class AProfileMatchingConfigManager<T> extends ConfigManager.AConfig
{   
    /** Current configuration data for this group. */
    private ConfigData m_configData = null;

    /**
     * AProfileMatchingConfigManager constructor.
     */
    public AProfileMatchingConfigManager(Object containerContext)
    {
        super(containerContext);
    }

    /**
     * @see belvidor.realtime.sdk.util.ConfigManager.AConfig#activate(ConfigManager.AConfigData)
     */
    protected void activate(ConfigManager.AConfigData newConfigData)
    {
        // The cast requires every activated object to be this class's own ConfigData. Replacing
        // the reference switches all later matches to the new profile set in one step.
        m_configData = (ConfigData)newConfigData;
    }
    
    /**
     * Checks whether the data matches any of the configured profiles.
     *
     * @return the result of the first matching profile, or null if none matches
     */
    public MatchResult matchesProfile(T matchingData)
    {
        // m_configData is null until activate has run, so an earlier call fails with a
        // NullPointerException.
        return m_configData.matchesProfiles(matchingData);
    }

    /**
     * Create a new updated configuration object.
     *
     * @return the new configuration object.
     * @exception Exception Indicates failure to create configuration object.
     */
    protected ConfigManager.AConfigData createNewConfigData()
        throws Exception
    {
        // The object starts with no profiles, and only loadConfiguration fills it.
        return new ConfigData();
    }
    
    /**
     * Returns the profile type.
     * 
     * @return profile type.
     */
    public abstract String getProfileType();

    /**
     * Returns the plug-in category.
     *  
     * @return plug-in category.
     */
    public abstract String getPluginCategory();

    /**
     * Configuration data.
     */
    private class ConfigData extends ConfigManager.AConfigData
    {
        /** Map of profile objects. */
        private CaselessHashtable<Profile> m_profiles = new CaselessHashtable<Profile>();
        
        /**
         * @see belvidor.realtime.sdk.util.ConfigManager.AConfigData#loadConfiguration(ConfigManager.ConfigSet, ConfigManager.ConfigSet)
         */
        public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig) throws Exception
        {
            try
            {
                // One call loads all three levels, because loadProfiles chains to
                // loadProfileFilters, which chains to loadProfileFilterRules.
                loadProfiles ();
            }
            catch (SQLException e)
            {
                // Only SQLException is wrapped here. Exceptions of other types, such as the
                // rule-loading error thrown below, pass out unchanged.
                throw
                    new XProfileMatchingConfigLoadError(
                            "An exception occurred while loading configuration used for profile matching.", e);
            }
        }
        
        /**
         *  Loads profiles.
         *  
         * @throws SQLException
         */
        private void loadProfiles () throws SQLException
        {
            // The subclass's profile type is the procedure's only argument, so only profiles of
            // that type are loaded.
            String sProfileType = getProfileType ();
            
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            String profileName;
            Profile profile;
            
            try
            {
                // Each of the three passes opens, commits and cleans up its own connection.
                cn = JdbcManager.getDefaultConnection();
                
                stmt   = cn.prepareCall("{call get_tran_profiles(?)}");
                stmt.setString(1, sProfileType);
                stmt.execute();
                rs = stmt.getResultSet();
                while (rs.next())
                {
                    profileName = rs.getString(1);
                    
                    profile = new Profile (profileName, sProfileType);
                    // Keys are caseless, so profile names that differ only in case share one
                    // entry, and the later row replaces the earlier one.
                    m_profiles.put (profileName, profile);
                }
                JdbcManager.commit(cn,stmt,rs);
            }
            finally
            {
                JdbcManager.cleanup(cn,stmt,rs);
            }
            
            // This runs after cleanup because filters are resolved against the now-filled
            // m_profiles.
            loadProfileFilters ();
        }

        /**
         *  Loads profile filters.
         *  
         * @throws SQLException
         */
        private void loadProfileFilters () throws SQLException
        {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            String profileName;
            Profile profile;
            String filter;
            ProfileFilter tranProfileFilter;
            
            // This map is keyed by filter name alone, across all profiles, and exists only so that
            // rules can find their filter. If two rows carry the same name, the later filter
            // occupies the entry.
            CaselessHashtable<ProfileFilter> profileFilters = new CaselessHashtable<ProfileFilter>();
            
            try
            {
                cn = JdbcManager.getDefaultConnection();
            
                // The procedure takes no argument, so it may return filters for profiles of other
                // types.
                stmt   = cn.prepareCall("{call get_tran_profile_filters()}");
                stmt.execute();
                rs = stmt.getResultSet();
                while (rs.next())
                {
                    profileName = rs.getString(1);
                    filter = rs.getString(2);
                    
                    profile = m_profiles.get (profileName);
                    // Rows whose profile was not loaded, for example because it has another type,
                    // are skipped without error.
                    if (profile != null)
                    {
                        tranProfileFilter = new ProfileFilter (profile, filter);
                        profileFilters.put (filter, tranProfileFilter);
                        profile.addProfileFilter (tranProfileFilter);
                    }
                }
                JdbcManager.commit(cn,stmt,rs);
            }
            finally
            {
                JdbcManager.cleanup(cn,stmt,rs);
            }
            
            // Rules are resolved against the filters collected in this pass.
            loadProfileFilterRules (profileFilters);
        }

        /**
         *  Loads profile filter rules.
         *  
         * @param profileFilters map of tran profile filters
         * 
         * @throws SQLException
         */
        private void loadProfileFilterRules (CaselessHashtable<ProfileFilter> profileFilters) throws SQLException
        {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            String rule;
            String filter;
            String plugIn;
            String params;
            boolean exclude;
            ProfileFilter profileFilter;
            ProfileFilterRule profileFilterRule;
            
            try
            {
                // The subclass's plug-in category is passed to every rule built below.
                String sPluginCategory = getPluginCategory ();

                cn = JdbcManager.getDefaultConnection();
                
                stmt   = cn.prepareCall("{call get_tran_profile_filter_rules()}");
                stmt.execute();
                rs = stmt.getResultSet();
                while (rs.next())
                {
                    rule = rs.getString(1);
                    filter = rs.getString(2);
                    plugIn = rs.getString(3);    
                    params = rs.getString(4);
                    // Only the value 1 sets exclude; 0, 2 or any other value clears it. Under
                    // JDBC, getInt returns 0 for SQL NULL, so a NULL also means false.
                    exclude = ((rs.getInt(5) == 1) ? true : false); 
    
                    // A rule whose filter name is not in the map gets null here and is silently
                    // skipped.
                    profileFilter = profileFilters.get(filter);
                   
                    try
                    {
                        if (profileFilter != null)
                        {
                            profileFilterRule = new ProfileFilterRule (profileFilter, plugIn, params, sPluginCategory, exclude, rule);
                            profileFilter.addProfileFilterRule(profileFilterRule);
                        }
                    }
                    catch (Exception e)
                    {
                        // The first rule that fails to build aborts the whole load. The message
                        // names the filter, plug-in and parameters so the bad row can be found.
                        // The finally block still releases the connection.
                        throw 
                            new XProfileMatchingConfigLoadError (
                                    "An exception occurred while loading a rule for filter '" + filter + "' (Rule plug-in: " 
                                    + plugIn + ", Plug-in parameters: " + params + ")", e);
                    }
                }
                JdbcManager.commit(cn,stmt,rs);
            }
            finally
            {
                JdbcManager.cleanup(cn,stmt,rs);
            }
        }
        
        /**
         * Checks whether a request / response matches any of the configured profiles.
         *
         * @return the result of the first matching profile, or null if none matches
         */
        public MatchResult matchesProfiles (T matchingData)
        {
            // The first matching profile wins, in whatever order elements() yields, so overlapping
            // profiles should not rely on database order.
            Enumeration<Profile> enumeration = m_profiles.elements();
            for (; enumeration.hasMoreElements();)
            {
                Profile profile = enumeration.nextElement();
                
                MatchResult result = profile.matches (matchingData);
                if (result.isMatch())
                {
                    return result;
                }
            }
            // Null covers both no match and an empty profile set.
            return null;
        }
    }
    
    /**
     * Like matchesProfile, this needs an activated configuration, because m_configData starts out
     * null.
     */
    public boolean hasProfiles()
    {
        return !m_configData.m_profiles.isEmpty();
    }
}
