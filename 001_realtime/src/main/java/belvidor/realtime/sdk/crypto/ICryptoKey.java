/*
 * Lets callers ask a key whether it is an AES key.
 */
package belvidor.realtime.sdk.crypto;

public interface ICryptoKey {

    boolean isAesKey();
}
