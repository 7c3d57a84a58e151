/*
 * Loads every card set name returned by the cp_get_card_sets stored procedure into a fresh
 * CaselessHashtable, one CardSet per name, keyed by that name. The private constructor means
 * CardSet objects are created only by refresh, and each one holds just its name.
 */
package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.convert.Pack;

class CardSet {
	private String card_set_name = "";

	private CardSet(final String card_set_name) {
		this.card_set_name = card_set_name;
	}

	String getCardSetName() {
		return card_set_name;
	}

	static CaselessHashtable refresh(final Connection cn) throws SQLException {
		CallableStatement stmt = null;
		ResultSet rs = null;
		CaselessHashtable card_set_table = new CaselessHashtable();

		// fetch data
		// ----------------------------------------------------------------------------------------------
		String card_set_name = null;
		try {
			stmt = cn.prepareCall("{call cp_get_card_sets}");

			// When execute returns false the call produced no result set, so an empty table is
			// returned.
			if (stmt.execute()) {
				rs = stmt.getResultSet();
				while (rs.next()) {
					card_set_name = rs.getString(1);
					// The key and the stored name are the same stripped string, so lookups must
					// use the stripped form.
					card_set_name = Pack.strip(card_set_name, ' ', true, 0);

					// add it
					card_set_table.put(card_set_name, new CardSet(card_set_name));
				}
			}
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
		}
		// ----------------------------------------------------------------------------------------------

		return card_set_table;
	}
}
