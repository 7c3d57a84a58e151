/*
 * Maps a GiftCard XML element to a list of GiftData entries, bound by JAXB through field access;
 * callers reach the list only through the getter below.
 */
package belvidor.realtime.irp.xml.giftcardinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GiftCard", propOrder = {
    "giftData"
})
public class GiftCard {

    @XmlElement(name = "GiftData", required = true)
    protected List<GiftData> giftData;

    /**
     * 
     * Gets the value of the giftData property.
     *
     */
    public List<GiftData> getGiftData() {
        
        // The list is created on first access, so callers never get null and add entries to the
        // live list in place, since no setter exists.
        if (giftData == null) {
            giftData = new ArrayList<GiftData>();
        }
        return this.giftData;
    }

}
