package belvidor.realtime.irp.xml.realtimesubstantiation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.realtimesubstantiation package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
		
	/**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * belvidor.realtime.irp.xml.realtimesubstantiation
	 * 
     */
	public ObjectFactory() {		
	}

	/**
	 * Create an instance of {@link RealtimeSubstantiation }
     * 
     */
	public RealtimeSubstantiation createRealtimeSubstantiation() {
		// Each call returns a new, empty instance; JAXB reaches this registry through the
		// @XmlRegistry annotation when it builds a context for the package.
		return new RealtimeSubstantiation();
	}

	/**
	 * Create an instance of {@link RealtimeSubstantiation.HealthcareAmount }
     * 
     */
	public RealtimeSubstantiation.HealthcareAmount createRealtimeSubstantiationHealthcareAmount() {
		// The nested type is built through its outer class name, so renaming
		// RealtimeSubstantiation also changes this factory method.
		return new RealtimeSubstantiation.HealthcareAmount();
	}

}
