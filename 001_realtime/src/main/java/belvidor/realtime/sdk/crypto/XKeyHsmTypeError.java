package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoKeyHsmTypeError;

/**
 *  This exception indicates that the HSM type of a zone/terminal is 
 *  in some way incompatible with that of its parent.
 */
public class XKeyHsmTypeError extends XKeyConfigError {
    
    /**
     *  Creates a new XKeyHsmTypeError instance.
     *
     *  @param  name            The key name.
     *  @param  key_hsm_type	The hsm type of the zone/terminal.
     *  @param  parent_hsm_type	The hsm type of the parent zone/terminal (or the hsm type   
     *                          if this key were a node key).
     */
    public XKeyHsmTypeError(String name, HsmType key_hsm_type, HsmType parent_hsm_type) {
        // Only the key's own HSM type has a null fallback. A null parent_hsm_type throws a
        // NullPointerException here.
        String key_hsm_str = (key_hsm_type == null) ? "<unknown>" : key_hsm_type.toString();
        AEventRecord event_record = 
            new CryptoKeyHsmTypeError(new AContext[] { 
                    new CryptoKeyContext(name),
                    new HsmContext(parent_hsm_type.toString())
                },
            new String[] {key_hsm_str});
        super.setEventRecord(event_record);
    }

}
