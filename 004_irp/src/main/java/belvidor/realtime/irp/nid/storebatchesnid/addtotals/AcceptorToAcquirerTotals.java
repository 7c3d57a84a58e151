/*
 * Additional totals are held as a list of groups, each with a currency, a card application
 * profile, a terminal group and a map of counts and amounts, and Gson converts them to and from
 * JSON. fromMsgString deserializes into the private mirror classes, whose field names are the JSON
 * keys, validates every group and then replaces the list. toMsgString maps the groups back, drops
 * zero and null totals and serializes them. TotalGroup wraps one TotalGroupInternal and validates
 * in every setter. ETotalType gives each total its map key, e.g. AMOUNT_DEBIT is stored under
 * "aDt".
 */
package belvidor.realtime.irp.nid.storebatchesnid.addtotals;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XInvalidInput;

public final class AcceptorToAcquirerTotals {

    /**
     * A single Gson instance is shared by every object, for both parsing and building.
     */
    private final static Gson gson = new Gson();
    private List<TotalGroup> totalGroups;

    /**
     * Creates an empty set of totals.
     */
    public AcceptorToAcquirerTotals() {
        // Starting empty makes toMsgString return null until a group is added or parsed.
        this.totalGroups = new ArrayList<>();
    }

    public List<TotalGroup> getTotalGroups() {
        return totalGroups;
    }

    public void addTotalGroup(TotalGroup totalGroup) {
        totalGroups.add(totalGroup);
    }

    /**
     * Parses a JSON string into total groups
     *
     * @param msg is the string to be resolved into individual Total elements
     * @throws belvidor.realtime.irp.nid.storebatchesnid.addtotals.XAdditionalTotalsUnableToExtract if the string cannot be parsed or holds invalid values
     */
    public void fromMsgString(String msg) throws XAdditionalTotalsUnableToExtract {

        // Blank or whitespace-only input returns early and keeps the current groups. A null msg
        // fails at trim, outside the try, so it is not wrapped in
        // XAdditionalTotalsUnableToExtract.
        if (msg.trim().length() == 0) {
            return;
        }

        try {
            AcceptorToAcquirerInternal internalAcceptorToAcquirer = (AcceptorToAcquirerInternal)deserialize(msg, AcceptorToAcquirerInternal.class);
            // The old list is replaced only after deserialization succeeds. If a later group fails
            // validation, the list keeps the groups added before it.
            totalGroups = new ArrayList<>();

            for (TotalGroupInternal internalGroup : internalAcceptorToAcquirer.getGrps()) {

                // Validate attributes
                validateCurrency(internalGroup.getCurr());
                // Each attribute validator accepts null, so only the values that are present are
                // checked.
                validateCardAppProfile(internalGroup.getCap());
                validateTerminalGroup(internalGroup.getTgrp());

                // Validate totals
                Map<String, Long> totals = internalGroup.getTtls();
                // Only negative values are rejected, so zero totals survive parsing and are
                // dropped only when the groups are serialized again.
                for (Map.Entry<String, Long> entry : totals.entrySet()) {
                    validateTotal(entry.getValue());
                }
                // The deserialized internal object is wrapped directly, so the TotalGroup reads
                // and edits that same object.
                totalGroups.add(new TotalGroup(internalGroup));
            }
        } catch (Exception e) {
            // Every failure, whether a Gson syntax error, a validation XInvalidInput or a
            // NullPointerException from missing structure, is wrapped together with the raw input
            // string.
            throw new XAdditionalTotalsUnableToExtract(msg, e);
        }
    }

    /**
     * Creates a JSON conform string
     *
     * @return JSON resolved string containing provided individual elements
     * @throws belvidor.realtime.irp.nid.storebatchesnid.addtotals.XAdditionalTotalsUnableToConstruct if the string cannot be constructed
     */
    public String toMsgString() throws XAdditionalTotalsUnableToConstruct {

        // If there is no object model to construct the string from, return null
        if (totalGroups.isEmpty()) {
            // With no groups the result is null rather than a JSON document with an empty group
            // list.
            return null;
        }
        try {
            AcceptorToAcquirerInternal internalAcceptorToAcquirer = new AcceptorToAcquirerInternal();
            // removeZeroTotals replaces the map inside each group's own internal object. After
            // this call, e.g. after setNrCredit(0L), getNrCredit() on that TotalGroup returns
            // null.
            internalAcceptorToAcquirer.setGrps(totalGroups.stream()
                    .map(TotalGroup::getTotalGroupInternal)
                    .map(internal -> internal.removeZeroTotals()) // Avoid externalising unnecessary totals
                    .collect(Collectors.toList()));

            // Produces JSON such as {"grps":[{"curr":"ABC","ttls":{"nCr":3}}]}. Null attributes
            // are left out, because Gson skips null fields by default.
            return serialize(internalAcceptorToAcquirer);

        } catch (Exception e) {
            throw new XAdditionalTotalsUnableToConstruct(e);
        }
    }
    
    private String serialize(Object object) throws IOException {
        return gson.toJson(object);
    }

    private Object deserialize(String jsonString, Class<?> clazz) {
        return gson.fromJson(jsonString, clazz);
    }
    
    /**
     * Accepts null, so a profile can be cleared. A value must be at most 35 characters and pass
     * Validator.isValidAns.
     */
    private static void validateCardAppProfile(String cardAppProfile) throws XInvalidInput {
        if (cardAppProfile != null && (cardAppProfile.length() > 35 || !Validator.isValidAns(cardAppProfile))) {
            throw new XInvalidInput("Invalid Card Application Profile (" + cardAppProfile + ")");
        }
    }

    private static void validateTerminalGroup(String terminalGroup) throws XInvalidInput {
        if (terminalGroup != null && (terminalGroup.length() > 35 || !Validator.isValidAns(terminalGroup))) {
            throw new XInvalidInput("Invalid Card Acceptor Terminal Group ID (" + terminalGroup + ")");
        }
    }

    /**
     * Accepts null. A value must be exactly three characters and pass Validator.isValidAn, so "AB"
     * and "ABCD" are both rejected.
     */
    private static void validateCurrency(String currency) throws XInvalidInput {
        if (currency != null && (currency.length() != 3 || !Validator.isValidAn(currency))) {
            throw new XInvalidInput("Invalid currency (" + currency + ")");
        }
    }

    /**
     * Zero and null pass, so a setter can store a null or zero total, and serialization drops
     * either one.
     */
    private static void validateTotal(Long totalValue) throws XInvalidInput {
        if (totalValue != null && totalValue < 0) {
            throw new XInvalidInput("Invalid Total value (" + totalValue + ")");
        }
    }

    /*
     * Internal classes for data entities
     */
    public static final class TotalGroup {

        /**
         * Set by both constructors, so TotalGroup methods never reach a null internal object.
         */
        private TotalGroupInternal internalTotalGroup = null;

        /**
         * Creates an empty total group.
         */
        public TotalGroup() {
            // The public constructor starts with null attributes and an empty totals map.
            internalTotalGroup = new TotalGroupInternal();
        }

        private TotalGroup(TotalGroupInternal internalTotalGroup) {
            this.internalTotalGroup = internalTotalGroup;
        }

        public String getCurrency() {
            return internalTotalGroup.getCurr();
        }

        public String getCardAppProfile() {
            return internalTotalGroup.getCap();
        }

        public String getTerminalGroup() {
            return internalTotalGroup.getTgrp();
        }

        /**
         * Validation comes before the store, so an invalid value throws and the previous currency
         * stays.
         */
        public void setCurrency(String currency) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateCurrency(currency);
            internalTotalGroup.setCurr(currency);
        }

        public void setCardAppProfile(String cardAppProfile) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateCardAppProfile(cardAppProfile);
            internalTotalGroup.setCap(cardAppProfile);
        }

        public void setTerminalGroup(String terminalGroup) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTerminalGroup(terminalGroup);
            internalTotalGroup.setTgrp(terminalGroup);
        }

        /*
         * Accessor functions for each total. Setters reject negative values.
         */
        public Long getNrCredit() {
            return internalTotalGroup.getTotal(ETotalType.NR_CREDIT);
        }

        /**
         * addTotal puts into the map, so calling a setter again replaces the earlier value instead
         * of adding to it.
         */
        public void setNrCredit(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_CREDIT, value);
        }

        public Long getNrCreditRev() {
            return internalTotalGroup.getTotal(ETotalType.NR_CREDIT_REV);
        }

        public void setNrCreditRev(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_CREDIT_REV, value);
        }

        public Long getNrDebit() {
            return internalTotalGroup.getTotal(ETotalType.NR_DEBIT);
        }

        public void setNrDebit(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_DEBIT, value);
        }

        public Long getNrDebitRev() {
            return internalTotalGroup.getTotal(ETotalType.NR_DEBIT_REV);
        }

        public void setNrDebitRev(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_DEBIT_REV, value);
        }

        public Long getNrFailNotifications() {
            return internalTotalGroup.getTotal(ETotalType.NR_FAIL);
        }

        public void setNrFailNotifications(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_FAIL, value);
        }

        public Long getNrDeclineNotifications() {
            return internalTotalGroup.getTotal(ETotalType.NR_DECLINE);
        }

        public void setNrDeclineNotifications(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.NR_DECLINE, value);
        }

        public Long getAmountCredit() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT);
        }

        public void setAmountCredit(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT, value);
        }

        public Long getAmountCreditRev() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT_REVERSAL);
        }

        public void setAmountCreditRev(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT_REVERSAL, value);
        }

        public Long getAmountDebit() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT);
        }

        public void setAmountDebit(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT, value);
        }

        public Long getAmountDebitRev() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT_REVERSAL);
        }

        public void setAmountDebitRev(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT_REVERSAL, value);
        }

        public Long getAmountFailure() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_FAILURE);
        }

        public void setAmountFailure(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_FAILURE, value);
        }

        public Long getAmountDecline() {
            return internalTotalGroup.getTotal(ETotalType.AMOUNT_DECLINE);
        }

        public void setAmountDecline(Long value) throws XInvalidInput {
            AcceptorToAcquirerTotals.validateTotal(value);
            internalTotalGroup.addTotal(ETotalType.AMOUNT_DECLINE, value);
        }

        private TotalGroupInternal getTotalGroupInternal() {
            return internalTotalGroup;
        }


    }

    /**
     * Each constant's totalTypeId is the key written to and read from the ttls JSON object.
     * Changing an id changes which key that total maps to.
     */
    public enum ETotalType {
        NR_CREDIT("nCr"),
        NR_CREDIT_REV("nCrR"),
        NR_DEBIT("nDt"),
        NR_DEBIT_REV("nDtR"),
        NR_FAIL("nFail"),
        NR_DECLINE("nDecl"),
        AMOUNT_CREDIT("aCr"),
        AMOUNT_CREDIT_REVERSAL("aCrR"),
        AMOUNT_DEBIT("aDt"),
        AMOUNT_DEBIT_REVERSAL("aDtR"),
        AMOUNT_FAILURE("aFail"),
        AMOUNT_DECLINE("aDecl");
        public String totalTypeId;

        ETotalType(String totalTypeId) {
            this.totalTypeId = totalTypeId;
        }
    }

    /**
     * Mirrors the top-level JSON object. The field name grps is the JSON key for the group array.
     */
    private static class AcceptorToAcquirerInternal {

        private List<TotalGroupInternal> grps;

        private AcceptorToAcquirerInternal() {
            this.grps = new ArrayList<>();
        }

        public List<TotalGroupInternal> getGrps() {
            return grps;
        }

        public void setGrps(List<TotalGroupInternal> grps) {
            this.grps = grps;
        }
    }

    /**
     * Mirrors one group in the JSON, keyed curr, cap, tgrp and ttls.
     */
    private static class TotalGroupInternal {

        private String curr = null;
        private String cap = null;
        private String tgrp = null;
        private Map<String, Long> ttls;

        private TotalGroupInternal() {
            this.ttls = new HashMap<>();
        }

        public void addTotal(ETotalType totalType, Long value) {
            ttls.put(totalType.totalTypeId, value);
        }

        /**
         * Returns null both for a total that was never set and for one removed by
         * removeZeroTotals.
         */
        public Long getTotal(ETotalType totalType) {
            return ttls.get(totalType.totalTypeId);
        }

        public String getCurr() {
            return curr;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        public String getCap() {
            return cap;
        }

        public void setCap(String cap) {
            this.cap = cap;
        }

        public String getTgrp() {
            return tgrp;
        }

        public void setTgrp(String tgrp) {
            this.tgrp = tgrp;
        }

        public Map<String, Long> getTtls() {
            return ttls;
        }

        /**
         * Returns this so that removeZeroTotals can chain the call.
         */
        public TotalGroupInternal setTtls(Map<String, Long> ttls) {
            this.ttls = ttls;
            return this;
        }

        private TotalGroupInternal removeZeroTotals() {
            // Builds a new HashMap that keeps only non-null, non-zero entries, e.g. {nCr:3, nDt:0}
            // becomes {nCr:3}. The merge function never runs, because the keys come from an
            // existing map.
            setTtls(ttls.entrySet().stream().filter(entry -> entry.getValue() != null && entry.getValue() != 0)
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> y, HashMap::new)));
            return this;
        }
    }
}
