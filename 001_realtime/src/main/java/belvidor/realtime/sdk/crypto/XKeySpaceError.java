package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeySpaceContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoKeyspaceError;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This exception indicates that a key space error condition occured.
 */
@Deprecated
public class XKeySpaceError extends XBelvidor {
    
    /**
     * Creates a new instance of an XKeySpaceError exception.
     *
     * @param keyspace_name     The name of the key space.
     */
    XKeySpaceError(String keyspace_name) {
        // Every key space exception pairs the key space name with the HSM context taken from the
        // static configuration.
        AEventRecord event_record = 
            new CryptoKeyspaceError(new AContext[] { 
                new CryptoKeySpaceContext(keyspace_name),
                CryptoManager.getStaticConfiguration().getHsmContext(),
            });
        super.setEventRecord(event_record);
    }
    
}
