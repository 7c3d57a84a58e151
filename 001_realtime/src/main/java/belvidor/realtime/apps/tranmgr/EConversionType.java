package belvidor.realtime.apps.tranmgr;

/**
 * How a transaction was converted between credit and debit when it was routed, persisted
 * as a short value.
 */
public enum EConversionType
{
	/**
	 * These numbers are what the database holds. Renumbering or reusing one would misread stored
	 * rows.
	 */
	NO_CONVERSION((short) 0),
	SIGNATURE_CREDIT_TO_PINLESS_DEBIT((short) 1),
	DEBIT_TO_SIGNATURE_CREDIT((short) 2);

	private final short persisted_value;

	private EConversionType(short persisted_value)
	{
		this.persisted_value = persisted_value;
	}

	public short getPersistedValue()
	{
		return persisted_value;
	}

	/**
	 * @return The conversion type persisted as <I>persisted_value</I>; NO_CONVERSION for any
	 * value that is not known (a NULL column reads as 0).
	 */
	public static EConversionType constantForPersistedValue(short persisted_value)
	{
		// An unknown value does not throw: for example, 3 reads back as NO_CONVERSION.
		for (EConversionType type : values())
		{
			if (type.persisted_value == persisted_value)
			{
				return type;
			}
		}
		return NO_CONVERSION;
	}
}
