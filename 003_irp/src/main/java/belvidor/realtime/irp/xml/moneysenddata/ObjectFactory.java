package belvidor.realtime.irp.xml.moneysenddata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the belvidor.realtime.irp.xml.moneysenddata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups.  Factory methods for each
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.moneysenddata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DigitalAccountInformation }
     * 
     */
    public DigitalAccountInformation createDigitalAccountInformation() {
        // Each create method only calls the no-argument constructor, so every field of the new
        // object starts null and the sub tag lists start unset.
        return new DigitalAccountInformation();
    }

    /**
     * Create an instance of {@link MoneyTransferReceiverData }
     * 
     */
    public MoneyTransferReceiverData createMoneyTransferReceiverData() {
        return new MoneyTransferReceiverData();
    }

    /**
     * Create an instance of {@link MoneyTransferSenderData }
     * 
     */
    public MoneyTransferSenderData createMoneyTransferSenderData() {
        return new MoneyTransferSenderData();
    }

    /**
     * Create an instance of {@link MoneySendSubTag }
     * 
     */
    public MoneySendSubTag createMoneySendSubTag() {
        return new MoneySendSubTag();
    }

    /**
     * Create an instance of {@link TranSpecificData }
     * 
     */
    public TranSpecificData createTranSpecificData() {
        return new TranSpecificData();
    }

    /**
     * Create an instance of {@link MoneySendData }
     * 
     */
    public MoneySendData createMoneySendData() {
        // JAXB finds this factory through @XmlRegistry when the context is built for this package,
        // which is how the non-root types get registered.
        return new MoneySendData();
    }

}
