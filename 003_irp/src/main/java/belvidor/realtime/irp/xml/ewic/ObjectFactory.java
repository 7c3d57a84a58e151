package belvidor.realtime.irp.xml.ewic;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.ewic package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.ewic
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link EwicResponse }
	 * 
	 */
	public EwicResponse createEwicResponse() {
		// Returns an empty response whose lists are created on first access.
		return new EwicResponse();
	}

	/**
	 * Create an instance of {@link EwicDetail }
	 * 
	 */
	public EwicDetail createEwicDetail() {
		return new EwicDetail();
	}

	/**
	 * Create an instance of {@link EwicBalanceInfo }
	 * 
	 */
	public EwicBalanceInfo createEwicBalanceInfo() {
		return new EwicBalanceInfo();
	}

	/**
	 * Create an instance of {@link EwicRequest }
	 * 
	 */
	public EwicRequest createEwicRequest() {
		return new EwicRequest();
	}

	/**
	 * Create an instance of {@link Ewic }
	 * 
	 */
	public Ewic createEwic() {
		// Returns an Ewic with neither request nor response set.
		return new Ewic();
	}

}
