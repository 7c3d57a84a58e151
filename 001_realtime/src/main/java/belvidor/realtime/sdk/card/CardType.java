/*
 * Loads every card type name from the cp_get_card_types stored procedure into a fresh
 * CaselessHashtable of CardType objects, and records which card sets each type belongs to. Types
 * come back from refresh with no memberships, so doesCardTypeBelongTo stays false for every set
 * until setCardSetBelongedTo has been called for it.
 */
package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.util.CaselessHashtable;

class CardType {
	private String card_type_name = null;

	// card sets this card type belongs to, keyed by card set name
	private CaselessHashtable card_sets_belonged_to = new CaselessHashtable();

	CardType(final String card_type_name) {
		this.card_type_name = card_type_name;
	}

	String getCardTypeName() {
		return card_type_name;
	}

	void setCardSetBelongedTo(final String card_set_name,
			final CardSet card_set) {
		card_sets_belonged_to.put(card_set_name, card_set);
	}

	/**
	 * Only the key is checked; the CardSet stored under it is never read here.
	 */
	boolean doesCardTypeBelongTo(final String card_set_name) {
		return card_sets_belonged_to.containsKey(card_set_name);
	}

	static CaselessHashtable refresh(final Connection cn) throws SQLException {
		CallableStatement stmt = null;
		ResultSet rs = null;
		CaselessHashtable card_type_table = new CaselessHashtable();

		// fetch data
		// ----------------------------------------------------------------------------------------------
		String card_type_name = null;
		try {
			stmt = cn.prepareCall("{call cp_get_card_types}");

			if (stmt.execute()) {
				rs = stmt.getResultSet();
				while (rs.next()) {
					// Unlike CardSet.refresh, the name is used exactly as read, without stripping.
					card_type_name = rs.getString(1);

					// add it
					card_type_table
							.put(card_type_name, new CardType(card_type_name));
				}
			}
		} finally {
			// The result set is closed before its statement, and both are closed even when reading
			// a row throws.
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
		}
		// ----------------------------------------------------------------------------------------------

		return card_type_table;
	}
}
