package belvidor.realtime.apps.tranmgr;

/**
 * Online processing of authorization requests (0x100): an authorization moves no funds.
 */
class EventHandlerOnlineAuth extends EventHandlerOnline
{
	@Override
	protected int getFinalState(Tran tran, boolean approved)
	{
		return Tran.State._099_END;
	}

	@Override
	protected void initImpactAmounts(Tran tran, boolean approved)
	{
		// An authorization moves no funds, approved or not.
		tran.zeroImpactAmounts();
	}
}
