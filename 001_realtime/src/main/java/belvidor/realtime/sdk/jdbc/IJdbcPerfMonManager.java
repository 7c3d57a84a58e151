package belvidor.realtime.sdk.jdbc;

/**
 * Gives each data source the performance counters it updates.
 */
public interface IJdbcPerfMonManager
{
	/**
	 * @return The counters of the data source.
	 */
	public IJdbcPerfMonInstance registerDataSourceContainer(DataSourceContainer datasource_container);
}
