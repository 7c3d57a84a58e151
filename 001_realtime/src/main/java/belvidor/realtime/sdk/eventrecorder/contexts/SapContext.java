package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;
import belvidor.realtime.sdk.ipc.Sap;

/**
 * The service access point an event is about, by its description or name.
 */
public class SapContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public SapContext(String name)
	{
		super(name);
	}

	public SapContext(Sap sap)
	{
		// A null SAP gives a null name instead of throwing.
		super(sap == null ? null : sap.getDescription());
	}
}
