/*
 * Builds DB2 DDL for a backing table from its LazyCacheBackingTableDescription. The CREATE TABLE
 * statement is returned as one string per line, and a separate ALTER statement resizes a column;
 * getServerType reports DB2.
 */
package belvidor.realtime.irp.sdk;

import java.util.ArrayList;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Implementation for a DB2 backing table.
 */
class DB2GenericBackingTableImpl extends ABackingTableImpl {
	DB2GenericBackingTableImpl(
		LazyCacheBackingTableDescription table_desc) {
		super(table_desc);
	}

	/**
	 * Columns appear in the order key, insert time, then data; the key gets a primary-key
	 * constraint named by constructConstraintName("pk_"). The data array must be non-empty,
	 * because with none j is -1 and data[j] throws. Only the last data column leaves out the
	 * trailing comma.
	 */
	@Override
	String[] constructCreateTableStatement() {
		// Pull some useful stuff from the table description.
		LazyCacheBackingTableDescription table_desc =
			this.getBackingTableDescription();
		ArrayList<String> buffer = new ArrayList<String>(20);
		String name = table_desc.getTableName();
		Column key = table_desc.getKey();
		Column insert_time = table_desc.getInsertTime();
		Column[] data = table_desc.getData();

		buffer.add("CREATE TABLE " + name);
		buffer.add("(");
		buffer.add(
			key.name
				+ " "
				+ key.toTypeString()
				+ " NOT NULL CONSTRAINT "
				+ constructConstraintName("pk_")
				+ " PRIMARY KEY,");
		buffer.add(
			insert_time.name
				+ " "
				+ insert_time.toTypeString()
				+ (insert_time.nullable ? "," : " NOT NULL,"));

		int j = data.length - 1;
		for (int i = 0; i < j; i++) {
			buffer.add(
				data[i].name
					+ " "
					+ data[i].toTypeString()
					+ (data[i].nullable ? "," : " NOT NULL,"));
		}
		buffer.add(
			data[j].name
				+ " "
				+ data[j].toTypeString()
				+ (data[j].nullable ? "" : " NOT NULL"));

		buffer.add(")");

		return buffer.toArray(new String[0]);
	}

	@Override
	String constructAlterTableColumnStatement(
		String column_name,
		String data_type,
		int new_size)
		throws XSoftwareFailure {
		LazyCacheBackingTableDescription table_desc =
			this.getBackingTableDescription();
		// For example, column ADDR, type VARCHAR and size 64 produce "ALTER TABLE <table> ALTER
		// COLUMN ADDR SET DATA TYPE VARCHAR (64)".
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

	@Override
	int getServerType() {
		return ABackingTableImpl.DB2;
	}
}
