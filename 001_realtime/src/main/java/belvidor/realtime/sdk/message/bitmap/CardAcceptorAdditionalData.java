/*
 * Defines a nested bitmap-structured data element holding merchant contact and location details,
 * and gives typed access to its fields. A static table of Formatter objects, filled once by the
 * static initializer, tells the BitmapMessage base class how to length-prefix, format and validate
 * each numbered field. The constructor hands that same table to the base class for every instance.
 * Each named field has a getter, a put method and an is...Set check, and all of them reach the
 * base class through a field number from the nested Bit class, so the constant, the table slot and
 * the accessor must agree. getData serializes the currently set fields through the base class.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XBelvidor;

public class CardAcceptorAdditionalData extends BitmapMessage
{

	/**
	 * Indexed by field number, so slot n describes field n. The size of 65 allows indices 0
	 * through Bit.LAST_RESERVED_BIT (64). Slot 1 is never assigned here and stays null. Because
	 * the table is static, changing an entry changes the behaviour of every instance.
	 */
	static final Formatter formatters[] = new Formatter[65];
		static
		{
			// Slot 0 describes the bitmap itself, with no length rule and no validation. The
			// bitmap formatter's arguments are passed as they stand, and their meaning belongs to
			// FieldFormatter.
			formatters[0] = new Formatter(
								LengthFormatter.getNone(),
								FieldFormatter.getBitmap(FieldFormatter.getNone(), 2, true),
								Validator.getNone());

			// Slots 2 to 14 each pair a length rule with the Ans validator and no field
			// formatting. Fixed and variable length rules are mixed, so a value accepted by one
			// field can still be rejected by another.
			formatters[2] = new Formatter(
									LengthFormatter.getVar(2, 16),     
									FieldFormatter.getNone(),
									Validator.getAns());     

			formatters[3] = new Formatter(
									LengthFormatter.getVar(2, 48),     
									FieldFormatter.getNone(),
									Validator.getAns());  

			formatters[4] = new Formatter(
									LengthFormatter.getVar(2, 16),     
									FieldFormatter.getNone(),
									Validator.getAns());

			// getFixed(3) is used only for slots 5, 12 and 13. The other defined slots from 2 to
			// 14 use variable-length rules.
			formatters[5] = new Formatter(
									LengthFormatter.getFixed(3),     
									FieldFormatter.getNone(),
									Validator.getAns());

			// The URL slot is the only defined field given getVar(3, 255). That is the largest
			// second argument among slots 2 to 14.
			formatters[6] = new Formatter(
									LengthFormatter.getVar(3, 255),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[7] = new Formatter(
									LengthFormatter.getVar(2, 16),     
									FieldFormatter.getNone(),
									Validator.getAns());  

			formatters[8] = new Formatter(
									LengthFormatter.getVar(3, 25),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[9] = new Formatter(
									LengthFormatter.getVar(3, 21),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[10] = new Formatter(
									LengthFormatter.getVar(3, 6),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[11] = new Formatter(
									LengthFormatter.getVar(3, 13),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[12] = new Formatter(
									LengthFormatter.getFixed(3),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[13] = new Formatter(
									LengthFormatter.getFixed(3),     
									FieldFormatter.getNone(),
									Validator.getAns());

			formatters[14] = new Formatter(
									LengthFormatter.getVar(3, 10),     
									FieldFormatter.getNone(),
									Validator.getAns());

			
			// Gives every field number past the named ones a permissive rule, so the base class
			// finds a formatter up to 64. The loop starts at 14 + 1 = 15 and runs through 64
			// inclusive, filling 50 slots with getVar(3, 999) and no validation. A new field 15
			// assigned before this loop would be overwritten by it. LAST_RESERVED_BIT must stay
			// below formatters.length, or class initialization throws
			// ArrayIndexOutOfBoundsException.
			for (int id = Bit._014_SERVICE_LOCATION_POSTAL_CODE + 1; id <= Bit.LAST_RESERVED_BIT; id++)
			{
				formatters[id] = new Formatter(
									LengthFormatter.getVar(3, 999),
									FieldFormatter.getNone(),
									Validator.getNone());
			}
		}

	/**
	 * Passes the same static array object to BitmapMessage for every instance. Per-instance
	 * differences can therefore only come from field values, not from formatting rules.
	 */
	public CardAcceptorAdditionalData()
	{
		super(formatters);
	}

	/**
	 * Throws XBelvidor when the base class cannot return the field. The shown code does not
	 * establish what happens when the field is unset.
	 */
	public final String getLocationTelephoneNumber() throws XBelvidor
	{
		return(super.getField(Bit._002_LOCATION_TELEPHONE_NUMBER));
	}

	/**
	 * A null or empty value clears the field instead of storing an empty string. This means an
	 * empty value can never be sent, and "put empty" is the way to remove the field. Any
	 * XBelvidor raised by the put, for example a validation or length failure, is replaced by
	 * XFieldUnableToPutSubfield carrying the field label and the rejected value. The original
	 * exception is not chained. Every put method below follows this same pattern.
	 */
	public final void putLocationTelephoneNumber(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._002_LOCATION_TELEPHONE_NUMBER);
		else
		{
			try
			{
				super.putField(Bit._002_LOCATION_TELEPHONE_NUMBER, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Phone Number", s);
		}
	}
	}

	/**
	 * This is the way to tell whether the last put stored a value or cleared field 2, since a null
	 * or empty put clears the field.
	 */
	public final boolean isPhoneNrSet()
	{
		return (isFieldSet(Bit._002_LOCATION_TELEPHONE_NUMBER));
	}

	/**
	 * Reads field 3, whose put side is governed by getVar(2, 48) and the Ans validator in slot 3.
	 */
	public final String getStreetAddress() throws XBelvidor
	{
		return(super.getField(Bit._003_STREET_ADDRESS));
	}

	public final void putStreetAddress(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._003_STREET_ADDRESS);
		else
		{
			try
			{
				super.putField(Bit._003_STREET_ADDRESS, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Street Address", s);
		}
	}
	}

	public final boolean isStreetAddressSet()
	{
		return (isFieldSet(Bit._003_STREET_ADDRESS));
	}

	public final String getRetailTelephoneNumber() throws XBelvidor
	{
		return(super.getField(Bit._004_RETAILER_TELEPHONE_NUMBER));
	}


	/**
	 * The label "Retailer Phone Number" identifies field 4 in the XFieldUnableToPutSubfield raised
	 * on failure.
	 */
	public final void putRetailTelephoneNumber(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._004_RETAILER_TELEPHONE_NUMBER);
		else
		{
			try
			{
				super.putField(Bit._004_RETAILER_TELEPHONE_NUMBER, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Retailer Phone Number", s);
		}
	}
	}

	public final boolean isRetailPhoneNrSet()
	{
		return (isFieldSet(Bit._004_RETAILER_TELEPHONE_NUMBER));
	}

	/**
	 * Reads field 5, which the table gives a fixed length of 3.
	 */
	public final String getCountrySubdivisionCode() throws XBelvidor
	{
		return(super.getField(Bit._005_COUNTRY_SUBDIVISION_CODE));
	}

	/**
	 * The label "Country Subdivision Code" is what distinguishes a failure here from one on the
	 * service-location subdivision field, which is field 12.
	 */
	public final void putCountrySubdivisionCode(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._005_COUNTRY_SUBDIVISION_CODE);
		else
		{
			try
			{
				super.putField(Bit._005_COUNTRY_SUBDIVISION_CODE, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Country Subdivision Code", s);
		}
	}
	}


	public final boolean isCountrySubdivisionCodeSet()
	{
		return (isFieldSet(Bit._005_COUNTRY_SUBDIVISION_CODE));
	}

	/**
	 * Reads field 6, the one slot with the getVar(3, 255) rule.
	 */
	public final String getUrl() throws XBelvidor
	{
		return(super.getField(Bit._006_URL));
	}

	/**
	 * A rejected URL is reported under the label "URL" together with the full value that was
	 * refused.
	 */
	public final void putUrl(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._006_URL);
		else
		{
			try
			{
				super.putField(Bit._006_URL, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "URL", s);
		}
	}
	}

	public final boolean isUrlSet()
	{
		return (isFieldSet(Bit._006_URL));
	}

	/**
	 * Reads field 7, which is governed by getVar(2, 16) like fields 2 and 4.
	 */
	public final String getCustomerServicePhoneNumber() throws XBelvidor
	{
		return(super.getField(Bit._007_CUSTOMER_SERVICE_PHONE_NUMBER));
	}

	public final void putCustomerServicePhoneNumber(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._007_CUSTOMER_SERVICE_PHONE_NUMBER);
		else
		{
			try
			{
				super.putField(Bit._007_CUSTOMER_SERVICE_PHONE_NUMBER, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Customer Service Phone Number", s);
		}
	}
	}

	public final boolean isCustomerServicePhoneNumberSet()
	{
		return (isFieldSet(Bit._007_CUSTOMER_SERVICE_PHONE_NUMBER));
	}

	public final String getAdditionalContactInformation() throws XBelvidor
	{
		return(super.getField(Bit._008_ADDITIONAL_CONTACT_INFORMATION));
	}

	public final void putAdditionalContactInformation(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._008_ADDITIONAL_CONTACT_INFORMATION);
		else
		{
			try
			{
				super.putField(Bit._008_ADDITIONAL_CONTACT_INFORMATION, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Additional Contact Information", s);
		}
	}
	}

	public final boolean isAdditionalContactInformationSet()
	{
		return (isFieldSet(Bit._008_ADDITIONAL_CONTACT_INFORMATION));
	}

	/**
	 * Reads field 9, whose slot uses getVar(3, 21) with the Ans validator.
	 */
	public final String getTaxId() throws XBelvidor
	{
		return(super.getField(Bit._009_TAX_ID));
	}

	public final void putTaxId(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._009_TAX_ID);
		else
		{
			try
			{
				super.putField(Bit._009_TAX_ID, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Tax ID", s);
		}
	}
	}

	public final boolean isTaxIdSet()
	{
		return (isFieldSet(Bit._009_TAX_ID));
	}

	/**
	 * Reads field 10, which has the shortest variable rule in the table, getVar(3, 6).
	 */
	public final String getPartnerIdCode() throws XBelvidor
	{
		return(super.getField(Bit._010_PARTNER_ID_CODE));
	}


	public final void putPartnerIdCode(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._010_PARTNER_ID_CODE);
		else
		{
			try
			{
				super.putField(Bit._010_PARTNER_ID_CODE, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Partner ID Code", s);
		}
	}
	}

	public final boolean isPartnerIdCodeSet()
	{
		return (isFieldSet(Bit._010_PARTNER_ID_CODE));
	}

	/**
	 * Reads field 11, whose slot uses getVar(3, 13).
	 */
	public final String getServiceLocationCityName() throws XBelvidor
	{
		return(super.getField(Bit._011_SERVICE_LOCATION_CITY_NAME));
	}


	public final void putServiceLocationCityName(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._011_SERVICE_LOCATION_CITY_NAME);
		else
		{
			try
			{
				super.putField(Bit._011_SERVICE_LOCATION_CITY_NAME, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Service Location City Name", s);
		}
	}
	}

	public final boolean isServiceLocationCityNameSet()
	{
		return (isFieldSet(Bit._011_SERVICE_LOCATION_CITY_NAME));
	}

	public final String getServiceLocationCountrySubdivisionCode() throws XBelvidor
	{
		return(super.getField(Bit._012_SERVICE_LOCATION_COUNTRY_SUBDIVISION_CODE));
	}


	/**
	 * Field 12 shares both its length rule and its validator with field 5. Only the label passed
	 * to the exception tells a caller which of the two failed.
	 */
	public final void putServiceLocationCountrySubdivisionCode(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._012_SERVICE_LOCATION_COUNTRY_SUBDIVISION_CODE);
		else
		{
			try
			{
				super.putField(Bit._012_SERVICE_LOCATION_COUNTRY_SUBDIVISION_CODE, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Service Location Country Subdivision Code", s);
		}
	}
	}

	public final boolean isServiceLocationCountrySubdivisionCodeSet()
	{
		return (isFieldSet(Bit._012_SERVICE_LOCATION_COUNTRY_SUBDIVISION_CODE));
	}

	/**
	 * Reads field 13, which is fixed at length 3 like fields 5 and 12.
	 */
	public final String getServiceLocationCountryCode() throws XBelvidor
	{
		return(super.getField(Bit._013_SERVICE_LOCATION_COUNTRY_CODE));
	}

	public final void putServiceLocationCountryCode(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._013_SERVICE_LOCATION_COUNTRY_CODE);
		else
		{
			try
			{
				super.putField(Bit._013_SERVICE_LOCATION_COUNTRY_CODE, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Service Location Country Code", s);
		}
	}
	}

	public final boolean isServiceLocationCountryCodeSet()
	{
		return (isFieldSet(Bit._013_SERVICE_LOCATION_COUNTRY_CODE));
	}

	/**
	 * Field 14 is the last named field. The reserved-slot loop in the static initializer starts
	 * directly after it.
	 */
	public final String getServiceLocationPostalCode() throws XBelvidor
	{
		return(super.getField(Bit._014_SERVICE_LOCATION_POSTAL_CODE));
	}


	public final void putServiceLocationPostalCode(final String s) throws XFieldUnableToPutSubfield
	{
		if (s == null || s.length() == 0)
			clearField(Bit._014_SERVICE_LOCATION_POSTAL_CODE);
		else
		{
			try
			{
				super.putField(Bit._014_SERVICE_LOCATION_POSTAL_CODE, s);
		}
		catch (XBelvidor e)
		{
			throw new XFieldUnableToPutSubfield(this, "Service Location Postal Code", s);
		}
	}
	}

	/**
	 * Reports whether field 14 holds a value. After putServiceLocationPostalCode with null or an
	 * empty string, the field has been cleared.
	 */
	public final boolean isServiceLocationPostalCodeSet()
	{
		return (isFieldSet(Bit._014_SERVICE_LOCATION_POSTAL_CODE));
	}

	/**
	 * Package-private, so only classes in this package can serialize the element. It returns the
	 * base class's toMsg output for the fields currently set and passes any XBelvidor straight to
	 * the caller.
	 */
	final byte[] getData() throws XBelvidor
	{
		return(super.toMsg());
	}
	/**
	 * Field numbers that serve both as indices into formatters and as keys for the base class's
	 * get, put, clear and isFieldSet calls.
	 */
	public static class Bit
	{
		public static final int _002_LOCATION_TELEPHONE_NUMBER = 2;		  
		public static final int _003_STREET_ADDRESS = 3;                  
		public static final int _004_RETAILER_TELEPHONE_NUMBER = 4;       
		public static final int _005_COUNTRY_SUBDIVISION_CODE = 5;        
		public static final int _006_URL = 6;                             
		public static final int _007_CUSTOMER_SERVICE_PHONE_NUMBER = 7;   
		public static final int _008_ADDITIONAL_CONTACT_INFORMATION = 8;  
		public static final int _009_TAX_ID = 9;                          
		public static final int _010_PARTNER_ID_CODE = 10;                 
		public static final int _011_SERVICE_LOCATION_CITY_NAME = 11;           
		public static final int _012_SERVICE_LOCATION_COUNTRY_SUBDIVISION_CODE = 12;       
		public static final int _013_SERVICE_LOCATION_COUNTRY_CODE = 13;  
		public static final int _014_SERVICE_LOCATION_POSTAL_CODE = 14;   

		private static final int LAST_DEFINED_BIT = 14;		
		/**
		 * Upper bound of the reserved-slot loop. It is 64, the last valid index of the 65-entry
		 * formatters array.
		 */
		public static final int LAST_RESERVED_BIT = 64;		
	}
}
