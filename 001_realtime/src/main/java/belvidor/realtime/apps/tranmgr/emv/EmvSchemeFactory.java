package belvidor.realtime.apps.tranmgr.emv;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.env.customclasses.XCustomClassNotFound;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The EMV schemes that sink nodes can name: the custom classes of category "EMV SCHEME", by unique name.
 */
public class EmvSchemeFactory extends ConfigManager.AConfig
{
	/**
	 * Category under which the custom classes are looked up on every configuration load.
	 */
	public static final String CUSTOM_CLASS_CATEGORY = "EMV SCHEME";

	public EmvSchemeFactory ()
	{
		super (ConfigData.class);
	}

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
		private Hashtable schemes = new Hashtable ();

		@Override
		public void loadConfiguration (ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			// Replaces the whole map, so a scheme removed from the custom classes is no longer
			// found after a reload. Neither config set is read.
			schemes = CustomClassSourceFactory.getCustomClassSource (CUSTOM_CLASS_CATEGORY).getAllCustomClassesByUniqueName ();
		}

		/**
		 * Creates and sets up a new instance of the named scheme.
		 * 
		 * @throws XCustomClassNotFound if no EMV scheme has the name
		 */
		public AEmvScheme getNewEmvScheme (String name, String card_auth_key_name, CryptoCfg crypto_config) throws Exception
		{
			// Hashtable throws NullPointerException for a null name, so that case never reaches
			// the not-found branch.
			CustomClass custom_class = (CustomClass) schemes.get (name);
			if (custom_class == null)
			{
				throw new XCustomClassNotFound (name);
			}
			// Each call builds a new instance through the public no-argument constructor. A class
			// that is not an AEmvScheme fails here with ClassCastException.
			AEmvScheme scheme = (AEmvScheme) custom_class.getClassDefinition ().getDeclaredConstructor ().newInstance ();
			scheme.init (custom_class.getParameters (), card_auth_key_name, crypto_config);
			return scheme;
		}
	}
}
