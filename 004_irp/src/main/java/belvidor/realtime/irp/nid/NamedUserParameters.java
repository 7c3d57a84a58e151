package belvidor.realtime.irp.nid;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds name=value pairs split out of one user parameter string, such as  a=1 b="x y" . Names are
 * case-sensitive and a later duplicate name overwrites the earlier value.
 */
public class NamedUserParameters
{
    private final Map<String,String> params;
    
    //
    //You can create the class by passing the user parameters to the user parameters parser. 
    //
    public NamedUserParameters(String user_params)
    {
        super();
        params = new HashMap<>();
        // A null string leaves the map empty, so every lookup falls back to its default.
        parse(user_params);
    }
    
    //
    //Parse and interpret the abstract user parameters into a name-value map.
    //
    private void parse(String user_params)
    {
        if (user_params == null)
        {
            return;
        }
        
        boolean quoted_value = false;
        StringBuffer name = new StringBuffer();
        StringBuffer value = new StringBuffer();
        // The parser is a small state machine over single characters; whitespace ends a name or an
        // unquoted value.
        State state = State.START_NAME;
        
        for (int i=0; i<user_params.length(); i++)
        {
            char c = user_params.charAt(i);
            
            if (state == State.START_NAME)
            {
                if (!Character.isWhitespace(c))
                {
                    state = State.READING_NAME;
                    name.append(c);
                }
            }
            else if (state == State.READING_NAME)
            {
                if (Character.isWhitespace(c))
                {
                    // Whitespace after a name is allowed before the '=', so "a = 1" parses as a=1.
                    state = State.READING_EQUALS_CHAR;
                }
                else if (c == '=')
                {
                    state = State.START_VALUE;
                }
                else
                {
                    name.append(c);
                }
            }
            else if (state == State.READING_EQUALS_CHAR)
            {
                if (c == '=')
                {
                    state = State.START_VALUE;
                }
                else if (!Character.isWhitespace(c))
                {
                    /*
                     * no '=' followed the previous name, start reading a new name
                     */
                    state = State.READING_NAME;
                    // A bare word with no '=' is dropped and the next word becomes the name.
                    name = new StringBuffer();
                    name.append(c);
                }
            }
            else if (state == State.START_VALUE)
            {
                if (c == '"')
                {
                    // The opening quote is not stored; whitespace inside the quotes is kept in the
                    // value.
                    quoted_value = true;
                    state = State.READING_VALUE;
                }
                else if (!Character.isWhitespace(c))
                {
                    value.append(c);
                    state = State.READING_VALUE;
                }
            }
            else if (state == State.READING_VALUE)
            {
                if (c == '"')
                {
                    // Each quote toggles quoting and is never stored, so "a b"c gives the value  a
                    // bc .
                    quoted_value = (quoted_value ? false : true);
                }
                else if (Character.isWhitespace(c) && !quoted_value)
                {
                    // An empty quoted value ("") is stored here as an empty string, not null.
                    params.put(name.toString(), value.toString());
                    name = new StringBuffer();
                    value = new StringBuffer();

                    state = State.START_NAME;
                }
                else
                {
                    value.append(c);
                }
            }
        }//for
        // The last pair has no trailing whitespace to end it, so it is stored here. A name with
        // '=' and no value at the end of the string is not stored.
        if (state == State.READING_VALUE)
        {
            params.put(name.toString(), value.toString());
        }
    }//parse
    
    //
    //You can query the named user parameters based on their name and retrieve the value of the named user parameter. 
    //If the query parameter is null or not found, the method returns null.
    //
    public String get(String param)
    {
        return get(param, null);
    }
    
    //
    //You can query the named user parameters based on their name and retrieve the value of the named user parameter. 
    //If no value is configured against the named configuration parameter or it is not found, the method returns the 
    //value passed as the default.
    //
    public String get(String param, String default_value)
    {
        // A null name gives the default instead of a map lookup.
        String value = (param != null) ? params.get(param) : null;
        if (value == null)
        {
            value = default_value;
        }
        return value;
    }//get
    
    private static class State
    {
        public final static State START_NAME          = new State();
        public final static State READING_NAME        = new State();
        public final static State READING_EQUALS_CHAR = new State();
        public final static State START_VALUE         = new State();
        public final static State READING_VALUE       = new State();
    }
}
