package belvidor.realtime.sdk.crypto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Observable;
import java.util.Vector;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * <p>A utility class for performing translation of keys interpreted by 
 * &#09;<code>GenericKey</code> to or from the Key Storage Key (KSK).</p>
 *
 */
public class GenericKeyTranslator extends Observable {
	private HsmType hsm_type;
	/*
	 * Higher level API
	 */
	
	/**
	 * Constructor. Uses the default HSM type from the static crypto
	 * configuration.
	 * @exception XCrypto
	 */
	public GenericKeyTranslator() throws XCrypto {
		this(crypto_cfg_manager.getDefaultHsmType());
	}
	
	/**
	 * Constructor. Only keys of the specified HSM type are translated.
	 * @param hsm_type the HSM type of the keys to translate.
	 * @exception XCrypto
	 */
	public GenericKeyTranslator(HsmType hsm_type) throws XCrypto {
		this.hsm_type = hsm_type;
	}
	
	/**
	 * Translates all <code>GenericKey</code>'s using translation option 0:
	 * decrypts their values using the old KSK, re-encrypts them using the new KSK and writes the 
	 * encrypted values into the <b>new_val_under_ksk</b> field of the corresponding
	 * <code>crypto_key_transl_str</code> table row. The actual <b>val_under_ksk</b> field of the
	 * corresponding <code>crypto_key_contents</code> row is only updated by {@link #switchOver()}.
	 */
	public TranslationReport translateKeys() 	throws Exception {
            return translateKeys(0);
        }

	/**
	 * Translates all <code>GenericKey</code>'s according to the option:
	 * 0 or 1 re-encrypts under the new KSK, 2 re-encrypts non-empty keys under the
	 * new key block KSK, 3 transforms keys to key block encryption.
	 */
	public TranslationReport translateKeys(int translation_option) 	throws Exception {
		/*
		 * Build the name report
		 */
		final TranslationReport translation_report = new TranslationReport();
		
		/*
		 * Create the empty store
		 */
		final TranslationStore translation_store = TranslationStore.getInstance();		
		// The store is emptied first so that switchOver and restore only ever act on keys
		// translated in this run; rows left from an earlier run would otherwise be switched over
		// again.
		translation_store.clear();
			
		/*
		 * Get the names of all the keys we have
		 */
		final Vector names = getNonEmptyKeys();
		// This total counts every non-empty key of this HSM type, including types that getKey
		// skips.
		translation_report.setTotalKeysNonEmpty(names.size());
		
		for (int i=0; i<names.size(); i++) {
			
			/* 
			 * Get the name of the key and use it to instantiate the key class
			 */
			final Object [] objs = (Object [])names.elementAt(i);
			final String key_name = (String)objs[0];
			final String key_type = (String)objs[1];
			// Only HMACK keys come back from getKey; every other type yields null and is skipped
			// without touching any report counter, so keys read can be lower than the total of
			// non-empty keys.
			final GenericKey key_to_translate = getKey(key_name, key_type);
                        // key_to_translate is null unless the key is an HMACK
			if (key_to_translate != null) 	{
				translation_report.incrementCounterKeysRead();
				translation_report.setLastKeyNameProcessed(key_name);
				try {
					/*
					 * Get the original value, we'll need it later
					 */
					final String orig_val_under_ksk = (key_to_translate.getValueUnderKsk() == null) ? "" : new String(key_to_translate.getValueUnderKsk());
                                        // The extended data is captured before translation as
                                        // well, since moving to a key block can change it; restore
                                        // writes this value back to crypto_keys.
                                        final String old_extended_data = key_to_translate.getContents().getConfig().getExtendedData().toMsgString();
					
					/*
                                         * Translate key value
					 */                                        
                                        if ((translation_option == 0) || (translation_option == 1)) {
                                            // translate key from OLD to NEW KSK
                                            key_to_translate.encryptUnderNewKsk();                                        
                                        } else if (translation_option == 2) {
                                            // Option 2 leaves empty keys untranslated, yet they
                                            // are still written to the store with an unchanged
                                            // value, so switchOver rewrites them as they were.
                                            if (key_to_translate.isEmpty() == false) {
                                                // translate key block from OLD to NEW key block
                                                key_to_translate.encryptUnderNewKeyblockKsk();
                                            }
                                        } else if (translation_option == 3) {                                                
                                            // transform key from simple encryption to key block
                                            key_to_translate.encryptUnderNewKeyblockKsk();                                        
                                        }

                                        // An option other than 0 to 3 matches no branch, so the
                                        // key is stored with new and original values equal and
                                        // counted as written.
                                        String new_val_under_ksk = key_to_translate.getValueUnderKsk();
                                        String new_extended_data = key_to_translate.getContents().getConfig().getExtendedData().toMsgString();

					/*
					 * Put the original value and the translation into the store
					 */
                                        translation_store.add(key_name, orig_val_under_ksk, new_val_under_ksk, old_extended_data, new_extended_data);
					translation_report.incrementCounterKeysWritten();
					translation_report.setLastTranslationDescr("SUCCEEDED");
				}
				catch (Exception ex) {
					// A failure on one key is recorded and the loop goes on; no row is added to
					// the store for that key, so switchOver and restore leave it alone.
					translation_report.incrementCounterKeysFailedTrans();
					translation_report.addKeyFailureRecord(new KeyFailureRecord(key_name, ex));
					translation_report.setLastTranslationDescr("FAILED: " + ex.getMessage());
				}
				
				// Observers are notified once per key that was read, success or failure, each time
				// with the same report object.
				setChanged();
				notifyObservers(translation_report);
			}
		}
		
		return translation_report;
	}
        
        /**
         * Copy all translated keys in the transl_str table to the actual rows i.e.
         * <code>crypto_key_contents.val_under_ksk</code> := <code>crypto_key_transl_str.new_val_under_ksk</code> and
         * <code>crypto_keys.extended_data</code> := <code>crypto_key_transl_str.new_extended_data</code>
         * 
         */
        public void switchOver() throws Exception {
            // Only rows added by the last translateKeys call are present, because that call clears
            // the store before it starts.
            TranslationStore.getInstance().switchOver();
        }
        
        /**
         * Restore all keys from the transl_str table to the actual rows i.e.
         * <code>crypto_key_contents.val_under_ksk</code> := <code>crypto_key_transl_str.orig_val_under_ksk</code> and
         * <code>crypto_keys.extended_data</code> := <code>crypto_key_transl_str.old_extended_data</code>
         * 
         */
        public void restore() throws Exception {
            // Restore also relies on the store rows, so it only works until the store is cleared
            // again, including by the next translateKeys call.
            TranslationStore.getInstance().restore();            
        }
        
        /*
         * Empty all table rows from the translation store table
         */
        public void clear() throws Exception {
            TranslationStore.getInstance().clear();
        }	
	
	/**
	 * Gets a particular <code>GenericKey</code> class
	 */
	protected GenericKey getKey(String key_name, String key_type_s) throws Exception {
		/*
		 * Get the key type
		 */
		final GenericKeyType key_type = GenericKeyType.getFromValue(key_type_s);
		// The type string comes from the key_type column; any type that is not HMACK, including
		// one unknown to GenericKeyType, gives null here.
		if (GenericKeyType.HMACK.equals(key_type)) {
			return crypto_cfg_manager.getHmacKey(key_name);
                } else {
                    return null;
                }
	}
	
	/**
	 * Returns a Vector of Object arrays where the Object[0] is the String 
	 * representation of the key name, and Object[1] is the key type String of the key
     * that has a non-empty value under the current KSK
	 */
	protected Vector getNonEmptyKeys() throws Exception {
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		final Vector names = new Vector();
		try
		{
			cn = JdbcManager.getRealtimeConnection();
                        final String query = "SELECT crypto_keys.name, key_type " +
                                               "FROM crypto_keys " +
                                               "JOIN crypto_key_contents ON crypto_keys.name = crypto_key_contents.name " +
                                               "WHERE crypto_keys.hsm_type = ? " +
                                               "AND crypto_key_contents.val_under_ksk IS NOT NULL AND crypto_key_contents.val_under_ksk <> ''";
			stmt = cn.prepareStatement(query);
			// Only keys whose hsm_type column matches the type fixed when this translator was
			// built are selected.
			stmt.setString(1, hsm_type.toString());
			if (stmt.execute() == true) {
				rs = stmt.getResultSet();
				while (rs.next()) {
					final String name = rs.getString(1);
					final String key_type = rs.getString(2);
					names.addElement(new Object [] {name, key_type});
				}
			} else {
				// A plain SELECT always yields a result set, so this branch is reached only if the
				// driver reports no result set.
				throw new Exception("Existing keys could not be retrieved from the database");
			}
			// The read is committed before cleanup so that no open transaction is left on the
			// pooled connection.
			JdbcManager.commit(cn, stmt, rs);
		}
		finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return names;
	}

	
	
	/**
	 * Get the useKeyBlock parameter, it can be
	 * <UL>
	 * <LI>TRUE
	 * <LI>FALSE
	 * <LI>Null, in which case it defaults to false
	 * </UL>
	 */
	private boolean getHmacStoreAsKeyBlock(String storeAsKeyBlockString) throws XCrypto {
		// Matching ignores case, so "true" and "True" are accepted; an empty string is not null
		// and so raises a configuration error.
		if ("TRUE".equalsIgnoreCase(storeAsKeyBlockString)) {
			return true;
		} else if ("FALSE".equalsIgnoreCase(storeAsKeyBlockString)) {
			return false;
		} else if (storeAsKeyBlockString == null) {
			return false;
		} else {
			throw new XCryptoConfigError("Invalid HMACK Use Key block value specified: " + storeAsKeyBlockString);
		}
	}
	
	
	/*
	 * Inner classes
	 */
	public class KeyFailureRecord {
		private String key_name;
		private Exception cause;
		
		public KeyFailureRecord(String key_name, Exception cause) {
			this.key_name = key_name;
			this.cause = cause;
		}
		
		public Exception getCause() {
			return cause;
		}
		
		public String getKeyName() {
			return key_name;
		}
	}
	
	
	public class TranslationReport {
		private int counter_keys_read = 0;
		private int counter_keys_failed_trans = 0;
		/**
		 * No code in this class increments this counter, so the check digit line of the report
		 * stays at zero here.
		 */
		private int counter_keys_failed_check = 0;
		private int counter_keys_written = 0;
		private int total_keys_nonempty = 0;
		private String last_key_name_processed = null;  
		private String last_translation_descr = null;
		private Vector failures = new Vector();
		
		public void setLastTranslationDescr(String last_translation_descr) {
			this.last_translation_descr = last_translation_descr;
		}
		
		public String getLastTranslationDescr() {
			return last_translation_descr;
		}
		
		public void setLastKeyNameProcessed(String last_key_name_processed) {
			this.last_key_name_processed = last_key_name_processed;
		}
		
		public String getLastKeyNameProcessed() {
			return last_key_name_processed;
		}
		
		public void setTotalKeysNonEmpty(int total_keys_nonempty) {
			this.total_keys_nonempty = total_keys_nonempty;
		}
		
		public int getTotalKeysNonEmpty() {
			return total_keys_nonempty;
		}
		
		public int getCounterKeysFailedCheck()  {
			return this.counter_keys_failed_check;
		}
		
		public int getCounterKeysRead() {
			return counter_keys_read;
		}
		
		public int getCounterKeysFailedTrans() {
			return counter_keys_failed_trans;
		}
		
		public int getCounterKeysWritten() {
			return counter_keys_written;
		}
		
		public void incrementCounterKeysRead() {
			counter_keys_read++;
		}
		
		public void incrementCounterKeysFailedTrans() {
			counter_keys_failed_trans++;
		}
		
		public void incrementCounterKeysFailedCheck() {
			counter_keys_failed_check++;
		}
		
		public void incrementCounterKeysWritten() {
			counter_keys_written++;
		}
		
		public void addKeyFailureRecord(KeyFailureRecord key_failure_record) {
			failures.addElement(key_failure_record);
		}
		
		public Vector getFailures() {
			return failures;
		}
		
		public String toString() {			
			return "Generic Key Translation Report\n"
				+ "--------------------------------------\n"
				+ "Keys processed      : " + counter_keys_read + "\n"
				+ "Keys failed -\n"
				+ "  translation       : " + counter_keys_failed_trans + "\n"
				+ "  check digits      : " + counter_keys_failed_check + "\n"
				+ "Keys without errors : " + counter_keys_written + "\n"
				+ "--------------------------------------\n";
		}
	}

	
	/**
	 * A single shared instance wraps one table, so every translator, whatever its HSM type, reads
	 * and clears the same rows.
	 */
	static class TranslationStore {
		private static TranslationStore instance = new TranslationStore();
		
		/**
		 * Constructor.
		 */
		private TranslationStore() {
		}
		
		/**
		 * Add an entry.
		 */
                public void add(String name, String orig_val_under_ksk, String new_val_under_ksk,
                        String old_extended_data, String new_extended_data) throws Exception {
			Connection cn = null;
			PreparedStatement stmt = null;
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				final String query = "INSERT INTO crypto_key_transl_str " +
					"VALUES (?,?,?,?,?)";
				stmt = cn.prepareStatement(query);
				stmt.setString(1, name);
				stmt.setString(2, orig_val_under_ksk);
				stmt.setString(3, new_val_under_ksk);
                                stmt.setString(4, old_extended_data);
                                stmt.setString(5, new_extended_data);
				stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
		
		/**
		 * Switch over the keys (val_under_ksk) and their extended data to the translated values.
                 * <code>crypto_key_contents.val_under_ksk</code> is set equal to <code>crypto_key_transl_str.new_val_under_ksk</code>
		 */
		public void switchOver() throws Exception {
			Connection cn = null;
			PreparedStatement stmt = null;
			try
			{
				/*
				 * Switch out the keys
				 */
				cn = JdbcManager.getRealtimeConnection();
				String query = "UPDATE crypto_key_contents " +
					"SET val_under_ksk = (SELECT new_val_under_ksk " +
                                                    "FROM crypto_key_transl_str " +
                                                    "WHERE crypto_key_contents.name = crypto_key_transl_str.name) " +
					"WHERE EXISTS(SELECT 1 " +
                                                     "FROM crypto_key_transl_str " +
                                                       "WHERE crypto_key_contents.name = crypto_key_transl_str.name)";
				stmt = cn.prepareStatement(query);
				stmt.executeUpdate();
                                // Both updates run on one connection and are committed together,
                                // so keys and their extended data change as one step.
                                query = "UPDATE crypto_keys " +
					"SET extended_data = (SELECT new_extended_data " +
                                                    "FROM crypto_key_transl_str " +
                                                    "WHERE crypto_keys.name = crypto_key_transl_str.name) " +
					"WHERE EXISTS(SELECT 1 " +
                                                     "FROM crypto_key_transl_str " +
                                                       "WHERE crypto_keys.name = crypto_key_transl_str.name)";
				stmt = cn.prepareStatement(query);
				stmt.executeUpdate();
                                JdbcManager.commit(cn, stmt);
			}
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
		
		/**
		 * Restore the keys (val_under_ksk) and their extended data to the original values.
		 */
		public void restore() throws Exception {
			Connection cn = null;
			PreparedStatement stmt = null;
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				String query = "UPDATE crypto_key_contents " +
					"SET val_under_ksk = (SELECT orig_val_under_ksk " +
                                                    "FROM crypto_key_transl_str " +
                                                    "WHERE crypto_key_contents.name = crypto_key_transl_str.name) " +
					"WHERE EXISTS(SELECT 1 " +
                                                     "FROM crypto_key_transl_str " +
                                                     "WHERE crypto_key_contents.name = crypto_key_transl_str.name)";
				stmt = cn.prepareStatement(query);
				stmt.executeUpdate();
                                // This mirrors switchOver with the old columns, so values and
                                // extended data are put back as one commit.
                                query = "UPDATE crypto_keys " +
					"SET extended_data = (SELECT old_extended_data " +
                                                    "FROM crypto_key_transl_str " +
                                                    "WHERE crypto_keys.name = crypto_key_transl_str.name) " +
					"WHERE EXISTS(SELECT 1 " +
                                                     "FROM crypto_key_transl_str " +
                                                      "WHERE crypto_keys.name = crypto_key_transl_str.name)";
				stmt = cn.prepareStatement(query);
				stmt.executeUpdate();
                                JdbcManager.commit(cn, stmt);
			}
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}
		

		/**
		 * Delete all entries.
		 */
		public void clear() throws Exception {
			Connection cn = null;
			PreparedStatement stmt = null;
			try
			{
				cn = JdbcManager.getRealtimeConnection();
				stmt = cn.prepareStatement("DELETE FROM crypto_key_transl_str");
				stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally {
				JdbcManager.cleanup(cn, stmt);
			}
		}

		/**
		 * Get the (only) instance of this class.
		 */
		public static TranslationStore getInstance() {
			return instance;
		}
	}

	
	/**
	 * The static crypto configuration
	 */
	private static CryptoCfgManager crypto_cfg_manager = 
		CryptoManager.getStaticConfiguration();
}
