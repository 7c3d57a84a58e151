package belvidor.realtime.irp.nid.panhashnid;

import iaik.utils.Util;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.irp.Version;
import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverError;
import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverInitialized;
import belvidor.realtime.irp.nid.panhashnid.PanHashingDriverConfig.HashAlgorithm;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/*
 * Integration Driver that performs a cryptographic hash of the card number on messages received from the
 * transaction manager at a source node, and places the result in the configured destination field.
 *
 * Supported algorithms:
 *  - SHA-256: digest of the salt (a key from the Certificate Manager) and the PAN, optionally prefixed with the
 *    configured header, Base64 encoded.
 *  - HMAC-SHA-256: HMAC of the PAN keyed with a key from the Certificate Manager, optionally prefixed with the
 *    configured header, Base64 encoded.
 *  - KHASH: the BIN followed by base-36 characters derived from a SHA-1 hash of the PAN and the salt key alias.
 *
 * Only response messages whose message class is not excluded by configuration are processed.
 */

public class PanHashingIntegrationDriver extends AIntegrationDriver {
	protected byte[] saltBytes;
	protected PanHashingDriverConfig driverConfig;	// encodes the parameter settings
	protected belvidor.realtime.sdk.ipc.SecurityManager securityManager;
	protected String hostInterchangeName;	// hostInterchangeName is used for event recording.
	
	public static final String INTEGRATION_DRIVER_NAME = "PAN Hashing Integration Driver";
	
	private static final byte BYTE_0 = 28; 
	
	// character set used to build the KHASH value
	private static final String KHASH_CONSTANT = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	static {

		try {
			// register product
			Version version = new Version();
			version.register(INTEGRATION_DRIVER_NAME);
		}
		catch (Throwable t) {
			EventRecorder.recordEvent(t);
		}
	}
	
	/**
	 * {@inheritdoc }
	 */
    @Override
    public void init( AIntegrationDriverEnvironment driverEnv, String driverParamaters, String customClassParameters ) 
    throws XPanHashingIntegrationDriverInitializationError {
    	
		// need name for error context
		setHostInterchangeName(driverEnv.getName());
		
		// check critical properties of nodes for driver configuration
		if (driverEnv.getSourceNodeName()==null) {
			// Hashing only runs on messages from the transaction manager at a source node, so a
			// missing source node or any sink node rejects the configuration.
			throw new XPanHashingIntegrationDriverInitializationError(
					"The " + INTEGRATION_DRIVER_NAME + " must be configured on a source node.", hostInterchangeName);
		}
		if (driverEnv.getSinkNodeName()!=null) {
			throw new XPanHashingIntegrationDriverInitializationError(
					"The " + INTEGRATION_DRIVER_NAME + " must not be configured on a sink node.", hostInterchangeName);
		}		
	
		// Parse the driver parameters.
		final PanHashingDriverConfig config = new PanHashingDriverConfig();
		// driverConfig is assigned only after parsing succeeds, and it must be set before
		// initSaltKey, which reads the hashing algorithm from it.
		config.parseUserParams(driverEnv, driverParamaters);
		this.driverConfig = config;
		
		// establish connection with cms and store the salt bytes if applicable.
		createSecurityManager();
		
		// This needs the security manager created above. For KHASH or a missing alias it leaves
		// saltBytes unchanged.
		initSaltKey(config.getSaltKeyAlias());
     	
		recordEvent(new PanHashingIntegrationDriverInitialized(new Object[] {driverParamaters})); 
   }
  

	/**
	 * {@inheritdoc }
	 */
	@Override
	public void processResyncCommand(AIntegrationDriverEnvironment driverEnv, String driverParameters, 
	 String customClassParameters) throws XPanHashingIntegrationDriverInitializationError{
		// release the security manager and salt, then re-initialise
		securityManager.dispose();
		// The manager is nulled so close() skips it if the re-init fails before a new one is
		// created. saltBytes is cleared because initSaltKey leaves it unchanged for KHASH or no
		// alias, which would otherwise keep the old salt.
		securityManager = null;
		saltBytes = null;
       
		init(driverEnv, driverParameters, customClassParameters);
	}
    
    /**
     * Process a message from TM.
     * @param msg
     * @throws XBelvidor
     */
    @Override
    public Action processMessageFromTranmgrSourceNode( AIntegrationDriverEnvironment driverEnv, Iso8583Post msg ) 
            throws XBelvidor {

    	boolean isRsp = Iso8583.MsgType.isResponse(msg.getMsgType());
    	// only responses of message classes that are not excluded are hashed
    	
    	if (isRsp && shouldHashCardField(msg)) {
    		hashCardFieldInMessage(msg);
    	}

    	// The same message object is always forwarded. Requests pass through unchanged, and a
    	// hashed response is modified in place.
    	return new Action(null, msg, null, null);
    }

    private void hashCardFieldInMessage(Iso8583Post msg) throws XBelvidor {
		
    	String cardFieldToHash = extractCardFieldFromMsg(msg);
    	// None of the configured fields is present, so the message is forwarded unhashed.
    	if (cardFieldToHash == null) {
    		return;
    	}
    	String hashedCardField = hashCardField(cardFieldToHash);

    	// Update the original message with its appropriate field and bits:
    	Iso8583PostField destinationFieldforHash = driverConfig.getDestinationField();

    	destinationFieldforHash.setField(msg, hashedCardField);
	}

	/**
     * Returns the card number from the first field, in the configured order, that is present in the message.
     * For field 35 the PAN is taken from the Track 2 data.
     * @param msg
     * @return the card number, or null if none of the configured fields is present
     * @throws XBelvidor
     */
	private String extractCardFieldFromMsg(Iso8583Post msg) throws XBelvidor {

		for (Iso8583PostField field : driverConfig.getFieldOrder()) {
			// Field 35 is read only through Track 2, so only its PAN is hashed, not the whole
			// track. The generic read below never runs for it.
			if (field.getID().equals("35")) {
				Track2 track2 = msg.getTrack2Data();
				if (track2 != null) {
					return track2.getPan();
				}
				else {
					continue; // Track 2 field not set... move to the next
				}
			}

			String cardField = field.getField(msg);
			if (cardField != null) {
				return cardField;
			}
		}
		return null;

	}

	private boolean shouldHashCardField(Iso8583Post msg) {
		return !driverConfig.getExcludedMsgTypes().contains(msg.getMsgClass());
	}

	/**
	 * 
	 * @param cardField
	 * @return the hashed value of the card field (Base64 encoded for SHA-256 and HMAC-SHA-256), or null if
	 *         the configured algorithm is not supported.
	 * @throws XPanHashingIntegrationDriverError
	 */
	protected String hashCardField(String cardField) throws XPanHashingIntegrationDriverError {

		// Any failure in here is rethrown as XPanHashingIntegrationDriverError with the
		// interchange name. This includes a null salt for the keyed algorithms or a PAN shorter
		// than six characters for KHASH.
		try {
			// choose the digest algorithm: check value of the hash class parameter
			if (HashAlgorithm.SHA_256.equals(driverConfig.getHashingAlgorithm())) {

				MessageDigest messageDigest = MessageDigest.getInstance(
						HashAlgorithm.SHA_256.getAlgorithm(), "IAIK");
				messageDigest.reset();
				// Salt bytes go in before the PAN, so the digest covers salt followed by PAN.
				messageDigest.update(saltBytes);
				byte[] hash = messageDigest.digest(Transform.getData(cardField));
				byte[] valueToEncode;
				if (driverConfig.getHeader() == null) {
					valueToEncode = hash;
				} else {
					String header = driverConfig.getHeader();
					byte[] headerBytes = header.getBytes();
					// The header is prefixed to the raw hash, not hashed. With no header, 32 bytes
					// encode to 44 Base64 characters; with a 3-byte header, 35 bytes give 48.
					valueToEncode = new byte[hash.length + headerBytes.length];
					System.arraycopy(headerBytes, 0, valueToEncode, 0, headerBytes.length);
					System.arraycopy(hash, 0, valueToEncode, headerBytes.length, hash.length);
				}
				return Transform.getString(Util.Base64Encode(valueToEncode));

			} else if (HashAlgorithm.HMAC_SHA_256.equals(driverConfig.getHashingAlgorithm())) {

				String alg = HashAlgorithm.HMAC_SHA_256.getAlgorithm();    // hashing algorithm 
				Mac mac = Mac.getInstance(alg);
				// The CMS key bytes are the HMAC key. The 32-byte result is encoded as in the
				// SHA-256 branch.
				mac.init(new SecretKeySpec(saltBytes, alg));
				byte[] hash = mac.doFinal(Transform.getData(cardField));
				byte[] valueToEncode;
				if (driverConfig.getHeader() == null) {
					valueToEncode = hash; // simple case without header
				} else {
					String header = driverConfig.getHeader();
					byte[] headerBytes = header.getBytes();
					valueToEncode = new byte[hash.length + headerBytes.length];
					System.arraycopy(headerBytes, 0, valueToEncode, 0, headerBytes.length);
					System.arraycopy(hash, 0, valueToEncode, headerBytes.length, hash.length);
				}
					return Transform.getString(Util.Base64Encode(valueToEncode));
			} else if(HashAlgorithm.KHASH.equals(driverConfig.getHashingAlgorithm())) {
				
					// Return first six digits (BIN). 
					String valueToReturn = cardField.substring(0, 6);
			
					// get the PAN concatenated with the salt key alias
				 	String valueToHash = cardField + "." + driverConfig.getSaltKeyAlias();
					// hexadecimal representation
					MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
					// Only the alias text is mixed in, never key bytes, which is why initSaltKey
					// skips the CMS for KHASH.
					messageDigest.update(valueToHash.getBytes());
					byte[] hashValue = messageDigest.digest();
		
					StringBuffer stringBuffer;
					stringBuffer = new StringBuffer(hashValue.length * 2); 
				    for (int i = 0; i < hashValue.length; i++) { 
				        // Masking gives 0..255. Values below 0x10 get a leading '0', so every byte
				        // is two hex digits and the 20-byte digest gives 40 digits. Only the '0'
				        // append is conditional.
				        int high = hashValue[i] & 255; 
				        if(high < 0x10) 
				            stringBuffer.append('0'); 
				            stringBuffer.append(Integer.toHexString(high)); 
				    } 
					// Append 14 characters: each is a 7 hex digit window of the digest (moving 2 digits at a time)
					// read as a number, modulo 36, used as an index into the character set.
					for (int i = 0; i < 28; i+=2) {
						// Windows start at digits 0, 2, ..., 26, and the last ends at digit 33,
						// within the 40. Seven hex digits stay below 2^28, so parseInt cannot
						// overflow. Example: window 0000025 is 37, and 37 % 36 = 1 selects '1'.
						// The result is always 6 + 14 = 20 characters.
						valueToReturn  += KHASH_CONSTANT.charAt(Integer.parseInt(stringBuffer.toString().
								toUpperCase().substring(i, 7+i), 16) % 36);
					}
					return valueToReturn;
			}
		} catch (Exception e) {
			throw new XPanHashingIntegrationDriverError("PAN cryptographic hash failed.", e, hostInterchangeName);
		}
	
		// This is reached only when the configured algorithm matches none of the three branches.
		return null;
	}
	   
		/**
		 * Closes the driver and disposes of any resources.
		 */
		public void close(AIntegrationDriverEnvironment env) {
			// Dispose security manager, closing the socket to the CMS.
			if (securityManager != null) {
				// securityManager is null when init failed before the manager was created.
				securityManager.dispose();
			}
		}
		
		/**
		 * Sets the name of the interchange that owns this driver; this value is 
		 * used for EventRecorder logging.
		 */
		protected void setHostInterchangeName(String hostInterchangeName) {
			this.hostInterchangeName = hostInterchangeName;
		}
	
	    /**
	     * Properly constructs and records an event.
	     * <br>
	     * Automatically adds the following context:
	     * <ul>
	     * <li>ApplicationContext
	     * <li>InterchangeContext (if the interchange name is known by this driver)
	     * </ul>
	     */
	    public void recordEvent(AEventRecord event) {
	    	event.addContext(new ApplicationContext(App.getName()));
	    	// Interchange context is added only when known. init sets the name first, so even
	    	// configuration errors carry it.
	    	if (hostInterchangeName!=null) {
	    		event.addContext(new InterchangeContext(hostInterchangeName));
	    	}
	    	EventRecorder.recordEvent(event);
	    }
	    
	    /**
		 * Records an event for the given error, using the error's own event record for XBelvidor errors.
		 */
		protected void recordEvent(Throwable error) {
			AEventRecord event = null;
			
			// get the event record that fits the error to be reported.
			if (error instanceof XBelvidor) {
				// XBelvidor errors already carry their own event record with contexts.
				event = ((XBelvidor) error).getEventRecord();
			} else {
				event = new PanHashingIntegrationDriverError(
					new AContext[] {new ExceptionContext(error)},
						new Object[]{ "PAN Hashing Node Integration Driver error"});
			}
			
			// record the event
		    recordEvent(event);
		}
	    
	    /**
		 * Create security manager so as to allow driver access to crypto keys stored on CMS.
		 * Conn to CMS takes place when security manager constructed.
		 * @throws XPanHashingIntegrationDriverInitializationError
		 */
		void createSecurityManager() throws XPanHashingIntegrationDriverInitializationError {
	    	try {
				// Constructing the manager connects to the CMS, so an unreachable CMS fails init
				// here.
				securityManager = new belvidor.realtime.sdk.ipc.SecurityManager ();
			} catch (Exception e) {
				throw new XPanHashingIntegrationDriverInitializationError(
						"Unable to construct SecurityManager (connects to Certificate Manager Service.)", e, hostInterchangeName);
			}
		}
		/**
		 * Initialise the salt key from the Certificate Manager. Returns immediately if no salt name is
		 * given or the KHASH algorithm is in use.
		 * @param saltName
		 */
		protected void initSaltKey(String saltName) throws XPanHashingIntegrationDriverInitializationError {
			// no salt configured
			if (saltName == null) {
				return;  
			}
			
			// if kHash, then return immediately as no CMS interaction required
			if(HashAlgorithm.KHASH.equals(driverConfig.getHashingAlgorithm())) {
				return;
			}
			
			try {
				// The raw encoded key bytes become the SHA-256 salt or the HMAC key. Only a CMS
				// connection failure is converted to an initialization error.
				saltBytes = securityManager.getKey(saltName).getEncoded();
			} catch (XCannotConnectToCMS eCMS) {
				throw new XPanHashingIntegrationDriverInitializationError(
						"Unable to retrieve secure salt value from Certificate Manager", eCMS, hostInterchangeName);
			}
		}
		
		 /**
		  * Structured data field names used by this driver.
		  */
		 protected static class StructuredDataFields {
			 public static final String TM_HASHED_DEST_FIELD = "PANHash";
		 }
}
