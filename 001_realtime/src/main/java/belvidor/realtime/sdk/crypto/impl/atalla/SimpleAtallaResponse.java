package belvidor.realtime.sdk.crypto.impl.atalla;

/**
 * An Atalla response held as it is on the wire.
 */
public class SimpleAtallaResponse extends SimpleAtallaMsg
{
}
