/*
 * Passes field content through unmasked, as a string or, for binary fields, as hex. It returns
 * null for a missing field or data and never reports itself as sensitive.
 */
package belvidor.realtime.sdk.message;

public class FieldSensitizerNone extends AFieldSensitizer {

    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        if (field != null && field.data != null) {
            String data = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);

            if (is_binary) {
                data = belvidor.realtime.sdk.util.convert.Transform.fromBinToHex(data);
            }

            return data;
        }

        return null;
    }

    @Override
    public boolean isSensitive() {
        return false;
    }
}
