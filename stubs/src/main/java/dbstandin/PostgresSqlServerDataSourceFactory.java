/*
 * Part of the SQL Server data-source stand-in on PostgreSQL: rebuilds a PostgresSqlServerDataSource
 * from the reference that the data source bindings file keeps for it (the SQL Server driver's own
 * factory rebuilds only its own classes).
 */
package dbstandin;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class PostgresSqlServerDataSourceFactory implements ObjectFactory
{
	public Object getObjectInstance(Object object, Name name, Context context, Hashtable<?, ?> environment)
	{
		if (!(object instanceof Reference) || !PostgresSqlServerDataSource.class.getName().equals(((Reference)object).getClassName()))
			return null;
		Reference reference = (Reference)object;
		PostgresSqlServerDataSource datasource = new PostgresSqlServerDataSource();
		datasource.setDescription(content(reference, "dataSourceDescription"));
		datasource.setServerName(content(reference, "serverName"));
		datasource.setPortNumber(Integer.parseInt(content(reference, "portNumber")));
		datasource.setDatabaseName(content(reference, "databaseName"));
		datasource.setUser(content(reference, "user"));
		return datasource;
	}

	private static String content(Reference reference, String type)
	{
		RefAddr address = reference.get(type);
		return address == null || address.getContent() == null ? null : address.getContent().toString();
	}
}
