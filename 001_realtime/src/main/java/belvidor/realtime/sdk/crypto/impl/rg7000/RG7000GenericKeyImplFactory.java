package belvidor.realtime.sdk.crypto.impl.rg7000;

public class RG7000GenericKeyImplFactory {
}

