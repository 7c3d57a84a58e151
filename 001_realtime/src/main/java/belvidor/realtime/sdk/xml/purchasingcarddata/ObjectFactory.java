package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the belvidor.realtime.sdk.xml.purchasingcarddata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes
 * representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.purchasingcarddata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AdditionalData }
     * 
     */
    public AdditionalData createAdditionalData() {
        // Each factory call returns a fresh empty instance. All attributes start null and all
        // lists start uncreated.
        return new AdditionalData();
    }

    /**
     * Create an instance of {@link TaxAmount }
     * 
     */
    public TaxAmount createTaxAmount() {
        return new TaxAmount();
    }

    /**
     * Create an instance of {@link ItemizedDiscount }
     * 
     */
    public ItemizedDiscount createItemizedDiscount() {
        return new ItemizedDiscount();
    }

    /**
     * Create an instance of {@link PurchasingCardData }
     * 
     */
    public PurchasingCardData createPurchasingCardData() {
        // Returns a new PurchasingCardData with nothing set. Each caller fills it in as needed.
        return new PurchasingCardData();
    }

    /**
     * Create an instance of {@link LineItem }
     * 
     */
    public LineItem createLineItem() {
        // A new LineItem starts with null list fields. Its getters create the lists on first
        // access.
        return new LineItem();
    }

    /**
     * Create an instance of {@link TimeInfo }
     * 
     */
    public TimeInfo createTimeInfo() {
        return new TimeInfo();
    }

    /**
     * Create an instance of {@link Contact }
     * 
     */
    public Contact createContact() {
        return new Contact();
    }

    /**
     * Create an instance of {@link PurseData }
     * 
     */
    public PurseData createPurseData() {
        return new PurseData();
    }

    /**
     * Create an instance of {@link BenefitBalance }
     * 
     */
    public BenefitBalance createBenefitBalance() {
        return new BenefitBalance();
    }

    /**
     * Create an instance of {@link PromotionData }
     * 
     */
    public PromotionData createPromotionData() {
        return new PromotionData();
    }

}
