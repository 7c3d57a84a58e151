package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * belvidor.realtime.irp.xml.purchasingcarddata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.purchasingcarddata
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PromotionData }
     */
    public PromotionData createPromotionData() {
        // Each call returns a new, independent instance with all attributes null. JAXB finds this
        // class through @XmlRegistry when a context is built for this package.
        return new PromotionData();
    }

    /**
     * Create an instance of {@link TimeInfo }
     */
    public TimeInfo createTimeInfo() {
        return new TimeInfo();
    }

    /**
     * Create an instance of {@link LineItem }
     */
    public LineItem createLineItem() {
        // The new LineItem's lists are null until their getters are first called.
        return new LineItem();
    }

    /**
     * Create an instance of {@link TaxAmount }
     */
    public TaxAmount createTaxAmount() {
        return new TaxAmount();
    }

    /**
     * Create an instance of {@link ItemizedDiscount }
     */
    public ItemizedDiscount createItemizedDiscount() {
        return new ItemizedDiscount();
    }

    /**
     * Create an instance of {@link PurseData }
     */
    public PurseData createPurseData() {
        return new PurseData();
    }

    /**
     * Create an instance of {@link BenefitBalance }
     */
    public BenefitBalance createBenefitBalance() {
        return new BenefitBalance();
    }

    /**
     * Create an instance of {@link AdditionalData }
     */
    public AdditionalData createAdditionalData() {
        return new AdditionalData();
    }

    /**
     * Create an instance of {@link PurchasingCardData }
     */
    public PurchasingCardData createPurchasingCardData() {
        // Every factory method returns a fresh object. No instances are cached or shared.
        return new PurchasingCardData();
    }

    /**
     * Create an instance of {@link Contact }
     */
    public Contact createContact() {
        return new Contact();
    }

}
