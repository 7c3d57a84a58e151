package belvidor.realtime.sdk.ipc;

/**
 * The message framing of GE connections: the same as INETCO's, each message preceded by its length,
 * 2 bytes big-endian.
 */
public class EndpointFilterHeaderStreamGE extends EndpointFilterHeaderStreamInetco
{
}
