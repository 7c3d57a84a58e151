package belvidor.realtime.sdk.message;

/**
 * Lets a message name its own destination by identifier.
 */
public interface IDestinationSpecifyingMessage {
    /**
     * Returns an identifier for the desired message destination of this message.
     * 
     * @return destination id
     */
    public String getDestinationId();
    
    /**
     * Allows for the desired message destination to be specified.
     * 
     * @param destination_id An identifier for the desired message destination.
     */
    public void setDestinationId(String destination_id);
}
