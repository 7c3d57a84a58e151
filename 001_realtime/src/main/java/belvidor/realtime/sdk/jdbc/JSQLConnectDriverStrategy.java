package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * DataSourceStrategy targeted at the JSQLConnect driver.
 * @deprecated No longer supported.
 */
@Deprecated
public class JSQLConnectDriverStrategy extends ADriverStrategy
{

	/**
	 * Throws UnsupportedOperationException. This class is deprecated.
	 */
    public JSQLConnectDriverStrategy(DataSource datasource) throws SQLException
    {
        super(datasource);
        // The superclass constructor runs first, then construction always fails.
        throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }

	/**
	 * Throws UnsupportedOperationException. This class is deprecated.
	 */
    public void setApplicationName(String name)
    {
    	throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }

	/**
	 * Throws UnsupportedOperationException. This class is deprecated.
	 */
    protected void populate() throws NamingException
    {
    	throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }
}
