package belvidor.realtime.sdk.rest;

import java.io.Closeable;

import belvidor.realtime.sdk.util.Parameters;

/**
 * Public wrapper around a UnirestClient. The wrapped client is created in the constructor and is
 * never replaced, so a config resync changes it in place.
 */
public class RestClient implements Closeable
{
    // ------------------------------------------ FIELDS ----------------------------------

    private UnirestClient restClient;

    // ------------------------------------------ CONSTRUCTORS AND GETTERS ----------------------------------

    RestClient(RestClientConfig config) throws XRestClientInitializationError
    {
        // The configuration is passed straight to UnirestClient, and any initialization error
        // reaches the caller.
        this.restClient = new UnirestClient(config);
    }

    RestClientConfig getClientConfiguration()
    {
        return this.restClient.getConfig();
    }

    // ------------------------------------------ PUBLIC METHODS ----------------------------------

    /**
     * Instantiates a new REST client.
     * 
     * @param config The client configuration.
     * @return REST client.
     * @throws XRestClientInitializationError In case of error.
     */
    public static RestClient newInstance(RestClientConfig config) throws XRestClientInitializationError
    {
        // A null config is rejected here, before any client is built.
        Parameters.requireNonNull(config, "config");
        return new RestClient(config);
    }

    /**
     * Set event recorder delegate.
     * 
     * @param eventRecorderDelgate The event recorder delegate.
     */
    public void setEventRecorderDelegate(IEventRecorderDelegate eventRecorderDelgate)
    {
        this.restClient.setEventRecorderDelegate(eventRecorderDelgate);
    }

    /**
     * Resyncs current configuration with the new one provided.
     * 
     * @param newConfig The new configuration.
     * @throws XRestClientInitializationError In case of error.
     */
    public synchronized void resyncConfig(RestClientConfig newConfig) throws XRestClientInitializationError
    {
        this.restClient.resyncConfig(newConfig);
    }

    @Override
    public synchronized void close()
    {
        this.restClient.shutdown();
    }

    /**
     * Sends a REST request.
     * 
     * @param restEndpoint The rest endpoint.
     * @param restRequest The request
     * @return The response
     * @throws XRestClientSyncReqFailed In case of error.
     */
    public RestResponse send(String restEndpoint, RestRequest restRequest) throws XRestClientSyncReqFailed
    {
        return this.restClient.send(restEndpoint, restRequest);
    }

    /**
     * Sends a REST request asynchronously.
     * 
     * @param restEndpoint The rest endpoint.
     * @param restRequest The request
     * @param callback The callback that will be notified when the response has arrived
     * 
     */
    public void sendAsync(String restEndpoint, RestRequest restRequest, RestCallback callback)
    {
        this.restClient.sendAsync(restEndpoint, restRequest, callback);
    }
}
