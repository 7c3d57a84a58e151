package belvidor.realtime.visabase12;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.irp.sdk.LazyCache;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.extract.TranExtract;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AInterchangeDriver;
import belvidor.realtime.sdk.node.AInterchangeDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.PersistentTimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.hashtablestate.AHashtableManager;

/**
 * The Visa Base I/II interchange driver.
 * <p>
 * Base I: a request from Visa (0100, 0120, 0200, 0400, 0420) becomes an Iso8583Post request for
 * the transaction manager, with the Visa header and the values the response needs kept as echo
 * data in field 59; the transaction manager's response goes back to Visa as the Base I response
 * under the request's header, source and destination swapped. A request from the transaction
 * manager goes to Visa as a Base I request; Visa's response is matched to it on fields 11 and 37
 * and answered to the transaction manager. 0800 network management requests are answered here.
 * <p>
 * Base II: with a data directory configured, a source interchange collects the incoming clearing
 * files through VisaBase2Incoming on its file timer.
 * <p>
 * User parameters, separated by spaces: -c&lt;compliance level&gt;, -s&lt;station id, 6 hex
 * digits&gt;, -e (Europe product), -d&lt;Base II data directory&gt;, -m&lt;maximum Base II
 * transaction timeouts&gt;.
 */
public class VisaBase12 extends AInterchangeDriver
{
	// ----- settings shared with Base II processing
	public static int compliance_level = CompliancyChecker.COMPLIANCE_LEVEL_DEFAULT_NOT_SET;
	/**
	 * These settings are static, so every interchange in the process shares them. The last init to
	 * carry -c or -e wins, and no code here sets is_europe_product back to false.
	 */
	public static boolean is_europe_product = false;
	/**
	 * Created by the first init that finds it null. If creation throws, it stays null and a later
	 * init tries again.
	 */
	public static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;

	/** Tran type the transaction manager gets for original credits with fast funds. */
	private static String tranmgr_tran_type_for_octs = System.getProperty("belvidor.visabase12.tranmgr_tran_type_for_octs", "25");

	/**
	 * processTimeout dispatches on these names; a timer started under any other name is ignored.
	 */
	public static final String FILE_TIMER = "VisaBase2FileTimer";
	public static final String TRAN_TIMER = "VisaBase2TranTimer";
	public static final String RECON_TIMER = "VisaBase2ReconTimer";

	private static final String APPROVED = "00";
	private static final String NMI_SIGN_ON = "001";
	private static final String NMI_SIGN_OFF = "002";

	/** Fields a request from Visa hands on to the transaction manager as they are. */
	private static final int[] FIELDS_TO_TRANMGR = { 2, 3, 4, 7, 11, 12, 13, 14, 18, 19, 23, 25, 32, 33, 35, 37, 38, 41, 42, 43, 49, 52 };
	/** Fields a response to Visa takes from the transaction manager's response. */
	private static final int[] FIELDS_TO_REMOTE_RSP = { 2, 3, 4, 7, 11, 19, 32, 37, 38, 41, 42, 49 };
	/** Fields a request to Visa takes from the transaction manager's request. */
	private static final int[] FIELDS_TO_REMOTE_REQ = { 2, 3, 4, 7, 11, 14, 18, 19, 25, 32, 35, 37, 41, 42, 43, 49, 52 };

	// ----- interchange state
	/** The station id (3 bytes, binary) Visa knows this interchange by. */
	public String station_id = Transform.fromHexToBin("000000");
	public LazyCache switch_incremental_auths = null;
	protected PersistentTimedHashtable switch_match = null;
	protected PersistentTimedHashtable switch_match_shared = null;
	protected String switch_match_name = null;
	/**
	 * Fixed for every interchange, unlike switch_match_name, which init derives per interchange.
	 * updateHashtable routes partner updates by these names, so both partners must derive the same
	 * ones.
	 */
	protected String switch_match_shared_name = "VisaSwitchKey_sk_v4_1";
	protected String switch_incremental_auths_name = null;
	/** Other station ids of this institution (hex), as Base II matching reads them. */
	protected Hashtable station_ids = new Hashtable();

	/**
	 * Starts signed on. Only an 0800 carrying 001 or 002 in field 70 changes it.
	 */
	private boolean signed_on = true;
	private InterchangeContext interchange_context = null;
	private VisaBase2Incoming visabase2 = null;
	/** Requests sent to Visa for the transaction manager, keyed on fields 11 and 37. */
	private Hashtable reqs_to_remote = new Hashtable();

	public VisaBase12()
	{
	}

	// =============================================================================================
	// Driver events
	// =============================================================================================
	public void init(AInterchangeDriverEnvironment interchange) throws Exception
	{
		this.interchange_context = new InterchangeContext(interchange.getName());
		String name = interchange.getName();
		// For example, a 12-character name "VisaAcquirer" gives "VisaAcquirer_sk_v4_1", while any
		// name over 14 characters just gets "_s".
		this.switch_match_name = name.length() > 14 ? name + "_s" : name + "_sk_v4_1";
		this.switch_incremental_auths_name = name + "_inc";
		String other_station_ids = System.getProperty("belvidor.visabase2.station_id");
		if (other_station_ids != null)
		{
			// The property separates ids with ';'. Each id is its own key, so a repeated id is
			// kept once.
			for (String other_station_id : other_station_ids.split(";"))
			{
				this.station_ids.put(other_station_id, other_station_id);
			}
		}

		String data_dir = null;
		int max_tran_timeouts = 50;
		String parameters = interchange.getUserParameter();
		// Null parameters give no options. Splitting on runs of whitespace after trim lets options
		// be separated by any number of spaces.
		String[] params = parameters == null ? new String[0] : parameters.trim().split("\\s+");
		for (int i = 0; i < params.length; i++)
		{
			String param = params[i];
			if (param.startsWith(CompliancyChecker.COMPLIANCE_LEVEL_PREFIX) && param.length() > 2)
			{
				compliance_level = CompliancyChecker.getComplianceLevel(param.substring(2));
			}
			else if (param.startsWith("-s") && param.length() > 2)
			{
				// The hex digits are resized to 6 with '0' and converted to the 3 binary bytes put
				// into the header's source id.
				this.station_id = Transform.fromHexToBin(Pack.resize(param.substring(2), 6, '0', false));
			}
			else if (param.equals("-e"))
			{
				is_europe_product = true;
			}
			else if (param.startsWith("-d") && param.length() > 2)
			{
				data_dir = param.substring(2);
			}
			else if (param.startsWith("-m") && param.length() > 2)
			{
				// A non-numeric value throws NumberFormatException and fails init.
				max_tran_timeouts = Integer.parseInt(param.substring(2));
			}
		}

		// Base II hashes the card data it keeps (the original transaction references).
		if (security_manager == null)
		{
			try
			{
				security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
			}
			catch (Exception e)
			{
				// Init goes on without it; the event is the only trace.
				interchange.recordEvent(e);
			}
		}

		if (data_dir != null)
		{
			// Base II runs only when -d names a data directory; otherwise visabase2 stays null and
			// all Base II branches are skipped.
			this.visabase2 = new VisaBase2Incoming(interchange, this, FILE_TIMER, TRAN_TIMER, RECON_TIMER, data_dir, max_tran_timeouts);
		}
	}

	public IMessage newMsg(byte[] data) throws Exception
	{
		Iso8583Base1 msg = new Iso8583Base1(Iso8583Base1.template);
		msg.fromMsg(data, 0);
		return msg;
	}

	/**
	 * @return the message type as its four digits, e.g. "0100"
	 */
	public String getMsgType(IMessage msg) throws XBelvidor
	{
		int msg_type = (msg instanceof Iso8583Base1) ? ((Iso8583Base1)msg).getMsgType() : ((Iso8583Post)msg).getMsgType();
		// Message types are ints whose hex digits are the type. For example, 0x0100 gives "100",
		// resized to "0100". Anything not an Iso8583Base1 is cast to Iso8583Post.
		return Pack.resize(Integer.toHexString(msg_type), 4, '0', false);
	}

	public boolean isSignedOn(AInterchangeDriverEnvironment interchange)
	{
		return this.signed_on;
	}

	public void setSignon(boolean signed_on)
	{
		this.signed_on = signed_on;
	}

	public Action processTranmgrConnected(AInterchangeDriverEnvironment interchange) throws Exception
	{
		// Base II collection starts once the transaction manager can take the advices.
		if (this.visabase2 != null && interchange.isSourceNode())
		{
			return new Action(null, null, null, new Action.Timer(FILE_TIMER, VisaBase2Incoming.INCOMING_FILE_TIMEOUT, null));
		}
		return null;
	}

	public Action processTimeout(AInterchangeDriverEnvironment interchange, String timer_name, Object echo_data) throws Exception
	{
		if (this.visabase2 != null)
		{
			if (FILE_TIMER.equals(timer_name))
			{
				return this.visabase2.processFileTimerExpired();
			}
			if (TRAN_TIMER.equals(timer_name))
			{
				return this.visabase2.processTranTimerExpired();
			}
			if (RECON_TIMER.equals(timer_name))
			{
				return this.visabase2.processReconTimerExpired();
			}
		}
		return null;
	}

	public Action processMsgFromRemote(AInterchangeDriverEnvironment interchange, IMessage msg) throws Exception
	{
		Iso8583Base1 msg_from_remote = (Iso8583Base1)msg;
		int msg_type = msg_from_remote.getMsgType();

		switch (msg_type)
		{
			case 0x0800:
				return new Action(null, constructNetworkMgmtRsp(msg_from_remote), null, null);

			case 0x0810:
				// A network management response needs no action.
				return new Action();

			case 0x0100:
			case 0x0120:
			case 0x0200:
			case 0x0220:
			case 0x0400:
			case 0x0420:
				return new Action(constructReqToTranmgr(msg_from_remote), null, null, null);

			case 0x0110:
			case 0x0210:
			case 0x0410:
			case 0x0430:
				// Built the same way as the key stored in processMsgFromTranmgr. Removing the
				// entry means a repeated response for the same fields 11 and 37 is treated as
				// unknown.
				Iso8583Post req_to_remote = (Iso8583Post)this.reqs_to_remote.remove(getMatchKey(msg_from_remote.getField(11), msg_from_remote.getField(37)));
				if (req_to_remote == null)
				{
					// a late or unknown response
					return new Action();
				}
				return new Action(constructRspToTranmgr(req_to_remote, msg_from_remote), null, null, null);

			default:
				return null;
		}
	}

	public Action processMsgFromTranmgr(AInterchangeDriverEnvironment interchange, Iso8583Post msg) throws Exception
	{
		int msg_type = msg.getMsgType();

		// Responses to the Base II advices, which carry no Base I echo data.
		if (this.visabase2 != null && !msg.isFieldSet(59))
		{
			switch (msg_type)
			{
				case 0x0230:
				case 0x0432:
					return this.visabase2.processTranAdvRspFromTranmgr(msg);
				case 0x0630:
					return this.visabase2.processAdminAdvRspFromTranmgr(msg);
				case 0x0530:
					return this.visabase2.processAcquirerReconAdvRspFromTranmgr();
			}
		}

		switch (msg_type)
		{
			case 0x0110:
			case 0x0130:
			case 0x0210:
			case 0x0230:
			case 0x0410:
			case 0x0430:
				if (!msg.isFieldSet(59))
				{
					// Without echo data there is no Visa header to answer under, so nothing is
					// sent.
					return null;
				}
				return new Action(null, constructRspToRemote(msg), null, null);

			case 0x0100:
			case 0x0200:
			case 0x0400:
			case 0x0420:
				Iso8583Base1 req_to_remote = constructReqToRemote(msg);
				// The transaction manager's own request is kept, since constructRspToTranmgr
				// copies its fields. A later request with the same fields 11 and 37 replaces it.
				this.reqs_to_remote.put(getMatchKey(req_to_remote.getField(11), req_to_remote.getField(37)), msg);
				return new Action(null, req_to_remote, null, null);

			default:
				return null;
		}
	}

	public String processVersionCommand(AInterchangeDriverEnvironment interchange) throws Exception
	{
		return Version.application_name + " " + Version.version;
	}

	// =============================================================================================
	// Base I translation
	// =============================================================================================
	/**
	 * Translates a request from Visa for the transaction manager. A Visa 0400 is a reversal
	 * advice (0420) to the transaction manager.
	 */
	protected Iso8583Post constructReqToTranmgr(Iso8583Base1 msg_from_remote) throws Exception
	{
		int msg_type = msg_from_remote.getMsgType();
		Iso8583Post msg_to_tm = new Iso8583Post();
		// Mirrors constructReqToRemote, which turns an 0420 back into an 0400.
		msg_to_tm.putMsgType(msg_type == 0x0400 ? 0x0420 : msg_type);

		for (int i = 0; i < FIELDS_TO_TRANMGR.length; i++)
		{
			int field = FIELDS_TO_TRANMGR[i];
			if (msg_from_remote.isFieldSet(field))
			{
				msg_to_tm.putField(field, msg_from_remote.getField(field));
			}
		}

		// Local date and time default to the transmission date and time (MMddhhmmss).
		String transmission_date_time = msg_from_remote.getField(7);
		if (transmission_date_time != null)
		{
			if (!msg_from_remote.isFieldSet(12))
			{
				// For example, field 7 "0315142530" gives field 12 "142530" and field 13 "0315".
				// Field 7 must have at least four characters.
				msg_to_tm.putField(12, transmission_date_time.substring(4));
			}
			if (!msg_from_remote.isFieldSet(13))
			{
				msg_to_tm.putField(13, transmission_date_time.substring(0, 4));
			}
		}

		// The Base I POS entry mode carries a filler digit after the PAN entry mode and PIN
		// capability.
		if (msg_from_remote.isFieldSet(22))
		{
			// For example, "0510" becomes "051"; constructReqToRemote appends the "0" again.
			msg_to_tm.putField(22, msg_from_remote.getField(22).substring(0, 3));
		}
		if (msg_from_remote.isFieldSet(39))
		{
			msg_to_tm.putField(39, Mappings.mapRspCodeToBelvidor(msg_from_remote.getField(39)));
		}

		// Every request gets a fresh switch key.
		msg_to_tm.putPrivField(2, InterchangeHelper.getRandomSwitchKey());
		// constructRspToRemote rebuilds the header and response type from this. Fields kept here
		// and fields read back there must match.
		msg_to_tm.putField(59, new String(constructEchoData(msg_from_remote).toMsg()));
		return msg_to_tm;
	}

	/**
	 * Keeps the request's header and the values its response needs.
	 */
	protected EchoDataSource constructEchoData(Iso8583Base1 msg_from_remote) throws Exception
	{
		Header header = msg_from_remote.header;
		EchoDataSource echo_data = new EchoDataSource();
		// Binary header values are kept as hex text so they fit in a string field.
		echo_data.putField(EchoDataSource.Field.H_TEXT_FORMAT, Transform.fromBinToHex(header.getField(Header.Field.TEXT_FORMAT)));
		echo_data.putField(EchoDataSource.Field.H_DESTINATION_ID, Transform.fromBinToHex(header.getField(Header.Field.DESTINATION_ID)));
		echo_data.putField(EchoDataSource.Field.H_SOURCE_ID, Transform.fromBinToHex(header.getField(Header.Field.SOURCE_ID)));
		echo_data.putField(EchoDataSource.Field.H_ROUND_TRIP_CNTL_INFO, Transform.fromBinToHex(header.getField(Header.Field.ROUND_TRIP_CNTL_INFO)));
		echo_data.putField(EchoDataSource.Field.H_MSG_STATUS_FLAGS, Transform.fromBinToHex(header.getField(Header.Field.MSG_STATUS_FLAGS)));
		echo_data.putField(EchoDataSource.Field.H_BATCH_NUMBER, Transform.fromBinToHex(header.getField(Header.Field.BATCH_NUMBER)));
		echo_data.putField(EchoDataSource.Field.H_VISA_INTERNAL, Transform.fromBinToHex(header.getField(Header.Field.VISA_INTERNAL)));
		echo_data.putField(EchoDataSource.Field.H_USER_INFO, Transform.fromBinToHex(header.getField(Header.Field.USER_INFO)));
		echo_data.putField(EchoDataSource.Field.H_BASE_1_FLAGS, Transform.fromBinToHex(header.getField(Header.Field.BASE1_FLAGS)));
		echo_data.putField(EchoDataSource.Field.MSG_TYPE, Pack.resize(Integer.toHexString(msg_from_remote.getMsgType()), 4, '0', false));
		return echo_data;
	}

	/**
	 * Builds the Base I response to a Visa request from the transaction manager's response and the
	 * request's echo data.
	 */
	protected Iso8583Base1 constructRspToRemote(Iso8583Post msg_from_tm) throws Exception
	{
		EchoDataSource echo_data = new EchoDataSource();
		echo_data.fromMsg(msg_from_tm.getField(59));
		// The echoed type is the one Visa sent. For example, a Visa 0400, passed on as 0420, is
		// stored as "0400", parsed as 0x0400, and answered as 0x0410.
		int req_msg_type = Integer.parseInt(echo_data.getField(EchoDataSource.Field.MSG_TYPE), 16);

		Iso8583Base1 msg_to_remote = new Iso8583Base1(Iso8583Base1.template);
		msg_to_remote.putMsgType(req_msg_type + 0x10);
		for (int i = 0; i < FIELDS_TO_REMOTE_RSP.length; i++)
		{
			int field = FIELDS_TO_REMOTE_RSP[i];
			if (msg_from_tm.isFieldSet(field))
			{
				msg_to_remote.putField(field, msg_from_tm.getField(field));
			}
		}

		String rsp_code = msg_from_tm.getField(39);
		if (rsp_code != null)
		{
			// For example, 0x0420 & 0x0F00 = 0x0400, so 0400 and 0420 use the reversal mapping.
			boolean is_reversal = (req_msg_type & 0x0F00) == 0x0400;
			msg_to_remote.putField(39, is_reversal ? Mappings.mapRspCodeToVisa0410(rsp_code) : Mappings.mapRspCodeToVisa0110(rsp_code));
		}

		// The response goes back under the request's header, source and destination swapped.
		Header header = newHeader();
		// Header length, header format and total length keep newHeader's values.
		header.putField(Header.Field.TEXT_FORMAT, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_TEXT_FORMAT)));
		header.putField(Header.Field.DESTINATION_ID, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_SOURCE_ID)));
		header.putField(Header.Field.SOURCE_ID, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_DESTINATION_ID)));
		header.putField(Header.Field.ROUND_TRIP_CNTL_INFO, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_ROUND_TRIP_CNTL_INFO)));
		header.putField(Header.Field.BASE1_FLAGS, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_BASE_1_FLAGS)));
		header.putField(Header.Field.MSG_STATUS_FLAGS, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_MSG_STATUS_FLAGS)));
		header.putField(Header.Field.BATCH_NUMBER, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_BATCH_NUMBER)));
		header.putField(Header.Field.VISA_INTERNAL, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_VISA_INTERNAL)));
		header.putField(Header.Field.USER_INFO, Transform.fromHexToBin(echo_data.getField(EchoDataSource.Field.H_USER_INFO)));
		msg_to_remote.header = header;
		return msg_to_remote;
	}

	/**
	 * Builds the Base I request to Visa for a request from the transaction manager.
	 */
	protected Iso8583Base1 constructReqToRemote(Iso8583Post msg_from_tm) throws Exception
	{
		int msg_type = msg_from_tm.getMsgType();
		Iso8583Base1 msg_to_remote = new Iso8583Base1(Iso8583Base1.template);
		msg_to_remote.putMsgType(msg_type == 0x0420 ? 0x0400 : msg_type);
		for (int i = 0; i < FIELDS_TO_REMOTE_REQ.length; i++)
		{
			int field = FIELDS_TO_REMOTE_REQ[i];
			if (msg_from_tm.isFieldSet(field))
			{
				msg_to_remote.putField(field, msg_from_tm.getField(field));
			}
		}
		if (msg_from_tm.isFieldSet(22))
		{
			// Adds back the filler digit taken off in constructReqToTranmgr.
			msg_to_remote.putField(22, msg_from_tm.getField(22) + "0");
		}
		msg_to_remote.header = newHeader();
		// Only the source id is set to this station; the destination stays all zero.
		msg_to_remote.header.putField(Header.Field.SOURCE_ID, this.station_id);
		return msg_to_remote;
	}

	/**
	 * Builds the transaction manager's response to its request from Visa's response.
	 */
	protected Iso8583Post constructRspToTranmgr(Iso8583Post req_from_tm, Iso8583Base1 msg_from_remote) throws Exception
	{
		Iso8583Post msg_to_tm = new Iso8583Post();
		// Based on the transaction manager's type, not Visa's. For example, an 0420 sent as 0400
		// and answered 0410 comes back as 0430.
		msg_to_tm.putMsgType(req_from_tm.getMsgType() + 0x10);
		// Fields 2 to 127 of the request are copied first, so fields 38 and 39 from Visa overwrite
		// them below.
		for (int field = 2; field < 128; field++)
		{
			if (req_from_tm.isFieldSet(field))
			{
				msg_to_tm.putField(field, req_from_tm.getField(field));
			}
		}
		if (req_from_tm.isPrivFieldSet(2))
		{
			msg_to_tm.putPrivField(2, req_from_tm.getPrivField(2));
		}
		if (msg_from_remote.isFieldSet(38))
		{
			msg_to_tm.putField(38, msg_from_remote.getField(38));
		}
		msg_to_tm.putField(39, Mappings.mapRspCodeToBelvidor(msg_from_remote.getField(39)));
		return msg_to_tm;
	}

	/**
	 * Answers a network management request: sign-on and sign-off (field 70) change the sign-on
	 * state, every request is approved.
	 */
	protected Iso8583Base1 constructNetworkMgmtRsp(Iso8583Base1 msg_from_remote) throws Exception
	{
		String nmi_code = msg_from_remote.getField(70);
		// Any other code leaves the sign-on state unchanged. The response is approved either way.
		if (NMI_SIGN_ON.equals(nmi_code))
		{
			setSignon(true);
		}
		else if (NMI_SIGN_OFF.equals(nmi_code))
		{
			setSignon(false);
		}

		Iso8583Base1 msg_to_remote = new Iso8583Base1(Iso8583Base1.template);
		msg_to_remote.putMsgType(0x0810);
		int[] fields = { 7, 11, 37, 70 };
		for (int i = 0; i < fields.length; i++)
		{
			if (msg_from_remote.isFieldSet(fields[i]))
			{
				msg_to_remote.putField(fields[i], msg_from_remote.getField(fields[i]));
			}
		}
		msg_to_remote.putField(39, APPROVED);

		// The request's header object is reused, so the swap also changes msg_from_remote's
		// header.
		msg_to_remote.header = msg_from_remote.header;
		// Saved first; otherwise both ids would end up holding the destination.
		String source_id = msg_from_remote.header.getField(Header.Field.SOURCE_ID);
		msg_to_remote.header.putField(Header.Field.SOURCE_ID, msg_from_remote.header.getField(Header.Field.DESTINATION_ID));
		msg_to_remote.header.putField(Header.Field.DESTINATION_ID, source_id);
		return msg_to_remote;
	}

	/**
	 * A standard 22-byte header; the total message length is set when the message is packed.
	 */
	private Header newHeader()
	{
		Header header = new Header();
		// Hex 16 is 22, the header length in bytes.
		header.putField(Header.Field.HEADER_LENGTH, Transform.fromHexToBin("16"));
		header.putField(Header.Field.HEADER_FORMAT, Transform.fromHexToBin("01"));
		header.putField(Header.Field.TEXT_FORMAT, Transform.fromHexToBin("02"));
		header.putField(Header.Field.TOTAL_MSG_LENGTH, Transform.fromHexToBin("0000"));
		header.putField(Header.Field.DESTINATION_ID, Transform.fromHexToBin("000000"));
		header.putField(Header.Field.SOURCE_ID, Transform.fromHexToBin("000000"));
		header.putField(Header.Field.ROUND_TRIP_CNTL_INFO, Transform.fromHexToBin("00"));
		header.putField(Header.Field.BASE1_FLAGS, Transform.fromHexToBin("0000"));
		header.putField(Header.Field.MSG_STATUS_FLAGS, Transform.fromHexToBin("000000"));
		header.putField(Header.Field.BATCH_NUMBER, Transform.fromHexToBin("00"));
		header.putField(Header.Field.VISA_INTERNAL, Transform.fromHexToBin("000000"));
		header.putField(Header.Field.USER_INFO, Transform.fromHexToBin("00"));
		return header;
	}

	private static String getMatchKey(String stan, String retrieval_ref_nr)
	{
		// The separator keeps stan "12" with reference "345" apart from stan "123" with reference
		// "45". A null field concatenates as "null".
		return stan + "|" + retrieval_ref_nr;
	}

	// =============================================================================================
	// Base II matching of clearing records to the authorizations
	// =============================================================================================
	public static String buildDBKey(String pan, String amount, String merchant_category_code, String acquiring_inst_id_code, String station_id)
	{
		// Appending the station id keeps these keys distinct from the legacy keys built from the
		// same data.
		return buildDBKeyLegacy(pan, amount, merchant_category_code, acquiring_inst_id_code) + station_id;
	}

	public static String buildDBKey(String pan, String amount, String card_acceptor_terminal_id, String card_acceptor_id_code,
		String acquiring_inst_id_code, String station_id)
	{
		return buildDBKeyLegacy(pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code) + station_id;
	}

	public static String buildDBKeyAuthId(String pan, String amount, String merchant_category_code, String acquiring_inst_id_code,
		String auth_id, String station_id)
	{
		return buildDBKeyAuthIdLegacy(pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id) + station_id;
	}

	public static String buildDBKeyMin(String pan, String purchase_date, String auth_id, String station_id)
	{
		return buildDBKeyMinLegacy(pan, purchase_date, auth_id) + station_id;
	}

	public static String buildDBKeyMinDateless(String pan, String auth_id, String station_id)
	{
		// Unlike the other parts, pan and auth_id are trimmed directly, so neither may be null;
		// station_id is appended as given.
		return pan.trim() + auth_id.trim() + station_id;
	}

	/**
	 * Amounts are keyed without leading zeroes, so "000000001000" and "1000" give the same key.
	 */
	public static String buildDBKeyLegacy(String pan, String amount, String merchant_category_code, String acquiring_inst_id_code)
	{
		// pan must not be null. Other null parts add nothing, and a null amount keys as "0". The
		// acquiring institution id also loses its leading zeroes.
		return pan.trim() + trimAmount(amount) + trim(merchant_category_code) + trimAmount(acquiring_inst_id_code);
	}

	public static String buildDBKeyLegacy(String pan, String amount, String card_acceptor_terminal_id, String card_acceptor_id_code,
		String acquiring_inst_id_code)
	{
		return pan.trim() + trimAmount(amount) + trim(card_acceptor_terminal_id) + trim(card_acceptor_id_code) + trimAmount(acquiring_inst_id_code);
	}

	public static String buildDBKeyAuthIdLegacy(String pan, String amount, String merchant_category_code, String acquiring_inst_id_code,
		String auth_id)
	{
		return buildDBKeyLegacy(pan, amount, merchant_category_code, acquiring_inst_id_code) + trim(auth_id);
	}

	public static String buildDBKeyMinLegacy(String pan, String purchase_date, String auth_id)
	{
		return pan.trim() + trim(purchase_date) + trim(auth_id);
	}

	private static String trim(String value)
	{
		return value == null ? "" : value.trim();
	}

	private static String trimAmount(String value)
	{
		String trimmed = trim(value).replaceFirst("^0+", "");
		// An all-zero amount such as "000" keys as "0", not as an empty string.
		return trimmed.length() == 0 ? "0" : trimmed;
	}

	public static boolean doDatelessMinMatching()
	{
		// True only when the system property is "true", ignoring case. It is read again on every
		// call.
		return Boolean.getBoolean("belvidor.visabase12.dateless_min_matching");
	}

	public static boolean doMinBase2Matching()
	{
		return Boolean.getBoolean("belvidor.visabase12.min_base2_matching");
	}

	public static boolean doAuthIdBase2Matching()
	{
		return Boolean.getBoolean("belvidor.visabase12.auth_id_base2_matching");
	}

	public static String getTranManagerTranTypeForOcts()
	{
		return tranmgr_tran_type_for_octs;
	}

	public static boolean isFastFundsOctsEnabled()
	{
		return Boolean.getBoolean("belvidor.visabase12.fast_funds_octs_enabled");
	}

	public static boolean isFastFundsTranLookupDisabled()
	{
		return Boolean.getBoolean("belvidor.visabase12.fast_funds_tran_lookup_disabled");
	}

	/**
	 * @return the message type of the transaction the source node knows by the switch key
	 */
	public static int getTranMessageType(String source_node_name, String original_switch_key) throws Exception
	{
		return TranExtract.getTran(source_node_name, original_switch_key).getMsgType();
	}

	/**
	 * An original credit: tran type 26 in the processing code.
	 */
	public static boolean isOCTMessageFromTranmgr(Iso8583Post msg_from_tm) throws Exception
	{
		String processing_code = msg_from_tm.getField(3);
		// Tran type is the first two digits of the processing code.
		return processing_code != null && processing_code.startsWith(Iso8583Base1.TranType._26_ORIGINAL_CREDIT);
	}

	/**
	 * Takes the first switch key stored under the key (entries are separated by '&') and leaves
	 * the others.
	 */
	public String removePersistentIncomingFileData(String db_key)
	{
		return removeFirstEntry(this.switch_match_shared, db_key);
	}

	public String removePersistentIncomingFileDataLegacy(String db_key)
	{
		return removeFirstEntry(this.switch_match, db_key);
	}

	private static String removeFirstEntry(PersistentTimedHashtable table, String db_key)
	{
		if (table == null)
		{
			return null;
		}
		String all_entries = (String)table.get(db_key);
		if (all_entries == null)
		{
			return null;
		}
		// For example, "A&B&C" returns "A" and stores "B&C". A single entry "A" removes the key
		// and returns "A".
		int separator = all_entries.indexOf('&');
		try
		{
			if (separator < 0)
			{
				table.remove(db_key);
				return all_entries;
			}
			table.put(db_key, all_entries.substring(separator + 1));
		}
		catch (SQLException e)
		{
			// A failed store counts as nothing found.
			EventRecorder.recordEvent(e);
			return null;
		}
		return all_entries.substring(0, separator);
	}

	/**
	 * @return the other station ids, or null if there are none
	 */
	public Enumeration getStationIds()
	{
		// Callers get null, not an empty enumeration, when no other ids are configured.
		return this.station_ids.isEmpty() ? null : this.station_ids.elements();
	}

	/**
	 * Applies a hashtable operation received from the active-active partner.
	 */
	public Object updateHashtable(String hashtable_name, String key, String value, String operation) throws Exception
	{
		// Any operation other than _PUT is applied as a remove.
		boolean is_put = AHashtableManager._PUT.equals(operation);
		if (hashtable_name.equals(this.switch_incremental_auths_name) && this.switch_incremental_auths != null)
		{
			if (!is_put)
			{
				return this.switch_incremental_auths.remove(key);
			}
			HashtableMessage fields = new HashtableMessage();
			// The value is a HashtableMessage string carrying the four tags read below.
			fields.fromMsgString(value);
			return this.switch_incremental_auths.put(key, new IncrementalAuthHashValue(
				fields.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.next_switch_key_tag),
				fields.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.curr_date_time_tag),
				fields.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.match_type_tag),
				fields.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.tran_amount_tag)));
		}
		PersistentTimedHashtable table = hashtable_name.equals(this.switch_match_name) ? this.switch_match
			: hashtable_name.equals(this.switch_match_shared_name) ? this.switch_match_shared : null;
		// An update for a table this interchange does not hold is ignored.
		if (table == null)
		{
			return null;
		}
		return is_put ? table.put(key, value) : table.remove(key);
	}

	// =============================================================================================
	// Values checked before they go to Visa in field 104
	// =============================================================================================
	public static class BusinessApplicationIdentifier
	{
		/**
		 * Matched exactly, case and all.
		 */
		private static final String[] VALID_TO_REMOTE = { "AA", "BB", "BI", "BP", "CB", "CD", "CI", "CO", "CP", "FD", "FT", "GD",
			"GP", "LA", "LO", "MD", "MI", "MP", "OG", "PD", "PG", "PP", "PS", "TU", "WT" };

		public static boolean isValidBAIToRemote(String business_app_id)
		{
			return isOneOf(business_app_id, VALID_TO_REMOTE);
		}
	}

	public static class SourceFund
	{
		/** 01 credit, 02 debit, 03 prepaid, 04 cash, 05 deposit account, 06 credit account. */
		private static final String[] VALID_TO_REMOTE = { "01", "02", "03", "04", "05", "06" };

		public static boolean isValidSourceFundToRemote(String source_fund)
		{
			return isOneOf(source_fund, VALID_TO_REMOTE);
		}
	}

	private static boolean isOneOf(String value, String[] values)
	{
		// A null value never matches, so a missing field is invalid.
		for (int i = 0; value != null && i < values.length; i++)
		{
			if (values[i].equals(value))
			{
				return true;
			}
		}
		return false;
	}
}
