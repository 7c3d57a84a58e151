/*
 * Converts address verification and token data between a message field and plain field values, in
 * two layouts: a UK layout of a 9-character postal code followed by the street address, and an
 * international layout built from datasets, each a one-character id, a two-character length and a
 * run of tag-length-value elements. The two-argument constructor walks the datasets and hands each
 * recognised one to fromMsgIAVS, fromMsgCardholderVerificationMethod or fromMsgTokenData, which
 * fill the shared fields. The other constructors fill the same fields from an
 * AddressVerificationData or a token data XML string, and toVisaAddressVerficiationData,
 * toMsgTokenData and toPostAddressVerificationData read them back out. Tags and length indicators
 * travel in a translated form: decoding runs each character through fromAsciiToEbcdic before
 * reading its hex, and encoding runs hex values through fromEbcdicToAscii, which is what the
 * precomputed *_ASCII constants hold.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.irp.util.XMLDataHelper;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.sdk.message.bitmap.AddressVerificationData;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Every field starts null (false for the flag) and keeps that value unless a constructor, a
 * fromMsg parser or setTokenDataVariables assigns it; the getters return the stored value with no
 * conversion.
 */
public final class VisaAddressVerificationData
{
      
	/**
	 * Comes from the first 9 characters in the UK layout, from tag C0 in the international layout,
	 * or stripped from an AddressVerificationData; toMsgIAVS needs it non-null.
	 */
	protected String postal_code;

	/**
	 * Everything after the first 9 characters in the UK layout, or the value of tag CF; toMsgIAVS
	 * also needs it non-null.
	 */
	protected String street_address;

	/**
	 * Set only from tag D4 and never written back out by any encoder here.
	 */
	protected String cardholder_name;

	/**
	 * Raw value of token dataset tag 01, or copied from TokenData; it is the first element
	 * toMsgTokenData emits.
	 */
	protected String token;

    protected String token_assurance_level;

    protected String token_requestor_id;

    protected String pan_account_range;

    protected String token_expiry_date;

    protected String token_type;

    protected String token_reference_id;

    /**
     * Set only from tag 08 of the token dataset; setTokenDataVariables does not touch it.
     */
    protected String token_status;

    protected String token_score;

    protected String pan_reference_id;

    /**
     * Holds hex text of the tag 05 value from the cardholder verification dataset, two hex digits
     * per message character, not the raw character.
     */
    protected String cardholder_ver_method; 
    
    /**
     * Stored as hex text like cardholder_ver_method when parsed; the user application type, both
     * authentication factors, the authentication amount and the service provider id are stored the
     * same way.
     */
    protected String bound_device_index; 

    protected String token_user_identifier; 

    protected String token_user_application_type; 

    /**
     * Raw tag 0F value; it is parsed but toMsgTokenData never emits it.
     */
    protected String token_update_channel; 

    protected String token_authentication_factor_a; 

    protected String token_authentication_factor_b; 

    protected String token_authentication_amount; 

    /**
     * Raw tag 0E value; toMsgTokenData writes it back only when it equals Y.
     */
    protected String token_first_use_indicator; 

    protected String token_service_provider_id; 

    protected String auto_fill_indicator;

    /**
     * Raw tag 08 value of the cardholder verification dataset, distinct from token_status, which
     * takes tag 08 of the token dataset.
     */
    protected String token_verification_result_code;
    
    /**
     * True only after the two-argument constructor meets a token dataset; filling token fields by
     * any other route leaves it false.
     */
    private boolean is_token_msg_data;
    
    /**
     * Hex text of the tag D6 value, two hex digits per message character.
     */
    private String cardholder_shipping_hash; 
    
    /**
     * Tag constants are two hex digits compared against the decoded tag of each element; the
     * translated forms used for encoding are built from them at the end of the class.
     */
    private static final String C0_POSTAL_CODE = "C0";
    
    private static final String CF_STREET_ADDRESS="CF";
    
    private static final String D4_CARDHOLDER_NAME="D4";
    
    private static final String D6_CARDHOLDER_SHIPPING_HASH="D6";

    private static final String _01_TOKEN="01";
    
    private static final String _02_TOKEN_ASSURANCE_LEVEL="02";

    private static final String _03_TOKEN_REQUESTOR_ID="03";

    private static final String _04_PAN_ACCOUNT_RANGE="04";

    private static final String _05_TOKEN_REFERENCE_ID="05";
    
    /**
     * Shares the value 05 with _05_TOKEN_REFERENCE_ID; fromMsgTokenData reads 05 as the token
     * reference id and fromMsgCardholderVerificationMethod reads it as this, so the dataset
     * decides the meaning.
     */
    private static final String _05_CARDHOLDER_VER_METHOD="05";
    
    private static final String _06_TOKEN_EXPIRY_DATE ="06";

    private static final String _07_TOKEN_TYPE ="07";

    private static final String _08_TOKEN_STATUS ="08";

    /**
     * Shares the value 08 with _08_TOKEN_STATUS; which field tag 08 fills depends on which parser
     * handles the dataset.
     */
    private static final String _08_TOKEN_VERIFICATION_RESULT_CODE ="08";
    
    private static final String _10_TOKEN_SCORE ="10";

    private static final String _0B_PAN_REFERENCE_ID ="0B"; 

    private static final String _0E_FIRST_USE_INDICATOR ="0E"; 
    
    private static final String _0F_PAN_TOKEN_UPDATE_CHANNEL ="0F"; 
    
    private static final String _80_BOUND_DEVICE_INDEX ="80"; 
    
    private static final String _81_TOKEN_USER_IDENTIFIER ="81"; 
    
    private static final String _82_TOKEN_USER_APPLICATION_TYPE ="82"; 
    
    private static final String _83_TOKEN_AUTHENTICATION_FACTOR_A ="83"; 
    
    private static final String _84_TOKEN_AUTHENTICATION_FACTOR_B ="84"; 
    
    private static final String _85_TOKEN_AUTHENTICATION_AMOUNT ="85"; 
    
    private static final String _86_TOKEN_SERVICE_PROVIDER_ID ="86"; 
    
    private static final String _0D_AUTO_FILL_INDICATOR = "0D"; 
    
	/**
	 * Only INTERNATIONAL_AVS is tested for; UK_AVS, any other string and null all take the UK
	 * layout in both directions.
	 */
	public static final class AVSTypes 
	{
  	  public static final String UK_AVS = "0"; 
  	  public static final String INTERNATIONAL_AVS = "1";
	}
	  
	public static final class AVSResponseCodes 
	{
  	  public static final String _F_POSTAL_AND_STREET_MATCH = "F";
      public static final String _Z_ZIP_MATCHES_ADDRESS_DOES_NOT = "Z";
      public static final String _Y_ZIP_AND_STREET_MATCH = "Y";
      public static final String _W_9_DIGITS_ZIP_MATCHES_ADDRESS_DOES_NOT = "W";
      public static final String _X_9_DIGITS_ZIP_MATCHES_ADDRESS_MATCHES = "X";
	}
	
	/**
	 * Its id feeds _67_HEADER_ASCII, the header matched for the cardholder verification dataset.
	 */
	public static class DataSet
	{
		public static final String _67_ACTIVATION_VERIFICATION_DATA = "67";
	}
	
    /**
     * toMsgTokenData emits tag 0E only when the indicator equals this value.
     */
    public static final class FirstUseIndicator
    {
          public static final String _Y_FIRST_USE_SINCE_UPDATE = "Y";
    }
    
    public static final class TokenStatusTags
    {
                public static final String _A_ACTIVE_FOR_PAYMENT = "A";
                public static final String _D_PERMANENTLY_DEACTIVATED="D";
                public static final String _I_INACTIVE_FOR_PAYMENT="I";
                public static final String _S_TEMPORARILY_SUSPENDED="S";
    }
    
    public static final class UpdateChannel
    {
    		       public static final String _05_ISSUER_OBO_LCM = "05";
    }
    
    public static final class CardholderVerMethod
    {
             public final static int _1_UNKNOWN = 1;
             public final static int _2_NONE = 2;
             public final static int _3_SIGNATURE = 3;
             public final static int _4_ONLINE_PIN = 4;
             public final static int _5_OFFLINE_PIN = 5;
             public final static int _6_DEVICE_CODE = 6;
             public final static int _7_FINGERPRINT_BIOMETRIC = 7;
             public final static int _8_DEVICE_PATTERN = 8;
    }
    
    public static class AddressVerificationResult
    {
    	   public static final String _Y_DATA_MATCHED = "Y";
           public static final String _N_DATA_NOT_MATCHED = "N";
           public static final String _U_DATA_UNCHECKED = "U";
    }
    
    public static class VerificationTag
    {
    	   public static final String _05_CARDHOLDER_VER_METHOD = "05"; 
    	   public static final String _08_TOKEN_VERIFICATION_RESULT = "08"; 
    	   public static final String _84_PHONE_NUMBER_VERIFICATION_RESULT = "84"; 
    	   public static final String _85_EMAIL_VERIFICATION_RESULT = "85";
    }
    
    public static class VerificationResult
    {
    	   public static final String _1_VERIFIED = "1";
           public static final String _2_FAILED = "2";
           public static final String _3_NOT_PERFORMED = "3";
    }
      
    /**
     * Constructor that takes the AVS data as a String and the AVS type.
     * International AVS data is parsed as a sequence of datasets; any other type is parsed as UK AVS.
     */
    public VisaAddressVerificationData(String data,String avs_type)
    {
     // equals is called on the constant, so a null avs_type does not throw and falls to the UK
     // branch.
     if(VisaAddressVerificationData.AVSTypes.INTERNATIONAL_AVS.equals(avs_type))
     {
    	 Integer int_dataset_length; 
         int begin_index_id;
         int begin_index_length;
         
         // Each pass consumes one whole dataset from the front of data, so the input must be an
         // exact run of datasets; a leftover fragment shorter than 3 characters, or a declared
         // length longer than what remains, makes substring throw.
         while(data.length() > 0)
         {
                 // Both indices are reset on each pass because data itself is shortened at the end
                 // of the loop; the id is character 0 and the length is characters 1 and 2.
                 begin_index_id = 0;
                 begin_index_length = 1;
                 
                 // Hex of the whole remaining string is taken but only its first two digits, the
                 // first character's byte, are kept; they are compared untranslated with the
                 // *_HEADER_ASCII constants, which already hold the translated form.
                 String dataset_id = Transform.fromBinToHex(data).substring(begin_index_id, begin_index_id + 2);
                 String dataset_length_excl_header = data.substring( begin_index_length, begin_index_length + 2);
                 
                 // The two length characters are translated to EBCDIC and read as four hex digits,
                 // a count of the characters after the 3-character header; for example translated
                 // bytes 00 12 give hex 0012 and a length of 18, so the slice taken is 21
                 // characters.
                 String dataset_length_hex = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(dataset_length_excl_header));
                 int_dataset_length = Integer.parseInt(dataset_length_hex, 16);
                                  
                 // Each branch gets the whole dataset including its header, since every parser
                 // skips the first 3 characters itself; a dataset with an unrecognised id is
                 // passed over by the advance below.
                 if (_66_HEADER_ASCII.equals(dataset_id))
                 {
                         fromMsgIAVS(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
                 }
                 
                 else if(_67_HEADER_ASCII.equals(dataset_id))
                 {
                	 fromMsgCardholderVerificationMethod(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
                 }
                 
                 else if(_68_HEADER_ASCII.equals(dataset_id)) 
                 {
                	 // Set before parsing, so it is true even when the token dataset holds no
                	 // recognised tags.
                	 is_token_msg_data = true;
                     fromMsgTokenData(data.substring(begin_index_id, begin_index_id + int_dataset_length + 3));
                 }
                 
                 // Drops the dataset just handled (length plus 3 header characters), ending the
                 // loop when nothing is left.
                 data = data.substring(begin_index_id + int_dataset_length + 3);
          }
     }
     else
     {
    	 // fromMsgUKAVS needs at least 9 characters; a shorter string makes substring throw.
    	 fromMsgUKAVS(data);
     }
    }

    /**
     * Constructor that takes an AddressVerificationData.
     */
    public VisaAddressVerificationData(AddressVerificationData data)
    {
        // Space padding is removed with Pack.strip; only the postal code and street address are
        // taken, so every token field stays null.
        this.postal_code = Pack.strip(data.getZIPCode(), ' ', true, 0); 
        this.street_address = Pack.strip(data.getAddress(), ' ', true, 0);
    }
    
    /**
     * Constructor that takes Token Data XML String.
     * @param data - Token Data XML String.
     * @throws Exception
     */
    public VisaAddressVerificationData(String data) throws Exception
    {
    
      // The XML is parsed into a StructuredData, from which XMLDataHelper.getTokenData builds the
      // TokenData copied into the fields; with null data nothing is parsed and every field stays
      // null.
      StructuredData struct_data = new StructuredData();
   
      TokenData token_data = null;
      
	if (data != null)
	{
		struct_data.fromMsgString(data);
		
		XMLDataHelper.setTokenData(struct_data, token_data);
				
		token_data = XMLDataHelper.getTokenData(struct_data);
		
		setTokenDataVariables(token_data);
	}
    }
    
    /**
     * Default constructor.
     */
    public VisaAddressVerificationData()
    {}

    /**
     * Sets the local token data variables.
     */
    public void setTokenDataVariables(TokenData token_data)
    {
    	// Each value is copied only when non-null, so calling this on an object already filled
    	// from a message overlays the XML values and keeps the rest; token status, service
    	// provider id, auto fill indicator, cardholder verification method and verification result
    	// code are never read here. token_data must be non-null, since its getters are called
    	// directly.
    	if(token_data.getTokenRequestorID() !=null)
 		   this.token_requestor_id =  token_data.getTokenRequestorID();
    	
 	    if(token_data.getTokenReferenceID() !=null)
 		   this.token_reference_id =  token_data.getTokenReferenceID();
 	    
 	    if(token_data.getTokenType() !=null)
 	       this.token_type =  token_data.getTokenType(); 
 	         
 	    if(token_data.getTokenAssuranceLevel() !=null)
 	       this.token_assurance_level =  token_data.getTokenAssuranceLevel();
 	         
 	    if(token_data.getTokenExpiryDate() !=null)
 	       this.token_expiry_date =  token_data.getTokenExpiryDate();
 	         
 	    if(token_data.getPANReferenceID() !=null)
 	       this.pan_reference_id =  token_data.getPANReferenceID();
 	    
 	    if(token_data.getAccountRange() !=null)
 	       this.pan_account_range =  token_data.getAccountRange();
 	         
 	    if(token_data.getToken() !=null)
 	       this.token =  token_data.getToken();
 	         
 	    if(token_data.getTokenScore() !=null)
 	       this.token_score =  token_data.getTokenScore();
 	    
 	    if(token_data.getBoundDeviceIndex() !=null)
 	       this.bound_device_index =  token_data.getBoundDeviceIndex();
 	    
 	    if(token_data.getTokenUserIdentifier() !=null)
 	       this.token_user_identifier =  token_data.getTokenUserIdentifier();
 	    
 	    if(token_data.getTokenUserApplicationType() !=null)
 	       this.token_user_application_type =  token_data.getTokenUserApplicationType();
 	    
 	    if(token_data.getTokenUpdateChannel() !=null)
 	       this.token_update_channel =  token_data.getTokenUpdateChannel();
 	    
 	    if(token_data.getTokenAuthenticationFactorA() !=null)
 	       this.token_authentication_factor_a =  token_data.getTokenAuthenticationFactorA();
 	    
 	    if(token_data.getTokenAuthenticationFactorB() !=null)
 	       this.token_authentication_factor_b =  token_data.getTokenAuthenticationFactorB();
 	    
 	    if(token_data.getTokenAuthenticationAmount() !=null)
 	       this.token_authentication_amount =  token_data.getTokenAuthenticationAmount();
 	    
 	    if(token_data.getFirstUseIndicator() !=null)
  	       this.token_first_use_indicator =  token_data.getFirstUseIndicator();
    }
    
    /**
     * Gets the postal code.
     */
    public String getPostalCode() throws XFieldUnableToConstruct
    {
        return this.postal_code;
    }


    /**
     * Gets the street address.
     */
    public String getStreetAddress() throws XFieldUnableToConstruct
    {
        return this.street_address;
    }
    
    /**
     * Gets the Token
     */
    public String getToken() throws XFieldUnableToConstruct
    {
        return this.token;
    }
    
    /**
     * Gets the Token Assurance Level
     */
    public String getTokenAssuranceLevel() throws XFieldUnableToConstruct
    {
        return this.token_assurance_level;
    }
    
    /**
     * Gets the Token Requestor ID
     */
    public String getTokenRequestorID() throws XFieldUnableToConstruct
    {
        return this.token_requestor_id;
    }
    
    /**
     * Gets the PAN Account Range
     */
    public String getPANAccountRange() throws XFieldUnableToConstruct
    {
        return this.pan_account_range;
    }
    
    /**
     * Gets the Token Expiry Date
     */
    public String getTokeExpiryDate() throws XFieldUnableToConstruct
    {
        return this.token_expiry_date;
    }
    
    /**
     * Gets the Token Type
     */
    public String getTokeType() throws XFieldUnableToConstruct
    {
        return this.token_type;
    }
    
    /**
     * Gets the Token Reference ID
     */
    public String getTokenReferenceId() throws XFieldUnableToConstruct
    {
        return this.token_reference_id;
    }
    
    /**
     * Gets the Token Status
     */
    public String getTokenStatus() throws XFieldUnableToConstruct
    {
        return this.token_status;
    }
    
    /**
     * Gets the Token Score
     */
    public String getTokenScore() throws XFieldUnableToConstruct
    {
        return this.token_score;
    }
    
    /**
     * Gets the PAN Reference ID
     */
    public String getPANReferenceId() throws XFieldUnableToConstruct
    {
        return this.pan_reference_id;
    }
    
    /**
     * Gets the getCardholderVerificationMethod
     */
    public String getCardholderVerificationMethod() throws XFieldUnableToConstruct
    {
        // Returns hex text rather than the raw character when the value came from a message.
        return this.cardholder_ver_method;
    }
    
    /**
     * Get cardholder name.
     */
    public String getCardholderName() throws XFieldUnableToConstruct
    {
   	 return this.cardholder_name;
    }
    
    public String getCardholderShippingHash() throws XFieldUnableToConstruct
    {
   	 // Returns hex text, two digits per character of the D6 value, not the raw value.
   	 return this.cardholder_shipping_hash;
    }
    
    public boolean isTokenDataPresent()
    {
    	// Reports whether the constructor met a token dataset, not whether any token field is
    	// non-null.
    	return this.is_token_msg_data;
    }
    
    /**
     * Gets the getBoundDeviceIndex
     */
    public String getBoundDeviceIndex() throws XFieldUnableToConstruct
    {
        return this.bound_device_index;
    }
    
    /**
     * Gets the getTokenUserIdentifier
     */
    public String getTokenUserIdentifier() throws XFieldUnableToConstruct
    {
        return this.token_user_identifier;
    }
    
    /**
     * Gets the getTokenUserApplicationType
     */
    public String getTokenUserApplicationType() throws XFieldUnableToConstruct
    {
        return this.token_user_application_type;
    }
    
    /**
     * Gets the getTokenUpdateChannel
     */
    public String getTokenUpdateChannel() throws XFieldUnableToConstruct
    {
        return this.token_update_channel;
    }
    
    /**
     * Gets the getTokenAuthenticationFactorA
     */
    public String getTokenAuthenticationFactorA() throws XFieldUnableToConstruct
    {
        return this.token_authentication_factor_a;
    }
    
    /**
     * Gets the getTokenAuthenticationFactorB
     */
    public String getTokenAuthenticationFactorB() throws XFieldUnableToConstruct
    {
        return this.token_authentication_factor_b;
    }
    
    /**
     * Gets the getTokenAuthenticationAmount
     */
    public String getTokenAuthenticationAmount() throws XFieldUnableToConstruct
    {
        return this.token_authentication_amount;
    }
    
    /**
     * Gets the getTokenFirstUseIndicator
     */
    public String getTokenFirstUseIndicator() throws XFieldUnableToConstruct
    {
        return this.token_first_use_indicator;
    }
    
    /**
     * Gets the getTokenServiceProviderId
     */
    public String getTokenServiceProviderId() throws XFieldUnableToConstruct
    {
        return this.token_service_provider_id;
    }
    
    /**
     * Gets the getAutoFillIndicator
     */
    public String getAutoFillIndicator() throws XFieldUnableToConstruct
    {
        return this.auto_fill_indicator;
    }
    
    /**
     * Gets the getTokenVerificationResultCode
     */
    public String getTokenVerificationResultCode() throws XFieldUnableToConstruct
    {
        return this.token_verification_result_code;
    }
    
    /**
     * Convert to an AddressVerificationData with a 9 character postal code and a 20 character address.
     * @return AddressVerificationData object.
    */
  public AddressVerificationData toPostAddressVerificationData() throws XFieldUnableToConstruct
  {
    String post_postcode;
    String post_address;
    
    if (this.postal_code != null)
    {
      // Values of 9 or more characters are cut to their first 9, shorter ones are resized to 9
      // with spaces by Pack.resize; for example an 11-character code keeps only its first 9
      // characters.
      post_postcode = this.postal_code.length() >= 9 ? this.postal_code.substring(0, 9) : Pack.resize(this.postal_code, 9, ' ', true);
    }
    else
    {
      // A missing postal code becomes an empty string resized to the 9-character width, so the
      // result always carries both fields.
      post_postcode = Pack.resize("", 9, ' ', true);
    }
    if (this.street_address != null)
    {
      // Same rule at width 20; for example a 25-character street keeps its first 20 characters.
      post_address = this.street_address.length() >= 20 ? this.street_address.substring(0, 20) : Pack.resize(this.street_address, 20, ' ', true);
    }
    else
    {
      post_address = Pack.resize("", 20, ' ', true);
    }
    
    return new AddressVerificationData(post_postcode, post_address);
  }
  
  /**
   * Builds the AVS field for the given AVS type.
   * 
   * @return VisaAddressVerficiationData in Iso8583 compliant format.
   */
  public String toVisaAddressVerficiationData(String avs_type) throws XFieldUnableToConstruct
  {
	  // Uses the same type test as the parsing constructor, so a given avs_type selects the same
	  // layout for building and for reading.
	  if(VisaAddressVerificationData.AVSTypes.INTERNATIONAL_AVS.equals(avs_type))
	  return toMsgIAVS();
	  else
	  return toMsgUKAVS();
  }
    
  /**
   * Parse field for UK AVS
   * @param data data contained in field.
   */
  protected void fromMsgUKAVS(String data)
  {
    // Fixed split at 9 characters with no trimming, so any padding in the postal code stays in the
    // field.
    this.postal_code = data.substring(0, 9);
    this.street_address = data.substring(9);
  }
  
  /**
   * Prepare UK_AVS field to be sent to the Visa interface.
   * @return AVS data.
   */
  protected String toMsgUKAVS() throws XFieldUnableToConstruct
  {
    // The postal code is resized to 9 with spaces so the street begins at offset 9, where
    // fromMsgUKAVS splits.
    return Pack.resize(this.postal_code, 9, ' ', true)
    +Pack.strip(this.street_address, ' ', true, 0);
  }
	
    /**
     * Parses AVS field from Visa request message.
     * @param data
     */
  public void fromMsgIAVS(String data)
  {
    String tag;
    String value;
    String tlvString = ""; 
    int length;

    // Fewer than 3 characters means not even the dataset header is present.
    if (data.length() < 3)
      // Nothing to parse.
      return;
    
    // The 3-character dataset header (id and two length characters) is skipped; its length is not
    // checked, and parsing runs to the end of the string.
    tlvString = data.substring(3);

    // Each element needs at least a tag and a length character; a single trailing character is
    // left unread.
    while (tlvString.length() >= 2)
    {
      // Get the tag 
      tag = Transform.fromAsciiToEbcdic(tlvString.substring(0, 1));
      // The tag character is translated to EBCDIC and read as two hex digits, so it can be
      // compared with constants such as C0.
      tag = Transform.fromBinToHex(tag);
      
      // Get the length of the value
      length = getLengthIndicatorValue(tlvString.substring(1, 2));

      // Extract value, if possible.
      value = null;
      // A declared length longer than what remains leaves value null and empties tlvString, so the
      // loop ends after this element; the tag match below still runs, so a truncated C0, CF or D4
      // element sets its field to null.
      if (tlvString.length() >= 2 + length)
      {
        value = tlvString.substring(2, 2 + length);
        tlvString = tlvString.substring(2 + length);
      }
      else
      {
        tlvString = "";
      }
      
      // Install in correct variable depending on tag.
      if (tag.equals(C0_POSTAL_CODE ))
      {
         this.postal_code = value;
      }
      else if (tag.equals(CF_STREET_ADDRESS))
      {
        this.street_address = value;
      }
      else if (tag.equals(D4_CARDHOLDER_NAME))
      {
        this.cardholder_name = value;
      }
      else if (tag.equals(D6_CARDHOLDER_SHIPPING_HASH))
      {
        // Stored as hex text of the translated bytes, so a 32-character value becomes 64 hex
        // digits.
        this.cardholder_shipping_hash = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value));
      }   
    }
  }
  
  /**
   * Walks the token dataset with the same tag-length-value loop as fromMsgIAVS, including the null
   * value for a truncated last element; it does not set is_token_msg_data, which only the
   * constructor does.
   */
  public void fromMsgTokenData(String data)
  {
    String tag;
    String value;
    String tlvString = ""; 
    int length;

    if (data.length() < 3)
      // Nothing to parse.
      return;
    
    tlvString = data.substring(3);

    while (tlvString.length() >= 2)
    {
      // Get the tag 
      tag = Transform.fromAsciiToEbcdic(tlvString.substring(0, 1));
      tag = Transform.fromBinToHex(tag);
      
      // Get the length of the value
      length = getLengthIndicatorValue(tlvString.substring(1, 2));

      // Extract value, if possible.
      value = null;
      if (tlvString.length() >= 2 + length)
      {
        value = tlvString.substring(2, 2 + length);
        tlvString = tlvString.substring(2 + length);
      }
      else
      {
        tlvString = "";
      }
      
      // Install in correct variable depending on tag.
      if (tag.equals(_01_TOKEN ))
      {
         this.token = value;
      }
      else if (tag.equals(_02_TOKEN_ASSURANCE_LEVEL))
      {
        this.token_assurance_level = value;  
      }
      else if (tag.equals(_03_TOKEN_REQUESTOR_ID))
      {
        this.token_requestor_id = value;
      }
      else if (tag.equals(_04_PAN_ACCOUNT_RANGE))
      {
        this.pan_account_range = value;      
      }
      else if (tag.equals(_05_TOKEN_REFERENCE_ID))
      {
        this.token_reference_id = value; 
      }
      else if (tag.equals(_06_TOKEN_EXPIRY_DATE))
      {
        this.token_expiry_date = value;      
      }
      else if (tag.equals(_07_TOKEN_TYPE))
      {
        this.token_type = value;
      }
      else if (tag.equals(_08_TOKEN_STATUS))
      {
        this.token_status = value;
      }
      else if (tag.equals(_10_TOKEN_SCORE))
      {
        this.token_score = value;    
      }
      else if (tag.equals(_0B_PAN_REFERENCE_ID))
      {
        this.pan_reference_id = value;
      } 
      else if (tag.equals(_0F_PAN_TOKEN_UPDATE_CHANNEL))
      {
        this.token_update_channel = value;
      } 
      else if (tag.equals(_80_BOUND_DEVICE_INDEX))
      {
        // Converted to hex text, as are tags 82 to 86; tag 81 alone among the 8x tags is kept raw.
        this.bound_device_index = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value));  
      }
      else if(tag.equals(_81_TOKEN_USER_IDENTIFIER))
      {
      	this.token_user_identifier = value; 
      }
      else if(tag.equals(_82_TOKEN_USER_APPLICATION_TYPE))
      {
      	this.token_user_application_type = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)); 
      }
      else if(tag.equals(_83_TOKEN_AUTHENTICATION_FACTOR_A))
      {
      	this.token_authentication_factor_a = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)); 
      }
      else if(tag.equals(_84_TOKEN_AUTHENTICATION_FACTOR_B))
      {
      	this.token_authentication_factor_b = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)); 
      }
      else if(tag.equals(_85_TOKEN_AUTHENTICATION_AMOUNT))
      {
      	this.token_authentication_amount = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)); 
      }
      else if(tag.equals(_86_TOKEN_SERVICE_PROVIDER_ID))
      {
      	this.token_service_provider_id = Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)); 
      }
      else if(tag.equals(VisaAddressVerificationData._0D_AUTO_FILL_INDICATOR))
      {
      	this.auto_fill_indicator = value;
      }
      else if(tag.equals(VisaAddressVerificationData._0E_FIRST_USE_INDICATOR))
      {
      	this.token_first_use_indicator = value; 
      }
      
    }
  }
  
  /**
   * Walks the cardholder verification dataset with the same loop as fromMsgIAVS; tag 05 is stored
   * as hex text, tag 08 raw, and any other tag is ignored.
   */
  public void fromMsgCardholderVerificationMethod(String data)
  {
    String tag;
    String value;
    String tlvString = ""; 
    int length;

    if (data.length() < 3)
      // Nothing to parse.
      return;
    
    tlvString = data.substring(3);

    while (tlvString.length() >= 2)
    {
      // Get the tag 
      tag = Transform.fromAsciiToEbcdic(tlvString.substring(0, 1));
      tag = Transform.fromBinToHex(tag);
      
      // Get the length of the value
      length = getLengthIndicatorValue(tlvString.substring(1, 2));

      // Extract value, if possible.
      value = null;
      if (tlvString.length() >= 2 + length)
      {
        value = tlvString.substring(2, 2 + length);
        tlvString = tlvString.substring(2 + length);
      }
      else
      {
        tlvString = "";
      }
      
      // Install in correct variable depending on tag.
      if (tag.equals(VisaAddressVerificationData._05_CARDHOLDER_VER_METHOD))
      {
         this.cardholder_ver_method =  Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value));
      }
      else if(tag.equals(VisaAddressVerificationData._08_TOKEN_VERIFICATION_RESULT_CODE))
      {
    	  this.token_verification_result_code = value;    
      }
    }
    
  }
  
    /**
     * Convert VisaAddressVerificationData to a string.
     * @return AVS field as a String.
     */
    public String toMsgIAVS() throws XFieldUnableToConstruct
    {
    	
    	// Counts both values plus 4 for the two 2-character element headers; for example a
    	// 5-character postal code and a 9-character street give 18, and the output is 3 + 18 = 21
    	// characters. Both fields must be non-null, or length() throws.
    	Integer dataset_length = new Integer(this.postal_code.length() + this.street_address.length() + 4);
        Integer postcode_length = new Integer(this.postal_code.length());     
        Integer address_length = new Integer(this.street_address.length());
    	
        // Each length goes through getLengthIndicatorHexString, so it is written in the same
        // translated form the parsers undo.
        String dataset_length_hex_str = getLengthIndicatorHexString(dataset_length);
        String postcode_length_hex_str = getLengthIndicatorHexString(postcode_length);
        String address_length_hex_str = getLengthIndicatorHexString(address_length);
       
        // Only the headers pass through fromHexToBin; the values are appended as they are. The
        // dataset length is padded to 4 hex digits (2 characters) and each element length to 2 hex
        // digits (1 character), matching the fields the parsers read.
        return
        Transform.fromHexToBin(_66_HEADER_ASCII+
        		Pack.resize(dataset_length_hex_str, 4, '0', false)+
                C0_POSTAL_CODE_ASCII+
                Pack.resize(postcode_length_hex_str, 2, '0', false))+
                this.postal_code+
                Transform.fromHexToBin(CF_STREET_ADDRESS_ASCII+
                		Pack.resize(address_length_hex_str, 2, '0', false))+
                		this.street_address;
    }
    
    /**
     * Convert the token data to a token dataset string.
     * @return token dataset as a String, or null if no token data is set.
     */
    public String toMsgTokenData()
    {
    	StringBuilder  token_data_str = new StringBuilder();
    	
    	// Returns null when none of these ten fields is set; the first-use indicator alone does
    	// not count, and tags 0D, 0F and 80 to 86 are never emitted.
    	if(this.token == null && this.token_assurance_level == null && this.token_requestor_id == null
    			&& this.pan_account_range == null && this.token_expiry_date == null && this.token_type == null
    			&& this.token_reference_id ==null && this.pan_reference_id == null && this.token_status == null
    			&& this.token_score == null)
    	{
    		return null;
    	}
    	
    	// Elements are emitted in the fixed order 01 to 08, then 10, 0B and 0E, each as the
    	// translated tag, a one-character length and the raw value; for example a 4-character
    	// token adds 2 + 4 = 6 characters.
    	if(this.token !=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    				VisaAddressVerificationData._01_TOKEN_ASCII+
    				Pack.resize(getLengthIndicatorHexString(new Integer(this.token.length())), 2, '0', false))+
    				this.token);
    	}
    	
    	if(this.token_assurance_level!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._02_TOKEN_ASSURANCE_LEVEL_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_assurance_level.length())), 2, '0', false))+
    			this.token_assurance_level);
    	}
    	
    	if(this.token_requestor_id!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._03_TOKEN_REQUESTOR_ID_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_requestor_id.length())), 2, '0', false))+
    			this.token_requestor_id);
    	}
    	
    	if(this.pan_account_range!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._04_PAN_ACCOUNT_RANGE_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.pan_account_range.length())), 2, '0', false))+
    			this.pan_account_range);
    	}
    	
    	if(this.token_reference_id!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._05_TOKEN_REFERENCE_ID_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_reference_id.length())), 2, '0', false))+
    			this.token_reference_id);
    	}
    	
    	if(this.token_expiry_date!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._06_TOKEN_EXPIRY_DATE_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_expiry_date.length())), 2, '0', false))+
    			this.token_expiry_date);
    	}
    	
    	if(this.token_type!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
    			VisaAddressVerificationData._07_TOKEN_TYPE_ASCII+
    			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_type.length())), 2, '0', false))+
    			this.token_type);
    	}
    	
    	if(this.token_status!=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
        			VisaAddressVerificationData._08_TOKEN_STATUS_ASCII+
        			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_status.length())), 2, '0', false))+
        			this.token_status);
    	}
    	
    	if(this.token_score !=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
        			VisaAddressVerificationData._10_TOKEN_SCORE_ASCII+
        			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_score.length())), 2, '0', false))+
        			this.token_score);
    	}
    	if(this.pan_reference_id !=null)
    	{
    		token_data_str.append(Transform.fromHexToBin(
        			VisaAddressVerificationData._0B_PAN_REFERENCE_ID_ASCII+
        			Pack.resize(getLengthIndicatorHexString(new Integer(this.pan_reference_id.length())), 2, '0', false))+
        			this.pan_reference_id);
    	}
    	
    	// Tag 0E is written only when the indicator is exactly Y; any other value is dropped.
    	if(this.token_first_use_indicator !=null && VisaAddressVerificationData.FirstUseIndicator._Y_FIRST_USE_SINCE_UPDATE.equals(this.token_first_use_indicator))
    	{
    		token_data_str.append(Transform.fromHexToBin(
        			VisaAddressVerificationData._0E_TOKEN_FIRST_USE_INDICATOR_ASCII+
        			Pack.resize(getLengthIndicatorHexString(new Integer(this.token_first_use_indicator.length())), 2, '0', false))+
        			this.token_first_use_indicator);
    	}
    	
    	// The 68 header carries the body length padded to 4 hex digits; with only a 4-character
    	// token the body is 6 characters and the whole result 9.
    	return   Transform.fromHexToBin(_68_HEADER_ASCII+
        		Pack.resize(getLengthIndicatorHexString(Integer.valueOf(token_data_str.length())), 4, '0', false))+
    				token_data_str.toString();
    				
    }
    
    
    /**
     * Get the length indicator value from its one character representation.
     */
      protected int getLengthIndicatorValue(String length_ind_old)
      {
        
        // Counterpart of getLengthIndicatorHexString: the one-character indicator is translated to
        // EBCDIC, written as two hex digits, and the bytes of those digits are passed to
        // Iso8583.MsgType.toInt, whose result is the element length.
        String length_str = Transform.fromAsciiToEbcdic(length_ind_old);
        length_str = Transform.fromBinToHex(length_str);
        int length_ind = 0;

        length_ind = Iso8583.MsgType.toInt(length_str.getBytes());
        return length_ind;
      }
      
    /**
     * Get hex string for subfield length value as defined in ISO8583
     * for use in creation of the VisaAddressVerificationData.
     * @param length_ind_value the value of the subfield length.
     * @return hex string equivalent of the length_ind_value.
     */
    protected String getLengthIndicatorHexString(Integer length_ind_value)  
    {
        // Keeps what follows the first two characters of the Iso8583.MsgType.toString result and
        // reads it as hex; that byte is translated from EBCDIC to ASCII and returned as hex, ready
        // for fromHexToBin in the encoders.
        String length_str = Iso8583.MsgType.toString(length_ind_value.intValue());
        length_str = length_str.substring(2);
        return Transform.fromBinToHex(Transform.fromEbcdicToAscii(
                        Transform.fromHexToBin(length_str)));
    }
    
    /**
     * These static finals are set when the class loads, before any constructor or encoder can use
     * them; each holds a dataset id or tag as hex of its EBCDIC-to-ASCII translated byte, the form
     * found in the message.
     */
    private static final String _66_HEADER_ASCII = 
            Transform.fromBinToHex(Transform.fromEbcdicToAscii(
            		Transform.fromHexToBin("66")));
    
    /**
     * Built from the DataSet id rather than a literal, unlike the 66 and 68 headers.
     */
    private static final String _67_HEADER_ASCII = 
            Transform.fromBinToHex(Transform.fromEbcdicToAscii(
            		Transform.fromHexToBin(DataSet._67_ACTIVATION_VERIFICATION_DATA)));

        private static final String _68_HEADER_ASCII = 
	            Transform.fromBinToHex(Transform.fromEbcdicToAscii(
	            		Transform.fromHexToBin("68")));
        
    private static final String C0_POSTAL_CODE_ASCII = 
            Transform.fromBinToHex(Transform.fromEbcdicToAscii(
            Transform.fromHexToBin(VisaAddressVerificationData.C0_POSTAL_CODE)));
    
    
    private static final String CF_STREET_ADDRESS_ASCII = 
            Transform.fromBinToHex(Transform.fromEbcdicToAscii(
            Transform.fromHexToBin(VisaAddressVerificationData.CF_STREET_ADDRESS)));
    
    /**
     * Translated forms of the token tags written by toMsgTokenData; a newly emitted tag needs a
     * matching constant built the same way.
     */
    private static final String _01_TOKEN_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._01_TOKEN)));
    
   
    private static final String _02_TOKEN_ASSURANCE_LEVEL_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._02_TOKEN_ASSURANCE_LEVEL)));
    
    private static final String _03_TOKEN_REQUESTOR_ID_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._03_TOKEN_REQUESTOR_ID)));
    
private static final String _04_PAN_ACCOUNT_RANGE_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._04_PAN_ACCOUNT_RANGE)));
    
    private static final String _05_TOKEN_REFERENCE_ID_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._05_TOKEN_REFERENCE_ID)));
    
    private static final String _06_TOKEN_EXPIRY_DATE_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._06_TOKEN_EXPIRY_DATE)));
    
    private static final String _07_TOKEN_TYPE_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._07_TOKEN_TYPE)));
    
    private static final String _08_TOKEN_STATUS_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._08_TOKEN_STATUS)));
    
    private static final String _10_TOKEN_SCORE_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._10_TOKEN_SCORE)));
    
    private static final String _0B_PAN_REFERENCE_ID_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._0B_PAN_REFERENCE_ID)));
    
    private static final String _0E_TOKEN_FIRST_USE_INDICATOR_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._0E_FIRST_USE_INDICATOR)));
    
    /**
     * Translated forms of tags 80 to 86, built the same way as the tags toMsgTokenData writes.
     */
    private static final String _80_BOUND_DEVICE_INDEX_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        		Transform.fromHexToBin(VisaAddressVerificationData._80_BOUND_DEVICE_INDEX)));
    
    private static final String _81_TOKEN_USER_IDENTIFIER_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._81_TOKEN_USER_IDENTIFIER)));
    
    private static final String _82_TOKEN_USER_APPLICATION_TYPE_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._82_TOKEN_USER_APPLICATION_TYPE)));

    private static final String _83_TOKEN_AUTHENTICATION_FACTOR_A_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._83_TOKEN_AUTHENTICATION_FACTOR_A)));
 
    private static final String _84_TOKEN_AUTHENTICATION_FACTOR_B_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._84_TOKEN_AUTHENTICATION_FACTOR_B)));
    
    private static final String _85_TOKEN_AUTHENTICATION_AMOUNT_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._85_TOKEN_AUTHENTICATION_AMOUNT)));
    
    private static final String _86_TOKEN_SERVICE_PROVIDER_ID_ASCII = 
        Transform.fromBinToHex(Transform.fromEbcdicToAscii(
        Transform.fromHexToBin(VisaAddressVerificationData._86_TOKEN_SERVICE_PROVIDER_ID)));
    
}
