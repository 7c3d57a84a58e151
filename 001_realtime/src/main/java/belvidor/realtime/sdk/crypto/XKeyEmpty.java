package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.contexts.CryptoPkiKeyContext;

/**
 * The key has no value (it was never generated or loaded).
 */
public class XKeyEmpty extends XKeyConfigError {

	public XKeyEmpty(String name) {
		super(name, "the key is empty", null);
	}

	public XKeyEmpty(PkiKey key) {
		// A null key gives a null name, which the message and record show as UNKNOWN.
		this(key == null ? null : new CryptoPkiKeyContext(key).getName());
	}
}
