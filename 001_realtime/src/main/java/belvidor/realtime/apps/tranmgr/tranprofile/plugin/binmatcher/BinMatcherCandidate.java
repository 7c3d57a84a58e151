package belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher;

import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.XBinIncorrectlyFormatted;

/**
 * Implementation of ABinCandidate for BIN matching.
 */
public class BinMatcherCandidate extends ABinCandidate {
    /**
     * Constructor.
     */
    public BinMatcherCandidate(String bin, int uniquePanLength) throws XBinIncorrectlyFormatted {
        super(bin, uniquePanLength);
    }

    /**
     * No key fields are provided for this candidate.
     */
    @Override
    public String keyFields(boolean abbrev) {
        // A null return stands for having no key fields.
        return null;
    }

}
