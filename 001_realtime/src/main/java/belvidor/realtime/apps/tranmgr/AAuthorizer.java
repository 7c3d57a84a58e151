package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.authorizers.AuthorizerConfiguration;

/**
 * Base of the authorizers a sink node uses: an authorizer decides locally about a request
 * (offline, or before it goes online) and hears of the responses and advices of the
 * transactions it authorized. By default nothing is authorized locally and nothing is posted.
 */
public abstract class AAuthorizer
{
	private int							auth_capability;
	private String						parameters = null;
	private AuthorizerConfiguration		configuration = null;

	/**
	 * With no capability given, the capability is 0.
	 */
	protected AAuthorizer ()
	{
		this (0);
	}

	protected AAuthorizer (int auth_capability)
	{
		this.auth_capability = auth_capability;
	}

	/**
	 * Sets the authorizer up with its parameters (may be null) and the sink node's configuration.
	 */
	public void init (String parameters, AuthorizerConfiguration configuration) throws Exception
	{
		// Both values stay null until init runs. A subclass that overrides init must call it to
		// make getParameters and getConfiguration return them.
		this.parameters = parameters;
		this.configuration = configuration;
	}

	protected String getParameters ()
	{
		return parameters;
	}

	protected AuthorizerConfiguration getConfiguration ()
	{
		return configuration;
	}

	/** What the authorizer can authorize (SinkNode.AuthCapability). */
	public int getAuthCapability ()
	{
		return auth_capability;
	}

	/**
	 * Authorizes the request locally. It is declined by throwing the Transaction Manager's decline.
	 * 
	 * @param after_online whether the sink node was asked first (the request is answered in its place)
	 */
	public abstract void authorizeRequestOffline (AuthorizingTranProxy tran, TranmgrMsg msg, boolean after_online) throws Exception;

	/**
	 * Lets the authorizer decide the request before it goes to the sink node.
	 * 
	 * @return whether the request was authorized locally (it then does not go online)
	 */
	public boolean authorizeRequestOnline (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
		// By default nothing is decided here, so the request always goes online.
		return false;
	}

	/** The sink node answered the request. */
	public void postRequestResponse (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
	}

	/** An advice of the source node. */
	public void postAdvice (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
	}

	/** An advice of the sink node. */
	public void postAdviceFromSink (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
	}

	/** The sink node answered an advice. */
	public void postAdviceResponse (AuthorizingTranProxy tran, TranmgrMsg msg) throws Exception
	{
	}
}
