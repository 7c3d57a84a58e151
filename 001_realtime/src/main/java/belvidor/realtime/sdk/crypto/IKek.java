/*
 * Marker subtype of IKey that declares no members of its own.
 */
package belvidor.realtime.sdk.crypto;

public interface IKek extends IKey {
}
