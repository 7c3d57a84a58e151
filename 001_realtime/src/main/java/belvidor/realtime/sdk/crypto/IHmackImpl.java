package belvidor.realtime.sdk.crypto;

public interface IHmackImpl extends IGenericKeyImpl {
}

