package belvidor.realtime.apps.tranmgr;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the wrong PIN tries per card at a sink node (until they are reset, daily): a card that
 * reaches the maximum is refused (and picked up, where the node says so).
 */
class PinVelocity
{
	/**
	 * Keyed by PAN. An entry lasts until the right PIN clears it or a reset clears all of them.
	 */
	private final Map<String, Integer> pin_tries = new HashMap<String, Integer>();
	/**
	 * -1 until updateParameters is called: no limit.
	 */
	private int max_pin_tries = -1;
	private int pickup_if_pin_exceeded = -1;

	/**
	 * @param max_pin_tries the tries allowed (not positive: no limit)
	 * @param pickup_if_pin_exceeded 1 when a card over the limit is to be picked up
	 */
	synchronized void updateParameters(int max_pin_tries, int pickup_if_pin_exceeded)
	{
		this.max_pin_tries = max_pin_tries;
		this.pickup_if_pin_exceeded = pickup_if_pin_exceeded;
	}

	/** Counts a wrong PIN for the card. @return whether the card has now exceeded its tries */
	synchronized boolean registerPinFailure(String pan)
	{
		Integer tries = pin_tries.get(pan);
		// The first failure counts as 1.
		int count = (tries == null) ? 1 : tries.intValue() + 1;
		pin_tries.put(pan, Integer.valueOf(count));
		return isExceeded(count);
	}

	/** Whether the card used up its PIN tries. */
	synchronized boolean isPinTriesExceeded(String pan)
	{
		Integer tries = pin_tries.get(pan);
		return tries != null && isExceeded(tries.intValue());
	}

	synchronized boolean shouldPickupCard()
	{
		return pickup_if_pin_exceeded == 1;
	}

	private boolean isExceeded(int count)
	{
		// For example, with a maximum of 3 the third wrong PIN exceeds it; with 0 or less no count
		// ever does.
		return max_pin_tries > 0 && count >= max_pin_tries;
	}

	/** The right PIN clears the card's tries. */
	synchronized void clearPinTries(String pan)
	{
		pin_tries.remove(pan);
	}

	synchronized void resetPinTries()
	{
		pin_tries.clear();
	}

	/**
	 * Not synchronized itself; resetPinTries takes the lock.
	 */
	void close()
	{
		resetPinTries();
	}
}
