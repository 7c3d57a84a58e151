package belvidor.realtime.sdk.crypto;

public class PkiHardwareKeyPairContents {
}

