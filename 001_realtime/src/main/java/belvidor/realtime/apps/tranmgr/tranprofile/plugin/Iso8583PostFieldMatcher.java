/*
 * Matches a rule against one field of an Iso8583Post message. The FieldID names a standard field,
 * the message type as field 0, or a sub-field of private field 127 written as 127.n.
 * validateParams runs the shared base-class checks and then the ISO-specific ones.
 * retrieveFieldValue reads the named field from the transaction's message and returns its clear
 * text, paired with the message's data form as the desensitized value. A field absent from the
 * message gives a null result rather than an error.
 */
package belvidor.realtime.apps.tranmgr.tranprofile.plugin;

import java.util.List;

import belvidor.realtime.apps.tranmgr.tranprofile.TranmgrFieldMatcherPlugin;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams.TargetRange;
import belvidor.realtime.sdk.util.XBelvidor;

public class Iso8583PostFieldMatcher extends TranmgrFieldMatcherPlugin
{
    private static String ERROR_PREFIX_PLUGIN = "Iso8583PostFieldMatcher " + "Parameter Error: ";
    
    @Override
    protected FieldValue retrieveFieldValue(MatchContext<TransactionData> matchContext, FieldMatchParams parameters)
        throws XFieldMatchingFailure 
    {
        TransactionData transactionData = matchContext.getMatchData();
        Iso8583Post message = transactionData.getIso8583PostMessage();
        if (message == null) 
        {
            throw new IllegalArgumentException(
                    "Argument 'transactionData' must contain a non-null reference to "
                            + "an Iso8583Post message.");
        }

        // Field 0 is not read through getField. The message type is returned as both values, with
        // no separate desensitized form.
        String fieldNumber = parameters.getFieldID();
        if (fieldNumber.equals("0"))
        {
            
            // Match on message type (field 0).
            String msgType = message.getMessageType();
            return new FieldValue(msgType, msgType);
        }

        String clearValue = null;
        try 
        {
            // Read failures are wrapped so that callers only deal with XFieldMatchingFailure.
            clearValue = message.getField(fieldNumber);
        } 
        catch (XBelvidor ex) 
        {
            throw new XFieldMatchingFailure(ex);
        }

        if (clearValue == null) 
        {
            return null;
        }
        
        // the data version of the field serves as the desensitized value.
        FieldValue fieldValue = new FieldValue(clearValue, message.getDataAsString(fieldNumber));
        
        return fieldValue;
    }
    
    @Override
    public void validateParams(FieldMatchParams parameters) throws XFieldMatchParamsInvalid 
    {
        // validateIsoFieldNumber rejects a null FieldID before validateIsoMessageType calls equals
        // on it, so this order must be kept.
        validateFieldIdParameter(parameters, ERROR_PREFIX_PLUGIN);
        validateIsoFieldNumber(parameters);
        validateSubfieldParameters(parameters, ERROR_PREFIX_PLUGIN);
        validateTargetParameters(parameters, ERROR_PREFIX_PLUGIN);
        validateIsoMessageType(parameters);
    }

    void validateIsoFieldNumber(FieldMatchParams parameters) throws XFieldMatchParamsInvalid 
    {
        String fieldNumber = parameters.getFieldID();

        if (fieldNumber == null) 
        {
            throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + 
                    "There is no configured ISO field number. ('FieldID' is null.)");
        }

        // A FieldID whose numeric value lies in [127, 128) is treated as a private field. 127.2
        // passes, 127.1 and 127.0 fail, and a bare 127 fails because it has no part after a dot.
        boolean looksPrivate = looksLikePrivateField(fieldNumber);
        if (looksPrivate) 
        {
            int privFieldNr = retrieveIsoPrivFieldPartNr(fieldNumber);
            if (privFieldNr < 2) 
            {
                throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + 
                        "The private field part of the configured ISO field number "
                                + "('FieldID' " + fieldNumber + ") is invalid.");
            }
        } 
        else 
        {
            int stdFieldNr = 0;
            try 
            {
                stdFieldNr = Integer.parseInt(fieldNumber);
            } 
            catch (NumberFormatException ex) 
            {
                throw new XFieldMatchParamsInvalid("The configured ISO field number "
                        + "('FieldID' " + fieldNumber + ") is not an integer.", ex);
            }

            // Accepted standard numbers are 0 and 2 to 126. 1, negatives and anything above 126
            // are refused, and 127 only passes in its private form.
            if (stdFieldNr < 0 || stdFieldNr == 1 || stdFieldNr > 126) 
            {
                throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + 
                        "The configured ISO field number ('FieldID' " + fieldNumber
                        + ") is invalid.");
            }
        }
    }

    void validateIsoMessageType(FieldMatchParams parameters) throws XFieldMatchParamsInvalid 
    {
        String fieldNumber = parameters.getFieldID();
        // Only the message type field gets these checks, and only the length of each value and
        // bound is tested, not its characters.
        if (fieldNumber.equals("0")) 
        {
            
            List<String> targetValues = parameters.getTargetValue();
            List<TargetRange> targetRanges = parameters.getTargetRange();
            if (targetValues != null) 
            {
                for (String targetValue : targetValues) 
                {
                    if (targetValue.length() != 4) 
                    {
                        throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN +
                             "'TargetValue' has been configured as '" + targetValue + "'. " +
                             "This is not valid for the field '" + fieldNumber + "'." 
                             + " The 'TargetValue' should comprise a valid ISO8583Post " +
                                "message type (e.g. 0200).");
                    }
                }
            }

            if (targetRanges != null) 
            {
                for (TargetRange targetRange : targetRanges) 
                {
                    String start = targetRange.getStart();
                    String end = targetRange.getEnd();
                    if (start.length() != 4 || end.length() != 4) 
                    {
                        throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + 
                                "'TargetRange' has been configured as '" 
                                + start + "," + end + "'. " +
                                "This is not valid for the field '" + fieldNumber + "'." +
                                " The 'TargetRange' should comprise valid ISO8583Post " +
                                "message types (e.g. 0200).");
                    }
                }
            }
        }
    }

    boolean looksLikePrivateField(String fieldNumber) 
    {
        float floatFieldNr = 0;
        try 
        {
            // Parsing as a float lets both 127 and 127.25 fall in the private range. Strings that
            // are not numbers count as standard fields and are rejected by the caller as
            // non-integers.
            floatFieldNr = new Float(fieldNumber).floatValue();
        } 
        catch (NumberFormatException ex) 
        {
            return false;
        }

        if (floatFieldNr >= 127 && floatFieldNr < 128) 
        {
            return true;
        }

        return false;
    }

    int retrieveIsoPrivFieldPartNr(String fieldNumber)
            throws XFieldMatchParamsInvalid 
    {
        // Everything after the first dot must parse as an integer. A missing dot, or a trailing
        // one as in 127., is rejected.
        int dotIndex = fieldNumber.indexOf('.');
        if ((dotIndex != -1) && (dotIndex + 1) != fieldNumber.length()) 
        {
            String privFieldNr = fieldNumber.substring(dotIndex + 1);
            try 
            {
                return Integer.parseInt(privFieldNr);
            } 
            catch (NumberFormatException ex) 
            {
                throw new XFieldMatchParamsInvalid(
                        "The private field part of the configured ISO field number "
                                + "('FieldID' " + fieldNumber
                                + ") is not an integer.", ex);
            }
        } 
        else 
        {
            throw new XFieldMatchParamsInvalid("The configured ISO field number "
                    + "('FieldID' " + fieldNumber + ") does not have a private field part.");
        }
    }
}
