/*
 * Apple Pay token versions; EC_v1 is the only constant.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

public enum ApplePayVersion {
	EC_v1;
}
