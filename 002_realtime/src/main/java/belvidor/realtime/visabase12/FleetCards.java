package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Class definition for fleet card identification.
 * 
 */
public class FleetCards
{
	/**
	 * Fleet card totals grouping values.
	 */
	public static class FleetCardGroup
	{
		/**
		 * Fleet MasterCard.
		 */
		public static final String FLEET_MASTERCARD = "FLEET:MASTERCARD";

		/**
		 * Fleet VISA.
		 */
		public static final String FLEET_VISA = "FLEET:VISA";

		/**
		 * Fleet OTHER.
		 */
		public static final String OTHER = "FLEET:OTHER";

		/**
		 * MasterCard Consumer.
		 */
		public static final String CONSUMER_MASTERCARD = "CONSUMER:MASTERCARD";

		/**
		 * Visa Consumer.
		 */
		public static final String CONSUMER_VISA = "CONSUMER:VISA";

		/**
		 * RTC.
		 */
		public static final String RTC = "RTC";
	}

	/**
	 * The singleton instance.
	 */
	public static FleetCards self = null;

	/**
	 * MasterCard fleet card totals groups. The key and value are the TG.
	 */
	public Hashtable mastercard_fleetcards;

	/**
	 * Visa fleet card totals groups. The key and value are the TG.
	 */
	public Hashtable visa_fleetcards;

	/**
	 * Other fleet card totals groups. The key and value are the TG.
	 */
	public Hashtable other_fleetcards;

	/**
	 * MasterCard consumer totals groups. The key and value are the TG.
	 */
	public Hashtable mastercard_consumer;

	/**
	 * Visa consumer totals groups. The key and value are the TG.
	 */
	public Hashtable visa_consumer;

	/**
	 * RTC totals groups. The key and value are the TG.
	 */
	public Hashtable rtc;

	/**
	 * Constructor.
	 */
	FleetCards()
	{
		mastercard_fleetcards = new Hashtable();
		visa_fleetcards = new Hashtable();
		other_fleetcards = new Hashtable();
		mastercard_consumer = new Hashtable();
		visa_consumer = new Hashtable();
		rtc = new Hashtable();
	}

	/**
	 * Loads the totals groups from the database.
	 */
	void init() throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			// Each row returned is a pair: column 1 holds the fleet card group name and column 2
			// holds a totals group.
			stmt = cn.prepareCall("{call visabase12_get_fleetcard_tg}");
			rs = stmt.executeQuery();

			while (rs.next())
			{
				String fleetcard_group = rs.getString(1);
				String totals_group = rs.getString(2);

				// Rows are sorted into the table for their group. A group name matching none of
				// the FleetCardGroup values is ignored. The same totals group may be loaded into
				// several tables if the database lists it under several groups.
				if (FleetCardGroup.FLEET_MASTERCARD.equals(fleetcard_group))
				{
					mastercard_fleetcards.put(totals_group, totals_group);
					continue;
				}

				if (FleetCardGroup.FLEET_VISA.equals(fleetcard_group))
				{
					visa_fleetcards.put(totals_group, totals_group);
					continue;
				}

				if (FleetCardGroup.CONSUMER_MASTERCARD.equals(fleetcard_group))
				{
					mastercard_consumer.put(totals_group, totals_group);
					continue;
				}

				if (FleetCardGroup.CONSUMER_VISA.equals(fleetcard_group))
				{
					visa_consumer.put(totals_group, totals_group);
					continue;
				}

				if (FleetCardGroup.RTC.equals(fleetcard_group))
				{
					rtc.put(totals_group, totals_group);
					continue;
				}

				if (FleetCardGroup.OTHER.equals(fleetcard_group))
				{
					other_fleetcards.put(totals_group, totals_group);
				}
			}

			// Commit runs only after every row has been read. The finally block releases the
			// connection, statement and result set whether or not the load fails.
			JdbcManager.commit(cn, stmt, rs);
		} finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	/**
	 * Returns an instance of this class.
	 * 
	 * @return this class singleton.
	 * @throws Exception if the totals grouping load fails
	 */
	public static FleetCards getInstance() throws Exception
	{
		// The instance is created and loaded once. Later calls return it without reloading, and
		// only resync refreshes the tables.
		if (self == null)
		{
			try
			{
				// self is assigned only after init succeeds, so it stays null if the load
				// throws and the next call loads again.
				FleetCards instance = new FleetCards();
				instance.init();
				self = instance;
			} catch (SQLException sqle)
			{
				// An SQLException is wrapped in an XFleetCardTotalsGroupdLoadFailed that carries
				// the Visabase12 interchange context.
				throw new XFleetCardTotalsGroupdLoadFailed(new InterchangeContext("Visabase12"), sqle);
			}
		}

		return self;
	}

	/**
	 * Reset the class for load from database
	 * 
	 * @throws SQLException
	 */
	public static void resync() throws SQLException
	{
		// Fresh tables replace the old ones before reloading, so groups deleted from the database
		// disappear. self must already exist, which means getInstance must have been called first.
		self.mastercard_fleetcards = new Hashtable();
		self.visa_fleetcards = new Hashtable();
		self.other_fleetcards = new Hashtable();
		self.mastercard_consumer = new Hashtable();
		self.visa_consumer = new Hashtable();
		self.rtc = new Hashtable();
		self.init();
	}

	/**
	 * Returns true if the input source message is a MasterCard fleet card transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a MasterCard fleet card transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isMasterCardFleetCard(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		// The match uses only the totals group from the message routing info.
		return mastercard_fleetcards.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup());
	}

	/**
	 * Returns true if the input source message is a VISA fleet card transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a VISA fleet card transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isVisaFleetCard(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return visa_fleetcards.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup());
	}

	/**
	 * Returns true if the input source message is an OTHER card transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is an OTHER card transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isOtherFleetCard(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return other_fleetcards.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup());
	}

	/**
	 * Returns true if the input source message is a fleet card transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a fleet card transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isFleetCard(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		// Consumer and RTC totals groups are not counted as fleet cards.
		return (isMasterCardFleetCard(msg_from_tranmgr) || isVisaFleetCard(msg_from_tranmgr) || isOtherFleetCard(msg_from_tranmgr));
	}

	/**
	 * Returns true if the input source message is a fuel transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a fuel transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isFuelTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		// TRAN_TYPE IS PURCHASE (IE, TRAN_TYPE = 00)
		if (!"00".equals(msg_from_tranmgr.getProcessingCode().getTranType())) return false;

		// MERCHANT_TYPE (FIELD 18) IS VALID CODE FOR FUEL
		if (!"5542".equals(msg_from_tranmgr.getField(18))) return false;

		// PAN_ENTRY_MODE IS SET TO CORRECT FOR FLEET AND CONSUMER
		String pan_entry_mode = msg_from_tranmgr.getPosEntryMode().getPanEntryMode();
		// Only entry modes 90, 91, 01, 05 and 07 qualify. Any other value, including null, returns
		// false.
		if (!("90".equals(pan_entry_mode) || "91".equals(pan_entry_mode) || "01".equals(pan_entry_mode) || "05".equals(pan_entry_mode) || "07".equals(pan_entry_mode)))
			return false;

		// TERMINAL TYPES
		String terminal_type = msg_from_tranmgr.getPosDataCode().getTerminalType();
		// Only terminal types 17 and 07 qualify.
		if (!("17".equals(terminal_type) || "07".equals(terminal_type))) return false;

		String terminal_operator = msg_from_tranmgr.getPosDataCode().getTerminalOperator();

		// ATTENDED ATTR
		if (!("0".equals(terminal_operator))) return false;

		// True only when the message is a purchase (tran type 00), has merchant type 5542 in field
		// 18, and uses an allowed entry mode and terminal type with terminal operator 0.
		return true;
	}

	/**
	 * Returns true if the input source message is a MasterCard consumer transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a MasterCard consumer transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isMasterCardConsumerTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return (mastercard_consumer.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup()));
	}

	/**
	 * Returns true if the input source message is a VISA consumer transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a VISA consumer transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isVisaConsumerTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return (visa_consumer.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup()));
	}

	/**
	 * Returns true if the input source message is a consumer transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a consumer transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isConsumerTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return (isMasterCardConsumerTransaction(msg_from_tranmgr) || isVisaConsumerTransaction(msg_from_tranmgr));
	}

	/**
	 * Returns true if the input source message is a RTC transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a RTC transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isRTCTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		// An RTC totals group alone is not enough. The message must also pass every fuel
		// transaction check.
		return ((rtc.containsKey(msg_from_tranmgr.getRoutingInfo().getTotalsGroup())) && isFuelTransaction(msg_from_tranmgr));
	}

	/**
	 * Returns true if the input source message is a MasterCard transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a MasterCard transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isMasterCardTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		// Fleet or consumer membership is enough. RTC and OTHER groups are not included.
		return (isMasterCardFleetCard(msg_from_tranmgr) || isMasterCardConsumerTransaction(msg_from_tranmgr));
	}

	/**
	 * Returns true if the input source message is a VISA transaction: otherwise, false.
	 * 
	 * @param msg_from_tranmgr the source message to check.
	 * @return true if the input source message is a VISA transaction: otherwise, false.
	 * @exception belvidor.realtime.sdk.util.XBelvidor on internal errors.
	 */
	public boolean isVisaTransaction(Iso8583Post msg_from_tranmgr) throws XBelvidor
	{
		return (isVisaFleetCard(msg_from_tranmgr) || isVisaConsumerTransaction(msg_from_tranmgr));
	}
}
