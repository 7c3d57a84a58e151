package belvidor.realtime.apps.tranmgr.tranprofile.plugin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * A profile filter rule's BIN range of twelve digits (validation takes up to thirteen) is built into
 * the rule's tree at once, and a PAN in the range matches while one outside does not.
 */
class BinMatcherTest
{
	@Test
	void aTwelveDigitBinRangeIsBuiltAndMatched() throws Exception
	{
		FieldMatchParams params = (FieldMatchParams) XmlObjectFactory.fromXml(FieldMatchParams.class,
			"<FieldMatchParams><FieldID>PAN</FieldID><TargetRange><Start>412300000000</Start>"
			+ "<End>412399999999</End></TargetRange></FieldMatchParams>");
		BinMatcher matcher = new BinMatcher();

		// The build runs under a preemptive 20 s limit, so a build that is slow for a twelve-digit
		// range fails the test instead of hanging it.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> matcher.buildBinMatcherTree(params, "P", "F", "R"));

		// The context carries the same profile, filter and rule names the tree was built under.
		MatchContext<TransactionData> context = new MatchContext<TransactionData>("P", null);
		context.setProfileFilterName("F");
		context.setProfileFilterRuleName("R");
		assertTrue(matcher.notNullFieldIsMatch(context, params, new FieldValue("4123457000001234", "4123457000001234"), null));
		// 412400… lies just past the range end 412399999999.
		assertFalse(matcher.notNullFieldIsMatch(context, params, new FieldValue("4124007000001234", "4124007000001234"), null));
	}
}
