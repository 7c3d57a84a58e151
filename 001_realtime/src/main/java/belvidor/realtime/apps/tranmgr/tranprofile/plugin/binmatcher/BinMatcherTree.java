package belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.ABinTree;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Implementation of {@link ABinTree} class for BIN matching purposes.
 */
public class BinMatcherTree extends ABinTree {
    // = Construction ==========================================================

    /**
     * Default constructor.
     */
    public BinMatcherTree() {
        super(new BinMatcherBinNode());
    }

    // = Public methods ========================================================

    /**
     * Returns all candidates whose BIN is a prefix of <code>pan</code>.
     */
    @Override
    public List<ABinCandidate> getBinMatches(String pan, String expDate) {
        // The result is never null; a PAN that no BIN prefixes gives an empty list.
        List<ABinCandidate> matches = new ArrayList<ABinCandidate>();

        // A PAN is required for matching
        if (pan == null)
            throw new XSoftwareFailure("BIN Matching performed with null PAN!");

        // An empty PAN yields only the candidates held at the root.
        char[] panAsCharArray = new char[pan.length()];
        pan.getChars(0, pan.length(), panAsCharArray, 0);

        ((belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher.BinMatcherBinNode) getRoot()).setBinMatches(matches, panAsCharArray, 0);

        // The expiry date is not used in matching.
        return matches;
    }
}
