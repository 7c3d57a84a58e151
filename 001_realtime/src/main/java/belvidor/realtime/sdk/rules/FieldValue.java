/*
 * Holds a field value as a pair of clear and desensitized strings of equal length, with equal
 * trimmed lengths, so one offset and length can cut both strings alike.
 */
package belvidor.realtime.sdk.rules;

/**
 * This class is used to hold the value of a field, i.e. it is the clear and the 
 * desensitized value.
 */
public class FieldValue {
	
	private String clear = null;
	private String desensitized = null;
	
	public FieldValue(String clear, String desensitized) {

		if (clear == null) {
			throw new IllegalArgumentException("Argument 'clear' may not be null.");
		}
		
		if (desensitized == null) {
			throw new IllegalArgumentException("Argument 'desensitized' may not be null.");
		}
		
		// retrieveSubfieldValue checks offset and length only against the clear value and then
		// cuts the desensitized value with the same bounds, so equal lengths keep that cut in
		// range.
		if (clear.length() != desensitized.length()) {
			throw new IllegalArgumentException("The lengths of the arguments must be the same.");
		}
		
		if (clear.trim().length() != desensitized.trim().length()) {
			throw new IllegalArgumentException("The trimmed lengths of the arguments must be the same.");
		}

		this.clear = clear;
		this.desensitized = desensitized;
	}

	public String getClear() {
		return clear;
	}
	
	public String getDesensitized() {
		return desensitized;
	}

	public boolean equalsClear(String otherValue) {
		return clear.equals(otherValue);
	}

	public boolean equalsDesensitized(String otherValue) {
		return desensitized.equals(otherValue);
	}
	
}
