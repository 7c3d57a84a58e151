package belvidor.realtime.apps.systeminfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import belvidor.realtime.sdk.env.Shell;

/**
 * A "SystemInfo" configuration.
 *
 * Configuration is read from a configuration file.
 *
 */
public class SystemInfoConfig
{
    // constants
    //==========

    /**
     * True value
     */
    private final static String TRUE_STR = "True";

    /**
     * False value
     */
    private final static String FALSE_STR = "False";


    // instance variables
    //===================

    /**
     * Map to hold config options.
     * A map of <option, value> pairs.
     */
    private Properties config_options = new Properties();


    // constructors
    //=============

    /**
     * Create a default system info configuration.
     */
    public SystemInfoConfig() throws XSystemInfoConfigNotFound, XSystemInfoConfigInit
    {
        // Always loads the default file. If it is missing, XSystemInfoConfigNotFound is thrown
        // rather than an empty config being created.
        this(getDefaultConfigFilePath());
    }

    /**
     * Create a system info configuration.
     * @param config_file_path  The file from which to load the configuration.
     * If this method is passed "null" then an uninitialized configuration will
     * be created.  The configuration can then be initialized later with the
     * method <code>loadConfig</code>.
     */
    public SystemInfoConfig(String config_file_path)
            throws XSystemInfoConfigNotFound, XSystemInfoConfigInit
    {
        // A null path leaves the options empty. Every getter then returns null, false or 0.
        if (config_file_path != null)
        {
            loadConfig(config_file_path);
        }
    }


    // instance methods
    //=================

    /**
     * Get a configuration option.
     * @param   option The name of the option to get.
     * @return  The value of the specified option.  Returns null if there is no
     * such option.
     */
    public String getOption(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        return config_options.getProperty(option);
    }


    /**
     * Get a boolean configuration option.
     * @param   option The name of the option to get.
     * @return  The value of the specified option as a boolean.  Returns false
     * if there is no such option.
     */
    public boolean getBooleanOption(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        String option_value = config_options.getProperty(option);
        if (option_value == null)
        {
            return false;
        }
        else
        {
            // The value is lowercased before comparing, so "TRUE", "true" and "True" all give
            // true. Any other value, including "yes", gives false.
            return option_value.toLowerCase().equals(TRUE_STR.toLowerCase());
            // case-insensitive comparison - equals is case-sensitive
        }
    }


    /**
     * Get a numeric configuration option.
     * @param   option The name of the option to get.
     * @return  The value of the specified option as an integer.  Returns 0 if
     * there is no such option.
     */
    public int getIntOption(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        String option_value = config_options.getProperty(option);
        if (option_value == null)
        {
            return 0;
        }
        else
        {
            // A non-numeric value throws NumberFormatException to the caller. Only a missing key
            // falls back to 0.
            return Integer.parseInt(option_value);
        }
    }


    /**
     * Get a numeric configuration option.
     * @param   option The name of the option to get.
     * @return  The value of the specified option as a long.  Returns 0 if
     * there is no such option.
     */
    public long getLongOption(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        String option_value = config_options.getProperty(option);
        if (option_value == null)
        {
            return 0L;
        }
        else
        {
            // A missing key gives 0L. A malformed value throws NumberFormatException.
            return Long.parseLong(option_value);
        }
    }


    /**
     * Does the specified option exist in the configuration?
     * @param   option The name of the option in question.
     * @return true if the option was found in the configuration.
     */
    public boolean isOptionSet(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        // This checks for the key only. A key set to an empty value still counts as set.
        return config_options.containsKey(option);
    }


    /**
     * Set a configuration option.
     *
     * If the option already exists, then the value is changed.  If the option
     * does not yet exist, it is created with the specified value.
     *
     * @param   option The name of the option to be set.
     * @param   value  The value to which the option whould be set.
     */
    public void setOption(String option, String value)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }
        else if (value == null)
        {
            throw new XIllegalMethodParameter("value", "May not be null.");
        }

        // Both arguments are checked for null first, so the underlying map never holds a null key
        // or value.
        config_options.setProperty(option, value);
    }


    /**
     * Remove the specified configuration option.
     *
     * If the option does not exist in the configuration then it is ignored.
     * @param   option The name of the option to be cleared.
     */
    public void clearOption(String option)
    {
        if (option == null)
        {
            throw new XIllegalMethodParameter("option", "May not be null.");
        }

        config_options.remove(option);
    }


    /**
     * Get a string representation of this configuration.
     *
     * The format of the string is as follows, where "opt_name" is the option
     * name and "opt_val" is the value of the option:
     *   opt_name=opt_val,<system_line_separator>
     *   opt_name=opt_val,<system_line_separator>
     *   ...
     *   opt_name=opt_val
     *
     * @return A string representation of the configuration.
     */
    public String toString()
    {
        StringBuffer str_buf = new StringBuffer();

        // The order of keys follows the hash map iteration order, not the order in the file.
        Enumeration options_enum = (Enumeration)(config_options.keys());
        // The first entry is written without a leading separator. Each later entry is preceded by
        // "," and a line separator, so there is no trailing comma. An empty config gives "".
        if (options_enum.hasMoreElements())
        {
            String option = (String)options_enum.nextElement();
            str_buf.append(option + "=" + config_options.getProperty(option));
        }

        String line_separator = System.getProperty("line.separator");
        while (options_enum.hasMoreElements())
        {
            str_buf.append(",").append(line_separator);
            String option = (String)options_enum.nextElement();
            str_buf.append(option + "=" + config_options.getProperty(option));
        }

        return str_buf.toString();
    }


    // package methods
    //================

    /**
     * Load the configuration from the specified configuration file.
     * @param config_file_path The file from which to load the configuration.
     */
    void loadConfig(String config_file_path)
         throws XSystemInfoConfigNotFound, XSystemInfoConfigInit
    {
        FileInputStream input_stream = null;
        
        try
        {
            input_stream = new FileInputStream(config_file_path);
            // Loading into the existing map adds to it. Keys already present are overwritten and
            // keys not in the file are kept. applyConfigOverrides relies on this merge.
            config_options.load(input_stream);
        }
        catch (FileNotFoundException e)
        {
            // A missing file is reported separately from other read errors, so callers can tell
            // "not found" apart from "unreadable".
            throw new XSystemInfoConfigNotFound(config_file_path, e);
        }
        catch (IOException e)
        {
            throw new XSystemInfoConfigInit("The SystemInfo configuration could not be loaded.", e);
        }
        finally
        {
            // The stream is closed on every path. A failure while closing is ignored so that it
            // cannot hide the load result or an exception already thrown.
            if (input_stream != null)
            {
                try
                {
                    input_stream.close();
                }
                catch (IOException e)
                {
                    // ignored
                }
            }
        }
    }


    // static public methods
    //======================

    /**
     * Gets the default system info configuration file path.
     *
     */
    public static String getDefaultConfigFilePath()
    {
        return Shell.joinPaths(SystemInfo.getSystemInfoDirectoryPath(),
                               "config",
                               "SystemInfoConfig.properties");
    }

    /**
     * Check if a String is a valid boolean option value.
     * Checks that the String contains valid true or false strings.
     */
    public static boolean isValidBooleanOption(String option_value)
    {
        // The comparison ignores case and accepts only true or false. For example, "FALSE" is
        // valid but "0" is not.
        if (option_value == null)
        {
            throw new XIllegalMethodParameter("option_value", "May not be null.");
        }

        // equals is case-sensitive
        return (option_value.toLowerCase().equals(TRUE_STR.toLowerCase()) ||
                option_value.toLowerCase().equals(FALSE_STR.toLowerCase()));
    }

}
