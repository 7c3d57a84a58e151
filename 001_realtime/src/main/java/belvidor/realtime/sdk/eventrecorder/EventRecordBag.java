package belvidor.realtime.sdk.eventrecorder;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Event records gathered while work is done (such as activating a configuration), to be recorded
 * later by whoever receives the bag.
 */
public class EventRecordBag
{
	private final Vector<AEventRecord> records = new Vector<AEventRecord>();

	public EventRecordBag()
	{
	}

	/**
	 * Adds a record; a null record is ignored.
	 */
	public void addEventRecord(AEventRecord record)
	{
		if (record != null)
		{
			records.add(record);
		}
	}

	/**
	 * Adds the records of another bag; a null bag is ignored.
	 */
	public void addEventRecordBag(EventRecordBag bag)
	{
		if (bag != null)
		{
			// Takes the records as they are now; later additions to the other bag are not seen.
			records.addAll(bag.records);
		}
	}

	public boolean isEmpty()
	{
		return records.isEmpty();
	}

	/**
	 * @return The records in the order they were added.
	 */
	public Enumeration<AEventRecord> enumerateEventRecords()
	{
		// Enumerates a copy, so records added meanwhile are not seen and do not disturb it.
		return new Vector<AEventRecord>(records).elements();
	}
}
