package belvidor.realtime.apps.tranmgr.authorizers;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.env.customclasses.XCustomClassNotFound;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The issuer authorizers that issuer sink nodes name: the custom classes of category "ISSUER AUTHORIZER",
 * by unique name. Each sink node gets its own instance.
 */
public class IssuerAuthorizersFactory extends ConfigManager.AConfig
{
	public static final String CUSTOM_CLASS_CATEGORY = "ISSUER AUTHORIZER";

	public IssuerAuthorizersFactory ()
	{
		super (ConfigData.class);
	}

	/**
	 * Nothing is done on activation; getAuthorizer reads the table of the config data.
	 */
	@Override
	protected void activate (ConfigManager.AConfigData config_data)
	{
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData () throws Exception
	{
		return new ConfigData ();
	}

	public static class ConfigData extends ConfigManager.AConfigData
	{
		private Hashtable authorizers = new Hashtable ();

		@Override
		public void loadConfiguration (ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			// Each load replaces the whole table, so a class that was removed is no longer found.
			authorizers = CustomClassSourceFactory.getCustomClassSource (CUSTOM_CLASS_CATEGORY).getAllCustomClassesByUniqueName ();
		}

		/**
		 * Creates a new instance of the named issuer authorizer.
		 * 
		 * @throws XCustomClassNotFound if no issuer authorizer has the name
		 */
		public AAuthorizerIssuer getAuthorizer (String issuer_name) throws Exception
		{
			CustomClass custom_class = (CustomClass) authorizers.get (issuer_name);
			if (custom_class == null)
			{
				throw new XCustomClassNotFound (issuer_name);
			}
			// Makes a new instance on every call, so sink nodes never share one. The class needs a
			// no-argument constructor and must extend AAuthorizerIssuer, or the cast fails.
			return (AAuthorizerIssuer) custom_class.getClassDefinition ().getDeclaredConstructor ().newInstance ();
		}
	}
}
