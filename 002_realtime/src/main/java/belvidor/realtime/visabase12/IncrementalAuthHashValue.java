/*
 * Holds four string values for an incremental authorisation entry and serialises them, through
 * toString, into a HashtableMessage string keyed by the tag names in
 * IncrementalAuthHashValueFields. Both constructors and the match-type and amount setters replace
 * null with defaults, so those two values are never null. The switch key and date-time are stored
 * as given, nulls included.
 */
package belvidor.realtime.visabase12;

import java.io.Serializable;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.CaselessHashtable;

public class IncrementalAuthHashValue extends CaselessHashtable implements Serializable
{
    private String next_switch_key;
    private String curr_date_time;
    private String match_type;
    private String tran_amount;
    
    public static class IncrementalAuthHashValueFields
    {
        public static String next_switch_key_tag = "next_switch_key";
        public static String curr_date_time_tag  = "curr_date_time";
        public static String match_type_tag      = "match_type";
        public static String tran_amount_tag     = "tran_amount";       
    }
    
    public IncrementalAuthHashValue(String switch_key, String date_time, String matching_type, String transaction_amount)
    {
        setNextSwitchKey(switch_key);
        setCurrDateTime(date_time);
        setMatchType(matching_type);
        setTranAmount(transaction_amount);
    }
    
    /**
     * Same as the four-argument constructor called with nulls for the last two values, which
     * become "C" and "999999999999".
     */
    public IncrementalAuthHashValue(String switch_key, String date_time)
    {
        setNextSwitchKey(switch_key);
        setCurrDateTime(date_time);
        setMatchType(null);
        setTranAmount(null);
    }
    
    /**
     * Builds a new message on each call from the getters, so the output follows the current field
     * values and uses the tag names as keys.
     */
    public String toString()
    {
        HashtableMessage inc_auth_hash_msg = new HashtableMessage();
        inc_auth_hash_msg.put(IncrementalAuthHashValueFields.next_switch_key_tag, getNextSwitchKey());
        inc_auth_hash_msg.put(IncrementalAuthHashValueFields.curr_date_time_tag,  getCurrDateTime());
        inc_auth_hash_msg.put(IncrementalAuthHashValueFields.match_type_tag,      getMatchType());
        inc_auth_hash_msg.put(IncrementalAuthHashValueFields.tran_amount_tag,     getTranAmount());
        
        return (inc_auth_hash_msg.toMsgString());       
    }
    
    public void setMatchType(String matching_type)
    {
        // Null becomes "C"; any other value, an empty string included, is kept as given.
        if (matching_type == null) match_type="C";
        else match_type=matching_type;
    }
    
    public void setTranAmount(String transaction_amount)
    {
        // Null becomes twelve nines; any other value is stored as text without being checked or
        // parsed.
        if (transaction_amount == null) tran_amount="999999999999";
        else tran_amount=transaction_amount;
    }
    
    public void setNextSwitchKey(String switch_key)
    {
        next_switch_key=switch_key;
    }
    
    public void setCurrDateTime(String date_time)
    {
        curr_date_time=date_time;
    }
    
    public String getNextSwitchKey()
    {
        return next_switch_key;
    }
    
    public String getCurrDateTime()
    {
        return curr_date_time;
    }
    
    public String getMatchType()
    {
        return match_type;
    }
    
    public String getTranAmount()
    {
        return tran_amount;
    }
}
