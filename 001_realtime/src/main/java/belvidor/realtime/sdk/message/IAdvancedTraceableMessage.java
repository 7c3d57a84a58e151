package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.eventrecorder.BinaryEventData;

/**
 * Adds access to binary event data on top of the traceable message contract.
 */
public interface IAdvancedTraceableMessage
extends ITraceableMessage {
    /**
     * Makes the event data associated with this message available.
     *
     * @return BinaryEventData object
     */
    public BinaryEventData getBinaryEventData();
}
