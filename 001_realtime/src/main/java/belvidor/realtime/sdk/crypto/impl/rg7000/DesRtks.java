package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;

/**
 * The type of the RTKS (terminal key scheme) key: a custom DES key, configured under
 * "CUSTOM DES KEY:RTKS", whose class the installation supplies.
 */
public abstract class DesRtks extends DesKey
{
}
