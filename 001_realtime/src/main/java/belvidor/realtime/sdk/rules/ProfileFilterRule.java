/*
 * Builds one rule of a profile filter from a plugin name, category and XML parameters, and
 * evaluates it against a match context. The constructor loads the parameter schema once, takes the
 * plugin from a static cache or creates and initialises it through the category's custom class
 * source, then parses the XML against the schema and lets the plugin validate it. At match time
 * the rule writes its names into the context, asks the plugin's fieldIsMatch and may invert the
 * answer.
 */
package belvidor.realtime.sdk.rules;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

public class ProfileFilterRule {

	private static final String XSD_LOCATION = "/belvidor/realtime/sdk/rules/xml/FieldMatchParams.xsd";
	/**
	 * Resolved on the first construction and shared by all rules; if the resource is missing it
	 * stays null, so every later construction tries again and throws.
	 */
	private static URL xsdUrl = null;

	private String profileFilterRuleName = null;
	private ProfileFilter profileFilter = null;
	private String pluginName = null;
	private String pluginParams = null;
	private String categoryName = null;
	private AFieldMatcherPlugin<?> fieldMatcherPlugin = null;
	private FieldMatchParams fieldMatchParams = null;
	private boolean inverseMatching = false;
	/**
	 * One plugin instance per plugin name, shared by every rule; the category is only used when a
	 * name is first seen.
	 */
	private static Map<String, AFieldMatcherPlugin<?>> pluginCache = new HashMap<String, AFieldMatcherPlugin<?>>();

	public ProfileFilterRule(ProfileFilter profileFilter, String pluginName, String pluginParams, String categoryName, boolean inverseMatching) throws Exception {
		this(profileFilter, pluginName, pluginParams, categoryName, inverseMatching, null);
	}

	public ProfileFilterRule(ProfileFilter profileFilter, String pluginName, String pluginParams, String categoryName, boolean inverseMatching, String profileFilterRuleName) throws Exception {

		if (xsdUrl == null) {
			xsdUrl = ProfileFilterRule.class.getResource(XSD_LOCATION);
			if (xsdUrl == null) {
				throw new XSoftwareFailure("Resource [" + XSD_LOCATION + "] could not be loaded.");
			}
		}

		this.profileFilterRuleName = profileFilterRuleName;
		this.profileFilter = profileFilter;
		this.pluginName = pluginName;
		this.pluginParams = pluginParams;
		this.categoryName = categoryName;
		
		// Must come after the categoryName assignment, because getPlugin reads that field on a
		// cache miss.
		fieldMatcherPlugin = getPlugin(pluginName);
			
		// With null params nothing is parsed or validated, and matches returns false for every
		// input.
		if (pluginParams != null) {
			fieldMatchParams = (FieldMatchParams) XmlObjectFactory.fromXml(FieldMatchParams.class, pluginParams, xsdUrl);
			// do validation on the params directly
			fieldMatcherPlugin.validateParams(fieldMatchParams, this.profileFilter, this.profileFilterRuleName);
		}
		
		this.inverseMatching = inverseMatching;
		
	}

	public String getProfileFilterRuleName() {
		return profileFilterRuleName;
	}
	
	public ProfileFilter getProfileFilter() {
		return profileFilter;
	}

	public boolean matches(MatchContext<?> matchContext) throws XFieldMatchingFailure {

		// Set before any check, so the context names this rule even when it returns false early or
		// the plugin throws; Profile.matches passes this context to logging when it catches a
		// failure.
		matchContext.setProfileFilterRulePluginName(pluginName);
		matchContext.setProfileFilterRulePluginParams(pluginParams);
		matchContext.setProfileFilterRuleName(profileFilterRuleName);

		if (fieldMatchParams == null) {
			// If there are no params then this rule can never match.
			return false;
		}

		// Check matching against the field match plugin
		// Plugin methods may throw a XFieldMatchingFailure if there are problems 
		// doing the matching which we want to pass to the caller.
		boolean match = fieldMatcherPlugin.fieldIsMatch(matchContext, fieldMatchParams);

		// Inversion only applies to a value the plugin returned; a thrown XFieldMatchingFailure
		// passes up unchanged, and a rule without params returns false even when inverted.
		if (!inverseMatching) {
			return match;
		} else {
			return !match;
		}
		
	}

	private AFieldMatcherPlugin<?> getPlugin(String pluginName) throws XBelvidor, XFieldMatchingFailure, InstantiationException, IllegalAccessException {
		AFieldMatcherPlugin<?> fieldMatcherPlugin = pluginCache.get(pluginName);
		if (fieldMatcherPlugin == null) {
			ACustomClassSource customClassSource = CustomClassSourceFactory.getCustomClassSource(categoryName);
			CustomClass customClass = customClassSource.getCustomClassByUniqueName(pluginName);
			Class<?> clazz = customClass.getClassDefinition();
			fieldMatcherPlugin = (AFieldMatcherPlugin<?>) clazz.newInstance();			
			fieldMatcherPlugin.init();			
			pluginCache.put(pluginName, fieldMatcherPlugin);
		}
		return fieldMatcherPlugin;
	}

	public FieldMatchParams getFieldMatchParams() {
		return fieldMatchParams;
	}
	
	public AFieldMatcherPlugin<?> getFieldMatcherPlugin() {
		return fieldMatcherPlugin;
	}

}
