/*
 * Masks a card number so that only a leading prefix and the last four characters stay visible,
 * converting binary data to hex first. maskOutPan is static and can be called directly on a
 * string; if it throws, getSensitizedDataString masks the whole value instead.
 */
package belvidor.realtime.sdk.message;

public class FieldSensitizerPan extends AFieldSensitizer {

    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        if (field != null && field.data != null) {
            String pan = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);

            if (is_binary) {
                pan = belvidor.realtime.sdk.util.convert.Transform.fromBinToHex(pan);
            }

            try {
                return maskOutPan(pan);
            } catch (Exception ex) {
                return belvidor.realtime.sdk.util.convert.Pack.resize(
                        "",
                        pan.length(),
                        belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR,
                        true
                );
            }
        }

        return null;
    }
    
    public static String maskOutPan(String pan) {
        return maskOutPan(pan, 6);
    }

    /**
     * Default prefix is 6. For a 16-character value: min(16−4−3, 6) = 6, so 6 leading characters
     * are kept, 6 are masked and the last 4 are kept.
     */
    public static String maskOutPan(String pan, int prefix_len) {
        if (pan == null) {
            return null;
        }

        int pan_length = pan.length();

        // Values under 8 characters are masked completely, and nothing is left visible.
        if (pan.length() < 8) {
            return belvidor.realtime.sdk.util.convert.Pack.resize(
                    "",
                    pan.length(),
                    belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR,
                    true
            );
        }
        
        final int SUFFIX_LEN= 4;
        final int MIN_UNMASKED_SLACK = 3;
        
        // Caps the prefix so that at least three characters before the suffix are always masked. A
        // 9-character value keeps min(2, 6) = 2 leading characters, masks 3 and keeps 4.
        prefix_len = Math.min(pan_length - SUFFIX_LEN - MIN_UNMASKED_SLACK, prefix_len);
        // Clamps a negative prefix_len argument to 0, which keeps only the suffix.
        prefix_len = Math.max(prefix_len, 0);
        
        String prefix = pan.substring(0, prefix_len);
        
        // Extends the kept prefix with mask characters up to pan_length − 4, so the output has the
        // same length as the input.
        prefix = belvidor.realtime.sdk.util.convert.Pack.resize(prefix, pan_length - SUFFIX_LEN, belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR, true);
        
        String suffix = pan.substring(pan_length - SUFFIX_LEN);
        
        return (prefix + suffix);
    }

    @Override
    public boolean isSensitive() {
        return true;
    }
}
