package belvidor.realtime.sdk.jdbc;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Binds data sources to names in the data source bindings (the JNDI context of JdbcManager).
 */
public class DataSourceBinder
{
	private static DataSourceBinder instance = null;

	private DataSourceBinder()
	{
	}

	/**
	 * Synchronized, so threads asking at the same time all get the same single instance.
	 */
	public static synchronized DataSourceBinder getInstance()
	{
		if (instance == null)
		{
			instance = new DataSourceBinder();
		}
		return instance;
	}

	/**
	 * Binds a data source to a name that is not bound yet.
	 */
	public void bindDataSource(String name, DataSource datasource) throws NamingException
	{
		// Each call opens its own context and closes it even when the bind fails. bind throws
		// NameAlreadyBoundException if the name is already bound.
		Context context = JdbcManager.getInitialContext();
		try
		{
			context.bind(name, datasource);
		}
		finally
		{
			context.close();
		}
	}

	/**
	 * Binds a data source to a name, replacing what the name was bound to.
	 */
	public void rebindDataSource(String name, DataSource datasource) throws NamingException
	{
		// Unlike bindDataSource, this succeeds whether or not the name is already bound.
		Context context = JdbcManager.getInitialContext();
		try
		{
			context.rebind(name, datasource);
		}
		finally
		{
			context.close();
		}
	}

	/**
	 * Under the JNDI Context contract, unbinding a name that is not bound is not an error.
	 */
	public void unbindDataSource(String name) throws NamingException
	{
		Context context = JdbcManager.getInitialContext();
		try
		{
			context.unbind(name);
		}
		finally
		{
			context.close();
		}
	}
}
