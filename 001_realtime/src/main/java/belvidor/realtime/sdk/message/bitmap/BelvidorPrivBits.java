/*
 * Holds the private sub-fields of a bitmap message, labelled with the prefix 127. in printed
 * output and in returned sub-field names. Each numbered sub-field is described by one entry of a
 * static formatter table that is handed to the base class at construction. Typed getters read a
 * sub-field's raw bytes or text into a holder object and return null when it is absent. The
 * matching setters clear the sub-field on null and otherwise store the holder's data. Field 49 is
 * a nested bitmap message, so the subfield methods decode it on each call, read or edit the inner
 * message, and re-encode it. toString renders sub-fields 22, 25 and compound fields in an expanded
 * form.
 */
package belvidor.realtime.sdk.message.bitmap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.FieldStorageSensitizer;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Every instance is built from the same static formatter table, so field layouts are fixed for the
 * class, and a table index is the sub-field number it describes.
 */
public class BelvidorPrivBits extends BitmapMessage
{
    /**********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/
    
    public BelvidorPrivBits()
    {
        // The no-argument form always turns content validation on.
        this(true);
    }
    
    /**
     * Only validate_content is chosen by the caller; the other two flags passed to the base class
     * are fixed for this message type.
     */
    public BelvidorPrivBits(boolean validate_content)
    {
        // The static initializer has filled the table before any constructor can run, so it is
        // never null at this point.
        super(belvidor_priv_bits_formatters, false, validate_content, true);
        // The prefix is used in toString headers and in the names built by getSubfieldSetBits,
        // such as 127.49.3.
        _bit_nr_prefix = "127.";
    }
    
    /**********************************************************************************************
     * GETTERS & SETTERS
     **********************************************************************************************/
    
    public final AddressVerificationData getAddressVerificationData()
    throws XFieldUnableToConstruct
    {
    	// getField fills this scratch Field. Its data stays null when sub-field 15 is not set, and
    	// that null is the only absence test used by these getters.
    	Field temp = new Field();
    	getField(15, temp);
    	
    	// An absent sub-field gives null rather than an empty holder, so callers must check the
    	// result before use.
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	// The holder wraps the stored bytes as they are, with no string conversion, unlike the
	    	// structured-data getters further down.
	    	return new AddressVerificationData(temp.data);
    	}
    }
    
    public final void putAddressVerificationData(AddressVerificationData value)
    {
        // Passing null is how a caller removes a sub-field. Every setter in this class follows
        // this rule.
        if (value == null)
        {
            clearField(15);
        }
        else
        {
            // Writes the holder's getData() bytes through putFieldCopy. The string-based setters
            // for 22, 25, 40 and 49 use putField instead.
            putFieldCopy (15, value.getData());
        }
    }
    
    public final AuthProfile getAuthProfile()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(6, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	// The table configures sub-field 6 with LengthFormatter.getFixed(2) and the An
	    	// validator.
	    	return new AuthProfile(temp.data);
    	}
    }
    
    public final void putAuthProfile(AuthProfile value)
    {
        if (value == null)
        {
            clearField(6);
        }
        else
        {
            putFieldCopy (6, value.getData());
        }
    }
    
    public final AccountTypeQualifiers getAccountTypeQualifiers()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(34, temp);
    	
    	if(temp.data == null)
   	    	return null;
    	
    	else
    	{
	    	return new AccountTypeQualifiers(temp.data);
    	}
    }
    
    /**
     * Unlike most setters here, this one is not final, so a subclass can override how sub-field 34
     * is written.
     */
    public void putAccountTypeQualifiers(AccountTypeQualifiers value) 
    {
		if (value == null) 
		{
		    clearField(34);
		} 
		else 
		{
		    putFieldCopy(34, value.getData());
		}
    }
    
    public final CheckData getCheckData()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(7, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	// The table gives sub-field 7 a variable length with a limit of 70 and the Ans
	    	// validator.
	    	return new CheckData(temp.data);
    	}
    }
    
    public final void putCheckData(CheckData value)
    {
        if (value == null)
        {
            clearField(7);
        }
        else
        {
            putFieldCopy(7, value.getData());
        }
    }

    public final BankDetails getBankDetails()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(19, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new BankDetails(temp.data);
    	}
    }
    
    public final void putBankDetails(BankDetails value)
    {
        if (value == null)
        {
            clearField(19);
        }
        else
        {
            putFieldCopy (19, value.getData());
        }
    }
    
    public final PayeeNameAndAddress getPayeeNameAndAddress()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(23, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new PayeeNameAndAddress(temp.data);
    	}
    }
    
    public final void putPayeeNameAndAddress(PayeeNameAndAddress value)
    {
        if (value == null)
        {
            clearField(23);
        }
        else
        {
            putFieldCopy (23, value.getData());
        }
    }

    /**
     * Unlike the byte-wrapping getters, this one turns the stored bytes into a String with
     * Transform.getString and parses it with fromMsgString. It declares no checked exception.
     */
    public final StructuredData getStructuredData()
    {
    	Field temp = new Field();
        getField(22, temp);
        
        if (temp.data == null)
        	return null;
        
        else
        {
        	// A new holder is filled on every call, so changes to the returned object reach the
        	// message only when it is passed back to putStructuredData.
        	StructuredData structured_data = new StructuredData();
	        structured_data.fromMsgString(Transform.getString(temp.data));
	        return structured_data;
        }
    }

    public final void putStructuredData(StructuredData value)
    throws XBelvidor
    {
        if (value == null)
        {
            clearField(22);
        }
        else
        {
            // The toMsgString output is the same text format that getStructuredData parses back,
            // so a get followed by a put keeps the field's form.
            putField(22, value.toMsgString());
        }
    }

    /**
     * Sub-field 49 is the compound field, so fromMsg decodes its whole inner message from the raw
     * bytes. getSubfield can read one inner bit without building this holder.
     */
    public CardAcceptorAdditionalData getCardAcceptorAdditionalData()
    throws XBelvidor
    {
        Field temp = new Field();
        getField(49, temp);
        
        if (temp.data == null)
        	return null;
        
        else
        {
        	CardAcceptorAdditionalData card_acceptor_additional_data = new CardAcceptorAdditionalData();
            card_acceptor_additional_data.fromMsg(temp.data);
            return card_acceptor_additional_data;
        }
    }
    
    public void putCardAcceptorAdditionalData(CardAcceptorAdditionalData value)
    throws XBelvidor
    {
        if (value == null)
        {
            clearField(49);
        }
        else
        {
            // Stores the holder's bytes as the whole compound field, replacing any inner bits that
            // were set earlier through putSubfield.
            putField(49, value.getData());
        }
    }
    
    public final void putTransactionReference(TransactionReference value)
    throws XBelvidor
    {
        if (value == null)
        {
            clearField(40);
        }
        else
        {
            putField(40, value.toMsgString());
        }
    }
    
    public final TransactionReference getTransactionReference()
    throws XFieldUnableToConstruct, XBelvidor
    {
    	// Sub-field 40 is read through the String form of getField, where absence shows up as a
    	// null String rather than a Field with null data.
    	String temp = getField(40);
        
        if (temp == null)
        	return null;
        
        else
        {
        	TransactionReference tr = new TransactionReference();
            // The value is parsed with fromMsgString, the inverse of the toMsgString call in
            // putTransactionReference.
            tr.fromMsgString(temp);
        	return tr;
        }
    }

    public final StructuredIccData getStructuredIccData()
    {
    	Field temp = new Field();
    	StructuredIccData struct_icc_data = new StructuredIccData();
    	getField(25, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	        // Uses the same text round trip as structured data: the bytes become a String for
	        // fromMsgString, and putStructuredIccData writes the toMsgString form back.
	        struct_icc_data.fromMsgString(Transform.getString(temp.data));
	        return struct_icc_data;
    	}
    }

    public final void putStructuredIccData(StructuredIccData value)
    throws XBelvidor
    {
        if (value == null)
        {
            clearField(25);
        }
        else
        {
            putField(25, value.toMsgString());
        }
    }

    public final PosData getPosData()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(4, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new PosData(temp.data);
    	}
    }
    
    public final void putPosData(PosData value)
    {
        if (value == null)
        {
            clearField(4);
        }
        else
        {
            putFieldCopy (4, value.getData());
        }
    }
    
    public final PosGeographicData getPosGeographicData()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(13, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new PosGeographicData(temp.data);
    	}
    }
    
    public final void putPosGeographicData(PosGeographicData value)
    {
        if (value == null)
        {
            clearField(13);
        }
        else
        {
            putFieldCopy (13, value.getData());
        }
    }
    
    public final AdditionalPosDataCode getAdditionalPosDataCode()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(38, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new AdditionalPosDataCode(temp.data);
    	}
    }
    
    public final void putAdditionalPosDataCode(AdditionalPosDataCode value)
    {
        if (value == null)
        {
            clearField(38);
        }
        else
        {
            putFieldCopy (38, value.getData());
        }
    }
    
    public final RoutingInfo getRoutingInfo()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	// The table gives sub-fields 3, 5 and 13 their own validators (ValidatorRoutingInfo,
    	// ValidatorServiceStationData and ValidatorPosGeographicData) instead of the generic An,
    	// Ans or N validators.
    	getField(3, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new RoutingInfo(temp.data);
    	}
    }
    
    public final void putRoutingInfo(RoutingInfo value)
    {
        if (value == null)
        {
            clearField(3);
        }
        else
        {
            putFieldCopy (3, value.getData());
        }
    }
    
    public final ServiceStationData getServiceStationData()
    throws XFieldUnableToConstruct
    {
    	Field temp = new Field();
    	getField(5, temp);
    	
    	if (temp.data == null)
    		return null;
    	
    	else
    	{
	    	return new ServiceStationData(temp.data);
    	}
    }
    
    public final void putServiceStationData(ServiceStationData value)
    {
        if (value == null)
        {
            clearField(5);
        }
        else
        {
            putFieldCopy (5, value.getData());
        }
    }

    /**
     * Declares no checked exception, so building a DCCStatusCode from the bytes of sub-field 48
     * does not raise one.
     */
    public final DCCStatusCode getDCCStatusCode() {
        Field temp = new Field();
        getField(48, temp);
        
        if (temp.data == null)
            return null;
        else {
            return new DCCStatusCode(temp.data);
        }
    }
    
    public final void putDCCStatusCode(DCCStatusCode value)
    {
        if (value == null)
        {
            clearField(48);
        }
        else
        {
            putFieldCopy(48, value.getData());
        }
    }

    /**
     * Returns sub-field 60 as text; the table configures it with a JsonFormatter. new
     * String(byte[]) decodes the bytes with the platform default charset. This class has no setter
     * for sub-field 60.
     */
    public final String getDistributedContext() {
        final Field temp = new Field();
        getField(60, temp);
        if (temp.data == null) {
            return null;
        } else {
            return new String(temp.data);
        }
    }

    /**********************************************************************************************
     * TO_STRING
     **********************************************************************************************/
    
    @Override
    public String toString(int field_nr)
    {
        // Sensitive fields go to the base class before any other case, so the expanded rendering
        // below is never applied to a field whose formatter reports isSensitive().
        if (formatters[field_nr] != null && formatters[field_nr].isSensitive())
        {
            return super.toString(field_nr);
        }
        
        // Only sub-fields 22, 25 and compound fields reach the expanded path. Every other field
        // uses the base rendering.
        if (field_nr != 22 && field_nr != 25 && ! isCompoundField(field_nr))
        {
            return super.toString(field_nr);
        }
        
        // Guards the array accesses below. An unset field, or one without a formatter, renders as
        // an empty string instead of a header.
        if (fields[field_nr] == null || fields[field_nr].data == null || formatters[field_nr] == null)
        {
            return "";
        }
        
        // A compound field is rendered by its own FieldFormatterBitmapMessage, which receives the
        // prefix, the raw bytes and the field number.
        if (isCompoundField(field_nr))
        {
        	FieldFormatterBitmapMessage formatter = (FieldFormatterBitmapMessage) this.formatters[field_nr].getFieldFormatter();
        	return formatter.toString(_bit_nr_prefix, this.fields[field_nr].data, field_nr);
        }
        
        // Width of the length indicator shown in the header.
        int length_indicator_len = 4;
        // Only 22 and 25 get this far. For 22 the width is the digit count of the data length:
        // 1500 bytes gives 4 and 120 bytes gives 3. Field 25 keeps the width of 4.
        if ((field_nr == 22) || (field_nr == 52))
        {
        	length_indicator_len = String.valueOf(fields[field_nr].data.length).length();
        }
        
        // The header joins the formatter's type description, the data length at the chosen width,
        // and the prefixed field number formatted with width 3 by AmountFormat.
        String header = "[" + formatters[field_nr].describeType() + " " +
        		AmountFormat.toString(fields[field_nr].data.length, length_indicator_len) + "] " +
        		_bit_nr_prefix + AmountFormat.toString(field_nr, 3);
        
        // This indent, sized to 35 with Pack.resize, is passed to HashtableMessage.toString along
        // with the header.
        String str_prefix = Pack.resize("", 35, ' ', true);
        String field_str = null;
        
        // Convert message string to a hashtable message
        HashtableMessage hashtable_msg;
        
        try 
        {
        	// The text is fetched inside the try, so a failure there also produces the error line.
        	// field_str is then still null, and string concatenation prints it as null.
        	field_str = getField(field_nr);
        	hashtable_msg = new HashtableMessage();
            hashtable_msg.fromMsgString(field_str);
        } 
        catch (Throwable exception) 
        {
        	// Any Throwable is caught, including a parse failure. A malformed value is shown as
        	// *ERROR* with its raw text instead of escaping from toString.
        	return "   " + header + " *ERROR*[" + field_str + "]";
        }
                    
        // Return hashtable message to string
        return hashtable_msg.toString("   " + header + ".", str_prefix, true);
    }
    
    /**********************************************************************************************
     * INTERNAL UTILITIES
     **********************************************************************************************/
    
    /*
     * Return true if this is a compound message field. This is identified by checking whether
     * or not the configured formatter is an instance of FieldFormatterBitmapMessage.
     */
    protected boolean isCompoundField(int field_nr)
    {
    	// The null check stops unset table slots from throwing. In the table built below, field 49
    	// is the only entry given a FieldFormatterBitmapMessage.
    	return this.formatters[field_nr] != null && this.formatters[field_nr].getFieldFormatter() instanceof FieldFormatterBitmapMessage;
    }

    /**
     * Sets the value of a field within a subfield of a compound msg field. 
     * 
     * This method only works for subfields configured with a compound field formatter of type FieldFormatterBitmapMessage
     * and will throw an XSoftwareFailure if invoked on a field with another formatter type.
     */
    public void putSubfield(int field_nr, int bit_nr, String value) throws XBelvidor
    {
    	if (isCompoundField(field_nr))
    	{
	    	FieldFormatterBitmapMessage formatter = (FieldFormatterBitmapMessage) this.formatters[field_nr].getFieldFormatter();
	    	
	    	byte[] data = null;
	    	// data stays null when the outer field was never set. getBitmapMessageInstance is then
	    	// called with null to supply the inner message to start from.
	    	if (this.fields[field_nr] != null)
	    	{
	    		data = this.fields[field_nr].data;
	    	}
	    	
	    	// The inner message is rebuilt from bytes on every call, so each subfield write
	    	// decodes and re-encodes the whole outer field.
	    	BitmapMessage inner_msg = formatter.getBitmapMessageInstance(data);
	    	
	    	inner_msg.putField(bit_nr, value);
	    	
	    	// If the inner message is empty after the write, the outer field is cleared instead of
	    	// storing an empty encoding.
	    	if (inner_msg.isEmpty())
			{
	    		clearField(field_nr);
			}
	    	else
	    	{
	    		// toMsg re-encodes the inner message, and putField stores that as the new value of
	    		// the outer field.
	    		putField(field_nr, inner_msg.toMsg());
	    	}
    	}
    	else
    	{
    		throw new XSoftwareFailure ("The formatter used for this field is not a FieldFormatterBitmapMessage and does not support this method");
    	}
    }

    /**
     * Checks if a field within a subfield of a compound msg is set.
     * 
     * This method only works for subfields configured with a compound field formatter of type FieldFormatterBitmapMessage
     * and will throw an XSoftwareFailure if invoked on a field with another formatter type.
     */
    public boolean isSubfieldSet(int field_nr, int bit_nr)
    {
    	if (isCompoundField(field_nr))
    	{
    		// An unset outer field answers false without decoding. This test looks at the fields
    		// slot itself, while the typed getters test the Field's data.
    		if (this.fields[field_nr] == null)
    		{
    			return false;
    		}
    		FieldFormatterBitmapMessage formatter = (FieldFormatterBitmapMessage) this.formatters[field_nr].getFieldFormatter();
	    	BitmapMessage inner_msg = formatter.getBitmapMessageInstance(this.fields[field_nr].data);
	    	return inner_msg.isFieldSet(bit_nr);
    	}
    	else
    	{
    		throw new XSoftwareFailure ("The formatter used for this field is not a FieldFormatterBitmapMessage and does not support this method");
    	}
    }
    
    /**
     * Gets the value of a specified subfield within a compound subfield.
     * 
     * This method only works for subfields configured with a compound field formatter of type FieldFormatterBitmapMessage
     * and will throw an XSoftwareFailure if invoked on a field with another formatter type.
     */
    public String getSubfield(int field_nr, int bit_nr) throws XBelvidor
    {
    	if (isCompoundField(field_nr))
    	{
	    	// An unset outer field gives null, the same absence rule as the typed getters.
	    	if (this.fields[field_nr] == null) return null;
	    	
	    	FieldFormatterBitmapMessage formatter = (FieldFormatterBitmapMessage) this.formatters[field_nr].getFieldFormatter();
	    	BitmapMessage inner_msg = formatter.getBitmapMessageInstance(this.fields[field_nr].data);
	    	
	    	return inner_msg.getField(bit_nr);
    	}
    	else
    	{
    		throw new XSoftwareFailure ("The formatter used for this field is not a FieldFormatterBitmapMessage and does not support this method");
    	}
    }

    
    @Override
    public Enumeration enumerateSetFields()
    {
        // Uses the literal 127., the same value the constructor stores in _bit_nr_prefix.
        return (new BitmapFieldEnumeration(fields, "127."));
    }

    /**
     * Returns a list of subfileds within a compound priv bitmap field that are set with a bitmap
     * 
     * @param priv_bit_field
     *            - The priv bit field that will be checked
     * 
     * @return List of set fields that will be returned
     */
    public List<String> getSubfieldSetBits(int priv_bit_field) 
    {
        if (isCompoundField(priv_bit_field))
		{
			List<String> results = new ArrayList<String>();
			// An unset compound field gives an empty, modifiable list rather than null.
			if (fields[priv_bit_field] == null)
			{
				return results;
			}
			FieldFormatterBitmapMessage formatter = (FieldFormatterBitmapMessage) this.formatters[priv_bit_field].getFieldFormatter();
	        BitmapMessage msg_instance = formatter.getBitmapMessageInstance(fields[priv_bit_field].data);
			// loop through all fields in this priv field to the second bit map
			for (int k=2; k < msg_instance.fields.length; k ++)
			{
				// The loop skips indexes 0 and 1. Each later non-null slot of the inner message's
				// fields array counts as set, whatever its content.
				Field field = msg_instance.fields[k];
				
				if (field == null)
				{
					continue;
				}
				
				else
				{
					// A name is built from the prefix, the outer number and the inner index,
					// without zero padding. For example, inner bit 3 of field 49 gives 127.49.3.
					results.add((_bit_nr_prefix) + priv_bit_field + "." + String.valueOf(k));
				}
			}
			
			return results;
		}
        else
        {
            // A non-compound field throws XSoftwareFailure, as the other subfield methods do.
            throw new XSoftwareFailure("Field " + priv_bit_field + " is not a compound field and the method getSubfieldSetBits(...) cannot be invoked for this field.");
        }
    }
    /**********************************************************************************************
     * FIELD FORMATTERS
     **********************************************************************************************/
    
    private static Formatter [] belvidor_priv_bits_formatters = null;
    
    /**
     * Runs once when the class loads, before any constructor, and fills the formatter table every
     * instance passes to its base class. Each entry pairs a length formatter, a field formatter
     * and a validator. Sub-fields 8, 9, 10, 22 and 28 also get a FieldSensitizer, and 10 and 22 a
     * FieldStorageSensitizer too. Sub-fields 52 and 60 use JsonFormatter. Sub-field 49 wraps a
     * CardAcceptorAdditionalData in a FieldFormatterBitmapMessage, which makes it the one compound
     * field.
     */
    static
    {
	    	// 65 slots let indexes match sub-field numbers 0 to 64. Slot 1 and slots 61 to 64 are
	    	// never assigned and stay null, and the null checks in toString and isCompoundField
	    	// allow for that.
	    	BelvidorPrivBits.belvidor_priv_bits_formatters = new Formatter [65];

	        // 000. Bitmap
	        BelvidorPrivBits.belvidor_priv_bits_formatters[0] = new Formatter (LengthFormatter.getNone(),
	            FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, true),
	            Validator.getNone());

	        // 002. PAN prefix
	        BelvidorPrivBits.belvidor_priv_bits_formatters[2] = new Formatter (LengthFormatter.getVar(2, 32),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 003. Routing info
	        BelvidorPrivBits.belvidor_priv_bits_formatters[3] = new Formatter (LengthFormatter.getFixed(48),
	            FieldFormatter.getNone(), new ValidatorRoutingInfo());

	        // 004. POS data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[4] = new Formatter (LengthFormatter.getFixed(22),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 005. Service station data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[5] = new Formatter (LengthFormatter.getFixed(73),
	            FieldFormatter.getNone(), new ValidatorServiceStationData());

	        // 006. Auth profile
	        BelvidorPrivBits.belvidor_priv_bits_formatters[6] = new Formatter (LengthFormatter.getFixed(2),
	            FieldFormatter.getNone(), Validator.getAn());

	        // 007. Check data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[7] = new Formatter (LengthFormatter.getVar(2, 70),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 008. CPS flags
	        BelvidorPrivBits.belvidor_priv_bits_formatters[8] = new Formatter (LengthFormatter.getVar(3, 999),
	            FieldFormatter.getNone(), Validator.getAns(), FieldSensitizer.getNodeData());

	        // 009. Further CPS data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[9] = new Formatter (LengthFormatter.getVar(3, 999),
	            FieldFormatter.getNone(), Validator.getAns(), FieldSensitizer.getNodeData());

	        // 010. CSC
	        BelvidorPrivBits.belvidor_priv_bits_formatters[10] = new Formatter (LengthFormatter.getFixed(3),
	            FieldFormatter.getNone(), Validator.getN(),
	            FieldSensitizer.getAll(),
	            FieldStorageSensitizer.getAll());

	        // 011. Switch key
	        BelvidorPrivBits.belvidor_priv_bits_formatters[11] = new Formatter (LengthFormatter.getVar(2, 32),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 012. Host date & time
	        BelvidorPrivBits.belvidor_priv_bits_formatters[12] = new Formatter (LengthFormatter.getVar(2, 25),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 013. POS geographic data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[13] = new Formatter (LengthFormatter.getFixed(17),
	            FieldFormatter.getNone(), new ValidatorPosGeographicData());

        	// 014. Track data indicators
        	BelvidorPrivBits.belvidor_priv_bits_formatters[14] = new Formatter (LengthFormatter.getFixed(8),
            	FieldFormatter.getNone(), Validator.getAns());
	    	
	        // 015. Address verification data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[15] = new Formatter (LengthFormatter.getVar(2, 29),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 016. Stand-In Reason Code
	        BelvidorPrivBits.belvidor_priv_bits_formatters[16] = new Formatter (LengthFormatter.getFixed(1),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 017. Cardholder Certificate Serial #
	        BelvidorPrivBits.belvidor_priv_bits_formatters[17] = new Formatter (LengthFormatter.getVar(2,50),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 018. Merchant Certificate Serial #
	        BelvidorPrivBits.belvidor_priv_bits_formatters[18] = new Formatter (LengthFormatter.getVar(2,50),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 019. Bank Details
	        BelvidorPrivBits.belvidor_priv_bits_formatters[19] = new Formatter (LengthFormatter.getFixed(31),
	            FieldFormatter.getNone(), Validator.getAns());

	        // 020. Source Bank
	        BelvidorPrivBits.belvidor_priv_bits_formatters[20] = new Formatter (LengthFormatter.getFixed(8),
        	    FieldFormatter.getNone(), Validator.getN());
	        
	        // 021. Merchant Type
	        BelvidorPrivBits.belvidor_priv_bits_formatters[21] = new Formatter (LengthFormatter.getVar(2, 12),
	                FieldFormatter.getNone(), Validator.getAns());
	        
	        // 022. Structured Data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[22] = new Formatter (LengthFormatter.getVarExt(5, 99999),
	            FieldFormatter.getNone(), Validator.getAns(), FieldSensitizer.getNodeData(), FieldStorageSensitizer.getStructData());
	        
	        // 023. Payment Initiation Channel
	        BelvidorPrivBits.belvidor_priv_bits_formatters[23] = new Formatter (LengthFormatter.getFixed(253),
    	        	FieldFormatter.getNone(), Validator.getAns());
	        
	        // 024. CAVV
	        BelvidorPrivBits.belvidor_priv_bits_formatters[24] = new Formatter (LengthFormatter.getVar(2, 28),
	        	    FieldFormatter.getNone(), Validator.getAns());
	        
	        // 025. Structured ICC Data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[25] = new Formatter (LengthFormatter.getVar(4, 9999),
        	   FieldFormatter.getNone(), Validator.getAns());
	        
	        // 026. PAN Token
	        BelvidorPrivBits.belvidor_priv_bits_formatters[26] = new Formatter (LengthFormatter.getVar(2, 20),
	        	    FieldFormatter.getNone(), Validator.getAns());
	
	        // 027. Token Indicator
	        BelvidorPrivBits.belvidor_priv_bits_formatters[27] = new Formatter (LengthFormatter.getFixed(1),
	        	    FieldFormatter.getNone(), Validator.getAns());
	        
	        // 028. Strong customer authentication PIN status
		    BelvidorPrivBits.belvidor_priv_bits_formatters[28] = new Formatter (LengthFormatter.getFixed(4),
		            FieldFormatter.getNone(), Validator.getN(), FieldSensitizer.getAll());
		    
	        // 029. Strong customer authentication Crypto Check result
		    BelvidorPrivBits.belvidor_priv_bits_formatters[29] = new Formatter (LengthFormatter.getFixed(40),
		            FieldFormatter.getNone(), Validator.getNone());
			
			// 030. Routing indicator
		    BelvidorPrivBits.belvidor_priv_bits_formatters[30] = new Formatter (
		        LengthFormatter.getFixed(1), FieldFormatter.getNone(),
		        Validator.getAns());
            
            // 031. Formatted Bit Map Value
            BelvidorPrivBits.belvidor_priv_bits_formatters[31] = new Formatter (
                LengthFormatter.getVar(2, 11), FieldFormatter.getNone(),
                Validator.getAns());
	        
	        // 032. Formatted Belvidor Data - 2 byte BITMAP_REFERENCE from header 
	        BelvidorPrivBits.belvidor_priv_bits_formatters[32] = new Formatter (LengthFormatter.getVar(2, 33),
	           	FieldFormatter.getNone(), Validator.getNone());
        
	        // 033. Host Identifier 
	        BelvidorPrivBits.belvidor_priv_bits_formatters[33] = new Formatter (LengthFormatter.getFixed(4),
	           	FieldFormatter.getNone(), Validator.getN());
	        
	        // 034. Account Type Qualifiers
	        BelvidorPrivBits.belvidor_priv_bits_formatters[34] = new Formatter (LengthFormatter.getVar(2, 11),
	           	FieldFormatter.getNone(), Validator.getAns());
	        
	        // 035. Agent PIN Settlement Indicator
	        BelvidorPrivBits.belvidor_priv_bits_formatters[35] = new Formatter (LengthFormatter.getVar(2, 11),
	           	FieldFormatter.getNone(), Validator.getAns());
	        
	        // 036. Related Transaction Data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[36] = new Formatter (LengthFormatter.getVar(2, 25),
	           	FieldFormatter.getNone(), Validator.getAns());
	        		
			// 037. Correlation ID
	    	BelvidorPrivBits.belvidor_priv_bits_formatters[37] = new Formatter (LengthFormatter.getFixed(4),
	        	FieldFormatter.getNone(), Validator.getAn());
	    	
	    	// 038. Additional POS data
	    	BelvidorPrivBits.belvidor_priv_bits_formatters[38] = new Formatter (LengthFormatter.getVar(2, 99),
	        	FieldFormatter.getNone(), Validator.getAn());
	    	
	    	// 039. Formatted Bit Map Value
	        BelvidorPrivBits.belvidor_priv_bits_formatters[39] = new Formatter(LengthFormatter.getFixed(2),
	            FieldFormatter.getNone(), Validator.getAn());
	    	
	    	// 040. Transaction Reference
	    	BelvidorPrivBits.belvidor_priv_bits_formatters[40] = new Formatter (LengthFormatter.getVar(3, 512),
	        	FieldFormatter.getNone(), Validator.getAns());
	    	
	    	// 041. Payment Account Reference
            BelvidorPrivBits.belvidor_priv_bits_formatters[41] = new Formatter (
                LengthFormatter.getVar(2, 99), FieldFormatter.getNone(),
                Validator.getAns());

	    	// 042. TRID (Transaction Reference ID)
	        BelvidorPrivBits.belvidor_priv_bits_formatters[42] = new Formatter(
	            LengthFormatter.getVar(2, 20), FieldFormatter.getNone(),
	            Validator.getN());
	        
	        // 043. CRID (Card Risk ID)
	        BelvidorPrivBits.belvidor_priv_bits_formatters[43] = new Formatter(
	            LengthFormatter.getFixed(4), FieldFormatter.getNone(),
	            Validator.getN());

	        // 044. Alternate Merchant Name and Location
	        BelvidorPrivBits.belvidor_priv_bits_formatters[44] = new Formatter (
	            LengthFormatter.getVar(2, 25), FieldFormatter.getNone(),
	            Validator.getAns());
	        
            // 045. Alternate Merchant Name-Ref
            BelvidorPrivBits.belvidor_priv_bits_formatters[45] = new Formatter (
                LengthFormatter.getVar(2, 25), FieldFormatter.getNone(),
                Validator.getAns());

            // 046. Special Merchant Name-Ref
            BelvidorPrivBits.belvidor_priv_bits_formatters[46] = new Formatter (
                LengthFormatter.getFixed(8), FieldFormatter.getNone(),
                Validator.getAns());
            // Sub-field 47 uses LengthFormatter.getFixed(15) with the Ans validator; no typed
            // accessor in this class reads it.
            BelvidorPrivBits.belvidor_priv_bits_formatters[47] = new Formatter (
                LengthFormatter.getFixed(15), FieldFormatter.getNone(),
                Validator.getAns());
            // This is sub-field 48, the one read and written as a DCCStatusCode by
            // getDCCStatusCode and putDCCStatusCode.
            BelvidorPrivBits.belvidor_priv_bits_formatters[48] = new Formatter (
                LengthFormatter.getVar(3, 99), FieldFormatter.getNone(),
                Validator.getAn());

            // 049. Cardacceptor -Additional Data
	        BelvidorPrivBits.belvidor_priv_bits_formatters[49] = new Formatter (LengthFormatter.getVar(3, 999),
        				new FieldFormatterBitmapMessage(new CardAcceptorAdditionalData()), Validator.getNone());
            
            // 050. Routing Information
            BelvidorPrivBits.belvidor_priv_bits_formatters[50] = new Formatter (LengthFormatter.getVar(2, 35),
                    FieldFormatter.getNone(), Validator.getAns());

            // 051. Belvidor Version Number
            BelvidorPrivBits.belvidor_priv_bits_formatters[51] = new Formatter (LengthFormatter.getVar(2, 8),
                    FieldFormatter.getNone(), Validator.getAns());

            // 052. Belvidor Data (Context Meta Data)
            BelvidorPrivBits.belvidor_priv_bits_formatters[52] = new JsonFormatter (LengthFormatter.getVar(6, 990000),
            		FieldFormatter.getNone(), Validator.getAns());

            // 053. Scheme Routing (Pre-Acquirer)
            BelvidorPrivBits.belvidor_priv_bits_formatters[53] = new Formatter (LengthFormatter.getVar(2, 35),
                    FieldFormatter.getNone(), Validator.getAns());

            // 054. Scheme Routing (Post-Acquirer)
            BelvidorPrivBits.belvidor_priv_bits_formatters[54] = new Formatter (LengthFormatter.getVar(2, 35),
                    FieldFormatter.getNone(), Validator.getAns());

            // 055. Payment Processing Fee
            BelvidorPrivBits.belvidor_priv_bits_formatters[55] = new Formatter (LengthFormatter.getVar(2, 25),
                    FieldFormatter.getNone(), Validator.getAns());
            
            // 056. Payment Failure Type
            BelvidorPrivBits.belvidor_priv_bits_formatters[56] = new Formatter(LengthFormatter.getVar(2, 25),
                    FieldFormatter.getNone(), Validator.getAns());

            // 057. Foreign Network Identifier
            BelvidorPrivBits.belvidor_priv_bits_formatters[57] = new Formatter(LengthFormatter.getVar(2, 11),
                    FieldFormatter.getNone(), Validator.getAn());

            // 058. ARN/ACQREF
            BelvidorPrivBits.belvidor_priv_bits_formatters[58] = new Formatter(LengthFormatter.getVar(2, 36),
                    FieldFormatter.getNone(), Validator.getAns());
            
            // 059. UCAF
            BelvidorPrivBits.belvidor_priv_bits_formatters[59] = new Formatter(LengthFormatter.getVar(2, 28),
                FieldFormatter.getNone(), Validator.getAn());
            
            // 060. Data Post Distributed Processing
            BelvidorPrivBits.belvidor_priv_bits_formatters[60] = new JsonFormatter(LengthFormatter.getVar(4, 999),
                    FieldFormatter.getNone(), Validator.getAns());
    }
}
