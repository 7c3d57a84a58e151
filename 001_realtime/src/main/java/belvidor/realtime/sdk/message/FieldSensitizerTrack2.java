/*
 * Produces a masked rendering of track 2 data by parsing it into a Track2 object and returning its
 * sensitized string, converting binary fields to hex first. Any failure, errors included, masks
 * the whole value instead, and missing data gives null.
 */
package belvidor.realtime.sdk.message;

public class FieldSensitizerTrack2 extends AFieldSensitizer{

    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        if (field != null && field.data != null) {
            String data = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);

            if (is_binary) {
                data = belvidor.realtime.sdk.util.convert.Transform.fromBinToHex(data);
            }

            try {
                belvidor.realtime.sdk.message.bitmap.Track2 track2 = new belvidor.realtime.sdk.message.bitmap.Track2(data);
                return track2.toSensitizedString();
            } catch (Throwable t) {
                return belvidor.realtime.sdk.util.convert.Pack.resize("", data.length(), belvidor.realtime.sdk.message.FieldSensitizer.Constants.MASK_CHAR, true);
            }
        }

        return null;
    }

    @Override
    public boolean isSensitive() {
        return true;
    }
}
