package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.rules.AProfileMatchingConfigManager;

/**
 * Profile-matching configuration manager for transactions, working on the ActiveActiveSync profile
 * type.
 */
public class ActiveActiveSyncMatchingManager extends AProfileMatchingConfigManager<TransactionData>
{
    public ActiveActiveSyncMatchingManager()
    {
        super(ActiveActiveSyncMatchingManager.class);
    }

    /**
     * Return the identifier of the profile type from which this
     * manager instance is used to access.
     */
    @Override
    public String getProfileType()
    {
        // This string selects which profile type's configuration this manager reads.
        return "ActiveActiveSync";
    }

    @Override
    public String getPluginCategory()
    {
        return "TRAN PROFILE";
    }
}
