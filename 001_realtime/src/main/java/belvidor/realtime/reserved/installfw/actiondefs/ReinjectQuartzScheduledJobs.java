/*
 * Install action that reads every scheduled job from SchedulerManager and passes each one back to
 * updateScheduledJob. If listing the jobs fails, the result's message is raised as
 * InstallException code 1 and no job is touched.
 */
package belvidor.realtime.reserved.installfw.actiondefs;

import java.util.List;

import belvidor.realtime.apps.scheduler.CommandResult;
import belvidor.realtime.apps.scheduler.ScheduledJobDefn;
import belvidor.realtime.apps.scheduler.SchedulerManager;
import belvidor.realtime.sdk.installfw.actiondefs.AAction;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

public class ReinjectQuartzScheduledJobs extends AAction
{
    @Override
    public void execute(IProgressMonitor monitor)
    {
        SchedulerManager schedulerManager = SchedulerManager.getInstance(null);
        CommandResult result = schedulerManager.getScheduledJobs();
        if (result.isOk())
        {
            // An empty list leaves the loop with nothing to update, and the action completes
            // without error.
            List<ScheduledJobDefn> jobs = result.getResults();
            for (ScheduledJobDefn job : jobs)
            {
                schedulerManager.updateScheduledJob(job);
            }
        }
        else
        {
            throw new InstallException(result.getMessage(), 1);
        }
    }
}
