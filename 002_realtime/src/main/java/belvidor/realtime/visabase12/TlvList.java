package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Tag-length-value list keyed by tag; a tag seen once lives in the base table, and a tag seen more
 * than once moves wholly into values_ht as a Vector in arrival order.
 */
public class TlvList extends Hashtable
{

  /* Inner class DefaultLength 
   * Holds the defaults for the tag name length and the length indicator */
  public static class DefaultLength
  {
    public static final int TAG_NAME             = 2;
    public static final int LENGTH_INDICATOR     = 2;
  }


  /* Holds the length of the tag name */
  private int tag_name_length                  = DefaultLength.TAG_NAME;
  /* Holds the length of the tag value length indicator */
  private int tag_value_length_indicator       = DefaultLength.LENGTH_INDICATOR;
  /* Holds the values of tags that occur more than once; */
  /* such tags are no longer kept in the base table */
  private Hashtable<String, Vector<String>> values_ht = new Hashtable<String, Vector<String>>();
  /* whether fromMsg accepts a tag that is already present */
  private boolean allow_duplicate_tags = true;
  /* used for error reporting */
  private String field_nr_for_error_reporting = "NA";

  private static final long serialVersionUID = 1L;

  private boolean is_hex_lenght = false;

  private InterchangeContext interchange_context;

  private static final String START_MARKER = "[";
  private static final String END_MARKER = "]";
  private static final String DELIMITER = "\t";
  private static final String NEW_LINE = "\n";

  /* Constructor */
  public TlvList()
  {
    this(DefaultLength.TAG_NAME,
                DefaultLength.LENGTH_INDICATOR,
                "N/A",
                false,
                false); 
  }

  /* Constructor */
  public TlvList(String p_field_nr, boolean allow_multi_tags, boolean is_lenght_hex)
  {
    this(DefaultLength.TAG_NAME,
            DefaultLength.LENGTH_INDICATOR,
            p_field_nr,
            allow_multi_tags,
            is_lenght_hex); 
  }

  /* Constructor */
  public TlvList(String field_nr_for_error_reporting, boolean is_lenght_hex) {
        this(DefaultLength.TAG_NAME,
                DefaultLength.LENGTH_INDICATOR,
                field_nr_for_error_reporting,
                false,
                is_lenght_hex);
    }

    /* Constructor */
    public TlvList(int p_tag_name_length,
            int p_tag_value_length_indicator,
            String field_nr_for_error_reporting,
            boolean is_lenght_hex) {
        this(p_tag_name_length,
                p_tag_value_length_indicator,
                field_nr_for_error_reporting,
                false,
                is_lenght_hex);
    }



  /* Constructor */
  public TlvList(int  p_tag_name_length,
                 int  p_tag_value_length_indicator,
                 String p_field_nr,
                 boolean allow_multi_tags,
                 boolean is_hex)
  {
    /* Clear the base table */
    clear();

    /*save the prameters*/
    tag_name_length                   = p_tag_name_length;
    tag_value_length_indicator        = p_tag_value_length_indicator;
    field_nr_for_error_reporting      = p_field_nr;
    allow_duplicate_tags              = allow_multi_tags;
    is_hex_lenght                     = is_hex;
  }


  /* Fills this object with the tags parsed from the TLV data string */
  public void fromMsg(String data_str) throws XBelvidor
  {
    // Both tables are reset, so nothing from an earlier parse or put remains.
    super.clear();
    values_ht.clear();

    int    curr_field_pos = 0;
    String tag            = null;
    String value          = null;

    int iterator = 0;
    // Any substring past the end, or a non-numeric length, ends up as XUnableToUnpackTLVdata; a
    // truncated tag name at the end throws StringIndexOutOfBoundsException instead, because that
    // substring is outside the try.
    while(curr_field_pos < data_str.length())
    {
      tag    = data_str.substring(curr_field_pos, 
                                  curr_field_pos + tag_name_length);
      curr_field_pos += tag_name_length;
      int length = -1;
      String temp = null;
      try {

        temp = data_str.substring(curr_field_pos, 
            curr_field_pos + tag_value_length_indicator);

        // In hex mode the indicator counts bytes and the value is hex text, so "0A" gives 10
        // bytes, which is 20 characters.
        if(is_hex_lenght)
          length = Integer.parseInt(temp,16) * 2;
        else
          length = Integer.parseInt(temp);

        curr_field_pos += tag_value_length_indicator;

        value  = data_str.substring(curr_field_pos, 
            curr_field_pos + length);
        curr_field_pos += length;

        /* Tag 1A is numbered per occurrence: 1A_1, 1A_2, ... */
        if(tag.equals("1A")){
          tag = tag + "_"+ (iterator+1);
          iterator++;
        }

      }
      catch (Exception ex)
      {
        throw new XUnableToUnpackTLVdata(interchange_context, 
            data_str.getBytes(),
            "invalid data length",
            field_nr_for_error_reporting);
      }

      // With duplicates disallowed, a repeated tag aborts the parse; with them allowed, put
      // gathers the values into a vector.
      if(allow_duplicate_tags || get(tag) == null)
        put(tag, value);
      else
        throw new XUnableToUnpackTLVdata(interchange_context, 
            data_str.getBytes(),
            "invalid data length",
            field_nr_for_error_reporting);
    }  
  }

  /**
   * On a second value for a tag, both the stored value and the new one go into the vector and the
   * base entry is removed, so a tag is never in both tables. A null value is ignored.
   */
  public void put(String tag, String value){

    if(value != null)
      if(values_ht.get(tag) != null)
        values_ht.get(tag).addElement(value);
      else if(super.get(tag) != null)
      {
        /* Create a vector for the combined values and put it into the hashtable */

        Vector<String> vals = values_ht.get(tag);
        if(vals == null)
        {
          vals = new Vector<String>();
          values_ht.put(tag, vals);
        }
        /* Add the already present (base class tabled) value to vector */
        vals.addElement(super.get(tag).toString());
        /* Remove that field from the base class table */
        super.remove(tag);
        /* Add the value to be put also to the vector */
        vals.addElement(value);
      }
      else
      {
        super.put(tag, value);
      }
  }

  /*
   Converts value to Hex, and then puts it into the tlvList
   tag = tag name
   value = ascii value of field value
   */
  public void putHexValue(String tag, String value)
  {
    if(value != null)
    {
      value = Transform.fromBinToHex(value);
      put(tag,value);
    }
  }

  /**
   * Converts the ASCII value to EBCDIC, then to hex text; getHexEbcdicValue reverses both steps.
   */
  public void putHexEbcdic(String tag, String value)
  {
    if(value != null)
    {
      value = Transform.fromAsciiToEbcdic(value);
      value = Transform.fromBinToHex(value);
      put(tag,value);
    }
  }

  public String getHexEbcdicValue(String tag)
  {
    String value = getHexValue(tag);
    if (value != null)
      return Transform.fromEbcdicToAscii(value);
    return null;
  }


  /* gets value of a tag.  
   value in this tlv hex, will be transformed to ASCII and returned
   go and get value
   convert hex to binary
  */
  public String getHexValue(String tag)
  {
    Object value = get(tag);
    if(value != null)
    {
      return Transform.fromHexToBin(value.toString());
    }
    return null;
  }
    /* Gets the data field as it's stored in the TLV structure */
    public String get(String tag) {
        if (super.get(tag) != null) {
            return (String) super.get(tag);
        }

        /* If no single data fied is found, return the first from the vector */
        Vector<String> vals = values_ht.get(tag);
        if (vals != null) {
            return vals.elementAt(0);
        }

        return null;
    }



  /**
   * Returns a fresh vector that callers may change without touching this list; null when the tag
   * is absent.
   */
  public Vector<String> getFields(String tag){

    Vector<String> our_vals = values_ht.get(tag);
    if(our_vals == null)
    {
      /* If a normal data field exists for that, create vector of 1 */
      if(super.get(tag) != null)
      {
        Vector<String> return_vals = new Vector<String>();
        return_vals.addElement((String) super.get(tag));
        return return_vals;
      }
      /* If no data is present, return null */
      return null;
    }
    else
    {
      /* Create a clone of the vector */
      Vector<String> return_vals = new Vector<String>();
      Enumeration<String> enumeration = our_vals.elements();
      while(enumeration.hasMoreElements())
      {
        return_vals.addElement(enumeration.nextElement());
      }
      return return_vals;
    }

  }

  public String toMsgString()
  {
    StringBuffer result = new StringBuffer(255);
    String tag = null;
    String value = null;


    /* enumerate the standard data fields first */
    for(Iterator<Object> itr = keySet().iterator(); itr.hasNext(); )
    {
      tag = (String) itr.next();
      value = get(tag);

      String lenght;

      result.append(tag);

      // Mirrors fromMsg: the hex length is half the character count, so 20 characters are written
      // as "0A" when the indicator is 2.
      if(is_hex_lenght)
        lenght = (Integer.toHexString(value.length()/2)).toUpperCase();
      else
        lenght = Integer.toString(value.length());

      result.append(Pack.resize(lenght,
          tag_value_length_indicator,
          '0',
          false));

      result.append(value);
    }
    // Repeated tags are written after all single tags, so the original tag order is not kept.
    Enumeration tags = values_ht.keys();
    while(tags.hasMoreElements())
    {
      tag = (String)tags.nextElement();
      Vector<String> vector = values_ht.get(tag);

      Enumeration<String> v = vector.elements();
      while(v.hasMoreElements())
      {
        value = v.nextElement();

        result.append(tag);

        String lenght;

        if(is_hex_lenght)
          lenght = (Integer.toHexString(value.length()/2)).toUpperCase();
        else
          lenght = Integer.toString(value.length());

        result.append(Pack.resize(lenght,
            tag_value_length_indicator,
            '0',
            false));

        result.append(value);
      }
    }

    return result.toString();
  }

  /* Converts this hash table into a human readable string */
  @Override
  public String toString()
  {
    StringBuffer result_string = new StringBuffer();
    String tag = null;
    String value = null;
    /* enumerate the standard data fields first */
    for(Iterator<Object> itr = keySet().iterator(); itr.hasNext(); )
    {
      tag = (String) itr.next();
      value = get(tag);

      result_string.append(tag +  ":" + value + "\n");
    }
    Enumeration tags = values_ht.keys();
    while(tags.hasMoreElements())
    {
      tag = (String)tags.nextElement();
      Vector<String> vector = values_ht.get(tag);

      Enumeration<String> v = vector.elements();
      while(v.hasMoreElements())
      {
        value = v.nextElement();

        result_string.append(tag +  ":" + value + "\n");
      }
    }

    return result_string.toString();
  }

    public String toFormattedString() {
        StringBuffer result_string = new StringBuffer();
        String tag = null;
        String value = null;
        /* enumerate the standard data fields first */
        for (Iterator<Object> itr = keySet().iterator(); itr.hasNext();) {
            tag = (String) itr.next();
            value = get(tag);

            result_string.append(START_MARKER + tag + DELIMITER + value.length() + END_MARKER + DELIMITER + value
                            + NEW_LINE);
        }
        Enumeration tags = values_ht.keys();
        while (tags.hasMoreElements()) {
            tag = (String) tags.nextElement();
            Vector<String> vector = values_ht.get(tag);

            Enumeration<String> v = vector.elements();
            while (v.hasMoreElements()) {
                value = v.nextElement();

                result_string.append(START_MARKER + tag + DELIMITER + value.length() + END_MARKER + DELIMITER
                      + START_MARKER + value + END_MARKER + NEW_LINE);
            }
        }

        return result_string.toString();
    }

  public void setTag_name_length(int tag_name_length)
  {
    this.tag_name_length = tag_name_length;
  }

  public void setTag_value_length_indicator(int tag_value_length_indicator)
  {
    this.tag_value_length_indicator = tag_value_length_indicator;
  }

  public void setAllow_duplicate_tags(boolean allow_duplicate_tags)
  {
    this.allow_duplicate_tags = allow_duplicate_tags;
  }

  public void setLenghtAsHex(boolean isHex)
  {
    is_hex_lenght = isHex;
  }

  /**
   * True only for tags that occurred more than once; a tag held once in the base table gives
   * false.
   */
  public boolean isFieldSet(String tag)
  {
    Vector<String> vals = values_ht.get(tag);
    if(vals != null)
      return true;
    else
      return false;
  }

  /**
   * Enumerates only the repeated tags from values_ht, as a snapshot copy of its keys.
   */
  public Enumeration<String> tags()
  {
    Vector<String> v = new Vector<String>(values_ht.keySet());
    return v.elements();
  }

  @Override
  public boolean isEmpty()
  {
    return(super.isEmpty() && values_ht.isEmpty());
  }
  
  @Override
  public int size()
  {
    return(values_ht.size());
  }

}
