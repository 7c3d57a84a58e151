/*
 * Persistence-error event type that adds no state or behaviour of its own: each constructor passes
 * its context, detail and raw data arguments unchanged to the SoftwareFailure constructor with the
 * same parameter list.
 */
package com.allelia.belvidor.realtime.exception;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailure;

/**
 * Software failure event record for persistence errors.
 */
public class PersistenceEvent extends SoftwareFailure{

	/**
	 * No-argument form, which leaves every context, detail and data field to SoftwareFailure's own
	 * defaults.
	 */
	public PersistenceEvent() {
	}

	public PersistenceEvent(byte[] data) {
		super(data);
	}

	public PersistenceEvent(AContext[] context) {
		super(context);
	}

	public PersistenceEvent(AContext[] context, byte[] data) {
		super(context, data);
	}

	public PersistenceEvent(Object[] detail) {
		super(detail);
	}

	public PersistenceEvent(Object[] detail, byte[] data) {
		super(detail, data);
	}

	public PersistenceEvent(AContext[] context, Object[] detail, byte[] data) {
		super(context, detail, data);
	}
}
