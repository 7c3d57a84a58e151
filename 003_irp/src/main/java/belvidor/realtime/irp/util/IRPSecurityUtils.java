/*
 * Hashes strings through one SecurityManager created at class initialization, using the last
 * constant of the DigestAlgorithm enum. Both fields are set in one try block, so if creating the
 * manager fails, neither is set.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

public class IRPSecurityUtils
{
    private static belvidor.realtime.sdk.ipc.SecurityManager securityManager;
    public static belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm digestAlgorithm;

    static
    {
        try
        {
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
            belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm[] da = belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.values();
            // Depends on enum declaration order: a constant added at the end changes the algorithm
            // every later hash uses.
            digestAlgorithm = da[da.length-1];
        }
        catch (Exception e)
        {
            EventRecorder.recordEvent(e);
            e.printStackTrace();
        }
    }

    public static String hashToString(String input) throws Exception
    {
        if (digestAlgorithm != null)
        {
            return securityManager.hashToString(input, digestAlgorithm);
        }
        else
        {
            // Reached when digestAlgorithm is null, so the manager's own default algorithm
            // applies; if creating securityManager failed, this throws NullPointerException.
            return securityManager.hashToString(input);
        }
    }
}
