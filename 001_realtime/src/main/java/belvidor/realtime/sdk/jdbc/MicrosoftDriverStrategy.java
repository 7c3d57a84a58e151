package belvidor.realtime.sdk.jdbc;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * DataSourceStrategy targeted at the Microsoft SQL Server driver.
 */
public class MicrosoftDriverStrategy extends ADriverStrategy
{

    /**
     * Class constructor.
     * 
     * @param datasource
     * @throws SQLException  if the database platform is not supported
     */
    public MicrosoftDriverStrategy(DataSource datasource) throws SQLException
    {
        super(datasource);
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#getPassword()
     */
    public String getPassword()
    {
        String kpw = null;
        
        try
        {
            // Reads the password from the reference contents; NamingException is wrapped because
            // this method declares no checked exception.
            kpw = getContent("password");
        }
        catch (NamingException ne)
        {
            throw new XSoftwareFailure(ne);
        }
        
        return kpw;
    }
    
    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#setApplicationName(java.lang.String)
     */
    public void setApplicationName(String name) throws NamingException
    {
        // The cast assumes a SQLServerDataSource or a subclass such as the proxy.
        SQLServerDataSource datasource = (SQLServerDataSource)this.datasource;

        if (name != null)
        {
            datasource.setApplicationName(name);
        }
    }
    
    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.ADriverStrategy#populate()
     */
    protected void populate() throws NamingException
    {
        // The description is stored under "dataSourceDescription", the same name the object
        // factory reads.
        description = getContent("dataSourceDescription");
        database = getContent("databaseName");
        server = getContent("serverName");
        port = getContent("portNumber");
        username = getContent("user");
        
        // just try and read in the password for checking
        getContent("password");

        populateEncrypt();
        
        platform = JdbcManager.DatabasePlatform.SQL_SERVER;
    }
    
    /**
     * Extract the encryption information from the Reference object.
     * 
     * @throws NamingException
     */
    private void populateEncrypt() throws NamingException
    {
        String encrypt = getContent("encrypt");
        
        if (encrypt != null)
        {
            encrypt_connections = Boolean.parseBoolean(encrypt);
        }
        else
        {
            // Set explicitly so a missing entry always means unencrypted rather than a leftover
            // earlier value.
            encrypt_connections = false;
        }
    }
}
