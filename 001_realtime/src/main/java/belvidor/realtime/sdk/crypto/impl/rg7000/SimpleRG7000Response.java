package belvidor.realtime.sdk.crypto.impl.rg7000;

/**
 * An RG7000 response held as it is on the wire.
 */
public class SimpleRG7000Response extends SimpleRG7000Msg
{
}
