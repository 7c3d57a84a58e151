package belvidor.realtime.irp.xml.moneysendsensitive;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the belvidor.realtime.irp.xml.moneysendsensitive package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.moneysendsensitive
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MoneySendSensitiveData }
     * 
     */
    public MoneySendSensitiveData createMoneySendSensitiveData() {
        // Builds an empty MoneySendSensitiveData with every property unset. JAXB uses this
        // registry method when it needs the type, so keep the name and return type if the class
        // changes.
        return new MoneySendSensitiveData();
    }

    /**
     * Create an instance of {@link MoneySendSensitive }
     * 
     */
    public MoneySendSensitive createMoneySendSensitive() {
        // Returns a fresh MoneySendSensitive each call. Nothing is shared or cached between calls,
        // so callers may fill in the result freely.
        return new MoneySendSensitive();
    }

}
