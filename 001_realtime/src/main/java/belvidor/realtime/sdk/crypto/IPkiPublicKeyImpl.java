package belvidor.realtime.sdk.crypto;

public interface IPkiPublicKeyImpl extends IPkiKeyImpl {
}

