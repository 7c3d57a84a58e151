package belvidor.realtime.sdk.ipc;

/**
 * The filter position of ISO 8583:93 connections to an RSS host in the filter stack; the framing is done by the filters around it,
 * and data passes this one unchanged.
 */
public class EndpointFilterRss extends EndpointFilter
{
}
