package belvidor.realtime.sdk.crypto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyImpl;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Provides ability to translate DES keys from -
 * <ul>
 *     <li>the current KSK to a new KSK OR</li>
 *     <li>variant --> Keyblock-KSK</li>
 * </ul>
 * <BR><BR>
 * The translation report can be accessed from the
 * {@link TranslationReport} instance returned by the
 * translation methods.
 * <BR><BR>
 * Translation consists of the following steps -
 * <OL>
 *  <LI>The translator retrieves a list (of {@link java.util.Vector} objects containing <tt>Object[]</tt> instances)
 *      that determines which keys are qualifying for translation. Variant --> Keyblock
 *      translations differ depending on the parents of various keys in the database. The Variant --> Keyblock
 *      use cases are described in the {@link #translateKeys(int)} and {@link #getVariantToKeyblockCandidates(TranslationReport)}
 *      method descriptions.
 *  <LI>For each qualifying key, the original and the translated values are written to CRYPTO_DEA1_KEY_TRANSL_STR.
 *      The values in CRYPTO_DEA1_KEYS are only changed once one of the following methods is invoked -
 *      <ul>
 *          <li>{@link #switchOver()}</li>
 *          <li>{@link #restore()}</li>
 *          <li>{@link #clear()}</li>
 *      </ul>
 */
public class KeyTranslator extends Observable {
    private HsmType hsm_type;

    /**
     * The configuration manager is fetched once when the class loads and is shared by every
     * translator instance and by getKey.
     */
    private static CryptoCfgManager crypto_cfg_manager =
        CryptoManager.getStaticConfiguration();

    /**
     * Uses the configured default HSM type; every key query in this class filters on that HSM
     * type.
     */
    public KeyTranslator() throws XCrypto {
        this(crypto_cfg_manager.getDefaultHsmType());
    }

    public KeyTranslator(HsmType hsm_type) {
        this.hsm_type = hsm_type;
    }

    /**
     * Translates all non-empty keys under the new KSK (translation option 0).
     * The original and the translated values are written to the
     * CRYPTO_DEA1_KEY_TRANSL_STR table.  They are applied or discarded by the
     * invocation of one of the following methods -
     * <ul>
     *     <li>{@link #switchOver()}</li>
     *     <li>{@link #restore()}</li>
     *     <li>{@link #clear()}</li>
     * </ul>
     * @return the translation report for this translation
     * @throws Exception
     */
    public belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport translateKeys() throws Exception {
        return translateKeys(0);
    }

    /**
     * Translates DES keys to storage or keyblock.
     * <BR><BR>
     * <OL>
     * <LI> Option 0: Encrypts all non-empty keys under the new KSK.
     * <LI> Option 1: Encrypts non-empty keys with storage scheme 0 or 1 under the new KSK.
     * <LI> Option 2: Translates from <b>Variant</b> to <b>Keyblock-KSK</b> format.
     * <LI> Option 3: Encrypts non-empty keys with storage scheme 2 under the new keyblock KSK.
     * </OL>
     * The original and the translated values are written to the
     * CRYPTO_DEA1_KEY_TRANSL_STR table.  They are applied or discarded by the
     * invocation of one of the following methods -
     * <ul>
     *     <li>{@link #switchOver()}</li>
     *     <li>{@link #restore()}</li>
     *     <li>{@link #clear()}</li>
     * </ul>
     * <BR>
     * For option 2, custom keys are translated only if the custom key class returns <tt>true</tt> for
     * {@link IKey#supportsThalesKeyBlocks()}.
     * @param translation_option The translation option listed above.
     * @return The translation report for this translation.
     * @throws Exception
     */
    public belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport translateKeys(int translation_option) throws Exception {
    	belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport translation_report = new belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport();
        TranslationStore translation_store = TranslationStore.getInstance();

        // The store table is emptied before any key is read, so a new run discards values staged
        // by the previous one, whether or not they were switched over or restored.
        translation_store.clear();        
        
        Vector names;
        
        // Only option 2 goes through the KEK chain filtering; every other option is a plain
        // database query of non-empty keys.
        if (translation_option == 2) 
        {
        	names = getVariantToKeyblockCandidates(translation_report);
        } 
        else
        {
        	names = getNonEmptyKeys(translation_option);
        }
        
        // Set before the conflict check so the report shows the candidate count even when nothing
        // is translated.
        translation_report.setTotalTranslationCandidates(names.size());
        
        // A single conflicting KEK aborts the whole run: no key is read or staged, and the report
        // carries the conflicts.
        if (translation_report.getConflicts().size() != 0) {
            return translation_report;
        }

        // Each key is handled on its own; a failure is recorded in the report and the loop moves
        // on, so one bad key never stops the rest.
        for (int i = 0; i < names.size(); i++) {
            Object[] objs = (Object[])names.elementAt(i);
            String key_name = (String) objs[0];

            try {
                IKey key_to_translate = getKey(key_name);
                translation_report.incrementCounterKeysRead();
                translation_report.setLastKeyNameProcessed(key_name);                                
                
                // For translate to storage or keyblock, these are the original values.
                String orig_val_under_ksk =
                    key_to_translate.getValueUnderKsk() == null ? "" : new String(key_to_translate.getValueUnderKsk());               
                // This raw value is what gets stored as the original, even when the comparison
                // below uses recalculated digits, so restore writes back exactly what was in the
                // table.
                String orig_check_digits_tr_store = key_to_translate.getCheckDigits() == null ? "" : new String(key_to_translate.getCheckDigits());
                String orig_check_digits = orig_check_digits_tr_store;
                // Digits are recalculated when a non-empty key has none, or, for option 2, when
                // the stored digits are 13 characters long, so the comparison after translation is
                // made against 6-character digits.
                if ((!key_to_translate.isEmpty() && (key_to_translate.getCheckDigits() == null)) || 
                    (translation_option == 2) && (orig_check_digits_tr_store.length() == 13)) { 
                    // Recalculate the check digits.
                    key_to_translate.calculateCheckDigits(); 
                    orig_check_digits = key_to_translate.getCheckDigits() == null ? "" : new String(key_to_translate.getCheckDigits());                    
                }
                int orig_storage_scheme = key_to_translate.getContents().getStorageScheme();
                int new_storage_scheme = orig_storage_scheme;

                // Do the encryption
                if ((translation_option == 0) || (translation_option == 1))
                {
                    // Translate to storage                    
                    key_to_translate.encryptUnderNewKsk();
                }
                else if (translation_option == 2) // Translate to TKB
                {     
                    // Option 2 marks every key, including empty ones, with the keyblock storage
                    // scheme, but only non-empty keys are actually re-encrypted.
                    new_storage_scheme = RG7000KeyImpl.USE_TKB_FORMAT;
                    if (!key_to_translate.isEmpty())
                        key_to_translate.encryptUnderNewKeyblockKsk();
                }
                else if (translation_option == 3) // Translate to keyblock
                {
                    key_to_translate.encryptUnderNewKeyblockKsk();
                }

                String new_check_digits = key_to_translate.getCheckDigits() == null ? "" : new String(key_to_translate.getCheckDigits());
                String new_val_under_ksk =
                    key_to_translate.getValueUnderKsk() == null ? "" : new String(key_to_translate.getValueUnderKsk());
                   
                // Translation must preserve the check digits. The one accepted difference is
                // digits growing from 6 to 13 characters with the old 6 as a prefix, for example
                // "ABC123" becoming "ABC123" plus 7 more characters.
                if (!new_check_digits.equals(orig_check_digits)) {
                    // It's not the same, check to see whether check digits were added after translation               
                    if (   !((new_check_digits.length() == 13) &&
                            (orig_check_digits.length() == 6) &&
                            (new_check_digits.startsWith(orig_check_digits)))) {
                        throw new XCheckDigitsFailure(key_name, orig_check_digits, new_check_digits);
                    }
                }

                // If we get to this point, both steps succeeded.
                // So store the original in translation_store.
                translation_store.add(key_name, orig_check_digits_tr_store,
                    orig_val_under_ksk, new_check_digits, new_val_under_ksk,
                    orig_storage_scheme, new_storage_scheme);
                    
                translation_report.incrementCounterKeysWritten();
                translation_report.setLastTranslationDescr("SUCCEEDED");
            }
            catch (Exception ex) {                    
                // Check digit mismatches and all other errors are counted separately, and both
                // also get a failure record.
                if (ex instanceof XCheckDigitsFailure)
                    translation_report.incrementCounterKeysFailedCheck();
                else
                    translation_report.incrementCounterKeysFailedTrans();                
                                    
                translation_report.addKeyFailureRecord(
                    new KeyFailureRecord(key_name, ex));
                translation_report.setLastTranslationDescr("FAILED: " + ex.getMessage());                    
            }
            // Observers are notified after every key, successful or not, with the shared report.
            setChanged();
            notifyObservers(translation_report);
        }
        return translation_report;
    }

    /**
     * Finalizes the translation by switching over key data to the translated values.
     * @throws Exception
     */
    public void switchOver() throws Exception {
        TranslationStore.getInstance().switchOver();
    }

    /**
     * Reverts the translation and restores the original values
     * @throws Exception
     */
    public void restore() throws Exception {
        TranslationStore.getInstance().restore();
    }

    /**
     * Clears translation history from
     * the CRYPTO_DEA1_KEY_TRANSL_STR table.
     * @throws Exception
     */
    public void clear() throws Exception {
        TranslationStore.getInstance().clear();
    }

    /**
     * Retrieves a key by name from the crypto configuration.
     * @param key_name the name of the key to retrieve
     * @return The key
     */
    protected IKey getKey(String key_name) throws XCrypto {
        // Overridable so subclasses can supply keys from another source.
        return crypto_cfg_manager.getIKey(key_name);
    }
    
    /**
     * Retrieve a list of all keys that are not empty.
     * @return a Vector with elements of type java.lang.Object[]. Each
     * element is a representation of a different key.  The elements
     * are in this format <tt>[key name (String), key type(Integer), custom class name (String) or null]</tt>
     */
    protected Vector getNonEmptyKeys() throws Exception {
        return getNonEmptyKeys(0);
    }

    /**
     * Option 2 has no query here, and any option other than 0, 1 or 3 leaves the query null, so
     * prepareStatement would fail; option 2 must go through getVariantToKeyblockCandidates
     * instead.
     */
    protected Vector getNonEmptyKeys(int translation_option) throws Exception {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector names = new Vector();

        try {
            cn = JdbcManager.getRealtimeConnection();

            // A list of all non-empty keys
            String query = null;
            
            if (translation_option == 0)
                query = "SELECT name, key_type, custom_class FROM crypto_dea1_keys " +
                    "WHERE empty <> 1 AND hsm_type = ? ";
            else if (translation_option == 1)
                query = "SELECT name, key_type, custom_class FROM crypto_dea1_keys " +
                    "WHERE (storage_scheme = 0 OR storage_scheme = " + 
                    "1) AND empty <> 1 AND hsm_type = ? ";
            else if (translation_option == 3) 
                query = "SELECT name, key_type, custom_class FROM crypto_dea1_keys " +
                    "WHERE storage_scheme = 2 AND empty <> " + 
                    "1 AND hsm_type = ? ";
            
            stmt = cn.prepareStatement(query);

            stmt.setString(1, hsm_type.toString());

            // execute returns false when there is no result set, which is treated as a retrieval
            // failure.
            if (!stmt.execute()) {
                throw new Exception(
                    "Existing keys could not be retrieved from the database");
            }
            rs = stmt.getResultSet();

            while (rs.next()) {
                String name = rs.getString(1);
                Integer type = new Integer(rs.getInt(2));
                String custom_class_unique_name = rs.getString(3);
                // Rows are [name, type, custom class], the layout translateKeys expects, where
                // element 0 is the key name.
                names.addElement(new Object[] {name, type, custom_class_unique_name});
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        return names;
    }

    /**
     * Filters out from the total of candidate translation keys, until
     * only keys that qualify for Variant --> Keyblock translation remain.
     * @param translation_report The {@link TranslationReport} instance being generated
     * for this translation run.  Keys that do not qualify for translation are noted in
     * this report. If there are conflicting KEKs, this is noted in the report
     * and no translation is performed at all.
     * @return Vector A {@link java.util.Vector} with elements of type java.lang.Object[]. Each
     * element is a representation of a different key that qualifies for translation.  The elements
     * are in this format <tt>[key name (String), key type(Integer), custom class name (String) or null]</tt>
     * @throws Exception
     */
    protected Vector getVariantToKeyblockCandidates(belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport translation_report) 
    	throws Exception {
        // Keyed by name so that KEK filtering can remove a disqualified key in one step; order of
        // the returned Vector follows Hashtable enumeration, not the database.
        Hashtable<String, Object[]> candidates = new Hashtable<String, Object[]>();
        ArrayList<SimpleKek> root_keks = new ArrayList<SimpleKek>();
        Vector<Object[]> final_candidates = new Vector<Object[]>();
        HashSet<String> hmac_parents = getHmacParents();
        Vector<Object[]> des_keys = getVariantDesKeys();

        // Candidates must be built first: filterKeks removes from the same table and counts
        // descendants by looking them up there.
        buildVariantToKeyblockDataStructures(des_keys, translation_report, candidates, root_keks);
        filterKeks(candidates, root_keks, des_keys, hmac_parents, translation_report);

        Enumeration<Object[]> candidates_enum = candidates.elements();
        
        while (candidates_enum.hasMoreElements()) {
            final_candidates.addElement(candidates_enum.nextElement());
        }
        return final_candidates;
    }

    /**
     * Rows are [name, parent, type, custom class], covering only storage schemes 0 and 1, empty
     * keys included.
     */
    protected Vector<Object[]> getVariantDesKeys() throws Exception {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector<Object[]> des_keys = new Vector<Object[]>();

        try {
            cn = JdbcManager.getRealtimeConnection();

            // A list of all keys with storage scheme 0 or 1.
            String query = "SELECT name, parent, key_type, custom_class " +
                "FROM crypto_dea1_keys " +
                "WHERE (storage_scheme = 0 OR " +
                "storage_scheme = 1) AND hsm_type = ?";
            
            stmt = cn.prepareStatement(query);
            stmt.setString(1, hsm_type.toString());

            if (!stmt.execute()) {
                throw new Exception(
                    "Existing keys could not be retrieved from the database");
            }
            rs = stmt.getResultSet();

            while (rs.next()) {
                String name = rs.getString(1);
                String parent = rs.getString(2);
                Integer type = new Integer(rs.getInt(3));
                String custom_class_name = rs.getString(4);

                des_keys.add(new Object[]{ name, parent, type, custom_class_name });
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return des_keys;
    }

    /**
     * Retrieves a list of all parents of HMACs.
     * @throws java.lang.Exception
     */
    protected HashSet<String> getHmacParents() throws Exception {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        HashSet<String> hmac_parents = new HashSet<String>();

        try {
            cn = JdbcManager.getRealtimeConnection();
            
            // Parents of rows in crypto_keys; a KEK named here cannot translate, because
            // canKekTranslate counts it as having a non-translatable descendant.
            String query = "SELECT DISTINCT parent " + 
                    "FROM crypto_keys WHERE parent IS NOT NULL AND hsm_type = ?";
            
            stmt = cn.prepareStatement(query);
            stmt.setString(1, hsm_type.toString());
     
            if (!stmt.execute()) {
                throw new Exception(
                    "Existing keys could not be retrieved from the database");
            }
            
            rs = stmt.getResultSet();

            while (rs.next()) {
                String parent = rs.getString(1);
                hmac_parents.add(parent);
            }
        }
        finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        return hmac_parents;
    }

    /**
     * Only root KEKs are checked here; their sub-KEKs are checked by the recursion inside
     * canKekTranslate.
     */
    protected void filterKeks(Hashtable<String, Object[]> candidates, ArrayList<SimpleKek> root_keks,
        Vector<Object[]> des_keys, HashSet<String> hmac_parents, 
        belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport report) {

        for (SimpleKek kek : root_keks) {
            boolean can_kek_translate = kek.canKekTranslate(candidates, des_keys, hmac_parents, report);

            if (!can_kek_translate) {
                String kek_name = kek.getName();
                candidates.remove(kek_name);
                report.addDisqualifiedKey(new DisqualificationRecord(kek_name, 
                    DisqualificationRecord.REASON_KEK));
            }
        }
    }

    protected void buildVariantToKeyblockDataStructures(Vector<Object[]> des_keys,
        belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport report, Hashtable<String, Object[]> candidates,
        ArrayList<SimpleKek> root_keks) throws Exception 
    {
        for (int i = 0; i < des_keys.size(); i++) {
            Object[] des_key_ob = des_keys.elementAt(i);
            String name = (String) des_key_ob[0];
            String parent = (String) des_key_ob[1];
            int type = ((Integer)des_key_ob[2]).intValue();                        
            String custom_class_name = (String) des_key_ob[3];

            // Type 0 is treated as a KEK. Non-KEK keys are added right away, except custom keys
            // that do not support Thales key blocks, which are disqualified.
            if (type != 0)  // If this is not a kek, then we will pre-insert into candidates hashtable.
            {                
                IKey key_to_translate = getKey(name);
                
                if (key_to_translate.getType() == DesKeyType.CUSTOM)
                {
                    // Then we make sure it supports Thales key blocks before pre-inserting into candidates.
                    if (!key_to_translate.supportsThalesKeyBlocks()) 
                        report.addDisqualifiedKey(new DisqualificationRecord(name, 
                            DisqualificationRecord.REASON_CUSTOM_KEY));
                    else
                        candidates.put(name, new Object[]{ name, type, custom_class_name});
                }
                else
                    candidates.put(name, new Object[]{ name, type, custom_class_name});
            }
            else
            {
                candidates.put(name, new Object[]{ name, type, custom_class_name });
                
                // A KEK with no parent is a root and starts a chain check in filterKeks.
                if (parent == null)
                    root_keks.add(new SimpleKek(name));
            }
        }
    }

    /**
     * Holds only a KEK name; its descendants are looked up in the key list on each call.
     */
    class SimpleKek {
        private String name;

        public SimpleKek(String name) {
            this.name = name;
        }

        /**
         * Determines whether all the sub-keks of this kek also qualify
         * for translation.  If this kek has at least one descendant that
         * does not qualify for translation, or that has a parent that does not qualify
         * for translation, then all keys on this "chain" will be marked as
         * non-qualifying.  The descendant keys for this kek are looked up in <tt>des_keys</tt>.
         * @param candidates a <tt>Hashtable</tt> of keys that qualify for translation.
         * <tt>Hashtable</tt> is used with these parameters - <tt>Hashtable<String, Object[]></tt>
         * @return true if all descendant keys of this kek are qualifying for
         * translation.
         */
        protected boolean canKekTranslate(Hashtable<String, Object[]> candidates,
            Vector<Object[]> des_keys, HashSet<String> hmac_parents,
            belvidor.realtime.sdk.crypto.KeyTranslator.TranslationReport report) {

            int translatable_descendants = 0;
            int non_translatable_descendants = 0;

            // Get descendants
            ArrayList<Object[]> des_descendants = getDesDescendants(des_keys);

            // Having an HMAC child blocks the KEK just like a failing descendant does.
            if (hmac_parents.contains(name))
                non_translatable_descendants++;

            for (Object[] descendant : des_descendants) {
                String descendant_name = (String) descendant[0];
                int descendant_type = ((Integer)descendant[1]).intValue();

                if (descendant_type != 0) {
                    if (candidates.containsKey(descendant_name)) {
                        translatable_descendants++;
                    }
                    else {
                        non_translatable_descendants++;
                    }
                }
                else {
                    // Check this kek.                    
                    SimpleKek descendant_kek = new SimpleKek(descendant_name);
                    // Sub-KEKs are checked recursively and removed here when they fail; a cycle
                    // among parent names would recurse without end.
                    boolean can_desc_translate = descendant_kek.canKekTranslate(candidates, des_keys, hmac_parents, report);

                    if (can_desc_translate) {
                        translatable_descendants++;
                    }
                    else {
                        non_translatable_descendants++;

                        candidates.remove(descendant_name);

                        report.addDisqualifiedKey(new DisqualificationRecord(descendant_name, 
                            DisqualificationRecord.REASON_KEK));
                    }
                }
            }

            // Also true for a KEK with no descendants at all.
            if (non_translatable_descendants == 0) {
                // Then they are all qualifying or there are no descendants
                return true;
            }

            // A mix of passing and failing descendants is a conflict, which later aborts the whole
            // run; when all fail, the KEK is only disqualified.
            if (translatable_descendants > 0) {
                report.addConflict(name);
            }
            return false;
        }

        protected String getName() {
            return name;
        }
        
        /**
         * Returns [name, type] pairs for direct children only, using the parent column at element
         * 1 of each row.
         */
        protected ArrayList<Object[]> getDesDescendants(Vector<Object[]> des_keys) {
            ArrayList<Object[]> descendant_list = new ArrayList<Object[]>();

            for (Object[] des_ob : des_keys) {                
                String descendant_parent = (String)des_ob[1];

                if (this.name.equals(descendant_parent)) {
                    String name = (String)des_ob[0];
                    Integer type = (Integer)des_ob[2];
                    descendant_list.add(new Object[]{name, type});
                }
            }
            return descendant_list;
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

    public class DisqualificationRecord {
        private String key_name;
        private String reason;

        public static final String REASON_CUSTOM_KEY = "The custom key does not support Thales key blocks.";
        public static final String REASON_KEK = "The KEK has descendants that do not qualify for translation.";

        public DisqualificationRecord(String key_name, String disqualification_reason) {
            this.key_name = key_name;
            reason = disqualification_reason;
        }

        public String getKeyName() {
            return key_name;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * Summarizes the translation information for a specific run.
     * When translation of all keys has been attempted, the translation
     * routine returns an instance of this class to the caller.
     */
    public class TranslationReport {
        private int counter_keys_read = 0;
        private int counter_keys_failed_trans = 0;
        private int counter_keys_failed_check = 0;
        private int counter_keys_written = 0;
        private int total_translation_candidates = 0;        

        private String last_key_name_processed = null;
        private String last_translation_descr = null;

        private Vector failures = new Vector();

        private Vector v2k_conflicts = new Vector();
        private Vector v2k_disqualified_keys = new Vector();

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

        /**
         * Call {@link #setTotalTranslationCandidates(int)} instead.
         */
        @Deprecated
        public void setTotalKeysNonEmpty(int total_keys_nonempty) {
            setTotalTranslationCandidates(total_keys_nonempty);
        }

        /**
         * Call {@link #getTotalTranslationCandidates()} instead.
         */
        @Deprecated
        public int getTotalKeysNonEmpty() {
            return getTotalTranslationCandidates();
        }

        public void setTotalTranslationCandidates(int total_tr_candidates) {
            this.total_translation_candidates = total_tr_candidates;
        }

        public int getTotalTranslationCandidates() {
            return total_translation_candidates;
        }

        public int getCounterKeysFailedCheck() {
            return counter_keys_failed_check;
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

        public void addConflict(String parent_key_name) {
            v2k_conflicts.addElement(parent_key_name);
        }

        public void addDisqualifiedKey(DisqualificationRecord disqualification_record) {
            v2k_disqualified_keys.addElement(disqualification_record);
        }

        public Vector getFailures() {
            return failures;
        }

        public Vector getConflicts() {
            return v2k_conflicts;
        }

        public Vector getDisqualifiedKeys() {
            return v2k_disqualified_keys;
        }

        @Override
        public String toString() {            
            String string_to_return = "Key Translation Report" +
                "\n--------------------------------------" +
                "\n";
            if (getDisqualifiedKeys().size() > 0)
                string_to_return += ("Keys not qualifying : " + getDisqualifiedKeys().size() + "\n");
            // When conflicts exist no key was translated, so the failure and success counters are
            // left out.
            if (getConflicts().size() > 0) {
                string_to_return += ("Conflicts found     : " + getConflicts().size() + 
                    "\nKeys processed      : " + counter_keys_read +
                    "\n--------------------------------------" +
                    "\n");
            }
            else {
                string_to_return += ("Keys processed      : " + counter_keys_read +
                "\nKeys failed -" +
                "\n  translation       : " + counter_keys_failed_trans +
                "\n  check digits      : " + counter_keys_failed_check +
                "\nKeys without errors : " + counter_keys_written +
                "\n--------------------------------------" +
                "\n");
            }
            return string_to_return;
        }
    }

    /**
     * A single shared instance with no state of its own; every method works directly on the
     * crypto_dea1_key_transl_str table and commits on its own connection.
     */
    static class TranslationStore {
        private static TranslationStore instance = new TranslationStore();

        private TranslationStore() {
        }

        public void add(String name, String orig_check_digits, String orig_val_under_ksk,
             String new_check_digits, String new_val_under_ksk, int orig_storage_scheme,
             int new_storage_scheme ) throws Exception {

             Connection cn = null;
             PreparedStatement stmt = null;
    
             try {
                 cn = JdbcManager.getRealtimeConnection();
                 String query = 
                     "INSERT INTO crypto_dea1_key_transl_str (name, orig_check_digits," +
                     " orig_val_under_ksk, new_check_digits," +
                     " new_val_under_ksk, orig_storage_scheme, new_storage_scheme) " +
                     "VALUES (?,?,?,?,?,?,?)";                       
                     
                 stmt = cn.prepareStatement(query);
    
                 stmt.setString(1, name);
                 stmt.setString(2, orig_check_digits);
                 stmt.setString(3, orig_val_under_ksk);
                 stmt.setString(4, new_check_digits);
                 stmt.setString(5, new_val_under_ksk);
                 stmt.setInt(6, orig_storage_scheme);
                 stmt.setInt(7, new_storage_scheme);
    
                 stmt.executeUpdate();
    
                 JdbcManager.commit(cn, stmt);
             }
             finally {
                 JdbcManager.cleanup(cn, stmt);
             }
         }
    
         /**
          * Only keys that have a store row are updated. val_under_parent is set to a single space,
          * and restore does not put it back.
          */
         public void switchOver() throws Exception {
             Connection cn = null;
             PreparedStatement stmt = null;
             try {
                 cn = JdbcManager.getRealtimeConnection();
                 String query =
                     "UPDATE crypto_dea1_keys " +
                     "SET val_under_ksk = " +
                         "(SELECT new_val_under_ksk FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name), " +                         
                     "check_digits = (SELECT new_check_digits " + 
                         "FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name), " +                         
                     "storage_scheme = " +
                         "(SELECT new_storage_scheme FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name), " +                         
                     "val_under_parent = ' ' " +
                     "WHERE EXISTS(SELECT 1 FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name)";
    
                 stmt = cn.prepareStatement(query);
                 stmt.executeUpdate();
    
                 JdbcManager.commit(cn, stmt);
             }
             finally {
                 JdbcManager.cleanup(cn, stmt);
             }
         }
    
        /** Restores all the translated keys. 
         *  Will not restore anything that has not been saved to DB.
         */
         public void restore() throws Exception {
             Connection cn = null;
             PreparedStatement stmt = null;
    
             try {
                 cn = JdbcManager.getRealtimeConnection();
                 String query = "UPDATE crypto_dea1_keys " +
                         "SET val_under_ksk = " +
                         "(SELECT orig_val_under_ksk FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name), " +
                         "check_digits = (SELECT orig_check_digits " +
                         "FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name), " +
                         "storage_scheme = " +
                         "(SELECT orig_storage_scheme FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name) " +
                         "WHERE EXISTS(SELECT 1 FROM crypto_dea1_key_transl_str " +
                         "WHERE crypto_dea1_keys.name = crypto_dea1_key_transl_str.name)";
    
                 stmt = cn.prepareStatement(query);
                 stmt.executeUpdate();
    
                 JdbcManager.commit(cn, stmt);
             } 
             finally {
                 JdbcManager.cleanup(cn, stmt);
             }
    
         }
    
         /**
          * Deletes every staged row; afterwards switchOver and restore have nothing to act on.
          */
         public void clear() throws Exception {
             Connection cn = null;
             PreparedStatement stmt = null;
             try {
                 cn = JdbcManager.getRealtimeConnection();
                 stmt = cn.prepareStatement("DELETE FROM crypto_dea1_key_transl_str");
                 stmt.executeUpdate();
                 JdbcManager.commit(cn, stmt);
             } 
             finally {
                 JdbcManager.cleanup(cn, stmt);
             }
         }
    
        public static TranslationStore getInstance() {
            return instance;
        }
    }
}
