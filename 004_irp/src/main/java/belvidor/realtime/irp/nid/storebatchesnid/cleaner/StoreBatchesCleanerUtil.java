/*
 * Command-line entry point that removes one participant's old irp_store_batches rows. main first
 * reads and checks the participant ID, batch size and throttle percentage. It then registers the
 * process-log scribe and resolves the retention period in days. Finally it builds a
 * StoreBatchesCleaner and runs its purge. Argument errors print usage and exit with status 1; any
 * other exception prints a stack trace and exits with status 2.
 */
package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * This utility is designed to delete records of a participant older
 * than the configured retention period in days from the irp_store_batches
 * table.
 * Clear Store Batches History table according to user defined batch size and throttle percentage
 */
public class StoreBatchesCleanerUtil {

    /**
     * Retention in days, used only when the participant has no enabled configuration row and the
     * system property is absent.
     */
    static final int defaultRetentionPeriod = 30;
    /**
     * Property key read from the system properties loaded for the "storebatchesnid" application.
     */
    static final String systemProperty = "belvidor.storebatchesnid.batch_retention_period";

    public static void main(String args[]) throws SQLException {
        try {
            final CommandLineArgs cmdlineArgs = new CommandLineArgs(args);
            // The default of -1 serves as a "not supplied" marker, so an explicit participant_id
            // of -1 is rejected as well.
            int participant_id = cmdlineArgs.getNamedArgAsInt(CommandLineParameters.PARTICIPANT_ID,
                    Messages.COULD_NOT_UNPACK_AS_INTEGER, -1);
            if (participant_id == -1) {
                throw new XInvalidCommandlineArg(CommandLineParameters.PARTICIPANT_ID,
                        Messages.NO_PARTICIPANT_SPECIFIED);
            }

            final int batchSize = cmdlineArgs.getNamedArgAsInt(CommandLineParameters.BATCH_SIZE,
                    Messages.COULD_NOT_UNPACK_AS_INTEGER, 2000);
            // Accepted batch sizes run from 1 to 4000 inclusive, and the default is 2000 when the
            // argument is omitted.
            if (batchSize < 1 || batchSize > 4000) {
                throw new XInvalidCommandlineArg(CommandLineParameters.BATCH_SIZE, Messages.VALUE_OUT_OF_RANGE);
            }

            final int throttlePercentage = cmdlineArgs
                    .getNamedArgAsInt(CommandLineParameters.THROTTLE_PERCENTAGE, Messages.COULD_NOT_UNPACK_AS_INTEGER, 80);
            // Accepted throttle values run from 1 to 100 inclusive, and the default is 80.
            if (throttlePercentage <= 0 || throttlePercentage > 100) {
                throw new XInvalidCommandlineArg(CommandLineParameters.THROTTLE_PERCENTAGE,
                        Messages.VALUE_OUT_OF_RANGE);
            }

            // The scribe is registered before the retention lookup and the purge, so events from
            // those steps reach the process log.
            EventRecorder.register(new ProcessLogScribe());

            final int retentionPeriod = getRetentionPeriod(participant_id);

            StoreBatchesCleaner cleaner = new StoreBatchesCleaner(retentionPeriod, batchSize, throttlePercentage,
                    participant_id);
            cleaner.purge();
        } catch (XInvalidCommandlineArg e) {
            EventRecorder.recordEvent(e);
            // Usage help is printed with the error text first, then the program exits with status
            // 1.
            printCommandLineHelp(e.toString());
            System.exit(1);
        } catch (Exception pe) {
            EventRecorder.recordEvent(pe);
            System.err.println("An exception occurred during the clean operation:");
            pe.printStackTrace(System.err);
            System.exit(2);
        }
    }

    /**
     * Resolves the retention in days in order: the participant's enabled configuration row, then
     * the system property, then 30. For example, a row value of 10 gives 10; with no row, a
     * property value of "45" gives 45; with neither, the result is 30. A negative row value raises
     * XInvalidInput, while 0 is accepted.
     */
    static int getRetentionPeriod(int participant_id) throws SQLException {
        final HashMap<Integer, Integer> participantList = getAllParticipantRetentionPeriods();

        if (participantList.get(participant_id) != null) {
            if (participantList.get(participant_id) < 0) {
                // Invalid retention period specified for this participant.
                throw new XInvalidInput(Messages.INVALID_RETENTION_PERIOD);
            }
            return participantList.get(participant_id);
        }
        final String systemPropertyPeriod = SystemProperties
                .loadFromDatabase("storebatchesnid", false).getProperty(systemProperty);

        if (systemPropertyPeriod != null) {
            // A non-numeric property value throws NumberFormatException here, which main reports
            // with exit status 2.
            return Integer.parseInt(systemPropertyPeriod);
        }
        return defaultRetentionPeriod;
    }

    /**
     * Reads every enabled retention row for the storebatchesnid application into a map keyed by
     * participant ID. If a participant has two rows, the one read last overwrites the earlier one.
     */
    private static HashMap<Integer, Integer> getAllParticipantRetentionPeriods() throws SQLException {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        final HashMap<Integer, Integer> participants = new HashMap<Integer, Integer>();
        try {
            cn = JdbcManager.getConnection("realtime");
            stmt = cn.prepareStatement("SELECT participant_id, value"
                    + " FROM cfg_participant_properties"
                    + " WHERE application = 'storebatchesnid'"
                    + " AND property = 'batch_retention_period'" + "AND enabled=1");
            rs = stmt.executeQuery();

            // Populate the HashMap
            while (rs.next()) {
                participants.put(rs.getInt(1), rs.getInt(2));
            }
            // SQL exceptions are not caught here; they propagate through getRetentionPeriod to
            // main, while the finally block still releases the resources.
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return participants;
    }

    /**
     * Prints the error line only when a message is given, then the usage line and a description of
     * each parameter.
     */
    private static void printCommandLineHelp(String errorMessage) {
        if (null != errorMessage) {
            System.out.println("Error: " + errorMessage);
            System.out.println();
        }

        final StringBuilder builder = new StringBuilder();
        builder.append(" postjava belvidor.realtime.irp.nid.storebatchesnid.cleaner.StoreBatchesCleanerUtil");
        builder.append(" [-").append(CommandLineParameters.BATCH_SIZE).append(":<").append(CommandLineParameters.BATCH_SIZE).append(">]");
        builder.append(" [-").append(CommandLineParameters.THROTTLE_PERCENTAGE).append(":<")
                .append(CommandLineParameters.THROTTLE_PERCENTAGE).append(">]");
        builder.append(" [-").append(CommandLineParameters.PARTICIPANT_ID).append(":<")
                .append(CommandLineParameters.PARTICIPANT_ID).append(">]");

        System.out.println("Usage:");
        System.out.println(builder.toString());
        System.out.println();
        System.out.println("Optional parameters:");
        System.out.println("  <" + CommandLineParameters.BATCH_SIZE
                + "> - is the largest group of records to clean at once. Default value is 2000. Batch sizes larger than the default value are not recommended.");
        System.out.println("  <" + CommandLineParameters.THROTTLE_PERCENTAGE
                + "> - the portion of a second the utility does work."
                + "For example, if the throttle is set to 50 (percent), then utility will spend half a second working and half a second idling. Default value is 80 (percent).");
        System.out.println("  <" + CommandLineParameters.PARTICIPANT_ID + "> - the participant ID for which the cleaning will be performed.");
    }

    /**
     * Argument names are given on the command line as "-name:value", for example -batch_size:500.
     */
    public static class CommandLineParameters {
        public static final String BATCH_SIZE = "batch_size";
        public static final String THROTTLE_PERCENTAGE = "throttle_percentage";
        public static final String PARTICIPANT_ID = "participant_id";
    }

    public static class Messages {
        public static final String VALUE_OUT_OF_RANGE = "Specified value is outside of the allowed range.";
        public static final String COULD_NOT_UNPACK_AS_INTEGER = "The value of this parameter could not be unpacked into an integer data type.";
        public static final String NO_PARTICIPANT_SPECIFIED = "No participant not has been specified.";
        public static final String INVALID_RETENTION_PERIOD = "An invalid retention period has been configured for this Participant. The retention period must be a positive integer.";
    }
}
