/*
 * Keeps daily transaction counts in memory and writes them to the database on a schedule,
 * classifying each counted transaction by exception category, grouping category, message type,
 * transaction type and an optional per-participant sub-category. Loading runs in a fixed order:
 * sub-category settings, then exception categories, stored counts and grouping categories, all
 * read through stored procedures, with each category status and each stored count checked against
 * a keyed hash. Activation merges the previous configuration's in-memory counts into the new ones,
 * stops the old persistence task and starts a new one. Counting threads and the persistence thread
 * share the per-day count maps.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import java.security.Key;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import belvidor.realtime.apps.ApplicationParticipantProperties;
import belvidor.realtime.apps.tranmgr.Config;
import belvidor.realtime.apps.tranmgr.EncryptionManager;
import belvidor.realtime.apps.tranmgr.tranprofile.TranProfileManager;
import belvidor.realtime.apps.tranmgr.tranprofile.TranProxyFieldRetriever;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidExceptionCategoryConfigError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidGroupingCategoryConfigError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidTranCountError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTBPSubCategoryError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Base64;

/**
 * Configuration holder whose live state is the activated ConfigData; callers reach counting
 * through countTransaction, which needs activate to have run first because configData stays null
 * until then.
 */
public class TransactionCountManager extends ConfigManager.AConfig
{
    private ConfigData configData = null;

    public TransactionCountManager()
    {
        super(ConfigData.class);
    }

    @Override
    public void activate(ConfigManager.AConfigData newConfigData)
    {
        // Each activation swaps in the whole new ConfigData, so later countTransaction calls go to
        // the new maps and categories.
        this.configData = (ConfigData) newConfigData;
    }

    @Override
    public ConfigManager.AConfigData createNewConfigData() throws Exception
    {
        return new ConfigData();
    }

    public void countTransaction(TransactionData tranData)
    {
        configData.countTransaction(tranData);

    }

    @Override
    public void registerDependencies(ConfigManager manager)
    {
        // These three configurations are read back from the new ConfigSet during loading, so they
        // must be registered for loadConfiguration to find them.
        manager.register(new EncryptionManager());
        manager.register(new TranProfileManager());
        manager.register(new ParticipantCfgManager());
    }

    public static class ConfigData extends ConfigManager.AConfigData
    {

        /**
         * The pattern is fixed width and ordered year, month, day, so day keys sort as strings in
         * date order, which the sorted count map relies on.
         */
        static final String KEY_DATE_FORMAT_PATTERN = "yyyyMMdd";
        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own instance through
         * getDateFormatInstance.
         */
        private final static ThreadLocal<DateFormat> DATE_FORMATTER = new ThreadLocal<DateFormat>();

        /**
         * Stored as the transaction type when the transaction has none or an empty one.
         */
        static final String NO_TRAN_TYPE = "NA";
        /**
         * Stored as the sub-category value when the field is absent or cannot be read.
         */
        static final String NO_SUB_CATEGORY_VALUE = "N/A";

        /**
         * Global categories, meaning rows with no participant; the matchers walk these sets in
         * their iteration order and the first match wins, so that order sets precedence.
         */
        protected TreeSet<Category> exceptionCategories = new TreeSet<Category>();
        protected TreeSet<Category> groupingCategories = new TreeSet<Category>();
        /**
         * Per-participant replacements keyed by participant ID, then by category name; a name
         * listed here only takes effect when a global category has the same name.
         */
        protected HashMap<Integer, Map<String, Category>> groupingCategoriesOverrides = new HashMap<Integer, Map<String, Category>>();
        protected Map<Integer, Map<String, Category>> exceptionCategoryOverrides = new HashMap<Integer, Map<String, Category>>();

        /**
         * Day key mapped to that day's counts, which are keyed by TransactionCount.getKey; the
         * skip list keeps days sorted so the first, last and lower keys give the oldest, newest
         * and previous day.
         */
        protected ConcurrentSkipListMap<String, ConcurrentHashMap<String, TransactionCount>> tranCounts = new ConcurrentSkipListMap<String, ConcurrentHashMap<String, TransactionCount>>();

        /**
         * Each ConfigData owns one scheduler thread; the next configuration's activation shuts it
         * down.
         */
        protected ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        protected ScheduledFuture<?> persistenceTask = null;

        /**
         * Sub-category field name per participant; the null key holds the global setting, used for
         * transactions whose participant ID is null.
         */
        protected Map<Integer, String> participantSubCategory = new HashMap<Integer, String>();

        public ConfigData()
        {
        }

        @Override
        public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig) throws Exception
        {
            // Sub-categories come first so an invalid setting fails the load before any database
            // reads; the remaining loaders each need the encryption configuration from the same
            // new set.
            loadParticipantSubCategory(newConfig);
            loadExceptionCategories(newConfig);
            loadTransactionCounts(newConfig);
            loadGroupingCategories(newConfig);
        }

        void loadParticipantSubCategory(ConfigManager.ConfigSet newConfig) throws Exception
        {
            // Rejects any configured sub-category that is not a known transaction field and
            // throws, which fails the whole load.
            Object participantConfigKey = Config.participant_config_manager.getKey();
            ParticipantCfgManager.ConfigData participantCfg = (ParticipantCfgManager.ConfigData) newConfig.getConfig(participantConfigKey);
            Set<Integer> participantIDs = participantCfg.getAllParticipantIDs();

            Integer globalParticipant = null;
            // Null stands for the global participant, so its sub-category is checked and stored
            // under the null key along with the real IDs.
            participantIDs.add(globalParticipant);

            Iterator<Integer> particpantIDIterator = participantIDs.iterator();
            while (particpantIDIterator.hasNext())
            {
                Integer particpantID = particpantIDIterator.next();
                String subCategory = ApplicationParticipantProperties.getTBPSubCategory(particpantID);
                if ((subCategory != null) && (TranProxyFieldRetriever.ETranField.get(subCategory) == null))
                {
                    // The unknown field name and the participant ID go into the error.
                    throw new XTmInvalidTBPSubCategoryConfigError(subCategory, particpantID);
                }
                participantSubCategory.put(particpantID, subCategory);
            }

        }

        /**
         * Reads global and per-participant grouping categories, verifies each status hash and
         * resolves each named transaction profile against the new profile configuration.
         */
        void loadGroupingCategories(ConfigManager.ConfigSet newConfig) throws Exception
        {
            TranProfileManager.ConfigData newTranProfileCfg = (TranProfileManager.ConfigData) newConfig.getConfig(Config.tran_profile_mgr.getKey());
            EncryptionManager.ConfigData newEncryptionManagerCfg = (EncryptionManager.ConfigData) newConfig.getConfig(Config.encryption_manager.getKey());

            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{CALL tbp_get_grouping_categories()}");
                rs = stmt.executeQuery();
                while (rs.next())
                {
                    int priority = rs.getInt(1);
                    // getInt returns 0 for SQL NULL, so wasNull is what tells a global row apart
                    // from participant 0.
                    Integer participantId = rs.getInt(2);
                    if (rs.wasNull())
                    {
                        participantId = null;
                    }
                    String category = rs.getString(3);
                    String profile = rs.getString(4);
                    String description = rs.getString(5);
                    String secureValue = rs.getString(6);

                    // The hash key derives from the row itself; for participant 12, category Fraud
                    // and profile P1 the password is tbp_group12FraudP1, and for a global row it
                    // is tbp_groupFraudP1.
                    String password = "tbp_group" + (participantId == null ? "" : participantId.toString()) + category + profile;
                    Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);
                    String enabledHash = Base64.byteArrayToBase64(newEncryptionManagerCfg.getKeyedHash(key, Category.Status.ENABLED));
                    String disabledHash = Base64.byteArrayToBase64(newEncryptionManagerCfg.getKeyedHash(key, Category.Status.DISABLED));

                    // A status matching neither hash is only reported; the row still loads, and
                    // because it does not equal the enabled hash it becomes a disabled category.
                    if (!secureValue.equals(disabledHash) && !secureValue.equals(enabledHash))
                    {
                        EventRecorder.recordEvent(new TranmgrInvalidGroupingCategoryConfigError(new AContext[] { new ApplicationContext("Transaction Manager") }, new Object[] { category, "" + participantId }));
                    }

                    Profile tranProfile = newTranProfileCfg.getPrivate(profile);
                    if (tranProfile == null)
                    {
                        // A missing profile aborts the load instead of keeping a category that
                        // could never match.
                        throw new XSoftwareFailure("Failed to load the transaction profile for grouping category: " + category);
                    }
                    Category groupingCategory = new Category(priority, participantId, category, tranProfile, description, secureValue, secureValue.equals(enabledHash));
                    // Global rows go to the ordered set, others to the participant's map, where a
                    // later row with the same category name replaces an earlier one.
                    if (participantId == null)
                    {
                        groupingCategories.add(groupingCategory);
                    }
                    else
                    {
                        Map<String, Category> overrides = groupingCategoriesOverrides.get(participantId);
                        if (overrides == null)
                        {
                            overrides = new HashMap<String, Category>();
                            groupingCategoriesOverrides.put(participantId, overrides);
                        }
                        overrides.put(category, groupingCategory);
                    }
                }

                // Committed after the result set is drained; cleanup in finally releases the
                // connection, statement and result set whether or not reading succeeded.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }

        }

        /**
         * Same flow as loadGroupingCategories, but for exception categories and their overrides.
         */
        void loadExceptionCategories(ConfigManager.ConfigSet newConfig) throws Exception
        {
            TranProfileManager.ConfigData newTranProfileCfg = (TranProfileManager.ConfigData) newConfig.getConfig(Config.tran_profile_mgr.getKey());
            EncryptionManager.ConfigData newEncryptionManagerCfg = (EncryptionManager.ConfigData) newConfig.getConfig(Config.encryption_manager.getKey());

            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{CALL tbp_get_exception_categories()}");
                rs = stmt.executeQuery();
                while (rs.next())
                {
                    int priority = rs.getInt(1);
                    Integer participantId = rs.getInt(2);
                    if (rs.wasNull())
                    {
                        participantId = null;
                    }
                    String category = rs.getString(3);
                    String profile = rs.getString(4);
                    String description = rs.getString(5);
                    String secureValue = rs.getString(6);

                    // Unlike grouping categories there is no tbp_group prefix, so the same
                    // participant, category and profile give different hashes in the two tables
                    // and a status value cannot be copied from one table to the other.
                    String password = (participantId == null ? "" : participantId.toString()) + category + profile;
                    Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);
                    String enabledHash = Base64.byteArrayToBase64(newEncryptionManagerCfg.getKeyedHash(key, Category.Status.ENABLED));
                    String disabledHash = Base64.byteArrayToBase64(newEncryptionManagerCfg.getKeyedHash(key, Category.Status.DISABLED));

                    if (!secureValue.equals(disabledHash) && !secureValue.equals(enabledHash))
                    {
                        EventRecorder.recordEvent(new TranmgrInvalidExceptionCategoryConfigError(new AContext[] { new ApplicationContext("Transaction Manager") }, new Object[] { category, "" + participantId }));
                    }

                    Profile tranProfile = newTranProfileCfg.getPrivate(profile);
                    if (tranProfile == null)
                    {
                        throw new XSoftwareFailure("Failed to load the transaction profile for exception category: " + category);
                    }
                    Category exceptionCategory = new Category(priority, participantId, category, tranProfile, description, secureValue, secureValue.equals(enabledHash));
                    if (participantId == null)
                    {
                        exceptionCategories.add(exceptionCategory);
                    }
                    else
                    {
                        Map<String, Category> overrides = exceptionCategoryOverrides.get(participantId);
                        if (overrides == null)
                        {
                            overrides = new HashMap<String, Category>();
                            exceptionCategoryOverrides.put(participantId, overrides);
                        }
                        overrides.put(category, exceptionCategory);
                    }
                }

                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }

        }

        /**
         * Loads stored counts into tranCounts, grouped by day, keeping only rows whose secure
         * value matches a hash recomputed from the row's own fields and count.
         */
        void loadTransactionCounts(ConfigManager.ConfigSet newConfig) throws Exception
        {
            EncryptionManager.ConfigData newEncryptionManagerCfg = (EncryptionManager.ConfigData) newConfig.getConfig(Config.encryption_manager.getKey());

            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{CALL tbp_get_tran_counts()}");
                rs = stmt.executeQuery();

                ConcurrentHashMap<String, TransactionCount> currentCounts = null;
                while (rs.next())
                {
                    String countDate = rs.getString("category_date");
                    // The first row of a day creates that day's map; later rows for the same day
                    // reuse it.
                    if (!tranCounts.containsKey(countDate))
                    {
                        currentCounts = new ConcurrentHashMap<String, TransactionCount>();
                        tranCounts.put(countDate, currentCounts);
                    }
                    else
                    {
                        currentCounts = tranCounts.get(countDate);
                    }

                    int messageType = rs.getInt("message_type");
                    String tranType = rs.getString("tran_type");
                    String exceptionCategory = rs.getString("category");
                    String groupingCategory = rs.getString("grouping_category");
                    String subCategoryName = rs.getString("sub_category_name");
                    String subCategoryValue = rs.getString("sub_category_value");

                    Integer participantId = rs.getInt("participant_id");
                    if (rs.wasNull())
                    {
                        participantId = null;
                    }
                    int count = rs.getInt("tran_count");

                    String secureValue = rs.getString("secure_value");

                    TransactionCount tranCount = new TransactionCount(countDate, participantId, exceptionCategory, groupingCategory, messageType, tranType, subCategoryName, subCategoryValue, count);
                    // Rows read from the database start as persisted, so the persistor writes them
                    // only after they change.
                    tranCount.setPersisted(true);
                    String newSecureValue = tranCount.getHashedCount(newEncryptionManagerCfg.getSecurityManager(), count);
                    // A row whose stored hash does not match its count is left out of memory and
                    // reported with its day, category, message type, transaction type and
                    // participant.
                    if (secureValue.equals(newSecureValue))
                    {
                        currentCounts.put(tranCount.getKey(), tranCount);
                    }
                    else
                    {
                        EventRecorder.recordEvent(new TranmgrInvalidTranCountError(new AContext[] { new ApplicationContext("Transaction Manager") }, new Object[] { countDate, exceptionCategory, "" + messageType, tranType, "" + participantId }));
                    }
                }

                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }

        /**
         * Hands over live state from the previous configuration: its counts are merged into this
         * one, its scheduler is stopped and this configuration's persistor is started; no events
         * are returned.
         */
        @Override
        public EventRecordBag activateConfiguration(ConfigManager.ConfigSet oldConfig, ConfigManager.ConfigSet newConfig)
        {
            ConcurrentSkipListMap<String, ConcurrentHashMap<String, TransactionCount>> oldTranCounts = null;
            if (oldConfig != null)
            {
                Object tranCountMgrKey = Config.tran_count_mgr.getKey();
                ConfigData oldConfigData = (ConfigData) oldConfig.getConfig(tranCountMgrKey);
                oldTranCounts = oldConfigData.tranCounts;

                if (oldConfigData.persistenceTask != null)
                {
                    // cancel(true) interrupts a run already in progress, and the persistor checks
                    // the interrupt flag between entries; shutdownNow then ends the old scheduler
                    // thread.
                    oldConfigData.persistenceTask.cancel(true);
                }
                oldConfigData.scheduledExecutor.shutdownNow();
            }
            else
            {
                // On the first activation there is nothing to merge, so an empty map keeps the
                // merge loop below uniform.
                oldTranCounts = new ConcurrentSkipListMap<String, ConcurrentHashMap<String, TransactionCount>>();
            }

            for (String countDate : oldTranCounts.keySet())
            {
                ConcurrentHashMap<String, TransactionCount> oldCounts = oldTranCounts.get(countDate);
                if (tranCounts.containsKey(countDate))
                {
                    ConcurrentHashMap<String, TransactionCount> newCounts = tranCounts.get(countDate);
                    // Old in-memory entries replace freshly loaded ones with the same key, so a
                    // count holding increments made under the previous configuration wins over the
                    // database copy.
                    newCounts.putAll(oldCounts);
                }
                else
                {
                    // A day present only in the old state is taken over as the same map object,
                    // not copied.
                    tranCounts.put(countDate, oldCounts);
                }
            }

            // Pruning after the merge keeps the two-day limit even when old and loaded state
            // together span more days.
            removeOldTranCounts();

            // The same property gives both the first delay and the period, in milliseconds, so the
            // first write happens one full interval after activation.
            persistenceTask = scheduledExecutor.scheduleAtFixedRate(new TranCountPersistor(), SystemProperties.getTranMgrTranCountPersistInterval(), SystemProperties.getTranMgrTranCountPersistInterval(), TimeUnit.MILLISECONDS);

            return null;
        }

        /**
         * Counts a transaction once it qualifies: the current day's map is found or created, the
         * transaction is classified, and the matching TransactionCount is created if needed and
         * increased by one.
         */
        public void countTransaction(TransactionData tranData)
        {
            if (isEligibleForCount(tranData))
            {
                // The day key comes from the clock at counting time in the formatter's time zone,
                // not from any date in the transaction.
                String currentDay = getDateFormatInstance().format(new Date());
                ConcurrentHashMap<String, TransactionCount> currentCounts = getTransactionCounts(currentDay);
                Integer participantId = getParticipantId(tranData);
                String exceptionCategory = matchesExceptionCategory(tranData);
                String groupingCategory = matchesGroupingCategory(tranData);
                int messageType = getMessageType(tranData);
                String tranType = getTransactionType(tranData);

                // With no sub-category configured for the participant, both name and value stay
                // null and become part of the key as such.
                String subCategoryName = participantSubCategory.get(participantId);
                String subCategoryValue = null;
                if (subCategoryName != null)
                {
                    subCategoryValue = getSubCategory(tranData, subCategoryName);
                }

                // The key combines every classification field, so transactions differing in any of
                // them are counted separately.
                String tranCountKey = TransactionCount.getKey(participantId, exceptionCategory, groupingCategory, messageType, tranType, subCategoryName, subCategoryValue);
                TransactionCount tranCount = currentCounts.get(tranCountKey);
                if (tranCount == null)
                {
                    // The lookup is repeated under the map's lock so two threads creating the same
                    // key share one TransactionCount and neither thread's increment is lost on a
                    // discarded object.
                    synchronized (currentCounts)
                    {
                        tranCount = currentCounts.get(tranCountKey);
                        if (tranCount == null)
                        {
                            tranCount = new TransactionCount(currentDay, participantId, exceptionCategory, groupingCategory, messageType, tranType, subCategoryName, subCategoryValue, 0);
                            currentCounts.put(tranCount.getKey(), tranCount);
                        }
                    }
                }
                // The increment happens outside the lock on whichever instance is stored in the
                // map.
                tranCount.updateCount(1);
            }
        }

        /**
         * Returns the map for a day, creating it on first use; the unsynchronized read covers the
         * common case where the day already exists.
         */
        ConcurrentHashMap<String, TransactionCount> getTransactionCounts(String date)
        {
            ConcurrentHashMap<String, TransactionCount> currentCounts = tranCounts.get(date);
            if (currentCounts != null)
            {
                return currentCounts;
            }

            // Locking on this makes creating a new day and pruning old days one step; when day D3
            // arrives while D1 and D2 are held, D3 is added and D1 removed.
            synchronized (this)
            {
                currentCounts = tranCounts.get(date);
                if (currentCounts == null)
                {
                    currentCounts = new ConcurrentHashMap<String, TransactionCount>();
                    tranCounts.put(date, currentCounts);
                    removeOldTranCounts();
                }
            }
            return currentCounts;
        }

        // Keeps only the counts of the two most recent days.
        void removeOldTranCounts()
        {
            // lastKey throws on an empty map, hence the emptiness check first.
            String mostRecentDay = tranCounts.isEmpty() ? null : tranCounts.lastKey();
            if (mostRecentDay != null)
            {
                // With a single day there is no previous day and nothing is removed.
                String previousDay = tranCounts.lowerKey(mostRecentDay);
                if (previousDay != null)
                {
                    String date = tranCounts.firstKey();
                    // Removes from the oldest key up; with D1, D2, D3 and D4 held, D1 and D2 are
                    // removed and the loop stops when D3 becomes the first key.
                    while (!date.equals(previousDay))
                    {
                        tranCounts.remove(date);
                        date = tranCounts.firstKey();
                    }
                }
            }

        }

        /**
         * Throws XInvalidInput when the data or its proxy is null; otherwise passes the proxy's
         * message type through Iso8583.MsgType.getOriginalMsgType before it is used in the count
         * key.
         */
        int getMessageType(TransactionData tranData)
        {
            if ((tranData == null) || (tranData.getTransactionProxy() == null))
            {
                throw new XInvalidInput("Message type is not set in transaction data.");
            }
            else
            {
                return Iso8583.MsgType.getOriginalMsgType(tranData.getTransactionProxy().getMsgType());
            }
        }

        String getTransactionType(TransactionData tranData)
        {
            if ((tranData == null) || (tranData.getTransactionProxy() == null))
            {
                throw new XInvalidInput("Transaction type is not set in transaction data.");
            }
            else
            {
                String tranType = tranData.getTransactionProxy().getTranType();
                // For example a null or empty transaction type is counted under NA.
                return ((tranType == null || "".equals(tranType)) ? NO_TRAN_TYPE : tranType);
            }
        }

        /**
         * Null is a valid result and selects the global category set, sub-category and count key;
         * an exception comes only from missing data or proxy.
         */
        Integer getParticipantId(TransactionData tranData)
        {
            if ((tranData == null) || (tranData.getTransactionProxy() == null))
            {
                throw new XInvalidInput("Transaction type is not set in transaction data.");
            }
            else
            {
                return tranData.getTransactionProxy().getParticipantId();
            }
        }

        /**
         * Reads the named field in desensitized form for use as a sub-category value, and never
         * lets a read failure stop the count.
         */
        String getSubCategory(TransactionData tranData, String subCategoryName)
        {
            String value = null;

            if ((tranData == null) || (tranData.getTransactionProxy() == null))
            {
                throw new XInvalidInput("Transaction data is not present");
            }
            else
            {
                TranProxyFieldRetriever fieldRetriever = TranProxyFieldRetriever.getInstance();
                try
                {
                    value = fieldRetriever.getDesensitizedValue(tranData.getTransactionProxy(), subCategoryName);
                    if (value == null)
                    {
                        // A missing field is counted under N/A.
                        value = NO_SUB_CATEGORY_VALUE;
                    }
                }
                catch (Exception e)
                {
                    // A failed read is reported with the field name and transaction number, and
                    // the transaction is still counted under N/A.
                    String tranNr = Long.toString(tranData.getTransactionProxy().getTranNr());
                    EventRecorder.recordEvent(new TranmgrTBPSubCategoryError(new AContext[] { new ExceptionContext(e) }, new Object[] { subCategoryName, tranNr }));
                    value = NO_SUB_CATEGORY_VALUE;
                }
            }

            return value;
        }

        /**
         * Writes one count and its keyed hash through a stored procedure; the hash is made from
         * the same sampled count that is written, so the pair passes the check in
         * loadTransactionCounts on a later load.
         */
        void persistTranCount(TransactionCount tranCount) throws Exception
        {
            // The flag is set before the count is sampled and cleared again if the write fails, so
            // the next persistor run retries the entry.
            tranCount.setPersisted(true);

            int tranCountSample = tranCount.getCount();
            // Uses the active encryption configuration's security manager, unlike loading, which
            // reads it from the configuration being loaded.
            String hashedCount = tranCount.getHashedCount(Config.encryption_manager.getSecurityManager(), tranCountSample);
            Connection cn = null;
            CallableStatement stmt = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                // The ten parameters are bound in procedure order: participant, exception
                // category, date, message type, transaction type, grouping category, sub-category
                // name and value, count and hash.
                stmt = cn.prepareCall("{CALL tbp_update_tran_count(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
                int index = 1;
                Integer participantId = tranCount.getParticipantId();
                if (participantId == null)
                {
                    // A null participant is bound as an SQL NULL integer because setInt cannot
                    // take null.
                    stmt.setNull(index++, Types.INTEGER);
                }
                else
                {
                    stmt.setInt(index++, participantId);
                }

                stmt.setString(index++, tranCount.getExceptionCategory());
                stmt.setString(index++, tranCount.getDate());
                stmt.setInt(index++, tranCount.getMessageType());
                stmt.setString(index++, tranCount.getTranType());
                stmt.setString(index++, tranCount.getGroupingCategory());
                stmt.setString(index++, tranCount.getSubCategoryName());
                stmt.setString(index++, tranCount.getSubCategoryValue());
                stmt.setInt(index++, tranCountSample);
                stmt.setString(index++, hashedCount);

                stmt.executeUpdate();
                JdbcManager.commit(cn, stmt);
            }
            catch (Exception e)
            {
                tranCount.setPersisted(false);
                throw e;
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt);
            }

        }

        /**
         * Walks the global exception categories in set order; where the participant has an
         * override with the same name, the override's enabled flag and profile are used instead,
         * and the first matching profile gives the category name.
         */
        String matchesExceptionCategory(TransactionData tranData)
        {
            for (Category exceptionCategory : exceptionCategories)
            {
                String category = exceptionCategory.getCategory();
                Integer participantId = getParticipantId(tranData);
                Category override = getExceptionCategoryOverride(participantId, category);
                Profile profile = null;
                if (override != null)
                {
                    // A disabled override skips the category for that participant even when the
                    // global entry is enabled, and an enabled override turns it on even when the
                    // global entry is disabled.
                    profile = override.isEnabled() ? override.getTranProfile() : null;
                }
                else
                {
                    profile = exceptionCategory.isEnabled() ? exceptionCategory.getTranProfile() : null;
                }

                if (profile != null)
                {
                    MatchResult tranMatchResult = profile.matches(tranData);
                    if (tranMatchResult.isMatch())
                    {
                        return exceptionCategory.getCategory();
                    }
                }
            }
            // Transactions matching no exception category are counted as Billable.
            return "Billable";
        }

        /**
         * Same precedence and override rules as matchesExceptionCategory, applied to grouping
         * categories.
         */
        String matchesGroupingCategory(TransactionData tranData)
        {
            for (Category groupingCategory : groupingCategories)
            {
                String category = groupingCategory.getCategory();
                Integer participantId = getParticipantId(tranData);
                Category override = getGroupingCategoryOverride(participantId, category);
                Profile profile = null;
                if (override != null)
                {
                    profile = override.isEnabled() ? override.getTranProfile() : null;
                }
                else
                {
                    profile = groupingCategory.isEnabled() ? groupingCategory.getTranProfile() : null;
                }
                if (profile != null)
                {
                    MatchResult tranMatchResult = profile.matches(tranData);
                    if (tranMatchResult.isMatch())
                    {
                        return groupingCategory.getCategory();
                    }
                }
            }
            // Transactions matching no grouping category are counted under Default.
            return "Default";
        }

        /**
         * Returns the participant's override for a category name, or null when the participant is
         * null, has no overrides, or has none with that name.
         */
        Category getGroupingCategoryOverride(Integer participantId, String category)
        {
            if (participantId == null)
            {
                return null;
            }

            if (this.groupingCategoriesOverrides.containsKey(participantId))
            {
                Map<String, Category> overrides = this.groupingCategoriesOverrides.get(participantId);
                return overrides.get(category);
            }
            return null;
        }

        /**
         * Same lookup as getGroupingCategoryOverride, over the exception overrides.
         */
        Category getExceptionCategoryOverride(Integer participantId, String category)
        {
            if (participantId == null)
            {
                return null;
            }

            if (this.exceptionCategoryOverrides.containsKey(participantId))
            {
                Map<String, Category> overrides = this.exceptionCategoryOverrides.get(participantId);
                return overrides.get(category);
            }
            return null;
        }

        /**
         * Decides from the proxy's current and original state; a missing proxy is not counted.
         */
        boolean isEligibleForCount(TransactionData tranData)
        {
            if (tranData.getTransactionProxy() == null)
            {
                return false;
            }

            int state = tranData.getTransactionProxy().getState();
            int originalState = tranData.getTransactionProxy().getOriginalState();
            // Counted only on the move from a state below 98 to 98 or above, state 105 excluded
            if (state >= 98 && originalState < 98 && state != 105)
            {
                return true;
            }

            return false;

        }

        /**
         * Lazily creates this thread's formatter on first use and reuses it afterwards.
         */
        static DateFormat getDateFormatInstance()
        {
            if (null == DATE_FORMATTER.get())
            {
                DATE_FORMATTER.set(new SimpleDateFormat(KEY_DATE_FORMAT_PATTERN));
            }

            return DATE_FORMATTER.get();
        }

        /**
         * Inner class so each run reads the enclosing configuration's tranCounts; it writes every
         * count not yet marked persisted, oldest day first.
         */
        public class TranCountPersistor implements Runnable
        {

            public TranCountPersistor()
            {
            }

            @Override
            public void run()
            {
                Iterator<ConcurrentHashMap<String, TransactionCount>> tranCountsIterator = ConfigData.this.tranCounts.values().iterator();
                // Thread.interrupted also clears the flag; the inner loop's isInterrupted check
                // leaves it set, so an interrupt seen there breaks out and then ends this outer
                // loop too.
                while (tranCountsIterator.hasNext() && !Thread.interrupted())
                {
                    ConcurrentHashMap<String, TransactionCount> tranCounts = tranCountsIterator.next();
                    for (TransactionCount tranCount : tranCounts.values())
                    {
                        if (Thread.currentThread().isInterrupted())
                        {
                            break;
                        }
                        try
                        {
                            if (!tranCount.isPersisted())
                            {
                                // Only entries not already marked persisted are written, so
                                // unchanged counts cost nothing.
                                persistTranCount(tranCount);
                            }
                        }
                        catch (Exception e)
                        {
                            // A failing write is reported and skipped so the other counts are
                            // still written and the scheduled task keeps running.
                            EventRecorder.recordEvent(e);
                        }
                    }
                }
            }

        }

    }
}
