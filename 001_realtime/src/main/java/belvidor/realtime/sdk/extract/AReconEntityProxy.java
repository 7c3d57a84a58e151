package belvidor.realtime.sdk.extract;

import java.sql.SQLException;
import java.util.Date;

/**
 * A reconciliation (settlement) entity of a node, as read for an extract.
 */
public abstract class AReconEntityProxy
{
	/**
	 * @return the id of the entity
	 */
	public abstract int getId();

	/**
	 * @return the number of the entity's current batch
	 */
	public abstract int getCurrentBatchNr();

	/**
	 * @return the date of the entity's current batch
	 */
	public abstract Date getCurrentDate();

	/**
	 * @param batch_nr the number of a batch of the entity
	 * @return the batch
	 * @throws XExtractBatchNotFound if the entity has no such batch
	 * @throws SQLException on a database failure
	 */
	public ABatchProxy getBatch(int batch_nr) throws XExtractBatchNotFound, SQLException
	{
		// Each call reads the batch from the database; a missing batch throws rather than
		// returning null.
		return new BatchProxyImpl(getId(), batch_nr);
	}
}
