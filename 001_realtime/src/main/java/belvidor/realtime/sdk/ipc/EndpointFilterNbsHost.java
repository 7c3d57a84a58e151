package belvidor.realtime.sdk.ipc;

/**
 * The filter position of the NBS host interface carried over Telnet in the filter stack; the framing is done by the filters around it,
 * and data passes this one unchanged.
 */
public class EndpointFilterNbsHost extends EndpointFilter
{
}
