package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * This class encapsulates the National Point-of-Service Geographic Data
 * structure that is passed in DE 59 on certain Tcr0 transactions in the United
 * States.
 */
public class NationalPosGeographicData
{
	private static final String THREE_ZEROES_RIGHT_JUSTIFY = Pack.resize("", 3, (char)0x30, true);
	private static final String THREE_SPACES_RIGHT_JUSTIFY = Pack.resize("", 3, (char)0x20, true);
	private static final String TWO_ZEROES_RIGHT_JUSTIFY = Pack.resize("", 2, (char)0x30, true);
	private static final String TWO_SPACES_RIGHT_JUSTIFY = Pack.resize("", 2, (char)0x20, true);
	
	private String state_code = null;
	private String county_code = null;
   private String postal_code = null;
	
	/**
	 * Unpack and validate the DE 59 parameter String, data from which 
	 * forms the sub-fields of the National Point-of-Service Geographic Data 
	 * structure that is passed in DE 59 on certain Tcr0 transactions in the USA.
	 * <P>
	 * Note: Occasionally the field is packed with default field values as signalled by 
	 * space or zero filling the field.  In this case the relevant sub-fields are set to
	 * <i>null</i>.
    * 
	 * @param nat_pos_geo_data String parameter from DE 59 of the incoming message. 
	 * @throws XUnableToUnpackSubField Contents of the String parameter is invalid.
	 */
	public NationalPosGeographicData(String nat_pos_geo_data) 
      throws XUnableToUnpackSubField
   {
   	/* field is optional */
      final int data_length = nat_pos_geo_data.length();
   
      // Shorter input leaves every sub-field null; input of 2 to 4 characters sets only the state
      // code, and county and postal codes need at least 5 characters.
      if (data_length >= 2)
      {
         this.state_code  = nat_pos_geo_data.substring(0, 2);
         
         if (data_length >= 5)
         {
            this.county_code = nat_pos_geo_data.substring(2, 5);
            // Everything past offset 5 is the postal code, so "CA01394101" gives state "CA",
            // county "013" and postal "94101" before padding.
            this.postal_code = nat_pos_geo_data.substring(5);
            // Padding to 9 with trailing spaces makes a 5-digit code "94101    ", and makes an
            // empty remainder all spaces so the blank check below clears it.
            this.postal_code = Pack.resize(this.postal_code, 9, (char)0x20, true);
         }
      }
      
      //For various reasons this field could be space (0x20) or zero (0x30) filled
   	if (TWO_SPACES_RIGHT_JUSTIFY.equals(this.state_code)
   	|| TWO_ZEROES_RIGHT_JUSTIFY.equals(this.state_code))
		{
			this.state_code = null;
		}
   	if (THREE_SPACES_RIGHT_JUSTIFY.equals(this.county_code)
      || THREE_ZEROES_RIGHT_JUSTIFY.equals(this.county_code))
		{
   	   this.county_code = null;
      }
		// Tested only after padding, so an empty or blank remainder of any length up to 9 ends up
		// null.
		if (Pack.resize("", 9, (char)0x20, true).equals(postal_code))
		{
		   this.postal_code = null;
      }
   	
   	//validate
   	if (this.state_code != null && this.state_code.trim().length() != 2)
		{
			throw new XUnableToUnpackSubField(
			   new AContext[] {},
			   new String[] { "State Code", Integer.toString(59), this.state_code }, 
				null);
		}
   	// A partly blank county is repaired rather than rejected: " 7 " trims to "7" and is
   	// left-padded with zeros to "007".
   	if (this.county_code != null && this.county_code.trim().length() != 3)
		{
   	   this.county_code = Pack.resize(this.county_code.trim(), 3, '0', false);
		}
   }

	public String getStateCode()
	{
		return state_code;
	}
	
	public String getCountyCode()
	{
		return county_code;
	}
   
   public String getPostalCode()
   {
      return postal_code;
   }
}
