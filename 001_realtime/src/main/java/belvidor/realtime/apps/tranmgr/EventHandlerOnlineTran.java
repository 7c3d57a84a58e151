package belvidor.realtime.apps.tranmgr;

/**
 * Online processing of financial requests (0x200): the approved amount is the amount the
 * transaction moves; a draft capture transaction waits to be uploaded.
 */
class EventHandlerOnlineTran extends EventHandlerOnline
{
	@Override
	protected int getFinalState(Tran tran, boolean approved)
	{
		// Only an approved draft capture (2) waits for upload; a declined one ends.
		return (approved && tran.db.draft_capture == 2) ? Tran.State._098_WF_UPLOAD : Tran.State._099_END;
	}

	@Override
	protected void initImpactAmounts(Tran tran, boolean approved)
	{
		if (approved)
		{
			// The final amounts in all three currencies become the impact.
			tran.db.amount_tran_impact = tran.db.amount_tran_final;
			tran.db.source_node_amount_impact = tran.db.source_node_amount_final;
			tran.db.sink_node_amount_impact = tran.db.sink_node_amount_final;
		}
		else
		{
			tran.zeroImpactAmounts();
		}
	}
}
