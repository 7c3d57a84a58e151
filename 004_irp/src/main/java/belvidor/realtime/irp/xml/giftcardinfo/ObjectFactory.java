package belvidor.realtime.irp.xml.giftcardinfo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for the gift card classes, which makes them known to a context built from this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.giftcardinfo
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GiftData }
     *
     */
    public GiftData createGiftData() {
        return new GiftData();
    }

    /**
     * Create an instance of {@link GiftCard }
     *
     */
    public GiftCard createGiftCard() {
        return new GiftCard();
    }

    /**
     * Create an instance of {@link GiftCardData }
     *
     */
    public GiftCardData createGiftCardData() {
        return new GiftCardData();
    }

}
