package belvidor.realtime.sdk.crypto;

public interface IPkiKeyImpl {
}

