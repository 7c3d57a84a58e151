package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * An MCM response held as it is on the wire.
 */
public class SimpleMcmResponse extends SimpleMcmMsg
{
}
