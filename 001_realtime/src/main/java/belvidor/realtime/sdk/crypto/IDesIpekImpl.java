package belvidor.realtime.sdk.crypto;

public interface IDesIpekImpl extends IDesKeyImpl {
}

