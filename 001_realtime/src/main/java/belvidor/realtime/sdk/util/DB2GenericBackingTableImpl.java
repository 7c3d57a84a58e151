/*
 * Builds the DB2 SQL text for a backing table from the BackingTableDescription held by
 * ABackingTableImpl. One method gives a CREATE TABLE statement as separate lines, and the other
 * gives an ALTER TABLE statement that changes one column's data type and size.
 */
package belvidor.realtime.sdk.util;

import java.util.ArrayList;

class DB2GenericBackingTableImpl 
	extends ABackingTableImpl
{
	/////////////////////////////////////////////////////////////////////////////
	//	ABackingTableImpl implementation
	/////////////////////////////////////////////////////////////////////////////

	DB2GenericBackingTableImpl(BackingTableDescription backing_table_desc)
	{
		super(backing_table_desc);
	}

	/**
	 * The key column comes first and carries the primary-key constraint, then the expiry-time
	 * column, then the data columns. An empty data array makes the last index -1 and throws
	 * ArrayIndexOutOfBoundsException, so at least one data column is required.
	 */
	String[] constructCreateTableStatement()
	{
		BackingTableDescription table_desc = getBackingTableDescription();
		ArrayList buffer = new ArrayList(20);
		StringBuffer sb = new StringBuffer();
		String name = table_desc.getTableName();
		Column key = table_desc.getKey();
		Column expiry_time = table_desc.getExpiryTime();
		Column[] data = table_desc.getData();

		// 0: "CREATE TABLE blah" 
		buffer.add("CREATE TABLE "+name);

		// 1: "("
		buffer.add("(");

		// 2: "a_key aType NOT NULL CONSTRAINT pk_... PRIMARY KEY,"
		buffer.add(key.name+" "+key.toTypeString()+" NOT NULL CONSTRAINT "+constructConstraintName("pk_")+" PRIMARY KEY,");

		// 3: "expiry_time aType [NOT NULL],"
		buffer.add(expiry_time.name+" "+expiry_time.toTypeString()+(expiry_time.nullable ? "," : " NOT NULL,"));

		// 4-> : "aColumn aType [NOT NULL],"
		for (int i=0, j=data.length-1; i<j; i++)
		{
			// Every data column except the last gets a trailing comma. With three data columns,
			// data[0] and data[1] are added here and data[2] is added below without a comma, so no
			// comma comes before ")".
			buffer.add(data[i].name+" "+data[i].toTypeString()+(data[i].nullable ? "," : " NOT NULL,"));
		}
		// last row
		// 5: "aColumn aType [NOT NULL]"
		int j = data.length-1;
		buffer.add(data[j].name+" "+data[j].toTypeString()+(data[j].nullable ? "" : " NOT NULL"));

		// 6: ")"
		buffer.add(")");

		return (String[])buffer.toArray(new String[0]);
	}

	/**
	 * The size is appended in parentheses after data_type. For example, data_type "VARCHAR" and
	 * new_size 40 give "... SET DATA TYPE VARCHAR (40)", so data_type must not already include a
	 * size.
	 */
	String constructAlterTableColumnStatement(String column_name, String data_type, int new_size) throws XSoftwareFailure
	{
		BackingTableDescription table_desc = getBackingTableDescription();
		StringBuffer sb = new StringBuffer();
		sb.append("ALTER TABLE ");
		sb.append(table_desc.getTableName());
		sb.append(" ALTER COLUMN ");
		sb.append(column_name);
		sb.append(" SET DATA TYPE ");
		sb.append(data_type);
		sb.append(" (");
		sb.append(new_size);
		sb.append(")");	
		return sb.toString();
	}
}
