/*
 * Replaces a field's whole content with mask characters and always reports itself as sensitive.
 * Binary fields count two characters per byte, matching the hex length the other sensitizers
 * produce.
 */
package belvidor.realtime.sdk.message;

public class FieldSensitizerAll extends AFieldSensitizer {

    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        if (field != null && field.data != null) {
            int len = field.data.length;

            if (is_binary) {
                len = 2 * len;
            }

            return belvidor.realtime.sdk.util.convert.Pack.resize(
                    "",
                    len,
                    belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR,
                    true);
        }

        return null;
    }

    @Override
    public boolean isSensitive() {
        return true;
    }
}
