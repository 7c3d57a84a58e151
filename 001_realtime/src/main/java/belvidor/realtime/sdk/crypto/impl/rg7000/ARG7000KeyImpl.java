package belvidor.realtime.sdk.crypto.impl.rg7000;

public abstract class ARG7000KeyImpl {
}

