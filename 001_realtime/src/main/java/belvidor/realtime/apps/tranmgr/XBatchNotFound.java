/*
 * Signals a failed batch lookup; each non-private constructor words a description from what was
 * sought (nothing, an entity, an entity with batch number or date), and getMessage returns it.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The batch that was asked for does not exist (yet) in the database or the cache.
 */
class XBatchNotFound extends XBelvidor
{
	private final String description;

	XBatchNotFound ()
	{
		this ("Batch not found");
	}

	XBatchNotFound (int reconciliation_entity)
	{
		this ("No batch found for reconciliation entity " + reconciliation_entity);
	}

	XBatchNotFound (int reconciliation_entity, int batch_nr)
	{
		this ("Batch " + batch_nr + " of reconciliation entity " + reconciliation_entity + " not found");
	}

	XBatchNotFound (int reconciliation_entity, java.util.Date reconciliation_date)
	{
		this ("No batch of reconciliation entity " + reconciliation_entity + " found for " + reconciliation_date);
	}

	/**
	 * The description is kept in this class, not passed to the superclass, which is why getMessage
	 * is overridden.
	 */
	private XBatchNotFound (String description)
	{
		this.description = description;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
