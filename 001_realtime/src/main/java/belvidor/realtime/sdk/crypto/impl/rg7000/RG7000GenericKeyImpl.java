package belvidor.realtime.sdk.crypto.impl.rg7000;

public abstract class RG7000GenericKeyImpl {
}

