package belvidor.realtime.irp.xml.digitalcomsolindicator;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry through the package when building a context; without it the root
 * element in this package could not be resolved by package-based lookup.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.digitalcomsolindicator
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DigitalComSolIndicator }
     *
     */
    public DigitalComSolIndicator createDigitalComSolIndicator() {
        return new DigitalComSolIndicator();
    }

}
