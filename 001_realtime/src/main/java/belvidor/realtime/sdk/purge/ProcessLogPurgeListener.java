/*
 * Records a purge as a process-log process whose entity is the data source and table. Start,
 * completion and failure each add a phase with a single detail, and completion or failure then
 * closes the process. startedPurge must run first on an instance, because it sets the entity
 * context that the other methods reuse.
 */
package belvidor.realtime.sdk.purge;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseDetailContext;
import belvidor.realtime.sdk.eventrecorder.events.DatabaseTablePurgeSuccess;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseStarted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessStarted;

/**
 * Logs a purge in the process log: the purge is one process on one entity (the table), with a phase for its start
 * and one for its end.
 */
public class ProcessLogPurgeListener extends APurgeListener
{
	/**
	 * One context named Purger, shared by every purge this instance logs.
	 */
	protected ProcessContext process_context = new ProcessContext("Purger");
	protected ProcessEntityContext entity_context;

	@Override
	public void startedPurge(String datasourceName, String table, String ageColumn, int batchSize, int retention,
		ERetentionUnit.Unit retentionUnit, int throttle)
	{
		// E.g. data source realtime and table orders give the entity realtime..orders.
		entity_context = new ProcessEntityContext(datasourceName + ".." + table);
		EventRecorder.recordEvent(new ProcessLogProcessStarted(new AContext[] { process_context, entity_context }));
		// Unlike the audit trail text, the throttle percentage is reported as given, whatever its
		// value.
		phase("Purge started", "Records of the table '" + table + "' older than " + retention + " " + retentionUnit
			+ " (column '" + ageColumn + "') will be deleted in batches of " + batchSize + ", throttled to " + throttle + "%.");
	}

	@Override
	public void completedPurge(String datasourceName, String table, long rowsDeleted)
	{
		// The phase is logged before the process is closed, so it falls inside the process.
		phase("Purge completed", rowsDeleted + " records deleted.");
		EventRecorder.recordEvent(new ProcessLogProcessCompleted(new AContext[] { process_context, entity_context }));
	}

	@Override
	public void failedPurge(String datasourceName, String table, long rowsDeleted, Throwable cause)
	{
		phase("Purge failed", rowsDeleted + " records deleted before the failure: " + cause);
		// A failed purge closes its process with the same completed event as a successful one.
		EventRecorder.recordEvent(new ProcessLogProcessCompleted(new AContext[] { process_context, entity_context }));
	}

	/**
	 * Log a phase that consists of one detail.
	 */
	private void phase(String name, String detail)
	{
		ProcessPhaseContext phase_context = new ProcessPhaseContext(name, detail);
		// Each phase is logged as a started event, then a detail event carrying the detail text,
		// then a completed event, in that order.
		EventRecorder.recordEvent(new ProcessLogPhaseStarted(new AContext[] { process_context, entity_context, phase_context }));
		EventRecorder.recordEvent(new DatabaseTablePurgeSuccess(new AContext[] { process_context, entity_context, phase_context,
			new ProcessPhaseDetailContext(detail, null) }));
		// The completed event carries only the process and entity contexts.
		EventRecorder.recordEvent(new ProcessLogPhaseCompleted(new AContext[] { process_context, entity_context }));
	}
}
