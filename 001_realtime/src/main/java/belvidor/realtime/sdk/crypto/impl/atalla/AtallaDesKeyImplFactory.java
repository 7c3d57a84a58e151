package belvidor.realtime.sdk.crypto.impl.atalla;

public class AtallaDesKeyImplFactory {
}

