/*
 * Hashes strings with SHA_256 through one SecurityManager created at class initialization. If
 * creation fails, the error is recorded and securityManager stays null, so hashToString throws
 * NullPointerException.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

public class IRPHashUtils
{
    private static belvidor.realtime.sdk.ipc.SecurityManager securityManager;

    static
    {
        try
        {
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
        }
        catch (Exception e)
        {
            EventRecorder.recordEvent(e);
            e.printStackTrace();
        }
    }

    public static String hashToString(String input) throws Exception
    {
        return securityManager.hashToString(input, belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.SHA_256);
    }
}
