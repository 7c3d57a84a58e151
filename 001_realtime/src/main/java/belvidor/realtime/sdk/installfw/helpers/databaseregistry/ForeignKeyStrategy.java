package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

/**
 * Drops the foreign keys that refer to a key being dropped, recording in the database registry how to recreate them.
 */
public class ForeignKeyStrategy
{
	private ForeignKeyDropHandler drop_handler;

	public ForeignKeyStrategy(String datasource)
	{
		// The strategy owns one handler, bound to its data source.
		drop_handler = new ForeignKeyDropHandler(datasource);
	}

	/**
	 * @param table_name the table of the foreign key
	 * @param foreign_key_name the foreign key
	 * @throws SQLException on a database failure
	 */
	public void drop(String table_name, String foreign_key_name) throws SQLException
	{
		drop_handler.drop(table_name, foreign_key_name);
	}
}
