/*
 * Sends a command to a named task over TCP and blocks until there is a reply, a timeout or a
 * failure, then returns either the reply or a fixed status string. The public sendCommand
 * overloads check their input. sendCommandRequest then looks up the task's host and port with
 * task_commandport_get and stores the request with tm_command_requests_add to get a "PROCESS_<id>"
 * token. It hands that token to the event processor, which connects, sends and waits. The outcome
 * code is kept in the field result, which sendCommand maps to a string. The synchronized public
 * methods let one request at a time own result and pendingCommand.
 */
package belvidor.realtime.sdk.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang3.tuple.Pair;

import belvidor.realtime.sdk.ipc.TcpClientSap;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Class: CommandUtilBulk
 * <p>
 * Description: This class provides functionality to send commands to apps. This class is intended for sending multiple commands to apps in bulk
 */
public class CommandUtilBulk
{
	/**
	 * Outcome codes shared with the event processor; CONNECTED and NOT_YET_CONNECTED come from the
	 * connect step, while the others can end up in result.
	 */
	public static class CommandResult
	{
		public static final int OK                   = 0;
		public static final int DISCONNECTED         = 1;
		public static final int TIMEOUT_CONNECTING   = 2;
		public static final int TIMEOUT_NO_RESPONSE  = 3;
		public static final int NO_SUCH_TASK         = 4;
		public static final int OPERATION_REFUSED    = 5;
		public static final int NOT_YET_CONNECTED    = 6;
		public static final int CONNECTED            = 7;
		public static final int ERROR                = 8;
	}//class CommandResult

	/**
	 * An inner class, so each instance needs an enclosing CommandUtilBulk; sendCommandRequest
	 * fills host, port and processCommand after the lookup and the database insert.
	 */
	public class CommandRequest {
		public String task = null;
		public String command = null;
		public String host = null;
		public String response = null;
		public String processCommand = null;
		/**
		 * Both timeouts are handed to the processor's Timer and to Object.wait, which counts
		 * milliseconds.
		 */
		long responseTimeout;
		long connectTimeout;
		public int port;
		public CommandRequest (String task, String command, long rspTimeout, long connTimeout) {
			this.task = task;
			this.command = command;
			this.responseTimeout = rspTimeout;
			this.connectTimeout = connTimeout;
		}
	}

	private TcpClientSap sap;
	/**
	 * Written by sendCommandRequest or by the closed check, and read by sendCommand right after
	 * within the same synchronized call.
	 */
	private int result = CommandResult.OK;
	/**
	 * Cleared at the start of each request and set only once the command has been stored, so a
	 * failed lookup or insert leaves no stale request.
	 */
	private CommandRequest pendingCommand;

	/**
	 * Each instance builds its own processor, whose constructor starts the TCP client and the
	 * event processing.
	 */
	private CommandUtilBulkEventProcessor cmdUtilBulkEventProcessor = new CommandUtilBulkEventProcessor();
	private static final long DEFAULT_CONNECT_TIMEOUT = 10000L;
	private static final long DEFAULT_COMMAND_TIMEOUT= 10000L;

	public synchronized String sendCommand(String task, String command, long responseTimeout, long connectTimeout) throws SQLException {
		if (task == null) {
			throw new XInvalidInput("The task name must be specified.");
		}
		if (command == null) {
			throw new XInvalidInput("The command must be specified.");
		}
		// Zero passes these checks; Object.wait(0) in the processor then waits without a limit
		// until it is notified.
		if (responseTimeout < 0) {
			throw new XInvalidInput("The response timeout must be a positive value.");
		}
		if (connectTimeout < 0) {
			throw new XInvalidInput("The connect timeout must be a positive value.");
		}
		String rsp = null;
		// Once close() has run, no database row is written and the caller gets "OPERATION
		// REFUSED".
		if (cmdUtilBulkEventProcessor.isClosed()) {
			result = CommandResult.OPERATION_REFUSED;
		} else {
			rsp = sendCommandRequest(new CommandRequest(task, command, responseTimeout, connectTimeout));
		}

		// ERROR has no case, so the caller gets rsp as it is: "ERROR STORING COMMAND REQUEST", the
		// exception text from an error event, or null when the error came while connecting.
		switch (result) {
			case CommandResult.OK:	{
				return rsp;
			}
			case CommandResult.DISCONNECTED:
				return "DISCONNECTED";
			case CommandResult.TIMEOUT_CONNECTING:
				return "TIMEOUT CONNECTING";
			case CommandResult.TIMEOUT_NO_RESPONSE:
				return "TIMEOUT WAITING FOR RESPONSE";
			case CommandResult.NO_SUCH_TASK:
				return "UNKNOWN TASK";
			case CommandResult.OPERATION_REFUSED:
				return "OPERATION REFUSED";
		}
		return rsp;
	}

	public synchronized String sendCommand(String task, String command, long responseTimeout) throws SQLException {
		return sendCommand(task, command, responseTimeout, DEFAULT_CONNECT_TIMEOUT);
	}

	public synchronized String sendCommand(String task, String command) throws SQLException {
		return sendCommand(task, command, DEFAULT_COMMAND_TIMEOUT);
	}

	public void close() {
		cmdUtilBulkEventProcessor.cleanup();
	}

	/*
	 * This method sends a command request that waits for response
	 */
	private String sendCommandRequest(CommandRequest cmd) throws SQLException {
		pendingCommand = null;
		// Null when the procedure gives no row or a null host; this becomes NO_SUCH_TASK and then
		// "UNKNOWN TASK".
		Pair<String, Integer> commandPortDetails = getTaskCommandPort(cmd.task);

		if (commandPortDetails==null) {
			result = CommandResult.NO_SUCH_TASK;
			return null;
		} else {
			cmd.host=commandPortDetails.getLeft();
			cmd.port=commandPortDetails.getRight();
		}

		// The command is stored before any connection is made, and only the token goes over the
		// socket; for example, id 42 gives "PROCESS_42".
		cmd.processCommand = addCommandToDB(cmd.task, cmd.command);
		if (cmd.processCommand == null) {
			result = CommandResult.ERROR;
			return "ERROR STORING COMMAND REQUEST";
		}

		pendingCommand = cmd;

		// Returns CONNECTED at once if this task already has a live connection; otherwise it
		// blocks for up to connectTimeout.
		int connectResult = cmdUtilBulkEventProcessor.ensureConnectedToCommandPort(cmd);
		if (connectResult == CommandResult.CONNECTED) {
			cmdUtilBulkEventProcessor.sendCommand(pendingCommand);
		} else {
			// Any other code (TIMEOUT_CONNECTING, ERROR, DISCONNECTED, OPERATION_REFUSED) becomes
			// result, and the reply is null.
			result = connectResult;
			return null;
		}

		// If the processor found no endpoint when sending, DISCONNECTED is already set and is
		// returned without waiting.
		Pair<Integer, String> latestResponseResult = cmdUtilBulkEventProcessor.waitForResponse(cmd.responseTimeout);
		result=latestResponseResult.getLeft();

		return latestResponseResult.getRight();
	}

	/*
	 * This method adds a command request to the DB via tm_command_requests_add and returns the process command string
	 */
	private String addCommandToDB(String appName, String command) throws SQLException {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		long commandId = 0;
		// Holds the local host's non-loopback addresses joined by ';'; two addresses A and B give
		// "A;B", and if every address is loopback the string stays empty.
		StringBuilder hostDottedIp = new StringBuilder();
		try
		{
			// get local host name
			String hostName = InetAddress.getLocalHost().getHostName();
			// get the local ip addresses
			InetAddress [] addr = InetAddress.getAllByName(hostName);
			// build string format
			boolean sep = false;
			for (int i = 0; i < addr.length; i++) {
				if (!addr[i].isLoopbackAddress()) {
					if (sep){
						hostDottedIp.append(";");
					}
					hostDottedIp.append(addr[i].getHostAddress());
					sep=true;
				}
			}
		} catch (UnknownHostException e){
			// A failure to resolve the local host gives null, which sendCommandRequest reports as
			// ERROR.
			return null;
		}
		try {
		    cn   = JdbcManager.getRealtimeConnection();
		    stmt = cn.prepareCall("{call tm_command_requests_add (?,?,?)}");
			stmt.setString(1, appName);
			stmt.setString(2, hostDottedIp.toString());
			stmt.setString(3, command);
			// The first column of the first row is the new request id.
			rs = stmt.executeQuery();
		    if (rs.next() == true) {
		    	commandId = rs.getLong(1);
		    }
		    JdbcManager.commit(cn, stmt, rs);
		} finally {
			// Runs on exceptions too; an SQLException still reaches the caller of sendCommand.
			JdbcManager.cleanup(cn, stmt, rs);
		}
		// return null if there was an error executing command, if the command executed OK then commandId will be non-zero
		if (commandId == 0) {
			return null;
		}

		// if all is well return the processCommand string
		return "PROCESS_"+Long.toString(commandId);
	}

	/*
	 * This method gets the command port from the db for the task specified
	 */
	private Pair<String, Integer> getTaskCommandPort(String task) throws SQLException	{

		String host = null;
		int port = 0;
		Connection conn = null;
		CallableStatement stmt = null;
		ResultSet   rs = null;

		try {
			conn = JdbcManager.getRealtimeConnection();
			stmt = conn.prepareCall ("{call task_commandport_get(?)}");
			stmt.setString(1, task);
			rs = stmt.executeQuery();
			if (rs.next() == true) {
				// Column 1 is the host and column 2 is the port.
				host = rs.getString(1);
				port = rs.getInt(2);
			}
		    JdbcManager.commit(conn, stmt, rs);
		} finally {
		    JdbcManager.cleanup(conn, stmt, rs);
	    }
		// Only a null host means the task is unknown; a port of 0 is passed through.
		if (host==null){
			return null;
		} else {
			return Pair.of(host,port);
		}
	}

}
