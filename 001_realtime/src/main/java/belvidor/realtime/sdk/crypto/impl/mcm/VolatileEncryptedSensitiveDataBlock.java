package belvidor.realtime.sdk.crypto.impl.mcm;

public class VolatileEncryptedSensitiveDataBlock {
}

