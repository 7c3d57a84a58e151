package belvidor.realtime.sdk.ipc;

/**
 * The filter position of TNS dial-up connections in the filter stack; the framing is done by the filters around it,
 * and data passes this one unchanged.
 */
public class EndpointFilterTNSExtension extends EndpointFilter
{
}
