package belvidor.realtime.apps.scheduler;

import java.net.URL;
import java.util.Iterator;

import belvidor.realtime.apps.scheduler.xml.Result;
import belvidor.realtime.apps.scheduler.xml.SchedulerCommand;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * This class will handle the marshalling and unmarshalling of and between XML
 * documents and the Realtime Framework specific features represented by a
 * scheduler command.
 * <p>
 * This class represents the base container object for Scheduler commands
 * requests / responses, be it to add jobs to, delete jobs from or query
 * currently scheduled jobs, as well as the top level of the system scheduler
 * engine.
 * </p>
 */
public class SchedulerCommandDefn {

	/**
	 * A command object to process the scheduler request featured in the xml
	 * document used to construct this command definition object.
	 * <p>
	 * Note that the scheduler service can only process one command as per the
	 * corresponding Ascii command model.
	 * </p>
	 */
	private ASchedulerCommand command;

	/**
	 * This should correspond to the current version of the scheduler being
	 * developed.
	 */
	private String version = new String("v5.0.00");

	/**
	 * This variable and getter/setter methods are included since all messages
	 * in the IRTF Network should echo any content contained within this field
	 * back to the sender of the request, regardless of message type.
	 */
	private String echo_data = null;

	/**
	 * A unique message id for tracking purposes.
	 */
	private String id;

	/**
	 * Public default constructor, necessary for unmarshalling an xml document.
	 */
	public SchedulerCommandDefn() {
		// Delegating with null leaves the command unset until setCommand or fromXmlContainer
		// assigns one, so getCommand may return null on an object built this way.
		this(null);
	}

	/**
	 * This class will handle the marshalling and unmarshalling of and between
	 * XML documents and the Realtime Framework specific features represented by
	 * a scheduler command.
	 * <p>
	 * This class represents the base container object for Scheduler commands
	 * requests / responses, be it to add jobs to, delete jobs from or query
	 * currently scheduled jobs, as well as the top level of the system
	 * scheduler engine.
	 * </p>
	 * 
	 * @param command
	 *            A valid Scheduler command object to process the scheduler
	 *            request featured in the xml document used to construct this
	 *            command definition object. Note that the scheduler service can
	 *            only process one command as per the corresponding Ascii
	 *            command model.
	 */
	public SchedulerCommandDefn(ASchedulerCommand command) {
		this.command = command;
	}

	/**
	 * Setter method
	 * 
	 * @param command
	 *            A command object to process the scheduler request.
	 */
	public void setCommand(ASchedulerCommand command) {
		this.command = command;
	}

	/**
	 * Getter method
	 * 
	 * @return The command object to process the scheduler request featured in
	 *         the xml document used to construct this command definition object.
	 */
	public ASchedulerCommand getCommand() {
		return command;
	}

	/**
	 * Getter method
	 * 
	 * @return A version string.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Setter method
	 * 
	 * @param version
	 *            A string representing a version. This value cannot be null.
	 * @throws XSchedulerException
	 *             If the specified version is invalid. Schema validation should
	 *             have picked such an event up.
	 */
	public void setVersion(String version) throws XSchedulerException {
		// This method throws IllegalArgumentException, not the declared XSchedulerException, so
		// callers catching only XSchedulerException will not see a null or malformed version.
		if (version == null) {
			throw new IllegalArgumentException("Missing version string.");
		}

		// The dot in the pattern is unescaped and matches any character, so "v5x0y00" passes as
		// well as "v5.0.00"; exactly one digit, one digit, then two digits are required.
		if (!version.matches("v\\d{1}.\\d{1}.\\d{2}")) {
			throw new IllegalArgumentException("Malformed version string.");
		}

		// The version is stored only after both checks pass, so a rejected value leaves the
		// previous version in place.
		this.version = version;
	}

	/**
	 * A unique identifier, assigned by the Irtf server, used for tracking
	 * purposes.
	 * 
	 * @param id
	 *            A unique message id for this command.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Getter method
	 * 
	 * @return The unique message id for this command.
	 */
	public String getId() {
		return id;
	}

	/**
	 * In terms of IRTF Network messages, the command responder should echo any
	 * associated data back to the sender of the initiating message.
	 * 
	 * @return String data sent by the sender of the command.
	 */
	public String getEchoData() {
		return echo_data;
	}

	/**
	 * Setter method.
	 * 
	 * @param echo_data
	 *            String data sent by the sender of the command, which this
	 *            command object should echo back to the sender of the command.
	 */
	public void setEchoData(String echo_data) {
		this.echo_data = echo_data;
	}

	/**
	 * This method will convert the current object state into well-formed XML
	 * returning the XML document as a String.
	 * 
	 * @return An XML document matching this object's Scheduler feature status.
	 * @throws Exception
	 *             Unable to render the xml document, perhaps due to validation
	 *             finding an invalid entry in a text field found within this
	 *             object or because of an internal code exception.
	 */
	public String toXmlResult() throws Exception {

		// Version, echo data and id are copied on every response so the sender gets its own echo
		// data and message id back, whatever the command type.
		SchedulerCommand scheduler_cmd_xml = new SchedulerCommand();
		scheduler_cmd_xml.setVersion(getVersion());
		scheduler_cmd_xml.setEchoData(getEchoData());
		scheduler_cmd_xml.setId(getId());

		// If appropriate, construct a result object to include in the response.
		if (command instanceof ASchedulerCommandResponse) {

			// This cast assumes every ASchedulerCommandResponse is a CommandResult; any other
			// response type would fail here with a ClassCastException.
			CommandResult result = (CommandResult) command;

			scheduler_cmd_xml.setResult(new Result());
			scheduler_cmd_xml.getResult().setMessage(result.getMessage());
			scheduler_cmd_xml.getResult().setResponseCode(
					result.getResponseCode());

			Iterator jobs = result.getResults().iterator();
			// The ScheduledJobs container is created only when at least one job exists, so an
			// empty result renders with no ScheduledJobs element at all.
			if (jobs.hasNext()) {
				scheduler_cmd_xml.getResult().setScheduledJobs(
						new Result.ScheduledJobs());
			}
			while (jobs.hasNext()) {
				// Each element of getResults must be a ScheduledJobDefn, or the cast fails.
				ScheduledJobDefn job_defn = (ScheduledJobDefn) jobs.next();
				scheduler_cmd_xml.getResult().getScheduledJobs()
						.getScheduledJob().add(job_defn.toXmlContainer());
			}
		}

		return XmlObjectFactory.toXmlString(scheduler_cmd_xml);
	}

	/**
	 * This method will populate this command object with the data contained
	 * within the parameter xml document.
	 * 
	 * @param xml_data
	 *            A text based xml configuration file containing valid
	 *            configuration for an object model.
	 * @throws XSchedulerException
	 *             Error parsing and loading this object. Refer to the
	 *             "cause exception" and the exception's message for more
	 *             specific information on the failure.
	 * @throws XXmlValidationFailed
	 *             The xml document violates the xml schema defining this class.
	 */
	public void fromXml(String xml_data) throws XXmlValidationFailed,
			XSchedulerException {

		// The document is validated against the bootstrap XSD while it is parsed, so a schema
		// violation surfaces as XXmlValidationFailed before any field of this object changes.
		URL schema = BootstrapResource.getXSDSchemaURL();
		fromXmlContainer((SchedulerCommand) XmlObjectFactory.fromXml(
				SchedulerCommand.class, xml_data, schema));
	}

	/**
	 * This method will populate this command object with the data contained
	 * within the parameter xml document.
	 * 
	 * @param scheduler_command_xml
	 *            A parsed object model of a schedule command.
	 * @throws XSchedulerException
	 *             Could not transform the parsed object model due to internal
	 *             data conflicts.
	 */
	public void fromXmlContainer(SchedulerCommand scheduler_command_xml)
			throws XSchedulerException {

		// The version is set first, so a malformed version throws before echo data, id or command
		// are touched.
		setVersion(scheduler_command_xml.getVersion());
		setEchoData(scheduler_command_xml.getEchoData());
		setId(scheduler_command_xml.getId());

		// Only the first non-null branch is used, in the order add, update, delete, list, control;
		// if a document carries several of them, the rest are ignored.
		if (scheduler_command_xml.getAdd() != null) {

			command = new AddCommand();
			((AddCommand) command)
					.setScheduledJob(new ScheduledJobDefn(
							scheduler_command_xml.getAdd().getScheduledJob()));

		} else if (scheduler_command_xml.getUpdate() != null) {

			command = new UpdateCommand();
			((UpdateCommand) command)
					.setScheduledJob(new ScheduledJobDefn(
							scheduler_command_xml.getUpdate()
									.getScheduledJob()));

		} else if (scheduler_command_xml.getDelete() != null) {

			command = new DeleteCommand();

			// A delete carries only a job name, so it is wrapped in an otherwise empty job
			// definition that supplies the name the manager looks up.
			ScheduledJobDefn delete_job = new ScheduledJobDefn();
			delete_job.setName(scheduler_command_xml.getDelete().getJobName());

			((DeleteCommand) command).setScheduledJob(delete_job);

		} else if (scheduler_command_xml.getList() != null) {

			command = new ListCommand();
			((ListCommand) command).setJobName(scheduler_command_xml.getList()
					.getJobName());

		} else if (scheduler_command_xml.getControl() != null) {

			command = new ControlCommand();
			((ControlCommand) command)
					.setJobName(scheduler_command_xml.getControl().getJobName());
			((ControlCommand) command)
					.setProperty(scheduler_command_xml.getControl()
							.getCommand());

		} else {
			// Version, echo data and id have already been overwritten by this point, so a failure
			// here leaves the object partly populated.
			throw new XSchedulerException("No valid command type specified.");
		}
	}
}
