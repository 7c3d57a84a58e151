package belvidor.realtime.sdk.crypto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Observable;
import java.util.Vector;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class is used for translating PKI keys from CryptoDB under old KSKs to CryptoDB under new KSKs and vice versa.
 */
public class PkiKeyTranslator extends Observable {
    /**
     * Set once by a constructor; its string form filters every query in getNonEmptyKeys to this
     * HSM type's rows.
     */
    private HsmType hsm_type;

    /**
     * Creates a new instance of this class. The loaded keys will be those of the default HSM type.
     */
    public PkiKeyTranslator() throws XCrypto {
        this(crypto_cfg_manager.getDefaultHsmType());
    }

    /**
     * Creates a new instance of this class.
     * @param hsm_type The type of HSM whose keys will be translated
     */
    public PkiKeyTranslator(HsmType hsm_type) throws XCrypto {
        this.hsm_type = hsm_type;
    }

    /**
     * Static and initialised when the class loads, so the no-argument constructor reads the
     * default HSM type from this shared configuration.
     */
    private static CryptoCfgManager crypto_cfg_manager = CryptoManager.getStaticConfiguration();
    
    /**
     * Translates all the PKI key pairs of the HSM type and stores the results in the translation store.
     * @return An observable report of key translations, registered observers get notified of changes to the report content
     */
    public TranslationReport translateKeys() throws Exception {
        return translateKeys(0);
    }

    /**
     * Translates the PKI key pairs of the HSM type and stores the results in the translation store.
     * @param translation_option 0: all key pairs, 1: skip TKB key pairs, 2: skip non-TKB key pairs and use the
     *        new Keyblock KSK, 3: only TKB key pairs under the new Keyblock KSK
     * @return An observable report of key translations, registered observers get notified of changes to the report content
     */
    public TranslationReport translateKeys(int translation_option) throws Exception {
        // A fresh report per call, but the store is shared, so a second translation run discards
        // the first run's pending results before switchOver.
        TranslationReport translation_report = new TranslationReport();
        
        TranslationStore translation_store = TranslationStore.getInstance();
        // The store is emptied before rows are added, so it only ever holds the results of the
        // latest run.
        translation_store.clear();
        
        // Each element is an Object[] of {alias, algorithm, key_pair, key_length,
        // custom_algo_name, extended_data}, in the column order of the query below.
        Vector names = getNonEmptyKeys(translation_option);
        
        // Counts only the rows the option's filter selected; for example, option 3 reports only
        // TKB key pairs.
        translation_report.setTotalKeysNonEmpty(names.size());
        
        for (int i=0; i<names.size(); i++) {
            Object[] objs = (Object[])names.elementAt(i);
            String cert_alias = (String)objs[0];
            int algo = (Integer)objs[1];
            String orig_key_pair = (String)objs[2];
            int key_length = (Integer)objs[3];
            String custom_algo_name = (String)objs[4];
            String orig_extended_data_str = (String)objs[5];
            
            // These lookups sit outside the try, so an exception here ends the whole run instead
            // of being recorded as a per-key failure.
            PkiPublicKey public_key = crypto_cfg_manager.getVolatilePublicKey(cert_alias, false);
            PkiPrivateKey private_key = crypto_cfg_manager.getVolatilePrivateKey(cert_alias, false);
            
            translation_report.incrementCounterKeysRead();
            translation_report.setLastKeyNameProcessed(cert_alias);
            
            try {
                /*
                 *  Translate the private key first because the private key 
                 *  contains the extended data which will also be needed 
                 *  for the public key
                 */
                
                String new_key_pair = null;
                String new_extended_data_str = null;
                PkiHardwareKeyPairExtendedData new_extended_data = null;
                
                // The private key goes first because the public key below reuses its new crypto
                // values and extended data.
                if (!private_key.isKeyPairEmpty() && private_key.getKeyImpl().isPrivateKeySet(private_key)) {
                    // Options 2 and 3 re-encrypt under the new Keyblock KSK
                    if (translation_option == 3 || 
                    		translation_option == 2) {
                    	private_key.getKeyImpl().encryptKeyUnderNewKeyblockKsk(private_key);
                    } else {
                    	private_key.getKeyImpl().encryptKeyUnderNewKsk(private_key);
                    }
                    
                    new_key_pair = (String)private_key.getKeyPairCryptoValues();
                    new_extended_data = private_key.getHardwareKeyPairContents().getExtendedData();
                }
                
                // When both halves are set, the public key's result overwrites new_key_pair and
                // new_extended_data, so the stored values are those after both translations.
                if (!public_key.isKeyPairEmpty() && public_key.getKeyImpl().isPublicKeySet(public_key)) {
                    // Carry the private key's translated values over to the public key
                    if (new_key_pair != null) {
                        public_key.getKeyPairContents().setCryptoValues(new_key_pair, key_length);
                        public_key.getHardwareKeyPairContents().setExtendedData(new_extended_data);
                    }
                    
                    if (translation_option == 3 || 
                    		translation_option == 2) {
                    	public_key.getKeyImpl().encryptKeyUnderNewKeyblockKsk(public_key, null);
                    } else {
                    	public_key.getKeyImpl().encryptKeyUnderNewKsk(public_key, null);
                    }
                    
                    new_key_pair = (String)public_key.getKeyPairCryptoValues();
                    new_extended_data = public_key.getHardwareKeyPairContents().getExtendedData();
                }
                
                // Neither key was translated, so keep the original key pair
                if (new_key_pair == null)
                    new_key_pair = orig_key_pair;
                
                // Extended data falls back separately from the key pair, so a row can keep its
                // original extended data even when its key pair changed.
                if (new_extended_data != null)
                    new_extended_data_str = new_extended_data.toMsgString();
                else
                    new_extended_data_str = orig_extended_data_str;
                
                // One row is committed per alias, so failed keys leave no store row and switchOver
                // leaves them untouched.
                translation_store.add(cert_alias, orig_key_pair, new_key_pair, orig_extended_data_str, new_extended_data_str);
                
                translation_report.incrementCounterKeysWritten();
                translation_report.setLastTranslationDescr("SUCCEEDED");
            } catch (Exception ex) {
                translation_report.incrementCounterKeysFailedTrans();
                translation_report.addKeyFailureRecord(new KeyFailureRecord(cert_alias, ex));
                translation_report.setLastTranslationDescr("FAILED: " + ex.getMessage());
            }
            
            // The TranslationReport gets updated after the processing of each key so the caller can be notified 
            setChanged();
            // Observers are notified once per key, whether it succeeded or failed.
            notifyObservers(translation_report);
        }

        return translation_report;
    }
    
    /**
     * Replaces the original PKI keys with the new (translated) ones
     */
    public void switchOver() throws Exception {
    	// Overwrites key_pair and extended_data in the live table for every alias in the store;
    	// calling restore afterwards is what reverts it.
    	TranslationStore.getInstance().switchOver();
    }

    /**
     * In case something goes wrong during switch over, this method can be called
     * to restore the original keys.
     */
    public void restore() throws Exception {
    	// Only works while the store still holds the rows, so it must run before clear() or
    	// another translateKeys().
    	TranslationStore.getInstance().restore();
    }

    /**
     * Useful if you call translateKeys() but then decide that you don't want 
     * to proceed with the switch over. This method gets rids of the keys that 
     * got translated.
     */
    public void clear() throws Exception {
    	TranslationStore.getInstance().clear();
    }
    
    /**
     * Retrieves a list of the alias of all the keys that have non-empty pairs
     */
    protected Vector getNonEmptyKeys() throws Exception {
        return getNonEmptyKeys(0);
    }
    
    /**
     * Retrieves a list of the alias of all the keys that have non-empty pairs
     * @param translation_option The translation option, as for translateKeys(int)
     */
    protected Vector getNonEmptyKeys(int translation_option) throws Exception {
        Connection cn = null;
        PreparedStatement stmt = null;
        java.sql.ResultSet rs = null;
        Vector names = new Vector();
        
        try {
            cn = JdbcManager.getRealtimeConnection();
            String query;
            
            query =
                "SELECT certificate_alias, algorithm, key_pair, key_length, custom_algo_name, extended_data " +
                "FROM crypto_pki_key_pairs " +
                "WHERE hsm_type = ? ";
            
            if (translation_option == 1 ||
            		translation_option == 2) {
            	// Options 1 and 2 keep rows with NULL extended data, which a bare NOT LIKE would
            	// drop because NOT of an unknown is unknown in SQL.
            	query +=
            		 "AND (extended_data IS NULL OR NOT (extended_data LIKE '%" +
                     "PKI:PrivateKeyStorageScheme13TKB" +
                     "%' OR extended_data LIKE '%" +
                     "PKI:PublicKeyStorageScheme13TKB" +
                     "%'))";
            	// Brackets are important in the query above
            } else  if (translation_option == 3) {
            	// Option 3 drops rows with NULL extended data, since LIKE on NULL never matches.
            	query +=
            		"AND (extended_data LIKE '%" + 
            		"PKI:PrivateKeyStorageScheme13TKB" + 
            		"%' OR extended_data LIKE '%" + 
            		"PKI:PublicKeyStorageScheme13TKB" + "%')";
            }
            
            // Sorting by alias gives a stable processing and reporting order.
            query += " ORDER BY certificate_alias";

            stmt = cn.prepareStatement(query);
            stmt.setString(1, hsm_type.toString());

            // execute() returns false when there is no result set, which this SELECT should always
            // produce.
            if(!stmt.execute())
                throw new Exception("Existing keys could not be retrieved from the database");

            rs = stmt.getResultSet();
                
            while (rs.next()) {
                String cert_alias = rs.getString(1);
                int algorithm = rs.getInt(2);
                String key_pair = Transform.getString(rs.getBytes(3));
                int key_length = rs.getInt(4);
                String custom_algo_name = rs.getString(5);
                String extended_data = rs.getString(6);
                names.addElement(new Object[] {cert_alias, algorithm, key_pair, key_length, custom_algo_name, extended_data});
            }
            
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        
        return names;
    }

    /**
     * Inner class, so it can only be created through a PkiKeyTranslator instance; its counters are
     * not synchronized.
     */
    public class TranslationReport {
        private int counter_keys_read = 0;
        private int counter_keys_failed_trans = 0;
        private int counter_keys_written = 0;
        private int total_keys_nonempty = 0;
        private String last_key_name_processed = null;
        private String last_translation_descr = null;
        private Vector failures;
                
        public TranslationReport() {
            failures = new Vector();
        }
        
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
        
        public void incrementCounterKeysWritten() {
            counter_keys_written++;
        }
        
        public void addKeyFailureRecord(KeyFailureRecord key_failure_record) {
            failures.addElement(key_failure_record);
        }
        
        /**
         * Returns the live vector, so callers see records added later and can change it.
         */
        public Vector getFailures() {
            return failures;
        }

        public String toString() {
            return "PKI Key Translation Report\n" +
            "--------------------------------------\n" +
            "Keys processed      : " + counter_keys_read + "\n" +
            "Keys failed -\n" +
            "  translation       : " + counter_keys_failed_trans + "\n" +
            "Keys without errors : " + counter_keys_written + "\n" +
            "--------------------------------------\n";
        }
    }
    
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
    
    /**
     * A single instance wraps one table, so every translator, whatever its HSM type, shares the
     * same pending translations.
     */
    static class TranslationStore {
        private static TranslationStore instance = new TranslationStore();

        private TranslationStore() {}

        public void add(String certificate_alias, String orig_key_pair, String new_key_pair, String orig_extended_data, String new_extended_data) throws Exception {
            Connection cn = null;
            PreparedStatement stmt = null;
            
            try {
                cn = JdbcManager.getRealtimeConnection();
                String query = 
                    "INSERT INTO crypto_pki_key_pr_trsl_str " +
                    "(certificate_alias, orig_key_pair, new_key_pair, orig_extended_data, new_extended_data) VALUES " +
                    "(?,?,?,?,?)";
                stmt = cn.prepareStatement(query);
                stmt.setString(1, certificate_alias);
                stmt.setBytes(2, Transform.getData(orig_key_pair));
                stmt.setBytes(3, Transform.getData(new_key_pair));
                stmt.setString(4, orig_extended_data);
                stmt.setString(5, new_extended_data);
                stmt.executeUpdate();
                JdbcManager.commit(cn, stmt);
            } finally {
                JdbcManager.cleanup(cn, stmt);
            }
        }

        public void switchOver() throws Exception {
            Connection cn = null;
            PreparedStatement stmt = null;
            
            try {
                cn = JdbcManager.getRealtimeConnection();
                // The EXISTS guard stops rows without a store entry from being set to NULL by the
                // scalar subqueries; without it, untranslated keys would be wiped.
                String query = 
                    "UPDATE crypto_pki_key_pairs " +
                    "SET key_pair = (SELECT new_key_pair FROM crypto_pki_key_pr_trsl_str " + 
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias), " +
                    "extended_data = (SELECT new_extended_data FROM crypto_pki_key_pr_trsl_str " + 
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias) " +
                    "WHERE EXISTS(SELECT 1 FROM crypto_pki_key_pr_trsl_str " + 
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias)";
                stmt = cn.prepareStatement(query);
                stmt.executeUpdate();
                JdbcManager.commit(cn, stmt);
            } finally {
                JdbcManager.cleanup(cn, stmt);
            }
        }

        public void restore() throws Exception {
            Connection cn = null;
            PreparedStatement stmt = null;
            
            try {
                cn = JdbcManager.getRealtimeConnection();
                // Mirrors switchOver but writes the original values back, with the same EXISTS
                // guard against nulling other rows.
                String query = 
                    "UPDATE crypto_pki_key_pairs " +
                    "SET key_pair = (SELECT orig_key_pair FROM crypto_pki_key_pr_trsl_str " +
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias), " +
                    "extended_data = (SELECT orig_extended_data FROM crypto_pki_key_pr_trsl_str " +
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias) " +
                    "WHERE EXISTS(SELECT 1 FROM crypto_pki_key_pr_trsl_str " +
                    	"\tWHERE crypto_pki_key_pairs.certificate_alias = crypto_pki_key_pr_trsl_str.certificate_alias)";
                stmt = cn.prepareStatement(query);
                stmt.executeUpdate();
                JdbcManager.commit(cn, stmt);
            } finally {
                JdbcManager.cleanup(cn, stmt);
            }
        }

        public void clear() throws Exception {
            Connection cn = null;
            PreparedStatement stmt = null;
            
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.prepareStatement("DELETE FROM crypto_pki_key_pr_trsl_str");
                stmt.executeUpdate();
                JdbcManager.commit(cn, stmt);
            } finally {
                JdbcManager.cleanup(cn, stmt);
            }
        }

        public static TranslationStore getInstance() {
            return instance;
        }
    }
}
