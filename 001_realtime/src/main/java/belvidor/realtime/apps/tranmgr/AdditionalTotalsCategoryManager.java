package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;
import java.util.TreeMap;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * This class will handle different operations required to retrieve and configure the different additional totals
 * categories.
 */
public class AdditionalTotalsCategoryManager extends ConfigManager.AConfig {
	// the currently active configuration data
	private ConfigData configData = null;
	/**
	 * Item separator for the key for the tm_total_category_id -> configuration text mapping.
	 */
	private static final String SEPARATOR = "\u0002";
	/**
	 * Item substitute for null value in the key for the tm_total_category_id -> configuration text mapping.
	 */
	private static final String NONE = "\u0001";

    /**
	 * Constructor to initialize the different config data objects
	 */
	public AdditionalTotalsCategoryManager() {
		super(ConfigData.class);
	}

	/**
	 * Activates the new config data
	 * 
	 * @param newConfigData New config data
	 */
	@Override
	public void activate(ConfigManager.AConfigData newConfigData) {
		configData = (ConfigData) newConfigData;

		CollectionRegistry.getInstance().registerMap(
				"AdditionalTotalsCategoryManager.totalsCategories",
				configData.totalsCategories);
		CollectionRegistry.getInstance().registerMap(
				"AdditionalTotalsCategoryManager.totalsCategoryIds",
				configData.totalsCategoryIds);
	}

	/**
	 * Create a new <code>ConfigData</code> object. This method is called by base class to create the object that will
	 * hold the sub-class specific configuration data.
	 * 
	 * @return The new <code>ConfigData</code> object.
	 * @throws Exception Thrown if an exception occurs creating the new object.
	 */
	@Override
	public ConfigManager.AConfigData createNewConfigData() throws Exception {
		return new ConfigData();
	}

	/**
	 * Returns a string value representing an additional totals category name
	 * 
	 * @param categoryId An integer value representing a category Id
	 * @return A String value representing a category name or <code>null</code>
	 */
	public String getCategory(int categoryId) {
		return configData.getCategory(categoryId);
	}

	/**
	 * Returns an integer value representing the additional totals category ID. 
	 * <p>
	 * This may be called from multiple threads.
	 * 
	 * @param terminalGroup A String value representing the terminal group
	 * @param cardAppProfile A String value representing the card app profile
	 * @param currency A String value representing the Currency
	 * @return An integer value representing the additional totals category Id
	 * @throws SQLException Thrown if an error occurred on the database.
	 */
	public int getCategoryId(String terminalGroup, String cardAppProfile, String currency) throws SQLException {
		// convert currency to its numeric code before lookup, falling back to the value given
		String numeric_currency_code;
		if ((numeric_currency_code = Config.currency_config_mgr.convertToNumericCode(currency, true)) == null)
			numeric_currency_code = currency;
		return configData.getCategoryId(terminalGroup, cardAppProfile, numeric_currency_code);
	}

	/**
	 * Constructs a key string for a given combination of items used to categorise messages.
	 * 
	 * @param terminalGroup Terminal group.
	 * @param cardAppProfile Card app profile.
	 * @param currency Terminal's currency.
	 * @return The key string.
	 */
	public static String getKeyString(String terminalGroup, String cardAppProfile, String currency) {
		StringBuffer returnValue = new StringBuffer();
		// Item 1 : terminal group
		if (terminalGroup != null) 
			returnValue.append(terminalGroup.toUpperCase());
		else 
			returnValue.append(NONE);
		
		returnValue.append(SEPARATOR);
		// Item 2 : card app profile
		if (cardAppProfile != null)
			returnValue.append(cardAppProfile.toUpperCase());
		else
			returnValue.append(NONE);
		returnValue.append(SEPARATOR);

		// Item 3 : Currency
		if (currency != null)
			returnValue.append(currency.toUpperCase());
		else
			returnValue.append(NONE);

		return returnValue.toString();
	}

	/**
	 * Splits the provided key value and return the component element provided by the additional totals option (terminalGroup, cardAppProfile,
	 * currency) 
	 * 
	 * @param keyValue Key value to split for returning the desired element
	 * @param option The additional totals element required
	 * @return The value of the element or null if not found/applicable.
	 */
	public static String splitKeyString(String keyValue, int option) {
		// Note: the order of elements in the key string is assumed to be the same as in getKeyString.
		String[] elements = keyValue.split(SEPARATOR);
		int elementNo = -1;

		switch (option) {
			case 1: // currency
				elementNo = 2;
				break;
			case 2: // card app profile
				elementNo = 1;
				break;
			case 4: // terminal group
				elementNo = 0;
			break;
				default:
		}
		// Get the element requested, or null if it isn't available.
		if (elementNo == -1 || NONE.equals(elements[elementNo])) {
			return null;
		}
		return elements[elementNo];
	}

	/**
	 * Configuration data <code>JavaBean</code> class for configuring the additional totals categories
	 */
	public static class ConfigData extends ConfigManager.AConfigData {
		// Maps of categories
		private Map<String, Integer> totalsCategoryIds = new TreeMap<String, Integer>();
		private Map<Integer, String> totalsCategories = new TreeMap<Integer, String>();

		/**
		 * Loads configuration data as required upon configuration changes. Should throw an exception if the
		 * configuration data is in any way invalid.
		 * 
		 * @param currentConfig The current configuration.
		 * @param newConfig The incoming configuration.
		 * @throws Exception Thrown if an error occurs loading the configuration.
		 */
		@Override
		public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig) throws Exception {
			loadTotalsCategories();
		}

		/**
		 * Returns a string value representing a totals category corresponding to the supplied id. If no value
		 * corresponds to the supplied identifier, then null will be returned.
		 * 
		 * @param categoryId An integer value representing a unique id.
		 * @return A String value representing the categoryName
		 */
		public synchronized String getCategory(int categoryId) {
			try {
				if (!totalsCategories.containsKey(categoryId)) {
					String totalsCategory = fetchCategoryValue(categoryId);
					if (totalsCategory != null) {
						totalsCategoryIds.put(totalsCategory, categoryId);
						totalsCategories.put(categoryId, totalsCategory);
					}
				}
				return totalsCategories.get(categoryId);
			}
			catch (SQLException e) {
				return null;
			}
		}

		/**
		 * Returns an integer value representing the corresponding category id. If no integer value exists, then the
		 * categoryName will be added to Additional Totals Categories table, and a new id will be created.
		 * <p>
		 * This may be called from multiple threads.
		 *
		 * @param terminalGroup A String value representing the terminal group
		 * @param cardAppProfile A String value representing the card app profile
		 * @param currency A String value representing the Currency
		 * @return An integer value representing the unique id
		 * @throws SQLException
		 */
		public synchronized int getCategoryId(String terminalGroup, String cardAppProfile, String currency) throws SQLException {
			String totalsCategory = AdditionalTotalsCategoryManager.getKeyString(terminalGroup, cardAppProfile, currency);
			if (totalsCategoryIds.containsKey(totalsCategory)) {
				return totalsCategoryIds.get(totalsCategory);
			}

			// Not found in memory. See if it exists on the database and/or insert it.
			try {
				return insertAdditionalTotalsCategory(terminalGroup, cardAppProfile,currency, totalsCategory);
			}
			catch (SQLException sqlException) {
				if (JdbcManager.getDefaultSQLExceptionHandler().isDuplicateObjectException(sqlException)) {
					// Already exists on the database, so try to get it from the map.
					if (totalsCategoryIds.containsKey(totalsCategory)) {
						// Another thread added the id we're looking for in the time it took us to
						// perform the stored procedure call.
						return totalsCategoryIds.get(totalsCategory);
					}
					// Needs to be retrieved from the database.
					int categoryId = fetchCategoryId(terminalGroup, cardAppProfile, currency);
					totalsCategoryIds.put(totalsCategory, categoryId);
					totalsCategories.put(categoryId,totalsCategory);
					return categoryId;
				}

				// An actual problem.
				throw sqlException;
			}
		}

		/**
		 * Returns the map of category names to their unique identifiers, for quick searches.
		 * 
		 * @return The map of category names to their unique identifiers
		 */
		public Map<String, Integer> getTotalsCategoryIds() {
			return totalsCategoryIds;
		}

		/**
		 * Returns the map of unique identifiers matched to the corresponding categoryName, for quick searches.
		 * 
		 * @return The map of unique identifiers matched to the corresponding categoryName
		 */
		public Map<Integer, String> getTotalsCategories() {
			return totalsCategories;
		}

		/*
		 * This method populates the in-memory registry of additional total categories from the list stored on the
		 * database.
		 */
		private void loadTotalsCategories() throws SQLException {
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call tm_add_ttls_cats_get}");
				if (!stmt.execute()) {
					return;
				}

				rs = stmt.getResultSet();

				while (rs.next()) {
					int categoryId = rs.getInt(1);	
					String terminalGroup = rs.getString(2);
					String cardAppProfile = rs.getString(3);
					String currency = rs.getString(4);
					
					String totalsCategory = AdditionalTotalsCategoryManager.getKeyString(terminalGroup, cardAppProfile, currency);
						totalsCategoryIds.put(totalsCategory, categoryId);
						totalsCategories.put(categoryId, totalsCategory);
					}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}

		/*
		 * This method inserts a new categoryName into database and in-memory row.
		 */
		private int insertAdditionalTotalsCategory(String terminalGroup, String cardAppProfile, String currency, String totalsCategory) throws SQLException {
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call tm_add_ttls_cats_insert(?,?,?)}");
				if (terminalGroup != null) {
					stmt.setString(1, terminalGroup.toUpperCase());
				}
				else {
					stmt.setNull(1, Types.VARCHAR);
				}
				
				if (cardAppProfile != null) {
					stmt.setString(2, cardAppProfile.toUpperCase());
				}
				else {
					stmt.setNull(2, Types.VARCHAR);
				}
				
				if (currency != null) {
					stmt.setString(3, currency.toUpperCase());
				}
				else {
					stmt.setNull(3, Types.VARCHAR);
				}

				rs = stmt.executeQuery();
				rs.next();
				int categoryId = rs.getInt(1);
				JdbcManager.commit(cn, stmt, rs);

				totalsCategoryIds.put(totalsCategory,categoryId);
				totalsCategories.put(categoryId, totalsCategory);
				return categoryId;
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}

		/*
		 * Needed when a duplicate was thrown on insert, which means it already exists on the
		 * database but not in memory.
		 */
		private int fetchCategoryId(String terminalGroup, String cardAppProfile, String currency) throws SQLException {
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			int categoryId = 0;

			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call tm_add_ttls_cats_get_id(?,?,?)}");
				if (terminalGroup != null) {
					stmt.setString(1, terminalGroup.toUpperCase());
				}
				else {
					stmt.setNull(1, Types.VARCHAR);
				}
				
				if (cardAppProfile != null) {
					stmt.setString(2, cardAppProfile.toUpperCase());
				}
				else {
					stmt.setNull(2, Types.VARCHAR);
				}
				
				if (currency != null) {
					stmt.setString(3, currency.toUpperCase());
				}
				else {
					stmt.setNull(3, Types.VARCHAR);
				}

				rs = stmt.executeQuery();
				if (rs.next()) {
					categoryId = rs.getInt(1);
				}

				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return categoryId;
		}

		/*
		 * Gets the categoryName from the database using the unique identifier provided.
		 */
		private String fetchCategoryValue(int categoryId) throws SQLException {
			Connection cn = null;
			CallableStatement stmt = null;
			ResultSet rs = null;
			String totalsCategory = null;

			try {
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareCall("{call tm_add_ttls_cats_get_values(?)}");
				stmt.setInt(1, categoryId);
				rs = stmt.executeQuery();
				if (rs.next()) {
					String terminalGroup = rs.getString(1);
					String cardAppProfile = rs.getString(2);
					String currency = rs.getString(3);
					totalsCategory = AdditionalTotalsCategoryManager.getKeyString(terminalGroup, cardAppProfile, currency);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return totalsCategory;
		}
	}
}
