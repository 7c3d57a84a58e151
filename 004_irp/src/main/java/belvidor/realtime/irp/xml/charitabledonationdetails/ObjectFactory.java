/*
 * Registers this package with JAXB and creates empty CharitableDonationDetails instances whose
 * fields all start null.
 */
package belvidor.realtime.irp.xml.charitabledonationdetails;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CharitableDonationDetails createCharitableDonationDetails() {
        return new CharitableDonationDetails();
    }

}
