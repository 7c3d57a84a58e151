/*
 * Probes the running platform once, at class initialization, and caches three facts in static
 * fields: whether the TransactionReference class loads, whether the SecurityManager
 * DigestAlgorithm enum has a member named HMAC_SHA1, and a four-digit number taken from
 * Version.version. The isRtfw methods compare that number with fixed constants, either exactly or
 * as a lower bound. Because the probes go by name, a missing class or enum member gives false
 * instead of a link error. getTranReferenceMaxIndex reads its limit by reflection on every call
 * and falls back to 4.
 */
package belvidor.realtime.irp.util;

import java.lang.reflect.Field;

import belvidor.realtime.Version;

public class EnvironmentInfo
{
    private static boolean isTranRefAvailable = false;
    private static boolean isSaltedHashAvailable = false;

    /**
     * The static block overwrites this initial value; a version string yielding fewer than four
     * characters or a non-numeric prefix makes that block throw, and the class then fails to
     * initialize.
     */
    private static int rtfwVersionNumber = 5200;
    private static int _CONST_RTFW_5200 = 5200;
    private static int _CONST_RTFW_5302 = 5302;
    private static int _CONST_RTFW_5400 = 5400;
    private static int _CONST_RTFW_5500 = 5500;
    private static int _CONST_RTFW_5600 = 5600;

    /**
     * Value returned by getTranReferenceMaxIndex when the field cannot be read.
     */
    private static int _CONST_RTFW_5302_MAX_TRAN_REF = 4;

    static
    {
        // check if we have a TransactionReference lib
        try
        {
            // Loads the class only to test that it exists; ClassNotFoundException means it is
            // absent.
            Class.forName("belvidor.realtime.sdk.message.bitmap.TransactionReference");

            isTranRefAvailable = true;
        }
        catch (ClassNotFoundException e)
        {
            isTranRefAvailable = false;
        }

        // check if we have a HMAC_SHA1 lib
        isSaltedHashAvailable = false;
        // Matches the enum constant by name, so the member's presence is found at run time.
        for (belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm da : belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.values())
        {
            if (da.name().equals("HMAC_SHA1"))
            {
                isSaltedHashAvailable = true;
            }
        }

        // check rtfw version
        String adjustedVersion = Version.version.replace("v", "");
        adjustedVersion = adjustedVersion.replace(".", "");
        adjustedVersion = adjustedVersion.substring(0, 4);
        rtfwVersionNumber = Integer.parseInt(adjustedVersion);
    }

    public static boolean isTranReferenceAvailable()
    {
        return isTranRefAvailable;
    }

    public static boolean isSaltedHashAvailable()
    {
        return isSaltedHashAvailable;
    }

    // check if current rtfw matches the specific value
    public static boolean isRtfw5200()
    {
        return rtfwVersionNumber == _CONST_RTFW_5200;
    }

    // check if current rtfw version is greater than or equals specified value
    public static boolean isRtfw5200orGreater()
    {
        return rtfwVersionNumber >= _CONST_RTFW_5200;
    }

    public static boolean isRtfw5302()
    {
        return rtfwVersionNumber == _CONST_RTFW_5302;
    }

    public static boolean isRtfw5302orGreater()
    {
        return rtfwVersionNumber >= _CONST_RTFW_5302;
    }

    public static boolean isRtfw5400()
    {
        return rtfwVersionNumber == _CONST_RTFW_5400;
    }

    public static boolean isRtfw5400orGreater()
    {
        return rtfwVersionNumber >= _CONST_RTFW_5400;
    }

    public static boolean isRtfw5500()
    {
        return rtfwVersionNumber == _CONST_RTFW_5500;
    }

    public static boolean isRtfw5500orGreater()
    {
        return rtfwVersionNumber >= _CONST_RTFW_5500;
    }
    
    public static boolean isRtfw5600()
    {
        return rtfwVersionNumber == _CONST_RTFW_5600;
    }

    public static boolean isRtfw5600orGreater()
    {
        return rtfwVersionNumber >= _CONST_RTFW_5600;
    }

    public static int getRtfwVersionNumber()
    {
        return rtfwVersionNumber;
    }

    /**
     * @return max index for referencing an existing transaction reference (when using TransactionReference class),
     * or a default of 4 when it cannot be read
     */
    public static int getTranReferenceMaxIndex()
    {
        try
        {
            // Looked up on every call; nothing is cached.
            Class tran_ref = Class.forName("belvidor.realtime.sdk.message.bitmap.TransactionReference");
            Field field = tran_ref.getDeclaredField("MAX_TRAN_REF_INDEX");
            // Lets a non-public field be read; field.get(null) reads it as a static field.
            field.setAccessible(true);
            Object max_tran_ref_index = field.get(null);
            // A field holding something other than an Integer throws ClassCastException here,
            // which the catch below turns into the default of 4.
            return (Integer)max_tran_ref_index;
        }
        // catches any failure to look up or read the field
        catch (Throwable e)
        {
            return _CONST_RTFW_5302_MAX_TRAN_REF;
        }
    }
}
