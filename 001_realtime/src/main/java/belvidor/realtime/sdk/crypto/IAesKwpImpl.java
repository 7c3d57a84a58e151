/*
 * Joins the AesKey key contract with IKwpImpl operations typed to AesKey.
 */
package belvidor.realtime.sdk.crypto;

public interface IAesKwpImpl extends IAesKeyImpl, IKwpImpl<AesKey> {
    
}
