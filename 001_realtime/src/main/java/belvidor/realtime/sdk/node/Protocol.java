package belvidor.realtime.sdk.node;

/**
 * The Protocol class holds the values which are valid for the protocol attribute of the pos_entity
 * table. These values determine the type of connection used for connections between transaction
 * managers and non-Belvidor hosts.
 * 
 */
public class Protocol {
	/** The Belvidor Simple TCP protocol. */
	public static final int TCP = 0;

	/** The Belvidor Simple X25 protocol. */
	public static final int X25 = 1;

	/** The LU 6.2 protocol. */
	public static final int LU62 = 2;

	/** A modem connection. */
	public static final int MODEM = 5;

	/** The User Datagram Protocol. */
	public static final int UDP = 6;

	/** The NetBIOS application programming interface. */
	public static final int NETBIOS = 7;

	/** Dial method : ATM dial */
	public static final int DIAL_ATM = 8;

	/** Dial method : MDC/2000 via X25 Direct Dial */
	public static final int DIAL_MDC = 9;

	/** Communication mechanism of APACS30 Host via TCP. */
	public static final int APACS30_HOST_OVER_TCP = 10;

	/** INETCO's Surveyor product. */
	public static final int INETCO_TCP = 11;

	/** VisaNet over TCP. */
	public static final int VISANET_TCP = 12;

	/** EtherPad modem protocol. */
	public static final int ETHERPAD_TCP = 13;

	/** APACS 30 terminal over X25 protocol. */
	public static final int APACS30_TERM_OVER_X25 = 14;

	/** RAW TCP - Raw ASCII data, transferred over TCP. */
	public static final int RAW_TCP = 15;

	/** Telnet TCP - Telnet data over TCP and NBS interface. */
	public static final int TELNET_TCP_NBS = 16;

	/**
	 * ISO 8583:93 ASCII and ISO 8583:93 Binary formats over the Belvidor Simple TCP protocol.
	 */
	public static final int ISO8583_93_OVER_TCP = 17;

	/** Belvidor 2 TCP protocol. */
	public static final int BELVIDOR_2_TCP = 18;

	/** Dialup over TCP */
	public static final int DIALUP_TCP = 19;

	/** TNS over TCP */
	public static final int TNS_TCP = 20;

	/** Dialup over X25 */
	public static final int DIALUP_X25 = 21;

	/** Rex over TCP */
	public static final int REX_TCP = 22;

	/** GE over TCP */
	public static final int GE_TCP = 23;

	/** VISA2 INETCO Minithrift over TCP */
	public static final int VISA2_INETCO_TCP = 24;

	/** Get data from a RS232 connected device */
	public static final int RS232_SERIAL = 25;

	/** Echo data back over TCP for testing */
	public static final int BELVIDOR_ECHO_TCP = 26;

	/** HTTP */
	public static final int HTTP = 27;

	/** HTTP with Belvidor post method */
	public static final int HTTP_BELVIDOR = 28;
	
	/**
	 * Generic protocol, typically for message types that do not fall within the other protocols
	 * specified and are not doing a direct connection to a comm server or host.
	 */
	public static final int GENERIC = 100;

	/**
	 * Cannot use this constructor. This class is purely used to hold the values of the connection
	 * protocols and cannot be instantiated.
	 */
	private Protocol() {
	}

}
