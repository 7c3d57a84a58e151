package belvidor.realtime.sdk.ipc;

import java.io.ByteArrayInputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.CmsUnserializableRequest;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 *  Status for an SSLExchange.
 */
public class SSLExchangeStatus {

    // Messages from Belvidor Realtime
    public static final byte MSG_ADDR = (byte) 1;      ///< Message to report own address to remote SSL partner
    /**
     * Message types share number space with the request and response codes below, so the meaning
     * of a byte depends on which field it came from.
     */
    public static final byte MSG_GET  = (byte) 2;     ///< Message to request something from remote SSL partner

    // Alias for key-by-alias requests used in certificates map for CommunicationHub.handleCertMgrRequest()
    public static final String UNKNOWN_ALIAS = "UNKNOWN_ALIAS";

    // Requests between Belvidor Realtime's
    public static final byte REQ_KEY_AND_CERT       = (byte) 1;    ///< Request key and certificate
    public static final byte REQ_CERT               = (byte) 2;    ///< Request certificate
    public static final byte REQ_KEY                = (byte) 3;    ///< Request key
    public static final byte REQ_KEY_BY_ALIAS       = (byte) 4;    ///< Request key by alias
    public static final byte REQ_CERT_VALIDATION    = (byte) 5;    ///< Request certificate validation
    public static final byte REQ_CERT_CHAIN_BY_ALIAS= (byte) 6;    ///< Request certificate chain request by alias
    public static final byte REQ_DONE               = (byte) 100;  ///< No more request

    // Responses between Belvidor Realtime's
    public static final byte RSP_KEY_AND_CERT       = (byte) 1;    ///< Response with key and certificate
    public static final byte RSP_CERT               = (byte) 2;    ///< Response with certificate
    public static final byte RSP_CERT_VALIDATION    = (byte) 3;    ///< Response with certificate validation

    // Phases to monitor exchanges between Belvidor Realtime's
    public static final int PHASE_NONE         = -1;               ///< No more phases
    public static final int PHASE_CONN_IN      =  0;               ///< Connection in established
    public static final int PHASE_HAVE_ADDRESS =  1;               ///< Received peer address
    public static final int PHASE_CONN_OUT     =  2;               ///< Connection out established
    public static final int PHASE_HAVE_KEYS    =  3;               ///< Created key pairs
    public static final int PHASE_RCVD_REQ     =  4;               ///< Creating key/certificate for alias
    public static final int PHASE_HAVE_REQ     =  5;               ///< Received requests
    public static final int PHASE_SENT_RSP     =  6;               ///< Transmitted responses
    public static final int PHASE_INSECURE_COMMANDS	= 7;			///< Retrieved insecure commands
    
    // Requests for CommunicationHub.handleSslConnRequest() and
    // CertMgr.handleSslConnRequest().
    public static final String ENCRYPT				= "ENCRYPT";
    public static final String DECRYPT				= "DECRYPT";
    public static final String ENCRYPT_DATA			= "ENCRYPT_DATA";
    public static final String DECRYPT_DATA			= "DECRYPT_DATA";
    public static final String PROCESS				= "PROCESS";
    public static final String HASH_HMAC_SHA1         = "HASH_HMAC_SHA1";
    public static final String HASH_HMAC_SHA256       = "HASH_HMAC_SHA256";
    public static final String HASH_PAN             	= "HASH_PAN";

    /**
     * Starts at PHASE_NONE, but the constructor moves it to PHASE_CONN_IN at once.
     */
    private int			phase			= PHASE_NONE;
        ///< Current phase of processing
    private byte[]		data			= null;
        ///< Data of last message
    private String  		address			= null;
        ///< Hostname or IP address the peer believes we can be reached at
    private int			port			= (-1);
        ///< Port the peer believes we can be reached at
    private String 		offered_address = null;
        ///< Address and port the peers wants us to connect to.
        ///< Separated by comma.
    private String  		endpoint_address = null;
        ///< Address of the peer SSL endpoint.
        ///< Separated by comma.
    private boolean		supports_server_auth = false; 
    	///< Whether the peer supports authenticating the server in the TLS handshake
    protected int 		back_connect_attempts = 0;
    	///< The number of time we have attempted back connecting to the peer.
    private DateTime		first_contact	= null;	
    	///< Time we first established contact with this peer.
    private DateTime		start_exchange	= null;
    	///< Time the certificate and key exchange was started.
    private boolean 		have_complete_message = false;
    	///< Whether all the required data in the mssage has been read.
    private boolean 		secure_client_connected = false;
    	///< Whether the server was able to authenticate the client successfully.  
    // Parsed data elements
    private byte		message_type	= 0;
        ///< Type of message
    private int			message_id	= 0;
    	///< Unique ID for this message such that we can match requests and responses
    private byte		address_type	= 0;
        ///< Type of address
    private byte		request_type	= 0;
        ///< Request type
    protected int	key_nr		= 0;
        ///< Key number
    protected String key_alias	= null;
    	///< Key alias
    protected String insecure_cmd = null;
    	///< The command of an insecure command.
    protected int insecure_id	= 0;
    	///< The ID of an insecure command.
    protected String insecure_random	= null;
    	///< The random data of an insecure command.
    protected String insecure_data	= null;
    	///< The data of an insecure command.    
    private boolean		response_required = false;
    	///< Whether a response is required (ACK)
    private String  	alias	                = null;
        ///< Alias of key or certificate
    private byte			certificate_chain[]	= null;
        ///< Certificate chain
    private int			data_idx		= 0;
        ///< Index pointer to next item in serialised data


    //-------------------------------------------------------------------------
    public SSLExchangeStatus() {
        phase      = PHASE_CONN_IN;
        first_contact = new DateTime();
    }

    //-------------------------------------------------------------------------
    public String getAddress() { return address; }
    
    //-------------------------------------------------------------------------
    public boolean doesSupportServerAuthTLS() { return supports_server_auth; }
    
    //-------------------------------------------------------------------------
    public void setSupportServerAuthTLS(boolean supports_server_auth ) { 
    	this.supports_server_auth = supports_server_auth; 
    }

    //-------------------------------------------------------------------------
    public int getPort() { return port; }

    //-------------------------------------------------------------------------
    public String getOfferedAddress() { return offered_address; }
    
    //-------------------------------------------------------------------------
    public String getEndpointAddress() { return endpoint_address; }    
    
    //-------------------------------------------------------------------------
    public String getRemoteAddress() { return endpoint_address.substring(0,endpoint_address.indexOf(",")); }
    
    //-------------------------------------------------------------------------
    public DateTime getFirstContact() { return first_contact; }
    
    //-------------------------------------------------------------------------
    public DateTime getStartExchange() { return start_exchange; }

    //-------------------------------------------------------------------------
    public int getMessageId() { return message_id; }
    
    //-------------------------------------------------------------------------
    public int getRequestType() { return request_type; }

    //-------------------------------------------------------------------------
    public int getKeyNr() { return key_nr; }

    //-------------------------------------------------------------------------
    public String getKeyAlias() { return key_alias; }

    //-------------------------------------------------------------------------
    public String getInsecureCmd() { return insecure_cmd; }
    
    //-------------------------------------------------------------------------
    public int getInsecureId() { return insecure_id; }
    
    //-------------------------------------------------------------------------
    public String getInsecureRandom() { return insecure_random; }

    //-------------------------------------------------------------------------
    public String getInsecureData() { return insecure_data; }
    
    //-------------------------------------------------------------------------
    public String getAlias() { return alias; }

    //-------------------------------------------------------------------------
    public byte[] getCertificateChain() { return certificate_chain; }
    
    //-------------------------------------------------------------------------
    public int getBackConnectAttempts() { return back_connect_attempts; }
    
    //-------------------------------------------------------------------------
    public void incBackConnectAttempts() { back_connect_attempts++; }

    //-------------------------------------------------------------------------
    public boolean isSecureClientConnected() { return secure_client_connected; }
    
    //-------------------------------------------------------------------------
    public void setSecureClientConnected(boolean on) { secure_client_connected = on; }
    
    //-------------------------------------------------------------------------
    public void setEndpoint(IEndpoint ep) { endpoint_address = ep.getRemoteAddress(); }
    
    //-------------------------------------------------------------------------
    public boolean isResponseRequired() { return response_required; }
    
    //-------------------------------------------------------------------------
    public void setData( byte[] new_data ) {

	try 
	{
            Vector data_items = null;
            // The white-list stream limits which classes may be deserialised from peer data.
            try (ByteArrayInputStream bis = new ByteArrayInputStream(new_data)) {
                try (ObjectInputStream ois = new CertMgrMsgWhiteListInputStream(bis)) {
                    data_items = (Vector) ois.readObject();
                }
            }
		
		// Item layout is type, id, then fields per type; data_idx walks it in order.
		data_idx = 0;
		message_type = (Byte)data_items.elementAt(data_idx++);
		message_id = (Integer)data_items.elementAt(data_idx++);

		switch (message_type) 
		{
			case MSG_ADDR:
				address = (String)data_items.elementAt(data_idx++);
				port    = (Integer)data_items.elementAt(data_idx++);
				offered_address = address + "," + port;
				// A fifth item is the server-auth flag; only the value 1 means supported, so older
				// peers sending four items stay unsupported.
				if (data_items.size() > 4) {
					Integer support_server_auth_tls = (Integer)data_items.elementAt(data_idx++);
					setSupportServerAuthTLS(support_server_auth_tls==1);
				}
				setPhase( PHASE_HAVE_ADDRESS );
				break;
		
			case MSG_GET:
				request_type = (Byte)data_items.elementAt(data_idx++);
				switch (request_type) 
				{
					case REQ_KEY:
						key_nr = (Integer)data_items.elementAt(data_idx++);
						// response required is optional
						if (data_items.size() > data_idx) {
							Object data = data_items.elementAt( data_idx++ );
							if (data instanceof Boolean)
								response_required = ((Boolean)data).booleanValue();								
						}
						break;

					case REQ_KEY_AND_CERT: 
					case REQ_CERT:
						alias = (String)data_items.elementAt(data_idx++);
						
						// response required is optional
						if (data_items.size() > data_idx) {
							Object data = data_items.elementAt( data_idx++ );
							if (data instanceof Boolean)
								response_required = ((Boolean)data).booleanValue();
						}
						break;

					case REQ_CERT_VALIDATION:
						certificate_chain = (byte[])data_items.elementAt(data_idx++);
						break;

						
					case REQ_KEY_BY_ALIAS:
						key_alias = (String)data_items.elementAt(data_idx++);
						
						// response required is optional
						if (data_items.size() > data_idx) {
							Object data = data_items.elementAt( data_idx++ );
							if (data instanceof Boolean)
								response_required = ((Boolean)data).booleanValue();								
						}
						break;

					case REQ_CERT_CHAIN_BY_ALIAS:
						alias = (String)data_items.elementAt(data_idx++);
						break;
				}
				// Any MSG_GET, even with an unknown request type, moves to PHASE_HAVE_REQ.
				setPhase( PHASE_HAVE_REQ );
				break;

		} // switch ( message_type )

	} // try
	catch (InvalidClassException ice)
	{
		// A class outside the white-list is recorded and the message ignored, leaving the phase
		// unchanged.
		EventRecorder.recordEvent( new CmsUnserializableRequest(new AContext[] {
				new ExceptionContext(ice),
			}, new String[] { ice.getMessage(), endpoint_address }));
	}
	catch (StreamCorruptedException ce) {
		// Not a serialised message, so treat it as a plain insecure command
		String[] cmd = Pack.splitParams(Transform.getString(new_data));
		// Data that is not a serialised object is parsed as a plain command, for example
		// "CMD,5,abc" when Pack splits on commas.
		try {
			processInsecureCommand(cmd);
		} catch (NumberFormatException nfe) {
			EventRecorder.recordEvent( new CmsUnserializableRequest(new AContext[] {
					new ExceptionContext(nfe),
				}, new String[] { nfe.getMessage(), endpoint_address }));
		}
		return;
	}
	catch (Exception e) 
	{
		EventRecorder.recordEvent( new CmsUnserializableRequest(new AContext[] {
				new ExceptionContext(e),
			}, new String[] { e.getMessage(), endpoint_address }));
	}
    } // setData()
    
    //-------------------------------------------------------------------------
    private void processInsecureCommand(String[] cmd) {
    	// Only 3 or 4 fields are accepted; other counts set the phase but leave the command fields
    	// unchanged.
    	if (cmd.length==3) {
    		insecure_cmd = cmd[0];
    		// A non-numeric id throws NumberFormatException before the phase is set; setData
    		// records it.
    		insecure_id = Integer.parseInt(cmd[1]);
    		insecure_random = cmd[2];
    	} else if (cmd.length==4) {
    		insecure_cmd = cmd[0];
    		insecure_id = Integer.parseInt(cmd[1]);
    		insecure_random = cmd[2];
    		insecure_data = cmd[3];
    	} 
    	setPhase( PHASE_INSECURE_COMMANDS );
    }

    //-------------------------------------------------------------------------
    public int getPhase() { return phase; }

    //-------------------------------------------------------------------------
    public void setPhase( int new_phase ) { 
    	phase = new_phase;
    	
        // start_exchange records the first request only; later requests do not reset it.
        if (new_phase==PHASE_HAVE_REQ && start_exchange == null)
            start_exchange = new DateTime();
    }

    //-------------------------------------------------------------------------
    public String toString(){
	switch (phase) {
		case PHASE_NONE:			return "PHASE_NONE";
		case PHASE_CONN_IN:			return "PHASE_CONN_IN";
		case PHASE_CONN_OUT:			return "PHASE_CONN_OUT";
		// PHASE_HAVE_ADDRESS reports the same text as PHASE_CONN_OUT.
		case PHASE_HAVE_ADDRESS:		return "PHASE_CONN_OUT";
		case PHASE_HAVE_KEYS:			return "PHASE_HAVE_KEYS";
		case PHASE_RCVD_REQ:			return "PHASE_RCVD_REQ";
		case PHASE_HAVE_REQ:			return "PHASE_HAVE_REQ";
		case PHASE_SENT_RSP:			return "PHASE_SENT_RSP";
		case PHASE_INSECURE_COMMANDS:	return "PHASE_INSECURE_COMMANDS";
		default: 				return "UNKNOWN";
	}
    }
    
}
