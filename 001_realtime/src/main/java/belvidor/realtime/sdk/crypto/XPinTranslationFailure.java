/*
 * Builds the exception thrown when a PIN translation between two keys fails. Its event record
 * holds the source key name as the primary key context, the destination key name as the secondary
 * context, and the command and result code as strings. Both keys must be non-null, since each name
 * is read directly.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SecondaryCryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoPinTranslationFailure;

/**
 * Indicates that a PIN translation between two keys failed.
 */
public class XPinTranslationFailure extends XCryptoOperationFailure {
    
    public XPinTranslationFailure(DesKey src_key, DesKey dst_key, String cmd, String result_code) {
        AEventRecord event_record = 
            new CryptoPinTranslationFailure(new AContext[] 
                { 
                new CryptoKeyContext(src_key.getName()),
                new SecondaryCryptoKeyContext(dst_key.getName()) 
                },
                new String[] { cmd, result_code });
        // Overwrites the generic operation-failure record that the implicit no-arg superclass
        // constructor set before this body ran.
        super.setEventRecord(event_record);
    }
    
    /**
     * Builds the same record as the DesKey form, for keys seen only through IKey.
     */
    public XPinTranslationFailure(IKey src_key, IKey dst_key, String cmd, String result_code) {
        AEventRecord event_record = 
            new CryptoPinTranslationFailure(new AContext[] 
                { 
                new CryptoKeyContext(src_key.getName()),
                new SecondaryCryptoKeyContext(dst_key.getName()) 
                },
                new String[] { cmd, result_code });
        super.setEventRecord(event_record);
    }

}
