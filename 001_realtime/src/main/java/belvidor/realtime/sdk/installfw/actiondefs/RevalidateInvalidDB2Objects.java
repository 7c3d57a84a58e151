package belvidor.realtime.sdk.installfw.actiondefs;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;
import belvidor.realtime.sdk.installfw.typedefs.DataSource;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * An installer action for revalidating invalid DB2 database objects.
 *
 */
public class RevalidateInvalidDB2Objects extends AAction {

    /** The name of the datasource on which to revalidate objects. */
    private String datasource_name = null;

    /** A datasource reference object fragment. */
    private DataSource datasource = null;

    /**
     * @param datasource_name
     *            The name of the datasource on which to revalidate objects.
     */
    public void setDatasource(String datasource_name) {
        this.datasource_name = datasource_name;
    }

    /**
     * @return Returns the datasource_name.
     */
    public String getDatasource() {
        return replaceProperties(datasource_name);
    }

    /**
     * Used to add a reference to a Datasource object.
     *
     * @param datasource
     *            The datasource to add.
     */
    public void addDatasource(DataSource datasource) {
        this.datasource = datasource;
    }

    /**
     * @see AAction#init()
     */
    @Override
    public void init() {
        super.init();
        // A blank name counts as missing, so whitespace alone does not satisfy the check.
        if (datasource == null && (datasource_name == null || datasource_name.trim().length() == 0)) {
            throw new InstallException(this, "Either a datasource reference object or a datasource " + "name must be specified for a " + "\"revalidateinvaliddb2objects\" " + "action.", 1);
        }
    }

    /**
     * Calls the revalidation procedure for the current schema of the datasource.
     *
     * @param datasource_name
     *            The name of the datasource on which to revalidate objects.
     * @throws SQLException
     *             If a database error occurs.
     */
    private void revalidateInvalidDB2Objects(String datasource_name) throws SQLException {
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getConnection(datasource_name);
            // The procedure runs on the current schema of the datasource, which is looked up
            // separately from the connection.
            String schema_name = JdbcManager.getCurrentSchema(datasource_name);
            stmt = cn.prepareCall("{call mnt_revalidate_invalid_db_objects(?)}");
            stmt.setString(1, schema_name);
            stmt.execute();
            // The commit is needed so the procedure's changes are kept before cleanup releases the
            // connection.
            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * @see AAction#shouldExecute()
     */
    @Override
    public boolean shouldExecute() {
        if (super.shouldExecute()) {
            String datasource_name = null;

            // A datasource object takes precedence over the name, the same as in execute.
            if (this.datasource != null) {
                datasource_name = this.datasource.getName();
            } else {
                datasource_name = getDatasource();
            }

            try {
                JdbcManager.DatabasePlatform platform = JdbcManager.getDatabasePlatform(datasource_name);
                // The action is skipped on every platform other than DB2 LUW, so execute never
                // runs elsewhere.
                return platform.equals(JdbcManager.DatabasePlatform.DB2LUW);
            } catch (SQLException sqlException) {
                String msg = "A database exception occurred while attempting to " + "determine the platform for datasource [" + datasource_name + "]";

                // Failing to detect the platform stops the install instead of skipping the action.
                throw new InstallException(this, msg, 1, sqlException);
            }
        }
        return false;
    }

    /**
     * @see AAction#execute(IProgressMonitor)
     */
    @Override
    public void execute(IProgressMonitor monitor) {

        String datasource_name = null;

        if (this.datasource != null) {
            datasource_name = this.datasource.getName();
        } else {
            datasource_name = getDatasource();
        }

        monitor.startTask("Executing RevalidateInvalidDB2Objects action on " + "datasource [" + datasource_name + "]", 1);

        try {
            revalidateInvalidDB2Objects(datasource_name);
        } catch (Exception ex) {
            String msg = "A database exception occurred while attempting to " + "revalidateinvaliddb2objects for datasource [" +
                    datasource_name + "]";

            throw new InstallException(this, msg, 1, ex);
        } finally {
            // The step is marked done even on failure, so the progress monitor still sees the task
            // finish.
            monitor.worked(1.0);
            monitor.done();
        }
    }

}
