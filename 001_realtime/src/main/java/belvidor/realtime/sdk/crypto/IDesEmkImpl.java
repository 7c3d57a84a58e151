package belvidor.realtime.sdk.crypto;

public interface IDesEmkImpl extends IDesKeyImpl {
}

