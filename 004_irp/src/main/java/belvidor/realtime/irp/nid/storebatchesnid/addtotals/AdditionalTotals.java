package belvidor.realtime.irp.nid.storebatchesnid.addtotals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Combines the acceptor-to-acquirer totals, the ISO8583 totals and an optional error code into one
 * JSON object; each part is present only when its key or field is set.
 */
public class AdditionalTotals {

	private static final Gson gson = new Gson();
	private static final String ACCEPTOR_TO_ACQUIRER_KEY = "accptrToAcqr";
	private static final String ADDITIONAL_TOTALS_ISO8583_KEY = "addTtlsIso8583";
	private static final String ERROR_CODE_KEY = "errorCode";

	private AcceptorToAcquirerTotals acceptorToAcquirerTotals = null;
	private AddTotalsIso8583 additionalTotalsIso8583 = null;
	private Integer errorCode = null;

	public AcceptorToAcquirerTotals getAcceptorToAcquirerTotals() {
		return acceptorToAcquirerTotals;
	}

	public void setAcceptorToAcquirerTotals(final AcceptorToAcquirerTotals acceptorToAcquirerTotals) {
		this.acceptorToAcquirerTotals = acceptorToAcquirerTotals;
	}

	public AddTotalsIso8583 getAdditionalTotalsIso8583() {
		return additionalTotalsIso8583;
	}

	public void setAdditionalTotalsIso8583(AddTotalsIso8583 acquirerToAcceptorTotals) {
		this.additionalTotalsIso8583 = acquirerToAcceptorTotals;
	}

	public Integer getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Populates this object from the additional totals JSON string.
	 *
	 * @param msg The additional totals JSON string.
	 * @throws XAdditionalTotalsUnableToExtract When de-serialising the additional totals fails for whatever
	 *                                          reason.
	 */
	public void fromMsgString(String msg) throws XAdditionalTotalsUnableToExtract {
		// A blank string keeps the current state, while a null string throws outside the try
		// block.
		if (msg.trim().isEmpty()) {
			return;
		}

		try {
			// Parse the additional totals block.
			JsonElement jsonElement = JsonParser.parseString(msg);

			// Ensure this was the valid JSON string.
			if (!jsonElement.isJsonObject()) {
				throw new XInvalidInput("Invalid JSON String, expected object type node (" + jsonElement.toString() + ")");
			}

			// Parse each value within the JSON string.
			JsonObject jsonObject = jsonElement.getAsJsonObject();

			// Parse the acceptor-to-acquirer totals.
			if (jsonObject.has(ACCEPTOR_TO_ACQUIRER_KEY)) {
				JsonElement totalsElement = jsonObject.get(ACCEPTOR_TO_ACQUIRER_KEY);
				// The sub-element is written back to text so each part's own parser can handle it;
				// this costs an extra round trip.
				String totalsString = totalsElement.toString();

				// Parse the acceptor-to-acquirer totals.
				AcceptorToAcquirerTotals totals = new AcceptorToAcquirerTotals();
				totals.fromMsgString(totalsString);

				// Set the acceptor-to-acquirer totals.
				setAcceptorToAcquirerTotals(totals);
			}

			// Parse the acquirer-to-acceptor totals.
			if (jsonObject.has(ADDITIONAL_TOTALS_ISO8583_KEY)) {
				JsonElement totalsElement = jsonObject.get(ADDITIONAL_TOTALS_ISO8583_KEY);
				String totalsString = totalsElement.toString();

				// Parse the acquirer-to-acceptor totals.
				AddTotalsIso8583 totals = new AddTotalsIso8583();
				totals.fromMsgString(totalsString);

				// Set the acquirer-to-acceptor totals.
				setAdditionalTotalsIso8583(totals);
			}

			if (jsonObject.has(ERROR_CODE_KEY)) {
				// getAsInt fails on values that are not numbers, and that failure is wrapped as an
				// extract error.
				setErrorCode(jsonObject.get(ERROR_CODE_KEY).getAsInt());
			}
		} catch (Exception e) {
			throw new XAdditionalTotalsUnableToExtract(msg, e);
		}
	}

	/**
	 * Returns the additional totals used within this object as a JSON string.
	 *
	 * @return The JSON string containing the additional totals. Returns {@code null} if empty.
	 * @throws XAdditionalTotalsUnableToConstruct When an error occurred while serializing the structure.
	 */
	public String toMsgString() throws XAdditionalTotalsUnableToConstruct {
		try {
			// Create an empty JSON object to hold all additional totals.
			JsonObject additionalTotalsObject = new JsonObject();

			// Tracks whether any part was added, so an object with nothing set serializes to null
			// instead of "{}".
			boolean containsContent = false;

			// Check for existence of acceptor-to-acquirer totals.
			if (acceptorToAcquirerTotals != null) {
				// Construct a JSON element from the JSON encoded acceptor-to-acquirer totals.
				JsonElement accptrToAcqrNode = gson.fromJson(acceptorToAcquirerTotals.toMsgString(), JsonElement.class);

				additionalTotalsObject.add(ACCEPTOR_TO_ACQUIRER_KEY, accptrToAcqrNode);
				containsContent = true;
			}

			// Check for existence of acquirer-to-acceptor (aka. ISO8583) totals.
			if (additionalTotalsIso8583 != null) {
				// Construct a JSON element from the JSON encoded acquirer-to-acceptor totals.
				JsonElement acqrToAccptrNode = gson.fromJson(additionalTotalsIso8583.toMsgString(),
						JsonElement.class);

				additionalTotalsObject.add(ADDITIONAL_TOTALS_ISO8583_KEY, acqrToAccptrNode);
				containsContent = true;
			}

			if (errorCode != null) {
				additionalTotalsObject.addProperty(ERROR_CODE_KEY, getErrorCode());
				containsContent = true;
			}

			if (!containsContent) {
				return null;
			}

			// Return the combined acceptor-totals and acquirer totals (if found) as a JSON encoded string.
			return gson.toJson(additionalTotalsObject);
		} catch (Exception e) {
			throw new XAdditionalTotalsUnableToConstruct(e);
		}
	}

	/**
	 * Values stored in errorCode; ADDITIONAL_TOTALS_TOO_LARGE is 1.
	 */
	public static class ErrorCode {
		public static final int ADDITIONAL_TOTALS_TOO_LARGE = 1;

		protected ErrorCode() {}
	}
}
