package belvidor.realtime.sdk.crypto;

public abstract class APkiKeyPairContents {
}

