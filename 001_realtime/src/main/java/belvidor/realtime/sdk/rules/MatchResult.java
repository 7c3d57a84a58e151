/*
 * Records the outcome of matching one Profile: whether it matched, the filter that matched, and
 * each filter skipped because it threw, with its exception.
 */
package belvidor.realtime.sdk.rules;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MatchResult implements Cloneable {

	private boolean match = false;
	private Profile profile = null; 
	private ProfileFilter matchedFilter = null; 
	/**
	 * A HashMap keyed by filter, so skipped filters come back in no fixed order, and skipping the
	 * same filter twice keeps only the later exception.
	 */
	private Map<ProfileFilter, Throwable> exceptions = new HashMap<ProfileFilter, Throwable>();

	private MatchResult() {
	}

	public MatchResult(Profile tranProfile) {
		this();
		this.profile = tranProfile;
	}

	public void skip(ProfileFilter filter, Throwable exception) {
		exceptions.put(filter, exception);
	}

	public Iterator<ProfileFilter> getSkippedFilters() {
		return exceptions.keySet().iterator();
	}

	public Throwable getSkippedFilterException(ProfileFilter filter) {
		return exceptions.get(filter);
	}

	public void setMatch(boolean match) {
		this.match = match;
	}
	
	public boolean isMatch() {
		return match;
	}

	public Profile getProfile() {
		return profile;
	}
	
	public ProfileFilter getMatchedFilter() {
		return matchedFilter;
	}
	
	public void setMatchedFilter(ProfileFilter matchedFilter) {
		this.matchedFilter = matchedFilter;
	}
	
	public boolean wasFilterSkipped() {
		return !exceptions.isEmpty();
	}

}
