/*
 * Models the root SchedulerCommand document, carrying the Version and optional Id attributes
 * followed by child elements. A request fills one of the operation elements, and the reply fills
 * Result. The nested classes hold each operation's payload: Add and Update carry a whole
 * ScheduledJob, while Delete, List and Control refer to a job by name.
 */
package belvidor.realtime.apps.scheduler.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB model of a scheduler command document: one of Add, Update, Delete, List or Control in a
 * request, or a Result in a response.
 */
@XmlRootElement(name = "SchedulerCommand")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"echoData", "add", "update", "delete", "list", "control", "result"})
public class SchedulerCommand {

	@XmlAttribute(name = "Version", required = true)
	protected String version;
	@XmlAttribute(name = "Id")
	protected String id;
	// Free text in a request, carried as its own element.
	@XmlElement(name = "EchoData")
	protected String echoData;
	@XmlElement(name = "Add")
	protected Add add;
	@XmlElement(name = "Update")
	protected Update update;
	@XmlElement(name = "Delete")
	protected Delete delete;
	// This List is the nested class below, not java.util.List; that name clash is why the file
	// does not import java.util.List.
	@XmlElement(name = "List")
	protected List list;
	@XmlElement(name = "Control")
	protected Control control;
	// The Result type is in the same package; it is the response side of the command, unset in a
	// request.
	@XmlElement(name = "Result")
	protected Result result;

	public String getVersion() { return version; }
	public void setVersion(String value) { version = value; }
	public String getId() { return id; }
	public void setId(String value) { id = value; }
	public String getEchoData() { return echoData; }
	public void setEchoData(String value) { echoData = value; }
	public Add getAdd() { return add; }
	public void setAdd(Add value) { add = value; }
	public Update getUpdate() { return update; }
	public void setUpdate(Update value) { update = value; }
	public Delete getDelete() { return delete; }
	public void setDelete(Delete value) { delete = value; }
	public List getList() { return list; }
	public void setList(List value) { list = value; }
	public Control getControl() { return control; }
	public void setControl(Control value) { control = value; }
	public Result getResult() { return result; }
	public void setResult(Result value) { result = value; }

	// Add and Update have the same shape, each wrapping a complete ScheduledJob. They are separate
	// classes so that each one marshals under its own element name.
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Add {
		@XmlElement(name = "ScheduledJob", required = true)
		protected ScheduledJob scheduledJob;

		public ScheduledJob getScheduledJob() { return scheduledJob; }
		public void setScheduledJob(ScheduledJob value) { scheduledJob = value; }
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Update {
		@XmlElement(name = "ScheduledJob", required = true)
		protected ScheduledJob scheduledJob;

		public ScheduledJob getScheduledJob() { return scheduledJob; }
		public void setScheduledJob(ScheduledJob value) { scheduledJob = value; }
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Delete {
		@XmlAttribute(name = "JobName", required = true)
		protected String jobName;

		public String getJobName() { return jobName; }
		public void setJobName(String value) { jobName = value; }
	}

	// JobName is optional here, unlike in Delete and Control; a List without it names no job.
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class List {
		@XmlAttribute(name = "JobName")
		protected String jobName;

		public String getJobName() { return jobName; }
		public void setJobName(String value) { jobName = value; }
	}

	// Both attributes are required: the job to act on and the command to apply to it.
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Control {
		@XmlAttribute(name = "JobName", required = true)
		protected String jobName;
		@XmlAttribute(name = "Command", required = true)
		protected String command;

		public String getJobName() { return jobName; }
		public void setJobName(String value) { jobName = value; }
		public String getCommand() { return command; }
		public void setCommand(String value) { command = value; }
	}
}
