/*
 * Part of the database stand-in (stubs/db/with-db.sh): binds data source "realtime" to the
 * PostgreSQL stand-in in a data source bindings file, through the project's own JNDI context
 * (JdbcManager's), as DataSourceUtils binds a data source. No user or password is kept: as SQL Server's
 * trusted connection (bcp -T), the stand-in logs in as postgres, whom the cluster trusts on loopback.
 * Run with the project's classes on the class path:
 *   java -cp <001 classes> stubs/db/BindRealtime.java <bindings file> <host> <port> <database>
 */
import javax.naming.Context;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import belvidor.realtime.sdk.jdbc.JdbcManager;

public class BindRealtime
{
	public static void main(String[] args) throws Exception
	{
		System.setProperty("belvidor.jdbc.datasource.bindings", args[0]);
		Reference reference = new Reference("dbstandin.PostgresSqlServerDataSource", "dbstandin.PostgresSqlServerDataSourceFactory", null);
		reference.add(new StringRefAddr("dataSourceDescription", "PostgreSQL stand-in for SQL Server"));
		reference.add(new StringRefAddr("serverName", args[1]));
		reference.add(new StringRefAddr("portNumber", args[2]));
		reference.add(new StringRefAddr("databaseName", args[3]));
		Context context = JdbcManager.getInitialContext();
		try
		{
			context.rebind("realtime", reference);
		}
		finally
		{
			context.close();
		}
	}
}
