package belvidor.realtime.sdk.util;

/**
 * Base of the classes that list the event ids of a part. An event id holds its severity in its
 * top two bits: informational 0x4..., warning 0x8..., error 0xC....
 */
public class EventIdCore
{
	/**
	 * Protected, so only subclasses can make instances.
	 */
	protected EventIdCore() {}
}
