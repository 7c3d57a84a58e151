/*
 * JAXB registry for this package; its one factory method returns a new, empty
 * AdditionalCommercialIssuerData.
 */
package belvidor.realtime.irp.xml.additionalcommercialissuerdata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
    }

    public AdditionalCommercialIssuerData createAdditionalCommercialIssuerData() {
        return new AdditionalCommercialIssuerData();
    }

}
