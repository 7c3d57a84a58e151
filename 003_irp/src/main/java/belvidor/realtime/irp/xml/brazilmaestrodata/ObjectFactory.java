/*
 * JAXB registry for this package; returns a fresh BrazilMaestroData whose fields are all null.
 */
package belvidor.realtime.irp.xml.brazilmaestrodata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public BrazilMaestroData createBrazilMaestroData() {
        return new BrazilMaestroData();
    }
}
