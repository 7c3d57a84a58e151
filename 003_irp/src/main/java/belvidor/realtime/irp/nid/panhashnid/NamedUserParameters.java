/*
 * Parses a free-form string of name=value pairs into a map and answers lookups by name, with an
 * optional fallback value. The constructor makes one pass over the characters with a small state
 * machine, and afterwards the map is only read. Pairs are separated by unquoted whitespace. Spaces
 * may surround the equals sign, and double quotes let a value contain whitespace. For example,
 * key=abc hash_header = "a b" stores key as abc and hash_header as a b.
 */
package belvidor.realtime.irp.nid.panhashnid;

import java.util.HashMap;
import java.util.Map;

public class NamedUserParameters
    {
    /**
     * Constructs named user parameters from the specified string.
     *
     * @param   user_params user parameters.
     */
    public NamedUserParameters (
        String  user_params)
        {
        parse (user_params);
        }

    /**
     * Gets the value of the specified parameter.
     *
     * @param   name parameter name.
     */
    public String get (
        String  name)
        {
        return get (name, null);
        }

    /**
     * Gets the value of the specified parameter.
     *
     * @param   name parameter name.
     * @param   default_value - the value that is to be returned if
     *          this parameter has not been set, instead of null.
     */
    public String get (
        String  name,
        String  default_value)
        {
        // A null name and an unknown name both fall back to default_value. A name stored with an
        // empty value, such as from a="", returns the empty string rather than the default.
        String value = name != null ? params.get (name) : null;
        if (value == null)
            value = default_value;

        return value;
        }

    // --------------------------------------------------- private ----------------------------------------------------------

    private final Map<String, String> params = new HashMap<>();

    private void parse (
        String  user_params)
        {
        // A null string leaves the map empty, so every lookup returns its default.
        if (user_params == null)
            return;

        boolean  quoted_value = false;
        StringBuffer name = new StringBuffer ();
        StringBuffer value = new StringBuffer ();
        State state = State.START_NAME;
        for (int i = 0; i < user_params.length (); i ++)
            {
            char c = user_params.charAt (i);

            if (state == State.START_NAME)
                {
                // Whitespace between pairs is skipped. Any other character, even '=', starts a
                // name.
                if (!Character.isWhitespace (c))
                    {
                    state = State.READING_NAME;
                    name.append (c);
                    }
                }
            else if (state == State.READING_NAME)
                {
                if (Character.isWhitespace (c))
                    state = State.READING_EQUALS_CHAR;
                else if (c == '=')
                    state = State.START_VALUE;
                else
                    name.append (c);
                }
            else if (state == State.READING_EQUALS_CHAR)
                {
                if (c == '=')
                    state = State.START_VALUE;
                else if (!Character.isWhitespace (c))
                    {
                    // A word followed by whitespace and then something other than '=' is a bare
                    // name with no value. It is dropped, and this character starts a new name, so
                    // "flag key=x" stores only key.
                    state = State.READING_NAME;
                    name = new StringBuffer ();
                    name.append (c);
                    }
                }
            else if (state == State.START_VALUE)
                {
                if (c == '"')
                    {
                    quoted_value = true;
                    state = State.READING_VALUE;
                    }
                else if (!Character.isWhitespace (c))
                    {
                    value.append (c);
                    state = State.READING_VALUE;
                    }
                }
            else if (state == State.READING_VALUE)
                {
                // A quote only toggles quoting and is never kept, so quotes may sit mid-value: a"b
                // c"d reads as ab cd. Unquoted whitespace ends the pair, and a repeated name
                // overwrites its earlier value.
                if (c == '"')
                    quoted_value = !quoted_value;
                else if (Character.isWhitespace (c) && !quoted_value)
                    {
                    params.put (name.toString (), value.toString ());
                    name = new StringBuffer ();
                    value = new StringBuffer ();
                    state = State.START_NAME;
                    }
                else
                    value.append (c);
                }
            }

        // The last pair has no trailing whitespace, so it is stored here. Input ending right after
        // '=' (or after '=' and spaces) stores nothing for that name, while an unclosed quote
        // still stores what was read.
        if (state == State.READING_VALUE)
            params.put (name.toString (), value.toString ());
        }

    /**
     * Parser State.
     */
    private static class State
        {
        /**
         * States are distinct instances that parse compares by identity.
         */
        public static final State START_NAME = new State ();
        public static final State READING_NAME = new State ();
        public static final State READING_EQUALS_CHAR = new State ();
        public static final State START_VALUE = new State ();
        public static final State READING_VALUE = new State ();
        }

    }
