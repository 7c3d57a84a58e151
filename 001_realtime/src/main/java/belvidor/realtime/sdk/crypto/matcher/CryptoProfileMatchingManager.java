/*
 * Supplies the profile type "HSM" and plugin category "HSM PROFILE" to the inherited
 * profile-matching configuration manager, which works on ThreadContextMatchData.
 */
package belvidor.realtime.sdk.crypto.matcher;

import belvidor.realtime.sdk.rules.AProfileMatchingConfigManager;

/**
 * Manager class for profile matching manager
 */
public class CryptoProfileMatchingManager extends AProfileMatchingConfigManager<ThreadContextMatchData> {
	
	public CryptoProfileMatchingManager() { 
		super(CryptoProfileMatchingManager.class);
	}

	@Override
	public String getProfileType() {
		return "HSM";
	}

	@Override
	public String getPluginCategory() {
		return "HSM PROFILE";
	}
	

}
