/*
 * Base for crypto exceptions that makes sure each event record set through it carries an HSM
 * context, taken from the thread's match-data HSM type, or "<unknown>" when none is set.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.util.XBelvidor;

public abstract class XCrypto extends XBelvidor {
	public static final String UNKNOWN = "<unknown>";
	
	@Override
	protected void setEventRecord(AEventRecord event_record) {
		// A record that already has an HSM context keeps it; the thread value only fills a gap.
		if (event_record.getContext(HsmContext.class) == null) {
			String hsm_type = ThreadContextMatchData.getInstance().getFieldValue(SupportedMatchingFields.HSM_TYPE);
			if (hsm_type == null) {
				hsm_type = UNKNOWN;
			}
			event_record.addContext(new HsmContext(hsm_type));
		}
		
		super.setEventRecord(event_record);
	}

}
