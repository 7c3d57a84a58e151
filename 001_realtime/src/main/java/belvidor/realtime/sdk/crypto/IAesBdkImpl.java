/*
 * Joins the AesKey key contract with BDK operations typed to AesKey.
 */
package belvidor.realtime.sdk.crypto;

public interface IAesBdkImpl extends IAesKeyImpl, IBdkImpl<AesKey> {

}
