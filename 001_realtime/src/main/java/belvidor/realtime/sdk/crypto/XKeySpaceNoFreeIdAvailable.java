package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeySpaceContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoKeyspaceNoFreeIdAvailable;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This exception indicates that there are not anymore ids available in the key space.
 */
@Deprecated
public class XKeySpaceNoFreeIdAvailable extends XBelvidor {
    
    /**
     * Creates a new instance of an XKeySpaceNoFreeIdAvailable exception.
     *
     * @param keyspace_name     The name of the key space that has no free id available.
     */
    XKeySpaceNoFreeIdAvailable(String keyspace_name) {
        // The event carries only contexts and no string parameters; the key space name is the only
        // detail recorded.
        AEventRecord event_record = 
            new CryptoKeyspaceNoFreeIdAvailable(new AContext[] { 
                new CryptoKeySpaceContext(keyspace_name),
                CryptoManager.getStaticConfiguration().getHsmContext(),
            });
        super.setEventRecord(event_record);
    }
    
}
