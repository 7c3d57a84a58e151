package belvidor.realtime.irp.xml.ecomsecuritydata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * No explicit constructor is declared, so the implicit public no-argument one is what JAXB uses to
 * create this registry.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create an instance of {@link SecurityInfo }
     *
     */
    public SecurityInfo createSecurityInfo() {
        return new SecurityInfo();
    }

    /**
     * Create an instance of {@link EComSecurityData }
     *
     */
    public EComSecurityData createEComSecurityData() {
        return new EComSecurityData();
    }

}
