package belvidor.realtime.sdk.crypto;

/** 
 * The type of track data.
 * <p>See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 * 
 */
public enum ETrackDataType {
	
	/** Track 1. */
	TRACK_1,
	
	/** Track 2. */
	TRACK_2;
}
