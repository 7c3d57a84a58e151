package belvidor.realtime.irp.nid.storebatchesnid.cleaner;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseDetailContext;
import belvidor.realtime.sdk.eventrecorder.events.DatabaseTablePurgeSuccess;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseStarted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessStarted;
import belvidor.realtime.sdk.purge.ERetentionUnit;
import belvidor.realtime.sdk.purge.ProcessLogPurgeListener;

/**
 * Records the start of a clean as a process-log sequence: process started, phase started, a
 * purge-success detail, then phase completed.
 */
public class ProcessLogStoreBatchesCleanerListener extends ProcessLogPurgeListener {

    /**
     *Participant id that will be cleaned
     */
    protected void setParticipant(int participant_id) {
        // Must be called before startedPurge, otherwise the message reports participant 0, the int
        // default.
        this.participantId = participant_id;
    }

    /**
     * Shared process context for all events logged by the utility.
     */
    private ProcessContext processContext = new ProcessContext("Purger - Store Batches NID");

    /**
     * The clean operation is considered to involve a single entity, i.e. the sole database table being cleaned.
     */
    private ProcessEntityContext entityContext;

    /**
     * The clean operations is considered to consist of a single process. The process collates structured details about
     * the clean operation. It is therefore logged as a detail to the already started process.
     */
    private ProcessPhaseContext phaseContext;

    private int participantId;

    @Override
    public void startedPurge(String datasourceName, String table, String ageColumn, int batchSize, int retention,
            ERetentionUnit.Unit retentionUnit, int throttle) {
        // The entity name joins datasource and table with two dots, e.g.
        // "realtime..irp_store_batches". A new entity context is built on every start.
        entityContext = new ProcessEntityContext(datasourceName + ".." + table);
        EventRecorder.recordEvent(new ProcessLogProcessStarted(new AContext[]{processContext, entityContext}));
        // the completion inherited from ProcessLogPurgeListener closes this process
        process_context = processContext;
        entity_context = entityContext;

        final StringBuilder logMsg = new StringBuilder(500);

        logMsg.append("Clean started for the table '").append(table).append("', accessed through datasource '")
                .append(datasourceName).append("', using record age indicated by the column '").append(ageColumn)
                .append("'. Records older than ").append(retention)
                .append(" That are part of Participant ID ").append(participantId)
                .append(" will be cleaned in batches of ").append(batchSize).append(".")
                .append("The clean operation ");

        // Same rule as the audit listener: only 1 to 99 counts as throttled.
        if (throttle > 0 && throttle < 100) {
            logMsg.append("will be throttled to ").append(throttle).append("%.");
        } else {
            logMsg.append("will not be throttled.");
        }
        String logStr = logMsg.toString();

        phaseContext = new ProcessPhaseContext("Clean started", logStr);
        EventRecorder.recordEvent(new ProcessLogPhaseStarted(new AContext[]{processContext, entityContext, phaseContext}));

        // The same text serves as both the phase description and the detail, so both records read
        // alike.
        ProcessPhaseDetailContext phase_detail_context = new ProcessPhaseDetailContext(logStr, null);

        EventRecorder.recordEvent(new DatabaseTablePurgeSuccess(new AContext[]{processContext, entityContext, phaseContext,
                phase_detail_context}));

        // The completed event carries only the process and entity contexts, not the phase context.
        EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[]{processContext, entityContext}));
    }
}
