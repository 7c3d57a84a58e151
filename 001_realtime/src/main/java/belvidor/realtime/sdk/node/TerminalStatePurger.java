/*
 * Configures the shared Purger for the term_state_info table in the realtime schema, keyed on the
 * last_updated column, and runs one purge from the command line. main registers a process-log
 * scribe before purging so any failure can be recorded.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.purge.ERetentionUnit;
import belvidor.realtime.sdk.purge.Purger;
import belvidor.realtime.sdk.purge.XPurgeException;

/**
 * Provides the RealTime terminal state info purge capability.
 */
public class TerminalStatePurger extends Purger {

    public TerminalStatePurger() {
        // The retention period is 397 in days.
        super("realtime", "term_state_info", "last_updated", 397, ERetentionUnit.Unit.DAYS, 2000, 80);
    }

    public static void main(String[] arguments) {
        try {
            EventRecorder.register(new ProcessLogScribe());
            TerminalStatePurger purger = new TerminalStatePurger();
            purger.purge();
        } catch (XPurgeException pe) {
            EventRecorder.recordEvent(pe);
            System.err.println("An exception occurred during the purge operation:");
            pe.printStackTrace(System.err);
            System.exit(2);
        }
    }

}
