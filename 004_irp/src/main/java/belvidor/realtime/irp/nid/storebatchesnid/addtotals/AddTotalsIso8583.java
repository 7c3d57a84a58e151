/*
 * Converts ISO8583 additional totals between a JSON string and a list of TotalGroup objects.
 * fromMsgString maps the JSON with Gson onto private mirror classes, validates each group's remote
 * batch number, totals group, grouping id and total values, then wraps each group in a TotalGroup.
 * toMsgString unwraps the groups, drops zero and null totals, and serializes them back. TotalGroup
 * setters run the same validators before writing into the wrapped internal object, so groups built
 * by hand and groups parsed from JSON obey the same rules.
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

public class AddTotalsIso8583 {
	private static final Gson gson = new Gson();

	private List<TotalGroup> totalGroups = new ArrayList<>();

	public void addTotalGroup(final TotalGroup totalGroup) {
		totalGroups.add(totalGroup);
	}

	/**
	 * A blank or whitespace-only msg returns early and keeps the current groups. A null msg fails
	 * in trim() before the try block, so it is not wrapped in XAdditionalTotalsUnableToExtract.
	 */
	public void fromMsgString(String msg) throws XAdditionalTotalsUnableToExtract {
		if (msg.trim().length() == 0) {
			return;
		}

		try {
			// Map the JSON string into an object.
			AdditionalTotalsIso8583Internal internalAddIso8583Internal =
					(AdditionalTotalsIso8583Internal) deserialize(msg, AdditionalTotalsIso8583Internal.class);

			// The list is replaced only after deserialization succeeds. If a later group fails
			// validation, the groups added before it stay in the list while the exception
			// propagates.
			totalGroups = new ArrayList<>();
			// Validate and store the additional ISO8583 totals.
			for (TotalGroupInternal internalGroup : internalAddIso8583Internal.getGrps()) {

				validateRemoteBatchNr(internalGroup.getRembatchnr());
				validateTotalsGroup(internalGroup.getTotgrp());
				validateAdditionalGroupingId(internalGroup.getAddgrpid());

				// Validate totals from this group.
				Map<String, Long> totals = internalGroup.getTtls();
				// Null total values pass validation; only negative values are rejected.
				for (Map.Entry<String, Long> entry : totals.entrySet()) {
					validateTotal(entry.getValue());
				}

				// Validation was successful, add the TotalGroup to the AdditionalTotalsIso8583 object.
				totalGroups.add(new TotalGroup(internalGroup));
			}
		} catch (Exception e) {
			// Every failure is wrapped together with the raw message: malformed JSON, a wrong
			// field type, and XInvalidInput from the validators.
			throw new XAdditionalTotalsUnableToExtract(msg, e);
		}
	}

	public String toMsgString() throws XAdditionalTotalsUnableToConstruct {
		// With no groups, callers get null rather than a JSON object with an empty group array.
		if (totalGroups.isEmpty()) {
			return null;
		}

		try {
			AdditionalTotalsIso8583Internal internalAdditionalTotalsIso8583 = new AdditionalTotalsIso8583Internal();
			// removeZeroTotals replaces the totals map on each shared internal object. After this
			// call, the TotalGroup getters return null for totals that were zero.
			internalAdditionalTotalsIso8583.setGrps(totalGroups.stream()
					.map(TotalGroup::getTotalGroupInternal)
					.map(TotalGroupInternal::removeZeroTotals)
					.collect(Collectors.toList()));
			return serialize(internalAdditionalTotalsIso8583);
		} catch (Exception e) {
			throw new XAdditionalTotalsUnableToConstruct(e);
		}
	}

	/**
	 * Returns the live list, so changes made by a caller are included in the next toMsgString.
	 */
	public List<TotalGroup> getTotalGroups() {
		return totalGroups;
	}

	/*
	 * Use GSON to serialize the object.
	 */
	private String serialize(Object object) throws IOException {
		return gson.toJson(object);
	}

	/*
	 * Use GSON to deserialize the JSON string.
	 */
	private Object deserialize(String jsonString, Class<?> clazz) throws IOException {
		return gson.fromJson(jsonString, clazz);
	}

	private static void validateTotalsGroup(String totalsGroup) throws XInvalidInput {
		// Null means the field is absent and is accepted. Otherwise the value must be at most 12
		// characters and pass Validator.isValidAns, so a 13-character value is rejected.
		if (totalsGroup != null && (totalsGroup.length() > 12 || !Validator.isValidAns(totalsGroup))) {
			throw new XInvalidInput("Invalid Total Group (" + totalsGroup + ")");
		}
	}

	private static void validateAdditionalGroupingId(String additionalGroupingId) throws XInvalidInput {
		// Same rule as the totals group, but with a 30-character limit.
		if (additionalGroupingId != null
				&& (additionalGroupingId.length() > 30 || !Validator.isValidAns(additionalGroupingId))) {
			throw new XInvalidInput("Invalid Additional Grouping ID (" + additionalGroupingId + ")");
		}
	}

	private static void validateTotal(Long totalValue) throws XInvalidInput {
		// Zero is accepted here but is removed on serialization.
		if (totalValue != null && totalValue < 0) {
			throw new XInvalidInput("Invalid Total value (" + totalValue + ")");
		}
	}

	private static void validateRemoteBatchNr(Integer remoteBatchNr) throws XInvalidInput {
		if (remoteBatchNr != null && remoteBatchNr < 0) {
			throw new XInvalidInput("Invalid Remote Batch Number (" + remoteBatchNr + ")");
		}
	}

	/**
	 * Each totalTypeId is the key a total is stored under in the ttls map, and so the key it has
	 * in the JSON.
	 */
	public enum ETotalType {
		NR_CREDIT("nCr"),
		NR_CREDIT_REV("nCrR"),
		NR_DEBIT("nDt"),
		NR_DEBIT_REV("nDtR"),
		AMOUNT_CREDIT("aCr"),
		AMOUNT_CREDIT_REVERSAL("aCrR"),
		AMOUNT_DEBIT("aDt"),
		AMOUNT_DEBIT_REVERSAL("aDtR");

		public String totalTypeId;

		ETotalType(String totalTypeId) {
			this.totalTypeId = totalTypeId;
		}
	}

	private static class AdditionalTotalsIso8583Internal {
		private List<TotalGroupInternal> grps = new ArrayList<>();

		public List<TotalGroupInternal> getGrps() {
			return grps;
		}

		public void setGrps(List<TotalGroupInternal> grps) {
			this.grps = grps;
		}
	}

	/**
	 * Gson maps JSON keys to these field names, so renaming a field changes the wire format.
	 */
	private static class TotalGroupInternal {
		private String totgrp = null;
		private String addgrpid = null;
		private Integer rembatchnr = null;
		private Map<String, Long> ttls = new HashMap<>();

		public void addTotal(final ETotalType totalType, final Long value) {
			// A second put for the same type replaces the earlier value, and a null value is
			// stored as a null entry.
			ttls.put(totalType.totalTypeId, value);
		}

		public String getTotgrp() {
			return totgrp;
		}

		public void setTotgrp(String totalsGroup) {
			this.totgrp = totalsGroup;
		}

		public Map<String, Long> getTtls() {
			return ttls;
		}

		private void setTtls(Map<String, Long> totals) {
			this.ttls = totals;
		}

		public Integer getRembatchnr() {
			return rembatchnr;
		}

		public void setRembatchnr(final Integer remoteBatchNr) {
			this.rembatchnr = remoteBatchNr;
		}

		public String getAddgrpid() {
			return addgrpid;
		}

		public void setAddgrpid(String addgrpid) {
			this.addgrpid = addgrpid;
		}

		public Long getTotal(final ETotalType totalType) {
			return ttls.get(totalType.totalTypeId);
		}

		/**
		 * The totals {nCr:5, aCr:0, nDt:null} become {nCr:5}. The merge function never runs,
		 * because keys taken from a map are unique. Returning this lets the call sit inside a
		 * stream map step.
		 */
		private TotalGroupInternal removeZeroTotals() {
			// Remove all zero-value totals.
			setTtls(
					ttls.entrySet()
							.stream()
							.filter(entry -> entry.getValue() != null && entry.getValue() != 0)
							.collect(Collectors.toMap(
									Map.Entry::getKey,
									Map.Entry::getValue,
									(x, y) -> y,
									HashMap::new)));
			return this;
		}
	}

	/**
	 * Wraps one TotalGroupInternal that the getters and setters read and write directly; the outer
	 * class serializes the same instance.
	 */
	public static final class TotalGroup {
		private TotalGroupInternal internalTotalGroup = null;

		public TotalGroup() {
			internalTotalGroup = new TotalGroupInternal();
		}

		/**
		 * Used by fromMsgString to wrap a group that has already been validated.
		 */
		private TotalGroup(final TotalGroupInternal internalTotalGroup) {
			this.internalTotalGroup = internalTotalGroup;
		}

		public String getTotalsGroup() {
			return internalTotalGroup.getTotgrp();
		}

		public void setTotalsGroup(final String totalsGroup) throws XInvalidInput {
			validateTotalsGroup(totalsGroup);

			internalTotalGroup.setTotgrp(totalsGroup);
		}

		public String getAdditionalGroupingId() {
			return internalTotalGroup.getAddgrpid();
		}

		public void setAdditionalGroupingId(String additionalGroupingId) {
			validateAdditionalGroupingId(additionalGroupingId);

			internalTotalGroup.setAddgrpid(additionalGroupingId);
		}

		public Long getNrCredit() {
			return internalTotalGroup.getTotal(ETotalType.NR_CREDIT);
		}

		/**
		 * Each setter validates and then stores, so a negative value leaves the group unchanged. A
		 * null value is stored and is later dropped on serialization.
		 */
		public void setNrCredit(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.NR_CREDIT, value);
		}

		public Long getNrCreditRev() {
			return internalTotalGroup.getTotal(ETotalType.NR_CREDIT_REV);
		}

		public void setNrCreditRev(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.NR_CREDIT_REV, value);
		}

		public Long getNrDebit() {
			return internalTotalGroup.getTotal(ETotalType.NR_DEBIT);
		}

		public void setNrDebit(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.NR_DEBIT, value);
		}

		public Long getNrDebitRev() {
			return internalTotalGroup.getTotal(ETotalType.NR_DEBIT_REV);
		}

		public void setNrDebitRev(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.NR_DEBIT_REV, value);
		}

		public Long getAmountCredit() {
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT);
		}

		public void setAmountCredit(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT, value);
		}

		public Long getAmountCreditRev() {
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_CREDIT_REVERSAL);
		}

		public void setAmountCreditRev(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.AMOUNT_CREDIT_REVERSAL, value);
		}

		public Long getAmountDebit() {
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT);
		}

		public void setAmountDebit(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT, value);
		}

		public Long getAmountDebitRev() {
			return internalTotalGroup.getTotal(ETotalType.AMOUNT_DEBIT_REVERSAL);
		}

		public void setAmountDebitRev(Long value) throws XInvalidInput {
			validateTotal(value);

			internalTotalGroup.addTotal(ETotalType.AMOUNT_DEBIT_REVERSAL, value);
		}

		public Integer getRemotebatchnr() {
			return internalTotalGroup.getRembatchnr();
		}

		/**
		 * Negative numbers are rejected and null is accepted, as in fromMsgString.
		 */
		public void setRemoteBatchNr(Integer remoteBatchNr) {
			validateRemoteBatchNr(remoteBatchNr);

			internalTotalGroup.setRembatchnr(remoteBatchNr);
		}

		/**
		 * Gives toMsgString access to the wrapped object for serialization.
		 */
		private TotalGroupInternal getTotalGroupInternal() {
			return internalTotalGroup;
		}
	}
}
