package belvidor.realtime.sdk.message.bitmap;

/**
 * The track 2 indicator kept by the transaction manager (structured data Belvidor:TM, T2Ind):
 * whether the request carried track 2 data.
 */
public class Track2Indicator
{
	public static final String PRESENT = "1";
	private final String value;

	/**
	 * @param value the indicator, or null if not set
	 */
	public Track2Indicator(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isTrack2Present()
	{
		// Only exactly "1" counts as present. Null or any other value means track 2 data is not
		// present.
		return PRESENT.equals(value);
	}

	public String toString()
	{
		return value;
	}
}
