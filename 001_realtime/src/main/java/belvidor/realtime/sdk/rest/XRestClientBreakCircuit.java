/*
 * Carries the response whose HTTP status, 500 or 503 in sendRequest, counts as a circuit-breaker
 * failure.
 */
package belvidor.realtime.sdk.rest;

import belvidor.realtime.sdk.util.XSoftwareFailure;

public class XRestClientBreakCircuit extends XSoftwareFailure{
    RestResponse restResponse;

    public XRestClientBreakCircuit(RestResponse restResponse, String msg){
        super(msg);
        this.restResponse = restResponse;
    }
}
