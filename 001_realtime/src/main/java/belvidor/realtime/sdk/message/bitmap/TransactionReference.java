package belvidor.realtime.sdk.message.bitmap;

/**
 * The transaction reference (private field 40): references of the original transactions (types
 * "O0" to "O10"), references other transactions may match on ("M0" to "M10"), and whether the
 * original references come in priority order (type "P" = "1").
 */
public class TransactionReference extends HashtableMessage
{
	private static final int MAX_TRAN_REF_INDEX = 10;
	private static final String ORIGINAL = "O";
	private static final String MATCHING = "M";
	private static final String PRIORITIZED = "P";

	public TransactionReference()
	{
	}

	private String getReferences(String prefix)
	{
		StringBuilder sb = new StringBuilder();
		// Indexes run from 0 to 10 inclusive, eleven per prefix. Gaps are skipped; e.g. O0 "a" and
		// O2 "b" give "a,b".
		for (int i = 0; i <= MAX_TRAN_REF_INDEX; i++)
		{
			String reference = get(prefix + i);
			if (reference != null)
			{
				if (sb.length() > 0) sb.append(',');
				sb.append(reference);
			}
		}
		return (sb.length() == 0) ? null : sb.toString();
	}

	/** The original references, comma separated in index order, or null if there are none. */
	public String getOriginalReferences()
	{
		return getReferences(ORIGINAL);
	}

	/** The matching references, comma separated in index order, or null if there are none. */
	public String getMatchingReferences()
	{
		return getReferences(MATCHING);
	}

	public int getOriginalReferenceCount()
	{
		int count = 0;
		for (int i = 0; i <= MAX_TRAN_REF_INDEX; i++)
		{
			if (get(ORIGINAL + i) != null) count++;
		}
		return count;
	}

	public String getOriginalReference(int index)
	{
		// Unlike the put methods, this read does not check the index.
		return get(ORIGINAL + index);
	}

	public void putOriginalReference(int index, String reference)
	{
		// The range check keeps every stored key inside the 0-10 range that the reads scan.
		checkIndex(index);
		put(ORIGINAL + index, reference);
	}

	public void putMatchingReference(int index, String reference)
	{
		checkIndex(index);
		put(MATCHING + index, reference);
	}

	private static void checkIndex(int index)
	{
		if (index < 0 || index > MAX_TRAN_REF_INDEX)
		{
			throw new IllegalArgumentException("Reference index " + index + " is not 0 - " + MAX_TRAN_REF_INDEX);
		}
	}

	public boolean areOriginalReferencesPrioritized()
	{
		return "1".equals(get(PRIORITIZED));
	}

	public void setOriginalReferencesPrioritized(boolean prioritized)
	{
		// False stores null rather than "0". Reading treats anything but "1" as not prioritized.
		put(PRIORITIZED, prioritized ? "1" : null);
	}
}
