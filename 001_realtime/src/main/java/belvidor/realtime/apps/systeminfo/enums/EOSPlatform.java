package belvidor.realtime.apps.systeminfo.enums;

/**
 * The operating system platforms, named as Shell.OSPlatform names them.
 */
public enum EOSPlatform
{
    /**
     * These are names only, with no codes or labels, so each constant's name is its whole meaning.
     */
    AIX,
    LINUX,
    WINDOWS_9X,
    WINDOWS_NT
}
