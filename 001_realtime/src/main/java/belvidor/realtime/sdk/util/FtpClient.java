package belvidor.realtime.sdk.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The <code>FtpClient</code> class implements a simple FTP client.
 * <p>
 * The connection is opened when the client is constructed; call <code>login</code> before
 * issuing other commands and <code>closeServer</code> when the connection is no longer needed.
 */

public class FtpClient
{
	/**
	 * The default port to connect to.
	 */
	public static final int DEFAULT_FTP_PORT = 21;
	/**
	 * Used to tell if an FTP command was processed successfully.
	 */
	private static final int FTP_SUCCESS = 1;
	/**
	 * Used to tell if an FTP command should be tried again.
	 */
	private static final int FTP_TRYAGAIN = 2;
	/**
	 * Used to tell if an FTP command encountered an error.
	 */
	private static final int FTP_ERROR = 3;
	
	/**
	*	Used to keep a reference to the Data Socket connection to the target host.
	*/
	private Socket data_socket = null;
	/**
	 * Used to keep track of whether passive connections are being used or not.
	 */
	private boolean use_passive_connection = false;
	/**
	 * Set when the server sent a preliminary reply and a further reply is still to be read.
	 */
	private boolean reply_pending = false;
	/**
	 * Used to keep track of whether binary mode transfers are being used or not.
	 */
	private boolean binary_mode = false;
	/**
	 * Used to store the username after calling login.
	 */
	private String username = null;

	/**
	 * Tracks the last raw command issued via the 'issueCommand(String)' method.
	 */
	private String last_command = null;

	/**
	 * The code returned from the server on the previous server response.
	 */
	private int last_reply_code;
	/**
	 * The string aspect of the reply from the server on the previous
	 * server response.
	 */
	private String last_response_string;

	/**
	* The complete text provided by the server as a response on the last call to 'readServerResponse'
	* Each line returned by the server is stored in the vector as a separate String.
	*/
	private Vector server_response = new Vector(1);
	
	/**
	* Keeps a reference to the low level socket that connects to the target host.
	*/
	private Socket server_sock = null;
	/**
	* The output writer that sends commands to the target host.
	*/
	private PrintStream server_output;
	/**
	* The input stream that receives responses from the target host.
	*/
	private InputStream server_input;
	
	/**
	 * Constructs a new FTP Client and opens the connection which is used for sending commands,
	 * using the default port.
	 *
	 * @param	host				The hostname to connect to.
	 */
	public FtpClient(String host) throws IOException  { this(host, DEFAULT_FTP_PORT); }
	
	/**
	 * Constructs a new FTP Client and opens the connection which is used for sending commands.
	 *
	 * @param	host				The hostname to connect to.
	 * @param	port				The port to connect to.
	 */
	public FtpClient(String host, int port) throws IOException
	{
		openConnection(host, port);
	}

	/**
	* Returns true if the client is currently connected to a remote host.
	*/
	public boolean isConnectionOpen() { return getServerSocket() != null; }
	
	/**
	* Returns all the lines of the most recent server response.
	*/
	public String[] getLastResponse() { return (String[])server_response.toArray(new String[0]); }
	
	/**
	 * Provides a convenient interface which uses the default port for a connection.
	 */
	public void openConnection(String host) throws IOException { openConnection(host, DEFAULT_FTP_PORT); }

	/**
	 * Opens up the connection which is used for sending commands and retrieving information.
	 * Any connection already open is closed first.
	 *
	 * @param	host				The hostname to connect to.
	 * @param	port				The port to connect to.
	 *
	 * @throws IOException			Thrown when there are connectivity problems
	 *									or the server does not send a welcome message.
	 */
	public void openConnection(String host, int port) throws IOException
	{
		// Reopening on a live client first sends QUIT and closes the old connection, so the socket
		// is never leaked.
		if (getServerSocket() != null) closeServer();
		server_sock = new Socket(host, port);
		server_output = new PrintStream(new BufferedOutputStream(getServerSocket().getOutputStream()), true);
		server_input = new BufferedInputStream(getServerSocket().getInputStream());
		// The welcome reply is read here so that the first command's reply is not mistaken for the
		// greeting.
		if (readReply() == FTP_ERROR)
			throw new IOException("Error: Remote host failed to provide welcome message");
	}

	/**
	 * Sends QUIT and closes the connection to the server. A new connection must be opened
	 * and a new login done before the server can be used again.
	 */
	public void closeServer() throws IOException
	{
		if (!isConnectionOpen()) return;

		// A failed QUIT reply can throw, and the socket is then left open.
		issueCommand("QUIT");

		// Checked again because issueCommand may end up closing the connection itself.
		if (!isConnectionOpen()) return;

		try
		{
			getServerSocket().close();
		}
		finally
		{
			// Fields are cleared even if close throws, so isConnectionOpen reports false
			// afterwards.
			server_sock = null;
			server_input = null;
			server_output = null;
		}
	}

	/**
	 * This method provides login functionality to the FTP server. Should be called before
	 * any other commands. The password is not sent if it is null.
	 */
	public void login(String username, String password) throws IOException
	{
		if (!isConnectionOpen()) 
			throw new IOException("Error: not connected to host");
		
		this.username = username;
		if (issueCommand("USER " + this.username) == FTP_ERROR)
			throw new IOException("Error: User not found");
		// A null password skips PASS completely, for servers that accept USER alone.
		if (password != null && issueCommand("PASS " + password) == FTP_ERROR)
			throw new IOException("Error: Wrong Password");
    }
    
    /**
     * Sends USER only, for servers that need no password.
     */
    public void login(String username) throws IOException
	{
		if (!isConnectionOpen()) throw new IOException("Error: Not connected to host");
		this.username = username;
		if (issueCommand("USER " + username) == FTP_ERROR)
			throw new IOException("Error: Invalid username");
    }
    
	/**
	 * Opens up the data connection to <code>host</code> and returns a BufferedReader
	 * object which can be used to read in an ASCII file.
	 */
	public BufferedReader getAscii(String filename) throws IOException
	{
		Socket s = null;

		// The data socket is not closed here; the caller owns it through the returned reader.
		s = openDataConnection("RETR " + filename);
		try
		{
			return new BufferedReader( new InputStreamReader(s.getInputStream()) );
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Couldn't open input stream for ASCII GET", ioe);
		}
	}

	/**
	 * Opens up a connection to <code>host</code> and returns a BufferedInputStream
	 * which can be used to read in a file in binary mode.
	 */
	public BufferedInputStream getBinary(String filename) throws IOException
	{
		Socket s = openDataConnection("RETR " + filename);
		return new BufferedInputStream( s.getInputStream() );
	}

	/**
	 * Opens the data connection to the FTP host and returns a BufferedWriter
	 * object
	 */
	public BufferedWriter putAscii(String filename) throws IOException
	{
		Socket s = openDataConnection("STOR " + filename);
		try
		{
			return new BufferedWriter( new OutputStreamWriter(s.getOutputStream()), 4096);
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Couldn't open output stream for ASCII PUT", ioe);
		}
	}

	/**
	 * Opens up the a data connection to the FTP host and returns a BufferedOutputStream
	 * which can be used to write a binary file.
	 */
	public BufferedOutputStream putBinary(String filename) throws IOException
	{
		Socket s = openDataConnection("STOR " + filename);

		try
		{
			return new BufferedOutputStream(s.getOutputStream());
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Couldn't open output stream for BINARY PUT", ioe);
		}
	}

	/**
	 * Runs NLST on the current working directory of the FTP server.  A BufferedReader
	 * is returned.
	 */
	public BufferedReader nlist() throws IOException
	{
		Socket s = openDataConnection("NLST");

		try
		{
			return new BufferedReader( new InputStreamReader( s.getInputStream() ) );
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Couldn't open input stream for NSLIST", ioe);
		}
	}

	/**
	 * Runs LIST on the current working directory of the FTP server.  A BufferedReader
	 * is returned so each individual column must then be parsed separately.
	 */
	public BufferedReader list()	throws IOException
	{
		Socket s = openDataConnection("LIST");

		try
		{
			return new BufferedReader( new InputStreamReader( s.getInputStream() ) );
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Couldn't open input stream for LIST", ioe);
		}
	}

	/**
	 * Changes the current working directory of the FTP server to <code>remote_dir</code>.
	 *
	 * @throws IOException			Thrown if the server does not complete the command successfully.
	 */
	public void cd(String remote_dir) throws IOException { issueCommandCheck("CWD " + remote_dir); }

	/**
	 * Changes the name of the file <code>old_name</code> to <code>new_name</code>.
	 * Throws an IOException under the same conditions as the cd command.
	 */
	public void rename(String old_name, String new_name) throws IOException
	{
		issueCommandCheck("RNFR " + old_name);
		issueCommandCheck("RNTO " + new_name);
	}

	/**
	 * Executes a SITE command.
	 *
	 * @param params Any parameters to be passed with the command.
	 */
	public void site(String params) throws IOException { issueCommandCheck("SITE " + params); }

	/**
	 * Set the data connection to transfer in binary mode.
	 */
	public void binary() throws IOException
	{
		issueCommandCheck("TYPE I");
		binary_mode = true;
	}

	/**
	 * Set the data connection to transfer in ASCII mode.
	 */
	public void ascii() throws IOException
	{
		issueCommandCheck("TYPE A");
		binary_mode = false;
	}

	/**
	 * Issues the ABOR command.
	 */
	public void abort() throws IOException
	{
		last_command = "ABOR";
		// ABOR is sent at once; the transfer's pending reply is read afterwards.
		issueRawCommand("ABOR\r\n");
		if (reply_pending)
		{
			reply_pending = false;
			readReply();
		}
		if (readReply() != FTP_SUCCESS) throw new IOException("Error: Command 'ABOR' failed");
	}

	/**
	 * Goes up one directory.
	 */
	public void cdup() throws IOException { issueCommandCheck("CDUP"); }

	/**
	 * Makes the directory <code>dir_name</code> in the FTP servers current working dir.
	 */
	public void mkdir(String dir_name) throws IOException { issueCommandCheck("MKD " + dir_name); }

	/**
	 * Removes the directory <code>dir_name</code> from the FTP servers current working dir.
	 */
	public void rmdir(String dir_name) throws IOException { issueCommandCheck("RMD " + dir_name); }

	/**
	 * Removes the file <code>file_name</code> from the FTP servers current working dir.
	 */
	public void delete(String file_name) throws IOException { issueCommandCheck("DELE " + file_name); }

	/**
	 * Determines the system type of the remote host.
	 */
	public String syst() throws IOException
	{
		issueCommandCheck("SYST");
		return getLastResponseString();
	}

	/**
	 * Returns the server's reply to PWD, which holds its current working directory.
	 */
	public String pwd() throws IOException
	{
		issueCommandCheck("PWD");
		return getLastResponseString();
	}

	/**
	 * Turns use of passive data connections on or off for subsequent data transfers.
	 *
	 * @param use_passive_connection true to turn on passive mode, false to turn off passive mode.
	 */
	public void setUsePassiveDataConnections(boolean use_passive_connection)
	{
		this.use_passive_connection = use_passive_connection;
	}

	/**
	* Returns true if Passive data connections are being used and false if not.
	*/
	public boolean getUsePassiveDataConnections() { return use_passive_connection; }
	
	/**
	* Used to get the response code from the server. This method blocks on the input stream
	* until a complete (possibly multi-line) response has been read or the stream ends.
	*/
	private int readServerResponse() throws IOException
	{
		StringBuffer reply_buffer = new StringBuffer(32);
		// -1 means no multi-line reply is open; otherwise it holds the code that must end the
		// block.
		int continuingCode = -1;
		int c = -1;
		int code = -1;

		server_response.setSize(0);

		try
		{
			//	Read all input from the socket. Look for <CR><LF> for line breaks.
			while (true)
			{
				if ((c = server_input.read()) != -1)
				{
					// CR followed by LF is stored as a single LF. A lone CR is kept, and the byte
					// read after it is then added as an ordinary character.
					if (c == 0x0d && !((c = server_input.read()) == 0x0a)) reply_buffer.append('\r');

					reply_buffer.append((char)c);

					//	Keep reading until the line is complete.
					if (c != 0x0a) continue;
				}
				//	End of stream with nothing left to process.
				else if (reply_buffer.length() == 0) break;

				String response = reply_buffer.toString();
				reply_buffer.setLength(0);

				try
				{
					// For example "226 Transfer complete" gives code 226 with the text " Transfer
					// complete". A line shorter than 3 characters is skipped and is not recorded.
					code = Integer.parseInt(response.substring(0,3));
					last_response_string = response.substring(3);
				}
				catch (NumberFormatException nfe) { code = -1; }
				catch (StringIndexOutOfBoundsException siooe) { continue; }
				
				server_response.addElement(response);

				// A single-line reply ends the read at once. "220-" opens a block that runs until
				// a "220 " line.
				if (continuingCode == -1)
				{
					//	A '-' directly after the code marks the start of a multi-line response.
					if (response.length() >= 4 && response.charAt(3) == '-') continuingCode = code;
					else break;
				}
				//	Multi-line response ends on a line with the starting code that is not followed by a '-' character.
				else if (code == continuingCode && !(response.length() >= 4 && response.charAt(3) == '-'))
				{
					continuingCode = -1;
					break;
				}
			}
		}
		catch (Exception e) { throw createIOException("Error: Error reading server response", e); }

		// When the stream ends, the last parsed code is returned, or -1 if no line was complete.
		last_reply_code = code;
		return last_reply_code;
	}

	/**
	* Used to write data out to the server.
	*/
	private void issueRawCommand(String cmd)
	{
		server_output.print(cmd);
	}

	/**
	 * Used to send commands to the server, as well as keeping track of various
	 * states of the object.
	 *
	 * @return int Whether the command completed successfully or not.  Will return
	 *			one of the following values: <code>FTP_SUCCESS</code>, <code>FTP_TRYAGAIN</code>,
	 *			or <code>FTP_ERROR</code>.
	 */
	private int issueCommand(String cmd) throws IOException
	{
		int reply;

		last_command = cmd;

		// A 1xx reply from the previous command left a final reply unread, and it must be consumed
		// first or it would be taken as this command's answer.
		if (reply_pending && readReply() == FTP_ERROR) throw new IOException("Error: Error reading pending reply");
		reply_pending = false;
		do
		{
			// The command is resent every time the reply is classed as try-again.
			issueRawCommand(cmd + "\r\n");
			reply = readReply();
		}
		while (reply == FTP_TRYAGAIN);

		return reply;
	}

	/**
	 * Used to send commands to the server that you just want to check if it is
	 * successful or not. If unsuccessful, an exception is thrown.
	 */
	private void issueCommandCheck(String cmd) throws IOException
	{
		if (issueCommand(cmd) != FTP_SUCCESS) throw new IOException("Error: Command '" + cmd + "' failed");
	}

	/**
	 * Reads the server's reply to the command issued by the
	 * <code>issueCommand</code> method.
	 *
	 * @return  int			returns a value which can be used to describe the server's reply.
	 *							FTP_SUCCESS		means the process was successfully completed.
	 *							FTP_ERROR		means something went wrong and could not be
	 *											corrected.
	 */
	private int readReply() throws IOException
	{
		//	Read in data from the server concerning what had happened the last time we tried a command.

		last_reply_code = readServerResponse();
 
		//	Check for errors.

		switch (getLastReplyCode() / 100)
		{
		// 1xx is a preliminary reply; the final reply is read before the next command is sent.
		case 1: reply_pending = true;
				break;
		case 2:
		case 3: break;

		//	Permanent failures: 530 and 550 get special handling, the rest are errors.
		case 5: if (getLastReplyCode() == 530)
				{
					// A 530 before any login throws; after a username was given it is reported as
					// a plain error.
					if (username == null) throw new IOException("Error: Not logged in");
					return FTP_ERROR;
				}
				else if (getLastReplyCode() == 550)
				{
					// 550 always throws, and says "wrong password" only when the last command was
					// PASS.
					if (!getLastCommand().startsWith("PASS")) throw new IOException("Error: File not found (" + getLastCommand() + ")");
					throw new IOException("Error: Wrong password");
				}

		// 4xx replies, other 5xx replies and unparsed codes (-1) all end up here as errors.
		default: return FTP_ERROR;
		}

		return FTP_SUCCESS;
	}

	/**
	 * Sets up a data connection (a socket) between the server and the client, using either
	 * a passive or a direct connection, and issues the specified command.
	 *
	 * @param   cmd     The command that uses the data connection, for instance "RETR file" or
	 *                  "STOR file".
	 * @return  Socket  The socket that the data will travel on. Should be closed when done.
	 */
	private Socket openDataConnection(String cmd) throws IOException
	{
		if (use_passive_connection) return openPassiveDataConnection(cmd);
		else return openDirectDataConnection(cmd);
	}

	/**
	 * Sets up a normal, non-passive data connection (a socket) between the server and the client.
	 * Sets up an incoming port for data, and then issues the PORT command. The local port is
	 * chosen by the system.
	 *
	 * @param	cmd		The command that uses the data connection, for instance "RETR file" or
	 *						"STOR file".
	 *
	 * @return	The socket that the data will travel on. Should be closed when done.
	 */
	private Socket openDirectDataConnection(String cmd) throws IOException
	{
		ServerSocket port_socket = null;
		String portCmd = "PORT ";
		InetAddress myAddress = null;
		byte[] addr = null;

		try
		{
			myAddress = InetAddress.getByAddress(getServerSocket().getLocalAddress().getAddress());
		}
		catch (UnknownHostException uhe)
		{
			throw createIOException("Error: Unknown host (localhost)", uhe);
		}
		addr = myAddress.getAddress();

		try
		{
			// Port 0 lets the system choose a free port, and a backlog of 1 allows only the one
			// connection from the server.
			port_socket = new ServerSocket(0, 1);
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Failed to open local socket for data connection", ioe);
		}

		//	Setting up port command.
		for (int i = 0; i < addr.length; i++)
			portCmd += (0x000000FF & addr[i]) + ",";

		// The port is sent as two bytes: 50000 becomes "195,80" (195*256+80).
		portCmd += ((port_socket.getLocalPort() >>> 8) & 0x000000FF) + "," + (port_socket.getLocalPort() & 0x000000FF);

		if (issueCommand(portCmd) == FTP_ERROR)
		{
			port_socket.close();
			throw new IOException("Error: PORT command failed");
		}

		// The transfer command is sent before accept because the server connects back only after
		// receiving it.
		if (issueCommand(cmd) == FTP_ERROR)
		{
			port_socket.close();
			throw new IOException("Error: '" + cmd + "' command failed");
		}

		try
		{
			// This blocks until the server connects; no timeout is set on it.
			data_socket = port_socket.accept();
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: accept() failed on local data connection", ioe);
		}

		try
		{
			port_socket.close();
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Failed to close local data connection", ioe);
		}

		return data_socket;
	}

	/**
	 * Sets up a passive data connection (a socket) between the server and the client.
	 *
	 * @param	cmd				The command that uses the data connection, for instance "RETR file" or 
	 *							"STOR file".
	 *
	 * @return	The socket that the data will travel on. Should be closed when done.
	 */
	private Socket openPassiveDataConnection(String cmd) throws IOException
	{
		Socket remote_socket = null;
		String pasv_cmd = "PASV";

		if (issueCommand(pasv_cmd) == FTP_ERROR) throw new IOException ("Error: PASV command failed");

		String remote_host = getLastResponseString().substring(getLastResponseString().indexOf("(") + 1, getLastResponseString().indexOf(")"));
		StringTokenizer strtok = new StringTokenizer(remote_host, ",");

		//	Parse the IP (the parts are comma separated).
		String ipstr = strtok.nextToken() + "." + strtok.nextToken() + "." + strtok.nextToken() + "." + strtok.nextToken();

		//	Parse the Port number.
		int port = 0;
		try
		{
			port = Integer.parseInt(strtok.nextToken()) << 8 | Integer.parseInt(strtok.nextToken());
		}
		catch (NumberFormatException nfe)
		{
			throw createIOException("Error: Couldn't parse remote address:port in :'" + remote_host + "'", nfe);
		}

		//	Setup the socket.
		try
		{
			remote_socket = new Socket(ipstr, port);
		}
		catch (IOException ioe)
		{
			throw createIOException("Error: Failed to socket for remote data connection", ioe);
		}

		// The data socket is opened before the command is sent, as passive mode requires.
		if (issueCommand(cmd) == FTP_ERROR)
		{
			remote_socket.close();
			throw new IOException ("Error: '" + cmd + "' command failed");
		}

		return remote_socket;
	}

	/**
	* Get the command last sent to the server
	*/
	private String getLastCommand() { return last_command; }
	
	/**
	* Get the socket used for communicating with the server.
	*/
	private Socket getServerSocket() { return server_sock; }
	
	/**
	* Used to get the 3 digit reply code from the server's most recent response.
	*/
	private int getLastReplyCode() { return last_reply_code; }

	/**
	* Used to get the string part of the server's most recent response.
	* Call this method after you issue a command to get the response string
	* of the command. This can be used to extract additional information.
	*/
	private String getLastResponseString() { return last_response_string; }
	
	/**
	 * Creates an IOException with the specified message and cause.
	 */
	private IOException createIOException(String message, Throwable cause)
	{
		return (IOException)(new IOException(message)).initCause(cause);
	}
}
