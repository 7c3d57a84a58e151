package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.irp.util.CurrencyHelper;
import belvidor.realtime.irp.util.CurrencyInfo;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.extract.XExtractTranNotFound;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class VisaBase2Incoming
{
    private InterchangeContext interchange_context;
    private Iso8583Post msg;

    private static Hashtable cp_bins = new Hashtable();
    private static String tranmgr_tran_type_for_octs = "25";
    private static boolean fast_funds_octs_enabled = false ;
    private static boolean fast_funds_tran_lookup_disabled = false;
    private static boolean are_bins_encrypted = false;

    private static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;

    String tcr0_str = null;
    boolean is_original_credit = false;

    /**
     * Record an event.
     * <p>
     * An interchange context is added before recording the event (unless the event passed-in
     * already has an interchange context attached).
     */
    protected void recordEvent (AEventRecord event)
    {
        // A context that is already attached is kept and not replaced.
        if (event.getContext (InterchangeContext.class) == null)
        {
            event.addContext (interchange_context);
        }

        EventRecorder.recordEvent (event);
    }



    /**
     * initialise the cp_bins table.
     */
    private void initCpBinsHashtable() throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String bin = null;
        Integer pan_length = null;

        try
        {
            cn = JdbcManager.getDefaultConnection ();
            stmt = cn.prepareCall("select bin, pan_length from cp_bins ORDER BY bin DESC");
            rs = stmt.executeQuery();

            // The first row is read separately so that the encryption check runs only once.
            // Because of the descending sort, this is the highest-sorting bin, and a leading "E"
            // marks every bin as encrypted. An empty result leaves the table unchanged.
            if (rs != null && rs.next())
            {
                bin = rs.getString (1);
                pan_length = rs.getInt (2);
                // Duplicate bins overwrite the earlier entry. A NULL pan_length is stored as 0
                // because getInt returns 0 for SQL NULL.
                cp_bins.put (bin, pan_length);

                if (bin != null && bin.startsWith("E"))
                {
                    are_bins_encrypted = true;
                }

                while (rs.next())
                {
                    bin = rs.getString(1);
                    pan_length = rs.getInt(2);
                    cp_bins.put(bin, pan_length);
                }
            }
            // Commits before cleanup. Cleanup in the finally block runs whether or not the query
            // succeeds.
            JdbcManager.commit (cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup (cn, stmt, rs);
        }
    }


    protected String adjustToTargetCurrency (String amount, String target_currency_code)
    {
        // The input amount is assumed to always carry 2 implied decimals. Example: "12345" to a
        // 3-decimal currency becomes "123450", and to a 0-decimal currency it becomes "123".
        // Truncation drops digits without rounding. An unknown currency counts as 0 decimals, so 2
        // digits are cut, and an amount shorter than the cut throws.
        int nr_decimals_input = 2;
        int nr_decimals_output = getCurrencyNumberOfDecimals (target_currency_code);

        String adjusted_amount = amount;
        if (nr_decimals_input != nr_decimals_output)
        {
            int size_diff = Math.abs (nr_decimals_output - nr_decimals_input);

            if (nr_decimals_input < nr_decimals_output)
            {
                adjusted_amount = amount + Pack.resize ("", size_diff, '0', true);
            }
            else
            {
                adjusted_amount = adjusted_amount.substring (0,
                        amount.length() - size_diff);
            }
        }
        return adjusted_amount;
    }


    /**
     * Construct the original tran ref derived from the incoming message.
     */
    private void constructOriginalTranRef (BaseII base2) throws Exception
    {
        // only add the original tran ref to a 0220 message
        if(InterchangeHelper.isRtfw5_3orGreater() && msg.getMsgType() == 544)
        {
            String pan = msg.getField(2);
            String tid = base2.getTranId();
            if(pan != null && tid != null)
            {
                HashtableMessage tran_ref = new HashtableMessage();
                // The reference is the PAN zero-padded to 19 characters plus the transaction id
                // padded to 15, hashed, and then cut to its first 32 characters. The hash output
                // must be at least 32 characters long.
                String ref = Pack.resize(pan, 19, '0', true) + Pack.resize(tid, 15, '0', true);
                ref = VisaBase12.security_manager.hashToString(ref);
                tran_ref.put("O0", ref.substring(0, 32));
                msg.putPrivField(40, tran_ref.toMsgString());
            }
        }
    }



    /**
     * Constructs a conversion rate
     * Make from source to base rate and from base to dest rate
     * <p>
     * @param tcr5 the TCR5
     * @throws XBelvidor
     * @throws XStreamBase
     */
    private void constructSettlementConversionRateToTranMgr (Tcr5 tcr5)
            throws XBelvidor, XStreamBase
    {
        String source_to_base_exchange_rate = tcr5.getField (Tcr5.Field.SOURCE_TO_BASE_EXCHANGE_RATE);
        String base_to_dest_exchange_rate = tcr5.getField (Tcr5.Field.BASE_TO_DEST_EXCHANGE_RATE);

        //Default values, uses same currency if none exist.
        double source_to_base_rate = 1;
        double base_to_dest_rate = 1;

        //Exchange rates were defined, use the values to compute the exchange rate
        if (source_to_base_exchange_rate != null)
        {
            // The first two characters are a power-of-ten exponent and the rest is the mantissa.
            // Example: "041234567" gives 1234567 / 10^4 = 123.4567. A value shorter than two
            // characters throws here.
            source_to_base_rate = AmountFormat.toLong (source_to_base_exchange_rate.substring (2));
            //The first 2 digits represent the exponent.
            int displacement = Integer.parseInt (source_to_base_exchange_rate.substring (0, 2));
            source_to_base_rate /= (Math.pow (10, displacement));

            // sanity check
            if (source_to_base_rate == 0)
            {
                // A zero rate would make the division below yield zero or infinity, so it falls
                // back to 1, meaning no conversion.
                source_to_base_rate = 1;
            }
        }

        if (base_to_dest_exchange_rate != null)
        {
            base_to_dest_rate = AmountFormat.toLong (base_to_dest_exchange_rate.substring (2));
            //Exponent
            int displacement = Integer.parseInt (base_to_dest_exchange_rate.substring (0, 2));
            base_to_dest_rate /= (Math.pow (10, displacement));

            // sanity check
            if (base_to_dest_rate == 0)
            {
                // Guards the division by base_to_dest_rate below, which would otherwise divide by
                // zero.
                base_to_dest_rate = 1;
            }
        }

        // Form the final exchange rate and make it 7 digits long or less
        double source_to_dest_rate = (source_to_base_rate / base_to_dest_rate)
                * computeRateMultiplier();

        // Scales the rate up by 10 until it has seven integer digits (at least 1000000) or the
        // displacement reaches 9; the displacement becomes the leading digit of field 9. Example:
        // 0.85 becomes 8500000 with displacement 7, giving "78500000" after rounding.
        int displacement;
        // 9_999_999.9999999 => max_precision = 7
        for (displacement = 0; (source_to_dest_rate < 1000000) &&
                (displacement < 9); displacement++, source_to_dest_rate *= 10) {}


        // round to nearest
        String rate = AmountFormat.toString ((source_to_dest_rate + 0.5), 7);
        // field 9: settlement conversion rate
        msg.putField (9,
                String.valueOf (displacement) + rate);
    }


    /**
     * Computes the rate multiplier based on the source currency exponent and
     * the destination currency exponent.
     *
     * @return double
     * @throws XBelvidor
     */
    private double computeRateMultiplier()throws XBelvidor
    {
        // Stays at 1 when tcr0_str is null or either currency field is missing, so the rate passes
        // through unscaled.
        double rate_multiplier = 1;

        // The multiplier should only be used if tcr0 is present for the
        // incoming transaction
        if (tcr0_str != null)
        {
            Tcr0 tcr0 = new Tcr0();
            tcr0.fromMsg (tcr0_str);

            String source_currency = tcr0.getField (Tcr0.Field.SOURCE_CURRENCY_CODE);
            String destination_currency = tcr0.getField (Tcr0.Field.DESTINATION_CURRENCY_CODE);

            if (source_currency != null && destination_currency != null)
            {
                int source_decimal = getCurrencyNumberOfDecimals (source_currency);
                int dest_decimal = getCurrencyNumberOfDecimals (destination_currency);

                //pow represents the power of 10 the final rate should be adjusted by
                int pow = dest_decimal - source_decimal;
                // Shifts the rate by the difference in currency exponents. Example: a source with
                // 2 decimals and a destination with 0 decimals gives 10^-2. An unknown currency
                // counts as 0 decimals.
                rate_multiplier = Math.pow (10f, pow);
            }
        }

        return rate_multiplier;
    }


    /**
     * @param date the date to check
     * @return date in MMdd, or the MMdd of DateTime(0) if the date is null or all zeroes
     */
    private String getNonZeroDateInMMdd(String date)
    {
        // Returns the date unchanged unless it is null or made only of zeros, in which case the
        // MMdd of DateTime(0) is used. The format of the input is not checked.
        return date != null && !"".equals(Pack.strip (date, '0', true, 0)) ? date :
            new DateTime(0).get("MMdd");
    }



    final static private String _2_ZEROES = Pack.resize ("", 2, '0', true);
    final static private String _3_ZEROES = Pack.resize ("", 3, '0', true);
    final static private String _4_ZEROES = Pack.resize ("", 4, '0', true);
    final static private String _5_ZEROES = Pack.resize ("", 5, '0', true);
    final static private String _6_ZEROES = Pack.resize ("", 6, '0', true);
    final static private String _8_ZEROES = Pack.resize ("", 8, '0', true);
    final static private String _9_ZEROES = Pack.resize ("", 9, '0', true);
    final static private String _10_ZEROES = Pack.resize ("", 10, '0', true);
    final static private String _11_ZEROES = Pack.resize ("", 11, '0', true);
    final static private String _12_ZEROES = Pack.resize ("", 12, '0', true);
    final static private String _15_ZEROES = Pack.resize ("", 15, '0', true);
    final static private String _40_ZEROES = Pack.resize ("", 40, '0', true);
    final static private String _1_SPACE = " ";
    final static private String _3_SPACES = Pack.resize ("", 3, ' ', true);
    final static private String _4_SPACES = Pack.resize ("", 4, ' ', true);
    final static private String _6_SPACES = Pack.resize ("", 6, ' ', true);

    public static final String _BUSINESS_FORMAT_CODE_SD = "SD";
    public static final String _BUSINESS_FORMAT_CODE_SP = "SP";

    private static final Long TRAN_TIMEOUT_DELAY = new Long(30000);
    private static final Integer RECON_TIMEOUT_DELAY = new Integer(30000);

    public static Long INCOMING_FILE_TIMEOUT = null;


    public static final String DEFAULT_ADJUSTMENT_PROC_CODE = "930000";
    public static final String DEFAULT_POS_DATA_CODE = "000010000000200";

    private static Hashtable valid_tc_types = new Hashtable ();

    private static final String FILE_TIMEOUT = "belvidor.visabase2.file_timeout";

    /**
     * Registers the handled TC codes. The repeated 15, 16 and 17 entries only overwrite
     * themselves.
     */
    static
    {
        // the transaction code types that are handled
        valid_tc_types.put ("5", "");
        valid_tc_types.put ("6", "");
        valid_tc_types.put ("7", "");
        valid_tc_types.put ("10", "");
        valid_tc_types.put ("15", "");
        valid_tc_types.put ("16", "");
        valid_tc_types.put ("17", "");
        valid_tc_types.put ("20", "");
        valid_tc_types.put ("25", "");
        valid_tc_types.put ("26", "");
        valid_tc_types.put ("27", "");
        valid_tc_types.put ("15", "");
        valid_tc_types.put ("16", "");
        valid_tc_types.put ("17", "");
        valid_tc_types.put ("35", "");
        valid_tc_types.put ("36", "");
        valid_tc_types.put ("37", "");
        valid_tc_types.put ("48", "");
        valid_tc_types.put ("50", "");
        valid_tc_types.put ("52", "");

        // Get the file timeout property - in milliseconds
        if (System.getProperty (FILE_TIMEOUT) == null)
        {
            INCOMING_FILE_TIMEOUT = new Long (30 * 1000); // the default is 30 seconds.
        }
        else
        {
            // The property is parsed as milliseconds. A non-numeric value throws
            // NumberFormatException during class initialisation.
            INCOMING_FILE_TIMEOUT = new Long (System.getProperty (FILE_TIMEOUT));
        }
    }


    /**
     * Class that defines the allowable values for PAN entry mode.
     */
    protected static class PanEntryMode
    {
        protected final static String _06_TRACK_1_READ = "06";
        protected final static String _96_STORED_VALUE_FROM_PRE_REGISTERED_CHECKOUT_SERVICE =
            "96";

        protected final static String _82_POS_AUTO_ENTRY_VIA_SERVER = "82";
    }


    /**
     * Class that defines the extended transaction types that come from files.
     */
    protected static class ExtendedTranType
    {
        protected final static String _4100_RETRIEVAL_REQUEST = "4100";
        protected final static String _4101_CHARGEBACK = "4101";
        protected final static String _4102_CHARGEBACK_REVERSAL = "4102";
        protected final static String _4103_REPRESENTMENT = "4103";
        protected final static String _4104_ARBITRATION_CHARGEBACK = "4104";
        protected final static String _4105_FEE_COLLECTION = "4105";
        protected final static String _4106_FUNDS_DISBURSEMENT = "4106";
        protected final static String _4107_TEXT_MSG = "4107";
        protected final static String _4108_RETRIEVAL_CONFIRMATION = "4108";
        protected final static String _4109_REJECT = "4109";
    }


    /**
     * All transaction codes used by the software.
     */
    protected static class TransactionCode
    {
        protected final static int _50_ADJUSTMENT_ADVICE_TEXT = 50;
        protected final static int _52_RETRIEVAL_REQUEST = 52;

        protected final static int _15_CHARGEBACK = 15;
        protected final static int _16_CHARGEBACK = 16;
        protected final static int _17_CHARGEBACK = 17;
        protected final static int _35_CHARGEBACK_REVERSAL = 35;
        protected final static int _36_CHARGEBACK_REVERSAL = 36;
        protected final static int _37_CHARGEBACK_REVERSAL = 37;
    }


    /**
     * Class to define all dates in Visa interchange file
     */
    public final static class DateFormat
    {
        public final static String yyMMddHHmmss = "yyMMddHHmmss";
        public final static String MMddHHmmss = "MMddHHmmss";
        public final static String MMdd = "MMdd";
        public final static String HHmmss = "HHmmss";
        public final static String MMDDhhmmssSS = "MMDDhhmmssSS";
    }


    /**
     * Construct data in BaseII XML format.
     *
     * @param base2 the BaseII object
     * @param structured_data the current structured data
     * @return the (modified) structured data
     */
    private StructuredData constructBaseIIStructuredData (BaseII base2,
          StructuredData structured_data) throws Exception
    {
        if (base2 == null)
        {
            return structured_data;
        }

        // The clear copy is always written, even if empty. The sensitive copy exists only when a
        // sender PAN is present.
        BaseII base2_clear = getBaseIIClear (base2);
        BaseII base2_sensitive = getBaseIISensitive (base2);

        AnsOutputStream xml_msg = new AnsOutputStream (255);

        // if null then create a new one
        if (structured_data == null)
        {
            structured_data = new StructuredData();
        }

        // Clear data - may be empty
        XmlObjectFactory.toXml (xml_msg, base2_clear);
        String base2_string = xml_msg.toString();
        structured_data.put ("BaseII", base2_string);

        // Sensitive data - may be null
        if (base2_sensitive != null)
        {
            xml_msg = new AnsOutputStream (255);
            XmlObjectFactory.toXml (xml_msg, base2_sensitive);
            base2_string = xml_msg.toString();
            structured_data.put ("BaseII_Secure", base2_string);
        }

        return (structured_data);
    }


    /**
     * Sets the structured data QR_Identifier value.
     *
     * @param msg the incoming advice message
     * @param tcr0 the tcr0
     *
     */
    private void constructStructuredDataQRIdentifier (Iso8583Post msg, Tcr0 tcr0)
        throws Exception
    {
        StructuredData struct_data = msg.getStructuredData();
        String code = null;

        if (struct_data == null)
        {
            struct_data = new StructuredData();
        }

        // the QR Identifier is only set for transaction codes 5 and 6 when the
        // POS terminal capability is "3"
        String tc_Str = tcr0.getField (Tcr0.Field.TRANSACTION_CODE);

        if (tc_Str != null)
        {
             // Drops the first character of the two-digit code, so "05" and "06" become "5" and
             // "6". A value like "15" becomes "5" as well, and an empty value throws.
             code = tc_Str.substring(1);
        }
        if (code != null && ("5".equals (code) || "6".equals (code)))
        {
            String pos_term_capab = tcr0.getField (Tcr0.Field.POS_TERM_CAPAB);
            if (pos_term_capab != null &&
                  pos_term_capab.trim().length() != 0 && "3".equals (pos_term_capab))
            {
                struct_data.put ("QR_Identifier", pos_term_capab);
                // Structured data is written back only when the QR identifier is set. A newly
                // created empty StructuredData is otherwise discarded.
                msg.putStructuredData (struct_data);
            }
        }
    }


    /**
     * Get non sensitive Base II data.
     *
     * @param base2 the BaseII object to be trimmed
     * @return the clear data
     * @throws Exception
     */
    private BaseII getBaseIIClear (BaseII base2) throws Exception
    {
        BaseII base2_clear = new BaseII();

        base2_clear.setPOSGeoData (base2.getPOSGeoData());
        base2_clear.setReqPaymentService (base2.getReqPaymentService());
        base2_clear.setIntFeeInd (base2.getIntFeeInd());
        base2_clear.setReimbursementAttr (base2.getReimbursementAttr());
        base2_clear.setAVSRspCode (base2.getAVSRspCode());
        base2_clear.setAuthSourceCode (base2.getAuthSourceCode());
        base2_clear.setChargebackRefNr (base2.getChargebackRefNr());
        base2_clear.setBusinessFormatCode (base2.getBusinessFormatCode());
        base2_clear.setBusinessAppIid (base2.getBusinessAppIid());
        base2_clear.setSourceOfFunds (base2.getSourceOfFunds());
        base2_clear.setPaymentReversalReasonCode (base2.getPaymentReversalReasonCode());
        base2_clear.setSenderReferenceNumber (base2.getSenderReferenceNumber());
        base2_clear.setSenderName (base2.getSenderName());
        base2_clear.setSenderAddress (base2.getSenderAddress());
        base2_clear.setSenderCity (base2.getSenderCity());
        base2_clear.setSenderState (base2.getSenderState());
        base2_clear.setSenderCountry (base2.getSenderCountry());
        base2_clear.setFastFundsIndicator (base2.getFastFundsIndicator());
        base2_clear.setTranId (base2.getTranId());
        base2_clear.setMultiClearingSeqNr (base2.getMultiClearingSeqNr());
        base2_clear.setAddDataIndicator (base2.getAddDataIndicator());
        base2_clear.setAuthRspCode (base2.getAuthRspCode());
        base2_clear.setMarketSpecAuth (base2.getMarketSpecAuth());

        return (base2_clear);
    }


    /**
     * Get sensitive Base II data.
     *
     * @param base2 the base II object
     * @return the sensitive data
     * @throws Exception
     */
    private BaseII getBaseIISensitive (BaseII base2) throws Exception
    {
        BaseII base2_sensitized = new BaseII();
        boolean fields_set = false;

        // Sender PAN
        String pan = base2.getSenderAccountNumber();

        if (pan != null)
        {
            // The sender PAN is stored masked, never in full, under "BaseII_Secure".
            pan = FieldSensitizerPan.maskOutPan (pan);
            base2_sensitized.setSenderAccountNumber (pan);
            fields_set = true;
        }

        // if any fields were set - return them else return null
        if (fields_set)
        {
            return (base2_sensitized);
        }
        else
        {
            return (null);
        }
    }


    /**
     * Updates the processing code (and, where needed, the message type) of
     * incoming original credit 0220 messages when fast funds OCTs are enabled.
     *
     * @throws SQLException, an exception from getOriginalTranMessageType
     */
    private void adjustForOCT() throws SQLException, Exception
    {
        // Does nothing unless fast funds OCTs are enabled, and then only for 0220 messages with
        // field 3 set that are original credits.
        if (!fast_funds_octs_enabled)
        {
            return;
        }
        // 0220 message with field 3 (processing code) set
        if (msg.getMsgType() == 544 &&
              msg.isFieldSet (3))
        {
           ProcessingCode pc = msg.getProcessingCode();

           if(!is_original_credit)
           {
               return;
           }


           // private field 11: original switch key
           if (msg.isPrivFieldSet (11))
           {
                //Find the original tran and see if tran origin 0100
                String source_node = msg.getPrivField (26);
                String original_key = msg.getPrivField (11);

                // If the original transaction was a 0100 (256), the processing code becomes the
                // configured OCT tran type. Otherwise, or when the lookup is disabled, the message
                // becomes a 0620 (1568) with tran type 91.
                if(!fast_funds_tran_lookup_disabled && getOriginalTranMessageType(source_node, original_key)
                    == 256)
                {
                   pc.putTranType(tranmgr_tran_type_for_octs);
                }else{
                   // 0620 message
                   msg.putMsgType(1568);
                   pc.putTranType("91");
                }
            }
            else
            {
                //it didnt have pFld 11, let it come in full
                pc.putTranType (tranmgr_tran_type_for_octs);
            }

            // ProcessingCode is changed on a local copy, so it must be written back for the change
            // to reach the message.
            msg.putProcessingCode(pc);
            return;
        }
    }


    /**
     * Get the message type of the original transaction from tran mgr.
     *
     * @param source_node_name the source node of the original transaction
     * @param original_switch_key the switch key of the the original transaction
     * @return the original transaction's message type
     * @throws XExtractTranNotFound, an exception from the tran mgr extract if the tran was not found
     * @throws SQLException, an Exception from the tran mgr extract if there was an internal error
     */
    private int getOriginalTranMessageType (String source_node_name, String original_switch_key)
        throws XExtractTranNotFound, SQLException, Exception
    {
        return VisaBase12.getTranMessageType(source_node_name, original_switch_key);
    }


    /**
     * OCR is for Original Credit
     * FF is for Fast Funds Indicator
     */
    private static boolean isFastFundsOcr (Tcr0 tcr0)
    {
        // Both fields must be set. The method is true only when the two fields concatenate to
        // exactly "IP", for example "I" followed by "P".
        if (tcr0.isFieldSet (Tcr0.Field.REQ_PAYMENT_SERVICE) &&
              tcr0.isFieldSet (Tcr0.Field.RESERVED))
        {
            String s = tcr0.getField (Tcr0.Field.REQ_PAYMENT_SERVICE) +
                  tcr0.getField (Tcr0.Field.RESERVED);

            return "IP".equals (s);
        }
        return false;
    }


    /**
     * Gets the Security Manager, initialising it if necessary.
     *
     * @return SecurityManager the Security Manager
     * @throws Exception
     */
    private static belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager()
        throws Exception
    {
        // Created lazily once and then shared across all instances. Unsynchronised, so concurrent
        // first calls may each construct one.
        if (security_manager == null)
        {
            try
            {
                security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
            }
            catch (Exception e)
            {
                throw new XSoftwareFailure ("Could not connect to the Security Manager.", e);
            }
        }

        return security_manager;
    }


    /**
     * Get the numeric country code for an alpha-2 country code.
     *
     * @param country_code the alpha-2 country code
     * @return the numeric country code
     */
    private static String getNumericCountryCode (String country_code)
    {
        String country = null;
        CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha2 (country_code);

        if (country_info != null)
        {
            country = country_info.getCodeNumeric();
        }

        if (country != null)
        {
            // Left-pads the numeric country code with zeros to 3 characters, for example "36"
            // becomes "036". Returns null for an unknown alpha-2 code.
            country = Pack.resize (country, 3, '0', false);
        }

        return country;
    }


    /**
     * Get the number of decimals for a currency.
     *
     * @param currency_code the currency code
     * @return the number of decimals
     */
    private static int getCurrencyNumberOfDecimals (String currency_code)
    {
        int nr_decimals_str = 0;
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode (currency_code);

        // An unknown currency yields 0 decimals rather than an error, and callers scale amounts
        // with that value.
        if (currency_info != null)
        {
            nr_decimals_str = currency_info.getNumberOfDecimals();
        }

        return nr_decimals_str;
    }


    /**
     * Get the currency code for a currency.
     *
     * @param currency_code the alphabetic currency code
     * @return the currency code
     */
    private static String getCurrencyCode (String currency_code)
    {
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode (currency_code);

        if (currency_info != null)
        {
            return currency_info.getCurrencyCode();
        }

        return null;
    }

}
