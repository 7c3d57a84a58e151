/*
 * Receives the outcome of an asynchronous REST request; each handler gets the original request
 * plus the response or the thrown error.
 */
package belvidor.realtime.sdk.rest;

public interface RestCallback
{
    void onFailedResponse(RestRequest request, RestResponse response);

    void onSuccessfulResponse(RestRequest request, RestResponse response);

    void onConnectTimeout(RestRequest request, Throwable exception);

    void onRequestTimeout(RestRequest request, Throwable exception);

    void onException(RestRequest request, Throwable exception);
}
