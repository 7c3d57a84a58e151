package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeySpaceContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoKeyspaceUnknown;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This exception indicates that the key space is unknown.
 */
@Deprecated
public class XKeySpaceUnknown extends XBelvidor {
    
    /**
     * Creates a new instance of an XKeySpaceUnknown exception.
     *
     * @param keyspace_name     The name of the unknown key space.
     */
    XKeySpaceUnknown(String keyspace_name) {
        // The HSM context is read when the exception is built, not when it is thrown or logged.
        AEventRecord event_record = 
            new CryptoKeyspaceUnknown(new AContext[] { 
                new CryptoKeySpaceContext(keyspace_name),
                CryptoManager.getStaticConfiguration().getHsmContext(),
            });
        super.setEventRecord(event_record);
    }
    
}
