package belvidor.realtime.sdk.installfw.actiondefs.sql;

import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

/**
 * An action on the database registry of a data source (e.g. flagging the begin of an install).
 */
public interface IRegistryAction
{
	/**
	 * Check the action's attributes, before it is executed.
	 */
	public void init();

	/**
	 * Perform the action.
	 * 
	 * @param monitor receives the progress
	 * @param datasource the data source whose database registry is updated
	 */
	public void execute(IProgressMonitor monitor, String datasource);
}
