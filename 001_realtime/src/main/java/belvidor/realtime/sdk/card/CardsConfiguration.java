package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * The card configuration of the default data source: card types and profiles, card products with their attached
 * accounts (account type, totals group, account profile), BIN list suppliers, networks and their programs, pricing
 * groups and the BIN tree. {@link #refresh()} loads it; {@link #createCardResult(String, String, String)} finds the
 * card schemes of a PAN.
 * <p>
 * Besides the procedures the configuration classes call themselves, it reads (column order as listed):
 * <tt>cp_get_totals_groups</tt> (name), <tt>cp_get_account_profiles</tt> (name), <tt>cp_get_card_accounts</tt>
 * (card product, account type, totals group, account profile), <tt>cp_get_networks</tt> (id, is credit, is debit,
 * max PIN-less amount), <tt>cp_get_network_programs</tt> (id, network id, max cash back amount),
 * <tt>cp_get_pricing_groups</tt> (name, max credit conversion amount, max PIN-less conversion amount) and
 * <tt>cp_get_pricing_group_rules</tt> (pricing group, network id, network program id, merchant type, PAN entry mode,
 * fixed fee, percentage fee, max PIN-less amount); a NULL amount means no limit, NULL criteria match anything.
 */
public class CardsConfiguration
{
	private CaselessHashtable card_products = new CaselessHashtable();
	private CaselessHashtable<PricingGroup> pricing_groups = new CaselessHashtable<PricingGroup>();
	private BinTree bin_tree = new BinTree();

	/**
	 * Load the whole card configuration from the default data source; the configuration loaded before is kept if
	 * the load fails.
	 * 
	 * @throws Exception if the configuration cannot be read or is inconsistent
	 */
	public void refresh() throws Exception
	{
		// Everything is built into locals and swapped in only after the commit. A failure at any
		// step leaves the previous configuration in place.
		Connection cn = null;
		SecurityManager security_manager = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			CaselessHashtable card_types = CardType.refresh(cn);
			CaselessHashtable card_profiles = CardProfile.refresh(cn);
			CaselessHashtable<AccountProfile> account_profiles = new CaselessHashtable<AccountProfile>();
			for (Object[] row : query(cn, "{call cp_get_account_profiles}", 1))
			{
				account_profiles.put((String) row[0], new AccountProfile((String) row[0]));
			}
			// Card products need card types, card profiles and account profiles, so those are
			// loaded first.
			CaselessHashtable new_card_products = CardProduct.refresh(cn, card_types, card_profiles, account_profiles);
			CaselessHashtable<TotalsGroup> totals_groups = new CaselessHashtable<TotalsGroup>();
			for (Object[] row : query(cn, "{call cp_get_totals_groups}", 1))
			{
				totals_groups.put((String) row[0], new TotalsGroup((String) row[0]));
			}
			// A row for an unknown card product fails the whole refresh. An unknown totals group
			// gives a null group, and a NULL account profile column gives a null profile.
			for (Object[] row : query(cn, "{call cp_get_card_accounts}", 4))
			{
				CardProduct card_product = (CardProduct) new_card_products.get((String) row[0]);
				if (card_product == null)
				{
					throw new XCardProductNotFound((String) row[0]);
				}
				card_product.setAttachedAccounts((String) row[1], new AttachedAccount((String) row[1],
					totals_groups.get((String) row[2]), (row[3] == null) ? null : account_profiles.get((String) row[3])));
			}
			CaselessHashtable bin_list_suppliers = BinListSupplier.refresh(cn);
			Map<String, Network> networks = new HashMap<String, Network>();
			for (Object[] row : query(cn, "{call cp_get_networks}", 4))
			{
				networks.put((String) row[0], new Network((String) row[0], isSet(row[1]), isSet(row[2]), toDouble(row[3])));
			}
			Map<String, NetworkProgram> network_programs = new HashMap<String, NetworkProgram>();
			for (Object[] row : query(cn, "{call cp_get_network_programs}", 3))
			{
				// Program ids go through String.valueOf, so a numeric column is accepted as well.
				network_programs.put(String.valueOf(row[0]), new NetworkProgram(String.valueOf(row[0]), networks.get((String) row[1]),
					toDouble(row[2])));
			}
			CaselessHashtable<PricingGroup> new_pricing_groups = new CaselessHashtable<PricingGroup>();
			for (Object[] row : query(cn, "{call cp_get_pricing_groups}", 3))
			{
				new_pricing_groups.put((String) row[0], new PricingGroup((String) row[0], toDouble(row[1]), toDouble(row[2])));
			}
			for (Object[] row : query(cn, "{call cp_get_pricing_group_rules}", 8))
			{
				PricingGroup pricing_group = new_pricing_groups.get((String) row[0]);
				Network network = networks.get((String) row[1]);
				// Rules of an unknown pricing group or network are skipped without an error.
				if (pricing_group != null && network != null)
				{
					// The fee columns are required: a NULL fixed or percentage fee makes the
					// refresh fail.
					pricing_group.addPricingGroupRule(new PricingGroupRule(network, (row[2] == null) ? null : String.valueOf(row[2]),
						(String) row[3], (String) row[4], toDouble(row[5]).doubleValue(), toDouble(row[6]).doubleValue(), toDouble(row[7])));
				}
			}
			try
			{
				security_manager = new SecurityManager();
			}
			catch (Exception e)
			{
				// only protected BINs need it; BinTree reports them if it is missing
			}
			BinTree new_bin_tree = BinTree.populateTree(cn, new_card_products, bin_list_suppliers, network_programs,
				security_manager);
			// The commit comes before the swap, so a failed commit keeps the old configuration.
			JdbcManager.commit(cn);
			// The three references are replaced together under this object's lock.
			synchronized (this)
			{
				card_products = new_card_products;
				pricing_groups = new_pricing_groups;
				bin_tree = new_bin_tree;
			}
		}
		finally
		{
			// The security manager is disposed whether or not the refresh succeeded.
			if (security_manager != null)
			{
				security_manager.dispose();
			}
			JdbcManager.cleanup(cn);
		}
	}

	/**
	 * @param card_product_name the name of a card product
	 * @return the card product, or null if it is not configured
	 */
	CardProduct getCardProduct(String card_product_name)
	{
		return (CardProduct) card_products.get(card_product_name);
	}

	/**
	 * @param pricing_group_name the name of a pricing group
	 * @return the pricing group, or null if it is not configured
	 */
	public PricingGroup getPricingGroup(String pricing_group_name)
	{
		return pricing_groups.get(pricing_group_name);
	}

	/**
	 * Find the card schemes of a PAN: for each BIN list supplier, the scheme of its best matching BIN.
	 * 
	 * @param pan the PAN
	 * @param expiry_date the expiry date (YYMM), or null
	 * @param account_type the account type of the transaction
	 * @return the card schemes (none if no BIN matches)
	 */
	public CardResult createCardResult(String pan, String expiry_date, String account_type)
	{
		CaselessHashtable<BinCandidate> matches = bin_tree.getBinMatches(pan, expiry_date);
		List<CardScheme> schemes = new ArrayList<CardScheme>();
		for (Enumeration<BinCandidate> e = matches.elements(); e.hasMoreElements();)
		{
			BinCandidate candidate = e.nextElement();
			// An excluded best match yields no scheme for its supplier, so it hides shorter BINs
			// of that supplier.
			if (!candidate.isExcluded())
			{
				schemes.add(new CardScheme(this, candidate));
			}
		}
		return new CardResult(schemes.toArray(new CardScheme[schemes.size()]));
	}

	private static boolean isSet(Object value)
	{
		// Only a numeric 1 counts as set. NULL, 0 and any other value are false.
		return value != null && ((Number) value).intValue() == 1;
	}

	private static Double toDouble(Object value)
	{
		// NULL stays null, which the callers take as no limit.
		return (value == null) ? null : Double.valueOf(((Number) value).doubleValue());
	}

	/**
	 * @return the rows of a procedure's result, the given number of columns each
	 */
	private static List<Object[]> query(Connection cn, String call, int nr_columns) throws SQLException
	{
		List<Object[]> rows = new ArrayList<Object[]>();
		// The statement is closed even on failure, and closing it closes its result set too.
		CallableStatement stmt = cn.prepareCall(call);
		try
		{
			if (stmt.execute())
			{
				ResultSet rs = stmt.getResultSet();
				while (rs.next())
				{
					Object[] row = new Object[nr_columns];
					for (int i = 0; i < nr_columns; i++)
					{
						// JDBC columns are numbered from 1.
						row[i] = rs.getObject(i + 1);
					}
					rows.add(row);
				}
				rs.close();
			}
		}
		finally
		{
			stmt.close();
		}
		return rows;
	}
}
