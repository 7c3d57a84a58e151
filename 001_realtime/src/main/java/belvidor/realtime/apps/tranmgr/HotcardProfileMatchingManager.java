/*
 * Gives the base profile-matching manager its own class, the "Hotcard" profile type and the "TRAN
 * PROFILE" plugin category, so that Hotcard profiles are matched against transaction data.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.rules.AProfileMatchingConfigManager;

/**
 * Profile-matching configuration manager for transactions, working on the Hotcard profile type.
 */
public class HotcardProfileMatchingManager extends AProfileMatchingConfigManager<TransactionData>
{
    public HotcardProfileMatchingManager()
    {
        super(HotcardProfileMatchingManager.class);
    }

    @Override
    public String getProfileType()
    {
        return "Hotcard";
    }

    @Override
    public String getPluginCategory()
    {
        return "TRAN PROFILE";
    }
}
