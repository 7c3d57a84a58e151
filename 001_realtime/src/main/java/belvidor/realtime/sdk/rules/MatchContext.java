/*
 * Carries the data being matched plus the names of the profile, filter, rule and plugin under
 * evaluation. Profile.matches creates one context per call and passes it to every filter, and
 * ProfileFilter.matches and ProfileFilterRule.matches overwrite the filter and rule fields as they
 * run.
 */
package belvidor.realtime.sdk.rules;

public class MatchContext<T> {

	// Specific fields of the profile that can be retrieved.
	protected String profileFilterRuleName = null;
	protected String profileName = null;
	protected String filterName = null;
	protected String rulePluginName = null;
	protected String rulePluginParams = null;
	protected T matchData = null;
	
	public MatchContext(String profileName, T matchData) {
		this.profileName = profileName;
		this.matchData = matchData;
	}

	public T getMatchData() {
		return matchData;
	}
	
	public String getProfileName() {
		return profileName;
	}
	
	/**
	 * Null until a filter has run; afterwards it names the last filter evaluated, even one that
	 * returned false or threw.
	 */
	public String getProfileFilterName() {
		return filterName;
	}
	
	public String getProfileFilterRulePluginName() {
		return rulePluginName;
	}
	
	public String getProfileFilterRulePluginParams() {
		return rulePluginParams;
	}

	public String getProfileFilterRuleName() {
		return profileFilterRuleName;
	}

	public void setProfileFilterName(String filterName) {
		this.filterName = filterName;
	}

	public void setProfileFilterRulePluginName(String rulePluginName) {
		this.rulePluginName = rulePluginName;
	}

	public void setProfileFilterRulePluginParams(String rulePluginParams) {
		this.rulePluginParams = rulePluginParams;		
	}
	
	public void setProfileFilterRuleName(String profileFilterRuleName) {
		this.profileFilterRuleName = profileFilterRuleName;
	}
	
}
