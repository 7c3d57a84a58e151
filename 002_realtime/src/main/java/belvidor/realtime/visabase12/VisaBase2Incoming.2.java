package belvidor.realtime.visabase12;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileLineNumbersProcessed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileProcessingCompleted;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileReadError;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedFailed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedSuccess;
import belvidor.realtime.visabase12.eventrecorder.events.IncompleteTransaction;
import belvidor.realtime.visabase12.eventrecorder.events.NoFileTrailer;
import belvidor.realtime.visabase12.eventrecorder.events.UnexpectedFileTermination;
import belvidor.realtime.visabase12.eventrecorder.events.UnsupportedRecordType;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class VisaBase2Incoming
{

	private String interchange;
	private String visabase2_file_timer;
	private String visabase2_tran_timer;
	
	private String input_name = null;
	private LineNumberReader in_file = null;
	private AdjustmentComponent adj_component = null;
	private BaseII base2 = null;
	private String file_id_str = null;
	private int file_id = 0;
	private Iso8583Post msg;
	private String data_dir = null;

	private String systems_trace_audit = null;
	private String switch_key = null;

	String tcr0_str = null;
	String tcr1_str = null;
	String tcr3_str = null;
	String tcr4_str = null;
	String tcr5_str = null;
	String tcr7_str = null;
	String tcr9_str = null;

	boolean tcr0_read = false;
	boolean tcr1_read = false;
	boolean tcr3_read = false;
	boolean tcr4_read = false;
	boolean tcr5_read = false;
	boolean tcr7_read = false;
	boolean tcr9_read = false;

    int tc_int = 0;
	int line_number = 0;
	String no_of_fin_trans = _12_ZEROES;
	String no_of_trans = _9_ZEROES;
	boolean file_header = false;
	boolean file_logged_in_db = false;
	boolean wait_for_trailer = false;
	boolean finished_processing = false;
	boolean terminate_processing = false;
	boolean retrieved_persisted_data = false;
	boolean adjustment_component_set = false;
	boolean base2_set = false;
	boolean is_original_credit = false;

	int no_of_tran_advices = 0;
	int no_of_admin_advices = 0;
	int no_of_recon_advices = 0;
	int no_of_unsupported_txns = 0;

	StringBuffer unmatched_trans = new StringBuffer();

	private static final String _9_ZEROES = Pack.resize("", 9, '0', true);
	private static final String _12_ZEROES = Pack.resize("", 12, '0', true);

	// Transaction timer delay in milliseconds
	private static final Long TRAN_TIMEOUT_DELAY = new Long(30000L);

	public static Long INCOMING_FILE_TIMEOUT;

	// ---------------------------------------------------------------------------------------------
	private Action getNextTran() throws Exception
	{
		String tc_str = null;

		boolean tran_read = false;
		boolean record_0_read_failed = false;
		String line = null;

		try 
		{
			String tcr_number = null;
			int tc_int_prev = 0;
			boolean continue_processing = true;

			// Get next transaction
			while(continue_processing)
			{
				// Blank lines and lines starting with a space are skipped; readLine returns null
				// at end of file, so the equals call then throws and the outer catch treats it as
				// an unexpected file end.
				do
				{
					line = readTcrLineFromFile();
				} while(line.equals("") || line.substring(0, 1).equals(" "));

				is_original_credit = false;
				line_number++;
				if(line_number % 500 == 0)
				{
					recordEvent(
						new IncomingFileLineNumbersProcessed(
							new String[] {Integer.toString(line_number)}));
				}
				tc_int_prev = tc_int;
				tc_str = line.substring(0, 2);
				if(isNumeric(tc_str))
				{
					tc_int = Integer.parseInt(tc_str);
				}
				// Non-numeric transaction code
				else
				{
					tc_int = 0;
				}

				// Codes 90, 91 and 92 are file-level records (header, pre-trailer marker,
				// trailer); every other code is a transaction component record whose TCR number is
				// the fourth character.
				if(tc_int != 90 && tc_int != 91 && tc_int != 92)
				{
					wait_for_trailer = false;

					tcr_number = line.substring(3, 4);
					if(tcr_number.equals("0"))
					{
						if( ! tcr0_read)
						{
							tcr0_str = line;
							tcr0_read = true;
							continue;
						}
						// New tcr0 found while the previous transaction is still pending
						else
						{
							// Set before handleNextTran so that, if it throws a parse exception,
							// the catch block keeps this new TCR0 as the start of the next
							// transaction instead of dropping it.
							record_0_read_failed = true;

							// tc_int_prev is used because tc_int already holds the code of the new
							// TCR0, while the pending transaction belongs to the previous record.
							boolean tran_processing_compl = handleNextTran(tc_int_prev);

							// Now if necessary (after all other tcrs have been read)
							if(
								tcr9_read 
								&& (tc_int_prev == 1 || tc_int_prev == 2 || tc_int_prev == 3) 
								)
							{
								Tcr9ForReturn tcr9 = new Tcr9ForReturn();
								tcr9.fromMsg(tcr9_str);		
								tcr9ToMsg(tcr9);

								tcr9_read = false;							
							}

							// Make the new record the current transaction
							tcr0_str = line;
							tcr0_read = true;
							record_0_read_failed = false;
							
							if(tran_processing_compl)
							{
								// Lets reset
								tcr1_read = false;
								tcr3_read = false;
								tcr4_read = false;
								tcr5_read = false;
								tcr7_read = false;
								tcr9_read = false;

								retrieved_persisted_data = false;

								tran_read = true;
								continue_processing = false;
							}

							continue;
						}
					}
					else if(tcr_number.equals("1"))
					{
						// A repeated TCR number within one transaction is logged as incomplete,
						// and the later line overwrites the earlier one.
						if(tcr1_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						// A TCR1 that arrives before any TCR0 is dropped silently; TCR3, TCR4 and
						// TCR5 likewise need both TCR0 and TCR1.
						if(tcr0_read)
						{
							// Don't process it unless tcr0 has been read
							tcr1_str = line;
							tcr1_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("3"))
					{

						if(tcr3_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read && tcr1_read)
						{
							tcr3_str = line;
							tcr3_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("4"))
					{

						if(tcr4_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read && tcr1_read)
						{
							tcr4_str = line;
							tcr4_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("5"))
					{

						if(tcr5_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if(tcr0_read && tcr1_read)
						{
							tcr5_str = line;
							tcr5_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("7"))
					{

						if(tcr7_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read)
						{
							tcr7_str = line;
							tcr7_read = true;
						}
						continue;					
					}
					else if(tcr_number.equals("9"))
					{
						// TCR9 has no ordering check and no duplicate check; the last one read
						// wins.
						tcr9_str = line;
						tcr9_read = true;
						continue;
					}
					else
					{
						recordEvent(
							new UnsupportedRecordType(
								new String[] {tcr_number,Integer.toString(line_number)}));
					}
				}
				else if(tc_int == 90) // File header
				{
					finished_processing         = false;
					terminate_processing        = false;
					file_header                 = true;

					no_of_fin_trans             = _12_ZEROES;
					no_of_trans                 = _9_ZEROES;
					// Fixed-column header fields, for example columns 2 to 7 hold the
					// six-character processing BIN.
					String processing_bin       = line.substring( 2,  8);
					String process_date         = line.substring( 8, 13);
					String settle_date          = line.substring(19, 23);
					String subfile_id           = line.substring(76, 79);

					dbRecordInFile(processing_bin, process_date, settle_date, subfile_id);
					
					file_logged_in_db = true;
				}
				else
				{
					// A 91 or 92 record flushes any pending transaction first; the loop then
					// returns that transaction, and the marker or trailer line itself is not
					// handled until the next call reads a new line.
					if(tcr0_read)
					{
						// Current transaction complete
						// Set next up as current transaction
						boolean tran_processing_compl = handleNextTran(tc_int_prev);

						if(tran_processing_compl)
						{
							tcr0_read = false;
							tcr1_read = false;
							tcr3_read = false;
							tcr4_read = false;
							tcr5_read = false;
							tcr7_read = false;
							tcr9_read = false;

							retrieved_persisted_data = false;

							tran_read = true;
							continue_processing = false;

							// Next tran is current tran
							continue;
						}
					}
					if(tc_int == 91) // Wait for the file trailer
					{
						wait_for_trailer = true;
					}
					else if(tc_int == 92) // File trailer
					{
						// Trailer counts are kept as fixed-width strings (12 and 9 digits) for the
						// incoming-files update, matching the zero defaults.
						no_of_fin_trans  = line.substring(30, 42);
						no_of_trans      = line.substring(74, 83);

						file_header = false;
						wait_for_trailer = false;

						finished_processing = true;
						tran_read = false;
						continue_processing = false;
					}
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			tran_read = false;
			// Can return records if existent or parsable
			if(
				(e instanceof XStreamBase)
				|| (e instanceof XBitmapBase)
				|| (e instanceof XFieldUnableToPutSubfield)
				|| (e instanceof XFieldUnableToAddSubfield)
				|| (e instanceof XFieldUnableToConstruct)
				)
			{
				String transaction_records = null;

				// If tcr0_read is false, later += calls start from null and produce text beginning
				// with "null".
				if(tcr0_read)
				{
					transaction_records = tcr0_str;
				}
				if(tcr1_read)
				{
					transaction_records += tcr1_str;
				}
				if(tcr3_read)
				{
					transaction_records += tcr3_str;
				}
				if(tcr4_read)
				{
					transaction_records += tcr4_str;
				}
				if(tcr5_read)
				{
					transaction_records += tcr5_str;
				}
				if(tcr7_read)
				{
					transaction_records += tcr7_str;
				}

				dbRecordException(tc_str, transaction_records, null);

				if(record_0_read_failed)
				{
					tcr0_str = line;
					tcr0_read = true;
				}
				else
				{
					tcr0_read = false;
				}

				tcr1_read = false;
				tcr3_read = false;
				tcr4_read = false;
				tcr5_read = false;
				tcr7_read = false;
				tcr9_read = false;

				retrieved_persisted_data = false;

				tran_read = false;

				recordEvent(e);
				throw e;
			}
			else // Abort everything
			{
				// Any other exception, including end of file, stops the whole file.
				terminate_processing = true;

				// Reaching the end while a 91 marker was seen but no 92 trailer followed is
				// reported as a missing trailer.
				if(wait_for_trailer) // The file trailer was still expected
				{
					recordEvent(new NoFileTrailer());
				}
				else
				{
					wait_for_trailer = true;

					if(e instanceof XErrorReadingTCRFromIncomingFile)
					{
						recordEvent(((XErrorReadingTCRFromIncomingFile) e).getEventRecord());
					}
					else
					{
						recordEvent(
							new UnexpectedFileTermination(
								new String[] {Integer.toString(line_number)}));
					}
				}
			}
		} 
		finally 					// Finished processing either with a message read or not.
		{
			// The finally block always supplies the result: a transaction, end-of-file handling,
			// termination, or a recursive read of the next record.
			Action action = new Action(null, null, null, null);

			if(tran_read)
			{
				// Each transaction sent to the transaction manager restarts a 30 000 ms
				// transaction timer.
				action.putTimerAction(createTimer(visabase2_tran_timer, TRAN_TIMEOUT_DELAY));

				StructuredData structured_data = msg.getStructuredData();
				if(structured_data == null)
				{
					structured_data = new StructuredData();
				}	

				if(this.adjustment_component_set) 
				{
					AnsOutputStream xml_msg = new AnsOutputStream(255);
					XmlObjectFactory.toXml(xml_msg, this.adj_component);
					String adj_component_string = xml_msg.toString();
					structured_data.put("AdjustmentComponent", adj_component_string);
				}

				if(this.base2_set)
				{
					structured_data = constructBaseIIStructuredData(this.base2, structured_data);
					constructOriginalTranRef(this.base2);
				}

				// Structured data is written back only when something was added, so an existing
				// value is left untouched otherwise.
				if(this.adjustment_component_set || this.base2_set)
				{
					msg.putStructuredData(structured_data);
				}

				// Must always do
				adjustForOCT();

				// Finally process message after all exception handling
				action.putMsgToTranmgr(msg);

				this.systems_trace_audit = msg.getField(11);
				this.switch_key          = msg.getPrivField(2);
				// Keep track of unmatched trans
				if(
					544 == msg.getMsgType() // Online tran advice (0x220)
					&& msg.isPrivFieldSet(11) == false
					)
				{
					unmatched_trans.append(this.switch_key + ", ");
				}
			}
			else if(this.finished_processing)
			{
				// Close files after all messages have been processed
				closeFiles();

				action.putTimerAction(createTimer(visabase2_tran_timer, Action.Timer.STOP));
				action.putTimerAction(
					createTimer(visabase2_file_timer, INCOMING_FILE_TIMEOUT));

				createReconciliationAdvice();
				action.putMsgToTranmgr(msg);
			}
			else if(this.terminate_processing)
			{
				terminateFileProcessing();

				action.putTimerAction(createTimer(visabase2_tran_timer, Action.Timer.STOP));
				action.putTimerAction(
					createTimer(visabase2_file_timer, INCOMING_FILE_TIMEOUT));
			}
			else
			{
				// Get next transaction
				action = getNextTran();
			}

			return action;
		}
	}

	// ---------------------------------------------------------------------------------------------
	private Action.Timer createTimer(String name, Long timeout) 
	{
		return new Action.Timer(name, timeout, null);
	}

	// ---------------------------------------------------------------------------------------------
	private boolean openFiles() throws IOException
	{
		boolean success = false;

		// The input file name is fixed per interchange, so only one incoming file per interchange
		// can be waiting at a time.
		input_name = 
			data_dir 
			+ interchange
			+ "_incoming.dat";

		try
		{
			File file = new File(input_name);
			if(file.exists())
			{
				in_file = 
					new LineNumberReader(
						new InputStreamReader(new FileInputStream(file), "ISO8859_1"));

				// Counters are reset only when the file exists; a false return leaves in_file and
				// line_number as they were.
				line_number = 0;
				file_logged_in_db = false;

				success = true;
			}
		}
		catch(IOException e)
		{
			recordEvent(
				new IncomingFileReadError(
					new AContext[] {
						new InterchangeContext(interchange),
						new ExceptionContext(e)},
					new String[] { input_name } ));
		}

		return success; 
	}

	// ---------------------------------------------------------------------------------------------
	private void logIncompleteIncomingTransactionError(String tc_str, int line_number, String line)
	{
		recordEvent(
			new IncompleteTransaction(new String[] {Integer.toString(line_number)}));

		try
		{
			dbRecordException(tc_str, line, null);
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	// ---------------------------------------------------------------------------------------------
	private String readTcrLineFromFile() throws IOException
	{
		return in_file.readLine();
	}

	// ---------------------------------------------------------------------------------------------
	private void closeFiles() throws Exception
	{
		in_file.close();
	}

	// ---------------------------------------------------------------------------------------------
	private void completeFileProcessing() throws Exception
	{
		// Rename input file
		String file_name = 
			data_dir 
			+ interchange 
			+ "_incoming.dat";

		// File id is padded to three characters, for example id "7" gives
		// "<interchange>_inc_007.dat"; an existing file of that name is deleted first.
		String file_renamed = 
			data_dir 
			+ interchange
			+ "_inc_" 
			+ Pack.resize(file_id_str, 3, '0', false) 
			+ ".dat";

		File file = new File(file_name);

		boolean file_rename_success = false;

		if(file.exists())
		{
			File new_filename = new File(file_renamed);
			if(new_filename.exists())
			{
				new_filename.delete();
			}
			file_rename_success = file.renameTo(new_filename);
			
			// The file totals are written to the database only if the input file still exists,
			// whatever the rename result.
			dbUpdateincomingFiles(no_of_fin_trans, no_of_trans);
		}

		// Log details about unmatched operations
		String unmatched_trans_str = unmatched_trans.toString();
		// Removes the trailing ", " added after each switch key, for example "K1, K2, " becomes
		// "K1, K2".
		if(unmatched_trans_str.length() > 2)
		{
			unmatched_trans_str = unmatched_trans_str.substring(0, unmatched_trans_str.length() - 2);
		}
		else
		{
			unmatched_trans_str = "none";
		}
		recordEvent(
			new IncomingFileProcessingCompleted(
				new String[] {
					file_name, 
					Integer.toString(no_of_tran_advices),
					Integer.toString(no_of_admin_advices), 
					Integer.toString(no_of_recon_advices), 
					Integer.toString(no_of_unsupported_txns), 
					unmatched_trans_str}));

		if(file_rename_success)
		{
			recordEvent(
				new IncomingFileRenamedSuccess(
					new String[] {file_name, file_renamed}));
		}
		else
		{
			recordEvent(
				new IncomingFileRenamedFailed(
					new String[] {file_name, file_renamed}));
		}
	}

	// ---------------------------------------------------------------------------------------------
	private void terminateFileProcessing() throws Exception
	{
		closeFiles();

		// A failed file is moved to a name ending in ".dat.err" so it is not picked up again as
		// the incoming file; the rename result is not checked.
		File file = 
			new File(data_dir 
				+ interchange 
				+ "_incoming.dat");
		if(file.exists())
		{
			File new_filename = 
				new File(data_dir 
					+ interchange
					+ "_inc_" 
					+ Pack.resize(file_id_str, 3, '0', false) 
					+ ".dat.err");

			if(new_filename.exists())
			{
				new_filename.delete();
			}
			file.renameTo(new_filename);
		}
	}

	// ---------------------------------------------------------------------------------------------
	private void dbRecordException(String transaction_code, String transaction_records, String system_trace_audit_nr) 
									throws SQLException
	{
		String query_in_exception = "{call visabase12_in_exception (?,?,?,?)}";

		Connection cn = null;
		CallableStatement stmt = null;

		try 
		{
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareCall(query_in_exception);

			// Exceptions are tied to the file id recorded when the header was logged, so rows
			// written before a header carry the previous or initial id.
			stmt.setInt(1, this.file_id);
			stmt.setString(2, transaction_code);
			stmt.setString(3, transaction_records);
			stmt.setString(4, system_trace_audit_nr);

			stmt.executeUpdate();	

			JdbcManager.commit(cn, stmt);
		}
		finally 
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
}
