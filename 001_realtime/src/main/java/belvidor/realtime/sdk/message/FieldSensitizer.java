/*
 * Holds one shared instance of each field sensitizer variant and returns it from a static getter,
 * so callers reuse the same objects instead of constructing new ones. Constants supplies the mask
 * character in char, string and byte form for all the variants to share.
 */
package belvidor.realtime.sdk.message;

/*
 * ***************************************************************************************************
 * NB. Please use the FieldSensitizer.getXxx() methods in preference to explicitly instantiating
 * sub-classes of AFieldSensitizer.
 * ***************************************************************************************************
 */
public class FieldSensitizer {
    /**
     * Created once at class load, and every getter returns the same instance, so any state a
     * sensitizer kept would be shared by every caller.
     */
    private static AFieldSensitizer FS_NONE = new belvidor.realtime.sdk.message.FieldSensitizerNone();
    private static AFieldSensitizer FS_ALL = new belvidor.realtime.sdk.message.FieldSensitizerAll();
    /**
     * The node-data variant delegates to getAll or getNone at call time, depending on system
     * properties.
     */
    private static AFieldSensitizer FS_NODE_DATA = new belvidor.realtime.sdk.message.FieldSensitizerNodeData();
    private static AFieldSensitizer FS_PAN = new belvidor.realtime.sdk.message.FieldSensitizerPan();
    private static AFieldSensitizer FS_TRACK2 = new belvidor.realtime.sdk.message.FieldSensitizerTrack2();
    private static AFieldSensitizer FS_ADDITIONAL_DATA = new belvidor.realtime.sdk.message.FieldSensitizerAdditionalData();
    
    public static final class Constants {
        public static final char   MASK_CHAR   = '*';
        public static final String MASK_STRING = "*";
        /**
         * The cast is exact because '*' is the single-byte ASCII value 42.
         */
        public static final byte   MASK_BYTE   = (byte) MASK_CHAR;
    }

    public static AFieldSensitizer getNone() {
        return FS_NONE;
    }
    
    public static AFieldSensitizer getAll() {
        return FS_ALL;
    }
    
    public static AFieldSensitizer getNodeData() {
        return FS_NODE_DATA;
    }
    
    public static AFieldSensitizer getPan() {
        return FS_PAN;
    }
    
    public static AFieldSensitizer getTrack2() {
        return FS_TRACK2;
    }
    
    public static AFieldSensitizer getAdditionalData() {
        return FS_ADDITIONAL_DATA;
    }
}
