/*
 * Lets JAXB and callers create the RealtimeSubstantiation root object and its nested
 * HealthcareAmount type; it declares no standalone elements.
 */
package belvidor.realtime.irp.xml.realtimesubstantiation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RealtimeSubstantiation.HealthcareAmount createRealtimeSubstantiationHealthcareAmount() {
        return new RealtimeSubstantiation.HealthcareAmount();
    }

    public RealtimeSubstantiation createRealtimeSubstantiation() {
        return new RealtimeSubstantiation();
    }
}
