package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * A TSM410 request held as it is on the wire.
 */
public class SimpleEdpMcmRequest extends SimpleEdpMcmMsg
{
}
