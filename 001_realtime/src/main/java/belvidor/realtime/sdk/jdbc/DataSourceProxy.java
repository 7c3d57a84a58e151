package belvidor.realtime.sdk.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Transparent proxy to JdbcManager connection pool. Decorates DataSource connections to make them
 * compatible with JdbcManager such that it can be used transparently with the existing JdbcResource
 * framework.
 */
class DataSourceProxy implements javax.sql.DataSource
{
    private String name;
    private DataSource datasource;

    /**
     * Constructs a datasource object retrieves the underlying datasource from JdbcManager.
     * @param name name of the datasource to be retrieved.
     * @throws NamingException naming exception.
     * @throws SQLException sql exception.
     */
    public DataSourceProxy(String name)
        throws NamingException, SQLException
    {
        this.name = name;
        // The container is looked up once, at construction; connections, however, are always taken
        // through JdbcManager by name.
        this.datasource = JdbcManager.getDataSourceContainer(name).getDataSource();
    }


    @Override
    public Connection getConnection() throws SQLException
    {
        return proxyConnection(JdbcManager.getConnection(name));
    }


    @Override
    public Connection getConnection(String username, String password) throws SQLException
    {
        return proxyConnection(JdbcManager.getConnection(name, username, password));
    }


    @Override
    public int getLoginTimeout() throws SQLException
    {
        return datasource.getLoginTimeout();
    }


    @Override
    public void setLoginTimeout(int arg0) throws SQLException
    {
        datasource.setLoginTimeout(arg0);
    }


    @Override
    public PrintWriter getLogWriter() throws SQLException
    {
        return datasource.getLogWriter();
    }


    @Override
    public void setLogWriter(PrintWriter arg0) throws SQLException
    {
        datasource.setLogWriter(arg0);
    }


    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        return datasource.getParentLogger();
    }

    /**
     * equals, hashCode and toString all go to the wrapped datasource, so a proxy is never equal to
     * itself unless the wrapped datasource's equals is.
     */
    @Override
    public boolean equals(Object arg0)
    {
        return datasource.equals(arg0);
    }


    @Override
    public int hashCode()
    {
        return datasource.hashCode();
    }


    @Override
    public String toString()
    {
        return datasource.toString();
    }


    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        return datasource.unwrap(iface);
    }


    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return datasource.isWrapperFor(iface);
    }


    /**
     * Decorates a transparent connection proxy to the underlying connection. This proxy connection is
     * compatible with JdbcResource.
     * @param cn connection to be decorated with.
     * @return proxy connection.
     */
    private Connection proxyConnection(Connection cn)
    {
        // The wrapper sends commit through JdbcManager. Closing it commits first, and the finally
        // makes sure the connection goes back to JdbcManager even if that commit fails. Any work
        // not rolled back by hand is therefore committed on close.
        return new TransparentConnectionProxy(cn)
        {
            @Override
            public void commit() throws SQLException
            {
                JdbcManager.commit(cn);
            }

            @Override
            public void close() throws SQLException
            {
                try
                {
                    commit();
                }
                finally
                {
                    JdbcManager.cleanup(cn);
                }
            }

        };
    }

}
