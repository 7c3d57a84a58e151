/*
 * Holds the security manager ActiveLink uses to encrypt and decrypt data, and manages it as a
 * configuration object. Each configuration load creates a new SecurityManager in ConfigData. When
 * a configuration is activated, the previous ConfigData's manager is disposed and cleared, and the
 * outer class switches to the new data through activate. encrypt, decrypt and
 * cacheSecurityManagerCurrentKey all delegate to the ConfigData last passed to activate, so
 * activate must run before any of them.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.util.ConfigManager;

public class ActiveLinkEncryptionManager extends belvidor.realtime.sdk.util.ConfigManager.AConfig
{
	private ConfigData configData;

	//=============================================================================================

	public ActiveLinkEncryptionManager()
	{
		super(ConfigData.class);
	}
	
	@Override
	protected void activate(ConfigManager.AConfigData newConfigData)
	{
		// Replaces the reference that every delegating method uses; until this runs, configData is
		// null.
		configData = (ConfigData)newConfigData;
	}

	@Override
	public ConfigManager.AConfigData createNewConfigData()
	{
		return new ConfigData();
	}

	//=============================================================================================

	void cacheSecurityManagerCurrentKey() throws Exception
	{
        configData.cacheSecurityManagerCurrentKey();
	}

	protected String encrypt(byte[] data) throws Exception
	{
		return configData.encrypt(data);
	}

	protected byte[] decrypt(String encryptedData) throws Exception
	{
		return configData.decrypt(encryptedData);
	}

	//=============================================================================================

	public static class ConfigData extends ConfigManager.AConfigData
	{
		private belvidor.realtime.sdk.ipc.SecurityManager securityManager = null;

		@Override
		public EventRecordBag activateConfiguration(ConfigManager.ConfigSet oldConfig, ConfigManager.ConfigSet newConfig)
		{
			// On the first activation there is no previous configuration, so nothing is disposed.
			if (oldConfig == null) 
				return null;

			ConfigData oldConfigData = (ConfigData) oldConfig.getConfig(ConfigData.class);
			if (oldConfigData != null && oldConfigData.securityManager != null)
			{
				// Disposing the old configuration's manager and nulling it releases it once the
				// new configuration takes over; the new ConfigData keeps its own manager.
				oldConfigData.securityManager.dispose();
				oldConfigData.securityManager = null;
			}

			return null;
		}

		void cacheSecurityManagerCurrentKey() throws Exception
		{
            try
            {
                // The returned key is discarded; the call is made so that a failure to obtain the
                // key surfaces here as XEncryptionKeyError, not during a later encrypt or decrypt.
                this.securityManager.getCurrentKey();
            }
            catch(Exception ex)
            {
                // close the Security Manager on failure
                if(this.securityManager != null)
                {
                    this.securityManager.dispose();
                }
                throw new XEncryptionKeyError("Unable to connect to Certificate Manager.", ex);
            }
		}
		
		private byte[] decrypt(String encryptedData) throws Exception
		{
			return securityManager.decrypt(encryptedData);
		}

		private String encrypt(byte[] data) throws Exception
		{
			return securityManager.encrypt(data);
		}

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet currentConfig, ConfigManager.ConfigSet newConfig) throws Exception
		{
			try
			{
                // A fresh manager is built on every load; the manager from the previous
                // configuration is disposed later, in activateConfiguration.
                this.securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
			}
			catch (Exception e)
			{
				// close the Security Manager if there were problems
				if(this.securityManager != null)
				{
					this.securityManager.dispose();
				}
				throw e;
			}
		}
	}
}
