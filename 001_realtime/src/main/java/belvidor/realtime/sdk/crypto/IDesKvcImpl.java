package belvidor.realtime.sdk.crypto;

public interface IDesKvcImpl extends IDesKeyImpl {
}

