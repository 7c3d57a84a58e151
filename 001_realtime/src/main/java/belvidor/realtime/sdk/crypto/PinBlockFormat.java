package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Represents a PIN block format.
 */
public class PinBlockFormat extends EnumType
{
	/** Invalid. */
	public static final PinBlockFormat INVALID =
			new PinBlockFormat(
					"INVALID",
					String.valueOf(
							-1),
					"Invalid");

	/** N/A. */
	public static final PinBlockFormat NONE =
			new PinBlockFormat(
					"NONE",
					String.valueOf(
							0),
					"N/A");

	/** ISO-0 (ANSI X9.8/VISA-1/ECI). */
	public static final PinBlockFormat ANSI_X98 =
			new PinBlockFormat(
					"ANSI_X98",
					String.valueOf(
							1),
					"ISO-0 (ANSI X9.8/VISA-1/ECI)");

	/** ISO-1 (ECI-4). */
	public static final PinBlockFormat ISO_1 =
			new PinBlockFormat(
					"ISO_1",
					String.valueOf(
							2),
					"ISO-1 (ECI-4)");

	/** VISA-2. */
	public static final PinBlockFormat VISA_2 =
			new PinBlockFormat(
					"VISA_2",
					String.valueOf(
							3),
					"VISA-2");

	/** VISA-3. */
	public static final PinBlockFormat VISA_3 =
			new PinBlockFormat(
					"VISA_3",
					String.valueOf(
							4),
					"VISA-3");

	/** VISA-4. */
	public static final PinBlockFormat VISA_4 =
			new PinBlockFormat(
					"VISA_4",
					String.valueOf(
							5),
					"VISA-4");

	/** IBM-4704 (Encrypting PIN Pad). */
	public static final PinBlockFormat IBM_4704 =
			new PinBlockFormat(
					"IBM_4704",
					String.valueOf(
							6),
					"IBM-4704 (Encrypting PIN Pad)");

	/** IBM 3621 */
	public static final PinBlockFormat IBM_3621 =
			new PinBlockFormat(
					"IBM_3621",
					String.valueOf(
							7),
					"IBM-3621");

	/** IBM-3624 (OEM-1/Diebold/NCR/DOCUTEL). */
	public static final PinBlockFormat OEM_1 =
			new PinBlockFormat(
					"OEM_1",
					String.valueOf(
							8),
					"IBM-3624 (OEM-1/Diebold/NCR/DOCUTEL)");

	/** ECI-2. */
	public static final PinBlockFormat ECI_2 =
			new PinBlockFormat(
					"ECI_2",
					String.valueOf(
							9),
					"ECI-2");

	/** ECI-3. */
	public static final PinBlockFormat ECI_3 =
			new PinBlockFormat(
					"ECI_3",
					String.valueOf(
							10),
					"ECI-3");

	/** DOCUTEL-1 */
	public static final PinBlockFormat DOCUTEL_1 =
			new PinBlockFormat(
					"DOCUTEL_1",
					String.valueOf(
							11),
					"DOCUTEL-1");

	//
	// Note: The database values for the above values must not be changed, 
	// since they are stored in the database. Make sure that the values for any
	// new enum elements don't clash with the existing ones.
	//

	/** DOCUTEL-3 */
	public static final PinBlockFormat DOCUTEL_3 =
			new PinBlockFormat(
					"DOCUTEL_3",
					String.valueOf(
							12),
					"DOCUTEL-3");

	/** AS2805 Format 8 */
	public static final PinBlockFormat AS2805_3_FORMAT_8 =
			new PinBlockFormat(
					"AS2805_3_FORMAT_8",
					String.valueOf(
							13),
					"AS2805.3 Format 8");

	/** ISO 9564-1 Format 4 AES */
	public static final PinBlockFormat ISO_9564_1_FORMAT_4_AES =
			new PinBlockFormat(
					"ISO_9564_1_FORMAT_4_AES",
					String.valueOf(
							14),
					"ISO 9564-1 FORMAT 4 AES");

	/** Standard EMV PIN block */
	public static final PinBlockFormat EMV_STANDARD =
			new PinBlockFormat(
					"EMV_Standard");

	/** Europay/MC PAYNOW/PAYLATER PIN block */
	public static final PinBlockFormat EUROPAYMC_PAYNOWPAYLATER =
			new PinBlockFormat(
					"EuropayMC_PNPL");

	/**
	 * EMV VISA PIN block, without current PIN.
	 */
	public static final PinBlockFormat EMV_VISA_WITHOUTCURRENTPIN =
			new PinBlockFormat(
					"EMV_VisaWithoutCurrentPIN");

	/**
	 * EMV VISA PIN block, which includes the current PIN.
	 * @see #EMV_VISA_WITHOUTCURRENTPIN
	 */
	public static final PinBlockFormat EMV_VISA_WITHCURRENTPIN =
			new PinBlockFormat(
					"EMV_VisaWithCurrentPIN");

	/**
	 * EMV ChinaUnionPay PIN block, without current PIN.
	 */
	public static final PinBlockFormat EMV_UNION_PAY_WITHOUTCURRENTPIN =
			new PinBlockFormat(
					"EMV_UnionPayWithoutCurrentPIN");

	/**
	 * EMV ChinaUnionPay PIN block, which includes the current PIN.
	 */
	public static final  PinBlockFormat EMV_UNION_PAY_WITHCURRENTPIN =
			new PinBlockFormat(
					"EMV_UnionPayWithCurrentPIN");

	// The value is also used as the database value and the description.
	protected PinBlockFormat(
			String value)
	{
		// EMV formats have no numeric code, so the name serves as the value, the database value
		// and the description.
		this(
				value,
				value,
				value);
	}

	protected PinBlockFormat(
			String value,
			String db_value,
			String description)
	{
		// The database values are persisted, so existing codes such as 0 to 14 must never be
		// reused by a new element.
		super(value,
				db_value, // *DO NOT* define the database value as null
				description);
	}

	public static PinBlockFormat getFromValue(String value)
	{
		// Numeric database values like "12" and names like "EMV_Standard" both resolve here, and
		// an unmatched value yields INVALID.
		PinBlockFormat element =
				(PinBlockFormat) getFromIntegerValueWithFallback(
						PinBlockFormat.class,
						value);
		if (element == null)
		{
			return INVALID;
		}
		return element;
	}

	/**
	 * Gets whether this PIN block format requires the current PIN.
	 * @return Whether this is an EMV VISA or UnionPay format that includes the current PIN.
	 */
	public boolean requiresCurrentPIN()
	{
		// EMV_VISA_WITHCURRENTPIN and EMV_UNION_PAY_WITHCURRENTPIN both include the current PIN,
		// so both return true here.
		return this.equals(
				EMV_VISA_WITHCURRENTPIN)
				|| this.equals(
						EMV_UNION_PAY_WITHCURRENTPIN);
	}

}
