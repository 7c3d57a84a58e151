package belvidor.realtime.irp.xml.giftcardinfo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB reads this registry to find out which classes belong to the package, so a new schema type
 * should get its own create method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.giftcardinfo
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GiftCardData}
     *
     */
    public GiftCardData createGiftCardData() {
        // This only returns an empty instance, and its list is made on the first getter call.
        return new GiftCardData();
    }

    /**
     * Create an instance of {@link GiftData}
     *
     */
    public GiftData createGiftData() {
        return new GiftData();
    }

    /**
     * Create an instance of {@link GiftCard}
     *
     */
    public GiftCard createGiftCard() {
        return new GiftCard();
    }
}
