package belvidor.realtime.sdk.jdbc;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

/**
 * An initial context factory for code outside the SDK that names its JNDI factory itself (the
 * scheduler's connection provider, for instance): it gives the data source bindings context of
 * JdbcManager, with the entries of the given environment added.
 */
public class ContextFactoryProxy implements InitialContextFactory
{
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException
	{
		// The environment is cloned so that the entries added below stay out of the environment
		// JdbcManager holds.
		Properties sdk_environment = (Properties)JdbcManager.getContextEnvironment().clone();
		// With a null environment, the SDK environment is used unchanged.
		if (environment != null)
		{
			// Any other caller key replaces the SDK value under the same key.
			for (java.util.Map.Entry<?, ?> entry : environment.entrySet())
			{
				// the factory is the SDK's; this proxy must not name itself again
				if (!Context.INITIAL_CONTEXT_FACTORY.equals(entry.getKey()))
					sdk_environment.put(entry.getKey(), entry.getValue());
			}
		}
		return new InitialContext(sdk_environment);
	}
}
