/*
 * Parses a property value as a long and accepts it if at least one enabled allowance matches it;
 * otherwise it logs the value and returns the configured default instead. The allowances are bit
 * flags for sign (positive, negative, zero), an inclusive range and a set of values, and the
 * constructors combine them. A value that cannot be parsed also yields the default.
 */
package belvidor.realtime.sdk.env;

import java.util.Collection;
import java.util.HashMap;

import belvidor.realtime.sdk.util.XInvalidInput;

public class LongPropertyValidator extends PropertiesManager.APropertyValidator {

	/**
	 * The bits are combined with OR; 7 is 1 + 2 + 4, so setting it accepts every parsed long.
	 */
	public static class Flags {
		public static final int _1_ALLOW_POSITIVE = 1,
								_2_ALLOW_NEGATIVE = 2,
								_4_ALLOW_ZERO     = 4,
								_7_ALL_INTEGERS   = 7;
		
		public static final int _8_RANGE_SPECIFIED = 8,
								_16_SET_SPECIFIED = 16;

	}
	
	private int flags;
	private Range range = null;
	private Collection<Long> collection;
	private String default_value;
	
	public LongPropertyValidator(int flags, String default_value) {
		this.flags = flags;
		this.default_value = default_value;
	}
	
	public LongPropertyValidator(long min, long max, String default_value) {
		this(Flags._8_RANGE_SPECIFIED, min, max, default_value);
	}

	/**
	 * ORs in the range bit so that the range check works alongside any sign flags passed in.
	 */
	public LongPropertyValidator(int flags, long min, long max, String default_value) {
		this(Flags._8_RANGE_SPECIFIED | flags, default_value);
		this.range = new Range(min, max);
	}

	/**
	 * Keeps a reference to the caller's collection. A null set is rejected only after the flags
	 * and default have been set.
	 */
	public LongPropertyValidator(Collection<Long> set, String default_value) {
		this(Flags._16_SET_SPECIFIED, default_value);
		if (set == null) {
			throw new XInvalidInput("A null set may not be specified");
		}
		this.collection = set;
	}

	@Override
	public String validateValue(String property, String value, HashMap<String, String> associated_properties) {
		
		long proposed_value;
		
		try {
			proposed_value = Long.parseLong(value);
		}
		catch (NumberFormatException e) {
			return logImproperPropertyValueAndReturnDefaultValue(property, value);
		}
		
		// A value is rejected only when every clause is true, meaning no enabled allowance accepts
		// it. Example with flags 8|4 and range 1..10: 0 is accepted through the zero bit, while 20
		// fails every clause and gets the default.
		if	(	( (flags & Flags._7_ALL_INTEGERS) != Flags._7_ALL_INTEGERS) &&
				(  ((flags & Flags._8_RANGE_SPECIFIED) != Flags._8_RANGE_SPECIFIED) || (!range.containsValue(proposed_value)) ) &&
				(  ((flags & Flags._16_SET_SPECIFIED) != Flags._16_SET_SPECIFIED ) || (!collection.contains((proposed_value))) ) &&
				(  ((flags & Flags._1_ALLOW_POSITIVE) != Flags._1_ALLOW_POSITIVE ) || (proposed_value <= 0) ) &&
				(  ((flags & Flags._2_ALLOW_NEGATIVE) != Flags._2_ALLOW_NEGATIVE ) || (proposed_value >= 0) ) &&
				(  ((flags & Flags._4_ALLOW_ZERO    ) != Flags._4_ALLOW_ZERO     ) || (proposed_value != 0) )
			)
		{
			return logImproperPropertyValueAndReturnDefaultValue(property, value);
		}
		
		return value;

	}
	
	private String logImproperPropertyValueAndReturnDefaultValue(String property, String value) {
		logImproperPropertyValue(property, value, default_value);
		return default_value;
	}
	
	/**
	 * Both bounds are inclusive, and min must be strictly below max.
	 */
	private class Range {
		private long min, max;
		
		public Range(long min, long max) {
			if (min > max) {
				throw new XInvalidInput("The minimum (" + min + ") is greater than maximum (" + max + ") provided.");
			}
			if (min == max) {
				throw new XInvalidInput("The minimum (" + min + ") is equal to the maximum (" + max + ") provided.");
			}
			
			this.min = min;
			this.max = max;
		}
		
		public boolean containsValue(long val) {
			return val >= min && val <= max;
		}
	}
}
