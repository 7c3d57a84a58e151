package belvidor.realtime.sdk.crypto;

/**
 * The HSM implementation of a DES key encrypting key (ZMK, TMK).
 */
public interface IDesKekImpl extends IDesKeyImpl {
}
