package belvidor.realtime.sdk.crypto.impl.atalla;

/**
 * An Atalla request held as it is on the wire.
 */
public class SimpleAtallaRequest extends SimpleAtallaMsg
{
}
