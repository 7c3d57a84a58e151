/*
 * Package-private enum of feature flags, each carrying a fixed integer value readable via field or
 * getter.
 */
package belvidor.realtime.apps.tranmgr;

enum FeatureFlag {
	_1_MESSAGE_SYNCING(1);

	FeatureFlag(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public final int value;
}
