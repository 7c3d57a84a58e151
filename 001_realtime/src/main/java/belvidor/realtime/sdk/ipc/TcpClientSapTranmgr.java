package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * The client Sap with which the transaction manager connects to the nodes (Belvidor simple TCP
 * protocol).
 */
public class TcpClientSapTranmgr extends TcpClientSap
{
	public TcpClientSapTranmgr(String description, Queue event_q, Object user_ref)
	{
		// Same protocol and filters as TcpClientSap.
		super(description, event_q, user_ref);
	}
}
