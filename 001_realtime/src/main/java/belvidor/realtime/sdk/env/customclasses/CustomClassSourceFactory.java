/*
 * Lists the custom classes configured for one category in the cfg_custom_classes table. Each
 * lookup reads the category's rows again and turns every row into a CustomClass keyed by unique
 * name, so one class is found by reading the whole category. SQL failures reach callers as
 * XCustomClassRetrievalError.
 */
package belvidor.realtime.sdk.env.customclasses;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Gives the custom classes of a category as configured in the cfg_custom_classes table.
 */
public class CustomClassSourceFactory
{
	private CustomClassSourceFactory()
	{
	}

	public static ACustomClassSource getCustomClassSource(String category)
	{
		// Each call makes a new source that holds only the category name and no cached rows.
		return new DatabaseSource(category);
	}

	/**
	 * Reads the category's rows each time it is asked, so configuration changes are seen without a
	 * restart.
	 */
	private static class DatabaseSource extends ACustomClassSource
	{
		private static final String QUERY =
			"SELECT unique_name, display_name, class_name, parameters FROM cfg_custom_classes WHERE category = ?";

		private final String category;

		DatabaseSource(String category)
		{
			this.category = category;
		}

		@Override
		public CustomClass getCustomClassByUniqueName(String unique_name) throws XBelvidor
		{
			// Reads the whole category for this one name.
			CustomClass custom_class = (CustomClass)getAllCustomClassesByUniqueName().get(unique_name);
			if (custom_class == null)
				throw new XCustomClassNotFound(unique_name);
			return custom_class;
		}

		@Override
		public Hashtable getAllCustomClassesByUniqueName() throws XBelvidor
		{
			Hashtable<String, CustomClass> classes = new Hashtable<String, CustomClass>();
			Connection cn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				try
				{
					cn = JdbcManager.getDefaultConnection();
					stmt = cn.prepareStatement(QUERY);
					stmt.setString(1, this.category);
					rs = stmt.executeQuery();
					while (rs.next())
					{
						CustomClass custom_class = new CustomClass(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4));
						// If two rows share a unique name, the later row replaces the earlier one.
						classes.put(custom_class.getUniqueName(), custom_class);
					}
					JdbcManager.commit(cn, stmt, rs);
				}
				finally
				{
					// Runs whether or not the query succeeded, before the outer catch converts any
					// SQLException.
					JdbcManager.cleanup(cn, stmt, rs);
				}
			}
			catch (SQLException e)
			{
				// The category, not a class name, is passed as the name shown in the message.
				throw (XCustomClassRetrievalError)new XCustomClassRetrievalError(this.category, e.getMessage()).initCause(e);
			}
			return classes;
		}
	}
}
