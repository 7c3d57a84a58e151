/*
 * Command-line tool that fetches all scheduled job definitions from the scheduler manager and
 * writes each back with updateScheduledJob. A failed listing aborts with an exception carrying the
 * result message.
 */
package belvidor.realtime.reserved.tools.scheduler;

import java.util.List;

import belvidor.realtime.apps.scheduler.CommandResult;
import belvidor.realtime.apps.scheduler.ScheduledJobDefn;
import belvidor.realtime.apps.scheduler.SchedulerManager;

public class RefreshQuartzScheduledJobs {

    public static void main(String[] args) throws Exception {
        SchedulerManager schedulerManager = SchedulerManager.getInstance(null);

        try {
            CommandResult result = schedulerManager.getScheduledJobs();

            if (!result.isOk()) {
                throw new Exception("Error while retrieving scheduled jobs: " + result.getMessage());
            }

            List<ScheduledJobDefn> jobs = result.getResults();

            for (ScheduledJobDefn job : jobs) {
                schedulerManager.updateScheduledJob(job);
            }
        } finally {
            // Runs on success or failure, so the scheduler engine is shut down before the tool
            // exits.
            schedulerManager.shutdownEngine();
        }
    }
}
