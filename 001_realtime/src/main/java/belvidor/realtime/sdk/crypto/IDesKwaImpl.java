package belvidor.realtime.sdk.crypto;

public interface IDesKwaImpl extends IDesKeyImpl {
}

