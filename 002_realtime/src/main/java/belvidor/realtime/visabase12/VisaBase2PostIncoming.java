/*
 * Turns a fixed-width incoming clearing file, read line by line through a LineNumberReader, into
 * Iso8583Post messages for the AMessageInjector framework. The expected call order is init,
 * openDataSource, validateDataSource, then repeated hasMoreRecords and getNextMsg, and finally
 * closeDataSource, which renames the file according to the outcome. processMsg buffers TCR lines
 * in the tcrN_str fields, each with a tcrN_read flag. When the next TCR0 or a trailer arrives,
 * handleNextTran builds msg from the buffered set and delegates the field work to
 * Base2ToPostFields. BaseII and AdjustmentComponent objects are then serialised into structured
 * data, and a 1312 reconciliation advice ends the run.
 */
package belvidor.realtime.visabase12;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.irp.sdk.LazyCache;
import belvidor.realtime.irp.util.CurrencyHelper;
import belvidor.realtime.irp.util.CurrencyInfo;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.postinject.AMessageInjector;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.extract.XExtractTranNotFound;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.PersistentTimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.eventrecorder.events.Base2FileFailedValidation;
import belvidor.realtime.visabase12.eventrecorder.events.Base2FileHeaderMissing;
import belvidor.realtime.visabase12.eventrecorder.events.Base2FileIdMissing;
import belvidor.realtime.visabase12.eventrecorder.events.Base2RecordFormatError;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileLineNumbersProcessed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileProcessingCompleted;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedFailed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedSuccess;
import belvidor.realtime.visabase12.eventrecorder.events.IncompleteTransaction;
import belvidor.realtime.visabase12.eventrecorder.events.NoFileTrailer;
import belvidor.realtime.visabase12.eventrecorder.events.UnexpectedFileTermination;
import belvidor.realtime.visabase12.eventrecorder.events.UnsupportedRecordType;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

/**
 * This <tt>VisaBase2PostIncoming</tt> class reads an incoming file from Visa,
 * in Visa Base II format, and generates Post proprietary ISO8583 messages.
 */
public class VisaBase2PostIncoming extends AMessageInjector
{
	/**
	 * Initializer for an injector that only needs to open a single
	 * data source.
	 *
	 * @see #initParams(String)
	 *
	 * @param parameters  a single String which may contain separated parameters
	 * which control injector context and optionally locations where
	 * data can be found.  Special characters which precede this data define the
	 * context of the parameters up to the next separator.  If no parameters
	 * are necessary for the INJECTOR, then an empty String should be passed
	 * in.
	 * @param interchange_name the name of the interchange for which to create
	 * this injector.
	 * @throws SQLException if there is a problem connecting to the
	 * TRANMGR database.
	 * @throws belvidor.realtime.postinject.XParamError if an error occured while trying to parse the
	 * parameters.
	 */
	public void init(final String parameters, final String interchange_name) throws SQLException, belvidor.realtime.postinject.XParamError
	{
		// The switch-match values passed to Base2ToPostFields are read from fields that only the
		// three-argument init fills in. When this overload is called on its own, the instance
		// fields are still null, and switch_match_shared holds whatever an earlier instance stored
		// in it.
		this.interchange_name = interchange_name;
		this.interchange_context = new InterchangeContext(interchange_name);
		this.base2_to_post_fields = new Base2ToPostFields(this.interchange_context, this.interchange_name, this.switch_match, this.switch_match_name, this.switch_match_shared, this.switch_match_shared_name, this.station_id);
		// These three settings are static fields, so the values read here are shared by every
		// instance, and the last init call wins.
		tranmgr_tran_type_for_octs = VisaBase12.getTranManagerTranTypeForOcts();
		fast_funds_octs_enabled = VisaBase12.isFastFundsOctsEnabled();
		fast_funds_tran_lookup_disabled = VisaBase12.isFastFundsTranLookupDisabled();
        // Loads the cp_bins rows into a static table on every init. Keys already present are
        // overwritten, and nothing is removed first.
        VisaBase2PostIncoming.initCpBinsHashtable();
        // Parameter parsing comes last, so an XParamError is thrown after the context, the field
        // builder and the BIN table have already been set up.
        initParams(parameters);
	}

	/**
	 * Initializer for an injector that requires privileged access to RTFS internals
	 * to execute.<P>
	 *
	 * Stores the shared objects and then calls
	 * {@link #init(String, String)}.
	 *
	 * @see #initParams(String)
	 *
	 * @param parameters a single String which may contain separated parameters
	 * which control injector context and optionally locations where
	 * data can be found.  Special characters which precede this data define the
	 * context of the parameters up to the next separator.  If no parameters
	 * are necessary for the INJECTOR, then an empty String should be passed
	 * in.
	 * @param interchange_name the name of the interchange for which to create
	 * this injector.
	 * @param object_parms the switch key tables, the station id and the
	 * incremental authorization cache shared with the interchange
	 *
	 * @throws SQLException if there is a problem connecting to the
	 * TRANMGR database.
	 * @throws belvidor.realtime.postinject.XParamError if no shared objects
	 * were supplied or the parameters could not be parsed.
	 */
	public void init(final String parameters, final String interchange_name, final Object[] object_parms) throws SQLException, belvidor.realtime.postinject.XParamError
	{
		// object_parms is read by position: two PersistentTimedHashtable entries, the station id
		// String and a LazyCache. A shorter array or a different order makes the casts or the
		// indexing throw before init continues.
		if (object_parms != null)
		{
			this.switch_match = (PersistentTimedHashtable)object_parms[0];
			// switch_match_shared is a static field, so this assignment replaces the shared table
			// for all instances of the injector.
			this.switch_match_shared = (PersistentTimedHashtable)object_parms[1];
			this.station_id = (String)object_parms[2];
			switch_incremental_auths = (LazyCache)object_parms[3];
			// The suffix depends only on the length of the name. For example, a 15-character name
			// "ABCDEFGHIJKLMNO" becomes "ABCDEFGHIJKLMNO_s", and "ISSUER1" becomes
			// "ISSUER1_sk_v4_1".
			if (interchange_name.length() > 14)
			{
				this.switch_match_name = interchange_name +"_s";
			}
			else
			{
				this.switch_match_name = interchange_name +"_sk_v4_1";
			}
			this.switch_match_shared_name = "VisaSwitchKey_sk_v4_1";
			init(parameters, interchange_name);
		}
		else
		{
			// interchange_context is assigned only in the two-argument init, so on a fresh
			// instance this error is built with a null context.
			throw new belvidor.realtime.postinject.XParamError(this.interchange_context, "The VisaBase12 injector has been incorrectly configured. Please refer to the User Guide and ensure that the correct configuration is used.");
		}
	}


	/**
	 * Initializes the injector using the parameters passed
	 * in by the translation engine. The parameters specify
	 * configuration values used by the injector.
	 *
	 * @param parameters  a String containing all of the data
	 * held in the element of the Injector in the RTFSConfig file
	 * @throws belvidor.realtime.postinject.XParamError if an error occured while trying to parse the
	 * parameters.
	 */
	protected void initParams(final String parameters) throws belvidor.realtime.postinject.XParamError
	{
		// Element 0 of the split result is always taken as the input file path. Any later elements
		// are treated as optional switches.
		String[] params_array = Pack.splitParams(parameters);
		full_file_name = params_array[0];

		// Only parameters that start with "-c" and have more text after it are acted on; all
		// others are ignored. For "-c17001" the text "17001" goes to CompliancyChecker, and the
		// result is stored in the static compliance_level that all instances share.
		for (int i = 1; i < params_array.length; i++)
		{
			String curr_param = params_array[i];

			if (curr_param.startsWith("-c") && curr_param.length() > 2)
			{
				try
				{
					compliance_level = belvidor.realtime.visabase12.CompliancyChecker.getComplianceLevel(curr_param.substring(2));
				}
				catch (IllegalArgumentException e)
				{
					throw new belvidor.realtime.postinject.XParamError(this.interchange_context, "The compliancy checker value is not been added properly. The format should be \u2013c17001.");
				}
			}
		}
	}


	/**
	 * Opens the data source that is being used for input.
	 *
	 * @return true if the data source was sucessfully opened
	 */
	public boolean openDataSource()
	{
		try
		{
			// A missing file makes this method return false without recording an event. Only I/O
			// failures while opening are recorded.
			File file = new File(full_file_name);
			if (!file.exists())
			{
				return false;
			}

			// ISO8859_1 maps each byte to exactly one char. This keeps the fixed substring offsets
			// used throughout the class aligned with the byte columns of each record.
			in_file = new LineNumberReader(new InputStreamReader(new FileInputStream(file), "ISO8859_1"));

			// Resets the per-file counters and phase flags so one instance can open another file.
			// The tcr buffers, their read flags and tc_int are not part of this reset.
			nr_bytes_read = 0;
			no_of_tran_advices = 0;
			no_of_admin_advices = 0;
			no_of_recon_advices = 0;
			no_of_unsupported_txns = 0;
			line_number = 0;
			file_header = false;
			file_logged_in_db = false;
			wait_for_trailer = false;
			finished_processing = false;
			file_processing_complete = false;
			unmatched_trans = new StringBuffer();
			return true;
		}
		catch (IOException e)
		{
			recordEvent(e);
			return false;
		}
	}


	/**
	 * Validates the data source for correctness.
	 *
	 * @return true if the data in the data source is correct
	 */
	public boolean validateDataSource()
	{
		// is_file_validated decides later whether closeDataSource gives the file the file-id name
		// or the error name. It starts as true and is set to false only by the failure paths
		// below.
		is_file_validated = true;

		try
		{
			// This reads through the header and up to the first complete transaction. The message
			// is kept in prev_msg so that the first hasMoreRecords call hands it out instead of
			// reading again.
			msg = processMsg();
			prev_msg = msg;
		}
		catch (XBelvidor x)
		{
			recordEvent(x);
			is_file_validated = false;
			return is_file_validated;
		}
		catch (Exception e)
		{
			recordEvent(e);
			is_file_validated = false;
			return is_file_validated;
		}

		// file_header is set only when processMsg met a record with code 90. A file without one
		// still counts as valid, and handleNextTran registers it with zero-filled header values
		// instead.
		if (!file_header)
		{
			recordEvent(new Base2FileHeaderMissing(new String[]{full_file_name}));
			recordEvent(new Base2FileIdMissing(new String[]{full_file_name}));
			is_file_validated = true;   // a file without a header is still processed
			return is_file_validated;
		}

		try
		{
			// The duplicate check has to run before dbRecordInFile, so a file that was already
			// recorded is rejected before a new file row and file id are created for it.
			processFileHeader();
			dbRecordInFile(processing_bin, process_date, settle_date, subfile_id);
		}
		catch (XBase2DuplicateFile x)
		{
			recordEvent(x);
			is_file_validated = false;
			return is_file_validated;
		}
		catch (Exception e)
		{
			recordEvent(e);
			is_file_validated = false;
			return is_file_validated;
		}

		return is_file_validated;
	}


	/**
	 * Protected hook called by validateDataSource. Here it only runs the duplicate check in
	 * dbStoreHeaderInfo, and any XBase2DuplicateFile it throws makes validation fail.
	 */
	protected void processFileHeader()  throws XBase2DuplicateFile, Exception
	{
		dbStoreHeaderInfo();
	}


	/**
	 * Asks the visabase12_is_file_processed procedure whether the header values from the 90 record
	 * have been seen before, passing the subfile id, process date and processing BIN in that
	 * order. Any returned row counts as a duplicate. The commit is reached only when no row comes
	 * back, and cleanup runs in every case.
	 */
	protected void dbStoreHeaderInfo() throws XBase2DuplicateFile, SQLException
	{
		Connection cn = null;
		CallableStatement query_stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			query_stmt = cn.prepareCall("{call visabase12_is_file_processed (?,?,?)}");
			query_stmt.setString( 1, subfile_id);
			query_stmt.setString( 2, process_date);
			query_stmt.setString( 3, processing_bin);
			rs = query_stmt.executeQuery();

			if (rs.next())
			{
				throw new XBase2DuplicateFile(new String[]{full_file_name, subfile_id, process_date, processing_bin});
			}
			JdbcManager.commit(cn, query_stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, query_stmt, rs);
		}
	}


	/**
	 * Closes down the data source.
	 */
	public void closeDataSource()
	{
		// The reader is closed first, so the rename below does not act on a file that is still
		// open. A failure to close is recorded, and the rename still goes ahead.
		try
		{
			in_file.close();
		}
		catch (IOException e)
		{
			recordEvent(e);
		}

		if (is_file_validated)
		{
			File           file = new File(full_file_name);
			// The search for "." starts after the last path separator, so dots in directory names
			// are ignored, and the first dot in the file name is used. With file_id 42:
			// "/in/dir.v1/INCTF01.dat" becomes "/in/dir.v1/INCTF01_42.dat", "/in/INCTF01" becomes
			// "/in/INCTF01_42", and "a.b.c" becomes "a_42.b.c".
			int            file_extension_pos = full_file_name.indexOf(Constant.FILE_EXTENSION_CHAR, full_file_name.lastIndexOf(File.separatorChar) + 1);
			if (file_extension_pos < 0)
			{
				// no extension, so append the file id to the end of the name
				file_extension_pos = full_file_name.length();
			}
			String         new_file_name = full_file_name.substring(0, file_extension_pos)
										+ Constant.UNDERSCORE_CHAR + file_id
										+ full_file_name.substring(file_extension_pos);
			// File.renameTo reports failure by returning false rather than throwing. That result
			// decides which rename event is recorded after the completion event.
			boolean        file_rename_success = file.renameTo(new File(new_file_name));

			// unmatched_trans holds the switch keys that processMsg appended, each followed by ",
			// ", for 544 advices that carry no original key.
			String unmatched_trans_str = unmatched_trans.toString();
			recordEvent
			(
				new IncomingFileProcessingCompleted
				(
					new String[]{full_file_name,
								  Integer.toString(no_of_tran_advices),
								  Integer.toString(no_of_admin_advices),
								  Integer.toString(no_of_recon_advices),
								  Integer.toString(no_of_unsupported_txns),
								  unmatched_trans_str}
				)
			);

			if (file_rename_success)
			{
				recordEvent(new IncomingFileRenamedSuccess(new String[]{full_file_name, new_file_name}));
			}
			else
			{
				recordEvent(new IncomingFileRenamedFailed(new String[]{full_file_name, new_file_name}));
			}
		}
		else  // file failed validation
		{
			// A file that failed validation keeps its full name and gets a suffix. For example,
			// "/in/INCTF01.dat" becomes "/in/INCTF01.dat.err_" followed by the yyMMddHHmmss stamp
			// from DateTime(0). The rename result is not checked, and the event is recorded either
			// way.
			DateTime date_time = new DateTime(0);
			File file = new File(full_file_name);
			String new_file_name = full_file_name + Constant.FILE_EXTENSION_CHAR + Constant.ERR_STRING+ Constant.UNDERSCORE_CHAR + date_time.get(DateFormat.yyMMddHHmmss);
			file.renameTo(new File(new_file_name));
			recordEvent(new Base2FileFailedValidation(new String[]{full_file_name, new_file_name}));
		}
	}


	/**
	 * Returns the next message from the incoming file
	 *
	 * @return msg the message last read from the file
	 */
	public Iso8583Post getNextMsg()
	{
		// Returns the message that the last hasMoreRecords call left in msg and does not advance
		// the file itself. Call hasMoreRecords first each time.
		return msg;
	}

	/**
	 * Returns true if another record can be read from the data
	 * source.
	 *
	 * @return true if the data source has another record in it.
	 */
	public boolean hasMoreRecords()
	{
		try
		{
			// The first call after validation only hands back the message read during
			// validateDataSource and clears prev_msg, so the next call reads on.
			if (null != prev_msg)
			{
				msg = prev_msg;
				prev_msg = null;
				return true;
			}
			else if (!finished_processing && msg.getMsgType() != 1312)
			{
				msg = processMsg();
				if (finished_processing)
				{
					createReconciliationAdvice();
				}
			}
			// the reconciliation advice has been delivered
			else if (finished_processing && (msg.getMsgType() == 1312))
			{
				// The reconciliation advice is counted only once it has been handed out. Clearing
				// msg makes this call return false and ends the loop.
				no_of_recon_advices ++;
				msg = null;
			}
		}
		catch (Exception e)
		{
			return false;
		}

		if (null == msg)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


	/**
	 * line_number counts every readLine call, including blank or skipped lines and the final null
	 * at end of input. Progress events and error reports therefore quote physical line counts.
	 */
	public String readTcrLineFromFile() throws IOException
	{
		String line_read = in_file.readLine();
		line_number++;
		return line_read;
	}


	/**
	 * Reads lines until one transaction is complete or the file trailer is reached, and returns
	 * the message in msg. A format error inside one transaction skips that transaction and reading
	 * continues. Any other failure is recorded and rethrown, which ends reading.
	 */
	public Iso8583Post processMsg() throws Exception
	{

		String tc_str = null;
		boolean tran_read = false;
		String line = null;

		try
		{
			String tcr_number = null;

			int  tc_int_prev = 0;
			boolean continue_processing = true;

			while (continue_processing)
			{
				// Blank lines and lines that start with a space are skipped. At end of input
				// readLine gives null, the first test is false, and line.substring then throws;
				// the catch below reports this as an unexpected end or a missing trailer.
				do
				{
					line = readTcrLineFromFile();
				}
				while ((null != line && line.equals("")) || line.substring(0, 1).equals(" "));

				//reset isOriginalCredit
				is_original_credit = false;

				// Progress is reported when the count reaches a multiple of 500, for example at
				// 500 and 1000. If that count falls on a skipped blank line, no event is recorded
				// for it.
				if ((line_number % 500) == 0)
				{
					recordEvent(new IncomingFileLineNumbersProcessed(new String[]{Integer.toString(line_number)}));
				}

				// tc_int is a field, so it still holds the code of the previous line, even across
				// calls. When a new TCR0 arrives, tc_int_prev is therefore the code of the
				// transaction that is buffered and about to be built.
				tc_int_prev = tc_int;
				tc_str = line.substring(0, 2);

				// Two non-digit leading characters give tc_int 0, which is not in valid_tc_types,
				// so such a line goes through the TCR branch with code 0. For example, "05..."
				// gives 5 and "XY..." gives 0.
				if (isNumeric(tc_str))
				{
					tc_int = Integer.parseInt(tc_str);
				}
				else
				{
					tc_int = 0;
				}

				if (tc_int == 90 || tc_int == 91 || tc_int == 92)
				{
					if (tc_int == 90)
					{
						// start processing file
						finished_processing = false;
						file_header = true;
						no_of_fin_trans = _12_ZEROES;
						no_of_trans = _9_ZEROES;

						// set the header Info
						processing_bin = line.substring(2,8);
						process_date   = line.substring(8,13);
						settle_date    = line.substring(19,23);
						subfile_id     = line.substring(76,79);

						// Setting this flag stops handleNextTran from registering the file with
						// zero values. The real registration is done by validateDataSource from
						// these header fields.
						file_logged_in_db = true;
					}
					else
					{
						// got the batch or file trailer, so finish processing
						// previous tran (if any)
						if (tcr0_read)
						{
							// handle the current
							// transaction and return it
							boolean tran_processing_compl = handleNextTran(tc_int_prev);
							if (tran_processing_compl)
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
								continue;
							}
						}

						if (tc_int == 91)
						{
							// wait for the trailer tcrs before finish processing
							wait_for_trailer = true;
						}
						else if (tc_int == 92)
						{
							// File-trailer totals are read from columns 30 to 41 and 74 to 82.
							no_of_fin_trans = line.substring(30,42);
							no_of_trans = line.substring(74,83);
							wait_for_trailer = false;
							finished_processing = true;
							tran_read = false;
							continue_processing = false;
						}
					}
				}
				else  // valid tcr type
				{
					// Any record that is not a header or trailer resets wait_for_trailer. The TCR
					// number is the single char at index 3.
					wait_for_trailer = false;
					tcr_number = line.substring(3,4);
					if (tcr_number.equals("0"))
					{
						// The first TCR0 is only buffered. A second TCR0 means every line of the
						// previous transaction has been read, so that transaction is built before
						// the new line is stored.
						if (!tcr0_read)
						{
							tcr0_str = line;
							tcr0_read = true;
						}
						else   // handle another tran
						{
							// handle the current
							// transaction and return it
							boolean tran_processing_compl = handleNextTran(tc_int_prev);

							// if a TCR9 has been read, apply it to the message
							if (tcr9_read && (tc_int_prev == 1 || tc_int_prev == 2 || tc_int_prev == 3))
							{
									// This check uses processMsg's own tc_int_prev, which
									// handleNextTran cannot change, so a TCR9 that handleNextTran
									// swapped in for codes 1 to 3 is applied here too. tcr0_str
									// must still hold the old transaction's TCR0 at this point.
									Tcr9ForReturn tcr9 = new Tcr9ForReturn();
									tcr9.fromMsg(tcr9_str);
									tcr9ToMsg(tcr9);
									tcr9_read = false;
							}

							// store this tcr0 record to read next time
							tcr0_str = line;
							tcr0_read = true;
							if (tran_processing_compl)
							{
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
						}
					}
					else if (tcr_number.equals("1"))
					{
						// A repeated TCR1 is reported as an incomplete transaction. It then
						// replaces the earlier TCR1 if a TCR0 is pending. A TCR1 with no TCR0
						// before it is dropped.
						if (tcr1_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if (tcr0_read)
						{
							tcr1_str = line;
							tcr1_read = true;
						}
					}
					else if (tcr_number.equals("3"))
					{
						if (tcr3_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						// TCR3, TCR4 and TCR5 are kept only after both a TCR0 and a TCR1. TCR7
						// needs only a TCR0, and TCR9 is always kept.
						if (tcr0_read && tcr1_read)
						{
							tcr3_str = line;
							tcr3_read = true;
						}
					}
					else if (tcr_number.equals("4"))
					{
						if (tcr4_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if (tcr0_read && tcr1_read)
						{
							tcr4_str = line;
							tcr4_read = true;
						}
					}
					else if (tcr_number.equals("5"))
					{
						if (tcr5_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if (tcr0_read && tcr1_read)
						{
							tcr5_str = line;
							tcr5_read = true;
						}
					}
					else if (tcr_number.equals("7"))
					{
						if (tcr7_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if (tcr0_read)
						{
							tcr7_str = line;
							tcr7_read = true;
						}
					}
					else if (tcr_number.equals("9"))
					{
						tcr9_str = line;
						tcr9_read = true;
					}
					else
					{
						// TCR numbers without a branch, such as 2, 6 or 8, are reported with the
						// line count and ignored.
						recordEvent(new UnsupportedRecordType(new String[]{tcr_number, Integer.toString(line_number)}));
						// safely continue on without processing transaction
					}
				}
			}
		}
		catch (Exception e)
		{
		    // The stack trace goes to standard error before the exception is classified.
		    e.printStackTrace();
			tran_read = false;

			if  (e instanceof XStreamBase
			  || e instanceof XBitmapBase
			  || e instanceof XFieldUnableToPutSubfield
			  || e instanceof XFieldUnableToAddSubfield
			  || e instanceof XFieldUnableToConstruct)
			{
				// tcr0_read stays true, so the next TCR0 line triggers a build of tcr0_str. That
				// is either the current line, when it is a TCR0, or the TCR0 that was already
				// buffered. The exception is not rethrown: tran_read is false, so the code below
				// calls processMsg again to go on with the file.
				tcr0_read = true;

				// keep the current line as the next TCR0 if it is one
				if (line.substring(3,4).equals("0"))
				{
					tcr0_str = line;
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
				recordEvent(new Base2RecordFormatError(new String[]{Integer.toString(line_number)}));
			}
			else
			{
				// A second failure, or one after a 91 batch trailer (which sets wait_for_trailer),
				// is reported as a missing trailer. Otherwise the flag is set, and the specific
				// TCR read error or an unexpected termination is recorded.
				if (wait_for_trailer)
				{
					recordEvent(new NoFileTrailer());
				}
				else
				{
					wait_for_trailer = true;

					if (e instanceof XErrorReadingTCRFromIncomingFile)
					{
						recordEvent(((XErrorReadingTCRFromIncomingFile)e).getEventRecord());
					}
					else
					{
						recordEvent(new UnexpectedFileTermination(new String[]{Integer.toString(line_number)}));
					}
				}
				throw e;
			}
		}

		if (tran_read)
		{
			StructuredData structured_data;

			// Existing structured data in private field 22 is extended rather than replaced, so
			// entries put there by the Base2ToPostFields builders are kept.
			if (msg.isPrivFieldSet(22))
			{
				structured_data = msg.getStructuredData();
			}
			else
			{
				structured_data = new StructuredData();
			}

			if (adjustment_component_set)
			{
				// The AdjustmentComponent is serialised as XML under the key
				// "AdjustmentComponent".
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, adj_component);
				String adj_component_string = xml_msg.toString();
				structured_data.put("AdjustmentComponent", adj_component_string);
			}

			if (base2_set)
			{
				// Adds the clear and masked BaseII XML, then the multiple-clearing entry.
				// constructOriginalTranRef writes private field 40 directly instead of using
				// structured_data.
				structured_data = constructBaseIIStructuredData(base2, structured_data);
				structured_data = constructMultipleClearingInformation(base2, structured_data);
				constructOriginalTranRef(base2);
			 }

			// Structured data is written back only when something was added to it.
			if (adjustment_component_set || base2_set)
			{
				msg.putStructuredData(structured_data);
			}
			systems_trace_audit = msg.getField(11);
			switch_key          = msg.getPrivField(2);

			// advices without an original switch key are listed as unmatched
			if (544 == msg.getMsgType() && !msg.isPrivFieldSet(11))
			{
				unmatched_trans.append(switch_key);
				unmatched_trans.append(", ");
			}
		}
		else if (!finished_processing)
		{
			// The loop leaves with tran_read false and finished_processing false only through the
			// format-error path above. This call therefore resumes reading after a skipped
			// transaction, and each consecutive format error adds one level of recursion.
			msg = processMsg();
		}
		// adjustForOCT runs before every return, including the inner call of the recursive path.
		// It checks the message type on each run.
		adjustForOCT();
		return msg;
	}


	/**
	 * Builds the closing advice from the current time. Field 12 is zero-filled, and private field
	 * 2 is the interchange name followed by a time stamp.
	 */
	public void createReconciliationAdvice() throws Exception
	{
		msg = new Iso8583Post();
		msg.putMsgType(1312);
		DateTime date = new DateTime(0);
		msg.putField(7, date.get(DateFormat.MMddHHmmss));
		msg.putField(11, date.get("hhmmss"));
		msg.putField(12, _6_ZEROES);
		msg.putField(13, date.get(DateFormat.MMdd));

		// isNumeric returns true for null, so the null test is what keeps a missing code out of
		// field 50. currency_code holds the value from the last transaction that set it.
		if (isNumeric(currency_code) && currency_code != null)
		{
			msg.putField(50, currency_code);
		}
		msg.putPrivField(2, interchange_name + date.get("MMDDhhmmss"));
	}


	/**
	 * Only closes the reader. Unlike closeDataSource, it records no completion events and renames
	 * nothing.
	 */
	public void closeFiles() throws Exception
	{
		in_file.close();
	}


	/**
	 * Only the line count is passed into the IncompleteTransaction event.
	 */
	public void logIncompleteIncomingTransactionError(String tc_str, int line_number, String line)
	{
		recordEvent(new IncompleteTransaction(new String[]{Integer.toString(line_number)}));
	}


	/**
	 * Builds msg from the buffered tcr strings for transaction code tc_int_prev. It returns true
	 * when msg is ready to hand out. It returns false with msg null when the code is not supported
	 * or the TCR0 gives no PAN; the caller then keeps reading.
	 */
	public boolean handleNextTran(int tc_int_prev) throws Exception
	{
		// A new message and new per-transaction objects are made for each call, so a message
		// already handed out through getNextMsg is not reused.
		msg = new Iso8583Post();
		retention_data = new RetentionData();
		adj_component = new AdjustmentComponent();
		base2 = new BaseII();

		adjustment_component_set = false;
		base2_set = false;
		token_data = new TokenData();


        // The TCR parsers are created through overridable factory methods. The TCR4 variants below
        // are created directly.
        Tcr0 		tcr0 		= newTcr0();
        Tcr0ForTc48 tcr0_tc48 	= newTcr0ForTc48();
        Tcr0ForTc50 tcr0_tc50 	= newTcr0ForTc50();
        Tcr0ForFees tcr0_fees 	= newTcr0ForFees();
        Tcr0ForTc52 tcr0_tc52   = newTcr0ForTc52();
		Tcr1 		tcr1 		= newTcr1();
		Tcr3 		tcr3 		= newTcr3();
		Tcr4 		tcr4 		= newTcr4();
		Tcr4SupplementalFinData 	tcr4FinData		= new Tcr4SupplementalFinData();
		Tcr4SupplementalFinPromotionData 	tcr4FinPromoData	= new Tcr4SupplementalFinPromotionData();
		Tcr4DisputeDetail 	tcr4dispute 	= new Tcr4DisputeDetail();
		Tcr5 		tcr5 		= newTcr5();
		Tcr7 		tcr7 		= newTcr7();


		// For a file with no header, the first transaction registers the file once with the
		// zero-filled constants, so file_id is set before any message is built.
		if (!file_header  && !file_logged_in_db)
		{
			dbRecordInFile(_6_ZEROES, _5_ZEROES, _4_ZEROES, _3_ZEROES);
			file_logged_in_db = true;
		}

		if (tcr9_read)
		{
			if (tc_int_prev == 1  ||
				tc_int_prev == 2  ||
				tc_int_prev == 3    )
			{
				// For codes 1 to 3, the transaction code comes from columns 16 and 17 of the TCR9
				// and also replaces the first two chars of tcr0_str. For example, "01..." with
				// "05" in the TCR9 becomes "05..." and is handled as code 5. Non-digits there make
				// parseInt throw, which stops reading.
				String tc_replace = tcr9_str.substring(16,18);
				int tc_int_prev_temp = Integer.parseInt(tc_replace);
				tcr0_str = tc_replace + tcr0_str.substring(2);
				tc_int_prev = tc_int_prev_temp;
			}
		}
		// Codes 10 and 20 (fees), 48, 50 and 52 are built from their own TCR0 layouts and return
		// at once. Only the optional TCR7 for 48 and TCR4 for 52 are used; other buffered TCRs are
		// ignored, and processMsg clears them afterwards.
		if (tc_int_prev == 10|| tc_int_prev == 20)
		{
			tcr0_fees.fromMsg(tcr0_str);
			tcr0ForFeesToMsg(tcr0_fees);
			return true;
		}
		else if (tc_int_prev == 48)
		{
			tcr0_tc48.fromMsg(tcr0_str);
			tcr0ForTc48ToMsg(tcr0_tc48, false);

			if (tcr7_read)
			{
				tcr7.fromMsg(tcr7_str);
				tcr7ToMsg(tcr7, tcr0_tc48.getField(Tcr0ForTc48.Field.AUTH_RESP_CODE));
			}

			return true;
		}
		else if (tc_int_prev == 50)
		{
			tcr0_tc50.fromMsg(tcr0_str);
			tcr0ForTc50ToMsg(tcr0_tc50);
			return true;
		}
		else if (tc_int_prev == 52)
		{
			tcr0_tc52.fromMsg(tcr0_str);
			tcr0ForTc52ToMsg(tcr0_tc52);
			if (tcr4_read)	 // tcr4  - Auth Network ID
			{
				tcr4.fromMsg(tcr4_str);
				tcr4ForTc52ToMsg(tcr4);
			}
			return true;
		}

		// skip transaction codes that are not supported
		if (!isSupportedTran(tc_int_prev))
        {
			// Skipped transactions are only counted, and msg is null so nothing is handed out for
			// them.
			no_of_unsupported_txns++;
			tcr0_read = false;
			tcr1_read = false;
			tcr3_read = false;
			tcr4_read = false;
			tcr5_read = false;
			tcr7_read = false;
			tcr9_read = false;
			retrieved_persisted_data = false;
			msg = null;
			return false;
		}

		// The chargeback flag is passed on to tcr1ToMsg. Codes 15 to 17 are built as chargebacks,
		// 35 to 37 as chargeback reversals, and a pending TCR9 as a fixed 1568 admin advice;
		// everything else goes through tcr0ToMsg.
		boolean is_chargeback = isChargeback(tc_int_prev) || isChargebackReversal(tc_int_prev);

		tcr0.fromMsg(tcr0_str);

		if (isChargeback(tc_int_prev))
		{
			tcr0ToMsgChargeback(tcr0,false);
		}
		else if(isChargebackReversal(tc_int_prev))
		{
			tcr0ToMsgChargeback(tcr0,true);
		}
		else if (tcr9_read)
		{
			tcr0ForTc01Msg(tcr0,false);
		}
		else
		{
			tcr0ToMsg(tcr0, false);
		}
		// without a PAN the transaction is dropped
		if (msg.getField(2) == null)
		{
			// Counters already raised while building, such as the 544 count in tcr0ToMsg or the
			// admin count, are not taken back when the transaction is dropped here.
			tcr0_read = false;
			tcr1_read = false;
			tcr3_read = false;
			tcr4_read = false;
			tcr5_read = false;
			tcr7_read = false;
			tcr9_read = false;
			retrieved_persisted_data = false;
			msg = null;
			return false;
		}

		if (tcr1_read)
		{
			tcr1.fromMsg(tcr1_str);
			tcr1ToMsg(tcr1, is_chargeback);
		}
		// The TCR3 is used only when the TCR0 code qualifier is "1" or "2". tcr3ToMsg then sets
		// the transaction type to "10" for "1" and to the configured OCT type for "2".
		if	(tcr3_read && ("2".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER)) || "1".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER))))
		{
			tcr3.fromMsg(tcr3_str);
			tcr3ToMsg(tcr3, tcr0);
		}
		if (tcr4_read)
		{
			// The business format code is at columns 14 and 15 of the TCR4. With usage code "9"
			// and any code other than SD or SP, only the dispute detail is applied, because
			// tcr4_sd_set then skips the generic TCR4. For example, usage "1" with format "DF"
			// gives the generic TCR4, and SP with codes 7, 17, 27 or 37 applies nothing.
			boolean tcr4_sd_set = false;
			if ("9".equals(tcr0.getField(Tcr0.Field.USAGE_CODE))
					&& !"SD".equals(tcr4_str.substring(14,16))
					&& !"SP".equals(tcr4_str.substring(14,16)))
			{
				tcr4dispute.fromMsg(tcr4_str);
				tcr4DisputeDetailToMsg(tcr4dispute);
				tcr4_sd_set = true;
			}


			if (_BUSINESS_FORMAT_CODE_SD.equals(tcr4_str.substring(14,16))) // tcr4  - Supplemental FIN Data
			{
				tcr4FinData.fromMsg(tcr4_str);
				tcr4FinDataToMsg(tcr4FinData);
				tcr4_sd_set = true;
			}
			else if (_BUSINESS_FORMAT_CODE_SP.equals(tcr4_str.substring(14,16))) // tcr4  - Supplemental Financial Promotion Data
			{
				if(tc_int_prev != 7 && tc_int_prev != 17 && tc_int_prev != 27 && tc_int_prev != 37)
				{
					tcr4FinPromoData.fromMsg(tcr4_str);
					tcr4FinPromoDataToMsg(tcr4FinPromoData);
					tcr4_sd_set = true;
				}
			}
			else if (!tcr4_sd_set)
			{
				tcr4.fromMsg(tcr4_str);
				tcr4ToMsg(tcr4);
			}
		}
		// TCR5 is parsed before TCR7 so that its authorisation response code can go into the TCR7
		// chip data. Without a TCR5, null is passed instead.
		if (tcr5_read) // tcr5  - "Other data or Token Data"
		{
			tcr5.fromMsg(tcr5_str);
			tcr5ToMsg(tcr5);
		}
		if (tcr7_read)
		{
			tcr7.fromMsg(tcr7_str);
			if (tcr5_read)
			{
				tcr7ToMsg(tcr7, tcr5.getField(Tcr5.Field.AUTH_RESP_CODE));
			}
			else
			{
				tcr7ToMsg(tcr7, null);
			}
		}
		// These conversions run after all TCRs have been applied, so they override the message
		// type and transaction type those steps set. Codes 5 to 7 with usage "2" or "9" take
		// precedence over the fast-funds check.
		if (is0620Representment(tc_int_prev, tcr0.getField(Tcr0.Field.USAGE_CODE)))
		{
			tcr0ToMsg0620(tcr0);
		} else if ( isFastFundsOcr(tcr0))
		{
			tcr0ToMsg0620FastFunds(tcr0);
		}

		if ( tc_int_prev == 5 ||
			 tc_int_prev == 6 ||
			 tc_int_prev == 7 ||
			 tc_int_prev == 25 ||
			 tc_int_prev == 26 ||
			 tc_int_prev == 27   )
		{
			return true;
		}
		else if (isChargeback(tc_int_prev) || isChargebackReversal(tc_int_prev))
		{
			return true;
		}

		tcr0_read = false;
		tcr1_read = false;
		tcr3_read = false;
		tcr4_read = false;
		tcr5_read = false;
		tcr7_read = false;
		tcr9_read = false;
		retrieved_persisted_data = false;
		adjustment_component_set = false;

		return false;
	}

	public Tcr0 newTcr0() {return new Tcr0();}
	public Tcr1 newTcr1() {return new Tcr1();}
	public Tcr3 newTcr3() {return new Tcr3();}
	public Tcr4 newTcr4() {return new Tcr4();}
	public Tcr5 newTcr5() {return new Tcr5();}
	public Tcr7 newTcr7() {return new Tcr7();}
	public Tcr0ForFees newTcr0ForFees() {return new Tcr0ForFees();}
	public Tcr0ForTc48 newTcr0ForTc48() {return new Tcr0ForTc48();}
	public Tcr0ForTc50 newTcr0ForTc50() {return new Tcr0ForTc50();}
	public Tcr0ForTc52 newTcr0ForTc52() {return new Tcr0ForTc52();}
	public Tcr1ForTc52 newTcr1ForTc52() {return new Tcr1ForTc52();}
	public Tcr9ForReturn newTcr9ForReturn(){return new Tcr9ForReturn();}

	/**
	 * Only codes 5, 6 and 7 count, and only with usage "2" or "9". For example, (6, "2") gives
	 * true, (25, "2") gives false, and a null usage gives false because equals is called on the
	 * literal.
	 */
	public static boolean is0620Representment(int tc, String usage)
	{
		return ((tc == 5 || tc == 6 || tc == 7)
				&& ("2".equals(usage) || "9".equals(usage)));
	}

	public boolean isChargeback(int tc)
	{
		return ((tc == 15) || (tc == 16) || (tc == 17));
	}

	public boolean isChargebackReversal(int tc)
	{
		return ((tc == 35) || (tc == 36) || (tc == 37));
	}

	/**
	 * Lookup is by decimal string without leading zeros, so code 5 matches the key "5", not "05".
	 */
	public boolean isSupportedTran(int tc)
	{
		if (valid_tc_types.containsKey(Integer.toString(tc)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Determines whether a Tcr0 record should be treated as a Fast Funds
	 * original credit transaction.
	 *
	 * @param tcr0 the Tcr0 being processed.
	 * @return true if the requested payment service together with the
	 *         following reserved field reads "IP".
	 */
	private static boolean isFastFundsOcr(Tcr0 tcr0) {
		// Both fields must be set, and together they must read exactly "IP". For example, "I" and
		// "P" give true, while "I" and " " give false.
		if (tcr0.isFieldSet(Tcr0.Field.REQ_PAYMENT_SERVICE) && tcr0.isFieldSet(Tcr0.Field.RESERVED)) {
			String s = tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE) + tcr0.getField(Tcr0.Field.RESERVED);
			return "IP".equals(s);
		}

		return false;
	}

	/**
	 * Converts the message that handleNextTran built into an admin advice, using the TCR9's
	 * transaction type, processing code and switch key. processMsg calls it before replacing
	 * tcr0_str, so the adjustment component is built from this transaction's TCR0. Exceptions are
	 * not wrapped here; all of them reach processMsg unchanged.
	 */
	public void tcr9ToMsg(Tcr9ForReturn tcr9) throws Exception
	{
		try
		{
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructExtendedTranTypeFromTcr9(msg);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructProcessingCodeFromTcr9(msg, tcr9);
			msg = base2_to_post_fields.constructSwitchKeyFromTcr9(msg, tcr9);
			adj_component = base2_to_post_fields.constructAdjustCompStructureFromTcr9(adj_component, tcr9, tcr0_str);
			adjustment_component_set = true;
		}

		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	public void tcr0ToMsg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			// The message type has to be set first, because the 544 counter below reads it, and
			// later builders such as constructEchoData run on the typed message.
			msg = base2_to_post_fields.constructMessageTypeFromTcr0(msg, reversal);

			if (msg.getMsgType() == 544)
			{
				no_of_tran_advices ++;
			}
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructProcessingCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPanFromTcr0(msg, tcr0);
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr0(retention_data, tcr0);
			msg = base2_to_post_fields.constructAcquiringInstIDFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructSettlementDateFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructDateLocalFromTcr0(msg, tcr0);

			// currency_code is a field, so this destination currency also becomes field 50 of the
			// closing reconciliation advice unless a later transaction sets another.
			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			msg = base2_to_post_fields.constructSettlementAmountFromTcr0(msg, tcr0, currency_code);

			msg = base2_to_post_fields.constructCurrencyCodeSettleFromTcr0(msg, tcr0, currency_code);
			msg = base2_to_post_fields.constructAmountTransactionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructCurrencyCodeTransactionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructMerchantTypeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPosGeographicDataFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructDateConverionFromTcr0(msg, tcr0);

			String persisted_data_string = base2_to_post_fields.constructPersistentDataFromTcr0(tcr0);
			PersistentIncomingFileData persisted_data = null;
			String terminal_type = null;
			// When the TCR0 gives persisted data, retrieved_persisted_data is set. tcr1ToMsg then
			// skips its own persisted-data lookup for this transaction.
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData();
				persisted_data.fromMsg(persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
				retrieved_persisted_data = true;
			}

			msg = base2_to_post_fields.constructPOSDataCodeFromTcr0(msg, tcr0, terminal_type);
			msg = base2_to_post_fields.constructPanEntryModeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructTransmissionDateFromTcr0(msg);
			msg = base2_to_post_fields.constructConversionRateSettleFromTcr0(msg);
			msg = base2_to_post_fields.constructSystemTraceAuditNumberFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructTimeLocal(msg);
			msg = base2_to_post_fields.constructDateSettleFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructDateConversionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPOSConditionCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructRetrievalRefNrFromTcr0(msg, tcr0);

			if (retrieved_persisted_data)
			{
				msg = base2_to_post_fields.constructServiceRestrictionCodeFromTcr0(msg, tcr0, persisted_data);
			}
			msg = base2_to_post_fields.constructCardAcceptorNameLocationFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);
			msg = base2_to_post_fields.constructMessageReasonCodeFromTcr0(msg, reversal);
			msg = base2_to_post_fields.constructSwitchKeyFromTcr0(msg, tcr0, persisted_data, line_number);
			msg = base2_to_post_fields.constructStructuredDataFromTcr0(msg, tcr0);

			//if it is an incremental, retrieve the original switch key for the final auth and put into the sponsor switch key
			String original_switch_key = msg.getPrivField(11);
			// If the original key in private field 11 is in the incremental-authorisation cache,
			// it is replaced with the last matching incremental, and structured data for it is
			// built.
			if (original_switch_key != null && switch_incremental_auths.containsKey(original_switch_key))
			{
				original_switch_key = InterchangeHelper.getLastMatchingIncremental(original_switch_key,
					new Iso8583Base1(), switch_incremental_auths, false);
				msg.putPrivField(11, original_switch_key);

				//construct the structure data for incrementals to the tran mgr
				msg.putStructuredData(InterchangeHelper.constructStructuredDataIncrementalToTranmgr(msg));
			}
			msg.putPrivField(14, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));

			// Setting these flags makes processMsg serialise base2 and adj_component into
			// structured data once the transaction is complete.
			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr0(base2, tcr0);
			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructAdjCompStructureFromTcr0(adj_component, tcr0);
		}
		catch (XStreamBase xsb)
		{
			// Rethrowing these types unchanged keeps them matching processMsg's format-error test,
			// which skips only the bad transaction. Anything else is wrapped with the current line
			// count.
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			// line_number here is the count at the line that triggered the build, which is the
			// next TCR0 or a trailer, not the line of the failed TCR0 itself.
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Used when a TCR9 is pending. It builds a 1568 admin advice with the fixed private field 33
	 * value and processing code 93/00/00, and counts it as an admin advice. Unlike tcr0ToMsg, it
	 * does no TCR0 structured data and no incremental lookup, and echo data is built last.
	 */
	public void tcr0ForTc01Msg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			no_of_admin_advices++;
			msg.putMsgType(1568);
			msg.putPrivField(33, "4109");

			String tran_type = null;
			tran_type = "93";

			ProcessingCode processing_code = new ProcessingCode(tran_type,
																"00",
																"00");
			msg.putProcessingCode(processing_code);
			msg = base2_to_post_fields.constructPanFromTcr0(msg, tcr0);
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr0(retention_data, tcr0);
			msg = base2_to_post_fields.constructAcquiringInstIDFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructSettlementDateFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructDateLocalFromTcr0(msg, tcr0);

			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			msg = base2_to_post_fields.constructSettlementAmountFromTcr0(msg, tcr0, currency_code);

			msg = base2_to_post_fields.constructCurrencyCodeSettleFromTcr0(msg, tcr0, currency_code);
			msg = base2_to_post_fields.constructAmountTransactionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructCurrencyCodeTransactionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructMerchantTypeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPosGeographicDataFromTcr0(msg, tcr0);
			msg.putPrivField(14, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
			msg = base2_to_post_fields.constructDateConverionFromTcr0(msg, tcr0);

			String persisted_data_string = base2_to_post_fields.constructPersistentDataFromTcr0(tcr0);
			PersistentIncomingFileData persisted_data = null;
			String terminal_type = null;
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData();
				persisted_data.fromMsg(persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
				retrieved_persisted_data = true;
			}

			msg = base2_to_post_fields.constructPOSDataCodeFromTcr0(msg, tcr0, terminal_type);
			msg = base2_to_post_fields.constructPanEntryModeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructTransmissionDateFromTcr0(msg);
			msg = base2_to_post_fields.constructConversionRateSettleFromTcr0(msg);
			msg = base2_to_post_fields.constructSystemTraceAuditNumberFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructTimeLocal(msg);
			msg = base2_to_post_fields.constructDateSettleFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructDateConversionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPOSConditionCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructRetrievalRefNrFromTcr0(msg, tcr0);

			if (retrieved_persisted_data)
			{
				msg = base2_to_post_fields.constructServiceRestrictionCodeFromTcr0(msg, tcr0, persisted_data);
			}
			msg = base2_to_post_fields.constructCardAcceptorNameLocationFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);
			msg = base2_to_post_fields.constructMessageReasonCodeFromTcr0(msg, reversal);
			msg = base2_to_post_fields.constructSwitchKeyFromTcr0(msg, tcr0, persisted_data, line_number);
			msg = base2_to_post_fields.constructEchoData(msg);  // leave till last.

			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr0(base2, tcr0);
			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructAdjCompStructureFromTcr0(adj_component, tcr0);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}


	/**
	 * Turns the already built message into a 1568 advice and clears fields set earlier, including
	 * the original key in private field 11. Private field 40 is cleared only when
	 * InterchangeHelper.isRtfw5_3orGreater() is true. The 544 count raised in tcr0ToMsg is not
	 * reduced.
	 */
	public void tcr0ToMsg0620(Tcr0 tcr0) throws Exception
	{
		try
		{
			msg.putMsgType(1568);

			if (InterchangeHelper.isRtfw5_3orGreater())
			{
				msg.clearPrivField(40);
			}
			msg.clearField(16);
			msg.clearField(20);
			msg.clearField(38);
			msg.clearField(40);
			msg.clearField(67);
			msg.clearPrivField(8);
			msg.clearPrivField(11);
			msg.clearPrivField(26);
			msg.putPrivField(33, "4103");

			String reason_code =  tcr0.getField(Tcr0.Field.REASON_CODE);
			// The reason code is resized to four chars with '0' fill, so field 56 always has that
			// length.
			msg.putField(56, Pack.resize(reason_code, 4, '0',false));
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("93");
			// Echo data is rebuilt after the type change. The edited processing code is stored
			// again afterwards.
			msg = base2_to_post_fields.constructEchoData(msg);
			msg.putProcessingCode(processing_code);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	/**
	 * A lighter form of the 1568 conversion that keeps fields 38 and 40 and private field 11 but
	 * clears the rest. The transaction type is set to "91".
	 */
	public void tcr0ToMsg0620FastFunds(Tcr0 tcr0) throws Exception {
		try
		{
			msg.clearField(16);
			msg.clearField(20);
			msg.clearField(67);
			msg.clearPrivField(8);
			msg.clearPrivField(26);
			
			msg.putMsgType(1568);
			
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("91");
			msg = base2_to_post_fields.constructEchoData(msg);
			
			msg.putProcessingCode(processing_code);
		}
		
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}
	
	/**
	 * Chargebacks take the source currency into currency_code, while tcr0ToMsg takes the
	 * destination currency. Whichever transaction ran last decides field 50 of the reconciliation
	 * advice.
	 */
	public void tcr0ToMsgChargeback(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			no_of_admin_advices++;
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructProcessingCode(msg);

			msg = base2_to_post_fields.constructChargeBackExtendedPaymentCode(msg, reversal);
			msg = base2_to_post_fields.constructChargeBackPanFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackTransAmtFromTcr0(msg, tcr0);
			currency_code = base2_to_post_fields.constructSourceCurrencyFromTcr0(tcr0);
			msg = base2_to_post_fields.constructChargeBackCurrencyCodeTranFromTcr0(msg, currency_code);

			msg = base2_to_post_fields.constructChargeBackTransmissionDateTime(msg);
			msg = base2_to_post_fields.constructChargeBackSystemTraceAuditNrFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructSettlementAmountFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructTimeLocal(msg);
			msg = base2_to_post_fields.constructChargeBackDateLocalFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructChargeBackMerchantCategoryIdFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackPOSConditionCodeFromTcr0(msg, reversal);
			msg = base2_to_post_fields.constructChargeBackAcquiringInstIdCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackRetrievalRefNrFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackServiceRestrictionCodeFromTcr0(msg, tcr0);

			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);

			msg = base2_to_post_fields.constructChargeBackCardAcceptorNameLocationFromTcr0(msg, tcr0);
			String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			msg = base2_to_post_fields.constructCurrencyCodeSettleFromTcr0(msg, tcr0, settle_amount_currency_code);

			msg = base2_to_post_fields.constructChargeBackMessageReasonCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructChargeBackPOSDataCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackPOSEntryModeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackPOSGeographicDataFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructChargeBackSponsorBankFromTcr0(msg, tcr0);

			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructChargeBackAdjustCompStructureFromTcr0(adj_component, tcr0);
			// The switch key is built after every other field has been set.
			msg = base2_to_post_fields.constructChargeBackSwitchKeyFromTcr0(msg, tcr0, line_number);  // leave till the end
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Fee records are counted as admin advices. The switch key is built after the other message
	 * fields, and BaseII, adjustment and retention data are built from the same TCR0 afterwards.
	 */
	public void tcr0ForFeesToMsg(Tcr0ForFees tcr0) throws Exception
	{
		try
		{
			no_of_admin_advices++;
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructProcessingCode(msg);
			msg = base2_to_post_fields.constructFeesAmountTransactionFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructFeesExtendedTranTypeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructFeesTransmissionDateFromTcr0(msg);
			msg = base2_to_post_fields.constructFeesSystemTraceAuditNrFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructFeesPANFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructTimeLocal(msg);
			msg = base2_to_post_fields.constructSettlementAmountFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructFeesDateLocalFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPOSEntryMode(msg);
			msg = base2_to_post_fields.constructPOSConditionCode(msg);
			msg = base2_to_post_fields.constructFeesForwardInstIdFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructFeesRetrievalRefNrFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);
			msg = base2_to_post_fields.constructCardAcceptorNameLoc(msg);
			msg = base2_to_post_fields.constructFeesCurrencyCodeTranFromTcr0(msg, tcr0);
			String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			msg = base2_to_post_fields.constructCurrencyCodeSettleFromTcr0(msg, tcr0, settle_amount_currency_code);
			msg = base2_to_post_fields.constructFeesMessageReasonCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructFeesRecievingInstIdCodeFromTcr0(msg, tcr0);
			msg = base2_to_post_fields.constructPOSDataCode(msg);

			msg = base2_to_post_fields.constructFeesSwitchKeyFromTcr0(msg, tcr0, line_number);  // leave till last

			base2_set = true;
			base2 = base2_to_post_fields.constructFeesBaseIIfieldsFromTcr0(base2, tcr0);
			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructFeesAdjustCompStructureFromTcr0(adj_component, tcr0);
			retention_data = base2_to_post_fields.constructFeesRetentionDataFromTcr0(retention_data, tcr0);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	public void tcr0ForTc48ToMsg(Tcr0ForTc48 tcr0tc48, boolean reversal) throws Exception
	{
		try
		{
		  	// only format '2' is supported
			String format_code = tcr0tc48.getField(Tcr0ForTc48.Field.FORMAT_CODE);
			// For any format code other than "2", the method returns with the message left as
			// handleNextTran created it and nothing counted. handleNextTran still returns true for
			// it. A null format code throws here and is wrapped below.
			if (!format_code.equals("2"))
			{
				return;
			}
			// One DateTime is used for the PAN, transmission date, trace number, local time and
			// date and the switch key, so they all agree.
			DateTime transmission_date = new DateTime(0);

			no_of_admin_advices++;
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructPANFromTcr0Tc48(msg, tcr0tc48, transmission_date);
			msg = base2_to_post_fields.constructProcessingCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructAmountTransactionFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructTransmissionDateTimeFromTcr0Tc48(msg, tcr0tc48, transmission_date);
			msg = base2_to_post_fields.constructSystemTraceAuditNrFromTcr0Tc48(msg, tcr0tc48, transmission_date);
			msg = base2_to_post_fields.constructTimeLocalFromTcr0Tc48(msg, tcr0tc48, transmission_date);
			msg = base2_to_post_fields.constructDateLocalFromTcr0Tc48(msg, tcr0tc48, transmission_date);
			msg = base2_to_post_fields.constructMerchantCategoryCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructPOSEntryModeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructCardSequenceNrFromTcr0Tc48(msg);
			msg = base2_to_post_fields.constructPOSConditionCodeFromTcr0Tc48(msg);
			msg = base2_to_post_fields.constructAcquiringInstIdCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructRetrievalRefNrFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructCardAcceptorTermIdFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructCardAcceptorIdCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructCardAcceptorNameLocFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructCurrencyCodeTranFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructMessageReasonCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructPOSDataCodeFromTcr0Tc48(msg, tcr0tc48);
			msg = base2_to_post_fields.constructSwitchKeyFromTcr0Tc48(msg, tcr0tc48, transmission_date, line_number);
			msg = base2_to_post_fields.constructPOSGeographicDataFromTcr0Tc48(msg, tcr0tc48);

			msg = base2_to_post_fields.constructStructuredDataFromTcr0Tc48(msg, tcr0tc48);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Builds an admin advice with no PAN from the TCR0 layout for code 50. All date and time
	 * fields and the switch key share one DateTime.
	 */
	public void tcr0ForTc50ToMsg(Tcr0ForTc50 tcr0) throws Exception
	{
		try
		{
			no_of_admin_advices++;
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructProcessingCode(msg);
			msg = base2_to_post_fields.constructExtendedTranTypeFromTcr0Tc50(msg);

			DateTime date_time = new DateTime(0);
			msg = base2_to_post_fields.constructTransmissionDateTime(msg, date_time );
			msg = base2_to_post_fields.constructTimeLocal(msg, date_time);
			msg = base2_to_post_fields.constructDateLocal(msg, date_time);
			msg = base2_to_post_fields.constructSystemTraceAuditNrFromTcr0Tc50(msg, date_time);
			msg = base2_to_post_fields.constructPOSEntryMode(msg);
			msg = base2_to_post_fields.constructPOSConditionCode(msg);
			msg = base2_to_post_fields.constructForwardingInstIdCodeFromTcr0Tc50(msg, tcr0);
			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);
			msg = base2_to_post_fields.constructCardAcceptorNameLoc(msg);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructRecievingInstIdCodeFromTcr0Tc50(msg, tcr0);
			msg = base2_to_post_fields.constructPOSDataCode(msg);
			msg = base2_to_post_fields.constructSwitchKeyFromTcr0Tc50(msg, tcr0, date_time);  // leave till last

			adjustment_component_set = true;
			adj_component =  base2_to_post_fields.constructAdjustCompStructureFromTcr0Tc50(adj_component, tcr0);

			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr0Tc50(base2, tcr0);
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr0Tc50(retention_data, tcr0);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Builds an admin advice for code 52 and stores its currency in currency_code for the
	 * reconciliation advice. The optional TCR4 is applied afterwards by handleNextTran.
	 */
	public void tcr0ForTc52ToMsg(Tcr0ForTc52 tcr0) throws Exception
	{
		try
		{
			no_of_admin_advices++;
			msg = base2_to_post_fields.constructAdminAdvMessageType(msg);
			msg = base2_to_post_fields.constructProcessingCode(msg);
			msg = base2_to_post_fields.constructExtendedTranTypeFromTcr0Tc52(msg);
			msg = base2_to_post_fields.constructPANFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructAmountTransactionFromTcr0Tc52(msg, tcr0);

			currency_code = base2_to_post_fields.constructCurrencyFromTcr0Tc52(tcr0);
			msg = base2_to_post_fields.constructCurrencyCodeTransactionFromTcr0Tc52(msg, tcr0);

			DateTime date_time = new DateTime(0);
			msg = base2_to_post_fields.constructTransmissionDateTime(msg, date_time );
			msg = base2_to_post_fields.constructTimeLocal(msg, date_time);
			msg = base2_to_post_fields.constructDateLocalFromTcr0Tc52(msg, date_time, tcr0);
			msg = base2_to_post_fields.constructCurrencyCodeTransactionFromTcr0Tc52(msg, tcr0);

			msg = base2_to_post_fields.constructMerchantTypeFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructPOSEntryMode(msg);
			msg = base2_to_post_fields.constructPOSConditionCode(msg);
			msg = base2_to_post_fields.constructAcquiringInstIdCodeFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructRetrievalRefNrFromTcr0Tc52(msg, tcr0);

			msg = base2_to_post_fields.constructCardAcceptorTermId(msg);
			msg = base2_to_post_fields.constructCardAcceptorIdCode(msg);
			msg = base2_to_post_fields.constructCardAceptorNameLocFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructMessageReasonCodeFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructEchoData(msg);
			msg = base2_to_post_fields.constructPOSDataCode(msg);
			msg = base2_to_post_fields.constructPOSGeographicDataFromTcr0Tc52(msg, tcr0);
			msg = base2_to_post_fields.constructSponsorBankFromTcr0Tc52(msg, tcr0);

			msg = base2_to_post_fields.constructSwitchKeyFromTcr0Tc52(msg, tcr0, line_number);  // leave till last

			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructAdjustCompStructureFromTcr0Tc52(adj_component, tcr0);
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr0Tc52(retention_data, tcr0);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	public void tcr1ToMsg(Tcr1 tcr1, boolean is_chargeback) throws XBelvidor
	{
		PersistentIncomingFileData persisted_data;

		try
		{

			msg = base2_to_post_fields.constructCardAcceptorIdCodeFromTcr1(msg, tcr1);
			msg = base2_to_post_fields.constructCardAcceptorTermIdFromTcr1(msg, tcr1);
			msg = base2_to_post_fields.constructStructuredDataPaymentFacilitatorDataFromTcr1(msg, tcr1);
			msg = base2_to_post_fields.constructStructuredDataDateConvFromTcr1(msg, tcr1);
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr1(retention_data, tcr1);

			// TCR1 persisted data is looked up only when tcr0ToMsg found none. Otherwise
			// persisted_data stays null when passed to constructPOSDataCodeFromTcr1.
			persisted_data = null;
			if (!retrieved_persisted_data)
				{
					persisted_data = base2_to_post_fields.constructPersistentDataFromTcr1(msg, tcr1);

					if (persisted_data != null)
				{
					msg = base2_to_post_fields.constructServiceRestrictionCodeFromTcr1(msg, tcr1, persisted_data);
						msg = base2_to_post_fields.constructOriginalKeyFromTcr1(msg, tcr1, persisted_data);
				}
			}

			msg = base2_to_post_fields.constructStructuredDataFromTcr1(msg, tcr1);
			msg = base2_to_post_fields.constructPOSDataCodeFromTcr1(msg, tcr1, persisted_data);
			msg = base2_to_post_fields.constructProcessingCodeFromTcr1(msg, tcr1);
			msg = base2_to_post_fields.constructExtendedPaymentCodeFromTcr1(msg, tcr1);

			String cash_back = tcr1.getField(Tcr1.Field.CASH_BACK);
			// Cash back adds the additional-amounts field. It also turns transaction type "00"
			// into "09" on the ProcessingCode object taken from msg.
			if (cash_back != null)
			{
				msg = base2_to_post_fields.constructAdditionalAmountsFromTcr1(msg, tcr1, cash_back);
				ProcessingCode proc_code = msg.getProcessingCode();
				if (proc_code != null && "00".equals(proc_code.getTranType()))
				{
					proc_code.putTranType ("09"); // purchase with cash back
				}
			}

			adjustment_component_set = true;
			adj_component = base2_to_post_fields.constructAdjCompStructureFromTcr1(adj_component, tcr1, is_chargeback);

			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr1(base2, tcr1, is_chargeback);

			// token_data is the per-transaction object that TCR4 supplemental data and TCR5 also
			// add to.
			base2_to_post_fields.constructTokenDataFromTcr1(msg, tcr1, token_data);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 1);
			read_error.initCause(e);
			throw read_error;
		}
	}


	/**
	 * Sets transaction type "10" for code qualifier "1". For any other qualifier (handleNextTran
	 * calls this only for "2"), it sets the configured OCT type and flags is_original_credit,
	 * which adjustForOCT reads at the end of processMsg. No exception type is passed through; all
	 * of them are wrapped.
	 */
	private void tcr3ToMsg(Tcr3 tcr3, Tcr0 tcr0) throws XBelvidor
	{
		try
		{
			ProcessingCode pc = msg.getProcessingCode();

			if (pc!= null)
			{
				if ("1".equals (tcr0.getField(Tcr0.Field.CODE_QUALIFIER)))
				{
					pc.putTranType("10");
				}
				else
				{
					pc.putTranType(tranmgr_tran_type_for_octs);
					is_original_credit = true;
				}
				msg.putProcessingCode(pc);
			}
			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr3(base2, tcr3);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Adds only to retention and BaseII data, without touching the message fields. Any failure is
	 * wrapped with the current line count.
	 */
	public void tcr4ToMsg(Tcr4 tcr4) throws XBelvidor
	{
		try
		{
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr4(retention_data, tcr4);
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr4(base2, tcr4);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	/**
	 * Puts dispute details into the adjustment component and a message reason code into msg.
	 */
	public void tcr4DisputeDetailToMsg(Tcr4DisputeDetail  tcr4dispute) throws XBelvidor
	{
		try
		{
			adj_component = base2_to_post_fields.constructAdjustmentComponentFieldsFromTcr4(adj_component, tcr4dispute);
			msg = base2_to_post_fields.constructMsgResonCodeFromTcr4DisputeDetail(msg, tcr4dispute);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error =
				new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}

	public void tcr4FinDataToMsg(Tcr4SupplementalFinData tcr4FinData) throws XBelvidor
	{
		try
		{
			msg = base2_to_post_fields.constructTokenDataSuppFinFromTcr4(msg, tcr4FinData, token_data);
			msg = base2_to_post_fields.constructStructuredDataFinFromTcr4(msg, tcr4FinData);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error =
				new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	public void tcr4FinPromoDataToMsg(Tcr4SupplementalFinPromotionData tcr4FinPromoData) throws XBelvidor
	{
		try
		{
			msg = base2_to_post_fields.constructTokenDataSuppFinPromoFromTcr4(msg, tcr4FinPromoData, token_data);
			msg = base2_to_post_fields.constructStructuredDataFinPromoFromTcr4(msg, tcr4FinPromoData);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error =
				new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	public void tcr4ForTc52ToMsg(Tcr4 tcr4) throws XBelvidor
	{
		try
		{
			msg = base2_to_post_fields.constructAcquirerNetworkIdFromTcr4Tc52(msg, tcr4);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error =
				new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Besides retention, BaseII and token data, this sets field 9 through
	 * constructSettlementConversionRateToTranMgr.
	 */
	public void tcr5ToMsg(Tcr5 tcr5) throws XBelvidor
	{
		try
		{
			retention_data = base2_to_post_fields.constructRetentionDataFromTcr5(retention_data, tcr5);

			base2_set = true;
			base2 = base2_to_post_fields.constructBaseIIfieldsFromTcr5(base2, tcr5);
			base2_to_post_fields.constructTokenDataFromTcr5(msg, tcr5, token_data);
			base2_to_post_fields.constructStructuredDataFromTcr5(msg, tcr5);
			constructSettlementConversionRateToTranMgr(tcr5);
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 5);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * The authorisation response code comes from the TCR5, or from the TCR0 for code 48, and may
	 * be null.
	 */
	public void tcr7ToMsg(Tcr7 tcr7, String auth_resp_code) throws XBelvidor
	{
		try
		{
			msg = base2_to_post_fields.constructCardSequenceNrFromTcr7(msg, tcr7);
			msg = base2_to_post_fields.constructStructuredIccData(msg, tcr7, auth_resp_code);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch( Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 7);
			read_error.initCause(e);
			throw read_error;
		}
	}

	/**
	 * Records the incoming file on the TRANMGR and stores the returned
	 * file id, which links the transactions in this file to this file.
	 */
	protected void dbRecordInFile(final String processing_bin, final String process_date, final String settle_date, final String subfile_id) throws SQLException
	{
		// Registers the file and keeps the first column of the first returned row as file_id. With
		// no row, file_id is 0, and closeDataSource then names the file with "_0".
		String query_in_file  = "{call visabase12_in_file (?,?,?,?)}";
		Connection    cn      = null;
		CallableStatement stmt= null;
 		ResultSet     rs      = null;
		try
		{
			cn  = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query_in_file);
			stmt.setString(1, processing_bin);
			stmt.setString(2, process_date);
			stmt.setString(3, settle_date);
			stmt.setString(4, subfile_id);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				file_id = rs.getInt(1);
			}
			else
			{
				file_id = 0;
			}
			file_id_str = Integer.toString(file_id);

			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}


	/**
	 * Tests if a String contains only numeric characters.
	 *
	 * @param test_str the String to test.
	 * @return true if the String contains only numeric characters
	 */

	public static boolean isNumeric(final String test_str)
	{
		// A null input counts as numeric. The loop stops at the first non-digit, so "05" gives
		// true and "0A" gives false. For text read as ISO8859_1, only '0' to '9' pass
		// Character.isDigit.
		if (test_str == null)
		{
			return true;
		}

		char[] test_char = test_str.toCharArray();
		boolean  is_numeric = true;
		int      i = 0;
		int      len = test_char.length;
		do { if (!Character.isDigit(test_char[i]))  { is_numeric = false; } }
		while (++i < len && is_numeric);
		return is_numeric;
	}


	/**
	 * Records an event constructed from the Throwable argument, adding
	 * the interchange context.
	 */
	public void recordEvent(Throwable e)
	{
		recordEvent(EventRecorder.constructEventRecord(e));
	}


	/**
	 * Records the Event Record, adding the interchange context if
	 * it is not already present.
	 */
	public void recordEvent(AEventRecord event)
	{
		// The context is added only when missing, so an event that already carries an interchange
		// context keeps it.
		if (null == event.getContext(InterchangeContext.class))
		{
			event.addContext(interchange_context);
		}

		EventRecorder.recordEvent(event);
	}



	/**
	 * Zero- and space-filled constants of fixed length, built by Pack.resize from an empty string.
	 * They are used for header defaults and trailer totals.
	 */
	public static final String  _2_ZEROES       = Pack.resize("",  2, '0', true);
	public static final String  _3_ZEROES       = Pack.resize("",  3, '0', true);
	public static final String  _4_ZEROES       = Pack.resize("",  4, '0', true);
	public static final String  _5_ZEROES       = Pack.resize("",  5, '0', true);
	public static final String  _6_ZEROES       = Pack.resize("",  6, '0', true);
	public static final String  _8_ZEROES       = Pack.resize("",  8, '0', true);
	public static final String  _9_ZEROES       = Pack.resize("",  9, '0', true);
	public static final String  _10_ZEROES      = Pack.resize("", 10, '0', true);
	public static final String  _11_ZEROES      = Pack.resize("", 11, '0', true);
	public static final String  _12_ZEROES      = Pack.resize("", 12, '0', true);
	public static final String  _15_ZEROES      = Pack.resize("", 15, '0', true);
	public static final String  _40_ZEROES      = Pack.resize("", 40, '0', true);
	public static final String  _1_SPACE        = " ";
	public static final String  _6_SPACES       = Pack.resize("",  6, ' ', true);
	public static final String  _4_SPACES       = Pack.resize("",  4, ' ', true);
	protected static final String  SWITCH_KEY_SEPARATOR = "&";
	/**
	 * Same call text as the one dbStoreHeaderInfo prepares inline.
	 */
	public static final String SP_IS_FILE_PROCESSED = "{call visabase12_is_file_processed (?,?,?)}";
	/**
	 * Compared with columns 14 and 15 of a TCR4 line to choose between supplemental financial data
	 * and promotion data.
	 */
	public static final String _BUSINESS_FORMAT_CODE_SD = "SD";
	public static final String _BUSINESS_FORMAT_CODE_SP = "SP";


	public static final String  DEFAULT_ADJUSTMENT_PROC_CODE    = "930000";
	public static final String  DEFAULT_POS_DATA_CODE           = "000010000000200";

	/** Prefix marking encrypted bins */
	protected static final String  _E_BIN_ENCRYPTION_PREFIX    = "E";


	/**
	 * File handling constants
	 */
	public static final class Constant
	{
		/**
		 * Used by closeDataSource to build both the renamed and the error file names.
		 */
		public static final String  FILE_EXTENSION_CHAR    = ".";
		public static final String  REVERSAL_INDICATOR     = "R";
		public static final String  UNDERSCORE_CHAR        = "_";
		public static final String  ERR_STRING             = "err";
	}


	/**
	 * Date format constants
	 */
	public static final class DateFormat
	{
		/**
		 * Patterns passed to DateTime.get for file names and reconciliation advice fields.
		 */
		public static final String yyMMddHHmmss = "yyMMddHHmmss";
		public static final String MMddHHmmss   = "MMddHHmmss";
		public static final String MMdd         = "MMdd";
		public static final String HHmmss       = "HHmmss";
		public static final String MMDDhhmmssSS = "MMDDhhmmssSS";
	}


	/**
	 * Static BIN table shared by all instances, keyed by the bin string with the PAN length as an
	 * Integer value. It is only ever added to, never cleared.
	 */
	protected static Hashtable cp_bins = new Hashtable();


	/** The hashtable of valid transaction types in Visa Format */
	private static Hashtable valid_tc_types = new Hashtable();

	/**
	 * Repeated puts of the same key only replace the empty value, so the table holds 17 distinct
	 * codes: 5 to 7, 10, 15 to 17, 20, 25 to 27, 35 to 37, 48, 50 and 52.
	 */
	static
	{
		valid_tc_types.put("5", "");
		valid_tc_types.put("6", "");
		valid_tc_types.put("7", "");
		valid_tc_types.put("10", "");
		valid_tc_types.put("15", "");
		valid_tc_types.put("16", "");
		valid_tc_types.put("17", "");
		valid_tc_types.put("20", "");
		valid_tc_types.put("25", "");
		valid_tc_types.put("26", "");
		valid_tc_types.put("27", "");

		valid_tc_types.put("15", "");
		valid_tc_types.put("16", "");
		valid_tc_types.put("17", "");

		valid_tc_types.put("35", "");
		valid_tc_types.put("36", "");
		valid_tc_types.put("37", "");
		valid_tc_types.put("48", "");
		valid_tc_types.put("50", "");
		valid_tc_types.put("52", "");
	}


	protected static void initCpBinsHashtable() throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String  bin = null;
		Integer  pan_length = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			// Only the first row of this descending order is tested for the encryption prefix.
			// are_bins_encrypted is static and is only ever set to true, never back to false.
			stmt = cn.prepareCall("select bin, pan_length from cp_bins ORDER BY bin DESC");
			rs = stmt.executeQuery();

			if (null != rs && rs.next())
			{
				bin = rs.getString(1);
				// getInt gives 0 for an SQL NULL, so such a row is stored with PAN length 0. A
				// null bin cannot be stored, because Hashtable rejects null keys.
				pan_length = rs.getInt(2);
				cp_bins.put(bin, pan_length);
				if (bin != null && bin.startsWith(_E_BIN_ENCRYPTION_PREFIX))
				{
					are_bins_encrypted = true;
				}

				while (rs.next())
				{
					bin = rs.getString(1);
					pan_length = rs.getInt(2);
					cp_bins.put(bin, pan_length);
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}


	/**
	 * Splits BaseII into a clear copy under "BaseII" and, only when a sender account number
	 * exists, a masked copy under "BaseII_Secure". A null structured_data is replaced with a new
	 * one.
	 */
	private StructuredData constructBaseIIStructuredData (BaseII base2, StructuredData structured_data) throws Exception
	{
		if (base2 == null)
		{
			return structured_data;
		}

		BaseII base2_clear = getBaseIIClear(base2);
		BaseII base2_sensitive = getBaseIISensitive(base2);

	    AnsOutputStream xml_msg = new AnsOutputStream(255);

		if (structured_data == null)
		{
			structured_data = new StructuredData();
		}

		XmlObjectFactory.toXml(xml_msg, base2_clear);
		String base2_string = xml_msg.toString();
		structured_data.put("BaseII", base2_string);

		if (base2_sensitive != null)
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, base2_sensitive);
			base2_string = xml_msg.toString();
			structured_data.put("BaseII_Secure", base2_string);
		}
		return structured_data;
	}

	/**
	 * Applies only to 544 messages when InterchangeHelper.isRtfw5_3orGreater() is true. The PAN,
	 * resized to 19 chars, and the transaction id, resized to 15, are joined into 34 chars and
	 * hashed by VisaBase12.security_manager. The first 32 chars of the hash go under "O0" in
	 * private field 40. 1568 advices are skipped because of the type check.
	 */
	private void constructOriginalTranRef (BaseII base2) throws Exception
	{
		if (InterchangeHelper.isRtfw5_3orGreater() && msg.getMsgType() == 544)
		{
			String pan = msg.getField(2);
			String tid = base2.getTranId();
			if (pan != null && tid != null)
			{
			    HashtableMessage tran_ref = new HashtableMessage();

				String ref = Pack.resize(pan, 19, '0', true) + Pack.resize(tid, 15, '0', true);
				ref = VisaBase12.security_manager.hashToString(ref);

				tran_ref.put("O0", ref.substring(0,32));
				msg.putPrivField(40,tran_ref.toMsgString());
			}
		}
	}

	private StructuredData constructMultipleClearingInformation (BaseII base2, StructuredData structured_data) throws Exception
	{
		if (base2 == null)
		{
			return structured_data;
		}

		if (structured_data == null)
		{
			structured_data = new StructuredData();
		}
		// Missing or literal "null" parts become two spaces each. For example, "02" and "03" give
		// "0203", which parses to 203 and is stored; "  03" parses to 3 and is stored; "0000" and
		// "0101" are not stored; and non-digits make parseInt throw.
		String multipleClearingDataSeqNr = base2.getMultiClearingSeqNr();
		if (multipleClearingDataSeqNr == null || "null".equals(multipleClearingDataSeqNr))
		{
			multipleClearingDataSeqNr = "  ";
		}
		String multipleClearingDataSeqCnt = base2.getMultiClearingSeqCnt();
		if (multipleClearingDataSeqCnt == null || "null".equals(multipleClearingDataSeqCnt))
		{
			multipleClearingDataSeqCnt = "  ";
		}
		String multipleClearingData = multipleClearingDataSeqNr + multipleClearingDataSeqCnt;
		
		if (multipleClearingData.trim().length()>0 && !multipleClearingData.equals("0101") && 
			Integer.parseInt(multipleClearingData.trim()) > 0)
		{
		    structured_data.put("MultipleClearing", multipleClearingData);
			
		    // in >= RTFW5.3 clear the original switch key of the advice
			if (InterchangeHelper.isRtfw5_3orGreater() && msg.getMsgType() == 544)
			{
				// When a multiple-clearing entry is stored for a 544 advice, its original key in
				// private field 11 is cleared. processMsg reads that field afterwards to list the
				// advice as unmatched.
				msg.clearPrivField(11);
			}
		}
		return structured_data;
	}

	/**
	 * Copies only the listed fields into the clear BaseII. SenderAccountNumber is left out here
	 * and appears only masked in the secure copy, so a new BaseII field is not in the clear XML
	 * until it is copied here.
	 */
	private BaseII getBaseIIClear(BaseII base2) throws Exception
	{
		BaseII base2_clear = new BaseII();

		base2_clear.setPOSGeoData(base2.getPOSGeoData());
		base2_clear.setReqPaymentService(base2.getReqPaymentService());
		base2_clear.setIntFeeInd(base2.getIntFeeInd());
		base2_clear.setReimbursementAttr(base2.getReimbursementAttr());
		base2_clear.setAuthCharIndicator(base2.getAuthCharIndicator());
		base2_clear.setFloorLimitIndicator(base2.getFloorLimitIndicator());
		base2_clear.setDestinationAmount(base2.getDestinationAmount());
		base2_clear.setDestinationCurrency(base2.getDestinationCurrency());
		base2_clear.setSourceAmount(base2.getSourceAmount());
		base2_clear.setSourceCurrency(base2.getSourceCurrency());
		base2_clear.setMerchantStateCode(base2.getMerchantStateCode());
		base2_clear.setMerchantZipCode(base2.getMerchantZipCode());
		base2_clear.setPOSEntryMode(base2.getPOSEntryMode());
		base2_clear.setAVSRspCode(base2.getAVSRspCode());
		base2_clear.setAuthSourceCode(base2.getAuthSourceCode());
		base2_clear.setChargebackRefNr(base2.getChargebackRefNr());
		base2_clear.setMailTelIndicator(base2.getMailTelIndicator());
		base2_clear.setBusinessFormatCode(base2.getBusinessFormatCode());
		base2_clear.setBusinessAppIid(base2.getBusinessAppIid());
		base2_clear.setSourceOfFunds(base2.getSourceOfFunds());
		base2_clear.setPaymentReversalReasonCode(base2.getPaymentReversalReasonCode());
		base2_clear.setSenderReferenceNumber(base2.getSenderReferenceNumber());
		base2_clear.setSenderName(base2.getSenderName());
		base2_clear.setSenderAddress(base2.getSenderAddress());
		base2_clear.setSenderCity(base2.getSenderCity());
		base2_clear.setSenderState(base2.getSenderState());
		base2_clear.setSenderCountry(base2.getSenderCountry());
		base2_clear.setFastFundsIndicator(base2.getFastFundsIndicator());
		base2_clear.setAgentUniqueId(base2.getAgentUniqueId());
		base2_clear.setTranId(base2.getTranId());
		base2_clear.setMultiClearingSeqNr(base2.getMultiClearingSeqNr());
		base2_clear.setMultiClearingSeqCnt(base2.getMultiClearingSeqCnt());
		base2_clear.setAddDataIndicator(base2.getAddDataIndicator());
		base2_clear.setAuthRspCode(base2.getAuthRspCode());
		base2_clear.setMarketSpecAuth(base2.getMarketSpecAuth());
		base2_clear.setAuthorizedAmount(base2.getAuthorizedAmount());
		base2_clear.setAuthorizedCurrencyCode(base2.getAuthorizedCurrencyCode());

		return base2_clear;
	}

	/**
	 * Returns null when there is no sender account number, so constructBaseIIStructuredData adds
	 * no "BaseII_Secure" entry.
	 */
	private BaseII getBaseIISensitive(BaseII base2) throws Exception
	{
		BaseII base2_sensitized = new BaseII();

		boolean fields_set = false;

		String pan = base2.getSenderAccountNumber();

		if (pan != null)
		{
			pan = FieldSensitizerPan.maskOutPan(pan);
			base2_sensitized.setSenderAccountNumber(pan);

			fields_set = true;
		}

		if (fields_set)
		{
			return base2_sensitized;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Applies only when fast-funds OCTs are enabled, and only to 544 messages with field 3 that
	 * tcr3ToMsg flagged as original credits. With an original key, and lookup not disabled, an
	 * original of type 256 keeps the OCT transaction type. Anything else becomes a 1568 advice
	 * with type "91". Without an original key, the OCT type is set directly.
	 */
	private void adjustForOCT() throws SQLException, Exception
	{
		if (msg == null)
		{
			return;
		}

		if (fast_funds_octs_enabled == false)
		{
			return;
		}

		if (msg.getMsgType() == 544
		     && msg.isFieldSet(3))
		{
			ProcessingCode pc = msg.getProcessingCode();

			if (is_original_credit == false)
			{
				return;
			}
			else if (msg.isPrivFieldSet(11))
			{
				String source_node = msg.getPrivField(26);
				String original_key = msg.getPrivField(11);

				if (!fast_funds_tran_lookup_disabled && getOriginalTranMessageType(source_node, original_key) == 256)
				{
					pc.putTranType(tranmgr_tran_type_for_octs);
				}
				else
				{
					msg.putMsgType(1568);
					msg = base2_to_post_fields.constructEchoData(msg);
					pc.putTranType("91");
				}
			}
			else
			{
				pc.putTranType(tranmgr_tran_type_for_octs);
			}

			msg.putProcessingCode(pc);
		}
	}

	private int getOriginalTranMessageType(String source_node_name, String original_switch_key) throws XExtractTranNotFound, SQLException, Exception
	{
		// Delegates to VisaBase12.getTranMessageType. A missing original transaction surfaces as
		// XExtractTranNotFound.
		return VisaBase12.getTranMessageType(source_node_name, original_switch_key);
	}

	private void constructSettlementConversionRateToTranMgr (Tcr5 tcr5) throws XBelvidor, XStreamBase
	{
		// Each rate is a two-digit displacement followed by digits. For example, "0312345" is the
		// number 12345 divided by 10 to the power 3, which is 12.345. A rate that works out to 0
		// is treated as 1, so the division below never divides by zero.
		String source_to_base_exchange_rate = tcr5.getField(Tcr5.Field.SOURCE_TO_BASE_EXCHANGE_RATE);
		String base_to_dest_exchange_rate = tcr5.getField(Tcr5.Field.BASE_TO_DEST_EXCHANGE_RATE);

		double source_to_base_rate = 1;
		double base_to_dest_rate = 1;

		if (source_to_base_exchange_rate != null)
		{
			source_to_base_rate = AmountFormat.toLong(source_to_base_exchange_rate.substring(2));
			int displacement = Integer.parseInt(source_to_base_exchange_rate.substring(0, 2));
			source_to_base_rate = source_to_base_rate / Math.pow(10, displacement);
			if (source_to_base_rate == 0)
			{
				source_to_base_rate = 1;
			}
		}

		if (base_to_dest_exchange_rate != null)
		{
			base_to_dest_rate = AmountFormat.toLong(base_to_dest_exchange_rate.substring(2));
			int displacement = Integer.parseInt(base_to_dest_exchange_rate.substring(0, 2));
			base_to_dest_rate = base_to_dest_rate / Math.pow(10, displacement);
			if (base_to_dest_rate == 0)
			{
				base_to_dest_rate = 1;
			}
		}

		// The result is scaled by 10 until it reaches 1000000 or nine steps are taken, counting
		// the steps. For example, 1.5 takes six steps to reach 1500000, so field 9 is "6" followed
		// by the seven-character form of 1500000.5.
		double source_to_dest_rate = (source_to_base_rate/base_to_dest_rate) * computeRateMultiplier();

		int displacement;
		for (displacement = 0; source_to_dest_rate < 1000000 && displacement < 9; displacement++, source_to_dest_rate *= 10)
			;

		String rate = AmountFormat.toString(source_to_dest_rate + 0.5, 7);
		msg.putField(9, String.valueOf(displacement) + rate);
	}


	/**
	 * compute rate multiplier (to compensate for currencies with differing number of decimals)
	 */
	private double computeRateMultiplier () throws XBelvidor
	{
		// Reparses tcr0_str, which during tcr5ToMsg is still this transaction's TCR0. The
		// multiplier is 10 to the power of the destination decimals minus the source decimals; for
		// example, 0 source and 2 destination decimals give 100. Without a TCR0 or either
		// currency, it stays 1.
		double rate_multiplier = 1;
		if (tcr0_str != null)
		{
			Tcr0 tcr0 = new Tcr0();
			tcr0.fromMsg(tcr0_str);
			String source_currency = tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE);
			String destination_currency = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
	
			if (source_currency != null && destination_currency != null)
			{
				int source_decimal = getCurrencyNumberOfDecimals(source_currency);
				int dest_decimal = getCurrencyNumberOfDecimals(destination_currency);
	
				int pow = dest_decimal - source_decimal;
				rate_multiplier = Math.pow (10.0, pow);
			}
		}
		return rate_multiplier;
	}

	/**
	 * A code that CurrencyHelper does not know counts as 0 decimals.
	 */
	private static int getCurrencyNumberOfDecimals (String currency_code)
	{
		int nr_decimals_str = 0;

		CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode(currency_code);
		if (currency_info != null)
		{
			nr_decimals_str = currency_info.getNumberOfDecimals();
		}

		return nr_decimals_str;
	}
	
	// settings required for fast funds processing
	private static String tranmgr_tran_type_for_octs = "25";
	/**
	 * Static settings loaded from VisaBase12 in init and read by tcr3ToMsg and adjustForOCT.
	 */
	private static boolean fast_funds_octs_enabled = false;
	private static boolean fast_funds_tran_lookup_disabled = false;

	// global variables required for file processing
	private LineNumberReader in_file               = null;
	protected String   full_file_name              = null;
	private String   file_id_str                   = null;
	/**
	 * Set by dbRecordInFile and used in the renamed file name.
	 */
	private int      file_id                       = 0;
	/**
	 * The last currency set by a transaction builder, which the reconciliation advice uses for
	 * field 50.
	 */
	private String   currency_code                 = null;
	private String   systems_trace_audit           = null;
	private String   switch_key                    = null;

	protected int    nr_bytes_read                 = 0;
	/**
	 * msg is the message handed out by getNextMsg. prev_msg carries the message read during
	 * validation into the first hasMoreRecords call.
	 */
	protected Iso8583Post   msg                    = null;
	private Iso8583Post   prev_msg                 = null;
	protected Iso8583Post   msg_to_tranmgr         = null;

	protected String  interchange_name             = null;
	protected InterchangeContext interchange_context = null;
	/**
	 * Decides in closeDataSource whether the file gets the file-id name or the error name.
	 */
	protected boolean is_file_validated            = true;

	protected static boolean are_bins_encrypted    = false;

	protected PersistentTimedHashtable switch_match = null;
	protected String  switch_match_name = null;
	protected static PersistentTimedHashtable switch_match_shared = null;
	/**
	 * Set only by the three-argument init and looked up by tcr0ToMsg for private field 11.
	 */
	private LazyCache switch_incremental_auths = null;
	protected String switch_match_shared_name = null;
	String station_id = null;

	// file handling variables
	int    no_of_tran_advices = 0;
	int    no_of_admin_advices = 0;
	int    no_of_recon_advices = 0;
	int    no_of_unsupported_txns = 0;
	StringBuffer unmatched_trans = new StringBuffer();

	// tcr field processing objects
	private RetentionData retention_data           = null;
	private AdjustmentComponent adj_component      = null;
	private BaseII base2                           = null;
	protected Base2ToPostFields base2_to_post_fields;
	
	// file handling variables
	private TokenData token_data                   = null;
	/**
	 * Raw buffered lines, one per TCR number, for the transaction being collected. tcr0_str may
	 * have its first two chars rewritten by a TCR9 code.
	 */
	protected String tcr0_str = null;
	protected String tcr1_str = null;
	String tcr3_str = null;
	String tcr4_str = null;
	String tcr5_str = null;
	String tcr7_str = null;
	String tcr9_str= null;

	/**
	 * Each flag is true while the matching line is buffered. processMsg, handleNextTran and the
	 * format-error path clear them together once a transaction is finished or skipped.
	 */
	protected boolean tcr0_read = false;
	protected boolean tcr1_read = false;
	boolean tcr3_read = false;
	boolean tcr4_read = false;
	boolean tcr5_read = false;
	boolean tcr7_read = false;
	boolean tcr9_read = false;
	int     tc_int = 0;

	/**
	 * Counts every line read, blank lines and the end-of-input read included.
	 */
	protected int     line_number = 0;

	String 	no_of_fin_trans = _12_ZEROES;
	String no_of_trans = _9_ZEROES;

	protected boolean file_header = false;
	protected boolean file_logged_in_db = false;
	/**
	 * Set by a 91 batch trailer and by the first fatal read error. Any data record or a 92 file
	 * trailer clears it.
	 */
	boolean   wait_for_trailer    = false;
	boolean   finished_processing = false;
	/**
	 * True once persisted data came from the TCR0, which makes tcr1ToMsg skip its own lookup.
	 */
	boolean   retrieved_persisted_data = false;
	boolean   adjustment_component_set = false;
	boolean   base2_set			= false;
	boolean   file_processing_complete	= false;
	/**
	 * Set by tcr3ToMsg and reset for every line read.
	 */
	boolean  is_original_credit  = false;

	/**
	 * Static, so one -c parameter sets the level for every instance.
	 */
	public static int compliance_level = 0;

	// file header
	String processing_bin = null;
	String process_date = null;
	String settle_date = null;
	String subfile_id = null;
}
