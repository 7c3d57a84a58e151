/*
 * Holds int codes that refine a key type; the codes 1 and 2 repeat across the KVP, BDK/IPEK and
 * KWA groups, so read each code together with its key type.
 */
package belvidor.realtime.sdk.crypto;

/**
 * Provides additional information specific to the key type
 **/
public class KeyTypeSpecificInfo
{
    public static final int _0_DEFAULT = 0;
    public static final int _1_KVP_IBM = 1;
    public static final int _2_KVP_VISA = 2;

    public static final int _1_BDK_IPEK_SINGLE = 1;
    public static final int _2_BDK_IPEK_DOUBLE = 2;
    public static final int _3_BDK_IPEK_AES = 3;

    public static final int _1_KWA_ANSI_X9_19 = 1;
    public static final int _2_KWA_ANSI_X9_9 = 2;

}
