package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ControlNodeContext;

/**
 * A control node with its event recorder context and transaction profile.
 */
final class ControlNode 
{
	/**
	 * The name of the control node.
	  */
	private String name = null;
	
	/**
	 * The event recorder context for this control node.
	 */
	private ControlNodeContext context = null;

	/**
	 * Tran Profile Attached to Control Node
	 */
	private String transactionProfile = null;

	/**
	 * Constructor with name only, without a transaction profile.
	 * 
	 * @param name
	 */
	public ControlNode(String name)
	{
		// A control node built this way has no transaction profile; getTransactionProfile returns
		// null.
		this (name, null);
	}

	/**
	 * Constructor with name and transaction profile.
	 * 
	 * @param name
	 * @param transactionProfile
	 */
	public ControlNode(String name, String transactionProfile)
	{
		this.name = name;
		this.transactionProfile = transactionProfile;
		// The event recorder context is created once from the name and returned unchanged by
		// getAsContext.
		context = new ControlNodeContext(name);
	}

	/**
	 * Get the name.
	 * 
	 * @return name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get this object as a context.
	 * 
	 * @return context
	 */
	/*package private */AContext getAsContext()
	{
		return context;
	}

	/**
	 * Get the transaction profile attached to this control node.
	 * 
	 * @return transaction profile
	 */
	public String getTransactionProfile()
	{
		return transactionProfile;
	}
}
