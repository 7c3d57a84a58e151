/*
 * Registry that JAXB uses to create the root RealtimeSubstantiation object and its nested
 * HealthcareAmount entries when a context is built from this package.
 */
package belvidor.realtime.visabase12.xml.realtimesubstantiation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
  
   
  public ObjectFactory() {}
  
  public RealtimeSubstantiation createRealtimeSubstantiation() {
    return new RealtimeSubstantiation();
  }
  
  public RealtimeSubstantiation.HealthcareAmount createRealtimeSubstantiationHealthcareAmount() {
    return new RealtimeSubstantiation.HealthcareAmount();
  }
}
