/*
 * Exception for a crypto implementation error, whose event carries the description and an HSM
 * context for the given type.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoImplementationError;

/**
 * A crypto implementation error has occurred.
 */
public class XCryptoImplError extends XCrypto {
    /** 
     * Constructor.
     */
    public XCryptoImplError(String description, HsmType hsm_type) {
        // hsm_type must not be null, as its toString is called; since the record already has an
        // HSM context, XCrypto leaves it as is.
        AEventRecord event_record = new CryptoImplementationError(new AContext[] { new HsmContext(hsm_type.toString()) }, new String[]{description});
        super.setEventRecord(event_record);
    }
}
