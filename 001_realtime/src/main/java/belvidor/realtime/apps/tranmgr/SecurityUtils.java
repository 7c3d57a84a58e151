/*
 * Runs a console tool that generates, loads, deletes, imports, exports and migrates data
 * encryption keys. Each key has a database row, written and read through stored procedures. The
 * key itself is held either in the software keystore file, under the alias prefix plus its key
 * number, or as HSM ciphertext with an IV in that row. main either loops over a numbered menu or,
 * given a flag, runs one generation or salt step without menus; both generation and clear loading
 * end in storeKey, which inserts the row first to get the key number and writes the keystore only
 * when no hardware DEK was chosen. The two migration menus move keys between the keystore and
 * hardware encryption, pairing a keystore commit with updates to the rows' hardware columns. Menu
 * prompts read System.in byte by byte, while key parts use the console's hidden input.
 */
package belvidor.realtime.apps.tranmgr;

import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.IDek;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyUnknown;
import belvidor.realtime.sdk.ipc.CryptoAlgorithm;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.security.AuditKeyStore;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.security.TranAuditKeyStore;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.KeyStoreUtils;
import belvidor.realtime.sdk.util.KeystoreExportPackage;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Every member is static; the only state is the keystore file and the database rows, which each
 * method opens, changes and writes itself.
 */
public class SecurityUtils
{
    /**
     * YES and NO equal the numbers printed beside "1) Yes" and "2) No" in storeKey, so a menu
     * answer is compared with them directly; any other number entered there counts as not YES.
     */
    private static final int YES = 1;
    private static final int NO  = 2;
    /**
     * Named argument whose presence makes storeKey hardware-encrypt a key when the program was
     * started with arguments; its value is the DEK alias handed to getHardwareDek.
     */
    private static final String HW_KEY_NAME_PARAM = "hw_enc_key_name";

    public static void main(String[] args) throws Exception
    {
        // The default provider is initialised before any keystore or key generator is touched by
        // the branches below.
        KeyStoreManager.initialiseDefaultProvider();
        
        // The parsed arguments reach the key generation paths, where storeKey uses them to choose
        // between prompting and the hw_enc_key_name argument.
        CommandLineArgs clargs = new CommandLineArgs(args);
        
        if (args.length == 0)
        {
            printHeader();
            
            // choice starts at 1 rather than the Exit number, so the while loop below runs at
            // least once.
            int choice = 1;

            // check access to pki_keys table
            Connection cn = JdbcManager.getDefaultConnection();
            PreparedStatement stmt = null;
            boolean validated_user = true;
            try
            {
                // The query result is discarded; it only proves the account can read the table.
                // Any SQLException, from missing rights or an unavailable database, ends the
                // program with status 1 before a menu appears.
                stmt = cn.prepareStatement("select * from pki_keys");
                stmt.execute();
                JdbcManager.commit(cn, stmt);
            }
            catch (SQLException e)
            {
                System.out.println("---------- Database Access Error ------------");
                System.out.println("Your user account does not have required");
                System.out.println("permissions or the database is unavailable.");
                validated_user = false;
            }
            finally
            {
                // cleanup runs in finally, so the connection is released on both paths before
                // System.exit can be reached.
                JdbcManager.cleanup(cn, stmt);
            }
            if (!validated_user)
            {
                System.exit(1);
            }

            // An entry's position here is the number the switch tests. Exit is last, so its number
            // equals options.length, which is what ends the while loop; adding an entry before
            // Exit needs a new case.
            String[] options = new String[] {
                "Generate 3DES Key",
                "Generate AES Key",
                "Load Key in Clear",
                "Delete Key",
                "Import Keys",
                "Export Key",
                "HSM Protect Belvidor Encryption Key(s)",
                "Keystore Protect Belvidor Encryption Key(s)",
                "Exit"
            };
            
            while (choice != options.length)
            {
                // displayOptions repeats its prompt until the answer lies in 1..options.length, so
                // choice is a valid position; 9 (Exit) matches no case and stops the loop.
                choice = displayOptions("Security Utils", options);
                
                switch (choice)
                {
                    case 1:
                        menuGenerateKey("DESede", clargs);
                        break;
                    
                    case 2:
                        menuGenerateKey("AES256", clargs);
                        break;
                        
                    case 3:
                        menuLoadKeyInClear(clargs);
                        break;

                    case 4:
                        // The prefix both filters keystore entries in mapAndDisplayRealtimeKeys
                        // and makes it add the database-only hardware keys to the list.
                        menuDeleteKey("BelvidorKey");
                        break;
                        
                    case 5:
                        menuImportKeys();
                        break;

                    case 6:
                        menuExportKey();
                        break;
                        
                    case 7:
                        menuHwEncBelvidorDeks();
                        break;
                        
                    case 8:
                        menuKsEncBelvidorDeks();
                        break;
                }
            }
        }
        else if (args[0].equalsIgnoreCase("-g") || args[0].equalsIgnoreCase("--generate"))
        {
            menuGenerateKey("DESede", clargs);
        }
        else if (args[0].equalsIgnoreCase("-a") || args[0].equalsIgnoreCase("--generate_aes"))
        {
            menuGenerateKey("AES256", clargs);
        }
        else if (args[0].equalsIgnoreCase("-s"))
        {
            // generateSalt leaves an existing salt untouched, so running "-s" twice keeps the
            // first salt.
            generateSalt();
        }
        else
        {
            System.out.println("Invalid argument [" + args[0] + "]");
        }
    }
    
    
    /**
     * Moves hardware-protected keys back into the software keystore. The chosen keys are fetched
     * through SecurityManager and set as keystore entries, the keystore is committed once, and
     * only after that are the rows' hardware columns cleared.
     */
    private static void menuKsEncBelvidorDeks() throws Exception
    {
        System.out.println("---------- Keystore Protect Belvidor Encryption Key(s) ------------");
        
        String[] options =
            new String[]
            {
                "1) Encrypt all keys",
                "2) Encrypt singular key"
            };
        printOptions(options);
        int option = readInputAsInt("Select option");

        // Only keys currently held under hardware protection are offered; collecting key numbers
        // into a set collapses any repeats.
        Set<Integer> all_key_numbers = KeyStoreUtils
            .loadAllBelvidorKeysFromDb(KeyStoreUtils.LoadType.LOAD_HW_ONLY)
            .stream()
            .map(wrapper -> wrapper.key_nr)
            .collect(Collectors.toSet());
        // A TreeSet keeps the key numbers ascending, so entries are added and rows cleared from
        // the lowest number upward.
        Set<Integer> keys_to_migrate = new TreeSet<>();
        
        // The empty check runs before the option is examined, so with no hardware keys even an
        // invalid option only prints the message and returns.
        if (all_key_numbers.isEmpty())
        {
            System.out.println();
            System.out.println("No applicable keys found");
            return;
        }
        else if (option == 1)
        {
            keys_to_migrate.addAll(all_key_numbers);
        }
        else if (option == 2)
        {
            // Item numbers start at 1 and follow the iteration order of the set from
            // Collectors.toSet, which is not guaranteed to be sorted; the map turns the typed item
            // back into a key number.
            HashMap<Integer, Integer> item_index_to_key_nr = new HashMap<Integer, Integer>();
            int item_number = 1;
            System.out.println();
            System.out.println("Available options:");
            System.out.println();
            // The current key number is fetched once and used only to mark its line with "[*]";
            // -1, meaning no current key, matches no entry.
            int current_key_nr = getCurrentKeyNr();
            for (Integer key_nr : all_key_numbers)
            {
                String to_print = String.format("%s) %s%s", 
                    item_number, "BelvidorKey", key_nr);
                if (current_key_nr == key_nr.intValue())
                {
                    to_print += " [*]";
                }
                System.out.println(to_print);
                item_index_to_key_nr.put(item_number, key_nr);
                item_number++;
            }
            System.out.println();
    
            int choice = readInputAsInt("Enter index of the key to keystore protect");
            
            // The value fetched here is used only after containsKey succeeds; an index outside
            // 1..item count prints an error and returns with nothing changed.
            Integer key_nr_to_migrate = item_index_to_key_nr.get(choice);
            if (!item_index_to_key_nr.containsKey(choice))
            {
                System.err.println("Invalid item selection");
                return;
            }
            
            keys_to_migrate.add(key_nr_to_migrate);
        }
        else
        {
            throw new XSoftwareFailure("Invalid option");
        }

        System.out.println();
        // Nothing in the keystore or database is touched until the user enters 1 here; any other
        // number cancels.
        System.out.println("Note: The Certificate Manager service must be started before migration can continue\nand there must be an active connection to the HSM (either direct, or via the HSM Load Balancer).");
        int confirm = readInputAsInt("Enter '1' to continue migration");
        if (confirm != 1)
        {
            System.out.println("Migration cancelled");
            return;
        }
        
        belvidor.realtime.sdk.ipc.SecurityManager sm = null;
        TranAuditKeyStore keystore = null;
        try
        {
            // SecurityManager is created inside try so finally disposes it on any failure; the
            // null check covers a failure in its own constructor.
            sm = new belvidor.realtime.sdk.ipc.SecurityManager();

            // All selected keys are set in this in-memory keystore first and written to the file
            // once by the commit below.
            keystore = KeyStoreManager.getInitializedDefaultTransactionKeyStore("belvidor.ks");
            
            for (Integer key_nr : keys_to_migrate)
            {
                final Key key = sm.getKey(key_nr.intValue());
                final String key_alias_to_add = "BelvidorKey" + key_nr.intValue();
                // The alias is the prefix plus the key number, the form storeKey writes and the
                // delete menu lists; a null certificate chain suits a secret key entry.
                keystore.setKeyEntry(
                    key_alias_to_add, 
                    key, 
                    KeyStoreManager.getMainKeyStorePassword(), 
                    null
                );
            }
            
            // store keystore
            KeyStoreManager.commit(keystore);
            
            // Clearing the hardware columns marks each key as held in the software keystore
            // again; this is done only once the keystore holding every key has been written.
            for (Integer key_nr : keys_to_migrate)
            {
                updateBelvidorKeyHwValues(key_nr, null, null, null);
            }
            
            System.out.println();
            System.out.println("Migration complete");
            System.out.println("Note: The Certificate Manager service must be restarted for the changes to take effect.");
        }
        finally
        {
            // Both releases run on every way out of the try, including exceptions from fetching
            // keys, committing or updating rows.
            if (sm != null) { sm.dispose(); }
            KeyStoreManager.cleanup(keystore);
        }
    }


    /**
     * Puts keys under an HSM DEK. For each selected key the key is fetched through
     * SecurityManager, encrypted by hardwareEncryptKey, its ciphertext, IV and DEK alias are
     * written to its row, and its keystore entry is deleted; the keystore is committed once after
     * the loop.
     */
    private static void menuHwEncBelvidorDeks() throws Exception
    {
        System.out.println("---------- Hardware Protect Belvidor Encryption Key(s) ------------");
        
        String[] options =
            new String[]
            {
                "1) Encrypt all keys",
                "2) Encrypt singular key"
            };
        printOptions(options);
        int option = readInputAsInt("Select option");

        // Software and hardware keys are both offered, so a key already under one DEK can be
        // encrypted under another. There is no empty check: with no keys, option 1 selects nothing
        // and the steps below run over an empty set.
        Set<Integer> all_key_numbers = KeyStoreUtils
            .loadAllBelvidorKeysFromDb(KeyStoreUtils.LoadType.LOAD_SW_AND_HW)
            .stream()
            .map(wrapper -> wrapper.key_nr)
            .collect(Collectors.toSet());
        Set<Integer> keys_to_migrate = new TreeSet<>();
        
        if (option == 1)
        {
            keys_to_migrate.addAll(all_key_numbers);
        }
        else if (option == 2)
        {
            HashMap<Integer, Integer> item_index_to_key_nr = new HashMap<Integer, Integer>();
            int item_number = 1;
            System.out.println();
            System.out.println("Available options:");
            System.out.println();
            int current_key_nr = getCurrentKeyNr();
            for (Integer key_nr : all_key_numbers)
            {
                String to_print = String.format("%s) %s%s", item_number, "BelvidorKey", key_nr);
                if (current_key_nr == key_nr.intValue())
                {
                    to_print += " [*]";
                }
                System.out.println(to_print);
                item_index_to_key_nr.put(item_number, key_nr);
                item_number++;
            }
            System.out.println();
    
            // Selection works as in the keystore-protect menu: item numbers from 1 map back to key
            // numbers, and an unknown index returns without changes.
            int choice = readInputAsInt("Enter index of the key to HSM protect");
            
            Integer key_nr_to_migrate = item_index_to_key_nr.get(choice);
            if (!item_index_to_key_nr.containsKey(choice))
            {
                System.err.println("Invalid item selection");
                return;
            }
            
            keys_to_migrate.add(key_nr_to_migrate);
        }
        else
        {
            throw new XSoftwareFailure("Invalid option");
        }
        
        String hw_dek_name = readInputAsString("Enter HSM DEK alias");
        // The DEK is looked up before the confirmation, so an unknown alias is reported and thrown
        // by getHardwareDek before anything changes.
        IDek hw_dek = getHardwareDek(hw_dek_name);

        System.out.println();
        System.out.println("Note: The Certificate Manager service must be started before migration can continue\nand there must be an active connection to the HSM (either direct, or via the HSM Load Balancer).");
        int confirm = readInputAsInt("Enter '1' to continue migration");
        if (confirm != 1)
        {
            System.out.println("Migration cancelled");
            return;
        }
        
        belvidor.realtime.sdk.ipc.SecurityManager sm = null;
        TranAuditKeyStore keystore = null;
        try
        {
            sm = new belvidor.realtime.sdk.ipc.SecurityManager();

            keystore = KeyStoreManager.getInitializedDefaultTransactionKeyStore("belvidor.ks");
            
            for (Integer key_nr : keys_to_migrate)
            {
                final Key key = sm.getKey(key_nr.intValue());
                
                // Per key, the row receives its hardware values before the keystore entry is
                // deleted, and the keystore file itself is written only after every selected row
                // has been updated.
                final KeyHardwareEncResult hw_result = hardwareEncryptKey(key, hw_dek);
                // store results of HSM encryption in DB
                updateBelvidorKeyHwValues(key_nr, hw_dek_name, hw_result.hw_enc_value, hw_result.hw_iv);
                
                final String key_alias_to_delete = "BelvidorKey" + key_nr.intValue();
                keystore.deleteEntry(key_alias_to_delete);
            }
            
            // store keystore
            KeyStoreManager.commit(keystore);
            
            System.out.println();
            System.out.println("Migration complete");
            System.out.println("Note: The Certificate Manager service must be restarted for the changes to take effect.");
        }
        finally
        {
            if (sm != null) { sm.dispose(); }
            KeyStoreManager.cleanup(keystore);
        }
                
    }

    /**
     * Encrypts a key's encoded bytes under the DEK in CFB64 mode with a fresh random IV and
     * returns both as hex strings for the key's row. The algorithm tests compare the exact names
     * "AES256" and "DESede"; a key with any other name is neither refused nor aligned.
     */
    private static KeyHardwareEncResult hardwareEncryptKey(
        final Key key,
        final IDek hw_dek) throws XCrypto
    {
        byte[] encoded_key = key.getEncoded();
        
        final boolean is_aes_key = "AES256".equals(key.getAlgorithm());
        final boolean is_des_key = "DESede".equals(key.getAlgorithm());
        
        // An AES key under a DES DEK is refused. AES under AES and DES under DES pass unchanged: a
        // 32-byte AES key is already a multiple of 16 and a 24-byte 3DES key a multiple of 8. Only
        // DES under AES needs alignment, because 24 is not a multiple of 16.
        if (is_aes_key && hw_dek.isDesKey())
        {
            throw new XSoftwareFailure("Cannot encrypted a keystore AES DEK with a HSM-based DES DEK");
        }
        else if (is_des_key && hw_dek.isAesKey())
        {
            // HSM based AES needs 16 byte aligned data
            encoded_key = CryptoAlgorithm.alignData(encoded_key, 16);
        }

        final SecureRandom secure_random = new SecureRandom();
        // The IV is as long as the DEK reports its block to be and is drawn anew on every call, so
        // keys encrypted under one DEK get independent IVs.
        final byte[] iv = new byte[hw_dek.getBlockSize()];
        secure_random.nextBytes(iv);
        
        // The IV is returned beside the ciphertext because CFB decryption needs the same IV; both
        // pass through Transform.getString before hex conversion.
        final String hw_iv = Transform.fromBinToHex(Transform.getString(iv));
        final String hw_enc_value = Transform.fromBinToHex (Transform.getString (hw_dek.encrypt(
            encoded_key,
            EEncryptionMode.CFB64,
            iv)));
        
        return new KeyHardwareEncResult(hw_enc_value, hw_iv);
    } 
    
    
    /**
     * Builds a key from two hex parts typed without echo and passes it to storeKey, so it gets a
     * new key number and the same hardware choice as a generated key.
     */
    private static void menuLoadKeyInClear(CommandLineArgs clargs) throws Exception
    {
        System.out.println("---------- Load Key in Clear ------------");

        final AuditKeyStore ks =
            KeyStoreManager.getDefaultKeyStore ("belvidor.ks");
        
        FileInputStream fis = new FileInputStream(getFilename());        
        ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
        fis.close();
        
        System.out.println("Enter either the 3DES or AES key in two parts,\nwith each part needing to be entered twice for confirmation.\nNote that no feedback will be shown while the password is being entered.");
        System.out.println();

        int key_length = 0;
        // Any answer other than 1 selects AES, including invalid numbers such as 3. 48 hex
        // characters make the 24 bytes of a 3DES key; 64 make the 32 bytes of an AES-256 key.
        int key_type = readInputAsInt("Enter whether this will be a 3DES (1) or an AES (2) key");
        if (key_type == 1)
        {
            // 3DES
            key_length = 48;
        }
        else
        {
            // AES
            key_length = 64;
        }
        System.out.println();

        // with concatenation each part is only half of the full key length
        int input_key_length = key_length;

        // check key parts
        KeystoreExportPackage.KeyParts type = KeyStoreUtils.promptUserForKeyParts();
        
        // promptUserForKeyParts decides how the parts combine: concatenation halves each part (24
        // characters for 3DES, 32 for AES) and joins them; the other way keeps each part full
        // length and XORs them.
        if (KeystoreExportPackage.KeyParts.CONCATENTATION.equals(type))
        {   
            input_key_length = key_length / 2;
        }
        
        String hex_key_1 = getKeyPart("first", input_key_length);
        // A null part means getKeyPart has already printed why; the method returns without storing
        // anything, and the second part is never asked for.
        if (hex_key_1 == null)
        {
            return;
        }
        
        String hex_key_2 = getKeyPart("second", input_key_length);
        if (hex_key_2 == null)
        {
            return;
        }

        final boolean gen_aes_key = key_type == 2;
        
        byte[] keyBytes = null;
        
        if (type == KeystoreExportPackage.KeyParts.CONCATENTATION)
        {            
            // Example: for 3DES, two 24-character parts join into 48 hex characters, which become
            // 24 bytes.
            keyBytes = Transform.fromHexStringToHexData(hex_key_1 + hex_key_2);
        }
        else
        {
            // Both parts are full length here, e.g. 64 hex characters each for AES, and their XOR
            // is again 64 characters, or 32 bytes.
            String xorKeyString = Transform.xorHexStrings(hex_key_1,
                hex_key_2);
            keyBytes = Transform.fromHexStringToHexData(xorKeyString);
        }
        
        final SecretKeySpec key;
        if (gen_aes_key)
        {
            // These algorithm names are the ones storeKey and hardwareEncryptKey test for, so they
            // must stay exactly "AES256" and "DESede".
            key = new SecretKeySpec(keyBytes, "AES256");
        }
        else
        {
            key = new SecretKeySpec(keyBytes, "DESede");
        }
        
        final int key_nr = storeKey(key, clargs);
        System.out.println("Key number " + key_nr + " was stored and set as the current key.");
    }

    /**
     * Reads one key part twice through Console.readPassword, which shows no echo. It returns the
     * part only when the first entry has exactly input_length characters, all hex, and the second
     * matches it; every failure prints a reason and returns null. Without a console, such as when
     * input is redirected, it returns null at once.
     */
    private static String getKeyPart(String part_descr, int input_length)
            throws Exception {
        final Console console = System.console();
        if (console == null) {
            System.out.println(
                    "Please run this utility from a console.");
            return null;
        }

        System.out.println("Enter the " + part_descr + " key portion as " +
                input_length + " HEX characters:");
        char[] password_1 = console.readPassword();

        // readPassword gives null at end of stream, which is treated like a wrong entry. Length is
        // counted in characters, e.g. 48 for a full 3DES part.
        if (password_1 == null || password_1.length != input_length ||
                !Validator.isValidHex(String.valueOf(password_1))) {
            System.out.println(
                    "The key portion needs to be " +
                            input_length + " HEX characters.");
            return null;
        }

        System.out.println("Re-enter the " + part_descr +
                " key portion to confirm:");
        char[] password_2 = console.readPassword();

        // The comparison is exact, so hex digits that differ only in case, such as "ab" and "AB",
        // count as a mismatch.
        if (!String.valueOf(password_1).equals(String.valueOf(password_2))) {
            System.out.println("The key portions do not match.");
            return null;
        }

        return String.valueOf(password_2);
    }
    
    /**
     * Calls pki_keys_get with a NULL parameter and reads column 1 of the first row as the current
     * key number, or returns -1 when there is no row. The menus compare key numbers with it to
     * mark "[*]" and to refuse deleting the current key.
     */
    private static int getCurrentKeyNr() throws SQLException
    {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int current_key_nr = -1;

        try 
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call pki_keys_get(?)}");
            stmt.setNull(1, java.sql.Types.INTEGER);
            stmt.execute();

            rs = stmt.getResultSet();

            if (rs.next())
            {
                current_key_nr = rs.getInt(1);
            }
            
            // Commit happens inside try; an SQLException skips it and propagates to the caller
            // once finally has released the resources.
            JdbcManager.commit(cn, stmt, rs);
        } 
        finally 
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        
        return current_key_nr;        
    }

    
    /**
     * Generates a new key with the named provider for one of two algorithm names and hands it to
     * storeKey, which decides on hardware protection and returns the key number. Any other
     * algorithm string throws before a key is made.
     */
    private static void menuGenerateKey(String algorithm, CommandLineArgs clargs) throws Exception
    {
        System.out.println("---------- Generate Key ------------");
        
        final AuditKeyStore ks =
            KeyStoreManager.getDefaultKeyStore ("belvidor.ks");
        
        //  load keystore
        FileInputStream fis = new FileInputStream(getFilename());        
        ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
        fis.close();
        
        KeyGenerator keyGen = null;
        
        int key_nr = -1;

        final SecretKey key;
        
        String alias = null;
        if (algorithm.equals("AES256"))
        {
            keyGen =  KeyGenerator.getInstance("AES256", "IAIK");
        }
        else if (algorithm.equals("DESede"))
        {
            keyGen =  KeyGenerator.getInstance("DESede", "IAIK");
        }
        else
        {
            throw new XSoftwareFailure("Invalid algorithm: " + algorithm);
        }

        // The key number is assigned by the database insert inside storeKey, not chosen here.
        key = keyGen.generateKey();
        
        key_nr = storeKey(key, clargs);
        alias = "BelvidorKey" + key_nr;

        System.out.println("Key number " + key_nr + " was generated and set as the current key.\n");
        System.out.println("Note:\n" +
                "1. If Transaction Manager is configured to perform hotcard checking\n" +
                "   as well as protect hotcard PANs, the Hotcard Migration Utility should\n" +
                "   be run. Otherwise, hotcard checking will cease to function correctly.\n" +
                "2. If Transaction Manager is configured to protect BINs, these need to be\n" +
                "   migrated to the new key before the console can be used to search for\n" +
                "   specific BINs.\n" +
                "Refer to the Realtime Framework User Guide for more information.");
    }
    
    /**
     * Store a key.
     * If clargs includes argument hw_enc_key_name then the value of that argument is used as the name of
     * the DEK to encrypt the generated key with. If no arguments were given then the
     * user is prompted whether to encrypt the key under a hardware-based DEK and, if so, for its name.
     * If 'No' is entered then the generated key will not be hardware encrypted.
     *
     * @param key
     * @return The number of the stored key. 
     * @throws Exception
     */    
    private static int storeKey(SecretKey key, CommandLineArgs clargs) throws Exception
    {
        // Prompts appear only when the program started with no arguments. With any arguments, such
        // as "-g", the hw_enc_key_name argument alone decides, and without it the key stays in the
        // software keystore.
        final boolean show_prompts = (clargs.getOriginalArgs() == null || clargs.getOriginalArgs().length == 0);
        
        final boolean is_aes_key = "AES256".equals(key.getAlgorithm());
        // The check value is computed from the clear key before any hardware encryption and saved
        // in the key's row.
        final String check_value = generateCheckValue(key); 
        String hw_dek_name = null;
        IDek hw_dek = null;
        // The default result of two nulls means a software-held key writes NULL hardware values
        // into its row.
        KeyHardwareEncResult hw_result = new KeyHardwareEncResult(null, null);
        
        int hw_encrypt_key = NO;
        if (show_prompts)
        {
            System.out.println("Encrypt key under a HSM-based Data Encryption Key (DEK)?");
            String[] options =
                new String[]
                    {
                        "1) Yes",
                        "2) No"
                    };
            printOptions(options);
            // Any answer other than 1 leaves hw_encrypt_key unequal to YES, so the key goes to the
            // software keystore.
            hw_encrypt_key = readInputAsInt("Select an option above");
        }
        else if (clargs.containsNamedArg(HW_KEY_NAME_PARAM))
        {
            hw_encrypt_key = YES;
        }
        
        if (hw_encrypt_key == YES)
        {
            if (show_prompts)
            {
                hw_dek_name = readInputAsString("Enter hardware DEK alias");
            }
            else
            {
                hw_dek_name = clargs.getNamedArgAsString(HW_KEY_NAME_PARAM, null);
            }
            
            // An unknown DEK alias throws here, before the row is inserted, so a failed lookup
            // leaves no row behind.
            hw_dek = getHardwareDek(hw_dek_name);
            hw_result = hardwareEncryptKey(key, hw_dek);
        }

        // store the key metadata in DB
        final Timestamp currentDate = new Timestamp(System.currentTimeMillis());
        // The database row is created first because the key number it returns forms the keystore
        // alias "BelvidorKey<n>".
        final int key_nr = storeKey(currentDate, 
            check_value,
            is_aes_key,
            hw_dek_name,
            hw_result.hw_enc_value,
            hw_result.hw_iv
            );
        
        // hw_dek is non-null just when hardware encryption ran; such a key exists only as
        // ciphertext in its row and gets no keystore entry.
        if (hw_dek == null)
        {
            // key is not hardware encrypted, so store in SW keystore as per normal
            final AuditKeyStore ks =
                KeyStoreManager.getDefaultKeyStore ("belvidor.ks");
            
            //  load keystore
            FileInputStream fis = new FileInputStream(getFilename());        
            // The keystore is reloaded from the file here, not taken from the caller's instance,
            // and then rewritten whole to the same path under the main password.
            ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
            fis.close();
    
            // The alias is the prefix followed by digits, the pattern chooseDataEncryptionKeyAlias
            // lists for export.
            ks.setKeyEntry("BelvidorKey" + key_nr, key, KeyStoreManager.getMainKeyStorePassword(), null);
            
            // store keystore
            FileOutputStream fos = new FileOutputStream(getFilename());
            ks.store(fos, KeyStoreManager.getMainKeyStorePassword());
            fos.close();
        }
        
        return key_nr;
    } 
    
    /**
     * Creates one salt entry, an AES256 secret key under its own alias, and does nothing when that
     * alias already holds a key. Unlike data keys, the salt gets no database row.
     */
    private static void generateSalt() throws Exception
    {
        System.out.println("---------- Generating salt ------------");
        
        final AuditKeyStore ks =
            KeyStoreManager.getDefaultKeyStore ("belvidor.ks");
        
        //  load keystore
        FileInputStream fis = new FileInputStream(getFilename());        
        ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
        fis.close();
        
        // Only a null result, meaning no key under that alias, lets generation go ahead.
        if (null != ks.getKey("BelvidorHashSalt", KeyStoreManager.getMainKeyStorePassword()))
        {
            System.out.println("Salt already exists so no action will be taken.");
            return;
        }
        
        KeyGenerator keyGen =  KeyGenerator.getInstance("AES256", "IAIK");

        final SecretKey key = keyGen.generateKey();

        ks.setKeyEntry("BelvidorHashSalt", key, KeyStoreManager.getMainKeyStorePassword(), null);

        // store keystore
        FileOutputStream fos = new FileOutputStream(getFilename());
        ks.store(fos, KeyStoreManager.getMainKeyStorePassword());

        fos.close();

        System.out.println("Salt was generated and stored.");
    } 
    
    /**
     * Sets a key row's three hardware columns through pki_keys_upd_hw; passing nulls, as the
     * keystore-protect menu does, clears them. It uses getRealtimeConnection, unlike the insert
     * and lookup, which use the default connection.
     */
    private static void updateBelvidorKeyHwValues(
        int key_nr, 
        String hw_encryption_key,
        String hw_encrypted_value,
        String hw_iv) throws Exception
    {
        Connection cn = null;
        CallableStatement stmt = null;
        
        try 
        {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call pki_keys_upd_hw(?, ?, ?, ?)}");
            stmt.setInt(1, key_nr);
            stmt.setString(2, hw_encryption_key);
            stmt.setString(3, hw_encrypted_value);
            stmt.setString(4, hw_iv);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        } 
        finally 
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Inserts the row through pki_keys_new and returns the key number the procedure writes into
     * output parameter 4; is_aes goes in as 1 or 0. A returned -1 raises RuntimeException after
     * resources are released.
     */
    private static int storeKey(Timestamp creation, 
        String check_value, 
        boolean is_aes, 
        String hw_encryption_key,
        String hw_encrypted_value,
        String hw_iv) throws Exception
    {
        Connection cn = null;
        CallableStatement stmt = null;
        int key_nr = -1;
        
        try 
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call pki_keys_new(?,?,?,?,?,?,?)}");
            stmt.setTimestamp(1, creation);
            stmt.setString(2, check_value);
            stmt.setInt(3, is_aes ? 1 : 0);
            // Parameter 4 is the only output; it must be registered before execute so getInt can
            // read it afterwards.
            stmt.registerOutParameter(4, java.sql.Types.INTEGER);
            stmt.setString(5, hw_encryption_key);
            stmt.setString(6, hw_encrypted_value);
            stmt.setString(7, hw_iv);
            stmt.execute();
            key_nr = stmt.getInt(4);            
            JdbcManager.commit(cn, stmt);
        } 
        finally 
        {
            JdbcManager.cleanup(cn, stmt);
        }

        if (key_nr == -1)
        {
            throw new RuntimeException("Key not found!");
        }

        return key_nr;
    }
    
    /**
     * Only aliases starting with the key prefix have a row; any other alias, such as the salt, is
     * ignored here, so the caller removes just its keystore entry.
     */
    static void removeKeyFromDB(String key_alias) throws SQLException
    {
        if (key_alias.startsWith("BelvidorKey"))
        {
            removeKeyFromDB(KeyStoreUtils.getKeyNr(key_alias));
        }
    }
    
    /**
     * Deletes the row for one key number through pki_keys_delete on the realtime connection and
     * commits.
     */
    private static void removeKeyFromDB(int key_nr) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        
        try 
        {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call pki_keys_delete(?)}");
            stmt.setInt(1, key_nr);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        } 
        finally 
        {
            JdbcManager.cleanup(cn, stmt);
        }        
    }

    
    /**
     * Generates the check value of a key.
     * @param key
     * @return The last six hex characters of the key's encryption of a zero block.
     * @throws Exception
     */
    private static String generateCheckValue(Key key) throws Exception
    {
        // encrypt null value
        final byte[] bytes = {0x00};

        final SecureRandom secure_random = new SecureRandom ();

        // ECB with NoPadding accepts only whole blocks, so the single zero byte is passed through
        // alignData to the cipher's block size before encryption. The last six hex characters are
        // the last three ciphertext bytes; for 3DES, with 8-byte blocks, 16 hex characters come
        // out and 6 are kept.
        final Cipher cipher = Cipher.getInstance (key.getAlgorithm () + "/ECB/NoPadding", "IAIK");
        cipher.init (Cipher.ENCRYPT_MODE, key, secure_random);
        final byte[] encrypted = cipher.doFinal (CryptoAlgorithm.alignData(bytes, cipher.getBlockSize()));
        final String hex = Convert.toStringHex(encrypted);
        // return last six only
        return hex.substring(hex.length() - 6);
    }

    /**
     * Lists the keystore's data key aliases with creation dates for export and returns the chosen
     * alias, or null when Exit is picked.
     */
    private static String chooseDataEncryptionKeyAlias() throws Exception
    {
        int count = 0;
        int alias_key = 0;
        
        final AuditKeyStore ks =
            KeyStoreManager.getDefaultKeyStore ("belvidor.ks");
        
        //  load keystore
        FileInputStream fis = new FileInputStream(getFilename());        
        ks.load(fis, KeyStoreManager.getMainKeyStorePassword());
        fis.close();  

        printSubHeader();
        
        Enumeration<String> en = ks.aliases();
        
        ArrayList<String> alias_list = new ArrayList<String>();
        Map<Integer, String> alias_table = new HashMap<Integer, String>();
        
        while (en.hasMoreElements())
        {
            alias_list.add(en.nextElement());
        }
        // Aliases are sorted as strings, so "BelvidorKey10" lists before "BelvidorKey2".
        Collections.sort(alias_list);
        
        for (String alias_name : alias_list)
        {
            // Only the prefix followed by digits qualifies; the salt alias and other entries never
            // appear in this list.
            if (alias_name.matches("BelvidorKey" + "[0-9]+"))
            {
                // Post-increment stores the entry under a 0-based number and prints count already
                // raised by one, e.g. the first match is stored at 0 and printed as "1.".
                alias_table.put(count++, alias_name);
                System.out.println(count + ".\t" + alias_table.get(count-1) 
                    + "\t\t" + ks.getCreationDate(alias_name).toString());
            }
        }

        // After the loop count equals the number of listed aliases, so this increment gives Exit
        // the next number: 3 keys make Exit 4, no keys make it 1.
        count++;
        System.out.println(count + ". Exit");
        System.out.println();
        
        alias_key = readInputAsInt("Please enter the number of the alias to be exported");

        if (alias_key == count)
        {
            return null;
        }

        // Table keys are 0-based, so selection n looks up n-1; any number neither listed nor Exit,
        // including 0 and negatives, asks again.
        while (!alias_table.containsKey(alias_key - 1))
        {
            alias_key = readInputAsInt("The selected alias is not present in the keystore. Please choose again");

            if (alias_key == count)
            {
                return null;
            }
        }

        return alias_table.get(alias_key - 1);
    }

    /**
     * Pairs an alias with a creation date and orders by date only; two keys created at the same
     * instant compare equal whatever their aliases.
     */
    private static class KeyInfo implements Comparable<KeyInfo>
    {
        private String alias = null;
        private Date creation_date = null;
        
        public KeyInfo(String alias, Date creation_date)
        {
            this.alias = alias;
            this.creation_date = creation_date;
        }

        @Override
        public int compareTo(KeyInfo another_instance)
        {
            Date another_key_date = another_instance.getCreationDate();

            if(this.creation_date.compareTo(another_key_date) < 0)
            {
                return - 1;
            }

            if(this.creation_date.compareTo(another_key_date) > 0)
            {
                return 1;
            }

            return 0;
        }

        public String getAlias()
        {
            return alias;
        }
        
        public Date getCreationDate()
        {
            return creation_date;
        }
    }
    
    /**
     * Builds and prints the numbered list for the delete menu and returns a map from 1-based item
     * number to alias; Exit is printed as the next number. Returns null when there is nothing to
     * list.
     */
    private static Hashtable<Integer, String> mapAndDisplayRealtimeKeys(TranAuditKeyStore keystore, String prefixToDisplay) throws Exception
    {
        Hashtable<Integer, String> key_map = new Hashtable<Integer, String>();

        ArrayList<String> aliases = Collections.list(keystore.aliases());

        // The prefix goes into the regex unquoted, and the pattern accepts any alias that starts
        // with it.
        Pattern belvidor_key_entry_pattern = Pattern.compile("^(" + prefixToDisplay + ").*$");
        ArrayList<String> belvidor_aliases = new ArrayList<String>();
        // The two lists are filled together, so index i in each belongs to the same key.
        ArrayList<Date> pos_alias_dates = new ArrayList<>();
        
        for (String alias : aliases)
        {
            // Only secret key entries count; certificate or private key entries with a matching
            // alias are skipped.
            if (keystore.entryInstanceOf(alias, KeyStore.SecretKeyEntry.class)
                && belvidor_key_entry_pattern.matcher(alias).matches())
            {
                belvidor_aliases.add(alias);
                pos_alias_dates.add(keystore.getCreationDate(alias));
            }
        }
        
        // For the data key prefix, database-only hardware keys are added so they can be deleted
        // too; any other prefix lists keystore entries only.
        if ("BelvidorKey".equals(prefixToDisplay))
        {
            // hardware protected keys are held in the database only, not in the keystore
            Set<KeyStoreUtils.KeyInfo> wrappers = KeyStoreUtils
                .loadAllBelvidorKeysFromDb(KeyStoreUtils.LoadType.LOAD_HW_ONLY);
            wrappers.forEach(wrapper -> {
                belvidor_aliases.add(wrapper.alias);
                pos_alias_dates.add(wrapper.creation_date);
            });
        }
        
        if (belvidor_aliases.isEmpty())
        {
            System.out.println(" There are no key entries available for deletion.");
            return null;
        }
        else
        {
            KeyStoreUtils.KeyInfo[] keys = new KeyStoreUtils.KeyInfo[belvidor_aliases.size()];

            for (int i = 0; i < belvidor_aliases.size(); i++)
            {
                // Only alias and date are supplied; the remaining constructor arguments are null
                // because sorting and printing use nothing else.
                keys[i] = new KeyStoreUtils.KeyInfo(belvidor_aliases.get(i), pos_alias_dates.get(i), null, null, null);
            }

            // Sorting happens before numbering, so the printed numbers are the same ones stored as
            // keys in key_map.
            Arrays.sort(keys);
            int i = 0;
            
            for (int j = 0; j < keys.length; j++)
            {
                i++;
                final String keyAlias = keys[j].getAlias();

                key_map.put(i, keyAlias);
                
                // The current key number is fetched from the database on each pass and compared
                // with the number taken from the alias to decide on the " [*]" mark.
                int current_key_nr = getCurrentKeyNr();
                if (KeyStoreUtils.getKeyNr(keyAlias) == current_key_nr)
                {
                    System.out.println(i + ".\t" + keys[j].getAlias() + " [*]\t" + keys[j].getCreationDate().toString());
                }
                else
                {
                    System.out.println(i + ".\t" + keys[j].getAlias() + "\t\t" + keys[j].getCreationDate().toString());
                }
            }

            // i equals keys.length here, so Exit is keys.length + 1, the value menuDeleteKey
            // computes as map.size() + 1.
            System.out.println(i + 1 + ".\tExit");
        }
        
        return key_map;
    }
    
    /**
     * Exports one chosen data key into a package file: the working directory is cleared, an alias
     * and file name are asked for, and a password is entered as hex parts before the key is
     * written and packaged.
     */
    private static void menuExportKey() throws Exception
    {
        KeyStoreUtils.clearWorkingDirectory();
        System.out.println("---------- Export Key ------------");
        String alias =  chooseDataEncryptionKeyAlias();
        if( alias !=null )
        {
            System.out.println();
            String export_name = KeyStoreUtils.inputKepFilename( true, null );
            System.out.println();
            // The password is entered as double-length hex in XOR parts; when it comes back null
            // nothing is exported.
            String password = KeyStoreUtils.inputSecureHex(KeyStoreUtils.SecureHexLength.DOUBLE_LENGTH, KeyStoreUtils.SecureHexType.PASSWORD, KeystoreExportPackage.KeyParts.XOR );

            if( password != null )
            {
                try
                {
                    // The package is assembled in the working directory cleared at the start of
                    // this method, then packed into the named file.
                    KeystoreExportPackage kep = new KeystoreExportPackage( KeyStoreUtils.WORKING_DIR );

                    Map<String, Integer> keys = new HashMap<String, Integer>();
                    // 2: protected data encryption key subtype
                    keys.put( alias, 2 );
                    KeyStoreUtils.exportKeys( keys, password, kep );

                    KeyStoreUtils.packageKepFile( export_name, kep );
                }
                catch( Exception e )
                {
                    System.out.println( "Could not export key: " + e.getMessage() );
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads a package file, keeps only its protected data encryption keys, lists them for
     * confirmation and imports them into the existing keystore.
     */
    private static void menuImportKeys() throws Exception
    {
        try
        {
            System.out.println("---------- Import Keys ------------");

            String import_direcory = KeyStoreUtils.inputKepDirectory();
            String import_filename = KeyStoreUtils.inputKepFilename( false, import_direcory );

            // extract the kep file into working directory
            KeyStoreUtils.clearWorkingDirectory();
            // The path is directory, separator, name and ".kep", e.g. directory "/tmp" with name
            // "keys" reads "/tmp/keys.kep".
            KeystoreExportPackage kep = KeystoreExportPackage.read( import_direcory + File.separator + import_filename + ".kep", KeyStoreUtils.WORKING_DIR );

            System.out.println();
            // The way the password parts combine is taken from the package, so they are entered as
            // they were chosen at export.
            String password = KeyStoreUtils.inputSecureHex(
                    KeyStoreUtils.SecureHexLength.DOUBLE_LENGTH,
                    KeyStoreUtils.SecureHexType.PASSWORD,
                    kep.getKeyPartsType() );

            if( password != null )
            {
                Map<String, Integer> keys = new HashMap<String, Integer>();

                // select the protected data encryption keys (type 1, subtype 2)
                for ( KeystoreExportPackage.MetadataEntry entry : kep.metadata )
                {
                    if( entry.isType(1) &&
                        entry.isSubtype(2) )
                    {
                        // The map value 2 is the same subtype number the export menu writes.
                        keys.put( entry.alias, 2 );
                    }
                }

                if( keys.isEmpty() )
                {
                    System.out.println("The Keystore Export Package does not contain" +
                            "any Data Encryption Keys");
                    return;
                }

                System.out.println("The following keys will be imported:");
                for ( String next_key : keys.keySet() )
                {
                    System.out.println( "\t" + next_key );
                }
                // Only "y" in either case continues; "yes" or an empty line, which reads as null,
                // aborts.
                String continue_import = readInputAsString("Please enter 'y' to continue or 'n' to abort.");
                if( !"y".equalsIgnoreCase(continue_import) )
                {
                    return;
                }


                // Import the keys into the existing keystore.
                KeyStoreUtils.importKeys(keys, password, kep, true);

                System.out.println("The selected keys have been imported succesfully into the existing keystore.");
            }
        }
        catch( Exception e )
        {
            // Any exception, including one raised while reading the package, is printed and not
            // rethrown.
            System.out.println( "Could not import keys: " + e.getMessage() );
            e.printStackTrace();
        }
    }

    /**
     * Lists keys matching the prefix and deletes one chosen non-current key after a yes/no
     * confirmation, removing its row and any keystore entry, then committing the keystore.
     */
    private static void menuDeleteKey(String prefixToDelete) throws Exception
    {
        TranAuditKeyStore keystore = 
            KeyStoreManager.getInitializedDefaultTransactionKeyStore ("belvidor.ks");
        
        int menu_option_selection;
        boolean do_listing = true;
        boolean reselection = false;
        
        printSubHeader();
        // A null map means nothing was listed; the try then does nothing and finally releases the
        // keystore.
        Hashtable<Integer, String> map = mapAndDisplayRealtimeKeys(keystore, prefixToDelete);

        String key_alias_delete = null;

        try
        {
            if (map != null)
            {
                System.out.println("\n Note: Data dependencies will not be checked when deleting key entries.\n Ensure there is no data dependent on a key before it is removed.\n Refer to the Realtime Framework User Guide for more information.\n");
                System.out.println();
                System.out.println("* - indicates current key, and cannot be deleted.");
                while (do_listing == true)
                {
                    menu_option_selection = -1;

                    if (reselection == false)
                    {
                        menu_option_selection = readInputAsInt("Enter selection");
                    }

                    else
                    {
                        System.out.println();
                        menu_option_selection = readInputAsInt("Enter a new selection");
                    }

                    // Valid answers are 1..map.size()+1; the last one is Exit and returns through
                    // finally without a commit.
                    while (menu_option_selection < 1 || menu_option_selection > map.size() + 1)
                    {
                        menu_option_selection = readInputAsInt("Enter selection (1 - " + (map.size() + 1) + ")");
                    }

                    if (menu_option_selection == map.size() + 1)
                    {
                        return;
                    }
                    else
                    {
                        key_alias_delete = map.get(menu_option_selection);
                        
                        int current_key_nr = getCurrentKeyNr();
                        // The current key is refused and the loop asks for a new selection.
                        if (KeyStoreUtils.getKeyNr(key_alias_delete) == current_key_nr)
                        {
                            System.out.println("The active key cannot be deleted.");
                            reselection = true;
                        }
                        else
                        {
                            String input = readInputAsString("You are about to permanently delete the key with alias \"" + key_alias_delete + "\"  \n Do you wish to continue? (Y/N) ");

                            // Only "y" or "yes" in any case proceed; an empty line gives null and
                            // counts as no.
                            if (input != null && (input.equalsIgnoreCase("y") || input.equalsIgnoreCase("yes")))
                            {
                                // The row is removed before the keystore entry. A hardware key has
                                // no keystore alias, so only its row goes, yet the keystore is
                                // still committed.
                                removeKeyFromDB(key_alias_delete);
                                
                                // remove entry from keystore
                                if (keystore.containsAlias(key_alias_delete))
                                {
                                    keystore.deleteEntry(key_alias_delete);
                                }
                                
                                System.out.println("The Realtime key with alias " + "\"" + key_alias_delete + "\"" + " was successfully deleted.");
                                
                                KeyStoreManager.commit(keystore);
                                do_listing = false;
                            }

                            else
                            {
                                reselection = true;
                            }
                        }
                    }
                }
            }
        }
        catch (KeyStoreException e)
        {
            System.out.println(" An error occurred whilst attempting to delete the key with alias \"" + key_alias_delete + "\". Please check the Event Log for more information.");
        }
        finally
        {
            KeyStoreManager.cleanup(keystore);
        }
    }

    /**
     * Prints the options numbered from 1 and returns the first answer within 1..options.length,
     * asking again after any answer outside that range.
     */
    private static int displayOptions(String msg, String[] options)
    {
        printSeparator();
        System.out.println(msg);
        System.out.println();
        System.out.println("Available options:");
        System.out.println();

        for (int i = 0; i < options.length; i++)
        {
            System.out.println((i+1) + ". " + options[i]);
        }
        System.out.println();

        int selection = readInputAsInt("Enter selection");
        while (selection < 1 || selection > options.length)
        {
            selection = readInputAsInt("Enter selection (1 - " + options.length + ")");
        }

        return selection;
    }
    
    /**
     * Asks until the input parses as an int. An empty line reads as null, so Integer.valueOf
     * throws NumberFormatException and the prompt repeats; the suffix is added only once.
     * Surrounding spaces, as in " 3", also fail.
     */
    private static int readInputAsInt(String prompt)
    {
        boolean success = false;
        int value = 0;
        while (!success)
        {
            try
            {
                value = (Integer.valueOf(readInputAsString(prompt)));
                success = true;
            }
            catch (NumberFormatException e)
            {
                if (!prompt.endsWith("(integer required)"))
                { 
                    prompt += " (integer required)"; 
                }
            }
        }

        return value;
    }
    
    /**
     * Reads raw bytes from System.in up to a newline, dropping CR and LF and casting each byte to
     * char, so multi-byte characters are not decoded. An empty line returns null.
     */
    private static String readInputAsString(String prompt)
    {
        System.out.print("" + prompt + ": ");
        StringBuffer sb = new StringBuffer();        
        int c = 1;

        do
        {
            try
            {
                // End of stream returns -1, after which no further input can arrive; a last line
                // without a newline is still returned.
                c = System.in.read();
            }
            catch (IOException e)
            {
            }
            if (c == -1)
            {
                if (sb.length() == 0)
                {
                    // End of input with nothing read throws instead of returning null, which stops
                    // readInputAsInt from asking again forever.
                    throw new IllegalStateException("End of input reached");
                }
                break;
            }
            if (c != '\r' && c != '\n')
            {
                sb.append((char) c);
            }
        }
        while (c != '\n');
        
        if (sb.length() == 0)
        {
            return null;
        }
        else
        {
            return sb.toString();
        }
    }
    
    /**
     * Looks up the DEK by alias in the static crypto configuration; an unknown alias is printed to
     * stderr and the exception rethrown to the caller.
     */
    private static IDek getHardwareDek(final String alias) throws XCrypto
    {
        try
        {
            return CryptoManager.getStaticConfiguration().getIDek(alias);
        }
        catch (XKeyUnknown e)
        {
            System.err.println("No such key named '" + alias + "' found.");
            throw e;
        }
    }
    
    private static void printOptions(String[] options)
    {
        for (String option : options)
        {
            System.out.println(option);
        }
        System.out.println();
    }
    
    private static void printHeader()
    {
        System.out.println();
        System.out.println("=============================================================================");
        System.out.println("Belvidor Realtime Framework Security Utils");
        System.out.println("=============================================================================");
        System.out.println();
    }
    
    private static void printSubHeader()
    {
        System.out.println();
        System.out.println("------------------------ Keys currently in the system: ----------------------");
        System.out.println();
        System.out.println("=============================================================================");
        System.out.println("\tKey alias:   \t\tDate of creation/update:");
        System.out.println("=============================================================================");
    }
    
    private static void printSeparator()
    {
        System.out.println();
        System.out.println("---------------------------------------------------------------------------");
        System.out.println();
    }

    /**
     * Every keystore load and store in this class uses this path.
     */
    public static String getFilename() 
    {
        return KeyStoreManager.getBelvidorKeyStorePathAndName();
    }
    
    /**
     * Holds the hex ciphertext and hex IV from hardwareEncryptKey; storeKey starts from an
     * instance holding two nulls for keys kept in the keystore.
     */
    private static class KeyHardwareEncResult
    {
        private String hw_enc_value;
        private String hw_iv;
        
        public KeyHardwareEncResult(final String hw_enc_value, final String hw_iv)
        {
            this.hw_enc_value = hw_enc_value;
            this.hw_iv = hw_iv;
        }
    }
    
}
