/*
 * Describes one fixed-width record of a BIN range table as a StreamMessage and lets the SDK build
 * or parse it. A private static factory builds the ordered list of fixed-width field formatters,
 * each named by a constant from Fields. Both constructors pass a record size and that list to the
 * superclass. The string constructor sizes the layout from the input's length and then calls
 * fromMsg, so the layout already matches the record before parsing starts. The base layout is 70
 * characters wide, and any size above 70 adds three more one-character fields, for 73 in all.
 */
package belvidor.realtime.irp.bin;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * A record is read from or written to a single string, and the field definitions are rebuilt for
 * each instance rather than shared.
 */
public class VisaBinLoadARDEFFileData extends StreamMessage {

	/**
	 * Equals the summed widths of the 31 base fields
	 * (9+3+9+3+6+1+2+1+1+6+1+1+2+1+1+1+2+1+1+1+1+1+1+1+1+2+1+1+1+6+1 = 70). Changing a width below
	 * without updating this value puts the default size out of step with the layout.
	 */
	private static final int MAX_SIZE = 70;

	/**
	 * Builds an empty record of the base size. Because 70 is not greater than 70, the three
	 * trailing fields are not part of this layout.
	 */
	public VisaBinLoadARDEFFileData(){
		super(MAX_SIZE, getStreamFormatterContainer(MAX_SIZE));
	}

	/**
	 * Parses an existing record whose length picks the layout. For example, a 70-character string
	 * gets the 31 base fields, while a 73-character string also gets settlement match, travel
	 * account data and account restricted use. A null string throws on rec.length() before the
	 * superclass is reached.
	 */
	public VisaBinLoadARDEFFileData( String rec ) throws XStreamBase
	{
		// The length is read twice, once for the buffer size and once for the layout, so both
		// always agree for the given string.
		super( rec.length(), getStreamFormatterContainer( rec.length() ) );
		// Runs only after super() has installed the container, because parsing needs the field
		// layout to already be in place.
		super.fromMsg( rec );
	}


	/**
	 * The same strings are passed as the formatter names below, so each constant is the handle
	 * that ties a name to its slice of the record.
	 */
	public static class Fields {
		public static final String HIGH_KEY_FOR_RANGE = "High key for range";
		public static final String RESERVED_1 = "reserved 1";
		public static final String LOW_KEY_FOR_RANGE = "Low key for range";
		public static final String RESERVED_2 = "reserved 2";
		public static final String ISSUER_BIN = "Issuer bin";
		public static final String CHECK_DIGIT_ALGORITHM = "check digit algorithm";
		public static final String ACCOUNT_NUMBER_LENGTH = "account number length";
		public static final String TOKEN_INDICATOR = "token indicator";
		public static final String RESERVED_3 = "reserved 3";
		public static final String PROCESSOR_BIN = "processor bin";
		public static final String DOMAIN = "domain";
		public static final String REGION = "region";
		public static final String COUNTRY = "country";
		public static final String LARGE_TICKET = "large ticket";
		public static final String TECHNOLOGY_INDICATOR = "technology indicator";
		public static final String ARDEF_REGION = "ardef region";
		public static final String ARDEF_COUNTRY = "ardef country";
		public static final String COMMERCIAL_CARD_LEVEL_2_DATA_INDICATOR = "Commercial card level 2 data indicator";
		public static final String COMMERCIAL_CARD_LEVEL_3_ENHANCED_DATA_INDICATOR = "Commercial card level 3 enhanced data indicator";
		public static final String COMMERCIAL_CARD_POS_PROMPTING_INDICATOR = "Commercial card pos prompting indicator";
		public static final String VAT_EVIDENCE = "Vat evidence";
		public static final String ORIGINAL_CREDIT = "Original credit";
		public static final String ACCOUNT_LEVEL_PROCESSING_INDICATOR = "Account level processing indicator";
		public static final String ORIGINAL_CREDIT_MONEY_TRANSFER = "Original credit money transfer";
		public static final String ORIGINAL_CREDIT_ONLINE_GAMBLING = "Original credit online gambling";
		public static final String PRODUCT_ID = "product id";
		public static final String COMBO_CARD = "Combo card";
		public static final String FAST_FUNDS = "Fast funds";
		public static final String TRAVEL_INDICATOR = "Travel indicator";
		public static final String R1R2R3 = "r1r2r3";
		public static final String ACCOUNT_FUNDING_SOURCE = "Account funding source";
		public static final String SETTLEMENT_MATCH = "Settlement match";
		public static final String TRAVEL_ACCOUNT_DATA = "Travel account data";
		public static final String ACCOUNT_RESTRICTED_USE = "Account restricted use";
	}



	/**
	 * stream_length only decides whether the trailing fields are added. It does not change any
	 * field width.
	 */
	private static StreamFormatterContainer getStreamFormatterContainer( int stream_length )
	{
		// Each formatter is given a name, a validator for the allowed characters and a width. This
		// field takes the first 9 characters.
		IStreamFormatter high_key_for_range = new StreamFormatterFieldFixed(Fields.HIGH_KEY_FOR_RANGE, Validator.getN(), 9);
		// The reserved fields use Validator.getNone(), unlike the data fields around them.
		IStreamFormatter reserved_1 = new StreamFormatterFieldFixed(Fields.RESERVED_1, Validator.getNone(), 3);
		IStreamFormatter low_key_for_range = new StreamFormatterFieldFixed(Fields.LOW_KEY_FOR_RANGE, Validator.getN(), 9);
		IStreamFormatter reserved_2 = new StreamFormatterFieldFixed(Fields.RESERVED_2, Validator.getNone(), 3);
		IStreamFormatter issuer_bin = new StreamFormatterFieldFixed(Fields.ISSUER_BIN, Validator.getN(), 6);
		IStreamFormatter check_digit_algorithm = new StreamFormatterFieldFixed(Fields.CHECK_DIGIT_ALGORITHM, Validator.getN(), 1);
		IStreamFormatter account_number_length = new StreamFormatterFieldFixed(Fields.ACCOUNT_NUMBER_LENGTH, Validator.getAnp(), 2);
		IStreamFormatter token_indicator = new StreamFormatterFieldFixed(Fields.TOKEN_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter reserved_3 = new StreamFormatterFieldFixed(Fields.RESERVED_3, Validator.getNone(), 1);
		IStreamFormatter processor_bin = new StreamFormatterFieldFixed(Fields.PROCESSOR_BIN, Validator.getN(), 6);
		IStreamFormatter domain = new StreamFormatterFieldFixed(Fields.DOMAIN, Validator.getA(), 1);
		IStreamFormatter region = new StreamFormatterFieldFixed(Fields.REGION, Validator.getN(), 1);
		IStreamFormatter country = new StreamFormatterFieldFixed(Fields.COUNTRY, Validator.getAn(), 2);
		IStreamFormatter large_ticket = new StreamFormatterFieldFixed(Fields.LARGE_TICKET, Validator.getAnp(), 1);
		IStreamFormatter technology_indicator = new StreamFormatterFieldFixed(Fields.TECHNOLOGY_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter ardef_region = new StreamFormatterFieldFixed(Fields.ARDEF_REGION, Validator.getN(), 1);
		IStreamFormatter ardef_country = new StreamFormatterFieldFixed(Fields.ARDEF_COUNTRY, Validator.getAn(), 2);
		IStreamFormatter cmm_card_lvl_2_data_ind = new StreamFormatterFieldFixed(Fields.COMMERCIAL_CARD_LEVEL_2_DATA_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter cmm_card_lvl_3_enh_data_ind = new StreamFormatterFieldFixed(Fields.COMMERCIAL_CARD_LEVEL_3_ENHANCED_DATA_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter cmm_card_pos_pro_ind = new StreamFormatterFieldFixed(Fields.COMMERCIAL_CARD_POS_PROMPTING_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter vat_evidence = new StreamFormatterFieldFixed(Fields.VAT_EVIDENCE, Validator.getAnp(), 1);
		IStreamFormatter original_credit = new StreamFormatterFieldFixed(Fields.ORIGINAL_CREDIT, Validator.getAnp(), 1);
		IStreamFormatter account_level_processing_indicator = new StreamFormatterFieldFixed(Fields.ACCOUNT_LEVEL_PROCESSING_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter origingal_credit_money_transfer = new StreamFormatterFieldFixed(Fields.ORIGINAL_CREDIT_MONEY_TRANSFER, Validator.getAnp(), 1);
		IStreamFormatter original_credit_online_gambling = new StreamFormatterFieldFixed(Fields.ORIGINAL_CREDIT_ONLINE_GAMBLING, Validator.getAnp(), 1);
		IStreamFormatter product_id = new StreamFormatterFieldFixed(Fields.PRODUCT_ID, Validator.getAnp(), 2);
		IStreamFormatter combo_card = new StreamFormatterFieldFixed(Fields.COMBO_CARD, Validator.getAnp(), 1);
		IStreamFormatter fast_funds = new StreamFormatterFieldFixed(Fields.FAST_FUNDS, Validator.getAnp(), 1);
		IStreamFormatter travel_indicator = new StreamFormatterFieldFixed(Fields.TRAVEL_INDICATOR, Validator.getAnp(), 1);
		IStreamFormatter r1r2r3 = new StreamFormatterFieldFixed(Fields.R1R2R3, Validator.getAnp(), 6);
		IStreamFormatter account_funding_source = new StreamFormatterFieldFixed(Fields.ACCOUNT_FUNDING_SOURCE, Validator.getA(), 1);
		IStreamFormatter settlement_match = new StreamFormatterFieldFixed(Fields.SETTLEMENT_MATCH, Validator.getAnp(), 1);
		IStreamFormatter travel_account_data = new StreamFormatterFieldFixed(Fields.TRAVEL_ACCOUNT_DATA, Validator.getAnp(), 1);
		IStreamFormatter account_restricted_use = new StreamFormatterFieldFixed(Fields.ACCOUNT_RESTRICTED_USE, Validator.getAnp(), 1);


		// The order of the add calls, not the order of declaration, fixes where each field sits.
		// For example, issuer bin follows 24 characters of key ranges and reserved space, so it
		// covers characters 24 to 29 counting from zero.
		StreamFormatterContainer container = new StreamFormatterContainer();
		container.add(high_key_for_range);
		container.add(reserved_1);
		container.add(low_key_for_range);
		container.add(reserved_2);
		container.add(issuer_bin);
		container.add(check_digit_algorithm);
		container.add(account_number_length);
		container.add(token_indicator);
		container.add(reserved_3);
		container.add(processor_bin);
		container.add(domain);
		container.add(region);
		container.add(country);
		container.add(large_ticket);
		container.add(technology_indicator);
		container.add(ardef_region);
		container.add(ardef_country);
		container.add(cmm_card_lvl_2_data_ind);
		container.add(cmm_card_lvl_3_enh_data_ind);
		container.add(cmm_card_pos_pro_ind);
		container.add(vat_evidence);
		container.add(original_credit);
		container.add(account_level_processing_indicator);
		container.add(origingal_credit_money_transfer);
		container.add(original_credit_online_gambling);
		container.add(product_id);
		container.add(combo_card);
		container.add(fast_funds);
		container.add(travel_indicator);
		container.add(r1r2r3);
		// Account funding source ends exactly at character 70, the end of the base layout.
		container.add(account_funding_source);

		// Records longer than the base layout carry the trailing optional fields
		if(stream_length > 70) {
			// These three fields add 3 characters, making a full extended record 73 characters
			// long. They are appended after every base field, so the base offsets are the same in
			// both layouts.
			container.add(settlement_match);
			container.add(travel_account_data);
			container.add(account_restricted_use);
		}

		// A new container is returned on every call, so no instance shares formatter objects with
		// another.
		return container;
	}

}
