package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeySpaceContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoKeyspaceAlreadyExists;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This exception indicates that a key space already exists.
 */
@Deprecated
public class XKeySpaceAlreadyExists extends XBelvidor {
  
    /**
     * Creates a new instance of an XKeySpaceAlreadyExists exception.
     *
     * @param keyspace_name     The name of the key space that already exists.
     */
    XKeySpaceAlreadyExists(String keyspace_name) {
        // The HSM context comes from the static crypto configuration, so building this exception
        // reads CryptoManager state.
        AEventRecord event_record = 
            new CryptoKeyspaceAlreadyExists(new AContext[] { 
                    new CryptoKeySpaceContext(keyspace_name),
                    CryptoManager.getStaticConfiguration().getHsmContext(),
                });
        super.setEventRecord(event_record);
    }
    
}
