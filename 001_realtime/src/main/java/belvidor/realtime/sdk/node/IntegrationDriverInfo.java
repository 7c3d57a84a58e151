package belvidor.realtime.sdk.node;

/**
 * Encapsulates integration driver information. It is used to pass integration driver information
 * around the node application and to translate the pipeline configuration read from the database
 * into a readable component (IntegrationDriverManager reads it; each IntegrationDriverContainer
 * holds the one of its driver).
 */
class IntegrationDriverInfo
{
	/** The name the driver is configured under in the pipeline. */
	String name = null;

	/** The position of the driver in the pipeline. */
	int position_in_pipeline = 0;

	/** The name of the integration driver (custom class) configured. */
	String integration_driver = null;

	/** The parameters given to the driver in the pipeline. */
	String integration_driver_parameters = null;

	/** The class of the driver. */
	String classname = null;

	/** The parameters of the driver's custom class. */
	String custom_class_parameters = null;

	/** Whether the driver is in the source pipeline (towards the remote end) or the sink one. */
	boolean source_pipeline_component = false;

	/** The participant the pipeline is for, null for the global one. */
	Integer participant_id = null;

	/**
	 * @return The key that tells this driver apart from the other drivers of the node: its
	 *         pipeline, position and name (and participant, for a participant's pipeline).
	 */
	String getUniqueKey()
	{
		// For example, a sink driver at position 2 named x for participant 7 gives "sink:2:x:7",
		// and the global one gives "sink:2:x". The suffix keeps the same driver in different
		// participants' pipelines apart.
		return (source_pipeline_component ? "source" : "sink") + ":" + position_in_pipeline + ":" + name
			+ (participant_id == null ? "" : ":" + participant_id);
	}
}
