package belvidor.realtime.sdk.ipc;

/**
 * The message framing of EtherPad modem connections: the same as INETCO's, each message preceded by its length,
 * 2 bytes big-endian.
 */
public class EndpointFilterHeaderStreamEtherPad extends EndpointFilterHeaderStreamInetco
{
}
