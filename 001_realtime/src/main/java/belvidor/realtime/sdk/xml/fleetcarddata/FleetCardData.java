/*
 * Holds the line items of a fleet card transaction, in document order, under the FleetCardData
 * root element.
 */
package belvidor.realtime.sdk.xml.fleetcarddata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Fleet card data (structured data tag Belvidor:FleetCardData): its line items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lineItem"
})
@XmlRootElement(name = "FleetCardData")
public class FleetCardData {

    @XmlElement(name = "LineItem")
    protected List<LineItem> lineItem;

    // Created on first call; there is no setter, so callers add LineItem objects to the returned
    // live list.
    public List<LineItem> getLineItem() {
        if (lineItem == null) {
            lineItem = new ArrayList<LineItem>();
        }
        return this.lineItem;
    }
}
