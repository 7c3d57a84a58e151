package belvidor.realtime.sdk.crypto.impl.mcm;

public abstract class McmDesKeyImpl {
}

