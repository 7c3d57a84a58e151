package belvidor.realtime.sdk.datamigration;

import java.util.Arrays;

import belvidor.realtime.sdk.datamigration.transformer.ATransformer;
import belvidor.realtime.sdk.datamigration.transformer.XTransformException;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Applies one transformer per column, matched by position: transformers[i] handles
 * column_names[i].
 */
public class GenericDataMigrator extends ADataMigrator
{
	private ATransformer[] transformers;

	/**
	 * Constructor
	 * @param table_name						the table to be migrated
	 * @param key_column_name					the key column of the table to be migrated
	 * @param column_names						the column(s) of the table to be migrated
	 * @param transformers						the transformers to be applied to the data to be migrated (must match one-to-one with column_names) 
	 * @param batch_size						the batch size to be used per iteration of the migration, <code>0</code> or less to use the default of 1000
	 * @param data_source_name					the data source name to connect to, if <code>null</code> is specified, the default Realtime database is used.
	 * @throws XInvalidInput 				    if the transformers cannot be one-to-one with the columns to be migrated
	 */
	public GenericDataMigrator(String table_name, String key_column_name, String[] column_names, ATransformer[] transformers, int batch_size, String data_source_name) throws XInvalidInput
	{
		// The super constructor has already rejected a null column_names, so the length check
		// below cannot fail with a null.
		super(table_name, key_column_name, column_names, batch_size, data_source_name);
		
		Parameters.requireNonNull(transformers, "transformers");
		this.transformers = Arrays.copyOf(transformers, transformers.length);
		
		// check input
		if (column_names.length != transformers.length)
			throw new XInvalidInput("The number of specified column names and transformers is not equal.");
	}
	
	@Override
	public String getDescription()
	{
		StringBuilder sb = new StringBuilder();
		
		String[] column_names = getUpdateColumnNames();
		sb.append("Migrating table with columns: " + getTableName() + "(");
		// An empty column list produces no closing parenthesis.
		for (int i = 0; i < column_names.length; i++)
		{
			sb.append(column_names[i]);
			
			// not last one, add ","
			if (i != column_names.length - 1)
				sb.append(",");
			else
				sb.append(")");
		}
			
		return sb.toString();
	}
		
	@Override
	protected Object[] transform(Object[] column_values) throws XDataMigrationException
	{
		Object[] transformed_columns = new Object[column_values.length];
		try
		{
			// Relies on column_values matching the transformers one to one. The base class passes
			// exactly one value per migrated column.
			for (int i = 0; i < column_values.length; i++)
				transformed_columns[i] = transformers[i].transform(column_values[i]);
			
			return transformed_columns;
		} catch (XTransformException e)
		{
			throw new XDataMigrationException(e);
		}
	}
	
}
