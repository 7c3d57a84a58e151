package belvidor.realtime.apps.tranmgr.tranprofile;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTranProfileMatchingInfo;
import belvidor.realtime.sdk.extract.ATranProxy;
import belvidor.realtime.sdk.rules.MatchContext;

/**
 * Venue-specific helper class for routines associated with logging events related to tran profile matching details. It
 * wraps the common routines from the generic belvidor.realtime.sdk.rules package for venues using Tran Manager.
 *
 * This class should not be used directly by third parties.
 */
class TranProfileMatchingEventLog {

    /**
     * Standard template for all events generated related to tran profile matching.
     */
    public static final String TITLE_TEMPLATE = "Tran %1$s: [TRAN PROFILE] %2$s [%3$s]";

    /**
     * Will match details be logged?
     *
     * @return true if the system property for tran profile matching is enabled; false otherwise.
     */
    public static boolean shouldLogEvents() {

        return SystemProperties.shouldTraceTranProfileMatching();
    }

    /**
     * Log an event only if the logging requirements for tran profile are met.
     *
     * @param matchContext The <code>MatchContext</code> containing all the data and configuration options required
     *        for the match operation for the specific tran/filter pair.
     * @param exception The exception to be logged, if required.
     * @param eventTitle A title for the event.
     * @param eventMessage A description of what happened or what was matched or not matched. May be a format string.
     * @param arguments Arguments referenced by the format specifiers in the message.
     */
    public static void logEventIfRequired(MatchContext<TransactionData> matchContext, Exception exception,
        String eventTitle, String eventMessage, Object... arguments) {

        if(shouldLogEvents()) {

            // Pre-process event message substitutions
            String mergedMessage = eventMessage;
            // Formatting is skipped when no arguments are given, so a message containing a literal
            // '%' is passed through unchanged rather than failing in String.format.
            if(arguments != null && arguments.length > 0) {
                mergedMessage = String.format(eventMessage, arguments);
            }

            // Normally this info has no restrictions - there is always a txn.
            String tranNrStr = getTranNr(matchContext);
            // A missing transaction or a tran_nr of -1 both end up as "[unknown]", so the title
            // template always has a value for its first slot.
            if(tranNrStr == null) {
                tranNrStr = "[unknown]";
            }

            // Add standard string for tran profile matching.
            StringBuilder profileMatchInfo = new StringBuilder();
            String profileName = matchContext.getProfileName();
            String profileFilterName = matchContext.getProfileFilterName();
            // The filter part begins with ", ", so when only a filter name is present the
            // bracketed info starts with a leading comma; when neither name is present the
            // brackets are left empty.
            if(profileName != null) {
                profileMatchInfo.append("Profile: ");
                profileMatchInfo.append(profileName);
            }
            if(profileFilterName != null) {
                profileMatchInfo.append(", Filter: ");
                profileMatchInfo.append(profileFilterName);
            }

            // The caller's title becomes the second slot of the template, e.g. tran 42 with
            // profile P and filter F gives "Tran 42: [TRAN PROFILE] <title> [Profile: P, Filter:
            // F]".
            eventTitle = String.format(TITLE_TEMPLATE, tranNrStr, eventTitle, profileMatchInfo.toString());

            Object additionalInfo = null;
            String additionalInfoStr = constructAdditionalInfo(matchContext);
            // The additional info is wrapped so the event viewer shows it as preformatted text;
            // the empty-string fallback only applies when the context is null, and since
            // matchContext has already been dereferenced above, that branch is not reached from
            // here.
            if(additionalInfoStr != null) {
                additionalInfo = new PretagString(additionalInfoStr);
            }
            else {
                additionalInfo = "";
            }

            // Log event using the specific class
            TranmgrTranProfileMatchingInfo matchingInformation = new TranmgrTranProfileMatchingInfo(new Object[] { eventTitle, mergedMessage, additionalInfo });

            // An exception context is attached only on the error path; the overload without an
            // exception passes null here.
            if(exception != null) {
                matchingInformation.addContext(new ExceptionContext(exception));
            }

            EventRecorder.recordEvent(matchingInformation);
        }
    }

    /**
     * Calls the overloaded method without an exception.
     *
     * @param matchContext The <code>MatchContext</code> containing all the data and configuration options required for the match
     *        operation for the specific tran/filter pair.
     * @param eventTitle A title for the event.
     * @param eventMessage A description of what happened or what was matched or not matched. May be a format string.
     * @param arguments Arguments referenced by the format specifiers in the message.
     */
    public static void logEventIfRequired(MatchContext<TransactionData> matchContext, String eventTitle,
        String eventMessage, Object... arguments) {
        logEventIfRequired(matchContext, null, eventTitle, eventMessage, arguments);
    }

    /**
     * Searches the tran associated with matchData in the supplied context and returns the tran_nr. If it cannot be
     * found, null will be returned.
     *
     * @param matchContext The <code>MatchContext</code> associated with the tran to search.
     * @return The tran_nr associated with the supplied match context. Null will be returned if it cannot be found.
     */
    private static String getTranNr(MatchContext<TransactionData> matchContext) {
        // This is a separate lookup from the one in constructAdditionalInfo; both treat -1 as "no
        // tran number".
        TransactionData tranData = matchContext.getMatchData();
        String tranNrStr = null;
        if(tranData != null) {
            ATranProxy tran = tranData.getTransactionProxy();
            if(tran != null) {
                long tranNr = tran.getTranNr();
                if(tranNr != -1) {
                    tranNrStr = String.valueOf(tranNr);
                }
            }
        }
        return tranNrStr;
    }

    /**
     * Creates additional information string for this field matching operation.
     *
     * @param matchContext The <code>MatchContext</code> containing all the data and configuration options required
     *        for the match operation for the specific tran/filter pair.
     * @return a string containing info from supplied matchContext, or null if matchContext is null.
     */
    private static String constructAdditionalInfo(MatchContext<TransactionData> matchContext) {
        // This method guards against a null context itself, but logEventIfRequired dereferences
        // the context before calling it.
        if(matchContext == null) {
            return null;
        }

        String pluginName = matchContext.getProfileFilterRulePluginName();
        String fieldMatchParams = matchContext.getProfileFilterRulePluginParams();
        TransactionData tranData = matchContext.getMatchData();

        StringBuilder builder = new StringBuilder();
        builder.append("Additional info:\n\n");
        if(tranData != null) {
            String tranInfoTemplate = "Tran info: Tran Nr: %1$s, Source Node: %2$s, Source Node Key: %3$s";
            String tranNrStr = "[unknown]";
            String sourceNode = "[unknown]";
            String sourceNodeKey = "[unknown]";
            ATranProxy tran = tranData.getTransactionProxy();
            if(tran != null) {
                long tranNr = tran.getTranNr();
                if(tranNr != -1) {
                    tranNrStr = String.valueOf(tranNr);
                }
                else {
                    tranNrStr = "[unknown]";
                }

                sourceNode = tran.getSourceNodeName();
                if(sourceNode == null) {
                    sourceNode = "[unknown]";
                }

                sourceNodeKey = tran.getSourceNodeKey();
                if(sourceNodeKey == null) {
                    sourceNodeKey = "[unknown]";
                }
            }

            builder.append(String.format(tranInfoTemplate, tranNrStr, sourceNode, sourceNodeKey));
        }
        else {
            builder.append("Tran info: [unknown]");
        }

        // The plug-in name and parameters are appended as they are, so null values appear as the
        // text "null".
        builder.append("\nPlug-in: ");
        builder.append(pluginName);
        builder.append("\nParameters: ");
        builder.append(fieldMatchParams);

        return builder.toString();
    }


    /**
     * Wrapper class for Strings so they are shown verbatim in the event viewer.
     */
    private static class PretagString {

        /**
         * The string output.
         */
        private String output = "";


        /**
         * Wraps the supplied string.
         *
         * @param input String to be represented as strings
         */
        public PretagString(String input) {
            output = input;
        }

        /**
         * Returns the wrapped string.
         */
        @Override
        public String toString() {
            return output;
        }
    }

}
