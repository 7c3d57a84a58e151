/*
 * Maps the GiftCardData root XML element, which holds GiftCard entries that in turn hold GiftData
 * tag/value pairs, all bound by JAXB through field access.
 */
package belvidor.realtime.irp.xml.giftcardinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type belonging to the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "giftCard"
})
@XmlRootElement(name = "GiftCardData")
public class GiftCardData {

    @XmlElement(name = "GiftCard", required = true)
    protected List<GiftCard> giftCard;

    /**
     * 
     * Gets the value of the giftCard property.
     *
     */
    public List<GiftCard> getGiftCard() {

        // An absent element leaves the field null until this call, which then yields an empty
        // list; changes to the returned list are what gets marshalled.
        if (giftCard == null) {
            giftCard = new ArrayList<GiftCard>();
        }
        return this.giftCard;
    }
}
