/*
 * Masks an additional-data field by trying two structured readings in turn, first as linked
 * accounts and then as a mini statement, and returns the first desensitized text either one
 * yields. If neither parse succeeds, or both return null, the whole value is replaced by mask
 * characters. Whether this sensitizer counts as sensitive depends on the event-data desensitize
 * system property.
 */
package belvidor.realtime.sdk.message;

public class FieldSensitizerAdditionalData extends AFieldSensitizer {

    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        String transformation_result = null;

        if (field != null && field.data != null) {
            String data = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);

            // Binary data is converted to hex first, so both the parsed text and the fallback mask
            // length refer to the hex form.
            if (is_binary) {
                data = belvidor.realtime.sdk.util.convert.Transform.fromBinToHex(data);
            }

            try {
                transformation_result = desensitizeLinkedAccounts(data);

                if (transformation_result != null) {
                    return transformation_result;
                }
            } catch (belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct ignore) {}

            if (transformation_result == null) {
                try {
                    transformation_result = desensitizeMiniStatement(data);

                    if (transformation_result != null) {
                        return transformation_result;
                    }
                } catch (belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct ignore) {}
            }

            // Fallback when neither format applies: a string filled to data.length() with the mask
            // character, so the length survives but no content does.
            return getMaskedStringForLength(data.length());
        }

        // A null field or null data gives null rather than an empty mask.
        return null;
    }

    protected String desensitizeMiniStatement(String data) throws belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct {
        belvidor.realtime.sdk.message.bitmap.MiniStatement mini_statement = new belvidor.realtime.sdk.message.bitmap.MiniStatement(data);
        return mini_statement.toDesensitizedString();
    }

    protected String desensitizeLinkedAccounts(String data) throws belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct {
        belvidor.realtime.sdk.message.bitmap.LinkedAccounts tmp_linked_accounts = new belvidor.realtime.sdk.message.bitmap.LinkedAccounts(data);
        return tmp_linked_accounts.toDesensitizedString();
    }

    protected String getMaskedStringForLength(int length) {
        return belvidor.realtime.sdk.util.convert.Pack.resize("", length, belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR, true);
    }

    @Override
    public boolean isSensitive() {
        // Unlike the All, Pan and Track2 variants, which always report true, sensitivity here is
        // switched by a system-wide setting.
        return belvidor.realtime.sdk.env.SystemProperties.shouldDesensitizeEventData();
    }
}
