/*
 * JAXB registry for the EMV tag package, returning empty EmvTag and AdditionalEmvTags instances
 * from their no-argument constructors.
 */
package belvidor.realtime.irp.xml.additionalemvtags;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
    }

    public EmvTag createEmvTag() {
        return new EmvTag();
    }

    public AdditionalEmvTags createAdditionalEmvTags() {
        return new AdditionalEmvTags();
    }

}
