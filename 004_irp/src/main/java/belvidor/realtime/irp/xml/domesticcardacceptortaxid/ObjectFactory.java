package belvidor.realtime.irp.xml.domesticcardacceptortaxid;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for this package, letting a JAXBContext created from the package name discover the root
 * class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.domesticcardacceptortaxid
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DomesticCardAcceptorTaxID }
     *
     */
    public DomesticCardAcceptorTaxID createDomesticCardAcceptorTaxID() {
        return new DomesticCardAcceptorTaxID();
    }

}
