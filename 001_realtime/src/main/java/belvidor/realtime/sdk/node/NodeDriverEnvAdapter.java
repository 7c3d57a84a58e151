package belvidor.realtime.sdk.node;

/**
 * Gives an active/active message handler the environment of the driver it works for, whether
 * that is an interchange driver or an integration driver. Either environment may be null for a
 * handler that is only used to parse messages.
 */
public class NodeDriverEnvAdapter
{
	/**
	 * At most one of the two environments is set: each constructor sets one and nulls the other.
	 */
	private final AInterchangeDriverEnvironment interchange_env;
	private final AIntegrationDriverEnvironment integration_env;

	public NodeDriverEnvAdapter(AInterchangeDriverEnvironment interchange_env)
	{
		this.interchange_env = interchange_env;
		this.integration_env = null;
	}

	public NodeDriverEnvAdapter(AIntegrationDriverEnvironment integration_env)
	{
		this.interchange_env = null;
		this.integration_env = integration_env;
	}

	/**
	 * @return The interchange driver environment, null if the adapter wraps an integration driver's.
	 */
	public AInterchangeDriverEnvironment getInterchangeDriverEnvironment()
	{
		return this.interchange_env;
	}

	/**
	 * @return The integration driver environment, null if the adapter wraps an interchange driver's.
	 */
	public AIntegrationDriverEnvironment getIntegrationDriverEnvironment()
	{
		return this.integration_env;
	}

	/**
	 * @return The name of the node, null if there is no environment.
	 */
	public String getName()
	{
		// The interchange environment is checked first; with neither set, as for a handler used
		// only to parse messages, the name is null.
		if (this.interchange_env != null)
			return this.interchange_env.getName();
		if (this.integration_env != null)
			return this.integration_env.getName();
		return null;
	}
}
