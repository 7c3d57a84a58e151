/*
 * Stores every field as it is: sensitize returns the same Field object and reports it as not
 * sensitive.
 */
package belvidor.realtime.sdk.message;

public class FieldStorageSensitizerNone extends AFieldStorageSensitizer {

    @Override
    public boolean isSensitive() {
        return false;
    }

    @Override
    public Field sensitize(Field field) {
        return field;
    }

}
