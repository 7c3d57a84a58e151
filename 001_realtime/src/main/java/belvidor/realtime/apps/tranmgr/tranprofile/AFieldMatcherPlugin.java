/*
 * Base class for pluggable matchers that decide whether one field of a transaction satisfies a
 * configured filter rule. fieldIsMatch is the entry point. It asks the subclass for the raw value
 * through retrieveFieldValue, cuts out a subfield when a length is configured, and then routes to
 * the present or absent branch according to the match mode. In value-match mode, the present
 * branch compares the value against each target value and then each target range, stopping at the
 * first hit. The comparison is either case-insensitive text or BigDecimal. Each decision is
 * written to the matching event log with the desensitized form of the value. Subclasses implement
 * validateParams, which can be built from the protected validate helpers, and may override init.
 */
package belvidor.realtime.apps.tranmgr.tranprofile;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.apps.tranmgr.tranprofile.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public abstract class AFieldMatcherPlugin
{
    /**
     * Retrieves the field value from the referenced message
     *
     * @return A FieldValue object containing the field's actual value
     * @throws XFieldMatchingFailure
     */
    protected abstract FieldValue retrieveFieldValue(
            TranMatchContext matchContext,
            FieldMatchParams params) throws XFieldMatchingFailure;

    /**
     * Determines whether the field matches
     *
     * @return Returns true if the field matches according to the rule
     * definition held inside params
     * @throws XFieldMatchingFailure
     */
    public boolean fieldIsMatch(
            TranMatchContext matchContext,
            FieldMatchParams params) throws XFieldMatchingFailure
    {
        // A null result here is treated as an absent field and ends in nullFieldIsMatch.
        FieldValue fieldValue = retrieveFieldValue(matchContext, params);
        // The mode is resolved once and passed down, so whichever branch runs sees the same mode.
        EFieldMatchMode matchMode = FieldMatchingUtil.determineMatchMode(params);
        if (fieldValue != null)
        {
            Integer length = params.getFieldLength();
            // A subfield is cut only when FieldLength is configured. A FieldOffset on its own has
            // no effect on the value compared.
            if (length != null)
            {
                // retrieveSubfieldValue may return null. Control then falls through to the absent
                // branch exactly as for a field the subclass could not find.
                fieldValue = FieldMatchingUtil.retrieveSubfieldValue(fieldValue, params);
            }
            if (fieldValue != null)
            {
                return notNullFieldIsMatch(matchContext, params, fieldValue, matchMode);
            }
        }
        // Reached with a null value, either straight from the subclass or from the subfield step.
        return nullFieldIsMatch(matchContext, params, fieldValue, matchMode);
    }

    /**
     * @throws XFieldMatchParamsInvalid
     * @throws belvidor.realtime.sdk.util.XSoftwareFailure
     */
    boolean notNullFieldIsMatch(
            TranMatchContext matchContext,
            FieldMatchParams params,
            FieldValue fieldValue,
            EFieldMatchMode matchMode)
            throws XFieldMatchParamsInvalid
    {
        // Guards direct package-level callers, because fieldIsMatch only calls this with a
        // non-null value.
        if (fieldValue == null)
        {
            throw new XSoftwareFailure("Argument 'fieldValue' may not be null.");
        }

        // When the field is present, the two presence modes are settled without reading the value:
        // FIELD_PRESENT matches and FIELD_NOT_PRESENT fails.
        if (matchMode.equals(EFieldMatchMode.FIELD_PRESENT))
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_MATCH,
                    EventMessageDetail.REQUIRED_FIELD_PRESENT,
                    new Object[]{EventMessageMatchMode.FIELD_PRESENCE_CONSTITUTES_MATCH, params.getFieldID()});
            return true;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_NOT_PRESENT))
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.FORBIDDEN_FIELD_PRESENT,
                    new Object[]{EventMessageMatchMode.FIELD_ABSENCE_CONSTITUTES_MATCH, params.getFieldID()});
            return false;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            // Only FIELD_VALUE_MATCH reads the value. The data type picks text or numeric
            // comparison, and an unhandled type is raised as a software failure rather than a
            // configuration error.
            EFieldMatchDataType matchDataType = FieldMatchingUtil.determineMatchDataType(params);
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
                throw new XSoftwareFailure("'DataType' " + matchDataType.getValue() + " is not provided for.");
            }
        }
        else
        {
            // Any EFieldMatchMode value without its own branch above ends here as a software
            // failure.
            throw new XSoftwareFailure("'MatchMode' " + matchMode.getValue() + " is not provided for.");
        }
    }

    /**
     * @throws belvidor.realtime.sdk.util.XSoftwareFailure
     */
    boolean nullFieldIsMatch(
            TranMatchContext matchContext,
            FieldMatchParams params,
            FieldValue fieldValue,
            EFieldMatchMode matchMode)
    {
        // Mirror of the guard in notNullFieldIsMatch: this branch must only see an absent value.
        if (fieldValue != null)
        {
            throw new XSoftwareFailure("Argument 'fieldValue' must be null.");
        }

        // With no value, only FIELD_NOT_PRESENT can match. FIELD_VALUE_MATCH fails because there
        // is nothing to compare against the targets.
        if (matchMode.equals(EFieldMatchMode.FIELD_NOT_PRESENT))
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_MATCH,
                    EventMessageDetail.FORBIDDEN_FIELD_ABSENT,
                    new Object[]{EventMessageMatchMode.FIELD_ABSENCE_CONSTITUTES_MATCH, params.getFieldID()});
            return true;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_PRESENT))
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.REQUIRED_FIELD_ABSENT,
                    new Object[]{EventMessageMatchMode.FIELD_PRESENCE_CONSTITUTES_MATCH, params.getFieldID()});
            return false;
        }
        else if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.REQUIRED_FIELD_VALUE_ABSENT,
                    new Object[]{EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH, params.getFieldID()});
            return false;
        }
        else
        {
            throw new XSoftwareFailure("'MatchMode' " + matchMode.getValue() + " is not provided for.");
        }
    }

    /**
     * Validates the configured rule parameters
     *
     * @throws XFieldMatchParamsInvalid
     */
    public abstract void validateParams(FieldMatchParams params) throws XFieldMatchParamsInvalid;

    /**
     * Initializes the plug-in instance.
     * Subclasses should override this method if initialization is required.
     *
     * @throws XFieldMatchingFailure
     */
    public void init() throws XFieldMatchingFailure
    {
    }

    /**
     * Ensures the value for FieldID is configured
     *
     * @param params       - rule parameters
     * @param errorLeadIn  -  if "StartRule:'123' - Filter Rule:'456' - ", the
     *                     exception message will be, for example, "StartRule:'123' - Filter Rule:'456' - 'FieldID' is not configured."
     */
    protected void validateFieldIdParameter(
            FieldMatchParams params,
            String errorLeadIn) throws XFieldMatchParamsInvalid
    {
        // Only a null FieldID is rejected here. The ID's content is not inspected.
        String fieldId = params.getFieldID();
        if (fieldId == null)
        {
            throw new XFieldMatchParamsInvalid(
                    errorLeadIn + "'FieldID' " + "is not configured."
            );
        }
    }

    /**
     * Ensures any subfield parameters are valid
     *
     * @param params       - rule parameters
     * @param errorLeadIn  -  if "StartRule:'123' - Filter Rule:'456' - ", the
     *                     exception message will be, for example, "StartRule:'123' - Filter Rule:'456' - 'FieldLength' is zero."
     * @throws XFieldMatchParamsInvalid
     */
    protected void validateSubfieldParameters(
            FieldMatchParams params,
            String errorLeadIn)
            throws XFieldMatchParamsInvalid
    {
        // FieldLength is optional, but when given it must be positive. For example, 0 and -3 are
        // each rejected with their own message.
        Integer length = params.getFieldLength();
        if (length != null)
        {
            int intLength = length;
            if (intLength == 0)
            {
                throw new XFieldMatchParamsInvalid(
                        errorLeadIn + "'FieldLength' is zero."
                );
            }
            else if (intLength < 0)
            {
                throw new XFieldMatchParamsInvalid(
                        errorLeadIn + "'FieldLength' (" + intLength + ") is less than zero."
                );
            }
        }

        // FieldOffset may be zero or absent. Only a negative offset is rejected, and an offset is
        // accepted even when no length is set.
        Integer offset = params.getFieldOffset();
        if (offset != null)
        {
            if (offset < 0)
            {
                throw new XFieldMatchParamsInvalid(
                        errorLeadIn + "'FieldOffset' (" + offset + ") is less than zero."
                );
            }
        }
    }

    /**
     * Ensures target values and ranges are provided if required by the
     * configured MatchMode and valid when the DataType is
     * {@link EFieldMatchDataType#NUMERIC NUMERIC}
     *
     * @param params       - rule parameters
     * @param errorLeadIn  -  if "StartRule:'123' - Filter Rule:'456' - ", the
     *                     exception message will be, for example, "StartRule:'123' - Filter Rule:'456' - 'TargetValue' (a)
     *                     is not numeric."
     * @throws XFieldMatchParamsInvalid
     */
    protected void validateTargetParameters(
            FieldMatchParams params,
            String errorLeadIn) throws XFieldMatchParamsInvalid
    {
        // Targets are only required in FIELD_VALUE_MATCH. For the presence modes, the target lists
        // are not checked at all.
        EFieldMatchMode matchMode = FieldMatchingUtil.determineMatchMode(params);
        if (matchMode.equals(EFieldMatchMode.FIELD_VALUE_MATCH))
        {
            List<String> targetValues = params.getTargetValue();
            List<FieldMatchParams.TargetRange> targetRanges = params.getTargetRange();

            // At least one of the two lists must be non-empty. Two TargetValue entries with no
            // ranges pass, but an empty value list together with a null range list fails.
            if ((targetValues == null || targetValues.isEmpty())
                    && (targetRanges == null || targetRanges.isEmpty()))
            {
                throw new XFieldMatchParamsInvalid(
                        errorLeadIn
                                + "One or more 'TargetValue' or 'TargetRange' parameters must be configured, "
                                + "as the 'MatchMode' parameter is " + matchMode.getValue() + "."
                );
            }

            // Only numeric rules have their targets parsed up front. String rules accept any
            // target text.
            EFieldMatchDataType dataType = FieldMatchingUtil.determineMatchDataType(params);
            if (dataType.equals(EFieldMatchDataType.NUMERIC))
            {
                if (targetValues != null)
                {
                    Iterator valueIterator = targetValues.iterator();
                    while (valueIterator.hasNext())
                    {
                        String valueString = (String) valueIterator.next();
                        try
                        {
                            // The BigDecimal is built only to prove the text parses and is then
                            // discarded. For example, 12.50 passes, while 12a fails with the value
                            // quoted in the message.
                            new BigDecimal(valueString);
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(
                                    errorLeadIn + "'TargetValue' (" + valueString + ") is not numeric.",
                                    ex);
                        }
                    }
                }
                if (targetRanges != null)
                {
                    Iterator rangeIterator = targetRanges.iterator();
                    while (rangeIterator.hasNext())
                    {
                        FieldMatchParams.TargetRange range = (FieldMatchParams.TargetRange) rangeIterator.next();
                        // Each bound is parsed separately so the message names the bound that
                        // failed. Their order is not compared, so a start above the end passes
                        // validation but can never match numerically.
                        String start = range.getStart();
                        try
                        {
                            new BigDecimal(start);
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(
                                    errorLeadIn + "'TargetRange' - 'Start' (" + start + ") is not numeric.",
                                    ex);
                        }
                        String end = range.getEnd();
                        try
                        {
                            new BigDecimal(end);
                        }
                        catch (NumberFormatException ex)
                        {
                            throw new XFieldMatchParamsInvalid(
                                    errorLeadIn + "'TargetRange' - 'End' (" + end + ") is not numeric.",
                                    ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the field's clear text without regard to case. It first checks equality with each
     * target value, then checks inclusion in each range, and stops at the first hit.
     */
    boolean stringValueIsMatch(
            FieldValue fieldValue,
            FieldMatchParams params,
            TranMatchContext matchContext
    )
    {
        List<String> targetValues = params.getTargetValue();
        List<FieldMatchParams.TargetRange> targetRanges = params.getTargetRange();

        boolean match = false;
        // The clear value is used for comparison, while only the desensitized value is passed to
        // the log.
        String actualValue = fieldValue.getClear();
        // Trimming is opt-in and a null flag means no trim. For example, " 123" equals "123" only
        // when ToTrimField is true.
        Boolean trimField = params.isToTrimField();
        if (trimField != null && trimField)
        {
            actualValue = actualValue.trim();
        }

        // The labelled block lets the first equal target end the value search immediately.
        targetValueSearch:
        if (targetValues != null)
        {
            Iterator valueIterator = targetValues.iterator();
            while (valueIterator.hasNext())
            {
                String targetValue = (String) valueIterator.next();
                if (actualValue.equalsIgnoreCase(targetValue))
                {
                    match = true;
                    TranProfileMatchingEventLog.logEventIfRequired(
                            matchContext,
                            EventTitle.FIELD_IS_MATCH,
                            EventMessageDetail.TARGET_VALUE_STRING_MATCH,
                            new Object[]{
                                    EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                    params.getFieldID(),
                                    fieldValue.getDesensitized(),
                                    targetValue
                            });
                    break targetValueSearch;
                }
            }
        }

        // Ranges are inclusive at both ends and compared lexically, not numerically. With range
        // [A, C], "b" matches, and "10" falls inside ["1", "2"] because it sorts after "1" and
        // before "2".
        targetRangeSearch:
        if (!match && targetRanges != null)
        {
            Iterator rangeIterator = targetRanges.iterator();
            while (rangeIterator.hasNext())
            {
                FieldMatchParams.TargetRange targetRange = (FieldMatchParams.TargetRange) rangeIterator.next();
                String start = targetRange.getStart();
                String end = targetRange.getEnd();
                if (actualValue.compareToIgnoreCase(start) >= 0
                        && actualValue.compareToIgnoreCase(end) <= 0)
                {
                    match = true;
                    TranProfileMatchingEventLog.logEventIfRequired(
                            matchContext,
                            EventTitle.FIELD_IS_MATCH,
                            EventMessageDetail.TARGET_RANGE_STRING_MATCH,
                            new Object[]{
                                    EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                    params.getFieldID(),
                                    fieldValue.getDesensitized(),
                                    start,
                                    end
                            });
                    break targetRangeSearch;
                }
            }
        }

        // The no-match event is logged once, after both searches, rather than once per failed
        // target.
        if (!match)
        {
            TranProfileMatchingEventLog.logEventIfRequired(
                    matchContext,
                    EventTitle.FIELD_IS_NOT_MATCH,
                    EventMessageDetail.NO_STRING_MATCH,
                    new Object[]{
                            EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                            params.getFieldID(),
                            fieldValue.getDesensitized()
                    });
        }

        return match;
    }

    /**
     * Uses the same two-phase search as stringValueIsMatch but compares BigDecimal values with
     * compareTo, so scale is ignored. For example, 5.0 and 5.00 both match target 5.
     */
    boolean numericValueIsMatch(
            FieldValue fieldValue,
            FieldMatchParams params,
            TranMatchContext matchContext)
    {
        List<String> targetValues = params.getTargetValue();
        List<FieldMatchParams.TargetRange> targetRanges = params.getTargetRange();

        boolean match = false;
        NumberFormatException lastException = null;

        String actualValue = fieldValue.getClear();
        Boolean trimField = params.isToTrimField();
        if (trimField != null && trimField)
        {
            actualValue = actualValue.trim();
        }

        // Targets are tried in list order. A target that fails to parse is only remembered and
        // does not stop the remaining targets from being tried.
        if (targetValues != null)
        {
            Iterator valueIterator = targetValues.iterator();
            valueSearch:
            while (valueIterator.hasNext())
            {
                String targetValue = (String) valueIterator.next();
                try
                {
                    BigDecimal numericTargetValue = new BigDecimal(targetValue);
                    // The actual value is parsed again for each target. If it is not numeric,
                    // every attempt throws and is recorded, so the method returns false instead of
                    // propagating the error.
                    BigDecimal numericActualValue = new BigDecimal(actualValue);
                    if (numericActualValue.compareTo(numericTargetValue) == 0)
                    {
                        match = true;
                        TranProfileMatchingEventLog.logEventIfRequired(
                                matchContext,
                                EventTitle.FIELD_IS_MATCH,
                                EventMessageDetail.TARGET_VALUE_NUMERIC_MATCH,
                                new Object[]{
                                        EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                        params.getFieldID(),
                                        fieldValue.getDesensitized(),
                                        targetValue
                                });
                        break valueSearch;
                    }
                }
                catch (NumberFormatException ex)
                {
                    // Only the latest parse failure is kept. It is attached to the no-match event
                    // logged below.
                    lastException = ex;
                }
            }
        }

        if (!match && targetRanges != null)
        {
            rangeSearch:
            for (Iterator rangeIterator = targetRanges.iterator(); rangeIterator.hasNext(); )
            {
                FieldMatchParams.TargetRange targetRange = (FieldMatchParams.TargetRange) rangeIterator.next();
                String startValue = targetRange.getStart();
                String endValue = targetRange.getEnd();
                try
                {
                    // A range with an unparsable bound is skipped on its own, and later ranges are
                    // still tried.
                    BigDecimal start = new BigDecimal(startValue);
                    BigDecimal end = new BigDecimal(endValue);
                    BigDecimal actual = new BigDecimal(actualValue);
                    // Both bounds are inclusive. Range [10, 20] matches 10, 15.5 and 20.00, but
                    // not 20.01.
                    if (actual.compareTo(start) >= 0 && actual.compareTo(end) <= 0)
                    {
                        match = true;
                        TranProfileMatchingEventLog.logEventIfRequired(
                                matchContext,
                                EventTitle.FIELD_IS_MATCH,
                                EventMessageDetail.TARGET_RANGE_NUMERIC_MATCH,
                                new Object[]{
                                        EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                        params.getFieldID(),
                                        fieldValue.getDesensitized(),
                                        startValue,
                                        endValue
                                });
                        break rangeSearch;
                    }
                }
                catch (NumberFormatException ex)
                {
                    lastException = ex;
                }
            }
        }

        if (!match)
        {
            // Both branches log the same title and detail. The first branch also hands the last
            // parse exception to the log.
            if (lastException != null)
            {
                TranProfileMatchingEventLog.logEventIfRequired(
                        matchContext,
                        lastException,
                        EventTitle.FIELD_IS_NOT_MATCH,
                        EventMessageDetail.NO_NUMERIC_MATCH,
                        new Object[]{
                                EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                params.getFieldID(),
                                fieldValue.getDesensitized()
                        });
            }
            else
            {
                TranProfileMatchingEventLog.logEventIfRequired(
                        matchContext,
                        EventTitle.FIELD_IS_NOT_MATCH,
                        EventMessageDetail.NO_NUMERIC_MATCH,
                        new Object[]{
                                EventMessageMatchMode.FIELD_VALUE_DETERMINES_MATCH,
                                params.getFieldID(),
                                fieldValue.getDesensitized()
                        });
            }
        }

        return match;
    }

    /**
     * Titles used for every matching event this class writes, one for a match and one for a
     * non-match.
     */
    protected static class EventTitle
    {
        public static final String FIELD_IS_MATCH = "Field matches filter rule";
        public static final String FIELD_IS_NOT_MATCH = "Field does not match filter rule";
    }

    /**
     * Texts passed as the first argument of every detail message, stating how the configured mode
     * decides the match.
     */
    protected static class EventMessageMatchMode
    {
        public static final String FIELD_PRESENCE_CONSTITUTES_MATCH = "Presence of field constitutes match";
        public static final String FIELD_ABSENCE_CONSTITUTES_MATCH = "Absence of field constitutes match";
        public static final String FIELD_VALUE_DETERMINES_MATCH = "Field value is compared to determine match";
    }

    /**
     * Format patterns filled positionally from the Object arrays passed with each log call.
     * Argument 1 is the mode text, 2 the field ID, 3 the desensitized value, and 4 and 5 the
     * target value or range bounds.
     */
    protected static class EventMessageDetail
    {
        public static final String REQUIRED_FIELD_PRESENT = "%1$s: Field %2$s is present; this is sufficient for a match.";
        public static final String REQUIRED_FIELD_ABSENT = "%1$s: Field %2$s is absent, but its presence was required for a match.";
        public static final String FORBIDDEN_FIELD_ABSENT = "%1$s: Field %2$s is absent; this is sufficient for a match.";
        public static final String FORBIDDEN_FIELD_PRESENT = "%1$s: Field %2$s is present, but its absence was required for a match.";
        public static final String REQUIRED_FIELD_VALUE_ABSENT = "%1$s: Field %2$s is absent, but its value was required to determine a match.";
        public static final String TARGET_VALUE_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric value [%4$s].";
        public static final String TARGET_RANGE_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured alpha-numeric range [%4$s, %5$s].";
        public static final String NO_STRING_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured alpha-numeric target value(s) or range(s).";
        public static final String TARGET_VALUE_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric value [%4$s].";
        public static final String TARGET_RANGE_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] matches the configured numeric range [%4$s, %5$s].";
        public static final String NO_NUMERIC_MATCH = "%1$s: Field %2$s is present, and its value [%3$s] does not match the configured numeric target value(s) or range(s).";
    }
}
