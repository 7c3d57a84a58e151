/*
 * Adapts a jTDS JtdsDataSource to the ADriverStrategy base by reading connection settings directly
 * from the data source's own getters. Each method casts the held datasource to JtdsDataSource, so
 * a different wrapped type fails with ClassCastException. populate fills the inherited fields and
 * marks the platform as SQL Server.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import net.sourceforge.jtds.jdbcx.JtdsDataSource;

/**
 * DataSourceStrategy targeted at the jTDS driver.
 */
public class JtdsDriverStrategy extends ADriverStrategy
{

    /**
     * Class constructor.
     * 
     * @param datasource
     * @throws SQLException  if the database platform is not supported
     */
    public JtdsDriverStrategy(DataSource datasource) throws SQLException
    {
        super(datasource);
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#getPassword()
     */
    public String getPassword()
    {
        // The password comes straight from the data source, not from a naming lookup.
        JtdsDataSource datasource = (JtdsDataSource)this.datasource;
        
        return datasource.getPassword();
    }
    
    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#setApplicationName(java.lang.String)
     */
    public void setApplicationName(String name) throws NamingException
    {
        JtdsDataSource datasource = (JtdsDataSource)this.datasource;

        // A null name leaves any application name already set unchanged.
        if (name != null)
        {
            datasource.setAppName(name);
        }
    }
    
    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.ADriverStrategy#populate()
     */
    protected void populate() throws NamingException
    {
        JtdsDataSource datasource = (JtdsDataSource) this.datasource;
        description = datasource.getDescription();
        database = datasource.getDatabaseName();
        server = datasource.getServerName();
        // The inherited port field holds text, so an int such as 5000 is stored as "5000".
        port = Integer.toString(datasource.getPortNumber());
        username = datasource.getUser();
        platform = JdbcManager.DatabasePlatform.SQL_SERVER;
        mac_address = datasource.getMacAddress();
    }
}
