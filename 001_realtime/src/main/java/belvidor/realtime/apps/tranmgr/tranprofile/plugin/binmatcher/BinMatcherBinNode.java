package belvidor.realtime.apps.tranmgr.tranprofile.plugin.binmatcher;

import java.util.LinkedList;
import java.util.List;

import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.ABinNode;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Node of a {@link belvidor.realtime.sdk.card.ABinTree} implementation for BIN matching.
 */
public class BinMatcherBinNode extends ABinNode {
    // = Private attributes ====================================================

    /**
     * Candidates whose BIN terminates at this node.
     */
    private List<ABinCandidate> candidates = null;

    // = Construction ==========================================================

    /**
     * Default constructor.
     */
    public BinMatcherBinNode() {
        // One child slot per decimal digit, indexed by the digit's value 0 to 9.
        nodes = new BinMatcherBinNode[10];
        candidates = new LinkedList<ABinCandidate>();
    }

    // = Protected methods =====================================================

    /**
     * Recursively inserts <code>c</code> into the lower levels of this node.
     * 
     * @return the number of <code>ABinCandidates</code> inserted as a result of adding <code>c</code>.
     */
    @Override
    protected int insert(ABinCandidate c, int indexOfNextNode) {
        int numberInserted = 0;

        // Have we reached the end of the BIN?
        if (indexOfNextNode == c.getBinLength()) {
            // Add candidate 'c' to the list of candidates
            // that terminate at this branch.
            addCandidate(c);
            ++numberInserted;
            return numberInserted;
        }

        // Determine the index of the next digit in 'c'.
        char bChar = c.getCharAt(indexOfNextNode);
        // Character.digit returns -1 for a non-digit, which would make the array index below
        // throw; BIN digits are assumed to be 0 to 9.
        int iBChar = Character.digit(bChar, 10);

        // Create the child node for this digit, if needed.
        if (nodes[iBChar] == null) {
            nodes[iBChar] = newBinNode();
        }

        // Add the remaining BIN digits
        numberInserted += ((BinMatcherBinNode) nodes[iBChar]).insert(c, indexOfNextNode + 1);

        // Each call inserts exactly one candidate, so the count returned is always 1.
        return numberInserted;
    }

    /**
     * Creates a new child node.
     */
    @Override
    protected BinMatcherBinNode newBinNode() {
        return new BinMatcherBinNode();
    }

    /**
     * Adds a candidate that terminates at this node.
     */
    @Override
    protected void addCandidate(ABinCandidate c) {
        // Null candidates are refused with a failure instead of being stored and later reported as
        // matches.
        if (c != null)
            candidates.add(c);
        else
            throw new XSoftwareFailure();
    }

    /**
     * Adds the candidates of this node and of the nodes along the remaining PAN digits to <code>matches</code>.
     */
    protected void setBinMatches(List<ABinCandidate> matches, char[] panAsCharArray, int nodeIndexInPanArray) {
        // The whole PAN is walked, so every stored BIN that is a prefix of it matches, shorter
        // BINs first.
        int panLengthToUseForBinMatching = (panAsCharArray.length);

        // Add any candidates at this node
        addMatchingCandidates(matches, candidates);

        // Have we reached the end of our match?
        if (nodeIndexInPanArray == panLengthToUseForBinMatching) {
            // yes, we are done!
            return;
        }

        // Determine the index of the next digit in panAsCharArray
        char nodeIndexChar = panAsCharArray[nodeIndexInPanArray];

        // A non-digit PAN character gives -1 and makes the lookup below throw.
        int posOfBChar = Character.digit(nodeIndexChar, 10);

        // Continue matching at the child node for the next digit
        if (nodes[posOfBChar] != null) {
            BinMatcherBinNode node = (BinMatcherBinNode) nodes[posOfBChar];
            node.setBinMatches(matches, panAsCharArray, nodeIndexInPanArray + 1);
        }
    }

    /**
     * Adds <code>candidates</code> to the matching BIN list.
     */
    private void addMatchingCandidates(List<ABinCandidate> matches, List<ABinCandidate> candidates) {
        for (ABinCandidate c : candidates)
            matches.add(c);
    }

    /**
     * Returns a string representation of this node and its child nodes.
     */
    @Override
    public String toString(int d) {
        String s = "";

        s += ("\nC: ");
        for (ABinCandidate c : candidates)
            s += (c.toString());

        // The depth is raised before the children print, so each level is tagged one deeper than
        // its parent.
        d++;
        for (int i = 0; i < 10; i++) {
            if (nodes[i] != null) {
                s += ("\n" + d + "[" + i + "]:" + nodes[i].toString(d));
            }
        }

        return s;
    }
}
