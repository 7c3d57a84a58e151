package belvidor.realtime.irp.nid.apmnid.crypto.model;

/**
 * Google Pay protocol versions.
 * 
 * UNKNOWN is reported when a token has no protocol version.
 */
public enum GooglePayVersion {
	/**
	 * UNKNOWN is never sent in a token; it only stands in for a missing value.
	 */
	ECv1, ECv2, UNKNOWN;
}
