package belvidor.realtime.apps.certmgr.crypto;

public class PkiPublicKey {
}

