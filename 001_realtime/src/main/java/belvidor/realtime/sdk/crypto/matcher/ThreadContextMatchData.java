package belvidor.realtime.sdk.crypto.matcher;

import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentSkipListSet;

import org.slf4j.MDC;

import belvidor.realtime.sdk.util.IResource;

/**
 * Thread context match data implementation which reads the thread info from the MDC(Mapped Diagnostic Context).
 * It is supported by sl4j
 */
public class ThreadContextMatchData implements IResource{

	/*
	 * Singleton instance
	 */
	private static ThreadContextMatchData instance;
	
	/*
	 * Set of fields inserted for the MDC context for the thread making the match
	 */
	private static ConcurrentSkipListSet<String> fieldsSet = new ConcurrentSkipListSet<>();

	/*
	 * private constructor to prevent multiple instances of the singleton class
	 *  being created accidentally
	 */
	private ThreadContextMatchData() {
		//do nothing
	}
	
	/**
	 * @return the singleton instance of the class, initialises if necessary
	 */
	public static ThreadContextMatchData getInstance() { 
		// Double-checked lazy init; the field is not volatile, so the outer check relies on
		// construction having no state to publish.
		if (instance != null) {
			return instance;
		}
		
		synchronized(ThreadContextMatchData.class) {
			if (instance != null) {
				return instance;
			}
			instance = new ThreadContextMatchData();
		}
		return instance;
	}
	/**
	 * @return the field value associated with the field name provided
	 */
	public String getFieldValue(String fieldName) {
		return  MDC.get(fieldName); //gets the value of the key assigned to the active thread
	}
	
	/**
	 * Nice to have for debugging
	 */
	@Override
	public String toString() {
		StringJoiner builder = new StringJoiner(System.lineSeparator()); //way to return output like in debug
		builder.add("Current Thread Context:");
		Map<String, String> contextMap = MDC.getCopyOfContextMap();
		if (contextMap != null) {
			for (String key : contextMap.keySet()) {
				// Reads the live MDC rather than the copy, so a value can differ from the snapshot
				// if the context changes meanwhile.
				String value = MDC.get(key);
				builder.add(key + " : " + value);
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * puts an entry into the thread's MDC context and maintains a list of fields inserted
	 * for the active thread
	 * @param key Key with which the specified value is to be associated.
	 * @param value Non-null value to be associated with the specified key.
	 */
	public void putMatchField(String key, String value) {
		MDC.put(key, value);
		// Recording the key lets release() remove only the entries this class inserted.
		fieldsSet.add(key);
	}
	
	public void putAll(Map<String, String> mdcMap) {
		mdcMap.forEach((k,v)-> {
			putMatchField(k, v);
			// Redundant with putMatchField, which already records the key; the set ignores the
			// duplicate.
			fieldsSet.add(k);
		});
	}

	/**
	 * clean the diagnostic context for the fields populated for the thread for 
	 * which the match is being made
	 */
	@Override
	public void release() {
		// The key set is static and shared across threads and never cleared, so this removes every
		// key ever recorded, but only from the calling thread's MDC.
		fieldsSet.forEach(k->MDC.remove(k));
	}

}
