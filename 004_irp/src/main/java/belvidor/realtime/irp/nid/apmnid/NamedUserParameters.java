package belvidor.realtime.irp.nid.apmnid;

import java.util.HashMap;
import java.util.Map;

public class NamedUserParameters {

    private final Map<String, String> params = new HashMap<>();

    public NamedUserParameters(String user_params) {
        parse(user_params);
    }

    /**
     * Parses whitespace-separated name=value pairs, for example "APM=Apple GoogleMode = TEST".
     * Values may be double-quoted to hold spaces, and a later duplicate name overwrites an earlier
     * one.
     */
    private void parse(String user_params) {
        if (user_params == null) {
            return;
        }
        
        boolean quoted_value = false;
        StringBuffer name = new StringBuffer();
        StringBuffer value = new StringBuffer();
        
        State state = State.START_NAME;

        for (int i = 0; i < user_params.length(); i++) {
            char c = user_params.charAt(i);

            if (state == State.START_NAME) {
                if (!Character.isWhitespace(c)) {
                    state = State.READING_NAME;

                    name.append(c);
                }
            } else if (state == State.READING_NAME) {
                if (Character.isWhitespace(c)) {
                    state = State.READING_EQUALS_CHAR;
                } else if (c == '=') {
                    state = State.START_VALUE;
                } else {
                    name.append(c);
                }
            } else if (state == State.READING_EQUALS_CHAR) {
                if (c == '=') {
                    state = State.START_VALUE;
                } else if (!Character.isWhitespace(c)) {
                    // A new name started before any '=' character was found, so the name read
                    // so far is considered garbage and discarded
                    
                    state = State.READING_NAME;
                    name = new StringBuffer();
                    name.append(c);
                }
            } else if (state == State.START_VALUE) {
                if (c == '"') {
                    // We have an opening double-quote, so can read in anything until we get a closing
                    // double-quote (including whitespaces)
                    
                    quoted_value = true;
                    state = State.READING_VALUE;
                } else if (!Character.isWhitespace(c)) {
                    // Ignoring whitespaces before the start of the value
                    
                    value.append(c);
                    state = State.READING_VALUE;
                }
            } else if (state == State.READING_VALUE) {
                if (c == '"') {
                    // Depending on the current status of the quoted boolean, we know if we have begun or ended
                    // a double-quoted string
                    
                    quoted_value = !quoted_value;
                } else if (Character.isWhitespace(c) && !quoted_value) {
                    // If we are stupid enough to package the whole string in double-quotes and then
                    // assign an empty value, then we get nothing - that's life

                    params.put(name.toString(), value.toString());

                    name = new StringBuffer();
                    value = new StringBuffer();

                    state = State.START_NAME;
                } else {
                    value.append(c);
                }
            }
        }

        // A final pair is stored only if its quotes were closed; an unterminated quoted value at
        // the end is dropped.
        if (state == State.READING_VALUE && !quoted_value) {
            params.put(name.toString(), value.toString());
        }
    }

    public String get(String param) {
        return get(param, null);
    }

    public String get(String param, String default_value) {
        // Blank or whitespace-only values count as absent and return the default.
        return params.get(param) != null && !params.get(param).trim().isEmpty() ? params.get(param) : default_value;
    }

    public boolean get(String param, boolean default_value) {
        // Any value other than a case-insensitive "true" gives false, not the default.
        return params.get(param) != null && !params.get(param).trim().isEmpty() ? Boolean.parseBoolean(params.get(param)) : default_value;
    }
    
    /**
     * States are compared by identity, like an enum.
     */
    private static class State {
        public static final State START_NAME = new State();
        public static final State READING_NAME = new State();
        public static final State READING_EQUALS_CHAR = new State();
        public static final State START_VALUE = new State();
        public static final State READING_VALUE = new State();
    }

}
