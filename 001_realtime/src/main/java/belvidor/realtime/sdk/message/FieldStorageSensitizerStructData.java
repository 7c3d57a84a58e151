/*
 * Rebuilds a structured-data field in storage form by parsing its text into StructuredData and
 * writing it back with toStorageString. The single-argument sensitize passes false, so by default
 * toStorageString receives true as its second argument.
 */
package belvidor.realtime.sdk.message;

public class FieldStorageSensitizerStructData extends AFieldStorageSensitizer {

    @Override
    public boolean isSensitive() {
        return true;
    }

    @Override
    public Field sensitize(Field field) throws Exception {
        return sensitize(field, false);
    }

    @Override
    public Field sensitize(Field field, boolean include_persist_until_auth_types) throws Exception {
        if (field != null && field.data != null) {
            String structured_data_str = belvidor.realtime.sdk.util.convert.Transform.getString(field.data);

            belvidor.realtime.sdk.message.bitmap.StructuredData structured_data 
                    = new belvidor.realtime.sdk.message.bitmap.StructuredData();

            structured_data.fromMsgString(structured_data_str);
            // The second argument is the negation of include_persist_until_auth_types: false on
            // the default path passes true, and true passes false.
            String storage_struct_data = structured_data.toStorageString(false, !include_persist_until_auth_types);
            return new Field(belvidor.realtime.sdk.util.convert.Transform.getData(storage_struct_data));
        }

        return null;
    }
}
