package belvidor.realtime.sdk.rules;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ProfileMatchingError;
import belvidor.realtime.sdk.eventrecorder.events.ProfileMatchingInfo;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams.TargetRange;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Abstract base class for field matching plug-ins.
 * <p>
 * Field matching plug-ins are used to determine whether one or more fields
 * contained in an event being processed by a component matches the filter rule
 * being applied.
 * </p>
 * <p>
 * These plug-ins must be implemented so that they are independent of the event,
 * be it an ISO 8583 message, or an SWT request or response. Implementations may
 * rely upon an underlying engine to retrieve the field value, or may retrieve
 * the field value themselves. Nonetheless, the end result must be usable by the
 * engine, which is able to use the match value to determine validity of the
 * event, and has context-specific code to support the specifics relating to
 * processing of the event for the component in which it is being used.
 * </p>
 * 
 *
 * @param <T> Data type that the field matcher is intended to operate on
 * (usually ISO 8583 POS {@link Message}, or {@link RealtimeRequest} or
 * {@link RealtimeResponse}).
 */
public abstract class AFieldMatcherPlugin<T>
{
    /**
     * Indicates whether the field in question matches the filter rule;
     * determination is based on the value of the field which is retrieved
     * according to implementation of the field matching plug-in. This value may
     * be adjusted as indicated by the specified {@link FieldMatchParams}
     * object.
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param params element holding field matching rule parameters
     * @return true if the field in question matches the filter rule; false
     *         otherwise
     * @throws XFieldMatchingFailure in case of unexpected errors while
     *             determining whether the field in question matches the filter
     *             rule
     */
    public boolean fieldIsMatch(MatchContext matchContext,
        FieldMatchParams params) throws XFieldMatchingFailure
    {
        // The value is fetched before the mode is known, so a plug-in's retrieval runs even when
        // only presence is being tested.
        FieldValue fieldValue = retrieveFieldValue(matchContext, params);
        EFieldMatchMode matchMode = FieldMatchingUtil.determineMatchMode(params);

        if (fieldValue != null)
        {
            Integer length = params.getFieldLength();
            // A subfield is cut out only when a length is configured; an offset on its own has no
            // effect here.
            if (length != null)
            {
                fieldValue = FieldMatchingUtil.retrieveSubfieldValue(
                    fieldValue, params);
            }

            // Cutting a subfield can yield null, for example when the field is shorter than offset
            // plus length, and that case is then treated as an absent field.
            if (fieldValue != null)
            {
                return notNullFieldIsMatch(matchContext, params, fieldValue,
                    matchMode);
            }
        }

        // Reached both for a field that is missing and for a subfield that could not be cut out,
        // so the two cases are judged alike.
        return nullFieldIsMatch(matchContext, params, fieldValue, matchMode);
    }

    /**
     * Returns true if the specified non-null field value represents a match.
     * <p>
     * For a match scenario, either:
     * </p>
     * <ul>
     * <li>The mode requires presence of the field (FIELD_PRESENT) in which case
     * a match occurs automatically on account of field presence; or
     * </li>
     * <li>The field's value matches any target value or range of values (if the
     * match mode is set to FIELD_VALUE_MATCH).</li>
     * </ul>
     * <p>
     * For a non-match scenario, either:
     * </p>
     * <ul>
     * <li>The mode requires absence of the field (FIELD_NOT_PRESENT) in which
     * case a non-match occurs automatically on account of field presence; or
     * </li>
     * <li>The field's value does not match any target value or range of values
     * (if the match mode is set to FIELD_VALUE_MATCH).</li>
     * </ul>
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param params element holding field matching rule parameters
     * @param fieldValue value of the field being tested
     * @param matchMode enumeration defining whether the field must be present,
     *            must not be present, or its value to be assessed before
     *            determining whether it matches the filter rule
     * @return true if the field in question matches the filter rule; false
     *         otherwise
     * @throws XFieldMatchParamsInvalid in case of configuration errors while
     *             determining whether the field in question matches the filter
     *             rule
     */
    protected boolean notNullFieldIsMatch(MatchContext<T> matchContext,
        FieldMatchParams params, FieldValue fieldValue,
        EFieldMatchMode matchMode) throws XFieldMatchParamsInvalid
    {
        // Callers must route null values to nullFieldIsMatch; the two methods split the null and
        // non-null cases between them.
        if (fieldValue == null)
        {
            throw new XSoftwareFailure(
                "Argument 'fieldValue' may not be null.");
        }

        // A present field matches under FIELD_PRESENT and fails under FIELD_NOT_PRESENT without
        // its value being read.
        if (matchMode.equals(EFieldMatchMode.FIELD_PRESENT))
        {
            //Field presence alone was enough to constitute a match
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_MATCH,
                EventMessageDetail.REQUIRED_FIELD_PRESENT,
                EventMessageMatchMode.FIELD_PRESENCE_CONSTITUTES_MATCH, params.getFieldID());
            return true;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_NOT_PRESENT))
        {
            //Field presence was invalidated as a basis for matching
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_NOT_MATCH,
                EventMessageDetail.FORBIDDEN_FIELD_PRESENT,
                EventMessageMatchMode.FIELD_ABSENCE_CONSTITUTES_MATCH, params.getFieldID());
            return false;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            //The field value needs to be assessed to determine whether it matches
            EFieldMatchDataType matchDataType = FieldMatchingUtil.determineMatchDataType(params);

            // Only the string and numeric data types are handled; any other type fails hard rather
            // than counting as a non-match.
            if (matchDataType.equals(EFieldMatchDataType.STRING_CASE_INSENSITIVE))
            {
                return stringValueIsMatch(fieldValue, params, matchContext);
            }
            else if (matchDataType.equals(EFieldMatchDataType.NUMERIC))
            {
                return numericValueIsMatch(fieldValue, params, matchContext);
            }
            else
            {
                throw new XSoftwareFailure("'DataType' " +
                    matchDataType.getValue() + " is not provided for.");
            }
        }
        else
        {
            // A new match mode must be added here and in nullFieldIsMatch, or every field it
            // applies to will throw.
            throw new XSoftwareFailure("'MatchMode' " +
                matchMode.getValue() + " is not provided for.");
        }
    }

    /**
     * Returns true if the specified null field value represents a match.
     * <p>
     * For a match scenario, either:
     * </p>
     * <ul>
     * <li>The absence of the field is required (FIELD_NOT_PRESENT)
     * </li>
     * </ul>
     * <p>
     * For a non-match scenario, either:
     * </p>
     * <ul>
     * <li>The presence of the field is required (FIELD_PRESENT)
     * </li>
     * <li>The field's value needs to be assessed before a match can be
     * determined (FIELD_VALUE_MATCH)
     * </li>
     * </ul>
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param params element holding field matching rule parameters
     * @param fieldValue value of the field being tested; null
     * @param matchMode enumeration defining whether the field must be present,
     *            must not be present, or its value to be assessed before
     *            determining whether it matches the filter rule
     * @return true if the field in question matches the filter rule; false
     *         otherwise
     */
    protected boolean nullFieldIsMatch(MatchContext<T> matchContext,
        FieldMatchParams params, FieldValue fieldValue, EFieldMatchMode matchMode)
    {
        // Mirror of the guard in notNullFieldIsMatch; a non-null value here is a programming
        // error, not a non-match.
        if (fieldValue != null)
        {
            throw new XSoftwareFailure(
                "Argument 'fieldValue' must be null.");
        }

        if (matchMode.equals(EFieldMatchMode.FIELD_NOT_PRESENT))
        {
            //Field absence alone was enough to constitute a match
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_MATCH,
                EventMessageDetail.FORBIDDEN_FIELD_ABSENT,
                EventMessageMatchMode.FIELD_ABSENCE_CONSTITUTES_MATCH, params.getFieldID());
            return true;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_PRESENT))
        {
            //Field presence was required for a match
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_NOT_MATCH,
                EventMessageDetail.REQUIRED_FIELD_ABSENT,
                EventMessageMatchMode.FIELD_PRESENCE_CONSTITUTES_MATCH, params.getFieldID());
            return false;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            //Field presence was required for the field value to be assessed for a match
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_NOT_MATCH,
                EventMessageDetail.REQUIRED_FIELD_VALUE_ABSENT,
                EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH, params.getFieldID());
            // Under FIELD_VALUE_MATCH an absent field can never match, whatever targets are
            // configured.
            return false;
        }
        else
        {
            throw new XSoftwareFailure("'MatchMode' " +
                matchMode.getValue() + " is not provided for.");
        }
    }

    /**
     * Validates the content of the specified {@link FieldMatchParams} object,
     * which must hold the parameters required for retrieving and matching the
     * value with steps specific to this field matcher plug-in. For example, it
     * may hold the name of the field in which to find the value. An exception
     * may be thrown if the parameters are not correct in terms of
     * specifications for this field matching plug-in.
     * 
     * @param params object containing the parameters required for matching the
     *            field
     * @throws XFieldMatchParamsInvalid if parameters for this plug-in are not
     *             correctly configured
     */
    public abstract void validateParams(FieldMatchParams params)
        throws XFieldMatchParamsInvalid;

    /**
     * Validates the content of the specified {@link FieldMatchParams} object,
     * which must hold the parameters required for retrieving and matching the
     * value with steps specific to this field matcher plug-in. For example, it
     * may hold the name of the field in which to find the value. An exception
     * may be thrown if the parameters are not correct in terms of
     * specifications for this field matching plug-in.
     * <p>
     * The default implementation delegates to
     * {@link #validateParams(FieldMatchParams)}.
     * </p>
     * 
     * @param params object containing the parameters required for matching the
     *            field
     * @param profileFilter profile filter to which this field matcher plug-in belongs
     * @param profileFilterRuleName name of the profile filter rule to which this field matcher plug-in belongs
     * @throws XFieldMatchParamsInvalid if parameters for this plug-in are not
     *             correctly configured
     */
    public void validateParams(FieldMatchParams params, ProfileFilter profileFilter, String profileFilterRuleName)
        throws XFieldMatchParamsInvalid
    {
        // Subclasses that need the filter or rule name override this overload; the default ignores
        // both.
        validateParams(params);
    }

    /**
     * Initializes the field matching plug-in.
     * <p>Derived classes may override this method; the default
     * implementation does nothing.
     * </p>
     * 
     * @throws XFieldMatchingFailure if any unexpected error prevents successful
     *             initialization
     */
    public void init() throws XFieldMatchingFailure
    {}

    /**
     * Retrieves the field's value from the message in {@link MatchContext};
     * the field in question to be retrieved is specified in the parameters
     * property.
     * <p>
     * If the field value cannot be retrieved for any reason including the
     * field's absence, then null is returned.
     * </p>
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param params object carrying configured field matching parameters
     * @return object containing the clear, desensitised and masked values of
     *         the field as retrieved, or null if the field's value cannot be
     *         retrieved for any reason including the field's absence
     * @throws XFieldMatchingFailure in case of unexpected failures which
     *             prevent further processing
     */
    protected abstract FieldValue retrieveFieldValue(
        MatchContext<T> matchContext, FieldMatchParams params)
        throws XFieldMatchingFailure;

    /**
     * Validates specified field matching parameters for aspects related to the
     * FieldID parameter.
     * 
     * @param matchParams object carrying configured field matching parameters
     *            to be validated
     * @param targetDescription prefix that must be used for all error messages
     *            thrown, in case it is wished to highlight the entity to which
     *            the field matching parameters relates
     * @throws XFieldMatchParamsInvalid in case of configuration errors in the
     *             specified field matching parameters object
     */
    public void validateFieldIdParameter(FieldMatchParams matchParams,
        String targetDescription) throws XFieldMatchParamsInvalid
    {
        String fieldID = matchParams.getFieldID();

        if (fieldID == null)
        {
            throw new XFieldMatchParamsInvalid(targetDescription +
                "'FieldID' is not configured.");
        }
    }

    /**
     * Validates specified field matching parameters for aspects related to
     * subfield parameters ('FieldLength' and 'FieldOffset').
     * 
     * @param matchParams object carrying configured field matching parameters
     *            to be validated
     * @param targetDescription prefix that must be used for all error messages
     *            thrown, in case it is wished to highlight the entity to which
     *            the field matching parameters relates
     * @throws XFieldMatchParamsInvalid in case of configuration errors in the
     *             specified field matching parameters object
     */
    public void validateSubfieldParameters(FieldMatchParams matchParams,
        String targetDescription) throws XFieldMatchParamsInvalid
    {
        Integer fieldLength = matchParams.getFieldLength();

        if (fieldLength != null)
        {
            int nFieldLength = fieldLength.intValue();

            // A zero length would select an empty subfield, so it is rejected along with negative
            // lengths.
            if (nFieldLength == 0)
            {
                throw new XFieldMatchParamsInvalid(targetDescription +
                    "'FieldLength' is zero.");
            }
            else if (nFieldLength < 0)
            {
                throw new XFieldMatchParamsInvalid(targetDescription +
                    "'FieldLength' (" + nFieldLength + ") is less than zero.");
            }
        }

        Integer fieldOffset = matchParams.getFieldOffset();

        // An offset of zero is allowed and means the subfield starts at the first character.
        if ((fieldOffset != null) && (fieldOffset.intValue() < 0))
        {
            throw new XFieldMatchParamsInvalid(targetDescription +
                "'FieldOffset' (" + fieldOffset + ") is less than zero.");
        }
    }

    /**
     * Validates specified field matching parameters for aspects related to
     * one or more 'TargetValue' or 'TargetRange' parameters.
     * 
     * @param matchParams object carrying configured field matching parameters
     *            to be validated
     * @param targetDescription prefix that must be used for all error messages
     *            thrown, in case it is wished to highlight the entity to which
     *            the field matching parameters relates
     * @throws XFieldMatchParamsInvalid in case of configuration errors in the
     *             specified field matching parameters object
     */
    @SuppressWarnings("boxing")
    public void validateTargetParameters(FieldMatchParams matchParams,
        String targetDescription) throws XFieldMatchParamsInvalid
    {
        EFieldMatchMode matchMode = FieldMatchingUtil.determineMatchMode(matchParams);

        // Targets are checked only under FIELD_VALUE_MATCH; presence modes may leave them unset.
        if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            List<String> matchedValues = matchParams.getTargetValue();
            List<TargetRange> matchedRanges = matchParams.getTargetRange();

            // Null and empty lists count alike, so at least one value or range must exist between
            // the two lists.
            if (((matchedValues == null) || matchedValues.isEmpty())
                && ((matchedRanges == null) || matchedRanges.isEmpty()))
            {
                throw new XFieldMatchParamsInvalid(targetDescription +
                    "One or more 'TargetValue' or 'TargetRange' parameters must be configured," +
                    " as the 'MatchMode' parameter is " + matchMode.getValue() +
                    ".");
            }

            EFieldMatchDataType matchDataType =
                FieldMatchingUtil.determineMatchDataType(matchParams);

            // Target strings are checked for being numeric only for NUMERIC matching; string
            // targets are compared as text and need no format.
            if (matchDataType.equals(EFieldMatchDataType.NUMERIC))
            {
                if (matchedValues != null)
                {
                    for (String matchedValue : matchedValues)
                    {
                        try
                        {
                            // The parsed value is thrown away; building it only proves the text is
                            // a valid BigDecimal, such as "12.50" or "-3".
                            new BigDecimal(matchedValue);
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(targetDescription +
                                "'TargetValue' (" + matchedValue +
                                ") is not numeric.", ex);
                        }
                    }
                }

                if (matchedRanges != null)
                {
                    for (TargetRange matchedRange : matchedRanges)
                    {
                        try
                        {
                            // Start and end are checked separately so the error message names the
                            // bad bound; neither order nor the start-not-after-end rule is
                            // checked.
                            new BigDecimal(matchedRange.getStart());
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(targetDescription +
                                "'TargetRange' - 'Start' (" +
                                matchedRange.getStart() + ") is not numeric.",
                                ex);
                        }

                        try
                        {
                            new BigDecimal(matchedRange.getEnd());
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(targetDescription +
                                "'TargetRange' - 'End' (" +
                                matchedRange.getEnd() + ") is not numeric.",
                                ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true if the specified field value matches any of the target
     * values or target ranges held in the supplied match parameters.
     * <p>
     * "Matched" is defined here as meaning that the value being tested is
     * identical to the target, or subsumed by the range, to with case
     * insensitivity.
     * </p>
     * 
     * @param fieldValue value of the field being tested
     * @param matchParams object carrying configured field matching parameters
     * @param matchContext context including logging information complementing
     *            that configured in the <code>matchParams</code> context, and
     *            request and response data
     * @return true if the specified field value matches any of the target
     *          values or target ranges held in the supplied match parameters
     */
    public boolean stringValueIsMatch(FieldValue fieldValue,
        FieldMatchParams matchParams, MatchContext<T> matchContext)
    {
        List<String> matchedValues = matchParams.getTargetValue();
        List<TargetRange> matchedRanges = matchParams.getTargetRange();
        boolean ret = false;

        //Check if there is a matched value
        String fieldValueClear = fieldValue.getClear();
        // Trimming applies only when the flag is present and true, so a null flag leaves the value
        // untouched.
        Boolean trimField = matchParams.isToTrimField();

        if ((trimField != null) && trimField.booleanValue())
        {
            fieldValueClear = fieldValueClear.trim();
        }

        if (matchedValues != null)
        {
            for (String matchedValue : matchedValues)
            {
                // Values are compared ignoring case, so "abc" matches a target of "ABC".
                if (fieldValueClear.equalsIgnoreCase(matchedValue))
                {
                    ret = true;

                    logInfoEventIfRequired(matchContext,
                        EventTitle.FIELD_IS_MATCH,
                        EventMessageDetail.TARGET_VALUE_STRING_MATCH,
                        EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                        matchParams.getFieldID(),
                        fieldValue.getDesensitized(), matchedValue);

                    // The first matching target wins and ranges are then skipped, so only one
                    // match event is logged.
                    break;
                }
            }
        }

        //Check if there is a matched range
        if (!ret && (matchedRanges != null))
        {
            for (TargetRange matchedRange : matchedRanges)
            {
                String start = matchedRange.getStart();
                String end = matchedRange.getEnd();

                // Range bounds are inclusive and compared lexically ignoring case, so "10" falls
                // inside the range from "1" to "2": as text it sorts between them.
                if (   (fieldValueClear.compareToIgnoreCase(start) >= 0)
                    && (fieldValueClear.compareToIgnoreCase(end) <= 0))
                {
                    ret = true;

                    logInfoEventIfRequired(matchContext,
                        EventTitle.FIELD_IS_MATCH,
                        EventMessageDetail.TARGET_RANGE_STRING_MATCH,
                        EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                        matchParams.getFieldID(),
                        fieldValue.getDesensitized(), start, end);

                    break;
                }
            }
        }

        if (!ret)
        {
            // Exactly one not-matched event is logged, and only after all values and ranges have
            // been tried.
            logInfoEventIfRequired(matchContext,
                EventTitle.FIELD_IS_NOT_MATCH,
                EventMessageDetail.NO_STRING_MATCH,
                EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                matchParams.getFieldID(),
                fieldValue.getDesensitized());
        }

        return ret;
    }

    /**
     * Returns true if the specified field value matches any of the target
     * values or target ranges held in the supplied match parameters.
     * <p>
     * "Matched" is defined here as meaning that the value being tested is
     * identical to the target, or subsumed by the range, after its equivalent
     * BigDecimal value has been compared with same of the target or range
     * values(s).
     * </p>
     * 
     * @param fieldValue value of the field being tested
     * @param matchParams object carrying configured field matching parameters
     * @param matchContext context including logging information complementing
     *            that configured in the <code>matchParams</code> context, and
     *            request and response data
     * @return true if the specified field value matches any of the target
     *          values or target ranges held in the supplied match parameters
     */
    @SuppressWarnings("boxing")
    public boolean numericValueIsMatch(FieldValue fieldValue,
        FieldMatchParams matchParams, MatchContext<T> matchContext)
    {
        List<String> matchedValues = matchParams.getTargetValue();
        List<TargetRange> matchedRanges = matchParams.getTargetRange();
        boolean ret = false;
        NumberFormatException lastException = null;
        String fieldValueClear = fieldValue.getClear();
        Boolean trimField = matchParams.isToTrimField();

        if ((trimField != null) && trimField.booleanValue())
        {
            fieldValueClear = fieldValueClear.trim();
        }

        //Check if there is a matched value
        if (matchedValues != null)
        {
            BigDecimal matchedValue;
            BigDecimal value;

            for (String matchedItem : matchedValues)
            {
                try
                {
                    matchedValue = new BigDecimal(matchedItem);
                    // The field value is parsed again for each target; if it is not numeric, every
                    // target fails and the last parse error is kept.
                    value = new BigDecimal(fieldValueClear);

                    // compareTo rather than equals, so scale is ignored: "1.0" matches a target of
                    // "1".
                    if (value.compareTo(matchedValue) == 0)
                    {
                        ret = true;

                        logInfoEventIfRequired(matchContext,
                            EventTitle.FIELD_IS_MATCH,
                            EventMessageDetail.TARGET_VALUE_NUMERIC_MATCH,
                            EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                            matchParams.getFieldID(),
                            fieldValue.getDesensitized(), matchedItem);
                        break;
                    }
                }
                catch (NumberFormatException ex)
                {
                     //Ignore during this phase
                    lastException = ex;
                }
            }
        }

        if (!ret && (matchedRanges != null))
        {
            BigDecimal start;
            BigDecimal end;
            BigDecimal value;

            for (TargetRange matchedRange : matchedRanges)
            {
                String startValue = matchedRange.getStart();
                String endValue = matchedRange.getEnd();

                try
                {
                    start = new BigDecimal(startValue);
                    end = new BigDecimal(endValue);
                    value = new BigDecimal(fieldValueClear);

                    // Both bounds are inclusive: with range 10 to 20, values 10 and 20 both match.
                    if (   (value.compareTo(start) >= 0)
                        && (value.compareTo(end) <= 0))
                    {
                        ret = true;

                        logInfoEventIfRequired(matchContext,
                            EventTitle.FIELD_IS_MATCH,
                            EventMessageDetail.TARGET_RANGE_NUMERIC_MATCH,
                            EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                            matchParams.getFieldID(),
                            fieldValue.getDesensitized(),
                            startValue, endValue);
                        break;
                    }
                }
                catch (NumberFormatException ex)
                {
                    //Ignore during this phase
                    lastException = ex;
                }
            }
        }

        if (!ret)
        {
            // An error event is logged when any parse failed, even if other targets were compared
            // without a match.
            if (lastException != null)
            {
                logErrorEventIfRequired(matchContext, lastException,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.NO_NUMERIC_MATCH,
                    EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                    matchParams.getFieldID(),
                    fieldValue.getDesensitized());
            }
            else
            {
                logInfoEventIfRequired(matchContext,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.NO_NUMERIC_MATCH,
                    EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                    matchParams.getFieldID(),
                    fieldValue.getDesensitized());
            }
        }

        return ret;
    }

    /**
     * Logs the specified information event if the SDK configuration for this
     * flag so indicates.
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param eventTitle title short text indicating what the event is about
     * @param eventMessage message text indicating what the event is about with 
     *            additional information
     * @param arguments message text arguments - must satisfy the optional
     *            format specifiers
     */
    @SuppressWarnings("boxing")
    protected void logInfoEventIfRequired(MatchContext<T> matchContext,
        String eventTitle, String eventMessage, Object ... arguments)
    {
        logIfRequired(false, matchContext, null, eventTitle, eventMessage,
            arguments);
    }

    /**
     * Logs the specified error event if the SDK configuration for this flag so
     * indicates.
     * 
     * @param matchContext used for contextual settings - data (request and
     *            response messages), filter rule name, profile and filter name
     * @param exception exception relating to the error
     * @param eventTitle title short text indicating what the event is about
     * @param eventMessage message text indicating what the event is about with 
     *            additional information
     * @param arguments message text arguments - must satisfy the optional
     *            format specifiers
     */
    @SuppressWarnings("boxing")
    protected void logErrorEventIfRequired(MatchContext<T> matchContext,
        Exception exception, String eventTitle, String eventMessage,
        Object ... arguments)
    {
        logIfRequired(true, matchContext, exception, eventTitle, eventMessage,
            arguments);
    }

    /**
     * Logs the specified error or info event if the SDK configuration for this
     * flag so indicates.
     * 
     * @param isError flag indicating whether to log an error
     * @param matchContext match data, profile and filter name
     * @param exception exception relating to the error
     * @param eventTitle title short text indicating what the event is about
     * @param eventMessageTemplate message text indicating what the event is
     *            about with additional information
     * @param arguments message text arguments - must satisfy the optional
     *            format specifiers
     */
    static void logIfRequired(boolean isError,
        MatchContext<?> matchContext, Exception exception, String eventTitle,
        String eventMessageTemplate, Object ... arguments)
    {
        // With profile-matching tracing off, nothing below runs, so formatting and toString costs
        // are skipped.
        if (!SystemProperties.shouldTraceProfileMatching())
        {
            return;
        }

        String eventMessage = eventMessageTemplate;

        // Templates are formatted only when arguments are given, so a template containing "%" is
        // left unchanged when called without arguments.
        if ((arguments != null) && (arguments.length > 0))
        {
            // Arguments fill the positional specifiers in EventMessageDetail; for example, the
            // first is the field ID and the second the desensitized value, for "%1$s" and "%2$s".
            eventMessage = String.format(eventMessageTemplate, arguments);
        }

        //Build the optional additional info portion
        String additionalInfo = matchContext.getMatchData().toString();

        if (additionalInfo == null)
        {
            additionalInfo = "[unknown]";
        }

        //Build the profile info message, with the profile and filter names
        //from the match context if supplied
        StringBuilder profileMatchInfo = new StringBuilder();
        String profileName = matchContext.getProfileName();
        String profileFilterName = matchContext.getProfileFilterName();

        if (profileName != null)
        {
            profileMatchInfo.append("Profile: ");
            profileMatchInfo.append(profileName);
        }

        if (profileFilterName != null)
        {
            // If only the filter name is set, the text starts with ", Filter: ".
            profileMatchInfo.append(", Filter: ");
            profileMatchInfo.append(profileFilterName);
        }

        // For example, with title "Field matches filter rule", profile "P1" and filter "F1", this
        // gives "[PROFILE MATCHING] Field matches filter rule [Profile: P1, Filter: F1]".
        eventTitle = String.format(TITLE_TEMPLATE, eventTitle,
            profileMatchInfo.toString());

        //Build the optional additional info portion
        Object stringObj = null;

        if (additionalInfo != null)
        {
            // Wrapped so the event recorder treats the data as additional detail text; toString
            // returns the input unchanged.
            stringObj = new PretagString(additionalInfo);
        }

        AEventRecord event;

        if (isError)
        {
            event = new ProfileMatchingError(new Object[] {eventTitle,
                eventMessage, stringObj});

            if (exception != null)
            {
                // The exception is attached only to error events; info events never carry one.
                event.addContext(new ExceptionContext(exception));
            }
        }
        else
        {
            event = new ProfileMatchingInfo(new Object[] {eventTitle,
                eventMessage, stringObj});
        }

        EventRecorder.recordEvent(event);
    }

    /** Prepended string for a profile matching log event title */
    private final static String TITLE_TEMPLATE = "[PROFILE MATCHING] %1$s [%2$s]";

    /** Common event titles */
    protected static class EventTitle
    {
        public final static String FIELD_IS_MATCH = "Field matches filter rule";
        public final static String FIELD_IS_NOT_MATCH =
            "Field does not match filter rule";
    }

    /** Common messages corresponding to match modes*/
    protected static class EventMessageMatchMode
    {
        public final static String FIELD_PRESENCE_CONSTITUTES_MATCH =
            "Presence of field constitutes match";
        public final static String FIELD_ABSENCE_CONSTITUTES_MATCH =
            "Absence of field constitutes match";
        public final static String FIELD_VALUE_DETERMINES_MATCH =
            "Field value is compared to determine match";
    }

    /**  Common messages corresponding to basic match scenarios */
    protected static class EventMessageDetail
    {
        public final static String REQUIRED_FIELD_PRESENT =
            "%1$s: Field %2$s is present; this is sufficient for a match.";
        public final static String REQUIRED_FIELD_ABSENT =
            "%1$s: Field %2$s is absent, but its presence was required for a match.";
        public final static String FORBIDDEN_FIELD_ABSENT =
            "%1$s: Field %2$s is absent; this is sufficient for a match.";
        public final static String FORBIDDEN_FIELD_PRESENT =
            "%1$s: Field %2$s is present, but its absence was required for a match.";
        public final static String REQUIRED_FIELD_VALUE_ABSENT =
            "%1$s: Field %2$s is absent, but its value was required to determine a match.";
        public final static String TARGET_VALUE_STRING_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric value [%4$s].";
        public final static String TARGET_RANGE_STRING_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric range [%4$s, %5$s].";
        public final static String NO_STRING_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured alpha-numeric target value(s) or range(s).";
        public final static String TARGET_VALUE_NUMERIC_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric value [%4$s].";
        public final static String TARGET_RANGE_NUMERIC_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric range [%4$s, %5$s].";
        public final static String NO_NUMERIC_MATCH =
            "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured numeric target value(s) or range(s).";
    }

    /**
     * A pretag string object, to be used in a tool tip if the primary
     * information does not provide sufficient detail.
     */
    private static class PretagString
    {
        /**
         * Defaults to "" until the constructor sets it.
         */
        private String m_output = "";

        /**
         * PretagString constructor.
         * 
         * @param input Input string
         */
        public PretagString(String input)
        {
            m_output = input;
        }

        /**
         * @see java.lang.Object#toString()
         */
        public String toString()
        {
            return m_output;
        }
    }
}
