/*
 * Turns a string of name=value pairs into a map and answers lookups with an optional default. Each
 * constructor makes an empty map and runs a character-by-character state machine over the string.
 * The two-argument form can first reject input whose space-separated tokens lack '='. Callers then
 * read the pairs through get or keySet.
 */
package belvidor.realtime.sdk.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NamedUserParameters {
    private final Map<String, String> params;

    public NamedUserParameters(String user_params) {
        this.params = new HashMap<>();
        parse(user_params);
    }

    public NamedUserParameters(String user_params, boolean ignore_unnamed_parameters) throws Exception {
        this.params = new HashMap<>();
        // Validation runs before parsing, so rejected input throws and nothing is stored.
        if (!ignore_unnamed_parameters)
            validateUserParameters(user_params);
        parse(user_params);
    }

    // Parses whitespace-separated name=value pairs; values may be enclosed in double quotes.
    private void parse(String user_params) {
        if (user_params == null)
            return;
        boolean quoted_value = false;
        StringBuffer name = new StringBuffer();
        StringBuffer value = new StringBuffer();
        NamedUserParameters.State state = NamedUserParameters.State.START_NAME;
        for (int i = 0; i < user_params.length(); i++) {
            char c = user_params.charAt(i);
            if (state == NamedUserParameters.State.START_NAME) {
                if (!Character.isWhitespace(c)) {
                    state = NamedUserParameters.State.READING_NAME;
                    name.append(c);
                }
                continue;
            }
            if (state == NamedUserParameters.State.READING_NAME) {
                // Whitespace after a name waits for '=', so "a = 1" still yields a→1.
                if (Character.isWhitespace(c)) {
                    state = NamedUserParameters.State.READING_EQUALS_CHAR;
                    continue;
                }
                if (c == '=') {
                    state = NamedUserParameters.State.START_VALUE;
                    continue;
                }
                name.append(c);
                continue;
            }
            if (state == NamedUserParameters.State.READING_EQUALS_CHAR) {
                if (c == '=') {
                    state = NamedUserParameters.State.START_VALUE;
                    continue;
                }
                // Any other character drops the pending name and starts a new one, so "flag b=2"
                // stores only b→2.
                if (!Character.isWhitespace(c)) {
                    state = NamedUserParameters.State.READING_NAME;
                    name = new StringBuffer();
                    name.append(c);
                }
                continue;
            }
            if (state == NamedUserParameters.State.START_VALUE) {
                // The value starts empty, so x="" is stored as x→"" once the closing quote and the
                // end of input are reached.
                if (c == '"') {
                    quoted_value = true;
                    state = NamedUserParameters.State.READING_VALUE;
                    continue;
                }
                if (!Character.isWhitespace(c)) {
                    value.append(c);
                    state = NamedUserParameters.State.READING_VALUE;
                }
                continue;
            }
            if (state == NamedUserParameters.State.READING_VALUE) {
                // Quotes toggle quoted mode and are never stored, so a="b c" gives a→"b c" and
                // quotes may also open mid-value.
                if (c == '"') {
                    quoted_value = !quoted_value;
                    continue;
                }
                if (!Character.isWhitespace(c) || quoted_value) {
                    value.append(c);
                    continue;
                }
                // Unquoted whitespace ends the pair; a repeated name overwrites the earlier value.
                this.params.put(name.toString(), value.toString());
                name = new StringBuffer();
                value = new StringBuffer();
                state = NamedUserParameters.State.START_NAME;
            }
        }
        // The final pair has no trailing whitespace to end it, so it is stored here; input ending
        // right after '=' (state START_VALUE), e.g. "a=", stores nothing.
        if (state == NamedUserParameters.State.READING_VALUE)
            this.params.put(name.toString(), value.toString());
    }

    private void validateUserParameters(String params_string) throws Exception {
        // Splitting on single spaces ignores quoting, so a="b c" fails here because the token c"
        // has no '='.
        String[] parameters = params_string.split(" ");
        for (String parameter : parameters) {
            if (!parameter.contains("="))
                throw new Exception("Invalid Named Parameter: '" + parameter + "' is not valid 'name=value' pair.");
        }
    }

    public String get(String param) {
        return get(param, null);
    }

    public Set<String> keySet() {
        return this.params.keySet();
    }

    public String get(String param, String default_value) {
        // A null name skips the map; since stored values are never null, a missing name also falls
        // back to the default.
        String value = (param != null) ? this.params.get(param) : null;
        if (value == null)
            value = default_value;
        return value;
    }

    /**
     * The constants hold no data and are compared with ==, so each serves only as a distinct
     * marker.
     */
    private static class State {
        public static final State START_NAME = new State();

        public static final State READING_NAME = new State();

        public static final State READING_EQUALS_CHAR = new State();

        public static final State START_VALUE = new State();

        public static final State READING_VALUE = new State();
    }
}
