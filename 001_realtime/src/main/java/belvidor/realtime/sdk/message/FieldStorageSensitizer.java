/*
 * Holds one shared instance of each storage sensitizer variant, created at class load, and returns
 * it from a static getter, so every caller of a given getter receives the same object.
 */
package belvidor.realtime.sdk.message;

/**
 * <p>
 * NB. Please consider using the FieldStorageSensitizer.getXxx() methods in preference to
 * explicitly instantiating instances of this class.
 * <p>
 */
public class FieldStorageSensitizer {

    /**
     * These storage variants return a Field to persist rather than a string: the All variant
     * returns null, and the None variant returns its input unchanged.
     */
    private static AFieldStorageSensitizer FSS_NONE = new belvidor.realtime.sdk.message.FieldStorageSensitizerNone();
    private static AFieldStorageSensitizer FSS_ALL = new belvidor.realtime.sdk.message.FieldStorageSensitizerAll();
    private static AFieldStorageSensitizer FSS_TRACK2 = new belvidor.realtime.sdk.message.FieldStorageSensitizerTrack2();   
    private static AFieldStorageSensitizer FSS_STRUCT_DATA = new belvidor.realtime.sdk.message.FieldStorageSensitizerStructData();

    public static AFieldStorageSensitizer getNone() {
        return FSS_NONE;
    }

    public static AFieldStorageSensitizer getAll() {
        return FSS_ALL;
    }

    public static AFieldStorageSensitizer getTrack2() {
        return FSS_TRACK2;
    }
    
    public static AFieldStorageSensitizer getStructData() {
        return FSS_STRUCT_DATA;
    }
}
