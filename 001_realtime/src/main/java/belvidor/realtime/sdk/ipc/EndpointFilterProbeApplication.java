package belvidor.realtime.sdk.ipc;

/**
 * The filter that every FilterEndpoint puts last in its chain (closest to the application). It
 * passes everything through; it marks the place where application level tracing hooks in.
 */
public class EndpointFilterProbeApplication extends EndpointFilter
{
}
