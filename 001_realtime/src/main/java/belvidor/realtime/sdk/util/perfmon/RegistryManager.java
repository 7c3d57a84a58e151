package belvidor.realtime.sdk.util.perfmon;

import belvidor.realtime.sdk.env.Shell;

/**
 * Installs and removes the Windows registry entries of the performance counters (the
 * HKLM\SYSTEM\CurrentControlSet\Services\&lt;name&gt;\Performance keys and the perflib texts). This
 * needs the Windows performance-counter host: on every other platform it refuses with a
 * RegistryError, since there the counters are published without a registry.
 */
public class RegistryManager
{
    private RegistryManager()
    {
    }

    public static void uninstall(String name) throws RegistryError
    {
        // Always throws: off Windows NT it reports the platform, and on Windows NT it reports that
        // the registry is unreachable.
        checkPlatform(name);
        throw new RegistryError("The Windows performance registry of [" + name + "] is not reachable from this runtime");
    }

    static void checkPlatform(String name) throws RegistryError
    {
        // The platform is decided by Shell, while the message shows the os.name property.
        if (Shell.getOSPlatform() != Shell.OSPlatform.WINDOWS_NT)
        {
            throw new RegistryError("Performance counters of [" + name + "] have no registry entries on this platform ("
                                    + System.getProperty("os.name") + ")");
        }
    }

    /**
     * A registry access failed. Unchecked: the installers catch it around the whole (re)install,
     * whichever step reaches the registry.
     */
    public static class RegistryError extends RuntimeException
    {
        public RegistryError(String message)
        {
            super(message);
        }
    }
}
