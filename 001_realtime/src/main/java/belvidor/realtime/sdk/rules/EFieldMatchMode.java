package belvidor.realtime.sdk.rules;

/**
 * Tells a rule whether to test the field's absence, its presence, or its value; each int code maps
 * one-to-one through mapToConstant.
 */
public enum EFieldMatchMode {
	
	FIELD_NOT_PRESENT(0),
	FIELD_PRESENT(1),
	FIELD_VALUE_MATCH(2);
	
	private int value;

	private EFieldMatchMode(int value) {
		this.value = value;
	}
	
    public int getValue() {
    	return value;
    }
    
	/**
	 * This method maps an int value to an EFieldMatchMode enumeration value.
	 * 
	 * @param value an int value.
	 * @return an EFieldMatchMode enumeration value that corresponds to the specified
	 *         int value.
	 * @throws IllegalArgumentException if the specified int value does not correspond to a
	 *         valid field match mode enumeration value.
	 */
	public static EFieldMatchMode mapToConstant(int value) {
		
		// Codes are checked one by one, so a new constant needs its own branch here or its code is
		// rejected.
		if (value == FIELD_NOT_PRESENT.getValue()) {
			return FIELD_NOT_PRESENT;
		}
		if (value == FIELD_PRESENT.getValue()) {
			return FIELD_PRESENT;
		}
		if (value == FIELD_VALUE_MATCH.getValue()) {
			return FIELD_VALUE_MATCH;
		}
		throw new IllegalArgumentException("Value=" + value + " is not a valid field match mode.");
	}

}
