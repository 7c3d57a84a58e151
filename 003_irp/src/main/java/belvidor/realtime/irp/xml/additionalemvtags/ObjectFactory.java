package belvidor.realtime.irp.xml.additionalemvtags;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * belvidor.realtime.irp.xml.additionalemvtags package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.additionalemvtags
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AdditionalEmvTags }
     *
     */
    public AdditionalEmvTags createAdditionalEmvTags() {
        // This returns a fresh instance whose emvTag list is still null. The list is only created
        // by the first call to getEmvTag.
        return new AdditionalEmvTags();
    }

    /**
     * Create an instance of {@link EmvTag }
     *
     */
    public EmvTag createEmvTag() {
        // Both fields of the new EmvTag start as null and must be set before marshalling if they
        // are to appear in the output.
        return new EmvTag();
    }

}
