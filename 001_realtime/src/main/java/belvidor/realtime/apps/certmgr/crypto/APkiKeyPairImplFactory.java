package belvidor.realtime.apps.certmgr.crypto;

public abstract class APkiKeyPairImplFactory {
}

