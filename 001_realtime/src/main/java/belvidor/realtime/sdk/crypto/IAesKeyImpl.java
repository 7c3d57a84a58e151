/*
 * Fixes the generic IKeyImpl contract to the AesKey key type.
 */
package belvidor.realtime.sdk.crypto;

public interface IAesKeyImpl extends IKeyImpl<AesKey> {

}
