/*
 * JAXB registry for this package; the one factory method returns an empty BrazilMemberDefinedData
 * instance.
 */
package belvidor.realtime.irp.xml.brazilmemberdefineddata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public BrazilMemberDefinedData createBrazilMemberDefinedData() {
        return new BrazilMemberDefinedData();
    }
}
