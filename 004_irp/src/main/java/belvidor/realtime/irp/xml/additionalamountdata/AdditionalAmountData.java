/*
 * JAXB binding for the root element AdditionalAmountData, which holds a repeated list of
 * AmountDetail entries mapped field by field.
 */
package belvidor.realtime.irp.xml.additionalamountdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "amountDetail"
})
@XmlRootElement(name = "AdditionalAmountData")
public class AdditionalAmountData {

	@XmlElement(name = "AmountDetail", required = true)
    protected List<AmountDetail> amountDetail;

    public List<AmountDetail> getAmountDetail() {
        // The list is created lazily and the field itself is returned, so callers add entries
        // through this live list; there is no setter.
        if (amountDetail == null) {
        	amountDetail = new ArrayList<AmountDetail>();
        }
        return amountDetail;
    }

}
