package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * An MCM request held as it is on the wire.
 */
public class SimpleMcmRequest extends SimpleMcmMsg
{
}
