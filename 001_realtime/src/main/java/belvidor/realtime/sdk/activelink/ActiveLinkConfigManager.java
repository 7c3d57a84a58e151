package belvidor.realtime.sdk.activelink;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Optional;
import java.util.StringTokenizer;
import java.util.Vector;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.env.customclasses.XCustomClassNotFound;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkCouldNotStart;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIgnoredMessageHandlers;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.node.AActiveActiveMsgHandler;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Loads the active link configuration.
 */
public class ActiveLinkConfigManager extends ConfigManager.AConfig {
    /**
     * Configuration data retrieved from the database. Reference to this
     * variable should be grabbed once and then its fields otherwise you will
     * get a mixture of old and new data.
     */
    private ConfigData config_data = null;
    /**
     * Active link encryption manager.
     */
    protected ActiveLinkEncryptionManager active_link_encryption_mgr = null;

    /**
     * Store-and-Forward queue name.
     */
    public static final String SAF_Q = "Store-and-Forward";
    /**
     * State update queue name.
     */
    public static final String STATE_Q = "State Update";
    /**
     * Custom class category.
     */
    public static final String CUSTOM_CLASS_CATEGORY = "ACTIVE/ACTIVE HANDLER";
    /**
     * Application name custom class parameter.
     */
    public static final String CUSTOM_CLASS_PARAMETER_APP_NAME = "app_name";
    /**
     * Message type custom class parameter.
     */
    public static final String CUSTOM_CLASS_PARAMETER_MSG_TYPE = "msg_type";
    /**
     * Indicator that the custom class applies to all active link
     * applications.
     */
    public static final String CUSTOM_CLASS_ALL_APP_NAME_INDICATOR = "SDK";

    /**
     * Constructor
     */
    public ActiveLinkConfigManager() {
        super(ConfigData.class);
    }

    /**
     * Get active link specific queue configuration. Static so that access
     * without an instance is possible.
     *
     * @return queue configurations
     * @throws Exception
     *             on error
     */
    public static QueueConfiguration[] getAllQueueConfigurations() throws Exception {
        return ConfigData.getAllQueueConfigurations();
    }

    /**
     * Get the Active/Active link configuration for an application. To be
     * called by the active link code.
     *
     * @param application
     *            application name
     *
     * @return active link configuration
     */
    public ActiveLinkConfig getConfig(final String application) {
        return config_data.get(application);
    }

    /**
     * Get all Active/Active link configurations for an application. To be
     * called by the active link code.
     *
     * @param application
     *            application name
     *
     * @return active link configurations
     */
    public List<ActiveLinkConfig> getConfigs(final String application) {
        return config_data.getConfigs(application);
    }

    /**
     * Get the first active link for an application.
     *
     * @param application
     *            - application name
     *
     * @return active link
     *
     * @throws XBelvidor
     *             if no active link is configured for the application
     */
    public ActiveLink getActiveLink(final String application) throws XBelvidor {
        return config_data.getActiveLink(application);
    }

    /**
     * Get all the active links for an application.
     *
     * @param application
     *            - application name
     *
     * @return active links
     *
     * @throws XBelvidor
     *             if no active link is configured for the application
     */
    public List<ActiveLink> getActiveLinks(final String application) throws XBelvidor {
        return config_data.getActiveLinks(application);
    }

    /**
     * Remove the active link
     *
     * @param application
     *            - application name
     *
     * @return True if removed, false if not found
     */
    public boolean removeActiveLink(final String application) {
        if (config_data == null) return false;
        return config_data.removeActiveLink(application);
    }

    /**
     * Get all the applications that have an active link configured.
     *
     * @return application names; null if there are none
     */
    public String[] getAllActiveLinkApplications() {
        return config_data.getAllApplications();
    }

    /**
     * Get the client connection configuration for an application.
     *
     * @param application
     *            application name
     *
     * @return client connection configuration; null if there is no client
     *         connection configuration for this application
     */
    public ClientConnectionConfiguration getClientConnectionConfiguration(final String application) {
        ActiveLinkConfig config = config_data.get(application);
        return config != null ? config.getClientConnectionConfig() : null;
    }

    /**
     * Get the server connection configuration for an application.
     *
     * @param application
     *            application name
     *
     * @return server connection configuration; null if there is no server
     *         connection configuration for this application
     */
    public ServerConnectionConfiguration getServerConnectionConfiguration(final String application) {
        ActiveLinkConfig config = config_data.get(application);
        return config != null ? config.getServerConnectionConfig() : null;
    }

    /**
     * Get the 'server' name for an application.
     *
     * @param application
     *            application name
     *
     * @return server name; null if there is no configuration for this application
     */
    public String getServerName(final String application) {
        ActiveLinkConfig config = config_data.get(application);
        return config != null ? config.getServerName() : null;
    }

    /**
     * Get the 'server' number for an application.
     *
     * @param application
     *            application name
     *
     * @return server number; -1 if there is no configuration for this application
     */
    public int getServerNr(final String application) {
        ActiveLinkConfig config = config_data.get(application);
        return config != null ? config.getServerNr() : -1;
    }

    @Override
    public void activate(ConfigManager.AConfigData new_config_data) {
        // Swaps the whole data object by reference; callers should read config_data once per
        // operation to avoid mixing old and new data.
        config_data = (ConfigData) new_config_data;

        ActiveLinkManager.activateStaticConfiguration(this, new_config_data);
    }

    @Override
    public ConfigManager.AConfigData createNewConfigData() throws Exception {
        // Each new data object shares the manager captured when dependencies were registered.
        return new ConfigData(active_link_encryption_mgr);
    }

    // Active link config depends on ActiveLinkEncryption, SSL and the
    // Active Active config manager
    @Override
    protected void registerDependencies(ConfigManager cfg_mgr) {
        // Make sure SSL will be configured first
        cfg_mgr.register(new SSLCfgManager());
        // Dependencies are registered before the encryption manager is fetched from cfg_mgr.
        ActiveLinkManager.registerConfigurations(cfg_mgr);
        active_link_encryption_mgr = (ActiveLinkEncryptionManager) cfg_mgr.getConfig(new ActiveLinkEncryptionManager());
    }

    /**
     * Contains all the active link config data.
     */
    public static class ConfigData extends ConfigManager.AConfigData {

        /**
         * Name of application to active links hashtable. Hashtable synchronised.
         */
        private CaselessHashtable<List<ActiveLink>> active_links = new CaselessHashtable<>();

        /**
         * Name of application to active link configs hashtable. Hashtable synchronised.
         */
        private CaselessHashtable<List<ActiveLinkConfig>> link_configs = new CaselessHashtable<>();

        /**
         * Message encryptor.
         */
        private AMessageEncryptor message_encryptor = null;
        
        /**
         * Active link encryption manager.
         */
        protected ActiveLinkEncryptionManager active_link_encryption_mgr = null;

        /**
         * Create empty data.
         * @param mgr active link encryption manager
         */
        protected ConfigData(ActiveLinkEncryptionManager mgr) {
            active_link_encryption_mgr = mgr;
        }

        /**
         * Activate the configuration, handling resync if we are doing an
         * online reload.
         */
        @Override
        public EventRecordBag activateConfiguration(final ConfigManager.ConfigSet old_config, final ConfigManager.ConfigSet new_config) {
            final EventRecordBag er_bag = new EventRecordBag();
            CaselessHashtable old_active_links = null;
            CaselessHashtable old_active_link_configs = null;
            AMessageEncryptor old_message_encryptor = null;

            // old_config is null on the first load; otherwise the previous ConfigData supplies the
            // links and configs to reconcile against.
            if (old_config != null) { // reload
                final Class active_link_cfg_mgr_key = ConfigData.class;
                final ConfigData old_active_link_cfg_mgr = (ConfigData) old_config.getConfig(active_link_cfg_mgr_key);

                old_active_links = old_active_link_cfg_mgr.active_links;
                old_active_link_configs = old_active_link_cfg_mgr.link_configs;
                old_message_encryptor = old_active_link_cfg_mgr.message_encryptor;
            }

            // On reload, every old link is either closed, resynced and kept, or replaced, based on
            // whether the new data has a config with the same entity name and priority.
            if (old_active_links != null) {
                // switch the active link configurations
                Enumeration old_links_enum = old_active_links.elements();
                while (old_links_enum.hasMoreElements()) {
                    List<ActiveLink> old_links = (List<ActiveLink>) old_links_enum.nextElement();
                    for (int k = 0; k < old_links.size(); k++) {
                        ActiveLink old_active_link = old_links.get(k);
                        String entity_name = old_active_link.getEntityName();
                        // Matching uses priority only, not equality of the configs, so a changed
                        // config with the same priority is handed to processResync instead of
                        // building a new link.
                        ActiveLinkConfig new_link_config = getLinkConfigWithPriority(link_configs, entity_name, old_active_link.getActiveLinkPriority());

                        if (new_link_config == null) {
                            old_active_link.close();
                        } else {
                            try {
                                // A link that has never started (NEW) is not resynced; it is
                                // closed and a fresh ActiveLink is built from the new config, so
                                // it picks up the new settings when getActiveLink starts it.
                                if (old_active_link.getState() != Thread.State.NEW) {
                                    old_active_link.processResync(new_link_config);

                                    // add to hashtable
                                    List<ActiveLink> links = active_links.get(entity_name);
                                    if (links == null) {
                                        links = new ArrayList<>();
                                    }
                                    links.add(old_active_link);
                                    active_links.put(entity_name, links);
                                } else {
                                    old_active_link.close();

                                    // add to hashtable
                                    List<ActiveLink> links = active_links.get(entity_name);
                                    if (links == null) {
                                        links = new ArrayList<>();
                                    }
                                    links.add(new ActiveLink(new_link_config));
                                    active_links.put(entity_name, links);
                                }
                            } catch (Exception e) {
                                // A failure for one link is recorded in the bag and the loop goes
                                // on with the remaining links, so a reload can partly succeed.
                                er_bag.addEventRecord(new ActiveLinkCouldNotStart(new AContext[] { new ActiveLinkContext(entity_name),
                                        new ApplicationContext(App.getName()), new ExceptionContext(e) }, new Object[] { new_link_config.getPriority() }));
                            }
                        }
                    }
                }
            }

            // This pass creates links for configs that the first pass did not carry over: all of
            // them on startup, and on reload only priorities absent from the old configs, so
            // carried-over links are not added twice.
            Enumeration new_link_config_enum = link_configs.keys();
            while (new_link_config_enum.hasMoreElements()) {
                String entity_name = (String) new_link_config_enum.nextElement();
                if (old_config == null) { // startup
                    List<ActiveLinkConfig> new_link_config = link_configs.get(entity_name);
                    new_link_config.forEach((config) -> {
                        try {
                            List<ActiveLink> links = active_links.get(entity_name);
                            if (links == null) {
                                links = new ArrayList<>();
                            }
                            links.add(new ActiveLink(config));
                            active_links.put(entity_name, links);
                        } catch (Exception e) {
                            er_bag.addEventRecord(new ActiveLinkCouldNotStart(new AContext[] { new ActiveLinkContext(entity_name),
                                    new ApplicationContext(App.getName()), new ExceptionContext(e) }, new Object[] { config.getPriority() }));
                        }
                    });
                } else { // reload
                    List<ActiveLinkConfig> new_link_config = link_configs.get(entity_name);
                    for (ActiveLinkConfig config : new_link_config) {
                        try {
                            // Priorities present in the old configs were already handled by the
                            // resync pass above, even if that pass closed or failed them.
                            boolean is_new_link = getLinkConfigWithPriority(old_active_link_configs, entity_name, config.getPriority()) == null;
                            if (is_new_link) {
                                List<ActiveLink> links = active_links.get(entity_name);
                                if (links == null) {
                                    links = new ArrayList<>();
                                }
                                links.add(new ActiveLink(config));
                                active_links.put(entity_name, links);
                            }
                        } catch (Exception e) {
                            er_bag.addEventRecord(new ActiveLinkCouldNotStart(new AContext[] { new ActiveLinkContext(entity_name),
                                    new ApplicationContext(App.getName()), new ExceptionContext(e) }, new Object[] { config.getPriority() }));
                        }
                    }
                }
            }

            // The old encryptor is closed only after every link has been switched, since the old
            // queue configs referenced it until then.
            if (old_message_encryptor != null) {
                old_message_encryptor.close();
            }

            return er_bag;
        }

        /**
         * Get an ActiveLinkConfig by entity name and priority.
         * @param map active link map
         * @param entity_name entity name
         * @param priority active link priority
         * @return active link configuration or null
         */
        public ActiveLinkConfig getLinkConfigWithPriority(CaselessHashtable map, final String entity_name, final int priority) {
            // The cast needs the stored list to be an ArrayList; every list put into link_configs
            // here is one.
            ArrayList<ActiveLinkConfig> configs = (ArrayList) map.get(entity_name);
            if (configs == null) return null;
            // Returns the first config with that priority; loadConfiguration ensures priorities
            // are unique within one application's list.
            Optional<ActiveLinkConfig> match = configs.stream().filter((config) -> config.priority == priority).findFirst();
            return match.isPresent() ? match.get() : null;
        }

        /**
         * Collect application names that have configured active links.
         * @return application names
         * @throws Exception
         */
        public Collection<String> getActiveLinkNames() throws Exception {
            ArrayList<String> active_link_names = new ArrayList<String>();
            // Only the running application's own name is loaded.
            active_link_names.add(App.getName());
            return active_link_names;
        }
        
        @Override
        public void loadConfiguration(final ConfigManager.ConfigSet current_config, final ConfigManager.ConfigSet new_config) throws Exception {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            final Collection<String> active_link_names = getActiveLinkNames();

            // A null name collection means nothing to load and leaves this data empty.
            if (active_link_names == null) return;

            try {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call aa_get_lnk_cfg(?)}");
                for (String active_link_name : active_link_names) {
                    // Reset per application so each application's priorities are checked from 1
                    // independently.
                    int last_priority = 0;
                    if (active_link_name == null) { continue; }
                    stmt.setString(1, active_link_name);
                    rs = stmt.executeQuery();
                    while (rs.next()) {
                        // Create the message encryptor for the first active link
                        if (message_encryptor == null) {
                            try {
                                message_encryptor = new AMessageEncryptor.DefaultMessageEncryptor ( active_link_encryption_mgr );
                                ActiveLinkEncryptionManager.ConfigData encryption_manager_config = 
                                    ( ActiveLinkEncryptionManager.ConfigData ) new_config.getConfig( ActiveLinkEncryptionManager.ConfigData.class );
                                // Any failure here, or anywhere later in the load, lands in the
                                // outer catch, which closes the encryptor before rethrowing so a
                                // failed load leaves no open encryptor behind.
                                encryption_manager_config.cacheSecurityManagerCurrentKey();
                                
                            } catch ( final XEncryptionKeyError e ) {
                                throw new XEncryptionKeyError ( "Error in communication with Certificate Manager.", e);
                            }
                        }
                            
                        final String server_name                 = rs.getString(1);
                        final int    server_nr                    = rs.getInt(2);
                        final String client_data                 = rs.getString(3);
                        final String server_data                 = rs.getString(4);
                        // Only a stored value of exactly 1 enables leadership election; any other
                        // value disables it.
                        final boolean leadership_election        = ( rs.getInt(5) == 1 ? true : false );
                        final int leadership_notification_freq   = rs.getInt(6);
                        final int leadership_vote_timeout        = rs.getInt(7);
                        final int leadership_vote_repeat_limit   = rs.getInt(8);
                        final int lost_leadership_timeout        = rs.getInt(9);
                        final int leadership_startup_delay       = rs.getInt(10);
                        final long local_redirect_timeout        = rs.getLong(11);
                        final int priority                       = rs.getInt(12);
                        
                        // Priorities must arrive as 1, 2, 3 and so on for each application; a gap,
                        // a repeat or a start other than 1 aborts the whole load. For example rows
                        // with priorities 1 and 3 fail on the second row, which expected 2.
                        if (priority != ++last_priority) {
                            String error = String.format("Error loading active link(s) for %s. The expected active link priority is '%s' but '%s' was found. Active links must be configured in sequence, starting with a priority of 1 and incrementing priority by 1 for each additional link.'", active_link_name, String.valueOf(last_priority), String.valueOf(priority));
                            throw new XSoftwareFailure(error);
                        }
                        final QueueConfiguration client_saf_queue    = getQueueConfiguration(active_link_name, SAF_Q,   priority);
                        final QueueConfiguration client_state_queue  = getQueueConfiguration(active_link_name, STATE_Q, priority);

                        client_saf_queue.setMessageEncryptor(message_encryptor);
                        client_state_queue.setMessageEncryptor(message_encryptor);
                        
                        final Hashtable<String, String> params                     = getActiveActiveParameters(active_link_name);
                        // Handlers are looked up under App.getName() rather than active_link_name;
                        // getActiveLinkNames returns only App.getName(), so here the two are the
                        // same.
                        final Hashtable<String,AActiveActiveMsgHandler> handlers  = getActiveActiveMessageHandlers(App.getName());
                        LeadershipElectionConfiguration leadership_config = new LeadershipElectionConfiguration( leadership_election, leadership_notification_freq, leadership_vote_timeout,
                                leadership_vote_repeat_limit, lost_leadership_timeout, leadership_startup_delay );
                            
                        final SSLCfgManager.ConfigData ssl_cfg_manager_data = (SSLCfgManager.ConfigData) new_config.getConfig(SSLCfgManager.ConfigData.class);
                        final ActiveLinkConfig link_config = new ActiveLinkConfig(active_link_name, server_name, server_nr, 
                        		client_data, client_saf_queue, client_state_queue, local_redirect_timeout, server_data, leadership_config, 
                        		params, handlers, ssl_cfg_manager_data.getLoadedConfig(), priority);

                        // Links are appended in row order, so with the priority check above the
                        // list index is priority minus 1, and get(0) in get() is the priority-1
                        // link.
                        List<ActiveLinkConfig> links = link_configs.get(active_link_name);
                        if (links == null) {
                            links = new ArrayList<>();
                        }
                        links.add(link_config);
                        link_configs.put(active_link_name, links);
                    }
                }
                // Commits once after all applications are read; on failure the catch and finally
                // still release the connection.
                JdbcManager.commit(cn, stmt, rs);
            } catch (final Exception e) {
                if ( message_encryptor != null) {
                    message_encryptor.close();
                }
                throw e;
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        
        /**
         * Get the first active link configuration for an application. 
         * To be called by the Active link code.
         *
         * @param application application name
         *
         * @return active link configuration or null
         */
        public ActiveLinkConfig get(final String application) {
            if (application == null) { throw new NullPointerException(); }

            if (link_configs.containsKey(application)) {
                return link_configs.get(application).get(0);
            }

            return null;
        }

        /**
         * Get all active link configurations for an application. To be called by the active link code.
         *
         * @param application application name
         * @return active link configurations or null
         */
        public List<ActiveLinkConfig> getConfigs(final String application) {
            if (application == null) { throw new NullPointerException(); }

            return link_configs.get(application);
        }

        /**
         * Get all the active link threads for an application.
         *
         * @param application - the application to use, required
         *
         * @return ActiveLinks
         * @throws XBelvidor if no link exists for application
         */
        public List<ActiveLink> getActiveLinks(final String application) throws XBelvidor {
            if (application == null) { throw new NullPointerException("Application name required."); }
            if (!active_links.containsKey(application)) { throw new XMissingActiveLinkConfiguration(
                    new ActiveLinkContext(application), new ApplicationContext(App.getName())); }
            
            // Links are started lazily on first lookup, so loading or reloading config alone never
            // starts a thread.
            active_links.get(application).forEach((link) -> {
                if (link.getState() == Thread.State.NEW) {
                    link.start();
                }
            });

            return active_links.get(application);
        }

        /**
         * Get the first active link thread configuration for an application.
         *
         * @param application the application to use, required
         *
         * @return ActiveLink thread
         * @throws XBelvidor errors
         */
        public ActiveLink getActiveLink(final String application) throws XBelvidor {
            if (application == null) { throw new NullPointerException("Application name required."); }
            if (!active_links.containsKey(application)) { throw new XMissingActiveLinkConfiguration(
                    new ActiveLinkContext(application), new ApplicationContext(App.getName())); }

            // Only the first link, which is the priority-1 link, is started here; the others stay
            // NEW until getActiveLinks is called.
            ActiveLink active_link = active_links.get(application).get(0);
            if (active_link.getState() == Thread.State.NEW) {
                active_link.start();
            }

            return active_link;
        }

        /**
         * Remove the active link. 
         *
         * @param application - the application name to close all links for
         * @return True if removed or False if not found
         */
        public boolean removeActiveLink(final String application) {
            if (application == null) { throw new NullPointerException(); }

            // Removes the links from the table before closing them, so a concurrent lookup will
            // not start a link that is being closed.
            List<ActiveLink> active_link = active_links.remove(application);
            if (active_link == null) return false;
            active_link.forEach((link) -> {
                link.close();
            });

            return true;
        }

        /**
         * Get all the applications that have an active link configured.
         *
         * @return application names; null if there are none
         */
        public String[] getAllApplications() {
            // Returns null rather than an empty array when no application has a link config.
            if (link_configs.size() == 0) return null;

            Enumeration<String> keys = link_configs.keys();
            String[] app_names = new String[link_configs.size()];

            for(int i = 0; keys.hasMoreElements(); ) {
                app_names[i++] = keys.nextElement();
            }

            return app_names;
        }

        /**
         * Get active link specific queue configuration. Static so that access
         * without an instance is possible.
         *
         * @return queue configurations
         * @throws Exception 
         */
        public static QueueConfiguration[] getAllQueueConfigurations() throws Exception {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;

            try {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call aa_get_all_msg_q_cfg}");
                rs = stmt.executeQuery();
                Vector<QueueConfiguration> v = new Vector<>();
                while (rs.next()) {
                    v.addElement(new QueueConfiguration(
                            rs.getInt(1),           // queue_id
                            rs.getInt(2),           // max_in_flight
                            rs.getInt(3) * 1000,    // timeout_period (secs)
                            rs.getInt(4),           // transmission_limit
                            rs.getInt(5),           // completed_msg_retention_period
                            rs.getInt(6),           // aborted_msg_retention_period
                            rs.getInt(7),           // undelivered_msg_drop_dead_age
                            rs.getInt(8),           // priority
                            null));                 // message encryptor
                }
                JdbcManager.commit(cn, stmt, rs);

                QueueConfiguration[] array = new QueueConfiguration[v.size()];
                v.copyInto((Object[]) array);
                return array;
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        /**
         * Get the queue configuration for an application and queue.
         *
         * @param application name of application
         * @param queue_name general active link queue name
         * @param active_link_priority priority of the active link
         *
         * @return queue configuration
         *
         * @throws SQLException on database errors
         * @throws XBelvidor if the queue is not configured
         */
        private QueueConfiguration getQueueConfiguration(final String application, final String queue_name, final int active_link_priority)
                throws SQLException, XBelvidor {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;

            try {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call aa_get_msg_q_cfg(?,?,?)}");

                stmt.setString(1, application);
                stmt.setString(2, queue_name);
                stmt.setInt(3, active_link_priority);
                
                rs = stmt.executeQuery();

                // Each application needs a row for every queue name and priority; a missing row
                // fails the load.
                if (!rs.next()) {
                    throw new XMissingActiveLinkQueueConfiguration(
                            new ActiveLinkContext(application),
                            new ApplicationContext(App.getName()),
                            queue_name);
                }

                QueueConfiguration config = new QueueConfiguration (
                        rs.getInt(1),           // queue_id
                        rs.getInt(2),           // max_in_flight
                        rs.getInt(3) * 1000,    // timeout_period (secs)
                        rs.getInt(4),           // transmission_limit
                        rs.getInt(5),           // completed_msg_retention_period
                        rs.getInt(6),           // aborted_msg_retention_period
                        rs.getInt(7),           // undelivered_msg_drop_dead_age
                        rs.getInt(8),           // priority
                        null);                  // message encryptor
                        
                JdbcManager.commit(cn, stmt, rs);

                return config;
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        /**
         * Get the active active properties.
         *
         * @param application
         *            - the application name
         *
         * @return aa properties; null if none
         */
        private Hashtable<String, String> getActiveActiveParameters(final String application) throws SQLException {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;

            try {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call aa_entity_param_get(?)}");
                stmt.setString(1, application);
                rs = stmt.executeQuery();

                final Hashtable<String, String> params = new Hashtable<>();
                while (rs.next()) {
                    String property = rs.getString(1);
                    String value = rs.getString(2);

                    params.put(property, value);
                }
                JdbcManager.commit(cn, stmt, rs);

                // return null instead of 0 length properties
                if (params.size() <= 0) {
                    return null;
                }

                return params;
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        /**
         * Load active/active message handler custom classes and create instances from them that
         * will act as handlers for the messages intended for the specified application.
         *
         * @param application the entity name
         *
         * @return the message handlers
         *
         * @throws Exception
         */
        Hashtable<String, AActiveActiveMsgHandler> getActiveActiveMessageHandlers(final String application)
                throws Exception {
            final ACustomClassSource cc = CustomClassSourceFactory.getCustomClassSource(CUSTOM_CLASS_CATEGORY);
            final Hashtable custom_classes = cc.getAllCustomClassesByUniqueName();
            final Enumeration names = custom_classes.keys();

            final Hashtable<String, AActiveActiveMsgHandler> msg_handlers = new Hashtable<>();
            final Hashtable<String, String> app_msg_type_registry = new Hashtable<>();
            final Hashtable<String, List<String>> ignored_handlers = new Hashtable<>();

            while (names.hasMoreElements()) {
                final Object name = names.nextElement();
                final CustomClass custom_class = (CustomClass) custom_classes.get(name);
                final CustomClassParameters ccp = new CustomClassParameters(custom_class.getParameters());

                final String app_name = ccp.getParameterValue(CUSTOM_CLASS_PARAMETER_APP_NAME);
                final String msg_type = ccp.getParameterValue(CUSTOM_CLASS_PARAMETER_MSG_TYPE);
                final String class_name = custom_class.getClassName();

                final String custom_class_desc = "'" + custom_class.getAssociatedName() + "' custom class " + "in the '"
                        + CUSTOM_CLASS_CATEGORY + "' category.";

                // A class missing its app name, message type or class name fails the whole load,
                // even if it targets another application.
                String error_desc = null;
                if (app_name == null) {
                    error_desc = "No application name was specified as a parameter " + "for the " + custom_class_desc;
                } else if (msg_type == null) {
                    error_desc = "No message type was specified as a parameter " + "for the " + custom_class_desc;
                } else if (class_name == null || class_name.length() == 0) {
                    error_desc = "No class name was specified for the " + custom_class_desc;
                }
                if (error_desc != null) {
                    throw new XInvalidInput(error_desc);
                }

                // Does custom class apply to the specified application?
                if (app_name.equals(CUSTOM_CLASS_ALL_APP_NAME_INDICATOR) || app_name.equals(application)) {
                    try {
                        // Don't allow duplicate handlers for same app and message type
                        if (app_name.equals(app_msg_type_registry.get(msg_type))) {
                            addIgnoredHandler(ignored_handlers, msg_type, class_name);
                            continue;
                        } else if (app_name.equals(CUSTOM_CLASS_ALL_APP_NAME_INDICATOR)
                                && app_msg_type_registry.containsKey(msg_type)
                                && !CUSTOM_CLASS_ALL_APP_NAME_INDICATOR.equals(app_msg_type_registry.get(msg_type))) {
                            addIgnoredHandler(ignored_handlers, msg_type, class_name);
                            continue;
                        }

                        // Loads through the context class loader and needs a public no-argument
                        // constructor; each load builds new handler instances.
                        final Class c = Thread.currentThread().getContextClassLoader().loadClass(class_name);
                        final AActiveActiveMsgHandler new_handler = (AActiveActiveMsgHandler) c.newInstance();
                        final AActiveActiveMsgHandler old_handler = msg_handlers.put(msg_type, new_handler);
                        // An application-specific handler replaces an earlier shared one for the
                        // same message type, and the displaced shared handler is reported as
                        // ignored.
                        if (old_handler != null && CUSTOM_CLASS_ALL_APP_NAME_INDICATOR.equals(app_msg_type_registry.get(msg_type))) {
                            addIgnoredHandler(ignored_handlers, msg_type, old_handler.getClass().getName());
                        }
                        app_msg_type_registry.put(msg_type, app_name);
                    } catch (final ClassNotFoundException e) {
                        throw (XCustomClassNotFound) new XCustomClassNotFound(class_name).initCause(e);
                    } catch (final InstantiationException e) {
                        throw (XInvalidInput) new XInvalidInput(
                                "Could not instantiate active/active " + "message handler custom class '" + class_name + "'.").initCause(e);
                    } catch (final IllegalAccessException e) {
                        throw (XInvalidInput) new XInvalidInput(
                                "Could not instantiate active/active " + "message handler custom class '" + class_name + "'.").initCause(e);
                    } catch (final java.lang.ClassCastException e) {
                        // Thrown if class is not AActiveActiveMsgHandler subclass
                        throw (XInvalidInput) new XInvalidInput(
                                "Class '" + class_name + "' is not a subclass of " + "belvidor.realtime.sdk.node." + "AActiveActiveMsgHandler.").initCause(e);
                    }
                }
            }

            // Ignored handlers are reported in one event, one "msg_type : class, class" line per
            // message type.
            if (!ignored_handlers.isEmpty()) {
                StringBuilder event_desc = new StringBuilder();
                for (final Enumeration<String> msg_types = ignored_handlers.keys(); msg_types.hasMoreElements();) {
                    final String msg_type = msg_types.nextElement();

                    event_desc.append(msg_type + " : ");

                    final List<String> handlers = ignored_handlers.get(msg_type);
                    if (handlers != null) {
                        String sep = "";
                        for (final String handler : handlers) {
                            event_desc.append(sep + handler);
                            sep = ", ";
                        }
                    }
                    event_desc.append("\n");
                }
                EventRecorder.recordEvent(new ActiveLinkIgnoredMessageHandlers(new Object[] { event_desc.toString() }));
            }

            return msg_handlers;
        }

        /**
         * Add ignored handler to list
         * @param ignored_handlers
         * @param msg_type
         * @param class_name
         */
        private void addIgnoredHandler(Hashtable<String, List<String>> ignored_handlers, String msg_type, String class_name) {
            List<String> handler_list = ignored_handlers.get(msg_type);
            if (handler_list == null) {
                handler_list = new ArrayList<String>();
            }
            // Keeps the order in which ignored classes were met for each message type.
            handler_list.add(class_name);
            ignored_handlers.put(msg_type, handler_list);
        }
    }

    /**
     * Active link configuration, containing client and server sub-configs.
     */
    public static class ActiveLinkConfig {
        /**
         * Application name.
         */
        private String application = null;
        /**
         * Server name.
         */
        private String server_name = null;
        /**
         * Server number.
         */
        private int server_nr = 0;
        /**
         * The priority of this active link.
         */
        private int priority = 0;
        /**
         * Client configuration.
         */
        private ClientConnectionConfiguration client_config = null;
        /**
         * Server configuration.
         */
        private ServerConnectionConfiguration server_config = null;
        /**
         * Leadership election configuration.
         */
        private LeadershipElectionConfiguration leadership_config = null;
        /**
         * Active/Active parameters.
         */
        private Hashtable<String, String> aa_properties = null;
        /**
         * Active/Active Java classes for handling incoming commands
         */
        private Hashtable<String, AActiveActiveMsgHandler> aa_handlers = null;

        /**
         * Construct the active link configuration.
         * 
         * @param application
         * @param server_name
         * @param server_nr
         * @param client_connection_data
         * @param saf_queue_config
         * @param state_queue_config
         * @param local_redirect_timeout
         * @param server_connection_data
         * @param leadership_config
         * @param aa_properties
         * @param aa_handlers
         * @param ssl_config
         * @throws XActiveLinkTcpClientPortNrRequired
         * @throws XActiveLinkTcpServerPortNrRequired
         */
        public ActiveLinkConfig (final String application, final String server_name, final int server_nr, final String client_connection_data,
            final QueueConfiguration saf_queue_config, final QueueConfiguration state_queue_config, final long local_redirect_timeout,
            final String server_connection_data, final LeadershipElectionConfiguration leadership_config,
            final Hashtable<String, String> aa_properties, final Hashtable<String, AActiveActiveMsgHandler> aa_handlers,
            final SSLManager.SSLConfig ssl_config)
                throws XActiveLinkTcpClientPortNrRequired, XActiveLinkTcpServerPortNrRequired {
            this(application, server_name, server_nr, client_connection_data,
                saf_queue_config, state_queue_config, local_redirect_timeout,
                server_connection_data, leadership_config, aa_properties,
                aa_handlers, ssl_config, 0);
        }
        
        /**
         * Construct the active link configuration.
         * 
         * @param application
         * @param server_name
         * @param server_nr
         * @param client_connection_data
         * @param saf_queue_config
         * @param state_queue_config
         * @param local_redirect_timeout
         * @param server_connection_data
         * @param leadership_config
         * @param aa_properties
         * @param aa_handlers
         * @param ssl_config
         * @param priority
         * @throws XActiveLinkTcpClientPortNrRequired
         * @throws XActiveLinkTcpServerPortNrRequired
         */
        public ActiveLinkConfig (final String application, final String server_name, final int server_nr, final String client_connection_data,
            final QueueConfiguration saf_queue_config, final QueueConfiguration state_queue_config, final long local_redirect_timeout,
            final String server_connection_data, final LeadershipElectionConfiguration leadership_config,
            final Hashtable<String, String> aa_properties, final Hashtable<String, AActiveActiveMsgHandler> aa_handlers,
            final SSLManager.SSLConfig ssl_config, final int priority)
                throws XActiveLinkTcpClientPortNrRequired, XActiveLinkTcpServerPortNrRequired {
            this.application = application;
            this.server_name = server_name;
            this.server_nr = server_nr;
            this.aa_properties = aa_properties;
            this.aa_handlers = aa_handlers;
            this.priority = priority;

            SSLManager.Config client_ssl_cfg = null;
            SSLManager.Config server_ssl_cfg = null;
            if (ssl_config != null) {
                // The SSL config names are derived from the application name, so a link for app
                // "X" looks up "_AA_LINK_X_CLIENT" and "_AA_LINK_X_SERVER".
                client_ssl_cfg = ssl_config.getSapSSLConfig("_AA_LINK_" + application + "_CLIENT");
                server_ssl_cfg = ssl_config.getSapSSLConfig("_AA_LINK_" + application + "_SERVER");
            }
            // The port checks in the TCP constructors run before priority is assigned below, so
            // their error text always reads "(priority 0)".
            this.client_config = new TcpClientConnectionConfiguration(application, client_connection_data, saf_queue_config,
                    state_queue_config, local_redirect_timeout, client_ssl_cfg);
            this.client_config.priority = this.getPriority();
            this.server_config = new TcpServerConnectionConfiguration(application, server_connection_data, server_ssl_cfg);
            this.server_config.priority = this.getPriority();
            this.leadership_config = leadership_config;
        }

        /**
         * Construct the active link configuration.
         * 
         * @param application
         * @param server_name
         * @param server_nr
         * @param client_connection_data
         * @param saf_queue_config
         * @param state_queue_config
         * @param local_redirect_timeout
         * @param server_connection_data
         * @param leadership_config
         * @param aa_properties
         * @param aa_handlers
         * @throws XActiveLinkTcpClientPortNrRequired
         * @throws XActiveLinkTcpServerPortNrRequired
         */
        public ActiveLinkConfig ( String application, String server_name, int server_nr, final String client_connection_data,
                    QueueConfiguration saf_queue_config, QueueConfiguration state_queue_config, final long local_redirect_timeout,
                    final String server_connection_data, final LeadershipElectionConfiguration leadership_config,
                    final Hashtable<String, String> aa_properties, final Hashtable<String, AActiveActiveMsgHandler> aa_handlers)
                throws XActiveLinkTcpClientPortNrRequired,
                       XActiveLinkTcpServerPortNrRequired {
            this ( application, server_name, server_nr, client_connection_data,
                    saf_queue_config, state_queue_config, local_redirect_timeout,
                    server_connection_data, leadership_config, aa_properties,
                    aa_handlers, null);
        }

        /**
         * Get application name.
         *
         * @return application name
         */
        public String getApplication() { return application; }

        /**
         * Get server name.
         *
         * @return server name
         */
        public String getServerName() { return server_name; }

        /**
         * Get server number.
         *
         * @return server number
         */
        public int getServerNr() { return server_nr; }

        /**
         * Get priority.
         * @return priority
         */
        public int getPriority () { return priority; }
        
        /**
         * Get client configuration.
         *
         * @return the configuration
         */
        public ClientConnectionConfiguration getClientConnectionConfig() { return client_config; }

        /**
         * Get SAF queue configuration.
         *
         * @return the configuration
         */
        public QueueConfiguration getSafQueueConfig() { return client_config.getSafQueueConfiguration(); }

        /**
         * Get state queue configuration.
         *
         * @return the configuration
         */
        public QueueConfiguration getStateQueueConfig() { return client_config.getStateQueueConfiguration(); }

        /**
         * Get server configuration.
         *
         * @return the configuration
         */
        public ServerConnectionConfiguration getServerConnectionConfig() { return server_config; }

        /**
         * Get the leadership election configuration.
         *
         * @return the configuration
         */
        public LeadershipElectionConfiguration getLeadershipElectionConfig() { return leadership_config; }
        
        /**
         * Get the Active/Active parameters.
         *
         * @return Active/Active parameters
         */
        public Hashtable<String, String> getProperties() { return aa_properties; }

        /**
         * Get the Active/Active Java classes for handling incoming
         * commands.
         *
         * @return Active/Active Java classes for handling incoming
         * commands
         */
        public Hashtable<String,AActiveActiveMsgHandler> getActiveActiveHandlers() {
            return aa_handlers;
        }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof ActiveLinkConfig)) return false;

            ActiveLinkConfig other_con = (ActiveLinkConfig) other;

            // Priority and the handler table are not compared, and configs whose aa_properties are
            // null never compare equal, not even to themselves apart from the identity check.
            return (application.equals(other_con.application) &&
                    client_config.equals(other_con.client_config) &&
                    server_config.equals(other_con.server_config) &&
                    server_name.equals(other_con.server_name) &&
                    server_nr == other_con.server_nr &&
                    aa_properties != null && aa_properties.equals(other_con.aa_properties) &&
                    leadership_config.equals(other_con.leadership_config) );
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            // Each step stays below 2147483647 after the modulo; a negative partial hash stays
            // negative, since Java's remainder takes the sign of the dividend.
            hash = (int) ((hash * 31L + application.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + client_config.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + server_config.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + server_name.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + server_nr) % 2147483647L);
            hash = (int) ((hash * 31L + leadership_config.hashCode()) % 2147483647L);

            return hash;
        }
    }

    /**
     * The connection configuration information common to client and server.
     */
    public static abstract class AConnectionConfiguration {
        /**
         * Application name.
         */
        private String    app_name             = null;
        /**
         * The connection parameters provided as part of the configuration of the
         * link.
         */
        final private String[] comms_parameters;
        
        /**
         * Set by ActiveLinkConfig after construction, so it is 0 while subclass constructors run.
         */
        protected int priority = 0; 

        /** Create the configuration.
         * @param application application name
         * @param comms_parameters_str communication parameters string
         */
        AConnectionConfiguration(final String application, final String comms_parameters_str) {
            app_name = application;

            // Parse the connection parameters into an array.

            final StringTokenizer tokens = new StringTokenizer(comms_parameters_str, ",", true);
            Vector<String> params = new Vector<String>();
            String last_token = null;

            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();

                // Treat a delimiter as a token.
                if (",".equals(token)) {
                    if ((last_token == null) || ",".equals(last_token)) {
                        params.addElement(null);
                    }
                }
                else {
                    // A comma is itself a token because the tokenizer returns delimiters; a comma
                    // at the start or after another comma adds null for the empty slot between
                    // them. For example "host,,5" gives ["host", null, "5"] and ",5" gives [null,
                    // "5"]. A trailing comma adds no slot, so "host," gives ["host"].
                    token = token.trim();

                    // Whitespace-only values become null, so getCommsParameterAsString and
                    // getCommsParameterAsInt fall back to their default for them.
                    if (token.length() == 0) { token = null; }

                    params.addElement(token);
                }

                // last_token holds the trimmed (possibly null) value, so a comma after a blank
                // value still counts as following a value and adds no extra null slot.
                last_token = token;
            }

            comms_parameters = new String[params.size()];
            params.copyInto((Object[]) comms_parameters);
        }

        /** Get the application name.
         * @return application name
         */
        public String getApplicationName() { return app_name; }

        /**
         * Get a connection parameter as a string.
         *
         * @param index    position (0 = first param)
         * @param default_value    the default value
         *
         * @return the parameter's contents as a string or the default
         */
        public String getCommsParameterAsString(final int index, final String default_value) {
            // An index past the end or an empty slot gives the default; a negative index throws.
            if ( (index < comms_parameters.length) && (comms_parameters[index] != null) ) {
                return comms_parameters[index];
            }
            else { return default_value; }
        }

        /**
         * Get a connection parameter as an int.
         *
         * @param index    position (0 = first param)
         * @param default_value    the default value
         *
         * @return the parameter's contents as an int or the default
         */
        public int getCommsParameterAsInt(final int index, final int default_value) {
            if ( (index < comms_parameters.length) && (comms_parameters[index] != null) ) {
                // Throws NumberFormatException for non-numeric text; the TCP constructors catch it
                // and treat it as no port.
                return Integer.parseInt(comms_parameters[index]);
            }
            else { return default_value; }
        }
        
        /**
         * Get the active link priority.
         * @return priority
         */
        public int getPriority() { return priority; }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof AConnectionConfiguration)) return false;

            AConnectionConfiguration other_con = (AConnectionConfiguration) other;

            // Parameter lists of different lengths never match, so "a,b" and "a,b,," differ
            // ("a,b,," parses to ["a", "b", null]).
            if (other_con.comms_parameters.length != comms_parameters.length) {
                return false;
            }

            for (int i = 0; i < comms_parameters.length; i++) {
                if (comms_parameters[i] == null) {
                    if (other_con.comms_parameters[i] != null) {
                        return false;
                    }
                }
                else if (!comms_parameters[i].equals(other_con.comms_parameters[i])) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            for (int i = 0; i < comms_parameters.length; i++) {
                hash = hash * 31;
                hash += (comms_parameters[i] == null) ? 0 : comms_parameters[i].hashCode();
            }

            return hash;
        }
    }

    /**
     * Client connection configuration.
     */
    public static class ClientConnectionConfiguration extends AConnectionConfiguration {
        /**
         * SAF queue configuration.
         */
        private final QueueConfiguration saf_queue_config;
        /**
         * State update queue configuration.
         */
        private final QueueConfiguration state_queue_config;
        /**
         * Always local redirect.
         */
        private boolean always_local_redirect = false;
        /**
         * Local redirect timeout.
         */
        private long local_redirect_timeout;

        /**
         * Create the client configuration.
         *
         * @param application application name
         * @param comms_parameters communication parameters
         * @param saf_queue_config store-and-forward queue configuration
         * @param state_queue_config state-update queue configuration
         * @param local_redirect_timeout timeout indicating when to redirect
         */
        ClientConnectionConfiguration ( final String application, final String comms_parameters, final QueueConfiguration saf_queue_config,
                final QueueConfiguration state_queue_config, final long local_redirect_timeout) {
            super ( application, comms_parameters );

            this.saf_queue_config = saf_queue_config;
            this.state_queue_config = state_queue_config;

            // A timeout of 0 means always redirect locally.
            this.always_local_redirect = ( local_redirect_timeout == 0 );
            this.local_redirect_timeout = local_redirect_timeout;
        }

        /**
         * Get store-and-forward queue config for an application.
         *
         * @return store-and-forward queue configuration
         */
        public QueueConfiguration getSafQueueConfiguration() { return saf_queue_config; }

        /**
         * Get state update queue config for an application.
         *
         * @return state-update queue configuration
         */
        public QueueConfiguration getStateQueueConfiguration() { return state_queue_config; }

        /**
         * Check if always local redirect
         * @return always local redirect
         */
        public boolean isAlwaysLocalRedirect() {
            return always_local_redirect;
        }

        /**
         * Get local redirect timeout
         * @return local redirect timeout
         */
        public long getLocalRedirectTimeout() {
            return local_redirect_timeout;
        }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) { return true; }

            if (!(other instanceof ClientConnectionConfiguration)) { return false; }

            final ClientConnectionConfiguration other_con = (ClientConnectionConfiguration) other;

            // The SSL config is not part of this comparison; the TCP subclass compares it
            // separately.
            return ((super.equals(other)) &&
                    (saf_queue_config.equals(other_con.saf_queue_config)) &&
                    (state_queue_config.equals(other_con.state_queue_config)) &&
                    (local_redirect_timeout == other_con.local_redirect_timeout));
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            hash = (int) ((hash * 31L + super.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + saf_queue_config.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + state_queue_config.hashCode()) % 2147483647L);
            hash = (int) ((hash * 31L + local_redirect_timeout) % 2147483647L);

            return hash;
        }
    }

    /**
     * TCP client.
     */
    public static class TcpClientConnectionConfiguration extends ClientConnectionConfiguration {
        private SSLManager.Config ssl_cfg;

        /**
         *
         * @param application application name
         * @param comms_parameters communication parameters
         * @param saf_queue_config store-and-forward queue configuration
         * @param state_queue_config state-update queue configuration
         * @param local_redirect_timeout timeout indicating when to redirect
         * @param ssl_cfg SSL configuration
         * @throws XActiveLinkTcpClientPortNrRequired active/active TCP port required
         */
        TcpClientConnectionConfiguration(final String application, final String comms_parameters, final QueueConfiguration saf_queue_config,
        		final QueueConfiguration state_queue_config, final long local_redirect_timeout, final SSLManager.Config ssl_cfg) throws XActiveLinkTcpClientPortNrRequired {
            super(application, comms_parameters, saf_queue_config, state_queue_config, local_redirect_timeout);

            int port = -1;
            try {
                // The port is the second comms parameter (index 1); a missing, non-numeric, zero
                // or negative value is rejected.
                port = getCommsParameterAsInt(1, -1);
            } catch ( NumberFormatException e ){
                port = -1;
            }
            if (port <= 0) {
                throw new XActiveLinkTcpClientPortNrRequired(
                        new ActiveLinkContext(getApplicationName()),
                        new ApplicationContext(App.getName()),
                        "(priority " + getPriority() + ")");

            }

            this.ssl_cfg = ssl_cfg;
        }

        /**
         * Get the SSL config.
         *
         * @return the config
         */
        public SSLManager.Config getSapSSLConfig() { return ssl_cfg; }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (!super.equals(other)) {
                return false;
            }

            if (!(other instanceof TcpClientConnectionConfiguration)) {
                return false;
            }

            final TcpClientConnectionConfiguration new_config = (TcpClientConnectionConfiguration) other;

            if ((ssl_cfg == null) && (new_config.getSapSSLConfig() != null)) { return false; }
            if ((ssl_cfg != null) && (new_config.getSapSSLConfig() == null)) { return false; }
            // When both have no SSL config they are equal; otherwise equivalence is decided by the
            // SSL config.
            if ((ssl_cfg == null) && (new_config.getSapSSLConfig() == null)) { return true; }

            return ssl_cfg.equivalentTo(new_config.getSapSSLConfig());
        }
    }

    /**
     * Server connection configuration.
     */
    public static class ServerConnectionConfiguration extends AConnectionConfiguration {
        /**
         * Create the server configuration
         * @param application application name
         * @param comms_parameters communication parameters
         */
        ServerConnectionConfiguration(final String application, final String comms_parameters) {
            super(application, comms_parameters);
        }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) return true;

            if (!(other instanceof ServerConnectionConfiguration)) return false;

            return super.equals(other);
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            hash = (int) ((hash * 31L + super.hashCode()) % 2147483647L);

            return hash;
        }
    }

    /**
     * TCP server.
     */
    public static class TcpServerConnectionConfiguration extends ServerConnectionConfiguration {
        private SSLManager.Config ssl_cfg;

        /**
         *
         * @param application application name
         * @param comms_parameters communication parameters
         * @param ssl_cfg SSL config
         * @throws XActiveLinkTcpServerPortNrRequired active/active server TCP port required
         */
        TcpServerConnectionConfiguration(final String application, final String comms_parameters, final SSLManager.Config ssl_cfg)
                throws XActiveLinkTcpServerPortNrRequired {
            super(application, comms_parameters);

            int port = -1;
            try {
                // The server port is likewise the second comms parameter and must be a positive
                // integer.
                port = getCommsParameterAsInt(1, -1);
            } catch ( NumberFormatException e ){
                port = -1;
            }
            if ( port <= 0 ) {
                throw new XActiveLinkTcpServerPortNrRequired(
                        new ActiveLinkContext(getApplicationName()),
                        new ApplicationContext(App.getName()),
                        "(priority " + getPriority() + ")");
            }

            this.ssl_cfg = ssl_cfg;
        }

        /**
         * Get the SSL config.
         *
         * @return the config
         */
        public SSLManager.Config getSapSSLConfig() { return ssl_cfg; }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (!super.equals(other)) { return false; }

            if (!(other instanceof TcpServerConnectionConfiguration)) { return false; }

            final TcpServerConnectionConfiguration new_config = (TcpServerConnectionConfiguration) other;

            if ((ssl_cfg == null) && (new_config.getSapSSLConfig() != null)) { return false; }
            if ((ssl_cfg != null) && (new_config.getSapSSLConfig() == null)) { return false; }
            if ((ssl_cfg == null) && (new_config.getSapSSLConfig() == null)) { return true; }

            return ssl_cfg.equivalentTo(new_config.getSapSSLConfig());
        }
    }

    /**
     * Queue configuration, for queues within active links.
     */
    public static class QueueConfiguration {
        /**
         * Queue identifier.
         */
        private final int queue_id;
        /**
         * Maximum number of in-flight messages.
         */
        private final int max_in_flight;         
        /**
         * Time limit for us to wait for an acknowledgement or response (ms).
         */
        private final int timeout_period;
        /**
         * Transmission limit.
         */
        private final int transmission_limit;
        /**
         * Time to keep a completed message.
         */
        private final int completed_msg_retention_period;
        /**
         * Time to keep aborted messages.
         */
        private final int aborted_msg_retention_period;
        /**
         * Time to keep undelivered messages.
         */
        private final int undelivered_msg_drop_dead_age;
        /**
         * The priority of the active link.
         */
        private final int priority;
        /**
         * Message encryptor.
         */
        private AMessageEncryptor message_encryptor;

        /**
         * Create the queue configuration.
         * @param queue_id queue identifier
         * @param max_in_flight max in-flight messages
         * @param timeout_period timeout period
         * @param transmission_limit limit on transmissions
         * @param completed_msg_retention_period completed message retention period
         * @param aborted_msg_retention_period aborted message retention period
         * @param undelivered_msg_drop_dead_age undelivered message drop-dead age
         * @param priority active link priority
         * @param message_encryptor message encryptor
         */
        QueueConfiguration( final int queue_id,
                            final int max_in_flight,
                            final int timeout_period, 
                            final int transmission_limit,
                            final int completed_msg_retention_period, 
                            final int aborted_msg_retention_period,
                            final int undelivered_msg_drop_dead_age, 
                            final int priority, 
                            final AMessageEncryptor message_encryptor) {
            this.queue_id                           = queue_id;
            this.max_in_flight                      = max_in_flight;
            this.timeout_period                     = timeout_period;
            this.transmission_limit                 = transmission_limit;
            this.completed_msg_retention_period     = completed_msg_retention_period;
            this.aborted_msg_retention_period       = aborted_msg_retention_period;
            this.undelivered_msg_drop_dead_age      = undelivered_msg_drop_dead_age;
            this.priority                           = priority;
            this.message_encryptor                  = message_encryptor;
        }

        /**
         * Get the queue identifier.
         *
         * @return the queue ID
         */
        public int getQueueId() { return queue_id; }

        /**
         * Get the max in-flight messages.
         *
         * @return the max in-flight messages
         */
        public int getMaxInFlight() { return max_in_flight; }

        /**
         * Get the message encryptor.
         *
         * @return the encryptor
         */
        public AMessageEncryptor getMessageEncryptor() { return message_encryptor; }

        /**
         * Get the timeout period.
         *
         * @return the value in ms
         */
        public int getTimeoutPeriod() { return timeout_period; }

        /**
         * Get the transmission limit.
         *
         * @return the count
         */
        public int getTransmissionLimit() { return transmission_limit; }

        /**
         * Get the completed message retention period.
         *
         * @return the period
         */
        public int getCompletedMessageRetentionPeriod() { return completed_msg_retention_period; }

        /**
         * Get the aborted message retention period.
         *
         * @return the period
         */
        public int getAbortedMessageRetentionPeriod() { return aborted_msg_retention_period; }

        /**
         * Get the undelivered message drop-dead age.
         *
         * @return the age
         */
        public int getUndeliveredMessageDropDeadAge() { return undelivered_msg_drop_dead_age; }

        /**
         * Get the priority.
         *
         * @return the active link priority
         */
        public int getPriority() { return priority; }

        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof QueueConfiguration)) return false;

            final QueueConfiguration other_queue = (QueueConfiguration) other;

            // Priority and the encryptor are not compared, so queues that differ only in those
            // count as equal.
            return ((other_queue.queue_id == queue_id) &&
                    (other_queue.max_in_flight == max_in_flight) &&
                    (other_queue.timeout_period == timeout_period) &&
                    (other_queue.transmission_limit == transmission_limit) &&
                    (other_queue.completed_msg_retention_period == completed_msg_retention_period) &&
                    (other_queue.aborted_msg_retention_period == aborted_msg_retention_period) &&
                    (other_queue.undelivered_msg_drop_dead_age == undelivered_msg_drop_dead_age));
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            hash = (int) ((hash * 31L + queue_id) % 2147483647L);
            hash = (int) ((hash * 31L + max_in_flight) % 2147483647L);   
            hash = (int) ((hash * 31L + timeout_period) % 2147483647L);
            hash = (int) ((hash * 31L + transmission_limit) % 2147483647L);
            hash = (int) ((hash * 31L + completed_msg_retention_period) % 2147483647L);
            hash = (int) ((hash * 31L + aborted_msg_retention_period) % 2147483647L);
            hash = (int) ((hash * 31L + undelivered_msg_drop_dead_age) % 2147483647L);

            return hash;
        }

        /**
         * Set the message encryptor.
         * @param message_encryptor message encryptor
         */
        protected void setMessageEncryptor(AMessageEncryptor message_encryptor) {
            this.message_encryptor = message_encryptor;
        }
    }

    /**
     * The Active/Active Leadership Election configuration information.
     */
    public static class LeadershipElectionConfiguration {
        /**
         * Flag that indicates if that the AA instance should 
         * try to participate in the leadership election.
         */
        private boolean leadership_election = false;
        /**
         * Leadership notification frequency.
         */
        private int leadership_notification_freq = 0;
        /**
         * Leadership vote timeout.
         */
        private int leadership_vote_timeout = 0;
        /**
         * Leadership vote repeat limit.
         */
        private int leadership_vote_repeat_limit = 0;
        /**
         * Lost leadership timeout.
         */
        private int lost_leadership_timeout = 0;
        /**
         * Leadership startup delay.
         */
        private int leadership_startup_delay = 0;
        
        /**
         * Create the Active/Active leadership election configuration.
         * @param leadership_election
         * @param leadership_notification_freq
         * @param leadership_vote_timeout
         * @param leadership_vote_repeat_limit
         * @param lost_leadership_timeout
         * @param leadership_startup_delay
         */
        LeadershipElectionConfiguration ( final boolean leadership_election,
                final int leadership_notification_freq,
                final int leadership_vote_timeout,
                final int leadership_vote_repeat_limit,
                final int lost_leadership_timeout,
                final int leadership_startup_delay ) {
            this.leadership_election = leadership_election;
            this.leadership_notification_freq = leadership_notification_freq;
            this.leadership_vote_timeout = leadership_vote_timeout;
            this.leadership_vote_repeat_limit = leadership_vote_repeat_limit;
            this.lost_leadership_timeout = lost_leadership_timeout;
            this.leadership_startup_delay = leadership_startup_delay;
        }
        
        /**
         * Does the other object match?
         */
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof LeadershipElectionConfiguration)) return false;

            final LeadershipElectionConfiguration other_config = (LeadershipElectionConfiguration) other;

            // Only the enable flag is compared; changes to the timing values alone do not make
            // configs unequal.
            return ( other_config.leadership_election == this.leadership_election );
        }

        /**
         * Get the hash code.
         */
        public int hashCode() {
            int hash = 1;

            // Enabled hashes as 0 and disabled as 1, matching equals, which looks only at the
            // flag.
            hash = (int) ((hash * 31L + (leadership_election?0:1)) % 2147483647L);

            return hash;
        }
        
        /**
         * Get the leadership election flag.
         * @return <code>true</code> if the active active node should try to 
         *         participate in the leadership election, <code>false</code> 
         *         otherwise.
         */
        public boolean isLeadershipElectionEnabled () {
            return leadership_election;
        }
        
        /**
         * Get the leadership notification frequency.
         * @return leadership notification frequency.
         */
        public int getLeadershipNotificationFreq () {
            return leadership_notification_freq;
        }
        
        /**
         * Get the leadership vote timeout.
         * @return leadership vote timeout.
         */
        public int getLeadershipVoteTimeout () {
            return leadership_vote_timeout;
        }
        
        /**
         * Get the leadership vote repeat limit.
         * @return leadership vote repeat limit.
         */
        public int getLeadershipVoteRepeatLimit () {
            return leadership_vote_repeat_limit;
        }
        
        /**
         * Get the Lost Leadership timeout.
         * @return Lost Leadership timeout.
         */
        public int getLostLeadershipTimeout () {
            return lost_leadership_timeout;
        }
        
        /**
         * Get the Leadership Startup Delay.
         * @return Leadership Startup Delay.
         */
        public int getLeadershipStartupDelay () {
            return leadership_startup_delay;
        }
    }
}
