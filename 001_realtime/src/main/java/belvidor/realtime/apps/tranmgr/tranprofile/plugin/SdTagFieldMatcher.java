/*
 * Reads a tag from a transaction's structured data, following a chain of nested tags when the
 * FieldID names one, and offers its value for rule matching. The structured data comes from the
 * authorizing transaction proxy when there is one, and from the Iso8583Post message otherwise.
 * Read errors there, a missing intermediate tag or a missing final tag all yield no value. The
 * clear value is paired with a desensitized copy that is fully masked when the system properties
 * call for desensitizing event data. Parameter validation uses only the shared base-class checks.
 */
package belvidor.realtime.apps.tranmgr.tranprofile.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.apps.tranmgr.AuthorizingTranProxy;
import belvidor.realtime.apps.tranmgr.tranprofile.TranmgrFieldMatcherPlugin;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;

public class SdTagFieldMatcher extends TranmgrFieldMatcherPlugin
{
    // Nested tag names are quoted and separated by dots, e.g. "outer"."inner"
    private static final Pattern NESTED_TLV_TAG_NAME_PATTERN
        = Pattern.compile("\"(.+?)\"(\\.|$)");
    
    private static final String ERROR_PREFIX_PLUGIN
        = "SdTagFieldMatcher Parameter Error: ";
    
    @Override
    protected FieldValue retrieveFieldValue(
        MatchContext<TransactionData> matchContext,
        FieldMatchParams parameters)
            throws XFieldMatchingFailure 
    {
        // Both arguments are checked up front so that a missing context fails here, not deep in
        // the tag lookup.
        Parameters.requireNonNull(matchContext, "matchContext");
        Parameters.requireNonNull(parameters, "parameters");
        
        TransactionData transactionData = matchContext.getMatchData();
        if (transactionData == null)
        {
            throw new IllegalArgumentException(
                "Argument 'matchContext' must contain a non-null reference to a TransactionData instance.");
        }
        
        StructuredData structuredData = getStructuredData(transactionData);
        String fieldID = parameters.getFieldID();

        String sdClearValue = retrieveTagValue(structuredData, fieldID);
        if (sdClearValue == null)
        {
            return null;
        }
        
        // Desensitized value passed to the tranmgr FieldValue instance.
        String sdDesensitizedValue = null;
        if (SystemProperties.shouldDesensitizeEventData())
        {
            // mask the whole value with '*'
            sdDesensitizedValue = Pack.resize("", sdClearValue.length(), '*', true);
        }
        else
        {
            // no desensitization
            sdDesensitizedValue = sdClearValue;
        }
        FieldValue fieldValue = new FieldValue(sdClearValue, sdDesensitizedValue);
        
        return fieldValue;
    }
    
    /**
     * Returns null instead of throwing when reading the structured data fails, and
     * retrieveTagValue turns that into no field value. A transaction with neither a proxy nor a
     * message still throws.
     */
    private StructuredData getStructuredData(TransactionData tranData) 
    {
        try
        {
            AuthorizingTranProxy authTranProxy = tranData.getTransactionProxy();
            if (authTranProxy == null)
            {
                Iso8583Post message = tranData.getIso8583PostMessage();
                if (message == null)
                {
                    throw new IllegalArgumentException(
                        "Argument 'transactionData' must contain a non-null reference to "
                            + "either an AuthorizingTranProxy instance or an Iso8583Post message.");
                }

                return message.getStructuredData();
            }

            return authTranProxy.getStructuredDataReqInstance();            
        }
        catch (XBelvidor | XHashtableMessageDataInconsistent e) 
        {
        	return null;
        }
    }
    
    private String retrieveTagValue(StructuredData structuredData, String fieldID)
    {
        if (structuredData == null) {
            return null;
        }

        // Every tag but the last names a value that is itself a structured data string, parsed
        // into a fresh StructuredData for the next step. With a single tag the loop does nothing
        // and the lookup is direct.
        List<String> tags = extractTagsFromFieldID(fieldID);
        for (int i = 0; i < tags.size() - 1; ++i)
        {
            String tagValue = structuredData.get(tags.get(i));
            if (tagValue == null) {
                return null;
            }
            
            structuredData = new StructuredData();
            structuredData.fromMsgString(tagValue);
        }

        String targetTagName = tags.get(tags.size() - 1);
        return structuredData.get(targetTagName);
    }

    private List<String> extractTagsFromFieldID(String fieldID)
    {
        // For a FieldID of "A"."B" this yields A then B. A FieldID with no quoted names, such as
        // A, matches nothing and is used whole as one tag, so the returned list is never empty.
        Matcher m = NESTED_TLV_TAG_NAME_PATTERN.matcher(fieldID);
        List<String> tags = new ArrayList<>();
        while (m.find())
        {
            String tagName = m.group(1);
            tags.add(tagName);
        }

        if (tags.isEmpty()) {
            tags.add(fieldID);
        }
        
        return tags;
    }
    
    @Override
    public void validateParams(FieldMatchParams parameters)
        throws XFieldMatchParamsInvalid
    {
        validateFieldIdParameter(parameters, ERROR_PREFIX_PLUGIN);
        validateSubfieldParameters(parameters, ERROR_PREFIX_PLUGIN);
        validateTargetParameters(parameters, ERROR_PREFIX_PLUGIN);
    }
}
