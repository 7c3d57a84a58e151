package belvidor.realtime.sdk.crypto.impl.rg7000;

/**
 * An RG7000 request held as it is on the wire.
 */
public class SimpleRG7000Request extends SimpleRG7000Msg
{
}
