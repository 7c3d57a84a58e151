package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoDomainError;

/**
 *  Indicates that a key had an unexpected key domain.
 */
public class XKeyDomainError extends XInvalidConfigData {
    
    /**
     *  Creates a new XKeyDomainError instance.
     *
     *  @param  domain      The unexpected/invalid key domain that
     *                      caused the exception.
     *  @param  expected    The expected key domain.
     */
    public XKeyDomainError(DesKeyDomain domain, DesKeyDomain expected) {
        this(null, domain, expected, null);
    }
    
    /**
     *  Creates a new XKeyDomainError instance.
     *
     *  @param  domain      The unexpected/invalid key domain that
     *                      caused the exception.
     *  @param  expected    The expected key domain.
     */
    public XKeyDomainError(KeyDomain domain, KeyDomain expected) {
        this(null, domain, expected, null);
    }
    
    /**
     *  Creates a new XKeyDomainError instance.
     *
     *  @param  name        The name of the key that will be used
     *                      during the operation causing the exception.
     *  @param  domain      The unexpected key domain.
     *  @param  expected    The expected key domain.
     *  @param  operation   The description/name of the operation that
     *                      furnished the exception (usually
     *                      corresponds to a method name)
     */
    public XKeyDomainError(String name, KeyDomain domain, KeyDomain expected, String operation) {
        // A null domain or expected domain is reported as "<unknown>" both in the exception text
        // and in the event record. The operation may still be null here.
        super (name,
               "key domain",
               (domain == null) ? "<unknown>" : domain.toString(),
               (expected == null) ? "<unknown>" : expected.toString(),
               operation);
        // The same domain strings are repeated in the event so that it agrees with the exception
        // message. The key name may be null when a two-argument constructor is used.
        AEventRecord event_record = new CryptoDomainError(new AContext[] { new CryptoKeyContext(name)},
                                                          new String[] { (domain == null) ? "<unknown>" : domain.toString(),
                                                                         (expected == null) ? "<unknown>" : expected.toString(),
                                                                         operation });
        super.setEventRecord(event_record);
    }
    
    /**
     *  Creates a new XKeyDomainError instance.
     *
     *  @param  name        The name of the key that will be used
     *                      during the operation causing the exception.
     *  @param  domain      The unexpected key domain.
     *  @param  expected    The expected key domain.
     *  @param  operation   The description/name of the operation that
     *                      furnished the exception (usually
     *                      corresponds to a method name)
     */
    public XKeyDomainError(String name, DesKeyDomain domain, DesKeyDomain expected, String operation) {
        super (name,
               "key domain",
               (domain == null) ? "<unknown>" : domain.toString(),
               (expected == null) ? "<unknown>" : expected.toString(),
               operation);
        AEventRecord event_record = new CryptoDomainError(new AContext[] { new CryptoKeyContext(name)},
                                                           new String[] { (domain == null) ? "<unknown>" : domain.toString(),
                                                                          (expected == null) ? "<unknown>" : expected.toString(),
                                                                          operation });
        super.setEventRecord(event_record);
    }
    
    /**
     *  Creates a new XKeyDomainError instance.
     *
     *  @param  name        The name of the key that will be used
     *                      during the operation causing the exception.
     *  @param  domain      The unexpected key domain as a String.
     *  @param  expected    The expected key domain as a String.
     *  @param  operation   The description/name of the operation that
     *                      furnished the exception (usually
     *                      corresponds to a method name)
     */
    public XKeyDomainError(String name, String domain, String expected, String operation) {
        super (name,
               "key domain",
               (domain == null) ? "<unknown>" : domain,
               (expected == null) ? "<unknown>" : expected,
               operation);
        // domain is already a String, so toString() only returns the same value.
        AEventRecord event_record = new CryptoDomainError(new AContext[] { new CryptoKeyContext(name)},
                                                          new String[] { (domain == null) ? "<unknown>" : domain.toString(),
                                                                         (expected == null) ? "<unknown>" : expected.toString(),
                                                                         operation });
        super.setEventRecord(event_record);
    }

}
