/*
 * Describes the layout of a fraud-alert supporting-information value so that StreamMessage can
 * parse and build it. A static block builds one formatter container at class load, holding five
 * fields in wire order, and every instance shares it. The constructor hands that container to
 * StreamMessage with a 255-character limit. The first three fields are fixed-width EBCDIC,
 * followed by a variable-length track data field and a trailing unused field.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;

public final class SupportingInformationFraudAlert extends StreamMessage
{
	//---------------------------------------------------------------------------------------------
	public static final class Field
	{
		/**
		 * Each name carries tab padding, so any lookup by field name must use these constants
		 * rather than the bare words.
		 */
		public static final String FIELD_IDENTIFIER   = "Field Identifier\t";
		public static final String MERCHANT_LOCATION  = "Merchant Location\t";
		public static final String TRACK_INDICATOR    = "Track Indicator\t";
		public static final String TRACK_DATA         = "Track Data\t\t\t";
		public static final String UNUSED             = "Unused\t\t\t\t";
	}

	//---------------------------------------------------------------------------------------------
	public static final class TrackIndicator
	{
		/**
		 * Expected values of the one-character track indicator field.
		 */
		public static final String _1_TRACK_1_DATA = "1";
		public static final String _2_TRACK_2_DATA = "2";
	}
	
	//---------------------------------------------------------------------------------------------
	private static IStreamFormatter stream;
	
	static
	{
		StreamFormatterFieldFixed field_identifier = new StreamFormatterFieldFixed 
		(	
			Field.FIELD_IDENTIFIER, 
			FieldFormatter.getEbcdic(), 
			Validator.getAns(), 
			1
		);
		
		StreamFormatterFieldFixed merchant_location = new StreamFormatterFieldFixed 
		(	
			Field.MERCHANT_LOCATION, 
			FieldFormatter.getEbcdic(), 
			Validator.getAns(), 
			20
		); 
		
		StreamFormatterFieldFixed track_indicator = new StreamFormatterFieldFixed 
		(	
			Field.TRACK_INDICATOR, 
			FieldFormatter.getEbcdic(), 
			Validator.getNs(), 
			1
		); 
	
	    // Unlike the fixed fields, track data carries its own length prefix, built by
	    // LengthFormatter, so its width varies from one message to the next.
	    StreamFormatterFieldVar track_data = new StreamFormatterFieldVar 
	    (	
	    	Field.TRACK_DATA, 
	    	Validator.getAns(), 
	    	LengthFormatter.getVarEbcdic (2, 76), 
	    	false 
	    );
	    
	    StreamFormatterFieldVar unused = new StreamFormatterFieldVar 
	    (	
	    	Field.UNUSED, 
	    	Validator.getNone(), 
	    	231, 
	    	false 
	    );
		
		// Add order is wire order: parsing reads the identifier (1), merchant location (20) and
		// track indicator (1), 22 characters in all, before it reaches the variable track data.
		StreamFormatterContainer all_fields = new StreamFormatterContainer();
		all_fields.add (field_identifier);
		all_fields.add (merchant_location);
		all_fields.add (track_indicator);
		all_fields.add (track_data);
		all_fields.add (unused);
		
		stream = all_fields;
	}
	
	private static final int MAX_SIZE = 255;
	
	//---------------------------------------------------------------------------------------------
	public SupportingInformationFraudAlert() 
	{
		// Every instance shares the static container, and the 255 limit caps the whole message
		// rather than any single field.
		super (MAX_SIZE, stream);
	}

	public static void main (String args[])
	{
		//create new message
		SupportingInformationFraudAlert supp_info_fraud_alert = new SupportingInformationFraudAlert();
		// The catch blocks run from specific to general, so Exception must stay last. Each handler
		// prints which kind of failure the sample parse raised.
		try
		{
			// parse a sample fraud alert value
			supp_info_fraud_alert.fromMsg ("CSouthAfrica         2375416389123456786D12021010000081315000");
		} 
		catch (XStreamLogicFailure e)
		{
			System.out.println ("XStreamLogicFailure ");
			System.out.println (e);					
		}
		catch (XStreamUnableToExtract e)
		{
			System.out.println ("XStreamUnableToExtract");
			System.out.println (e);					
		}
		catch (Exception e)
		{
			System.out.println ("Exception");
			System.out.println (e);					
		}		
	}
}
