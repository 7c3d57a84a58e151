/*
 * Runs one scheduled download job from the command line. main loads system properties and then
 * calls run(), which reads the job's row from tm_loaders_downloads. run() then fetches each listed
 * file either over FTP or by local file copy into a destination directory built from local_dir and
 * institution.
 */
package belvidor.realtime.sdk.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public class DownloadApp {

	private String job_name;

	/**
	 * For these job types in a multi-tenant environment, the destination gains a participant-id
	 * subdirectory.
	 */
	private static final Set<String> MULTI_TENANT_AWARE_LOAD_TYPES = new HashSet<String>(Arrays.asList(
			new String[] { "HOTCARDS_FULL", "HOTCARDS_PARTIAL" }));

	/**
	 * Holds one table row. participant_id is read with getInt, so a SQL NULL becomes 0.
	 */
	private static class JobDetails {
		String job_type;
		String institution;
		String download_type;
		String remote_dir;
		String local_dir;
		String remote_host;
		String username;
		String password;
		String files;
		int participant_id;
	}
	
	public DownloadApp(String job_name) {
		this.job_name = job_name;
	}
	
	private void run() throws SQLException, IOException {
		JobDetails job = getJobDetails();
		// No row matches the job name, so the job cannot run.
		if (job == null) {
			throw new RuntimeException("Cannot get job details for ["+job_name+"]");
		}		

		if (job.download_type.equalsIgnoreCase("FTP")) {
			doFtp(job);
		} else if (job.download_type.equalsIgnoreCase("COPY")) {
			doCopy(job);
		} else {
			throw new RuntimeException("Unrecognized download type: ["+job.download_type+"]");
		}
	} 
	
	
	private void doFtp(JobDetails job) throws IOException {
		FtpClient ftp = new FtpClient(job.remote_host);
		ftp.login(job.username, job.password);
		ftp.cd(job.remote_dir);
		// The files column is a whitespace-separated list. Leading whitespace yields an empty
		// first name.
		String [] files= job.files.split("\\s+");
		for (int i=0 ; i < files.length ; i++) {
			// Files are copied as text line by line, and each line is ended with the platform's
			// line separator rather than the remote one.
			BufferedReader reader = ftp.getAscii(files[i]);
			File file = new File(getDestinationDir(job), files[i]);
			File directory = file.getParentFile();
			// The parent directory is created on demand. The error is thrown only if it is missing
			// and mkdirs fails.
			if (!directory.exists() && !directory.mkdirs()) {
				throw new IOException("The destination directory could not be created. Please ensure that the current user has write access.");
			}
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				writer.write(line);
				writer.newLine();
			}
			writer.close();
			reader.close();
		}
		ftp.closeServer();
	}

	private String getDestinationDir(JobDetails job) {
		// Both branches join local_dir and institution. The participant id is added as a third
		// part only for the job types listed above, and only when running multi-tenant.
		if (SystemProperties.isMultiTenantEnvironment() && MULTI_TENANT_AWARE_LOAD_TYPES.contains(job.job_type)) {
			return Shell.joinPaths(job.local_dir, job.institution, Integer.toString(job.participant_id));
		} else {
			return Shell.joinPaths(job.local_dir, job.institution);
		}
	}

	private void doCopy(JobDetails job) throws IOException {
		String [] files= job.files.split("\\s+");
		for (int i=0 ; i < files.length ; i++) {
			// In COPY mode remote_dir names a directory readable from this machine.
			File source = new File(job.remote_dir, files[i]);
			File destination = new File(getDestinationDir(job), files[i]);
			System.out.println("Copying from " + source.getAbsolutePath() + " to " + destination.getAbsolutePath());
			Shell.copyFile(source, destination, null);
		}
	}
	
	
	/**
	 * Get all job details from db
	 */
	private JobDetails getJobDetails() throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		JobDetails result = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("SELECT job_type, institution, download_type, remote_dir, local_dir, remote_host, username, password, files, participant_id FROM tm_loaders_downloads WHERE job_name = ?");
			stmt.setString(1, job_name);
			rs = stmt.executeQuery();
			// Only the first matching row is used. With no row, result stays null.
			if (rs.next()) {
				result = new JobDetails();
				result.job_type = rs.getString(1);
				result.institution= rs.getString(2);
				result.download_type = rs.getString(3);
				result.remote_dir = rs.getString(4);
				// Only local_dir has property references such as belvidor.dir expanded.
				result.local_dir = expandString(rs.getString(5));
				result.remote_host = rs.getString(6);
				result.username = rs.getString(7);
				result.password = rs.getString(8);
				result.files = rs.getString(9);
				result.participant_id = rs.getInt(10);
			}			
			// Commit comes before cleanup, and the finally block releases the connection,
			// statement and result set even when the query throws.
			JdbcManager.commit(cn, stmt, rs);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return result;
	}
	
	/**
	 * Expand property references such as belvidor.dir in the input.
	 */
	private String expandString(String input) {
		// Empty input is returned unchanged. A null column value would throw NullPointerException
		// here.
		if (input.equals("")) {
			return input;
		}
		PropertyExpander expander = PropertyExpander.getInstance();
		// belvidor.dir is set on the shared expander before every expansion.
		expander.setProperty("belvidor.dir", Shell.getBelvidorDirectory());
		return expander.expandString(input);
	}
	
	public static void main(String [] args) {
		if (args.length != 1) {
			System.out.println("Usage:");
			System.out.println("   belvidor.realtime.sdk.util.DownloadApp <job_name>");
			System.out.println(" job_name: the name of the scheduled job");
			System.exit(1);
		}

		try {
			// A property-loading failure is printed and recorded, but the job still runs with
			// whatever properties are available.
			SystemProperties.loadFromDatabase("Transaction Manager", true);
		} catch (SQLException e) {
			e.printStackTrace();
			EventRecorder.recordEvent(e);
		}
		
		String job_name = args[0];
		DownloadApp app = new DownloadApp(job_name);
		try {
			app.run();
		} catch (Exception e) {
			// Checked exceptions are wrapped so main can propagate them without declaring them.
			throw new RuntimeException(e);
		}
	}
}
