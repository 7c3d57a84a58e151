/*
 * Command-line utility that copies each row of tm_hotcards into one of two tables, tm_hotcards_1
 * or tm_hotcards_2, with the PAN either encrypted (-migrate) or decrypted and encrypted again
 * (-rotatekey), and calls tm_hotcards_switch when at least one PAN changed. main checks the
 * arguments, checks that the key the database marks active matches the key number the
 * SecurityManager reports, loads system properties, and proceeds only when hotcard PAN protection
 * is enabled. Both options share one sequence: clean the shadow table, choose the target table
 * from tm_hotcards_lock, run processHotcards, switch tables if num_hotcards_processed is above
 * zero, then clean again. Progress goes to the console, to an audit procedure and to the event
 * recorder. The event recorder entries use process and phase contexts held in static fields, so
 * the record methods must run in the order started, batch started and finished pairs, then
 * finished or exception.
 */
package belvidor.realtime.apps.tranmgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseDetailContext;
import belvidor.realtime.sdk.eventrecorder.events.DataMigrationError;
import belvidor.realtime.sdk.eventrecorder.events.DataMigrationSuccess;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseStarted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessStarted;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.SQLExceptionHandler;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.convert.Format;

/**
 * All state lives in static fields, so one JVM run performs one operation, and
 * num_hotcards_processed only ever grows during that run.
 */
public class HotcardMigration {

    /**
     * Created lazily by getSecurityManager and released by closeSecurityManager. getEncryptedPan,
     * reEncryptPan and the duplicate handler read this field directly, so getSecurityManager must
     * run before processHotcards does; performPreOperationValidation and main both call it first.
     */
    private static SecurityManager security_manager = null;
    /**
     * Set once by recordMigrationStarted and passed in every later event, so all events of one run
     * share the same process and entity contexts.
     */
    private static ProcessEntityContext entity_context = null;
    private static ProcessContext process_context = null;
    /**
     * Replaced for the start phase, for each batch and for the completion phase.
     * recordBatchFinished attaches its detail to whichever phase recordBatchStarted opened last.
     */
    private static ProcessPhaseContext phase_context = null;
    /**
     * Running total of changed rows over all closed batches, added to in recordBatchFinished. Both
     * operation methods switch tables only when this is above zero.
     */
    private static int num_hotcards_processed = 0;
    /**
     * Filled by retrieveCurrentKeyDetails from the first row of pki_keys_get, and compared with
     * the SecurityManager's key number. It stays -1 until a row is found.
     */
    private static int current_key_nr = -1;
    private static Timestamp current_key_timestamp = null;

    /**
     * Set from the named argument silent in validArguments. When true, the key details and the y/n
     * prompt are skipped, but every other check still runs.
     */
    private static boolean silent = false;

    private static final String PROCESS_NAME = "Data Migration";
    /**
     * Filled with the table name and the column list to label the entity context, giving
     * "tm_hotcards (Columns: pan)".
     */
    private static final String PROCESS_DESCRIPTION = "%s (Columns: %s)";
    private static final String PHASE_NAME = "Data Migration Batch";
    private static final String PHASE_DETAIL_NEW_MIGRATION = "A new data migration was started.";
    private static final String PHASE_DETAIL_BATCH = "Migrating batch of rows.";
    /**
     * Filled with one batch's changed-row count, not with the running total.
     */
    private static final String MIGRATION_SUCCESS = "Migration completed successfully. Processed %s rows.";

    /**
     * Number of inserted rows, duplicates excluded, between commits on the insert connection. Each
     * such commit also closes one batch phase in the event log.
     */
    private static final int COMMIT_COUNT = 10000;

    /**
     * Selects how processHotcards derives the stored PAN. Each constant carries the named argument
     * that picks it on the command line.
     */
    private enum PCIMigrationOption {
        MIGRATE("migrate"), ROTATE_KEY("rotatekey");

        private String cmdline_arg;

        PCIMigrationOption(String cmdline_arg) {
            this.cmdline_arg = cmdline_arg;
        }

        public String getCmdLineArg() {
            return cmdline_arg;
        }
    };

    /**
     * Returns the same instance until closeSecurityManager clears the field. A failed construction
     * leaves the field null and rethrows, so a later call tries again.
     */
    private static synchronized SecurityManager getSecurityManager() throws Exception {
        if (security_manager == null) {
            try {
                security_manager = new SecurityManager();
            } catch (Exception e) {
                // let the exception propagate to the caller
                throw e;
            }
        }

        return security_manager;
    }

    /**
     * Writes one row through dm_at_log on the default connection, not the realtime one, labelled
     * "(data migration: tm_hotcards)". SQL errors go to the event recorder instead of being
     * thrown, so a failing audit write does not stop the migration.
     */
    private static void recordAuditEntry(String message) {
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call dm_at_log (?,?)}");
            stmt.setString(1, String.format("(data migration: %s)", "tm_hotcards"));
            stmt.setString(2, message);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        } catch (SQLException e) {
            EventRecorder.recordEvent(e);
        } finally {
            try {
                JdbcManager.cleanup(cn, stmt);
            } catch (SQLException e1) {
                EventRecorder.recordEvent(e1);
            }
        }
    }

    /**
     * Opens the process in the event log and records a complete start phase: phase started,
     * success detail, phase completed. It must run before any other record method because it sets
     * the contexts they reuse.
     */
    private static void recordMigrationStarted() {
        // Log the type of data being migrated
        process_context = new ProcessContext(PROCESS_NAME);
        entity_context = new ProcessEntityContext(String.format(PROCESS_DESCRIPTION, "tm_hotcards", "pan"));
        EventRecorder.recordEvent(new ProcessLogProcessStarted(new AContext[] { process_context, entity_context }));

        String description = PHASE_DETAIL_NEW_MIGRATION;
        phase_context = new ProcessPhaseContext(
                "Data Migration Started",
                description);
        EventRecorder.recordEvent(new ProcessLogPhaseStarted(new AContext[] { process_context, entity_context, phase_context }));
        ProcessPhaseDetailContext process_ph_det_ctx = new ProcessPhaseDetailContext(description, null);
        EventRecorder.recordEvent(new DataMigrationSuccess(new AContext[] { process_context, entity_context, phase_context, process_ph_det_ctx }));
        EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[] { process_context, entity_context }));
    }

    /**
     * The text depends on the running total: 25000 gives "Migration of 25000 rows completed." and
     * 0 gives "No rows were migrated.". After logging that final phase, the process itself is
     * closed.
     */
    private static void recordMigrationFinished() {
        String description = (num_hotcards_processed > 0) ? "Migration of " + num_hotcards_processed + " rows completed." : "No rows were migrated.";
        phase_context = new ProcessPhaseContext("Data Migration Completed", description);
        EventRecorder.recordEvent(new ProcessLogPhaseStarted(new AContext[] { process_context, entity_context, phase_context }));
        ProcessPhaseDetailContext process_ph_det_ctx = new ProcessPhaseDetailContext(description, null);
        EventRecorder.recordEvent(new DataMigrationSuccess(new AContext[] { process_context, entity_context, phase_context, process_ph_det_ctx }));
        EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[] { process_context, entity_context }));
        EventRecorder.recordEvent(new ProcessLogProcessCompleted(new AContext[] { process_context, entity_context }));
        System.out.println(String.format("Migration finished. Migrated %s rows.", num_hotcards_processed));
    }

    /**
     * Opens a batch phase. The matching recordBatchFinished adds its count to the total and closes
     * the phase.
     */
    private static void recordBatchStarted() {
        phase_context = new ProcessPhaseContext(PHASE_NAME, PHASE_DETAIL_BATCH);
        EventRecorder.recordEvent(new ProcessLogPhaseStarted(new AContext[] { process_context, entity_context, phase_context }));
    }

    /**
     * Adds count to the running total before logging it, so the total covers every batch closed so
     * far.
     */
    private static void recordBatchFinished(int count) {
        num_hotcards_processed += count;

        ProcessPhaseDetailContext process_ph_det_ctx = new ProcessPhaseDetailContext(String.format(MIGRATION_SUCCESS, count), null);
        EventRecorder.recordEvent(new DataMigrationSuccess(new AContext[] { process_context, entity_context, phase_context, process_ph_det_ctx }));
        EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[] { process_context, entity_context }));
    }

    private static void recordException(Throwable throwable) {
        // The detail joins the exception message and the trace from Format.toStackBackTrace. It
        // goes in as the second context argument, with the first left null.
        String exception_detail = String.format("Exception: %s\n%s", throwable.getMessage(), Format.toStackBackTrace(throwable));

        // record that there was an exception during data migration
        ProcessPhaseDetailContext process_ph_det_ctx = new ProcessPhaseDetailContext(null, exception_detail);
        // After the error event, both the current phase and the whole process are closed.
        // processHotcards calls this method just before rethrowing.
        EventRecorder.recordEvent(new DataMigrationError(new AContext[] { process_context, entity_context, process_ph_det_ctx }));
        EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[] { process_context, entity_context }));
        EventRecorder.recordEvent(new ProcessLogProcessCompleted(new AContext[] { process_context, entity_context }));
    }

    private static void printUsage(String err) {
        System.out.println(err);
        System.out.println();
        System.out.println("Usage: postjava belvidor.realtime.apps.tranmgr.HotcardMigration [-migrate | -rotatekey]\n\n");
        System.out.println("where:\n");
        System.out.println("  -migrate      The current, clear hotcard PANs in the database will be encrypted.");
        System.out.println("  -rotatekey    The current, encrypted hotcard PANs in the database will be re-encrypted under the new PAN encryption key.");
    }

    private static void printMigrateHeader() {
        System.out.println("=============================================================================");
        System.out.println("Hotcard PAN Migration");
        System.out.println("=============================================================================");
    }

    private static void printRotateKeyHeader() {
        System.out.println("=============================================================================");
        System.out.println("Hotcard Key Rotation");
        System.out.println("=============================================================================");
    }

    private static void printFooter() {
        System.out.println("=============================================================================");
    }

    /**
     * The E prefix is how the MIGRATE branch of processHotcards recognises rows it already
     * encrypted. reEncryptPan and the duplicate handler strip this single character before
     * decrypting.
     */
    private static String getEncryptedPan(String clear_pan) throws Exception {
        // add the Encrypted Identifier at the start of the encrypted PAN
        return "E" + security_manager.encryptPan(clear_pan);
    }

    /**
     * Precondition: the stored value starts with the one-character prefix, so for -rotatekey every
     * row must already be encrypted. The result carries the prefix again.
     */
    private static String reEncryptPan(String encrypted_pan) throws Exception {
        // the encrypted identifier is sent through with the PAN which must be stripped from the start of the encrypted PAN
        String clear_pan = security_manager.decryptPan(encrypted_pan.substring(1));
        // now re-encrypt the PAN under the new key
        return getEncryptedPan(clear_pan);
    }

    /**
     * Reads x_lock from the first row of tm_hotcards_lock and returns -1 when the table is empty.
     * That early return skips the commit, but the finally block still releases the connection.
     */
    private static int getCurrentHotcardsTable() throws Exception {
        // retrieve the lock from the current tm_hotcards_lock table
        int current_tm_hotcards_table = 0;

        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareStatement("SELECT x_lock FROM tm_hotcards_lock");
            rs = stmt.executeQuery();

            if (!rs.next()) {
                return -1;
            }
            current_tm_hotcards_table = rs.getInt(1);
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return current_tm_hotcards_table;
    }

    /**
     * Runs tm_hotcards_switch and commits. The callers reach it only after processHotcards has
     * counted at least one changed PAN.
     */
    private static void switchHotcardTables() throws Exception {
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call tm_hotcards_switch}");
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Runs tm_hotcards_clean_shadow_table and commits. Both operation methods call it once before
     * processing and once after.
     */
    private static void cleanHotcardsShadowTable() throws Exception {
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call tm_hotcards_clean_shadow_table}");
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Reads every row of tm_hotcards on one connection and inserts the transformed row into
     * target_table on a second connection. The commit every COMMIT_COUNT inserts therefore happens
     * on insert_cn, while the open result set stays on select_cn. Any exception is logged with
     * recordException and rethrown, and the finally block releases both connections.
     */
    private static void processHotcards(PCIMigrationOption pci_migration_option, String target_table) throws Exception {
        String pan = null;
        String rsp_code = null;
        String auth_id_rsp = null;
        String card_seq_nr = null;
        String tel_nr = null;
        Timestamp last_used = null;
        String profile = null;

        // batch_size counts rows in the current batch whose PAN changed; it feeds the event log
        // and the running total. commit_count counts every inserted row since the last commit and
        // drives the commit.
        int batch_size = 0;
        int commit_count = 0;

        // Starts true so the first row opens a batch. As a result, an empty tm_hotcards table
        // records no batch at all.
        boolean migration_committed = true;

        Connection select_cn = null;
        Connection insert_cn = null;
        PreparedStatement select_stmt = null;
        PreparedStatement insert_stmt = null;
        ResultSet rs = null;

        // Set on the first duplicate so a newline is printed once, putting the warnings on their
        // own lines after the progress dots, and so the final status line reports warnings.
        boolean duplicates_found = false;

        try {
            String column_name = "pan";
            recordAuditEntry(String.format("Migration started for %s (Columns: %s).", "tm_hotcards", column_name));
            recordMigrationStarted();

            select_cn = JdbcManager.getRealtimeConnection();
            insert_cn = JdbcManager.getRealtimeConnection();

            System.out.print("Retrieving records from tm_hotcards...");
            select_stmt = select_cn.prepareStatement("SELECT * FROM tm_hotcards");
            // The table name is concatenated into the statement text; callers pass one of the two
            // fixed names chosen from the lock value. The eight placeholders are filled in the
            // same order the row is read.
            insert_stmt = insert_cn.prepareStatement("INSERT INTO " + target_table + "(" + column_name + ",rsp_code,auth_id_rsp,seq_nr,tel_nr,last_used,participant_id,profile) VALUES (?,?,?,?,?,?,?,?)");

            rs = select_stmt.executeQuery();
            System.out.println("OK");

            System.out.print("Processing hotcards... ");
            while (rs.next()) {
                // Restart batch if required
                if (migration_committed) {
                    recordBatchStarted();
                    batch_size = 0;
                }
                migration_committed = false;

                // Reads are positional, so the first eight columns of tm_hotcards must be pan,
                // rsp_code, auth_id_rsp, seq_nr, tel_nr, last_used, participant_id and profile, in
                // that order.
                pan = rs.getString(1);
                rsp_code = rs.getString(2);
                auth_id_rsp = rs.getString(3);
                card_seq_nr = rs.getString(4);
                tel_nr = rs.getString(5);
                last_used = rs.getTimestamp(6);
                int participant_id = rs.getInt(7);
                profile = rs.getString(8);

                String encrypted_pan = null;
                // Under MIGRATE a rerun encrypts only the rows still in the clear and copies the
                // rest. ROTATE_KEY decrypts and re-encrypts every row. Neither branch skips a row,
                // so every row read reaches the insert.
                switch (pci_migration_option) {
                    case MIGRATE:
                        // a PAN encrypted by an earlier run is kept as it is
                        encrypted_pan = pan.startsWith("E") ? pan : getEncryptedPan(pan);
                        break;
                    case ROTATE_KEY:
                        encrypted_pan = reEncryptPan(pan);
                        break;
                    default:
                        break;
                }

                insert_stmt.setString(1, encrypted_pan);
                insert_stmt.setString(2, rsp_code);
                insert_stmt.setString(3, auth_id_rsp);
                insert_stmt.setString(4, card_seq_nr);
                insert_stmt.setString(5, tel_nr);
                insert_stmt.setTimestamp(6, last_used);
                insert_stmt.setInt(7, participant_id);
                insert_stmt.setString(8, profile);
                try {
                    insert_stmt.execute();
                } catch (SQLException ex) {
                    // On a duplicate key, the clear PAN is recovered for the message through
                    // PanContext and the row is dropped. The continue skips both counters, so
                    // dropped rows never trigger a commit or count as migrated. Any other SQL
                    // error is rethrown and ends the run.
                    if (SQLExceptionHandler.isDuplicateObjectException(ex)) {
                        if (!duplicates_found) {
                            System.out.println();
                            duplicates_found = true;
                        }

                        // retrieve the clear PAN
                        String clear_pan = security_manager.decryptPan(encrypted_pan.substring(1));
                        PanContext pan_context = new PanContext(clear_pan);
                        System.out.println(String.format("A duplicate PAN (%s) and Card Sequence Number (%s) was detected for Participant with ID %s. Retaining only a single entry. The response code of the discarded entry is: %s",
                                pan_context.toParameterString(true),
                                card_seq_nr,
                                Integer.toString(participant_id),
                                rsp_code));

                        // skip the counting of the processed PAN
                        continue;
                    }
                    throw ex;
                }

                // Only rows whose PAN text changed, ignoring surrounding spaces, count as
                // migrated. A row copied unchanged under MIGRATE is still inserted and still
                // counts toward the commit. Example: 10,000 rows of which 4,000 were already
                // encrypted commit once and log 6,000.
                if (!encrypted_pan.trim().equals(pan.trim())) {
                    batch_size++;
                }
                ++commit_count;

                // Commit after the COMMIT_COUNT has been reached
                if (commit_count == COMMIT_COUNT) {
                    // Each commit prints one progress dot and closes the batch phase with its
                    // changed-row count. It also sets migration_committed, so the next row opens a
                    // new batch with batch_size back at zero.
                    System.out.print(".");
                    JdbcManager.commit(insert_cn, insert_stmt);
                    recordBatchFinished(batch_size);
                    commit_count = 0;
                    migration_committed = true;
                }
            }

            if (duplicates_found) {
                System.out.println("Processing hotcards... OK (with warnings)");
            } else {
                System.out.println("OK");
            }

            // Ends the read transaction and commits the inserts made since the last threshold
            // commit.
            JdbcManager.commit(select_cn, select_stmt, rs);
            JdbcManager.commit(insert_cn, insert_stmt);

            // Closes the last partial batch only if rows arrived after the last threshold commit.
            // Example: 25,000 inserts commit at 10,000 and 20,000, and the remaining 5,000 are
            // logged here; with exactly 20,000 rows the flag is already true and no empty batch is
            // logged.
            if (!migration_committed) {
                recordBatchFinished(batch_size);
            }
            recordMigrationFinished();
        } catch (Exception e) {
            recordException(e);
            throw e;
        } finally {
            JdbcManager.cleanup(select_cn, select_stmt, rs);
            JdbcManager.cleanup(insert_cn, insert_stmt);
        }
    }

    /**
     * Runs the -migrate sequence. It relies on main having already validated the key and created
     * the SecurityManager.
     */
    private static void migrateHotcardPans() throws Exception {
        printMigrateHeader();

        // Clean the shadow table
        System.out.print("\nCleaning shadow table ...");
        cleanHotcardsShadowTable();
        System.out.println(" OK");
        System.out.println();

        // Lock values 0 and 1 make tm_hotcards_1 current and tm_hotcards_2 the target. Any other
        // value, including -1 from an empty lock table, makes tm_hotcards_2 current and
        // tm_hotcards_1 the target.
        String current_table = "";
        String target_table = "";

        // Find out which is the current Hotcards table
        int current_table_nr = getCurrentHotcardsTable();

        // Set the target and current tabels
        if (current_table_nr == 1 || current_table_nr == 0) {
            target_table = "tm_hotcards_2";
            current_table = "tm_hotcards_1";
        } else {
            target_table = "tm_hotcards_1";
            current_table = "tm_hotcards_2";
        }
        System.out.println("Current hotcards database table : " + current_table);
        System.out.println("Target hotcards database table : " + target_table);
        System.out.println();

        // Adds to num_hotcards_processed, which the following check reads to decide whether to
        // switch.
        processHotcards(PCIMigrationOption.MIGRATE, target_table);

        // Only switch tables if we managed to migrate any PANs
        if (num_hotcards_processed > 0) {
            System.out.print("\nSwitching tables...");
            switchHotcardTables();
            System.out.println(" OK");
        } else {
            System.out.println("\nNo hotcard data was affected. Tables will not be switched.");
        }

        // Clean the shadow table
        System.out.print("\nCleaning shadow table ...");
        cleanHotcardsShadowTable();
        System.out.println(" OK");

        printFooter();
    }

    /**
     * Same sequence and table choice as migrateHotcardPans, but with ROTATE_KEY, so each stored
     * PAN is decrypted and encrypted again rather than encrypted from clear text.
     */
    private static void rotatePanEncryptionKey() throws Exception {
        printRotateKeyHeader();

        // Clean the shadow table
        System.out.print("\nCleaning shadow table ...");
        cleanHotcardsShadowTable();
        System.out.println(" OK");
        System.out.println();

        String current_table = "";
        String target_table = "";

        // Find out which is the current Hotcards table
        int current_table_nr = getCurrentHotcardsTable();

        // Set the target and current tabels
        if (current_table_nr == 1 || current_table_nr == 0) {
            target_table = "tm_hotcards_2";
            current_table = "tm_hotcards_1";
        } else {
            target_table = "tm_hotcards_1";
            current_table = "tm_hotcards_2";
        }
        System.out.println("Current hotcards database table : " + current_table);
        System.out.println("Target hotcards database table : " + target_table);
        System.out.println();

        processHotcards(PCIMigrationOption.ROTATE_KEY, target_table);

        // Only switch tables if we managed to migrate any PANs
        if (num_hotcards_processed > 0) {
            System.out.print("\nSwitching tables...");
            switchHotcardTables();
            System.out.println(" OK");
        } else {
            System.out.println("\nNo hotcard data was affected. Tables will not be switched.");
        }

        // Clean the shadow table
        System.out.print("\nCleaning shadow table ...");
        cleanHotcardsShadowTable();
        System.out.println(" OK");
        printFooter();
    }

    /**
     * Calls pki_keys_get with a null integer argument and takes only the first row of its result
     * set: column 1 as the key number and column 3 as the creation timestamp. Returns false,
     * leaving both static fields unchanged, when no row comes back.
     */
    private static boolean retrieveCurrentKeyDetails() throws SQLException {
        // retrieve the details of the current active key
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        boolean found_key = false;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call pki_keys_get(?)}");
            stmt.setNull(1, java.sql.Types.INTEGER);
            stmt.execute();
            rs = stmt.getResultSet();
            if (rs.next()) {
                current_key_nr = rs.getInt(1);
                current_key_timestamp = rs.getTimestamp(3);

                // we found at least one key in the realtime database
                found_key = true;
            }
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return found_key;
    }

    /**
     * Does nothing when the field is already null, so main can call it in both its catch and
     * finally blocks.
     */
    private static void closeSecurityManager() {
        // close Certificate Manager
        if (security_manager != null) {
            security_manager.dispose();
            security_manager = null;
        }
    }

    /**
     * The steps run in a fixed order: database key lookup, optional confirmation prompt,
     * comparison with the SecurityManager's key number, then the audit entry. Each early exit
     * calls closeSecurityManager first, because System.exit does not let the finally block in main
     * run.
     */
    private static void performPreOperationValidation(String note) throws Exception {
        // determine the currently active data encryption key and its details
        if (!retrieveCurrentKeyDetails()) {
            System.err
                    .println("ERROR: According to the Realtime database the Certificate Manager key store\n       does not contain any data/PAN encryption keys.  Either the database is\n       out of sync with the keystore, or data migration is not applicable.\n");
            closeSecurityManager();
            System.exit(1);
        }

        // The formatted creation time is used both in the prompt and in the audit entry, with
        // milliseconds after a colon.
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String creation_date_str = date_format.format(current_key_timestamp);

        if (!silent) {
            System.out.print("Current data/PAN encryption key details:\n" + "   Key number:     " + current_key_nr + "\n" + "   Creation date:  " + creation_date_str + "\n\nIMPORTANT:\n" + note + "\n" + "Start data migration (y/n)? ");

            BufferedReader input_reader = new BufferedReader(new InputStreamReader(System.in));
            String input = null;

            // Reads lines until the lower-cased input is exactly y or n. Any other answer, and a
            // read error, repeats the read without printing the question again.
            do {
                try {
                    input = input_reader.readLine();
                    if (input != null) {
                        input = input.toLowerCase();
                    }
                } catch (IOException ex) {
                }
            } while (!"y".equals(input) && !"n".equals(input));

            System.out.println();
            if ("n".equals(input)) {
                closeSecurityManager();
                System.exit(0);
            }
        }

        // check whether the current data/PAN encryption key loaded by the Certificate Manager service is the same one stored in the Realtime database
        int current_cms_key_nr = getSecurityManager().getCurrentKeyNumber();
        // Stops with status 1 when the SecurityManager's key number differs from the database's
        // active key, before any table is touched.
        if (current_cms_key_nr != current_key_nr) {
            System.err.println("ERROR: The data/PAN encryption key currently loaded by the Certificate Manager\n" + "       service (key nr: " + current_cms_key_nr + ") does not equal the currently\n" + "       active key stored in the Realtime database (key nr: " + current_key_nr
                    + ").\n" + "       Please resync or restart Certificate Manager, then rerun this utility.\n");
            closeSecurityManager();
            System.exit(1);
        }

        recordAuditEntry("Data/PAN encryption key (key nr: " + current_key_nr + ", creation date: " + creation_date_str + ") will be used for current data migration process.");
    }

    /**
     * Supplies the -migrate note shown in the prompt; the checks are those of
     * performPreOperationValidation.
     */
    private static void performPreMigrationValidation() throws Exception {
        String note = "Before data migration can commence, stop all payments services except for Certificate Manager.\n"
                + "All services must remain stopped for the entire duration of the migration process.\n";
        performPreOperationValidation(note);
    }

    /**
     * Supplies the longer -rotatekey note; the checks themselves are the same as for -migrate.
     */
    private static void performPreRotationValidation() throws Exception {
        String note = "Before data migration can commence, the following steps must have been taken:\n"
                + "   (1) Stop all payments services except for Certificate Manager.  All services\n"
                + "       must remain stopped for the entire duration of the migration process.\n"
                + "   (2) Generate a new data/PAN encryption key via the SecurityUtils\n"
                + "       command-line utility.  All data encrypted under the old/compromised key\n"
                + "       will be re-encrypted under this new key.\n"
                + "   (3) Resync or restart the Certificate Manager service, which will cause it\n"
                + "       to load the new key.\n"
                + "\n"
                + "If any of these steps have not been performed yet, please perform them now before\n"
                + "continuing.\n";
        performPreOperationValidation(note);
    }

    /**
     * Rejects giving neither option and giving both, so main can treat -migrate and -rotatekey as
     * exclusive. The silent flag is read only when one option is present.
     */
    private static boolean validArguments(CommandLineArgs args) {
        if (!args.containsNamedArg(PCIMigrationOption.MIGRATE.getCmdLineArg()) && !args.containsNamedArg(PCIMigrationOption.ROTATE_KEY.getCmdLineArg())) {
            printUsage("No migration option specified.");
            return false;
        }

        if (args.containsNamedArg(PCIMigrationOption.MIGRATE.getCmdLineArg()) && args.containsNamedArg(PCIMigrationOption.ROTATE_KEY.getCmdLineArg())) {
            printUsage("Only one migration option may be specified.");
            return false;
        }

        // if the argument is present and has the value "true", the data migration will run in silent mode
        silent = args.getNamedArgAsBoolean("silent", false);

        return true;
    }

    /**
     * Runs validation and the confirmation prompt before registering the ProcessLogScribe,
     * creating the SecurityManager, loading system properties and touching any table. A usage
     * error exits with status 1, as do the failed checks in performPreOperationValidation.
     */
    public static void main(String[] args) {
        try {
            CommandLineArgs commandline_args = new CommandLineArgs(args);

            if (!validArguments(commandline_args)) {
                System.exit(1);
            }

            // determine which migration option was specified
            boolean is_migration = commandline_args.containsNamedArg(PCIMigrationOption.MIGRATE.getCmdLineArg());
            boolean is_rotation = commandline_args.containsNamedArg(PCIMigrationOption.ROTATE_KEY.getCmdLineArg());

            // perform option-specific validation
            if (is_migration) {
                performPreMigrationValidation();
            } else if (is_rotation) {
                performPreRotationValidation();
            }

            // register the event recorder
            EventRecorder.register(new ProcessLogScribe());

            // this will force an instantiation of SecurityManager if necessary
            getSecurityManager();

            // load system properties
            SystemProperties.loadFromDatabase("Transaction Manager", true);
            // Both options are gated by this value. When it is false, a message is printed and the
            // run ends normally with no table changed.
            boolean should_protect_hotcard_pans = SystemProperties.shouldProtectHotcardPans();

            if (is_migration) {
                if (should_protect_hotcard_pans) {
                    migrateHotcardPans();
                } else {
                    System.out.println("In order to migrate hotcards to a PCI DSS compliant state, the\n"
                            + "belvidor.tranmgr.protect_hotcard_pans system property must be set to true or\n"
                            + "a PCI DSS enforcing license must be present.");
                }
            } else if (is_rotation) {
                if (should_protect_hotcard_pans) {
                    rotatePanEncryptionKey();
                } else {
                    System.out.println("In order to rotate the pan encryption key for the current hotcards,\n"
                            + "the belvidor.tranmgr.protect_hotcard_pans system property must be set to true\n"
                            + "or a PCI DSS enforcing license must be present.");
                }
            }

        } catch (Exception e) {
            // Failures are printed rather than rethrown; the process exits with status 1.
            System.out.println(e.getMessage());
            // closeSecurityManager is called here explicitly because System.exit keeps the finally
            // block from running.
            e.printStackTrace();
            closeSecurityManager();
            System.exit(1);
        } finally {
            // close Certificate Manager
            closeSecurityManager();
        }
    }
}
