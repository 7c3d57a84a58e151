package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidPan;

/**
 * <code>VisaBase2Incoming</code> processes Visa Base2 incoming files
 * into the database.
 */
public class VisaBase2Incoming
{
    private String file_id_str                                    = null;
    private int file_id                                           = 0;
    
    
    private static Hashtable cp_bins                              = new Hashtable();
    private static boolean are_bins_encrypted                     = false;

    /**
     * Commit header record to the database, then retrieve the file id, putting the value
       in the file_id variable
       
     * @param processing_bin First 6 digits of the ACI.
     * @param process_date Date the file was processed.
     * @param settle_date Date the transactions on the file settle.
     * @param subfile_id Used to identify the specific work performed by a party on behalf of another.
    
     */
    private void dbRecordInFile(String processing_bin, String process_date, String settle_date, String subfile_id) throws SQLException
    {
        String query_in_file                    = "{call visabase12_in_file (?,?,?,?)}";
        Connection cn                           = null;
        CallableStatement stmt                  = null;
        ResultSet rs                            = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query_in_file);
            
            stmt.setString(1, processing_bin);              //Processing Bin
            stmt.setString(2, process_date);                //Process date
            stmt.setString(3, settle_date);                 //Settle date
            stmt.setString(4, subfile_id);
            
            // The procedure returns the new file id as a result set. If no row comes back, file_id
            // falls to 0 and later updates are made against id 0.
            rs = stmt.executeQuery();
            //retrieve the File ID which is in a result set
            if(rs.next())
                this.file_id = rs.getInt(1);
            else
                this.file_id = 0;
            
            // The string form is kept alongside the int so both always describe the same file.
            this.file_id_str = Integer.toString(this.file_id);
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            // The cleanup runs on both success and failure, so the connection is released even
            // when the call throws.
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }
    
    
    private void dbUpdateincomingFiles(String no_of_fin_trans, String no_of_trans) throws SQLException
    {
        String query_in_update                    = "{call visabase12_in_update (?,?,?)}";
        Connection cn                           = null;
        CallableStatement stmt                  = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query_in_update);
            
            
            // This relies on dbRecordInFile having run first to set file_id; otherwise the update
            // targets id 0.
            stmt.setInt(1, file_id);                //File ID
            stmt.setString(2, no_of_fin_trans);     //number of financial transactions
            stmt.setString(3, no_of_trans);         //number of transactions
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }
    
    
  
    /**
     * Check for numeric
     * @param test_str Placeholder for test variable.
     */
    private static boolean isNumeric(String test_str)
    {
        // Null counts as numeric. An empty string also returns true, because the loop never runs.
        if (test_str == null)
           return true;                                            //just an empty string
         
        char[] test_char        = test_str.toCharArray();
        boolean is_numeric      = true;
         
        for(int i = 0, len = test_char.length; is_numeric && i < len; i++)
        {
          if (!Character.isDigit(test_char[i]))
              is_numeric = false;
        }
        return(is_numeric);                                 
    }
    
    /**
    * Converts a settlement date given as MMDD to YDDD.
    * @return the settlement date as YDDD.
    */
    public static String getYDDD(String settlement_date)
    {
        DateTime date = new DateTime();
          
        int current_yyyy            = Integer.parseInt(date.get("yyyy"));
        int current_mm              = Integer.parseInt(date.get("MM"));
        int current_dd              = Integer.parseInt(date.get("dd"));
          
        int settlement_mm           = Integer.parseInt(settlement_date.substring(0,2));
        int settlement_dd           = Integer.parseInt(settlement_date.substring(2)); 

        // A settlement date later in the calendar than today cannot be in the current year, so it
        // is taken as last year; e.g. on 15 March, "1220" is read as 20 December of the previous
        // year, while "0315" stays in the current year.
        int settlement_yyyy         = (settlement_mm > current_mm || (settlement_mm == current_mm && settlement_dd > current_dd)) ? current_yyyy - 1 : current_yyyy;
          
        // convert MMDD to YDDD
        Calendar calendar                   = new GregorianCalendar(settlement_yyyy, settlement_mm-1, settlement_dd);
        java.util.Date settle_date          = calendar.getTime();
        DateTime settlement_date_time       = new DateTime(0, settle_date);
        String settlement_days              = settlement_date_time.get("DDD");
          
        // Only the last digit of the year is kept; e.g. settlement year 2023 and day of year 354
        // give "3354". The day part comes from the DDD pattern, as formatted by DateTime.
        return Integer.toString(settlement_yyyy%10) + settlement_days;
     }
    
    
    
     /**
       * Function to create a PosDataCode object to insert into the Transaction object
       * @param pos_entry_mode
       * @param cardholder_id_method
       * @param terminal_type
       * @return PosDataCode
       */
     private PosDataCode createPosDataCode(String pos_entry_mode, String cardholder_id_method, String terminal_type) throws Exception
        { 
            String card_data_input_capability   = null;    //pos 
            String card_data_input_mode         = null;    //pos 
            String card_data_output_capability  = null;    //pos 
            
            // An empty or blank entry mode maps every card data field to "0". Any other value must
            // parse as an integer, or parseInt throws NumberFormatException.
            if(pos_entry_mode == null || pos_entry_mode.trim().equals(""))
            {
                card_data_input_capability = "0";
                card_data_input_mode = "0";
                card_data_output_capability = "0";
            }
            else
            {
                int pos_entry_mode_int = Integer.parseInt(pos_entry_mode);
                
                switch(pos_entry_mode_int)
                {
                    case 0:  //merchant terminal, PAN entry unspecified
                        card_data_input_capability = "1"; //manual only
                        card_data_input_mode = "1"; //manual
                        card_data_output_capability = "0";  //none
                        break;
                        
                    case 1:  //cardholder-activated terminal (CAT)- magstripe
                        card_data_input_capability = "6";  // mag stripe
                        card_data_input_mode ="6";        //mag stripe
                        card_data_output_capability= "0"; //none
                        break;
                        
                    case 2: //merchant terminal with telephone or keyed entry
                        card_data_input_capability = "2"; //keyed entry only
                        card_data_input_mode = "2"; //manual
                        card_data_output_capability = "2";  //display
                        break;
                        
                    case 3: //merchant terminal with bar code reader and keyed entry
                        card_data_input_capability = "3"; //bar code
                        card_data_input_mode = "3"; //bar code
                        card_data_output_capability = "1";  //display
                        break;
                        
                    case 4: //automated terminal with optical code reader and keyed entry
                        card_data_input_capability = "4"; //manual keyboard and OCR capability
                        card_data_input_mode = "4"; //OCR
                        card_data_output_capability = "1";  //display
                        break;
                        
                    case 7: //chip card
                        card_data_input_capability = "A"; //chip
                        card_data_input_mode = "7"; //ICC
                        card_data_output_capability = "0"; //none
                        break;
                    
                    case 5:  //PAN unable to be read (PAN key-entered)
                    case 95: //PAN auto-entered via magnetic stripe with unaltered contents; CVV cannot be validated
                    case 96: //error condition (chip card or technical)
                        card_data_input_capability = "0";  //unknown
                        card_data_input_mode = "0"; //unspecified
                        card_data_output_capability = "0";  //none
                        break;
                        
                    case 6: //merchant terminal; credential on file
                    case 90: //PAN auto-entered via magnetic stripe
                        card_data_input_capability = "2";   //keyed entry
                        card_data_input_mode = "2"; //manual
                        card_data_output_capability = "2";  //display
                        break;
                        
                    case 91://PAN auto-entered via contactless M/Chip 
                        card_data_input_capability = "B";  //contactless M/Chip
                        card_data_input_mode = "8";  //contactless
                        card_data_output_capability = "2"; //display
                        break;
                        
                    default:
                        card_data_input_capability = "0";  //unknown
                        card_data_input_mode = "0"; //unspecified
                        card_data_output_capability = "0";  //none
                        break;
                }
            }
            
        /*
         *Is cardholder present at transaction?
         *Is card permanently captured by the terminal?
         *Card input mode: how was the card number entered?
         *Cardholder authentication method : how was the cardholder's identity verified?
         *Cardholder authentication entity: who verified the cardholder?
         *Terminal data: card capture capabilities
         *Terminal data: operating environment
         *Terminal data: cardholder presence at transaction
         *Terminal data: card capture device
         *Terminal data: card data input mode
         *Terminal data: cardholder authentication method
         *Terminal data: cardholder authentication entity (who verified him)
         *Terminal data: card data output capabilities
         *Terminal data: terminal data output capabilities
         *Terminal data: PIN capture capabilities
         */
        String cardholder_auth_capability   = null;   //pos 
        String operating_environment        = null;   //pos 
        String cardholder_present           = null;   //pos 
        String card_present                 = null;   //pos 
        String cardholder_auth_method       = null;   //pos 
        String cardholder_auth_entity       = null;   //pos 
        String pin_capture_capability       = null;   //pos 
        String terminal_operator            = null;
            
        
        // Only a single space is treated as "not supplied". A value outside 1 to 4 leaves these
        // fields null, so the PosDataCode constructor may fail and surface as
        // XFieldUnableToConstruct. A null method throws NullPointerException here, before that
        // handler is reached.
        if(cardholder_id_method.equals(" "))  
        {
            cardholder_auth_capability  = "6"; //no electronic capability (not related to mag stripe)
            operating_environment       = "1"; //attended
            cardholder_present          = "0"; //present
            card_present                = "0"; //card not present
            cardholder_auth_method      = "0"; //not authenticated 
            cardholder_auth_entity      = "0"; //not authenticated
            pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
            terminal_operator           = "2";  //debit/credit POS terminal owned and operated by merchant
        }
        else
        {
            // An empty string, or a code with padding other than a single space, throws
            // NumberFormatException here.
            int cardholder_id_method_int = Integer.parseInt(cardholder_id_method);
            
            switch(cardholder_id_method_int)
            {
                case 1:  //PIN
                    cardholder_auth_capability  = "2"; //PIN only ( this vaue is valid even if a signature is also requested)
                    operating_environment       = "1"; //attended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "2"; //offline pin
                    cardholder_auth_entity      = "4"; //terminal
                    pin_capture_capability      = "0"; //no PIN
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
                    
                case 2:  //signature (not supported by ext table)
                    cardholder_auth_capability  = "1"; //signature
                    operating_environment       = "1"; //attended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "1"; //manual signature verification
                    cardholder_auth_entity      = "2"; //merchant
                    pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
                    
                case 3:  //cardholder identification data not supplied by card acceptor (no electronic capability) not valid for token (use 6 or 0)
                    cardholder_auth_capability  = "6"; //none
                    operating_environment       = "2"; //unattended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "0"; //not authenticated 
                    cardholder_auth_entity      = "0"; //not authenticated 
                    pin_capture_capability      = "0"; //none
                    terminal_operator           = "0"; //not used
                    break;
                    
                case 4://card id not required by card acceptor not valid for token (use 6 or 0). use 6
                    cardholder_auth_capability  = "6"; //no electronic capability (not related to mag stripe)
                    operating_environment       = "1"; //attended
                    cardholder_present          = "2"; //not present, standing authorization
                    card_present                = "1"; //card present
                    cardholder_auth_method      = "0"; //not authenticated 
                    cardholder_auth_entity      = "0"; //not authenticated 
                    pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
            }
        }
        /*In V2 POS data codes come across the wire as this
         *
         Terminal/Device Type (A or M)
        Terminal Class Code (01) or (nn)*/
        
        String card_capture_capability          = "0"; 
        String terminal_output_capability       = "0";
        // A missing terminal type defaults to "01", a debit/credit POS terminal.
        if (terminal_type==null)
            terminal_type="01";   //debit/credit POS terminal (default for source node)
        
        try {
            return new PosDataCode(   card_data_input_capability,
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
        } catch (NullPointerException exception) {
            // The NullPointerException is rethrown as a field construction error, with the
            // original exception kept as its cause.
            XFieldUnableToConstruct constr_ex = new XFieldUnableToConstruct ("PosDataCode(String,String,String,String,String,String,String,String,String,String,String,String,String,String)", new byte[0]);
            constr_ex.initCause(exception);
            throw constr_ex;
        }
      } //createPosDataCode()
    
    /*
     * Function to verify that a PAN is Luhn compliant
     */
    private boolean passLuhnCheck(String check_str)
        {
            // Callers must pass only the real PAN digits. Any trailing padding would be treated as
            // the check digit and the check would fail.
            int nb          = check_str.length() - 1;
            byte check[]    = belvidor.realtime.sdk.util.convert.Transform.getData(check_str);
            boolean even    = false;
            int sum         = 0;

            // The loop starts one position left of the check digit and walks leftwards, so the
            // rightmost payload digit is the first to be doubled.
            for (int i = nb - 1, digit; i != -1; i--)
            {
                digit   = check[i] - '0';
                if (even)
                    sum += digit;
                else
                    sum += 2 * digit % 10 + digit / 5;

                even = !even;
            }

            int     check_digit;
            if ((sum % 10) == 0)
                check_digit = 0;
            else
                check_digit = 10 - sum % 10;

            // The last character is the check digit and must equal the value that brings the sum
            // up to a multiple of ten; e.g. a sum of 67 needs check digit 3.
            return (check_digit == check[nb] - '0');
        }
    
    /*
     * Function to get the PAN (unpadded) from a string of numbers (padded PAN);
     * an all-zero PAN is returned as given
     * @return String containing PAN
     */
    public String getFeesPanFromString(String padded_pan, String stan) throws Exception
    {
        // An all-zero PAN skips the BIN lookup and the Luhn check. Without this it would fail the
        // lookup and be logged as invalid.
        if(isZeroPan(padded_pan))
            return padded_pan;
        return getPanFromString(padded_pan, stan);
    }
    
    private String getPanFromString(String padded_pan, String stan) throws Exception
    {
        // The BIN cache is reloaded only on a miss, so a BIN added since the last load is found on
        // the second lookup without reloading for every PAN.
        Integer pan_length = getPanLengthUsingPaddedPan(padded_pan);
        if(pan_length == null)
        {
            initCpBinsHashtable();
            pan_length = getPanLengthUsingPaddedPan(padded_pan);
        }
        
        // A missing or zero length and a Luhn failure are handled the same way: an exception row
        // is recorded, an InvalidPan event is raised, and null is returned, so callers must handle
        // null.
        if(pan_length == null || pan_length.intValue() == 0 || ! passLuhnCheck(padded_pan.substring(0,pan_length.intValue())))
        {
            this.dbRecordException(null, null, stan);
            recordEvent(new InvalidPan(new AContext [] {new PanContext(padded_pan)}));
            return null;
        }
        
        return padded_pan.substring(0,pan_length.intValue());
    }
    
    private Integer getPanLengthUsingPaddedPan(String padded_pan) throws Exception
    {
        String bins_string = null;
        Integer pan_length = null;
        
        //only want to probe the high-order 13 digits
        int bin_max_length = 13;
        // A padded PAN shorter than 13 digits is probed over its full length, which keeps
        // substring within range.
        if(padded_pan.length() < bin_max_length)
            bin_max_length = padded_pan.length();
        
        // The longest prefix is tried first, so a more specific BIN entry takes precedence over a
        // shorter one that also matches.
        for(int i=bin_max_length; i>0; i--)
        {
            bins_string = padded_pan.substring(0,i);
            // Prefixes of 6 digits or fewer are looked up as they stand. Longer prefixes are
            // looked up encrypted with an "E" marker, so the cache keys must be built the same
            // way.
            if(are_bins_encrypted && i > 6)
            {
                bins_string = getSecurityManager().encryptPan(bins_string);
                bins_string = ("E" + bins_string);
            }

            pan_length = (Integer) cp_bins.get(bins_string);
            if(pan_length != null)
                break;
        }
        
        return pan_length;
    }
    
    /**
     * Check if number is zero pan
     * @param padded_pan PAN.
     */
    public boolean isZeroPan(String padded_pan)
    {
        // An empty string has no non-zero characters, so it counts as a zero PAN.
        for(int i=0; i<padded_pan.length(); i++)
        {
            if(padded_pan.charAt(i) != '0')
                return false;
        }
        return true;
    }
    
    //given a date in YDDD, convert it to MMDD
    private static String getMMDDfromYDDD(String yddd)
    {
        //initialize a date to find how to interpret the given date
        DateTime now = new DateTime();
        String now_year = now.get("yyyy");
        String given_year_last = yddd.substring(0,1);
        
        //a year digit less than 5 behind the current one is taken as past, otherwise as future
        int now_year_int = Integer.parseInt(now_year)%10;
        int yddd_year_int = Integer.parseInt(given_year_last);
        // Distance in years from the given year digit back to the current one, modulo 10; e.g.
        // current digit 3 and given digit 8 give (3 + 10 - 8) % 10 = 5, so the digit is taken as
        // five years ahead rather than five years back.
        int past_future_y = ((now_year_int + 10) - yddd_year_int)%10;
        int year_first_three = Integer.parseInt(now_year.substring(0,3));
        
        // A distance of 0 to 4 means the date lies in the past. If the digit is larger than the
        // current one, that past year falls in the previous decade, so the decade prefix is
        // lowered by one.
        if(past_future_y < 5)
        {
            //if the YDDD given is greater than the current year, its in the last decade
            if(yddd_year_int > now_year_int)
                year_first_three--;
        }
        else
        {
            //if the YDDD given is less than the current year, its in next decade
            if(yddd_year_int < now_year_int)
                year_first_three++;
        }
        
        //construct a date with the YDDD given; day 001 is January 1st
        int given_year = (year_first_three*10 + yddd_year_int);
        // Day 001 maps to January 1st, hence the minus one. Adding the days through the calendar
        // lets day 060 land on 29 February or 1 March depending on whether the year is a leap
        // year.
        Calendar calendar = new GregorianCalendar(given_year, 0, 1);
        calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(yddd.substring(1)) - 1);
        Date given_date = calendar.getTime();
        DateTime given_date_time = new DateTime(0, given_date);
        
        return given_date_time.get("MMdd");
    }
}
