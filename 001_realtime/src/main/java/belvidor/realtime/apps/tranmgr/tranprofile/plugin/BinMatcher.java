/*
 * Decides whether a transaction's PAN falls under configured BINs by looking it up in a prefix
 * tree built for each profile rule. validateParams checks every TargetValue and TargetRange. Then,
 * when the rule name, filter and profile are all known, buildBinMatcherTree turns single values
 * and range blocks into BIN candidates and stores the tree under a profile$filter$rule key. At
 * match time retrieveFieldValue supplies the PAN, and notNullFieldIsMatch rebuilds the same key
 * from the match context and reports a match when the tree returns any candidate.
 */
package belvidor.realtime.apps.tranmgr.tranprofile.plugin;

import java.util.HashMap;
import java.util.List;

import belvidor.realtime.apps.tranmgr.AuthorizingTranProxy;
import belvidor.realtime.apps.tranmgr.tranprofile.TranmgrFieldMatcherPlugin;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher.BinMatcherCandidate;
import belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher.BinMatcherTree;
import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.XBinIncorrectlyFormatted;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.rules.EFieldMatchMode;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.ProfileFilter;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams.TargetRange;

public class BinMatcher extends TranmgrFieldMatcherPlugin
{
    
    /**
     * Keyed by profile name, profile filter name and rule name joined with '$'. Build and lookup
     * must form the key identically or the rule never matches. init replaces this map, so only
     * trees built after the last init are used.
     */
    private HashMap<String,BinMatcherTree> tree = new HashMap<String, BinMatcherTree>();
    private static String ERROR_PREFIX_PLUGIN = "BinMatcher Parameter Error: ";
    
    @Override
    protected boolean notNullFieldIsMatch(MatchContext<TransactionData> matchContext, FieldMatchParams parameters, FieldValue fieldValue, EFieldMatchMode matchMode)
        throws XFieldMatchParamsInvalid {
        
        // When no tree was built for this rule, for instance because validateParams ran without a
        // profile filter, the lookup yields null and the field never matches.
        String profileName = matchContext.getProfileName();
        String profileFilterName = matchContext.getProfileFilterName();
        String profileFilterRuleName = matchContext.getProfileFilterRuleName();
        
        BinMatcherTree profileTree;
        if ((profileTree = tree.get(profileName + "$" + profileFilterName + "$" + profileFilterRuleName)) != null) {
            // The desensitized value is used here; retrieveFieldValue sets it to the full PAN, so
            // the tree is searched with every digit of the PAN.
            List<ABinCandidate> matches = profileTree.getBinMatches(fieldValue.getDesensitized(), null);
            return (matches.size() > 0);
        }

        return false;
    }

    @Override
    protected boolean nullFieldIsMatch(MatchContext<TransactionData> matchContext, FieldMatchParams parameters, FieldValue fieldValue, EFieldMatchMode matchMode) {
        // A missing PAN never matches
        return false;
    }
    
    /**
     * Builds one tree for a rule from parameters that validateParams has already checked, and
     * stores it in place of any tree under the same key. Target values are inserted as given.
     * Ranges are split into aligned decimal blocks, taking the largest block that fits at each
     * position.
     */
    protected void buildBinMatcherTree(FieldMatchParams parameters, String profileName, String profileFilterName, String profileFilterRuleName) throws XFieldMatchParamsInvalid
    {
        BinMatcherTree profileTree = new BinMatcherTree();
        
        List<String> targetValues = parameters.getTargetValue();

        if (null != targetValues) 
        {
            for (String targetValue : targetValues)
            {
                int binLength = 0;
                ABinCandidate binCandidate = null;
                
                try 
                { 
                    binCandidate = new BinMatcherCandidate(targetValue, binLength);
                    profileTree.insert(binCandidate); 
                } 
                catch (XBinIncorrectlyFormatted x)
                {
                    // A target value the candidate rejects aborts the whole build, and since the
                    // tree is only stored at the end, no tree is kept for this rule.
                    throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN +
                        "'Invalid TargetValue' has been configured as '" + targetValue + "'. This is not valid value for BIN '" + "" + "'. " +
                        "The 'TargetValue' should comprise a valid BIN (e.g. 5241).", x);
                }
            }
        }
        
        List<TargetRange> targetRanges = parameters.getTargetRange();
        if (null != targetRanges)
        {
            for (TargetRange targetRange : targetRanges)
            {
                // Each full block of numbers from start to end, inclusive, that shares a prefix is
                // inserted as that prefix, so a range of 500000 to 500999 adds the single BIN 500.
                long start = Long.parseLong(targetRange.getStart());
                // Both bounds already passed validateBinRanges, so each has at most 13 digits,
                // fits in a long, and start is not above end.
                long end = Long.parseLong(targetRange.getEnd());
                long index = start;
                while ( index <= end)
                {
                    long step = 1;
                    long prefix = index;
                    // The block grows tenfold while the prefix ends in zero, still keeps at least
                    // one digit, and the whole larger block stays within end. For 120 to 345 this
                    // inserts 12 to 19, then 2 for 200-299, then 30 to 33, and finally 340 to 345
                    // one by one, because 340-349 would pass end. An index of 0 is inserted as 0
                    // and never shortened.
                    while (prefix % 10 == 0 && prefix / 10 > 0 && index + step * 10 - 1 <= end)
                    {
                        step *= 10;
                        prefix /= 10;
                    }
                    int binLength = 0;
                    ABinCandidate binCandidate = null;
                    try 
                    { 
                        binCandidate = new BinMatcherCandidate(String.valueOf(prefix), binLength);
                        profileTree.insert(binCandidate); 
                    } 
                    catch (XBinIncorrectlyFormatted x)
                    {
                        // As with target values, a rejected prefix aborts the build before the
                        // tree is stored.
                        throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "Invalid 'TargetRange' has been configured as '" 
                                + start + "," + end + "'. This is not valid value for BIN '" + "" + "'. " +
                                "The 'TargetRange' should comprise valid BIN (e.g. 5241).", x);
                    }
                    // Advancing by the block size moves index to the first number the inserted
                    // prefix does not cover.
                    index += step;
                }
            }
        }
        
        tree.put(profileName + "$" + profileFilterName + "$" + profileFilterRuleName, profileTree);
    }
    
    @Override
    protected FieldValue retrieveFieldValue(MatchContext<TransactionData> matchContext, FieldMatchParams parameters) throws XFieldMatchingFailure 
    {
        AuthorizingTranProxy tranProxy = matchContext.getMatchData().getTransactionProxy();
        String pan = tranProxy.getPan();

        if (null == pan) { return null; }

        // The PAN serves as both the clear and the desensitized value, which notNullFieldIsMatch
        // relies on when it reads the desensitized one.
        return new FieldValue(pan, pan);
    }

    @Override
    public void validateParams(FieldMatchParams parameters, ProfileFilter profileFilter, String profileFilterRuleName) throws XFieldMatchParamsInvalid 
    {
        // Validation runs first, so buildBinMatcherTree only parses bounds that are numeric, at
        // most 13 digits long and ordered.
        validateBinValues(parameters);
        validateBinRanges(parameters);
        
        /*
         * The tree is only built when the rule name, the profile filter and
         * its profile association are all present.
         */
        if (null != profileFilterRuleName && null != profileFilter && null != profileFilter.getProfile()) 
        {
            buildBinMatcherTree(parameters,
                    profileFilter.getProfile().getProfileName(),
                    profileFilter.getProfileFilterName(),
                    profileFilterRuleName);
        }
    }
    
    void validateBinValues(FieldMatchParams parameters) throws XFieldMatchParamsInvalid 
    {
        List<String> targetValues = parameters.getTargetValue();
        if (null != targetValues)
        {
            for (String targetValue : targetValues)
            {
                // a BIN is numeric and at most 13 digits long
                if (targetValue.length() > 13 || !Validator.isValidN(targetValue))
                {
                    throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "'TargetValue' has been configured as '" + targetValue + "'. This is not valid value for BIN '" + "" + "'. " +
                            "The 'TargetValue' should comprise a valid BIN (e.g. 5241).");
                }
            }
        }
    }
    
    void validateBinRanges(FieldMatchParams parameters) throws XFieldMatchParamsInvalid
    {
        List<TargetRange> targetRanges = parameters.getTargetRange();
        if (null != targetRanges )
        {
            for (TargetRange targetRange : targetRanges)
            {
                String start = targetRange.getStart();
                String end = targetRange.getEnd();
                // The catch below also receives the two XFieldMatchParamsInvalid thrown in this
                // block, and any NullPointerException from a missing bound. It rethrows each one
                // as a single exception that carries the original as its cause.
                try
                {
                    
                    // a BIN is numeric and at most 13 digits long
                    if (start.length() > 13 || end.length() > 13 || 
                        !Validator.isValidN(start) || !Validator.isValidN(end))
                    {
                        throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "Invalid 'TargetRange' has been configured as '"
                            + start + "," + end + "'.");
                    }

                    // Thirteen digits always fit in a long, so these parses cannot overflow.
                    long startNumeric = Long.parseLong(start);
                    long endNumeric = Long.parseLong(end);

                    if (startNumeric > endNumeric)
                    {
                        throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "Invalid 'TargetRange' has been configured as '"
                            + start + "," + end + "'.");
                    }
                }
                catch (Exception e)
                {
                    throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "Invalid 'TargetRange' has been configured as '"
                        + start + "," + end + "'", e);
                }
            } 
        }
    }

    @Override
    public void init() throws XFieldMatchingFailure {
        // Replacing the map drops every tree built earlier, so rules must be validated again
        // afterwards before they can match anything.
        super.init();
        tree = new HashMap<String, BinMatcherTree>();
    }
}
