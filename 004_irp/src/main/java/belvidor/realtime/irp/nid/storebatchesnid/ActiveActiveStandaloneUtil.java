/*
 * Command-line tool that switches the store batches active-active mode for one participant, or for
 * all participants in single-tenant setups, both in the database and on every node interface
 * running the store batches driver. main loads properties and then validates -mode, -participantId
 * and -applicationName. It checks the requested transition against the current mode and clears
 * store state when entering DOWNTIME. It then stores the property through a database procedure and
 * sends a SET PROPERTY command to each interface. Each failure path ends the process through
 * errorExit with its own exit code, and handleCommandResults always exits the JVM.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.CommandUtil;

/**
 *
 * This utility class allows manual setting of the Active Active mode to STANDALONE, DOWNTIME or ONLINE.
 * <p>
 * The correct mode to use differ on which Active Active node:
 * <ul>
 * <li>The node that stays online during the downtime of its partner must be set to STANDALONE</li>
 * <li>The node that is offline during the downtime of its partner must be set to DOWNTIME</li>
 * </ul>
 *
 * If several node interfaces have the store batches integration driver configured, the parameter
 * '-applicationName' can be used to specify for which one the mode is changed.
 *
 * When the partner is back online, the standalone node must run this utility again to be set back in online mode
 */
public class ActiveActiveStandaloneUtil
{
  /**
   * Process exit codes: each failure path in main has its own code so callers can tell them apart,
   * and 8 covers command delivery failures.
   */
  private static class ErrorExitCodes
  {
    private static final int _0_SUCCESS = 0;
    private static final int _1_ERROR = 1;
    private static final int _2_NO_MODE_ARG = 2;
    private static final int _3_INVALID_MODE_ARG = 3;
    private static final int _4_DOWNTIME_NOT_ALLOWED = 4;
    private static final int _5_STANDALONE_NOT_ALLOWED = 5;
    private static final int _6_NO_PART_ID_ARG = 6;
    private static final int _7_UNKNOWN_APPLICATION = 7;
    private static final int _8_SEND_COMMAND_FAILED = 8;
  }

  /**
   * The name field of each mode is the text written to the property, the text sent to the nodes
   * and the text the validator accepts.
   */
  enum Mode
  {
    STANDALONE("STANDALONE",
        "Standalone mode: This server will not communicate with its Active-Active partner while in standalone mode. The partner server is assumed to be in downtime."),
    DOWNTIME("DOWNTIME",
        "Downtime MODE: This server will mark all stores as not synced. All messages from the remote will be declined."),
    ONLINE("ONLINE", "Online mode: This server will communicate with its Active-Active partner as usual.");

    final String name;
    final String description;

    Mode(String longName, String description)
    {
      this.name = longName;
      this.description = description;
    }

    /**
     * Returns the short name, so string concatenation, as in the SET PROPERTY command, yields e.g.
     * STANDALONE rather than the description.
     */
    @Override
    public String toString()
    {
      return name;
    }

    private String describe()
    {
      return this.name + ": " + this.description;
    }

    /**
     * Case-insensitive lookup that returns null for unknown or null input, e.g. "downtime" gives
     * DOWNTIME and "OFF" gives null.
     */
    private static Mode getMode(String modeArg)
    {
      return Arrays.stream(Mode.values())
          .filter(mode -> mode.equalsString(modeArg))
          .findFirst()
          .orElse(null);
    }

    /**
     * equalsIgnoreCase is false for null, so an unset current mode never equals any mode.
     */
    boolean equalsString(final String value)
    {
      return this.name.equalsIgnoreCase(value);
    }
  }

  /**
   * Writes the mode through a stored procedure under the property name built for the participant;
   * a null participant gives the single-tenant name. The commit runs only after the update
   * succeeds, and the finally block releases the connection either way.
   */
  private static void setModePropertyInDatabase(final Mode mode, final Integer participantId) throws SQLException
  {
    Connection cn = null;
    PreparedStatement stmt = null;

    try
    {
      cn = JdbcManager.getDefaultConnection();
      stmt = cn.prepareStatement("{call cfg_system_properties_standalone_mode(?,?)}");
      stmt.setString(1, StoreBatchesIntegrationDriver.buildPropertyName(participantId));
      stmt.setString(2, mode.toString());
      stmt.executeUpdate();
      JdbcManager.commit(cn, stmt);
    }
    finally
    {
      JdbcManager.cleanup(cn, stmt);
    }
  }

  /**
   * Returns the distinct node interfaces whose pipelines use the store batches driver, filtered by
   * participant when one is given.
   */
  private static List<String> getNodeInterfaces(final Integer participantId) throws SQLException
  {
    Connection cn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    final List<String> nodeInterfaces = new ArrayList<>();

    try
    {
      cn = JdbcManager.getDefaultConnection();

      stmt = cn.prepareStatement("SELECT DISTINCT node_interface FROM tm_integration_pipeline i " +
          "JOIN node n ON i.node = n.node " +
          "WHERE i.integration_driver = 'NODE INTEGRATION:StoreBatchesIntegrationDriver' " +
          "AND (? IS NULL OR ? = i.participant_id)");

      // The ID is bound twice. A null ID makes "? IS NULL" true and matches every participant,
      // while 5 keeps only rows with participant_id 5. setObject with Types.INTEGER lets null be
      // bound.
      stmt.setObject(1, participantId, Types.INTEGER);
      stmt.setObject(2, participantId, Types.INTEGER);

      rs = stmt.executeQuery();

      while (rs.next())
        nodeInterfaces.add(rs.getString(1));

      JdbcManager.commit(cn, stmt, rs);
    }
    finally
    {
      JdbcManager.cleanup(cn, stmt, rs);
    }

    return nodeInterfaces;
  }

  /**
   * Sets state to 0 for every row in irp_stores, or only for the participant's rows when an ID is
   * given; main calls this only when switching to DOWNTIME.
   */
  private static void unsyncAllStoresInDatabase(final Integer participantId) throws SQLException
  {
    Connection cn = null;
    PreparedStatement stmt = null;

    try
    {
      cn = JdbcManager.getDefaultConnection();

      if (participantId == null)
      {
        stmt = cn.prepareStatement("UPDATE irp_stores SET state = 0");
      }
      else
      {
        stmt = cn.prepareStatement("UPDATE irp_stores SET state = 0 WHERE participant_id = ?");
        stmt.setInt(1, participantId);
      }

      stmt.execute();

      JdbcManager.commit(cn, stmt);
    }
    finally
    {
      JdbcManager.cleanup(cn, stmt);
    }
  }

  /**
   * Outcome of sending the command to one interface; handleCommandResults treats exitCode 0 as
   * success and anything else as failure.
   */
  private static class SendCommandResult
  {
    private final String task;
    private final String response;
    private final int exitCode;

    SendCommandResult(String task, String response)
    {
      this.task = task;
      this.response = response;
      this.exitCode = ErrorExitCodes._0_SUCCESS;
    }

    SendCommandResult(String task, String response, int exitCode)
    {
      this.task = task;
      this.response = response;
      this.exitCode = exitCode;
    }

    @Override
    public String toString()
    {
      return task + ": " + response;
    }
  }

  /**
   * Sends "SET PROPERTY name=MODE" to the task and turns the reply into a result. A null reply or
   * one of the listed connection replies counts as a failure with code 8.
   */
  private static SendCommandResult sendSetPropertyCommand(final String task,
                                                          final Mode mode,
                                                          final Integer participantId) throws SQLException
  {
    final String propertyName = StoreBatchesIntegrationDriver.buildPropertyName(participantId);
    final String rsp = new CommandUtil().sendCommand(task, "SET PROPERTY '" + propertyName + "=" + mode + "'");

    if (rsp == null)
      return new SendCommandResult(task, "An error occurred while setting the property to '" + mode + "'.",
          ErrorExitCodes._8_SEND_COMMAND_FAILED);

    switch (rsp)
    {
      case "UNKNOWN TASK":
      case "DISCONNECTED":
      case "TIMEOUT CONNECTING":
      case "TIMEOUT WAITING FOR RESPONSE":
        return new SendCommandResult(task, "Failed to send the command: " + rsp,
            ErrorExitCodes._8_SEND_COMMAND_FAILED);
    }

    // A reply is accepted only if it echoes the assignment: it must start with Set and contain
    // both the property name and the mode text, e.g. STANDALONE.
    if (!rsp.startsWith("Set") || !rsp.contains(propertyName) || !rsp.contains(mode.toString()))
      return new SendCommandResult(task, "Failed to send the command: " + rsp, ErrorExitCodes._8_SEND_COMMAND_FAILED);

    return new SendCommandResult(task, rsp);
  }

  public static void main(String[] args) throws Exception
  {
    // loads property definitions from database
    SystemProperties.loadFromDatabase(null, true);

    final CommandLineArgs cmdLineArgs = new CommandLineArgs(args);
    // The mode is checked before the tenant arguments, so a missing or invalid mode is reported
    // first.
    final String modeArg = cmdLineArgs.getNamedArgAsString("mode", null);

    if (modeArg == null)
      errorExit("Invalid arguments: A -mode argument is required. For example:\n" + "\tpostjava_irp " +
          ActiveActiveStandaloneUtil.class.getName() + " -mode:STANDALONE [-participantId:<id>] [-applicationName:<name>]", ErrorExitCodes._2_NO_MODE_ARG);

    final Mode mode = Mode.getMode(modeArg);

    // errorExit ends the JVM, so mode is non-null after this block; the message lists each mode
    // with its description.
    if (mode == null)
    {
      String message = "Mode argument is invalid: " + modeArg + "\nValid modes:\n\t";
      message += Arrays.stream(Mode.values())
          .map(Mode::describe)
          .collect(Collectors.joining("\n\t"));
      errorExit(message, ErrorExitCodes._3_INVALID_MODE_ARG);
    }

    final Integer participantId;
    // A multi-tenant environment requires participantId. A single-tenant environment rejects it
    // and leaves the ID null, which widens the queries to all participants.
    final boolean multiTenant = SystemProperties.getAsBoolean("belvidor.env.multi_tenant", false);

    if (multiTenant)
    {
      final String participantArg = cmdLineArgs.getNamedArgAsString("participantId", null);

      if (participantArg == null)
        errorExit("Invalid arguments: The participantId parameter is mandatory in a multi-tenant environment",
            ErrorExitCodes._6_NO_PART_ID_ARG);

      // A non-numeric value throws NumberFormatException out of main instead of exiting with a
      // coded error.
      participantId = Integer.parseInt(participantArg);
    }
    else
    {
      if (cmdLineArgs.containsNamedArg("participantId"))
        errorExit("Invalid arguments: The participantId parameter is not supported in a single-tenant environment",
            ErrorExitCodes._1_ERROR);

      participantId = null;
    }

    final String applicationName = cmdLineArgs.getNamedArgAsString("applicationName", null);

    // Interfaces are looked up before anything changes, so an unknown participant or application
    // name exits with code 7 and nothing is written.
    List<String> nodeInterfaces = getNodeInterfaces(participantId);

    if (nodeInterfaces.isEmpty())
    {
      String message = "No node interfaces found with the StoreBatchesIntegrationDriver configured";

      if (participantId != null)
        message += " for participant ID " + participantId;

      errorExit(message, ErrorExitCodes._7_UNKNOWN_APPLICATION);
    }

    if (applicationName != null)
    {
      if (!nodeInterfaces.contains(applicationName))
      {
        String message = "Application name '" + applicationName + "' is not a valid node interface or does not have the StoreBatchesIntegrationDriver configured";

        if (participantId != null)
          message += " for participant ID " + participantId;

        errorExit(message, ErrorExitCodes._7_UNKNOWN_APPLICATION);
      }

      // Narrowing to one interface limits only which tasks get the command; the database write
      // still uses the participant-level property.
      nodeInterfaces = Collections.singletonList(applicationName);
    }

    // The current mode comes from the properties loaded at startup, read under the same name that
    // is about to be written.
    final String currentMode = SystemProperties.getAsString(
        StoreBatchesIntegrationDriver.buildPropertyName(participantId), null);

    // DOWNTIME cannot follow STANDALONE and STANDALONE cannot follow DOWNTIME. Moves to or from
    // ONLINE, and repeating the same mode, are allowed. When no current value is set, both checks
    // pass.
    if (Mode.DOWNTIME.equals(mode))
    {
      if (Mode.STANDALONE.equalsString(currentMode))
        errorExit("Mode cannot be set to '" + Mode.DOWNTIME + "' from '" + Mode.STANDALONE + "'.",
            ErrorExitCodes._4_DOWNTIME_NOT_ALLOWED);

      // Only DOWNTIME resets store state, and this happens before the new mode is stored.
      unsyncAllStoresInDatabase(participantId);
    }
    else if (Mode.STANDALONE.equals(mode) && Mode.DOWNTIME.equalsString(currentMode))
    {
      errorExit("Mode cannot be set to '" + Mode.STANDALONE + "' from '" + Mode.DOWNTIME + "'.",
          ErrorExitCodes._5_STANDALONE_NOT_ALLOWED);
    }

    // The database is updated before any command goes out, so the stored mode changes even if some
    // interfaces cannot be reached.
    setModePropertyInDatabase(mode, participantId);

    final List<SendCommandResult> responses = new ArrayList<>();
    // A failure on one interface is recorded instead of stopping the loop, so every interface is
    // tried.
    for (String ni : nodeInterfaces)
    {
      responses.add(sendSetPropertyCommand(ni, mode, participantId));
    }

    handleCommandResults(responses);
  }

  /**
   * Prints to stderr and terminates the JVM; callers rely on it never returning.
   */
  private static void errorExit(String message, int exitCode)
  {
    System.err.println("ERROR: " + message);
    System.exit(exitCode);
  }

  /**
   * Prints the successful interfaces, then exits with 8 if any interface failed and with 0
   * otherwise.
   */
  private static void handleCommandResults(final List<SendCommandResult> responses)
  {
    final Predicate<SendCommandResult> isSuccess = response -> response.exitCode == ErrorExitCodes._0_SUCCESS;
    final String successfulInterfaces = responses.stream()
        .filter(isSuccess)
        .map(SendCommandResult::toString)
        .collect(Collectors.joining("\n\t"));
    // Entries are joined with a newline and tab so each "task: response" pair gets its own
    // indented line; an empty string means there are no entries of that kind.
    final String failedInterfaces = responses.stream()
        .filter(isSuccess.negate())
        .map(SendCommandResult::toString)
        .collect(Collectors.joining("\n\t"));

    if (!successfulInterfaces.isEmpty())
    {
      System.out.println("Successfully changed the mode for the following interfaces:\n\t" + successfulInterfaces);
      System.out.println();
    }

    if (!failedInterfaces.isEmpty())
      errorExit("Failed to send the command to update the mode for the following interfaces:\n\t" + failedInterfaces,
          ErrorExitCodes._8_SEND_COMMAND_FAILED);

    System.exit(ErrorExitCodes._0_SUCCESS);
  }
}
