package belvidor.realtime.sdk.ipc;

/**
 * The filter that every FilterEndpoint puts first in its chain (closest to the connection). It
 * passes everything through; it marks the place where protocol level tracing hooks in.
 */
public class EndpointFilterProbeProtocol extends EndpointFilter
{
}
