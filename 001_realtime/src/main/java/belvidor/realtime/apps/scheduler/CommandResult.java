/*
 * Result of a scheduler request: a response code, a message and a list of job definitions. isOk
 * compares the code with RSP_OK.
 */
package belvidor.realtime.apps.scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a scheduler request: a two-digit response code ("00" is
 * success), a message, and the scheduled jobs the request returned.
 */
public class CommandResult extends ASchedulerCommandResponse {

	/** Response code of a successful request. */
	public static final String RSP_OK = "00";

	private String response_code;
	private String message;
	private List<ScheduledJobDefn> results;

	/**
	 * Defaults to success, with no message and an empty result list.
	 */
	public CommandResult() {
		this(RSP_OK, null, null);
	}

	public CommandResult(String response_code, String message) {
		this(response_code, message, null);
	}

	public CommandResult(String response_code, String message, List<ScheduledJobDefn> results) {
		this.response_code = response_code;
		this.message = message;
		// The list is never null after construction or setResults, so addResult can append without
		// a check. A list that is passed in is kept by reference.
		this.results = (results == null) ? new ArrayList<ScheduledJobDefn>() : results;
	}

	public String getName() {
		return "Result";
	}

	public boolean isOk() {
		// Calling equals on the constant makes a null code give false instead of throwing.
		return RSP_OK.equals(response_code);
	}

	public String getResponseCode() {
		return response_code;
	}

	public void setResponseCode(String response_code) {
		this.response_code = response_code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<ScheduledJobDefn> getResults() {
		return results;
	}

	public void setResults(List<ScheduledJobDefn> results) {
		this.results = (results == null) ? new ArrayList<ScheduledJobDefn>() : results;
	}

	public void addResult(ScheduledJobDefn scheduled_job) {
		results.add(scheduled_job);
	}
}
