package belvidor.realtime.apps.systeminfo;

import java.util.ArrayList;

/**
 * Base of the SystemInfo plug-ins (section collectors, additional info collectors, report
 * generators and distributors). A plug-in names the configuration options it reads with
 * their types and default values; init() sets the defaults of the options the
 * configuration does not hold and checks the values of the others.
 */
public abstract class ASystemInfoPlugIn
{
    /**
     * The type of a configuration option's value.
     */
    public enum EOptionValueType
    {
        /**
         * STRING accepts any value; isValidValue passes it through the default branch.
         */
        STRING,
        BOOLEAN,
        INT,
        NON_NEGATIVE_INT,
        NON_NEGATIVE_LONG
    }

    /**
     * A configuration option that a plug-in reads.
     */
    public static class ConfigOption
    {
        private String              name            = null;
        private EOptionValueType    value_type      = null;
        private String              default_value   = null;

        /**
         * @param name           The option's name in the SystemInfo configuration.
         * @param value_type     The type of the option's value.
         * @param default_value  The value used when the configuration does not set the option.
         */
        public ConfigOption(String name, EOptionValueType value_type, String default_value)
        {
            this.name = name;
            this.value_type = value_type;
            this.default_value = default_value;
        }

        public String getName()
        {
            return name;
        }

        public EOptionValueType getValueType()
        {
            return value_type;
        }

        public String getDefaultValue()
        {
            return default_value;
        }

        /**
         * @param value  A value of this option.
         * @return True if the value is of the option's type.
         */
        public boolean isValidValue(String value)
        {
            // A null value fails every numeric type, because parseInt and parseLong throw
            // NumberFormatException on null.
            try
            {
                switch (value_type)
                {
                    case BOOLEAN:
                        return SystemInfoConfig.isValidBooleanOption(value);
                    case INT:
                        Integer.parseInt(value);
                        return true;
                    case NON_NEGATIVE_INT:
                        // "-1" fails the range check, and "2147483648" overflows int and fails to
                        // parse, so both return false.
                        return Integer.parseInt(value) >= 0;
                    case NON_NEGATIVE_LONG:
                        return Long.parseLong(value) >= 0;
                    default:
                        return true;
                }
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }
    }

    private SystemInfoConfig config = null;

    /**
     * Initialises the plug-in with the SystemInfo configuration: the options the plug-in
     * reads that the configuration does not set take their default values, the others
     * must hold a value of their type.
     *
     * @param config  The SystemInfo configuration.
     * @throws XPlugInInit  If an option holds a value that is not of its type, or the
     * plug-in's own validation fails.
     */
    public void init(SystemInfoConfig config) throws XPlugInInit
    {
        // config is set before the loop, so getConfig() works in validateConfig() and stays set
        // even when the loop throws.
        this.config = config;
        for (ConfigOption option : getConfigOptions())
        {
            if (!config.isOptionSet(option.getName()))
            {
                // The default is written into the shared configuration. A later plug-in with the
                // same option name sees it as set and validates it against its own type. Defaults
                // themselves are never checked.
                config.setOption(option.getName(), option.getDefaultValue());
            }
            else if (!option.isValidValue(config.getOption(option.getName())))
            {
                // The first invalid option stops init, so the remaining options keep no default
                // and validateConfig() does not run.
                throw new XPlugInInit("The configuration option '" + option.getName() + "' of "
                                      + getClass().getName() + " must hold a value of type "
                                      + option.getValueType() + ", not '"
                                      + config.getOption(option.getName()) + "'.");
            }
        }
        // This runs after every option has been set or checked, so overrides can read all their
        // options.
        validateConfig();
    }

    /**
     * @return The SystemInfo configuration; null until init() has run.
     */
    public SystemInfoConfig getConfig()
    {
        return config;
    }

    /**
     * @return The configuration options the plug-in reads; none by default.
     */
    protected ArrayList<ConfigOption> getConfigOptions()
    {
        // Returns a new list on each call; subclasses override this to name their options.
        return new ArrayList<ConfigOption>();
    }

    /**
     * Checks the plug-in's configuration once the options are set; nothing by default.
     *
     * @throws XPlugInInit  If the configuration is not valid for the plug-in.
     */
    protected void validateConfig() throws XPlugInInit
    {
    }
}
