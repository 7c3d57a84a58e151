package belvidor.realtime.irp.xml.acquirerdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry that JAXB scans to learn how to build AcquirerData when this package is bound; it needs
 * a public no-arg constructor.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Create a new AcquirerData object.
     * This method can be called using ObjectFactory.createAcquirerData method.
     */
    public AcquirerData createAcquirerData() {
        return new AcquirerData();
    }
}
