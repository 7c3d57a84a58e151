/*
 * Exception for a store-and-forward request that cannot be handled, carrying an
 * ActiveLinkInvalidStoreAndForwardRequest record whose only argument is the description.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkInvalidStoreAndForwardRequest;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.XBelvidor;

public class XInvalidStoreAndForwardRequest extends XBelvidor {

	/**
	 * @param description
	 *        String
	 * @param msg
	 *        ActiveActiveMessage
	 */
	public XInvalidStoreAndForwardRequest(String description, ActiveActiveMessage msg) {
		ActiveLinkInvalidStoreAndForwardRequest event = new ActiveLinkInvalidStoreAndForwardRequest(new Object[] {description });
		// The message's binary event data is attached to the record; the one-argument constructor
		// leaves it out.
		event.setData(msg.getBinaryEventData());
		setEventRecord(event);
	}

	public XInvalidStoreAndForwardRequest(String description) {
		setEventRecord(new ActiveLinkInvalidStoreAndForwardRequest(new Object[] {description }));
	}

}
