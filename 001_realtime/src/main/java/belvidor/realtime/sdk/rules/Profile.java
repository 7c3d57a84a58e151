package belvidor.realtime.sdk.rules;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds an ordered list of filters; the profile matches when any one of them matches.
 */
public class Profile {

	private String profileName = null;
	private String profileType = null;
	private List<ProfileFilter> filters = null;

	public Profile(String profileName) {
		this(profileName, null);
	}

	public Profile(String profileName, String profileType) {
		this.profileName = profileName;
		this.profileType = profileType;
		this.filters = new LinkedList<ProfileFilter>();
	}

	public String getProfileName() {
		return profileName;
	}

	public String getProfileType() {
		return profileType;
	}

	public void addProfileFilter(ProfileFilter tranProfileFilter) {
		filters.add(tranProfileFilter);
	}

	/**
	 * Filters are tried in the order they were added, and evaluation stops at the first match.
	 */
	public <T> MatchResult matches(T matchData) {
		boolean matched = false;

		MatchContext<T> matchContext = new MatchContext<T>(getProfileName(), matchData);
		MatchResult matchResult = new MatchResult(this);
		
		for ( ProfileFilter filter : filters ) {
			// A filter object represents a set of rule objects, all rule objects of a filter must
			// pass in order for the filter to pass. The first filter that passes makes the
			// profile match.
			try {
				if (filter.matches(matchContext)) {
					matchResult.setMatch(true);
					matchResult.setMatchedFilter(filter);
					return matchResult;
				}
			} catch (XFieldMatchingFailure ex) {
				// Log the problem but continue with the next filter (if there is one) since the
				// result from this filter is not conclusive.
				AFieldMatcherPlugin.logIfRequired(true, matchContext, ex, "Error occurred while performing profile matching", ex.getMessage());
				// A failing filter counts as not matched; later filters may still match, so a
				// match result can also report skipped filters.
				matchResult.skip(filter, ex);
			}
		}

		// Reached only when no filter matched, so this is always false.
		matchResult.setMatch(matched);
		
		return matchResult;
	}

	public Iterator<ProfileFilter> getFilters() {
		return filters.iterator();
	}

}
