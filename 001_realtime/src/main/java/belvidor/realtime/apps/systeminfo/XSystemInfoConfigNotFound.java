package belvidor.realtime.apps.systeminfo;

import java.io.FileNotFoundException;

/**
 * Thrown when the SystemInfo configuration file does not exist.
 */
public class XSystemInfoConfigNotFound extends XSystemInfoConfigInit
{
    public XSystemInfoConfigNotFound(String config_file_path, FileNotFoundException cause)
    {
        // The FileNotFoundException is passed on, so the event record carries its exception
        // context.
        super("The SystemInfo configuration file '" + config_file_path + "' was not found.", cause);
    }
}
