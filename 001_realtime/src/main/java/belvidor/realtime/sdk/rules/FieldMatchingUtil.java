package belvidor.realtime.sdk.rules;

import belvidor.realtime.sdk.rules.xml.FieldMatchParams;

/**
 * This class contains utility methods for dealing with fields. 
 */
public class FieldMatchingUtil {

	/**
     * This method determines the {@link EFieldMatchMode} to use for the matching.
     *   
     * @param parameters The parameters object containing the 'MatchMode' value. 
     * @return The determined field match mode. 
     * @throws XFieldMatchParamsInvalid If the 'MatchMode' has an invalid value.
     */
    public static EFieldMatchMode determineMatchMode(FieldMatchParams parameters) throws XFieldMatchParamsInvalid {

    	// A null 'MatchMode' falls back to comparing values; only a non-null code outside 0 to 2
    	// is an error.
    	EFieldMatchMode matchMode = EFieldMatchMode.FIELD_VALUE_MATCH;
        Integer modeValue = parameters.getMatchMode();
        if (modeValue != null) {
            try {
                matchMode = EFieldMatchMode.mapToConstant(modeValue);
            } catch (IllegalArgumentException ex) {
            	// Wraps the enum's IllegalArgumentException in the checked failure type, keeping
            	// it as the cause.
            	throw new XFieldMatchParamsInvalid("'MatchMode' (" + modeValue + ") is invalid.", ex);
            }
        }

        return matchMode;
    }
    
	/**
     * This method determines the {@link EFieldMatchDataType} to use for the matching.
     *   
     * @param parameters The parameters object containing the 'DataType' value. 
     * @return The determined field match data type. 
     * @throws XFieldMatchParamsInvalid If the 'DataType' has an invalid value.
     */
    public static EFieldMatchDataType determineMatchDataType(FieldMatchParams parameters) throws XFieldMatchParamsInvalid {
    	// A null 'DataType' falls back to case-insensitive string comparison; only an unknown
    	// non-null code is an error.
    	EFieldMatchDataType matchDataType = EFieldMatchDataType.STRING_CASE_INSENSITIVE;
        Integer dataType = parameters.getDataType();
        if (dataType != null) {
            try {
                matchDataType = EFieldMatchDataType.mapToConstant(dataType);
            } catch (IllegalArgumentException ex) {
            	throw new XFieldMatchParamsInvalid("'DataType' (" + dataType + ") is invalid.", ex);
            }
        }

        return matchDataType;
    }


	/**
     * Extracts the part of the field value described by the 'FieldLength', 'FieldOffset'
     * and 'ToTrimField' parameters, for both the clear and the desensitized value.
     * 
     * @param fieldValue The field value, may be null.
     * @param parameters The parameters describing the subfield.
     * @return The subfield value, or null if the field value is null.
     * @throws XFieldMatchParamsInvalid If the length or offset parameters are invalid.
     */
    public static FieldValue retrieveSubfieldValue(FieldValue fieldValue, FieldMatchParams parameters) throws XFieldMatchParamsInvalid {

    	// A null field value passes through as null, before any parameter is checked, so bad
    	// parameters only surface once the field is present.
    	if (fieldValue == null) {
    		return null;
    	}

    	String clearValue = fieldValue.getClear();
    	Integer length = parameters.getFieldLength();
		Integer offset = parameters.getFieldOffset();
		Boolean trim = parameters.isToTrimField();
		
		// Unlike the offset, the length has no default and must lie between 1 and the clear
		// value's length.
		if (length == null) {
			throw new XFieldMatchParamsInvalid("'FieldLength' is null.");
		}

		int intLength = length.intValue();
		if (intLength == 0) {
			throw new XFieldMatchParamsInvalid("'FieldLength' is zero.");
		}

		if (intLength < 0) {
			throw new XFieldMatchParamsInvalid("'FieldLength' (" + intLength + ") is a negative number.");
		}

		if (intLength > clearValue.length()) {
			throw new XFieldMatchParamsInvalid("'FieldLength' (" + intLength + ") is greater than the total length of the field value (" + clearValue.length() + ").");
		}

		// A null offset means the subfield starts at the first character.
		int intOffset = 0;

		if (offset != null) {
			intOffset = offset.intValue();

			if (intOffset < 0) {
				throw new XFieldMatchParamsInvalid("'FieldOffset' (" + intOffset + ") is a negative number.");
			}

			// An offset equal to the length is rejected even though substring would allow it,
			// since no character would remain.
			if (intOffset >= clearValue.length()) {
				throw new XFieldMatchParamsInvalid("'FieldOffset' (" + intOffset + ") is greater than or equal to the total length of the field value (" + clearValue.length() + ").");
			}
		}

		// Checks that the window ends inside the value, e.g. length 4 at offset 3 needs at least 7
		// characters.
		if (intLength + intOffset > clearValue.length()) {
			throw new XFieldMatchParamsInvalid("'FieldLength' (" + intLength + ") plus 'FieldOffset' (" + intOffset + ") is greater than the total length of the field value (" + clearValue.length() + ").");
		}

		clearValue = clearValue.substring(intOffset, intOffset + intLength);
		// The desensitized value has the same length as the clear one, so the bounds checked above
		// also hold here.
		String desValue = fieldValue.getDesensitized().substring(intOffset, intOffset + intLength);
		
		// Both values are trimmed together; FieldValue requires their trimmed lengths to match or
		// the constructor throws.
		if ((trim != null) && trim.booleanValue()) {
			clearValue = clearValue.trim();
			desValue = desValue.trim();
		}

		return new FieldValue(clearValue, desValue);
    }
}
