/*
 * JAXB registry for this package; each factory method just calls the matching class's no-argument
 * constructor.
 */
package belvidor.realtime.irp.xml.additionalamountdata;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
    }

    public AmountDetail createAmountDetail() {
        return new AmountDetail();
    }

    public AdditionalAmountData createAdditionalAmountData() {
        return new AdditionalAmountData();
    }

}
