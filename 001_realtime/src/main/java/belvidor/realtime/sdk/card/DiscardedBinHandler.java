package belvidor.realtime.sdk.card;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * Collects the BINs discarded while the BIN tree is loaded, and records why each was discarded when the load
 * finishes.
 */
class DiscardedBinHandler
{
	private List<Exception> reasons = new ArrayList<Exception>();

	/**
	 * @param bin the discarded BIN
	 * @param reason why it was discarded
	 */
	void addBin(BinCandidate bin, Exception reason)
	{
		// Only the reason is kept. The BIN itself is not stored.
		reasons.add(reason);
	}

	/**
	 * Record an event for each discarded BIN, and forget them.
	 */
	void finish()
	{
		for (Exception reason : reasons)
		{
			EventRecorder.recordEvent(reason);
		}
		// Clearing lets finish be called again without recording the same events twice.
		reasons.clear();
	}
}
