package belvidor.realtime.irp.nid.storebatchesnid;

import java.util.Arrays;
import java.util.List;

import belvidor.realtime.irp.nid.NamedUserParameters;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Parses a string (most cases provided by remote users of the SPMS Store
 * Batches Node Integration Driver) into defined configuration values, caching
 * the parsed values
 */
public class StoreBatchesDriverConfig {

    /**
     * The mapping profile to be used.
     */
    private String profileName;
    /**
     * If set to true, then AddGrpId of the message being processed will be
     * NULL, populate with all or part of the client data contained in the PAN
     * PIN block formatted data element.
     */
    private boolean populatePinAddGrpId = false;
    /**
     * If ruleKey is set to NULL then populate with this string.
     */
    private String addGrpId;
    /**
     * Populate AddGrpId of the message being processed based on the following
     * key and rule.
     */
    private RuleKey addGrpRuleKey = null;
    /**
     * Populate AddGrpId of the message being processed based on the following
     * key and rule.
     */
    private List<String> addGrpRuleValues = null;
    /**
     * The blackout period between the recon message and the record being
     * updated with the setting.
     */
    private long reconBlackoutPeriod = 0;

    /**
     * Defaults to false only until parseUserParams runs; a missing parameter then sets it to true.
     */
    private boolean proactivelySyncBatches = false;

    public StoreBatchesDriverConfig() {
    }

    /**
     * Parses the user params that are expected to be passed in to the driver
     * env initializer.
     * <p>
     * This string should be in the format <key1>=<value1>;<key2>=<value2> ...
     *
     * @param driverEnv the driver environment
     * @param userParams user params string
     *
     * @exception XStoreBatchesIntegrationDriverInitializationError if a parameter is invalid
     * @see #Parameter
     *
     */
    public void parseUserParams(AIntegrationDriverEnvironment driverEnv, String userParams) throws XStoreBatchesIntegrationDriverInitializationError {
        // A null string skips every check, so a null profile name is only rejected when a params
        // string is present.
        if (userParams != null) {
            NamedUserParameters params = new NamedUserParameters(userParams);
            // Each step stores its result before the next runs, so a failure part-way leaves the
            // earlier fields set.
            setProfileName(params, driverEnv);
            parseAdditionalGroupIdParams(params, driverEnv);
            setReconBlackoutPeriodLength(params, driverEnv);
            setProactivelySyncBatches(params, driverEnv);
        }
    }

    public void setProfileName(final NamedUserParameters params, final AIntegrationDriverEnvironment driverEnv) throws XStoreBatchesIntegrationDriverInitializationError {

        String profile = params.get(Parameter.PROFILE_NAME);

        // The length limit counts characters: a 30-character name is accepted and a 31-character
        // name throws.
        if (profile == null || profile.length() > 30) {
            throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.PROFILE_NAME + "' user parameter is invalid - value cannot be null and may not exceed 30 characters.");
        } else {
            this.profileName = profile;
        }
    }

    public String getMappingProfileName() {
        return this.profileName;
    }

    /**
     * "PIN" in any case only sets the PIN flag and ignores any rule. Any other value needs a rule
     * of the form KEY:v1,v2.
     */
    public void parseAdditionalGroupIdParams(final NamedUserParameters params, final AIntegrationDriverEnvironment driverEnv) throws XStoreBatchesIntegrationDriverInitializationError {

        String addGrpId = params.get(Parameter.ADD_GRP_ID);
        String addGrpRule = params.get(Parameter.ADD_GRP_RULE);

        if (addGrpId == null) {
            return;
        }

        if ("PIN".equalsIgnoreCase(addGrpId)) {
            populatePinAddGrpId = true;
        } else {
            this.addGrpId = addGrpId;
            if (addGrpRule == null) {
                throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.ADD_GRP_RULE + "' is not specified, but 'addgrpid' was set to a value requiring a valid rule of format <key>:<value(s)>.");
            }

            // Every colon splits, so "FROM_ACCOUNT_TYPE:a:b" gives three parts and is rejected, as
            // is a rule with no colon.
            String[] ruleParts = addGrpRule.split(":");
            if (ruleParts.length != 2) {
                throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.ADD_GRP_RULE + "' is invalid. A valid rule of format <key>:<value(s)> is required.");
            }
            // Key matching is case-sensitive against the enum constant names, so
            // "from_account_type" does not match.
            String ruleKeyName = ruleParts[0];
            addGrpRuleKey = getRuleKey(ruleKeyName);

            if (addGrpRuleKey == null) {
                throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.ADD_GRP_RULE + "' is invalid. A valid rule key is required.");
            }

            // An empty value part yields no array entry here, because split drops trailing empty
            // strings.
            addGrpRuleValues = Arrays.asList(ruleParts[1].split(","));
        }
    }

    public boolean shouldPopulatePinAdditionalGroupId() {
        return populatePinAddGrpId;
    }

    public String getAddGrpId() {
        return addGrpId;
    }

    public RuleKey getAddGrpRuleKey() {
        return addGrpRuleKey;
    }

    public List<String> getAddGrpRuleValues() {
        return addGrpRuleValues;
    }

    public void setReconBlackoutPeriodLength(final NamedUserParameters params, final AIntegrationDriverEnvironment driverEnv) throws XStoreBatchesIntegrationDriverInitializationError {

        String configuredBlackoutPeriod = params.get(Parameter.RECON_BLACKOUT_PERIOD);

        if (configuredBlackoutPeriod == null) {
            // Use default of 0 seconds
            return;
        } else {
            try {
                // The seconds are read as an int, and time * 1000 is also int arithmetic before
                // widening to long. For example, 30 becomes 30000 ms.
                int time = Integer.parseInt(configuredBlackoutPeriod);
                if (time < 0) {
                    throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.RECON_BLACKOUT_PERIOD + "' is invalid: value must be a non-negative integer.");
                }
                // Set value in milliseconds
                this.reconBlackoutPeriod = (time * 1000);
            } catch (NumberFormatException e) {
                throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.RECON_BLACKOUT_PERIOD + "' user parameter is not a valid number.", e);
            }
        }
    }

    public long getReconBlackoutPeriod() {
        return this.reconBlackoutPeriod;
    }

    /**
     * When the parameter is absent this becomes true, not the field's initial false.
     */
    public void setProactivelySyncBatches(final NamedUserParameters params, final AIntegrationDriverEnvironment driverEnv) throws XStoreBatchesIntegrationDriverInitializationError {

        String syncOnStartup = params.get(Parameter.PROACTIVELY_SYNC_BATCHES);
        try {
            proactivelySyncBatches = evaluateBooleanProperty(syncOnStartup, true);
        } catch (XInvalidParameter e) {
            throw new XStoreBatchesIntegrationDriverInitializationError("The '" + Parameter.PROACTIVELY_SYNC_BATCHES + "' parameter is invalid. A valid boolean value is required.", e);
        }
    }

    public boolean shouldProactivelySyncBatches() {
        return this.proactivelySyncBatches;
    }

    /*== Static Utilities ======================================================*/
    /**
     * Evaluates the parameter value which ought to represent a boolean value.
     * The following values are treated as true:<br/>
     * <ul>
     * <li>"true"
     * <li>"yes"
     * <li>"on"
     * <li>"1"
     * </ul>
     * The following values are treated as false:<br/>
     * <ul>
     * <li>"false"
     * <li>"no"
     * <li>"off"
     * <li>"0"
     * </ul>
     *
     * @param value the value of the parameter
     * @param paramDefault the default returned when value is null
     * @return the boolean value represented by the value
     * @exception XInvalidParameter thrown if value is not one of the recognised values
     */
    static boolean evaluateBooleanProperty(String value, boolean paramDefault) throws XInvalidParameter {
        // Only null takes the default. An empty or blank string is not recognised and throws.
        if (value == null) {
            return paramDefault;
        } else if (value.equalsIgnoreCase("true")
                || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("on")
                || value.equals("1")) {
            return true;
        } else if (value.equalsIgnoreCase("false")
                || value.equalsIgnoreCase("no")
                || value.equalsIgnoreCase("off")
                || value.equals("0")) {
            return false;
        } else {
            throw new XInvalidParameter("evaluateBooleanProperty", "value", value);
        }
    }

    /**
     * Returns null when no constant matches. The caller turns that into an initialization error.
     */
    private RuleKey getRuleKey(String ruleKeyName) {
        for (RuleKey key : RuleKey.values()) {
            if (key.name().equals(ruleKeyName)) {
                return key;
            }
        }
        return null;
    }

    public static class Parameter {

        /**
         * The mapping profile to be used.
         */
        public static final String PROFILE_NAME = "profile_name";
        /**
         * Populate AddGrpId of the message being processed with this string if
         * the rule is not met.
         */
        public static final String ADD_GRP_ID = "addgrpid";
        /**
         * Populate AddGrpId of the message being processed based on the
         * following key and rule.
         */
        public static final String ADD_GRP_RULE = "addgrprule";
        /**
         * The blackout period between the recon message and the record being
         * updated with the setting.
         */
        public static final String RECON_BLACKOUT_PERIOD = "recon_blackout_period";
        /**
         * Sync the FEP's batch record to the IRP on start up.
         */
        public static final String PROACTIVELY_SYNC_BATCHES = "proactively_sync_batches";

    }

    /**
     * Only these names are accepted as the key before the colon in addgrprule.
     */
    public enum RuleKey {

        FROM_ACCOUNT_TYPE;
    }
}
