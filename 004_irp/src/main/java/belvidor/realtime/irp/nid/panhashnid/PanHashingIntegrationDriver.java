/*
 * Replaces the card number on response messages at a source node with a hash, written into a
 * configured destination field. init rejects any node that is not source-only, parses the user
 * parameters into a PanHashingDriverConfig, opens a SecurityManager and then loads the salt key
 * through it. That order matters because loading the salt needs both the config and the manager.
 * For each response whose message class is not excluded, the first present card field in the
 * configured order is hashed with salted SHA-256 or HMAC-SHA-256, optionally prefixed by a header
 * and Base64 encoded, or with the KHASH scheme, which keeps the first six characters. Events carry
 * application and interchange contexts.
 */
package belvidor.realtime.irp.nid.panhashnid;

import iaik.utils.Util;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.irp.Version;
import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverError;
import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverInitialized;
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

/**
 * An integration driver to hash the PAN on an ISO 8583 Post message.
 *
 */
public class PanHashingIntegrationDriver extends AIntegrationDriver {

    /**
     * Encoded salt key from the security manager, used as a digest prefix for SHA-256 and as the
     * HMAC key. It stays null when no alias is configured or the algorithm is KHASH.
     */
    protected byte[] saltBytes;
    protected PanHashingDriverConfig driverConfig;
    protected belvidor.realtime.sdk.ipc.SecurityManager securityManager;
    /**
     * Set from the environment name at the start of init, so every exception raised later in init
     * can carry it. recordEvent adds it as an interchange context.
     */
    protected String hostInterchangeName; 
    public static final String INTEGRATION_DRIVER_NAME = "PAN Hashing Integration Driver";
    private static final byte BYTE_0 = 28;  
    private static final String KHASH_CONSTANT = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    
    /**
     * Registers the driver name when the class loads. Any Throwable is recorded instead of
     * propagated, so registration problems do not stop the class from loading.
     */
    static
    {
        try
        {
            Version version = new Version();
            version.register(INTEGRATION_DRIVER_NAME); 
        }
        catch(Throwable t)
        {
            EventRecorder.recordEvent(t);
        }
    }

    @Override
    public void init(  AIntegrationDriverEnvironment driverEnv, String driverParamaters, String customClassParameters )
    throws  XPanHashingIntegrationDriverInitializationError
    {
        // Set before the node checks so that their exceptions name the interchange.
        setHostInterchangeName(driverEnv.getName());
        
        // The driver only accepts a node that has a source name and no sink name; either check
        // failing aborts init before any configuration is parsed.
        if (driverEnv.getSourceNodeName() == null)
        {
            throw new XPanHashingIntegrationDriverInitializationError(
                    "The PAN Hashing Integration Driver must be configured on a source node.", hostInterchangeName );
        }
        else if (driverEnv.getSinkNodeName() != null)
        {
            throw new XPanHashingIntegrationDriverInitializationError(
                    "The PAN Hashing Integration Driver must not be configured on a sink node.", hostInterchangeName );
        }

        PanHashingDriverConfig config = new PanHashingDriverConfig();
        config.parseUserParams(driverEnv, driverParamaters );
        this.driverConfig = config;
        
        // The security manager must exist before initSaltKey, which fetches the key through it.
        // initSaltKey also reads driverConfig, so the config is assigned first.
        createSecurityManager();
        initSaltKey( config.getSaltKeyAlias() );
        
        recordEvent( new PanHashingIntegrationDriverInitialized( new Object[] { driverParamaters } ) );
    }

    @Override
    public void processResyncCommand( AIntegrationDriverEnvironment driverEnv, String driverParamaters, String customClassParameters) throws XPanHashingIntegrationDriverInitializationError
    {
        // Releases the current manager and salt before a full init builds new ones from the given
        // parameters, so a resync also re-reads the salt key.
        securityManager.dispose();
        securityManager = null;
        saltBytes = null;
        init( driverEnv, driverParamaters, customClassParameters);
    }
    
    @Override
    public Action processMessageFromTranmgrSourceNode( AIntegrationDriverEnvironment driverEnv, Iso8583Post msg) throws XBelvidor
    {
        // Only response messages are hashed.
        final boolean isRsp = Iso8583.MsgType.isResponse( msg.getMsgType() );
        if ( isRsp )
        {
            if (shouldHashCardField(msg))
            {
                hashCardFieldInMessage(msg);
            }
        }
        // Every message passes through in the second Action slot, hashed or not; requests and
        // excluded message classes go out unchanged.
        return new Action( null, msg, null, null);
    }
    
    /**
     * Hashes the card field in msg.
     * 
     * @param msg
     * @throws XBelvidor 
     */
    private void hashCardFieldInMessage(final Iso8583Post msg) throws XBelvidor
    {
        String cardFieldToHash = extractCardFieldFromMsg(msg);
        // When no configured card field is present, the message is left untouched.
        if (cardFieldToHash == null)
        {
            return;
        }
        final String hashedCardField = hashCardField(cardFieldToHash);

        // The hash is written to the configured destination field.
        final Iso8583PostField destinationFieldforHash = driverConfig.getDestinationField();
        destinationFieldforHash.setField(msg, hashedCardField);
    }

    /**
     * Retrieve the first present card field in the order configured by the user
     * 
     * @param msg
     * @return
     * @throws XBelvidor 
     */
    private String extractCardFieldFromMsg(final Iso8583Post msg) throws XBelvidor
    {
        for (Iso8583PostField field : driverConfig.getFieldOrder())
        {
            // Field 35 is not read as a raw string; the PAN is taken from the parsed Track 2 data,
            // and the loop moves on to the next field when Track 2 is absent.
            if (field.getID().equals("35"))
            {
                Track2 track2 = msg.getTrack2Data();
                if (track2 != null)
                {
                    return track2.getPan();
                }
                continue;
            }
            // The first configured field that returns non-null wins, so the configured order sets
            // the priority between fields.
            String cardField = field.getField(msg);
            if (cardField != null) 
            {
                return cardField;
            }
        }
        return null;
    }
    protected String hashCardField( String cardField ) throws XPanHashingIntegrationDriverError
    {
        try
        {
            if ( PanHashingDriverConfig.HashAlgorithm.SHA_256.equals( driverConfig.getHashingAlgorithm() ) )
            {
                // Uses the IAIK provider. Feeding the salt before the card data makes the digest
                // SHA-256(salt || card).
                MessageDigest messageDigest = MessageDigest.getInstance( PanHashingDriverConfig.HashAlgorithm.SHA_256.getAlgorithm(), "IAIK" );
                messageDigest.reset();
                messageDigest.update( this.saltBytes );
                byte[] hash = messageDigest.digest( Transform.getData( cardField ) );
                
                byte[] valueToEncode;
                // An optional header is placed in front of the raw digest before encoding. For
                // example, a 32-byte digest encodes to 44 Base64 characters, while a 2-byte header
                // gives 34 bytes and 48 characters.
                if  (driverConfig.getHeader() == null)
                {
                    valueToEncode = hash;
                }
                else
                {
                    String header = driverConfig.getHeader();
                    byte[] headerBytes = header.getBytes();
                    valueToEncode = new byte[hash.length + headerBytes.length];
                    System.arraycopy(headerBytes, 0, valueToEncode, 0, headerBytes.length);
                    System.arraycopy(hash, 0, valueToEncode, headerBytes.length, hash.length);
                }
                return Transform.getString(Util.Base64Encode(valueToEncode));
            }
            else if ( PanHashingDriverConfig.HashAlgorithm.HMAC_SHA_256.equals( driverConfig.getHashingAlgorithm() ) )
            {
                final String alg = PanHashingDriverConfig.HashAlgorithm.HMAC_SHA_256.getAlgorithm();
                Mac mac = Mac.getInstance(alg);
                // Here the salt is the HMAC key instead of a digest prefix.
                mac.init(new SecretKeySpec(saltBytes, alg));
                byte[] hash = mac.doFinal(Transform.getData( cardField ));
                
                byte[] valueToEncode;
                // Same header-then-hash layout and Base64 step as the SHA-256 branch.
                if  (driverConfig.getHeader() == null)
                {
                    valueToEncode = hash;
                }
                else
                {
                    String header = driverConfig.getHeader();
                    byte[] headerBytes = header.getBytes();
                    valueToEncode = new byte[hash.length + headerBytes.length];
                    System.arraycopy(headerBytes, 0, valueToEncode, 0, headerBytes.length);
                    System.arraycopy(hash, 0, valueToEncode, headerBytes.length, hash.length);
                }
                return Transform.getString(Util.Base64Encode(valueToEncode));
            }
            else if (PanHashingDriverConfig.HashAlgorithm.KHASH.equals(driverConfig.getHashingAlgorithm()))
            {
                // keep the first 6 digits of the PAN.
                String valueToReturn = cardField.substring(0, 6);
                
                // SHA 1 hash of PAN and salt key alias
                String valueToHash = cardField + "." + driverConfig.getSaltKeyAlias();
                // KHASH hashes the card value joined by a dot to the salt key alias string itself;
                // saltBytes is not used on this path.
                MessageDigest messageDigest = MessageDigest.getInstance( "SHA-1");
                messageDigest.update(valueToHash.getBytes());
                byte [] hashValue = messageDigest.digest();
            
                // converting byte array to hexadecimal format 
                StringBuffer  stringBuffer = new  StringBuffer(hashValue.length * 2);          
                int j;
                
                // Builds a 40-character lowercase hex string from the 20-byte SHA-1 digest,
                // padding values below 16 with a leading zero.
                for (int i=0; i<hashValue.length; i++) {
                    j = hashValue[i] & 0xFF;
                    if (j < 16) {
                      stringBuffer.append('0');
                    }
                    stringBuffer.append( Integer.toHexString(j) );
                }
                
                // Fourteen steps of two hex characters each; every step reads a 7-character hex
                // window and takes it modulo 36 to pick one character from the digits-then-letters
                // alphabet. For example, a window of "000000A" is 10 and picks 'A', and "0000024"
                // is 36 and picks '0'. The result is 6 + 14 = 20 characters.
                for (int i = 0; i < 28; i = i + 2)
                {
                    valueToReturn += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(Integer.parseInt(stringBuffer.toString().toUpperCase().substring(i, 7 + i), 16) % 36);
                }                
                return valueToReturn; 
            }
        }
        catch ( Exception e )
        {
            // Any failure in these branches, including a card value shorter than six characters on
            // the KHASH path, is rethrown as a driver error that carries the interchange name.
            throw new XPanHashingIntegrationDriverError( "PAN cryptographic hash failed.", e, hostInterchangeName );
        }

        // Reached only when the configured algorithm matches none of the three branches.
        return null;
    }

    
    
    /**
     * Cleans up and releases resources allocated by this Integration Driver.
     */
    public void close( AIntegrationDriverEnvironment env )
    {
        if ( this.securityManager != null )
        {
            this.securityManager.dispose();
        }
    }

    protected void setHostInterchangeName( String hostInterchangeName )
    {
        this.hostInterchangeName = hostInterchangeName;
    }


    /**
     * Adds the appropriate contexts to the specified <code>AEventRecord</code>
     * and records the event.
     */
    public void recordEvent( AEventRecord event )
    {
        // Every event gets the application context; the interchange context is added only after a
        // name has been set.
        event.addContext( new ApplicationContext( App.getName() ) );

        if ( hostInterchangeName != null )
        {
            event.addContext( new InterchangeContext( hostInterchangeName ) );
        }

        EventRecorder.recordEvent( event );
    }

    
    /**
     * Records the specified <code>Throwable</code> in some way, (by creating a
     * suitable <code>AEventRecord</code>), associates the appropriate contexts
     * and records it.
     * 
     * @param error Any error that should be recorded as an <code>AEventRecord</code> 
     */
    protected void recordEvent( final Throwable error )
    {
        AEventRecord event = null;

        // An XBelvidor already carries its own event record, which is reused. Any other Throwable
        // is wrapped in a generic driver error with an exception context.
        if (error instanceof XBelvidor)
        {
            event = ((XBelvidor)error).getEventRecord();
        }
        else
        {
            event = new PanHashingIntegrationDriverError(
                    new AContext[] { new ExceptionContext( error ) },
                            new Object[] { "PAN Hashing Node Integration Driver error" } );
        }

        recordEvent( event );
    }

    
    /**
     * Constructs the {@link belvidor.realtime.sdk.ipc.SecurityManager} to use.
     * <p>
     * This will connect to the Certificate Manager Service
     * 
     * @throws XPanHashingIntegrationDriverInitializationError
     */
    void createSecurityManager() throws XPanHashingIntegrationDriverInitializationError
    {
        try
        {
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
        }
        catch ( Exception e )
        {
            // Construction failures, including failures to reach the Certificate Manager Service,
            // are wrapped as an initialization error so init fails.
            throw new XPanHashingIntegrationDriverInitializationError(
                   "Unable to construct SecurityManager (connects to Certificate Manager Service.)",
                    e, this.hostInterchangeName );
        }
    }
    
    
    /**
     * Retrieve the salt key name specified in the user parameters from the Certificate Manager Service.
     * 
     * @param saltName
     * @throws XPanHashingIntegrationDriverInitializationError Thrown if there is a problem retrieving the key from the Certificate Manager Service.
     */
    protected void initSaltKey( String saltName ) throws XPanHashingIntegrationDriverInitializationError
    {
        // With no alias, or with KHASH, no key is fetched and saltBytes stays null.
        if (saltName == null)
        {
            return;
        }
        if (PanHashingDriverConfig.HashAlgorithm.KHASH.equals(driverConfig.getHashingAlgorithm()))
        {
            return;
        }
      
        try
        {
            // Only connection failures are translated here; other exceptions from getKey propagate
            // as they are.
            this.saltBytes = securityManager.getKey( saltName ).getEncoded();
        }
        catch ( XCannotConnectToCMS eCMS )
        {
            throw new XPanHashingIntegrationDriverInitializationError( 
                    "Unable to retrieve secure salt value from Certificate Manager", eCMS, hostInterchangeName );
        }
    }
 

    private boolean shouldHashCardField(final Iso8583Post msg)
    {
        // Messages whose message class is listed as excluded in the config are passed through
        // without hashing.
        return !this.driverConfig.getExcludedMsgTypes().contains(msg.getMsgClass());
    }
}
