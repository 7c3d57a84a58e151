package belvidor.realtime.sdk.installfw.helpers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.typedefs.DataSource;

/**
 * Database checks for the installer, on the data sources (type <tt>sqlserver</tt> or <tt>db2luw</tt>) of a project.
 */
public class DatabaseHelper
{
	private Project project;

	private DatabaseHelper(Project project)
	{
		this.project = project;
	}

	public static DatabaseHelper getInstance(Project project)
	{
		// A new helper on every call. Nothing is cached between calls.
		return new DatabaseHelper(project);
	}

	/**
	 * @param datasource the data source
	 * @param role the name of a database role
	 * @return whether the role exists in the data source's database
	 * @throws SQLException on a database failure
	 */
	public boolean doesRoleExist(DataSource datasource, String role) throws SQLException
	{
		// Any type other than sqlserver, whatever its case, takes the DB2 catalog query, where the
		// name is compared upper-cased.
		String sql = "sqlserver".equalsIgnoreCase(datasource.getType())
			? "SELECT 1 FROM sys.database_principals WHERE type = 'R' AND name = ?"
			: "SELECT 1 FROM SYSCAT.ROLES WHERE ROLENAME = UPPER(?)";
		Connection cn = DataSourceHelper.getInstance(project).constructConnection(datasource);
		// The nested finally blocks close the statement, then the connection, even when the query
		// throws. Closing the statement closes its result set.
		try
		{
			PreparedStatement stmt = cn.prepareStatement(sql);
			try
			{
				stmt.setString(1, role);
				ResultSet rs = stmt.executeQuery();
				// Only whether a row exists matters.
				return rs.next();
			}
			finally
			{
				stmt.close();
			}
		}
		finally
		{
			cn.close();
		}
	}
}
