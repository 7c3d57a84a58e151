package belvidor.realtime.sdk.message.bitmap;

/**
 * Extended data of an Active/Active message (field 14): named values.
 */
public class ActiveActiveMessageExtendedData extends HashtableMessage
{
	public ActiveActiveMessageExtendedData()
	{
	}
}
