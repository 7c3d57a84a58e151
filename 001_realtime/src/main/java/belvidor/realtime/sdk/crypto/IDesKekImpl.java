package belvidor.realtime.sdk.crypto;

public interface IDesKekImpl extends IDesKeyImpl {
}

