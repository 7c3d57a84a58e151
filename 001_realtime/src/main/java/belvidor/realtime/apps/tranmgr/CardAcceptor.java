package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;

/**
 * Details of a card acceptor.
 */
final class CardAcceptor
{
    private String			id								= null;
    private String			currency_code					= null;
    private String			card_set						= null;
    private String			limits_class					= null;
    private String			routing_group					= null;
    private String			merchant_type					= null;
    private String			phone_nr						= null;
    private String			street_address					= null;
    private String			retailer_phone_nr				= null;
    private String          country_subdivision_code        = null;
    private String url = null;
    private String customer_service_phone_number = null;
    private String additional_contact_information = null;
    private String tax_id = null;
    
    private PricingGroup	pricing_group					= null;
    
    /**
     * Boxed so that the participant id can be null.
     */
    private Integer			participant_id					= null;
    private String			participant_name				= null;
    
    /**
     * Constructs a new CardAcceptor object.
     * <BR><BR>
     * @param id String containing the id of the CardAcceptor.
     * @param currency_code String  containing the currency code for the CardAcceptor.
     * @param card_set String containing the card set for the CardAcceptor.
     * @param limits_class String  containing the limits class for the CardAcceptor.
     * @param routing_group String containing the routing group for this CardAcceptor.
     * @param merchant_type String containing the merchant type for this CardAcceptor.
     * @param pricing_group PricingGroup containing the pricing_group for the CardAcceptor.
     * @param phone_nr String containing the phone number of the CardAcceptor
     * @param street_address String Street address of CardAcceptor
     * @param retailer_phone_nr String containing the retailer phone number
     * @param participant_id integer containing the id of the participant to which the card acceptor belongs
     * @param participant_name String containing the name of the participant to which the card acceptor belongs
     * @param country_subdivision_code String containing the country sub-division code for the CardAcceptor.
     */
    // CHECKSTYLE:off
    public CardAcceptor(String id, String currency_code, String card_set, String limits_class, String routing_group,
            String merchant_type, PricingGroup pricing_group, String phone_nr, String street_address,
            String retailer_phone_nr, Integer participant_id, String participant_name, String country_subdivision_code,
            String url, String customer_service_phone_number, String additional_contact_information, String tax_id)
    // CHECKSTYLE:on
    {
        this.id					= id;
        this.currency_code		= currency_code;
        this.card_set			= card_set;
        this.limits_class		= limits_class;
        this.routing_group		= routing_group;
        this.merchant_type		= merchant_type;
        this.pricing_group		= pricing_group;
        this.phone_nr			= phone_nr;
        this.street_address		= street_address;
        this.retailer_phone_nr	= retailer_phone_nr;
        this.participant_id		= participant_id;
        this.participant_name	= participant_name;
        this.country_subdivision_code	= country_subdivision_code;
        this.url = url;
        this.customer_service_phone_number = customer_service_phone_number;
        this.additional_contact_information = additional_contact_information;
        this.tax_id = tax_id;
    }
    
    
    /**
     * Returns the currency code for the CardAcceptor. Note that this could be NULL.
     * @return java.lang.String object containing the currency code for the CardAcceptor.
     */
    public final String getCurrencyCode()
    {
        return this.currency_code;
    }

    /**
     * Gets the card set for the CardAcceptor.
     * @return String object containing the card set for the CardAcceptor.
     */
    public final String getCardSet()
    {
        return this.card_set;
    }

    /**
     * Returns the limits class for the CardAcceptor.
     * @return java.lang.String object containing the limits class for the CardAcceptor.
     */
    public final String getLimitsClass()
    {
        return this.limits_class;
    }



    /**
     * Get the name of routing group to which this CardAcceptor is assigned.
     * @return The name of the routing_group
     */
    public final String getRoutingGroup()
    {
      return routing_group;
    }


    /**
     * Get the merchant type (MCC) of the CardAcceptor
     * @return The MCC
     */
    public final String getMerchantType()
    {
      return merchant_type;
    }

  
    /**
     * Gets the pricing_group for the CardAcceptor.
     * @return PricingGroup object containing the pricing_group for the CardAcceptor.
     */
    public final PricingGroup getPricingGroup()
    {
      return pricing_group;
    }

    /**
     * Builds the event context for this acceptor. The given id is added only when it is non-null
     * and differs from this acceptor's id; for example, a stored id "A" given "B" yields a context
     * holding both "A" and "B".
     */
    AContext getAsContext(String card_acceptor_id)
    {
      if (card_acceptor_id == null || id.equals(card_acceptor_id))
        return new CardAcceptorContext(id, participant_name);
      return new CardAcceptorContext(id, participant_name, card_acceptor_id);
    }

    public final String getPhoneNumber()
    {
      return phone_nr;
    }
    
    public final String getStreetAddress()
    {
      return this.street_address;
    }
    
    public final String getRetailerPhoneNumber()
    {
      return this.retailer_phone_nr;
    }
    
    public final Integer getParticipantId()
    {
    	return this.participant_id;
    }
    
    public final String getParticipantName()
    {
    	return this.participant_name;
    }
    
    public final String getCountrySubDivisionCode()
    {
        return this.country_subdivision_code;
    }
    
    public final String getURL()
    {
        return this.url;
    }
    
    public final String getCustomerServicePhoneNumber()
    {
        return this.customer_service_phone_number;
    }
    
    public final String getAdditionalContactInformation()
    {
        return this.additional_contact_information;
    }
    
    public final String getTaxID()
    {
        return this.tax_id;
    }
}
