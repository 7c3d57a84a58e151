/*
 * Keeps only the non-discretionary part of track 2 data for storage, parsing the text into Track2
 * and wrapping getNonDiscretionaryData's result in a new Field. Exceptions from Track2 are not
 * caught here, and a null field or null data gives null.
 */
package belvidor.realtime.sdk.message;

public class FieldStorageSensitizerTrack2 extends AFieldStorageSensitizer {

    @Override
    public boolean isSensitive() {
        return true;
    }

    @Override
    public Field sensitize(Field field) throws belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct, belvidor.realtime.sdk.message.XFormatFailure {
        if (field != null && field.data != null) {
            String data = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);
            belvidor.realtime.sdk.message.bitmap.Track2 track2 = new belvidor.realtime.sdk.message.bitmap.Track2(data);
            String storage_track2 = track2.getNonDiscretionaryData();
            return new Field(belvidor.realtime.sdk.util.convert.Transform.getData(storage_track2));
        }

        return null;
    }
}
