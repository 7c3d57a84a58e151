package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * A card product is immutable after loading apart from its attached accounts, which are added per
 * account type. It is referenced by BINs by name.
 */
class CardProduct 
{
	/**
	 * overview.
	 * <p />
	 * Describes a card product that is used to match cards that have the same functionality.
	 * <P />
	 */

	private String card_name = null;
	private CardType card_type = null;
	private CardProfile card_profile = null;
	private boolean foreign;

	/**
	 * Account types are looked up without regard to case. Adding a second account for the same
	 * type replaces the first one.
	 */
	private CaselessHashtable attached_accounts_by_account_type = new CaselessHashtable(); 

	/**
	 * Card Product constructor.
	 * @param card_name name of the card product.
	 * @param card_type the card type.
	 * @param card_profile the card profile.
	 * @param foreign whether the card product is labelled as foreign.
	 */
	private CardProduct(String card_name, CardType card_type, CardProfile card_profile, boolean foreign)
	{
		this.card_name		= card_name;
		this.card_type 		= card_type;
		this.card_profile 	= card_profile; 
		this.foreign = foreign;
	}

	/**
	 * Get the totals group for the specified account type.<P>
	 * @param account_type account type name.
	 * @return totals group for the specified account type. 
	 */
	TotalsGroup getTotalsGroup(String account_type)
	{
		// An account type that has no attached account makes this lookup return null, and the next
		// line then throws NullPointerException.
		AttachedAccount acc = (AttachedAccount)attached_accounts_by_account_type.get(account_type); 
		return acc.getTotalsGroup();
	}

	/**
	 * Get the card product name.<P>
	 * @return name of the card product.
	 */
	String getCardProductName()
	{
		return card_name;
	}

	/**
	 * Get the card type.<P>
	 * @return card type.
	 */
	CardType getCardType()
	{
		return card_type;
	}
	
	/**
	 * Get card profile.<BR>
	 * <BR>
	 * @return a reference to a CardProfile object.
	 */ 
	CardProfile getCardProfile()
	{
		return card_profile;
	}
	
	/**
	 * Get attached account.<P>
	 * @return attached account.
	 */
	AttachedAccount getAttachedAccount(String account_type)
	{
		return (AttachedAccount)attached_accounts_by_account_type.get(account_type);
	}
	
	/**
	 * Get attached accounts.<P>
	 * @return attached account
	 */
	Enumeration getAttachedAccounts()
	{
		return attached_accounts_by_account_type.elements();
	}
		
	/**
	 * Get attached accounts count.<P>
	 * @return attached account count
	 */
	int getAttachedAccountsCount()
	{
		return attached_accounts_by_account_type.size();
	}
	
	/**
	 * Get attached account types.<P>
	 * @return attached account types
	 */
	Enumeration getAttachedAccountTypes()
	{
		return attached_accounts_by_account_type.keys();
	}

	
	/**
	 * Is the card restricted for the specified card set group.<P>
	 * @param card_set_name name of the card set group.
	 * @return true if card does not belong to card set group.
	 */
	public boolean isRestricted(String card_set_name)
	{
		// return reverse (if the card belongs to the supplied card set, it is NOT restricted)
		return !card_type.doesCardTypeBelongTo(card_set_name); 
	}

	/**
	 * Is the card product labelled as foreign.<P>
	 * <BR>
	 * @return true if labelled foreign.
	 */
	public boolean isForeign()
	{
		return foreign;
	}
	
	/**
	 * Set the attached account for the specified account type.<P>
	 * @param account_type_name account type name.
	 * @param attached_account attached account.
	 */
	void setAttachedAccounts(String account_type_name, AttachedAccount attached_account)
	{
		attached_accounts_by_account_type.put(account_type_name, attached_account);
	}
	

	/**
	 * Load all card products from database, resolving all card types and card profiles 
	 * by name and then return a dictionary of all card products.<P>
	 * @param cn database connection.
	 * @param card_types all card types.
	 * @param card_profiles all card profiles.
	 * @param account_profiles all account profiles.
	 * @return dictionary of card products.
	 * @throws SQLException
	 * @throws XCardProfileNotFound
	 * @throws XCardTypeNotFound
	 */
	static CaselessHashtable refresh(Connection cn, CaselessHashtable card_types, CaselessHashtable card_profiles, CaselessHashtable account_profiles) throws SQLException, XCardProfileNotFound, XCardTypeNotFound
	{
		// Builds a name-keyed table of card products. Any product whose card type or card profile
		// is unknown aborts the whole refresh.
		CallableStatement stmt = null;
		ResultSet rs = null;
		CaselessHashtable card_table = new CaselessHashtable();
		CardType card_type = null;
		CardProduct card_prod = null;

		CardProfile card_profile = null;

		String card_type_name = null, card_name = null, card_profile_name = null;
		
		try 
		{		
			stmt = cn.prepareCall("{call cp_get_cards}"); 
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
				while (rs.next())
				{
					card_name				= rs.getString(1);
					card_type_name 			= rs.getString(2);
					card_profile_name		= rs.getString(3);

					card_type 				= (CardType)card_types.get(card_type_name);
					card_profile            = (CardProfile)card_profiles.get(card_profile_name);
					
					// The profile is checked before the type, so when both are missing the
					// exception names the profile.
					if (card_profile == null)
					{
						throw new XCardProfileNotFound(card_profile_name);
					}
					
					if (card_type == null)
					{
						throw new XCardTypeNotFound(card_type_name);
					}					
					
					// Column 4 equal to 1 marks the product as foreign. Any other value means not
					// foreign.
					card_prod = new CardProduct(card_name, card_type, card_profile, (rs.getInt(4) == 1) ? true : false);
					// Names that differ only in case collide here, and the later row wins.
					card_table.put(card_name, card_prod);
				}
			}
			return card_table; 
		}
		finally
		{
			if (rs != null) rs.close(); 
			if (stmt != null) stmt.close(); 
		}		
	}
	
	
} // class
