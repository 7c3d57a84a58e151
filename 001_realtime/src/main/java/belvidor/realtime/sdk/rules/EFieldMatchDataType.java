package belvidor.realtime.sdk.rules;

/**
 * Codes used when matching field values; the int code is what mapToConstant accepts, so an
 * existing constant's code must not be reused or renumbered.
 */
public enum EFieldMatchDataType {
	
	STRING_CASE_INSENSITIVE(0), 
	NUMERIC(1);
	
	private int value;

	private EFieldMatchDataType(int value) {
		this.value = value;
	}
	
    public int getValue() {
    	return value;
    }
    
	/**
	 * This method maps an int value to an EFieldMatchDataType enumeration value.
	 * 
	 * @param value an int value.
	 * @return an EFieldMatchDataType enumeration value that corresponds to the specified
	 *         int value.
	 * @throws IllegalArgumentException if the specified int value does not correspond to a
	 *         valid field match data type enumeration value.
	 */
	public static EFieldMatchDataType mapToConstant(int value) {
		
		// Compared against getValue() rather than ordinal(), so the codes stay fixed even if
		// constants are reordered.
		if (value == STRING_CASE_INSENSITIVE.getValue()) {
			return STRING_CASE_INSENSITIVE;
		}
		if (value == NUMERIC.getValue()) {
			return NUMERIC;
		}
		throw new IllegalArgumentException("Value=" + value + " is not a valid field match data type.");
	}

}
