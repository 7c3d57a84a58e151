package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamInetco;

/**
 * The message framing of an RG7000 HSM connection (protocol 25): each host command and response is
 * preceded by its length, 2 bytes big-endian. Requests are sent without waiting for the previous
 * response; responses are matched to requests by their message header.
 */
public class EndpointFilterRG7000Async extends EndpointFilterHeaderStreamInetco
{
}
