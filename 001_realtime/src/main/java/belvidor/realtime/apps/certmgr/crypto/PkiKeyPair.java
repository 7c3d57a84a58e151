package belvidor.realtime.apps.certmgr.crypto;

public class PkiKeyPair {
}

