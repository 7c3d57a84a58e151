package belvidor.realtime.irp.xml.extendedtelecheckdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.extendedtelecheckdata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * belvidor.realtime.irp.xml.extendedtelecheckdata
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ExtendedTeleCheckData }
	 * 
	 */
	public ExtendedTeleCheckData createExtendedTeleCheckData() {
		// Each root type bound in this package needs a create method here for JAXB to find it.
		return new ExtendedTeleCheckData();
	}

	/**
	 * Create an instance of {@link TeleCheckData }
	 * 
	 */
	public TeleCheckData createTeleCheckData() {
		// Returns an object whose eight fields all start null.
		return new TeleCheckData();
	}

}
