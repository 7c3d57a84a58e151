package belvidor.realtime.irp.nid;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import belvidor.realtime.irp.XInvalidDriverParameters;
import belvidor.realtime.irp.eventrecorder.events.InvalidIntegrationDriverParameter;
import belvidor.realtime.irp.util.GenericMapping;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;

public abstract class AGenericMappingIntegrationDriver extends AIntegrationDriver {
    /**
     * Cached messages expire after 3 × 60 × 1000 = 180000 ms, which is three minutes.
     */
    private static final long HASHTABLE_TIMEOUT = 3 * 60 * 1000;

    private static final String MAPPING_TABLE_NAME = "irp_generic_mapping";

    /**
     * Both caches are keyed by private field 2, so a response finds its request only when that
     * field matches.
     */
    private TimedHashtable ht_msg_to_remote = null;

    private TimedHashtable ht_msg_from_tm = null;

    private InterchangeContext interchange_context = null;

    private AIntegrationDriverEnvironment node_application = null;
    
    /** The driver's interchange configuration set (driver parameter with the prefix "cs:") */
    private String configuration_set = null;

    /**
     * Holds the driver parameters split on spaces; it is reset on init and on resync.
     */
    private String[] parameters = null;
    
    protected GenericMapping generic_mapper = null;

    @Override
    public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
            String custom_class_parameters) throws Exception
    {
        super.init(node_application, integration_driver_parameters, custom_class_parameters);

        initialize(node_application, integration_driver_parameters, custom_class_parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResyncCommand(AIntegrationDriverEnvironment node_application,
            String integration_driver_parameters, String custom_class_parameters) throws Exception
    {
        super.processResyncCommand(node_application, integration_driver_parameters, custom_class_parameters);

        initialize(node_application, integration_driver_parameters, custom_class_parameters);
    }

    protected Iso8583Post retrieveCachedMessageToRemote(Iso8583Post msg)
    {
        // Returns null if the entry has expired or was never cached.
        return (Iso8583Post) ht_msg_to_remote.get(msg.getPrivField(2));
    }

    protected Iso8583Post retrieveCachedMessageFromTransactionManager(Iso8583Post msg)
    {
        return (Iso8583Post) ht_msg_from_tm.get(msg.getPrivField(2));
    }

    protected void cacheMessageFromTransactionManager(Iso8583Post msg_from_tm) throws CloneNotSupportedException
    {
        // A clone is stored because the caller changes the original afterwards, and the clone
        // keeps the values as they were received.
        ht_msg_from_tm.put(msg_from_tm.getPrivField(2), msg_from_tm.clone());
    }

    protected void cacheMessageToRemote(Iso8583Post msg_to_remote)
    {
        // The message itself is stored, not a copy, so later changes to it also change the cached
        // entry.
        ht_msg_to_remote.put(msg_to_remote.getPrivField(2), msg_to_remote);
    }

    protected void setStructuredDataTagValue(Iso8583Post msg, String structured_data_tag,
            String structured_data_tag_value) throws XBelvidor
    {
        // If the tag or the value is null, the message is left unchanged.
        if (structured_data_tag != null && structured_data_tag_value != null) {
            StructuredData structured_data = new StructuredData();
            // Private field 22 holds the structured data
            if (msg.isPrivFieldSet(22)) {
                // Existing structured data is loaded first so that adding one tag keeps the tags
                // already present.
                structured_data.fromMsgString(msg.getPrivField(22));
            }
            structured_data.put(structured_data_tag, structured_data_tag_value);
            msg.putPrivField(22, structured_data.toMsgString());
        }
    }

    protected String getStructuredDataTagValue(Iso8583Post msg, String structured_data_tag) throws XBelvidor
    {
        if (structured_data_tag != null && msg.getStructuredData() != null) {
            return msg.getStructuredData().get(structured_data_tag);
        }
        return null;
    }
    
    /**
     * Create a single string with the provided arguments delimited by the given
     * delimiter and do not append a delimiter to the last element of the
     * arguments.
     * 
     * @param delimiter The delimiter to be used to delimit the arguments.
     * @param args The arguments to be delimited by the given delimiter.
     * @return The delimited string.
     */
    protected String getDelimiterConcatenatedString(String delimiter, String... args){
        String ret = "";
        for (String arg : args) {
            // Each argument is followed by the delimiter, so ("-", "a", "b") first builds "a-b-".
            ret += arg + delimiter;
        }
        // Quoting the delimiter treats it as literal text in the regex; only the single trailing
        // copy is removed, so "a-b-" becomes "a-b".
        ret = ret.replaceAll(Pattern.quote(delimiter) + "$", ""); // Do not append a
        // delimiter to the last element.
        return ret;
    }

    protected void recordEvent(AEventRecord event)
    {
        // The interchange context is added only if the event does not already have one.
        if (event.getContext(InterchangeContext.class) == null) {
            event.addContext(interchange_context);
        }
        EventRecorder.recordEvent(event);
    }

    protected InterchangeContext getInterchangeContext()
    {
        return interchange_context;
    }

    /**
     * This method will return the name of the integration driver.
     * 
     * @return The name of the integration driver.
     */
    protected String getDriverName()
    {
        return node_application.getName();
    }

    /**
     * This method will return the Interchange's Configuration Set.
     * 
     * @return The interchange's configuration set.
     */
    private String getConfigSet()
    {
        return configuration_set;
    }

    private void parseDriverParameters(String driver_parameters) throws XInvalidDriverParameters
    {
        parameters = getDelimitedDriverParameters(driver_parameters);
        // If more than one "cs:" parameter is present, the last one wins.
        for (int i = 0; i < parameters.length; i++) {
            // Get the configuration set of the driver
            if (parameters[i].startsWith(DriverParameterPrefix._CONFIGURATION_SET)) {
                // Takes everything after the first colon, so "cs:SET1" gives "SET1".
                configuration_set = parameters[i].substring(parameters[i].indexOf(':') + 1);
            }
        }
    }

    /**
     * This method will validate the driver's parameters.
     * 
     * @param driver_parameters
     *            The driver's parameters, as defined in the configuration file.
     * @throws XInvalidDriverParameters
     */
    private void validateDriverParameters(String driver_parameters) throws XInvalidDriverParameters
    {
        /*
         * The driver's parameters are validated for the presence of the Config
         * Set.
         */
        boolean failed_validation = false;
        InvalidIntegrationDriverParameter iidp = null;
        String error_detail = null;

        if (driver_parameters == null) {
            error_detail = "The driver has been configured without any parameters.";
            failed_validation = true;
        } else if (!driver_parameters.contains(DriverParameterPrefix._CONFIGURATION_SET)) {
            error_detail = "The mandatory driver parameter with the prefix \"cs:\" is missing.";
            failed_validation = true;
        }

        if (failed_validation) {
            iidp = new InvalidIntegrationDriverParameter(new AContext[] { getInterchangeContext() }, new String[] {
                    this.getClass().getSimpleName(), driver_parameters, error_detail });
            throw new XInvalidDriverParameters(iidp);
        }
    }

    /**
     * This method accepts as input a String representing the driver's parameters and will split the input String up
     * into the individual parameters in an array, using SPACE as the delimiter in the input String. Every delimited
     * value in the input String representing the driver's parameters will be placed in its own array field.
     * 
     * @param driver_parameters
     *            The driver's parameters as entered in the configuration file
     * @return The delimited output String array. If the input is NULL, an array with a length of 0 will be output.
     */
    private static String[] getDelimitedDriverParameters(String driver_parameters)
    {
        String parameters[] = {};

        if (driver_parameters != null) {
            // Runs of spaces produce no empty tokens.
            StringTokenizer parameter_string = new StringTokenizer(driver_parameters, Constants._SPACE);
            int num_parameters = parameter_string.countTokens();
            parameters = new String[num_parameters];
            for (int i = 0; i < num_parameters; i++) {
                parameters[i] = parameter_string.nextToken();
            }
        }
        return parameters;
    }

    protected String getLookupKey(String lookup_key_prefix)
    {
        // Lookup keys are scoped by configuration set; prefix "ACQ_INST_ID" with set "SET1" gives
        // "ACQ_INST_ID:SET1".
        return lookup_key_prefix + ":" + getConfigSet();
    }

    public static class Constants {
        // Constants used in building a String
        public static final String UNDERSCORE = "_";

        public static final String _1_TRUE = "1";

        public static final String _SPACE = " ";

        public static final String NULL = "NULL";
    }

    /** Integration Driver Parameter prefixes. These are used to identify parameters on the Configuration file */
    protected static class DriverParameterPrefix {
        public static final String _CONFIGURATION_SET = "cs:";
    }

    /**
     * Loads the Generic mapping entries into the generic_mapper member
     * for the interchange.
     * @throws SQLException 
     */
    private void loadGenericMappingEntries() throws SQLException {
        generic_mapper = new GenericMapping(MAPPING_TABLE_NAME);
        generic_mapper.loadMappings();
    }

    /**
     * Called from both init and resync, so caches, parameters and mappings are rebuilt each time
     * and earlier cached messages are discarded.
     */
    protected void initialize(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
            String custom_class_parameters) throws XInvalidDriverParameters, SQLException
    {
        this.node_application = node_application;
        interchange_context = new InterchangeContext(node_application.getName());

        // Validation must run first so that parsing never sees null parameters.
        validateDriverParameters(integration_driver_parameters);

        // Read the driver's parameters (this needs to happen after the validation performed above)
        parseDriverParameters(integration_driver_parameters);

        ht_msg_to_remote = new TimedHashtable(HASHTABLE_TIMEOUT);
        ht_msg_from_tm = new TimedHashtable(HASHTABLE_TIMEOUT);

        // Mappings are loaded last; a SQLException here leaves the caches already replaced.
        loadGenericMappingEntries();
    }
}
