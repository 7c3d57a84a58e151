package belvidor.realtime.apps.certmgr.crypto;

public interface IPkiKeyPairImpl {
}

