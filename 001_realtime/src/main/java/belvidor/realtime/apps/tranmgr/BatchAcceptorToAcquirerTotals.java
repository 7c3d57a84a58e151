/*
 * Holds acquirer-side batch totals as an ordered list of groups. Each group is keyed by an
 * additional-totals category and carries six counts and six amounts. A group is built in one of
 * two ways: from parsed reconciliation data, where the category id is looked up from terminal
 * group, card app profile and currency, or from a known category id, where those three strings are
 * split back out of the category key. Long.MIN_VALUE marks a count or amount that has no value
 * yet, and merging uses it to decide whether to skip, copy or add. The outer list is handed out
 * directly, so callers that add or merge groups change this object's state.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BatchAcceptorToAcquirerTotals {

    /**
     * Groups keep insertion order, and nothing here stops two groups from sharing a category id.
     * Uniqueness depends on callers that look a group up by id before adding, as
     * mergeBatchAdditionalTotals does.
     */
    private List<BatchAcceptorToAcquirerTotalGroup> accptrToAcqrTotalGroups = new ArrayList<BatchAcceptorToAcquirerTotalGroup>();

    public void addAcceptorToAcquirerTotalGroup(BatchAcceptorToAcquirerTotalGroup totalGroup) {
        // Appends the group object itself, not a copy, so any other holder of the same reference
        // sees later merges into it.
        this.accptrToAcqrTotalGroups.add(totalGroup);
    }

    public List<BatchAcceptorToAcquirerTotalGroup> getAcceptorToAcquirerTotalGroups() {
        // Returns the backing list rather than a copy, so adding to or clearing the returned list
        // changes this object.
        return this.accptrToAcqrTotalGroups;
    }

    public static class BatchAcceptorToAcquirerTotalGroup {

        /**
         * Both constructors assign this field, so the -1 default is never seen after construction.
         */
        private int additionalTotalsCategoryID = -1;
        private String currency = null;
        private String cardAppProfile = null;
        private String terminalGroupId = null;

        /**
         * Long.MIN_VALUE in any count or amount means "no value". mergeAcquirerTotalsGroup relies
         * on it to tell an unset total from a real one, so a real total must never equal
         * Long.MIN_VALUE.
         */
        private long nrCr = Long.MIN_VALUE;
        private long nrCrRev = Long.MIN_VALUE;
        private long nrDt = Long.MIN_VALUE;
        private long nrDtRev = Long.MIN_VALUE;
        private long nrFail = Long.MIN_VALUE;
        private long nrDecl = Long.MIN_VALUE;
        private long amountCr = Long.MIN_VALUE;
        private long amountCrRev = Long.MIN_VALUE;
        private long amountDt = Long.MIN_VALUE;
        private long amountDtRev = Long.MIN_VALUE;
        private long amountFail = Long.MIN_VALUE;
        private long amountDecl = Long.MIN_VALUE;

        // used for extracting BatchAdditionalTotals from recon msg
        public BatchAcceptorToAcquirerTotalGroup(
                String currency,
                String cardAppProfile,
                String terminalGroupId,
                Long nrCr,
                Long nrCrRev,
                Long nrDt,
                Long nrDtRev,
                Long nrFail,
                Long nrDecl,
                Long amountCr,
                Long amountCrRev,
                Long amountDt,
                Long amountDtRev,
                Long amountDecl,
                Long amountFail
        )
                throws SQLException {
            // Each Long argument is unboxed, so a null argument throws NullPointerException;
            // extractBatchAdditionalTotals avoids this by passing every value through getValue.
            // The parameters put amountDecl before amountFail, unlike the field order. After the
            // totals are set, the category id is looked up with terminal group, card app profile
            // and currency, in that reverse order, and mergeBatchAdditionalTotals later pairs
            // groups on that id.
            this.currency = currency;
            this.cardAppProfile = cardAppProfile;
            this.terminalGroupId = terminalGroupId;
            this.nrCr = nrCr.longValue();
            this.nrCrRev = nrCrRev.longValue();
            this.nrDt = nrDt.longValue();
            this.nrDtRev = nrDtRev.longValue();
            this.nrFail = nrFail.longValue();
            this.nrDecl = nrDecl.longValue();
            this.amountCr = amountCr.longValue();
            this.amountCrRev = amountCrRev.longValue();
            this.amountDt = amountDt.longValue();
            this.amountDtRev = amountDtRev.longValue();
            this.amountDecl = amountDecl.longValue();
            this.amountFail = amountFail.longValue();

            // get category id
            this.additionalTotalsCategoryID = Config.additional_totals_category_manager.getCategoryId(terminalGroupId, cardAppProfile, currency);
        }

        /**
         * Builds a group from a category id and raw totals, recovering the three descriptive
         * strings from the category key instead of taking them as arguments. Values are stored as
         * given, so passing Long.MIN_VALUE leaves that total unset for merging.
         */
        BatchAcceptorToAcquirerTotalGroup(int additionalTotalsCategoryID, long nrCr, long nrCrRev, long nrDt, long nrDtRev,
                                          long nrFail, long nrDecl, long amountCr, long amountCrRev, long amountDt,
                                          long amountDtRev, long amountDecl, long amountFail) {
            this.additionalTotalsCategoryID = additionalTotalsCategoryID;

            // derive currency, card app profile and terminal group from the category key
            String key = Config.additional_totals_category_manager.getCategory(additionalTotalsCategoryID);
            // If the manager has no key for this id, currency, card app profile and terminal group
            // stay null, and getTotalsMessageString passes those nulls into the message group.
            if (key != null) {
                // Currency, card app profile and terminal group are read from positions 1, 2 and 4
                // of the key; any other position is not used here.
                this.currency = AdditionalTotalsCategoryManager.splitKeyString(key, 1);
                this.cardAppProfile = AdditionalTotalsCategoryManager.splitKeyString(key, 2);
                this.terminalGroupId = AdditionalTotalsCategoryManager.splitKeyString(key, 4);
            }

            this.nrCr = nrCr;
            this.nrCrRev = nrCrRev;
            this.nrDt = nrDt;
            this.nrDtRev = nrDtRev;
            this.nrFail = nrFail;
            this.nrDecl = nrDecl;
            this.amountCr = amountCr;
            this.amountCrRev = amountCrRev;
            this.amountDt = amountDt;
            this.amountDtRev = amountDtRev;
            this.amountDecl = amountDecl;
            this.amountFail = amountFail;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCardAppProfile() {
            return cardAppProfile;
        }

        public String getTerminalGroupId() {
            return terminalGroupId;
        }

        public int getAdditionalTotalsCategoryId() {
            return additionalTotalsCategoryID;
        }


        public long getAmountOfCredits() {
            return amountCr;
        }

        public long getAmountOfCreditsDueToReversals() {
            return amountCrRev;
        }

        public long getAmountOfDebits() {
            return amountDt;
        }

        public long getAmountOfDebitsDueToReversals() {
            return amountDtRev;
        }

        public long getAmountOfFailures() {
            return amountFail;
        }

        public long getAmountOfDeclines() {
            return amountDecl;
        }

        public long getNrCredits() {
            return nrCr;
        }

        public long getNrCreditsDueToReversals() {
            return nrCrRev;
        }

        public long getNrDebits() {
            return nrDt;
        }

        public long getNrDebitsDueToReversals() {
            return this.nrDtRev;
        }

        public long getNrFailureNotifications() {
            return nrFail;
        }

        public long getNrDeclineNotifications() {
            return nrDecl;
        }

        /**
         * Adds each of the other group's twelve totals into this one, field by field. Category id
         * and the descriptive strings are left untouched, so callers must pair groups by category
         * id first. Example for nrCr: this MIN_VALUE and other 5 gives 5; this 5 and other 3 gives
         * 8; this 8 and other MIN_VALUE leaves 8. Sums use ordinary long addition.
         */
        public void mergeAcquirerTotalsGroup(BatchAcceptorToAcquirerTotalGroup totalsGroupToMergeWith) {
            if (totalsGroupToMergeWith.nrCr != Long.MIN_VALUE) {
                // While the target is still unset, the source value is copied instead of added,
                // because adding it to Long.MIN_VALUE would give a wrong total.
                if (this.nrCr == Long.MIN_VALUE) {
                    this.nrCr = totalsGroupToMergeWith.nrCr;
                }
                else {
                    this.nrCr += totalsGroupToMergeWith.nrCr;
                }
            }
            if (totalsGroupToMergeWith.nrCrRev != Long.MIN_VALUE) {
                if (this.nrCrRev == Long.MIN_VALUE) {
                    this.nrCrRev = totalsGroupToMergeWith.nrCrRev;
                }
                else {
                    this.nrCrRev += totalsGroupToMergeWith.nrCrRev;
                }
            }
            if (totalsGroupToMergeWith.nrDt != Long.MIN_VALUE) {
                if (this.nrDt == Long.MIN_VALUE) {
                    this.nrDt = totalsGroupToMergeWith.nrDt;
                }
                else {
                    this.nrDt += totalsGroupToMergeWith.nrDt;
                }
            }
            if (totalsGroupToMergeWith.nrDtRev != Long.MIN_VALUE) {
                if (this.nrDtRev == Long.MIN_VALUE) {
                    this.nrDtRev = totalsGroupToMergeWith.nrDtRev;
                }
                else {
                    this.nrDtRev += totalsGroupToMergeWith.nrDtRev;
                }
            }
            if (totalsGroupToMergeWith.nrFail != Long.MIN_VALUE) {
                if (this.nrFail == Long.MIN_VALUE) {
                    this.nrFail = totalsGroupToMergeWith.nrFail;
                }
                else {
                    this.nrFail += totalsGroupToMergeWith.nrFail;
                }
            }
            if (totalsGroupToMergeWith.nrDecl != Long.MIN_VALUE) {
                if (this.nrDecl == Long.MIN_VALUE) {
                    this.nrDecl = totalsGroupToMergeWith.nrDecl;
                }
                else {
                    this.nrDecl += totalsGroupToMergeWith.nrDecl;
                }
            }

            // Amounts follow the same skip, copy or add rule as the counts above.
            if (totalsGroupToMergeWith.amountCr != Long.MIN_VALUE) {
                if (this.amountCr == Long.MIN_VALUE) {
                    this.amountCr = totalsGroupToMergeWith.amountCr;
                }
                else {
                    this.amountCr += totalsGroupToMergeWith.amountCr;
                }
            }
            if (totalsGroupToMergeWith.amountCrRev != Long.MIN_VALUE) {
                if (this.amountCrRev == Long.MIN_VALUE) {
                    this.amountCrRev = totalsGroupToMergeWith.amountCrRev;
                }
                else {
                    this.amountCrRev += totalsGroupToMergeWith.amountCrRev;
                }
            }
            if (totalsGroupToMergeWith.amountDt != Long.MIN_VALUE) {
                if (this.amountDt == Long.MIN_VALUE) {
                    this.amountDt = totalsGroupToMergeWith.amountDt;
                }
                else {
                    this.amountDt += totalsGroupToMergeWith.amountDt;
                }
            }
            if (totalsGroupToMergeWith.amountDtRev != Long.MIN_VALUE) {
                if (this.amountDtRev == Long.MIN_VALUE) {
                    this.amountDtRev = totalsGroupToMergeWith.amountDtRev;
                }
                else {
                    this.amountDtRev += totalsGroupToMergeWith.amountDtRev;
                }
            }
            if (totalsGroupToMergeWith.amountFail != Long.MIN_VALUE) {
                if (this.amountFail == Long.MIN_VALUE) {
                    this.amountFail = totalsGroupToMergeWith.amountFail;
                }
                else {
                    this.amountFail += totalsGroupToMergeWith.amountFail;
                }
            }
            if (totalsGroupToMergeWith.amountDecl != Long.MIN_VALUE) {
                if (this.amountDecl == Long.MIN_VALUE) {
                    this.amountDecl = totalsGroupToMergeWith.amountDecl;
                }
                else {
                    this.amountDecl += totalsGroupToMergeWith.amountDecl;
                }
            }
        }
    }
}
