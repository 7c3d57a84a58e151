/*
 * Holds the outcome a scheduler command reports, bound to XML by JAXB through its fields rather
 * than its accessors. The result carries a ResponseCode attribute, an optional Message element and
 * an optional ScheduledJobs wrapper that nests the repeated ScheduledJob elements.
 */
package belvidor.realtime.apps.scheduler.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * JAXB model of the result of a scheduler command: a response code, a message and the jobs
 * a List command found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Result {

	@XmlAttribute(name = "ResponseCode", required = true)
	protected String responseCode;
	@XmlElement(name = "Message")
	protected String message;
	/**
	 * Null when the result carries no job list, so callers check it before calling
	 * getScheduledJob().
	 */
	@XmlElement(name = "ScheduledJobs")
	protected ScheduledJobs scheduledJobs;

	public String getResponseCode() { return responseCode; }
	public void setResponseCode(String value) { responseCode = value; }
	public String getMessage() { return message; }
	public void setMessage(String value) { message = value; }
	public ScheduledJobs getScheduledJobs() { return scheduledJobs; }
	public void setScheduledJobs(ScheduledJobs value) { scheduledJobs = value; }

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ScheduledJobs {
		@XmlElement(name = "ScheduledJob")
		protected List<ScheduledJob> scheduledJob;

		/**
		 * Returns the live list, created empty on first call, so jobs are added through it and no
		 * setter exists.
		 */
		public List<ScheduledJob> getScheduledJob() {
			if (scheduledJob == null) {
				scheduledJob = new ArrayList<ScheduledJob>();
			}
			return scheduledJob;
		}
	}
}
