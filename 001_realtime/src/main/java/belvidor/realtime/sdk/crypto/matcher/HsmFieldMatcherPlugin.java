package belvidor.realtime.sdk.crypto.matcher;

import belvidor.realtime.sdk.rules.AFieldMatcherPlugin;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.Parameters;

/**
 * Matching plugin for the field information available for the thread in the mapped diagnostic context
 */
public class HsmFieldMatcherPlugin extends AFieldMatcherPlugin<ThreadContextMatchData> {

	private static final String ERROR_PREFIX_PLUGIN = "HsmFieldMatcherPlugin Parameter Error: ";
	
	@Override
	protected FieldValue retrieveFieldValue(MatchContext<ThreadContextMatchData> matchContext, FieldMatchParams parameters)
			throws XFieldMatchingFailure {
		
		// Both arguments are rejected up front so a misconfigured rule fails loudly instead of
		// matching nothing.
		Parameters.requireNonNull(matchContext, "matchContext");
		Parameters.requireNonNull(parameters, "parameters");
		
		ThreadContextMatchData matchData = matchContext.getMatchData();
		// get the field value from the thread context
		String fieldToMatch = parameters.getFieldID();
		// The field id is used directly as the MDC key, so only keys written into the current
		// thread's MDC can ever match.
		String clearValue = matchData.getFieldValue(fieldToMatch);

		// A field absent from the thread context yields null rather than an empty value.
		if (clearValue == null) {
			return null;
		}

		// The same MDC string is supplied twice, so both views of the field value are identical.
		return new FieldValue(clearValue, clearValue);
	}

	@Override
	public void validateParams(FieldMatchParams parameters) throws XFieldMatchParamsInvalid {
		// check field identifier parameter and the target list
		validateFieldIdParameter(parameters, ERROR_PREFIX_PLUGIN);
		validateTargetParameters(parameters, ERROR_PREFIX_PLUGIN);
	}

}
