/*
 * Marks a field as sensitive and stores nothing for it: sensitize always returns null.
 */
package belvidor.realtime.sdk.message;

public class FieldStorageSensitizerAll extends AFieldStorageSensitizer {

    @Override
    public boolean isSensitive() {
        return true;
    }

    @Override
    public Field sensitize(Field field) {
        return null;
    }
    
}
