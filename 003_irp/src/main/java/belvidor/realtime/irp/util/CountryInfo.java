package belvidor.realtime.irp.util;

/**
 * Encapsulation class for representing country information. <p>
 * 
 * Country information on these 4 coding schemes are held:
 * 
 *    2 character alphabetic, 3 character alphabetic, numeric, Country name.
 * 
 * <p>All information are represented as string objects (even the numeric), as we do not know before hand
 * the padding requirements for the numeric code.
 * 
 * </p>
 */
public class CountryInfo {

   /**
    * The country's name.
    */
   private String name;
   
   /**
    * The 2 character alpha coding scheme value.
    */
   private String code_alpha_2;
   
   /**
    * The 3 character alpha coding scheme value.
    */
   private String code_alpha_3;
   
   /**
    * The numeric scheme value. <p>This value is zero prepended if applicable.
    */
   private String code_numeric;
   
   /**
    * Default construction.
    */  
   public CountryInfo() {
      
   }
   
   /**
    * Constructs a country object.
    *
    * @param name the country's name
    * @param code_alpha_2 the 2 character alpha coding value
    * @param code_alpha_3 the 3 character alpha coding value
    * @param code_numeric the numeric scheme value
    */
   public CountryInfo(String name, String code_alpha_2, String code_alpha_3, String code_numeric) {
      
      // The numeric code is stored as given, with no padding applied.
      this.name = name;
      this.code_alpha_2 = code_alpha_2;
      this.code_alpha_3 = code_alpha_3;
      this.code_numeric = code_numeric;
   }

   /**
    * Returns the country's name.
    *
    * @return the country's name
    */
   public String getName() {
   
      return name;
   }

   /**
    * Sets the country's name.
    *
    * @param name the country's name
    */
   public void setName(String name) {
   
      this.name = name;
   }

   /**
    * Returns the country's 2 character alpha value.
    *
    * @return country's 2 character alpha value
    */
   public String getCodeAlpha2() {
   
      return code_alpha_2;
   }

   /**
    * Sets the country's 2 character alpha coding value.
    *
    * @param code_alpha_2 the country's 2 character alpha coding value
    */
   public void setCodeAlpha2(String code_alpha_2) {
   
      this.code_alpha_2 = code_alpha_2;
   }

   /**
    * Returns the country's 3 character alpha coding value.
    *
    * @return the country's 3 character alpha coding value
    */
   public String getCodeAlpha3() {
   
      return code_alpha_3;
   }

   /**
    * Sets the country's 3 character alpha coding value.
    *
    * @param code_alpha_3 the country's 3 character alpha coding value
    */
   public void setCodeAlpha3(String code_alpha_3) {
   
      this.code_alpha_3 = code_alpha_3;
   }

   /**
    * Returns the country's numeric coding value. <p>This value will be zero prepended if
    * applicable.
    * 
    * @return country's numeric coding value
    */
   public String getCodeNumeric() {
   
      return code_numeric;
   }

   /**
    * Sets the country's numeric coding value. <p>This value will be zero prepended if
    * applicable.
    * 
    * @param code_numeric the country's numeric coding value
    */
   public void setCodeNumeric(String code_numeric) {
   
      // No padding happens here. CountryHelper pads the value before calling this method.
      this.code_numeric = code_numeric;
   }
}
