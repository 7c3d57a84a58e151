/*
 * Marker interface declaring no members beyond those of IAesKeyImpl itself.
 */
package belvidor.realtime.sdk.crypto;

public interface IAesKekImpl extends IAesKeyImpl {

}
