package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoPkiKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureConfig;
import belvidor.realtime.sdk.eventrecorder.events.CryptoOperationFailureException;

/**
 *  Indicates that a failure occured during a cryptographic operation.
 */
public class XCryptoOperationFailure extends XCrypto {
    
    /**
     *  Creates an empty instance of this exception. This constructor is
     * used when sub-classing this exception.
     */
    public XCryptoOperationFailure() {
        // The empty constructor still installs an event record, so a subclass that never calls
        // setEventRecord reports a generic operation-failure exception event instead of none.
        super.setEventRecord(new CryptoOperationFailureException());
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(XCryptoConfigError cause, DesKey key, String operation) {
        // A null key gives null name and type, which the four-argument constructor then replaces
        // with "<unknown>". A non-null key whose getType() returns null would throw here.
        this(cause,
             (key == null) ? null : key.getName(),
             (key == null) ? null : key.getType().toString(),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(XCryptoConfigError cause, PkiKey key, String operation) {
        // The PKI key name comes from CryptoPkiKeyContext rather than the key itself, so it
        // matches the name used by the event recorder's PKI key context.
        this(cause,
             (key == null) ? null : new CryptoPkiKeyContext(key).getName(),
             (key == null) ? null : key.getKeyTypeDescription(),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key_name    The name of the key used during the operation that failed.
     *  @param  key_type    The type of the key.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(XCryptoConfigError cause, String key_name, String key_type, String operation) {
        if (key_name == null) key_name = "<unknown>";
        if (key_type == null) key_type = "<unknown>";
        if (operation == null) operation = "<unknown>";
        initCause(cause);
        // The event array order is fixed as operation first, then key type; the event definition
        // relies on this position.
        AEventRecord event_record = 
            new CryptoOperationFailureConfig(new AContext[] 
                { new CryptoKeyContext(key_name) },
            new String[] {operation, key_type});
        // This overload records a config event, while the Exception overload records an exception
        // event; the cause type alone selects between them.
        super.setEventRecord(event_record);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(Exception cause, DesKey key, String operation) {
        this(cause,
             (key == null) ? null : key.getName(),
             (key == null) ? null : key.getType().toString(),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(Exception cause, GenericKey key, String operation) {
        // Unlike the AKey overload, a GenericKey whose contents are null throws here instead of
        // falling back to "<unknown>".
        this(cause,
             (key == null) ? null : key.getContents().getName(),
             (key == null) ? null : key.getContents().getType().toString(),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(Exception cause, AKey key, String operation) {
        // A null key or key type is reported as "<UNKNOWN>" in upper case, unlike the lower-case
        // "<unknown>" fallback used by the other overloads.
        this(cause,
             (key == null) ? null : key.getContents() == null ? null : key.getContents().getName(),
             (key == null) ? "<UNKNOWN>" : (key.getKeyType() == null ? "<UNKNOWN>" : key.getKeyType()),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation that used
     *  the specified key.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key         The key used during the operation that failed.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(Exception cause, PkiKey key, String operation) {
        this(cause,
             (key == null) ? null : new CryptoPkiKeyContext(key).getName(),
             (key == null) ? null : key.getKeyTypeDescription(),
             operation);
    }
    
    /**
     *  Creates a new XCryptoOperationFailure instance specifying that
     *  an error occured during a cryptographic operation.
     *
     *  @param  cause       The underlying cause of this exception.
     *  @param  key_name    The name of the key used during the operation that failed.
     *  @param  key_type    The type of the key.
     *  @param  operation   The description/name of the operation that
     *                      failed (usually corresponds to a method
     *                      name)
     */
    public XCryptoOperationFailure(Exception cause, String key_name, String key_type, String operation) {
        if (key_name == null) key_name = "<unknown>";
        if (key_type == null) key_type = "<unknown>";
        if (operation == null) operation = "<unknown>";
        initCause(cause);
        // The event array order is operation then key type, the same as in the config-error
        // overload.
        AEventRecord event_record = 
            new CryptoOperationFailureException(new AContext[] 
                { new CryptoKeyContext(key_name) },
            new String[] {operation, key_type});
        super.setEventRecord(event_record);
    }

}
