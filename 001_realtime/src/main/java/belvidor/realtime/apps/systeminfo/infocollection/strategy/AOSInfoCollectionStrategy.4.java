package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import belvidor.realtime.apps.systeminfo.enums.EDraftCapture;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Base for strategies that collect real-time configuration into report Sections. Each collector
 * runs its own queries through JdbcManager and turns any SQLException into an XInfoCollection.
 */
public abstract class AOSInfoCollectionStrategy
{
	/**
	 * Gets the real time sink node groups.<br/>
	 * Reads the sink node groups and sink nodes from the database
	 * @return The real time sink node groups.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeSinkNodeGroups()
	throws XInfoCollection
	{
		Section section = new Section("Sink Node Groups");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		try
		{
			try
			{
				// A TreeMap lists the groups by name, so the report order does not depend on the
				// order of the rows.
				Map<String, List<Property>> sink_group_map = new TreeMap<String, List<Property>>();
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SINK_NODE_GROUPS));
				while (rs.next())
				{
					String sink_node_group = rs.getString(1);
					String sink_node = rs.getString(2);
					List<Property> group_nodes = sink_group_map.get(sink_node_group);
					if (group_nodes == null)
					{
						group_nodes = new ArrayList<Property>();
						sink_group_map.put(sink_node_group, group_nodes);
					}
					// A group without sink nodes keeps an empty list, so it is still listed below.
					if (sink_node != null) group_nodes.add(new Property(sink_node, ""));
				}
				// This branch is taken only when the query returned no rows at all. A group with
				// no nodes still has a key here.
				if (sink_group_map.isEmpty())
					section.addProperty(new Property("No sink node groups found", ""));
				else
				{
					for (String sink_group : sink_group_map.keySet())
					{
						Section sink_group_section = new Section(sink_group);
						List<Property> group_nodes = sink_group_map.get(sink_group);
						if (group_nodes.isEmpty())
							sink_group_section.addProperty(new Property("No sink nodes found", ""));
						else
						{
							for (Property group_node : group_nodes)
								sink_group_section.addProperty(group_node);
						}
						section.addSection(sink_group_section);
					}
				}
				// The commit comes before the finally block, so it runs only when every row was
				// read without error. cleanup then runs on both the success and the failure path.
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			// The section is returned only after cleanup has run. A failure anywhere above goes to
			// the catch and returns nothing.
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading sink node groups from Database", se);
		}
	}
	/**
	 * Gets the real time control nodes.<br/>
	 * Reads the control nodes from the database
	 * @return The real time control nodes.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeControlNodes()
	throws XInfoCollection
	{
		Section control_nodes_section = new Section("Control Nodes");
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
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CONTROL_NODES));
				String current_control_node = null;
				int current_control_node_count = 0;
				// This flag records whether any row was read, so an empty table still yields a
				// visible placeholder instead of an empty section.
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String control_node = rs.getString(1);
					String source_node = rs.getString(2);
					String sink_node = rs.getString(3);
					// The numbering assumes the query returns rows of one control node next to
					// each other. Rows A, a, B give "A - 1", "a - 2" and "B - 1", because the
					// match ignores case. If the rows for one node are not adjacent, its count
					// starts again at 1.
					if (control_node.equalsIgnoreCase(current_control_node))
						current_control_node_count++;
					else
					{
						current_control_node_count = 1;
						current_control_node = control_node;
					}
					Section a_control_node_section = new Section(control_node + " - " + current_control_node_count);
					a_control_node_section.addProperty(new Property("Source Node", source_node));
					a_control_node_section.addProperty(new Property("Sink Node", sink_node));
					control_nodes_section.addSection(a_control_node_section);
				}
				if (rs_empty) control_nodes_section.addProperty(new Property("No control nodes found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return control_nodes_section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading Control Nodes from Database", se);
		}
	}
	/**
	 * Gets the real time external processing nodes.<br/>
	 * Reads the external processing nodes from the database
	 * @return The real time external processing nodes.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeExternalProcessingNodes()
	throws XInfoCollection
	{
		Section ext_proc_nodes_section = new Section("External Processing Nodes");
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
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.EXTERNAL_PROCESSING_NODES));
				String current_ext_proc_node = null;
				int current_ext_proc_node_count = 0;
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String ext_proc_node = rs.getString(1);
					String source_node = rs.getString(2);
					String sink_node = rs.getString(3);
					String processing_type = rs.getString(4);
					String transaction_profile = rs.getString(5);
					// This uses the same adjacency rule as the control nodes. Rows X, X, Y give "X
					// - 1", "X - 2" and "Y - 1". The match ignores case.
					if (ext_proc_node.equalsIgnoreCase(current_ext_proc_node))
						current_ext_proc_node_count++;
					else
					{
						current_ext_proc_node_count = 1;
						current_ext_proc_node = ext_proc_node;
					}
					// A SQL NULL profile is shown as "<None>" rather than as a null property
					// value.
					if (transaction_profile == null) transaction_profile = "<None>";
					Section a_ext_proc_node_section = new Section(ext_proc_node + " - " + current_ext_proc_node_count);
					a_ext_proc_node_section.addProperty(new Property("Source Node", source_node));
					a_ext_proc_node_section.addProperty(new Property("Sink Node", sink_node));
					a_ext_proc_node_section.addProperty(new Property("Processing Type", processing_type));
					a_ext_proc_node_section.addProperty(new Property("Transaction Profile", transaction_profile));
					ext_proc_nodes_section.addSection(a_ext_proc_node_section);
				}
				if (rs_empty) ext_proc_nodes_section.addProperty(new Property("No external processing nodes found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return ext_proc_nodes_section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading External Processing Nodes from Database", se);
		}
	}
	/**
	 * Gets the real time cards information.<br/>
	 * Reads the card data from the database
	 * @return The real time cards information.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeCards()
	throws XInfoCollection
	{
		// The sub-sections are added in this fixed order. If any one of them fails, the whole
		// Cards section fails and none of it is returned.
		Section section = new Section("Cards");
		section.addSection(getRealtimeCardProducts());
		section.addSection(getRealtimeCardProfiles());
		section.addSection(getRealtimeCardSets());
		section.addSection(getRealtimeCardAccountProfiles());
		section.addSection(getRealtimeBINListSuppliers());
		return section;
	}
	/**
	 * Gets the real time bin list suppliers.
	 * @return The real time bin list suppliers.
	 * @throws XInfoCollection If the database cannot be read or does not exist.
	 */
	protected Section getRealtimeBINListSuppliers()
	throws XInfoCollection
	{
		Section section = new Section("BIN List Suppliers");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.BIN_LIST_SUPPLIERS));
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					String bin_list_supplier = rs.getString(1);
					section.addProperty(new Property(bin_list_supplier, ""));
				}
				if (rs_empty) section.addProperty(new Property("No BIN list suppliers found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading BIN list supplier data from database", se);
		}
	}	
	/**
	 * This runs three queries in sequence, each on its own connection. The first two fill lookup
	 * maps keyed by account profile name. The third builds one section per profile and attaches
	 * the entries from those maps. The maps must therefore be complete before the third query
	 * runs.
	 */
	protected Section getRealtimeCardAccountProfiles()
	throws XInfoCollection
	{
		// Get the account profile id,type and transaction type data
		Section section = new Section("Account Profiles");
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		// Allowed transactions and limits classes per account profile, read before the main query
		Map<String, List<Property>> acct_prof_allowed_trans = new HashMap<String, List<Property>>();
		// The lists keep the rows in query order. A profile that is missing from a map gets a "No
		// ..." placeholder later.
		Map<String, List<Section>> acct_prof_limits_classes = new HashMap<String, List<Section>>(); 
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				// This first connection is committed and cleaned up before the next query opens a
				// new one. The same variables are then reassigned.
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS_ALLOWED_TRANS));
				while (rs.next())
				{
					String account_profile = rs.getString(1);
					String tran_type = rs.getString(2);
					String tran_type_name = rs.getString(3);
					List<Property> allowed_trans = acct_prof_allowed_trans.get(account_profile);
					if (allowed_trans == null)
					{
						allowed_trans = new ArrayList<Property>();
						acct_prof_allowed_trans.put(account_profile, allowed_trans);
					}
					// Each entry is labelled as code and name. For example, type "01" with name
					// "Goods" gives "01 - Goods".
					allowed_trans.add(new Property(tran_type + " - " + tran_type_name, ""));
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile allowed transaction data from database", se);
		}
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS_LIMITS_CLASSES));
				while (rs.next())
				{
					String account_profile = rs.getString(1);
					String limits_class = rs.getString(2);
					// Columns 3 to 18 form four blocks of four: a limit ID, then cash, goods and
					// cash, and intervention amounts. The blocks are issuer local (3-6), issuer
					// offline (7-10), card acceptor local (11-14) and card acceptor offline
					// (15-18). A change to the query's column order must keep this layout.
					Section limits_section = new Section(limits_class);
					Section iss_local_section = new Section("Issuer Local Limits");
					String iss_local_limit_id = rs.getString(3);
					// getDouble returns 0 for SQL NULL, so an unset limit is shown as a zero
					// amount.
					double iss_local_cash = rs.getDouble(4);
					double iss_local_goods_cash = rs.getDouble(5);
					double iss_local_goods_cash_intervene = rs.getDouble(6);
					iss_local_section.addProperty(new Property("Limit ID", iss_local_limit_id));
					iss_local_section.addProperty(new Property("Cash", formatMinorAmount(iss_local_cash)));
					iss_local_section.addProperty(new Property("Goods and Cash", formatMinorAmount(iss_local_goods_cash)));
					iss_local_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(iss_local_goods_cash_intervene)));
					limits_section.addSection(iss_local_section);
					Section iss_offl_section = new Section("Issuer Offline Limits");
					String iss_offl_limit_id = rs.getString(7);
					double iss_offl_cash = rs.getDouble(8);
					double iss_offl_goods_cash = rs.getDouble(9);
					double iss_offl_goods_cash_intervene = rs.getDouble(10);
					iss_offl_section.addProperty(new Property("Limit ID", iss_offl_limit_id));
					iss_offl_section.addProperty(new Property("Cash", formatMinorAmount(iss_offl_cash)));
					iss_offl_section.addProperty(new Property("Goods and Cash", formatMinorAmount(iss_offl_goods_cash)));
					iss_offl_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(iss_offl_goods_cash_intervene)));
					limits_section.addSection(iss_offl_section);
					Section ca_local_section = new Section("Card Acceptor Local Limits");
					String ca_local_limit_id = rs.getString(11);
					double ca_local_cash = rs.getDouble(12);
					double ca_local_goods_cash = rs.getDouble(13);
					double ca_local_goods_cash_intervene = rs.getDouble(14);
					ca_local_section.addProperty(new Property("Limit ID", ca_local_limit_id));
					ca_local_section.addProperty(new Property("Cash", formatMinorAmount(ca_local_cash)));
					ca_local_section.addProperty(new Property("Goods and Cash", formatMinorAmount(ca_local_goods_cash)));
					ca_local_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(ca_local_goods_cash_intervene)));
					limits_section.addSection(ca_local_section);
					Section ca_offl_section = new Section("Card Acceptor Offline Limits");
					String ca_offl_limit_id = rs.getString(15);
					double ca_offl_cash = rs.getDouble(16);
					double ca_offl_goods_cash = rs.getDouble(17);
					double ca_offl_goods_cash_intervene = rs.getDouble(18);
					ca_offl_section.addProperty(new Property("Limit ID", ca_offl_limit_id));
					ca_offl_section.addProperty(new Property("Cash", formatMinorAmount(ca_offl_cash)));
					ca_offl_section.addProperty(new Property("Goods and Cash", formatMinorAmount(ca_offl_goods_cash)));
					ca_offl_section.addProperty(new Property("Goods and Cash Intervention", formatMinorAmount(ca_offl_goods_cash_intervene)));
					limits_section.addSection(ca_offl_section);
					// One account profile can have several limits classes. Each row adds one class
					// section under its profile.
					List<Section> limits_classes = acct_prof_limits_classes.get(account_profile);
					if (limits_classes == null)
					{
						limits_classes = new ArrayList<Section>();
						acct_prof_limits_classes.put(account_profile, limits_classes);
					}
					limits_classes.add(limits_section);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile limits data from database", se);
		}
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ACCOUNT_PROFS));
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					// Populate account profile details
					String acct_prof = rs.getString(1);
					String acct_type_code = rs.getString(2);
					String acct_type_desc = rs.getString(3);
					// getInt returns 0 for SQL NULL. A NULL in this column or in columns 6 and 9
					// therefore shows as the 0 meaning: "<None>", "Never" or "No".
					int intervene_proc = rs.getInt(4);
					int draft_capture = rs.getInt(5);
					int pin_entry_req = rs.getInt(6);
					String use_ca_limits = rs.getString(7);
					String signature_req = rs.getString(8);
					int manual_pan_entry_allowed = rs.getInt(9);
					String budget_trans_allowed = rs.getString(10);
					double min_budget_amount = rs.getDouble(11);
					// Only 0 and 1 are mapped. Any other code is shown as "Unknown".
					String intervene_proc_str = "Unknown";
					if (intervene_proc == 0)
						intervene_proc_str = "<None>";
					else
					{
						if (intervene_proc == 1) intervene_proc_str = "Voice Call";
					}
					// Codes 0 to 2 are mapped. Any other value stays "Unknown".
					String pin_entry_req_str = "Unknown";
					if (pin_entry_req == 0)
						pin_entry_req_str = "Never";
					else if (pin_entry_req == 1)
						pin_entry_req_str = "Always";
					else if (pin_entry_req == 2)
						pin_entry_req_str = "Cash Transactions Only";
					// Codes 0 to 2 are mapped. Any other value stays "Unknown".
					String manual_pan_entry_str = "Unknown";
					if (manual_pan_entry_allowed == 0)
						manual_pan_entry_str = "No";
					else if (manual_pan_entry_allowed == 1)
						manual_pan_entry_str = "Yes (stand-in not allowed)";
					else if (manual_pan_entry_allowed == 2)
						manual_pan_entry_str = "Yes (stand-in allowed)";
					Section acct_prof_section = new Section(acct_prof);
					acct_prof_section.addProperty(new Property("Account Type", acct_type_code + " - " + acct_type_desc));
					acct_prof_section.addProperty(new Property("Intervene Processing", intervene_proc_str));
					// The raw integer is passed to EDraftCapture.valueOf. Its handling of unlisted
					// codes decides what happens here.
					acct_prof_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(draft_capture).toString()));
					acct_prof_section.addProperty(new Property("PIN Entry Required ?", pin_entry_req_str));
					acct_prof_section.addProperty(new Property("Use Card Acceptor Limits ?", convertBooleanStringToYesNo(use_ca_limits)));
					acct_prof_section.addProperty(new Property("Signature Required ?", convertBooleanStringToYesNo(signature_req)));
					acct_prof_section.addProperty(new Property("Manual PAN Entry Allowed ?", manual_pan_entry_str));
					acct_prof_section.addProperty(new Property("Budget Transactions Allowed ?", convertBooleanStringToYesNo(budget_trans_allowed)));
					acct_prof_section.addProperty(new Property("Minimum Budget Amount ?", formatMinorAmount(min_budget_amount)));
					// Populate allowed transactions defined for account profile
					Section allowed_trans_section = new Section("Allowed Transactions");
					// Lookups use exact string keys in a HashMap, so they are case-sensitive. This
					// differs from the case-insensitive matching of node names above.
					List<Property> allowed_trans = acct_prof_allowed_trans.get(acct_prof);
					if ((allowed_trans == null) || (allowed_trans.isEmpty()))
						allowed_trans_section.addProperty(new Property("No allowed transactions associated with account profile", ""));
					else
					{
						// This header property goes before the transaction list, so readers see a
						// label above the entries.
						allowed_trans_section.addProperty(new Property("Transaction Types", ""));
						for (Property allowed_tran : allowed_trans)
							allowed_trans_section.addProperty(allowed_tran);
					}
					acct_prof_section.addSection(allowed_trans_section);
					// Populate limits classes defined for account profile
					Section limits_classes_section = new Section("Limits Classes");
					List<Section> limits_classes = acct_prof_limits_classes.get(acct_prof);
					if ((limits_classes == null) || (limits_classes.isEmpty()))
						limits_classes_section.addProperty(new Property("No limits classes associated with account profile", ""));
					else
					{
						for (Section limits_class : limits_classes)
							limits_classes_section.addSection(limits_class);
					}
					acct_prof_section.addSection(limits_classes_section);
					section.addSection(acct_prof_section);
				}
				// The placeholder is added only when the profile query returned no rows. Profiles
				// without allowed transactions or limits get their own placeholders inside their
				// sections.
				if (rs_empty) section.addProperty(new Property("No account profiles found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading account profile data from database", se);
		}
	}
	
	// Populates a section with card data from the database.
	protected Section getRealtimeCardProducts()
			throws XInfoCollection
			{
		// Get the card, card type and card profile data
		Section section = new Section("Cards");


		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
		// Attached accounts per card, read before the main query
		Map<String, List<Section>> card_attached_accounts = new HashMap<String, List<Section>>();
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS_ATTACHED_ACCOUNTS));
				while (rs.next())
				{
					String card = rs.getString(1);
					String account_profile = rs.getString(2);
					String account_type = rs.getString(3);
					String totals_group = rs.getString(4);
					// The account section is titled by account type, and that type is also
					// repeated as a property inside it.
					Section account_section = new Section(account_type);
					account_section.addProperty(new Property("Account Profile", account_profile));
					account_section.addProperty(new Property("Account Type", account_type));
					account_section.addProperty(new Property("Totals Group", totals_group));
					List<Section> attached_accounts = card_attached_accounts.get(card);
					if (attached_accounts == null)
					{
						attached_accounts = new ArrayList<Section>();
						card_attached_accounts.put(card, attached_accounts);
					}
					attached_accounts.add(account_section);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading card attached account data from database", se);
		}
		try
		{
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.createStatement();
				// This query runs only after the attached account map is complete, so every card
				// can look up its accounts here.
				rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CARDS));
				boolean rs_empty = true;
				while (rs.next())
				{
					rs_empty = false;
					// Populate card details
					String card = rs.getString(1);
					String card_type = rs.getString(2);
					String card_profile = rs.getString(3);
					String is_foreign_card = rs.getString(4);
					Section card_section = new Section(card);
					card_section.addProperty(new Property("Card Type", card_type));
					card_section.addProperty(new Property("Card Profile", card_profile));
					card_section.addProperty(new Property("Is Foreign Card?", convertBooleanStringToYesNo(is_foreign_card)));
					// Populate attached accounts defined for card

					Section attached_accounts_section = new Section("Attached Accounts");
					// The lookup is an exact, case-sensitive match on the card name from the first
					// query.
					List<Section> attached_accounts = card_attached_accounts.get(card);

					if ((attached_accounts == null) || (attached_accounts.isEmpty()))
						attached_accounts_section.addProperty(new Property("No accounts attached to card", ""));
					else
					{
						for (Section attached_account : attached_accounts)
							attached_accounts_section.addSection(attached_account);
					}
					card_section.addSection(attached_accounts_section);
					section.addSection(card_section);
				}
				// As with the other collectors, the placeholder appears only when the card query
				// returns no rows.
				if (rs_empty) section.addProperty(new Property("No cards found", ""));
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return section;
		}
		catch (SQLException se)
		{
			throw new XInfoCollection("Error reading card data from database", se);
		}
	}

}
