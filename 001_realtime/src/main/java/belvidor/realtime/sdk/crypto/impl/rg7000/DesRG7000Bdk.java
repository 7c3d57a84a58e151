package belvidor.realtime.sdk.crypto.impl.rg7000;

public class DesRG7000Bdk {
}

