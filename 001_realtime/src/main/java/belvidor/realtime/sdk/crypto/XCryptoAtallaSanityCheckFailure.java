/*
 * Exception for a failed Atalla sanity check, whose event record carries a fixed Atalla HSM
 * context and the operation, command and sanity value as details.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoAtallaSanityCheckFailure;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A failure was detected by the Atalla HSM's sanity-check hash code.
 */
public class XCryptoAtallaSanityCheckFailure extends XBelvidor {
 
    /**
	 * Constructor.
     */
    public XCryptoAtallaSanityCheckFailure(String operation, String command, String sanity_value) {
        String[] detail = {operation, command, sanity_value};
        AEventRecord event_record = new CryptoAtallaSanityCheckFailure(new AContext[] { new HsmContext(HsmType.ATALLA.toString()) }, detail);
        // Calls XBelvidor's setEventRecord directly, so the thread's match data is never consulted
        // for the HSM context.
        super.setEventRecord(event_record);
    }
}
