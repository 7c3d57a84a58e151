/*
 * Checks that the project's object factory rebuilds a SQL Server data source from the Reference
 * the driver itself produces, with no name, context or environment given.
 */
package belvidor.realtime.sdk.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.naming.Reference;

import org.junit.jupiter.api.Test;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

/**
 * The naming lookup of a SQL Server data source bound from the driver's own reference.
 */
class MicrosoftDataSourceObjectFactoryTest
{
	@Test
	void aDataSourceBoundWithTheDefaultPortIsLookedUp() throws Exception
	{
		SQLServerDataSource bound = new SQLServerDataSource();
		bound.setServerName("dbhost");
		bound.setDatabaseName("realtime");
		Reference reference = bound.getReference();

		SQLServerDataSource found = (SQLServerDataSource)new MicrosoftDataSourceObjectFactory().getObjectInstance(reference, null, null, null);
		// The port was never set on the bound source, yet the one found reports 1433, the default
		// SQL Server port.
		assertEquals("dbhost|realtime|1433", found.getServerName() + "|" + found.getDatabaseName() + "|" + found.getPortNumber());
	}
}
