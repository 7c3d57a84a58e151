/*
 * Loads DCC BIN configuration from the realtime database and answers which DCC BIN a PAN matches
 * within a named BIN list group. A load fills a ConfigData with two things: a BIN tree from the
 * tm_dcc_bins_get procedure, and a group-to-lists map from a join over the group, map and list
 * tables. The map load checks list ownership using participant data from the registered
 * ParticipantCfgManager. activate swaps in the filled ConfigData, and getBin reads whichever
 * instance is current, so activate must have run before any lookup.
 */
package belvidor.realtime.apps.tranmgr.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Objects;

import belvidor.realtime.apps.tranmgr.Config;
import belvidor.realtime.sdk.card.XBinIncorrectlyFormatted;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.WorkloadGovernor;
import belvidor.realtime.sdk.util.XInvalidInput;

public class DCCBinConfigurationManager extends ConfigManager.AConfig
{
	private ConfigData configData = null;
	
	public DCCBinConfigurationManager()
	{
		super (ConfigData.class);
	}
	
	/**
	 * Replaces the whole ConfigData reference at once, so lookups move to the new tree and group
	 * map together.
	 */
	@Override
	public void activate (ConfigManager.AConfigData new_config_data) {
		configData = (ConfigData) new_config_data;
	}

	@Override
	public ConfigManager.AConfigData createNewConfigData() throws Exception {
		return new ConfigData ();
	}

	@Override
	protected void registerDependencies(ConfigManager manager) {
		// Registered so that the config set passed to loadBinListGroups holds participant data,
		// which is used to name participants in ownership errors.
		manager.register (new ParticipantCfgManager ());
	}
    
	/**
	 * Looks up the DCC BIN matching the PAN within the given BIN list group.
	 */
	public DCCBin getBin(String pan, String binListGroup)
	{
		// A group name that is non-null but unknown surfaces from ConfigData as XInvalidInput.
		Parameters.requireNonNull(binListGroup, "binListGroup");
		return configData.getBin(pan, binListGroup);
	}

	public static class ConfigData extends ConfigManager.AConfigData {
		private DCCBinTree dccBinTree;
		private CaselessHashtable dccBinListGroups;

		@Override
		public void loadConfiguration (ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception {
			
			loadBinTree ();
			loadBinListGroups (new_config);
		}
		
		public void loadBinListGroups(ConfigManager.ConfigSet newConfig) throws SQLException, XTmDCCBinListGroupBinListConfigError
		{
			Object participantCfgMgrKey = Config.participant_config_manager.getKey ();
	
			ParticipantCfgManager.ConfigData participantsConfigData = (ParticipantCfgManager.ConfigData)newConfig.getConfig (participantCfgMgrKey);
			
			Connection cn = null;
			ResultSet rs = null;		
			Statement stmt = null;
	
			// Starts from an empty map on each load, so groups deleted from the database do not
			// carry over.
			dccBinListGroups = new CaselessHashtable ();
	
			try 
			{
				cn = JdbcManager.getRealtimeConnection ();
				stmt = cn.createStatement ();
				
				// The outer joins keep groups with no mapped lists (list name null) and mapped
				// list names absent from tm_dcc_bin_lists (list participant null).
				rs = stmt.executeQuery ("SELECT a.participant_id, a.bin_list_group_name, b.bin_list_name, c.participant_id " +
						"FROM tm_dcc_bin_list_groups a " +
						"LEFT OUTER JOIN tm_dcc_bin_list_group_map b ON a.bin_list_group_name = b.bin_list_group_name " +
						"LEFT OUTER JOIN tm_dcc_bin_lists c ON b.bin_list_name = c.bin_list_name " +
						"ORDER BY a.participant_id, a.bin_list_group_name, b.bin_list_name");
	
				while (rs.next ()) {
					// getInt yields 0 for SQL NULL, so wasNull restores null to keep "no
					// participant" distinct from id 0.
					Integer binListGroupParticipantId = rs.getInt (1);
					if (rs.wasNull()) {
						binListGroupParticipantId = null;
					}
					
					String groupName = rs.getString (2);
					String listName = rs.getString (3);
					
					Integer binListParticipantId = rs.getInt (4);
					if (rs.wasNull ()) {
						binListParticipantId = null;
					}
					
					// The first row of a group creates its container with that row's group
					// participant id. For example, rows (7,G1,L1,7) and (7,G1,L2,7) give G1, owned
					// by 7, with lists L1 and L2.
					DCCBinListGroupContainer groupLists = (DCCBinListGroupContainer)dccBinListGroups.get (groupName);
					if (null == groupLists) {
						groupLists = new DCCBinListGroupContainer (new CaselessHashtable (), binListGroupParticipantId);
						dccBinListGroups.put (groupName, groupLists);
					}
					
					// A BIN list must belong to the same participant as the group it is mapped to.
					if (null != listName) {
						// Objects.equals treats two nulls as equal, so an unowned list passes in
						// an unowned group. A list owned by 9 mapped into a group owned by 7
						// throws.
						if (!Objects.equals (binListParticipantId, binListGroupParticipantId)) {
							throw new XTmDCCBinListGroupBinListConfigError (
									listName,
									groupName,
									participantsConfigData.getParticipantName (binListParticipantId),
									participantsConfigData.getParticipantName (binListGroupParticipantId));
						}
						groupLists.addBinList (listName);
					}
				}
				JdbcManager.commit (cn, stmt, rs);
			} finally {
				// Runs even when the ownership check throws, releasing the connection, statement
				// and result set.
				JdbcManager.cleanup (cn, stmt, rs);
			}
		}
		
		public void loadBinTree () throws SQLException, XBinIncorrectlyFormatted {

			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;		
			dccBinTree = new DCCBinTree ();
			DCCBin binCandidate = null;

			try {
				cn = JdbcManager.getRealtimeConnection ();
				stmt = cn.prepareCall("{call tm_dcc_bins_get}");

				// If the procedure yields no result set, the tree stays empty and nothing is
				// committed.
				if (stmt.execute ()) {
					rs = stmt.getResultSet ();

					// Throttling is on unless this property is false. The governor uses the app's
					// background throttle, its queue and its low-queue threshold, and is checked
					// once per inserted row.
					boolean governedBintreeLoading = SystemProperties.getAsBoolean ("belvidor.tranmgr.governed_bintree_loading", true);
					WorkloadGovernor governor = null;
					if (governedBintreeLoading) {
						governor = new WorkloadGovernor (SystemProperties.getAppBackgrProcessingThrottle (), App.getQueue (), SystemProperties.getAppLowQueueThreshold ());
					}

					while (rs.next ()) {
						String binList = rs.getString (1);
						String bin = rs.getString (2);
						int panLength = rs.getInt (3);
						String currency  = rs.getString (4);
						
						binCandidate = new DCCBin (bin, panLength, currency, binList);
						dccBinTree.insert (binCandidate);
						
						if (governedBintreeLoading) {
							governor.timeCheck ();
						}
					}
					
					JdbcManager.commit (cn, stmt, rs);			
				}
			} finally {
				JdbcManager.cleanup (cn, stmt, rs);
			}
		}

		/**
		 * Looks up the DCC BIN matching the PAN within the given BIN list group.
		 */
		public DCCBin getBin(String pan, String binListGroup) {		
			CaselessHashtable binLists = getBinListsInGroup (binListGroup);
			// A group with no mapped lists returns null without searching the tree. An unknown
			// group has already thrown in getBinListsInGroup.
			if (binLists.isEmpty ()) {
				return null;
			}
			// Only BINs whose list name is in this group's list table can match.
			return dccBinTree.getBinMatch (pan, binLists);
		}
		
		/*
		 * Gets all of the DCC bin lists defined for this Bin List Group name.
		 */
		private CaselessHashtable getBinListsInGroup (String binListGroup) {
			DCCBinListGroupContainer binListGroupContainer = (DCCBinListGroupContainer)dccBinListGroups.get (binListGroup);
			if (null == binListGroupContainer) {
				throw new XInvalidInput ("Unknown BIN list group: " + binListGroup);
			}
			return binListGroupContainer.binLists;
		}
		
		public Integer getParticipantIdForBinListGroup (String binListGroupName) throws XInvalidInput {

			DCCBinListGroupContainer binListGroupContainer = (DCCBinListGroupContainer)dccBinListGroups.get (binListGroupName);
			if (null != binListGroupContainer) {
				// Null when the group row had no participant. Unknown names throw instead.
				return binListGroupContainer.participantId;
			}
			throw new XInvalidInput ("Unknown BIN list group: " + binListGroupName);
		}
	}
	
	/*
	 * Container for Bin lists assigned to a Bin List Group and the
	 * Bin List Group's owner, indicated by its participant ID.
	 */
	static class DCCBinListGroupContainer {
		/**
		 * Keyed and valued by list name, ignoring case, so it acts as a set. A list mapped twice
		 * is stored once.
		 */
		CaselessHashtable binLists;
		Integer participantId;
		
		public DCCBinListGroupContainer (CaselessHashtable binLists, Integer participantId) {
			this.binLists = binLists;
			this.participantId = participantId;
		}

		private void addBinList(String listName) {
			binLists.put(listName,listName);
		}
	}
}
