package belvidor.realtime.sdk.xml.fleetdatarsp;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.sdk.xml.fleetdatarsp package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The
 * Java representation of XML content can consist of schema derived interfaces and classes representing the binding of
 * schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this
 * class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.fleetdatarsp
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Restriction }
     * 
     */
    public Restriction createRestriction() {
        // Each call returns a new, empty Restriction with every attribute null.
        return new Restriction();
    }

    /**
     * Create an instance of {@link FleetDataRsp }
     * 
     */
    public FleetDataRsp createFleetDataRsp() {
        // Each call returns a new FleetDataRsp whose restriction list stays null until
        // getRestriction is first called.
        return new FleetDataRsp();
    }

}
