package belvidor.realtime.sdk.security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.BPWC1;
import belvidor.realtime.sdk.util.BPWC2;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.IOperation;
import belvidor.realtime.sdk.util.PWC1;
import belvidor.realtime.sdk.util.PWC2;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class manages all the KeyStore operations.
 */
public class KeyStoreManager 
{
    /************************************* Public Constants **************************************/

    public static class LicenseKeyStore
    {
        public static final String NAME           = "belvidor_license_public.ks";
        public static final String PUBLIC_KEY_NAME = "Belvidor License Public Key";
    }


    public static class BindingsKeyStore 
    {
        public static final String NAME = "ds_bind_file.ks";

        public static final String PW_NAME = "ds_bind_file.ks_pw";

        public static final String BINDINGS_ALIAS = "BelvidorDataSourceBindingsKey";
    }

    public static class BelvidorKeyStore
    {
        public static final String NAME         = "belvidor.ks";

        public static final String PW_NAME      = "realtime.ks_pw";

        public static final String SALT_ALIAS   = "BelvidorHashSalt";

        public static final String KEY_PREFIX   = "BelvidorKey";

    }

    public static class IAIKProvider
    {
        public static final String CLASS_NAME  = "iaik.security.provider.IAIK";

        public static final String NAME        = "IAIK";

        public static final String KEYSTORE_TYPE = "IAIKKeyStore";

        public static final String TRIPLE_DES_ECB_NOPADDING = "DESede/ECB/NoPadding";

        public static final String TRIPLE_DES_ECB_PKCS5PADDING = "DESede/ECB/PKCS5Padding";

        public static final String TRIPLE_DES = "DESede";

        public static final String AES_ECB_NOPADDING = "AES256/ECB/NoPadding";

        public static final String AES_ECB_PKCS5PADDING = "AES256/ECB/PKCS5Padding";

        public static final String AES = "AES256";
    }

    /**
     * Names used in the response_keystore.
     */
    public static class ResponseKeyStore
    {
        /**
         * This is the alias of the key in the KeyStore which holds the password.
         */
        public static final String PASSWORD          = "PASSWORD";

        public static final String PRIVATE_KEY       = "PRIVATE_KEY";

        public static final String TRUSTED_CERTIFICATE = "TRUSTED_CERTIFICATE";

        public static final String KEYSTORE_NAME     = "response_keystore";
    }

    /**
     * Thrown when a KeyStore entry is not valid
     */
    public static class InvalidKeyStoreEntryException extends Exception
    {        
        public InvalidKeyStoreEntryException(String s, Throwable e)
        {
            super(s, e);
        }
        
        public InvalidKeyStoreEntryException(String s)
        {
            super(s);
        }
    }

    /********************************** Private Constants *****************************************/

    /**
     * This is the suffix for the password Portion of a KeyStore password stored in a file
     */
    private static final String PASSWORD_FILE_SUFFIX = "_pw";

    /**
     * Name of the Belvidor Realtime folder where KeyStores are stored
     */
    private static final String REALTIME_DIR = "realtime";

    /**
     * Name of the folder where the KeyStores are stored within the 'realtime' directory
     */
    private static final String KEYSTORE_DIR = "keystore";

    /**
     * Name of the folder where KeyStore backups are stored to support
     * KeyStore transaction processing. Typically the back up will exist for
     * the lifetime of the transaction, until it has been completed, or
     * an exception occurs upon which all changes to the original KeyStores are
     * rolled back from the backups of those KeyStores.
     */
    private static final String BACKUP_DIR = "backup";

    /**
     * Simple ENUM type implementation to indicate the various states of password change
     */
    private static class PasswordChangeState
    {
        /**
         * The password is being changed.
         */
        public static final int INIT               = 0;
 
        /**
         * The file part of the password hasn't been changed.
         * The keystore file has been changed.
         */
        public static final int REPLACED_KEYSTORE  = 1;

        /**
         * The file part of the password has been changed.
         */
        public static final int CHANGED_IN_FILE    = 2;
    }

    /************************************* Private Variables **************************************/

    /**
     * Indicates the stage of password change process we've currently reached
     * If something goes wrong in the middle of password change, we'll 
     * roll back according to this variable.
     */
    private static int password_change_state = PasswordChangeState.INIT;

    /**
     * Keeps the sealed passwords for faster retrieval.
     */
    private static Hashtable<String, SealedObjectWrapper<char[]>> sealed_password_cache = new Hashtable<String, SealedObjectWrapper<char[]>>();

    /**
     * The lookup table to facilitate the KeyStore password files being Stored with different
     * names than the KeyStores themselves.
     */
    private static Hashtable<String, String> keystore_pw_file_lookup = new Hashtable<String, String>();

    /**
     * Mutex object for synchronizing between password cache and password change.
     */
    private static Object password_change_mutex = new Object();

    /**
     * Keep track of transaction state for KeyStores 'pending' commit, that are
     * currently 'locked' for exclusive update by a single process/instance. The
     * hashtable is keyed by the actual KeyStore instance.
     */
    private static Hashtable<TranAuditKeyStore, KeyStoreTranState> ks_state = new Hashtable<TranAuditKeyStore, KeyStoreTranState>();

    /**
     * Keep track of transaction state for KeyStores 'committed' but waiting cleanup.
     * The hashtable is keyed by the actual KeyStore instance.
     */
    private static Hashtable<TranAuditKeyStore, KeyStoreTranState> committed_ks_state = new Hashtable<TranAuditKeyStore, KeyStoreTranState>();

    /************************************ Instance Methods ****************************************/

    /**
     * Create an empty KeyStore of the default type, named <destination_path>.
     * @param destination_path the name of the KeyStore
     * @return the created KeyStore
     */
    public static AuditKeyStore createEmptyKeyStore (String destination_path) throws NoSuchProviderException, KeyStoreException, Exception
    {
        AuditKeyStore new_belvidor_keystore = KeyStoreManager.getDefaultKeyStore(destination_path);

        // create an empty keystore
        new_belvidor_keystore.load(null, null);

        return new_belvidor_keystore;
    }

    /**
     * @param path the full path of the keystore
     */
    public static AuditKeyStore loadKeyStore(String path, char [] password) throws Exception
    {
        AuditKeyStore keystore = null;
        FileInputStream keystore_io = new FileInputStream(path);
        try
        {
            keystore = getDefaultKeyStore(path);
            keystore.load(keystore_io, password);
        }
        finally
        {
            if (keystore_io != null)
                keystore_io.close();
        }

        return keystore;
    }

    /**
     * Exports key with alias <alias> from the default Belvidor keystore and imports it to <destination_ks>
     * under the same alias.
     */
    public static void exportKeyToKeyStore(String alias, String password, AuditKeyStore destination_ks) throws KeyStoreException, InvalidKeyStoreEntryException
    {
        boolean valid_alias = true;
        try
        {
            // The Belvidor keystore is loaded from disk on every call, so changes made through an
            // open transactional instance are only seen once committed.
            AuditKeyStore belvidor_ks = loadKeyStore(getBelvidorKeyStorePathAndName(), getMainKeyStorePassword());
            Key key = belvidor_ks.getKey(alias, getMainKeyStorePassword());
            if (key != null)
                destination_ks.setKeyEntry(alias, key, password.toCharArray(), null);
            else
                valid_alias = false;
        }
        catch (Exception e)
        {
            throw new KeyStoreException("Could not export key '" + alias + "' from the Belvidor keystore to the destination keystore.", e);
        }

        // A missing alias is reported after the try block so that it raises
        // InvalidKeyStoreEntryException rather than being wrapped in KeyStoreException.
        if (!valid_alias)
            throw new InvalidKeyStoreEntryException("The key '" + alias + "' is not a valid keystore entry.");
    }

    /**
     * Exports certificate with alias <alias> from the default Belvidor keystore and imports it to <destination_ks>
     * under the same alias.
     */
    public static void exportCertificateToKeyStore(String alias, AuditKeyStore destination_ks) throws KeyStoreException, InvalidKeyStoreEntryException
    {
        boolean valid_alias = true;
        try
        {
            AuditKeyStore belvidor_ks = loadKeyStore(getBelvidorKeyStorePathAndName(), getMainKeyStorePassword());
            Certificate cert = belvidor_ks.getCertificate(alias);
            if (cert != null)
                destination_ks.setCertificateEntry(alias, cert);
            else
                valid_alias = false;
        }
        catch (Exception e)
        {
            throw new KeyStoreException("Could not export certificate '" + alias + "' from the Belvidor keystore to the destination keystore.", e);
        }

        if (!valid_alias)
            throw new InvalidKeyStoreEntryException("The certificate '" + alias + "' is not a valid keystore entry.");
    }

    /**
     * Exports both the private key and certificate chain with alias <alias> from the default belvidor keystore
     *  and imports it to <destination_ks> under the same alias.
     */
    public static void exportKeyAndCertificateToKeyStore(String alias, String password, AuditKeyStore destination_ks) throws KeyStoreException, InvalidKeyStoreEntryException
    {
        boolean valid_alias = true;
        try
        {
            AuditKeyStore belvidor_ks = loadKeyStore(getBelvidorKeyStorePathAndName(), getMainKeyStorePassword());
            // The cast throws ClassCastException for a non-private key, which surfaces as a
            // KeyStoreException rather than an invalid-entry error.
            PrivateKey private_key = (PrivateKey)belvidor_ks.getKey(alias, getMainKeyStorePassword());
            Certificate [] chain = belvidor_ks.getCertificateChain(alias);
            if ((private_key != null) && (chain != null))
                destination_ks.setKeyEntry(alias, private_key, password.toCharArray(), chain);
            else
                valid_alias = false;
        }
        catch (Exception e)
        {
            throw new KeyStoreException("Could not export private key and certificate chain '" + alias + "' from the Belvidor keystore to destination keystore.", e);
        }

        if (!valid_alias)
            throw new InvalidKeyStoreEntryException("The key/certificate '" + alias + "' is not a valid keystore entry.");
    }

    /**
     * Import certificate with alias <alias> from <source_ks> to the default Belvidor keystore.
     */
    public static void importCertificateFromKeyStore(String alias, AuditKeyStore source_ks, String password, IOperation operation) throws KeyStoreException
    {
        TranAuditKeyStore belvidor_ks = null;
        try
        {
            belvidor_ks = getInitializedDefaultTransactionKeyStore(BelvidorKeyStore.NAME);
            Certificate cert = source_ks.getCertificate(alias);
            Certificate[] chain = source_ks.getCertificateChain(alias);

            // A certificate chain marks a key entry, so the private key is imported along with the
            // chain; a plain certificate is imported only when there is no chain.
            if (chain != null)
            {
                Key private_key = source_ks.getKey(alias, password.toCharArray());
                if (private_key instanceof PrivateKey)
                    belvidor_ks.setKeyEntry(alias, private_key, getMainKeyStorePassword(), chain);
                else
                    throw new Exception("Invalid key: expected a private key");
            }
            else if (cert != null)
                belvidor_ks.setCertificateEntry(alias, cert);
            else
                throw new Exception("The certificate '" + alias + "' does not exist");
 
            // The commit happens before the operation runs, so if the operation throws, revert
            // clears the committed mark and cleanup in finally restores the previous keystore.
            commit(belvidor_ks);

            if (operation != null)
                operation.performOperation(null);
        }
        catch (Exception e)
        {
            if (belvidor_ks != null)
                revert(belvidor_ks);

            throw new KeyStoreException("Could not import certificate '" + alias + "' to the Belvidor keystore.", e);
        }
        finally
        {
            if (belvidor_ks != null)
                cleanup(belvidor_ks);
        }
    }

    /**
     * Import key with alias <alias> from <source_ks> to the default Belvidor keystore.
     * The source keystore password is <password>.
     */
    public static void importKeyFromKeyStore(String alias, AuditKeyStore source_ks, String password, IOperation operation) throws KeyStoreException
    {
        TranAuditKeyStore belvidor_ks = null;
        try
        {
            // the Belvidor keystore is only touched when <operation> needs the key to exist in it
            if ((operation == null) || (operation.shouldKeyExistInKeystore()))
            {
                // may throw an exception if the default Belvidor keystore is not accessible
                belvidor_ks = getInitializedDefaultTransactionKeyStore(BelvidorKeyStore.NAME);
                Key key = source_ks.getKey(alias, password.toCharArray());
                if (key == null)
                    throw new Exception("The key '" + alias + "' does not exist");

                // Keys in the Belvidor keystore are always protected with the main keystore
                // password, whatever password they had in the source keystore.
                belvidor_ks.setKeyEntry(alias, key, getMainKeyStorePassword(), null);
                commit(belvidor_ks);
            }

            if (operation != null)
                operation.performOperation(null);
        }
        catch (Exception e)
        {
            if (belvidor_ks != null)
                revert(belvidor_ks);

            throw new KeyStoreException("Could not import key '" + alias + "' to the Belvidor keystore.", e);
        }
        finally
        {
            if (belvidor_ks != null)
                cleanup(belvidor_ks);
        }
    }

    /**
     * Stores <new_belvidor_keystore> in <dest> under the password <password>.
     */
    public static void storeKeyStore(char [] password, AuditKeyStore new_belvidor_keystore, File dest) throws KeyStoreException, Exception
    {
        FileOutputStream fos = new FileOutputStream(dest);
        try
        {
            new_belvidor_keystore.store(fos, password);
        }
        finally
        {
            if (fos != null)
                fos.close();
        }
    }

	/**
     * Returns the password for the main belvidor keystore. 
     */
    public static char [] getMainKeyStorePassword() throws Exception
    {
        return getKeyStorePassword(BelvidorKeyStore.NAME);
    }

    /**
     * Returns the password for the data source bindings file keystore.
     */ 
    public static char [] getBindingsKeyStorePassword() throws Exception
    {
        return getKeyStorePassword(BindingsKeyStore.NAME);
    }

    /**
     * Returns the password for the keystore named <keystore_name>.
     */
    public static char [] getKeyStorePassword(String keystore_name) throws Exception
    {
        SealedObjectWrapper<char[]> sealed_password_wrapper = sealed_password_cache.get(keystore_name);

        char [] password = null;
        if (sealed_password_wrapper != null)
            password = sealed_password_wrapper.decrypt();

        // retrieve the password and cache it if it is not cached,
        //  or the cache has been cleared since the last retrieval
        if (password == null)
        {
            synchronized(password_change_mutex)
            {
                sealed_password_wrapper = sealed_password_cache.get(keystore_name);
                if (sealed_password_wrapper != null)
                    password = sealed_password_wrapper.decrypt();

                if (password == null)
                {
                    password = constructKeyStorePassword(keystore_name);
                    sealed_password_wrapper = new SealedObjectWrapper<char []>();
                    sealed_password_wrapper.encrypt(password);
                    sealed_password_cache.put(keystore_name, sealed_password_wrapper);
                }
            }
        }

        // audit the fact that the password was retrieved, except for the bindings keystore
        if (!BindingsKeyStore.NAME.equals(keystore_name))
        {
            initialiseDefaultProvider();

            getDefaultKeyStore(keystore_name).audit(3, "The password for the keystore was retrieved.");
        }

        return password;
    }

    /**
     * Create a KeyStore based on the provider.
     */
    public static AuditKeyStore getKeyStore(String keystore_type, String provider, String keystore_name) throws NoSuchProviderException, KeyStoreException
    {
        KeyStore ks = KeyStore.getInstance(keystore_type, provider);
        AuditKeyStore keystore = new AuditKeyStore(ks, keystore_name);

        return keystore;
    }

    /**
     * Returns an initialized (and lock acquired) instance of the transactional KeyStore:
     * <li>prevents multiple in-memory instances of the same KeyStore against the same KeyStore file,
     * <li>backs up existing KeyStore file
     */
    public static synchronized TranAuditKeyStore getInitializedTransactionKeyStore(String keystore_type, String provider, String keystore_name, String keystore_path) throws NoSuchProviderException, KeyStoreException
    {
        TranAuditKeyStore keystore = null;
        if (keystore_name == null)
            throw new KeyStoreException("Unable to create Keystore 'null'");

        if (keystore_path == null)
            keystore_path = constructKeyStorePath(keystore_name);

        // Only one transactional instance per file path may be open at a time; a second request
        // for the same path throws until cleanup removes the first from ks_state.
        synchronized (ks_state)
        {
            for (KeyStoreTranState tran_state : ks_state.values())
            {
                if (tran_state.getPath().equals(keystore_path))
                    throw new KeyStoreException("Attempted to acquire a second instance of KeyStore '" + keystore_name + "'.");
            }
        }

        File backup_keystore = null;
        KeyStoreTranState state_container = null;

        try
        {
            KeyStore ks = KeyStore.getInstance(keystore_type, provider);
            keystore = new TranAuditKeyStore(ks, keystore_name);

            FileInputStream fis = new FileInputStream(keystore_path);
            try 
            {
                // Opens the file and loads the KeyStore entries
                keystore.load(fis, getKeyStorePassword(keystore_name));
            }
            finally
            {
                if (fis != null)
                    fis.close();
            }

            // The time stamp is embedded in the backup name so that KeyStoreBackupFilter can parse
            // it back as the rollback date, e.g. "belvidor.ks_2024.01.31-13.05.09_123.tmp".
            String time_stamp = new DateTime().get("_yyyy.MM.dd-HH.mm.ss_");
            // createTempFile adds a unique number and a ".tmp" suffix, which is the "\d*\.tmp"
            // tail that KeyStoreBackupFilter expects.
            backup_keystore = File.createTempFile(keystore_name + time_stamp, null, new File(constructBackupKeyStoreFolderPath()));

            Shell.copyFile(new File(keystore_path), backup_keystore, null);

            state_container = new KeyStoreTranState(keystore_name, keystore_path, backup_keystore.getName());
        }
        catch (Exception e)
        {
            // If loading or copying fails, the partial backup is removed and nothing is registered
            // in ks_state, so no cleanup call is needed for this keystore.
            if (backup_keystore != null)
                backup_keystore.delete();

            throw new KeyStoreException("Unable to retrieve Transactional KeyStore '" + keystore_name + "'", e);
        }

        // No exceptions, register the state of this transactional KeyStore
        ks_state.put(keystore, state_container);

        return keystore;
    }

    /**
     * Create a KeyStore, based on the IAIK KeyStore type, based on the provider.
     */
    public static AuditKeyStore getDefaultTypeKeyStore (String provider, String keystore_name) throws NoSuchProviderException, KeyStoreException
    {
        return getKeyStore(IAIKProvider.KEYSTORE_TYPE, provider, keystore_name);
    }

    /**
     * Create a KeyStore, based on the IAIK KeyStore type, based on the default provider.
     */
    public static AuditKeyStore getDefaultKeyStore (String keystore_name) throws NoSuchProviderException, KeyStoreException
    {
        return getKeyStore(IAIKProvider.KEYSTORE_TYPE, IAIKProvider.NAME, keystore_name);
    }

    /**
     * Return an instance of the default (IAIK) Realtime keystore, initialised for transactional access.
     */
    public static TranAuditKeyStore getInitializedDefaultTransactionKeyStore (String keystore_name) throws NoSuchProviderException, KeyStoreException
    {
        return getInitializedTransactionKeyStore(IAIKProvider.KEYSTORE_TYPE, IAIKProvider.NAME, keystore_name, null);
    }

    /**
     * Return an instance of the default (IAIK) Realtime keystore, initialised for transactional access,
     * stored at <keystore_path>.
     */
    public static TranAuditKeyStore getInitializedDefaultTransactionKeyStore (String keystore_name, String keystore_path) throws NoSuchProviderException, KeyStoreException
    {
        return getInitializedTransactionKeyStore(IAIKProvider.KEYSTORE_TYPE, IAIKProvider.NAME, keystore_name, keystore_path);
    }

    public static Provider initialiseProvider(String provider_class_name) throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // Each call loads a fresh provider instance through the thread's context class loader and
        // adds it to the end of the provider list.
        Provider p = (Provider) Thread.currentThread().getContextClassLoader().loadClass(provider_class_name).newInstance();
        Security.addProvider(p);
        return p;
    }

    public static Provider initialiseDefaultProvider() throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // The provider is only loaded if no provider named IAIK is registered yet.
        Provider p = Security.getProvider(IAIKProvider.NAME);
        if (p != null)
            return p;
        else
            return initialiseProvider(IAIKProvider.CLASS_NAME);

    }

    public static String getBelvidorKeyStorePathAndName()
    {
        return getKeyStorePathAndName(BelvidorKeyStore.NAME);
    }

    public static String getBelvidorKeyStorePasswordPathAndName()
    {
        return getKeyStorePathAndName(BelvidorKeyStore.PW_NAME);
    }

    public static String getBindingsKeyStorePathAndName()
    {
        return getKeyStorePathAndName(BindingsKeyStore.NAME);
    }

    public static String getKeyStorePathAndName(String keystore_name)
    {
        return constructKeyStorePath(keystore_name);
    }

    static String getBackupKeyStorePathAndName(String backup_name)
    {
        return constructBackupKeyStorePath(backup_name);
    }

    public static String getKeyStorePasswordFilePathAndName(String keystore_name)
    {
        return constructKeyStorePasswordPath(keystore_name);
    }

    public static boolean changePassword(String new_password_part, String keystore_name) throws Exception
    {
        // Returns false rather than throwing for a null or empty name; callers must check the
        // result.
        if ((keystore_name == null) || (keystore_name.length() == 0))
            return false;

        File backup_password_file = null;
        File kspw_file = null;

        char [] new_file_password = null;

        if (new_password_part != null)
            new_file_password = new_password_part.toCharArray();

        char [] old_file_password = getPasswordPortionFromFile(keystore_name);

        String kspw_file_name = constructKeyStorePasswordPath(keystore_name);
        kspw_file = new File(kspw_file_name);

        // The old full password is read before anything changes, since the keystore must be loaded
        // and its keys recovered with it.
        char [] old_password = getKeyStorePassword(keystore_name);
        String full_keystore_name = getKeyStorePathAndName(keystore_name);

        // Returns false without touching anything if the keystore file is missing, though the
        // password has already been read and cached by then.
        if (!(new File(full_keystore_name)).exists())
            return false;

        String time_stamp = new DateTime().get("_yyyy.MM.dd-HH.mm.ss_");

        File backup_keystore = File.createTempFile(keystore_name + time_stamp, null, new File(constructBackupKeyStoreFolderPath()));

        Shell.copyFile(new File(full_keystore_name), backup_keystore, null);
        if (kspw_file.exists())
        {
            backup_password_file = File.createTempFile(kspw_file.getName() + time_stamp, null, new File(constructBackupKeyStoreFolderPath()));
            Shell.copyFile(kspw_file, backup_password_file, null);
        }

        // The new password keeps the same jar portion and replaces only the file part; a null
        // new_password_part yields the jar portion alone.
        char [] new_password = combineKeyStorePassword(keystore_name, getPasswordPortionFromJar(keystore_name), new_file_password);

        // if a temporary keystore file still exists, we want to delete it
        cleanFile(new File(full_keystore_name + "_tmp"), "an existing temporary keystore file.");
        boolean pwd_changed_successfully = false;

        synchronized(password_change_mutex)
        {
            AuditKeyStore ks = loadKeyStore(full_keystore_name, old_password);
            updateKeys(ks, old_password, new_password);
            storeKeyStore(new_password, ks, new File(full_keystore_name + "_tmp"));

            // we will commit the changes to the files / cache in one go
            //  otherwise the keystore and the file, or one of them and the cache would go out of sync
            try
            {
                // The keystore has already been re-encrypted to "_tmp" with the new password; this
                // swaps it in and writes the new file part, recording in password_change_state how
                // far it got for the rollback below.
                applyPasswordChange(keystore_name, full_keystore_name, kspw_file_name, old_password, new_file_password);

                pwd_changed_successfully = true;
            }
            catch (Exception e)
            {
                // The exception is swallowed: the caller only sees false, and the backups made
                // above are kept for manual recovery.
                pwd_changed_successfully = false;
            }

            if (!pwd_changed_successfully)
            {
                try
                {
                    rollbackPasswordChange(keystore_name, full_keystore_name, kspw_file_name, old_file_password);
                }
                catch (Exception e)
                {
                    // we can't do much now
                }

                return false;
            }

            // The cache is dropped only after both files have changed, so the next
            // getKeyStorePassword builds the new password rather than decrypting the stale one.
            sealed_password_cache.remove(keystore_name);
        }

        if (pwd_changed_successfully)
        {
            backup_keystore.delete();
            if (backup_password_file != null && backup_password_file.exists())
                backup_password_file.delete();
        }

        return true;
    }

    /**
     * This method clears the keystore password cache.
     */
    public static void clearKeyStorePasswordCache()
    {
        sealed_password_cache.clear();
    }

    /**
     * Commit any KeyStore modifications to the actual on-disk KeyStore.
     * If the KeyStore is not registered for a transaction, then no
     * action will be taken.
     */
    public static void commit (TranAuditKeyStore keystore) throws KeyStoreException
    {
        if (keystore == null)
            return;

        KeyStoreTranState ksts = ks_state.get(keystore);

        if (ksts != null)
        {
            ksts.commitKeyStore(keystore);
            // Marking the keystore as committed is what makes cleanup discard the backup instead
            // of restoring it.
            committed_ks_state.put(keystore, ksts);
        }
    }

    /**
     * Cleanup the KeyStore state, including:
     * <li> Removal of the KeyStore backup (from which in-memory KeyStore
     *      state, and the actual file-based KeyStore may be restored)
     * <li> Reference management for the KeyStore
     * If no prior call to commit has been made, perform an implicit
     * rollback of the KeyStore changes (both in-memory and on-disk).
     */
    public static void cleanup(TranAuditKeyStore keystore) throws KeyStoreException
    {
        if (keystore == null)
            return;

        // Removing the state first means a second cleanup call on the same keystore does nothing.
        KeyStoreTranState ksts = ks_state.remove(keystore);

        if (ksts != null)
        {
            // Without a prior commit, or after revert, the in-memory changes are rolled back to
            // the transaction start and the on-disk file is restored from the backup.
            if (!committed_ks_state.containsKey(keystore))
            {
                keystore.rollback(ksts.getStartDate());
                ksts.restoreBackup();
            }
            else
            {
                committed_ks_state.remove(keystore);
                ksts.removeBackup();
            }
        }
    }

    /**
     * Revert allows previous keystore updates to be reverted: the KeyStore is
     * no longer marked as committed, so that cleanup() rolls its changes back.
     */
    public static void revert(TranAuditKeyStore keystore)
    {
        if (keystore == null)
            return;

        KeyStoreTranState ksts = ks_state.get(keystore);

        // Only the committed mark is removed; the backup stays, so the following cleanup performs
        // the restore.
        if (ksts != null)
            committed_ks_state.remove(keystore);
    }

    /**
     * Checks a KeyStore file store at the location specified by keystore_name to verify
     * file integrity, and attempts KeyStore repair if appropriate.
     * @throws XSoftwareFailure If the method fails to repair a corrupt KeyStore.
     */
    public static void checkDefaultKeyStoreState(String keystore_name)
    {
        checkKeyStoreState(keystore_name, constructKeyStoreFolderPath());
    }

    /**
     * Checks a KeyStore file at the location <keystore_folder> to verify
     * file integrity, and attempts KeyStore repair if appropriate.
     * @throws XSoftwareFailure If the method fails to repair a corrupt KeyStore.
     */
    public static void checkKeyStoreState(String keystore_name, String keystore_folder)
    {
        String keystore_path = Shell.joinPaths(keystore_folder, keystore_name);

        File keystore = new File(keystore_path);

        // Only a file that exists with zero length is treated as corrupt; a missing file or a
        // non-empty one is left alone.
        if (keystore.exists() && (keystore.length() == 0))
        {
            // The KeyStore exists but is empty. The back-up of the KeyStore
            // may be used to recover the on-disk KeyStore file.
            // Attempt to locate a backup file

            KeyStoreBackupFilter backup_filter = new KeyStoreBackupFilter(keystore_name);
            String backup_folder = constructBackupKeyStoreFolderPath();
            // The result of listFiles is discarded; the filter is called for its side effects,
            // counting matches and remembering the last name and date.
            new File(backup_folder).listFiles(backup_filter);

            if (!backup_filter.encounteredBackup())
                return; // we're done, KeyStore can not be repaired

            // There can be only one location from where to recover the KeyStore (as
            // there is only one date, which was stored in the backup). Verify
            // that we don't have multiple backup date-stamps.

            if (backup_filter.getNumberOfBackups() > 1)
            {
                throw new XSoftwareFailure("Failed to automatically recover corrupted KeyStore '" + 
                                           keystore_name + "' as multiple KeyStore backup file candidates " + 
                                           "are present in '" + backup_folder + "'. " + 
                                           "Manual recovery is required.");
            }

            // At this point, there is only one back-up to restore from.
            String backup_keystore_path = Shell.joinPaths(backup_folder, backup_filter.getBackupName());

            // Restore the backup to the location of the KeyStore, rolling back the KeyStore to the backup date
            try
            {
                File backup_keystore = new File(backup_keystore_path);

                Shell.copyFile(backup_keystore, new File(keystore_path), null);

                // The backup is deleted once copied so that a later check does not find it again
                // and count it as a second candidate.
                backup_keystore.delete();

                // Implicitly roll-back to backup date
                ( new TranAuditKeyStore(null, keystore_name) ).rollback(backup_filter.getBackupDate());
            }
            catch (IOException e)
            {
                throw new XSoftwareFailure("Failed to automatically recover corrupted KeyStore '" + 
                                           keystore_name + "'. Unable to restore KeyStore backup file '" + 
                                           backup_keystore_path + "'. Manual recovery is required.");
            }
        }
    }

    /********************************** Private Methods *******************************************/

    private static String constructKeyStorePath(String keystore_name)
    {
        return Shell.joinPaths(constructKeyStoreFolderPath(), keystore_name);
    }

    static String constructBackupKeyStorePath(String backup_name)
    {
        return Shell.joinPaths(constructBackupKeyStoreFolderPath(), backup_name);
    }

    private static String constructKeyStoreFolderPath()
    {
        return Shell.joinPaths(Shell.getBelvidorDirectory(), REALTIME_DIR, KEYSTORE_DIR);
    }

    private static String constructBackupKeyStoreFolderPath()
    {
        return Shell.joinPaths(constructKeyStoreFolderPath(), BACKUP_DIR);
    }

    private static String constructKeyStorePasswordPath(String keystore_name)
    {
        // we'll have the keystore password files named differently from the keystores
        if (keystore_pw_file_lookup.isEmpty())
            populatekeystorePWFileLookup();

        String keystore_pw_name = keystore_pw_file_lookup.get(keystore_name);
        if (keystore_pw_name == null)
            keystore_pw_name = keystore_name + PASSWORD_FILE_SUFFIX;

        return Shell.joinPaths(Shell.getBelvidorDirectory(), REALTIME_DIR, KEYSTORE_DIR, keystore_pw_name);
    }

    private static char[] constructKeyStorePassword(String keystore_name) throws IOException, FileNotFoundException
    {
        char [] jar_password = getPasswordPortionFromJar(keystore_name);
        char [] file_portion = getPasswordPortionFromFile(keystore_name);
        char [] full_password = combineKeyStorePassword(keystore_name, jar_password, file_portion);

        return full_password;
    }

    private static char[] getPasswordPortionFromFile(String keystore_name) throws IOException, FileNotFoundException
    {
        String kspw_file_name = constructKeyStorePasswordPath(keystore_name);

        String password = null;
        char [] file_password = null;

        File kspw_file = new File(kspw_file_name);

        if (kspw_file.exists())
        {
            // Only the first line of the file is used as the file part; an empty first line gives
            // a zero-length part, which differs from no file (null).
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(kspw_file)));
            try
            {
                password = br.readLine();
            }
            finally
            {
                if (br != null)
                    br.close();
            }

        }

        if (password != null)
            file_password = password.toCharArray();

        return file_password;
    }

    private static char [] getPasswordPortionFromJar(String keystore_name)
    {
        char[] combined_password = null;
        char[] pw1 = null, pw2 = null;

        if (BindingsKeyStore.NAME.equals(keystore_name))
        {
            // only retrieve this password when it is required
            pw1 = BPWC1.getValue();
            pw2 = BPWC2.getValue();
        }
        else
        {
            // only retrieve this password when it is required
            pw1 = PWC1.getValue();
            pw2 = PWC2.getValue();
        }

        // The jar portion is the two values joined in order, e.g. lengths 5 and 3 give 8
        // characters.
        combined_password = new char[pw1.length + pw2.length];
        System.arraycopy(pw1, 0, combined_password, 0, pw1.length);
        System.arraycopy(pw2, 0, combined_password, pw1.length, pw2.length);

        return combined_password;
    }

    private static char [] combineKeyStorePassword(String keystore_name, char [] jar_password, char [] file_password)
    {
        char [] constructed_password = null;

        // the file part of the password can be null, e.g. when there is no password file
        if (file_password != null)
        {
            constructed_password = new char[jar_password.length + file_password.length];
            System.arraycopy(jar_password, 0, constructed_password, 0, jar_password.length);
            System.arraycopy(file_password, 0, constructed_password, jar_password.length, file_password.length);
        }
        else
        {
            constructed_password = jar_password;
        }

        return constructed_password;
    }

    /**
     * Go through all the keys of the <ks> and re-store them with <new_password>
     */
    private static void updateKeys(AuditKeyStore ks, char [] old_password, char [] new_password) throws KeyStoreException, UnrecoverableKeyException, NoSuchAlgorithmException
    {
        for(Enumeration<String> en = ks.aliases(); en.hasMoreElements();)
        {
            String curr_alias = en.nextElement();
            // Only key entries are re-protected; certificate entries carry no password and are
            // left unchanged.
            if (ks.isKeyEntry(curr_alias))
            {
                Key curr_key = ks.getKey(curr_alias, old_password);
                // The existing chain is passed back so that private key entries keep their
                // certificates.
                ks.setKeyEntry(curr_alias, curr_key, new_password, ks.getCertificateChain(curr_alias));
            }
        }
    }

    /**
     * Copy the temporary keystore to the normal and write the new file part of the password.
     * Assumes that the new keystore is already stored in the location <full_keystore_name> + '_tmp')
     * If this fails, password_change_state tells how far it got.
     */
    private static boolean applyPasswordChange(
        String keystore_name, String full_keystore_name, String password_file_name,
        char [] old_password, char [] new_password) throws IOException, XSoftwareFailure
    {
        // password_change_state is static and shared, so concurrent password changes on different
        // keystores are only kept apart by the caller holding password_change_mutex.
        password_change_state = PasswordChangeState.INIT;

        File new_file = new File(full_keystore_name + "_tmp");
        File old_file = new File(full_keystore_name + "_old");

        // copy the keystore to the 'old' location delete any 'old' location named before
        cleanFile(old_file, "an existing backup keystore file");
        File current_file = new File (full_keystore_name);
        // The current keystore is copied to "_old" before being replaced, so that
        // rollbackPasswordChange can restore it once the state has moved past INIT.
        Shell.copyFile(current_file, old_file, null);

        // From here on the keystore on disk is being replaced by the one encrypted under the new
        // password, so a failure must roll back at least the keystore file.
        password_change_state = PasswordChangeState.REPLACED_KEYSTORE;
        current_file.delete();
        Shell.copyFile(new_file, current_file, null);

        File kspw_file = new File(password_file_name);

        if (new_password != null)
        {
            if (!kspw_file.exists())
                if (!kspw_file.createNewFile())
                    throw new XSoftwareFailure("Could not create the password file.");

            // The state advances before the file is opened, since opening it truncates the old
            // file part, which rollback must then rewrite.
            password_change_state = PasswordChangeState.CHANGED_IN_FILE;
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(kspw_file)));
            try
            {
                bw.write(new_password);
                bw.flush();
            }
            finally
            {
                if (bw != null)
                    bw.close();
            }
        }
        else
        {
            // A null new file part means the password becomes the jar portion alone, so any
            // existing password file must go, or the next constructKeyStorePassword would append
            // its stale content.
            if (kspw_file.exists())
            {
                if (!kspw_file.delete())
                    throw new XSoftwareFailure("Could not remove the password file.");
            }
        }

        // reset the state
        password_change_state = PasswordChangeState.INIT;

        // We no longer need the temporary and old files, delete them
        new_file.delete();
        old_file.delete();

        // if we reach to here, the process should be completed successfully.
        return true;
    }

    /**
     * old_password here is only the file part of the old password, as read from the password file;
     * null means there was no file part to restore.
     */
    private static void rollbackPasswordChange(String keystore_name, String full_keystore_name, String password_file_name, char [] old_password) throws IOException, FileNotFoundException
    {
        File current_file = new File (full_keystore_name);

        // The cases run from the furthest stage reached backwards: CHANGED_IN_FILE rewrites the
        // old file part and then falls through to REPLACED_KEYSTORE, which restores the keystore
        // from the "_old" copy; INIT means nothing on disk was touched.
        switch (password_change_state)
        {
            case PasswordChangeState.INIT:
            {
                break;
            }
            case PasswordChangeState.CHANGED_IN_FILE:
            {
                File kspw_file = new File (password_file_name);
                // the tmp and old files will need to exist here
                if (kspw_file.exists() && (old_password != null))
                {
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(kspw_file)));
                    try
                    {
                        bw.write(old_password);
                        bw.flush();
                    }
                    finally
                    {
                        if (bw != null)
                            bw.close();
                    }
                }
            }
            // fall through: the keystore file was replaced as well
            case PasswordChangeState.REPLACED_KEYSTORE:
            {
                File old_file = new File(full_keystore_name + "_old");

                current_file.delete();
                Shell.copyFile(old_file, current_file, null);
            }
        }
    }

    private static void cleanFile(File file, String file_descr) throws XSoftwareFailure
    {
        if (file.exists() && !file.delete())
            throw new XSoftwareFailure("Could not delete " + file_descr + ".");
    }

    private static void populatekeystorePWFileLookup()
    {
        keystore_pw_file_lookup.put(BelvidorKeyStore.NAME, BelvidorKeyStore.PW_NAME);            
        keystore_pw_file_lookup.put(BindingsKeyStore.NAME, BindingsKeyStore.PW_NAME);            
    }

    /**
     * Add <key> to the 'bindings' Belvidor KeyStore.
     */
    public static void storeBindingsKey(Key key, boolean overwrite) throws Exception
    {
        initialiseDefaultProvider();

        String key_store_path = KeyStoreManager.getBindingsKeyStorePathAndName();
        KeyStore ks = KeyStore.getInstance(IAIKProvider.KEYSTORE_TYPE, IAIKProvider.NAME);

        FileInputStream fis = new FileInputStream(key_store_path);
        try
        {
            ks.load(fis, getBindingsKeyStorePassword());
        }
        finally
        {
            if (fis != null)
                fis.close();
        }

        String KEY_ALIAS = KeyStoreManager.BindingsKeyStore.BINDINGS_ALIAS;
        // An existing bindings key is only replaced when overwrite is true; otherwise the store is
        // left untouched and an exception is thrown.
        if (ks.containsAlias(KEY_ALIAS))
        {
                if (!overwrite)
                {                    
                    throw new Exception("A key with the alias \"" + KEY_ALIAS + "\" already exists. Each key must have a unique alias.");
                }
                else
                {
                    ks.deleteEntry(KEY_ALIAS);
                }

        }

        // The bindings store is read and rewritten in place, without the backup and transaction
        // handling used for the Belvidor keystore.
        ks.setKeyEntry(KEY_ALIAS, key, KeyStoreManager.getBindingsKeyStorePassword(), null);

        FileOutputStream fos = new FileOutputStream(key_store_path);
        try
        {
            ks.store(fos, KeyStoreManager.getBindingsKeyStorePassword());
        }
        finally
        {
            if (fos != null)
                fos.close();
        }
    }

    /********************************** Inner Classes *******************************************/

    /**
     * This filter class accepts a KeyStore backup filename by the keystore's name
     * and verifies that the filename is in the form:
     * <KeyStore Name> "_yyyy.MM.dd-HH.mm.ss_" [any number] .tmp
     * Where the date is a valid date.
     */
    private static class KeyStoreBackupFilter implements FilenameFilter
    {
        /**
         * KeyStore backup state
         */
        private DateTime backup_date = null;
        private String keystore_name = null;
        private String backup_name = null;
        private int backup_count = 0;

        /**
         * Constructor
         * @param keystore_name The name of the KeyStore for which backups will
         * be searched by the filter.
         */
        public KeyStoreBackupFilter(String keystore_name)
        {
            this.keystore_name = keystore_name;
        }

        public DateTime getBackupDate()
        {
            return backup_date;
        }
        public boolean encounteredBackup()
        {
            return backup_count != 0;
        }
        public int getNumberOfBackups()
        {
            return backup_count;
        }
        public String getBackupName()
        {
            return backup_name;
        }

        @Override
        public boolean accept(File dir, String name)
        {
            // A valid KeyStore backup is '<keystore name> _ <date> _ <something> .tmp'
            //  ^ Start of string
            //  ( Start of backup name
            //  <keystore name> , wrapped in \Q and \E to treat all
            //      special characters (like .) as literal values
            //  ) End of backup name
            //  _ ,, the underscore delimiter
            //  ( Start of date
            //  \d ,, [0-9] digit
            //  {4} ,, repeat 4 times
            //  \. ,, separate by a period
            //  \d{2} ,, repeat 2 digits
            //  \. \d{2} ,, etc...
            //  - ,, separate by a literal dash
            //  \. \d{2} ,, etc...
            //  \. \d{2} ,, etc...
            //  ) ,, end of date
            Pattern pattern = Pattern.compile("^(\\Q" + keystore_name + "\\E)_(\\d{4}\\.\\d{2}\\.\\d{2}-\\d{2}\\.\\d{2}\\.\\d{2})_(\\d*\\.tmp)$");

            Matcher matcher = pattern.matcher(name);

            if (matcher.find())
            {
                try
                {
                    // The regex only checks the shape of the date, so a value such as month 13 is
                    // rejected here and the file is not counted.
                    backup_date = new DateTime("yyyy.MM.dd-HH.mm.ss", matcher.group(2));
                    backup_name = name;
                    // With several matches, backup_name and backup_date hold the last one
                    // accepted, which is why the caller refuses to restore when the count exceeds
                    // one.
                    ++backup_count;
                    return true;
                }
                catch (ParseException e)
                {
                    // The date is invalid.
                    return false;
                }
            }
            else
            {
                // The name does not match the criteria for a KeyStore backup
                return false;
            }
        }

    } // KeyStoreBackupFilter
}
