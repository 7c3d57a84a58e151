/*
 * Loads the external processing node configuration from the tm_ext_proc_nodes table into a lookup
 * keyed by source node, sink node and processing type. Each row is checked against the new sink
 * node configuration before it is stored, and in a multi-tenant environment also against
 * participant ids. Any bad row throws and stops the load. activate installs the loaded data and
 * registers its collection, and get serves lookups from it, so get relies on activate having run
 * first.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import belvidor.realtime.apps.tranmgr.tranprofile.TranProfileManager;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidExternalProcessingAssociatedSinkConfigError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidExternalProcessingNodeTypeConfigError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidExternalProcessingSinkTypeConfigError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;

public class ExternalProcessingNodeManager extends ConfigManager.AConfig
{
    /**
     * Set only by activate, so it stays null until the first activation.
     */
    private ConfigData configData = null;

    public ExternalProcessingNodeManager()
    {
        super(ConfigData.class);
    }

    /**
     * Delegates to the data installed by the last activate call.
     */
    public ExternalProcessingNode get(String sourceNodeName, String sinkNodeName, SinkNode.EExternalProcessingType processingType)
    {
        return configData.get(sourceNodeName, sinkNodeName, processingType);
    }

    /**
     * Swaps in the newly loaded data and registers its table under a fixed name in the collection
     * registry.
     */
    @Override
    public void activate(ConfigManager.AConfigData newConfigData)
    {
        configData = (ConfigData) newConfigData;

        // register our collections with the collection registry
        CollectionRegistry.getInstance().registerCollection("ExternalProcessingNodeManager.externalProcessingNodes",
                configData.externalProcessingNodes);
    }

    @Override
    public ConfigManager.AConfigData createNewConfigData()
    {
        return new ConfigData();
    }

    /**
     * Registers the source node, sink node, transaction profile and participant managers as
     * dependencies. loadConfiguration reads sink node data from the new config set, and the
     * participant check reads source node and participant data from it.
     */
    @Override
    public void registerDependencies(ConfigManager manager)
    {
        manager.register(new SourceNodeManager());
        manager.register(new SinkNodeManager());
        manager.register(new TranProfileManager());
        manager.register(new ParticipantCfgManager());
    }

    public static class ConfigData extends ConfigManager.AConfigData
    {
        /*
         * All configured external processing nodes, keyed by source node, sink node and processing type.
         */
        private CaselessHashtable externalProcessingNodes = new CaselessHashtable();

        /**
         * The table is cleared before reading. A row that fails a check throws, leaving only the
         * rows stored before it.
         */
        @Override
        public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig) throws Exception
        {
            Connection cn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            // Clear old data.
            externalProcessingNodes.clear();

            // get the sink node config
            SinkNodeManager.ConfigData newSinkNodeCfg = (SinkNodeManager.ConfigData) newConfig.getConfig(Config.sink_node_mgr.getKey());

            try
            {
                cn = JdbcManager.getDefaultConnection();

                // read the external processing config from the database
                stmt = cn.prepareStatement("SELECT ext_proc_node, source_node, sink_node, processing_type, transaction_profile " + "FROM tm_ext_proc_nodes");

                rs = stmt.executeQuery();

                // read all the external processing nodes from the database and create a mapping for each of
                // them
                while (rs.next())
                {
                    String externalProcNodeName = rs.getString(1);
                    String sourceNodeName = rs.getString(2);
                    String sinkNodeName = rs.getString(3);
                    String processingType = rs.getString(4);
                    String tranProfileName = rs.getString(5);
                    // The processing type column is turned into the enum by its unique name, the
                    // same name createKey later puts in the key.
                    SinkNode.EExternalProcessingType configuredExternalProcType = SinkNode.EExternalProcessingType.getFromUniqueName(processingType);

                    // check that the external processing node is configured correctly
                    // to perform the external processing type it has been associated with

                    if (!newSinkNodeCfg.isExternalProcessingNode(externalProcNodeName)
                            || !newSinkNodeCfg.performsExternalProcessingType(externalProcNodeName, configuredExternalProcType))
                    {
                        throw new XTmExternalProcessingNodeConfigError(
                                new TranmgrInvalidExternalProcessingNodeTypeConfigError(new String[] { sourceNodeName, sinkNodeName,
                                        processingType, externalProcNodeName }));
                    }

                    // check that the sink node is NOT itself an external processing node

                    if (newSinkNodeCfg.isExternalProcessingNode(sinkNodeName))
                    {
                        throw new XTmExternalProcessingNodeConfigError(
                                new TranmgrInvalidExternalProcessingSinkTypeConfigError(new String[] { sourceNodeName, sinkNodeName,
                                        processingType, externalProcNodeName }));
                    }

                    // for POST_AUTH_RISK_ANALYSIS external processing the associated sink node must be an acquirer

                    if (SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS.equals(configuredExternalProcType))
                    {
                        // The sink node is read from the new config set, not the active one.
                        if (!newSinkNodeCfg.get(sinkNodeName).isAcquirer())
                        {
                            throw new XTmExternalProcessingNodeConfigError(
                                    new TranmgrInvalidExternalProcessingAssociatedSinkConfigError(new String[] { sourceNodeName, sinkNodeName,
                                            processingType, externalProcNodeName }));
                        }
                    }

                    // Example: source "S1" and sink "K1" give the key "S1:K1:" followed by the
                    // type's unique name. get builds the same form for lookups.
                    String key = createKey(sourceNodeName, sinkNodeName, configuredExternalProcType);
                    ExternalProcessingNode externalProcessingNode = new ExternalProcessingNode(externalProcNodeName, sourceNodeName, sinkNodeName,
                            configuredExternalProcType, tranProfileName);

                    // add it to our big list
                    externalProcessingNodes.put(key, externalProcessingNode);

                    // In a multi-tenant environment the row is checked only after it is stored, so
                    // a mismatch throws with that entry already in the table.
                    if (SystemProperties.isMultiTenantEnvironment())
                    {
                        validateParticipantNodeConfig(newConfig, externalProcessingNode);
                    }
                }

                // Commits the read. The finally block below releases the connection, statement and
                // result set whether or not a check threw.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        /**
         * The source, sink and external processing nodes must all report the same participant id.
         * On a mismatch, the error names each node with its participant name so the mismatch can
         * be traced.
         */
        private void validateParticipantNodeConfig(ConfigManager.ConfigSet newConfig, ExternalProcessingNode extProcNode) throws XTmInvalidExtProcNodeParticipantConfigError
        {
            SinkNodeManager.ConfigData sinkNodeCfg = (SinkNodeManager.ConfigData) newConfig.getConfig(Config.sink_node_mgr.getKey());
            SourceNodeManager.ConfigData sourceNodeCfg = (SourceNodeManager.ConfigData) newConfig.getConfig(Config.source_node_mgr.getKey());
            ParticipantCfgManager.ConfigData participantCfg = (ParticipantCfgManager.ConfigData) newConfig.getConfig(Config.participant_config_manager.getKey());

            SinkNode extProcSinkNode = sinkNodeCfg.get(extProcNode.getExternalProcessingNodeName());
            SinkNode sinkNode = sinkNodeCfg.get(extProcNode.getSinkNodeName());
            SourceNode sourceNode = sourceNodeCfg.get(extProcNode.getSourceNodeName());

            // make sure that all the nodes (source, sink, ext proc) have a matching 
            // participant id
            if (sinkNode.getParticipantId() != sourceNode.getParticipantId() || sinkNode.getParticipantId() != extProcSinkNode.getParticipantId()) 
            {
                throw new XTmInvalidExtProcNodeParticipantConfigError(sourceNode.getNodeName(),
                                                                      participantCfg.getParticipantName(sourceNode.getParticipantId()),
                                                                      sinkNode.getNodeName(),
                                                                      participantCfg.getParticipantName(sinkNode.getParticipantId()),
                                                                      extProcSinkNode.getNodeName(),
                                                                      participantCfg.getParticipantName(extProcSinkNode.getParticipantId()));
            }
        }
        
        /**
         * Joins the source node, sink node and type unique name with ':' into one string key.
         */
        private static String createKey(String sourceNode, String sinkNode, SinkNode.EExternalProcessingType processingType)
        {
            StringBuilder builder = new StringBuilder();
            builder.append(sourceNode);
            builder.append(':');
            builder.append(sinkNode);
            builder.append(':');
            builder.append(processingType.getUniqueName());

            return builder.toString();
        }

        /**
         * Builds the key the same way loadConfiguration did, so a lookup matches only a row stored
         * with the same source, sink and type.
         */
        public ExternalProcessingNode get(String sourceNodeName, String sinkNodeName, SinkNode.EExternalProcessingType processingType)
        {
            String key = createKey(sourceNodeName, sinkNodeName, processingType);

            return (ExternalProcessingNode) externalProcessingNodes.get(key);
        }
    }
}
