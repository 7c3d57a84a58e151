package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import belvidor.realtime.sdk.installfw.helpers.DatabaseRegistryHelper;

/**
 * A base for the handlers that rename a kind of constraint (or index) of a data source's database and record in the
 * database registry how to undo it on rollback and uninstall.
 */
public abstract class AConstraintRenameHandler
{
	/** The data source. */
	protected String datasource;
	/** Reads the data source's catalog and builds its DDL. */
	protected ADatabaseMetaDataHelper metadata_helper;
	/** The data source's database registry. */
	protected DatabaseRegistryHelper dbr_helper;

	/**
	 * @param datasource the data source
	 */
	protected AConstraintRenameHandler(String datasource)
	{
		this.datasource = datasource;
		// Construction fails with InstallException if the data source's platform cannot be
		// determined.
		this.metadata_helper = ADatabaseMetaDataHelper.getInstance(datasource);
		this.dbr_helper = DatabaseRegistryHelper.getInstance(datasource);
	}
}
