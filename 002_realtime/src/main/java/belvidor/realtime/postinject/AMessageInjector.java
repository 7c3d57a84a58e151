package belvidor.realtime.postinject;

import java.sql.SQLException;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * A message injector reads transactions from a data source (a file, for instance) and hands them,
 * one at a time, as messages for the transaction manager.
 * <p>
 * Lifecycle: init, openDataSource, validateDataSource, then hasMoreRecords/getNextMsg until
 * hasMoreRecords returns false, then closeDataSource.
 */
public abstract class AMessageInjector
{
	/**
	 * Initializes the injector for an interchange from its parameter string.
	 */
	public abstract void init(String parameters, String interchange_name) throws SQLException, XParamError;

	/**
	 * Initializes an injector that shares objects with its interchange.
	 */
	public abstract void init(String parameters, String interchange_name, Object[] object_parms) throws SQLException, XParamError;

	/**
	 * @return true if the data source could be opened
	 */
	public abstract boolean openDataSource();

	/**
	 * @return true if the data source holds valid data
	 */
	public abstract boolean validateDataSource();

	/**
	 * @return true if getNextMsg has another message to give
	 */
	public abstract boolean hasMoreRecords();

	/**
	 * Called only after hasMoreRecords returned true. PostInjector calls toMsg on the result, so a
	 * null result throws there.
	 */
	public abstract Iso8583Post getNextMsg();

	/**
	 * PostInjector calls this whenever openDataSource returned true, also after a failed
	 * validation or an exception while reading. It is never called when opening failed.
	 */
	public abstract void closeDataSource();
}
