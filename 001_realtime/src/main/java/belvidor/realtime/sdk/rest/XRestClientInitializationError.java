package belvidor.realtime.sdk.rest;

/** An exception that represents an initialization error for a given instance of RestClient. */
public class XRestClientInitializationError extends Exception{
    /**
     * Constructs a XRestClientInitializationError with an explanatory message.
     */
    public XRestClientInitializationError(String clientName, String description){
        // Prefixes the client name, e.g. "The RestClient instance 'orders' has the following
        // invalid configuration: Failed to set up SSLContext".
        super("The RestClient instance '" + clientName + "' has the following invalid configuration: " + description);
    }

    /**
     * Constructs a XRestClientInitializationError with an explanatory message and cause of the exception
     */
    public XRestClientInitializationError(String clientName, String description, Throwable error){
        super("The RestClient instance '" + clientName + "' has the following invalid configuration: " + description, error);
    }
}
