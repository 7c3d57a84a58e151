/*
 * Pairs a terminal's P2PE type with its last-updated text, with null-safe equality and a matching
 * hash. TerminalStateManager compares it with the cached state so it can skip redundant database
 * writes.
 */
package belvidor.realtime.sdk.node;

import java.util.Objects;

class TerminalStateInfo {

    private String p2peType;
    private String lastUpdated;

    public TerminalStateInfo(String p2peType, String lastUpdated) {
        this.p2peType = p2peType;
        this.lastUpdated = lastUpdated;
    }

    public String getP2PEType() {
        return p2peType;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is unequal; two null fields compare equal through Objects.equals.
        if (!(other instanceof TerminalStateInfo))
            return false;
        TerminalStateInfo otherTermStateInfo = (TerminalStateInfo) other;
        return Objects.equals(this.p2peType, otherTermStateInfo.getP2PEType())
                && Objects.equals(this.lastUpdated, otherTermStateInfo.getLastUpdated());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.p2peType, this.lastUpdated);
    }
}
