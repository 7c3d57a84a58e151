/*
 * Registers this package with JAXB and creates empty CharitableDonationConfig instances whose
 * fields all start null.
 */
package belvidor.realtime.irp.xml.charitabledonationconfig;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CharitableDonationConfig createCharitableDonationConfig() {
        return new CharitableDonationConfig();
    }

}
