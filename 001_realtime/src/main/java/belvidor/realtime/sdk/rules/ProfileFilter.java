package belvidor.realtime.sdk.rules;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Matches only when every rule matches; there is no short-circuit on success.
 */
public class ProfileFilter {

	private Profile profile = null;
	private String filterName = null;
	private List<ProfileFilterRule> rules = null;
	
	public ProfileFilter(Profile profile, String filterName) {
		this.profile = profile;
		this.filterName = filterName;
		this.rules = new LinkedList<ProfileFilterRule>();
	}

	public String getProfileFilterName() {
		return filterName;
	}

	public Profile getProfile() {
		return profile;
	}
	
	public void addProfileFilterRule(ProfileFilterRule tranProfileFilterRule) {
		rules.add(tranProfileFilterRule);
	}

	public boolean matches(MatchContext<?> matchContext) throws XFieldMatchingFailure {

		// The filter name is stored in the shared context before the rules run, so they and any
		// failure logging can see it.
		matchContext.setProfileFilterName(getProfileFilterName());

		if (rules.isEmpty()) {
			// If there are no rules assigned to the filter then the filter will not match
			// under any circumstances.
			return false;
		}
		for (ProfileFilterRule rule : rules) {
			// A filter object represents a set of rule objects, all rule objects of a filter must
			// pass in order for the filter to pass. If any of the rule objects in a filter return
			// false, further rule objects of that filter are not processed and the result of the 
			// filter will be false.
			if (!rule.matches(matchContext)) {
				// A failure thrown by a rule is passed up to Profile, which skips this filter.
				return false;
			}
		}

		return true;
	}

	public Iterator<ProfileFilterRule> getRules() {
		return rules.iterator();
	}	
	
}
