package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.term package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * belvidor.realtime.irp.xml.term
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Mod }
	 * 
	 */
	public Mod createMod() {
		// Every JAXB-bound type in this package needs a factory method here, so a class left out
		// cannot be bound through the ObjectFactory.
		return new Mod();
	}

	/**
	 * Create an instance of {@link Hw }
	 * 
	 */
	public Hw createHw() {
		return new Hw();
	}

	/**
	 * Create an instance of {@link Term }
	 * 
	 */
	public Term createTerm() {
		// Term is created here like the other types; its fields are not described in this factory.
		return new Term();
	}

	/**
	 * Create an instance of {@link Comp }
	 * 
	 */
	public Comp createComp() {
		return new Comp();
	}

	/**
	 * Create an instance of {@link Poi }
	 * 
	 */
	public Poi createPoi() {
		return new Poi();
	}

	/**
	 * Create an instance of {@link PostMod }
	 * 
	 */
	public PostMod createPostMod() {
		return new PostMod();
	}

	/**
	 * Create an instance of {@link Props }
	 * 
	 */
	public Props createProps() {
		return new Props();
	}

	/**
	 * Create an instance of {@link Prop }
	 * 
	 */
	public Prop createProp() {
		return new Prop();
	}

	/**
	 * Create an instance of {@link Sw }
	 * 
	 */
	public Sw createSw() {
		return new Sw();
	}

}
