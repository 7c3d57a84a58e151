/*
 * Supplies a field matcher plugin over TransactionData whose info and error logging both go
 * through TranProfileMatchingEventLog, so events are recorded only when tran profile matching
 * tracing is enabled and carry the tran number, profile name and filter name. It also holds the
 * event titles, match-mode messages and formatted outcome templates used when reporting a field
 * match. Parameter validation accepts anything, and field retrieval returns null, so this class
 * itself reads no value from the transaction.
 */
package belvidor.realtime.apps.tranmgr.tranprofile;

import belvidor.realtime.sdk.rules.AFieldMatcherPlugin;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;

/**
 * Transaction Manager specific implementation for a field matching plugin that matches filters for
 * a profile.
 *
 */
public class TranmgrFieldMatcherPlugin extends AFieldMatcherPlugin<TransactionData> {

    /**
     * Event title strings for field matching.
     */
    protected static class EventTitle {
        /**
         * Titles fill the %2$s slot of TranProfileMatchingEventLog.TITLE_TEMPLATE, giving for
         * example "Tran 42: [TRAN PROFILE] Field matches filter rule [Profile: P, Filter: F]".
         */
        public static final String FIELD_IS_MATCH = "Field matches filter rule";
        public static final String FIELD_IS_NOT_MATCH = "Field does not match filter rule";
    }

    /**
     * Event messages to describe the match mode.
     */
    protected static class EventMessageMatchMode {
        /**
         * Passed as the message text, these contain no format specifiers, so they are logged
         * unchanged whether or not arguments are supplied.
         */
        public static final String FIELD_PRESENCE_CONSTITUTES_MATCH = "Presence of field constitutes match";
        public static final String FIELD_ABSENCE_CONSTITUTES_MATCH = "Absence of field constitutes match";
        public static final String FIELD_VALUE_DETERMINES_MATCH = "Field value is compared to determine match";
    }

    /**
     * Event messages to describe the outcome of a field match. Messages are string templates for formatting.
     */
    protected static class EventMessageDetail {
        /**
         * The first two arguments fill the leading slots; if no arguments are passed,
         * logEventIfRequired skips String.format and the raw specifiers appear in the event.
         */
        public static final String REQUIRED_FIELD_PRESENT = "%1$s: Field %2$s is present; this is sufficient for a match.";
        public static final String REQUIRED_FIELD_ABSENT = "%1$s: Field %2$s is absent, but its presence was required for a match.";
        public static final String FORBIDDEN_FIELD_ABSENT = "%1$s: Field %2$s is absent; this is sufficient for a match.";
        public static final String FORBIDDEN_FIELD_PRESENT = "%1$s: Field %2$s is present, but its absence was required for a match.";
        public static final String REQUIRED_FIELD_VALUE_ABSENT = "%1$s: Field %2$s is absent, but its value was required to determine a match.";
        public static final String TARGET_VALUE_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric value [%4$s].";
        /**
         * Range templates need five arguments: the field value at %3$s and the lower and upper
         * bounds at %4$s and %5$s.
         */
        public static final String TARGET_RANGE_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric range [%4$s, %5$s].";
        public static final String NO_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured alpha-numeric target value(s) or range(s).";
        public static final String TARGET_VALUE_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric value [%4$s].";
        public static final String TARGET_RANGE_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric range [%4$s, %5$s].";
        public static final String NO_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured numeric target value(s) or range(s).";
    }

    /**
     * Uses the overload without an exception, so no ExceptionContext is attached to the event.
     */
    @Override
    protected void logInfoEventIfRequired(MatchContext<TransactionData> matchContext, String eventTitle, String eventMessage, Object... arguments) {
        //Override to log this event with a specific class.
        TranProfileMatchingEventLog.logEventIfRequired(matchContext, eventTitle, eventMessage, arguments);
    }

    /**
     * A non-null exception is attached to the recorded event as an ExceptionContext.
     */
    @Override
    protected void logErrorEventIfRequired(MatchContext<TransactionData> matchContext, Exception exception, String eventTitle, String eventMessage, Object... arguments) {
        //Override to log this event with a specific class.
        TranProfileMatchingEventLog.logEventIfRequired(matchContext, exception, eventTitle, eventMessage, arguments);
    }

    /**
     * Every parameter set is accepted; XFieldMatchParamsInvalid is never thrown here.
     */
    @Override
    public void validateParams(FieldMatchParams parameters) throws XFieldMatchParamsInvalid {
        //Do nothing
    }

    /**
     * Returns null for every context and parameter set; no transaction data is read.
     */
    @Override
    protected FieldValue retrieveFieldValue(MatchContext<TransactionData> matchContext, FieldMatchParams parameters)
            throws XFieldMatchingFailure {
        //No field value is retrieved here.
        return null;
    }
  
}
