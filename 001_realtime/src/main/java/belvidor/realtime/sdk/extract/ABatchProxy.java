package belvidor.realtime.sdk.extract;

import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;

/**
 * A batch of a reconciliation entity, as read for an extract.
 */
public abstract class ABatchProxy
{
	public abstract int getReconEntityId();

	public abstract int getNr();

	public abstract Date getSettlementDate();

	public abstract Date getBeginTime();

	/**
	 * @return the time the batch was closed, or null while it is open
	 */
	public abstract Date getEndTime();

	/**
	 * @param all whether to include the transactions that do not count towards the batch totals
	 * @return the transactions of the batch ({@link ATranProxy} instances)
	 * @throws SQLException on a database failure
	 * @throws Exception if a transaction cannot be read
	 */
	public Enumeration<ATranProxy> getTransactions(boolean all) throws SQLException, Exception
	{
		// Each call runs a new query and reads all of the batch's transactions at once.
		return new TranProxyEnumeration(getReconEntityId(), getNr(), all);
	}
}
