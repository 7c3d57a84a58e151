package belvidor.realtime.apps.systeminfo.reportdistribution.distributors;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.reportdistribution.XReportDistribution;

/**
 * Base class for all SystemInfo report distributor plug-ins: each hands the
 * generated report on from the report directory through the distribution
 * directory.
 *
 */
public abstract class AReportDistributor extends ASystemInfoPlugIn
{
    /** The directory where the report was generated. */
    private String report_directory_path = null;

    /** The directory the report is distributed through. */
    private String distribution_directory_path = null;

    /**
     * Initializes the plug-in through ASystemInfoPlugIn's init method and
     * remembers the report and distribution directories.
     *
     * @param config The SystemInfo configuration.
     * @param report_directory_path The directory where the report is generated.
     * @param distribution_directory_path The report distribution directory.
     * @throws XPlugInInit If the plug-in could not be initialized.
     */
    public void init(SystemInfoConfig config, String report_directory_path,
          String distribution_directory_path) throws XPlugInInit
    {
        // The base plug-in is initialized first. If that throws XPlugInInit, both directory paths
        // stay null.
        super.init(config);
        this.report_directory_path = report_directory_path;
        this.distribution_directory_path = distribution_directory_path;
    }

    /**
     * Null until init has run.
     */
    public String getReportDirectoryPath()
    {
        return report_directory_path;
    }

    /**
     * Null until init has run.
     */
    public String getDistributionDirectoryPath()
    {
        return distribution_directory_path;
    }

    /**
     * Distributes the generated report.
     *
     * @throws XReportDistribution If the report could not be distributed.
     */
    public abstract void distribute() throws XReportDistribution;
}
