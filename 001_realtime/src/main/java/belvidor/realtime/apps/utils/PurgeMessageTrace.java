/*
 * Command-line tool that deletes rows older than a retention window from the rtfw_message_trace
 * table, keyed on its insert_date column. main validates the named arguments, builds a Purger,
 * applies throttle and batch settings, registers a process-log scribe and runs the purge. Argument
 * errors record the event, print usage and exit with 1; purge failures record the event, print the
 * stack trace and exit with 2.
 */
package belvidor.realtime.apps.utils;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.purge.ERetentionUnit;
import belvidor.realtime.sdk.purge.Purger;
import belvidor.realtime.sdk.purge.XPurgeException;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;

/**
 * This is an application for purging old rows in the message trace tables.
 */
public class PurgeMessageTrace
{

	public static void main(String[] args)
	{
		try
		{
			// parse command line args
			CommandLineArgs command_line_args = new CommandLineArgs(args);

			// check mandatory parameters were provided by the user
			if (!command_line_args.containsNamedArg("retention_period"))
			{
				// Both presence checks run before any value is parsed, so a missing unit is
				// reported even when the period is malformed.
				throw new XInvalidCommandlineArg("retention_period", "This mandatory parameter was not specified.");
			}
			
			if (!command_line_args.containsNamedArg("retention_unit"))
			{
				throw new XInvalidCommandlineArg("retention_unit", "This mandatory parameter was not specified.");
			}

			// check retention period values are valid
			int retention_period = command_line_args
					.getNamedArgAsInt("retention_period",
							"The value of this parameter could not be unpacked into an integer data type.");
			// Unit names must match the enum constants exactly; the "None" default is not reached
			// because the argument is checked above.
			ERetentionUnit.Unit retention_unit;
			try
			{
				retention_unit = ERetentionUnit.Unit.valueOf(command_line_args.getNamedArgAsString("retention_unit", "None"));
			}
			catch (IllegalArgumentException e)
			{
				throw new XInvalidCommandlineArg("retention_unit", "Specified value is not one of the valid values.");
			}

			// create purger
			Purger purger = new Purger("rtfw_message_trace", "insert_date", retention_period, retention_unit);

			// set throttle percentage
			throttle_percentage = throttle_percentage_default;
			// Throttle is optional; when it is absent the default of 50 stays in place. A supplied
			// value must lie in 0 to 100 inclusive, so 0 and 100 pass while -1 or 101 are
			// rejected.
			if (command_line_args.containsNamedArg("throttle_percentage"))
			{
				throttle_percentage = command_line_args
						.getNamedArgAsInt("throttle_percentage",
								"The value of this parameter could not be unpacked into an integer data type.");
				if (throttle_percentage < 0 || throttle_percentage > 100)
				{
					throw new XInvalidCommandlineArg("throttle_percentage", "Specified value is outside of the allowed range.");
				}
			}
			purger.setThrottlePercentage(throttle_percentage);

			// set batch size
			batch_size = batch_size_default;
			if (command_line_args.containsNamedArg("batch_size"))
			{
				batch_size = command_line_args.getNamedArgAsInt("batch_size",
						"The value of this parameter could not be unpacked into an integer data type.");
				// Only negative sizes are rejected; 0 passes this check and reaches the Purger
				// unchanged.
				if (batch_size < 0)
				{
					throw new XInvalidCommandlineArg("batch_size", "Specified value is outside of the allowed range.");
				}
			}
			purger.setBatchSize(batch_size);

			// register the process log scribe with the Event Recorder, so any errors that occur will also be written to the process log file
			EventRecorder.register(new ProcessLogScribe());

			// attempt purge
			purger.purge();
		}
		catch (XInvalidCommandlineArg e)
		{
			// The process log scribe is registered only after every argument check, so argument
			// errors from those checks are recorded before that scribe exists.
			EventRecorder.recordEvent(e);
			printCommandLineHelp(e.toString());
			// Exit code 1 marks bad arguments, distinct from 2 for a failed purge, which lets
			// callers tell the two apart.
			System.exit(1);
		}
		catch (XPurgeException pe)
		{
			EventRecorder.recordEvent(pe);
			System.err.println("An exception occurred during the purge operation:");
			pe.printStackTrace(System.err);
			System.exit(2);
		}
	}

	/**
	 * Prints usage to stdout, preceded by the error text when one is given; a null message prints
	 * the usage alone. The defaults shown come from the same constants main uses, so the text
	 * follows them.
	 */
	private static void printCommandLineHelp(String errorMessage)
	{
		if (null != errorMessage)
		{
			System.out.println("Error: " + errorMessage);
			System.out.println();
		}

		StringBuilder builder = new StringBuilder();
		builder.append("  postjava belvidor.realtime.apps.utils.PurgeMessageTrace");
		builder.append(" -retention_period:<retention_period>");
		builder.append(" -retention_unit:<retention_unit>");
		builder.append(" [-batch_size:<batch_size>]");
		builder.append(" [-throttle_percentage:<throttle_percentage>]");

		System.out.println("Usage:");
		System.out.println(builder.toString());
		System.out.println();
		System.out.println("Mandatory parameters:");
		System.out
				.println("  <retention_period> - any records older than this period will be removed from the message trace tables. Specified in <retention_unit> units.");
		System.out
				.println("  <retention_unit> - the unit that <retention_period> is measured in. Valid values are: \"HOURS\", \"DAYS\", and \"MONTHS\".");
		System.out.println("Optional parameters:");
		System.out.println("  <batch_size> - is the largest group of records to delete at once. Specifying this"
				+ " is optional, and the default value is "
				+ batch_size_default
				+ ". A batch size larger than 2000 is not recommended."	);
		System.out.println("  <throttle_percentage> - is how much time must be spent actually deleting records "
				+ "(lower values will cause less usage of system resources, thereby allowing other applications running at the same time to be less affected)."
				+ " Specifying this is optional, and the default value is " + throttle_percentage_default + " (percent).");
	}

	/**
	 * Hold the effective throttle and batch size for one run; main resets each to its default
	 * before reading the arguments.
	 */
	private static int throttle_percentage;
	private static int batch_size;

	/**
	 * Defaults used when the optional arguments are absent: a 50 percent throttle and batches of
	 * 100 records.
	 */
	private static final int throttle_percentage_default = 50;
	private static final int batch_size_default = 100;
}
