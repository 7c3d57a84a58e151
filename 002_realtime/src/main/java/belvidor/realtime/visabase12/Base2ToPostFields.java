/*
 * Maps the records of an incoming clearing file (TCR0, TCR1, TCR3, TCR4, TCR5, TCR7 and TCR9, plus
 * the TC48, TC50, TC52 and fee layouts) onto Iso8583Post fields, structured-data entries and
 * BaseII, AdjustmentComponent, RetentionData and MoneySendData objects. Most public construct
 * methods read one record field, sometimes transform it, write it into the object passed in and
 * return that object, so a caller can chain them. Several of them read message fields that an
 * earlier call must already have set, such as fields 2, 4, 32 and 49, the processing code, the POS
 * data code or private field 2. Earlier stored data is found through PersistentTimedHashtable
 * entries keyed by PAN, amount and other values, tried for each configured station id, and each
 * entry found is removed as it is read. PANs are cut to a length found through a BIN prefix table
 * and accepted only after a Luhn check, while behaviour switches come from system properties that
 * are read lazily and then cached.
 */
package belvidor.realtime.visabase12;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;

import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.irp.util.CurrencyHelper;
import belvidor.realtime.irp.util.CurrencyInfo;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.moneysenddata.MoneySendData;
import belvidor.realtime.irp.xml.moneysenddata.MoneyTransferSenderData;
import belvidor.realtime.irp.xml.moneysenddata.TranSpecificData;
import belvidor.realtime.irp.xml.veas.VEAS;
import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorNameLocation;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.SignedAmount;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.PersistentTimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIad;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIssuerScriptResults;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidPan;
import belvidor.realtime.visabase12.eventrecorder.events.SwitchKeyLookupFailed;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.DisputeDetail;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class Base2ToPostFields {
    private static Hashtable issuer_bin_set = new Hashtable();
    // Private Constants
    private final static String SPACE = " ";
    /**
     * Account selection values accepted from TCR1. Any other value, including a single space, is
     * replaced by "0" before the two-character account type is built, for example "2" gives "20"
     * and "7" gives "00".
     */
    private final static String _1_SAVING_ACCOUNT = "1";
    private final static String _2_CHECKING_ACCOUNT = "2";
    private final static String _3_CREDIT_CARD_ACCOUNT = "3";
    /**
     * Holds the station ids from the system property, with each id as both key and value so that
     * duplicates collapse. getStationIds turns an empty table into null, which makes every lookup
     * loop skip the extra station ids.
     */
    protected Hashtable ht_station_id =  new Hashtable();
    protected InterchangeContext interchange_context = null;
    protected String interchange_name =null;
    /**
     * Per-instance match table, read and rewritten only by the legacy removal path. When it is
     * null, legacy lookups quietly return null and record no event.
     */
    protected PersistentTimedHashtable switch_match = null;
    protected String switch_match_name = null;
    /**
     * Static field, so the table passed to the most recent constructor call is the one that the
     * non-legacy lookups of every instance read and consume.
     */
    protected static PersistentTimedHashtable switch_match_shared = null;
    protected String switch_match_shared_name =null;
    /**
     * Station id of this instance, passed as is to the non-legacy key builders. The configured ids
     * from the property are instead resized and converted from hex to binary before use.
     */
    protected String station_id = null;
    /**
     * These three flags are null until their getters first read the matching system property.
     * After that the value is fixed for the life of the instance, so later changes to the property
     * have no effect.
     */
    private Boolean do_iad_validation;
    private Boolean do_issuer_script_results_validation;
    private Boolean use_timestamp_draft_data_switch_key;
    /**
     * Created lazily on the first BIN lookup that needs encryption, then reused by all instances
     * because the field is static.
     */
    private static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null; //used to connect to the security manager

    /**
     * Stores the interchange context and the two match tables, then loads the configured station
     * ids. The shared table goes into a static field, so building a second instance also changes
     * the table that existing instances consume from.
     */
    public Base2ToPostFields(
            InterchangeContext interchange_context,
            String interchange_name,
            PersistentTimedHashtable switch_match,
            String switch_match_name,
            PersistentTimedHashtable switch_match_shared,
            String switch_match_shared_name,
            String station_id) {
        this.interchange_context = interchange_context;
        this.switch_match = switch_match;
        this.switch_match_name = switch_match_name;
        this.interchange_name = interchange_name;
        Base2ToPostFields.switch_match_shared = switch_match_shared;
        this.switch_match_shared_name = switch_match_shared_name;
        this.station_id = station_id;
        populateStationIdHash();
    }


    /**
     * Maps the transaction code to the two-digit transaction type and uses "00" for both account
     * parts. For example "25" gives "22", so the processing code is "220000". Integer.parseInt
     * means that a non-numeric code throws NumberFormatException before anything is written.
     */
    public Iso8583Post constructProcessingCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        int tran_code_int = Integer.parseInt(constructTranCodeFromTcr0(tcr0));
        String tran_type = null;

        switch (tran_code_int)
        {
        // Codes n and n+10 share a type: 5/15 give "00", 6/16 give "20" and 7/17 give "01". Then
        // 25/27/35/37 give "22" and 26/36 give "02". Any other code leaves tran_type null, and
        // that null is handed to ProcessingCode.
        case 5:
        case 15:
            tran_type = "00";
            break;
        case 6:
        case 16:
            tran_type = "20";
            break;
        case 7:
        case 17:
            tran_type = "01";
            break;
        case 25:
        case 27:
        case 35:
        case 37:
            tran_type = "22";
            break;
        case 26:
        case 36:
            tran_type = "02";
            break;
        } // switch

        ProcessingCode processing_code = new ProcessingCode(tran_type,
                /* 003 from */ "00",
                /* 003 to */ "00");
        msg.putProcessingCode(processing_code);

        return msg;
    }

    public Iso8583Post constructPanFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws Exception
    {
        // getPanFromString cuts the padded account number to the length found for its BIN and
        // checks the Luhn digit. When either step fails it records an InvalidPan event and returns
        // null, and that null is what is stored in field 2.
        msg.putField(2, getPanFromString(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));
        return msg;
    }

    public Iso8583Post constructMessageTypeFromTcr0(Iso8583Post msg, boolean reversal)
            throws XFieldUnableToConstruct
            , XBelvidor
            , SQLException
    {
        int msg_type;
        // A reversal gets message type 0x422 and anything else gets 0x220. The throws clause names
        // SQLException, but nothing here reaches a database.
        if (reversal) {
            msg_type = 0x422;
        } else {
            msg_type = 0x220;
        }

        msg.putMsgType(msg_type);
        return msg;
    }

    public Iso8583Post constructAcquiringInstIDFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        msg.putField(32, tcr0.getField(Tcr0.Field.BIN));
        return msg;
    }

    public Iso8583Post constructSettlementDateFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Copies DATE into field 15 as it stands. constructDateSettleFromTcr0 writes the same
        // field after converting DATE from YDDD to MMdd, so a caller should use only one of the
        // two.
        msg.putField(15, tcr0.getField(Tcr0.Field.DATE));
        return msg;
    }

    public Iso8583Post constructDateLocalFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // getNonZeroDateInMMdd replaces a null or all-zero purchase date with today's MMdd, so
        // field 13 always gets a value.
        msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));
        return msg;
    }

    public Iso8583Post constructSettlementAmountFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // getCurrencyCode resolves the destination currency through CurrencyHelper. When it finds
        // one, the amount, which carries two implied decimals, is rescaled to that currency's
        // decimal count. Otherwise the raw amount is copied into field 5.
        String currency_code = getCurrencyCode(
                tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
        if (currency_code != null)
        {
            String amount_transaction = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
            msg.putField(5, adjustToTargetCurrency(amount_transaction, currency_code));
        }
        else
        {
            msg.putField(5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
        }

        return msg;
    }


    /**
     * For Fees
     * @param msg
     * @param tcr0
     * @return
     * @throws belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct
     * @throws belvidor.realtime.sdk.util.XBelvidor
     */
    public Iso8583Post constructSettlementAmountFromTcr0(
            Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Same steps as the Tcr0 overload, but for a fee record. The destination fields are still
        // addressed through Tcr0.Field constants.
        String currency_code = getCurrencyCode(
                tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
        if (currency_code != null)
        {
            String amount_transaction = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
            msg.putField(5, adjustToTargetCurrency(amount_transaction, currency_code));
        }
        else
        {
            msg.putField(5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
        }

        return msg;
    }


    public Iso8583Post constructSettlementAmountFromTcr0(Iso8583Post msg, Tcr0 tcr0, String currency_code )
            throws XFieldUnableToConstruct, XBelvidor {

        String destination_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
        // Writes the destination amount to field 5 as is, without any decimal rescaling, and only
        // when isNumeric accepts it. Otherwise field 5 keeps whatever it held before.
        if (VisaBase2PostIncoming.isNumeric(destination_amount) && destination_amount != null) {
            msg.putField(5, destination_amount);
        }
        return msg;
    }

    public Iso8583Post constructCurrencyCodeSettleFromTcr0(Iso8583Post msg, Tcr0 tcr0, String currency_code )
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 50 is set only when the passed currency code passes isNumeric. Otherwise the field
        // is left as it was.
        if (VisaBase2PostIncoming.isNumeric(currency_code) && currency_code !=null) {
            msg.putField(50, currency_code);
        }
        return msg;
    }


    public Iso8583Post constructCurrencyCodeSettleFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0, String currency_code )
            throws XFieldUnableToConstruct, XBelvidor {

        if (VisaBase2PostIncoming.isNumeric(currency_code) && currency_code !=null) {
            msg.putField(50, currency_code);
        }
        return msg;
    }

    public String constructMerchantCountryCodeFromTcr0(Tcr0 tcr0) 
    throws XFieldUnableToConstruct
    , XBelvidor{
        // Keeps only the first two characters of the merchant country code, so the field must hold
        // at least two characters or substring throws.
        return tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring (0, 2);
    }

    /**
     * Returns null for a null code. Otherwise it looks the code up as an alpha-2 country and
     * returns the numeric code padded to three digits, or null when the country is unknown.
     */
    public String constructCountry(String merchant_country_code){
    	String country = null;
        if (merchant_country_code != null)
        {
        	country = getNumericCountryCode(merchant_country_code);
        }
		return country;
    }

    public String constructPostalServiceCodeFromTcr0(Tcr0 tcr0){
    	// The ZIP code is trimmed, then resized to nine characters with '0' fill, so a
    	// five-character code gains four fill characters. A null ZIP throws on trim().
    	String postal_service_code =
                Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
    	return postal_service_code;
    }
    
    public Iso8583Post constructPosGeographicDataFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
    	// Besides the geographic data, this also writes the authorization code into field 38.
    	// Callers that need field 38 therefore depend on this method being called.
    	String merchant_country_code = constructMerchantCountryCodeFromTcr0(tcr0);

        String postal_service_code = constructPostalServiceCodeFromTcr0(tcr0);
        PosGeographicData pos_geographic_data = new PosGeographicData(
                null,
                null,
                /* 043 post_service_code is of AN form */postal_service_code,
                        constructCountry(merchant_country_code));
        msg.putPosGeographicData(pos_geographic_data);
        msg.putField(38, tcr0.getField(Tcr0.Field.AUTH_CODE));
        return msg;
    }

    public Iso8583Post constructAmountTransactionFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Same rescaling pattern as the settlement amount, but on the source amount and source
        // currency, with the result going to field 4. constructPersistentDataFromTcr0 repeats the
        // same steps so that its match keys use the same amount string.
        String currency_code = getCurrencyCode(
                tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
        if (currency_code != null)
        {
            String amount_transaction = tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
            msg.putField(4, adjustToTargetCurrency(amount_transaction, currency_code));
        }
        else
        {
            msg.putField(4, tcr0.getField(Tcr0.Field.SOURCE_AMOUNT));
        }

        return msg;
    }

    public Iso8583Post constructDateConverionFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // CENTRAL_PROC_DATE is read as MMDD and turned into YDDD by getYDDD.
        // constructDateConversionFromTcr0 writes field 16 the other way, from YDDD to MMdd.
        String date = getYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));
        msg.putField(16, date);
        return msg;
    }

    public Iso8583Post constructCurrencyCodeTransactionFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(49, tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
        return msg;
    }

    public Iso8583Post constructMerchantTypeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));
        return msg;
    }



    public Iso8583Post constructTransmissionDateFromTcr0(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Field 7 gets the time at which the message is built, not any date taken from the record.
        DateTime transmission_date = new DateTime(0);
        msg.putField(7, transmission_date.get("MMddHHmmss"));
        return msg;
    }


    public Iso8583Post constructConversionRateSettleFromTcr0(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {    	
        // Fills field 9 with eight zeros. Field 9 is one of the three fields that
        // constructAmountSettlementFeeToTranmgr needs before it computes field 29.
        msg.putField(9, VisaBase2PostIncoming._8_ZEROES);
        return msg;
    }

    public Iso8583Post constructSystemTraceAuditNumberFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The STAN is the film locator resized to six characters with '0' fill, using the same
        // resize as the chargeback and TC52 variants.
        String film_locator = Pack.resize(tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
        msg.putField(11, film_locator);
        return msg;
    }

    public Iso8583Post constructDateSettleFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // DATE is read as a YDDD value, with a one-digit year and a day of the year, and written
        // to field 15 as MMdd.
        msg.putField(15, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.DATE)));
        return msg;
    }

    public Iso8583Post constructDateConversionFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Writes field 16 as MMdd taken from a YDDD central processing date. This is the reverse
        // of constructDateConverionFromTcr0, which writes the same field.
        msg.putField(16, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE)));
        return msg;
    }

    public Iso8583Post constructPOSConditionCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 25 depends on the transaction code. For 5/6/7 it is "00" only when the reason code
        // is "00" and "13" otherwise. For 15/16/17 it is "17", and for 25–27 and 35–37 it is "00".
        // Any other code leaves field 25 unset.
        int tran_code_int = Integer.parseInt(constructTranCodeFromTcr0(tcr0));

        switch (tran_code_int) {
        case 5:
        case 6:
        case 7:
            String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
            // REASON_CODE must not be null here, because equals is called on it.
            if(reason_code.equals("00")){
                msg.putField(25, "00");
            }else{
                msg.putField(25, "13");
            }
            break;
        case 15:
        case 16:
        case 17:
            msg.putField(25, "17");
            break;
        case 25:
        case 26:
        case 27:
        case 35:
        case 36:
        case 37:
            msg.putField(25, "00");
            break;
        } // switch

        return msg;
    }

    public Iso8583Post constructRetrievalRefNrFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The retrieval reference is DATE followed by the film locator without its first three
        // characters. For example, DATE "1234" and film locator "00012345678" give "123412345678".
        msg.putField(37, tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
        return msg;
    }



    /**
     * Searches for stored data using the PAN, the source amount, the MCC, the BIN, the auth code,
     * the purchase date and this station id. Because an MCC is passed, the final key step uses MCC
     * and acquirer, not terminal ids. A match is removed from its table, so a second call for the
     * same record finds nothing.
     */
    public String constructPersistentDataFromTcr0(Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor {
        //Adjust the amount to the correct number of decimals that
        //the amount is quoted in

        String currency_code = getCurrencyCode(
                tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
        String source_amount = null;

        if (currency_code != null)
        {
            String amount_transaction = tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
            source_amount=adjustToTargetCurrency(amount_transaction, currency_code);
        }
        else
        {
            source_amount=tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
        }

        String persisted_data_string =
                retrievePersistentIncomingFileData(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER),
                        source_amount,
                        null,
                        null,
                        tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE),
                        tcr0.getField(Tcr0.Field.BIN),
                        tcr0.getField(Tcr0.Field.AUTH_CODE),
                        tcr0.getField(Tcr0.Field.PURCHASE_DATE),
                        station_id);
        // Falls back to the legacy per-instance table only when the shared table gave no result.
        // The raw string is returned unparsed, unlike the Tcr1 variant.
        if (persisted_data_string == null)
        {
            persisted_data_string =
                    retrievePersistentIncomingFileDataLegacy(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER),
                            source_amount,
                            null,
                            null,
                            tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE),
                            tcr0.getField(Tcr0.Field.BIN),
                            tcr0.getField(Tcr0.Field.AUTH_CODE),
                            tcr0.getField(Tcr0.Field.PURCHASE_DATE));
        }
        return persisted_data_string;
    }



    /**
     * Builds its keys from fields 2, 4 and 32 already on msg, so the PAN, amount and acquirer must
     * be constructed first. MCC, auth id and purchase date are passed as null, which skips the MIN
     * and auth-id tries and forces the terminal-id/acceptor-id key.
     */
    public PersistentIncomingFileData constructPersistentDataFromTcr1(Iso8583Post msg,Tcr1 tcr1)
            throws XFieldUnableToConstruct
            , XBelvidor {
        PersistentIncomingFileData persisted_data = null;
        String persisted_data_string=retrievePersistentIncomingFileData (
                msg.getField(2),
                msg.getField(4),
                tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID),
                tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE),
                null,
                msg.getField(32),
                null,
                null,
                station_id);

        if (persisted_data_string == null)
        {
            persisted_data_string=retrievePersistentIncomingFileDataLegacy (
                    msg.getField(2),
                    msg.getField(4),
                    tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID),
                    tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE),
                    null,
                    msg.getField(32),
                    null,
                    null);
        }

        // A null string means no match was found, and then the method returns null. Otherwise
        // fromMsg parses the string into its fields.
        if (persisted_data_string != null)
        {
            persisted_data = new PersistentIncomingFileData();
            persisted_data.fromMsg(persisted_data_string);
        }

        return persisted_data;



    }

    public Iso8583Post constructPOSDataCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0, String terminal_type)
            throws XFieldUnableToConstruct
            , XBelvidor
            , Exception
    {
        // Combines the entry mode, the cardholder id method and the TCR0 terminal capability with
        // the terminal type the caller supplies. createPosDataCode uses "01" when terminal_type is
        // null.
        String pos_entry_mode_str = constructPOSEntryModeFromTcr0(tcr0);
        String cardholder_id_method = constructCardHolderIdMethodFromTcr0(tcr0);
        String pos_entry_capability = tcr0.getField(Tcr0.Field.POS_TERM_CAPAB);

        PosDataCode pos_data_code =
                createPosDataCode(pos_entry_mode_str
                        , cardholder_id_method
                        , terminal_type
                        , pos_entry_capability);

        msg.putPosDataCode(pos_data_code);

        return msg;
    }

    public String constructPOSEntryModeFromTcr0(Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        return tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
    }

    public String constructTranCodeFromTcr0(Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        return tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
    }

    public String constructCardHolderIdMethodFromTcr0(Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        return tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
    }

    public Iso8583Post constructServiceRestrictionCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0,PersistentIncomingFileData persisted_data)
            throws XFieldUnableToConstruct, XBelvidor {
        // persisted_data must be non-null here, because getField is called on it directly.
        String service_restriction_code = persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE);
        msg.putField(40, service_restriction_code);
        return msg;

    }

    public BaseII constructBaseIIfieldsFromTcr0(BaseII base2, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        String merchant_country_code = constructMerchantCountryCodeFromTcr0(tcr0);
        String country = constructCountry(merchant_country_code);
        String postal_service_code = constructPostalServiceCodeFromTcr0(tcr0);
        // POS geo data is the nine-character postal code followed directly by the numeric country
        // code, both computed the same way as in constructPosGeographicDataFromTcr0.
        base2.setPOSGeoData(postal_service_code+country);
        base2.setReqPaymentService(tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
        base2.setIntFeeInd(tcr0.getField(Tcr0.Field.INTL_FEE_IND));
        base2.setReimbursementAttr(tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));
        base2.setAuthCharIndicator(tcr0.getField(Tcr0.Field.AUTH_CHARACTERISTICS));
        base2.setFloorLimitIndicator(tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));
        base2.setDestinationAmount(tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
        base2.setDestinationCurrency(tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
        base2.setSourceAmount(tcr0.getField(Tcr0.Field.SOURCE_AMOUNT));
        base2.setSourceCurrency(tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
        base2.setMerchantStateCode(tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE));
        base2.setMerchantZipCode(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE));
        base2.setPOSEntryMode(tcr0.getField(Tcr0.Field.POS_ENTRY_MODE));
        return base2;

    }

    public Iso8583Post constructPanEntryModeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // The POS entry mode is turned into a PAN entry mode, and the PIN entry capability is
        // fixed at "0".
        String pos_entry_mode_str = constructPOSEntryModeFromTcr0(tcr0);
        String pan_entry_mode = null;

        // Determine the PAN entry mode from the POS entry mode
        if (pos_entry_mode_str.trim().equals(""))
        {
            pan_entry_mode = "00"; // Unknown
        }
        else if (pos_entry_mode_str.equals("06"))
        {
            pan_entry_mode = "02";
        }
        else if (pos_entry_mode_str.equals("10"))
        {
            pan_entry_mode = "82";
        }
        else
        {
            pan_entry_mode = pos_entry_mode_str;
        }

        PosEntryMode pos_entry_mode = new PosEntryMode(pan_entry_mode, "0");
        msg.putPosEntryMode(pos_entry_mode);

        return msg;
    }

    public Iso8583Post constructCardAcceptorNameLocationFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        String merchant_name = tcr0.getField(Tcr0.Field.MERCHANT_NAME);
        String merchant_city = tcr0.getField(Tcr0.Field.MERCHANT_CITY);
        
        // The state code is cut to two characters and the country comes from
        // constructMerchantCountryCodeFromTcr0, so both fields must hold at least two characters.
        String merchant_state_code = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE)
        .substring(0, 2);
        
        String merchant_country_code = constructMerchantCountryCodeFromTcr0(tcr0);
  
        CardAcceptorNameLocation ca_name_location =
                new CardAcceptorNameLocation(
                        merchant_name, merchant_city, merchant_state_code, merchant_country_code);

        msg.putCardAcceptorNameLocation(ca_name_location);

        return msg;
    }

    public Iso8583Post constructMessageReasonCodeFromTcr0(
            Iso8583Post msg, boolean reversal)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // A reversal gets message reason "1000" in field 56, and anything else gets "4001".
        if (reversal)
        {
            msg.putField(56, "1000");
        }
        else
        {
            msg.putField(56, "4001");
        }

        return msg;
    }

    public Iso8583Post constructSwitchKeyFromTcr0(Iso8583Post msg, Tcr0 tcr0, PersistentIncomingFileData persisted_data,int line_number)
            throws XFieldUnableToConstruct, XBelvidor
    {				
        // The switch key is the transaction code, BIN, DATE and film locator, then a five-digit
        // line number, then a date part. When the timestamp property is set, the date part is the
        // current minute and second, otherwise the central processing date.
        String tran_code = constructTranCodeFromTcr0(tcr0);
        // Only the last five digits of the line number are kept, padded with '0' on the left:
        // 123456 becomes "23456" and 42 becomes "00042".
        String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
        String date = null;
        if(useTimestampDraftDataSwitchKey())
        {
        	date = new DateTime(0).get("mmss");
        }
        else
        {
        	date = tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE);
        }
        msg.putPrivField(2,
                tran_code
                + tcr0.getField(Tcr0.Field.BIN)
                + tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR)
                + str_line_number
                + date);
        // When stored data was found, its switch key goes into private field 11 and its source
        // node, if set, into private field 26. This ties the clearing record to the matched
        // original.
        if (persisted_data != null)
        {
            msg.putPrivField(
                    11,
                    persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));
            
                if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
                {
                    String source_node =
                            persisted_data.getField(
                                    PersistentIncomingFileData.Field.SOURCE_NODE);
                    msg.putPrivField(26, source_node);
                }
        }

        return msg;
    }

    /**
     * Builds the structured data from TCR0.
     * @param msg
     * @param tcr0
     * @return
     */
    public Iso8583Post constructStructuredDataFromTcr0(Iso8583Post msg, Tcr0 tcr0) throws XBelvidor {
        boolean struct_data = false;
        String code = null;
        // Starts from the message's existing structured data when there is one, so entries added
        // by earlier steps are kept.
        StructuredData struct = msg.getStructuredData();
        if(struct == null){
            struct = new StructuredData();
        }

        String tc_str = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);

        // Drops the first character, so "05", "15", "25" and "35" all become "5". A code shorter
        // than one character would throw.
        if(tc_str != null)
            code = tc_str.substring(1);//exclude 1st char e.g 25 -->5

        //populate if the transaction code ends in 5 or 6 and the TCR0 pos term cap is set to 3
        if(code != null && ("5".equals(code) || "6".equals(code))){
            String pos_term_capab = tcr0.getField(Tcr0.Field.POS_TERM_CAPAB);
            // QR_Identifier is stored only for capability "3". Any other non-blank capability adds
            // nothing.
            if(pos_term_capab != null && pos_term_capab.trim().length() != 0){
                if("3".equals(pos_term_capab)){
                    struct.put("QR_Identifier", pos_term_capab);
                    struct_data = true;
                }
            }
        }

        String auth_char_indicator = tcr0.getField(Tcr0.Field.AUTH_CHARACTERISTICS);
        // The authorization characteristics are stored whenever they are non-null, even when
        // blank.
        if(auth_char_indicator != null){
            struct.put("AUTH_CHAR_INDICATOR",auth_char_indicator);
            struct_data = true;
        }

        // The message is written back only when something was added, so a message with no
        // structured data does not gain an empty one.
        if(struct_data){
            msg.putStructuredData(struct);
        }
        return msg;
    }

    public AdjustmentComponent constructAdjCompStructureFromTcr0(AdjustmentComponent adj_component, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // The acquirer reference number is format code + BIN + DATE + film locator + check digit,
        // joined without separators. constructChargeBackAdjustCompStructureFromTcr0 builds the
        // same concatenation.
        adj_component.setAcquirerRefNr(tcr0.getField(Tcr0.Field.FORMAT_CODE)
                + tcr0.getField(Tcr0.Field.BIN)
                + tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR)
                + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
        adj_component.setAuthIdRsp(tcr0.getField(Tcr0.Field.AUTH_CODE));
        return adj_component;
    }
    
    public RetentionData constructRetentionDataFromTcr0(RetentionData retention_data, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        // Copies nine TCR0 values into the retention record one to one. putField declares
        // SQLException, so the retention store may fail here.
        retention_data.putField(RetentionData.Field.FLOOR_LIMIT_IND, tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));
        retention_data.putField(RetentionData.Field.CRB_EXCEPTION, tcr0.getField(Tcr0.Field.CRB_EXCEPTION));
        retention_data.putField(RetentionData.Field.PCAS_IND, tcr0.getField(Tcr0.Field.PCAS_IND));
        retention_data.putField(RetentionData.Field.ACQUIRER_BUSS_ID, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
        retention_data.putField(RetentionData.Field.REQ_PAYMENT_SERVICE, tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
        retention_data.putField(RetentionData.Field.USAGE_CODE, tcr0.getField(Tcr0.Field.USAGE_CODE));
        retention_data.putField(RetentionData.Field.AUTH_CHARACTERISTICS, tcr0.getField(Tcr0.Field.AUTH_CHARACTERISTICS));
        retention_data.putField(RetentionData.Field.INTL_FEE_IND, tcr0.getField(Tcr0.Field.INTL_FEE_IND));
        retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));
        return retention_data;
    }

    public BaseII constructBaseIIfieldsFromTcr3(
            BaseII base2, Tcr3 tcr3)
            throws XFieldUnableToConstruct, XBelvidor {

        // TCR3 fields are looked up by descriptive string names rather than Field constants. These
        // names must match those defined by Tcr3, or getField returns whatever Tcr3 gives for an
        // unknown name.
        base2.setBusinessFormatCode(tcr3.getField("business format code"));
        base2.setBusinessAppIid(tcr3.getField("business app id"));
        base2.setSourceOfFunds(tcr3.getField("source of funds"));
        base2.setPaymentReversalReasonCode(tcr3.getField("payment reversal reason code"));
        base2.setSenderReferenceNumber(tcr3.getField("sender reference number"));
        base2.setSenderAccountNumber(tcr3.getField("sender account number"));
        base2.setSenderName(tcr3.getField("sender name"));
        base2.setSenderAddress(tcr3.getField("sender address"));
        base2.setSenderCity(tcr3.getField("sender city"));
        base2.setSenderState(tcr3.getField("sender state"));
        base2.setSenderCountry(tcr3.getField("sender country"));
        String fastFundsInd = tcr3.getField("fast funds indicator");
        // Only "Y" in either case sets the indicator to "Y", and every other value gives "N". A
        // null value throws on toUpperCase.
        if(fastFundsInd.toUpperCase().equals("Y")){
            base2.setFastFundsIndicator("Y");
        }else{
            base2.setFastFundsIndicator("N");
        }
			
        return base2;

    }


    /**
     * Returns null when no sender or transaction field is present, so callers can leave the
     * money-send data out of the message. Otherwise the passed object gets the filled
     * TranSpecificData and is returned.
     */
    public MoneySendData constructMoneySendDataFromTcr3(MoneySendData money_send_data, Tcr3 tcr3){

        TranSpecificData tsd = new TranSpecificData();
        MoneyTransferSenderData mtsd = new MoneyTransferSenderData();

        boolean create_xml = false;

        if(tcr3.getField("business app id") != null){
            tsd.setBussAppId(tcr3.getField("business app id"));
            create_xml = true;
        }
        // A blank service processing type is not stored, but it still marks the XML as needed.
        if(tcr3.getField("service processing type") != null){
            if(!tcr3.getField("service processing type").trim().isEmpty())
                tsd.setServiceProcessingType(tcr3.getField("service processing type"));
            create_xml = true;
        }

        if(tcr3.getField("source of funds") != null){
            String source_of_funds = tcr3.getField("source of funds");
            // Source of funds "1" maps to "06" and "2" to "08". Any other non-null value, blank
            // included, maps to "01".
            if("1".equals(source_of_funds))
                mtsd.setMappedFundSource("06");
            else if("2".equals(source_of_funds))
                mtsd.setMappedFundSource("08");
            else
                mtsd.setMappedFundSource("01");
            create_xml = true;
        }

        if(tcr3.getField("sender reference number") != null){
            mtsd.setRefNr(tcr3.getField("sender reference number"));
            create_xml = true;
        }
        if(tcr3.getField("sender account number") != null){
            mtsd.setAccountNumber(tcr3.getField("sender account number"));
            create_xml = true;
        }

        if(tcr3.getField("sender name") != null){
            mtsd.setName(tcr3.getField("sender name"));
            create_xml = true;
        }

        if(tcr3.getField("sender address") != null){
            mtsd.setAddress(tcr3.getField("sender address"));
            create_xml = true;
        }

        if(tcr3.getField("sender city") != null){
            mtsd.setCity(tcr3.getField("sender city"));
            create_xml = true;
        }

        if(tcr3.getField("sender state") != null){
            mtsd.setState(tcr3.getField("sender state"));
            create_xml = true;
        }

        if(tcr3.getField("sender country") != null){

            // Tries the sender country as an alpha-3 code and then as a numeric code, and stores
            // the numeric form. An unrecognised country is left out and does not by itself cause
            // the XML to be created.
            CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha3(tcr3.getField("sender country"));
            if(country_info == null)
                country_info = CountryHelper.getCountryInfoByCodeNumeric(tcr3.getField("sender country"));

            if(country_info != null){
                mtsd.setCountry(country_info.getCodeNumeric());
                create_xml = true;
            }
        }

        if (create_xml) {
            tsd.setMoneyTransferSenderData(mtsd);
            money_send_data.setTranSpecificData(tsd);
            return money_send_data;
        }

        return null;

    }


    public RetentionData constructRetentionDataFromTcr5(RetentionData retention_data, Tcr5 tcr5)
            throws XFieldUnableToConstruct, XBelvidor, SQLException {
        // Copies the transaction id and multiple-clearing sequence into the retention record.
        retention_data.putField(RetentionData.Field.TRANSACTION_ID, tcr5.getField(Tcr5.Field.TRANSACTION_ID));
        retention_data.putField(RetentionData.Field.MULTIPLE_CLEARING_SEQ, tcr5.getField(Tcr5.Field.MULTIPLE_CLEARING_SEQ));
        return retention_data;
    }

    public BaseII constructBaseIIfieldsFromTcr4(BaseII base2, Tcr4 tcr4) throws XFieldUnableToConstruct, XBelvidor {
        base2.setAgentUniqueId(tcr4.getField(Tcr4.Field.AGENT_UNIQUE_ID));
        return base2;
    }

    public AdjustmentComponent constructAdjustmentComponentFieldsFromTcr4(AdjustmentComponent adj_component,Tcr4DisputeDetail tcr4dispute) 
            throws XFieldUnableToConstruct , XBelvidor  {
        // Collects all six dispute fields first. The DisputeDetail is attached only when at least
        // one of them is non-null.
        String dispute_condition = tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_CONDITION);
        String vrol_fin_id = tcr4dispute.getField(Tcr4DisputeDetail.Field.FINANCIAL_ID);
        String vrol_case_no = tcr4dispute.getField(Tcr4DisputeDetail.Field.CASE_NUMBER);
        String vrol_bundle_case_no = tcr4dispute.getField(Tcr4DisputeDetail.Field.BUNDLE_CASE_NUMBER);
        String vrol_client_case_no = tcr4dispute.getField(Tcr4DisputeDetail.Field.CLIENT_CASE_NUMBER);
        String dispute_status = tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_STATUS);

        boolean is_dispute_detail_set = false;
        DisputeDetail dispute_detail = new DisputeDetail();

        if (dispute_condition != null) {
            dispute_detail.setDisputeCondition(dispute_condition);
            is_dispute_detail_set = true;
        }

        if (vrol_fin_id != null) {
            dispute_detail.setVROLFinID(vrol_fin_id);
            is_dispute_detail_set = true;
        }

        if (vrol_case_no != null) {
            dispute_detail.setVROLCaseNo(vrol_case_no);
            is_dispute_detail_set = true;
        }

        if (vrol_bundle_case_no != null) {
            dispute_detail.setVROLBundleCaseNo(vrol_bundle_case_no);
            is_dispute_detail_set = true;
        }

        if (vrol_client_case_no != null) {
            dispute_detail.setClientCaseNo(vrol_client_case_no);
            is_dispute_detail_set = true;
        }
        
        if (dispute_status != null) {
            dispute_detail.setDisputeStatus(dispute_status);
            is_dispute_detail_set = true;
        }
 
        // When every field is null, the adjustment component keeps any dispute detail it already
        // had.
        if (is_dispute_detail_set) {
            adj_component.setDisputeDetail(dispute_detail);
        }

        return adj_component;
    }

    public BaseII constructBaseIIfieldsFromTcr5(BaseII base2, Tcr5 tcr5)
            throws XFieldUnableToConstruct, XBelvidor {

        // Copies eight TCR5 values into BaseII without any conversion.
        base2.setTranId(tcr5.getField(Tcr5.Field.TRANSACTION_ID));
        base2.setMultiClearingSeqNr(tcr5.getField(Tcr5.Field.MULTIPLE_CLEARING_SEQ));
        base2.setMultiClearingSeqCnt(tcr5.getField(Tcr5.Field.MULTIPLE_CLEARING_CNT));
        base2.setAddDataIndicator(tcr5.getField(Tcr5.Field.ADD_DATA_INDICATOR));
        base2.setAuthRspCode(tcr5.getField(Tcr5.Field.AUTH_RESP_CODE));
        base2.setMarketSpecAuth(tcr5.getField(Tcr5.Field.MARKET_AUTH_DATA));
        base2.setAuthorizedAmount(tcr5.getField(Tcr5.Field.AUTHORIZATION_AMOUNT));
        base2.setAuthorizedCurrencyCode(tcr5.getField(Tcr5.Field.AUTH_CURRENCY_CODE));
        return base2;

    }
    
    /**
     * Adds the token data from TCR5 to the structured data.
     * @param msg
     * @param tcr5 
     * @param token_data 
     */
    public void constructTokenDataFromTcr5(Iso8583Post msg, Tcr5 tcr5, TokenData token_data) throws XBelvidor, IOException, XXmlValidationFailed {
    	// VisaBase12.is_europe_product is a static switch, so for that product no TCR5 token data
    	// is written at all.
    	if(VisaBase12.is_europe_product)
    		return;//not applied for the Europe product
        StructuredData structured_data = new StructuredData();
        Boolean write = false ;
        String value = null;
        
        // Reuses the structured data in private field 22 when it is present. Otherwise the fresh
        // empty instance is filled.
        if(msg.isPrivFieldSet(22)){
            structured_data = msg.getStructuredData();
        }
        value = tcr5.getField(Tcr5.Field.TOKEN_PAN);
        // Only the token PAN comes from TCR5. The TokenData object is shared with the TCR1 and
        // TCR4 steps, so the XML written below also holds any values those steps set on it
        // earlier.
        if(value != null){
            token_data.setToken(value);
            write = true ;
        }
        
        if(write){
            AnsOutputStream xml_msg = new AnsOutputStream(255);
            // The whole TokenData object is serialised to XML under the key "TokenData" and marked
            // sensitive, so it is rewritten each time one of the token methods finds a value.
            XmlObjectFactory.toXml(xml_msg, token_data);
            structured_data.put("TokenData", xml_msg.toString());
            structured_data.setSensitive("TokenData",true);
            msg.putStructuredData(structured_data);
        }
    }

    public Iso8583Post constructCardAcceptorIdCodeFromTcr1(Iso8583Post msg, Tcr1 tcr1)
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 42 gets the card acceptor id code as it stands. The same TCR1 value is also part
        // of the lookup key in constructPersistentDataFromTcr1.
        msg.putField(42, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE));
        return msg;
    }

    public Iso8583Post constructServiceRestrictionCodeFromTcr1(Iso8583Post msg,
                                                                Tcr1 tcr1,
                                                                PersistentIncomingFileData persisted_data)
            throws XFieldUnableToConstruct, XBelvidor {
        // Requires non-null persisted_data, the same as the TCR0 variant.
        msg.putField(40,persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE));
        return msg;
    }

    public Iso8583Post constructOriginalKeyFromTcr1(Iso8583Post msg,
                                                    Tcr1 tcr1,
                                                    PersistentIncomingFileData persisted_data)
            throws XFieldUnableToConstruct
            , XBelvidor {

        // Links the clearing message to the stored original through private field 11, and also
        // field 26 when a source node was stored. persisted_data must be non-null.
        msg.putPrivField(
                11,
                persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));
        
        if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
        {
            String source_node =
                    persisted_data.getField(
                            PersistentIncomingFileData.Field.SOURCE_NODE);
            msg.putPrivField(26, source_node);
        }

        return msg;

    }

    public Iso8583Post constructStructuredDataFromTcr1(Iso8583Post msg, Tcr1 tcr1) throws XBelvidor{
        String fee_program_indicator;
        // Builds on the existing structured data when there is any, so entries from
        // constructStructuredDataFromTcr0 are kept.
        StructuredData struct = msg.getStructuredData();
        if(struct == null){
            struct = new StructuredData();
        }

        fee_program_indicator = tcr1.getField(Tcr1.Field.FEE_PROGRAM_INDICATOR);
        boolean struct_data = false;

        // The fee program indicator must be non-null, because trim() is called on it without a
        // check. A blank value is left out.
        if(fee_program_indicator.trim().length()!=0){
            struct.put("FEE_PROGRAM_INDICATOR",fee_program_indicator);
            struct_data = true;
        }

        String pos_env = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
        if(null != pos_env && pos_env.trim().length()!=0  ){
            struct.put("PosEnvironment", pos_env);
            struct_data = true;
        }

        String sp_cond_ind = tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2);
        // Only the special condition values "9" and "7" are stored. Other values add nothing.
        if("9".equals(sp_cond_ind)){
            struct.put("SPECIAL_CONDITION_INDICATOR",sp_cond_ind);
            struct_data = true;
        }
        else if("7".equals(sp_cond_ind)){
            struct.put("SPECIAL_CONDITION_INDICATOR",sp_cond_ind);
            struct_data = true;
        }

        String purchase_id = tcr1.getField(Tcr1.Field.PURCHASE_ID);
        if(null != purchase_id && purchase_id.trim().length()!=0  ){
            struct.put("Purchase_Identifier", purchase_id);
            struct_data = true;
        }
            
        String rate_table_id = tcr1.getField(Tcr1.Field.RATE_TABLE_ID);
        if(null != rate_table_id && rate_table_id.trim().length()!=0  ){
            struct.put("FX_RATE_TABLE_ID", rate_table_id);
            struct_data = true;
        }
            
        String fx_applied_indicator = tcr1.getField(Tcr1.Field.FX_APPLIED_INDICATOR);
        if(null != fx_applied_indicator && fx_applied_indicator.trim().length()!=0  ){
        	// "Y" is stored as "1" and "N" as "0". Any other non-blank value stores nothing but
        	// still sets struct_data, which only writes the existing structure back.
        	if("Y".equals(fx_applied_indicator))
        		struct.put("FX_APPLIED_INDICATOR", "1");
        	else if("N".equals(fx_applied_indicator))
        		struct.put("FX_APPLIED_INDICATOR", "0");
            struct_data = true;
        }

        if(struct_data){
            msg.putStructuredData(struct);
        }

        return msg;
    }


    public Iso8583Post constructPOSDataCodeFromTcr1(Iso8583Post msg,
                                                    Tcr1 tcr1,
                                                    PersistentIncomingFileData persisted_data)
            throws XFieldUnableToConstruct, XBelvidor {

        String terminal_type = null;
        // Changes the PosDataCode already on the message, so constructPOSDataCodeFromTcr0 or an
        // equivalent step must have run first. Otherwise pos_data_code is null.
        PosDataCode pos_data_code = msg.getPosDataCode();
        String cardholder_activated_term = tcr1.getField(Tcr1.Field.CARDHOLDER_ACTIVATED_TERM);
        String pos_environment = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
        if (persisted_data != null) {
            terminal_type =
                    persisted_data.getField(
                            PersistentIncomingFileData.Field.TERMINAL_TYPE);

        }


        // A terminal type from the stored original wins. Without one, cardholder-activated
        // terminal "2" gives "02", "9" gives "27" and any other value gives "01".
        if (terminal_type != null) {
            pos_data_code.putTerminalType(terminal_type);
        } else {
            if (terminal_type == null) {
                if (cardholder_activated_term.equals("2")) {

                    pos_data_code.putTerminalType("02");

                } else if (cardholder_activated_term.equals("9")) {

                    pos_data_code.putTerminalType("27");

                } else {

                    pos_data_code.putTerminalType("01");
                }
            }
        }

        //Set cardholder present to 4 if the POS environment is R
        if("R".equals(pos_environment)){
            pos_data_code.putCardholderPresent("4");
        }

        msg.putPosDataCode(pos_data_code);

        return msg;


    }

    public Iso8583Post constructProcessingCodeFromTcr1(Iso8583Post msg,
                                                       Tcr1 tcr1)
            throws XFieldUnableToConstruct, XBelvidor {

        // Replaces only the from-account part of the processing code already on the message. For
        // example, selection "1" gives "10", and a blank or unknown selection gives "00".
        String atm_account_selection = constructATMAccountSelectionFromTcr1(tcr1);
        if(" ".equals(atm_account_selection) ||
                !(_1_SAVING_ACCOUNT.equals(atm_account_selection)
                        ||_2_CHECKING_ACCOUNT.equals(atm_account_selection)
                        ||_3_CREDIT_CARD_ACCOUNT.equals(atm_account_selection))){
            atm_account_selection = "0";
        }

        ProcessingCode processing_code = msg.getProcessingCode();
        processing_code.putFromAccount(atm_account_selection+"0");
        msg.putProcessingCode(processing_code);

        return msg;
    }

    public Iso8583Post constructExtendedPaymentCodeFromTcr1(Iso8583Post msg, Tcr1 tcr1)
            throws XFieldUnableToConstruct, XBelvidor {

        String installment_pmt_count = tcr1.getField(Tcr1.Field.INSTALLMENT_PMT_COUNT);
        // Field 67 is set only for a two-character numeric count other than "00" or two spaces. A
        // null count throws on equals before the null test is reached.
        if(!installment_pmt_count.equals("  ") && !installment_pmt_count.equals("00")
                && null!=installment_pmt_count && Validator.isValidN(installment_pmt_count)){
            msg.putField(67, installment_pmt_count);
        }
        


        return msg;

    }

    public Iso8583Post constructAdditionalAmountsFromTcr1(Iso8583Post msg,
                                                          Tcr1 tcr1, String cash_back)
            throws XFieldUnableToConstruct, XBelvidor {

        // The account selection is normalised in the same way as in
        // constructProcessingCodeFromTcr1.
        String atm_account_selection = constructATMAccountSelectionFromTcr1(tcr1);
        if(" ".equals(atm_account_selection) ||
                !(_1_SAVING_ACCOUNT.equals(atm_account_selection)
                        ||_2_CHECKING_ACCOUNT.equals(atm_account_selection)
                        ||_3_CREDIT_CARD_ACCOUNT.equals(atm_account_selection))){
            atm_account_selection = "0";
        }

        // Creates one additional amount entry with type "40" and sign "C", using the currency code
        // from field 49, which must already be set. The message ends up with an AdditionalAmounts
        // that holds only this entry.
        AdditionalAmount additional_amount =
                new AdditionalAmount(
                        atm_account_selection+"0",
                        "40",
                        msg.getField(49),
                        "C",
                        cash_back);
        AdditionalAmounts additional_amounts = new AdditionalAmounts();
        additional_amounts.addAdditionalAmount(additional_amount);
        msg.putAdditionalAmounts(additional_amounts);
        return msg;

    }
    public String constructATMAccountSelectionFromTcr1(Tcr1 tcr1){

        return tcr1.getField(Tcr1.Field.ATM_ACCOUNT_SELECTION);
    }


    public Iso8583Post constructCardAcceptorTermIdFromTcr1(Iso8583Post msg, Tcr1 tcr1)
            throws XFieldUnableToConstruct, XBelvidor {

        msg.putField(41, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID));
        return msg;
    }

    public Iso8583Post constructStructuredDataPaymentFacilitatorDataFromTcr1(Iso8583Post msg, Tcr1 tcr1) 
            throws XBelvidor {
        String member_msg_text = tcr1.getField(Tcr1.Field.MEMBER_MSG);
        // The whole member message is always stored. When it is longer than 25 characters,
        // characters 0–10 become the facilitator id and 11–25 the sub-merchant id, with blank
        // parts skipped.
        if(member_msg_text != null){
            StructuredData structured_data;
            if(msg.isPrivFieldSet(22)){
                structured_data = msg.getStructuredData();
            }
            else{
                structured_data = new StructuredData();
            }
            structured_data.put("MEMBER_MESSAGE_TEXT", member_msg_text);
            // The length test guarantees that substring(11, 26) stays in range: 26 characters are
            // needed, and more than 25 means at least 26.
            if(member_msg_text.length()>25){
                String payment_facilitator_id = member_msg_text.substring(0, 11);
                String sub_merchant_id = member_msg_text.substring(11, 26);
                if(!payment_facilitator_id.trim().equals(""))
                    structured_data.put("PAYMENT_FACILITATOR_ID", payment_facilitator_id);
                if(!sub_merchant_id.trim().equals(""))
                    structured_data.put("SUB_MERCHANT_ID", sub_merchant_id);
            }
            msg.putStructuredData(structured_data);
        }
        return msg;

    }
    public Iso8583Post constructStructuredDataDateConvFromTcr1(Iso8583Post msg, Tcr1 tcr1) throws XFieldUnableToConstruct,
            XBelvidor {
    	String conversion_date = tcr1.getField(Tcr1.Field.CONVERSION_DATE);
		// The conversion date is stored only when it is non-blank and numeric. It goes under
		// "016_DATE_CONV" and is merged into any existing structured data.
		if(conversion_date != null &&
				conversion_date.trim().length() != 0 &&
				VisaBase2PostIncoming.isNumeric(conversion_date)){
    		StructuredData structured_data;
    		if(msg.isPrivFieldSet(22)){
    			structured_data = msg.getStructuredData();
    		}
    		else{
    			structured_data = new StructuredData();
    		}
    		structured_data.put("016_DATE_CONV", conversion_date);    		
    		msg.putStructuredData(structured_data);
    	}
    	return msg;
    }

    /**
     * Adds the additional token response information from TCR1 to the structured data.
     * @param msg
     * @param tcr1
     * @return
     * @throws belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct
     * @throws belvidor.realtime.sdk.util.XBelvidor
     */
    public Iso8583Post constructStructuredDataTokenServiceEligibilityFromTcr1(Iso8583Post msg, Tcr1 tcr1) throws XFieldUnableToConstruct,
            XBelvidor {
        String token_response_info = tcr1.getField(Tcr1.Field.ADDITIONAL_TOKEN_RESPONSE_INFO);
        // A blank token response is not stored. When one is present, it is merged into the
        // existing structured data in private field 22 if that field is set.
        if(token_response_info != null && token_response_info.trim().length() != 0 ){
            StructuredData structured_data;
            if(msg.isPrivFieldSet(22)){
                structured_data = msg.getStructuredData();
            }
            else{
                structured_data = new StructuredData();
            }
            structured_data.put("TOKEN_SERVICE_ELIGIBILITY", token_response_info);
            msg.putStructuredData(structured_data);
        }
        return msg;
    }

    public RetentionData constructRetentionDataFromTcr1(RetentionData retention_data, Tcr1 tcr1)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        // Copies eight TCR1 values into the retention record one to one.
        retention_data.putField(RetentionData.Field.MEMBER_MSG, tcr1.getField(Tcr1.Field.MEMBER_MSG));
        retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_1, tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_1));
        retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_2, tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2));
        retention_data.putField(RetentionData.Field.MAIL_TEL_IND, tcr1.getField(Tcr1.Field.MAIL_TEL_IND));
        retention_data.putField(RetentionData.Field.SP_CHARGE_BACK_IND, tcr1.getField(Tcr1.Field.SP_CHARGE_BACK_IND));
        retention_data.putField(RetentionData.Field.AVS_RESP_CODE, tcr1.getField(Tcr1.Field.AVS_RESP_CODE));
        retention_data.putField(RetentionData.Field.PURCHASE_ID_FORMAT, tcr1.getField(Tcr1.Field.PURCHASE_ID_FORMAT));
        retention_data.putField(RetentionData.Field.PURCHASE_ID, tcr1.getField(Tcr1.Field.PURCHASE_ID));
        return retention_data;
    }

    public BaseII constructBaseIIfieldsFromTcr1(
            BaseII base2, Tcr1 tcr1, boolean is_chargeback)
            throws XFieldUnableToConstruct, XBelvidor {

        base2.setAVSRspCode(tcr1.getField(Tcr1.Field.AVS_RESP_CODE));
        base2.setAuthSourceCode(tcr1.getField(Tcr1.Field.AUTH_SOURCE_CODE));
        base2.setMailTelIndicator(tcr1.getField(Tcr1.Field.MAIL_TEL_IND));
        String chargeback_ref_nr = constructChargebackRefNrFromTcr1(tcr1);
        // For the twelve VCR transaction codes the chargeback reference is forced to six spaces.
        // Otherwise it is set only for chargebacks whose reference is non-null and not "0000".
        if(isValidVCRTransaction(tcr1)){
            base2.setChargebackRefNr(VisaBase2PostIncoming._6_SPACES);
        }else{
            if(is_chargeback){
		            if(chargeback_ref_nr != null && (!VisaBase2PostIncoming._4_ZEROES.equals(chargeback_ref_nr)))
		                base2.setChargebackRefNr(chargeback_ref_nr);
            }
        }
        return base2;
    }


    public String constructChargebackRefNrFromTcr1(Tcr1 tcr1){
        // Starts at "000000" so that a record without a chargeback reference still yields a value,
        // not null.
        String chargeback_ref_nr = "000000";
        if(tcr1.isFieldSet(Tcr1.Field.CHARGE_BACK_REF)){
            chargeback_ref_nr = tcr1.getField(Tcr1.Field.CHARGE_BACK_REF);
        }
        return chargeback_ref_nr;
    }


    public static boolean isValidVCRTransaction(Tcr1 tcr1) {

        // Returns true only when the TCR1 transaction code is set and is one of 5, 6, 7, 15, 16,
        // 17, 25, 26, 27, 35, 36 or 37. A set but non-numeric code throws NumberFormatException.
        if (tcr1.isFieldSet(Tcr1.Field.TRANSACTION_CODE)) {
            int tran_code = Integer.parseInt(tcr1.getField(Tcr1.Field.TRANSACTION_CODE));
            if (
                    tran_code == 5 ||
                            tran_code == 6 ||
                            tran_code == 7 ||
                            tran_code == 15 ||
                            tran_code == 16 ||
                            tran_code == 17 ||
                            tran_code == 25 ||
                            tran_code == 26 ||
                            tran_code == 27 ||
                            tran_code == 35 ||
                            tran_code == 36 ||
                            tran_code == 37) {
                return true;
            }
        }

        return false;
    }

    public AdjustmentComponent constructAdjCompStructureFromTcr1(AdjustmentComponent adj_component,
                                                                 Tcr1 tcr1, boolean is_chargeback)
            throws XFieldUnableToConstruct, XBelvidor
    {

        // Only chargebacks copy the message text, documentation indicator and POS environment. A
        // single-space indicator or environment is skipped.
        if(is_chargeback){

            adj_component.setMessageText(tcr1.getField(Tcr1.Field.MEMBER_MSG));

            String doc_ind = tcr1.getField(Tcr1.Field.DOC_IND);
            if(!" ".equals(doc_ind))
                adj_component.setDocumentationIndicator(doc_ind);

            String pos_env = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
            if(!" ".equals(pos_env))
                adj_component.setPosEnvironment(pos_env);
        }

        //set docInd to a space if VCR transaction
        if(isValidVCRTransaction(tcr1)){
            adj_component.setDocumentationIndicator(" ");
        }

        return adj_component;
    }
    
    /**
     * Adds the token data from TCR1 to the structured data.
     * @param msg
     * @param tcr1
     * @param token_data 
     */
    public void constructTokenDataFromTcr1(Iso8583Post msg, Tcr1 tcr1, TokenData token_data) throws XBelvidor, IOException, XXmlValidationFailed {
        // The TCR1 variant adds the business format code and token assurance level to the shared
        // TokenData. Like the TCR5 one, it rewrites the whole "TokenData" entry.
        StructuredData structured_data = new StructuredData();
        Boolean write = false ;
        String value = null;

        if(msg.isPrivFieldSet(22)){
            structured_data = msg.getStructuredData();
        }
        value = tcr1.getField(Tcr1.Field.BUSINESS_FORMAT_CODE);
        if(value != null){
            token_data.setBussinessFormatCode(value);
            write = true ;
        }
        value = tcr1.getField(Tcr1.Field.TOKEN_ASSURANCE_LEVEL);
        if(value != null){
            token_data.setTokenAssuranceLevel(value);
            write = true ;
        }
        
        if(write){
            AnsOutputStream xml_msg = new AnsOutputStream(255);
            XmlObjectFactory.toXml(xml_msg, token_data);
            structured_data.put("TokenData", xml_msg.toString());
            structured_data.setSensitive("TokenData",true);
            msg.putStructuredData(structured_data);
        }
    }

    /**
     * Adds the token data from the TCR4 supplemental financial data to the structured data.
     * @param msg
     * @param tcr4FinData
     * @param token_data
     * @return
     */
    public Iso8583Post constructTokenDataSuppFinFromTcr4(Iso8583Post msg,Tcr4SupplementalFinData tcr4FinData, TokenData token_data) throws XBelvidor, IOException, XXmlValidationFailed {
        // Takes the token requestor id and payment account reference from TCR4 supplemental
        // financial data. When either is present, the shared TokenData is rewritten into private
        // field 22.
        StructuredData structured_data = new StructuredData();
        String tokenRequestorId=null ;
        String paymentAccountRef=null ;
        Boolean write = false ;
        
        if(msg.isPrivFieldSet(22)){
            structured_data = msg.getStructuredData();
        }
        
        tokenRequestorId = tcr4FinData.getField(Tcr4SupplementalFinData.Field.TOKEN_REQUESTOR_ID);
        paymentAccountRef = tcr4FinData.getField(Tcr4SupplementalFinData.Field.PAYMENT_ACCOUNT_REFERENCE);
        
        if(tokenRequestorId != null){
            token_data.setTokenRequestorID(tokenRequestorId);
            write = true ;
        }
        if(paymentAccountRef != null){
            token_data.setPaymentAccRef(paymentAccountRef);
            write= true;
        }
        
        if(write){
        	AnsOutputStream xml_msg = new AnsOutputStream(255);
            XmlObjectFactory.toXml(xml_msg, token_data);
            structured_data.put("TokenData", xml_msg.toString());
            structured_data.setSensitive("TokenData",true);
            msg.putStructuredData(structured_data);
        }
        
        return msg;
    }
    

    /**
     * Adds the token data from the TCR4 supplemental financial promotion data to the structured data.
     * @param msg
     * @param tcr4FinPromoData, token_data
     * @return
     */
    public Iso8583Post constructTokenDataSuppFinPromoFromTcr4(Iso8583Post msg,Tcr4SupplementalFinPromotionData tcr4FinPromoData, TokenData token_data) throws XBelvidor, IOException, XXmlValidationFailed {
        // Same steps as constructTokenDataSuppFinFromTcr4, but it reads the promotion layout of
        // the TCR4 record.
        StructuredData structured_data = new StructuredData();
        String tokenRequestorId=null ;
        String paymentAccountRef=null ;
        Boolean write = false ;
        
        if(msg.isPrivFieldSet(22)){
            structured_data = msg.getStructuredData();
        }
        
        tokenRequestorId = tcr4FinPromoData.getField(Tcr4SupplementalFinPromotionData.Field.TOKEN_REQUESTOR_ID);
        paymentAccountRef = tcr4FinPromoData.getField(Tcr4SupplementalFinPromotionData.Field.PAYMENT_ACCOUNT_REFERENCE);
        
        if(tokenRequestorId != null){
            token_data.setTokenRequestorID(tokenRequestorId);
            write = true ;
        }
        if(paymentAccountRef != null){
            token_data.setPaymentAccRef(paymentAccountRef);
            write= true;
        }
        
        if(write){
        	AnsOutputStream xml_msg = new AnsOutputStream(255);
            XmlObjectFactory.toXml(xml_msg, token_data);
            structured_data.put("TokenData", xml_msg.toString());
            structured_data.setSensitive("TokenData",true);
            msg.putStructuredData(structured_data);
        }
        
        return msg;
    }
    
    public Iso8583Post  constructStructuredDataFinPromoFromTcr4(Iso8583Post msg,
                                                                Tcr4SupplementalFinPromotionData tcr4FinPromoData)
            throws XBelvidor, XXmlValidationFailed, IOException {

        // Records only a deferred-authorization reason code. The agent id, when present, is
        // wrapped in a VEAS XML element with its value stored as EVV.
        boolean set_structured_data = false;
        String message_reason_code = tcr4FinPromoData.getField(Tcr4SupplementalFinPromotionData.Field.MESSAGE_REASON_CODE);
        String agent_unique_id = tcr4FinPromoData.getField(Tcr4SupplementalFinPromotionData.Field.AGENT_UNIQUE_ID);
        StructuredData struct_data;
        if (msg.isPrivFieldSet(22)) {
            struct_data = msg.getStructuredData();
        } else {
            struct_data = new StructuredData();
        }

        if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(message_reason_code)) {
            struct_data.put("MessageReasonCode", message_reason_code);
            set_structured_data = true;
        }
        if (agent_unique_id != null) {
            VEAS veas = new VEAS();
            veas.setEVV(agent_unique_id);
            AnsOutputStream xml_msg = new AnsOutputStream(255);
            XmlObjectFactory.toXml(xml_msg, veas);
            struct_data.put("VEAS", xml_msg.toString());
            set_structured_data = true;
        }

        // The structure is written back only when a reason code or a VEAS entry was added.
        if(set_structured_data)    {
            msg.putStructuredData(struct_data);
        }


        return msg;
    }

    public Iso8583Post constructStructuredDataFinFromTcr4(Iso8583Post msg,
                                                          Tcr4SupplementalFinData tcr4FinData)
            throws XBelvidor {

        String message_reason_code = tcr4FinData.getField(Tcr4SupplementalFinData.Field.MESSAGE_REASON_CODE);

        // Structured data is touched only for the deferred-authorization reason code. Any other
        // code leaves the message unchanged.
        if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(message_reason_code)) {
            StructuredData struct_data ;
            if (msg.isPrivFieldSet(22)) {
                struct_data = msg.getStructuredData();
            } else {
                struct_data = new StructuredData();
            }
            struct_data.put("MessageReasonCode", message_reason_code);
            msg.putStructuredData(struct_data);
        }


        return msg;
    }

    public Iso8583Post constructAmountTransactionFeeFromFinFromTcr4(Iso8583Post msg_to_tm, Tcr4SupplementalFinData tcr4FinData)
            throws XBelvidor {
        // Both the surcharge amount and its indicator are passed on, and
        // constructAmountTransactionFee decides whether field 28 is written.
        String surcharge_amount = tcr4FinData.getField(Tcr4SupplementalFinData.Field.SURCHARGE_AMOUNT);
        String surcharge_amount_ind = tcr4FinData.getField(Tcr4SupplementalFinData.Field.SURCHARGE_INDICATOR);

        return constructAmountTransactionFee(msg_to_tm, surcharge_amount, surcharge_amount_ind);
    }

    public Iso8583Post constructAmountTransactionFeeFromFinPromoFromTcr4(Iso8583Post msg_to_tm,
                                                                         Tcr4SupplementalFinPromotionData tcr4FinDataPromotion)
            throws XBelvidor {
        // Reads the promotion layout with the Tcr4SupplementalFinData.Field constants, as written.
        String surcharge_amount = tcr4FinDataPromotion.getField(Tcr4SupplementalFinData.Field.SURCHARGE_AMOUNT);
        String surcharge_amount_ind = tcr4FinDataPromotion.getField(Tcr4SupplementalFinData.Field.SURCHARGE_INDICATOR);

        return constructAmountTransactionFee(msg_to_tm, surcharge_amount, surcharge_amount_ind);
    }

    private Iso8583Post constructAmountTransactionFee(Iso8583Post msg_to_tm, String surcharge_amount, String surcharge_amount_ind) throws XBelvidor {

        // Both values must be non-null, because trim() is called on them. Field 28 is written only
        // for indicator "CR" (prefix "C") or "DR" (prefix "D"). For example "CR" with "00000150"
        // gives "C00000150".
        if (surcharge_amount.trim().length() > 0 && surcharge_amount_ind.trim().length() > 0) {
            if ("CR".equals(surcharge_amount_ind)) {
                msg_to_tm.putField(28, "C" + surcharge_amount);
            } else if ("DR".equals(surcharge_amount_ind)) {
                msg_to_tm.putField(28, "D" + surcharge_amount);
            }
        }

        return msg_to_tm;
    }



    protected Iso8583Post constructAmountSettlementFeeToTranmgr(Iso8583Post msg_to_tranmgr)
            throws Exception {
        // Computes field 29 only when fields 5, 28 and 9 are all present. The fee in field 28 is
        // converted with the rate parsed from field 9 and keeps its sign, so field 28 must be in
        // SignedAmount form.
        if (msg_to_tranmgr.isFieldSet(5) && msg_to_tranmgr.isFieldSet(28)
                && msg_to_tranmgr.isFieldSet(9)) {
            double tm_rate = Currency.getRate(msg_to_tranmgr.getField(9));
            SignedAmount tm_field28 = msg_to_tranmgr.getAmountTranFee();
            double tm_tran_fee = Double.parseDouble(tm_field28.getAmount());
            double tm_settle_fee = Currency.convert(tm_tran_fee, tm_rate);
            SignedAmount tm_field29 = new SignedAmount(
                    tm_field28.getSign() + AmountFormat.toString(tm_settle_fee, 8));
            msg_to_tranmgr.putAmountSettleFee(tm_field29);
        }
        return msg_to_tranmgr;
    }

    // Chargeback Specific Mappings

    public Iso8583Post constructProcessingCode(Iso8583Post msg)
            throws XFieldUnableToConstruct, XBelvidor {

        // A chargeback's processing code is fixed as type "93" with "00" from-account and "00"
        // to-account, without reading any record.
        msg.putField(3, "9" + "3" + "0000");
        return msg;
    }

    public Iso8583Post constructChargeBackExtendedPaymentCode(
            Iso8583Post msg, boolean reversal)
            throws XFieldUnableToConstruct, XBelvidor {
        // Extended Payment Code
        // 4101 Chargeback
        // 4102 Chargeback Reversal
     
        if (!reversal) {
            msg.putPrivField(
                    33,
                    "4101");

        } else {

            msg.putPrivField(
                    33,
                    "4102");
        }
        return msg;
    }


    public Iso8583Post constructChargeBackPanFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws Exception {
        // Builds the chargeback PAN exactly as constructPanFromTcr0 does, including the BIN length
        // lookup and the Luhn check.
        msg.putField(2, getPanFromString(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));
        return msg;
    }

    public Iso8583Post constructChargeBackTransAmtFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        String source_amount = tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
        // A non-numeric source amount leaves field 4 untouched. A numeric one is rescaled to the
        // currency's decimals when the currency is recognised.
        if (VisaBase2PostIncoming.isNumeric(source_amount) && source_amount != null)
        {
            String currency_code = getCurrencyCode(
                    tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
            if (currency_code != null)
            {
                msg.putField(4, adjustToTargetCurrency(source_amount, currency_code));
            }
            else
            {
                msg.putField(4, tcr0.getField(Tcr0.Field.SOURCE_AMOUNT));
            }
        }

        return msg;
    }

    /**
     * This method will convert the amount that has 2 decimals to the
     * target currency amount the target currency code was passed into
     * limitations: - Assumes that any source amount has 2 decimals - Only
     * converts the amount correctly if the input currency code is 2
     * decimals and the target is anything from zero to three decimals
     * 
     * @param amount
     * @param target_currency_code
     */
    protected String adjustToTargetCurrency(
            String amount, String target_currency_code)
    {
        // source currency - 2 decimals as specified by ISO
        int nr_decimals_input = 2;
        // The decimal count is found by looking the passed code up as an alpha code. An
        // unrecognised code counts as zero decimals, so two trailing digits are dropped.
        int nr_decimals_output = getCurrencyNumberOfDecimals(target_currency_code);

        String adjusted_amount = amount;
        if (2 != nr_decimals_output)
        {
            // The number of decimals is not 2 so adjust
            int size_diff = Math.abs(nr_decimals_output - 2);
            // With three decimals, "12345" becomes "123450" by adding one trailing zero.
            if (2 < nr_decimals_output)
            {
                // Lengthen with trailing zeros
                adjusted_amount = amount +
                        Pack.resize("",
                                size_diff,
                                '0',
                                true);
            }
            else
            {
                // With zero decimals, the size difference is 2, so "12345" becomes "123" by
                // cutting the last two characters. An amount shorter than the difference would
                // throw.
                adjusted_amount =
                        adjusted_amount.substring(0,
                                (amount.length() - (size_diff)));
            }
        }

        return adjusted_amount;

    }

    public Iso8583Post constructEchoData(Iso8583Post msg)
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 59 always gets the literal "PostInject", whatever the record holds.
        msg.putField(59, "PostInject");
        return msg;
    }

    public Iso8583Post constructChargeBackCurrencyCodeTranFromTcr0(
            Iso8583Post msg, String currency_code)
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 49 is set only when the passed code passes isNumeric. Otherwise it is left unset.
        if (VisaBase2PostIncoming.isNumeric(currency_code) && currency_code !=null) {
            msg.putField(49, currency_code);
        }
        return msg;
    }

    public Iso8583Post constructChargeBackTransmissionDateTime(Iso8583Post msg)
            throws XFieldUnableToConstruct, XBelvidor {
        // This pattern uses HH, the 24-hour clock, like the other transmission
        // dates.
        DateTime transmission_date = new DateTime();
        msg.putField(7, transmission_date.get("MMddHHmmss"));
        return msg;
    }

    public Iso8583Post constructChargeBackSystemTraceAuditNrFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // The STAN is taken from the film locator in the same way as for presentments.
        String film_locator = Pack.resize(tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
        msg.putField(11, film_locator);
        return msg;
    }

    public Iso8583Post constructChargeBackDateLocalFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // An all-zero or missing purchase date is replaced by today's MMdd, as for presentments.
        msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));
        return msg;
    }

    public Iso8583Post constructChargeBackMerchantCategoryIdFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        msg.putField(18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));

        return msg;

    }

    public Iso8583Post constructChargeBackPOSConditionCodeFromTcr0(
            Iso8583Post msg, boolean reversal)
            throws XFieldUnableToConstruct, XBelvidor
    {
        if (!reversal)
        {
            // this is a chargeback
            msg.putField(25, "17");
        }
        else
        {
            // this is a reversal
            msg.putField(25, "00");
        }

        return msg;
    }

    public Iso8583Post constructChargeBackAcquiringInstIdCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        // Field 32 gets the record BIN, as in constructAcquiringInstIDFromTcr0.
        msg.putField(32, tcr0.getField(Tcr0.Field.BIN));
        return msg;
    }

    public Iso8583Post constructChargeBackRetrievalRefNrFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Same DATE-plus-film-locator reference as constructRetrievalRefNrFromTcr0. The film
        // locator must hold at least three characters.
        msg.putField(37, tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
        return msg;
    }

    public Iso8583Post constructChargeBackCardAcceptorNameLocationFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        String merchant_name = tcr0.getField(Tcr0.Field.MERCHANT_NAME);
        String merchant_city = tcr0.getField(Tcr0.Field.MERCHANT_CITY);
        // The state and country are cut to two characters, so both source fields must be at least
        // that long.
        String merchant_state_code = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE)
        .substring(0, 2);

        String merchant_country_code = constructMerchantCountryCodeFromTcr0(tcr0);
        CardAcceptorNameLocation ca_name_location =
                new CardAcceptorNameLocation(
                        merchant_name, merchant_city, merchant_state_code, merchant_country_code);

        msg.putCardAcceptorNameLocation(ca_name_location);

        return msg;
    }

    public Iso8583Post constructChargeBackMessageReasonCodeFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        // The reason code is padded to four characters with '0', so "30" becomes "0030".
        msg.putField(56, Pack.resize(tcr0.getField(Tcr0.Field.REASON_CODE), 4, '0', false));
        return msg;
    }

    /**
     * Message Reason Code = (Tcr4 Record 2) MESSAGE_REASON_CODE
     */
    public Iso8583Post constructMsgResonCodeFromTcr4DisputeDetail(Iso8583Post msg,Tcr4DisputeDetail tcr4dispute) throws XFieldUnableToConstruct, XBelvidor {

        String message_reason_code = tcr4dispute.getField(Tcr4DisputeDetail.Field.MESSAGE_REASON_CODE);
        // A reason code of four spaces is skipped. When this runs after
        // constructChargeBackMessageReasonCodeFromTcr0, a non-blank TCR4 code overwrites field 56.
        if(!message_reason_code.equals(VisaBase2PostIncoming._4_SPACES)){
            msg.putField(56,message_reason_code);
        }
        return msg;
    }

    public Iso8583Post constructChargeBackServiceRestrictionCodeFromTcr0(Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        String service_restriction_code = null;

        // Writes a null value into field 40 on purpose. What that does to the field depends on
        // Iso8583Post.putField.
        msg.putField(40, service_restriction_code);
        return msg;

    }

    public Iso8583Post constructChargeBackPOSDataCodeFromTcr0(Iso8583Post msg,  Tcr0 tcr0 )
            throws XFieldUnableToConstruct
            , XBelvidor
            , Exception
    {
        String pos_entry_mode_str = constructPOSEntryModeFromTcr0(tcr0);
        String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
        //POS terminal capability from TCR0
        String pos_entry_capability = tcr0.getField(Tcr0.Field.POS_TERM_CAPAB);
        

        // Passes no terminal type, so createPosDataCode falls back to "01".
        PosDataCode pos_data_code = 
                createPosDataCode(pos_entry_mode_str
                        , cardholder_id_method
                        , null
                        ,pos_entry_capability);

        msg.putPosDataCode(pos_data_code);

        return msg;

    }

    public Iso8583Post constructChargeBackPOSEntryModeFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor{

        // Same mapping as constructPanEntryModeFromTcr0, except that "10" is passed through
        // instead of being turned into "82".
        String pos_entry_mode_str = constructPOSEntryModeFromTcr0(tcr0);
        String pan_entry_mode;

        // Determine the PAN entry mode from the POS entry mode
        if (pos_entry_mode_str.trim().equals(""))
        {
            pan_entry_mode = "00"; // Unknown
        }
        else if (pos_entry_mode_str.equals("06"))
        {
            pan_entry_mode = "02";
        }
        else
        {
            pan_entry_mode = pos_entry_mode_str;
        }

        PosEntryMode pos_entry_mode = new PosEntryMode(pan_entry_mode, "0");
        msg.putPosEntryMode(pos_entry_mode);

        return msg;
    }

    public Iso8583Post constructChargeBackSponsorBankFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Private field 14 gets the acquirer business id. The TC52 path fills the same field from
        // its own record.
        msg.putPrivField(14, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
        return msg;
    }

    public Iso8583Post constructChargeBackPOSGeographicDataFromTcr0(
            Iso8583Post msg, Tcr0 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        String merchant_country_code = constructMerchantCountryCodeFromTcr0(tcr0);
        
        // The postal code and numeric country are computed in the same way as in
        // constructPosGeographicDataFromTcr0, but field 38 is not written here.
        String postal_service_code =
                Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
        String country = null;
        
        if (merchant_country_code != null)
        {
        	country = getNumericCountryCode(merchant_country_code);
        }

        PosGeographicData pos_geographic_data = new PosGeographicData(
                    null,
                    null,
                    /* 043 post_service_code is of AN form */postal_service_code,
                    country);
        msg.putPosGeographicData(pos_geographic_data);

        return msg;
    }

    public String constructSourceCurrencyFromTcr0(Tcr0 tcr0){

        return tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE);
    }

    public Iso8583Post constructChargeBackSwitchKeyFromTcr0(Iso8583Post msg,Tcr0 tcr0,int line_number)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        // The chargeback key always ends with the central processing date: there is no timestamp
        // option here, and no stored original key is copied.
        String tran_code = constructTranCodeFromTcr0( tcr0);
        String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
        msg.putPrivField(2, tran_code
                + tcr0.getField(Tcr0.Field.BIN)
                + tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR)
                + str_line_number
                + tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));

        return msg;
    }

    public Iso8583Post constructFeesAmountTransactionFromTcr0(
            Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        // The fee amount is copied without decimal rescaling, unlike the presentment amount.
        msg.putField(4, tcr0.getField(Tcr0ForFees.Field.SOURCE_AMOUNT));
        return msg;
    }

    public Iso8583Post constructFeesExtendedTranTypeFromTcr0(
            Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Transaction code "10" gives extended type "4105". Every other fee code gives "4106".
        if("10".equals(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_CODE))){
            // Extended Payment Code
            msg.putPrivField(33,"4105");
        }else
            msg.putPrivField(33, "4106");

        return msg;
    }

    public Iso8583Post constructFeesTransmissionDateFromTcr0(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        DateTime date_time = new DateTime(0);
        msg.putField(7, date_time.get("MMddHHmmss"));
        return msg;
    }

    public Iso8583Post constructFeesSystemTraceAuditNrFromTcr0(Iso8583Post msg , Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The STAN is the first six characters of the transaction identifier, and the PAN and
        // retrieval reference reuse the same identifier.
        msg.putField(11, 
                tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0, 6));
        return msg;
    }

    public Iso8583Post constructFeesPANFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0)
            throws Exception {
        // The account number is extended by the numeric extension when there is one, or by "000"
        // otherwise. The first six characters of the transaction identifier go in as the second
        // argument.
        if(Validator.isValidN(tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)))
            msg.putField(2, getFeesPanFromString(
                    tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER)
                            + tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)
                    , tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));
        else
            msg.putField(2, getFeesPanFromString(
                    tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER)+"000"
                    , tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));
        return msg;
    }
    public Iso8583Post constructFeesDateLocalFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // The event date goes through the same all-zero fallback as purchase dates.
        msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForFees.Field.EVENT_DATE)));
        return msg;
    }

    public Iso8583Post constructFeesForwardInstIdFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(33, tcr0.getField(Tcr0ForFees.Field.SOURCE_BIN));
        return msg;
    }

    public Iso8583Post constructFeesRetrievalRefNrFromTcr0(Iso8583Post msg , Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The retrieval reference is the first twelve characters of the transaction identifier, so
        // that field needs at least twelve characters.
        msg.putField(37, tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0, 12));
        return msg;
    }

    public Iso8583Post constructFeesCurrencyCodeTranFromTcr0(
            Iso8583Post msg , Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(49, tcr0.getField(Tcr0ForFees.Field.SOURCE_CURRENCY_CODE));
        return msg;
    }

    public Iso8583Post constructFeesMessageReasonCodeFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        msg.putField(56, tcr0.getField(Tcr0ForFees.Field.REASON_CODE));

        return msg;
    }

    public Iso8583Post constructFeesRecievingInstIdCodeFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor {
        msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));
        return msg;
    }

    public Iso8583Post constructPOSDataCode(Iso8583Post msg)
            throws XFieldUnableToConstruct, XBelvidor {
        // Field 123 gets a fixed fifteen-character POS data code instead of one derived from
        // record fields.
        msg.putField(123,"000010000000200");
        return msg;
    }

    public Iso8583Post constructFeesSwitchKeyFromTcr0(Iso8583Post msg, Tcr0ForFees tcr0,int line_number)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Only the last five digits of the line number are kept, as in the other switch keys. The
        // timestamp makes keys differ between runs even for the same record.
        String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
        DateTime date_time = new DateTime(0);
        msg.putPrivField(2, tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE)
                + tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN)
                + date_time.get("MMDDhhmmssSS")
                + str_line_number);
        return msg;
    }


    public Iso8583Post constructTimeLocal(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Fee messages have no local time in their source, so field 12 is filled with six zeros.
        msg.putField(12, VisaBase2PostIncoming._6_ZEROES);
        return msg;
    }

    public Iso8583Post constructPOSEntryMode(Iso8583Post msg )
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Placeholder values for fields 22, 25, 41, 42 and 43 follow, for messages whose records
        // carry no terminal data.
        msg.putField(22,"000");
        return msg;
    }

    public Iso8583Post constructPOSConditionCode(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(25,"00");
        return msg;
    }
    public Iso8583Post constructCardAcceptorTermId(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(41,VisaBase2PostIncoming._8_ZEROES);
        return msg;
    }

    public Iso8583Post constructCardAcceptorIdCode(Iso8583Post msg )
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(42, VisaBase2PostIncoming._15_ZEROES);
        return msg;
    }

    public Iso8583Post constructCardAcceptorNameLoc(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(43,VisaBase2PostIncoming._40_ZEROES);
        return msg;
    }

    public BaseII constructFeesBaseIIfieldsFromTcr0(BaseII base2, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor {

        // Copies the settlement flag and reimbursement attribute from the fee record.
        base2.setSetmtFlag(tcr0.getField(Tcr0ForFees.Field.SETTLEMENT_FLAG));
        base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
        return base2;

    }

    public AdjustmentComponent constructFeesAdjustCompStructureFromTcr0(AdjustmentComponent adj_component, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        // The free text and the transaction identifier go into the adjustment component.
        adj_component.setMessageText(tcr0.getField(Tcr0ForFees.Field.TEXT));
        adj_component.setFeeCollectionControlNr(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER));

        return adj_component;
    }

    public RetentionData constructFeesRetentionDataFromTcr0(RetentionData retention_data, Tcr0ForFees tcr0)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
        return retention_data;
    }

    public AdjustmentComponent constructChargeBackAdjustCompStructureFromTcr0(
            AdjustmentComponent adj_component, Tcr0 tcr0)
            throws XFieldUnableToConstruct, XBelvidor {

        // Maps only the chargeback codes. 15/35 give "00", 16 gives "20", 17/37 give "01" and 36
        // gives "22". The processing code is that type followed by "0000".
        String tran_code = constructTranCodeFromTcr0(tcr0);
        int tran_code_int = Integer.parseInt(tran_code);
        String tran_type = null;
        switch (tran_code_int) {
        case 15:
        case 35:
            tran_type = "00";
            break;
        case 16:
            tran_type = "20";
            break;
        case 17:
        case 37:
            tran_type = "01";
            break;
        case 36:
            tran_type = "22";
            break;
        }
        adj_component.setProcessingCode(tran_type + "00" + "00");
        // The reason code, acquirer reference number, business id and auth code are copied into
        // the adjustment component unchanged.
        adj_component.setRetrievalDocumentCode(tcr0.getField(Tcr0.Field.REASON_CODE));
        adj_component.setAcquirerRefNr(tcr0.getField(Tcr0.Field.FORMAT_CODE)
                + tcr0.getField(Tcr0.Field.BIN)
                + tcr0.getField(Tcr0.Field.DATE)
                + tcr0.getField(Tcr0.Field.FILM_LOCATOR)
                + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
        adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
        adj_component.setAuthIdRsp(tcr0.getField(Tcr0.Field.AUTH_CODE));
        return adj_component;
    }

    public Iso8583Post constructStructuredIccData(
            Iso8583Post msg, Tcr7 tcr7, String auth_resp_code
            )throws XFieldUnableToConstruct,
            XBelvidor

    {
        IccRequest icc_request = new IccRequest();

        // The amount is taken from field 4 and the currency from field 49, so both must be
        // constructed before the ICC data. The amount is padded to twelve characters with '0'.
        String amount_authorized = msg.getField(4);
        icc_request.setAmountAuthorized(
                Pack.resize(amount_authorized, 12, '0', false));
        String tran_curr_code = msg.getField(49);

        icc_request.setTransactionCurrencyCode(tran_curr_code);

        // A blank or null response code is left out of the ICC request.
        if (auth_resp_code!=null && !auth_resp_code.trim().equals("")) {
            icc_request.setAuthorizationResponseCode(auth_resp_code);
        }

        icc_request.setTransactionDate(tcr7.getField(Tcr7.Field.TERMINAL_TRANSACTION_DATE));

        if (tcr7.isFieldSet(Tcr7.Field.TERMINAL_CAPABILITY_PROFILE)  && !tcr7.getField(Tcr7.Field.TERMINAL_CAPABILITY_PROFILE).trim().equals("")){
            icc_request.setTerminalCapabilities(tcr7.getField(Tcr7.Field.TERMINAL_CAPABILITY_PROFILE));
        }

        icc_request.setTerminalCountryCode(tcr7.getField(Tcr7.Field.TERMINAL_COUNTRY_CODE));
        icc_request.setUnpredictableNumber(tcr7.getField(Tcr7.Field.UNPREDICTABLE_NUMBER));
        icc_request.setApplicationTransactionCounter(
                tcr7.getField(Tcr7.Field.APPLICATION_TRANSACTION_COUNTER));
        icc_request.setApplicationInterchangeProfile(
                tcr7.getField(Tcr7.Field.APPLICATION_INTERCHANGE_PROFILE));
        icc_request.setCryptogram(tcr7.getField(Tcr7.Field.CRYPTOGRAM));
        String iad = new String();


        // iad is the concatenation of the length indicator 06,
        // derivation key index, cryptogram version and card verification results

        String length_indicator = "06";
        String dki = tcr7.getField(Tcr7.Field.DERIVATION_KEY_INDEX);

        String cvn = tcr7.getField(Tcr7.Field.CRYPTOGRAM_VERSION);

        String cvr = tcr7.getField(Tcr7.Field.CARD_VERIFICATION_RESULTS);
        // For example, DKI "01", CVN "0A" and CVR "03A00000" give "06010A03A00000".
        iad = length_indicator + dki + cvn + cvr;

        // With validation on, a blank or zero CVN or CVR, a blank DKI or a non-hex IAD records
        // Base2InvalidIad. The PAN entry mode is then set to "02", and the method returns before
        // any ICC data is put on the message.
        if(doIadValidation() && (dki.trim().equals("") || cvn.trim().equals("") 
                || cvn.equals(VisaBase2PostIncoming._2_ZEROES) || cvr.trim().equals("") 
                || cvr.equals(VisaBase2PostIncoming._8_ZEROES) || !Validator.isValidHex(iad))){	

            recordEvent(new Base2InvalidIad(new String[] {msg.getPrivField(2)}));

            PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();
            if(current_pos_entry_mode != null){
                current_pos_entry_mode.putPanEntryMode("02");
                msg.putPosEntryMode(current_pos_entry_mode);
            }
            return msg;
        }

        // When DKI, CVN and CVR are all blank, the trimmed IAD is just "06", and the issuer
        // application data is left out.
        if(!iad.trim().equals("06"))//only the length indicator means no IAD data
            icc_request.setIssuerApplicationData(iad);


        icc_request.setTerminalVerificationResult(tcr7.getField(Tcr7.Field.TERMINAL_VERIFICATION_RESULTS));
        String base2_issuer_script_results = tcr7.getField(Tcr7.Field.ISSUER_SCRIPT_1_RESULTS);
        // Moves characters 8–9 in front of characters 0–7, so "ABCDEFGH12" becomes "12ABCDEFGH".
        // The TCR7 field must hold at least ten characters.
        String issuer_script_results = base2_issuer_script_results.substring(8,10) + base2_issuer_script_results.substring(0,8);//move the last two characters to the front
        if(issuer_script_results != null)
            for (int i = 0; i < issuer_script_results.length(); i++) {
                if(issuer_script_results.charAt(i)!= ' ' && issuer_script_results.charAt(i)!= '0'){
                    icc_request.setIssuerScriptResults(issuer_script_results);
                    break;
                }
            }
        
        // Validated only when the results were kept and validation is switched on. A non-hex value
        // records an event, sets the PAN entry mode to "02" and skips the ICC data, just as for a
        // bad IAD.
        if (icc_request.getIssuerScriptResults()!=null && doIssuerScriptResultsValidation()
                && !Validator.isValidHex(issuer_script_results)) {
            recordEvent(new Base2InvalidIssuerScriptResults(new String[] {msg.getPrivField(2)}));
            PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();
            if (current_pos_entry_mode != null) {
                current_pos_entry_mode.putPanEntryMode("02");
                msg.putPosEntryMode(current_pos_entry_mode);
            }
            return msg;
        }


        icc_request.setTransactionType(tcr7.getField(Tcr7.Field.TRANSACTION_TYPE));	 
        
        // The form factor indicator is added only when TCR7 sets it to a non-blank value.
        if (tcr7.isFieldSet(Tcr7.Field.FORM_FACTOR_INDICATOR)) {
            String form_factor_ind = tcr7.getField(Tcr7.Field.FORM_FACTOR_INDICATOR);
            if(!form_factor_ind.trim().equals("")){
                icc_request.setFormFactorIndicator(form_factor_ind);
            }
        }	        


        IccData icc_data = new IccData();
        icc_data.setIccRequest(icc_request);

        // Everything collected is wrapped as IccData and put on the message once, at the end.
        StructuredIccData struct_icc_data = new StructuredIccData(icc_data);
        msg.putStructuredIccData(struct_icc_data);

        return msg;

    }

    public Iso8583Post constructCardSequenceNrFromTcr7(Iso8583Post msg, Tcr7 tcr7)
            throws XFieldUnableToConstruct, XBelvidor {

        // Field 23 is copied straight from TCR7.
        msg.putField(23, tcr7.getField(Tcr7.Field.CARD_SEQUENCE_NUMBER));
        return msg;
    }

    public Iso8583Post constructProcessingCodeFromTcr9(Iso8583Post msg,
                                                       Tcr9ForReturn tcr9)
            throws XFieldUnableToConstruct, XBelvidor {

        // Changes the processing code already on the message, so one must have been set first.
        // Only the transaction type becomes "93".
        ProcessingCode processing_code = msg.getProcessingCode();
        processing_code.putTranType("93");
        msg.putProcessingCode(processing_code);
        return msg;
    }

    public Iso8583Post constructAdminAdvMessageType(Iso8583Post msg) throws XFieldUnableToConstruct, XBelvidor {

        // Returns are sent as message type 0x620 with extended type "4109", which
        // constructExtendedTranTypeFromTcr9 writes.
        msg.putMsgType(0x620);
        return msg;

    }

    public Iso8583Post constructExtendedTranTypeFromTcr9(Iso8583Post msg)
            throws XFieldUnableToConstruct, XBelvidor
    {
        msg.putPrivField(33, "4109");

        return msg;
    }

    public Iso8583Post constructSwitchKeyFromTcr9(Iso8583Post msg, Tcr9ForReturn tcr9)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // Replaces the first two characters of the existing switch key in private field 2 with the
        // return's transaction code. Field 2 must be set and the code must be two characters long.
        String switch_key = msg.getPrivField(2);
        String tc_return = tcr9.getField(Tcr9ForReturn.Field.TRANSACTION_CODE);
        switch_key = tc_return + switch_key.substring(2);

        msg.putPrivField(2, switch_key);

        return msg;
    }

    public AdjustmentComponent constructAdjustCompStructureFromTcr9(AdjustmentComponent adj_component, Tcr9ForReturn tcr9
            ,String tcr0_str) throws XFieldUnableToConstruct, XBelvidor {

        // The five return reason codes are joined with a space after each one, before stripping
        // and padding.
        String return_code =
                tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_1) + " "
                        + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_2) + " "
                        + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_3) + " "
                        + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_4) + " "
                        + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_5) + " ";

        return_code = Pack.strip(return_code,' ',true,4);

        //ensures that the return code is a multiple of 4
        int length = return_code.length();
        // Pads the stripped text to the next multiple of four with trailing spaces. For example, a
        // length of 10 becomes 12.
        if(length % 4 != 0)
            return_code = Pack.resize(return_code,
                    length+(4-(length % 4)),' ',true);

        int tc = Integer.parseInt(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));
        // The matching value is the original transaction code, with "2" appended when
        // is0620Representment accepts it together with the character at offset 146 of the raw TCR0
        // string. That string must be at least 147 characters long.
        if(VisaBase2PostIncoming.is0620Representment(tc, tcr0_str.substring(146,147))){
            adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE)+"2");
        }else{
            adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));
        }

        adj_component.setRejectCodes(return_code);

        return adj_component;

    }

    //TC 48 ***********************************************************************************
    public Iso8583Post constructPANFromTcr0Tc48(Iso8583Post msg, Tcr0ForTc48 tcr0tc48,DateTime transmission_date)
            throws Exception {
        // TC48 records carry no film locator, so the transmission time in hhmmss form is passed as
        // the second argument.
        msg.putField(2, getPanFromString(
                tcr0tc48.getField(Tcr0ForTc48.Field.ACCOUNT_NUMBER)
                , transmission_date.get("hhmmss")));
        return msg;
    }

    public Iso8583Post constructProcessingCodeFromTcr0Tc48(Iso8583Post msg, Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct, XBelvidor {

        // TC48 messages always get processing code "910000".
        msg.putProcessingCode(new ProcessingCode("91","00","00"));
        return msg;
    }

    public Iso8583Post constructAmountTransactionFromTcr0Tc48(
            Iso8583Post msg, Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct, XBelvidor {

        // The amount is copied without rescaling.
        msg.putField(4, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_AMOUNT));
        return msg;

    }

    public Iso8583Post constructTransmissionDateTimeFromTcr0Tc48(
            Iso8583Post msg, Tcr0ForTc48 tcr0tc48,DateTime transmission_date)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Fields 7, 11, 12 and 13 are all derived from the one DateTime the caller passes, which
        // keeps them consistent within a message.
        msg.putField(7, transmission_date.get("MMddHHmmss"));
        return msg;
    }

    public Iso8583Post constructSystemTraceAuditNrFromTcr0Tc48(
            Iso8583Post msg ,Tcr0ForTc48 tcr0tc48, DateTime transmission_date)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(11,transmission_date.get("hhmmss"));
        return msg;
    }

    public Iso8583Post constructTimeLocalFromTcr0Tc48(Iso8583Post msg ,Tcr0ForTc48 tcr0tc48, DateTime transmission_date)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(12,transmission_date.get("HHmmss"));
        return msg;
    }

    public Iso8583Post constructDateLocalFromTcr0Tc48(Iso8583Post msg ,Tcr0ForTc48 tcr0tc48, DateTime transmission_date)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(13, transmission_date.get("MMdd"));
        return msg;
    }
    public Iso8583Post constructMerchantCategoryCodeFromTcr0Tc48(
            Iso8583Post msg, Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct, XBelvidor {
        msg.putField(18, tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CATEGORY_CODE));
        return msg;
    }

    public String constructPanEntryModeFromTcr0Tc48( Tcr0ForTc48 tcr0tc48){
        // The entry mode is trimmed first, then blank maps to "00" and "06" to "02". Unlike the
        // TCR0 mapping, "10" is kept as it is.
        String pan_entry_mode = tcr0tc48.getField(Tcr0ForTc48.Field.POS_ENTRY_MODE).trim();

        if (pan_entry_mode.equals("")) {
            pan_entry_mode = "00"; // Unknown
        }
        if (pan_entry_mode.equals("06")) {
            pan_entry_mode = "02";
        }
        return pan_entry_mode;
    }

    public Iso8583Post constructPOSEntryModeFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct, XBelvidor
    {
        String pan_entry_mode = constructPanEntryModeFromTcr0Tc48(tcr0tc48);

        // The entry mode is written with PIN capability "0".
        msg.putPosEntryMode(new PosEntryMode(pan_entry_mode,"0"));
        return msg;
    }

    public Iso8583Post constructCardSequenceNrFromTcr0Tc48(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(23,"000");
        return msg;
    }

    public Iso8583Post constructPOSConditionCodeFromTcr0Tc48(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(25,"00");
        return msg;
    }

    public Iso8583Post constructAcquiringInstIdCodeFromTcr0Tc48( Iso8583Post msg
            , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(32, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN));
        return msg;
    }

    public Iso8583Post constructRetrievalRefNrFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct, XBelvidor {
        // The retrieval reference is the source BIN plus the first six characters of the terminal
        // id, so the terminal id must be at least six characters long.
        msg.putField(37,tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN)
                +tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID).substring(0,6));
        return msg;
    }

    public Iso8583Post constructCardAcceptorTermIdFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(41,tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID));
        return msg;
    }

    public Iso8583Post constructCardAcceptorIdCodeFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(42,tcr0tc48.getField(Tcr0ForTc48.Field.CARD_ACCEPTOR_ID));
        return msg;
    }

    public Iso8583Post constructCardAcceptorNameLocFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putCardAcceptorNameLocation(
                new CardAcceptorNameLocation(tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_NAME)
                        ,tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CITY)
                        ,tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_STATE_CODE).substring(0,2)
                        ,tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE).substring(0,2)));
        return msg;
    }

    public Iso8583Post constructCurrencyCodeTranFromTcr0Tc48(
            Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(49, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_CURRENCY_CODE));
        return msg;
    }


    public Iso8583Post constructMessageReasonCodeFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            ,XBelvidor
    {
        // TC48 messages always get message reason "4001".
        msg.putField(56,"4001");
        return msg;
    }

    public Iso8583Post constructPOSDataCodeFromTcr0Tc48(Iso8583Post msg, Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            ,XBelvidor
            ,Exception
    {
        String pan_entry_mode = constructPanEntryModeFromTcr0Tc48(tcr0tc48);
        String pos_entry_capability = tcr0tc48.getField(Tcr0ForTc48.Field.POS_TERMINAL_CAPABILITY);
        // The cardholder id method is a single space, which selects the default branch of
        // createPosDataCode. The terminal type is null, so "01" is used.
        msg.putPosDataCode(
                createPosDataCode(
                        pan_entry_mode
                        , " "
                        , null
                        , pos_entry_capability));

        return msg;
    }

    public Iso8583Post constructSwitchKeyFromTcr0Tc48(Iso8583Post msg , Tcr0ForTc48 tcr0tc48
            , DateTime transmission_date,int line_number)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Keeps only the last three digits of the line number, for example 1234 becomes "234",
        // because the terminal id also goes into the key.
        String str_line_number = Pack.resize(String.valueOf(line_number % 1000), 3, '0', false);
        msg.putPrivField(2,tcr0tc48.getField(Tcr0ForTc48.Field.TRANSACTION_CODE)
                +tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN)
                +transmission_date.get("MMddhhmmssSS")
                +tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID)
                +str_line_number);
        return msg;
    }

    public Iso8583Post constructPOSGeographicDataFromTcr0Tc48(
            Iso8583Post msg, Tcr0ForTc48 tcr0tc48)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,Exception
    {
        String postal_service_code =
                Pack.resize(tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
        String country = null;
    	
    	// The country is cut to two characters before the alpha-2 lookup. If the code is not
    	// recognised, the country is null.
    	String merchant_country_code = tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE)
                .substring (0, 2);
        if (merchant_country_code != null)
        {
        	country = getNumericCountryCode(merchant_country_code);
        }

        PosGeographicData pos_geographic_data = new PosGeographicData(
                null,
                null,
                /* 043 post_service_code is of AN form */postal_service_code,
                country);
        msg.putPosGeographicData(pos_geographic_data);

        return msg;
    }


    public Iso8583Post constructStructuredDataFromTcr0Tc48(Iso8583Post msg, Tcr0ForTc48 tcr0tc48) throws XBelvidor  {
        StructuredData struct_data;
        // Does not read the existing structured data, so the structure written here holds only
        // NETWORK_ID and replaces any earlier one.
        String network_id = tcr0tc48.getField(Tcr0ForTc48.Field.NETWORK_ID);
        if(network_id != null ){
            struct_data = new StructuredData();
            struct_data.put("NETWORK_ID", network_id);
            msg.putStructuredData(struct_data);
        }
        return msg;
    }

    public Iso8583Post constructStructuredDataFromTcr5(Iso8583Post msg, Tcr5 tcr5) throws XBelvidor  {
    	// The Europe product skips all TCR5 structured data.
    	if(VisaBase12.is_europe_product)
    		return msg;//not applied for the Europe product
        StructuredData struct_data = new StructuredData();

        if(msg.isPrivFieldSet(22)){
            struct_data = msg.getStructuredData();
        }

        String network_id = tcr5.getField(Tcr5.Field.SPEND_QUALIFIED_INDICATOR);
        String merchant_volume_indicator = tcr5.getField(Tcr5.Field.MERCHANT_VOLUME_INDICATOR);
        String product_id = tcr5.getField(Tcr5.Field.PRODUCT_ID);

        // Each of the three TCR5 indicators is stored only when it is non-blank.
        if(network_id != null && network_id.trim().length() != 0){
            struct_data.put("SPEND_QUALIFIED_INDICATOR", network_id);
        }
        if(merchant_volume_indicator != null && merchant_volume_indicator.trim().length() != 0){
            struct_data.put("MERCHANT_VOLUME_INDICATOR", merchant_volume_indicator);
        }
        if(product_id != null && product_id.trim().length() != 0){
            struct_data.put("PRODUCT_ID", product_id);
            msg.putStructuredData(struct_data);
        }

        // The structure is written back whenever it holds anything, including entries that earlier
        // steps left in private field 22.
        if(!struct_data.isEmpty()){
            msg.putStructuredData(struct_data);
        }

        return msg;
    }

    //FEES CONT #######################################
    public Iso8583Post constructExtendedTranTypeFromTcr0Tc50(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // TC50 messages always get extended type "4107".
        msg.putPrivField(33,"4107");
        return msg;
    }

    public Iso8583Post constructTransmissionDateTime(Iso8583Post msg,DateTime date_time)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // These date helpers take the caller's DateTime, so fields 7, 12, 13 and 11 of one message
        // share one instant.
        msg.putField(7, date_time.get("MMddHHmmss"));
        return msg;
    }

    public Iso8583Post constructTimeLocal(Iso8583Post msg ,DateTime date_time)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(12,date_time.get("HHmmss"));
        return msg;
    }

    public Iso8583Post constructDateLocal(Iso8583Post msg , DateTime date_time)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(13, date_time.get("MMdd"));
        return msg;
    }

    public Iso8583Post constructSystemTraceAuditNrFromTcr0Tc50(Iso8583Post msg
            , DateTime date_time)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The STAN is the hhmmss form of the shared DateTime.
        msg.putField(11, date_time.get("hhmmss"));
        return msg;
    }

    public Iso8583Post constructForwardingInstIdCodeFromTcr0Tc50(
            Iso8583Post msg, Tcr0ForTc50 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Field 33 gets the source BIN and field 100 the destination BIN.
        msg.putField(33, tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN));
        return msg;
    }

    public Iso8583Post constructRecievingInstIdCodeFromTcr0Tc50(
            Iso8583Post msg, Tcr0ForTc50 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));
        return msg;
    }

    public Iso8583Post constructSwitchKeyFromTcr0Tc50(Iso8583Post msg
            , Tcr0ForTc50 tcr0, DateTime date_time)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The TC50 switch key is transaction code + source BIN + timestamp, with no line number.
        msg.putPrivField(2
                ,tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE)
                +tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN)
                +date_time.get("MMDDhhmmssSS"));
        return msg;
    }

    public BaseII constructBaseIIfieldsFromTcr0Tc50(BaseII base2, Tcr0ForTc50 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // Reads the reimbursement attribute through a Tcr0ForFees constant on a TC50 record.
        base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
        return base2;
    }

    public AdjustmentComponent constructAdjustCompStructureFromTcr0Tc50(
            AdjustmentComponent adj_component,Tcr0ForTc50 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        adj_component.setMessageText(tcr0.getField(Tcr0ForTc50.Field.TEXT));
        return adj_component;
    }

    public RetentionData constructRetentionDataFromTcr0Tc50(RetentionData retention_data, Tcr0ForTc50 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
        return retention_data;
    }


    //TC 52 ***************************************************************************************************
    public Iso8583Post constructExtendedTranTypeFromTcr0Tc52(Iso8583Post msg)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // TC52 messages always get extended type "4100".
        msg.putPrivField(33,"4100");
        return msg;
    }

    public Iso8583Post constructPANFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws Exception {
        // The PAN goes through the same BIN-length lookup and Luhn check as presentments.
        msg.putField(2, getPanFromString(tcr0.getField(Tcr0ForTc52.Field.ACCOUNT_NUMBER)
                ,tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)));
        return msg;
    }

    public Iso8583Post constructAmountTransactionFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor, SQLException {

        String source_amount = tcr0.getField(Tcr0ForTc52.Field.TRAN_AMOUNT);
        // A non-numeric amount leaves field 4 unset. A numeric one is copied without rescaling.
        if (VisaBase2PostIncoming.isNumeric(source_amount) && source_amount != null) {
            msg.putField(4, source_amount);
        }
        return msg;
    }

    public String constructCurrencyFromTcr0Tc52(Tcr0ForTc52 tcr0) 
    throws XFieldUnableToConstruct, XBelvidor {	
        return tcr0.getField(Tcr0ForTc52.Field.TRAN_CURRENCY_CODE);
    }
    
    public String constructMerchantCountryCodeFromTcr0Tc52(Tcr0ForTc52 tcr0) 
    throws XFieldUnableToConstruct, XBelvidor{
        String merchant_country_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_COUNTRY_CODE)
        .substring (0, 2);
        return merchant_country_code;
    }
 

    public Iso8583Post constructCurrencyCodeTransactionFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor, SQLException {

        String currency_code = constructCurrencyFromTcr0Tc52(tcr0);

        // The currency code is written to field 49 only when it is numeric.
        if (VisaBase2PostIncoming.isNumeric(currency_code) && currency_code !=null) {
            msg.putField(49,currency_code);
        }

        return msg;
    }

    public Iso8583Post constructSystemTraceAuditNrFromTcr0Tc52(Iso8583Post msg,  Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,SQLException
    {
        String film_locator = Pack.resize(tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR), 6, '0', false);
        msg.putField(11, film_locator);
        return msg;
    }

    public Iso8583Post constructDateLocalFromTcr0Tc52(Iso8583Post msg ,DateTime date_time
            ,Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
    {
        // The purchase date is used with the zero-date fallback. The DateTime argument is not
        // consulted.
        msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForTc52.Field.PURCHASE_DATE)));
        return msg;
    }

    public Iso8583Post constructMerchantTypeFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            , SQLException
    {
        msg.putField(18, tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CATEGORY_CODE));
        return msg;
    }


    public Iso8583Post constructAcquiringInstIdCodeFromTcr0Tc52(Iso8583Post msg
            , Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,SQLException	{
        msg.putField(32, tcr0.getField(Tcr0ForTc52.Field.BIN)); 
        return msg;

    }

    public Iso8583Post constructRetrievalRefNrFromTcr0Tc52( Iso8583Post msg , Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,SQLException
    {
        String film_locator = tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR);
        // When the film locator is eleven zeros, no retrieval reference is built, so field 37
        // stays unset.
        if(!VisaBase2PostIncoming._11_ZEROES.equals(film_locator))
            msg.putField(37, tcr0.getField(Tcr0ForTc52.Field.DATE)
                    + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR).substring(3));
        return msg;

    }

    public Iso8583Post constructMessageReasonCodeFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        // The request reason code is padded to four characters with '0'.
        msg.putField(56,Pack.resize(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE),4,'0',false));
        return msg;
    }

    public Iso8583Post constructSponsorBankFromTcr0Tc52(Iso8583Post msg, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor,SQLException
    {
        msg.putPrivField(14, tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));
        return msg;
    }


    public Iso8583Post constructSwitchKeyFromTcr0Tc52(Iso8583Post msg ,Tcr0ForTc52 tcr0,int line_number)
            throws XFieldUnableToConstruct, XBelvidor, SQLException
    {
        // The TC52 switch key is built like the presentment key without the timestamp option:
        // code, BIN, DATE, film locator, five-digit line number and central processing date.
        String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
        msg.putPrivField(2
                ,tcr0.getField(Tcr0ForTc52.Field.TRANSACTION_CODE)
                +tcr0.getField(Tcr0ForTc52.Field.BIN)
                +tcr0.getField(Tcr0ForTc52.Field.DATE)
                +tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)
                +str_line_number
                +tcr0.getField(Tcr0ForTc52.Field.CENTRAL_PROCESSING_DATE));
        return msg;
    }

    public AdjustmentComponent constructAdjustCompStructureFromTcr0Tc52(
            AdjustmentComponent adj_component,Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        // The retrieval document code comes from the request reason. The acquirer reference number
        // uses the same five-part concatenation as TCR0.
        adj_component.setRetrievalDocumentCode(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE));
        adj_component.setAcquirerRefNr(tcr0.getField(Tcr0ForTc52.Field.FORMAT_CODE)
                + tcr0.getField(Tcr0ForTc52.Field.BIN)
                + tcr0.getField(Tcr0ForTc52.Field.DATE)
                + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)
                + tcr0.getField(Tcr0ForTc52.Field.CHECK_DIGIT));
        
        adj_component.setIssuerRefNr(tcr0.getField(Tcr0ForTc52.Field.ISSUER_CONTROL_NO));
        adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));
        return adj_component;
    }

    public RetentionData constructRetentionDataFromTcr0Tc52(RetentionData retention_data, Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct, XBelvidor
    {
        retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc52.Field.REIMBURSEMENT_ATTR));
        return retention_data;
    }

    public RetentionData constructRetentionDataFromTcr4(RetentionData retention_data, Tcr4 tcr4)
            throws XFieldUnableToConstruct, XBelvidor
    {
        retention_data.putField(RetentionData.Field.DEBIT_PRODUCT_CODE, tcr4.getField(Tcr4.Field.DEBIT_PRODUCT_CODE));
        return retention_data;
    }

    public Iso8583Post constructAcquirerNetworkIdFromTcr4Tc52(Iso8583Post msg, Tcr4 tcr4)
            throws XFieldUnableToConstruct, XBelvidor,SQLException
    {
        // Private field 35 gets the debit product code from TCR4.
        msg.putPrivField(35, tcr4.getField(Tcr4.Field.DEBIT_PRODUCT_CODE));
        return msg;
    }


    public Iso8583Post constructCardAceptorNameLocFromTcr0Tc52(
            Iso8583Post msg , Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,SQLException
    {             
        String merchant_name = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_NAME);
        String merchant_city = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CITY);
        // The state is cut to two characters, and the country comes from the TC52 helper, which
        // cuts it in the same way.
        String merchant_state_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_STATE_CODE)
        .substring(0, 2);
        
        String merchant_country_code = constructMerchantCountryCodeFromTcr0Tc52(tcr0);

        CardAcceptorNameLocation ca_name_location =
                new CardAcceptorNameLocation(
                        merchant_name, merchant_city, merchant_state_code, merchant_country_code);

        msg.putCardAcceptorNameLocation(ca_name_location);

        return msg;

    }

    public Iso8583Post constructPOSGeographicDataFromTcr0Tc52( Iso8583Post msg
            , Tcr0ForTc52 tcr0)
            throws XFieldUnableToConstruct
            , XBelvidor
            ,SQLException
    {
        String merchant_country_code = constructMerchantCountryCodeFromTcr0Tc52(tcr0);

        // The postal code and numeric country are derived as in the other geographic data
        // builders.
        String postal_service_code =
                Pack.resize(tcr0.getField(Tcr0ForTc52.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
        String country = null;
        if (merchant_country_code != null)
        {
        	country = getNumericCountryCode(merchant_country_code);
        }

        PosGeographicData pos_geographic_data = new PosGeographicData(
                null,
                null,
                postal_service_code,
                country);
        msg.putPosGeographicData(pos_geographic_data);

        return msg;
    }

    public String getFeesPanFromString(String padded_pan, String stan) 
    throws Exception
    {
        // A PAN made of '0' characters only is returned unchanged, without a BIN lookup or a Luhn
        // check. Every other PAN goes through getPanFromString.
        if (isZeroPan(padded_pan)) {
            // A PAN of all zeros is returned without validation
            return padded_pan;
        } else {
            return getPanFromString(padded_pan, stan);
        }
    }

    public boolean isZeroPan(String padded_pan) {
        // Returns false at the first character that is not '0'.
        for (int i = 0; i < padded_pan.length(); ++i) {
            if (padded_pan.charAt(i) != '0') // 0 is decimal 48
            {
                return false;
            }
        }
        return true;
    }

    public String getPanFromString(String padded_pan, String stan)
            throws Exception {
        // The length comes from the longest BIN prefix found in the table. On a miss, the table is
        // reloaded once and the lookup repeated before the PAN is declared invalid.
        Integer pan_length = getPanLengthUsingPaddedPan(padded_pan);

        //if there is an issue with the bin tables, load them
        //again and re-get the pan length
        if(pan_length == null){
            VisaBase2PostIncoming.initCpBinsHashtable();
            pan_length = getPanLengthUsingPaddedPan(padded_pan);
        }
        

        // A missing or zero length, or a failed Luhn check on the cut PAN, records InvalidPan and
        // returns null. For example, with a length of 16, the first 16 characters are checked and
        // returned.
        if (pan_length == null || pan_length.intValue() == 0 
                || !passLuhnCheck(padded_pan.substring(0, pan_length.intValue()))) 
        {
            recordEvent(new InvalidPan(new String[]{ padded_pan }));
            return null;
        } 
        else 
        {
            return padded_pan.substring(0, pan_length.intValue());
        }
    }
    
    private Integer getPanLengthUsingPaddedPan(String padded_pan)
    throws Exception {
        String bins_string = null;
        Integer pan_length = null;
        // Tries prefixes from 13 characters down to 1, or from the PAN length when the PAN is
        // shorter, so the longest BIN present in the table wins.
        int bin_max_length = 13;
        if(padded_pan.length() < 13){
            bin_max_length = padded_pan.length();
        }

        for (int i = bin_max_length; i > 0; --i) {
            bins_string = padded_pan.substring(0, i);
            pan_length = (Integer) VisaBase2PostIncoming.cp_bins.get(bins_string);
            // In an encrypted table, prefixes longer than six characters are also looked up in
            // encrypted form, with an "E" in front. Shorter prefixes are only looked up in plain
            // form.
            if (pan_length == null && VisaBase2PostIncoming.are_bins_encrypted && i > 6)
            {
                bins_string = getSecurityManager().encryptPan(bins_string);

                //prefix the encrypted bin with the marker used in the bin table
                bins_string = "E" + bins_string;
                pan_length = (Integer) VisaBase2PostIncoming.cp_bins.get(bins_string);
            }

            if (pan_length != null) {
                break;
            }
        } //for

        return pan_length;
    }

    public boolean passLuhnCheck(String check_str)
    {
        // The last character is the check digit. The digits before it are summed from right to
        // left, doubling every second one, starting with the digit next to the check digit.
        int nb =  check_str.length() - 1;
        byte[] check = Transform.getData(check_str);
        boolean even = false;
        int sum = 0;
        for(int i =  nb - 1; i != -1; i-- )
        {
            int digit =  check[i] - '0';
            if(even)
                sum += digit;
            else
                sum += ((2 * digit) % 10) + (digit / 5);
            even = !even;
        }

        int check_digit;
        // For "79927398713" the payload sums to 67, so the expected check digit is 10−7=3, which
        // matches the last digit. A sum divisible by 10 expects 0.
        if(sum % 10 == 0)
        {
            check_digit = 0;
        }
        else
        {
            check_digit = 10 - (sum % 10);
        }

        return check_digit ==  (check[nb] - '0');
    }

    public void recordEvent(Throwable e) {
        // A Throwable is first wrapped in an event record by EventRecorder, then sent through the
        // overload below.
        recordEvent(EventRecorder.constructEventRecord(e));
    }


    public void recordEvent(AEventRecord event) {

        // The interchange context is added only when the event has none, so events that carry
        // their own context keep it.
        if (event.getContext(InterchangeContext.class)== null)
        {
            event.addContext(this.interchange_context);
        }
        EventRecorder.recordEvent(event);
    }



    /**
     * Retrieves the dynamic data of a matching incoming message.
     * If no match was found, a null value will be returned.
     * If a match was found, the dynamic data will be removed from the
     * database.
     */
    protected String retrievePersistentIncomingFileDataLegacy (String pan,
                                                               String amount,
                                                               String card_acceptor_terminal_id,
                                                               String card_acceptor_id_code,
                                                               String merchant_category_code,
                                                               String acquiring_inst_id_code,
                                                               String auth_id,
                                                               String purchase_date) {
        // Without a PAN and an amount, no key can be built, so the method returns null at once.
        if(pan == null || amount == null) {
            return null;
        }

        String data=null;

        // The dateless MIN path takes entries from the shared table through
        // removePersistentIncomingFileData, even in this legacy method. It tries this instance's
        // station id first, then each configured id.
        if(VisaBase12.doDatelessMinMatching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES)) {
            data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMinDateless(pan, auth_id , station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMinDateless(pan, auth_id,Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));
                        if(data != null){
                            return data;
                        }
                    }
                }
            }
        }
        else if(VisaBase12.doMinBase2Matching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES)) {
            // The MIN branch runs only when dateless MIN matching is off, and builds a key without
            // a station id from PAN, purchase date and auth id.
            data = removePersistentIncomingFileDataLegacy(VisaBase12.buildDBKeyMinLegacy(pan, purchase_date, auth_id));
            if (data != null){
                return data;
            }
        }

        // Auth-id matching still runs when a MIN branch above found nothing, so one lookup can try
        // several key types in turn.
        if(VisaBase12.doAuthIdBase2Matching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES)) {
            data = removePersistentIncomingFileDataLegacy(VisaBase12.buildDBKeyAuthIdLegacy(pan,
                    amount,
                    merchant_category_code,
                    acquiring_inst_id_code,
                    auth_id));
            if(data != null)
                return data;
        }

        // With an MCC, the last key is PAN, amount, MCC and acquirer. Without one, both terminal
        // ids are required, and null is returned when either is missing.
        if (merchant_category_code != null) {
            data = removePersistentIncomingFileDataLegacy(VisaBase12.buildDBKeyLegacy(pan,
                    amount,
                    merchant_category_code,
                    acquiring_inst_id_code));
        } else {
            if(card_acceptor_terminal_id == null ||
                    card_acceptor_id_code == null) {
                return null;
            }
            data = removePersistentIncomingFileDataLegacy(VisaBase12.buildDBKeyLegacy(pan,
                    amount,
                    card_acceptor_terminal_id,
                    card_acceptor_id_code,
                    acquiring_inst_id_code));

        }

        return data;

    }





    /**
     * Retrieves the dynamic data of a matching incoming message.
     * If no match was found, a null value will be returned.
     * If a match was found, the dynamic data will be removed from the
     * database.
     */
    protected String retrievePersistentIncomingFileData (String pan,
                                                         String amount,
                                                         String card_acceptor_terminal_id,
                                                         String card_acceptor_id_code,
                                                         String merchant_category_code,
                                                         String acquiring_inst_id_code,
                                                         String auth_id,
                                                         String purchase_date,
                                                         String station_id) {

        // Without a PAN and an amount, no key can be built, so the method returns null at once.
        if(pan == null || amount == null) {
            return null;
        }
        String data=null;
        // Each strategy first uses this instance's station id and then each configured station id,
        // after resizing it to six characters with '0' fill and converting it from hex to binary.
        // The first entry found is removed and returned.
        if (VisaBase12.doDatelessMinMatching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES))
        {
            data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMinDateless(pan, auth_id , station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMinDateless(pan, auth_id,Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));
                        if(data != null){
                            return data;
                        }
                    }
                }
            }
        }
        else if (VisaBase12.doMinBase2Matching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES))
        {
            // The MIN key adds the purchase date to PAN, auth id and station, and runs only when
            // dateless MIN matching is off.
            data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMin(pan, purchase_date, auth_id, station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKeyMin(pan,
                                purchase_date,
                                auth_id,
                                Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));

                        if(data != null){
                            return data;
                        }
                    }
                }
            }
        }

        // Auth-id matching runs after the MIN strategies whenever they find nothing. Its key adds
        // the amount, MCC and acquirer to the PAN and auth id.
        if (VisaBase12.doAuthIdBase2Matching() && auth_id != null && !auth_id.equals(VisaBase2PostIncoming._6_ZEROES) && !auth_id.equals(VisaBase2PostIncoming._6_SPACES)) {
            data = removePersistentIncomingFileData(VisaBase12.buildDBKeyAuthId(pan,
                    amount,
                    merchant_category_code,
                    acquiring_inst_id_code,
                    auth_id,
                    station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKeyAuthId(pan,
                                amount,
                                merchant_category_code,
                                acquiring_inst_id_code,
                                auth_id,
                                Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));
                        if(data != null) {
                            return data;
                        }
                    }
                }
            }
        }

        // The MCC key is used when the caller passes an MCC, which is the TCR0 path. Otherwise the
        // terminal-id key is used, which is the TCR1 path.
        if (merchant_category_code != null) {
            data = removePersistentIncomingFileData(VisaBase12.buildDBKey(pan,
                    amount,
                    merchant_category_code,
                    acquiring_inst_id_code,
                    station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKey(pan,
                                amount,
                                merchant_category_code,
                                acquiring_inst_id_code,
                                Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));
                        if(data != null) {
                            return data;
                        }
                    }
                }
            }
        } else {
            // The terminal-id key needs both the terminal id and the acceptor id. If either is
            // null, the lookup ends with null.
            if(card_acceptor_terminal_id == null ||
                    card_acceptor_id_code == null) {
                return null;
            }
            data = removePersistentIncomingFileData(VisaBase12.buildDBKey(pan,
                    amount,
                    card_acceptor_terminal_id,
                    card_acceptor_id_code,
                    acquiring_inst_id_code,
                    station_id));
            if(data != null) {
                return data;
            }
            else {
                if(getStationIds() != null) { //we have other station IDs in the database,
                    Enumeration hash_elements = getStationIds();
                    while(hash_elements.hasMoreElements()) {
                        String station_id_temp = (String) hash_elements.nextElement();
                        data = removePersistentIncomingFileData(VisaBase12.buildDBKey(pan,
                                amount,
                                card_acceptor_terminal_id,
                                card_acceptor_id_code,
                                acquiring_inst_id_code,
                                Transform.fromHexToBin(Pack.resize(station_id_temp,6,'0',true))));
                        if(data != null) {
                            return data;
                        }
                    }
                }
            }

        }

        // data is null here only when every station id failed for the last strategy.
        return data;

    }

    protected String removePersistentIncomingFileDataLegacy(String db_key)
    {
        String first_entry=null;

        try
        {
            // With no legacy table configured, every legacy lookup returns null and records no
            // event.
            if (switch_match == null)
            {
                return null;
            }
            // The stored value may hold several entries separated by '&'. The first one is
            // returned, and the rest are written back, so "A&B&C" returns "A" and leaves "B&C".
            String all_entries = (String)switch_match.get(db_key);
            if (all_entries == null)
            {
                return null;
            }

            // Reconstruct the string object
            java.lang.StringBuffer buffer = new java.lang.StringBuffer();
            java.util.StringTokenizer tokenizer =
                    new java.util.StringTokenizer(all_entries, "&",false);
            first_entry = tokenizer.nextToken();

            // Remove the key if there are no other entries left
            if (!tokenizer.hasMoreTokens())
            {
                // The last entry for a key removes the key itself, so a later lookup returns null
                // instead of an empty string.
                switch_match.remove(db_key);
            }
            else
            {
                while (tokenizer.hasMoreTokens())
                {
                    java.lang.String temp_switch_key = tokenizer.nextToken();
                    if (buffer.length() > 0)
                    {
                        buffer.append("&");
                    }
                    buffer.append(temp_switch_key);
                }
                switch_match.put(db_key, buffer.toString());
            }
        }
        catch (SQLException e)
        {
            // A store failure records SwitchKeyLookupFailed with message type 0x220 and this
            // interchange, whatever message is actually being built. The lookup then counts as a
            // miss.
            recordEvent(
                    new SwitchKeyLookupFailed(
                            new AContext[]{
                                    new MessageContext(0x220),
                                    new InterchangeContext(interchange_name)},new String[]{switch_match_name}));

            first_entry = null;
        }
        return first_entry;
    }

    protected String removePersistentIncomingFileData(String db_key)
    {
        String first_entry=null;

        try
        {
            // With no shared table configured, every non-legacy lookup returns null.
            if (switch_match_shared == null)
            {
                return null;
            }
            // Uses the same '&'-separated entry list as the legacy removal: the first entry is
            // consumed and the rest are stored again under the same key.
            String all_entries = (String)switch_match_shared.get(db_key);
            if (all_entries == null)
            {
                return null;
            }

            // Reconstruct the string object
            java.lang.StringBuffer buffer = new java.lang.StringBuffer();
            java.util.StringTokenizer tokenizer =
                    new java.util.StringTokenizer(all_entries, "&",false);
            first_entry = tokenizer.nextToken();

            // Remove the key if there are no other entries left
            if (!tokenizer.hasMoreTokens())
            {
                switch_match_shared.remove(db_key);
            }
            else
            {
                while (tokenizer.hasMoreTokens())
                {
                    java.lang.String temp_switch_key = tokenizer.nextToken();
                    if (buffer.length() > 0)
                    {
                        buffer.append("&");
                    }
                    buffer.append(temp_switch_key);
                }
                switch_match_shared.put(db_key, buffer.toString());
            }
        }
        catch (SQLException e)
        {
            // On failure, the event names the shared table, and null is returned so the caller
            // tries its next key.
            recordEvent(
                    new SwitchKeyLookupFailed(
                            new AContext[]{
                                    new MessageContext(0x220),
                                    new InterchangeContext(interchange_name)},new String[]{switch_match_shared_name}));

            first_entry = null;
        }
        return first_entry;
    }

    /**
     * Extract the station IDs from the semicolon-separated system property
     */
    protected void populateStationIdHash() {
        // Reads the property once, at construction time. Without it, the station id table stays
        // empty and only this instance's own station id is used for matching.
        String property = System.getProperty("belvidor.visabase2.station_id");
        if(property == null)
            return;
        StringTokenizer tokenizer = new StringTokenizer (property, ";");
        String value = null;
        while (tokenizer.hasMoreTokens())
        {
            value = tokenizer.nextToken();
            ht_station_id.put(value,value);
        }

    }


    /**
     * Returns an enumeration of the station ids, or null if there are none
     */
    protected Enumeration getStationIds() {
        // Returns null for an empty table so that callers can test for extra station ids before
        // looping over them.
        if(ht_station_id == null)
            return null;

        if(ht_station_id.isEmpty())
            return null;
        else
            return ht_station_id.elements();
    }


    private boolean doIssuerScriptResultsValidation() {
        // Boolean.getBoolean is true only when the property holds "true" in any case. The result
        // is cached after the first call.
        if(do_issuer_script_results_validation == null){
            do_issuer_script_results_validation = new Boolean(Boolean.getBoolean("belvidor.visabase2.do_issuer_script_results_validation"));
        }
        return do_issuer_script_results_validation;

    }

    protected boolean doIadValidation() {
        if(do_iad_validation == null){
            // Off unless the property is "true". When it is on, constructStructuredIccData rejects
            // IAD data with blank, zero or non-hex parts.
            do_iad_validation = new Boolean(Boolean.getBoolean("belvidor.visabase2.do_iad_validation"));
        }
        return do_iad_validation;
    }

    protected boolean useTimestampDraftDataSwitchKey() {
        if(use_timestamp_draft_data_switch_key == null){
            // When this is true, presentment switch keys end with the current mmss instead of the
            // central processing date.
            use_timestamp_draft_data_switch_key = new Boolean(Boolean.getBoolean("belvidor.visabase2.use_timestamp_draft_data_switch_key"));
        }
        return use_timestamp_draft_data_switch_key;
    }

    /**
     * Returns the PosDataCode pertaining to the input codes of Visa Base 2
     */
    public PosDataCode createPosDataCode(
            String pos_entry_mode,
            String cardholder_id_method,
            String terminal_type)
                    throws Exception {
        // Passes no TCR0 terminal capability, so only the entry-mode mapping sets the card data
        // input capability.
        return createPosDataCode(pos_entry_mode, cardholder_id_method, terminal_type, null);
    }

    /**
     * Returns the PosDataCode pertaining to the input codes of Visa Base 2
     */
    public PosDataCode createPosDataCode(
            String pos_entry_mode,
            String cardholder_id_method,
            String terminal_type,
            String pos_entry_capability_from_tcr0)
                    throws Exception {
        String card_data_input_capability = null;
        String card_data_input_mode = null;
        String card_data_output_capability = null;

        // A null or blank entry mode sets all three card data values to "0".
        if (pos_entry_mode == null || pos_entry_mode.trim().equals(""))
        {
            card_data_input_capability = "0";
            card_data_input_mode = "0";
            card_data_output_capability = "0";
        }
        else
        {
            // A non-numeric entry mode throws NumberFormatException. Numeric values outside the
            // listed cases fall to the default branch, which sets everything to "0".
            int pos_entry_mode_int = Integer.parseInt(pos_entry_mode);

            switch (pos_entry_mode_int) {
            case 0:
                card_data_input_capability = "1";
                card_data_input_mode = "1";
                card_data_output_capability = "0";
                break;
            case 1:
                card_data_input_capability = "6";
                card_data_input_mode = "6";
                card_data_output_capability = "0";
                break;
            case 2:
                card_data_input_capability = "2";
                card_data_input_mode = "2";
                card_data_output_capability = "2";
                break;
            case 3:
                card_data_input_capability = "3";
                card_data_input_mode = "3";
                card_data_output_capability = "1";
                break;
            case 4:
                card_data_input_capability = "4";
                card_data_input_mode = "4";
                card_data_output_capability = "1";
                break;
            case 5:
            case 95:
                card_data_input_capability = "0";
                card_data_input_mode = "0";
                card_data_output_capability = "0";
                break;
            case 6:
            case 90:
                card_data_input_capability = "2";
                card_data_input_mode = "2";
                card_data_output_capability = "2";
                break;
            case 7:
                card_data_input_capability = "A";
                card_data_input_mode = "7";
                card_data_output_capability = "0";
                break;
            case 91:
                card_data_input_capability = "B";
                card_data_input_mode = "8";
                card_data_output_capability = "2";
                break;
            default:
                card_data_input_capability = "0";
                card_data_input_mode = "0";
                card_data_output_capability = "0";
                break;
            } // switch
        } //else

        //use the TCR0 terminal capability when the default mapping is switched off
        if(!performDefaultCardDataInputCapabilityMapping()){
            if(
                    "0".equals(pos_entry_capability_from_tcr0) ||
                    "1".equals(pos_entry_capability_from_tcr0) ||
                    "2".equals(pos_entry_capability_from_tcr0) ||
                    "3".equals(pos_entry_capability_from_tcr0) ||
                    "4".equals(pos_entry_capability_from_tcr0) ||
                    "5".equals(pos_entry_capability_from_tcr0))
            {		
                card_data_input_capability = pos_entry_capability_from_tcr0;
            }
        }


        String cardholder_auth_capability = null;
        String operating_environment = null;
        String cardholder_present = null;
        String card_present = null;
        String cardholder_auth_method = null;
        String cardholder_auth_entity = null;
        String pin_capture_capability = null;
        String terminal_operator = null;

        // cardholder_id_method must be non-null. A single space selects the default values, and
        // any other value must be numeric.
        if (cardholder_id_method.equals(" "))
        {
            cardholder_auth_capability = "6";
            operating_environment = "1";
            cardholder_present = "0";
            card_present = "0";
            cardholder_auth_method = "0";
            cardholder_auth_entity = "0";
            pin_capture_capability = "1";
            terminal_operator = "2";
        }
        else
        {
            int cardholder_id_method_int = Integer.parseInt(cardholder_id_method);
            switch (cardholder_id_method_int) {
            case 1:
                cardholder_auth_capability = "2";
                operating_environment = "1";
                cardholder_present = "0";
                card_present = "0";
                cardholder_auth_method = "2";
                cardholder_auth_entity = "4";
                pin_capture_capability = "0";
                terminal_operator = "1";
                break;
            case 2:
                cardholder_auth_capability = "1";
                operating_environment = "1";
                cardholder_present = "0";
                card_present = "0";
                cardholder_auth_method = "1";
                cardholder_auth_entity = "2";
                pin_capture_capability = "1";
                terminal_operator = "1";
                break;
            case 3:
                cardholder_auth_capability = "6";
                operating_environment = "2";
                cardholder_present = "0";
                card_present = "0";
                cardholder_auth_method = "0";
                cardholder_auth_entity = "0";
                pin_capture_capability = "0";
                terminal_operator = "0";
                break;
            case 4:
                cardholder_auth_capability = "6";
                operating_environment = "1";
                cardholder_present = "2";
                card_present = "0";
                cardholder_auth_method = "0";
                cardholder_auth_entity = "0";
                pin_capture_capability = "1";
                terminal_operator = "1";
                break;
            // Codes other than 1 to 4 leave all eight cardholder values null. Those nulls then
            // reach the PosDataCode constructor.
            default:
                break;
            } // switch
        }// else

        String card_capture_capability = "0";
        String terminal_output_capability = "0";
        // A missing terminal type defaults to "01".
        if(terminal_type == null)
            terminal_type = "01";

        try{
            return new PosDataCode(
                    card_data_input_capability,
                    cardholder_auth_capability,
                    card_capture_capability,
                    operating_environment,
                    cardholder_present,
                    card_present,
                    card_data_input_mode,
                    cardholder_auth_method,
                    cardholder_auth_entity,
                    card_data_output_capability,
                    terminal_output_capability,
                    pin_capture_capability,
                    terminal_operator,
                    terminal_type);
        }
        catch(NullPointerException exception){
            XFieldUnableToConstruct constr_ex = new XFieldUnableToConstruct("PosDataCode(String,String,String," +
                    "String,String,String,String," +
                    "String,String,String,String," +
                    "String,String,String)"
                    ,new byte[]{});
            constr_ex.initCause(exception);
            throw constr_ex;
        }

    }

    public static String getYDDD(String settlement_date) {
        String returnVal = null;

        // Check if settlement is in the past, present or future

        DateTime date = new DateTime();

        // The settlement MMDD is compared with today's month and day to decide which year it
        // belongs to.
        int current_yyyy = Integer.parseInt(date.get("yyyy"));
        int current_mm = Integer.parseInt(date.get("MM"));
        int current_dd = Integer.parseInt(date.get("dd"));
        int settlement_mm = Integer.parseInt(settlement_date.substring(0,2));
        int settlement_dd = Integer.parseInt(settlement_date.substring(2));

        int settlement_yyyy;

        // A month and day later than today are taken to be last year. For example, in March an
        // input of "1120" is read as November of the previous year.
        if (settlement_mm>current_mm || (settlement_mm==current_mm && settlement_dd>current_dd))
        {
            // date is in the future, so use previous year
            settlement_yyyy = current_yyyy - 1;
        }
        else {
            // date in the past or the present, keep current year
            settlement_yyyy = current_yyyy;
        }

        // GregorianCalendar months are zero-based, so one is subtracted from the parsed month.
        Calendar calendar = new GregorianCalendar(settlement_yyyy, settlement_mm - 1, settlement_dd);
        Date settle_date = calendar.getTime();
        DateTime settlement_date_time = new DateTime(0, settle_date);

        String settlement_days = settlement_date_time.get("DDD");

        // The result is the last digit of the chosen year followed by the "DDD" day-of-year text.
        // Year digit 3 and day 074 give "3074".
        returnVal = Integer.toString(settlement_yyyy % 10) + settlement_days;

        return returnVal;
    }

    public static String getMMDDfromYDDD(String yddd){
        // Get the current year and its last digit e.g 2017 will be 7
        DateTime now = new DateTime();
        String now_year = now.get("yyyy");
        // The first character of the input is a one-digit year, and the remaining characters are
        // the day of the year.
        String given_year_last = yddd.substring(0,1);
        int now_year_int = Integer.parseInt(now_year) % 10;
        int yddd_year_int = Integer.parseInt(given_year_last);

        // Gives how many years back the digit lies, modulo ten. Values 0–4 are read as the past
        // and 5–9 as up to five years ahead.
        int past_future_y = (now_year_int + 10 - yddd_year_int) % 10;
        int year_first_three = Integer.parseInt(now_year.substring(0,3));

        if(past_future_y < 5) //given year is up to four years in the past
        {
            // When the current digit is 1 and the given digit is 8, the distance is 3, which is
            // past. Because 8 > 1, the decade is decremented, so the year is three years ago.
            if(yddd_year_int > now_year_int) //the given year is in the previous decade
                year_first_three--;
        }
        else //given year is in the future
        {
            // When the current digit is 1 and the given digit is 5, the distance is 6, which is
            // future. Because 5 < 1 is false, the decade is kept and the year is four years ahead.
            if(yddd_year_int < now_year_int) //the given year is in the next decade
                year_first_three++;
        }
        
        int given_year = year_first_three * 10 + yddd_year_int;
        
        Calendar calendar = new GregorianCalendar(given_year, 0, 1);
        // day of year is 1-based, the calendar starts on January 1st
        calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(yddd.substring(1)) - 1);

        Date given_date = calendar.getTime();
        DateTime given_date_time = new DateTime(0, given_date);
        return given_date_time.get("MMdd");
    }

    private String getNonZeroDateInMMdd(String date)
    {
        // Returns the input unchanged unless it is null or stripping '0' from it leaves nothing.
        // In that case today's MMdd is returned.
        return date == null || "".equals(Pack.strip(date, '0', true, 0))? new DateTime(0).get("MMdd"): date;
    }



    protected boolean performDefaultCardDataInputCapabilityMapping(){
        // Defaults to true when the property is absent, so the TCR0 terminal capability is ignored
        // unless the property is explicitly switched off.
        return SystemProperties.getAsBoolean("belvidor.visabase12.default_incoming_card_input_capability", true);
    }

    private static belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager()
    throws Exception
    {
        // Connects on the first call only. A failure to construct the connection is rethrown as
        // XSoftwareFailure, and the field stays null, so the next call tries again.
        if (security_manager == null)
        {
            try
            {
                security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
            }
            catch(Exception e)
            {
                throw new XSoftwareFailure("Could not connect to the Security Manager.", e);
            }
        }

        return security_manager;
    }


    private static String getNumericCountryCode(String country_code)
    {
        String country = null;
        // The code is looked up as an alpha-2 country. An unknown code yields null, and a known
        // numeric code is padded to three characters with '0'.
        CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha2(country_code);
        if (country_info != null)
        {
            country = country_info.getCodeNumeric();
        }
        if (country != null)
        {
            country = Pack.resize(country, 3, '0', false);
        }

        return country;
    }

    private static int getCurrencyNumberOfDecimals(String currency_code)
    {
        int nr_decimals_str = 0;

        // An unknown currency yields zero decimals, which makes adjustToTargetCurrency drop two
        // digits.
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode(currency_code);
        if (currency_info != null)
        {
            nr_decimals_str = currency_info.getNumberOfDecimals();
        }

        return nr_decimals_str;
    }


    private static String getCurrencyCode(String currency_code)
    {
        // Returns null for an unknown alpha code. Callers then copy the raw amount instead of
        // rescaling it.
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode(currency_code);
        if (currency_info != null)
        {
            return currency_info.getCurrencyCode();
        }

        return null;
    }


}
