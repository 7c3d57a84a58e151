/*
 * Joins the AesKey key contract with DEK operations typed to AesKey.
 */
package belvidor.realtime.sdk.crypto;

public interface IAesDekImpl extends IAesKeyImpl, IDekImpl<AesKey> {

}
